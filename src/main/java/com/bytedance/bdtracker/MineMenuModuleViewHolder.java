package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Menu module of the Mine tab: a title over a four-column grid. */
public class MineMenuModuleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public RecyclerView recyclerView;

    public MineMenuModuleViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.b_mine_module_title);
        recyclerView = itemView.findViewById(R.id.b_mine_module_list);
    }
}
