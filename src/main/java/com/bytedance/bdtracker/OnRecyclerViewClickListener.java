package com.bytedance.bdtracker;

import android.view.View;

/** A click on a row of a RecyclerView list. */
public interface OnRecyclerViewClickListener {
    void onRecyclerViewClick(View view, int position);
}
