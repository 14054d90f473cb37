/*
 * Shows one article as a WebView page above a RecyclerView list and pays a reading reward.
 * loadArticleInfo fetches the article's extended info and runs setupArticle, which loads the page
 * and resets the list. It then fills dataList in fixed slots: page at 0, tags at 1, carousel slots
 * at 2 and 3, recommendations from 4, then comments and a final carousel. Advert slots start as
 * placeholders that SDK callbacks replace by saved position, falling back to firstAdvert or
 * renderAdvert2 by scene id. Long scrolls tick time toward cycle once a second; reaching cycle
 * calls requestVideoFee, whose reply drives reward dialogs and the cash bar.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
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
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ArticalNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.BannerBeanArtical;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.NewTXBean;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.ArticalInfoExtendRequestEntity;
import com.dorrilor.zgtt.net.request.ArticleDetailRequestEntity;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.SearchArticalRequest;
import com.dorrilor.zgtt.net.request.SlideReportRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.ArticleDetailResponseEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.SlideReporter;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.TouristUtils;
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
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * View clicks are routed to onClickView and list-row clicks arrive through onRecyclerViewClick;
 * the adapter is handed this activity as its item click listener in setupArticle.
 */
public class NativeArticalDetailActivity extends BaseActivity implements OnRecyclerViewClickListener {
    /**
     * Id of the shown article, read from the launch bundle key "articalID". It goes into the
     * article, comment, like, collect, fee and share requests. addCommentToList and addReplyToList
     * parse it as an int, so a non-numeric id makes those two skip their list updates through
     * their catch blocks.
     */
    public String articleId;
    /**
     * Channel name of the article. initData calls setupArticle(false) directly only when this is
     * already non-empty; otherwise loadArticleInfo fills it from the response. onAdDismiss uses it
     * as the channel to jump to, and the toolbar title falls back to it when articleContent is
     * empty.
     */
    public String artTypeName;
    /**
     * Cash task kind from the last NewTXBean: 0 slides the bar out, 1 shows read minutes, 2 and 5
     * show a withdrawal goal with a close icon. updateCashProgress counts locally only while this
     * is below 2 and asks the server again otherwise.
     */
    private int cashType;
    /**
     * Source URL of the article. While it is empty, loadArticleInfo copies the response's artinfo
     * into the fields and runs setupArticle(true); once it is set, later responses skip that step
     * and only add list items.
     */
    public String articleExtra;
    /**
     * Spread flag copied from artinfo and handed to the adapter in setupArticle.
     */
    private int art_spread;
    /**
     * The sensor manager and listener are paired: the listener is registered for the gyroscope in
     * onResume and unregistered in onStop, so the stored readings only change while the screen is
     * in front.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private RelativeLayout articleRedPackageLayout;
    private ImageView articleRedPackageImage;
    private TextView articleRedPackageText;
    private RelativeLayout tipLayout;
    private RelativeLayout floatingLayout;
    private TextView tipText;
    private ImageView tipCloseButton;
    private ImageView loadingImage;
    private BaseRecyclerView recyclerView;
    private ArticleAdAdapter adapter;
    private ArrayList<Object> dataList;
    private ImageView commentFinishButton;
    private LinearLayout commentWriteLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentCountText;
    private ImageView collectImage;
    private ImageView commentShareButton;
    private NativeRewardDialog nativeRewardDialog = null;
    private NativeADRewardDialog nativeAdRewardDialog = null;
    JifeiShareDialog jifeiShareDialog;
    /**
     * Stays false until the first onResume, so showRewardDialog will not add its fragment before
     * the activity has been resumed once; nothing here sets it back to false.
     */
    private boolean canShowDialog = false;
    private String articleContent;
    /**
     * Mirrors whether the local database lists this article as collected for the login name.
     * setupArticle reads it from the database, and each collect click flips it only after the
     * database call returns.
     */
    private boolean collected = false;
    private Callback.Cancelable articalCancelable = null;
    /**
     * Handle of the loadArticleInfo request as returned by HttpUtils.post.
     */
    private Callback.Cancelable recommendCancelable = null;
    private ImageView recommendCoinImage;
    private LinearLayout topShareLayout;
    private ImageView topSharePyqImage;
    private ImageView topShareWxImage;
    private RelativeLayout shareDialogOneLayout;
    private RelativeLayout shareDialogTwoLayout;
    private TextView shareDialogOneTopText;
    private TextView shareDialogOneBottomText;
    private TextView shareDialogTwoTopText;
    private TextView shareDialogTwoBottomText;
    /**
     * Read-welfare value from the launch bundle (default 0), passed unchanged into every fee
     * request.
     */
    private int read_weal;
    /**
     * Level read from the "user_leve" preference in setupArticle, where it is checked while
     * choosing the coin icon image.
     */
    private int loadCount = 0;
    private int rewardCount = 0;
    private int rewardTimes = 0;
    private boolean isRewardShowing = false;
    private boolean isAdRewardShowing = false;
    /**
     * Gate for starting a reading run. onScrollPosition starts the timer only while this is 0 and
     * sets it to 1 at once. The tick task sets it back to 0 at each 5-tick pause; a billing
     * success or a network failure resets it to 0, while a billing refusal or compelCancel sets it
     * to 1.
     */
    private int type = 0;
    /**
     * Number of one-second ticks that earns a reward, from the "artical_cycle" preference (default
     * 30). It is also the maximum handed to floatCircleProgressController.
     */
    private int cycle = 0;
    private FloatCircleProgressContr floatCircleProgressController = null;
    /**
     * Ticks counted toward cycle. setupArticle loads it from "art_read_time" and finish() saves it
     * back, so partial progress moves from one article to the next; it is zeroed after billing
     * replies and on load once it has reached cycle.
     */
    private int time = 0;
    /**
     * Timer and task of the current reading run. A new run cancels the old Timer first, and
     * onDestroy cancels both.
     */
    private Timer timer = null;
    private TimerTask progressTimerTask = null;
    private RelativeLayout loadingContainer;
    /**
     * Frame animation of the loading image, started in initView and stopped in hideLoadingView.
     */
    private AnimationDrawable loadingAnimation = null;
    /**
     * Article subtitle, shown as the source line and passed to the adapter; when empty the source
     * text is cleared.
     */
    private String copyright;
    private TextView copyrightView;
    private String catid;

    /**
     * Base page loaded into articalWebView; setupArticle appends platfrom_id, the login name and
     * the article id as query parameters.
     */
    private String articleUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";

    private LinearLayoutManager mLayoutManager;

    private ImageView webDetailLoadingTypeView;
    private WebView articalWebView;
    /**
     * Platform id from artinfo, sent as a query parameter of the article page; empty until
     * loadArticleInfo sets it.
     */
    private String platfrom_id = "";
    /**
     * Launch bundle value "pushEnter", default "0". requestVideoFee maps it to a read model: empty
     * gives 1, "1" gives 2, "3" gives 3, and any other value, including the default "0", sets no
     * read model.
     */
    private String pushEnterFlag;
    private TextView mNavTitleView;
    /**
     * Main-thread handler that hides the guide GIF after its delay.
     */
    private Handler mHandler = new Handler();
    private ImageView newUserActivityCloseButton;
    private  TextView newUserActivityText;
    private RelativeLayout newUserActivityView;
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog newUserUnAwardBackDialog;

    private LinearLayout bottomLayout;
    private JkdHorizontalProgressBarView cashProgressBar;
    private TextView newUserCashButton;
    private ImageView cashIcon;
    private TextView cashText;
    /**
     * Goal and progress of the new-user cash bar. initData seeds them from preferences,
     * showCashTask replaces both with server values, and updateCashProgress counts progress up to
     * the goal.
     */
    private int cashTarget = 0;
    private int cashProgress = 0;
    private String ctx_data;
    private RelativeLayout tipGifLayout;
    private ImageView userTipMoveImage;
    /**
     * Preference flag "sp_new_user_show_active": 0 slides the cash bar out at start, any other
     * value fetches the cash task. Closing a type-2 bar stores 0 in that preference.
     */
    private int newUserShowActive = 0;
    /**
     * Link opened by a tap on the cash bar; while it is empty the tap does nothing.
     */
    private String cashUrl = "";
    private String artExtraEncodeContent = "";
    private LinearLayout toolBarMenuLayout;
    /**
     * Scroll difference, from "sp_slide_len" (default 0), that must be exceeded before a reading
     * run can start.
     */
    private int slideLen = 0;
    /**
     * True until the guide GIF has been shown and its 3-second hide has run.
     */
    private boolean isGuideEnabled = true;
    /**
     * Guide trigger from "sp_artical_guide_threshold" (default 0): the GIF shows when the scroll
     * difference is below it, so with the default only a negative difference shows it.
     */
    private int artGuideThreshold = 0;
    /**
     * Share prompt layout chosen by loadArticleDetail: 0 uses the second layout, 1 the first. The
     * starting value 3 matches neither, so the scroll listener leaves both layouts alone until
     * that reply arrives.
     */
    private int share_type = 3;
    /**
     * Set once a click-limit removal has taken an express ad out of the list, so at most one is
     * removed per activity.
     */
    private boolean gdtAdRemoved = false;
    /**
     * isAdLoaded is set by each share method; onStop turns it into isPageLoaded, and the next
     * onResume clears that and shows the new-user card once. Together they show the card after the
     * user comes back from a share.
     */
    private boolean isAdLoaded = false;
    private boolean isPageLoaded = false;
    /**
     * Latest gyroscope readings as text, empty until the first sensor event; all three are sent
     * with each fee request.
     */
    private String xSensor = "", ySensor = "", zSensor = "";
    /**
     * Flags from artinfo, turned into strings with String.valueOf and passed to the adapter.
     */
    private String is_js;
    private String is_click;

    private AdvertEntity floatAdvert = null;
    private AdvertEntity renderAdvert;
    /**
     * Fallback for scene id 13 (8 on the "kuaishou" path), set by loadArticleInfo only when the
     * response carries one; while null, a short load for that scene leaves its slots as
     * placeholders.
     */
    private AdvertEntity renderAdvert2;
    /**
     * Advert used by reloadReplaceAdvert when the adapter reports onAdClick2; while it is null the
     * click does nothing.
     */
    private AdvertEntity replaceAdvert;
    CancleTipShareDialog cancelTipShareDialog;
    /**
     * addCommentItems adds its grade header only while this is 1.
     */
    int page = 1;

