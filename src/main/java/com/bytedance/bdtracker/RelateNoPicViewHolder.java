package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Placeholder row with no view of its own. */
public class RelateNoPicViewHolder extends RecyclerView.ViewHolder {

    /** the texts of a related article without picture (item_artical_null_new_layout); null in other rows */
    public TextView titleText;
    public TextView viewsText;
    public TextView timeText;
    public TextView sourceText;
    public TextView commentText;
    public View stickView;

    public RelateNoPicViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.c_relate_title);
        viewsText = (TextView) itemView.findViewById(R.id.c_relate_views);
        timeText = (TextView) itemView.findViewById(R.id.c_relate_time);
        sourceText = (TextView) itemView.findViewById(R.id.c_relate_source);
        commentText = (TextView) itemView.findViewById(R.id.c_relate_comments);
        stickView = itemView.findViewById(R.id.c_relate_stick);
    }
}
