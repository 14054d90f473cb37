package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class akj extends RecyclerView.ViewHolder {

    public akj(View itemView) {
        super(itemView);
    }
}
