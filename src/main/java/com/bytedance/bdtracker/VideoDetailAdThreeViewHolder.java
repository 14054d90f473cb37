/*
 * Holds the views of a three-image ad row in the video detail list. Each is looked up once by id
 * from the item_video_native_ad_three_* family and kept in a public field. The text and logo
 * fields match the big and small rows, and an id missing from the layout leaves its field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Three-image ad row. */
public class VideoDetailAdThreeViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup rootView;
    public TextView titleText;
    /**
     * The three pictures come from image1 to image3, in place of the single image id of the small
     * and big rows.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    /**
     * There are two logo slots, gdt_logo and other_logo, matching the other detail ad rows.
     */
    public ImageView logoView;
    public ImageView otherLogoView;
    public TextView descText;

    public VideoDetailAdThreeViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.item_video_native_ad_three_layout);
        titleText = itemView.findViewById(R.id.item_video_native_ad_three_title);
        imageView1 = itemView.findViewById(R.id.item_video_native_ad_three_image1);
        imageView2 = itemView.findViewById(R.id.item_video_native_ad_three_image2);
        imageView3 = itemView.findViewById(R.id.item_video_native_ad_three_image3);
        logoView = itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        otherLogoView = itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        descText = itemView.findViewById(R.id.item_video_native_ad_three_desc);
    }
}
