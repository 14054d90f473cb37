package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.widget.video.JZCustomVideo;

/** Header row of the video detail list that holds the JZ player (V2 screens). */
public class V2VideoHeaderViewHolder extends RecyclerView.ViewHolder {

    public JZCustomVideo bdc;
    public TextView bav;
    public TextView baw;
    public View bat;
    public TextView bax;
    public TextView baz;
    public ImageView aYM;
    public View baA;
    public TextView bay;
    public TextView baB;
    public View baD;
    public View baC;

    public V2VideoHeaderViewHolder(View itemView) {
        super(itemView);
        bdc = itemView.findViewById(R.id.v2_native_video_player);
        bav = itemView.findViewById(R.id.item_v2_video_header_title);
        baw = itemView.findViewById(R.id.item_v2_video_header_author);
        bat = itemView.findViewById(R.id.item_v2_video_header_disclaimer_layout);
        bax = itemView.findViewById(R.id.item_v2_video_header_disclaimer);
        baz = itemView.findViewById(R.id.item_v2_video_header_time);
        aYM = itemView.findViewById(R.id.item_v2_video_header_avatar);
        baA = itemView.findViewById(R.id.item_v2_video_header_share_profit_layout);
        bay = itemView.findViewById(R.id.item_v2_video_header_incentive);
        baB = itemView.findViewById(R.id.item_v2_video_header_share_msg);
        baD = itemView.findViewById(R.id.v2_video_detail_top_share_wx);
        baC = itemView.findViewById(R.id.v2_video_detail_top_share_wx_pyq);
    }
}
