package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Title row above the comments of a detail list. */
public class CommentTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public CommentTitleViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.item_comment_title_text);
    }
}
