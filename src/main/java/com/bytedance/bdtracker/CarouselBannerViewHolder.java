package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Carousel row of a detail list (BGABanner). */
public class CarouselBannerViewHolder extends RecyclerView.ViewHolder {

    public BGABanner baP;

    public CarouselBannerViewHolder(View itemView) {
        super(itemView);
        baP = itemView.findViewById(R.id.item_native_video_banner_view);
    }
}