    /**
     * Root layout; floatCircleProgressController attaches its floating progress view to it.
     */
    private RelativeLayout mainLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_artical_detail);
        // Registration is guarded with isRegistered because EventBus throws when the same
        // subscriber registers twice; any other exception is only printed.
        try {
            //注册eventbus事件
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must come first, because initData can reach setupArticle and loadArticleInfo,
        // which use the views found there.
        initView();
        initData();
        // The inherited immersionBar gets a white status bar with dark icons and a black
        // navigation bar.
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Both thresholds are read after initView installed the scroll callback; the callback
        // reads these fields each time it fires, so it uses the values stored here.
        slideLen = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        artGuideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_guide_threshold", 0);

        // Only the listener object is created here; onResume registers it for the gyroscope.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // For the gyroscope, values[0], values[1] and values[2] are rotation rates around
                // the x, y and z axes in rad/s; each is kept as its decimal text.
                xSensor = event.values[0] +"";
                ySensor = event.values[1] +"";
                zSensor = event.values[2] +"";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }



    private boolean commentsLoaded = false;

    //初始化UI
    public void initView() {

        mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recyclerView);
        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        tipText = (TextView) findViewById(R.id.tip_text);
        tipCloseButton = (ImageView) findViewById(R.id.tip_close_but);
        // Selecting the tip text view is what lets a marquee set on it scroll.
        tipText.setSelected(true);

        // Closing the tip only hides it; loadArticleInfo shows it again when a later response has
        // tooltip 1.
        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
            }
        });

        articleRedPackageImage = (ImageView) findViewById(R.id.iv_articleRedPackage);
        articleRedPackageLayout = (RelativeLayout) findViewById(R.id.rl_articleRedPackage);
        articleRedPackageText = (TextView) findViewById(R.id.tv_articleRedPackage);

        // A plain vertical, top-to-bottom layout. The scroll listener below reads positions from
        // it, so it must stay a LinearLayoutManager.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);

        recyclerView.setLayoutManager(mLayoutManager);
        // NoAlphaItemAnimator is set here and again in setupArticle before the adapter is
        // attached.
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());

        commentFinishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        commentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountText = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectImage = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        commentShareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);
        if(CommonUtils.isShowRewardIcon()){
            commentShareButton.setImageResource(R.drawable.ico_share);
        }else {
            commentShareButton.setImageResource(R.drawable.ico_share_no_reward);
        }
        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        articalWebView = (WebView) findViewById(R.id.artical_cnzzWebView);

        userTipMoveImage = (ImageView) findViewById(R.id.user_tip_move_image);
        tipGifLayout = (RelativeLayout) findViewById(R.id.tip_gif_layout);
        // The guide GIF is loaded with source disk caching and stays hidden until showTipBriefly.
        Glide.with(this).load(R.drawable.user_tip_move).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(userTipMoveImage);
        tipGifLayout.setVisibility(View.GONE);

        // JavaScript and the wide viewport are enabled for the article page.
        articalWebView.getSettings().setJavaScriptEnabled(true);
        articalWebView.getSettings().setUseWideViewPort(true);
        // Mixed content mode only exists from Lollipop on. MIXED_CONTENT_ALWAYS_ALLOW allows HTTP subresources on an
        // HTTPS page.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            articalWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Setting a plain WebViewClient keeps link loads inside this WebView instead of handing
        // them to another app.
        articalWebView.setWebViewClient(new WebViewClient());
        articalWebView.setWebChromeClient(new WebChromeClient());

        copyrightView = (TextView) findViewById(R.id.web_come_from);
        shareDialogOneLayout = (RelativeLayout) findViewById(R.id.share_dialog_one_layout);
        shareDialogTwoLayout = (RelativeLayout) findViewById(R.id.share_dialog_two_layout);
        shareDialogOneTopText = (TextView) findViewById(R.id.share_dialog_one_top_text);
        shareDialogOneBottomText = (TextView) findViewById(R.id.share_dialog_one_bottom_text);
        shareDialogTwoTopText = (TextView) findViewById(R.id.share_dialog_two_top_text);
        shareDialogTwoBottomText = (TextView) findViewById(R.id.share_dialog_two_bottom_text);
        // Both share prompt layouts are routed to onClickView.
        shareDialogOneLayout.setOnClickListener(this);
        shareDialogTwoLayout.setOnClickListener(this);

        loadingContainer = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        webDetailLoadingTypeView = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);

        // The loading overlay is shown and its frame animation started at once; hideLoadingView
        // undoes both.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                // The image's drawable is cast to AnimationDrawable so its frames can be started
                // and later stopped.
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (loadingAnimation != null)
                    loadingAnimation.start();
            }
        }

        // swallow clicks on the loading view
        webDetailLoadingTypeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // The toolbar close area goes through onClickView, which checks the teach overlay and
        // first-award state before finishing.
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);

        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        topSharePyqImage = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        topShareWxImage = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        recommendCoinImage = (ImageView) findViewById(R.id.tuijian_jinbi2);
        topShareLayout.setVisibility(View.VISIBLE);
        recommendCoinImage.setVisibility(View.VISIBLE);

        // Top share icons start hidden; the scroll listener shows them once the list has moved
        // more than 400 px.
        topSharePyqImage.setVisibility(View.GONE);
        topShareWxImage.setVisibility(View.GONE);

        floatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        floatingLayout.setOnClickListener(this);
        // The first-read teach overlay is shown only for users flagged new
        // ("sp_user_is_new_register" equal to 0) who have not dismissed it yet; for other users
        // its visibility is left as the layout sets it.
        if(SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1)==0) {
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                floatingLayout.setVisibility(View.VISIBLE);
            }else {
                floatingLayout.setVisibility(View.GONE);
            }
        }

        topSharePyqImage.setOnClickListener(this);
        topShareWxImage.setOnClickListener(this);
        commentFinishButton.setOnClickListener(this);
        commentWriteLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectImage.setOnClickListener(this);
        commentShareButton.setOnClickListener(this);



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is an estimate that treats every row as tall as the first visible
                // one: firstItem * height - top. Example: firstItem 1 with height 300 and top -150
                // gives 450, which is past 400.
                int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                View itemView = mLayoutManager.findViewByPosition(firstItem);
                int position = firstItem * itemView.getHeight() - itemView.getTop();
                // Past 400 px the top share icons replace the inline prompt; at 400 or less the
                // prompt for share_type returns, 0 showing layout two and 1 showing layout one.
                // Other share_type values change neither layout.
                if (position > 400) {
                    topSharePyqImage.setVisibility(View.VISIBLE);
                    topShareWxImage.setVisibility(View.VISIBLE);

                    if (share_type == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    } else if (share_type == 1) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    }
                } else {
                    topSharePyqImage.setVisibility(View.GONE);
                    topShareWxImage.setVisibility(View.GONE);

                    if (share_type == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.VISIBLE);
                    } else if (share_type == 1) {
                        shareDialogOneLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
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

        recyclerView.setOnScrollChangedCallback(new BaseRecyclerView.OnScrollChangedCallback() {
            @Override
            public void onScrollPosition(int reportPosition, int reportCount1) {
                // The guide and the reading run both act on the difference of the two reported
                // values. Example: 900 and 1300 give 400, which starts a run when slideLen is 0
                // and type is 0, but shows the guide only if artGuideThreshold is above 400.
                int reportCount = reportCount1 - reportPosition;

                // showTipBriefly clears isGuideEnabled only after 3 seconds, so callbacks in that
                // window can show the GIF again and post more hide runnables.
                if (reportCount < artGuideThreshold && isGuideEnabled) {
                    showTipBriefly();
                }

                if (reportCount > slideLen) {

                    // type becomes 1 before the timer is scheduled, so later callbacks during this
                    // run do nothing until the run pauses at a multiple of 5 or a billing reply
                    // resets type.
                    if (type == 0) {
                        type += 1;
                        if (timer != null) {
                            timer.cancel();
                        }
                        // A fresh Timer is built because a cancelled Timer throws
                        // IllegalStateException when asked to schedule again.
                        timer = new Timer();
                        progressTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // time is never reset here, so progress carries over between runs.
                                // The timer and this task run on a timer thread, which is why the
                                // count and view updates go through runOnUiThread, where the
                                // billing callbacks also reset time and type.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time += 1;
                                        floatCircleProgressController.setProgress(time);

                                        // Completion is checked before the 5-tick pause, so reaching cycle
                                        // always wins even when cycle is a multiple of 5. For example,
                                        // with cycle 30 the task stops at 5, 10, 15, 20 and 25, each time
                                        // waiting for a new long scroll, and at 30 it calls requestVideoFee(0).
                                        if (time == cycle) {
                                            // This cancel() is TimerTask.cancel of the enclosing
                                            // task: it stops further ticks but leaves the Timer
                                            // itself running until the next run or onDestroy
                                            // cancels it.
                                            cancel();
                                            // requestVideoFee(0) sends account type 0; the
                                            // onResume path after a reward video sends 1.
                                            requestVideoFee(0);
                                        } else if (time % 5 == 0) {
                                            cancel();
                                            type = 0;
                                        }
                                    }
                                });
                            }
                        };
                        // The first tick comes after one second, then one per second.
                        timer.schedule(progressTimerTask, 1000, 1000);
                    }
                }
            }

            @Override
            public void onScrollPositionxy(int reportPosition, int reportCount1, float dX1, float dY1, float dX2, float dY2) {
                // Every completed gesture reports its down and up positions and coordinates along
                // with the article and channel ids; this runs independently of the reading timer.
                SlideReportRequest req = new SlideReportRequest();
                req.setReportType("detail");
                req.setArtid(articleId);
                req.setCid(catid);
                req.setDownPosition(reportPosition);
                req.setUpPosition(reportCount1);
                req.setDownX(dX1);
                req.setDownY(dY1);
                req.setUpX(dX2);
                req.setUpY(dY2);
                SlideReporter.reportSlide(req);
            }
        });

        bottomLayout = (LinearLayout) findViewById(R.id.home_new_user_tx_layout);
        cashProgressBar = (JkdHorizontalProgressBarView) findViewById(R.id.home_new_user_tx_progress);
        newUserCashButton = (TextView) findViewById(R.id.home_new_user_tx_lq_btn);
        cashIcon = (ImageView) findViewById(R.id.home_new_user_tx_close);
        cashText = (TextView) findViewById(R.id.read_time_text);
        // A tap needs a non-empty cashUrl; when "is_tourists" is 0 the login screen opens instead
        // of the link.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cashUrl)) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                        ActivityNavigator.getInstance().openLoginActivity(NativeArticalDetailActivity.this);
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(NativeArticalDetailActivity.this, cashUrl);
                    }
                }
            }
        });

        newUserActivityView = (RelativeLayout) findViewById(R.id.new_user_activity_view);
        newUserActivityText = (TextView) findViewById(R.id.new_user_activity_text);
        newUserActivityCloseButton = (ImageView) findViewById(R.id.new_user_activity_view_close);
        newUserActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is opened only when the stored value is not the empty string.
                if(!"".equals(MyApplication.getNewUserActivityLinkUrl())){
                    ActivityNavigator.getInstance().openDoWebView(mContext, MyApplication.getNewUserActivityLinkUrl());
                }
            }
        });
        newUserActivityCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close is stored through MyApplication and then broadcast with the source
                // "native_web_detail"; this activity's own subscriber ignores events from that
                // source, so only other subscribers react.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityView.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventNewUserActivityViewClose("native_web_detail"));
            }
        });
        // The banner shows only when it has not been closed, MyApplication marks it as needed (1),
        // and "is_tourists" is not 0.
        if(MyApplication.getNewUserActivityViewClose()==0&&1==MyApplication.getNewUserActivityViewNeedShow()&& SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) != 0){
            newUserActivityText.setText("" + MyApplication.getNewUserActivityViewText());
            newUserActivityView.setVisibility(View.VISIBLE);
        }
    }


    //初始化数据
    public void initData() {
        // Asks for external storage write access with request code 100 when it is not granted; the
        // article keeps loading either way.
        if (!checkWritePermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        // All launch data comes from the bundle "artical_detail_bundle"; without it articleId and
        // the other ids stay null.
        Bundle bundle = getIntent().getBundleExtra("artical_detail_bundle");
        if (bundle != null) {
            articleId = bundle.getString("articalID", "");
            catid = bundle.getString("catid", "");
            ctx_data = bundle.getString("ctx_data", "");
            pushEnterFlag = bundle.getString("pushEnter", "0");
            request_id = bundle.getString("request_id", "");
            scene_type = bundle.getString("scene_type", "");
            read_weal = bundle.getInt("read_weal", 0);
        }

        // With no channel name yet, loadArticleInfo fetches it and calls setupArticle(true) from
        // its reply; with one already set, setupArticle(false) loads the page first and then calls
        // loadArticleInfo.
        if (!TextUtils.isEmpty(artTypeName)) {
            setupArticle(false);
        } else {
            loadArticleInfo(articleId);
        }


        // A stored goal of 0 would make any progress count as done, so it is replaced by 10.
        // Example: stored 0 and progress 3 give a bar of 3 out of 10.
        cashTarget = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
        if (cashTarget == 0) {
            cashTarget = 10;
        }
        cashProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
        newUserShowActive = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
        cashUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");

        // When the bar is to be shown, the server reply decides its content and whether it stays.
        if (newUserShowActive == 0) {
            slideOutBottomLayout();
        } else {
            requestCashTask();
        }

    }


    private String request_id;
    private String scene_type;

    private String pendingSource = "";

    /**
     * 开始请求阅读提现
     */
    private void requestCashTask() {
        // Posts the user name as openid in a JSON "jsondata" body. A non-empty reply is parsed
        // into NewTXBean and drawn by showCashTask; an empty reply changes nothing, and a failed
        // request hides the bar.
        SearchArticalRequest request = new SearchArticalRequest();
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String jsondata = gson.toJson(request);
        Logger.debugWithTag(TAG, "请求参数 = " + jsondata);
        RequestParams params = new RequestParams(AppUrl.getHOST()
                + "mobile/base/welfaretask/cashTask.action");
        params.addBodyParameter("jsondata", jsondata);
        Logger.debugWithTag(TAG, "请求参数" + params.toString());
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取提现数据成功 result = " + result);
                if (!TextUtils.isEmpty(result)) {
                    NewTXBean newTXBean = new Gson().fromJson(result, NewTXBean.class);
                    if (bottomLayout != null) {
                        // 显示提现控件
                        showCashTask(newTXBean);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }
                Logger.debugWithTag(TAG, "获取数据失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 显示提现
     */
    private void showCashTask(NewTXBean newTXBean) {
        // Copies the server's task into the bar. Type 0 slides the bar out and stops; other types
        // set goal, progress and the done icon, then add their own text and close behaviour, and
        // any type reaching the end is shown. Types other than 1, 2 and 5 get no text change but
        // are still shown.
        cashType = newTXBean.getCash_type();
        int being = newTXBean.getBeing();
        int target = newTXBean.getTarget();
        cashUrl = newTXBean.getLink_url();
        if (cashType == 0) {
            // 需要消失
            slideOutBottomLayout();
            return;
        }
        cashTarget = target;
        cashProgress = being;
        cashProgressBar.setmProgressMaxNum(cashTarget);
        cashProgressBar.setmProgressNum(cashProgress);
        cashProgressBar.setLeftTime(0);
        // Icon 1 marks a reached goal. Example: being 6 with target 6 shows icon 1; being 5 with
        // target 6 shows icon 0.
        if (cashProgress >= cashTarget) {
            cashProgressBar.setIcon(1);
        } else {
            cashProgressBar.setIcon(0);
        }
        if (cashType == 2) {
            cashProgressBar.setType(2);
            cashProgressBar.setRightTime(cashTarget);
            cashText.setText("2元提现");
            cashIcon.setVisibility(View.VISIBLE);
            // Closing a type-2 bar also stores 0 in "sp_new_user_show_active", so later initData
            // calls skip the cash request until the flag is set again.
            cashIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.putInt(
                            MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                    slideOutBottomLayout();
                }
            });
        } else if (cashType == 5) {
            cashProgressBar.setType(2);
            cashProgressBar.setRightTime(cashTarget);
            cashText.setText("5元提现");
            // A type-5 bar can be closed once per day: the close stores today's date as
            // yyyy-MM-dd, and while the stored date equals today the bar slides out here without
            // being shown.
            String NEW_USER_5_TX = SpUtils.getString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", "");
            String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (TextUtils.isEmpty(NEW_USER_5_TX) || !NEW_USER_5_TX.equals(currentDate)) {
                cashIcon.setVisibility(View.VISIBLE);
                cashIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        SpUtils.putString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", currentDate + "");
                        slideOutBottomLayout();
                    }
                });
            } else {
                // 今天已关闭过，直接消失
                slideOutBottomLayout();
                return;
            }
        } else if (cashType == 1) {
            cashIcon.setVisibility(View.INVISIBLE);
            try {
                // The goal is halved into minutes with integer division. Example: target 6 gives 3
                // minutes, and target 7 also gives 3.
                int rightTime = cashTarget / 2;
                cashProgressBar.setRightTime(rightTime);
                cashText.setText("阅读" + rightTime + "分钟");
            } catch (Exception e) {
                // If setting the right time throws, a fixed 3 minutes is used for both the bar and
                // the text.
                cashProgressBar.setRightTime(3);
                cashText.setText("阅读3分钟");
            }
        }
        showBottomLayout();
    }

    /**
     * Loads the article page and prepares the list and reading state: it reads cycle and time,
     * creates a new dataList and adapter, checks the collect state, builds the floating progress
     * view, wires the adapter callbacks and finally requests the share settings. isFirst is true
     * when loadArticleInfo calls it, which keeps it from requesting article info again.
     */
    private void setupArticle(Boolean isFirst) {
        articalWebView.loadUrl(articleUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id="
                + articleId);
        // 设置版权
        if (copyrightView != null && !TextUtils.isEmpty(copyright)) {
            copyrightView.setText(copyright);
        } else {
            copyrightView.setText("");// 当前新闻没有版权问题
        }

        // pendingSource is read here and later sent as the openid of the fee request, so it holds
        // the user name as of setup.
        pendingSource = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // cycle and time must be read before the progress view is built below, which uses them as
        // its maximum and starting value.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        loadCount = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);

        if (loadCount == 1) {
            recommendCoinImage.setImageResource(R.drawable.icon_group_normal);
        } else if (loadCount == 2) {
            recommendCoinImage.setImageResource(R.drawable.icon_group_normal);
        } else {
            recommendCoinImage.setImageResource(R.drawable.icon_group_normal);
        }

        if (TextUtils.isEmpty(SpUtils.getString(MyApplication.getAppContext(), "recruit_url", ""))) {
            recommendCoinImage.setVisibility(View.GONE);
        } else {
            recommendCoinImage.setVisibility(View.VISIBLE);
        }

        recommendCoinImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String loadUrl = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                ActivityNavigator.getInstance().openDoWebView(mContext, loadUrl);
            }
        });

        // A saved count that has reached or passed cycle starts over. Example: cycle 30 with a
        // saved 30 or 35 gives 0; a saved 12 continues from 12.
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }

        // The toolbar shows the article's main title when loadArticleInfo has set one, otherwise
        // the channel name.
        if (TextUtils.isEmpty(articleContent)) {
            mNavTitleView.setText(artTypeName);
        } else {
            mNavTitleView.setText(articleContent);
        }
        // A new list and adapter replace any previous ones, so this must run before
        // loadArticleInfo adds its items; that method calls it with true before its first add.
        dataList = new ArrayList<>();

        adapter = new ArticleAdAdapter(dataList, this,
                this);
        adapter.setItemClickListener(this);

        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        recyclerView.setAdapter(adapter);

        adapter.setCopyright(copyright);

        adapter.setIs_click(is_click);

        adapter.setIs_js(is_js);

        adapter.setArt_spread(art_spread);

        // 收藏
        try {
            // isCollectArticle returning 1 means collected; any other value, or an exception from
            // the database, shows the uncollected icon.
            if (JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId) == 1) {
                collected = true;
                collectImage.setImageResource(R.drawable.ico_shoucang);
            } else {
                collected = false;
                collectImage.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            collected = false;
            collectImage.setImageResource(R.drawable.ico_shoucang_default);
        }

        // Only the direct path from initData passes false, and that path has not fetched article
        // info yet.
        if (!isFirst) {
            loadArticleInfo(articleId);
        }

        // The progress view sits at the lower left, 60 dp square, 80 dp above the bottom with 10
        // dp side margins and a 500 ms duration; it holds the activity through a WeakReference,
        // and a tap on it opens the "sp_money_url" page.
        floatCircleProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), mainLayout).isLeft(true)
                .setBottomMargin(DeviceUtils2.dip2px(80f)).setLeftMargin(DeviceUtils2.dip2px(10f))
                .setRightMargin(DeviceUtils2.dip2px(10f)).setHeight(DeviceUtils2.dip2px(60f))
                .setWidth(DeviceUtils2.dip2px(60f)).setDuration(500).setMaxProgress(cycle).setInitProgress(time)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(NativeArticalDetailActivity.this, "detail_art_coin_btn");
                        String loadUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, loadUrl);
                    }
                }).build();

        // Adapter callbacks: onAdRefresh and onAdDismiss2 share through the login and
        // phone-binding gate, onAdDislike opens a top-level comment dialog, onAdClosed opens
        // openJuBaoActivity for this article, onAdDismiss jumps to the channel, onRelateItemClick
        // opens a related article, and onAdClick2 swaps an advert.
        adapter.setClickListener(new ArticleAdAdapter.ArticleActionListener() {
            @Override
            public void onAdRefresh() {
                // Share gate: when "sp_login_share" is 0 the user must not be a tourist
                // ("is_tourists" not 0) or UserIsRegDialog shows; then, when "sp_bind_phone_share"
                // is 0, an unbound phone ("sp_user_mobile_bind_state" 0) gets the bind dialog.
                // Only after both checks does the share run.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this,
                                NativeArticalDetailActivity.this, 0).show();
                    } else {
                        //是。检查手机绑定
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            //是。检查是否绑定手机
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                //没有绑定,弹出绑定手机窗口
                                showBindPhoneDialog("");
                            } else {
                                //直接分享
                                shareToWX();
                            }
                        } else {
                            //直接分享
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

            @Override
            public void onAdDismiss2() {
                // Same gate as onAdRefresh, ending in shareToWXPYQ instead of shareToWX.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this,
                                NativeArticalDetailActivity.this, 0).show();
                    } else {
                        //是。检查手机绑定
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            //是。检查是否绑定手机
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                //没有绑定,弹出绑定手机窗口
                                showBindPhoneDialog("");
                            } else {
                                //直接分享
                                shareToWXPYQ();
                            }
                        } else {
                            //直接分享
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
            public void onAdDislike() {
                // The hint is a fixed sentence followed by the reward unit name from resources; -1
                // and an empty open id mark a top-level comment.
                String replace = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                showCommentDialog(1, replace, -1, "");
            }

            @Override
            public void onAdClosed() {
                ActivityNavigator.getInstance().openJuBaoActivity(NativeArticalDetailActivity.this, articleId, "", "article");
            }

            @Override
            public void onAdDismiss() {
                // 跳转到当前文章所属频道
                String sp_art_channel_new = SpUtils.getString(mContext, "sp_art_channel_new", "");
                if (!DeviceUtils.isEmpty(sp_art_channel_new)) {
                    openChannel(0, sp_art_channel_new, artTypeName);
                } else {
                    String sp_art_channel_service_cache = SpUtils.getString(mContext, "sp_art_channel_service_cache", "");
                    if (!DeviceUtils.isEmpty(sp_art_channel_service_cache)) {
                        openChannel(0, sp_art_channel_service_cache, artTypeName);
                    }
                }
            }

            @Override
            public void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean mArt) {
                // Only rows of item type "article" are opened. finish() runs first, so the read
                // time is saved before the next screen starts; each branch calls it again, and
                // each call saves time again.
                if (mArt.getItem_type().equals("article")) {// 相关文章
                    finish();
                    // Pinned rows (art_stick 1) open through openZDWebView: external ones with
                    // source_url, others with open_url plus "&scene_type=" and the row's scene
                    // type.
                    if (mArt.getArt_stick() == 1) {
                        if (mArt.getIsexternal() == 1) {// 置顶 原生文章
                            ActivityNavigator.getInstance().openZDWebView(NativeArticalDetailActivity.this, "" + mArt.getSource_url(), 0, "" + mArt.getArt_id());
                            finish();
                        } else if (mArt.getOpen_url() != null && !"".equals(mArt.getOpen_url())) {// 置顶 其他
                            Logger.error("-----mLoadUrl:" + mArt.getOpen_url());
                            ActivityNavigator.getInstance().openZDWebView(NativeArticalDetailActivity.this, mArt.getOpen_url() +
                                            "&scene_type=" + mArt.getScene_type(), 0, "" + mArt.getArt_id());
                            finish();
                        }
                    } else {
                        // Unpinned rows choose by isexternal: 1 opens the native detail, 2 opens
                        // openH2ArticleDetail, and other values open a web view of a non-empty
                        // open_url with the scene type appended.
                        if (mArt.getIsexternal() == 1) {// 原生文章
                            ActivityNavigator.getInstance().openNativeArticleDetail(NativeArticalDetailActivity.this, "" + mArt.getArt_id(),
                                    "0", mArt.getRequest_id(), mArt.getScene_type(), 0);
                            finish();
                        } else if (mArt.getIsexternal() == 2) {// h2文章
                            ActivityNavigator.getInstance().openH2ArticleDetail(NativeArticalDetailActivity.this, "" + mArt.getArt_id(),
                                    "0", mArt.getRequest_id(), mArt.getScene_type(), 0);
                            finish();
                        } else if (mArt.getOpen_url() != null && !"".equals(mArt.getOpen_url())) {// 其他
                            Logger.error("-----mLoadUrl:" + mArt.getOpen_url());
                            ActivityNavigator.getInstance().openWebViewActivity(NativeArticalDetailActivity.this, mArt.getOpen_url() +
                                    "&scene_type=" + mArt.getScene_type(), 0, "" + mArt.getArt_id(), 0, mArt.getRequest_id());
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onAdClick2(int tuijian2, int position, String logUrl, String homeUrl, int id) {
                // The adapter's arguments are passed on in a shifted order: tuijian2 becomes the
                // list position that reloadReplaceAdvert updates, and position, logUrl, homeUrl
                // and id become the new ad's index, time, read count and hot flag.
                if (replaceAdvert != null) {
                    reloadReplaceAdvert(tuijian2, position, logUrl, homeUrl, id);
                }
            }
        });
        // Share prompt settings are fetched last, once the adapter and views are in place.
        loadArticleDetail();
    }

    /**
     * 显示不错过的提示框
     */
    private void showUnAwardDialog() {
        // The flag is stored before the dialog shows, so the back and close paths that check it
        // will not open this dialog again; "back" finishes the activity and "continue" only
        // dismisses.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        newUserUnAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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
     * 显示领取奖励的结果
     */
    private void showRewardResult(int cUserCoins, NativeVideoJifeiResponseEntity responseInfo) {
        // New users get the first-award dialog and the flag "sp_have_show_first_award_dialog",
        // which the fee reply checks before calling this again. Other users see a reward screen
        // only when the reply flags an advert and carries one, and their path leaves the flag
        // unset.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            //如果是新用户,创建奖励dialog
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
            firstAwardDialog = new NewUserFirstAwardDialog(NativeArticalDetailActivity.this, "+" + cUserCoins, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_dialog_confirm:
                            // Confirm opens the "task/userSign.action" page in DoWebViewActivity
                            // through the "doweb_bundle" extra, then dismisses the dialog.
                            Intent intent = new Intent(NativeArticalDetailActivity.this, DoWebViewActivity.class);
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
        } else {
            if (responseInfo.getAdvert_isshow() == 1 && responseInfo.getAdvert() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("rewardADBean", responseInfo.getAdvert());
                bundle.putString("profit", responseInfo.getProfit() + "");
                bundle.putString("awardDes", "领取奖励成功");

                // The reward screen is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is added.
                Intent intent1 = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent1.putExtra("reward_activity_bundle", bundle);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the teach overlay and remembers it was seen; next, a new user without
        // the first award gets showUnAwardDialog and stays; only then does the default back run.
        if (floatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            floatingLayout.setVisibility(View.GONE);
        } else {
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                    && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                showUnAwardDialog();
                return;
            }
            super.onBackPressed();
        }

    }

    /**
     * Finds curChannelName in the channel JSON; on a match it broadcasts the index with action
     * "act_curr_index_art_" and finishes, otherwise it shows a toast asking to add the channel.
     */
    private void openChannel(int order, String channels, String curChannelName) {
        int index = findChannelIndex(channels, curChannelName);
        if (index != -1) {
            Intent intent = new Intent("act_curr_index_art_");
            intent.putExtra("index", index);
            LocalBroadcastSender.send(mContext, intent);
            finish();
        } else {
            DeviceUtils.showToast(mContext, "请添加" + curChannelName + "频道");
        }
    }

    /**
     * Returns the index of the first item whose name equals curChannelName exactly, or -1.
     * Example: items named A, B, C with curChannelName B give 1. The JSON must parse into a
     * ChannelEntity with a non-null item list.
     */
    private int findChannelIndex(String channels, String curChannelName) {
        Gson gson = new Gson();
        ChannelEntity channelEntity = gson.fromJson(channels, ChannelEntity.class);
        List<ArtTypeResponse.DatasBean> artTypeDatas = channelEntity.getChannelItem();
        for (int i = 0; i < artTypeDatas.size(); i++) {
            if (artTypeDatas.get(i).getArt_typename().equals(curChannelName)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onClickView(View view) {
        // One switch handles every click routed here. Close paths mirror onBackPressed but end in
        // finish(); share, comment, collect and top-share entries each pass a login and
        // phone-binding gate read from preferences before acting, and each blocked step returns
        // early.
        switch (view.getId()){
            case R.id.ll_tool_bar_menu1_layout: {//关闭
                if (floatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    floatingLayout.setVisibility(View.GONE);
                } else {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                    } else {
                        finish();
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_share: {
                // Bottom share runs the share gate described for onAdRefresh and ends in the share
                // sheet.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showShareBottomDialog();
                    } else {
                        showShareBottomDialog();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showShareBottomDialog();
                    } else {
                        showShareBottomDialog();
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_comment_detail: {
                // The comment list entry uses the comment flags "sp_login_comment" and
                // "sp_bind_phone_comment" instead of the share flags.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_write_layout: {
                // Writing a top-level comment uses the same comment gate, then opens the grade-1
                // dialog with the reward hint text.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    } else {
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    } else {
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_collect: {
                // Collecting uses its own pair of flags, "sp_login_collection" and
                // "sp_bind_phone_collection"; all four reachable paths send the server request and
                // then flip the local state.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        addCollect();
                        // addCollect() sends the toggle to the server first; the local toggle
                        // then goes by collected. The DB call comes before the field and icon updates, so if it
                        // throws, collected and the icon stay as they were and the exception is
                        // only printed.
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        addCollect();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        addCollect();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        addCollect();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_finish: {
                // The bottom finish button follows the same order as onBackPressed but ends in
                // finish().
                if (floatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    floatingLayout.setVisibility(View.GONE);
                } else {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                    } else {
                        finish();
                    }
                }
            }
            break;

            case R.id.rl_user_first_read_teach:
                // A tap on the teach overlay dismisses it for good by storing the seen flag.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                floatingLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_v2_top_share_wx:
                // Top share icons run the share gate and share directly, without the share sheet.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWX();
                    } else {
                        shareToWX();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWX();
                    } else {
                        shareToWX();
                    }
                }
                break;
            case R.id.iv_v2_top_share_pyq:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWXPYQ();
                    } else {
                        shareToWXPYQ();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWXPYQ();
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            // The two share-dialog entries use the same share gate and both end in showShareBottomDialog().
            case R.id.share_dialog_one_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showShareBottomDialog();
                    } else {
                        showShareBottomDialog();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showShareBottomDialog();
                    } else {
                        showShareBottomDialog();
                    }
                }
                break;
            case R.id.share_dialog_two_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showShareBottomDialog();
                    } else {
                        showShareBottomDialog();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showShareBottomDialog();
                    } else {
                        showShareBottomDialog();
                    }
                }
                break;
        }
    }
    private AdvertEntity firstAdvert;
    private boolean emptyPlaceholderAdded = false;
    private int lastCommentPid = 0;

    /**
     * Fetches extended article info for the id passed as url and builds the list. On "ok" it keeps
     * the interstitial and fallback adverts, runs setupArticle(true) the first time, fills
     * dataList in slot order and refreshes the adapter once. A "fail" reply, a null parse or a
     * failed request finishes the activity with a toast.
     */
    private void loadArticleInfo(String url) {
        ArticalInfoExtendRequestEntity arinfoRequest = new ArticalInfoExtendRequestEntity(url);
        arinfoRequest.setOpenid(CommonUtils.getLoginName());
        arinfoRequest.setRequest_id(request_id);
        arinfoRequest.setScene_type(scene_type);
        arinfoRequest.setCtx_data(ctx_data);
        Gson gson = new Gson();
        String json = gson.toJson(arinfoRequest);
        String u = AppUrl.getHOST() + "newmobile/artinfoExtend.action";
        RequestParams requestParams = new RequestParams(u);
        requestParams.addBodyParameter("jsondata", json);
        // The request handle is kept in recommendCancelable.
        recommendCancelable = HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "获取文章信息 result = " + result);
                ArticalInfoExtendResponseEntity articalInfo = new Gson().fromJson(result,
                        ArticalInfoExtendResponseEntity.class);
                if (articalInfo != null) {
                    String ret = articalInfo.getRet();
                    // getRet() must be non-null here; values other than "ok" and "fail" leave the
                    // screen unchanged.
                    if (ret.equals("ok")) {
                        // An interstitial advert, when the reply carries one, is requested before
                        // the list is built.
                        if (!(articalInfo.getInterstitialAdv() == null)) {
                            showInterstitialAdv(articalInfo.getInterstitialAdv());
                        }
                        // Fallback adverts are only overwritten with non-null values, so one kept
                        // from an earlier reply stays if a later reply omits it.
                        if (!(articalInfo.getRender_advert1() == null)) {
                            firstAdvert = articalInfo.getRender_advert1();
                        }
                        if (!(articalInfo.getRender_advert2() == null)) {
                            renderAdvert2 = articalInfo.getRender_advert2();
                        }
                        if (!(articalInfo.getReplaceAdvert() == null)) {
                            replaceAdvert = articalInfo.getReplaceAdvert();
                        }
                        ArticalInfoExtendResponseEntity.Artinfo artinfo = articalInfo.getArtinfo();
                        // While articleExtra is empty, the artinfo fields are copied and
                        // setupArticle(true) runs here, before the first dataList.add, because it
                        // creates the list these adds go into.
                        if (TextUtils.isEmpty(articleExtra)) {
                            artTypeName = artinfo.getArt_typename();
                            articleExtra = artinfo.getSource_url();
                            platfrom_id = artinfo.getPlatfrom_id();
                            copyright = artinfo.getSub_title();
                            articleContent = artinfo.getMain_title();
                            is_click = String.valueOf(artinfo.getIs_click());
                            is_js = String.valueOf(artinfo.getIs_js());
                            art_spread = artinfo.getArt_spread();
                            Logger.errorWithTag(TAG, "onSuccess: ==================================art_spread=" + art_spread);
                            setupArticle(true);
                        }
                        // Slot 0 is always the page item carrying the source URL.
                        NativeArticalWebViewEntity nativeArticalWebViewEntity = new NativeArticalWebViewEntity();
                        nativeArticalWebViewEntity.setUrl(articleExtra);
                        dataList.add(nativeArticalWebViewEntity);
                        // Index 1 is the tag slot. Later inserts at 2, 3 and 4+ count on it being
                        // there, so the else branch finishes and returns before them.
                        if (!CommonUtils.isEmpty(articalInfo.getArtinfo().getTags())) {
                            dataList.add(1, new ZhanWei("tag"));
                            // Tags are split on ';' only when one appears after the first
                            // character; a single tag without ';' adds the slot but sets no tag
                            // list. Example: "a;b" gives [a, b].
                            if (articalInfo.getArtinfo().getTags().indexOf(";") > 0) {
                                String[] tagsgs = articalInfo.getArtinfo().getTags().split(";");
                                if (tagsgs.length > 0) {
                                    List<String> tags = Arrays.asList(tagsgs);
                                    adapter.setTagList(tags);
                                } else {
                                    mContext.finish();
                                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                                }
                            }

                        } else {
                            mContext.finish();
                            DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                            return;
                        }
                        if (!CommonUtils.isEmpty(articalInfo.getSplittext())) {
                            // Split text, when present, becomes the adapter's channel name; the
                            // complaint data is passed on as it is.
                            adapter.setChannelName(articalInfo.getSplittext());
                        }
                        adapter.setComplain(articalInfo.getComplain());
                        // Slots 2 and 3 hold the first carousel and its companion item when
                        // carousel_time is non-zero and list 14 has rows; otherwise two empty
                        // placeholders keep the later indexes fixed.
                        if (articalInfo.getCarousel_time() != 0) {
                            List<ArticalInfoExtendResponseEntity.RelateBean> companyGuessList =
                                    articalInfo.getCarousel_list14();
                            if (companyGuessList != null && companyGuessList.size() > 0) {
                                dataList.add(2, new BannerBeanArtical(articalInfo.getCarousel_time(), companyGuessList));
                                // The first carousel's related adverts are requested with item 1.
                                dispatchRelateAds(companyGuessList, 1);
                                dataList.add(3, new BannnerBean());
                            } else {
                                dataList.add(2, new ZhanWei(""));
                                dataList.add(3, new ZhanWei(""));
                            }
                        } else {
                            dataList.add(2, new ZhanWei(""));
                            dataList.add(3, new ZhanWei(""));
                        }
                        // Recommendations go at index 4 onward and end with a footer item, so the
                        // comment items that follow are appended after them.
                        handleRecommendList(articalInfo.getRecommendList());
                        List<ArticalInfoExtendResponseEntity.CommentsBean> comments = articalInfo.getCommentlist();
                        // With comments, the last pid is kept and the items are added; with none,
                        // the empty-state pair (0 then 1) is added once, and not at all after
                        // comments have been loaded.
                        if (comments != null && comments.size() > 0) {
                            int lastIndex = comments.size() - 1;
                            lastCommentPid = comments.get(lastIndex).getPid();
                            addCommentItems(articalInfo.getCommentlist());
                        } else if (commentsLoaded || emptyPlaceholderAdded) {
                        } else {
                            emptyPlaceholderAdded = true;
                            dataList.add(new V2NativeAdapterEntity(0));
                            dataList.add(new V2NativeAdapterEntity(1));
                        }
                        // The second carousel is appended at the end of the list, and its related
                        // adverts are requested with item 2.
                        if (articalInfo.getCarousel_time() != 0) {
                            List<ArticalInfoExtendResponseEntity.RelateBean> rateMendList =
                                    articalInfo.getCarousel_list15();
                            if (rateMendList != null && rateMendList.size() > 0) {
                                dataList.add(new BannerBeanArtical(articalInfo.getCarousel_time(), rateMendList));
                                dispatchRelateAds(rateMendList, 2);
                            }
                        }
                        // The badge shows only when the count is above 0; its text is set either
                        // way, and an exception from the data hides it.
                        try {
                            if (articalInfo.getArtinfo().getComments() > 0) {
                                commentCountText.setVisibility(View.VISIBLE);
                            } else {
                                commentCountText.setVisibility(View.GONE);
                            }
                            commentCountText.setText("" + articalInfo.getArtinfo().getComments());
                        } catch (Exception e) {
                            commentCountText.setVisibility(View.GONE);
                        }

                        // All inserts above are reported with one full refresh; only the per-slot
                        // ad updates come later.
                        adapter.notifyDataSetChanged();

                        // Tooltip 1 shows the marquee tip with the server text; any other value
                        // hides it.
                        if (articalInfo.getTooltip() == 1) {
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(articalInfo.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else if (articalInfo.getRet().equals("fail")) {
                        mContext.finish();
                        DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                    }
                } else {
                    mContext.finish();
                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                // A failed request hides the loading overlay, closes the screen and shows the same
                // toast as a failed reply.
                hideLoadingView();
                mContext.finish();
                DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Places the recommendation rows from index 4 and turns advert rows into placeholders with
     * requests. Articles get a random relative time, "active" rows become
     * HotSeeListRedPackageEntity items, and unknown types become placeholders. Advert requests are
     * sorted by provider code and ad type, grouped by ad_posid so each SDK is asked once per id,
     * and a footer item (4) closes the section.
     */
    private void handleRecommendList(List<ArticalInfoExtendResponseEntity.RelateBean> recommendList) {
        List<AdvertEntity> advertList = new ArrayList<>();
        List<AdvertEntity> toutiaoSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> zhongguanSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtSdkAdvertList = new ArrayList<>();
        List<AdvertEntity> kuaishouAdvertList = new ArrayList<>();
        List<AdvertEntity> baiduAdvertList = new ArrayList<>();
        List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
        List<AdvertEntity> gdtExpressAdvertList = new ArrayList<>();
        List<AdvertEntity> ttExpressAdvertList = new ArrayList<>();
        for (int i = 0; i < recommendList.size(); i++) {
            // Slots 0 to 3 are filled before this runs, so adding at i + 4 in order appends each
            // row, and the index equals the position saved in its AdvertEntity. Example: the third
            // row goes to index 6.
            int itemPosition = i + 4;
            if (recommendList.get(i).getItem_type().equals("article")) {
                long currenTimeZone = System.currentTimeMillis();
                // one is 6,000 to 1,800,000 ms (1 to 300 times 6,000), and the subtraction below
                // reduces to one itself. Example: nextInt gives 49, so one is 300,000 ms and
                // formatRelativeTime receives five minutes.
                long one = (long) (new Random().nextInt(300) + 1) * 60 * 100;
                String formatTime = CommonUtils.formatRelativeTime(currenTimeZone - (currenTimeZone - one));
                recommendList.get(i).setShorttime(formatTime);
                dataList.add(itemPosition, recommendList.get(i));
            } else if (recommendList.get(i).getItem_type().equals("advert")) {
                // Advert rows are placeholders until an SDK callback replaces the item at the
                // saved position.
                dataList.add(itemPosition, new ZhanWei("gdt"));
                AdvertEntity advertEntity = new AdvertEntity();
                advertEntity.setProvider_code(recommendList.get(i).getProvider_code());
                advertEntity.setAd_type(recommendList.get(i).getAd_type());
                advertEntity.setProvider_name(recommendList.get(i).getProvider_name());
                advertEntity.setAd_bundleld(recommendList.get(i).getAd_bundleld());
                advertEntity.setAd_appid(recommendList.get(i).getAd_appid());
                advertEntity.setAd_posid(recommendList.get(i).getAd_posid());
                advertEntity.setAd_pic_mode(recommendList.get(i).getAd_pic_mode());
                advertEntity.setPosition(itemPosition);
                // The scene id is stored as text and parsed back with Integer.parseInt when a load
                // falls short or fails, so it must be a decimal integer there.
                advertEntity.setSceneid("" + recommendList.get(i).getSceneid());
                advertList.add(advertEntity);
            } else if (recommendList.get(i).getItem_type().equals("active")) {
                HotSeeListRedPackageEntity hotSeeListRedPackageEntity = new HotSeeListRedPackageEntity();
                hotSeeListRedPackageEntity.setTitle(recommendList.get(i).getTitle());
                hotSeeListRedPackageEntity.setContent_type(recommendList.get(i).getContent_type());
                hotSeeListRedPackageEntity.setPic(recommendList.get(i).getPic());
                hotSeeListRedPackageEntity.setTimes(recommendList.get(i).getTimes());
                dataList.add(itemPosition, hotSeeListRedPackageEntity);
            } else {
                dataList.add(itemPosition, new ZhanWei("gdt"));
            }
        }
        // Routing: sdk-type adverts of the grouped providers collect into lists; non-sdk
        // "toutiao", "gdt" and "in_zy" adverts load one by one at once; "gdt_express" and
        // "tt_express" group by provider code alone; "zhongguan" needs type sdk. Combinations not
        // listed start no request and stay placeholders.
        if (advertList.size() > 0) {
            for (AdvertEntity advert : advertList) {
                if (advert.getProvider_code().equals("toutiao")) {
                    if (advert.getAd_type().equals("sdk")) {
                        toutiaoSdkAdvertList.add(advert);
                    } else {
                        loadSizedAdvert(advert);
                    }
                } else if (advert.getProvider_code().equals("gdt")) {
                    if (advert.getAd_type().equals("sdk")) {
                        gdtSdkAdvertList.add(advert);
                    } else {
                        loadBundleAdvert(advert);
                    }
                } else if (advert.getProvider_code().equals("kuaishou")) {
                    if (advert.getAd_type().equals("sdk")) {
                        kuaishouAdvertList.add(advert);
                    }
                } else if (advert.getProvider_code().equals("baidu")) {
                    if (advert.getAd_type().equals("sdk")) {
                        baiduAdvertList.add(advert);
                    }
                } else if (advert.getProvider_code().equals("baidu_ai")) {
                    if (advert.getAd_type().equals("sdk")) {
                        bdAiAdvertList.add(advert);
                    }
                } else if (advert.getProvider_code().equals("zy")) {
                    if (advert.getAd_type().equals("sdk")) {
                    }
                } else if (advert.getProvider_code().equals("in_zy")) {
                    if (!advert.getAd_type().equals("sdk")) {
                        loadFeedAdvert(advert);
                    }
                } else if (advert.getProvider_code().equals("gdt_express")) {
                    // 广点通模板广告
                    gdtExpressAdvertList.add(advert);
                } else if (advert.getProvider_code().equals("tt_express")) {
                    // 头条模板广告
                    ttExpressAdvertList.add(advert);
                } else if (advert.getProvider_code().equals("zhongguan") && advert.getAd_type().equals("sdk")) {
                    // 中关互动的sdk
                    zhongguanSdkAdvertList.add(advert);
                }
            }
        }
        if (toutiaoSdkAdvertList.size() > 0) {
            // Adverts sharing an ad_posid go into one list in list order, so one request per id
            // asks for that many ads. Example: ids A, A, B give A with two adverts and B with one,
            // so two requests asking for 2 and 1.
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : toutiaoSdkAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadPicAds(advertsMap);
        }

        // 广点通sdk
        if (gdtSdkAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : gdtSdkAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadFeedAds(advertsMap);
        }

        // 百度
        if (baiduAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : baiduAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadBaiduAds(advertsMap);
        }

        // 百度ai推荐
        if (bdAiAdvertList.size() > 0) {
            Logger.errorWithTag("info", "智能推荐广告=================bdAiAdvertList=" + bdAiAdvertList.size());
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : bdAiAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadBdAiAds(advertsMap);
        }

        // 广点通模板
        if (gdtExpressAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : gdtExpressAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadGdtAds(advertsMap);
        }

        // 快手
        if (kuaishouAdvertList.size() > 0) {
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : kuaishouAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadKuaishouAds(advertsMap);
        }

        //头条模板
        if (ttExpressAdvertList.size() > 0) {
            Logger.errorWithTag(TAG, "广告测试: 列表需要=============头条模板广告数量=" + ttExpressAdvertList.size());
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : ttExpressAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadTTExpressAds(advertsMap);
        }

        // 中关互动sdk
        if (zhongguanSdkAdvertList.size() > 0) {
            Logger.errorWithTag(TAG, "广告测试: 列表需要=============中关互动广告数量=" + zhongguanSdkAdvertList.size());
            Map<String, List<AdvertEntity>> advertsMap = new HashMap<>();
            for (AdvertEntity advert : zhongguanSdkAdvertList) {
                List<AdvertEntity> adverts = advertsMap.get(advert.getAd_posid());
                if (adverts != null) {
                    adverts.add(advert);
                } else {
                    adverts = new ArrayList<>();
                    adverts.add(advert);
                    advertsMap.put(advert.getAd_posid(), adverts);
                }
            }
            loadAdverts(advertsMap);
        }
        // The footer is appended after all rows, at index 4 plus the number of recommendations.
        dataList.add(new V2NativeAdapterEntity(4));
    }

    /**
     * Appends a page of comments with headers and a footer. On page 1 the first comment's grade
     * picks the header: 0 adds entity 0 and 1 adds entity 2. When the first comment is grade 1 and
     * a grade-0 comment appears within the first six, entities 6 and 0 go just before it. Entity 3
     * closes the section. The list must be non-empty.
     */
    private void addCommentItems(List<ArticalInfoExtendResponseEntity.CommentsBean> list) {
        commentsLoaded = true;
        int grade;
        ArticalInfoExtendResponseEntity.CommentsBean gguitarCommentsBean;
        if (page == 1) {
            gguitarCommentsBean = list.get(0);
            grade = gguitarCommentsBean.getGrade();
            if (grade == 0) {
                dataList.add(new V2NativeAdapterEntity(0));
                Logger.errorWithTag(TAG, "onSuccess() returned: 添加了1");
            } else if (grade == 1) {
                dataList.add(new V2NativeAdapterEntity(2));

            }
        }
        dataList.addAll(list);
        // The empty bean is the not-found value: it is not in dataList, so indexOf gives -1 unless
        // CommentsBean equality matches it, and nothing is inserted.
        ArticalInfoExtendResponseEntity.CommentsBean gguitarCommentsBeand3 = new ArticalInfoExtendResponseEntity.CommentsBean();
        // Only indexes 0 to 5 are searched; a first grade-0 comment at index 6 or later gets no
        // extra header.
        for (int i = 0; i <= 5 && i < list.size(); i++) {
            ArticalInfoExtendResponseEntity.CommentsBean commentsBean = list.get(i);
            grade = commentsBean.getGrade();
            if (grade == 0) {
                gguitarCommentsBeand3 = commentsBean;
                break;
            }
        }
        int indexById = dataList.indexOf(gguitarCommentsBeand3);
        if (indexById > 0 && list.get(0).getGrade() == 1) {
            // Both adds use the same index, so 6 ends up before 0 and both before the comment.
            // Example: comment at 22 gives 6 at 22, 0 at 23 and the comment at 24.
            dataList.add(indexById, new V2NativeAdapterEntity(0));
            dataList.add(indexById, new V2NativeAdapterEntity(6));

        }
        dataList.add(new V2NativeAdapterEntity(3));
    }

    /**
     * Requests native feed ads once per ad_posid and places them at the saved positions. The count
     * asked for is the group size, and the picture mode comes from the group's first entry, 0 if
     * reading it throws. Ads fill positions in group order; a short reply hands the remaining
     * entries to renderAdvert, with firstAdvert for scene id 12 or renderAdvert2 for 13.
     */
    public void loadPicAds(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()) {
            int adPicMode = 0;
            try {
                 adPicMode = mapEntry.getValue().get(0).getAd_pic_mode();
            }catch (Exception e) {
                 e.printStackTrace();
            }
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, mapEntry.getKey(), adPicMode, mapEntry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> adapterList) {
                    // Short reply example: 3 asked and 1 returned gives the first entry's slot the
                    // ad, and entries 2 and 3 go to the fallback.
                    if (adapterList.size() < mapEntry.getValue().size()){
                        for (int i = 0; i < adapterList.size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            TtNativeAd ttAd = adapterList.get(i);
                            // Ads whose getAdType() is 4 get their own view handed to bindVideoContainer before they are
                            // placed.
                            if (ttAd.getAdType() == 4) {
                                ttAd.bindVideoContainer(ttAd.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ttAd);
                        }
                        // Entries the SDK did not fill are handed on to the fallback source
                        Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                        List<AdvertEntity> rangeList = new ArrayList<>();
                        for (int idx = adapterList.size(); idx < mapEntry.getValue().size(); idx++) {
                            rangeList.add(mapEntry.getValue().get(idx));
                        }
                        tanxAdMap.put(mapEntry.getKey(), rangeList);
                        if (rangeList.size() > 0) {
                            // Integer.parseInt throws on a non-numeric scene id; scene ids other
                            // than 12 and 13 leave the remaining slots as placeholders.
                            if (Integer.parseInt(rangeList.get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(tanxAdMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(rangeList.get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(tanxAdMap, renderAdvert2);
                                }
                            }
                        }
                    }else {
                        // A full reply fills every entry; ads beyond the group size are not used.
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            TtNativeAd ttAd = adapterList.get(i);
                            if (ttAd.getAdType() == 4) {
                                ttAd.bindVideoContainer(ttAd.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ttAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // On failure the whole adMap given to this call, every ad_posid in it, goes to
                    // the fallback, chosen by the scene id of this entry's first advert.
                    if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(adMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(adMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same request and fallback scheme as loadPicAds for the native list API; each ad also gets
     * the index, ad time, read count and hot flag of its AdvertEntity, and the app id comes from
     * the group's first advert.
     */
    public void loadFeedAds(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()) {
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, mapEntry.getValue().get(0).getAd_appid(),mapEntry.getKey(), mapEntry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> gdtAdList) {

                    if (gdtAdList.size() < mapEntry.getValue().size()){
                        for (int i = 0; i < gdtAdList.size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            GdtVideoAd gdtAd = gdtAdList.get(i);
                            gdtAd.setIndex(advert.getIndex());
                            gdtAd.setAd_time(advert.getAd_time());
                            gdtAd.setReadcount(advert.getReadcount());
                            gdtAd.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                gdtAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), gdtAd);
                        }
                        Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                        List<AdvertEntity> rangeList = new ArrayList<>();
                        // Unfilled entries start at the number of ads returned. Example: 4 asked
                        // and 3 returned give a fallback list holding only the fourth entry.
                        for (int idx = gdtAdList.size(); idx < mapEntry.getValue().size(); idx++) {
                            rangeList.add(mapEntry.getValue().get(idx));
                        }
                        tanxAdMap.put(mapEntry.getKey(), rangeList);
                        if (rangeList.size() > 0) {
                            if (Integer.parseInt(rangeList.get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(tanxAdMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(rangeList.get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(tanxAdMap, renderAdvert2);
                                }
                            }
                        }
                    }else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            GdtVideoAd gdtAd = gdtAdList.get(i);
                            gdtAd.setIndex(advert.getIndex());
                            gdtAd.setAd_time(advert.getAd_time());
                            gdtAd.setReadcount(advert.getReadcount());
                            gdtAd.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                gdtAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), gdtAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(adMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(adMap, renderAdvert2);
                        }
                    }
                }

                @Override
                public void onADClick(List<GdtVideoAd> gdtFeedAds) {

                }

                @Override
                public void onADShow(List<GdtVideoAd> gdtFeedAds) {

                }

            });
        }
    }

    /**
     * 加载百度广告数据
     * @param adMap
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> adMap){
        // Requests feed ads per ad_posid with the page title, category, label and user sex from
        // MyApplication. Unlike the other loaders, a short reply requests again for just the
        // unfilled entries instead of falling back; only a failure falls back.
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()){
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                @Override
                public void onADReqSuccess(List<BrandAdItem> baiduAdBeanList) {
                    if (baiduAdBeanList.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < baiduAdBeanList.size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            BrandAdItem bdAd = baiduAdBeanList.get(i);
                            bdAd.setIndex(advert.getIndex());
                            bdAd.setAd_time(advert.getAd_time());
                            bdAd.setReadcount(advert.getReadcount());
                            bdAd.setIs_hot(advert.getIs_hot());
                            // The ad's display type is set from the entry's picture mode, along
                            // with index, time, read count, hot flag and app id.
                            bdAd.setAdType(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                bdAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), bdAd);
                        }
                        // Request again for the entries that were not filled
                        Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                        List<AdvertEntity> rangeList = new ArrayList<>();
                        for (int idx = baiduAdBeanList.size(); idx < mapEntry.getValue().size(); idx++) {
                            rangeList.add(mapEntry.getValue().get(idx));
                        }
                        tanxAdMap.put(mapEntry.getKey(), rangeList);
                        // Example: 3 asked and 2 returned fill two slots and call loadBaiduAds
                        // with a one-entry map for the same id; the calls repeat while replies
                        // stay short.
                        loadBaiduAds(tanxAdMap);
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            BrandAdItem bdAd = baiduAdBeanList.get(i);
                            bdAd.setIndex(advert.getIndex());
                            bdAd.setAd_time(advert.getAd_time());
                            bdAd.setReadcount(advert.getReadcount());
                            bdAd.setIs_hot(advert.getIs_hot());
                            bdAd.setAdType(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                bdAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), bdAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // On failure adMap is this call's map, which on a retry holds only the
                    // remaining entries.
                    if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(adMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(adMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }


    /**
     * Template-feed variant of loadBaiduAds with the same retry on short replies and fallback on
     * failure, plus a pull report before each request and a success or failure report after it,
     * all counted with the BD_MB click counter.
     */
    public void loadBdAiAds(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()){
            // The pull report carries the group size as pull count, the position id, import type
            // "native_article_detail", the carrier name and the current click count.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(mapEntry.getValue().size());
            report.setAdvpositionid(mapEntry.getKey());
            report.setImporttype("native_article_detail");
            report.setAd_type_name("bd_ai");
            report.setAdname("百度ai");
            report.setAds_name("百度");
            report.setScene("");
            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            report.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(report);

            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(),
                    MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
                    MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> baiduAdBeanList) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(mapEntry.getValue().size());
                            report.setAdvpositionid(mapEntry.getKey());
                            report.setImporttype("native_article_detail");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + baiduAdBeanList.size());

                            if (baiduAdBeanList.size() < mapEntry.getValue().size()) {
                                for (int i = 0; i < baiduAdBeanList.size(); i++) {
                                    AdvertEntity advert = mapEntry.getValue().get(i);
                                    BrandAdItem bdAd = baiduAdBeanList.get(i);
                                    bdAd.setIndex(advert.getIndex());
                                    bdAd.setAd_time(advert.getAd_time());
                                    bdAd.setReadcount(advert.getReadcount());
                                    bdAd.setIs_hot(advert.getIs_hot());
                                    bdAd.setAdType(advert.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                        bdAd.setAppId(advert.getAd_appid());
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    adapter.updateItem(advert.getPosition(), bdAd);
                                }
                                Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                                List<AdvertEntity> rangeList = new ArrayList<>();
                                for (int idx = baiduAdBeanList.size(); idx < mapEntry.getValue().size(); idx++) {
                                    rangeList.add(mapEntry.getValue().get(idx));
                                }
                                tanxAdMap.put(mapEntry.getKey(), rangeList);
                                loadBdAiAds(tanxAdMap);

                            } else {
                                for (int i = 0; i < mapEntry.getValue().size(); i++) {
                                    AdvertEntity advert = mapEntry.getValue().get(i);
                                    BrandAdItem bdAd = baiduAdBeanList.get(i);
                                    bdAd.setIndex(advert.getIndex());
                                    bdAd.setAd_time(advert.getAd_time());
                                    bdAd.setReadcount(advert.getReadcount());
                                    bdAd.setAdType(advert.getAd_pic_mode());
                                    bdAd.setIs_hot(advert.getIs_hot());
                                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                        bdAd.setAppId(advert.getAd_appid());
                                    }
                                    adapter.updateItem(advert.getPosition(), bdAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(mapEntry.getValue().size());
                            report.setAdvpositionid(mapEntry.getKey());
                            report.setImporttype("native_article_detail");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(adMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(adMap, renderAdvert2);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 加载头条模板广告
     **/
    public void loadTTExpressAds(final Map<String, List<AdvertEntity>> advertListMap) {

        // The express width is the screen width converted from px to dp. Example: 1080 px at
        // density 3 gives 360 dp; the height argument is 0.
        int expressViewWidth = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());

        //拉取广告
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertListMap.entrySet()) {
            // Every express pull is reported before the request and again with
            // "adpull_req_success" or "adpull_req_failed" after it, using the TT_MB click counter.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_article_detail");
            advPullReport.setAd_type_name("tt_express");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, expressViewWidth, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> list) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // Short replies fill the first slots in order and send the rest to
                    // renderAdvert, chosen by the scene id of the group's first entry.
                    if (list.size() < entry.getValue().size()) {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============头条模版数量=" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            ExpressAdWrapper ttExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), ttExpressAdEntity);
                        }

                        Map<String, List<AdvertEntity>> xzlibRequestAdvertListMap = new HashMap<>();
                        List<AdvertEntity> advertList = new ArrayList<>();
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            advertList.add(entry.getValue().get(i));
                        }

                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============需要请求打底数量=" + advertList.size());
                        xzlibRequestAdvertListMap.put(entry.getKey(), advertList);//（头条采集不够，请求打底）
                        if (advertList.size() > 0) {
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, firstAdvert);
                                }

                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, renderAdvert2);
                                }
                            }
                        }

                    } else {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功够=============头条模版数量=" + list.size());
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            ExpressAdWrapper ttExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), ttExpressAdEntity);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String string) {

                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            // Failure falls back with the whole advertListMap, every ad_posid in
                            // it.
                            renderAdvert(advertListMap, firstAdvert);
                        }

                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(advertListMap, renderAdvert2);
                        }
                    }
                }
            });
        }


    }

    /**
     * 加载快手信息流广告
     **/
    public void loadKuaishouAds(final Map<String, List<AdvertEntity>> advertListMap) {
        // Full-width, auto-height feed ads per ad_posid, reported under import type
        // "h2_video_detail_mini". This loader checks scene ids 9 and 8 where the others check 12
        // and 13: 9 falls back to firstAdvert and 8 to renderAdvert2.
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertListMap.entrySet()) {
            ADSize mADSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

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

            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, mADSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {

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

                    if (list.size() < entry.getValue().size()) {

                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            KsFeedAdHolder entity = list.get(i);
                            // updateItem is skipped while adapter is null.
                            if (adapter != null)
                                adapter.updateItem(advertEntity.getPosition(), entity);
                        }

                        Map<String, List<AdvertEntity>> xzlibRequestAdvertListMap = new HashMap<>();
                        List<AdvertEntity> advertList = new ArrayList<>();
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            advertList.add(entry.getValue().get(i));
                        }
                        xzlibRequestAdvertListMap.put(entry.getKey(), advertList);//（快手采集不够，请求打底）

                        if (advertList.size() > 0) {
                            // Here the scene id comes from the first unfilled entry, not from the
                            // group's first entry.
                            if (Integer.parseInt(advertList.get(0).getSceneid()) == 9) {
                                if (firstAdvert != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, firstAdvert);
                                }

                            } else if (Integer.parseInt(advertList.get(0).getSceneid()) == 8) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, renderAdvert2);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            KsFeedAdHolder entity = list.get(i);
                            if (adapter != null)
                                adapter.updateItem(advertEntity.getPosition(), entity);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String errors) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(errors);
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (firstAdvert != null) {
                            renderAdvert(advertListMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (renderAdvert2 != null) {
                            renderAdvert(advertListMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载广点通模板广告
     **/
    public void loadGdtAds(final Map<String, List<AdvertEntity>> advertListMap) {
        // Express ads per ad_posid at full width and automatic height; short replies and failures
        // fall back as in loadTTExpressAds. Its click callback also applies the click limit.
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertListMap.entrySet()) {

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_article_detail");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通sdk");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            ADSize mADSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, mADSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {

                @Override
                public void onADClick(List<GdtExpressAd> nativeExpressADViewList) {

                    try {
                        Logger.infoWithTag("TAG", "广点通模板======点击了");
                        // The check uses the count before this click and the increment comes
                        // after. Example from 0 with a limit of 5: the seventh click sees 6 and
                        // removes an ad.
                        int clickCount = MyApplication.getAdClickCountGDT_MB();
                        Logger.infoWithTag("TAG", "广点通模板======点击了clickCount = " + clickCount);
                        //点击次数超过上限时，移除当前可见的一个广点通广告
                        if (!gdtAdRemoved) {
                            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (lm != null) {
                                    int first = lm.findFirstVisibleItemPosition();
                                    int last = lm.findLastVisibleItemPosition();
                                    // The scan runs from the first visible index up to, but not
                                    // including, the last visible one; the first GdtExpressAd
                                    // found is removed, and every later item moves up one index.
                                    for (int i = first; i < last; i++) {
                                        if (dataList.get(i) instanceof GdtExpressAd) {
                                            dataList.remove(i);
                                            if (adapter != null)
                                                adapter.notifyItemRemoved(i);
                                            gdtAdRemoved = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The counter is stored through MyApplication, so any other code using
                        // that counter shares the same limit.
                        MyApplication.setAdClickCountGDT_MB(clickCount + 1);
                        Logger.infoWithTag("TAG", "广点通模板======点击了,设置更新之后:" + MyApplication.getAdClickCountGDT_MB());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onADShow(List<GdtExpressAd> nativeExpressADViewList) {

                }

                @Override
                public void onADReqSuccess(List<GdtExpressAd> list) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通sdk");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (list.size() < entry.getValue().size()) {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============广点通广告数量=" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtExpressAd gdtExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), gdtExpressAdEntity);
                        }

                        Map<String, List<AdvertEntity>> xzlibRequestAdvertListMap = new HashMap<>();
                        List<AdvertEntity> advertList = new ArrayList<>();
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            advertList.add(entry.getValue().get(i));
                        }
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============需要请求打底数量=" + advertList.size());
                        xzlibRequestAdvertListMap.put(entry.getKey(), advertList);//（广点通采集不够，请求打底）
                        if (advertList.size() > 0) {
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, firstAdvert);
                                }

                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, renderAdvert2);
                                }
                            }
                        }

                    } else {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功够=============广点通广告数量=" + list.size());
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtExpressAd gdtExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), gdtExpressAdEntity);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errors) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通sdk");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(advertListMap, firstAdvert);
                        }

                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(advertListMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the grouped "zhongguan" adverts through getCloseSdk(), one request per ad_posid, with
     * the same slot filling and scene-id fallback as loadPicAds; onADError does nothing.
     */
    public void loadAdverts(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
            AdLibRegistry.getCloseSdk().loadAdList(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {

                @Override
                public void onADReqSuccess(List<AnalyticsNativeAd> zhList) {
                    int zhSize = zhList.size();
                    int size = entry.getValue().size();
                    if (zhSize < size) {
                        for (int i = 0; i < zhList.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            AnalyticsNativeAd ad = zhList.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ad);
                        }

                        Map<String, List<AdvertEntity>> tempMap = new HashMap<>();
                        List<AdvertEntity> tempList = new ArrayList<>();
                        for (int i = zhList.size(); i < entry.getValue().size(); i++) {
                            tempList.add(entry.getValue().get(i));
                        }
                        tempMap.put(entry.getKey(), tempList);
                        if (tempList.size() > 0) {
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert!=null){
                                    renderAdvert(tempMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2!=null){
                                    renderAdvert(tempMap, renderAdvert2);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            AnalyticsNativeAd ad = zhList.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADError(String errorMessage) {

                }

                @Override
                public void onADReqFailed(String errorMessage) {
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(map, firstAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(map, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads one ad for a non-sdk "in_zy" advert with its app id, position id, the user name and
     * the device id. A reply replaces the placeholder in dataList and in the adapter while the
     * saved position is still inside the list; a failure asks requestAdvert for a single fallback
     * ad at the same position.
     */
    private void loadFeedAdvert(final AdvertEntity advert) {
        AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object response) {
                        // The callback is untyped, so the Object reply is cast to AdInteraction.
                        AdInteraction ad = (AdInteraction) response;
                        if (ad != null) {
                            // The bound check covers a list shorter than the saved position; the
                            // item is removed and the ad inserted at the same index, so the list
                            // size does not change.
                            if (dataList != null && advert.getPosition() < dataList.size()) {
                                try {
                                    // Exceptions from setAdType are ignored so the ad is still
                                    // placed.
                                    ad.setAdType(advert.getAd_pic_mode());
                                } catch (Exception e) {
                                }
                                if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                    ad.setAppId(advert.getAd_appid());
                                }
                                dataList.remove(advert.getPosition());
                                dataList.add(advert.getPosition(), ad);
                                adapter.updateItem(advert.getPosition(), ad);
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String code) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + code);
                        if (Integer.parseInt(advert.getSceneid()) == 12) {
                            if (firstAdvert != null) {
                                requestAdvert(advert.getPosition(), firstAdvert);
                            }
                        } else if (Integer.parseInt(advert.getSceneid()) == 13) {
                            if (renderAdvert2 != null) {
                                requestAdvert(advert.getPosition(), renderAdvert2);
                            }
                        }
                    }
                });
    }

    /**
     * Single request for a non-sdk "gdt" advert using its bundle id; placement and fallback follow
     * loadFeedAdvert.
     */
    private void loadBundleAdvert(final AdvertEntity advert) {
        if (advert != null) {
            AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                @Override
                public void onADReqSuccess(NativeAdItem ad) {
                    Logger.infoWithTag(TAG, "onADReqSuccess: ");
                    if (ad != null) {
                        if (dataList != null && advert.getPosition() < dataList.size()) {
                            try {
                                ad.setAdType(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            dataList.remove(advert.getPosition());
                            dataList.add(advert.getPosition(), ad);
                            adapter.updateItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String code) {
                    Logger.infoWithTag(TAG, "onADReqFailed: ");
                    if (Integer.parseInt(advert.getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            requestAdvert(advert.getPosition(), firstAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            requestAdvert(advert.getPosition(), renderAdvert2);
                        }
                    }

                }
            });
        }

    }

    /**
     * Single request for a non-sdk "toutiao" advert with an image size chosen by picture mode;
     * placement and fallback follow loadFeedAdvert.
     */
    private void loadSizedAdvert(final AdvertEntity advert) {
        if (advert != null) {
            int picMode = 0;
            try {
                picMode = advert.getAd_pic_mode();
            } catch (Exception e) {
            }
            int imageWidth;
            int imageHeight;
            // Picture mode 1 asks for 690 x 388 and any other mode for 228 x 150; a mode that
            // cannot be read counts as 0.
            if (picMode == 1) {
                imageWidth = 690;
                imageHeight = 388;
            } else {
                imageWidth = 228;
                imageHeight = 150;
            }

            AdLibRegistry.getFeedApi().loadAd(this, advert.getAd_appid(), advert.getAd_posid(), imageWidth, imageHeight, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                @Override
                public void onADReqSuccess(ImageAd ad) {
                    Logger.infoWithTag(TAG, "onADReqSuccess: ");
                    if (ad != null) {
                        if (dataList != null && advert.getPosition() < dataList.size()) {
                            try {
                                ad.setAdType(advert.getAd_pic_mode());
                            } catch (Exception e) {
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            dataList.remove(advert.getPosition());
                            dataList.add(advert.getPosition(), ad);
                            adapter.updateItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String code) {
                    Logger.infoWithTag(TAG, "onADReqFailed: ");
                    if (Integer.parseInt(advert.getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            requestAdvert(advert.getPosition(), firstAdvert);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            requestAdvert(advert.getPosition(), renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    //评论
    public void showCommentDialog(int grade, String hint, final int listPosition, final String upOpenId) {
        // Opens BottomCommentDialog as a fragment; grade 1 is a top-level comment and 2 a reply.
        // listPosition and upOpenId travel with the send to place the reply and name its target,
        // and commitAllowingStateLoss keeps the commit from throwing after state has been saved.
        BottomCommentDialog dialog = new BottomCommentDialog(grade, hint, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int grade, String inputText) {
                // For a reply, currentCommentId is read when the text is sent, not when the dialog
                // opens, so it picks up whatever value the field holds at that moment. A top-level
                // comment sends 0.
                submitComment(grade, grade == 1 ? 0 : currentCommentId, inputText, listPosition, upOpenId);
            }
        });
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager2.beginTransaction();
        beginTransaction.add(dialog, "comment");
        beginTransaction.commitAllowingStateLoss();
    }
    /**
     * Pid of the comment being replied to; onRecyclerViewClick sets it before a reply dialog opens
     * and submitComment clears it to 0.
     */
    private int currentCommentId = 0;
    /**
     * Posts the comment, then adds it to the list from the reply. The currentCommentId parameter
     * shadows the field: the field is cleared at once while the parameter keeps the value for the
     * request and for addReplyToList. Level 1 parses as NativeVideoDetailAddCommentResponse and
     * level 2 as the Two variant; only "ok" with at least one returned comment changes the list,
     * and failures are only logged.
     */
    private void submitComment(final int commentLevel, final int currentCommentId, final String inputText, final int lisPosition, final String upOpenid) {
        this.currentCommentId = 0;
        VideoAddCommentRequestEntity videoAddCommentRequestEntity = new VideoAddCommentRequestEntity();
        videoAddCommentRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoAddCommentRequestEntity.setArtid(articleId);
        videoAddCommentRequestEntity.setContent(inputText);
        videoAddCommentRequestEntity.setUpcomment_openid(upOpenid);
        videoAddCommentRequestEntity.setLevel(commentLevel);
        videoAddCommentRequestEntity.setUp_commentid(currentCommentId);

        String json = new Gson().toJson(videoAddCommentRequestEntity);
        //网络请求
        RequestParams entity = new RequestParams(AppUrl.getHOST()+AppUrl.APP_ADD_COMMENT_URL);
        entity.addBodyParameter("jsondata", json);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST()+AppUrl.APP_ADD_COMMENT_URL+ "?jsondata=" + json);
        HttpUtils.getInstance().post(entity, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.infoWithTag(TAG, "添加" + commentLevel + "级评论成功 result = " + s);
                // The keyboard is hidden through the decor view's window token on every successful
                // response, before the reply is checked.
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(NativeArticalDetailActivity.this, view);
                    }
                }
                if (commentLevel == 1) {
                    NativeVideoDetailAddCommentResponse nativeVideoDetailAddCommentResponse = new Gson().fromJson(s, NativeVideoDetailAddCommentResponse.class);
                    if (nativeVideoDetailAddCommentResponse != null && nativeVideoDetailAddCommentResponse.getRet().equals("ok")) {
                        if (nativeVideoDetailAddCommentResponse.getComments() != null && nativeVideoDetailAddCommentResponse.getComments().size() > 0) {
                            NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = nativeVideoDetailAddCommentResponse.getComments().get(0);
                            addCommentToList(nativeVideoDetailAddCommentResponse.getIs_account(), nativeVideoDetailAddCommentResponse.getProfit(), inputText, commentsBean.getPid());
                        }
                    }
                } else if (commentLevel == 2) {
                    NativeVideoDetailAddCommentTwoResponse nativeVideoDetailAddCommentTwoResponse = new Gson().fromJson(s, NativeVideoDetailAddCommentTwoResponse.class);
                    if (nativeVideoDetailAddCommentTwoResponse != null && nativeVideoDetailAddCommentTwoResponse.getRet().equals("ok")) {
                        if (nativeVideoDetailAddCommentTwoResponse.getComments() != null && nativeVideoDetailAddCommentTwoResponse.getComments().size() > 0) {
                            NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = nativeVideoDetailAddCommentTwoResponse.getComments().get(0);
                            addReplyToList(nativeVideoDetailAddCommentTwoResponse.getIs_account(), nativeVideoDetailAddCommentTwoResponse.getProfit(), currentCommentId, inputText, lisPosition, commentsBean.getPid());
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean onCallBack) {
                Logger.infoWithTag(TAG, "onFailed: 添加" + commentLevel + "级评论失败 ex = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shows the reward dialog when isAccount is 1, or a toast otherwise, bumps the visible count
     * and inserts the new comment. It goes before the first grade-0 comment in the list; with
     * none, it replaces the empty-state placeholder when that sits second to last.
     */
    private void addCommentToList(int isAccount, int profit, String inputText, int pid) {
        ArticalInfoExtendResponseEntity.CommentsBean commentOneListData = new ArticalInfoExtendResponseEntity.CommentsBean();
        Logger.infoWithTag(TAG, "addCommentOneListData: profit = " + profit);
        if (isAccount == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            //正常操作 提示评论成功
            DeviceUtils2.showToast("添加评论成功~");
        }
        // Count text that does not parse counts as 0. Example: "" becomes 1 and "12" becomes 13.
        // The count is updated even when the insert below fails.
        String previousCount = commentCountText.getText().toString();
        int count = 0;
        try {
            count = Integer.parseInt(previousCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        count = count + 1;
        commentCountText.setText(count + "");
        try {
            // A non-numeric articleId throws here, and the catch skips the insert.
            int articalID = Integer.parseInt(articleId);
            commentOneListData.setAllcomment(0);
            commentOneListData.setAllup(0);
            commentOneListData.setTimeago("刚刚");
            commentOneListData.setUsertype("手机网友");
            commentOneListData.setIsCommentUp(0);
            commentOneListData.setPid(pid);
            commentOneListData.setArticleid(articalID);
            commentOneListData.setChildComment(null);
            commentOneListData.setContent(inputText);
            commentOneListData.setItem_type("comment");
            commentOneListData.setUname(CommonUtils.getUserName() + "");
            commentOneListData.setUpic(CommonUtils.getUserHeaderUrl() + "");

            boolean isHasCommentData = false;
            for (int i = 0; i < dataList.size(); i++) {
                Object o = dataList.get(i);
                if (o instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean item = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(i);
                    if (item.getGrade() == 0) {
                        // Inserting at i pushes the first grade-0 comment down one place;
                        // notifyItemInserted and the range change refresh the shifted rows.
                        dataList.add(i, commentOneListData);
                        Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + i);
                        isHasCommentData = true;
                        int finalI = i;
                        adapter.notifyItemInserted(finalI);
                        adapter.notifyItemRangeChanged(i, dataList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag(TAG, "for- else -->addCommentOneListData: ");
                }
            }
            if (!isHasCommentData) {
                if (dataList != null && dataList.size() > 0) {
                    int size = dataList.size();
                    // The fallback applies only when the second-to-last item is empty-state entity
                    // 1. Example: size 20 with entity 1 at 18 makes 18 the comment, entity 3 goes
                    // in at 19 and the last item moves to 20.
                    if (dataList.get(size - 2) instanceof V2NativeAdapterEntity
                            && ((V2NativeAdapterEntity) dataList.get(size - 2)).getLayoutType() == 1) {
                        dataList.remove(size - 2);
                        dataList.add(size - 2, commentOneListData);
                        dataList.add(size - 1, new V2NativeAdapterEntity(3));
                        if (adapter!=null){
                            adapter.notifyItemChanged(size - 2);
                            adapter.notifyItemInserted(size - 1);
                        }
                    }
                }
            }
            commentCountText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the reply as the first child of the comment at listPosition and raises that comment's
     * reply total. listPosition is the index when the dialog opened; if the item there is no
     * longer a CommentsBean, only the comment count changes.
     */
    private void addReplyToList(int isAccount, int profit, int currentCommentId, String inputText, int listPosition, int pid) {
        ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean commentOneListData = new ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean();
        if (isAccount == 1) {
            showRewardDialog(1, profit);
        } else {
            //正常操作 提示评论成功
            DeviceUtils2.showToast("回复成功~");
        }
        try {
            commentOneListData.setArticleid(Integer.parseInt(articleId));
            commentOneListData.setContent(inputText);
            commentOneListData.setItem_type("");
            commentOneListData.setPid(pid);
            commentOneListData.setUname(CommonUtils.getUserName() + "");
            commentOneListData.setUpic(CommonUtils.getUserHeaderUrl() + "");

            if (dataList.get(listPosition) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                ArticalInfoExtendResponseEntity.CommentsBean commentsBean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(listPosition);
                if (commentsBean != null) {
                    commentsBean.setAllcomment(commentsBean.getAllcomment() + 1);
                    // Existing children get the reply prepended; with no children a one-item list
                    // is set.
                    if (commentsBean.getChildComment() != null && commentsBean.getChildComment().size() > 0) {
                        commentsBean.getChildComment().add(0, commentOneListData);
                    } else {
                        List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> objects = new ArrayList<>();
                        objects.add(commentOneListData);
                        ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(listPosition)).setChildComment(objects);
                    }
                }
                adapter.notifyItemChanged(listPosition);
            }
            String previousCount = commentCountText.getText().toString();
            int count = 0;
            try {
                count = Integer.parseInt(previousCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            count = count + 1;
            commentCountText.setText(count + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the given view's window; exceptions are printed and ignored.
     */
    public void hideInput(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a NativeRewardDialog with show type and profit and adds it only when canShowDialog is
     * true and the activity is not finishing; otherwise it is dropped with a log line.
     */
    private void showRewardDialog(int showType, int profit) {
        try {
            nativeRewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            nativeRewardDialog.setArguments(bundle);
            if (canShowDialog && !isFinishing()) {
                FragmentManager fm2 = getSupportFragmentManager();
                FragmentTransaction beginTransaction2 = fm2.beginTransaction();
                beginTransaction2.add(nativeRewardDialog, "readRewardDialog");
                beginTransaction2.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the sticky reward-video event; onResume clears it and requests billing with account
     * type 1.
     */
    private boolean isLoadingMore = false;



    /**
     * 点赞
     */
    private void likeComment(final int position, int comment_id) {
        // Posts a like for comment_id and toasts the server message. On "ok", if position still
        // holds a CommentsBean, it marks the like, adds one to allup and refreshes that row; a
        // failure only logs.
        NativeVideoCommentZanRequest commentZanRequest = new NativeVideoCommentZanRequest(articleId, comment_id);
        commentZanRequest.setOpenid(CommonUtils.getLoginName());
        String jsonData = new Gson().toJson(commentZanRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", jsonData);

        Logger.infoWithTag(TAG, "\u70b9\u8d5eurl = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + jsonData);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                Logger.infoWithTag(TAG, "onSuccess: \u70b9\u8d5e result = " + result);
                NativeVideoCommentZanResponse commentZanResponse = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (commentZanResponse != null) {
                    DeviceUtils2.showToast(commentZanResponse.getRtn_msg());
                    if (commentZanResponse.getRet().equals("ok")) {
                        Object o = dataList.get(position);
                        if (o instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            int allUp = ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).getAllup();
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setAllup(allUp + 1);
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: \u70b9\u8d5e\u5931\u8d25 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void addCollect() {
        // Sends the collect request with empty extra fields; the result is not read and a failure
        // only logs, so the local toggle in onClickView goes ahead either way.
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse response) {

            }

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag(TAG, "onFailed: \u6dfb\u52a0\u6536\u85cf\u5931\u8d25 e = " + ex.getMessage());
            }
        });
    }

    /**
     * 奖励视频看完后，回到页面时重新请求计费
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(ArticalNativeRewardVideoEvent event) {
        // The sticky event is removed so a later registration does not receive it again; the fee
        // request itself waits for onResume.
        EventBus.getDefault().removeStickyEvent(event);
        isLoadingMore = true;
    }

    @Subscribe
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose msg) {
        // Events posted by this screen's own close button carry "native_web_detail" and are
        // ignored here.
        if ("native_web_detail".equals(msg.getFrom())) {
            return;
        }
        MyApplication.setNewUserActivityViewNeedShow(1);
        newUserActivityView.setVisibility(View.GONE);
    }

    /**
     * 请求视频计费接口
     */
    public void requestVideoFee(int uniqueRequest) {
        // Users that TouristUtils.isTourist() rejects get UserIsRegDialog instead of billing;
        // runOnUiThread keeps the dialog on the main thread whichever thread calls this.
        if (!TouristUtils.isTourist()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this,NativeArticalDetailActivity.this,0).show();
                    }
                }
            });
        } else {
            // The request carries the article id, pendingSource as openid, read_weal, the three
            // gyroscope strings and the account type passed in.
            NativeVideoJifeiRequest jifeiRequest = new NativeVideoJifeiRequest(articleId, 1, "");
            jifeiRequest.setOpenid(pendingSource);
            jifeiRequest.setRead_weal(read_weal);
            jifeiRequest.setxSensor(xSensor);
            jifeiRequest.setySensor(ySensor);
            jifeiRequest.setzSensor(zSensor);
            jifeiRequest.setAccountType(uniqueRequest);
            if (TextUtils.isEmpty(pushEnterFlag)) {
                jifeiRequest.setReadmodel(1);
            } else {
                if (pushEnterFlag.equals("1")) {
                    jifeiRequest.setReadmodel(2);
                } else if (pushEnterFlag.equals("3")) {
                    jifeiRequest.setReadmodel(3);
                }
            }

            final String jsonData = new Gson().toJson(jifeiRequest);
            Logger.infoWithTag(TAG, "\u8bf7\u6c42\u89c6\u9891\u8ba1\u8d39 mOpenId = " + pendingSource);
            Logger.infoWithTag(TAG, "\u8bf7\u6c42\u89c6\u9891\u8ba1\u8d39 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + jsonData);
            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            params.addBodyParameter("jsondata", jsonData);

            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.infoWithTag(TAG, "onSuccess: \u89c6\u9891\u8ba1\u8d39 result = " + result);
                    final NativeVideoJifeiResponseEntity jifeiResponseEntity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (jifeiResponseEntity != null) {
                        if (jifeiResponseEntity.getRet().equals("ok")) {
                            // A novice welfare popup with isshow 1 is shown in addition to the
                            // reward branches below.
                            if (jifeiResponseEntity.getNoviceWelfarePopup() != null) {
                                if (jifeiResponseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                                    new NewUserActivityAccountDialog(mContext, jifeiResponseEntity.getNoviceWelfarePopup()).show();
                                }
                            }

                            //强制看视频弹窗
                            if (jifeiResponseEntity.getAdvCompelStatus() == 1) {
                                CompelRewardVideoDialog dialog = new CompelRewardVideoDialog(mContext,"\u89c2\u770b\u89c6\u9891\u540e\u53ef\u83b7\u5f97\u9605\u8bfb\u5956\u52b1");
                                dialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        time = 0;
                                        type = 1;
                                        floatCircleProgressController.setProgress(time);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        //播放强制视频
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext,jifeiResponseEntity.getPosition(),23);
                                    }
                                });
                                dialog.show();
                            }else {
                                // exshare 0 shows the reward at once; exshare 1 shows the share
                                // dialog unless "sp_cancle_tip_type" is 1, set through
                                // showCancleTipDialog, in which case it shows the reward the same
                                // way.
                                if (jifeiResponseEntity.getExshare() == 0) {
                                    // is_extra 1 shows both amounts; otherwise show_double_notice
                                    // 1 opens the double-reward dialog and any other value shows
                                    // the single amount. Example: profit 10 and extra 5 pass 15 to
                                    // showRewardResult.
                                    if (jifeiResponseEntity.getIs_extra() == 1) {
                                        floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), "+" + jifeiResponseEntity.getExtra_profit(), null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showRewardResult(jifeiResponseEntity.getProfit() + jifeiResponseEntity.getExtra_profit(),jifeiResponseEntity);
                                        }
                                    } else {
                                        //显示双倍领取弹窗
                                        if (jifeiResponseEntity.getShow_double_notice()==1){
                                            if (!isFinishing()){
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(NativeArticalDetailActivity.this, "\u6587\u7ae0\u9605\u8bfb\u5956\u52b1", jifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),jifeiResponseEntity.getDouble_notice_btn_des(),12);
                                                awardDoubleVideoADDialog.show();
                                            }
                                        }else {
                                            floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), false, null);
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showRewardResult(jifeiResponseEntity.getProfit(),jifeiResponseEntity);
                                            }
                                        }
                                    }
                                } else if (jifeiResponseEntity.getExshare() == 1) {
                                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                        showJifeiShareDialog(jifeiResponseEntity.getExprofit(), jifeiResponseEntity.getProfit());
                                    } else {
                                        if (jifeiResponseEntity.getIs_extra() == 1) {
                                            floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), "+" + jifeiResponseEntity.getExtra_profit(), null);

                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showRewardResult(jifeiResponseEntity.getProfit() + jifeiResponseEntity.getExtra_profit(),jifeiResponseEntity);
                                            }
                                        } else {
                                            //显示双倍领取弹窗
                                            if (jifeiResponseEntity.getShow_double_notice()==1){
                                                if (!isFinishing()){
                                                    AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(NativeArticalDetailActivity.this, "\u6587\u7ae0\u9605\u8bfb\u5956\u52b1", jifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),jifeiResponseEntity.getDouble_notice_btn_des(),12);
                                                    awardDoubleVideoADDialog.show();
                                                }
                                            }else {
                                                floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), false, null);

                                                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                    showRewardResult(jifeiResponseEntity.getProfit(),jifeiResponseEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                                // After a non-compel reply the run restarts from 0 with type 0,
                                // the two local broadcasts go out and the cash bar advances.
                                time = 0;
                                type = 0;
                                floatCircleProgressController.setProgress(time);
                                LocalBroadcastSender.sendAction(NativeArticalDetailActivity.this, "act_update_tuijian_nums");
                                LocalBroadcastSender.sendAction(NativeArticalDetailActivity.this, "act_new_user_tx_progress_value");
                                updateCashProgress();
                            }

                        } else {
                            Logger.infoWithTag(TAG, "onSuccess: \u89c6\u9891\u8ba1\u8d39\u5931\u8d25..." + jifeiResponseEntity.getRtn_code());
                            // A refusal message, when present, is shown through the progress view;
                            // an exception there is printed and ignored.
                            if (null != floatCircleProgressController) {
                                try {
                                    if (null != jifeiResponseEntity.getRtn_msg() && !"".equals(jifeiResponseEntity.getRtn_msg())) {
                                        floatCircleProgressController.floatCircleIsLeftOrRight(jifeiResponseEntity.getRtn_msg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // A refusal zeroes time and sets type 1, so onScrollPosition will not
                            // start a new run while type stays 1.
                            time = 0;
                            type = 1;

                            floatCircleProgressController.setProgress(time);
                        }
                    }

                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.infoWithTag(TAG, "\u89c6\u9891\u8ba1\u8d39\u5931\u8d25 ex = " + ex.getMessage());
                    // A network failure zeroes time but sets type 0, so the next long scroll
                    // starts a new run.
                    time = 0;
                    type = 0;
                    floatCircleProgressController.setProgress(time);
                }

                @Override
                public void onFinished() {
                }
            });
        }
    } // 当前进度
    private void updateCashProgress() {
        // Only a visible bar changes. Types below 2 count one step locally, capped at the goal;
        // other types fetch the task again. Example: goal 6 and progress 5 become 6 with icon 1; a
        // further call keeps 6.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            if (cashType < 2) {
                cashProgress = cashProgress + 1;
                if (cashProgress >= cashTarget) {
                    cashProgress = cashTarget;
                }
                if (cashProgress >= cashTarget) {
                    cashProgressBar.setIcon(1);
                } else {
                    cashProgressBar.setIcon(0);
                }
                cashProgressBar.setmProgressNum(cashProgress);
            } else {
                requestCashTask();
            }
        }
    }
    /**
     * 显示计费分享弹窗
     */
    public void showJifeiShareDialog(final int exProfit, final int profit1) {
        // The dialog offers two share targets and a button that opens showCancleTipDialog; both
        // amounts are handed to the dialog.
        jifeiShareDialog = new JifeiShareDialog(NativeArticalDetailActivity.this, exProfit, profit1, new View.OnClickListener() {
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
                        showCancleTipDialog();
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }


    private void showShareBottomDialog() {
        // Opens the share sheet while the activity is not finishing and maps its target strings to
        // the share methods; an unknown target string does nothing, and a finishing activity gets
        // a toast instead.
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            BottomShareParcel bottomShareParcel = new BottomShareParcel("\u597d\u6587\u7ae0\u5c31\u8981\u548c\u597d\u53cb\u5206\u4eab~", "", "");
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", bottomShareParcel);
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String shareTarget) {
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
                            copyLink();
                            break;
                    }
                }

                @Override
                public void onCopyLink(String link) {
                    DeviceUtils2.showToast("\u590d\u5236\u94fe\u63a5 - " + link);
                }

                @Override
                public void onCollectionCall(boolean isathlete) {

                }
            });

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(shareBottomDialog, "shareBottomDialog");
            transaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("\u83b7\u53d6\u5206\u4eab\u6570\u636e\u5931\u8d25...");
        }
    }

    private void shareToWX() {
        // Each share method sets isAdLoaded, so the next onStop and onResume pair shows the
        // new-user card; the ShareHelper call differs per target.
        isAdLoaded = true;
        ShareHelper.shareByWay(catid, articleId, "article", "timegroup", this, request_id);
    }

    private void shareToWXPYQ() {
        isAdLoaded = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "article", "timeline", this, request_id);
    }

    private void shareToQQ() {
        isAdLoaded = true;
        ShareHelper.shareSimple(catid, articleId, "article", "qq", this, request_id);
    }

    private void shareToQzone() {
        isAdLoaded = true;
        ShareHelper.shareWithFallback(catid, articleId, "article", "qqspace", this, request_id);
    }

    private void shareToSystem() {
        isAdLoaded = true;
        ShareHelper.shareLinkOrPic(catid, articleId, "article", "system", this, request_id);
    }

    /**
     * 复制链接
     */
    private void copyLink() {
        isAdLoaded = true;
        ShareHelper.shareUrlCopy(catid, articleId, "article", "copylink", this, request_id);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE has been granted.
     */
    private boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeArticalPage");
        // The gyroscope listener runs at the UI delay only while resumed; onStop removes it.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_UI);
        }
        canShowDialog = true;

        // A pending reward-video return bills with account type 1, once.
        if (isLoadingMore) {
            isLoadingMore = false;
            requestVideoFee(1);
        }

        // isPageLoaded is set in onStop after a share; the card shows once per return.
        if (isPageLoaded) {
            isPageLoaded = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();


        // Moving isAdLoaded into isPageLoaded here makes the card wait until the screen comes back
        // instead of showing while another screen is in front.
        if (isAdLoaded) {
            isAdLoaded = false;
            isPageLoaded = true;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent page timing starts in onResume and ends here.
        MobclickAgent.onPageEnd("NativeArticalPage");
    }

    @Override
    public void onRecyclerViewClick(View v, int position) {
        // Row clicks from the adapter: "look more" and reply pass the comment gate first, while
        // likes go straight to likeComment. Reply and like check the position against dataList and
        // the item type before use.
        switch (v.getId()) {
            case R.id.look_more:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // The comment list always opens with the "article" type and the
                                // current articleId, on every path through this case.
                                ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "article", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "article", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "article", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(NativeArticalDetailActivity.this, "article", articleId);
                    }
                }
                break;
            case R.id.native_video_comment_reply_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // 回复评论
                                if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                    ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                    if (bean != null) {
                                        // currentCommentId must be set before the dialog opens,
                                        // because its send callback reads the field when the text
                                        // is sent.
                                        currentCommentId = bean.getPid();
                                        showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                                    }
                                }
                            }
                        } else {
                            // 回复评论
                            if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                if (bean != null) {
                                    currentCommentId = bean.getPid();
                                    showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                                }
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            // 回复评论
                            if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                if (bean != null) {
                                    currentCommentId = bean.getPid();
                                    showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                                }
                            }
                        }
                    } else {
                        // 回复评论
                        if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                            if (bean != null) {
                                currentCommentId = bean.getPid();
                                showCommentDialog(2, "回复: " + bean.getUname(), position, bean.getOpenid());
                            }
                        }
                    }
                }
                break;
            case R.id.native_video_comment_zan_layout:
            // Avatar, nickname, content and like area all send a like for the comment at that
            // position.
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_nick:
                if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean bean = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                    if (bean != null) {
                        likeComment(position, bean.getPid());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Every finish saves time, after super.finish() returns, so partial progress carries to
        // the next article.
        super.finish();
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }
    public void hideLoadingView() {
        if (this.loadingContainer != null) {
            // The animation is stopped only when the image exists, is already
            // GONE, and the animation is running.
            if (!(this.loadingImage == null || this.loadingImage.getVisibility() != View.GONE || this.loadingAnimation == null || !this.loadingAnimation.isRunning())) {
                this.loadingAnimation.stop();
            }
            if (this.loadingImage != null && this.loadingImage.getVisibility() == View.GONE) {
                this.loadingImage.setVisibility(View.GONE);
            }
            // The overlay container itself is hidden whenever it exists.
            this.loadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // SDK releases, closing the floating view and EventBus unregistration share one try, so an
        // exception skips the rest of that block; the timer cleanup below sits outside it and
        // always runs.
        try {
            AdLibRegistry.getCloseSdk().release();
            AdLibRegistry.getBaiduSdk().destroyAd();
            AdLibRegistry.getToutiaoApi().destroyAd();
            AdLibRegistry.getGuangdianApi().destroyAd();

            if (this.floatCircleProgressController != null) {
                this.floatCircleProgressController.closePopWindow();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling the task and then the Timer stops both the ticks and the Timer's thread.
        if (this.progressTimerTask != null) {
            this.progressTimerTask.cancel();
            this.progressTimerTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Loads one fallback ad from renderAdvert's provider and ad type and puts it at position. Most
     * branches copy a non-zero picture mode and a non-empty app id onto the ad before updateItem;
     * failures only log or report. Provider and type pairs without a branch do nothing.
     */
    public void requestAdvert(final int position, final AdvertEntity renderAdvert) {
        String provider_code = renderAdvert.getProvider_code();
        if (provider_code.equals("toutiao")) {
            // 头条广告
            String ad_type = renderAdvert.getAd_type();
            // "sdk" uses the native feed API with the advert's picture mode; "api" uses the image
            // API at 690 x 388.
            if (ad_type.equals("sdk")) {
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, renderAdvert.getAd_posid(), renderAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd ttAd) {

                        if (renderAdvert.getAd_pic_mode()!=0) {
                            ttAd.setAdType(renderAdvert.getAd_pic_mode());
                        }

                        // AppId
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            ttAd.setAppId(renderAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, ttAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                    }

                });
            } else if (ad_type.equals("api")) {
                AdLibRegistry.getFeedApi().loadAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {

                    @Override
                    public void onADReqSuccess(ImageAd imageAd) {
                        if (renderAdvert.getAd_pic_mode()!=0) {
                            imageAd.setAdType(renderAdvert.getAd_pic_mode());
                        }

                        // AppId
                        if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                            imageAd.setAppId(renderAdvert.getAd_appid());
                        }


                        adapter.updateItem(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                    }

                });
            }
        } else if (provider_code.equals("gdt")) {
            // 广点通广告
            String ad_type = renderAdvert.getAd_type();
            // "sdk" loads one native ad and "api" uses the bundle-id request; both skip a null
            // reply.
            if (ad_type.equals("sdk")) {
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd gdTvideoAd) {
                        if (gdTvideoAd != null) {

                            if (renderAdvert.getAd_pic_mode()!=0) {
                                gdTvideoAd.setAdType(renderAdvert.getAd_pic_mode());
                            }

                            // AppId
                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                gdTvideoAd.setAppId(renderAdvert.getAd_appid());
                            }
                            adapter.updateItem(position, gdTvideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
            } else if (ad_type.equals("api")) {
                // 广点通API
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, renderAdvert.getAd_bundleld(), renderAdvert.getAd_appid(), renderAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem nativeAdItem) {
                        if (nativeAdItem != null) {
                            if (renderAdvert.getAd_pic_mode()!=0) {
                                nativeAdItem.setAdType(renderAdvert.getAd_pic_mode());
                            }
                            // AppId
                            if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                nativeAdItem.setAppId(renderAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                    }
                });
            }
        } else if (provider_code.equals("baidu")) {
            // 百度广告
            String ad_type = renderAdvert.getAd_type();
            if (ad_type.equals("sdk")) {

                // Single-ad pulls are reported with pull count 1, import type
                // "native_article_detail_render" and the BD_ZXR click count.
                AdvPullReport APR = new AdvPullReport();
                APR.setPullNum(1);
                APR.setAdvpositionid(renderAdvert.getAd_posid());
                APR.setImporttype("native_article_detail_render");
                APR.setAd_type_name("bd_sdk");
                APR.setAdname("百度sdk");
                APR.setAds_name("百度");
                APR.setScene("");
                APR.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(APR);

                // 百度sdk
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAd) {

                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_sdk");
                                APR.setAdname("百度sdk");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_success");
                                APR.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(APR);

                                if (renderAdvert.getAd_pic_mode()!=0) {
                                    brandAd.setAdType(renderAdvert.getAd_pic_mode());
                                }

                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    brandAd.setAppId(renderAdvert.getAd_appid());
                                }

                                adapter.updateItem(position, brandAd);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {

                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_sdk");
                                APR.setAdname("百度sdk");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_failed");
                                APR.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(APR);

                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }
                        });
            } else if (ad_type.equals("api")) {
                // 百度api
            }
        } else if (provider_code.equals("baidu_ai")) {

            // 百度AI广告
            String ad_type = renderAdvert.getAd_type();
            if (ad_type.equals("sdk")) {

                AdvPullReport APR = new AdvPullReport();
                APR.setPullNum(1);
                APR.setAdvpositionid(renderAdvert.getAd_posid());
                APR.setImporttype("native_article_detail_render");
                APR.setAd_type_name("bd_ai");
                APR.setAdname("百度ai");
                APR.setAds_name("百度");
                APR.setScene("");
                APR.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(APR);

                // This branch leaves the ad's own type and only copies the app id, reporting with
                // the BD_MB click count.
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, renderAdvert.getAd_appid(), renderAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAd) {


                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_ai");
                                APR.setAdname("百度ai");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_success");
                                APR.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(APR);

                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    brandAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, brandAd);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {

                                AdvPullReport APR = new AdvPullReport();
                                APR.setPullNum(1);
                                APR.setAdvpositionid(renderAdvert.getAd_posid());
                                APR.setImporttype("native_article_detail_render");
                                APR.setAd_type_name("bd_ai");
                                APR.setAdname("百度ai");
                                APR.setAds_name("百度");
                                APR.setScene("");
                                APR.setEvent("adpull_req_failed");
                                APR.setErrMsg(errMsg);
                                APR.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(APR);

                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }
                        });
            }
        } else if (provider_code.equals("zy")) {
            // For "zy" only the "api" type loads, through getDirectAdApi with the user name and
            // device id.
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getDirectAdApi().loadAd(renderAdvert.getAd_appid(), renderAdvert.getAd_posid()
                        , SpUtils.getString(MyApplication.getAppContext(), "username", "")
                        , DeviceUtils.getDeviceId(MyApplication.getAppContext())
                        , new AdCallbacks.DirectAdCallback() {

                            @Override
                            public void onADReqSuccess(Object o) {
                                // The result is cast to ZyAd without a check, so any other type
                                // throws ClassCastException inside the callback.
                                bindZyAd((ZyAd) o);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }

                            public void bindZyAd(ZyAd zyAd) {
                                if (renderAdvert.getAd_pic_mode()!=0) {
                                    zyAd.setAdType(renderAdvert.getAd_pic_mode());
                                }
                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    zyAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, zyAd);
                            }
                        });

            }
        } else if (provider_code.equals("in_zy")) {
            if (renderAdvert.getAd_type().equals("sdk")) {

            } else if (renderAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getFeedAdApi().loadAd(renderAdvert.getAd_appid(), renderAdvert.getAd_posid()
                        , SpUtils.getString(MyApplication.getAppContext(), "username", "")
                        , DeviceUtils.getDeviceId(MyApplication.getAppContext())
                        , new AdCallbacks.DirectAdCallback() {

                            @Override
                            public void onADReqSuccess(Object o) {
                                // The result is cast to AdInteraction without a check, the same way as in
                                // the "zy" branch.
                                bindInterAd((AdInteraction) o);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
                            }

                            public void bindInterAd(AdInteraction zyAd) {
                                if (renderAdvert.getAd_pic_mode()!=0) {
                                    zyAd.setAdType(renderAdvert.getAd_pic_mode());
                                }
                                // AppId
                                if (!TextUtils.isEmpty(renderAdvert.getAd_appid())) {
                                    zyAd.setAppId(renderAdvert.getAd_appid());
                                }
                                adapter.updateItem(position, zyAd);
                            }
                        });
            }
        }
    }

    /**
     * Fallback batch: for every entry in map it asks renderData's provider for as many ads as the
     * entry holds and places them at the entries' saved positions in order. Most branches request
     * at renderData's position id; the express and "kuaishou" branches use the entry key and the
     * first entry's app id. Failures only report or do nothing.
     */
    public void renderAdvert(Map<String, List<AdvertEntity>> map, AdvertEntity renderData) {
        if (renderData.getProvider_code().equals("toutiao")) {
            if (renderData.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    // Requests at renderData's position id and picture mode; ads whose getAdType()
                    // is 4 get their own view bound, and entry fields are copied onto each ad.
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, renderData.getAd_posid(),
                            renderData.getAd_pic_mode(),  entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                                @Override
                                public void onADReqSuccess(List<TtNativeAd> adItems) {
                                    // Ads are matched to entries by index, the first ad to the
                                    // first entry.
                                    for (int i = 0; i < adItems.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        TtNativeAd data = adItems.get(i);
                                        data.setIndex(advertEntity.getIndex());
                                        data.setAd_time(advertEntity.getAd_time());
                                        data.setReadcount(advertEntity.getReadcount());
                                        data.setIs_hot(advertEntity.getIs_hot());
                                        if (data.getAdType() == 4) {
                                            data.bindVideoContainer(data.getAdView());
                                        }
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            data.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(advertEntity.getPosition(), data);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errCode) {

                                }
                            });
                }
            } else if (renderData.getAd_type().equals("api")){
            }
        } else if (renderData.getProvider_code().equals("gdt")){
            if (renderData.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, renderData.getAd_appid(),
                            renderData.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                                @Override
                                public void onADReqSuccess(List<GdtVideoAd> adItems) {
                                    for (int i = 0; i < adItems.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        GdtVideoAd data = adItems.get(i);
                                        data.setIndex(advertEntity.getIndex());
                                        data.setAd_time(advertEntity.getAd_time());
                                        data.setReadcount(advertEntity.getReadcount());
                                        data.setIs_hot(advertEntity.getIs_hot());
                                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                            data.setAppId(advertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(advertEntity.getPosition(), data);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errCode) {

                                }

                                @Override
                                public void onADClick(List<GdtVideoAd> adItems) {

                                }

                                @Override
                                public void onADShow(List<GdtVideoAd> adItems) {

                                }
                            });
                }
            }else if (renderData.getAd_type().equals("api")){
            }
        }
        else if (renderData.getProvider_code().equals("baidu")){
            if (renderData.getAd_type().equals("sdk")){
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
                {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(renderData.getAd_posid());
                    report.setImporttype("native_article_detail_render");
                    report.setAd_type_name("bd_sdk");
                    report.setAdname("百度sdk");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(report);

                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, renderData.getAd_appid(), renderData.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        public void onADReqSuccess(List<BrandAdItem> adItems)
                        {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                            for (int i = 0; i < adItems.size(); i++)
                            {
                                AdvertEntity advertEntity = entry.getValue().get(i);
                                BrandAdItem data = (BrandAdItem)adItems.get(i);
                                data.setIndex(advertEntity.getIndex());
                                data.setAd_time(advertEntity.getAd_time());
                                data.setReadcount(advertEntity.getReadcount());
                                data.setIs_hot(advertEntity.getIs_hot());
                                // The picture mode comes from renderData, while index, time, read
                                // count, hot flag and app id come from the entry.
                                data.setAdType(renderData.getAd_pic_mode());
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    data.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.updateItem(advertEntity.getPosition(), data);
                            }
                        }

                        public void onADReqFailed(String errCode)
                        {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });

                }
            }else if (renderData.getAd_type().equals("api")){
            }
        }
        else if (renderData.getProvider_code().equals("baidu_ai"))
        {
            if (renderData.getAd_type().equals("sdk"))
            {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
                {
                    // baidu_ai uses loadTemplateFeedAds() instead of loadFeedAd() on the same provider object, and its click
                    // count comes from the BD_MB counter rather than BD_ZXR.
                    Logger.errorWithTag(TAG,"百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(renderData.getAd_posid());
                    report.setImporttype("native_article_detail_render");
                    report.setAd_type_name("bd_ai");
                    report.setAdname("百度ai");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(report);

                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, renderData.getAd_appid(), renderData.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        public void onADReqSuccess(List<BrandAdItem> adItems)
                        {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            Logger.errorWithTag(TAG,"百度智能优选打底请求数据数据返回---------" + adItems.size());
                            for (int i = 0; i < adItems.size(); i++)
                            {
                                AdvertEntity advertEntity = entry.getValue().get(i);
                                BrandAdItem data = (BrandAdItem)adItems.get(i);
                                data.setIndex(advertEntity.getIndex());
                                data.setAd_time(advertEntity.getAd_time());
                                data.setReadcount(advertEntity.getReadcount());
                                data.setIs_hot(advertEntity.getIs_hot());
                                data.setAdType(renderData.getAd_pic_mode());
                                if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                    data.setAppId(advertEntity.getAd_appid());
                                }
                                adapter.updateItem(advertEntity.getPosition(), data);
                            }
                        }

                        public void onADReqFailed(String errCode)
                        {
                            Logger.errorWithTag(TAG,"百度智能优选打底请求数据---------" + errCode);
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(renderData.getAd_posid());
                            report.setImporttype("native_article_detail_render");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
                }
            }
        }
        else if (renderData.getProvider_code().equals("gdt_express"))
        {
            for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
            {
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(entry.getValue().size());
                report.setAdvpositionid(renderData.getAd_posid());
                report.setImporttype("native_article_detail_render");
                report.setAd_type_name("gdt_sdk");
                report.setAdname("广点通sdk");
                report.setAds_name("广点通");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(report);

                // With full width and automatic height, each express ad
                // takes the row's width and sizes its own height.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>()
                {
                    public void onADReqSuccess(List<GdtExpressAd> adItems)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(entry.getValue().size());
                        report.setAdvpositionid(renderData.getAd_posid());
                        report.setImporttype("native_article_detail_render");
                        report.setAd_type_name("gdt_sdk");
                        report.setAdname("广点通sdk");
                        report.setAds_name("广点通");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                        AdReportApi.uploadAdvPullReport(report);
                        // This loop stops at the shorter of the entry list and the reply.
                        for (int i = 0; i < entry.getValue().size() && i < adItems.size(); i++)
                        {
                            AdvertEntity data = entry.getValue().get(i);
                            GdtExpressAd GdtAd = (GdtExpressAd)adItems.get(i);
                            adapter.updateItem(data.getPosition(), GdtAd);
                        }
                    }

                    public void onADReqFailed(String errCode)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(entry.getValue().size());
                        report.setAdvpositionid(renderData.getAd_posid());
                        report.setImporttype("native_article_detail_render");
                        report.setAd_type_name("gdt_sdk");
                        report.setAdname("广点通sdk");
                        report.setAds_name("广点通");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                        AdReportApi.uploadAdvPullReport(report);
                    }

                    public void onADClick(List<GdtExpressAd> adItems) {}

                    public void onADShow(List<GdtExpressAd> adItems)
                    {

                    }
                });
            }
        }else if (renderData.getProvider_code().equals("kuaishou"))
        {
            for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet())
            {
                ADSize adSize2 = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(entry.getValue().size());
                report.setAdvpositionid(renderData.getAd_posid());

                // The pull report uses renderData's position id, import type
                // "h2_video_detail_mini_render" and the GDT_MB click count; the success and
                // failure reports use the entry key, "h2_video_detail_mini" and the KS_MB count.
                report.setImporttype("h2_video_detail_mini_render");

                report.setAd_type_name("kuaishou");
                report.setAdname("快手信息流");
                report.setAds_name("快手");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(report);

                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize2, (String)
                        (String)(entry.getValue().get(0)).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>()
                {
                    public void onADReqSuccess(List<KsFeedAdHolder> adItems)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(entry.getValue().size());
                        report.setAdvpositionid(entry.getKey());
                        report.setImporttype("h2_video_detail_mini");

                        report.setAd_type_name("kuaishou");
                        report.setAdname("快手信息流");
                        report.setAds_name("快手");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(report);
                        for (int i = 0; i < adItems.size(); i++)
                        {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            KsFeedAdHolder data = (KsFeedAdHolder)adItems.get(i);

                            if (adapter != null) {
                                adapter.updateItem(advertEntity.getPosition(), data);
                            }
                        }
                    }

                    public void onADReqFailed(String errCode)
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(entry.getValue().size());
                        report.setAdvpositionid(entry.getKey());
                        report.setImporttype("h2_video_detail_mini");

                        report.setAd_type_name("kuaishou");
                        report.setAdname("快手信息流");
                        report.setAds_name("快手");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setErrMsg(errCode);
                        report.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(report);
                    }
                });
            }

        }
    }

    /**
     * Confirming stores "sp_cancle_tip_type" 1 and closes the share dialog too, so requestVideoFee
     * then shows rewards directly for exshare 1. Cancel only closes this dialog.
     */
    public void showCancleTipDialog() {

        cancelTipShareDialog = new CancleTipShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancle_but:
                        if (cancelTipShareDialog != null ) {
                            cancelTipShareDialog.dismiss();
                        }
                        break;
                    case R.id.sure_but:
                        if (cancelTipShareDialog != null ) {
                            cancelTipShareDialog.dismiss();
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
        cancelTipShareDialog.show();
    }

    /**
     * Animates translationX from 0 to 1300 px over one second with SpringScaleInterpolator(0.5f)
     * and sets the layout GONE straight after starting it.
     */
    private void slideOutBottomLayout() {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationX",  0,1300);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new SpringScaleInterpolator(0.5f));
        mAnimator.start();
        bottomLayout.setVisibility(View.GONE);
    }

    private void showBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 提示跳转绑定手机页面的弹窗
     */
    public void showBindPhoneDialog(String message){
        // Builds a cancelable dialog from dialog_to_bindphone_layout. A non-empty message replaces
        // the layout's text; "go" opens BindPhoneActivity with flag 0, update 1 and isshow false.
        // The callers here pass an empty message.
        if (mContext!= null){
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            // 弹出窗口的内容
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
                /*获取dialog布局中的组件*/
            TextView dia_content = view.findViewById(R.id.dialog_login_content);
            TextView dia_cancle = view.findViewById(R.id.dialog_login_cancle);
            TextView dia_go = view.findViewById(R.id.dialog_login_go);

            //设置内容
            if (message != null&&!"".equals(message)){
                dia_content.setText(message);
            }
            dialog.setContentView(view);
            //设置监听
            dia_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dia_go.setOnClickListener(new View.OnClickListener() {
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
     * For related carousels: loads one bundle-based ad and hands it to adapter.addAdData with
     * item, which is 1 for the first carousel and 2 for the second. Failures only log.
     */
    private void loadGdtAd(final AdvertEntity advertEntity, final int item) {
        if (advertEntity == null)
            return;

        AdLibRegistry.getGuangdianApiImpl().requestClickAd(this, advertEntity.getAd_bundleld(),
                advertEntity.getAd_appid(), advertEntity.getAd_posid(),
                new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem NativeAd) {
                        Logger.infoWithTag(TAG, "onADReqSuccess: ");
                        if (NativeAd != null && dataList != null) {
                            NativeAd.setAdType(advertEntity.getAd_pic_mode());
                            adapter.addAdData(NativeAd, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: ");
                    }
                });
    }

    /**
     * Image-API variant for related carousels, sized 690 x 388 for picture mode 1 and 228 x 150
     * otherwise, added through addAdData with item.
     */
    private void loadToutiaoAd(final AdvertEntity advertEntity, final int item) {
        if (advertEntity == null)
            return;

        int imgWidth;
        int imgHeight;

        if (advertEntity.getAd_pic_mode() == 1) {
            imgWidth = 690;
            imgHeight = 388;
        } else {
            imgWidth = 228;
            imgHeight = 150;
        }

        AdLibRegistry.getFeedApi().loadAd(this, advertEntity.getAd_appid(),
                advertEntity.getAd_posid(), imgWidth, imgHeight, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd imageAd) {
                        Logger.infoWithTag(TAG, "onADReqSuccess: ");
                        if (imageAd != null && dataList != null) {
                            imageAd.setAdType(advertEntity.getAd_pic_mode());
                            adapter.addAdData(imageAd, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: ");
                    }
                });

    }

    /**
     * Turns the advert rows of a related carousel into requests for that carousel (item 1 or 2);
     * rows that throw while converting are printed and skipped. Sorting and grouping by ad_posid
     * follow handleRecommendList, but fewer providers are handled and no entry carries a list
     * position, since the ads go to addAdData instead of fixed slots.
     */
    private void dispatchRelateAds(List<ArticalInfoExtendResponseEntity.RelateBean> data, int item) {
        List<AdvertEntity> advertEntities = new ArrayList<>();
        List<AdvertEntity> tt_sdkList = new ArrayList<>();
        List<AdvertEntity> gdt_sdkList = new ArrayList<>();
        List<AdvertEntity> k_sdkList = new ArrayList<>();
        List<AdvertEntity> b_sdkList = new ArrayList<>();
        List<AdvertEntity> gdt_express_sdkList = new ArrayList<>();
        for (int k = 0; k < data.size(); k++) {
            try {
                ArticalInfoExtendResponseEntity.RelateBean relateBean = data.get(k);
                if (relateBean.getItem_type().equals("advert")) {
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(relateBean.getProvider_code());
                    advertEntity.setAd_type(relateBean.getAd_type());
                    advertEntity.setProvider_name(relateBean.getProvider_name());
                    advertEntity.setAd_bundleld(relateBean.getAd_bundleld());
                    advertEntity.setAd_appid(relateBean.getAd_appid());
                    advertEntity.setAd_posid(relateBean.getAd_posid());
                    advertEntity.setAd_pic_mode(relateBean.getAd_pic_mode());
                    // The scene id is stored as text, taken from the related row.
                    advertEntity.setSceneid(relateBean.getSceneid() + "");
                    advertEntities.add(advertEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (advertEntities.size() > 0) {
            //服务器返回广告
            for (AdvertEntity advertEntity : advertEntities) {
                if (advertEntity.getProvider_code().equals("toutiao")) {
                    //今日头条
                    if (advertEntity.getAd_type().equals("sdk")) {
                        tt_sdkList.add(advertEntity);
                    } else {
                        loadToutiaoAd(advertEntity, item);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        gdt_sdkList.add(advertEntity);
                    } else {
                        loadGdtAd(advertEntity, item);
                    }
                } else if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        k_sdkList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        b_sdkList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (!advertEntity.getAd_type().equals("sdk")) {
                        loadFeedAdvert(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt_express")) {
                    gdt_express_sdkList.add(advertEntity);
                }
            }
        }
        //今日头条sdk
        if (tt_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : tt_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadToutiaoSdkAds(map);
        }
        //广点通sdk
        if (gdt_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : gdt_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadGdtSdkAds(map,item);
        }

        //快手
        if (k_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : k_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadKuaishouSdkAds(map,item);
        }
        //百度sdk
        if (b_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : b_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadBaiduSdkAds(map,item);
        }

        if (gdt_express_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : gdt_express_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadAdsFromMap(map,item);
        }
    }


    /**
     * 显示今日头条信息流广告
     */
    public void loadToutiaoSdkAds(Map<String, List<AdvertEntity>> map) {
        // Requests native feed ads per ad_posid for a related carousel and adds each one through
        // addAdData after copying the app id and the entry's picture mode; failures do nothing.
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            int imageMode = 0;
            try {
                imageMode = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), imageMode,
                    entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {

                        @Override
                        public void onADReqSuccess(List<TtNativeAd> ttNativeAdList) {
                            // A short reply adds what arrived and a full one adds exactly the
                            // group size; nothing falls back.
                            if (ttNativeAdList.size() < entry.getValue().size()) {
                                int len = entry.getValue().size();
                                int len2 = ttNativeAdList.size();
                                for (int i = 0; i < ttNativeAdList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    TtNativeAd ttNativeAd = ttNativeAdList.get(i);
                                    // Some ads are first handed their own ad view when getAdType()
                                    // returns 4.
                                    if (ttNativeAd.getAdType() == 4)
                                        ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (ttNativeAd != null && dataList != null) {
                                        ttNativeAd.setAdType(advertEntity.getAd_pic_mode());
                                        adapter.addAdData(ttNativeAd, type);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    TtNativeAd ttNativeAd = ttNativeAdList.get(i);
                                    if (ttNativeAd.getAdType() == 4)
                                        ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (ttNativeAd != null && dataList != null) {
                                        ttNativeAd.setAdType(advertEntity.getAd_pic_mode());
                                        adapter.addAdData(ttNativeAd, type);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                        }
                    });

        }
    }

    /**
     * 显示广点通信息流广告
     */
    public void loadGdtSdkAds(Map<String, List<AdvertEntity>> map,int ix) {
        // Native-list variant for related carousels: the app id and picture mode come from the
        // matching entry and each ad goes to addAdData with ix; failures do nothing.
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                        @Override
                        public void onADReqSuccess(List<GdtVideoAd> t) {
                            if (t.size() < entry.getValue().size()) {
                                for (int i = 0; i < t.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtVideoAd gdtVideoAd = t.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (gdtVideoAd != null && dataList != null) {
                                        gdtVideoAd.setAdType(advertEntity.getAd_pic_mode());
                                        adapter.addAdData(gdtVideoAd, ix);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtVideoAd gdtVideoAd = t.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (gdtVideoAd != null && dataList != null) {
                                        gdtVideoAd.setAdType(advertEntity.getAd_pic_mode());
                                        adapter.addAdData(gdtVideoAd, ix);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                        }

                        @Override
                        public void onADShow(List<GdtVideoAd> ad) {
                        }

                        @Override
                        public void onADClick(List<GdtVideoAd> ad) {
                        }
                    });
        }
    }


    /**
     * Feed-ad variant for related carousels with pull, success and failure reports under import
     * type "native_article_detail" and the BD_ZXR click count; entry fields are copied onto each
     * ad before addAdData.
     */
    public void loadBaiduSdkAds(Map<String, List<AdvertEntity>> map, int ix) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            //百度广告拉取上报
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_article_detail");
            advPullReport.setAd_type_name("bd_sdk");
            advPullReport.setAdname("百度sdk");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
                    MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> t) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_article_detail");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            Logger.debugWithTag(TAG, "------------size== " + t.size());
                            if (t.size() < entry.getValue().size()) {
                                for (int i = 0; i < t.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem tkAd = t.get(i);
                                    tkAd.setIndex(advertEntity.getIndex());
                                    tkAd.setAd_time(advertEntity.getAd_time());
                                    tkAd.setReadcount(advertEntity.getReadcount());
                                    tkAd.setIs_hot(advertEntity.getIs_hot());
                                    tkAd.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        tkAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (tkAd != null && dataList != null) {
                                        Logger.debugWithTag(TAG, "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                        tkAd.setAdType(advertEntity.getAd_pic_mode());
                                        adapter.addAdData(tkAd, ix);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem tkAd = t.get(i);
                                    tkAd.setIndex(advertEntity.getIndex());
                                    tkAd.setAd_time(advertEntity.getAd_time());
                                    tkAd.setReadcount(advertEntity.getReadcount());
                                    tkAd.setIs_hot(advertEntity.getIs_hot());
                                    tkAd.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        tkAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (tkAd != null && dataList != null) {
                                        Logger.debugWithTag(TAG, "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                        tkAd.setAdType(advertEntity.getAd_pic_mode());
                                        adapter.addAdData(tkAd, ix);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                            Logger.debugWithTag(TAG, "------------err== " + errorMsg);
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_article_detail");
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
     * Full-width, auto-height variant for related carousels; ads are added as returned, without
     * copying entry fields, and pulls are reported under "h2_video_detail_mini".
     */
    public void loadKuaishouSdkAds(Map<String, List<AdvertEntity>> map, int ix) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            // Full container width with
            // height taken from the ad.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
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
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(),
                    new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> t) {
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
                            if (t.size() < entry.getValue().size()) {
                                for (int i = 0; i < t.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    KsFeedAdHolder tkAd = t.get(i);
                                    adapter.addAdData(tkAd, ix);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    KsFeedAdHolder tkAd = t.get(i);
                                    adapter.addAdData(tkAd, ix);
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

    /**
     * Express-ad variant for related carousels: ads go to addAdData with adPosition, with pull
     * reports before and after each request.
     */
    public void loadAdsFromMap(final Map<String, List<AdvertEntity> > map, final int adPosition){

        for (final Map.Entry<String,List<AdvertEntity>> entry : map.entrySet()) {

            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_article_detail");
            report.setAd_type_name("gdt_express");
            report.setAdname("广点通sdk");
            report.setAds_name("广点通");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(report);

            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                @Override
                public void onADReqSuccess(List<GdtExpressAd> gdtExpressList) {

                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("native_article_detail");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通sdk");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(report);

                    if (gdtExpressList.size() < entry.getValue().size()){
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============广点通广告数量="+gdtExpressList.size());
                        for (int i = 0; i < gdtExpressList.size(); i++){
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtExpressAd adItem = gdtExpressList.get(i);
                            adapter.addAdData(adItem, adPosition);
                        }
                    } else {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功够=============广点通广告数量="+gdtExpressList.size());
                        for (int i = 0; i < entry.getValue().size(); i++){
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            GdtExpressAd adItem = gdtExpressList.get(i);
                            adapter.addAdData(adItem, adPosition);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errMsg) {

                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("native_article_detail");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通sdk");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(report);
                }

                @Override
                public void onADClick(List<GdtExpressAd> list) {

                }

                @Override
                public void onADShow(List<GdtExpressAd> list) {

                }
            });
        }

    }

    /**
     * Shows the guide GIF and hides it 3 seconds later, turning the guide off at that moment.
     */
    private void showTipBriefly() {
        tipGifLayout.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipGifLayout.setVisibility(View.GONE);
                isGuideEnabled = false;
            }
        }, 3000);
    }

    /**
     * Fetches the share settings for the article. On "ok" it stores share_type and shows the
     * matching prompt with the server's top and bottom text: 0 shows layout two, 1 layout one,
     * other values neither. Failures leave the prompts unchanged.
     */
    public void loadArticleDetail() {
        ArticleDetailRequestEntity requestEntity = new ArticleDetailRequestEntity();
        requestEntity.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        requestEntity.setArtid(articleId);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/articleDetail.action");
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson1 = new Gson();
                ArticleDetailResponseEntity responseEntity = gson1.fromJson(result, ArticleDetailResponseEntity.class);
                if (responseEntity != null && responseEntity.getRet().equals("ok")) {
                    share_type = responseEntity.getShare_type();

                    if (responseEntity.getShare_type() == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoTopText.setText(responseEntity.getShare_top_text());
                        shareDialogTwoBottomText.setText(responseEntity.getShare_bottom_text());
                    } else if (responseEntity.getShare_type() == 1) {
                        shareDialogOneLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                        shareDialogOneTopText.setText(responseEntity.getShare_top_text());
                        shareDialogOneBottomText.setText(responseEntity.getShare_bottom_text());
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
     * Replaces the advert at position with a fresh one from replaceAdvert, carrying over the
     * index, ad time, read count and hot flag of the clicked item. Callers must check
     * replaceAdvert for null first, as onAdClick2 does. Failures log or report and leave the old
     * ad in place.
     */
    public void reloadReplaceAdvert(final int position, final int index , final String adTime, final String readCount, final int isHot){
        Logger.errorWithTag(TAG, "广告测试: 请求广告=============点击更换广告");
        if (replaceAdvert.getProvider_code().equals("toutiao")) {
            // "sdk" uses the native feed API at replaceAdvert's picture mode; "api" uses the image
            // API at 690 x 388.
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, replaceAdvert.getAd_posid(), replaceAdvert.getAd_pic_mode(), new AdCallbacks.FeedCallback<TtNativeAd>() {
                    @Override
                    public void onADReqSuccess(TtNativeAd ttNativeAd) {

                        ttNativeAd.setIndex(index);
                        ttNativeAd.setAd_time(adTime);
                        ttNativeAd.setReadcount(readCount);
                        ttNativeAd.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            ttNativeAd.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            ttNativeAd.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, ttNativeAd);

                    }

                    @Override
                    public void onADReqFailed(String msg) {

                    }

                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getFeedApi().loadAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690,388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd imageAd) {

                        imageAd.setIndex(index);
                        imageAd.setAd_time(adTime);
                        imageAd.setReadcount(readCount);
                        imageAd.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            imageAd.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            imageAd.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + msg);
                    }
                });
            }


        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            // "sdk" loads one native ad and "api" uses the bundle-id request; a null reply is
            // skipped.
            if (replaceAdvert.getAd_type().equals("sdk")) {

                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {

                    @Override
                    public void onADReqSuccess(GdtVideoAd gdtVideoAd) {
                        if (gdtVideoAd != null) {
                            gdtVideoAd.setIndex(index);
                            gdtVideoAd.setAd_time(adTime);
                            gdtVideoAd.setReadcount(readCount);
                            gdtVideoAd.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                gdtVideoAd.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                gdtVideoAd.setAppId(replaceAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, gdtVideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }
                });

            } else if (replaceAdvert.getAd_type().equals("api")) {

                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext,replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {

                    @Override
                    public void onADReqSuccess(NativeAdItem nativeAdItem) {

                        if (nativeAdItem != null) {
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

                            adapter.updateItem(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }

                });
            }


        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {

                //   上报广告拉取信息接口：
                AdvPullReport report = new AdvPullReport();
                // Replacement pulls count 1 and use import type "native_article_detail", unlike
                // the render paths.
                report.setPullNum(1);
                report.setAdvpositionid(replaceAdvert.getAd_posid());
                report.setImporttype("native_article_detail");
                report.setAd_type_name("bd_sdk");
                report.setAdname("百度sdk");
                report.setAds_name("百度");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(report);

                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {

                    @Override
                    public void onADReqSuccess(BrandAdItem brandAdItem) {

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_sdk");
                        report.setAdname("百度sdk");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(report);

                        brandAdItem.setIndex(index);
                        brandAdItem.setAd_time(adTime);
                        brandAdItem.setReadcount(readCount);
                        brandAdItem.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            brandAdItem.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            brandAdItem.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_sdk");
                        report.setAdname("百度sdk");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(report);

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }
                });

            } else if (replaceAdvert.getAd_type().equals("api")) {
            }


        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {

            // The replacement keeps the ad's own type and copies only the app id and the
            // carried-over fields.
            if (replaceAdvert.getAd_type().equals("sdk")) {

//   上报广告拉取信息接口：
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(1);
                report.setAdvpositionid(replaceAdvert.getAd_posid());
                report.setImporttype("native_article_detail");
                report.setAd_type_name("bd_ai");
                report.setAdname("百度ai");
                report.setAds_name("百度");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(report);

                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {

                    @Override
                    public void onADReqSuccess(BrandAdItem brandAdItem) {

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_ai");
                        report.setAdname("百度ai");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(report);

                        brandAdItem.setIndex(index);
                        brandAdItem.setAd_time(adTime);
                        brandAdItem.setReadcount(readCount);
                        brandAdItem.setIs_hot(isHot);
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            brandAdItem.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_ai");
                        report.setAdname("百度ai");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(report);
                    }
                });

            }


        } else if (replaceAdvert.getProvider_code().equals("zy")) {

            // For "zy" only the "api" type loads; "sdk" does nothing.
            if (replaceAdvert.getAd_type().equals("sdk")) {

            } else if (replaceAdvert.getAd_type().equals("api")) {

                AdLibRegistry.getDirectAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object obj) {
                        // The result arrives as Object and is cast to ZyAd, so any other type
                        // throws ClassCastException here.
                        renderAd((ZyAd) obj);
                    }

                    public void renderAd(ZyAd zyAd) {

                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            zyAd.setAdType(replaceAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            zyAd.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, zyAd);
                    }
                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("in_zy")) {

            // For "in_zy" only the "api" type loads; "sdk" and other types do nothing.
            if (!replaceAdvert.getAd_type().equals("sdk")) {

                if(replaceAdvert.getAd_type().equals("api")) {
                    AdLibRegistry.getFeedAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                        @Override
                        public void onADReqSuccess(Object obj) {
                            // The result is cast to AdInteraction, so a different object type throws
                            // ClassCastException.
                            renderAd((AdInteraction) obj);
                        }

                        public void renderAd(AdInteraction adInteraction) {

                            adInteraction.setIndex(index);
                            adInteraction.setAd_time(adTime);
                            adInteraction.setReadcount(readCount);
                            adInteraction.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                adInteraction.setAdType(replaceAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                adInteraction.setAppId(replaceAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, adInteraction);
                        }
                        @Override
                        public void onADReqFailed(String msg) {
                            Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                        }
                    });

                }
            }
        }

    }
        @Override
    public boolean isRegEventBus() {
        return true;
    }

        /**
         * Chooses an interstitial by ad_type: "zhongguan" passes only the position id, "gdt",
         * "toutiao" and "baidu" pass app id and position id, and any other type shows nothing.
         */
        private void showInterstitialAdv(ArticalInfoExtendResponseEntity.InterstitialAdv interstitialAdv) {
        Logger.infoWithTag("TAG","加载 插屏广告////:"+interstitialAdv.getAd_type());
            if ("zhongguan".equals(interstitialAdv.getAd_type())) {
            showZhongguanInterstitial(interstitialAdv.getAd_posid());
        } else if ("gdt".equals(interstitialAdv.getAd_type())) {
            showGdtInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("toutiao".equals(interstitialAdv.getAd_type())) {
            showToutiaoInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        } else if ("baidu".equals(interstitialAdv.getAd_type())) {
            showBaiduInterstitial(interstitialAdv.getAd_appid(),interstitialAdv.getAd_posid());
        }
    }


    /**
     * Reports exposure and click under "native_web_detail" with the position id and app id; the
     * other callbacks only log or do nothing.
     */
    private void showGdtInterstitial(String appId, String codeId) {
        AdLibRegistry.getGuangdianApi().loadInterstitialAd(this,appId, codeId, new AdCallbacks.GdtAdListener() {
            @Override
            public void onADReceive() {
                Logger.infoWithTag("TAG","插屏广告 广点通 onADReceive");
            }

            @Override
            public void onNoAD(String s) {
                Logger.infoWithTag("TAG","插屏广告 广点通 onNoAD ： "+s);
            }
            @Override
            public void onADExposure() {
                AdReportApi.reportExposure("native_web_detail", "gdt_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "广点通", "SDK", "", "");
            }
            @Override
            public void onADClicked() {
                AdReportApi.reportClick("native_web_detail", "gdt_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onVideoCached() {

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
     * Loaded through loadSplashAd on the same API object, with exposure reported from onAdShow and
     * clicks from onAdClicked.
     */
    private void showToutiaoInterstitial(String s, String codeId) {
        AdLibRegistry.getToutiaoApi().loadSplashAd(this,s, codeId, new AdCallbacks.InteractionCallback() {

            @Override
            public void onAdDismiss() {
                Logger.infoWithTag("TAG","插屏广告 头条 onAdDismiss");

            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.infoWithTag("TAG","插屏广告 头条 onAdClicked");

                AdReportApi.reportClick("native_web_detail", "tt_InterstitialAd", codeId, ""+s, "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.infoWithTag("TAG","插屏广告 头条 onAdShow");
                AdReportApi.reportExposure("native_web_detail", "tt_InterstitialAd", codeId, ""+s, "", "", "", "", "", "头条", "SDK", "", "");


            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.infoWithTag("TAG","插屏广告 头条 onRenderFail");

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.infoWithTag("TAG","插屏广告 头条 onRenderSuccess");



            }

        });
    }

    /**
     * Exposure is reported when the ad is presented and a click on click; the other callbacks only
     * log.
     */
    private void showBaiduInterstitial(String appId, String codeId) {
        AdLibRegistry.getBaiduSdk().loadInterstitialAd(this,appId, codeId, new AdCallbacks.BaiduAdListener() {
            @Override
            public void onAdReady() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdReady");


            }

            @Override
            public void onAdPresent() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdPresent");
                AdReportApi.reportExposure("native_web_detail", "bd_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String s) {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdFailed s = " + s);

            }

            @Override
            public void onAdClick() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdClick");
                AdReportApi.reportClick("native_web_detail", "bd_InterstitialAd", codeId, ""+appId, "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG","插屏广告 百度 onAdDismissed");


            }
        });
    }

    /**
     * Loaded with an empty app id; exposure is reported from onAdShow, while onAdExposure only
     * logs.
     */
    private void showZhongguanInterstitial(String codeId) {
        AdLibRegistry.getCloseSdk().loadAd(this,"", codeId, new AdCallbacks.InterstitialCallback() {
            @Override
            public void onAdError(String s) {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdError :: " + s);

            }

            @Override
            public void onAdExposure() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdExposure");

            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdDismissed");

            }

            @Override
            public void onAdClicked() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdClicked");
                AdReportApi.reportClick("native_web_detail", "zhongguan_InterstitialAd", codeId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdShow() {
                Logger.infoWithTag("TAG","插屏广告 中关 onAdShow");
                AdReportApi.reportExposure("native_web_detail", "zhongguan_InterstitialAd", codeId, "", "", "", "", "", "", "中关", "SDK", "", "");
            }


        });
    }
}
