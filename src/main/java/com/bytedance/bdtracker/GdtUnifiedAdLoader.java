/*
 * Loads ads through the ad SDK in four forms: one native unified ad, a list of native unified ads,
 * a list of express template ad views, and an interstitial that is shown as soon as it arrives.
 * Each load builds a new SDK object with an anonymous listener, which wraps the results in
 * GdtUnifiedAd or GdtExpressAd and passes each outcome to the caller's callback. The class is a
 * lazily created singleton registered with AdLibRegistry.InstanceStore as the GdtAdSdkApi. The
 * loader objects, and a weak reference to the last single native ad, are kept in fields so that
 * prepare and destroyAd can clean up later.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p> 说明：GDT 广告图片视频请求
 */
public class GdtUnifiedAdLoader implements GdtAdSdkApi {

    private final String TAG = "XZLib";

    /**
     * Created by the first registerInstance call and shared afterwards.
     */
    private static volatile GdtUnifiedAdLoader instance;

    private GdtUnifiedAdLoader(){}

    /**
     * Later calls keep the same instance but register it with the store again.
     */
    public static void registerInstance() {
        if (instance == null) {
            instance = new GdtUnifiedAdLoader();
        }

        AdLibRegistry.InstanceStore.setGdtAdSdkApi(instance);
    }

    /**
     * Replaced on every native load, so only the latest loader stays referenced; prepare clears
     * it.
     */
    private NativeUnifiedAD nativeUnifiedAD = null;
    private NativeExpressAD nativeExpressAD = null;
    /**
     * Weak, so the single ad handed to the caller can still be collected; only loadNativeAd sets
     * it.
     */
    private WeakReference<GdtVideoAd> currentAdRef = null;

