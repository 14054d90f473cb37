/*
 * Shows a web page of video or article detail content in a WebView and surrounds it with native
 * comment, collect, share, ad-banner and timed-reward features. onCreate restores the reward
 * counters and calls initData. initData reads the "web_detail" bundle, binds views and listeners,
 * and calls initWeb, which sets cookies, settings, the JS bridge and navigation rules before
 * loading the page. A one-second progressRunnable, started when the page's video is touched, moves
 * playProgress toward maxProgress and calls requestJiFei each time a cycle completes; finish()
 * saves the counter for the next page. onResume registers the gyroscope and refreshes collect and
 * comment state, onPause and onStop stop the timer and sensor, and onDestroy releases the WebView
 * and ad views.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.WebCommentPresenter;
import com.bytedance.bdtracker.WebCommentPresenterImpl;
import com.bytedance.bdtracker.WebCommentView;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BDVideoRewardVideoEvent;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.ArticalVideoCommentDataRequest;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.CommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.net.response.ShareArtVideoResponse;
import com.dorrilor.zgtt.proconfig.ArticleOpenReporter;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.StatusBarUtils;
import com.dorrilor.zgtt.utils.StringUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.ShareHelper2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.BackEditText;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CommentDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.GuidSharePop;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Implements TextWatcher for the comment input's character counter, WebCommentView for the comment
 * presenter's results, the WebView scroll listener interface for ad teardown, and the share-board
 * listener that showShareDialog registers.
 */
@SuppressLint("NewApi")
public class BDVideoDetailActivity extends BaseActivity implements TextWatcher, WebCommentView, BaseWebView.OnScrollChangeListener, ShareBottomDialog.OnShareBoardClickListener {
    private final String TAG = "WebViewActivity";
    private ImageView menuImage;
    private TextView mNavTitleView;
    /**
     * The two request codes let onRequestPermissionsResult tell an image save apart from a page
     * download; any code other than imageSavePermissionCode is handled as a download.
     */
    private final int imageSavePermissionCode = 100;
    private final int downloadPermissionCode = 101;
    private LinearLayout netErrorLayout; //网络判断布局
    private BaseWebView webView; //度娘加载数据的核心
    private FrameLayout gdtBannerContainer; // 广点通banner
    private FrameLayout ttBannerContainer;
    private RelativeLayout ttBannerLayout;
    private ImageView tuijianCoinIcon;
    private ImageView tuijianCoinIcon2;
    private RelativeLayout pager_right_rl;
    private RelativeLayout guideShareLayout;
    private ImageView wxShareView;
    private ImageView pyqShareView;
    private ImageView popBg;
    /**
     * Counters bumped only by handler message 290, and only when the top share bar really changes
     * visibility; they feed log output only.
     */
    private int visibleCount;
    private int goneCount;
    private final int topShareShowState = 0;
    private final int topShareHideState = 1;
    private RelativeLayout firstReadTeachLayout;
    private RelativeLayout mainLayout;
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;
    private GuidSharePop guideSharePop;
    String hostDomain; // 资讯分享域名
    private Toolbar toolbar; //toolbar
    private FrameLayout videoToolbar;
    private LinearLayout videoBackLayout;
    private ImageView videoShareView;
    private ImageView collectIcon;
    private ImageView bottomBackView;
    private LinearLayout topShareLayout;
    private ImageView topShareMomentsView;
    private ImageView topShareWechatView;
    private LinearLayout commentParentLayout;
    private CommentDialog.SendListener sendListener = null;
    private TextView tv_cancle;
    private TextView tv_send;
    private BackEditText et_content;
    private TextView tv_count;
    private CommentDialog commentDialog = null;
    private TextView commentHintView;
    private LinearLayout detailLayout;
    private RelativeLayout loadingLayout;
    private FrameLayout detailLoadingLayout;
    private FrameLayout commentContainer;
    private WebLoadingView webLoadingView;
    private ImageView loadingImage;
    private LinearLayout commentLayout; //评论布局
    private LinearLayout collectLayout; //收藏布局
    private LinearLayout shareLayout; //分享布局
    private LinearLayout menuLayout;
    private TextView menuText;
    private String articleUrl;
    private String originalUrl;
    private String art_typeid;
    private String self_typeid;
    private int touristFlag;
    private String backvalue;
    /**
     * When true, the next WebView scroll hides the floating progress popup and clears the flag
     * again.
     */
    boolean hasPendingPop;
    /**
     * Holds the image URL picked from the long-press dialog so the save can resume in
     * onRequestPermissionsResult once storage permission is granted.
     */
    private String pendingSaveImageUrl;
    private final String defaultShareMsg = "好文章就要与好友一起分享~";
    private String baiduJsSkdId;
    private UserIsRegDialog userRegDialog;
    JifeiShareDialog jifeiShareDialog;
    /**
     * Refreshed from the WebView on every received title; the share helpers use it instead of the
     * id-based share data once pageTitleCount is above 1.
     */
    private String shareUrl = "";
    private TextView commentCountView; //评论数量
    /**
     * Besides the toolbar choice in initData, it decides auto-play in onPageFinished, the comment
     * route in submitComment and the share call in shareArticle.
     */
    private int loadType = 0; //表示文章类型  0表示文章 1表示视频
    private String APPAUTHCODE;
    /**
     * If the bundle gives an empty id, initData parses one out of the URL; the value keys collect,
     * comment, share and billing requests.
     */
    private String mArticalVideoId = "0"; //文章或视频Id
    private String sharetitle;
    private String sharecontext;
    private String bdexperience;
    private String sharepic;
    private String list_share_msg;
    /**
     * "1" makes back navigation without WebView history open the main activity instead of
     * finishing, and adds readmodel 2 to billing requests.
     */
    private String pushEnter = "0";  //是否是以通知的方式跳转来的
    private String catid;
    private String outparam;
    /**
     * Set by the WebView download listener so the permission callback can still reach the URL
     * after the system permission dialog.
     */
    private String downloadUrl;
    /**
     * Every image saved from a long press is written to this same path.
     */
    private String shareImagePath = FileUtils.baseDir + "ShareImage/downloadImage.jpg";
    private AlertDialog.Builder longClickDialogBuilder = null;
    private WebCommentPresenter commentSender = null; //后台通信请求类
    private String openId = "";
    private String commentLinkUrl = "";
    /**
     * Mirrors the local database flag: set in onResume and toggled on each collect tap.
     */
    private boolean isCollectArtical = false;
    private ShareBottomDialog shareBottomDialog = null; //分享dialog
    private AndroidJsUtils mAndroidJsUtils = null; //js工具类
    private AnimationDrawable loadingAnimation = null; //文章加载动画类
    private UnifiedBannerView gdtBannerView = null;
    private TTAdNative ttAdNative = null;
    /**
     * Passed through from the bundle into billing requests and into the bundles of the detail
     * activities opened from the page.
     */
    private int read_weal;
    private String profit;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /**
     * Latest gyroscope readings as strings, written by the sensor listener and copied into each
     * billing request; they stay empty until the first sensor event.
     */
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";
    private int defaultMaxProgress = 6; //进度条默认最大值
    private int defaultInitProgress = 5; //进度条默认初始值
    /**
     * True until the first title arrives, so onReceivedTitle never redirects away from the page
     * this activity was opened with.
     */
    private boolean isFirstPage = true;
    private FloatCircleProgressContr floatProgressController = null;
    private int cycle = 0; //时间－－周期
    private int time = 0;
    /**
     * True only between onResume and onPause; reward dialog fragments are added only while it is
     * true.
     */
    private boolean isResumed = false;
    /**
     * Set by loadRewardAdvert: the advert on an "ok" reply, null on any other ret value, unchanged
     * on failure.
     */
    private AdvertEntity advertEntity = null;
    private int userLevel = 0;
    private Timer timer = null;
    private TimerTask progressTimerTask = null;
    private int type = 0;
    /**
     * Counts received titles. It starts at 2 when the id had to be parsed from the URL, so shares
     * use the live page URL from the start. Example: with an explicit id the first title makes it
     * 1 (id-based share), and a second page's title makes it 2 (URL-based share).
     */
    private int pageTitleCount = 0;
    /**
     * Seconds counted toward the next billing call; restored from preferences in onCreate and
     * saved back in finish().
     */
    private int playProgress = 0;
    /**
     * Seconds per billing cycle, 30 when nothing is stored; a value of -1 stops the progress loop
     * on its next tick.
     */
    private int maxProgress = 0;
    /**
     * Incremented after each billing reply that is "ok" and not a compelled-video prompt.
     */
    private int rewardCount = 0;
    private boolean isUrlFromId = false;
    /**
     * Set by answerReviveEvent and consumed by the next onResume, which then bills with account
     * type 1.
     */
    private boolean needRevive = false;
    /**
     * Epoch seconds at onCreate; updateReadTime subtracts it from the current time to get this
     * visit's reading time.
     */
    private long readtime;

