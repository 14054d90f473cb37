/*
 * Keeps the one view of the more-articles row, found once when the holder is made, for the adapter
 * to bind or attach a click to.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;

/** The "more articles" row under the related list. */
public class MoreArticlesViewHolder extends RecyclerView.ViewHolder {

    public View moreArticlesView;

    public MoreArticlesViewHolder(View itemView) {
        super(itemView);
        moreArticlesView = itemView.findViewById(R.id.c_more_articles);
    }
}
