package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Small-image ad row. */
public class VideoDetailAdSmallViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup bcK;
    public TextView bcL;
    public ImageView bcM;
    public ImageView bcN;
    public ImageView bcO;
    public TextView bcP;

    public VideoDetailAdSmallViewHolder(View itemView) {
        super(itemView);
        bcK = itemView.findViewById(R.id.item_video_native_ad_small_layout);
        bcL = itemView.findViewById(R.id.item_video_native_ad_small_title);
        bcM = itemView.findViewById(R.id.item_video_native_ad_small_image);
        bcN = itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        bcO = itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        bcP = itemView.findViewById(R.id.item_video_native_ad_small_desc);
    }
}
