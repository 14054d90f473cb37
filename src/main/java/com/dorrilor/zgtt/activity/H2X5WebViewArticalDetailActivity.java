/*
 * Shows one article as a RecyclerView list and pays reading rewards for time spent scrolling it.
 * onCreate binds views in initView, then initData reads the launch bundle and calls
 * loadArticleInfo. On success, loadArticleInfo stores the article fields, runs setupArticleView
 * and builds itemList from the article web entry, an optional tag placeholder and the bottom HTML.
 * Sliding past slideLength starts a one-second Timer that counts time toward cycle and then calls
 * requestVideoJifei, whose response resets time and type. Sharing, commenting and collecting pass
 * through the same login and phone-binding preference gate, and finish saves time so the next
 * article continues the count.
 */
package com.dorrilor.zgtt.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.NativeArticalAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.Artical2H5RewardVideoEvent;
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
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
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
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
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
import org.xutils.http.RequestParams;

/**
 * Implements OnRecyclerViewClickListener so the adapter can send reply, like and look-more taps to
 * onRecyclerViewClick. Most state lives in fields shared by network callbacks, the reading ticker
 * and click handlers. For example, type and time are written by the ticker, by every reward
 * response and by the forced-video cancel, so a change to one of these paths changes when the
 * others run.
 */
public class H2X5WebViewArticalDetailActivity extends BaseActivity implements OnRecyclerViewClickListener {

    //主布局
    private RelativeLayout mainLayout;
    /**
     * Launch flag from the bundle key pushEnter, default "0". requestVideoJifei sends readmodel 2
     * only when it equals "1" and readmodel 1 only when it is empty. Any other value, including
     * the default "0", sets neither.
     */
    private String pushEnterFlag;

    /**
     * Article id from the launch bundle, empty when the key is missing. Every request here sends
     * it. The comment builders also parse it with Integer.parseInt, and a non-numeric id throws
     * inside their try blocks.
     */
    public String articleId;
    /**
     * Both are filled from artinfo in loadArticleInfo. sourceUrl feeds the first list item, and
     * articleTypeName becomes the toolbar title when mainTitle is empty.
     */
    public String sourceUrl;
    public String articleTypeName;

    private AdvertEntity advertEntity = null;

    /**
     * Base of the statistics page that setupArticleView loads into articleWebView. platfrom_id,
     * the login name and the article id are appended to it as query parameters.
     */
    private String cnzzArticleUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";  //文章内容cnzz统计链接
    /**
     * Set from artinfo before setupArticleView builds the statistics URL. While it is still empty,
     * the URL carries the parameter with no value.
     */
    private String platfrom_id = "";
    /**
     * String forms of artinfo's is_click and is_js, plus art_spread as received. setupArticleView
     * hands all three to the adapter.
     */
    private String is_click;
    private String is_js;
    private int art_spread;

    /**
     * Loads only the statistics URL. The article text itself is the list's first item, a
     * NativeArticalWebViewEntity that carries sourceUrl.
     */
    private WebView articleWebView;     //文章网页

    private TextView comeFromText;      //来源文字
    /**
     * Two alternative share banners. loadShareSettings shows one of them according to share_type,
     * and the scroll listener hides both once the list is more than 400 pixels down.
     */
    private RelativeLayout shareDialogOneLayout;
    private RelativeLayout shareDialogTwoLayout;

    private TextView shareDialogOneTopText;
    private TextView shareDialogOneBottomText;
    private TextView shareDialogTwoTopText;
    private TextView shareDialogTwoBottomText;

    private org.xutils.common.Callback.Cancelable pendingDetailRequest = null;
    private org.xutils.common.Callback.Cancelable recommendCancelable = null;
    private boolean unusedFlagOne= false;
    private boolean unusedFlagTwo = false;
    private int unusedCounter = 0;

    /**
     * The article's sub_title. It becomes the source line under the article and is also passed to
     * the adapter.
     */
    private String copyright;
    /**
     * Read from the username preference in setupArticleView and sent as the openid of the reward
     * request.
     */
    private String userName = "";
    /**
     * Pid of the comment being replied to. onRecyclerViewClick sets it just before opening a reply
     * dialog, sendComment reads it for level 2, and addComment resets it to 0 as its first step.
     */
    private int replyParentPid = 0;

    //视频阅读奖励弹框
    private NativeRewardDialog rewardDialog = null;
    private NativeADRewardDialog adRewardDialog = null;
    /**
     * Read once, when the activity object is created, and copied into the bottom HTML entity in
     * loadArticleInfo.
     */
    private int needReportStepUrl = MyApplication.getNeedReportUserStepUrlADFlag();

    private BaseRecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private NativeArticalAdapter adapter;

    /**
     * Backing list of the adapter, created in setupArticleView. Index 0 is the article web entry,
     * index 1 is the tag placeholder when tags exist, then comes the bottom HTML, and comment rows
     * are inserted relative to these. Every structural change must be paired with an adapter
     * notify call or the list and the views drift apart.
     */
    private ArrayList<Object> itemList;
    /**
     * Set to true in onResume. showReadRewardDialog adds its fragment only while this is true and
     * the activity is not finishing.
     */
    private boolean isResumed = false;

    //底部
    private ImageView commentFinishButton;
    private LinearLayout writeCommentLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentNumText;
    private ImageView collectButton;
    private LinearLayout toolBarMenuLayout;
    private TextView mNavTitleView;
    private String mainTitle;
    /**
     * Mirrors the local database's collected state for articleId. setupArticleView reads it, and
     * the collect button flips it after each database call.
     */
    private boolean isCollected = false;
    /**
     * request_id and scene_type go into the detail request, and read_weal into the reward request.
     * catid is sent with slide reports and shares, and request_id with shares as well.
     */
    private String request_id;
    private int read_weal;
    private String scene_type;
    private String catid;

    private int userLevel = 0;
    private ImageView recruitIcon;

    /**
     * Gate for starting the reading ticker. The scroll callback starts a Timer only while this is
     * 0 and sets it to 1 immediately. The ticker puts it back to 0 at each five-tick pause, and
     * reward responses set it to 0 or 1. While it is 1, no new ticker starts.
     */
    private int type = 0;
    /**
     * Ticks needed for one reward, read from artical_cycle with default 30. It is also the
     * progress circle's maximum.
     */
    private int cycle = 0;
    /**
     * Ticks counted so far. It starts from art_read_time, which finish writes back, so a partly
     * filled circle carries over to the next article. setupArticleView resets it to 0 once it has
     * reached or passed cycle.
     */
    private int time = 0;

    /**
     * Floating coin progress circle created in setupArticleView, which runs only after
     * loadArticleInfo succeeds. The ticker and every reward callback call it directly, so they
     * rely on that order.
     */
    private FloatCircleProgressContr coinProgressController = null;
    /**
     * One Timer and task are kept at a time. A new ticker cancels the previous Timer before
     * replacing it, and onDestroy cancels both.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Created while the activity is constructed on the main thread, so the Runnable posted in
     * showTipGifTemporarily also runs there.
     */
    private Handler mHandler = new Handler();

    //加载
    private RelativeLayout webLoadingLayout;
    private ImageView webLoadingImage;
    /**
     * Taken from the loading image's drawable and started in initView. hideWebLoading stops it
     * again.
     */
    private AnimationDrawable loadingAnimation = null;
    private ImageView loadingTypeImage;

    //顶部分享布局
    private LinearLayout topShareLayout;
    private ImageView topSharePyqButton;
    private ImageView topShareWxButton;
    private ImageView shareButton;

    /**
     * New-user teaching overlay. Every path that dismisses it stores
     * sp_have_show_detail_floating_layout, so initView keeps it hidden on later articles.
     */
    private RelativeLayout firstReadTeachLayout;
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;

    /**
     * Context string from the launch bundle, passed unchanged into the detail request.
     */
    private String ctx_data;
    private ImageView tipCloseButton;
    private TextView tipText;
    /**
     * Tip bar shown only when the detail response has tooltip 1. Its close button just hides it
     * for this page.
     */
    private RelativeLayout tipLayout;

    private RelativeLayout redPackageLayout;
    private ImageView redPackageImage;
    private TextView redPackageText;

    //新用户提现进度条
    private LinearLayout newUserTxLayout;
    private JkdHorizontalProgressBarView newUserTxProgress;
    private TextView newUserTxButton;
    private ImageView newUserTxCloseButton;
    private TextView readTimeText;
    /**
     * Goal and progress for the new-user cash bar. initData seeds them from preferences (goal
     * default 6, with a stored 0 replaced by 10), and applyCashTaskInfo overwrites them with
     * server values.
     */
    private int newUserTargetCount = 0;
    private int newUserCurrentCount = 0;
    /**
     * 0 hides the cash bar in initData. Any other value makes initData fetch the cash task with
     * loadCashTaskInfo.
     */
    private int newUserShowActive = 0;
    /**
     * Target of the cash bar click. While it is empty, the click does nothing.
     */
    private String newUserLinkUrl = "";
    /**
     * Server cash type. 0 hides the bar, 1 shows a reading goal of target / 2, 2 and 5 show an
     * amount label with a close button, and any other value shows only the progress.
     * updateNewUserProgress counts locally for values below 2 and refetches for the rest.
     */
    private int cashType;

    //滑动引导
    private RelativeLayout tipGifLayout;
    private ImageView userTipMoveImage;
    /**
     * Slide distance, from sp_slide_len (default 0), that a gesture must exceed to start the
     * ticker. With the default, any positive slide qualifies.
     */
    private int slideLength = 0;
    /**
     * Stays true until the slide guide has been shown for 3 seconds. After that, the guide never
     * shows again on this page.
     */
    private boolean showScrollTip = true;
    /**
     * From sp_artical_guide_threshold (default 0). Slides shorter than this show the guide, so
     * with the default only a negative slide value does.
     */
    private int guideThreshold = 0;

    private final int readModeNormal;
    private final int readModeAd;
    int loadType;

    public H2X5WebViewArticalDetailActivity() {
        readModeNormal = 0;
        readModeAd = 1;
        loadType = 0;
    }

    /**
     * Order matters. setContentView must come before initView binds views, and initView must come
     * before initData, because initData may call animateNewUserTxOut on newUserTxLayout. The slide
     * thresholds and the sensor listener are set up after the request has started, but they are
     * read only later, by scroll callbacks and onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_artical_detail);
        initView();
        initData();
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
        slideLength = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        guideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_guide_threshold", 0);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Keeps only the latest three gyroscope values, as strings. They stay empty until the
        // first event arrives after onResume registers this listener, and they are sent with each
        // reward request.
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
    }


    /**
     * Binds views and wires listeners; nothing article-specific is shown yet. The adapter and the
     * coin circle are not created here but in setupArticleView, and several callbacks registered
     * below read them.
     */
    public void initView() {
        mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recyclerView);
        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        tipText = (TextView) findViewById(R.id.tip_text);
        tipCloseButton = (ImageView) findViewById(R.id.tip_close_but);