    /**
     * 请求联合广告一条信息
     *
     * @param context       上下文
     * @param appId         广点通分配给开发者的唯一AppId
     * @param pId           广点通位置Id
     * @param callback      广告回调
     */
    @Override
    public void loadNativeAd(final Context context, final String appId, final String pId,
                             final AdCallbacks.GdtSdkLoadCallback<GdtVideoAd> callback) {
        try {
            nativeUnifiedAD = new NativeUnifiedAD(context, pId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // Only the first ad is wrapped; with no callback or an empty list, nothing is
                    // reported and currentAdRef keeps its old value.
                    if (list != null && list.size() > 0 && callback != null) {
                        GdtUnifiedAd gdtAdData = new GdtUnifiedAd(list.get(0), pId);
                        currentAdRef = new WeakReference<GdtVideoAd>(gdtAdData);
                        callback.onADReqSuccess(gdtAdData);
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (callback != null) {
                        String errMsg = "errCode = " + error.getErrorCode() + ", errMsg = " + error.getErrorMsg();
                        callback.onADReqFailed(errMsg);
                    }
                }
            });

            // These settings are applied to the loader before loadData asks for a single ad.
            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            nativeUnifiedAD.loadData(1);          //每次加载的广告个数
        } catch (Exception e) {
            // Errors thrown while creating or configuring the loader are reported at once with the
            // exception message.
            e.printStackTrace();
            if (callback != null) {
                callback.onADReqFailed(""+e.getMessage());
            }
        }
    }

    /**
     * 请求联合广告多条数据
     *
     * @param context   上下文
     * @param appId     广点通分配给开发者的唯一AppId
     * @param pId       广点通位置Id
     * @param listener  广告请求回调
     */
    @Override
    public void loadNativeAdList(final Context context, final String appId, final String pId,
                                 int loadCount,
                                 final AdCallbacks.AdListCallback<List<GdtVideoAd>> listener) {
        try {
            nativeUnifiedAD = new NativeUnifiedAD(context, pId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // A null or empty list produces no callback at all, neither success nor
                    // failure.
                    if (list != null && list.size() > 0) {
                        if (listener != null) {
                            List<GdtVideoAd> adCacheList = new ArrayList<GdtVideoAd>();
                            // Each loaded ad is wrapped with pId as a string, in the order the SDK
                            // returned them.
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    adCacheList.add(new GdtUnifiedAd(list.get(i), "" + pId));
                                }
                            }
                            listener.onADReqSuccess(adCacheList);
                        } else {
                            Log.i(TAG, "onFeedAdLoad: callback == null");
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (listener != null) {
                        String errMsg = "errCode = " + error.getErrorCode() + ", errMsg = " + error.getErrorMsg();
                        listener.onADReqFailed(errMsg);
                    }
                }
            });

            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            // loadCount is passed straight to the SDK; it is not range-checked here.
            nativeUnifiedAD.loadData(loadCount);          //每次加载的广告个数

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onADReqFailed("" + e.getMessage());
            }
        }
    }

    /**
     * 请求多条模板广告数据
     *
     * @param context   上下文
     * @param size      广告位尺寸
     * @param appId     广点通分配给开发者的唯一AppId
     * @param pId       广点通位置Id
     * @param listener  广告请求回调
     */
    @Override
    public void loadExpressAdList(final Context context, final ADSize size, final String appId,
                                  final String pId, int adCount,
                                  final AdCallbacks.AdListCallback<List<GdtExpressAd>> listener) {
        try {
            Log.e("info", "广点通广告测试2: ===================");

            nativeExpressAD = new NativeExpressAD(context, size, pId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    Log.e("info", "广点通广告测试2onNoAD无广告填充: ===================" + adError.getErrorCode() + adError.getErrorMsg());
                    if (listener != null) {
                        String errMsg = "errCode = " + adError.getErrorCode() + ", errMsg = " + adError.getErrorMsg();
                        listener.onADReqFailed(errMsg);
                    }
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    Log.e("info", "广点通广告测试2onADLoaded 广告数据加载成功: ===================" + list.size());
                    // Each view is wrapped in a GdtExpressAd with the placement id; an empty list
                    // reports nothing to the listener.
                    if (list != null && list.size() > 0) {
                        if (listener != null) {
                            List<GdtExpressAd> adCacheList = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    adCacheList.add(new GdtExpressAd(list.get(i), "" + pId));
                                }
                            }
                            listener.onADReqSuccess(adCacheList);
                        }
                    }
                }

                // Render results are only logged; the listener is not told about a failed render.
                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onRenderFail  渲染广告失败: ==============================");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onRenderSuccess 渲染广告成功: ==============================");
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onADExposure 广告曝光: ==============================");
                    // Exposure and click each build a new one-element list around a new
                    // GdtExpressAd for the view, so the listener gets a different wrapper object
                    // than the one it received from onADLoaded.
                    if (listener != null) {
                        List<GdtExpressAd> adCacheList = new ArrayList<>();
                        adCacheList.add(new GdtExpressAd(nativeExpressADView, "" + pId));
                        listener.onADShow(adCacheList);
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onADClicked广告点击: ==============================");
                    if (listener != null) {
                        List<GdtExpressAd> adCacheList = new ArrayList<>();
                        adCacheList.add(new GdtExpressAd(nativeExpressADView, "" + pId));
                        listener.onADClick(adCacheList);
                    }
                }

                // Close, leave-application and overlay events are only logged.
                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onADClosed 广告被关闭: ==============================");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onADLeftApplication: ==============================");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onADOpenOverlay: ==============================");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    Log.e("XZLib", "广点通广告测试2onADCloseOverlay广告关闭遮盖时调用: ==============================");
                }
            });


            // Autoplay is muted; these options, the play policy and a 59-second maximum video
            // length are all set before loadAD asks for adCount ads.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            nativeExpressAD.setVideoPlayPolicy(1);
            //设置广告的最大视频时长
            nativeExpressAD.setMaxVideoDuration(59);
            nativeExpressAD.loadAD(adCount);

        } catch (Exception e) {
            Log.e("XZLib", "广点通广告测试2requestGDTExpressData: ==============================");
            e.printStackTrace();
            if (listener != null) {
                listener.onADReqFailed("" + e.getMessage());
            }
        }
    }

    /**
     * Holds the latest interstitial; loadInterstitialAd replaces it and destroyAd destroys it.
     */
    UnifiedInterstitialAD interstitialAD = null;

    @Override
    public void loadInterstitialAd(final Activity activity, final String appId, final String pId, final AdCallbacks.GdtAdListener listener) {
        try {
            interstitialAD = new UnifiedInterstitialAD(activity, pId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Log.i("TAG", "广点通插屏 onADReceive");

                    // Shows the ad as soon as it arrives, but only while the activity is not
                    // finishing; a failed show is swallowed and the listener still gets
                    // onADReceive. The field is read here, so if a later load has replaced it, the
                    // newer ad is the one shown.
                    if (interstitialAD != null) {
                        try {
                            if (activity != null && !activity.isFinishing()) {
                                interstitialAD.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (listener != null) {
                        listener.onADReceive();
                    }
                }

                @Override
                public void onVideoCached() {
                    Log.i("TAG", "广点通插屏 onVideoCached");
                    if (listener != null) {
                        listener.onVideoCached();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    String str = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                            error.getErrorCode(), error.getErrorMsg());
                    Log.i("TAG", "广点通插屏 onNoAD " + str);

                    if (listener != null) {
                        listener.onNoAD(str);
                    }
                }

                @Override
                public void onADOpened() {
                    Log.i("TAG", "广点通插屏 onADOpened");
                    if (listener != null) {
                        listener.onADOpened();
                    }
                }
                @Override
                public void onADExposure() {
                    Log.i("TAG", "广点通插屏 onADExposure ");
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }

                @Override
                public void onADClicked() {
                    Log.i("TAG", "广点通插屏 onADClicked ");
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }

                @Override
                public void onADLeftApplication() {
                    Log.i("TAG", "广点通插屏 onADLeftApplication");
                    if (listener != null) {
                        listener.onADLeftApplication();
                    }
                }

                @Override
                public void onADClosed() {
                    Log.i("TAG", "广点通插屏 onADClosed ");
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }
            });

            // Loading is asynchronous; every result arrives through the listener above.
            interstitialAD.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // Errors while constructing or loading are reported as onNoAD with the exception
                // message.
                listener.onNoAD("" + e.getMessage());
            }
        }
    }


    /**
     * 清理环境
     */
    @Override
    public void prepare() {
        // Destroys only the single ad from loadNativeAd, and only if it has not been collected
        // yet; list ads and express ads are not touched here.
        if (currentAdRef != null) {
            GdtVideoAd currentAd = currentAdRef.get();
            if (currentAd != null) {
                currentAd.destroy();
            }
        }

        // Drops the reference to the native loader; nativeExpressAD and the interstitial are kept.
        if (nativeUnifiedAD != null) {
            nativeUnifiedAD = null;
        }
    }

    @Override
    public void destroyAd() {
        // Destroys the interstitial but leaves the field set, so a second call calls destroy on
        // the same object again.
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

}
