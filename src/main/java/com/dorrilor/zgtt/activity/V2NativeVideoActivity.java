package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.agf;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.arp;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DensityUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController , SpringView.OnFreshListener {

    private final String TAG = "V2NativeVideoActivity";
    public static Activity activity;

    private String cnzzVideoUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";

    private WebView cnzzWebView;
    private RelativeLayout nativeVideoParent;
    private SpringView springView;
    private RecyclerView recyclerView;
    private ImageView bottomCommentFinish;
    private LinearLayout bottomCommentWriteLayout;
    private FrameLayout bottomCommentDetail;
    private TextView commentCountView;
    private ImageView bottomCommentCollect;
    private ImageView bottomShare;
    private String articleId;
    private WebLoadingView loadingView;
    private FloatCircleProgressContr coinProgressView; //悬浮球
    private RelativeLayout detailFloatingLayout;//新用户第一次阅读指导

    private RelativeLayout newUserActivityLayout;
    private TextView newUserActivityText;
    private ImageView newUserActivityViewClose;

    private NewUserFirstAwardDialog newUserFirstAwardDialog;
    private NewUserUnAwardBackDialog newUserUnAwardBackDialog;

    CancleTipShareDialog cancelTipShareDialog;
    JifeiShareDialog jifeiShareDialog;
    private String catid;
    private String platfrom_id = "";
    /**
     * 加速度传感器
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";

    private UserIsRegDialog userIsRegDialog;
    private String pushEnter = "0";

    private boolean isCollected = false;


    private int page = 1;
    private String channelId = "";
    private String ctx_data;

    /**
     * 广告
     */
    private AdvertEntity rewardAdvert;

    private AdvertEntity replaceAdvert;

    private AdvertEntity cachedAdvert;

    private AdvertEntity pendingAdvert;

    /**
     * 当前播放的视频是否应该添加到播放列表缓存里.
     */
    private boolean needAddToList = false;

    private String mVideoRequestId = "";

    private String mVideoSceneType = "";

    private int lastCommentPid = 0;

    private int lastRewardStep = 0;

    private boolean hasCommentsLoaded = false;

    private boolean emptyPlaceholderAdded = false;
    private List<Object> dataList = null;

    private VideoAdAdapter4 adapter = null;

    private Callback.Cancelable advertCancelable = null;
    private Callback.Cancelable detailCancelable = null;

    private boolean canShowDialog = false;
    private boolean tipDismissed = false;

    /**
     * Read start time in seconds, set in onCreate.
     */
    private long readtime = 0;

    private int readProgress = 0;

    /**
     * Length of one reward cycle in ticks. -1 stops the progress timer.
     */
    private int maxReadProgress = 0;

    private boolean isPlayingRelate = false;

    /**
     * 相关视频集合.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList = null;

    private boolean adRemoved = false;

    /**
     * This handler is created with the activity, so both runnables run on the thread that built
     * it.
     */
    private Handler mHandler = new Handler();
    // 每秒推进一次播放进度，达到周期 (-1 表示停止计时) 后重新计数
    private Runnable playProgressRunnable = new Runnable() {
        @Override
        public void run() {

            readProgress++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readProgress);

            // readProgress is incremented before this check, so when the cycle is -1 the tick
            // still counts once but is never rescheduled and timing stops. Otherwise it reposts
            // itself every 1000 ms for as long as the cycle is not -1.
            if (maxReadProgress != -1) {
                // One reward cycle is complete. For example, with a cycle of 30 and a stored
                // progress of 25, the charge fires after 5 more ticks with readProgress 30, and
                // counting restarts at 0. A cycle of 0 charges on every tick.
                if (readProgress >= maxReadProgress) {
                    chargeVideo(readProgress, 0);
                    readProgress = 0;
                    if (coinProgressView != null) {
                        coinProgressView.setProgress(0);
                    }
                } else {
                    if (coinProgressView != null) {
                        coinProgressView.setProgress(readProgress);
                    }

                    Logger.infoWithTag(TAG, "不还能给你奖励哦!!!");
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    // tipDismissed 为 true 时 10 秒后再检查，否则在悬浮球上显示一次提示
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (!tipDismissed) {
                // The tip is shown only when dialogs are allowed and the activity is not
                // finishing. Failures from the resource lookup or the float ball are caught so the
                // runnable still finishes.
                if (canShowDialog && !isFinishing()) {
                    if (null != coinProgressView) {
                        try {
                            coinProgressView.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // After one showing the runnable drops its own pending posts, so the tip is not
                // repeated unless it is posted again.
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 10 * 1000);
            }
        }
    };

    private NativeRewardDialog rewardDialog = null;
    private NativeADRewardDialog adRewardDialog = null;


    private boolean isNewUser = false;

    private boolean isRewardShown = false;

    private boolean isAdvertLoaded = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_v2);
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f).init();

        /*****************加速度感应器.****************/
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // The last accelerometer reading is kept as text for each of the three axes.
                xSensor = event.values[0] + "";
                ySensor = event.values[1] + "";
                zSensor = event.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        try {
            // The listener is registered only when it is not already registered, because EventBus
            // throws on a second registration of the same subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read start time in whole seconds since the epoch.
        readtime = System.currentTimeMillis() / 1000;
        initView();
        initData();
        // The static reference is set only after initView and initData have run.
        activity = this;
    }

    private void initView() {
        // Progress and cycle length are read from preferences, so the float ball and the timer
        // start from the same values. The cycle defaults to 30 and the progress to 0.
        readProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxReadProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_cycle", 30);


        Logger.infoWithTag(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + readProgress);

        relateList = new ArrayList<>();
        dataList = new ArrayList<>();
        adapter = new VideoAdAdapter4(this, dataList, this);

        adapter.setAdListener(this);

        //替换的广告监听
        adapter.setActionListener(new VideoAdAdapter4.AdClickListener() {

            @Override
            public void onItemAction(int id, int type, String url, String openId, int scenes) {

                Logger.errorWithTag(TAG, "OnItemListADClick2: =================");
                // An item action is forwarded only once a replace advert is held. Until then the
                // click is just logged.
                if (replaceAdvert != null) {
                    loadReplaceAdvert(id, type, url, openId, scenes);
                } else {
                    Logger.errorWithTag(TAG, "OnItemListADClick2: =================replaceAdvert==null");
                }
            }
        });
        cnzzWebView = (WebView) findViewById(R.id.v2_cnzzWebView);
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());

        nativeVideoParent = (RelativeLayout) findViewById(R.id.v2_native_video_parent);
        springView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // Pull is disabled at first. Only the bottom footer is configured and the header is turned
        // off, so only pull-up applies.
        springView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        bottomCommentFinish = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        bottomCommentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);

        bottomCommentDetail = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountView = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        bottomCommentCollect = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        bottomShare = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        if (CommonUtils.isShowRewardIcon()) {
            bottomShare.setImageResource(R.drawable.ico_share);
        } else {
            bottomShare.setImageResource(R.drawable.ico_share_no_reward);
        }

        detailFloatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        detailFloatingLayout.setOnClickListener(this);

        newUserActivityLayout = (RelativeLayout) findViewById(R.id.new_user_activity_view);
        newUserActivityText = (TextView) findViewById(R.id.new_user_activity_text);
        newUserActivityViewClose = (ImageView) findViewById(R.id.new_user_activity_view_close);
        newUserActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link URL makes the banner click do nothing.
                if (!"".equals(MyApplication.getNewUserActivityLinkUrl())) {
                    ActivityNavigator.getInstance().openDoWebView(mContext, MyApplication.getNewUserActivityLinkUrl());
                }
            }
        });

        newUserActivityViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the close flag to 1 keeps the check below from showing the banner again
                // for this application state.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityLayout.setVisibility(View.GONE);
                EventBus.getDefault().al(new EventNewUserActivityViewClose("native_video_detail"));

            }
        });

        // The banner needs three things: it was not closed, the server asked for it (value 1), and
        // is_tourists is nonzero.
        if (MyApplication.getNewUserActivityViewClose() == 0 && 1 == MyApplication.getNewUserActivityViewNeedShow()) {
            if (0 != SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0)) {
                newUserActivityText.setText(MyApplication.getNewUserActivityViewText() + "");
                newUserActivityLayout.setVisibility(View.VISIBLE);
            }
        }
        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }


        bottomCommentFinish.setOnClickListener(this);
        bottomCommentWriteLayout.setOnClickListener(this);
        bottomCommentDetail.setOnClickListener(this);
        bottomCommentCollect.setOnClickListener(this);
        bottomShare.setOnClickListener(this);

        springView.setGive(SpringView.Give.BOTTOM);
        springView.setType(SpringView.Type.FOLLOW);

        springView.setFooter(new arp(this));
        springView.setEnableHeader(false);
        springView.setListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                cn.jzvd.g.onChildViewAttachedToWindow(view, R.id.v2_native_video_player);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                cn.jzvd.g.onChildViewDetachedFromWindow(view);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            ctx_data = intent.getStringExtra("ctx_data");
            articleId = intent.getStringExtra("mVideoId");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            pushEnter = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            catid = intent.getStringExtra("catid");
            needAddToList = intent.getBooleanExtra("needAddList", false);
        }
        cnzzWebView.loadUrl(cnzzVideoUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);

        // This stays false unless the intent explicitly asks for it, and only then is the video
        // added to the application's play-list cache.
        if (needAddToList) {
            NativePlayList playList = new NativePlayList(articleId, mVideoRequestId, mVideoSceneType, platfrom_id);
            MyApplication.addVideoPlayListToCache(playList);
        }

        /*悬浮球的初始化*/
        coinProgressView = new FloatCircleProgressContr.Builder(new WeakReference<Activity>(this), nativeVideoParent)
                .setBottomMargin(DensityUtils.dip2px(80))
                .isLeft(true).setLeftMargin(DensityUtils.dip2px(10))
                .setHeight(DensityUtils.dip2px(60))
                .setWidth(DensityUtils.dip2px(60))
                .setDuration(500)
                .setMaxProgress(maxReadProgress)
                .setInitProgress(readProgress)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      MobclickAgent.onEvent(V2NativeVideoActivity.this, "detail_video_coin_btn");
                        String  url = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, url);
                    }
                }).build();

        // The reward requests are only started here when the first-read guide is not shown. While
        // the guide is visible, they are deferred until onBackPressed hides it.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            //判断是否显示过第一次阅读指导
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                detailFloatingLayout.setVisibility(View.VISIBLE);
            } else {
                detailFloatingLayout.setVisibility(View.GONE);
                refreshRewardState();

            }
        } else {
            detailFloatingLayout.setVisibility(View.GONE);
            refreshRewardState();

        }
    }

    /**
     * This is called from initData when no guide is shown, and from onBackPressed after the guide
     * is dismissed.
     */
    private void refreshRewardState() {

        requestVideoDetail();
        requestRewardAdvert();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A new user who has not yet got the first award sees the leave dialog instead of the
        // guide handling. An exception here returns without touching the guide.
        try {
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    if (!isFinishing()) {
                        showUnAwardBackDialog();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // This is reached only when the new-user check above did not return. Hiding the guide
        // marks it as seen, so initData will not show it again. It also starts the reward requests
        // that were held back when the guide was shown.
        if (detailFloatingLayout.getVisibility() == View.VISIBLE) {

            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            detailFloatingLayout.setVisibility(View.GONE);
            refreshRewardState();
            return;
        }
    }


    /**
     * 新手用户 当前领取奖励没有完成 退出弹窗
     */
    private void showUnAwardBackDialog() {
        // The flag is set before the dialog is shown, so a later back press skips the new-user
        // branch and the dialog appears at most once.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        newUserUnAwardBackDialog = new NewUserUnAwardBackDialog(V2NativeVideoActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_back:
                        finish();
                        break;
                    case R.id.tv_continue:
                        newUserUnAwardBackDialog.dismiss();
                        break;
                }
            }
        });
        newUserUnAwardBackDialog.show();
    }

    /**
     * 第一次完成领取弹窗
     */

    private void showFirstAwardDialog(int award) {
        // Only users whose new-register value is 0 get this dialog. Others return before the shown
        // flag is written.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        // The award is shown with a leading plus, for example 20 becomes "+20".
        newUserFirstAwardDialog = new NewUserFirstAwardDialog(V2NativeVideoActivity.this, "+" + award, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_dialog_confirm:
                        // Confirm opens the sign page in DoWebViewActivity, passing the URL as
                        // "loadUrl" inside the "doweb_bundle" bundle.
                        Intent intent = new Intent(V2NativeVideoActivity.this, DoWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                        intent.putExtra("doweb_bundle", bundle);
                        startActivity(intent);
                        newUserFirstAwardDialog.dismiss();
                        break;
                }

            }
        });
    }

    /**
     * 请求阅读奖励广告.
     */
    private void requestRewardAdvert() {

        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(CommonUtils.getLoginName());
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        // The ad position is "4". The request is sent as JSON in the "jsondata" body field.
        request.setPosition("4");
        String s = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", s);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(final String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);

                AdvertResponse resp = new Gson().fromJson(result, new agf<AdvertResponse>() {
                }.getType());
                // A null response leaves the current rewardAdvert unchanged. Any ret other than
                // "ok" clears it.
                if (resp != null) {
                    if (resp.getRet().equals("ok")) {
                        rewardAdvert = resp.getAdvert();
                    } else {
                        rewardAdvert = null;
                    }
                }
            }

            // A failed request leaves rewardAdvert as it was.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

}
