/*
 * Runs the launch screen: it logs the device in as a guest, stores the server's settings, and then
 * opens the main activity, showing a splash ad on the way if one is configured. initView registers
 * listeners, saves launch data and starts the guest login through the presenter. The presenter
 * answers through the TouristLoginView callbacks. A successful login stores the server settings in
 * SpUtils, may show a first-use privacy dialog, and then chains four steps in order: the
 * permission check, the update check (checkAppUpdate), the ad config request (requestAdConfig),
 * and the ad display (handleAdvertResponse). The ad step shows either a custom image or one
 * provider SDK's splash chosen by provider code, and a failed SDK ad can fall back to the stored
 * renderAdvert. The paused, splashNextReady and mainReady flags are shared by the lifecycle
 * methods and the ad callbacks, and they decide which of the several callers actually performs the
 * navigation.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.shuzilm.core.Main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.analytics.sdk.client.AdRequest;
import com.analytics.sdk.client.splash.SplashAdListener;
import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.TouristLoginPresenter;
import com.bytedance.bdtracker.TouristLoginPresenterImpl;
import com.bytedance.bdtracker.TouristLoginView;
import com.bytedance.bdtracker.WeakBroadcastReceiver;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.PBECoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dyhdyh.support.countdowntimer.b;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.basev2.V2BaseActivity;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.event.EventWifiAutoUpdateClick;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.AutoCheckAPKVersionEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.AdvertConfigApi;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.proconfig.ServiceControlPageManager;
import com.dorrilor.zgtt.proconfig.UserTimeUploader;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.NetFailDialog;
import com.dorrilor.zgtt.widget.dialog.NetLessDialog;
import com.dorrilor.zgtt.widget.dialog.PrivacyDialog;
import com.dorrilor.zgtt.widget.dialog.UppdateAppDialog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;
import com.ixvotix.sdk.Oapi.ZadSdkApi;
import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.ZadSplashAdObserver;
import com.ixvotix.sdk.Oapi.work.ZadSplashWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

/**
 * Receives guest-login results from the presenter through the TouristLoginView callbacks, and
 * relies on the base class for mHandler, mContext and the broadcast hook used by onReceive.
 */
public class V2WelcomeActivity extends V2BaseActivity implements TouristLoginView {

    TextView appDescText;
    ImageView appIcon;
    ImageView imgBg;
    ImageView imgTop;
    TextView appNameText;
    RelativeLayout adRelativeLayout;
    TextView downloadText;

    // 倒计时语句格式字符串
    private final String skipTextFormat = "点击跳过 %d";

    /**
     * Skip label for the GDT splash. The GDT tick callbacks write the remaining seconds into it
     * using skipTextFormat, and loadGdtSplash sets it to GONE before each GDT fetch.
     */
    private TextView skipView;
    /**
     * Second skip label, used only by the custom image ad. showCustomAd makes it visible and wires
     * it to goToMainFinal, and timeListener writes the countdown into it.
     */
    private TextView secondSkipView;
    /**
     * Holds whichever SDK splash view is on screen. The toutiao and zm paths swap their view in,
     * the kuaishou path replaces a fragment into this id, and the zhongguan, baidu and GDT loaders
     * receive it as their container.
     */
    private FrameLayout splashContainer;
    private ImageView splashAdImg;

    /**
     * First half of a two-call gate read by next(). onResume sets it after its first pass and
     * onPause clears it. An ad-dismiss callback therefore moves on at once only when the screen
     * has already been resumed; otherwise that call just arms the gate.
     */
    public boolean splashNextReady = false;

    /**
     * GDT splash instance created by loadGdtSplash; onDestroy drops the reference.
     */
    private SplashAD splashAd;
    /**
     * Auth code passed to main by goToMain, goToMainFinal, goToMainOnResume and delayedGoToMain.
     * Nothing in this class reassigns it. goToMainWithAuthCode uses a local value read from the
     * "app_auth_code" preference instead.
     */
    private String authCode = "0";

    /**
     * Records the provider code that judgeAndLoadSplash picked in its zm_sdk, baidu, gdt and
     * toutiao cases; the zhongguan and kuaishou cases leave it unchanged.
     */
    private String adTypeFlag = "";

    /**
     * Created in resLayoutId. requestTouristsLogin calls touristLogin on it, so it must exist
     * before initView starts the login.
     */
    private TouristLoginPresenter mPresenter = null;

    /**
     * Filled on a background thread in initView and saved under "sp_szlm_did".
     * requestTouristsLogin reads the preference rather than this field. The login therefore sends
     * whatever is stored at that moment, which is the empty default or an earlier launch's value
     * if the thread has not finished yet.
     */
    private String did = "";

    /**
     * Load timeout in milliseconds handed to the reporting toutiao splash request; the fallback
     * toutiao loader passes its own literal 5000.
     */
    private final int timeoutMillis = 5000;

    /**
     * Full-screen image view that shows the custom ad picture and takes its clicks.
     */
    private ImageView welcomeBg;
    /**
     * Value of the "pushdata" intent extra, forwarded unchanged to the main activity by every
     * navigation helper.
     */
    private String pushData = "";

    /**
     * Runs the ten-second fallback that requestAdConfig posts after a successful config reply;
     * onDestroy removes timeoutRunnable from it. This handler is separate from mHandler, so the ad
     * callbacks that clear mHandler do not cancel that fallback.
     */
    private Handler timeoutHandler = new Handler();
    private Runnable timeoutRunnable = null;

    /**
     * True only after a login reply without the account-exception popup. onResume combines it with
     * stopped and canShowAd to leave for main after the app returns from the background.
     */
    private boolean loginSuccess;

    /**
     * Set when an update dialog fragment is added. While it is true, onResume skips all of its
     * navigation logic. Only the EventWifiAutoUpdateClick handler clears it.
     */
    private boolean updateDialogShown = false;

    /**
     * Set by onPause. goToMain, goToMainFinal, goToMainWithAuthCode, goToMainOnResume and
     * delayedGoToMain all return early while it is true. The first branch of onResume clears it.
     */
    private boolean paused = false;
    /**
     * Set when the user follows the link in the account-exception dialog, so that coming back from
     * that web page does not trigger onResume's "was paused, go to main" branch.
     */
    private boolean blackUserLinkClicked = false;

    /**
     * Set by onResume and not cleared anywhere in this class. getTouristsUserIdFail uses it to
     * decide whether the network-failure dialog can be shown yet.
     */
    private boolean resumed = false;

    /**
     * Second two-call gate, read by goToMainOnResume. onResume arms it and onPause clears it,
     * mirroring splashNextReady.
     */
    public boolean mainReady = false;

    private View adMaskView;
    /**
     * Toutiao ad loader, rebuilt from AdSdkHelper on every toutiao load, whether primary or
     * fallback.
     */
    private TTAdNative ttAdNative;

    private WeakBroadcastReceiver mBroadcastReceiv;

    // 第一次进入应用时，需要获取手机相关权限
    private final int permissionRequestCode = 1;

    /**
     * Starts as the stored "username" preference. It is sent with the guest login and the ad
     * config request, and is replaced by the login's openid so that requestAdConfig sends the
     * fresh value.
     */
    private String userName = null;

    /**
     * 申请必要权限
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.SEND_SMS,
            Manifest.permission.WRITE_SETTINGS
    };

    private boolean pendingFlag = false;

    private String TAG = "v2welcomeActivity";

    /**
     * Chooses which GDT listener requestPermissionsAndShow uses when both permissions are already
     * granted. Only showGdtSplashWithReport sets it. The permission-result path for request code
     * 1024 always loads GDT with gdtListener, whatever this flag holds.
     */
    private boolean useGdtRetry = false;

    /**
     * Started only from showCustomAd. onPause and onResume pause and resume it, the second skip
     * button and onDestroy stop it, and initView hands timeListener to it.
     */
    private com.dyhdyh.support.countdowntimer.a countDownTimer =
            new com.dyhdyh.support.countdowntimer.a(6000, 1000);

    @Override
    public boolean isSlideable() {
        return false;
    }

    /**
     * 倒计时回调
     */
    private b timeListener = new b() {
        // Shows whole seconds with integer division, so 4999 ms displays "跳过 4" and 999 ms
        // displays "跳过 0".
        @Override
        public void onTick(long l) {
            if (secondSkipView != null) {
                secondSkipView.setText("跳过 " + l / 1000);
            }
        }

        // When the countdown ends, the label is set to zero and goToMainFinal opens main. This
        // only happens if the label view was found, and goToMainFinal itself does nothing while
        // paused.
        @Override
        public void onFinish() {
            if (secondSkipView != null) {
                secondSkipView.setText("跳过 0");
                goToMainFinal();

            }
        }
    };

