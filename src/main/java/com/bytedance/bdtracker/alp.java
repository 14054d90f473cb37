package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class alp extends RecyclerView.ViewHolder {

    public alp(View itemView) {
        super(itemView);
    }
}
