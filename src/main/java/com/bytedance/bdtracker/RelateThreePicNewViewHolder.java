/*
 * Holds the views of a related-article row with three pictures: title, not-interested button,
 * reads, time, source, comment count, stick and hot markers, and three images, all looked up once
 * per holder.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A related article with three pictures (title, reads, time, source, comments, the pictures). */
public class RelateThreePicNewViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public View unlikeView;
    public TextView viewsText;
    public TextView timeText;
    public TextView sourceText;
    public TextView commentText;
    public View stickView;
    public View hotView;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;

    /**
     * Shares the c_relate ids of the single-picture holder. It adds c_relate_hot and the numbered
     * pictures c_relate_pic1 to c_relate_pic3 in place of c_relate_pic. A layout that lacks an id
     * leaves that field null, so binding must only use this holder with the three-picture layout.
     */
    public RelateThreePicNewViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.c_relate_title);
        unlikeView = itemView.findViewById(R.id.c_relate_unlike);
        viewsText = (TextView) itemView.findViewById(R.id.c_relate_views);
        timeText = (TextView) itemView.findViewById(R.id.c_relate_time);
        sourceText = (TextView) itemView.findViewById(R.id.c_relate_source);
        commentText = (TextView) itemView.findViewById(R.id.c_relate_comments);
        stickView = itemView.findViewById(R.id.c_relate_stick);
        hotView = itemView.findViewById(R.id.c_relate_hot);
        imageView1 = (ImageView) itemView.findViewById(R.id.c_relate_pic1);
        imageView2 = (ImageView) itemView.findViewById(R.id.c_relate_pic2);
        imageView3 = (ImageView) itemView.findViewById(R.id.c_relate_pic3);
    }
}
