/*
 * Shows a rewarded video from an ad SDK in a full-screen activity and pays out the matching reward
 * once it is earned. onCreate reads the launch bundle, which holds either one task's ids and an
 * actionType or a multi-view task bean, and initData then builds the AdRequest and listens to its
 * callbacks. A finished video, or a return to this screen after an ad click, leads into
 * sendRewardEvent. Guarded by the rewardSent flag, that method posts a typed EventBus event, calls
 * the account reward endpoint or counts views toward a task. A load error goes through the
 * main-thread handler, which starts a spare ad activity when one was supplied and then closes this
 * one.
 */
package com.dorrilor.zgtt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.AdRequest;
import com.analytics.sdk.client.video.RewardVideoAdListener2;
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

public class RewardVideoZGActivity extends BaseActivity {
    private int actionType = 0; //发放广告奖励的事件类型
    /**
     * Ad slot and app ids come from the bundle or from taskBean; they feed the AdRequest and every
     * click and exposure report.
     */
    private String mAdPlaceId = "";
    private String appId = "";
    private RelativeLayout loadingLayout;
    private ImageView loadingImage, loadingTypeImage;
    private AnimationDrawable loadingAnimation = null;
    private LinearLayout emptyDataView;
    private int retryDelay = 15;
    private int reloadFlag = 1;
    private AdRequest adRequest;
    /**
     * Slot index from the launcher, passed to each reward video report and to the account reward
     * request.
     */
    private int position;
    private boolean adClicked = false;//激励视频广告点击标识
    private boolean videoCompleted = false;//激励视频广告播放完毕标识
    /**
     * Set on entry to sendRewardEvent so the video-completed path and the resume-after-click path
     * pay out only once; only a network failure in requestAccountReward sets it back to false.
     */
    private boolean rewardSent = false;
    private int taskId;
    private int taskExecuteId;

