/*
 * Shows one mini-video detail page. Every row lives in one adapter list: a video header, an
 * optional carousel banner, related videos, ad slots and comments. initData reads the launch
 * extras, then either shows the first-read overlay or calls startRewardFlow. That flow fetches the
 * detail, which rebuilds the list, sends per-provider ad requests that later overwrite their
 * reserved rows by index, and then loads the first comment page. While the video plays, a
 * one-second handler tick counts watch seconds and, at the configured cycle, posts a reward claim;
 * the reply decides which coin animation or dialog appears. Ad callbacks, comment replies and
 * click handlers all edit the shared adapterItems list by index, so row positions recorded when
 * the slots were built must stay valid. Lifecycle methods start and stop the tick, pause or
 * release players, register the gyroscope only while resumed, and save progress in finish.
 */
package com.dorrilor.zgtt.activity;

import android.view.ViewGroup;
import com.blankj.utilcode.util.SizeUtils;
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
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
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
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
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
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
import com.dorrilor.zgtt.utils.ToastUtils;
import com.dorrilor.zgtt.utils.TouristUtils;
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
import org.xutils.http.RequestParams;


/**
 * The activity is the click listener, the custom player callback and the spring view listener at
 * once, so adapter rows, the player and the refresh footer call straight into the methods below.
 * initView hands this object to the adapter in more than one role, once more as its ad callback.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements OnRecyclerViewClickListener, IJkdCustomMediaController, SpringView.OnFreshListener {
    /**
     * Log tag used by initView and the watch tick; most other log calls in this class pass their
     * tag as a literal instead.
     */
    private final String TAG = "V2NativeVideoActivity";
    private String articleId;
    /**
     * Base address of the statistics page. initData appends the platform id, the login name and
     * the video id as a query string and loads the result into the web view found in initView.
     */
    private String detailUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";
    private WebView cnzzWebView;
    private SpringView refreshSpringView;
    /**
     * Platform id from the launch intent. It goes into the statistics URL and the play-list cache
     * entry. getStringExtra returns null when the extra is missing, so this can become null after
     * initData, and then appears as "null" in the URL.
     */
    private String platfrom_id = "";
    /* GROUP: Recycler */
    private RecyclerView recyclerView;
    /**
     * Comment page number sent with each comment request. It starts at 1 and is only read in this
     * class, so appendComments treats every page it receives as page one and adds the title row
     * for it.
     */
    private int page = 1;
    /**
     * Security key of the video, taken from the detail reply and sent with every reward claim. A
     * claim made before the detail arrives sends this empty default. A null key is concatenated to
     * "null".
     */
    private String extraTag = "";
    /**
     * Category id from the launch intent, passed to the share helpers and to the mini-video pages
     * opened from related rows.
     */
    private String catid;
    /*  GROUP: Comment  */
    private ImageView commentFinishButton;
    private LinearLayout commentWriteLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentCount;
    /**
     * Context string from the launch intent, forwarded unchanged in the detail request.
     */
    private String ctx_data;
    /**
     * Read from the "needAddList" extra with default false. When true, initData pushes this video
     * onto the app-wide play-list cache, which onStartPlayLeftVideo reads back from the end.
     */
    private boolean needAddToPlayList = false;
    /**
     * Request id and scene type from the intent. Both go into the detail request and the cache
     * entry, and the request id is also sent with every share.
     */
    private String mVideoRequestId = "";
    private String mVideoSceneType = "";
    /**
     * Passed as the content-type argument of the comment request. Nothing in this class changes it
     * from 0.
     */
    private int adLoadCount = 0;

    /**
     * Parent layout the floating progress ring is attached to when initData builds it.
     */
    private RelativeLayout videoParentLayout;
    //  GROUP: STATUS
    private boolean collected = false;
    /**
     * Pid of the comment being replied to. onRecyclerViewClick sets it when a reply dialog opens.
     * The send listener reads it, and sendComment2 resets it to 0, so a later top-level comment
     * sends 0 as its parent.
     */
    private int pendingCommentId = 0;
    /**
     * Becomes true once appendComments has run. After that, an empty or "fail" comment reply no
     * longer adds empty-state rows under existing comments.
     */
    private boolean commentsLoaded = false;
    /**
     * Keeps the empty-state pair of rows from being added more than once if several empty replies
     * arrive before any comment.
     */
    private boolean emptyShown = false;
    //  GROUP: DATA
    private List<Object> adapterItems = null;
    private VideoAdAdapter adapter = null;
    private org.xutils.common.Callback.Cancelable advertRequestHandle = null;
    private org.xutils.common.Callback.Cancelable detailRequestHandle = null;
    /**
     * Set by loadRewardAdvert from a reply whose ret is "ok", and set to null for any other ret. A
     * reply that parses to null leaves the previous value.
     */
    private AdvertEntity rewardAdvert = null;
    /**
     * True only from onResume until onPause or onStop. showRewardDialog and completeTask check it
     * so that no fragment is committed and no tip is shown while the page is in the background.
     */
    private boolean canShowDialogs = false;
    /**
     * When true, completeTask reposts itself every 10 seconds instead of showing the completion
     * tip.
     */
    private boolean isTipDismissed = false;
    /**
     * Whole seconds since the epoch, taken in onCreate. accumulateVideoTime subtracts it from the
     * time at finish to get the seconds spent on this page.
     */
    private long readtime = 0;
    /**
     * Loaded from "sp_video_read_time" in initView and written back there in finish, so the ring
     * continues across pages. The tick resets it to 0 after each claim.
     */
    private int readProgress = 0; // 当前看视频进度(单位：秒)
    /**
     * Loaded from "sp_artical_cycle" with default 30. It is the ring's maximum and the claim
     * threshold. A value of -1 makes the tick count once and stop without claiming.
     */
    private int maxReadProgress = 0; // 应该看完的视频进度(单位:秒)
    private boolean isVideoPlaying = false;
    private boolean detailRequested = false;
    /**
     * Related items of type video or video_minishare, in server order. onStartPlayRightVideo opens
     * its first entry. loadHotSeeData appends to it and never clears it.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateBeans = null;
    /**
     * Created while the activity is built on the main thread, so both runnables below run on the
     * UI thread and may touch views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Watch-time tick. Each run adds one second, and when the count reaches the cycle it claims
     * that many seconds and restarts from 0. Example: saved progress 25 with cycle 30; five ticks
     * later submitReadProfit(30, 0) runs and the ring drops to 0. The tick reposts itself each
     * second until one of the removeCallbacks calls stops it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Counting comes before every check, so even a tick that then stops has added its
            // second.
            readProgress++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readProgress);
            // With a cycle of -1 the method returns before the repost at its end, so the tick adds
            // one second and then ends.
            if (maxReadProgress == -1) {
                return;
            }
            // ">=" rather than "==" so a saved progress already past the cycle still claims.
            // Example: progress 35, cycle 30; the first tick makes 36 and claims 36 seconds.
            if (readProgress >= maxReadProgress) {
                submitReadProfit(readProgress, 0);
                // Reset before the reply arrives; the claim already carries the count that reached
                // the cycle.
                readProgress = 0;
                if (floatCircleProgress != null) {
                    floatCircleProgress.setProgress(readProgress);
                }
            } else {
                // Below the cycle the ring just follows the count, for example 12 of 30.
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
     * Posted 10 seconds after playback completes. If the tip was dismissed it waits another 10
     * seconds and checks again. Otherwise it shows the reward tip beside the floating ring, then
     * removes itself.
     */
    private Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            if (isTipDismissed) {
                mHandler.postDelayed(this, 10 * 1000);
            } else {
                // The tip needs dialogs allowed and an activity that is not finishing. When either
                // fails the tip is skipped, and the removal below still ends the task.
                if (canShowDialogs && !isFinishing()) {
                    if (floatCircleProgress != null) {
                        try {
                            floatCircleProgress.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Removes any other pending copy of this task, so one completion yields at most
                // one tip.
                mHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Bottom-bar share button. Its icon depends on CommonUtils.hasShareReward at creation time and
     * is not refreshed later on this page.
     */
    private ImageView shareButton;

    /**
     * Kept as fields so onDestroy can dismiss whichever dialog is still attached, allowing state
     * loss.
     */
    private NativeRewardDialog nativeRewardDialog = null;
    private NativeADRewardDialog nativeAdRewardDialog = null;

    /**
     * Loading view shown from initView until the first comment reply or comment failure hides it.
     * A failed detail request does not hide it.
     */
    private WebLoadingView loadingView;
    /**
     * Launch flag. Empty, null or "1" gives read model 1 in the reward claim. Any other value
     * gives read model 2. initData overwrites this default with the intent extra.
     */
    private String pushEnterFlag = "0";
    /**
     * Set by each share helper. onStop turns it into isAdLoaded, so the next onResume after
     * leaving the app to share shows the new-user card once.
     */
    private boolean hasShared = false;
    /**
     * Backup advert for slots whose scene id is 8, taken from render_advert2 of the detail reply.
     * When a provider fails, or returns fewer ads than slots, scene-8 slots are refilled from it.
     * While it is null that refill is skipped.
     */
    private AdvertEntity sceneEightAdvert = null;
    /**
     * Backup advert for scene-9 slots, from render_advert1. The detail handler assigns both
     * backups right after loadHotSeeData has sent the list ad requests, in the same main-thread
     * callback.
     */
    private AdvertEntity sceneNineAdvert = null;

    /**
     * Set in onStop after a share. The next onResume clears it and shows the new-user card once.
     */
    private boolean isAdLoaded = false;
    /**
     * 收藏icon
     */
    private ImageView collectIcon;
    //传感器回调的x y z 的值
    private String xSensor = "";
    /**
     * Together with xSensor above and zSensor below, holds the last gyroscope reading as text.
     * Each reward claim sends these values. They stay "" until the first sensor event after
     * onResume registers the listener.
     */
    private String ySensor = "";
    private String zSensor = "";
    /**
     * Set by the sticky reward-video event. The next onResume clears it and claims the current
     * progress with account type 1.
     */
    private boolean isDestroyed = false;

    /**
     * Floating progress ring. The tick moves it, claim replies animate coins or show tips on it,
     * and onDestroy closes its popup. It is built in initData, so code that might run earlier
     * checks it for null.
     */
    private FloatCircleProgressContr floatCircleProgress;

    private RelativeLayout firstReadTeachLayout;//新用户首次看文章时的悬浮框

    private ImageView newUserActivityCloseView;

    /**
     * New-user banner and its text and close views. initView wires them, and
     * onNewUserActivityViewShowHidden hides the banner when another page closes its own.
     */
    private RelativeLayout newUserActivityView;

    private TextView newUserActivityText;

    private NewUserFirstAwardDialog firstAwardDialog;//新用户首次奖励dialog
    private NewUserUnAwardBackDialog unAwardBackDialog;//新用户未领取奖励时拦截返回的dialog

    /**
     * Created once in submitReadProfit and reused, so repeated claims by a non-registered user
     * reopen the same dialog instead of stacking new ones.
     */
    private UserIsRegDialog userIsRegDialog;//用户是否已注册dialog

    /**
     * Share dialog kept as a field so the cancel-tip dialog can close it when the user turns the
     * share prompt off.
     */
    JifeiShareDialog jifeiShareDialog;
    CancleTipShareDialog cancelTipDialog;


    /**
     * Registers for events, styles the bars, records the start second, then builds views before
     * reading the intent. Order matters: initData loads the web view, attaches the ring to the
     * parent layout and toggles the overlay, all found by initView. The gyroscope listener is
     * created here but only registered in onResume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_detail_v2);
        try {
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // White status bar with dark icons at 0.2 alpha, and a black navigation bar.
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();

        // Whole seconds; the difference with a later reading in accumulateVideoTime gives seconds
        // spent on the page.
        readtime = System.currentTimeMillis() / 1000;
        initView();
        initData();

        // sensorManager may be null on a device without the service; onResume and onStop check it
        // before use.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                // Each event overwrites the previous reading. The gyroscope reports three axes, so
                // indices 0 to 2 are present.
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

    /**
     * Loads the saved progress and cycle first, because initData builds the ring from them. Then
     * it wires the web view, the list, the bottom bar, the overlay and the new-user banner.
     */
    private void initView() {
        // Example: the previous page finished at 12 seconds and saved 12, so this ring starts at
        // 12 of 30.
        readProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_video_read_time", 0);
        // The default of 30 applies when nothing is stored. A stored -1 disables claiming in the
        // tick.
        maxReadProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_cycle", 30);
        Logger.infoWithTag(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + readProgress);
        // Both lists exist before the adapter is built, and the adapter receives adapterItems
        // itself, so later edits to that list are what the adapter shows after a notify call.
        relateBeans = new ArrayList<>();
        adapterItems = new ArrayList<>();
        // The activity is passed as context, click listener and player callback. setAdCallback
        // registers it again for ad events.
        adapter = new VideoAdAdapter(this, this, adapterItems, this);
        adapter.setAdCallback(this);

        cnzzWebView = (WebView) findViewById(R.id.v2_cnzzWebView);
        // The web view only loads the statistics URL. JavaScript is turned on for that page, and
        // the wide viewport setting is enabled.
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);

        // setMixedContentMode exists from Android 5.0 on; on older versions the check skips it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A plain WebViewClient keeps navigations inside this web view instead of handing them to
        // a browser app.
        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());

        videoParentLayout = (RelativeLayout) findViewById(R.id.v2_native_video_parent);
        refreshSpringView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // The spring view starts disabled, yet still gets a bottom footer and this activity as
        // listener. loadComments calls onFinishFreshAndLoad after every reply.
        refreshSpringView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        commentFinishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);

        commentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCount = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectIcon = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);

        if (CommonUtils.hasShareReward()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        // Overlay for new users reading for the first time. initData decides whether it shows;
        // onClickView has a case for its id that dismisses it and starts the reward flow.
        firstReadTeachLayout = (RelativeLayout)findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);

        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        // The null check tolerates a layout without this view. The later hide calls in
        // loadComments do not check.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }

        // All bottom-bar views share this activity as click listener; onClickView tells them apart
        // by view id.
        commentFinishButton.setOnClickListener(this);
        commentWriteLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Footer-only setup: pulling from the bottom goes to the footer and the header is off.
        refreshSpringView.setGive(SpringView.Give.BOTTOM);
        refreshSpringView.setType(SpringView.Type.FOLLOW);
        refreshSpringView.setFooter(new DefaultRefreshFooter(this));
        refreshSpringView.setEnableHeader(false);
        refreshSpringView.setListener(this);

        // A LinearLayoutManager is required: the express-ad click handlers cast the layout manager
        // to this type to find visible rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 列表item进入或离开窗口时通知视频播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The player library gets the row and the player's view id, so it can act on the
                // player inside a row as that row enters or leaves the window.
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


        newUserActivityView = (RelativeLayout)findViewById(R.id.new_user_activity_view);
        newUserActivityText = (TextView)findViewById(R.id.new_user_activity_text);
        newUserActivityCloseView = (ImageView)findViewById(R.id.new_user_activity_view_close);

        // Opens the configured link in the in-app web page only when the link is non-empty; with
        // an empty link a tap does nothing.
        newUserActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"".equals(MyApplication.getNewUserActivityLinkUrl())){
                    ActivityNavigator.getInstance().openDoWebView(mContext,MyApplication.getNewUserActivityLinkUrl());
                }

            }
        });

        // Closing remembers the close app-wide, hides the banner here, and posts an event so other
        // pages can react.
        newUserActivityCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityView.setVisibility(View.GONE);
                // Tagged "h2_mini_video_detail" so this page's own subscriber can recognise and
                // ignore its own event.
                EventBus.getDefault().post(new EventNewUserActivityViewClose("h2_mini_video_detail"));
            }
        });

        // The banner shows only if it was never closed, the app says it should show, and
        // "is_tourists" is non-zero. Otherwise it keeps its layout visibility.
        if(MyApplication.getNewUserActivityViewClose()==0&&1==MyApplication.getNewUserActivityViewNeedShow()){
            if(SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0)!=0){
                newUserActivityText.setText(""+MyApplication.getNewUserActivityViewText());
                newUserActivityView.setVisibility(View.VISIBLE);
            }
        }



    }

    /**
     * Reads the launch extras, loads the statistics page, optionally records this video in the
     * play-list cache, builds the ring, then either shows the overlay or starts the reward flow.
     * For a new user who has not seen the overlay, the detail request, and with it the whole list,
     * waits until the overlay is dismissed.
     */
    private void initData() {
        Intent intent = getIntent();
        // Without an intent all ids stay null and the requests below are still sent with those
        // nulls.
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

        // Example: platform "p1", login "u1", id "42" load ...?platfrom_id=p1&opend_id=u1&id=42.
        // The values are not URL-encoded here.
        cnzzWebView.loadUrl(detailUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);

        // Adds the id, request id, scene and platform to the app cache; onStartPlayLeftVideo later
        // reads and removes the last entry of that cache.
        if (needAddToPlayList) {
            // 需要添加新的
            NativePlayList newPlayList = new NativePlayList(articleId, mVideoRequestId, mVideoSceneType, platfrom_id);
            MyApplication.addVideoPlayListToCache(newPlayList);
        }

        // Ring built with a weak reference to this activity and attached to the video parent
        // layout. It is 60 dp square, 10 dp from the left and 80 dp from the bottom, with a 500 ms
        // animation. Its maximum is the cycle and its start is the saved progress. A tap logs an
        // analytics event and opens the stored earnings page.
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
                        // An empty stored URL is still passed to openDoWebView.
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
                // A new user who has already seen the overlay starts the flow at once, like any
                // other user.
                startRewardFlow();
            }

        }else{
            // Users not flagged as new, including the unknown default -1, never see the overlay
            // and start the flow immediately.
            firstReadTeachLayout.setVisibility(View.GONE);
            startRewardFlow();
        }

    }


    /**
     * Back runs the same two checks as the close button in onClickView, in the same order, so both
     * exits behave alike.
     */
    @Override
    public void onBackPressed() {
        // These checks run before the default back handling, which runs only when neither applies. The unaward dialog
        // takes precedence over closing the teach overlay, so a new user still holding the overlay
        // gets the dialog first.
        if(SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)==0&&!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award",false)){
            showUnAwardBackDialog();
        }else if(firstReadTeachLayout.getVisibility() == View.VISIBLE){
            // Marking the overlay as seen before hiding it makes later pages skip it and start
            // their flow at once.
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            firstReadTeachLayout.setVisibility(View.GONE);
            // The reward flow starts here for a new user who leaves the overlay with back instead
            // of tapping it.
            startRewardFlow();
        }else{
            // Only when neither check applies does back close the page, through the overridden
            // finish, which saves time and progress.
            super.onBackPressed();
        }
    }

    /**
     * Marks the first award as received before showing the dialog. A new user therefore sees this
     * interception once; the next back or close falls through to the overlay check or closes the
     * page.
     */
    private void showUnAwardBackDialog(){
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tv_back closes the page through finish, which saves watch time and progress;
                // tv_continue only dismisses the dialog.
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

    /**
     * Shows the first-award dialog to users flagged new. The reward handlers check
     * "sp_have_show_first_award_dialog" before calling, and this method sets it, so it appears at
     * most once. Example: profit 10 with extra 5 is passed as 15 and shown as "+15".
     */
    private void showFirstAwardDialog(int awardAmount){

        // Returns early for anyone not flagged new (0), including the unknown default -1.
        if(SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)!=0)return;
        //新用户领取首次奖励后的dialog弹框

        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);

        // The listener reaches the dialog through the field, which is assigned before show, so the
        // dialog exists when its confirm button is clicked.
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+"+awardAmount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the sign-in task page in the web activity, then dismisses. Other
                // buttons in the dialog get no action here.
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
        firstAwardDialog.show();


    }

    /**
     * Both calls return at once and their requests run independently; neither waits for the
     * other's reply.
     */
    private void startRewardFlow() {
        requestVideoDetail();
        loadRewardAdvert();
    }

    /**
     * Requests the position "4" advert for this app with the login name, app version and channel,
     * and keeps it in rewardAdvert. A failed request changes nothing.
     */
    private void loadRewardAdvert() {
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAppid("YOUR_APP_ID");
        advertRequest.setApptoken("YOUR_APP_TOKEN");
        advertRequest.setOs("android");
        advertRequest.setOpenid(CommonUtils.getLoginName());
        advertRequest.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        advertRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        advertRequest.setPosition("4");

        // The request object is sent as JSON in the "jsondata" body field, the same pattern used
        // by every server call in this class.
        String advertRequestJson = new Gson().toJson(advertRequest);
        RequestParams advertParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        advertParams.addBodyParameter("jsondata", advertRequestJson);

        HttpUtils.getInstance().post(advertParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse advertResponse = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                // A reply that parses to null leaves the previous advert in place.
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

    /**
     * Posts the user, video id, request id and scene with the launch context data. On an "ok"
     * reply it may show an interstitial, rebuilds the list when both info and related list are
     * present, keeps the two backup adverts, and then asks for the first comment page even when
     * the list was not rebuilt. A failed request only logs and toasts, leaving the loading view
     * visible.
     */
    private void requestVideoDetail() {
        Logger.errorWithTag("V2NativeVideoActivity", "requestVideoDetailInfo: \u8bf7\u6c42\u8bc4\u8bba\u5217\u8868 -- >>>>\u89c6\u9891\u8be6\u60c5 \u5f00\u59cb\u8bf7\u6c42<<<<<");
        String user = CommonUtils.getLoginName();
        NativeVideoDetailRequestEntity nativeVideoDetailRequestEntity = new NativeVideoDetailRequestEntity(user, this.articleId, mVideoRequestId, mVideoSceneType);
        nativeVideoDetailRequestEntity.setCtx_data(ctx_data);
        String param = new Gson().toJson(nativeVideoDetailRequestEntity);
        RequestParams requesetparams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        requesetparams.addBodyParameter("jsondata", param);
        HttpUtils.getInstance().request(requesetparams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, which the next check catches. A body that
                // is not JSON throws inside this callback instead.
                NativeVideoDetailResponseEntity nativeVideoDetailResponseEntity = new Gson().fromJson(result, NativeVideoDetailResponseEntity.class);
                if (nativeVideoDetailResponseEntity != null) {
                    if (nativeVideoDetailResponseEntity.getRet().equals("ok")) {
                        // The interstitial depends only on its own reply field, so it is loaded
                        // before and independently of the list.
                        if (nativeVideoDetailResponseEntity.getInterstitialAdv() != null) {
                            showInterstitialAd(nativeVideoDetailResponseEntity.getInterstitialAdv());
                        }
                        // Both info and related list must be present. Without them the list, the
                        // comment counter and the backup adverts are left as they were.
                        if (nativeVideoDetailResponseEntity.getArtinfo() != null && nativeVideoDetailResponseEntity.getRelate() != null) {
                            // Concatenating with "" turns a null key into the text "null".
                            extraTag = nativeVideoDetailResponseEntity.getArtinfo().getSecuritykey() + "";
                            loadHotSeeData(nativeVideoDetailResponseEntity.getRelate(), nativeVideoDetailResponseEntity.getArtinfo(), nativeVideoDetailResponseEntity);
                            // Assigned after loadHotSeeData has sent the ad requests, in the same
                            // callback, so a backup advert is in place by the time any later ad
                            // callback needs it.
                            if (nativeVideoDetailResponseEntity.getRender_advert1() != null) {
                                sceneNineAdvert = nativeVideoDetailResponseEntity.getRender_advert1();
                            }
                            if (nativeVideoDetailResponseEntity.getRender_advert2() != null) {
                                sceneEightAdvert = nativeVideoDetailResponseEntity.getRender_advert2();
                            }
                        }
                        Logger.errorWithTag("V2NativeVideoActivity", "run: \u8bf7\u6c42\u8bc4\u8bba\u5217\u8868 -- >>>>\u89c6\u9891\u8be6\u60c5 \u8bf7\u6c42\u6210\u529f<<<<<");
                        // The comment page is requested only after an "ok" detail. adLoadCount is
                        // passed as its content-type argument.
                        loadComments(articleId, adLoadCount);
                    } else {
                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: \u89e3\u6790\u89c6\u9891\u8be6\u60c5\u5931\u8d25 " + nativeVideoDetailResponseEntity.getRtn_msg());
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: \u89e3\u6790\u89c6\u9891\u8be6\u60c5\u5931\u8d25 " + "null");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
                // Failure shows the error message as a toast; nothing is retried.
                DeviceUtils2.showToast("\u8bf7\u6c42\u89c6\u9891\u8be6\u60c5\u5931\u8d25 errmsg = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Rebuilds adapterItems from the detail: info at index 0, an optional banner, then one row per
     * related item in server order, with a placeholder for each advert or unknown type. Each
     * advert slot records its own row index so a provider reply can later overwrite that row.
     * After one notifyDataSetChanged, adverts are sorted by provider, grouped by position id, and
     * each group is requested in one call.
     */
    private void loadHotSeeData(final List<NativeVideoDetailResponseEntity.RelateBean> mypkg, NativeVideoDetailResponseEntity.ArtinfoBean artinfo, NativeVideoDetailResponseEntity nativeVideoDetailResponseEntity) {
        Logger.infoWithTag("V2NativeVideoActivity", "loadHotSeeData: ---->");
        // Everything is skipped if the list was never created; initView creates it before any
        // request can run.
        if (adapterItems != null) {
            int comments = artinfo.getComments();
            // A count of zero hides the counter with INVISIBLE, which keeps its space in the bar.
            // Nothing on this page makes it visible again later.
            if (comments != 0) {
                commentCount.setVisibility(View.VISIBLE);
                commentCount.setText(comments + "");
            } else {
                commentCount.setVisibility(View.INVISIBLE);
            }
            //查询是否收藏了这篇文章
            try {
                // Collection state comes from the local database. Any exception there falls back
                // to "not collected" and the default icon.
                if (JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId) == 1) {
                    collected = true;
                    collectIcon.setImageResource(R.drawable.ico_shoucang);
                } else {
                    collected = false;
                    collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                }
            } catch (Exception e) {
                e.printStackTrace();
                collected = false;
                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
            }

            // Clearing first makes a repeated detail reply replace the rows rather than append to
            // them. relateBeans is not cleared the same way.
            adapterItems.clear();
            adapterItems.add(0, artinfo);
            //轮播广告
            List<NativeVideoDetailResponseEntity.RelateBean> carousel_list = nativeVideoDetailResponseEntity.getCarousel_list();
            // Carousel interval from the reply, stored in the banner row together with the
            // carousel items.
            int carousel_time = nativeVideoDetailResponseEntity.getCarousel_time();
            // A banner row is added only for a non-empty carousel, so the first related row is at
            // index 1 or 2.
            if (carousel_list != null && carousel_list.size() > 0) {
                BannnerBean bannnerBean = new BannnerBean(carousel_time, carousel_list);
                adapterItems.add(bannnerBean);
                // Carousel adverts are requested before the related rows are added. Their replies
                // go into the banner rather than into list rows, so the row indices recorded below
                // are not affected.
                dispatchCarouselAdverts(carousel_list);
            }
            // One bucket per provider route. Each bucket is grouped by position id further down
            // and requested with one call per id.
            final List<AdvertEntity> allAdvertList = new ArrayList<>();
            final List<AdvertEntity> touTiaoAdvertList = new ArrayList<>();
            final List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            final List<AdvertEntity> ksAdvertList = new ArrayList<>();
            final List<AdvertEntity> bdAdvertList = new ArrayList<>();
            final List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            final List<AdvertEntity> gdtFeedAdvertList = new ArrayList<>();
            final List<AdvertEntity> toutiaoFeedAdvertList = new ArrayList<>();
            final List<AdvertEntity> zgAdvertList = new ArrayList<>();
            final List<AdvertEntity> zMedalAdvertList = new ArrayList<>();
            final List<AdvertEntity> zMedalAiAdvertList = new ArrayList<>();

            // Rows follow the server order. An advert first gets a ZhanWei placeholder row, so its
            // position is size() - 1 right after that add.
            for (int i = 0; i < mypkg.size(); i++) {
                if (mypkg.get(i).getItem_type().equals("video")) {
                    // Only video and video_minishare rows enter relateBeans; onStartPlayRightVideo
                    // opens its first entry as the next video.
                    relateBeans.add(mypkg.get(i));
                    long currentTimeMillis = System.currentTimeMillis();
                    //随机生成6秒到30分钟的展示时间
                    int ranNum = 6000 * (new Random().nextInt(300) + 1);
                    // nextInt(300) gives 0 to 299, so ranNum runs from 6000 to 1,800,000 ms; for
                    // example 9 gives 10 × 6000 = 60000 ms. duration equals ranNum, because now −
                    // (now − ranNum) cancels, and the formatted value becomes the row's display
                    // time.
                    long duration = currentTimeMillis - (currentTimeMillis - ranNum);
                    mypkg.get(i).setShorttime(CommonUtils.formatRelativeTime(duration));
                    adapterItems.add(mypkg.get(i));
                } else if (mypkg.get(i).getItem_type().equals("video_minishare")) {//视频分享
                    relateBeans.add(mypkg.get(i));
                    long currentTimeMillis = System.currentTimeMillis();
                    //随机生成6秒到30分钟的展示时间
                    int ranNum = 6000 * (new Random().nextInt(300) + 1);
                    long duration = currentTimeMillis - (currentTimeMillis - ranNum);
                    mypkg.get(i).setShorttime(CommonUtils.formatRelativeTime(duration));
                    adapterItems.add(mypkg.get(i));
                } else if (mypkg.get(i).getItem_type().equals("advert")) {
                    try {
                        adapterItems.add(new ZhanWei("gdt"));
                        AdvertEntity advert = new AdvertEntity();
                        advert.setProvider_code(mypkg.get(i).getProvider_code());
                        advert.setAd_type(mypkg.get(i).getAd_type());
                        advert.setProvider_name(mypkg.get(i).getProvider_name());
                        advert.setAd_bundleld(mypkg.get(i).getAd_bundleld());
                        advert.setAd_appid(mypkg.get(i).getAd_appid());
                        advert.setAd_posid(mypkg.get(i).getAd_posid());
                        advert.setAd_pic_mode(mypkg.get(i).getAd_pic_mode());
                        // Index of the placeholder just added. Example: info at 0, banner at 1,
                        // videos at 2 and 3, so this advert's row is 4.
                        advert.setPosition(adapterItems.size() - 1);
                        // The scene id is stored as text; the fallback paths parse it back with
                        // Integer.parseInt.
                        advert.setSceneid("" + mypkg.get(i).getSceneid());
                        allAdvertList.add(advert);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mypkg.get(i).getItem_type().equals("active")) {
                    HotSeeListRedPackageEntity hotSeeListRedPackageEntity = new HotSeeListRedPackageEntity();
                    hotSeeListRedPackageEntity.setTitle(mypkg.get(i).getTitle());
                    hotSeeListRedPackageEntity.setContent_type(mypkg.get(i).getContent_type());
                    hotSeeListRedPackageEntity.setPic(mypkg.get(i).getPic());
                    hotSeeListRedPackageEntity.setTimes(mypkg.get(i).getTimes());
                    adapterItems.add(hotSeeListRedPackageEntity);
                } else {
                    // Any other item type still takes one placeholder row, so every related item,
                    // known or not, occupies exactly one row.
                    adapterItems.add(new ZhanWei("gdt"));
                }
            }
            // The rebuilt rows are shown as new: laid out with add animations by an ad's notifyItemChanged, the
            // header holder would be re-created, unbound, by the comments' notifyDataSetChanged.
            adapter.notifyDataSetChanged();

            // Routing by provider code: "toutiao" and "gdt" take the batched path for ad type
            // "sdk" and the one-slot path for any other type. "kuaishou", "baidu" and "baidu_ai"
            // are used only for "sdk". "in_zy" uses the one-slot path when its type is not "sdk".
            // The express codes and "zhongguan" are grouped whatever their type. A code not listed
            // keeps its placeholder.
            if (allAdvertList.size() > 0) {
                for (AdvertEntity advertEntity : allAdvertList) {
                    if (advertEntity.getProvider_code().equals("toutiao")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            touTiaoAdvertList.add(advertEntity);
                        } else {
                            // A non-"sdk" "toutiao" slot is requested alone through the feed API
                            // and writes straight into its own row.
                            loadBannerAdForPosition(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("gdt")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(advertEntity);
                        } else {
                            // A non-"sdk" "gdt" slot is requested alone through the click-ad API
                            // and falls back to the scene backup if that fails.
                            loadDownloadAdForPosition(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("kuaishou")) {
                        //快手广告
                        if (advertEntity.getAd_type().equals("sdk")) {
                            // "kuaishou" slots of any other ad type are left as placeholders.
                            ksAdvertList.add(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("baidu")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            // Only "sdk" slots are grouped here; other ad types keep their
                            // placeholders.
                            bdAdvertList.add(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("baidu_ai")) {
                        if (advertEntity.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("zy")) {
                        advertEntity.getAd_type().equals("sdk");
                    } else if (advertEntity.getProvider_code().equals("in_zy")) {
                        if (!advertEntity.getAd_type().equals("sdk")) {
                            // The "in_zy" one-slot loader uses the stored user name and device id;
                            // its failure falls back to the scene backup.
                            loadAdWithUsername(advertEntity);
                        }
                    } else if (advertEntity.getProvider_code().equals("gdt_express")) {
                        // Express template codes are grouped whatever their ad type.
                        gdtFeedAdvertList.add(advertEntity);
                    } else if (advertEntity.getProvider_code().equals("tt_express")) {
                        toutiaoFeedAdvertList.add(advertEntity);
                        Logger.infoWithTag("TAG", "\u5934\u6761\u6a21\u677f ==\u300b" + advertEntity.getAd_posid());
                    } else if (advertEntity.getProvider_code().equals("zm_sdk")) {
                        zMedalAdvertList.add(advertEntity);
                    } else if (advertEntity.getProvider_code().equals("zm_ui")) {
                        zMedalAiAdvertList.add(advertEntity);
                    } else if (advertEntity.getProvider_code().equals("zhongguan")) {
                        zgAdvertList.add(advertEntity);
                    }
                }
            }

            //------------------------------------广告请求逻辑-------------------------------

            //（1）头条sdk广告
            if (touTiaoAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Groups slots by position id so each id is requested once for the number of slots
                // it needs. Example: slots with ids A, A, B give {A: two slots, B: one slot}.
                // Within a group, slots keep list order, which is the order replies are matched to
                // them.
                for (AdvertEntity advertEntity : touTiaoAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // This loader writes each ad into its slot's row and sends unfilled slots to the
                // scene backup.
                loadInfoFlowGroupWithFallback(listMap);
            }

            //（2）再去判断加载广点通是否有可用广告,有的话去请求-------------广点通sdk广告
            if (gdtAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping by position id, here for "gdt" "sdk" slots.
                for (AdvertEntity advertEntity : gdtAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Batched "gdt" loader with backup for leftover slots and for a failed request.
                loadFeedGroupWithFallback(listMap);
            }

            //（3）再去判断加载百度是否有可用广告,有的话去请求-------------百度sdk广告
            if (bdAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping for "baidu" "sdk" slots.
                for (AdvertEntity advertEntity : bdAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Partial replies retry the leftover slots by recursion; a failed request falls
                // back to the scene backup.
                loadBaiduListAds(listMap);
            }

            //（4）再去判断加载百度智能推荐是否有可用广告,有的话去请求
            if (bdAiAdvertList.size() > 0) {
                Logger.errorWithTag("info", "\u667a\u80fd\u63a8\u8350\u5e7f\u544a=================bdAiAdvertList=" + bdAiAdvertList.size());

                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping for "baidu_ai" "sdk" slots.
                for (AdvertEntity advertEntity : bdAiAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Partial replies retry the leftover slots by recursion; a failure only logs, with
                // no backup.
                loadBaiduAiListAds(listMap);
            }

            //（7）再去判断加载gdt模板广告
            if (gdtFeedAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping for "gdt_express" slots, whatever their ad type.
                for (AdvertEntity advertEntity : gdtFeedAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Leftover and failed slots both go to the scene backup; the click handler can
                // remove an express row.
                loadGdtExpressListAds(listMap);
            }

            //（8）再去判断加载快手是否有可用广告,有的话去请求-------------快手sdk广告
            if (ksAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping for "kuaishou" "sdk" slots.
                for (AdvertEntity advertEntity : ksAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Reports before and after the request; leftover and failed slots go to the scene
                // backup.
                loadKuaishouListAds(listMap);
            }
            //（9）再去判断加载头条模板广告
            if (toutiaoFeedAdvertList.size() > 0) {
                //按广告位id将广告进行分组
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                // Same grouping for "tt_express" slots.
                for (AdvertEntity advertEntity : toutiaoFeedAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Leftover slots go to the scene backup; a failed request leaves every slot of the
                // group as a placeholder.
                loadToutiaoExpressListAds(listMap);
            }
            //（10）再加载中关广告
            if (zgAdvertList.size() > 0) {
                Logger.errorWithTag("V2NativeVideoActivity", "\u5e7f\u544a\u6d4b\u8bd5: \u5217\u8868\u9700\u8981=============\u4e2d\u5173\u4e92\u52a8\u5e7f\u544a\u6570\u91cf=" + zgAdvertList.size());
                // Same grouping for "zhongguan" slots.
                Map<String, List<AdvertEntity>> listMap = new HashMap<>();
                for (AdvertEntity advertEntity : zgAdvertList) {
                    List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                    if (existAdvertList != null) {
                        existAdvertList.add(advertEntity);
                    } else {
                        List<AdvertEntity> newAdvertList = new ArrayList<>();
                        newAdvertList.add(advertEntity);
                        listMap.put(advertEntity.getAd_posid(), newAdvertList);
                    }
                }
                // Failure sends the group to the scene backup; a short reply only logs how many
                // slots stayed empty.
                loadZhongguanListAds(listMap);
            }
        }
    }

    /**
     * Requests ads for the carousel with the same provider routing as the list, but the batched
     * loaders here pass every ad to adapter.addAdToBanner instead of replacing rows, so carousel
     * adverts carry no row position and have no scene backup. "baidu_ai" has no route here.
     */
    private void dispatchCarouselAdverts(List<NativeVideoDetailResponseEntity.RelateBean> carouselList) {
        final List<AdvertEntity> allAdvertList = new ArrayList<>();
        final List<AdvertEntity> touTiaoAdvertList = new ArrayList<>();
        final List<AdvertEntity> gdtAdvertList = new ArrayList<>();
        final List<AdvertEntity> ksAdvertList = new ArrayList<>();
        final List<AdvertEntity> bdAdvertList = new ArrayList<>();
        final List<AdvertEntity> zgAdvertList = new ArrayList<>();
        //模板广告
        final List<AdvertEntity> gdtFeedAdvertList = new ArrayList<>();
        final List<AdvertEntity> toutiaoFeedAdvertList = new ArrayList<>();
        // Each item sits in its own try, so one item that throws is skipped without stopping the
        // rest.
        for (int i = 0; i < carouselList.size(); i++) {
            try {
                NativeVideoDetailResponseEntity.RelateBean carouselEntity = carouselList.get(i);
                // Only "advert" items are collected; other carousel items were already handed to
                // the banner row by the caller.
                if (carouselEntity.getItem_type().equals("advert")) {
                    Logger.errorWithTag("spsp", "\u8f6e\u64ad\u5e7f\u544a\u7c7b\u578b" + carouselEntity.getProvider_code());
                    AdvertEntity advert = new AdvertEntity();
                    advert.setProvider_code(carouselEntity.getProvider_code());
                    advert.setAd_type(carouselEntity.getAd_type());
                    advert.setProvider_name(carouselEntity.getProvider_name());
                    advert.setAd_bundleld(carouselEntity.getAd_bundleld());
                    advert.setAd_appid(carouselEntity.getAd_appid());
                    advert.setAd_posid(carouselEntity.getAd_posid());
                    advert.setAd_pic_mode(carouselEntity.getAd_pic_mode());
                    advert.setSceneid("" + carouselEntity.getSceneid());
                    allAdvertList.add(advert);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike the list path, no position is recorded on these adverts, so they keep whatever
        // default AdvertEntity has.
        if (allAdvertList.size() > 0) {
            for (AdvertEntity advertEntity : allAdvertList) {
                if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        ksAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("toutiao")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        touTiaoAdvertList.add(advertEntity);
                    } else {
                        // A non-"sdk" "toutiao" carousel advert is loaded alone and added to the
                        // banner.
                        loadBannerAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        gdtAdvertList.add(advertEntity);
                    } else {
                        // A non-"sdk" "gdt" carousel advert is loaded alone and added to the
                        // banner; failure only logs.
                        loadDownloadAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        bdAdvertList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (!advertEntity.getAd_type().equals("sdk")) {
                        loadAdWithUsername(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt_express")) {
                    gdtFeedAdvertList.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("tt_express")) {
                    toutiaoFeedAdvertList.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zhongguan")) {
                    zgAdvertList.add(advertEntity);
                }
            }
        }

        //------------------------------------广告请求逻辑-------------------------------

        //（1）头条sdk广告
        if (touTiaoAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            // Same grouping by position id as in loadHotSeeData, for carousel "toutiao" "sdk"
            // adverts.
            for (AdvertEntity advertEntity : touTiaoAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Carousel loader for this group: ads go to the banner in reply order.
            loadInfoFlowAdGroup(listMap);
        }
        //（2）再去判断加载广点通是否有可用广告,有的话去请求-------------广点通sdk广告
        if (gdtAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : gdtAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Batched carousel loader for "gdt" "sdk" groups; failure does nothing.
            loadFeedAdGroup(listMap);
        }
        //（3）再去判断加载百度是否有可用广告,有的话去请求-------------百度sdk广告
        if (bdAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : bdAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Carousel loader for "baidu" "sdk" groups; ads go to the banner and failure only
            // logs.
            loadBaiduCarouselAds(listMap);
        }
        //（4）再加载新的模版广告
        if (gdtFeedAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : gdtFeedAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Carousel loader for "gdt_express" groups; its click handler can still remove an
            // express row from the list.
            loadGdtExpressCarouselAds(listMap);
        }
        //（5）再去判断加载快手是否有可用广告,有的话去请求-------------快手sdk广告
        if (ksAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : ksAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Carousel loader for "kuaishou" groups, with pull reports before and after.
            loadKuaishouCarouselAds(listMap);
        }
        //（6）再加载头条模版广告
        if (toutiaoFeedAdvertList.size() > 0) {
            //按广告位id将广告进行分组
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : toutiaoFeedAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Carousel loader for "tt_express" groups; failure does nothing.
            loadToutiaoExpressCarouselAds(listMap);
        }
        //（7）再加载中关广告
        if (zgAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> listMap = new HashMap<>();
            for (AdvertEntity advertEntity : zgAdvertList) {
                List<AdvertEntity> existAdvertList = listMap.get(advertEntity.getAd_posid());
                if (existAdvertList != null) {
                    existAdvertList.add(advertEntity);
                } else {
                    List<AdvertEntity> newAdvertList = new ArrayList<>();
                    newAdvertList.add(advertEntity);
                    listMap.put(advertEntity.getAd_posid(), newAdvertList);
                }
            }
            // Carousel loader for "zhongguan" groups; it reports under the
            // "native_video_detail_mini_lun" import type.
            loadZhongguanCarouselAds(listMap);
        }
    }

    /**
     * Shared by every express-ad click handler: once one express row has been removed for going
     * over the click limit, no further row is removed for the life of this page.
     */
    private boolean adRemoved;



    /**
     * 请求百度sdk广告
     */
    public void requestBaiduSdkAds(final Map<String, List<AdvertEntity>> realAdList) {
        // For each position id: report the pull, request that many ads, then report success or
        // failure. Returned ads are capped at the slot count and added to the banner. Each one
        // first takes the index, time, read count, hot flag and picture mode of the slot at the
        // same order.
        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            // Each report carries the slot count, the position id, this page's import type, the
            // provider labels and the current click count for this ad kind. The success and
            // failure reports repeat these fields and add an event name.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("bd_sdk");
            advPullReport.setAdname("百度sdk");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // The app id comes from the group's first slot. Page title, content category, content
            // label and user sex from the app state are passed with the request.
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext,entry.getValue().get(0).getAd_appid()
                    , entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                    new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> iBaseAdEntities) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            Logger.debugWithTag("V2NativeVideoActivity", "------------size== " + iBaseAdEntities.size());
                            //反查结果数量小于请求数量
                            if (iBaseAdEntities.size() < entry.getValue().size()) {
                                for (int i = 0; i < iBaseAdEntities.size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    BrandAdItem advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    //显示模式
                                    advert.setAdType(item.getAd_pic_mode());
                                    // A non-empty slot app id overrides the ad's own, so the app
                                    // id can be set per slot.
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }

                                    if (advert != null && adapterItems != null) {
                                        Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + item.getAd_pic_mode());
                                        advert.setAdType(item.getAd_pic_mode());
                                        if (adapter != null) {
                                            adapter.addAdToBanner(advert);
                                        }
                                    }
                                }
                            } else {
                                //反查结果数量大于等于请求数量
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    BrandAdItem advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    //显示模式
                                    advert.setAdType(item.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }

                                    if (advert != null && adapterItems != null) {
                                        Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + item.getAd_pic_mode());
                                        advert.setAdType(item.getAd_pic_mode());
                                        if (adapter != null) {
                                            adapter.addAdToBanner(advert);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {
                            // Failure is only logged and reported; no backup is requested on this
                            // path.
                            Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + err);
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(err);
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });

        }
    }

    /**
     * 百度智能推荐广告
     */
    public void requestBaiduAiAds(final Map<String, List<AdvertEntity>> realAdList) {

        // Same reporting as requestBaiduSdkAds, but each ad replaces the row at its slot's
        // recorded position, and slots left empty by a partial reply are requested again.
        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("bd_ai");
            advPullReport.setAdname("百度ai");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Template feed request for the group's position id, with the first slot's app id and
            // the app-state fields.
            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext,entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                    new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> iBaseAdEntities) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            //反查广告
                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + iBaseAdEntities.size());
                            // A partial reply fills the first slots and then builds a new group
                            // from the rest for another round.
                            if (iBaseAdEntities.size() < entry.getValue().size()) {
                                //更新adapter
                                for (int i = 0; i < iBaseAdEntities.size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    BrandAdItem advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    //显示模式
                                    advert.setAdType(item.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");

                                    if (adapter != null) {
                                        // Slot i in order takes ad i. Example: slots at rows 4, 9
                                        // and 14 with two ads fill rows 4 and 9, and row 14 goes
                                        // into the retry group.
                                        adapter.setItem(item.getPosition(), advert);
                                    }
                                }
                                //剩余的广告位重新请求
                                Map<String, List<AdvertEntity>> resetAdList = new HashMap<>();
                                List<AdvertEntity> advertList = new ArrayList<>();
                                for (int i = iBaseAdEntities.size(); i < entry.getValue().size(); i++) {
                                    advertList.add(entry.getValue().get(i));
                                }
                                resetAdList.put(entry.getKey(), advertList);
                                // Recursive call that sends a new pull report and a new request
                                // for only the leftover slots. Recursion stops when a reply
                                // covers every slot still being asked for, or brings no ad.
                                if (iBaseAdEntities.size() > 0) {
                                    requestBaiduAiAds(resetAdList);
                                }
                            } else {
                                //反查结果数量大于等于请求数量 ,更新adapter
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    BrandAdItem advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //显示模式
                                    advert.setAdType(item.getAd_pic_mode());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }
                                    if (adapter != null) {
                                        adapter.setItem(item.getPosition(), advert);
                                    }
                                }
                            }


                        }

                        @Override
                        public void onADReqFailed(String err) {
                            Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + err);
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(err);
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });
        }
    }


    //拉取广告并直接加入列表，不上报
    private void requestAdsWithoutReport(final Map<String, List<AdvertEntity>> realAdList) {
        // Requests the group through the CloseSdk loader and adds every returned ad, capped at the
        // slot count, to the banner. No pull reports are sent and no slot data is copied onto the
        // ads.
        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            AdLibRegistry.getCloseSdk().loadAdList(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                @Override
                public void onADReqSuccess(List<AnalyticsNativeAd> iBaseAdEntities) {
                    // Returns early once onDestroy has cleared the adapter.
                    if (adapter == null) {
                        return;
                    }
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            adapter.addAdToBanner(iBaseAdEntities.get(i));
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity item = entry.getValue().get(i);
                            adapter.addAdToBanner(iBaseAdEntities.get(i));
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                }

                @Override
                public void onADError(String err) {
                }
            });

        }
    }


    //头条Express模板广告
    public void requestToutiaoExpressAds(final Map<String, List<AdvertEntity>> realAdList) {
        // Requested width in dp. Example: a 1080 px screen at density 3 gives 360.
        final int width = com.blankj.utilcode.util.SizeUtils.px2dp(com.blankj.utilcode.util.ScreenUtils.getScreenWidth());  //头条模板期望宽度：屏幕宽度
        final int height = 0; //原生模板期望高度自适应

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("tt_express");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Asks for as many ads as the group has slots. Replies go to the banner, so the slots'
            // row positions are not used.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, height, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> iBaseAdEntities) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            ExpressAdWrapper expressAdWrapper = iBaseAdEntities.get(i);

                            if (adapter != null) {
                                adapter.addAdToBanner(expressAdWrapper);
                            }
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {

                            if (adapter != null) {
                                ExpressAdWrapper expressAdWrapper = iBaseAdEntities.get(i);
                                adapter.addAdToBanner(expressAdWrapper);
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
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(err);
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

    //广点通Express模板广告
    public void requestGdtExpressAds(final Map<String, List<AdvertEntity>> realAdList) {
        // FULL_WIDTH and AUTO_HEIGHT ask the SDK for express ads as wide as their container that
        // size their own height.
        final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //广点通模板广告请求参数

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Returned ads are capped at the slot count and added to the banner; success and
            // failure are both reported.
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                @Override
                public void onADReqSuccess(List<GdtExpressAd> iBaseAdEntities) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            GdtExpressAd ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
                            }
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            GdtExpressAd ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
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
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(err);
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADShow(List<GdtExpressAd> iBaseAdEntities) {

                }

                // Each click adds one to the app-wide express click count. Once the count passes
                // the configured maximum and no row was removed yet, the first visible express ad
                // row is taken out of the list.
                @Override
                public void onADClick(List<GdtExpressAd> iBaseAdEntities) {
                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
                    int adClickCount = MyApplication.getAdClickCountGDT_MB();
                    //累计次数
                    MyApplication.setAdClickCountGDT_MB(++adClickCount);
                    // The stored count is updated first, then compared. Example: stored 5 and
                    // maximum 5; the click stores 6, which is over the limit.
                    if (!adRemoved) {
                        if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                            // The cast relies on the LinearLayoutManager set in initView.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                //获取第一个可见 view 的位置
                                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                                // Positions come from the layout manager and are used as indices
                                // into adapterItems, which only works while the two agree.
                                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                                // Scans visible positions from the first up to and including the
                                // last. When nothing is visible both positions are -1
                                // (RecyclerView.NO_POSITION), so the loop does not run.
                                for (int i = Math.max(firstItemPosition, 0); i <= lastItemPosition; i++) {
                                    //找到要删除的广点通模板广告
                                    if (adapterItems.get(i) instanceof GdtExpressAd) {
                                        // The list changes first, then the adapter is told, so the
                                        // adapter's count already matches when the view asks. Rows
                                        // after i move up one, so any slot position recorded for
                                        // them earlier now names the row below its target.
                                        adapterItems.remove(i);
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

    //快手信息流广告
    public void requestKuaishouAds(final Map<String, List<AdvertEntity>> realAdList) {
        // Same request size as the express loaders. Kuaishou feed ads for each group are reported,
        // requested with the first slot's app id, and added to the banner in reply order, capped
        // at the slot count.
        final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //快手广告请求参数

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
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
            // Success and failure are both reported with the "kuaishou" click count; a failed
            // request adds nothing.
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(),entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                @Override
                public void onADReqSuccess(List<KsFeedAdHolder> iBaseAdEntities) {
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
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            KsFeedAdHolder ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
                            }
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            KsFeedAdHolder ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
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
     * Loads one carousel advert through the feed API. Picture mode 1 asks for a 690 × 388 image;
     * any other mode asks for 228 × 150. The ad goes to the banner with the slot's picture mode,
     * and a failure only logs.
     */
    private void loadBannerAd(final AdvertEntity advert) {
        if (advert != null) {
            int width;
            int height;
            if (advert.getAd_pic_mode() == 1) {
                width = 690;
                height = 388;
            } else {
                width = 228;
                height = 150;
            }
            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                @Override
                public void onADReqSuccess(ImageAd ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        ttNativeAd.setAdType(advert.getAd_pic_mode());
                        if (adapter != null) {
                            adapter.addAdToBanner(ttNativeAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                }
            });
        }
    }

    /**
     * Batched carousel request per position id. The style is the first slot's picture mode, or 0
     * when reading it throws. Returned ads, capped at the slot count, go to the banner after
     * type-4 ads bind their video container and slot app ids are applied.
     */
    public void loadInfoFlowAdGroup(final Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            int style = 0;
            try {
                // An empty group makes get(0) throw; the catch falls back to style 0, and the
                // request then asks for zero ads.
                style = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                style = 0;
                e.printStackTrace();
            }
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), style, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> list) {
                    if (list.size() < entry.getValue().size()) {
                        entry.getValue().size();
                        list.size();
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            TtNativeAd item = list.get(i);
                            // The ad's own type is checked before setAdType below overwrites it
                            // with the slot's picture mode, so the video binding follows the type
                            // the SDK reported.
                            if (item.getAdType() == 4) {
                                item.bindVideoContainer(item.getAdView());
                            }
                            // A non-empty slot app id replaces the ad's app id.
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (item != null && adapterItems != null) {
                                item.setAdType(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(item);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            TtNativeAd item = list.get(i);
                            if (item.getAdType() == 4) {
                                item.bindVideoContainer(item.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (item != null && adapterItems != null) {
                                item.setAdType(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(item);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {

                }
            });
        }
    }

    /**
     * Batched carousel request for "gdt" "sdk" groups. Returned ads, capped at the slot count,
     * take the slot's app id and picture mode and go to the banner. Failure, show and click
     * callbacks do nothing.
     */
    public void loadFeedAdGroup(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> ctAdList) {
                    if (ctAdList.size() < entry.getValue().size()) {
                        for (int i = 0; i < ctAdList.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtVideoAd gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (gdtAd != null && adapterItems != null) {
                                gdtAd.setAdType(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(gdtAd);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtVideoAd gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (gdtAd != null && adapterItems != null) {
                                gdtAd.setAdType(advertEntity.getAd_pic_mode());
                                if (adapter != null) {
                                    adapter.addAdToBanner(gdtAd);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                }

                @Override
                public void onADShow(List<GdtVideoAd> ctAdList) {
                }

                @Override
                public void onADClick(List<GdtVideoAd> ctAdList) {
                }
            });
        }
    }

    /**
     * Loads one non-"sdk" "gdt" advert for a list slot. On success it replaces the slot's own row
     * if that row still exists. On failure the slot's scene picks the backup advert, 9 or 8, which
     * renderAdvert loads into the same row; other scenes leave the placeholder.
     */
    private void loadDownloadAdForPosition(final AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                @Override
                public void onADReqSuccess(NativeAdItem ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        // Skips a row that no longer exists. Example: position 7 with only 5 rows
                        // left drops the ad.
                        if (advert.getPosition() < adapterItems.size()) {
                            try {
                                ttNativeAd.setAdType(advert.getAd_pic_mode());
                            } catch (Exception e) {

                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttNativeAd.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                // The recorded row is overwritten directly; the placeholder there
                                // is replaced by the loaded ad.
                                adapter.setItem(advert.getPosition(), ttNativeAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    // Fall back to the backup advert of the same scene
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads one non-"sdk" "gdt" advert for the carousel and adds it to the banner with the slot's
     * picture mode. Failure only logs.
     */
    private void loadDownloadAd(final AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                @Override
                public void onADReqSuccess(NativeAdItem ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        ttNativeAd.setAdType(advert.getAd_pic_mode());
                        if (adapter != null) {
                            adapter.addAdToBanner(ttNativeAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                }
            });
        }
    }

    /**
     * Loads one non-"sdk" "toutiao" advert for a list slot through the feed API. On success it
     * replaces the slot's row if that row still exists. On failure it renders the scene backup
     * into the same row.
     */
    private void loadBannerAdForPosition(final AdvertEntity advert) {
        if (advert != null) {
            int width;
            int height;
            int style = 0;
            try {
                // The picture mode is read in a try so that any exception leaves style 0, which
                // selects the small size.
                style = advert.getAd_pic_mode();
            } catch (Exception e) {
            }
            // Mode 1 asks for 690 × 388; any other mode, including 0, asks for 228 × 150.
            if (style == 1) {
                width = 690;
                height = 388;
            } else {
                width = 228;
                height = 150;
            }
            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                @Override
                public void onADReqSuccess(ImageAd ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && adapterItems != null) {
                        if (advert.getPosition() < adapterItems.size()) {
                            try {
                                ttNativeAd.setAdType(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttNativeAd.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ttNativeAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads one "in_zy" advert with the stored user name and device id. Success replaces the
     * slot's row if it still exists. Failure renders the scene backup into that row.
     */
    private void loadAdWithUsername(final AdvertEntity advert) {
        if (advert != null) {
            // An empty string is sent when no user name is stored.
            AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                @Override
                public void onADReqSuccess(Object ttNativeAd) {
                    // The result is cast to AdInteraction, so a success value of any other type throws
                    // ClassCastException here.
                    renderAd((AdInteraction) ttNativeAd);
                }

                @Override
                public void onADReqFailed(String message) {
                    Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + message);
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            renderAdvert(advert.getPosition(), sceneEightAdvert);
                        }
                    }
                }

                // Applies the slot's picture mode and app id, then writes the ad into the slot's
                // row after the bounds check.
                public void renderAd(AdInteraction ttNativeAd) {
                    if (ttNativeAd != null && adapterItems != null) {
                        if (advert.getPosition() < adapterItems.size()) {
                            try {
                                ttNativeAd.setAdType(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttNativeAd.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ttNativeAd);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Batched list request for "gdt" "sdk" slots of one position id. Returned ads fill the first
     * slots in order; the rest go as one group under the same key to requestRenderAds with the
     * backup advert of the first leftover slot's scene. Example: slots at rows 4, 8 and 12 with
     * one ad; row 4 is filled and rows 8 and 12 go to the backup.
     */
    public void loadFeedGroupWithFallback(final Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> ctAdList) {

                    // Short reply: fill what arrived, then hand the rest to the backup. The else
                    // branch fills every slot and ignores any extra ads.
                    if (ctAdList.size() < entry.getValue().size()) {
                        for (int i = 0; i < ctAdList.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtVideoAd gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                // Each ad replaces the placeholder at its slot's recorded row.
                                adapter.setItem(advertEntity.getPosition(), gdtAd);
                            }
                        }

                        // Request backup adverts for the positions left unfilled
                        Map<String, List<AdvertEntity>> fallbackMap = new HashMap<>();
                        List<AdvertEntity> fallbackList = new ArrayList<>();
                        for (int i = ctAdList.size(); i < entry.getValue().size(); i++) {
                            fallbackList.add(entry.getValue().get(i));
                        }
                        fallbackMap.put(entry.getKey(), fallbackList);
                        // The whole leftover group uses the scene of its first slot, so slots with
                        // different scenes under one position id share one backup.
                        if (fallbackList.size() > 0) {
                            if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtVideoAd gdtAd = ctAdList.get(i);
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtAd.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), gdtAd);
                            }
                        }
                    }
                }

                // A failed request hands the whole group to the backup of its first slot's scene;
                // other scenes keep their placeholders.
                @Override
                public void onADReqFailed(String message) {
                    // On failure only this entry's slots are handed to the fallback.
                    Map<String, List<AdvertEntity>> failedMap = new HashMap<>();
                    failedMap.put(entry.getKey(), entry.getValue());
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(failedMap, sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(failedMap, sceneEightAdvert);
                        }
                    }
                }

                @Override
                public void onADShow(List<GdtVideoAd> ctAdList) {
                }

                @Override
                public void onADClick(List<GdtVideoAd> ctAdList) {
                }
            });
        }
    }

    /**
     * Same as loadFeedGroupWithFallback for "toutiao" "sdk" groups. The style is the first slot's
     * picture mode, returned ads fill rows in slot order, leftover slots and failed groups go to
     * the scene backup.
     */
    public void loadInfoFlowGroupWithFallback(final Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            int style = 0;
            try {
                style = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                style = 0;
                e.printStackTrace();
            }
            // The style tells the SDK which picture layout to fetch; 0 is used when the first slot
            // could not be read.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), style, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> list) {
                    if (list.size() < entry.getValue().size()) {
                        entry.getValue().size();
                        list.size();
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            TtNativeAd item = list.get(i);
                            // Type-4 ads bind their video container to their own ad view. Unlike
                            // the carousel path, the slot's picture mode is not applied here.
                            if (item.getAdType() == 4) {
                                item.bindVideoContainer(item.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), item);
                            }
                        }

                        Map<String, List<AdvertEntity>> fallbackMap = new HashMap<>();
                        List<AdvertEntity> fallbackList = new ArrayList<>();
                        // Leftover slots start at the number of ads received. Example: 3 slots and
                        // 1 ad give leftovers at list indices 1 and 2.
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            fallbackList.add(entry.getValue().get(i));
                        }
                        fallbackMap.put(entry.getKey(), fallbackList);
                        if (fallbackList.size() > 0) {
                            if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(fallbackList.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(fallbackMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            TtNativeAd item = list.get(i);
                            if (item.getAdType() == 4) {
                                item.bindVideoContainer(item.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                item.setAppId(advertEntity.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), item);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String message) {
                    // The scene is read from the entry's first entity, and only this entry is
                    // passed on.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * Batched request through the CloseSdk loader. Ads replace the slots' rows in order. On a
     * short reply the leftover slots are counted and logged, and no request is made for them. On
     * failure the group goes to the scene backup.
     */
    private void preloadBaiduAds(final Map<String, List<AdvertEntity>> adsMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            // Requests as many ads as the group has slots, with the first slot's app id and the
            // group's position id.
            AdLibRegistry.getCloseSdk().loadAdList(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                @Override
                public void onADReqSuccess(List<AnalyticsNativeAd> unifiedADDatas) {
                    if (adapter == null) {
                        return;
                    }
                    Logger.i("TAG", "中关广告返回: size = " + unifiedADDatas.size());
                    // Ad i fills the row of slot i for i below the smaller count.
                    if (unifiedADDatas.size() < entry.getValue().size()) {
                        for (int i = 0; i < unifiedADDatas.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            AnalyticsNativeAd ad = unifiedADDatas.get(i);
                            adapter.setItem(advert.getPosition(), ad);
                        }
                        Map<String, List<AdvertEntity>> retryMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int j = unifiedADDatas.size(); j < entry.getValue().size(); j++) {
                            retryResources.add(entry.getValue().get(j));
                        }
                        Logger.e("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量=" + retryResources.size());
                        retryMap.put(entry.getKey(), retryResources);
                    } else {
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            AdvertEntity advert = entry.getValue().get(j);
                            AnalyticsNativeAd ad = unifiedADDatas.get(j);
                            adapter.setItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADError(String urlPath) {

                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    // The scene id is read from the first entity only, so all entities of one
                    // position id are taken to share it. A non-numeric id is caught here and no
                    // fallback is requested. The fallback receives only this entry.
                    try {
                        if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                            if (sceneNineAdvert != null) {
                                requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                            }
                        } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                            if (sceneEightAdvert != null) {
                                requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 详情页小图拉起百度广告
     */
    public void pullBaiduAds(final Map<String, List<AdvertEntity>> adsMap) {
        // Same pattern as loadBaiduListAds, with pull reports sent through
        // AdReportApi.reportAdvPull. Returned ads fill the slots' rows in order with the slots'
        // data copied on. A partial reply requests the rest again by recursion. A failure sends
        // the group to the scene backup.
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("bd_sdk");
            report.setAdname("百度sdk");
            report.setAds_name("百度");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            // This path reports through reportAdvPull, while most other loaders in this class use
            // uploadAdvPullReport.
            AdReportApi.reportAdvPull(report);
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> response) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("bd_sdk");
                    report.setAdname("百度sdk");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.reportAdvPull(report);
                    // Short reply: fill the received slots, then retry the rest.
                    if (response.size() < entry.getValue().size()) {
                        for (int i = 0; i < response.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            BrandAdItem ad = response.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            ad.setAdType(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                        Map<String, List<AdvertEntity>> pullMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int i = response.size(); i < entry.getValue().size(); i++) {
                            retryResources.add(entry.getValue().get(i));
                        }
                        pullMap.put(entry.getKey(), retryResources);
                        // Recursion stops when a reply fills every slot asked for or brings no ad.
                        // Example: 5 slots, replies of 3 and then 2 fill all; a reply of 0 leaves
                        // the rest as placeholders.
                        if (response.size() > 0) {
                            pullBaiduAds(pullMap);
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            BrandAdItem ad = response.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            ad.setAdType(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("bd_sdk");
                    report.setAdname("百度sdk");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errorMsg);
                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.reportAdvPull(report);
                    // Failure reads the scene from the group's first slot and hands only this
                    // group to its backup.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * 头条模板广告
     */
    public void pullToutiaoExpressAds(final Map<String, List<AdvertEntity>> adsMap) {
        // Template loader with the screen width in dp and height 0. Returned ads fill rows in slot
        // order, and leftover slots go to the scene backup. Every step is reported through
        // reportAdvPull.
        int adWidth = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            Logger.i("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("tt_express");
            report.setAdname("头条模板");
            report.setAds_name("头条");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.reportAdvPull(report);
            // The height 0 asks for an ad that sizes its own height, as in
            // requestToutiaoExpressAds.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, adWidth, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> ads) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("tt_express");
                    report.setAdname("头条模板");
                    report.setAds_name("头条");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.reportAdvPull(report);
                    Logger.i("TAG", "拉去头条模板成功:" + ads.size());
                    if (ads.size() < entry.getValue().size()) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            ExpressAdWrapper ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                        Map<String, List<AdvertEntity>> retryMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int j = ads.size(); j < entry.getValue().size(); j++) {
                            retryResources.add(entry.getValue().get(j));
                        }
                        retryMap.put(entry.getKey(), retryResources);
                        // Leftovers use the scene of their first slot to choose the backup.
                        if (retryResources.size() > 0) {
                            if (Integer.parseInt(retryResources.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(retryMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(retryResources.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(retryMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            ExpressAdWrapper ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                    }
                }

                // A failed request is only reported; the group's slots keep their placeholders.
                @Override
                public void onADReqFailed(String errorMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("tt_express");
                    report.setAdname("头条模板");
                    report.setAds_name("头条");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errorMsg);
                    report.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.reportAdvPull(report);
                }
            });
        }
    }

    /**
     * 详情页小图 广告点模板广告
     */
    public void pullGdtExpressAds(final Map<String, List<AdvertEntity>> adsMap) {
        // Express template loader for list slots: reports, requests one ad per slot, fills rows in
        // order, and sends leftover or failed slots to the scene backup. Its click handler can
        // remove one express row.
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            // The slot count is captured once and used both for the request and for the
            // short-reply check.
            final int numb = entry.getValue().size();
            final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("gdt_express");
            report.setAdname("广点通模板");
            report.setAds_name("广点通");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.reportAdvPull(report);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), numb, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                @Override
                public void onADReqSuccess(List<GdtExpressAd> ads) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.reportAdvPull(report);
                    // Fewer ads than slots asked for means some slots stay empty and are handed to
                    // the backup below.
                    if (ads.size() < numb) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            GdtExpressAd ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                        Map<String, List<AdvertEntity>> retryMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int j = ads.size(); j < entry.getValue().size(); j++) {
                            retryResources.add(entry.getValue().get(j));
                        }
                        retryMap.put(entry.getKey(), retryResources);
                        if (retryResources.size() > 0) {
                            if (Integer.parseInt(retryResources.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(retryMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(retryResources.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(retryMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            GdtExpressAd ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errorMsg);
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.reportAdvPull(report);
                    // On failure only this entry goes to the scene fallback.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                        }
                    }
                }

                @Override
                public void onADClick(List<GdtExpressAd> ads) {
                    Logger.i("TAG", "广点通模板 点击了===>");
                    // Reads the stored count and adds one, so the stored and compared values are
                    // the same.
                    int clickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                    MyApplication.setAdClickCountGDT_MB(clickCount);
                    // Past the click limit, remove the first visible GDT express ad once
                    if (!adRemoved) {
                        if (clickCount > CommonUtils.getMaxClickAdNum()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager == null) {
                                return;
                            }
                            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                            // Scans from the first visible position and stops at the first GdtExpressAd
                            // found, so at most one ad is removed.
                            for (int i = Math.max(firstItemPosition, 0); i <= lastItemPosition; i++) {
                                if (adapterItems.get(i) instanceof GdtExpressAd) {
                                    adapterItems.remove(i);
                                    if (adapter != null) {
                                        adapter.notifyItemRemoved(i);
                                    }
                                    // Set only after an item is actually removed. If no visible
                                    // item is an GdtExpressAd, later clicks past the limit scan again.
                                    adRemoved = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onADShow(List<GdtExpressAd> ads) {

                }
            });
        }
    }
    /**
     * Pid of the last comment on the latest non-empty page.
     */
    private int lastCommentPid;


    /**
     * Requests one page of 15 comments for the video. A non-empty page is appended by
     * appendComments. An empty "ok" reply with no comments yet adds a title row and an empty-state
     * row once. A "fail" reply before any comments adds only the empty-state row. Every reply and
     * every failure ends by hiding the loading view and finishing the spring view's animation.
     */
    private void loadComments(String contentId, int contentType) {
        VideoCommentListRequestEntity videoCommentListRequestEntity = new VideoCommentListRequestEntity(contentId,
                contentType);
        videoCommentListRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoCommentListRequestEntity.setPage(page);
        // Page size 15, together with the fixed page 1, means only the first 15 comments are shown
        // in this list.
        videoCommentListRequestEntity.setPagesize(15);
        Gson gson = new Gson();
        String jsondata = gson.toJson(videoCommentListRequestEntity);
        Logger.infoWithTag("V2NativeVideoActivity",
                "请求评论列表 url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL
                        + "?jsondata=" + jsondata);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        requestParams.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                NativeVideoCommentListResponseEntity nativeVideoCommentListResponseEntity = gson.fromJson(result,
                        NativeVideoCommentListResponseEntity.class);
                if (nativeVideoCommentListResponseEntity != null) {
                    if (nativeVideoCommentListResponseEntity.getRet().equals("ok")) {
                        if (nativeVideoCommentListResponseEntity.getComments() != null &&
                                nativeVideoCommentListResponseEntity.getComments().size() > 0) {
                            // Taken before appendComments, from this page's last item.
                            lastCommentPid = nativeVideoCommentListResponseEntity.getComments().get(nativeVideoCommentListResponseEntity.getComments().size() - 1).getPid();
                            appendComments(nativeVideoCommentListResponseEntity.getComments());
                        } else if (!commentsLoaded && !emptyShown) {
                            // Layout type 0 is the title row used before comments. Type 1 is the
                            // trailing empty-state row that insertNewComment replaces with the
                            // user's first comment.
                            emptyShown = true;
                            adapterItems.add(new V2NativeAdapterEntity(0));
                            adapterItems.add(new V2NativeAdapterEntity(1));
                        }
                        // One full refresh covers both the appended page and the empty-state rows.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (nativeVideoCommentListResponseEntity.getRet().equals("fail")) {
                        // The "fail" branch adds the empty-state row only while no comments exist.
                        if (!commentsLoaded) {
                            adapterItems.add(new V2NativeAdapterEntity(1));
                        }
                        // The server message is shown and logged; nothing is retried.
                        ToastUtils.showToast("获取评论列表失败:" + nativeVideoCommentListResponseEntity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " +
                                nativeVideoCommentListResponseEntity.getRtn_msg());
                    }
                } else {
                    // A body that parses to null toasts a generic failure; the loading view is
                    // still hidden below.
                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    ToastUtils.showToast("获取评论列表失败:");
                }
                // Runs after every reply that reaches onSuccess, including "fail" and an unparsed
                // body. onFailed below does the same after logging.
                loadingView.setVisibility(View.GONE);
                refreshSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
                loadingView.setVisibility(View.GONE);
                refreshSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onFinished() {
            }

        });

    }

    /**
     * Same as loadKuaishouListAds: report, request one ad per slot of each group, fill rows in
     * slot order, and send leftover or failed slots to the scene backup.
     */
    public void pullAdverts(final Map<String, List<AdvertEntity>> data) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = data.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            // Full-width, auto-height size; the SDK call below uses the size, the first slot's app
            // id and the group's position id.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

            //点击一次广告拉取上报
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

            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry
                    .getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                @Override
                public void onADReqSuccess(List<KsFeedAdHolder> ad) {
                    //成功上报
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

                    // Short reply: the received ads fill the first slots, and the rest form one
                    // group for the backup.
                    if (ad.size() < entry.getValue().size()) {
                        for (int adIndex = 0; adIndex < ad.size(); adIndex++) {
                            final AdvertEntity advertEntity = entry.getValue().get(adIndex);
                            KsFeedAdHolder advWidget = ad.get(adIndex);
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), advWidget);
                            }
                        }

                        // the slots left without an ad go to the scene's fallback advert
                        Map<String, List<AdvertEntity>> list = new HashMap<>();
                        List<AdvertEntity> listbbb = new ArrayList<>();
                        for (int j = ad.size(); j < entry.getValue().size(); j++) {
                            listbbb.add(entry.getValue().get(j));
                        }
                        list.put(entry.getKey(), listbbb);

                        // The backup is chosen by the first leftover slot's scene, 9 or 8; other
                        // scenes keep their placeholders.
                        if (listbbb.size() > 0) {
                            if (Integer.parseInt(listbbb.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(list, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(listbbb.get(0).getSceneid()) == 8
                                    && sceneEightAdvert != null) {
                                requestRenderAds(list, sceneEightAdvert);
                            }
                        }

                    } else {

                        for (int adIndex = 0; adIndex < entry.getValue().size(); adIndex++) {
                            final AdvertEntity advertEntity = entry.getValue().get(adIndex);
                            KsFeedAdHolder advWidget = ad.get(adIndex);
                            if (adapter != null) {
                                adapter.setItem(advertEntity.getPosition(), advWidget);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    //失败上报
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(msg);
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // The scene is read from this entry's first slot, and only this entry is
                    // passed on to the fallback.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8
                            && sceneEightAdvert != null) {
                        requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                    }
                }
            });
        }
    }

    /**
     * Loads one backup advert into one row, choosing the loader by provider code and ad type. On
     * success it applies the advert's picture mode only when it is non-zero and its app id only
     * when it is non-empty, then replaces the row at position. Failures only log or report. A code
     * and type pair not matched below does nothing.
     */
    public void renderAdvert(final int position, final AdvertEntity advertEntity) {
        // No bounds check is made here; position comes straight from the slot that failed.
        if (advertEntity.getProvider_code().equals("toutiao")) {
            //头条
            if (advertEntity.getAd_type().equals("sdk")) {
                //头条sdk
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, advertEntity.getAd_posid(),
                        advertEntity.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                            @Override
                            public void onADReqSuccess(TtNativeAd ttNativeAd) {
                                // Picture mode 0 keeps the ad's own type.
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    ttNativeAd.setAdType(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    ttNativeAd.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, ttNativeAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                //请求头条sdk  失败
                            }
                        });
            } else if (advertEntity.getAd_type().equals("api")) {
                //头条api
                AdLibRegistry.getFeedApi().loadAd(mContext,
                        advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), 690, 388,
                        new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                            // The api path asks for a fixed 690 × 388 image, whatever the picture
                            // mode.
                            @Override
                            public void onADReqSuccess(ImageAd imageAd) {
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    imageAd.setAdType(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    imageAd.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, imageAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.infoWithTag("XZTest", "onADReqFailed: " +
                                        "请求头条api失败 errMsg = " + errMsg);
                                //请求头条api  失败
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("gdt")) {
            //广点通
            if (advertEntity.getAd_type().equals("sdk")) {
                //广点通sdk
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                            @Override
                            public void onADReqSuccess(GdtVideoAd gdtVideoAd) {
                                if (gdtVideoAd != null) {
                                    if (advertEntity.getAd_pic_mode() != 0) {
                                        gdtVideoAd.setAdType(advertEntity.getAd_pic_mode());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (adapter != null) {
                                        adapter.setItem(position, gdtVideoAd);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                                //请求广点通sdk  失败
                            }
                        });
            } else if (advertEntity.getAd_type().equals("api")) {
                //广点通api
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, advertEntity.getAd_bundleld(), advertEntity.getAd_appid
                                (),
                        advertEntity.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                            @Override
                            public void onADReqSuccess(NativeAdItem nativeAdItem) {
                                if (nativeAdItem != null) {
                                    if (advertEntity.getAd_pic_mode() != 0) {
                                        nativeAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        nativeAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (adapter != null) {
                                        adapter.setItem(position, nativeAdItem);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                                //              广点通api  失败
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("baidu")) {
            //百度
            if (advertEntity.getAd_type().equals("sdk")) {
                // Pull reports for a single backup slot carry a count of 1.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);
                //百度sdk
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, advertEntity.getAd_appid(), advertEntity.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                //成功上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    brandAdItem.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, brandAdItem);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                //失败上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            } else if (advertEntity.getAd_type().equals("api")) {
                //百度api   暂无
            }
        } else if (advertEntity.getProvider_code().equals("baidu_ai")) {
            //百度
            if (advertEntity.getAd_type().equals("sdk")) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                //百度sdk
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, advertEntity.getAd_appid(), advertEntity.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                //成功上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                // Unlike the other branches, the picture mode is not applied to
                                // this ad.
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    brandAdItem.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, brandAdItem);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                                //失败上报
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("zy")) {
            //智游
            if (advertEntity.getAd_type().equals("sdk")) {
                //智游sdk
            } else if (advertEntity.getAd_type().equals("api")) {
                //智游api
                AdLibRegistry.getDirectAdApi().loadAd(advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username",
                                ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object response) {
                                // The result is cast to ZyAd, so a success value of any other type
                                // throws ClassCastException here.
                                ZyAd zyAd = (ZyAd) response;
                                if (advertEntity.getAd_pic_mode() != 0) {
                                    zyAd.setStyle(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    zyAd.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, zyAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("in_zy")) {
            //智游feed
            if (advertEntity.getAd_type().equals("sdk")) {
                //智游feed--sdk
            } else if (advertEntity.getAd_type().equals("api")) {
                //智游feed----api
                AdLibRegistry.getFeedAdApi().loadAd(advertEntity.getAd_appid(),
                        advertEntity.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object response) {
                                // The result is cast to AdInteraction, as in loadAdWithUsername.
                                AdInteraction interactionFeed = (AdInteraction) response;

                                if (advertEntity.getAd_pic_mode() != 0) {
                                    interactionFeed.setAdType(advertEntity.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    interactionFeed.setAppId(advertEntity.getAd_appid());
                                }
                                if (adapter != null) {
                                    adapter.setItem(position, interactionFeed);
                                }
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
     * Appends one page of comments and the rows around it. On page 1 the first comment's grade
     * picks the title row: type 0 for grade 0, type 2 for grade 1, none for other grades. If the
     * page starts with grade 1 and also holds a grade 0 comment, rows of types 6 and 0 go right
     * before the first grade 0 comment. A type 3 row always closes the page. The caller passes a
     * non-empty list.
     */
    private void appendComments(List<NativeVideoCommentListResponseEntity.CommentsBean> list) {
        // Set first, so the empty-state branches in loadComments stop adding rows from now on.
        commentsLoaded = true;
        if (page == 1) {
            // list.get(0) relies on loadComments calling this only for a non-empty page.
            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = list.get(0);
            if (commentsBean.getGrade() == 0) {
                adapterItems.add(new V2NativeAdapterEntity(0));
            } else if (commentsBean.getGrade() == 1) {
                adapterItems.add(new V2NativeAdapterEntity(2));
            }
        }
        // The comments are appended as they are; no adapter notify happens here, loadComments
        // refreshes afterwards.
        adapterItems.addAll(list);

        // If the page has no grade 0 comment, this new empty bean is what indexOf searches for
        // below.
        NativeVideoCommentListResponseEntity.CommentsBean commentsBeanHasOneComment = new NativeVideoCommentListResponseEntity.CommentsBean();
        for (int i = 0; i < list.size(); i++) {
            NativeVideoCommentListResponseEntity.CommentsBean tempCommentsBean = list.get(i);
            if (tempCommentsBean.getGrade() == 0) {
                commentsBeanHasOneComment = tempCommentsBean;
                break;
            }
        }
        // indexOf compares with equals and searches the whole list, so the first matching comment
        // anywhere in adapterItems counts.
        int indexHasOneComment = adapterItems.indexOf(commentsBeanHasOneComment);
        // "> 0" excludes both not-found (-1) and index 0, the header. Example: five rows already,
        // then the title at 5 and comments g1, g1, g0 at 6, 7, 8; after both inserts row 8 is type
        // 6, row 9 is type 0 and the grade 0 comment moves to 10.
        if (indexHasOneComment > 0 && list.get(0).getGrade() == 1) {
            //列表以 grade 为 1 的评论开头时，在第一条 grade 为 0 的评论前插入两个标题项
            adapterItems.add(indexHasOneComment, new V2NativeAdapterEntity(0));
            // Adding type 0 first and then type 6 at the same index leaves type 6 above type 0.
            adapterItems.add(indexHasOneComment, new V2NativeAdapterEntity(6));
        }


        // Closing row added after every page, whatever its grades.
        adapterItems.add(new V2NativeAdapterEntity(3));
    }



    /**
     * Sticky, so an event posted while this page was not registered is still delivered on
     * register. It is removed at once so it is handled only once. The flag makes the next onResume
     * claim the current progress with account type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void answerReviveEvent(VideoH5RewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        isDestroyed = true;
    }


    /**
     * No thread mode is given, so this runs on the thread that posted. It ignores this page's own
     * event; for any other page it sets the need-show flag to 1 and hides the banner here.
     */
    @Subscribe
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose event) {
        if (!"h2_mini_video_detail".equals(event.getFrom())) {
            //增加新手活动抽红包标示位状态
            MyApplication.setNewUserActivityViewNeedShow(1);
            //隐藏新手活动抽红包
            newUserActivityView.setVisibility(View.GONE);
        }
    }


    /**
     * Claims the reward for position seconds of watching, sent as readtime. When
     * TouristUtils.isTourist() returns false, the registration dialog shows instead and nothing is
     * sent. Otherwise the claim carries the video id, security key, read model, account type and
     * the last gyroscope values, and its reply picks the coin animation or dialog.
     */
    private void submitReadProfit(final int position, final int adStatus) {
        if (!TouristUtils.isTourist()) {
            // Posted to the UI thread; the dialog is created once, and shown only if the activity
            // is not finishing and the dialog is not already showing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (userIsRegDialog == null) {
                            userIsRegDialog = new UserIsRegDialog(H2MiniNativeVideoActivity.this, H2MiniNativeVideoActivity.this, 0);
                        }
                        if (!userIsRegDialog.isShowing()) {
                            userIsRegDialog.show();
                        }
                    }
                }
            });
        } else {
            // Read model is 1 for normal opening and 2 for opening from a push, decided by the
            // pushEnter extra.
            int readmodel = 0;
            // Example: pushEnter missing (null) or "1" gives 1; "0" gives 2.
            if (TextUtils.isEmpty(pushEnterFlag) || pushEnterFlag.equals("1")) {
                readmodel = 1; //普通阅读
            } else {
                readmodel = 2; //push打开阅读
            }
            // Account type is 0 from the tick and 1 from onResume after a reward-video event.
            NativeVideoJifeiRequest model = new NativeVideoJifeiRequest(articleId, 2, extraTag);
            model.setOpenid(CommonUtils.getLoginName());
            model.setReadtime(position);
            model.setReadmodel(readmodel);
            model.setAccountType(adStatus);
            // The three axis strings from the latest gyroscope event, or "" if none arrived since
            // onResume.
            model.setxSensor(xSensor);
            model.setySensor(ySensor);
            model.setzSensor(zSensor);

            Gson gson = new Gson();
            String json = gson.toJson(model);
            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            params.addBodyParameter("jsondata", json);

            // The reply is handled on the callback thread used by HttpUtils; the views touched
            // here assume that is the main thread, as in every other callback of this class.
            HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // A reply that parses to null ends the handler without any change; the tick
                    // keeps running.
                    final NativeVideoJifeiResponseEntity nativeVideoJifeiResponseEntity = gson.fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (nativeVideoJifeiResponseEntity != null) {
                        if (nativeVideoJifeiResponseEntity.getRet().equals("ok")) {
                            // The welfare popup is shown first when present and flagged,
                            // independently of the reward display below.
                            if (nativeVideoJifeiResponseEntity.getNoviceWelfarePopup() != null) {
                                if (nativeVideoJifeiResponseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                                    NewUserActivityAccountDialog newUserActivityAccountDialog = new NewUserActivityAccountDialog(mContext, nativeVideoJifeiResponseEntity.getNoviceWelfarePopup());
                                    newUserActivityAccountDialog.show();
                                }
                            }
                            //几秒阅读请求成功
                            if (nativeVideoJifeiResponseEntity.getAdvCompelStatus() == 1) {
                                //需要先看广告才能获得奖励
                                mHandler.removeCallbacks(progressRunnable);
                                // Stops the tick and zeroes the ring. The user must watch a reward
                                // video (action 31 at the server's position) to receive the
                                // reward.
                                floatCircleProgress.setProgress(0);
                                final CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                                // Cancel stops the tick again, so counting stays off until
                                // playback starts or startVideo is called.
                                compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        mHandler.removeCallbacks(progressRunnable);
                                        floatCircleProgress.setProgress(0);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        // Opens the reward video for the position given in this
                                        // reply.
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext, nativeVideoJifeiResponseEntity.getPosition(), 31);
                                    }
                                });
                                compelRewardVideoDialog.show();
                            } else {
                                //不需要看广告
                                //判断是否展示分享赚阅读弹窗
                                if (nativeVideoJifeiResponseEntity.getExshare() == 0) {
                                    //未开启分享
                                    if (nativeVideoJifeiResponseEntity.getIs_extra() == 1) {
                                        // With an extra reward both amounts fly up. Example:
                                        // profit 10 and extra 5 show "+10" and "+5", and the
                                        // first-award dialog gets 15.
                                        floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), "+" + nativeVideoJifeiResponseEntity.getExtra_profit(), null);
                                        //第一次阅读奖励弹窗还没展示过
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            // Only shown while the first-award dialog flag is
                                            // unset; showFirstAwardDialog sets it.
                                            showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit() + nativeVideoJifeiResponseEntity.getExtra_profit());
                                        }
                                    } else {//<!-- 没有额外收益 -->
                                        // Without an extra reward the server can ask for the
                                        // double-reward dialog instead of the coin animation.
                                        if (nativeVideoJifeiResponseEntity.getShow_double_notice() == 1) {
                                            //显示奖励翻倍弹框
                                            if (!isFinishing()) {
                                                // The dialog shows the profit followed by the reward
                                                // unit name, plus the server's button text; 13 is
                                                // passed as its type.
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(H2MiniNativeVideoActivity.this, "视频观看奖励",
                                                        nativeVideoJifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), nativeVideoJifeiResponseEntity.getDouble_notice_btn_des(), 13);
                                                awardDoubleVideoADDialog.show();
                                            }
                                        } else {
                                            // Plain coin animation with only the base profit.
                                            floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), false, null);
                                            //第一次阅读奖励弹窗还没展示过
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit());
                                            }
                                        }
                                    }
                                } else if (nativeVideoJifeiResponseEntity.getExshare() == 1) {
                                    //开启分享
                                    //判断是否展示阅读奖励弹窗
                                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                        //没有被设置不提示
                                        showShareDialog(nativeVideoJifeiResponseEntity.getExprofit(), nativeVideoJifeiResponseEntity.getProfit());
                                    } else {
                                        //设置了不提示
                                        if (nativeVideoJifeiResponseEntity.getIs_extra() == 1) {
                                            // The no-prompt path uses exactly the same display
                                            // rules as when sharing is off.
                                            floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), "+" + nativeVideoJifeiResponseEntity.getExtra_profit(), null);
                                            //第一次阅读奖励弹窗还没展示过
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit() + nativeVideoJifeiResponseEntity.getExtra_profit());
                                            }
                                        } else {//<!-- 没有额外收益 -->
                                            if (nativeVideoJifeiResponseEntity.getShow_double_notice() == 1) {
                                                //显示奖励翻倍弹框
                                                if (!isFinishing()) {
                                                    AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(H2MiniNativeVideoActivity.this, "视频观看奖励",
                                                            nativeVideoJifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), nativeVideoJifeiResponseEntity.getDouble_notice_btn_des(), 13);
                                                    awardDoubleVideoADDialog.show();
                                                }
                                            } else {
                                                floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), false, null);
                                                //第一次阅读奖励弹窗还没展示过
                                                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                    showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit());
                                                }
                                            }
                                        }
                                    }
                                }
                                //刷新推荐页数据
                                LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_tuijian_nums");
                                //刷新新人活动的进度
                                LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                            }
                        } else {
                            // Failed claim: the server message, when non-empty, appears beside the
                            // ring; then the tick stops and the ring resets, so counting ends
                            // until playback restarts.
                            try {
                                if (floatCircleProgress != null) {
                                    if (nativeVideoJifeiResponseEntity.getRtn_msg() != null) {
                                        if (!"".equals(nativeVideoJifeiResponseEntity.getRtn_msg())) {
                                            floatCircleProgress.floatCircleIsLeftOrRight(nativeVideoJifeiResponseEntity.getRtn_msg());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 视频计费失败..." + nativeVideoJifeiResponseEntity.getRtn_msg());
                            //停止自动阅览计时任务
                            mHandler.removeCallbacks(progressRunnable);
                            // Reset runs outside the try above, after the message has been shown.
                            floatCircleProgress.setProgress(0);
                        }
                    }
                }

                // A network failure only logs. The tick already reset to 0 before the claim and
                // keeps running, so the next claim comes after another full cycle.
                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.infoWithTag("V2NativeVideoActivity", "视频计费失败 ex = " + ex.getMessage());
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    /**
     * Builds the reward dialog fragment with the reward type and profit. It is committed with
     * state loss allowed, and only while dialogs may show; otherwise it is dropped.
     */
    private void showRewardDialog(int rewardType, int profit) {
        try {
            nativeRewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", rewardType);
            bundle.putInt("profit", profit);
            nativeRewardDialog.setArguments(bundle);
            // Checked after building, so a dialog built while in the background is never shown
            // later.
            if (canShowDialogs && !this.isFinishing()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(nativeRewardDialog, "readRewardDialog");
                transaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag("V2NativeVideoActivity", "showNormalRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * position is the row of the comment being replied to, or -1 for a top-level comment;
     * upCommentOpenId is that comment's author. Both reach sendComment2 through the send listener.
     */
    private void showCommentDialog(int level, String hintMsg, final int position, final String upCommentOpenId) {
        BottomCommentDialog commentDialog = new BottomCommentDialog(level, hintMsg, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int level, String commentMsg) {
                sendComment2(level, pendingCommentId, commentMsg, position, upCommentOpenId);
            }
        });
        // Committed with state loss allowed, like the reward dialog.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(commentDialog, "comment");
        ft.commitAllowingStateLoss();
    }


    /**
     * Sends a level-1 comment or a level-2 reply. On success it hides the keyboard and parses the
     * reply with the class for that level. Only an "ok" reply with at least one comment updates
     * the list, through insertNewComment or addReplyToComment. upCommentId was read from the field
     * before the reset below, so the request still carries the parent id.
     */
    private void sendComment2(final int level, int upCommentId, final String content, final int position, String upCommentOpenId) {
        // Cleared at once so a later top-level comment sends 0 as its parent.
        pendingCommentId = 0;
        VideoAddCommentRequestEntity model = new VideoAddCommentRequestEntity();
        model.setOpenid(CommonUtils.getLoginName());
        model.setArtid(articleId);
        model.setContent(content);
        model.setUpcomment_openid(upCommentOpenId);
        model.setLevel(level);
        model.setUp_commentid(upCommentId);

        Gson gson = new Gson();
        String json = gson.toJson(model);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", json);
        Logger.infoWithTag("V2NativeVideoActivity", "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "添加" + level + "级评论成功 result = " + result);
                // Hides the keyboard through the decor view's window token, whatever the reply
                // contains.
                if (getWindow() != null) {
                    View mr2 = getWindow().getDecorView();
                    if (mr2 != null) {
                        hideInput(H2MiniNativeVideoActivity.this, mr2);
                    }
                }
                // Levels other than 1 and 2 are sent but their reply is ignored.
                if (level == 1) {
                    Gson gson = new Gson();
                    NativeVideoDetailAddCommentResponse m = gson.fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (m != null) {
                        if (m.getRet().equals("ok")) {
                            if (m.getComments() != null && m.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = m.getComments().get(0);
                                // The list row is built locally from the typed text; the comment
                                // in the reply is not used for it.
                                insertNewComment(m.getIs_account(), m.getProfit(), content);
                            }
                        }
                    }
                } else if (level == 2) {
                    Gson gson = new Gson();
                    NativeVideoDetailAddCommentTwoResponse m = gson.fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (m != null) {
                        if (m.getRet().equals("ok")) {
                            if (m.getComments() != null && m.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = m.getComments().get(0);
                                // The reply lands on the comment at position, the row captured
                                // when the dialog opened.
                                addReplyToComment(m.getIs_account(), m.getProfit(), upCommentId, content, position);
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
     * Shows the reward dialog or a success toast, adds one to the counter text, then puts a local
     * copy of the comment in the list. It goes right before the first grade 0 comment. If there is
     * none and the last row is the type 1 empty-state row, the comment replaces that row.
     * Otherwise it is not added to the list.
     */
    private void insertNewComment(int isAccount, int profit, String content) {
        NativeVideoCommentListResponseEntity.CommentsBean commentsBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag("V2NativeVideoActivity", "评论奖励: profit = " + profit);
        // is_account 1 means the comment earned a reward.
        if (isAccount == 1) {
            //回复获得奖励
            showRewardDialog(1, profit);
        } else {
            //回复没获得奖励
            Logger.infoWithTag("V2NativeVideoActivity", "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }
        // The counter's own text is the running total; nothing else on this page keeps the count.
        String oneCountStr = commentCount.getText().toString();
        int oneCount = 0;
        try {
            // Text that is not a number, such as an empty counter, fails to parse and counts from
            // 0, so the counter then shows 1.
            oneCount = Integer.parseInt(oneCountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        oneCount += 1;
        // setText does not change visibility, so a counter hidden because the video had no
        // comments stays hidden.
        commentCount.setText("" + oneCount);

        // A new comment starts with no replies, no likes and pid 0, shown as posted just now by
        // the current user.
        try {
            commentsBean.setAllcomment(0);
            commentsBean.setAllup(0);
            commentsBean.setTimeago("刚刚");
            commentsBean.setUsertype("手机网友");
            commentsBean.setIsCommentUp(0);
            commentsBean.setPid(0);
            commentsBean.setArticleid(articleId);
            commentsBean.setChildComment(null);
            commentsBean.setContent(content);
            commentsBean.setItem_type("comment");
            commentsBean.setUname("" + CommonUtils.getUserName());
            commentsBean.setUpic("" + CommonUtils.getUserHeaderUrl());

            int isHasCommentData = -1;
            for (int i = 0; i < adapterItems.size(); i++) {
                Object model = adapterItems.get(i);
                if (model instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    // Only grade 0 comments mark the insertion point; grade 1 comments above them
                    // are skipped.
                    if (((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(i)).getGrade() == 0) {
                        isHasCommentData = i;
                        adapterItems.add(i, commentsBean);
                        Logger.infoWithTag("V2NativeVideoActivity", "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        if (adapter != null) {
                            adapter.notifyItemInserted(isHasCommentData);
                            // The range change makes the rows below re-bind with their new
                            // positions after the insert.
                            adapter.notifyItemRangeChanged(isHasCommentData, adapterItems.size());
                        }
                        break;
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "for- else -->addCommentOneListData: ");
                }
            }

            // No grade 0 comment found: try replacing the trailing empty-state row.
            if (isHasCommentData == -1) {
                //没有 grade 为 0 的评论时，用新评论替换列表尾部 layoutType 为 1 的项
                if (adapterItems != null && adapterItems.size() > 0) {
                    if (adapterItems.get(adapterItems.size() - 1) instanceof V2NativeAdapterEntity) {
                        if (((V2NativeAdapterEntity) adapterItems.get(adapterItems.size() - 1)).getLayoutType() == 1) {
                            // The new comment takes the empty-state row's index, so a change
                            // notify on that index is enough.
                            int tempPoi = adapterItems.size() - 1;
                            adapterItems.remove(adapterItems.size() - 1);
                            adapterItems.add(commentsBean);
                            if (adapter != null) {
                                adapter.notifyItemChanged(tempPoi);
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
     * Shows the reward dialog or a toast, then adds the reply at the top of the replied comment's
     * children and raises its reply count by one. The row is looked up at position now, so it must
     * still hold the same comment. The bar counter grows by one whether or not the row matched.
     */
    private void addReplyToComment(int isaccount, int profit, int upCommentId, String content, int position) {
        NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean commentsTwoBean = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();
        if (isaccount == 1) {
            //回复获得奖励
            showRewardDialog(1, profit);
        } else {
            //回复没获得奖励
            DeviceUtils2.showToast("回复成功~");
        }
        try {
            commentsTwoBean.setArticleid(articleId);
            commentsTwoBean.setContent(content);
            commentsTwoBean.setItem_type("");
            commentsTwoBean.setPid(0);
            commentsTwoBean.setUname("" + CommonUtils.getUserName());
            commentsTwoBean.setUpic("" + CommonUtils.getUserHeaderUrl());

            // If the row no longer holds a comment, the list is left unchanged.
            if (adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);
                if (commentsBean != null) {
                    commentsBean.setAllcomment(commentsBean.getAllcomment() + 1);
                    // An existing child list gets the reply at its front; a null or empty one is
                    // replaced with a new single-item list.
                    if (commentsBean.getChildComment() != null && commentsBean.getChildComment().size() > 0) {
                        commentsBean.getChildComment().add(0, commentsTwoBean);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> commentsTwoBeans = new ArrayList<>();
                        commentsTwoBeans.add(commentsTwoBean);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setChildComment(commentsTwoBeans);
                    }
                }
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
            // Same counter update as insertNewComment: non-numeric text counts from 0.
            String oneCountStr = commentCount.getText().toString();
            int oneCount = 0;
            try {
                oneCount = Integer.parseInt(oneCountStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            oneCount += 1;
            commentCount.setText("" + oneCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; any exception here is only
     * printed.
     */
    public void hideInput(Context mContext, View mr2) {
        try {
            ((InputMethodManager) mContext.getSystemService("input_method")).hideSoftInputFromWindow(mr2.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞接口
     */
    private void praiseComment(int position, int commentId) {
        // Posts a like for one comment and toasts the server message whatever the outcome. On
        // "ok", if the row at position still holds a comment, it is marked liked, its like count
        // rises by one, for example 7 to 8, and the row is re-bound.
        NativeVideoCommentZanRequest request = new NativeVideoCommentZanRequest(articleId, commentId);
        request.setOpenid(CommonUtils.getLoginName());
        String param = new Gson().toJson(request);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        // 添加参数
        params.addBodyParameter("jsondata", param);
        Logger.infoWithTag("V2NativeVideoActivity", "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + param);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse zanResponse = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (zanResponse != null) {
                    // The toast shows before the result check, so both success and failure
                    // messages appear.
                    DeviceUtils2.showToast(zanResponse.getRtn_msg());
                    if (zanResponse.getRet().equals("ok")) {
                        // 点赞成功
                        if (adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setIsCommentUp(1);
                            int allUp = ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).getAllup();
                            ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setAllup(allUp + 1);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setPraise(true);
                            if (adapter != null) {
                                adapter.notifyItemChanged(position);
                            }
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
     * 添加收藏
     */
    private void addCollect() {
        // Tells the server the collect state changed. onClickView calls it for both adding and
        // removing, with the same request, and toggles the local state without waiting for this
        // reply.
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onFailed(Throwable e) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + e.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse response) {

            }
        });
    }

    /**
     * 显示分享弹框
     */
    public void showShareDialog(final int flooring, int shareType) {
        // Share prompt after a reward claim. submitReadProfit passes the extra share profit first
        // and the profit second. The row buttons share to the two channels; the no-tip button
        // opens the confirmation that can turn this prompt off.
        jifeiShareDialog = new JifeiShareDialog(this, flooring, shareType, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_pyq:   // 朋友圈
                        shareToWXPYQ();
                        break;
                    case R.id.ll_wx:
                        shareToWX();      // 微信
                        break;
                    case R.id.noTipButton:
                        showCancelTipDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }

    /**
     * 分享至微信
     */
    private void shareToWX() {
        // Marks the share so onStop arms the new-user card, then shares through the "timegroup"
        // channel.
        hasShared = true;
        ShareHelper.shareByWay(catid, articleId, "video", "timegroup", this, mVideoRequestId);
    }

    /**
     * 分享至朋友圈
     */
    private void shareToWXPYQ() {
        // Same, through the "timeline" channel with the helper's teaching dialog.
        hasShared = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "video", "timeline", this, mVideoRequestId);
    }

    /**
     * 分享至QQ
     */
    private void shareToQQ() {
        // Same, through the "qq" channel; reached from the player's share callback.
        hasShared = true;
        ShareHelper.shareSimple(catid, articleId, "video", "qq", this, mVideoRequestId);
    }

    /**
     * One handler for the overlay and the bottom bar. Collect, write-comment and comment-detail
     * use the same gate. If the feature needs login (flag 0) and "is_tourists" is 0, the
     * registration dialog shows. Otherwise, if the feature needs a bound phone (flag 0) and none
     * is bound, the bind dialog shows. Else the action runs.
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // 悬浮层
            case R.id.rl_user_first_read_teach:
                // Dismisses the overlay for good and starts the flow held back in initData.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                startRewardFlow();
                break;
            case R.id.v2_video_detail_bottom_comment_finish:    // 关闭
                // Close follows the same order as onBackPressed: first the one-time interception
                // for new users without a first award, then the overlay, then finish.
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                        && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                    return;
                }
                // 悬浮层显示时先关闭悬浮层
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    // While the overlay is up, close only dismisses it and starts the flow.
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                    startRewardFlow();
                    return;
                }
                // finish is overridden to save watch time and progress.
                finish();
                break;
            case R.id.v2_video_detail_bottom_comment_share:     // 分享
                // Shares through the server's mini-program share data.
                shareVideo();
                break;
            case R.id.v2_video_detail_bottom_comment_collect:   // 收藏
                // Collect gate, first branch: login is required for collecting.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                // addCollect is sent for either direction; the local database row
                                // is then deleted or added, its result is toasted, and the flag
                                // and icon flip.
                                addCollect();
                                try {
                                    if (collected) {
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                        collected = false;
                                        collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                        collected = true;
                                        collectIcon.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {    // no mobile binding required
                            addCollect();
                            try {
                                if (collected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    collected = false;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    collected = true;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            addCollect();
                            try {
                                if (collected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    collected = false;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    collected = true;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {    // no mobile binding required
                        addCollect();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                collected = false;
                                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                collected = true;
                                collectIcon.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:  // 发表评论
                // Write-comment gate, keyed on the comment login and phone flags.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                // Opens a level-1 comment dialog with position -1 and no parent
                                // author.
                                showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                            }
                        } else {    // no mobile binding required
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    } else {    // no mobile binding required
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                }

                break;
            case R.id.v2_video_detail_bottom_comment_comment_detail:    // 查看评论详情
                // Comment-detail gate; on pass it opens the comment list page for this video with
                // the "minishare" type.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                            }
                        } else {    // no mobile binding required
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    } else {    // no mobile binding required
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clicks from adapter rows. position is the adapter position and is used directly as an index
     * into adapterItems, so each branch checks the bound and the item type before reading the row.
     */
    @Override
    public void onRecyclerViewClick(View view, int position) {
        switch (view.getId()) {
            case R.id.v2_video_detail_top_share_wx:         // 分享
            case R.id.v2_video_detail_top_share_wx_pyq:     // 分享朋友圈
                // Both header share buttons use the same server-driven share.
                shareVideo();
                break;
            case R.id.item_video_native_hot_layout:         // 相关视频
                try {
                    // Indexes past the end are ignored.
                    if (adapterItems.size() <= position) {
                        return;
                    }
                    if (!(adapterItems.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean)) {
                        return;
                    }
                    NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) adapterItems.get(position);
                    // Ids are turned into text with "", so a null request id or scene becomes
                    // "null".
                    String mRelateVideoId = "" + relateBean.getArt_id();
                    String mRelateVideoRequestId = "" + relateBean.getRequest_id();
                    String mRelateVideoSceneType = "" + relateBean.getScene_type();

                    // 告诉适配器要销毁holder里面的播放器
                    if (adapter != null) {
                        adapter.releaseHeaderHolder();
                    }

                    // video_minishare opens a mini-video page and other types open a native video
                    // page; isexternal 2 picks the H2 variant in either case.
                    if (relateBean.getItem_type().equals("video_minishare")) {
                        if (relateBean.getIsexternal() == 2) {
                            //外部站点视频
                            ActivityNavigator.getInstance().openH2MiniVideo(mContext, catid, mRelateVideoId, relateBean.getRequest_id() + "",
                                    relateBean.getScene_type() + "", true, relateBean.getPlatfrom_id());
                        } else {
                            //常规视频
                            ActivityNavigator.getInstance().openV2MiniVideo(mContext, catid, mRelateVideoId, relateBean.getRequest_id() + "",
                                    relateBean.getScene_type() + "", true, relateBean.getPlatfrom_id());
                        }

                    } else {
                        if (relateBean.getIsexternal() == 2) {
                            //外部站点视频
                            ActivityNavigator.getInstance().openH2Video(this, mRelateVideoId, mRelateVideoRequestId, mRelateVideoSceneType, true, relateBean.getPlatfrom_id());
                        } else {
                            //常规视频
                            ActivityNavigator.getInstance().openV2NativeVideo(this, mRelateVideoId, mRelateVideoRequestId, mRelateVideoSceneType, true, relateBean.getPlatfrom_id());
                        }
                    }


                    // This page closes after opening the next one, saving time and progress in
                    // finish.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.look_more:    // 查看更多评论
                // Look-more uses the same comment gate as the bottom-bar comment button and opens
                // the same list page.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                            }
                        } else {    // no mobile binding required
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    } else {    // no mobile binding required
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                    }
                }
                break;
            case R.id.native_video_comment_header:          // 头像
            case R.id.native_video_comment_nick:            // 昵称
            case R.id.native_video_comment_content:         // 评论内容
            case R.id.native_video_comment_reply_layout:    // 回复
                // Header, nickname, content and reply area all start a reply to the comment at
                // position, behind the comment gate.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                // The toast appears before the bounds and type checks, so it shows
                                // even when the row turns out not to be a comment.
                                DeviceUtils2.showToast("评论二级回复");
                                if (adapterItems.size() <= position) {
                                    return;
                                }
                                if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                                    return;
                                }

                                NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                                if (replyBean != null) {
                                    // Stored so the send listener can pass it as the parent id;
                                    // sendComment2 clears it.
                                    pendingCommentId = replyBean.getPid();
                                    showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                                }
                            }
                        } else {    // no mobile binding required
                            DeviceUtils2.showToast("评论二级回复");
                            if (adapterItems.size() <= position) {
                                return;
                            }
                            if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                                return;
                            }

                            NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                            if (replyBean != null) {
                                pendingCommentId = replyBean.getPid();
                                showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            DeviceUtils2.showToast("评论二级回复");
                            if (adapterItems.size() <= position) {
                                return;
                            }
                            if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                                return;
                            }

                            NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                            if (replyBean != null) {
                                pendingCommentId = replyBean.getPid();
                                showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                            }
                        }
                    } else {    // no mobile binding required
                        DeviceUtils2.showToast("评论二级回复");
                        if (adapterItems.size() <= position) {
                            return;
                        }
                        if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                            return;
                        }

                        NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                        if (replyBean != null) {
                            pendingCommentId = replyBean.getPid();
                            showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                        }
                    }
                }
                break;
            case R.id.native_video_comment_zan_layout:      // 评论点赞
                // Likes need no login gate; only the bound and the row type are checked.
                if (adapterItems.size() <= position) {
                    return;
                }
                if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                    return;
                }

                NativeVideoCommentListResponseEntity.CommentsBean zanBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                if (zanBean != null) {
                    praiseComment(position, zanBean.getPid());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only warns when offline; no further comment page is requested here.
     */
    @Override
    public void onLoadmore() {
        if (!NetworkUtils2.isNetworkAvailable()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }

    //视频状态相关回调
    @Override
    public void onCustomVideoStartPlay() {
        // Cancels the pending completion tip and any running tick, then starts a fresh tick one
        // second later, so repeated start callbacks never leave two ticks running.
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay: 开始播放 --》 mVideoId = " + articleId);
        mHandler.removeCallbacks(completeTask);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 1000);
    }

    /**
     * Pause stops counting; progress stays where it was and resumes on the next start.
     */
    @Override
    public void onCustomVideoPause() {
        mHandler.removeCallbacks(progressRunnable);
    }

    /**
     * A player error stops counting the same way.
     */
    @Override
    public void onCustomVideoError() {
        mHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Completion stops counting and schedules the tip in 10 seconds; a new start within those 10
     * seconds cancels it.
     */
    @Override
    public void onCustomVideoComplete() {
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(completeTask, 10000);
    }

    /**
     * Opens the most recent entry of the play-list cache, removing it first, then finishes. With
     * an empty cache or a null entry it toasts and stays on this page.
     */
    @Override
    public void onStartPlayLeftVideo() {
        int cacheVideoPlayCount = MyApplication.getVideoPlayListCacheCount();
        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo: 获取播放记录的总长度 - " + cacheVideoPlayCount);
        if (cacheVideoPlayCount != 0) {
            // The entry read here is also removed, so repeated presses walk back through the cache
            // one entry at a time.
            NativePlayList nativePlayList = MyApplication.getLastVideoListDataByCache();
            if (nativePlayList != null) {
                String videoId = "" + nativePlayList.getmVideoPlayId();
                String requestId = "" + nativePlayList.getmVideoRequestId();
                String sceneType = "" + nativePlayList.getmVideoSceneType();
                // Removed before navigating, so the page opened next does not find itself at the
                // end of the cache.
                MyApplication.removeVideoPlayListByCache(nativePlayList);

                // 告诉适配器要销毁holder里面的播放器
                if (adapter != null) {
                    adapter.releaseHeaderHolder();
                }

                ActivityNavigator.getInstance().openV2NativeVideo(this, videoId, requestId, sceneType, false, nativePlayList.getPlatfrom_id());
            } else {
                DeviceUtils2.showToast("没有播放记录");
                return;
            }
        } else {
            DeviceUtils2.showToast("没有播放记录");
            return;
        }

        finish();
    }

    /**
     * Opens the first related video and finishes; it needs at least one video row from the detail,
     * otherwise it toasts and stays.
     */
    @Override
    public void onStartPlayRightVideo() {
        if (relateBeans == null || relateBeans.size() <= 0) {
            DeviceUtils2.showToast("没有下一个视频");
            return;
        }

        // The first entry of relateBeans is the first video-type row in server order.
        String videoId = "" + relateBeans.get(0).getArt_id();
        String requestId = relateBeans.get(0).getRequest_id();
        String sceneType = relateBeans.get(0).getScene_type();

        // 告诉适配器要销毁holder里面的播放器
        if (adapter != null) {
            adapter.releaseHeaderHolder();
        }

        ActivityNavigator.getInstance().openV2NativeVideo(this, videoId, requestId, sceneType, true, relateBeans.get(0).getPlatfrom_id());

        finish();
    }

    @Override
    public void onCustomVideoTopShare() {
        shareVideo();
    }

    /**
     * Unknown channels do nothing. channel.equals is called on the argument, so the player must
     * not pass null.
     */
    @Override
    public void onCustomVideoShare(String channel) {
        if (channel.equals("wx")) {
            shareToWX();
            return;
        }
        if (channel.equals("wxpyq")) {
            shareToWXPYQ();
            return;
        }
        if (channel.equals("qq")) {
            shareToQQ();
        }
    }


    /**
     * Fills leftover slots from one backup advert. For each group it asks for as many ads as the
     * group has slots, using the backup's own position id (and, except in the "kuaishou" branch,
     * its app id), and writes ad x into slot x's row for x below both counts. Failures are
     * reported for some providers and ignored for others; nothing falls back further.
     */
    public void requestRenderAds(Map<String, List<AdvertEntity>> speedAds, final AdvertEntity advert) {
        if (advert.getProvider_code().equals("toutiao")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    // The backup's picture mode picks the layout, not the slots' own modes.
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, advert.getAd_posid(), advert.getAd_pic_mode(), entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                        @Override
                        public void onADReqSuccess(final List<TtNativeAd> adItems) {

                            // Example: 3 leftover slots and 2 ads; x runs 0 and 1 and the third
                            // slot keeps its placeholder.
                            for (int x = 0; x < adItems.size() && x < entry.getValue().size(); x++) {
                                //取相应的index 的adv
                                AdvertEntity adv = entry.getValue().get(x);
                                TtNativeAd ttNativeAd = adItems.get(x);
                                ttNativeAd.setIndex(adv.getIndex());
                                ttNativeAd.setAd_time(adv.getAd_time());
                                ttNativeAd.setReadcount(adv.getReadcount());//阅读量信息
                                ttNativeAd.setIs_hot(adv.getIs_hot());//是否标注为热门的标志
                                // Type-4 ads bind their video container before going into the row.
                                if (ttNativeAd.getAdType() == 4) {
                                    ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                }
                                if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                    ttNativeAd.setAppId(adv.getAd_appid());//appid支持动态配置
                                }
                                if (adapter != null) {
                                    adapter.setItem(adv.getPosition(), ttNativeAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                        }
                    });
                }
            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("gdt")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                        @Override
                        public void onADReqSuccess(final List<GdtVideoAd> adItems) {
                            for (int x = 0; x < adItems.size() && x < entry.getValue().size(); x++) {
                                //取相应的index 的adv
                                AdvertEntity adv = entry.getValue().get(x);
                                GdtVideoAd gdtAdItem = adItems.get(x);
                                gdtAdItem.setIndex(adv.getIndex());
                                gdtAdItem.setAd_time(adv.getAd_time());
                                gdtAdItem.setReadcount(adv.getReadcount());
                                gdtAdItem.setIs_hot(adv.getIs_hot());

                                if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                    gdtAdItem.setAppId(adv.getAd_appid());//appid支持动态配置
                                }

                                if (adapter != null) {
                                    adapter.setItem(adv.getPosition(), gdtAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADClick(List<GdtVideoAd> adItems) {
                        }

                        @Override
                        public void onADShow(List<GdtVideoAd> adItems) {
                        }

                        @Override
                        public void onADReqFailed(String s) {
                        }
                    });
                }
            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("baidu")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(advert.getAd_posid());
                    // Backup pulls report with the import type "h2_video_detail_mini_render",
                    // separating them from first pulls.
                    advPullReport.setImporttype("h2_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(final List<BrandAdItem> adItems) {

                                    // 上报拉取成功
                                    AdvPullReport advPullReport1 = new AdvPullReport();
                                    advPullReport1.setPullNum(entry.getValue().size());
                                    advPullReport1.setAdvpositionid(advert.getAd_posid());
                                    advPullReport1.setImporttype("h2_video_detail_mini_render");
                                    advPullReport1.setAd_type_name("bd_sdk");
                                    advPullReport1.setAdname("百度sdk");
                                    advPullReport1.setAds_name("百度");
                                    advPullReport1.setScene("");
                                    advPullReport1.setEvent("adpull_req_success");
                                    advPullReport1.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport1);

                                    for (int x = 0; x < adItems.size() && x < entry.getValue().size(); x++) {
                                        //取相应的index 的adv
                                        AdvertEntity adv = entry.getValue().get(x);
                                        BrandAdItem brandAdItem = adItems.get(x);
                                        brandAdItem.setIndex(adv.getIndex());
                                        brandAdItem.setAd_time(adv.getAd_time());
                                        brandAdItem.setReadcount(adv.getReadcount());
                                        brandAdItem.setIs_hot(adv.getIs_hot());
                                        // The picture mode here comes from the backup advert, not
                                        // from the slot.
                                        brandAdItem.setAdType(advert.getAd_pic_mode());

                                        if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                            brandAdItem.setAppId(adv.getAd_appid());//appid支持动态配置
                                        }

                                        if (adapter != null) {
                                            adapter.setItem(adv.getPosition(), brandAdItem);
                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    // 上报拉取失败
                                    AdvPullReport advPullReport2 = new AdvPullReport();
                                    advPullReport2.setPullNum(entry.getValue().size());
                                    advPullReport2.setAdvpositionid(advert.getAd_posid());
                                    advPullReport2.setImporttype("h2_video_detail_mini_render");
                                    advPullReport2.setAd_type_name("bd_sdk");
                                    advPullReport2.setAdname("百度sdk");
                                    advPullReport2.setAds_name("百度");
                                    advPullReport2.setScene("");
                                    advPullReport2.setEvent("adpull_req_failed");
                                    advPullReport2.setErrMsg(s);
                                    advPullReport2.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport2);
                                }
                            });
                }
            } else if (advert.getAd_type().equals("api")) {

            }
        } else if (advert.getProvider_code().equals("baidu_ai")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(advert.getAd_posid());
                    advPullReport.setImporttype("h2_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_ai");
                    advPullReport.setAdname("百度ai");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(final List<BrandAdItem> adItems) {
                                    // 上报拉取成功
                                    AdvPullReport advPullReport1 = new AdvPullReport();
                                    advPullReport1.setPullNum(entry.getValue().size());
                                    advPullReport1.setAdvpositionid(advert.getAd_posid());
                                    advPullReport1.setImporttype("h2_video_detail_mini_render");
                                    advPullReport1.setAd_type_name("bd_ai");
                                    advPullReport1.setAdname("百度ai");
                                    advPullReport1.setAds_name("百度");
                                    advPullReport1.setScene("");
                                    advPullReport1.setEvent("adpull_req_success");
                                    advPullReport1.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport1);
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据数据返回---------" + adItems.size());
                                    for (int x = 0; x < adItems.size() && x < entry.getValue().size(); x++) {
                                        //取相应的index 的adv
                                        AdvertEntity adv = entry.getValue().get(x);
                                        BrandAdItem brandAdItem = adItems.get(x);
                                        brandAdItem.setIndex(adv.getIndex());
                                        brandAdItem.setAd_time(adv.getAd_time());
                                        brandAdItem.setReadcount(adv.getReadcount());
                                        brandAdItem.setIs_hot(adv.getIs_hot());
                                        brandAdItem.setAdType(advert.getAd_pic_mode());

                                        if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                            brandAdItem.setAppId(adv.getAd_appid());//appid支持动态配置
                                        }

                                        if (adapter != null) {
                                            adapter.setItem(adv.getPosition(), brandAdItem);
                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    // 上报拉取失败
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + s);
                                    AdvPullReport advPullReport2 = new AdvPullReport();
                                    advPullReport2.setPullNum(entry.getValue().size());
                                    advPullReport2.setAdvpositionid(advert.getAd_posid());
                                    advPullReport2.setImporttype("h2_video_detail_mini_render");
                                    advPullReport2.setAd_type_name("bd_ai");
                                    advPullReport2.setAdname("百度ai");
                                    advPullReport2.setAds_name("百度");
                                    advPullReport2.setScene("");
                                    advPullReport2.setEvent("adpull_req_failed");
                                    advPullReport2.setErrMsg(s);
                                    advPullReport2.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport2);
                                }
                            });
                }
            }
        } else if (advert.getProvider_code().equals("gdt_express")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("gdt_express");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // The appid and the position id are the fallback advert's own.
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(),
                        new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                            @Override
                            public void onADReqSuccess(final List<GdtExpressAd> adItems) {

                                AdvPullReport advPullReport1 = new AdvPullReport();
                                advPullReport1.setPullNum(entry.getValue().size());
                                advPullReport1.setAdvpositionid(advert.getAd_posid());
                                advPullReport1.setImporttype("h2_video_detail_mini_render");
                                advPullReport1.setAd_type_name("gdt_express");
                                advPullReport1.setAdname("广点通模板");
                                advPullReport1.setAds_name("广点通");
                                advPullReport1.setScene("");
                                advPullReport1.setEvent("adpull_req_success");
                                advPullReport1.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport1);
                                // Only rows are set; the click handler below does nothing, so rows
                                // filled from a backup are never removed for the click limit.
                                for (int x = 0; x < adItems.size() && x < entry.getValue().size(); x++) {
                                    //取相应的index 的adv
                                    AdvertEntity adv = entry.getValue().get(x);
                                    GdtExpressAd gdtExpressAd = adItems.get(x);

                                    if (adapter != null) {
                                        adapter.setItem(adv.getPosition(), gdtExpressAd);
                                    }
                                }
                            }

                            @Override
                            public void onADClick(List<GdtExpressAd> adItems) {
                            }

                            @Override
                            public void onADShow(List<GdtExpressAd> adItems) {
                            }

                            @Override
                            public void onADReqFailed(String s) {

                                AdvPullReport advPullReport2 = new AdvPullReport();
                                advPullReport2.setPullNum(entry.getValue().size());
                                advPullReport2.setAdvpositionid(advert.getAd_posid());
                                advPullReport2.setImporttype("h2_video_detail_mini_render");
                                advPullReport2.setAd_type_name("gdt_express");
                                advPullReport2.setAdname("广点通模板");
                                advPullReport2.setAds_name("广点通");
                                advPullReport2.setScene("");
                                advPullReport2.setEvent("adpull_req_failed");
                                advPullReport2.setErrMsg(s);
                                advPullReport2.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport2);

                            }
                        });
            }
        } else if (advert.getProvider_code().equals("kuaishou")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                // This pre-request report reads the KS_MB click count and advert's posid. The
                // callback reports below also read the KS_MB count, but use the entry key as position id,
                // and use import type "h2_video_detail_mini". So the three reports for one entry
                // do not share the same field values.
                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Unlike the other branches, this request uses the group's first slot app id and
                // the group's own position id rather than the backup advert's.
                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(),
                        new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                            @Override
                            public void onADReqSuccess(final List<KsFeedAdHolder> adItems) {

                                AdvPullReport advPullReport1 = new AdvPullReport();
                                advPullReport1.setPullNum(entry.getValue().size());
                                advPullReport1.setAdvpositionid(entry.getKey());
                                advPullReport1.setImporttype("h2_video_detail_mini");
                                advPullReport1.setAd_type_name("kuaishou");
                                advPullReport1.setAdname("快手信息流");
                                advPullReport1.setAds_name("快手");
                                advPullReport1.setScene("");
                                advPullReport1.setEvent("adpull_req_success");
                                advPullReport1.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport1);

                                for (int x = 0; x < adItems.size() && x < entry.getValue().size(); x++) {
                                    //取相应的index 的adv
                                    AdvertEntity adv = entry.getValue().get(x);
                                    KsFeedAdHolder ksFeedAdHolder = adItems.get(x);

                                    if (adapter != null) {
                                        adapter.setItem(adv.getPosition(), ksFeedAdHolder);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {

                                AdvPullReport advPullReport2 = new AdvPullReport();
                                advPullReport2.setPullNum(entry.getValue().size());
                                advPullReport2.setAdvpositionid(entry.getKey());
                                advPullReport2.setImporttype("h2_video_detail_mini");
                                advPullReport2.setAd_type_name("kuaishou");
                                advPullReport2.setAdname("快手信息流");
                                advPullReport2.setAds_name("快手");
                                advPullReport2.setScene("");
                                advPullReport2.setEvent("adpull_req_failed");
                                advPullReport2.setErrMsg(s);
                                advPullReport2.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport2);
                            }
                        });
            }
        }
    }

    /**
     * Registers the gyroscope at UI rate and allows dialogs again. It resumes the current player
     * unless its currentState is 1, claims progress once after a reward-video event, resumes the
     * adapter's video, and shows the new-user card once after returning from a share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeVideoPage");
        // Registered on each resume and unregistered in onStop, so readings only arrive while the
        // page is visible.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
        canShowDialogs = true;
        try {
            cn.jzvd.JZVideoPlayer jzv = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
            // When there is no current player, or its state is 1, the pause path runs instead of
            // resuming.
            if ((jzv != null) && (jzv.currentState != 1)){
                cn.jzvd.JZVideoPlayer.goOnPlayOnResume();
            } else {
                cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared before the claim, so one event leads to one claim even if the page resumes
        // again.
        if (isDestroyed) {
            isDestroyed = false;
            // The claim sends the current count, which may be below the cycle, with account type
            // 1.
            submitReadProfit(readProgress, 1);
        }
        if (adapter != null) {
            adapter.resumeVideo();
        }

        // isAdLoaded is armed by onStop after a share, so this shows the card on the first return.
        if (isAdLoaded) {
            isAdLoaded = false;
            NewUserCardApi.getInstance().showNewUserCard(this);

        }
    }


    /**
     * Stops both handler tasks so no tick counts and no tip appears in the background, and pauses
     * the player through the library.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeVideoPage");
        canShowDialogs = false;
        // Set here and not read anywhere in this class.
        isVideoPlaying = true;
        try {
            mHandler.removeCallbacks(completeTask);
            mHandler.removeCallbacks(progressRunnable);
            cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converting hasShared here means a share that takes the user out of the app arms the card for
     * the next onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        canShowDialogs = false;
        if (hasShared) {
            hasShared = false;
            isAdLoaded = true;
        }
        // The listener object stays; onResume registers the same one again.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Adds the seconds since onCreate to today's video time in the local database. Example: opened
     * at 1000 s, finished at 1090 s with a stored total of 300, giving 390. If no row exists for
     * today's yyyyMMdd key, nothing is written; any exception is only printed.
     */
    private void accumulateVideoTime() {
        try {
            long temp = System.currentTimeMillis() / 1000 - readtime;
            // The date key uses the Locale.CHINA format of today, matching the key the database
            // lookup expects.
            SimpleDateFormat sim = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Tab_UserTime time = JkdDBManager.
                    getInstance().
                    dbFindUserTime(sim.format(new Date()));
            if (time != null) {
                long totalTime = time.getTodayVideoTime();
                totalTime += temp;
                JkdDBManager.getInstance().updateVideoTime(totalTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every close path of this page, including dialogs and navigation, so time and
     * progress are stored before the page goes away.
     */
    @Override
    public void finish() {
        accumulateVideoTime();
        // The next page's initView reads this value and continues the ring from it.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", readProgress);
        super.finish();
    }

    /**
     * Cancels both tasks, releases all players, calls AdLibRegistry.destroyAll, dismisses the
     * reward dialogs, closes the ring popup, destroys the web view, stops the adapter's video and
     * drops the adapter. With adapter null, every later ad callback that checks it skips its
     * update.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        canShowDialogs = false;
        try {
            mHandler.removeCallbacks(completeTask);
            mHandler.removeCallbacks(progressRunnable);
            cn.jzvd.JZVideoPlayer.releaseAllVideos();
            AdLibRegistry.destroyAll();
            if (nativeAdRewardDialog != null) {
                nativeAdRewardDialog.dismissAllowingStateLoss();
                nativeAdRewardDialog = null;
            }
            if (nativeRewardDialog != null) {
                nativeRewardDialog.dismissAllowingStateLoss();
                nativeRewardDialog = null;
            }
            if (floatCircleProgress != null) {
                floatCircleProgress.closePopWindow();
            }
            if (cnzzWebView != null) {
                cnzzWebView.destroy();
            }
            if (adapter != null) {
                adapter.stopVideo();
                adapter = null;
            }
            // Unregisters only if registered, matching the guard used in onCreate.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm stores the no-tip flag 1 and closes the share dialog too; submitReadProfit checks
     * that flag before showing the share prompt. Cancel only closes this dialog.
     */
    public void showCancelTipDialog() {
        cancelTipDialog = new CancleTipShareDialog(H2MiniNativeVideoActivity.this, new View.OnClickListener() {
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
                        // Once stored, later claims use the same coin or double-reward display as
                        // when sharing is off.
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

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Bind-phone prompt. A non-empty desc replaces the layout's message; every caller here passes
     * "". Go opens the bind page with flag 0, update 1 and isshow false. Nothing shows if mContext
     * is null.
     */
    public void showBindPhoneDialog(String desc) {
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view_to_bind_phone = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_to_bindphone_layout, null);
            TextView mTvContent = view_to_bind_phone.findViewById(R.id.dialog_login_content);
            TextView mTv_dialog_cancel = view_to_bind_phone.findViewById(R.id.dialog_login_cancle);
            TextView mTv_dialog_go = view_to_bind_phone.findViewById(R.id.dialog_login_go);
            if (desc != null && !"".equals(desc)) {
                mTvContent.setText(desc);
            }
            dialog.setContentView(view_to_bind_phone);
            mTv_dialog_cancel.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mTv_dialog_go.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, BindPhoneActivity.class)
                            .putExtra("flag", 0)
                            .putExtra("update", 1)
                            .putExtra("isshow", false));
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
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
    public void onCustomVideoADCreateBtnClick() {

    }

    /**
     * Same restart as onCustomVideoStartPlay without the log: cancels the tip and any running
     * tick, then starts counting again after one second.
     */
    public void startVideo() {
        mHandler.removeCallbacks(completeTask);
        mHandler.removeCallbacks(progressRunnable);
        // 一秒后重新开始进度检测
        mHandler.postDelayed(progressRunnable, 1000);
    }

    /**
     * Asks the server for mini-program share data for this video and request id, then passes the
     * returned fields to the share helper. A non-ok reply toasts the message; a failed request is
     * silent.
     */
    public void shareVideo() {
        com.dorrilor.zgtt.utils.Logger.error("视频分享", "开始");
        MiniVideoShareRequest request = new MiniVideoShareRequest();
        request.setArtid(articleId);
        request.setRequestid(mVideoRequestId);
        String requestDataStr = new Gson().toJson(request);

        // The share request is posted as JSON in the "jsondata" body field, like the other server
        // calls here.
        final RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "share/minishare.action");
        requestParams.addBodyParameter("jsondata", requestDataStr);

        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                com.dorrilor.zgtt.utils.Logger.error("视频分享", "请求成功：" + result);
                MiniVideoShareResponse response = new Gson().fromJson(result, MiniVideoShareResponse.class);
                // A reply that parses to null does nothing.
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        ShareHelper3.getInstance().shareMiniProgram(
                                response.getShareItem().getType(),
                                response.getShareItem().getAppid(),
                                response.getShareItem().getAppkey(),
                                response.getShareItem().getXcxid(),
                                response.getShareItem().getXcxpath(),
                                response.getShareItem().getXcxtitle(),
                                response.getShareItem().getXcxdesc(),
                                response.getShareItem().getShareImage()
                        );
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
     * Routes on the interstitial's ad_type; any other type shows nothing. The "zhongguan" loader
     * needs only the position id, the others also take the app id.
     */
    private void showInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv interstitialAdv) {
        com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "加载 插屏广告////:" + interstitialAdv.getAd_type());
        if ("zhongguan".equals(interstitialAdv.getAd_type())) {
            loadZhongguanInterstitial(interstitialAdv.getAd_posid());
        } else if ("gdt".equals(interstitialAdv.getAd_type())) {
            loadGdtInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("toutiao".equals(interstitialAdv.getAd_type())) {
            loadToutiaoInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("baidu".equals(interstitialAdv.getAd_type())) {
            loadBaiduInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        }
    }

    /**
     * Only exposure and click are reported, with the page name, the slot kind, the position id and
     * the app id; other events only log or do nothing.
     */
    private void loadGdtInterstitial(String appId, String interstitialId) {
        AdLibRegistry.getGuangdianApi().loadInterstitialAd(this, appId, interstitialId, new AdCallbacks.GdtAdListener() {
            @Override
            public void onADReceive() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 广点通 onADReceive");
            }

            @Override
            public void onNoAD(String msg) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 广点通 onNoAD ： " + msg);
            }

            @Override
            public void onADExposure() {
                AdReportApi.reportAdExposure("h2_mini_video_detail", "gdt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("h2_mini_video_detail", "gdt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "广点通", "SDK", "", "");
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

            @Override
            public void onVideoCached() {

            }
        });
    }

    /**
     * Loaded through the loader's splash entry point; show and click are reported, the other
     * events only log.
     */
    private void loadToutiaoInterstitial(String appId, String interstitialId) {
        AdLibRegistry.getToutiaoApi().loadSplashAd(this, appId, interstitialId, new AdCallbacks.InteractionCallback() {
            @Override
            public void onAdDismiss() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int type) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onAdClicked");
                AdReportApi.reportAdClick("h2_mini_video_detail", "tt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onAdShow");
                AdReportApi.reportAdExposure("h2_mini_video_detail", "tt_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 头条 onRenderSuccess");
            }
        });
    }

    /**
     * Exposure is reported when the ad presents, and click on click; failure only logs.
     */
    private void loadBaiduInterstitial(String appId, String interstitialId) {
        AdLibRegistry.getBaiduSdk().loadInterstitialAd(this, appId, interstitialId, new AdCallbacks.BaiduAdListener() {
            @Override
            public void onAdReady() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdReady");
            }

            @Override
            public void onAdPresent() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdPresent");
                AdReportApi.reportAdExposure("h2_mini_video_detail", "bd_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String msg) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdFailed s = " + msg);
            }

            @Override
            public void onAdClick() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdClick");
                AdReportApi.reportAdClick("h2_mini_video_detail", "bd_InterstitialAd", interstitialId, appId + "", "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 百度 onAdDismissed");
            }
        });
    }

    /**
     * The CloseSdk loader gets an empty app id; show and click are reported with an empty app id
     * as well.
     */
    private void loadZhongguanInterstitial(final String interstitialId) {
        AdLibRegistry.getCloseSdk().loadAd(this, "", interstitialId, new AdCallbacks.InterstitialCallback() {
            @Override
            public void onAdError(String msg) {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdError :: " + msg);
            }

            @Override
            public void onAdClicked() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdClicked");
                AdReportApi.reportAdClick("h2_mini_video_detail", "zhongguan_InterstitialAd", interstitialId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdShow() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdShow");
                AdReportApi.reportAdExposure("h2_mini_video_detail", "zhongguan_InterstitialAd", interstitialId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdExposure() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdExposure");
            }

            @Override
            public void onAdDismissed() {
                com.dorrilor.zgtt.utils.Logger.infoWithTag("TAG", "插屏广告 中关 onAdDismissed");
            }
        });
    }

    @Override
    public void onRefresh() {

    }


    /**
     * Batched list request. Returned ads take the slots' data and rows in order. On a partial
     * reply the leftover slots are requested again by recursion, as long as this reply brought at
     * least one ad. On failure the group goes to the scene backup of its first slot.
     */
    public void loadBaiduListAds(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> resp) {
                    if (adapter == null) {
                        return;
                    }
                    // The partial branch fills what arrived and then builds the leftover group.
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
                            adapter.setItem(advert.getPosition(), nativeAdItem);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        // Request the adverts still missing again, as long as this reply filled at least one
                        if (resp.size() > 0) {
                            H2MiniNativeVideoActivity.this.loadBaiduListAds(diffAverts);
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
                            adapter.setItem(advert.getPosition(), nativeAdItem);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    // On failure the first advert of this key picks the scene, and renderAdverts
                    // gets only this key's adverts.
                    if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(adverts.get(entry.getKey()).get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * Template feed version of loadBaiduListAds: same filling and recursion, but a failed request
     * only logs, with no backup.
     */
    public void loadBaiduAiListAds(Map<String, List<AdvertEntity>> bdAdIds) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : bdAdIds.entrySet()) {
            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> list) {
                                    if (adapter == null) {
                                        return;
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());
                                    // Example: 4 slots and 3 ads fill three rows, and one slot is
                                    // requested again.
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
                                            adapter.setItem(advert.getPosition(), brandAdItem);
                                        }


                                        Map<String, List<AdvertEntity>> bdAdIds = new HashMap ();
                                        List<AdvertEntity> value = new ArrayList<>();
                                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                                            value.add(entry.getValue().get(i));
                                        }
                                        bdAdIds.put(entry.getKey(), value);
                                        // No retry after an empty reply, which ends the recursion.
                                        if (list.size() > 0) {
                                            loadBaiduAiListAds(bdAdIds);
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
                                            adapter.setItem(advert.getPosition(), brandAdItem);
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
     * Express template loader for list slots. Ads fill rows in slot order; leftover slots and
     * failed groups go to the scene backup. Its click handler can remove one express row once the
     * click limit is passed.
     */
    public void loadGdtExpressListAds(Map<String, List<AdvertEntity>> item2) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : item2.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {

                        @Override
                        public void onADReqSuccess(List<GdtExpressAd> list) {
                            if (adapter == null) {
                                return;
                            }
                            // Short reply: fill the received slots, then hand the rest to the
                            // backup.
                            if (list.size() < entry.getValue().size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry.getValue().get(i);
                                    GdtExpressAd gdtExpressAd = list.get(i);
                                    adapter.setItem(advert.getPosition(), gdtExpressAd);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> entityList = new ArrayList<>();
                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    entityList.add(entry.getValue().get(i)); // 取的不够, 剩余的重新加载
                                }
                                map.put(entry.getKey(), entityList);
                                // Leftovers use the scene of their first slot.
                                if (entityList.size() > 0) {
                                    if (Integer.parseInt(entityList.get(0).getSceneid()) == 9) {
                                        if (sceneNineAdvert != null) {
                                            requestRenderAds(map, sceneNineAdvert);
                                        }
                                    } else if (Integer.parseInt(entityList.get(0).getSceneid()) == 8) {
                                        if (sceneEightAdvert != null) {
                                            requestRenderAds(map, sceneEightAdvert);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advert = entry.getValue().get(i);
                                    GdtExpressAd gdtExpressAd = list.get(i);
                                    adapter.setItem(advert.getPosition(), gdtExpressAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            // Falls back for this entry only.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                                }
                            }
                        }

                        @Override
                        public void onADShow(List<GdtExpressAd> gdtExpressAds) {

                        }

                        // Same click counting and limit as in pullGdtExpressAds, sharing the
                        // page-wide adRemoved flag.
                        @Override
                        public void onADClick(List<GdtExpressAd> gdtExpressAds) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            int adCount = MyApplication.getAdClickCountGDT_MB() + 1;
                            MyApplication.setAdClickCountGDT_MB(adCount);
                            if (!adRemoved) {
                                if (adCount > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                        // This scan covers rows from the first visible one up to,
                                        // but not including, the last visible one.
                                        for (int i=firstVisibleItemPosition; i<lastVisibleItemPosition;i++) {
                                            if (adapterItems.get(i) instanceof GdtExpressAd) {
                                                adapterItems.remove(i);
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
     * Kuaishou feed loader for list slots. Reports the pull, requests one ad per slot, fills rows
     * in slot order, and sends leftover or failed slots to the scene backup.
     */
    public void loadKuaishouListAds(Map<String, List<AdvertEntity>> nativ_ids) {
        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            // The size is built from MATCH_PARENT and WRAP_CONTENT rather than the ADSize
            // constants used elsewhere.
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
                            // Short reply: fill the received slots, then collect the rest.
                            if (ksNativeAds.size() < entry.getValue().size()) {

                                for (int i = 0; i < ksNativeAds.size(); i++) {

                                    AdvertEntity advert = entry.getValue().get(i);

                                    KsFeedAdHolder ddAdSdkItem = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.setItem(advert.getPosition(), ddAdSdkItem);
                                    }
                                }
                                Map<String, List<AdvertEntity>> nativ_ids = new HashMap ();
                                List<AdvertEntity> value = new ArrayList<>();

                                for (int i = ksNativeAds.size(); i < entry.getValue().size(); i++) {
                                    value.add(entry.getValue().get(i));
                                }

                                nativ_ids.put(entry.getKey(), value);

                                // Scene 9 takes its backup first; otherwise only scene 8 has one.
                                if (value.size() > 0) {
                                    if (Integer.parseInt(value.get(0).getSceneid()) == 9) {
                                        if (sceneNineAdvert != null) {
                                            requestRenderAds(nativ_ids, sceneNineAdvert);
                                        }

                                    } else {
                                        if (Integer.parseInt(value.get(0).getSceneid()) == 8) {
                                            if (sceneEightAdvert != null) {
                                                requestRenderAds(nativ_ids, sceneEightAdvert);
                                            }
                                        }

                                    }
                                }


                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {

                                    AdvertEntity advert = entry.getValue().get(i);

                                    KsFeedAdHolder ddAdSdkItem = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.setItem(advert.getPosition(), ddAdSdkItem);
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
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                                }

                            } else {
                                if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                    if (sceneEightAdvert != null) {
                                        requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                                    }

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
    public void loadToutiaoExpressListAds(Map<String, List<AdvertEntity>> adverts) {
        // Screen width in dp, computed once for all groups.
        int imgWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            Logger.i("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            // Height 0, as in the other template requests, leaves the height to the ad.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, imgWidth, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> resp) {
                    if (adapter == null) {
                        return;
                    }
                    if (resp.size() < entry.getValue().size()) {
                        for (int i = 0; i < resp.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            ExpressAdWrapper headLineTemplate = resp.get(i);
                            adapter.setItem(advert.getPosition(), headLineTemplate);
                        }
                        Map<String, List<AdvertEntity>> diffAverts = new HashMap<>();
                        List<AdvertEntity> diffAdvertList = new ArrayList<>();

                        for (int j = resp.size(); j < entry.getValue().size(); j++) {
                            diffAdvertList.add(entry.getValue().get(j));
                        }
                        diffAverts.put(entry.getKey(), diffAdvertList);
                        // Leftovers are sent to the backup of their first slot's scene.
                        if (diffAdvertList.size() > 0) {
                            if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(diffAverts, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(diffAdvertList.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(diffAverts, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            ExpressAdWrapper headLineTemplate = resp.get(i);
                            adapter.setItem(advert.getPosition(), headLineTemplate);
                        }
                    }
                }

                // A failed request leaves the group's placeholders in place.
                @Override
                public void onADReqFailed(String error) {

                }
            });

        }

    }

    /**
     * 中关原生广告
     */
    private void loadZhongguanListAds(Map<String, List<AdvertEntity>> adMap) {
        // "zhongguan" list loader: reports each step with import type "native_video_detail_mini"
        // and click count 0, fills rows in slot order, logs how many slots a short reply left
        // empty, and sends failed groups to the scene backup.
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());

            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("zhongguan");
            report.setAdname("中关sdk");
            report.setAds_name("中关");
            report.setScene("");
            // Click count 0 is sent in all three of this loader's reports.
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
                            // The success report is sent before the adapter check, so it goes out
                            // even after onDestroy.
                            if (adapter == null) {
                                return;
                            }
                            // Ad j fills the row of slot j for j below the number of ads received.
                            if (analyticsNativeAds.size() < entry.getValue().size()) {    // 中关返回数量小于请求数量
                                for (int j = 0; j < analyticsNativeAds.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);

                                    adapter.setItem(advertEntity.getPosition(), analyticsNativeAds.get(j));
                                }
                                // 打底
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int m = analyticsNativeAds.size(); m < entry.getValue().size(); m++) {
                                    mList.add(entry.getValue().get(m));
                                }
                                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量=" + mList.size());
                                // The leftover group is built and logged here; no request is made
                                // for it.
                                map.put(entry.getKey(), mList);
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    adapter.setItem(advertEntity.getPosition(), analyticsNativeAds.get(i));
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
                                if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                    if (sceneNineAdvert != null) {
                                        requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneNineAdvert);
                                    }
                                } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                    if (sceneEightAdvert != null) {
                                        requestRenderAds(Collections.singletonMap(entry.getKey(), entry.getValue()), sceneEightAdvert);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                        // onADError reports its own event name and does not fall back.
                        @Override
                        public void onADError(String msg) {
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
     * Requests Baidu feed ads for carousel slots, one request per position id. Every returned ad
     * goes to the banner through the adapter, not into adapterItems.
     */
    public void loadBaiduCarouselAds(Map<String, List<AdvertEntity>> advertInfoMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertInfoMap.entrySet()) {
            String posId = entry.getKey();
            String appSid = entry.getValue().get(0).getAd_appid();
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, appSid, posId, MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> data) {
                    if (adapter == null) {
                        return;
                    }
                    Logger.d("V2NativeVideoActivity", "------------size== " + data.size());
                    // Ads are capped at the slot count; each takes its slot's index, time, read
                    // count, hot flag, picture mode and non-empty app id before going to the
                    // banner.
                    if (data.size() < entry.getValue().size()) {
                        for (int i = 0; i < data.size(); i++) {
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
                            // No banner ad is added once adapterItems is null.
                            if (adItem != null && adapterItems != null) {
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
                            if (adItem != null && adapterItems != null) {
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
     * Express carousel loader: returned ads, capped at the slot count, go to the banner. The click
     * handler counts clicks and can remove one express row from the list once the limit is passed.
     * Failure and show do nothing.
     */
    public void loadGdtExpressCarouselAds(Map<String, List<AdvertEntity>> posIds) {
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
                                    if (adapter == null) {
                                        return;
                                    }
                                    // Short reply: every ad received goes to the banner; no slot
                                    // is retried.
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

                                // Same counting and removal as the other express click handlers,
                                // here for ads shown in the carousel; the removal still searches
                                // the list rows.
                                @Override
                                public void onADClick(List<GdtExpressAd> list) {
                                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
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

                                        for (int i = Math.max(firstItemPosition, 0); i <= lastItemPosition; i++) {
                                            if (adapterItems.get(i) instanceof GdtExpressAd) {
                                                // The list changes before notifyItemRemoved so the
                                                // adapter reports the new count when the
                                                // RecyclerView asks. adapterItems indices must match
                                                // adapter positions for this to remove the right
                                                // row.
                                                adapterItems.remove(i);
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
     * Kuaishou carousel loader: reports each step with the "kuaishou" click count and adds
     * returned ads, capped at the slot count, to the banner. Failure only reports.
     */
    public void loadKuaishouCarouselAds(Map<String, List<AdvertEntity>> nativ_ids) {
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
                            // Short reply: all received ads go to the banner; no slot is retried.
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
     * 头条模板
     */
    public void loadToutiaoExpressCarouselAds(Map<String, List<AdvertEntity>> nativ_ids) {


        // Screen width in dp for the template request; height 0 leaves sizing to the ad.
        int screenWidthDp = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());

        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:"+"entry.getKey() = " + entry.getKey());

            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, screenWidthDp, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                        @Override
                        public void onADReqSuccess(List<ExpressAdWrapper> mADList) {
                                if (adapter == null) {
                                    return;
                                }

                                // Ads go to the banner in reply order, capped at the slot count.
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
     * "zhongguan" carousel loader: reports each step with import type
     * "native_video_detail_mini_lun" and the "BD_ZXR" click count, and adds returned ads, capped
     * at the slot count, to the banner.
     */
    private void loadZhongguanCarouselAds(Map<String, List<AdvertEntity>> advertEntityHashMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){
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
                // onADError only reports; no ad is added.
                @Override
                public void onADError(String err) {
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
                    // Checked after the success report, so the report goes out even after
                    // onDestroy cleared the adapter.
                    if (adapter == null) {
                        return;
                    }
                    if (analyticsNativeAds.size() < entry.getValue().size()) {
                        for (int i=0;i<analyticsNativeAds.size();i++){
                            adapter.addAdToBanner(analyticsNativeAds.get(i));
                        }
                    } else {

                        for (int i = 0; i < entry.getValue().size(); i++) {

                        AdvertEntity advertEntity = entry.getValue().get(i);
                            adapter.addAdToBanner(analyticsNativeAds.get(i));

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
}
