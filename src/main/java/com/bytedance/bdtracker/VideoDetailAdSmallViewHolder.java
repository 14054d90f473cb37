/*
 * Holds the views of a small-image ad row in the video detail list. Each is looked up once by id
 * from the item_video_native_ad_small_* family and kept in a public field. An id missing from the
 * layout leaves its field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Small-image ad row. */
public class VideoDetailAdSmallViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup rootView;
    public TextView titleText;
    public ImageView imageView;
    /**
     * As in the big and three-image rows, a gdt_logo slot and an other_logo slot are looked up
     * side by side.
     */
    public ImageView logoView;
    public ImageView otherLogoView;
    public TextView descText;

    public VideoDetailAdSmallViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.item_video_native_ad_small_layout);
        titleText = itemView.findViewById(R.id.item_video_native_ad_small_title);
        imageView = itemView.findViewById(R.id.item_video_native_ad_small_image);
        logoView = itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        otherLogoView = itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        descText = itemView.findViewById(R.id.item_video_native_ad_small_desc);
    }
}
