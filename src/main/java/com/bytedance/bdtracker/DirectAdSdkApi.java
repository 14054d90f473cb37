package com.bytedance.bdtracker;

import android.view.View;

import com.zenreren.xzlib.entity.net.response.INResponseEntity;

/** The in-feed (IN) ad API (DirectAdManager): the load, the show report and the click. */
public interface DirectAdSdkApi {
    void loadAd(String appId, String posId, String userId, String userExtra,
                AdCallbacks.DirectAdCallback<AdInteraction> callback);

    void reportShow(String url);

    void registerInteraction(INResponseEntity.DataBean data, View container, View clickView,
                             AdInteraction.AdClickCallback callback);

    void release();
}
