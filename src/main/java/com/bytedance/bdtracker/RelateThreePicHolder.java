/*
 * Holds the views of an article row with three pictures plus title, top badge, source, time,
 * views, comment icon, comment count and not-interested button, so the adapter binds without
 * searching the row.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Article row with three pictures. */
public class RelateThreePicHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView thumb1;
    public ImageView thumb2;
    public ImageView thumb3;
    public TextView topBadge;
    public TextView sourceText;
    public TextView timeText;
    public TextView viewsText;
    public ImageView commentFlagView;
    public TextView commentText;
    public ImageView unlikeButton;

    /**
     * Shares the b_art ids of RelateSinglePicHolder except the numbered thumbnails, thumb1 to
     * thumb3. Each lookup runs once here, and a missing id leaves its field null.
     */
    public RelateThreePicHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.b_art_title);
        thumb1 = itemView.findViewById(R.id.b_art_thumb1);
        thumb2 = itemView.findViewById(R.id.b_art_thumb2);
        thumb3 = itemView.findViewById(R.id.b_art_thumb3);
        topBadge = itemView.findViewById(R.id.b_art_top);
        sourceText = itemView.findViewById(R.id.b_art_source);
        timeText = itemView.findViewById(R.id.b_art_time);
        viewsText = itemView.findViewById(R.id.b_art_views);
        commentFlagView = itemView.findViewById(R.id.b_art_comment_flag);
        commentText = itemView.findViewById(R.id.b_art_comments);
        unlikeButton = itemView.findViewById(R.id.b_art_unlike);
    }
}
