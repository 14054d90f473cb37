/*
 * Loads one in-feed ad by posting the app, position and user ids as JSON. A response with ret
 * "200" and data becomes an InFeedAd for the callback, and any other result reaches onADReqFailed.
 * registerInstance creates the single instance and stores it in AdLibRegistry. The click listener
 * set by registerInteraction reuses reportShow for the click URL, and release cancels the last
 * pending load.
 */
package com.bytedance.bdtracker;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zenreren.xzlib.entity.net.request.ZKApiRequestEntity;
import com.zenreren.xzlib.entity.net.response.INResponseEntity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The in-feed (IN) API ads: the same request as the direct (ZY) ads, to the direct-ad exchange that
 * DirectAdApiImpl names (an ad service: with no network the request fails and the caller's fallback
 * runs); the show report and the click binding.
 */
public class DirectAdManager implements DirectAdSdkApi {

    private static final String TAG = "XZLib";
    /**
     * Volatile, so the double-checked creation in registerInstance hands other threads a fully
     * built instance.
     */
    private static volatile DirectAdManager instance;

    /**
     * Only the latest load is kept. A second loadAd overwrites this handle, so release cancels
     * just that one request.
     */
    private Callback.Cancelable loadCall;

    private DirectAdManager() {
    }

    public static void registerInstance() {
        if (instance == null) {
            synchronized (DirectAdManager.class) {
                if (instance == null) {
                    instance = new DirectAdManager();
                }
            }
        }
        // This runs on every call, not only the first, so the registry is set again each time with
        // the same instance.
        AdLibRegistry.InstanceStore.setDirectAdSdkApi(instance);
    }

    @Override
    public void loadAd(String appId, String posId, String userId, String userExtra,
                       final AdCallbacks.DirectAdCallback<AdInteraction> callback) {
        ZKApiRequestEntity request = new ZKApiRequestEntity();
        request.setAppid(appId);
        request.setPosid(posId);
        request.setUserinfo(new ZKApiRequestEntity.UserInfoBean(userId, userExtra));
        RequestParams params = new RequestParams("https://api.directad.example/newmobile/directAdv.action");
        // The whole request goes in one form field, jsondata, which holds the Gson-serialised
        // entity.
        params.addBodyParameter("jsondata", new Gson().toJson(request));
        loadCall = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                INResponseEntity response = null;
                // A body that is not valid JSON is caught here and leaves response null, which is
                // reported below as a parse failure.
                try {
                    response = new Gson().fromJson(result, INResponseEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback == null) {
                    return;
                }
                // ret is compared as the string "200". For example, ret "200" with null data still
                // fails and reports rtn_code and rtn_msg.
                if (response != null && "200".equals(response.getRet()) && response.getData() != null) {
                    callback.onADReqSuccess(new InFeedAd(response.getData()));
                } else if (response != null) {
                    callback.onADReqFailed("errCode = " + response.getRtn_code() + ", errMsg = " + response.getRtn_msg());
                } else {
                    callback.onADReqFailed("解析广告失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback != null) {
                    // Joining with "" turns a null message into the text "null", so the callback
                    // never receives null.
                    callback.onADReqFailed("" + ex.getMessage());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** Fires one tracking URL. */
    @Override
    public void reportShow(String url) {
        // An empty or null URL makes no request. A sent report only logs its outcome and never
        // reaches a caller.
        if (url == null || url.isEmpty()) {
            return;
        }
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "IN api 上报成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "IN api 上报失败 " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A click on the click view (else the container) reports the click URL and tells the callback;
     * an in-app-browser ad (interaction type 0) asks the caller to open its landing page.
     */
    @Override
    public void registerInteraction(final INResponseEntity.DataBean data, View container, View clickView,
                                    final AdInteraction.AdClickCallback callback) {
        // The click view is preferred over the container. With neither view, or with no data, no
        // listener is set and taps do nothing.
        View target = clickView != null ? clickView : container;
        if (target == null || data == null) {
            return;
        }
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty click URL sends no report here, but the callback still runs.
                reportShow(data.getClick_url());
                if (callback != null) {
                    // Each click builds a fresh InFeedAd from data. The flag is true only for
                    // interaction type 0.
                    callback.onAdClick(v, new InFeedAd(data), data.getAd_interaction_type() == 0);
                }
            }
        });
    }

    @Override
    public void release() {
        if (loadCall != null) {
            loadCall.cancel();
            loadCall = null;
        }
    }
}
