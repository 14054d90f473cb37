package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import cn.bingoogolapple.bgabanner.BGABanner;
import android.view.View;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Activity module of the Mine tab: a title, a "more" link and a banner of activity cards. */
public class MineActModuleViewHolder extends RecyclerView.ViewHolder {
    public BGABanner bannerView;
    public TextView titleText;
    public View moreView;

    public MineActModuleViewHolder(View itemView) {
        super(itemView);
        bannerView = itemView.findViewById(R.id.b_mine_act_banner);
        titleText = itemView.findViewById(R.id.b_mine_act_title);
        moreView = itemView.findViewById(R.id.b_mine_act_more);
    }
}
