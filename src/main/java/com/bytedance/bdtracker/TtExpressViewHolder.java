/*
 * Holds the container that an express ad view is placed into, plus the label and click-count text
 * of the row in the video list.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Toutiao express ad row of the video list. */
public class TtExpressViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup containerView;
    public TextView labelView;
    public TextView clickCountButton;

    /**
     * containerView is a ViewGroup so the ad's rendered view can be added as its child. A missing
     * b_express id leaves its field null.
     */
    public TtExpressViewHolder(View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.b_express_container);
        labelView = itemView.findViewById(R.id.b_express_label);
        clickCountButton = itemView.findViewById(R.id.b_express_click);
    }
}