        // A TextView scrolls a marquee ellipsis only while it is selected or focused, so selecting
        // it lets a long tip scroll.
        tipText.setSelected(true);

        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setVisibility(View.GONE);
            }
        });

        redPackageImage = (ImageView) findViewById(R.id.iv_articleRedPackage);
        redPackageLayout = (RelativeLayout) findViewById(R.id.rl_articleRedPackage);
        redPackageText = (TextView) findViewById(R.id.tv_articleRedPackage);


        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator()); //防止item刷新闪烁

        //底部
        commentFinishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        writeCommentLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentNumText = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);

        shareButton = findViewById(R.id.v2_video_detail_bottom_comment_share);
        // The same share button shows one of two icons, chosen once here by
        // CommonUtils.isShowRewardIcon.
        if (CommonUtils.isShowRewardIcon()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);

        //文章网页内容
        articleWebView = (WebView) findViewById(R.id.artical_cnzzWebView);

        userTipMoveImage = (ImageView) findViewById(R.id.user_tip_move_image);
        tipGifLayout = (RelativeLayout) findViewById(R.id.tip_gif_layout);
        // Loads the guide GIF into its view once and caches the source on disk. The layout stays
        // hidden until showTipGifTemporarily shows it.
        Glide.with(this).load(R.drawable.user_tip_move)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                into(userTipMoveImage);
        tipGifLayout.setVisibility(View.GONE);


        // The statistics page runs scripts and uses its own viewport width.
        articleWebView.getSettings().setJavaScriptEnabled(true);         //设置可以支持运行js脚本
        articleWebView.getSettings().setUseWideViewPort(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http
            // resources. The setting only exists from Lollipop on.
            articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Setting a plain WebViewClient keeps navigation inside this WebView instead of handing
        // URLs to another app.
        articleWebView.setWebViewClient(new WebViewClient());
        articleWebView.setWebChromeClient(new WebChromeClient());

        comeFromText = (TextView) findViewById(R.id.web_come_from);

        shareDialogOneLayout = (RelativeLayout) findViewById(R.id.share_dialog_one_layout);
        shareDialogTwoLayout = (RelativeLayout) findViewById(R.id.share_dialog_two_layout);
        shareDialogOneTopText = findViewById(R.id.share_dialog_one_top_text);
        shareDialogOneBottomText = findViewById(R.id.share_dialog_one_bottom_text);
        shareDialogTwoTopText = findViewById(R.id.share_dialog_two_top_text);
        shareDialogTwoBottomText = findViewById(R.id.share_dialog_two_bottom_text);
        shareDialogOneLayout.setOnClickListener(this);
        shareDialogTwoLayout.setOnClickListener(this);

        //初始化loading
        webLoadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        webLoadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);

        // Shows the loading overlay and starts its frame animation right away. hideWebLoading
        // reverses both, and only the failure callback of loadArticleInfo calls it here.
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

        // The toolbar menu area acts as a back button. Its click goes through onClickView, which
        // applies the same overlay and first-award checks as onBackPressed.
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);
        //顶部分享布局
        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        topSharePyqButton = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        topShareWxButton = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        recruitIcon = (ImageView) findViewById(R.id.tuijian_jinbi2);
        // The top share buttons start hidden. The scroll listener reveals them once the list is
        // more than 400 pixels down.
        topShareLayout.setVisibility(View.VISIBLE);
        recruitIcon.setVisibility(View.VISIBLE);
        topSharePyqButton.setVisibility(View.GONE);
        topShareWxButton.setVisibility(View.GONE);

        firstReadTeachLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);   //新手教学图层
        firstReadTeachLayout.setOnClickListener(this);
        //如果是新注册的用户，就显示新手教学图层
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0){
            // Only a user whose sp_user_is_new_register is 0 reaches this check. For anyone else,
            // the overlay keeps whatever visibility the layout gives it.
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)){
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            }else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }
        topSharePyqButton.setOnClickListener(this);
        topShareWxButton.setOnClickListener(this);

        commentFinishButton.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Switches between the top share buttons and the inline share banner as the list moves.
        // onScrolled runs on every scroll step, so it only toggles visibility.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动超过400，显示顶部分享按钮

                int firstNum = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = mLayoutManager.findViewByPosition(firstNum);
                int itemHeight = firstVisibleItem.getHeight();
                int top = firstVisibleItem.getTop();
                // Approximates the scroll offset by assuming every row is as tall as the first
                // visible one. Example: first position 0 with top -450 gives 450, which is over
                // 400 and shows the top buttons. Position 1 with height 300 and top -50 gives 350,
                // which shows the banner again.
                int distance = firstNum * itemHeight - top;

                // Above the threshold, both banners are hidden whatever share_type is. Below it,
                // share_type 0 shows banner two and 1 shows banner one. The default 3, kept when
                // loadShareSettings fails, leaves the banners as they are.
                if (distance > 400) {
                    topSharePyqButton.setVisibility(View.VISIBLE);
                    topShareWxButton.setVisibility(View.VISIBLE);

                    if (share_type == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    } else if (share_type == 1) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    }

                } else {
                    topSharePyqButton.setVisibility(View.GONE);
                    topShareWxButton.setVisibility(View.GONE);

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
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                int totalItemCount = adapter.getItemCount();
            }
        });
        // Two callbacks from BaseRecyclerView per gesture: one with the slide positions, used for
        // the guide and the reading ticker, and one with the touch coordinates, used for
        // reporting.
        recyclerView.setOnScrollChangedCallback(new BaseRecyclerView.OnScrollChangedCallback() {
            @Override
            public void onScrollPosition(int pos, int downPosition) {
                // Example: downPosition 900 and pos 600 give a slide of 300. With slideLength 200
                // and type 0, a ticker starts. With the default guideThreshold 0, the guide shows
                // only when pos is larger than downPosition.
                int currSlide = downPosition - pos;
                if (currSlide < guideThreshold && showScrollTip) {
                    showTipGifTemporarily();
                }
                // Setting type to 1 before scheduling means further slides during the same run do
                // not start a second ticker.
                if (currSlide > slideLength && type == 0) {
                    type++;
                    // Only the previous Timer is cancelled here. Its thread stops, so ticks from
                    // an old run cannot interleave with the new one.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // This runs on the Timer's own thread, so the count and the progress
                            // view are touched only through runOnUiThread, where the reward
                            // responses also reset time and type.
                            //更新进度
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example with cycle 30 and time 0: ticks 1 to 4 only advance
                                    // the circle, and tick 5 pauses and reopens the gate, so
                                    // another slide is needed. This repeats until tick 30, where
                                    // time equals cycle and the reward is requested. With cycle
                                    // 32, the run after the pause at 30 ends at 32.
                                    time++;
                                    coinProgressController.setProgress(time);
                                    // The equality is tested before the modulo. When cycle is a
                                    // multiple of 5, the last tick therefore requests the reward
                                    // instead of pausing.
                                    if (time == cycle) {
                                        // The Runnable has no cancel method of its own, so this
                                        // cancels the enclosing TimerTask and no further ticks
                                        // run. type stays 1 until the reward response resets it.
                                        cancel();
                                        //获取金币
                                        requestVideoJifei(0);
                                    } else if (time % 5 == 0) {
                                        // A pause every five ticks stops the count until the next
                                        // qualifying slide. With type back at 0, that slide
                                        // schedules a fresh Timer.
                                        cancel();
                                        type = 0;
                                    }
                                }
                            });
                        }
                    };
                    // First tick after one second, then one every second on the Timer's background
                    // thread.
                    timer.schedule(timerTask, 1000, 1000);
                }
            }

            @Override
            public void onScrollPositionxy(int downPosition, int pos, float downX, float downY, float nowX, float nowY) {
                // Reports every finished gesture with its start and end positions and coordinates,
                // tagged as a detail-page slide for this article and category.
                SlideReportRequest request = new SlideReportRequest();
                request.setReportType("detail");
                request.setArtid(articleId);
                request.setCid(catid);
                request.setDownPosition(downPosition);
                request.setUpPosition(pos);
                request.setDownX(downX);
                request.setDownY(downY);
                request.setUpX(nowX);
                request.setUpY(nowY);
                SlideReporter.reportSlide(request);
            }
        });

        // New-user cash bar. Whether it shows, and with what progress, is decided by initData,
        // applyCashTaskInfo and updateNewUserProgress.
        newUserTxLayout = (LinearLayout) findViewById(R.id.home_new_user_tx_layout);   //新用户提现挑战图层
        newUserTxProgress = (JkdHorizontalProgressBarView) findViewById(R.id.home_new_user_tx_progress);
        newUserTxButton = (TextView) findViewById(R.id.home_new_user_tx_lq_btn);
        newUserTxCloseButton = (ImageView) findViewById(R.id.home_new_user_tx_close);
        readTimeText = findViewById(R.id.read_time_text);

        // Does nothing until a link is known. When is_tourists is 0 it opens login instead of the
        // link.
        newUserTxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newUserLinkUrl)) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {    //是游客时，跳到登录界面
                        ActivityNavigator.getInstance().openLoginActivity(H2X5WebViewArticalDetailActivity.this);
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(H2X5WebViewArticalDetailActivity.this, newUserLinkUrl);
                    }
                }
            }
        });
    }

    /**
     * Reads the launch bundle and starts loading. getBundleExtra must find artical_detail_bundle,
     * because its result is used without a check. The permission request is asynchronous, and
     * nothing here waits for its answer.
     */
    public void initData() {
        if (!checkWritePermission()) {
            ActivityCompat.requestPermissions(H2X5WebViewArticalDetailActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }
        Bundle bundle = getIntent().getBundleExtra("artical_detail_bundle");
        articleId = bundle.getString("articalID", "");
        ctx_data = bundle.getString("ctx_data", "");
        pushEnterFlag = bundle.getString("pushEnter", "0");

        request_id = bundle.getString("request_id", "");
        scene_type = bundle.getString("scene_type", "");
        catid = bundle.getString("catid", "");
        read_weal = bundle.getInt("read_weal", 0);
        // Called after request_id, scene_type and ctx_data are read, because loadArticleInfo
        // copies them into its request.
        loadArticleInfo(articleId);
        // Example: a missing preference gives a goal of 6, a stored 0 becomes 10, and a stored 8
        // stays 8.
        newUserTargetCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);    //新用户激活需阅读的文章数目
        if (newUserTargetCount == 0) {
            newUserTargetCount = 10;
        }
        newUserCurrentCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);    //新用户已阅读的数目
        newUserShowActive = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);    //用户激活信息条在详情页是否显示，1-显示 0-不显示
        newUserLinkUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");    //新用户活动链接

        // With 0 the bar slides out and no request is made. Otherwise the server decides through
        // applyCashTaskInfo.
        if (newUserShowActive == 0) {
            animateNewUserTxOut();
        } else {
            loadCashTaskInfo();
        }
    }

    /**
     * Posts the login name as jsondata and hands the parsed NewTXBean to applyCashTaskInfo. It
     * also runs again from updateNewUserProgress for cash types 2 and above.
     */
    private void loadCashTaskInfo() {
        SearchArticalRequest request = new SearchArticalRequest();
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String requestJsonData = gson.toJson(request);
        Logger.debugWithTag(TAG, "请求参数 = " + requestJsonData);

        String requestUrl = AppUrl.getHOST() + "mobile/base/welfaretask/cashTask.action";
        RequestParams params = new RequestParams(requestUrl);
        params.addBodyParameter("jsondata", requestJsonData);
        Logger.debugWithTag(TAG, "请求参数" + params.toString());
        HttpUtils.getInstance().request(params,new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取提现数据成功 result = " + result);
                // An empty body leaves the bar as it is. Only a non-empty body is parsed.
                if (!TextUtils.isEmpty(result)) {
                    NewTXBean bean = new Gson().fromJson(result, NewTXBean.class);
                    if (newUserTxLayout != null) {
                        applyCashTaskInfo(bean);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request hides the bar without animation.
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
     * Copies the server progress into the bar and picks its label and close behaviour by cashType.
     * Every nonzero type ends by showing the bar, except type 5 after the user has closed it
     * today.
     */
    private void applyCashTaskInfo(NewTXBean bean) {
        cashType = bean.getCash_type();
        int being = bean.getBeing();   //当前进度
        int target = bean.getTarget(); //目标值
        newUserLinkUrl = bean.getLink_url();    //活动链接
        // Type 0 hides the bar and returns before any progress is copied, so the stored goal and
        // count keep their initData values.
        if (cashType == 0) {
            //不显示提现进度条
            animateNewUserTxOut();
        } else {
            newUserTargetCount = target;    //目标值
            newUserCurrentCount = being;   //进度
            newUserTxProgress.setmProgressMaxNum(newUserTargetCount);
            newUserTxProgress.setmProgressNum(newUserCurrentCount);
            newUserTxProgress.setLeftTime(0);   //直接将左侧时间设置为0
            // A count at or above the goal shows the finished icon, for example 6 of 6 or 7 of 6.
            if (newUserCurrentCount >= newUserTargetCount){
                newUserTxProgress.setIcon(1);  //已完成
            }else {
                newUserTxProgress.setIcon(0);  //进行中
            }
            // Closing a type 2 bar stores sp_new_user_show_active 0, so initData hides the bar on
            // every later article without asking the server.
            if (cashType == 2) {
                newUserTxProgress.setType(2);
                newUserTxProgress.setRightTime(newUserTargetCount);
                readTimeText.setText("2元提现");
                newUserTxCloseButton.setVisibility(View.VISIBLE);
                newUserTxCloseButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                        animateNewUserTxOut();
                    }
                });
            } else if (cashType == 5) {
                // Type 5 shows the goal as the right-hand value and the amount label.
                newUserTxProgress.setType(2);
                newUserTxProgress.setRightTime(newUserTargetCount);
                readTimeText.setText("5元提现");
                String newUser5TxLast = SpUtils.getString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", "");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String currData = dateFormat.format(new Date());
                // The close date is stored as yyyy-MM-dd. If the stored date equals today's, the
                // bar slides out and the method returns before showing it. On the next day the
                // dates differ and the bar returns.
                if (!TextUtils.isEmpty(newUser5TxLast) && newUser5TxLast.equals(currData)) {
                    animateNewUserTxOut();
                    return;
                } else {
                    newUserTxCloseButton.setVisibility(View.VISIBLE);
                    newUserTxCloseButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String dataStr = dateFormat.format(new Date());
                            SpUtils.putString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", dataStr);
                            animateNewUserTxOut();
                        }
                    });
                }
            } else if (cashType == 1) {
                // Type 1 has no close button; the slot stays reserved because the button is
                // INVISIBLE rather than GONE.
                newUserTxCloseButton.setVisibility(View.INVISIBLE);
                try {
                    // Integer division: a goal of 6 gives 3, and 7 also gives 3.
                    int rightTime = newUserTargetCount / 2;
                    newUserTxProgress.setRightTime(rightTime);
                    readTimeText.setText("阅读" + rightTime + "分钟");
                } catch (Exception e) {
                    newUserTxProgress.setRightTime(3);
                    readTimeText.setText("阅读3分钟");
                }
            }
            // Reached by every nonzero type except the type 5 early return. Types other than 1, 2
            // and 5 arrive here with only the progress and icon set.
            showNewUserTxLayout();
        }

    }



    /**
     * Runs from loadArticleInfo's success after the artinfo fields are stored. It loads the
     * statistics page, restores the reading count, creates the adapter and the coin circle, and
     * then requests the share settings. It creates itemList itself, so loadArticleInfo fills the
     * list only after this returns.
     */
    private void setupArticleView(){
        // Example: platfrom_id "p", login "u" and id "42" give the base URL followed by
        // ?platfrom_id=p&opend_id=u&id=42. Values are appended as they are, without URL encoding.
        articleWebView.loadUrl(cnzzArticleUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);
        if (comeFromText != null && !TextUtils.isEmpty(copyright)) {
            comeFromText.setText(copyright);
        } else {
            comeFromText.setText("");
        }
        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        // The count is restored from the value that finish saved on the previous article.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);

        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);
        if (userLevel == 1) {
            recruitIcon.setImageResource(R.drawable.icon_group_normal);    //普通用户显示普通组队图片
        } else if (userLevel == 2) {
            recruitIcon.setImageResource(R.drawable.icon_group_normal);    //vip用户同样显示普通组队图片
        } else {
            recruitIcon.setImageResource(R.drawable.icon_group_normal);    //其他则显示普通组队图片
        }

        // The team-up icon is hidden whenever recruit_url is empty. The click reads the preference
        // again at click time.
        if (TextUtils.isEmpty(SpUtils.getString(MyApplication.getAppContext(), "recruit_url", ""))) {    //当组队链接为空时，隐藏组队按钮
            recruitIcon.setVisibility(View.GONE);
        } else {
            recruitIcon.setVisibility(View.VISIBLE);
        }

        recruitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                ActivityNavigator.getInstance().openDoWebView(mContext, url);
            }
        });

        // Any stored count at or above cycle restarts at 0. Example: with cycle 30, a saved 30 or
        // 45 becomes 0 and a saved 12 stays 12.
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }
        // The article's main title wins, and the type name is the fallback.
        if (TextUtils.isEmpty(mainTitle)) {
            mNavTitleView.setText(articleTypeName);
        } else {
            mNavTitleView.setText(mainTitle);
        }

        // A new list and adapter are created on each call, and the adapter receives this activity
        // as its ad manager.
        itemList = new ArrayList<>();
        adapter = new NativeArticalAdapter(itemList, articleId, this, this);
        adapter.setAdManager(this);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());   //防止item刷新闪烁
        recyclerView.setAdapter(adapter);

        adapter.setCopyright(copyright);

        adapter.setIs_click(is_click);
        adapter.setIs_js(is_js);
        adapter.setArt_spread(art_spread);
        //根据文章ID，显示是否已收藏的按钮
        try {
            // The database returns 1 when this login has collected the article. Any other value,
            // or an exception, shows the not-collected icon and sets isCollected to false.
            if (JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), articleId) == 1) {
                isCollected = true;
                collectButton.setImageResource(R.drawable.ico_shoucang);    //已收藏
            } else {
                isCollected = false;
                collectButton.setImageResource(R.drawable.ico_shoucang_default);    //未收藏
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCollected = false;
            collectButton.setImageResource(R.drawable.ico_shoucang_default);    //未收藏
        }

        //---- 文章底部奖励展示 ----//
        coinProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), mainLayout)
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
                    // The circle is built after time and cycle are settled, because setMaxProgress
                    // and setInitProgress take their values at build time. Its click logs an
                    // analytics event and opens the page stored in sp_money_url.
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(H2X5WebViewArticalDetailActivity.this,"detail_art_coin_btn");
                        String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        //跳转到我的金币余额页面
                        ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                    }
                }).build();

        // Callbacks from the adapter's rows. They do not all do what their names suggest: complain
        // opens the comment dialog, cancel-complain opens the report page, and share and collect
        // both share.
        adapter.setActionListener(new NativeArticalAdapter.ActionListener() {
            @Override
            public void onComplainClick() {
                // Opens a top-level comment dialog: level 1, replyIndex -1 and an empty reply
                // openid. No login or phone check runs on this path.
                String cliceWashText = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                showCommentDialog(1, cliceWashText, -1, "");
            }

            @Override
            public void onCancelComplainClick() {
                ActivityNavigator.getInstance().openJuBaoActivity(H2X5WebViewArticalDetailActivity.this, articleId, "", "article");
            }

            @Override
            public void onShareClick() {
                // When the login switch, sp_login_share here, is 0, a user whose is_tourists is 0
                // gets only the registration dialog. Next, when the phone switch
                // sp_bind_phone_share is 0, a user whose sp_user_mobile_bind_state is 0 gets only
                // the bind-phone dialog. Both switches default to 0, so both checks apply unless a
                // preference turns one off. The same gate appears in the share, comment and
                // collect handlers below.
                if(SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if(SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //分享之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {
                                shareToWXPYQ();
                            }
                        }else {
                            shareToWXPYQ();
                        }
                    }
                }else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //分享之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {
                            shareToWXPYQ();
                        }
                    }else {
                        shareToWXPYQ();
                    }
                }
            }

            @Override
            public void onCollectClick() {
                // The same gate with the share switches, ending in shareToWX. It leaves
                // isCollected and the database untouched.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //分享之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {
                                shareToWX();
                            }
                        }else {
                            shareToWX();
                        }
                    }
                }else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //分享之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {
                            shareToWX();
                        }
                    }else {
                        shareToWX();
                    }
                }
            }
        });
        // Requested last, so share_type and the banner texts arrive after the adapter and circle
        // exist.
        loadShareSettings();
    }

    /**
     * Confirms leaving for a new user who has not yet been rewarded.
     */
    private void showUnAwardBackDialog(){
        // The flag is stored before the dialog shows, so onBackPressed and the close buttons let
        // the user leave normally the next time.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(H2X5WebViewArticalDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the activity; continue only closes the dialog and keeps the page
                // and its ticker running.
                switch (v.getId()){
                    case R.id.tv_back:
                        //返回上一个页面
                        H2X5WebViewArticalDetailActivity.this.finish();
                        break;
                    case R.id.tv_continue:
                        //继续等待奖励
                        unAwardBackDialog.dismiss();
                        break;
                }
            }
        });
        unAwardBackDialog.show();
    }

    /**
     * Callers call this only while sp_have_show_first_award_dialog is false. A new user sets that
     * flag here, so the welcome dialog appears at most once. Other users do not set it, and the ad
     * activity can open on every reward.
     */
    private void showRewardAward(int profit, NativeVideoJifeiResponseEntity response) {
        // A value of 0 marks a newly registered user. The default -1 when missing takes the other
        // branch.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
            // The profit is shown with a leading plus, for example "+30". The confirm button opens
            // the sign-in page in DoWebViewActivity.
            firstAwardDialog = new NewUserFirstAwardDialog(H2X5WebViewArticalDetailActivity.this,"+" + profit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.tv_dialog_confirm:
                            //前往签到页面
                            Intent intent = new Intent(H2X5WebViewArticalDetailActivity.this, DoWebViewActivity.class);
                            Bundle signBundle = new Bundle();
                            signBundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                            intent.putExtra("doweb_bundle", signBundle);
                            startActivity(intent);

                            firstAwardDialog.dismiss();
                            break;
                    }
                }
            });
            firstAwardDialog.show();
        } else {
            // The reward page opens only when the response flags its advert as shown and also
            // carries one.
            if (response.getAdvert_isshow() == 1 && response.getAdvert() != null) {
                Bundle rewardBundle = new Bundle();
                rewardBundle.putSerializable("rewardADBean", response.getAdvert());
                rewardBundle.putString("profit", response.getProfit() + "");
                rewardBundle.putString("awardDes", "领取奖励成功");

                Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent.putExtra("reward_activity_bundle", rewardBundle);
                // The start goes through the application context, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
            }
        }

    }

    /**
     * The first press only dismisses the teaching overlay. After that, a new user who has not been
     * rewarded sees the leave confirmation instead of going back.
     */
    @Override
    public void onBackPressed() {
        if (firstReadTeachLayout.getVisibility() == View.VISIBLE){
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            firstReadTeachLayout.setVisibility(View.GONE);
        }else {
            //如果没有新手奖励是没有第一个获奖弹窗的，所以就需要在文章详情页检查用户是否获奖
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
                // sp_have_got_first_award is stored by showUnAwardBackDialog, so the confirmation
                // shows once and later presses go back.
                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)){
                    showUnAwardBackDialog();
                }else {
                    super.onBackPressed();
                }
            }else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Dispatches clicks on the views given `this` as their listener in initView. The share,
     * comment and collect cases each run the login and phone gate described at onShareClick, with
     * their own preference switches.
     */
    @Override
    protected void onClickView(View view) {
        switch (view.getId()){
            // Top timeline button: the share gate, then shareToWXPYQ.
            case R.id.iv_v2_top_share_pyq:    //朋友圈
                if(SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if(SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){     //如果是游客，去登录
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {    //否则去检查用户是否绑定了手机号
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则分享
                                shareToWXPYQ();
                            }
                        }else {    //不检查手机号绑定，直接分享
                            shareToWXPYQ();
                        }
                    }
                }else {    //不检查用户是否登录，则用户可直接分享
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则分享
                            shareToWXPYQ();
                        }
                    }else {    //不检查手机号绑定，直接分享
                        shareToWXPYQ();
                    }
                }
                break;
            // Top friend button: the same gate, then shareToWX.
            case R.id.iv_v2_top_share_wx:    //微信
                if(SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if(SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){     //如果是游客，去登录
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {    //否则去检查用户是否绑定了手机号
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则分享
                                shareToWX();
                            }
                        }else {    //不检查手机号绑定，直接分享
                            shareToWX();
                        }
                    }
                }else {    //不检查用户是否登录，则用户可直接分享
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则分享
                            shareToWX();
                        }
                    }else {    //不检查手机号绑定，直接分享
                        shareToWX();
                    }
                }
                break;
            // Same sequence as onBackPressed, except that finish is called directly instead of the
            // default back handling.
            case R.id.ll_tool_bar_menu1_layout:
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE){
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                }else {
                    //如果没有新手奖励是没有第一个获奖弹窗的，所以就需要在文章详情页检查用户是否获奖
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)){
                            showUnAwardBackDialog();
                        }else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                }
                break;
            // Tapping the overlay itself stores the flag so initView does not show it again.
            case R.id.rl_user_first_read_teach:
                //点击新手引导图层时，直接将图层及标记消除
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            // Both inline banners open the share board after the share gate.
            case R.id.share_dialog_one_layout:
                if(SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if(SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){     //如果是游客，去登录
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {    //否则去检查用户是否绑定了手机号
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则分享
                                showShareBottomDialog();
                            }
                        }else {    //不检查手机号绑定，直接分享
                            showShareBottomDialog();
                        }
                    }
                }else {    //不检查用户是否登录，则用户可直接分享
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则分享
                            showShareBottomDialog();
                        }
                    }else {    //不检查手机号绑定，直接分享
                        showShareBottomDialog();
                    }
                }
                break;
            case R.id.share_dialog_two_layout:
                if(SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if(SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){     //如果是游客，去登录
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {    //否则去检查用户是否绑定了手机号
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则分享
                                showShareBottomDialog();
                            }
                        }else {    //不检查手机号绑定，直接分享
                            showShareBottomDialog();
                        }
                    }
                }else {    //不检查用户是否登录，则用户可直接分享
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //同时检查用户是否绑定了手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则分享
                            showShareBottomDialog();
                        }
                    }else {    //不检查手机号绑定，直接分享
                        showShareBottomDialog();
                    }
                }
                break;
            // Collecting uses its own switches, sp_login_collection and sp_bind_phone_collection,
            // and otherwise the same gate. Every allowed path reports to the server first and then
            // toggles the local database.
            case R.id.v2_video_detail_bottom_comment_collect:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0){    //使用收藏功能之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0){    //使用收藏功能之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则
                                // The server report is sent on every press, whether the article is
                                // being collected or removed. Its result does not affect the local
                                // toggle.
                                reportArticleAction();
                                //收藏文章
                                try {
                                    // The toast shows whatever string the database call returns.
                                    // isCollected and the icon change only after the call returns
                                    // without throwing.
                                    if (isCollected) {
                                        String count = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                        DeviceUtils2.showToast(count + "");
                                        isCollected = false;
                                        collectButton.setImageResource(R.drawable.ico_shoucang_default);    //未收藏
                                    } else {
                                        String count = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                        DeviceUtils2.showToast(count + "");
                                        isCollected = true;
                                        collectButton.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {    //否则
                            reportArticleAction();
                            try {
                                if (isCollected) {
                                    String count = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(count + "");
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);    //未收藏
                                } else {
                                    String count = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(count + "");
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }else {    //否则使用收藏功能之前需要绑定手机号
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0){    //使用收藏功能之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则
                            reportArticleAction();
                            //收藏文章
                            try {
                                if (isCollected) {
                                    String count = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(count + "");
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);    //未收藏
                                } else {
                                    String count = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                    DeviceUtils2.showToast(count + "");
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else {    //否则
                        reportArticleAction();
                        try {
                            if (isCollected) {
                                String count = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId);
                                DeviceUtils2.showToast(count + "");
                                isCollected = false;
                                collectButton.setImageResource(R.drawable.ico_shoucang_default);    //未收藏
                            } else {
                                String count = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId);
                                DeviceUtils2.showToast(count + "");
                                isCollected = true;
                                collectButton.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Opens the full comment list for this article after the comment gate, which uses
            // sp_login_comment and sp_bind_phone_comment.
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0){    //评论之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则评论
                                //跳转评论列表
                                ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                            }
                        }else {    //否则评论
                            //跳转评论列表
                            ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                        }
                    }
                }else {    //否则使用评论之前需要绑定手机号
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则评论
                            //跳转评论列表
                            ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                        }
                    }else {    //否则评论
                        //跳转评论列表
                        ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                    }
                }
                break;
            // Same sequence as the toolbar back button.
            case R.id.v2_video_detail_bottom_comment_finish:
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE){
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                }else {
                    //如果没有新手奖励是没有第一个获奖弹窗的，所以就需要在文章详情页检查用户是否获奖
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)){
                            showUnAwardBackDialog();
                        }else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                }
                break;
            // Bottom share button: share gate, then the share board.
            case R.id.v2_video_detail_bottom_comment_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0){    //分享之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //分享之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则分享
                                showShareBottomDialog();
                            }
                        }else {    //否则分享
                            showShareBottomDialog();
                        }
                    }
                }else {    //否则分享之前需要绑定手机号
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0){    //分享之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则分享
                            showShareBottomDialog();
                        }
                    }else {    //否则分享
                        showShareBottomDialog();
                    }
                }
                break;
            // Opens a top-level comment dialog after the comment gate.
            case R.id.v2_video_detail_bottom_comment_write_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0){    //评论之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则评论
                                //弹出评论输入框
                                String cliceWashText = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                                showCommentDialog(1, cliceWashText, -1, "");
                            }
                        }else {    //否则评论
                            //弹出评论输入框
                            String cliceWashText = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialog(1, cliceWashText, -1, "");
                        }
                    }
                }else {    //否则使用评论之前需要绑定手机号
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则评论
                            //弹出评论输入框
                            String cliceWashText = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialog(1, cliceWashText, -1, "");
                        }
                    }else {    //否则评论
                        //弹出评论输入框
                        String cliceWashText = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                        showCommentDialog(1, cliceWashText, -1, "");
                    }
                }
                break;
        }
    }

    /**
     * 获取文章信息
     * @param articalId
     */
    private void loadArticleInfo(String articalId) {
        // Fetches the combined article detail and builds the page from it. The request carries the
        // login, the request and scene ids, the context string, and webType 1.
        ArticalInfoExtendRequestEntity entity = new ArticalInfoExtendRequestEntity(articalId);
        entity.setOpenid(CommonUtils.getLoginName());
        entity.setRequest_id(request_id);
        entity.setScene_type(scene_type);
        entity.setWebType(1);
        entity.setCtx_data(ctx_data);

        Gson gson = new Gson();
        String data = gson.toJson(entity);

        String url = AppUrl.getHOST() + "newmobile/artMixDetail.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", data);

        // The returned cancelable is stored in recommendCancelable.
        recommendCancelable = HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "获取文章信息 result = " + result);

                // A body that parses to null, or that carries ret fail, closes the page with a
                // toast. Any other ret value leaves the page as it is, with the loading overlay
                // still visible.
                ArticalInfoMixResponseEntity responseEntity = new Gson().fromJson(result, ArticalInfoMixResponseEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getRet().equals("ok")) {
                        // When an interstitial is present, it is requested before the article
                        // fields are read.
                        if (responseEntity.getInterstitialAdv() != null){
                            showInterstitialAd(responseEntity.getInterstitialAdv());
                        }
                        ArticalInfoMixResponseEntity.Artinfo artinfo = responseEntity.getArtinfo();
                        articleTypeName = artinfo.getArt_typename();
                        sourceUrl = artinfo.getSource_url();
                        platfrom_id = artinfo.getPlatfrom_id();    //cnzz统计使用
                        copyright = artinfo.getSub_title();
                        mainTitle = artinfo.getMain_title();
                        is_click = String.valueOf(artinfo.getIs_click());
                        is_js = String.valueOf(artinfo.getIs_js());
                        art_spread = artinfo.getArt_spread();
                        Logger.errorWithTag(TAG, "onSuccess: =====================needReportStepUrl=" + needReportStepUrl + ",=============art_spread=" + art_spread);
                        setupArticleView();

                        //第一个图层显示WebView
                        NativeArticalWebViewEntity firstWebEntity = new NativeArticalWebViewEntity();
                        // The first row is the article page itself, loaded from sourceUrl.
                        firstWebEntity.setUrl(sourceUrl);
                        // The layout is fixed by order: the article web view, the tag placeholder
                        // when there are tags, then the bottom HTML. Comments are later inserted
                        // relative to these.
                        itemList.add(firstWebEntity);

                        // Any non-empty tags string adds the placeholder at index 1. A string with
                        // no separator adds the placeholder but leaves the adapter's tag list
                        // unset.
                        if (!CommonUtils.isEmpty(responseEntity.getArtinfo().getTags())) {   //标签不为空时添加标签占位
                            itemList.add(1, new ZhanWei("tag"));
                            // The separator must come after the first character. Example: "a;b"
                            // sets the tags a and b, while ";a" has the separator at index 0 and
                            // sets none.
                            if (responseEntity.getArtinfo().getTags().indexOf(";") > 0) {
                                String[] titles = responseEntity.getArtinfo().getTags().split(";");
                                if (titles.length > 0) {
                                    List<String> titleList = Arrays.asList(titles);
                                    adapter.setTagList(titleList);
                                } else {
                                    mContext.finish();
                                    DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
                                }
                            }
                        }

                        //底部HTML
                        H2NativeArticalWebViewEntity secondWebEntity = new H2NativeArticalWebViewEntity();
                        // The bottom HTML row also carries needReportStepUrl.
                        secondWebEntity.setUrl(artinfo.getBottom_html());
                        secondWebEntity.setNeedReportStepUrl(needReportStepUrl);
                        itemList.add(secondWebEntity);

                        // The split text, when present, becomes the adapter's title.
                        if (!CommonUtils.isEmpty(artinfo.getSplittext())) {
                            adapter.setTitle(artinfo.getSplittext());
                        }

                        try {
                            // The count badge shows only for a positive count, but its text is set
                            // even for 0. insertNewComment reads this text back later.
                            if (responseEntity.getArtinfo().getComments() > 0) {
                                commentNumText.setVisibility(View.VISIBLE);
                            } else {
                                commentNumText.setVisibility(View.GONE);
                            }
                            commentNumText.setText(responseEntity.getArtinfo().getComments() + "");
                        } catch (Exception e) {
                            commentNumText.setVisibility(View.GONE);
                        }
                        // One full refresh after all rows are added, since the adapter was
                        // attached while the list was still empty.
                        adapter.notifyDataSetChanged();

                        // The tip bar shows the server text only when tooltip is 1, and is hidden
                        // otherwise.
                        if (responseEntity.getTooltip() == 1) {
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(responseEntity.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else if (responseEntity.getRet().equals("fail")) {
                        // Rejected articles close the page and show a toast.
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
                // Network failure hides the loading overlay and closes the page with the same
                // toast as a rejected article.
                hideWebLoading();
                mContext.finish();
                DeviceUtils2.showToast("这篇文章走失了，换一篇试试");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 显示评论输入框
     */
    public void showCommentDialog(int levle, String cliceWashText, int replyIndex, String upCommentOpenId) {
        // Opens the comment input as a dialog fragment. level 1 is a new comment; level 2 is a
        // reply to the row at replyIndex, addressed to upCommentOpenId.
        BottomCommentDialog dialog = new BottomCommentDialog(levle, cliceWashText, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int level, String commentContent) {
                // For a reply, replyParentPid is read when Send is pressed, not when the dialog
                // opens. Reply taps in onRecyclerViewClick set it just before opening the dialog.
                // A top-level comment sends 0.
                int upCommentId = level == 1 ? 0 : replyParentPid;
                addComment(level, upCommentId, commentContent, replyIndex, upCommentOpenId);
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of the dialog not being restored.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(dialog, "comment");
        ft.commitAllowingStateLoss();
    }

    /**
     * Posts the comment, then updates the list from the response. level chooses which response
     * type is parsed and how the list changes.
     */
    private void addComment(int level, int upCommentId, String commentContent, int replyIndex, String upCommentOpenId) {
        // Reset first, so a pid left from a cancelled reply cannot reach a later level 2 send that
        // did not set it.
        replyParentPid = 0;    //将parentpid置为0
        VideoAddCommentRequestEntity entity = new VideoAddCommentRequestEntity();
        entity.setOpenid(CommonUtils.getLoginName());
        entity.setArtid(articleId);
        entity.setContent(commentContent);
        entity.setUpcomment_openid(upCommentOpenId);
        entity.setLevel(level);
        entity.setUp_commentid(upCommentId);

        Gson gson = new Gson();
        String jsonData = gson.toJson(entity);

        String url = AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonData);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + jsonData);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + level + "级评论成功 result = " + result);

                // The keyboard is hidden before parsing, whatever the response contains.
                if (getWindow() != null) {    //隐藏键盘
                    View v = getWindow().getDecorView();
                    if (v != null) {
                        hideInput(H2X5WebViewArticalDetailActivity.this, v);
                    }
                }

                // Level 1 inserts a new row; level 2 adds a reply under an existing row. Both
                // require ret ok and at least one returned comment. Both build the row from the
                // sent text rather than from that comment.
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse commentResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (commentResponse != null && commentResponse.getRet().equals("ok")) {
                        if (commentResponse.getComments() != null && commentResponse.getComments().size() > 0) {   //更新列表数据
                            NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = commentResponse.getComments().get(0);
                            // The row is built locally from commentContent; the response supplies
                            // only the reward flag and profit.
                            insertNewComment(commentResponse.getIs_account(), commentResponse.getProfit(), commentContent);
                        }
                    }
                } else if (level == 2) {
                    // The reply goes under the row recorded when the reply dialog opened, with
                    // upCommentId as its parent.
                    NativeVideoDetailAddCommentTwoResponse commentResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (commentResponse != null && commentResponse.getRet().equals("ok")) {
                        if (commentResponse.getComments() != null && commentResponse.getComments().size() > 0) {   //更新列表数据
                            NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = commentResponse.getComments().get(0);
                            //添加二级评论的时候有用到replyIndex (点击回复按钮时定位评论位置的)
                            addReplyToList(commentResponse.getIs_account(), commentResponse.getProfit(), upCommentId, commentContent, replyIndex);  //添加回复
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
     * 发表评论之后把数据添加到列表中
     * @param isAccount
     * @param profit
     * @param content
     */
    private void insertNewComment(int isAccount, int profit, String content) {
        // Shows the reward or a toast, raises the visible count, inserts a local row for the new
        // comment and sends it to the adapter as JSON. Any exception while building or inserting
        // the row returns before the JSON step.
        ArticalInfoExtendResponseEntity.CommentsBean commentsBean = new ArticalInfoExtendResponseEntity.CommentsBean();
        Logger.infoWithTag(TAG, "addCommentOneListData: profit = " + profit);
        // An is_account of 1 shows the reward dialog with the profit. Anything else shows a plain
        // success toast.
        if (isAccount == 1) {
            showReadRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }

        // The count is read back from the badge text, so a non-numeric text counts as 0 and the
        // badge then shows 1.
        String currentCommentNum = commentNumText.getText().toString();
        int currentCommentNumInt = 0;
        try {
            currentCommentNumInt = Integer.parseInt(currentCommentNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int nextCommentNumInt = currentCommentNumInt + 1;
        commentNumText.setText("" + nextCommentNumInt);

        try {
            // A non-numeric articleId throws here, after the count has risen but before a row is
            // added.
            int articleId1 = Integer.parseInt(articleId);

            commentsBean.setAllcomment(0);
            commentsBean.setAllup(0);
            commentsBean.setTimeago("刚刚");
            commentsBean.setUsertype("手机网友");
            commentsBean.setIsCommentUp(0);
            // A new top-level comment has pid 0 and no children. Time, user type and the counters
            // are filled locally.
            commentsBean.setPid(0);    //增加评论，pID为0
            commentsBean.setArticleid(articleId1);
            commentsBean.setChildComment(null);
            commentsBean.setContent(content);
            commentsBean.setItem_type("comment");
            commentsBean.setUname(CommonUtils.getUserName() + "");
            commentsBean.setUpic(CommonUtils.getUserHeaderUrl() + "");

            //插入数据
            int isHasCommentData = -1;    //是否已有评论列表
            // Inserts the new row before the first comment whose grade is 0 and records that
            // index. The rows after it are refreshed so their positions stay correct.
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    if (((ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(i)).getGrade() == 0) {
                        itemList.add(i, commentsBean);
                        isHasCommentData = i;
                        Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        adapter.notifyItemInserted(isHasCommentData);
                        adapter.notifyItemRangeChanged(isHasCommentData, itemList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag(TAG, "for- else -->addCommentOneListData: ");
                }
            }

            // Used only when no grade 0 comment exists. A V2NativeAdapterEntity of layout type 1
            // at size - 2 is replaced by the comment, with a type 3 entity after it.
            if (isHasCommentData == -1) {    //增加数据的位置放在size-2的位置
                if (itemList != null && itemList.size() > 0) {
                    int totalSize = itemList.size();
                    // Example: with size 5 and index 3 holding such an entity, index 3 becomes the
                    // comment, a type 3 entity goes to index 4 and the old last row moves to 5. If
                    // index 3 holds anything else, no row is added. With a size of 1 the index is
                    // -1 and the catch returns.
                    if (itemList.get(totalSize - 2) instanceof V2NativeAdapterEntity && ((V2NativeAdapterEntity) itemList.get(totalSize - 2)).getLayoutType() == 1) {
                        itemList.remove(totalSize - 2);
                        itemList.add(totalSize - 2, commentsBean);
                        itemList.add(totalSize - 1, new V2NativeAdapterEntity(3));    //评论列表底部查看更多
                        if (adapter != null) {
                            adapter.notifyItemChanged(totalSize - 2);
                            adapter.notifyItemInserted(totalSize - 1);
                        }
                    }
                }
            }

            // The badge is shown even if it was hidden for a zero count.
            commentNumText.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the JSON below, so the adapter's comment view is not refreshed
            // after a failed insert.
            return;
        }

        try {
            // Builds one comment object by hand. JSONObject.quote escapes the user-supplied name,
            // avatar and content. The other values are fixed or numeric and are wrapped in plain
            // quotes.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{\"uname\":");
            stringBuilder.append(JSONObject.quote(commentsBean.getUname()) + ",");
            stringBuilder.append("\"upic\":");
            stringBuilder.append(JSONObject.quote(commentsBean.getUpic()) + ",");
            stringBuilder.append("\"content\":");
            stringBuilder.append(JSONObject.quote(commentsBean.getContent()) + ",");
            stringBuilder.append("\"intime\":");
            stringBuilder.append("\"刚刚\",");
            stringBuilder.append("\"isCommentUp\":");
            stringBuilder.append("\"0\",");
            stringBuilder.append("\"allcomment\":");
            stringBuilder.append("\"" + commentsBean.getAllcomment() + "\",");
            stringBuilder.append("\"allup\":");
            stringBuilder.append("\"" + commentsBean.getAllup() + "\",");
            stringBuilder.append("\"usertype\":");
            stringBuilder.append("\"" + commentsBean.getUsertype() + "\",");
            stringBuilder.append("\"cid\":");
            stringBuilder.append("\"0\"}");

            String content1 = stringBuilder.toString();
            Logger.debugWithTag(TAG, "??? = " + content1);
            // The adapter receives the whole object as one string; any exception here is
            // swallowed.
            adapter.refreshComments(content1);

        } catch (Exception e) {
        }
    }

    /**
     * Adds a reply under the comment at replyIndex, raises that comment's reply count and bumps
     * the badge. An index that is out of range or points at a different row type skips the list
     * change, and an out-of-range index also skips the badge update.
     */
    private void addReplyToList(int isAccount, int profit, int upCommentId, String commentContent, int replyIndex) {
        ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean commentsTwoBean = new ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean();
            if (isAccount == 1) {
                showReadRewardDialog(1, profit);
            } else {
                DeviceUtils2.showToast("回复成功~");
            }
            try {
                commentsTwoBean.setArticleid(Integer.parseInt(articleId));
                commentsTwoBean.setContent(commentContent);
                commentsTwoBean.setItem_type("");
                commentsTwoBean.setPid(0);
                commentsTwoBean.setUname(CommonUtils.getUserName() + "");
                commentsTwoBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
                // replyIndex is the row position captured when the reply dialog opened. The type
                // check keeps a shifted list from casting a different row.
                if (itemList.get(replyIndex) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean tempAdapterEntity = (ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(replyIndex);
                    if (tempAdapterEntity != null) {
                        // The parent's reply count rises by one before the reply itself is
                        // attached.
                        tempAdapterEntity.setAllcomment(tempAdapterEntity.getAllcomment() + 1);
                        List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> commentsTwoBeans;
                        // An existing child list gets the reply at its front and is updated in
                        // place. An empty or missing list is replaced by a new one holding just
                        // this reply.
                        if (tempAdapterEntity.getChildComment() != null && tempAdapterEntity.getChildComment().size() > 0) {
                            commentsTwoBeans = tempAdapterEntity.getChildComment();
                            commentsTwoBeans.add(0, commentsTwoBean);
                        } else {
                            commentsTwoBeans = new ArrayList<>();
                            commentsTwoBeans.add(commentsTwoBean);
                            ((ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(replyIndex)).setChildComment(commentsTwoBeans);
                        }

                    }
                    // Only the parent row is redrawn, since a reply is shown inside it and is not
                    // a separate row.
                    adapter.notifyItemChanged(replyIndex);
                }

                // The badge counts replies too: a parsable text of 7 becomes 8, and anything else
                // becomes 1.
                String currentCommentNum = commentNumText.getText().toString();
                int currentCommentNumInt = 0;
                try {
                    currentCommentNumInt = Integer.parseInt(currentCommentNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int nextCommentNumInt = currentCommentNumInt + 1;
                commentNumText.setText("" + nextCommentNumInt);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    /**
     * 隐藏键盘
     * @param context
     * @param view
     */
    public void hideInput(Context context, View view) {
        // Any failure to get the input manager or window token is logged and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); //软键盘管理类
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the reward fragment with showType and profit. It is added only while the activity is
     * resumed and not finishing; otherwise the reward is only logged and never shown.
     */
    private void showReadRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (isResumed && !isFinishing()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction roomDialogTransaction = fragmentManager.beginTransaction();
                roomDialogTransaction.add(rewardDialog, "readRewardDialog");
                roomDialogTransaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG, "showNoramlRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论点赞
     */
    private void likeComment(int position, int pID) {
        // Sends a like for the comment with pID. On ok, it marks the row at position as liked and
        // raises its like count by one.
        NativeVideoCommentZanRequest request = new NativeVideoCommentZanRequest(articleId, pID);
        request.setOpenid(CommonUtils.getLoginName());

        Gson gson = new Gson();
        String jsonData = gson.toJson(request);

        String url = AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonData);
        Logger.infoWithTag(TAG, "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + jsonData);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse response = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (response != null) {
                    // The server message is toasted whether or not the like succeeded.
                    DeviceUtils2.showToast(response.getRtn_msg());
                    if (response.getRet().equals("ok")) {
                        // The row is updated only if position still holds a comment. Example:
                        // allup 4 becomes 5 and the row is redrawn.
                        if (itemList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ((ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position)).setIsCommentUp(1);
                            int totalUpNum = ((ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position)).getAllup();
                            totalUpNum += 1;
                            ((ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position)).setAllup(totalUpNum);
                            ((ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position)).setPraise(true);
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

    //收藏上报
    private void reportArticleAction() {
        // Sends the collect report to the server. A success changes nothing locally, and a failure
        // is only logged.
        ApiRequests.collectArticle(articleId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse response) {
            }

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag(TAG, "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }
        });
    }

    /**
     * Receives the event on the main thread, even if it was posted before this screen registered.
     * Removing the sticky event makes it count once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void answerReviveEvent(Artical2H5RewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Only a flag is set here. The request itself is made in onResume, once the screen is in
        // front again, with accountType 1.
        pendingRewardRequest = true;
    }

    /**
     * accountType is 0 when the reading ticker completes a cycle and 1 after a reward video. The
     * dialog below is posted to the UI thread.
     */
    public void requestVideoJifei(final int accountType) {
        //未登录或者是游客模式
        if (!TouristUtils.isTourist()) {
            // When TouristUtils.isTourist() returns false, no request is sent and only the
            // registration dialog is posted. On this path time and type are left unchanged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }
                }
            });

        } else {
            // The request carries the article, the openid stored by setupArticleView, read_weal,
            // the latest gyroscope values and the account type.
            NativeVideoJifeiRequest request = new NativeVideoJifeiRequest(articleId, 1, "");
            request.setOpenid(userName);
            request.setRead_weal(read_weal);
            //增加三个陀螺仪传感器的数据
            request.setxSensor(xSensor);
            // The sensor strings are empty when no gyroscope event has arrived since onResume.
            request.setySensor(ySensor);
            request.setzSensor(zSensor);

            request.setAccountType(accountType);
            // Example: pushEnterFlag "1" sends readmodel 2 and an empty flag sends 1. The default
            // "0" matches neither, so readmodel keeps the request object's own value.
            if (TextUtils.isEmpty(pushEnterFlag)) {
                request.setReadmodel(1);  //推送进入的文章阅读模式值为2，非推送进入的模式值为1
            } else if (pushEnterFlag.equals("1")) {    //不为空且等于1时，readmodel 标志为2
                request.setReadmodel(2);
            }

            Gson gson = new Gson();
            String jsonData = gson.toJson(request);
            Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + userName);
            Logger.infoWithTag(TAG, "请求视频计费 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + jsonData);

            String url = AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("jsondata", jsonData);
            // Every path through the response ends with the circle reset, except the forced-video
            // path and a null parse.
            HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {

                @Override
                public void onSuccess(String result) {
                    Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);

                    // A body that parses to null leaves time at cycle and type at 1, so no new
                    // ticker starts from scrolling.
                    final NativeVideoJifeiResponseEntity responseEntity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (responseEntity != null) {
                        if (responseEntity.getRet().equals("ok")) {    //阅读奖励
                            // The novice welfare popup is independent of the reward branches below
                            // and can appear together with them.
                            if (responseEntity.getNoviceWelfarePopup() != null && responseEntity.getNoviceWelfarePopup().getIsshow() == 1){    //如果需要显示，则显示
                                NewUserActivityAccountDialog dialog = new NewUserActivityAccountDialog(mContext, responseEntity.getNoviceWelfarePopup());
                                dialog.show();
                            }

                            // A forced video replaces the reward display entirely. The return
                            // below skips the progress reset and the broadcasts, so time stays at
                            // cycle and type stays 1 until a dialog button or a later reward
                            // response changes them.
                            if (responseEntity.getAdvCompelStatus() == 1) {   //触发强弹视频
                                CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                                compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        // Cancelling restarts the count at 0 but leaves type at 1.
                                        // No ticker starts again from scrolling until a later
                                        // reward response or failure sets type to 0.
                                        time = 0;
                                        type = 1;
                                        coinProgressController.setProgress(time);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        // Requests a rewarded video with action 21 at the server's
                                        // position. The later call with accountType 1 comes from
                                        // onResume after answerReviveEvent has set
                                        // pendingRewardRequest.
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext, responseEntity.getPosition(), 21);
                                    }
                                });
                                compelRewardVideoDialog.show();
                                return;
                            }

                            // exshare 0 shows the reward directly; exshare 1 may show the share
                            // dialog first. Any other exshare value shows nothing but still resets
                            // the circle.
                            if (responseEntity.getExshare() == 0) {    //不触发分享
                                // is_extra 1 shows both the base and the extra profit. The
                                // first-award check then receives their sum, for example 30 + 10 =
                                // 40.
                                if (responseEntity.getIs_extra() == 1) {
                                    coinProgressController.showCoinFlowers("+" + responseEntity.getProfit(), "+" + responseEntity.getExtra_profit(), null);
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showRewardAward(responseEntity.getProfit() + responseEntity.getExtra_profit(), responseEntity);
                                    }
                                } else {
                                    // With show_double_notice 1, the double-reward dialog replaces
                                    // the coin animation and the first-award check.
                                    if (responseEntity.getShow_double_notice() == 1){    //显示双倍奖励弹窗
                                        if (!isFinishing()){    //避免activity关闭之后弹出dialog导致报错
                                            AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(
                                                    H2X5WebViewArticalDetailActivity.this,
                                                    "文章阅读奖励",
                                                    responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                    responseEntity.getDouble_notice_btn_des(),
                                                    12
                                            );
                                            awardDoubleVideoADDialog.show();
                                        }
                                    }else {
                                        coinProgressController.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showRewardAward(responseEntity.getProfit(), responseEntity);
                                        }
                                    }
                                }
                            } else if (responseEntity.getExshare() == 1) {    //触发分享
                                // The share dialog appears only until the user confirms "no more
                                // tips" in showCancelTipDialog, which stores 1. From then on this
                                // branch shows the reward the same way as exshare 0.
                                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                    showJifeiShareDialog(responseEntity.getExprofit(), responseEntity.getProfit());
                                } else {
                                    if (responseEntity.getIs_extra() == 1) {    //不显示分享页面，那么提示语可直接显示到底部
                                        coinProgressController.showCoinFlowers("+" + responseEntity.getProfit(), "+" + responseEntity.getExtra_profit(), null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showRewardAward(responseEntity.getProfit() + responseEntity.getExtra_profit(), responseEntity);
                                        }
                                    } else {
                                        if (responseEntity.getShow_double_notice() == 1){    //显示双倍奖励弹窗
                                            if (!isFinishing()){    //避免activity关闭之后弹出dialog导致报错
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(
                                                        H2X5WebViewArticalDetailActivity.this,
                                                        "文章阅读奖励",
                                                        responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                        responseEntity.getDouble_notice_btn_des(),
                                                        12
                                                );
                                                awardDoubleVideoADDialog.show();
                                            }
                                        }else {
                                            coinProgressController.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showRewardAward(responseEntity.getProfit(), responseEntity);
                                            }
                                        }
                                    }
                                }
                            }

                            // Restarts the count and reopens the scroll gate, so the next
                            // qualifying slide starts a new ticker from 0.
                            time = 0;
                            type = 0;
                            coinProgressController.setProgress(time);
                            // Local broadcasts tell other screens to refresh the remaining read
                            // count and the new-user cash progress.
                            LocalBroadcastSender.sendAction(H2X5WebViewArticalDetailActivity.this, "act_update_tuijian_nums");    //通知推荐页刷新剩余阅读数目信息
                            LocalBroadcastSender.sendAction(H2X5WebViewArticalDetailActivity.this, "act_new_user_tx_progress_value");    //通知首页刷新新用户提现进度
                            // Also updates this page's own cash bar.
                            updateNewUserProgress();
                        } else {
                            // A ret other than ok puts the server message on the circle when there
                            // is one, and restarts the count.
                            Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + responseEntity.getRtn_code());
                            if (coinProgressController != null) {
                                try {
                                    if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) {
                                        coinProgressController.floatCircleIsLeftOrRight(responseEntity.getRtn_msg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // type 1 blocks the scroll-started ticker. It opens again only when a
                            // later reward response or a network failure sets type back to 0.
                            time = 0;
                            type = 1;
                            coinProgressController.setProgress(time);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
                    // A network failure restarts the count and reopens the gate, so the next
                    // qualifying slide begins a new run from 0.
                    time = 0;
                    type = 0;
                    coinProgressController.setProgress(time);
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * 更新新用户提现进度
     */
    private void updateNewUserProgress(){
        // Runs after each successful reward. The bar is updated only while visible, and
        // animateNewUserTxOut hides it the moment it starts.
        if (newUserTxLayout.getVisibility() == View.VISIBLE) {    //显示的时候才刷新数值
            // Types below 2 count one reward locally. Types 2 and above fetch fresh progress with
            // loadCashTaskInfo.
            if (cashType < 2) {    //如果是带阅读时长的提现,本地手动新增进度加1次
                newUserCurrentCount += 1;
                // Example with a goal of 6: a count of 5 becomes 6 and shows the finished icon,
                // and a count of 6 becomes 7 and is capped back to 6.
                if (newUserCurrentCount >= newUserTargetCount) {
                    newUserCurrentCount = newUserTargetCount;
                }

                if (newUserCurrentCount >= newUserTargetCount){
                    newUserTxProgress.setIcon(1);  //已完成
                }else {
                    newUserTxProgress.setIcon(0);  //进行中
                }

                newUserTxProgress.setmProgressNum(newUserCurrentCount);
            }else {
                //否则重新请求提现进度
                loadCashTaskInfo();
            }
        }
    }

    /**
     * 计费后的分享弹框
     *
     * @param exProfit
     */
    JifeiShareDialog jifeiShareDialog;
    /**
     * Shows the post-reward share dialog with the extra and the normal profit. Its buttons share
     * directly or open the "no more tips" confirmation.
     */
    public void showJifeiShareDialog(int exProfit, final int hisProfit) {
        jifeiShareDialog = new JifeiShareDialog(this,exProfit, hisProfit,  new View.OnClickListener() {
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
                        //弹框弹出确定是否"不再提醒"
                        showCancelTipDialog();
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }

    /**
     * Opens the share board as a dialog fragment while the activity is not finishing. Otherwise it
     * shows only a failure toast.
     */
    private void showShareBottomDialog() {
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View v, String target) {
                    // Each target string from the board maps to one share helper. An unknown
                    // target does nothing.
                    switch (target) {
                        //分享到微信好友
                        case "weixin":
                            shareToWX();
                            break;
                        //分享到微信朋友圈
                        case "weixintmline":
                            shareToWXPYQ();
                            break;
                        //分享到QQ好友
                        case "qq":
                            shareToQQ();
                            break;
                        //分享到QQ空间
                        case "qzone":
                            shareToQZone();
                            break;
                        //系统分享
                        case "system":
                            shareToSystem();
                            break;
                        //复制链接
                        case "copylink":
                            copyLink();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCopyLink(String url) {
                    // Only a toast with the copied link.
                    DeviceUtils2.showToast("复制链接 - " + url);
                }

                @Override
                public void onCollectionCall(boolean isCollection) {

                }
            });
            FragmentManager shareFragmentManager = getSupportFragmentManager();
            FragmentTransaction shareFragmentTransaction = shareFragmentManager.beginTransaction();
            shareFragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
            shareFragmentTransaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * Every share helper below first sets isSharing, so onStop can tell that the user left for a
     * share.
     */
    private void shareToWX() {
        isSharing = true;
        ShareHelper.shareByWay(catid, articleId, "article", "timegroup", H2X5WebViewArticalDetailActivity.this, request_id);
    }

    private void shareToWXPYQ(){
        isSharing = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "article", "timeline", H2X5WebViewArticalDetailActivity.this, request_id);
    }

    private void shareToQQ(){
        isSharing = true;
        ShareHelper.shareSimple(catid, articleId, "article", "qq", H2X5WebViewArticalDetailActivity.this, request_id);
    }

    private void shareToQZone(){
        isSharing = true;
        ShareHelper.shareWithFallback(catid, articleId, "article", "qqspace", H2X5WebViewArticalDetailActivity.this, request_id);
    }

    private void shareToSystem(){
        isSharing = true;
        ShareHelper.shareLinkOrPic(catid, articleId, "article", "system", H2X5WebViewArticalDetailActivity.this, request_id);
    }

    private void copyLink(){
        isSharing = true;
        ShareHelper.shareUrlCopy(catid, articleId, "article", "copylink", H2X5WebViewArticalDetailActivity.this, request_id);
    }

    /**
     * Returns whether external storage write permission is currently granted; initData requests it
     * when this is false.
     */
    private boolean checkWritePermission() {
        int permission = ContextCompat.checkSelfPermission(H2X5WebViewArticalDetailActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restarts analytics page timing, registers the gyroscope listener and handles two pending
     * actions: a reward request after a rewarded video, and the new-user card after returning from
     * a share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeArticalPage"); //统计页面
        if (sensorManager != null && sensorListener != null) {
            // The gyroscope listener is registered at UI delay here and removed in onStop, so
            // readings continue while the page is paused but still visible.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
        isResumed = true;
        // Clearing the flag before the request means one event produces one reward request with
        // accountType 1.
        if (pendingRewardRequest){
            pendingRewardRequest = false;
            requestVideoJifei(1);
        }

        // Set by onStop after a share. Example: a share leaves for another app, which stops this
        // page, and the return here shows the new-user card once.
        if (pendingShareCheck){
            pendingShareCheck = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }
    }

    /**
     * Turns an active share into a pending check for onResume and stops the gyroscope listener.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isSharing){
            isSharing = false;
            pendingShareCheck = true;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeArticalPage"); //统计页面
    }


    /**
     * Handles taps that the adapter reports with a row position. Reply and look-more run the
     * comment gate; like does not. Reply and like check that the position still holds a comment
     * row.
     */
    @Override
    public void onRecyclerViewClick(View v, int position) {
        switch (v.getId()) {
            case R.id.native_video_comment_reply_layout:     //回复按钮被点击
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0){    //评论之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则评论
                                if (itemList.size() > position && itemList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                    ArticalInfoExtendResponseEntity.CommentsBean tempAdapterEntity = (ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position);
                                    if (tempAdapterEntity != null) {
                                        // The reply targets this row's pid, which sendComment
                                        // reads when the user presses send.
                                        int parentPID = tempAdapterEntity.getPid();    //获取该评论的pID
                                        //点击回复按钮时，记录该父评论的pID
                                        replyParentPid = parentPID;
                                        // The row position travels with the dialog as replyIndex,
                                        // and the row's openid becomes the reply's
                                        // upcomment_openid.
                                        showCommentDialog(2, "回复: " + tempAdapterEntity.getUname(), position, tempAdapterEntity.getOpenid());
                                    }
                                }
                            }
                        }else {    //不需要绑定手机号
                            if (itemList.size() > position && itemList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean tempAdapterEntity = (ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position);
                                if (tempAdapterEntity != null) {
                                    int parentPID = tempAdapterEntity.getPid();    //获取该评论的pID
                                    //点击回复按钮时，记录该父评论的pID
                                    replyParentPid = parentPID;
                                    showCommentDialog(2, "回复: " + tempAdapterEntity.getUname(), position, tempAdapterEntity.getOpenid());
                                }
                            }
                        }
                    }
                }else {    //否则使用评论之前需要绑定手机号
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则评论
                            if (itemList.size() > position && itemList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean tempAdapterEntity = (ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position);
                                if (tempAdapterEntity != null) {
                                    int parentPID = tempAdapterEntity.getPid();    //获取该评论的pID
                                    //点击回复按钮时，记录该父评论的pID
                                    replyParentPid = parentPID;
                                    showCommentDialog(2, "回复: " + tempAdapterEntity.getUname(), position, tempAdapterEntity.getOpenid());
                                }
                            }
                        }
                    }else {    //否则评论
                        if (itemList.size() > position && itemList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ArticalInfoExtendResponseEntity.CommentsBean tempAdapterEntity = (ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position);
                            if (tempAdapterEntity != null) {
                                int parentPID = tempAdapterEntity.getPid();    //获取该评论的pID
                                //点击回复按钮时，记录该父评论的pID
                                replyParentPid = parentPID;
                                showCommentDialog(2, "回复: " + tempAdapterEntity.getUname(), position, tempAdapterEntity.getOpenid());
                            }
                        }
                    }
                }
                break;
            // Taps on the nickname, the avatar, the content and the like area all send a like for
            // that row.
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_zan_layout:   //点赞按钮被点击
                if (itemList.size() > position && itemList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean tempAdapterEntity = (ArticalInfoExtendResponseEntity.CommentsBean) itemList.get(position);
                    if (tempAdapterEntity != null) {
                        int pID = tempAdapterEntity.getPid();
                        likeComment(position, pID);
                    }
                }
                break;
            // Opens the full comment list after the comment gate.
            case R.id.look_more:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0){    //评论之前需要登录，设置为1
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0){
                        new UserIsRegDialog(H2X5WebViewArticalDetailActivity.this, H2X5WebViewArticalDetailActivity.this,0).show();
                    }else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                                showBindPhoneDialog("");
                            }else {    //否则评论
                                //跳转评论列表页
                                ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                            }
                        }else {    //否则评论
                            //跳转评论列表页
                            ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                        }
                    }
                }else {    //否则使用评论之前需要绑定手机号
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0){    //评论之前需要绑定手机号，设置为1
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0){    //未绑定，弹框去绑定
                            showBindPhoneDialog("");
                        }else {    //否则评论
                            //跳转评论列表页
                            ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                        }
                    }else {    //否则评论
                        //跳转评论列表页
                        ActivityNavigator.getInstance().openCommentListWithIds(H2X5WebViewArticalDetailActivity.this, "article", articleId);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * answerReviveEvent is a sticky event subscriber, so this screen reports true.
     */
    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Saves the current count so the next article continues it. Only finish writes the value, so a
     * destruction that does not go through finish keeps the previously stored count.
     */
    @Override
    public void finish() {
        super.finish();
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    /**
     * Stops the frame animation and hides the image before hiding the whole overlay. Each view is
     * checked for null first.
     */
    public void hideWebLoading() {
        if (webLoadingLayout != null) {
            if (webLoadingImage != null) {
                if (webLoadingImage.getVisibility() != View.GONE) {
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
    }

    /**
     * Releases the ad loaders and the coin popup, then cancels the reading ticker so it cannot
     * tick after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // The four AdLibRegistry calls and closing the coin popup share one try block, so an exception
            // in an earlier call skips the later ones.
            AdLibRegistry.getCloseSdk().release();
            AdLibRegistry.getBaiduSdk().destroyAd();
            AdLibRegistry.getToutiaoApi().destroyAd();
            AdLibRegistry.getGuangdianApi().destroyAd();
            if (coinProgressController != null)
                coinProgressController.closePopWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling the task and then the Timer ends the ticker thread. Nulling the fields drops
        // the references to the activity.
        if (timerTask!= null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Confirms turning off the post-reward share dialog. Confirming stores sp_cancle_tip_type 1,
     * which requestVideoJifei checks, and closes the share dialog as well.
     */
    public void showCancelTipDialog() {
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
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }
                        break;
                }
            }
        });
        cancelTipShareDialog.show();
    }

    /**
     * 新用户提现进度条滑出并隐藏
     */
    private void animateNewUserTxOut() {
        // Slides the bar 1300 pixels to the right over one second with a spring interpolator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(newUserTxLayout, "translationX", new float[]{0.0f, 1300.0f});
        animator.setDuration(1000);
        animator.setInterpolator(new SpringScaleInterpolator(0.5f));
        animator.start();
        // Visibility becomes GONE straight after the animation starts, so visibility checks such
        // as updateNewUserProgress see the bar as hidden from this point.
        newUserTxLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the bar without animation; applyCashTaskInfo is its caller.
     */
    private void showNewUserTxLayout() {
        newUserTxLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定手机号提示弹框
     */
    public void showBindPhoneDialog(String content) {
        // Builds a cancelable bind-phone dialog on mContext. Go opens BindPhoneActivity with flag
        // 0, update 1 and isshow false.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
            TextView contentText = (TextView) dialogView.findViewById(R.id.dialog_login_content);
            TextView cancelText = (TextView) dialogView.findViewById(R.id.dialog_login_cancle);
            TextView goText = (TextView) dialogView.findViewById(R.id.dialog_login_go);
            // An empty or null content keeps the layout's default text. Every caller here passes
            // an empty string.
            if (content != null && !"".equals(content)) {
                contentText.setText(content);
            }
            dialog.setContentView(dialogView);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            goText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before BindPhoneActivity starts, so it is gone when
                    // the user returns.
                    dialog.dismiss();
                    //跳转绑定手机号页面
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
     * 显示滑动引导动画，3秒后隐藏且不再显示
     */
    private void showTipGifTemporarily() {
        // Shows the slide guide for 3 seconds and then turns it off for good. Calls made within
        // those 3 seconds each post their own hide.
        tipGifLayout.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipGifLayout.setVisibility(View.GONE);
                showScrollTip = false;
            }
        }, 3000);
    }

    /**
     * Kept as a field so its own click listener can dismiss it.
     */
    CancleTipShareDialog cancelTipShareDialog;
    /**
     * 0 or 1 once loadShareSettings succeeds. The default 3 matches no branch in the scroll
     * listener, so the banners keep their layout visibility.
     */
    private int share_type = 3;    //默认分享类型不显示
    /**
     * Set by every share helper and turned into pendingShareCheck by onStop.
     */
    private boolean isSharing = false ;   //判断用户是否进入分享界面
    private boolean pendingShareCheck = false ;   //分享返回后是否需要处理

    /**
     * Latest gyroscope values as strings; they stay empty until the first sensor event.
     */
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";
    /**
     * Created in onCreate and registered and unregistered in onResume and onStop.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    //是否要请求计费的flag
    private boolean pendingRewardRequest = false;

    /**
     * Fetches share_type and the banner texts for this article. Type 0 fills and shows banner two,
     * and type 1 banner one. A failure keeps the default type 3.
     */
    public void loadShareSettings() {
        ArticleDetailRequestEntity entity = new ArticleDetailRequestEntity();
        entity.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        entity.setArtid(articleId);

        Gson gson = new Gson();
        String jsonData = gson.toJson(entity);
        String url = AppUrl.getHOST() + "newmobile/articleDetail.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonData);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ArticleDetailResponseEntity responseEntity = new Gson().fromJson(result, ArticleDetailResponseEntity.class);
                if (responseEntity != null && responseEntity.getRet().equals("ok")) {
                    // Stored before the banners are set, so the scroll listener uses the same type
                    // from then on.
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
     * Chooses the interstitial loader by the ad_type string. Each known value maps to one loader,
     * and an unknown or null value shows nothing.
     */
    private void showInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv adverts){
        Logger.infoWithTag("TAG", "加载 插屏广告////:" + adverts.getAd_type());
        // The constant string comes first in each comparison, so a null ad_type simply matches
        // nothing.
        if ("zhongguan".equals(adverts.getAd_type())){
            showZhongguanInterstitialAd(adverts.getAd_posid());
        }else if ("gdt".equals(adverts.getAd_type())){
            showGdtInterstitialAd(adverts.getAd_appid(), adverts.getAd_posid());
        }else if ("toutiao".equals(adverts.getAd_type())){
            showTtInterstitialAd(adverts.getAd_appid(), adverts.getAd_posid());
        }else if ("baidu".equals(adverts.getAd_type())){
            showBaiduInterstitialAd(adverts.getAd_appid(), adverts.getAd_posid());
        }
    }

    private void showGdtInterstitialAd(String ad_appid, final String ad_posid){
        // Loads the interstitial with the server's app and position ids. Only exposure and click
        // are reported, under the page tag h2_x5_web_detail. The other callbacks only log or do
        // nothing.
        AdLibRegistry.getGuangdianApi().loadInterstitialAd(this, ad_appid, ad_posid, new AdCallbacks.GdtAdListener() {
            @Override
            public void onADReceive() {
                Logger.infoWithTag("TAG", "插屏广告 广点通 onADReceive");
            }

            @Override
            public void onNoAD(String s) {
                Logger.infoWithTag("TAG", "插屏广告 广点通 onNoAD ： " + s);
            }

            @Override
            public void onADExposure() {
                // The exposure report carries the position and app ids; the remaining fields are
                // empty except the source name and "SDK".
                AdReportApi.reportAdExposure("h2_x5_web_detail", "gdt_InterstitialAd", ad_posid, ad_appid + "", "", "",
                        "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("h2_x5_web_detail", "gdt_InterstitialAd", ad_posid, ad_appid + "", "", "",
                        "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onVideoCached() {

            }
        });
    }

    private void showTtInterstitialAd(String ad_appid, final String ad_posid){
        // Uses the registry's loadSplashAd for this interstitial. Show and click are reported
        // under the same page tag.
        AdLibRegistry.getToutiaoApi().loadSplashAd(this, ad_appid, ad_posid, new AdCallbacks.InteractionCallback() {
            @Override
            public void onAdDismiss() {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdClicked");
                AdReportApi.reportAdClick("h2_x5_web_detail", "tt_InterstitialAd", ad_posid, ad_appid + "", "", "",
                        "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdShow");
                AdReportApi.reportAdExposure("h2_x5_web_detail", "tt_InterstitialAd", ad_posid, ad_appid + "", "", "",
                        "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderSuccess");
            }
        });
    }

    private void showBaiduInterstitialAd(String ad_appid, final String ad_posid){
        // Reports exposure when the ad is presented and a click when it is clicked. Ready, failure
        // and dismissal are only logged.
        AdLibRegistry.getBaiduSdk().loadInterstitialAd(this, ad_appid, ad_posid, new AdCallbacks.BaiduAdListener() {
            @Override
            public void onAdReady() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdReady");
            }

            @Override
            public void onAdPresent() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdPresent");
                AdReportApi.reportAdExposure("h2_x5_web_detail", "bd_InterstitialAd", ad_posid, ad_appid + "", "", "",
                        "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String s) {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdFailed s = " + s);
            }

            @Override
            public void onAdClick() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdClick");
                AdReportApi.reportAdClick("h2_x5_web_detail", "bd_InterstitialAd", ad_posid, ad_appid + "", "", "",
                        "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdDismissed");
            }
        });
    }

    private void showZhongguanInterstitialAd(final String ad_posid){
        // This loader takes only the position id, with an empty app id. onAdShow reports exposure,
        // and onAdExposure only logs.
        AdLibRegistry.getCloseSdk().loadAd(this, "",ad_posid, new AdCallbacks.InterstitialCallback() {
            @Override
            public void onAdError(String msg) {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdError :: " + msg);
            }

            @Override
            public void onAdClicked() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdClicked");
                AdReportApi.reportAdClick("h2_x5_web_detail", "zhongguan_InterstitialAd", ad_posid, "", "", "",
                        "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdShow() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdShow");
                AdReportApi.reportAdExposure("h2_x5_web_detail", "zhongguan_InterstitialAd", ad_posid, "", "", "",
                        "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdExposure() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdExposure");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdDismissed");
            }
        });
    }

}
