/*
 * Loads one rewarded video through KsAdSDK for the slot id passed in the launching intent, shows
 * it, and turns the SDK's reward callback into the follow-up that the caller asked for. onCreate
 * reads either a part-time task bean or separate ad and reward fields from the bundle, then
 * initData requests the ad. Load failures go through the handler, which hides the loading view and
 * then either opens a spare reward-video activity or closes this one. Once the SDK verifies the
 * reward, postRewardEvent uses actionType to post an EventBus event, ask the server to credit the
 * account, or submit a task count.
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
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 快手激励视频播放页面
 */
public class RewardVideoKSActivity extends BaseActivity {
    //广告来源
    private int actionType = 0;
    //广告id,app id
    private String mAdPlaceId = "", appId = "";
    /**
     * Only recycled in onDestroy when it is non-null.
     */
    private AdRequest adRequest;
    //加载布局
    private RelativeLayout loadingLayout;
    private ImageView loadingTypeView, loadingImage;
    /**
     * Taken from loadingImage's drawable and restarted in both onCreate and reloadAd, so
     * hideLoading always stops the most recently started animation.
     */
    private AnimationDrawable loadingAnimation = null;
    private int timeoutSeconds = 15;
    private int loadMode = 1;
    //是否需要发送奖励消息
    private boolean pendingReward = false;
    private boolean pendingFlag = false;
    //兼职任务实体类
    private AdTaskDataBean.ListBean listBean = null;
    //兼职任务成功次数,任务执行id,任务id,当前次数
    private int successNum = 0, taskExecuteId, taskId, jfCurCount = 0;
    //广告位置
    private int position;
    //数据为空的布局
    private LinearLayout emptyLayout;
    //备用广告实体类
    private RewardVideoResponseEntity.SpareAdvert spareAdvert = null;

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity, the
     * main thread; SDK callbacks post here so the view changes and activity starts run on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 only hides the loading view; what 2 is the failure path, which also decides
            // whether a spare advert replaces this screen.
            switch (msg.what) {
                case 1:
                    hideLoading();
                    break;
                case 2:
                    hideLoading();
                    emptyLayout.setVisibility(View.VISIBLE);

                    // Both branches call finish, so when a spare advert exists this screen is
                    // replaced by the spare activity, and without one it simply closes. A spare
                    // advert whose video type matches neither branch also just closes.
                    if (spareAdvert != null) {
                        if (spareAdvert.getVideoType().equals("baidu")) {
                            //百度激励视频
                            Intent tt_intent = new Intent(mContext, RewardVideoBDActivity.class);
                            // The spare activity gets the same position and actionType as this
                            // one, so its reward callback reaches the same caller.
                            Bundle tt_args = new Bundle();
                            tt_args.putString("appid", spareAdvert.getAppid());
                            tt_args.putString("posid", spareAdvert.getPosid());
                            tt_args.putInt("position", position);
                            tt_args.putInt("actionType", actionType);
                            tt_intent.putExtra("reward_video", tt_args);
                            mContext.startActivity(tt_intent);
                        } else if (spareAdvert.getVideoType().equals("toutiao")) {
                            //头条激励视频
                            Intent ks_intent = new Intent(mContext, RewardVideoTTActivity.class);
                            // The second spare activity also needs the reward name, amount and
                            // serialized stimulate config, and it reads them from a bundle under a
                            // different extra key.
                            Bundle ks_args = new Bundle();
                            ks_args.putString("appid", spareAdvert.getAppid());
                            ks_args.putString("posid", spareAdvert.getPosid());
                            ks_args.putString("rewardName", spareAdvert.getRewardName());
                            ks_args.putInt("rewardAmount", spareAdvert.getRewardAmount());
                            ks_args.putInt("position", position);
                            ks_args.putInt("actionType", actionType);
                            ks_args.putSerializable("ttVideoStimulate", spareAdvert.getTtVideoStimulate());
                            ks_intent.putExtra("tt_reward_video", ks_args);
                            mContext.startActivity(ks_intent);
                        }
                        finish();
                    } else {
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
     * Shows the loading animation before any request is made, then reads the launch parameters,
     * then calls initData; initData needs mAdPlaceId and appId set first, so this order matters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);

        Logger.errorWithTag("RewardVideoKSActivity", "onCreate: ==================");

        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeView = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null)
                    loadingAnimation.start();
            }
        }

        // The empty layout starts hidden and only appears through the handler's failure path; a
        // click on it starts a fresh load through reloadAd.
        emptyLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        emptyLayout.setVisibility(View.GONE);
        //点击重新请求
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMode = 1;
                reloadAd();
            }
        });

        Intent intent = getIntent();
        // If this bundle is missing, every field keeps its default and initData runs with the
        // default slot id.
        Bundle bundle = intent.getBundleExtra("ks_reward_video");
        if (bundle != null) {
            //兼职任务实体类
            listBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            // Two launch modes: without a task bean the ad and reward fields come from separate
            // keys; with a bean, the slot, app id and task counters come from the bean. In that
            // case actionType stays 0, so postRewardEvent always takes the task path.
            if (listBean == null) {
                //广告位id
                mAdPlaceId = bundle.getString("posid", "0");
                //app id
                appId = bundle.getString("appid", "");
                //广告位置
                position = bundle.getInt("position", 0);
                //任务id
                taskId = bundle.getInt("taskid", 0);
                //任务执行id
                taskExecuteId = bundle.getInt("taskExecuteId", 0);
                //广告来源
                actionType = bundle.getInt("actionType", 0);
                //备用广告
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
            } else {
                // successNum is the number of views the task needs and jfCurCount is the number
                // already done; handleJiciCount compares the two after each verified reward.
                mAdPlaceId = listBean.getPosid();
                appId = listBean.getAppid();
                successNum = listBean.getSuccessnum();
                //当前次数
                jfCurCount = listBean.getTurnindex();
            }
        }

        initData();
    }

    /**
     * Starts one rewarded-video load for the current slot. The load result reaches either onError
     * or onRewardVideoAdLoad, and only the first ad in the returned list is used.
     */
    public void initData() {
        try {
            // Long.valueOf throws NumberFormatException for a slot id that is not numeric; the
            // catch below only prints it, so no handler message is sent in that case.
            Long slotId = Long.valueOf(mAdPlaceId);
            //发起一次广告请求
            KsScene scene = new KsScene.Builder(slotId).build();
            // Each call makes a new load request, so reloadAd can retry by calling this again.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============" + i + "," + s);
                    //广告错误
                    AdReportApi.reportAdError("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                    // On a load error the handler shows the empty layout and tries the spare advert.
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                    // If the list is null or empty, or the first ad is not enabled, no ad is
                    // shown and the handler takes over as on a load error.
                    if (list != null && list.size() > 0) {
                        KsRewardVideoAd mRewardVideoAd = list.get(0);
                        // isAdEnable is checked before attaching the listener, so a disabled ad
                        // takes the same failure path as an empty list.
                        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
                            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============onAdClicked");
                                    // A click is reported twice: once to the reward-video reporter
                                    // with the ad position, and once to the ad report API with the
                                    // slot and app ids.
                                    RewardVideoReporter.reportRewardVideo("kuaishou", position, "click", "");
                                    //广告点击
                                    AdReportApi.reportAdClick("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                                }

                                @Override
                                public void onPageDismiss() {
                                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============onPageDismiss");
                                    // Dismissing the ad page ends this activity; any reward has
                                    // already been handled in onRewardVerify by then.
                                    finish();
                                }

                                @Override
                                public void onVideoPlayError(int i, int i1) {
                                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============onVideoPlayError");
                                    //广告错误
                                    AdReportApi.reportAdError("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                                    // A play error is reported and the activity closes without
                                    // trying the spare advert.
                                    finish();
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    // The end of playback is reported as "close", which is
                                    // distinct from the page dismissal handled above.
                                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============onVideoPlayEnd");
                                    //上报广告播放完成
                                    RewardVideoReporter.reportRewardVideo("kuaishou", position, "close", "");
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    // Playback start counts as an exposure and is reported as
                                    // "show" with the ad position.
                                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============onVideoPlayStart");
                                    //广告曝光
                                    AdReportApi.reportAdExposure("reaward_video", "kuaishou", mAdPlaceId, appId, "", "", "", "", "", "激励视频", "SDK", "", "");
                                    //上报服务器广告曝光
                                    RewardVideoReporter.reportRewardVideo("kuaishou", position, "show", "");
                                }

                                @Override
                                public void onRewardVerify() {
                                    //奖励发放
                                    Logger.errorWithTag("RewardVideoKSActivity", "onError: ============onRewardVerify");
                                    // The reward is dispatched when the SDK verifies it, not when
                                    // playback ends or the page is dismissed.
                                    postRewardEvent();
                                }
                            });
                            // The activity is passed as the host for the ad, with null as the
                            // second argument.
                            mRewardVideoAd.showRewardVideoAd(RewardVideoKSActivity.this, null);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from building the scene or requesting the load is only printed, so the
            // loading view stays on screen.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same page name, so the analytics page time is paired
        // across pause and resume.
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RewaedVideo");
        // A pending reward is posted again when the activity returns to the foreground.
        if (pendingReward) postRewardEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because adRequest may be null at this point.
        if (adRequest != null) {
            adRequest.recycle();
        }
    }

    /**
     * Left empty, so the back key does nothing while this screen is shown; the activity only
     * closes through the ad callbacks or the handler.
     */
    @Override
    public void onBackPressed() {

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

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // The animation is stopped while loadingImage is still shown. The whole loading
        // layout is hidden in every case.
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
     * 加载广告
     */
    public void reloadAd() {
        // Repeats the loading setup from onCreate, getting the drawable again so hideLoading stops
        // the animation that is running now.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null)
                    loadingAnimation.start();
            }
        }
        // The empty layout is hidden before the new request, so a second failure can show it
        // again.
        emptyLayout.setVisibility(View.GONE);
        initData();
    }

    /**
     * 请求任务奖励
     */
    public void requestStimulateAccount() {
        // The request carries the login name, ad position, task id and task execution id; the last
        // two are 0 unless the bundle supplied them.
        final RewardVideoAccountRequestEntity entity = new RewardVideoAccountRequestEntity();
        entity.setOpenid(CommonUtils.getLoginName());        //openid
        entity.setPosition(position);                        //广告位置
        entity.setTaskId(taskId);                            //任务id
        entity.setTaskExecuteId(taskExecuteId);              //任务执行id

        String json = new Gson().toJson(entity);
        // The entity is sent as JSON in a single "jsondata" form field of the POST body.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/stimulateAdvAccount.action");
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A body that Gson parses to null is ignored, and nothing is shown to the user.
                RewardVideoAccountResponseEntity response = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                if (response != null) {
                    // Only a "ok" ret credits the reward; any other ret shows the server's message
                    // as a toast, and only when that message is non-empty.
                    if (response.getRet().equals("ok")) {
                        // actionType 2 and 3 post their events whatever the profit is and show no
                        // reward UI. Every other actionType shows something only when profit is
                        // above zero, so a profit of 0 gives no dialog. actionType 4 also posts
                        // AwardDoubleEvent before the reward is shown.
                        if (actionType == 2) {
                            EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                        } else if (actionType == 3) {
                            EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                        } else if (response.getProfit() > 0) {
                            if (actionType == 4) {
                                EventBus.getDefault().post(new AwardDoubleEvent());
                            }

                            // Chooses the reward display: show_type 1 opens the tip dialog
                            // activity with profit, title and tip text. Otherwise an attached
                            // advert opens NoButtonRewardActivity, and with no advert the
                            // toast-style DialogReadReward is shown.
                            if (response.getShow_type() == 1) {
                                Bundle args = new Bundle();
                                args.putString("profit", "" + response.getProfit());
                                args.putString("awardDes", response.getProfit_title());
                                args.putString("tipText", response.getTip_text());
                                // Started from the application context, which has no task of its
                                // own, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to
                                // work.
                                Intent intent = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                intent.putExtra("reward_tip_activity_bundle", args);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getAppContext().startActivity(intent);
                            } else {
                                if (response.getAdvert() != null) {
                                    Bundle args = new Bundle();
                                    args.putSerializable("rewardADBean", response.getAdvert());
                                    args.putString("profit", "" + response.getProfit());
                                    args.putString("awardDes", response.getProfit_title());
                                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                    intent.putExtra("reward_activity_bundle", args);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(intent);
                                } else {
                                    DialogReadReward.instance().showReward("" + response.getProfit(), "", "", "", 16, 2, 2000L);
                                }
                            }
                        }
                    } else {
                        if (response.getRtn_msg() != null && !"".equals(response.getRtn_msg())) {
                            Toast.makeText(RewardVideoKSActivity.this, response.getRtn_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // Network failures only show a toast; the request is not retried.
                DeviceUtils2.showToast("奖励发放失败,请检查网络");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 发送奖励消息
     */
    private void postRewardEvent() {
        // Only values 0 to 4 reach the server or the task helper; the other listed values just
        // post one EventBus event for the screen that launched the ad, and any unlisted value does
        // nothing.
        switch (actionType) {
            case 0:
                // Value 0 with a task bean goes to the part-time task path; without a bean it uses
                // the same server credit as values 2, 3 and 4.
                if (listBean == null)
                    requestStimulateAccount();
                else                    //兼职任务
                    handleJiciCount();
                break;
            case 1:
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            case 2:
                requestStimulateAccount();
                break;
            case 3:
                requestStimulateAccount();
                break;
            case 4:
                requestStimulateAccount();
                break;
            case 10://签到奖励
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
            case 30:
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                break;
            case 31:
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
            case 50:
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60:
                EventBus.getDefault().post(new WebRewardVideoEvent());
                break;
        }
    }

    /**
     * 兼职任务交单处理
     */
    private void handleJiciCount() {
        // Submits one completed view for the task, then checks whether the task has reached its
        // required count.
        AdTaskHelper.doTask(listBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse response) {
                // The local count only advances after the server accepts the submission. It is
                // clamped so it never goes above successNum. For example, with successNum 3 and
                // jfCurCount 1, the count becomes 2 and the toast says 1 more view is needed; the
                // next success makes it 3 and triggers charge.
                jfCurCount++;
                if (jfCurCount > successNum)
                    jfCurCount = successNum;

                // Because of the clamp, once the count reaches successNum, every later success
                // calls charge again.
                if (jfCurCount == successNum) {
                    charge(listBean);
                } else {
                    DeviceUtils2.showToast("您还需要观看" + (successNum - jfCurCount) + "次,才能领取奖励哦");
                }
            }

            @Override
            public void onFailed(String failedMsg) {
                DeviceUtils2.showToast("任务提交失败:" + failedMsg);
            }
        });
    }

    /**
     * 计费
     */
    private void charge(AdTaskDataBean.ListBean bean) {
        // Asks the task helper to pay out for the bean. The shown reward comes from the listBean
        // field, not from the bean passed to the callback.
        AdTaskHelper.getMoney(bean, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean bean) {
                // The reward amount is turned into a string and shown with the same display
                // arguments that requestStimulateAccount uses when it has no advert.
                DialogReadReward.instance().showReward(listBean.getReward() + "", "", "", "", 16, 2, 2000L);
            }

            @Override
            public void onFailed(String failedMsg) {
                Logger.infoWithTag("RewardVideoKSActivity", "onSuccess: 计费失败 = " + failedMsg);
                DeviceUtils2.showToast("计费失败:" + failedMsg);
            }
        });
    }
}