    /**
     * Both the long-press image save and the WebView download check this before writing, and
     * request the permission when it returns false.
     */
    private boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Created when the activity is built on the main thread, so every message here runs on the UI
     * thread; setCommentCount posts code 2 so count updates from network callbacks reach the view
     * there. onDestroy removes all pending messages and runnables.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message m) {
            super.handleMessage(m);
            switch (m.what) {
                case 4:
                    Logger.i(TAG, "收到了显示的广告");
                    String adInfo = (String) m.obj;
                    Logger.i(TAG, "str = " + adInfo);
                    // The payload is "type^appid^posid". A caret at index 0, a null string, or a
                    // split into anything other than three parts is ignored. Example: "gdt^A^B"
                    // gives type gdt, app id A and position id B.
                    if (adInfo != null && adInfo.indexOf("^") > 0) {
                        String[] tempArray = adInfo.split("\\^");
                        Logger.i(TAG, "拆分 - " + tempArray.length);
                        if (tempArray.length == 3) {
                            String ad_type = tempArray[0];
                            String ad_appid = tempArray[1];
                            String ad_posid = tempArray[2];
                            if (ad_type != null && ad_type.equals("toutiao")) {
                                Logger.i(TAG, "tt---->");
                                // The TTAdNative branch needs only the slot id; the middle field
                                // is not used for it.
                                loadTopBannerAd(ad_posid);
                            } else if (ad_type != null && ad_type.equals("gdt")) {
                                Logger.i(TAG, "gdt---->");
                                loadGdtBanner(ad_appid, ad_posid);
                                // loadGdtBanner only builds and attaches the view, so loading has
                                // to start here, right after it returns.
                                gdtBannerView.loadAD();
                            }
                        }
                    }

                    break;
                case 273:
                    // obj must be an Integer: 0 shows the video share button, 1 hides it while
                    // keeping its layout space, and any other value changes nothing.
                    int isAd = (int) m.obj;
                    if (isAd == 0) {
                        videoShareView.setVisibility(View.VISIBLE);
                    } else if (isAd == 1) {
                        videoShareView.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    // Stops the loading animation and hides the loading layout, the same steps
                    // onPageFinished takes for the image and animation.
                    Logger.e("--------------closeload");
                    if (loadingLayout != null) {
                        if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                            if (loadingAnimation != null && loadingAnimation.isRunning()) {
                                loadingAnimation.stop();
                            }
                            loadingImage.setVisibility(View.GONE);
                        }
                        loadingLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // Exactly "0" hides the count badge; any other string is shown as given.
                    String commentNum = (String) m.obj;
                    if (commentNum.equals("0")) {
                        commentCountView.setVisibility(View.GONE);
                        commentCountView.setText(commentNum + "");
                    } else {
                        commentCountView.setVisibility(View.VISIBLE);
                        Logger.e(TAG, "要设置评论.." + commentNum);
                        if (commentCountView != null) {
                            commentCountView.setText(commentNum + "");
                        }
                    }
                    break;
                case 290:  //topShareml显示状态
                    // obj must be a Boolean: true swaps the right pager button for the top share
                    // bar, false swaps them back. A message for the state already shown changes
                    // nothing and bumps no counter.
                    if ((Boolean) m.obj) {
                        if (topShareLayout.getVisibility() == View.GONE) {
                            visibleCount++;
                            Logger.e("handleMessage++++visCount:" + visibleCount);
                            topShareLayout.setVisibility(View.VISIBLE);
                            pager_right_rl.setVisibility(View.GONE);

                        }
                    } else { //topShare隐藏状态
                        if (topShareLayout.getVisibility() == View.VISIBLE) {
                            goneCount++;
                            Logger.e("handleMessage++++goneCount:" + goneCount);
                            topShareLayout.setVisibility(View.GONE);
                            pager_right_rl.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * One tick of the reading timer; it reposts itself every second until removed from mHandler by
     * onReceivedTitle, onPause, onDestroy, a failed billing reply or a declined compelled video.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            playProgress += 1;
            Logger.i(TAG, ">>>当前播放的进度: " + playProgress);
            // -1 returns before the repost below, so the loop stops until the next video touch
            // restarts it; playProgress has still been incremented.
            if (maxProgress == -1) {
                return;
            }
            // Example: maxProgress 30 and playProgress restored as 28. Two ticks later it reaches
            // 30, requestJiFei(0) bills once, and the counter and the floating ring restart at 0.
            if (playProgress >= maxProgress) { //每次正常阅读完成了
                requestJiFei(0);
                playProgress = 0;
                if (floatProgressController != null) {
                    floatProgressController.setProgress(0);
                }
            } else { //没有读到发奖励的值
                if (floatProgressController != null) {
                    floatProgressController.setProgress(playProgress);
                }
                Logger.i(TAG, "不还能给你奖励哦!!!");
            }
            // Reposting makes the one-second loop; every starter removes the runnable first so two
            // loops never run together.
            mHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Restores the counters before initData, because initData passes playProgress and maxProgress
     * to initFloatProgress. The sensor listener is only created here; onResume registers it and
     * onStop unregisters it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_feeds_details_common);
        readtime = System.currentTimeMillis()/1000;

        Logger.e( "WebViewActivity-----onCreate:");

        // Defaults are 0 seconds of progress and a 30-second cycle when nothing is stored yet.
        playProgress = SpUtils.get(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxProgress = SpUtils.get(MyApplication.getAppContext(), "sp_artical_cycle", 30);
        cycle = SpUtils.get(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.get(MyApplication.getAppContext(), "art_read_time", 0);
        // A stored time at or past the cycle starts again from 0. Example: cycle 30 with time 30
        // or 45 gives 0, while time 12 stays 12.
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }
        userLevel = SpUtils.get(MyApplication.getAppContext(), "user_leve", 0);

        initData();

        // An empty stored code becomes "0"; onCommentAdded skips its reward dialog only when the
        // code is "1".
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }
        // Runs after initData, so the request carries the openId that initData reads.
        loadRewardAdvert();

        /* 沉侵式状态栏 */
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Stores the three axis values as strings for the next billing request; accuracy changes
        // need no action.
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

    /**
     * Reads the launch bundle, derives a missing id from the URL, reports the open, and binds
     * every view and listener. With a URL it then configures the WebView through initWeb and sets
     * up comments, ads and the floating progress control; without one it shows a toast and
     * finishes.
     */
    private void initData() {

        hostDomain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");

        Bundle bundle = getIntent().getBundleExtra("web_detail");
        if (bundle != null) {
            // Both start as the same URL. initWeb later appends the font-size parameter to
            // articleUrl, while originalUrl stays as given for the comment list and the id-based
            // shares.
            articleUrl = bundle.getString("loadUrl", "");
            originalUrl = bundle.getString("loadUrl", "");
            Logger.e(TAG, "mloadUrl: ============================" + articleUrl);
            mArticalVideoId = bundle.getString("articalVideoId", "");
            loadType = bundle.getInt("loadType", 0);
            pushEnter = bundle.getString("pushEnter", "0");
            catid = bundle.getString("catid", "0");
            sharetitle = bundle.getString("sharetitle", "");
            sharecontext = bundle.getString("sharecontext", "");
            sharepic = bundle.getString("sharepic", "");
            read_weal = bundle.getInt("read_weal", 0);
            profit = bundle.getString("profit", "");
            outparam = bundle.getString("outparam", "");
            list_share_msg = bundle.getString("list_share_msg", "");
            bdexperience = bundle.getString("bdexperience", "");
            art_typeid = bundle.getString("art_typeid", "");
            self_typeid = bundle.getString("self_typeid", "");
            backvalue = bundle.getString("backvalue", "");
        }

        // Example: an empty id with URL ".../detail/123/video?x=1" yields "123", and
        // pageTitleCount starts at 2 so shares use the live page URL.
        if ("".equals(mArticalVideoId)) {
            pageTitleCount = 2;
            isFirstPage = true;
            isUrlFromId = true;
            mArticalVideoId = StringUtils.substringBetween(articleUrl, "/detail/", "/video?");
            Logger.e(TAG, "initData: 详情页测试===========================截取的文章id=" + mArticalVideoId);
        }
        // Reported after the id is derived, so the report carries the parsed id when the bundle
        // had none.
        ArticleOpenReporter.reportArticleOpen(mArticalVideoId, articleUrl, art_typeid, self_typeid, backvalue);

        Logger.d(TAG, "initData: mArticalVideoId = " + mArticalVideoId);
        Logger.d(TAG, "initData: loadType = " + loadType);
        Logger.d(TAG, "initData: pushEnter = " + pushEnter);
        Logger.e(TAG, "mloadUrl = " + articleUrl);

        toolbar = findViewById(R.id.toobar_parent);
        videoToolbar = findViewById(R.id.rel_video_toolbar);
        videoBackLayout = findViewById(R.id.video_back_ll);
        videoShareView = findViewById(R.id.video_image_web_share);
        webView = findViewById(R.id.web_detail);
        commentLayout = findViewById(R.id.ll_web_write_comment_layout);
        commentCountView = findViewById(R.id.tv_web_comment_num);
        commentContainer = findViewById(R.id.fl_comment_layout);
        collectLayout = findViewById(R.id.ll_collect_layout);
        // The collect button is hidden when no outparam came in the bundle.
        if (TextUtils.isEmpty(outparam)) {
            collectLayout.setVisibility(View.GONE);
        }
        shareLayout = findViewById(R.id.ll_share_layout);
        bottomBackView = findViewById(R.id.ll_web_bottom_back);
        bottomBackView.setOnClickListener(this);
        menuText = findViewById(R.id.tv_tool_bar_menu2_text);
        menuLayout = findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        menuImage = findViewById(R.id.image_tool_bar_menu1);
        commentHintView = findViewById(R.id.tv_web_comment_hint);
        collectIcon = findViewById(R.id.img_iszan);
        detailLayout = findViewById(R.id.ll_web_detail_layout);
        detailLoadingLayout = findViewById(R.id.fl_web_detail_loading_layout);
        loadingLayout = findViewById(R.id.rv_web_loading_layout);
        webLoadingView = findViewById(R.id.image_web_detail_loading_type);
        loadingImage = findViewById(R.id.image_web_detail_loading);
        netErrorLayout = findViewById(R.id.ll_net_error_layout);
        topShareLayout = findViewById(R.id.ll_v2_top_share);
        topShareMomentsView = findViewById(R.id.iv_v2_top_share_pyq);
        topShareWechatView = findViewById(R.id.iv_v2_top_share_wx);
        pager_right_rl = findViewById(R.id.pager_right_rl);
        gdtBannerContainer = findViewById(R.id.gdt_bannerContainer);
        ttBannerLayout = findViewById(R.id.tt_banner_layout);
        ttBannerContainer = findViewById(R.id.ttt_banner_container);
        guideShareLayout = findViewById(R.id.guide_share);
        wxShareView = findViewById(R.id.wx_share);
        pyqShareView = findViewById(R.id.pyq_share);
        popBg = findViewById(R.id.pop_bg);

        firstReadTeachLayout = findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);
        // The first-read overlay is decided only for the new-register flag 0: shown until it has
        // been dismissed once, hidden afterwards. Other flag values keep the layout's own
        // visibility.
        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            if (!SpUtils.get(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }
        mainLayout = findViewById(R.id.main_rl);
        tuijianCoinIcon = findViewById(R.id.tuijian_jinbi);
        tuijianCoinIcon2 = findViewById(R.id.tuijian_jinbi2);
        // The second recommend-coin icon shows only when a recruit URL is stored.
        if (TextUtils.isEmpty(SpUtils.getString(MyApplication.getAppContext(), "recruit_url", ""))) {
            tuijianCoinIcon2.setVisibility(View.GONE);
        } else {
            tuijianCoinIcon2.setVisibility(View.VISIBLE);
        }
        commentParentLayout = findViewById(R.id.ll_dialog_comment_parent);
        tv_count = commentParentLayout.findViewById(R.id.tv_comment_text_count);
        tv_cancle = commentParentLayout.findViewById(R.id.dialog_comment_cancle_2);
        tv_send = commentParentLayout.findViewById(R.id.dialog_comment_send);
        // The input's TextWatcher is this activity, so afterTextChanged updates the counter and
        // the send button as the user types.
        et_content = commentParentLayout.findViewById(R.id.dialog_comment_content);
        et_content.setHint("说说自己的想法，和大家交流一下...");
        et_content.requestFocus();
        et_content.addTextChangedListener(this);
        // Cancel hides the soft keyboard from whatever view has focus and then closes the comment
        // panel; any failure while hiding is ignored so the panel still closes.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                    if (getCurrentFocus() != null && manager != null && getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commentParentLayout.setVisibility(View.GONE);
            }
        });
        wxShareView.setOnClickListener(this);
        pyqShareView.setOnClickListener(this);

        // Type 0 uses the normal toolbar and article loading view; every other value uses the
        // video toolbar, a half-black status bar and the video loading view.
        if (loadType == 0) { //资讯
            toolbar.setVisibility(View.VISIBLE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbar.setVisibility(View.GONE);
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
            webLoadingView.article();
        } else { //视频
            StatusBarUtils.setStatusBarTint(this, ContextCompat.getColor(this, R.color.half_black));

            toolbar.setVisibility(View.GONE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbar.setVisibility(View.VISIBLE);
            videoShareView.setVisibility(View.VISIBLE);
            webLoadingView.video();
        }

        // Created before initWeb because initWeb registers this object as the page's JavaScript
        // interface.
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.setOnClickListener(this);
        webView.setOnScrollChangeListener(this);
        videoBackLayout.setOnClickListener(this);
        videoShareView.setOnClickListener(this);
        menuText.setOnClickListener(this);

        commentLayout.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
        topShareMomentsView.setOnClickListener(this);
        topShareWechatView.setOnClickListener(this);

        // Everything below needs a URL; without one the activity shows a toast and finishes at
        // once.
        if (articleUrl != null && !"".equals(articleUrl)) {
            tuijianCoinIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShareDialog();
                }
            });
            // The tourist flag is read once here, so the recruit icon's click uses this value even
            // if the user logs in later.
            touristFlag = SpUtils.get(MyApplication.getAppContext(), "is_tourists", 0);
            pager_right_rl.setVisibility(View.VISIBLE);
            pager_right_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShareDialog();
                }
            });
            // Tourists (flag 0) get the login dialog; other users open the stored recruit URL in
            // DoWebViewActivity.
            tuijianCoinIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (touristFlag == 0) {
                        showLoginDialog("");
                    } else {
                        String url = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, url);
                    }
                }
            });
            baiduJsSkdId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "YOUR_BAIDU_APP_ID");
            initWeb(); //初始化web

            // Each touch removes a pending tick and posts a new one a second out, so rapid touches
            // keep a single loop and delay its next tick.
            webView.setTouchVideoListener(new BaseWebView.TouchVideoListener() {
                @Override
                public void onTouchVideoListener() {
                    mHandler.removeCallbacks(progressRunnable);
                    mHandler.postDelayed(progressRunnable, 1000);
                }
            });

            // Only image hits are handled; every other hit returns false so the WebView keeps its
            // default long-press behavior.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final Activity activity = (BDVideoDetailActivity.this);
                    WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                    if (null == result) {
                        return false;
                    }
                    int type = result.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE) {// 如果是图片类型
                        final String imageUrl = result.getExtra();

                        longClickDialogBuilder = new AlertDialog.Builder(activity);
                        longClickDialogBuilder.setTitle("是否保存图片");
                        final String[] items = {"保存"};
                        longClickDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // Stored before any permission request so the permission
                                    // callback can finish the save with the same URL.
                                    pendingSaveImageUrl = imageUrl;
                                    if (!checkWritePermission()) {
                                        ActivityCompat.requestPermissions(BDVideoDetailActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                imageSavePermissionCode);
                                    } else {
                                        downloadFile(pendingSaveImageUrl, shareImagePath);
                                    }
                                }
                            }
                        });
                        // The dialog is skipped if the activity is finishing, but the long press
                        // is still reported as consumed.
                        if (!activity.isFinishing()) {
                            longClickDialogBuilder.show();
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The presenter is built with this activity as its WebCommentView; submitComment uses
            // it for video comments.
            commentSender = new WebCommentPresenterImpl(this);
            requestAdvert();

            // Uses the progress restored in onCreate, so the ring resumes where the last detail
            // page stopped.
            initFloatProgress(maxProgress, playProgress); //浮动加速提示小红包   使用 浮动气泡控件


            // The flag is written before the tip is posted, so the tip appears only on the first
            // detail page opened while the flag is empty; it shows 300 ms later.
            String isFirst = SpUtils.getString(MyApplication.getAppContext(), "sp_first_use", "");
            if (TextUtils.isEmpty(isFirst)) {
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (floatProgressController != null) {
                            try {
                                floatProgressController.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_first_tip));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 300);
            }

        } else {
            DeviceUtils2.showToast("获取文章url失败!");
            finish();
        }
    }

    /**
     * Records the first award as received before showing, so the back-press checks that call this
     * show it at most once. Continue only dismisses; back closes the activity.
     */
    private void showUnAwardDialog() {
        SpUtils.put(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int vId = view.getId();
                if (vId == R.id.tv_continue) {
                    unAwardBackDialog.dismiss();
                } else if (vId == R.id.tv_back) {
                    finish();
                }
            }
        });
        unAwardBackDialog.show();
    }

    /**
     * Shown only for the new-register flag 0. It records that it was shown so requestJiFei does
     * not raise it again, and confirm opens the sign-task page in DoWebViewActivity.
     */
    private void showFirstAwardDialog(int profit) {
        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            return;
        }
        SpUtils.put(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_dialog_confirm) {
                    Intent it = new Intent(BDVideoDetailActivity.this, DoWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    String url = AppUrl.getHOST() + "task/userSign.action";
                    bundle.putString("loadUrl", url);
                    it.putExtra("doweb_bundle", bundle);
                    startActivity(it);
                    firstAwardDialog.dismiss();
                }
            }
        });
        firstAwardDialog.show();
    }

    /**
     * Posts the ad request for position "4" as JSON in "jsondata"; only an "ok" reply reaches
     * applyAdvert, and failures are dropped.
     */
    private void requestAdvert() {
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(openId);
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("4");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                AdvertResponse response = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        applyAdvert(response);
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
     * Copies the advert's four fields into the fields below; a reply without an advert leaves the
     * earlier values in place.
     */
    private void applyAdvert(AdvertResponse response) {
        AdvertEntity advert = response.getAdvert();
        if (advert != null) {
            ad_appid = advert.getAd_appid();
            ad_posid = advert.getAd_posid();
            providerCode = advert.getProvider_code();
            adType = advert.getAd_type();
        }
    }

    private String ad_appid;
    private String ad_posid;
    private String providerCode;
    private String adType;

    /**
     * Re-reads collect state, consumes a pending revive, reloads the comment count and registers
     * the gyroscope, so state changed on other screens shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Logger.e("WebViewActivity", "onResume");
        webView.onResume();
        try {
            // The database returns 1 for a collected item; any other value or an exception shows
            // the uncollected icon.
            if (1 == JkdDBManager.getInstance().isCollectArticle(openId, mArticalVideoId)) {
                isCollectArtical = true;
                collectIcon.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollectArtical = false;
                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCollectArtical = false;
            collectIcon.setImageResource(R.drawable.ico_shoucang_default);
        }
        // The flag is cleared before billing, so a later resume does not bill the same revive
        // twice.
        if (needRevive) {
            needRevive = false;
            requestJiFei(1);
        }
        loadCommentData(mArticalVideoId);

        isResumed = true;
        // Gyroscope updates at UI rate fill the sensor fields sent with billing; onStop
        // unregisters the listener.
        if (sensorManager != null&&sensorListener!=null) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * An image-save result saves only when the first grant succeeds and otherwise drops the
     * request silently.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == imageSavePermissionCode) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(pendingSaveImageUrl, shareImagePath);
            }
            return;
        }
        // Any other code counts as a page download: an empty result or a denial hands the URL to
        // the external browser, and a grant downloads it in-app.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ActivityNavigator.getInstance().openBrowser(BDVideoDetailActivity.this, downloadUrl);
            } else {
                startDownloadApk(downloadUrl);
            }
        } else {
            ActivityNavigator.getInstance().openBrowser(BDVideoDetailActivity.this, downloadUrl);
        }
    }

    /**
     * Sets the login cookie, WebView settings, JS bridge, download, chrome and navigation
     * handlers, then loads articleUrl with the font-size parameter. All steps sit inside one try,
     * so an exception skips the rest, including the page load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        try {
            // The openid is the first element of the stored login info and stays empty when none
            // is stored.
            String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
            String openid = "";
            if (loginInfo != null && loginInfo.length > 0) {
                Logger.e(TAG, "获取openid = " + loginInfo[0]);
                openid = loginInfo[0];
            }

            CookieSyncManager.createInstance(MyApplication.getAppContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }

            String hostDomian = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
            String cookieStr = 	"xz_jkd_appkey="+ openid+ "!android!"+(DeviceUtils2.getVersionCode())+"; domain=" +hostDomian ;
            Logger.e(TAG, "cookieString = " + cookieStr);

            if ( articleUrl != null && !"".equals(articleUrl)) {
                // Example: openid "u1" and version code 12 set the cookie
                // "xz_jkd_appkey=u1!android!12; Path=/" for the stored host domain.
                cookieManager.setCookie(hostDomian, "xz_jkd_appkey="+ openid+ "!android!"+(DeviceUtils2.getVersionCode()) + "; Path=/");
            }
            // Flushes the cookie store so the cookie is in place before the page request below.
            CookieSyncManager.getInstance().sync();

            // 查看同步的cookie
            Logger.e(TAG, "加载url 测试cookie = " + CookieManager.getInstance().getCookie(articleUrl));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE sends every page load to the network rather than to the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setNeedInitialFocus(false);
            // File access is on, but file URLs may not read other files or reach other origins,
            // given the two settings below.
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setDatabaseEnabled(true);
            String dir1 = this.getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings.setDatabasePath(dir1);
            webSettings.setAppCachePath(dir1);
            // The app cache is capped at 5 MB (5,242,880 bytes) in the private "database"
            // directory, which also holds the database and geolocation data.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(dir1);
            webSettings.setDisplayZoomControls(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets some HTTP resources load inside HTTPS pages.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Page scripts reach mAndroidJsUtils under the global name "mobile".
            webView.addJavascriptInterface(mAndroidJsUtils, "mobile");
            // The URL is stored first so the permission callback can pick it up when storage
            // access still has to be requested.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    downloadUrl = url;
                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(BDVideoDetailActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, downloadPermissionCode);
                    } else {
                        new DownloadHelper(BDVideoDetailActivity.this).download(downloadUrl);
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    pageTitleCount++;
                    shareUrl = view.getUrl();
                    Logger.e(TAG, "onReceivedTitle: 百度视频详情页测试===============" + view.getUrl());
                    mHandler.removeCallbacks(progressRunnable);
                    // A "推荐" title on the hard-coded content host's detail link closes the
                    // activity at once.
                    if ("推荐".equals(title) && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail")) {
                        finish();
                        return;
                    }
                    // Each redirect passes the current URL with an empty id and loadType 0, plus
                    // read_weal, profit and list_share_msg, and finishes this activity. Example: a
                    // later title on a "/video?" link opens a fresh BDVideoDetailActivity, whose
                    // initData parses the id from that URL.
                    if (!isFirstPage && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/news?")) { //百度文章详情页-说明是点击文章了
                        Intent intent = new Intent(BDVideoDetailActivity.this, BDArticleDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", "" + shareUrl);
                        bundle.putInt("loadType", 0);
                        bundle.putString("articalVideoId", "");
                        bundle.putString("catid", "");
                        bundle.putString("sharetitle", "");
                        bundle.putString("sharecontext", "");
                        bundle.putString("sharepic", "");
                        bundle.putInt("read_weal", read_weal);
                        bundle.putString("profit", profit);
                        bundle.putString("list_share_msg", list_share_msg);
                        bundle.putString("bdexperience", "0");
                        intent.putExtra("web_detail", bundle);
                        startActivity(intent);
                        finish();
                    } else if (!isFirstPage && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/video?")) { //百度视频详情页-说明是点击视频了
                        Intent intent = new Intent(BDVideoDetailActivity.this, BDVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", "" + shareUrl);
                        bundle.putInt("loadType", 0);
                        bundle.putString("articalVideoId", "");
                        bundle.putString("catid", "");
                        bundle.putString("sharetitle", "");
                        bundle.putString("sharecontext", "");
                        bundle.putString("sharepic", "");
                        bundle.putInt("read_weal", read_weal);
                        bundle.putString("profit", profit);
                        bundle.putString("list_share_msg", list_share_msg);
                        bundle.putString("bdexperience", "0");
                        intent.putExtra("web_detail", bundle);
                        startActivity(intent);
                        finish();
                    } else if (!isFirstPage && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/image?")) { //百度详情页-说明是点击图片了
                        Intent intent = new Intent(BDVideoDetailActivity.this, BDImageDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", "" + shareUrl);
                        bundle.putInt("loadType", 0);
                        bundle.putString("articalVideoId", "");
                        bundle.putString("catid", "");
                        bundle.putString("sharetitle", "");
                        bundle.putString("sharecontext", "");
                        bundle.putString("sharepic", "");
                        bundle.putInt("read_weal", read_weal);
                        bundle.putString("profit", profit);
                        bundle.putString("list_share_msg", list_share_msg);
                        bundle.putString("bdexperience", "0");
                        intent.putExtra("web_detail", bundle);
                        startActivity(intent);
                        finish();
                    }
                    // A list share message from the bundle takes precedence over the page title in
                    // the toolbar.
                    if (!"".equals(list_share_msg)) {
                        mNavTitleView.setText(list_share_msg);
                    } else {
                        Logger.e("init_onReceivedTitle---------------" + title);
                        mNavTitleView.setText(title);
                    }
                    // Cleared after the first title, so the opening page itself never triggers the
                    // redirects above.
                    isFirstPage = false;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (1 == SpUtils.get(MyApplication.getAppContext(), "s_hide_baidu_js_icon", 0)) {
                        String injectionFunc = "javascript:function setTop(){" +
                                "document.querySelector('._2LOah').style.display=\"none\";}" +
                                "setTop();";
                        view.loadUrl(injectionFunc);
                    }
                    super.onProgressChanged(view, newProgress);
                    // From 90 percent the loading animation and views are hidden without waiting
                    // for onPageFinished.
                    if (newProgress >= 90) {
                        if (loadingLayout != null) {
                            if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                                    loadingAnimation.stop();
                                }
                            }
                        }
                        if (loadingAnimation != null && loadingAnimation.isRunning()) {
                            loadingAnimation.stop();
                        }
                        if (webLoadingView != null) {
                            webLoadingView.setVisibility(View.GONE);
                        }
                        if (loadingImage != null) {
                            loadingImage.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message,
                                           final JsResult result) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BDVideoDetailActivity.this);
                        builder.setTitle("Confirm");
                        builder.setMessage(message);
                        builder.setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                });
                        builder.create().show();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return super.onJsConfirm(view, url, message, result);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message,
                                         final JsResult result) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BDVideoDetailActivity.this);
                        builder.setTitle("Alert");
                        builder.setMessage(message);
                        builder.setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create().show();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return super.onJsAlert(view,url,message,result);
                }
            });
            webView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
                @Override
                public void onPageEnd(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onPageTop(int l, int t, int oldl, int oldt) {

                }

                // Each scroll hides a pending popup once, re-arms message 1087 and switches the
                // top share icons by scroll position.
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {

                    if (hasPendingPop) {
                        floatProgressController.hidePop();
                        hasPendingPop = false;
                    }
                    // Removing before sending keeps a single message 1087 queued, due 15 seconds
                    // after the latest scroll.
                    handler.removeMessages(1087);
                    handler.sendEmptyMessageDelayed(1087, 15000);

                    // Past 400 px of vertical scroll the two top share icons show; at 400 or less
                    // they hide.
                    if(webView.getScrollY()>400){
                        topShareMomentsView.setVisibility(View.VISIBLE);
                        topShareWechatView.setVisibility(View.VISIBLE);
                    }else {
                        topShareMomentsView.setVisibility(View.GONE);
                        topShareWechatView.setVisibility(View.GONE);
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.e(TAG, "shouldOverrideUrlLoading: url ^^^^^^^^^^^^^^^^^^^^^^====== " + url);
                    if (!url.equals(articleUrl)) {
                        if (url.contains(hostDomain)) {
                            if (url.indexOf("?") > 0) {
                                int urlLoadType = 0;
                                // Example: "...?articleid=55&articlevideo=1" gives newsId "55" and
                                // urlLoadType 1, so openWebViewActivity opens that page and this
                                // activity finishes.
                                String mwParam = url.substring((url.indexOf("?") + 1), url.length());
                                Map<String, String> orgMap = CommonUtils.parseQuery(mwParam);
                                String newsId = "";
                                String mVideoId = "0";
                                if (orgMap != null && orgMap.size() > 0) {
                                    Set<String> orgSet = orgMap.keySet();
                                    for (String key : orgSet) {
                                        if (key.equals("articleid")) {
                                            newsId = orgMap.get(key);
                                        }
                                        if (key.equals("articlevideo")) {
                                            mVideoId = orgMap.get(key);
                                        }
                                    }

                                    try {
                                        // A missing or non-numeric articlevideo value leaves
                                        // urlLoadType at 0.
                                        urlLoadType = Integer.parseInt(mVideoId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (newsId != null && !"".equals(newsId)) {
                                        ActivityNavigator.getInstance().openWebViewActivity(BDVideoDetailActivity.this, "" + url, urlLoadType, "" + newsId, 0, "");
                                        finish();
                                        return true;
                                    } else {
                                        return super.shouldOverrideUrlLoading(view, url);
                                    }
                                } else {
                                    return super.shouldOverrideUrlLoading(view, url);
                                }
                            } else {
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        } else if (url.indexOf("jd.com") > 0) {
                            return true;
                        } else if (url.indexOf("taobao.com") > 0) {
                            return true;
                        } else if (url.indexOf("/cpu.baidu.com") > 0) {
                            return super.shouldOverrideUrlLoading(view, url);
                        } else {
                            ActivityNavigator.getInstance().openDoWebView(BDVideoDetailActivity.this, url);
                            return true;
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // The "http" prefix test also covers https. A non-http request whose URL
                    // contains the checked host fragment is handed to the system as an ACTION_VIEW
                    // intent; returning null still lets the WebView try it itself.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        return super.shouldInterceptRequest(view, url);
                    } else {
                        if (url.indexOf(".qq.com") > -1) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return null;
                        } else {
                            return super.shouldInterceptRequest(view, url);
                        }
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {

                    Logger.e(TAG, "ssl error = " + error.getPrimaryError());

                    // Cancelling stops loading on any certificate error; the error code is only
                    // logged.
                    handler.cancel();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Shows the error layout; tapping it (ll_net_error_layout) hides it and
                    // reloads articleUrl.
                    netErrorLayout.setVisibility(View.VISIBLE);
                    Logger.e("onReceivedError_failingUrl:" + failingUrl);
                    Logger.e("onReceivedError_errorCode:" + errorCode);
                    Logger.e("onReceivedError_description:" + description);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.e(TAG, "url = " + url);
                    if (netErrorLayout != null) {
                        netErrorLayout.setVisibility(View.GONE);
                    }
                    // Each page start shows the loading layout and restarts the image's frame
                    // animation; the loading image's drawable must be an AnimationDrawable for the
                    // cast to succeed.
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        if (webLoadingView != null && loadingImage != null) {
                            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                            if (loadingAnimation != null) {
                                loadingAnimation.start();
                            }
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (1 == SpUtils.get(MyApplication.getAppContext(), "s_hide_baidu_js_icon", 0)) {
                        String injectionFunc = "javascript:function setTop(){" +
                                "document.querySelector('._2LOah').style.display=\"none\";}" +
                                "setTop();";
                        view.loadUrl(injectionFunc);
                    }
                    super.onPageFinished(view, url);
                    try {
                        // Only the video type asks the page to start playback, through a script
                        // function the page itself has to define.
                        if (loadType == 1) { //如果是视频
                            webView.loadUrl("javascript:autoPlayVideo()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e(TAG, "msg = " + e.getMessage());
                    }

                    if (loadingLayout != null) {
                        if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                            if (loadingAnimation != null && loadingAnimation.isRunning()) {
                                loadingAnimation.stop();
                            }
                        }
                    }

                    if (loadingAnimation != null && loadingAnimation.isRunning()) {
                        loadingAnimation.stop();
                    }
                    if (webLoadingView != null) {
                        webLoadingView.setVisibility(View.GONE);
                    }
                    if (loadingImage != null) {
                        loadingImage.setVisibility(View.GONE);
                    }

                    Logger.e(TAG, "onPageFinished-- " + url);
                }

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);

                }
            });

            if (articleUrl != null && !"".equals(articleUrl)) {
                // Example: ".../video?id=9" with the default font setting 1 becomes
                // ".../video?id=9&font_size=1"; the "&" assumes the URL already has a query.
                int font_size_val = SpUtils.get(MyApplication.getAppContext(), "font_size_setting", 1);
                articleUrl += ("&font_size=" + font_size_val);
                webView.loadUrl(articleUrl);
            } else {
                DeviceUtils2.showToast("获取文章url失败");
            }

            Logger.e("TAG", "新闻阅读加载完成");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Makes sure no reading tick is pending after setup; ticks start only on a video touch.
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_v2_top_share_pyq:
                // Share, comment and collect actions all pass the same two gates first: tourists
                // (is_tourists 0) get the registration dialog, and users without a bound phone
                // (state 0) get the bind dialog.
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWXPYQ();
                break;
            case R.id.iv_v2_top_share_wx:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWX();
                break;
            case R.id.video_back_ll:
            // canGoBack only decides whether pushEnter is checked. With history, or without it and
            // pushEnter not "1", the first-read overlay is dismissed first, then the unrewarded
            // new-user dialog is shown, else the activity finishes. Without history and pushEnter
            // "1", the main activity opens and this one stays.
            case R.id.ll_tool_bar_menu1_layout: //返回
                guideShareLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                        return;
                    }
                    finish();
                } else {
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE); //跳转到主页
                    } else { //正常情况
                        if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                            SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                            firstReadTeachLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                            showUnAwardDialog();
                            return;
                        }
                        finish();
                    }
                }
                break;
            // The bottom back button follows the same order as the toolbar back buttons above.
            case R.id.ll_web_bottom_back:
                guideShareLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                        return;
                    }
                    finish();
                } else {
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE); //跳转到主页
                    } else { //正常情况
                        if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                            SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                            firstReadTeachLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                            showUnAwardDialog();
                            return;
                        }
                        finish();
                    }
                }
                break;
            case R.id.fl_comment_layout:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // The comment list gets originalUrl, without the font-size parameter, plus the
                // share data from the launch bundle.
                ActivityNavigator.getInstance().openCommentListDetail(this,
                        "article", mArticalVideoId,
                        "bd_video",
                        originalUrl, catid, sharetitle,
                        sharecontext, sharepic, bdexperience, "baidu", outparam, backvalue);
                break;
            case R.id.ll_net_error_layout: //网络错误
                netErrorLayout.setVisibility(View.GONE);
                if (webView != null) {
                    webView.loadUrl(articleUrl);
                }
                break;
            case R.id.ll_web_write_comment_layout: //写评论
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                Logger.d(TAG, "怎么评论执行了");
                //type:1表示写评论
                showCommentInput(1);
                break;
            case R.id.ll_collect_layout:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // The server is told first; the local toggle below then flips the icon and the
                // database row, and the toast shows the database call's result.
                addUserCollectionArtical();
                try {
                    if (isCollectArtical) {
                        isCollectArtical = false;
                        collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(openId, mArticalVideoId));
                    } else {
                        isCollectArtical = true;
                        collectIcon.setImageResource(R.drawable.ico_shoucang);
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(openId, mArticalVideoId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_share_layout:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                openShareDialog();
                break;
            case R.id.wx_share:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWX();
                break;
            case R.id.pyq_share:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWXPYQ();
                break;
            case R.id.video_image_web_share:
                if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog dialog = new UserIsRegDialog(this, this, 0);
                    dialog.show();
                    return;
                }
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                showShareDialog();
                break;
            // Tapping the overlay records it as shown, so initData and the back handlers will not
            // show it again.
            case R.id.rl_user_first_read_teach:
                SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            try {
                String oldCountNum = commentCountView.getText().toString();
                int tempNum = 0;
                if (!"".equals(oldCountNum)) {
                    tempNum = Integer.parseInt(oldCountNum);
                }
                tempNum = data.getIntExtra("commentNum", tempNum);
                setCommentCount(tempNum + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadCommentData(String articalId) {
        // Posts opttype INF_ART_COMMENTS with the JSON request in "jdata"; an "ok" reply sets the
        // comment count through the handler and stores the comment link URL.
        ArticalVideoCommentDataRequest videoCommentRequest = new ArticalVideoCommentDataRequest(articalId, openId);
        BaseRequestEntity<ArticalVideoCommentDataRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(videoCommentRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        String jdata = new Gson().toJson(baseRequestEntity);
        Logger.d(TAG, "获取文章评论数据 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=INF_ART_COMMENTS&jdata=" + jdata);
        RequestParams param = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        param.addBodyParameter("opttype", "INF_ART_COMMENTS");
        param.addBodyParameter("jdata", jdata);
        param.setHeader("appsign", "YOUR_APP_SIGN");
        HttpUtils.getInstance().send(param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.d(TAG, "获取文章ID =" + mArticalVideoId + "的评论返回 result = " + result);
                ArticalVideoCommentNumDataResponse response =
                        new Gson().fromJson(result, new TypeToken<ArticalVideoCommentNumDataResponse>() {
                        }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        setCommentCount(response.getDatas().getComents());
                        commentLinkUrl = response.getDatas().getCommentLinkUrl();
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.e(TAG, "获取文章评论返回数据失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void showToast(String content) {
        DeviceUtils2.showToast(content);
    }

    @Override
    public void onCommentAdded(CommentResponse.DatasBean datas) {
        String commentNum = commentCountView.getText().toString();
        Logger.d(TAG, "之前的评论数量 : " + commentNum);
        //显示评论数量
        int number = 0;
        try {
            // Example: badge "7" becomes "8"; a non-numeric badge throws and leaves the count
            // unchanged.
            number = Integer.parseInt(commentNum);
            number += 1;
            setCommentCount(number + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datas != null) {
            // A profitable comment shows the reward dialog only when the auth code is not "1"; a
            // comment without profit gets the plain success toast.
            if (datas.getCommentOne().getIsProfit() == 1) {
                Logger.e("----打开奖励动画2 -- " + APPAUTHCODE);
                if (!APPAUTHCODE.equals("1")) {
                    String firstComment = datas.getCommentOne().getProfitStrnew();
                    Logger.i(TAG, "addCommentOneSuc: firstComment = " + firstComment);
                    // The profit string arrives with escaped quotes. Example: {\"value\":\"+20\"}
                    // becomes {"value":"+20"}, and the value "+20" loses its plus sign to parse as
                    // 20.
                    String commentValueString = firstComment.replace("\\\"", "\"");
                    Logger.i(TAG, "addCommentOneSuc: firstComment = " + commentValueString);
                    RewardDialogEntity commentValue = new Gson().fromJson(commentValueString, new TypeToken<RewardDialogEntity>() {
                    }.getType());
                    if (commentValue != null) {
                        String value = ("" + commentValue.getValue()).replace("+", "");
                        try {
                            int showValue = Integer.parseInt(value);
                            NativeRewardDialog dialog = new NativeRewardDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("showType", 1);
                            bundle.putInt("profit", showValue);
                            dialog.setArguments(bundle);
                            // The dialog is added only while resumed and not finishing; otherwise
                            // the reward is only logged.
                            if (isResumed && !isFinishing()) {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.add(dialog, "readRewardDialog");
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                Logger.i(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.i(TAG, "addCommentOneSuc: 解析评论失败 -->>>>");
                    }
                }
            } else {
                DeviceUtils2.showToast("添加评论成功~");
            }
            if (webView != null) {
                // Name and content pass through jsonValue so quotes and backslashes in user text
                // cannot break the JSON; the other fields are inserted as they come.
                String tempData = "{\"uname\":\"" + jsonValue(datas.getCommentOne().getUname()) + "\"," +
                        "\"upic\":\"" + datas.getCommentOne().getUpic() + "\"," +
                        "\"content\":\"" + jsonValue(datas.getCommentOne().getContent()) + "\"," +
                        "\"intime\":\"" + datas.getCommentOne().getIntime() + "\"," +
                        "\"isCommentUp\":\"" + datas.getCommentOne().getIsCommentUp() + "\"," +
                        "\"allcomment\":\"" + datas.getCommentOne().getAllcomment() + "\"," +
                        "\"allup\":\"" + datas.getCommentOne().getAllup() + "\"," +
                        "\"usertype\":\"" + datas.getCommentOne().getUsertype() + "\"," +
                        "\"cid\":\"" + datas.getCommentOne().getCid() + "\"}";
                Logger.d(TAG, "??? = " + tempData);
                // The JSON goes in as a single-quoted JS string literal, so escapeJsString must
                // run on it first.
                webView.loadUrl("javascript:refreshCommentList('" + escapeJsString(tempData) + "')");
            }
        } else {
            // With no data the page is asked to refresh its list without a new entry.
            webView.loadUrl("javascript:refreshCommentList()");
        }


    }

    /**
     * 转义为 js 单引号字符串内容
     */
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again. Example: a'b\c becomes a\'b\\c, and a line feed becomes \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    // 转义为json字符串内容(不含两侧引号)
    private static String jsonValue(Object value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                return true;
            }
            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                showUnAwardDialog();
                return true;
            }
            guideShareLayout.setVisibility(View.GONE);
            // With history the activity still finishes instead of stepping back in the WebView.
            if (webView.canGoBack()) {
                finish();
                return true;
            } else {
                if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE); //跳转到主页
                    return true;
                } else {
                    // 关闭webview
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds this visit's seconds to today's reading total. Example: opened at 1000 s and finishing
     * at 1075 s adds 75 to the stored total.
     */
    private void updateReadTime() { //更新阅读时长

        long endtime = System.currentTimeMillis()/1000;
        long currentReadTime = endtime - readtime;

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);//设置日期格式
        String today = df.format(new Date());
        Tab_UserTime tab_userTime = JkdDBManager.getInstance().dbFindUserTime(today);
        // If no row exists for today's eight-digit year-month-day key, nothing is recorded.
        if(tab_userTime!=null){
            long oldTime = tab_userTime.getTodayArticalTime();
            long newTime = oldTime + currentReadTime;
            JkdDBManager.getInstance().updateArticalTime(newTime);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(progressRunnable);
        webView.onPause();
        isResumed = false;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e(TAG, "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.e("WebViewActivity", "onStart");
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(progressRunnable);
        isResumed = false;
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        try {
            if (floatProgressController != null) {
                floatProgressController.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
        Logger.e(TAG, "onDestroy: ");
        if (guideSharePop != null) {
            guideSharePop.dismiss();
            guideSharePop = null;
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        webLoadingView = null;
        loadingImage = null;
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }
        if (ttAdNative != null) {
            ttAdNative = null;
        }
        // Clears every pending message and runnable, including the delayed first-use tip.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        Logger.e(TAG, "onDestroy");
    }


    public void showShareDialog() {
        // Builds the share sheet with this activity as listener, so a choice comes back through
        // onShareTargetClick to shareArticle; commitAllowingStateLoss avoids an exception if state
        // was already saved.
        try {
            if (!isFinishing()) {
                shareBottomDialog = new ShareBottomDialog();
                Bundle bundle = new Bundle();
                BottomShareParcel bottomShareParcel = new BottomShareParcel(defaultShareMsg, articleUrl, mArticalVideoId);
                bundle.putParcelable("BottomShareParcel", bottomShareParcel);
                shareBottomDialog.setArguments(bundle);
                shareBottomDialog.setOnShareBoardClickListener(BDVideoDetailActivity.this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("获取分享数据失败...请重新分享");
        }
    }

    private void shareArticle(String articleId, final int loadType, final String shareType) {
        // Fetches share data for the chosen platform. "system" opens the Android chooser with
        // title, text and URL; "copylink" copies the URL; every other platform goes to the JS
        // utils, as an article share for type 0 or a video share for type 1.
        ApiRequests.requestShareData(articleId, shareType, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse response) {
                if (response.getRet().equals("ok")) {
                    ShareArtVideoResponse.DatasBean shareData = response.getDatas();
                    if (shareType.equals("system")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareData.getText() + "。查看详情>>>\n" + shareData.getUrl());
                        startActivity(Intent.createChooser(shareIntent, "系统分享"));
                    } else if (shareType.equals("copylink")) {
                        onCopyLink(shareData.getUrl());
                    } else if (loadType == 0) {
                        mAndroidJsUtils.share(shareData.getTitle(),
                                shareData.getText(),
                                shareData.getImage(),
                                shareData.getUrl(),
                                shareData.getWxurl(), shareType);
                    } else if (loadType == 1) {
                        // The video share call takes the image before the text, the reverse of the
                        // article share call.
                        mAndroidJsUtils.shareVideo(shareData.getTitle(),
                                shareData.getImage(),
                                shareData.getText(),
                                shareData.getUrl(),
                                shareData.getWxurl(), shareType);
                    }
                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String failedMsg) {
                showToast("" + failedMsg);
            }
        });
    }

    @Override
    public void onShareTargetClick(View view, String platform) {
        Logger.e(TAG, "分享-- 目标=" + platform);
        Logger.e(TAG, "分享-- ARTICAL_TYPE??" + (loadType == 0));
        Logger.e(TAG, "分享-- VIDEO_TYPE??" + (loadType == 1));
        if (loadType == 0) { //文章
            shareArticle(mArticalVideoId, loadType, platform);
        } else if (loadType == 1) { //视频
            shareArticle(mArticalVideoId, loadType, platform);
        }
    }

    @Override
    public void onCollectionCall(boolean isCollection) {

    }
    private void addUserCollectionArtical() {
        // Reports the collect tap to the server under opttype zqArticleStore. Success is only
        // logged, failure shows a toast, and the caller toggles local state regardless of the
        // reply.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        CollectionArticalRequest collectionArticalRequest = null;
        if (loadType == 0) {
            collectionArticalRequest = new CollectionArticalRequest(username, mArticalVideoId, "", "baidu", outparam);
        } else if (loadType == 1) {
            collectionArticalRequest = new CollectionArticalRequest(username, mArticalVideoId, "", "baidu", outparam);
        }
        BaseRequestEntity<CollectionArticalRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(collectionArticalRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        String url = new Gson().toJson(baseRequestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", "zqArticleStore");
        params.addBodyParameter("jdata", url);
        Logger.e(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=zqArticleStore&jdata=" + url);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.e(TAG, "收藏文章成功 result = " + result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.e(TAG, "收藏文章失败 ex = " + ex.getMessage());
                showToast("收藏文章失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onCopyLink(String link) {
        // Copies the link to the clipboard and confirms with a toast.
        DeviceUtils.copyText(link, this);
        DeviceUtils.showToast(this, "已复制到剪贴板");
    }
    /**
     * 设置评论数量
     *
     * @param comentsNum
     */
    public void setCommentCount(String comentsNum) {
        // Posts message code 2 rather than touching the view, so the badge updates on the main
        // thread whatever thread calls this.
        Logger.e(TAG, "设置评论数量 = " + comentsNum);
        if (handler != null) {
            Message message = new Message();
            message.what = 2;
            message.obj = comentsNum;
            handler.sendMessage(message);
        }
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
    }

    @Override
    public void finish() {

        // Every close path, including the redirects in onReceivedTitle, passes here: the keyboard
        // is hidden, reading time is added, and playProgress is saved so the next detail page
        // resumes the cycle.
        hideKeyboard();
        updateReadTime();
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
        SpUtils.put(MyApplication.getAppContext(), "sp_video_read_time", playProgress);
        super.finish();
    }

    private void hideKeyboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        InputMethodManager imm = (InputMethodManager) getSystemService((INPUT_METHOD_SERVICE));
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {
        Logger.i(TAG, "onPageEnd: 滑动到底部...");
    }

    @Override
    public void onPageTop(int l, int t, int oldl, int oldt) {
        Logger.i(TAG, "onPageTop: 滑动到顶部");
    }

    /**
     * Shows the TTAdNative banner for the given slot: the layout is made visible first, and the
     * container gets the banner view once it loads.
     */
    private void loadTopBannerAd(String adSlotId) {
        Logger.i(TAG, "加载头条原生广告");
        ttBannerLayout.setVisibility(View.VISIBLE);
        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(this);
        // Requests a 640 by 150 image banner with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("" + adSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.i(TAG, "onError: 加载头条banner失败" + s);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                if (ad == null) {
                    return;
                }
                //获取TTBannerAd对象的视图
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //将bannerView添加到你的广告容器，用于屏幕展示
                ttBannerContainer.setVisibility(View.VISIBLE);
                // The container is cleared first so it holds a single banner.
                ttBannerContainer.removeAllViews();
                ttBannerContainer.addView(bannerView);
                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Logger.i(TAG, "onAdClicked: tt广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Logger.i(TAG, "onAdClicked: tt广告展示");
                    }
                });
                // 下载类广告设置下载监听
                if (ad.getInteractionType() == 4) {
                    setBannerDownloadListener(ad);
                }
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Logger.i(TAG, "onSelected: 点击");
                        // Any dislike choice hides the banner container.
                        ttBannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        Logger.i(TAG, "onCancel: 点击取消");
                    }
                });
            }
        });
    }
    private void setBannerDownloadListener(TTBannerAd bannerAd) {
        //监听广告下载
        bannerAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {}

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private void loadGdtBanner (String appId, String posId) {
        // Builds the UnifiedBannerView for posId and attaches it to the container; appId is not
        // passed to the view, and the caller must start loading with loadAD().
        Logger.i(TAG, "加载广点通原生广告");
        gdtBannerContainer.setVisibility(View.VISIBLE);
        gdtBannerView = new UnifiedBannerView(this, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Logger.i("AD_DEMO", "BannerNoAD，eCode=" + error.getErrorCode());
            }

            @Override
            public void onADReceive() {
                Logger.i("AD_DEMO", "ONBannerReceive");
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // Sets the banner's automatic refresh interval to 30.
        gdtBannerView.setRefresh(30);
        gdtBannerContainer.addView(gdtBannerView);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (guideShareLayout.getVisibility() == View.VISIBLE) { //关闭分享指引底部布局
            guideShareLayout.setVisibility(View.GONE);
        }
        // Example: content 3000 px at scale 1.0, view height 1800 and scrollY 1000 gives |3000 -
        // 2800| = 200, so the banners go; at scrollY 1180 the gap is 20 and they stay.
        if (Math.abs(webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY())) > 50) {
            if (gdtBannerView != null && gdtBannerContainer.getVisibility() == View.VISIBLE) {

                Logger.i(TAG, "广点通banner销毁了");
                gdtBannerView.destroy();
                gdtBannerContainer.removeAllViews();
                gdtBannerContainer.setVisibility(View.GONE);
                gdtBannerView = null;
            }
            if (ttAdNative != null) {
                ttBannerContainer.removeAllViews();
                ttBannerContainer.setVisibility(View.GONE);
                ttAdNative = null;
            }
        }
    }

    /**
     * A sticky BDVideoRewardVideoEvent is removed as soon as it is handled, so it is delivered
     * once; the billing itself waits for onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(BDVideoRewardVideoEvent examEvent) {
        EventBus.getDefault().removeStickyEvent(examEvent);
        needRevive = true;
    }

    /**
     * Bills one completed reading cycle: account type 0 for a timer cycle, 1 after a revive.
     * Tourists only get the registration dialog.
     */
    private void requestJiFei(int accountType) {
        if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) { //游客
            Logger.e(TAG, "requestJiFei: =============================游客");
            // The dialog is reused and shown on the UI thread, so repeated cycles never stack
            // several copies.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (userRegDialog == null) {
                        userRegDialog = new UserIsRegDialog(BDVideoDetailActivity.this, BDVideoDetailActivity.this, 0);
                    }
                    if (!userRegDialog.isShowing()) {
                        userRegDialog.show();
                    }
                }
            });
            return;
        }
        NativeVideoJifeiRequest jifeiRequest = new NativeVideoJifeiRequest(mArticalVideoId, 2, "");
        jifeiRequest.setOpenid(openId);
        jifeiRequest.setRead_weal(read_weal);
        jifeiRequest.setxSensor(xSensor);
        jifeiRequest.setySensor(ySensor);
        jifeiRequest.setzSensor(zSensor);
        jifeiRequest.setAccountType(accountType);
        // Pages entered from a notification bill with readmodel 2.
        if (pushEnter.equals("1")) {
            jifeiRequest.setReadmodel(2);
        }
        String json = new Gson().toJson(jifeiRequest);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                final NativeVideoJifeiResponseEntity jifeiResponse =
                        new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (jifeiResponse != null) {
                    if (jifeiResponse.getRet().equals("ok")) {
                        // A compelled-video reply asks the user to watch a video before the
                        // reward. Declining stops the timer and empties the ring; accepting
                        // requests the reward video, and its event later bills again through
                        // onResume.
                        if (jifeiResponse.getAdvCompelStatus() == 1) {
                            CompelRewardVideoDialog dialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            dialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    mHandler.removeCallbacks(progressRunnable);
                                    floatProgressController.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, jifeiResponse.getPosition(), 41);
                                }
                            });
                            dialog.show();
                        } else {
                            // With no extra share, a first acceleration shows base and extra coins
                            // together, a double notice offers the double-reward dialog, and
                            // anything else shows the base coins. With extra share, the share
                            // dialog offers the extra profit.
                            if (jifeiResponse.getExshare() == 0) {
                                if (jifeiResponse.getIs_extra() == 1) { //首次加速
                                    floatProgressController.showCoinFlowers("+" + jifeiResponse.getProfit(), "+" + jifeiResponse.getExtra_profit(), null);
                                    if (!SpUtils.get(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        // Example: profit 10 and extra 5 show a first-award dialog
                                        // of +15, if it has not been shown before.
                                        showFirstAwardDialog(jifeiResponse.getProfit() + jifeiResponse.getExtra_profit());
                                    }
                                } else if (jifeiResponse.getShow_double_notice() == 1) {
                                    if (!isFinishing()) {
                                        AwardDoubleVideoADDialog awardDoubleVideoADDialog =
                                                new AwardDoubleVideoADDialog(BDVideoDetailActivity.this,
                                                        "视频观看奖励",
                                                        jifeiResponse.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                        jifeiResponse.getDouble_notice_btn_des(),
                                                        13);
                                        awardDoubleVideoADDialog.show();
                                    }
                                } else {
                                    floatProgressController.showCoinFlowers("+" + jifeiResponse.getProfit(), false, null);
                                    if (!SpUtils.get(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(jifeiResponse.getProfit());
                                    }
                                }
                            } else if (jifeiResponse.getExshare() == 1) {
                                showJifeiShare(jifeiResponse.getExprofit(), jifeiResponse.getProfit());
                            }
                            // Broadcasts tell other screens to refresh their counts after a
                            // granted reward.
                            rewardCount++;
                            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_tuijian_nums");
                            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                        }
                    } else {
                        try {
                            // A failed billing shows the server message in the floating bubble,
                            // then stops the timer and resets the ring.
                            if (floatProgressController != null && jifeiResponse.getRtn_msg() != null && !"".equals(jifeiResponse.getRtn_msg())) {
                                floatProgressController.floatCircleIsLeftOrRight(jifeiResponse.getRtn_msg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.i(TAG, "onSuccess: 视频计费失败..." + jifeiResponse.getRtn_msg());
                        mHandler.removeCallbacks(progressRunnable);
                        floatProgressController.setProgress(0);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.i(TAG, "视频计费失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取阅读奖励广告配置
     */
    private void loadRewardAdvert() {
        // Fetches the reward-dialog ad configuration into advertEntity; an empty reply or a
        // failure keeps the previous value.
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(openId);
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("4");
        String json = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", json);
        Logger.i(TAG, "requestRewardDialogADInfo: 请求阅读奖励广告配置url = " + AppUrl.getHOST() + AppUrl.APP_ADVERT_URL + "?jsondata=" + json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse response = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        advertEntity = response.getAdvert();
                    } else {
                        advertEntity = null;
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
     * 初始化进度条
     *
     * @param maxProgress  最大进度
     * @param initProgress 初始化进度
     */
    private void initFloatProgress(int maxProgress, int initProgress) {
        // Builds the floating ring once: 60 by 60 dp on the left, 80 dp above the bottom, and a
        // tap opens the stored money URL. Later calls only update the maximum and current
        // progress.
        if (null == floatProgressController) {
            floatProgressController = new FloatCircleProgressContr.Builder(new WeakReference<Activity>(this), mainLayout)
                    .isLeft(true)
                    .setBottomMargin(DeviceUtils2.dip2px(80))
                    .setLeftMargin(DeviceUtils2.dip2px(10))
                    .setRightMargin(DeviceUtils2.dip2px(10))
                    .setHeight(DeviceUtils2.dip2px(60))
                    .setWidth(DeviceUtils2.dip2px(60))
                    .setDuration(500)
                    .setMaxProgress(maxProgress)
                    .setInitProgress(initProgress)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                            ActivityNavigator.getInstance().openDoWebView(mContext, url);
                        }
                    }).build();
        } else {
            floatProgressController.setMaxProgress(maxProgress);
            floatProgressController.setProgress(initProgress);
        }
    }

    /**
     * 滑动关闭页面时---需要关闭弹框
     */
    @Override
    protected void onSwipCloseStartTouch() {
        // Closes the floating popup as soon as a swipe-to-close starts, so it does not outlive the
        // page.
        super.onSwipCloseStartTouch();
        if (floatProgressController != null) {
            try {
                floatProgressController.closePopWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示输入对话框
     *
     * @param type
     */
    private void showCommentInput(final int type) {
        // Adjust-resize keeps the input panel above the keyboard. Each call sets a new send
        // listener bound to type, replacing the earlier one, then toggles the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentParentLayout.setVisibility(View.VISIBLE);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment(type);
                commentParentLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService((INPUT_METHOD_SERVICE));
                if (imm.isActive()) {
                    if (et_content.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        toggleInput(this);
    }


    /**
     * 添加评论
     */
    private void submitComment(int type) {
        // Trimmed empty input only shows a toast. Type 1 on an article posts through addComment,
        // while a video goes through the comment presenter.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(BDVideoDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        int artType = 0;
        //0表示文章 1表示视频
        if (commentSender != null) {
            if (type == 1) { //发布一级评论
                if (loadType == 0) {
                    artType = 0;
                    addComment(type, 0, content, artType);
                } else if (loadType == 1) {
                    artType = 1;
                    commentSender.addComment(type, "", mArticalVideoId, "", content);
                }
            }
        }
    }

    private void addComment(final int level, final int upCommentId, final String content, final int artType) {
        // Posts the comment as JSON with art_type 1 for either item kind; only level-1 replies are
        // parsed and passed to showNewComment.
        VideoAddCommentRequestEntity request = new VideoAddCommentRequestEntity();
        request.setOpenid(openId);
        request.setArtid(mArticalVideoId);
        request.setContent(content);
        request.setLevel(level);
        request.setUp_commentid(upCommentId);
        request.setArt_type(1);
        String json = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", json);
        Logger.i(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + json);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "添加" + level + "级评论成功 result = " + result);
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse response =
                            new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            showNewComment(response.getComments());
                        } else {
                            DeviceUtils2.showToast("添加评论失败:" + response.getRtn_msg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.i(TAG, "onFailed: 添加" + level + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showNewComment(List<NativeVideoDetailAddCommentResponse.CommentsBean> comments) {
        // Only the first returned comment is used. A positive profit shows reward dialog type 1,
        // anything else the success toast. The page entry uses fixed values for the time text,
        // like state and comment id.
        if (comments != null) {
            if (comments.size() > 0) {
                NativeVideoCommentListResponseEntity.CommentsBean newComment = new NativeVideoCommentListResponseEntity.CommentsBean();
                NativeVideoDetailAddCommentResponse.CommentsBean comment1 = comments.get(0);
                if (comment1 != null) {
                    if (comment1.getProfit() != null) {
                        int showValue = 0;
                        try {
                            // A profit that cannot be parsed as an int still counts as a plain
                            // success.
                            showValue = Integer.parseInt(comment1.getProfit() + "");
                            if (showValue > 0) {
                                showRewardDialog(1, showValue);
                            } else {
                                DeviceUtils2.showToast("添加评论成功~");
                            }
                        } catch (Exception e) {
                            DeviceUtils2.showToast("添加评论成功~");
                        }
                    } else {
                        DeviceUtils2.showToast("添加评论成功~");
                    }
                    String tempData = "{\"uname\":\"" + jsonValue(comment1.getUname()) + "\"," +
                            "\"upic\":\"" + comment1.getUpic() + "\"," +
                            "\"content\":\"" + jsonValue(comment1.getContent()) + "\"," +
                            "\"intime\":\"" + "刚刚" + "\"," +
                            "\"isCommentUp\":\"" + 0 + "\"," +
                            "\"allcomment\":\"" + comment1.getAllcomment() + "\"," +
                            "\"allup\":\"" + comment1.getAllup() + "\"," +
                            "\"usertype\":\"" + comment1.getUsertype() + "\"," +
                            "\"cid\":\"" + 0 + "\"}";
                    Logger.d(TAG, "??? = " + tempData);
                    webView.loadUrl("javascript:refreshCommentList('" + escapeJsString(tempData) + "')");
                }


            }
        }
    }


    /**
     * @param showType 1 阅读奖励+视频广告   2 阅读完成
     * @param value
     */
    private void showRewardDialog(int showType, int value) {
        // Adds the reward dialog only while resumed and not finishing; otherwise it is dropped
        // with a log line.
        NativeRewardDialog dialog = new NativeRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putInt("profit", value);
        dialog.setArguments(bundle);
        if (isResumed && !isFinishing()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, "readRewardDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Logger.i(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
        }
    }

    /**
     * @param context
     */
    public void toggleInput(Context context) {
        // Toggling flips the keyboard, so it hides again if it was already showing.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is enabled only for non-empty text, and the counter shows the length against 150.
        // Example: 12 characters show "12/150"; the length itself is not capped here.
        if (s.length() > 0) {
            tv_send.setEnabled(true);
            tv_send.setVisibility(View.VISIBLE);
        } else {

            tv_send.setEnabled(false);
            tv_send.setVisibility(View.VISIBLE);
        }
        tv_count.setText(s.length() + "/150");
    }



    /**
     * 显示计费分享对话框
     *
     * @param exProfit
     */
    public void showJifeiShare(int exProfit, int profit) {
        // Either button shares with the same helpers as the share icons; dismissal is left to the
        // dialog.
        jifeiShareDialog = new JifeiShareDialog(BDVideoDetailActivity.this, exProfit, profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (vId == R.id.ll_wx) {
                    shareToWX();

                } else if (vId == R.id.ll_pyq) {
                    shareToWXPYQ();
                }
            }
        });
        jifeiShareDialog.show();
    }

    private void openShareDialog() {
        // Delegates to showShareBoard, the platform-string share sheet rather than the
        // server-driven one in showShareDialog.
        showShareBoard();
    }

    private void showShareBoard() {
        // Builds a share sheet with no URL or id of its own; each platform string maps to one
        // ShareHelper2 method below, and unknown strings do nothing.
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            BottomShareParcel bottomShareParcel = new BottomShareParcel("好文章就要和好友分享~", "", "");
            bundle.putParcelable("BottomShareParcel", bottomShareParcel);
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View v, String platform) {
                    switch (platform) {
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
                            shareToQZone();
                            break;
                        case "system":
                            shareToSystem();
                            break;
                        case "copylink":
                            copyShareLink();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCopyLink(String link) {
                    DeviceUtils2.showToast("复制链接 - " + link);
                }

                @Override
                public void onCollectionCall(boolean isCollection) {

                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    private void shareToWXPYQ() {
        // Each share method picks its source the same way: after more than one title it shares the
        // live shareUrl, otherwise the id, original URL and share data from the launch bundle.
        if (pageTitleCount > 1) {
            ShareHelper2.shareWithTeach(shareUrl, "bdvideo", "timeline",
                    BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareWithTeach(mArticalVideoId, "bdvideo", "timeline",
                    originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToWX() {
        // Same source choice as the other share methods, sent through the notice helper with
        // target "timegroup".
        if (pageTitleCount > 1) {
            ShareHelper2.shareWithNotice(shareUrl, "bdvideo", "timegroup",
                    BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareWithNotice(mArticalVideoId, "bdvideo",
                    "timegroup", originalUrl, catid, sharetitle, sharecontext,
                    sharepic, bdexperience, BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToQQ() {
        // Same source choice, sent to the "qq" channel helper.
        if (pageTitleCount > 1) {
            ShareHelper2.shareToChannel(shareUrl, "bdvideo", "qq",
                    BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareToChannel(mArticalVideoId, "bdvideo", "qq", originalUrl,
                    catid, sharetitle, sharecontext, sharepic, bdexperience, BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToQZone() {
        // Same source choice, sent through the browser helper with target "qqspace".
        if (pageTitleCount > 1) {
            ShareHelper2.shareToBrowser(shareUrl, "bdvideo", "qqspace",
                    BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareToBrowser(mArticalVideoId, "bdvideo", "qqspace", originalUrl
                    , catid, sharetitle, sharecontext, sharepic, bdexperience, BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToSystem() {
        // Same source choice, sent through the image helper with target "system".
        if (pageTitleCount > 1) {
            ShareHelper2.shareImage(shareUrl, "bdvideo", "system",
                    BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareImage(mArticalVideoId, "bdvideo", "system", originalUrl,
                    catid, sharetitle, sharecontext, sharepic, bdexperience, BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        }
    }


    private void copyShareLink() {
        // Same source choice, copied as a share URL with target "copylink".
        if (pageTitleCount > 1) {
            ShareHelper2.copyShareUrl(shareUrl, "bdvideo", "copylink",
                    BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.copyShareUrl(mArticalVideoId, "bdvideo", "copylink",
                    originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, BDVideoDetailActivity.this, art_typeid, self_typeid, backvalue);
        }
    }

    /**
     * 显示登录对话框
     */
    public void showLoginDialog(String message) {
        // Does nothing without a context. An empty message keeps the layout's own text; the login
        // button dismisses first and then opens the login screen.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View parent = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_login_layout, null);
            TextView contentView = parent.findViewById(R.id.dialog_login_content);
            TextView cancleView = parent.findViewById(R.id.dialog_login_cancle);
            TextView loginView = parent.findViewById(R.id.dialog_login_go);
            if (message != null && !"".equals(message)) {
                contentView.setText(message);
            }
            dialog.setContentView(parent);
            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActivityNavigator.getInstance().openLoginOptionalFinish(mContext, true);
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void showBindPhoneDialog(String message) {
        // Same dialog pattern as showLoginDialog, but confirming opens BindPhoneActivity with flag
        // 0, update 1 and isshow false.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View parent = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView contentView = parent.findViewById(R.id.dialog_login_content);
            TextView cancleView = parent.findViewById(R.id.dialog_login_cancle);
            TextView loginView = parent.findViewById(R.id.dialog_login_go);
            if (message != null && !"".equals(message)) {
                contentView.setText(message);
            }
            dialog.setContentView(parent);
            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1)
                            .putExtra("isshow", false));
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
