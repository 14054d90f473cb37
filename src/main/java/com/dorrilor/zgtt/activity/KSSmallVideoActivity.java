/*
 * Hosts a KsAdSDK short-video content page for the ad position id passed in the "posId" extra, and
 * pays rewards for viewing time while videos play. Video listener callbacks start and stop a
 * one-second Handler tick (timerTask) that counts readSeconds and moves the floating progress
 * ring. When the count reaches rewardCycle, the tick posts a billing request with the current
 * video id and the latest gyroscope readings. The response decides which dialog or coin animation
 * is shown. Play start and play error events are also reported to a log endpoint. The gyroscope
 * listener is registered in onResume and removed in onStop.
 */
package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.KSVideoReportRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xutils.http.RequestParams;

public class KSSmallVideoActivity extends BaseActivity {
    /**
     * Ad position id from the launching intent. It is parsed to a long for the KsScene and sent
     * unchanged as adposid in play-state reports.
     */
    private String posId;

    private RelativeLayout rootView;
    private FloatCircleProgressContr floatProgressController;
    /**
     * Seconds counted in the current reward cycle. It is reset only when a reward request is sent,
     * so a partly watched cycle carries over across pauses and across videos.
     */
    private int readSeconds = 0;
    /**
     * Read from preferences with a default of 30. With a stored value of -1 the tick counts once
     * and stops posting itself, so no reward request is ever made.
     */
    private int rewardCycle;//文章阅读计时周期的最大值，单位s

    private KsContentPage contentPage;

    private NewUserFirstAwardDialog newUserFirstAwardDialog;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * Id of the video last started or resumed, sent with each reward request. It stays empty until
     * the first play callback.
     */
    private String currentVideoId = "";
    /**
     * Gyroscope readings kept as strings of the float values. They stay empty until the first
     * sensor event, and each one is overwritten by the next sample, so a request carries only the
     * latest reading.
     */
    private String xSensor = "";//x轴的陀螺仪
    private String ySensor = "";//y轴的陀螺仪
    private String zSensor = "";//z轴的陀螺仪

