/*
 * Wraps the TTAdNative SDK behind TouTiaoAdSdkApi. A lazily created singleton is registered in
 * AdLibRegistry.InstanceStore, and callers then ask it for a single feed ad, a list of feed ads, a
 * list of express ads or an interaction express ad. Each load method builds an AdSlot from its
 * arguments, starts an asynchronous SDK request, and hands the results to the caller's callback as
 * wrapper objects. The adNative field is replaced on every feed or express load and cleared by
 * prepare. expressAd keeps the last ad from loadSplashAd so that destroyAd can release it.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader for feed, express-list and interstitial ads through TTAdNative. One shared instance
 * exists per process and is handed to AdLibRegistry.InstanceStore.
 */
public class TtAdLoader implements TouTiaoAdSdkApi {


    /**
     * Declared volatile so the double-checked locking in registerInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile TtAdLoader instance;

    private final String TAG = "XZLib";

    public static void registerInstance() {
        if (instance == null) {
            synchronized (TtAdLoader.class) {
                if (instance == null) {
                    instance = new TtAdLoader();
                }
            }
        }
        // Runs on every call, including when the instance already exists, so repeated registration
        // hands the same object to the store again.
        AdLibRegistry.InstanceStore.setTouTiaoAdSdkApi(instance);
    }

    /**
     * Shared by all three list and feed loaders and overwritten at the start of each one;
     * loadSplashAd creates its own local TTAdNative instead.
     */
    private TTAdNative adNative;
    /**
     * Set only by loadSplashAd when an ad arrives, and read by destroyAd.
     */
    private TTNativeExpressAd expressAd = null;

    private TtAdLoader() {
    }

