/*
 * Runs one rewarded-video ad and then settles the reward for watching it. onCreate reads the
 * launch extras and shows the loading animation. It then makes the setup calls with appId, the
 * login name, the placement id and the device id, and starts initRewardVideoAd. The ad listener
 * shows the ad once it is ready and reports clicks, exposure and completion. Completion, or a
 * return to this screen after a click, leads to dispatchRewardEvent. That method uses the shared
 * rewardSettled flag to settle only once. Depending on actionType and taskBean, it posts a sticky
 * EventBus event, calls the server's reward endpoint, or advances the task's watch count through
 * AdTaskHelper.
 */
package com.dorrilor.zgtt.activity;


import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.AdTaskHelper;
import com.dorrilor.zgtt.proconfig.RewardVideoReporter;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;
import com.mdad.sdk.mduisdk.a_2;
import com.mdad.sdk.mduisdk.b;
import com.mdad.sdk.mduisdk.c;
import com.mdad.sdk.mduisdk.e;
import com.umeng.analytics.MobclickAgent;

import org.xutils.http.RequestParams;

/**
 * Whichever way the ad ends (no ad, an error callback or close), the activity finishes; the reward
 * is settled before that, from the completion callback or from onResume.
 */
public class RewardVideoYYTActivity extends BaseActivity {
    private RelativeLayout loadingLayout = null;
    private ImageView loadingTypeImage = null;
    private ImageView loadingImage = null;
    private LinearLayout emptyLayout = null;

    private int position = 0;// 任务位置
    private int taskId = 0;
    private int taskExecuteId = 0;
    /**
     * Besides 0 to 3, dispatchRewardEvent also handles 4, 10, 20 to 23, 30, 31, 40 to 42, 50 and
     * 60. Any other value settles nothing but still sets rewardSettled.
     */
    private int actionType = 0;// =0 正常流程1=答题复活 2=答题加倍 3=答题赚体力
    private String mAdPlaceId = "";
    private String appId = "";
    private AnimationDrawable loadingAnimation = null;
    private int countdownSeconds = 15;
    private int retryCount = 1;
    private boolean clickedAd = false;// 是否点击了广告
    private boolean adCompleted = false;// 广告是否播放完毕
    /**
     * Set before any reward work starts, so the completion callback and onResume-after-click
     * cannot both pay out.
     */
    private boolean rewardSettled = false;// 奖励是否已结算
    private AdTaskDataBean.ListBean taskBean = null;// 任务实体
    /**
     * successNum and jfCurCount are filled only when a taskBean is passed in; otherwise both stay
     * 0 and are not read.
     */
    private int successNum = 0;//本轮任务总共要观看次数
    private int jfCurCount = 0;//当前进度

