/*
 * Caches the Baidu ad row of the video list. Its title, thumbnail, avatar, source and click ids
 * match ApiAdViewHolder's, with a Baidu mark and a close button added.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Baidu ad row of the video list. */
public class BdAdViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public ImageView avatarView;
    public TextView sourceView;
    public View clickView;
    public ImageView iconView;
    public ImageView closeView;

    public BdAdViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_ad_video_title);
        imageView = itemView.findViewById(R.id.item_ad_video_thumb);
        avatarView = itemView.findViewById(R.id.zmt_head);
        sourceView = itemView.findViewById(R.id.item_ad_video_source);
        clickView = itemView.findViewById(R.id.b_ad_click);
        // The Baidu mark and close views use their own ids, item_video_list_native_ad_big_bd_flag
        // and item_artical_right_unlike.
        iconView = itemView.findViewById(R.id.item_video_list_native_ad_big_bd_flag);
        closeView = itemView.findViewById(R.id.item_artical_right_unlike);
    }
}
