/*
 * Process-wide entry point. init sets up the helper singletons and starts the config fetch, and
 * each create method wraps a type-specific loader in the public worker class the app uses. A
 * handler made on the first getInstance call handles message 1001. That message runs ScheduledTask
 * with the stored Application and then notifies the loaders that registered with ConfigKeyRecorder
 * while config was missing. scheduleTask and onConfigLoaded post that message.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.bun.miitmdid.core.JLibrary;
import com.ixvotix.sdk.Oapi.callback.ZadBannerAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadDrawAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadFeedUiAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadFullScreenAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadInterstitialAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadRewardAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadSplashAdObserver;
import com.ixvotix.sdk.Oapi.work.ZadBannerWorker;
import com.ixvotix.sdk.Oapi.work.ZadDrawWorker;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;
import com.ixvotix.sdk.Oapi.work.ZadFeedUiWorker;
import com.ixvotix.sdk.Oapi.work.ZadFullScreenWorker;
import com.ixvotix.sdk.Oapi.work.ZadInterstitialWorker;
import com.ixvotix.sdk.Oapi.work.ZadRewardWorker;
import com.ixvotix.sdk.Oapi.work.ZadSplashWorker;
import com.ixvotix.sdk.operation.floatview.DragFloatManager;

import java.lang.ref.WeakReference;

/**
 * Main SDK dispatcher class that manages ad worker creation, lifecycle,
 * and internal tasks.
 */
public class ZadSdkDispatcher {

    private static ZadSdkDispatcher instance;
    private static WeakReference<Application> appRef;
    private static Handler handler;

    private boolean initialized = false;
    private boolean debugMode = false;

    private ZadSdkDispatcher() {}

    public static ZadSdkDispatcher getInstance() {
        // Double-checked creation. The handler uses the no-argument Handler constructor, so the
        // first call must come from a thread with a Looper, and it handles messages on that
        // thread.
        if (instance == null) {
            synchronized (ZadSdkDispatcher.class) {
                if (instance == null) {
                    instance = new ZadSdkDispatcher();
                    handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == 1001) {
                                ScheduledTask.run(appRef.get());
                                ConfigKeyRecorder.getInstance().notifyCallbacks();
                            }
                        }
                    };
                }
            }
        }
        return instance;
    }

    public void init(Application application, String key1, String key2) {
        init(application, key1, key2, false);
    }

    /**
     * Initialize the SDK
     * @param application the app context
     * @param key1 first config key
     * @param key2 second config key
     * @param forceReinit force re-initialization
     */
    public void init(Application application, String key1, String key2, boolean forceReinit) {
        Logger.log("ZadSdkDispatcher", "do init SdkDispatcher");

        // A second call is ignored unless forceReinit is true, which reruns every step.
        if (!forceReinit && initialized) {
            return;
        }
        initialized = true;
        appRef = new WeakReference<>(application);

        Preferences.getInstance().init(application);
        AdApiClient.init();
        // Started before the location is read below, whose latitude and longitude go into the
        // config request.
        LocationHelper.getInstance().start(application);

        initMiit(application);

        ActivityTracker.getInstance().registerApplication(application);

        AppComponentManager.getInstance().init(application);

        DragFloatManager.getInstance().init(application);
        AdClickTracker.getInstance().start();

        AdDownloadManager.getInstance().init(application);

        PackageLogHelper.getInstance().initialize(application);

        double lat = LocationHelper.getInstance().getLocation().getLatitude();
        double lng = LocationHelper.getInstance().getLocation().getLongitude();
        // The two keys and the location go to ConfigKeyRecorder, whose status AdLoader.loadAd
        // checks before requesting.
        ConfigKeyRecorder.getInstance().init(application, key1, key2, lat, lng);
        DeviceInfoRecorder.getInstance().refreshIp();

        AdEventReporter.init();
    }

    private void initMiit(Application application) {
        try {
            // Exceptions from this library are printed and swallowed so the rest of init still
            // runs.
            JLibrary.InitEntry(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Only calls ActivityTracker.fetchOaid and frees nothing itself.
        ActivityTracker.getInstance().fetchOaid();
    }

    // ---------------------------------------------------------------
    // Ad Worker factory methods
    // ---------------------------------------------------------------

    public ZadBannerWorker createBannerWorker(Activity activity, ZadBannerAdObserver observer, String sourceId) {
        // Each factory builds a fresh loader for the slot id on every call; no worker is cached.
        return new ZadBannerWorker(new BannerAdLoader(activity, observer, sourceId));
    }

    public ZadInterstitialWorker createInterstitialWorker(Activity activity, ZadInterstitialAdObserver observer, String sourceId) {
        return new ZadInterstitialWorker(new InterstitialAdLoader(activity, observer, sourceId));
    }

    public ZadSplashWorker createSplashWorker(Activity activity, ZadSplashAdObserver observer, String sourceId) {
        return new ZadSplashWorker(new SplashAdLoader(activity, observer, sourceId));
    }

    public ZadDrawWorker createDrawWorker(Activity activity, ZadDrawAdObserver observer, String sourceId) {
        return new ZadDrawWorker(new DrawAdLoader(activity, observer, sourceId));
    }

    public ZadFeedDataWorker createFeedDataWorker(Activity activity, ZadFeedDataAdObserver observer, String sourceId) {
        return new ZadFeedDataWorker(new FeedDataAdLoader(activity, observer, sourceId));
    }

    public ZadFeedUiWorker createFeedUiWorker(Activity activity, ZadFeedUiAdObserver observer, String sourceId) {
        return new ZadFeedUiWorker(new FeedUiAdLoader(activity, observer, sourceId));
    }

    public ZadFullScreenWorker createFullScreenWorker(Activity activity, ZadFullScreenAdObserver observer, String sourceId) {
        return new ZadFullScreenWorker(new FullScreenAdLoader(activity, observer, sourceId));
    }

    public ZadRewardWorker createRewardWorker(Activity activity, ZadRewardAdObserver observer, String sourceId) {
        return new ZadRewardWorker(new RewardAdLoader(activity, observer, sourceId));
    }

    // ---------------------------------------------------------------
    // Misc
    // ---------------------------------------------------------------

    /** The config arrived: the periodic work runs and the loaders waiting for it go on. */
    public void onConfigLoaded() {
        scheduleTask();
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    public void scheduleTask() {
        // handler is created in getInstance, so getInstance must run before this.
        handler.sendEmptyMessage(1001);
    }

    public String getVersion() {
        return "3.3.3272.2";
    }
}
