package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Ad row of the video list (bound by its ad). */
public class VideoAdViewHolder extends RecyclerView.ViewHolder {

    public VideoAdViewHolder(View itemView) {
        super(itemView);
    }
}
