/*
 * Adapts the com.analytics.sdk AdRequest API to SplashAdSdkApi. A lazily created singleton is
 * registered in AdLibRegistry.InstanceStore. loadAdList fetches native feed ads and wraps each one
 * in a ZgFeedAdWrapper, and loadAd loads an interstitial whose events are relayed to the caller.
 * The interstitial's AdRequest is kept in a field so that release can recycle it after use.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.AdRequest;
import com.analytics.sdk.client.NativeAdData;
import com.analytics.sdk.client.feedlist.AdSize;
import com.analytics.sdk.client.feedlist.FeedListNativeAdListener;
import com.analytics.sdk.client.interstitial.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class ZgAdLoader implements SplashAdSdkApi {

    /**
     * Declared volatile so the double-checked locking in registerInstance publishes a fully
     * constructed object.
     */
    private static volatile ZgAdLoader instance;

    private final String TAG = "XZLib";

    public static void registerInstance() {
        if (instance == null) {
            synchronized (ZgAdLoader.class) {
                if (instance == null) {
                    instance = new ZgAdLoader();
                }
            }
        }
        // Runs on every call, so repeated registration passes the same instance to the store
        // again.
        AdLibRegistry.InstanceStore.setSplashAdSdkApi(instance);
    }

    private ZgAdLoader() {
    }

    /**
     * Holds only the most recent interstitial request. loadAd replaces it without recycling the
     * previous one.
     */
    private AdRequest interstitialRequest = null;

    @Override
    public void loadAdList(Activity activity, String adWidth, String adHeight, final int count, final AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>> feedListCallback) {
        Log.e(TAG, "requestZGtData: 中关=================adPosId=" + adHeight + "，num=" + count);
        try {
            // Asks for ads as wide as their container, with height wrapping their content.
            AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            AdRequest request = new AdRequest.Builder(activity).setCodeId(adHeight).setAdRequestCount(count)//设置需要的广告条数
                    .setAdSize(adSize).build();
            request.loadFeedListNativeAd(new FeedListNativeAdListener() {
                @Override
                public void onAdLoaded(List<NativeAdData> list) {
                    Log.e(TAG, "onADLoaded: 中关===================" + (list == null ? 0 : list.size()));
                    // A null or empty list is reported through onADError.
                    if (list != null && list.size() > 0) {
                        if (feedListCallback != null) {
                            //加载成功后回调给接入方
                            List<AnalyticsNativeAd> wrappers = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Each SDK ad becomes one ZgFeedAdWrapper, in order, tagged
                                    // with the code id as a string.
                                    ZgFeedAdWrapper wrapper = new ZgFeedAdWrapper(list.get(i), adHeight + "");
                                    wrappers.add(wrapper);
                                }
                            }
                            feedListCallback.onADReqSuccess(wrappers);
                        } else {
                            Log.i(TAG, "onFeedAdLoad: callback == null");
                        }
                    } else if (feedListCallback != null) {
                        // An empty result goes to onADError, the same channel used for SDK errors,
                        // not to onADReqFailed.
                        feedListCallback.onADError("empty ad list");
                    }
                }

                @Override
                public void onAdError(AdError adError) {
                    Log.e(TAG, "onAdError: 中关========================errCode = " + adError.getErrorCode() + ", errMsg = " + adError.getErrorMessage());
                    if (feedListCallback != null) {
                        // Combines the SDK's error code and message into the single string the
                        // callback takes.
                        String msg = "errCode = " + adError.getErrorCode() + ", errMsg = " + adError.getErrorMessage();
                        feedListCallback.onADError(msg);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "requestZGtData: catch中关====================" + e.getMessage());
            e.printStackTrace();
            if (feedListCallback != null) {
                // Exceptions thrown while building or starting the request use onADReqFailed, so
                // callers see two separate failure channels.
                feedListCallback.onADReqFailed(e.getMessage() + "");
            }
        }
    }

    @Override
    public void loadAd(Activity activity, String adWidth, String adHeight, final AdCallbacks.InterstitialCallback interstitialCallback) {

        // Each SDK event is forwarded one-to-one to interstitialCallback, and each is skipped when
        // that callback is null.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdShow() {
                if (interstitialCallback != null) {
                    interstitialCallback.onAdShow();
                }
            }

            @Override
            public void onAdExposure() {
                if (interstitialCallback != null) {
                    interstitialCallback.onAdExposure();
                }
            }

            @Override
            public void onAdClicked() {
                if (interstitialCallback != null) {
                    interstitialCallback.onAdClicked();
                }

            }

            @Override
            public void onAdDismissed() {
                if (interstitialCallback != null) {
                    interstitialCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdError(AdError adError) {
                if (interstitialCallback != null) {
                    // The error code and message are flattened into one string before being passed
                    // on.
                    String msg = "errCode = " + adError.getErrorCode() + " , errMsg =" + adError.getErrorMessage();
                    interstitialCallback.onAdError(msg);
                }
            }
        };

        // Only the code id, taken from adHeight, is set on this request; no size or count is
        // given.
        interstitialRequest = new AdRequest.Builder(activity)
                .setCodeId(adHeight)
                .build();
        interstitialRequest.loadInterstitialAd(listener);
    }

    @Override
    public void release() {
        // Recycles the request only if the SDK does not already report it as recycled, so repeated
        // calls do not recycle it twice.
        if (interstitialRequest != null && !interstitialRequest.isRecycled()) {
            interstitialRequest.recycle();
        }
    }
}
