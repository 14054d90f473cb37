/*
 * Declares the operations the library calls to use Baidu ads: an empty-able setup hook and a
 * destroy step, one interstitial load that reports through a BaiduAdListener, and four feed loads
 * that differ in plain or template form and in returning one BrandAdItem or a list.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface BaiduAdSdkApi {
    void prepare();

    void destroyAd();

    void loadInterstitialAd(Activity activity, String appId, String adPlaceId, AdCallbacks.BaiduAdListener listener);

    void loadFeedAd(Context context, String appId, String adPlaceId, String title, String category, String label,
                    String gender, AdCallbacks.BdAdLoadCallback<BrandAdItem> callback);

    /**
     * The list variants hand every loaded item to the callback in one call rather than one call
     * per item.
     */
    void loadFeedAds(Context context, String appId, String adPlaceId, String title, String category, String label,
                     String gender, AdCallbacks.BdAdLoadCallback<List<BrandAdItem>> callback);

    void loadTemplateFeedAd(Context context, String appId, String adPlaceId, String title, String category,
                            String label, String gender, AdCallbacks.BdAdLoadCallback<BrandAdItem> callback);

    void loadTemplateFeedAds(Context context, String appId, String adPlaceId, String title, String category,
                             String label, String gender, AdCallbacks.BdAdLoadCallback<List<BrandAdItem>> callback);
}
