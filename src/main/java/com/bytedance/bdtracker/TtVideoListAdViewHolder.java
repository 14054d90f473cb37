/*
 * Holds the views of a native ad row in the video channel, looked up once by id and kept in public
 * fields for binding. The ids come from mixed families.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Toutiao native ad row of the video channel. */
public class TtVideoListAdViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView imageView;
    public TextView sourceText;
    public ImageView logoView;
    public ImageView closeView;

    public TtVideoListAdViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.item_ad_video_title);
        imageView = itemView.findViewById(R.id.item_ad_video_thumb);
        sourceText = itemView.findViewById(R.id.item_ad_video_source);
        // The logo uses other_ad_logo, and the close button uses the article row's
        // item_artical_right_unlike id rather than an ad-specific one.
        logoView = itemView.findViewById(R.id.other_ad_logo);
        closeView = itemView.findViewById(R.id.item_artical_right_unlike);
    }
}
