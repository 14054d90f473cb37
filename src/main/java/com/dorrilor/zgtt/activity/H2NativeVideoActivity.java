/*
 * Runs a video detail screen. It loads a web page into detailWebView, requests the video detail,
 * and builds one mixed RecyclerView list: a header, an optional carousel, related videos, ad
 * placeholders, activity rows, and then paged comments. Ad placeholders are grouped by provider
 * code and position id and requested through AdLibRegistry wrappers. Each result goes to the
 * adapter by the slot index saved while building, with the scene adverts as fallback. During
 * playback a one-second Handler loop counts watch seconds and posts each full cycle for billing;
 * the billing answer picks reward animations or dialogs. Comment, collect and share actions must
 * first pass login and phone-binding flags kept in SpUtils.
 */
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
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.VideoH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoDetailRequestEntity;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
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
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;


/**
 * Implements the adapter click listener, the IJkdCustomMediaController player callbacks (the
 * onCustomVideo* and onStartPlay* methods) and SpringView.OnFreshListener. initView passes the
 * activity three times to the VideoAdAdapter2 constructor and once more through setListener, so
 * row clicks and player events come back to this instance.
 */
public class H2NativeVideoActivity extends BaseActivity implements OnRecyclerViewClickListener, IJkdCustomMediaController, SpringView.OnFreshListener {


    /**
     * Log tag for many log calls; several others pass the same text, "TAG" or "info" as a literal
     * tag instead.
     */
    private static final String TAG = "V2NativeVideoActivity";

    /**
     * Video id from the "mVideoId" extra. It is the key for the web page, the detail request, the
     * comment list, comment posting, likes, billing reports, every share call and the local
     * collect table.
     */
    private String articleId;
    /**
     * Loaded once in initData and destroyed in onDestroy; no other method touches it.
     */
    private WebView detailWebView;
    /**
     * Category id from the "catid" extra; only the share helpers read it.
     */
    private String catid;
    /**
     * Base address of the page loaded into detailWebView. initData appends platfrom_id, the login
     * name as opend_id and the video id as query parameters by plain string concatenation.
     */
    private String detailUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";
    /**
     * Platform id from the "platfrom_id" extra; it goes into the page URL and is stored with the
     * play-history entry when this video is added to the cache.
     */
    private String platfrom_id = "";

    /**
     * Root layout that the floating coin progress view is attached to when initData builds it.
     */
    private RelativeLayout parentLayout;
    private SpringView springView;
    /**
     * Main list. Its LinearLayoutManager is also read by the three GdtExpressAd click handlers to
     * find the visible rows.
     */
    private RecyclerView recyclerView;
    private VideoAdAdapter2 adapter;
    /**
     * Backing list passed to VideoAdAdapter2. It holds rows of many types: ArtinfoBean header,
     * BannnerBean, RelateBean, ZhanWei placeholders, HotSeeListRedPackageEntity, SDK ad objects,
     * V2NativeAdapterEntity markers and CommentsBean. Positions saved with
     * AdvertEntity.setPosition are indexes into this list. Inserting or removing a row before a
     * placeholder therefore moves the row that a later ad callback lands on.
     */
    private List<Object> dataList = null;

    /**
     * Comment page sent with every comment request. Nothing in this class changes it, so
     * addCommentItems always takes its page-1 branch and adds a section marker for the first
     * comment.
     */
    private int page = 1;
    /**
     * Copied from the detail response's artinfo and echoed back in every billing request. It stays
     * empty until a detail response arrives with both artinfo and relate present.
     */
    private String securityKey = "";

    /**
     * From the "needAddList" extra, false when absent. When true, initData records this video in
     * MyApplication's play-history cache.
     */
    private boolean needAddToList = false;
    private Callback.Cancelable detailRequest = null;
    private Callback.Cancelable advertRequest = null;

    /**
     * Request id and scene type from the intent, "" if the intent itself is null. Both go into the
     * detail request and the play-history entry, and the request id is passed to every share
     * helper.
     */
    private String mVideoRequestId = "";
    private String mVideoSceneType = "";
    /**
     * Opaque "ctx_data" extra that is set on the detail request as received.
     */
    private String ctx_data;

    // 底部评论
    private ImageView finishButton;
    /**
     * Bottom bar views. initView registers the activity as their click listener, and onClickView
     * switches on their view ids.
     */
    private LinearLayout commentWriteLayout;
    private FrameLayout commentDetailLayout;
    /**
     * Shows the comment total from the detail header. Its text also serves as the counter that
     * addTopComment and addChildCommentLocally parse and raise by one.
     */
    private TextView commentCountText;
    /**
     * Icon mirrors isCollected: ico_shoucang when collected, ico_shoucang_default otherwise.
     */
    private ImageView collectButton;
    private ImageView shareButton;
    /**
     * Loading overlay made visible in initView; only the comment request's success and failure
     * callbacks hide it.
     */
    private WebLoadingView loadingView;
    /**
     * First-read teaching overlay. While it is visible, the detail and ads are not requested until
     * it is tapped, back is pressed or the finish button is used.
     */
    private RelativeLayout floatingLayout;

    /**
     * Pid of the comment being replied to. A comment-row tap sets it; showCommentDialog's send
     * callback reads it at send time as the up_commentid; addComment resets it to 0 first thing,
     * so a top-level comment sent later carries 0.
     */
    private int pendingCommentId = 0;
    /**
     * Pid of the last comment on the most recent page, starting at 0. loadCommentList receives it
     * as its second argument and puts it into the request constructor, where the parameter is
     * called gainType.
     */
    private int lastCommentPid = 0;
    /**
     * Turns true the first time addCommentItems appends a page. The empty-state and "fail"
     * branches of loadCommentList check it so they add their markers only before any comments
     * exist.
     */
    private boolean hasCommentsLoaded = false;
    /**
     * Guards the two empty-state markers (types 0 and 1) so a second empty response does not
     * append them again.
     */
    private boolean emptyPlaceholderAdded = false;
    private boolean isCommentLoading = false;

    /**
     * Dialog fields. jifeiShareDialog is kept so the cancel-tip dialog's confirm button can
     * dismiss the share prompt behind it.
     */
    CancleTipShareDialog cancelTipShareDialog;
    JifeiShareDialog jifeiShareDialog;

    // 阅读激励相关
    private Handler mHandler = new Handler();
    /**
     * Floating circular progress view built in initData. Its maximum is maxReadProgress, and
     * progressRunnable moves it each second. The billing callback and its compel dialog use it
     * without a null check, so it must exist before any billing report can return.
     */
    private FloatCircleProgressContr coinProgressController;
    /**
     * Epoch seconds at onCreate. saveVideoWatchTime subtracts it from the time of finish(); for
     * example, created at 1,000 and finished at 1,075 adds 75 seconds to today's total.
     */
    private long readtime = 0L;
    /**
     * Seconds counted toward the current reward cycle. initView restores it from
     * "sp_video_read_time" and finish() writes it back, so a partly watched cycle carries over to
     * the next video screen.
     */
    private int readProgress = 0;
    /**
     * Cycle length in seconds from "sp_artical_cycle", 30 when unset. A stored -1 makes
     * progressRunnable count a single second and then stop rescheduling itself.
     */
    private int maxReadProgress = 0;
    /**
     * Last reward dialog fragment built by showNormalRewardDialog. It is kept even when not shown,
     * so onDestroy can dismiss it with state loss allowed.
     */
    private NativeRewardDialog rewardDialog = null;
    private NativeADRewardDialog adRewardDialog = null;
    /**
     * The "pushEnter" extra; reportReadTime derives its read model from it. The initial "0" is
     * replaced by getStringExtra whenever an intent exists, so a missing extra makes it null.
     */
    private String pushEnterFlag = "0";

    /**
     * Set true by each share method. onStop clears it and raises isDetailLoaded, which makes the
     * next onResume call NewUserCardApi.showNewUserCard once.
     */
    private boolean isSensorRegistered = false;
    private boolean hasRewardStarted = false;
    /**
     * Raised in onStop after a share and consumed, then cleared, by the next onResume.
     */
    private boolean isDetailLoaded = false;
    /**
     * Set by the sticky VideoH5RewardVideoEvent. The next onResume clears it and sends a billing
     * report with account type 1 for the current readProgress.
     */
    private boolean isVideoPaused = false;

    /**
     * Latest sensor reading as strings, written by sensorListener while it is registered (onResume
     * to onStop) and sent with every billing request. All three stay "" until the first sensor
     * event arrives.
     */
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";

    private Handler delayHandler = new Handler();
    /**
     * Set after one GdtExpressAd row has been removed for passing the click limit. From then on
     * none of the three click handlers removes another row for this activity instance.
     */
    private boolean adRemoved = false;

