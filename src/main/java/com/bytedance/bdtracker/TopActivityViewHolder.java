/*
 * Holds the banner image and title of the activity row at the top of the feed, looked up once when
 * the holder is made.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Activity banner row at the top of the feed. */
public class TopActivityViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleText;

    /**
     * Either field stays null if its b_top id is missing from the inflated layout.
     */
    public TopActivityViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.b_top_image);
        titleText = itemView.findViewById(R.id.b_top_title);
    }
}
