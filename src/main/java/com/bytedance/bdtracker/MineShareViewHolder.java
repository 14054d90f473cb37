/*
 * Keeps the views of the Mine share row's three slots, found once when the row is created; only
 * the first slot has an extra outer title text.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Share row of the Mine menu: three fixed slots. */
public class MineShareViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView1;
    public TextView titleText1;
    public TextView outTitleText1;
    public ImageView iconView2;
    public ImageView iconView3;
    public TextView titleText2;
    public TextView titleText3;

    public MineShareViewHolder(View itemView) {
        super(itemView);
        iconView1 = itemView.findViewById(R.id.b_mine_st_icon1);
        titleText1 = itemView.findViewById(R.id.b_mine_st_title1);
        // outTitleText1 has no counterpart in slots two and three, so binding code has to treat
        // slot one differently.
        outTitleText1 = itemView.findViewById(R.id.b_mine_st_out1);
        iconView2 = itemView.findViewById(R.id.b_mine_st_icon2);
        iconView3 = itemView.findViewById(R.id.b_mine_st_icon3);
        titleText2 = itemView.findViewById(R.id.b_mine_st_title2);
        titleText3 = itemView.findViewById(R.id.b_mine_st_title3);
    }
}
