/*
 * Holds the title TextView of a selected-article row, found once by id so each bind can set the
 * text without searching the row again.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Selected-article row and its header. */
public class ChoicenessViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public ChoicenessViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_art_title);
    }
}
