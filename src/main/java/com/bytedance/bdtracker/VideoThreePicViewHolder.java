/*
 * Holds the views of a three-picture video row. Each is looked up once by id and kept in a public
 * field. The title, source, time and play-count ids match the other b_video_* rows.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Video row with three pictures. */
public class VideoThreePicViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    /**
     * Three thumbnail ids, b_video_thumb1 to b_video_thumb3, stand in for the single b_video_thumb
     * of the other video rows.
     */
    public ImageView thumb1;
    public ImageView thumb2;
    public ImageView thumb3;
    public TextView sourceText;
    public TextView timeText;
    public TextView playCountText;

    public VideoThreePicViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_video_title);
        thumb1 = itemView.findViewById(R.id.b_video_thumb1);
        thumb2 = itemView.findViewById(R.id.b_video_thumb2);
        thumb3 = itemView.findViewById(R.id.b_video_thumb3);
        sourceText = itemView.findViewById(R.id.b_video_source);
        timeText = itemView.findViewById(R.id.b_video_time);
        playCountText = itemView.findViewById(R.id.b_video_play_count);
    }
}
