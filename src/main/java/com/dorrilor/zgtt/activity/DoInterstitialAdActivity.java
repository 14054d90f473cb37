/*
 * Shows an interstitial ad from one of four ad SDKs chosen by the adType extra, and keeps the user
 * on the screen through a countdown before a reward area appears. onCreate reads the extras and
 * decides from the raw countdownTime string whether to show a countdown mask. It then asks
 * loadAdBySdk to load the ad and starts a CountDownTimer only when the mask is shown. The shared
 * canClose flag is set at start when there is no wait, or later by the timer's onFinish, and it
 * gates both the back key and each SDK's dismiss callback; error callbacks and the close controls
 * finish the screen without checking it. Each loader uploads an AdvPullReport before loading and
 * another on success or failure, and onDestroy cancels the timer and releases every SDK.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;

/**
 * Extends BaseActivity, which supplies the inherited immersionBar field and the onClickView hook
 * overridden below.
 */
public class DoInterstitialAdActivity extends BaseActivity {
    private LinearLayout layoutMenu;
    private TextView mNavTitleView;
    /**
     * Reward area, hidden at start in both branches; it is shown either by onFinish or, when
     * countdownSeconds is 0, by the SDK's show callback.
     */
    private LinearLayout contentLayout;
    /**
     * Line showing the seconds left until the reward; it is visible only while a countdown is
     * running.
     */
    private TextView contentText;
    /**
     * Overlay showing the seconds left; onTick, onFinish and the timer start check all read its
     * visibility to tell whether a countdown is running.
     */
    private TextView maskView;
    private ImageView closeButton;

    /**
     * Wait in seconds, multiplied by 1000 for the timer. When it is 0, each SDK's show callback
     * reveals contentLayout right away.
     */
    private int countdownSeconds = 5;
    private String adType, appId, posId;

