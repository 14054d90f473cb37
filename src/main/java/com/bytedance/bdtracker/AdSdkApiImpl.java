/*
 * Loads Kuaishou feed ads through the KS SDK and hands the result to the caller as a list of
 * KsFeedAdHolder, each tagged with the requested slot id. The constructor is private, so callers
 * reach the loader through AdLibRegistry.InstanceStore, where registerInstance builds the one
 * shared instance and stores it.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.nativ.ADSize;

import java.util.ArrayList;
import java.util.List;

/** The Kuaishou feed loader: loads count feed ads for the slot and wraps each with its slot. */
public class AdSdkApiImpl implements AdSdkApi {

    /**
     * Volatile so the double-checked creation in registerInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AdSdkApiImpl instance;

    private AdSdkApiImpl() {
    }

    public static void registerInstance() {
        if (instance == null) {
            synchronized (AdSdkApiImpl.class) {
                if (instance == null) {
                    instance = new AdSdkApiImpl();
                }
            }
        }
        // Runs on every call, so registering again stores the same instance once more.
        AdLibRegistry.InstanceStore.setAdSdkApi(instance);
    }

    @Override
    public void loadFeedAdList(Context context, ADSize size, String appId, final String posId, int count,
                               final AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>> callback) {
        try {
            // A slot id that is not a decimal number makes parseLong throw, and the catch below
            // turns that into onADReqFailed.
            KsScene scene = new KsScene.Builder(Long.parseLong(posId)).adNum(count).build();
            KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        // For example, code 3 with msg "none" arrives as "errCode = 3, errMsg =
                        // none".
                        callback.onADReqFailed("errCode = " + code + ", errMsg = " + msg);
                    }
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    List<KsFeedAdHolder> holders = new ArrayList<>();
                    // A null list from the SDK is reported as a success with an empty list.
                    if (list != null) {
                        for (KsFeedAd ad : list) {
                            holders.add(new KsFeedAdHolder(ad, posId));
                        }
                    }
                    if (callback != null) {
                        callback.onADReqSuccess(holders);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // Only errors thrown while building or starting the request land here; the
                // empty-string prefix turns a null message into the text "null".
                callback.onADReqFailed("" + e.getMessage());
            }
        }
    }
}