    /**
     * Created during field initialization on the main thread, so timerTask and the ring updates it
     * makes run on the main looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Reschedules itself every second while rewardCycle is not -1. Example with rewardCycle 30:
     * ticks 1 to 29 only move the ring, and tick 30 calls requestReadReward(30), resets the count
     * and the ring to 0, and keeps ticking. Every caller removes pending callbacks before posting,
     * so only one chain runs and the count is never doubled.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            readSeconds++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readSeconds);
            if (rewardCycle != -1) {
                if (readSeconds >= rewardCycle) {
                    requestReadReward(readSeconds);
                    readSeconds = 0;
                    if (floatProgressController != null) {
                        floatProgressController.setProgress(readSeconds);
                    }
                } else {
                    if (floatProgressController != null) {
                        floatProgressController.setProgress(readSeconds);
                    }
                    Logger.infoWithTag(TAG, "不还能给你奖励哦!!!");
                }
                mHandler.postDelayed(this, 1000L);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_s_small_video);
        immersionBar.statusBarColor(R.color.black)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // A missing or empty posId closes the activity. init's try block then absorbs the parse
        // failure that follows.
        posId = getIntent().getStringExtra("posId");
        if (TextUtils.isEmpty(posId)) {
            finish();
        }
        init();
        initFloatProgress();
        // The values in order are the x, y and z rotation rates from the gyroscope that is
        // registered in onResume.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                xSensor = "" + sensorEvent.values[0];
                ySensor = "" + sensorEvent.values[1];
                zSensor = "" + sensorEvent.values[2];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册监听器
        if (sensorManager != null && sensorListener != null){
            // Samples at SENSOR_DELAY_UI. Each event overwrites the three axis strings.
            sensorManager.registerListener(sensorListener,sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止时取消注册的监听器
        if (sensorManager != null){
            // Pairs with the registration in onResume. While the activity is stopped, the axis
            // strings keep their last values.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void initFloatProgress() {
        // The cycle is read before the builder runs, so setMaxProgress matches the tick count that
        // triggers a reward.
        rewardCycle = SpUtils.getInt(MyApplication.getAppContext(),
                "sp_artical_cycle", 30);
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        // Floating coin button in the root view, on the left side, 60dp square and raised 180dp
        // from the bottom. Tapping it logs an analytics event and opens the stored money URL in a
        // web view, or an empty URL if none was saved.
        floatProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), rootView)
                .setBottomMargin(DeviceUtils2.dip2px(180.0F))
                .isLeft(true)
                .setLeftMargin(DeviceUtils2.dip2px(10.0F))
                .setHeight(DeviceUtils2.dip2px(60.0F))
                .setWidth(DeviceUtils2.dip2px(60.0F))
                .setDuration(500)
                .setMaxProgress(rewardCycle)
                .setInitProgress(readSeconds)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(KSSmallVideoActivity.this, "detail_video_coin_btn");
                        String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                    }
                })
                .build();
    }

    /**
     * Sends the request as Gson JSON in the jsondata form field; readProgress is the tick count
     * that completed the cycle. If ret is "ok" and compel status is 1, the timer stops and a
     * forced reward-video prompt is shown. Otherwise the extra, double-notice or plain branch
     * shows the reward and sends two local broadcasts. Any other ret stops the timer and may move
     * the float button. A network failure is only logged and the timer keeps running.
     */
    private void requestReadReward(final int readProgress){
        final NativeVideoJifeiRequest request = new NativeVideoJifeiRequest(currentVideoId, 4, "");
        request.setOpenid(CommonUtils.getLoginName());
        request.setReadtime(readProgress);
        request.setxSensor(xSensor);
        request.setySensor(ySensor);
        request.setzSensor(zSensor);

        String bodyData = new Gson().toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        requestParams.addBodyParameter("jsondata",bodyData);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                final NativeVideoJifeiResponseEntity axf = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                // Gson returns null for an empty body; handling then ends and the timer is left
                // running.
                if (axf == null){return;}

                if (axf.getRet().equals("ok")){
                    //展示符合条件弹框
                    if (axf.getNoviceWelfarePopup() != null && axf.getNoviceWelfarePopup().getIsshow() == 1) {
                        new NewUserActivityAccountDialog(mContext, axf.getNoviceWelfarePopup()).show();
                    }
                    if (axf.getAdvCompelStatus() == 1) {//符合强制观看条件
                        // Stops the tick chain and clears the ring. readSeconds is not touched
                        // here, and counting resumes only on the next play start or resume
                        // callback.
                        mHandler.removeCallbacks(timerTask);
                        floatProgressController.setProgress(0);

                        CompelRewardVideoDialog cpDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                        cpDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                            @Override
                            public void compelCancel() {
                                // Cancelling repeats the stop so the timer stays off. Opening
                                // passes axf.getPosition() and 31 to RewardVideoUtils unchanged.
                                mHandler.removeCallbacks(timerTask);
                                floatProgressController.setProgress(0);
                            }

                            @Override
                            public void compelOpen() {
                                RewardVideoUtils.requestRewardVideoWithAction(mContext, axf.getPosition(), 31);
                            }
                        });
                        cpDialog.show();
                    } else {
                        // Example: profit 10 and extra_profit 5 show "+10" and "+5" coin flowers,
                        // and a first reward opens the dialog with 15.
                        if (axf.getIs_extra() == 1) {
                            //基础奖励 + 额外奖励
                            String withoutVideoReward = "+" + axf.getProfit();
                            String watchVideoReward = "+" + axf.getExtra_profit();
                            floatProgressController.showCoinFlowers(withoutVideoReward, watchVideoReward, null);
                            // The flag is checked here, and showFirstAwardDialog also checks for a
                            // new user. A user who is not new keeps the flag false and is checked
                            // again on every reward.
                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                //第一次奖励需要提现金提醒
                                showFirstAwardDialog(axf.getProfit() + axf.getExtra_profit());
                            }
                        } else if (axf.getShow_double_notice() == 1) {
                            //提示观看视频翻倍奖励
                            if (!isFinishing()) {
                                // Skipped while the activity is finishing, because the response
                                // arrives asynchronously and may come after the screen closed. The
                                // text is the profit followed by the reward units string.
                                new AwardDoubleVideoADDialog(KSSmallVideoActivity.this, "视频观看奖励",
                                        axf.getProfit() + MyApplication.getAppContext().getResources()
                                                .getString(R.string.reward_units_name),
                                        axf.getDouble_notice_btn_des(), 13).show();
                            }
                        } else {
                            String withoutVideoReward = "+" + axf.getProfit();
                            floatProgressController.showCoinFlowers(withoutVideoReward, false, null);
                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                //第一次奖励需要提现金提醒
                                showFirstAwardDialog(axf.getProfit());
                            }
                        }
                        // Sent for every ok response that is not compelled, including the
                        // double-notice branch that shows no coin flowers.
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_tuijian_nums");
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_new_user_tx_progress_value");                    }
                } else {
                    try {
                        //根据错误理由更新浮标位置
                        if (floatProgressController != null && axf.getRtn_msg() != null && !"".equals(axf.getRtn_msg())) {
                            floatProgressController.floatCircleIsLeftOrRight(axf.getRtn_msg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + axf.getRtn_msg());
                    // A failed billing stops counting until the next play start or resume, and
                    // zeroes the ring.
                    mHandler.removeCallbacks(timerTask);
                    floatProgressController.setProgress(0);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // ex.getMessage() may be null, in which case the log reads "null".
                Logger.infoWithTag(TAG, "视频计费失败 ex = "+ex.getMessage());
            }
        });
    }

    /**
     * Shows the dialog only when the stored register flag is exactly 0. The default -1 and any
     * other value return at once. The shown flag is saved before show(), so the dialog appears at
     * most once even if it is dismissed without tapping confirm.
     */
    private void showFirstAwardDialog(int firstAward) {
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            //非新用户
            return;
        }

        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        // Kept in a field so the click listener can dismiss it.
        newUserFirstAwardDialog = new NewUserFirstAwardDialog(this, "+" + firstAward, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm:
                        Intent intent = new Intent(KSSmallVideoActivity.this, DoWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // Confirm opens the host's task/userSign.action page in DoWebViewActivity
                        // through the doweb_bundle extra and then dismisses the dialog. Clicks on
                        // other view ids do nothing.
                        bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                        intent.putExtra("doweb_bundle", bundle);
                        startActivity(intent);
                        newUserFirstAwardDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        newUserFirstAwardDialog.show();
    }

    /**
     * Builds the content page for posId, enables sub-item insertion, attaches the load and video
     * listeners, and puts the page's fragment in R.id.container. Any exception, such as a
     * non-numeric posId, is printed and leaves the container empty.
     */
    private void init() {
        try {
            Long posIdValue = Long.valueOf(posId);
            // 传入这个场景，返回一个ContentPage对象
            KsScene scene = new KsScene.Builder(posIdValue)
                    .build();
            contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
            // 允许通过 addSubItem 插入子页面
            contentPage.setAddSubEnable(true);
            // 添加监听器，可以了解到ContentPage的加载状态
            contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
                @Override
                public void onLoadError(KsContentPage contentPage) {
                }

                @Override
                public void onLoadStart(KsContentPage contentPage, int subCount) {
                }

                @Override
                public void onLoadFinish(KsContentPage contentPage, int subCount) {
                    // 如果setAddSubEnable为true，那么需要在页面加载后，给ContentPage增加插入子页面
                    addSubItems(subCount);
                }
            });
            contentPage.setVideoListener(new KsContentPage.VideoListener() {

                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                    Logger.errorWithTag(TAG, "onVideoPlayStart: " + "=================setVideoListener" + contentItem.id);
                    reportVideoState(contentItem.id, "start", contentItem.materialType);
                    currentVideoId = contentItem.id;
                    mHandler.removeCallbacks(timerTask);
                    mHandler.postDelayed(timerTask, 1000L);
                }

                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                    Logger.errorWithTag(TAG, "onVideoPlayCompleted: " + "=================setVideoListener" + contentItem.id);
                    // Completion, like pause and error, stops the tick without resetting
                    // readSeconds, so the partial count continues with the next video.
                    mHandler.removeCallbacks(timerTask);
                }

                @Override
                public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                    Logger.errorWithTag(TAG, "onVideoPlayError: " + "=================setVideoListener" + contentItem.id);
                    reportVideoState(contentItem.id, "error", contentItem.materialType);
                    mHandler.removeCallbacks(timerTask);
                }

                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                    Logger.errorWithTag(TAG, "onVideoPlayPaused: " + "=================setVideoListener" + contentItem.id);
                    mHandler.removeCallbacks(timerTask);
                }

                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                    Logger.errorWithTag(TAG, "onVideoPlayResume: " + "=================setVideoListener" + contentItem.id);
                    // Unlike play start, resume sends no report. It only records the id and
                    // restarts the tick.
                    currentVideoId = contentItem.id;
                    mHandler.removeCallbacks(timerTask);
                    mHandler.postDelayed(timerTask, 1000L);
                }
            });
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, contentPage.getFragment())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one text placeholder for each slot counted by getSubCountInPage. currentCount, the
     * subCount from onLoadFinish, appears only in the label, and the random 0–9999 id only varies
     * the text.
     */
    private void addSubItems(int currentCount) {
        int size = contentPage.getSubCountInPage();
        List<KsContentPage.SubShowItem> items = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            KsContentPage.SubShowItem item = new TextSubShowItem(this, "插入内容:" +
                    "page: " + currentCount + " , position: " + i + " , id: " + random.nextInt(10000));
            items.add(item);
        }
        contentPage.addSubItem(items);
    }

    @Override
    protected void onClickView(View v) {

    }

    /**
     * Called for start and error events only. The callbacks are empty, so a failed report is
     * silent and nothing is retried.
     */
    private void reportVideoState(String videoId, String action, int materialtype) {
        KSVideoReportRequest request = new KSVideoReportRequest();
        request.setAction(action);
        request.setVideoId(videoId);
        request.setAdposid(posId);
        request.setMaterialtype(materialtype);

        String bodyData = new Gson().toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "/newmobile/minivideo/ksMiniVideoLog.action");
        requestParams.addBodyParameter("jsondata",bodyData);
        Logger.debugWithTag("快手段视频播放状态上报", "url = "+AppUrl.getHOST() + "/newmobile/minivideo/ksMiniVideoLog.action?jsondata="+bodyData);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * Sub page that shows its title in a full-size, centered TextView with black text on white.
     * The view is built on the first instantiateItem call and reused after that, and the title is
     * set on every call.
     */
    private class TextSubShowItem extends KsContentPage.SubShowItem {
        private final String mTitle;
        private final Context mContext;
        private TextView mTextView;

        TextSubShowItem(Context context, String title) {
            mTitle = title;
            mContext = context;
        }

        @Override
        public View instantiateItem() {
            if (mTextView == null) {
                mTextView = new TextView(mContext);
                mTextView.setBackgroundColor(Color.WHITE);
                mTextView.setTextColor(Color.BLACK);
                mTextView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                mTextView.setLayoutParams(params);

            }
            mTextView.setText(mTitle);
            return mTextView;
        }

        @Override
        public int getItemViewType() {
            // Every instance reports the same view type, 1.
            return 1;
        }

        @Override
        public void onPageVisibleChange(boolean isVisible) {
            // The page lifecycle callbacks only log, using hashCode to tell instances apart. Only
            // onPageCreate also calls the superclass method.
            Logger.debugWithTag(TAG, "onPageVisibleChange isVisiable:" + isVisible + ", this:" + this.hashCode());
        }

        @Override
        public void onPageCreate() {
            super.onPageCreate();
            Logger.debugWithTag(TAG, "onPageCreate:" + this.hashCode());
        }

        @Override
        public void onPageResume() {
            Logger.debugWithTag(TAG, "onPageResume:" + this.hashCode());
        }

        @Override
        public void onPagePause() {
            Logger.debugWithTag(TAG, "onPagePause:" + this.hashCode());
        }

        @Override
        public void onPageDestroy() {
            Logger.debugWithTag(TAG, "onPageDestroy:" + this.hashCode());
        }
    }
}
