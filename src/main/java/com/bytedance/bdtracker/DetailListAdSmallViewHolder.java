package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A feed-style ad row in the article detail list; its binder fills the row's views itself. */
public class DetailListAdSmallViewHolder extends RecyclerView.ViewHolder {

    public DetailListAdSmallViewHolder(View itemView) {
        super(itemView);
    }
}
