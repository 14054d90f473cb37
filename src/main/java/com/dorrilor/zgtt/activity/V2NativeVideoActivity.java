/*
 * Shows one native video with its related list and comments, and times playback for server-side
 * rewards. initData reads the video id and request context from the Intent; requestVideoDetail
 * then rebuilds dataList, which VideoAdAdapter4 renders, and chains loadComments. Ad rows start as
 * ZhanWei placeholders whose list index is stored in an AdvertEntity, so the provider loaders and
 * the scene 8/9 fallbacks later swap ads into those indices or append them. While the player
 * reports playback, mHandler ticks playProgressRunnable each second and calls chargeVideo when a
 * cycle fills; finish stores the cycle progress for the next screen.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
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
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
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
import java.util.Iterator;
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
 * Implements three callback contracts. OnRecyclerViewClickListener delivers row taps to
 * onRecyclerViewClick. IJkdCustomMediaController delivers the player's start, pause, error,
 * completion, share and previous/next events. SpringView.OnFreshListener delivers onRefresh and
 * onLoadmore. All of them work on the same fields (dataList, the Handler runnables, the advert
 * fields), so a new callback must respect the list positions stored in AdvertEntity objects and
 * the start/stop pairing of playProgressRunnable.
 */
public class V2NativeVideoActivity extends BaseActivity implements OnRecyclerViewClickListener, IJkdCustomMediaController, SpringView.OnFreshListener {

    private final String TAG = "V2NativeVideoActivity";
    /**
     * Static handle to the live instance. It is set at the end of onCreate and cleared in
     * onDestroy only while it still points at this object. When a related video opens a new
     * instance before the old one is destroyed, the newer assignment therefore survives the older
     * instance's teardown.
     */
    public static Activity activity;

    /**
     * Built once per instance from AppUrl.getHOST(). initData appends platfrom_id, opend_id (the
     * login name) and id (the video id) as query parameters and loads the result into cnzzWebView.
     */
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

    /**
     * Kept as fields rather than locals so that the sure button of cancelTipShareDialog can also
     * dismiss jifeiShareDialog. Each is replaced every time its show method runs.
     */
    CancleTipShareDialog cancelTipShareDialog;
    JifeiShareDialog jifeiShareDialog;
    private String catid;
    /**
     * Starts as an empty string, but initData overwrites it with the Intent extra, which is null
     * when the extra is absent. It is used in the statistics URL and in the play-history record.
     */
    private String platfrom_id = "";
    /**
     * 加速度传感器
     */
    private SensorManager sensorManager;
    /**
     * Copies the latest three axis values as strings and ignores accuracy changes. It is created
     * in onCreate, registered for the gyroscope in onResume and unregistered in onStop, so the
     * values change only while the screen is visible.
     */
    private SensorEventListener sensorListener;

    /**
     * Last axis readings, kept as text because they are copied straight into the charge request.
     * They stay empty strings until the first sensor event arrives, so a charge sent before any
     * event carries empty values.
     */
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";

    private UserIsRegDialog userIsRegDialog;
    /**
     * Entry marker from the Intent. It defaults to "0" but becomes null when the extra is missing.
     * chargeVideo maps it to readmodel: "1" gives 1, any other non-empty text gives 2, and null or
     * empty also gives 1. With the default "0" the result is 2.
     */
    private String pushEnter = "0";

    /**
     * Local collection state. loadHotSeeData reads it from the JkdDBManager table, and each
     * collect tap flips it after the database add or delete call. It decides which of the two
     * collect icons is shown.
     */
    private boolean isCollected = false;


    /**
     * Comment page number sent to the server. Nothing in this class changes it from 1, so
     * addComments treats every batch as the first page and may add a section header in front of
     * it.
     */
    private int page = 1;
    /**
     * Set from the detail response's artinfo securitykey in requestVideoDetail and sent as the
     * third constructor argument of the charge request. It stays empty if the detail has not
     * loaded when the first charge fires.
     */
    private String channelId = "";
    /**
     * Context string from the Intent. It is forwarded unchanged into the detail request through
     * setCtx_data.
     */
    private String ctx_data;

    /**
     * 广告
     */
    private AdvertEntity rewardAdvert;

    /**
     * Advert used by the adapter's swap action. requestVideoDetail stores the detail response's
     * replaceAdvert here, only when it is non-null. The ad-loading loadReplaceAdvert overload
     * reads its provider_code and ad_type to load one ad for a single row. The action listener set
     * up in initView only logs while this is null.
     */
    private AdvertEntity replaceAdvert;

    private AdvertEntity cachedAdvert;

    private AdvertEntity pendingAdvert;

    /**
     * 当前播放的视频是否应该添加到播放列表缓存里.
     */
    private boolean needAddToList = false;

    /**
     * Request id from the Intent. It is sent with the detail request, stored in the play-history
     * record and passed to each share helper call.
     */
    private String mVideoRequestId = "";

    /**
     * Scene type from the Intent. It goes into the detail request and into the play-history
     * record.
     */
    private String mVideoSceneType = "";

    /**
     * pid of the last comment in the most recent batch, starting at 0. It is updated before
     * addComments runs and is sent as pid in the next comment-list request.
     */
    private int lastCommentPid = 0;

    /**
     * Holds the pid of the comment a reply was opened for. A reply tap stores the pid here before
     * showing the editor. The send callback passes the current value into loadReplaceAdvert as
     * rewardType, which resets this field to 0 and sends the value as up_commentid. Example:
     * tapping reply on the comment with pid 57 sends up_commentid 57.
     */
    private int lastRewardStep = 0;

    /**
     * Becomes true the first time addComments runs. While it is false, an empty or failed comment
     * response adds placeholder rows; once it is true, those placeholders are not added again.
     */
    private boolean hasCommentsLoaded = false;

    /**
     * Guards the pair of empty-comment rows (layout types 0 and 1), so a second empty ok response
     * does not add them twice.
     */
    private boolean emptyPlaceholderAdded = false;
    /**
     * Shared backing list of the adapter. This class inserts, removes and clears rows directly,
     * and the adapter's replaceItem and addAdData also change it, so each direct change here needs
     * a matching notify call. Ad slot positions recorded in AdvertEntity objects are indices into
     * this list and no longer match if rows are inserted in front of them before the ad arrives.
     */
    private List<Object> dataList = null;

    /**
     * Built in initView over dataList, with this activity as both the click listener and the ad
     * listener.
     */
    private VideoAdAdapter4 adapter = null;

    private Callback.Cancelable advertCancelable = null;
    private Callback.Cancelable detailCancelable = null;

    /**
     * True only between onResume and onPause; onStop and onDestroy also reset it. The reward
     * dialog and the end-of-video tip check it, so neither is shown while the screen is in the
     * background.
     */
    private boolean canShowDialog = false;
    private boolean tipDismissed = false;

    /**
     * Epoch seconds recorded in onCreate. saveWatchTime subtracts it from the time at finish to
     * get the seconds spent on this screen.
     */
    private long readtime = 0;

    /**
     * Seconds counted in the current reward cycle. It is restored from sp_video_read_time in
     * initView, advanced by playProgressRunnable, reset to 0 when a cycle is charged and written
     * back in finish. A partly watched cycle therefore carries over to the next video.
     */
    private int readProgress = 0;

    /**
     * Length of one reward cycle in seconds, from sp_artical_cycle with a default of 30; it is
     * also the coin ring's maximum. With a value of -1, playProgressRunnable counts once and then
     * stops rescheduling.
     */
    private int maxReadProgress = 0;

    private boolean isPlayingRelate = false;

    /**
     * 相关视频集合.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList = null;

    /**
     * One-shot flag shared by the express-ad click handlers in loadGdtAds, loadGdtAds2 and the
     * gdt_express fallback. After one row has been removed for passing the click limit, later
     * clicks only raise the counter.
     */
    private boolean adRemoved = false;

