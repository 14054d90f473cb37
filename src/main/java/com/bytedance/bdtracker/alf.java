package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class alf extends RecyclerView.ViewHolder {

    public alf(View itemView) {
        super(itemView);
    }
}
