/*
 * Binds each Tab_Read_History of the list to a row inflated from item_read_history_layout and held
 * by HistoryHolder. updateData swaps the whole list and redraws every row. onBindViewHolder fills
 * the texts, takes the first picture from art_pic, and sets a click handler that reports the row's
 * current adapter position to the listener given to setRecyclerViewClickListener.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.db.entity.Tab_Read_History;

import java.util.List;

/**
 * The rows of the read history ("足迹"): title, channel, whether it was a video, and the first
 * picture; a tap goes to the listener with the row's position.
 */
public class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.HistoryHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * Replaced by reference in updateData, not copied; null counts as zero rows in getItemCount.
     */
    private List<Tab_Read_History> mData;
    /**
     * Optional; while it is null a tap does nothing.
     */
    private OnRecyclerViewClickListener clickListener;

    public ReadHistoryAdapter(Context context, List<Tab_Read_History> data) {
        this.mContext = context;
        this.mData = data;
        this.inflater = LayoutInflater.from(context);
    }

    public void setRecyclerViewClickListener(OnRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Swaps in the new list and redraws every row, since notifyDataSetChanged reports no finer
     * change.
     */
    public void updateData(List<Tab_Read_History> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(inflater.inflate(R.layout.item_read_history_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryHolder holder, int position) {
        Tab_Read_History item = mData.get(position);
        holder.titleText.setText(item.getArt_title());
        holder.typeText.setText(item.getArt_typename());
        // Only an art_type of exactly 1, 11 or 7 shows the video label. Any other value, null
        // included, sets an empty text, so a recycled row loses an earlier label.
        boolean video = "1".equals(item.getArt_type()) || "11".equals(item.getArt_type()) || "7".equals(item.getArt_type());
        holder.modeText.setText(video ? "视频" : "");
        String url = null;
        // When art_pic parses as a JSON array, its first entry is the url, and an empty array
        // leaves url null. When parsing throws, the whole art_pic string is used as the url.
        try {
            JSONArray pictures = JSONArray.parseArray(item.getArt_pic());
            if (pictures != null && pictures.size() > 0) {
                url = pictures.getString(0);
            }
        } catch (Exception e) {
            url = item.getArt_pic();
        }
        // With no url the default image is set directly and Glide is not called.
        if (TextUtils.isEmpty(url)) {
            holder.thumbView.setImageResource(R.drawable.ico_image_load_default);
        } else {
            Glide.with(mContext).load(url).asBitmap().placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(holder.thumbView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time rather than at bind time, because rows
                    // may have moved since binding. It is NO_POSITION (-1) once the row is gone.
                    clickListener.onRecyclerViewClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView typeText;
        final TextView modeText;
        final ImageView thumbView;

        HistoryHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.b_history_title);
            typeText = itemView.findViewById(R.id.b_history_type);
            modeText = itemView.findViewById(R.id.b_history_mode);
            thumbView = itemView.findViewById(R.id.b_history_thumb);
        }
    }
}
