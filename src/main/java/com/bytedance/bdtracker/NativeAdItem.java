package com.bytedance.bdtracker;

import android.view.View;

public interface NativeAdItem extends AdBase {

    String getAdTitle();

    String getAdDesc();

    /**
     * 是否展示广告标
     */
    void setShowAdBadge(boolean showAdBadge);

    void registerAd(NativeAdItem ad);

    void registerAdView(NativeAdItem ad, View view);

}
