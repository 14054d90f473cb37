/*
 * Extends the multidex Application and sets up the process in onCreate: a date format, a filter on
 * uncaught exceptions, the web view core, xUtils and several ad SDKs, then initAPPSDK for the main
 * process. It also works as a process-wide static store for daily ad click counters mirrored to
 * JkdDBManager, flags and texts for new-user features, ad targeting values, a list of open
 * activities and a stack of video play lists. ActivityLifecycleTracker callbacks drive a
 * reading-time meter. While the app is in front, a one-minute handler tick adds to today's total.
 * On going to the background the remaining part is flushed, and a return dialog may be scheduled.
 * On coming back after at least 30 minutes, a splash or welcome screen can be reopened.
 * Connectivity and screen broadcasts arrive in onReceive, and connectivity changes are re-sent as
 * local actions.
 */
package com.dorrilor.zgtt.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.analytics.sdk.client.AdRequest;
import com.analytics.sdk.client.SdkConfiguration;
import com.bumptech.glide.Glide;
import com.bun.miitmdid.core.JLibrary;
import com.bytedance.bdtracker.WeakBroadcastReceiver;
import com.bytedance.bdtracker.BroadcastListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bumptech.glide.load.model.GlideUrl;
import com.bytedance.bdtracker.zl;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ReportPushDataRequest;
import com.dorrilor.zgtt.net.response.LogoutResp;
import com.dorrilor.zgtt.proconfig.LogoutConfigApi;
import com.dorrilor.zgtt.service.LocationHelper;
import com.dorrilor.zgtt.share.AppConfig;
import com.dorrilor.zgtt.share.ShareConfig;
import com.dorrilor.zgtt.share.WorkerThread;
import com.dorrilor.zgtt.utils.ActivityLifecycleTracker;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.MsaIdHelper;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.ProxyFileNameGenerator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.https.OkHttpUrlLoader;
import com.dorrilor.zgtt.widget.dialog.BackNewUserUI;
import com.igexin.sdk.PushManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.bytedance.bdtracker.AdLibRegistry;
import com.ixvotix.sdk.Oapi.ZadSdkApi;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Passes itself to WeakBroadcastReceiver as its BroadcastListener in regNetWork, which is how
 * connectivity and screen intents reach onReceive below.
 */
