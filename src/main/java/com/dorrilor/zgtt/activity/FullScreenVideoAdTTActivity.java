/*
 * Shows one full-screen video ad from the ad SDK and credits the user once it has been watched or
 * clicked. onCreate starts the loading animation and creates the ad loader, then calls initData,
 * which reads the place id and reward context from the launching intent before the first load. The
 * load callback stores the ad and attaches download and playback listeners. The ad is shown only
 * after its video is cached, and a load error hands off to a spare advert activity or closes the
 * screen. Both completion and a return after a bar click lead into postRewardEvent, which either
 * posts an EventBus event for the caller chosen by actionType or credits the account over HTTP.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.AdTaskDataBean;
import com.dorrilor.zgtt.entity.AnswerAddPowerSuccessEvent;
import com.dorrilor.zgtt.entity.AnswerAwardDoubleEvent;
import com.dorrilor.zgtt.entity.AnswerReviveEvent;
import com.dorrilor.zgtt.entity.Artical2H5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ArticalH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ArticalMH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ArticalNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.AwardDoubleEvent;
import com.dorrilor.zgtt.entity.BDArticalRewardVideoEvent;
import com.dorrilor.zgtt.entity.BDImageRewardVideoEvent;
import com.dorrilor.zgtt.entity.BDVideoRewardVideoEvent;
import com.dorrilor.zgtt.entity.SignRewardVideoEvent;
import com.dorrilor.zgtt.entity.SmallVideoRewardVideoEvent;
import com.dorrilor.zgtt.entity.VideoH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.VideoNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.WebRewardVideoEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.RewardVideoAccountRequestEntity;
import com.dorrilor.zgtt.net.request.RewardVideoAppInstallUploadRequestEntity;
import com.dorrilor.zgtt.net.response.AdTaskJiCiResponse;
import com.dorrilor.zgtt.net.response.RewardVideoAccountResponseEntity;
import com.dorrilor.zgtt.net.response.RewardVideoResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.AdTaskHelper;
import com.dorrilor.zgtt.proconfig.RewardVideoReporter;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 头条全屏广告
 */
public class FullScreenVideoAdTTActivity extends BaseActivity {

    /**
     * Set when the load callback delivers an ad and cleared in onDestroy; onFullScreenVideoCached
     * checks it for null before showing.
     */
    private TTFullScreenVideoAd ttFullScreenVideoAd;
    //加载动画
    private RelativeLayout loadingLayout;
    private ImageView loadingTypeImage;
    private ImageView loadingImage;
    private LinearLayout emptyLayout;
    //0-default,1-revive,2/3/4-answer reward,10-sign,20~23-article,30~31-video,40~42-baidu,50-small video,60-web
    private int actionType = 0;
    private TTAdNative ttAdNative;
    /**
     * Ad place id used for the first load and for every reload. It stays empty when the intent
     * carries no bundle.
     */
    private String mAdPlaceId = "";
    private String appId = "";
    /**
     * This initializer runs when the activity object is constructed, before onCreate, so the
     * application context must already exist; initData may overwrite the value.
     */
    private String rewardName = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
    private int rewardAmount = 10;
    /**
     * Sent with the credit request, every ad report and the spare advert extras; it stays 0 on the
     * task bean path.
     */
    private int position;
    /**
     * taskId and taskExecuteId are filled only on the plain bundle path and are sent in the credit
     * request.
     */
    private int taskId;
    private int taskExecuteId;
    //是否正在下载
    private boolean isDownloading = false;
    //加载动画
    private AnimationDrawable loadingAnimation = null;
    //whether the video bar was clicked
    private boolean barClicked = false;
    //check video completed or not
    private boolean videoCompleted = false;
    //ad task
    private AdTaskDataBean.ListBean adTaskBean = null;

    /**
     * Number of counted views the task needs before it pays; it is set only from the task bean.
     */
    private int successNum = 0;
    /**
     * Views already counted, starting from the bean's turn index and raised by checkTaskProgress.
     */
    private int jfCurCount = 0;

    /**
     * Fallback ad launched by showSpareAdvert when loading fails; null means the screen just
     * closes.
     */
    private RewardVideoResponseEntity.SpareAdvert spareAdvert = null;

    private RewardVideoResponseEntity.TtVideoStimulate ttVideoStimulate;

