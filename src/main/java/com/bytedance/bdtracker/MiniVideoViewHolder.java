/*
 * Holds the views of one mini-video list row so an adapter can bind title, cover, thumbnail,
 * duration, author avatar, source, time, play count, hot badge and the share controls without
 * searching the row's view tree on every bind.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Mini video row with a share link. */
public class MiniVideoViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public FrameLayout coverLayout;
    public ImageView thumbView;
    public TextView durationText;
    public ImageView avatarView;
    public TextView sourceText;
    public TextView timeText;
    public TextView playCountText;
    public TextView hotBadge;
    public View shareButton;
    public TextView shareText;

    /**
     * Finds each child once, when the adapter creates the holder. An id missing from the inflated
     * layout leaves its field null, so this holder must only wrap a layout that has these b_video
     * ids.
     */
    public MiniVideoViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_video_title);
        coverLayout = itemView.findViewById(R.id.b_video_cover);
        thumbView = itemView.findViewById(R.id.b_video_thumb);
        durationText = itemView.findViewById(R.id.b_video_duration);
        avatarView = itemView.findViewById(R.id.b_video_avatar);
        sourceText = itemView.findViewById(R.id.b_video_source);
        timeText = itemView.findViewById(R.id.b_video_time);
        playCountText = itemView.findViewById(R.id.b_video_play_count);
        hotBadge = itemView.findViewById(R.id.b_video_hot);
        shareButton = itemView.findViewById(R.id.b_video_share_icon);
        shareText = itemView.findViewById(R.id.b_video_share_text);
    }
}
