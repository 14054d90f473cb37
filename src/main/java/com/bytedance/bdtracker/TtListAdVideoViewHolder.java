package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;
import com.dorrilor.zgtt.R;

/** Video ad row. */
public class TtListAdVideoViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup aYE;
    public ViewGroup aYF;
    public TextView aYG;
    public TextView aYI;
    public TextView aYJ;
    public ImageView aYK;
    public View aYL;
    public ImageView aYM;

    public TtListAdVideoViewHolder(View itemView) {
        super(itemView);
        aYE = itemView.findViewById(R.id.item_list_ad_video_container);
        aYF = itemView.findViewById(R.id.item_list_ad_video_layout);
        aYG = itemView.findViewById(R.id.item_list_ad_video_title);
        aYI = itemView.findViewById(R.id.item_list_ad_video_source);
        aYJ = itemView.findViewById(R.id.item_list_ad_video_action);
        aYK = itemView.findViewById(R.id.item_list_ad_video_logo);
        aYL = itemView.findViewById(R.id.item_list_ad_video_close);
        aYM = itemView.findViewById(R.id.item_list_ad_video_icon);
    }
}
