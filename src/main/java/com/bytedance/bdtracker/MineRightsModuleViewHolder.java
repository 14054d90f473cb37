package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Rights module of the Mine tab: a title, a "more" link and a horizontal list. */
public class MineRightsModuleViewHolder extends RecyclerView.ViewHolder {
    public View bbr;
    public TextView bbs;
    public RecyclerView bbt;

    public MineRightsModuleViewHolder(View itemView) {
        super(itemView);
        bbr = itemView.findViewById(R.id.b_mine_rights_more);
        bbs = itemView.findViewById(R.id.b_mine_rights_title);
        bbt = itemView.findViewById(R.id.b_mine_rights_list);
    }
}
