/*
 * Asks a TT API endpoint for one image ad per call over xUtils HTTP, parses the JSON with Gson and
 * gives the caller a TtNativeAd2 or a failure message. registerInstance must run before loads are
 * routed here: it builds the lazy singleton and installs it as AdLibRegistry's ad-request handler.
 * registerInteraction makes a view's click send the ad's click URLs, open its target page in the
 * in-app web view and then notify the listener. reportShow sends one tracking GET and only logs
 * the outcome. loadCall keeps the latest load so release can cancel it.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zenreren.xzlib.entity.net.response.TTApiResponseEntity;
import com.zenreren.xzlib.utils.ActivityNavigator;
import com.zenreren.xzlib.utils.DeviceInfo;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;

/**
 * The TT API ads: requests one ad for the slot from the TT API ad exchange (an ad service: with no
 * network the request fails and the caller's fallback runs), reports its show URLs, and on a click
 * reports the click URLs and opens the landing page in the in-app browser.
 */
public class TouTiaoAdManager implements AdRequestHandler {

    private static final String TAG = "XZLib";
    /** The TT API ad exchange; the host is a placeholder. */
    static final String TT_API_URL = "https://api.ttad.example/api/ad/get_ads";

    /**
     * volatile lets the double-checked creation in registerInstance publish a fully built object
     * to other threads.
     */
    private static volatile TouTiaoAdManager instance;

    /**
     * Holds only the most recent load. A second loadAd before the first ends replaces it, so
     * release cancels only that newer request.
     */
    private Callback.Cancelable loadCall;

    private TouTiaoAdManager() {
    }

    /**
     * Builds the instance at most once, but hands it to AdLibRegistry again on every call.
     */
    public static void registerInstance() {
        if (instance == null) {
            synchronized (TouTiaoAdManager.class) {
                if (instance == null) {
                    instance = new TouTiaoAdManager();
                }
            }
        }
        AdLibRegistry.InstanceStore.setAdRequestHandler(instance);
    }

    @Override
    public void loadAd(Context context, String appId, final String posId, int width, int height,
                       final AdCallbacks.TouTiaoAdCallback<ImageAd> callback) {
        // Sends app id, slot id, size and the device user agent as query parameters. For example,
        // width 640 is sent as the text "640". The context is only read for the user agent and is
        // not kept.
        RequestParams params = new RequestParams(TT_API_URL);
        params.addQueryStringParameter("appid", appId);
        params.addQueryStringParameter("adslot_id", posId);
        params.addQueryStringParameter("width", "" + width);
        params.addQueryStringParameter("height", "" + height);
        params.addQueryStringParameter("ua", DeviceInfo.getUserAgent(context));
        loadCall = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TTApiResponseEntity response = null;
                // A body Gson cannot parse is logged and leaves response null, which is then
                // reported as no ad.
                try {
                    response = new Gson().fromJson(result, TTApiResponseEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no callback the response is still parsed, but nothing is delivered.
                if (callback == null) {
                    return;
                }
                // Success needs a parsed response with at least one ad. Missing or empty ads go to
                // onADReqFailed with the fixed no-ad message. posId travels with the ad so it
                // knows its slot.
                if (response != null && response.getAds() != null && response.getAds().size() > 0) {
                    callback.onADReqSuccess(new TtNativeAd2(response, posId));
                } else {
                    callback.onADReqFailed("头条api 无广告");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback != null) {
                    // Concatenating with "" turns a null exception message into the text "null"
                    // instead of passing null.
                    callback.onADReqFailed("" + ex.getMessage());
                }
            }

            // When release cancels the load, nothing reaches the callback, so the caller hears
            // neither success nor failure.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void registerInteraction(final ImageAd imageAd, View clickView, final ImageAd.ClickListener callback) {
        // Without a view, no listener is set and clicks on this ad are never reported.
        if (clickView == null) {
            return;
        }
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only TtNativeAd2 ads carry click URLs. Each one goes through reportShow, the
                // same one-shot GET used for show URLs, before the page opens.
                if (imageAd instanceof TtNativeAd2) {
                    List<String> clickUrls = ((TtNativeAd2) imageAd).getClickUrls();
                    if (clickUrls != null) {
                        for (String url : clickUrls) {
                            reportShow(url);
                        }
                    }
                }
                // An ad with no target URL, or an empty one, still sends its reports and notifies
                // the listener, but opens no page.
                if (imageAd != null && imageAd.getTargetUrl() != null && !imageAd.getTargetUrl().isEmpty()) {
                    ActivityNavigator.getInstance().openInWebView(v.getContext(), imageAd.getTargetUrl());
                }
                if (callback != null) {
                    callback.onAdClick(imageAd);
                }
            }
        });
    }

    /** Fires one tracking URL (a show or click report). */
    @Override
    public void reportShow(String url) {
        // Null or empty URLs make no request.
        if (url == null || url.isEmpty()) {
            return;
        }
        // The outcome is only logged. A failed report is not retried, and nothing is passed back
        // to the caller.
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "头条api 上报成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "头条api 上报失败 " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void release() {
        // Cancels only the stored load and clears the field, so a second release does nothing.
        // Tracking requests from reportShow are not held here and keep running.
        if (loadCall != null) {
            loadCall.cancel();
            loadCall = null;
        }
    }
}
