package com.bytedance.bdtracker;

import android.view.View;

/** An in-feed (IN) API ad (InFeedAd): its show report, its click binding and its landing page. */
public interface AdInteraction extends AdBase {

    void onADShow();

    void registerInteraction(View container, View clickView, AdClickCallback adClickCallback);

    String getTarget_url();

    void setProfit(String profit);

    String getCity();

    interface AdClickCallback {
        /** isFullScreen: the ad opens its landing page in the app's web view. */
        void onAdClick(View view, AdInteraction ad, boolean isFullScreen);

        default void onAdExposed(View view, AdInteraction ad) {
        }

        default void onViewClick(View view, AdInteraction ad) {
        }
    }
}
