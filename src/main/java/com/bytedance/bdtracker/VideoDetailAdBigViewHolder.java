package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Big-image ad row. */
public class VideoDetailAdBigViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup bcb;
    public TextView bcc;
    public ImageView bcd;
    public ImageView bce;
    public ImageView bcj;
    public View bci;
    public View bcJ;
    public TextView bcI;

    public VideoDetailAdBigViewHolder(View itemView) {
        super(itemView);
        bcb = itemView.findViewById(R.id.item_video_native_ad_big_layout);
        bcc = itemView.findViewById(R.id.item_video_native_ad_big_title);
        bcd = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        bce = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        bcj = itemView.findViewById(R.id.item_video_native_ad_big_image);
        bci = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        bcJ = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        bcI = itemView.findViewById(R.id.item_video_native_ad_big_desc);
    }
}
