/*
 * Caches the row's BGABanner, found once by id when the holder is created, so binding reaches it
 * without searching the row again.
 */
package com.bytedance.bdtracker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.R;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Carousel row of a detail list (BGABanner). */
public class CarouselBannerViewHolder extends RecyclerView.ViewHolder {

    public BGABanner bannerView;

    public CarouselBannerViewHolder(View itemView) {
        super(itemView);
        bannerView = itemView.findViewById(R.id.item_native_video_banner_view);
    }
}
