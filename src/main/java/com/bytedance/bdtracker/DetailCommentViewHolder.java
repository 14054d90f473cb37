/*
 * Caches every view of one comment row of a detail list, each found once by id in the constructor.
 * The fields cover the author (avatar, nick, user type, time), the like control, the text, and a
 * nested list of replies, so a binder can fill the row without any lookups.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Comment row of a detail list. */
public class DetailCommentViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nickText;
    public TextView replyNumText;
    public View likeLayout;
    public ImageView likeIcon;
    public TextView likeNumText;
    public TextView contentText;
    /**
     * The block around the nested reply list, kept apart from the list itself so the binder can
     * act on the whole block as one view.
     */
    public View childCommentLayout;
    /**
     * A RecyclerView inside the row. It shows nothing until the binder gives it a layout manager
     * and an adapter, and those must be set again or kept when the outer row is recycled.
     */
    public RecyclerView childCommentList;
    public View replyLayout;
    public TextView userTypeText;
    public TextView timeText;
    /**
     * Plain View references such as this one and replyLayout are only shown, hidden or clicked, so
     * no typed lookup is needed.
     */
    public View moreView;

    public DetailCommentViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.native_video_comment_header);
        nickText = itemView.findViewById(R.id.native_video_comment_nick);
        replyNumText = itemView.findViewById(R.id.native_video_comment_reply_num);
        likeLayout = itemView.findViewById(R.id.native_video_comment_zan_layout);
        likeIcon = itemView.findViewById(R.id.img_iszan);
        likeNumText = itemView.findViewById(R.id.native_video_comment_zan_num);
        contentText = itemView.findViewById(R.id.native_video_comment_content);
        childCommentLayout = itemView.findViewById(R.id.native_video_comment_child_layout);
        childCommentList = itemView.findViewById(R.id.native_video_comment_child_list);
        replyLayout = itemView.findViewById(R.id.native_video_comment_reply_layout);
        userTypeText = itemView.findViewById(R.id.native_video_comment_usertype);
        timeText = itemView.findViewById(R.id.native_video_comment_time);
        moreView = itemView.findViewById(R.id.native_video_comment_more);
    }
}