    private boolean rewardHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);
        //加载动画
        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                // The layout's loading image must hold an AnimationDrawable, or this cast throws
                // ClassCastException.
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }

        // Unlike the loading views this one is not null-checked, so the layout must contain it;
        // tapping it reloads the ad.
        emptyLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadAd();
            }
        });

        // The ad loader must exist before initData runs, because initData starts loading at once
        // through ttAdNative; the loader is built on the application context.
        TTAdManager ttAdManager = AdSdkHelper.getInstance(this);
        AdSdkHelper.getInstance(this).requestPermissionIfNecessary(this);
        ttAdNative = ttAdManager.createAdNative(getApplicationContext());

        initData();
    }

    /**
     * No views are routed through this base class hook; the empty view has its own listener.
     */
    @Override
    protected void onClickView(View v) {

    }

    /**
     * Brings back the loading overlay and hides the empty view before retrying with the same place
     * id, so a retry looks like the first load. Exceptions thrown while building the request are
     * printed and swallowed.
     */
    public void reloadAd() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }
        emptyLayout.setVisibility(View.GONE);
        try {
            loadFullScreenAd(mAdPlaceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The overlay is always hidden. The animation is stopped and the image hidden only when the
     * image is not already GONE.
     */
    public void hideLoading() {
        if (loadingLayout != null) {
            if (loadingImage != null && loadingImage.getVisibility() != View.GONE) {
                if (loadingAnimation != null && loadingAnimation.isRunning())
                    loadingAnimation.stop();
                loadingImage.setVisibility(View.GONE);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isRegEventBus() {
        // Opts in through the base class hook; this class only posts events and declares no
        // subscriber methods itself.
        return true;
    }

    public void initData() {
        // Everything comes from the bundle under tt_full_video. Without it all fields keep their
        // defaults and the load still runs with an empty place id.
        Bundle bundle = getIntent().getBundleExtra("tt_full_video");
        if (bundle != null) {
            adTaskBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            // There are two launch shapes: a plain bundle of keys, or a serialized task bean. On
            // the task path position, taskId and actionType stay 0, so postRewardEvent takes case
            // 0 and goes to checkTaskProgress.
            if (adTaskBean == null) {
                mAdPlaceId = bundle.getString("posid", "需示例平台自行配置");
                appId = bundle.getString("appid", "需示例平台自行配置");
                rewardName = bundle.getString("rewardName", MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                rewardAmount = bundle.getInt("rewardAmount", 10);
                position = bundle.getInt("position", 0);
                taskId = bundle.getInt("taskid", 0);
                taskExecuteId = bundle.getInt("taskExecuteId", 0);
                actionType = bundle.getInt("actionType", 0);
                // spareAdvert and ttVideoStimulate are read only on this path, so a task bean
                // launch has no spare advert and a load error simply closes the screen.
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
                ttVideoStimulate = (RewardVideoResponseEntity.TtVideoStimulate) bundle.getSerializable("ttVideoStimulate");
            } else {
                mAdPlaceId = adTaskBean.getPosid();
                appId = adTaskBean.getAppid();
                rewardName = adTaskBean.getRewardName();
                rewardAmount = adTaskBean.getRewardAmount();
                successNum = adTaskBean.getSuccessnum();
                jfCurCount = adTaskBean.getTurnindex();
            }
        }

        // Called once from onCreate; exceptions thrown while building the request are printed and
        // not retried here.
        try {
            loadFullScreenAd(mAdPlaceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs at most once per activity instance. It is reached from onVideoComplete and also from
     * onResume after a bar click, so without this flag a user who clicks and then watches to the
     * end would be credited twice. The flag is set before any request is sent and cleared when the
     * credit request fails on the network or the task count fails, so a later call can try again.
     */
    private void postRewardEvent() {
        if (rewardHandled) {
            return;
        }
        rewardHandled = true;
        switch (actionType) {
            // The default case is split by launch shape: a plain launch credits the account
            // directly, while a task launch counts progress first.
            case 0:
                if (adTaskBean == null) {
                    requestRewardAccount();
                } else {
                    checkTaskProgress();
                }
                break;
            // Event-only cases hand the reward to whatever screen subscribes and credit nothing
            // here; for them rewardHandled stays set. An actionType that matches no case does
            // nothing, but the flag is still set.
            case 1:
                //复活
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            // Cases 2, 3 and 4 all credit the account, and requestRewardAccount then picks the
            // follow-up event by actionType.
            case 2:
                //双倍奖励
                requestRewardAccount();
                break;
            case 3:
                //加生命值
                requestRewardAccount();
                break;
            case 4:
                //翻倍
                requestRewardAccount();
                break;
            case 10:
                //签到
                EventBus.getDefault().post(new SignRewardVideoEvent());
                break;
            case 50:
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60:
                EventBus.getDefault().post(new WebRewardVideoEvent());
                break;
            case 20:
                //文章内嵌h5广告
                EventBus.getDefault().post(new ArticalH5RewardVideoEvent());
                break;
            case 21:
                //文章内嵌H5广告
                EventBus.getDefault().post(new Artical2H5RewardVideoEvent());
                break;
            case 22:
                //文章内嵌模板广告
                EventBus.getDefault().post(new ArticalMH5RewardVideoEvent());
                break;
            case 23:
                //文章内嵌自渲染广告
                EventBus.getDefault().post(new ArticalNativeRewardVideoEvent());
                break;
            case 30:
                //视频内嵌自渲染广告
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                break;
            case 31:
                //视频内嵌H5广告
                EventBus.getDefault().post(new VideoH5RewardVideoEvent());
                break;
            case 40:
                //百度文章内嵌
                EventBus.getDefault().post(new BDArticalRewardVideoEvent());
                break;
            case 41:
                EventBus.getDefault().post(new BDVideoRewardVideoEvent());
                break;
            case 42:
                EventBus.getDefault().post(new BDImageRewardVideoEvent());
                break;
        }
    }

    /**
     * 上报任务得到的积分数
     */
    public void requestRewardAccount() {
        // Sends openid, position, taskId and taskExecuteId as one JSON string in the jsondata body
        // field.
        RewardVideoAccountRequestEntity rewardVideoAccountRequestEntity = new RewardVideoAccountRequestEntity();
        rewardVideoAccountRequestEntity.setOpenid(CommonUtils.getLoginName());
        rewardVideoAccountRequestEntity.setPosition(position);
        rewardVideoAccountRequestEntity.setTaskId(taskId);
        rewardVideoAccountRequestEntity.setTaskExecuteId(taskExecuteId);
        String requeststr = new Gson().toJson(rewardVideoAccountRequestEntity);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST()
                + "account/stimulateAdvAccount.action");
        requestParams.addBodyParameter("jsondata", requeststr);

        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // A null parse result leads to no action, and rewardHandled stays set.
                RewardVideoAccountResponseEntity accountResponse = gson.fromJson(result,
                        RewardVideoAccountResponseEntity.class);

                if (accountResponse != null) {
                    if (accountResponse.getRet().equals("ok")) {
                        // Only a ret of ok counts as success. Types 2 and 3 post their event and
                        // show no dialog. Every other type, including 0 and 4, goes on to the
                        // profit dialog, and type 4 posts AwardDoubleEvent first.
                        if (actionType == 2) {
                            //双倍奖励
                            EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                        } else if (actionType == 3) {
                            //加生命值
                            EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                        } else {
                            if (actionType == 4) {
                                EventBus.getDefault().post(new AwardDoubleEvent());
                            }

                            //显示弹窗
                            if (accountResponse.getProfit() > 0) {
                                // A zero or negative profit shows nothing. show_type 1 opens the
                                // tip dialog with profit, title and tip text; any other value
                                // falls through to the advert check below.
                                if (accountResponse.getShow_type() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("profit", accountResponse.getProfit() + "");
                                    bundle.putString("awardDes", accountResponse.getProfit_title());
                                    bundle.putString("tipText", accountResponse.getTip_text());

                                    // Started from the application context rather than this
                                    // activity, so Android requires FLAG_ACTIVITY_NEW_TASK, and
                                    // the dialog can appear after this screen has finished.
                                    Intent intent = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                    intent.putExtra("reward_tip_activity_bundle", bundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(intent);

                                } else {

                                    // Without an attached advert a simple popup shows the profit.
                                    // With one, NoButtonRewardActivity receives the advert bean
                                    // along with profit and title.
                                    if (accountResponse.getAdvert() == null) {
                                        DialogReadReward.instance().showReward(accountResponse.getProfit() + "", "", "", "", 16, 2, 2 * 1000L);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("rewardADBean", accountResponse.getAdvert());
                                        bundle.putString("profit", accountResponse.getProfit() + "");
                                        bundle.putString("awardDes", accountResponse.getProfit_title());

                                        Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                        intent.putExtra("reward_activity_bundle", bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getAppContext().startActivity(intent);
                                    }
                                }
                            }

                        }
                    } else {
                        // An error message from the server is shown only when it is non-empty.
                        // Network failures in onFailed show a message and allow a new try.
                        if (accountResponse.getRtn_msg() != null && !"".equals(accountResponse.getRtn_msg()))
                            Toast.makeText(FullScreenVideoAdTTActivity.this, accountResponse.getRtn_msg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(Throwable t, boolean onCallback) {
                // A network failure clears the guard, so a later onResume after a bar click can
                // send the credit again.
                rewardHandled = false;
                DeviceUtils2.showToast("网络异常,奖励领取失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Counts one more view through AdTaskHelper, caps the count at successNum, and pays only when
     * the count reaches it. Example: with successNum 3, a turn index of 1 becomes 2 and the toast
     * asks for 1 more view; an index of 2 becomes 3 and chargeAndShowReward runs; an index of 5
     * becomes 6, is capped to 3, and also pays.
     */
    private void checkTaskProgress() {

        AdTaskHelper.doTask(adTaskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse adTaskJiCiResponse) {
                jfCurCount++;
                // With successNum 0 the count becomes 1, is capped back to 0, and pays at once.
                if (jfCurCount > successNum) {
                    jfCurCount = successNum;
                }
                if (jfCurCount != successNum) {
                    DeviceUtils2.showToast("您还需要观看" + (successNum - jfCurCount) + "次,才能领取奖励哦");
                } else {
                    chargeAndShowReward(adTaskBean);
                }
            }

            @Override
            public void onFailed(String error) {
                // Clearing the guard lets a later call report progress again; the count was not
                // raised on this path.
                rewardHandled = false;
                DeviceUtils2.showToast("任务进度上报失败:" + error);
            }
        });

    }

    /**
     * Charges the task and, on success, shows the bean's reward in the popup; the returned data is
     * not read. A failure is logged and shown as a toast while rewardHandled stays set.
     */
    private void chargeAndShowReward(AdTaskDataBean.ListBean adTaskBean) {
        AdTaskHelper.getMoney(adTaskBean, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean adTaskDataBean) {
                DialogReadReward.instance().showReward(adTaskBean.getReward() + "", "", "", "", 16, 2, 2 * 1000L);

            }

            @Override
            public void onFailed(String error) {
                Logger.infoWithTag("FullVideoAdTTActivity", "onSuccess: 计费失败 = " + error);
                DeviceUtils2.showToast("计费失败:" + error);
            }
        });
    }

    /**
     * 上报app
     */
    public void reportAppInstall(String packageName, String appName) {
        // Reports the installed app's name and package with ad type tt_full_video; the response
        // and any failure are ignored.
        RewardVideoAppInstallUploadRequestEntity appInstallUploadRequestEntity = new RewardVideoAppInstallUploadRequestEntity();
        appInstallUploadRequestEntity.setOpenid(CommonUtils.getLoginName());
        appInstallUploadRequestEntity.setApp_name(appName);
        appInstallUploadRequestEntity.setApp_package(packageName);
        appInstallUploadRequestEntity.setAd_type("tt_full_video");
        String requeststr = new Gson().toJson(appInstallUploadRequestEntity);
        RequestParams param = new RequestParams(AppUrl.getHOST()
                + "shiwantask/appInstallTaskReport.action");
        param.addBodyParameter("jsondata", requeststr);

        HttpUtils.getInstance().post(param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable t, boolean onCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 加载全屏广告
     */
    private void loadFullScreenAd(final String codeId) {
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Any load error ends in showSpareAdvert, which hides the overlay and either launches
            // the fallback or closes this screen.
            @Override
            public void onError(int code, String message) {
                Logger.errorWithTag("头条全屏广告测试", message);
                showSpareAdvert();
            }

            //全屏视频广告加载完成
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.errorWithTag("头条全屏广告测试", "FullVideoAd loaded");
                // The ad is only stored and wired up here. It is shown later from
                // onFullScreenVideoCached, once its video is ready.
                ttFullScreenVideoAd = ad;
                if (ttFullScreenVideoAd != null) {
                    // Only ads whose interaction type is an app download get the download
                    // listener; other ads get just the playback listener.
                    if (ttFullScreenVideoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                isDownloading = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                // Download finish and install are each reported with the position;
                                // progress, pause and failure are not reported.
                                RewardVideoReporter.reportRewardVideo("tt_full_video", position, "download", "");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                RewardVideoReporter.reportRewardVideo("tt_full_video", position, "install", "");
                                try {
                                    // The package name is parsed from the downloaded file. The
                                    // server report goes out only when both the file name and the
                                    // package name are non-empty, and parsing errors are printed
                                    // so the SDK callback does not throw.
                                    if (!TextUtils.isEmpty(fileName)) {
                                        String packageName = DeviceUtils.getApkPackageName(fileName);
                                        if (!TextUtils.isEmpty(packageName)) {
                                            reportAppInstall(packageName, appName);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                    //设置全屏视频广告交互回调
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Logger.errorWithTag("头条全屏广告测试", "FullVideoAd show");
                            // Exposure goes to two reporters; the second gets the place id and app
                            // id captured from this load.
                            RewardVideoReporter.reportRewardVideo("tt_full_video", position, "show", "");
                            AdReportApi.reportAdExposure("tt_full_video", "tt_full_video", codeId, appId, "", "", "", "", "", "全屏视频", "SDK", "", "");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Logger.errorWithTag("头条全屏广告测试", "FullVideoAd bar click");
                            // Remembers the click so onResume can credit the reward when the user
                            // returns from the ad's landing page, even if the video never
                            // completed.
                            barClicked = true;
                            AdReportApi.reportAdClick("tt_full_video", "tt_full_video", codeId, appId, "", "", "", "", "", "全屏视频", "SDK", "", "");
                            RewardVideoReporter.reportRewardVideo("tt_full_video", position, "click", "");
                        }

                        @Override
                        public void onAdClose() {
                            Logger.errorWithTag("头条全屏广告测试", "FullVideoAd close");
                            RewardVideoReporter.reportRewardVideo("tt_full_video", position, "close", "");
                            // Closing the ad is one of the two places that finish this screen, the
                            // other being showSpareAdvert.
                            finish();
                        }

                        @Override
                        public void onVideoComplete() {
                            Logger.errorWithTag("头条全屏广告测试", "FullVideoAd complete");
                            RewardVideoReporter.reportRewardVideo("tt_full_video", position, "played", "");
                            videoCompleted = true;
                            // Completion credits the reward. If the user also clicked, the guard
                            // in postRewardEvent stops onResume from crediting a second time.
                            postRewardEvent();

                        }

                        @Override
                        public void onSkippedVideo() {
                            // A skip only logs and posts no reward, though an earlier bar click
                            // can still credit on resume.
                            Logger.errorWithTag("头条全屏广告测试", "FullVideoAd skipped");

                        }
                    });

                }
            }

            //全屏视频广告视频缓存成功
            @Override
            public void onFullScreenVideoCached() {
                Logger.errorWithTag("头条全屏广告测试", "FullVideoAd video cached");
                // The overlay is hidden just before showing, so the loading animation does not sit
                // behind the ad. The null check covers a cache callback that arrives after
                // onDestroy has cleared the ad.
                hideLoading();
                if (ttFullScreenVideoAd != null) {
                    ttFullScreenVideoAd.showFullScreenVideoAd(FullScreenVideoAdTTActivity.this);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name here must match the one in onResume so that analytics start and end calls
        // pair up.
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RewaedVideo");
        // Runs on every resume after a bar click, including returns from the landing page;
        // rewardHandled stops repeat resumes from crediting again unless a failure cleared it.
        if (barClicked && barClicked) {
            postRewardEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the ad reference lets a late cache callback skip showing.
        ttFullScreenVideoAd = null;
    }

    /**
     * Back presses are swallowed, so the user leaves only when the ad closes or the spare path
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * One of two reward video activities is started, chosen by the spare advert's video type. Each
     * gets the same position and actionType, so its reward reaches the same caller. The second
     * also gets reward name, amount and stimulate config under a different bundle key. A type that
     * matches neither starts nothing, and this screen finishes in every case.
     */
    private void showSpareAdvert() {
        hideLoading();
        emptyLayout.setVisibility(View.VISIBLE);
        if (spareAdvert != null) {
            if (spareAdvert.getVideoType().equals("baidu")) {
                Intent bdIntent = new Intent(mContext, RewardVideoBDActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("appid", spareAdvert.getAppid());
                bundle.putString("posid", spareAdvert.getPosid());
                bundle.putInt("position", position);
                bundle.putInt("actionType", actionType);
                bdIntent.putExtra("reward_video", bundle);
                mContext.startActivity(bdIntent);
            } else if (spareAdvert.getVideoType().equals("toutiao")) {
                Intent ttIntent = new Intent(mContext, RewardVideoTTActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("appid", spareAdvert.getAppid());
                bundle.putString("posid", spareAdvert.getPosid());
                bundle.putString("rewardName", spareAdvert.getRewardName());
                bundle.putInt("rewardAmount", spareAdvert.getRewardAmount());
                bundle.putInt("position", position);
                bundle.putInt("actionType", actionType);
                bundle.putSerializable("ttVideoStimulate", spareAdvert.getTtVideoStimulate());
                ttIntent.putExtra("tt_reward_video", bundle);
                mContext.startActivity(ttIntent);
            }

            finish();
        } else {
            finish();
        }


    }

}
