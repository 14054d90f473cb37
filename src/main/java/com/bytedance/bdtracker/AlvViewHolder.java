package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Ad row of the video list (bound by its ad). */
public class AlvViewHolder extends RecyclerView.ViewHolder {

    public AlvViewHolder(View itemView) {
        super(itemView);
    }
}
