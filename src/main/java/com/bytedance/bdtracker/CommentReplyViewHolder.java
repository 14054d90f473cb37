/*
 * Keeps a reply row's nick and content texts and its layout view, each found once by id, so a
 * binder can fill and style them.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Reply row under a comment. */
public class CommentReplyViewHolder extends RecyclerView.ViewHolder {

    public TextView nickText;
    public TextView contentText;
    /**
     * This is the inner layout found by id, which need not be the item view passed to the
     * constructor.
     */
    public View rootView;

    public CommentReplyViewHolder(View itemView) {
        super(itemView);
        nickText = itemView.findViewById(R.id.item_comment_reply_nick);
        contentText = itemView.findViewById(R.id.item_comment_reply_content);
        rootView = itemView.findViewById(R.id.item_comment_reply_layout);
    }
}
