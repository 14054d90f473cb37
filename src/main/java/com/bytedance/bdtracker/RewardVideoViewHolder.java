/*
 * Holds the image, title, description and action text of a reward-video welfare row, found once so
 * each bind only sets their content.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Reward-video welfare row of the feed. */
public class RewardVideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleText;
    public TextView descText;
    public TextView actionView;

    /**
     * Each field stays null if its b_weal id is absent from the inflated layout.
     */
    public RewardVideoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.b_weal_image);
        titleText = itemView.findViewById(R.id.b_weal_title);
        descText = itemView.findViewById(R.id.b_weal_desc);
        actionView = itemView.findViewById(R.id.b_weal_action);
    }
}
