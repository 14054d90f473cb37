/*
 * Keeps references to the views of the video detail header, found once when the row is created:
 * the title, author, time and avatar, a disclaimer block, a share block and the web view that
 * plays the video.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.widget.BaseWebView;

/** Header row of the video detail list whose player is a WebView (H2 screens). */
public class H2VideoHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView authorText;
    /**
     * Held both as the whole block and as its text, so binding code can change the block's
     * visibility and fill the text separately.
     */
    public View disclaimerLayout;
    public TextView disclaimerText;
    public TextView timeText;
    public ImageView avatarView;
    public View shareProfitLayout;
    public TextView incentiveText;
    public TextView shareMessageText;
    public View shareWechatView;
    public View shareMomentsView;
    public BaseWebView webView;

    public H2VideoHeaderViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.item_h2_video_header_title);
        authorText = itemView.findViewById(R.id.item_h2_video_header_author);
        disclaimerLayout = itemView.findViewById(R.id.item_h2_video_header_disclaimer_layout);
        disclaimerText = itemView.findViewById(R.id.item_h2_video_header_disclaimer);
        timeText = itemView.findViewById(R.id.item_h2_video_header_time);
        avatarView = itemView.findViewById(R.id.item_h2_video_header_avatar);
        shareProfitLayout = itemView.findViewById(R.id.item_h2_video_header_share_profit_layout);
        incentiveText = itemView.findViewById(R.id.item_h2_video_header_incentive);
        shareMessageText = itemView.findViewById(R.id.item_h2_video_header_share_msg);
        // The two share buttons use ids with a different prefix from the rest, and a missing id
        // leaves its field null.
        shareWechatView = itemView.findViewById(R.id.v2_video_detail_top_share_wx);
        shareMomentsView = itemView.findViewById(R.id.v2_video_detail_top_share_wx_pyq);
        webView = itemView.findViewById(R.id.item_h2_video_header_webview);
    }
}
