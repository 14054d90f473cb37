/*
 * Holds the picture, title and action text of a red-packet row so the adapter binds them without
 * new lookups.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Red packet row of a detail list. */
public class RedPackageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView titleText;
    public TextView actionText;

    /**
     * A field stays null if its item_red_package id is missing from the layout.
     */
    public RedPackageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.item_red_package_image);
        titleText = itemView.findViewById(R.id.item_red_package_title);
        actionText = itemView.findViewById(R.id.item_red_package_action);
    }
}
