package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A feed-style ad row in the article detail list; its binder fills the row's views itself. */
public class DetailListAdBigViewHolder extends RecyclerView.ViewHolder {

    public DetailListAdBigViewHolder(View itemView) {
        super(itemView);
    }
}
