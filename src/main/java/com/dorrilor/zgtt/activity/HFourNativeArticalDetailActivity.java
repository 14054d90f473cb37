/*
 * An Android activity that shows one article as a remote H5 page in a WebView, with up to three
 * recommendation WebViews below it, and runs a scroll-driven reading timer that asks the server
 * for a reading reward. onCreate builds the views and reads the launch bundle. requestArticleInfo
 * then fetches the article record, and its success handler fills fields such as sourceUrl,
 * art_spread and is_click before calling setupArticleViews (progress circle, collect state,
 * share-layout request) and loading the article and recommendation WebViews. A scroll callback
 * starts a one-second Timer that moves the shared time counter toward cycle, and requestReadReward
 * turns the server reply into coin animations, reward or share dialogs and new-user task updates.
 * Comment, collect and share buttons pass through the same login and phone-binding checks kept in
 * SpUtils, and finish saves time so the count carries over to the next article opened.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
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

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.baidu.mobads.BaiduHybridAdManager;
import com.baidu.mobads.BaiduHybridAdViewListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.DensityUtil;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ArticalMH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.NewTXBean;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ArticalInfoExtendRequestEntity;
import com.dorrilor.zgtt.net.request.ArticleDetailRequestEntity;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.SearchArticalRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoMixResponseEntity;
import com.dorrilor.zgtt.net.response.ArticleDetailResponseEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.TouristUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.H5ListAdReportUtil;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.widget.BaseNestedScrollView;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.ProgressView;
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * H5原生混合文章详情页
 * 上方WebView加载H5文章，底部WebView加载推荐广告
 */
public class HFourNativeArticalDetailActivity extends BaseActivity implements OnRecyclerViewClickListener {


    /**
     * Read from the "articalID" bundle key, default empty. It is sent with every article, reward,
     * comment and share request, and the comment handlers parse it as an int.
     */
    public String articleId;
    public String articleTypeName;//文章类型名字
    /**
     * Filled from the article record before setupArtWebView runs. artWebView loads this URL and
     * lets only this exact URL navigate in place; every other link opens in a separate web
     * activity.
     */
    public String sourceUrl;//文章来源详情页Url
    private String mainTitle;
    private TextView comeFromText;//顶部来源显示

    private TagContainerLayout tagContainer;//文章标签
    private LinearLayout commentButLayout;//评论内容按钮
    private LinearLayout sharePyqLayout;//分享朋友圈按钮
    private LinearLayout shareWxLayout;//分享微信按钮
    private LinearLayout reportLayout;//举报按钮
    RelativeLayout copyrightLayout;//版权说布局
    TextView copyrightText;//版权说明
    private BaseNestedScrollView articleScrollView;//页面滚动内容布局
    private BaseWebView artWebView;//文章内容
    private RelativeLayout openAllLayout;//展开布局
    private ImageView showAllImage;//展开图标
    private BaseWebView bottomWebViewFirst;//最底部的广告第一个
    private BaseWebView bottomWebViewSecond;//最底部的广告第二个
    private BaseWebView bottomWebViewThird;//最底部的广告第三个
    private BaiduHybridAdManager baiduAdManager;//百度Js广告

    private LinearLayout mineLayout;

    /**
     * Copied from the article record. The value 1 makes the article WebView wrap its content and
     * hides the expand bar; any other value fixes the WebView at 850dp until the expand bar is
     * tapped.
     */
    private int art_spread;//1:文章全部展开，否则折叠显示

    private ImageView bottomCommentFinish;//底部评论返回按钮
    private LinearLayout writeCommentLayout;//底部写评论按钮布局
    private FrameLayout commentDetailLayout;//底部查看评论详情布局
    private TextView commentCountText;//底部评论数量显示
    private ProgressView loadProgressView;
    private RelativeLayout mainLayout;
    private ImageView collectImage;//文章收藏按钮
    private boolean unusedFlagA = false;
    private boolean unusedFlagB = false;
    private int unusedCount = 0;
    private LinearLayout topShareLayout;//导航栏分享layout
    private ImageView topSharePyqImage;//导航栏分享朋友圈按钮
    private ImageView topShareWxImage;//导航栏分享微信按钮
    private RelativeLayout shareOneLayout;//分享布局1
    private RelativeLayout shareTwoLayout;//分享布局2
    private TextView shareOneTopText;//分享布局1上方提示文字
    private TextView shareOneBottomText;//分享布局1下方提示文字
    private TextView shareTwoTopText;//分享布局2上方提示文字
    private TextView shareTwoBottomText;//分享布局2下方提示文字

    private LinearLayout menuLayout;//顶部导航栏关闭页面布局
    private TextView mNavTitleView;//导航栏的标题

    private String userName = "";
    /**
     * Passed as upCommentId whenever a comment is sent; sendComment3 puts it back to 0 at the
     * start of each send.
     */
    private int replyTargetId = 0;//对评论进行回复，给的谁回复ID
    private NativeRewardDialog rewardDialog = null;//文章奖励
    private NativeADRewardDialog adRewardDialog = null;

    /**
     * Read once when the activity is constructed and only forwarded to the navigation helpers that
     * open clicked recommendation links.
     */
    private int needReportStepUrl = MyApplication.getNeedReportUserStepUrlADFlag();//是否需要上报用户步骤的广告标记
    /**
     * Set true in onResume and checked by showReadRewardDialog. Its only other value is the
     * initial false, so after the first resume that check comes down to isFinishing.
     */
    private boolean resumed = false;
    private boolean isCollected = false;
    private ImageView coinImage;//顶部金币图标
    private int userLevel = 0;
    private RelativeLayout tipLayout;//上方提示布局
    private TextView tipText;//提示文字
    private ImageView tipCloseButton;//提示关闭按钮
    private RelativeLayout firstReadTeachLayout;//新用户新手引导布局
    /**
     * Gate for the reading countdown. The scroll callback starts a timer only while this is 0 and
     * sets it to 1 when it does. The tick handler resets it to 0 on every fifth tick, and the
     * reward paths set it to 0 or 1 to allow or block a restart.
     */
    private int type = 0;
    /**
     * Number of one-second ticks needed for one reading reward, read in setupArticleViews with a
     * default of 30. It is also the progress circle's maximum.
     */
    private int cycle = 0;
    /**
     * Seconds counted toward cycle. It starts from the saved "art_read_time" value, is written
     * back in finish, and is reset to 0 after each reward reply.
     */
    private int time = 0;

    private RelativeLayout redPackageLayout;//红包布局
    private ImageView redPackageImage;//红包图片
    private TextView redPackageText;//红包文字

    /**
     * Created in setupArticleViews, so it stays null until the article record has loaded. The tick
     * handler and the reward handlers update it.
     */
    private FloatCircleProgressContr floatProgress = null;

    private NewUserFirstAwardDialog firstAwardDialog;//第一次阅读文章弹框
    private NewUserUnAwardBackDialog unAwardBackDialog;//新用户未阅读文章返回弹框

    /**
     * Bundle value that defaults to "0". requestReadReward maps an empty value to read model 1 and
     * "1" to read model 2, and sets no model for any other value.
     */
    private String pushEnter;//是否是从推送点击进来的 0:正常点进来  1:推送点入阅读
    private String request_id;//请求ID
    private String scene_type;//场景类型

    private AdvertEntity advert = null;//广告，未使用
    /**
     * Replaced each time a countdown starts. The previous instance is cancelled first so that only
     * one tick source drives time at once.
     */
    private Timer timer = null;//进度计时器
    private TimerTask progressTask = null;//计时器内容任务
    private AnimationDrawable loadingAnimation = null;//加载动画

    /**
     * Loaded once into the hidden cnzzWebView in setupArticleViews, with platform, login name and
     * article id appended as query parameters.
     */
    private String cnzzUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";//cnzz统计网址
    private WebView cnzzWebView;
 
    private String baiduJsSdkId;

    private String platfrom_id = "";//文章平台ID

    private RelativeLayout loadingLayout;//加载布局
    private ImageView loadingTypeImage;//加载类型图片
    private ImageView loadingImage;//加载图片
    private org.xutils.common.Callback.Cancelable articleCancelable = null;
    private org.xutils.common.Callback.Cancelable recommendCancelable = null;

    private Handler mHandler = new Handler();
    private LinearLayout newUserTxLayout;//新手任务布局
    private JkdHorizontalProgressBarView newUserTxProgress;//新手任务进度条
    private TextView newUserTxButton;//新手任务领取按钮
    private ImageView newUserTxClose;//新手任务关闭按钮
    private int activeTarget = 0;//新手任务目标值
    private int activeProgress = 0;//新手任务当前进度
    private int newUserShowActive = 0;//是否显示新手任务
    private String newUserLinkUrl = "";//新手任务领取跳转链接
    private TextView readTimeText;//新手任务提示文字
    private int slideThreshold = 0;//滑动距离底部 slideThreshold时候触发阅读倒计时
    private boolean tipEnabled = true;//是否还需显示手势引导
    private int guideThreshold = 0;//滑动距离底部 guideThreshold时候显示引导图片
    private int cashType;//提现任务类型
    private ImageView userTipMoveImage;//手势引导图标
    private RelativeLayout tipGifLayout;//手势引导布局


    private ImageView shareButton; //本文章分享按钮
    /**
     * Starts at 3, which matches neither branch in the scroll listener, so scrolling leaves both
     * share layouts alone until requestArticleDetail stores the server's 0 or 1.
     */
    private int share_type = 3;//分享布局类型 0:显示分享布局2；1:显示分享布局1

    /**
     * Makes sure the 850dp collapsed height is set at most once, even though onProgressChanged can
     * reach that branch several times during one load.
     */
    private boolean heightApplied = false;
    private String ctx_data;
    private String copyright;
    private int read_weal;//阅读福利标记，随阅读奖励请求上传
    private String catid;
    /**
     * Ad ids that the recommendation page reports through the "mobile" JavaScript interface. All
     * three recommendation WebViews share them, and they are cleared after one reported click.
     */
    private String h5_posId;
    private String h5_adPosId;
    private String is_click;
    private String is_js;

