/*
 * Declares the GDT loading calls: a single unified native ad, batches of native or express ads
 * with a requested count, and an interstitial that takes an Activity rather than a Context.
 * prepare and destroyAd sit beside them, and each result arrives through an AdCallbacks listener.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.nativ.ADSize;

import java.util.List;

/** The GDT SDK loader (GdtUnifiedAdLoader): unified native ads, express ads and the interstitial. */
public interface GdtAdSdkApi {
    void loadNativeAd(Context context, String appId, String pId, AdCallbacks.GdtSdkLoadCallback<GdtVideoAd> callback);

    void loadNativeAdList(Context context, String appId, String pId, int loadCount,
                          AdCallbacks.AdListCallback<List<GdtVideoAd>> listener);

    /**
     * Express ads also take an ADSize for the rendered ad.
     */
    void loadExpressAdList(Context context, ADSize size, String appId, String pId, int adCount,
                           AdCallbacks.AdListCallback<List<GdtExpressAd>> listener);

    void loadInterstitialAd(Activity activity, String appId, String pId, AdCallbacks.GdtAdListener listener);

    void prepare();

    void destroyAd();
}