    /**
     * Created while the activity is constructed on the main thread, so each runnable posted
     * through it runs on the UI thread and may touch views and dataList directly.
     */
    private Handler mHandler = new Handler();
    // 每秒推进一次播放进度，达到周期 (-1 表示停止计时) 后重新计数
    private Runnable playProgressRunnable = new Runnable() {
        @Override
        public void run() {

            // The increment happens before the cycle check, so the tick that reaches the cycle
            // length is the one that charges. Example with a 30-second cycle restored at 28: the
            // next tick gives 29 and sets the ring to 29; the one after gives 30, which is charged
            // with chargeVideo(30, 0) and resets the counter and the ring to 0.
            readProgress++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readProgress);

            // With maxReadProgress at -1 neither branch runs and no new post is made, so the chain
            // ends after this tick.
            if (maxReadProgress != -1) {
                if (readProgress >= maxReadProgress) {
                    // Passes account type 0; onResume passes 1 after a reward video event. The
                    // counter is reset right after the call, so the seconds just charged are not
                    // counted again.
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
                // Reschedules itself one second later. Only one chain should run:
                // onCustomVideoStartPlay removes pending posts before posting. Pause, error,
                // completion, onPause, onDestroy and some chargeVideo outcomes remove it.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    // tipDismissed 为 true 时 10 秒后再检查，否则在悬浮球上显示一次提示
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (!tipDismissed) {
                if (canShowDialog && !isFinishing()) {
                    if (null != coinProgressView) {
                        try {
                            // Errors from the floating view or the string lookup are printed and
                            // swallowed, so a failed tip does not stop the runnable from
                            // finishing.
                            coinProgressView.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Clears any other pending posts of this runnable, so a completion that was
                // scheduled earlier does not show the tip a second time.
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 10 * 1000);
            }
        }
    };

    /**
     * Created by showRewardDialog and dismissed in onDestroy, with state loss allowed.
     */
    private NativeRewardDialog rewardDialog = null;
    private NativeADRewardDialog adRewardDialog = null;


    /**
     * Set by each share wrapper. onStop turns it into isRewardShown, so the new-user card is shown
     * on the next onResume after the user comes back from the share target.
     */
    private boolean isNewUser = false;

    private boolean isRewardShown = false;

    /**
     * Set by the sticky VideoNativeRewardVideoEvent. onResume clears it and sends chargeVideo with
     * account type 1 for the current readProgress, so the charge waits until the screen is visible
     * again.
     */
    private boolean isAdvertLoaded = false;


    /**
     * Order matters. The sensor listener and EventBus registration come first and readtime is
     * stamped. initView then builds the views and adapter that initData needs (cnzzWebView,
     * nativeVideoParent, the progress values), and only after that is the static activity handle
     * published.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_v2);
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f).init();

        /*****************加速度感应器.****************/
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The listener reads three entries from event.values, which the gyroscope registered in
        // onResume supplies.
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                xSensor = event.values[0] + "";
                ySensor = event.values[1] + "";
                zSensor = event.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        try {
            // Registration is guarded because EventBus throws if the same subscriber registers
            // twice; any exception is printed rather than aborting onCreate.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        readtime = System.currentTimeMillis() / 1000;
        initView();
        initData();
        // Published last, so code that reads the static handle sees a screen whose views, adapter
        // and launch parameters are already set.
        activity = this;
    }

    /**
     * Restores the reward cycle from preferences, creates dataList and the adapter, binds each
     * view and wires the listeners. It must run before initData, which reads the views and
     * progress values set here.
     */
    private void initView() {
        readProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_video_read_time", 0);
        // Example: with no stored values the ring starts at 0 of 30; with sp_video_read_time at 12
        // and sp_artical_cycle at 45 it starts at 12 of 45.
        maxReadProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_cycle", 30);


        Logger.infoWithTag(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + readProgress);

        // Both lists are created before any request starts, so the response callbacks can add to
        // them without null checks on their first use.
        relateList = new ArrayList<>();
        dataList = new ArrayList<>();
        adapter = new VideoAdAdapter4(this, dataList, this);

        adapter.setAdListener(this);

        //替换的广告监听
        adapter.setActionListener(new VideoAdAdapter4.AdClickListener() {

            @Override
            public void onItemAction(int id, int type, String url, String openId, int scenes) {

                Logger.errorWithTag(TAG, "OnItemListADClick2: =================");
                if (replaceAdvert != null) {
                    loadReplaceAdvert(id, type, url, openId, scenes);
                } else {
                    Logger.errorWithTag(TAG, "OnItemListADClick2: =================replaceAdvert==null");
                }
            }
        });
        cnzzWebView = (WebView) findViewById(R.id.v2_cnzzWebView);
        // JavaScript and wide viewport are enabled for the statistics page. Mixed content is
        // allowed only on API 21 and up because the setter and the constant exist from that level.
        // The plain WebViewClient and WebChromeClient keep navigation inside this view.
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());

        nativeVideoParent = (RelativeLayout) findViewById(R.id.v2_native_video_parent);
        springView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        // The spring view starts disabled and gets only a footer below; its header is disabled, so
        // no pull-down header is shown.
        springView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        bottomCommentFinish = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        bottomCommentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);

        bottomCommentDetail = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountView = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        bottomCommentCollect = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        bottomShare = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        // The share icon variant depends on CommonUtils.isShowRewardIcon().
        if (CommonUtils.isShowRewardIcon()) {
            bottomShare.setImageResource(R.drawable.ico_share);
        } else {
            bottomShare.setImageResource(R.drawable.ico_share_no_reward);
        }

        detailFloatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        // A tap on the first-read guide overlay is handled by the rl_user_first_read_teach case in
        // onClickView, which hides it and starts loading.
        detailFloatingLayout.setOnClickListener(this);

        newUserActivityLayout = (RelativeLayout) findViewById(R.id.new_user_activity_view);
        newUserActivityText = (TextView) findViewById(R.id.new_user_activity_text);
        newUserActivityViewClose = (ImageView) findViewById(R.id.new_user_activity_view_close);
        newUserActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens only when the application holds a non-empty URL.
                if (!"".equals(MyApplication.getNewUserActivityLinkUrl())) {
                    ActivityNavigator.getInstance().openDoWebView(mContext, MyApplication.getNewUserActivityLinkUrl());
                }
            }
        });

        newUserActivityViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing records a global flag and posts an event tagged "native_video_detail".
                // This activity's own subscriber ignores that tag, so on this screen only the view
                // hidden here changes.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityLayout.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventNewUserActivityViewClose("native_video_detail"));

            }
        });

        // The banner appears only when it has not been closed, the application asks for it (flag
        // 1) and is_tourists is non-zero.
        if (MyApplication.getNewUserActivityViewClose() == 0 && 1 == MyApplication.getNewUserActivityViewNeedShow()) {
            if (0 != SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0)) {
                newUserActivityText.setText(MyApplication.getNewUserActivityViewText() + "");
                newUserActivityLayout.setVisibility(View.VISIBLE);
            }
        }
        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        // The loading view stays visible until the comment request finishes, whichever way it
        // ends.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }


        // The five bottom-bar views share this activity as click listener; onClickView switches on
        // their ids.
        bottomCommentFinish.setOnClickListener(this);
        bottomCommentWriteLayout.setOnClickListener(this);
        bottomCommentDetail.setOnClickListener(this);
        bottomCommentCollect.setOnClickListener(this);
        bottomShare.setOnClickListener(this);

        springView.setGive(SpringView.Give.BOTTOM);
        springView.setType(SpringView.Type.FOLLOW);

        // Only a footer is installed; onLoadmore answers the footer gesture.
        springView.setFooter(new DefaultRefreshFooter(this));
        springView.setEnableHeader(false);
        springView.setListener(this);


        // A vertical LinearLayoutManager is installed here; the express-ad removal code casts
        // getLayoutManager() back to this type to find the visible range.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Lets JZVideoPlayer track rows that hold the v2_native_video_player view as they are
        // recycled into and out of the window.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                cn.jzvd.JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.v2_native_video_player);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                cn.jzvd.JZVideoPlayer.onChildViewDetachedFromWindow(view);
            }
        });
        // The scroll listener only calls through to the defaults.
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


    /**
     * Reads the launch parameters, starts the statistics page, optionally records this video in
     * the play history and builds the floating coin ring. It then either shows the first-read
     * guide or starts loading at once.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras arrive as null, and needAddList as false; nothing here substitutes
            // defaults for the strings.
            ctx_data = intent.getStringExtra("ctx_data");
            articleId = intent.getStringExtra("mVideoId");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            pushEnter = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            catid = intent.getStringExtra("catid");
            needAddToList = intent.getBooleanExtra("needAddList", false);
        }
        // String concatenation turns null values into the text "null", so a missing platfrom_id or
        // id still produces a URL.
        cnzzWebView.loadUrl(cnzzVideoUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);

        // Only openings that pass needAddList true are recorded. The related-video tap and
        // onStartPlayRightVideo pass true; onStartPlayLeftVideo passes false, so a video reopened
        // from the history is not pushed again.
        if (needAddToList) {
            NativePlayList playList = new NativePlayList(articleId, mVideoRequestId, mVideoSceneType, platfrom_id);
            MyApplication.addVideoPlayListToCache(playList);
        }

        /*悬浮球的初始化*/
        coinProgressView = new FloatCircleProgressContr.Builder(new WeakReference<Activity>(this), nativeVideoParent)
                .setBottomMargin(DeviceUtils2.dip2px(80))
                .isLeft(true).setLeftMargin(DeviceUtils2.dip2px(10))
                .setHeight(DeviceUtils2.dip2px(60))
                .setWidth(DeviceUtils2.dip2px(60))
                .setDuration(500)
                .setMaxProgress(maxReadProgress)
                .setInitProgress(readProgress)
                .setOnClickListener(new View.OnClickListener() {
                    // The ring above is built with the cycle length as maximum and the restored
                    // readProgress as start, 60 dp square, 10 dp from the left and 80 dp from the
                    // bottom of nativeVideoParent. A tap logs an analytics event and opens the
                    // sp_money_url page, whose default is an empty string.
                    @Override
                    public void onClick(View view) {
                      MobclickAgent.onEvent(V2NativeVideoActivity.this, "detail_video_coin_btn");
                        String  url = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, url);
                    }
                }).build();

        // For a freshly registered user (flag 0) the first-read guide is shown once, and loading
        // waits until the guide is dismissed by back, by the finish button or by a tap on it. All
        // other users, and new users who already saw the guide, start loading here.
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
     * Starts two independent requests: the detail, which itself chains the comment list, and the
     * position "4" reward advert. Each dismissal path of the guide calls this once; nothing here
     * stops a second call from rebuilding the list.
     */
    private void refreshRewardState() {

        requestVideoDetail();
        requestRewardAdvert();
    }

    /**
     * Back is intercepted in order. A fresh user without the first award sees the leave warning
     * and stays; then a visible guide is dismissed and loading starts; only otherwise does the
     * default back run. showUnAwardBackDialog marks the award flag, so a second press passes the
     * first check.
     */
    @Override
    public void onBackPressed() {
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
            // If the preference read throws, the press is swallowed and the screen stays open.
            e.printStackTrace();
            return;
        }
        if (detailFloatingLayout.getVisibility() == View.VISIBLE) {

            // The seen flag is stored before the guide is hidden and the requests start, so the
            // guide is shown once.
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            detailFloatingLayout.setVisibility(View.GONE);
            refreshRewardState();
            return;
        }
        super.onBackPressed();
    }


    /**
     * 新手用户 当前领取奖励没有完成 退出弹窗
     */
    private void showUnAwardBackDialog() {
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
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        newUserFirstAwardDialog = new NewUserFirstAwardDialog(V2NativeVideoActivity.this, "+" + award, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_dialog_confirm:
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
        newUserFirstAwardDialog.show();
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
        // The server picks the advert for position "4"; the other fields give the login name, OS,
        // app version and channel.
        request.setPosition("4");
        String s = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", s);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(final String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);

                AdvertResponse resp = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (resp != null) {
                    if (resp.getRet().equals("ok")) {
                        rewardAdvert = resp.getAdvert();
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
     * Scene fallback adverts from the detail response. render_advert1 serves slots whose sceneid
     * is 9, and render_advert2 serves those with 8. They stay null until the detail loads and are
     * overwritten only by non-null values; each place that uses them checks for null first.
     */
    private AdvertEntity fallbackAdScene9;
    private AdvertEntity fallbackAdScene8;

    /**
     * Posts the detail request. An ok reply starts the interstitial, rebuilds the list through
     * loadHotSeeData, stores the fallback and swap adverts and then requests comments. Comments
     * are requested for any ok reply, even one without article info or related items, so the
     * comment section can appear on its own.
     */
    private void requestVideoDetail() {
        Logger.errorWithTag("V2NativeVideoActivity", "requestVideoDetailInfo: 请求评论列表 -- >>>>视频详情 开始请求<<<<<");
        String loginName = CommonUtils.getLoginName();
        // The detail request carries the login name, the video id, the request id and the scene
        // type, plus ctx_data.
        NativeVideoDetailRequestEntity requestEntity = new NativeVideoDetailRequestEntity(loginName,
                articleId,mVideoRequestId,mVideoSceneType);
        requestEntity.setCtx_data(ctx_data);
        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag("V2NativeVideoActivity", "视频详情onSuccess: ============="+result);

                NativeVideoDetailResponseEntity responseEntity = new Gson().fromJson(result, NativeVideoDetailResponseEntity.class);
                if (responseEntity != null){
                    // A reply whose ret is not "ok" is logged with its message and nothing else
                    // changes.
                    if (responseEntity.getRet().equals("ok")) {

                        // The interstitial starts before the list is built and does not depend on
                        // article info being present.
                        if (responseEntity.getInterstitialAdv() != null) {
                            loadInterstitialAd(responseEntity.getInterstitialAdv());
                        }
                        if (responseEntity.getArtinfo() != null && responseEntity.getRelate() != null) {
                            // The assignments after loadHotSeeData run after it has issued the ad
                            // requests; the fallback fields are read later, inside provider
                            // callbacks, when a slot fails or comes back short.
                            channelId = "" + responseEntity.getArtinfo().getSecuritykey();
                            loadHotSeeData(responseEntity.getRelate(),responseEntity.getArtinfo(),responseEntity);
                            if (responseEntity.getRender_advert1() != null) {
                                fallbackAdScene9 = responseEntity.getRender_advert1();
                            }
                            if (responseEntity.getRender_advert2() != null) {
                                fallbackAdScene8 = responseEntity.getRender_advert2();
                            }
                            if (responseEntity.getReplaceAdvert() != null) {
                                replaceAdvert = responseEntity.getReplaceAdvert();
                            }
                        }

                        Logger.errorWithTag("V2NativeVideoActivity", "run: 请求评论列表 -- >>>>视频详情 请求成功<<<<<");
                        // The comment request starts from lastCommentPid, which is 0 on the first
                        // load.
                        loadComments(articleId, lastCommentPid);
                    } else {
                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 " + responseEntity.getRtn_msg());
                    }
                }else {
                    Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 解析视频详情失败 " + "null");
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + throwable.getMessage());
                // On transport failure the user sees a toast with the exception message, and no
                // comments are requested.
                DeviceUtils2.showToast("请求视频详情失败 errmsg = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Rebuilds dataList from scratch: article info at index 0, an optional banner, then one row
     * per related item, with ad placeholders whose indices are recorded. The ad slots are then
     * grouped by provider and by ad_posid, so each provider gets one batched request per position
     * id. It also refreshes the comment counter and the collect icon.
     */
    private void loadHotSeeData(List<NativeVideoDetailResponseEntity.RelateBean> relate, NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean, NativeVideoDetailResponseEntity responseEntity) {
        Logger.infoWithTag("V2NativeVideoActivity", "loadHotSeeData: ---->");
        if (dataList != null){
            // The counter is shown only for a non-zero count; INVISIBLE rather than GONE keeps the
            // bottom bar layout unchanged.
            int comment_num = artinfoBean.getComments();
            if (comment_num != 0){
                commentCountView.setVisibility(View.VISIBLE);
                commentCountView.setText(comment_num+"");
            }else {
                commentCountView.setVisibility(View.INVISIBLE);
            }
            try {
                // The local database returns 1 for a collected article; any other value, or an
                // exception, shows the uncollected icon.
                int result = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId);
                if (result == 1) {
                    isCollected = true;
                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                } else {
                    isCollected = false;
                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                }
            } catch (Exception e) {
                e.printStackTrace();
                isCollected = false;
                bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
            }

            // Clearing first makes each slot index recorded below refer to this build of the list.
            dataList.clear();
            dataList.add(0,artinfoBean);

            List<NativeVideoDetailResponseEntity.RelateBean> carouselList = responseEntity.getCarousel_list();
            int banner_type = responseEntity.getCarousel_time();
            // The banner row holds the whole carousel together with carousel_time. Ad items inside
            // it go to dispatchRelateAdverts, whose loaders append ads instead of filling
            // placeholders.
            if (carouselList != null && carouselList.size() > 0){
                dataList.add(new BannnerBean(banner_type,carouselList));
                dispatchRelateAdverts(carouselList);
            }

            // Per-provider buckets. Batch providers only land here with "sdk" types, while the
            // template, zm and zhongguan codes land regardless of ad_type.
            List<AdvertEntity> advertList = new ArrayList<>();

            List<AdvertEntity> ttAdvertList = new ArrayList<>();
            List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            List<AdvertEntity> kuaishouAdvertList = new ArrayList<>();
            List<AdvertEntity> bdAdvertList = new ArrayList<>();

            List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            List<AdvertEntity> gdtExpressAdvertList = new ArrayList<>();
            List<AdvertEntity> ttExpressAdvertList = new ArrayList<>();
            List<AdvertEntity> zhongguanAdvertList = new ArrayList<>();
            List<AdvertEntity> zmUiAdvertList = new ArrayList<>();
            List<AdvertEntity> zmSdkAdvertList = new ArrayList<>();


            // Each related item adds one row. "video" items are also collected in relateList,
            // which onStartPlayRightVideo reads.
            for (int i = 0; i < relate.size(); i++) {
                if (relate.get(i).getItem_type().equals("video")){
                    relateList.add(relate.get(i));
                    // random relative time label for the item
                    long nowADTime = System.currentTimeMillis();
                    Random random = new Random();
                    // nextI is 1 to 300, and because beforeADTime is subtracted back out,
                    // shortTime is simply nextI × 6000 ms, between 6 seconds and 30 minutes.
                    // Example: nextI 50 gives 300000 ms for formatRelativeTime. A new Random is
                    // made for each item.
                    int nextI = random.nextInt(300);
                    nextI += 1;
                    long beforeADTime = nowADTime - (nextI * 6000);
                    long shortTime = nowADTime - beforeADTime;
                    relate.get(i).setShorttime(CommonUtils.formatRelativeTime(shortTime));
                    dataList.add(relate.get(i));
                }else if (relate.get(i).getItem_type().equals("advert")){
                    try {
                        // The placeholder is added before its AdvertEntity is built, so
                        // dataList.size() - 1 below is exactly the placeholder's index. Example:
                        // the header at 0, the banner at 1 and videos at 2 and 3 put this
                        // placeholder at 4, and position 4 is recorded.
                        dataList.add(new ZhanWei("gdt"));
                        AdvertEntity advertEntity = new AdvertEntity();
                        advertEntity.setProvider_code(relate.get(i).getProvider_code());
                        advertEntity.setAd_type(relate.get(i).getAd_type());
                        advertEntity.setProvider_name(relate.get(i).getProvider_name());
                        advertEntity.setAd_bundleld(relate.get(i).getAd_bundleld());
                        advertEntity.setAd_appid(relate.get(i).getAd_appid());
                        advertEntity.setAd_posid(relate.get(i).getAd_posid());
                        advertEntity.setAd_pic_mode(relate.get(i).getAd_pic_mode());
                        // This index is where replaceItem later puts the loaded ad; rows inserted
                        // above it before the ad arrives would shift the real placeholder away
                        // from it.
                        advertEntity.setPosition(dataList.size() - 1);
                        advertEntity.setSceneid(relate.get(i).getSceneid()+"");
                        advertList.add(advertEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (relate.get(i).getItem_type().equals("active")){
                    // "active" items become red-package rows that carry the title, content type,
                    // picture and times.
                    HotSeeListRedPackageEntity redPackageEntity = new HotSeeListRedPackageEntity();
                    redPackageEntity.setTitle(relate.get(i).getTitle());
                    redPackageEntity.setContent_type(relate.get(i).getContent_type());
                    redPackageEntity.setPic(relate.get(i).getPic());
                    redPackageEntity.setTimes(relate.get(i).getTimes());
                    dataList.add(redPackageEntity);
                }else {
                    // Item types not matched above still get a placeholder row, with no ad request
                    // behind it.
                    dataList.add(new ZhanWei("gdt"));
                }
            }
            // Second pass: sort the slots by provider_code and ad_type. "sdk" slots of batch
            // providers go into lists, while non-sdk "toutiao", "gdt" and "in_zy" slots each load
            // one ad right away, with a scene fallback. Codes not named here get no request and
            // keep their placeholder.
            if (advertList.size() > 0) {
                for (AdvertEntity adBean : advertList) {
                    if (adBean.getProvider_code().equals("kuaishou")) {
                        // 快手
                        if (adBean.getAd_type().equals("sdk")) {
                            kuaishouAdvertList.add(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("toutiao")) {
                        // 头条
                        if (adBean.getAd_type().equals("sdk")) {
                            ttAdvertList.add(adBean);
                        } else {
                            loadSingleAdWithFallback(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("gdt")) {
                        // 广点通
                        if (adBean.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(adBean);
                        } else {
                            loadBundleAdWithFallback(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("baidu")) {
                        // 百度
                        if (adBean.getAd_type().equals("sdk")) {
                            bdAdvertList.add(adBean);
                        }
                    } else if (adBean.getProvider_code().equals("zy")) {
                        adBean.getAd_type().equals("sdk");
                    } else if (adBean.getProvider_code().equals("in_zy")){
                        if (!adBean.getAd_type().equals("sdk")){
                            loadNativeAdWithFallback(adBean);
                        }

                    }else if (adBean.getProvider_code().equals("dk")) {
                        adBean.getAd_type().equals("sdk");
                    }else if (adBean.getProvider_code().equals("baidu_ai")) {
                        //百度AI智能推荐广告
                        if (adBean.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(adBean);
                        }
                    }else if (adBean.getProvider_code().equals("gdt_express")) {
                        //广点通模版渲染
                        gdtExpressAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("tt_express")) {
                        //头条模版渲染
                        ttExpressAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("zm_sdk")) {
                        //ZMSDK
                        zmSdkAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("zm_ui")) {
                        //ZMUI
                        zmUiAdvertList.add(adBean);
                    }else if (adBean.getProvider_code().equals("zhongguan")) {
                        //中关互动广告
                        zhongguanAdvertList.add(adBean);
                    }
                }
            }

            // 头条
            if (ttAdvertList.size() > 0) {
                // Grouping by ad_posid gives one request per position id. Example: slots at 4, 9
                // and 14 with posid "A" and one at 20 with "B" give {A: [4, 9, 14], B: [20]}, so
                // two requests ask for 3 ads and 1 ad. HashMap order decides which group is
                // requested first, while each group's list keeps row order.
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : ttAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "toutiao" sdk groups go to fillNativeAds, which fills placeholders and sends
                // shortfalls to the scene fallback.
                fillNativeAds(feedAdvertMap);

            }
            if (gdtAdvertList.size() > 0) {
                //广点通
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : gdtAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "gdt" sdk groups go to fillFeedAds, the same fill-and-fallback flow for
                // GdtVideoAd results.
                fillFeedAds(feedAdvertMap);
            }

            if (bdAdvertList.size() > 0) {
                //百度
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : bdAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "baidu" sdk groups go to fillBaiduAds, which retries shortfalls against the same
                // provider instead of using a fallback.
                fillBaiduAds(feedAdvertMap);
            }

            if (gdtExpressAdvertList.size() > 0) {
                Logger.errorWithTag("V2NativeVideoActivity", "loadHotSeeData: 广点通模版=================="+gdtExpressAdvertList.size() );
                //广点通模版
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : gdtExpressAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "gdt_express" groups go to loadGdtAds2, which also removes a visible ad after
                // too many clicks.
                loadGdtAds2(feedAdvertMap);

            }

            if (kuaishouAdvertList.size() > 0) {
                //快手
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : kuaishouAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "kuaishou" sdk groups go to loadKuaishouAds2, which sends both shortfalls and
                // failures to the scene fallback.
                loadKuaishouAds2(feedAdvertMap);
            }



            if (ttExpressAdvertList.size() > 0) {
                //头条模版
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : ttExpressAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "tt_express" groups go to fillToutiaoAds, which sizes the ads to the screen
                // width in dp.
                fillToutiaoAds(feedAdvertMap);
            }

            if (bdAiAdvertList.size() > 0) {
                //百度ai广告
                Logger.errorWithTag("info","智能推荐广告=================bdAiAdvertList="+bdAiAdvertList.size());
                Map<String, List<AdvertEntity>> contentAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : bdAiAdvertList) {
                    List<AdvertEntity> tempList = contentAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        contentAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "baidu_ai" sdk groups go to loadBaiduAds2, the template variant with retries
                // against the same provider.
                loadBaiduAds2(contentAdvertMap);
            }
            // 中关互动广告
            if(zhongguanAdvertList.size() > 0){
                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============中关互动广告数量="+zhongguanAdvertList.size());
                Map<String, List<AdvertEntity>> feedAdvertMap = new HashMap<>();
                for (AdvertEntity tempBean : zhongguanAdvertList) {
                    List<AdvertEntity> tempList = feedAdvertMap.get(tempBean.getAd_posid());
                    if (tempList != null) {
                        tempList.add(tempBean);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(tempBean);
                        feedAdvertMap.put(tempBean.getAd_posid(), tempList);
                    }
                }
                // "zhongguan" groups go to fillZhongguanAds.
                fillZhongguanAds(feedAdvertMap);
            }
        }
    }

    /**
     * Loads the ads for the banner carousel. It sorts the carousel's "advert" items like
     * loadHotSeeData does, but records no list position, so the batch loaders it calls append
     * results with addAdData rather than replacing placeholders, and shortfalls get no fallback.
     * Its pull reports use the import type "native_video_detail_lun", or "native_video_lun" for
     * zhongguan.
     */
    private void dispatchRelateAdverts(List<NativeVideoDetailResponseEntity.RelateBean> relateAdvList) {

        List<AdvertEntity> advList = new ArrayList<>();
        List<AdvertEntity> list_toutiao = new ArrayList<>();
        List<AdvertEntity> list_gdt = new ArrayList<>();
        List<AdvertEntity> list_kuaishou = new ArrayList<>();
        List<AdvertEntity> list_baidu = new ArrayList<>();
        List<AdvertEntity> list_gdt_express = new ArrayList<>();
        List<AdvertEntity> list_toutiao_express = new ArrayList<>();
        List<AdvertEntity> list_zhongguan_express = new ArrayList<>();
        List<AdvertEntity> list_zm_ui = new ArrayList<>();
        List<AdvertEntity> list_zm_sdk = new ArrayList<>();

        for (int i = 0; i < relateAdvList.size(); i++) {
            // Each item is copied inside its own try, so one malformed item is skipped without
            // losing the rest.
            try {
                NativeVideoDetailResponseEntity.RelateBean relateBean = relateAdvList.get(i);
                if (relateBean.getItem_type().equals("advert")) {
                    Logger.errorWithTag("spsp", "轮播广告类型" + relateBean.getProvider_code());
                    Logger.errorWithTag("spsp", "轮播广告类型" + relateBean.getAd_type());
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(relateBean.getProvider_code());
                    advertEntity.setAd_type(relateBean.getAd_type());
                    advertEntity.setProvider_name(relateBean.getProvider_name());
                    advertEntity.setAd_bundleld(relateBean.getAd_bundleld());
                    advertEntity.setAd_appid(relateBean.getAd_appid());
                    advertEntity.setAd_posid(relateBean.getAd_posid());
                    advertEntity.setAd_pic_mode(relateBean.getAd_pic_mode());
                    advertEntity.setSceneid("" + relateBean.getSceneid());

                    advList.add(advertEntity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Routing differs from loadHotSeeData. "toutiao" sdk goes to loadFeedAds, "gdt" sdk to
        // loadExpressAds, "baidu" to loadBaiduAds, "gdt_express" to loadGdtAds, "kuaishou" to
        // loadKuaishouAds and "tt_express" to loadToutiaoExpressAds. Non-sdk "toutiao" and "gdt"
        // use the append-only single loaders loadSingleAd and loadBundleAd.
        if (advList.size() > 0) {
            for (AdvertEntity advertEntity : advList) {
                if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //sdk 列表广告
                        list_kuaishou.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("toutiao")) {//头条sdk信息流
                    if (advertEntity.getAd_type().equals("sdk")) {
                        list_toutiao.add(advertEntity);
                    } else {
                        loadSingleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {//广点通
                    if (advertEntity.getAd_type().equals("sdk")) {
                        list_gdt.add(advertEntity);
                    } else {
                        loadBundleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {//百度
                    if (advertEntity.getAd_type().equals("sdk")) {
                        list_baidu.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {//自营广告
                    if (advertEntity.getAd_type().equals("sdk")) {

                    }
                } else if (advertEntity.getProvider_code().equals("in_zy")) {//自营广告
                    if (advertEntity.getAd_type().equals("sdk")) {

                    } else {
                        loadNativeAdWithFallback(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt_express")) {//广点通
                    list_gdt_express.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("tt_express")) {
                    list_toutiao_express.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zm_sdk")) {
                    list_zm_sdk.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zm_ui")) {
                    list_zm_ui.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zhongguan")) {
                    list_zhongguan_express.add(advertEntity);
                }
            }
        }

        // Same ad_posid grouping as in loadHotSeeData: one request per position id, each asking
        // for as many ads as its group has items.
        if (list_toutiao.size() > 0) {
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_toutiao) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadFeedAds(tmp_list);
        }

        if (list_gdt.size() > 0) {

            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_gdt) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadExpressAds(tmp_list);
        }
        if (list_baidu.size() > 0) {
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_baidu) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }
            }
            loadBaiduAds(tmp_list);
        }
        if (list_gdt_express.size() > 0) {

            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_gdt_express) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadGdtAds(tmp_list);
        }
        if (list_kuaishou.size() > 0) {
            Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============快手广告数量=" + list_kuaishou.size());
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_kuaishou) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadKuaishouAds(tmp_list);
        }
        if (list_toutiao_express.size() > 0) {
            Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============头条广告数量=" + list_toutiao_express.size());
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_toutiao_express) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }
            }
            loadToutiaoExpressAds(tmp_list);
        }
        if (list_zhongguan_express.size() > 0) {
            Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============中关互动广告数量=" + list_zhongguan_express.size());
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_zhongguan_express) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }
            }
            loadZhongguanAds(tmp_list);
        }

    }

    /**
     * For each position group, uploads a pull report and then requests as many ads as the group
     * holds. Each callback uploads its own report with an event name, and on success up to the
     * group size of ads is appended.
     */
    private void loadZhongguanAds(Map<String, List<AdvertEntity>> tmp_list) {


        for (Map.Entry<String, List<AdvertEntity>> entry : tmp_list.entrySet()) {

            final AdvPullReport a = new AdvPullReport();
            a.setAdvpositionid(entry.getKey());
            a.setPullNum(entry.getValue().size());
            // Pull reports carry the group key as position id and the group size as pull number.
            // The callback reports for the same group add an event name: adpull_ad_error,
            // adpull_req_success or adpull_req_failed.
            a.setImporttype("native_video_lun");
            a.setAd_type_name("zhongguan");
            a.setAdname("zhongguan");
            a.setAds_name("中关");
            a.setScene("");
            a.setClickcount(0);
            AdReportApi.uploadAdvPullReport(a);

            // The whole group is treated as sharing one app id; only the first item's is sent.
            String cazy_app_id = entry.getValue().get(0).getAd_appid();

            // entry is the enhanced-for variable and effectively final, so each callback reports
            // against its own group.
            AdLibRegistry.getCloseSdk().loadAdList(this, cazy_app_id, entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                @Override
                public void onADError(String s) {
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(entry.getKey());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("native_video_lun");
                    a.setAd_type_name("zhongguan");
                    a.setAdname("zhongguan");
                    a.setAds_name("中关");
                    a.setScene("");
                    a.setEvent("adpull_ad_error");
                    a.setErrMsg(s);
                    a.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(a);
                }

                @Override
                public void onADReqSuccess(List<AnalyticsNativeAd> adContainers) {
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(entry.getKey());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("native_video_lun");
                    a.setAd_type_name("zhongguan");
                    a.setAdname("zhongguan");
                    a.setAds_name("中关");
                    a.setScene("");
                    a.setEvent("adpull_req_success");
                    a.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(a);

                    // Adds min(returned, requested) ads: with fewer than requested all of them are
                    // added, otherwise the extras are dropped. Example: 3 requested and 5 returned
                    // appends 3; 2 returned appends 2.
                    if (adContainers.size() < entry.getValue().size()) {
                        for (int i = 0; i < adContainers.size(); i++) {
                            adapter.addAdData(adContainers.get(i));
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            adapter.addAdData(adContainers.get(i));
                        }
                    }

                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(entry.getKey());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("native_video_lun");
                    a.setAd_type_name("zhongguan");
                    a.setAdname("zhongguan");
                    a.setAds_name("中关");
                    a.setScene("");
                    a.setEvent("adpull_req_failed");
                    a.setErrMsg(s);
                    a.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(a);
                }
            });

        }
    }

    /**
     * Banner loader for "baidu" sdk groups. It reports the pull with the stored click count and
     * requests feed ads with the page title, content category, content label and user sex held by
     * MyApplication. It then appends up to the group size, copying the index, time, read count,
     * hot flag, picture mode and app id of the matching slot onto each ad.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> tmp_list) {
        for (Map.Entry<String, List<AdvertEntity>> entry : tmp_list.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setPullNum(entry.getValue().size());
            a.setAdvpositionid(entry.getKey());
            a.setImporttype("native_video_detail_lun");
            a.setAd_type_name("bd_sdk");
            a.setAdname("百度sdk");
            a.setAds_name("百度");
            a.setScene("");
            // The recorded click count is the application-wide counter for this ad kind at the
            // moment of the report.
            a.setClickcount(MyApplication.getAdClickCountBD_ZXR());

            AdReportApi.uploadAdvPullReport(a);

            String pid = entry.getValue().get(0).getAd_appid();
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, pid, entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> adContainers) {
                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("bd_sdk");
                    a.setAdname("百度sdk");
                    a.setAds_name("百度");
                    a.setScene("");
                    a.setEvent("adpull_req_success");
                    a.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                    AdReportApi.uploadAdvPullReport(a);

                    Logger.debugWithTag("V2NativeVideoActivity", "------------size== " + adContainers.size());
                    // Both branches walk min(returned, requested) pairs, and ad i takes its
                    // metadata from slot i. An app id is copied only when the slot's is non-empty.
                    if (adContainers.size() < entry.getValue().size()) {
                        for (int i = 0; i < adContainers.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            BrandAdItem adItem = adContainers.get(i);
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.setAdType(advertEntity.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (adItem != null && dataList != null) {
                                Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                adItem.setAdType(advertEntity.getAd_pic_mode());
                                adapter.addAdData(adItem);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            BrandAdItem adItem = adContainers.get(i);
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.setAdType(advertEntity.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (adItem != null && dataList != null) {
                                Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                adItem.setAdType(advertEntity.getAd_pic_mode());
                                adapter.addAdData(adItem);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + s);
                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("bd_sdk");
                    a.setAdname("百度sdk");
                    a.setAds_name("百度");
                    a.setScene("");
                    a.setEvent("adpull_req_failed");
                    a.setErrMsg(s);
                    a.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                    AdReportApi.uploadAdvPullReport(a);
                }
            });

        }
    }

    /**
     * 加载头条 native 模板化广告
     */

    public void loadToutiaoExpressAds(Map<String, List<AdvertEntity>> tmp_list) {

        // Template ads are sized by width in dp: the screen width in pixels goes through
        // SizeUtils.px2dp, and 0 is passed for the height. Example: a 1080 px wide screen at
        // density 3 requests 360.
        int adWidth = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());

        for (Map.Entry<String, List<AdvertEntity>> entry : tmp_list.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setPullNum(entry.getValue().size());
            a.setAdvpositionid(entry.getKey());
            a.setImporttype("native_video_detail_lun");
            a.setAd_type_name("tt_express");
            a.setAdname("头条模板");
            a.setAds_name("头条");
            a.setScene("");
            a.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(a);

            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());

            // The arguments are context, width, 0, ad count and position id; results are appended
            // up to the group size.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, adWidth, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> expressAdVos) {

                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("tt_express");
                    a.setAdname("头条模板");
                    a.setAds_name("头条");
                    a.setScene("");
                    a.setEvent("adpull_req_success");
                    a.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(a);

                    // Same min(returned, requested) append as the other banner loaders; template
                    // wrappers get no metadata.
                    if (expressAdVos.size() < entry.getValue().size()) {
                        for (int i = 0; i < expressAdVos.size(); i++) {
                            ExpressAdWrapper advertEntity = expressAdVos.get(i);
                            adapter.addAdData(advertEntity);
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            ExpressAdWrapper advertEntity = expressAdVos.get(i);
                            adapter.addAdData(advertEntity);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("tt_express");
                    a.setAdname("头条模板");
                    a.setAds_name("头条");
                    a.setScene("");
                    a.setEvent("adpull_req_failed");
                    a.setErrMsg(s);
                    a.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(a);
                }
            });
        }
    }


    /**
     * Banner loader for "kuaishou" sdk groups. It sends one request per position id with the first
     * slot's app id, uploads reports before and after, and appends results up to the group size.
     */
    public void loadKuaishouAds(Map<String, List<AdvertEntity>> ks) {
        for (Map.Entry<String, List<AdvertEntity>> entry : ks.entrySet()) {
            // Every "kuaishou" and "gdt_express" request in this class uses a full-width,
            // auto-height size.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_lun");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                @Override
                public void onADReqSuccess(List<KsFeedAdHolder> ksFeedAdHolder) {
                    Logger.errorWithTag("V2NativeVideoActivity", "onADReqSuccess: 快手==============" + ksFeedAdHolder.size());
                    AdvPullReport advPullReport2 = new AdvPullReport();
                    advPullReport2.setPullNum(entry.getValue().size());
                    advPullReport2.setAdvpositionid(entry.getKey());
                    advPullReport2.setImporttype("native_video_detail_lun");
                    advPullReport2.setAd_type_name("kuaishou");
                    advPullReport2.setAdname("快手信息流");
                    advPullReport2.setAds_name("快手");
                    advPullReport2.setEvent("adpull_req_success");
                    advPullReport2.setScene("");
                    advPullReport2.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport2);

                    // Holders are appended as returned, without metadata, capped at the group
                    // size.
                    if (ksFeedAdHolder.size() < entry.getValue().size()) {
                        for (int j = 0; j < ksFeedAdHolder.size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            KsFeedAdHolder feedAd = ksFeedAdHolder.get(j);
                            adapter.addAdData(feedAd);
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            AdvertEntity advertEntity = entry.getValue().get(i1);
                            KsFeedAdHolder feedAd = ksFeedAdHolder.get(i1);
                            adapter.addAdData(feedAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport2 = new AdvPullReport();
                    advPullReport2.setPullNum(entry.getValue().size());
                    advPullReport2.setAdvpositionid(entry.getKey());
                    advPullReport2.setImporttype("native_video_detail_lun");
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

    /**
     * Banner loader for "gdt_express" groups. Besides the pull reports and the capped append, its
     * click callback counts clicks in the application-wide counter and can remove one express ad
     * row.
     */
    public void loadGdtAds(Map<String, List<AdvertEntity>> gdt) {
        for (Map.Entry<String, List<AdvertEntity>> entry : gdt.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_lun");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                @Override
                public void onADClick(List<GdtExpressAd> gdtExpressAd) {
                    Logger.infoWithTag("TAG", "广点通模板" + " 点击了" + " 轮播" + "===>");
                    // The click counter belongs to the application, so clicks counted elsewhere in
                    // the app count toward the same limit.
                    int adClickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                    MyApplication.setAdClickCountGDT_MB(adClickCount);

                    // 点击次数超过上限后，移除当前可见的第一个广点通模板广告
                    if (!adRemoved) {
                        // Example: with getMaxClickAdNum() at 3, the fourth click raises the
                        // counter to 4, which exceeds 3 and removes a visible express ad. The
                        // fifth click finds adRemoved set and only counts.
                        if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                                // findFirstVisibleItemPosition returns -1
                                // (RecyclerView.NO_POSITION) when nothing is laid out, hence the
                                // Math.max. The last position is then -1 as well, so the loop does
                                // not run.
                                for (int i = Math.max(firstVisibleItemPosition, 0); i <= lastVisibleItemPosition; i++) {
                                    if (dataList.get(i) instanceof GdtExpressAd) {
                                        // The row is removed from the shared list first and then
                                        // notified, which keeps the adapter's count in step; the
                                        // break limits removal to one row.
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

                @Override
                public void onADShow(List<GdtExpressAd> gdtExpressAd) {
                }

                @Override
                public void onADReqSuccess(List<GdtExpressAd> gdtExpressAd) {
                    AdvPullReport advPullReport1 = new AdvPullReport();
                    advPullReport1.setPullNum(entry.getValue().size());
                    advPullReport1.setAdvpositionid(entry.getKey());
                    advPullReport1.setImporttype("native_video_detail_lun");
                    advPullReport1.setAd_type_name("gdt_express");
                    advPullReport1.setAdname("广点通模板");
                    advPullReport1.setAds_name("广点通");
                    advPullReport1.setScene("");
                    advPullReport1.setEvent("adpull_req_success");
                    advPullReport1.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport1);
                    if (gdtExpressAd.size() < entry.getValue().size()) {
                        for (int j = 0; j < gdtExpressAd.size(); j++) {
                            GdtExpressAd nativeExpressADView = gdtExpressAd.get(j);
                            adapter.addAdData(nativeExpressADView);
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            GdtExpressAd nativeExpressADView = gdtExpressAd.get(i1);
                            adapter.addAdData(nativeExpressADView);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport1 = new AdvPullReport();
                    advPullReport1.setPullNum(entry.getValue().size());
                    advPullReport1.setAdvpositionid(entry.getKey());
                    advPullReport1.setImporttype("native_video_detail_lun");
                    advPullReport1.setAd_type_name("gdt_express");
                    advPullReport1.setAdname("广点通模板");
                    advPullReport1.setAds_name("广点通");
                    advPullReport1.setScene("");
                    advPullReport1.setEvent("adpull_req_failed");
                    advPullReport1.setErrMsg(s);
                    advPullReport1.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport1);
                }
            });
        }
    }

    /**
     * Loads one ad for a non-sdk "toutiao" banner item and appends it. Picture mode 1 requests 690
     * by 388 and any other mode 228 by 150; the mode is also set as the ad's type. Failures are
     * only logged.
     */
    private void loadSingleAd(AdvertEntity advert) {
        if (advert != null) {
            int adWidthDp;
            int adHeightDp;

            if (advert.getAd_pic_mode() == 1) {
                adWidthDp = 690;
                adHeightDp = 388;
            } else {
                adWidthDp = 228;
                adHeightDp = 150;
            }

            // The request uses the advert's own app id and position id; the ad is appended only
            // when it is non-null and the list exists.
            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), adWidthDp, adHeightDp, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                @Override
                public void onADReqSuccess(ImageAd ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && dataList != null) {
                        ttNativeAd.setAdType(advert.getAd_pic_mode());
                        adapter.addAdData(ttNativeAd);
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
     * Banner loader for "toutiao" sdk groups. The picture mode of the group's first slot sets the
     * requested style; if reading it throws, for example on an empty group, 0 is used.
     */
    public void loadFeedAds(Map<String, List<AdvertEntity>> tt) {
        for (Map.Entry<String, List<AdvertEntity>> entry : tt.entrySet()) {
            int type;
            try {
                type = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
                type = 0;
            }
            // The arguments are context, position id, picture mode and ad count.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), type, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> ttNativeAd) {
                    if (ttNativeAd.size() < entry.getValue().size()) {
                        int jSize = entry.getValue().size();
                        int jsize2 = ttNativeAd.size();


                        // An ad reporting type 4 gets its own view bound as its video container
                        // first. Each ad then takes its slot's app id, if non-empty, and picture
                        // mode, and is appended, up to min(returned, requested).
                        for (int j = 0; j < ttNativeAd.size(); j++) {
                            AdvertEntity list1 = entry.getValue().get(j);
                            TtNativeAd ttNativeAd111 = ttNativeAd.get(j);
                            if (ttNativeAd111.getAdType() == 4)
                                ttNativeAd111.bindVideoContainer(ttNativeAd111.getAdView());

                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                ttNativeAd111.setAppId(list1.getAd_appid());
                            }
                            if (ttNativeAd111 != null && dataList != null) {
                                ttNativeAd111.setAdType(list1.getAd_pic_mode());
                                adapter.addAdData(ttNativeAd111);
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            AdvertEntity list1 = entry.getValue().get(i1);
                            TtNativeAd ttNativeAd111 = ttNativeAd.get(i1);
                            if (ttNativeAd111.getAdType() == 4)
                                ttNativeAd111.bindVideoContainer(ttNativeAd111.getAdView());

                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                ttNativeAd111.setAppId(list1.getAd_appid());
                            }
                            if (ttNativeAd111 != null && dataList != null) {
                                ttNativeAd111.setAdType(list1.getAd_pic_mode());
                                adapter.addAdData(ttNativeAd111);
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
     * Loads one ad for a non-sdk "gdt" banner item by bundle id, app id and position id, sets its
     * type from the picture mode and appends it.
     */
    private void loadBundleAd(AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                @Override
                public void onADReqSuccess(NativeAdItem gdtCustomAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (gdtCustomAd != null && dataList != null) {
                        gdtCustomAd.setAdType(advert.getAd_pic_mode());
                        adapter.addAdData(gdtCustomAd);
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
     * Banner loader for "gdt" sdk groups. It calls loadNativeAdList and appends GdtVideoAd results
     * with the app id and picture mode copied, capped at the group size. Failures, clicks and
     * shows are ignored.
     */
    public void loadExpressAds(Map<String, List<AdvertEntity>> gdt) {
        for (Map.Entry<String, List<AdvertEntity>> entry : gdt.entrySet()) {

            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {

                @Override
                public void onADReqSuccess(List<GdtVideoAd> gdtVideoAds) {
                    if (gdtVideoAds.size() < entry.getValue().size()) {
                        for (int j = 0; j < gdtVideoAds.size(); j++) {
                            AdvertEntity list1 = entry.getValue().get(j);
                            GdtVideoAd nativeExpressADView = gdtVideoAds.get(j);
                            
                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                nativeExpressADView.setAppId(list1.getAd_appid());
                            }
                            if (nativeExpressADView != null && dataList != null) {
                                nativeExpressADView.setAdType(list1.getAd_pic_mode());
                                adapter.addAdData(nativeExpressADView);
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            AdvertEntity list1 = entry.getValue().get(i1);
                            GdtVideoAd nativeExpressADView = gdtVideoAds.get(i1);
                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                nativeExpressADView.setAppId(list1.getAd_appid());
                            }
                            if (nativeExpressADView != null && dataList != null) {
                                nativeExpressADView.setAdType(list1.getAd_pic_mode());
                                adapter.addAdData(nativeExpressADView);
                            }
                        }
                    }
                }

                @Override
                public void onADClick(List<GdtVideoAd> gdtVideoAds) {
                }

                @Override
                public void onADShow(List<GdtVideoAd> gdtVideoAds) {
                }

                @Override
                public void onADReqFailed(String s) {
                }
            });
        }
    }



    /**
     * List-slot version of loadBundleAd: the loaded ad replaces the placeholder at the recorded
     * position instead of being appended. The position < size check skips the replacement if the
     * list has since shrunk below that index.
     */
    private void loadBundleAdWithFallback(AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                @Override
                public void onADReqSuccess(NativeAdItem gdtCustomAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (gdtCustomAd != null && dataList != null && advert.getPosition() < dataList.size()) {
                        // An exception while setting the type is ignored, so the ad is still
                        // placed.
                        try {
                            gdtCustomAd.setAdType(advert.getAd_pic_mode());
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            gdtCustomAd.setAppId(advert.getAd_appid());
                        }
                        // replaceItem is given the index recorded when the placeholder was added
                        // in loadHotSeeData.
                        adapter.replaceItem(advert.getPosition(), gdtCustomAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    // 请求失败时，按场景使用备用广告
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        // sceneid must parse as an integer here. Scene 9 renders fallbackAdScene9
                        // and scene 8 renders fallbackAdScene8 into the same position; any other
                        // scene leaves the placeholder. Example: a failed slot at position 4 with
                        // sceneid "9" becomes renderAdvert(4, fallbackAdScene9).
                        if (fallbackAdScene9 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene9);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (fallbackAdScene8 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene8);
                        }
                    }

                }
            });
        }
    }


    /**
     * List-slot loader for non-sdk "toutiao" items. It sizes the request from the picture mode
     * like loadSingleAd, replaces the placeholder at the recorded position on success and renders
     * the scene fallback there on failure.
     */
    private void loadSingleAdWithFallback(AdvertEntity advert) {
        if (advert != null) {
            int adWidthDp;
            int adHeightDp;

            // 取不到 ad_pic_mode 时默认为 0
            int adPicMode = 0;
            try {
                adPicMode = advert.getAd_pic_mode();
            } catch (Exception e) {
            }

            // Mode 1 asks for 690 by 388; anything else, including the default 0, asks for 228 by
            // 150.
            if (adPicMode == 1) {
                adWidthDp = 690;
                adHeightDp = 388;
            } else {
                adWidthDp = 228;
                adHeightDp = 150;
            }
            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), adWidthDp, adHeightDp, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                @Override
                public void onADReqSuccess(ImageAd ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && dataList != null && advert.getPosition() < dataList.size()) {
                        try {
                            ttNativeAd.setAdType(advert.getAd_pic_mode());
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ttNativeAd.setAppId(advert.getAd_appid());
                        }
                        // The ad replaces the row only while the recorded index is still inside
                        // the list.
                        adapter.replaceItem(advert.getPosition(), ttNativeAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    // 请求失败时，按场景使用备用广告
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (fallbackAdScene9 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene9);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (fallbackAdScene8 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene8);
                        }
                    }
                }
            });
        }
    }

    /**
     * List-slot loader for non-sdk "in_zy" items; dispatchRelateAdverts also calls it for "in_zy"
     * carousel items. The request carries the stored username and the device id. Success replaces
     * the placeholder and failure renders the scene fallback.
     */
    private void loadNativeAdWithFallback(AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                @Override
                public void onADReqSuccess(Object ad) {
                   // The callback is untyped, so the result is cast to AdInteraction. A result of another
                   // type throws ClassCastException.
                   bindAd((AdInteraction) ad);
                }

                // Guarded like the other slot loaders: the ad is placed only if the recorded index
                // is still inside the list.
                public void bindAd(AdInteraction ttNativeAd) {
                    if (ttNativeAd != null && dataList != null && advert.getPosition() < dataList.size()) {
                        try {
                            ttNativeAd.setAdType(advert.getAd_pic_mode());
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ttNativeAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItem(advert.getPosition(), ttNativeAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    // 请求失败时，按场景使用备用广告
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        // Same scene routing as loadBundleAdWithFallback: 9 and 8 select a
                        // fallback advert, and other scenes leave the placeholder.
                        if (fallbackAdScene9 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene9);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (fallbackAdScene8 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene8);
                        }
                    }
                }
            });
        }
    }

    //fills the native ads
    public void fillNativeAds(final Map<String, List<AdvertEntity>> songsMap) {
        // For each position group, requests that many "toutiao" sdk ads with the first slot's
        // picture mode (0 if unreadable), then replaces placeholders at the recorded slot
        // positions. A short result fills the leading slots and hands the rest to the scene
        // fallback; an error hands the whole group over.
        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {
            int  ad_pic_mode = 0;
            try {
                ad_pic_mode = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The arguments are context, position id, picture mode and ad count, in the same order
            // as in loadFeedAds.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), ad_pic_mode,entry.getValue().size(),new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> data) {
                    // Example: slots at 4, 9, 14 and 19 get 1 ad back. Position 4 is filled, and a
                    // new map with the same key and the slots at 9, 14 and 19 goes to
                    // loadAdsForProvider, with the fallback chosen by the sceneid of the slot at
                    // 9. A full or larger result fills each slot and ignores extras.
                    if (data.size() < entry.getValue().size()) {
                        for (int j = 0; j < data.size(); j++) {
                            //将返回成功的广告刷新***************
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            TtNativeAd ad = data.get(j);
                            // A type 4 ad gets its own view bound as its video container before it
                            // is placed.
                            if (ad.getAdType() == 4) {
                                ad.bindVideoContainer(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                        //请求不够在打底里面在请求一次****************
                        Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                        List<AdvertEntity> advertList=new ArrayList<>();
                        for (int j = data.size(); j <entry.getValue().size() ; j++) {
                            advertList.add(  entry.getValue().get(j));
                        }
                        fackSongsMap.put(entry.getKey(),advertList);

                        if(advertList.size()>0){
                            if(Integer.parseInt(advertList.get(0).getSceneid())==9){
                                if (fallbackAdScene9!=null) {
                                    loadAdsForProvider(fackSongsMap, fallbackAdScene9);
                                }
                            }
                            else if(Integer.parseInt(advertList.get(0).getSceneid())==8){
                                if (fallbackAdScene8!=null) {
                                    loadAdsForProvider(fackSongsMap, fallbackAdScene8);
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            TtNativeAd ad = data.get(j);
                            if (ad.getAdType() == 4) {
                                ad.bindVideoContainer(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorStr) {
                    // On failure only this entry is handed to the fallback. The scene is read from
                    // the first slot, so the list must not be empty.
                    if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                        if (fallbackAdScene9!=null) {
                            loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene9);
                        }
                    }
                    else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                        if (fallbackAdScene8!=null) {
                            loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene8);
                        }
                    }
                }
            });
        }
    }

      //fills the feed ads
     public void fillFeedAds(final Map<String, List<AdvertEntity>> songsMap) {
         // Same fill-and-fallback flow as fillNativeAds for "gdt" sdk groups, using
         // loadNativeAdList with the first slot's app id. It sends no pull reports and sets only
         // the app id on each ad, not its type; the click and show callbacks do nothing.
         for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {
         AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
           @Override
           public void onADReqSuccess(List<GdtVideoAd> data) {
              // A short result fills slots 0 to returned - 1 and sends the rest to the scene
              // fallback; otherwise the first group-size ads fill each slot.
              if (data.size() < entry.getValue().size()) {
                   for (int j = 0; j < data.size(); j++) {
                  AdvertEntity advertEntity = entry.getValue().get(j);
                  GdtVideoAd ad = data.get(j);
                  if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
            ad.setAppId(advertEntity.getAd_appid());}
                  adapter.replaceItem(advertEntity.getPosition(), ad);}
                  Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                   List<AdvertEntity> advertList=new ArrayList<>();
                   for (int j = data.size(); j <entry.getValue().size() ; j++) {
                     advertList.add(  entry.getValue().get(j));}
                   fackSongsMap.put(entry.getKey(),advertList);

                  if(advertList.size()>0){
                     if(Integer.parseInt(advertList.get(0).getSceneid())==9){
                      if (fallbackAdScene9!=null) {
                          loadAdsForProvider(fackSongsMap, fallbackAdScene9);
                      }}
                     else if(Integer.parseInt(advertList.get(0).getSceneid())==8){
                              if (fallbackAdScene8!=null) {
                                  loadAdsForProvider(fackSongsMap, fallbackAdScene8);
                              }}}}
                else {
                   for (int j = 0; j < entry.getValue().size(); j++) {
                       AdvertEntity advertEntity = entry.getValue().get(j);
                       GdtVideoAd ad = data.get(j);
                       if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                         ad.setAppId(advertEntity.getAd_appid());}
                       adapter.replaceItem(advertEntity.getPosition(), ad);}}}
        @Override
        public void onADReqFailed(String errorStr) {
                // On error the whole group goes to the fallback chosen by its first slot's
                // sceneid, which must parse as an integer.
                if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                    if (fallbackAdScene9!=null) {
                        loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene9);
                    }
                }
                else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                    if (fallbackAdScene8!=null) {
                        loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene8);
                    }
                }}

        @Override
        public void onADClick(List<GdtVideoAd> data) {
        }

        @Override
        public void onADShow(List<GdtVideoAd> data) {
        }});
        }
     }

    /**
     * List loader for "zhongguan" groups: it reports the pull, requests as many ads as the group
     * holds and replaces placeholders at the recorded positions. A short result places only what
     * came back; the remaining count is logged and those slots keep their placeholders. A request
     * failure hands the group to the scene fallback, while an ad error is only reported.
     */
    private void fillZhongguanAds(final Map<String, List<AdvertEntity>> songsMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {

            AdvPullReport pullReport = new AdvPullReport();
            pullReport.setPullNum(entry.getValue().size());
            pullReport.setAdvpositionid(entry.getKey());
            pullReport.setImporttype("native_video_detail");
            pullReport.setAd_type_name("zhongguan");
            pullReport.setAdname("中关sdk");
            pullReport.setAds_name("中关");
            pullReport.setScene("");
            pullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(pullReport);

            // The app id comes from the first slot, and the count is the group size.
            AdLibRegistry.getCloseSdk().loadAdList(V2NativeVideoActivity.this, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {

                        @Override
                        public void onADError(String errorStr) {
                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("zhongguan");
                            pullReport.setAdname("中关sdk");
                            pullReport.setAds_name("中关");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_ad_error");
                            pullReport.setErrMsg(errorStr);
                            pullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(pullReport);
                        }

                        @Override
                        public void onADReqSuccess(List<AnalyticsNativeAd> data) {
                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("zhongguan");
                            pullReport.setAdname("中关sdk");
                            pullReport.setAds_name("中关");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_success");
                            pullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(pullReport);

                            Logger.infoWithTag("TAG", "中关广告返回: size = " + data.size());
                            // Example: 3 slots and 1 returned ad fill the slot at the first
                            // recorded position, and the log reports 2 remaining.
                            if (data.size()<entry.getValue().size()) {

                                for (int j = 0; j < data.size(); j++) {
                                    //将返回成功的广告刷新***************
                                    adapter.replaceItem(entry.getValue().get(j).getPosition(), data.get(j));
                                }
                                Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                                List<AdvertEntity> advertList=new ArrayList<>();
                                for (int j = data.size(); j <entry.getValue().size() ; j++) {
                                    advertList.add(  entry.getValue().get(j));
                                }
                                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量="+advertList.size());
                                fackSongsMap.put(entry.getKey(),advertList);
                            } else {

                                for (int j = 0; j < entry.getValue().size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);
                                    adapter.replaceItem(advertEntity.getPosition(), data.get(j));
                                }
                            }

                        }

                        @Override
                        public void onADReqFailed(String errorStr) {

                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("zhongguan");
                            pullReport.setAdname("中关sdk");
                            pullReport.setAds_name("中关");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_failed");
                            pullReport.setErrMsg(errorStr);
                            pullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(pullReport);

                            // A sceneid that does not parse is caught and printed here instead of
                            // throwing out of the callback.
                            try {
                                if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                                    if (fallbackAdScene9!=null) {
                                        loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene9);
                                    }
                                }
                                else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                                    if (fallbackAdScene8!=null) {
                                        loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene8);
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
     * List loader for "baidu" sdk groups. It reports each pull, copies slot metadata onto each ad
     * and fills placeholders. A short result is retried against the same provider through a
     * recursive call; only a request failure goes to the scene fallback.
     */
    public void fillBaiduAds(final Map<String, List<AdvertEntity>> songsMap) {

        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {
            AdvPullReport pullReport = new AdvPullReport();
            pullReport.setPullNum(entry.getValue().size());
            pullReport.setAdvpositionid(entry.getKey());
            pullReport.setImporttype("native_video_detail");
            pullReport.setAd_type_name("bd_sdk");
            pullReport.setAdname("百度sdk");
            pullReport.setAds_name("百度");
            pullReport.setScene("");
            pullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(pullReport);
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(),
                    MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> data) {
                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("bd_sdk");
                            pullReport.setAdname("百度sdk");
                            pullReport.setAds_name("百度");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_success");
                            pullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(pullReport);
                            // Example: 5 slots and 2 ads fill the first two slots and call
                            // fillBaiduAds again for the other 3. If that round returns 0 ads,
                            // nothing is filled and, since data.size() is 0, no further round
                            // starts, so those 3 slots keep their placeholders. A full result
                            // fills each slot.
                            if (data.size()<entry.getValue().size()) {
                                for (int j = 0; j < data.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);
                                    BrandAdItem ad = data.get(j);
                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                                Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                                List<AdvertEntity> advertList=new ArrayList<>();
                                for (int j = data.size(); j <entry.getValue().size() ; j++) {
                                    advertList.add(entry.getValue().get(j));
                                }

                                fackSongsMap.put(entry.getKey(),advertList);

                                // request the missing slots from Baidu again, only while each round returns ads
                                if (data.size() > 0) {
                                    fillBaiduAds(fackSongsMap);
                                }
                            } else {
                                for (int j = 0; j < entry.getValue().size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);
                                    BrandAdItem ad = data.get(j);
                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorStr) {

                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("bd_sdk");
                            pullReport.setAdname("百度sdk");
                            pullReport.setAds_name("百度");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_failed");
                            pullReport.setErrMsg(errorStr);
                            pullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());;
                            AdReportApi.uploadAdvPullReport(pullReport);

                            // As with the other providers, only this entry goes to the scene
                            // fallback, and sceneid must parse as a number.
                            if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                                if (fallbackAdScene9!=null) {
                                    loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()),fallbackAdScene9);
                                }
                            }
                            else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                                if (fallbackAdScene8!=null) {
                                    loadAdsForProvider(Collections.singletonMap(entry.getKey(), entry.getValue()), fallbackAdScene8);
                                }
                            }
                        }

                    });
        }

    }
    /**
     * List loader for "tt_express" groups. A short result fills the leading slots and sends the
     * rest to the scene fallback, while a request failure is only reported and leaves the
     * placeholders.
     */
    public void fillToutiaoAds(final Map<String, List<AdvertEntity>> songsMap) {

        // Computed once and used for every group.
        int dp = SizeUtils.px2dp(ScreenUtils.getScreenWidth());

        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {

            AdvPullReport pullReport = new AdvPullReport();
            pullReport.setPullNum(entry.getValue().size());
            pullReport.setAdvpositionid(entry.getKey());
            pullReport.setImporttype("native_video_detail");
            pullReport.setAd_type_name("tt_express");
            pullReport.setAdname("头条模板");
            pullReport.setAds_name("头条");
            pullReport.setScene("");
            pullReport.setClickcount(MyApplication.getAdClickCountTT_MB());;
            AdReportApi.uploadAdvPullReport(pullReport);

            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            // This call goes through loadFeedAdList() like fillNativeAds, but it passes the width, 0 and the
            // slot count, with the position id last.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, dp, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> data) {
                    AdvPullReport pullReport = new AdvPullReport();
                    pullReport.setPullNum(entry.getValue().size());
                    pullReport.setAdvpositionid(entry.getKey());
                    pullReport.setImporttype("native_video_detail");
                    pullReport.setAd_type_name("tt_express");
                    pullReport.setAdname("头条模板");
                    pullReport.setAds_name("头条");
                    pullReport.setScene("");
                    pullReport.setEvent("adpull_req_success");
                    pullReport.setClickcount(MyApplication.getAdClickCountTT_MB());;
                    AdReportApi.uploadAdvPullReport(pullReport);

                    // Example: 3 slots and 2 ads replace the first two placeholders, and the third
                    // slot alone goes to loadAdsForProvider under the fallback for its sceneid.
                    if (data.size()<entry.getValue().size()) {
                        for (int j = 0; j < data.size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            //将返回成功的广告刷新***************
                            ExpressAdWrapper ad = data.get(j);
                            adapter.replaceItem(advertEntity.getPosition(), ad);

                        }
                        //请求不够在打底里面在请求一次****************
                        Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                        List<AdvertEntity> advertList=new ArrayList<>();
                        for (int j = data.size(); j <entry.getValue().size() ; j++) {
                            advertList.add(  entry.getValue().get(j));
                        }
                        fackSongsMap.put(entry.getKey(),advertList);
                        if(advertList.size()>0){
                            // The scene is parsed once into a local; sceneid must still be
                            // numeric.
                            int scene=Integer.parseInt(advertList.get(0).getSceneid());
                            if(scene==9){
                                if (fallbackAdScene9!=null) {
                                    loadAdsForProvider(fackSongsMap,fallbackAdScene9);
                                }

                            }else if(scene==8){
                                if (fallbackAdScene8!=null ) {
                                    loadAdsForProvider(fackSongsMap,fallbackAdScene8);
                                }

                            }
                        }

                    } else {
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            ExpressAdWrapper ad = data.get(j);
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorStr) {

                    AdvPullReport pullReport = new AdvPullReport();
                    pullReport.setPullNum(entry.getValue().size());
                    pullReport.setAdvpositionid(entry.getKey());
                    pullReport.setImporttype("native_video_detail");
                    pullReport.setAd_type_name("tt_express");
                    pullReport.setAdname("头条模板");
                    pullReport.setAds_name("头条");
                    pullReport.setScene("");
                    pullReport.setEvent("adpull_req_failed");
                    pullReport.setErrMsg(errorStr);
                    pullReport.setClickcount(MyApplication.getAdClickCountTT_MB());;
                    AdReportApi.uploadAdvPullReport(pullReport);
                }
            });

        }
    }

    /**
     * List loader for "kuaishou" sdk groups, walked with a raw Iterator. Both a short result and a
     * request failure go to the scene fallback: a short result sends only the unfilled slots, a
     * failure sends the whole group.
     */
    public void loadKuaishouAds2(Map<String, List<AdvertEntity>> entry) {
        Iterator iterator = entry.entrySet().iterator();
        while (iterator.hasNext()) {
            // The unchecked cast restores the entry type that the raw Iterator loses.
            final Map.Entry<String, List<AdvertEntity>> entry1 = (Map.Entry) iterator.next();
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry1.getValue().size());
            advPullReport.setAdvpositionid(entry1.getKey());
            advPullReport.setImporttype("native_video_detail");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry1.getValue().get(0).getAd_appid(), entry1.getKey(), entry1.getValue().size(),
                    new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {

                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> list) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            if (list.size() < entry1.getValue().size()) {
                                // 如果返回数量小于请求数量，要将对应位置置为占位符重新去请求
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    KsFeedAdHolder item = list.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advert.getPosition(), item);
                                    }
                                }
                                // 根据返回数量，计算出剩下没有请求的item
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list1 = new ArrayList<>();
                                for (int i = list.size(); i < entry1.getValue().size(); i++) {
                                    list1.add(entry1.getValue().get(i));
                                }
                                map.put(entry1.getKey(), list1);
                                // Example: 4 slots and 1 ad fill the first slot's position, and
                                // slots 1 to 3 go to the fallback for slot 1's sceneid.
                                if (list1.size() > 0) {
                                    int scenId = Integer.parseInt(list1.get(0).getSceneid());
                                    if (scenId == 9) {
                                        if (fallbackAdScene9 != null) {
                                            loadAdsForProvider(map, fallbackAdScene9);
                                        }
                                    } else if (scenId == 8) {
                                        if (fallbackAdScene8 != null) {
                                            loadAdsForProvider(map, fallbackAdScene8);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry1.getValue().size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    KsFeedAdHolder item = list.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advert.getPosition(), item);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(errMsg);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            // The scene is read from the first slot; a non-numeric sceneid throws
                            // NumberFormatException out of this callback.
                            int scenId = Integer.parseInt(entry1.getValue().get(0).getSceneid());
                            if (scenId == 9) {
                                if (fallbackAdScene9 != null) {
                                    loadAdsForProvider(Collections.singletonMap(entry1.getKey(), entry1.getValue()), fallbackAdScene9);
                                }
                            } else if (scenId == 8) {
                                if (fallbackAdScene8 != null) {
                                    loadAdsForProvider(Collections.singletonMap(entry1.getKey(), entry1.getValue()), fallbackAdScene8);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 广点通信息流
     */
    public void loadGdtAds2(Map<String, List<AdvertEntity>> entry) {
        // List loader for "gdt_express" groups. It sends full-width, auto-height template requests
        // per position id, fills placeholders, sends shortfalls and failures to the scene fallback
        // and applies the shared click limit.
        Iterator iterator = entry.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, List<AdvertEntity>> entry1 = (Map.Entry) iterator.next();
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry1.getValue().size());
            advPullReport.setAdvpositionid(entry1.getKey());
            advPullReport.setImporttype("native_video_detail");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entry1.getValue().get(0).getAd_appid(), entry1.getKey(), entry1.getValue().size(),
                    new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                        @Override
                        public void onADReqSuccess(List<GdtExpressAd> list) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            // Example: 2 slots and 1 ad replace the first placeholder, and the
                            // second slot alone goes to the fallback.
                            if (list.size() < entry1.getValue().size()) {
                                //如果返回数量小于请求数量，要将对应位置置为占位符重新去请求
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    GdtExpressAd item = list.get(i);
                                    adapter.replaceItem(advert.getPosition(), item);
                                }
                                //根据返回数量，计算出剩下没有请求的item
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list1 = new ArrayList<>();
                                for (int i = list.size(); i < entry1.getValue().size(); i++) {
                                    list1.add(entry1.getValue().get(i));
                                }
                                map.put(entry1.getKey(), list1);
                                if (list1.size() > 0) {
                                    int scenId = Integer.parseInt(list1.get(0).getSceneid());
                                    if (scenId == 9) {
                                        if (fallbackAdScene9 != null) {
                                            loadAdsForProvider(map, fallbackAdScene9);
                                        }
                                    } else if (scenId == 8) {
                                        if (fallbackAdScene8 != null) {
                                            loadAdsForProvider(map, fallbackAdScene8);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry1.getValue().size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    GdtExpressAd item = list.get(i);
                                    adapter.replaceItem(advert.getPosition(), item);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(errMsg);
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            int scenId = Integer.parseInt(entry1.getValue().get(0).getSceneid());
                            if (scenId == 9) {
                                if (fallbackAdScene9 != null) {
                                    loadAdsForProvider(Collections.singletonMap(entry1.getKey(), entry1.getValue()), fallbackAdScene9);
                                }
                            } else if (scenId == 8) {
                                if (fallbackAdScene8 != null) {
                                    loadAdsForProvider(Collections.singletonMap(entry1.getKey(), entry1.getValue()), fallbackAdScene8);
                                }
                            }
                        }

                        @Override
                        public void onADClick(List<GdtExpressAd> list) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            try {
                                // The counter is raised before the limit check, so the click that
                                // takes it past getMaxClickAdNum() is the one that triggers
                                // removal.
                                int adClickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                                MyApplication.setAdClickCountGDT_MB(adClickCount);
                                // 开启广告自动隐藏功能
                                if (adRemoved || adClickCount <= CommonUtils.getMaxClickAdNum()) {
                                    return;
                                }
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (layoutManager != null) {
                                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                    // Scans the visible rows from the first visible position up
                                    // to and including the last one. It removes only the
                                    // first item whose type is GdtExpressAd.
                                    for (int i = Math.max(firstVisibleItemPosition, 0); i <= lastVisibleItemPosition; i++) {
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
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onADShow(List<GdtExpressAd> list) {

                        }
                    });
        }
    }

    /**
     * 百度智能推荐
     */
    public void loadBaiduAds2(Map<String, List<AdvertEntity>> entry) {
        // List loader for "baidu_ai" sdk groups, using loadTemplateFeedAds. Each slot's index,
        // time, read count, hot flag, picture mode and app id are copied onto its ad; a request
        // failure goes to the scene fallback.
        Iterator iterator = entry.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, List<AdvertEntity>> entry1 = (Map.Entry) iterator.next();
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry1.getValue().size());
            advPullReport.setAdvpositionid(entry1.getKey());
            advPullReport.setImporttype("native_video_detail");
            advPullReport.setAd_type_name("bd_ai");
            advPullReport.setAdname("百度ai");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // The template request takes no ad count; the group size only limits how many returned
            // items are paired with slots.
            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entry1.getValue().get(0).getAd_appid(), entry1.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> list) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry1.getValue().size());
                                    advPullReport.setAdvpositionid(entry1.getKey());
                                    advPullReport.setImporttype("native_video_detail");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());
                                    // Returned ads fill the leading slots: item i pairs with slot
                                    // i of the group, so the slot order from loadHotSeeData
                                    // decides which rows fill first.
                                    if (list.size() < entry1.getValue().size()) {
                                        //如果返回数量小于请求数量，要将对应位置置为占位符重新去请求
                                        for (int i = 0; i < list.size(); i++) {
                                            AdvertEntity advert = entry1.getValue().get(i);
                                            BrandAdItem item = list.get(i);
                                            item.setIndex(advert.getIndex());
                                            item.setAd_time(advert.getAd_time());
                                            item.setReadcount(advert.getReadcount());
                                            item.setIs_hot(advert.getIs_hot());
                                            item.setAdType(advert.getAd_pic_mode());
                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                item.setAppId(advert.getAd_appid());
                                            }
                                            Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                            adapter.replaceItem(advert.getPosition(), item);
                                        }
                                        //根据返回数量，计算出剩下没有请求的item
                                        Map<String, List<AdvertEntity>> map = new HashMap<>();
                                        List<AdvertEntity> list1 = new ArrayList<>();
                                        for (int i = list.size(); i < entry1.getValue().size(); i++) {
                                            AdvertEntity e = entry1.getValue().get(i);
                                            list1.add(e);
                                        }
                                        map.put(entry1.getKey(), list1);
                                        // Baidu leftovers are requested again from Baidu itself
                                        // rather than a fallback. Each retry uploads its own pull
                                        // reports. For example, 4 placeholders and 1 ad returned
                                        // means 3 are requested again. An empty result ends the rounds.
                                        if (list.size() > 0) {
                                            loadBaiduAds2(map);
                                        }
                                    } else {
                                        for (int i = 0; i < entry1.getValue().size(); i++) {
                                            AdvertEntity advert = entry1.getValue().get(i);
                                            BrandAdItem item = list.get(i);
                                            item.setIndex(advert.getIndex());
                                            item.setAd_time(advert.getAd_time());
                                            item.setReadcount(advert.getReadcount());
                                            item.setAdType(advert.getAd_pic_mode());
                                            item.setIs_hot(advert.getIs_hot());
                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                item.setAppId(advert.getAd_appid());
                                            }
                                            adapter.replaceItem(advert.getPosition(), item);
                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errMsg) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry1.getValue().size());
                                    advPullReport.setAdvpositionid(entry1.getKey());
                                    advPullReport.setImporttype("native_video_detail");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setErrMsg(errMsg);
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                    // A failure routes the whole group by the first slot's
                                    // sceneid, 9 or 8; other scenes leave the placeholders.
                                    int scenId = Integer.parseInt(entry1.getValue().get(0).getSceneid());
                                    if (scenId == 9) {
                                        if (fallbackAdScene9 != null) {
                                            loadAdsForProvider(Collections.singletonMap(entry1.getKey(), entry1.getValue()), fallbackAdScene9);
                                        }
                                    } else if (scenId == 8) {
                                        if (fallbackAdScene8 != null) {
                                            loadAdsForProvider(Collections.singletonMap(entry1.getKey(), entry1.getValue()), fallbackAdScene8);
                                        }
                                    }
                                }
                            });
        }
    }




    /**
     * Loads a single ad for one list position from a scene fallback advert and replaces that row.
     * The provider is chosen by provider_code and then ad_type; the picture mode is applied only
     * when non-zero, and the app id only when non-empty. Combinations not listed, such as a
     * "baidu" api advert, load nothing, and the position is used as given, without a size check.
     */
    public void renderAdvert(final int position, AdvertEntity renderAdvert) {
        if (renderAdvert.getProvider_code().equals("toutiao")){
            if (renderAdvert.getAd_type().equals("sdk")){
                // loadFeedAd returns one ad, and the row at position is replaced only on success.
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
                // The api variant requests a fixed 690 by 388 whatever the picture mode.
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
                // A null result is skipped, so the row keeps its content.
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
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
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
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        }
                );
            }
        }else if (renderAdvert.getProvider_code().equals("baidu")){
            if (renderAdvert.getAd_type().equals("sdk")){
                // "baidu" requests here are wrapped in pull reports with import type
                // "native_video_detail_render" and a pull count of 1.
                AdvPullReport entity = new AdvPullReport();
                entity.setPullNum(1);
                entity.setAdvpositionid(renderAdvert.getAd_posid());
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
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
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
                        // The "baidu_ai" path sets only the app id on the loaded ad, not its type.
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
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                    }
                });
            }else if (renderAdvert.getAd_type().equals("api")){
            }
        }else if (renderAdvert.getProvider_code().equals("zy")){
            if (renderAdvert.getAd_type().equals("sdk")){

            }else if (renderAdvert.getAd_type().equals("api")){
                // The "zy" api request sends the stored username and the device id, and its
                // untyped result is cast to ZyAd.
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
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        });
            }
        }else if (renderAdvert.getProvider_code().equals("in_zy")){
            if (renderAdvert.getAd_type().equals("sdk")){

            }else if (renderAdvert.getAd_type().equals("api")){
                // The "in_zy" path uses the feed-ad API with the same username and device id and
                // casts the result to AdInteraction.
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
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + msg);
                            }
                        });
            }
        }
    }

    /**
     * Posts a page request (page size 15) with the given pid. An ok reply with comments records
     * the last pid and appends through addComments; an empty ok reply adds the empty-state rows
     * once; a "fail" reply adds layout type 1 if nothing was loaded and shows a toast. Each reply
     * or failure hides the loading view and ends the SpringView refresh.
     */
    private void loadComments(final String nid, int pid){

        VideoCommentListRequestEntity requestEntity = new VideoCommentListRequestEntity(nid, pid);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setPage(page);
        requestEntity.setPagesize(15);
        // Sent as the jsondata form field, like the other requests built with RequestParams in
        // this class.
        String jsonDadta = new Gson().toJson(requestEntity);
        Logger.infoWithTag("V2NativeVideoActivity", "请求评论列表 url = " +
                AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL + "?jsondata=" + jsonDadta);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_LIST_URL);
        params.addBodyParameter("jsondata", jsonDadta);
        // The comment list uses HttpUtils.post, while the detail and advert requests use
        // HttpUtils.request.
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731 ========"+result);
                NativeVideoCommentListResponseEntity entity = new Gson().fromJson(result, NativeVideoCommentListResponseEntity.class);
                if (entity != null){
                    if (entity.getRet().equals("ok")){
                        Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================1=");
                        //评论获取成功
                        if (entity.getComments() != null && entity.getComments().size() > 0){
                            Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================1.1=");
                            // Example: a batch whose last comment has pid 115 makes lastCommentPid
                            // 115 for the next request.
                            int lastPosition = entity.getComments().size() - 1;
                            lastCommentPid = entity.getComments().get(lastPosition).getPid();
                            addComments(entity.getComments());
                            Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================2=");
                        }else {
                            //添加一个没有评论标题
                            if (!hasCommentsLoaded && !emptyPlaceholderAdded){

                                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================1.2=");
                                emptyPlaceholderAdded = true;
                                dataList.add(new V2NativeAdapterEntity(0));
                                dataList.add(new V2NativeAdapterEntity(1));
                                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================3=");
                            }
                        }
                        // notifyDataSetChanged covers both the appended comments and the
                        // empty-state rows.
                        adapter.notifyDataSetChanged();
                    }else if (entity.getRet().equals("fail")){
                        Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================4=");
                        if (!hasCommentsLoaded){
                            dataList.add(new V2NativeAdapterEntity(1));
                            Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================5=");
                        }
                        DeviceUtils2.showToast("获取评论列表失败:"+entity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 获取评论列表失败 -- " +
                                entity.getRtn_msg());
                        Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================6=");
                    }
                }else {
                    Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================7=");

                    Logger.errorWithTag("V2NativeVideoActivity", "onSuccess: 解析失败---");
                    DeviceUtils2.showToast("获取评论列表失败:");
                }
                // Runs after every reply path that does not throw, so the loading view is hidden
                // once a response arrives.
                loadingView.setVisibility(View.GONE);
                Logger.errorWithTag("V2NativeVideoActivity","onSuccess:测试731=================8=");
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The failure is logged, then the loading view is hidden and the SpringView
                // finishes its refresh.
                Logger.infoWithTag("V2NativeVideoActivity", "onReqFailed: errMsg = " + ex.getMessage());
                loadingView.setVisibility(View.GONE);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Appends one batch of comments with its section rows. On page 1 a header row goes first: type
     * 0 when the first comment has grade 0, type 2 when it has grade 1. If the batch starts with
     * grade-1 comments and a grade-0 comment follows, rows of type 6 and then type 0 are inserted
     * before the first grade-0 comment. A type 3 row closes the batch.
     */
    private void addComments(List<NativeVideoCommentListResponseEntity.CommentsBean> comments){

        hasCommentsLoaded = true;
        NativeVideoCommentListResponseEntity.CommentsBean b = null;
        if (page == 1){
            b = comments.get(0);
            if (b.getGrade() == 0){
                dataList.add(new V2NativeAdapterEntity(0));
            }else if (b.getGrade() == 1){
                dataList.add(new V2NativeAdapterEntity(2));
            }
        }
        dataList.addAll(comments);
        NativeVideoCommentListResponseEntity.CommentsBean bean = new NativeVideoCommentListResponseEntity.CommentsBean();
        for (int i = 0; i < comments.size(); i ++){
            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = comments.get(i);
            if (commentsBean.getGrade() == 0){
                bean = commentsBean;
                break;
            }
        }
        //向列表中封装精彩评论&最新评论的标题
        int position = dataList.indexOf(bean);
        if (position > 0 && comments.get(0).getGrade() == 1){
            dataList.add(position,new V2NativeAdapterEntity(0));
            dataList.add(position,new V2NativeAdapterEntity(6));
        }
        // A type 3 row is appended after every batch.
        dataList.add(new V2NativeAdapterEntity(3));
    }

    /**
     * 接收激励视频表示激励视频已加载
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(VideoNativeRewardVideoEvent event) {
        // The event is sticky, so one posted before this screen registered is still delivered; it
        // is removed at once so it is not delivered again to this or a later instance. The charge
        // itself waits for onResume.
        EventBus.getDefault().removeStickyEvent(event);
        isAdvertLoaded = true;

    }

    @Subscribe  //订阅事件
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose event){

        // Events from this screen's own close button carry "native_video_detail" and are ignored.
        // Events from any other source set the need-show flag to 1 and hide the banner here.
        String from = event.getFrom();
        if ("native_video_detail".equals(from)){

        }else {
            MyApplication.setNewUserActivityViewNeedShow(1);
            newUserActivityLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 视频计费
     *
     * @param videoTime 观看时长
     * @param playtime  计费账户类型
     */
    private void chargeVideo(final int videoTime, final int playtime) {

        //未登录用户进入到禁止调用服务器视频时长
        if (!TouristUtils.isLogin()) {
            // A guest gets no charge request. The registration dialog is created once per screen
            // and shown again only when it is not already showing. When this is called from the
            // tick, the cycle counter has already been reset, so those seconds are dropped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (userIsRegDialog == null) {
                            userIsRegDialog = new UserIsRegDialog(V2NativeVideoActivity.this, V2NativeVideoActivity.this, 0);
                        }
                        if (!userIsRegDialog.isShowing()) {
                            userIsRegDialog.show();
                        }
                    }

                }
            });

        } else {
            // readmodel: pushEnter "1" gives 1, any other non-empty value gives 2, and null or
            // empty keeps 1. Example: the default "0" gives 2.
            int videoEnter = 1;
            if (!TextUtils.isEmpty(pushEnter)) {
                if (pushEnter.equals("1")) {
                    videoEnter = 1;
                } else {
                    videoEnter = 2;
                }
            }

            // The request carries the video id, the constant 2 and channelId, then the seconds
            // watched as readtime, the entry mode, the account type and the three latest sensor
            // readings.
            NativeVideoJifeiRequest nativeVideoJifeiRequest = new NativeVideoJifeiRequest(articleId, 2, channelId);

            nativeVideoJifeiRequest.setOpenid(CommonUtils.getLoginName());
            nativeVideoJifeiRequest.setReadtime(videoTime);
            nativeVideoJifeiRequest.setReadmodel(videoEnter);
            nativeVideoJifeiRequest.setAccountType(playtime);

            nativeVideoJifeiRequest.setxSensor(xSensor);
            nativeVideoJifeiRequest.setySensor(ySensor);
            nativeVideoJifeiRequest.setzSensor(zSensor);

            String jsonString = new Gson().toJson(nativeVideoJifeiRequest);

            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            params.addBodyParameter("jsondata", jsonString);

            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // A null parse ends the callback without touching the timer or the ring.
                    NativeVideoJifeiResponseEntity entity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (entity == null) return;

                    if (entity.getRet().equals("ok")) {

                        // A novice popup from the server is shown first, separately from the
                        // reward branches below.
                        if (entity.getNoviceWelfarePopup() != null && entity.getNoviceWelfarePopup().getIsshow() == 1) {
                            NewUserActivityAccountDialog newUserActivityAccountDialog = new NewUserActivityAccountDialog(mContext, entity.getNoviceWelfarePopup());
                            newUserActivityAccountDialog.show();
                        }


                        if (entity.getAdvCompelStatus() == 1) {//如果广告强制，则弹框提示
                            // A forced-ad reply stops the tick chain, empties the ring and shows
                            // the compel dialog, then returns before any reward display or
                            // broadcast. Opening the dialog asks RewardVideoUtils for the server's
                            // position with 30; cancelling stops the chain again. A later
                            // start-play callback from the player restarts the chain.
                            mHandler.removeCallbacks(playProgressRunnable);
                            coinProgressView.setProgress(0);
                            CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    mHandler.removeCallbacks(playProgressRunnable);
                                    coinProgressView.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, entity.getPosition(), 30);
                                }
                            });
                            compelRewardVideoDialog.show();
                            return;
                        }

                        // Without the share option the reward is shown in one of three ways. With
                        // an extra reward both amounts fly from the ring and the first-award
                        // dialog shows their sum. With show_double_notice 1 a double-reward dialog
                        // shows the profit with its unit and the server's button text. Otherwise
                        // the profit flies and the first-award dialog shows it. Example: profit 10
                        // and extra_profit 5 show "+10", "+5" and "+15".
                        if (entity.getExshare() == 0) {//非分享
                            if (entity.getIs_extra() == 1) {//额外奖励
                                coinProgressView.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                if (!isShowed)
                                    showFirstAwardDialog(entity.getProfit() + entity.getExtra_profit());
                            } else {
                                if (entity.getShow_double_notice() == 1) {//广告加倍
                                    if (!isFinishing()) {
                                        // The dialog is built only while the screen is not
                                        // finishing.
                                        final AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(V2NativeVideoActivity.this,
                                                "视频观看奖励", entity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                entity.getDouble_notice_btn_des(), 13);
                                        awardDoubleVideoADDialog.show();
                                    }
                                } else {
                                    coinProgressView.showCoinFlowers("+" + entity.getProfit(), false, null);
                                    boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                    if (!isShowed)
                                        showFirstAwardDialog(entity.getProfit());
                                }
                            }
                        } else if (entity.getExshare() == 1) {//分享
                            // With the share option, the share dialog appears while
                            // sp_cancle_tip_type is 0. Once the sure button of showCancelTipDialog
                            // stores 1, the same three displays as above are used instead.
                            int type = SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0);
                            if (type == 0) {
                                // exprofit and profit are passed as the dialog's width and height
                                // parameters.
                                showJifeiShareDialog(entity.getExprofit(), entity.getProfit());
                            } else {
                                if (entity.getIs_extra() == 1) {//额外奖励
                                    coinProgressView.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                    boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                    if (!isShowed)
                                        showFirstAwardDialog(entity.getProfit() + entity.getExtra_profit());
                                } else {
                                    if (entity.getShow_double_notice() == 1) {//广告加倍
                                        if (!isFinishing()) {
                                            final AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(V2NativeVideoActivity.this, "视频观看奖励",
                                                    entity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), entity.getDouble_notice_btn_des(), 13);
                                            awardDoubleVideoADDialog.show();
                                        }
                                    } else {
                                        coinProgressView.showCoinFlowers("+" + entity.getProfit(), false, null);
                                        boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                        if (!isShowed)
                                            showFirstAwardDialog(entity.getProfit());
                                    }
                                }

                            }
                        }
                        // Two local broadcast actions are sent after every ok reply that did not
                        // take the forced-ad return.
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_tuijian_nums");
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_new_user_tx_progress_value");

                    } else {
                        // A non-ok reply shows the server message on the ring when there is one,
                        // stops the tick chain and empties the ring. No seconds are counted again
                        // until the next start-play callback.
                        try {
                            if (coinProgressView != null && entity.getRtn_msg() != null && !"".equals(entity.getRtn_msg())) {
                                coinProgressView.floatCircleIsLeftOrRight(entity.getRtn_msg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 视频计费失败..." + entity.getRtn_msg());
                        mHandler.removeCallbacks(playProgressRunnable);
                        coinProgressView.setProgress(0);

                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // Transport failures are only logged; the seconds of that cycle are not sent
                    // again.
                    Logger.infoWithTag("V2NativeVideoActivity", "视频计费失败 ex = " + ex.getMessage());
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * Builds the fragment with showType and profit and adds it only while the screen is resumed
     * and not finishing; otherwise the reward is only logged. commitAllowingStateLoss avoids the
     * IllegalStateException that commit throws after the state has been saved.
     */
    private void showRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (canShowDialog && !isFinishing()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Added under the tag "readRewardDialog".
                ft.add(rewardDialog, "readRewardDialog");
                ft.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag("V2NativeVideoActivity", "showNormalRewardDialog: 还不能弹奖励...");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bottom comment editor. Level 1 posts a top-level comment and level 2 a reply;
     * replyPosition is the parent row (-1 for top level) and upCommentOpenId is the parent
     * author's openid. The send callback reads lastRewardStep when the user sends, not when the
     * dialog opens.
     */
    private void showCommentDialog(int replycommentid, String txt, final int replyPosition, final String upCommentOpenId) {

        BottomCommentDialog commentDialog = new BottomCommentDialog(replycommentid, txt, new BottomCommentDialog.SendListener() {

            @Override
            public void sendComment(int replycommentid, String content) {
                // This calls the comment-posting overload (int, int, String, int, String); the
                // overload with (int, int, String, String, int) loads a replacement ad. Java picks
                // between them by parameter types, so swapping the last two argument types would
                // call the other method.
                loadReplaceAdvert(replycommentid, lastRewardStep, content, replyPosition, upCommentOpenId);
            }
        });

        // Added with commitAllowingStateLoss, so the editor can open even after the state has been
        // saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(commentDialog, "comment");
        ft.commitAllowingStateLoss();

    }

    /**
     * Posts a comment. replycommentid is sent as level and rewardType (the parent pid for replies)
     * as up_commentid, together with the text and the parent author's openid. lastRewardStep is
     * cleared before the request because its value already travels in rewardType.
     */
    private void loadReplaceAdvert(final int replycommentid, final int rewardType, final String content, final int replyPosition, String upCommentOpenId) {
        lastRewardStep = 0;
        VideoAddCommentRequestEntity addNum = new VideoAddCommentRequestEntity();
        addNum.setOpenid(CommonUtils.getLoginName());
        addNum.setArtid(articleId);
        addNum.setContent(content);
        addNum.setUpcomment_openid(upCommentOpenId);
        addNum.setLevel(replycommentid);
        addNum.setUp_commentid(rewardType);

        String jsonString = new Gson().toJson(addNum);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", jsonString);
        Logger.infoWithTag("V2NativeVideoActivity", "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + jsonString);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                Logger.infoWithTag("V2NativeVideoActivity", "添加" + replycommentid + "级评论成功 result = " + result);

                // The keyboard is hidden on every successful HTTP reply, before the body is
                // checked.
                if (getWindow() != null) {
                    View localView = getWindow().getDecorView();
                    if (localView != null)
                        hideInput(V2NativeVideoActivity.this, localView);
                }

                // Level 1 replies carry the new comment's pid in their first comment. Level 2
                // replies are parsed with a separate response type, and rewardType and
                // replyPosition are passed through to the insertion.
                if (replycommentid == 1) {
                    NativeVideoDetailAddCommentResponse response = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (response != null && response.getRet().equals("ok")) {
                        if (response.getComments() != null && response.getComments().size() > 0) {

                            // Only the first returned comment is used, for its pid.
                            NativeVideoDetailAddCommentResponse.CommentsBean lastCommentBean = response.getComments().get(0);
                            //插入一级评论
                            insertFirstLevelComment(response.getIs_account(), response.getProfit(), content, lastCommentBean.getPid());
                        }
                    }

                } else if (replycommentid == 2) {
                    NativeVideoDetailAddCommentTwoResponse addCommentTwo = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (addCommentTwo != null && addCommentTwo.getRet().equals("ok") && addCommentTwo.getComments() != null
                            && addCommentTwo.getComments().size() > 0) {
                        NativeVideoDetailAddCommentTwoResponse.CommentsBean commentTwoBean = addCommentTwo.getComments().get(0);

                        insertReplyComment(addCommentTwo.getIs_account(), addCommentTwo.getProfit(), rewardType, content, replyPosition, commentTwoBean.getPid());

                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加" + replycommentid + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * @param accountType 接口返回的是否奖励的类型
     * @param profit      接口返回的奖励
     * @param content     本地评论内容
     */
    private void insertFirstLevelComment(int accountType, int profit, String content, int pid) {
        // The new comment is built from local data: the text the user typed, the current user's
        // name and avatar, and "刚刚" as its age. Its pid is the one the server answered with.
        NativeVideoCommentListResponseEntity.CommentsBean commentBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag("V2NativeVideoActivity", "评论奖励: profit = " + profit);

        // Account type 1 shows the reward dialog with the server's profit; any other value shows a
        // plain success toast.
        if (accountType == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag("V2NativeVideoActivity", "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }

        // The bottom counter text is the only count source: it is parsed, incremented and written
        // back. Non-numeric text counts as 0, so an empty counter becomes "1"; "12" becomes "13".
        String rawCommentCount = commentCountView.getText().toString();
        int commentCount = 0;
        try {
            commentCount = Integer.parseInt(rawCommentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentCount = commentCount + 1;
        commentCountView.setText(commentCount + "");
        commentCountView.setVisibility(View.VISIBLE);
        try {
            commentBean.setAllcomment(0);
            commentBean.setAllup(0);
            // Fields other than content, pid and author are fixed: zero counts, not liked, no
            // children and item type "comment".
            commentBean.setTimeago("刚刚");
            commentBean.setUsertype("手机网友");
            commentBean.setIsCommentUp(0);
            commentBean.setPid(pid);
            commentBean.setArticleid(articleId);
            commentBean.setChildComment(null);
            commentBean.setContent(content);
            commentBean.setItem_type("comment");
            commentBean.setUname(CommonUtils.getUserName() + "");
            commentBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
            int isHasCommentData = -1;//第一条一级评论的位置

            // The new comment goes in front of the first grade-0 comment in the list, and the
            // adapter is told about the insertion and the shifted range.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    if (((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(i)).getGrade() == 0) {
                        dataList.add(i, commentBean);
                        Logger.infoWithTag("V2NativeVideoActivity", "for-->addCommentOneListData: isHasCommentData = " + i);
                        adapter.notifyItemInserted(i);
                        adapter.notifyItemRangeChanged(i, dataList.size());
                        isHasCommentData = i;
                        break;
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "for- else -->addCommentOneListData: ");
                }
            }
            //无一级评论时，用新评论替换列表末尾 layoutType 为 1 的项
            if (isHasCommentData == -1 && dataList != null && dataList.size() > 0) {
                if (dataList.get(dataList.size() - 1) instanceof V2NativeAdapterEntity) {
                    V2NativeAdapterEntity entity = (V2NativeAdapterEntity) dataList.get(dataList.size() - 1);
                    if (entity.getLayoutType() == 1) {
                        // Example: after an empty comment load the list ends with a type 0 and a
                        // type 1 row; the type 1 row is replaced by the new comment and that
                        // position is refreshed.
                        dataList.remove(dataList.size() - 1);
                        dataList.add(commentBean);
                        if (adapter != null)
                            adapter.notifyItemChanged(dataList.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 插入二级评论
     */
    private void insertReplyComment(int accountType, int profit, int replycommentid, String content, int replyPosition, int pid) {
        // Builds the reply from local data and attaches it to the parent comment at replyPosition.
        // replyPosition comes from the tapped row; if rows have moved since, the instanceof check
        // keeps a non-comment row from being changed, and any exception is printed.
        NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean currentCommentBean = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();
        if (accountType == 1) {
            showRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            currentCommentBean.setArticleid(articleId);
            currentCommentBean.setContent(content);
            currentCommentBean.setItem_type("");
            currentCommentBean.setPid(pid);
            currentCommentBean.setUname(CommonUtils.getUserName() + "");
            currentCommentBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
            //二级评论
            if (dataList.get(replyPosition) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean lastParentCommentBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(replyPosition);
                if (lastParentCommentBean != null) {
                    // Example: a parent with allcomment 4 goes to 5, and the new reply becomes the
                    // first child, so it shows at the top.
                    int currentCommentCount = lastParentCommentBean.getAllcomment() + 1;
                    lastParentCommentBean.setAllcomment(currentCommentCount);
                    if (lastParentCommentBean.getChildComment() != null && lastParentCommentBean.getChildComment().size() > 0) {
                        lastParentCommentBean.getChildComment().add(0, currentCommentBean);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> childCommentList = new ArrayList<>();
                        childCommentList.add(currentCommentBean);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(replyPosition)).setChildComment(childCommentList);
                    }
                }
                adapter.notifyItemChanged(replyPosition);
            }

            // The counter is incremented the same way as for top-level comments, but its
            // visibility is left as it is.
            String rawCommentCount = commentCountView.getText().toString();
            int commentCount = 0;
            try {
                commentCount = Integer.parseInt(rawCommentCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentCount = commentCount + 1;
            commentCountView.setText(commentCount + "");


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //收起键盘
    public void hideInput(Context context, View view) {
        try {
            // Hides the soft keyboard attached to the given view's window; any failure is printed
            // and ignored.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点赞
    private void praiseComment(final int position, int commentid) {

        // Sends a like for the comment id. The server message is toasted for every parsed reply,
        // and only an ok reply marks the row liked, adds one to allup and refreshes it.
        NativeVideoCommentZanRequest zanRequest = new NativeVideoCommentZanRequest(articleId, commentid);
        zanRequest.setOpenid(CommonUtils.getLoginName());
        String jsonString = new Gson().toJson(zanRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", jsonString);
        Logger.infoWithTag("V2NativeVideoActivity", "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + jsonString);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse supportResponse = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (supportResponse != null) {
                    DeviceUtils2.showToast(supportResponse.getRtn_msg());
                    if (supportResponse.getRet().equals("ok")) {
                        // The row is checked for type again because dataList may have changed
                        // between the tap and the reply.
                        if (dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            int currentUp = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).getAllup() + 1;
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setAllup(currentUp);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);
                            adapter.notifyItemChanged(position);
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


    private void collectArticle() {
        // Sends the collect request to the server. The callers flip the local database state and
        // the icon at once without waiting for this result, and a failure is only logged.
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse response) {

            }
        });
    }

    @Override
    protected void onClickView(View v) {
        // Bottom bar and overlay clicks. The protected actions share one gate: when the action's
        // sp_login_ flag is 0, a guest (is_tourists 0) gets the registration dialog; then, when
        // the action's sp_bind_phone_ flag is 0, an unbound phone gets the bind dialog and a bound
        // one gets the action. A non-zero bind flag lets the action run directly. Example:
        // sp_login_comment 0, is_tourists 1 and sp_bind_phone_comment 1 open the comment list.
        switch (v.getId()) {
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(V2NativeVideoActivity.this, "video", articleId);
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(V2NativeVideoActivity.this, "video", articleId);
                        }
                        return;
                    }
                }
                ActivityNavigator.getInstance().openCommentListWithIds(V2NativeVideoActivity.this, "video", articleId);
                break;
            case R.id.v2_video_detail_bottom_comment_collect:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            collectArticle();
                            try {
                                // The local database call's result is shown as a toast, then the
                                // flag and the icon flip.
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                }else {
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            collectArticle();
                            try {
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                }
                // With every gate passed, the server request is sent and the local state is
                // toggled at once.
                collectArticle();
                //收藏视频到本地数据库
                try {
                    if (isCollected) {
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                        isCollected = false;
                        bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                    } else {
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                        isCollected = true;
                        bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.v2_video_detail_bottom_comment_finish:
                // The finish button checks in order: the new-user leave warning, then the
                // first-read guide (dismissed, and loading started), and only then closes the
                // screen.
                if (SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)==0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                    return;
                }
                if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    detailFloatingLayout.setVisibility(View.GONE);
                    refreshRewardState();
                } else {
                    finish();
                }
                break;
            case R.id.v2_video_detail_bottom_comment_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showShareDialog();
                        }
                        return;
                    }
                    showShareDialog();
                } else {
                    // When sharing needs no login the two bind conditions are combined: the bind
                    // dialog appears only if both the share bind flag and the phone bind state are
                    // 0.
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_share", 0) == 0
                            && SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        showShareDialog();
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            // Top-level comments open the editor at level 1 with no reply position
                            // (-1) and no parent openid.
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                        return;
                    }
                }
                showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                break;
            // A tap on the guide overlay records that it was seen, hides it and starts loading,
            // like dismissing it with back.
            case R.id.rl_user_first_read_teach:
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                detailFloatingLayout.setVisibility(View.GONE);
                refreshRewardState();
                break;
        }
    }

    private void showShareDialog() {
    // Opens the share sheet while the screen is alive. Each tag maps to one share wrapper and
    // unknown tags do nothing; the parcel carries a fixed title with empty fields.
    if(!isFinishing()){
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
        Bundle bundle = new Bundle();
        BottomShareParcel parcel = new BottomShareParcel("好文章就要和好友分享~", "", "");
        bundle.putParcelable("BottomShareParcel", parcel);
        shareBottomDialog.setArguments(bundle);
        shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
            @Override
            public void onShareTargetClick(View view, String tag) {
                switch (tag) {
                    case "weixin":
                        shareToWX();
                        break;
                    case "weixintmline":
                        shareToWXPYQ();
                        break;
                    case "qq":
                        shareToQQ();
                        break;
                    case "qzone":
                        shareToQzone();
                        break;
                    case "system":
                        shareToSystem();
                        break;
                    case "copylink":
                        copyShareLink();
                        break;
                }
            }

            @Override
            public void onCopyLink(String hrefUrl) {
                // The copy-link callback only toasts the URL.
                DeviceUtils2.showToast("复制链接 - " + hrefUrl);
            }

            @Override
            public void onCollectionCall(boolean success) {
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
        fragmentTransaction.commitAllowingStateLoss();
    } else {
        DeviceUtils2.showToast("获取分享数据失败...");
    }
    }
    /**
     * Shows the share prompt for a charge reply. ll_wx and ll_pyq call shareToWX and shareToWXPYQ,
     * and noTipButton opens showCancelTipDialog.
     */
    public void showJifeiShareDialog(int width, int height) {
        jifeiShareDialog = new JifeiShareDialog(this, width, height, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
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

    private void shareToWX() {
        // Each share wrapper sets isNewUser so that, after onStop and the next onResume, the
        // new-user card is shown. They differ only in the ShareHelper method and the channel tag;
        // all pass catid, the video id, "video", this activity and the request id.
        isNewUser = true;
        ShareHelper.shareByWay(catid, articleId, "video", "timegroup", this, mVideoRequestId);
    }

    private void shareToWXPYQ() {
        isNewUser = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "video", "timeline", this, mVideoRequestId);
    }

    private void shareToQQ() {
        isNewUser = true;
        ShareHelper.shareSimple(catid, articleId, "video", "qq", this, mVideoRequestId);
    }

    private void shareToQzone() {
        isNewUser = true;
        ShareHelper.shareWithFallback(catid, articleId, "video", "qqspace", this, mVideoRequestId);
    }

    private void shareToSystem() {
        isNewUser = true;
        ShareHelper.shareLinkOrPic(catid, articleId, "video", "system", this, mVideoRequestId);
    }

    private void copyShareLink() {
        isNewUser = true;
        ShareHelper.shareUrlCopy(catid, articleId, "video", "copylink", this, mVideoRequestId);
    }

    @Override
    public void onRecyclerViewClick(View view, int position) {
        // Row-level taps from the adapter. Comment-related targets use the same login and
        // phone-bind gate as onClickView. position is an adapter position into dataList, and it is
        // bounds- and type-checked wherever a row is read.
        switch (view.getId()) {
            case R.id.look_more:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                    userIsRegDialog.show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(V2NativeVideoActivity.this, "video", articleId);
                    }
                    return;
                }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(V2NativeVideoActivity.this, "video", articleId);
                        }
                        return;
                    }
                }
                ActivityNavigator.getInstance().openCommentListWithIds(V2NativeVideoActivity.this, "video", articleId);
                break;
            case R.id.v2_video_detail_top_share_wx:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                        return;
                    }
                }

                shareToWX();
                break;
            case R.id.v2_video_detail_top_share_wx_pyq:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                        return;
                    }
                }

                shareToWXPYQ();
                break;
            // A like needs no gate; the comment's pid is sent.
            case R.id.native_video_comment_zan_layout:
                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                    if (commentsBean == null) {
                        return;
                    }
                    praiseComment(position, commentsBean.getPid());
                }
                break;
            // A reply stores the parent's pid in lastRewardStep and opens the editor at level 2
            // with the parent's row position and openid.
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_reply_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                    userIsRegDialog.show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        DeviceUtils2.showToast("评论二级回复");
                        if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                            if (commentsBean == null) {
                                return;
                            }
                            lastRewardStep = commentsBean.getPid();
                            showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                        }
                    }
                    return;
                }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            DeviceUtils2.showToast("评论二级回复");
                            if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                                if (commentsBean == null) {
                                    return;
                                }
                                lastRewardStep = commentsBean.getPid();
                                showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                            }
                        }
                        return;
                    }
                }

                DeviceUtils2.showToast("评论二级回复");
                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                    if (commentsBean == null) {
                        return;
                    }
                    lastRewardStep = commentsBean.getPid();
                    showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                }
                break;
            // A related video opens as a new screen with needAddList true, after the list's player
            // is released; this screen then finishes, which saves its progress.
            case R.id.item_video_native_hot_layout:
                try {
                    //点击相关推荐底部视频
                    if (dataList.size() > position && dataList.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
                        NativeVideoDetailResponseEntity.RelateBean relateBean = ((NativeVideoDetailResponseEntity.RelateBean) dataList.get(position));
                        String artId="" + relateBean.getArt_id();
                        String requestId="" + relateBean.getRequest_id();
                        String sceneType="" + relateBean.getScene_type();
                        if (adapter != null) {
                            adapter.releaseVideoPlayer();
                        }
                        // artId, request id and scene type are turned into strings with "" +, so
                        // nulls become "null"; the related item's platfrom_id is passed as it is.
                        ActivityNavigator.getInstance().openV2NativeVideo(V2NativeVideoActivity.this, artId, requestId, sceneType, true,relateBean.getPlatfrom_id());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onLoadmore() {
        // The footer gesture only reports a missing connection; no further page is requested here.
        if (!NetworkUtils2.isNetworkConnected()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }

    @Override
    public void onCustomVideoStartPlay() {
        // Play start restarts timing: the pending end-of-video tip is cancelled and the tick chain
        // is removed before one new post. Without the removal, a second start would run two chains
        // and advance readProgress by 2 each second.
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay: 开始播放 --》 mVideoId = " + articleId + " , isf = " + isFinishing());
        if (!isFinishing()) {
            mHandler.removeCallbacks(delayRunnable);
            mHandler.removeCallbacks(playProgressRunnable);
            mHandler.postDelayed(playProgressRunnable, 1000);
        }
    }

    @Override
    public void onCustomVideoPause() {
        // Pausing stops the tick chain; readProgress keeps its value and counting resumes on the
        // next start.
        mHandler.removeCallbacks(playProgressRunnable);
    }

    @Override
    public void onCustomVideoError() {
        // Errors stop the chain the same way.
        mHandler.removeCallbacks(playProgressRunnable);
    }

    @Override
    public void onCustomVideoComplete() {
        mHandler.removeCallbacks(playProgressRunnable);
        //播放完毕后延时10s执行
        mHandler.postDelayed(delayRunnable, 10000);
    }

    @Override
    public void onStartPlayLeftVideo() {
        // Takes the latest record from the application-wide play-list cache, removes it and opens
        // it with needAddList false, so it is not recorded again. With an empty cache or a null
        // record only a toast appears.
        int videoPlayListCacheCount = MyApplication.getVideoPlayListCacheCount();
        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo: 获取播放记录的总长度 - " + videoPlayListCacheCount);
        if (videoPlayListCacheCount != 0) {
            NativePlayList lastVideoListDataByCache = MyApplication.getLastVideoListDataByCache();
            if (lastVideoListDataByCache != null) {
                String playId = "" + lastVideoListDataByCache.getmVideoPlayId();
                String requestId = "" + lastVideoListDataByCache.getmVideoRequestId();
                String sceneType = "" + lastVideoListDataByCache.getmVideoSceneType();
                // the previous video is taken off the history before it is opened again
                MyApplication.removeVideoPlayListByCache(lastVideoListDataByCache);
                if (adapter != null) {
                    adapter.releaseVideoPlayer();
                }
                ActivityNavigator.getInstance().openV2NativeVideo(this, playId, requestId, sceneType, false, lastVideoListDataByCache.getPlatfrom_id());
                this.finish();
            } else {
                DeviceUtils2.showToast("没有播放记录");
            }
        } else {
            DeviceUtils2.showToast("没有播放记录");
        }
    }

    @Override
    public void onStartPlayRightVideo() {
        // Plays the first related video; relateList keeps the order of the related items in the
        // detail response.
        if (relateList != null && relateList.size() > 0) {
            String playId = "" + relateList.get(0).getArt_id();
            String request_id = relateList.get(0).getRequest_id();
            String scene_type = relateList.get(0).getScene_type();
            if (adapter != null) {
                adapter.releaseVideoPlayer();
            }
            // Request id and scene type are passed as they are, unlike onStartPlayLeftVideo, which
            // converts them with "" +.
            ActivityNavigator.getInstance().openV2NativeVideo(this, playId, request_id, scene_type, true, relateList.get(0).getPlatfrom_id());
            this.finish();
        } else {
            DeviceUtils2.showToast("没有下一个视频");
        }
    }

    @Override
    public void onCustomVideoTopShare() {
        // Top-bar share button, gated like the bottom share button but written as nested branches.
        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
            if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                new UserIsRegDialog(this, this, 0).show();
            } else {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        showShareDialog();
                    }
                } else {
                    showShareDialog();
                }
            }
        } else {
            if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                } else {
                    showShareDialog();
                }
            } else {
                showShareDialog();
            }
        }
    }

    @Override
    public void onCustomVideoShare(String shareType) {
        // Only "wx", "wxpyq" and "qq" are handled; other share types are ignored.
        if (shareType.equals("wx")) {
            shareToWX();
        } else if (shareType.equals("wxpyq")) {
            shareToWXPYQ();
        } else if (shareType.equals("qq")) {
            shareToQQ();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("NativeVideoPage");

        // The gyroscope is registered at UI rate while the screen is visible, feeding the sensor
        // strings sent with each charge.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_UI);
        }
        canShowDialog = true;

        try {
            // Resumes the current JZVideoPlayer unless there is none or its state is 1; in those
            // cases the player is told to pause.
            cn.jzvd.JZVideoPlayer jzvd = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd();
            if (jzvd != null && jzvd.currentState != 1) {
                cn.jzvd.JZVideoPlayer.goOnPlayOnResume();
            } else {
                cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A reward video event received while away is charged now, with account type 1 and the
        // current cycle seconds; readProgress itself is not reset here.
        if (this.isAdvertLoaded) {
            this.isAdvertLoaded = false;
            this.chargeVideo(readProgress, 1);
        }
        // set in onStop, so the card shows once the user comes back
        if (this.isRewardShown) {
            this.isRewardShown = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }
    }

    @Override
    protected void onPause() {
        // Leaving the foreground stops both runnables and pauses the player, so no seconds are
        // counted while hidden; canShowDialog blocks dialogs until onResume.
        super.onPause();
        MobclickAgent.onPageEnd("NativeVideoPage");

        canShowDialog = false;
        isPlayingRelate = true;
        try {
            mHandler.removeCallbacks(delayRunnable);
            mHandler.removeCallbacks(playProgressRunnable);
            cn.jzvd.JZVideoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // A share that led away from the screen becomes a pending new-user card for the next
        // onResume, and the sensor listener is released.
        super.onStop();
        canShowDialog = false;

        if (isNewUser) {
            isNewUser = false;
            isRewardShown = true;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    // adds the seconds spent on this page to today's video time
    private void saveWatchTime() {
        // Example: readtime 1000 and now 1090 give 90 seconds; if today's "yyyyMMdd" row holds
        // 300, 390 is stored. Without a row for today nothing is written, and errors are printed
        // and ignored.
        try {
            long time = System.currentTimeMillis() / 1000;
            long min = time - readtime;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String date = dateFormat.format(new Date());
            Tab_UserTime userTime = JkdDBManager.getInstance().dbFindUserTime(date);
            if (userTime != null) {
                min = userTime.getTodayVideoTime() + min;
                JkdDBManager.getInstance().updateVideoTime(min);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A second back handler. A visible guide is dismissed first, without starting loading; then a
     * new user without the first award gets the leave warning; otherwise the screen finishes.
     */
    public void handleBack() {
        if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            detailFloatingLayout.setVisibility(View.GONE);
        } else {
            // a new user who has not got the first award yet is asked before leaving
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 &&
                    !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {

                showUnAwardBackDialog();
            } else {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Each call to finish, including related-video switches and the leave warning's back
        // button, records the watch time and stores readProgress, so the next video resumes the
        // cycle.
        saveWatchTime();
        // Stored after saveWatchTime; the next screen's initView reads the same key.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", readProgress);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points here, unregisters from EventBus, stops
        // both runnables, releases the players and provider resources, dismisses the reward
        // dialogs, closes the coin ring, destroys the statistics WebView and cancels the adapter
        // timer. The whole sequence sits in one try, so a failure skips the remaining steps.
        super.onDestroy();

        if (activity == this) {
            activity = null;
        }
        canShowDialog = false;
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            mHandler.removeCallbacks(delayRunnable);
            mHandler.removeCallbacks(playProgressRunnable);

            cn.jzvd.JZVideoPlayer.releaseAllVideos();

            AdLibRegistry.destroyAll();

            if (adRewardDialog != null) {
                adRewardDialog.dismissAllowingStateLoss();
                adRewardDialog = null;
            }

            if (rewardDialog != null) {
                rewardDialog.dismissAllowingStateLoss();
                rewardDialog = null;
            }

            if (coinProgressView != null) {
                coinProgressView.closePopWindow();
            }

            if (cnzzWebView != null) {
                cnzzWebView.destroy();
            }

            if (adapter != null) {
                adapter.cancelTimer();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdsForProvider(final Map<String, List<AdvertEntity>> entryList, final AdvertEntity entryAll) {
        // Scene fallback loader. Each group's slot list decides how many ads to ask for and where
        // they go, while the request uses the fallback advert's own app id and position id; the
        // "kuaishou" branch uses the group's first app id and key instead. Ad i fills slot i.
        // Provider codes other than "toutiao", "gdt", "baidu", "baidu_ai", "gdt_express" and
        // "kuaishou", and the "api" types, load nothing.
        if (entryAll.getProvider_code().equals("toutiao")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entryAll.getAd_posid(), entryAll.getAd_pic_mode(), entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                        @Override
                        public void onADReqSuccess(List<TtNativeAd> list) {
                            for (int i = 0; i < list.size(); i++) {
                                AdvertEntity advertEntity =
                                        (AdvertEntity) entry.getValue().get(i);
                                TtNativeAd ttNativeAd =
                                        (TtNativeAd) list.get(i);
                                // Slot metadata (index, time, read count, hot flag) is copied onto
                                // each ad, and a type 4 ad gets its view bound as its video
                                // container.
                                ttNativeAd.setIndex(advertEntity.getIndex());
                                ttNativeAd.setAd_time(advertEntity.getAd_time());
                                ttNativeAd.setReadcount(advertEntity.getReadcount());
                                ttNativeAd.setIs_hot(advertEntity.getIs_hot());
                                if (ttNativeAd.getAdType() == 4) {
                                    ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                }
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    ttNativeAd.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.replaceItem(advertEntity.getPosition(), ttNativeAd);
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                        }
                    });
                }
            } else if (entryAll.getAd_type().equals("api")) {

            }
        } else if (entryAll.getProvider_code().equals("gdt")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entryAll.getAd_appid(), entryAll.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                        @Override
                        public void onADShow(List<GdtVideoAd> gdtVideoAd) {

                        }

                        @Override
                        public void onADReqSuccess(List<GdtVideoAd> list) {
                            for (int i = 0; i < list.size(); i++) {
                                AdvertEntity advertEntity =
                                        (AdvertEntity) entry.getValue().get(i);
                                GdtVideoAd gdtVideoAd = (GdtVideoAd) list.get(i);
                                // GdtVideoAd results get slot metadata and the app id, but no
                                // type.
                                gdtVideoAd.setIndex(advertEntity.getIndex());
                                gdtVideoAd.setAd_time(advertEntity.getAd_time());
                                gdtVideoAd.setReadcount(advertEntity.getReadcount());
                                gdtVideoAd.setIs_hot(advertEntity.getIs_hot());
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.replaceItem(advertEntity.getPosition(), gdtVideoAd);
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                        }

                        @Override
                        public void onADClick(List<GdtVideoAd> gdtVideoAd) {

                        }
                    });
                }
            } else if (entryAll.getAd_type().equals("api")) {

            }
        } else if (entryAll.getProvider_code().equals("baidu")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    // Reports here use the fallback advert's position id, not the group key.
                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                    advPullReport.setImporttype("native_video_detail_render");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // This request passes no ad count, so the size of the returned list decides
                    // how many slots are filled, up to the size of the group.
                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entryAll.getAd_appid(), entryAll.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> list) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    // The "baidu" branches cap the loop at min(returned, slots).
                                    // Example: 3 slots and 5 ads fill 3 rows; 3 slots and 1 ad
                                    // fill only the first.
                                    for (int i = 0; i < Math.min(list.size(), entry.getValue().size()); i++) {
                                        AdvertEntity advertEntity =
                                                (AdvertEntity) entry.getValue().get(i);
                                        BrandAdItem bdNativeAd = (BrandAdItem) list.get(i);
                                        bdNativeAd.setIndex(advertEntity.getIndex());
                                        bdNativeAd.setAd_time(advertEntity.getAd_time());
                                        bdNativeAd.setReadcount(advertEntity.getReadcount());
                                        bdNativeAd.setIs_hot(advertEntity.getIs_hot());
                                        // The type comes from the fallback advert's picture mode,
                                        // not from the slot.
                                        bdNativeAd.setAdType(entryAll.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            bdNativeAd.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(advertEntity.getPosition(), bdNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setErrMsg(s);
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                }
                            });
                }
            } else if (entryAll.getAd_type().equals("api")) {

            }
        } else if (entryAll.getProvider_code().equals("baidu_ai")) {
            if (entryAll.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                    advPullReport.setImporttype("native_video_detail_render");
                    advPullReport.setAd_type_name("bd_ai");
                    advPullReport.setAdname("百度ai");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());

                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entryAll.getAd_appid(), entryAll.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> list) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据数据返回---------" + list.size());
                                    for (int i = 0; i < Math.min(list.size(), entry.getValue().size()); i++) {
                                        AdvertEntity advertEntity =
                                                (AdvertEntity) entry.getValue().get(i);

                                        BrandAdItem bdNativeAd =
                                                (BrandAdItem) list.get(i);
                                        bdNativeAd.setIndex(advertEntity.getIndex());
                                        bdNativeAd.setAd_time(advertEntity.getAd_time());
                                        bdNativeAd.setReadcount(advertEntity.getReadcount());
                                        bdNativeAd.setIs_hot(advertEntity.getIs_hot());
                                        bdNativeAd.setAdType(entryAll.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            bdNativeAd.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.replaceItem(advertEntity.getPosition(), bdNativeAd);

                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + s);
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                    advPullReport.setImporttype("native_video_detail_render");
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
            }
        } else if (entryAll.getProvider_code().equals("gdt_express")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("gdt_express");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                // The app id and the position id are the fallback advert's own.
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entryAll.getAd_appid(),
                        entryAll.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                            @Override
                            public void onADShow(List<GdtExpressAd> acsExpressAdDatas) {

                            }

                            @Override
                            public void onADReqSuccess(List<GdtExpressAd> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                // Express ads are placed at the slot positions without metadata
                                // copying.
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity =
                                            (AdvertEntity) entry.getValue().get(i);
                                    GdtExpressAd gdtExpressAd =
                                            (GdtExpressAd) list.get(i);
                                    adapter.replaceItem(advertEntity.getPosition(), gdtExpressAd);
                                }

                            }

                            @Override
                            public void onADReqFailed(String s) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                            }

                            @Override
                            public void onADClick(List<GdtExpressAd> list) {
                                Logger.infoWithTag("TAG", "广点通模板 点击了 打底===>");
                                try {
                                    int clickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                                    MyApplication.setAdClickCountGDT_MB(clickCount);
                                    // Once the click limit is passed, remove the first visible express ad (only once)
                                    if (!adRemoved) {
                                        if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                                            if (layoutManager != null) {
                                                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                                int endPosition = layoutManager.findLastVisibleItemPosition();
                                                // The scan runs from the first visible position up
                                                // to and including the last visible one; with
                                                // positions 3 to 7 visible, indices 3 to 7 are
                                                // checked.
                                                for (int i = Math.max(firstVisibleItem, 0); i <= endPosition; i++) {
                                                    if (dataList.get(i) instanceof GdtExpressAd) {
                                                        dataList.remove(i);
                                                        if (adapter != null) {
                                                            adapter.notifyItemRemoved(i);
                                                        }
                                                        adRemoved = true;
                                                        // return ends this click handler after one removal,
                                                        // the same effect as break in the other handlers.
                                                        return;
                                                    }
                                                }

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else if (entryAll.getProvider_code().equals("kuaishou")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : entryList.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entryAll.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                // This first report reads the same click counter as the success and failure
                // reports below.
                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                // The request uses the group's first slot app id and the group key; the reports
                // after it use the key, while the first report used the fallback's position id.
                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(),
                        entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                            @Override
                            public void onADReqSuccess(List<KsFeedAdHolder> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity =
                                            (AdvertEntity) entry.getValue().get(i);
                                    final KsFeedAdHolder ksFeedAdHolder = (KsFeedAdHolder) list.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advertEntity.getPosition(), ksFeedAdHolder);
                                    }
                                }

                            }

                            @Override
                            public void onADReqFailed(String s) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(s);
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                            }
                        });
            }
        }
    }
    public void showCancelTipDialog() {
        // The sure button stores sp_cancle_tip_type 1, which makes later share-option charges skip
        // the share dialog, and closes both dialogs; cancel closes only this one.
        cancelTipShareDialog = new CancleTipShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancle_but:
                        if (cancelTipShareDialog != null) {
                            cancelTipShareDialog.dismiss();
                        }
                        break;
                    case R.id.sure_but:
                        if (cancelTipShareDialog != null) {
                            cancelTipShareDialog.dismiss();
                        }
                        // Stored with SpUtils.put and read back by chargeVideo with getInt.
                        SpUtils.put(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }
                        break;
                }

            }
        });
        cancelTipShareDialog.show();
    }

    public void showBindPhoneDialog(String content) {
        // Builds a plain Dialog from dialog_to_bindphone_layout. Each caller in this class passes
        // an empty string, so the layout's own text stays. The go button opens BindPhoneActivity
        // with flag 0, update 1 and isshow false.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView dialog_login_content = (TextView) dialogView.findViewById(R.id.dialog_login_content);
            TextView dialog_login_cancle = (TextView) dialogView.findViewById(R.id.dialog_login_cancle);
            TextView dialog_login_go = (TextView) dialogView.findViewById(R.id.dialog_login_go);
            if (content != null && !"".equals(content)) {
                dialog_login_content.setText(content);
            }
            dialog.setContentView(dialogView);
            //初始化 dialog中控件的监听
            dialog_login_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog_login_go.setOnClickListener(new View.OnClickListener() {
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
     * 刷新广告
     */
    public void loadReplaceAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot) {
        Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 请求广告=============点击更换广告");
        // Loads one ad from replaceAdvert for a single row and replaces it, copying the row's
        // index, time, read count and hot flag onto the new ad. The provider dispatch matches
        // renderAdvert; the caller must make sure replaceAdvert is non-null, as the initView
        // listener does.
        if (replaceAdvert.getProvider_code().equals("toutiao")) {
            // 获取广告
            if (replaceAdvert.getAd_type().equals("sdk")){
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, replaceAdvert.getAd_posid(), replaceAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd ttNativeAd) {
                        ttNativeAd.setIndex(index);
                        ttNativeAd.setAd_time(adTime);
                        ttNativeAd.setReadcount(readCount);
                        ttNativeAd.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0){
                            ttNativeAd.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                            ttNativeAd.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItem(position, ttNativeAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                    }
                });
            }else if (replaceAdvert.getAd_type().equals("api")){
                // The api variant requests a fixed 690 by 388.
                AdLibRegistry.getFeedApi().loadAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388,
                        new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                            @Override
                            public void onADReqSuccess(final ImageAd imageAd) {
                                imageAd.setIndex(index);
                                imageAd.setAd_time(adTime);
                                imageAd.setReadcount(readCount);
                                imageAd.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    imageAd.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    imageAd.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, imageAd);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                            }
                        });
            }

        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")){
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(final GdtVideoAd gdtViewHolder) {
                        // A null result is skipped and the row keeps its current ad.
                        if(gdtViewHolder != null){
                            gdtViewHolder.setIndex(index);
                            gdtViewHolder.setAd_time(adTime);
                            gdtViewHolder.setReadcount(readCount);
                            gdtViewHolder.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0){
                                gdtViewHolder.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                gdtViewHolder.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position, gdtViewHolder);

                        }

                    }

                    @Override
                    public void onADReqFailed(String errMsg) { // 广告请求失败的回调方法。
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }else if (replaceAdvert.getAd_type().equals("api")){
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(final NativeAdItem nativeAdItem) {
                        if(nativeAdItem != null){
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0){
                                nativeAdItem.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }

        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")){
                /* 百度广告上报 */
                AdvPullReport advPullReport = new AdvPullReport();
                // "baidu" swaps are reported with import type "native_video_detail_render" and a
                // pull count of 1.
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdLibRegistry.getBaiduSdk().loadFeedAd(
                        mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandBaiduItem) {
                                /* 百度广告上报 */
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                brandBaiduItem.setIndex(index);
                                brandBaiduItem.setAd_time(adTime);
                                brandBaiduItem.setReadcount(readCount);
                                brandBaiduItem.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    brandBaiduItem.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    brandBaiduItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, brandBaiduItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_fail");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")){

            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            /* 百度广告上报 */
            if (replaceAdvert.getAd_type().equals("sdk")){
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                /* 百度广告上报 */
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    brandAdItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }
                        });
            }
        }else if (replaceAdvert.getProvider_code().equals("zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")){

            }else if (replaceAdvert.getAd_type().equals("api")){
                AdLibRegistry.getDirectAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object baseAdvert) {
                                // The zy callback is untyped. The result is cast to ZyAd, so any
                                // other type throws ClassCastException here.
                                fillZyAd((ZyAd) baseAdvert);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            public void fillZyAd(ZyAd zyAdViewHolder) {
                                zyAdViewHolder.setIndex(index);
                                zyAdViewHolder.setAd_time(adTime);
                                zyAdViewHolder.setReadcount(readCount);
                                zyAdViewHolder.setIs_hot(isHot);
                                // For "zy" ads the picture mode is applied through setStyle rather
                                // than setAdType.
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    zyAdViewHolder.setStyle(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    zyAdViewHolder.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, zyAdViewHolder);
                            }
                        });
            }
        }else if (replaceAdvert.getProvider_code().equals("in_zy")){
            if (replaceAdvert.getAd_type().equals("sdk")){

            }else if (replaceAdvert.getAd_type().equals("api")){
                AdLibRegistry.getFeedAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                            @Override
                            public void onADReqSuccess(Object baseAdvert) {
                                // Same untyped callback as zy; here the result is cast to AdInteraction.
                                fillInZyAd((AdInteraction) baseAdvert);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            public void fillInZyAd(AdInteraction nativeInteractionHolder) {
                                nativeInteractionHolder.setIndex(index);
                                nativeInteractionHolder.setAd_time(adTime);
                                nativeInteractionHolder.setReadcount(readCount);
                                nativeInteractionHolder.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    nativeInteractionHolder.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    nativeInteractionHolder.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, nativeInteractionHolder);
                            }
                        });

            }
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv advert) {
        Logger.infoWithTag("TAG", "加载 插屏广告////:" + advert.getAd_type());
        // Dispatches on ad_type, not provider_code. Constant-first equals tolerates a null value,
        // and unknown types load nothing.
        if("zhongguan".equals(advert.getAd_type())){
            loadZhongguanInterstitial(advert.getAd_posid());

        }else if("gdt".equals(advert.getAd_type())){
            loadGdtInterstitial(advert.getAd_appid(), advert.getAd_posid());

        }else if("toutiao".equals(advert.getAd_type())){
            loadToutiaoInterstitial(advert.getAd_appid(), advert.getAd_posid());

        }else if("baidu".equals(advert.getAd_type())){
            loadBaiduInterstitial(advert.getAd_appid(), advert.getAd_posid());

        }
    }

    private void loadGdtInterstitial(String appId, final String posid) {
        // Loads the "gdt" interstitial and reports exposure and click with its position and app
        // id; the other callbacks only log or do nothing.
        AdLibRegistry.getGuangdianApi().loadInterstitialAd(this, appId, posid, new AdCallbacks.GdtAdListener() {
            @Override
            public void onADReceive() {
                Logger.infoWithTag("TAG", "插屏广告 广点通 onADReceive");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExposure() {
                AdReportApi.reportAdExposure("native_video_detail", "gdt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("web_detail", "gdt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "广点通", "SDK", "", "");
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
            public void onNoAD(String s) {
                Logger.infoWithTag("TAG", "插屏广告 广点通 onNoAD ： " + s);
            }
        });
    }

    private void loadToutiaoInterstitial(String appId, final String posid) {
        // The "toutiao" interstitial is requested through loadSplashAd with an interaction
        // callback; show and click are reported.
        AdLibRegistry.getToutiaoApi().loadSplashAd(this, appId, posid, new AdCallbacks.InteractionCallback() {
            @Override
            public void onAdDismiss() {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int i) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdClicked");
                AdReportApi.reportAdClick("native_video_detail", "tt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int i) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdShow");
                AdReportApi.reportAdExposure("native_video_detail", "tt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderSuccess");
            }
        });
    }

    private void loadBaiduInterstitial(String appId, final String posid) {
        // The "baidu" interstitial reports on present and on click; the other callbacks only log.
        AdLibRegistry.getBaiduSdk().loadInterstitialAd(this, appId, posid, new AdCallbacks.BaiduAdListener() {
            @Override
            public void onAdReady() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdReady");
            }

            @Override
            public void onAdPresent() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdPresent");
                AdReportApi.reportAdExposure("native_video_detail", "bd_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String s) {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdFailed s = " + s);
            }

            @Override
            public void onAdClick() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdClick");
                AdReportApi.reportAdClick("native_video_detail", "bd_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdDismissed");

            }
        });

    }

    private void loadZhongguanInterstitial(String posid) {
        // The "zhongguan" interstitial is loaded with an empty app id and reported on show and on
        // click; its exposure callback only logs.
        AdLibRegistry.getCloseSdk().loadAd(this, "", posid, new AdCallbacks.InterstitialCallback() {
            @Override
            public void onAdExposure() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdExposure");
            }

            @Override
            public void onAdShow() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdShow");
                AdReportApi.reportAdExposure("native_video_detail", "zhongguan_InterstitialAd", posid, "",
                        "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdClicked() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdClicked");
                AdReportApi.reportAdClick("native_video_detail", "zhongguan_InterstitialAd", posid, "",
                        "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdDismissed");
            }

            @Override
            public void onAdError(String s) {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdError :: " + s);
            }
        });
    }

    @Override
    public boolean isRegEventBus() {
        // Answers the base class hook with true; onCreate still guards its own registration with
        // isRegistered.
        return true;
    }

    /**
     * The pull-down header is disabled in initView, so there is no refresh work.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Ad click, create-button and seek callbacks need no work here: rewards are timed by the
     * Handler chain, not by the seek position.
     */
    @Override
    public void onCustomVideoADClick() {

    }

    @Override
    public void onCustomVideoADCreateBtnClick() {

    }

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
