package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class alj extends RecyclerView.ViewHolder {

    public alj(View itemView) {
        super(itemView);
    }
}
