package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A feed-style ad row in the article detail list; its binder fills the row's views itself. */
public class DetailListAdThreeViewHolder extends RecyclerView.ViewHolder {

    public DetailListAdThreeViewHolder(View itemView) {
        super(itemView);
    }
}
