package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Row of the Mine menu that shows nothing. */
public class MineMenuDefaultViewHolder extends RecyclerView.ViewHolder {

    public MineMenuDefaultViewHolder(View itemView) {
        super(itemView);
    }
}
