/*
 * Holds the views of a related-video row in the video detail list: the clickable root, title,
 * source, views, image and time.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Related video row of the video detail list. */
public class RelateVideoViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView titleText;
    public TextView sourceText;
    public TextView viewsText;
    public ImageView imageView;
    public TextView timeText;

    /**
     * rootView is looked up by id inside itemView, not taken as itemView itself, so a click
     * listener set on it only covers that inner layout. Ids not present in the row give null
     * fields.
     */
    public RelateVideoViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.item_video_native_hot_layout);
        titleText = itemView.findViewById(R.id.item_relate_video_title);
        sourceText = itemView.findViewById(R.id.item_relate_video_source);
        viewsText = itemView.findViewById(R.id.item_relate_video_views);
        imageView = itemView.findViewById(R.id.item_relate_video_image);
        timeText = itemView.findViewById(R.id.item_relate_video_time);
    }
}
