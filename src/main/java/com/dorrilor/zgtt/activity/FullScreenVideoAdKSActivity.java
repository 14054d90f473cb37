/*
 * Loads one full-screen video ad through KsAdSDK for the placement id passed in the launch bundle,
 * shows it, and grants a reward when the video plays to its end. onCreate reads either a counted
 * ad-task bean or loose ids, then initData loads the ad and attaches an interaction listener that
 * reports show, click and error events. On play end, dispatchRewardEvent picks the reward path
 * from actionType. That path either posts an EventBus event, calls the reward endpoint through
 * requestReward, or, in task mode, counts the view with checkTaskCount and then claims it with
 * claimTask. The screen finishes on load error, empty load result, play error, or when the ad page
 * is dismissed.
 */
package com.dorrilor.zgtt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.analytics.sdk.client.AdRequest;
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
import com.dorrilor.zgtt.net.response.AdTaskJiCiResponse;
import com.dorrilor.zgtt.net.response.RewardVideoAccountResponseEntity;
import com.dorrilor.zgtt.net.response.RewardVideoResponseEntity;
import com.dorrilor.zgtt.proconfig.AdTaskHelper;
import com.dorrilor.zgtt.proconfig.RewardVideoReporter;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class FullScreenVideoAdKSActivity extends BaseActivity {

    private RelativeLayout loadingLayout;
    private ImageView loadingTypeImage;
    private ImageView loadingImage;
    private LinearLayout emptyDataLayout;
    /**
     * Beyond the listed values, dispatchRewardEvent also handles 3, 4, 10, 20–23, 30, 31, 40–42,
     * 50 and 60. In task mode this field is not read from the bundle, so it stays 0.
     */
    private int actionType = 0;     // 定义操作类型(0:默认类型/1:复活卡/2:答题双倍)
    /**
     * Must hold a decimal long, because initData passes it to Long.valueOf. Without a launch
     * bundle it stays "", and with a bundle that lacks "posid" it becomes "0".
     */
    private String mAdPlaceId = "";  //广告id
    private String appId = "";
    private AnimationDrawable loadingAnimation = null;
    private AdRequest adRequest;
    private int position;
    private int taskId;
    private int taskExecuteId;
    private int timeoutSeconds = 15;
    private int retryCount = 1;
    /**
     * Read in onResume: while true, each resume runs dispatchRewardEvent again.
     */
    private boolean rewardPending = false;
    private boolean finished = false;

    /**
     * Non-null selects task mode. In that mode the ids and counters come from this bean, and a
     * finished video counts toward the task instead of calling requestReward directly.
     */
    private AdTaskDataBean.ListBean adTaskBean = null;
    private int successNum = 0;//计次完成需要的次数
    /**
     * checkTaskCount raises this by one per finished video and clamps it at successNum, so it
     * never passes the required count.
     */
    private int jfCurCount = 0;//当前计次
    /**
     * Only read when the handler gets message 2. There it decides which fallback reward-video
     * screen, if any, is started before this one finishes.
     */
    private RewardVideoResponseEntity.SpareAdvert spareAdvert = null;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://关闭loading动画
                    hideLoading();
                    break;
                case 2://拉取广告失败，尝试备用广告
                    hideLoading();
                    emptyDataLayout.setVisibility(View.VISIBLE);
                    // Only the "baidu" and "toutiao" video types start a fallback screen. Any
                    // other type, or no spare advert at all, just finishes this activity.
                    if (spareAdvert != null) {
                        if (spareAdvert.getVideoType().equals("baidu")) {
                            Intent intent = new Intent(mContext, RewardVideoBDActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("appid", spareAdvert.getAppid());
                            bundle.putString("posid", spareAdvert.getPosid());
                            bundle.putInt("position", position);
                            bundle.putInt("actionType", actionType);
                            // The two fallback screens get their extras under different bundle
                            // keys, "reward_video" here and "tt_reward_video" below. Each launch
                            // must use the key its target reads.
                            intent.putExtra("reward_video", bundle);
                            mContext.startActivity(intent);
                        } else if (spareAdvert.getVideoType().equals("toutiao")) {
                            Intent intent = new Intent(mContext, RewardVideoTTActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("appid", spareAdvert.getAppid());
                            bundle.putString("posid", spareAdvert.getPosid());
                            bundle.putString("rewardName", spareAdvert.getRewardName());
                            bundle.putInt("rewardAmount", spareAdvert.getRewardAmount());
                            bundle.putInt("position", position);
                            bundle.putInt("actionType", actionType);
                            bundle.putSerializable("ttVideoStimulate", spareAdvert.getTtVideoStimulate());
                            intent.putExtra("tt_reward_video", bundle);
                            mContext.startActivity(intent);
                        }
                        // Finishing right after startActivity takes this screen off the back
                        // stack, so returning from the fallback does not land on an empty loader.
                        finish();
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);
        Logger.errorWithTag("RewardVideoKSActivity", "onCreate: ===================");
        loadingLayout = findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = findViewById(R.id.image_web_detail_loading_type);
        loadingImage = findViewById(R.id.image_web_detail_loading);
        if ((this.loadingLayout != null)) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            if ((this.loadingImage != null)) {
                // The cast requires the loading image's drawable to be an AnimationDrawable; any
                // other drawable type throws ClassCastException here.
                this.loadingAnimation =    (AnimationDrawable)   this.loadingImage.getDrawable();
                if ((this.loadingAnimation != null)) {
                    this.loadingAnimation.start();
                }
            }
        }
        emptyDataLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        // Hidden at start; the handler's message 2 makes it visible, and a tap on it runs
        // retryLoad.
        emptyDataLayout.setVisibility(View.GONE);
        emptyDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryCount = 1;
                retryLoad();
            }
        });
        // With no "ks_reward_video" bundle, every field keeps its default, and initData then gets
        // an empty placement id.
        Bundle bundle = getIntent().getBundleExtra("ks_reward_video");
        if (bundle != null) {
            adTaskBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            // Two launch modes: a serialized task bean under "loadBean", or separate
            // posid/appid/position/task ids plus actionType and an optional spare advert.
            if (adTaskBean == null) {
                mAdPlaceId = bundle.getString("posid", "0");
                appId = bundle.getString("appid", "");
                position = bundle.getInt("position", 0);
                taskId = bundle.getInt("taskid", 0);
                taskExecuteId = bundle.getInt("taskExecuteId", 0);
                actionType = bundle.getInt("actionType", 0);
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
            } else {
                // Task mode does not set position, taskId or actionType. actionType therefore
                // stays 0, and dispatchRewardEvent goes to checkTaskCount instead of
                // requestReward.
                mAdPlaceId = adTaskBean.getPosid();
                appId = adTaskBean.getAppid();
                successNum = adTaskBean.getSuccessnum();
                jfCurCount = adTaskBean.getTurnindex();
            }
        }
        initData();
    }

    public void initData() {
        // The scene is built from the placement id only. A non-numeric id such as "" throws
        // NumberFormatException before any load is requested.
        KsScene scene = new KsScene.Builder(Long.valueOf(mAdPlaceId))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.errorWithTag("RewardVideoKSActivity", "onError: ============"+i+","+s);
                // A load error is reported and the screen closes. This path does not use the spare
                // advert or the empty/retry view.
                AdReportApi.reportAdError("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                finish();
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {

                // Only the first returned ad is used. A null or empty list closes the screen
                // without showing anything.
                if (list != null && list.size() > 0) {
                    KsFullScreenVideoAd fullScreenVideoAd = list.get(0);
                    // An ad that reports isAdEnable() false is treated like an empty result and
                    // the screen finishes.
                    if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                RewardVideoReporter.reportRewardVideo("kuaishou", position, "click", "");
                                AdReportApi.reportAdClick("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                            }

                            @Override
                            public void onPageDismiss() {
                                // Closing the ad page is what ends this activity after a normal
                                // play, since back presses are ignored.
                                finish();
                            }

                            @Override
                            public void onSkippedVideo() {
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                // The reward is tied to the video reaching its end. A skip goes to
                                // the empty onSkippedVideo, so skipping grants nothing.
                                dispatchRewardEvent();
                                RewardVideoReporter.reportRewardVideo("kuaishou", position, "close", "");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                // Reported with the same fixed argument list as load errors, and
                                // the screen closes without a reward.
                                AdReportApi.reportAdError("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                                finish();
                            }

                            @Override
                            public void onVideoPlayStart() {
                                AdReportApi.reportAdExposure("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                                RewardVideoReporter.reportRewardVideo("kuaishou", position, "show", "");
                            }
                        });
                        fullScreenVideoAd.showFullScreenVideoAd(FullScreenVideoAdKSActivity.this,null);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so the analytics page "RewaedVideo" is timed per
        // visible period.
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RewaedVideo");
        // If a reward is still marked pending when the user comes back, it is dispatched again
        // here.
        if (rewardPending) {
            dispatchRewardEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if a request was created. This class never builds one itself, so the check
        // covers a null field.
        if (adRequest != null) {
            adRequest.recycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debugWithTag("RewardVideoKSActivity", "-----------onRestart");
    }

    @Override
    protected void onClickView(View view) {
    }

    /**
     * Stops the animation before hiding the image so a hidden drawable does not keep running. A
     * second call skips the image branch because it is already GONE and only re-hides the layout.
     */
    public void hideLoading() {
        if ((this.loadingLayout != null)) {
            if ((this.loadingImage != null)) {
                if (this.loadingImage.getVisibility() != View.GONE) {
                    if ((this.loadingAnimation != null) && (this.loadingAnimation.isRunning())) {
                        this.loadingAnimation.stop();
                    }
                    this.loadingImage.setVisibility(View.GONE);
                }
            }
            this.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats onCreate's loading setup, hides the empty view, then starts a fresh load with the
     * same placement id.
     */
    public void retryLoad() {
        //隐藏数据为空提示界面、打开加载动画
        if ((this.loadingLayout != null)) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            if ((this.loadingImage != null)) {
                this.loadingAnimation =    (AnimationDrawable)   this.loadingImage.getDrawable();
                if ((this.loadingAnimation != null)) {
                    this.loadingAnimation.start();
                }
            }
        }
        emptyDataLayout.setVisibility(View.GONE);
        //重新加载广告
        initData();
    }

    /**
     * Posts the user's login name, position, task id and task-execute id as JSON to the reward
     * endpoint. It then shows or posts the outcome based on the server reply and actionType.
     */
    public void requestReward() {
        RewardVideoAccountRequestEntity currentRequest = new RewardVideoAccountRequestEntity();
        currentRequest.setOpenid(CommonUtils.getLoginName());
        currentRequest.setPosition(position);
        currentRequest.setTaskId(taskId);
        currentRequest.setTaskExecuteId(taskExecuteId);
        Gson gson = new Gson();
        String currentRequestJson = gson.toJson(currentRequest);
        // The whole request goes as one form field, "jsondata", holding the Gson-serialized
        // entity.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/stimulateAdvAccount.action");
        params.addBodyParameter("jsondata", currentRequestJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                RewardVideoAccountResponseEntity currentResponse = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                if (currentResponse != null) {
                    // Only a ret of exactly "ok" counts as success. Any other value falls to the
                    // message toast below.
                    if (currentResponse.getRet().equals("ok")) {
                        // For actionTypes 2 and 3, success only posts an event; profit and
                        // show_type are not read.
                        if (actionType == 2)//答题双倍奖励
                        {
                            EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                        } else if (actionType == 3)//答题增加体力
                        {
                            EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                        } else {
                            // For all other actionTypes, nothing is shown unless profit is
                            // positive. For example, profit 0 with ret "ok" ends silently.
                            if (currentResponse.getProfit() > 0) {
                                // The double-reward event is posted in addition to the reward UI
                                // chosen below, not instead of it.
                                if(actionType == 4){//双倍奖励
                                    EventBus.getDefault().post(new AwardDoubleEvent());
                                }
                                // show_type 1 opens the tip dialog. Otherwise a returned advert
                                // opens NoButtonRewardActivity, and with no advert a read-reward
                                // popup shows the profit.
                                if (currentResponse.getShow_type() == 1) {
                                    Bundle vipInfoBundle = new Bundle();
                                    vipInfoBundle.putString("profit", String.valueOf(currentResponse.getProfit()));
                                    vipInfoBundle.putString("awardDes", currentResponse.getProfit_title());
                                    vipInfoBundle.putString("tipText", currentResponse.getTip_text());
                                    Intent vipInfoIntent = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                    vipInfoIntent.putExtra("reward_tip_activity_bundle", vipInfoBundle);
                                    // Started from the application context rather than this
                                    // activity, which Android only allows with
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    vipInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(vipInfoIntent);
                                } else {
                                    if (currentResponse.getAdvert() != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("rewardADBean", currentResponse.getAdvert());
                                        bundle.putString("profit", String.valueOf(currentResponse.getProfit()));
                                        bundle.putString("awardDes", currentResponse.getProfit_title());
                                        Intent rewardActivityIntent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                        rewardActivityIntent.putExtra("reward_activity_bundle", bundle);
                                        rewardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getAppContext().startActivity(rewardActivityIntent);
                                    } else {
                                        DialogReadReward.instance().showReward("" + currentResponse.getProfit(), "", "", "", 16, 2, 2000L);
                                    }
                                }
                            }
                        }
                    } else {
                        // A failure reply shows its rtn_msg only when it is non-null and
                        // non-empty; otherwise nothing is shown.
                        if (currentResponse.getRtn_msg() != null && !"".equals(currentResponse.getRtn_msg())) {
                            Toast.makeText(FullScreenVideoAdKSActivity.this, currentResponse.getRtn_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // A failed request shows a toast and is not retried.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                DeviceUtils2.showToast("网络异常，奖励领取失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Maps actionType to a reward action. Values outside the listed cases, for example 5, do
     * nothing, and the video finishes with no reward.
     */
    private void dispatchRewardEvent() {
        switch (actionType) {
            case 0://奖励发放
                // actionType 0 is both the plain reward and the task-mode default, so the bean
                // decides between the server reward and the task counter.
                if (adTaskBean == null) {
                    requestReward();
                } else {
                    //判断是否任务完成，继续领奖
                    checkTaskCount();
                }
                break;
            case 1://复活卡
                // Revive only posts an event; no server call is made from here.
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            case 2://答题双倍奖励
                // Cases 2, 3 and 4 all go through the server. requestReward posts their specific
                // events only after an "ok" reply.
                requestReward();
                break;
            case 3://获取体力
                requestReward();
                break;
            case 4://双倍奖励
                requestReward();
                break;
            case 10://签到奖励
                // From here down, every case only posts its event and leaves any granting to the
                // subscribers.
                EventBus.getDefault().post(new SignRewardVideoEvent());
                break;
            case 20:
                EventBus.getDefault().post(new ArticalH5RewardVideoEvent());
                break;
            case 21:
                EventBus.getDefault().post(new Artical2H5RewardVideoEvent());
                break;
            case 22:
                EventBus.getDefault().post(new ArticalMH5RewardVideoEvent());
                break;
            case 23:
                EventBus.getDefault().post(new ArticalNativeRewardVideoEvent());
                break;
            case 30://视频原生
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                break;
            case 31://视频H5
                EventBus.getDefault().post(new VideoH5RewardVideoEvent());
                break;
            case 40:
                EventBus.getDefault().post(new BDArticalRewardVideoEvent());
                break;
            case 41:
                EventBus.getDefault().post(new BDVideoRewardVideoEvent());
                break;
            case 42:
                EventBus.getDefault().post(new BDImageRewardVideoEvent());
                break;
            case 50://小视频激励
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60://web
                EventBus.getDefault().post(new WebRewardVideoEvent());
                break;
        }
    }

    //计次完成
    private void checkTaskCount() {
        // Reports one finished view of the task bean. A failed report shows nothing and leaves
        // jfCurCount unchanged.
        AdTaskHelper.doTask(adTaskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse response) {
                // Worked example: successNum 3 and turnindex 1 give 2 after the increment, so the
                // toast asks for 1 more view. Turnindex 3 gives 4, which is clamped to 3 and
                // triggers the claim.
                jfCurCount++;
                if (jfCurCount > successNum) {
                    jfCurCount = successNum;
                }
                if (jfCurCount != successNum) {
                    DeviceUtils2.showToast("您还需要观看" + (successNum - jfCurCount) + "次,才能领取奖励哦");
                } else {
                    // Claimed only when the count reaches successNum exactly, which the clamp
                    // above ensures once enough views are made.
                    claimTask(adTaskBean);//领取任务
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    private void claimTask(AdTaskDataBean.ListBean listBean) {
        // Asks AdTaskHelper to pay out the task bean. Success shows a reward popup; failure logs
        // and toasts the message.
        AdTaskHelper.getMoney(listBean, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean adTaskDataBean) {
                // The amount shown comes from the launch bean's reward; the returned
                // AdTaskDataBean is not read.
                DialogReadReward.instance().showReward("" + adTaskBean.getReward(), "", "", "", 16, 2, 2000L);

            }

            @Override
            public void onFailed(String msg) {
                Logger.infoWithTag("RewardVideoKSActivity", "onSuccess: 计费失败 = " + msg);
                DeviceUtils2.showToast("计费失败:" + msg);
            }
        });
    }

}
