/*
 * Holds one process-wide reference to the Application and one to each ad client, and hands the
 * clients out lazily. init must run before app(), which otherwise throws. Each getter checks its
 * InstanceStore field. When the field is null, the getter calls the implementing class's
 * registerInstance(), which is expected to build the instance and store it back through the
 * matching InstanceStore setter; DirectAdApiImpl does exactly this. destroyAll tears down
 * whichever clients have been created so far.
 */
package com.bytedance.bdtracker;

import android.app.Application;
import android.util.Log;

public class AdLibRegistry {

    /**
     * Static holder for the shared instances. The setters are public so that each implementation's
     * registerInstance() can store itself here, while the lazy getters live on the outer class.
     */
    public static class InstanceStore {

        private static Application app;

        private static ZkAdSdkApi directAdApi;

        private static TouTiaoAdSdkApi touTiaoAdSdkApi;
        private static GdtAdSdkApi gdtAdSdkApi;
        private static AdSdkApi adSdkApi;
        private static AdRequestHandler adRequestHandler;
        private static AdClickHandler adClickHandler;
        private static BaiduAdSdkApi baiduAdSdkApi;

        private static DirectAdSdkApi directAdSdkApi;

        /**
         * These values are public and non-final, so any caller can replace them at runtime.
         */
        public static String appId = "YOUR_APP_ID";

        public static String appName = "中国头条";

        private static SplashAdSdkApi splashAdSdkApi;

        public static String cip = "";


        public static void setDirectAdApi(ZkAdSdkApi directAdApi) {
            InstanceStore.directAdApi = directAdApi;
        }

        public static void setDirectAdSdkApi(DirectAdSdkApi directAd) {
            InstanceStore.directAdSdkApi = directAd;
        }

        public static void setTouTiaoAdSdkApi(TouTiaoAdSdkApi touTiao) {
            touTiaoAdSdkApi = touTiao;
        }

        public static void setGdtAdSdkApi(GdtAdSdkApi gdtSdkApi) {
            gdtAdSdkApi = gdtSdkApi;
        }

        public static void setAdSdkApi(AdSdkApi sdkApi) {
            adSdkApi = sdkApi;
        }

        public static void setSplashAdSdkApi(SplashAdSdkApi splashAdSdk) {
            splashAdSdkApi = splashAdSdk;
        }

        public static void setAdRequestHandler(AdRequestHandler requestHandler) {
            adRequestHandler = requestHandler;
        }

        public static void setAdClickHandler(AdClickHandler clickHandler) {
            adClickHandler = clickHandler;
        }

        public static void setBaiduAdSdkApi(BaiduAdSdkApi baiduAdSdk) {
            baiduAdSdkApi = baiduAdSdk;
        }

    }

    /** Called from Application#onCreate(). */
    public static void init(Application application) {
        InstanceStore.app = application;
    }

    /**
     * Throws a RuntimeException instead of returning null, so a missing init call shows up at the
     * first use of app().
     */
    public static Application app() {
        if (InstanceStore.app != null) {
            return InstanceStore.app;
        } else {
            throw new RuntimeException("please invoke init(app) on Application#onCreate() and register your Application in manifest.");
        }
    }

    /**
     * DirectAdApiImpl.registerInstance() builds its singleton and calls setDirectAdApi. Later
     * calls therefore skip registration and return the same object.
     */
    public static ZkAdSdkApi getDirectAdApi() {
        // This check is not synchronized, so concurrent first calls may both reach
        // registerInstance. For DirectAdApiImpl that still ends with one object, because its own
        // double-checked lock builds it only once and each call stores that same instance.
        if (InstanceStore.directAdApi == null) {
            DirectAdApiImpl.registerInstance();
        }
        return InstanceStore.directAdApi;
    }

    /**
     * Same lazy pattern as getDirectAdApi. The result is whatever
     * DirectAdManager.registerInstance() leaves in the store; these getters add no null check of
     * their own after registering.
     */
    public static DirectAdSdkApi getFeedAdApi() {
        if (InstanceStore.directAdSdkApi == null) {
            DirectAdManager.registerInstance();
        }
        return InstanceStore.directAdSdkApi;
    }

