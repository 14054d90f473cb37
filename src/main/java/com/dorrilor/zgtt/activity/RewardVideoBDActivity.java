/*
 * Shows a Baidu rewarded video ad full-screen and, once the viewer has earned it, hands out the
 * reward along a path chosen by actionType. onCreate reads the launch bundle, either a serialized
 * ad task bean or loose posid/appid/position/task ids, builds the RewardVideoAd and loads it. The
 * SDK listener shows the ad once its video downloads and retries failed loads; on the last failure
 * the Handler may relaunch with a spare advert from another ad network. Play completion, or a
 * resume after an ad click, calls dispatchRewardEvent, and the rewardDispatched flag makes it act
 * once unless a network or task call fails and clears it. A reward is an EventBus post, a server
 * account request whose reply picks a dialog or activity, or a task counting step that pays out
 * once the success count is reached.
 */
package com.dorrilor.zgtt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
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
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Each instance covers one ad attempt: it finishes when the ad is closed or after the final failed
 * load, and it ignores the back key.
 */
public class RewardVideoBDActivity extends BaseActivity {
    /**
     * Chooses the reward branch in dispatchRewardEvent and requestRewardAccount, and is forwarded
     * to a spare advert activity. 0 means the account request, or the task flow when adTaskBean is
     * set.
     */
    private int actionType = 0;
    private String mAdPlaceId = "";
    private String appId = "";
    private ImageView loadingTypeView;
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;
    private LinearLayout emptyDataLayout;
    private AnimationDrawable loadingAnimation = null;
    /**
     * retryCount starts at 1 and is raised after each check in onAdFailed. Failures seen at counts
     * 1 to 14 reload the ad, so the first load plus 14 reloads make 15 attempts. The failure seen
     * at count 15 sends message 2.
     */
    private int maxRetryCount = 15;
    private int retryCount = 1;
    //声明百度的激励视频
    public RewardVideoAd rewardVideoAd;
    /**
     * Set when the ad is clicked. onResume reads and clears it, so coming back from the ad's
     * landing page also grants the reward.
     */
    private boolean adClicked = false;
    private boolean playCompleted = false;
    /**
     * Guards dispatchRewardEvent so that playCompletion and the post-click resume together pay
     * only once. Failure callbacks reset it to false so a later trigger can retry.
     */
    private boolean rewardDispatched = false;
    /**
     * position, taskId and taskExecuteId come only from the loose bundle keys. On the loadBean
     * path they stay 0.
     */
    private int position;
    private int taskId;
    private int taskExecuteId;
    /**
     * When non-null, actionType 0 goes to the task counting flow instead of the account request.
     */
    private AdTaskDataBean.ListBean adTaskBean = null;
    /**
     * successNum is the number of views the task needs. jfCurCount starts from the bean's
     * turnindex and is raised in checkTaskTurn.
     */
    private int successNum = 0;
    private int jfCurCount = 0;
    private int adLoadCount = 0;

    /**
     * Only set from the loose bundle. Read on the final load failure to pick another ad network.
     */
    private RewardVideoResponseEntity.SpareAdvert spareAdvert = null;

