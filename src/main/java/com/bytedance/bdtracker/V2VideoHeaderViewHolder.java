/*
 * Holds the header row of the V2 video detail list: the JZCustomVideo player, the title, author,
 * time and avatar, a disclaimer block, a share-profit block with incentive and message text, and
 * two share buttons. Each is looked up once by id in the constructor and kept in a public field.
 * An id missing from the layout leaves its field null.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.widget.video.JZCustomVideo;

/** Header row of the video detail list that holds the JZ player (V2 screens). */
public class V2VideoHeaderViewHolder extends RecyclerView.ViewHolder {

    public JZCustomVideo videoPlayer;
    public TextView titleText;
    public TextView authorText;
    public View disclaimerLayout;
    public TextView disclaimerText;
    public TextView timeText;
    public ImageView avatarView;
    public View shareProfitLayout;
    public TextView incentiveText;
    public TextView shareMessageText;
    public View shareWechatView;
    public View shareMomentsView;

    public V2VideoHeaderViewHolder(View itemView) {
        super(itemView);
        // The player is found by the v2_native_video_player id. It is typed as the app's
        // JZCustomVideo, so binding code can call its player methods directly.
        videoPlayer = itemView.findViewById(R.id.v2_native_video_player);
        titleText = itemView.findViewById(R.id.item_v2_video_header_title);
        authorText = itemView.findViewById(R.id.item_v2_video_header_author);
        // Both the disclaimer block and the text inside it are kept, so the block and its text can
        // be handled separately.
        disclaimerLayout = itemView.findViewById(R.id.item_v2_video_header_disclaimer_layout);
        disclaimerText = itemView.findViewById(R.id.item_v2_video_header_disclaimer);
        timeText = itemView.findViewById(R.id.item_v2_video_header_time);
        avatarView = itemView.findViewById(R.id.item_v2_video_header_avatar);
        shareProfitLayout = itemView.findViewById(R.id.item_v2_video_header_share_profit_layout);
        incentiveText = itemView.findViewById(R.id.item_v2_video_header_incentive);
        shareMessageText = itemView.findViewById(R.id.item_v2_video_header_share_msg);
        // The two share buttons use v2_video_detail_top_* ids, unlike the item_v2_video_header_*
        // ids of the other fields.
        shareWechatView = itemView.findViewById(R.id.v2_video_detail_top_share_wx);
        shareMomentsView = itemView.findViewById(R.id.v2_video_detail_top_share_wx_pyq);
    }
}