    @Override
    public void loadFeedAd(Context context, final String codeId, int width, final AdCallbacks.FeedCallback<TtNativeAd> feedCallback) {
        try {
            // The helper is obtained with the application context, but the caller's own context is
            // what createAdNative receives.
            adNative = AdSdkHelper.getInstance(context.getApplicationContext()).createAdNative(context);
            AdSlot adSlot;
            // Maps the layout type to an image width: 1 gives 690, 2 and 3 give 228, and any other
            // value falls back to 690.
            int realWidth = width == 1 ? 690 : width == 2 ? 228 : (width == 3 ? 228 : 690);
            if (width == 1) {   //信息流广告
                // The height is derived with integer division: 690 * 9 / 16 = 6210 / 16 = 388 (the
                // .125 is dropped).
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        realWidth * 9 / 16).setAdCount(1).build();
            } else if (width == 2) {
                // Types 2 and 3 build identical slots with a fixed height of 150, giving an
                // accepted size of 228 x 150.
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        150).setAdCount(1).build();
            } else if (width == 3) {
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        150).setAdCount(1).build();
            } else {
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        realWidth * 9 / 16).setAdCount(1).build();
            }
            // The listener runs later, when the SDK responds, so exceptions thrown inside it are
            // not caught by the surrounding try.
            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    // SDK errors are passed on to the caller with their numeric code and message
                    // in one string.
                    Log.i(TAG, "onError:  i = " + i + ", s = " + s);
                    if (feedCallback != null) {
                        feedCallback.onADReqFailed("code = " + i + ", msg = " + s);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    Log.i(TAG, "onFeedAdLoad: list = " + (list == null));
                    if (feedCallback != null) {
                        // Only the first ad is wrapped even if more arrive. A null or empty list
                        // is reported through onADReqFailed.
                        if (list != null && list.size() > 0) {
                            // Concatenating with "" makes a null codeId become the text "null"
                            // instead of passing null to the wrapper.
                            FeedAdWrapper wrapper = new FeedAdWrapper(list.get(0), codeId + "");
                            feedCallback.onADReqSuccess(wrapper);
                        } else {
                            feedCallback.onADReqFailed("no ad returned");
                        }
                    } else {
                        Log.i(TAG, "onFeedAdLoad: callback == null");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (feedCallback != null) {
                // If the exception has no message, the caller receives the text "null".
                feedCallback.onADReqFailed(e.getMessage() + "");
            }
        }
    }

    //参数依次是  屏宽，屏高，广告个数，广告id
    @Override
    public void loadFeedAdList(Context context, int screenWidth, int screenHeight, int width, final String codeId, final AdCallbacks.ExpressCallback<List<ExpressAdWrapper>> feedCallback) {
        try {
            // The parameter named width is the number of ads requested here; it is passed to
            // setAdCount below.
            Log.e(TAG, "头条模版requestTTExpressData: ========adCount=" + width + ",adPosId=" + codeId);
            adNative = AdSdkHelper.getInstance(context).createAdNative(context);
            // The express view size comes from the caller's screen dimensions, while the image
            // size is fixed at 640 x 320 for every request.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(width).setExpressViewAcceptedSize(screenWidth, screenHeight).setImageAcceptedSize(
                    640, 320).build();
            adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.e(TAG, "头条模版onError: =======code=" + i + "，message=" + s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    Log.e(TAG, "头条模版onNativeExpressAdLoad: ==============" + list.size());
                    if (feedCallback != null) {
                        // A non-empty list is wrapped one ExpressAdWrapper per ad, in SDK order;
                        // an empty list still reaches onADReqSuccess as an empty list.
                        List<ExpressAdWrapper> adWrapperList = new ArrayList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                TTNativeExpressAd tTNativeExpressAd = list.get(i);
                                ExpressAdWrapper wrapper = new ExpressAdWrapper(tTNativeExpressAd, codeId + "");
                                adWrapperList.add(wrapper);
                            }
                        }
                        // Unlike loadFeedAd, having no ads is reported as success, so callers must
                        // check the list size themselves.
                        feedCallback.onADReqSuccess(adWrapperList);
                    } else {
                        Log.i(TAG, "onFeedAdLoad: callback == null");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFeedAdList(Context context, final String codeId, int screenType, int num, final AdCallbacks.FeedCallback<List<TtNativeAd>> feedCallback) {
        try {
            // The helper is built from AdLibRegistry.app(); the passed context only goes to
            // createAdNative.
            adNative = AdSdkHelper.getInstance(AdLibRegistry.app().getApplicationContext()).createAdNative(context);

            AdSlot adSlot;
            // Uses the same type-to-width mapping as loadFeedAd, for example screenType 2 gives
            // 228 x 150 and screenType 1 gives 690 x 388.
            int realWidth = screenType == 1 ? 690 : screenType == 2 ? 228 : (screenType == 3 ? 228 : 690);
            if (screenType == 1) {   //信息流广告
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        realWidth * 9 / 16).setAdCount(num).build();
            } else if (screenType == 2) {
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        150).setAdCount(num).build();
            } else if (screenType == 3) {
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        150).setAdCount(num).build();
            } else {
                adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(realWidth,
                        realWidth * 9 / 16).setAdCount(num).build();
            }
            // num sets how many ads are requested. The listener wraps each returned ad instead of
            // only the first.
            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.i(TAG, "onError:  i = " + i + ", s = " + s);
                    if (feedCallback != null) {
                        feedCallback.onADReqFailed("code = " + i + ", msg = " + s);
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    Log.i(TAG, "onFeedAdLoad: list = " + (list == null));
                    if (feedCallback != null) {
                        // Every returned ad gets its own FeedAdWrapper, in order; a null or empty
                        // list yields an empty list passed to onADReqSuccess.
                        List<TtNativeAd> adList = new ArrayList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                FeedAdWrapper wrapper = new FeedAdWrapper(list.get(i), codeId + "");
                                adList.add(wrapper);
                            }
                        }
                        feedCallback.onADReqSuccess(adList);
                    } else {
                        Log.i(TAG, "onFeedAdLoad: callback == null");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (feedCallback != null) {
                // Failures while building the slot or starting the request go to onADReqFailed,
                // the same channel the SDK error path uses.
                feedCallback.onADReqFailed(e.getMessage() + "");
            }
        }

    }

    @Override
    public void loadSplashAd(final Activity activity, final String inteWidth, String inteHeight, final AdCallbacks.InteractionCallback interactionCallback) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The ad code id is taken from inteHeight. The template view is requested at 350 x 350
        // with a 640 x 320 image.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(inteHeight)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 350)//期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, final String message) {
                // Logs under the literal tag "TAG", not the class's "XZLib" tag, and tells the
                // caller nothing.
                Log.i("TAG", "加载头条插屏 失败: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends the request quietly, with no callback to the caller.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.i("TAG", "加载头条插屏 成功: " + ads.size());
                TTNativeExpressAd ad = ads.get(0);
                // Replaces any earlier ad in the field without destroying it, so destroyAd only
                // reaches the most recent one.
                expressAd = ad;
                // The listener must be attached before render so that the render result and later
                // show, click and dismiss events reach it.
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (interactionCallback != null) {
                            interactionCallback.onAdClicked(view, i);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (interactionCallback != null) {
                            interactionCallback.onAdShow(view, i);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        if (interactionCallback != null) {
                            interactionCallback.onRenderFail(view, s, i);
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (interactionCallback != null) {
                            interactionCallback.onRenderSuccess(view, width, height);
                        }
                        // Display is triggered only after a successful render, and only after the
                        // caller has been told of that success.
                        ad.showInteractionExpressAd(activity);
                    }

                    @Override
                    public void onAdDismiss() {
                        if (interactionCallback != null) {
                            interactionCallback.onAdDismiss();
                        }
                    }
                });
                // Rendering is asynchronous and ends in onRenderSuccess or onRenderFail on the
                // listener above.
                ad.render();
            }
        });
    }

    @Override
    public void prepare() {
        // Only drops the reference; the next feed or express load creates a new TTAdNative anyway.
        if (adNative != null) {
            adNative = null;
        }
    }

    @Override
    public void destroyAd() {
        // Destroys the last interaction express ad stored by loadSplashAd; the field keeps
        // pointing at that ad afterwards.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