    private CountDownTimer countDownTimer;
    /**
     * False while the user must wait, and checked by the back key and the SDK dismiss callbacks.
     * It becomes true in the no-wait branch or in onFinish and is never set back to false.
     */
    private boolean canClose = false;
    /**
     * Raw extra kept as text. The mask decision reads this string, not countdownSeconds, so "0"
     * and empty mean no wait, while any other text means a countdown even if it does not parse.
     */
    private String countdownTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);
        // Styles the system bars with a white status bar, dark status icons and a black navigation
        // bar.
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();

        layoutMenu = findViewById(R.id.ll_do_ad_bar_menu1_layout);
        maskView = findViewById(R.id.ll_do_ad_bar_menu1_mask);
        mNavTitleView = findViewById(R.id.tv_do_ad_bar_title);
        contentLayout = findViewById(R.id.do_ad_content_layout);
        contentText = findViewById(R.id.do_ad_content_text);
        closeButton = findViewById(R.id.do_ad_close);
        mNavTitleView.setText("神秘宝箱");

        // With a null intent or missing extras, every string stays null, so the no-wait branch
        // below is taken.
        Intent intent = getIntent();
        if (intent != null) {
            adType = intent.getStringExtra("adType");
            appId = intent.getStringExtra("appId");
            posId = intent.getStringExtra("posId");
            countdownTime = intent.getStringExtra("countdownTime");

            try {
                // Null or empty text is not parsed; the no-wait branch below sets 0. Text that fails to parse,
                // such as "5s", sets 0, yet the mask below is still shown because that check reads
                // the raw string.
                if (countdownTime != null && !"".equals(countdownTime)) {
                    countdownSeconds = Integer.parseInt(countdownTime);
                }
            } catch (Exception e) {
                countdownSeconds = 0;
            }
        }

        Logger.infoWithTag("TAG", "countdownTime = " + countdownTime);

        // The mask gets a listener too, but onClickView has no case for its id, so tapping it does
        // nothing.
        layoutMenu.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        maskView.setOnClickListener(this);

        // No extra or "0" gives no mask and canClose true, while "3" gives a mask, canClose false
        // and a 3-second timer. "-2" parses to -2 and still shows the mask, but its timer finishes
        // at once.
        if (TextUtils.isEmpty(countdownTime) || "0".equals(countdownTime)) {
            maskView.setVisibility(View.GONE);
            canClose = true;
            countdownSeconds = 0;
            // The reward area is hidden here as well, because with no wait it is revealed by the
            // ad's show callback rather than by a timer.
            contentLayout.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
        } else {
            maskView.setVisibility(View.VISIBLE);
            canClose = false;
            contentLayout.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
        }

        // Loading starts only after the views and canClose are set, because the SDK callbacks read
        // them.
        loadAdBySdk(adType, appId, posId);

        // Built in both branches but started only when the mask is visible. Android's
        // CountDownTimer calls onFinish at once for a length of 0 or less, so a negative or
        // unparsable value ends the wait immediately.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (maskView.getVisibility() == View.VISIBLE) {
                    // Integer division truncates, so 2999 ms left shows as "2s".
                    maskView.setText(millisUntilFinished / 1000 + "s");
                    contentText.setText("还有" + millisUntilFinished / 1000 + "秒即可获取奖励");
                }
            }

            @Override
            public void onFinish() {
                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                }
                // From here on the back key and the SDK dismiss callbacks are allowed to close the
                // screen.
                canClose = true;
                contentText.setVisibility(View.GONE);
                // Reveals the reward area whether or not the ad has shown yet.
                if (contentLayout.getVisibility() != View.VISIBLE) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // Only the wait branch leaves the mask visible, so the timer never runs when no wait was
        // asked for.
        if (null != maskView && maskView.getVisibility() == View.VISIBLE) {
            countDownTimer.start();
        }
    }

    @Override
    public boolean isSlideable() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While canClose is false, returning true consumes the back key and the screen stays open;
        // other keys pass through unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canClose) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Picks a loader by exact, case-sensitive match on adType. Any other value, including null,
     * loads nothing and uploads no report, leaving only the countdown. The "zhongguan" branch is
     * the one that does not pass appId on.
     */
    private void loadAdBySdk(String adType, String appId, String posId) {
        if ("zhongguan".equals(adType)) {
            loadZhongguanAd(posId);
        } else if ("gdt".equals(adType)) {
            loadGdtAd(appId, posId);
        } else if ("toutiao".equals(adType)) {
            loadToutiaoAd(appId, posId);
        } else if ("baidu".equals(adType)) {
            loadBaiduAd(appId, posId);
        }
    }

    private void loadGdtAd(String appId, String posId) {

        // Uploaded before the SDK call with no event set, recording the request itself; the
        // callbacks below upload follow-up reports with an event and the same position fields.
        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(posId);
        advPullReport.setImporttype("interstitial");
        advPullReport.setAd_type_name("gdt_sdk");
        advPullReport.setAdname("广点通sdk");
        advPullReport.setAds_name("广点通");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);

        AdLibRegistry.getGuangdianApi().loadInterstitialAd(this, appId, posId, new AdCallbacks.GdtAdListener() {
            @Override
            public void onADReceive() {
                Logger.infoWithTag("TAG", "插屏广告 广点通 onADReceive");
            }

            @Override
            public void onNoAD(String s) {
                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("gdt_sdk");
                apr.setAdname("广点通sdk");
                apr.setAds_name("广点通");
                apr.setScene("");
                apr.setEvent("adpull_ad_error");
                apr.setErrMsg(s);
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);
                Logger.infoWithTag("TAG", "插屏广告 广点通 onNoAD ： " + s);

                DoInterstitialAdActivity.this.finish();
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                // With no wait no timer ran, so nothing else would show the reward area; it is
                // shown here once the ad is exposed.
                if (0 == countdownSeconds) {
                    contentLayout.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.GONE);
                }

                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("gdt_sdk");
                apr.setAdname("广点通sdk");
                apr.setAds_name("广点通");
                apr.setScene("");
                apr.setEvent("adpull_req_success");
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);

                // appId + "" turns a null appId into the text "null" in the report.
                AdReportApi.reportAdExposure("do_web_view", "gdt_InterstitialAd", posId, appId + "", "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("do_web_view", "gdt_InterstitialAd", posId, appId + "", "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // If the ad is dismissed before the countdown ends, the screen stays open;
                // onFinish does not close it, so the back key or the close controls do so
                // afterwards.
                if (canClose) {
                    DoInterstitialAdActivity.this.finish();
                }
            }

            @Override
            public void onVideoCached() {

            }
        });
    }

    private void loadToutiaoAd(String appId, String posId) {

        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(posId);
        advPullReport.setImporttype("interstitial");
        advPullReport.setAd_type_name("tt_sdk");
        advPullReport.setAdname("头条sdk");
        advPullReport.setAds_name("头条");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);

        // Loads through loadSplashAd with an InteractionCallback; the show, render and failure
        // callbacks each upload their own report.
        AdLibRegistry.getToutiaoApi().loadSplashAd(this, appId, posId, new AdCallbacks.InteractionCallback() {
            @Override
            public void onAdShow(View view, int type) {
                // Same reveal rule as the other loaders: only when no countdown was started.
                if (0 == countdownSeconds) {
                    contentLayout.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.GONE);
                }

                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("tt_sdk");
                apr.setAdname("头条sdk");
                apr.setAds_name("头条");
                apr.setScene("");
                apr.setEvent("adpull_req_success");
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);

                Logger.infoWithTag("TAG", "插屏广告 头条 onAdShow");

                AdReportApi.reportAdExposure("do_web_view", "tt_InterstitialAd", posId, appId + "", "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdClicked");
                AdReportApi.reportAdClick("do_web_view", "tt_InterstitialAd", posId, appId + "", "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdDismiss() {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdDismiss");
                if (canClose) {
                    DoInterstitialAdActivity.this.finish();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Render success gets its own adpull_render_success report, separate from the
                // adpull_req_success report sent on show.
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderSuccess");

                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("tt_sdk");
                apr.setAdname("头条sdk");
                apr.setAds_name("头条");
                apr.setScene("");
                apr.setEvent("adpull_render_success");
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is reported as adpull_req_failed with the SDK message and
                // closes the screen regardless of canClose.
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderFail");

                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("tt_sdk");
                apr.setAdname("头条sdk");
                apr.setAds_name("头条");
                apr.setScene("");
                apr.setEvent("adpull_req_failed");
                apr.setErrMsg(msg);
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);

                DoInterstitialAdActivity.this.finish();
            }
        });
    }

    private void loadBaiduAd(String appId, String posId) {

        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(posId);
        advPullReport.setImporttype("interstitial");
        advPullReport.setAd_type_name("bd_sdk");
        advPullReport.setAdname("百度sdk");
        advPullReport.setAds_name("百度");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);

        AdLibRegistry.getBaiduSdk().loadInterstitialAd(this, appId, posId, new AdCallbacks.BaiduAdListener() {
            @Override
            public void onAdReady() {
                // For this SDK the reward area and the success report come on onAdReady, while
                // exposure is reported later, on onAdPresent.
                if (0 == countdownSeconds) {
                    contentLayout.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.GONE);
                }
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdReady");

                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("bd_sdk");
                apr.setAdname("百度sdk");
                apr.setAds_name("百度");
                apr.setScene("");
                apr.setEvent("adpull_req_success");
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);
            }

            @Override
            public void onAdPresent() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdPresent");
                AdReportApi.reportAdExposure("do_web_view", "bd_InterstitialAd", posId, appId + "", "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String s) {
                // Failure is reported as adpull_req_failed with the SDK message, and the screen
                // closes regardless of canClose.
                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("bd_sdk");
                apr.setAdname("百度sdk");
                apr.setAds_name("百度");
                apr.setScene("");
                apr.setEvent("adpull_req_failed");
                apr.setErrMsg(s);
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdFailed s = " + s);

                DoInterstitialAdActivity.this.finish();
            }

            @Override
            public void onAdClick() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdClick");
                AdReportApi.reportAdClick("do_web_view", "bd_InterstitialAd", posId, appId + "", "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdDismissed");
                if (canClose) {
                    DoInterstitialAdActivity.this.finish();
                }
            }
        });
    }

    private void loadZhongguanAd(String posId) {

        AdvPullReport advPullReport = new AdvPullReport();
        advPullReport.setPullNum(1);
        advPullReport.setAdvpositionid(posId);
        advPullReport.setImporttype("interstitial");
        advPullReport.setAd_type_name("zhongguan");
        advPullReport.setAdname("中关sdk");
        advPullReport.setAds_name("中关");
        advPullReport.setScene("");
        advPullReport.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
        advPullReport.setClickcount(0);
        AdReportApi.uploadAdvPullReport(advPullReport);

        // Called with an empty appId, and its exposure and click reports likewise send an empty
        // app id field. Exposure is reported from onAdShow; onAdExposure only logs.
        AdLibRegistry.getCloseSdk().loadAd(this, "", posId, new AdCallbacks.InterstitialCallback() {
            @Override
            public void onAdShow() {
                if (0 == countdownSeconds) {
                    contentLayout.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.GONE);
                }

                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("zhongguan");
                apr.setAdname("中关sdk");
                apr.setAds_name("中关");
                apr.setScene("");
                apr.setEvent("adpull_req_success");
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);

                Logger.infoWithTag("TAG", "插屏广告 中关 onAdShow");

                AdReportApi.reportAdExposure("do_web_view", "zhongguan_InterstitialAd", posId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdExposure() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdExposure");
            }

            @Override
            public void onAdClicked() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdClicked");
                AdReportApi.reportAdClick("do_web_view", "zhongguan_InterstitialAd", posId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdDismissed");
                if (canClose) {
                    DoInterstitialAdActivity.this.finish();
                }
            }

            @Override
            public void onAdError(String msg) {
                AdvPullReport apr = new AdvPullReport();
                apr.setPullNum(1);
                apr.setAdvpositionid(posId);
                apr.setImporttype("interstitial");
                apr.setAd_type_name("zhongguan");
                apr.setAdname("中关sdk");
                apr.setAds_name("中关");
                apr.setScene("");
                apr.setEvent("adpull_ad_error");
                apr.setErrMsg(msg);
                apr.setNetprovider(DeviceUtils.getCarrierName(MyApplication.getAppContext()));
                apr.setClickcount(0);
                AdReportApi.uploadAdvPullReport(apr);
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdError :: " + msg);
                DoInterstitialAdActivity.this.finish();
            }
        });
    }

    @Override
    protected void onClickView(View v) {
        // The close button and the menu layout finish the screen whether or not canClose is set;
        // any other view id matches no case and nothing happens.
        switch (v.getId()) {
            case R.id.do_ad_close:
            case R.id.ll_do_ad_bar_menu1_layout:
                DoInterstitialAdActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Cancelling stops onTick and onFinish from touching views after destroy.
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // All four SDK handles are released regardless of which one loaded. An exception from
            // any call is printed and skips the calls after it.
            AdLibRegistry.getCloseSdk().release();
            AdLibRegistry.getBaiduSdk().destroyAd();
            AdLibRegistry.getToutiaoApi().destroyAd();
            AdLibRegistry.getGuangdianApi().destroyAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
