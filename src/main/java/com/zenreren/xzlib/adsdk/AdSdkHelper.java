/*
 * Gives out the ad SDK manager and sets it up once per process from the app id and name held in
 * AdLibRegistry.InstanceStore. getInstance always fetches the manager from the factory and calls
 * initAdSdk only while the shared initialized flag is false, using double-checked locking on the
 * class. If the id or name is empty, setup returns early and leaves the flag false, so the next
 * getInstance call tries again.
 */
package com.zenreren.xzlib.adsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

// ------------------- 头条广告初始化 ------------------------------
public class AdSdkHelper {

    /**
     * Volatile so a thread that sees true on the unlocked check also sees the setup done before it
     * was set.
     */
    private static volatile boolean initialized = false;

    public static TTAdManager getInstance(Context context){
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if(!initialized) {
            synchronized (AdSdkHelper.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // cannot both run setup.
                if (!initialized) {
                    initAdSdk(ttAdManager, context);
                }
            }
        }
        return ttAdManager;
    }

    private static void initAdSdk(TTAdManager ttAdManager, Context context) {
        String ttAppID = AdLibRegistry.InstanceStore.appId;
        String ttAppName = AdLibRegistry.InstanceStore.appName;
        Log.i("XZLib", "ttAppID: " + ttAppID);
        Log.i("XZLib", "ttAppName: " + ttAppName);
        // Null or empty id or name skips all setup and leaves initialized false, so the manager is
        // returned unconfigured and setup is retried later.
        if(ttAppID == null || "".equals(ttAppID)
                || ttAppName == null || "".equals(ttAppName)){
            return;
        }
        //初始化sdk
        ttAdManager.setAppId(ttAppID)
                .setName(ttAppName)
                .setTitleBarTheme(1)
                .setAllowShowNotifiFromSDK(true)
                .setAllowLandingPageShowWhenScreenLock(true)
                .openDebugMode()
                .setGlobalAppDownloadListener(new GlobalDownloadListener(context))
                .setDirectDownloadNetworkType(4, 3);
        // Set only after the whole builder chain has run without throwing.
        initialized = true;
    }

}
