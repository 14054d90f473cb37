/*
 * Hosts one rewarded video ad. onCreate starts a loading animation, reads the ad and task
 * parameters from the "gdt_reward_video" bundle, and starts an SDK load whose listener callbacks
 * are this activity's own methods. A loaded ad is shown at once. Load errors retry up to a limit,
 * after which a handler message swaps the loading view for a tappable empty-data view. The reward
 * is dispatched at most once, guarded by rewardEarned, either from onReward or from onResume after
 * an ad click. actionType then picks a server account call, an ad-task count-then-charge sequence,
 * or an EventBus event for the launching screen.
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
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.AdTaskHelper;
import com.dorrilor.zgtt.proconfig.RewardVideoReporter;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class RewardVideoGDTActivity extends BaseActivity implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAD;
    //激励视频的请求参数
    private int actionType = 0;
    private String mAdPlaceId = ""; // 推广位id
    private String appId = ""; // 媒体id
    /**
     * position, taskId and taskExecuteId are sent in the account reward request, and position also
     * tags every RewardVideoReporter call. All three stay 0 in ad-task mode.
     */
    private int position = 0;
    private int taskId = 0;
    private int taskExecuteId = 0;
    //动画加载
    private RelativeLayout loadingLayout; // loading页面
    private ImageView loadingTypeImage; // loading页面type image
    private ImageView loadingImage; // loading页面image
    private LinearLayout emptyDataLayout;  // 广告数据为空提示
    private AnimationDrawable loadingAnimation = null;
    /**
     * With a limit of 15 and a count that starts at 1, onError calls 1 to 14 each trigger a
     * reload. The 15th failure shows the empty view, so the ad is tried 15 times in all.
     */
    private int maxLoadRetries = 15; // 最多加载15次
    private int loadRetryCount = 1; // 加载次数
    /**
     * Set in onADClick and never cleared, so each later onResume calls dispatchRewardEvent.
     * rewardEarned makes every call after the first return early.
     */
    private boolean adClicked = false; // 广告是否被点击
    /**
     * Set before any request is sent, so a failed network or charge call cannot be retried from
     * this activity instance.
     */
    private boolean rewardEarned = false; // 是否已经获得奖励
    //聚合广告任务
    private AdTaskDataBean.ListBean adTaskBean = null; // 任务
    private int successNum = 0; //  任务成功次数
    private int jfCurCount = 0; // 当前积分成功次数
    //奖励接口请求
    private Callback.Cancelable recommendCancelable = null;

    /**
     * Created on the main thread, so its messages run there. onError sends what 2 once retries run
     * out, which hides the loading view and shows the empty layout; that layout accepts a tap to
     * retry and lets Back close the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // 加载完毕
                    hideLoading();
                    break;
                case 2: // 广告位没内容
                    hideLoading();
                    emptyDataLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);

        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        // The cast needs the loading image's drawable to be an AnimationDrawable; any other
        // drawable type would throw ClassCastException here.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    //让动画开始
                    loadingAnimation.start();
                }
            }
        }
        emptyDataLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        emptyDataLayout.setVisibility(View.GONE);
        emptyDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to 1 gives a manual retry a fresh run of 15 load attempts, instead of
                // failing straight back to the empty view.
                loadRetryCount = 1;
                reloadAd(); // 重新加载广告
            }
        });

        // If the bundle is absent, every field keeps its initializer value, and the SDK is created
        // with empty app and placement ids.
        Bundle bundle = getIntent().getBundleExtra("gdt_reward_video");

        if(bundle != null) {
            // A present loadBean switches to ad-task mode. The ids come from the bean, and since
            // actionType remains 0, dispatchRewardEvent routes to checkJiCiThenCharge.
            adTaskBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            if (adTaskBean == null) {
                mAdPlaceId = bundle.getString("posid", "YOUR_GDT_POS_ID");
                appId = bundle.getString("appid", "YOUR_GDT_APP_ID");
                position = bundle.getInt("position", 0);
                taskId = bundle.getInt("taskid", 0);
                taskExecuteId = bundle.getInt("taskExecuteId", 0);
                actionType = bundle.getInt("actionType", 0);
            } else {
                mAdPlaceId = adTaskBean.getPosid();
                appId = adTaskBean.getAppid();
                successNum = adTaskBean.getSuccessnum();
                jfCurCount = adTaskBean.getTurnindex();
            }
        }

        // The activity is both the context and the listener, so all SDK callbacks below arrive on
        // this instance.
        rewardVideoAD = new RewardVideoAD(this, appId,  mAdPlaceId, this);
        rewardVideoAD.loadAD();
    }

    @Override
    protected void onClickView(View view) {

    }

    /**
     * Nothing on this path hides the loading layout; the ad is shown on top of it.
     */
    @Override
    public void onADLoad() {
        // 视频广告已加载完毕，在这里调用视频广告的show()方法
        rewardVideoAD.showAD();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        AdReportApi.reportAdInteraction("reaward_video", "gdt", mAdPlaceId, appId, "", "", "",
                                        "", "", "激励视频", "SDK", "", "");
        RewardVideoReporter.reportRewardVideo("gdt", position, "show", "");
    }

    /**
     * The reward is dispatched before "played" is reported. If onResume already dispatched after a
     * click, this call returns early inside dispatchRewardEvent.
     */
    @Override
    public void onReward() {
        // 这里可以下发奖励
        dispatchRewardEvent();
        RewardVideoReporter.reportRewardVideo("gdt", position, "played", "");
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onADClick() {
        adClicked = true;
        AdReportApi.reportAdClick("reaward_video", "gdt", mAdPlaceId, appId, "", "", "",
                                  "", "", "激励视频", "SDK", "", "");
        RewardVideoReporter.reportRewardVideo("gdt", position, "click", "");
    }

    /**
     * Since Back is swallowed during playback, closing the ad is the normal way this activity
     * ends.
     */
    @Override
    public void onADClose() {
        RewardVideoReporter.reportRewardVideo("gdt", position, "close", "");
        finish();
    }

    /**
     * Each failure either reloads immediately or, after the limit, posts the empty-view message.
     * The counter is incremented afterwards in both cases.
     */
    @Override
    public void onError(AdError adError) {
        Logger.errorWithTag("广点通激励视频", "onError:" + adError.getErrorMsg());
        if (loadRetryCount < maxLoadRetries) {
            rewardVideoAD.loadAD();
        } else {
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
        loadRetryCount ++;
    }

    /**
     * Back is swallowed while loading or playing, so the activity is left only through onADClose,
     * other code calling finish(), or Back while the empty-data layout is shown.
     */
    @Override
    public void onBackPressed() {
        if (emptyDataLayout != null && emptyDataLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        // Returning from a clicked ad's landing page grants the reward even if onReward never
        // fired. The rewardEarned flag keeps this to one grant per activity.
        super.onResume();
        MobclickAgent.onPageStart("RewaedVideo");
        if (adClicked) {
            dispatchRewardEvent();
        }
        if (rewardVideoAD != null) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardVideoAD != null) {

        }
        // Clearing the reference after the activity is destroyed leaves nothing else on this path
        // holding the SDK object.
        rewardVideoAD = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (rewardVideoAD != null) {

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debugWithTag("GDTRewardVideoActivity", "-----------onRestart");
    }

    /**
     * 关闭loading页面
     */
    public void hideLoading() {
        if (loadingLayout != null) {
            // The animation is stopped while the image is still visible. The layout itself is
            // hidden in every case.
            if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                loadingImage.setVisibility(View.GONE);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 重新请求
     */
    public void reloadAd() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    //让动画开始
                    loadingAnimation.start();
                }
            }
        }
        emptyDataLayout.setVisibility(View.GONE);
        // rewardVideoAD is set to null only in onDestroy, so while the activity is alive this
        // reuses the same SDK object.
        rewardVideoAD.loadAD();
    }

    /**
     * 请求接口reward（奖励）
     */
    public void requestAccountReward(){
        RewardVideoAccountRequestEntity baseEntity = new RewardVideoAccountRequestEntity();
        baseEntity.setOpenid(CommonUtils.getLoginName());
        baseEntity.setPosition(position);
        baseEntity.setTaskId(taskId);
        baseEntity.setTaskExecuteId(taskExecuteId);
        String json = new Gson().toJson(baseEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/stimulateAdvAccount.action");
        params.addBodyParameter("jsondata", json);
        recommendCancelable = HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                RewardVideoAccountResponseEntity responseEntity = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                if (null != responseEntity) {
                    if (responseEntity.getRet().equals("ok")) {
                        // actionTypes 2 and 3 post their answer events whatever the profit is.
                        // Every other type needs profit > 0; for example, actionType 0 with profit
                        // 0 produces no UI at all.
                        if (actionType == 2) {
                            EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                        } else if ( actionType == 3) {
                            EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                        } else if (responseEntity.getProfit() > 0) { // 奖励数量大于0
                            // actionType 4 posts AwardDoubleEvent and then also goes on to show
                            // the reward UI below.
                            if (actionType == 4) {
                                EventBus.getDefault().post(new AwardDoubleEvent());
                            }
                            // show_type 1 opens the tip dialog activity. Otherwise an advert in
                            // the response opens V3RewardActivity, and a missing advert falls back
                            // to the inline DialogReadReward popup.
                            if (responseEntity.getShow_type() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("profit", responseEntity.getProfit() + "");
                                bundle.putString("awardDes", responseEntity.getProfit_title());
                                bundle.putString("tipText", responseEntity.getTip_text());
                                // The intent is started from the application context rather than
                                // an activity, which Android requires FLAG_ACTIVITY_NEW_TASK for.
                                Intent showRewardDialog = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                showRewardDialog.putExtra("reward_tip_activity_bundle", bundle);
                                showRewardDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getAppContext().startActivity(showRewardDialog);
                            } else {
                                if (responseEntity.getAdvert() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("rewardADBean", responseEntity.getAdvert());
                                    bundle.putString("profit", responseEntity.getProfit() + "");
                                    bundle.putString("awardDes", responseEntity.getProfit_title()); // 显示内容
                                    Intent showRewardDialog = new Intent(MyApplication.getAppContext(), V3RewardActivity.class);
                                    showRewardDialog.putExtra("reward_activity_bundle", bundle);
                                    showRewardDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getAppContext().startActivity(showRewardDialog);
                                } else {
                                    DialogReadReward.instance().showReward(responseEntity.getProfit() + "", "", "", "", 16, 2, 2000L);
                                }
                            }
                        }
                    } else {
                        // A non-"ok" reply shows the server's message, and only when that message
                        // is non-empty.
                        if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) {
                            Toast.makeText(RewardVideoGDTActivity.this, responseEntity.getRtn_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // rewardEarned is already true, so after this failure toast the reward cannot be
                // claimed again from this activity.
                DeviceUtils2.showToast("网络异常,奖励领取失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 发送激励广告获取奖励
     */
    private void dispatchRewardEvent() {
        if (rewardEarned) {
            return;
        }
        rewardEarned = true;
        switch (actionType) {
            case 0:
                if (null == adTaskBean) {
                    requestAccountReward();
                } else {
                    checkJiCiThenCharge();
                }
                break;
            case 1: // 答题-复活
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            case 2: // 答题-双倍奖励
                requestAccountReward();
                break;
            case 3: // 答题-新增体力
                requestAccountReward();
                break;
            case 4: // 双倍奖励
                requestAccountReward();
                break;
            case 10: // 签到
                EventBus.getDefault().post(new SignRewardVideoEvent());
                break;
            case 20: // 文章-H5
                EventBus.getDefault().post(new ArticalH5RewardVideoEvent());
                break;
            case 21: // 文章-H5(2)
                EventBus.getDefault().post(new Artical2H5RewardVideoEvent());
                break;
            case 22: // 文章-MH5
                EventBus.getDefault().post(new ArticalMH5RewardVideoEvent());
                break;
            case 23: // 文章-原生
                EventBus.getDefault().post(new ArticalNativeRewardVideoEvent());
                break;
            case 30: // 视频-原生
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                break;
            case 31: // 视频-H5
                EventBus.getDefault().post(new VideoH5RewardVideoEvent());
                break;
            case 40: // 文章-百度
                EventBus.getDefault().post(new BDArticalRewardVideoEvent());
                break;
            case 41: // 视频-百度
                EventBus.getDefault().post(new BDVideoRewardVideoEvent());
                break;
            case 42: // 图片-百度
                EventBus.getDefault().post(new BDImageRewardVideoEvent());
                break;
            case 50: // 小视频
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60: // 网页
                EventBus.getDefault().post(new WebRewardVideoEvent());
                break;
        }
    }

    /**
     * AdTaskHelper.doTask reports one completed view, and its success callback advances the local
     * count, capped at successNum. Example: successNum 3 with turnindex 1 gives a count of 2,
     * shows "1 more" and stops. With turnindex 2 the count reaches 3 and charge runs.
     */
    private void checkJiCiThenCharge() {
        AdTaskHelper.doTask(adTaskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse data) {
                jfCurCount += 1;
                // The cap keeps the count from passing successNum, so with successNum 0 the count
                // clamps to 0, equals it, and charge still runs.
                if (jfCurCount > successNum) {
                    jfCurCount = successNum;
                }
                if (jfCurCount != successNum) {
                    DeviceUtils2.showToast("您还需要观看" + (successNum - jfCurCount) + "次,才能领取奖励哦");
                    return;
                }
                // 计费
                charge(adTaskBean);
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast("任务上报失败:" + message);
            }
        });
    }

    /**
     * On success, the amount shown comes from adTaskBean.getReward(), not from the returned data.
     * On failure, the message is both logged and toasted.
     */
    private void charge(AdTaskDataBean.ListBean entity) {
        AdTaskHelper.getMoney(entity, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean data) {
                DialogReadReward.instance().showReward(adTaskBean.getReward() + "", "", "", "", 16, 2, 2000L);
            }

            @Override
            public void onFailed(String message) {
                Logger.infoWithTag("GDTRewardVideoActivity","onSuccess: 计费失败 = " + message);
                DeviceUtils2.showToast("计费失败:" + message);
            }
        });
    }
}
