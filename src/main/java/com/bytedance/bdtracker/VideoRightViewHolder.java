/*
 * Holds the views of a video row whose cover sits on the right. Each is looked up once by id and
 * kept in a public field. The b_video_* ids are shared with VideoThreePicViewHolder and
 * VideoViewHolder.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Video row with its cover on the right. */
public class VideoRightViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView thumbView;
    /**
     * The duration text is a separate view from the thumbnail.
     */
    public TextView durationText;
    public TextView sourceText;
    public TextView timeText;
    public TextView playCountText;

    public VideoRightViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_video_title);
        thumbView = itemView.findViewById(R.id.b_video_thumb);
        durationText = itemView.findViewById(R.id.b_video_duration);
        sourceText = itemView.findViewById(R.id.b_video_source);
        timeText = itemView.findViewById(R.id.b_video_time);
        playCountText = itemView.findViewById(R.id.b_video_play_count);
    }
}
