/*
 * Shows one news article or video page in a WebView and wraps it with native comment, collect,
 * share, banner-ad and timed reading-reward features. onCreate reads the launch bundle in
 * initData, wires the views, configures the WebView in initWeb and loads the article URL with a
 * font-size parameter added. The WebViewClient keeps the article and same-domain pages in place,
 * opens in-domain article links as a new detail screen and sends other links out through the
 * bridge or a separate web screen. Scrolling drives a one-second Timer that moves the shared time
 * counter toward cycle and calls requestVideoReward on reaching it; finish stores time so the
 * count carries over to the next article. Comment counts, tips and banner requests reach the views
 * through the Handler's numbered messages, and onDestroy tears down the WebView, timer, ads and
 * pending messages.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.baidu.mobads.BaiduHybridAdManager;
import com.baidu.mobads.BaiduHybridAdViewListener;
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
import com.google.gson.JsonObject;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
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
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.StatusBarUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.BackEditText;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CommentDialog;
import com.dorrilor.zgtt.widget.dialog.GuidSharePop;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.http.RequestParams;

/**
 * 新闻视频详情
 */
@SuppressLint("NewApi")
public class ZDWebViewActivity extends BaseActivity implements TextWatcher,
        WebCommentView, BaseWebView.OnScrollChangeListener, ShareBottomDialog.OnShareBoardClickListener {
    private final String TAG = "WebViewActivity";

    private BaseWebView webView;
    private LinearLayout writeCommentLayout;
    private TextView commentNumView;
    private FrameLayout commentLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    private LinearLayout menu1Layout;
    private ImageView menu1Image;
    private TextView commentHintView;
    private LinearLayout webDetailLayout;
    private FrameLayout webLoadingLayout;
    private RelativeLayout loadingLayout;
    private WebLoadingView webLoadingView;
    private ImageView loadingImage;
    private TextView menu2Text;
    private LinearLayout netErrorLayout;
    private FrameLayout gdtBannerContainer;
    private RelativeLayout ttBannerLayout;
    private FrameLayout ttBannerContainer;
    /**
     * URL from the launch bundle. initWeb appends the font_size parameter to this field before
     * loading, so later reloads, link comparisons and shares all use the suffixed value.
     */
    private String articleUrl;
    private RelativeLayout mainLayout;
    private ImageView coinImage1, coinImage2;
    private RelativeLayout guideShareLayout;
    private ImageView wxShareImage, pyqShareImage;
    private ImageView popBgImage;
    private TextView numView;
    /**
     * Counts of how many times message 290 showed or hid the top share bar; they are only written
     * to the log.
     */
    private int visCount;
    private int goneCount;

    private Toolbar toolbar;
    private TextView mNavTitleView;

    // 视频
    private FrameLayout videoToolbarLayout;
    private LinearLayout videoBackLayout;
    private ImageView videoShareImage;
    private ImageView likeImage;
    private ImageView bottomBackImage;
    private LinearLayout topShareLayout;
    private ImageView topSharePyqImage, topShareWxImage;


    private TextView pagerCoinNumView;

    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult handles the image
     * code on its own and treats every other code as the file-download request.
     */
    private final int imagePermissionRequestCode = 100;
    private final int apkPermissionRequestCode = 101;
    /**
     * Values compared with loadType: 0 means article, 1 means video. The same numbers arrive as
     * the articlevideo query parameter of in-domain links.
     */
    private final int typeArticle = 0;
    private final int typeVideo = 1;
    private String commentLinkUrl = "";
    /**
     * Stays "0" only when the intent carries no bundle at all; a bundle without the key yields an
     * empty string, because initData reads it with an empty default.
     */
    private String mArticalVideoId = "0";

    private LinearLayout commentDialogLayout;
    // 底部的评论布局,评论字数,评论取消,评论发送
    private TextView tv_count, tv_cancle, tv_send;
    // 底部的评论布局,评论内容输入框(封装BackEditText)
    private BackEditText et_content;

    private String pushEnter = "0";//0表示普通信息流跳转，1表示推送跳转

    private RelativeLayout pager_right_rl;

    private String shareDefaultText = "好文章就要与好友一起分享~";

    private int loadType = 0;
    /**
     * imageUrl and downloadUrl keep the target of a pending save or download while the permission
     * prompt is open, so onRequestPermissionsResult can carry on with the same URL.
     */
    private String imageUrl;
    private String downloadUrl;
    /**
     * Every saved image goes to this single path, so a new save overwrites the previous file.
     */
    private String imageSavePath = FileUtils.BASE_DIR + "ShareImage/downloadImage.jpg";
    private AlertDialog.Builder imageDialogBuilder = null;
    private CommentDialog.SendListener sendListener = null;
    private CommentDialog commentDialog = null;
    private WebCommentPresenter commentHelper = null;
    private String openId = "";
    /**
     * Local collect state; onResume reloads it from the database each time and the collect button
     * flips it.
     */
    private boolean isCollectArtical = false;
    private ShareBottomDialog shareDialog = null;
    private GuidSharePop guidSharePop;
    JifeiShareDialog jifeiShareDialog;
    private AndroidJsUtils mAndroidJsUtils = null;
    private AnimationDrawable loadingAnimation = null;
    private UnifiedBannerView gdtBannerView = null;
    private TTAdNative ttAdNative = null;
    /**
     * Seconds of reading counted toward cycle. The timer task, requestVideoReward and finish all
     * share it, and finish stores it under art_read_time for the next article.
     */
    private int time = 0;

    String domainHost;

    private FloatCircleProgressContr floatCircleProgress = null;
    /**
     * True between onResume and onPause. Reward dialogs are added only while it is set; otherwise
     * they are dropped with a log line.
     */
    private boolean resumed = false;
    /**
     * Filled by requestRewardAd from the ad configuration answer; it becomes null again when that
     * answer is not ok.
     */
    private AdvertEntity advert = null;
    private int userLevel = 0;

    /**
     * Counted seconds needed for one reading reward, read from artical_cycle with a default of 30;
     * it is also the maximum of the floating progress circle.
     */
    private int cycle = 0;
    /**
     * A new TimerTask is scheduled on this Timer for each counting run; both are cancelled in
     * onDestroy.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Gate for starting the counter: a scroll starts a new TimerTask only while type is 0. It
     * becomes 1 while a task runs and also after the server refuses a reward.
     */
    private int type = 0;
    // 广告配置
    private String ad_appid;
    /**
     * ad_appid and these fields are filled by saveAdConfig from the ad configuration answer and
     * stay null until that request succeeds with ret ok.
     */
    private String ad_posid;
    private String providerCode;

    private String adType;
    private BaiduHybridAdManager baiduHybridAdManager;
    private String baiduJsSdkId;
    /**
     * Read in onCreate with an empty value turned into "0". The value "1" suppresses the reward
     * dialog after a comment, and the code is passed along when the main screen is opened.
     */
    private String APPAUTHCODE;


    // 是否已获得写入权限
    private boolean checkWritePermission() {
        // Both the image save and the download listener check this before writing, and ask for the
        // permission when it returns false.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Closes the floating progress popup as soon as a swipe-to-close gesture starts, so it is not
     * left over the departing screen; errors from the popup are only printed.
     */
    @Override
    protected void onSwipCloseStartTouch() {
        super.onSwipCloseStartTouch();
        if (floatCircleProgress != null) {
            try {
                floatCircleProgress.closePopWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zd_web);
        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Start of reading in whole seconds; saveReadTime subtracts it from the time at finish.
        readtime = System.currentTimeMillis() / 1000;
        Logger.error(TAG + "-----onCreate:");
        // Restores the counter from the previous article. A stored value equal to or above cycle
        // starts over at 0: with cycle 30, a stored 30 becomes 0, while 27 carries on and needs
        // three more counted seconds.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }
        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);

        // initData may call finish when the URL is absent. The lines after it still run, and in
        // that case Android goes on to onDestroy without calling onStart or onResume.
        initData();
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");

        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }

        // Starts the reading-reward ad configuration request; its answer arrives later in a
        // callback and is not awaited.
        requestRewardAd();
    }

    /**
     * Decides whether a link belongs to the app's own content domain stored under sp_domin_host;
     * with nothing stored, every URL counts as outside.
     */
    private boolean isDomainUrl(String url) {
        if (domainHost == null || domainHost.isEmpty()) {
            return false;
        }
        String expected = domainHost.contains("://") ? Uri.parse(domainHost).getHost() : domainHost;
        String host = Uri.parse(url).getHost();
        if (expected == null || host == null) {
            return false;
        }
        expected = expected.toLowerCase();
        host = host.toLowerCase();
        // Case-insensitive match on the host itself or any subdomain: with news.example.com,
        // m.news.example.com matches, but xnews.example.com does not, because the suffix includes
        // the leading dot.
        return host.equals(expected) || host.endsWith("." + expected);
    }

    private void initData() {
        domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // The launch arguments come as one bundle under web_detail; without it articleUrl stays
        // null and the screen closes further down.
        Bundle bundle = getIntent().getBundleExtra("web_detail");
        if (bundle != null) {
            articleUrl = bundle.getString("loadUrl", "");
            mArticalVideoId = bundle.getString("articalVideoId", "");
            loadType = bundle.getInt("loadType", 0);
            pushEnter = bundle.getString("pushEnter", "0");
        }
        Logger.debugWithTag(TAG, "initData: mArticalVideoId = " + mArticalVideoId);
        Logger.debugWithTag(TAG, "initData: loadType = " + loadType);
        Logger.debugWithTag(TAG, "initData: pushEnter = " + pushEnter);
        Logger.errorWithTag(TAG, "mloadUrl = " + articleUrl);

        toolbar = findViewById(R.id.toobar_parent);

        videoToolbarLayout = findViewById(R.id.rel_video_toolbar);
        videoBackLayout = findViewById(R.id.video_back_ll);
        videoShareImage = findViewById(R.id.video_image_web_share);
        webView = findViewById(R.id.web_detail);
        writeCommentLayout = findViewById(R.id.ll_web_write_comment_layout);
        commentNumView = findViewById(R.id.tv_web_comment_num);
        commentLayout = findViewById(R.id.fl_comment_layout);
        collectLayout = findViewById(R.id.ll_collect_layout);
        shareLayout = findViewById(R.id.ll_share_layout);

        bottomBackImage = findViewById(R.id.ll_web_bottom_back);
        bottomBackImage.setOnClickListener(this);
        menu2Text = findViewById(R.id.tv_tool_bar_menu2_text);
        menu1Layout = findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        menu1Image = findViewById(R.id.image_tool_bar_menu1);
        commentHintView = findViewById(R.id.tv_web_comment_hint);
        likeImage = findViewById(R.id.img_iszan);
        webDetailLayout = findViewById(R.id.ll_web_detail_layout);

        webLoadingLayout = findViewById(R.id.fl_web_detail_loading_layout);
        loadingLayout = findViewById(R.id.rv_web_loading_layout);
        webLoadingView = findViewById(R.id.image_web_detail_loading_type);
        loadingImage = findViewById(R.id.image_web_detail_loading);
        netErrorLayout = findViewById(R.id.ll_net_error_layout);

        topShareLayout = findViewById(R.id.ll_v2_top_share);
        topSharePyqImage = findViewById(R.id.iv_v2_top_share_pyq);
        topShareWxImage = findViewById(R.id.iv_v2_top_share_wx);

        pager_right_rl = findViewById(R.id.pager_right_rl);
        pagerCoinNumView = findViewById(R.id.pager_jinbi_num);

        gdtBannerContainer = findViewById(R.id.gdt_bannerContainer);

        ttBannerLayout = findViewById(R.id.tt_banner_layout);
        ttBannerContainer = findViewById(R.id.ttt_banner_container);

        guideShareLayout = findViewById(R.id.guide_share);
        wxShareImage = findViewById(R.id.wx_share);
        pyqShareImage = findViewById(R.id.pyq_share);
        popBgImage = findViewById(R.id.pop_bg);
        numView = findViewById(R.id.num);
        mainLayout = findViewById(R.id.main_rl);
        coinImage1 = findViewById(R.id.tuijian_jinbi);
        coinImage2 = findViewById(R.id.tuijian_jinbi2);


        // The comment editor is a layout inside this screen rather than a dialog window, and its
        // views are found through commentDialogLayout.
        commentDialogLayout = findViewById(R.id.ll_dialog_comment_parent);
        tv_count = commentDialogLayout.findViewById(R.id.tv_comment_text_count);
        tv_cancle = commentDialogLayout.findViewById(R.id.dialog_comment_cancle_2);
        tv_send = commentDialogLayout.findViewById(R.id.dialog_comment_send);
        et_content = commentDialogLayout
                .findViewById(R.id.dialog_comment_content);

        et_content.setHint("发布优质评论将有机会得到更多"
                + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
        et_content.requestFocus();
        // afterTextChanged of this activity updates the character counter and the send button as
        // the user types.
        et_content.addTextChangedListener(this);// 监听输入字数
        // Cancel first hides the keyboard, using the focused view's window token, and only then
        // hides the editor layout; a failure in the input service is printed and the layout is
        // still hidden.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (getCurrentFocus() != null && imm != null) {
                        if (getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commentDialogLayout.setVisibility(View.GONE);
            }
        });

        wxShareImage.setOnClickListener(this);
        pyqShareImage.setOnClickListener(this);
        // Article mode shows the normal toolbar; any other loadType is laid out as video, with a
        // translucent status bar and only the floating share icon. Both hide the top share bar,
        // which message 290 can show later.
        if (loadType == typeArticle) {
            toolbar.setVisibility(View.VISIBLE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.GONE);
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
            webLoadingView.article();
        } else {
            StatusBarUtils.setTranslucentColor(this, ContextCompat.getColor(this, R.color.half_black));
            toolbar.setVisibility(View.GONE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.GONE);
            videoShareImage.setVisibility(View.VISIBLE);
            webLoadingView.video();
        }


        // Bridge object that initWeb exposes to page scripts as mobile; this activity also calls
        // it directly for sharing, browser links and the shopping link handler.
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        menu1Layout.setVisibility(View.VISIBLE);
        menu1Layout.setOnClickListener(this);
        webView.setOnScrollChangeListener(this);
        videoBackLayout.setOnClickListener(this);
        videoShareImage.setOnClickListener(this);
        menu2Text.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
        topSharePyqImage.setOnClickListener(this);
        topShareWxImage.setOnClickListener(this);

        // Without a URL the screen shows a toast and closes; none of the WebView, ad, presenter or
        // progress setup below runs on that path.
        if (articleUrl == null || "".equals(articleUrl)) {
            DeviceUtils2.showToast("获取文章url失败!");
            finish();
        } else {
            if (userLevel == 1) {
                coinImage1.setImageResource(R.drawable.icon_group_normal);
                coinImage2.setImageResource(R.drawable.icon_group_normal);
            } else if (userLevel == 2) {
                coinImage1.setImageResource(R.drawable.icon_group_normal);
                coinImage2.setImageResource(R.drawable.icon_group_normal);
            } else {
                coinImage1.setImageResource(R.drawable.icon_group_normal);
                coinImage2.setImageResource(R.drawable.icon_group_normal);
            }

            // The recruit entry and the second coin image are shown only when a recruit URL is
            // stored.
            String recruitUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
            if (TextUtils.isEmpty(recruitUrl)) {
                pager_right_rl.setVisibility(View.GONE);
            } else {
                pager_right_rl.setVisibility(View.VISIBLE);
            }
            pager_right_rl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read again at click time, so a value stored after the screen
                    // opened is used.
                    String recruitUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                    ActivityNavigator.getInstance().openDoWebView(mContext, recruitUrl);
                }

            });

            if (TextUtils.isEmpty(recruitUrl)) {
                coinImage2.setVisibility(View.GONE);
            } else {
                coinImage2.setVisibility(View.VISIBLE);
            }
            coinImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String recruitUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                    ActivityNavigator.getInstance().openDoWebView(mContext, recruitUrl);
                }
            });


            // 初始化百度聚屏广告
            baiduJsSdkId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "YOUR_BAIDU_APP_ID");




            // Built before initWeb, because the WebViewClient set there passes URL overrides, page
            // starts and errors to this manager and injects its bridge after each page load.
            baiduHybridAdManager = new BaiduHybridAdManager();
            Logger.infoWithTag(TAG, "延迟initData: hybridAdManager = " + (baiduHybridAdManager == null));
            baiduHybridAdManager.setBaiduHybridAdViewListener(new BaiduHybridAdViewListener() {
                @Override
                public void onAdShow(int adSequence, String adId) {
                    Logger.infoWithTag(TAG, "延迟获取onAdShow:  adSequence = " + adSequence + "，adId = " + adId);
                    // Shows and clicks of the hybrid ad are reported with the stored script SDK id
                    // and fixed labels for the placement and provider.
                    AdReportApi.reportShow("webview", "bd_jssdk", baiduJsSdkId, "", "", "", "", "", "", "百度", "JSSDK", "", "");
                }

                @Override
                public void onAdFailed(int adSequence, String adId, String reason) {
                    Logger.infoWithTag(TAG, "延迟获取onAdFailed: adSequence = " + adSequence + ",adId = " + adId + " , reason = " + reason);
                }

                @Override
                public void onAdClick(int adSequence, String adId) {
                    Logger.infoWithTag(TAG, "延迟获取onAdClick: adSequence = " + adSequence + ",adId = " + adId);
                    AdReportApi.reportClick("webview", "bd_jssdk", baiduJsSdkId, "", "", "", "", "", "", "百度", "JSSDK", "", "");
                }
            });


            initWeb();
            // Only image hits get the save menu; returning false for other hit types leaves the
            // WebView's default long-press behavior in place.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final ZDWebViewActivity activity = ZDWebViewActivity.this;
                    final WebView.HitTestResult htr = ((WebView) view).getHitTestResult();
                    if (null == htr)
                        return false;
                    switch (htr.getType()) {
                        case WebView.HitTestResult.IMAGE_TYPE:
                            final String extra = htr.getExtra();
                            imageDialogBuilder = new AlertDialog.Builder(activity);
                            imageDialogBuilder.setTitle("是否保存图片");

                            String[] operations = new String[1];
                            operations[0] = "保存";
                            imageDialogBuilder.setItems(operations, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        // Kept in a field so the permission callback can start the
                                        // same save once the user grants access.
                                        imageUrl = extra;
                                        if (!checkWritePermission()) {
                                            ActivityCompat.requestPermissions(ZDWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, imagePermissionRequestCode);
                                        } else {
                                            downloadFile(imageUrl, imageSavePath);
                                        }
                                    }
                                }
                            });
                            // Showing a dialog on a finishing activity would fail, so the menu is
                            // skipped then.
                            if (!activity.isFinishing()) {
                                imageDialogBuilder.show();
                            }
                            return true;
                        default:
                            return false;
                    }
                }
            });

            // The presenter gets this activity as its WebCommentView; sendComment uses it for
            // video comments.
            commentHelper = new WebCommentPresenterImpl(this);

            // Starts the ad configuration request whose answer fills the ad_* fields through
            // saveAdConfig.
            requestAdConfig();

            // The circle starts at the restored time and tops out at cycle; tapping it opens the
            // stored money URL in a web screen.
            floatCircleProgress = new FloatCircleProgressContr.Builder(new WeakReference<Activity>(this), mainLayout)
                    .isLeft(true)
                    .setBottomMargin(DeviceUtils2.dip2px(40))
                    .setLeftMargin(DeviceUtils2.dip2px(10))
                    .setRightMargin(DeviceUtils2.dip2px(10))
                    .setHeight(DeviceUtils2.dip2px(60))
                    .setWidth(DeviceUtils2.dip2px(60))
                    .setDuration(500)
                    .setMaxProgress(cycle)
                    .setInitProgress(time)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                            ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                        }
                    })
                    .build();

            // Tips over launches: an empty flag shows the first-time tip and stores 1, a stored 1
            // shows the follow-up tip and stores 2, and any other value shows nothing, so these
            // tips appear on at most two openings. Each is posted 300 ms later through handler, so
            // onDestroy drops it if the screen closes first.
            String firstUse = SpUtils.getString(MyApplication.getAppContext(), "sp_first_use", "");
            if (TextUtils.isEmpty(firstUse)) {
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (floatCircleProgress != null) {
                            try {
                                floatCircleProgress.floatCircleIsLeftOrRight(ZDWebViewActivity.this.getResources().getString(R.string.jifei_first_tip));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 300L);
            } else if (firstUse.equals("1")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (floatCircleProgress != null) {
                            try {
                                floatCircleProgress.floatCircleIsLeftOrRight(ZDWebViewActivity.this.getResources().getString(R.string.jifei_next_tip));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 300L);
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "2");
            }
        }
    }

    /**
     * Posts an ad request, serialized as JSON in the jsondata field, and on ret ok copies the
     * provider fields through saveAdConfig. Failures and non-ok answers are ignored and leave the
     * fields as they were.
     */
    private void requestAdConfig() {
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAppid("YOUR_APP_ID");
        advertRequest.setApptoken("YOUR_APP_TOKEN");
        advertRequest.setOs("android");
        advertRequest.setOpenid(openId);
        advertRequest.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        advertRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        advertRequest.setPosition("4");
        String params = new Gson().toJson(advertRequest);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        requestParams.addBodyParameter("jsondata", params);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                AdvertResponse response = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (response != null && response.getRet().equals("ok")) {
                    saveAdConfig(response);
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
     * A response without an advert entity leaves the previous values unchanged.
     */
    private void saveAdConfig(AdvertResponse response) {
        AdvertEntity entity = response.getAdvert();
        if (entity != null) {
            ad_appid = entity.getAd_appid();
            ad_posid = entity.getAd_posid();
            providerCode = entity.getProvider_code();
            adType = entity.getAd_type();
        }
    }

    /**
     * Each resume refreshes the collect icon from the local database and reloads the comment
     * count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.errorWithTag(TAG, "onResume");
        webView.onResume();

        try {
            // A result of 1 means collected; any other value, or an exception from the database,
            // shows the icon as not collected.
            int result = JkdDBManager.getInstance().isCollectArticle(openId, mArticalVideoId);
            if (1 == result) {
                isCollectArtical = true;
                likeImage.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollectArtical = false;
                likeImage.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCollectArtical = false;
            likeImage.setImageResource(R.drawable.ico_shoucang_default);
        }
        // Reloading the count on every resume picks up comments added on the comment list screen.
        loadCommentCount(mArticalVideoId);
        resumed = true;
    }

    /**
     * Continues a save or download that was waiting for the storage permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 保存图片的权限请求
        if (requestCode == imagePermissionRequestCode) {
            // Only a grant continues the image save; a denial drops it without a message.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(imageUrl, imageSavePath);
            }
            return;
        }
        // Every other request code is taken as the file download: a denial opens downloadUrl in
        // the browser, a grant starts the download here, and an empty result, as after an
        // interrupted request, also falls back to the browser.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ActivityNavigator.getInstance().openBrowserFromContext(this, downloadUrl);
            } else {
                startDownloadApk(downloadUrl);
            }
        } else {
            ActivityNavigator.getInstance().openBrowserFromContext(ZDWebViewActivity.this, downloadUrl);
        }
    }

    /**
     * Sets the session cookie, the WebView settings, the JavaScript bridge and every client
     * callback, and finally loads the article; any exception during setup is printed and leaves
     * the page unloaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        try {
            // 注册Cookie
            String openId = "";
            String[] userInfo = CommonUtils.getUserInfo(MyApplication.getAppContext());
            if (userInfo != null && userInfo.length > 0) {
                Logger.errorWithTag(TAG, "获取openid = " + userInfo[0]);
                openId = userInfo[0];
            }

            // createInstance must run before CookieSyncManager.getInstance further down, which
            // throws when no instance exists.
            CookieSyncManager.createInstance(MyApplication.getAppContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }

            String host = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
            String cookie = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + host;
            Logger.errorWithTag(TAG, "cookieString = " + cookie);

            if (articleUrl != null && !"".equals(articleUrl)) {
                // The cookie is set on the stored host and joins the user id and version code with
                // !android!; e.g. id u1 and version code 25 give xz_jkd_appkey=u1!android!25;
                // Path=/. The domain form built above is only logged.
                cookieManager.setCookie(host, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
            }

            CookieSyncManager.getInstance().sync();

            String testCookie = CookieManager.getInstance().getCookie(articleUrl);
            Logger.errorWithTag(TAG, "加载url 测试cookie = " + testCookie);

            WebSettings webSettings = webView.getSettings();
            // JavaScript must be on for the mobile bridge, the autoPlayVideo call and
            // refreshCommentList to run; LOAD_NO_CACHE makes each open fetch the page from the
            // network.
            webSettings.setJavaScriptEnabled(true);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setNeedInitialFocus(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setDatabaseEnabled(true);
            // One private app directory serves as database, app cache and geolocation path; the
            // app cache is capped at 1024 * 1024 * 5 bytes, that is 5 MB.
            String database = getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings.setDatabasePath(database);
            webSettings.setAppCachePath(database);
            webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(database);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Page scripts reach mAndroidJsUtils through the global name mobile; on current
            // Android only its methods marked with @JavascriptInterface can be called.
            webView.addJavascriptInterface(mAndroidJsUtils, "mobile");
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Stored in a field because, when the permission is missing, the download is
                    // resumed later from onRequestPermissionsResult.
                    downloadUrl = url;

                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(ZDWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, apkPermissionRequestCode);
                    } else {
                        DownloadHelper helper = new DownloadHelper(ZDWebViewActivity.this);
                        helper.download(downloadUrl);
                    }
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    Logger.error("init_onReceivedTitle---------------" + title);
                    // The page's own title replaces the toolbar title whenever the WebView reports
                    // one.
                    mNavTitleView.setText(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                // Returning true tells the WebView the app will settle the JsResult; the page's
                // script waits until OK or cancel calls confirm or cancel. If building the dialog
                // throws, the default handling is used instead.
                @Override
                public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ZDWebViewActivity.this);
                        builder.setTitle("Confirm");
                        builder.setMessage(message);
                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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

                // The alert is not cancelable, so the only way out is OK, which confirms the
                // JsResult and lets the page's script continue.
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ZDWebViewActivity.this);
                        builder.setTitle("Alert");
                        builder.setMessage(message);
                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                        builder.setCancelable(false);
                        builder.create().show();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return super.onJsAlert(view, url, message, result);
                }
            });

            // Forwards each scroll to this activity's onScrollChanged for the guide and banner
            // handling, and then drives the reading timer.
            webView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
                @Override
                public void onPageTop(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onPageEnd(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onScrollChanged(int sctollX, int sctollY, int oldX, int oldY) {
                    ZDWebViewActivity.this.onScrollChanged(sctollX, sctollY, oldX, oldY);
                    // The first scroll after message 1087 hides the persistent tip it showed.
                    if (showNextTip) {
                        floatCircleProgress.hidePop();
                        showNextTip = false;
                    }
                    // Removing the pending message first restarts the delay on every scroll, so
                    // message 1087 fires only after the page has been still for the whole delay.
                    handler.removeMessages(1087);
                    // 15 秒后弹出
                    handler.sendEmptyMessageDelayed(1087, 15 * 1000L);

                    // Only one counting run at a time: type goes to 1 here and returns to 0 when
                    // the run stops at a multiple of 5 or the reward request ends without a
                    // refusal.
                    if (type == 0) {
                        type++;
                        if (timer == null) {
                            timer = new Timer();
                        }
                        // A fresh TimerTask is built each time because a cancelled TimerTask
                        // cannot be scheduled again, while the Timer itself is reused.
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Ticks run on the Timer's own thread, so the counter and the
                                // progress view are updated on the UI thread.
                                ZDWebViewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each tick adds one second. Reaching cycle ends the run
                                        // and asks for the reward; otherwise the run stops at
                                        // every multiple of 5, so counting goes on only while the
                                        // user keeps scrolling. With cycle 30 and time 2, ticks
                                        // give 3, 4 and 5 and stop; a later scroll runs 6 to 10,
                                        // and so on until 30 calls requestVideoReward.
                                        time++;
                                        floatCircleProgress.setProgress(time);
                                        if (time == cycle) {
                                            // cancel() resolves to the enclosing TimerTask, since
                                            // the Runnable has no method of that name.
                                            cancel();
                                            requestVideoReward();
                                        } else if (time % 5 == 0) {
                                            cancel();
                                            type = 0;
                                        }
                                    }
                                });
                            }
                        };
                        // First tick after one second, then one every second.
                        timer.schedule(timerTask, 1000, 1000);
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                // Returning true stops the WebView from loading the URL itself; super, for
                // WebViewClient, returns false and lets it load.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Logger.errorWithTag(TAG, "shouldOverrideUrlLoading: url = " + url);

                    // The hybrid ad manager gets the first look, and a URL it claims goes no
                    // further.
                    if (baiduHybridAdManager.shouldOverrideUrlLoading(view, url)) {
                        return true;
                    }

                    // An exact match with the loaded article URL, including the appended
                    // font_size, loads in this WebView.
                    if (url.equals(articleUrl)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else if (isDomainUrl(url)) {
                        if (url.indexOf("?") > 0) {
                            String param = url.substring(url.indexOf("?") + 1, url.length());
                            String newsId = "";
                            String articleVideo = "0";
                            Map<String, String> map = CommonUtils.parseQuery(param);
                            if (map != null && map.size() > 0) {
                                for (String key : map.keySet()) {
                                    if (key.equals("articleid")) {
                                        newsId = map.get(key);
                                    }
                                    if (key.equals("articlevideo")) {
                                        articleVideo = map.get(key);
                                    }
                                }
                                // This local loadType hides the field and only chooses the mode of
                                // the new screen.
                                int loadType = 0;
                                try {
                                    loadType = Integer.parseInt(articleVideo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (newsId != null && !"".equals(newsId)) {
                                    ActivityNavigator
                                            .getInstance()
                                            .openWebViewActivity(ZDWebViewActivity.this,
                                                    url + "", loadType, newsId + "", 0,
                                                    "");
                                    // Closing here takes the current article off the back stack;
                                    // control then falls to the final return true, so the WebView
                                    // does not also load the link.
                                    ZDWebViewActivity.this.finish();
                                } else {
                                    // In-domain links without an article id, or without a query,
                                    // load in place.
                                    return super.shouldOverrideUrlLoading(view, url);
                                }
                            } else {
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    } else if (url.indexOf("jd.com") > 0) {
                        mAndroidJsUtils.openBrowser(url);
                        return true;
                    } else if (url.indexOf("taobao.com") > 0) {
                        mAndroidJsUtils.onTaobao(null, url);
                        return true;
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(ZDWebViewActivity.this, url);
                        return true;
                    }
                    return true;
                }

                // Runs off the UI thread. Only non-http schemes are inspected: one containing
                // .qq.com is handed to an ACTION_VIEW intent so an installed app can open it, and
                // returning null, like the super calls, lets the WebView handle the request as
                // usual.
                @Nullable
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        if (url.indexOf(".qq.com") > -1) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return null;
                        }
                        return super.shouldInterceptRequest(view, url);
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                // Any certificate error cancels the load. The parameter named handler hides the
                // activity's Handler field inside this method.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Logger.errorWithTag(TAG, "ssl error = " + error.getPrimaryError());
                    handler.cancel();
                }

                // Shows the retry layout; tapping it reloads articleUrl, and the next
                // onPageStarted hides it again.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    baiduHybridAdManager.onReceivedError(view, errorCode, description, failingUrl);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    netErrorLayout.setVisibility(View.VISIBLE);
                    Logger.error("onReceivedError_failingUrl:" + failingUrl);
                    Logger.error("onReceivedError_errorCode:" + errorCode);
                    Logger.error("onReceivedError_description:" + description);
                }

                // Each load, including a retry, hides the error layout and starts the loading
                // animation again.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    baiduHybridAdManager.onPageStarted(webView, url, favicon);
                    super.onPageStarted(view, url, favicon);
                    Logger.errorWithTag(TAG, "url = " + url);
                    if (netErrorLayout != null) {
                        netErrorLayout.setVisibility(View.GONE);
                    }
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        if (webLoadingView != null && loadingImage != null) {
                            // The image's drawable must be an AnimationDrawable for this cast.
                            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                            if (loadingAnimation != null) {
                                loadingAnimation.start();
                            }
                        }
                    }
                }

                // After each page load the hybrid ad bridge is injected, video pages are told to
                // start playback, and the loading indicator views are hidden.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 注入百度聚屏广告节点
                    baiduHybridAdManager.injectJavaScriptBridge(webView);

                    // autoPlayVideo is a function of the loaded page and is called only in video
                    // mode.
                    try {
                        if (loadType == 1) {
                            webView.loadUrl("javascript:autoPlayVideo()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.errorWithTag(TAG, "msg = " + e.getMessage());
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
                    Logger.errorWithTag(TAG, "onPageFinished-- " + url);
                }

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);
                }
            });
            if (articleUrl == null || "".equals(articleUrl)) {
                DeviceUtils2.showToast("获取文章url失败");
            } else {
                // Font size setting with a default of 1, sent to the server as a URL parameter.
                int fontSetting = SpUtils
                        .getInt(MyApplication.getAppContext(),
                                "font_size_setting", 1);

                articleUrl += "&font_size=" + fontSetting;
                webView.loadUrl(articleUrl);
            }
            Logger.errorWithTag("TAG", "新闻阅读加载完成");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the ids of views that initData registers with this activity as click listener; most
     * branches also log an analytics event whose name depends on the mode.
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.fl_comment_layout:
                // The comment list is opened for the current id with the article type in both
                // modes; its result comes back through onActivityResult.
                ActivityNavigator.getInstance().openCommentListWithIds(ZDWebViewActivity.this,
                        "article",
                        mArticalVideoId);
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_all_comment"); //阅读详情-> 查看全部评论
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_all_comment"); //阅读详情-> 查看全部评论
                }
                break;
            case R.id.iv_v2_top_share_pyq:
                shareToWXPYQ();
                MobclickAgent.onEvent(this, "detail_art_right_top_share_pyq"); //详情页：右上角：分享：朋友圈
                break;
            case R.id.iv_v2_top_share_wx:
                shareToWX();
                MobclickAgent.onEvent(this, "detail_art_right_top_share_wx"); //详情页：右上角：分享：微信好友
                break;
            case R.id.ll_collect_layout:
                // The server request goes out first, and the local database and icon are toggled
                // at once, whatever the server answers; the database call returns the text shown
                // in the toast.
                addUserCollectionArtical();
                try {
                    if (isCollectArtical) {
                        isCollectArtical = false;
                        likeImage.setImageResource(R.drawable.ico_shoucang_default);
                        String result = JkdDBManager.getInstance().delectCollectArticle(openId, mArticalVideoId);
                        DeviceUtils2.showToast(result + "");
                    } else {
                        isCollectArtical = true;
                        likeImage.setImageResource(R.drawable.ico_shoucang);
                        String result = JkdDBManager.getInstance().addCollcetArticle(openId, mArticalVideoId);
                        DeviceUtils2.showToast(result + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_shoucang");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_shoucang");
                }
                break;
            case R.id.ll_net_error_layout:
                // Retry: hides the error layout and reloads the suffixed article URL.
                netErrorLayout.setVisibility(View.GONE);
                if (webView != null) {
                    webView.loadUrl(articleUrl);
                }
                break;
            case R.id.ll_share_layout:
                openShareDialog();
                break;
            //工具条(视频)返回按钮
            case R.id.ll_tool_bar_menu1_layout:
            case R.id.video_back_ll:

                // Both top back buttons close the screen, except when it was opened from a push
                // (pushEnter 1) and the WebView has no history; then openMainActivity is called
                // instead of finish.
                guideShareLayout.setVisibility(View.GONE);

                if (webView != null && webView.canGoBack()) {
                    finish();
                } else {
                    // 跳转到主页
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance()
                                .openMainActivity(this, APPAUTHCODE);
                    } else {
                        finish();
                    }
                }
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_lt_back");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_lt_back");
                }
                break;
            //底部返回
            case R.id.ll_web_bottom_back:
                // Same exit rule as the top back buttons, with its own analytics event.
                guideShareLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {
                    finish();
                } else {
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance()
                                .openMainActivity(this, APPAUTHCODE);
                    } else {
                        finish();
                    }
                }
                //阅读详情页底部返回
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_lb_back");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_lb_back");
                }
                break;
            case R.id.ll_web_write_comment_layout:
                Logger.debugWithTag(TAG, "怎么评论执行了");
                // Level 1 is the only comment type that sendComment acts on.
                int level = 1;
                showCommentDialog(level);

                //阅读详情页： 写评论
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_xie_comment");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_xie_comment");
                }
                break;

            case R.id.pyq_share:
                shareToWXPYQ();

                //阅读详情页：首次分享 朋友圈
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_share_tishi_pyq");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_share_tishi_pyq");
                }
                break;

            case R.id.video_image_web_share:
                // 调起分享窗口
                showVideoShareDialog();
                //阅读详情页右上角分享
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_video_rt_share");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_rt_share");
                }
                break;
            case R.id.wx_share:
                shareToWX();
                if (loadType == typeArticle) {
                    MobclickAgent.onEvent(this, "detail_art_share_tishi_wx");
                }
                if (loadType == typeVideo) {
                    MobclickAgent.onEvent(this, "detail_video_share_tishi_wx");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the commentNum extra from any OK result, with the shown count as the default: with 7
     * on screen and no extra, 7 is set again; with an extra of 9, 9 is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            try {
                String commentNum = commentNumView.getText().toString();
                int num = 0;
                if (!"".equals(commentNum)) {
                    num = Integer.parseInt(commentNum);
                }
                num = data.getIntExtra("commentNum", num);
                setCommentCount(num + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //请求获取视频评论
    private void loadCommentCount(String vidoeId) {
        // Posts the INF_ART_COMMENTS operation with the id and user inside a versioned jdata
        // envelope; on ret ok it shows the count through setCommentCount and keeps the comment
        // link URL. Failures are only logged, so the old count stays.
        ArticalVideoCommentDataRequest commentDataRequest = new ArticalVideoCommentDataRequest(vidoeId, openId);
        BaseRequestEntity<ArticalVideoCommentDataRequest> entity = new BaseRequestEntity<>();
        entity.setPars(commentDataRequest);
        entity.setVersion(DeviceUtils2.getVersionName());
        String requestData = new Gson().toJson(entity);
        Logger.debugWithTag(TAG, "获取文章评论数据 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=INF_ART_COMMENTS&jdata=" + requestData);
        final RequestParams requestParams = new RequestParams(AppUrl.getHOST()
                + AppUrl.APP_URL);
        requestParams.addBodyParameter("opttype", "INF_ART_COMMENTS");
        requestParams.addBodyParameter("jdata", requestData);
        requestParams.setHeader("appsign", "YOUR_APP_SIGN");
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取文章ID =" + mArticalVideoId + "的评论返回 result = " + result);
                ArticalVideoCommentNumDataResponse videoCommentNumDataResponse = new Gson().fromJson(result,
                        new TypeToken<ArticalVideoCommentNumDataResponse>() {
                        }.getType());
                if (videoCommentNumDataResponse != null && videoCommentNumDataResponse.getRet().equals("ok")) {
                    setCommentCount(videoCommentNumDataResponse.getDatas().getComents());
                    commentLinkUrl = videoCommentNumDataResponse.getDatas().getCommentLinkUrl();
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

    /**
     * WebCommentView callback; messages from the presenter appear as a toast.
     */
    @Override
    public void showToast(String tips) {
        DeviceUtils2.showToast(tips);
    }

    /**
     * WebCommentView method, the view side of commentHelper that sendComment uses for video
     * comments: raises the count, may show a reward, and hands the new comment to the page.
     */
    @Override
    public void onCommentAdded(CommentResponse.DatasBean data) {

        // The shown count is read back from the view and raised by one; if the text is not a
        // number, e.g. empty, the exception is printed and the count stays.
        String preNum = commentNumView.getText().toString();
        Logger.debugWithTag(TAG, "之前的评论数量 : " + preNum);
        try {
            int commentNum = Integer.parseInt(preNum);
            setCommentCount((commentNum + 1) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加评论成功
        if (data != null) {
            // A reward appears only when isProfit is 1 and APPAUTHCODE is not "1". profitStrnew
            // comes with escaped quotes, which are turned back into plain quotes before Gson
            // parses it; a value of "+20" loses its plus sign and shows a profit of 20.
            if (data.getCommentOne().getIsProfit() == 1) {
                Logger.error("----打开奖励动画2 -- " + APPAUTHCODE);
                if (!APPAUTHCODE.equals("1")) {
                    String firstComment = data.getCommentOne().getProfitStrnew();
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstComment);
                    firstComment = firstComment.replace("\\\"", "\"");
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstComment);
                    RewardDialogEntity entity = new Gson().fromJson(firstComment, new TypeToken<RewardDialogEntity>() {
                    }.getType());
                    if (entity != null) {
                        String valueStr = entity.getValue() + "";
                        valueStr = valueStr.replace("+", "");
                        try {
                            int total = Integer.parseInt(valueStr);
                            NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("showType", 1);
                            bundle.putInt("profit", total);
                            nativeRewardDialog.setArguments(bundle);
                            if (resumed && !isFinishing()) {
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.add(nativeRewardDialog, "readRewardDialog");
                                ft.commitAllowingStateLoss();
                            } else {
                                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.infoWithTag(TAG, "addCommentOneSuc: 解析评论失败 -->>>>");
                    }
                }
            } else {
                DeviceUtils2.showToast("添加评论成功~");
            }

            // Each value is concatenated with an empty string, so a null field reaches the page as
            // the text null.
            if (webView != null) {
                JsonObject commentObject = new JsonObject();
                commentObject.addProperty("uname", "" + data.getCommentOne().getUname());
                commentObject.addProperty("upic", "" + data.getCommentOne().getUpic());
                commentObject.addProperty("content", "" + data.getCommentOne().getContent());
                commentObject.addProperty("intime", "" + data.getCommentOne().getIntime());
                commentObject.addProperty("isCommentUp", "" + data.getCommentOne().getIsCommentUp());
                commentObject.addProperty("allcomment", "" + data.getCommentOne().getAllcomment());
                commentObject.addProperty("allup", "" + data.getCommentOne().getAllup());
                commentObject.addProperty("usertype", "" + data.getCommentOne().getUsertype());
                commentObject.addProperty("cid", "" + data.getCommentOne().getCid());
                String commentJson = new Gson().toJson(commentObject);
                Logger.debugWithTag(TAG, "??? = " + commentJson);
                callRefreshCommentList(commentJson);
            }
        } else {
            // With no data the page's refreshCommentList is called without an argument.
            webView.loadUrl("javascript:refreshCommentList()");
        }
    }

    /**
     * Back is always consumed here and follows the same exit rule as the back buttons, closing the
     * screen rather than going back in the page history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            guideShareLayout.setVisibility(View.GONE);
            if (webView.canGoBack()) {
                finish();
                return true;
            } else {
                if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 开始阅读的时间(秒)
    private long readtime;

    /**
     * Adds the seconds since onCreate to today's stored article time, keyed by a yyyyMMdd date:
     * readtime 1000 and a finish at 1090 add 90 seconds. When no record exists for today, nothing
     * is written.
     */
    private void saveReadTime() {
        long currentTime = System.currentTimeMillis() / 1000;
        long readtimecost = currentTime - readtime;
        // 记录时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date date = new Date();
        String today = sdf.format(date);
        Tab_UserTime userTime = JkdDBManager.getInstance()
                .dbFindUserTime(today);
        if (userTime != null) {
            long todayArticalTime = readtimecost + userTime.getTodayArticalTime();
            JkdDBManager.getInstance().updateArticalTime(todayArticalTime);
        }
    }

    /**
     * Pausing the WebView and clearing resumed keeps reward dialogs from being added while the
     * screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        resumed = false;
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

    /**
     * The WebView is detached from its parent before destroy, and the field is nulled so later
     * callbacks such as callRefreshCommentList see null and stop.
     */
    @Override
    protected void onDestroy() {
        resumed = false;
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
            if (floatCircleProgress != null) {
                floatCircleProgress.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        // Cancelling the task and the Timer stops further reading ticks and ends the Timer's
        // thread.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Logger.errorWithTag(TAG, "onDestroy: ");
        if (guidSharePop != null) {
            guidSharePop.dismiss();
            guidSharePop = null;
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
        // Drops the delayed tip runnables and message 1087 so they do not run on a destroyed
        // screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Logger.errorWithTag(TAG, "onDestroy");
    }


    /**
     * 调起分享窗口
     */
    public void showVideoShareDialog() {
        // Opens the share sheet with this activity as listener, so a chosen target goes to
        // onShareTargetClick and then shareArticle; commitAllowingStateLoss lets the dialog be
        // added even after the state was saved.
        try {
            if (!isFinishing()) {
                shareDialog = new ShareBottomDialog();
                Bundle bundle = new Bundle();
                BottomShareParcel bottomShareParcel = new BottomShareParcel(shareDefaultText, articleUrl, mArticalVideoId);
                bundle.putParcelable("BottomShareParcel", bottomShareParcel);
                shareDialog.setArguments(bundle);
                shareDialog.setOnShareBoardClickListener(this);
                //noinspection ConstantConditions
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(shareDialog, "shareBottomDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("获取分享数据失败...请重新分享");
        }
    }


    // 分享文章
    private void shareArticle(String articalVideoId, final int loadType, final String shareType) {
        // Fetches share data for the id and target. system builds an ACTION_SEND text intent with
        // the text, a details marker and the URL on its own line; copylink copies the URL; any
        // other target goes to the bridge, where the video call takes the image before the text.
        ApiRequests.requestShareData(articalVideoId, shareType, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse response) {
                if (response.getRet().equals("ok")) {
                    ShareArtVideoResponse.DatasBean data = response.getDatas();
                    if (shareType.equals("system")) {
                        Intent intent = new Intent(
                                Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(
                                Intent.EXTRA_SUBJECT, data.getTitle());
                        intent.putExtra(
                                Intent.EXTRA_TEXT, data.getText() + "。查看详情>>>\n"
                                        + data.getUrl());
                        startActivity(Intent
                                .createChooser(intent, "系统分享"));
                    } else if (shareType.equals("copylink")) {
                        onCopyLink(data.getUrl());
                    } else {
                        if (loadType == typeArticle) {
                            mAndroidJsUtils.share(data.getTitle(), data.getText(),
                                    data.getImage(), data.getUrl(), data.getWxurl(), shareType);
                        } else if (loadType == typeVideo) {
                            mAndroidJsUtils.shareVideo(data.getTitle(), data.getImage(),
                                    data.getText(), data.getUrl(), data.getWxurl(), shareType);
                        }
                    }

                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg + "");
            }
        });
    }

    /**
     * Both modes share the same way and differ only in the analytics event, built from the target:
     * target system gives detail_art_share_system in article mode.
     */
    @Override
    public void onShareTargetClick(View view, String target) {
        Logger.errorWithTag(TAG, "分享-- 目标=" + target);
        Logger.errorWithTag(TAG, "分享-- ARTICAL_TYPE??" + (loadType == typeArticle));
        Logger.errorWithTag(TAG, "分享-- VIDEO_TYPE??" + (loadType == typeVideo));
        if (loadType == typeArticle) {
            shareArticle(mArticalVideoId, loadType, target);
            MobclickAgent.onEvent(this, "detail_art_share_" + target);
        } else if (loadType == typeVideo) {
            shareArticle(mArticalVideoId, loadType, target);
            MobclickAgent.onEvent(this, "detail_video_share_" + target);
        }
    }


    //收藏文章
    private void addUserCollectionArtical() {
        // The user id is read again from storage here. Both known modes build the same request,
        // and a loadType other than 0 or 1 sends null pars; the answer is only logged, and a
        // failure shows the exception message.
        String openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        CollectionArticalRequest collectionArticalRequest = null;
        if (loadType == typeArticle) {
            collectionArticalRequest = new CollectionArticalRequest(openId, mArticalVideoId, "");
        } else if (loadType == typeVideo) {
            collectionArticalRequest = new CollectionArticalRequest(openId, mArticalVideoId, "");
        }
        BaseRequestEntity<CollectionArticalRequest> entity = new BaseRequestEntity<>();
        entity.setPars(collectionArticalRequest);
        entity.setVersion(DeviceUtils2.getVersionName());
        String requestData = new Gson().toJson(entity);
        final RequestParams requestParams = new RequestParams(AppUrl.getHOST()
                + AppUrl.APP_URL);
        requestParams.setHeader("appsign", "YOUR_APP_SIGN");
        requestParams.addBodyParameter("opttype", "zqArticleStore");
        requestParams.addBodyParameter("jdata", requestData);
        Logger.errorWithTag(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=zqArticleStore&jdata=" + requestData);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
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

    /**
     * Goes through the handler so network callbacks can update the count view on the handler's
     * thread; commentCount must not be null, since message 2 compares it with "0".
     */
    public void setCommentCount(String commentCount) {
        Logger.errorWithTag(TAG, "设置评论数量 = " + commentCount);
        if (handler != null) {
            Message message = new Message();
            message.what = 2;
            message.obj = commentCount;
            handler.sendMessage(message);
        }
    }


    /**
     * Created on the main thread during construction, so its messages run on the UI thread. The
     * obj type depends on what: Integer for 273, non-null String for 2 and 4, Boolean for 290.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 273:
                    // 0 shows the video share icon and 1 makes it invisible while keeping its
                    // space; other values change nothing.
                    int what = (int) msg.obj;
                    if (what == 0) {
                        videoShareImage.setVisibility(View.VISIBLE);
                    } else if (what == 1) {
                        videoShareImage.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    String msgStr = (String) msg.obj;
                    // A count of "0" hides the count view instead of showing a zero.
                    if (msgStr.equals("0")) {
                        commentNumView.setVisibility(View.GONE);
                        commentNumView.setText("" + msgStr);
                    } else {
                        commentNumView.setVisibility(View.VISIBLE);
                        Logger.errorWithTag(TAG, "要设置评论.." + msgStr);
                        if (commentNumView != null) {
                            commentNumView.setText("" + msgStr);
                        }
                    }

                    break;
                // Stops the animation and hides the whole loading layout, which onPageFinished
                // leaves visible.
                case 3:
                    Logger.error("--------------closeload");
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
                case 4:
                    Logger.infoWithTag(TAG, "收到了显示的广告");
                    String obj = (String) msg.obj;
                    Logger.infoWithTag(TAG, "str = " + obj);
                    // Expects three fields split by ^ with a non-empty first field naming the
                    // provider: the first label calls showToutiaoBanner with the third field, the
                    // second calls loadGdtBanner with the second and third fields. Any other count
                    // of fields or label is ignored.
                    if (obj == null || obj.indexOf("^") <= 0) {
                        return;
                    }
                    String[] adStr = obj.split("\\^");
                    Logger.infoWithTag(TAG, "拆分 - " + adStr.length);
                    if (adStr.length == 3) {
                        String ttAdCodeId = adStr[0];
                        String gdtBannerId = adStr[1];
                        String gdtBannerPosId = adStr[2];
                        if (ttAdCodeId != null && ttAdCodeId.equals("toutiao")){
                            Logger.infoWithTag(TAG, "tt---->");
                            showToutiaoBanner(gdtBannerPosId);
                        } else if (ttAdCodeId != null && ttAdCodeId.equals("gdt")){
                            Logger.infoWithTag(TAG, "gdt---->");
                            loadGdtBanner(gdtBannerId, gdtBannerPosId);
                            // The banner view is only built by loadGdtBanner; loadAD starts
                            // fetching its content.
                            gdtBannerView.loadAD();
                        }
                    }
                    break;
                // Fired by the scroll debounce; shows the follow-up tip without auto-dismiss and
                // flags it so the next scroll hides it.
                case 1087:
                    if (isFinishing()) {
                        return;
                    }
                    if (floatCircleProgress != null) {
                        try {
                            floatCircleProgress.floatCircleIsLeftOrRightNotDismiss(getResources().getString(R.string.jifei_next_tip));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showNextTip = true;
                    }
                    break;
                // true shows the top share bar and hides the recruit entry, false does the
                // opposite; each change happens only when the bar is in the other state, so
                // repeats are not counted.
                case 290:
                    boolean isShow = (boolean) msg.obj;
                    if (isShow) {
                        if (topShareLayout.getVisibility() == View.GONE) {
                            visCount++;
                            Logger.error("handleMessage++++visCount:" + visCount);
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
            }
        }
    };

    /**
     * Set when message 1087 shows the persistent tip; the next scroll hides the tip and clears the
     * flag.
     */
    boolean showNextTip = false;

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
    }

    /**
     * The back paths and the in-domain link path all call finish, so here the keyboard is hidden,
     * reading seconds are saved, the exit animation is applied and the counter is stored for the
     * next article.
     */
    @Override
    public void finish() {
        hideSoftInput();
        saveReadTime();
        super.finish();
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

    /**
     * Uses the given id as ad code with a 640 x 150 image size; a null ad or view is ignored,
     * otherwise the container is cleared and shows the new banner until the dislike choice hides
     * it.
     */
    private void showToutiaoBanner(String adPosId){
        Logger.infoWithTag(TAG, "加载头条原生广告");
        ttBannerLayout.setVisibility(View.VISIBLE);

        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("" + adPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.infoWithTag(TAG, "onError: 加载头条banner失败" + message);
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                ttBannerContainer.setVisibility(View.VISIBLE);
                ttBannerContainer.removeAllViews();
                ttBannerContainer.addView(bannerView);
                //设置广告互动监听回调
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
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    setAppDownloadListener(ad);
                }
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        Logger.infoWithTag(TAG, "onSelected: 点击");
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

    /**
     * Attaches an empty download listener to download-type banners; no progress is shown.
     */
    private void setAppDownloadListener(TTBannerAd ad) {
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


    /**
     * Shows the container and adds a new banner view with refresh set to 30; the caller must still
     * call loadAD, as message 4 does.
     */
    private void loadGdtBanner(String appId, String posId) {
        Logger.infoWithTag(TAG, "加载广点通原生广告");
        gdtBannerContainer.setVisibility(View.VISIBLE);

        gdtBannerView = new UnifiedBannerView(this, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Logger.infoWithTag("AD_DEMO", "BannerNoAD，eCode=" + error.getErrorCode());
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
        gdtBannerView.setRefresh(30);

        gdtBannerContainer.addView(gdtBannerView);
    }

    /**
     * webView滑动监听
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Any scroll hides the share guide. Banners are removed when the bottom of the view is
        // more than 50 px from the end of the content: with content 3000 px at scale 1, view
        // height 1000 and scrollY 1500, the gap is 500, so both banners go.
        if (guideShareLayout.getVisibility() == View.VISIBLE) {
            guideShareLayout.setVisibility(View.GONE);
        }
        float webContent = webView.getContentHeight() * webView.getScale();//webView的总高度
        float webNow = webView.getHeight() + webView.getScrollY();//webView现在所处的高度
        if (Math.abs(webContent - webNow) > 50) {//判断webView是否已经滑动到底部
            if (gdtBannerView != null && gdtBannerContainer.getVisibility() == View.VISIBLE) {
                Logger.infoWithTag(TAG, "广点通banner销毁了");
                gdtBannerView.destroy();
                gdtBannerContainer.removeAllViews();
                gdtBannerContainer.setVisibility(View.GONE);
                gdtBannerView = null;
            }
            if (ttAdNative != null ) {
                ttBannerContainer.removeAllViews();
                ttBannerContainer.setVisibility(View.GONE);
                ttAdNative = null;
            }
        }
    }

    /**
     * Shares from showVideoShareDialog that choose copylink end here with the URL on the
     * clipboard.
     */
    @Override
    public void onCopyLink(String copyLink) {
        DeviceUtils.copyToClipboard(copyLink, this);
        DeviceUtils.showToast(this, "已复制到剪贴板");
    }

    /**
     * 看文章满规定时间后,请求奖励
     */
    public void requestVideoReward() {
        // Reports a finished reading cycle for the id, with readmodel 2 for push entries, and
        // reacts to the server's answer.
        NativeVideoJifeiRequest videoJifeiRequest = new NativeVideoJifeiRequest(mArticalVideoId, 1, "");
        videoJifeiRequest.setOpenid(openId);
        if (pushEnter.equals("1")) {
            videoJifeiRequest.setReadmodel(2);
        }
        String params = new Gson().toJson(videoJifeiRequest);
        Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + openId);
        Logger.infoWithTag(TAG, "请求视频计费 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + params);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        requestParams.addBodyParameter("jsondata", params);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);
                NativeVideoJifeiResponseEntity responseEntity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getRet().equals("ok")) {
                        // exshare 0 means the reward was granted: with is_extra 1 both amounts fly
                        // out, with show_double_notice 1 a double-reward dialog opens, otherwise a
                        // single amount is shown. exshare 1 offers a share for more reward
                        // instead.
                        if (responseEntity.getExshare() == 0) {
                            // 领取成功
                            if (responseEntity.getIs_extra() == 1) {
                                String profit = "+" + responseEntity.getProfit();
                                String exProfit = "+" + responseEntity.getExtra_profit();
                                floatCircleProgress.showCoinFlowers(profit, exProfit, null);
                            } else {
                                if (responseEntity.getShow_double_notice() == 1) {
                                    // 弹出看视频赚金币的双倍奖励弹窗
                                    if (!ZDWebViewActivity.this.isFinishing()) {
                                        AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(ZDWebViewActivity.this,
                                                "文章阅读奖励",
                                                responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                responseEntity.getDouble_notice_btn_des(),
                                                12);
                                        dialog.show();
                                    }
                                } else {
                                    floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                }
                            }
                        } else if (responseEntity.getExshare() == 1) {
                            // 弹出分享 赚更多金币窗口
                            showJifeiShareDialog(responseEntity.getExprofit(), responseEntity.getProfit());
                        }
                        // After an accepted report the counter starts again from 0 and type 0 lets
                        // the next scroll start counting; two local broadcasts ask other screens
                        // to refresh their numbers.
                        time = 0;
                        type = 0;
                        floatCircleProgress.setProgress(time);
                        LocalBroadcastSender.sendAction(ZDWebViewActivity.this, "act_update_tuijian_nums");
                        LocalBroadcastSender.sendAction(ZDWebViewActivity.this, "act_new_user_tx_progress_value");
                    } else {
                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + responseEntity.getRtn_code());
                        if (floatCircleProgress != null) {
                            try {
                                if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) {
                                    floatCircleProgress.floatCircleIsLeftOrRight(responseEntity.getRtn_msg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // On a refusal the counter is reset but type stays 1, so scrolling no
                        // longer starts the timer for the rest of this screen.
                        time = 0;
                        type = 1;
                        floatCircleProgress.setProgress(time);
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
                // A network failure resets the counter and allows a new counting run on the next
                // scroll.
                time = 0;
                type = 0;
                floatCircleProgress.setProgress(time);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same gating as the comment reward: the dialog is added only while the screen is resumed and
     * not finishing.
     */
    private void showRewardDialog(int type, int profit) {
        NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", type);
        bundle.putInt("profit", profit);
        nativeRewardDialog.setArguments(bundle);
        if (resumed && !isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(nativeRewardDialog, "readRewardDialog");
            ft.commitAllowingStateLoss();
        } else {
            Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
        }
    }

    /**
     * 请求阅读奖励广告的广告配置
     */
    private void requestRewardAd() {
        // Same request as requestAdConfig but keeps the whole entity in advert; a non-ok answer
        // clears it, while an empty answer, which Gson parses to null, leaves it unchanged.
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAppid("YOUR_APP_ID");
        advertRequest.setApptoken("YOUR_APP_TOKEN");
        advertRequest.setOs("android");
        advertRequest.setOpenid(openId);
        advertRequest.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        advertRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        advertRequest.setPosition("4");
        String params = new Gson().toJson(advertRequest);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        requestParams.addBodyParameter("jsondata", params);
        Logger.infoWithTag(TAG, "requestRewardDialogADInfo: 请求阅读奖励广告配置url = " + AppUrl.getHOST() + AppUrl.APP_ADVERT_URL + "?jsondata=" + params);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse response = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        advert = response.getAdvert();
                    } else {
                        advert = null;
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
     * 展示分享赚更多金币的弹窗
     */
    public void showJifeiShareDialog(int jinbi, int money) {
        // Both buttons of the dialog reuse the same share helpers as the guide and top share bar.
        jifeiShareDialog = new JifeiShareDialog(this, jinbi, money, new
                OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ll_wx:
                                shareToWX();
                                break;
                            case R.id.ll_pyq:
                                shareToWXPYQ();
                                break;
                            default:
                                break;

                        }
                    }
                });
        jifeiShareDialog.show();
    }

    /**
     * 点击分享按钮调用
     */
    private void openShareDialog() {
        // The bottom share button always uses the general sheet, not the article-data share of
        // showVideoShareDialog.
        showShareBottomDialog();
    }


    /**
     * 底部分享布局
     */
    private void showShareBottomDialog() {
        // Unlike showVideoShareDialog, passes an empty URL and id and maps targets straight to
        // ShareHelper calls; its own copy-link callback only shows a toast with the given link.
        if (!isFinishing()) {
            ShareBottomDialog shareDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            BottomShareParcel bottomShareParcel = new BottomShareParcel("好文章就要和好友分享~", "", "");
            bundle.putParcelable("BottomShareParcel", bottomShareParcel);
            shareDialog.setArguments(bundle);
            shareDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onCopyLink(String copyLink) {
                    DeviceUtils2.showToast("复制链接 - " + copyLink);
                }

                @Override
                public void onShareTargetClick(View targetView, String shareTarget) {
                    switch (shareTarget) {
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
                            copyLink();
                            break;
                    }
                }

                @Override
                public void onCollectionCall(boolean isCollection) {

                }
            });

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(shareDialog, "shareBottomDialog");
            ft.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }



    /**
     * 分享到朋友圈
     */
    private void shareToWXPYQ() {
        // The ShareHelper calls differ only in method and target label; the id is always sent with
        // the fixed type article, also in video mode.
        ShareHelper.shareToTimeline("",mArticalVideoId,"article","timeline",this,"");
    }

    private void shareToWX() {
        ShareHelper.shareToWX("",mArticalVideoId,"article","timegroup",this,"");
    }

    /**
     * Share-sheet callback; collection from the sheet does nothing here.
     */
    @Override
    public void onCollectionCall(boolean isCollection) {

    }


    /*****
     * 分享到qq
     */
    private void shareToQQ() {
        ShareHelper.shareToQQ("",mArticalVideoId,"article","qq",this,"");
    }

    /**
     * 分享到Qzone
     ***/
    private void shareToQZone() {
        ShareHelper.shareToQZone("",mArticalVideoId,"article","qqspace",this,"");
    }

    /**
     * 分享到系统
     */
    private void shareToSystem() {
        ShareHelper.shareToSystem("",mArticalVideoId,"article","system",this,"");
    }

    /**
     * 复制链接
     */
    private void copyLink(){
        ShareHelper.copyLink("",mArticalVideoId,"article","copylink",this,"");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The send button stays visible and is enabled only for non-empty text; the counter shows
     * length over 150, e.g. 12 characters give 12/150.
     */
    @Override
    public void afterTextChanged(Editable s) {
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
     * 弹出软键盘
     */
    public void toggleInput(Context context) {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // calling it with the keyboard open closes it.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 显示评论界面
     */
    private void showCommentDialog(final int commentType) {
        // Switches the window to resize mode so the editor stays above the keyboard, and sets a
        // new send listener on each call so it uses this call's commentType; the editor is hidden
        // after a send even when the text was empty.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentDialogLayout.setVisibility(View.VISIBLE);
        tv_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(commentType);
                commentDialogLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {// 隐藏软键盘
                    if (et_content.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        toggleInput(this);
    }

    /**
     * 发送评论内容分类处理
     */
    private void sendComment(int commentType) {
        // Trimmed empty text only shows a toast. Articles post through submitComment, videos
        // through the presenter, and nothing is sent when commentHelper is null or commentType is
        // not 1.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (commentHelper != null) {
            if (commentType == 1) {
                if (loadType == typeArticle) {
                    // 如果是文章就直接走原来的方法发起网络请求
                    submitComment(commentType, 0, content, 0);
                } else if (loadType == typeVideo) {
                    // 如果是视频就走接口
                    commentHelper.addComment(commentType, "",
                            mArticalVideoId, "", content);
                }
            }
        }
    }

    /**
     * Posts the comment as JSON in jsondata with the given level and parent id; only level 1
     * answers are parsed and passed to the list overload of onCommentAdded, and a failure is only
     * logged.
     */
    private void submitComment(final int level, int commentId, String content, int commentUserId) {
        VideoAddCommentRequestEntity entity = new VideoAddCommentRequestEntity();
        entity.setOpenid(openId);
        entity.setArtid(mArticalVideoId);
        entity.setContent(content);
        entity.setLevel(level);
        entity.setUp_commentid(commentId);

        String params = new Gson().toJson(entity);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        requestParams.addBodyParameter("jsondata", params);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + params);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + level + "级评论成功 result = " + result);
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse commentResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (commentResponse != null) {
                        if (commentResponse.getRet().equals("ok")) {
                            onCommentAdded(commentResponse.getComments());
                        } else {
                            // 提示发布评论失败
                            DeviceUtils2.showToast("添加评论失败:" + commentResponse.getRtn_msg());
                        }
                    }
                } else if (level == 2) {

                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 添加" + level + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only the first returned comment is used. A null profit gives a plain toast, otherwise a
     * reward dialog; the page receives the comment with a fixed just-posted time and zero for
     * likes and cid.
     */
    private void onCommentAdded(List<NativeVideoDetailAddCommentResponse.CommentsBean> comments) {
        if (comments != null && comments.size() > 0) {
            NativeVideoCommentListResponseEntity.CommentsBean commentBean = new NativeVideoCommentListResponseEntity.CommentsBean();
            NativeVideoDetailAddCommentResponse.CommentsBean bean = comments.get(0);
            if (bean != null) {
                if (bean.getProfit() == null) {
                    DeviceUtils2.showToast("添加评论成功~");
                } else {
                    // 奖励
                    try {
                        showRewardDialog(1, Integer.parseInt("" + bean.getProfit()));
                    } catch (Exception e) {
                    }
                }
                JsonObject commentObject = new JsonObject();
                commentObject.addProperty("uname", "" + bean.getUname());
                commentObject.addProperty("upic", "" + bean.getUpic());
                commentObject.addProperty("content", "" + bean.getContent());
                commentObject.addProperty("intime", "刚刚");
                commentObject.addProperty("isCommentUp", "0");
                commentObject.addProperty("allcomment", "" + bean.getAllcomment());
                commentObject.addProperty("allup", "" + bean.getAllup());
                commentObject.addProperty("usertype", "" + bean.getUsertype());
                commentObject.addProperty("cid", "0");
                String commentJson = new Gson().toJson(commentObject);
                Logger.debugWithTag(TAG, "??? = " + commentJson);
                callRefreshCommentList(commentJson);
            }

        }
    }

    private void callRefreshCommentList(String commentJson) {
        if (webView == null) {
            return;
        }
        String script = "refreshCommentList(" + new Gson().toJson(commentJson).replace("%", "\\u0025") + ")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }
}
