package com.dorrilor.zgtt.activity;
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
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class H2MiniNativeVideoActivity extends BaseActivity
        implements ame, IJkdCustomMediaController, SpringView.OnFreshListener {
    private final String TAG = "V2NativeVideoActivity";
    private String articleId;
    private String detailUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";
    private WebView cnzzWebView;
    private SpringView refreshSpringView;
    private String platfrom_id = "";
    /* GROUP: Recycler */
    private RecyclerView recyclerView;
    private int page = 1;
    private String extraTag = "";
    private String catid;
    /*  GROUP: Comment  */
    private ImageView commentFinishButton;
    private LinearLayout commentWriteLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentCount;
    private String ctx_data;
    private boolean needAddToPlayList = false;
    private String mVideoRequestId = "";
    private String mVideoSceneType = "";
    private int adLoadCount = 0;

    private RelativeLayout videoParentLayout;
    //  GROUP: STATUS
    private boolean collected = false;
    private int pendingCommentId = 0;
    private boolean commentsLoaded = false;
    private boolean emptyShown = false;
    //  GROUP: DATA
    private List<Object> adapterItems = null;
    private VideoAdAdapter adapter = null;
    private org.xutils.common.Callback.Cancelable advertRequestHandle = null;
    private org.xutils.common.Callback.Cancelable detailRequestHandle = null;
    private AdvertEntity rewardAdvert = null;
    private boolean canShowDialogs = false;
    private boolean isTipDismissed = false;
    private long readtime = 0;
    private int readProgress = 0; // 当前看视频进度(单位：秒)
    private int maxReadProgress = 0; // 应该看完的视频进度(单位:秒)
    private boolean isVideoPlaying = false;
    private boolean detailRequested = false;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateBeans = null;
    private Handler mHandler = new Handler();
    /**
     * Runs once a second and re-posts itself, adding one to readProgress on every tick. When
     * maxReadProgress is -1 it returns before re-posting, so the ticking stops and no reward is
     * ever submitted.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            readProgress++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readProgress);
            if (maxReadProgress == -1) {
                return;
            }
            // With the default cycle of 30, the 30th tick submits 30 seconds of reading and resets
            // the count to 0, so the ring starts a new cycle rather than stopping at full.
            if (readProgress >= maxReadProgress) {
                submitReadProfit(readProgress, 0);
                readProgress = 0;
                if (floatCircleProgress != null) {
                    floatCircleProgress.setProgress(readProgress);
                }
            } else {
                if (floatCircleProgress != null) {
                    floatCircleProgress.setProgress(readProgress);
                }
                Logger.infoWithTag(TAG, "不还能给你奖励哦!!!");
            }
            // 应该不断的post
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * While the tip is dismissed, this re-checks every 10 seconds. Otherwise it shows the tip at
     * most once, only if dialogs are allowed and the activity is not finishing, and then removes
     * itself.
     */
    private Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            if (isTipDismissed) {
                mHandler.postDelayed(this, 10 * 1000);
            } else {
                if (canShowDialogs && !isFinishing()) {
                    if (floatCircleProgress != null) {
                        try {
                            floatCircleProgress.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                mHandler.removeCallbacks(this);
            }
        }
    };

    private ImageView shareButton;

    private NativeRewardDialog nativeRewardDialog = null;
    private NativeADRewardDialog nativeAdRewardDialog = null;

    private WebLoadingView loadingView;
    private String pushEnterFlag = "0";
    private boolean hasShared = false;
    private AdvertEntity sceneEightAdvert;
    private AdvertEntity sceneNineAdvert;

    private boolean isAdLoaded = false;
    /**
     * 收藏icon
     */
    private ImageView collectIcon;
    //传感器回调的x y z 的值
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";
    private boolean isDestroyed = false;

    private FloatCircleProgressContr floatCircleProgress;

    private RelativeLayout firstReadTeachLayout;//新用户首次看文章时的悬浮框

    private ImageView newUserActivityCloseView;

    private RelativeLayout newUserActivityView;

    private TextView newUserActivityText;

    private NewUserFirstAwardDialog firstAwardDialog;//新用户首次奖励dialog
    private NewUserUnAwardBackDialog unAwardBackDialog;//新用户未领取奖励时拦截返回的dialog

    private UserIsRegDialog userIsRegDialog;//用户是否已注册dialog

    JifeiShareDialog jifeiShareDialog;
    CancleTipShareDialog cancelTipDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_detail_v2);
        try {
            // EventBus throws if the same subscriber registers twice, so registration is guarded.
            // Registering a class without subscriber methods also throws, which is caught here.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();

        // Entry time in whole seconds since the epoch.
        readtime = System.currentTimeMillis() / 1000;
        // initView must run before initData, which uses the views and progress values it sets up.
        initView();
        initData();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                // Keeps only the latest x, y and z readings, stored as text.
                xSensor = sensorEvent.values[0] + "";
                ySensor = sensorEvent.values[1] + "";
                zSensor = sensorEvent.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
    }

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    private void initView() {
        // Restores the seconds already watched in the current cycle (default 0) and the cycle
        // length (default 30). initData reads both when it builds the progress ring, so this must
        // run first.
        readProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxReadProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_cycle", 30);
        Logger.infoWithTag(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + readProgress);
        relateBeans = new ArrayList<>();
        adapterItems = new ArrayList<>();
        adapter = new VideoAdAdapter(this, this, adapterItems, this);
        adapter.setAdCallback(this);

        cnzzWebView = (WebView) findViewById(R.id.v2_cnzzWebView);
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);

        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());

        videoParentLayout = (RelativeLayout) findViewById(R.id.v2_native_video_parent);
        refreshSpringView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // Pull gestures stay off here. Only the bottom footer is configured, and the header is
        // disabled.
        refreshSpringView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        commentFinishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);

        commentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCount = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectIcon = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);

        // The share icon reflects whether sharing currently earns a reward.
        if (CommonUtils.hasShareReward()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        firstReadTeachLayout = (RelativeLayout)findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);

        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }

        commentFinishButton.setOnClickListener(this);
        commentWriteLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        refreshSpringView.setGive(SpringView.Give.BOTTOM);
        refreshSpringView.setType(SpringView.Type.FOLLOW);
        refreshSpringView.setFooter(new arp(this));
        refreshSpringView.setEnableHeader(false);
        refreshSpringView.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 列表item进入或离开窗口时通知视频播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The player id lets the video library find the player inside each recycled row.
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


        newUserActivityView = (RelativeLayout)findViewById(R.id.new_user_activity_view);
        newUserActivityText = (TextView)findViewById(R.id.new_user_activity_text);
        newUserActivityCloseView = (ImageView)findViewById(R.id.new_user_activity_view_close);

        newUserActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparing against the literal first keeps a null link from throwing. An empty
                // link opens nothing.
                if(!"".equals(MyApplication.getNewUserActivityLinkUrl())){
                    ActivityNavigator.getInstance().openDoWebView(mContext,MyApplication.getNewUserActivityLinkUrl());
                }

            }
        });

        newUserActivityCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is stored globally, so the condition below stays false for later
                // screens. The event lets other open screens hide their copy.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityView.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventNewUserActivityViewClose("h2_mini_video_detail"));
            }
        });

        // The banner shows only when it has not been closed, the show flag is 1 and is_tourists is
        // non-zero.
        if(MyApplication.getNewUserActivityViewClose()==0&&1==MyApplication.getNewUserActivityViewNeedShow()){
            if(SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0)!=0){
                newUserActivityText.setText(""+MyApplication.getNewUserActivityViewText());
                newUserActivityView.setVisibility(View.VISIBLE);
            }
        }



    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            articleId = intent.getStringExtra("mVideoId");
            ctx_data = intent.getStringExtra("ctx_data");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            catid = intent.getStringExtra("catid");
            pushEnterFlag = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            needAddToPlayList = intent.getBooleanExtra("needAddList", false);
        }

        // Query values are appended as they are. An extra missing from the intent appears as the
        // text null.
        cnzzWebView.loadUrl(detailUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);

        // The play-list cache grows only when the caller asks for it, and the flag defaults to
        // false.
        if (needAddToPlayList) {
            // 需要添加新的
            NativePlayList newPlayList = new NativePlayList(articleId, mVideoRequestId, mVideoSceneType, platfrom_id);
            MyApplication.addVideoPlayListToCache(newPlayList);
        }

        // The ring is 60 dp square, sits 80 dp above the bottom and 10 dp from the left, and is
        // scaled from the current cycle values. The activity is passed through a weak reference.
        floatCircleProgress = new FloatCircleProgressContr.Builder(new WeakReference<>(this), videoParentLayout)
                .setBottomMargin(DeviceUtils2.dip2px(80))
                .isLeft(true)
                .setLeftMargin(DeviceUtils2.dip2px(10))
                .setHeight(DeviceUtils2.dip2px(60))
                .setWidth(DeviceUtils2.dip2px(60))
                .setDuration(500)// 动画时间
                .setMaxProgress(maxReadProgress)
                .setInitProgress(readProgress)// 初始进度数
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击打开看视频赚金币页面
                        MobclickAgent.onEvent(H2MiniNativeVideoActivity.this, "detail_video_coin_btn");
                        String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                    }
                }).build();

        //如果是新用户
        if(SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)==0){
            //如果新用户没有显示过悬浮框引导
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                //显示悬浮框
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            }else{
                //隐藏悬浮框
                firstReadTeachLayout.setVisibility(View.GONE);
                startRewardFlow();
            }

        }else{
            firstReadTeachLayout.setVisibility(View.GONE);
            startRewardFlow();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // These checks run after the default back handling has been called. The unaward dialog
        // takes precedence over closing the teach overlay, so a new user still holding the overlay
        // gets the dialog first.
        if(SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)==0&&!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award",false)){
            showUnAwardBackDialog();
        }else if(firstReadTeachLayout.getVisibility() == View.VISIBLE){
            // Closing the overlay is saved so it is not shown again. The reward flow that initData
            // held back for it starts here.
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            firstReadTeachLayout.setVisibility(View.GONE);
            startRewardFlow();
        }
    }

    private void showUnAwardBackDialog(){
        // The flag is stored before the dialog is shown, so later back presses no longer match the
        // check in onBackPressed and the dialog appears only once.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    // Back closes the activity, while continue only dismisses the dialog and keeps
                    // the user on this screen.
                    case R.id.tv_back:
                        finish();
                        break;
                    case R.id.tv_continue:
                        unAwardBackDialog.dismiss();
                        break;
                }


            }

        });
        unAwardBackDialog.show();
    }

    private void showFirstAwardDialog(int awardAmount){

        // Does nothing unless the stored new-user value is 0. The shown flag is stored before the
        // dialog is built.
        if(SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)!=0)return;
        //新用户领取首次奖励后的dialog弹框

        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);

        // The amount gets a plus prefix, so 50 is displayed as "+50".
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+"+awardAmount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_dialog_confirm) {
                    Intent intent = new Intent(H2MiniNativeVideoActivity.this, DoWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                    intent.putExtra("doweb_bundle", bundle);
                    startActivity(intent);
                    firstAwardDialog.dismiss();
                }
            }

        });


    }

    /**
     * The detail and advert requests are both asynchronous, so their replies may arrive in either
     * order.
     */
    private void startRewardFlow() {
        requestVideoDetail();
        loadRewardAdvert();
    }

    private void loadRewardAdvert() {
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAppid("YOUR_APP_ID");
        advertRequest.setApptoken("YOUR_APP_TOKEN");
        advertRequest.setOs("android");
        advertRequest.setOpenid(CommonUtils.getLoginName());
        advertRequest.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        advertRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        advertRequest.setPosition("4");

        // The whole request is serialized to JSON and sent as one body field named jsondata.
        String advertRequestJson = new Gson().toJson(advertRequest);
        RequestParams advertParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        advertParams.addBodyParameter("jsondata", advertRequestJson);

        // Outcomes of the advert request: an "ok" reply stores the advert; any other ret clears
        // it; a null parse or a failed request leaves the previous value in place.
        HttpUtils.getInstance().post(advertParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse advertResponse = new Gson().fromJson(result, new agf<AdvertResponse>() {
                }.getType());
                if (advertResponse != null) {
                    if (advertResponse.getRet().equals("ok")) {
                        rewardAdvert = advertResponse.getAdvert();
                    } else {
                        rewardAdvert = null;
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {

            }
        });


    }
}
