/*
 * Opens one screen of the mduisdk library, chosen by the openType extra, and sets no layout of its
 * own. onCreate makes the bars transparent, reads openType, appId and appKey from the intent,
 * reads the device id when the phone-state permission allows, and passes these with the login name
 * to an init call on b.bP(this). It then registers a callback that finishes the activity and
 * dispatches on openType. Type 3 loads a reward video through showRewardAd, which finishes the
 * activity when the video closes or none is available. onDestroy releases the bar helper and calls
 * onAppExit.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.statusbars.ImmersionBar;
import com.mdad.sdk.mduisdk.a_2;
import com.mdad.sdk.mduisdk.b;
import com.mdad.sdk.mduisdk.c;
import com.mdad.sdk.mduisdk.e;

public class YuYueTuiSdkActivity extends Activity
{
    private ImmersionBar immersionBar;//沉浸式
    /**
     * Defaults to TYPE_ALL_HISTORY_TASK (0); it is overwritten from the "openType" extra, which
     * also falls back to 0 when absent.
     */
    private int openType = 0;
    private String appId = "";
    private String appKey = "";

    // openType 的取值
    public static final int TYPE_ALL_HISTORY_TASK = 0;
    public static final int TYPE_MAKE_MONEY_LIST = 1;
    public static final int TYPE_NEW_USER_TASK = 2;
    public static final int TYPE_REWARD_AD = 3;
    public static final int TYPE_BOTTOM_TASK = 4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar()
                .transparentNavigationBar()
                .init();

        if (getIntent() != null) {
            openType = getIntent().getIntExtra("openType", 0);
            // getStringExtra returns null when an extra is missing, which replaces the ""
            // defaults; the concatenations at the init call then pass the text "null".
            appId = getIntent().getStringExtra("appId");
            appKey = getIntent().getStringExtra("appKey");
        }

        String imei = "";
        // From API 23 READ_PHONE_STATE is a runtime permission, so the device id is read only
        // after checking the grant; without it imei stays "". Older releases grant it at install
        // time, so the id is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (tm != null) {
                    // Appending "" turns a null device id into the text "null".
                    imei = tm.getDeviceId()+"";
                }
            }
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId()+"";
            }
        }
        String openId = CommonUtils.getLoginName();
        Logger.infoWithTag("TAG", "openId" + " = " + openId);
        // The login name is passed as the user id. The success and failure callbacks only log, and
        // the screen below is opened right after this call rather than from onSuccess.
        b.bP(this).a(this,  "" + appId, "" + openId,  "" + appKey,  imei, new c()
        {
            @Override
            public void onSuccess(String s) {
                Logger.infoWithTag("TAG", "愉悦推 初始化成功 s = " + s);
            }

            @Override
            public void onFailure(String s) {
                Logger.infoWithTag("TAG", "愉悦推 初始化失败 ex = " + s);
            }
        });

        //关闭日志
        b.bP(this).enableLog(false);
        // The callback's cv finishes this activity, so the host screen closes whenever the library
        // invokes it.
        b.bP(this).a(new a_2()
        {
            @Override
            public void cv(String s) {
                finish();
            }

        });

        // The values match the TYPE_ constants; any other value opens nothing and leaves this
        // empty activity open.
        switch (openType) {
            case TYPE_ALL_HISTORY_TASK:
                b.bP(this).T(this);
                break;

            case TYPE_MAKE_MONEY_LIST:
                b.bP(this).Q(this);
                break;

            case TYPE_NEW_USER_TASK:
                b.bP(this).R(this);
                break;

            case TYPE_BOTTOM_TASK:
                b.bP(this).S(this);
                break;

            case TYPE_REWARD_AD:
                showRewardAd();
                break;
        }
    }

    /**
     * Creates a reward video and drives it through callbacks: wg shows it once it is prepared,
     * onAdClose and wf finish the activity, and the rest only log.
     */
    private void showRewardAd() {

        final e rewardAd = new e(this);

        rewardAd.a(new e.a() {

            @Override
            public void we() {
                // 当视频播放完成是的回调
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdComplete");
            }

            @Override
            public void onAdClose() {
                // 激励视频关闭的回调
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdClose");
                finish();
            }

            @Override
            public void wf() {
                // 没有广告时的回调
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onNoAd");
                finish();
            }

            @Override
            public void wg() {
                // 当广告渲染数据准备完成的回调
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdPrepare");
                // show is posted to the UI thread so it runs there, whatever thread delivers this
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardAd.show();
                    }
                });
            }

            @Override
            public void onAdClick() {
                // 当广告点击时的回调
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdClick");
            }

            @Override
            public void wh() {
                // 当广告显示时的回调
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onVideoShow");
            }

            @Override
            public void wi() {
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdExreaClick");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(immersionBar != null){
            immersionBar.destroy();
        }
        // Called on every destroy, including the one after the reward video closes.
        b.bP(this).onAppExit();
    }

}
