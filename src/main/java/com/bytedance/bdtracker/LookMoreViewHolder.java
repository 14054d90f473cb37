package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;

/** The "look more" row of the second-level comment list. */
public class LookMoreViewHolder extends RecyclerView.ViewHolder {

    public View lookMoreView;

    public LookMoreViewHolder(View itemView) {
        super(itemView);
        lookMoreView = itemView.findViewById(R.id.item_comment_look_more);
    }
}
