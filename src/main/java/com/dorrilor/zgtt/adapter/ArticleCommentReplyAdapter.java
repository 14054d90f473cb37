/*
 * Shows reply beans from the article info response as rows built from the reply item layout, one
 * CommentReplyViewHolder per row. RecyclerView's create and bind callbacks hand off to the public
 * createReplyHolder and bindReplyHolder, and binding fills the nick and content and makes a tap on
 * the row open openJuBaoActivity for that reply.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.CommentReplyViewHolder;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;

import java.util.List;

public class ArticleCommentReplyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> list;

    private LayoutInflater inflater;

    public ArticleCommentReplyAdapter(Context context, List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReplyHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from createReplyHolder,
        // whatever the view type.
        bindReplyHolder((CommentReplyViewHolder) holder, position);
    }

    public CommentReplyViewHolder createReplyHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
        return new CommentReplyViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_comment_reply_layout, parent, false));
    }

    public void bindReplyHolder(CommentReplyViewHolder holder, int position) {

        // Final so the click listener below can capture the bean shown at this position.
        final ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean commentsTwoBean = list.get(position);

        // A null entry leaves the holder's text and listener as they were from its last bind.
        if (commentsTwoBean != null) {

            holder.nickText.setText(commentsTwoBean.getUname());
            holder.contentText.setText(commentsTwoBean.getContent() + "");

            // The listener is set on every bind, so a recycled holder never keeps the listener of
            // a row it showed earlier.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.getInstance().openJuBaoActivity(context,String.valueOf(commentsTwoBean.getArticleid()),String.valueOf(commentsTwoBean.getPid()),"comment_two");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
