/*
 * Runs the article detail screen. It fetches article info, fills a RecyclerView with web-content,
 * tag and comment items through H2NativeArticalAdapter, and loads a statistics page in a WebView.
 * The order is fixed: onCreate calls initView, then initData. initData starts loadArticleInfo,
 * whose success calls showArticle; showArticle builds listData, the adapter and the floating
 * progress circle, then calls loadShareInfo. Scroll gestures start a one-second Timer that
 * advances the circle until time reaches cycle, and then requestReadReward asks the server for a
 * reading reward and shows the result. The time counter is saved to SpUtils in finish and read
 * back in showArticle, so reading progress carries over between articles.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.AdLibRegistry;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.H2NativeArticalAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ArticalMH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.H2NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.NewTXBean;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ArticalInfoExtendRequestEntity;
import com.dorrilor.zgtt.net.request.ArticleDetailRequestEntity;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.SearchArticalRequest;
import com.dorrilor.zgtt.net.request.SlideReportRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoMixResponseEntity;
import com.dorrilor.zgtt.net.response.ArticleDetailResponseEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.SlideReporter;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.TouristUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.NoAlphaItemAnimator;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.circleprogressview.JkdHorizontalProgressBarView;
import com.dorrilor.zgtt.widget.circleprogressview.SpringScaleInterpolator;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Also acts as the adapter's click callback: item clicks inside the list arrive in
 * onRecyclerViewClick with the adapter position. Bottom-bar and share clicks arrive in
 * onClickView, because this activity is set as their listener.
 */
public class HMoreNativeArticalDetailActivity extends BaseActivity implements OnRecyclerViewClickListener {

    private ImageView loadingTypeImage;
    /**
     * Loads only the statistics URL built in showArticle; the article body is shown by list items
     * built from sourceUrl and the links array.
     */
    private WebView webView;
    private BaseRecyclerView recyclerView;
    /**
     * Read from the launch bundle in initData; every request (info, comment, like, collect,
     * reward, share, slide report) sends it.
     */
    public String articleId;
    private String mainTitle;
    public String artTypeName;
    public String sourceUrl;
    private Callback.Cancelable taskCancelable = null; //用于取消网络请求的对象
    /**
     * Holds the cancel handle returned by the article-info request in loadArticleInfo.
     */
    private Callback.Cancelable recommendCancelable = null; //用于取消网络请求的对象

    private TextView comeFromView;//文章底部来自
    private ImageView finishButton;//完成按钮
    private LinearLayout writeCommentLayout;//写评论
    private FrameLayout commentDetailLayout;//评论详情
    private TextView commentCountView;//评论数量
    private ImageView collectButton;//收藏按钮
    private ImageView shareButton;//分享按钮
    private H2NativeArticalAdapter adapter;
    private LinearLayout toolBarMenuLayout;
    private RelativeLayout webLoadingLayout;
    private ImageView webLoadingImage;
    private RelativeLayout mainLayout;
    private ImageView recruitImage;

    private RelativeLayout tipLayout;
    private TextView tipText;
    private ImageView tipCloseButton;
    private RelativeLayout firstReadTeachLayout;
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;

    private LinearLayout topShareLayout;
    private ImageView sharePyqButton;
    private ImageView shareWxButton;
    private RelativeLayout shareOneLayout;
    private RelativeLayout shareTwoLayout;
    private TextView shareOneTopText;
    private TextView shareOneBottomText;
    private TextView shareTwoTopText;
    private TextView shareTwoBottomText;

    private LinearLayout newUserTxLayout;
    private JkdHorizontalProgressBarView newUserTxProgress;
    private TextView newUserTxButton;
    private ImageView newUserTxClose;
    private TextView readTimeText;
    private RelativeLayout tipGifLayout;
    private ImageView tipGifImage;
    /**
     * Kept in a field so its own click listener can dismiss it.
     */
    CancleTipShareDialog cancelTipDialog;
    private ImageView redPackageImage;
    private RelativeLayout redPackageLayout;
    private TextView redPackageText;
    /**
     * Kept in a field so the confirm button of the cancel-tip dialog can dismiss it as well.
     */
    JifeiShareDialog jifeiShareDialog;
    /**
     * Read from the bundle with default "0". requestReadReward sets readmodel 1 when it is empty
     * and 2 when it is "1"; other values leave readmodel unset.
     */
    private String pushEnter;//判断是不是从推送进来的
    /**
     * Set by showCashTask from the server. 0 hides the withdrawal layout; 1 shows reading minutes;
     * 2 and 5 show withdrawal progress with a close button. updateNewUserProgress counts locally
     * only when this is below 2, and otherwise reloads from the server.
     */
    private int cashType;
    /**
     * 列表数据
     */
    private ArrayList<Object> listData;

    /**
     * String forms of the server's int flags, made by appending "" in loadArticleInfo and then
     * handed to the adapter in showArticle.
     */
    private String is_click;
    private String is_js;
    private int art_spread;
    //webview显示用到的参数
    private String catid;
    private String copyright;
    private LinearLayoutManager mLayoutManager;
    private TextView mNavTitleView;
    /**
     * Bundle value, default 0, forwarded unchanged in the reward request body.
     */
    private int read_weal;
    /**
     * Both come from the launch bundle with default "", go into the article-info request, and
     * request_id is also passed to every ShareHelper call.
     */
    private String request_id, scene_type;
    private boolean isLoadingMore = false;
    private boolean hasLoadedAll = false;
    private int pageIndex = 0;
    private String openId = "";
    /**
     * Set from the tapped comment's pid just before a reply dialog opens, read when the reply is
     * sent, and reset to 0 at the start of addComment, so each reply uses the pid of the last
     * comment tapped.
     */
    private int replyParentId = 0;//回复的父评论ID
    private NativeRewardDialog rewardDialog = null;
    private NativeADRewardDialog adRewardDialog = null;
    /**
     * Captured once when the activity is constructed; each link entity added in loadArticleInfo
     * gets this value.
     */
    private int needReportStepUrl = MyApplication.getNeedReportUserStepUrlADFlag();
    /**
     * 判断当前页面的resume状态，用于页面回来时处理弹出奖励dialog的逻辑
     */
    private boolean isResumed = false;
    /**
     * 收藏标记
     */
    private boolean isCollected = false;

    /**
     * Read in showArticle from the "user_leve" key.
     */
    private int userLevel = 0;//用户当前的级别
    /**
     * Reading-timer state shared by the scroll callback, the Timer task and the reward callbacks.
     * time counts seconds; cycle is the target, default 30. type 0 lets the next long enough slide
     * start a timer. The timer start sets it to 1, a 5-second pause or a successful reward sets it
     * back to 0, and a server refusal or a cancelled video dialog sets it to 1, which stops later
     * slides from starting a timer.
     */
    private int type = 0, cycle = 0, time = 0;
    /**
     * Created in showArticle. The timer ticks, reward results and failures all write progress or
     * coin animations through it.
     */
    private FloatCircleProgressContr floatProgressController = null;//圆点控制
    private AdvertEntity advertEntity = null;
    /**
     * Only one Timer is kept. A new slide cancels the old one before creating another, and
     * onDestroy cancels whatever remains.
     */
    private Timer timer = null;
    private TimerTask progressTimerTask = null;

    /**
     * Frame animation taken from the loading image's drawable in initView and started there.
     */
    private AnimationDrawable loadingAnimation = null;

    /**
     * Base of the statistics page. showArticle appends platfrom_id, the open id and articleId as
     * query parameters.
     */
    private String cnzzUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";
    /**
     * Filled from the article-info response before showArticle builds the statistics URL from it.
     */
    private String platfrom_id = "";

