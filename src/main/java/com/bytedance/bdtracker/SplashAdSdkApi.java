package com.bytedance.bdtracker;

import android.app.Activity;

import java.util.List;

/** The ZG (analytics SDK) loader (ZgAdLoader): feed list and interstitial. */
public interface SplashAdSdkApi {
    void loadAdList(Activity activity, String adWidth, String adHeight, int count,
                    AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>> callback);

    void loadAd(Activity activity, String adWidth, String adHeight, AdCallbacks.InterstitialCallback callback);

    void release();
}
