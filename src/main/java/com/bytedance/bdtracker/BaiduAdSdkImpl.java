/*
 * Adapts the Baidu mobile ads SDK to BaiduAdSdkApi through one lazily created instance that
 * registerInstance places in AdLibRegistry.InstanceStore. Each of the four feed loaders sets the
 * app id, builds a fresh native manager for the ad place and request parameters carrying title,
 * category, label and gender extras, then turns the SDK listener's asynchronous answer into
 * BdAdLoadCallback success or failure with BaiduNativeAd items. Template loaders also map the SDK
 * style type to a template style. The interstitial path keeps the latest ad object in a field,
 * shows it as soon as it is ready, and destroyAd releases that object.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class BaiduAdSdkImpl implements BaiduAdSdkApi {
    private final String TAG = "XZLib";
    /**
     * Holds the interstitial from the most recent loadInterstitialAd call; each call replaces it,
     * so destroyAd reaches only the latest one.
     */
    private InterstitialAd interstitialAd;

    /**
     * Does nothing; each load method sets the app id itself, so no setup is needed before loading.
     */
    @Override
    public void prepare() {

    }

    /**
     * Private so instances come only from registerInstance.
     */
    private BaiduAdSdkImpl() {
    }

    /**
     * Shared singleton; volatile so a write from one thread is visible to readers on other
     * threads.
     */
    private static volatile BaiduAdSdkImpl instance = null;

    /**
     * Creates the instance on the first call and registers it with AdLibRegistry.InstanceStore on
     * every call, including repeated ones.
     */
    public static void registerInstance(){
        if(instance==null){
            if(instance==null){
                instance = new BaiduAdSdkImpl();
            }
        }
        AdLibRegistry.InstanceStore.setBaiduAdSdkApi(instance);
    }

    /**
     * Requests native feed ads but reports only the first response, as a plain item with ad type
     * 0. The answer arrives later through the listener; only exceptions thrown while setting up
     * the request reach the catch below.
     */
    @Override
    public void loadFeedAd(final Context context, final String appId, final String adPlaceId,
                  final String title, final String category, final String label, final String gender, final AdCallbacks.BdAdLoadCallback<BrandAdItem> bdAdLoadCallback) {
        try {
            // Set on every load rather than in prepare, so each request uses the appId passed with
            // it.
            AdView.setAppSid(context, appId);

            // A new manager per call, bound to this ad place; nothing is reused between requests.
            BaiduNativeManager feedAdNative = new BaiduNativeManager(context, adPlaceId);
            // Each targeting string is sent as a named extra under a fixed key.
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .addExtra("page_title", title) // 上报页标题
                    .addExtra("page_content_category", category) // 上报页面内容分类
                    .addExtra("page_content_label", label) // 上报页面内容标签
                    .addExtra("sex", gender) // 上报用户男女属性
                    .build();
            feedAdNative.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    // A null or empty list is reported as a failure, so callers never get a
                    // success without an item.
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        NativeResponse nativeResponse = nativeResponses.get(0); // 这里只拿了一条广告物料做展示
                        // Concatenating with an empty string turns a null place id into the text
                        // "null" instead of throwing.
                        BrandAdItem baiduNativeAd = new BaiduNativeAd(nativeResponse, "" + adPlaceId);
                        // Ad type 0 marks plain feed items; the template loaders set 1.
                        baiduNativeAd.setAdType(0);
                        // The callback is optional: when it is null the request still runs, but
                        // nothing is reported.
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqSuccess(baiduNativeAd);
                        }
                    } else {
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqFailed("广告数据null");
                        }
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    if (bdAdLoadCallback != null) {
                        // The error code's toString text becomes the failure message; an exception
                        // here is not caught by the outer try, which covers only the synchronous
                        // setup.
                        String txt = "" + nativeErrorCode.toString();
                        bdAdLoadCallback.onADReqFailed(txt);
                    }
                }

                // Video download and landing-page close events are ignored; only load success and
                // failure reach the callback.
                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onLpClosed() {
                }
            });
        } catch (Exception e) {
            // A message-less exception is reported as the text "null", since concatenation with an
            // empty string accepts a null message.
            e.printStackTrace();
            if (bdAdLoadCallback != null) {
                bdAdLoadCallback.onADReqFailed("" + e.getMessage());
            }
        }
    }

    /**
     * Like loadFeedAd but wraps every response, in the order the SDK returns them, into a list; it
     * is also the only loader that sets downloadAppConfirmPolicy(1) on the request.
     */
    @Override
    public void loadFeedAds(final Context context, final String appId, final String adPlaceId,
                  final String title, final String category, final String label, final String gender, final AdCallbacks.BdAdLoadCallback<List<BrandAdItem>> bdAdLoadCallback) {
        try {
            AdView.setAppSid(context, appId);
            BaiduNativeManager feedAdNative = new BaiduNativeManager(context, adPlaceId);
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(1)
                    .addExtra("page_title", title) // 上报页标题
                    .addExtra("page_content_category", category) // 上报页面内容分类
                    .addExtra("page_content_label", label) // 上报页面内容标签
                    .addExtra("sex", gender) // 上报用户男女属性
                    .build();
            feedAdNative.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        // One item per response, each with the same place id and ad type 0; for
                        // example three responses give a list of three items.
                        List<BrandAdItem> brandAdItems = new ArrayList<>();
                        for (int i = 0; i < nativeResponses.size(); i++) {
                            NativeResponse nativeResponse = nativeResponses.get(i);
                            BrandAdItem baiduNativeAd = new BaiduNativeAd(nativeResponse, "" + adPlaceId);
                            baiduNativeAd.setAdType(0);
                            brandAdItems.add(baiduNativeAd);
                        }
                        // The whole list goes to the callback in one call, after all items are
                        // built.
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqSuccess(brandAdItems);
                        }
                    } else {
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqFailed("广告数据null");
                        }
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    if (bdAdLoadCallback != null) {
                        String txt = "" + nativeErrorCode.toString();
                        bdAdLoadCallback.onADReqFailed(txt);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onLpClosed() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (bdAdLoadCallback != null) {
                bdAdLoadCallback.onADReqFailed("" + e.getMessage());
            }
        }
    }

    /**
     * Single-item template variant: takes the first response, derives its template style from the
     * SDK style type and tags the item with ad type 1.
     */
    @Override
    public void loadTemplateFeedAd(final Context context, final String appId, final String adPlaceId,
                  final String title, final String category, final String label, final String gender, final AdCallbacks.BdAdLoadCallback<BrandAdItem> bdAdLoadCallback) {
        try {
            AdView.setAppSid(context, appId);
            BaiduNativeManager feedAdNative = new BaiduNativeManager(context, adPlaceId);
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .addExtra("page_title", title) // 上报页标题
                    .addExtra("page_content_category", category) // 上报页面内容分类
                    .addExtra("page_content_label", label) // 上报页面内容标签
                    .addExtra("sex", gender) // 上报用户男女属性
                    .build();
            feedAdNative.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        NativeResponse nativeResponse = nativeResponses.get(0); // 这里只拿了一条广告物料做展示
                        // Example: style type 29 gives template style 1, 34 gives 2 and 36 gives
                        // 3; any other value, such as 31 or 32, leaves it at 0.
                        int styleType = nativeResponse.getStyleType();
                        int templateStyle = 0;
                        switch (styleType) {
                            case 28:
                            case 29:
                            case 30:
                                templateStyle = 1;
                                break;
                            case 33:
                            case 34:
                                templateStyle = 2;
                                break;
                            case 35:
                            case 36:
                                templateStyle = 3;
                                break;
                        }
                        // The three-argument constructor stores the template style with the
                        // response and place id.
                        BrandAdItem baiduNativeAd = new BaiduNativeAd(nativeResponse, "" + adPlaceId, templateStyle);
                        // Ad type 1 separates template items from the plain ones built with 0.
                        baiduNativeAd.setAdType(1);
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqSuccess(baiduNativeAd);
                        }
                    } else {
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqFailed("广告数据null");
                        }
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    if (bdAdLoadCallback != null) {
                        String txt = "" + nativeErrorCode.toString();
                        bdAdLoadCallback.onADReqFailed(txt);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onLpClosed() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (bdAdLoadCallback != null) {
                bdAdLoadCallback.onADReqFailed("" + e.getMessage());
            }
        }
    }

    /**
     * List form of loadTemplateFeedAd: each response gets its own style mapping, so one batch can
     * mix template styles.
     */
    @Override
    public void loadTemplateFeedAds(final Context context, final String appId, final String adPlaceId,
                  final String title, final String category, final String label, final String gender, final AdCallbacks.BdAdLoadCallback<List<BrandAdItem>> bdAdLoadCallback) {
        try {
            AdView.setAppSid(context, appId);
            BaiduNativeManager feedAdNative = new BaiduNativeManager(context, adPlaceId);
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .addExtra("page_title", title) // 上报页标题
                    .addExtra("page_content_category", category) // 上报页面内容分类
                    .addExtra("page_content_label", label) // 上报页面内容标签
                    .addExtra("sex", gender) // 上报用户男女属性
                    .build();
            feedAdNative.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    if (nativeResponses != null && nativeResponses.size() > 0) {
                        List<BrandAdItem> brandAdItems = new ArrayList<>();
                        for (int i = 0; i < nativeResponses.size(); i++) {
                            NativeResponse nativeResponse = nativeResponses.get(i);
                            int styleType = nativeResponse.getStyleType();
                            int templateStyle = 0;
                            // Same table as in loadTemplateFeedAd; a change to the style mapping
                            // has to be made in both loaders.
                            switch (styleType) {
                                case 28:
                                case 29:
                                case 30:
                                    templateStyle = 1;
                                    break;
                                case 33:
                                case 34:
                                    templateStyle = 2;
                                    break;
                                case 35:
                                case 36:
                                    templateStyle = 3;
                                    break;
                            }
                            // The place id is the same for every item in the batch; only the
                            // response and template style differ.
                            BrandAdItem baiduNativeAd = new BaiduNativeAd(nativeResponse, "" + adPlaceId, templateStyle);
                            baiduNativeAd.setAdType(1);
                            brandAdItems.add(baiduNativeAd);
                        }
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqSuccess(brandAdItems);
                        }
                    } else {
                        if (bdAdLoadCallback != null) {
                            bdAdLoadCallback.onADReqFailed("广告数据null");
                        }
                    }
                }

                @Override
                public void onNativeFail(NativeErrorCode nativeErrorCode) {
                    if (bdAdLoadCallback != null) {
                        String txt = "" + nativeErrorCode.toString();
                        bdAdLoadCallback.onADReqFailed(txt);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onLpClosed() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (bdAdLoadCallback != null) {
                bdAdLoadCallback.onADReqFailed("" + e.getMessage());
            }
        }
    }

    /**
     * Creates, stores, loads and shows an interstitial. There is no try/catch here, unlike the
     * feed loaders, so exceptions thrown during setup reach the caller, and listener.onAdFailed
     * only carries failures the SDK reports.
     */
    @Override
    public void loadInterstitialAd(final Activity activity, String appid, String insertAdCode, final AdCallbacks.BaiduAdListener listener) {
        // The app id is set before the ad object is created, matching the order used by the feed
        // loaders.
        AdView.setAppSid(activity, appid);

        // 第一步，创建百度插屏广告对象
        final InterstitialAd ad = new InterstitialAd(
                activity,
                AdSize.InterstitialForVideoBeforePlay,
                insertAdCode);
        // Replaces any previous interstitial in the field without calling destroy on it.
        interstitialAd = ad;

        // onAdReady shows the interstitial created by this call, not whichever one the field
        // holds at that moment.
        interstitialAd.setListener(new InterstitialAdListener() {

            // Shows the ad before telling the caller, so the caller's onAdReady runs after showAd
            // has been called.
            @Override
            public void onAdReady() {
                // 调用展示接口
                // 此时广告已经准备好，可以展示给用户
                if (interstitialAd != null) {
                    ad.showAd(activity);
                }

                if (listener != null) {
                    listener.onAdReady();
                }
            }

            // Forwarded as is; fires after a successful show.
            @Override
            public void onAdPresent() {
                // 插屏成功展示的回调
                if (listener != null) {
                    listener.onAdPresent();
                }
            }

            // The clicked ad passed by the SDK is not forwarded, because the caller's onAdClick
            // takes no arguments.
            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                // 插屏广告点击的回调
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            // Forwarded without touching the field; the stored interstitial stays set after it is
            // dismissed.
            @Override
            public void onAdDismissed() {
                // 插屏消失的回调
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            // The SDK's reason string is forwarded unchanged; the stored interstitial is not
            // cleared on failure.
            @Override
            public void onAdFailed(String reason) {
                // 插屏广告获取失败的回调，失败原因见reason
                if (listener != null) {
                    listener.onAdFailed(reason);
                }
            }
        });

        // 第二步，加载广告
        interstitialAd.loadAd();
    }

    /**
     * Destroys only the interstitial from the latest loadInterstitialAd call; feed ads are not
     * affected, and the field keeps its reference afterwards.
     */
    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
