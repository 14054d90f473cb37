/*
 * Declares the direct ad calls: load an ad for an app, position and user, which answers through a
 * DirectAdCallback of ZyAd; bind a response's data to a click view and close button; and release.
 */
package com.bytedance.bdtracker;

import android.support.annotation.NonNull;
import android.view.View;

import com.zenreren.xzlib.entity.net.response.ZKResponseEntity;

/** The direct (ZY) ad API (DirectAdApiImpl). */
public interface ZkAdSdkApi {
    void loadAd(String appId, String posId, String userId, String userExtra,
                AdCallbacks.DirectAdCallback<ZyAd> callback);

    void bindAdView(ZKResponseEntity.DataBean dataBean, @NonNull View clickView, View closeButton,
                    ZyAd.ClickListener clickListener);

    void release();
}
