package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Rights module of the Mine tab: a title, a "more" link and a horizontal list. */
public class MineRightsModuleViewHolder extends RecyclerView.ViewHolder {
    public View moreView;
    public TextView titleText;
    public RecyclerView recyclerView;

    public MineRightsModuleViewHolder(View itemView) {
        super(itemView);
        moreView = itemView.findViewById(R.id.b_mine_rights_more);
        titleText = itemView.findViewById(R.id.b_mine_rights_title);
        recyclerView = itemView.findViewById(R.id.b_mine_rights_list);
    }
}
