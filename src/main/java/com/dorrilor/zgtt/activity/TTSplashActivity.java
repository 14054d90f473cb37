/*
 * Shows a splash ad from the ad SDK, then either opens the main screen or just finishes, according
 * to the isJumpMain extra, which defaults to true. The first of four outcomes wins: SDK error, SDK
 * timeout, ad loaded, or the 500 ms fallback message from TimeoutHandler. adResponded makes the
 * others return early. Once the ad is shown, a skip or the end of its countdown navigates on. If
 * the activity was stopped, for example after an ad click opened another screen, coming back to it
 * also navigates. Clicks and exposures are reported through AdReportApi with the posid and appid
 * from the "tt_splash" bundle.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.manager.TimeoutHandler;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

public class TTSplashActivity extends Activity implements TimeoutHandler.TimeoutListener {
    private TTAdNative ttAdNative;
    //开屏广告是否已有回调结果
    private boolean adResponded;
    /**
     * Comes from the isJumpMain extra: true opens the main screen, false only closes the splash.
     */
    private boolean shouldJumpToMain;
    private FrameLayout splashContainer;
    private String TAG = "SplashActivity";

    /**
     * The handler is built with this listener, so its delayed message arrives in onTimeoutMessage.
     */
    private TimeoutHandler timeoutHandler = new TimeoutHandler(this);
    private final int timeoutMsgWhat = 1;
    /**
     * This value is the SDK load timeout; the local fallback message in onCreate uses the same 500
     * ms.
     */
    private final int timeoutMs = 500;
    private String posid;
    private String appid;
    //页面是否已停止（如开屏广告点击跳转后）
    private boolean wasStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_splash);
        splashContainer = findViewById(R.id.splash_container);
        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(MyApplication.getAppContext());
        // Starts the local fallback timer before the load begins, so a silent SDK still leads on
        // to the main screen.
        timeoutHandler.sendEmptyMessageDelayed(timeoutMsgWhat, 500);
        shouldJumpToMain = getIntent().getBooleanExtra("isJumpMain", true);
        Logger.error("是否跳转主界面：" + shouldJumpToMain);
        Bundle bundle = getIntent().getBundleExtra("tt_splash");
        // The position id is read from the key "posdid", and it is the code id for the ad slot.
        posid = bundle.getString("posdid", "");
        appid = bundle.getString("appid", "");
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        //开屏广告点击跳转后，重新回到当前页时进入主页面
        if (wasStopped) {
            // The pending timeout is removed so that it cannot navigate a second time after this
            // navigation.
            timeoutHandler.removeCallbacksAndMessages(null);
            navigateToMain();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }

    private void loadSplashAd() {
        // Requests a 1080×1920 image and allows deep links from the ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String msg) {
                Logger.debugWithTag(TAG, msg);
                // Late callbacks return here, so only the first outcome navigates.
                if (adResponded) {
                    return;
                }
                adResponded = true;
                showToast(msg);
                navigateToMain();
            }

            @MainThread
            @Override
            public void onTimeout() {
                if (adResponded) {
                    return;
                }
                adResponded = true;
                navigateToMain();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Logger.debugWithTag(TAG, "开屏广告请求成功");
                if (adResponded) {
                    return;
                }
                adResponded = true;
                // Only a loaded ad removes the fallback message. After an error or SDK timeout the
                // message still arrives, but adResponded makes it do nothing.
                timeoutHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    navigateToMain();
                    return;
                }
                View view = ad.getSplashView();
                // Clearing the container first keeps only the ad view on screen.
                splashContainer.removeAllViews();
                splashContainer.addView(view);
                //设置开屏广告互动监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.debugWithTag(TAG, "onAdClicked");
                        // Reports the click with the slot ids and leaves the other report fields
                        // empty.
                        AdReportApi.reportAdClick("splash", "toutiao", posid, appid,
                                "",
                                "", "",
                                "", "", "头条", "SDK", "", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.debugWithTag(TAG, "onAdShow");
                        AdReportApi.reportAdExposure("splash", "toutiao", posid, appid,
                                "",
                                "", "",
                                "", "", "头条", "SDK", "", "");
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.debugWithTag(TAG, "onAdSkip");
                        // Skip and countdown end both leave the splash the same way.
                        navigateToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.debugWithTag(TAG, "onAdTimeOver");
                        navigateToMain();
                    }
                });
            }
        }, timeoutMs);
    }

    private void navigateToMain() {
        // Opens the main screen with the auth code saved in preferences, or an empty string when
        // none is saved.
        if (shouldJumpToMain) {
            String header_authorization = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
            ActivityNavigator.getInstance().openMainActivity(this, header_authorization);
        } else {
            // back to the screen the user left
            finish();
        }
    }

    private void showToast(String msg) {
        // Only logs the message; no toast is shown on screen.
        Logger.infoWithTag(TAG, "showToast: " + "msg = " + msg);

    }

    @Override
    public void onTimeoutMessage(Message msg) {
        // Any other message code is ignored, and the message does nothing once another outcome has
        // been handled.
        if (msg.what == timeoutMsgWhat) {
            if (!adResponded) {
                adResponded = true;
                showToast("广告已超时，跳到主页面");
                navigateToMain();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the SDK object and removes any pending timeout, so no message reaches the
        // destroyed activity.
        if (ttAdNative != null) {
            ttAdNative = null;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        super.onDestroy();
        Logger.debugWithTag("TTSplashActivity", "销毁l");
    }
}
