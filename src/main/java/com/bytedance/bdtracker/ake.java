package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ake extends RecyclerView.ViewHolder {

    public ake(View itemView) {
        super(itemView);
    }
}
