package com.bytedance.bdtracker;

import android.content.Context;
import android.view.View;

/** The TT API ads (TouTiaoAdManager): the load, the show report and the click. */
public interface AdRequestHandler {
    void loadAd(Context context, String appId, String posId, int width, int height,
                AdCallbacks.TouTiaoAdCallback<ImageAd> callback);

    void registerInteraction(ImageAd imageAd, View clickView, ImageAd.ClickListener callback);

    void reportShow(String url);

    void release();
}