    public static TouTiaoAdSdkApi getToutiaoApi() {
        if (InstanceStore.touTiaoAdSdkApi == null) {
            TtAdLoader.registerInstance();
        }
        return InstanceStore.touTiaoAdSdkApi;
    }

    public static GdtAdSdkApi getGuangdianApi() {
        if (InstanceStore.gdtAdSdkApi == null) {
            GdtUnifiedAdLoader.registerInstance();
        }
        return InstanceStore.gdtAdSdkApi;
    }

    public static AdSdkApi getAdSdkApi() {
        if (InstanceStore.adSdkApi == null) {
            AdSdkApiImpl.registerInstance();
        }
        return InstanceStore.adSdkApi;
    }

    public static SplashAdSdkApi getCloseSdk() {
        if (InstanceStore.splashAdSdkApi == null) {
            ZgAdLoader.registerInstance();
        }
        return InstanceStore.splashAdSdkApi;
    }

    /**
     * getFeedApi returns the AdRequestHandler registered by TouTiaoAdManager, not the
     * DirectAdSdkApi that getFeedAdApi returns. Likewise, getCloseSdk returns the splash client
     * and getGuangdianApiImpl returns the click handler.
     */
    public static AdRequestHandler getFeedApi() {
        if (InstanceStore.adRequestHandler == null) {
            TouTiaoAdManager.registerInstance();
        }
        return InstanceStore.adRequestHandler;
    }

    public static AdClickHandler getGuangdianApiImpl() {
        if (InstanceStore.adClickHandler == null) {
            GdtApiAdRequester.registerInstance();
        }
        return InstanceStore.adClickHandler;
    }

    public static BaiduAdSdkApi getBaiduSdk() {
        if (InstanceStore.baiduAdSdkApi == null) {
            BaiduAdSdkImpl.registerInstance();
        }
        return InstanceStore.baiduAdSdkApi;
    }


    /**
     * 销毁所有实例
     */
    public static void destroyAll() {
        // Calls prepare() on touTiaoAdSdkApi, gdtAdSdkApi and baiduAdSdkApi, and release() on the
        // other five fields, skipping any that are null so clients never created are left alone.
        // The fields are not cleared, so a getter called afterwards returns the same object
        // instead of registering a new one.
        if (InstanceStore.touTiaoAdSdkApi != null) {
            InstanceStore.touTiaoAdSdkApi.prepare();
            Log.i("XZLib", "onDestoryXZLib: 头条sdk--销毁了");
        }
        if (InstanceStore.gdtAdSdkApi != null) {
            InstanceStore.gdtAdSdkApi.prepare();
            Log.i("XZLib", "onDestoryXZLib: 广点通sdk--销毁了");
        }
        if (InstanceStore.splashAdSdkApi != null) {
            InstanceStore.splashAdSdkApi.release();
            Log.i("XZLib", "onDestoryXZLib: 中关sdk--销毁了");
        }
        if (InstanceStore.directAdApi != null) {
            InstanceStore.directAdApi.release();
            Log.i("XZLib", "onDestoryXZLib: 直客api--销毁了");
        }
        if (InstanceStore.directAdSdkApi != null) {
            InstanceStore.directAdSdkApi.release();
            Log.i("XZLib", "onDestoryXZLib: 直客api--销毁了");
        }
        if (InstanceStore.adRequestHandler != null) {
            InstanceStore.adRequestHandler.release();
            Log.i("XZLib", "onDestoryXZLib: 头条api--销毁了");
        }
        if (InstanceStore.adClickHandler != null) {
            InstanceStore.adClickHandler.release();
            Log.i("XZLib", "onDestoryXZLib: 广点通api--销毁了");
        }
        if (InstanceStore.baiduAdSdkApi != null) {
            InstanceStore.baiduAdSdkApi.prepare();
            Log.i("XZLib", "onDestoryXZLib: 百度sdk--销毁了");
        }
    }

}
