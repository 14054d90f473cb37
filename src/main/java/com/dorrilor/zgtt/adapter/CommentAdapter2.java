/*
 * Shows second-level comment rows mixed with look-more rows in one RecyclerView, reading items
 * directly from the list the caller passes in. getItemViewType picks the row type from each item's
 * runtime class, and onBindViewHolder uses the same type to fill a comment row or to wire a
 * look-more row to the listener set through setListener.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.DefaultViewHolder;
import com.bytedance.bdtracker.LookMoreViewHolder;
import com.bytedance.bdtracker.TwoCommentViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.CommentsBean;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;

public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType; onCreateViewHolder gives any other code an empty
     * default row.
     */
    private final int TYPE_COMMENT = 1;//二级评论
    private final int TYPE_LOOK_MORE = 2;

    /**
     * The caller's list, held without copying; after changing it, the caller must notify the
     * adapter.
     */
    private ArrayList<Object> mDataset;
    private Context mContext;
    private LayoutInflater inflater;
    private OnLookMoreListener listener;

    public CommentAdapter2(ArrayList<Object> dataset, Context context) {
        mDataset = dataset;
        mContext = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMMENT:
                TwoCommentViewHolder holder_2 = new TwoCommentViewHolder(inflater.inflate(R.layout.item_two_comment_new_layout, parent, false));
                return holder_2;
            case TYPE_LOOK_MORE:
                LookMoreViewHolder holder_3 = new LookMoreViewHolder(inflater.inflate(R.layout.item_comment_look_more, parent, false));
                return holder_3;
            default:
                return new DefaultViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    //根据条目动态的生成不同的ViewHolder
    @Override
    public int getItemViewType(int position) {
        Logger.errorWithTag("", "getItemViewType()size " + mDataset.size());
        Logger.errorWithTag("", "getItemViewType() returned: " + mDataset.get(position).getClass().getSimpleName());
        // Every item that is not a CommentsBean, V2NativeAdapterEntity or not, maps to the
        // look-more type, so the default holder is never chosen from here.
        if (mDataset.get(position) instanceof CommentsBean) {
            return TYPE_COMMENT;
        } else if (mDataset.get(position) instanceof V2NativeAdapterEntity) {
            return TYPE_LOOK_MORE;
        }
        return TYPE_LOOK_MORE;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type decision as onCreateViewHolder, so each cast in the bind helpers
        // matches the holder created for that position.
        switch (getItemViewType(position)) {
            case TYPE_COMMENT:
                bindCommentHolder(holder, position);
                break;
            case TYPE_LOOK_MORE:
                bindLookMoreHolder(holder, position);//点开更多。。。
                break;

        }
    }

    public void setListener(OnLookMoreListener listener) {
        this.listener = listener;
    }


    private void bindCommentHolder(RecyclerView.ViewHolder holder, int position) {
        TwoCommentViewHolder h2 = (TwoCommentViewHolder) holder;
        final CommentsBean comment = (CommentsBean) mDataset.get(position);
        //加载评论信息
        h2.contentText.setText(Html.fromHtml(comment.getUname() + ":   <font color='#000000'>" + comment.getContent() + "</font>"));
        h2.reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with the comment's article id and getPid value as
                // strings and the fixed tag "comment_two".
                ActivityNavigator.getInstance().openJuBaoActivity(mContext, String.valueOf(comment.getArticleid()), String.valueOf(comment.getPid()),
                        "comment_two");
            }
        });
    }

    private void bindLookMoreHolder(RecyclerView.ViewHolder holder, final int position) {
        LookMoreViewHolder h3 = (LookMoreViewHolder) holder;
        h3.lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the position is the one captured at
                // bind time.
                if (listener != null) {
                    listener.onLookMoreClick(position);
                }
            }
        });
    }

    /**
     * Callback for look-more taps, receiving the adapter position of the tapped row.
     */
    public interface OnLookMoreListener {
        void onLookMoreClick(int position);
    }


}