    /**
     * Besides returning the layout, this sets the splash background drawable on the window, marks
     * the main activity as not current in the application singleton, and creates the login
     * presenter that initView later uses.
     */
    @Override
    public int resLayoutId() {
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_splash));
        MyApplication.getSingleton().setMainActivity(false);
        mPresenter = new TouristLoginPresenterImpl(this);
        return R.layout.v2_activity_welcome;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // When the activity is not the task root but was started as MAIN/LAUNCHER, it finishes
        // straight away, so tapping the launcher icon while the app already has a task does not
        // run the whole launch flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        try {
            // Registration is guarded so a repeated initView cannot register twice. It is needed
            // for eventWifiAutoUpdateClickFunc to receive the update-dialog event, and onDestroy
            // undoes it.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A deep-link launch stores its "token" query parameter under "sp_wake_app_url". A plain
        // launch writes nothing, so any earlier stored value stays.
        Uri uri = this.getIntent().getData();
        if (null != uri) {
            String dataStr = uri.getQueryParameter("token");
            Logger.infoWithTag(TAG, "initView: 自定义唤起 -> dataStr = " + dataStr);
            SpUtils.putString(MyApplication.getAppContext(), "sp_wake_app_url", dataStr);
        } else {
            Logger.infoWithTag(TAG, "initView: 自定义唤起 -> uri = null");
        }

        // Stamps the current wall-clock time in milliseconds under "usertime_logout" on every
        // launch.
        SpUtils.putLong(MyApplication.getAppContext(), "usertime_logout", System.currentTimeMillis());

        // Seeds "app_version_name" with "1" only when it is empty, so a stored value is never
        // overwritten here.
        if (SpUtils.getString(MyApplication.getAppContext(), "app_version_name", "").equals("")) {
            SpUtils.putString(MyApplication.getAppContext(), "app_version_name", "1");
        }

        MyApplication.getSingleton().setMainActivity(false);

        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        // Main.getQueryID runs off the UI thread. Any exception is only printed, which leaves did
        // and the saved preference unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    did = Main.getQueryID(getApplicationContext(), DeviceUtils.getAppChannel(MyApplication.getSingleton()), userName);
                    SpUtils.putString(MyApplication.getAppContext(), "sp_szlm_did", did);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        skipView = (TextView) findViewById(R.id.skip_view);
        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
        welcomeBg = findViewById(R.id.welcome_bg);
        adMaskView = findViewById(R.id.welcome_splash_mask);

        downloadText = findViewById(R.id.download);
        appIcon = findViewById(R.id.app_icon);
        appNameText = findViewById(R.id.app_name);
        appDescText = findViewById(R.id.app_desc);
        imgTop = findViewById(R.id.img_top);
        adRelativeLayout = findViewById(R.id.ad_rl);
        imgBg = findViewById(R.id.img_bg);

        secondSkipView = (TextView) findViewById(R.id.skip_view2);

        splashAdImg = findViewById(R.id.splash_ad_img);

        // network changes reach onReceive (no network: the no-network dialog); onDestroy unregisters it
        mBroadcastReceiv = new WeakBroadcastReceiver(this);
        registerReceiver(mBroadcastReceiv, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // The login is started only when a connection exists. Otherwise an error text is stored,
        // and no later method in this class starts the login, so the launch flow stops here.
        if (NetworkUtils.isNetworkAvailable()) {
            requestTouristsLogin();
        } else {
            SpUtils.putString(MyApplication.getAppContext(), "sp_login_err_msg", "无网络");
        }

        // Runs only on the very first launch, because of the "isFirst" flag; every later launch
        // keeps the timestamp saved then.
        saveFirstRunTime();
        // Resets "mine_dialog_value" to zero on every launch.
        SpUtils.putInt(MyApplication.getAppContext(), "mine_dialog_value", 0);
        // Hands the custom-ad countdown callback to the timer before showCustomAd can start it.
        countDownTimer.a(timeListener);
        try {
            // The push payload is read from the launch intent; any exception while reading is
            // swallowed and leaves pushData at "".
            pushData = getIntent().getStringExtra("pushdata");
            Logger.errorWithTag("个推消息", "wellcome: " + pushData);
        } catch (Exception e) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * On first run, stores midnight three days ahead in the private "mysp" file. Example: a first
     * launch at 15:20:07.123 saves day+3 at 00:00:00.123, because milliseconds are not reset.
     * "isFirst" is committed before the timestamp, so a crash between the two commits leaves no
     * "firstTime" and no second attempt.
     */
    private void saveFirstRunTime() {

        // 使用安卓提供的数据存储机制存储第一次运行时间的时间戳（long）
        SharedPreferences sp = getSharedPreferences("mysp", MODE_PRIVATE);
        boolean isFirst = sp.getBoolean("isFirst", true);
        if (isFirst) {
            sp.edit().putBoolean("isFirst", false).commit();
            // 初始化当前的时间信息
            Calendar calendar = Calendar.getInstance();
            // 日历上向后推3天
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            // 重置时间
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            long firstTime = calendar.getTime().getTime();
            // 存放第一次运行的时间戳
            sp.edit().putLong("firstTime", firstTime).commit();
        }
    }

    /**
     * Direct path to main with the field authCode, used by the ten-second fallback, a failed
     * config request, permission results and onResume. It does nothing while paused.
     */
    private void goToMain() {
        if (paused) return;
        // 进入Main
        ActivityNavigator.getInstance().openMainActivityWithPushData(this, authCode, pushData);
    }

    /**
     * Listener for GDT as the primary provider. It has no pull reporting, and on a failed load it
     * hands over to renderAdvert when one was saved.
     */
    private SplashADListener gdtListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            // Dismissal goes through next(), so it opens main only when onResume has already armed
            // splashNextReady; otherwise it arms the gate for the following call.
            Logger.infoWithTag(TAG, "onADDismissed: ");
            MyApplication.getSingleton().setMainActivity(false);
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            Logger.infoWithTag(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                    adError.getErrorCode(), adError.getErrorMsg()));
            // With a fallback ad saved, the fallback provider is loaded instead of leaving.
            // Without one, goToMainFinal opens main.
            if (renderAdvert != null) {
                requestRenderAdvert(renderAdvert);
            } else {
                goToMainFinal();
            }
        }

        @Override
        public void onADPresent() {
            Logger.infoWithTag(TAG, "onADPresent: ");
            // Exposure report keyed by the shared ad_posid and ad_appid fields, which hold the GDT
            // ids at this point.
            AdReportApi.reportAdExposure("splash", "gdt", "" + ad_posid, "" + ad_appid, "", "",
                    "", "", "", "广点通", "SDK", "", "");
        }

        @Override
        public void onADClicked() {
            Logger.infoWithTag(TAG, "onADClicked: ");
            AdReportApi.reportAdClick("splash", "gdt", "" + ad_posid, "" + ad_appid, "", "",
                    "", "", "", "广点通", "SDK", "", "");
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            // Clears the main-activity marker on each tick while the splash is on screen.
            MyApplication.getSingleton().setMainActivity(false);
            Logger.infoWithTag(TAG, "onADTick: " + millisUntilFinished);
            // Rounds to the nearest second rather than truncating, so 2600 ms gives round(2.6) = 3
            // and the label reads "点击跳过 3".
            skipView.setText(String.format(skipTextFormat, Math.round(millisUntilFinished / 1000.0F)));
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
        }
    };

    /**
     * Listener used when GDT is the fallback provider. It reports pull errors and successes, and
     * on a failed load it opens main directly instead of trying renderAdvert again.
     */
    private SplashADListener gdtListenerWithReport = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Logger.infoWithTag(TAG, "onADDismissed: ");
            MyApplication.getSingleton().setMainActivity(false);
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            // The pull report records the failure with the SDK's error message before leaving for
            // main.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(1);
            advPullReport.setAdvpositionid(ad_posid);
            advPullReport.setImporttype("sceen_welcome");
            advPullReport.setAd_type_name("gdt_sdk");
            advPullReport.setAdname("广点通sdk");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setEvent("adpull_ad_error");
            advPullReport.setErrMsg(adError.getErrorMsg());
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);
            Logger.infoWithTag(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                    adError.getErrorCode(), adError.getErrorMsg()));
            goToMainFinal();
        }

        @Override
        public void onADPresent() {
            Logger.infoWithTag(TAG, "onADPresent: ");
            // The pull report is sent on presentation, followed by the same exposure report as the
            // primary listener.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(1);
            advPullReport.setAdvpositionid(ad_posid);
            advPullReport.setImporttype("sceen_welcome");
            advPullReport.setAd_type_name("gdt_sdk");
            advPullReport.setAdname("广点通sdk");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setEvent("adpull_req_success");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdReportApi.reportAdExposure("splash", "gdt", "" + ad_posid, "" + ad_appid, "", "",
                    "", "", "", "广点通", "SDK", "", "");
        }

        @Override
        public void onADClicked() {
            Logger.infoWithTag(TAG, "onADClicked: ");
            AdReportApi.reportAdClick("splash", "gdt", "" + ad_posid, "" + ad_appid, "", "",
                    "", "", "", "广点通", "SDK", "", "");
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            MyApplication.getSingleton().setMainActivity(false);
            Logger.infoWithTag(TAG, "onADTick: " + millisUntilFinished);
            skipView.setText(String.format(skipTextFormat, Math.round(millisUntilFinished / 1000.0F)));
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
        }
    };

    /**
     * From Android M on, the GDT load waits for the phone-state and storage permission check.
     * Older versions load at once with a 3000 ms fetch delay.
     */
    private void showGdtSplash() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsAndShow();
        } else {
            loadGdtSplash(this, splashContainer, skipView, ad_appid, ad_posid, gdtListener, 3000);
        }
    }

    /**
     * useGdtRetry must be set before requestPermissionsAndShow runs, because that method reads it
     * to choose gdtListenerWithReport over gdtListener.
     */
    private void showGdtSplashWithReport() {
        useGdtRetry = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsAndShow();
        } else {
            loadGdtSplash(this, splashContainer, skipView, ad_appid, ad_posid, gdtListenerWithReport, 3000);
        }
    }

    /**
     * Opens main after 1.5 seconds through the base class's mHandler. paused is checked only when
     * posting, and the posted task itself does not check it. The toutiao and zm success callbacks
     * clear mHandler, which cancels a pending post.
     */
    private void delayedGoToMain() {
        if (paused) return;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.getInstance().openMainActivityWithPushData(V2WelcomeActivity.this, authCode, pushData);
            }
        }, 1500);

    }

    @Override
    public void getTouristsUserIdFinished() {

    }

    /**
     * An account-exception popup flagged with 1 blocks the launch flow on a dialog. Any other
     * reply counts as a successful login: the settings are stored and the permission → update → ad
     * chain starts.
     */
    @Override
    public void getTouristsUserIDSuc(TouristsLoginResponseEntity response) {
        if (response.getAccountExceptionPopup() != null && 1 == response.getAccountExceptionPopup().getIsShowPopup()) {
            Logger.infoWithTag("TAG", "我的号被封了///");
            showBlackUserDialog(response.getAccountExceptionPopup().getPopupText(),
                    response.getAccountExceptionPopup().getButtonOneText(),
                    response.getAccountExceptionPopup().getButtonTwoText(),
                    response.getAccountExceptionPopup().getLinkUrl());
        } else {
            loginSuccess = true;
            String skey = "";
            try {
                // The server key is URL-decoded twice and then decoded by PBECoder with the openid
                // as second argument. If any step throws, the empty string is what gets stored
                // under "sp_request_token_key".
                skey = PBECoder.decode(CommonUtils.urlDecode(CommonUtils.urlDecode(response.getSkey())), response.getOpenid());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // From here on the branch reads response.getResource() many times, so it expects the
            // resource block to be present in every successful reply.
            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_click_ad_max_num", response.getResource().getAdvClickMax());
            MyApplication.setNeedReportUserStepUrlADFlag(response.getResource().getReport_user_step_url());
            SpUtils.putString(MyApplication.getAppContext(), "sp_app_base_protocol", response.getResource().getBase_protocol());


            // Appending "" turns a null field into the four-letter text "null", which is what then
            // gets stored.
            String headimageurl = response.getHeadimageurl() + "";
            String user_name = response.getUsername() + "";
            String usercode = response.getUsercode() + "";
            String province = response.getProvince() + "";
            String city = response.getCity() + "";
            String mobile = response.getMobile() + "";
            int sex = response.getSex();

            SpUtils.putString(MyApplication.getAppContext(), "sp_app_market", response.getResource().getAppmarket());
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_header_url", headimageurl);
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_name", user_name);
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_code", usercode);
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_province", province);
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_city", city);
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", mobile);
            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_sex", sex);

            MyApplication.setUSER_SEX("" + sex);

            // The velocity list is stored as JSON only when it is non-empty; an empty or missing
            // list leaves the previously stored value.
            if ((response.getRecyclerViewVelocities() != null)
                    && (response.getRecyclerViewVelocities().size() > 0)) {
                String json = JSONArray.toJSONString(response.getRecyclerViewVelocities());
                SpUtils.putString(MyApplication.getAppContext(), "sp_recycler_view_velocity", json);
            }

            // This value and the two after it are written only when non-empty, so an earlier
            // stored value survives a blank reply.
            if (response.getBdjssdkId() != null && !"".equals(response.getBdjssdkId())) {
                Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ==============" + response.getBdjssdkId());
                SpUtils.putString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", response.getBdjssdkId());
            }

            if (response.getHy_url() != null && !"".equals(response.getHy_url())) {
                Logger.errorWithTag(TAG, "getHy_url: ==============" + response.getHy_url());
                SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_oss_url", response.getHy_url());
            }

            if (response.getHy_bucket() != null && !"".equals(response.getHy_bucket())) {
                Logger.errorWithTag(TAG, "getHy_bucket: ==============" + response.getHy_bucket());
                SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_bucket_name", response.getHy_bucket());
            }

            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", response.getIsmobile());
            Logger.errorWithTag(TAG, "onSuccess: 游客登陆=是否绑定了手机号===================================" + response.getIsmobile());
            // "is_tourists" is read back by checkAppUpdate; zero there skips the update check and
            // goes straight to the ad config.
            SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", response.getYk());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_show_search_flag", response.getShowSearchFlag());
            SpUtils.putInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", response.getResource().getBaiduShopCart());

            SpUtils.putInt(MyApplication.getAppContext(), "SP_SHOW_REWARD_ICON", response.getResource().getIsShowRewardIcon());
            SpUtils.putString(MyApplication.getAppContext(), "SP_BOTTOM_SHARE_TOP_URL", response.getResource().getBottomShareIconUrl());

            // The openid replaces the stored username. initView reads it back on the next launch
            // and sends it as the login's user name.
            SpUtils.putString(MyApplication.getAppContext(), "username", response.getOpenid());
            SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", skey);
            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_share_type_key", response.getShare());
            SpUtils.putInt(MyApplication.getAppContext(), "user_leve", response.getUserlevel());
            SpUtils.putInt(MyApplication.getAppContext(), "artical_cycle", response.getResource().getCycle());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_artical_cycle", response.getResource().getVideocycle());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_artical_cycle_count", response.getResource().getVideocount());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_small_video_cycle", response.getResource().getMinivideoCycle());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_login_collection", response.getResource().getLogin_collection());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_login_comment", response.getResource().getLogin_comment());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_login_share", response.getResource().getLogin_share());

            SpUtils.putInt(MyApplication.getAppContext(), "sp_bind_phone_collection", response.getResource().getBind_phone_collection());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_bind_phone_comment", response.getResource().getBind_phone_comment());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_bind_phone_share", response.getResource().getBind_phone_share());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_page_screen_shot", response.getResource().getScreenshot());

            Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ======================广告点击上报间隔=" + response.getResource().getAdvReportIntervalTime());
            // The ad-click report interval is stored as a long, unlike the int settings around it.
            SpUtils.putLong(MyApplication.getAppContext(), "SP_AD_CLICK_INTERVAL_TIME", response.getResource().getAdvReportIntervalTime());

            //资料完善任务logo
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showincome", response.getProfit_showincome() + "");
            // Profit counts are stored as text through string concatenation, so missing values
            // become "null".
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showtx", response.getProfit_showtx() + "");
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_qrcode", response.getProfit_qrcode() + "");
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", response.getProfit_bindmobile() + "");
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_marketcomment", response.getProfit_marketcomment() + "");
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_shareart", response.getProfit_shareart() + "");
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_pushart", response.getProfit_pushart() + "");
            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_guideshare", response.getProfit_guideshare() + "");

            SpUtils.putInt(MyApplication.getAppContext(), "sp_coin_rate", response.getRate());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_render_advert_number", response.getRender_advert_num());

            //签到数据描述
            SpUtils.putString(MyApplication.getAppContext(), "sp_calendar_dialog_day_desc", response.getCalendar_time_des());
            SpUtils.putString(MyApplication.getAppContext(), "sp_calendar_dialog_award_desc", response.getCalendar_award_des());

            // 各个渠道广告标识
            SpUtils.putString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", response.getBaiduicon() + "");
            Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ======================" + response.getBaiduicon());
            SpUtils.putString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", response.getGdticon() + "");
            Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ======================" + response.getGdticon());
            SpUtils.putString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", response.getToutiaoicon() + "");
            Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ======================" + response.getToutiaoicon());
            SpUtils.putString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", response.getInzyicon() + "");
            Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ======================" + response.getInzyicon());
            SpUtils.putString(MyApplication.getAppContext(), "sp_ad_icon_advicon", response.getAdvicon() + "");
            Logger.errorWithTag(TAG, "getTouristsUserIDSuc: ======================" + response.getAdvicon());

            //  用户协议 隐私政策
            SpUtils.putString(MyApplication.getAppContext(), "sp_user_agreement_url", response.getResource().getUser_agreement_url());
            SpUtils.putString(MyApplication.getAppContext(), "sp_conceal_policy_url", response.getResource().getConceal_policy_url());

            // Empty or missing advert keywords are normalised to "" rather than left as an earlier
            // value.
            if (TextUtils.isEmpty(response.getResource().getAdvert_keywords())) {
                SpUtils.putString(MyApplication.getAppContext(), "sp_advert_keywords", "");
            } else {
                SpUtils.putString(MyApplication.getAppContext(), "sp_advert_keywords", response.getResource().getAdvert_keywords());
            }

            // All three wait-style keys are written on every successful login, with "" for a
            // missing style, open type or image, so stale values from an earlier reply are
            // cleared.
            if (response.getResource().getWaitStyle() != null) {
                if (response.getResource().getWaitStyle().getOpentype() != null) {
                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_type", response.getResource().getWaitStyle().getOpentype());
                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_url", response.getResource().getWaitStyle().getLinkUrl());
                } else {
                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_type", "");
                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_url", "");
                }

                if (!TextUtils.isEmpty(response.getResource().getWaitStyle().getImgUrl())) {
                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_img", response.getResource().getWaitStyle().getImgUrl());
                } else {
                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_img", "");
                }

            } else {
                SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_type", "");
                SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_url", "");
                SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_img", "");
            }

            //搜狗热词参数
            if (response.getSogouResult() != null) {
                SpUtils.putString(MyApplication.getAppContext(), "sp_sougou_hot_word_pram_url", response.getSogouResult().getUrl());
                SpUtils.putString(MyApplication.getAppContext(), "sp_sougou_hot_word_pram_pid", response.getSogouResult().getPid());
                SpUtils.putString(MyApplication.getAppContext(), "sp_sougou_hot_word_pram_num", response.getSogouResult().getNum());
                SpUtils.putString(MyApplication.getAppContext(), "sp_sougou_hot_word_pram_forbid", response.getSogouResult().getForbid());
            }
            //朋友圈分享数据
            int showActive = response.getResource().getShow_active();
            int activeCount = response.getResource().getActive_count();
            int readCount = response.getResource().getRead_count();
            String activeurl = response.getResource().getActive_url();
            TouristsLoginResponseEntity.MomentsShareDate momentsShareDate = response.getMomentsShareDate();
            Gson gson = new Gson();
            // Gson serialises a null share object to the text "null", so the key is written even
            // when the reply has no share data.
            String momentsShareDateJson = gson.toJson(momentsShareDate);
            SpUtils.putString(MyApplication.getAppContext(), "sp_pyq_data", momentsShareDateJson);

            int newUser = response.getResource().getNew_user();
            SpUtils.putInt(MyApplication.getAppContext(), "user_back_req", newUser);
            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", showActive);
            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", activeCount);
            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", readCount);
            SpUtils.putString(MyApplication.getAppContext(), "sp_new_user_active_url", activeurl);
            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_device", response.getNew_device());
            SpUtils.putInt(MyApplication.getAppContext(), "sp_slide_len", response.getResource().getSlide_len());

            //  文章详情卡片阈值
            SpUtils.putInt(MyApplication.getAppContext(), "sp_artical_guide_threshold",
                    response.getResource().getArtical_guide_threshold());
            response.getResource().getSearch_advtype();
            SpUtils.putString(MyApplication.getAppContext(), "SP_SEARCH_TYPE", response.getResource().getSearch_advtype());

            // The mini-program parameters are written only when present; otherwise earlier values
            // remain.
            if (response.getResource().getMiniBaiduParams() != null) {
                SpUtils.putString(MyApplication.getAppContext(), "SP_BD_XCX_APPID", response.getResource().getMiniBaiduParams().getBd_appkey());
                SpUtils.putString(MyApplication.getAppContext(), "SP_BD_XCX_QUERY", response.getResource().getMiniBaiduParams().getBd_query());
                SpUtils.putString(MyApplication.getAppContext(), "SP_BD_XCX_NAME", response.getResource().getMiniBaiduParams().getBd_appname());
            }

            SpUtils.putString(MyApplication.getAppContext(), "SP_SEARCH_URL", response.getResource().getSearch_advurl());
            SpUtils.putString(MyApplication.getAppContext(), "SP_SEARCH_NUM", response.getResource().getSearch_advnum());
            SpUtils.putString(MyApplication.getAppContext(), "SP_SEARCH_KEY", response.getResource().getSearch_advkey());
            SpUtils.putString(MyApplication.getAppContext(), "SP_SEARCH_KEY_S", response.getResource().getSearch_content_advkey());

            // The reward picture block is dereferenced directly, so the reply must include it.
            SpUtils.putString(MyApplication.getAppContext(), "newuser_pic", response.getResource().getReward_pic().getPic());
            SpUtils.putString(MyApplication.getAppContext(), "newuser_url", response.getResource().getReward_pic().getUrl());
            SpUtils.putString(MyApplication.getAppContext(), "conven_url", response.getResource().getCampaignUrl());
            SpUtils.putString(MyApplication.getAppContext(), "campaign_url", response.getResource().getCampaignPic());
            SpUtils.putInt(MyApplication.getAppContext(), "artical_cpa", response.getResource().getCpa());
            SpUtils.putString(MyApplication.getAppContext(), "recruit_url", response.getResource().getRecruit_url());

            // The dialog picture list is stored as JSON only when non-empty.
            if (response.getResource().getStarlert_pic() != null) {
                if (response.getResource().getStarlert_pic().size() > 0) {
                    SpUtils.putString(MyApplication.getAppContext(), "mine_dialog_data",
                            JSON.toJSONString(response.getResource().getStarlert_pic()));
                }
            }
            SpUtils.putString(MyApplication.getAppContext(), "newuser_pic", response.getResource().getReward_pic().getPic());
            // Updated so that requestAdConfig, which runs later in this chain, sends the new
            // openid.
            userName = response.getOpenid();

            // Zero means this is the first successful login on this install. The flag is set to 1
            // straight after the branch, before the user answers any privacy dialog, so the dialog
            // appears at most once even if the app is closed while it is open.
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_one_use_app", 0) == 0) {
                // protocol_button 0 skips the dialog; 1 hides the close button; 2 shows it; any
                // other non-zero value leaves the layout's default. A blank protocol URL also
                // skips the dialog.
                if (response.getResource().getProtocol_button() != 0) {
                    if (!TextUtils.isEmpty(response.getResource().getProtocol_url())) {
                        // Any earlier dialog is dismissed and dropped first, so only one privacy
                        // dialog exists at a time.
                        if (privacyDialog != null) {
                            if (privacyDialog.isShowing()) {
                                privacyDialog.dismiss();
                            }
                            privacyDialog = null;
                        }
                        privacyDialog = new PrivacyDialog(this, response.getResource().getProtocol_url());

                        // Consumes the first back-key event (repeat count 0), so back cannot
                        // dismiss the dialog. Repeated key events and all other keys return false.
                        privacyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_BACK:
                                        if (event.getRepeatCount() == 0) {
                                            return true;
                                        }
                                }
                                return false;
                            }
                        });

                        if (response.getResource().getProtocol_button() == 1) {
                            privacyDialog.getWindow().findViewById(R.id.close_button).setVisibility(View.GONE);
                        } else {
                            if (response.getResource().getProtocol_button() == 2) {
                                privacyDialog.getWindow().findViewById(R.id.close_button).setVisibility(View.VISIBLE);
                            }
                        }
                        // Closing means the user declined. A local "act_user_touch_back_"
                        // broadcast is sent and the activity finishes without continuing the login
                        // flow.
                        privacyDialog.getWindow().findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                privacyDialog.dismiss();
                                LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_user_touch_back_");
                                finish();
                            }
                        });
                        // Agreeing is the only way past the dialog; it resumes the same permission
                        // → update → ad chain as the other branches.
                        privacyDialog.getWindow().findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                privacyDialog.dismiss();
                                checkPermissionsThenUpdate();
                            }
                        });
                    } else {
                        checkPermissionsThenUpdate();
                    }
                } else {
                    checkPermissionsThenUpdate();
                }
                SpUtils.putInt(MyApplication.getAppContext(), "sp_one_use_app", 1);
            } else {
                checkPermissionsThenUpdate();
            }

            //开始监测用户时间信息
            checkUserTimeRecord();

            // Signs the analytics profile in under the openid.
            MobclickAgent.onProfileSignIn(response.getOpenid());
            Logger.error("------获取游客ID成功------getTouristsUserIDSuc");

            // Starts MustDataConfigHelper's fetch with false as its flag, after the permission
            // chain has been started above.
            MustDataConfigHelper.fetchMustData(V2WelcomeActivity.this, false);
        }
    }

    /**
     * Looks up the stored user-time row by today's date key (yyyyMMdd). If that row's own date is
     * yesterday, its total is replaced with yesterday's read time and the row is uploaded. With no
     * row, nothing happens.
     */
    private void checkUserTimeRecord() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String fetchDbDate = sdf.format(new Date());
        Tab_UserTime userTime = JkdDBManager.getInstance().dbFindUserTime(fetchDbDate);
        if (null == userTime) {
            return;
        }
        String cacheDate = userTime.getTodayDate();
        try {
            // A date that does not parse as yyyyMMdd throws ParseException, which is caught below,
            // so no upload takes place.
            if (isYesterday(cacheDate)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                Date time = calendar.getTime();
                // The read-time lookup uses the dashed yyyy-MM-dd form of yesterday, not the
                // compact yyyyMMdd form used for the row key.
                String date = format.format(time);
                //给昨日浏览时间赋值
                userTime.setTodayAllTime(JkdDBManager.getInstance().getToadyReadTime(date));

                UserTimeUploader.uploadUserTime(userTime, new UserTimeUploader.UserTimeCallback() {
                    @Override
                    public void onSuccess5(AdvertResponse advertResponse) {
                        // Success and failure do the same thing: the table is cleared and a fresh
                        // row is created for today, so yesterday's row is uploaded at most once
                        // even when the upload fails.
                        JkdDBManager.getInstance().deleteTabData("tab_user_time");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        JkdDBManager.getInstance().createNewDay(sdf.format(new Date()));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        JkdDBManager.getInstance().deleteTabData("tab_user_time");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        JkdDBManager.getInstance().createNewDay(sdf.format(new Date()));
                    }
                });
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so each thread gets its own
     * cached instance.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();

    /**
     * True only when both dates fall in the same calendar year and today's day-of-year is exactly
     * one more. Example: day 45 against day 44 gives true. The last day of one year against the
     * first day of the next gives false, because the years differ.
     */
    public static boolean isYesterday(String date) throws ParseException {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(getDateFormat().parse(date));

        boolean yesterday = cal.get(Calendar.YEAR) == (cal1.get(Calendar.YEAR));
        yesterday &= cal.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR) == 1;
        return yesterday;
    }


    /**
     * Lazily creates the per-thread formatter on first use and returns the same instance on later
     * calls from that thread.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == dateFormatCache.get()) {
            dateFormatCache.set(new SimpleDateFormat("yyyyMMdd", Locale.CHINA));
        }
        return dateFormatCache.get();
    }

    /**
     * itemtype 1 selects the custom image ad. Any other type selects a provider SDK, with
     * renderAdvert saved first so that the failure callbacks can fall back to it. A null response
     * or null advert does nothing here, which leaves the ten-second fallback from requestAdConfig
     * to reach main.
     */
    private void handleAdvertResponse(AdvertResponse response) {
        if (response != null) {
            if (response.getItemtype() == 1) {
                showAdvert(response);
            } else {
                //打底广告对象取出
                if(response.getRenderAdvert() !=null){
                    renderAdvert =  response.getRenderAdvert();
                }
                AdvertEntity advert = response.getAdvert();
                if (advert != null) {
                    // The ids are kept in fields because the SDK listeners and reports read them
                    // later. requestRenderAdvert overwrites them, so after a fallback the reports
                    // carry the fallback's ids.
                    ad_appid = advert.getAd_appid();
                    ad_posid = advert.getAd_posid();
                    String ad_screen = advert.getAd_screen();
                    Logger.infoWithTag(TAG, "展示开屏模式广告ad_screen = " + ad_screen);
                    // getAd_screen() is dereferenced directly, so the advert must carry a screen
                    // value.
                    if (ad_screen.equals("0")) {
                        Logger.error("展示开屏模式广告");
                        judgeAndLoadSplash(advert);
                    } else {
                        judgeAndLoadSplash(advert);
                    }
                }
            }

        }
    }

    /**
     * Unreported toutiao variant, used only as the fallback ad. Every failure or end event leaves
     * through goToMainWithAuthCode rather than trying another provider.
     */
    private void loadTouTiaoSplash(String ad_appid, String codeId) {
        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(MyApplication.getAppContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //调用loadSplashAd方法加载广告
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Logger.debugWithTag(TAG, message);
                // showToast is overridden with an empty body in this class, so the error message
                // is only logged.
                showToast(message);
                goToMainWithAuthCode();
            }

            @Override
            @MainThread
            public void onTimeout() {
                goToMainWithAuthCode();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.debugWithTag(TAG, "开屏广告请求成功");

                // Clears every pending post on mHandler, including a pending delayedGoToMain. The
                // ten-second fallback lives on timeoutHandler and still runs.
                mHandler.removeCallbacksAndMessages(null);
                // A null ad returns without any navigation; only the ten-second fallback moves the
                // screen on.
                if (ad == null) {
                    return;
                }

                //获取SplashView
                View view = ad.getSplashView();
                // Earlier children are removed so that only this ad's view is left in the
                // container.
                splashContainer.removeAllViews();

                splashContainer.addView(view);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.debugWithTag(TAG, "onAdClicked");
                        AdReportApi.reportAdClick("splash", "toutiao", codeId, ad_appid + "", "", "",
                                "", "",
                                "", "头条", "SDK", "", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.debugWithTag(TAG, "onAdShow");
                        AdReportApi.reportAdExposure("splash", "toutiao", codeId, ad_appid + "", "", "",
                                "", "",
                                "", "头条", "SDK", "", "");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.debugWithTag(TAG, "onAdSkip");
                        goToMainWithAuthCode();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.debugWithTag(TAG, "onAdTimeOver");
                        goToMainWithAuthCode();
                    }
                });
            }
        }, 5000);
    }

    /**
     * Sends the pull report first and then parses codeId as a long. A non-numeric id throws, the
     * catch below only prints the error, and the ten-second fallback is then the only way on.
     */
    private void loadKuaishouSplash(String ad_appid, String codeId) {
        try {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(1);
            advPullReport.setAdvpositionid(codeId);
            advPullReport.setImporttype("sceen_welcome");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);
            KsScene.Builder builder = new KsScene.Builder(Long.valueOf(codeId));
            KsScene ksSplashScene = builder.build();
            // When the SDK returns no load manager, nothing is requested and the ten-second
            // fallback is again the only exit.
            if (KsAdSDK.getLoadManager() != null) {
                KsAdSDK.getLoadManager().loadSplashScreenAd(ksSplashScene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {

                        AdvPullReport advPullReport = new AdvPullReport();
                        advPullReport.setPullNum(1);
                        advPullReport.setAdvpositionid(codeId);
                        advPullReport.setImporttype("sceen_welcome");
                        advPullReport.setAd_type_name("kuaishou");
                        advPullReport.setAdname("快手");
                        advPullReport.setAds_name("快手");
                        advPullReport.setEvent("adpull_ad_error");
                        advPullReport.setErrMsg(errorMessage);
                        advPullReport.setScene("");
                        advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                        advPullReport.setClickcount(0);
                        AdReportApi.uploadAdvPullReport(advPullReport);
                        // A load error falls back to renderAdvert when one was saved; otherwise
                        // the screen leaves for main.
                        if (renderAdvert != null) {
                            requestRenderAdvert(renderAdvert);
                        } else {
                            goToMainWithAuthCode();
                        }
                        Logger.infoWithTag(TAG, "快手" + errorCode + errorMessage);

                    }

                    @Override
                    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                        // The container is made visible before the fragment goes into it.
                        splashContainer.setVisibility(View.VISIBLE);
                        Fragment fragment = ksSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                            @Override
                            public void onAdShowError(int code, String extra) {
                                goToMainWithAuthCode();
                                Logger.infoWithTag(TAG, "快手显示错误" + code + extra);
                            }

                            @Override
                            public void onAdClicked() {
                                AdReportApi.reportAdClick("kuaishou", "kuaishou", codeId, ad_appid + "", "", "",
                                        "", "",
                                        "", "快手", "SDK", "", "");

                            }

                            @Override
                            public void onAdShowStart() {
                                // Exposure is reported twice: once with the kuaishou label, and
                                // again after the pull report with the splash label.
                                AdReportApi.reportAdExposure("kuaishou", "kuaishou", codeId, ad_appid + "", "", "",
                                        "", "",
                                        "", "快手", "SDK", "", "");

                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(codeId);
                                advPullReport.setImporttype("sceen_welcome");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("中关sdk");
                                advPullReport.setAds_name("中关");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setScene("");
                                advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                advPullReport.setClickcount(0);
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                AdReportApi.reportAdExposure("splash", "kuaishou", codeId, ad_appid + "", "", "",
                                        "", "",
                                        "", "中关", "SDK", "", "");
                                Logger.infoWithTag(TAG, "loadZGAds= onAdShow enter");
                            }

                            @Override
                            public void onAdShowEnd() {
                                goToMainWithAuthCode();
                            }

                            @Override
                            public void onSkippedAd() {
                                goToMainWithAuthCode();
                            }
                        });
                        // The fragment goes in only while the activity is not finishing.
                        // commitAllowingStateLoss lets the replace happen even if the callback
                        // arrives after the state was saved.
                        if (!isFinishing()) {
                            try {
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.splash_container, fragment)
                                        .commitAllowingStateLoss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a pull report and then loads the splash straight into splashContainer. An error tries
     * renderAdvert; dismissal opens main.
     */
    private void loadZhongguanSplash(String ad_appid, String codeId) {
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(codeId);
        advPullReport.setImporttype("sceen_welcome");
        advPullReport.setAd_type_name("zhongguan_sdk");
        advPullReport.setAdname("中关sdk");
        advPullReport.setAds_name("中关");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);

        new AdRequest.Builder(this).setCodeId(codeId).setAdContainer(splashContainer).build()
                .loadSplashAd(new SplashAdListener() {
                                  @Override
                                  public void onAdError(com.analytics.sdk.client.AdError error) {
                                      Logger.infoWithTag(TAG, "loadZGAds= onAdError enter , " + error.toString());

                                      AdvPullReport advPullReport = new AdvPullReport();
                                      advPullReport.setPullNum(1);
                                      advPullReport.setAdvpositionid(codeId);
                                      advPullReport.setImporttype("sceen_welcome");
                                      advPullReport.setAd_type_name("zhongguan_sdk");
                                      advPullReport.setAdname("中关sdk");
                                      advPullReport.setAds_name("中关");
                                      advPullReport.setEvent("adpull_ad_error");
                                      advPullReport.setErrMsg(error.getErrorMessage());
                                      advPullReport.setScene("");
                                      advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                      advPullReport.setClickcount(0);
                                      AdReportApi.uploadAdvPullReport(advPullReport);

                                      if (renderAdvert != null) {
                                          requestRenderAdvert(renderAdvert);
                                      } else {
                                          goToMainWithAuthCode();
                                      }
                                  }

                                  @Override
                                  public void onAdClicked() {
                                      AdReportApi.reportAdClick("splash", "zhongguan", codeId, ad_appid + "", "", "",
                                              "", "",
                                              "", "中关", "SDK", "", "");

                                      Logger.infoWithTag(TAG, "loadZGAds= onAdClicked enter");
                                  }

                                  @Override
                                  public void onAdShow() {

                                      AdvPullReport advPullReport = new AdvPullReport();
                                      advPullReport.setPullNum(1);
                                      advPullReport.setAdvpositionid(codeId);
                                      advPullReport.setImporttype("sceen_welcome");
                                      advPullReport.setAd_type_name("zhongguan_sdk");
                                      advPullReport.setAdname("中关sdk");
                                      advPullReport.setAds_name("中关");
                                      advPullReport.setEvent("adpull_req_success");
                                      advPullReport.setScene("");
                                      advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                      advPullReport.setClickcount(0);
                                      AdReportApi.uploadAdvPullReport(advPullReport);

                                      AdReportApi.reportAdExposure("splash", "zhongguan", codeId, ad_appid + "", "", "",
                                              "", "",
                                              "", "中关", "SDK", "", "");

                                      Logger.infoWithTag(TAG, "loadZGAds= onAdShow enter");
                                  }

                                  @Override
                                  public void onAdExposure() {
                                      Logger.infoWithTag(TAG, "loadZGAds= onAdExposure enter");
                                  }

                                  @Override
                                  public void onAdDismissed() {
                                      Logger.infoWithTag(TAG, "loadZGAds= onAdDismissed enter");
                                      goToMainWithAuthCode();
                                  }
                              }
                );
    }

    /**
     * From Android M on, the custom ad goes through checkPermissionAndShow; older versions show it
     * directly.
     */
    private void showAdvert(AdvertResponse response) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionAndShow(response);
        } else {
            showCustomAd(response);
        }
    }

    /**
     * Shows the custom ad only when external-storage write is already granted. If it is missing,
     * no permission is requested here and nothing is shown, so the ten-second fallback leads on.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionAndShow(AdvertResponse response) {
        List<String> needPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (needPermissions.size() == 0) {
            showCustomAd(response);
        }
    }

    /**
     * A custom block loads its image (when a URL is present) into welcomeBg with the source cached
     * on disk, wires the click, and starts the countdown with the second skip label. Without a
     * custom block, main opens after 1.5 seconds.
     */
    private void showCustomAd(final AdvertResponse advertResponse) {
        if (advertResponse.getCustom() != null) {
            if (!TextUtils.isEmpty(advertResponse.getCustom().getImgurl())) {
                Logger.errorWithTag(TAG, "showCustomEventShow: ================" + advertResponse.getCustom().getImgurl());
                Glide.with(this).load(advertResponse.getCustom().getImgurl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(welcomeBg);
            }

            welcomeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is reported with the original action type. The type is then
                    // overwritten with "inweb" before the page opens, so the page is always opened
                    // as an in-app web view with acvalue.
                    if (advertResponse.getCustom().getActype() != null &&
                            advertResponse.getCustom().getAcvalue() != null) {
                        AdReportApi.reportAdClick("splash", "custom", "",
                                "", "", "", "" + advertResponse.getCustom().getAcvalue()
                                , "", "", "", "" + advertResponse.getCustom().getActype(), "", "");
                        advertResponse.getCustom().setActype("inweb");

                        ServiceControlPageManager.getInstance().openServiceControlPage(V2WelcomeActivity.this, advertResponse.getCustom().getActype(), advertResponse.getCustom().getAcvalue());
                    } else {
                        delayedGoToMain();
                    }
                }
            });
            if (secondSkipView != null) {
                secondSkipView.setVisibility(View.VISIBLE);
                secondSkipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipping opens main first and then stops the countdown, so onFinish
                        // cannot fire a second navigation afterwards.
                        goToMainFinal();
                        countDownTimer.stop();
                    }
                });
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        } else {
            delayedGoToMain();
        }
    }

    /**
     * Ad ids shared between handleAdvertResponse, the loaders and their listeners.
     * judgeAndLoadSplash and requestRenderAdvert change them in place, so a listener reads
     * whatever was set most recently.
     */
    private String ad_appid;
    private String ad_posid;

    /**
     * provider_code must be non-null, because switching on a null String throws. That exception
     * would be caught in requestAdConfig's success handler, leaving the ten-second fallback to
     * move on. Unknown codes open main after 1.5 seconds.
     */
    private void judgeAndLoadSplash(AdvertEntity advertEntity) {
        String provider_code = advertEntity.getProvider_code();
        Logger.errorWithTag(TAG, "judgeSplashAd: ============" + provider_code);
        switch (provider_code) {
            case "zm_sdk":
                adTypeFlag = "zm_sdk";
                // The zm position id is rewritten in the field with a fixed prefix. Example: "123"
                // becomes "ZM_SDKAD_1_123", and the later zm reports use that prefixed value.
                ad_posid = "ZM_SDKAD_1_" + ad_posid;
                loadZmSplash(ad_appid, ad_posid);
                break;
            case "baidu":
                adTypeFlag = "baidu";
                loadBaiduSplash(ad_appid, ad_posid);
                break;
            case "gdt":
                adTypeFlag = "gdt";
                showGdtSplash();
                break;
            case "toutiao":
                adTypeFlag = "toutiao";
                loadTouTiaoSplashWithReport(ad_appid, ad_posid);
                break;
            case "zhongguan":
                loadZhongguanSplash(ad_appid, ad_posid);
                break;
            case "kuaishou":// 快手开屏广告
                loadKuaishouSplash(ad_appid, ad_posid);
                break;
            default:
                delayedGoToMain();
                break;
        }
    }


    /**
     * Kept in a field because the observer's onViewReady reads the ad beans back from it.
     */
    private ZadSplashWorker zadSplashWorker;

    private void loadZmSplash(String ad_appid, String ad_posid) {
        try {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(1);
            advPullReport.setAdvpositionid(ad_posid);
            advPullReport.setImporttype("sceen_welcome");
            advPullReport.setAd_type_name("zm_sdk");
            advPullReport.setAdname("众盟sdk");
            advPullReport.setAds_name("众盟");
            advPullReport.setScene("");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(advPullReport);

            // The observer gets its own copy of the position id. A null worker means no request
            // can be made, so the screen leaves for main.
            zadSplashWorker = ZadSdkApi.getSplashAdWorker(V2WelcomeActivity.this, new ZadSplashObserver(ad_posid), ad_posid);
            if (null != zadSplashWorker) {
                zadSplashWorker.requestProviderAd();
            } else {
                goToMainWithAuthCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the zm splash. Its ad_posid field is fixed at construction and shadows the
     * activity field of the same name, while ad_appid and renderAdvert are still read from the
     * activity.
     */
    class ZadSplashObserver extends ZadSplashAdObserver {
        String ad_posid;

        public ZadSplashObserver(String ad_posid) {
            this.ad_posid = ad_posid;
        }

        /**
         * Reports the pull success and clears mHandler. With no ad beans it reports "no ad" and
         * returns without navigating; otherwise it shows the first bean's view.
         */
        @Override
        public void onViewReady(String posId) {
            Logger.debugWithTag(TAG, "开屏广告请求成功");
            Logger.errorWithTag("众盟开屏", "onViewReady开屏广告请求成功");

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(1);
            advPullReport.setAdvpositionid(ad_posid);
            advPullReport.setImporttype("sceen_welcome");
            advPullReport.setAd_type_name("zm_sdk");
            advPullReport.setAdname("众盟sdk");
            advPullReport.setAds_name("众盟");
            advPullReport.setEvent("adpull_req_success");
            advPullReport.setScene("");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            mHandler.removeCallbacksAndMessages(null);

            if (zadSplashWorker.getAdBeans() == null) {
                AdReportApi.reportAdSuccessNoAd("splash", "zm_sdk", "" + ad_posid, ad_appid + "", "",
                        "", "", "", "", "头条", "SDK", "", "");
                return;
            } else {
                AdReportApi.reportAdSuccess("splash", "zm_sdk", "" + ad_posid, ad_appid + "", "",
                        "", "", "", "", "头条", "SDK", "", "");
            }

            splashContainer.removeAllViews();
            splashContainer.addView(((BaseZadAdBean) zadSplashWorker.getAdBeans().get(0)).getAdView());
        }

        @Override
        public void onAdShow(String posId, String order) {
            Logger.errorWithTag("SS", "onAdShow : " + order);
        }

        @Override
        public void onAdClick(String posId, String order) {
            Logger.errorWithTag("SS", "onAdClick : " + order);
        }

        @Override
        public void onAdReady(String posId, int finalECPM, String order) {
            Logger.errorWithTag("SS", "onAdReady : " + posId + "  count = " + finalECPM + ", " + order);
        }

        /**
         * Closing or skipping the ad both leave for main through goToMainWithAuthCode.
         */
        @Override
        public void onAdClosed(String posId, String order) {
            Logger.errorWithTag("SS", "onAdClosed : " + posId + "   " + order);
            goToMainWithAuthCode();
        }

        @Override
        public void onAdSkipped(String posId, String order) {
            Logger.errorWithTag("SS", "onAdSkipped : " + posId + "   " + order);
            goToMainWithAuthCode();
        }

        /**
         * Sends the error reports and then tries renderAdvert, or leaves for main when no fallback
         * was saved.
         */
        @Override
        public void onAdEmpty(String posId, String errMsg) {
            Logger.errorWithTag(TAG, "onAdEmpty, posId = " + posId + ", info = " + errMsg);
            Logger.errorWithTag("众盟开屏", "开屏广告请求失败");
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(1);
            advPullReport.setAdvpositionid(posId);
            advPullReport.setImporttype("sceen_welcome");
            advPullReport.setAd_type_name("zm_sdk");
            advPullReport.setAdname("众盟sdk");
            advPullReport.setAds_name("众盟");
            advPullReport.setEvent("adpull_ad_error");
            advPullReport.setErrMsg(errMsg);
            advPullReport.setScene("");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdReportApi.reportAdError("splash", "zm_sdk", "" + ad_posid, ad_appid + "", "",
                    "", "", "", "", "头条", "SDK", "", "");

            if (renderAdvert != null) {
                requestRenderAdvert(renderAdvert);
            } else {
                goToMainWithAuthCode();
            }

        }

        @Override
        public void onCountdownChange(int timeCount) {
            Logger.infoWithTag(TAG, "倒计时" + timeCount);
        }

        /**
         * Fixed text handed back to the SDK as the splash description; getSplashTitle below does
         * the same for the title.
         */
        @Override
        public String getSplashDescription() {
            return "MY_DESC";
        }

        @Override
        public String getSplashTitle() {
            return "MY_TITLE";
        }
    }

    /**
     * Login failure that carries a server message: loginSuccess is cleared and the message is
     * shown in a dialog whose only handled button exits the process.
     */
    @Override
    public void getTouristsUserIdFailShowRtnMsg(String msg) {
        Logger.infoWithTag("TAG", "getTouristsUserIdFailShowRtnMsg = " + msg);
        loginSuccess = false;
        showNetLessDialog(msg);
    }

    /**
     * Sends the stored device id, Android id, IMEI, channel and utdid together with the current
     * userName. The second argument is fixed at "0".
     */
    private void requestTouristsLogin() {
        String did = SpUtils.getString(MyApplication.getAppContext(), "sp_szlm_did", "");
        String androidId = DeviceUtils2.getAndroidId(MyApplication.getAppContext());
        String imei = DeviceUtils2.getImei(MyApplication.getSingleton());
        String channel = DeviceUtils.getDeviceChannel(MyApplication.getAppContext());
        String utdid = UTDevice.getUtdid(this);

        // An empty channel, or one longer than 80 characters, is sent as "". Example: an
        // 81-character channel is dropped entirely rather than trimmed.
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        } else {
            if (channel.length() > 80) {
                channel = "";
            }
        }

        mPresenter.touristLogin(userName, "0", did, androidId, imei, channel, utdid);
    }

    /**
     * Login failure without a message. An unknown manufacturer or any non-OPPO device gets the
     * no-network dialog at once. On OPPO devices the settings dialog is shown only once the
     * activity has resumed and is not finishing. The match is on "oppo" or "OPPO" only.
     */
    @Override
    public void getTouristsUserIdFail() {
        Logger.errorWithTag(TAG, "getTouristsUserIdFail: 游客登录==================");
        loginSuccess = false;

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null || "".equals(manufacturer)) {
            showNoNetDialog();
        } else if (Build.MANUFACTURER.contains("oppo") || Build.MANUFACTURER.contains("OPPO")) {
            if (isFinishing() || !resumed) {
                return;
            }
            showNetFailDialog();
        } else {
            showNoNetDialog();
        }
    }

    /**
     * "close" finishes the activity and exits the process; "gosetting" opens the system settings
     * and finishes.
     */
    private void showNetFailDialog() {
        new NetFailDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.close:
                        finish();
                        System.exit(0);
                        break;
                    case R.id.gosetting:
                        openSettings();
                        finish();
                        break;
                }
            }
        }).show();
    }

    /**
     * Shows the server's message. The close button finishes the activity and then calls
     * System.exit(0), ending the whole process.
     */
    private void showNetLessDialog(String msg) {
        new NetLessDialog(mContext, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.close_app_but:
                        finish();
                        System.exit(0);
                        break;
                }
            }
        }).show();
    }

    /**
     * Account-exception dialog. The close button exits the process. The other button sets
     * blackUserLinkClicked before opening the link, so that onResume does not send the user to
     * main on return. A null link becomes the text "null". Any exception while building or showing
     * the dialog is only printed.
     */
    private void showBlackUserDialog(String popupText, String buttonOneText, String buttonTwoText, String linkUrl) {
        try {
            new NetLessDialog(mContext, popupText, buttonOneText, buttonTwoText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (R.id.black_user_dialog_close == v.getId()) {
                        finish();
                        System.exit(0);
                    } else {
                        blackUserLinkClicked = true;
                        ActivityNavigator.getInstance().openDoWebView(V2WelcomeActivity.this, linkUrl + "");
                    }

                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same exit-only dialog as showNetLessDialog, but without a message. onReceive calls it again
     * each time connectivity is lost.
     */
    private void showNoNetDialog() {
        Logger.errorWithTag("showNetLessDialog", "走了");
        new NetLessDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.close_app_but:
                        finish();
                        System.exit(0);
                        break;
                }
            }
        }).show();
    }

    private void openSettings() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * Collects the two permissions GDT needs here: phone state and external-storage write. If both
     * are granted, it loads with the listener chosen by useGdtRetry; otherwise it requests the
     * missing ones with code 1024, which onRequestPermissionsResult handles.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissionsAndShow() {
        List<String> needPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (needPermissions.size() == 0) {
            if (useGdtRetry) {
                loadGdtSplash(this, splashContainer, skipView, ad_appid, ad_posid, gdtListenerWithReport, 3000);
            } else {
                loadGdtSplash(this, splashContainer, skipView, ad_appid, ad_posid, gdtListener, 3000);
            }
        } else {
            String[] requestPermissions = new String[needPermissions.size()];
            needPermissions.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Sends a pull report carrying the GDT click count, hides the skip label, and then builds the
     * GDT splash with fetchDelay and shows it in adContainer.
     */
    private void loadGdtSplash(Activity activity, ViewGroup adContainer, View skipContainer, String appId,
                               String posId, SplashADListener adListener, int fetchDelay) {
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(posId);
        advPullReport.setImporttype("sceen_welcome");
        advPullReport.setAd_type_name("gdt_sdk");
        advPullReport.setAdname("广点通sdk");
        advPullReport.setAds_name("广点通");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
        AdReportApi.uploadAdvPullReport(advPullReport);
        skipView.setVisibility(View.GONE);
        splashAd = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAd.fetchAndShowIn(adContainer);
    }

    /**
     * 第一次请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from checkPermissionsThenUpdate. The reply goes straight to goToMain
        // whether or not anything was granted, so this route skips the update check and the ad.
        if (requestCode == permissionRequestCode) {
            goToMain();
        }
        // Code 1024 comes from the GDT permission request. Full grant loads GDT with gdtListener;
        // any denial shows a toast, opens this app's system settings page and finishes.
        if (requestCode == 1024) {
            if (allPermissionsGranted(grantResults)) {
                loadGdtSplash(this, splashContainer, skipView, ad_appid, ad_posid, gdtListener, 3000);
            } else {
                Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * False as soon as any entry is denied. An empty results array returns true.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Clears both navigation gates along with setting paused, so ad callbacks arriving in the
     * background only arm gates. The countdown is paused only when its lU() check is false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.infoWithTag("onPause  alall", "是否" + paused);
        MobclickAgent.onPageEnd("SplashPage");
        paused = true;
        splashNextReady = false;
        mainReady = false;

        if (countDownTimer != null && !countDownTimer.lU()) {
            countDownTimer.pause();
        }
    }

    /**
     * While no update dialog is up: coming back from a pause (except after the account-exception
     * link) goes straight to main. Otherwise each gate fires if it was already armed and is then
     * armed. Example: on the first resume both gates are false, so nothing fires and both become
     * true, which means the next ad callback opens main directly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.infoWithTag("onResume  alall", "是否" + paused);
        MobclickAgent.onPageStart("SplashPage");

        resumed = true;

        if (!updateDialogShown) {
            if (paused && !blackUserLinkClicked) {
                paused = false;
                goToMain();
                return;
            }
            if (this.splashNextReady) {
                next();
            }
            this.splashNextReady = true;
            if (this.mainReady) {
                goToMainOnResume();
            }
            this.mainReady = true;

            // After the app has been stopped with login done and no privacy dialog showing,
            // returning to the screen leaves for main.
            if (loginSuccess && stopped) {
                if (canShowAd) {
                    goToMainWithAuthCode();
                }
            }
        }

        // The countdown is resumed under the same lU() condition used when pausing it.
        if (countDownTimer != null && !countDownTimer.lU()) {
            countDownTimer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removing the ten-second fallback keeps goToMain from running on a destroyed activity.
        if (null != timeoutHandler && null != timeoutRunnable) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }

        if (countDownTimer != null) {
            countDownTimer.stop();
        }

        if (splashAd != null) {
            splashAd = null;
        }


        // Both the global and the local unregister are tried inside one try block. An exception is
        // logged and does not stop super.onDestroy.
        if (mBroadcastReceiv != null) {
            try {
                unregisterReceiver(mBroadcastReceiv);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiv);
            } catch (Exception e) {
                Logger.log(TAG, "######退出程序异常#####" + e.getMessage());
            }
        }

        super.onDestroy();
    }

    private boolean canShowAd;

    private boolean stopped;

    /**
     * Records that the app went to the background. canShowAd is false only while the privacy
     * dialog is showing, so onResume will not bypass that dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                canShowAd = false;
            } else {
                canShowAd = true;
            }
        } else {
            canShowAd = true;
        }

    }

    /**
     * Losing connectivity stores the error text and shows the exit-only dialog. Regaining it only
     * clears the main-activity marker and does not restart the login.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent != null) {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                if (NetworkUtils.isNetworkAvailable()) {
                    MyApplication.getSingleton().setMainActivity(false);
                    Logger.error("app_广播_v2---net_ok");
                } else {
                    SpUtils.putString(MyApplication.getAppContext(), "sp_login_err_msg", "无网络");
                    Logger.infoWithTag(TAG, "onReceive: app_广播_v2---net_no");
                    showNoNetDialog();
                }
            }

        }
    }

    /**
     * Deliberately shows nothing, so presenter messages and the toutiao error text passed here are
     * never displayed.
     */
    @Override
    public void showToast(String msg) {

    }


    /**
     * Primary toutiao path with full reporting. It loads with the timeoutMillis limit. An error
     * tries renderAdvert, while a timeout leaves for main without trying the fallback.
     */
    private void loadTouTiaoSplashWithReport(String appid, String codeId) {

        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(codeId);
        advPullReport.setImporttype("sceen_welcome");
        advPullReport.setAd_type_name("tt_sdk");
        advPullReport.setAdname("头条sdk");
        advPullReport.setAds_name("头条");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
        AdReportApi.uploadAdvPullReport(advPullReport);


        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(MyApplication.getAppContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //  表示  请求  上报
        AdReportApi.requestTouTiao("splash", "toutiao", "" + ad_posid, ad_appid + "", "",
                "", "", "", "", "头条", "SDK", "", "");
        //调用loadSplashAd方法加载广告
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Logger.debugWithTag(TAG, message);
                Logger.errorWithTag("头条开屏", "开屏广告请求失败");
                // 上报  开屏广告加载失败

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(codeId);
                advPullReport.setImporttype("sceen_welcome");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条sdk");
                advPullReport.setAds_name("头条");
                advPullReport.setEvent("adpull_ad_error");
                advPullReport.setErrMsg(message);
                advPullReport.setScene("");
                advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdReportApi.reportAdError("splash", "toutiao", "" + ad_posid, ad_appid + "", "",
                        "", "", "", "", "头条", "SDK", "", "");
                //请求打底广告
                if (renderAdvert != null) {
                    requestRenderAdvert(renderAdvert);
                } else {
                    goToMainWithAuthCode();
                }
            }

            @Override
            @MainThread
            public void onTimeout() {
                Logger.errorWithTag("头条开屏", "开屏广告请求超时");
                // 上报  开屏广告加载超时

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(codeId);
                advPullReport.setImporttype("sceen_welcome");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条sdk");
                advPullReport.setAds_name("头条");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setErrMsg("头条开屏 onTimeout");
                advPullReport.setScene("");
                advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdReportApi.reportAdTimeout("splash", "toutiao", "" + ad_posid, ad_appid + "", "",
                        "", "", "", "", "头条", "SDK", "", "");
                goToMainWithAuthCode();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.debugWithTag(TAG, "开屏广告请求成功");
                Logger.errorWithTag("头条开屏", "开屏广告请求成功");

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(codeId);
                advPullReport.setImporttype("sceen_welcome");
                advPullReport.setAd_type_name("tt_sdk");
                advPullReport.setAdname("头条sdk");
                advPullReport.setAds_name("头条");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setScene("");
                advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                // Clears pending mHandler posts, including a delayedGoToMain, before the ad is
                // checked; the ten-second fallback on timeoutHandler is not affected.
                mHandler.removeCallbacksAndMessages(null);

                // A null ad is reported as a success with no ad and returns without navigating.
                if (ad == null) {
                    AdReportApi.reportAdSuccessNoAd("splash", "toutiao", "" + ad_posid, ad_appid + "",
                            "", "", "", "", "", "头条", "SDK", "", "");
                    return;
                } else {
                    AdReportApi.reportAdSuccess("splash", "toutiao", "" + ad_posid, ad_appid + "",
                            "", "", "", "", "", "头条", "SDK", "", "");
                }
                //获取SplashView
                View view = ad.getSplashView();
                splashContainer.removeAllViews();
                splashContainer.addView(view);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.debugWithTag(TAG, "onAdClicked");
                        Logger.errorWithTag("头条开屏", "开屏广告点击");
                        AdReportApi.reportAdClick("splash", "toutiao", codeId, appid + "", "", "",
                                "", "",
                                "", "头条", "SDK", "", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.debugWithTag(TAG, "onAdShow");
                        Logger.errorWithTag("头条开屏", "开屏广告曝光");
                        AdReportApi.reportAdExposure("splash", "toutiao", codeId, appid + "", "", "",
                                "", "",
                                "", "头条", "SDK", "", "");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.debugWithTag(TAG, "onAdSkip");
                        goToMainWithAuthCode();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.debugWithTag(TAG, "onAdTimeOver");
                        goToMainWithAuthCode();
                    }
                });
            }
        }, timeoutMillis);
    }

    /**
     * Primary baidu path with pull reporting. The SDK is given the app id first and then builds
     * the splash with the ad_posid field. Every exit goes through goToMainOnResume, so main opens
     * on the first call only if onResume has already armed mainReady.
     */
    private void loadBaiduSplash(String ad_appid, String ad_posid) {
        AdView.setAppSid(this, ad_appid);
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(ad_posid);
        advPullReport.setImporttype("sceen_welcome");
        advPullReport.setAd_type_name("bd_sdk");
        advPullReport.setAdname("百度sdk");
        advPullReport.setAds_name("百度");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
        AdReportApi.uploadAdvPullReport(advPullReport);

        SplashLpCloseListener splashLpCloseListener = new SplashLpCloseListener() {

            @Override
            public void onLpClosed() {
                // Called when the ad's landing page is closed; like dismissal, it passes through
                // the mainReady gate.
                goToMainOnResume();
            }


            @Override
            public void onAdPresent() {

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(ad_posid);
                advPullReport.setImporttype("sceen_welcome");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_success");
                advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);

                Logger.errorWithTag(TAG, "onAdPresent() returned:  there");

                AdReportApi.reportAdExposure("splash_ad", "bd_sdk", ad_posid + "", ad_appid + "", "",
                        "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                goToMainOnResume();
                Logger.errorWithTag(TAG, "onAdDismissed() returned:  there");
            }

            @Override
            public void onAdFailed(String msg) {

                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(ad_posid);
                advPullReport.setImporttype("sceen_welcome");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setEvent("adpull_req_failed");
                advPullReport.setErrMsg(msg);
                advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);


                Logger.errorWithTag(TAG, "onAdFailed() returned:  here");
                //请求打底广告
                if (renderAdvert != null) {
                    // A failed load tries renderAdvert; without one it leaves through the
                    // mainReady gate.
                    requestRenderAdvert(renderAdvert);
                } else {
                    goToMainOnResume();
                }
            }

            @Override
            public void onAdClick() {
                AdReportApi.reportAdClick("splash_ad", "bd_sdk", ad_posid + "", ad_appid + "", "",
                        "", "", "", "", "百度", "SDK", "", "");
            }
        };

        new SplashAd(this, splashContainer, splashLpCloseListener,
                this.ad_posid, true);
    }

    /**
     * Fallback baidu variant without pull reporting. A failed load goes to main through the
     * mainReady gate instead of trying another provider.
     */
    private void loadBaiduSplashSimple(String ad_appid, String ad_posid) {
        AdView.setAppSid(this, ad_appid);

        SplashLpCloseListener splashLpCloseListener = new SplashLpCloseListener() {
            @Override
            public void onLpClosed() {
                goToMainOnResume();
            }

            @Override
            public void onAdDismissed() {
                goToMainOnResume();
                Logger.errorWithTag(TAG, "onAdDismissed() returned:  there");
            }
            @Override
            public void onAdFailed(String msg) {
                Logger.errorWithTag(TAG, "onAdFailed() returned:  here + " + msg);
                goToMainOnResume();
            }
            @Override
            public void onAdPresent() {
                Logger.errorWithTag(TAG, "onAdPresent() returned:  there");
                AdReportApi.reportAdExposure("splash_ad", "bd_sdk", ad_posid + "", ad_appid + "", "",
                        "", "", "", "", "百度", "SDK", "", "");
            }
            @Override
            public void onAdClick() {
                AdReportApi.reportAdClick("splash_ad", "bd_sdk", ad_posid + "", ad_appid + "", "",
                        "", "", "", "", "百度", "SDK", "", "");
            }
        };
        new SplashAd(this, splashContainer, splashLpCloseListener,
                this.ad_posid, true);
    }

    /**
     * Two-call gate. The first call while mainReady is false only arms it; a call while it is true
     * opens main. Example: onResume has armed the gate, so a later ad dismissal opens main at
     * once. A dismissal that comes before any resume just arms the gate.
     */
    private void goToMainOnResume() {
        if (paused) return;
        Logger.warnWithTag("lyly", "this.hasWindowFocus():" + hasWindowFocus());
        // 第二次调用时才进入Main
        if (mainReady) {
            ActivityNavigator.getInstance().openMainActivityWithPushData(this, authCode, pushData);
        } else {
            mainReady = true;
        }
    }

    /**
     * Same two-call gate as goToMainOnResume, but on splashNextReady and ending in goToMainFinal.
     */
    private void next() {
        if (splashNextReady) {
            goToMainFinal();
        } else {
            splashNextReady = true;
        }
    }

    /**
     * Forces the window out of full screen before main opens. The field authCode is used, not the
     * stored one.
     */
    private void goToMainFinal() {
        if (paused) return;
        // 退出全屏后进入Main
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        ActivityNavigator.getInstance().openMainActivityWithPushData(this, authCode, pushData);
    }

    /**
     * Uses the "app_auth_code" preference (default "") held in a local that shadows the field, so
     * this path can send a different code from goToMain.
     */
    private void goToMainWithAuthCode() {
        if (paused) return;
        String authCode = SpUtils.getString(MyApplication.getAppContext(),
                "app_auth_code", "");

        // 进入MainActivity
        ActivityNavigator.getInstance().openMainActivityWithPushData(this, authCode, pushData);
    }

    /**
     * 请求打底广告
     */
    public void requestRenderAdvert(AdvertEntity advert) {
        // Fallback ad loader. It overwrites the shared ad ids and supports only baidu, gdt and
        // toutiao, with any other code opening main after 1.5 seconds. The baidu and toutiao
        // variants it calls, and gdtListenerWithReport, end in main on failure instead of
        // returning here.
        String provider_code = advert.getProvider_code();
        Logger.infoWithTag("TAG", "请求打底广告:" + provider_code);
        ad_appid = advert.getAd_appid();
        ad_posid = advert.getAd_posid();
        switch (provider_code) {
            case "baidu":
                loadBaiduSplashSimple(ad_appid, ad_posid);
                break;
            case "gdt":
                showGdtSplashWithReport();
                break;
            case "toutiao":
                loadTouTiaoSplash(ad_appid, ad_posid);
                break;
            default:
                delayedGoToMain();
                break;
        }
    }

    /**
     * Fallback advert taken from the config reply in handleAdvertResponse. While it is null, every
     * failure callback that checks it goes straight to main.
     */
    private AdvertEntity renderAdvert;//打底广告对象

    private boolean flagOne = false;
    private boolean flagTwo = false;

    /**
     * Below Android M it goes straight to the update check. Otherwise, if phone state, storage
     * read or storage write is missing, all six listed permissions are requested with code 1, and
     * the reply is handled by onRequestPermissionsResult, which calls goToMain rather than the
     * update check.
     */
    public void checkPermissionsThenUpdate() {
        // 校验权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkAppUpdateNow();
        } else {
            int permissionState1 = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int permissionState2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionState3 = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionState4 = ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            Logger.errorWithTag("V2WelcomeActivity", "1 = " + permissionState1 + ",2 = " + permissionState2 + ", 3 = " + permissionState3);
            if (permissionState1 != PackageManager.PERMISSION_GRANTED
                    || permissionState2 != PackageManager.PERMISSION_GRANTED
                    || permissionState3 != PackageManager.PERMISSION_GRANTED) {
                Logger.errorWithTag("TAG", "申请权限--");
                ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
            } else {
                checkAppUpdateNow();
            }
        }
    }

    /**
     * 校验是否符合应用升级
     */
    public void checkAppUpdateNow() {
        checkAppUpdate();
    }


    /**
     * Created only on the first successful login and only when a protocol URL is given; onStop
     * reads it to set canShowAd.
     */
    private PrivacyDialog privacyDialog;

    private List<String> permissionList = new ArrayList<>();

    /**
     * 自动升级
     */
    private void checkAppUpdate() {
        // Guest flag zero, stored from the login reply, skips the update check and goes straight
        // to the ad config.
        if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
            requestAdConfig();
            return;
        }
        AutoCheckAPKVersionEntity checkAPKVersionEntity = new AutoCheckAPKVersionEntity();
        checkAPKVersionEntity.setPos("splash");
        final BaseRequestEntity<AutoCheckAPKVersionEntity> entity = new BaseRequestEntity<>();
        entity.setPars(checkAPKVersionEntity);
        entity.setVersion(DeviceUtils2.getVersionName());

        String jsonStr = new Gson().toJson(entity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");

        params.addBodyParameter("opttype", "APP_UPDATE");

        params.addBodyParameter("jdata", jsonStr);

        Logger.errorWithTag(TAG, "检测版本: url = " + AppUrl.getHOST() + AppUrl.APP_URL
                + "?opttype=APP_UPDATE&jdata=" + jsonStr);
        // Every outcome of this request either shows an update dialog or calls requestAdConfig.
        // The request failing, an unparsable reply, a non-"ok" result or missing data all lead to
        // the ad config.
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseJson) {
                Logger.infoWithTag("TAG", "启动检测版本升级:" + responseJson);
                CheckAPKVersionResponse response = new Gson().fromJson(responseJson, new TypeToken<CheckAPKVersionResponse>() {
                }.getType());
                if (null != response) {
                    if ("ok".equals(response.getRet())) {
                        if (null != response.getDatas()) {
                            try {
                                // The server version is parsed as an int and compared with the
                                // installed version code. A non-numeric value throws, and the
                                // catch below falls back to requestAdConfig.
                                if (Integer.parseInt(response.getDatas().getVersion()) > DeviceUtils2.getVersionCode()) {
                                    // A forced update adds the dialog and does not continue to the
                                    // ad config. With updateDialogShown set, onResume also stops
                                    // navigating, so the launch waits on the dialog.
                                    if ("1".equals(response.getDatas().getForce())) {
                                        // 强制升级
                                        UppdateAppDialog dialogFragment = new UppdateAppDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("updateAppData", response.getDatas());
                                        dialogFragment.setArguments(bundle);
                                        if (!isFinishing()) {
                                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                            ft.add(dialogFragment, "updateAppDialog");
                                            ft.commitAllowingStateLoss();
                                            updateDialogShown = true;
                                        }
                                    } else {
                                        //非wifi  7次一提示
                                        if (DeviceUtils.isWifi(mContext)) {
                                            //wifi，7次自动升级
                                            int updateWifiCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_app_update_to_seven_wifi", 0);
                                            Logger.infoWithTag("TAG", "___updateWifiCount：" + updateWifiCount);
                                            if (updateWifiCount % 7 == 0) {
                                                UppdateAppDialog dialogFragment = new UppdateAppDialog();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("updateAppData", response.getDatas());
                                                bundle.putInt("wifiAutoUpdate", 1);
                                                dialogFragment.setArguments(bundle);
                                                if (!isFinishing()) {
                                                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                                    ft.add(dialogFragment, "updateAppDialog");
                                                    ft.commitAllowingStateLoss();
                                                    updateDialogShown = true;
                                                } else {
                                                    Logger.infoWithTag("TAG", "已经销毁了V2WelcomeActivity");
                                                }
                                                // On Wi-Fi the new package download starts
                                                // immediately, alongside the dialog, before the user
                                                // responds. This branch does not call
                                                // requestAdConfig; the dialog's event handler moves
                                                // the screen on instead.
                                                DeviceUtils2.showToast("中国头条自动升级中，零流量，更省心");
                                                DownloadHelper downloadHelper = new DownloadHelper(MyApplication.getAppContext());
                                                downloadHelper.download("" + response.getDatas().getNewapkpath());
                                            } else {
                                                requestAdConfig();
                                            }
                                            updateWifiCount++;
                                            SpUtils.putInt(MyApplication.getAppContext(), "sp_app_update_to_seven_wifi", updateWifiCount);
                                        } else {
                                            // The non-Wi-Fi path only shows the dialog, marked
                                            // with wifiAutoUpdate 0, and starts no download.
                                            int updateCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_app_update_to_seven", 0);
                                            Logger.infoWithTag("TAG", "___updateCount：" + updateCount);
                                            if (updateCount % 7 == 0) {
                                                UppdateAppDialog dialogFragment = new UppdateAppDialog();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("updateAppData", response.getDatas());
                                                bundle.putInt("wifiAutoUpdate", 0);
                                                dialogFragment.setArguments(bundle);
                                                if (!isFinishing()) {
                                                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                                    ft.add(dialogFragment, "updateAppDialog");
                                                    ft.commitAllowingStateLoss();
                                                    updateDialogShown = true;
                                                } else {
                                                    Logger.infoWithTag("TAG", "已经销毁了V2WelcomeActivity");
                                                }
                                            } else {
                                                requestAdConfig();
                                            }
                                            updateCount++;
                                            SpUtils.putInt(MyApplication.getAppContext(), "sp_app_update_to_seven", updateCount);
                                        }
                                    }
                                } else {
                                    Logger.infoWithTag("TAG", "不需要版本升级");
                                    //检测广告配置
                                    requestAdConfig();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestAdConfig();
                            }
                        } else {
                            requestAdConfig();
                        }
                    } else {
                        Logger.infoWithTag("TAG", "检测版本升级失败: " + response.getReturn_msg());
                        requestAdConfig();
                    }
                } else {
                    Logger.infoWithTag("TAG", "检测版本升级失败: 解析数据异常");
                    requestAdConfig();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                requestAdConfig();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 网络请求开屏广告
     */
    private void requestAdConfig() {

        // Requests the splash config for position "5" with the current userName. A failed request
        // opens main at once.
        AdvertConfigApi.requestAdvertConfig("5", userName, new AdvertConfigApi.AdvertConfigCallback() {
            @Override
            public void onSuccess6(AdvertResponse response) {
                try {
                    //加载广告倒记时 现在10秒
                    timeoutRunnable = new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    };
                    timeoutHandler.postDelayed(timeoutRunnable, 10000);
                    handleAdvertResponse(response);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                goToMain();
            }
        });
    }

    @Subscribe
    public void eventWifiAutoUpdateClickFunc(EventWifiAutoUpdateClick eventWifiAutoUpdateClick) {
        updateDialogShown = false;
        delayedGoToMain();
    }
}
