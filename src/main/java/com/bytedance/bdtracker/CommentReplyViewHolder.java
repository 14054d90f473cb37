package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Reply row under a comment. */
public class CommentReplyViewHolder extends RecyclerView.ViewHolder {

    public TextView bcx;
    public TextView bcy;
    public View baW;

    public CommentReplyViewHolder(View itemView) {
        super(itemView);
        bcx = itemView.findViewById(R.id.item_comment_reply_nick);
        bcy = itemView.findViewById(R.id.item_comment_reply_content);
        baW = itemView.findViewById(R.id.item_comment_reply_layout);
    }
}
