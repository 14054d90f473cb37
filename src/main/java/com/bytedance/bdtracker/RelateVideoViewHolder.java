package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Related video row of the video detail list. */
public class RelateVideoViewHolder extends RecyclerView.ViewHolder {

    public View bcQ;
    public TextView bcR;
    public TextView bcT;
    public TextView bcU;
    public ImageView bcV;
    public TextView bcW;

    public RelateVideoViewHolder(View itemView) {
        super(itemView);
        bcQ = itemView.findViewById(R.id.item_video_native_hot_layout);
        bcR = itemView.findViewById(R.id.item_relate_video_title);
        bcT = itemView.findViewById(R.id.item_relate_video_source);
        bcU = itemView.findViewById(R.id.item_relate_video_views);
        bcV = itemView.findViewById(R.id.item_relate_video_image);
        bcW = itemView.findViewById(R.id.item_relate_video_time);
    }
}
