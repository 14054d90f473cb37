package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrilor.zgtt.R;

/** Baidu ad row of the video list. */
public class BdAdViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public ImageView avatarView;
    public TextView sourceView;
    public View clickView;
    public ImageView iconView;
    public ImageView closeView;

    public BdAdViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.b_ad_title);
        imageView = itemView.findViewById(R.id.b_ad_image);
        avatarView = itemView.findViewById(R.id.b_ad_avatar);
        sourceView = itemView.findViewById(R.id.b_ad_source);
        clickView = itemView.findViewById(R.id.b_ad_click);
        iconView = itemView.findViewById(R.id.b_ad_icon);
        closeView = itemView.findViewById(R.id.b_ad_close);
    }
}
