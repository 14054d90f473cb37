/*
 * Shows a web page passed in the launching intent's "web_detail" bundle inside a BaseWebView, and
 * adds reading rewards, comments, favourites, sharing and banner ads around it. onCreate restores
 * the saved reading progress (time out of cycle seconds). initData then binds views and listeners,
 * and initWeb configures the WebView, sets a login cookie and loads the URL. Each qualifying
 * downward scroll starts a one-second Timer whose ticks run on the UI thread and advance the
 * floating progress ring. When time reaches cycle, the ticks call requestVideoJifei, whose reply
 * resets the counter. Network callbacks reach the views through the handler's numbered messages,
 * and finish saves the progress and adds the visit's seconds to today's reading total.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.text.Html;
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

import com.baidu.mobads.BaiduHybridAdManager;
import com.baidu.mobads.BaiduHybridAdViewListener;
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
import com.dorrilor.zgtt.net.request.ArticalInfoRequestEntity;
import com.dorrilor.zgtt.net.request.BaseNewRequestData;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.CommentResponse;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.GaojiaShareResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.net.response.ShareArtVideoResponse;
import com.dorrilor.zgtt.net.response.TuijianResp;
import com.dorrilor.zgtt.proconfig.SensitiveWordChecker;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.RecommendManager;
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
import com.dorrilor.zgtt.widget.dialog.GaoJiaDialog;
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
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 广告webview页面
 */
