/*
 * Holds the views of a related-article row with one picture: image, title, reads, time, source,
 * comment count, stick marker and not-interested button, looked up once for repeated binds.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A related article with one picture on the right (title, reads, time, source, comments). */
public class RelateSinglePicNewViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView titleText;
    public TextView viewsText;
    public TextView timeText;
    public TextView sourceText;
    public TextView commentText;
    public View stickView;
    public View unlikeView;

    /**
     * Uses the c_relate ids shared with the three-picture holder, apart from the single
     * c_relate_pic. stickView and unlikeView are typed as plain View, so binding can change their
     * visibility or click handling without a cast.
     */
    public RelateSinglePicNewViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.c_relate_pic);
        titleText = (TextView) itemView.findViewById(R.id.c_relate_title);
        viewsText = (TextView) itemView.findViewById(R.id.c_relate_views);
        timeText = (TextView) itemView.findViewById(R.id.c_relate_time);
        sourceText = (TextView) itemView.findViewById(R.id.c_relate_source);
        commentText = (TextView) itemView.findViewById(R.id.c_relate_comments);
        stickView = itemView.findViewById(R.id.c_relate_stick);
        unlikeView = itemView.findViewById(R.id.c_relate_unlike);
    }
}
