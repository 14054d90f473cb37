package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Placeholder row with no view of its own. */
public class RelateNoPicViewHolder extends RecyclerView.ViewHolder {

    /** the texts of a related article without picture (item_artical_null_new_layout); null in other rows */
    public TextView aZO;
    public TextView aZP;
    public TextView aZQ;
    public TextView aZR;
    public TextView aZS;
    public View aZT;

    public RelateNoPicViewHolder(View itemView) {
        super(itemView);
        aZO = (TextView) itemView.findViewById(R.id.c_relate_title);
        aZP = (TextView) itemView.findViewById(R.id.c_relate_views);
        aZQ = (TextView) itemView.findViewById(R.id.c_relate_time);
        aZR = (TextView) itemView.findViewById(R.id.c_relate_source);
        aZS = (TextView) itemView.findViewById(R.id.c_relate_comments);
        aZT = itemView.findViewById(R.id.c_relate_stick);
    }
}
