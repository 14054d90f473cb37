/*
 * Holds the single text view of the feed's top notice row, found once so binding only sets its
 * text.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Notice row at the top of the feed. */
public class TopNoticeViewHolder extends RecyclerView.ViewHolder {
    public TextView noticeText;

    public TopNoticeViewHolder(View itemView) {
        super(itemView);
        noticeText = itemView.findViewById(R.id.b_top_notice);
    }
}
