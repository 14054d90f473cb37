/*
 * Shows one feed image page in a BaseWebView and surrounds it with native reading rewards,
 * comments, collecting, sharing and banner ads. initData reads the launch bundle, binds the views
 * and calls initWeb. initWeb sets up the WebView cookie and settings and installs the clients that
 * route navigation, show loading state and count page loads. Touches on large images drive a Timer
 * that fills a floating progress circle; when the stored cycle is reached, requestReadReward asks
 * the server for coins and resets the counters. The progress value time carries from page to page
 * through preferences: onCreate reads it and finish writes it back. Comment counts, banners and
 * share-bar state reach the UI through message codes on the handler, and server replies for
 * comments flow into dialogs and into the page's JavaScript refreshCommentList.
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
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BDImageRewardVideoEvent;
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
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ArticleOpenReporter;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.ShareHelper2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.StatusBarUtils;
import com.dorrilor.zgtt.utils.StringUtils;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 百度图片详情
 */
public class BDImageDetailActivity extends BaseActivity  implements  TextWatcher,WebCommentView,BaseWebView.OnScrollChangeListener,ShareBottomDialog.OnShareBoardClickListener {
    /**
     * The log tag says "WebViewActivity" rather than this class name, so log filtering must use
     * that text.
     */
    private final String TAG = "WebViewActivity";
    private BaseWebView detailWebView;
    private LinearLayout detailLayout;
    private FrameLayout detailLoadingLayout;
    private RelativeLayout webLoadingLayout;
    private WebLoadingView webLoadingTypeView;
    private ImageView webLoadingImage;
    private LinearLayout writeCommentLayout;
    private TextView commentNumView;
    private FrameLayout commentLayout;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private LinearLayout shareLayout;
    private TextView toolBarMenu2Text;
    private TextView commentHintView;
    private LinearLayout netErrorLayout;
    private LinearLayout topShareLayout;
    private ImageView topShareImagePyq;
    private ImageView topShareImageWx;
    private RelativeLayout pager_right_rl;
    private ImageView tuijianCoinImage2;
    private FrameLayout gdtBannerContainer;
    private RelativeLayout ttBannerLayout;
    private FrameLayout ttBannerContainer;
    private RelativeLayout guideShareLayout;
    private ImageView wxShareImage;
    private ImageView pyqShareImage;
    private ImageView popBgImage;
    private ImageView tuijianCoinImage;
    private Toolbar toolbar;
    private LinearLayout toolBarMenuLayout;
    private TextView mNavTitleView;
    private ImageView toolBarMenuImage;
    private RelativeLayout mainLayout;
    private FrameLayout videoToolbarLayout;
    private LinearLayout videoBackLayout;
    private ImageView videoShareImage;
    /**
     * Request codes for the WRITE_EXTERNAL_STORAGE prompt; onRequestPermissionsResult uses them to
     * tell an image save apart from a WebView download.
     */
    private final int requestCodeSaveImage = 100;
    private final int requestCodeDownload = 101;
    /**
     * Values compared with loadType; 0 gives the article toolbar and 1 the video toolbar,
     * auto-play and the video share path.
     */
    private final int typeArticle = 0;
    private final int typeVideo = 1;
    private ImageView bottomBackImage;
    /**
     * The URL handed in by the caller; initWeb later appends a font_size parameter to it, so later
     * comparisons and reloads use the changed form, while originalUrl keeps the value as received.
     */
    private String loadUrl;
    /*
     * 评论链接地址
     * */
    private String commentLinkUrl = "";
    /**
     * Defaults to "0", but initData overwrites it from the bundle with "" as the fallback, which
     * then switches on test mode.
     */
    private String mArticalVideoId = "0";
    private String APPAUTHCODE;
    /**
     * "1" marks an entry from a push; leaving the page then opens the main activity, and reward
     * requests send readmodel 2.
     */
    private String pushEnterFlag = "0";
    private String shareDefaultText = "好文章就要与好友一起分享~";
    /**
     * 0 for article layout, 1 for video layout, taken from the bundle key "loadType".
     */
    private int loadType = 0;
    private AlertDialog.Builder longPressDialogBuilder = null;
    /**
     * Epoch seconds at onCreate; recordReadTime subtracts it from the time at finish to get
     * seconds spent on the page.
     */
    private long readtime;

    /**
     * Set true in onResume and false in onPause and onDestroy; reward dialogs are only committed
     * while it is true.
     */
    private boolean isResumed = false;
    private TimerTask timerTask = null;
    private Timer timer = null;
    private int isTourists;
    private CommentDialog.SendListener commentSendListener = null;
    private CommentDialog commentDialog = null;
    private RelativeLayout firstReadTeachLayout;
    private WebCommentPresenter commentPresenter = null;
    private String openId = "";
    private ShareBottomDialog shareBottomDialog = null;
    private AndroidJsUtils mAndroidJsUtils = null;
    private int read_weal;
    private String catid;
    private String sharetitle;
    private String sharecontext;
    private String sharepic;
    private String bdexperience;
    private String art_typeid;
    private String self_typeid;
    private String backvalue;
    private String list_share_msg;
    private String outparam;
    private String profit;
    private NewUserFirstAwardDialog firstAwardDialog;

    private LinearLayout commentParentLayout;
    private TextView tv_count;
    private TextView tv_send;
    private BackEditText et_content;
    private TextView tv_cancle;

    /**
     * The gyroscope listener fills xSensor, ySensor and zSensor; requestReadReward sends these
     * strings with each reward request.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /**
     * When true, the next scroll event hides the progress controller's pop-up and clears the flag.
     */
    boolean hasScrolled;
    private AnimationDrawable loadingAnimation = null;
    private UnifiedBannerView unifiedBannerView = null;
    private TTAdNative ttAdNative = null;
    private int defaultMaxProgress = 6;
    private int defaultInitProgress = 5;
    private FloatCircleProgressContr progressController = null;
    private AdvertEntity rewardAdvert = null;
    JifeiShareDialog jifeiShareDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;
    /**
     * Seconds of counted reading toward the next reward, from 0 up to cycle; shown in the float
     * progress circle and saved to "art_read_time" in finish.
     */
    private int time = 0;
    /**
     * Seconds needed for one reward, read from preference "artical_cycle" with 30 as the default;
     * also the max value of the progress circle.
     */
    private int cycle = 0;
    /**
     * Gate for the image-touch timer: the touch listener starts counting only while this is 0.
     * Counting sets it to 1, and it returns to 0 after every 5-second chunk, after a reward
     * result, after a network failure, or when a new page title arrives.
     */
    private int type = 0;
    /**
     * Last gyroscope axis readings as text; they stay "" until the first sensor event arrives.
     */
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";
    /**
     * Number of times message 290 showed or hid the top share bar; the values are only logged.
     */
    private int visibleCount;
    private int goneCount;
    private String baiduSkdId;
    private GuidSharePop guideSharePop;
    /**
     * Incremented on every received title. Above 1 means the user has moved past the first page
     * (or test mode started it at 2), and sharing then uses the current shareUrl instead of the
     * article fields from the bundle.
     */
    private int pageLoadCount = 0;
    /**
     * True until the first title arrives, so the redirect to native detail pages in
     * onReceivedTitle skips the page this activity opened with.
     */
    private boolean firstPageLoad = true;
    /**
     * The URL as received, before the font_size suffix; used by the comment list and by the
     * article share helpers.
     */
    private String originalUrl;
    /**
     * Set when no article id arrives in the bundle; the id is then cut from the URL.
     */
    private boolean testMode = false;
    /**
     * Last URL offered by the WebView DownloadListener, kept so the permission result can start or
     * redirect the download.
     */
    private String downloadUrl;
    /**
     * Host string from preference "sp_domin_host"; shouldOverrideUrlLoading uses it to spot in-app
     * article links.
     */
    String domainHost;