@SuppressLint("NewApi")
public class AdvertWebViewActivity1 extends BaseActivity
        implements TextWatcher, WebCommentView,
        BaseWebView.OnScrollChangeListener, ShareBottomDialog.OnShareBoardClickListener {

    /**
     * Log tag passed to most Logger calls in this class; the banner callbacks log under their own
     * tag.
     */
    private final String TAG = "WebViewActivity";
    private BaseWebView webView;
    private LinearLayout writeCommentLayout;
    private TextView commentNumView;
    private FrameLayout commentLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    private LinearLayout toolBarMenu1Layout;
    private ImageView toolBarMenu1Image;
    private TextView commentHintView;
    //网页内容加载界面布局
    private LinearLayout webDetailLayout;
    private FrameLayout webDetailLoadingLayout;
    private RelativeLayout webLoadingLayout;
    private WebLoadingView webLoadingView;
    private ImageView webLoadingImage;
    private TextView toolBarMenu2Text;
    private final int requestCodeComment = 100;
    /**
     * Passed with the storage permission request made by the download listener;
     * onRequestPermissionsResult reads only the first grant result and does not compare request
     * codes.
     */
    private final int requestCodeWritePermission = 101;
    private LinearLayout netErrorLayout; //网络错误布局

    private FrameLayout gdtBannerContainer;
    private RelativeLayout ttBannerLayout; //头条banner广告包裹的布局
    private FrameLayout ttBannerContainer;
    private String loadUrl;
    private RelativeLayout mainLayout;
    private ImageView tuijianJinbi;
    private ImageView tuijianJinbi2;
    private RelativeLayout guideShareLayout;
    private ImageView wxShareImage; //微信分享
    private ImageView pyqShareImage; //朋友圈分享
    private ImageView popBgImage; //背景图
    private TextView numView; //推荐赚的钱数目
    private TextView adShareBtnText; //上方分享有现金的文本
    private GaoJiaDialog gaoJiaDialog;
    /**
     * Possible values of loadType. 0 switches to the article toolbar and the article loading
     * style, and 1 makes onPageFinished call the page's autoPlayVideo script. Any other value gets
     * neither branch, and most analytics events are then skipped.
     */
    private final int typeArticle = 0;
    private final int typeVideo = 1;
    /**
     * These count how often the scroll listener and handler message 290 actually switched the top
     * share bar on or off; only log lines read them.
     */
    private int visCount; //顶部分享布局显示次数
    private int goneCount; //顶部分享布局隐藏次数

    //提示
    private RelativeLayout tipLayout;
    private TextView tipText;
    private ImageView tipCloseButton;

    private String shareTextEmpty = "";
    /**
     * Article or video id sent with comments, favourites, shares, article info and billing. When a
     * bundle is present but lacks the key, initData overwrites it with "", so the "0" default
     * survives only when no bundle arrives.
     */
    private String mArticalVideoId = "0";
    private String openId = ""; //用户id
    /**
     * Filled by applyAdvert from a successful ad-config reply. They stay null until then, and a
     * later reply without an advert leaves the old values in place.
     */
    private String providerCode;  //广告提供商code
    private String adType;
    private String ad_appid;
    private String ad_posid;
    /**
     * Local favourite state. It starts false on every launch, and each successful favourite
     * request flips it, because the same request is sent to add and to remove.
     */
    private boolean isCollectArtical = false; //收藏或者取消收藏
    private String shareDesc = "好文章就要与好友一起分享~";
    /**
     * Set by handler message 1087 after it shows the tip popup that does not dismiss itself; the
     * next scroll hides that popup and clears the flag.
     */
    boolean pendingHidePop;
    /**
     * Copied from the bundle's "loadType" and compared with typeArticle and typeVideo throughout
     * the class.
     */
    private int loadType = 0;

    private RelativeLayout firstReadTeachLayout; //新用户第一次使用指引布局
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;
    private String downloadUrl;
    private GuidSharePop guidSharePop;
    private String shareImageUrl = FileUtils.baseDir + "ShareImage/downloadImage.jpg";
    String domainHost;
    private Toolbar toolbar;  // 详情标题布局
    private FrameLayout videoToolbarLayout;
    private LinearLayout videoBackLayout;
    private ImageView videoShareImage; //分享按钮
    private ImageView collectImage;
    private ImageView bottomBackImage;
    private LinearLayout topShareLayout; //分享到朋友圈和微信
    private ImageView topSharePyqImage;   //右上  分享到微信朋友圈图标
    private ImageView topShareWxImage;  //右上 分享到微信图标

    private TextView jinbiNumView; //快速赚金币按钮
    private ImageView redPackageImage; //详情页红包icon
    private RelativeLayout redPackageLayout; //详情页红包布局
    private TextView redPackageText; //详情页红包文本
    private LinearLayout commentParentLayout;
    JifeiShareDialog jifeiShareDialog; //计费完成分享赢现金弹窗

    private AlertDialog.Builder alertBuilder = null;
    private BackEditText et_content; //评论  输入框
    private TextView mNavTitleView;
    private RelativeLayout pager_right_rl;  //右边招脸按钮
    /**
     * Unix time in whole seconds taken in onCreate; recordReadTime subtracts it from the current
     * time when the screen finishes.
     */
    private long readtime; //阅读时间 记录
    private AndroidJsUtils mAndroidJsUtils = null;
    private AnimationDrawable loadingAnimation; //加载动画
    private WebCommentPresenter commentSender = null;
    private CommentDialog commentDialog = null;
    private CommentDialog.SendListener sendListener = null; //回复事件的监听器
    private ShareBottomDialog shareBottomDialog = null;
    private TextView tv_count, tv_cancle, tv_send; //评论  控件
    private UnifiedBannerView gdtBannerView = null; //广点通原生banner广告
    private TTAdNative ttAdNative = null;
    /**
     * Seconds counted toward the current reward cycle. It is restored from "art_read_time",
     * advanced by timer ticks on the UI thread, and saved again in finish.
     */
    private int time = 0; //阅读的时间记录
    private FloatCircleProgressContr floatCircleProgress = null; //飘飞金币控件
    private boolean isResumed = false;
    private int totalCount; //推荐总人数
    private int otherCount; //其他分组人数
    /**
     * Minimum downward step in pixels between two scroll callbacks before a timer run may start.
     * It is read from "sp_slide_len" with a default of 0.
     */
    private int slideLen = 0;
    /**
     * Latest advert returned by requestRewardAdvert; it is set to null after a reply whose ret is
     * not "ok".
     */
    private AdvertEntity advertEntity = null;
    private int userLevel = 0; //用户级别
    /**
     * Seconds needed for one billing request, read from "artical_cycle" with a default of 30. It
     * is also the maximum of the progress ring.
     */
    private int cycle = 0;
    /**
     * The Timer and its task are replaced each time a timer run starts, and both are cancelled in
     * onDestroy.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    private String profit = ""; //金币数
    /**
     * 0 lets the next qualifying scroll start a timer run. 1 means a run is ticking, a billing
     * request is pending, or billing was refused.
     */
    private int type = 0; //计时状态
    /**
     * Read from the bundle's "comeType"; the value 1 makes onRestart request the share-popup data
     * again.
     */
    private int comeType = 0; //来源类型
    /**
     * Handle returned by the article-info request in loadArticleInfo.
     */
    private Callback.Cancelable recommendCancelable = null;

    /**
     * Order matters here: cycle and time must be known before initData builds the progress ring
     * with them, and openId is set inside initData before requestRewardAdvert sends it. initData
     * may already have called finish when the URL was missing, but the remaining steps still run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_web);
        readtime = System.currentTimeMillis() / 1000; // 记录一个时间(秒)
        Logger.error("WebViewActivity-----onCreate:");
        cycle = SpUtils.get(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.get(MyApplication.getAppContext(), "art_read_time", 0);
        // A saved count equal to or above the current cycle restarts at zero. For example, saved
        // 30 with cycle 30, or saved 25 after cycle dropped to 20, both give time = 0, while saved
        // 12 with cycle 30 resumes at 12.
        if (time == cycle) { //每次退出的时候cycle可能更新了  所以需要判断
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }
        userLevel = SpUtils.get(MyApplication.getAppContext(), "user_leve", 0);
        initData();
        // Read after initData and before any comment callback can arrive. onCommentAdded compares
        // it with "1", so an empty stored value is normalised to "0" here.
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");

        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }

        requestRewardAdvert();
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Loaded after initWeb has installed the scroll callback. The callback reads the field on
        // every scroll, and scroll events are delivered on this same main thread later, so the
        // value is in place before the first one.
        slideLen = SpUtils.get(MyApplication.getAppContext(), "sp_slide_len", 0);

    }

    /**
     * Reads the launch extras, binds every view and wires the click listeners. Only when loadUrl
     * is non-empty does it go on to configure the WebView, create the comment presenter, request
     * ad config, build the floating progress ring, show first-use tips and request article info.
     * Otherwise it shows a toast and finishes.
     */
    private void initData() {
        domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        //--------------接收从上个页面传过来的内容---------
        Bundle bundle = getIntent().getBundleExtra("web_detail");
        if (bundle != null) {
            loadUrl = bundle.getString("loadUrl", "");
            mArticalVideoId = bundle.getString("articalVideoId", "");
            loadType = bundle.getInt("loadType", 0);
            profit = bundle.getString("profit", "");
            comeType = bundle.getInt("comeType", 0);
        }
        Logger.debugWithTag(TAG, "initData: mArticalVideoId = " + mArticalVideoId);
        Logger.debugWithTag(TAG, "initData: loadType = " + loadType);

        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        tipText = (TextView) findViewById(R.id.tip_text);
        tipCloseButton = (ImageView) findViewById(R.id.tip_close_but);
        // Selecting the tip TextView lets a marquee ellipsis scroll, if the layout sets one.
        tipText.setSelected(true);
        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
            }
        });

        redPackageImage = (ImageView) findViewById(R.id.iv_articleRedPackage);
        redPackageLayout = (RelativeLayout) findViewById(R.id.rl_articleRedPackage);
        redPackageText = (TextView) findViewById(R.id.tv_articleRedPackage);

        adShareBtnText = (TextView) findViewById(R.id.ad_webview_share_btn); //分享提示
        // profit is inserted into the HTML in red; with the "" default the coloured span is empty
        // and only the fixed text shows.
        adShareBtnText.setText(Html.fromHtml("分享被好友阅读，" + "每阅读" + "<font color='#CC310D'>" + profit + "</font>"));

        Logger.errorWithTag(TAG, "mloadUrl = " + loadUrl);
        toolbar = (Toolbar) findViewById(R.id.toobar_parent);
        videoToolbarLayout = (FrameLayout) findViewById(R.id.rel_video_toolbar);
        videoBackLayout = (LinearLayout) findViewById(R.id.video_back_ll);//返回
        videoShareImage = (ImageView) findViewById(R.id.video_image_web_share); //默认的分享icon


        if (CommonUtils.isShowRewardIcon()) { //显示有现金icon
            videoShareImage.setImageResource(R.drawable.ico_share);
        } else {
            videoShareImage.setImageResource(R.drawable.ico_share_no_reward); //隐藏有现金icon
        }
        //--------------------------------------------------------------------------------------
        webView = (BaseWebView) findViewById(R.id.web_detail);
        writeCommentLayout = (LinearLayout) findViewById(R.id.ll_web_write_comment_layout);
        commentNumView = (TextView) findViewById(R.id.tv_web_comment_num);
        commentLayout = (FrameLayout) findViewById(R.id.fl_comment_layout);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect_layout);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share_layout);
        //----------------分享 点赞 评论图标---------------------------

        bottomBackImage = (ImageView) findViewById(R.id.ll_web_bottom_back);
        bottomBackImage.setOnClickListener(this);
        //---------------------------------------------------------------
        toolBarMenu2Text = (TextView) findViewById(R.id.tv_tool_bar_menu2_text);
        toolBarMenu1Layout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        toolBarMenu1Image = (ImageView) findViewById(R.id.image_tool_bar_menu1);
        commentHintView = (TextView) findViewById(R.id.tv_web_comment_hint);
        collectImage = (ImageView) findViewById(R.id.img_iszan);
        //-------------------------------------------------------------------
        webDetailLayout = (LinearLayout) findViewById(R.id.ll_web_detail_layout);
        webDetailLoadingLayout = (FrameLayout) findViewById(R.id.fl_web_detail_loading_layout);
        webLoadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        webLoadingView = (WebLoadingView) findViewById(R.id.image_web_detail_loading_type);//控件动画样式  (logo)
        webLoadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        netErrorLayout = (LinearLayout) findViewById(R.id.ll_net_error_layout);//网络错误展示和操作
        //-------------------------------------------------------------------
        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share); //分享到朋友圈和微信 右上
        topSharePyqImage = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        topShareWxImage = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        //-------------------------------------------------------------------------
        pager_right_rl = (RelativeLayout) findViewById(R.id.pager_right_rl); //招脸 右边按钮
        jinbiNumView = (TextView) findViewById(R.id.pager_jinbi_num); //快速赚金币 招脸
        //-------------------------------------------------------------
        gdtBannerContainer = (FrameLayout) findViewById(R.id.gdt_bannerContainer);
        ttBannerLayout = (RelativeLayout) findViewById(R.id.tt_banner_layout);
        ttBannerContainer = (FrameLayout) findViewById(R.id.ttt_banner_container);
        //------------------------------------------------------------
        guideShareLayout = (RelativeLayout) findViewById(R.id.guide_share);
        wxShareImage = (ImageView) findViewById(R.id.wx_share);
        pyqShareImage = (ImageView) findViewById(R.id.pyq_share);
        popBgImage = (ImageView) findViewById(R.id.pop_bg); //背景
        numView = (TextView) findViewById(R.id.num); //推荐赚的钱数目
        //------------------新用户第一次使用指引------------
        firstReadTeachLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);
        // Only the value 0 marks a newly registered user. The -1 default and any other value leave
        // the first-read overlay in whatever state the layout gives it.
        int isRegisterNowTime = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (isRegisterNowTime == 0) { //新注册用户
            //-------------------------
            boolean isFirst = SpUtils.get(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false);
            if (!isFirst) {
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }
        //--------------------------------------------------------------------
        mainLayout = (RelativeLayout) findViewById(R.id.main_rl); //主内容布局
        tuijianJinbi = (ImageView) findViewById(R.id.tuijian_jinbi); //推荐赚金币
        tuijianJinbi2 = (ImageView) findViewById(R.id.tuijian_jinbi2);
        commentParentLayout = (LinearLayout) findViewById(R.id.ll_dialog_comment_parent); //评论布局父布局
        // These views are looked up inside the comment panel, so their IDs resolve within that
        // subtree.
        tv_count = (TextView) commentParentLayout.findViewById(R.id.tv_comment_text_count);
        tv_cancle = (TextView) commentParentLayout.findViewById(R.id.dialog_comment_cancle_2); //取消
        tv_send = (TextView) commentParentLayout.findViewById(R.id.dialog_comment_send);
        et_content = (BackEditText) commentParentLayout.findViewById(R.id.dialog_comment_content);
        et_content.setHint("优质评论将会被优先显示");
        et_content.requestFocus();
        // The activity itself is the TextWatcher; its afterTextChanged updates the send button and
        // the character counter.
        et_content.addTextChangedListener(this);
        // Cancel hides the soft keyboard from the focused window and collapses the comment panel,
        // keeping the typed text for the next open.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //软件盘为开启状态,需要关闭
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                commentParentLayout.setVisibility(View.GONE);
            }
        });
        wxShareImage.setOnClickListener(this);
        pyqShareImage.setOnClickListener(this);
        //------------------------------------------------------------------
        if (loadType == typeArticle) { //文章形式
            toolbar.setVisibility(View.VISIBLE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.GONE);
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
            webLoadingView.article();
        }
        // Created before initWeb, because initWeb registers this object as the page's "mobile"
        // JavaScript interface.
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        // The stored "username" is used as the openid in the ad-config and billing requests.
        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        toolBarMenu1Layout.setVisibility(View.VISIBLE);
        toolBarMenu1Layout.setOnClickListener(this);
        webView.setOnScrollChangeListener(this);
        videoBackLayout.setOnClickListener(this);
        videoShareImage.setOnClickListener(this);
        toolBarMenu2Text.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
        topSharePyqImage.setOnClickListener(this);
        topShareWxImage.setOnClickListener(this);
        // Posted 200 ms later through the base class handler; the reply fills totalCount and
        // otherCount.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRecommendCount(); //请求推荐赚数据
            }
        }, 200);
        //url有效才加载页面
        if (loadUrl != null && !"".equals(loadUrl)) {
            //设置不同的等级  图标的样式
            if (userLevel == 1) {
                tuijianJinbi.setImageResource(R.drawable.icon_group_normal);
                tuijianJinbi2.setImageResource(R.drawable.icon_group_normal);
            } else if (userLevel == 2) {
                tuijianJinbi.setImageResource(R.drawable.icon_group_normal);
                tuijianJinbi2.setImageResource(R.drawable.icon_group_normal);
            } else {
                tuijianJinbi.setImageResource(R.drawable.icon_group_normal);
                tuijianJinbi2.setImageResource(R.drawable.icon_group_normal);
            }
            //设置招聘是否显示
            String rcUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
            if (TextUtils.isEmpty(rcUrl)) { //url不为空, 才显示招脸icon
                pager_right_rl.setVisibility(View.GONE);
            } else {
                pager_right_rl.setVisibility(View.VISIBLE);
            }

            pager_right_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read again at click time, so a value stored after the page opened
                    // is the one used.
                    String rcUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                    ActivityNavigator.getInstance().openDoWebView(mContext, rcUrl);
                }
            });
            //招聘以快速赚钱  图标是否显示
            if (TextUtils.isEmpty(rcUrl)) { //url不为空, 才显示招脸icon
                tuijianJinbi2.setVisibility(View.GONE);
            } else {
                tuijianJinbi2.setVisibility(View.VISIBLE);
            }
            tuijianJinbi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String rcUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                    ActivityNavigator.getInstance().openDoWebView(mContext, rcUrl);
                }
            });

            initWeb();

            commentSender = new WebCommentPresenterImpl(this); //评论接口调用者

            requestAdvert();
            //飘飞金币控件
            floatCircleProgress = new FloatCircleProgressContr.Builder(new WeakReference<>(AdvertWebViewActivity1.this), mainLayout)
                    .isLeft(true) //是否是在左边显示
                    .setBottomMargin(DeviceUtils2.dip2px(40))
                    .setLeftMargin(DeviceUtils2.dip2px(10))
                    .setRightMargin(DeviceUtils2.dip2px(10))
                    .setHeight(DeviceUtils2.dip2px(60))
                    .setWidth(DeviceUtils2.dip2px(60))
                    .setDuration(500) //旋转的时间
                    .setMaxProgress(cycle) //最大时长
                    .setInitProgress(time) //初始进度
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String jbUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                            ActivityNavigator.getInstance().openDoWebView(mContext, jbUrl);
                        }
                    })
                    .build();
            //记录用户是否是第一次进入应用
            String firstUse = SpUtils.getString(MyApplication.getAppContext(), "sp_first_use", "");
            if (TextUtils.isEmpty(firstUse)) { //第一次使用
                //记录用户已经使用
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示点击赚金币引导图
                        if (floatCircleProgress != null) {
                            try {
                                floatCircleProgress.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_first_tip));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 300);

            } else if (firstUse.equals("1")) { //第二次使用 提示下一步操作
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示点击赚金币引导图
                        if (floatCircleProgress != null) {
                            try {
                                floatCircleProgress.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_next_tip));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 300);
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "2");
            }
            // Fetches tooltip data for this id; the reply decides whether tipLayout is shown.
            loadArticleInfo(mArticalVideoId);

        } else {
            DeviceUtils2.showToast("获取文章url失败!");
            finish();
        }
    }


    /**
     * 请求广告配置
     */
    private void requestAdvert() {
        // Sends the ad-config request for detail position "4" as JSON in the "jsondata" form
        // field. Only a parsed reply whose ret is "ok" reaches applyAdvert; network failures are
        // ignored.
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(openId);
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("4"); //获取详情页广告配置
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        requestParams.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                AdvertResponse advertResponse = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (advertResponse != null) {
                    if (advertResponse.getRet().equals("ok")) { //请求成功
                        applyAdvert(advertResponse);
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
     * 应用请求下来的广告
     */
    private void applyAdvert(AdvertResponse advertResponse) {
        // Copies the provider code, ad type, app id and position id from the reply's advert; a
        // null advert leaves the earlier values untouched.
        AdvertEntity entity = advertResponse.getAdvert();
        if (entity != null) {
            ad_appid = entity.getAd_appid();
            ad_posid = entity.getAd_posid();
            providerCode = entity.getProvider_code();
            adType = entity.getAd_type();
        }
    }


    /**
     * True only when write access to external storage is granted; it is checked again each time
     * the page starts a download.
     */
    private boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * isResumed is one of the two checks onCommentAdded needs before it adds the reward dialog
     * fragment. webView.onResume resumes the page paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.errorWithTag(TAG, "onResume");
        webView.onResume();
        isResumed = true;
    }


    /**
     * Answers the storage request made by the download listener, using the downloadUrl saved
     * there. A denied first result or an empty result hands the URL to the browser, while a
     * granted one starts the APK download inside the app.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) { //授予不允许
                ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
            } else {
                startDownloadApk(downloadUrl);
            }
        } else {
            ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
        }
    }

    /**
     * 初始化webView设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        // Configures JavaScript, DOM storage, fit-to-screen viewport, caching and text size, then
        // registers the JavaScript bridge, the download handler, the chrome and view clients and
        // two scroll listeners. Last, it sets the login cookie and loads loadUrl.
        WebSettings webSettings = webView.getSettings();
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置支持viewport
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置H5的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 支持LocalStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins; JavaScript stays
        // enabled for the page and the bridge.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources, as the
            // platform defines for that mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置字体大小
        int saveFontSize = SpUtils.get(MyApplication.getAppContext(), "font_size_setting", 1);
        Logger.debugWithTag(TAG, "saveFontSize = " + saveFontSize);
        switch (saveFontSize) {
            case 0:
                webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 1:
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 2:
                webSettings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 3:
                webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
        }
        // Page scripts reach AndroidJsUtils through the global name "mobile".
        webView.addJavascriptInterface(mAndroidJsUtils, "mobile"); //添加接口

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The URL is kept in the field so onRequestPermissionsResult can continue the
                // download after the permission dialog closes.
                downloadUrl = url;
                if (!checkWritePermission()) { //没有写入权限
                    ActivityCompat.requestPermissions(AdvertWebViewActivity1.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodeWritePermission);
                } else {
                    DownloadHelper downloadHelper = new DownloadHelper(AdvertWebViewActivity1.this);
                    downloadHelper.download(downloadUrl);
                }
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.error("init_onReceivedTitle---------------" + title);
                // The page's own title is only logged; each received title is replaced in the
                // toolbar by the fixed label.
                mNavTitleView.setText("福利");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        // Beyond 300 px from the top, the top share bar replaces the right-side button, and back
        // within 300 px the swap reverses; the counters change only on an actual switch. Every
        // scroll also restarts a 15 s countdown for message 1087, so the tip appears 15 s after
        // the last scroll.
        webView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Hides the tip popup left by message 1087 on the first scroll after it was shown.
                if (pendingHidePop) {
                    floatCircleProgress.hidePop();
                    pendingHidePop = false;
                }

                if (t > 300) { //距离顶部大于300才展示
                    if (topShareLayout.getVisibility() == View.GONE) {
                        visCount++;
                        topShareLayout.setVisibility(View.VISIBLE);
                        pager_right_rl.setVisibility(View.GONE);
                    }
                } else {
                    if (topShareLayout.getVisibility() == View.VISIBLE) {
                        goneCount++;
                        topShareLayout.setVisibility(View.GONE);
                        pager_right_rl.setVisibility(View.VISIBLE);
                    }
                }
                handler.removeMessages(1087);
                handler.sendEmptyMessageDelayed(1087, 15000); //停止滑动15秒钟之后  显示点赚提示
            }

        });

        webView.setmOnScrollChangeCallback(new BaseWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy, int oldx, int oldy) {
            }

            // Only a downward move larger than slideLen counts, since t - oldT is negative when
            // scrolling up. With slideLen 0, a move from 100 to 101 qualifies; with slideLen 20, a
            // step from 100 to 115 does not.
            @Override
            public void onScrollPosition(int oldT, int t) {
                if (t - oldT > slideLen) { //滑动距离超过设定值 开始计时
                    // type stops a second timer from starting while one is running, and any
                    // previous Timer is cancelled before a new one replaces it.
                    if (type == 0) {
                        type++;
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Ticks arrive on the Timer's own thread, so the counter and the
                                // progress ring are updated on the UI thread instead.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time++;
                                        floatCircleProgress.setProgress(time);

                                        // This is checked before the five-second pause, so
                                        // reaching cycle bills even when cycle is a multiple of 5.
                                        // With cycle 30, the ring pauses at 5, 10, 15, 20 and 25
                                        // to wait for new scrolls, then stops at 30 and bills,
                                        // leaving type at 1 until the reply resets it. cancel()
                                        // here resolves to the enclosing TimerTask.
                                        if (time == cycle) {
                                            cancel();
                                            //计费
                                            requestVideoJifei();
                                        } else if (time % 5 == 0) { //每五秒停止计时, 等待再次滑动
                                            cancel();
                                            type = 0;
                                        }
                                    }
                                });
                            }
                        };
                        // The first tick comes one second after the run starts, then one per
                        // second.
                        timer.schedule(timerTask, 1000, 1000);
                    }
                }
            }
        });

        // The hybrid ad manager is fed page starts, load errors and a JavaScript bridge injected
        // after each finished page; its listener callbacks do nothing.
        final BaiduHybridAdManager baiduAdManager = new BaiduHybridAdManager();
        baiduAdManager.setBaiduHybridAdViewListener(new BaiduHybridAdViewListener() {
            @Override
            public void onAdShow(int displayTime, String url) {
            }

            @Override
            public void onAdClick(int stayTime, String url) {
            }

            @Override
            public void onAdFailed(int clickType, String url, String reason) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // Links with the "weixin" and "alipays" schemes go to an external handler. Links
            // containing "bindTeacher" open in a new web screen unless this page's own URL already
            // contains it, and links containing "uploadcommentpic" open in one as well. Everything
            // else, including a URL that fails to parse, gets the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if ("weixin".equals(scheme) || "alipays".equals(scheme)) {
                        ActivityNavigator.getInstance().openBrowser(AdvertWebViewActivity1.this, url);
                        return true;
                    } else { // 其他的URL则使用Webview打开
                        if (url.contains("bindTeacher")) { //跳转去绑定老师   查看详情
                            //如果已经在绑定页面 就不用再做跳转
                            if (!loadUrl.contains("bindTeacher")) {
                                ActivityNavigator.getInstance().openDoWebView(AdvertWebViewActivity1.this, url);
                                return true;
                            }

                        } else if (url.contains("uploadcommentpic")) { //跳转去评论
                            ActivityNavigator.getInstance().openDoWebView(AdvertWebViewActivity1.this, url);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // http and https requests pass straight through, since the "http" prefix covers both.
            // A non-http URL containing ".qq.com" is also sent to an ACTION_VIEW intent, and
            // returning null still leaves the request to the WebView.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                /**
                 * 开始做url拦截,将分享到空间单独跳出去
                 */
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                }
                if (url.indexOf(".qq.com") > -1) { //使用系统浏览器打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            // Cancelling the handler makes any page or resource with a certificate error fail to
            // load; only the primary error code is logged.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger.errorWithTag(TAG, "ssl error = " + error.getPrimaryError());
                handler.cancel();
            }


            // Shows the retry layout. Tapping it hides the layout and reloads loadUrl through
            // onClickView.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                baiduAdManager.onReceivedError(view, errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
                netErrorLayout.setVisibility(View.VISIBLE);
                Logger.error("onReceivedError_failingUrl:" + failingUrl);
                Logger.error("onReceivedError_errorCode:" + errorCode);
                Logger.error("onReceivedError_description:" + description);
            }

            // 页面加载 开始
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clears any earlier error view and starts the loading animation for each
                // navigation. The image's drawable must be an AnimationDrawable, or the cast
                // throws.
                baiduAdManager.onPageStarted(webView, url, favicon);
                super.onPageStarted(view, url, favicon);
                Logger.errorWithTag(TAG, "url = " + url);
                if (netErrorLayout != null) {
                    netErrorLayout.setVisibility(View.GONE);//先隐藏
                }
                if (webLoadingLayout != null) {
                    webLoadingLayout.setVisibility(View.VISIBLE);//显示加载动画
                    if (webLoadingView != null && webLoadingImage != null) {
                        loadingAnimation = (AnimationDrawable) webLoadingImage.getDrawable();
                        if (loadingAnimation != null) {

                            loadingAnimation.start();//启动动画效果
                        }
                    }
                }
            }

            // 页面加载 结束
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge is injected again after every finished page, and video pages get
                // autoPlayVideo; a failing script call is only logged.
                baiduAdManager.injectJavaScriptBridge(webView);
                try {
                    if (loadType == typeVideo) {
                        webView.loadUrl("javascript:autoPlayVideo()"); //加载完成的时候,直接开始播放视频
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.errorWithTag(TAG, "msg = " + e.getMessage());
                }

                // The animation is stopped and the logo view and image are hidden, but
                // webLoadingLayout itself stays visible until handler message 3 hides it.
                if (webLoadingLayout != null && webLoadingImage != null && webLoadingImage.getVisibility() == View.VISIBLE
                        && loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }

                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }

                if (webLoadingView != null) {
                    webLoadingView.setVisibility(View.GONE);
                }

                if (webLoadingImage != null) {
                    webLoadingImage.setVisibility(View.GONE);
                }

                Logger.errorWithTag(TAG, "onPageFinished-- " + url);
            }


            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                Logger.error("onScaleChanged_oldScale:" + oldScale);
                Logger.error("onScaleChanged_newScale:" + newScale);
            }
        });


        // Index 0 of the login info is the openid placed in the cookie; with no login info the
        // cookie carries an empty id.
        String[] orderInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        String saveOpenId = "";
        if (orderInfo != null && orderInfo.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + orderInfo[0]);
            saveOpenId = orderInfo[0];
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String hostUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        String xzKey = "xz_jkd_appkey=" + saveOpenId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + hostUrl;
        if (loadUrl != null && !"".equals(loadUrl)) {
            // Sets "xz_jkd_appkey=<openid>!android!<versionCode>" for the stored host with Path=/.
            // For example, openid "u1" and version 12 give "xz_jkd_appkey=u1!android!12; Path=/".
            cookieManager.setCookie(hostUrl, "xz_jkd_appkey=" + saveOpenId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }

        // Allows third-party cookies for this WebView on Lollipop and later, where the platform
        // blocks them by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // Older releases persist cookies through CookieSyncManager and newer ones through flush,
        // so the cookie is stored before the page starts loading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        if (loadUrl != null && !"".equals(loadUrl)) {
            // The cookie read back here is only logged.
            String cookie = cookieManager.getCookie(loadUrl);
            Logger.debugWithTag(TAG, "获取到到cookie = " + cookie);
            webView.loadUrl(loadUrl);
        } else {
            DeviceUtils2.showToast("获取活动url失败");
        }

        Logger.errorWithTag("TAG", "活动加载完成");
    }

    /**
     * Most buttons pass two gates first. A tourist (is_tourists 0) gets the registration dialog,
     * and an account without a bound phone gets the bind-phone dialog. Only after both does the
     * action run, and most actions then send an analytics event chosen by loadType.
     */
    @Override
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fl_comment_layout: //点击加载所有评论
                int isTouristNowTime2 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime2 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        // Calls the page's srcollTocom script so the page scrolls to its own
                        // comment area.
                        webView.loadUrl("javascript:srcollTocom()");
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_all_comment");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_all_comment");
                        }
                    }
                }
                break;
            case R.id.iv_v2_top_share_pyq: //分享到朋友圈
                int isTouristNowTime5 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime5 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        shareToWXPYQ();
                        MobclickAgent.onEvent(this, "detail_art_right_top_share_pyq");
                    }
                }
                break;
            case R.id.iv_v2_top_share_wx: //分享到微信
                int isTouristNowTime6 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime6 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        shareToWX();
                        MobclickAgent.onEvent(this, "detail_art_right_top_share_wx");
                    }
                }
                break;
            case R.id.ll_collect_layout: //收藏
                int isTouristNowTime3 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime3 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        addUserCollectionArtical();
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_shoucang");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_shoucang");
                        }
                    }
                }

                break;
            // Retry after a load error: hides the error layout and loads the original URL again.
            case R.id.ll_net_error_layout:  //网络重新加载
                netErrorLayout.setVisibility(View.GONE);
                if (webView != null) {
                    webView.loadUrl(loadUrl);
                }
                break;
            case R.id.ll_share_layout: //分享
                int isTouristNowTime4 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime4 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        onShareClick();
                    }
                }

                break;
            case R.id.video_image_web_share: //自定义toolbar分享
                int isTouristNowTime = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        onShareClick();
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_video_rt_share");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_rt_share");
                        }
                    }
                }
                break;
            case R.id.video_back_ll: //自定义toolbar返回按钮
                finish();
            // Exit path. An open first-read overlay is only dismissed and marked as seen. A new
            // user who has not yet seen the award prompt gets the retention dialog. Otherwise the
            // screen closes and an "lt_back" event is logged for the page type.
            case R.id.ll_tool_bar_menu1_layout:  //点击退出activity
                guideShareLayout.setVisibility(View.GONE);
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true); //设置用户已经点击过这个按钮
                    firstReadTeachLayout.setVisibility(View.GONE);
                } else { //正常退出
                    //首先判断用户是不是新用户
                    int isRegisterNowTime = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                    if (isRegisterNowTime == 0) { //如果是新用户的话  则首先判断有没有领取过奖励
                        boolean isGetAward = SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false);
                        if (!isGetAward) { //没有领取过,  则拉起挽留对话框
                            showUnAwardBackDialog();
                        } else {
                            finish();
                            if (loadType == typeArticle) {
                                MobclickAgent.onEvent(this, "detail_art_lt_back");
                            }
                            if (loadType == typeVideo) {
                                MobclickAgent.onEvent(this, "detail_video_lt_back");
                            }
                        }
                    } else {
                        finish();
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_lt_back");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_lt_back");
                        }
                    }

                }
                break;
            // Same exit rules as the toolbar button, but the events are logged as "lb_back".
            case R.id.ll_web_bottom_back:
                guideShareLayout.setVisibility(View.GONE);
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true); //设置用户已经点击过这个按钮
                    firstReadTeachLayout.setVisibility(View.GONE);
                } else { //正常退出
                    //首先判断用户是不是新用户
                    int isRegisterNowTime = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                    if (isRegisterNowTime == 0) { //如果是新用户的话  则首先判断有没有领取过奖励
                        boolean isGetAward = SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false);
                        if (!isGetAward) { //没有领取过,  则拉起挽留对话框
                            showUnAwardBackDialog();
                        } else {
                            finish();
                            if (loadType == typeArticle) {
                                MobclickAgent.onEvent(this, "detail_art_lb_back");
                            }
                            if (loadType == typeVideo) {
                                MobclickAgent.onEvent(this, "detail_video_lb_back");
                            }
                        }
                    } else {
                        finish();
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_lb_back");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_lb_back");
                        }
                    }

                }
                break;
            case R.id.ll_web_write_comment_layout: //下方布局   去写评论
                int isTouristNowTime1 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime1 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        Logger.debugWithTag(TAG, "怎么评论执行了");
                        // Type 1 is the only comment type that sendComment actually sends.
                        showCommentInput(1);
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_xie_comment");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_xie_comment");
                        }
                    }
                }

                break;
            case R.id.wx_share:
                int isTouristNowTime7 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime7 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        shareToWX();
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_share_tishi_wx");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_share_tishi_wx");
                        }
                    }
                }

                break;
            case R.id.pyq_share:
                int isTouristNowTime8 = SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTouristNowTime8 == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                } else {
                    //判断手机是否绑定
                    int phoneIsBind = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (phoneIsBind == 0) {
                        showBindPhoneDialog("");
                    } else {
                        shareToWXPYQ();
                        if (loadType == typeArticle) {
                            MobclickAgent.onEvent(this, "detail_art_share_tishi_pyq");
                        }
                        if (loadType == typeVideo) {
                            MobclickAgent.onEvent(this, "detail_video_share_tishi_pyq");
                        }
                    }
                }

                break;
            // Tapping the overlay hides it and stores the flag, so initData does not show it
            // again.
            case R.id.rl_user_first_read_teach: //用户第一次阅读指引点击事件
                SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true); //设置用户已经点击过这个按钮
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示返回时发现没有领取新手奖励的对话框
     */
    private void showUnAwardBackDialog() {
        //记录已经提示过
        SpUtils.put(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        // The flag above is written before the dialog shows, so each user sees it once and the
        // next exit attempt finishes directly. "tv_back" closes the page, and "tv_continue" only
        // dismisses the dialog.
        unAwardBackDialog = new NewUserUnAwardBackDialog(AdvertWebViewActivity1.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_back: //返回
                        finish();
                        break;
                    case R.id.tv_continue: //继续阅读
                        unAwardBackDialog.dismiss();
                        break;
                }
            }
        });
        unAwardBackDialog.show();
    }

    /**
     * 创建第一次领取奖励的对话框
     */
    private void showFirstAwardDialog(int profit) {
        //判断是否是新用户, 不是新用户则不弹出
        int isRegisterNowTime = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        // Only users whose "sp_user_is_new_register" is 0 get this dialog, and it is marked shown
        // before display, so requestVideoJifei offers it once. Confirm opens the sign-in page in
        // DoWebViewActivity through the "doweb_bundle" extra; the amount is shown with a "+"
        // prefix.
        if (isRegisterNowTime != 0) {
            return;
        }
        //--------------------------------------------------------
        //设置,  对话框已经显示过
        SpUtils.put(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(AdvertWebViewActivity1.this, "+" + profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm: //领取奖励
                        Intent intent = new Intent(AdvertWebViewActivity1.this, DoWebViewActivity.class);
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
     * Any OK result that carries data updates the count. The "commentNum" extra wins; otherwise
     * the current text is kept, so text "7" with no extra gives 7 and empty text gives 0. A
     * non-numeric text throws and is caught.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return; //没有数据返回
        if (resultCode == RESULT_OK) {
            //获取到评论或者回复成功之后返回的评论数量, 更新显示
            try {
                String commentStr = commentNumView.getText().toString();
                //获取到回到详情页面，后评论的数量
                int commentNum = data.getIntExtra("commentNum", "".equals(commentStr) ? 0 : Integer.parseInt(commentStr));
                setCommentCount("" + commentNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showToast(String message) {
        DeviceUtils2.showToast(message);
    }

    /**
     * Adds one to the displayed count, so "4" becomes "5". When the text is empty or not numeric,
     * the parse fails and the count is left unchanged.
     */
    @Override
    public void onCommentAdded(CommentResponse.DatasBean datas) { //成功回复和评论后的回调
        String commentStr = commentNumView.getText().toString();
        Logger.debugWithTag(TAG, "之前的评论数量 : " + commentStr);
        int addCommentSuc = 0;
        try {
            addCommentSuc = Integer.parseInt(commentStr) + 1;
            setCommentCount("" + addCommentSuc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datas != null) {
            //判断第一条评论是否是有奖励的
            if (datas.getCommentOne().getIsProfit() == 1) { //有奖励
                Logger.error("----打开奖励动画2 -- " + APPAUTHCODE);
                if (!APPAUTHCODE.equals("1")) {
                    String firstCommentJson = datas.getCommentOne().getProfitStrnew();
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstCommentJson);
                    //解析
                    firstCommentJson = firstCommentJson.replace("\\\"", "\"");
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstCommentJson);
                    Gson gson1 = new Gson();
                    RewardDialogEntity rewardDialogEntity = gson1.fromJson(firstCommentJson, new TypeToken<RewardDialogEntity>() {
                    }.getType());
                    if (rewardDialogEntity != null) {
                        String profit = rewardDialogEntity.getValue() + ""; //奖励的金额
                        // A value such as "+15" becomes "15" and then 15; a non-numeric value
                        // throws inside the try and no dialog appears.
                        profit = profit.replace("+", "");
                        int num = 0;
                        try {
                            num = Integer.parseInt(profit);
                            NativeRewardDialog indexRewardDialog = new NativeRewardDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("showType", 1); //展示普通类型的对话框
                            bundle.putInt("profit", num);
                            indexRewardDialog.setArguments(bundle);
                            // The fragment is added only while the activity is resumed and not
                            // finishing. commitAllowingStateLoss avoids the state-loss exception
                            // if state has already been saved.
                            if (isResumed && !isFinishing()) {
                                FragmentManager manager = getSupportFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.add(indexRewardDialog, "readRewardDialog");
                                transaction.commitAllowingStateLoss();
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
            } else { //没有奖励
                DeviceUtils2.showToast("添加评论成功~");
            }
            if (webView != null) {
                // String fields are escaped with JSONObject.quote, while counters and ids are
                // placed raw inside quotes, building one comment object for the page.
                String commentJson = "{\"uname\":" + JSONObject.quote(datas.getCommentOne().getUname()) + "," +
                        "\"upic\":" + JSONObject.quote(datas.getCommentOne().getUpic()) + "," +
                        "\"content\":" + JSONObject.quote(datas.getCommentOne().getContent()) + "," +
                        "\"intime\":" + JSONObject.quote(datas.getCommentOne().getIntime()) + "," +
                        "\"isCommentUp\":\"" + datas.getCommentOne().getIsCommentUp() + "\"," +
                        "\"allcomment\":\"" + datas.getCommentOne().getAllcomment() + "\"," +
                        "\"allup\":\"" + datas.getCommentOne().getAllup() + "\"," +
                        "\"usertype\":" + JSONObject.quote(datas.getCommentOne().getUsertype()) + "," +
                        "\"cid\":\"" + datas.getCommentOne().getCid() + "\"}";
                Logger.debugWithTag(TAG, "??? = " + commentJson);
                webView.loadUrl("javascript:refreshCommentList(" + JSONObject.quote(commentJson).replace("%", "\\u0025") + ")");
            }
        } else {
            //调用js   刷新评论列表
            webView.loadUrl("javascript:refreshCommentList()");

        }

    }


    /**
     * 拦截手机返回键:
     * 1.关闭新用户指引布局
     * 2.新用户未领取奖励时弹出挽留对话框
     * 3.否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back-key branch returns true and consumes the key, so the default back handling
        // never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监听手机后退按钮
            if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                return true;
            } else { //正常退出
                //首先判断用户是不是新用户
                int isRegisterNowTime = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                if (isRegisterNowTime == 0) { //如果是新用户的话  则首先判断有没有领取过奖励
                    boolean isGetAward = SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false);
                    if (!isGetAward) { //没有领取过,  则拉起挽留对话框
                        showUnAwardBackDialog();
                        return true;
                    }
                }
            }
            guideShareLayout.setVisibility(View.GONE);
            if (webView.canGoBack()) {
                finish();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 记录该次阅读文章的时长
     */
    private void recordReadTime() {
        // Adds the seconds elapsed since onCreate to today's "yyyyMMdd" row: readtime 1000 and now
        // 1090 add 90. When no row exists for today, nothing is written.
        long curTime = System.currentTimeMillis() / 1000;
        long t = curTime - readtime;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String data = simpleDateFormat.format(new Date());
        Tab_UserTime tab_userTime = JkdDBManager.getInstance().dbFindUserTime(data);
        if (tab_userTime != null) {
            //今日有阅读记录，则累加
            long todayArticalTime = tab_userTime.getTodayArticalTime();
            todayArticalTime += t;//今日文章时长累加
            JkdDBManager.getInstance().updateArticalTime(todayArticalTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * Each return to this screen from comeType 1 requests the share-popup data again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.errorWithTag(TAG, "onRestart");
        //如果是从高价赚页面过来, 再次请求分享高佣弹框接口
        if (comeType == 1) {
            requestGaojiaShare();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.errorWithTag(TAG, "onStart");
    }


    /**
     * The WebView is detached from its parent before it is destroyed, and the field is nulled.
     * Timers, popups, banner and animation are then released. All pending handler messages and
     * runnables are removed, so a queued 1087 tip or comment-count update cannot touch views
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        //关闭弹出
        try {
            if (floatCircleProgress != null) {
                floatCircleProgress.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        if (guidSharePop != null) {
            guidSharePop.dismiss();
            guidSharePop = null;
        }

        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }

        webLoadingView = null;
        webLoadingImage = null;
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }

        if (ttAdNative != null) {
            ttAdNative = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Logger.errorWithTag(TAG, "onDestroy");
    }

    /**
     * Set in onCreate from "app_auth_code", becoming "0" when empty; the value "1" suppresses the
     * comment reward dialog.
     */
    private String APPAUTHCODE;

    /**
     * 请求分享数据并分享
     */
    private void shareArticle(String mArticalVideoId, final int shareType, final String target) {
        // Fetches share data for the id and target. "system" opens the platform chooser with the
        // title, the text and the link, and "copylink" copies the URL. Other targets share through
        // AndroidJsUtils as an article (0) or a video (1). A ret other than "ok", or a failed
        // request, shows a toast.
        ApiRequests.requestShareData(mArticalVideoId, target, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse shareData) {
                if (shareData.getRet().equals("ok")) { //获取分享数据成功
                    ShareArtVideoResponse.DatasBean shareDataEntity = shareData.getDatas();
                    if (target.equals("system")) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        //网页分享用text/plain指定纯文本
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, shareDataEntity.getTitle());
                        intent.putExtra(Intent.EXTRA_TEXT, shareDataEntity.getText() + "。查看详情>>>\n" + shareDataEntity.getUrl());
                        startActivity(Intent.createChooser(intent, "系统分享"));
                    } else if (target.equals("copylink")) {
                        onCopyLink(shareDataEntity.getUrl());
                    } else {
                        if (shareType == 0) { //文章分享
                            mAndroidJsUtils.share(shareDataEntity.getTitle(), shareDataEntity.getText(), shareDataEntity.getImage(),
                                    shareDataEntity.getUrl(), shareDataEntity.getWxurl(), target);
                        } else if (shareType == 1) { //视频分享
                            mAndroidJsUtils.shareVideo(shareDataEntity.getTitle(), shareDataEntity.getImage(), shareDataEntity.getText(),
                                    shareDataEntity.getUrl(), shareDataEntity.getWxurl(), target);
                        }
                    }
                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String content) {
                showToast("" + content);
            }
        });

    }


    /**
     * Forwards the target with loadType as the share type; other loadType values do nothing.
     */
    @Override
    public void onShareTargetClick(View v, String content) { //点击分享对话框
        Logger.errorWithTag(TAG, "分享-- 目标=" + content);
        Logger.errorWithTag(TAG, "分享-- ARTICAL_TYPE??" + (loadType == typeArticle));
        Logger.errorWithTag(TAG, "分享-- VIDEO_TYPE??" + (loadType == typeVideo));
        if (loadType == typeArticle) {
            shareArticle(mArticalVideoId, loadType, content);
            MobclickAgent.onEvent(this, "detail_art_share_" + content);
        } else if (loadType == typeVideo) {
            shareArticle(mArticalVideoId, loadType, content);
            MobclickAgent.onEvent(this, "detail_video_share_" + content);
        }
    }


    /**
     * 收藏或取消收藏
     */
    private void addUserCollectionArtical() { // 文章或视频收藏
        // Posts the favourite request as opttype "zqArticleStore" with the JSON in "jdata"; both
        // page types build the same entity. On ret "ok" the local flag, the icon and the toast all
        // flip, so the reply decides only whether anything changes.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        CollectionArticalRequest entity = null;
        if (loadType == typeArticle) {
            entity = new CollectionArticalRequest(username, mArticalVideoId, "");
        } else if (loadType == typeVideo) { //视频收藏
            entity = new CollectionArticalRequest(username, mArticalVideoId, "");
        }

        BaseRequestEntity<CollectionArticalRequest> entityStrRequest = new BaseRequestEntity<>();
        entityStrRequest.setPars(entity);
        entityStrRequest.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String jsonData = gson.toJson(entityStrRequest);

        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.setHeader("appsign", "YOUR_APP_SIGN");
        requestParams.addBodyParameter("opttype", "zqArticleStore");
        requestParams.addBodyParameter("jdata", jsonData);
        Logger.errorWithTag(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=zqArticleStore&jdata=" + jsonData);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "收藏文章成功 result = " + result);
                CollectArticalVideoResponse collectArticalResponse = gson.fromJson(result, new TypeToken<CollectArticalVideoResponse>() {
                }.getType());
                if (collectArticalResponse != null) {
                    if (collectArticalResponse.getRet().equals("ok")) {
                        if (!isCollectArtical) { // 未收藏则设为已收藏
                            isCollectArtical = true;
                            collectImage.setImageResource(R.drawable.ico_shoucang);
                            String describe_collection = "添加收藏成功~";
                            showToast(describe_collection);
                        } else { // 已收藏则取消收藏
                            isCollectArtical = false;
                            collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            String describe_nocollection = "取消收藏成功~";
                            showToast(describe_nocollection);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request shows the exception message in a toast.
                Logger.errorWithTag(TAG, "收藏文章失败 ex = " + ex.getMessage());
                showToast("收藏文章失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 滑动时隐藏分享引导, 离开页面底部时销毁banner广告
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bottom test compares the scaled content height with the visible bottom edge. Content
        // 2000 at scale 1.5 gives 3000, and height 1800 plus scrollY 1100 gives 2900, a gap of 100
        // > 50, so both banners are removed; within 50 px they stay.
        if (guideShareLayout.getVisibility() == View.VISIBLE) {
            guideShareLayout.setVisibility(View.GONE);
        }
        if (Math.abs(webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY())) > 50.0f) {
            if (gdtBannerView != null && gdtBannerContainer.getVisibility() == View.VISIBLE) {
                Logger.infoWithTag(TAG, "广点通banner销毁了");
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
     * 设置评论数量
     *
     * @param number
     */
    public void setCommentCount(String number) {
        // Posts message 2, so the count changes on the handler's thread even when a network
        // callback calls this. handler is created on the main thread along with the activity.
        Logger.errorWithTag(TAG, "设置评论数量 = " + number);
        if (handler != null) {
            Message message = new Message();
            message.what = 2;
            message.obj = number;
            handler.sendMessage(message);
        }
    }

    /**
     * Runs UI work requested from callbacks on the main thread. 2 sets the comment count, 290
     * toggles the top share bar and 273 the video share icon, 3 hides the loading layout, 4 loads
     * a banner, and 1087 shows the idle tip.
     */
    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    String number = (String) msg.obj;
                    // The text "0" hides the count; any other text shows it.
                    if (number.equals("0")) {
                        commentNumView.setVisibility(View.GONE);
                        commentNumView.setText("" + number);
                    } else {
                        commentNumView.setVisibility(View.VISIBLE);
                        Logger.errorWithTag(TAG, "要设置评论.." + number);
                        if (commentNumView != null) {
                            commentNumView.setText("" + number);
                        }
                    }
                    break;
                case 290:
                    // msg.obj must be a Boolean for 290 and an Integer for 273, or the unboxing
                    // cast throws.
                    boolean canscroll = (boolean) msg.obj;
                    if (canscroll) { //显示顶部分享布局
                        if (topShareLayout.getVisibility() == View.GONE) {
                            visCount++;
                            Logger.error("handleMessage++++visCount:" + visCount);
                            topShareLayout.setVisibility(View.VISIBLE);
                            pager_right_rl.setVisibility(View.GONE);
                        }
                    } else {//隐藏顶部分享布局
                        if (topShareLayout.getVisibility() == View.VISIBLE) {
                            goneCount++;
                            Logger.error("handleMessage++++goneCount:" + goneCount);
                            topShareLayout.setVisibility(View.GONE);
                            pager_right_rl.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 273:
                    int sta = (int) msg.obj;
                    if (sta == 0) {
                        videoShareImage.setVisibility(View.VISIBLE);
                    } else if (sta == 1) {
                        videoShareImage.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    Logger.error("--------------closeload");
                    if (webLoadingLayout != null) {

                        if (webLoadingImage != null && webLoadingImage.getVisibility() == View.VISIBLE) {
                            if (loadingAnimation != null && loadingAnimation.isRunning()) {
                                loadingAnimation.stop();
                            }
                            webLoadingImage.setVisibility(View.GONE);
                        }
                        webLoadingLayout.setVisibility(View.GONE);
                    }
                    break;

                case 4:
                    Logger.infoWithTag(TAG, "收到了显示的广告");
                    String adInfo = (String) msg.obj;
                    Logger.infoWithTag(TAG, "str = " + adInfo);
                    // Ad info arrives as "type^appid^codeid". It needs a caret after index 0 and
                    // exactly three parts, so "gdt^11^22" loads a UnifiedBannerView banner with
                    // code id "22" and "toutiao^11^22" loads the other banner with "22". Any other
                    // type is ignored.
                    if (adInfo != null && adInfo.indexOf("^") > 0) {
                        String[] strs = adInfo.split("\\^");
                        Logger.infoWithTag(TAG, "拆分 - " + strs.length);
                        if (strs.length == 3) {
                            String adType = strs[0];
                            String appid = strs[1];
                            String codeid = strs[2];
                            if (adType != null && adType.equals("toutiao")) {
                                Logger.infoWithTag(TAG, "tt---->");
                                loadBannerAd(codeid); //加载头条banner
                            } else if (adType != null && adType.equals("gdt")) {
                                Logger.infoWithTag(TAG, "gdt---->");
                                loadGdtBanner(appid, codeid); //广点通
                                // loadGdtBanner has just assigned gdtBannerView, so loadAD runs on
                                // the new view.
                                gdtBannerView.loadAD(); //加载广告
                            }
                        }
                    }

                    break;
                case 1087:
                    // The tip is skipped once the activity is finishing; pendingHidePop makes the
                    // next scroll hide it.
                    if (isFinishing()) {
                        break;
                    }
                    //停止滑动十五秒钟之后  显示点赚提示
                    if (floatCircleProgress != null) {
                        try {
                            floatCircleProgress.floatCircleIsLeftOrRightNotDismiss(getResources().getString(R.string.jifei_next_tip));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pendingHidePop = true;
                    }
                    break;
            }
        }
    };


    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
    }

    /**
     * Send is enabled only for non-empty input but stays visible either way. The counter shows the
     * length over 150, so "hello" gives "5/150".
     */
    @Override
    public void afterTextChanged(Editable s) { // 监听评论输入数量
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
     * Runs on every exit path. It hides the keyboard, adds this visit's seconds to today's total,
     * applies the exit animation and stores time, so the next onCreate resumes the progress.
     */
    @Override
    public void finish() {
        hideKeyboard();
        recordReadTime();
        super.finish();
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
        SpUtils.put(MyApplication.getAppContext(), "art_read_time", time); //保存当前阅读的时长
    }

    // 如果键盘弹出的情况下，将键盘收回
    private void hideKeyboard() {
        // Needs both a focused view and its window token before it can hide the keyboard.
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

    // 加载头条banner广告
    private void loadBannerAd(String codeId) {
        // Shows the banner layout, then requests a 640x150 banner for codeId. When one loads, its
        // view replaces the container contents, download-type ads get bindDownloadListener, and
        // choosing a dislike reason hides the container. Load errors are only logged.
        Logger.infoWithTag(TAG, "加载头条原生广告");
        ttBannerLayout.setVisibility(View.VISIBLE);
        // ttAdNative stays set until onScrollChanged clears it away from the page bottom, or until
        // onDestroy.
        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(this);
        //请求广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId + "")
                .setSupportDeepLink(true)
                //广告尺寸
                .setImageAcceptedSize(640, 150)
                .build();


        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.infoWithTag(TAG, "onError: 加载头条banner失败" + message);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                ttBannerContainer.setVisibility(View.VISIBLE);
                //把Banner广告放到准备好的容器中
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
                //设置下载类广告的下载监听
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    bindDownloadListener(ad);
                }
                //设置关闭监听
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
     * 设置下载监听
     */
    private void bindDownloadListener(TTBannerAd ad) {
        // Attaches a download listener whose callbacks all do nothing.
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
     * 加载广点通原生广告-下面banner图
     *
     * @param appId  这个参数未使用
     * @param codeId
     */
    private void loadGdtBanner(String appId, String codeId) {
        // Makes the container visible, creates the view for codeId with a 30 s refresh and adds it
        // to the container. Loading starts only when the caller calls loadAD, and the callbacks at
        // most log.
        Logger.infoWithTag(TAG, "加载广点通原生广告");
        gdtBannerContainer.setVisibility(View.VISIBLE);
        gdtBannerView = new UnifiedBannerView(this, codeId, new UnifiedBannerADListener() {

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
     * Resize mode keeps the panel above the keyboard. The send listener is rebound on each call to
     * capture commentType; after sending, the panel closes and the keyboard is hidden through
     * et_content's window token.
     */
    private void showCommentInput(final int commentType) { //显示评论输入
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentParentLayout.setVisibility(View.VISIBLE);
        //评论
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(commentType);
                commentParentLayout.setVisibility(View.GONE);
                //软件盘为开启状态,需要关闭
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    if (et_content.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

            }
        });
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only when it was
        // closed.
        toggleInput(this);
    }

    /**
     * 发送评论
     */
    private void sendComment(int commentType) {
        // Trimmed empty text, or text flagged by SensitiveWordChecker, stops with a toast.
        // Otherwise only commentType 1 reaches addComment, with the same arguments for both page
        // types, and the result comes back through onCommentAdded.
        String reply_content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(reply_content)) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SensitiveWordChecker.checkSensitive(reply_content)) {
            DeviceUtils2.showToast("您的评论内容含有敏感词汇，请修改后重试");
            return;
        }
        if (commentSender != null) {
            if (commentType == 1) { // 评论
                if (loadType == typeArticle) {
                    commentSender.addComment(commentType, "", mArticalVideoId, "", reply_content);
                } else if (loadType == typeVideo) {
                    commentSender.addComment(commentType, "", mArticalVideoId, "", reply_content);
                }
            }
        }
    }

    // 切换软键盘的显示状态
    public void toggleInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onCollectionCall(boolean isCollect) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shown after billing when exshare is 1, with the extra and the normal profit. Its two buttons
     * share to the chat target and the timeline target.
     */
    public void showJifeiShareDialog(int exProfit, int normalProfit) {
        jifeiShareDialog = new JifeiShareDialog(AdvertWebViewActivity1.this, exProfit, normalProfit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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


    private void onShareClick() {
        showShareBottomDialog();
    }


    /**
     * Adds the share sheet fragment with a parcel holding the share text. The targets "weixin",
     * "weixintmline", "qq", "qzone", "system" and "copylink" route to the share helpers below, and
     * an unknown target does nothing.
     */
    private void showShareBottomDialog() { //显示底部分享弹框
        if (!isFinishing()) {
            ShareBottomDialog shareDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            shareDialog.setArguments(bundle);
            shareDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View v, String content) {
                    switch (content) {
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
                            copyLink();
                            break;
                    }
                }

                @Override
                public void onCopyLink(String content) {
                    DeviceUtils2.showToast("复制链接 - " + content);
                }

                @Override
                public void onCollectionCall(boolean isCollectArtical) {

                }
            });
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(shareDialog, "shareBottomDialog");
            // commitAllowingStateLoss lets the sheet be added even after state has been saved.
            transaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }


    /**
     * Each helper shares mArticalVideoId with mode "direct" and its own target string; they differ
     * only in which ShareHelper method is called.
     */
    private void shareToWXPYQ() { //朋友圈
        ShareHelper.shareWithTeachDialog("", mArticalVideoId, "direct", "timeline", this, "");
    }

    private void shareToWX() { //微信分享
        ShareHelper.shareByWay("", mArticalVideoId, "direct", "timegroup",
                this, "");

    }

    private void shareToQQ() { //分享到QQ
        ShareHelper.shareSimple("", mArticalVideoId, "direct", "qq",
                this, "");

    }

    private void shareToQzone() { //分享到qq空间
        ShareHelper.shareWithFallback("", mArticalVideoId, "direct", "qqspace",
                this, "");
    }

    private void shareToSystem() { //系统分享
        ShareHelper.shareLinkOrPic("", mArticalVideoId, "direct", "system",
                this, "");
    }

    private void copyLink() {
        ShareHelper.shareUrlCopy("", mArticalVideoId, "direct", "copylink",
                this, "");
    }

    /**
     * Used by shareArticle for the "copylink" target: copies the URL and confirms with a toast.
     */
    @Override
    public void onCopyLink(String url) {
        DeviceUtils.copyToClipboard(url, this);
        DeviceUtils.showToast(this, "已复制到剪贴板");
    }


    /**
     * 请求推荐赚数据
     */
    private void requestRecommendCount() {
        // otherCount is what remains after the article and video counts, so a total of 50 with 20
        // articles and 10 videos gives 20.
        RecommendManager.requestRecommend(new RecommendManager.RecommendCallback() {
            @Override
            public void onRecommendLoaded(CommonObjResp<TuijianResp> recommendResp) {
                //加载到推荐赚数据
                jinbiNumView.setText("100000");
                totalCount = recommendResp.datas.totalcount;
                otherCount = totalCount - (recommendResp.datas.artcount + recommendResp.datas.videocount);
            }
        });
    }

    /**
     * 请求计费
     */
    public void requestVideoJifei() {
        // Reports one completed cycle for this id with the fixed arguments 3 and readmodel 1. On
        // success one reward display is chosen. An extra profit shows both amounts,
        // show_double_notice shows the double-reward dialog, and otherwise the base amount floats
        // up; exshare 1 shows the share dialog instead.
        NativeVideoJifeiRequest requestData = new NativeVideoJifeiRequest(mArticalVideoId, 3, "");
        requestData.setOpenid(openId);
        requestData.setReadmodel(1);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestData);
        Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + openId);
        Logger.infoWithTag(TAG, "请求视频计费 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + requestJson);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        requestParams.addBodyParameter("jsondata", requestJson);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);
                //解析数据
                NativeVideoJifeiResponseEntity entity = gson.fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (entity != null) {
                    if (entity.getRet().equals("ok")) { //计费成功
                        if (entity.getExshare() == 0) { //不显示分享奖励
                            if (entity.getIs_extra() == 1) {
                                floatCircleProgress.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                //判断是否已显示过首次奖励的对话框
                                boolean isFirst = SpUtils.get(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                if (!isFirst) {
                                    // The first award is offered with the sum, so profit 10 and
                                    // extra 5 show "+15".
                                    showFirstAwardDialog(entity.getProfit() + entity.getExtra_profit());
                                }
                            } else { //普通计费  -- 判断是否显示双倍领取的弹框
                                if (entity.getShow_double_notice() == 1) {
                                    if (!isFinishing()) {
                                        new AwardDoubleVideoADDialog(AdvertWebViewActivity1.this, "文章阅读奖励", entity.getProfit() + MyApplication.getAppContext().getResources()
                                                .getString(R.string.reward_units_name), entity.getDouble_notice_btn_des(), 12).show();
                                    }
                                } else {
                                    floatCircleProgress.showCoinFlowers("+" + entity.getProfit(), false, null);
                                    //判断是否已显示过首次奖励的对话框
                                    boolean isFirst = SpUtils.get(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                    if (!isFirst) {
                                        showFirstAwardDialog(entity.getProfit());
                                    }
                                }
                            }
                        } else if (entity.getExshare() == 1) { //显示分享奖励
                            showJifeiShareDialog(entity.getExprofit(), entity.getProfit());
                        }
                        //返回成功以后 重新初始化计费时间
                        time = 0;
                        type = 0;
                        floatCircleProgress.setProgress(time); //进度设置为0
                        //刷新赚取页面
                        LocalBroadcastSender.sendAction(AdvertWebViewActivity1.this, "act_update_tuijian_nums");
                    } else {
                        // When billing is refused, the server message is shown and the progress is
                        // cleared, but type is set to 1, so onScrollPosition starts no new timer
                        // for the rest of this activity.
                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + entity.getRtn_code());
                        try {
                            if (floatCircleProgress != null) {
                                if (!(entity.getRtn_msg() == null) && !"".equals(entity.getRtn_msg())) {
                                    floatCircleProgress.floatCircleIsLeftOrRight(entity.getRtn_msg());
                                }
                            }
                            time = 0;
                            type = 1;
                            floatCircleProgress.setProgress(time); //进度设置为0
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A network failure clears the progress and allows a new cycle on the next scroll.
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
                time = 0;
                type = 0;
                floatCircleProgress.setProgress(time); //进度设置为0
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 请求阅读奖励广告配置
     */
    private void requestRewardAdvert() {
        // Sends the same position "4" request as requestAdvert but keeps the whole advert in
        // advertEntity. A ret other than "ok" clears it, while a failure or an unparsable reply
        // keeps the old value.
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(openId);
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("4"); //获取详情页广告配置
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        requestParams.addBodyParameter("jsondata", json);
        Logger.infoWithTag(TAG, "requestRewardDialogADInfo: 请求阅读奖励广告配置url = " + AppUrl.getHOST() + AppUrl.APP_ADVERT_URL + "?jsondata=" + json);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse advertResponse = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (advertResponse != null) {
                    if (advertResponse.getRet().equals("ok")) {
                        advertEntity = advertResponse.getAdvert();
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
     * Closes the progress ring's popup as soon as the base class reports the start of a
     * swipe-to-close gesture.
     */
    @Override
    protected void onSwipCloseStartTouch() {
        super.onSwipCloseStartTouch();
        //关闭弹出
        if (floatCircleProgress != null) {
            try {
                floatCircleProgress.closePopWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求高价赚分享
     */
    private void requestGaojiaShare() {
        // Posts the login name as openid; when ret is "ok" and show_popup is 1, the dialog
        // appears. The dialog is built once from the first reply, and later replies only show it
        // again if it is hidden, so a new title, content or picture is not applied.
        BaseNewRequestData requestData = new BaseNewRequestData();
        requestData.setOpenid(CommonUtils.getLoginName());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestData);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "share/gaojiaShareWeal.action");
        requestParams.addBodyParameter("jsondata", jsonStr);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                //解析数据
                GaojiaShareResponseEntity entity = gson.fromJson(result, GaojiaShareResponseEntity.class);
                if (entity != null) {
                    if (entity.getRet().equals("ok")) { //请求成功
                        if (entity.getShow_popup() == 1) { //显示弹框
                            //显示高价赚分享弹框
                            if (gaoJiaDialog == null) {
                                gaoJiaDialog = new GaoJiaDialog(AdvertWebViewActivity1.this, entity.getTitle(), entity.getContent(), entity.getPic_url());
                                gaoJiaDialog.show();
                            } else {
                                if (!gaoJiaDialog.isShowing()) {
                                    gaoJiaDialog.show();
                                }
                            }

                        }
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
     * 显示绑定手机框
     */
    public void showBindPhoneDialog(String text) {
        // Builds a new dialog from its layout on each call, and non-empty text replaces the
        // default message. The go button opens BindPhoneActivity with flag 0, update 1 and isshow
        // false; tapping outside or pressing back cancels it.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView login_text = (TextView) view.findViewById(R.id.dialog_login_content);
            TextView login_cancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
            TextView login_register = (TextView) view.findViewById(R.id.dialog_login_go);
            if (text != null && !"".equals(text)) {
                login_text.setText(text);
            }
            dialog.setContentView(view);
            login_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            login_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

    /**
     * Tooltip 1 shows tipLayout with the returned text, and any other value hides it. A "fail" ret
     * or an unparsable reply also hides it, while other rets and network failures leave it as it
     * is.
     */
    private void loadArticleInfo(String mArticalVideoId) {
        ArticalInfoRequestEntity entity = new ArticalInfoRequestEntity(mArticalVideoId);
        entity.setOpenid(CommonUtils.getLoginName());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(entity);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "newmobile/gaojiaDetail.action");
        requestParams.addBodyParameter("jsondata", jsonStr);
        recommendCancelable = HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("wenzhangxiangqing", "获取文章信息 result = " + result);
                //解析数据
                ArticalInfoResponseEntity infoResponse = gson.fromJson(result, ArticalInfoResponseEntity.class);
                if (infoResponse != null) {
                    if (infoResponse.getRet().equals("ok")) {
                        if (infoResponse.getTooltip() == 1) { //显示提示
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(infoResponse.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else if (infoResponse.getRet().equals("fail")) { //加载失败
                        tipLayout.setVisibility(View.GONE);
                    }
                } else {
                    tipLayout.setVisibility(View.GONE);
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
