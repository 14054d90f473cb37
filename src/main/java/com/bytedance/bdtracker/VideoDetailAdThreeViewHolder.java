package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Three-image ad row. */
public class VideoDetailAdThreeViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup bcA;
    public TextView bcB;
    public ImageView bcC;
    public ImageView bcD;
    public ImageView bcE;
    public ImageView bcF;
    public ImageView bcG;
    public TextView bcH;

    public VideoDetailAdThreeViewHolder(View itemView) {
        super(itemView);
        bcA = itemView.findViewById(R.id.item_video_native_ad_three_layout);
        bcB = itemView.findViewById(R.id.item_video_native_ad_three_title);
        bcC = itemView.findViewById(R.id.item_video_native_ad_three_image1);
        bcD = itemView.findViewById(R.id.item_video_native_ad_three_image2);
        bcE = itemView.findViewById(R.id.item_video_native_ad_three_image3);
        bcF = itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        bcG = itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        bcH = itemView.findViewById(R.id.item_video_native_ad_three_desc);
    }
}