    /**
     * Created on the main thread, so posts from setCommentCount and the delayed first-use tip run
     * on the UI thread. Messages are picked by what: 2 comment count, 3 close loading panel, 4
     * banner spec, 290 top share bar, 273 video share icon; any other code does nothing.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj is the count as a String; "0" hides the badge and any other text is
                // shown, e.g. "12".
                case 2:
                    String com = (String) msg.obj;
                    if (com.equals("0")) {
                        commentNumView.setVisibility(View.GONE);
                        commentNumView.setText("" + com);
                    } else {
                        commentNumView.setVisibility(View.VISIBLE);
                        Logger.errorWithTag(TAG, "要设置评论.." + com);
                        if (commentNumView != null) {
                            commentNumView.setText("" + com);
                        }
                    }
                    break;
                // Stops the loading animation only if the image is visible and the animation
                // running, then hides the whole loading panel.
                case 3:
                    Logger.error("--------------closeload");
                    //关闭加载面板
                    if (webLoadingLayout != null) {
                        if (webLoadingImage != null) {
                            if (webLoadingImage.getVisibility() == View.VISIBLE) {
                                if (loadingAnimation != null) {
                                    if (loadingAnimation.isRunning()) {
                                        loadingAnimation.stop();
                                    }
                                }
                                webLoadingImage.setVisibility(View.GONE);
                            }
                        }
                        webLoadingLayout.setVisibility(View.GONE);
                    }
                    break;
                // msg.obj is "provider^appid^posid", e.g. "gdt^111^222". indexOf > 0 requires a
                // caret that is not the first character; split uses "\\^" because a bare caret is
                // a regex anchor. Any part count other than 3 is ignored.
                case 4:
                    Logger.infoWithTag(TAG, "收到了显示的广告");
                    String adInfo = (String) msg.obj;
                    Logger.infoWithTag(TAG, "str = " + adInfo);
                    if (adInfo != null) {
                        if (adInfo.indexOf("^") > 0) {
                            String[] strings = adInfo.split("\\^");
                            Logger.infoWithTag(TAG, "拆分 - " + strings.length);
                            //判断是头条还是广点通广告
                            if (strings.length == 3) {
                                String ad_provider = strings[0];
                                String ad_appid = strings[1];
                                String ad_posid = strings[2];
                                // "toutiao" loads the openadsdk banner using only the position id;
                                // "gdt" builds a UnifiedBannerView from app id and position id and
                                // then starts loading. Other provider strings do nothing.
                                if (ad_provider != null && ad_provider.equals("toutiao")) {
                                    //头条广告条
                                    Logger.infoWithTag(TAG, "tt---->");
                                    loadTTBanner(ad_posid);
                                } else if (ad_provider != null && ad_provider.equals("gdt")) {
                                    Logger.infoWithTag(TAG, "gdt---->");
                                    //广点通广告条
                                    loadGdtBanner(ad_appid, ad_posid);
                                    unifiedBannerView.loadAD();
                                }
                            }
                        }
                    }
                    break;
                // msg.obj is a Boolean. true shows the top share bar and hides the right-hand
                // panel, false does the reverse; each side acts only when the bar is in the
                // opposite state, so repeated messages leave the counters unchanged.
                case 290:
                    boolean b = (Boolean) msg.obj;
                    if (b) {
                        if (topShareLayout.getVisibility() == View.GONE) {
                            visibleCount++;
                            Logger.error("handleMessage++++visCount:" + visibleCount);
                            topShareLayout.setVisibility(View.VISIBLE);
                            pager_right_rl.setVisibility(View.GONE);
                        }
                    } else {
                        if (topShareLayout.getVisibility() == View.VISIBLE) {
                            goneCount++;
                            Logger.error("handleMessage++++goneCount:" + goneCount);
                            topShareLayout.setVisibility(View.GONE);
                            pager_right_rl.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // msg.obj is an Integer: 0 shows the video share icon, 1 makes it INVISIBLE so the
                // toolbar layout keeps its space; other values leave it unchanged.
                case 273:
                    int i = (Integer) msg.obj;
                    if (i == 0) {
                        videoShareImage.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        videoShareImage.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean isSlideable() {
        return false;
    }
    /**
     * 获取是否有读写权限
     */
    private boolean checkWritePermission() {
        // Used before saving a long-pressed image and before a WebView download; when it returns
        // false, those callers ask for the permission and resume in onRequestPermissionsResult.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initData, because initData looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_feeds_details_common);
        // Whole seconds are enough here because recordReadTime also works in seconds.
        readtime = System.currentTimeMillis() / 1000L;
        Logger.error("WebViewActivity-----onCreate:");
        // A saved progress that has reached or passed the cycle is reset. With cycle 30: a stored
        // 30 or 41 becomes 0, and a stored 12 resumes the circle at 12.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }
        // userLevel is assigned here but is not read anywhere else in this class.
        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);
        // initData runs before the ad config request below, so openId is already loaded from
        // preferences when that request is built.
        initData();
        // An empty stored auth code becomes "0". Code "1" later suppresses the comment reward
        // bubble in onCommentAdded, and the value is passed to the main activity on push exit.
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }
        //预先请求一次广告配置
        requestRewardAdConfig();
        // The status bar is styled here and then recoloured inside initData for the article or
        // video layout, so initData's colour is what ends up on screen.
        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2F)
                .keyboardEnable(true)
                .init();
        //注册运动传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Stores the three gyroscope axes as strings on every event. The listener is only created
        // here; onResume registers it and onStop unregisters it.
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                xSensor = "" + event.values[0];

                ySensor = "" + event.values[1];

                zSensor = "" + event.values[2];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    private void initData() {
        // initData reads the launch bundle, binds the views, chooses the article or video chrome
        // and, when a URL exists, sets up the WebView, ads and progress circle. Any missing bundle
        // key falls back to the defaults given in each getString/getInt call.
        domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // Without this bundle every field keeps its initial value, loadUrl stays null, and the
        // check further down shows a toast and finishes.
        Bundle webDetail = getIntent().getBundleExtra("web_detail"); //获取WebView传进来的原生 URL地址
        if (webDetail != null) {
            loadUrl = webDetail.getString("loadUrl", ""); //取出WebView传进来的值
            originalUrl = webDetail.getString("loadUrl", "");
            Logger.errorWithTag(TAG, "mloadUrl: ============================" + loadUrl);
            mArticalVideoId = webDetail.getString("articalVideoId", "");
            loadType = webDetail.getInt("loadType", 0); //文章类型0 文章  1视频
            pushEnterFlag = webDetail.getString("pushEnter", "0"); //是不是从推送进入的提示
            catid = webDetail.getString("catid", "0"); //文章的分类id
            sharetitle = webDetail.getString("sharetitle", ""); //文章分享标题
            sharecontext = webDetail.getString("sharecontext", ""); //文章描述
            sharepic = webDetail.getString("sharepic", ""); //分享头像
            read_weal = webDetail.getInt("read_weal", 0);
            profit = webDetail.getString("profit", "");
            outparam = webDetail.getString("outparam", "");
            list_share_msg = webDetail.getString("list_share_msg", "");
            bdexperience = webDetail.getString("bdexperience", "");
            art_typeid = webDetail.getString("art_typeid", "");
            self_typeid = webDetail.getString("self_typeid", "");
            backvalue = webDetail.getString("backvalue", "");

        }
        // An empty id turns on test mode: pageLoadCount starts at 2 so sharing uses the live URL,
        // and the id is cut from the URL between "/detail/" and "/image?". For example,
        // ".../detail/abc123/image?x=1" gives "abc123".
        if ("".equals(mArticalVideoId)) {
            pageLoadCount = 2;
            firstPageLoad = true;
            testMode = true;
            //从url中截取文章ID
            mArticalVideoId = StringUtils.substringBetween(loadUrl, "/detail/", "/image?");
            Logger.errorWithTag(TAG, "initData: 详情页测试===========================截取的文章id=" + mArticalVideoId);
        }
        // The open report runs before the views are bound and before the URL is checked, so it
        // fires even for a launch that finishes right away for lack of a URL.
        ArticleOpenReporter.reportArticleOpen(mArticalVideoId, loadUrl, art_typeid, self_typeid, backvalue);
        Logger.debugWithTag(TAG, "initData: mArticalVideoId = " + mArticalVideoId);
        Logger.debugWithTag(TAG, "initData: loadType = " + loadType);
        Logger.debugWithTag(TAG, "initData: pushEnter = " + pushEnterFlag);
        Logger.errorWithTag(TAG, "mloadUrl = " + loadUrl);
        //获取各个控件
        toolbar = (Toolbar) findViewById(R.id.toobar_parent);
        // Every view must be bound here before listeners are attached and before initWeb touches
        // detailWebView.
        videoToolbarLayout = (FrameLayout) findViewById(R.id.rel_video_toolbar);
        videoBackLayout = (LinearLayout) findViewById(R.id.video_back_ll);
        videoShareImage = (ImageView) findViewById(R.id.video_image_web_share);
        detailWebView = (BaseWebView) findViewById(R.id.web_detail);
        writeCommentLayout = (LinearLayout) findViewById(R.id.ll_web_write_comment_layout);
        commentNumView = (TextView) findViewById(R.id.tv_web_comment_num);
        commentLayout = (FrameLayout) findViewById(R.id.fl_comment_layout);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect_layout);
        // Collecting is hidden when no outparam came in, because addUserCollectionArtical sends
        // outparam with the request.
        if (TextUtils.isEmpty(outparam)) {
            collectLayout.setVisibility(View.GONE);
        }
        shareLayout = (LinearLayout) findViewById(R.id.ll_share_layout);
        bottomBackImage = (ImageView) findViewById(R.id.ll_web_bottom_back);
        bottomBackImage.setOnClickListener(this);
        toolBarMenu2Text = (TextView) findViewById(R.id.tv_tool_bar_menu2_text);
        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        toolBarMenuImage = (ImageView) findViewById(R.id.image_tool_bar_menu1);

        commentHintView = (TextView) findViewById(R.id.tv_web_comment_hint);
        collectIcon = (ImageView) findViewById(R.id.img_iszan);
        detailLayout = (LinearLayout) findViewById(R.id.ll_web_detail_layout);
        detailLoadingLayout = (FrameLayout) findViewById(R.id.fl_web_detail_loading_layout);
        webLoadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        webLoadingTypeView = (WebLoadingView) findViewById(R.id.image_web_detail_loading_type);
        webLoadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        netErrorLayout = (LinearLayout) findViewById(R.id.ll_net_error_layout);
        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        topShareImagePyq = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        topShareImageWx = (ImageView) findViewById(R.id.iv_v2_top_share_wx);

        pager_right_rl = (RelativeLayout) findViewById(R.id.pager_right_rl);
        gdtBannerContainer = (FrameLayout) findViewById(R.id.gdt_bannerContainer);
        ttBannerLayout = (RelativeLayout) findViewById(R.id.tt_banner_layout);
        ttBannerContainer = (FrameLayout) findViewById(R.id.ttt_banner_container);
        guideShareLayout = (RelativeLayout) findViewById(R.id.guide_share);
        wxShareImage = (ImageView) findViewById(R.id.wx_share);
        pyqShareImage = (ImageView) findViewById(R.id.pyq_share);
        popBgImage = (ImageView) findViewById(R.id.pop_bg);

        // The first-read overlay closes on tap. It is shown only to users whose
        // "sp_user_is_new_register" is 0 and who have not dismissed it yet; every close path
        // stores "sp_have_show_detail_floating_layout".
        firstReadTeachLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);
        int user_is_new_register = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (user_is_new_register == 0) {
            //新用户
            boolean haveShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false);
            if (!haveShowed) {
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }

        mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        tuijianCoinImage = (ImageView) findViewById(R.id.tuijian_jinbi);
        tuijianCoinImage2 = (ImageView) findViewById(R.id.tuijian_jinbi2);

        // The inline comment panel lives inside this parent layout, so its children are looked up
        // from it; afterTextChanged updates the counter and the send button.
        commentParentLayout = (LinearLayout) findViewById(R.id.ll_dialog_comment_parent);
        tv_count = (TextView) commentParentLayout.findViewById(R.id.tv_comment_text_count);
        tv_cancle = (TextView) commentParentLayout.findViewById(R.id.dialog_comment_cancle_2);
        tv_send = (TextView) commentParentLayout.findViewById(R.id.dialog_comment_send);
        et_content = (BackEditText) commentParentLayout.findViewById(R.id.dialog_comment_content);
        // Registering the activity as TextWatcher ties the input to afterTextChanged, which keeps
        // the "n/150" counter and the send button state in step with the text.
        et_content.setHint("说说自己的想法，和大家交流一下...");
        et_content.requestFocus();
        et_content.addTextChangedListener(this);
        // Cancel hides the soft keyboard using the currently focused view's token and then hides
        // the panel; a failure in the keyboard call is logged and the panel still closes.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (getCurrentFocus() != null) {
                        if ((inputMethodManager != null) && (getCurrentFocus().getWindowToken() != null)) {
                            inputMethodManager.hideSoftInputFromWindow(BDImageDetailActivity.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                commentParentLayout.setVisibility(View.GONE);
            }
        });

        wxShareImage.setOnClickListener(this);
        pyqShareImage.setOnClickListener(this);

        // The article layout keeps the normal toolbar; the video layout swaps in the dark overlay
        // toolbar with back and share buttons. The top share bar starts hidden in both, until
        // message 290 or a scroll shows it.
        if (loadType == typeArticle) {
            toolbar.setVisibility(View.VISIBLE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.GONE);
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
            webLoadingTypeView.article();
        } else {
            StatusBarUtils.setStatusBarBackground(this, ContextCompat.getColor(this, R.color.half_black));
            toolbar.setVisibility(View.GONE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.VISIBLE);
            videoShareImage.setVisibility(View.VISIBLE);
            webLoadingTypeView.video();
        }
        // The JS bridge must exist before initWeb, because initWeb registers this object under the
        // name "mobile".
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);
        detailWebView.setOnScrollChangeListener(this);
        videoBackLayout.setOnClickListener(this);
        videoShareImage.setOnClickListener(this);
        toolBarMenu2Text.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
        topShareImagePyq.setOnClickListener(this);
        topShareImageWx.setOnClickListener(this);
        // A null or empty URL ends the activity at once; none of the WebView, ads, comment
        // presenter or progress circle is set up in that case.
        if (loadUrl == null || "".equals(loadUrl)) {
            DeviceUtils2.showToast("获取文章url失败!");
            finish();
        } else {
            tuijianCoinImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShareDialog();
                }
            });
            // isTourists is stored here, but each click handler reads "is_tourists" from
            // preferences again rather than using this field.
            isTourists = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);
            pager_right_rl.setVisibility(View.VISIBLE);
            pager_right_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShareDialog();
                }
            });
            // The SDK id is read here and not used again in this class.
            baiduSkdId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "YOUR_BAIDU_SDK_ID");
            //初始化webview设置
            initWeb();
            //长按保存图片功能
            detailWebView.setOnLongClickListener(new View.OnLongClickListener() {
                // Handles only long presses on images. It keeps the URL in the imageUrl field so
                // the permission callback can finish the save after the user allows storage
                // access; any other hit type returns false so the WebView keeps its default
                // behaviour.
                @Override
                public boolean onLongClick(View v) {
                    final Activity activity = BDImageDetailActivity.this;
                    final WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                    if (null == result)
                        return false;
                    int type = result.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE) {
                        final String hitImageUrl = result.getExtra();
                        longPressDialogBuilder = new AlertDialog.Builder(activity);
                        longPressDialogBuilder.setTitle("是否保存图片");
                        String[] items = {"保存"};
                        longPressDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    //保存图片为本地文件
                                    imageUrl = hitImageUrl;
                                    // With permission the image is written at once to
                                    // downloadImagePath; otherwise the request uses
                                    // requestCodeSaveImage and the save resumes in
                                    // onRequestPermissionsResult.
                                    if (!checkWritePermission()) {
                                        ActivityCompat.requestPermissions(BDImageDetailActivity.this, new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        }, requestCodeSaveImage);
                                    } else {
                                        //保存图片至本地
                                        downloadFile(imageUrl, downloadImagePath);
                                    }
                                }
                            }
                        });
                        // The builder is shown only while the activity is alive, so a dialog is
                        // never attached to a finishing window.
                        if (!activity.isFinishing())
                            longPressDialogBuilder.show();
                        return true;
                    }
                    return false;
                }
            });
            // The presenter reports back through WebCommentView (showToast, onCommentAdded);
            // sendComment uses it only for video pages.
            commentPresenter = new WebCommentPresenterImpl(this);
            requestAdvert();  //广告请求
            // The circle starts at the normalised time from onCreate with cycle as its maximum,
            // e.g. 12 of 30.
            setupFloatProgress(cycle, time);
            // The empty-preference check makes the first-use tip appear once per install; the flag
            // is written before the tip is posted, so a crash during display will not repeat it.
            String firstUseJifei = SpUtils.getString(MyApplication.getAppContext(), "sp_first_use", "");
            if (TextUtils.isEmpty(firstUseJifei)) {
                //首次使用时弹出计费提示
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "1");
                // The tip is posted 300 ms later and guarded by a null check and a catch, because
                // the float view may not yet be ready to anchor a pop-up.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressController != null) {
                            try {
                                progressController.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_first_tip));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    private void showUnAwardBackDialog() {
        // The flag is written before the dialog opens, so the back-press checks in onKeyDown and
        // onClickView show this dialog only once.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_continue:
                        unAwardBackDialog.dismiss();
                        break;
                    case R.id.tv_back:
                        finish();
                        break;
                }
            }
        });
        unAwardBackDialog.show();
    }

    /**
     * showFirstAwardDialog acts only for new users (register flag 0). It records that the dialog
     * was shown, and its confirm button opens the sign-in task page in DoWebViewActivity.
     */
    private void showFirstAwardDialog(int awardCoin) {
        //判断是新用户才弹框
        int user_is_new_register = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (user_is_new_register != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + awardCoin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_dialog_confirm:
                        Intent intent = new Intent(BDImageDetailActivity.this, DoWebViewActivity.class);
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
     * Asks the advert endpoint for position "4" and stores the provider, ids and type through
     * applyAdvertConfig. Only a reply whose ret is "ok" updates them; failures change nothing.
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
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                AdvertResponse response = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        applyAdvertConfig(response);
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

    private String ad_appid;
    private String ad_posid;
    private String providerCode;
    private String adType;

    /**
     * Copies the four advert fields only when the reply carries an advert object; otherwise values
     * from an earlier reply remain.
     */
    private void applyAdvertConfig(AdvertResponse response) {
        AdvertEntity advert = response.getAdvert();
        if (advert != null) {
            ad_appid = advert.getAd_appid();
            ad_posid = advert.getAd_posid();
            providerCode = advert.getProvider_code();
            adType = advert.getAd_type();
        }
    }

    private String imageUrl;
    // 文件存储
    private String downloadImagePath = FileUtils.baseDir + "ShareImage/downloadImage.jpg";

    @Override
    protected void onResume() {
        super.onResume();
        Logger.errorWithTag(TAG, "onResume");
        detailWebView.onResume();
        // The local database decides the icon: 1 means collected; any other value or an exception
        // shows the uncollected icon and clears isCollectArtical.
        try {
            int i = JkdDBManager.getInstance().isCollectArticle(openId, mArticalVideoId);
            if (1 == i) {
                //已经收藏过了
                isCollectArtical = true;
                collectIcon.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollectArtical = false;
                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            isCollectArtical = false;
            collectIcon.setImageResource(R.drawable.ico_shoucang_default);

        }
        // Set by the sticky BDImageRewardVideoEvent; the flag is cleared before the request so it
        // runs once per event, with accountType 1 to tell it from the timer-driven request, which
        // sends 0.
        if (needsRewardRefresh) {
            needsRewardRefresh = false;

            requestReadReward(1);
        }
        fetchArticleComments(mArticalVideoId);
        isResumed = true;
        // SENSOR_DELAY_UI limits how often the sensor strings are overwritten. onStop removes the
        // listener, so every onResume registers it again.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onStop() {
        // onStop unregisters the gyroscope listener, so sensor values stop updating while the page
        // is not visible.
        super.onStop();
        //取消注册运动传感器
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Image saves need the first grant result to be GRANTED; a denial or an empty result does
        // nothing and returns before the download branch.
        if (requestCode == requestCodeSaveImage) {
            if ((grantResults != null) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //保存图片至本地
                downloadFile(imageUrl, downloadImagePath);
            }
            return;
        }
        // Every other request code is treated as the WebView download. An empty result or a denial
        // sends downloadUrl to the external browser; a grant starts the in-app download.
        if ((grantResults == null) || (grantResults.length <= 0)) {
            // 没有授权读写文件的权限
            ActivityNavigator.getInstance().openBrowser(BDImageDetailActivity.this, downloadUrl);
        } else {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //没有读写文件权限, 用浏览器打开下载链接
                ActivityNavigator.getInstance().openBrowser(BDImageDetailActivity.this, downloadUrl);
            } else {
                //有权限进行下载
                startDownloadApk(downloadUrl);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        // initWeb sets the login cookie, configures WebSettings, installs the download, chrome,
        // touch, scroll and navigation listeners and finally loads the URL. Any exception during
        // setup is logged, and the page may then never load.
        try {
            /**
             * 设置cookie
             */
            String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
            // This local openId, taken from getLoginInfo, shadows the field of the same name; only
            // the cookie uses it.
            String openId = "";
            if (loginInfo != null && loginInfo.length > 0) {
                openId = loginInfo[0];
            }
            // Needed so CookieSyncManager.getInstance().sync() below has an instance; the sync
            // pushes the cookie to storage before the first load.
            CookieSyncManager.createInstance(MyApplication.getAppContext());
            CookieManager cookieManager = CookieManager.getInstance();
            // From API 21 third-party cookies are off by default in a WebView, so they are turned
            // on for pages loaded from other hosts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(detailWebView, true);
            }
            String domain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
            if (loadUrl != null && !"".equals(loadUrl)) {
                // Cookie value is "<openId>!android!<versionCode>" scoped to Path=/ on the stored
                // domain host, e.g. "xz_jkd_appkey=u1!android!57; Path=/".
                cookieManager.setCookie(domain, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
            }
            CookieSyncManager.getInstance().sync();

            WebSettings webSettings = detailWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);// 支持JavaScript
            detailWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
            // LOAD_NO_CACHE makes every load go to the network, so reward and comment state in the
            // page is always current.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置不使用缓存
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setNeedInitialFocus(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            //数据库
            webSettings.setDatabaseEnabled(true);
            String dir = getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings.setDatabasePath(dir);
            webSettings.setAppCachePath(dir);
            //缓存文件最大值
            webSettings.setAppCacheMaxSize(5242880L);
            //定位
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(dir);

            webSettings.setDisplayZoomControls(false);  //不显示缩放按钮
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // The page calls native code as window.mobile; mAndroidJsUtils was built in initData
            // before this call for that reason.
            detailWebView.addJavascriptInterface(mAndroidJsUtils, "mobile");
            // Downloads keep the URL in downloadUrl so the permission callback can pick it up;
            // with permission already granted, DownloadHelper starts the download directly.
            detailWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                    //下载
                    downloadUrl = url;
                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(BDImageDetailActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, requestCodeDownload);
                    } else {
                        //启动下载服务
                        DownloadHelper downloadHelper = new DownloadHelper(BDImageDetailActivity.this);
                        downloadHelper.download(downloadUrl);
                    }
                }
            });
            detailWebView.setWebChromeClient(new WebChromeClient() {
                // Each received title counts as one page load, captures the current URL for
                // sharing, re-arms the touch timer from the second load on, may hand the URL to a
                // native detail activity, and sets the toolbar title.
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Normal entry: the first title makes this 1 and sharing uses the bundle
                    // fields; the next page makes it 2, so sharing then uses shareUrl. In test
                    // mode the first title already gives 3.
                    pageLoadCount++;
                    shareUrl = view.getUrl();
                    if (pageLoadCount > 1) {
                        type = 0;
                    }
                    Logger.errorWithTag(TAG, "onReceivedTitle: 百度图片详情页测试===============" + view.getUrl());
                    //判断 如果是百度h5精选的话直接关闭
                    if ("推荐".equals(title) && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail")) {
                        // A page titled "推荐" on the feed host with "from=detail" is a
                        // recommendation list, not a detail page, so the activity closes instead
                        // of showing it.
                        finish();
                        return;
                    }
                    // Only later pages are redirected, so the page this activity was opened with
                    // is never sent away. Feed-host detail URLs containing "/news?", "/video?" or
                    // "/image?" go to the article, video or image activity with an empty id, so
                    // the target enters test mode and cuts the id from the URL itself.
                    if (!firstPageLoad) {
                        //非第一次页面加载
                        if (view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/news?")) {
                            //跳自己的文章详情页(百度文章链接)
                            Intent intent = new Intent(BDImageDetailActivity.this, BDArticleDetailActivity.class);
                            // All three redirect bundles set loadType 0 and blank share fields and
                            // keep read_weal, profit and list_share_msg; finish() then records the
                            // reading time and saves progress before the new page opens.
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
                        } else if (view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/video?")) {
                            //跳自己的视频详情页(百度视频链接)
                            Intent intent = new Intent(BDImageDetailActivity.this, BDVideoDetailActivity.class);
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
                        } else if (view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/image?")) {
                            //跳自己的图片详情页(百度图片链接)
                            Intent intent = new Intent(BDImageDetailActivity.this, BDImageDetailActivity.class);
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
                    }

                    // A list share message from the launcher wins over the page's own title.
                    if (!"".equals(list_share_msg)) {
                        mNavTitleView.setText(list_share_msg);
                    } else {
                        Logger.error("init_onReceivedTitle---------------" + title);
                        mNavTitleView.setText(title);

                    }

                    // Cleared only after the first title is handled, so the redirect check above
                    // skips that first call.
                    firstPageLoad = false;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // When preference "s_hide_baidu_js_icon" is 1, injected script hides the
                    // element with class "._2LOah". It runs on every progress step and again in
                    // onPageFinished, so it applies as soon as the element exists.
                    int js_top_hide = SpUtils.getInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", 0);
                    if (1 == js_top_hide) {
                        //隐藏js顶部的logo
                        view.loadUrl("javascript:function setTop(){document.querySelector('._2LOah').style.display=\"none\";}setTop();");
                    }
                    super.onProgressChanged(view, newProgress);
                    // 90% is treated as loaded enough, so the spinner and type view hide before
                    // onPageFinished fires.
                    if (newProgress >= 90) {
                        if (webLoadingLayout != null) {
                            if (webLoadingImage != null) {
                                if (webLoadingImage.getVisibility() == View.VISIBLE) {
                                    if (loadingAnimation != null) {
                                        if (loadingAnimation.isRunning()) {
                                            loadingAnimation.stop();
                                        }
                                    }
                                }
                            }
                        }
                        if (loadingAnimation != null) {
                            if (loadingAnimation.isRunning()) {
                                loadingAnimation.stop();
                            }
                        }
                        if (webLoadingTypeView != null) {
                            webLoadingTypeView.setVisibility(View.GONE);
                        }
                        if (webLoadingImage != null) {
                            webLoadingImage.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                    // Shows the page's confirm() as a native dialog; each button must resolve the
                    // JsResult, or the page's script stays blocked.
                    try {
                        AlertDialog.Builder b = new AlertDialog.Builder(BDImageDetailActivity.this);
                        b.setTitle("Confirm");
                        b.setMessage(message);
                        b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                        b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                        AlertDialog dialog = b.create();
                        dialog.show();
                        // Returning true tells the WebView the dialog is handled here; if building
                        // it throws, the default handling runs instead.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return super.onJsConfirm(view, url, message, result);
                    }
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    try {
                        AlertDialog.Builder b = new AlertDialog.Builder(BDImageDetailActivity.this);
                        b.setTitle("Alert");
                        b.setMessage(message);
                        b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                        // Not cancelable, so OK is the only way out and result.confirm() always
                        // runs.
                        b.setCancelable(false);
                        AlertDialog dialog = b.create();
                        dialog.show();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return super.onJsAlert(view, url, message, result);
                    }
                }
            });

            // Reading is counted only while the user touches large images: a touch with type 0
            // starts a one-second Timer. Each tick adds one to time; reaching cycle stops the task
            // and asks for the reward with accountType 0, and every multiple of 5 stops it until
            // the next touch. With cycle 30 and time 0, six touches are needed: 0→5, 6→10, and so
            // on to 30.
            detailWebView.setTouchBigImgListener(new BaseWebView.TouchBigImgListener() {
                @Override
                public void onTouchBigImgListener() {
                    if (type == 0) {
                        //开始计费
                        type++;
                        // Cancelling any older Timer first keeps only one ticking thread alive, so
                        // time never advances twice per second.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Ticks run on the Timer thread, so the counter and progress view
                                // change on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time++;
                                        progressController.setProgress(time);
                                        if (time == cycle) {
                                            // This cancel() is the enclosing TimerTask's, so no
                                            // more ticks are queued; the Timer itself is cancelled
                                            // on the next touch or in onDestroy.
                                            cancel();
                                            progressController.setProgress(time);
                                            requestReadReward(0);
                                        } else {
                                            if ((time % 5) == 0) {
                                                cancel();
                                                type = 0;
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // The first tick comes one second after the touch, then one each second.
                        timer.schedule(timerTask, 1000, 1000);
                    }
                }
            });

            // This listener forwards each scroll to the activity's own onScrollChanged, so the
            // guide panel and banner teardown still run. It also resets the 15-second message 1087
            // on every move, and shows the two top share icons only past 400 px of scroll.
            detailWebView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                    BDImageDetailActivity.this.onScrollChanged(left, top, oldLeft, oldTop);
                    // A pop-up opened by the progress circle is closed by the first scroll after
                    // the flag is set.
                    if (hasScrolled) {
                        progressController.hidePop();
                        hasScrolled = false;
                    }
                    handler.removeMessages(1087);
                    handler.sendEmptyMessageDelayed(1087, 15000);
                    if (detailWebView.getScrollY() > 400) {
                        topShareImagePyq.setVisibility(View.VISIBLE);
                        topShareImageWx.setVisibility(View.VISIBLE);
                    } else {
                        topShareImagePyq.setVisibility(View.GONE);
                        topShareImageWx.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageEnd(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onPageTop(int l, int t, int oldl, int oldt) {

                }
            });
            detailWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.errorWithTag(TAG, "shouldOverrideUrlLoading: url ^^^^^^^^^^^^^^^^^^^^^^====== " + url);
                    if (url.equals(loadUrl)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else if (url.contains(domainHost)) {
                        // Only a URL with '?' after its first character can carry the ids; without
                        // one it loads normally.
                        if (url.indexOf("?") > 0) {
                            String artId = "";
                            String artType = "0";

                            int pos = url.indexOf("?");
                            String query = url.substring(pos + 1, url.length());
                            // For "...?articleid=88&articlevideo=1" this gives artId "88" and type
                            // 1. A missing or non-numeric articlevideo falls back to type 0.
                            Map<String, String> dataMmp = CommonUtils.parseQuery(query);
                            if (dataMmp != null && dataMmp.size() > 0) {
                                for (String key : dataMmp.keySet()) {
                                    if (key.equals("articleid")) {
                                        artId = dataMmp.get(key);
                                    }
                                    if (key.equals("articlevideo")) {
                                        artType = dataMmp.get(key);
                                    }
                                }
                                int artTypeValue;
                                try {
                                    artTypeValue = Integer.parseInt(artType);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    artTypeValue = 0;
                                }
                                // Without an article id the link is just another page on the host
                                // and loads here.
                                if (artId != null && !"".equals(artId)) {
                                    ActivityNavigator.getInstance().openWebViewActivity(BDImageDetailActivity.this, "" + url, artTypeValue, "" + artId, 0, "");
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
                        // Returning true without opening anything blocks links to these shopping
                        // hosts inside the page.
                        return true;
                    } else if (url.indexOf("taobao.com") > 0) {
                        return true;
                    } else if (url.indexOf("/cpu.baidu.com") > 0) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        // Any other external link opens in the general DoWebView activity and is
                        // not loaded here.
                        ActivityNavigator.getInstance().openDoWebView(BDImageDetailActivity.this, url);
                        return true;
                    }
                }

                // Requests whose scheme is not http (https also starts with "http") and whose URL
                // contains ".qq.com" are handed to the system through ACTION_VIEW, and null lets
                // the WebView carry on.
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    //非http请求且为qq.com的地址, 交给系统打开
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        if (url.indexOf(".qq.com") > -1) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return null;
                        } else { //常规url请求
                            return super.shouldInterceptRequest(view, url);
                        }
                    } else {
                        return super.shouldInterceptRequest(view, url);
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Logger.errorWithTag(TAG, "ssl error = " + error.getPrimaryError());
                    handler.cancel();
                }

                //处理网络请求错误
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Shows the error layout; tapping it clears the layout and reloads loadUrl,
                    // and the next onPageStarted hides it again.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    netErrorLayout.setVisibility(View.VISIBLE);
                    Logger.error("onReceivedError_failingUrl:" + failingUrl);
                    Logger.error("onReceivedError_errorCode:" + errorCode);
                    Logger.error("onReceivedError_description:" + description);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.errorWithTag(TAG, "url = " + url);
                    if (netErrorLayout != null) {
                        netErrorLayout.setVisibility(View.GONE);
                    }
                    //开启加载面板效果
                    if (webLoadingLayout != null) {
                        webLoadingLayout.setVisibility(View.VISIBLE);
                        if (webLoadingTypeView != null) {
                            if (webLoadingImage != null) {
                                loadingAnimation = (AnimationDrawable) webLoadingImage.getDrawable();
                                if (loadingAnimation != null) {
                                    loadingAnimation.start();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    int js_top_hide = SpUtils.getInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", 0);
                    if (1 == js_top_hide) {
                        //隐藏js顶部的logo
                        view.loadUrl("javascript:function setTop(){document.querySelector('._2LOah').style.display=\"none\";}setTop();");
                    }
                    super.onPageFinished(view, url);
                    try {
                        if (loadType == typeVideo) {
                            //自动播放视频
                            detailWebView.loadUrl("javascript:autoPlayVideo()");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Logger.errorWithTag(TAG, "msg = " + ex.getMessage());
                    }

                    //关闭加载面板
                    if (webLoadingLayout != null) {
                        if (webLoadingImage != null) {
                            if (webLoadingImage.getVisibility() == View.VISIBLE) {
                                if (loadingAnimation != null) {
                                    if (loadingAnimation.isRunning()) {
                                        loadingAnimation.stop();
                                    }
                                }
                            }
                        }
                    }
                    if (loadingAnimation != null) {
                        if (loadingAnimation.isRunning()) {
                            loadingAnimation.stop();
                        }
                    }
                    if (webLoadingTypeView != null) {
                        webLoadingTypeView.setVisibility(View.GONE);
                    }
                    if (webLoadingImage != null) {
                        webLoadingImage.setVisibility(View.GONE);
                    }
                    Logger.errorWithTag(TAG, "onPageFinished-- " + url);
                }

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);
                }
            });
            // The font size from preference "font_size_setting" (default 1) is added as an extra
            // query parameter, e.g. ".../image?id=5" becomes ".../image?id=5&font_size=1".
            if (loadUrl != null && !"".equals(loadUrl)) {
                //加上字体大小配置
                int fontSize = SpUtils.getInt(MyApplication.getAppContext(), "font_size_setting", 1);
                loadUrl = loadUrl + "&font_size=" + fontSize;
                detailWebView.loadUrl(loadUrl);
            } else {
                DeviceUtils2.showToast("获取文章url失败");
            }
            Logger.errorWithTag("TAG", "新闻阅读加载完成");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The URL of the last page whose title arrived; the share helpers use it once pageLoadCount is
     * above 1.
     */
    private String shareUrl = "";

    @Override
    protected void onClickView(View view) {
        // Every action that needs an account runs two gates: "is_tourists" equal to 0 opens the
        // registration dialog, and a "sp_user_mobile_bind_state" of 0 opens the bind-phone dialog
        // and returns. Only when both pass does the action run.
        switch (view.getId()) {
            case R.id.fl_comment_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");
                        return;
                    }
                    // The comment list gets originalUrl, without font_size, together with the
                    // share fields, so it can show and share the same article.
                    ActivityNavigator.getInstance().openCommentListDetail(this, "article", mArticalVideoId, "bd_article",
                            originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, "baidu", outparam, backvalue);
                }
                break;
            case R.id.iv_v2_top_share_pyq:
                //朋友圈分享
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法分享
                        return;
                    }
                    shareToWXPYQ();
                }
                break;
            case R.id.iv_v2_top_share_wx:
                //微信分享
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法分享
                        return;
                    }
                    shareToWX();
                }
                break;
            case R.id.ll_collect_layout:
                /**
                 * 收藏文章的方法
                 */
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法收藏
                        return;
                    }
                    //收藏 取消收藏
                    addUserCollectionArtical();
                    // The server call above is sent first; the local state then flips between
                    // collected and not collected and the database helper's result string is shown
                    // as a toast.
                    try {
                        if (isCollectArtical) {
                            isCollectArtical = false;
                            collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                            String i = JkdDBManager.getInstance().delectCollectArticle(openId, mArticalVideoId);
                            DeviceUtils2.showToast("" + i);
                        } else {
                            isCollectArtical = true;
                            collectIcon.setImageResource(R.drawable.ico_shoucang);
                            String l = JkdDBManager.getInstance().addCollcetArticle(openId, mArticalVideoId);
                            DeviceUtils2.showToast("" + l);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.ll_net_error_layout:
                // Retries the page with loadUrl, which already includes the font_size suffix.
                netErrorLayout.setVisibility(View.GONE);
                if (detailWebView != null) {
                    detailWebView.loadUrl(loadUrl);
                }
                break;
            case R.id.ll_share_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法分享
                        return;
                    }
                    openShareDialog();
                }
                break;
            // The toolbar back, the video back and the bottom back share one path. The first-read
            // overlay is closed first; otherwise a new user without the first award sees the stay
            // dialog, a push entry opens the main screen, and everyone else leaves.
            case R.id.ll_tool_bar_menu1_layout:
            case R.id.video_back_ll:
            case R.id.ll_web_bottom_back:
                guideShareLayout.setVisibility(View.GONE);
                // When the WebView has history, this branch still leaves the activity rather than
                // going back a page, after the same overlay and new-user checks.
                if (detailWebView != null && detailWebView.canGoBack()) {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                    } else {
                        //新用户引导
                        int user_is_new_register = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                        if ((user_is_new_register == 0) && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                            //新用户
                            showUnAwardBackDialog();
                        } else {
                            finish();
                        }
                    }
                } else if (pushEnterFlag != null && pushEnterFlag.equals("1")) {
                    //需要跳转到主页面
                    ActivityNavigator.getInstance().openMainActivity(BDImageDetailActivity.this, APPAUTHCODE);
                } else {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                    } else {
                        //新用户引导
                        int user_is_new_register = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                        if ((user_is_new_register == 0) && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                            //新用户
                            showUnAwardBackDialog();
                        } else {
                            finish();
                        }
                    }
                }
                break;
            case R.id.ll_web_write_comment_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                //是注册账号了
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    //没有绑定手机号码
                    showBindPhoneDialog("");//无法评论
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    //没有绑定手机号码
                    showBindPhoneDialog("");//无法评论
                    return;
                }
                Logger.debugWithTag(TAG, "怎么评论执行了");
                // Level 1 opens the panel for a top-level comment on the article.
                showCommentInput(1);
                break;
            case R.id.pyq_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法分享
                        return;
                    }
                    shareToWXPYQ();
                }
                break;
            case R.id.rl_user_first_read_teach:
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            case R.id.video_image_web_share:
                //显示分享弹窗
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法分享
                        return;
                    }
                    showVideoShareDialog();
                }
                break;
            case R.id.wx_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //是注册账号了
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        //没有绑定手机号码
                        showBindPhoneDialog("");//无法分享
                        return;
                    }
                    shareToWX();
                }
                break;
            default:
                break;
        }
    }

    private boolean isCollectArtical = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                int canshu = 0;
                try {
                    String currentCommentText = commentNumView.getText().toString();
                    if (!"".equals(currentCommentText)) {
                        canshu = Integer.parseInt(currentCommentText);
                    }
                    int commentNum = data.getIntExtra("commentNum", canshu);
                    setCommentCount("" + commentNum);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取文章评论
     * opttype=INF_ART_COMMENTS
     */
    private void fetchArticleComments(String artId) {
        // Posts opttype INF_ART_COMMENTS with the article id and openId. An "ok" reply updates the
        // badge through setCommentCount and keeps commentLinkUrl; failures are only logged.
        ArticalVideoCommentDataRequest requestEntity = new ArticalVideoCommentDataRequest(artId, openId);
        BaseRequestEntity<ArticalVideoCommentDataRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(requestEntity);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson gson1 = new Gson();
        String json = gson1.toJson(baseRequestEntity);
        Logger.debugWithTag(TAG, "获取文章评论数据 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=INF_ART_COMMENTS&jdata=" + json);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.addBodyParameter("opttype", "INF_ART_COMMENTS");
        params.addBodyParameter("jdata", json);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取文章ID =" + mArticalVideoId + "的评论返回 result = " + result);
                Gson gson = new Gson();
                ArticalVideoCommentNumDataResponse response = gson.fromJson(result, new TypeToken<ArticalVideoCommentNumDataResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        //成功获取文章评论返回
                        setCommentCount(response.getDatas().getComents());
                        commentLinkUrl = response.getDatas().getCommentLinkUrl();
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag(TAG, "获取文章评论返回数据失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void showToast(String msg) {
        DeviceUtils2.showToast(msg);
    }

    @Override
    public void onCommentAdded(CommentResponse.DatasBean comment) {
        // Adds one to the badge by parsing its text, e.g. "4" becomes "5"; text that is not a
        // number leaves the badge unchanged.
        String currentCommentNum = commentNumView.getText().toString(); //当前的评论数量
        Logger.debugWithTag(TAG, "之前的评论数量 : " + currentCommentNum);
        try {
            int num = Integer.parseInt(currentCommentNum);
            setCommentCount("" + (num + 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (comment != null) {
            // A reward-bearing comment shows a coin bubble unless the auth code is "1"; an
            // unrewarded one shows a plain success toast.
            if (comment.getCommentOne().getIsProfit() == 1) {
                Logger.error("----打开奖励动画2 -- " + APPAUTHCODE);
                if (!APPAUTHCODE.equals("1")){
                    String firstComment = comment.getCommentOne().getProfitStrnew();
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstComment);
                    // The reward text arrives with escaped quotes, so \" is turned into " before
                    // Gson parses it as a RewardDialogEntity.
                    firstComment = firstComment.replace("\\\"", "\"");
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstComment);
                    Gson gson = new Gson();
                    RewardDialogEntity dialogEntity = gson.fromJson(firstComment, new TypeToken<RewardDialogEntity>() {
                    }.getType());

                    if (dialogEntity != null) {
                        // The value may carry a sign, e.g. "+20"; stripping '+' gives 20 for the
                        // bubble, and any parse failure skips the bubble.
                        String money = ("" + dialogEntity.getValue()).replace("+", "");
                        try {
                            int coin = Integer.parseInt(money);
                            NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
                            Bundle args = new Bundle();
                            args.putInt("showType", 1);  //气泡
                            args.putInt("profit", coin);  //金币
                            nativeRewardDialog.setArguments(args);
                            // Committed only while resumed, so a reply arriving in the background
                            // shows no bubble; commitAllowingStateLoss avoids an exception if
                            // state was saved in between.
                            if (isResumed && !isFinishing()) {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.add(nativeRewardDialog, "readRewardDialog");
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Logger.infoWithTag(TAG, "addCommentOneSuc: 解析评论失败 -->>>>");
                    }
                }
            } else {
                DeviceUtils2.showToast("添加评论成功~");
            }
            if (detailWebView != null) {
                //调用webView的方法，传递评论给js
                JsonObject commentObject = new JsonObject();
                // Copies the server fields of the new comment into JSON and hands it to the page's
                // refreshCommentList, so the comment appears without a reload.
                commentObject.addProperty("uname", "" + comment.getCommentOne().getUname());
                commentObject.addProperty("upic", "" + comment.getCommentOne().getUpic());
                commentObject.addProperty("content", "" + comment.getCommentOne().getContent());
                commentObject.addProperty("intime", "" + comment.getCommentOne().getIntime());
                commentObject.addProperty("isCommentUp", "" + comment.getCommentOne().getIsCommentUp());
                commentObject.addProperty("allcomment", "" + comment.getCommentOne().getAllcomment());
                commentObject.addProperty("allup", "" + comment.getCommentOne().getAllup());
                commentObject.addProperty("usertype", "" + comment.getCommentOne().getUsertype());
                commentObject.addProperty("cid", "" + comment.getCommentOne().getCid());
                String commentJson = commentObject.toString();
                Logger.debugWithTag(TAG, "??? = " + commentJson);
                callRefreshCommentList(commentJson);
            }
        } else {
            // With no comment in the reply, the page is asked to reload its comment list itself.
            detailWebView.loadUrl("javascript:refreshCommentList()");
        }
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows its own order: close the first-read overlay; hold back new
        // users without the first award; hide the share guide; then leave, opening the main screen
        // for push entries. Each of these returns true, so the system never handles back here.
        if (keyCode == KeyEvent.KEYCODE_BACK) //拦截返回键
        {
            if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                return true;
            }
            //新用户引导
            int user_is_new_register = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
            if ((user_is_new_register == 0) && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                //新用户
                showUnAwardBackDialog();
                return true;
            }
            guideShareLayout.setVisibility(View.GONE);
            // With WebView history the activity still finishes rather than going back in the
            // WebView.
            if (detailWebView.canGoBack()) {
                finish();
                return true;
            }
            if (pushEnterFlag != null && pushEnterFlag.equals("1")) {
                //需要跳转到主页面
                ActivityNavigator.getInstance().openMainActivity(BDImageDetailActivity.this, APPAUTHCODE);
            } else {
                finish();
            }
            return true;
        }
        // Only the back key is taken here; all other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void recordReadTime() {
        // Adds the seconds spent here to today's stored article time. For example, opened at 1000,
        // closed at 1090 and 300 already stored gives 390. If no row exists for today's yyyyMMdd
        // date, nothing is written.
        long end_time = System.currentTimeMillis() / 1000L;
        long current_time = end_time - readtime;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);//设置日期格式
        String date = df.format(new Date());
        //通过时间进行查询
        final Tab_UserTime dayOneEntity = JkdDBManager.getInstance().dbFindUserTime(date);
        if (dayOneEntity != null) {
            long artical_time = dayOneEntity.getTodayArticalTime();
            current_time = current_time + artical_time;
            JkdDBManager.getInstance().updateArticalTime(current_time);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailWebView.onPause();
        isResumed = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.errorWithTag(TAG, "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.errorWithTag(TAG, "onStart");
    }

    @Override
    protected void onDestroy() {
        // Teardown order matters: the WebView is detached from its parent before destroy() so no
        // view still holds it. The float pop-up is closed before super.onDestroy, and timers, the
        // share guide, the animation, the banners and queued handler messages are cleared
        // afterwards.
        isResumed = false;
        if (detailWebView != null) {
            ViewGroup vp = (ViewGroup) detailWebView.getParent();
            if (vp != null) {
                vp.removeView(detailWebView);
            }
            detailWebView.removeAllViews();
            detailWebView.destroy();
            detailWebView = null;
        }
        try {
            //销毁气泡
            if (progressController != null) {
                progressController.closePopWindow();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The Timer is cancelled after super; the last queued tick may still post to the UI
        // thread, so its runnable uses progressController, which is still set.
        super.onDestroy();

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Logger.errorWithTag(TAG, "onDestroy: ");
        if (guideSharePop != null) {
            guideSharePop.dismiss();
            guideSharePop = null;
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        webLoadingTypeView = null;
        webLoadingImage = null;

        if (unifiedBannerView != null) {
            //销毁广点通广告条
            unifiedBannerView.destroy();
            unifiedBannerView = null;
        }
        if (ttAdNative != null) {
            //销毁头条广告条
            ttAdNative = null;
        }
        // A null token removes every pending message and posted runnable, including the delayed
        // first-use tip and message 1087.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Logger.errorWithTag(TAG, "onDestroy");
    }

    /**
     * Opens the share sheet with the activity as listener, so a tap goes to onShareTargetClick and
     * then shareArticle for the current id.
     */
    public void showVideoShareDialog() {
        try {
            if (!this.isFinishing()) {
                shareBottomDialog = new ShareBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("BottomShareParcel",
                        new BottomShareParcel(shareDefaultText, loadUrl, mArticalVideoId));
                shareBottomDialog.setArguments(bundle);
                shareBottomDialog.setOnShareBoardClickListener(this);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(shareBottomDialog, "shareBottomDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast("获取分享数据失败...请重新分享");
        }
    }

    private void shareArticle(String artId, final int artType, final String model) {
        // Fetches share data from the server for the chosen target. "system" opens a chooser with
        // title, text and link, "copylink" puts the URL on the clipboard, and any other target
        // goes through the JS bridge's article or video share. A reply that is not "ok" shows a
        // retry toast.
        ApiRequests.requestShareData(artId, model, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse shareArtVideoResponse) {
                if (shareArtVideoResponse.getRet().equals("ok")) {
                    ShareArtVideoResponse.DatasBean datas = shareArtVideoResponse.getDatas();
                    //分享到系统
                    if (model.equals("system")) {
                        // The shared text is the server text followed by "。查看详情>>>" and the link
                        // on a new line.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, datas.getTitle());
                        intent.putExtra(Intent.EXTRA_TEXT, datas.getText() + "。查看详情>>>\n" + datas.getUrl());
                        startActivity(Intent.createChooser(intent, "系统分享"));
                    } else if (model.equals("copylink")) {
                        onCopyLink(datas.getUrl());
                    } else {
                        if (artType == typeArticle) {
                            mAndroidJsUtils.share(datas.getTitle(), datas.getText(), datas.getImage(), datas.getUrl(), datas.getWxurl(), model);
                        } else if (artType == typeVideo) {
                            mAndroidJsUtils.shareVideo(datas.getTitle(), datas.getImage(), datas.getText(), datas.getUrl(), datas.getWxurl(), model);
                        }
                    }
                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String failedStr) {
                showToast("" + failedStr);
            }
        });
    }


    @Override
    public void onShareTargetClick(View view, final String model) {
        /**
         * 分享的地方
         */
        Logger.errorWithTag(TAG, "分享-- 目标=" + model);
        Logger.errorWithTag(TAG, "分享-- ARTICAL_TYPE??" + (loadType == typeArticle));
        Logger.errorWithTag(TAG, "分享-- VIDEO_TYPE??" + (loadType == typeVideo));
        // Article and video pages take the same path; loadType only decides later which bridge
        // method shareArticle uses.
        if (loadType == typeArticle) {
            shareArticle(mArticalVideoId, loadType, model);
        } else if (loadType == typeVideo) {
            shareArticle(mArticalVideoId, loadType, model);
        }
    }

    /**
     * 原生收藏请求
     */
    private void addUserCollectionArtical() {
        // Tells the server about the collect action with source "baidu" and outparam; it is sent
        // on every tap, whether the local state is about to become collected or not. A failure
        // shows the exception message as a toast.
        String openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        CollectionArticalRequest request = null;
        if (loadType == typeArticle) {
            request = new CollectionArticalRequest(openId, mArticalVideoId, "", "baidu", outparam);
        } else if (loadType == typeVideo) {
            request = new CollectionArticalRequest(openId, mArticalVideoId, "", "baidu", outparam);
        }
        BaseRequestEntity<CollectionArticalRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(request);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String pas = gson.toJson(baseRequestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", "zqArticleStore");
        params.addBodyParameter("jdata", pas);
        Logger.errorWithTag(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=zqArticleStore&jdata=" + pas);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "收藏文章成功 result = " + result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag(TAG, "收藏文章失败 ex = " + ex.getMessage());
                showToast("收藏文章失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void setCommentCount(String cotentNum) {
        // The count reaches the badge as message 2 instead of being set directly, because callers
        // such as the network callbacks may run off the UI thread.
        Logger.errorWithTag(TAG, "设置评论数量 = " + cotentNum);
        if (handler != null) {
            Message message = new Message();
            message.what = 2;
            message.obj = cotentNum;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
    }

    @Override
    public void finish() {
        // Finishing also hides the keyboard, adds this visit's seconds to the daily total, plays
        // the slide-out transition and saves time, so the next detail page resumes the circle
        // where this one stopped.
        hideInputMethod();
        recordReadTime();
        super.finish();
        //关闭页面，转场动画
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
        // The preference is written after super.finish(), but in the same call, so it is stored
        // before any new detail page's onCreate can read it.
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    /**
     * Hides the keyboard only when the input manager is active and a focused view with a window
     * token exists, so it does nothing when no field has focus.
     */
    private void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if ((getCurrentFocus() != null) && (getCurrentFocus().getWindowToken() != null)) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {
        Logger.infoWithTag(TAG, "onPageEnd: 滑动到底部...");
    }

    @Override
    public void onPageTop(int l, int t, int oldl, int oldt) {
        Logger.infoWithTag(TAG, "onPageTop: 滑动到顶部");
    }

    private void loadTTBanner(String ad_posid) {
        Logger.infoWithTag(TAG, "加载头条原生广告");
        // The layout is shown before the request; the inner container appears only when a banner
        // view actually arrives.
        ttBannerLayout.setVisibility(View.VISIBLE);

        // The ad factory comes from AdSdkHelper; keeping the reference in ttAdNative lets
        // onScrollChanged and onDestroy tell whether this banner was set up.
        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(this);

        // Requests a 640×150 image banner for the given position id, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("" + ad_posid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.infoWithTag(TAG, "onError: 加载头条banner失败" + s);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or banner view leaves the container hidden; load errors are only
                // logged.
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                ttBannerContainer.setVisibility(View.VISIBLE);
                //广告容器里添加bannerView
                ttBannerContainer.removeAllViews();
                // Old children are removed first, so repeated loads show one banner.
                ttBannerContainer.addView(bannerView);
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告展示");
                    }
                });
                //绑定下载监听器，如果只是网页广告，不用绑定
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Only download-type ads get a download listener; its callbacks are all empty.
                    bindAppDownloadListener(ad);
                }
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Logger.infoWithTag(TAG, "onSelected: 点击");
                        // Choosing a dislike reason hides the banner container; cancelling the
                        // dislike leaves it shown.
                        ttBannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        Logger.infoWithTag(TAG, "onCancel: 点击取消");
                    }
                });
            }
        });

    }

    private void bindAppDownloadListener(TTBannerAd ad) {
        // Attaches a listener whose download callbacks are all empty, so download progress and
        // results are not acted on here.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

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

    private void loadGdtBanner(String ad_appid, String ad_posid) {
        //加载广点通广告
        Logger.infoWithTag(TAG, "加载广点通原生广告");
        // The view is attached to its container right after it is built; loading starts when the
        // caller in the handler calls loadAD().
        gdtBannerContainer.setVisibility(View.VISIBLE);
        unifiedBannerView = new UnifiedBannerView(this, ad_posid, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError e) {
                Logger.infoWithTag("AD_DEMO", "BannerNoAD，eCode=" + e.getErrorCode());
            }

            @Override
            public void onADReceive() {
                Logger.infoWithTag("AD_DEMO", "ONBannerReceive");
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
        //广告刷新间隔30秒
        unifiedBannerView.setRefresh(30);
        // A 30-second refresh lets the banner rotate while it stays on screen.
        gdtBannerContainer.addView(unifiedBannerView);

    }

    /**
     * onScrollChanged closes the share guide on any scroll and, unless the bottom of the content
     * is reached, tears down both banners.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //关闭弹窗
        if (guideShareLayout.getVisibility() == View.VISIBLE) {
            guideShareLayout.setVisibility(View.GONE);
        }
        // Distance from the visible bottom to the end of the content in screen pixels. Content
        // 2000 at scale 1.0, height 800 and scroll 1180 gives 20, so banners stay; scroll 500
        // gives 700, so they are removed.
        float v1 = Math.abs(detailWebView.getContentHeight() * detailWebView.getScale() - (detailWebView.getHeight() + detailWebView.getScrollY()));
        if (v1 > 50) {
            //不在WebView的最底部
            if (unifiedBannerView != null) {
                // The view is destroyed and its reference cleared, so the next scroll skips this
                // branch and a later message 4 builds a fresh banner.
                if (gdtBannerContainer.getVisibility() == View.VISIBLE) {
                    //销毁广点通广告条
                    Logger.infoWithTag(TAG, "广点通banner销毁了");
                    unifiedBannerView.destroy();
                    gdtBannerContainer.removeAllViews();
                    gdtBannerContainer.setVisibility(View.GONE);
                    unifiedBannerView = null;
                }
            }
            // For the openadsdk banner only the container is emptied and the reference dropped;
            // the banner object has no destroy call here.
            if (ttAdNative != null) {
                //销毁头条广告条
                ttBannerContainer.removeAllViews();
                ttBannerContainer.setVisibility(View.GONE);
                ttAdNative = null;
            }
        }
    }

    @Override
    public void onCopyLink(String copyLink) {
        DeviceUtils.copyToClipboard(copyLink, BDImageDetailActivity.this);
        DeviceUtils.showToastMessage(BDImageDetailActivity.this, "已复制到剪贴板");
    }

    private boolean needsRewardRefresh = false;
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(BDImageRewardVideoEvent setNotice) {
        // The sticky event is removed at once, so it is handled once and not redelivered to a
        // later subscriber; the actual request waits for onResume.
        EventBus.getDefault().removeStickyEvent(setNotice);
        needsRewardRefresh = true;
    }

    public void requestReadReward(int accountType) {
        // A visitor account (is_tourists 0) sends no request and gets the registration dialog; the
        // dialog is posted with runOnUiThread because the call may come from a timer tick.
        if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
            //表示游客登录
            Logger.errorWithTag(TAG, "requestJiFei: =============================游客");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new UserIsRegDialog(BDImageDetailActivity.this, BDImageDetailActivity.this, 0).show();
                }
            });
            return;
        }
        // The body carries the article id, openId, read_weal, the three gyroscope strings and
        // accountType (0 from the touch timer, 1 from the reward-video event); push entries add
        // readmodel 2.
        NativeVideoJifeiRequest requestEntity = new NativeVideoJifeiRequest(mArticalVideoId, 1, "");
        requestEntity.setOpenid(openId);
        requestEntity.setRead_weal(read_weal);
        requestEntity.setxSensor(xSensor);
        requestEntity.setySensor(ySensor);
        requestEntity.setzSensor(zSensor);
        requestEntity.setAccountType(accountType);
        if (pushEnterFlag.equals("1")) {
            requestEntity.setReadmodel(2);
        }

        Gson gson1 = new Gson();
        String json = gson1.toJson(requestEntity);
        Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + openId);
        Logger.infoWithTag(TAG, "请求视频计费 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + json);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);
                Gson gson = new Gson();
                // The reply decides what happens next. advCompelStatus 1 shows a reward-video
                // prompt and leaves time as it is. Otherwise exshare picks between a coin display
                // and the share-for-more dialog, after which the counters reset. A reply whose ret
                // is not "ok" shows its message and locks the timer with type 1.
                final NativeVideoJifeiResponseEntity jifeiEntity = gson.fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (jifeiEntity != null) {
                    if (jifeiEntity.getRet().equals("ok")) {
                        if (jifeiEntity.getAdvCompelStatus() == 1) {
                            //强制策略打开，显示广告弹窗
                            CompelRewardVideoDialog rewardVideoDialog = new CompelRewardVideoDialog(mContext,
                                    "观看视频后可获得阅读奖励");
                            rewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    // Declining the forced video clears progress and sets type 1,
                                    // so image touches stop counting until a new page title resets
                                    // type to 0.
                                    time = 0;
                                    type = 1;
                                    progressController.setProgress(time);
                                }

                                // Accepting starts the reward video for the returned position with
                                // action code 42.
                                @Override
                                public void compelOpen() {
                                    //开启视频计费
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, jifeiEntity.getPosition(), 42);
                                }
                            });
                            rewardVideoDialog.show();
                        } else {
                            if (jifeiEntity.getExshare() == 0) {
                                // is_extra 1 shows base and extra coins together, and a new user's
                                // first award dialog shows their sum, e.g. 10 + 5 gives "+15";
                                // otherwise a double-reward prompt or the plain coin display is
                                // shown.
                                if (jifeiEntity.getIs_extra() == 1) {
                                    progressController.showCoinFlowers("+" + jifeiEntity.getProfit(), "+" + jifeiEntity.getExtra_profit(), null);
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        // The first-award dialog is shown once per install,
                                        // through its shared-preference flag, and only to users
                                        // whose register flag is 0.
                                        showFirstAwardDialog(jifeiEntity.getProfit() + jifeiEntity.getExtra_profit());
                                    }
                                } else if (jifeiEntity.getShow_double_notice() == 1) {
                                    //打开双倍视频的激励视频弹框
                                    if (!BDImageDetailActivity.this.isFinishing()) {
                                        new AwardDoubleVideoADDialog(BDImageDetailActivity.this, "文章阅读奖励", jifeiEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                jifeiEntity.getDouble_notice_btn_des(), 12).show();
                                    }
                                } else {
                                    progressController.showCoinFlowers("+" + jifeiEntity.getProfit(), false, null);
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(jifeiEntity.getProfit());
                                    }
                                }
                            } else if (jifeiEntity.getExshare() == 1) {
                                //弹分享提高奖励
                                showJifeiShareDialog(jifeiEntity.getExprofit(), jifeiEntity.getProfit());
                            }
                            // After a paid read, progress restarts at 0 and counting is re-armed.
                            // The two local broadcasts tell other screens to refresh their counts
                            // and progress.
                            time = 0;
                            type = 0;
                            progressController.setProgress(time);
                            LocalBroadcastSender.sendAction(BDImageDetailActivity.this, "act_update_tuijian_nums");
                            LocalBroadcastSender.sendAction(BDImageDetailActivity.this, "act_new_user_tx_progress_value");
                        }
                    } else {
                        // getRtn_msg is shown next to the circle when it is non-empty; type 1 then
                        // blocks further counting on this page until a new title arrives.
                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + jifeiEntity.getRtn_code());
                        if (progressController != null) {
                            try {
                                if (jifeiEntity.getRtn_msg() != null) {
                                    if (!"".equals(jifeiEntity.getRtn_msg())) {
                                        progressController.floatCircleIsLeftOrRight(jifeiEntity.getRtn_msg());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                        time = 0;
                        type = 1;
                        progressController.setProgress(time);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
                // A network failure resets progress but keeps counting allowed (type 0), so the
                // next touches start a new cycle.
                time = 0;
                type = 0;
                progressController.setProgress(time);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showRewardDialog(int showType, int rewardProfit) {
        // Shows a reward bubble with the given type and coin amount, under the same resumed-only
        // rule as the comment bubble in onCommentAdded.
        NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putInt("profit", rewardProfit);
        nativeRewardDialog.setArguments(args);
        if (isResumed && !isFinishing()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(nativeRewardDialog, "readRewardDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
        }
    }

    /**
     * 请求阅读奖励广告配置
     */
    private void requestRewardAdConfig() {
        // Same position-"4" advert request as requestAdvert, but the result is kept in
        // rewardAdvert: an "ok" reply sets it and any other ret clears it, while a failed request
        // leaves it unchanged.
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
        Logger.infoWithTag(TAG, "requestRewardDialogADInfo: 请求阅读奖励广告配置url = " + AppUrl.getHOST() + AppUrl.APP_ADVERT_URL + "?jsondata=" + json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                Gson gson = new Gson();
                AdvertResponse response = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        rewardAdvert = response.getAdvert();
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

    @Override
    protected void onSwipCloseStartTouch() {
        // Starting the swipe-to-close gesture closes the float pop-up so it does not stay above
        // the window as it slides out.
        super.onSwipCloseStartTouch();
        if (progressController != null) {
            try {
                progressController.closePopWindow();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private int userLevel = 0;

    public void showJifeiShareDialog(int exProfit, int baseProfit) {
        // Offers more coins for sharing: the two buttons share to the timeline or to a chat
        // through the same helpers as the toolbar icons.
        jifeiShareDialog = new JifeiShareDialog(this, exProfit, baseProfit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_pyq:
                        shareToWXPYQ();
                        break;
                    case R.id.ll_wx:
                        shareToWX();
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }

    // 打开分享小弹窗
    private void openShareDialog() {
        // The coin image, the right-hand panel and the share button all open the same bottom
        // sheet.
        showShareBottomDialog();
    }

    private void showShareBottomDialog() {
        // This sheet gets its own listener that maps each target code to a local helper: "weixin",
        // "weixintmline", "qq", "qzone", "system" and "copylink"; unknown codes do nothing. While
        // the activity is finishing only a toast is shown.
        if (!isFinishing()) {
            ShareBottomDialog dialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel",
                    new BottomShareParcel("好文章就要和好友分享~", "", ""));
            dialog.setArguments(bundle);
            dialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String model) {
                    switch (model) {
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
                            shareBySystem();
                            break;
                        case "copylink":
                            copyShareLink();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCopyLink(String copyLink) {
                    DeviceUtils2.showToast("复制链接 - " + copyLink);
                }

                @Override
                public void onCollectionCall(boolean isCollect) {
                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "shareBottomDialog");
            ft.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    private void shareToWXPYQ() {
        /*
         * 微信朋友圈分享
         * */
        if (pageLoadCount > 1) {
            // Each share helper follows one rule: once another page has loaded (pageLoadCount
            // above 1), the current shareUrl is shared; before that, the article id and bundle
            // fields are shared with originalUrl.
            ShareHelper2.shareUrlToTimeline(shareUrl, "bdarticle", "timeline", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToTimeline(mArticalVideoId, "bdarticle", "timeline", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToWX() {
        /*
         * 微信分享
         * */
        if (pageLoadCount > 1) {
            ShareHelper2.shareUrlToWx(shareUrl, "bdarticle", "timegroup", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToWx(mArticalVideoId, "bdarticle", "timegroup", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToQQ() {
        /*
         * QQ分享
         * */
        if (pageLoadCount > 1) {
            ShareHelper2.shareUrlToQQ(shareUrl, "bdarticle", "qq", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToQQ(mArticalVideoId, "bdarticle", "qq", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToQzone() {
        /*
         * QQ空间分享
         * */
        if (pageLoadCount > 1) {
            ShareHelper2.shareUrlToQzone(shareUrl, "bdarticle", "qqspace", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToQzone(mArticalVideoId, "bdarticle", "qqspace", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareBySystem() {
        /*
         * 系统分享
         * */
        if (pageLoadCount > 1) {
            ShareHelper2.shareUrlBySystem(shareUrl, "bdarticle", "system", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleBySystem(mArticalVideoId, "bdarticle", "system", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }

    private void copyShareLink() {
        if (pageLoadCount > 1) {
            ShareHelper2.copyUrlLink(shareUrl, "bdarticle", "copylink", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.copyArticleLink(mArticalVideoId, "bdarticle", "copylink", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }


    private void setupFloatProgress(int maxV, int progressV) {
        // The first call builds the floating circle on mainLayout with a 60 dp size, 280 dp bottom
        // margin, the given max and start values, and a tap that opens the "sp_money_url" page.
        // Later calls only update max and progress.
        if (progressController == null) {
            progressController = new FloatCircleProgressContr
                    .Builder(new WeakReference<>(this), mainLayout)
                    .isLeft(true)
                    .setBottomMargin(DeviceUtils2.dip2px(280f))
                    .setLeftMargin(DeviceUtils2.dip2px(10f))
                    .setRightMargin(DeviceUtils2.dip2px(10f))
                    .setHeight(DeviceUtils2.dip2px(60f))
                    .setWidth(DeviceUtils2.dip2px(60f))
                    .setDuration(500)
                    .setMaxProgress(maxV)
                    .setInitProgress(progressV)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //打开金额提示页
                            String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                            ActivityNavigator.getInstance().openDoWebView(BDImageDetailActivity.this.mContext, moneyUrl);
                        }
                    })
                    .build();
        } else {
            progressController.setMaxProgress(maxV);
            progressController.setProgress(progressV);
        }
    }

    public void showBindPhoneDialog(String path) {
        // Shows the bind-phone dialog. A non-empty path replaces the layout's default message, and
        // "go" opens BindPhoneActivity with flag 0, update 1 and isshow false.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView content = (TextView) v.findViewById(R.id.dialog_login_content);
            TextView cancle = (TextView) v.findViewById(R.id.dialog_login_cancle);
            TextView go = (TextView) v.findViewById(R.id.dialog_login_go);
            if (path != null && !"".equals(path)) {
                content.setText(path);
            }
            dialog.setContentView(v);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            go.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is disabled for empty text but stays visible. The counter shows length over 150,
        // e.g. "hello" gives "5/150".
        int length = s.length();
        if (length > 0) {
            tv_send.setEnabled(true);
            tv_send.setVisibility(View.VISIBLE);
        } else {
            tv_send.setEnabled(false);
            tv_send.setVisibility(View.VISIBLE);
        }
        tv_count.setText(s.length() + "/" + 150);
    }

    @Override
    public void onCollectionCall(boolean isCollect) {

    }

    private void showCommentInput(final int commentLevel) {
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the bottom input panel
        // stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentParentLayout.setVisibility(View.VISIBLE);
        // The send listener is replaced on each open so it captures this call's level; after
        // sending, the panel hides and the keyboard closes if the input still has a window token.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发送，发送评论
                sendComment(commentLevel);
                commentParentLayout.setVisibility(View.GONE);
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager.isActive() && et_content.getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // toggleSoftInput shows the keyboard when it is hidden, so the panel opens ready to type.
        toggleInput(this);
    }

    private void sendComment(int commentLevel) {
        // Text is trimmed, so input of only spaces counts as empty and is refused with a toast.
        String inputContent = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(inputContent)) {
            //输入为空
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only level-1 comments are sent. Article pages post directly through postComment; video
        // pages go through the presenter, which answers in onCommentAdded.
        if (commentPresenter != null && commentLevel == 1) {
            //发送一级评论
            if (loadType == typeArticle) {
                postComment(commentLevel, 0, inputContent, 0);
            } else if (loadType == typeVideo) {
                commentPresenter.addComment(commentLevel, "", mArticalVideoId, "", inputContent);
            }
        }
    }

    private void postComment(final int currentLevel, int commentId, String inputContent, final int replyFlag) {
        // Posts the comment with art_type 1 and the parent id (0 for a top-level comment). Only a
        // level-1 reply is parsed: "ok" goes to handleCommentAdded and anything else shows
        // rtn_msg.
        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(openId);
        requestEntity.setArtid(mArticalVideoId);
        requestEntity.setContent(inputContent);
        requestEntity.setLevel(currentLevel);
        requestEntity.setUp_commentid(commentId);
        requestEntity.setArt_type(1);
        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", json);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + currentLevel + "级评论成功 result = " + result);
                if (currentLevel == 1) {
                    NativeVideoDetailAddCommentResponse commentResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (commentResponse != null) {
                        if (commentResponse.getRet().equals("ok")) {
                            handleCommentAdded(commentResponse.getComments());
                        } else {
                            DeviceUtils2.showToast("添加评论失败:" + commentResponse.getRtn_msg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 添加" + currentLevel + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void handleCommentAdded(List<NativeVideoDetailAddCommentResponse.CommentsBean> comments) {
        // Uses only the first returned comment. A profit above 0 shows a reward bubble; a missing,
        // zero or unparsable profit shows a plain success toast.
        if (comments != null) {
            if (comments.size() > 0) {
                NativeVideoCommentListResponseEntity.CommentsBean newComment = new NativeVideoCommentListResponseEntity.CommentsBean();
                NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = comments.get(0);
                if (commentsBean != null) {
                    if (commentsBean.getProfit() != null) {
                        try {
                            int commentProfit = Integer.parseInt("" + commentsBean.getProfit());
                            if (commentProfit > 0) {
                                showRewardDialog(1, commentProfit);
                            } else {
                                DeviceUtils2.showToast("添加评论成功~");
                            }
                        } catch (Exception ex) {
                            DeviceUtils2.showToast("添加评论成功~");
                        }
                    } else {
                        DeviceUtils2.showToast("添加评论成功~");
                    }
                    //调用webView的方法，传递评论给js
                    JsonObject commentObject = new JsonObject();
                    commentObject.addProperty("uname", "" + commentsBean.getUname());
                    commentObject.addProperty("upic", "" + commentsBean.getUpic());
                    commentObject.addProperty("content", "" + commentsBean.getContent());
                    // Time, like state and cid, are filled locally ("刚刚", "0", "0") because the
                    // page shows this brand-new comment before any server list refresh.
                    commentObject.addProperty("intime", "刚刚");
                    commentObject.addProperty("isCommentUp", "0");
                    commentObject.addProperty("allcomment", "" + commentsBean.getAllcomment());
                    commentObject.addProperty("allup", "" + commentsBean.getAllup());
                    commentObject.addProperty("usertype", "" + commentsBean.getUsertype());
                    commentObject.addProperty("cid", "0");
                    String commentJson = commentObject.toString();
                    Logger.debugWithTag(TAG, "??? = " + commentJson);
                    callRefreshCommentList(commentJson);
                }
            }
        }

    }

    private void callRefreshCommentList(String commentJson) {
        // Gson turns the JSON text into a quoted JavaScript string literal, so the page receives a
        // string argument, e.g. {"a":"b"} becomes refreshCommentList("{\"a\":\"b\"}").
        String call = "refreshCommentList(" + new Gson().toJson(commentJson) + ")";
        if (detailWebView == null) {
            return;
        }
        // evaluateJavascript exists from API 19; older devices run the same call as a javascript:
        // URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            detailWebView.evaluateJavascript(call, null);
        } else {
            detailWebView.loadUrl("javascript:" + call);
        }
    }

    public void toggleInput(Context content) {
        // Toggles rather than forces the keyboard, so calling it when the keyboard is already open
        // hides it.
        InputMethodManager inputMethodManager = (InputMethodManager) content.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
