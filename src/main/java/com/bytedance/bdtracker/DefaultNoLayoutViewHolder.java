/*
 * A holder that makes no view lookups, for rows whose item view needs nothing bound.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultNoLayoutViewHolder extends RecyclerView.ViewHolder {

    public DefaultNoLayoutViewHolder(View itemView) {
        super(itemView);
    }
}
