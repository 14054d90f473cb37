package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Placeholder row with no view of its own. */
public class ajv extends RecyclerView.ViewHolder {

    public ajv(View itemView) {
        super(itemView);
    }
}