    CancleTipShareDialog cancelTipDialog;//取消不再提示弹框
    JifeiShareDialog jifeiShareDialog;

    private boolean rewardPending = false; // 收到激励视频事件后，页面恢复时请求阅读奖励

    private final int loadTypeFirst = 0;
    private final int loadTypeMore = 1;
    int loadType = 0;

    /**
     * Order matters here. initView wires the listeners, and initData reads the bundle and starts
     * the article request, whose callback builds the rest of the page. The scroll thresholds are
     * read last; that is still before any scroll event can be delivered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_four_native_artical_detail);

        initView();

        initData();

        //设置状态栏颜色
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();

        //获取滑动距离底部 slideThreshold时候触发阅读倒计时
        slideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        //获取显示手势引导的阈值
        guideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_guide_threshold", 0);

    }


    /**
     * 初始化View
     */
    public void initView() {
        //获取根布局
        mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        mineLayout = (LinearLayout) findViewById(R.id.mine_linear_layout);

        //获取顶部提示布局
        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        tipText = (TextView) findViewById(R.id.tip_text);
        tipCloseButton = (ImageView) findViewById(R.id.tip_close_but);
        // Putting the tip text in the selected state lets a marquee ellipsize setting in the
        // layout scroll the text; without the selected state a marquee does not move.
        tipText.setSelected(true);
        // Closing the tip only hides it for this screen; nothing is saved, so a later article can
        // show the tooltip again.
        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setVisibility(View.GONE);
            }
        });

        redPackageImage = (ImageView) findViewById(R.id.iv_articleRedPackage);
        redPackageLayout = (RelativeLayout) findViewById(R.id.rl_articleRedPackage);
        redPackageText = (TextView) findViewById(R.id.tv_articleRedPackage);//文字

        //获取底部布局
        bottomCommentFinish = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        writeCommentLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountText = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectImage = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        // The share icon depends on whether reward icons are enabled globally, so the same button
        // shows either the rewarded or the plain share artwork.
        if (CommonUtils.isShowRewardIcon()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }
        //获取导航栏布局
        menuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);

        cnzzWebView = (WebView) findViewById(R.id.artical_cnzzWebView);

        //手势引导
        userTipMoveImage = (ImageView) findViewById(R.id.user_tip_move_image);
        tipGifLayout = (RelativeLayout) findViewById(R.id.tip_gif_layout);
        // Loads the gesture-guide animation as a GIF and caches the source data on disk. The
        // layout that holds it stays hidden until showTipGif runs.
        Glide.with(this).load(R.drawable.user_tip_move).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(userTipMoveImage);
        tipGifLayout.setVisibility(View.GONE);

        // 增加下友盟统计
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        // From Lollipop on, mixed content is blocked by default; ALWAYS_ALLOW lets the statistics
        // page load http resources from an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Giving the WebView a plain WebViewClient keeps redirects and links inside this hidden
        // view, instead of handing them to an external browser.
        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());


        comeFromText = (TextView) findViewById(R.id.web_come_from);

        //分享布局
        shareOneLayout = (RelativeLayout) findViewById(R.id.share_dialog_one_layout);
        shareTwoLayout = (RelativeLayout) findViewById(R.id.share_dialog_two_layout);
        shareOneTopText = (TextView) findViewById(R.id.share_dialog_one_top_text);
        shareOneBottomText = (TextView) findViewById(R.id.share_dialog_one_bottom_text);
        shareTwoTopText = (TextView) findViewById(R.id.share_dialog_two_top_text);
        shareTwoBottomText = (TextView) findViewById(R.id.share_dialog_two_bottom_text);

        shareOneLayout.setOnClickListener(this);
        shareTwoLayout.setOnClickListener(this);


        // The loading overlay is shown at once and its frame animation is started. hideLoading
        // undoes both when the article WebView reports enough progress, or when the article
        // request fails.
        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }
        // An empty click listener still makes the image clickable, so taps on the loading overlay
        // are consumed and do not reach the views beneath it.
        loadingTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.setOnClickListener(this);

        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        topSharePyqImage = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        topShareWxImage = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        coinImage = (ImageView) findViewById(R.id.tuijian_jinbi2);

        // The top share icons start hidden; the scroll listener shows them once the page has
        // scrolled more than 400 pixels.
        topShareLayout.setVisibility(View.VISIBLE);
        coinImage.setVisibility(View.VISIBLE);
        topSharePyqImage.setVisibility(View.GONE);
        topShareWxImage.setVisibility(View.GONE);

        firstReadTeachLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);
        // The first-read guide is forced visible only for a user marked new (value 0) who has not
        // yet dismissed it. For any other user its visibility is whatever the layout declares.
        int isNew = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (isNew == 0) {
            boolean isShowFloat = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false);
            if (!isShowFloat) {
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }

        topSharePyqImage.setOnClickListener(this);
        topShareWxImage.setOnClickListener(this);
        bottomCommentFinish.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectImage.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        newUserTxLayout = (LinearLayout) findViewById(R.id.home_new_user_tx_layout);
        newUserTxProgress = (JkdHorizontalProgressBarView) findViewById(R.id.home_new_user_tx_progress);
        newUserTxButton = (TextView) findViewById(R.id.home_new_user_tx_lq_btn);
        newUserTxClose = (ImageView) findViewById(R.id.home_new_user_tx_close);
        readTimeText = (TextView) findViewById(R.id.read_time_text);

        //领取按钮点击事件
        newUserTxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newUserLinkUrl)) {
                    int isTourist = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);//登录状态:0未登录，1已登录
                    if (isTourist == 0) {
                        ActivityNavigator.getInstance().openLoginActivity(HFourNativeArticalDetailActivity.this);
                        return;
                    }
                    ActivityNavigator.getInstance().openDoWebView(HFourNativeArticalDetailActivity.this, newUserLinkUrl);
                }
            }
        });

        articleScrollView = (BaseNestedScrollView) findViewById(R.id.artical_scrollview);

        //滑动回调
        articleScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 400) {
                    topSharePyqImage.setVisibility(View.VISIBLE);
                    topShareWxImage.setVisibility(View.VISIBLE);
                    if (share_type == 0) {
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.GONE);
                    } else if (share_type == 1) {
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.GONE);
                    }
                } else {
                    topSharePyqImage.setVisibility(View.GONE);
                    topShareWxImage.setVisibility(View.GONE);
                    if (share_type == 0) {
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.VISIBLE);
                    } else if (share_type == 1) {
                        shareOneLayout.setVisibility(View.VISIBLE);
                        shareTwoLayout.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Second scroll hook, from the custom scroll view. t is the scroll position and
        // scrollRange the total range, so bottomScroll is the distance still left to scroll.
        articleScrollView.setOnScrollChangedCallback(new BaseNestedScrollView.OnScrollChangedCallback() {
            @Override
            public void onScrollPosition(int t, int scrollRange) {
                //根据服务器配置值，判断是否显示手势引导
                int bottomScroll = scrollRange - t;
                // The guide shows while the remaining distance is below guideThreshold. tipEnabled
                // is cleared only when showTipGif's delayed hide runs, so callbacks during those
                // three seconds call showTipGif again.
                if (bottomScroll < guideThreshold && tipEnabled) {
                    showTipGif();
                }

                // A countdown starts only while more than slideThreshold pixels remain and no
                // countdown is active (type 0). Setting type to 1 right away keeps later scroll
                // events from starting a second timer.
                if (bottomScroll > slideThreshold && type == 0) {
                    type++;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The timer's first tick comes after one second, then one every second. Each
                    // tick is moved onto the UI thread because it touches views and the reward
                    // request.
                    timer = new Timer();
                    progressTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Tick rule: time goes up by one, the circle shows it, and
                                    // reaching cycle cancels this task and asks for the reward.
                                    // Otherwise every fifth tick pauses, and type returns to 0 so
                                    // the next qualifying scroll resumes. Example: with cycle 30
                                    // and time 0, ticks run to 5 and pause; after more scrolling
                                    // they run 6 to 10, and so on. At 30 the equality test comes
                                    // first, so the reward is requested rather than another pause.
                                    time++;
                                    floatProgress.setProgress(time);
                                    if (time == cycle) {
                                        // cancel() here resolves to the enclosing TimerTask, so it
                                        // stops this task's ticks. The Timer object itself is
                                        // cancelled when a new countdown starts or in onDestroy.
                                        cancel();
                                        requestReadReward(0);
                                    } else if (time % 5 == 0) {
                                        cancel();
                                        type = 0;
                                    }
                                }
                            });
                        }
                    };
                    timer.schedule(progressTask, 1000, 1000);
                }
            }
        });
    }


    /**
     * 初始化请求网络获取数据
     */
    public void initData() {
        // Asks for write storage access with request code 100. Loading goes on whatever the user
        // answers, because the article request below does not wait for the permission result.
        if (!checkWritePermission()) {
            ActivityCompat.requestPermissions(HFourNativeArticalDetailActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        // The launch intent must carry the "artical_detail_bundle" extra. Every value below falls
        // back to its default when its key is missing.
        Bundle bundle = getIntent().getBundleExtra("artical_detail_bundle");
        articleId = bundle.getString("articalID", "");
        ctx_data = bundle.getString("ctx_data", "");
        pushEnter = bundle.getString("pushEnter", "0");
        request_id = bundle.getString("request_id", "");
        scene_type = bundle.getString("scene_type", "");
        catid = bundle.getString("catid", "");
        read_weal = bundle.getInt("read_weal", 0);


        // Starts the article request. The rest of the page, including the WebViews and the
        // progress circle, is built in its success callback.
        requestArticleInfo(articleId);

        //获取新手任务进度
        activeTarget = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
        if (activeTarget == 0) {
            activeTarget = 10;
        }
        activeProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
        newUserShowActive = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
        newUserLinkUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");
        // When the stored show flag is 0 the banner is hidden without asking the server; otherwise
        // the server decides through requestNewUserTx.
        if (newUserShowActive == 0) {
            hideNewUserTx();
        } else {
            requestNewUserTx();
        }
    }

    /**
     * 请求新手任务提现数据
     */
    private void requestNewUserTx() {

        // Sends only the stored login name as openid, serialized with Gson into the "jsondata"
        // body field that all the requests here use.
        SearchArticalRequest request = new SearchArticalRequest();
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        Logger.debugWithTag(TAG, "请求参数 = " + jsonData);

        String url = AppUrl.getHOST() + "mobile/base/welfaretask/cashTask.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonData);
        Logger.debugWithTag(TAG, "请求参数" + params.toString());


        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取提现数据成功 result = " + result);
                // The banner is updated only when the response is non-empty and the layout exists.
                // A failed request hides the banner.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    NewTXBean newTXBean = gson.fromJson(result, NewTXBean.class);
                    if (newUserTxLayout != null) {
                        applyNewUserTx(newTXBean);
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

    /**
     * 同步新手任务数据
     * 界面显示处理
     *
     * @param newUserTxBean
     */
    private void applyNewUserTx(NewTXBean newUserTxBean) {
        // Maps the server's task record onto the banner. cash_type 0 hides it. The other types set
        // the progress bar from being/target, and the check icon switches to 1 once progress
        // reaches the target. Example: being 4, target 6 gives icon 0 and a 4/6 bar.
        cashType = newUserTxBean.getCash_type();
        int being = newUserTxBean.getBeing();
        int target = newUserTxBean.getTarget();
        newUserLinkUrl = newUserTxBean.getLink_url();
        if (cashType == 0) {
            hideNewUserTx();
            return;
        }
        activeTarget = target;//目标值
        activeProgress = being;//进度
        newUserTxProgress.setmProgressMaxNum(activeTarget);
        newUserTxProgress.setmProgressNum(activeProgress);
        newUserTxProgress.setLeftTime(0);
        if (activeProgress >= activeTarget) {
            newUserTxProgress.setIcon(1);
        } else {
            newUserTxProgress.setIcon(0);
        }
        // Type 2 shows the target as the right-hand figure. Its close button writes 0 to
        // "sp_new_user_show_active", so initData hides the banner on later visits without asking
        // the server.
        if (cashType == 2) {
            //视频提现模式
            newUserTxProgress.setType(2);
            newUserTxProgress.setRightTime(activeTarget);
            readTimeText.setText("2元提现");
            newUserTxClose.setVisibility(View.VISIBLE);
            newUserTxClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                    hideNewUserTx();
                }
            });
        } else if (cashType == 5) {
            newUserTxProgress.setType(2);
            newUserTxProgress.setRightTime(activeTarget);
            readTimeText.setText("5元提现");

            String oldDate = SpUtils.getString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", "");

            String newDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            if (!TextUtils.isEmpty(oldDate) && oldDate.equals(newDate)) {
                hideNewUserTx();
                return;
            }

            newUserTxClose.setVisibility(View.VISIBLE);
            newUserTxClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    SpUtils.putString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", currentDate);

                    hideNewUserTx();
                }
            });
        } else if (cashType == 1) {
            newUserTxClose.setVisibility(View.INVISIBLE);
            //文章提现模式
            try {
                int midTime = activeTarget / 2;
                newUserTxProgress.setRightTime(midTime);
                readTimeText.setText("阅读" + midTime + "分钟");
            } catch (Exception e) {
                newUserTxProgress.setRightTime(3);
                readTimeText.setText("阅读3分钟");
            }
        }

        // Any type other than 0, and any type-5 banner not closed today, ends here visible. Types
        // not matched above keep only the shared progress setup.
        showNewUserTx();
    }


    /**
     * 文章基本详情请求成功后，页面跟随展示特定布局
     */
    private void setupArticleViews() {
        // Runs once per successful article response, after the article fields are set. It reports
        // the page view to the statistics URL with platfrom_id, the login name and articleId.
        cnzzWebView.loadUrl(cnzzUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);

        // The source line shows the article's sub-title when one exists and is cleared otherwise.
        if (comeFromText != null && !TextUtils.isEmpty(copyright)) {
            comeFromText.setText(copyright);
        } else {
            comeFromText.setText("");
        }
        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // Restores reading progress: cycle defaults to 30 ticks, and time resumes from what finish
        // saved for the previous article.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);
        if (userLevel == 1) {
            coinImage.setImageResource(R.drawable.icon_group_normal);
        } else if (userLevel == 2) {
            coinImage.setImageResource(R.drawable.icon_group_normal);
        } else {
            coinImage.setImageResource(R.drawable.icon_group_normal);
        }

        // The coin icon is shown only while a recruit URL is stored. Its click handler reads the
        // URL again at click time, so a value updated meanwhile is used.
        String hrUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
        if (TextUtils.isEmpty(hrUrl)) {
            coinImage.setVisibility(View.GONE);
        } else {
            coinImage.setVisibility(View.VISIBLE);
        }
        coinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String finalRecUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");

                ActivityNavigator.getInstance().openDoWebView(mContext, finalRecUrl);

            }
        });

        // A saved count at or beyond cycle starts again from 0. Example: cycle 30 and saved 30 or
        // 34 both give 0, while a saved 12 keeps 12 so only 18 more ticks are needed.
        if (time == cycle)
            time = 0;
        else if (time > cycle)
            time = 0;

        // The toolbar title prefers the article's main title and falls back to its type name.
        if (TextUtils.isEmpty(mainTitle)) {
            mNavTitleView.setText(articleTypeName);
        } else {
            mNavTitleView.setText(mainTitle);
        }

        // Collect state comes from the local database, keyed by login name and article id. A
        // database exception is treated as not collected.
        try {
            int islive = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId);
            if (islive == 1) {
                isCollected = true;
                collectImage.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollected = false;
                collectImage.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCollected = false;
            collectImage.setImageResource(R.drawable.ico_shoucang_default);
        }

        // Builds the floating progress circle on the root layout with cycle as its maximum and the
        // restored time as its start. From here on the tick handler and reward handlers can update
        // it. Tapping it opens the stored money URL.
        floatProgress = new FloatCircleProgressContr.Builder(new WeakReference<Activity>((Activity) HFourNativeArticalDetailActivity.this), mainLayout)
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
                        MobclickAgent.onEvent(HFourNativeArticalDetailActivity.this, "detail_art_coin_btn");
                        String finalMoneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, finalMoneyUrl);
                    }
                })
                .build();

        // The share-layout request is made only after the circle and collect state are set up.
        requestArticleDetail();
    }

    /**
     * 显示新用户未领奖励的返回弹框
     */
    private void showUnAwardBackDialog() {
        // The "got first award" flag is written before the dialog shows, so the next back press
        // after this dialog lets the page close normally.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Back" closes the page and gives up the reward; "continue" only dismisses the
                // dialog.
                switch (v.getId()) {
                    case R.id.tv_back://放弃奖励，退出
                        finish();
                        break;
                    case R.id.tv_continue:
                        //继续阅读
                        unAwardBackDialog.dismiss();
                        break;
                }
            }
        });
        unAwardBackDialog.show();
    }

    /**
     * 显示奖励弹框
     *
     * @param remain
     */
    // 文章 阅读奖励弹框
    private void showRewardDialog(int remain, NativeVideoJifeiResponseEntity jifeiResponseEntity) {
        // Users not marked new (any value except 0) get a separate reward screen, and only when
        // the reply has advert_isshow 1 and an advert object. That path does not write the
        // first-award flag, so it can come up after each reward.
        int isNew = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (isNew != 0) {
            if (jifeiResponseEntity.getAdvert_isshow() == 1) {
                if (jifeiResponseEntity.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", jifeiResponseEntity.getAdvert());
                    bundle.putString("profit", jifeiResponseEntity.getProfit() + "");
                    bundle.putString("awardDes", "领取奖励成功");

                    Intent intent = new Intent(MyApplication.getAppContext(), V3RewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    // The screen is started from the application context, which is not an
                    // activity, so Android requires FLAG_ACTIVITY_NEW_TASK here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                }
            }
        } else {//新用户弹框
            // A new user sees this dialog once. The flag is written before showing, and
            // requestReadReward checks it before calling this method again.
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
            firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + remain, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // The confirm button opens the sign-in task page in DoWebViewActivity and
                        // dismisses the dialog.
                        case R.id.tv_dialog_confirm:
                            //跳转签到界面
                            Intent intent = new Intent(HFourNativeArticalDetailActivity.this, DoWebViewActivity.class);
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
    }

    @Override
    public void onBackPressed() {
        // A visible value of 0 is View.VISIBLE. The first back press only dismisses the first-read
        // guide and saves that it was seen.
        int firstReadTeachLayoutType = firstReadTeachLayout.getVisibility();
        if (firstReadTeachLayoutType == 0) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            firstReadTeachLayout.setVisibility(View.GONE);
            return;
        }
        // A new user who has not yet had the first reward is asked to stay once.
        // showUnAwardBackDialog sets the flag, so the following back press reaches super and
        // closes the page.
        int isNew = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (isNew == 0) {
            boolean isShowFirstAwardDialog = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false);
            if (!isShowFirstAwardDialog) {
                showUnAwardBackDialog();
                return;
            }
        }
        super.onBackPressed();
    }


    @Override
    protected void onClickView(View v) {
        // Most cases share one gate. When the feature's login flag (here "sp_login_share") is 0, a
        // visitor whose "is_tourists" value is 0 gets the register dialog. Otherwise, when the
        // feature's bind flag is 0 and the mobile bind state is 0, the bind-phone dialog shows. In
        // every other case the action runs. A non-zero login flag skips the visitor check and
        // applies only the bind check.
        switch (v.getId()) {

            case R.id.iv_v2_top_share_pyq:
                // Toolbar circle icon: the share gate above, then a share to the "timeline"
                // channel.
                int onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                if (onLine == 0) {
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int mfenxiang = SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0);//0代表显示绑定手机弹窗
                        if (mfenxiang == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                } else {
                    int mfenxiang = SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0);//0代表显示绑定手机弹窗
                    if (mfenxiang == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            case R.id.iv_v2_top_share_wx:
                // Toolbar chat icon: the same share gate, then a share to the "timegroup" channel.
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                if (onLine == 0) {
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2weixin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                        if (m2weixin == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                } else {
                    int m2weixin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                    if (m2weixin == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
                break;
            case R.id.ll_tool_bar_menu1_layout: {
                // Toolbar close follows the same steps as onBackPressed, except that it ends with
                // finish() rather than the default back handling.
                int firstReadTeachLayoutType = firstReadTeachLayout.getVisibility();
                if (firstReadTeachLayoutType == 0) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                    return;
                }
                int isNew = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                if (isNew == 0) {
                    boolean isShowFirstAwardDialog = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false);
                    if (!isShowFirstAwardDialog) {
                        showUnAwardBackDialog();
                        return;
                    }
                }
                finish();
                break;
            }
            case R.id.rl_user_first_read_teach:
                // Tapping the guide overlay itself also marks it as seen, so it is not forced
                // visible again for this user.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            case R.id.share_dialog_one_layout:
                // Both inline share layouts open the full share sheet after the share gate.
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                if (onLine == 0) {
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2Share = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                        if (m2Share == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                } else {
                    int m2Share = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                    if (m2Share == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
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
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                if (onLine == 0) {
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2Share = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                        if (m2Share == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                } else {
                    int m2Share = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                    if (m2Share == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            showShareDialog();
                        }
                    } else {
                        showShareDialog();
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_collect:
                // Collect uses its own flags, "sp_login_collection" and
                // "sp_bind_phone_collection", in the same gate shape as sharing.
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0);
                if (onLine == 0) {//没有权限
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {//是游客
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2Collect = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0);
                        if (m2Collect == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                // The same remote collect call is sent for both adding and
                                // removing. The local database and the icon are then toggled from
                                // isCollected, and the database's returned message is shown as a
                                // toast.
                                collectArticle();
                                try {
                                    if (isCollected) {
                                        String akd = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                        DeviceUtils2.showToast(akd + "");
                                        isCollected = false;
                                        collectImage.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {
                                        String akd = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                        DeviceUtils2.showToast(akd + "");
                                        isCollected = true;
                                        collectImage.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            collectArticle();
                            try {
                                if (isCollected) {
                                    String akd = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(akd + "");
                                    isCollected = false;
                                    collectImage.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    String akd = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(akd + "");
                                    isCollected = true;
                                    collectImage.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    int m2Collect = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0);
                    if (m2Collect == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            collectArticle();
                            try {
                                if (isCollected) {
                                    String akd = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(akd + "");
                                    isCollected = false;
                                    collectImage.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    String akd = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(akd + "");
                                    isCollected = true;
                                    collectImage.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        collectArticle();
                        try {
                            if (isCollected) {
                                String akd = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                DeviceUtils2.showToast(akd + "");
                                isCollected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                String akd = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                DeviceUtils2.showToast(akd + "");
                                isCollected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                // The comment-count area opens the comment list for type "article" after the
                // comment gate.
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0);
                if (onLine == 0) {//没有权限
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {//是游客
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                        if (m2Comment == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                //评论列表
                                ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "article", articleId);
                            }
                        } else {
                            //评论列表
                            ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "article", articleId);
                        }
                    }
                } else {
                    int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                    if (m2Comment == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            //评论列表
                            ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "article", articleId);
                        }
                    } else {
                        //评论列表
                        ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "article", articleId);
                    }
                }
                break;
            // Bottom back arrow: the same guide and first-award checks as the toolbar close.
            case R.id.v2_video_detail_bottom_comment_finish: {
                int firstReadTeachLayoutType = firstReadTeachLayout.getVisibility();
                if (firstReadTeachLayoutType == 0) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                    return;
                }
                int isNew = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
                if (isNew == 0) {
                    boolean isShowFirstAwardDialog = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false);
                    if (!isShowFirstAwardDialog) {
                        showUnAwardBackDialog();
                        return;
                    }
                }
                finish();
                break;
            }
            case R.id.v2_video_detail_bottom_comment_share:
                // Bottom share icon: the share gate, then the full share sheet.
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                if (onLine == 0) {
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2Share = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                        if (m2Share == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                } else {
                    int m2Share = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                    if (m2Share == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            showShareDialog();
                        }
                    } else {
                        showShareDialog();
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:

                // Write comment: after the comment gate, opens a top-level (level 1) comment box
                // with no reply position and no reply author.
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0);
                if (onLine == 0) {//没有权限
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {//是游客
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                        if (m2Comment == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {

                                //写评论
                                String specialReWord = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);

                                // The prompt text combines a fixed line with the app's reward unit
                                // name from resources.
                                showCommentDialog(1, specialReWord, -1, "");

                            }
                        } else {
                            String specialReWord = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialog(1, specialReWord, -1, "");
                        }
                    }
                } else {
                    int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                    if (m2Comment == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            String specialReWord = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);

                            showCommentDialog(1, specialReWord, -1, "");
                        }
                    } else {
                        String specialReWord = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);

                        showCommentDialog(1, specialReWord, -1, "");
                    }
                }


                break;


        }

    }

    /**
     * 请求获取详情
     *
     * @param artid
     */
    private void requestArticleInfo(final String artid) {

        // The request carries the article id plus the login name, request_id, scene_type and
        // ctx_data from the launch bundle.
        ArticalInfoExtendRequestEntity articalInfoRequestEntity = new ArticalInfoExtendRequestEntity(artid);
        articalInfoRequestEntity.setOpenid(CommonUtils.getLoginName());
        articalInfoRequestEntity.setRequest_id(request_id);
        articalInfoRequestEntity.setScene_type(scene_type);
        articalInfoRequestEntity.setCtx_data(ctx_data);
        //获取序列化对象
        Gson gson = new Gson();
        String jsonData = gson.toJson(articalInfoRequestEntity);


        String url = AppUrl.getHOST() + "newmobile/artMultipleH5Detail.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonData);

        // The handle is kept in recommendCancelable. Everything after the fetch, from field setup
        // to WebView loading, happens in this callback.
        recommendCancelable = HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "获取文章信息 result = " + result);

                Gson gson = new Gson();
                // ret "ok" builds the page, ret "fail" closes it with a toast, and a null parse
                // result also closes it. Any other ret value leaves the page on its loading
                // overlay.
                ArticalInfoMixResponseEntity articalInfoResponseEntity = gson.fromJson(result, ArticalInfoMixResponseEntity.class);
                if (articalInfoResponseEntity != null) {

                    if (articalInfoResponseEntity.getRet().equals("ok")) {
                        ArticalInfoMixResponseEntity.Artinfo artinfoBean = articalInfoResponseEntity.getArtinfo();
                        //赋值文章类型
                        articleTypeName = artinfoBean.getArt_typename();
                        //赋值原网址
                        sourceUrl = artinfoBean.getSource_url();

                        platfrom_id = artinfoBean.getPlatfrom_id();

                        //文章来源
                        copyright = artinfoBean.getSub_title();
                        mainTitle = artinfoBean.getMain_title();
                        //文章是否可以点击
                        is_click = String.valueOf(artinfoBean.getIs_click());
                        is_js = String.valueOf(artinfoBean.getIs_js());
                        art_spread = artinfoBean.getArt_spread();
                        Logger.errorWithTag(TAG, "onSuccess: =====================needReportStepUrl=" + needReportStepUrl + ",=============art_spread=" + art_spread);
                        setupArticleViews();


                        // These footer views are looked up only now, so their click listeners
                        // exist only after a successful article response.
                        TextView shareTitle = (TextView) findViewById(R.id.share_title);

                        tagContainer = (TagContainerLayout) findViewById(R.id.tag_container_layout);
                        commentButLayout = (LinearLayout) findViewById(R.id.comment_but);
                        sharePyqLayout = (LinearLayout) findViewById(R.id.share_pyq_but);
                        shareWxLayout = (LinearLayout) findViewById(R.id.share_wx_but);
                        reportLayout = (LinearLayout) findViewById(R.id.jubao_but);
                        copyrightLayout = (RelativeLayout) findViewById(R.id.copyright_layout);
                        copyrightText = (TextView) findViewById(R.id.copyright_text);
                        shareTitle.setText(artinfoBean.getSplittext());
                        commentButLayout.setVisibility(View.VISIBLE);
                        // The report button is hidden, so its listener below never receives taps
                        // while that visibility holds.
                        reportLayout.setVisibility(View.GONE);
                        //如果有标签内容
                        if (!CommonUtils.isEmpty(articalInfoResponseEntity.getArtinfo().getTags())) {
                            //字符串里面有分隔符
                            if (articalInfoResponseEntity.getArtinfo().getTags().indexOf(";") > 0) {
                                // Tags are shown only when ";" occurs after the first character.
                                // Example: "a;b" shows a and b, a single tag "news" with no
                                // separator shows nothing, and ";a" is skipped because the index
                                // is 0.
                                String[] tags = articalInfoResponseEntity.getArtinfo().getTags().split(";");
                                if (tags.length > 0) {
                                    List<String> mTags = Arrays.asList(tags);
                                    tagContainer.setTags(mTags);
                                }
                            }
                        }

                        // This footer comment button opens the comment box without the login and
                        // phone checks used by the bottom bar.
                        commentButLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String specialReWord = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);

                                showCommentDialog(1, specialReWord, -1, "");

                            }
                        });
                        reportLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityNavigator.getInstance().openJuBaoActivity(HFourNativeArticalDetailActivity.this, "", "", "article");
                            }
                        });
                        // The footer share buttons repeat the share gate from onClickView; the
                        // circle button shares to "timeline" and the chat button to "timegroup".
                        sharePyqLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                int onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                                if (onLine == 0) {
                                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                                    if (isTourist == 0) {
                                        new UserIsRegDialog(HFourNativeArticalDetailActivity.this, HFourNativeArticalDetailActivity.this, 0).show();
                                    } else {
                                        int m2weixin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                                        if (m2weixin == 0) {
                                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                                            if (mbindPhone == 0) {//没有绑定手机
                                                showBindPhoneDialog("");
                                            } else {
                                                shareToWXPYQ();
                                            }
                                        } else {
                                            shareToWXPYQ();
                                        }
                                    }
                                } else {
                                    int m2weixin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                                    if (m2weixin == 0) {
                                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                                        if (mbindPhone == 0) {//没有绑定手机
                                            showBindPhoneDialog("");
                                        } else {
                                            shareToWXPYQ();
                                        }
                                    } else {
                                        shareToWXPYQ();
                                    }
                                }

                            }
                        });
                        shareWxLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0);
                                if (onLine == 0) {
                                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                                    if (isTourist == 0) {
                                        new UserIsRegDialog(HFourNativeArticalDetailActivity.this, HFourNativeArticalDetailActivity.this, 0).show();
                                    } else {
                                        int m2weixin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                                        if (m2weixin == 0) {
                                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                                            if (mbindPhone == 0) {//没有绑定手机
                                                showBindPhoneDialog("");
                                            } else {
                                                shareToWX();//微信
                                            }
                                        } else {
                                            shareToWX();//微信
                                        }
                                    }
                                } else {
                                    int m2weixin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
                                    if (m2weixin == 0) {
                                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                                        if (mbindPhone == 0) {//没有绑定手机
                                            showBindPhoneDialog("");
                                        } else {
                                            shareToWX();//微信
                                        }
                                    } else {
                                        shareToWX();//微信
                                    }
                                }

                            }
                        });
                        // Tapping a tag opens the search screen with that tag's text; empty text
                        // is ignored.
                        tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
                            @Override
                            public void onTagClick(int position, String text) {
                                //跳转到搜索界面，并开始搜索
                                if (mContext != null && !TextUtils.isEmpty(text))
                                    SearchActivity.launchWithParams(mContext, text);
                            }

                            @Override
                            public void onTagLongClick(int position, String text) {


                            }

                            @Override
                            public void onTagCrossClick(int position) {


                            }
                        });


                        //获取文章内容布局
                        artWebView = (BaseWebView) findViewById(R.id.artical_webview);
                        //底部展开布局
                        openAllLayout = (RelativeLayout) findViewById(R.id.open_all_but);
                        // artWebView and openAllLayout must be assigned before setupArtWebView
                        // runs, because it sets them up without null checks.
                        showAllImage = (ImageView) findViewById(R.id.iv_showAll);


                        //获取用于广告的WebView
                        bottomWebViewFirst = (BaseWebView) findViewById(R.id.bottom_webview1);
                        bottomWebViewSecond = (BaseWebView) findViewById(R.id.bottom_webview2);
                        bottomWebViewThird = (BaseWebView) findViewById(R.id.bottom_webview3);


                        setupArtWebView();

                        //加载广告推荐url
                        if (artinfoBean.getLinks() != null && artinfoBean.getLinks().size() > 0) {
                            // Fills the recommendation views in order from the links list.
                            // Example: 2 links load the first and second views and leave the third
                            // empty; 5 links go to the final branch, which loads only the first
                            // three.
                            if (artinfoBean.getLinks().size() == 3) {
                                loadAdWebView(bottomWebViewFirst, artinfoBean.getLinks().get(0));
                                loadAdWebView(bottomWebViewSecond, artinfoBean.getLinks().get(1));
                                loadAdWebView(bottomWebViewThird, artinfoBean.getLinks().get(2));
                            } else if (artinfoBean.getLinks().size() == 2) {
                                loadAdWebView(bottomWebViewFirst, artinfoBean.getLinks().get(0));
                                loadAdWebView(bottomWebViewSecond, artinfoBean.getLinks().get(1));
                            } else if (artinfoBean.getLinks().size() == 1) {
                                loadAdWebView(bottomWebViewFirst, artinfoBean.getLinks().get(0));
                            } else {
                                //广告个数超过3个用前三个
                                loadAdWebView(bottomWebViewFirst, artinfoBean.getLinks().get(0));
                                loadAdWebView(bottomWebViewSecond, artinfoBean.getLinks().get(1));
                                loadAdWebView(bottomWebViewThird, artinfoBean.getLinks().get(2));
                            }
                        }
                        // A tooltip value of 1 shows the top tip with the server text; any other
                        // value hides it.
                        int tiptype = articalInfoResponseEntity.getTooltip();
                        if (tiptype == 1) {
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(articalInfoResponseEntity.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }

                    } else if (articalInfoResponseEntity.getRet().equals("fail")) {
                        // A "fail" reply closes the page right away and tells the user the article
                        // is gone.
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
                // On network failure the loading overlay is hidden before the page closes.
                hideLoading();
                mContext.finish();
                DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void setupArtWebView() {

        // Bounces the expand arrow down 10dp and back, 600ms each way. The end listener restarts
        // the set only while the image is still attached to a window, so the loop stops once the
        // view is detached.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = new ObjectAnimator();
        animator1 = ObjectAnimator.ofFloat(showAllImage, "translationY", 0, DeviceUtils.dip2px(mContext, 10));
        animator1.setDuration(600);

        ObjectAnimator animator2 = new ObjectAnimator();
        animator2 = ObjectAnimator.ofFloat(showAllImage, "translationY", DeviceUtils.dip2px(mContext, 10), 0);
        animator2.setDuration(600);

        animatorSet.play(animator1).before(animator2);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showAllImage.getWindowToken() != null) {
                    animation.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();


        WebSettings settings = artWebView.getSettings();
        String openId = "";
        //尝试获取openId
        String[] login = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        // The first element of the stored login info is used as the open id; if there is none, the
        // cookie carries an empty id.
        if (login != null && login.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + login[0]);
            openId = login[0];
        }

        // CookieSyncManager must be created before getInstance().sync() below, or that call
        // throws; from Lollipop on, third-party cookies must be enabled per WebView.
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(artWebView, true);
        }
        String domain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // cookieStr is only logged. The cookie actually set below has the same key and value with
        // "Path=/" and is stored for the domain from "sp_domin_host".
        String cookieStr = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domain;
        Logger.errorWithTag(TAG, "cookieString = " + cookieStr);

        // The cookie is written only when there is an article URL to load.
        if (sourceUrl != null && !"".equals(sourceUrl)) {
            String cookie1 = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode();
            String cookie3 = "Path=/";
            cookieManager.setCookie(domain, cookie1 + "; " + cookie3);
        }
        CookieSyncManager.getInstance().sync();

        // The article page runs script, keeps DOM storage and may open windows from script.
        settings.setJavaScriptEnabled(true);
        artWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // LOAD_NO_CACHE makes each visit fetch the article page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);
        //启用或禁用H5应用程序缓存api
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        Logger.errorWithTag("is_click", "is_click: " + is_click);
        // When is_click is anything but "1", every touch on the article WebView is consumed here,
        // so links in the page cannot be tapped.
        if (!is_click.equals("1")) {
            artWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }


        // 创建进度条控件
        loadProgressView = new ProgressView(mContext);
        // A 2dp progress strip is added as a child of the WebView. It starts at 1 and is hidden
        // when loading reaches 100.
        loadProgressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2.0f)));
        // 设置显示颜色
        loadProgressView.setColor(Color.BLUE);
        loadProgressView.setProgress(1);
        artWebView.addView(loadProgressView);
        artWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The layout is settled at 100 percent and, earlier, as soon as progress passes
                // 75. So the page can be read and the loading overlay removed before every
                // resource finishes. heightApplied limits the 850dp collapse to one call.
                if (newProgress == 100) {
                    // 网页加载完成
                    loadProgressView.setVisibility(View.GONE);
                    if (art_spread == 1) {//不用收起
                        openAllLayout.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        artWebView.setLayoutParams(params);
                    } else {//要收起
                        if (!heightApplied) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850f));
                            artWebView.setLayoutParams(params);
                            heightApplied = true;
                        }
                    }
                    hideLoading();
                } else {
                    // 加载中
                    loadProgressView.setProgress(newProgress);
                    // Example: progress 80 with art_spread 2 fixes the height at 850dp and hides
                    // the overlay; a later 100 with art_spread 2 skips the height change because
                    // heightApplied is already true.
                    if (newProgress > 75) {
                        if (art_spread == 1) {//不用收起
                            openAllLayout.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            artWebView.setLayoutParams(params);
                        } else {//要收起
                            if (!heightApplied) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850f));
                                artWebView.setLayoutParams(params);
                                heightApplied = true;
                            }
                        }
                        hideLoading();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        artWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL is swallowed, so the WebView goes nowhere.
                if (TextUtils.isEmpty(url))
                    return true;


                //打开网址
                if (sourceUrl.equals(url)) {
                    // Only the article's own URL reloads in place; returning false also lets the
                    // WebView carry on with the load.
                    view.loadUrl(url);
                    return false;
                }
                // Any other link in the article opens in the separate web activity, and returning
                // true stops this WebView from following it.
                ActivityNavigator.getInstance().openDoWebView(mContext, url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // http and https requests pass straight through. A non-http request whose URL
                // contains ".qq.com" is handed to the system as a VIEW intent, and a missing
                // handler is logged only.
                if (url.startsWith("http") || url.startsWith("https")) {
                } else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled, so a page with a certificate problem
                // does not show.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }
        });


        // The expand bar switches the article to wrap-content height and hides itself; nothing
        // folds the article back afterwards.
        openAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                artWebView.setLayoutParams(params);
                openAllLayout.setVisibility(View.GONE);
            }
        });

        //加载文章
        artWebView.loadUrl(sourceUrl);
    }

    /**
     * 设置广告推荐Url
     *
     * @param webview
     * @param url
     */
    public void loadAdWebView(final BaseWebView webview, String url) {
        // Each call creates a new ad manager and stores it in the shared baiduAdManager field,
        // which the WebViewClient below reads when it runs. After three calls, all three
        // recommendation views use the manager from the last call. The stored SDK id is read each
        // time.
        baiduJsSdkId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "YOUR_BAIDU_JSSDK_APP_ID");
        baiduAdManager = new BaiduHybridAdManager();
        baiduAdManager.setBaiduHybridAdViewListener(new BaiduHybridAdViewListener() {
            @Override
            public void onAdShow(int i, String s) {
                // Exposure and click events from the ad SDK are reported with the stored SDK id;
                // the other report fields are left empty.
                AdReportApi.reportAdExposure("webview", "bd_jssdk", baiduJsSdkId, "", "", "", "", "", "", "百度", "JSSDK", "", "");
            }

            @Override
            public void onAdClick(int i, String s) {
                AdReportApi.reportAdClick("webview", "bd_jssdk", baiduJsSdkId, "", "", "", "", "", "", "百度", "JSSDK", "", "");
            }

            @Override
            public void onAdFailed(int i, String s, String s1) {

            }
        });


        //尝试获取openId
        String openId = "";
        String[] login = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (login != null && login.length > 0) {
            openId = login[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }
        String domain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        String cookieStr = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + domain;
        // The same cookie as for the article is written for each recommendation URL that is not
        // empty.
        if (url != null && !"".equals(url)) {
            String cookie1 = "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode();
            String cookie3 = "Path=/";
            cookieManager.setCookie(domain, cookie1 + "; " + cookie3);
        }
        CookieSyncManager.getInstance().sync();

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);
        //启用或禁用H5应用程序缓存api
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setBlockNetworkImage(false);

        // Exposes the "mobile" JavaScript object. Its getAdClickInfo stores the clicked ad's ids
        // in fields shared by all three views, and the next link click uses them.
        webview.addJavascriptInterface(new AndroidJsUtils(mContext, HFourNativeArticalDetailActivity.this, false) {
            @JavascriptInterface
            public void getAdClickInfo(String posId, String adPosId) {
                Logger.errorWithTag(HFourNativeArticalDetailActivity.this.TAG, "上报用户流程步数11::getAdClickInfo1: ================" + posId + "," + adPosId);
                h5_posId = posId;
                h5_adPosId = adPosId;
            }
        }, "mobile");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike the article view, recommendation pages use compatibility mode for mixed
            // content rather than always allowing it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // The starting URL is captured so that navigation back to this exact URL stays inside this
        // view.
        final String adUrl = url;
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The ad manager gets the first chance at every link, and links it handles go no
                // further.
                if (baiduAdManager.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                if (!TextUtils.isEmpty(url)) {


                    // Navigation to the starting URL reloads in place. Every other non-empty URL
                    // opens in the separate web activity, and returning true keeps this view where
                    // it is.
                    if (url.equals(adUrl)) {
                        view.loadUrl(url);
                        return false;
                    } else {

                        // With both ad ids known, the click is checked and reported, and the page
                        // opens with those ids. Both ids are then cleared, so a later click
                        // without fresh ids takes the other branch.
                        if (!TextUtils.isEmpty(h5_posId) && !TextUtils.isEmpty(h5_adPosId)) {
                            H5ListAdReportUtil.getInstance().checkAndReport("" + url, 1, h5_posId, h5_adPosId, articleId, "0");//检测脚本点击下载数据上报
                            ActivityNavigator.getInstance().openDoWebViewWithAdIds(mContext, url, h5_posId, h5_adPosId, articleId, "0", needReportStepUrl);
                            // Clearing here ties each id pair to a single click.
                            h5_adPosId = null;
                            h5_posId = null;
                        } else {
                            //没有广告id的走这里
                            ActivityNavigator.getInstance().openDoWebViewWithReport(mContext, url, h5_posId, h5_adPosId, articleId, needReportStepUrl);
                        }
                    }
                } else {
                    return true;
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                } else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                try {
                    baiduAdManager.onPageStarted(view, url, favicon);
                } catch (Exception e) {

                }


            }

            @Override
            public void onPageFinished(WebView view, String url) {


                super.onPageFinished(view, url);

                try {
                    // The ad script bridge is injected again after every finished load, and any
                    // exception from the SDK is ignored.
                    baiduAdManager.injectJavaScriptBridge(view);
                } catch (Exception e) {

                }


            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }


            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Load errors go to the ad manager before the default handling.
                baiduAdManager.onReceivedError(webView, errorCode, description,
                        failingUrl);
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });

        //加载url
        webview.loadUrl(url);
    }


    /**
     * 显示评论框
     */
    public void showCommentDialog(int level, String specialReWord, int position, String openId) {
        // Copies the arguments into finals for the send callback. The dialog is added as a
        // fragment with commitAllowingStateLoss, so adding it after the state has been saved does
        // not throw.
        final int innerLevel = level;
        final String innerReWord = specialReWord;
        final int replyPosition = position;
        final String upOpenid = openId;
        BottomCommentDialog dialog = new BottomCommentDialog(innerLevel, innerReWord, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int level, String comment) {
                // replyTargetId is read when the comment is sent, not when the box opens.
                sendComment3(level, replyTargetId, comment, replyPosition, upOpenid);
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "comment");
        ft.commitAllowingStateLoss();
    }

    /**
     * 增加评论
     *
     * @param level
     * @param upCommentId
     * @param comment
     */
    private void sendComment3(final int level, final int upCommentId, final String comment, final int replyPosition, String upOpenid) {
        // Resets the reply target so the next comment starts as top level unless the target is set
        // again.
        replyTargetId = 0;

        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setArtid(articleId);
        requestEntity.setContent(comment);
        requestEntity.setUpcomment_openid(upOpenid);
        requestEntity.setLevel(level);
        requestEntity.setUp_commentid(upCommentId);
        Gson gson = new Gson();
        String jsonData = gson.toJson(requestEntity);
        String addCommentUrl = AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL;
        RequestParams params = new RequestParams(addCommentUrl);
        params.addBodyParameter("jsondata", jsonData);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + jsonData);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + level + "级评论成功 result = " + result);
                // The keyboard is hidden first, on the window's decor view, whatever the reply
                // contains.
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(HFourNativeArticalDetailActivity.this, view);
                    }
                }
                // Level 1 parses a top-level reply and level 2 a reply to a comment. Any other
                // level is sent but its response is not read. Either way, the list update runs
                // only for ret "ok" with at least one comment returned.
                if (level == 1) {
                    Gson gson = new Gson();
                    NativeVideoDetailAddCommentResponse commentResponse = gson.fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (commentResponse != null) {
                        if (commentResponse.getRet().equals("ok")) {
                            if (commentResponse.getComments() != null && commentResponse.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean bean = commentResponse.getComments().get(0);
                                addCommentToList(commentResponse.getIs_account(), commentResponse.getProfit(), comment);
                            }
                        }
                    }
                } else if (level == 2) {
                    // Level 2 passes upCommentId and the reply position on to onReplySuccess.
                    Gson gson = new Gson();
                    NativeVideoDetailAddCommentTwoResponse commentResponse = gson.fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (commentResponse != null) {
                        if (commentResponse.getRet().equals("ok")) {
                            if (commentResponse.getComments() != null && commentResponse.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean bean = commentResponse.getComments().get(0);
                                onReplySuccess(commentResponse.getIs_account(), commentResponse.getProfit(), upCommentId, comment, replyPosition);
                            }
                        }
                    }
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
     * 增加一级评论成功后的处理：奖励提示、评论数量更新、刷新底部H5评论列表
     *
     * @param is_account 是否有奖励
     * @param profit     奖励值
     * @param comment    评论内容
     */
    private void addCommentToList(int is_account, int profit, String comment) {
        // Updates the screen after a new top-level comment. When the server reports a reward
        // (is_account 1), the reward dialog shows the profit; otherwise a toast confirms the post.
        ArticalInfoExtendResponseEntity.CommentsBean bean = new ArticalInfoExtendResponseEntity.CommentsBean();

        Logger.infoWithTag(TAG, "addCommentOneListData: profit = " + profit);
        if (is_account == 1) {
            showReadRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }
        //修改底部按钮内评论数量
        String numTextStr = commentCountText.getText().toString();
        // A count that is not a number, such as empty text, parses to 0 before the increment.
        // Example: "" becomes 1 and "12" becomes 13.
        int numInt = 0;
        try {
            numInt = Integer.parseInt(numTextStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        numInt++;
        commentCountText.setText(numInt + "");

        int newArticalId = 0;
        try {
            // A non-numeric articleId throws here and returns before the H5 list is told. The
            // count has already gone up by then.
            newArticalId = Integer.parseInt(articleId);
            bean.setAllcomment(0);
            bean.setAllup(0);
            bean.setTimeago("刚刚");
            bean.setUsertype("手机网友");
            bean.setIsCommentUp(0);
            bean.setPid(0);
            bean.setArticleid(newArticalId);
            bean.setChildComment(null);
            bean.setContent(comment);
            bean.setItem_type("comment");
            bean.setUname("" + CommonUtils.getUserName());
            bean.setUpic("" + CommonUtils.getUserHeaderUrl());
            commentCountText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //调用底部H5评论列表
        try {
            // The new comment is built as a JSON object. User name, picture and content go through
            // JSONObject.quote, so quotes and control characters in them are escaped for JSON; the
            // remaining fields are fixed or numeric.
            String titleJson = "{\"uname\":" + JSONObject.quote(bean.getUname()) + ",\"upic\":" + JSONObject.quote(bean.getUpic()) + ",\"content\":" + JSONObject.quote(bean.getContent()) + ",\"intime\":\"刚刚\",\"isCommentUp\":\"0\",\"allcomment\":\"" + bean.getAllcomment() + "\",\"allup\":\"" + bean.getAllup() + "\",\"usertype\":\"" + bean.getUsertype() + "\",\"cid\":\"0\"}";

            Logger.debugWithTag(TAG, "??? = " + titleJson);

            // 转义后放入单引号包裹的JS字符串
            String jsArg = titleJson.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\u0025");
            // jsArg is titleJson with backslashes doubled first, then single quotes and percent
            // signs escaped, so it survives inside the quoted argument of this javascript: URL.
            // Doubling first keeps the later escapes from being doubled. Example: content a"b
            // becomes "a\"b" in JSON and "a\\"b" here, which the script reads back as the JSON
            // "a\"b". Only the third recommendation page receives the call.
            bottomWebViewThird.loadUrl("javascript:refreshCommentList('" + jsArg + "')");

        } catch (Exception e) {
            return;
        }

    }

    /**
     * 回复成功后的处理：奖励提示、评论数量更新
     *
     * @param is_account 是否有奖励
     * @param profit     奖励值
     * @param position   被回复的评论ID
     * @param comment    回复内容
     */
    private void onReplySuccess(int is_account, int profit, int position, String comment, final int innerPosition) {
        // Handles a level-2 reply: the reward dialog or a toast, then the count goes up by one.
        // position receives the replied comment id; innerPosition is not read.
        ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean bean = new ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean();
        if (is_account == 1) {
            showReadRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }
        // Everything below is in one try, so a non-numeric articleId skips the count update as
        // well.
        try {
            bean.setArticleid(Integer.parseInt(articleId));
            bean.setContent(comment);
            bean.setItem_type("");
            int numInt = 0;
            bean.setPid(0);
            bean.setUname("" + CommonUtils.getUserName());
            bean.setUpic("" + CommonUtils.getUserHeaderUrl());

            //修改底部按钮内评论数量
            String numTextStr = commentCountText.getText().toString();
            try {
                numInt = Integer.parseInt(numTextStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            numInt++;
            commentCountText.setText(numInt + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the context and view as parameters, so it can hide the keyboard for any view's window;
     * a failure is only logged.
     */
    public void hideInput(Context mContext, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示奖励弹框
     *
     * @param showType 弹框类型
     * @param profit
     */
    private void showReadRewardDialog(int showType, int profit) {
        // The dialog is always built, but it is added only while the activity has been resumed and
        // is not finishing; otherwise nothing shows and a line is logged.
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (resumed && !isFinishing()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(rewardDialog, "readRewardDialog");
                ft.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文章收藏
     */
    private void collectArticle() {
        // The article id is the only value sent. Success is ignored and failure is only logged,
        // because the click handler has already updated the local collect state.
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag(TAG, "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse collectArticalVideoResponse) {

            }
        });
    }

    /**
     * Sticky delivery means an event posted before this activity registered still arrives. It is
     * removed right away so it is handled once, and the reward request waits for onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // 添加@Subscribe注解， ThreadMode设置为MAIN， sticky = true
    public void answerReviveEvent(ArticalMH5RewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        rewardPending = true;
    }

    /**
     * 计时结束后 请求阅读奖励
     */
    public void requestReadReward(int accountType) {
        // A user who is not logged in gets the register dialog, posted to the UI thread and
        // skipped if the page is finishing, and no request is sent.
        if (!TouristUtils.isLoggedIn()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        new UserIsRegDialog(HFourNativeArticalDetailActivity.this, HFourNativeArticalDetailActivity.this, 0).show();
                    }
                }
            });

            return;
        }
        // accountType 0 means the reading countdown finished and 1 means a rewarded video was
        // watched. userName was set in setupArticleViews, before any countdown could finish.
        NativeVideoJifeiRequest request = new NativeVideoJifeiRequest(articleId, 1, "");
        request.setOpenid(userName);
        request.setRead_weal(read_weal);
        request.setAccountType(accountType);//0:阅读计时结束; 1:看完激励视频后
        // pushEnter "0", the bundle default, matches neither branch, so no read model is set.
        if (TextUtils.isEmpty(pushEnter)) {
            request.setReadmodel(1);
        } else if (pushEnter.equals("1")) {
            request.setReadmodel(2);
        }

        //获取序列化对象
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + userName);
        String url = AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL;
        Logger.infoWithTag(TAG, "请求视频计费 url = " + url + "?jsondata=" + jsonData);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonData);

        // Network failure resets time and type to 0, so the next qualifying scroll starts a fresh
        // countdown.
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);
                Gson gson = new Gson();
                final NativeVideoJifeiResponseEntity jifeiResponse = gson.fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (jifeiResponse != null) {
                    // A non-ok reply only shows the server message; an ok reply goes through the
                    // video, share and reward branches below.
                    if (jifeiResponse.getRet().equals("ok")) {
                        //需要先看激励视频
                        if (jifeiResponse.getAdvCompelStatus() == 1) {
                            // When the server asks for a video first, cancelling resets time and
                            // sets type to 1, and type 1 keeps the scroll listener from starting
                            // another countdown. Opening the video passes the server's position to
                            // the reward-video helper.
                            CompelRewardVideoDialog compelVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            compelVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    time = 0;
                                    type = 1;
                                    floatProgress.setProgress(time);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, jifeiResponse.getPosition(), 22);
                                }
                            });
                            compelVideoDialog.show();

                        } else {
                            // With exshare 0 the reward is shown at once. With an extra reward,
                            // the circle shows both amounts and the first-award dialog gets their
                            // sum. Example: profit 10 and extra 5 show "+10" and "+5", and the
                            // dialog receives 15.
                            if (jifeiResponse.getExshare() == 0) {//不需要分享到微信朋友圈
                                if (jifeiResponse.getIs_extra() == 1) {//有额外奖励
                                    floatProgress.showCoinFlowers("+" + jifeiResponse.getProfit(), "+" + jifeiResponse.getExtra_profit(), null);
                                    boolean isCanShowfirstAward = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                    if (!isCanShowfirstAward)
                                        showRewardDialog(jifeiResponse.getProfit() + jifeiResponse.getExtra_profit(), jifeiResponse);
                                } else {
                                    // Without an extra reward, show_double_notice 1 offers a
                                    // doubling dialog instead of the coin animation.
                                    if (jifeiResponse.getShow_double_notice() == 1) {//显示翻倍提示
                                        if (!isFinishing()) {//显示文章奖励点
                                            AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(HFourNativeArticalDetailActivity.this,
                                                    "文章阅读奖励",
                                                    jifeiResponse.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                    jifeiResponse.getDouble_notice_btn_des(), 12);
                                            awardDoubleVideoADDialog.show();
                                        }
                                    } else {
                                        floatProgress.showCoinFlowers("+" + jifeiResponse.getProfit(), false, null);
                                        boolean isCanShowfirstAward = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                        if (!isCanShowfirstAward)
                                            showRewardDialog(jifeiResponse.getProfit(), jifeiResponse);
                                    }
                                }
                            } else if (jifeiResponse.getExshare() == 1) {//需要分享到微信朋友圈
                                //看用户之前是否取消过勾选分享提醒
                                int cancleType = SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0);
                                // With exshare 1, the share reminder shows unless the user has
                                // turned it off ("sp_cancle_tip_type" not 0). In that case the
                                // same reward display as exshare 0 runs.
                                if (cancleType == 0) {//是否需要提醒
                                    showShareTipDialog(jifeiResponse.getExprofit(), jifeiResponse.getProfit());
                                } else {//不需要显示分享弹框
                                    if (jifeiResponse.getIs_extra() == 1) {//有额外奖励
                                        floatProgress.showCoinFlowers("+" + jifeiResponse.getProfit(), "+" + jifeiResponse.getExtra_profit(), null);
                                        boolean isCanShowfirstAward = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                        if (!isCanShowfirstAward)
                                            showRewardDialog(jifeiResponse.getProfit() + jifeiResponse.getExtra_profit(), jifeiResponse);
                                    } else {
                                        if (jifeiResponse.getShow_double_notice() == 1) {//显示翻倍提示
                                            if (!isFinishing()) {//显示文章奖励点
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(HFourNativeArticalDetailActivity.this,
                                                        "文章阅读奖励",
                                                        jifeiResponse.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                        jifeiResponse.getDouble_notice_btn_des(), 12);
                                                awardDoubleVideoADDialog.show();
                                            }
                                        } else {
                                            floatProgress.showCoinFlowers("+" + jifeiResponse.getProfit(), false, null);
                                            boolean isCanShowfirstAward = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                            if (!isCanShowfirstAward)
                                                showRewardDialog(jifeiResponse.getProfit(), jifeiResponse);
                                        }
                                    }
                                }
                            }
                            // After any handled ok reply without a forced video, the count
                            // restarts from 0 with type 0. Two broadcasts ask the article list and
                            // the task banner elsewhere to refresh. An exshare value other than 0
                            // or 1 reaches only this reset.
                            time = 0;
                            type = 0;
                            floatProgress.setProgress(time);
                            LocalBroadcastSender.sendAction(HFourNativeArticalDetailActivity.this, "act_update_tuijian_nums");//通知同步文章列表数据
                            LocalBroadcastSender.sendAction(HFourNativeArticalDetailActivity.this, "act_new_user_tx_progress_value");//刷新新手任务数据
                            refreshNewUserTx();
                        }

                    } else {//计费失败
                        // For a non-ok ret, the server message is floated beside the circle when
                        // present.
                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + jifeiResponse.getRtn_code());
                        if (floatProgress != null) {
                            try {
                                if (jifeiResponse.getRtn_msg() != null && !"".equals(jifeiResponse.getRtn_msg())) {

                                    floatProgress.floatCircleIsLeftOrRight(jifeiResponse.getRtn_msg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A rejected reward resets time but sets type 1, so scrolling does not
                        // start a new countdown.
                        time = 0;
                        type = 1;
                        floatProgress.setProgress(time);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
                time = 0;
                type = 0;
                floatProgress.setProgress(time);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 刷新新手任务进度
     */
    private void refreshNewUserTx() {
        // Only a visible banner is updated. Types below 2 count locally, one step per reward,
        // capped at the target; other types ask the server again. Example: target 6 and progress 5
        // go to 6 with icon 1, and a further reward keeps 6.
        if (newUserTxLayout.getVisibility() == View.VISIBLE) {
            if (cashType < 2) {
                activeProgress++;
                if (activeProgress >= activeTarget) {
                    activeProgress = activeTarget;
                }
                if (activeProgress >= activeTarget) {
                    newUserTxProgress.setIcon(1);
                } else {
                    newUserTxProgress.setIcon(0);
                }
                newUserTxProgress.setmProgressNum(activeProgress);
            } else {
                requestNewUserTx();
            }
        }
    }

    /**
     * 显示分享提醒框
     */
    public void showShareTipDialog(int exprofit, int profit) {


        // Reminder before the reward shows. Its buttons share to the chat or the circle channel,
        // or open the dialog that turns the reminder off.
        jifeiShareDialog = new JifeiShareDialog(this, exprofit, profit, new View.OnClickListener() {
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
     * 显示分享界面
     */
    private void showShareDialog() {

        // The sheet is added as a fragment only while the page is not finishing; otherwise a
        // failure toast shows.
        if (!isFinishing()) {

            ShareBottomDialog shareFragment = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            // The sheet gets a fixed prompt and two empty strings. Each target key it reports maps
            // to one of the share helpers below.
            BottomShareParcel bottomShareParcel = new BottomShareParcel(
                    "好文章就要和好友分享~", "", ""
            );
            bundle.putParcelable("BottomShareParcel", bottomShareParcel);
            shareFragment.setArguments(bundle);
            shareFragment.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {


                @Override
                public void onShareTargetClick(View view, String typeName) {
                    switch (typeName) {
                        case "weixin":
                            //微信好友
                            shareToWX();
                            break;
                        case "weixintmline":
                            //微信朋友圈
                            shareToWXPYQ();
                            break;
                        case "qq":
                            //QQ好友
                            shareToQQ();
                            break;
                        case "qzone":
                            //QQ空间分享
                            shareToQZone();
                            break;
                        case "system":
                            //系统分享
                            shareToSystem();
                            break;
                        case "copylink":
                            //复制链接
                            copyLink();
                            break;
                    }
                }

                @Override
                public void onCopyLink(String copyLink) {
                    // A copy-link result from the sheet is echoed back as a toast.
                    DeviceUtils2.showToast("复制链接 - " + copyLink);
                }

                @Override
                public void onCollectionCall(boolean isSelected) {

                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(shareFragment, "shareBottomDialog");
            ft.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * Each share helper sends the category, article id, content type "article", a channel key and
     * request_id. They differ in the ShareHelper method used and the channel key.
     */
    private void shareToWX() {
        ShareHelper.shareByWay(catid, articleId, "article", "timegroup", this, request_id); // 微信好友
    }

    /**
     * The circle channel goes through the variant that can show a teaching dialog first.
     */
    private void shareToWXPYQ() {
        ShareHelper.shareWithTeachDialog(catid, articleId, "article", "timeline", this, request_id); // 微信朋友圈
    }

    private void shareToQQ() {
        ShareHelper.shareSimple(catid, articleId, "article", "qq", this, request_id); // QQ好友
    }

    private void shareToQZone() {
        ShareHelper.shareWithFallback(catid, articleId, "article", "qqspace", this, request_id); // QQ空间
    }

    private void shareToSystem() {
        ShareHelper.shareLinkOrPic(catid, articleId, "article", "system", this, request_id); // 系统分享
    }

    private void copyLink() {
        ShareHelper.shareUrlCopy(catid, articleId, "article", "copylink", this, request_id); // 链接复制
    }

    private boolean checkWritePermission() {
        // Used by initData to decide whether to ask for write storage access.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        // Page timing starts here and ends in onPause. A reward event stored while the page was
        // away is claimed once, and the video path (accountType 1) is requested.
        super.onResume();
        MobclickAgent.onPageStart("NativeArticalPage");
        resumed = true;
        if (rewardPending) {
            rewardPending = false;
            requestReadReward(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing started in onResume.
        MobclickAgent.onPageEnd("NativeArticalPage");
    }


    /**
     * 点击评论列表滑到查看更多
     *
     * @param view
     * @param position
     */
    @Override
    public void onRecyclerViewClick(View view, int position) {
        // Clicks from a comment list item. "look more" opens the comment list for type "video"
        // behind the comment gate. The reply layout case runs only the gate dialogs.
        switch (view.getId()) {
            case R.id.look_more:
                int onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0);
                if (onLine == 0) {//没有权限
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {//是游客
                        new UserIsRegDialog(this, this, 0).show();
                    } else {//不是游客
                        int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                        if (m2Comment == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            } else {
                                //评论列表
                                ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "video", articleId);
                            }
                        } else {
                            //评论列表
                            ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "video", articleId);
                        }
                    }
                } else {
                    int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                    if (m2Comment == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        } else {
                            //评论列表
                            ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "video", articleId);
                        }
                    } else {
                        //评论列表
                        ActivityNavigator.getInstance().openCommentListWithIds(HFourNativeArticalDetailActivity.this, "video", articleId);
                    }
                }
                break;
            case R.id.native_video_comment_reply_layout:
                onLine = SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0);
                if (onLine == 0) {//没有权限
                    int isTourist = SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0);
                    if (isTourist == 0) {//是游客
                        new UserIsRegDialog(this, this, 0).show();
                    } else {//不是游客
                        int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                        if (m2Comment == 0) {
                            int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                            if (mbindPhone == 0) {//没有绑定手机
                                showBindPhoneDialog("");
                            }
                        }
                    }
                } else {
                    int m2Comment = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                    if (m2Comment == 0) {
                        int mbindPhone = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (mbindPhone == 0) {//没有绑定手机
                            showBindPhoneDialog("");
                        }
                    }
                }


                break;
        }
    }

    @Override
    public void finish() {
        // Saves the tick count for the next article. Because finish is overridden, the toolbar and
        // bottom close buttons and the unaward dialog's back button all save it.
        super.finish();
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    /**
     * 关闭加载布局
     */
    public void hideLoading() {
        // The frame animation is stopped only if it is still running, and the loading image is
        // hidden before the whole overlay.
        if (loadingLayout != null) {

            if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                loadingImage.setVisibility(View.GONE);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The popup circle is closed first, and any error from it is logged so the cleanup below
        // still runs. The tick task and the timer are cancelled so no tick reaches destroyed
        // views.
        super.onDestroy();

        try {
            if (floatProgress != null) {
                floatProgress.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Each WebView loses its child views, including the progress strip, before destroy; the
        // fields are then nulled.
        if (artWebView != null) {
            artWebView.removeAllViews();
            artWebView.destroy();
            artWebView = null;
        }

        if (bottomWebViewFirst != null) {
            bottomWebViewFirst.removeAllViews();
            bottomWebViewFirst.destroy();
            bottomWebViewFirst = null;
        }

        if (bottomWebViewSecond != null) {
            bottomWebViewSecond.removeAllViews();
            bottomWebViewSecond.destroy();
            bottomWebViewSecond = null;
        }

        if (bottomWebViewThird != null) {
            bottomWebViewThird.removeAllViews();
            bottomWebViewThird.destroy();
            bottomWebViewThird = null;
        }
    }


    /**
     * 显示取消分享提醒框
     */
    public void showCancelTipDialog() {
        // "Cancel" only closes this dialog. "Sure" also saves the opt-out and closes the share
        // reminder behind it.
        cancelTipDialog = new CancleTipShareDialog(HFourNativeArticalDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancle_but:
                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        break;
                    // Writing 1 makes requestReadReward skip the share reminder on later exshare 1
                    // rewards.
                    case R.id.sure_but:
                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        //修改分享提示用户类型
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


    /**
     * 隐藏新手任务
     */
    private void hideNewUserTx() {
        // Starts a one-second slide to the right (0 to 1300 on X) with a spring interpolator. The
        // layout is set to GONE in the same call.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(newUserTxLayout, "translationX", 0, 1300);
        translationX.setDuration(1000);
        translationX.setInterpolator(new SpringScaleInterpolator(0.5f));
        translationX.start();
        newUserTxLayout.setVisibility(View.GONE);
    }

    /**
     * 显示新手任务
     */
    private void showNewUserTx() {
        // Only visibility changes; the banner content is set in applyNewUserTx.
        newUserTxLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the bind-phone dialog only when there is a context. An empty or null content keeps
     * the layout's default text.
     */
    public void showBindPhoneDialog(String content) {
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView userWechat = (TextView) view.findViewById(R.id.dialog_login_content);
            TextView userCancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
            TextView userToLogin = (TextView) view.findViewById(R.id.dialog_login_go);
            if (content != null && !"".equals(content))
                userWechat.setText(content);
            dialog.setContentView(view);
            userCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            userToLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The confirm button closes the dialog and opens BindPhoneActivity with its
                    // three extras.
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                }
            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();

        }
    }


    /**
     * 显示手势引导
     */
    private void showTipGif() {
        // Shows the gesture guide and, after 3000ms on the main handler, hides it and clears
        // tipEnabled so the scroll callback stops showing it.
        tipGifLayout.setVisibility(View.VISIBLE);
        // 3秒后隐藏手势引导
        Runnable runnable = new Runnable() {
            public void run() {
                tipGifLayout.setVisibility(View.GONE);
                tipEnabled = false;
            }

        };
        mHandler.postDelayed(runnable, 3000);

    }


    /**
     * Asks the server which inline share layout to use and what text it shows. A failure changes
     * nothing, so share_type keeps its starting value 3 and both layouts keep their layout
     * visibility.
     */
    public void requestArticleDetail() {
        ArticleDetailRequestEntity artical = new ArticleDetailRequestEntity();
        artical.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        artical.setArtid(articleId);
        //获取序列化对象
        Gson gson = new Gson();
        String jsonData = gson.toJson(artical);

        String domainString = AppUrl.getHOST() + "newmobile/articleDetail.action";
        RequestParams params = new RequestParams(domainString);
        params.addBodyParameter("jsondata", jsonData);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson Gson = new Gson();
                ArticleDetailResponseEntity detailResponseEntity = Gson.fromJson(result, ArticleDetailResponseEntity.class);
                if (detailResponseEntity != null && detailResponseEntity.getRet().equals("ok")) {
                    // share_type is stored for the scroll listener. 0 shows layout two with the
                    // server's texts, 1 shows layout one; other values change no visibility.
                    share_type = detailResponseEntity.getShare_type();
                    if (detailResponseEntity.getShare_type() == 0) {
                        //分享布局
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.VISIBLE);
                        shareTwoTopText.setText(detailResponseEntity.getShare_top_text());
                        shareTwoBottomText.setText(detailResponseEntity.getShare_bottom_text());
                    } else if (detailResponseEntity.getShare_type() == 1) {
                        shareOneLayout.setVisibility(View.VISIBLE);
                        shareTwoLayout.setVisibility(View.GONE);
                        shareOneTopText.setText(detailResponseEntity.getShare_top_text());
                        shareOneBottomText.setText(detailResponseEntity.getShare_bottom_text());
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
    public boolean isRegEventBus() {
        // Opts in through BaseActivity's EventBus hook; answerReviveEvent receives reward-video
        // events only while the activity is registered.
        return true;
    }

}
