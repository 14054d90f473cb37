/*
 * Holds the views of a big-image ad row in the video detail list. Each is looked up once by id
 * from the item_video_native_ad_big_* family and kept in a public field. An id missing from the
 * layout leaves its field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Big-image ad row. */
public class VideoDetailAdBigViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup rootView;
    public TextView titleText;
    /**
     * There are two logo slots, the gdt_logo id here and the other_logo id below. Each is a
     * separate ImageView.
     */
    public ImageView logoView;
    public ImageView otherLogoView;
    public ImageView imageView;
    /**
     * The image layout and the bottom layout are kept as plain Views, apart from the image and
     * text inside them.
     */
    public View imageLayout;
    public View bottomLayout;
    public TextView descText;

    public VideoDetailAdBigViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.item_video_native_ad_big_layout);
        titleText = itemView.findViewById(R.id.item_video_native_ad_big_title);
        logoView = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        otherLogoView = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        imageView = itemView.findViewById(R.id.item_video_native_ad_big_image);
        imageLayout = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        bottomLayout = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        descText = itemView.findViewById(R.id.item_video_native_ad_big_desc);
    }
}
