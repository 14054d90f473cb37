package com.dorrilor.zgtt.activity;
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
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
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
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.Callback.Cancelable;
import org.xutils.http.RequestParams;

public class V2MiniNativeVideoActivity extends BaseActivity implements ame,
        IJkdCustomMediaController, SpringView.OnFreshListener {

    private final String TAG = "V2NativeVideoActivity";
    private SpringView springView;//刷新控件
    private RecyclerView recyclerView;
    private FrameLayout commentDetailLayout;//回复布局
    private ImageView finishButton;//返回按钮
    private TextView commentCountView;//回复数量
    private LinearLayout writeCommentLayout;//写评论布局
    private ImageView collectButton;//收藏按钮
    private ImageView shareButton;//分享按钮
    private WebView webView;

    private String cnzzUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";
    private String platfrom_id = "";
    private String catid;
    private int page = 1;
    private String videoId;
    private String ctx_data;
    private String itemId = "";
    private boolean needAddToList = false;

    private String mVideoRequestId = "";//列表页RequestId
    private String mVideoSceneType = "";//场景类型

    private int lastCommentPid = 0;

    private boolean collected = false;
    private int replyPid = 0;
    private boolean commentListLoaded = false;
    private boolean emptyPlaceholderAdded = false;
    private List<Object> itemList = null;//数据列表
    private WebLoadingView loadingView;
    private VideoAdAdapter3 adapter = null;
    private Cancelable advertCancelable = null;
    private Cancelable taskCancelable = null;

    private AdvertEntity advertEntity = null; //阅读奖励广告
    private AdvertEntity replaceAdvert = null; //列表替换广告
    private AdvertEntity cachedAdvert;
    private AdvertEntity pendingAdvert;

    private boolean isResumed = false;

    private boolean tipDismissed = false;

    private RelativeLayout newUserActivityView;
    private TextView newUserActivityText;
    private ImageView newUserActivityViewClose;

    private long readtime = 0;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /* 运动传感器*/
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";

    private int videoReadTime = 0;//当前视频播放时间 阅读奖励
    private int maxReadProgress = 0;//奖励进度总时长
    private Handler mHandler = new Handler();
    private FloatCircleProgressContr floatCircleProgress;//小图进度条

    private boolean paused = false;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList = null;//相似视频数据列表
    private RelativeLayout nativeVideoParent;//视频详情根布局
    private RelativeLayout detailFloatingLayout;//新手阅读引导布局
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;
    private boolean adRemoved = false;
    private boolean adRendered = false;
    private boolean adExposed = false;

    /**
     * Runs once a second on the main looper and adds one second of watch time per tick. When
     * maxReadProgress is -1 the counter still rises once, but the task is not posted again, so the
     * loop stops.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run()
        {
            //进度条显示 叠加
            videoReadTime++;
            Logger.i(TAG, ">>>当前播放的进度: " + videoReadTime);
            if (maxReadProgress != -1) {
                //判断是否达到最大值
                if (videoReadTime >= maxReadProgress) {
                    //发送领取奖励请求，进度重置为0
                    requestVideoFee(videoReadTime, 0);
                    videoReadTime = 0;
                    //重置进度条
                    if (floatCircleProgress != null) {
                        floatCircleProgress.setProgress(0);
                    }
                }
                else {//没有超过总进度，叠加进度即可
                    //刷新进度条
                    if (floatCircleProgress != null) {
                        floatCircleProgress.setProgress(videoReadTime);
                    }
                    Logger.i(TAG, "不还能给你奖励哦!!!");
                }

                //隔一秒刷新一次
                mHandler.postDelayed(this, 1000);//1s
            }
        }
    };

    // 计费视频提示
    private Runnable playCompleteRunnable = new Runnable() {
        @Override
        public void run()
        {
            if (!tipDismissed) {
                if (isResumed && !isFinishing()) {
                    if (floatCircleProgress != null) {
                        try {
                            floatCircleProgress.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                //移除消息
                mHandler.removeCallbacks(this);
            }
            else {
                mHandler.postDelayed(this, 10 * 1000);//10秒钟后再检查一次
            }
        }
    };

    private NativeRewardDialog rewardDialog = null;

    private NativeADRewardDialog adRewardDialog = null;

    CancleTipShareDialog cancelTipDialog;

    JifeiShareDialog jifeiShareDialog;

    private String readModel = "0";

    private Handler delayHandler = new Handler();

    private boolean adReplaced = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_v2);
        //如果未注册 注册EventBus
        try {
            // register throws if this object is already registered, so check first. Any failure is
            // only logged so the screen can still open.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont (true, 0.2f).init();

        // Entry time in whole seconds since the epoch, not milliseconds.
        readtime = System.currentTimeMillis() / 1000;

        // initView must run before initData, because it loads videoReadTime and maxReadProgress
        // from preferences, and initData passes both to the progress ring.
        initView();

        initData();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent)
            {
                // Keeps the last reading as text. The fields stay empty until the first sensor
                // event arrives.
                xSensor = sensorEvent.values[0] + "";
                ySensor = sensorEvent.values[1] + "";
                zSensor = sensorEvent.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) { }
        };
    }

    private void initView()
    {
        // Watch time carries over from earlier screens through preferences. With no stored values
        // it starts at 0 of a 30-second cycle.
        videoReadTime = SpUtils.getInt(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxReadProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_cycle", 30); //30s
        Logger.i(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + videoReadTime);
        relateList = new ArrayList<>();
        itemList = new ArrayList<>();
        // itemList is the same list handed to the adapter, so items added to it later show up in
        // the RecyclerView.
        adapter = new VideoAdAdapter3(this, itemList, this);
        adapter.setAdCallback(this);
        adapter.setAdActionListener(new VideoAdAdapter3.AdActionListener() {
            @Override
            public void onAdItemClick(int groupPosition, int itemPosition, final String advertID, final String oID,
                    final int adType)
            {
                Logger.e(TAG,"OnItemListADClick2: =================");

                // A list ad is replaced only once replaceAdvert has been fetched. Otherwise the
                // click is just logged.
                if (replaceAdvert != null) {
                    loadReplaceAdvert(groupPosition, itemPosition, advertID, oID, adType);
                }
                else {
                    Logger.e(TAG,"OnItemListADClick2: =================replaceAdvert==null");
                }
            }
        });

        webView = (WebView) findViewById(R.id.v2_cnzzWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // MIXED_CONTENT_ALWAYS_ALLOW exists only from Lollipop on. It lets the tracking page load
        // HTTP resources inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 全部加载HTTP和HTTPS
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A plain WebViewClient keeps redirects inside this WebView instead of passing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        nativeVideoParent = (RelativeLayout) findViewById(R.id.v2_native_video_parent);

        springView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // Pull is off until there is content to load. Only the bottom footer (load more) is used,
        // and the header is switched off.
        springView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        //底部评论栏
        finishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        writeCommentLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountView = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        if (CommonUtils.isShowRewardIcon()) { //判断分享按钮是否显示右上角角标
            shareButton.setImageResource(R.drawable.ico_share);
        }
        else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        detailFloatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        detailFloatingLayout.setOnClickListener(this);

        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }
        finishButton.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        //设置加载方向为上拉加载
        springView.setGive(SpringView.Give.BOTTOM);
        //设置spring为跟随模式
        springView.setType(SpringView.Type.FOLLOW);
        springView.setFooter(new arp(V2MiniNativeVideoActivity.this));
        springView.setEnableHeader(false);
        springView.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(V2MiniNativeVideoActivity.this));
        recyclerView.setAdapter(adapter);

        //recyclerView子布局绑定/解绑时处理播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view)
            {
                // The player inside each row is found by this view id, so the row layout must keep
                // it.
                cn.jzvd.g.onChildViewAttachedToWindow(view, R.id.v2_native_video_player);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view)
            {
                cn.jzvd.g.onChildViewDetachedFromWindow(view);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        newUserActivityView = (RelativeLayout) findViewById(R.id.new_user_activity_view);
        newUserActivityText = (TextView) findViewById(R.id.new_user_activity_text);
        newUserActivityViewClose = (ImageView) findViewById(R.id.new_user_activity_view_close);

        newUserActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // An empty link means there is nothing to open, so the tap is ignored.
                if (!"".equals(MyApplication.getNewUserActivityLinkUrl())) {
                    ActivityNavigator.getInstance().openDoWebView(mContext, MyApplication.getNewUserActivityLinkUrl());
                }
            }
        });

        newUserActivityViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Setting the close flag to 1 makes the check in initView fail, so the banner
                // stays hidden for the rest of the app session. The event tells other screens
                // which screen closed it.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityView.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().al(new EventNewUserActivityViewClose("native_mini_video_detail"));
            }
        });

        // The banner is shown only if it has not been closed, the server asked for it (value 1),
        // and is_tourists is non-zero.
        if (MyApplication.getNewUserActivityViewClose() == 0) {
            if (1 == MyApplication.getNewUserActivityViewNeedShow() && SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) != 0) {
                newUserActivityText.setText("" + MyApplication.getNewUserActivityViewText());
                newUserActivityView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initData()
    {
        Intent intent = getIntent();
        // A missing extra leaves its field null, and readModel then loses its "0" default. String
        // concatenation turns a null into the text "null" in the tracking URL.
        if (intent != null) {
            videoId = intent.getStringExtra("mVideoId");
            ctx_data = intent.getStringExtra("ctx_data");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            readModel = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            catid = intent.getStringExtra("catid");
            needAddToList = intent.getBooleanExtra("needAddList", false);
        }
        webView.loadUrl(cnzzUrl + "?platfrom_id=" + platfrom_id + "&opend_id="
                + CommonUtils.getLoginName() + "&id=" + videoId);

        // Only callers that pass needAddList=true add the video to the cached play list.
        if (needAddToList) {
            //添加当前播放的视频到缓存
            MyApplication.addVideoPlayListToCache(new NativePlayList(videoId, mVideoRequestId, mVideoSceneType, platfrom_id));
        }
        //阅读奖励悬浮进度条
        floatCircleProgress = new FloatCircleProgressContr.Builder(new WeakReference<>(this), nativeVideoParent)
                .setBottomMargin(DeviceUtils2.dip2px(80))
                .isLeft(true)
                .setLeftMargin(DeviceUtils2.dip2px(10))
                .setHeight(DeviceUtils2.dip2px(60))
                .setWidth(DeviceUtils2.dip2px(60))
                .setDuration(500)
                .setMaxProgress(maxReadProgress)
                .setInitProgress(videoReadTime)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        MobclickAgent.onEvent(V2MiniNativeVideoActivity.this, "detail_video_coin_btn");
                        String money_url = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        //直接转跳
                        ActivityNavigator.getInstance().openDoWebView(mContext, money_url);
                    }
                }).build();

        //判断是不是新注册用户
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            //判断是否已显示过阅读引导
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                // While the guide is visible, refreshRewardState is not called. It runs only when
                // the guide is dismissed in onBackPressed.
                detailFloatingLayout.setVisibility(View.VISIBLE);
            }
            else {
                detailFloatingLayout.setVisibility(View.GONE);
                refreshRewardState();
            }
        }
        else {
            detailFloatingLayout.setVisibility(View.GONE);
            refreshRewardState();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling runs before the checks below.
        super.onBackPressed();
        //判断当前任务状态
        int currentState = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (currentState == 0) { //新注册用户
            //判断是否领取过第一个任务新手奖励
            boolean hasGotFirstAward = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false);
            // A new user who has not claimed the first award gets the warning dialog instead of
            // the guide handling. The dialog sets the award flag itself, so this path is taken at
            // most once.
            if (!hasGotFirstAward) { //弹出未成功领取新手奖励弹窗
                showUnAwardBackDialog();
                return;
            }
        }
        // The first back press while the guide is shown records that the guide was seen, so it is
        // not shown again, and then starts the reward requests.
        if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);//隐藏阅读引导提示布局
            detailFloatingLayout.setVisibility(View.GONE);
            refreshRewardState();
            return;
        }
    }

    /**
     * 弹出未成功领取新手奖励-提示框
     */
    private void showUnAwardBackDialog()
    {
        //标识已领过任务奖励
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        // The flag is saved before the dialog is shown, so it stays set even if showing fails or
        // the activity is finishing.
        if (!isFinishing()) {
            try {
                unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        switch (v.getId()) {
                            // "Back" closes this screen. "Continue" only dismisses the dialog and
                            // the user keeps watching.
                            case R.id.tv_back:
                                finish();
                                break;
                            case R.id.tv_continue:
                                unAwardBackDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                unAwardBackDialog.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建首个新手奖励弹出框
     */
    private void showFirstAwardDialog(int amount)
    {
        // Only new users (value 0) get this dialog. Everyone else returns with no preference
        // written.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + amount, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only the confirm button opens the sign-in task page. Other clicks inside the
                // dialog are ignored.
                if (v.getId() == R.id.tv_dialog_confirm) {
                    //直接转跳
                    Intent intent = new Intent(V2MiniNativeVideoActivity.this, DoWebViewActivity.class);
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
     * 请求视频详情和阅读奖励广告
     */
    private void refreshRewardState()
    {
        // The two requests are independent. Neither waits for the other or for the result of the
        // other.
        requestVideoDetail();
        //请求阅读奖励广告
        requestRewardAdvert();
    }

    /**
     * 刷新阅读奖励广告
     */
    private void requestRewardAdvert()
    {
        //创建请求体
        //设置请求体数据
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAppid("zmapp");
        advertRequest.setApptoken("zmtoken666");
        advertRequest.setOs("android");
        advertRequest.setOpenid(CommonUtils.getLoginName());
        advertRequest.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        advertRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        // The position value chooses which ad slot the server returns. This request uses the
        // read-reward slot.
        advertRequest.setPosition("4");

        //转成json字符串
        Gson gson = new Gson();
        String json = gson.toJson(advertRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        // The server reads the whole request as one JSON string in the jsondata form field.
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result)
            {
                Logger.i(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                Gson gson2 = new Gson();
                AdvertResponse advertResponse = gson2.fromJson(result, new agf<AdvertResponse>() {}.getType());
                // A null response or a failed request leaves advertEntity as it was. Any ret other
                // than "ok" clears it.
                if (advertResponse != null) {
                    if (advertResponse.getRet().equals("ok")) {
                        advertEntity = advertResponse.getAdvert();
                    }
                    else {
                        advertEntity = null;
                    }
                }
            }

            @Override
            public void onFailed(Throwable t, boolean isOnCallback)
            {
            }

            @Override
            public void onFinished() {}
        });
    }

}
