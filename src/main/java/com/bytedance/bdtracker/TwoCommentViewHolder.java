package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** A reply row of the second-level comment list: "name: text" and its report button. */
public class TwoCommentViewHolder extends RecyclerView.ViewHolder {

    public TextView contentText;
    public View reportView;

    public TwoCommentViewHolder(View itemView) {
        super(itemView);
        contentText = (TextView) itemView.findViewById(R.id.item_two_comment_content);
        reportView = itemView.findViewById(R.id.jubao);
    }
}