public class MyApplication extends MultiDexApplication implements
        BroadcastListener {
    private final String TAG = "MyApplication";
    /**
     * appContext and singleton are assigned at the start of onCreate, so the static getters return
     * null if called before the Application is created.
     */
    private static Context appContext;
    private static MyApplication singleton;
    /**
     * Created only in initAPPSDK, so in processes that skip that call it stays null and the static
     * play-list helpers below do nothing, return null or report 0.
     */
    private static List<NativePlayList> mNativeVideoDetailPlayList;
    /**
     * mTencent and mWXApi are also created only in initAPPSDK and stay null in other processes.
     */
    public static Tencent mTencent;
    public static IWXAPI mWXApi;
    /**
     * Built in initAPPSDK but not started there; runOnOtherThread starts it on first use.
     */
    private WorkerThread runInOtherThread;
    private AppConfig config;// 个人配置信息
    private ShareConfig shareConfig;
    /**
     * Counts started minus stopped activities from the second lifecycle callback registered in
     * initAPPSDK; isForeground treats any value above zero as foreground.
     */
    private static int appCount = 0;
    public LocationHelper locationService;
    private long umengPushDialogFirstShowTime = 0;//用于记录是否弹出过友盟push通知推荐开启弹窗
    /**
     * Besides its setter, this is overwritten with the background-entry timestamp each time the
     * app goes to the background.
     */
    private long shareTimes = 0;
    /**
     * Chooses the splash on return: "toutiao" opens the TT splash, "gdt" opens the GDT splash, any
     * other non-null value opens the welcome screen, and null opens nothing.
     */
    private String AD_Params = null;

    /**
     * Set true on going to the background and cleared on the next foreground, so the splash
     * decision runs once per return.
     */
    private boolean isEnterBApp = false;

    /**
     * Reset to false by the foreground callback whenever the app returns from the background.
     */
    public boolean isMainActivity = false;

    public boolean isFirstOpen = true;

    public static String PAGE_TITLE;
    public static String CONTENT_CATEGORY;

    private static int isShowFloatX;//是否显示悬浮小钱
    private static int isShowUserTask;//是否显示新手任务

    private static int JsADPerInt;//页面内播放短视频是否加载广告及广告出现几率（不加载广告为0，百分比出现几率）
    private static int needReportUserStepUrlADFlag;//视频停留页请求前3条是否需要判定上报广告监测（）

    /**
     * The five counters hold today's clicks per ad source; onCreate loads them from the database
     * on a background thread, and each setter writes back under a pair of codes: ZXR (1,1), BD_MB
     * (1,2), TT_MB (3,2), GDT_MB (2,2), KS_MB (4,2).
     */
    private static int adClickCountBD_ZXR;
    private static int adClickCountBD_MB;
    private static int adClickCountTT_MB;
    private static int adClickCountGDT_MB;
    private static int adClickCountKS_MB;

    private static String newUserActivityViewText = "";//新用户的活动展示文案
    private static int newUserActivityViewNeedShow;//新用户活动展示位是否展示
    private static String newUserActivityLinkUrl;//新用户活动点击链接地址
    private static int newUserActivityViewClose;//新用户活动展示位是否可以关闭

    private static ArrayList<String> Render_Advert_list;
    private static int RENDER_ADVERT_NUM;

    /**
     * Maps each URL to itself, so adding the same URL twice keeps one entry in its first insertion
     * order; created lazily by addUrlsCache and set back to null by removeUrlsCache.
     */
    public LinkedHashMap<String, String> urlMap;

    public static String getNewUserActivityViewText() {
        return newUserActivityViewText;
    }

    public static void setNewUserActivityViewText(String newUserActivityViewText) {
        MyApplication.newUserActivityViewText = newUserActivityViewText;
    }

    public static int getNewUserActivityViewNeedShow() {
        return newUserActivityViewNeedShow;
    }

    public static void setNewUserActivityViewNeedShow(int newUserActivityViewNeedShow) {
        MyApplication.newUserActivityViewNeedShow = newUserActivityViewNeedShow;
    }

    public static String getNewUserActivityLinkUrl() {
        return newUserActivityLinkUrl;
    }

    public static void setNewUserActivityLinkUrl(String newUserActivityLinkUrl) {
        MyApplication.newUserActivityLinkUrl = newUserActivityLinkUrl;
    }

    public static int getNewUserActivityViewClose() {
        return newUserActivityViewClose;
    }

    public static void setNewUserActivityViewClose(int newUserActivityViewClose) {
        MyApplication.newUserActivityViewClose = newUserActivityViewClose;
    }

    public static int getAdClickCountBD_ZXR() {
        return adClickCountBD_ZXR;
    }

    public static int getAdClickCountBD_MB() {
        return adClickCountBD_MB;
    }

    public static int getAdClickCountTT_MB() {
        return adClickCountTT_MB;
    }

    public static int getAdClickCountGDT_MB() {
        return adClickCountGDT_MB;
    }

    public static int getADClickCountKS_MB() {
        return adClickCountKS_MB;
    }

    /**
     * The in-memory count is set first, then stored under today's yyyyMMdd date with codes (1,1).
     * Before onCreate sdf is null and only memory changes. A database error is printed and
     * swallowed, so memory and database can then differ.
     */
    public static void setAdClickCountBD_ZXR(int adClickCountBD_ZXR) {
        MyApplication.adClickCountBD_ZXR = adClickCountBD_ZXR;

        try {
            if (sdf != null) {
                String date = sdf.format(new Date());
                JkdDBManager.getInstance().updateAdClickCount(date, 1, 1, adClickCountBD_ZXR);//ad_type 1, 百度
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the setter above, stored with codes (1,2).
     */
    public static void setAdClickCountBD_MB(int adClickCountBD_MB) {
        MyApplication.adClickCountBD_MB = adClickCountBD_MB;

        try {
            if (sdf != null) {
                String date = sdf.format(new Date());
                JkdDBManager.getInstance().updateAdClickCount(date, 1, 2, adClickCountBD_MB);//ad_type 1, 百度
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow, stored with codes (3,2).
     */
    public static void setAdClickCountTT_MB(int adClickCountTT_MB) {
        MyApplication.adClickCountTT_MB = adClickCountTT_MB;

        try {
            if (sdf != null) {
                String date = sdf.format(new Date());
                JkdDBManager.getInstance().updateAdClickCount(date, 3, 2, adClickCountTT_MB);//ad_type，信息流广告类型 1, 百度 2, gdt 3, 头条CSJ 4, 快手
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow, stored with codes (2,2).
     */
    public static void setAdClickCountGDT_MB(int adClickCountGDT_MB) {
        MyApplication.adClickCountGDT_MB = adClickCountGDT_MB;

        try {
            if (sdf != null) {
                String date = sdf.format(new Date());
                JkdDBManager.getInstance().updateAdClickCount(date, 2, 2, adClickCountGDT_MB);//ad_type，信息流广告类型 1, 百度 2, gdt 3, 头条CSJ 4, 快手
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow, stored with codes (4,2).
     */
    public static void setAdClickCountKS_MB(int adClickCountKS_MB) {
        MyApplication.adClickCountKS_MB = adClickCountKS_MB;

        try {
            if (sdf != null) {
                String date = sdf.format(new Date());
                JkdDBManager.getInstance().updateAdClickCount(date, 4, 2, adClickCountKS_MB);//ad_type，信息流广告类型 1, 百度 2, gdt 3, 头条CSJ 4, 快手
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getNeedReportUserStepUrlADFlag() {
        return needReportUserStepUrlADFlag;
    }

    public static void setNeedReportUserStepUrlADFlag(int needReportUserStepUrlADFlag) {
        MyApplication.needReportUserStepUrlADFlag = needReportUserStepUrlADFlag;
    }

    public static int getJsADPerInt() {
        return JsADPerInt;
    }

    public static void setJsADPerInt(int jsADPerInt) {
        JsADPerInt = jsADPerInt;
    }

    public long todaySteps;//今日步数

    public long getTodaySteps() {
        return todaySteps;
    }

    public void setTodaySteps(long todaySteps) {
        this.todaySteps = todaySteps;
    }


    private HttpProxyCacheServer proxy;//视频缓存代理

    /**
     * Builds one proxy per Application on first request and reuses it afterwards; the context must
     * belong to this app, because its application context is cast to MyApplication.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Cache files are named by ProxyFileNameGenerator, and the size limit is 1024 × 1024 ×
        // 1024 = 1,073,741,824 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .fileNameGenerator(new ProxyFileNameGenerator())
                .build();
    }


    public static int getIsShowUserTask() {
        return isShowUserTask;
    }

    public static void setIsShowUserTask(int isShowUserTask) {
        MyApplication.isShowUserTask = isShowUserTask;
    }

    public static int getIsShowFloatX() {
        return isShowFloatX;
    }

    public static void setIsShowFloatX(int isShowFloatX) {
        MyApplication.isShowFloatX = isShowFloatX;
    }


    public long getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(long shareTimes) {
        this.shareTimes = shareTimes;
    }

    public long getUmengPushDialogFirstShowTime() {
        return umengPushDialogFirstShowTime;
    }

    public void setUmengPushDialogFirstShowTime(long umengPushDialogFirstShowTime) {
        this.umengPushDialogFirstShowTime = umengPushDialogFirstShowTime;
    }

    public static Context getAppContext() {
        return appContext;
    }


    private WeakBroadcastReceiver mBroadcastReceiv;

    public static MyApplication getSingleton() {
        return singleton;
    }

    protected static List<Activity> listActivitys;// 定义一个集合，存放所有的Activity

    /**
     * Appends to the end of the stack; it is silently ignored until initAPPSDK has created the
     * list.
     */
    public static void addVideoPlayListToCache(NativePlayList playList) {
        if (mNativeVideoDetailPlayList != null) {
            mNativeVideoDetailPlayList.add(playList);
        }
    }

    /**
     * Returns the entry before the most recently added one. With [A, B, C], the size is 3, so
     * index 1 gives B. With fewer than two entries it returns null.
     */
    public static NativePlayList getLastVideoListDataByCache() {
        try {
            if (mNativeVideoDetailPlayList != null && mNativeVideoDetailPlayList.size() > 1) {
                int lastIndexCount = mNativeVideoDetailPlayList.size();
                NativePlayList lastVideo = mNativeVideoDetailPlayList.get(lastIndexCount - 2);
                return lastVideo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * List.remove(Object) drops only the first equal element, so a play list added twice needs two
     * calls to disappear.
     */
    public static void removeVideoPlayListByCache(NativePlayList playList) {
        if (mNativeVideoDetailPlayList != null && mNativeVideoDetailPlayList.size() > 0 && mNativeVideoDetailPlayList.contains(playList)) {
            mNativeVideoDetailPlayList.remove(playList);
        }
    }

    /**
     * Reports 0 both for an empty list and when the list has not been created.
     */
    public static int getVideoPlayListCacheCount() {
        return mNativeVideoDetailPlayList == null ? 0 : mNativeVideoDetailPlayList.size();
    }

    /**
     * Initial all the SDKs and services
     */
    public void initAPPSDK() {

        // onCreate calls this only when the process name is empty or equals the package name, or
        // when the TTAdSdk block throws. Everything created here, including the lists, configs,
        // worker thread, location helper and lifecycle tracking, stays unset in other processes.
        Logger.errorWithTag("initSDK", "initSDK() returned: ");
        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        mNativeVideoDetailPlayList = new ArrayList<>();
        // The lifecycle tracker below fills this list; addActivity can also recreate it if it is
        // still null.
        listActivitys = new ArrayList<>();

        Main.init(MyApplication.this, "YOUR_SHUZILM_KEY");

        //初始化配置工具类
        config = new AppConfig(this);
        shareConfig = new ShareConfig(this);
        // Only constructed here; runOnOtherThread starts it lazily.
        runInOtherThread = new WorkerThread();
        // The channel id is read through getSingleton, which onCreate assigned before reaching
        // this method.
        UMConfigure.init(this, null, DeviceUtils.getChannelId(getSingleton()),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        locationService = new LocationHelper(this);

        // One tracker feeds both the foreground/background callback and the activity-list
        // callback. It has no effect until it is registered with
        // registerActivityLifecycleCallbacks further down.
        ActivityLifecycleTracker lifecycleTracker = ActivityLifecycleTracker.create(this);
        lifecycleTracker.addForegroundCallback(new ActivityLifecycleTracker.ForegroundCallback() {
            @Override
            public void onBecameForeground() {
                try {
                    Logger.errorWithTag("切换到前台");
                    // Persists the foreground state so other components can read it from shared
                    // preferences.
                    SpUtils.putValue(MyApplication.getAppContext(), "sp_user_at_foreground", true);
                    //上报事件  从后台 进入前台 start
                    LocalBroadcastSender.sendAction(singleton, "act_back_time_start");
                    // Marks the start of this foreground stretch; the background callback
                    // subtracts it to get the time spent in front.
                    enterFAppTimes = System.currentTimeMillis();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // Reloads today's total using a yyyy-MM-dd key, which differs from the
                    // yyyyMMdd key used for click counts.
                    currentAppTimes = JkdDBManager.getInstance().getToadyReadTime(sdf.format(new Date()));

                    // Starts the minute tick; each run adds 60,000 ms to today's total until
                    // onBecameBackground removes it.
                    handler.postDelayed(runnable, 60 * 1000);
                    if (isEnterBApp) {
                        // Time spent away, measured from enterBAppTimes_AD, which survives the
                        // zeroing of enterBAppTimes. Leaving at 10:00:00 and returning at 10:31:00
                        // gives 1,860,000 ms.
                        long mfbapp = enterFAppTimes - enterBAppTimes_AD;
                        Logger.errorWithTag("返回开屏---前后台切换时间差为:" + mfbapp);
                        Logger.errorWithTag("返回开屏---AD_Params---：" + AD_Params);
                        isEnterBApp = false;

                        setMainActivity(false);

                        // The default 0 behaves like 2: only a stored 1 lets a splash open.
                        int exist = SpUtils.getValue(singleton, "config_sp_kaiping_exist", 0);//1的时候需要开屏，2不需要开屏
                        if (exist == 1) {
                            setMainActivity(false);
                            // 30 × 60 × 1000 = 1,800,000 ms, so the 1,860,000 ms example opens a
                            // screen and 1,700,000 ms does not.
                            if (AD_Params != null && mfbapp >= 30 * 60 * 1000) {//间隔半个小时
                                if (AD_Params.equals("toutiao")) {
                                    ActivityNavigator.getInstance().openTTSplashActivity(singleton, false);
                                } else if (AD_Params.equals("gdt")) {
                                    ActivityNavigator.getInstance().openGDTSplashActivity(singleton, false);
                                } else {
                                    ActivityNavigator.getInstance().openV2WelcomeActivity(singleton);

                                }
                            }
                        } else {
                            Logger.errorWithTag("返回开屏---：进来了 -- 》 exist = " + exist);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBecameBackground() {
                try {
                    Logger.errorWithTag("切换到后台");
                    // Clears the foreground flag and resets mine_dialog_value to 0 on each
                    // background entry.
                    SpUtils.putValue(MyApplication.getAppContext(), "sp_user_at_foreground", false);
                    SpUtils.putValue(MyApplication.getAppContext(), "mine_dialog_value", 0);
                    //上报事件  从前台 进入后台 end
                    LocalBroadcastSender.sendAction(singleton, "act_back_time_stop");
                    // Arms the splash decision for the next foreground return.
                    isEnterBApp = true;
                    enterBAppTimes = System.currentTimeMillis();
                    // Kept separate from enterBAppTimes because that field is zeroed a few lines
                    // down, while the splash check still needs this timestamp later.
                    enterBAppTimes_AD = System.currentTimeMillis();
                    // shareTimes receives the same background-entry time.
                    shareTimes = enterBAppTimes;
                    // Adds the time since entering foreground or since the last tick to the value
                    // last held in currentAppTimes and
                    // stores it for today and all time. Example: 120,000 ms loaded on foreground
                    // and 30,000 ms spent before any tick gives 150,000 ms.
                    currentAppTimes = currentAppTimes + (enterBAppTimes - enterFAppTimes);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // Today's row and the all-time figure both receive the same currentAppTimes
                    // value.
                    JkdDBManager.getInstance().updateToadyReadTimes(sdf.format(new Date()), currentAppTimes);
                    JkdDBManager.getInstance().updateAllTimes(currentAppTimes);
                    // Zeroing the totals and timestamps keeps a stale start time from being
                    // counted again on a later background entry.
                    currentAppTimes = 0;
                    enterFAppTimes = 0;
                    enterBAppTimes = 0;
                    // Stops the minute tick so no time accrues while the app is in the background.
                    handler.removeCallbacks(runnable);

                    // Runs only while backbox_new is still true and user_back_req is 1. The flag
                    // is cleared before posting, so later background entries do not schedule
                    // another check until the flag is set back.
                    if (SpUtils.getValue(MyApplication.this, "backbox_new", true)
                            && SpUtils.getValue(MyApplication.getAppContext(), "user_back_req", 0) == 1) {
                        SpUtils.putValue(MyApplication.this, "backbox_new", false);
                        // Lifecycle callbacks arrive on the main thread, so this Handler posts to
                        // the main looper after 900,000 ms. Nothing removes the post if the user
                        // returns in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.errorWithTag("后台一分钟了");
                                LogoutConfigApi.fetchLogoutConfig(new LogoutConfigApi.LogoutCallback() {

                                    @Override
                                    public void onSuccess(LogoutResp resp) {
                                        if (resp != null) {

                                            int show_active = resp.getShow_active();
                                            int show_box = resp.getShow_box();
                                            // Either a non-zero show_active or a non-zero show_box
                                            // is enough to open BackNewUserUI, with the whole
                                            // response passed as the serializable "bean" extra.
                                            if (show_active != 0 || show_box != 0) {
                                                Intent intent = new Intent(MyApplication.getAppContext(), BackNewUserUI.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("bean", resp);
                                                intent.putExtras(bundle);
                                                // Required because the activity is started from the
                                                // Application context rather than from an Activity.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(String message) {

                                    }
                                });
                            }
                        }, 15 * 60 * 1000);//15分钟
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Keeps listActivitys in step with the tracker. Null activities are skipped, and nothing
        // is recorded while the list has not been created.
        lifecycleTracker.addActivityCallback(new ActivityLifecycleTracker.ActivityListCallback() {

            @Override
            public void addActivityToList(Activity activity) {
                if (listActivitys != null) {
                    if (activity != null) {
                        listActivitys.add(activity);
                    }
                } else {
                    return;
                }
            }

            @Override
            public void removeActivityFormList(Activity activity) {
                // Removes only an activity that is present; List.remove drops the first matching
                // entry.
                if (listActivitys != null && listActivitys.size() > 0) {
                    if (activity != null) {
                        if (listActivitys.contains(activity)) {
                            listActivitys.remove(activity);
                        }
                    }
                }
            }
        });
        // The tracker's callbacks start firing only from this registration on.
        registerActivityLifecycleCallbacks(lifecycleTracker);
        regNetWork();
        //Glide 通过 OkHttp 加载网络图片
        Glide.get(this)
                .register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(getOkHttpClient()));

        //闪验SDK初始化
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new zl() {
            @Override
            public void getInitStatus(int code, String msg) {
                Logger.errorWithTag("shanyan", "code:" + code + "----msg:" + msg);
            }
        });

        // A second, separate lifecycle listener whose only job is the started/stopped count in
        // appCount.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Registers the ad request client with the app's display name.
        AdRequest.init(MyApplication.this,
                new SdkConfiguration.Builder().setAppName("中国头条").build());
        setBugly();
    }

    /**
     * bugly配置
     */
    private void setBugly() {
        // The Bugly strategy limits uploads to the main process.
        Context context = getApplicationContext();
        // 设置是否为上报进程
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Upload is on when the name is null or matches the package. getCurrentProcessName returns
        // "" rather than null when nothing matches, so in that case upload is off.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Scans running processes for this pid and keeps the last match; if none matches, the result
     * is "".
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * The receiver object is created once and reused. Each call registers it again, both with
     * LocalBroadcastManager and with the system.
     */
    public void regNetWork() {
        try {
            if (mBroadcastReceiv == null) {
                mBroadcastReceiv = new WeakBroadcastReceiver(this);
            }
            IntentFilter filter = new IntentFilter();

            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);

            // The local registration means locally sent intents with these actions also reach
            // onReceive, alongside system broadcasts.
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiv, filter);

            registerReceiver(mBroadcastReceiv, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the click-count setters and the counter-loading thread below
        // read sdf.
        sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        appContext = this;
        singleton = this;

        // Installed early so the filter covers failures in the rest of startup.
        catchTimeoutException();

        initX5();

        //init xUtils3
        x.Ext.init(this);
        x.Ext.setDebug(false); // 输出debug日志，开启会影响性能

        initZMTSDK();
        // The ad library's loaders need the application (AdLibRegistry.app()).
        AdLibRegistry.init(this);
        try {
            // The TT SDK is initialised in every process, before the main-process check.
            TTAdSdk.init(appContext,
                    new TTAdConfig.Builder().appId("YOUR_CSJ_APP_ID")
                            .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                            .appName("中国头条_android")
                            .titleBarTheme(1)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false)
                            .directDownloadNetworkType(4, 3)
                            .supportMultiProcess(false) //是否支持多进程
                            .build());

            // An empty process name counts as the main process. If anything in this try throws,
            // the catch below still runs initAPPSDK.
            if (TextUtils.isEmpty(getCurrentProcessName())) {
                initAPPSDK();
            } else {
                if (getApplicationContext().getPackageName().equals(getCurrentProcessName())) {
                    initAPPSDK();
                }
            }
        } catch (Exception e) {
            initAPPSDK();
        }
        // Loads today's click counters off the main thread, using the yyyyMMdd key. Errors are
        // printed, and the counters then keep their defaults of 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String date = sdf.format(new java.util.Date());
                    adClickCountBD_ZXR = JkdDBManager.getInstance().queryAdClickDBTable(date, 1, 1);
                    adClickCountBD_MB = JkdDBManager.getInstance().queryAdClickDBTable(date, 1, 2);
                    adClickCountTT_MB = JkdDBManager.getInstance().queryAdClickDBTable(date, 3, 2);
                    adClickCountGDT_MB = JkdDBManager.getInstance().queryAdClickDBTable(date, 2, 2);
                    adClickCountKS_MB = JkdDBManager.getInstance().queryAdClickDBTable(date, 4, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        //获取OAID
        new MsaIdHelper(new MsaIdHelper.IdsCallback() {
            @Override
            public void OnIdsAvalid(@NonNull String oaid) {
                // Only a non-empty OAID is saved, so an existing SP_MSA_OAID value is not replaced
                // by an empty one.
                if (!TextUtils.isEmpty(oaid)) {
                    SpUtils.putString(MyApplication.getAppContext(), "SP_MSA_OAID", oaid);
                }
            }
        }).init(this);


        /**
         * 快手
         */
        initKSSDK();

        /**
         * 优量汇
         */
        initGDTSDK();

    }

    private void initGDTSDK() {
        GDTADManager.getInstance().initWith(this, "");
    }


    private void initZMTSDK() {
        ZadSdkApi.init(this, "YOUR_ZAD_APP_ID", "YOUR_ZAD_APP_KEY");
    }

    /**
     * Static and reads appContext, so it only works after onCreate has set it. Any exception from
     * the SDK is printed and swallowed.
     */
    public static void initKSSDK() {
        try {
            KsAdSDK.init(getAppContext(), new SdkConfig.Builder()
                    .appId("YOUR_KS_APP_ID")
                    .appName(appContext.getResources().getString(R.string.app_name))
                    .showNotification(true)
                    .debug(true)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Runs right after the base context is attached and before onCreate. A failure here is
            // printed and does not stop the app.
            JLibrary.InitEntry(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback only logs whether the X5 core loaded; startup does not wait for it.
     */
    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Logger.debugWithTag("app", " onViewInitFinished is " + isX5Core);
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * Captured when the Application instance is constructed, before catchTimeoutException replaces
     * the default, so it holds the previous handler rather than the replacement.
     */
    final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    private void catchTimeoutException() {
        try {
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    // FinalizerWatchdogDaemon 的 TimeoutException 被忽略
                    if (!(thread.getName().equals("FinalizerWatchdogDaemon") && ex instanceof TimeoutException)) {
                        defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *UMENG 推送点击上报
     */
    public void reportPushData(String msg) {
        // Does nothing for null or empty msg. Otherwise it wraps the user name and message with
        // the app version into JSON.
        if (msg != null && !"".equals(msg)) {
            // Falls back to "" when no user name is stored.
            final String userName = SpUtils.getString(MyApplication.this, "username", "");
            final ReportPushDataRequest request = new ReportPushDataRequest(userName, msg);
            BaseRequestEntity entity = new BaseRequestEntity();
            entity.setVersion(DeviceUtils2.getVersionName());
            entity.setPars(request);
            String json = new Gson().toJson(entity);
            Logger.debugWithTag("umeng", "umeng推送点击上报 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=MSG_READ&jdata=" + json);
            // Sends three body fields to the host's app URL: optversion 1.0, opttype MSG_READ, and
            // jdata holding the JSON.
            final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
            params.addBodyParameter("optversion", "1.0");
            params.addBodyParameter("opttype", "MSG_READ");
            params.addBodyParameter("jdata", json);
            // The outcome is only logged; nothing is retried.
            HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.debugWithTag("umeng", "上报成功 result = " + result);
                }

                @Override
                public void onFailed(Throwable ex, boolean isCallbackError) {
                    Logger.debugWithTag("umeng", "上报失败 ex = " + ex.getMessage());
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    // get private config
    public AppConfig getConfig() {
        return config;
    }

    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    /**
     * 在工作者线程中执行runnable
     *
     * @param runnable
     */
    public void runOnOtherThread(Runnable runnable) {
        // Needs initAPPSDK to have run, since runInOtherThread is created there. The worker is
        // started on first use. If its handler is still null, the runnable is dropped without
        // running.
        if (!runInOtherThread.isRunning()) {
            runInOtherThread.start();
        }
        Handler handler = runInOtherThread.getHandler();
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Creates the list when it is missing. Duplicates are kept, since List.add does not check for
     * an existing entry.
     */
    public static void addActivity(Activity atv) {
        if (listActivitys != null) {
            listActivitys.add(atv);
        } else {
            listActivitys = new ArrayList<>();
            listActivitys.add(atv);
        }
    }

    /**
     * Finishes the activity and removes it only when it is listed; an unlisted activity is left
     * running.
     */
    public static void removeActivity(Activity atv) {
        if (listActivitys != null && listActivitys.size() > 0) {
            if (listActivitys.contains(atv)) {
                atv.finish();
                listActivitys.remove(atv);
            }
        }
    }

    /**
     * Returns null when the list is missing or empty; otherwise it returns the entry at index.
     */
    public static Activity getActivity(int index) {
        if (listActivitys != null && listActivitys.size() > 0) {
            return listActivitys.get(index);
        }
        return null;
    }

    /**
     * Finishes every listed activity but does not clear the list. Entries leave only through
     * removeActivity or the tracker's remove callback.
     */
    public static void removeAllActivity() {
        if (listActivitys != null && listActivitys.size() > 0) {
            for (Activity atv : listActivitys) {
                atv.finish();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.errorWithTag("MyApplication", "-----------内存过低...自动释放内存图片缓存!-----------");

        //内存过低时释放glide内存缓存
        Glide.get(this).clearMemory();
    }

    /**
     * Read by the foreground callback when choosing which splash to open.
     */
    public void setAD_Param(String AD_Param) {
        this.AD_Params = AD_Param;
    }

    @Override
    public void onTerminate() {
        // Unregisters from both the system and LocalBroadcastManager; a failure is logged rather
        // than rethrown. Android calls onTerminate only in emulated process environments.
        if (mBroadcastReceiv != null) {
            try {
                unregisterReceiver(mBroadcastReceiv);
                LocalBroadcastManager.getInstance(getSingleton()).unregisterReceiver(mBroadcastReceiv);
            } catch (Exception e) {
                Logger.log("MyApplication", "######退出程序异常#####" + e.getMessage());
            }
        }

        super.onTerminate();
        Logger.debugWithTag("MyApplication", "onTerminate");
    }

    public void openPush() {
        PushManager.getInstance().turnOnPush(getAppContext());
    }

    public void closePush() {
        PushManager.getInstance().turnOffPush(getAppContext());
    }

    //缓存被预加载的视频url
    public void addUrlsCache(String url) {
        // Created lazily, so the first add after removeUrlsCache starts a fresh map.
        if (urlMap == null) {
            urlMap = new LinkedHashMap<String, String>();
        }
        urlMap.put(url, url);
    }

    /**
     * 移除预加载的视频缓存的所有数据
     */
    public void removeUrlsCache() {
        // Sets the map back to null after clearing it; readers of urlMap must handle null.
        if (urlMap != null) {
            urlMap.clear();
            urlMap = null;
        }
    }


    public boolean isMainActivity() {
        return isMainActivity;
    }

    /**
     * Stores the given value as isMainActivity; the foreground callback also resets it to false.
     */
    public void setMainActivity(boolean showADAds) {
        this.isMainActivity = showADAds;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        // Connectivity changes are re-sent locally as act_net_work_ok_ or act_net_work_no_. Those
        // actions are not in this receiver's filter, so re-sending does not loop back here.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (NetworkUtils2.isNetworkConnected()) {
                Logger.errorWithTag("app_广播_网络连接了.....");
                if (singleton != null) {
                    LocalBroadcastSender.sendAction(singleton, "act_net_work_ok_");
                }
            } else {
                Logger.errorWithTag("app_广播_网络断开了.....");
                if (singleton != null) {
                    LocalBroadcastSender.sendAction(singleton, "act_net_work_no_");
                }
            }
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // Screen off, screen on and unlock events are only logged.
            Logger.errorWithTag("app_广播_手机锁屏了");
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            Logger.errorWithTag("app_广播_手机屏幕亮起了");
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            Logger.errorWithTag("app_广播_手机解锁了");
        }
    }


    /**
     * The yyyyMMdd format used for ad click dates; it is null until onCreate assigns it.
     */
    private static SimpleDateFormat sdf;
    /**
     * Created when the Application is constructed on the main thread, so the tick runs on the main
     * looper.
     */
    Handler handler = new Handler();
    /**
     * Each minute it reloads today's total, adds 60,000 ms and stores it. It then moves
     * enterFAppTimes to now, so the background flush adds only the time since this tick. For
     * example, 120,000 ms in the database becomes 180,000 ms, and the tick reschedules itself.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            currentAppTimes = JkdDBManager.getInstance().getToadyReadTime(sdf.format(new Date()));
            currentAppTimes += 60 * 1000;
            enterFAppTimes = System.currentTimeMillis();
            JkdDBManager.getInstance().updateToadyReadTimes(sdf.format(new Date()), currentAppTimes);
            JkdDBManager.getInstance().updateAllTimes(currentAppTimes);
            handler.postDelayed(this, 60 * 1000);
        }
    };
    /**
     * Shared timing state between the minute tick and the foreground and background callbacks;
     * onBecameBackground zeroes it.
     */
    private static long currentAppTimes;
    private static long enterFAppTimes;
    private static long enterBAppTimes;
    private static long enterBAppTimes_AD;

    /**
     * True while at least one activity is started, based on appCount.
     */
    public static boolean isForeground() {
        return appCount > 0;
    }

    public static String getPAGE_TITLE() {
        return PAGE_TITLE;
    }

    /**
     * The page title, content category, content label and user sex setters each store a static
     * value for ad targeting and log it.
     */
    public static void setPAGE_TITLE(String PAGE_TITLE) {
        MyApplication.PAGE_TITLE = PAGE_TITLE;
        Logger.errorWithTag("info", "智能推荐广告================="+"page_title="+PAGE_TITLE);

    }

    public static String getCONTENT_CATEGORY() {
        return CONTENT_CATEGORY;
    }

    public static void setCONTENT_CATEGORY(String CONTENT_CATEGORY) {
        MyApplication.CONTENT_CATEGORY = CONTENT_CATEGORY;
        Logger.errorWithTag("info", "智能推荐广告================="+"content_category="+CONTENT_CATEGORY);

    }

    public static String getCONTENT_LABEL() {
        return CONTENT_LABEL;
    }

    public static void setCONTENT_LABEL(String CONTENT_LABEL) {
        MyApplication.CONTENT_LABEL = CONTENT_LABEL;
        Logger.errorWithTag("info", "智能推荐广告================"+"content_label="+CONTENT_LABEL);

    }

    public static String getUSER_SEX() {
        return USER_SEX;
    }

    public static void setUSER_SEX(String USER_SEX) {
        MyApplication.USER_SEX = USER_SEX;
        Logger.errorWithTag("info", "智能推荐广告================"+"user_sex="+USER_SEX);

    }

    public static String CONTENT_LABEL;//广告标签
    public static String USER_SEX;//广告用户性别

    /**
     * Builds the OkHttp client that Glide uses for GlideUrl loads. Its hostname verifier delegates
     * every check to HttpsURLConnection's default verifier.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder();
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    /**
     * Returns the live list rather than a copy; it is null until initAPPSDK or addActivity creates
     * it.
     */
    public static List<Activity> getListActivitys() {
        return listActivitys;
    }

}
