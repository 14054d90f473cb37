package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ajn extends RecyclerView.ViewHolder {

    public ajn(View itemView) {
        super(itemView);
    }
}
