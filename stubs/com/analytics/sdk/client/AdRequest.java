// Stand-in for the "analytics" ad aggregator SDK class of this name (the app calls it zhongguan / ZG): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.analytics.sdk.client;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.analytics.sdk.client.feedlist.AdSize;
import com.analytics.sdk.client.feedlist.FeedListNativeAdListener;
import com.analytics.sdk.client.interstitial.InterstitialAdListener;
import com.analytics.sdk.client.splash.SplashAdListener;
import com.analytics.sdk.client.video.RewardVideoAdListener2;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    static final int ERROR_NO_AD = 10001;
    private static SdkConfiguration configuration;
    private final Activity activity;
    private String codeId;
    private int count = 1;
    private ViewGroup container;
    private boolean recycled;

    AdRequest(Activity activity) {
        this.activity = activity;
    }

    public static void init(Context context, SdkConfiguration config) {
        configuration = config;
    }

    private boolean noSlot(java.util.function.Consumer<AdError> onError) {
        if (Placeholder.empty(codeId)) {
            Placeholder.post(() -> onError.accept(new AdError(ERROR_NO_AD, "no ad")));
            return true;
        }
        return false;
    }

    public void loadFeedListNativeAd(FeedListNativeAdListener listener) {
        if (noSlot(listener::onAdError)) {
            return;
        }
        List<NativeAdData> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            list.add(new NativeAdData());
        }
        Placeholder.post(() -> listener.onAdLoaded(list));
    }

    /** Shows the placeholder interstitial: shown, exposed, dismissed. */
    public void loadInterstitialAd(InterstitialAdListener l) {
        if (noSlot(l::onAdError)) {
            return;
        }
        Placeholder.post(l::onAdShow, l::onAdExposure, l::onAdDismissed);
    }

    /** Shows the placeholder splash in the container: shown, exposed, dismissed. */
    public void loadSplashAd(SplashAdListener l) {
        if (noSlot(l::onAdError)) {
            return;
        }
        if (container != null) {
            View v = Placeholder.view(activity);
            Placeholder.onClick(v, l::onAdClicked);
            container.addView(v);
        }
        Placeholder.post(l::onAdShow, l::onAdExposure, l::onAdDismissed);
    }

    /** Plays the placeholder video (with the app's skip view): shown, exposed, completed, dismissed. */
    public void loadRewardVideoAd(RewardVideoAdListener2 l) {
        if (noSlot(l::onAdError)) {
            return;
        }
        Placeholder.post(() -> l.getSkipView(activity), l::onAdShow, l::onAdExposure, l::onAdVideoCompleted,
                l::onAdDismissed);
    }

    public boolean isRecycled() {
        return recycled;
    }

    public boolean recycle() {
        recycled = true;
        return true;
    }

    public static class Builder {
        private final AdRequest request;

        public Builder(Activity activity) {
            request = new AdRequest(activity);
        }

        public Builder setCodeId(String codeId) {
            request.codeId = codeId;
            return this;
        }

        public Builder setAdRequestCount(int count) {
            request.count = count;
            return this;
        }

        public Builder setAdSize(AdSize size) {
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            request.container = container;
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