    //处理加载结果的Handler：1 隐藏加载提示，2 加载失败后切换备用广告
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The Handler is built on the thread that creates the activity, the main thread here, so
        // SDK callbacks route UI changes through it. Message 1 hides the loading view; message 2
        // gives up on this ad.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hideLoading();
                    break;
                case 2:
                    hideLoading();
                    emptyDataLayout.setVisibility(View.VISIBLE);
                    // The relaunch bundle below carries no spareAdvert. A relaunched instance
                    // whose own loads all fail therefore just finishes, which stops the fallback
                    // chain after one hop.
                    if (spareAdvert != null) {
                        // The Baidu spare reuses this same activity with the spare ids under the
                        // "reward_video" key, so it takes the loose-bundle path in onCreate.
                        if (spareAdvert.getVideoType().equals("baidu")) {
                            Intent bdIntent = new Intent(mContext, RewardVideoBDActivity.class);
                            Bundle bdBundle = new Bundle();
                            bdBundle.putString("appid", spareAdvert.getAppid());
                            bdBundle.putString("posid", spareAdvert.getPosid());
                            bdBundle.putInt("position", position);
                            bdBundle.putInt("actionType", actionType);
                            bdBundle.putInt("taskid", taskId);
                            bdBundle.putInt("taskExecuteId", taskExecuteId);
                            bdIntent.putExtra("reward_video", bdBundle);
                            mContext.startActivity(bdIntent);
                        } else if (spareAdvert.getVideoType().equals("toutiao")) {
                            Intent ttIntent = new Intent(mContext, RewardVideoTTActivity.class);
                            Bundle ttBundle = new Bundle();
                            ttBundle.putString("appid", spareAdvert.getAppid());
                            ttBundle.putString("posid", spareAdvert.getPosid());
                            ttBundle.putString("rewardName", spareAdvert.getRewardName());
                            ttBundle.putInt("rewardAmount", spareAdvert.getRewardAmount());
                            ttBundle.putInt("position", position);
                            ttBundle.putInt("actionType", actionType);
                            //关联到头条视频参数
                            ttBundle.putSerializable("ttVideoStimulate", spareAdvert.getTtVideoStimulate());
                            ttIntent.putExtra("tt_reward_video", ttBundle);
                            mContext.startActivity(ttIntent);
                        }
                        // This activity finishes whether or not a spare was launched. A videoType
                        // that matches neither name just finishes.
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
        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeView = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        if (loadingLayout != null) {
            //加载提示
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                // The cast assumes the ImageView's drawable is an AnimationDrawable. restartLoad
                // reads it the same way before restarting it.
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }
        emptyDataLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        emptyDataLayout.setVisibility(View.GONE);
        // A manual tap resets retryCount to 1, so the retry gets the full 15-attempt budget again.
        emptyDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryCount = 1;
                restartLoad();
            }
        });

        // The bundle has two shapes: a serialized "loadBean" task, or loose
        // "posid"/"appid"/"position"/"taskid"/"taskExecuteId"/"actionType" keys. Without a bundle
        // the ids stay empty strings and actionType stays 0.
        Bundle bundle = getIntent().getBundleExtra("reward_video");
        if (bundle != null) {
            // On this path actionType stays 0, so a reward always goes through checkTaskTurn.
            adTaskBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            if (adTaskBean != null) {
                mAdPlaceId = adTaskBean.getPosid();
                appId = adTaskBean.getAppid();
                successNum = adTaskBean.getSuccessnum();
                jfCurCount = adTaskBean.getTurnindex();
            } else {
                mAdPlaceId = bundle.getString("posid", "YOUR_BAIDU_AD_PLACE_ID");
                appId = bundle.getString("appid", "YOUR_BAIDU_APP_ID");
                position = bundle.getInt("position", 0);
                taskId = bundle.getInt("taskid", 0);
                taskExecuteId = bundle.getInt("taskExecuteId", 0);
                actionType = bundle.getInt("actionType", 0);
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
            }
        }

        // 渠道appsid
        AdView.setAppSid(this, appId);
        // 创建百度激励视频广告对象，回调通知下载、展示、点击、关闭、失败等事件
        rewardVideoAd = new RewardVideoAd(this, mAdPlaceId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                //视频下载成功后隐藏加载提示并展示广告
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                rewardVideoAd.show();
            }

            @Override
            public void onVideoDownloadFailed() {
                //视频素材下载失败
                Logger.i("RewardVideoActivity", "onVideoDownloadFailed");
            }

            @Override
            public void playCompletion() {
                //视频播放完毕回调接口
                Logger.i("RewardVideoActivity", "playCompletion");
                // Reports "played" before dispatching. The rewardDispatched guard inside
                // dispatchRewardEvent stops a second payout if a click already granted the reward.
                RewardVideoReporter.reportRewardVideo("baidu", position, "played", "");
                playCompleted = true;
                dispatchRewardEvent();
            }

            @Override
            public void onAdShow() {
                //展示广告
                AdReportApi.reportAdExposure("reaward_video", "baidu", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                RewardVideoReporter.reportRewardVideo("baidu", position, "show", "");
            }

            @Override
            public void onAdClick() {
                //广告点击时候的回调接口
                Logger.i("RewardVideoActivity", "onAdClick");
                RewardVideoReporter.reportRewardVideo("baidu", position, "click", "");
                adClicked = true;
                AdReportApi.reportAdClick("reaward_video", "baidu", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
            }

            // Closing always finishes the activity, whatever playScale is. Any reward must already
            // have come from playCompletion or a click.
            @Override
            public void onAdClose(float playScale) {
                //视频播放关闭回调接口
                Logger.i("RewardVideoActivity", "onAdClose" + playScale);
                RewardVideoReporter.reportRewardVideo("baidu", position, "close", "");
                finish();
            }

            @Override
            public void onAdFailed(String arg0) {
                //广告失败回调接口，未超过重试次数时重新加载
                Logger.i("RewardVideoActivity", "onAdFailed" + arg0);
                // rewardVideoAd is null-checked because onDestroy clears it, and a late failure
                // callback could arrive after that.
                if (retryCount < maxRetryCount) {
                    if (rewardVideoAd != null) {
                        rewardVideoAd.load();
                    }
                } else {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
                retryCount++;
            }
        });
        initData();
    }

    /**
     * Starts the first load. onVideoDownloadSuccess or onAdFailed then takes over.
     */
    public void initData() {
        // 加载激励视频广告
        rewardVideoAd.load();
    }

    @Override
    protected void onClickView(View v) {

    }

    /**
     * Left empty so the back key can't leave the ad early. Exit is only by ad close or failure
     * handling.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停页面计时
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始页面计时
        MobclickAgent.onPageStart("RewaedVideo");
        //点击过广告则发放奖励
        if (adClicked){
            adClicked = false;
            dispatchRewardEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放广告对象
        rewardVideoAd = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d("RewardVideoActivity", "-----------onRestart");
    }

    /**
     * Stops the animation only while it runs and hides the image only once, so calling this for
     * both message 1 and message 2 is harmless.
     */
    public void hideLoading(){
        if (loadingLayout != null) {
            if (loadingImage != null) {
                if (loadingImage.getVisibility() != View.GONE) {
                    if (loadingAnimation != null && loadingAnimation.isRunning()) {
                        loadingAnimation.stop();
                    }
                    loadingImage.setVisibility(View.GONE);
                }
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats onCreate's loading setup, hides the empty view and reloads the ad. The retry budget
     * is reset by the caller.
     */
    public void restartLoad(){
        if (loadingLayout != null) {
            //加载提示
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }
        emptyDataLayout.setVisibility(View.GONE);
        rewardVideoAd.load();
    }

    //请求奖励到账接口
    public void requestRewardAccount(){
        String openid = CommonUtils.getLoginName();
        RewardVideoAccountRequestEntity jsonRequest = new RewardVideoAccountRequestEntity();
        jsonRequest.setOpenid(openid);
        jsonRequest.setPosition(position);
        jsonRequest.setTaskId(taskId);
        jsonRequest.setTaskExecuteId(taskExecuteId);
        Gson gson = new Gson();
        String jsonData = gson.toJson(jsonRequest);
        RequestParams entity = new RequestParams(AppUrl.getHOST()+"account/stimulateAdvAccount.action");
        entity.addBodyParameter("jsondata", jsonData);
        HttpUtils.getInstance().post(entity, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                //发送更新事件
                RewardVideoAccountResponseEntity accountResponse = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                if (accountResponse != null) {
                    // With ret "ok", actionType 2 and 3 only post their answer events, without
                    // checking profit. All other types need profit above 0 before any UI is shown.
                    if (accountResponse.getRet().equals("ok")) {
                        if (actionType == 2) {
                            //点击答题催领取吧
                            EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                        } else if (actionType == 3) {
                            //答题状态下，抽奖成功，黄金体力加到现在体力
                            EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                        } else {
                            if (accountResponse.getProfit() > 0) {
                                // actionType 4 posts AwardDoubleEvent and then falls through to
                                // the same reward UI as the other types.
                                if (actionType == 4) {
                                    //答题奖励2倍
                                    EventBus.getDefault().post(new AwardDoubleEvent());
                                }
                                // show_type 1 opens RewardVideoTipDialog with profit, title and
                                // tip text. Starting from the application context needs
                                // FLAG_ACTIVITY_NEW_TASK because it isn't an Activity.
                                if (accountResponse.getShow_type() == 1) {//新奖励弹窗
                                    //跳转到新奖励弹窗
                                    Bundle rewardActivityBundle = new Bundle();
                                    rewardActivityBundle.putString("profit", "" + accountResponse.getProfit());
                                    rewardActivityBundle.putString("awardDes", accountResponse.getProfit_title());
                                    rewardActivityBundle.putString("tipText", accountResponse.getTip_text());
                                    Intent mIntent = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                    mIntent.putExtra("reward_tip_activity_bundle", rewardActivityBundle);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(mIntent);
                                } else {
                                    // Otherwise an advert in the reply opens
                                    // NoButtonRewardActivity with that advert. With no advert,
                                    // only the DialogReadReward display with the profit is shown.
                                    if (accountResponse.getAdvert() != null) {
                                        Bundle rewardActivityBundle = new Bundle();
                                        rewardActivityBundle.putSerializable("rewardADBean", accountResponse.getAdvert());
                                        rewardActivityBundle.putString("profit", "" + accountResponse.getProfit());
                                        rewardActivityBundle.putString("awardDes", accountResponse.getProfit_title());
                                        Intent mIntent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                        mIntent.putExtra("reward_activity_bundle", rewardActivityBundle);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getAppContext().startActivity(mIntent);
                                    } else {
                                        DialogReadReward.instance().showReward("" + accountResponse.getProfit(), "", "", "", 16, 2, 2000L);
                                    }
                                }
                            }
                        }
                    } else {
                        // A reply other than "ok" shows rtn_msg when it is non-empty.
                        // rewardDispatched stays true here, so this instance won't ask again.
                        if (accountResponse.getRtn_msg() != null && !"".equals(accountResponse.getRtn_msg())) {
                            Toast.makeText(RewardVideoBDActivity.this, accountResponse.getRtn_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Clearing the flag on a network failure lets a later playCompletion or post-click
                // resume send the request again.
                rewardDispatched = false;
                DeviceUtils2.showToast("网络异常,奖励领取失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The first call sets the flag and acts, and later calls return at once. Only the failure
     * callbacks in requestRewardAccount and checkTaskTurn reopen it.
     */
    private void dispatchRewardEvent(){
        if (rewardDispatched) {
            return;
        }
        rewardDispatched = true;
        // actionType values without a case do nothing, but the flag still stays set.
        switch (actionType) {
            case 0:
                if (adTaskBean == null) {
                    requestRewardAccount();
                }else{
                    checkTaskTurn();
                }
                break;
            case 1://点击答题页面复活，不要领取奖励了，直接调用复活接口
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            case 2://点击答题催领取吧
            case 3://答题状态下，抽奖成功，黄金体力加到现在体力
            case 4://答题结束奖励2倍领取
                requestRewardAccount();
                break;
            case 10://签到视频奖励
                EventBus.getDefault().post(new SignRewardVideoEvent());
                break;
            case 20://文章H5媒体返回
                EventBus.getDefault().post(new ArticalH5RewardVideoEvent());
                break;
            case 21://文章H5媒体返回2.0
                EventBus.getDefault().post(new Artical2H5RewardVideoEvent());
                break;
            case 22://文章M版H5媒体返回
                EventBus.getDefault().post(new ArticalMH5RewardVideoEvent());
                break;
            case 23://文章原生视频返回
                EventBus.getDefault().post(new ArticalNativeRewardVideoEvent());
                break;
            case 30://视频原生媒体返回
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                break;
            case 31://视频Html媒体返回
                EventBus.getDefault().post(new VideoH5RewardVideoEvent());
                break;
            case 40://文章百度视频返回
                EventBus.getDefault().post(new BDArticalRewardVideoEvent());
                break;
            case 41://视频百度视频返回
                EventBus.getDefault().post(new BDVideoRewardVideoEvent());
                break;
            case 42://图集百度视频返回
                EventBus.getDefault().post(new BDImageRewardVideoEvent());
                break;
            case 50://小视频到账返回
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60://网页视频到账返回
                EventBus.getDefault().post(new WebRewardVideoEvent());
                break;
        }
    }

    /**
     * Reports one view to AdTaskHelper.doTask, then raises jfCurCount and clamps it to successNum.
     * For example, with successNum 3 and jfCurCount 1 it becomes 2 and toasts that 1 more view is
     * needed. From 2 it becomes 3 and the reward is claimed.
     */
    private void checkTaskTurn(){
        AdTaskHelper.doTask(adTaskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse result) {
                jfCurCount++;
                //如果超过总次数,置最大次数
                if (jfCurCount > successNum){
                    jfCurCount = successNum;
                }
                // The toast path leaves rewardDispatched true, so one activity instance counts at
                // most one view.
                if (jfCurCount!=successNum){
                    DeviceUtils2.showToast("您还需要观看" +
                            (successNum-jfCurCount)+"次,才能领取奖励哦");
                }else{
                    claimTaskReward(adTaskBean);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.i("RewardVideoActivity", "doTask onFailed = " + error);
                // A failed count reopens the dispatch guard so a later trigger can report the view
                // again.
                rewardDispatched = false;
                DeviceUtils2.showToast("计费失败:" + error);
            }
        });
    }

    /**
     * AdTaskHelper.getMoney claims the task reward. The amount shown comes from the field
     * adTaskBean, which is the same object passed in by checkTaskTurn, not from the callback's
     * bean.
     */
    private void claimTaskReward(AdTaskDataBean.ListBean adTaskBean){
        AdTaskHelper.getMoney(adTaskBean, new AdTaskHelper.GetMoneyCallback() {

            @Override
            public void onSuccess3(AdTaskDataBean bean) {
                DialogReadReward.instance().showReward("" + RewardVideoBDActivity.this.adTaskBean.getReward(), "",
                        "", "", 16, 2, 2000L);
            }

            @Override
            public void onFailed(String error) {
                // A failed claim only logs and toasts. rewardDispatched is not cleared, so this
                // instance doesn't retry the claim.
                Logger.i("RewardVideoActivity", "onSuccess: 计费失败 = "+ error);
                DeviceUtils2.showToast("计费失败:" + error);
            }
        });
    }

}
