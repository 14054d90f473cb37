package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A related article with one picture on the right (title, reads, time, source, comments). */
public class RelateSinglePicNewViewHolder extends RecyclerView.ViewHolder {

    public ImageView aZz;
    public TextView aZA;
    public TextView aZB;
    public TextView aZC;
    public TextView aZD;
    public TextView aZE;
    public View aZF;
    public View aZG;

    public RelateSinglePicNewViewHolder(View itemView) {
        super(itemView);
        aZz = (ImageView) itemView.findViewById(R.id.c_relate_pic);
        aZA = (TextView) itemView.findViewById(R.id.c_relate_title);
        aZB = (TextView) itemView.findViewById(R.id.c_relate_views);
        aZC = (TextView) itemView.findViewById(R.id.c_relate_time);
        aZD = (TextView) itemView.findViewById(R.id.c_relate_source);
        aZE = (TextView) itemView.findViewById(R.id.c_relate_comments);
        aZF = itemView.findViewById(R.id.c_relate_stick);
        aZG = itemView.findViewById(R.id.c_relate_unlike);
    }
}