    // 每秒累计一次观看进度，达到一轮周期后上报
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace with maxReadProgress 30, starting from 28. The tick to 29 only moves the
            // circle. The tick to 30 reports 30 seconds with account type 0, resets the count to 0
            // and clears the circle. Every tick reposts itself one second later, so only the
            // removeCallbacks calls in the player, lifecycle and billing callbacks stop the loop.
            readProgress++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readProgress);
            // With a cycle of -1 the repost below is skipped, so the loop ends after this tick;
            // the count still rose by one.
            if (maxReadProgress != -1) {
                if (readProgress < maxReadProgress) {
                    if (coinProgressController != null) {
                        coinProgressController.setProgress(readProgress);
                    }
                    Logger.infoWithTag(TAG, "不还能给你奖励哦!!!");
                } else {
                    // The report is asynchronous. The count is reset right away, before the server
                    // answers, so the next cycle starts counting at once.
                    reportReadTime(readProgress, 0);
                    readProgress = 0;
                    if (coinProgressController != null)
                        coinProgressController.setProgress(0);
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * True only between onResume and onPause; onStop and onDestroy clear it as well. The coin tip
     * and the reward dialog check it, so neither is shown while the screen is not in front.
     */
    private boolean canShowDialog = false;

    /**
     * Posted 10 seconds after playback completes. While isTipPaused is true it retries every 10
     * seconds. Otherwise it shows the jifei_video_tips text once, provided canShowDialog is true
     * and the activity is not finishing, and does not post itself again.
     */
    private Runnable coinTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isTipPaused) {
                if (canShowDialog && !isFinishing()) {
                    if (coinProgressController != null) {
                        try {
                            // The coin view's tip call is wrapped so a failure inside it does not
                            // crash the Handler callback; the exception is only printed.
                            coinProgressController.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 10000);
            }
        }
    };

    /**
     * Related videos only (item_type "video"), in server order. onStartPlayRightVideo opens the
     * first one. bindArticleData appends to it without clearing.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList = null;

    /**
     * Read only by coinTipRunnable; while it is true, the tip is postponed in 10-second steps.
     */
    private boolean isTipPaused = false;

    /**
     * The manager is fetched in onCreate. The listener registers in onResume and unregisters in
     * onStop.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * Order matters. initView creates the adapter, WebView, progress state and overlay that
     * initData uses, and initData may start loadAllData immediately. The sensor listener is
     * created after both and is registered only in onResume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_v2);
        // immersionBar comes from the base activity: white status bar with dark icons and a black
        // navigation bar.
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
        // Whole seconds since the epoch; the millisecond remainder is dropped.
        readtime = System.currentTimeMillis() / 1000L;
        initView();
        initData();

        // Only the listener object is built here, so no sensor events arrive until onResume
        // registers it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Keeps only the latest values. Each float is turned into a string by
                // concatenation with "", and all three are sent as strings in reportReadTime.
                xSensor = event.values[0] + "";
                ySensor = event.values[1] + "";
                zSensor = event.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    /**
     * Reads the reward-cycle state first so the values are ready when initData builds the progress
     * controller. Then it wires the WebView, the bottom bar, the overlay, a footer-only SpringView
     * and the RecyclerView with its player hooks.
     */
    private void initView() {
        // Defaults are 0 seconds done and a 30-second cycle when nothing is stored.
        readProgress = SpUtils.get(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxReadProgress = SpUtils.get(MyApplication.getAppContext(), "sp_artical_cycle", 30);
        Logger.infoWithTag(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + readProgress);
        relateList = new ArrayList<>();
        dataList = new ArrayList<>();
        // dataList is handed over here. Every later edit in this class mutates this same list and
        // is followed by a notify call on the adapter.
        adapter = new VideoAdAdapter2(this, this, dataList, this);
        adapter.setListener(this);
        detailWebView = (WebView) findViewById(R.id.v2_cnzzWebView);
        // JavaScript and wide viewport are enabled for the loaded page.
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets http content load inside an https page. The setter exists only from
            // Lollipop on, hence the version check.
            detailWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // handing URLs to another app. The default WebChromeClient is set as well.
        detailWebView.setWebViewClient(new WebViewClient());
        detailWebView.setWebChromeClient(new WebChromeClient());
        parentLayout = (RelativeLayout) findViewById(R.id.v2_native_video_parent);
        springView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // Pull gestures start disabled. The footer, type and listener configured below take effect
        // only if something enables the view later.
        springView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        finishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        commentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountText = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);

        // The share icon variant depends on CommonUtils.isShowRewardIcon(): ico_share when it
        // returns true, ico_share_no_reward otherwise.
        if (CommonUtils.isShowRewardIcon()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        floatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        // The overlay uses the activity as its click listener; onClickView hides it and starts
        // loading.
        floatingLayout.setOnClickListener(this);

        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }
        // All five bottom views use the activity as their click listener, and onClickView switches
        // on their ids.
        finishButton.setOnClickListener(this);
        commentWriteLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Bottom pull only, following the content, with DefaultRefreshFooter and no header;
        // onLoadmore receives the footer event.
        springView.setGive(SpringView.Give.BOTTOM);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setFooter(new DefaultRefreshFooter(this));
        springView.setEnableHeader(false);
        springView.setListener(this);
        // The list must keep a LinearLayoutManager: the click-limit handlers cast
        // getLayoutManager() to LinearLayoutManager to read the visible positions.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // 列表项进出窗口时交给播放器处理
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Row attach and detach are passed to the JZVideoPlayer library, with the id of
                // the player view inside a row, so the library can react when a playing row enters
                // or leaves the window.
                cn.jzvd.JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.v2_native_video_player);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                cn.jzvd.JZVideoPlayer.onChildViewDetachedFromWindow(view);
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
        // With a null intent every extra field keeps its initial value: articleId, ctx_data and
        // catid stay null, the request id, scene type and platfrom_id stay "", pushEnterFlag stays
        // "0" and needAddToList stays false.
        Intent intent = getIntent();
        if (intent != null) {
            articleId = intent.getStringExtra("mVideoId");
            ctx_data = intent.getStringExtra("ctx_data");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            catid = intent.getStringExtra("catid");
            pushEnterFlag = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            needAddToList = intent.getBooleanExtra("needAddList", false);
        }

        // The page starts loading here, independently of the overlay state and before any network
        // request of this class.
        detailWebView.loadUrl(detailUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);
        // Only when the launcher asks for it. onStartPlayLeftVideo later takes an entry from this
        // cache and removes it before opening that video.
        if (needAddToList) {
            MyApplication.addVideoPlayListToCache(new NativePlayList(articleId, mVideoRequestId, mVideoSceneType, platfrom_id));
        }

        // The coin circle is 60x60 dp, sits 10 dp from the left and 80 dp from the bottom of
        // parentLayout, and uses a 500 ms duration. It starts at readProgress out of
        // maxReadProgress. The activity is held through a WeakReference.
        coinProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), parentLayout)
                .setBottomMargin(DeviceUtils2.dip2px(80))
                .isLeft(true)
                .setLeftMargin(DeviceUtils2.dip2px(10))
                .setHeight(DeviceUtils2.dip2px(60))
                .setWidth(DeviceUtils2.dip2px(60))
                .setDuration(500)
                .setMaxProgress(maxReadProgress)
                .setInitProgress(readProgress)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the coin records the "detail_video_coin_btn" analytics event and
                        // opens the URL stored under "sp_money_url", which is "" when the key is
                        // absent.
                        MobclickAgent.onEvent(H2NativeVideoActivity.this, "detail_video_coin_btn");
                        final String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                    }
                }).build();

        // -1 when the key is absent; only 0 counts as a new user. A new user who has not yet
        // dismissed the overlay sees it first, and loading waits for that dismissal. Everyone else
        // loads immediately.
        int newRegister = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        // 这里需要处理新人的情况
        if (newRegister == 0) {
            boolean hasShown = SpUtils.get(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false);
            if (!hasShown) {
                floatingLayout.setVisibility(View.VISIBLE);
            } else {
                floatingLayout.setVisibility(View.GONE);
                loadAllData();
            }
        } else {
            floatingLayout.setVisibility(View.GONE);
            loadAllData();
        }
    }

    /**
     * Back press in order of priority. A new user without the first award gets the leave dialog;
     * that dialog also sets the award key, so it appears once. Otherwise a visible overlay is
     * hidden and data loading starts. Only when neither applies does the default back handling
     * run.
     */
    @Override
    public void onBackPressed() {

        int newRegister = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (newRegister == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
            showUnAwardBackDialog();
        } else {
            if (floatingLayout.getVisibility() == View.VISIBLE) {
                // Recording the overlay as shown keeps initData from showing it on later video
                // screens.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                floatingLayout.setVisibility(View.GONE);
                //这里怎么加载全部数据需要处理
                loadAllData();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private NewUserUnAwardBackDialog unAwardBackDialog;

    /**
     * Sets "sp_have_got_first_award" before showing, so both the back key and the finish button
     * show this dialog at most once per stored state. "Back" closes the screen through finish(),
     * which also saves watch time and progress; "continue" only dismisses.
     */
    private void showUnAwardBackDialog() {
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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

    private NewUserFirstAwardDialog firstAwardDialog;

    /**
     * Only for new users (flag 0). The "sp_have_show_first_award_dialog" key is set before
     * display, and reportReadTime checks the same key, so the dialog appears once per stored
     * state. Confirm opens DoWebViewActivity on the task/userSign.action page, passing the URL as
     * "loadUrl" inside a "doweb_bundle" Bundle.
     */
    private void showFirstAwardDialog(int amount) {
        int newRegister = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (newRegister != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        // The amount is shown with a leading "+", e.g. 15 becomes "+15".
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + amount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm:
                        Intent intent = new Intent(H2NativeVideoActivity.this, DoWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                        intent.putExtra("doweb_bundle", bundle);
                        startActivity(intent);
                        firstAwardDialog.dismiss();
                        break;
                }
            }
        });
        firstAwardDialog.show();
    }

    /**
     * Fallback advert configs taken from render_advert1 and render_advert2. Failure and short-fill
     * paths use advertScene9 for slots whose sceneid is 9 and advertScene8 for 8. Any other
     * sceneid, or a null config, gets no fallback. Both are assigned just after bindArticleData
     * returns, in the same detail callback.
     */
    private AdvertEntity advertScene9;
    private AdvertEntity advertScene8;

    /**
     * Called from initData, the overlay tap, back press and the finish button, each time only
     * while the overlay is hidden or being hidden. The two requests run independently of each
     * other.
     */
    private void loadAllData() {
        requestVideoDetail();
        requestAdvert();
    }

    /**
     * Result of the position "4" advert request: set from getAdvert() on "ok" and cleared on any
     * other ret. An unparsable body leaves it as it was.
     */
    private AdvertEntity readAdvert = null;

    /**
     * Builds the request with OS "android", the login name as openid, the app version and the
     * channel.
     */
    private void requestAdvert() {
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(CommonUtils.getLoginName());
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));

        request.setPosition("4");

        Gson gson = new Gson();
        String json = gson.toJson(request);
        // As with every request in this class, the body is one form field "jsondata" that holds
        // the Gson-serialized request object.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                Gson gson = new Gson();

                // A TypeToken is used although AdvertResponse is not generic; Gson parses it the
                // same way it would from the class.
                AdvertResponse advertResponse = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());

                if (advertResponse != null) {
                    if (advertResponse.getRet().equals("ok")) {
                        //这里设置广告数据
                        readAdvert = advertResponse.getAdvert();
                    } else {
                        readAdvert = null;
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * On an "ok" response the callback starts the interstitial ad if one is given and binds the
     * list only when both artinfo and relate are present. It then stores the two fallback adverts
     * and requests comments, even if binding was skipped. A failed request only logs and toasts;
     * the loading view stays visible because only the comment callbacks hide it.
     */
    private void requestVideoDetail() {
        Logger.errorWithTag(TAG, "requestVideoDetailInfo: 请求请求视频详情 -- >>>>视频详情 开始请求<<<<<");
        String openid = CommonUtils.getLoginName();
        // Carries the login name, video id, request id and scene type, plus ctx_data set
        // separately.
        final NativeVideoDetailRequestEntity request = new NativeVideoDetailRequestEntity(openid, articleId, mVideoRequestId, mVideoSceneType);
        request.setCtx_data(ctx_data);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which takes the "null" log branch below.
                NativeVideoDetailResponseEntity entity = gson.fromJson(result, NativeVideoDetailResponseEntity.class);

                if (entity != null) {
                    if (entity.getRet().equals("ok")) {
                        // The interstitial is started before the list is bound and does not depend
                        // on artinfo or relate being present.
                        if (entity.getInterstitialAdv() != null) {
                            loadInterstitialAd(entity.getInterstitialAdv());
                        }

                        if (entity.getArtinfo() != null && entity.getRelate() != null) {
                            // Converted with + "" so the key is stored as a string whatever type
                            // getSecuritykey() returns.
                            securityKey = entity.getArtinfo().getSecuritykey() + "";
                            bindArticleData(entity.getRelate(), entity.getArtinfo(), entity);

                            // Read only after bindArticleData has issued its ad requests; the
                            // fallback paths check these fields when their callbacks run.
                            if (entity.getRender_advert1() != null) {
                                advertScene9 = entity.getRender_advert1();
                            }

                            if (entity.getRender_advert2() != null) {
                                advertScene8 = entity.getRender_advert2();
                            }
                        }

                        Logger.errorWithTag(TAG, "run: 请求评论列表 -- >>>>视频详情 请求成功<<<<<");

                        // The first comment page is requested only after the detail rows are
                        // bound, so comment rows are appended after them. lastCommentPid is 0 for
                        // this first call.
                        loadCommentList(articleId, lastCommentPid);
                    } else {
                        // A non-"ok" ret only logs: no list is built, no comments are requested
                        // and the loading view stays.
                        Logger.infoWithTag(TAG, "onSuccess: 解析视频详情失败 " + entity.getRtn_msg());
                    }
                } else {
                    Logger.infoWithTag(TAG, "onSuccess: 解析视频详情失败 null");
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                // Network failures toast the throwable's message to the user along with logging
                // it.
                Logger.infoWithTag(TAG, "onReqFailed: errMsg = " + throwable.getMessage());
                DeviceUtils2.showToast("请求视频详情失败 errmsg = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Local collect state. bindArticleData sets it from the database, and each collect tap in
     * onClickView flips it.
     */
    private boolean isCollected;
    /**
     * Rebuilds dataList from scratch: the header, then an optional carousel row, then exactly one
     * row per relate item in server order. Each "advert" item becomes a ZhanWei placeholder whose
     * index is saved on a new AdvertEntity. After the adapter is refreshed, those entities are
     * grouped by provider code and ad type, and the SDK ones also by position id, so one request
     * covers all slots of a position id.
     */
    private void bindArticleData(final List<NativeVideoDetailResponseEntity.RelateBean> result, final NativeVideoDetailResponseEntity.ArtinfoBean headInfoEntity, final NativeVideoDetailResponseEntity data){
        Logger.i("V2NativeVideoActivity", "loadHotSeeData: ---->");
        if (dataList == null){
            return;
        }
        // Zero comments hides the label with INVISIBLE, which keeps its space. Any other count,
        // negative ones included, is shown as text.
        int commentCount = headInfoEntity.getComments();
        if (commentCount != 0) {
            commentCountText.setVisibility(View.VISIBLE);
            commentCountText.setText(""+commentCount);
        }else {
            commentCountText.setVisibility(View.INVISIBLE);
        }
        try {
            // Collect state comes from the local database, keyed by login name and video id; only
            // 1 means collected. Any exception falls back to not collected with the default icon.
            int value = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId);
            if (value == 1) {
                isCollected = true;
                collectButton.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollected = false;
                collectButton.setImageResource(R.drawable.ico_shoucang_default);
            }
        }catch (Exception e){
            e.printStackTrace();
            isCollected = false;
            collectButton.setImageResource(R.drawable.ico_shoucang_default);
        }
        // Clearing drops every row from an earlier bind, comments included; requestVideoDetail
        // requests comments again right after this method returns.
        dataList.clear();
        dataList.add(0, headInfoEntity);//加头部信息
        List<NativeVideoDetailResponseEntity.RelateBean> hotSeeVos = data.getCarousel_list();
        // The carousel items and carousel_time are wrapped into one BannnerBean row; its ad items
        // are requested separately by groupCarouselAds.
        int carouselTime = data.getCarousel_time();
        // Only a non-empty carousel list adds a row. The first relate row therefore sits at index
        // 1 without a carousel and at index 2 with one.
        if (hotSeeVos != null && hotSeeVos.size()>0){
            BannnerBean hotSeeListBannerMode = new BannnerBean(carouselTime, hotSeeVos);
            dataList.add(hotSeeListBannerMode);//加轮播数据
            //加载轮播广告
            groupCarouselAds(hotSeeVos);
        }
        //按广告来源分组的列表
        List<AdvertEntity> advertList = new ArrayList<>();
        // One list per request route. advertList holds every placeholder's config in list order
        // before routing.
        List<AdvertEntity> toutiaoSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> ksAdvertList = new ArrayList<>();
        List<AdvertEntity> bdAdvertList = new ArrayList<>();
        List<AdvertEntity> bdSmartRecommendAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtBannerList = new ArrayList<>();
        List<AdvertEntity> ttHeadLineTemplateList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            // Only video rows go into relateList, so onStartPlayRightVideo skips adverts and
            // activity rows.
            if (result.get(i).getItem_type().equals("video")){
                relateList.add(result.get(i));

                long timeStamp = System.currentTimeMillis();
                // Random display time: r is 0 to 299, so time = (r + 1) * 60 * 100 ms ranges from
                // 6,000 to 1,800,000 ms. Because oldTime = now - time, the difference given to
                // formatRelativeTime equals time; e.g. r = 9 gives 60,000 ms.
                int time = (new Random().nextInt(300) + 1) * 60 * 100;
                long oldTime = (timeStamp - time);
                String timeDifference = CommonUtils.formatRelativeTime(timeStamp - oldTime);
                result.get(i).setShorttime(timeDifference);//用随机时间重新赋值
                dataList.add(result.get(i));
            }else if (result.get(i).getItem_type().equals("advert")){
                try{
                    //添加广告占位,广告还没有读到数据
                    dataList.add(new ZhanWei("gdt"));
                    // Only provider fields, position and sceneid are copied. index, ad_time,
                    // readcount and is_hot are never set from the response, so the loaders that
                    // copy those four onto SDK ads pass along whatever AdvertEntity holds without
                    // them.
                    AdvertEntity bean = new AdvertEntity();
                    bean.setProvider_code(result.get(i).getProvider_code());//供应商标识
                    bean.setAd_type(result.get(i).getAd_type());
                    bean.setProvider_name(result.get(i).getProvider_name());
                    bean.setAd_bundleld(result.get(i).getAd_bundleld());
                    bean.setAd_appid(result.get(i).getAd_appid());
                    bean.setAd_posid(result.get(i).getAd_posid());
                    bean.setAd_pic_mode(result.get(i).getAd_pic_mode());
                    // The placeholder is added before this line, so size() - 1 is its own index.
                    // E.g. header 0, carousel 1, videos at 2 and 3, then this advert's slot is 4.
                    bean.setPosition(dataList.size()-1);
                    // Kept as a string. The fallback paths parse it with Integer.parseInt, which
                    // throws NumberFormatException if it is not numeric.
                    bean.setSceneid(""+result.get(i).getSceneid());
                    advertList.add(bean);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else if (result.get(i).getItem_type().equals("active")){
                //信息流中的红包活动
                HotSeeListRedPackageEntity bean = new HotSeeListRedPackageEntity();
                // Activity rows carry only title, content type, picture and times.
                bean.setTitle(result.get(i).getTitle());
                bean.setContent_type(result.get(i).getContent_type());
                bean.setPic(result.get(i).getPic());
                bean.setTimes(result.get(i).getTimes());
                dataList.add(bean);
            }else {
                // Any other item type also becomes a ZhanWei row, which keeps exactly one row per
                // relate item.
                dataList.add(new ZhanWei("gdt"));
            }

        }
        // The rebuilt rows are shown as new: laid out with add animations by an ad's notifyItemChanged, the
        // header holder would be re-created, unbound, by the comments' notifyDataSetChanged.
        adapter.notifyDataSetChanged();
        // Routing. "toutiao" non-sdk goes to loadPicAdvert and "gdt" non-sdk to loadVideoAdvert,
        // each one request per advert; "in_zy" non-sdk goes to loadSdkAdvert. SDK types and the
        // two express codes are collected for grouped requests. "kuaishou", "baidu" and "baidu_ai"
        // with other ad types, "zy", "in_zy" with "sdk", and unknown codes get no request, so
        // their rows stay placeholders.
        if (advertList.size() > 0){
            for (AdvertEntity advertEntity : advertList) {
                if (advertEntity.getProvider_code().equals("toutiao")) {//头条广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //头条SDK广告
                        toutiaoSdkAdvertList.add(advertEntity);
                    }else {
                        //头条非SDK广告
                        loadPicAdvert(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {//广点通广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //广点通SDK广告
                        gdtSdkAdvertList.add(advertEntity);
                    }else {
                        //广点通非SDK广告
                        loadVideoAdvert(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("kuaishou")) {//快手广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //快手SDK广告
                        ksAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {//百度广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //百度SDK广告
                        bdAdvertList.add(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("baidu_ai")) {//百度AI广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //百度AI智能推荐SDK广告
                        bdSmartRecommendAdvertList.add(advertEntity);
                    }
                }  else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //SDK形式不处理
                    }else {
                        loadSdkAdvert(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("gdt_express")) {//广点通模板广告
                    gdtBannerList.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("tt_express")) {//头条模版广告
                    ttHeadLineTemplateList.add(advertEntity);
                    Logger.i("TAG", "头条模板 ==》" + advertEntity.getAd_posid());
                }
            }
        }

        // Groups slots by ad_posid in list order, so one SDK call can fill every slot of a
        // position id, the i-th returned ad going to the i-th slot. E.g. slots 4 and 9 with
        // position id P become {P: [slot4, slot9]}; a response of one ad fills slot 4 and sends
        // slot 9 to the fallback. HashMap iteration order decides which position id is requested
        // first.
        if (toutiaoSdkAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> toutiaoSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : toutiaoSdkAdvertList) {
                List<AdvertEntity> tmpList = toutiaoSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    toutiaoSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //头条sdk广告
            loadAdvertsWithFallback(toutiaoSdkAdvertMap);
        }

        // "gdt" sdk slots, grouped the same way, go to loadNativeAdverts, which uses the same
        // short-fill and failure fallbacks.
        if (gdtSdkAdvertList.size() > 0){
            Map<String, List<AdvertEntity>> gdtSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : gdtSdkAdvertList) {
                List<AdvertEntity> tmpList = gdtSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //广点通sdk广告
            loadNativeAdverts(gdtSdkAdvertMap);
        }

        // "baidu" sdk slots go to loadIndexedAdverts, which re-requests a short fill from the same
        // source instead of using the scene fallback.
        if (bdAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> bdAdvertMap = new HashMap<>();
            for (AdvertEntity advert : bdAdvertList) {
                List<AdvertEntity> tmpList = bdAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    bdAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //百度信息流SDK广告
            loadIndexedAdverts(bdAdvertMap);
        }

        //百度AI广告推荐流
        if (bdSmartRecommendAdvertList.size() > 0) {
            Logger.e("info", "智能推荐广告=================bdAiAdvertList="+ bdSmartRecommendAdvertList.size());
            // "baidu_ai" sdk slots go to loadSmartRecommendAds, which retries short fills itself
            // and only logs failures.
            Map<String, List<AdvertEntity>> bdSmartRecommendAdvertMap = new HashMap<>();
            for (AdvertEntity advert : bdSmartRecommendAdvertList) {
                List<AdvertEntity> tmpList = bdSmartRecommendAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    bdSmartRecommendAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //百度AI广告推荐流广告
            loadSmartRecommendAds(bdSmartRecommendAdvertMap);
        }

        //广点通模板广告
        if (gdtBannerList.size() > 0) {
            // "gdt_express" slots are collected without an ad_type check and go to
            // loadTemplateAds2, whose click handler can remove a visible row.
            Map<String, List<AdvertEntity>> gdtBannerMap = new HashMap<>();
            for (AdvertEntity advert : gdtBannerList) {
                List<AdvertEntity> tmpList = gdtBannerMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtBannerMap.put(advert.getAd_posid(), list);
                }
            }
            loadTemplateAds2(gdtBannerMap);
        }

        if (ksAdvertList.size() > 0) {
            // "kuaishou" sdk slots go to loadKuaishouAdsWithReport, which also sends pull reports
            // around each request.
            Map<String, List<AdvertEntity>> ksAdvertMap = new HashMap<>();
            for (AdvertEntity advert : ksAdvertList) {
                List<AdvertEntity> tmpList = ksAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ksAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //快手广告
            loadKuaishouAdsWithReport(ksAdvertMap);
        }
        //头条模版广告
        if (ttHeadLineTemplateList.size() > 0) {
            // "tt_express" slots go to loadHeaderTemplateAdverts, which falls back only on a short
            // fill, not on a failed request.
            Map<String, List<AdvertEntity>> ttHeadLineTemplateMap = new HashMap<>();
            for (AdvertEntity advert : ttHeadLineTemplateList) {
                List<AdvertEntity> tmpList = ttHeadLineTemplateMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ttHeadLineTemplateMap.put(advert.getAd_posid(), list);
                }
            }
            //头条模板广告
            loadHeaderTemplateAdverts(ttHeadLineTemplateMap);
        }

    }

    //加载轮播广告
    private void groupCarouselAds(List<NativeVideoDetailResponseEntity.RelateBean> responseEntity) {
        //按广告来源分组的列表
        List<AdvertEntity> advertList = new ArrayList<>();
        // Carousel counterpart of the routing in bindArticleData. Configs are built without
        // positions, and apart from the "in_zy" route, which shares loadSdkAdvert with the list,
        // the loaders called here hand ads to adapter.addAdToBanner. There is no "baidu_ai" route,
        // and short fills or failures get no scene fallback.
        List<AdvertEntity> toutiaoSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> ksAdvertList = new ArrayList<>();
        List<AdvertEntity> bdAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtBannerList = new ArrayList<>();
        List<AdvertEntity> ttHeadLineTemplateList = new ArrayList<>();
        // The try covers one item at a time, so a failure while copying skips only that item's
        // config.
        for (int i = 0; i < responseEntity.size(); i++) {
            try{
                NativeVideoDetailResponseEntity.RelateBean bean = responseEntity.get(i);
                if (bean.getItem_type().equals("advert")){
                    Logger.e("spsp", "轮播广告类型" + bean.getProvider_code());
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(bean.getProvider_code());//供应商标识
                    advertEntity.setAd_type(bean.getAd_type());
                    advertEntity.setProvider_name(bean.getProvider_name());
                    advertEntity.setAd_bundleld(bean.getAd_bundleld());
                    advertEntity.setAd_appid(bean.getAd_appid());
                    advertEntity.setAd_posid(bean.getAd_posid());
                    advertEntity.setAd_pic_mode(bean.getAd_pic_mode());
                    advertEntity.setSceneid(""+bean.getSceneid());
                    advertList.add(advertEntity);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Same code/type split as the list: "toutiao" non-sdk goes to loadNativeTemplateAd and
        // "gdt" non-sdk to loadBundleAd, one request each; SDK and express slots are grouped by
        // position id below.
        if (advertList.size() > 0){
            for (AdvertEntity advertEntity : advertList) {
                if (advertEntity.getProvider_code().equals("kuaishou")) {//快手广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //快手SDK广告
                        ksAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("toutiao")) {//头条广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //头条SDK广告
                        toutiaoSdkAdvertList.add(advertEntity);
                    }else {
                        //头条非SDK广告
                        loadNativeTemplateAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {//广点通广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //广点通SDK广告
                        gdtSdkAdvertList.add(advertEntity);
                    }else {
                        //广点通非SDK广告
                        loadBundleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {//百度广告
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //百度SDK广告
                        bdAdvertList.add(advertEntity);
                    }
                }  else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //SDK形式不处理
                    }else {
                        loadSdkAdvert(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("gdt_express")) {//广点通模板广告
                    gdtBannerList.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("tt_express")) {//头条模版广告
                    ttHeadLineTemplateList.add(advertEntity);
                }
            }
        }
        // Grouping is identical to bindArticleData. Each group feeds one banner loader:
        // loadTemplateAds for "toutiao" sdk, loadPrimaryAdverts for "gdt" sdk, loadBaiduAds for
        // "baidu" sdk, loadGdtBannerAds, loadKuaishouFeedAds and loadHeadlineTemplateAds.
        if (toutiaoSdkAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> toutiaoSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : toutiaoSdkAdvertList) {
                List<AdvertEntity> tmpList = toutiaoSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    toutiaoSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //头条sdk广告
            loadTemplateAds(toutiaoSdkAdvertMap);
        }

        if (gdtSdkAdvertList.size() > 0){
            Map<String, List<AdvertEntity>> gdtSdkAdvertMap = new HashMap<String, List<AdvertEntity>>();
            for (AdvertEntity advert : gdtSdkAdvertList) {
                List<AdvertEntity> tmpList = gdtSdkAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtSdkAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //广点通sdk广告
            loadPrimaryAdverts(gdtSdkAdvertMap);
        }

        if (bdAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> bdAdvertMap = new HashMap<>();
            for (AdvertEntity advert : bdAdvertList) {
                List<AdvertEntity> tmpList = bdAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    bdAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //百度信息流SDK广告
            loadBaiduAds(bdAdvertMap);
        }

        //广点通模板广告
        if (gdtBannerList.size() > 0) {
            Map<String, List<AdvertEntity>> gdtBannerMap = new HashMap<>();
            for (AdvertEntity advert : gdtBannerList) {
                List<AdvertEntity> tmpList = gdtBannerMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    gdtBannerMap.put(advert.getAd_posid(), list);
                }
            }
            loadGdtBannerAds(gdtBannerMap);
        }
        if (ksAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> ksAdvertMap = new HashMap<>();
            for (AdvertEntity advert : ksAdvertList) {
                List<AdvertEntity> tmpList = ksAdvertMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ksAdvertMap.put(advert.getAd_posid(), list);
                }
            }
            //快手广告
            loadKuaishouFeedAds(ksAdvertMap);
        }

        if (ttHeadLineTemplateList.size() > 0) {
            Logger.e("V2NativeVideoActivity","广告测试: 列表需要=============广点通广告数量="+ttHeadLineTemplateList.size());
            Map<String, List<AdvertEntity>> ttHeadLineTemplateMap = new HashMap<>();
            for (AdvertEntity advert : ttHeadLineTemplateList) {
                List<AdvertEntity> tmpList = ttHeadLineTemplateMap.get(advert.getAd_posid());
                if (tmpList != null) {
                    tmpList.add(advert);
                } else {
                    List<AdvertEntity> list = new ArrayList<>();
                    list.add(advert);
                    ttHeadLineTemplateMap.put(advert.getAd_posid(), list);
                }
            }
            //头条模板广告
            loadHeadlineTemplateAds(ttHeadLineTemplateMap);
        }
    }


    /**
     * Carousel loader for "baidu" sdk adverts: one request per position id with the first config's
     * app id and the page context values from MyApplication. The number of ads appended is the
     * smaller of the response size and the slot count; extra slots are dropped with no retry, and
     * failures only log.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> advertInfoMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertInfoMap.entrySet()) {
            String posId = entry.getKey();
            String appSid = entry.getValue().get(0).getAd_appid();
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, appSid, posId, MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> data) {
                    Logger.d("V2NativeVideoActivity", "------------size== " + data.size());
                    // E.g. 3 configs and 2 ads: both ads are appended, the third config is
                    // ignored. With 4 ads, only the first 3 are used.
                    if (data.size() < entry.getValue().size()) {
                        for (int i = 0; i < data.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            BrandAdItem adItem = data.get(i);
                            // Each ad takes index, ad_time, readcount, is_hot and pic mode from
                            // its config; the app id is replaced only when the config's is
                            // non-empty.
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.setAdType(advertEntity.getAd_pic_mode());
                            if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (adItem != null && dataList != null) {
                                Logger.d("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode() );
                                adItem.setAdType(advertEntity.getAd_pic_mode());
                                adapter.addAdToBanner(adItem);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            BrandAdItem adItem = data.get(i);
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.setAdType(advertEntity.getAd_pic_mode());
                            if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (adItem != null && dataList != null) {
                                Logger.d("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode() );
                                adItem.setAdType(advertEntity.getAd_pic_mode());
                                adapter.addAdToBanner(adItem);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String err) {
                    Logger.d("V2NativeVideoActivity", "------------err== " + err);
                }
            });
        }
    }

    /**
     * List loader for "kuaishou" sdk slots. Before each request it sends a pull report without an
     * event; afterwards it sends one with "adpull_req_success", or "adpull_req_failed" plus the
     * error text. Returned ads go to their slots in order. On a short fill the unfilled slots, and
     * on failure all slots of the key, go to renderAdverts with the scene config chosen by the
     * first such slot's sceneid.
     */
    public void loadKuaishouAdsWithReport(Map<String, List<AdvertEntity>> nativ_ids) {
        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            // Full width and wrap-content height are passed to the wrapper as the ad size.
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            // Every report carries the click counter returned by
            // MyApplication.getADClickCountKS_MB() at send time.
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // The request uses the first config's app id and the map key as position id, and asks
            // for one ad per slot.
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> ksNativeAds) {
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
                            // E.g. 3 slots and 1 ad: slot 0 gets the ad, and slots 1 and 2 go to
                            // renderAdverts under the same key.
                            if (ksNativeAds.size() < entry.getValue().size()) {

                                for (int i = 0; i < ksNativeAds.size(); i++) {

                                    AdvertEntity advert = entry.getValue().get(i);

                                    KsFeedAdHolder ddAdSdkItem = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.updateItem(advert.getPosition(), ddAdSdkItem);
                                    }
                                }
                                Map<String, List<AdvertEntity>> nativ_ids = new HashMap ();
                                List<AdvertEntity> value = new ArrayList<>();

                                // Collects the slots after the last filled one, in their original
                                // order.
                                for (int i = ksNativeAds.size(); i < entry.getValue().size(); i++) {
                                    value.add(entry.getValue().get(i));
                                }

                                nativ_ids.put(entry.getKey(), value);

                                if (value.size() > 0) {
                                    // Only the first remaining slot's sceneid picks the fallback,
                                    // and that choice applies to every remaining slot; a sceneid
                                    // other than 9 or 8 leaves them as placeholders.
                                    if (Integer.parseInt(value.get(0).getSceneid()) == 9) {
                                        if (advertScene9 != null) {
                                            renderAdverts(nativ_ids, advertScene9);
                                        }

                                    } else {
                                        if (Integer.parseInt(value.get(0).getSceneid()) == 8) {
                                            if (advertScene8 != null) {
                                                renderAdverts(nativ_ids, advertScene8);
                                            }
                                        }

                                    }
                                }


                            } else {
                                // Full fill: exactly one ad per slot is handed over, and any extra
                                // ads in the response are not used.
                                for (int i = 0; i < entry.getValue().size(); i++) {

                                    AdvertEntity advert = entry.getValue().get(i);

                                    KsFeedAdHolder ddAdSdkItem = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.updateItem(advert.getPosition(), ddAdSdkItem);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(err);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            //快手请求失败的情况
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    // singletonMap builds an immutable one-key map holding this
                                    // key's slots; renderAdverts only reads it.
                                    renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene9);
                                }

                            } else {
                                if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                    if (advertScene8 != null) {
                                        renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene8);
                                    }

                                }

                            }

                        }
                    });
        }
    }

    /**
     * Carousel variant of the "kuaishou" loader. It sends the same three kinds of pull report,
     * appends up to one ad per config through addAdToBanner, and adds nothing more on a short fill
     * or failure.
     */
    public void loadKuaishouFeedAds(Map<String, List<AdvertEntity>> nativ_ids) {
        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> ksNativeAds) {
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
                            // The appended count is the smaller of the response size and the
                            // config count, e.g. 2 ads for 3 configs appends 2.
                            if (ksNativeAds.size() < entry.getValue().size()) {
                                for (int i = 0; i < ksNativeAds.size(); i++) {
                                    KsFeedAdHolder ksAd = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.addAdToBanner(ksAd);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    KsFeedAdHolder ksAd = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.addAdToBanner(ksAd);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(err);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });
        }
    }

    /**
     * 智能推荐移动广告
     */

    public void loadSmartRecommendAds(Map<String, List<AdvertEntity>> bdAdIds) {
        // For "baidu_ai" sdk slots. A short fill fills the first slots and, if at least one ad
        // came back, calls this method again with only the remaining slots. Each retry covers
        // strictly fewer slots, and an empty response ends the chain. E.g. 3 slots and 2 ads:
        // slots 0 and 1 are filled and one new request is made for slot 2. Failures only log.
        for (final Map.Entry<String, List<AdvertEntity>> entry : bdAdIds.entrySet()) {
            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> list) {
                                    Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());
                                    if (list.size() < entry.getValue().size()) {

                                        for (int i = 0; i < list.size(); i++) {
                                            AdvertEntity advert = entry.getValue().get(i);
                                            BrandAdItem brandAdItem = list.get(i);
                                            brandAdItem.setIndex(advert.getIndex());
                                            brandAdItem.setAd_time(advert.getAd_time());
                                            brandAdItem.setReadcount(advert.getReadcount());
                                            brandAdItem.setIs_hot(advert.getIs_hot());
                                            brandAdItem.setAdType(advert.getAd_pic_mode());

                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                brandAdItem.setAppId(advert.getAd_appid());
                                            }
                                            Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                            // Each ad goes to its slot's saved row; the four
                                            // display fields and pic mode come from that slot's
                                            // config.
                                            adapter.updateItem(advert.getPosition(), brandAdItem);
                                        }


                                        Map<String, List<AdvertEntity>> bdAdIds = new HashMap ();
                                        List<AdvertEntity> value = new ArrayList<>();
                                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                                            value.add(entry.getValue().get(i));
                                        }
                                        bdAdIds.put(entry.getKey(), value);
                                        if (list.size() > 0) {
                                            loadSmartRecommendAds(bdAdIds);
                                        }
                                    } else {
                                        for (int i = 0; i < entry.getValue().size(); i++) {
                                            AdvertEntity advert = entry.getValue().get(i);
                                            BrandAdItem brandAdItem = list.get(i);
                                            brandAdItem.setIndex(advert.getIndex());
                                            brandAdItem.setAd_time(advert.getAd_time());
                                            brandAdItem.setReadcount(advert.getReadcount());
                                            brandAdItem.setAdType(advert.getAd_pic_mode());

                                            brandAdItem.setIs_hot(advert.getIs_hot());
                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                brandAdItem.setAppId(advert.getAd_appid());
                                            }
                                            adapter.updateItem(advert.getPosition(), brandAdItem);
                                        }
                                    }


                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + s);
                                }
                            });
        }
    }

    /**
     * 头条模板
     */
    public void loadHeadlineTemplateAds(Map<String, List<AdvertEntity>> nativ_ids) {


        // Carousel express ads are requested at the screen width converted to dp with height 0,
        // one per config. E.g. a 1,080 px screen at density 3 asks for 360 dp.
        int screenWidthDp = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());

        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:"+"entry.getKey() = " + entry.getKey());

            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, screenWidthDp, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                        @Override
                        public void onADReqSuccess(List<ExpressAdWrapper> mADList) {

                                // Appends the smaller of the response size and the config count;
                                // failures add nothing.
                                if (mADList.size() < entry.getValue().size()) {
                                    for (int i = 0; i < mADList.size(); i++) {

                                        ExpressAdWrapper ttAd = mADList.get(i);
                                        adapter.addAdToBanner(ttAd);

                                    }


                                } else {
                                    for (int i = 0; i < entry.getValue().size(); i++) {
                                        ExpressAdWrapper ttAd = mADList.get(i);
                                        adapter.addAdToBanner(ttAd);

                                    }
                                }
                            }

                        @Override
                        public void onADReqFailed(String s) {

                        }
                    });
        }
    }


    /**
     * Carousel loader for "toutiao" sdk adverts. The pic mode comes from the first config of each
     * position id and stays 0 if reading it throws. Up to one ad per config is appended through
     * addAdToBanner; failures are ignored.
     */
    public void loadTemplateAds(Map<String, List<AdvertEntity>> nativ_ids) {

        for (final Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            int ad_pic_mode = 0;
            try {
                ad_pic_mode = entry.getValue().get(0).getAd_pic_mode();

            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), ad_pic_mode, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> mADList) {


                    if (mADList.size() < entry.getValue().size()) {

                        int totalCount = entry.getValue().size();
                        int successCount = mADList.size();

                        for (int i = 0; i < entry.getValue().size(); i++) {

                            // The loop runs over the configs but stops at the response size, so at
                            // most the smaller count is appended.
                            if (i >= mADList.size()) {
                                break;
                            }
                            AdvertEntity advert = entry.getValue().get(i);
                            TtNativeAd ad = mADList.get(i);

                            // The type-4 check reads the type the SDK reported; it runs before
                            // setAdType below replaces that value with the config's pic mode.
                            if (ad.getAdType() == 4) {
                                ad.bindVideoContainer(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (ad != null && dataList != null) {
                                ad.setAdType(advert.getAd_pic_mode());
                                adapter.addAdToBanner(ad);
                            }


                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            TtNativeAd ad = mADList.get(i);

                            if (ad.getAdType() == 4) {
                                ad.bindVideoContainer(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (ad != null && dataList != null) {
                                ad.setAdType(advert.getAd_pic_mode());
                                adapter.addAdToBanner(ad);
                            }

                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                }
            });

        }

    }


    /**
     * Carousel loader for "gdt_express" adverts: appends up to one ad per config. Each click
     * raises the shared counter kept by MyApplication.setAdClickCountGDT_MB. Once it passes
     * CommonUtils.getMaxClickAdNum(), the first GdtExpressAd row among the visible rows of the
     * main list is removed, once per activity instance. E.g. with a limit of 3, clicks 1 to 3 only
     * count and click 4 removes a row.
     */
    public void loadGdtBannerAds(Map<String, List<AdvertEntity>> posIds) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : posIds.entrySet()) {
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(
                            mContext,
                            adSize,
                            entry.getValue().get(0).getAd_appid(),
                            entry.getKey(),
                            entry.getValue().size(),
                            new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                                @Override
                                public void onADReqSuccess(List<GdtExpressAd> list) {
                                    if (list.size() < entry.getValue().size()) {

                                        for (int i = 0; i < list.size(); i++) {

                                            GdtExpressAd ad = list.get(i);
                                            adapter.addAdToBanner(ad);

                                        }
                                    } else {
                                        for (int i = 0; i < entry.getValue().size(); i++) {

                                            GdtExpressAd ad = list.get(i);
                                            adapter.addAdToBanner(ad);

                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String err) {

                                }

                                @Override
                                public void onADShow(List<GdtExpressAd> list) {

                                }

                                @Override
                                public void onADClick(List<GdtExpressAd> list) {
                                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
                                    // The counter is app-wide and shared with loadTemplateAds2 and
                                    // the "gdt_express" branch of renderAdverts, so clicks on any
                                    // of them add up.
                                    int click = MyApplication.getAdClickCountGDT_MB();
                                    click = click + 1;
                                    MyApplication.setAdClickCountGDT_MB(click);

                                    // Past the click limit, remove one visible template ad from the list
                                    if (!adRemoved && click > CommonUtils.getMaxClickAdNum()) {

                                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        if (layoutManager == null) {
                                            return;
                                        }

                                        //获得当前页显示的条目
                                        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

                                        // findFirstVisibleItemPosition returns -1
                                        // (RecyclerView.NO_POSITION) when no row is visible;
                                        // clamping to 0 keeps the scan from reading index -1. The
                                        // last visible row is included.
                                        for (int i = Math.max(firstItemPosition, 0); i <= lastItemPosition; i++) {
                                            if (dataList.get(i) instanceof GdtExpressAd) {
                                                // Rows after i move up by one, including
                                                // placeholders whose AdvertEntity positions were
                                                // saved before this removal.
                                                dataList.remove(i);
                                                if (adapter != null)
                                                    adapter.notifyItemRemoved(i);
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                    );
        }
    }


    /**
     * Carousel path for "gdt" api adverts: one click-ad request with bundle id, app id and
     * position id. A non-null result takes the config's pic mode and is appended to the banner;
     * failures only log.
     */
    private void loadBundleAd(final AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                        @Override
                        public void onADReqSuccess(NativeAdItem bddAdSdkItem) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (bddAdSdkItem != null && dataList != null) {
                                bddAdSdkItem.setAdType(advert.getAd_pic_mode());
                                adapter.addAdToBanner(bddAdSdkItem);

                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");

                        }
                    });
        }
    }

    private void loadNativeTemplateAd(final AdvertEntity advert) {
        if (advert != null) {
            int width;
            int height;
            // Pic mode 1 asks for a 690x388 image, any other mode for 228x150; the result is
            // appended to the banner.
            if (advert.getAd_pic_mode() == 1) {
                width = 690;
                height = 388;
            } else {
                width = 228;
                height = 150;
            }

            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {

                @Override
                public void onADReqSuccess(ImageAd adVertsEntity) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (adVertsEntity != null && dataList != null) {
                        adVertsEntity.setAdType(advert.getAd_pic_mode());
                        adapter.addAdToBanner(adVertsEntity);

                    }
                }

                @Override
                public void onADReqFailed(String err) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");

                }
            });
        }
    }

    /**
     * Carousel loader for "gdt" sdk adverts: one native-list request per position id for one ad
     * per config, with the first config's app id. Results take the config's app id and pic mode
     * and are appended up to the config count; click, show and failure callbacks do nothing.
     */
    public void loadPrimaryAdverts(Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, adverts.get(entry.getKey()).get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> resp) {
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            GdtVideoAd nativeAdItem = resp.get(i);
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            if (nativeAdItem != null && dataList != null) {
                                nativeAdItem.setAdType(advert.getAd_pic_mode());
                                adapter.addAdToBanner(nativeAdItem);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            GdtVideoAd nativeAdItem = resp.get(i);
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            if (nativeAdItem != null && dataList != null) {
                                nativeAdItem.setAdType(advert.getAd_pic_mode());
                                adapter.addAdToBanner(nativeAdItem);
                            }
                        }
                    }
                }

                @Override
                public void onADClick(List<GdtVideoAd> view) {

                }

                @Override
                public void onADReqFailed(String error) {

                }

                @Override
                public void onADShow(List<GdtVideoAd> resp) {
                }
            });
        }
    }

    /**
     * List path for "gdt" api adverts. A non-null result takes the pic mode and, if non-empty, the
     * app id, then goes to the saved row. It is skipped when that index is no longer inside the
     * list. On failure the sceneid picks advertScene9 or advertScene8, and renderAdvertByProvider
     * requests one replacement for the same row.
     */
    private void loadVideoAdvert(AdvertEntity advert) {
        if (advert == null) {
            return;
        }

        AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem resp) {
                Logger.i("V2NativeVideoActivity", "onADReqSuccess: ");
                if (resp != null) {
                    if (dataList == null) {
                        return;
                    }

                    // The saved index was taken when the list was built; checking it against the
                    // current size avoids handing the adapter a row that no longer exists.
                    if (advert.getPosition() >= dataList.size()) {
                        return;
                    }

                    try {
                        resp.setAdType(advert.getAd_pic_mode());
                    } catch (Exception e) {
                    }

                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        resp.setAppId(advert.getAd_appid());
                    }

                    adapter.updateItem(advert.getPosition(), resp);
                }
            }

            @Override
            public void onADReqFailed(String error) {
                Logger.i("V2NativeVideoActivity", "onADReqFailed: ");
                if (Integer.parseInt(advert.getSceneid()) == 9) {
                    if (advertScene9 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene9);
                    }
                } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                    if (advertScene8 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene8);
                    }
                }
            }
        });
    }

    /**
     * List path for "toutiao" api adverts, with the same bounds check and single-row fallback as
     * loadVideoAdvert.
     */
    private void loadPicAdvert(AdvertEntity advert) {
        if (advert == null) {
            return;
        }

        int height, width;
        // The pic mode picks the image size: 1 asks for 690x388, while 0 (also the value left when
        // reading throws) or any other mode asks for 228x150.
        int adPicMode = 0;
        try {
            adPicMode = advert.getAd_pic_mode();
        } catch (Exception e) {
        }

        if (adPicMode == 1) {
            width = 690;
            height = 388;
        } else {
            width = 228;
            height = 150;
        }

        AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
            @Override
            public void onADReqSuccess(ImageAd listCallBack) {
                Logger.i("V2NativeVideoActivity", "onADReqSuccess: ");
                if (listCallBack != null) {
                    if (dataList == null) {
                        return;
                    }

                    if (advert.getPosition() >= dataList.size()) {
                        return;
                    }

                    try {
                        listCallBack.setAdType(advert.getAd_pic_mode());
                    } catch (Exception e) {
                    }

                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        listCallBack.setAppId(advert.getAd_appid());
                    }

                    adapter.updateItem(advert.getPosition(), listCallBack);
                }
            }

            @Override
            public void onADReqFailed(String error) {
                Logger.i("V2NativeVideoActivity", "onADReqFailed: ");
                if (Integer.parseInt(advert.getSceneid()) == 9) {
                    if (advertScene9 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene9);
                    }
                } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                    if (advertScene8 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene8);
                    }
                }
            }
        });

    }

    /**
     * List path for "in_zy" api adverts. The request carries the app id, position id, stored
     * "username" and the device id. A result goes to the saved row after the same bounds check as
     * the other single-slot loaders; a failure falls back by sceneid through
     * renderAdvertByProvider.
     */
    private void loadSdkAdvert(AdvertEntity advert) {
        if (advert == null) {
            return;
        }
        AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
            @Override
            public void onADReqSuccess(Object resp) {
                // The response is cast to AdInteraction; any other type throws ClassCastException here.
                renderInteraction((AdInteraction) resp);
            }

            public void renderInteraction(AdInteraction ad) {
                if (ad != null) {
                    if (dataList == null) {
                        return;
                    }

                    if (advert.getPosition() >= dataList.size()) {
                        return;
                    }

                    try {
                        ad.setAdType(advert.getAd_pic_mode());
                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        ad.setAppId(advert.getAd_appid());
                    }
                    adapter.updateItem(advert.getPosition(), ad);
                }
            }

            @Override
            public void onADReqFailed(String error) {
                Logger.d("V2NativeVideoActivity", "onADReqFailed() returned: " + error);
                if (Integer.parseInt(advert.getSceneid()) == 9) {
                    if (advertScene9 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene9);
                    }
                } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                    if (advertScene8 != null) {
                        renderAdvertByProvider(advert.getPosition(), advertScene8);
                    }
                }
            }
        });
    }

    /**
     * One TtNativeAd request per key. Returned items are inserted at their adverts' positions, a short
     * response sends the unfilled adverts to the scene fallback, and a failure sends the whole
     * map.
     */
    public void loadAdvertsWithFallback(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {

            // The pic mode of the key's first config, or 0 if it cannot be read, applies to the
            // whole request.
            int adPicMode = 0;
            try {
                adPicMode = adverts.get(entry.getKey()).get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), adPicMode, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> resp) {
                    // Example: slots [a, b, c, d] and 2 ads. a and b are filled, then {key: [c,
                    // d]} goes to renderAdverts with the config chosen by c's sceneid.
                    if (resp.size() < entry.getValue().size()) {
                        int responseSize = resp.size();
                        int dataSize = entry.getValue().size();
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            TtNativeAd nativeAdItem = resp.get(i);

                            // Items whose getAdType() is 4 get bindVideoContainer called with their own ad view before
                            // insertion.
                            if (nativeAdItem.getAdType() == 4) {
                                nativeAdItem.bindVideoContainer(nativeAdItem.getAdView());
                            }

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }

                            // The ad goes to the placeholder index saved for this slot, not
                            // appended at the end.
                            adapter.updateItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }

                        diffAverts.put(entry.getKey(), diffAdvertList);
                        if (diffAdvertList.size() > 0) {
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(diffAverts, advertScene9);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(diffAverts, advertScene8);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            TtNativeAd nativeAdItem = resp.get(i);

                            if (nativeAdItem.getAdType() == 4) {
                                nativeAdItem.bindVideoContainer(nativeAdItem.getAdView());
                            }

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }

                            adapter.updateItem(advert.getPosition(), nativeAdItem);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    // A failed request falls back by the scene of this key's first advert, and only
                    // this key's adverts are handed to renderAdverts.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (advertScene9 != null) {
                            renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene9);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (advertScene8 != null) {
                            renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene8);
                        }
                    }
                }
            });
        }
    }

    /**
     * One GdtVideoAd request per key. Items are inserted at their adverts' positions rather than
     * appended, with the same short-response and failure fallbacks as loadAdvertsWithFallback.
     */
    public void loadNativeAdverts(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            // Unlike the carousel loader, no pic mode is applied here; only the app id from a
            // non-empty config replaces the ad's.
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, adverts.get(entry.getKey()).get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> resp) {
                    // A short fill fills the first slots and passes the rest to renderAdverts with
                    // the scene chosen by the first unfilled slot.
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            GdtVideoAd nativeAdItem = resp.get(i);

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        if (diffAdvertList.size() > 0) {
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(diffAverts, advertScene9);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(diffAverts, advertScene8);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            GdtVideoAd nativeAdItem = resp.get(i);

                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), nativeAdItem);
                        }
                    }

                }

                @Override
                public void onADClick(List<GdtVideoAd> view) {

                }

                @Override
                public void onADReqFailed(String error) {
                    // On failure the first advert of this key picks the scene, and renderAdverts
                    // gets only this key's adverts.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (advertScene9 != null) {
                            renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene9);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (advertScene8 != null) {
                            renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene8);
                        }
                    }
                }

                @Override
                public void onADShow(List<GdtVideoAd> view) {

                }
            });
        }
    }

    public void loadIndexedAdverts(final Map<String, List<AdvertEntity>> adverts) {
        // List loader for "baidu" sdk slots. Filled ads take index, ad_time, readcount, is_hot,
        // pic mode and a non-empty app id from their configs. A short fill with at least one ad
        // re-requests the remaining slots through this method instead of the scene fallback; a
        // zero-ad response stops there. A failed request goes to the scene fallback.
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> resp) {
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            BrandAdItem nativeAdItem = resp.get(i);
                            nativeAdItem.setIndex(advert.getIndex());
                            nativeAdItem.setAd_time(advert.getAd_time());
                            nativeAdItem.setReadcount(advert.getReadcount());
                            nativeAdItem.setIs_hot(advert.getIs_hot());
                            nativeAdItem.setAdType(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        // Request the adverts still missing again
                        if (resp.size() > 0) {
                            // Each retry covers strictly fewer slots, because this branch runs
                            // only when at least one slot was filled.
                            H2NativeVideoActivity.this.loadIndexedAdverts(diffAverts);
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            BrandAdItem nativeAdItem = resp.get(i);
                            nativeAdItem.setIndex(advert.getIndex());
                            nativeAdItem.setAd_time(advert.getAd_time());
                            nativeAdItem.setReadcount(advert.getReadcount());
                            nativeAdItem.setIs_hot(advert.getIs_hot());
                            nativeAdItem.setAdType(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), nativeAdItem);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    // On failure the first advert of this key picks the scene, and renderAdverts
                    // gets only this key's adverts.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (advertScene9 != null) {
                            renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene9);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (advertScene8 != null) {
                            renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene8);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载头条模板广告
     *
     * @param adverts 头条模板广告
     */
    public void loadHeaderTemplateAdverts(Map<String, List<AdvertEntity>> adverts) {
        // List loader for "tt_express" slots at the screen width in dp with height 0. It fills
        // slots in order and sends the unfilled ones of a short fill to the scene fallback; a
        // failed request leaves all its slots as placeholders.
        int imgWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            Logger.i("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, imgWidth, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> resp) {
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            ExpressAdWrapper headLineTemplate = resp.get(i);
                            adapter.updateItem(advert.getPosition(), headLineTemplate);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        // The first unfilled slot's sceneid decides between advertScene9 and
                        // advertScene8 for all unfilled slots of this key.
                        if (diffAdvertList.size() > 0) {
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(diffAverts, advertScene9);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(diffAverts, advertScene8);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            ExpressAdWrapper headLineTemplate = resp.get(i);
                            adapter.updateItem(advert.getPosition(), headLineTemplate);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {

                }
            });

        }

    }

    // ========== 模板广点通

    public void loadTemplateAds2(Map<String, List<AdvertEntity>> item2) {
        // List loader for "gdt_express" slots with ADSize.FULL_WIDTH and ADSize.AUTO_HEIGHT. Short
        // fills and failures go to the scene fallback. Clicks share the app-wide template counter
        // with the carousel loader; past the limit one visible GdtExpressAd row is removed.
        for (final Map.Entry<String, List<AdvertEntity>> entry : item2.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {

                        @Override
                        public void onADReqSuccess(List<GdtExpressAd> list) {
                            if (list.size() < entry.getValue().size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry.getValue().get(i);
                                    GdtExpressAd gdtExpressAd = list.get(i);
                                    adapter.updateItem(advert.getPosition(), gdtExpressAd);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> entityList = new ArrayList<>();
                                // Slots past the returned count, kept in order, form the one-key
                                // map for renderAdverts.
                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    entityList.add(entry.getValue().get(i)); // 取的不够, 剩余的重新加载
                                }
                                map.put(entry.getKey(), entityList);
                                if (entityList.size() > 0) {
                                    if (Integer.parseInt(entityList.get(0).getSceneid()) == 9) {
                                        if (advertScene9 != null) {
                                            renderAdverts(map, advertScene9);
                                        }
                                    } else if (Integer.parseInt(entityList.get(0).getSceneid()) == 8) {
                                        if (advertScene8 != null) {
                                            renderAdverts(map, advertScene8);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advert = entry.getValue().get(i);
                                    GdtExpressAd gdtExpressAd = list.get(i);
                                    adapter.updateItem(advert.getPosition(), gdtExpressAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            // Falls back for this entry only.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene9);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertScene8 != null) {
                                    renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()), advertScene8);
                                }
                            }
                        }

                        @Override
                        public void onADShow(List<GdtExpressAd> gdtExpressAds) {

                        }

                        @Override
                        public void onADClick(List<GdtExpressAd> gdtExpressAds) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            // The counter is read, raised by one and written back before the limit
                            // check, so the click that crosses the limit is the one that removes a
                            // row.
                            int adCount = MyApplication.getAdClickCountGDT_MB() + 1;
                            MyApplication.setAdClickCountGDT_MB(adCount);
                            if (!adRemoved) {
                                if (adCount > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                        // This scan runs from the first visible row up to, but not
                                        // including, the last visible one.
                                        for (int i=firstVisibleItemPosition; i<lastVisibleItemPosition;i++) {
                                            if (dataList.get(i) instanceof GdtExpressAd) {
                                                dataList.remove(i);
                                                if (adapter != null) {
                                                    adapter.notifyItemRemoved(i);
                                                }
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Single-row fallback used by the list "toutiao" and "gdt" api loaders and by loadSdkAdvert.
     * It requests one ad from the provider named by renderAdvert and hands it to the given row. A
     * pic mode of 0 leaves the SDK's own type, and a non-empty app id replaces the ad's. Pairs
     * without a branch, such as "baidu" api, "zy" sdk, "kuaishou" or the express codes, request
     * nothing.
     */
    public void renderAdvertByProvider(final int position, final AdvertEntity renderAdvert) {
        if (renderAdvert.getProvider_code().equals("toutiao")) {
            if (renderAdvert.getAd_type().equals("sdk")) { // 头条sdk
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {

                    @Override
                    public void onADReqSuccess(TtNativeAd ttFeedAd) {
                        if (renderAdvert.getAd_pic_mode() != 0) {
                            ttFeedAd.setAdType(renderAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            ttFeedAd.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.updateItem(position, ttFeedAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
            } else if (renderAdvert.getAd_type().equals("api")) { // 头条api
                // This fallback asks for the 690x388 size whatever the pic mode is.
                AdLibRegistry.getFeedApi().loadAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {

                    @Override
                    public void onADReqSuccess(ImageAd adItem) {
                        if (renderAdvert.getAd_pic_mode() != 0) {
                            adItem.setAdType(renderAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            adItem.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.updateItem(position, adItem);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }
                });
            }
        } else if (renderAdvert.getProvider_code().equals("gdt")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                // For "gdt" sdk only a non-null ad is handed over; the result of the "gdt" api
                // request below is checked the same way.
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd gdtAdItem) {
                        if (gdtAdItem != null) {
                            if (renderAdvert.getAd_pic_mode() != 0) {
                                gdtAdItem.setAdType(renderAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                gdtAdItem.setAppId(renderAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, gdtAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String s) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    }
                });
            } else if (renderAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, renderAdvert.getAd_bundleld(),
                        renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {

                            @Override
                            public void onADReqSuccess(NativeAdItem nativeAdItem) {
                                if (nativeAdItem != null) {
                                    if (renderAdvert.getAd_pic_mode() != 0) {
                                        nativeAdItem.setAdType(renderAdvert.getAd_pic_mode());
                                    }

                                    if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                        nativeAdItem.setAppId(renderAdvert.getAd_appid());
                                    }

                                    adapter.updateItem(position, nativeAdItem);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                });
            }
        } else if (renderAdvert.getProvider_code().equals("baidu")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {

                    @Override
                    public void onADReqSuccess(BrandAdItem brandAdItem) {
                        if (renderAdvert.getAd_pic_mode() != 0) {
                            brandAdItem.setAdType(renderAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            brandAdItem.setAppId(renderAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String s) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    }
                });
            } else if (renderAdvert.getAd_type().equals("api")) {

            }
        } else if (renderAdvert.getProvider_code().equals("baidu_ai")) {
            if (renderAdvert.getAd_type().equals("sdk")) {
                // The "baidu_ai" fallback does not apply the pic mode, only the app id.
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {

                    @Override
                    public void onADReqSuccess(BrandAdItem brandAdItem) {
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            brandAdItem.setAppId(renderAdvert.getAd_appid());
                        }
                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String s) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    }
                });
            }
        } else if (renderAdvert.getProvider_code().equals("zy")) {
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                // The "zy" api fallback uses the direct ad API and sets the pic mode through
                // setStyle rather than setAdType.
                AdLibRegistry.getDirectAdApi().loadAd(renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // The callback hands back an untyped ad, so the cast to ZyAd must
                                // match what getDirectAdApi() delivers.
                                renderZyAd((ZyAd) ad);
                            }

                            public void renderZyAd(ZyAd zyAd) {
                                if (renderAdvert.getAd_pic_mode() != 0) {
                                    zyAd.setStyle(renderAdvert.getAd_pic_mode());
                                }

                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    zyAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, zyAd);
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        } else if (renderAdvert.getProvider_code().equals("in_zy")) {
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getFeedAdApi().loadAd(renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object ad) {
                                // Same as above, except getFeedAdApi() must deliver an AdInteraction.
                                renderInZyAd((AdInteraction) ad);
                            }

                            public void renderInZyAd(AdInteraction adInteraction) {
                                if (renderAdvert.getAd_pic_mode() != 0) {
                                    adInteraction.setAdType(renderAdvert.getAd_pic_mode());
                                }

                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    adInteraction.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, adInteraction);
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        }
    }

    /**
     * 请求评论列表
     */
    private void loadCommentList(String vid, int gainType) {
        // Requests 15 comments for the current page. On "ok" with comments it records the last
        // comment's pid and appends the page. With no comments, and nothing loaded yet, it appends
        // the two empty-state markers once. On "fail" it appends marker 1 when nothing was loaded
        // and shows a toast. Any other ret changes nothing. Every response and every network
        // failure hides the loading view and ends the spring view's load.
        VideoCommentListRequestEntity requestEntity = new VideoCommentListRequestEntity(vid, gainType);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setPage(this.page);
        requestEntity.setPagesize(15);

        Gson gson = new Gson();
        String jsondata = gson.toJson(requestEntity);
        Logger.infoWithTag("V2NativeVideoActivity", "请求评论列表 url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL + "?jsondata=" + jsondata);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Reuses the Gson built for the request body; it is effectively final, so the
                // callback can capture it.
                NativeVideoCommentListResponseEntity commentListResponseEntity = gson.fromJson(result, NativeVideoCommentListResponseEntity.class);
                if (commentListResponseEntity != null) {
                    if (commentListResponseEntity.getRet().equals("ok")) {
                        int noColdCount;
                        if (commentListResponseEntity.getComments() != null && commentListResponseEntity.getComments().size() > 0) {
                            // The index of the last comment; e.g. with 15 comments, index 14's pid
                            // is kept in lastCommentPid.
                            noColdCount = commentListResponseEntity.getComments().size() - 1;
                            lastCommentPid = commentListResponseEntity.getComments().get(noColdCount).getPid();
                            addCommentItems(commentListResponseEntity.getComments());
                        } else {
                            // Empty state: marker types 0 and 1 are appended once, and only when
                            // no comment page was added before.
                            if (!hasCommentsLoaded && !emptyPlaceholderAdded) {
                                emptyPlaceholderAdded = true;
                                dataList.add(new V2NativeAdapterEntity(0));
                                dataList.add(new V2NativeAdapterEntity(1));
                            }
                        }
                        // Refreshes the whole list after either the appended page or the
                        // empty-state markers.
                        adapter.notifyDataSetChanged();
                    } else if (commentListResponseEntity.getRet().equals("fail")) {
                        // The "fail" branch appends marker 1 only before any comments exist and
                        // then toasts the server message.
                        if (!hasCommentsLoaded) {
                            dataList.add(new V2NativeAdapterEntity(1));
                        }
                        DeviceUtils2.showToast("获取评论列表失败:" + commentListResponseEntity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " + commentListResponseEntity.getRtn_msg());
                    }
                } else {
                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }

                // Runs for every parsed or unparsed response; onFailed does the same when the
                // request itself fails.
                loadingView.setVisibility(View.GONE);
                // Ends the footer's load state whatever the response held, so the spring view does
                // not stay in loading.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + throwable.getMessage());
                loadingView.setVisibility(View.GONE);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Appends one page of comments with section markers. On page 1 it first adds marker 0 when the
     * first comment's grade is 0, or marker 2 when it is 1. A page starting with grade 1 that
     * later has grade 0 gets markers 6 and then 0 inserted before the first grade-0 comment.
     * Marker 3 closes every page. Example: [g1, g1, g0] appended at index 10 gives marker 2 at 10,
     * comments at 11 to 13, then 6 at 13 and 0 at 14, which pushes g0 to 15 and puts 3 at 16.
     */
    private void addCommentItems(List<NativeVideoCommentListResponseEntity.CommentsBean> commentsBeanList) {
        hasCommentsLoaded = true;
        if (page == 1) {
            NativeVideoCommentListResponseEntity.CommentsBean firstCommentBean = commentsBeanList.get(0);
            if (firstCommentBean.getGrade() == 0) {
                dataList.add(new V2NativeAdapterEntity(0));
            } else if (firstCommentBean.getGrade() == 1) {
                dataList.add(new V2NativeAdapterEntity(2));
            }
        }
        // The page goes into the list in server order right after the optional section marker.
        dataList.addAll(commentsBeanList);

        // 查找第一条 grade 为 0 的评论
        NativeVideoCommentListResponseEntity.CommentsBean noColdCommentBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        // Finds the first grade-0 comment of this page; when there is none, the empty bean created
        // above stays as the search value.
        for (int i = 0; i < commentsBeanList.size(); i++) {
            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = commentsBeanList.get(i);
            if (commentsBean.getGrade() == 0) {
                noColdCommentBean = commentsBean;
                break;
            }
        }

        // 首条评论 grade 为 1 时, 在第一条 grade 为 0 的评论前插入分组条目
        int noColdCommentIndex = dataList.indexOf(noColdCommentBean);
        if (noColdCommentIndex > 0) {
            if (commentsBeanList.get(0).getGrade() == 1) {
                dataList.add(noColdCommentIndex, new V2NativeAdapterEntity(0));
                // Both inserts use the same index, so 6 ends up first and 0 second, just before
                // the grade-0 comment.
                dataList.add(noColdCommentIndex, new V2NativeAdapterEntity(6));
            }
        }

        dataList.add(new V2NativeAdapterEntity(3));
    }

    /**
     * Sticky subscriber on the main thread. Removing the sticky event keeps it from being
     * delivered again; the flag makes the next onResume send a billing report with account type 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(VideoH5RewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        isVideoPaused = true;
    }

    /**
     * 上传一级评论
     *
     * @param isAccount
     * @param profit
     * @param Level1Comment
     */
    private void addTopComment(int isAccount, int profit, String Level1Comment) {
        // Runs after the server accepts a level-1 comment. It shows the reward dialog when
        // is_account is 1, otherwise a toast, raises the bottom count by one and builds a local
        // CommentsBean with zero counts, the "刚刚" time and the user's name and picture. The bean
        // goes just before the first grade-0 comment row. With none, it replaces a trailing marker
        // 1. With neither, it is not shown until comments are reloaded.
        NativeVideoCommentListResponseEntity.CommentsBean comm1 = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag(TAG, "评论奖励: profit = " + profit);

        // The reward dialog is built in any case, but showNormalRewardDialog adds it only while
        // canShowDialog is true.
        if (isAccount == 1) {
            showNormalRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }
        String commentCount = commentCountText.getText().toString();

        int count = 0;
        try {
            // A label that does not parse, such as empty text, counts as 0, so after this comment
            // the label reads 1.
            count = Integer.parseInt(commentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int finalCount = count + 1;
        commentCountText.setText(finalCount + "");

        try {
            comm1.setAllcomment(0);
            comm1.setAllup(0);
            comm1.setTimeago("刚刚");
            comm1.setUsertype("手机网友");
            comm1.setIsCommentUp(0);
            comm1.setPid(0);
            comm1.setArticleid(articleId);
            comm1.setChildComment(null);
            comm1.setContent(Level1Comment);
            comm1.setItem_type("comment");
            comm1.setUname(CommonUtils.getUserName() + "");
            comm1.setUpic(CommonUtils.getUserHeaderUrl() + "");

            // Stores the index where the new comment was inserted, or -1 if no grade-0 comment row
            // exists.
            int isHasCommentData = -1;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    if (((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(i)).getGrade() == 0) {
                        isHasCommentData = i;
                        // Inserting at i pushes the found comment down one row, so the new comment
                        // becomes the first of that group.
                        dataList.add(i, comm1);
                        Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        adapter.notifyItemInserted(isHasCommentData);
                        adapter.notifyItemRangeChanged(isHasCommentData, dataList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag(TAG, "for- else -->addCommentOneListData: ");
                }
            }

            // isHasCommentData==-1  说明没有一级评论
            List<Object> list = dataList;
            // No grade-0 comment: the trailing empty-state marker (layout type 1) is swapped for
            // the new comment and that row is refreshed.
            if (isHasCommentData == -1) {
                if (list != null && list.size() > 0) {
                    if (list.get(list.size() - 1) instanceof V2NativeAdapterEntity) {
                        if (((V2NativeAdapterEntity) list.get(list.size() - 1)).getLayoutType() == 1) {
                            list.remove(list.size() - 1);
                            list.add(comm1);

                            if (adapter != null) {
                                adapter.notifyItemChanged(list.size() - 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复评论
     *
     * @param isAccount
     * @param profit
     * @param Level2Comment
     * @param adapterPosition
     */
    private void addChildCommentLocally(int isAccount, int profit, int positionId, String Level2Comment, int adapterPosition) {
        // Runs after the server accepts a reply. The reply becomes the first child of the comment
        // at adapterPosition, that comment's allcomment rises by one and the row is refreshed; the
        // bottom count also rises by one. If that row is no longer a CommentsBean, only the count
        // changes. An index past the list end throws and is caught, which skips the count as well.
        final NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean comm2 = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();

        if (isAccount == 1) {
            showNormalRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            comm2.setArticleid(articleId);
            comm2.setContent(Level2Comment);
            comm2.setItem_type("");
            comm2.setPid(0);
            comm2.setUname(CommonUtils.getUserName() + "");
            comm2.setUpic(CommonUtils.getUserHeaderUrl() + "");

            if (dataList.get(adapterPosition) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean bean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(adapterPosition);
                // 评论总数加 1
                if (bean != null) {
                    bean.setAllcomment(bean.getAllcomment() + 1);
                    if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
                        // New replies go in front, so the latest reply is the first child of the
                        // comment.
                        bean.getChildComment().add(0, comm2);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> list = new ArrayList<>();
                        list.add(comm2);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(adapterPosition))
                                .setChildComment(list);
                    }
                }
                adapter.notifyItemChanged(adapterPosition);
            }

            String commentCount = commentCountText.getText().toString();
            int count = 0;
            try {
                count = Integer.parseInt(commentCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int finalCount = count + 1;
            commentCountText.setText(finalCount + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the window that owns view. Any failure inside, such as the
     * service lookup, is printed and ignored.
     */
    public void hideInput(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 评论点赞
     *
     * @param position
     * @param positionId
     */
    private void praiseComment(final int position, int positionId) {
        // Posts a like for comment pid positionId. Every parsed response toasts the server
        // message. On "ok", the row at position is marked liked, its allup rises by one and it is
        // refreshed. The row is read again by the index captured at tap time and updated only if
        // it is still a CommentsBean.
        NativeVideoCommentZanRequest requestEntity = new NativeVideoCommentZanRequest(articleId, positionId);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        String commentZanData = new Gson().toJson(requestEntity);

        RequestParams par = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        par.addBodyParameter("jsondata", commentZanData);
        Logger.infoWithTag(TAG, "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + commentZanData);
        HttpUtils.getInstance().post(par, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 点赞 result = " + result);

                NativeVideoCommentZanResponse commentZanResponse = new Gson().fromJson(result,
                        NativeVideoCommentZanResponse.class);
                if (commentZanResponse != null) {
                    DeviceUtils2.showToast(commentZanResponse.getRtn_msg());
                    if (commentZanResponse.getRet().equals("ok")) {
                        if (dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            int allupNum = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).getAllup();
                            allupNum++;
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setAllup(allupNum);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);

                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 点赞失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传 视频阅读时长，关于 计费上传
     *
     * @param disTime
     * @param readModel
     */
    private void reportReadTime(int disTime, final int readModel) {
        // Posts disTime seconds for this video, with the security key, read model, account type
        // and last sensor values. The account type is 0 from the progress loop and 1 after the
        // reward-video event. On "ok", an advCompelStatus of 1 stops the loop and offers a reward
        // video; otherwise exshare, is_extra and show_double_notice pick a coin animation or a
        // double-reward dialog, and two local broadcasts follow. On a failing ret the message
        // floats by the coin and counting stops.
        int resultReadModel = 1;
        // E.g. pushEnter "1" or a missing extra gives read model 1, while "0" or any other
        // non-empty value gives 2.
        if (!TextUtils.isEmpty(pushEnterFlag) && (!pushEnterFlag.equals("1"))) {
            resultReadModel = 2;
        } else {
            resultReadModel = 1;
        }

        NativeVideoJifeiRequest requestEntity = new NativeVideoJifeiRequest(articleId, 2, securityKey);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setReadtime(disTime);
        requestEntity.setReadmodel(resultReadModel);
        requestEntity.setAccountType(readModel);
        // Sensor values are whatever sensorListener stored last, "" when no event has arrived yet.
        requestEntity.setxSensor(xSensor);
        requestEntity.setySensor(ySensor);
        requestEntity.setzSensor(zSensor);
        final String videoJifeiData = new Gson().toJson(requestEntity);

        RequestParams par = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        par.addBodyParameter("jsondata", videoJifeiData);
        HttpUtils.getInstance().post(par, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                final NativeVideoJifeiResponseEntity videoJifeiResponseEntity =
                        new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (videoJifeiResponseEntity != null) {
                    if (videoJifeiResponseEntity.getRet().equals("ok")) {
                        // 新用户 活动 开关
                        if (videoJifeiResponseEntity.getNoviceWelfarePopup() != null) {
                            // isshow 1 shows the new-user activity dialog on each "ok" report that
                            // carries it, independently of the reward branches below.
                            if (videoJifeiResponseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                                NewUserActivityAccountDialog dialog = new NewUserActivityAccountDialog(mContext,
                                        videoJifeiResponseEntity.getNoviceWelfarePopup());
                                dialog.show();
                            }
                        }

                        // 强制看视频功能
                        if (videoJifeiResponseEntity.getAdvCompelStatus() == 1) {
                            // Counting stops before the dialog appears. compelOpen starts a reward
                            // video with the response's position and 31 as its last argument;
                            // compelCancel only stops the loop again. Neither restarts counting;
                            // the next player start does.
                            mHandler.removeCallbacks(progressRunnable);
                            coinProgressController.setProgress(0);
                            final CompelRewardVideoDialog mCompelDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            mCompelDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    mHandler.removeCallbacks(progressRunnable);
                                    coinProgressController.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    // 播放强制激励视频广告
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, videoJifeiResponseEntity.getPosition()
                                            , 31);
                                }
                            });
                            mCompelDialog.show();
                        } else {
                            // exshare 0: is_extra 1 shows profit and extra profit together.
                            // Otherwise show_double_notice 1 opens AwardDoubleVideoADDialog with
                            // 13 as its last argument, and anything else shows the plain profit.
                            // The first-award dialog check runs only in the two animation cases,
                            // with profit plus extra as the amount when extra applies, e.g. 10 + 5
                            // shows "+15".
                            if (videoJifeiResponseEntity.getExshare() == 0) {
                                if (videoJifeiResponseEntity.getIs_extra() == 1) {
                                    coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(),
                                            "+" + videoJifeiResponseEntity.getExtra_profit(), null);
                                    // 第一次阅读奖励弹窗
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(videoJifeiResponseEntity.getProfit() + videoJifeiResponseEntity.getExtra_profit());
                                    }
                                } else {
                                    if (videoJifeiResponseEntity.getShow_double_notice() == 1) {
                                        if (!isFinishing()) {
                                            final AwardDoubleVideoADDialog adDialog = new AwardDoubleVideoADDialog(H2NativeVideoActivity.this,"视频观看奖励"
                                                    , videoJifeiResponseEntity.getProfit()+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)
                                                    , videoJifeiResponseEntity.getDouble_notice_btn_des(),13);
                                            adDialog.show();
                                        }
                                    } else {
                                        coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(), false, null);
                                        // 第一次阅读奖励弹窗
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(videoJifeiResponseEntity.getProfit());
                                        }
                                    }
                                }
                            } else if (videoJifeiResponseEntity.getExshare() == 1) {
                                // exshare 1 shows the share prompt until the user has chosen not
                                // to be reminded; showCancelTipDialog then stores 1 under
                                // "sp_cancle_tip_type". After that, it follows the same choices as
                                // exshare 0. Any other exshare value shows nothing but still sends
                                // the broadcasts.
                                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                    showJifeiShareDialog(videoJifeiResponseEntity.getExprofit(), videoJifeiResponseEntity.getProfit());
                                } else {
                                    if (videoJifeiResponseEntity.getIs_extra() == 1) {
                                        coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(),
                                                "+" + videoJifeiResponseEntity.getExtra_profit(), null);
                                        // 第一次阅读奖励弹窗
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(videoJifeiResponseEntity.getProfit() + videoJifeiResponseEntity.getExtra_profit());
                                        }
                                    } else {
                                        if (videoJifeiResponseEntity.getShow_double_notice() == 1) {
                                            if (!isFinishing()) {
                                                AwardDoubleVideoADDialog adDialog = new AwardDoubleVideoADDialog(H2NativeVideoActivity.this,"视频观看奖励"
                                                        , videoJifeiResponseEntity.getProfit()+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)
                                                        ,videoJifeiResponseEntity.getDouble_notice_btn_des(),13);
                                                adDialog.show();
                                            }
                                        } else {
                                            coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(), false, null);
                                            // 第一次阅读奖励弹窗
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(videoJifeiResponseEntity.getProfit());
                                            }
                                        }
                                    }
                                }
                            }
                            // 修改对应新闻 推荐数量 ，新手任务 提现进度
                            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_tuijian_nums");
                            // Both broadcasts go out after every "ok" report that is not a compel
                            // report, whichever reward branch ran.
                            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                        }
                    } else {
                        try {
                            // The server message floats next to the coin only when it is
                            // non-empty; a failure inside the view is printed and ignored.
                            if (coinProgressController != null && videoJifeiResponseEntity.getRtn_msg() != null && !"".equals(videoJifeiResponseEntity.getRtn_msg())) {
                                coinProgressController.floatCircleIsLeftOrRight(videoJifeiResponseEntity.getRtn_msg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + videoJifeiResponseEntity.getRtn_msg());
                        // A failing ret stops counting and clears the circle; readProgress itself
                        // is left unchanged here.
                        mHandler.removeCallbacks(progressRunnable);
                        coinProgressController.setProgress(0);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 显示奖励弹窗
     *
     * @param showType
     * @param profit
     */
    private void showNormalRewardDialog(int showType, int profit) {
        // Builds the fragment and its arguments (showType and profit) every time. It is added only
        // while canShowDialog is true and the activity is not finishing. rewardDialog keeps the
        // last instance even when it was not shown.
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
                Logger.infoWithTag(TAG, "showNormalRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加评论
     *
     * @param commentType
     * @param likeType
     * @param position
     * @param upcommentOpenid
     */
    private void
    showCommentDialog(int commentType, String likeType, final int position, final String upcommentOpenid) {
        // Shows the bottom input dialog. On send, addComment receives the dialog's level,
        // pendingCommentId as read at that moment, the text, the row position (-1 for top level)
        // and the replied user's openid ("" for top level).
        final BottomCommentDialog mCommentDialog = new BottomCommentDialog(
                commentType,
                likeType,
                new BottomCommentDialog.SendListener() {
                    @Override
                    public void sendComment(final int level, final String comment) {
                        addComment(level, pendingCommentId, comment, position, upcommentOpenid);
                    }
                });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(mCommentDialog, "comment");
        ft.commitAllowingStateLoss();
    }

    private void addComment(final int commentLevel, final int likeType, final String commentStr,
                            final int position, final String upcommentOpenid) {
        // The reply target already travels in the likeType parameter, so resetting the field here
        // keeps a later top-level comment from reusing it.
        pendingCommentId = 0;

        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setArtid(articleId);
        requestEntity.setContent(commentStr);
        requestEntity.setUpcomment_openid(upcommentOpenid);
        requestEntity.setLevel(commentLevel);
        // likeType is sent as up_commentid: the replied comment's pid for level 2, and 0 or a
        // leftover value for level 1.
        requestEntity.setUp_commentid(likeType);

        String commentData = new Gson().toJson(requestEntity);
        RequestParams par = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        par.addBodyParameter("jsondata", commentData);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + commentData);
        HttpUtils.getInstance().post(par, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + commentLevel + "级评论成功 result = " + result);

                // The keyboard is hidden after any successful response, before the body is
                // checked.
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(H2NativeVideoActivity.this, view);
                    }
                }

                // Level 1 parses the top-level response type and level 2 the reply type; any other
                // level is ignored. Only an "ok" ret with a non-empty comments list updates the
                // screen, and the row shown is built locally from the text that was sent.
                if (commentLevel == 1) {
                    NativeVideoDetailAddCommentResponse response =
                            new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            if (response.getComments() != null && response.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean comment =
                                        response.getComments().get(0);
                                addTopComment(response.getIs_account(), response.getProfit(), commentStr);
                            }
                        }
                    }
                } else if (commentLevel == 2) {
                    NativeVideoDetailAddCommentTwoResponse response =
                            new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            if (response.getComments() != null && response.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean comment =
                                        response.getComments().get(0);
                                addChildCommentLocally(response.getIs_account(), response.getProfit(), likeType,
                                        commentStr, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 添加" + commentLevel + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Tells the server to collect this video; success is ignored and failure is logged. Callers
     * toggle the local database separately, whatever the server answers.
     */
    private void requestCollect() {
        //收藏接口
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse collectData) {
            }

            @Override
            public void onFailed(Throwable e) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + e.getMessage());
            }
        });
    }

    /**
     * Opens the bottom share sheet while the activity is not finishing and maps each target id to
     * its share method; a finishing activity only gets a toast.
     */
    private void showShareDialog() {
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String id) {
                    // Each share method sets isSensorRegistered, which onStop turns into the
                    // new-user card on return. Unknown ids do nothing.
                    switch (id) {
                        case "copylink":
                            copyLink();
                            break;
                        case "qzone":
                            shareToQzone();
                            break;
                        case "qq":
                            shareToQQ();
                            break;
                        case "weixin":
                            shareToWX();
                            break;
                        case "weixintmline":
                            shareToWXPYQ();
                            break;
                        case "system":
                            shareToSystem();
                            break;
                    }
                }

                @Override
                public void onCollectionCall(boolean state) {
                }

                @Override
                public void onCopyLink(String url) {
                    DeviceUtils2.showToast("复制链接 - " + url);
                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
            //避免 onSaveInstanceState 之后提交时抛出 IllegalStateException
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * Share prompt for the exshare 1 reward path. The two share buttons share to "timegroup" and
     * "timeline", and the no-tip button opens showCancelTipDialog, which can also close this
     * prompt.
     */
    public void showJifeiShareDialog(int type, int from) {
        jifeiShareDialog = new JifeiShareDialog(H2NativeVideoActivity.this, type, from, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_wx:
                        shareToWX();
                        break;
                    case R.id.ll_pyq:
                        shareToWXPYQ();
                        break;
                    case R.id.noTipButton:
                        showCancelTipDialog();
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }

    /**
     * Every share helper call gets the same catid, video id, "video" type, activity and request
     * id; the calls differ only in helper method and target string.
     */
    private void shareToWX() {
        isSensorRegistered = true;
        //微信
        ShareHelper.shareByWay(catid, articleId, "video", "timegroup", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToWXPYQ() {
        isSensorRegistered = true;
        //微信朋友圈
        ShareHelper.shareWithTeachDialog(catid, articleId, "video", "timeline", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToQQ() {
        isSensorRegistered = true;
        //QQ分享
        ShareHelper.shareSimple(catid, articleId, "video", "qq", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToQzone() {
        isSensorRegistered = true;
        //qq空间分享
        ShareHelper.shareWithFallback(catid, articleId, "video", "qqspace", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToSystem() {
        isSensorRegistered = true;
        //系统分享
        ShareHelper.shareLinkOrPic(catid, articleId, "video", "system", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void copyLink() {
        isSensorRegistered = true;
        //复制链接
        ShareHelper.shareUrlCopy(catid, articleId, "video", "copylink", H2NativeVideoActivity.this, mVideoRequestId);
    }

    /**
     * Bottom bar gate. When "sp_login_<action>" is 0 and "is_tourists" is 0, the register dialog
     * is shown. Otherwise, when "sp_bind_phone_<action>" is 0 and "sp_user_mobile_bind_state" is
     * 0, the bind-phone dialog is shown. Every other combination runs the action. E.g. login flag
     * 1, bind flag 0 and a bound mobile run the action.
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // Records the overlay as shown, hides it and starts the deferred data load.
            case R.id.rl_user_first_read_teach:
                SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                floatingLayout.setVisibility(View.GONE);
                loadAllData();
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // Top-level comment: level 1, the reward hint text, position -1
                                // and no replied openid.
                                showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                            }
                        } else {
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    } else {
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                }
                break;
            // Each allowed collect tap sends the server request, then flips the database row,
            // isCollected and the icon; the toast shows whatever the database call returns.
            case R.id.v2_video_detail_bottom_comment_collect:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                //http请求收藏
                                requestCollect();
                                try {
                                    //数据库收藏
                                    if (isCollected) {
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                        isCollected = false;
                                        collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                        isCollected = true;
                                        collectButton.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //http请求收藏
                            requestCollect();
                            try {
                                //数据库收藏
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            //http请求收藏
                            requestCollect();
                            try {
                                //数据库收藏
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //http请求收藏
                        requestCollect();
                        try {
                            //数据库收藏
                            if (isCollected) {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                isCollected = false;
                                collectButton.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                isCollected = true;
                                collectButton.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Opens the full comment list for this video once the same comment gate passes.
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                    }
                }
                break;
            // Share uses the "sp_login_share" and "sp_bind_phone_share" flags in the same gate
            // shape.
            case R.id.v2_video_detail_bottom_comment_share:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showShareDialog();
                        }
                    } else {
                        showShareDialog();
                    }
                }
                break;
            // Mirrors onBackPressed: the new-user leave dialog first, then hiding a visible
            // overlay and loading, otherwise finish(), which saves watch time and progress.
            case R.id.v2_video_detail_bottom_comment_finish:
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                        && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                } else {
                    if (floatingLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        floatingLayout.setVisibility(View.GONE);
                        loadAllData();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Adapter row clicks, identified by the clicked view's id; position is the row index in
     * dataList. Share and comment actions go through the same login, tourist and phone-binding
     * gate as the bottom bar, while likes are sent without a gate.
     */
    @Override
    public void onRecyclerViewClick(View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.v2_video_detail_top_share_wx:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
                break;
            case R.id.v2_video_detail_top_share_wx_pyq:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            case R.id.look_more:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                    }
                }
                break;
            // Any of the four comment views starts a reply: the comment's pid becomes
            // pendingCommentId and a level-2 dialog opens with the nickname. The size and
            // instanceof checks skip taps whose row has changed.
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_reply_layout:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                DeviceUtils2.showToast("评论二级回复");
                                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                                    if (commentsBean != null) {
                                        pendingCommentId = commentsBean.getPid();
                                        showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                                    }
                                }
                            }
                        } else {
                            DeviceUtils2.showToast("评论二级回复");
                            if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                                if (commentsBean != null) {
                                    pendingCommentId = commentsBean.getPid();
                                    showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                                }
                            }
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            DeviceUtils2.showToast("评论二级回复");
                            if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                                if (commentsBean != null) {
                                    pendingCommentId = commentsBean.getPid();
                                    showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                                }
                            }
                        }
                    } else {
                        DeviceUtils2.showToast("评论二级回复");
                        if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                            if (commentsBean != null) {
                                pendingCommentId = commentsBean.getPid();
                                showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                            }
                        }
                    }
                }
                break;
            // Likes need only a CommentsBean at the tapped index; its pid goes to praiseComment.
            case R.id.native_video_comment_zan_layout:
                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                    if (commentsBean != null) {
                        praiseComment(position, commentsBean.getPid());
                    }
                }
                break;
            // Opening a related video calls checkVideoHeader on the adapter and starts the new
            // screen with true as the fifth argument. It then finishes this one, which saves watch
            // time and progress.
            case R.id.item_video_native_hot_layout:
                try {
                    if (dataList.size() > position && dataList.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {

                        NativeVideoDetailResponseEntity.RelateBean model = (NativeVideoDetailResponseEntity.RelateBean) dataList.get(position);
                        String article_id = model.getArt_id() + "";
                        String request_id = model.getRequest_id() + "";
                        String scene_type = model.getScene_type() + "";

                        if (adapter != null) {
                            adapter.checkVideoHeader();
                        }

                        ActivityNavigator.getInstance().openH2Video(this, article_id, request_id, scene_type, true, model.getPlatfrom_id());
                        this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //网络不可用时提示
    @Override
    public void onLoadmore() {
        if (!NetworkUtils2.isNetworkAvailable()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }


    @Override
    public void onCustomVideoStartPlay() {
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay: 开始播放 --》 mVideoId = " + articleId);
        mHandler.removeCallbacks(coinTipRunnable);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 1000L);

    }

    @Override
    public void onCustomVideoPause() {
        // Pause and error stop counting without resetting readProgress, so a later start continues
        // the same cycle.
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoError() {
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoComplete() {
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(coinTipRunnable, 10000L);
    }

    @Override
    public void onStartPlayLeftVideo() {
        int playListLength = MyApplication.getVideoPlayListCacheCount();
        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo: 获取播放记录的总长度 - " + playListLength);
        if (playListLength != 0){
            NativePlayList nativePlayList = MyApplication.getLastVideoListDataByCache();
            if (nativePlayList!=null){
                String vId = nativePlayList.getmVideoPlayId()+"";
                String vRId = nativePlayList.getmVideoRequestId()+"";
                String sceneType = nativePlayList.getmVideoSceneType()+"";
                MyApplication.removeVideoPlayListByCache(nativePlayList);
                if (adapter != null) {
                    adapter.checkVideoHeader();
                }
                ActivityNavigator.getInstance().openV2NativeVideo(H2NativeVideoActivity.this, vId,vRId,sceneType, false, nativePlayList.getPlatfrom_id());
                finish();
            }else {
                DeviceUtils2.showToast("没有播放记录");
            }
        }else {
            DeviceUtils2.showToast("没有播放记录");
        }
    }

    @Override
    public void onStartPlayRightVideo() {
        if (relateList != null && relateList.size()>0) {
            String vId = relateList.get(0).getArt_id()+"";
            String vRId = relateList.get(0).getRequest_id();
            String sceneType = relateList.get(0).getScene_type();
            if (adapter != null) {
                adapter.checkVideoHeader();
            }
            ActivityNavigator.getInstance().openV2NativeVideo(H2NativeVideoActivity.this, vId,vRId,sceneType, true, relateList.get(0).getPlatfrom_id());
            finish();
        }else {
            DeviceUtils2.showToast("没有下一个视频");
        }

    }



    @Override
    public void onCustomVideoTopShare() {
        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) != 0) {
            if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) != 0) {
                    this.showShareDialog();
                } else {
                    showBindPhoneDialog("");
                }
            } else {
                showShareDialog();
            }
        } else {
            if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) != 0) {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) != 0) {
                        this.showShareDialog();
                    } else {
                        showBindPhoneDialog("");
                    }
                } else {
                    showShareDialog();
                }
            } else {
                UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                dialog.show();
            }
        }
    }

    @Override
    public void onCustomVideoShare(String type) {
        if (type.equals("wx")) {
            shareToWX();
        } else if (type.equals("wxpyq")) {
            shareToWXPYQ();
        } else if (type.equals("qq")) {
            shareToQQ();
        }
    }

    // 当Activity显示出来时，注册传感器监听
    @Override
    protected void onResume() {
        super.onResume();
        // 调用当前页面时调用
        MobclickAgent.onPageStart("NativeVideoPage");


        // The listener is registered only while the screen is in front and removed in onStop; the
        // sensor type and rate are passed as raw int constants.
        if (this.sensorManager != null && this.sensorListener != null) {
            this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(4), 2);
        }

        // From here until onPause, tip and reward dialogs may be shown.
        this.canShowDialog = true;

        try {
            // Resumes the current player unless its currentState is 1, in which case it is paused
            // instead; no current player also takes the pause branch.
            cn.jzvd.JZVideoPlayer playerManager = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
            if (playerManager != null && playerManager.currentState != 1) {
                cn.jzvd.JZVideoPlayer.goOnPlayOnResume();
            } else {
                cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the reward-video report once per event with the current readProgress and account
        // type 1; readProgress is not reset here.
        if (this.isVideoPaused) {
            this.isVideoPaused = false;
            this.reportReadTime(this.readProgress, 1);
        }
        if (adapter!=null){
            adapter.resumeVideo();
        }
        // A share made before the last onStop shows the new-user card once on return.
        if (this.isDetailLoaded) {
            this.isDetailLoaded = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 跟onResume()方法对应，在Activity停止交互调用

        MobclickAgent.onPageEnd("NativeVideoPage");



        this.canShowDialog = false;
        this.hasRewardStarted = true;

        try {
            this.mHandler.removeCallbacks(this.coinTipRunnable);
            this.mHandler.removeCallbacks(this.progressRunnable);
            cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        this.canShowDialog = false;
        if (this.isSensorRegistered) {
            this.isSensorRegistered = false;
            this.isDetailLoaded = true;
        }

        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this.sensorListener);
        }

    }


    /**
     * Adds this visit's seconds (now minus readtime) to today's stored video time, using a
     * yyyyMMdd date key. When today has no row, nothing is written, and any exception is printed
     * and ignored. It runs only from finish().
     */
    private void saveVideoWatchTime() {
        try {
            long watchTime = System.currentTimeMillis() / 1000L - this.readtime;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String date = sdf.format(new Date());
            Tab_UserTime tab_userTime = JkdDBManager.getInstance().dbFindUserTime(date);
            if (tab_userTime != null) {
                long todayTotal_time = tab_userTime.getTodayVideoTime() + watchTime;
                JkdDBManager.getInstance().updateVideoTime(todayTotal_time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        this.saveVideoWatchTime();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", this.readProgress);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.canShowDialog = false;

        try {
            this.mHandler.removeCallbacks(this.coinTipRunnable);
            this.mHandler.removeCallbacks(this.progressRunnable);
            cn.jzvd.JZVideoPlayer.releaseAllVideos();
            AdLibRegistry.destroyAll();
            if (this.adRewardDialog != null) {
                this.adRewardDialog.dismissAllowingStateLoss();
                this.adRewardDialog = null;
            }

            if (this.rewardDialog != null) {
                this.rewardDialog.dismissAllowingStateLoss();
                this.rewardDialog = null;
            }

            if (this.coinProgressController != null) {
                this.coinProgressController.closePopWindow();
            }
            if (detailWebView != null) {
                detailWebView.destroy();
            }
            if (adapter!=null){
                adapter.stopVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    //render data
    public void renderAdverts(Map<String, List<AdvertEntity>> map, final AdvertEntity entity) {
        // Scene fallback for grouped slots. For each key it asks the provider named by entity for
        // one ad per slot and hands the i-th ad to the i-th slot's saved row. Callers pass only
        // slots that are still unfilled. Failures are not chained any further, and "api" types and
        // codes without a branch request nothing.
        if (entity.getProvider_code().equals("toutiao")) {
            //头条
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entity.getAd_posid(), entity.getAd_pic_mode(),
                            entry.getValue().size(),
                            new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                                @Override
                                public void onADReqSuccess(List<TtNativeAd> ads) {
                                    // The loop runs over the returned ads and takes the slot with
                                    // the same index.
                                    for (int i = 0; i < ads.size(); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        TtNativeAd ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        // No pic mode is applied in this branch, so the type set
                                        // by the SDK stays after the type-4 video binding.
                                        if (ad.getAdType() == 4) {
                                            ad.bindVideoContainer(ad.getAdView());
                                        }
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String code) {

                                }
                            });
                }
            } else if (entity.getAd_type().equals("api")) {

            }

        } else if (entity.getProvider_code().equals("gdt")) {
            //广点通
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entity.getAd_appid(), entity.getAd_posid(),
                            entry.getValue().size(),
                            new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                                @Override
                                public void onADReqSuccess(List<GdtVideoAd> ads) {
                                    for (int i = 0; i < ads.size(); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        GdtVideoAd ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }

                                @Override
                                public void onADClick(List<GdtVideoAd> ads) {

                                }

                                @Override
                                public void onADShow(List<GdtVideoAd> ads) {

                                }

                                @Override
                                public void onADReqFailed(String code) {

                                }
                            });
                }
            } else if (entity.getAd_type().equals("api")) {

            }

        } else if (entity.getProvider_code().equals("baidu")) {
            //百度
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entity.getAd_appid(), entity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> ads) {
                                    // The "baidu" branches cap the loop at the smaller of the ad
                                    // count and the slot count, and take the pic mode from entity
                                    // rather than from each slot's config.
                                    for (int i = 0; i < Math.min(ads.size(), entry.getValue().size()); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        BrandAdItem ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        ad.setAdType(entity.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }


                                @Override
                                public void onADReqFailed(String code) {

                                }
                            });
                }
            } else if (entity.getAd_type().equals("api")) {

            }
        } else if (entity.getProvider_code().equals("baidu_ai")) {
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    Logger.errorWithTag("V2NativeVideoActivity","百度智能优选打底请求数据---------"+entry.getKey()+"----------------size"+entry.getValue().size());
                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entity.getAd_appid(), entity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> ads) {
                                    Logger.errorWithTag("V2NativeVideoActivity","百度智能优选打底请求数据数据返回---------"+ads.size());
                                    for (int i = 0; i < Math.min(ads.size(), entry.getValue().size()); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        BrandAdItem ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        ad.setAdType(entity.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String code) {
                                    Logger.errorWithTag("V2NativeVideoActivity","百度智能优选打底请求数据---------"+code);
                                }
                            });
                }
            }
        } else if (entity.getProvider_code().equals("gdt_express")) {
            //广点通模板
            for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Kuaishou requests take the app id from the entry's first placeholder and use
                // the map key as the position id. The template and sdk branches take both from
                // entity instead. The ad size is full width with wrapped height.
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entity.getAd_appid(), entity.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                    @Override
                    public void onADReqSuccess(List<GdtExpressAd> ads) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity mAdvertEntity;
                            mAdvertEntity = entry.getValue().get(i);
                            GdtExpressAd ad = ads.get(i);
                            adapter.updateItem(mAdvertEntity.getPosition(), ad);
                        }
                    }

                    @Override
                    public void onADShow(List<GdtExpressAd> list) {

                    }

                    @Override
                    public void onADClick(List<GdtExpressAd> list) {
                        Logger.infoWithTag("TAG","广点通模板 点击了 打底===>");
                        // Template ads shown as fallbacks count toward the same app-wide click
                        // limit as the other "gdt_express" loaders.
                        MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                        if (!adRemoved && MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                //遍历当前可见的条目
                                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastPosition = layoutManager.findLastVisibleItemPosition();
                                // Same clamped, inclusive scan as the carousel loader; return ends
                                // the callback after the first removal.
                                for (int i = Math.max(firstPosition, 0); i <= lastPosition; i++){
                                    if (dataList.get(i) instanceof GdtExpressAd) {
                                        dataList.remove(i);
                                        if (adapter != null) {
                                            adapter.notifyItemRemoved(i);
                                        }
                                        adRemoved = true;
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String code) {

                    }
                });
            }
        } else if (entity.getProvider_code().equals("kuaishou")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //上报广告详细接口
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {

                    @Override
                    public void onADReqSuccess(List<KsFeedAdHolder> ads) {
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
                        for (int i = 0; i < ads.size(); i++) {
                            final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                            KsFeedAdHolder ad = ads.get(i);
                            if (adapter != null) {
                                adapter.updateItem(mAdvertEntity.getPosition(), ad);
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMessage) {
                        //上报广告详细接口
                        AdvPullReport advPullReport = new AdvPullReport();
                        advPullReport.setPullNum(entry.getValue().size());
                        advPullReport.setAdvpositionid(entry.getKey());
                        advPullReport.setImporttype("h2_video_detail_mini");
                        advPullReport.setAd_type_name("kuaishou");
                        advPullReport.setAdname("快手信息流");
                        advPullReport.setAds_name("快手");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_failed");
                        advPullReport.setErrMsg(errorMessage);
                        advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(advPullReport);
                    }
                });
            }
        }
    }

	CancleTipShareDialog cancelTipDialog;

	@Override
	public boolean isRegEventBus() {
		return true;
	}


	@Override
	public void onRefresh() {


	}

	@Override
	public void onCustomVideoADCreateBtnClick() {

	}

	@Override
	public void onCustomVideoADClick() {

	}

	public void showCancelTipDialog() {
		// Confirm stores 1 under "sp_cancle_tip_type", which makes reportReadTime skip the share
		// prompt from then on, and closes both this dialog and the prompt; cancel closes only this
		// dialog.
		cancelTipDialog = new CancleTipShareDialog(H2NativeVideoActivity.this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.cancle_but:
						if (cancelTipDialog != null) {
							cancelTipDialog.dismiss();
						}
						break;
					case R.id.sure_but:
						if (cancelTipDialog != null) {
							cancelTipDialog.dismiss();
						}
						SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
						if (jifeiShareDialog != null) {
							jifeiShareDialog.dismiss();
						}
						break;

				}
			}
		});
		cancelTipDialog.show();
	}

	public void showBindPhoneDialog(String msg) {
		// Builds a plain Dialog from the bind-phone layout; a non-empty msg replaces the title
		// text, and every caller here passes "". It is cancelable by back and by touching outside.
		// Nothing is shown when mContext is null.
		if (null != mContext) {
			final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.dialog_to_bindphone_layout, null);
			TextView titleTv = (TextView) view.findViewById(R.id.dialog_login_content);
			TextView cancelTv = (TextView) view
					.findViewById(R.id.dialog_login_cancle);
			TextView goTv = (TextView) view.findViewById(R.id.dialog_login_go);
			if (null != msg && !"".equals(msg)) {
				titleTv.setText(msg);
			}
			dialog.setContentView(view);
			cancelTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			goTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
                 // 跳到绑定手机页面
					Intent i = new Intent(H2NativeVideoActivity.this.mContext, BindPhoneActivity.class);
					// BindPhoneActivity is opened with flag 0, update 1 and isshow false.
					i.putExtra("flag", 0);
					i.putExtra("update", 1);
					i.putExtra("isshow", false);
					startActivity(i);
				}
			});
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}


	/**
	 * 视频开始播放后 1 秒重新启动计时
	 */
	public void startVideo() {
		// Same restart as onCustomVideoStartPlay: the tip is cancelled, any queued loop is removed
		// and counting resumes after one second.
		mHandler.removeCallbacks(coinTipRunnable);
		mHandler.removeCallbacks(progressRunnable);
		mHandler.postDelayed(progressRunnable, 1000);
	}

	/**
	 * 加载 插播广告
	 */
	private void loadInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv adv) {
		// Dispatches on the interstitial's ad_type; codes other than "zhongguan", "gdt", "toutiao"
		// and "baidu" load nothing. All four report under the "h2_video_detail" scene with their
		// own type names.
		Logger.i("TAG", "加载 插屏广告////:" + adv.getAd_type());
		if ("zhongguan".equals(adv.getAd_type())) {
			loadZhongguanInterstitial(adv.getAd_posid());
		}else if ("gdt".equals(adv.getAd_type())) {
			loadGdtInterstitial(adv.getAd_appid(), adv.getAd_posid());
		} else if ("toutiao".equals(adv.getAd_type())) {
			loadToutiaoInterstitial(adv.getAd_appid(), adv.getAd_posid());
		} else if ("baidu".equals(adv.getAd_type())) {
			loadBaiduInterstitial(adv.getAd_appid(), adv.getAd_posid());
		}
	}
    /**
     * 广点通 插屏 SDK
     */
	private void loadGdtInterstitial(String appid, String posid) {

		//广点通
		AdLibRegistry.getGuangdianApi().loadInterstitialAd(this, appid, posid, new AdCallbacks.GdtAdListener() {
			@Override
			public void onADReceive() {
				Logger.i("TAG", "插屏广告 广点通 onADReceive");
			}

			@Override
			public void onVideoCached() {

			}

			@Override
			public void onNoAD(String s) {
				Logger.i("TAG", "插屏广告 广点通 onNoAD ： " + s);
			}


			@Override
			public void onADExposure() {
				// Exposure is reported from onADExposure, not onADReceive, so an ad that loads but
				// is never shown is not counted.
				AdReportApi.reportAdExposure("h2_video_detail", "gdt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "广点通", "SDK", "", "");
			}

			@Override
			public void onADClicked() {
				AdReportApi.reportAdClick("h2_video_detail", "gdt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "广点通", "SDK", "", "");
			}

			@Override
			public void onADLeftApplication() {

			}

			@Override
			public void onADOpened() {

			}
			@Override
			public void onADClosed() {
			}
		});
	}

    /**
     * 头条 插屏 SDK
     */

	private void loadToutiaoInterstitial(String appid, String posid) {
		AdLibRegistry.getToutiaoApi().loadSplashAd(this, appid, posid, new AdCallbacks.InteractionCallback() {
			@Override
			public void onAdShow(View view, int type) {
				Logger.i("TAG", "插屏广告 头条 onAdShow");
				// This path loads through the wrapper's loadSplashAd call; exposure is reported on
				// onAdShow and clicks on onAdClicked.
				AdReportApi.reportAdExposure("h2_video_detail", "tt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "头条", "SDK", "", "");
			}

			@Override
			public void onAdClicked(View view, int type) {
				Logger.i("TAG", "插屏广告 头条 onAdClicked");
				AdReportApi.reportAdClick("h2_video_detail", "tt_InterstitialAd", posid, "" + appid, "", "", "", "", "", "头条", "SDK", "", "");
			}

			@Override
			public void onAdDismiss() {
				Logger.i("TAG", "插屏广告 头条 onAdDismiss");
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				Logger.i("TAG", "插屏广告 头条 onRenderSuccess");
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				Logger.i("TAG", "插屏广告 头条 onRenderFail");
			}

		});
	}

    /**
     * 百度 插屏 SDK
     */
	private void loadBaiduInterstitial(String appid, String posid) {

		AdLibRegistry.getBaiduSdk().loadInterstitialAd(this, appid, posid, new AdCallbacks.BaiduAdListener() {
			@Override
			public void onAdReady() {
				Logger.i("TAG", "插屏广告 百度 onAdReady");
			}

			@Override
			public void onAdPresent() {
				Logger.i("TAG", "插屏广告 百度 onAdPresent");
				// Exposure is reported when the ad is presented; readiness, failure and dismissal
				// only log.
				AdReportApi.reportAdExposure("h2_video_detail", "bd_InterstitialAd", posid, "" + appid, "", "", "", "", "", "百度", "SDK", "", "");
			}

			@Override
			public void onAdFailed(String s) {
				Logger.i("TAG", "插屏广告 百度 onAdFailed s = " + s);
			}

			@Override
			public void onAdClick() {
				Logger.i("TAG", "插屏广告 百度 onAdClick");
				AdReportApi.reportAdClick("h2_video_detail", "bd_InterstitialAd", posid, "" + appid, "", "", "", "", "", "百度", "SDK", "", "");
			}

			@Override
			public void onAdDismissed() {
				Logger.i("TAG", "插屏广告 百度 onAdDismissed");
			}

		});
	}



	/**
	 * 中关
	 */
	private void loadZhongguanInterstitial(String posid) {
		// Passes "" as the app id, so only the position id identifies the slot; exposure is
		// reported from onAdShow, and onAdExposure only logs.
		AdLibRegistry.getCloseSdk().loadAd(this, "", posid, new AdCallbacks.InterstitialCallback() {
			@Override
			public void onAdShow() {
				Logger.i("TAG", "插屏广告 中关 onAdShow");
				AdReportApi.reportAdExposure("h2_video_detail", "zhongguan_InterstitialAd", posid, "", "", "", "", "", "", "中关", "SDK", "", "");
			}

			@Override
			public void onAdClicked() {
				Logger.i("TAG", "插屏广告 中关 onAdClicked");
				AdReportApi.reportAdClick("h2_video_detail", "zhongguan_InterstitialAd", posid, "", "", "", "", "", "", "中关", "SDK", "", "");
			}

			@Override
			public void onAdDismissed() {
				Logger.i("TAG", "插屏广告 中关 onAdDismissed");
			}

			//  广告曝光
			@Override
			public void onAdExposure() {
				Logger.i("TAG", "插屏广告 中关 onAdExposure");
			}


			@Override
			public void onAdError(String msg) {
				Logger.i("TAG", "插屏广告 中关 onAdError :: " + msg);

			}
		});
	}


    /**
     * Seek bar callbacks do nothing, so seeking does not change the reward count: readProgress
     * counts real seconds between start and stop callbacks, not playback position.
     */
    @Override
    public void onCustomVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onCustonVideoStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCustonVideoStopTrackingTouch(SeekBar seekBar) {

    }
}