    /**
     * Created on the main thread, so the delayed hide in showGuideTip runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * Progress target and current count for the withdrawal layout. initData seeds them from
     * SpUtils, showCashTask overwrites them with server values, and updateNewUserProgress
     * increments currentCount.
     */
    private int targetCount = 0;
    private int currentCount = 0;
    /**
     * 0 hides the withdrawal layout at start without a request. The type-2 close button writes 0
     * back, so later detail screens also hide it.
     */
    private int showActive = 0;
    /**
     * Link opened when the withdrawal layout is tapped; showCashTask replaces it with the server's
     * link_url.
     */
    private String newUserUrl = "";
    /**
     * Minimum slide length that starts the read timer, read in onCreate after initView. With the
     * default 0, any slide whose len is 1 or more qualifies.
     */
    private int slideThreshold = 0;
    /**
     * Cleared when the guide animation hides after its first 3-second showing, so the guide
     * appears only in the first wave of short slides.
     */
    private boolean guideShowing = true;
    /**
     * Slides shorter than this show the guide animation. With the default 0 only a negative len
     * (up position above down position) counts, e.g. down 500, up 300 gives -200 < 0.
     */
    private int guideThreshold = 0;
    /**
     * Starts at 3, which matches neither branch in the scroll listener, so the listener leaves the
     * share layouts alone until loadShareInfo stores the server's value.
     */
    private int share_type = 3;//0=显示分享布局二，1=显示分享布局一


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before initView, because every findViewById call there depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_artical_detail);
        initView();
        // initData starts the article request; its callback calls showArticle, which needs the
        // views bound by initView just above.
        initData();
        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Read after initView has registered the scroll callback. Gestures before this point
        // compare against the field defaults of 0.
        slideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        guideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_guide_threshold", 0);
    }


    /**
     * Binds views, configures the RecyclerView and the WebView, starts the loading animation and
     * wires the click listeners. It also registers the two scroll callbacks that drive the share
     * buttons, the guide tip, the read timer and slide reporting.
     */
    public void initView() {
        mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        recyclerView = findViewById(R.id.recyclerView);
        tipLayout = findViewById(R.id.tip_layout);
        tipText = findViewById(R.id.tip_text);
        tipCloseButton = findViewById(R.id.tip_close_but);
        tipText.setSelected(true);
        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
            }
        });
        // The red-package views are bound here but nothing else in this class uses them.
        redPackageImage = findViewById(R.id.iv_articleRedPackage);
        redPackageLayout = findViewById(R.id.rl_articleRedPackage);
        redPackageText = findViewById(R.id.tv_articleRedPackage);

        // Vertical, top-to-bottom layout. onScrolled reads first-visible positions from this
        // manager, so the manager must stay a LinearLayoutManager.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        mLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes do not resize it, so item inserts in the
        // comment methods do not trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        // Nested scrolling is turned off, so this RecyclerView does not pass scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        finishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        writeCommentLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountView = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        // The share icon shows a reward variant only when CommonUtils reports share rewards as
        // enabled.
        if (CommonUtils.isShareRewardOpen()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        webView = (WebView) this.findViewById(R.id.artical_cnzzWebView);
        tipGifImage = (ImageView) findViewById(R.id.user_tip_move_image);
        tipGifLayout = (RelativeLayout) findViewById(R.id.tip_gif_layout);
        // Preloads the animated guide image with source disk caching; the layout stays hidden
        // until showGuideTip makes it visible.
        Glide.with(this).load(R.drawable.user_tip_move)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(tipGifImage);
        tipGifLayout.setVisibility(View.GONE);

        // JavaScript is on because the statistics page is loaded purely for its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21. The version check keeps older devices from
        // calling a missing method, and it lets HTTP resources load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //5.0以上运行混合模式
        }
        // A plain WebViewClient makes link navigation stay in this WebView instead of going to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        comeFromView = (TextView) findViewById(R.id.web_come_from);
        //初始化分享布局
        shareOneLayout = findViewById(R.id.share_dialog_one_layout);
        shareTwoLayout = findViewById(R.id.share_dialog_two_layout);
        shareOneTopText = findViewById(R.id.share_dialog_one_top_text);
        shareOneBottomText = findViewById(R.id.share_dialog_one_bottom_text);
        shareTwoTopText = findViewById(R.id.share_dialog_two_top_text);
        shareTwoBottomText = findViewById(R.id.share_dialog_two_bottom_text);
        // The activity itself is the listener, so taps on these floating share layouts land in
        // onClickView under their ids.
        shareOneLayout.setOnClickListener(this);
        shareTwoLayout.setOnClickListener(this);

        webLoadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        webLoadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        // Shows the loading overlay and starts its frame animation; hideLoading is called only
        // from the article request's failure path.
        if (webLoadingLayout != null) {
            webLoadingLayout.setVisibility(View.VISIBLE);
            if (webLoadingImage != null) {
                loadingAnimation = (AnimationDrawable) webLoadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }

        loadingTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // This toolbar area acts as a back button; onClickView handles it the same way as the
        // bottom finish button.
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);
        //招农民
        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        // Both top share icons start hidden; onScrolled shows them only after the list has moved
        // more than 400 px from the top.
        sharePyqButton = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        shareWxButton = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        recruitImage = (ImageView) findViewById(R.id.tuijian_jinbi2);
        topShareLayout.setVisibility(View.VISIBLE);
        recruitImage.setVisibility(View.VISIBLE);
        sharePyqButton.setVisibility(View.GONE);
        shareWxButton.setVisibility(View.GONE);
        firstReadTeachLayout = findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);

        // The first-read teaching overlay appears only for accounts whose register flag is 0 and
        // only until it has been dismissed once. Every dismissal path writes the
        // "sp_have_show_detail_floating_layout" flag.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }

        // The activity's onClickView routes these two buttons to the WeChat-timeline and WeChat
        // share helpers after the share permission checks.
        sharePyqButton.setOnClickListener(this);
        shareWxButton.setOnClickListener(this);

        finishButton.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        //recycle scroll event implements
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Estimates scroll distance as position times row height minus the row's offset.
                // Example: first visible position 2, row height 300, top -50 gives 600 + 50 = 650.
                // This assumes rows of equal height.
                int firstPositon = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = mLayoutManager.findViewByPosition(firstPositon);
                int distanceToTop = firstPositon * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop();
                // Past 400 px the top share icons appear and both floating share layouts hide.
                // Nearer the top the icons hide and the layout chosen by share_type shows again: 0
                // shows layout two, 1 shows layout one.
                if (distanceToTop > 400) {
                    sharePyqButton.setVisibility(View.VISIBLE);
                    shareWxButton.setVisibility(View.VISIBLE);
                    //分享按钮
                    if (share_type == 0){
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.GONE);
                    }else if (share_type == 1){
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.GONE);
                    }
                } else {
                    sharePyqButton.setVisibility(View.GONE);
                    shareWxButton.setVisibility(View.GONE);
                    //分享按钮
                    if (share_type == 0){
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.VISIBLE);
                    }else if (share_type == 1){
                        shareOneLayout.setVisibility(View.VISIBLE);
                        shareTwoLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                mLayoutManager.findLastVisibleItemPosition();
                adapter.getItemCount();

            }
        });
        // BaseRecyclerView reports each gesture's down and up positions here, and also the raw
        // coordinates through onScrollPositionxy below.
        recyclerView.setOnScrollChangedCallback(new BaseRecyclerView.OnScrollChangedCallback() {
            @Override
            public void onScrollPosition(int downPosition, int upPosition) {

                // Example: down 300, up 800 gives len 500; down 800, up 300 gives -500. The guide
                // check and the timer check both use this one signed value.
                int len = upPosition - downPosition;
                //第一波引导
                if (len < guideThreshold && guideShowing) {
                    showGuideTip();
                }
                // Starts the read timer only when the slide is long enough and no timer is active.
                // Example: slideThreshold 100, len 150, type 0 sets type to 1 and schedules the
                // ticks; a second slide while type is 1 starts nothing.
                if (len > slideThreshold && type == 0) {
                    type++;
                    //启动线程
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // The task cancels this captured Timer rather than the field, so it stops the
                    // Timer it runs on even if the field has been replaced.
                    final Timer tickTimer = timer;
                    // The task runs on the Timer's background thread, so the count and every view
                    // update inside it are posted with runOnUiThread, where requestReadReward's
                    // handlers also reset time and type. requestReadReward is also called there.
                    progressTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // One tick per second. Reaching cycle ends the timer and asks
                                    // for the reward. Otherwise every fifth second pauses and
                                    // clears type, so further reading needs another slide. Example
                                    // with cycle 30 and time 12: ticks 13, 14, 15 pause; the next
                                    // slide runs to 20, and so on. At 30 the equality branch runs
                                    // first even though 30 is also a multiple of 5.
                                    time++;
                                    floatProgressController.setProgress(time);
                                    if (time == cycle) {
                                        cancel();
                                        tickTimer.cancel();
                                        requestReadReward(0);
                                    } else if (time % 5 == 0) {
                                        cancel();
                                        tickTimer.cancel();
                                        type = 0;
                                    }
                                }
                            });
                        }
                    };
                    // The first tick comes one second after the slide and later ticks follow at
                    // one-second intervals.
                    timer.schedule(progressTimerTask, 1000, 1000);
                }
            }

            @Override
            public void onScrollPositionxy(int u, int d, float startX, float startY, float endX, float endY) {
                // Sends each gesture's positions and coordinates with type "detail", the article
                // id and the category id, whether or not the timer starts.
                SlideReportRequest slideReportRequest = new SlideReportRequest();
                slideReportRequest.setReportType("detail");
                slideReportRequest.setArtid(articleId);
                slideReportRequest.setCid(catid);
                slideReportRequest.setDownPosition(u);
                slideReportRequest.setUpPosition(d);
                slideReportRequest.setDownX(startX);
                slideReportRequest.setDownY(startY);
                slideReportRequest.setUpX(endX);
                slideReportRequest.setUpY(endY);
                SlideReporter.reportSlide(slideReportRequest);
            }
        });

        //新人提现进度条
        newUserTxLayout = (LinearLayout) findViewById(R.id.home_new_user_tx_layout);
        newUserTxProgress = (JkdHorizontalProgressBarView) findViewById(R.id.home_new_user_tx_progress);
        newUserTxButton = (TextView) findViewById(R.id.home_new_user_tx_lq_btn);
        newUserTxClose = (ImageView) findViewById(R.id.home_new_user_tx_close);
        readTimeText = findViewById(R.id.read_time_text);

        // Acts only when a link is set. An "is_tourists" value of 0 opens the login screen; any
        // other value opens newUserUrl in the in-app web view.
        newUserTxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newUserUrl)) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0){
                        ActivityNavigator.getInstance().openLoginActivity(HMoreNativeArticalDetailActivity.this);
                    }else {
                        ActivityNavigator.getInstance().openDoWebView(HMoreNativeArticalDetailActivity.this,newUserUrl);
                    }
                }
            }
        });
    }

    /**
     * Reads the launch bundle, starts the article request, then sets up the withdrawal progress
     * either by hiding it or by fetching the cash task.
     */
    public void initData() {
        // Asks for external-storage write access with request code 100 whenever it is not already
        // granted; the flow continues without waiting for the answer.
        if (!checkWritePermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        // The launching intent must carry this bundle; if it is absent, bundle is null and the
        // next line throws.
        Bundle bundle = getIntent().getBundleExtra("artical_detail_bundle");
        articleId = bundle.getString("articalID", "");
        pushEnter = bundle.getString("pushEnter", "0");
        request_id = bundle.getString("request_id", "");
        scene_type = bundle.getString("scene_type", "");
        catid = bundle.getString("catid", "");
        read_weal = bundle.getInt("read_weal", 0);
        // Starts the request before the counters below are read. Its callback reaches the UI only
        // later, so the fields set below are in place first.
        loadArticleInfo(articleId);
        // The local target defaults to 6 and a stored 0 becomes 10. showCashTask later replaces
        // both counters with server values when a cash task loads.
        targetCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
        if (targetCount == 0) {
            targetCount = 10;
        }

        currentCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
        showActive = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
        newUserUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");
        if (showActive == 0) {
            hideNewUserCashLayout();
        } else {
            loadCashTask();
        }

    }

    /**
     * Posts the open id as jsondata. On success with a non-empty body the parsed bean goes to
     * showCashTask; on failure the layout is hidden. An empty success body leaves the layout as it
     * was.
     */
    private void loadCashTask() {
        SearchArticalRequest req = new SearchArticalRequest();
        req.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        String jsonParams = new Gson().toJson(req);
        Logger.debugWithTag(TAG, "请求参数 = " + jsonParams);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "mobile/base/welfaretask/cashTask.action");
        params.addBodyParameter("jsondata", jsonParams);
        Logger.debugWithTag(TAG, "请求参数" + params.toString());
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取提现数据成功 result = " + result);
                if (!TextUtils.isEmpty(result)) {
                    NewTXBean bean = new Gson().fromJson(result, NewTXBean.class);
                    if (newUserTxLayout != null) {
                        showCashTask(bean);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (newUserTxLayout != null) {
                    newUserTxLayout.setVisibility(View.GONE);
                }
                Logger.debugWithTag(TAG, "获取数据失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showCashTask(NewTXBean bean) {
        // Copies the server's type, progress and link. Type 0 hides the layout and keeps the old
        // counters.
        cashType = bean.getCash_type();
        int being = bean.getBeing();
        int target = bean.getTarget();
        newUserUrl = bean.getLink_url();
        if (cashType == 0) {
            hideNewUserCashLayout();
            return;
        }
        targetCount = target;
        currentCount = being;
        newUserTxProgress.setmProgressMaxNum(targetCount);
        newUserTxProgress.setmProgressNum(currentCount);
        newUserTxProgress.setLeftTime(0);
        // The icon switches to its complete state once progress reaches the target, e.g. being 6
        // with target 6.
        if (currentCount >= targetCount) {
            newUserTxProgress.setIcon(1);
        } else {
            newUserTxProgress.setIcon(0);
        }
        // Type 2: the close button writes show_active 0, so this and later screens skip the layout
        // until the flag is set again elsewhere.
        if (cashType == 2) {
            newUserTxProgress.setType(2);
            newUserTxProgress.setRightTime(targetCount);
            readTimeText.setText("2元提现");
            newUserTxClose.setVisibility(View.VISIBLE);
            newUserTxClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                    hideNewUserCashLayout();
                }
            });
        } else if (cashType == 5) {
            newUserTxProgress.setType(2);
            newUserTxProgress.setRightTime(targetCount);
            readTimeText.setText("5元提现");
            // Type 5: the close button stores today's date as yyyy-MM-dd. On the same date the
            // layout hides at once; on a later date it shows again.
            String tx5ShowValue = SpUtils.getString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", "");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前日期
            String todayValue = formatter.format(curDate);
            if (!TextUtils.isEmpty(tx5ShowValue)) {
                if (tx5ShowValue.equals(todayValue)) {
                    hideNewUserCashLayout();
                    return;
                }
            }
            newUserTxClose.setVisibility(View.VISIBLE);
            newUserTxClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前日期
                    String todayValue = formatter.format(curDate);
                    SpUtils.putString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", todayValue);
                    hideNewUserCashLayout();
                }
            });
        } else if (cashType == 1) {
            // Type 1 has no close button and shows half the target as reading minutes with integer
            // division, e.g. target 7 gives 3.
            newUserTxClose.setVisibility(View.INVISIBLE);
            try {
                int step = targetCount / 2;
                newUserTxProgress.setRightTime(step);
                readTimeText.setText("阅读" + step + "分钟");
            } catch (Exception e) {
                newUserTxProgress.setRightTime(3);
                readTimeText.setText("阅读3分钟");
            }

        }
        // Any type other than 0, including values with no branch above, ends up with the layout
        // visible.
        showNewUserCashLayout();
    }

    /**
     * 根据文章实体填充webView
     */
    private void showArticle() {
        //加载cnzz的url
        webView.loadUrl(cnzzUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getOpenId() + "&id=" + articleId);
        if (comeFromView != null && !TextUtils.isEmpty(copyright)) {
            comeFromView.setText(copyright);
        } else {
            comeFromView.setText("");
        }
        // The open id is cached here and sent later in the reward request body.
        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // Restores the saved time, which finish stores when leaving an article, so reading
        // progress carries over between detail screens.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);

        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);
        if (userLevel == 1) {
            recruitImage.setImageResource(R.drawable.icon_group_normal);
        } else if (userLevel == 2) {
            recruitImage.setImageResource(R.drawable.icon_group_normal);
        } else {
            recruitImage.setImageResource(R.drawable.icon_group_normal);
        }
        // The recruit icon shows only when a recruit URL is stored. The click handler reads the
        // URL again, so it opens the value stored at click time.
        String recruitUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
        if (TextUtils.isEmpty(recruitUrl)) {
            recruitImage.setVisibility(View.GONE);
        } else {
            recruitImage.setVisibility(View.VISIBLE);
        }
        recruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String openUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                ActivityNavigator.getInstance().openDoWebView(HMoreNativeArticalDetailActivity.this.mContext, openUrl);
            }
        });

        // A saved time at or past the cycle restarts from 0. Example: cycle 30 with saved 30 or 35
        // gives 0; saved 17 resumes at 17.
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }

        // The main title is preferred over the type name for the toolbar.
        if (TextUtils.isEmpty(mainTitle)) {
            mNavTitleView.setText(artTypeName);
        } else {
            mNavTitleView.setText(mainTitle);
        }
        // Creates the list and adapter that loadArticleInfo fills after this method returns, so
        // this method must run before those list.add calls.
        listData = new ArrayList<>();
        adapter = new H2NativeArticalAdapter(listData, articleId, this, this);
        adapter.setCallback(this);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        recyclerView.setAdapter(adapter);
        // Passes the article flags from the info response to the adapter before any item is bound.
        adapter.setCopyright(copyright);
        adapter.setIs_click(is_click);
        adapter.setIs_js(is_js);
        adapter.setArt_spread(art_spread);
        //是否已收藏
        try {
            // Collected state comes from the local database for the current open id. A result of 1
            // marks it collected; any other value or an exception shows it as not collected.
            String username = CommonUtils.getOpenId();
            int isCollectND = JkdDBManager.getInstance().isCollectArticle(username, articleId);
            if (isCollectND == 1) {
                isCollected = true;
                collectButton.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollected = false;
                collectButton.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCollected = false;
            collectButton.setImageResource(R.drawable.ico_shoucang_default);
        }

        // The floating progress circle sits on the left of mainLayout, 80 dp above the bottom and
        // 60 dp square. It runs from 0 to cycle, starts at the restored time, and opens the stored
        // money URL when tapped. It holds the activity only through a WeakReference.
        floatProgressController = new FloatCircleProgressContr.Builder(new WeakReference<Activity>(this), mainLayout)
                .isLeft(true)
                .setBottomMargin(DeviceUtils2.dip2px(80))
                .setLeftMargin(DeviceUtils2.dip2px(10))
                .setRightMargin(DeviceUtils2.dip2px(10))
                .setHeight(DeviceUtils2.dip2px(60))
                .setWidth(DeviceUtils2.dip2px(60))
                .setDuration(500)
                .setMaxProgress(cycle)
                .setInitProgress(time)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(HMoreNativeArticalDetailActivity.this, "detail_art_coin_btn");
                        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(HMoreNativeArticalDetailActivity.this.mContext, url);
                    }
                })
                .build();


        // The adapter reports four item actions. One opens the top-level comment dialog directly.
        // Two opens the report screen. Three and four share to the timeline or to chat after the
        // same login and phone checks used by the bottom bar.
        adapter.setActionListener(new H2NativeArticalAdapter.ItemActionListener() {
            @Override
            public void onActionOne() {
                String reward_units_name = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                showCommentDialogFragment(1, "发布优质评论将有机会得到更多" + reward_units_name, -1, "");
            }

            @Override
            public void onActionTwo() {
                ActivityNavigator.getInstance().openJuBaoActivity(HMoreNativeArticalDetailActivity.this, articleId, "", "article");
            }

            @Override
            public void onActionThree() {
                // Permission ladder for sharing: when login is required ("sp_login_share" 0) and
                // "is_tourists" is 0, the registration dialog shows. Otherwise, when phone binding
                // is required ("sp_bind_phone_share" 0) and the bind state is 0, the bind-phone
                // dialog shows. Every other combination shares directly.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
            }

            @Override
            public void onActionFour() {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
            }
        });
        //显示浮层
        loadShareInfo();
    }

    private void showUnAwardBackDialog() {

        // The award flag is written before the dialog shows, so the retention dialog appears at
        // most once even if the user picks continue.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(HMoreNativeArticalDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the activity; continue only closes the dialog.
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
        if (!isFinishing()) {
            unAwardBackDialog.show();
        }
    }

    private void showFirstAward(int profit, NativeVideoJifeiResponseEntity jifeiResponseEntity) {
        // Accounts whose register flag is not 0 never get the first-award dialog. They get only a
        // reward screen, and only when the server sent an advert with advert_isshow 1.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            if (jifeiResponseEntity.getAdvert_isshow() == 1 && jifeiResponseEntity.getAdvert() != null) {
                Bundle bu = new Bundle();
                bu.putSerializable("rewardADBean", jifeiResponseEntity.getAdvert());
                bu.putString("profit", "" + jifeiResponseEntity.getProfit());
                bu.putString("awardDes", "领取奖励成功");
                Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent.putExtra("reward_activity_bundle", bu);
                // Started from the application context, so the new-task flag is required to launch
                // an activity from outside an activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
            }
            return;
        }

        // Marks the dialog as shown before building it, so requestReadReward will not call this
        // again for later rewards.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(HMoreNativeArticalDetailActivity.this, "+" + profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the sign-in web page and then closes the dialog; other clicks
                // inside the dialog do nothing here.
                if (v.getId() == R.id.tv_dialog_confirm) {
                    Intent intent = new Intent(HMoreNativeArticalDetailActivity.this, DoWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                    intent.putExtra("doweb_bundle", bundle);
                    startActivity(intent);
                    firstAwardDialog.dismiss();
                }
            }
        });
        if (!isFinishing()) {
            firstAwardDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: first it dismisses the teaching overlay, then it shows the
        // retention dialog for a new account without its first award, and only otherwise it leaves
        // the screen.
        if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            firstReadTeachLayout.setVisibility(View.GONE);
            return;
        }

        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
            //新用户未领取奖励时弹出挽留提示
            showUnAwardBackDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // The finish button follows the same three steps as onBackPressed.
            case R.id.v2_video_detail_bottom_comment_finish:
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                    return;
                }

                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    //新用户未领取奖励时弹出挽留提示
                    showUnAwardBackDialog();
                    return;
                }

                this.finish();
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:
                // Comment ladder: the same two-step check as sharing, read from the comment login
                // and bind keys. Passing it opens the level-1 dialog with position -1 and no
                // target user.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                String reward_units_name = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                                showCommentDialogFragment(1, "发布优质评论将有机会得到更多" + reward_units_name, -1, "");
                            }
                        } else {
                            String reward_units_name = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialogFragment(1, "发布优质评论将有机会得到更多" + reward_units_name, -1, "");
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            String reward_units_name = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialogFragment(1, "发布优质评论将有机会得到更多" + reward_units_name, -1, "");
                        }
                    } else {
                        String reward_units_name = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                        showCommentDialogFragment(1, "发布优质评论将有机会得到更多" + reward_units_name, -1, "");
                    }
                }
                break;
            // Same comment ladder; passing it opens the full comment list for this article.
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_collect:
                // Collect ladder on the collection keys. Passing it sends the server collect
                // request and then toggles the local record. The toast shows whatever the database
                // call returns, and the icon follows the new state.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // The server call runs asynchronously and its result is ignored,
                                // so the local state flips whether or not the server accepts it.
                                collectArticle();
                                try {
                                    if (isCollected) {//已收藏 ---> 确定取消收藏
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getOpenId(), articleId));
                                        isCollected = false;
                                        collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {//未收藏 ---> 确定收藏
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getOpenId(), articleId));
                                        isCollected = true;
                                        collectButton.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            collectArticle();
                            try {
                                if (isCollected) {//已收藏 ---> 确定取消收藏
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getOpenId(), articleId));
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {//未收藏 ---> 确定收藏
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getOpenId(), articleId));
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            collectArticle();
                            try {
                                if (isCollected) {//已收藏 ---> 确定取消收藏
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getOpenId(), articleId));
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {//未收藏 ---> 确定收藏
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getOpenId(), articleId));
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        collectArticle();
                        try {
                            if (isCollected) {//已收藏 ---> 确定取消收藏
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getOpenId(), articleId));
                                isCollected = false;
                                collectButton.setImageResource(R.drawable.ico_shoucang_default);
                            } else {//未收藏 ---> 确定收藏
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getOpenId(), articleId));
                                isCollected = true;
                                collectButton.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_share:
                // The share ladder from the adapter callback, here opening the bottom share sheet.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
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
                break;
            // Same share ladder, sharing straight to the timeline from the top-bar icon.
            case R.id.iv_v2_top_share_pyq://微信朋友圈分享
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            // Same share ladder, sharing straight to a chat from the top-bar icon.
            case R.id.iv_v2_top_share_wx://微信分享
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
                break;
            // The toolbar back area repeats the finish-button steps.
            case R.id.ll_tool_bar_menu1_layout://主界面菜单
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                    return;
                }

                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    //新用户未领取奖励时弹出挽留提示
                    showUnAwardBackDialog();
                    return;
                }

                this.finish();
                break;
            // Tapping the overlay itself dismisses it permanently.
            case R.id.rl_user_first_read_teach:
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            // Both floating share layouts open the same bottom share sheet after the share ladder.
            case R.id.share_dialog_one_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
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
                break;
            case R.id.share_dialog_two_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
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
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the article's mixed info and builds the list. Success with ret "ok" copies the
     * fields, calls showArticle, and then appends items in order: a header web entity at index 0,
     * a tag placeholder at index 1, one web entity per link. A ret of "fail", a null body or a
     * network failure closes the screen with a toast.
     */
    private void loadArticleInfo(final String artID) {
        ArticalInfoExtendRequestEntity body = new ArticalInfoExtendRequestEntity(artID);
        body.setOpenid(CommonUtils.getOpenId());
        body.setRequest_id(request_id);
        body.setScene_type(scene_type);
        String jsonParam = new Gson().toJson(body);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/artMultipleH5Detail.action");
        params.addBodyParameter("jsondata", jsonParam);
        recommendCancelable = HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "获取文章信息 result = " + result);
                // Gson parses the body; an empty body gives null, which takes the finishing branch
                // below.
                ArticalInfoMixResponseEntity entity = new Gson().fromJson(result, ArticalInfoMixResponseEntity.class);
                if (entity != null) {
                    if (entity.getRet().equals("ok")) {
                        ArticalInfoMixResponseEntity.Artinfo art = entity.getArtinfo();

                        // These fields must be set before showArticle, which reads them to build
                        // the statistics URL, the title, the source label and the adapter flags.
                        artTypeName = art.getArt_typename();
                        sourceUrl = art.getSource_url();
                        platfrom_id = art.getPlatfrom_id();
                        copyright = art.getSub_title();//底部显示来自的字段
                        mainTitle = art.getMain_title();//用来做标题
                        is_click = art.getIs_click() + "";
                        is_js = art.getIs_js() + "";
                        art_spread = art.getArt_spread();
                        Logger.errorWithTag(TAG, "onSuccess: =====================needReportStepUrl="
                                + needReportStepUrl + ",=============art_spread=" + art_spread);
                        // Creates listData and the adapter, so it must precede the list.add calls
                        // below.
                        showArticle();

                        //增加文章实体
                        NativeArticalWebViewEntity header = new NativeArticalWebViewEntity();
                        // The header entity carries the article's source URL and is the first list
                        // item.
                        header.setUrl(sourceUrl);
                        listData.add(header);
                        //显示标签组件
                        if (!CommonUtils.isEmpty(entity.getArtinfo().getTags())) {
                            // The placeholder goes at index 1, right after the header.
                            listData.add(1, new ZhanWei("tag"));
                            String tagString = entity.getArtinfo().getTags();
                            // Tags are split on ';' only when ';' appears after the first
                            // character. Example: "a;b;c" gives three tags; "abc" has no ';', so
                            // the placeholder stays and no tag list is set.
                            int index = tagString.indexOf(";");
                            if (index > 0) {
                                String[] tagCache = entity.getArtinfo().getTags().split(";");
                                if (tagCache.length > 0) {
                                    List<String> tagList = Arrays.asList(tagCache);
                                    adapter.setTagList(tagList);
                                } else {
                                    //异常
                                    mContext.finish();
                                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                                }
                            }
                        } else {
                            // An article with no tags closes the screen with the same toast as a
                            // failed load.
                            mContext.finish();
                            DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                        }
                        // Each link becomes its own web entity after the tag placeholder, carrying
                        // the step-report flag and marked fresh.
                        if (art.getLinks() != null && art.getLinks().size() > 0) {
                            for (String object : art.getLinks()) {
                                H2NativeArticalWebViewEntity webViewEntity = new H2NativeArticalWebViewEntity();
                                webViewEntity.setUrl(object);
                                webViewEntity.setNeedReportStepUrl(needReportStepUrl);
                                webViewEntity.setFresh(true);
                                listData.add(webViewEntity);
                            }
                        }
                        if (!CommonUtils.isEmpty(art.getSplittext())) {
                            adapter.setTitle(art.getSplittext());
                        }
                        try {
                            // The count badge hides for zero comments; the text is still set, so
                            // addCommentOneListData can parse and increment it.
                            if (entity.getArtinfo().getComments() > 0) {
                                commentCountView.setVisibility(View.VISIBLE);
                            } else {
                                commentCountView.setVisibility(View.GONE);
                            }
                            commentCountView.setText(entity.getArtinfo().getComments() + "");
                        } catch (Exception e) {
                            commentCountView.setVisibility(View.GONE);
                        }

                        // A single notifyDataSetChanged covers all items appended above.
                        adapter.notifyDataSetChanged();
                        // A tooltip value of 1 shows the server's tip text in the marquee bar;
                        // anything else hides the bar.
                        if (entity.getTooltip() == 1) {
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(entity.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else if (entity.getRet().equals("fail")) {
                        mContext.finish();
                        DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                    }
                } else {
                    mContext.finish();
                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Hides the loading overlay before finishing; this is the only caller in this
                // class.
                hideLoading();
                mContext.finish();
                DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opens the bottom comment input. level 1 is a top-level comment; level 2 replies to the item
     * at position, whose author's open id is commentUserOpenID.
     */
    public void showCommentDialogFragment(final int level, String hintText, final int position, final String commentUserOpenID) {
        BottomCommentDialog commentDialog = new BottomCommentDialog(level, hintText, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int num, String comment) {
                // For a reply, pid is taken from replyParentId at send time, not when the dialog
                // was created. A top-level comment sends 0.
                addComment(num, level == 1 ? 0 : replyParentId, comment, position, commentUserOpenID);
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, where a plain commit would throw.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(commentDialog, "comment");
        transaction.commitAllowingStateLoss();
    }

    private void addComment(final int level, final int pid, final String content, final int position, final String commentUserOpenID) {
        // Cleared at once: pid has already been captured as a parameter, and a later top-level
        // send must not inherit a stale reply target.
        replyParentId = 0;
        VideoAddCommentRequestEntity body = new VideoAddCommentRequestEntity();
        body.setOpenid(CommonUtils.getOpenId());
        body.setArtid(articleId);
        body.setContent(content);
        body.setUpcomment_openid(commentUserOpenID);
        body.setLevel(level);
        body.setUp_commentid(pid);

        String paramsJson = new Gson().toJson(body);
        String url = AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", paramsJson);
        Logger.infoWithTag(TAG, "增加评论 url = " + url + "?jsondata=" + paramsJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + level + "级评论成功 result = " + result);
                // Hides the soft keyboard through the decor view's window token once the server
                // accepts the comment.
                if (HMoreNativeArticalDetailActivity.this.getWindow() != null) {
                    View rootView = HMoreNativeArticalDetailActivity.this.getWindow().getDecorView();
                    if (rootView != null) {

                        hideInput(HMoreNativeArticalDetailActivity.this, rootView);
                    }
                }
                // The response shape depends on the level. Only ret "ok" with at least one
                // returned comment updates the list; the list rows are built from the local
                // content, not from the returned comment.
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse response = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            if (response.getComments() != null) {
                                if (response.getComments().size() > 0) {
                                    NativeVideoDetailAddCommentResponse.CommentsBean first = (NativeVideoDetailAddCommentResponse.CommentsBean) response.getComments().get(0);
                                    addCommentOneListData(response.getIs_account(), response.getProfit(), content);
                                }
                            }
                        }
                    }
                } else if (level == 2) {
                    NativeVideoDetailAddCommentTwoResponse response = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            if (response.getComments() != null) {
                                if (response.getComments().size() > 0) {
                                    NativeVideoDetailAddCommentTwoResponse.CommentsBean first = (NativeVideoDetailAddCommentTwoResponse.CommentsBean) response.getComments().get(0);
                                    addCommentTwoListData(response.getIs_account(), response.getProfit(), pid, content, position);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed send only logs, so the list and the count stay unchanged.
                Logger.infoWithTag(TAG, "onFailed: 添加" + level + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 添加一级评论成功后刷新列表
     */
    private void addCommentOneListData(int isOpen, int profit, String content) {
        // Shows the reward dialog when the response's is_account is 1 and a toast otherwise. It
        // then bumps the count badge and inserts a locally built comment, and finally pushes the
        // same comment as JSON to the adapter's web view.
        ArticalInfoExtendResponseEntity.CommentsBean myCommentEntity = new ArticalInfoExtendResponseEntity.CommentsBean();
        Logger.infoWithTag(TAG, "addCommentOneListData: profit = " + profit);
        if (isOpen == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }
        // A non-numeric badge counts as 0 before the increment, e.g. "" becomes 1 and "12" becomes
        // 13.
        String countString = commentCountView.getText().toString();
        int comment_num = 0;
        try {
            comment_num = Integer.parseInt(countString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        comment_num++;
        commentCountView.setText(comment_num + "");

        try {
            // A non-numeric articleId throws here; the catch below then returns before the JSON
            // refresh runs.
            int articleID = Integer.parseInt(articleId);
            myCommentEntity.setAllcomment(0);
            myCommentEntity.setAllup(0);
            myCommentEntity.setTimeago("刚刚");
            myCommentEntity.setUsertype("手机网友");
            myCommentEntity.setIsCommentUp(0);
            myCommentEntity.setPid(0);
            myCommentEntity.setArticleid(articleID);
            myCommentEntity.setChildComment(null);
            myCommentEntity.setContent(content);
            myCommentEntity.setItem_type("comment");
            myCommentEntity.setUname(CommonUtils.getUserName() + "");
            myCommentEntity.setUpic(CommonUtils.getUserPic() + "");
            int isHasCommentData = -1;
            // The new comment goes in front of the first list comment whose grade is 0, at that
            // index, and the rows after it are refreshed.
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean comment = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(i);
                    if (comment.getGrade() == 0) {
                        isHasCommentData = i;
                        listData.add(isHasCommentData, myCommentEntity);
                        Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        adapter.notifyItemInserted(isHasCommentData);
                        adapter.notifyItemRangeChanged(isHasCommentData, listData.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag(TAG, "for- else -->addCommentOneListData: ");
                }
            }
            //系统提示的位置
            if (isHasCommentData == -1 && listData != null && listData.size() > 0) {
                // With no such comment, the second-to-last item is checked. If it is a
                // layout-type-1 entity, it is replaced by the comment and a type-3 entity is
                // inserted before the last item. Example: size 5 puts the comment at 3, the new
                // entity at 4, and moves the old last item to 5. A list of size 1 gives index -1,
                // which throws and is caught.
                int size = listData.size();
                int tipsIndex = size - 2;
                if (listData.get(tipsIndex) instanceof V2NativeAdapterEntity) {
                    V2NativeAdapterEntity entity = (V2NativeAdapterEntity) listData.get(tipsIndex);
                    if (entity.getLayoutType() == 1) {
                        listData.remove(tipsIndex);
                        listData.add(tipsIndex, myCommentEntity);
                        listData.add(size - 1, new V2NativeAdapterEntity(3));
                        if (adapter != null) {
                            adapter.notifyItemChanged(tipsIndex);
                            adapter.notifyItemInserted(size - 1);
                        }
                    }
                }
            }
            // The badge is shown even when it was hidden for zero comments.
            commentCountView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // 用JSONObject生成，评论内容中的引号等字符会被正确转义
            JSONObject commentJson = new JSONObject();
            // The values are strings, except those taken straight from the entity, which matches
            // what refreshComments receives from the adapter.
            commentJson.put("uname", myCommentEntity.getUname());
            commentJson.put("upic", myCommentEntity.getUpic());
            commentJson.put("content", myCommentEntity.getContent());
            commentJson.put("intime", "刚刚");
            commentJson.put("isCommentUp", "0");
            commentJson.put("allcomment", String.valueOf(myCommentEntity.getAllcomment()));
            commentJson.put("allup", String.valueOf(myCommentEntity.getAllup()));
            commentJson.put("usertype", myCommentEntity.getUsertype());
            commentJson.put("cid", "0");
            String javaScript = commentJson.toString();
            Logger.debugWithTag(TAG, "??? = " + javaScript);
            adapter.refreshComments(javaScript);
        } catch (Exception e) {
        }
    }

    private void addCommentTwoListData(int isOpen, int profit, int pid, String content, int position) {
        // Builds the reply locally, increments the parent's reply count, puts the reply first in
        // its child list, and refreshes that row and the count badge.
        ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean childEntity = new ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean();
        if (isOpen == 1) {
            showRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }
        try {
            int article_id = Integer.parseInt(articleId);
            childEntity.setArticleid(article_id);
            childEntity.setContent(content);
            childEntity.setItem_type("");
            childEntity.setPid(0);
            childEntity.setUname(CommonUtils.getUserName() + "");
            childEntity.setUpic(CommonUtils.getUserPic() + "");

            // position is the index captured when the reply dialog opened. An index out of range
            // throws into the outer catch, and the count badge is then not incremented.
            if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                ArticalInfoExtendResponseEntity.CommentsBean listItem = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position);
                if (listItem != null) {
                    listItem.setAllcomment(listItem.getAllcomment() + 1);
                    // A missing or empty child list is replaced by a new one holding just this
                    // reply.
                    if (listItem.getChildComment() != null && listItem.getChildComment().size() > 0) {
                        listItem.getChildComment().add(0, childEntity);
                    } else {
                        List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> children = new ArrayList<>();
                        children.add(childEntity);
                        ((ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position)).setChildComment(children);
                    }
                }
                adapter.notifyItemChanged(position);
            }
            String countString = commentCountView.getText().toString();
            int comment_num = 0;
            try {
                comment_num = Integer.parseInt(countString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            comment_num++;
            commentCountView.setText(comment_num + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideInput(Context context, View view) {
        try {
            // Hides the keyboard attached to the given view's window, with no flags; any exception
            // is only printed.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出奖励dialog
     */
    private void showRewardDialog(int showType, int profit) {
        // A new dialog is built on every call, but it is attached only while the activity is
        // resumed and not finishing. Otherwise the reward notice is dropped with a log line.
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (isResumed && !isFinishing()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(rewardDialog, "readRewardDialog");
                transaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频评论/回复点赞
     *
     * @param pid
     */
    private void likeComment(final int position, int pid) {
        // Sends a like for the comment id pid and, on ret "ok", marks the item at position as
        // liked, adds one to its like count and redraws the row. The server message is toasted
        // whatever the result.
        NativeVideoCommentZanRequest body = new NativeVideoCommentZanRequest(articleId, pid);
        body.setOpenid(CommonUtils.getOpenId());
        String paramsJson = new Gson().toJson(body);
        String url = AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", paramsJson);
        Logger.infoWithTag(TAG, "点赞url = " + url + "?jsondata=" + paramsJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse response = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (response != null) {
                    DeviceUtils2.showToast(response.getRtn_msg());
                    if (response.getRet().equals("ok")) {
                        // position is read again at response time and checked only by type, so the
                        // list must not have shifted in between.
                        if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ((ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position)).setIsCommentUp(1);
                            int upNumber = ((ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position)).getAllup() + 1;
                            ((ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position)).setAllup(upNumber);
                            ((ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position)).setPraise(true);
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

    private void collectArticle() {
        // Sends the server-side collect request; its success is ignored and failure only logs. The
        // local database toggle in onClickView runs separately.
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag(TAG, "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse entity) {

            }
        });
    }

    /**
     * Set by the sticky video event and consumed in onResume, where it triggers the reward request
     * with account type 1.
     */
    private boolean pendingReload = false;

    /**
     * Sticky delivery also hands over an event posted before this activity registered. Removing it
     * afterwards keeps it from reaching the next subscriber again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(ArticalMH5RewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        pendingReload = true;
    }

    private final int normalLoadType = 0;
    private final int retryLoadType = 1;
    int loadType = normalLoadType;

    /**
     * @param accountType 0--阅读计时结束，1--看完激励视频回到页面
     */
    public void requestReadReward(final int accountType) {
        // When not logged in, the registration dialog is posted to the UI thread.
        if (!TouristUtils.isLoggedIn()) {
            // Without login no request is sent and the timer state is left as it is; the
            // registration dialog shows only if the activity is still alive.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                        userIsRegDialog.show();
                    }
                }
            });
        } else {
            // Reward request body: article id, the fixed arguments 1 and "", the cached open id,
            // read_weal, and the account type (0 after the timer, 1 after the video event).
            final NativeVideoJifeiRequest body = new NativeVideoJifeiRequest(articleId, 1, "");
            body.setOpenid(openId);
            body.setRead_weal(read_weal);
            body.setAccountType(accountType);
            if (TextUtils.isEmpty(pushEnter)) {
                body.setReadmodel(1);//阅读
            } else {
                if (pushEnter.equals("1")) {
                    body.setReadmodel(2);//推送进入
                }
            }

            String paramsJson = new Gson().toJson(body);
            String url = AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL;
            Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + openId);
            Logger.infoWithTag(TAG, "请求视频计费 url = " + url + "?jsondata=" + paramsJson);
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("jsondata", paramsJson);
            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);
                    final NativeVideoJifeiResponseEntity entity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (entity != null) {
                        if (entity.getRet().equals("ok")) {

                            // advCompelStatus 1 asks the user to watch a video first. Cancelling
                            // resets the circle to 0 and sets type 1; opening requests the reward
                            // video for the server's position. Neither the counters nor the
                            // broadcasts below run on this path.
                            if (entity.getAdvCompelStatus() == 1) {//1=弹出激励视频拦截弹层
                                CompelRewardVideoDialog dialog = new CompelRewardVideoDialog(HMoreNativeArticalDetailActivity.this.mContext, "观看视频后可获得阅读奖励");
                                dialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        time = 0;
                                        type = 1;
                                        floatProgressController.setProgress(time);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext, entity.getPosition(), 22);
                                    }
                                });
                                if (!isFinishing()) {
                                    dialog.show();
                                }
                            } else {
                                // exshare 0 shows the reward right away. exshare 1 shows the share
                                // dialog with the extra profit, unless the user opted out through
                                // the cancel-tip dialog, in which case it falls back to the
                                // exshare 0 display.
                                if (entity.getExshare() == 0) {

                                    // A double reward shows both amounts, and a new account's
                                    // first-award dialog gets their sum, e.g. profit 10 and extra
                                    // 5 give 15.
                                    if (entity.getIs_extra() == 1) {//是否符合双重奖励规则 恭喜
                                        floatProgressController.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                        //新用户首次领取
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAward(entity.getProfit() + entity.getExtra_profit(), entity);
                                        }
                                    } else {

                                        // Otherwise show_double_notice 1 shows the double-reward
                                        // video dialog, and the first-award check does not run on
                                        // that branch.
                                        if (entity.getShow_double_notice() == 1) {//0=不显示，1=显示
                                            if (!isFinishing()) {
                                                AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(HMoreNativeArticalDetailActivity.this, "文章阅读奖励", entity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), entity.getDouble_notice_btn_des(), 12);
                                                dialog.show();
                                            }
                                        } else {
                                            floatProgressController.showCoinFlowers("+" + entity.getProfit(), false, null);
                                            //新用户首次领取
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAward(entity.getProfit(), entity);
                                            }
                                        }

                                    }
                                } else if (entity.getExshare() == 1) {
                                    //还没有取消浮层分享
                                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                        // The share dialog offers the extra profit exprofit next
                                        // to the base profit.
                                        showJifeiShareDialog(entity.getExprofit(), entity.getProfit());
                                    } else {
                                        if (entity.getIs_extra() == 1) {//是否符合双重奖励规则 恭喜
                                            floatProgressController.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                            //新用户首次领取
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAward(entity.getProfit() + entity.getExtra_profit(), entity);
                                            }
                                        } else {

                                            if (entity.getShow_double_notice() == 1) {//0=不显示，1=显示
                                                if (!isFinishing()) {
                                                    AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(HMoreNativeArticalDetailActivity.this, "文章阅读奖励", entity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), entity.getDouble_notice_btn_des(), 12);
                                                    dialog.show();
                                                }
                                            } else {
                                                floatProgressController.showCoinFlowers("+" + entity.getProfit(), false, null);
                                                //新用户首次领取
                                                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                    showFirstAward(entity.getProfit(), entity);
                                                }
                                            }

                                        }

                                    }

                                }
                                // After any shown reward the counter restarts at 0 and type
                                // returns to 0, so the next slide can start a new cycle. Two local
                                // broadcasts and the withdrawal progress update follow.
                                time = 0;
                                type = 0;
                                floatProgressController.setProgress(time);
                                LocalBroadcastSender.sendAction(HMoreNativeArticalDetailActivity.this, "act_update_tuijian_nums");
                                LocalBroadcastSender.sendAction(HMoreNativeArticalDetailActivity.this, "act_new_user_tx_progress_value");
                                updateNewUserProgress();
                            }
                        } else {
                            // A non-ok ret shows the server message beside the circle and sets
                            // type to 1, so later slides do not start the timer again on this
                            // screen.
                            Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + entity.getRtn_code());
                            if (floatProgressController != null) {
                                try {
                                    if (entity.getRtn_msg() != null && !"".equals(entity.getRtn_msg())) {
                                        floatProgressController.floatCircleIsLeftOrRight(entity.getRtn_msg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            time = 0;
                            type = 1;
                            floatProgressController.setProgress(time);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
                    // A network failure resets to 0 with type 0, so the next slide restarts a full
                    // cycle.
                    time = 0;
                    type = 0;
                    floatProgressController.setProgress(time);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    private void updateNewUserProgress() {
        // Only a visible layout is updated. Below type 2 the count advances by one per reward and
        // is capped at the target, e.g. target 6 and current 6 stays 6 with the done icon. Types 2
        // and up reload the server values instead.
        if (newUserTxLayout.getVisibility() == View.VISIBLE) {
            if (cashType < 2) {
                currentCount = currentCount + 1;
                if (currentCount >= targetCount) {
                    currentCount = targetCount;
                }
                if (currentCount >= targetCount) {
                    newUserTxProgress.setIcon(1);
                } else {
                    newUserTxProgress.setIcon(0);
                }
                newUserTxProgress.setmProgressNum(currentCount);
            } else {
                loadCashTask();
            }
        }
    }

    /**
     * Offers timeline or chat sharing after a reward, plus a button that leads to the opt-out
     * dialog.
     */
    public void showJifeiShareDialog(int exProfit, final int profit) {
        jifeiShareDialog = new JifeiShareDialog(HMoreNativeArticalDetailActivity.this, exProfit, profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_pyq:
                        shareToWXPYQ();
                        break;
                    case R.id.ll_wx:
                        shareToWX();
                        break;
                    case R.id.noTipButton:
                        showCancelTipDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        if (!isFinishing()) {
            jifeiShareDialog.show();
        }
    }

    private void showShareDialog() {
        // The sheet is attached with commitAllowingStateLoss, like the other dialog fragments
        // here. When the activity is finishing, only a failure toast shows.
        if (!isFinishing()) {
            ShareBottomDialog bottomDialog = new ShareBottomDialog();
            Bundle args = new Bundle();
            args.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            bottomDialog.setArguments(args);
            bottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String shareTarget) {
                    // Maps each target key from the sheet to one of the share helpers below;
                    // unknown keys do nothing.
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
                            shareToQzone();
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
                public void onCopyLink(String originalURL) {
                    DeviceUtils2.showToast("复制链接 - " + originalURL);
                }

                @Override
                public void onCollectionCall(boolean isCollected) {
                }
            });
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(bottomDialog, "shareBottomDialog");
            transaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * 分享
     */
    private void shareToWX() {
        // Each helper passes the category, article id, content kind "article", a channel key and
        // the request id to a different ShareHelper entry point.
        ShareHelper.shareByWay(catid, articleId, "article", "timegroup", this, request_id);
    }

    private void shareToWXPYQ() {
        ShareHelper.shareWithTeachDialog(catid, articleId, "article", "timeline", this, request_id);
    }

    private void shareToQQ() {
        ShareHelper.shareSimple(catid, articleId, "article", "qq", this, request_id);
    }

    private void shareToQzone() {
        ShareHelper.shareWithFallback(catid, articleId, "article", "qqspace", this, request_id);
    }

    private void shareToSystem() {
        ShareHelper.shareLinkOrPic(catid, articleId, "article", "system", this, request_id);
    }

    private void copyShareLink() {
        ShareHelper.shareUrlCopy(catid, articleId, "article", "copylink", this, request_id);
    }

    private boolean checkWritePermission() {
        // Granted only when the check equals PERMISSION_GRANTED; initData asks again whenever this
        // returns false.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeArticalPage");
        // Opens the window for showRewardDialog and handles a video return that arrived while the
        // screen was hidden, as account type 1.
        isResumed = true;
        if (pendingReload){
            pendingReload = false;
            requestReadReward(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeArticalPage");
        // Cleared so reward dialogs fired by network callbacks while paused are dropped instead of
        // added to a stopped activity.
        isResumed = false;
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    public void onRecyclerViewClick(View view, int position) {
        switch (view.getId()) {
            // Opens the full comment list after the comment login and bind checks.
            case R.id.look_more:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    }
                }
                break;
            // A tap on the like area, the nickname, the text or the avatar all send a like for
            // that comment, after a bounds and type check on position.
            case R.id.native_video_comment_zan_layout://点赞逻辑
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_header:
                if (listData.size() > position) {
                    if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                        ArticalInfoExtendResponseEntity.CommentsBean comment = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position);
                        if (comment != null) {
                            likeComment(position, comment.getPid());
                        }
                    }
                }
                break;
            // Reply: after the comment checks, stores the tapped comment's pid as the reply target
            // and opens a level-2 dialog addressed to its author.
            case R.id.native_video_comment_reply_layout://回复逻辑
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        if (!HMoreNativeArticalDetailActivity.this.isFinishing()) {
                            UserIsRegDialog userIsRegDialog = new UserIsRegDialog(HMoreNativeArticalDetailActivity.this, HMoreNativeArticalDetailActivity.this, 0);
                            userIsRegDialog.show();
                        }
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                if (listData.size() > position) {
                                    if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                        ArticalInfoExtendResponseEntity.CommentsBean comment = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position);
                                        if (comment != null) {
                                            replyParentId = comment.getPid();
                                            showCommentDialogFragment(2, "回复: " + comment.getUname(), position, comment.getOpenid());
                                        }
                                    }
                                }
                            }
                        } else {
                            if (listData.size() > position) {
                                if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                    ArticalInfoExtendResponseEntity.CommentsBean comment = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position);
                                    if (comment != null) {
                                        replyParentId = comment.getPid();
                                        showCommentDialogFragment(2, "回复: " + comment.getUname(), position, comment.getOpenid());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            if (listData.size() > position) {
                                if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                    ArticalInfoExtendResponseEntity.CommentsBean comment = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position);
                                    if (comment != null) {
                                        replyParentId = comment.getPid();
                                        showCommentDialogFragment(2, "回复: " + comment.getUname(), position, comment.getOpenid());
                                    }
                                }
                            }
                        }
                    } else {
                        if (listData.size() > position) {
                            if (listData.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean comment = (ArticalInfoExtendResponseEntity.CommentsBean) listData.get(position);
                                if (comment != null) {
                                    replyParentId = comment.getPid();
                                    showCommentDialogFragment(2, "回复: " + comment.getUname(), position, comment.getOpenid());
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Saves the counter after finishing, so the next detail screen resumes from it, e.g.
        // leaving at 17 of 30 starts the next article at 17.
        super.finish();
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    public void hideLoading() {
        // Hides the loading overlay; the frame animation is stopped only when its image is already
        // gone.
        if (webLoadingLayout != null) {
            if (webLoadingImage != null && webLoadingImage.getVisibility() == View.GONE) {
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                webLoadingImage.setVisibility(View.GONE);
            }
            webLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad objects held by AdLibRegistry and closes the floating circle's popup.
        // The try keeps an ad failure from skipping the timer cleanup below.
        try {
            AdLibRegistry.getCloseSdk().release();
            AdLibRegistry.getBaiduSdk().destroyAd();
            AdLibRegistry.getToutiaoApi().destroyAd();
            AdLibRegistry.getGuangdianApi().destroyAd();
            if (floatProgressController != null) {
                floatProgressController.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancels the tick task and its Timer so no more ticks post UI work to the destroyed
        // activity.
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void showCancelTipDialog() {
        cancelTipDialog = new CancleTipShareDialog(HMoreNativeArticalDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes this dialog. Confirm also sets "sp_cancle_tip_type" to 1,
                // which makes requestReadReward skip the share dialog from now on, and closes the
                // share dialog behind it.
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
                    default:
                        break;
                }
            }
        });
        if (!isFinishing()) {
            cancelTipDialog.show();
        }
    }

    /**
     * 隐藏新人提现次数
     */
    private void hideNewUserCashLayout() {
        // Starts a one-second slide to translationX 1300 with a 0.5 spring interpolator, then sets
        // GONE at once in the same call.
        ObjectAnimator marginLeftAnim = ObjectAnimator.ofFloat(newUserTxLayout, "translationX", 0, 1300);
        marginLeftAnim.setDuration(1000);
        SpringScaleInterpolator springScaleInterpolator = new SpringScaleInterpolator(0.5f);
        marginLeftAnim.setInterpolator(springScaleInterpolator);
        marginLeftAnim.start();
        newUserTxLayout.setVisibility(View.GONE);
    }

    /**
     * 显示新人提现次数
     */
    private void showNewUserCashLayout() {
        // Sets VISIBLE only; any translationX left by an earlier hide is not reset.
        newUserTxLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a cancellable bind-phone prompt. A null or empty content keeps the layout's default
     * text, and the confirm button opens BindPhoneActivity with fixed extras. Nothing is shown
     * when mContext is null or the activity is finishing.
     */
    public void showBindPhoneDialog(String content) {
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView login_content = view.findViewById(R.id.dialog_login_content);
            TextView login_cancle = view.findViewById(R.id.dialog_login_cancle);
            TextView login_go = view.findViewById(R.id.dialog_login_go);
            if (content != null && !"".equals(content)) {
                login_content.setText(content);
            }
            dialog.setContentView(view);
            login_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            login_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                }
            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    private void showGuideTip() {
        // Shows the guide animation for three seconds and then ends the guide phase; each
        // qualifying slide in that window posts its own delayed hide.
        tipGifLayout.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipGifLayout.setVisibility(View.GONE);
                guideShowing = false;
            }
        }, 3000);
    }


    /**
     * Fetches share settings for this article. On ret "ok" it stores share_type and fills the
     * texts of the matching floating layout (0 for layout two, 1 for layout one). A failure or
     * other values keep share_type at 3, which the scroll listener ignores.
     */
    public void loadShareInfo() {
        ArticleDetailRequestEntity articleDetailRequestEntity=new ArticleDetailRequestEntity();
        articleDetailRequestEntity.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username",""));
        articleDetailRequestEntity.setArtid(articleId);
        String paramsJson = new Gson().toJson(articleDetailRequestEntity);
        String url = AppUrl.getHOST() +"newmobile/articleDetail.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", paramsJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ArticleDetailResponseEntity infoResponseEntity=new Gson().fromJson(result,ArticleDetailResponseEntity.class);
                if(infoResponseEntity!=null&&infoResponseEntity.getRet().equals("ok")){
                    share_type=infoResponseEntity.getShare_type();
                    if(infoResponseEntity.getShare_type()==0){
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.VISIBLE);
                        shareTwoTopText.setText(infoResponseEntity.getShare_top_text());
                        shareTwoBottomText.setText(infoResponseEntity.getShare_bottom_text());
                    }else if(infoResponseEntity.getShare_type()==1) {
                        shareOneLayout.setVisibility(View.VISIBLE);
                        shareTwoLayout.setVisibility(View.GONE);
                        shareOneTopText.setText(infoResponseEntity.getShare_top_text());
                        shareOneBottomText.setText(infoResponseEntity.getShare_bottom_text());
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
