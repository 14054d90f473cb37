package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;

/** Last row of a detail list: opens all comments. */
public class CommentLookMoreViewHolder extends RecyclerView.ViewHolder {

    public View lookMoreView;

    public CommentLookMoreViewHolder(View itemView) {
        super(itemView);
        lookMoreView = itemView.findViewById(R.id.look_more);
    }
}