    /**
     * Read only by the handler's case 2, which opens a fallback reward activity for this advert.
     */
    private RewardVideoResponseEntity.SpareAdvert spareAdvert = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);
        // The loading overlay is shown at once, before any ad callback arrives. The image's
        // drawable must be an AnimationDrawable, or the cast throws.
        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);

        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }
        emptyLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        // The empty view starts hidden. Tapping it resets retryCount to 1 and calls showLoading,
        // which only switches views back to the loading state.
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                retryCount = 1;
                showLoading();
            }
        });
        // There are two launch forms. With a serialized "loadBean", posid, appid and the target
        // and current counts come from the bean, while position, taskId and actionType stay 0, so
        // settlement goes to checkWatchProgress. Without it, each value is read from its own key
        // with a default.
        Bundle bundle = getIntent().getBundleExtra("reward_video");

        if (bundle != null) {
            taskBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            if (taskBean == null) {
                mAdPlaceId = bundle.getString("posid", "YOUR_POS_ID");
                appId = bundle.getString("appid", "YOUR_APP_ID");
                position = bundle.getInt("position", 0);
                taskId = bundle.getInt("taskid", 0);
                actionType = bundle.getInt("actionType", 0);
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
            } else {
                mAdPlaceId = taskBean.getPosid();
                appId = taskBean.getAppid();
                successNum = taskBean.getSuccessnum();
                jfCurCount = taskBean.getTurnindex();
            }
        }
        String deviceID = "";
        // From API 23, READ_PHONE_STATE is a runtime permission, so the id is read only if it is
        // granted; otherwise deviceID stays empty. Below API 23 it is read directly. The "" +
        // concatenation turns a null id into the text "null".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager
                    .PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceID = "" + tm.getDeviceId();
                }
            }
        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (tm != null) {
                deviceID = "" + tm.getDeviceId();
            }
        }
        // The login name is the user id passed into the setup call below, and the reward request
        // uses the same value as openid.
        String openid = CommonUtils.getLoginName();
        Logger.infoWithTag("TAG", "openId = " + openid);
        // Both callbacks here only log, and nothing waits for them, so initRewardVideoAd runs
        // right after this call, whatever its outcome.
        b.bP(this).a(this, "" + appId, "" + openid, "" + mAdPlaceId, deviceID, new c() {
            @Override
            public void onSuccess(String s) {

                Logger.infoWithTag("TAG", "愉悦推 初始化成功 s = " + s);

            }

            @Override
            public void onFailure(String s) {

                Logger.infoWithTag("TAG", "愉悦推 初始化失败 ex = " + s);
            }
        });
        // 关闭 SDK 日志输出
        b.bP(this).enableLog(false);
        // This error callback closes the activity, so no reward can be settled after it.
        b.bP(this).a(new a_2() {
            @Override
            public void cv(String errorInfo) {

                finish();
            }
        });
        initRewardVideoAd();
    }

    private void initRewardVideoAd() {
        // The listener registered here drives the rest of the screen: showing the ad, reporting,
        // and calling dispatchRewardEvent.
        final e rewardAd = new e(this);
        rewardAd.a(new e.a() {
            @Override
            public void wg() {// 激励视频广告拉取成功

                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdPrepare");
                // runOnUiThread makes show run on the main thread, whatever thread delivers this
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardAd.show();
                    }
                });

            }

            @Override
            public void wf() {// 激励视频广告拉取失败或者没有广告资源
                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onNoAd");
                Logger.infoWithTag("RewardVideoActivity", "onAdFailed");
                // Finishing here settles no reward and does not use spareAdvert.
                finish();
            }

            @Override
            public void onAdClick() {// 激励视频广告被点击

                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdClick");
                // The click goes to two reporters. clickedAd makes onResume settle the reward when
                // the user comes back from the clicked ad, even if playback did not finish.
                RewardVideoReporter.reportRewardVideo("yyt", position, "click", "");
                clickedAd = true;
                AdReportApi.reportAdClick("reaward_video", "yyt", mAdPlaceId, appId, "", "",
                        "", "", "", "激励视频", "SDK", "", "");
            }

            @Override
            public void wi() {

                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdExreaClick");

            }

            @Override
            public void onAdClose() {// 激励视频广告被关闭

                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdClose");
                RewardVideoReporter.reportRewardVideo("yyt", position, "close", "");
                // Closing always finishes the screen. A close before completion, with no click,
                // leaves rewardSettled false, so nothing is paid.
                finish();
            }

            @Override
            public void wh() {// 激励视频广告成功展示

                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onVideoShow");

                AdReportApi.reportAdExposure("reaward_video", "yyt", mAdPlaceId, appId, "", "", "",
                        "", "", "激励视频", "SDK", "", "");
                RewardVideoReporter.reportRewardVideo("yyt", position, "show", "");
            }

            @Override
            public void we() {// 激励视频广告播放完毕

                Logger.infoWithTag("TAG", "愉悦推sdk==>激励视频 onAdComplete");
                RewardVideoReporter.reportRewardVideo("yyt", position, "played", "");
                // adCompleted is only recorded; whether a reward is paid is decided by the
                // rewardSettled guard inside dispatchRewardEvent.
                adCompleted = true;

                dispatchRewardEvent();
            }


        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, so the analytics
        // library can pair the start and end of the visit.
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RewaedVideo");
        // clickedAd is cleared first, so a later resume does not dispatch again. If completion
        // already settled the reward, dispatchRewardEvent returns at once.
        if (clickedAd) {
            clickedAd = false;
            dispatchRewardEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debugWithTag("RewardVideoActivity", "-----------onRestart");
    }

    @Override
    protected void onClickView(View view) {

    }

    /**
     * The animation is stopped only while the image is still visible. The whole overlay is then
     * hidden even when the image is missing.
     */
    public void hideLoading() {
        if (loadingLayout != null) {
            if (loadingImage != null && loadingImage.getVisibility() != View.GONE) {
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                loadingImage.setVisibility(View.GONE);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the overlay visible and restarts the animation from the image's current drawable, then
     * hides the empty view.
     */
    public void showLoading() {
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
    }

    /**
     * Serializes openid, position, taskId and taskExecuteId to JSON and posts it as the form field
     * "jsondata" to the reward endpoint. The reply decides which event is posted and which reward
     * UI appears.
     */
    public void requestRewardAccount() {
        RewardVideoAccountRequestEntity request = new RewardVideoAccountRequestEntity();
        request.setOpenid(CommonUtils.getLoginName());
        request.setPosition(position);
        request.setTaskId(taskId);
        request.setTaskExecuteId(taskExecuteId);
        String json = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/stimulateAdvAccount.action");
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                RewardVideoAccountResponseEntity respInfo = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                if (respInfo != null) {
                    if (respInfo.getRet().equals("ok")) {
                        // For actionType 2 and 3, the answer event is posted whenever ret is "ok",
                        // without checking profit.
                        if (actionType == 2) {
                            AnswerAwardDoubleEvent obj = new AnswerAwardDoubleEvent();
                            EventBus.getDefault().postSticky(obj);
                        } else if (actionType == 3) {

                            AnswerAddPowerSuccessEvent obj = new AnswerAddPowerSuccessEvent();
                            EventBus.getDefault().postSticky(obj);
                        } else {
                            // For every other actionType, a profit of 0 or less shows nothing. For
                            // example, profit 0 with actionType 4 posts no AwardDoubleEvent and
                            // opens no dialog.
                            if (respInfo.getProfit() > 0) {
                                if (actionType == 4) {
                                    AwardDoubleEvent obj = new AwardDoubleEvent();
                                    EventBus.getDefault().postSticky(obj);

                                }
                                // Display choice, in order: show_type 1 opens the tip dialog
                                // activity; otherwise a non-null advert opens
                                // NoButtonRewardActivity; otherwise the floating DialogReadReward
                                // is used.
                                if (respInfo.getShow_type() == 1) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("profit", respInfo.getProfit() + "");
                                    mBundle.putString("awardDes", respInfo.getProfit_title());
                                    mBundle.putString("tipText", respInfo.getTip_text());
                                    // These screens are started from the application context,
                                    // which needs FLAG_ACTIVITY_NEW_TASK, so they do not depend on
                                    // this activity, which may be finishing.
                                    Intent mIntent = new Intent(MyApplication.getAppContext(),
                                            RewardVideoTipDialog.class);
                                    mIntent.putExtra("reward_tip_activity_bundle", mBundle);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(
                                            mIntent);

                                } else if (respInfo.getAdvert() != null) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable("rewardADBean",
                                            respInfo.getAdvert());
                                    mBundle.putString("profit", respInfo.getProfit() + "");
                                    mBundle.putString("awardDes", respInfo.getProfit_title());
                                    Intent mIntent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                    mIntent.putExtra("reward_activity_bundle", mBundle);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(mIntent);
                                } else {

                                    DialogReadReward.instance().showReward(respInfo.getProfit() + "", "", "", "", 16, 2, 2000);
                                }
                            }
                        }


                    } else {

                        // A failed reply shows its server message only when that message is
                        // non-empty; otherwise it fails silently.
                        if (respInfo.getRtn_msg() != null && !"".equals(respInfo.getRtn_msg())) {
                            Toast.makeText(RewardVideoYYTActivity.this, respInfo.getRtn_msg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }

            @Override
            public void onFailed(Throwable msg, boolean isOnCallback) {
                // Failures at the network level show a fixed toast, and the reward is not retried.
                // rewardSettled stays true, so the same screen cannot try again.
                DeviceUtils2.showToast("网络异常,奖励领取失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hideLoading();
                    break;
                case 2:
                    hideLoading();
                    emptyLayout.setVisibility(View.VISIBLE);
                    if (spareAdvert != null) {
                        // Each fallback activity reads its own bundle key: "reward_video" for the
                        // first type, "tt_reward_video" for the second. The second type also gets
                        // the reward name, amount and stimulate data.
                        if (spareAdvert.getVideoType().equals("baidu")) {
                            Intent intent = new Intent(mContext, RewardVideoBDActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("appid", spareAdvert.getAppid());
                            bundle.putString("posid", spareAdvert.getPosid());
                            bundle.putInt("position", position);
                            bundle.putInt("actionType", actionType);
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
                        // The activity finishes whether a fallback matched or not; an unrecognised
                        // video type just closes.
                        finish();
                    } else {
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Settles the reward at most once per activity instance; later calls return at the guard.
     */
    private void dispatchRewardEvent() {
        if (rewardSettled) {
            return;
        }
        rewardSettled = true;
        switch (actionType) {
            case 0:
                // With a task bean the reward goes through the task's watch count; without one the
                // server account call is made.
                if (taskBean == null) {
                    requestRewardAccount();
                } else {
                    checkWatchProgress();
                }
                break;
            case 1:
                // Sticky events stay stored in EventBus, so a subscriber that registers after this
                // activity finishes still receives them.
                AnswerReviveEvent obj = new AnswerReviveEvent();
                EventBus.getDefault().postSticky(obj);
                break;
            case 2:
                requestRewardAccount();
                break;
            case 3:
                requestRewardAccount();
                break;
            case 4:
                requestRewardAccount();
                break;
            case 10: // 签到获得的激励视频
                EventBus.getDefault().postSticky(new SignRewardVideoEvent());
                break;
            case 50: // 小视频的激励视频
                EventBus.getDefault().postSticky(new SmallVideoRewardVideoEvent());
                break;
            case 20:
                EventBus.getDefault().postSticky(new ArticalH5RewardVideoEvent());
                break;
            case 21:
                EventBus.getDefault().postSticky(new Artical2H5RewardVideoEvent());
                break;
            case 22:
                EventBus.getDefault().postSticky(new ArticalMH5RewardVideoEvent());
                break;
            case 23:
                EventBus.getDefault().postSticky(new ArticalNativeRewardVideoEvent());
                break;
            case 30:
                EventBus.getDefault().postSticky(new VideoNativeRewardVideoEvent());
                break;
            case 31:
                EventBus.getDefault().postSticky(new VideoH5RewardVideoEvent());
                break;
            case 40:
                EventBus.getDefault().postSticky(new BDArticalRewardVideoEvent());
                break;
            case 41:
                EventBus.getDefault().postSticky(new BDVideoRewardVideoEvent());
                break;
            case 42:
                EventBus.getDefault().postSticky(new BDImageRewardVideoEvent());
                break;
            case 60:// 网页链接的激励视频
                EventBus.getDefault().postSticky(new WebRewardVideoEvent());
                break;


        }
    }


    /**
     * 检查观看进度
     */
    private void checkWatchProgress() {

        // Reports the watch through AdTaskHelper.doTask. Only on success does the local count go
        // up; onFailed is left empty, so a failed report shows nothing.
        AdTaskHelper.doTask(taskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse adTask) {

                // The count is capped at successNum. Example: successNum 3 with turnindex 1
                // becomes 2, and the toast says 1 more view is needed. Turnindex 2 becomes 3, and
                // the reward dialog opens. Turnindex 3 becomes 4, is capped to 3, and the dialog
                // also opens.
                jfCurCount++;
                if (jfCurCount > successNum) {
                    jfCurCount = successNum;
                }


                if (jfCurCount != successNum) {
                    DeviceUtils2.showToast("您还需要观看" + (successNum - jfCurCount) + "次,才能领取奖励哦");
                } else {
                    //弹出领取成功框
                    showRewardDialog(taskBean);

                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Claims the task reward through AdTaskHelper.getMoney. On success, the amount shown comes
     * from the field taskBean's getReward, not from the reply. On failure, the message is logged
     * and shown as a toast.
     */
    private void showRewardDialog(AdTaskDataBean.ListBean taskBean) {
        AdTaskHelper.getMoney(taskBean, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean adTask) {

                DialogReadReward.instance().showReward(RewardVideoYYTActivity.this.taskBean.getReward() + "", "", "", "", 16, 2, 2000);

            }

            @Override
            public void onFailed(String message) {
                Logger.infoWithTag("RewardVideoActivity", "onSuccess: 计费失败 = " + message);
                DeviceUtils2.showToast("计费失败:" + message);
            }
        });
    }
}
