package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorrilor.zgtt.R;

/** An ad row that shows the ad network's logo picture instead of its text mark. */
public class AdLogoViewHolder extends RecyclerView.ViewHolder {

    public ImageView logoImage;
    public View textLayout;

    public AdLogoViewHolder(View itemView) {
        super(itemView);
        logoImage = (ImageView) itemView.findViewById(R.id.c_ad_logo_image);
        textLayout = itemView.findViewById(R.id.c_ad_text_layout);
    }
}
