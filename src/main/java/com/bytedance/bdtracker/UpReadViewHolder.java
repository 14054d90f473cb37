package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The "read up to here" marker row. */
public class UpReadViewHolder extends RecyclerView.ViewHolder {

    public UpReadViewHolder(View itemView) {
        super(itemView);
    }
}
