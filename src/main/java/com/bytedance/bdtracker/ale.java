package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ale extends RecyclerView.ViewHolder {

    public ale(View itemView) {
        super(itemView);
    }
}
