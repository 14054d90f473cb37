package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;

/** Row shown when a detail has no comments yet. */
public class NoCommentViewHolder extends RecyclerView.ViewHolder {

    public View noCommentLayout;

    public NoCommentViewHolder(View itemView) {
        super(itemView);
        noCommentLayout = itemView.findViewById(R.id.item_no_comment_layout);
    }
}
