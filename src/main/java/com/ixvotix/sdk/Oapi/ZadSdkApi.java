/*
 * Static facade over the ZadSdkDispatcher singleton: each method forwards its arguments unchanged,
 * so setup and worker creation both happen in the dispatcher.
 */
package com.ixvotix.sdk.Oapi;

import android.app.Activity;
import android.app.Application;

import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadSplashAdObserver;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;
import com.ixvotix.sdk.Oapi.work.ZadSplashWorker;

import unnamed.ZadSdkDispatcher;

/** The ZAD ad SDK's entry: init from Application#onCreate, then one worker per ad slot. */
public final class ZadSdkApi {

    /**
     * Private so the class offers only its static calls.
     */
    private ZadSdkApi() {
    }

    public static void init(Application application, String appId, String appKey) {
        ZadSdkDispatcher.getInstance().init(application, appId, appKey);
    }

    public static ZadSplashWorker getSplashAdWorker(Activity activity, ZadSplashAdObserver observer, String posId) {
        // Forwards to the dispatcher's creation call with this activity, observer and slot id, and
        // returns its result as is.
        return ZadSdkDispatcher.getInstance().createSplashWorker(activity, observer, posId);
    }

    public static ZadFeedDataWorker getFeedDataAdWorker(Activity activity, ZadFeedDataAdObserver observer, String posId) {
        return ZadSdkDispatcher.getInstance().createFeedDataWorker(activity, observer, posId);
    }
}
