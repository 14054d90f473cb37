/*
 * Caches the views of an API ad row in the video list. Each view is found once by id when the
 * holder is made, so each rebind skips the search.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** API ad row of the video list. */
public class ApiAdViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public ImageView avatarView;
    public TextView sourceView;
    public View clickView;
    public TextView tagView;
    public ImageView adIconView;

    public ApiAdViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_ad_video_title);
        imageView = itemView.findViewById(R.id.item_ad_video_thumb);
        avatarView = itemView.findViewById(R.id.zmt_head);
        sourceView = itemView.findViewById(R.id.item_ad_video_source);
        clickView = itemView.findViewById(R.id.b_ad_click);
        tagView = itemView.findViewById(R.id.item_ad_video_type);
        // adIconView reads other_ad_logo, the same id BaiduVideoListAdViewHolder reads for its
        // logo.
        adIconView = itemView.findViewById(R.id.other_ad_logo);
    }
}
