package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A related article with three pictures (title, reads, time, source, comments, the pictures). */
public class RelateThreePicNewViewHolder extends RecyclerView.ViewHolder {

    public TextView aZO;
    public View aZG;
    public TextView aZP;
    public TextView aZQ;
    public TextView aZR;
    public TextView aZS;
    public View aZT;
    public View aZU;
    public ImageView aZV;
    public ImageView aZW;
    public ImageView aZX;

    public RelateThreePicNewViewHolder(View itemView) {
        super(itemView);
        aZO = (TextView) itemView.findViewById(R.id.c_relate_title);
        aZG = itemView.findViewById(R.id.c_relate_unlike);
        aZP = (TextView) itemView.findViewById(R.id.c_relate_views);
        aZQ = (TextView) itemView.findViewById(R.id.c_relate_time);
        aZR = (TextView) itemView.findViewById(R.id.c_relate_source);
        aZS = (TextView) itemView.findViewById(R.id.c_relate_comments);
        aZT = itemView.findViewById(R.id.c_relate_stick);
        aZU = itemView.findViewById(R.id.c_relate_hot);
        aZV = (ImageView) itemView.findViewById(R.id.c_relate_pic1);
        aZW = (ImageView) itemView.findViewById(R.id.c_relate_pic2);
        aZX = (ImageView) itemView.findViewById(R.id.c_relate_pic3);
    }
}
