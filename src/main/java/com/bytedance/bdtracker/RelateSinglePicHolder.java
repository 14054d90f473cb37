/*
 * Holds the views of an article row with one picture: title, thumbnail, top badge, source, time,
 * views, comment icon, comment count and the not-interested button, found once per holder.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Article row with one picture on the right. */
public class RelateSinglePicHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView thumbView;
    public TextView topBadge;
    public TextView sourceText;
    public TextView timeText;
    public TextView viewsText;
    public ImageView commentFlagView;
    public TextView commentText;
    public ImageView unlikeButton;

    /**
     * Uses the b_art ids shared with RelateThreePicHolder, apart from the single b_art_thumb. A
     * layout without one of these ids leaves that field null.
     */
    public RelateSinglePicHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.b_art_title);
        thumbView = itemView.findViewById(R.id.b_art_thumb);
        topBadge = itemView.findViewById(R.id.b_art_top);
        sourceText = itemView.findViewById(R.id.b_art_source);
        timeText = itemView.findViewById(R.id.b_art_time);
        viewsText = itemView.findViewById(R.id.b_art_views);
        commentFlagView = itemView.findViewById(R.id.b_art_comment_flag);
        commentText = itemView.findViewById(R.id.b_art_comments);
        unlikeButton = itemView.findViewById(R.id.b_art_unlike);
    }
}
