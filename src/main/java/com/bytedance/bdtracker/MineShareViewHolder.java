package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Share row of the Mine menu: three fixed slots. */
public class MineShareViewHolder extends RecyclerView.ViewHolder {
    public ImageView bbu;
    public TextView bbv;
    public TextView bbw;
    public ImageView bbx;
    public ImageView bby;
    public TextView bbz;
    public TextView bbA;

    public MineShareViewHolder(View itemView) {
        super(itemView);
        bbu = itemView.findViewById(R.id.b_mine_st_icon1);
        bbv = itemView.findViewById(R.id.b_mine_st_title1);
        bbw = itemView.findViewById(R.id.b_mine_st_out1);
        bbx = itemView.findViewById(R.id.b_mine_st_icon2);
        bby = itemView.findViewById(R.id.b_mine_st_icon3);
        bbz = itemView.findViewById(R.id.b_mine_st_title2);
        bbA = itemView.findViewById(R.id.b_mine_st_title3);
    }
}
