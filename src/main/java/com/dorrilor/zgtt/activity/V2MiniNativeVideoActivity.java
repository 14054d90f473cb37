package com.dorrilor.zgtt.activity;

import android.app.Dialog;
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
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.VideoNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.MiniVideoShareRequest;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoDetailRequestEntity;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.MiniVideoShareResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.net.response.VideoCommentListRequestEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.ShareHelper3;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback.Cancelable;
import org.xutils.http.RequestParams;


/**
 * Takes on three callback roles: OnRecyclerViewClickListener for taps inside list rows,
 * IJkdCustomMediaController for player events that drive the reward timer and previous/next
 * navigation, and SpringView.OnFreshListener for pull actions. onClickView, overridden from
 * BaseActivity, switches on the ids of the bottom-bar and guide views that initView registers with
 * setOnClickListener(this). mContext and immersionBar come from the superclass.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements OnRecyclerViewClickListener, IJkdCustomMediaController, SpringView.OnFreshListener {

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

    /**
     * Statistics page that initData loads into the WebView, with platfrom_id, the login name and
     * videoId appended as query parameters. AppUrl.getHOST() is read once, when the activity
     * object is constructed.
     */
    private String cnzzUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";
    /**
     * Filled from the "platfrom_id" extra in initData, so it is null when the extra is absent;
     * string concatenation then puts the text "null" into the statistics URL.
     */
    private String platfrom_id = "";
    private String catid;
    /**
     * Page number sent with each comment request. This class only reads it, so every request asks
     * for page 1, and appendComments adds its section header only while page equals 1.
     */
    private int page = 1;
    /**
     * Id from the "mVideoId" extra. It keys the detail, comment, charge, add-comment, like,
     * collect and mini-program share requests; mVideoId holds the same value for the share helpers
     * and the comment-list navigation.
     */
    private String videoId;
    /**
     * Context string from the "ctx_data" extra, copied unchanged into the detail request.
     */
    private String ctx_data;
    /**
     * Taken from the detail response's securitykey and sent as the third constructor argument of
     * every charge request. It stays "" until a detail response succeeds.
     */
    private String itemId = "";
    /**
     * When the "needAddList" extra is true, initData pushes this video onto the play-history
     * cache, which onStartPlayLeftVideo later reads from its end and removes from.
     */
    private boolean needAddToList = false;

    private String mVideoRequestId = "";//列表页RequestId
    private String mVideoSceneType = "";//场景类型

    /**
     * Pid of the last comment in the most recent comment page, sent as sourceid. It starts at 0,
     * so the request chained after the first detail load sends 0.
     */
    private int lastCommentPid = 0;

    /**
     * Local collect state. bindDetail seeds it from the local database, and each collect tap
     * chooses the delete or add database call from it and then flips it.
     */
    private boolean collected = false;
    /**
     * Pid of the comment being replied to. onRecyclerViewClick sets it just before opening a level
     * 2 dialog, the dialog's send callback reads it, and addComment sets it back to 0 after taking
     * the value.
     */
    private int replyPid = 0;
    /**
     * Set by appendComments once any comment page has arrived; later empty or failed responses
     * then skip the no-comment placeholder rows.
     */
    private boolean commentListLoaded = false;
    /**
     * Guards the pair of placeholder rows for an empty comment list (layout types 0 and 1), so a
     * second empty response cannot add them again.
     */
    private boolean emptyPlaceholderAdded = false;
    /**
     * Row order after bindDetail: artinfo at 0, an optional banner, related items and ad
     * placeholders, then the comment header, comments and footer. Ad slot positions are indexes
     * into this list taken when the rows were built, so inserting or removing a row before a slot
     * changes which row a late ad result replaces.
     */
    private List<Object> itemList = null;//数据列表
    private WebLoadingView loadingView;
    private VideoAdAdapter3 adapter = null;
    private Cancelable advertCancelable = null;
    private Cancelable taskCancelable = null;

    /**
     * Holds the advert from the position "4" request. A response whose ret is not "ok" sets it to
     * null; a null parse or a failed request leaves it as it was.
     */
    private AdvertEntity advertEntity = null; //阅读奖励广告
    /**
     * Source for loadReplaceAdvert when a list ad asks to be replaced. It keeps the value from the
     * last detail response that carried one, and the adapter listener skips the reload while it is
     * null.
     */
    private AdvertEntity replaceAdvert = null; //列表替换广告
    private AdvertEntity cachedAdvert;
    private AdvertEntity pendingAdvert;

    /**
     * Read by playCompleteRunnable together with isFinishing() before the charge tip is shown.
     */
    private boolean isResumed = false;

    /**
     * When true, playCompleteRunnable re-posts itself every 10 seconds instead of showing the tip
     * and stopping.
     */
    private boolean tipDismissed = false;

    /**
     * Banner for the new-user activity. initView shows it only when the app-wide close flag is 0,
     * the need-show flag is 1 and the stored is_tourists value is non-zero.
     */
    private RelativeLayout newUserActivityView;
    private TextView newUserActivityText;
    private ImageView newUserActivityViewClose;

    /**
     * Epoch seconds taken in onCreate; recordReadTime subtracts it from the time at finish to get
     * the seconds spent on this screen.
     */
    private long readtime = 0;

    /**
     * The gyroscope listener is registered in onResume and removed in onStop. It copies the three
     * axis values as strings into xSensor, ySensor and zSensor, which every charge request sends;
     * until the first sensor event they stay "".
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /* 运动传感器*/
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";

    /**
     * Starts from sp_video_read_time in initView and is written back in finish(), so seconds not
     * yet charged carry over to the next detail screen. Example: leaving at 12 of 30 stores 12,
     * and the next screen's circle starts at 12.
     */
    private int videoReadTime = 0;//当前视频播放时间 阅读奖励
    /**
     * Seconds needed per charge, read from sp_artical_cycle with 30 as the default. A value of -1
     * makes progressRunnable count one tick per start and stop re-posting, so the timer sends no
     * charge.
     */
    private int maxReadProgress = 0;//奖励进度总时长
    private Handler mHandler = new Handler();
    /**
     * Built in initData with maxReadProgress as its maximum. Besides progress it shows coin
     * animations and server messages for requestVideoJifei, which calls it without a null check,
     * so initData must have run before any charge response arrives.
     */
    private FloatCircleProgressContr floatCircleProgress;//小图进度条

    private boolean paused = false;
    /**
     * Related "video" and "video_minishare" items collected by bindDetail; onStartPlayRightVideo
     * opens entry 0. bindDetail appends without clearing, so after a second detail load the first
     * load's items stay in front.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList = null;//相似视频数据列表
    private RelativeLayout nativeVideoParent;//视频详情根布局
    /**
     * First-read guide overlay. While it is visible the detail and reward requests wait; hiding it
     * through a tap, a back press or the finish button runs refreshRewardState, while
     * handleBackPress hides it without that call.
     */
    private RelativeLayout detailFloatingLayout;//新手阅读引导布局
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;
    /**
     * Makes the click-limit removal happen at most once per screen; the click handlers in
     * loadGdtAds and loadGdtAds2 both read and set this one flag.
     */
    private boolean adRemoved = false;
    private boolean adRendered = false;
    private boolean adExposed = false;

    /**
     * One tick per second while a video plays: adds a second, charges and resets when the count
     * reaches maxReadProgress, otherwise moves the circle, then re-posts itself.
     * onCustomVideoStartPlay starts it; the pause, error and complete callbacks and onPause,
     * onDestroy and a refused charge remove it. Example with maximum 30 and a stored 28: the ticks
     * give 29 and then 30, and the second tick sends requestVideoJifei(30, 0) and sets the count
     * to 0.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run()
        {
            //进度条显示 叠加
            videoReadTime++;
            Logger.i(TAG, ">>>当前播放的进度: " + videoReadTime);
            // A -1 maximum skips both the charge check and the re-post below, so the loop ends
            // after this tick. Because the test is >=, a stored count above the maximum charges on
            // the first tick: stored 45 with maximum 30 sends readtime 46.
            if (maxReadProgress != -1) {
                //判断是否达到最大值
                if (videoReadTime >= maxReadProgress) {
                    //发送领取奖励请求，进度重置为0
                    requestVideoJifei(videoReadTime, 0);
                    // The count resets before the charge response arrives, so the next cycle
                    // starts counting while the request is in flight; a refused charge stops the
                    // loop later from requestVideoJifei.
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
            // Posted 10 seconds after a video completes. While tipDismissed is false it shows the
            // charge tip once, only if the screen is resumed and not finishing, and removes any
            // pending copy of itself; when tipDismissed is true it checks again every 10 seconds.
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

    /**
     * Reward fragment built by showRewardDialog; kept so onDestroy can dismiss it with state loss
     * allowed.
     */
    private NativeRewardDialog rewardDialog = null;

    private NativeADRewardDialog adRewardDialog = null;

    /**
     * Confirmation for turning off the share prompt. Its sure button writes sp_cancle_tip_type 1
     * and also dismisses jifeiShareDialog.
     */
    CancleTipShareDialog cancelTipDialog;

    /**
     * Share prompt that requestVideoJifei opens when a response has exshare 1 and
     * sp_cancle_tip_type is still 0.
     */
    JifeiShareDialog jifeiShareDialog;

    /**
     * Holds the "pushEnter" extra. requestVideoJifei sends readmodel 2 when it is non-empty and
     * not "1", and 1 otherwise. Example: null or "1" gives 1, "0" gives 2.
     */
    private String readModel = "0";

    private Handler delayHandler = new Handler();

    private boolean adReplaced = false;

    /**
     * Setup order matters: initView creates the views and the adapter that initData uses (webView,
     * nativeVideoParent, detailFloatingLayout), and initData may start network requests whose
     * callbacks write to those views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_v2);
        //如果未注册 注册EventBus
        try {
            // Registers for the sticky reward event and the banner close event. The isRegistered
            // check skips a second registration, and any exception is only printed.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // White status bar with dark status icons and a black navigation bar; 0.2f is passed
        // unchanged as the second argument of statusBarDarkFont.
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont (true, 0.2f).init();

        // Start of the time on screen in whole seconds; recordReadTime turns it into the seconds
        // added to today's video time.
        readtime = System.currentTimeMillis() / 1000;

        initView();

        initData();

        // Only the manager and the listener are created here. Registration waits for onResume and
        // removal happens in onStop, so the readings change only while the screen is started.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent)
            {
                // Each axis is stored as text through string concatenation and only the latest
                // values are kept; requestVideoJifei copies them when it builds a request.
                xSensor = sensorEvent.values[0] + "";
                ySensor = sensorEvent.values[1] + "";
                zSensor = sensorEvent.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) { }
        };
    }

    /**
     * Builds the views, the adapter and the list wiring. The saved progress is read first because
     * initData passes maxReadProgress and videoReadTime to the circle builder.
     */
    private void initView()
    {
        // Seconds of playback not yet charged, carried over from the last detail screen's
        // finish(); 0 when nothing is stored.
        videoReadTime = SpUtils.getInt(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxReadProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_cycle", 30); //30s
        Logger.i(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + videoReadTime);
        // Both lists exist before the adapter, so the adapter gets a non-null itemList. bindDetail
        // and the comment methods later change itemList and then call the adapter's notify
        // methods.
        relateList = new ArrayList<>();
        itemList = new ArrayList<>();
        // The adapter receives this activity as row click listener and as ad callback; its
        // AdActionListener routes a list ad's change request to loadReplaceAdvert.
        adapter = new VideoAdAdapter3(this, itemList, this);
        adapter.setAdCallback(this);
        adapter.setListener(new VideoAdAdapter3.AdActionListener() {
            @Override
            public void onAdItemClick(int groupPosition, int itemPosition, final String advertID, final String oID,
                    final int adType)
            {
                Logger.e(TAG,"OnItemListADClick2: =================");

                // Arguments map by position into loadReplaceAdvert: groupPosition becomes the
                // replaced row, itemPosition the index, advertID the ad time, oID the read count
                // and adType the hot flag. Nothing loads until a detail response has supplied
                // replaceAdvert.
                if (replaceAdvert != null) {
                    loadReplaceAdvert(groupPosition, itemPosition, advertID, oID, adType);
                }
                else {
                    Logger.e(TAG,"OnItemListADClick2: =================replaceAdvert==null");
                }
            }
        });

        // The WebView loads only the statistics page. JavaScript and the wide viewport are on, and
        // the default WebViewClient keeps link loading inside this view.
        webView = (WebView) findViewById(R.id.v2_cnzzWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // From Lollipop on, mixed content is always allowed, so http resources load inside an
        // https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 全部加载HTTP和HTTPS
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        nativeVideoParent = (RelativeLayout) findViewById(R.id.v2_native_video_parent);

        springView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // Pull interaction is turned off here; the footer, direction and listener set below are
        // still attached.
        springView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        //底部评论栏
        finishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        writeCommentLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountView = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        // Picks the share icon variant once from CommonUtils.isShowRewardIcon(); the icon is not
        // updated again while the screen is open.
        if (CommonUtils.isShowRewardIcon()) { //判断分享按钮是否显示右上角角标
            shareButton.setImageResource(R.drawable.ico_share);
        }
        else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        // The guide overlay uses this activity as its click listener; tapping it reaches the
        // rl_user_first_read_teach case in onClickView.
        detailFloatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        detailFloatingLayout.setOnClickListener(this);

        // The loading view stays visible until the first comment response or comment failure hides
        // it. A failed or non-ok detail request sends no comment request, so the view then stays
        // shown, as it does while the guide defers loading.
        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }
        // All five bottom-bar views route their taps to onClickView through this activity.
        finishButton.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        //设置加载方向为上拉加载
        springView.setGive(SpringView.Give.BOTTOM);
        //设置spring为跟随模式
        springView.setType(SpringView.Type.FOLLOW);
        // Footer, bottom direction and follow mode set up load-more at the end of the list, and
        // the header is turned off.
        springView.setFooter(new DefaultRefreshFooter(V2MiniNativeVideoActivity.this));
        springView.setEnableHeader(false);
        springView.setListener(this);

        // The list must use a vertical LinearLayoutManager: the click handlers in loadGdtAds and
        // loadGdtAds2 cast getLayoutManager() to LinearLayoutManager to find the visible range.
        recyclerView.setLayoutManager(new LinearLayoutManager(V2MiniNativeVideoActivity.this));
        recyclerView.setAdapter(adapter);

        //recyclerView子布局绑定/解绑时处理播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view)
            {
                // Attach and detach events go to the player library together with the id of the
                // player view inside each row, so the library can follow the row that holds the
                // player.
                cn.jzvd.JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.v2_native_video_player);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view)
            {
                cn.jzvd.JZVideoPlayer.onChildViewDetachedFromWindow(view);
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
                // Opens the configured link in the app's web view when the link differs from ""; a
                // null link also counts as different.
                if (!"".equals(MyApplication.getNewUserActivityLinkUrl())) {
                    ActivityNavigator.getInstance().openDoWebView(mContext, MyApplication.getNewUserActivityLinkUrl());
                }
            }
        });

        newUserActivityViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Closing sets the app-wide close flag to 1, so the check in initView keeps the
                // banner hidden on later visits, then posts the close event tagged
                // "native_mini_video_detail", which this screen's own handler ignores.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityView.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventNewUserActivityViewClose("native_mini_video_detail"));
            }
        });

        // Both conditions must hold inside the close-flag check: the app-wide need-show flag
        // equals 1 and the stored is_tourists value is non-zero.
        if (MyApplication.getNewUserActivityViewClose() == 0) {
            if (1 == MyApplication.getNewUserActivityViewNeedShow() && SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) != 0) {
                newUserActivityText.setText("" + MyApplication.getNewUserActivityViewText());
                newUserActivityView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the launch extras, starts the statistics page, records play history, builds the
     * progress circle, then either shows the first-read guide or starts loading. It must run after
     * initView.
     */
    private void initData()
    {
        Intent intent = getIntent();
        if (intent != null) {
            videoId = intent.getStringExtra("mVideoId");
            // mVideoId mirrors videoId; the share helpers and the comment-list navigation read
            // mVideoId.
            mVideoId = videoId;
            ctx_data = intent.getStringExtra("ctx_data");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            readModel = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            catid = intent.getStringExtra("catid");
            // Defaults to false, so play history is recorded only when the launching screen asks
            // for it.
            needAddToList = intent.getBooleanExtra("needAddList", false);
        }
        // The parameters are concatenated as they are, without URL encoding, and a missing extra
        // appears as the text "null".
        webView.loadUrl(cnzzUrl + "?platfrom_id=" + platfrom_id + "&opend_id="
                + CommonUtils.getLoginName() + "&id=" + videoId);

        // The cached NativePlayList holds the id, request id, scene type and platform id;
        // onStartPlayLeftVideo reads the last cached entry and removes it.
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
                        // A tap on the circle logs the detail_video_coin_btn event and opens the
                        // URL stored under sp_money_url; an empty stored value is passed on
                        // unchanged.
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
                // A new user (sp_user_is_new_register 0) who has not seen the guide gets it now,
                // and loading waits until it is dismissed; everyone else starts loading at once.
                // Example: a returning user with the default -1 goes straight to
                // refreshRewardState.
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

    /**
     * The first-award check comes before the guide check. The flag that showUnAwardBackDialog
     * writes lets the second back press pass that check and reach the guide check or the default
     * handling.
     */
    @Override
    public void onBackPressed()
    {
        // The default back handling runs after the checks below, only when neither of them stops
        // it.
        //判断当前任务状态
        int currentState = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (currentState == 0) { //新注册用户
            //判断是否领取过第一个任务新手奖励
            boolean hasGotFirstAward = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false);
            if (!hasGotFirstAward) { //弹出未成功领取新手奖励弹窗
                showUnAwardBackDialog();
                return;
            }
        }
        // Hiding the guide here also marks it shown for later screens and starts the detail and
        // reward requests that initData deferred.
        if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);//隐藏阅读引导提示布局
            detailFloatingLayout.setVisibility(View.GONE);
            refreshRewardState();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 弹出未成功领取新手奖励-提示框
     */
    private void showUnAwardBackDialog()
    {
        //标识已领过任务奖励
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        // The first-award flag is written before the dialog is built, so this dialog appears at
        // most once and the next back press passes the check. The flag is written even when the
        // activity is finishing and no dialog is shown.
        if (!isFinishing()) {
            try {
                unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // tv_back closes the screen through finish(), which records the read time
                        // and saves progress; tv_continue only dismisses the dialog.
                        switch (v.getId()) {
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
        // Only for users whose sp_user_is_new_register is 0. The shown flag is written before the
        // dialog appears, and requestVideoJifei checks that flag before calling here, so the
        // dialog shows once.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        // The amount is shown with a leading plus. requestVideoJifei passes profit plus
        // extra_profit when the extra applies, so 10 and 5 show as +15.
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + amount, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only the confirm button acts: it opens DoWebViewActivity with the
                // task/userSign.action URL under key loadUrl inside the doweb_bundle extra, then
                // dismisses the dialog.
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
        firstAwardDialog.show();
    }

    /**
     * 请求视频详情和阅读奖励广告
     */
    private void refreshRewardState()
    {
        // The two requests do not wait for each other; the detail response then chains the comment
        // list.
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
        advertRequest.setPosition("4");

        //转成json字符串
        Gson gson = new Gson();
        String json = gson.toJson(advertRequest);
        // The request object is serialized with Gson and sent as the single form field jsondata,
        // the same shape every request in this class uses.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result)
            {
                Logger.i(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                Gson gson2 = new Gson();
                AdvertResponse advertResponse = gson2.fromJson(result, new TypeToken<AdvertResponse>() {}.getType());
                // A null parse leaves advertEntity as it was, a ret other than "ok" clears it, and
                // a network failure changes nothing.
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

    /**
     * Fallback adverts from the detail response. Slot loaders use advertRender1 for slots whose
     * sceneid is 9 and advertRender2 for 8; other scene ids get no fallback. Each keeps its
     * earlier value when the latest response lacks it.
     */
    private AdvertEntity advertRender1;
    private AdvertEntity advertRender2;

    /**
     * 请求服务端，获取视频详情。
     */
    private void requestVideoDetail() {
        // Requests the detail for videoId with the list page's request id, scene type and
        // ctx_data. On success it rebuilds the list and then requests the first comment page.
        Logger.e("V2NativeVideoActivity", "requestVideoDetailInfo: 请求评论列表 -- >>>>视频详情 开始请求<<<<<");
        String mLoginName = CommonUtils.getLoginName();
        NativeVideoDetailRequestEntity requestEntity = new NativeVideoDetailRequestEntity(mLoginName, videoId, mVideoRequestId, mVideoSceneType);
        requestEntity.setCtx_data(ctx_data);
        String body = new Gson().toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        params.addBodyParameter("jsondata",body);
        HttpUtils.getInstance().post(params,
                new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    NativeVideoDetailResponseEntity responseEntity = new Gson().fromJson(data, NativeVideoDetailResponseEntity.class);
                    // The list changes only when ret is "ok". With ok but no artinfo or relate,
                    // the list stays as it was, yet comments are still requested.
                    if (responseEntity != null) {
                        if (responseEntity.getRet().equals("ok")) {
                            if(responseEntity.getArtinfo() != null && responseEntity.getRelate() != null) {
                                // Stored as text for the charge request.
                                itemId = responseEntity.getArtinfo().getSecuritykey()+"";
                                bindDetail(responseEntity.getRelate(), responseEntity.getArtinfo(), responseEntity);
                                // The fallback and replace adverts are assigned after bindDetail
                                // has already started the ad requests; the ad callbacks read these
                                // fields when they fire, so they use whatever value is set at that
                                // moment.
                                if (responseEntity.getRender_advert1() != null) {
                                    advertRender1 = responseEntity.getRender_advert1();
                                }
                                if (responseEntity.getRender_advert2() != null) {
                                    advertRender2 = responseEntity.getRender_advert2();
                                }
                                if (responseEntity.getReplaceAdvert() != null) {
                                    replaceAdvert = responseEntity.getReplaceAdvert();
                                }
                            }
                            Logger.e("V2NativeVideoActivity", "run: 请求评论列表 -- >>>>视频详情 请求成功<<<<<");
                            // The comment request uses lastCommentPid, which is still 0 on the
                            // first detail load.
                            requestCommentList(videoId, lastCommentPid);
                        } else {
                            Logger.i("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 " + responseEntity.getRtn_msg());
                        }
                    } else {
                        Logger.i("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 null");
                    }
                }

                // Only logs and shows a toast; the loading view stays visible because no comment
                // request follows.
                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.i("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
                    DeviceUtils2.showToast("请求视频详情失败 errmsg = " + ex.getMessage());
                }

                @Override
                public void onFinished() {
                }
        });
    }

    /**
     * 绑定视频详情。
     */
    private void bindDetail(List<NativeVideoDetailResponseEntity.RelateBean> getRelate, NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean, NativeVideoDetailResponseEntity entity) {
        // Rebuilds itemList from the detail: header state first, then rows, then the ad requests
        // grouped by provider. Each slot AdvertEntity records its row index when it is created,
        // and the replaceItem callbacks use that index later.
        Logger.i("V2NativeVideoActivity", "loadHotSeeData: ---->");
        // itemList is created in initView, so this guard matters only if the setup order in
        // onCreate changes.
        if (itemList == null) return;
        // A count of 0 hides the count view while keeping its space, and its text is left unset;
        // addCommentToList later parses this text and treats an unparsable value as 0.
        int comments = artinfoBean.getComments();
        if (comments != 0) {
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(comments + "");
        } else {
            commentCountView.setVisibility(View.INVISIBLE);
        }
        try {
            // A return value of 1 means collected; any other value, or an exception, shows the
            // default icon and sets collected to false.
            int i = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), videoId);
            if (i == 1) {
                collected = true;
                collectButton.setImageResource(R.drawable.ico_shoucang);
            } else {
                collected = false;
                collectButton.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            collected = false;
            collectButton.setImageResource(R.drawable.ico_shoucang_default);
        }
        // Clearing the list and putting artinfo at 0 makes row indexes start fresh, so the slot
        // positions recorded below index this rebuilt list.
        itemList.clear();
        itemList.add(0, artinfoBean);
        // 轮播信息
        List<NativeVideoDetailResponseEntity.RelateBean> carouselInfoList = entity.getCarousel_list();
        int carousel_time = entity.getCarousel_time();
        // A non-empty carousel list adds one banner row and sends the carousel's adverts to
        // dispatchRelateAdverts, whose results are appended through addAdData instead of replacing
        // slot rows.
        if (carouselInfoList != null && carouselInfoList.size() > 0) {
            itemList.add(new BannnerBean(carousel_time, carouselInfoList));
            dispatchRelateAdverts(carouselInfoList);
        }
        List<AdvertEntity> allAdsList = new ArrayList<>();
        List<AdvertEntity> toutiaoAdsList = new ArrayList<>();
        List<AdvertEntity> gdtAdsList = new ArrayList<>();
        List<AdvertEntity> kuaishouAdsList = new ArrayList<>();
        List<AdvertEntity> baiduAdsList = new ArrayList<>();
        List<AdvertEntity> baiduAiAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtExpressAdsList = new ArrayList<>();
        List<AdvertEntity> ttExpressAdsList = new ArrayList<>();
        List<AdvertEntity> zhongguanAdsList = new ArrayList<>();
        List<AdvertEntity> zmUiAdsList = new ArrayList<>();
        List<AdvertEntity> zmSdkAdsList = new ArrayList<>();

        // One pass over related items: videos are shown and remembered, advert items leave a
        // ZhanWei placeholder whose index is recorded, "active" items become red-package rows, and
        // any other type leaves a placeholder with no ad request.
        for (int i = 0; i < getRelate.size(); i++) {
            if (getRelate.get(i).getItem_type().equals("video")) {
                relateList.add(getRelate.get(i));
                long time = System.currentTimeMillis();
                // time - (time - xiugaitime) cancels out, so formatRelativeTime receives
                // xiugaitime alone. v ranges over 1 to 300, so the value is v × 6000 ms, from 6 s
                // to 30 min. Example: v = 5 gives 30000.
                int v = new Random().nextInt(300) + 1;
                long xiugaitime = v * 60 * 100;
                String shortime = CommonUtils.formatRelativeTime(time - (time - xiugaitime));
                getRelate.get(i).setShorttime(shortime);
                itemList.add(getRelate.get(i));
            } else if (getRelate.get(i).getItem_type().equals("video_minishare")) {
                relateList.add(getRelate.get(i));
                long time = System.currentTimeMillis();
                int v = new Random().nextInt(300) + 1;
                long xiugaitime = v * 60 * 100;
                String shortime = CommonUtils.formatRelativeTime(time - (time - xiugaitime));
                getRelate.get(i).setShorttime(shortime);
                itemList.add(getRelate.get(i));
            } else if (getRelate.get(i).getItem_type().equals("advert")) {
                // Each advert is built inside try, so a malformed item only skips its own ad
                // request. The placeholder is added first, so a failure after that still leaves
                // the placeholder row.
                try {
                    itemList.add(new ZhanWei("gdt"));
                    AdvertEntity adevr = new AdvertEntity();
                    adevr.setProvider_code(getRelate.get(i).getProvider_code());
                    adevr.setAd_type(getRelate.get(i).getAd_type());
                    adevr.setProvider_name(getRelate.get(i).getProvider_name());
                    adevr.setAd_bundleld(getRelate.get(i).getAd_bundleld());
                    adevr.setAd_appid(getRelate.get(i).getAd_appid());
                    adevr.setAd_posid(getRelate.get(i).getAd_posid());
                    adevr.setAd_pic_mode(getRelate.get(i).getAd_pic_mode());
                    // The slot position is the index of the placeholder just added. Example:
                    // artinfo at 0, banner at 1 and one video at 2, then an advert puts its
                    // placeholder at 3 and records position 3.
                    adevr.setPosition(itemList.size() - 1);
                    adevr.setSceneid("" + getRelate.get(i).getSceneid());
                    allAdsList.add(adevr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getRelate.get(i).getItem_type().equals("active")) {
                // "active" items carry only title, content type, pic and times into the
                // red-package row.
                HotSeeListRedPackageEntity hotSeeListRedPackageEntity = new HotSeeListRedPackageEntity();
                hotSeeListRedPackageEntity.setTitle(getRelate.get(i).getTitle());
                hotSeeListRedPackageEntity.setContent_type(getRelate.get(i).getContent_type());
                hotSeeListRedPackageEntity.setPic(getRelate.get(i).getPic());
                hotSeeListRedPackageEntity.setTimes(getRelate.get(i).getTimes());
                itemList.add(hotSeeListRedPackageEntity);
            } else {
                itemList.add(new ZhanWei("gdt"));
            }
        }

        // Dispatch by provider code and ad type: sdk slots are batched below, some non-sdk slots
        // load one at a time into their row, and combinations without a branch keep their
        // placeholder.
        if (allAdsList.size() > 0) {
            for (AdvertEntity adData : allAdsList) {
                if (adData.getProvider_code().equals("kuaishou")) {
                    if (adData.getAd_type().equals("sdk")) {
                        kuaishouAdsList.add(adData);
                    }
                } else if (adData.getProvider_code().equals("toutiao")) {
                    if (adData.getAd_type().equals("sdk")) {
                        toutiaoAdsList.add(adData);
                    } else {
                        // Non-sdk "toutiao" slots load a single image ad straight into the slot
                        // row; on failure loadPicAdAt falls back by scene id.
                        loadPicAdAt(adData);
                    }
                } else if (adData.getProvider_code().equals("gdt")) {
                    if (adData.getAd_type().equals("sdk")) {
                        gdtAdsList.add(adData);
                    } else {
                        // Non-sdk "gdt" slots load through the api client, with the same scene-id
                        // fallback on failure.
                        loadBundleAdAt(adData);
                    }
                } else if (adData.getProvider_code().equals("baidu")) {
                    if (adData.getAd_type().equals("sdk")) {
                        baiduAdsList.add(adData);
                    }
                } else if (adData.getProvider_code().equals("zy")) {
                    adData.getAd_type().equals("sdk");
                } else if (adData.getProvider_code().equals("in_zy")) {
                    if (!adData.getAd_type().equals("sdk")) {
                        // Only non-sdk "in_zy" slots are requested; sdk ones keep their
                        // placeholder.
                        loadUserAdAt(adData);
                    }
                } else if (adData.getProvider_code().equals("dk")) {
                    adData.getAd_type().equals("sdk");
                } else if (adData.getProvider_code().equals("baidu_ai")) {
                    if (adData.getAd_type().equals("sdk")) {
                        baiduAiAdvertList.add(adData);
                    }
                } else if (adData.getProvider_code().equals("gdt_express")) {
                    // The "gdt_express", "tt_express", "zm_sdk", "zm_ui" and "zhongguan" codes are
                    // batched whatever their ad type.
                    gdtExpressAdsList.add(adData);
                } else if (adData.getProvider_code().equals("tt_express")) {
                    ttExpressAdsList.add(adData);
                    Logger.i("TAG", "头条模板 ==》" + adData.getAd_posid());
                } else if (adData.getProvider_code().equals("zm_sdk")) {
                    zmSdkAdsList.add(adData);
                } else if (adData.getProvider_code().equals("zm_ui")) {
                    zmUiAdsList.add(adData);
                } else if (adData.getProvider_code().equals("zhongguan")) {
                    zhongguanAdsList.add(adData);
                }
            }
        }
        // Groups slots by ad position id in list order, so each position id becomes one request
        // for as many ads as it has slots. Example: slots posA at 3, posA at 7 and posB at 11 give
        // {posA: [3, 7], posB: [11]}, one request for 2 ads and one for 1. HashMap order decides
        // which group goes first.
        if (toutiaoAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> toutiaoAd = new HashMap<>();
            for (AdvertEntity ad : toutiaoAdsList) {
                List<AdvertEntity> ads = toutiaoAd.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    toutiaoAd.put(ad.getAd_posid(), ads);
                }
            }
            // "toutiao" sdk groups go to loadNativeAds, which swaps results into the slot rows.
            loadNativeAds(toutiaoAd);
        }
        if (gdtAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtAd = new HashMap<>();
            for (AdvertEntity ad : gdtAdsList) {
                List<AdvertEntity> ads = gdtAd.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    gdtAd.put(ad.getAd_posid(), ads);
                }
            }
            // "gdt" sdk groups go to loadSecondSdkAds.
            loadSecondSdkAds(gdtAd);
        }
        if (baiduAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> baiduAd = new HashMap<>();
            for (AdvertEntity ad : baiduAdsList) {
                List<AdvertEntity> ads = baiduAd.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    baiduAd.put(ad.getAd_posid(), ads);
                }
            }
            // "baidu" sdk groups go to loadBaiduAds3, which asks again for leftover slots under
            // the same key.
            loadBaiduAds3(baiduAd);
        }
        if (gdtExpressAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtExpressAds = new HashMap<>();
            for (AdvertEntity ad : gdtExpressAdsList) {
                List<AdvertEntity> ads = gdtExpressAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    gdtExpressAds.put(ad.getAd_posid(), ads);
                }
            }
            // "gdt_express" groups go to loadGdtAds2, whose click handler can also remove a
            // visible ad.
            loadGdtAds2(gdtExpressAds);
        }
        if (kuaishouAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> kuaishouAds = new HashMap<>();
            for (AdvertEntity ad : kuaishouAdsList) {
                List<AdvertEntity> ads = kuaishouAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    kuaishouAds.put(ad.getAd_posid(), ads);
                }
            }
            // "kuaishou" sdk groups go to loadKuaishouAds2.
            loadKuaishouAds2(kuaishouAds);
        }
        if (ttExpressAdsList.size() > 0) {
            Map<String, List<AdvertEntity>> ttExpressAds = new HashMap<>();
            for (AdvertEntity ad : ttExpressAdsList) {
                List<AdvertEntity> ads = ttExpressAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    ttExpressAds.put(ad.getAd_posid(), ads);
                }
            }
            // "tt_express" groups go to loadTouTiaoExpressAds2, which sizes ads to the screen
            // width in dp.
            loadTouTiaoExpressAds2(ttExpressAds);
        }
        if (baiduAiAdvertList.size() > 0) {
            Logger.e("info", "智能推荐广告=================bdAiAdvertList=" + baiduAiAdvertList.size());
            Map<String, List<AdvertEntity>> bdAiAds = new HashMap<>();
            for (AdvertEntity ad : baiduAiAdvertList) {
                List<AdvertEntity> ads = bdAiAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    bdAiAds.put(ad.getAd_posid(), ads);
                }
            }
            // "baidu_ai" sdk groups go to loadBaiduAds2, which asks again for leftover slots.
            loadBaiduAds2(bdAiAds);
        }
        if (zhongguanAdsList.size() > 0) {
            Logger.e("V2NativeVideoActivity", "广告测试: 列表需要=============中关互动广告数量=" + zhongguanAdsList.size());
            Map<String, List<AdvertEntity>> zgAds = new HashMap<>();
            for (AdvertEntity ad : zhongguanAdsList) {
                List<AdvertEntity> ads = zgAds.get(ad.getAd_posid());
                if (ads != null) {
                    ads.add(ad);
                } else {
                    ads = new ArrayList<>();
                    ads.add(ad);
                    zgAds.put(ad.getAd_posid(), ads);
                }
            }
            // "zhongguan" groups go to loadZhongguanAds2.
            loadZhongguanAds2(zgAds);
        }
    }

    // Sorts the related-item adverts by provider, groups each group by position id and loads it.
    private void dispatchRelateAdverts(List<NativeVideoDetailResponseEntity.RelateBean> list) {
        // These entities get no setPosition call: every loader reached from here appends through
        // addAdData instead of replacing a list row.
        List<AdvertEntity> baseAdvertList = new ArrayList<>();
        List<AdvertEntity> feedAdverts = new ArrayList<>();
        List<AdvertEntity> expressAdverts = new ArrayList<>();
        List<AdvertEntity> kuaishouAdverts = new ArrayList<>();
        List<AdvertEntity> baiduAdverts = new ArrayList<>();
        List<AdvertEntity> gdtExpressAdverts = new ArrayList<>();
        List<AdvertEntity> ttExpressAdverts = new ArrayList<>();
        List<AdvertEntity> zmSdkAdverts = new ArrayList<>();
        List<AdvertEntity> zmUiAdverts = new ArrayList<>();
        List<AdvertEntity> zhongguanAdverts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The try wraps a single item, so a bad carousel entry drops only itself.
            try {
                NativeVideoDetailResponseEntity.RelateBean relateBean = list.get(i);
                if (relateBean.getItem_type().equals("advert")) {
                    Logger.error("spsp", "轮播广告类型" + relateBean.getProvider_code());
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(relateBean.getProvider_code());
                    advertEntity.setAd_type(relateBean.getAd_type());
                    advertEntity.setProvider_name(relateBean.getProvider_name());
                    advertEntity.setAd_bundleld(relateBean.getAd_bundleld());
                    advertEntity.setAd_appid(relateBean.getAd_appid());
                    advertEntity.setAd_posid(relateBean.getAd_posid());
                    advertEntity.setAd_pic_mode(relateBean.getAd_pic_mode());
                    advertEntity.setSceneid(relateBean.getSceneid() + "");
                    baseAdvertList.add(advertEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same provider split as bindDetail, but routed to the append loaders. "baidu_ai" and "dk"
        // have no branch here, so such carousel adverts are not requested.
        if (baseAdvertList.size() > 0) {
            for (AdvertEntity advertEntity : baseAdvertList) {
                if (advertEntity.getProvider_code().equals("toutiao")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        feedAdverts.add(advertEntity);
                    } else {
                        // Non-sdk "toutiao" goes to loadPicAd, non-sdk "gdt" to loadBundleAd and
                        // non-sdk "in_zy" to loadUserAd; none of these has a fallback.
                        loadPicAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        expressAdverts.add(advertEntity);
                    } else {
                        loadBundleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        kuaishouAdverts.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        baiduAdverts.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                    } else {
                    }
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                    } else {
                        loadUserAd(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("gdt_express")) {
                    gdtExpressAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("tt_express")) {
                    ttExpressAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("zm_sdk")) {
                    zmSdkAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("zm_ui")) {
                    zmUiAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("zhongguan")) {
                    zhongguanAdverts.add(advertEntity);
                }
            }
        }
        // Each batch list is grouped by position id as in bindDetail and passed to its append
        // loader: toutiao sdk to loadFeedAds, gdt sdk to loadBatchAds, baidu to loadBaiduAds,
        // gdt_express to loadGdtAds, kuaishou to loadKuaishouAds, tt_express to
        // loadToutiaoExpressAds and zhongguan to loadZhongguanAds.
        if (feedAdverts.size() > 0) {
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity : feedAdverts) {
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);

                } else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(), list2);
                }
            }
            loadFeedAds(advertEntityHashMap);
        }
        if (expressAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:expressAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadBatchAds(advertEntityHashMap);
        }
        if (baiduAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:baiduAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadBaiduAds(advertEntityHashMap);
        }
        if (gdtExpressAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:gdtExpressAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadGdtAds(advertEntityHashMap);
        }
        if (kuaishouAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:kuaishouAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadKuaishouAds(advertEntityHashMap);
        }
        if (ttExpressAdverts.size()>0){
            Logger.error("V2NativeVideoActivity","广告测试: 列表需要=============广点通广告数量="+ttExpressAdverts.size());
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:ttExpressAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadToutiaoExpressAds(advertEntityHashMap);

        }
        if (zhongguanAdverts.size()>0){
            Logger.error("V2NativeVideoActivity","广告测试: 列表需要=============中关互动广告数量="+zhongguanAdverts.size());
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:zhongguanAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadZhongguanAds(advertEntityHashMap);
        }
    }

    /**
     * For each position id: upload a pull report, request as many ads as the group has entries
     * using the first entry's app id, and report the outcome under its own event name. The click
     * count sent with every report comes from getAdClickCountBD_ZXR.
     */
    private void loadZhongguanAds(Map<String, List<AdvertEntity>> advertEntityHashMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){
            // The first report has no event set and marks the start of the request; the callbacks
            // send the same fields plus adpull_ad_error, adpull_req_success or adpull_req_failed.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini_lun");
            advPullReport.setAd_type_name("zhongguan");
            advPullReport.setAdname("中关sdk");
            advPullReport.setAds_name("中关");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);

            AdLibRegistry.getCloseSdk().loadAdList(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                @Override
                public void onADError(String err) {
                    // Errors and failures only report; carousel adverts have no fallback.
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_ad_error");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADReqSuccess( List<AnalyticsNativeAd> analyticsNativeAds) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // Appends at most as many ads as were requested. Example: 3 requested and 2
                    // returned appends 2; 3 requested and 5 returned appends the first 3.
                    if (analyticsNativeAds.size() < entry.getValue().size()) {
                        for (int i=0;i<analyticsNativeAds.size();i++){
                            adapter.addAdData(analyticsNativeAds.get(i));
                        }
                    } else {

                        for (int i = 0; i < entry.getValue().size(); i++) {

                        AdvertEntity advertEntity = entry.getValue().get(i);
                            adapter.addAdData(analyticsNativeAds.get(i));

                    }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {


                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

    /**
     * Carousel sdk feeds for "baidu": reports with importtype native_video_detail_mini_lun, then
     * appends each ad carrying its entry's index, time, read count, hot flag and picture mode.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> advertEntityHashMap){
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini_lun");
            advPullReport.setAd_type_name("bd_sdk");
            advPullReport.setAdname("百度sdk");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // Page title, content category, label and user sex are app-wide values read when the
            // request starts and passed through to the library.
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext,entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> brandAdItems) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    Logger.debug("V2NativeVideoActivity","------------size== "+brandAdItems.size());
                    // The returned count bounds the loop when it is smaller, otherwise the
                    // requested count does, so surplus ads are dropped. The i-th ad takes its
                    // metadata from the i-th entry.
                    if (brandAdItems.size() < entry.getValue().size()) {
                        for (int i=0;i<brandAdItems.size();i++){
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            BrandAdItem brandAdItem = brandAdItems.get(i);
                            // The app id is overridden only when the entry carries a non-empty
                            // one.
                            brandAdItem.setIndex(advertEntity.getIndex());
                            brandAdItem.setAd_time(advertEntity.getAd_time());
                            brandAdItem.setReadcount(advertEntity.getReadcount());
                            brandAdItem.setIs_hot(advertEntity.getIs_hot());
                            brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                brandAdItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (brandAdItem != null && itemList != null) {
                                Logger.debug("V2NativeVideoActivity","------------ImageModel== "+advertEntity.getAd_pic_mode());
                                brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                adapter.addAdData(brandAdItem);
                            }
                        }
                    } else {

                        for (int i = 0; i < entry.getValue().size(); i++) {

                            AdvertEntity advertEntity = entry.getValue().get(i);
                            BrandAdItem brandAdItem = brandAdItems.get(i);
                            brandAdItem.setIndex(advertEntity.getIndex());
                            brandAdItem.setAd_time(advertEntity.getAd_time());
                            brandAdItem.setReadcount(advertEntity.getReadcount());
                            brandAdItem.setIs_hot(advertEntity.getIs_hot());
                            brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                brandAdItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (brandAdItem != null && itemList != null) {
                                Logger.debug("V2NativeVideoActivity","------------ImageModel== "+advertEntity.getAd_pic_mode());
                                brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                adapter.addAdData(brandAdItem);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String err) {
                    // A failure logs the error and reports it; nothing is appended.
                    Logger.debug("V2NativeVideoActivity","------------err== "+err);
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

    /**
     * Carousel template ads: one request per position id with the screen width in dp and a height
     * argument of 0, appending up to the requested count.
     */
    public void loadToutiaoExpressAds(Map<String, List<AdvertEntity>> advertEntityHashMap){
        // Computed once before the loop, so every group uses the same width.
        int screenWidthDp = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){
            Logger.infoWithTag("TAG","头条模板请求:entry.getKey() = "+entry.getKey());
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini_lun");
            advPullReport.setAd_type_name("tt_express");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, screenWidthDp, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> adWrappers) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    if (adWrappers.size() < entry.getValue().size()) {
                        for (int i = 0; i < adWrappers.size(); i++) {
                            ExpressAdWrapper expressAdWrapper = adWrappers.get(i);

                            adapter.addAdData(expressAdWrapper);
                        }
                    }else {
                        for (int i = 0; i < entry.getValue().size(); i++) {

                            ExpressAdWrapper expressAdWrapper = adWrappers.get(i);
                            adapter.addAdData(expressAdWrapper);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

    /**
     * Carousel feed ads for "kuaishou": one request per position id with the first entry's app id;
     * holders are appended up to the requested count. Its reports use importtype
     * h2_video_detail_mini and the failure report carries the error text.
     */
    public void loadKuaishouAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {

            // With FULL_WIDTH and AUTO_HEIGHT the ad fills the
            // width and sizes its own height.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

            AdvPullReport report = new AdvPullReport();
            report.setPullNum(mapEntry.getValue().size());
            report.setAdvpositionid(mapEntry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("kuaishou");
            report.setAdname("快手信息流");
            report.setAds_name("快手");
            report.setScene("");
            report.setClickcount(MyApplication.getADClickCountKS_MB());

            AdReportApi.uploadAdvPullReport(report);

            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), mapEntry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                @Override
                public void onADReqSuccess(List<KsFeedAdHolder> feedAdHolderList) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("kuaishou");
                    report.setAdname("快手信息流");
                    report.setAds_name("快手");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getADClickCountKS_MB());

                    AdReportApi.uploadAdvPullReport(report);

                    // adapter is null-checked for each holder. A shorter result appends every
                    // returned holder, a longer one only the requested number.
                    if (feedAdHolderList.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < feedAdHolderList.size(); i++) {
                            KsFeedAdHolder holder = feedAdHolderList.get(i);
                            if (adapter != null) {
                                adapter.addAdData(holder);
                            }
                        }
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            KsFeedAdHolder holder = feedAdHolderList.get(i);
                            if (adapter != null) {
                                adapter.addAdData(holder);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("kuaishou");
                    report.setAdname("快手信息流");
                    report.setAds_name("快手");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(error);
                    report.setClickcount(MyApplication.getADClickCountKS_MB());

                    AdReportApi.uploadAdvPullReport(report);
                }
            });
        }
    }

    /**
     * Carousel template ads through the list client. Results are appended, and the click callback
     * counts clicks toward the app-wide limit.
     */
    public void loadGdtAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {

            AdvPullReport report = new AdvPullReport();
            report.setPullNum(mapEntry.getValue().size());
            report.setAdvpositionid(mapEntry.getKey());
            report.setImporttype("native_video_detail_mini_lun");
            report.setAd_type_name("gdt_express");
            report.setAdname("广点通模板");
            report.setAds_name("广点通");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());

            AdReportApi.uploadAdvPullReport(report);

            // Full width and automatic height, as in loadKuaishouAds.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), mapEntry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                @Override
                public void onADReqSuccess(List<GdtExpressAd> ads) {

                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("native_video_detail_mini_lun");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());

                    AdReportApi.uploadAdvPullReport(report);

                    if (ads.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < ads.size(); i++) {
                            GdtExpressAd ad = ads.get(i);
                            adapter.addAdData(ad);
                        }
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            GdtExpressAd ad = ads.get(i);
                            adapter.addAdData(ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("native_video_detail_mini_lun");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    // The failure report here uses the event string adpull_ad_failed.
                    report.setEvent("adpull_ad_failed");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());

                    AdReportApi.uploadAdvPullReport(report);
                }

                // Show events are ignored; only clicks are counted.
                @Override
                public void onADShow(List<GdtExpressAd> ads) {

                }

                @Override
                public void onADClick(List<GdtExpressAd> ads) {
                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
                    // The app-wide counter goes up on every click of an ad from this batch,
                    // starting from the stored value. Example: with getMaxClickAdNum() returning 3
                    // and a stored 0, clicks 1 to 3 change nothing and the 4th removes one visible
                    // template ad.
                    int clickNum = MyApplication.getAdClickCountGDT_MB();
                    clickNum += 1;
                    MyApplication.setAdClickCountGDT_MB(clickNum);

                    // Past the click limit, drop the first visible template ad once
                    if (!adRemoved && clickNum > CommonUtils.getMaxClickAdNum()) {
                        // The cast relies on the LinearLayoutManager that initView sets.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int firstPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastPosition = layoutManager.findLastVisibleItemPosition();
                            // Scans visible positions from the first visible one up to and
                            // including the last visible one, and stops at the first item of type
                            // GdtExpressAd.
                            for (int i = Math.max(firstPosition, 0); i <= lastPosition; i++) {
                                Object o = itemList.get(i);
                                if (o instanceof GdtExpressAd) {
                                    // Removes from itemList and notifies the adapter at the same
                                    // index, which relies on list index and adapter position
                                    // matching. Afterwards, rows past i sit one index lower than
                                    // any slot position recorded before the removal.
                                    itemList.remove(i);
                                    if (adapter != null)
                                        adapter.notifyItemRemoved(i);
                                    adRemoved = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends one image ad for a carousel entry. It asks for 690x388 when the pic mode is 1 and
     * 228x150 otherwise; a null advert requests nothing and a failure is only logged.
     */
    private void loadPicAd(final AdvertEntity advert) {
        if (advert != null) {
            int w, h;
            if (advert.getAd_pic_mode() == 1) {
                w = 690;
                h = 388;
            } else {
                w = 228;
                h = 150;
            }

            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), w, h
                    , new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                        @Override
                        public void onADReqSuccess(ImageAd imageAd) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            // The entry's pic mode is stamped on the ad before it is appended.
                            if (imageAd != null && itemList != null) {
                                imageAd.setAdType(advert.getAd_pic_mode());
                                adapter.addAdData(imageAd);
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                        }
                    });
        }
    }

    /**
     * Carousel sdk feeds: the ad style comes from the group's first entry (0 if reading it
     * throws), one request per position id, appended up to the requested count.
     */
    public void loadFeedAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {

            int type;
            try {
                type = mapEntry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
                type = 0;
            }

            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, mapEntry.getKey(), type, mapEntry.getValue().size(),
                    new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                        @Override
                        public void onADReqSuccess(List<TtNativeAd> ads) {
                            // Same bounding as the other append loaders; the i-th ad takes the
                            // i-th entry's app id and pic mode.
                            if (ads.size() < mapEntry.getValue().size()) {
                                int size = mapEntry.getValue().size();
                                int size1 = ads.size();
                                for (int i = 0; i < ads.size(); i++) {
                                    AdvertEntity entity = mapEntry.getValue().get(i);
                                    TtNativeAd ttAd = ads.get(i);
                                    // Ads whose type is 4 get their own view bound as the video
                                    // container before being appended.
                                    if (ttAd.getAdType() == 4) {
                                        ttAd.bindVideoContainer(ttAd.getAdView());
                                    }
                                    if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                        ttAd.setAppId(entity.getAd_appid());
                                    }
                                    if (ttAd != null && itemList != null) {
                                        ttAd.setAdType(entity.getAd_pic_mode());
                                        adapter.addAdData(ttAd);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mapEntry.getValue().size(); i++) {
                                    AdvertEntity entity = mapEntry.getValue().get(i);
                                    TtNativeAd ttAd = ads.get(i);
                                    if (ttAd.getAdType() == 4) {
                                        ttAd.bindVideoContainer(ttAd.getAdView());
                                    }
                                    if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                        ttAd.setAppId(entity.getAd_appid());
                                    }
                                    if (ttAd != null && itemList != null) {
                                        ttAd.setAdType(entity.getAd_pic_mode());
                                        adapter.addAdData(ttAd);
                                    }
                                }
                            }
                        }

                        // A failure is silent: no report and no fallback.
                        @Override
                        public void onADReqFailed(String s) {
                        }
                    });
        }
    }

    /**
     * Appends one api ad, requested with the entry's bundle id, app id and position id; a failure
     * is only logged.
     */
    private void loadBundleAd(final AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(),
                    new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                        @Override
                        public void onADReqSuccess(NativeAdItem nativeAdItem) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (nativeAdItem != null && itemList != null) {
                                nativeAdItem.setAdType(advert.getAd_pic_mode());
                                adapter.addAdData(nativeAdItem);
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                        }
                    });
        }
    }

    /**
     * Carousel sdk native lists without pull reports. Results get the entry's app id and pic mode
     * and are appended up to the requested count; the show, click and failure callbacks do
     * nothing.
     */
    public void loadBatchAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), mapEntry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> gdtVideoAds) {

                    if (gdtVideoAds.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < gdtVideoAds.size(); i++) {
                            AdvertEntity entity = mapEntry.getValue().get(i);
                            GdtVideoAd gdtAd = gdtVideoAds.get(i);

                            if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                gdtAd.setAppId(entity.getAd_appid());
                            }

                            if (gdtAd != null && itemList != null) {
                                gdtAd.setAdType(entity.getAd_pic_mode());
                                adapter.addAdData(gdtAd);
                            }
                        }
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity entity = mapEntry.getValue().get(i);
                            GdtVideoAd gdtAd = gdtVideoAds.get(i);

                            if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                gdtAd.setAppId(entity.getAd_appid());
                            }

                            if (gdtAd != null && itemList != null) {
                                gdtAd.setAdType(entity.getAd_pic_mode());
                                adapter.addAdData(gdtAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {

                }

                @Override
                public void onADShow(List<GdtVideoAd> gdtVideoAds) {

                }

                @Override
                public void onADClick(List<GdtVideoAd> gdtVideoAds) {

                }
            });
        }
    }

    /**
     * Fills one list slot with an api ad. The result replaces the row only while the recorded
     * position is still inside itemList; on failure the slot's scene id picks a single-ad fallback
     * through renderAdvert.
     */
    private void loadBundleAdAt(final AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(),
                    new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                        @Override
                        public void onADReqSuccess(NativeAdItem nativeAdItem) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (nativeAdItem != null && itemList != null) {
                                // A position at or past the end of the list means the list has
                                // shrunk since the slot was recorded; the ad is dropped then.
                                if (advert.getPosition() < itemList.size()) {
                                    try {
                                        nativeAdItem.setAdType(advert.getAd_pic_mode());
                                    } catch (Exception ignored) {
                                    }
                                    if (!TextUtils.isEmpty(advert.getAd_appid()))
                                        nativeAdItem.setAppId(advert.getAd_appid());
                                    // replaceItem swaps the placeholder at the recorded row for
                                    // the loaded ad.
                                    adapter.replaceItem(advert.getPosition(), nativeAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                            // Scene id 9 uses advertRender1 and 8 uses advertRender2 when set;
                            // other ids keep the placeholder. parseInt throws on a non-numeric
                            // scene id, and this callback has no catch for it.
                            if (Integer.parseInt(advert.getSceneid()) == 9) {
                                if (advertRender1 != null)
                                    renderAdvert(advert.getPosition(), advertRender1);
                            } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                                if (advertRender2 != null)
                                    renderAdvert(advert.getPosition(), advertRender2);
                            }

                        }
                    });
        }
    }

    /**
     * Slot version of loadPicAd: the same sizes, but the pic mode is read inside try with 0 as the
     * fallback, the result replaces the row while it still exists, and a failure falls back by
     * scene id.
     */
    private void loadPicAdAt(final AdvertEntity advert) {
        if (advert != null) {
            int w, h;
            int type;
            try {
                type = advert.getAd_pic_mode();
            } catch (Exception ignored) {
                type = 0;
            }
            if (type == 1) {
                w = 690;
                h = 388;
            } else {
                w = 228;
                h = 150;
            }

            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), w, h
                    , new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                        @Override
                        public void onADReqSuccess(ImageAd imageAd) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (imageAd != null && itemList != null) {
                                if (advert.getPosition() < itemList.size()) {
                                    try {
                                        imageAd.setAdType(advert.getAd_pic_mode());
                                    } catch (Exception ignored) {
                                    }
                                    if (!TextUtils.isEmpty(advert.getAd_appid()))
                                        imageAd.setAppId(advert.getAd_appid());
                                    adapter.replaceItem(advert.getPosition(), imageAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                            if (Integer.parseInt(advert.getSceneid()) == 9) {
                                if (advertRender1 != null)
                                    renderAdvert(advert.getPosition(), advertRender1);
                            } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                                if (advertRender2 != null)
                                    renderAdvert(advert.getPosition(), advertRender2);
                            }
                        }
                    });
        }
    }

    /**
     * Appends one user ad, like loadPicAd. Nothing is requested when advert is null, and a failure
     * is only logged.
     */
    private void loadUserAd(final AdvertEntity advert) {
        // The request sends the stored username ("" when none is saved) and the device id.
        if (advert != null) {
            AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                    new AdCallbacks.DirectAdCallback() {
                        @Override
                        public void onADReqSuccess(Object o) {
                            // The untyped result is cast to AdInteraction; a null passes the cast
                            // and the check below skips it.
                            AdInteraction ad = (AdInteraction) o;
                            if (ad != null && itemList != null) {
                                ad.setAdType(advert.getAd_pic_mode());
                                adapter.addAdData(ad);
                            }
                        }

                        @Override
                        public void onADReqFailed(String error) {
                            Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + error);
                        }
                    });
        }
    }

    /**
     * Slot version of loadUserAd: the same request, the result placed at the recorded row while it
     * still exists, and a scene-id fallback on failure.
     */
    private void loadUserAdAt(final AdvertEntity advert) {
        if (advert != null) {

            AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                    new AdCallbacks.DirectAdCallback() {
                        @Override
                        public void onADReqSuccess(Object o) {
                            // The raw callback delivers Object, so the result is cast to AdInteraction here.
                            // A null result passes the cast and is then skipped by the null check
                            // in bindInteraction.
                            bindInteraction((AdInteraction) o);
                        }

                        // Keeps the typed handling in one helper, so the cast happens once in
                        // onADReqSuccess.
                        public void bindInteraction(AdInteraction ad) {
                            if (ad != null && itemList != null) {
                                if (advert.getPosition() < itemList.size()) {
                                    try {
                                        ad.setAdType(advert.getAd_pic_mode());
                                    } catch (Exception ignored) {
                                    }
                                    if (!TextUtils.isEmpty(advert.getAd_appid()))
                                        ad.setAppId(advert.getAd_appid());
                                    adapter.replaceItem(advert.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String error) {
                            Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + error);
                            if (Integer.parseInt(advert.getSceneid()) == 9) {
                                if (advertRender1 != null)
                                    renderAdvert(advert.getPosition(), advertRender1);
                            } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                                if (advertRender2 != null)
                                    renderAdvert(advert.getPosition(), advertRender2);
                            }
                        }
                    });
        }
    }

    /**
     * 今日头条原生广告
     */
    public void loadNativeAds(Map<String, List<AdvertEntity>> adMap) {
        // Slot loader for "toutiao" sdk feeds. Each group asks for as many ads as slots; the i-th
        // ad replaces the i-th slot's row, and slots beyond the returned count go to
        // renderAdvertMap, with the fallback picked from the first leftover slot's scene id.
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            // The style is the first slot's pic mode; an exception leaves 0.
            int style = 0;
            try {
                style = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), style, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> adList) {
                    // Example: slots at rows 4, 7 and 10 with one ad returned. Row 4 gets the ad,
                    // and rows 7 and 10 become a one-key map for the fallback request.
                    if (adList.size() < entry.getValue().size()) {  // 不全是头条的广告
                        int needRequestSize = entry.getValue().size() - adList.size();

                        for (int i = 0; i < adList.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            TtNativeAd ad = adList.get(i);
                            // Type 4 ads bind their own view as the video container, as in
                            // loadFeedAds.
                            if (ad.getAdType() == 4) {
                                ad.bindVideoContainer(ad.getAdView());   // 绑定View
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            // replaceItem uses the position recorded when bindDetail built the
                            // slot; there is no bounds check here.
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                        // A fresh map under the same key holding only the unfilled slots, so the
                        // fallback asks for exactly the shortfall.
                        Map<String, List<AdvertEntity>> map = new HashMap<String, List<AdvertEntity>>();
                        List<AdvertEntity> mList = new ArrayList<>();
                        for (int i = adList.size(); i < entry.getValue().size(); i++) {
                            mList.add(entry.getValue().get(i));
                        }
                        map.put(entry.getKey(), mList);

                        // The leftover list is non-empty whenever this branch runs, because fewer
                        // ads came back than slots; the size check guards get(0) anyway.
                        if (mList.size() > 0) {
                            if (Integer.parseInt(mList.get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(map, advertRender1);
                                }
                            } else if (Integer.parseInt(mList.get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(map, advertRender2);
                                }
                            }

                        }
                    } else {
                        // With enough ads the loop runs over the slots, so surplus ads are
                        // ignored.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);

                            TtNativeAd ad = adList.get(i);
                            if (ad.getAdType() == 4) {
                                ad.bindVideoContainer(ad.getAdView());   // 绑定View
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // On failure only this entry's slots are handed to the fallback, not the other
                    // keys of adMap. get(0) throws if this entry's list is empty.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        // Collections.singletonMap gives an immutable one-key map; renderAdvertMap
                        // only reads from it.
                        if (advertRender1 != null) {
                            renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (advertRender2 != null) {
                            renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                        }
                    }
                }
            });
        }
    }


    /**
     * 另一家sdk的原生广告，不足或失败时打底
     */
    public void loadSecondSdkAds(Map<String, List<AdvertEntity>> adMap) {
        // Slot loader for "gdt" sdk native ads with the same shortfall and failure fallbacks as
        // loadNativeAds, but without the type 4 binding or pic mode stamping.
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            // The first slot's app id is used for the whole group.
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(),
                    new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                        @Override
                        public void onADReqSuccess(List<GdtVideoAd> adList) {

                            if (adList.size() < entry.getValue().size()) {  // 返回数量小于请求数量
                                for (int i = 0; i < adList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtVideoAd ad = adList.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<String, List<AdvertEntity>>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int i = adList.size(); i < entry.getValue().size(); i++) {
                                    mList.add(entry.getValue().get(i));
                                }
                                map.put(entry.getKey(), mList);

                                if (mList.size() > 0) {
                                    if (Integer.parseInt(mList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(map, advertRender1);
                                        }
                                    } else if (Integer.parseInt(mList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(map, advertRender2);
                                        }
                                    }

                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtVideoAd ad = adList.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                                }
                            }
                        }

                        @Override
                        public void onADShow(List<GdtVideoAd> responseList) {

                        }

                        @Override
                        public void onADClick(List<GdtVideoAd> responseList) {

                        }
                    });
        }
    }

    /**
     * 中关原生广告
     */
    private void loadZhongguanAds2(Map<String, List<AdvertEntity>> adMap) {
        // Slot loader for "zhongguan" ads. Every report from it sends click count 0; results fill
        // slots in list order, and on request failure it falls back by scene id inside a
        // NumberFormatException catch.
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());

            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("zhongguan");
            report.setAdname("中关sdk");
            report.setAds_name("中关");
            report.setScene("");
            report.setClickcount(0);

            AdReportApi.uploadAdvPullReport(report);

            AdLibRegistry.getCloseSdk().loadAdList(this, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(),
                    new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                        @Override
                        public void onADReqSuccess(List<AnalyticsNativeAd> analyticsNativeAds) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());

                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(0);

                            AdReportApi.uploadAdvPullReport(report);
                            Logger.infoWithTag("TAG", "中关广告返回: size = " + analyticsNativeAds.size());
                            // Ads are placed slot by slot in list order; when fewer come back,
                            // only the first returned-count slots change.
                            if (analyticsNativeAds.size() < entry.getValue().size()) {    // 中关返回数量小于请求数量
                                for (int j = 0; j < analyticsNativeAds.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);

                                    adapter.replaceItem(advertEntity.getPosition(), analyticsNativeAds.get(j));
                                }
                                // 打底
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int m = analyticsNativeAds.size(); m < entry.getValue().size(); m++) {
                                    mList.add(entry.getValue().get(m));
                                }
                                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量=" + mList.size());
                                map.put(entry.getKey(), mList);
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    adapter.replaceItem(advertEntity.getPosition(), analyticsNativeAds.get(i));
                                }
                            }


                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());

                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(0);

                            AdReportApi.uploadAdvPullReport(report);
                            // 请求失败打底
                            try {
                                // Unlike the other slot loaders, a non-numeric scene id here is
                                // caught and printed instead of escaping the callback.
                                if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                    if (advertRender1 != null) {
                                        renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                                    }
                                } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                    if (advertRender2 != null) {
                                        renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onADError(String msg) {
                            // onADError sends a report with adpull_ad_error and no fallback,
                            // unlike onADReqFailed.
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());

                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_ad_error");
                            report.setClickcount(0);

                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
        }
    }

    /**
     * 百度sdk
     */
    public void loadBaiduAds3(Map<String, List<AdvertEntity>> adMap) {
        // Slot loader for "baidu" sdk feeds: each ad takes the slot's index, time, read count, hot
        // flag, pic mode and non-empty app id, then replaces the slot row. A failure falls back by
        // scene id.
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("bd_sdk");
            report.setAdname("百度sdk");
            report.setAds_name("百度");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(report);
            // Page context values are read from MyApplication on each call, including the later
            // rounds for leftovers.
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {

                        @Override
                        public void onADReqSuccess(List<BrandAdItem> adList) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                            // Example of the rounds: 3 slots with 1 ad returned fill the first
                            // slot and the next round asks for 2; if that round returns 0, it adds
                            // nothing and starts no further round, leaving 2 placeholders.
                            if (adList.size() < entry.getValue().size()) {  // 不全是百度的广告
                                for (int i = 0; i < adList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem ad = adList.get(i);

                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.setAdType(advertEntity.getAd_pic_mode());

                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }

                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<String, List<AdvertEntity>>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int i = adList.size(); i < entry.getValue().size(); i++) {
                                    mList.add(entry.getValue().get(i));
                                }

                                map.put(entry.getKey(), mList);
                                // Leftover entries are requested from Baidu again under the same
                                // key instead of going to advertRender1 or advertRender2. The list
                                // always holds at least one entry here, so get(0) in the nested
                                // call has an element to read. Each round uploads its own pull
                                // report with the smaller count. An empty result ends the rounds.
                                if (adList.size() > 0) {
                                    loadBaiduAds3(map);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem ad = adList.get(i);

                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.setAdType(advertEntity.getAd_pic_mode());

                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }

                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                                }
                            }
                        }
                    });

        }
    }

    /**
     * 今日头条模板广告
     */
    public void loadTouTiaoExpressAds2(Map<String, List<AdvertEntity>> map) {
        // Slot loader for "tt_express": screen width in dp and height 0, with results replacing
        // slot rows. A shortfall sends leftovers to renderAdvertMap, while a request failure only
        // uploads the failure report.
        int width = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("tt_express");
            report.setAdname("头条模板");
            report.setAds_name("头条");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(report);

            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, 0, entry.getValue().size(),  // 广告宽度，广告高度，广告数量, 广告位
                    entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                        @Override
                        public void onADReqSuccess(List<ExpressAdWrapper> expressAds) {

                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("tt_express");
                            report.setAdname("头条模板");
                            report.setAds_name("头条");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountTT_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            if (expressAds.size() < entry.getValue().size()) {    // 头条返回数量小于请求数量
                                for (int j = 0; j < expressAds.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);

                                    // The i-th returned ad fills the i-th slot; no metadata is
                                    // copied onto template ads.
                                    adapter.replaceItem(advertEntity.getPosition(), expressAds.get(j));
                                }
                                // 打底
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int m = expressAds.size(); m < entry.getValue().size(); m++) {
                                    mList.add(entry.getValue().get(m));
                                }
                                map.put(entry.getKey(), mList);
                                if (mList.size() > 0) {
                                    if (Integer.parseInt(mList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(map, advertRender1);
                                        }
                                    } else if (Integer.parseInt(mList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(map, advertRender2);
                                        }
                                    }

                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    adapter.replaceItem(advertEntity.getPosition(), expressAds.get(i));
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("tt_express");
                            report.setAdname("头条模板");
                            report.setAds_name("头条");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountTT_MB());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
        }
    }

    /**
     * Slot loader for "kuaishou" sdk ads sized MATCH_PARENT by WRAP_CONTENT. A shortfall and a
     * failure both send the slots to renderAdvertMap by scene id.
     */
    public void loadKuaishouAds2(Map<String, List<AdvertEntity>> map) {

        Set<Map.Entry<String, List<AdvertEntity>>> set = map.entrySet();

        for (final Map.Entry<String, List<AdvertEntity>> entry : set) {

            ADSize bannerSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            // Its reports use importtype h2_video_detail_mini, while the other slot loaders use
            // native_video_detail_mini.
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, bannerSize,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> tBaseFeedAd) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            if (tBaseFeedAd.size() < entry.getValue().size()) {

                                //填充广告
                                for (int i = 0; i < tBaseFeedAd.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    KsFeedAdHolder tBaseFeedAdH = tBaseFeedAd.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advertEntity.getPosition(), tBaseFeedAdH);
                                    }
                                }

                                Map<String, List<AdvertEntity>> mapAdvertsLeft = new HashMap<>();
                                List<AdvertEntity> advertEntityList = new ArrayList<>();
                                for (int i = tBaseFeedAd.size(); i < entry.getValue().size(); i++) {
                                    advertEntityList.add(entry.getValue().get(i));
                                }
                                mapAdvertsLeft.put(entry.getKey(), advertEntityList);
                                if (advertEntityList.size() > 0) {
                                    if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender1);
                                        }
                                    } else if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender2);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    KsFeedAdHolder tBaseFeedAdH = tBaseFeedAd.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advertEntity.getPosition(), tBaseFeedAdH);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            // The failure report carries the error text s.
                            advPullReport.setErrMsg(s);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            // On failure only this entry goes to renderAdvertMap.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Slot loader for "gdt_express" template ads with full width and automatic height. Results
     * replace slot rows, leftovers and failures fall back by scene id, and clicks count toward the
     * removal limit.
     */
    public void loadGdtAds2(final Map<String, List<AdvertEntity>> map) {
        Set<Map.Entry<String, List<AdvertEntity>>> set = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : set) {

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext,
                    size,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {

                        // Same click-limit rule as loadGdtAds, but the scan covers positions start
                        // through end - 1, and the whole handler sits inside try, so an index
                        // error only prints a stack trace.
                        @Override
                        public void onADClick(List<GdtExpressAd> data) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            try {
                                int click = MyApplication.getAdClickCountGDT_MB();
                                int adNum = click + 1;
                                MyApplication.setAdClickCountGDT_MB(adNum);
                                // Past the click limit, drop the first visible GDT ad once
                                if (!adRemoved && adNum > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (linearLayoutManager != null) {
                                        int start = linearLayoutManager.findFirstVisibleItemPosition();
                                        int end = linearLayoutManager.findLastVisibleItemPosition();
                                        for (int i = start; i < end; i++) {
                                            Object object = itemList.get(i);
                                            if (object instanceof GdtExpressAd) {
                                                itemList.remove(i);
                                                if (adapter != null) {
                                                    adapter.notifyItemRemoved(i);
                                                }
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onADReqSuccess(List<GdtExpressAd> gdtExpressAd) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            // Fewer ads than slots fills the first slots and hands the rest to the
                            // scene-id fallback.
                            if (gdtExpressAd.size() < entry.getValue().size()) {
                                for (int i = 0; i < gdtExpressAd.size(); i++) {

                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtExpressAd gdtAd = gdtExpressAd.get(i);

                                    adapter.replaceItem(advertEntity.getPosition(), gdtAd);
                                }
                                Map<String, List<AdvertEntity>> mapAdvertsLeft = new HashMap<>();
                                List<AdvertEntity> advertEntityList = new ArrayList<>();
                                for (int i = gdtExpressAd.size(); i < entry.getValue().size(); i++) {
                                    advertEntityList.add(entry.getValue().get(i));
                                }
                                mapAdvertsLeft.put(entry.getKey(), advertEntityList);
                                if (advertEntityList.size() > 0) {
                                    if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender1);
                                        }
                                    } else if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender2);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtExpressAd gdtAd = gdtExpressAd.get(i);
                                    adapter.replaceItem(advertEntity.getPosition(), gdtAd);
                                }

                            }

                        }

                        @Override
                        public void onADShow(List<GdtExpressAd> data) {
                        }

                        @Override
                        public void onADReqFailed(String s) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Slot loader for "baidu_ai" template feeds, with the click count from getAdClickCountBD_MB.
     * It copies slot metadata onto each ad, replaces slot rows, asks again for leftovers only
     * after a non-empty result, and falls back by scene id on failure.
     */
    public void loadBaiduAds2(Map<String, List<AdvertEntity>> map) {
        Set<Map.Entry<String, List<AdvertEntity>>> set = map.entrySet();

        for (final Map.Entry<String, List<AdvertEntity>> entry : set) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini");
            advPullReport.setAd_type_name("bd_ai");
            advPullReport.setAdname("百度ai");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    MyApplication.getPAGE_TITLE(),
                    MyApplication.getCONTENT_CATEGORY(),
                    MyApplication.getCONTENT_LABEL(),
                    MyApplication.getUSER_SEX(),
                    new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {

                        @Override
                        public void onADReqSuccess(List<BrandAdItem> brandAdItemList) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + brandAdItemList.size());
                            if (brandAdItemList.size() < entry.getValue().size()) {

                                for (int i = 0; i < brandAdItemList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem brandAdItem = brandAdItemList.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    adapter.replaceItem(advertEntity.getPosition(), brandAdItem);
                                }

                                Map<String, List<AdvertEntity>> mapAdvertsLeft = new HashMap<>();
                                List<AdvertEntity> advertEntityList = new ArrayList<>();
                                for (int i = brandAdItemList.size(); i < entry.getValue().size(); i++) {
                                    advertEntityList.add(entry.getValue().get(i));
                                }
                                mapAdvertsLeft.put(entry.getKey(), advertEntityList);

                                // Request Baidu ads again for the positions left unfilled
                                if (brandAdItemList.size() > 0) {
                                    // Example: 4 slots with 3 returned fill three rows and the
                                    // next round asks for 1; a round that returns nothing starts
                                    // no further round.
                                    loadBaiduAds2(mapAdvertsLeft);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem brandAdItem = brandAdItemList.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), brandAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            // The failure fallback gets only this entry.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(Collections.singletonMap(entry.getKey(), entry.getValue()), advertRender2);
                                }
                            }
                        }
                    });

        }

    }

    /**
     * Fills one list row from a single advert by provider code and ad type: "toutiao" and "gdt"
     * have sdk and api paths, "baidu" and "baidu_ai" only sdk, "zy" and "in_zy" only api. The pic
     * mode is stamped only when non-zero and the app id only when non-empty, then replaceItem
     * places the ad at positionInList. Failures are logged or reported, with no fallback.
     */
    public void requestAdvert(int positionInList, AdvertEntity advert) {
        if (advert.getProvider_code().equals("toutiao")) {
            if (advert.getAd_type().equals("sdk")) {
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, advert.getAd_posid(), advert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd ad) {
                        if (advert.getAd_pic_mode() != 0) {
                            ad.setAdType(advert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ad.setAppId(advert.getAd_appid());
                        }
                        // positionInList must be a valid row; there is no bounds check.
                        adapter.replaceItem(positionInList, ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                    }
                });
            } else if (advert.getAd_type().equals("api")) {
                // The api image ad always asks for 690x388, whatever the pic mode.
                AdLibRegistry.getFeedApi().loadAd(mContext, advert.getAd_appid(), advert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd ad) {
                        if (advert.getAd_pic_mode() != 0) {
                            ad.setAdType(advert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ad.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItem(positionInList, ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("gdt")) {
            if (advert.getAd_type().equals("sdk")) {
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd ad) {
                        // Both "gdt" branches skip a null result.
                        if (ad != null) {
                            if (advert.getAd_pic_mode() != 0) {
                                ad.setAdType(advert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.replaceItem(positionInList, ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            } else if (advert.getAd_type().equals("api")) {
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem ad) {
                        if (ad != null) {
                            if (advert.getAd_pic_mode() != 0) {
                                ad.setAdType(advert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.replaceItem(positionInList, ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("baidu")) {
            if (advert.getAd_type().equals("sdk")) {
                // Reports from this method count 1 ad and use importtype
                // native_video_detail_mini_render.
                AdvPullReport pull1 = new AdvPullReport();
                pull1.setPullNum(1);
                pull1.setAdvpositionid(advert.getAd_posid());
                pull1.setImporttype("native_video_detail_mini_render");
                pull1.setAd_type_name("bd_sdk");
                pull1.setAdname("百度sdk");
                pull1.setAds_name("百度");
                pull1.setScene("");
                pull1.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(pull1);
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem ad) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_sdk");
                                pull2.setAdname("百度sdk");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_success");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(pull2);
                                if (advert.getAd_pic_mode() != 0) {
                                    ad.setAdType(advert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItem(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_sdk");
                                pull2.setAdname("百度sdk");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_failed");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(pull2);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });

            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("baidu_ai")) {
            if (advert.getAd_type().equals("sdk")) {
                AdvPullReport pull1 = new AdvPullReport();
                pull1.setPullNum(1);
                pull1.setAdvpositionid(advert.getAd_posid());
                pull1.setImporttype("native_video_detail_mini_render");
                pull1.setAd_type_name("bd_ai");
                pull1.setAdname("百度ai");
                pull1.setAds_name("百度");
                pull1.setScene("");
                pull1.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(pull1);
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem ad) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_ai");
                                pull2.setAdname("百度ai");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_success");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(pull2);
                                // The "baidu_ai" branch sets only the app id; the pic mode is not
                                // stamped.
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItem(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport pull2 = new AdvPullReport();
                                pull2.setPullNum(1);
                                pull2.setAdvpositionid(advert.getAd_posid());
                                pull2.setImporttype("native_video_detail_mini_render");
                                pull2.setAd_type_name("bd_ai");
                                pull2.setAdname("百度ai");
                                pull2.setAds_name("百度");
                                pull2.setScene("");
                                pull2.setEvent("adpull_req_failed");
                                pull2.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(pull2);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });

            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("zy")) {
            if (advert.getAd_type().equals("sdk")) {
            } else if (advert.getAd_type().equals("api")) {
                // The "zy" api request sends the stored username ("" when none) and the device id.
                String openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
                String mac = DeviceUtils.getDeviceId(MyApplication.getAppContext());
                AdLibRegistry.getDirectAdApi().loadAd(
                        advert.getAd_appid(), advert.getAd_posid(), openId, mac,
                        new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // The untyped result is cast to ZyAd before renderAd uses it; any
                                // other type throws ClassCastException.
                                renderAd((ZyAd) ad);
                            }

                            public void renderAd(ZyAd ad) {
                                if (advert.getAd_pic_mode() != 0) {
                                    ad.setAdType(advert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItem(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        }
                );
            }
        } else if (advert.getProvider_code().equals("in_zy")) {
            if (advert.getAd_type().equals("sdk")) {
            } else if (advert.getAd_type().equals("api")) {
                String openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
                String androidId = DeviceUtils.getDeviceId(MyApplication.getAppContext());
                AdLibRegistry.getFeedAdApi().loadAd(
                        advert.getAd_appid(), advert.getAd_posid(), openId,
                        androidId,
                        new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // Same cast rule as the zy branch, but with the AdInteraction type.
                                renderAd((AdInteraction) ad);
                            }

                            public void renderAd(AdInteraction ad) {
                                if (advert.getAd_pic_mode() != 0) {
                                    ad.setAdType(advert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItem(positionInList, ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        }
                );
            }
        }
    }

    /**
     * Requests one comment page for a source id and a pid cursor. On success it appends comments
     * or empty placeholders and refreshes the adapter; success and failure both hide the loading
     * view and end the spring animation.
     */
    private void requestCommentList(String source, int sourceid) {
        VideoCommentListRequestEntity req = new VideoCommentListRequestEntity(source, sourceid);
        req.setOpenid(CommonUtils.getLoginName());
        req.setPage(page);
        // 15 comments per page.
        req.setPagesize(15);
        Gson gson = new Gson();
        String jsonData = gson.toJson(req);
        Logger.infoWithTag("V2NativeVideoActivity", "请求评论列表 url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL + "?jsondata=" + jsonData);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        params.addBodyParameter("jsondata", jsonData);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The request's Gson instance is reused for parsing.
                NativeVideoCommentListResponseEntity entity = gson.fromJson(data, NativeVideoCommentListResponseEntity.class);
                if (null != entity) {
                    if (entity.getRet().equals("ok")) {
                        if (entity.getComments() != null && entity.getComments().size() > 0) {
                            int size = entity.getComments().size();
                            // The cursor moves to the last comment's pid before the rows are
                            // added, so a following request would continue after it.
                            lastCommentPid = entity.getComments().get(size - 1).getPid();
                            appendComments(entity.getComments());
                        } else {
                            // No comments on the first load adds two rows, layout types 0 and 1.
                            // addCommentToList later replaces a trailing type 1 row with the first
                            // new comment.
                            if (!commentListLoaded && !emptyPlaceholderAdded) {
                                emptyPlaceholderAdded = true;
                                itemList.add(new V2NativeAdapterEntity(0));
                                itemList.add(new V2NativeAdapterEntity(1));
                            }
                        }
                        // The whole list is redrawn for either outcome, so placeholders or new
                        // rows show up.
                        adapter.notifyDataSetChanged();
                    } else if (entity.getRet().equals("fail")) {
                        // A "fail" ret adds a type 1 row only before any comments were loaded, and
                        // this branch makes no adapter notify call.
                        if (!commentListLoaded) {
                            itemList.add(new V2NativeAdapterEntity(1));
                        }
                        DeviceUtils2.showToast("获取评论列表失败:" + entity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " + entity.getRtn_msg());
                    }
                } else {
                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }
                // Hiding the loading view here ends the loading state that initView started.
                loadingView.setVisibility(View.GONE);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Throwable e, boolean b) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + e.getMessage());
                loadingView.setVisibility(View.GONE);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adds one page of comments with section rows. data must be non-empty, which
     * requestCommentList checks before calling; data.get(0) would throw otherwise.
     */
    private void appendComments(List<NativeVideoCommentListResponseEntity.CommentsBean> data) {
        commentListLoaded = true;
        // On page 1 a header row goes first: layout type 0 when the first comment's grade is 0,
        // type 2 when it is 1, and none for other grades.
        if (page == 1) {
            NativeVideoCommentListResponseEntity.CommentsBean firstComment = data.get(0);
            if (firstComment.getGrade() == 0) {
                itemList.add(new V2NativeAdapterEntity(0));
            } else if (firstComment.getGrade() == 1) {
                itemList.add(new V2NativeAdapterEntity(2));
            }
        }

        itemList.addAll(data);

        NativeVideoCommentListResponseEntity.CommentsBean reDefault = new NativeVideoCommentListResponseEntity.CommentsBean();
        for (int i = 0; i < data.size(); i++) {
            NativeVideoCommentListResponseEntity.CommentsBean comment = data.get(i);
            if (comment.getGrade() == 0) {
                reDefault = comment;
                break;
            }
        }
        // Inserts happen only when the first grade 0 comment sits past index 0 and the page began
        // with grade 1. Both inserts use the same index, so the type 6 row ends up above the type
        // 0 row. Example: header at 5, a grade 1 comment at 6 and a grade 0 comment at 7 give row
        // 7 type 6, row 8 type 0, row 9 the grade 0 comment.
        int reDefaultIndex = itemList.indexOf(reDefault);
        if (reDefaultIndex > 0) {
            //首条为grade 1时，在第一条grade 0评论前插入分隔项
            if (data.get(0).getGrade() == 1) {
                itemList.add(reDefaultIndex, new V2NativeAdapterEntity(0));
                itemList.add(reDefaultIndex, new V2NativeAdapterEntity(6));
            }
        }
        // A type 3 footer row ends each appended page.
        itemList.add(new V2NativeAdapterEntity(3));
    }

    /**
     * Set by the sticky reward event; onResume clears it and sends a charge with account type 1
     * for the seconds counted so far.
     */
    private boolean pendingAwardRefresh;

    /**
     * Being sticky, an event posted before this screen registered still arrives on registration;
     * it is removed at once so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(VideoNativeRewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Only a flag is set here; the charge itself goes out from onResume.
        pendingAwardRefresh = true;
    }

    @Subscribe
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose eventNewUserActivityViewClose) {
        // Close events from other screens set the need-show flag to 1 and hide this banner; this
        // screen's own close event, tagged native_mini_video_detail, changes nothing here.
        if (!"native_mini_video_detail".equals(eventNewUserActivityViewClose.getFrom())) {
            MyApplication.setNewUserActivityViewNeedShow(1);
            newUserActivityView.setVisibility(View.GONE);
        }
    }
    /**
     * True from onResume until onPause, onStop or onDestroy; showRewardDialog commits its fragment
     * only while it is true.
     */
    private boolean canShowDialog;

    // 上报视频观看时长，并根据返回结果展示奖励
    private void requestVideoJifei(int readTime, int accountType) {
        int readModelValue;
        if (!TextUtils.isEmpty(readModel) && !readModel.equals("1")) {
            readModelValue = 2;
        } else {
            readModelValue = 1;
        }
        NativeVideoJifeiRequest requestEntity = new NativeVideoJifeiRequest(videoId, 2, itemId);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setReadtime(readTime);
        requestEntity.setReadmodel(readModelValue);
        // Latest gyroscope readings as strings, "" until the first sensor event.
        requestEntity.setxSensor(xSensor);
        requestEntity.setySensor(ySensor);
        requestEntity.setzSensor(zSensor);
        // accountType is 0 for timer charges and 1 for the charge sent after the sticky reward
        // event.
        requestEntity.setAccountType(accountType);
        Gson gson = new Gson();
        String tokenJson = gson.toJson(requestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        params.addBodyParameter("jsondata", tokenJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                NativeVideoJifeiResponseEntity responseEntity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getRet().equals("ok")) {
                        // The new-user welfare popup does not depend on the other branches and can
                        // appear together with a reward display.
                        if (responseEntity.getNoviceWelfarePopup()!=null && responseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                            new NewUserActivityAccountDialog(mContext, responseEntity.getNoviceWelfarePopup()).show();
                        }
                        // A compel status of 1 takes priority. Progress is stopped and reset
                        // before the dialog, and the reward display and the two LocalBroadcastSender.sendAction calls below
                        // are skipped.
                        if (responseEntity.getAdvCompelStatus() == 1) {
                            // 接口返回 1 时显示强制广告
                            mHandler.removeCallbacks(progressRunnable);
                            // The loop stays stopped until the player next reports a start through
                            // onCustomVideoStartPlay.
                            floatCircleProgress.setProgress(0);

                            CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            // Cancel repeats the stop and reset; open requests a reward video for
                            // the response's position with 30 as the last argument.
                            compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    mHandler.removeCallbacks(progressRunnable);
                                    floatCircleProgress.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, responseEntity.getPosition(), 30);
                                }
                            });
                            compelRewardVideoDialog.show();

                        } else {
                            // Display for exshare 0: an extra reward shows both amounts and may
                            // open the first-award dialog with their sum; otherwise the
                            // double-notice flag opens AwardDoubleVideoADDialog, else a single
                            // coin animation with the same first-award check. exshare values other
                            // than 0 and 1 show nothing but still send the broadcasts.
                            if (responseEntity.getExshare() == 0) {
                                if (responseEntity.getIs_extra() == 1) {
                                    // Example: profit 10 and extra_profit 5 show "+10" and "+5",
                                    // and a first-award dialog not yet shown opens with 15.
                                    floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), "+" + responseEntity.getExtra_profit(), null);
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(responseEntity.getProfit() + responseEntity.getExtra_profit());
                                    }
                                } else {
                                    if (responseEntity.getShow_double_notice() == 1) {
                                        if (!isFinishing()) {
                                            // The dialog gets a title, the profit followed by the
                                            // reward unit name, the button text from the response
                                            // and 13 as its last argument; it is skipped while
                                            // finishing.
                                            AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(V2MiniNativeVideoActivity.this, "视频观看奖励", responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), responseEntity.getDouble_notice_btn_des(), 13);
                                            dialog.show();
                                        }
                                    } else {
                                        floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(responseEntity.getProfit());
                                        }
                                    }
                                }
                            } else if (responseEntity.getExshare() == 1) {
                                // With exshare 1 the share prompt shows while sp_cancle_tip_type
                                // is 0; once the user turns the prompt off, the exshare 0 display
                                // is used instead.
                                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                    // exprofit goes in as the dialog's type argument and profit as
                                    // is_vest.
                                    showJifeiShareDialog(responseEntity.getExprofit(), responseEntity.getProfit());
                                } else {
                                    if (responseEntity.getIs_extra() == 1) {
                                        floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), "+" + responseEntity.getExtra_profit(), null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(responseEntity.getProfit() + responseEntity.getExtra_profit());
                                        }
                                    } else {
                                        if (responseEntity.getShow_double_notice() == 1) {
                                            if (!isFinishing()) {
                                                AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(V2MiniNativeVideoActivity.this, "视频观看奖励", responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), responseEntity.getDouble_notice_btn_des(), 13);
                                                dialog.show();
                                            }
                                        } else {
                                            floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(responseEntity.getProfit());
                                            }
                                        }
                                    }
                                }

                            }
                            // Two local broadcast actions go out after every non-compel ok
                            // response, whichever display branch ran.
                            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_tuijian_nums");
                            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                        }
                    } else {
                        //处理左右设置问题
                        try {
                            // A refused charge shows the server message beside the circle when it
                            // is non-empty, then stops the loop and resets the circle, so counting
                            // resumes only on the next play start.
                            if (floatCircleProgress != null) {
                                if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) {
                                    floatCircleProgress.floatCircleIsLeftOrRight(responseEntity.getRtn_msg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 视频计费失败..." + responseEntity.getRtn_msg());
                        mHandler.removeCallbacks(progressRunnable);
                        floatCircleProgress.setProgress(0);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Only logged. For timer charges the count was reset before sending, so a failed
                // request does not resend those seconds.
                Logger.infoWithTag("V2NativeVideoActivity", "视频计费失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds the reward fragment with showType and profit on every call, but commits it only while
     * canShowDialog is true and the activity is not finishing; commitAllowingStateLoss lets a
     * commit after state save go through without throwing.
     */
    private void showRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (canShowDialog && !isFinishing()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(rewardDialog, "readRewardDialog");
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag("V2NativeVideoActivity", "showNormalRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bottom input dialog; level 1 posts a top-level comment and level 2 a reply to the
     * row at itemIndex. The send callback reads replyPid when the user sends, not when the dialog
     * opens.
     */
    private void showCommentDialog(int level, String upCommentAuthor, int itemIndex, String upCommentOpenid) {
        BottomCommentDialog bottomCommentDialog = new BottomCommentDialog(level, upCommentAuthor, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int level, String inputText) {
                addComment(level, replyPid, inputText, itemIndex, upCommentOpenid);
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bottomCommentDialog, "comment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Posts a comment with the given level and parent id, hides the keyboard on any success
     * response, and updates the list from the level's response type. replyPid is reset at once, so
     * a later level 1 comment carries no parent.
     */
    private void addComment(int level, int upCommentId, String commentText, int itemIndex, String upCommentOpenid) {
        replyPid = 0;
        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setArtid(videoId);
        requestEntity.setContent(commentText);
        requestEntity.setUpcomment_openid(upCommentOpenid);
        requestEntity.setLevel(level);
        requestEntity.setUp_commentid(upCommentId);

        Gson gson = new Gson();
        String tokenJson = gson.toJson(requestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", tokenJson);
        Logger.infoWithTag("V2NativeVideoActivity", "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + tokenJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "添加" + level + "级评论成功 result = " + result);
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(V2MiniNativeVideoActivity.this, view);
                    }
                }

                // Levels 1 and 2 parse different response classes; other levels only hide the
                // keyboard.
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse responseEntity = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (responseEntity != null) {
                        if (responseEntity.getRet().equals("ok")) {
                            if (responseEntity.getComments() != null && responseEntity.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = responseEntity.getComments().get(0);
                                // Only the account flag and the profit are taken from the
                                // response; the row itself is built locally from commentText.
                                addCommentToList(responseEntity.getIs_account(), responseEntity.getProfit(), commentText);
                            }
                        }
                    }
                } else if (level == 2) {
                    NativeVideoDetailAddCommentTwoResponse responseEntity = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (responseEntity != null) {
                        if (responseEntity.getRet().equals("ok")) {
                            if (responseEntity.getComments() != null && responseEntity.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = responseEntity.getComments().get(0);
                                // The reply goes under the row at itemIndex, which was the tapped
                                // position when the dialog opened.
                                addReplyToList(responseEntity.getIs_account(), responseEntity.getProfit(), upCommentId, commentText, itemIndex);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加" + level + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows a reward dialog or a toast, adds one to the count text, then inserts a locally built
     * comment before the first grade 0 comment. Without such a row, a trailing type 1 placeholder
     * is replaced instead; otherwise no row is added although the count still grows.
     */
    private void addCommentToList(int is_account, int profit, String commentText) {
        NativeVideoCommentListResponseEntity.CommentsBean commentsBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag("V2NativeVideoActivity", "评论奖励: profit = " + profit);
        // is_account 1 shows reward dialog type 1 with the profit, which appears only while
        // canShowDialog is true.
        if (is_account == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag("V2NativeVideoActivity", "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }

        String lastCount = commentCountView.getText().toString();
        int count = 0;
        try {
            // Unparsable text, such as an empty count, counts as 0, so the new value is 1.
            count = Integer.parseInt(lastCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        count = count + 1;
        commentCountView.setText(count + "");//评论数加1

        try {
            commentsBean.setAllcomment(0);
            commentsBean.setAllup(0);
            commentsBean.setTimeago("刚刚");
            commentsBean.setUsertype("手机网友");
            commentsBean.setIsCommentUp(0);
            commentsBean.setPid(0);
            commentsBean.setArticleid(videoId);
            commentsBean.setChildComment(null);
            commentsBean.setContent(commentText);
            commentsBean.setItem_type("comment");
            commentsBean.setUname(CommonUtils.getUserName() + "");
            commentsBean.setUpic(CommonUtils.getUserHeaderUrl() + "");

            int isHasCommentData = -1;//是否有评论数据
            for (int i = 0; i < itemList.size(); i++) {//插入到第一条一级评论之前
                if (itemList.get(i) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean bean = (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(i);
                    if (bean.getGrade() == 0) {
                        isHasCommentData = i;
                        // Inserting and then notifying inserted and changed from i onward lets
                        // rows after the insert rebind with their new positions.
                        itemList.add(i, commentsBean);
                        Logger.infoWithTag("V2NativeVideoActivity", "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        adapter.notifyItemInserted(i);
                        adapter.notifyItemRangeChanged(i, itemList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "for- else -->addCommentOneListData: ");
                }
            }

            // Example: a list [artinfo, related, type 0, type 1] from an empty comment load has no
            // comment rows; the type 1 row at index 3 is replaced by the new comment and index 3
            // is redrawn.
            if (isHasCommentData == -1 && itemList != null && itemList.size() > 0) {
                //没有评论时，将末尾的无评论条目换为新添加的评论
                if (itemList.get(itemList.size() - 1) instanceof V2NativeAdapterEntity && ((V2NativeAdapterEntity) itemList.get(itemList.size() - 1)).getLayoutType() == 1) {
                    itemList.remove(itemList.size() - 1);
                    itemList.add(commentsBean);
                    if (adapter != null) {
                        adapter.notifyItemChanged(itemList.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a local reply under the comment at itemIndex: raises its reply count, puts the reply
     * first in its child list (or creates that list), redraws the row and adds one to the total
     * count text.
     */
    private void addReplyToList(int is_account, int profit, int upCommentId, String commentText, int itemIndex) {
        NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean commentsTwoBean = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();

        if (is_account == 1) {
            showRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            commentsTwoBean.setArticleid(videoId);
            commentsTwoBean.setContent(commentText);
            commentsTwoBean.setItem_type("");
            commentsTwoBean.setPid(0);
            commentsTwoBean.setUname(CommonUtils.getUserName() + "");
            commentsTwoBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
            // An out-of-range itemIndex throws here, and the outer catch then also skips the count
            // update below.
            if (itemList.get(itemIndex) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean commentsBeann = (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex);
                if (commentsBeann != null) {
                    commentsBeann.setAllcomment(commentsBeann.getAllcomment() + 1);
                    // An existing non-empty child list gets the reply at index 0, so the newest
                    // reply shows first.
                    if (commentsBeann.getChildComment() != null && commentsBeann.getChildComment().size() > 0) {
                        commentsBeann.getChildComment().add(0, commentsTwoBean);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> commentsTwoBeans = new ArrayList<>();
                        commentsTwoBeans.add(commentsTwoBean);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setChildComment(commentsTwoBeans);
                    }
                }
                adapter.notifyItemChanged(itemIndex);


            }
            String lastCount = commentCountView.getText().toString();
            int count = 0;
            try {
                count = Integer.parseInt(lastCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            count = count + 1;
            commentCountView.setText(count + "");//评论数加1
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the window that holds v; any exception is printed and ignored.
     */
    public void hideInput(Context c, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a like for commentId. On ok the row at itemIndex is marked liked, its like count goes
     * up by one and the row is redrawn; the server message is shown as a toast for ok and non-ok
     * replies alike.
     */
    private void praiseComment(int itemIndex, int commentId) {
        NativeVideoCommentZanRequest requestEntity = new NativeVideoCommentZanRequest(videoId, commentId);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        Gson gson = new Gson();
        String tokenJson = gson.toJson(requestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", tokenJson);
        Logger.infoWithTag("V2NativeVideoActivity", "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + tokenJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse responseEntity = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (responseEntity != null) {
                    DeviceUtils2.showToast(responseEntity.getRtn_msg());
                    if (responseEntity.getRet().equals("ok")) {
                        // The row is checked by type again when the response arrives; a row that
                        // is no longer a comment is left unchanged.
                        if (itemList.get(itemIndex) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setIsCommentUp(1);
                            int count = ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).getAllup();
                            count = count + 1;
                            ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setAllup(count);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setPraise(true);
                            adapter.notifyItemChanged(itemIndex);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 点赞失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Sends the collect request for videoId. The response is not read and a failure is only
     * logged; the local toggle happens separately in onClickView.
     */
    private void collectArticle() {
        ApiRequests.collectArticle(videoId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse confing) {

            }

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }
        });
    }

    /**
     * Same value as videoId, set in initData. dialogOpened, set by each share method below, is
     * turned into pendingRewardCheck in onStop.
     */
    private String mVideoId;

    // 是否已发起分享
    private boolean dialogOpened;

    /**
     *  展示底部弹框分享
     */
    private void showShareDialog() {

        // A finishing activity gets a toast instead of the share sheet.
        if(!this.isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            BottomShareParcel parcel = new BottomShareParcel("好文章就要和好友分享~", "", "");
            bundle.putParcelable("BottomShareParcel", parcel);
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View v, String id) {
                    // Share target ids map to the six share methods; an unknown id does nothing.
                    switch (id) {
                        case "weixin"://微信
                            shareToWX();
                            break;
                        case "weixintmline"://微信朋友圈
                            shareToWXPYQ();
                            break;
                        case "qzone"://QQ空间
                            shareToQzone();
                            break;
                        case "qq"://QQ好友
                            shareToQQ();
                            break;
                        case "copylink"://拷贝链接
                            copyShareLink();
                            break;
                        case "system"://系统
                            shareToSystem();
                            break;
                    }
                }

                @Override
                public void onCopyLink(String url) {
                    DeviceUtils2.showToast("复制链接 - " + url);
                }

                @Override
                public void onCollectionCall(boolean iscollection) {

                }
            });
            // The sheet is added through a transaction that allows state loss, so a call after
            // state save does not throw.
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.add(shareBottomDialog, "shareBottomDialog");
            ft.commitAllowingStateLoss();
        }else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * Builds and shows the share prompt from a charge response. The no-tip button opens the
     * confirmation that can turn the prompt off, and the two share buttons call the share methods
     * directly.
     */
    public void showJifeiShareDialog(int type, int is_vest) {

        jifeiShareDialog = new JifeiShareDialog(this, type, is_vest, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.noTipButton:
                        // 不再提示
                        showCancelTipDialog();
                        break;
                    case R.id.ll_wx:
                        shareToWX();
                        break;
                    case R.id.ll_pyq:
                        shareToWXPYQ();
                        break;
                }
            }
        });

        jifeiShareDialog.show();

    }

    // 微信分享
    private void shareToWX() {
        // Every share method sets dialogOpened before handing off, so coming back after onStop
        // triggers the new-user card check. Each passes catid, mVideoId, type "video", a channel
        // code and the list request id.
        dialogOpened = true;
        ShareHelper.shareByWay(catid, mVideoId, "video", "timegroup", this, mVideoRequestId);
    }

    // 微信朋友圈分享
    private void shareToWXPYQ() {
        dialogOpened = true;
        ShareHelper.shareWithTeachDialog(catid, mVideoId, "video", "timeline", this, mVideoRequestId);
    }

    // QQ好友分享
    private void shareToQQ() {
        dialogOpened = true;
        ShareHelper.shareSimple(catid, mVideoId, "video", "qq", this, mVideoRequestId);
    }

    // QQ空间分享
    private void shareToQzone() {
        dialogOpened = true;
        ShareHelper.shareWithFallback(catid, mVideoId, "video", "qqspace", this, mVideoRequestId);
    }

    // 拷贝链接分享
    private void copyShareLink() {
        dialogOpened = true;
        ShareHelper.shareUrlCopy(catid, mVideoId, "video", "copylink", this, mVideoRequestId);
    }

    // 系统分享
    private void shareToSystem() {
        dialogOpened = true;
        ShareHelper.shareLinkOrPic(catid, mVideoId, "video", "system", this, mVideoRequestId);
    }

    /**
     * Handles taps on the bottom bar and the guide. Collect, comment-area and write share one
     * gate: with the login flag 0 and is_tourists 0 a register dialog opens; otherwise, with the
     * bind flag 0 and no bound phone, the bind dialog opens; every other case performs the action.
     */
    @Override
    protected void onClickView(View view) {
        switch (view.getId()) {
            // Tapping the guide marks it shown and starts the deferred loading, as the back press
            // does.
            case R.id.rl_user_first_read_teach://点击隐藏引导层

                SpUtils.putBoolean(MyApplication.getAppContext(),
                        "sp_have_show_detail_floating_layout", true);

                detailFloatingLayout.setVisibility(View.GONE);

                refreshRewardState();

                break;

            // Gate for collecting. The four action blocks below are identical, so a change to
            // collect behaviour has to be made in each.
            case R.id.v2_video_detail_bottom_comment_collect:
                // 点击收藏
                // 判断登陆方式
                int colLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_collection", 0);

                if (colLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    // Example: sp_login_collection 0, is_tourists 1, sp_bind_phone_collection 0
                    // and sp_user_mobile_bind_state 1 reach the first action block.
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int collectionLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_collection", 0);
                        if (collectionLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                // 收藏
                                showBindPhoneDialog("");
                                return;
                            }

                            // The server request goes out first and the local database toggle
                            // follows without waiting for its result; the toast shows the string
                            // the database call returns.
                            collectArticle();

                            try {
                                if (collected) {
                                    String i = JkdDBManager.getInstance()
                                            .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                                    DeviceUtils2.showToast(i + "");
                                    collected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);

                                } else {
                                    String i = JkdDBManager.getInstance()
                                            .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                                    DeviceUtils2.showToast(i + "");
                                    collected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return;
                        }

                        // Reached when the bind flag is non-zero, so no phone check applies.
                        collectArticle();

                        try {
                            if (collected) {
                                String i = JkdDBManager.getInstance()
                                        .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                                DeviceUtils2.showToast(i + "");
                                collected = false;
                                collectButton.setImageResource(R.drawable.ico_shoucang_default);

                            } else {
                                String i = JkdDBManager.getInstance()
                                        .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                                DeviceUtils2.showToast(i + "");
                                collected = true;
                                collectButton.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                }

                // Reached when sp_login_collection is non-zero: the tourist check is skipped and
                // only the bind rules apply.
                int collectionLogin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0);
                if (collectionLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mBindState == 0) {
                        // 收藏
                        showBindPhoneDialog("");
                        return;
                    }

                    collectArticle();

                    try {
                        if (collected) {
                            String i = JkdDBManager.getInstance()
                                    .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                            DeviceUtils2.showToast(i + "");
                            collected = false;
                            collectButton.setImageResource(R.drawable.ico_shoucang_default);

                        } else {
                            String i = JkdDBManager.getInstance()
                                    .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                            DeviceUtils2.showToast(i + "");
                            collected = true;
                            collectButton.setImageResource(R.drawable.ico_shoucang);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }

                collectArticle();

                try {
                    if (collected) {
                        String i = JkdDBManager.getInstance()
                                .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                        DeviceUtils2.showToast(i + "");
                        collected = false;
                        collectButton.setImageResource(R.drawable.ico_shoucang_default);

                    } else {
                        String i = JkdDBManager.getInstance()
                                .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                        DeviceUtils2.showToast(i + "");
                        collected = true;
                        collectButton.setImageResource(R.drawable.ico_shoucang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            // Same gate with the comment flags; passing it opens the comment list screen for
            // "minishare" and mVideoId.
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                // 点击评论区
                // 判断登陆方式
                int mLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (mLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int commentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (commentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            ActivityNavigator
                                    .getInstance()
                                    .openCommentListWithIds(
                                            V2MiniNativeVideoActivity.this,
                                            "minishare", mVideoId);

                            return;
                        }

                        ActivityNavigator
                                .getInstance()
                                .openCommentListWithIds(
                                        V2MiniNativeVideoActivity.this,
                                        "minishare", mVideoId);

                        return;
                    }
                }

                int commentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (commentLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mBindState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    ActivityNavigator
                            .getInstance()
                            .openCommentListWithIds(
                                    V2MiniNativeVideoActivity.this,
                                    "minishare", mVideoId);
                    return;
                }

                ActivityNavigator
                        .getInstance()
                        .openCommentListWithIds(
                                V2MiniNativeVideoActivity.this,
                                "minishare", mVideoId);

                break;
            // Same order as onBackPressed, but the last step calls finish() directly.
            case R.id.v2_video_detail_bottom_comment_finish:

                // 新注册用户未领取首次奖励时 - 返回提醒
                if (SpUtils.getInt(MyApplication.getAppContext(),
                        "sp_user_is_new_register", -1) == 0) {

                    if (!SpUtils.getBoolean(MyApplication.getAppContext(),
                            "sp_have_got_first_award", false)) {
                        showUnAwardBackDialog();
                        return;
                    }
                }

                // A visible guide is hidden and loading starts; the screen stays open.
                if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(),
                            "sp_have_show_detail_floating_layout", true);

                    detailFloatingLayout.setVisibility(View.GONE);

                    refreshRewardState();
                } else {
                    finish();
                }

                break;
            // Sharing from the bar skips the login gate and goes straight to the mini-program
            // share request.
            case R.id.v2_video_detail_bottom_comment_share:
                // 点击分享
                shareMiniVideo();

                break;

            // Same gate with the comment flags; passing it opens a level 1 comment dialog with
            // itemIndex -1 and no parent openid.
            case R.id.v2_video_detail_bottom_comment_write_layout:
                // 点击评论
                // 判断登陆方式
                int writeLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (writeLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int writeCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (writeCommentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            showCommentDialog(
                                    1,
                                    "发布优质评论将有机会得到更多" +
                                            MyApplication.getAppContext().getResources().
                                                    getString(R.string.reward_units_name), -1, "");
                            return;
                        }

                        showCommentDialog(
                                1,
                                "发布优质评论将有机会得到更多" +
                                        MyApplication.getAppContext().getResources().
                                                getString(R.string.reward_units_name), -1, "");

                        return;
                    }
                }

                int writeCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (writeCommentLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mBindState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    showCommentDialog(1,
                            "发布优质评论将有机会得到更多" +
                                    MyApplication.getAppContext().getResources().
                                            getString(R.string.reward_units_name), -1, "");
                    return;
                }

                showCommentDialog(1,
                        "发布优质评论将有机会得到更多" +
                                MyApplication.getAppContext().getResources().
                                        getString(R.string.reward_units_name), -1, "");
                break;

            default:
                break;
        }
    }

    /**
     * Handles taps inside list rows by view id: share buttons, reply targets, like, related item
     * and look-more.
     */
    @Override
    public void onRecyclerViewClick(View view, int position) {
        switch (view.getId()) {
            // Both share buttons use the same mini-program share request.
            case R.id.v2_video_detail_top_share_wx_pyq:
                // 微信朋友圈分享
                shareMiniVideo();
                break;

            case R.id.v2_video_detail_top_share_wx:
                // 微信好友分享
                shareMiniVideo();
                break;

            // Any of the four comment parts opens a reply after the comment gate. The row must be
            // a CommentsBean inside the list, and replyPid takes its pid before the level 2 dialog
            // opens.
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_reply_layout:
            case R.id.native_video_comment_content:

                // 判断登陆方式
                int replyLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (replyLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int replyCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (replyCommentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            // 进行回复
                            DeviceUtils2.showToast("评论二级回复");

                            if (itemList.size() > position && itemList.get(position)
                                    instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                                        (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                                if (detailBean != null) {
                                    replyPid = detailBean.getPid();
                                    showCommentDialog(2, "回复: " + detailBean.getUname(),
                                            position, detailBean.getOpenid());
                                }
                            }

                            return;
                        }

                        // 进行回复
                        DeviceUtils2.showToast("评论二级回复");

                        if (itemList.size() > position && itemList.get(position)
                                instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                                    (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                            if (detailBean != null) {
                                replyPid = detailBean.getPid();
                                showCommentDialog(2, "回复: " + detailBean.getUname(),
                                        position, detailBean.getOpenid());
                            }
                        }

                        return;
                    }
                }

                // Reached when sp_login_comment is non-zero: only the bind rules apply before the
                // reply.
                int commentReplyLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (commentReplyLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mLoginState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mLoginState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    // 进行回复
                    DeviceUtils2.showToast("评论二级回复");

                    if (itemList.size() > position && itemList.get(position)
                            instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                        NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                                (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                        if (detailBean != null) {
                            replyPid = detailBean.getPid();
                            showCommentDialog(2, "回复: " + detailBean.getUname(),
                                    position, detailBean.getOpenid());
                        }
                    }

                    return;
                }

                // 进行回复
                DeviceUtils2.showToast("评论二级回复");

                if (itemList.size() > position && itemList.get(position)
                        instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                            (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                    if (detailBean != null) {
                        replyPid = detailBean.getPid();
                        showCommentDialog(2, "回复: " + detailBean.getUname(),
                                position, detailBean.getOpenid());
                    }
                }

                break;
            // Likes skip the login gate; the row only has to be a comment.
            case R.id.native_video_comment_zan_layout:
                if (itemList.size() > position && itemList.get(position)
                        instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                            (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                    if (detailBean != null) {
                        // 进行点赞
                        praiseComment(position, detailBean.getPid());
                    }
                }

                break;
            // Opens a related item and closes this screen. "video_minishare" items open the
            // mini-video screen and other items the video screen, and isexternal 2 picks the H2
            // variant in both. The player is released before navigating; an exception stops the
            // navigation and keeps this screen.
            case R.id.item_video_native_hot_layout:
                try {
                    if (itemList.size() > position && itemList.get(position)
                            instanceof NativeVideoDetailResponseEntity.RelateBean) {
                        NativeVideoDetailResponseEntity.RelateBean relateBean =
                                (NativeVideoDetailResponseEntity.RelateBean)
                                        itemList.get(position);

                        // These locals shadow the mVideoId field, so the field keeps this screen's
                        // id.
                        String mVideoId = relateBean.getArt_id() + "";
                        String mVideoType = relateBean.getRequest_id() + "";
                        String mVideoSceneType = relateBean.getScene_type() + "";
                        boolean auto_play = true;

                        if (adapter != null) {
                            adapter.releaseVideoPlayer();
                        }

                        if (relateBean.getItem_type().equals("video_minishare")) {
                            if (relateBean.getIsexternal() == 2) {
                                ActivityNavigator
                                        .getInstance()
                                        .openH2MiniVideo(
                                                mContext,
                                                catid,
                                                mVideoId,
                                                relateBean.getRequest_id() + "",
                                                relateBean.getScene_type() + "",
                                                auto_play,
                                                relateBean.getPlatfrom_id());
                            } else {
                                ActivityNavigator
                                        .getInstance()
                                        .openV2MiniVideo(
                                                mContext,
                                                catid,
                                                mVideoId,
                                                relateBean.getRequest_id() + "",
                                                relateBean.getScene_type() + "",
                                                true,relateBean.getPlatfrom_id());
                            }

                        }else {
                            if (relateBean.getIsexternal() == 2) {
                                ActivityNavigator
                                        .getInstance()
                                        .openH2Video(V2MiniNativeVideoActivity.this,
                                                mVideoId,
                                                mVideoType,
                                                mVideoSceneType,
                                                true,relateBean.getPlatfrom_id());
                            } else {
                                ActivityNavigator
                                        .getInstance()
                                        .openV2NativeVideo(V2MiniNativeVideoActivity.this,
                                                mVideoId,
                                                mVideoType,
                                                mVideoSceneType,
                                                true,relateBean.getPlatfrom_id());
                            }

                        }

                        // finish() saves the read time and the unfinished seconds before the new
                        // screen takes over.
                        finish();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Same gate as the comment-area tap, ending in the comment list screen.
            case R.id.look_more:

                // 判断登陆方式
                int mComLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (mComLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int mCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (mCommentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            ActivityNavigator
                                    .getInstance()
                                    .openCommentListWithIds(
                                            V2MiniNativeVideoActivity.this,
                                            "minishare", mVideoId);
                            return;
                        }

                        ActivityNavigator
                                .getInstance()
                                .openCommentListWithIds(
                                        V2MiniNativeVideoActivity.this,
                                        "minishare", mVideoId);

                        return;
                    }
                }

                int mCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (mCommentLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mUserBindState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    ActivityNavigator
                            .getInstance()
                            .openCommentListWithIds(
                                    V2MiniNativeVideoActivity.this,
                                    "minishare", mVideoId);
                    return;
                }

                ActivityNavigator
                        .getInstance()
                        .openCommentListWithIds(
                                V2MiniNativeVideoActivity.this,
                                "minishare", mVideoId);

                break;
            default:
                break;
        }
    }

    /**
     * Only reports a missing network; nothing is loaded and the spring footer is not finished
     * here.
     */
    @Override
    public void onLoadmore() {
        if (!NetworkUtils2.isNetworkAvailable()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }

    /**
     * Both runnables are removed before posting, so a repeated start cannot run two timer loops;
     * the first tick comes after one second.
     */
    @Override
    public void onCustomVideoStartPlay() {
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay" + ": " + "开始播放 --》 mVideoId = " + mVideoId);
        mHandler.removeCallbacks(playCompleteRunnable);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onCustomVideoPause() {
        mHandler.removeCallbacks(progressRunnable);
    }

    /**
     * An error stops the timer like a pause; the count is kept.
     */
    @Override
    public void onCustomVideoError() {
        mHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Completion stops the timer and schedules the tip 10 seconds later; a new start within that
     * time cancels it.
     */
    @Override
    public void onCustomVideoComplete() {

        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(playCompleteRunnable, 10000);
    }

    /**
     * Opens the previous video from the play-history cache without autoplay. An empty cache or a
     * null last entry only shows a toast. The popped entry is removed from the cache before
     * opening, so repeated use walks back through the history.
     */
    @Override
    public void onStartPlayLeftVideo() {
        int lastPlayRecordlength = MyApplication.getVideoPlayListCacheCount();

        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo" + ": " + "获取播放记录的总长度 - " + lastPlayRecordlength);

        if (lastPlayRecordlength == 0) {
            DeviceUtils2.showToast("没有播放记录");
            return;
        }

        NativePlayList nativePlayList =
                MyApplication.getLastVideoListDataByCache();

        if (nativePlayList != null) {
            String mVideoId = nativePlayList.getmVideoPlayId() + "";
            String mVideoType = nativePlayList.getmVideoRequestId() + "";
            String mVideoSceneType = nativePlayList.getmVideoSceneType() + "";

            MyApplication.removeVideoPlayListByCache(nativePlayList);

            if (adapter != null) {
                adapter.releaseVideoPlayer();
            }

            boolean auto_play = false;

            ActivityNavigator
                    .getInstance()
                    .openV2NativeVideo(V2MiniNativeVideoActivity.this,
                            mVideoId,
                            mVideoType,
                            mVideoSceneType,
                            auto_play, nativePlayList.getPlatfrom_id());

            finish();
        } else {
            DeviceUtils2.showToast("没有播放记录");
        }

    }

    /**
     * Opens the first related item as a native video with autoplay and closes this screen;
     * "video_minishare" items also open the native video screen here.
     */
    @Override
    public void onStartPlayRightVideo() {
        if (relateList != null && relateList.size() > 0) {
            String mVideoId = relateList.get(0).getArt_id() + "";

            // The request id and scene type are passed as stored, without the string conversion
            // that onRecyclerViewClick applies.
            String mVideoType = relateList.get(0).getRequest_id();
            String mVideoSceneType = relateList.get(0).getScene_type();
            boolean auto_play = true;

            if (adapter != null) {
                adapter.releaseVideoPlayer();
            }

            ActivityNavigator
                    .getInstance()
                    .openV2NativeVideo(V2MiniNativeVideoActivity.this,
                            mVideoId,
                            mVideoType,
                            mVideoSceneType,
                            auto_play,relateList.get(0).getPlatfrom_id());

            finish();
        } else {
            DeviceUtils2.showToast("没有下一个视频");
        }
    } // 页面是否暂停
    /**
     * Set in onStop after a share has started; onResume clears it and shows the new-user card.
     */
    private boolean pendingRewardCheck;

    /**
     * Gate for the player's top share with the share flags, ending in the bottom share sheet.
     */
    @Override
    public void onCustomVideoTopShare() {
        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
            if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                UserIsRegDialog mUserIsRegDialog = new UserIsRegDialog(this, this, 0);
                mUserIsRegDialog.show();
            } else {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        // 显示绑定手机号弹窗
                        showBindPhoneDialog("");
                    } else {
                        showShareDialog();
                    }
                } else {
                    showShareDialog();
                }
            }
        } else if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                // 显示绑定手机号弹窗
                showBindPhoneDialog("");
            } else {
                showShareDialog();
            }
        } else {
            showShareDialog();
        }

    }

    /**
     * 分享
     */
    @Override
    public void onCustomVideoShare(String shareType) {
        // Only "wx", "wxpyq" and "qq" are handled; any other value does nothing.
        if (shareType.equals("wx")) {
            shareToWX();
        } else if (shareType.equals("wxpyq")) {
            shareToWXPYQ();
        } else if (shareType.equals("qq")) {
            shareToQQ();
        }
    }

    /**
     * Resume order: register the gyroscope, allow dialogs, resume or pause the player, then run
     * any pending charge and the new-user card check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeVideoPage");

        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_UI);
        }

        canShowDialog = true;
        try {
            // With a current player whose currentState is not 1, playback resumes; otherwise the
            // library's pause call runs, which also covers the case with no current player.
            JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
            if (jzvd != null && jzvd.currentState != 1) {
                JZVideoPlayer.goOnPlayOnResume();
            } else {
                JZVideoPlayer.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consumes the flag from the sticky reward event: a charge with account type 1 for the
        // seconds counted so far.
        if (pendingAwardRefresh) {
            pendingAwardRefresh = false;
            requestVideoJifei(videoReadTime, 1);
        }

        if (pendingRewardCheck) {
            pendingRewardCheck = false;
            NewUserCardApi.getInstance().showNewUserCard(V2MiniNativeVideoActivity.this);
        }
    }

    /**
     * Blocks dialogs, stops both runnables and pauses the player; a playCompleteRunnable removed
     * here is not posted again on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeVideoPage");

        canShowDialog = false;
        paused = true; // 标记页面已暂停
        try {
            mHandler.removeCallbacks(playCompleteRunnable);
            mHandler.removeCallbacks(progressRunnable);
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blocks dialogs again and turns a started share into a pending card check for the next
     * onResume, then unregisters the gyroscope.
     */
    @Override
    protected void onStop() {
        super.onStop();
        canShowDialog = false;

        // 停止时若 dialogOpened 已标记，则在 onResume 时检查新用户卡片
        if (dialogOpened) {
            dialogOpened = false;
            pendingRewardCheck = true;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Adds the seconds since onCreate to today's stored video time. Example: opened at 1,000 s and
     * finished at 1,075 s adds 75. Nothing is written when there is no record for today's yyyyMMdd
     * date, and errors are only printed.
     */
    private void recordReadTime() {
        try {
            long endTime = System.currentTimeMillis() / 1000;
            long readTime = endTime - readtime;
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyyMMdd", Locale.CHINA);
            Date curDate = new Date();
            String today = sdf.format(curDate);
            Tab_UserTime userTime = JkdDBManager.getInstance()
                    .dbFindUserTime(today);

            if (userTime != null) {
                long todayVideoTime = userTime.getTodayVideoTime() + readTime;
                JkdDBManager.getInstance().updateVideoTime(todayVideoTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the guide first: a visible guide is hidden and marked shown without starting the
     * loading. Then the first-award check, then finish().
     */
    public void handleBackPress() {
        if(detailFloatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(),"sp_have_show_detail_floating_layout",true);
            detailFloatingLayout.setVisibility(View.GONE);
            return;
        }
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
            showUnAwardBackDialog();
        } else {
            finish();
        }
    }

    /**
     * Every close that goes through finish() saves the time on screen and the unfinished seconds,
     * which initView reads as the next starting value.
     */
    @Override
    public void finish() {
        recordReadTime();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", videoReadTime);
        super.finish();
    }

    /**
     * Tears down handlers, players, ad libraries, dialogs, the progress popup, the WebView, the
     * adapter task and the EventBus registration inside one try, so an exception skips the
     * remaining cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        canShowDialog = false;

        try {
            mHandler.removeCallbacks(playCompleteRunnable);
            mHandler.removeCallbacks(progressRunnable);
            JZVideoPlayer.releaseAllVideos();
            AdLibRegistry.destroyAll();

            // 销毁 Dialog
            if (adRewardDialog != null) {
                adRewardDialog.dismissAllowingStateLoss();
                adRewardDialog = null;
            }
            if (rewardDialog != null) {
                rewardDialog.dismissAllowingStateLoss();
                rewardDialog = null;
            }
            if (floatCircleProgress != null) {
                floatCircleProgress.closePopWindow();
            }
            if (webView != null) {
                webView.destroy();
            }
            if (adapter != null) {
                adapter.cancelRefreshTask();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渲染广告
     *
     * @param advertMap
     */
    public void renderAdvertMap(final Map<String, List<AdvertEntity>> advertMap, final AdvertEntity advertEntity) {
        // Fallback fill: asks the fallback advert's provider for as many ads as each entry has
        // slots and swaps them into those slot rows. Requests use the fallback advert's ids and
        // reports use the entry key; codes other than toutiao, gdt, baidu, baidu_ai, gdt_express
        // and kuaishou, and the api types, request nothing.
        if (advertEntity.getProvider_code().equals("toutiao")) {
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext,
                            advertEntity.getAd_posid(),
                            advertEntity.getAd_pic_mode(),
                            entry.getValue().size(),
                            new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                                @Override
                                public void onADReqSuccess(List<TtNativeAd> ads) {
                                    // The i-th ad fills the i-th slot and takes that slot's index,
                                    // time, read count and hot flag.
                                    for (int i = 0; i < ads.size(); i++) {
                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        TtNativeAd ttNativeAd = ads.get(i);
                                        ttNativeAd.setIndex(adEntity.getIndex());
                                        ttNativeAd.setAd_time(adEntity.getAd_time());
                                        ttNativeAd.setReadcount(adEntity.getReadcount());
                                        ttNativeAd.setIs_hot(adEntity.getIs_hot());
                                        if (ttNativeAd.getAdType() == 4) {
                                            ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                        }
                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            ttNativeAd.setAppId(adEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(adEntity.getPosition(), ttNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                }
                            });
                }
            } else if (advertEntity.getAd_type().equals("api")) {

            }
        } else if (advertEntity.getProvider_code().equals("gdt")) {
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext,
                            advertEntity.getAd_appid(),
                            advertEntity.getAd_posid(),
                            entry.getValue().size(),
                            new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                                @Override
                                public void onADReqSuccess(List<GdtVideoAd> ads) {
                                    // As in the toutiao branch, each returned ad lands in the slot
                                    // with the same index.
                                    for (int i = 0; i < ads.size(); i++) {
                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        GdtVideoAd gdtNativeAd = ads.get(i);
                                        gdtNativeAd.setIndex(adEntity.getIndex());
                                        gdtNativeAd.setAd_time(adEntity.getAd_time());
                                        gdtNativeAd.setReadcount(adEntity.getReadcount());
                                        gdtNativeAd.setIs_hot(adEntity.getIs_hot());
                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            gdtNativeAd.setAppId(adEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(adEntity.getPosition(), gdtNativeAd);
                                    }
                                }

                                @Override
                                public void onADClick(List<GdtVideoAd> ads) {
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                }

                                @Override
                                public void onADShow(List<GdtVideoAd> ads) {
                                }
                            });
                }
            } else if (advertEntity.getAd_type().equals("api")) {

            }
        } else if (advertEntity.getProvider_code().equals("baidu")) {
            // The "baidu" fallback sends a start report and a result report per entry, with
            // importtype native_video_detail_mini_render.
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext,
                            advertEntity.getAd_appid(),
                            advertEntity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> ads) {

                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    // Math.min keeps the loop inside both the returned ads and the
                                    // slots.
                                    for (int i = 0; i < Math.min(ads.size(), entry.getValue().size()); i++) {
                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        BrandAdItem bdNativeAd = ads.get(i);
                                        bdNativeAd.setIndex(adEntity.getIndex());
                                        bdNativeAd.setAd_time(adEntity.getAd_time());
                                        bdNativeAd.setReadcount(adEntity.getReadcount());
                                        bdNativeAd.setIs_hot(adEntity.getIs_hot());
                                        // The pic mode comes from the fallback advert, not from
                                        // the slot.
                                        bdNativeAd.setAdType(advertEntity.getAd_pic_mode());

                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            bdNativeAd.setAppId(adEntity.getAd_appid());
                                        }

                                        adapter.replaceItem(adEntity.getPosition(), bdNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                }
                            });
                }
            } else if (advertEntity.getAd_type().equals("api")) {

            }
        } else if (advertEntity.getProvider_code().equals("baidu_ai")) { // 百度 智能优选
            // The "baidu_ai" fallback uses the template feed call and the BD_MB click count.
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_ai");
                    advPullReport.setAdname("百度ai");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext,
                            advertEntity.getAd_appid(),
                            advertEntity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> ads) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据数据返回---------" + ads.size());
                                    for (int i = 0; i < Math.min(ads.size(), entry.getValue().size()); i++) {

                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        BrandAdItem bdNativeAd = ads.get(i);
                                        bdNativeAd.setIndex(adEntity.getIndex());
                                        bdNativeAd.setAd_time(adEntity.getAd_time());
                                        bdNativeAd.setReadcount(adEntity.getReadcount());
                                        bdNativeAd.setIs_hot(adEntity.getIs_hot());
                                        bdNativeAd.setAdType(advertEntity.getAd_pic_mode());
                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            bdNativeAd.setAppId(adEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(adEntity.getPosition(), bdNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + errorMsg);
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                }
                            });
                }
            }
        } else if (advertEntity.getProvider_code().equals("gdt_express")) {  // 广点通模板
            for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entry.getKey());
                advPullReport.setImporttype("native_video_detail_mini_render");
                advPullReport.setAd_type_name("gdt_express");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                // The app id and the position id are the fallback advert's own.
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize,
                        advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(),
                        entry.getValue().size(),
                        new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {

                            @Override
                            public void onADReqSuccess(List<GdtExpressAd> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_mini_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                // Each returned ad replaces the slot with the same index.
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity adEntity = entry.getValue().get(i);
                                    GdtExpressAd gdtNativeAd = list.get(i);
                                    adapter.replaceItem(adEntity.getPosition(), gdtNativeAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String errorMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_mini_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }

                            @Override
                            public void onADClick(List<GdtExpressAd> list) {
                            }

                            @Override
                            public void onADShow(List<GdtExpressAd> list) {
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("kuaishou")) {  // 快手
            // The "kuaishou" fallback requests with the first slot's app id and the entry key,
            // while its first report uses the fallback's position id; the callback reports use the
            // entry key and importtype h2_video_detail_mini.
            for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext,adSize,
                        entry.getValue().get(0).getAd_appid(),
                        entry.getKey(),
                        entry.getValue().size(),
                        new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                            @Override
                            public void onADReqSuccess(List<KsFeedAdHolder> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity adEntity = entry.getValue().get(i);
                                    KsFeedAdHolder ksFeedAdHolder = list.get(i);

                                    if(adapter != null) {
                                        adapter.replaceItem(adEntity.getPosition(), ksFeedAdHolder);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String errorMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errorMsg);
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }
                        });
            }
        }
    }

    @Override
    public void onCustomVideoADCreateBtnClick() {

    }

    @Override
    public void onCustonVideoStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCustomVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onCustonVideoStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCustomVideoADClick() {

    }

    @Override
    public void onRefresh() {
    }

    /**
     * Tells BaseActivity this screen uses EventBus; onCreate also registers directly behind an
     * isRegistered check.
     */
    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Confirmation for turning off the share prompt. Sure writes sp_cancle_tip_type 1, which makes
     * later exshare 1 responses skip the prompt, and closes the prompt as well; cancel only closes
     * the confirmation.
     */
    public void showCancelTipDialog() {
        cancelTipDialog = new CancleTipShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {

                    case R.id.sure_but:

                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);

                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }

                        break;
                    case R.id.cancle_but:

                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }

                        break;
                    default:
                        break;
                }

            }
        });
        cancelTipDialog.show();
    }


    /**
     * Shows the bind phone prompt, or does nothing when mContext is null. A null or empty content
     * keeps the text defined in the layout.
     */
    public void showBindPhoneDialog(String content) {
        // The go button dismisses the dialog and opens BindPhoneActivity with flag 0, update 1 and
        // isshow false; the dialog can also be cancelled by back or an outside tap.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView tv_content = (TextView) view.findViewById(R.id.dialog_login_content);
            TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
            TextView tv_go = (TextView) view.findViewById(R.id.dialog_login_go);
            if (content != null && !"".equals(content)) {
                tv_content.setText(content);
            }
            dialog.setContentView(view);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Replaces the row at position with a fresh ad from replaceAdvert and stamps index, ad time,
     * read count and hot flag from the arguments. replaceAdvert must be non-null, which the
     * adapter listener checks. Failures are logged only and the old row stays.
     */
    public void loadReplaceAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot) {
        Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 请求广告=============点击更换广告");

        if (replaceAdvert.getProvider_code().equals("toutiao")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                // The "toutiao" sdk result is used without a null check, while both "gdt" branches
                // skip a null result.
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, replaceAdvert.getAd_posid(), replaceAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd item) {

                        item.setIndex(index);
                        item.setAd_time(adTime);
                        item.setReadcount(readCount);
                        item.setIs_hot(isHot);

                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            item.setAdType(replaceAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            item.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position, item);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // The api image ad asks for 690x388, as in requestAdvert.
                AdLibRegistry.getFeedApi().loadAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd nativeAdItem) {
                        nativeAdItem.setIndex(index);
                        nativeAdItem.setAd_time(adTime);
                        nativeAdItem.setReadcount(readCount);
                        nativeAdItem.setIs_hot(isHot);

                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            nativeAdItem.setAdType(replaceAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position, nativeAdItem);

                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd item) {
                        if (item != null) {
                            item.setIndex(index);
                            item.setAd_time(adTime);
                            item.setReadcount(readCount);
                            item.setIs_hot(isHot);

                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                item.setAdType(replaceAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                item.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem item) {
                        if (item != null) {
                            item.setIndex(index);
                            item.setAd_time(adTime);
                            item.setReadcount(readCount);
                            item.setIs_hot(isHot);

                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                item.setAdType(replaceAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                item.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                // Reports here count 1 ad and use importtype native_video_detail_mini.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_mini");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);

                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);

                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    item.setAdType(replaceAdvert.getAd_pic_mode());
                                }

                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, item);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")) {

            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            // "baidu_ai" stamps only the app id, not the pic mode.
            if (replaceAdvert.getAd_type().equals("sdk")) {
                /**
                 * 百度ai
                 */
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_mini");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);

                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, item);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Sends the stored username, or "" when none is saved, and the device id. The
                // callback delivers an untyped Object that is cast to ZyAd, so any other result
                // type throws ClassCastException.
                AdLibRegistry.getDirectAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {

                            @Override
                            public void onADReqSuccess(Object ad) {
                                applyZyAd((ZyAd) ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            public void applyZyAd(ZyAd item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    item.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, item);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("in_zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Same request shape as zy, but through Ez, and the result is cast to AdInteraction.
                AdLibRegistry.getFeedAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                applyInterAd((AdInteraction) ad);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            public void applyInterAd(AdInteraction item) {
                                item.setIndex(index);
                                item.setAd_time(adTime);
                                item.setReadcount(readCount);
                                item.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    item.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    item.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, item);
                            }
                        });
            }
        }
    }

    /**
     * Requests share data for videoId and the request id through HttpUtils.send, then passes the
     * returned share item to ShareHelper3.shareMiniProgram; a non-ok ret shows the message and a
     * failure is ignored. It does not set dialogOpened, so no card check follows.
     */
    public void shareMiniVideo() {
        Logger.errorWithTag("视频分享", "开始");

        MiniVideoShareRequest miniVideoShareRequest = new MiniVideoShareRequest();
        miniVideoShareRequest.setArtid(videoId);
        miniVideoShareRequest.setRequestid(mVideoRequestId);

        String json = new Gson().toJson(miniVideoShareRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "share/minishare.action");
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag("视频分享", "请求成功：" + result);
                MiniVideoShareResponse response = new Gson().fromJson(result, MiniVideoShareResponse.class);
                if (response != null) {
                    // A null parse does nothing; an ok response passes every share item field
                    // unchanged.
                    if (response.getRet().equals("ok")) {
                        ShareHelper3.getInstance().shareMiniProgram(response.getShareItem().getType(),
                                response.getShareItem().getAppid(), response.getShareItem().getAppkey(), response.getShareItem().getXcxid(), response.getShareItem().getXcxpath(),
                                response.getShareItem().getXcxtitle(), response.getShareItem().getXcxdesc(), response.getShareItem().getShareImage());
                    } else {
                        ToastUtil.show(response.getRtn_msg());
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

    /**
     * Single-slot fallback used by the slot loaders: requests one ad from renderAdvert's provider
     * and replaces the row at position. Unlike those loaders it has no bounds check and no further
     * fallback.
     */
    public void renderAdvert(final int position, AdvertEntity renderAdvert) {
        if (renderAdvert.getProvider_code().equals("toutiao")){
            if (renderAdvert.getAd_type().equals("sdk")){
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(),
                        new AdCallbacks.FeedCallback<TtNativeAd>(){

                            @Override
                            public void onADReqSuccess(TtNativeAd data) {
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.setAdType(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String msg) {

                            }
                        });
            }else if (renderAdvert.getAd_type().equals("api")){
                AdLibRegistry.getFeedApi().loadAd(mContext,
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        690,388,
                        new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                            @Override
                            public void onADReqSuccess(ImageAd data) {
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.setAdType(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = "
                                        + errMsg);
                            }
                        });
            }
        }else if (renderAdvert.getProvider_code().equals("gdt")){
            if (renderAdvert.getAd_type().equals("sdk")){
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>(){

                    @Override
                    public void onADReqSuccess(GdtVideoAd data) {
                        if (data != null){
                            if (renderAdvert.getAd_pic_mode() != 0){
                                data.setAdType(renderAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                data.setAppId(renderAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position,data);
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.debugWithTag("V2MiniNativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(
                        mContext,
                        renderAdvert.getAd_bundleld(),
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                            @Override
                            public void onADReqSuccess(NativeAdItem data) {
                                if (data != null){
                                    if (renderAdvert.getAd_pic_mode() != 0){
                                        data.setAdType(renderAdvert.getAd_pic_mode());
                                    }
                                    if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                        data.setAppId(renderAdvert.getAd_appid());
                                    }
                                    adapter.replaceItem(position,data);
                                }
                            }

                            @Override
                            public void onADReqFailed(String msg) {
                                Logger.debugWithTag("V2MiniNativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        }
                );
            }
        }else if (renderAdvert.getProvider_code().equals("baidu")){
            if (renderAdvert.getAd_type().equals("sdk")){
                AdvPullReport entity = new AdvPullReport();
                entity.setPullNum(1);
                entity.setAdvpositionid(renderAdvert.getAd_posid());
                // Reports here use importtype native_video_detail_render, and the failure report
                // carries the error text.
                entity.setImporttype("native_video_detail_render");
                entity.setAd_type_name("bd_sdk");
                entity.setAdname("百度sdk");
                entity.setAds_name("百度");
                entity.setScene("");
                entity.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(entity);
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext,
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>(){
                    @Override
                    public void onADReqSuccess(BrandAdItem data) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_sdk");
                        entity.setAdname("百度sdk");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_success");
                        entity.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(entity);
                        if (renderAdvert.getAd_pic_mode() != 0){
                            data.setAdType(renderAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                            data.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position,data);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_sdk");
                        entity.setAdname("百度sdk");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_failed");
                        entity.setErrMsg(msg);
                        entity.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(entity);
                        Logger.debugWithTag("V2MiniNativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
            }
        }else if (renderAdvert.getProvider_code().equals("baidu_ai")){
            if (renderAdvert.getAd_type().equals("sdk")){
                AdvPullReport entity = new AdvPullReport();
                entity.setPullNum(1);
                entity.setAdvpositionid(renderAdvert.getAd_posid());
                entity.setImporttype("native_video_detail_render");
                entity.setAd_type_name("bd_ai");
                entity.setAdname("百度ai");
                entity.setAds_name("百度");
                entity.setScene("");
                entity.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(entity);
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext,
                        renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>(){
                    @Override
                    public void onADReqSuccess(BrandAdItem data) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_ai");
                        entity.setAdname("百度ai");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_success");
                        entity.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(entity);
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                            data.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position,data);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        AdvPullReport entity = new AdvPullReport();
                        entity.setPullNum(1);
                        entity.setAdvpositionid(renderAdvert.getAd_posid());
                        entity.setImporttype("native_video_detail_render");
                        entity.setAd_type_name("bd_ai");
                        entity.setAdname("百度ai");
                        entity.setAds_name("百度");
                        entity.setScene("");
                        entity.setEvent("adpull_req_failed");
                        entity.setErrMsg(msg);
                        entity.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(entity);
                        Logger.debugWithTag("V2MiniNativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
            }
        }else if (renderAdvert.getProvider_code().equals("zy")){
            if (renderAdvert.getAd_type().equals("sdk")){

            }else if (renderAdvert.getAd_type().equals("api")){
                // The untyped result is cast to ZyAd in onAdLoaded; the "in_zy" branch below does
                // the same with AdInteraction.
                AdLibRegistry.getDirectAdApi().loadAd(renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                        new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object data) {
                                onAdLoaded((ZyAd) data);
                            }
                            public void onAdLoaded(ZyAd data){
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.setAdType(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String msg) {
                                Logger.debugWithTag("V2MiniNativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        });
            }
        }else if (renderAdvert.getProvider_code().equals("in_zy")){
            if (renderAdvert.getAd_type().equals("sdk")){

            }else if (renderAdvert.getAd_type().equals("api")){
                AdLibRegistry.getFeedAdApi().loadAd(renderAdvert.getAd_appid(),
                        renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                        new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object data) {
                                onAdLoaded((AdInteraction) data);
                            }
                            public void onAdLoaded(AdInteraction data){
                                if (renderAdvert.getAd_pic_mode() != 0){
                                    data.setAdType(renderAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())){
                                    data.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position,data);
                            }

                            @Override
                            public void onADReqFailed(String msg) {
                                Logger.debugWithTag("V2MiniNativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        });
            }
        }
    }
}