    /**
     * When non-null, the screen runs in multi-view mode: actionType stays 0, so the reward goes
     * through checkViewCountThenReward instead of the account endpoint.
     */
    private AdTaskDataBean.ListBean taskBean = null;
    /**
     * Views the task needs and views already counted, both read from taskBean; jfCurCount is
     * raised locally after each successful task report.
     */
    private int requiredViewCount = 0;
    private int jfCurCount = 0;
    /**
     * Fallback ad started by the handler when this SDK returns no ad; null means the screen simply
     * closes on error.
     */
    private RewardVideoResponseEntity.SpareAdvert spareAdvert = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);
        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        // The loading image's drawable must be an AnimationDrawable, because the cast fails on any
        // other drawable type.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) loadingAnimation.start();
            }
        }

        emptyDataView = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        emptyDataView.setVisibility(View.GONE);
        emptyDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFlag = 1;
                reloadAd();
            }
        });

        // A missing bundle leaves the empty ids and actionType 0, so the load still runs and a
        // reward would go to the account endpoint with zero task ids.
        Bundle mBundle = getIntent().getBundleExtra("reward_video_zg");
        if (mBundle != null) {
            taskBean = (AdTaskDataBean.ListBean) mBundle.getSerializable("loadBean");
            // Without a task bean, every id is read from its own bundle key; with one, only the ad
            // ids and view counts are taken, and position, taskId and actionType stay 0.
            if (taskBean == null) {
                //单个任务
                mAdPlaceId = mBundle.getString("posid", "YOUR_POS_ID");
                appId = mBundle.getString("appid", "YOUR_APP_ID");
                position = mBundle.getInt("position", 0);
                taskId = mBundle.getInt("taskid", 0);
                taskExecuteId = mBundle.getInt("taskExecuteId", 0);
                actionType = mBundle.getInt("actionType", 0);
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) mBundle.getSerializable("spareAdvert");//拿到备用广告
            } else {
                mAdPlaceId = taskBean.getPosid();
                appId = taskBean.getAppid();
                requiredViewCount = taskBean.getSuccessnum();
                jfCurCount = taskBean.getTurnindex();
            }
        }
        initData();
    }


    public void initData() {
        // Builds a new request each call, so reloadAd replaces any previous one; the reward name
        // comes from app resources and the amount is fixed at 100.
        adRequest = new AdRequest.Builder(this).setCodeId(mAdPlaceId).setRewardName(MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)).setRewardAmount(100).setUserID("user123").build();
        adRequest.loadRewardVideoAd(new RewardVideoAdListener2() {
            @Override
            public View getSkipView(final Activity activity) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(30, 100, 0, 0);
                Button button = new Button(activity);
                button.setLayoutParams(layoutParams);
                button.setText("跳过");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the player activity and this host are finished, because back is
                        // disabled here and no other exit would remain; skipping gives no reward.
                        activity.finish();
                        RewardVideoZGActivity.this.finish();
                    }
                });
                return button;
            }

            @Override
            public void onAdError(AdError adError) {
                // The error callback does not touch views; it posts what=2 to the handler, which
                // shows the empty state and then picks the fallback.
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void onAdClicked() {
                //广告点击回调
                RewardVideoReporter.reportRewardVideo("zhongguan", position, "click", "");
                // Only records the click; the reward is paid in onResume when the user comes back
                // from the clicked page.
                adClicked = true;
                //广告被点击时上报
                AdReportApi.reportAdClick("reaward_video", "zhongguan", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
            }

            @Override
            public void onAdShow() {
                Logger.errorWithTag("RewardVideoActivity","onAdShow: 中关==========================");

                AdReportApi.reportAdExposure("reaward_video", "zhongguan", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                RewardVideoReporter.reportRewardVideo("zhongguan", position, "show", "");
            }

            @Override
            public void onAdVideoCompleted() {
                Logger.errorWithTag("RewardVideoActivity","onAdVideoCompleted: 中关==========================");
                //进行播放完激励任务
                RewardVideoReporter.reportRewardVideo("zhongguan", position, "played", "");
                // The completed flag is only stored; sendRewardEvent decides by rewardSent whether
                // anything is paid.
                videoCompleted = true;
                sendRewardEvent();
            }

            @Override
            public void onAdExposure() {
                Logger.errorWithTag("RewardVideoActivity","onAdExposure: 中关==========================");

            }

            @Override
            public void onAdDismissed() {
                Logger.errorWithTag("RewardVideoActivity","onAdDismissed: 中关==========================");

                Logger.infoWithTag("RewardVideoActivity", "onAdDismissed enter");
                // Recycling here and setting the field to null keeps onDestroy from recycling the
                // same request a second time.
                if (adRequest != null && !adRequest.isRecycled()) {
                    adRequest.recycle();
                    adRequest = null;
                }
                RewardVideoReporter.reportRewardVideo("zhongguan", position, "close", "");
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd("RewaedVideo");

    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart("RewaedVideo");
        // adClicked is only ever set, never cleared. Every resume after a click, such as returning
        // from the clicked page, runs the reward step, which pays out at most once per screen.
        if (adClicked) {
            sendRewardEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        Logger.debugWithTag("RewardVideoActivity", "-----------onRestart");
    }

    /**
     * Stops the animation before hiding its image, so a hidden frame animation does not keep
     * running; the outer layout is hidden even when the image is missing.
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

    /**
     * Same loading setup as onCreate, then a fresh load; triggered from the empty-data view's
     * click listener.
     */
    public void reloadAd() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) loadingAnimation.start();
            }
        }
        emptyDataView.setVisibility(View.GONE);
        initData();
    }

    /**
     * Created on the main thread, so handleMessage runs there even when the SDK error callback
     * comes from another thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //数据加载成功
                    hideLoading();
                    break;
                case 2:
                    //无广告数据
                    hideLoading();
                    emptyDataView.setVisibility(View.VISIBLE);


                    // In both branches the screen finishes, so the empty view shown above is only
                    // visible until finish takes effect.
                    if(spareAdvert!=null){
                        // Each fallback activity gets the spare ad's ids plus position and
                        // actionType, so it can grant the same kind of reward; the two targets
                        // read different bundle keys.
                        if (spareAdvert.getVideoType().equals("baidu")) {
                            //说明备用平台是百度
                            Intent intent = new Intent(mContext, RewardVideoBDActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("appid", spareAdvert.getAppid());
                            bundle.putString("posid", spareAdvert.getPosid());
                            bundle.putInt("position", position);
                            bundle.putInt("actionType", actionType);
                            intent.putExtra("reward_video", bundle);
                            mContext.startActivity(intent);
                        } else if (spareAdvert.getVideoType().equals("toutiao")) {
                            //说明备用平台是头条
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
                        // Finished even when the video type matches neither fallback, in which
                        // case no ad is shown at all.
                        finish();
                    }else {
                        finish();
                    }



                    break;
            }
        }
    };

    @Override
    protected void onClickView(View v) {
    }

    /**
     * 请求奖励
     */
    public void requestAccountReward() {
        // The request carries the login name, position and both task ids as a Gson JSON string in
        // the "jsondata" form field.
        RewardVideoAccountRequestEntity requestEntity = new RewardVideoAccountRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setPosition(position);
        requestEntity.setTaskId(taskId);
        requestEntity.setTaskExecuteId(taskExecuteId);
        String jsonStr = new Gson().toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/stimulateAdvAccount.action");
        params.addBodyParameter("jsondata", jsonStr);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                RewardVideoAccountResponseEntity responseEntity = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                if (responseEntity != null) {
                    // Only a response whose ret is "ok" grants anything; actionType 2 and 3 just
                    // notify the quiz screens, whatever the profit.
                    if (responseEntity.getRet().equals("ok")) {
                        //成功
                        if (actionType == 2) {
                            //答题奖励翻倍
                            EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                        } else if (actionType == 3) {
                            //答题体力添加
                            EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                        } else {
                            // For other action types nothing is shown when profit is zero or
                            // negative; actionType 4 also posts the double-award event before the
                            // display.
                            if (responseEntity.getProfit() > 0) {
                                if (actionType == 4) {
                                    //奖励翻倍
                                    EventBus.getDefault().post(new AwardDoubleEvent());
                                }

                                if (responseEntity.getShow_type() == 1) {
                                    //奖励提示弹框
                                    Bundle mbundle = new Bundle();
                                    mbundle.putString("profit", "" + responseEntity.getProfit());
                                    mbundle.putString("awardDes", responseEntity.getProfit_title());
                                    mbundle.putString("tipText", responseEntity.getTip_text());
                                    // The application context is used because this activity may
                                    // already be finished when the response arrives, and starting
                                    // an activity from a non-activity context requires
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    Intent intent = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                    intent.putExtra("reward_tip_activity_bundle", mbundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(intent);
                                } else {
                                    //金额弹窗
                                    if (responseEntity.getAdvert() != null) {
                                        //底部有广告的浮层
                                        Bundle mbundle = new Bundle();
                                        mbundle.putSerializable("rewardADBean", responseEntity.getAdvert());
                                        mbundle.putString("profit", "" + responseEntity.getProfit());
                                        mbundle.putString("awardDes", responseEntity.getProfit_title());
                                        Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                        intent.putExtra("reward_activity_bundle", mbundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getAppContext().startActivity(intent);
                                    } else {
                                        //普通浮层
                                        DialogReadReward.instance()
                                                .showReward("" + responseEntity.getProfit(), "", "", "", 16, 2, 2000L);
                                    }
                                }
                            }
                        }
                    } else {
                        //不成功，给出相应提示
                        if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) {
                            // The rejection toast uses this activity as its context, unlike the
                            // failure toast below, which uses the application context.
                            Toast.makeText(RewardVideoZGActivity.this, responseEntity.getRtn_msg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            // Network failures show a message and allow the reward step to run again.
            @Override
            public void onFailed(Throwable fail, boolean isOnCallback) {
                rewardSent = false;
                Toast.makeText(MyApplication.getAppContext(), "网络异常，奖励领取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    /**
     * 发送事件，处理奖励
     */
    private void sendRewardEvent() {
        // The flag is set before any network call, so a second trigger while a request is in
        // flight is ignored.
        if (rewardSent) return;
        rewardSent = true;
        // Each case maps one launcher's actionType to its payout; an actionType with no case marks
        // the reward as sent but does nothing.
        switch (actionType) {
            case 0:
                //任务金币奖励
                if (taskBean == null) {
                    requestAccountReward();
                } else {
                    checkViewCountThenReward();
                }
                break;
            case 1:
                //复活
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            case 2:
                requestAccountReward();
                break;
            case 3:
                //答题获取体力
                requestAccountReward();
                break;
            case 4:
                requestAccountReward();
                break;
            case 10:
                //签到奖励
                EventBus.getDefault().post(new SignRewardVideoEvent());
                break;
            case 20:
                //文章广告(H5广告位)
                EventBus.getDefault().post(new ArticalH5RewardVideoEvent());
                break;
            case 21:
                //文章广告(2.0-H5广告位)
                EventBus.getDefault().post(new Artical2H5RewardVideoEvent());
                break;
            case 22:
                //文章广告(M-H5广告位)
                EventBus.getDefault().post(new ArticalMH5RewardVideoEvent());
                break;
            case 23:
                //文章广告(原生广告位)
                EventBus.getDefault().post(new ArticalNativeRewardVideoEvent());
                break;
            case 30:
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                //视频广告完成回调
                break;
            case 31:
                EventBus.getDefault().post(new VideoH5RewardVideoEvent());
                //视频广告完成回调
                break;
            case 40:
                //百度文章广告
                EventBus.getDefault().post(new BDArticalRewardVideoEvent());
                break;
            case 41:
                //百度视频广告
                EventBus.getDefault().post(new BDVideoRewardVideoEvent());
                break;
            case 42:
                //百度图片广告
                EventBus.getDefault().post(new BDImageRewardVideoEvent());
                break;
            case 50:
                //小视频流
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60:
                //网页
                EventBus.getDefault().post(new WebRewardVideoEvent());

                break;
        }
    }

    private void checkViewCountThenReward() {
        AdTaskHelper.doTask(taskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse entity) {

                // Worked example: requiredViewCount 3 and jfCurCount 1 becomes 2, so the toast
                // asks for 1 more view; on the next success the count becomes 3 and the reward is
                // claimed.
                jfCurCount++;//观看次数+1

                // The clamp keeps the count from passing the target; with a target of 0, the count
                // 1 is cut back to 0, which equals the target, and the reward is claimed.
                if (jfCurCount > requiredViewCount) jfCurCount = requiredViewCount;

                if (jfCurCount == requiredViewCount) claimTaskReward(taskBean);//领取奖励
                else {
                    //提示次数还不够
                    String msgRes = "您还需要观看" + (requiredViewCount - jfCurCount) + "次,才能领取奖励哦";
                    DeviceUtils2.showToast(msgRes);
                }
            }

            // A failed view report leaves jfCurCount unchanged and shows nothing; rewardSent stays
            // true, so no retry happens on this screen.
            @Override
            public void onFailed(String errmsg) {

            }
        });
    }

    /**
     * The shown amount is read from taskBean, which is the same object that sendRewardEvent's path
     * passes in as userData.
     */
    private void claimTaskReward(AdTaskDataBean.ListBean userData) {
        AdTaskHelper.getMoney(userData, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean entity) {
                DialogReadReward.instance()
                        .showReward(taskBean.getReward() + "", "", "", "", 16, 2, 2000L);
            }

            @Override
            public void onFailed(String errmsg) {
                Logger.infoWithTag("RewardVideoActivity", "onSuccess: 计费失败 = " + errmsg);
                DeviceUtils2.showToast("计费失败:" + errmsg);
            }
        });
    }
}
