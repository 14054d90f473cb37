/*
 * Shows one article as a RecyclerView list (article body, optional tag row, bottom HTML block,
 * comment rows) built from a detail response, and pays a reading reward through a gesture-driven
 * timer. Qualifying scroll gestures start a one-second Timer whose ticks raise time and fill the
 * floating coin view. When time reaches cycle, requestVideoJifei posts the billing request, and
 * its callbacks reset time and type. onCreate runs initView, then initData, which fires
 * loadArticalInfo; its success handler must call loadDetailPage before touching dataList, because
 * that method creates the list and the adapter. Comment, like, collect and share actions first
 * pass preference-driven login and phone-binding gates.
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
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.H2NativeAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.Artical2H5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ChannelEntity;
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
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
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
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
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
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Item clicks from the adapter arrive in onRecyclerViewClick. Views registered with
 * setOnClickListener(this) are handled in onClickView, whose switch has one case for each of the
 * eleven ids that initView registers.
 */
public class H2NativeArticalDetailActivity extends BaseActivity implements OnRecyclerViewClickListener {

    /**
     * articalId comes from the launching bundle and identifies the article in every request, share
     * and slide report. artTypeName and sourceUrl are filled from the detail response, and
     * sourceUrl becomes the URL of the first list row.
     */
    public String artTypeName, articalId , sourceUrl;
    private String copyright , mainTitle;
    private TextView mNavTitleView;
    private BaseRecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private ImageView finishButton;
    private LinearLayout writeCommentLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentNumView;
    private ImageView collectButton, shareButton;
    private LinearLayout toolBarMenuLayout;
    private org.xutils.common.Callback.Cancelable articleCancelable = null;
    /**
     * Holds the handle returned by the detail request in loadArticalInfo.
     */
    private org.xutils.common.Callback.Cancelable recommendCancelable = null;
    private boolean isTipShown = false, isPageSettled = false;
    private String is_click , is_js;
    /**
     * Rows of the RecyclerView, the same list object the adapter holds. The field stays null until
     * loadDetailPage creates it, so any code that indexes it must run after the detail response
     * has arrived. Row 0 is the article body, then an optional tag placeholder, then the bottom
     * HTML row. Later rows that this class looks for are CommentsBean entries and
     * V2NativeAdapterEntity placeholders.
     */
    private ArrayList<Object> dataList;
    private int commentLevelId = 0;
    private String openId = "";
    /**
     * Pid of the comment chosen for a reply. onRecyclerViewClick sets it, the send callback in
     * showCommentDialog reads it for level-2 comments, and addComment sets it back to 0 before
     * posting.
     */
    private int replyParentId = 0;
    private ImageView sharePyqImage, shareWxImage;
    /**
     * Context values from the launching bundle, empty when absent. request_id, scene_type and
     * ctx_data go into the detail request. request_id also goes into every share call, and catid
     * into slide reports and shares.
     */
    private String scene_type, request_id, ctx_data, catid;
    /**
     * Holds the reward fragment built most recently by showRewardDialog; each call builds a new
     * one.
     */
    private NativeRewardDialog readRewardDialog = null;
    private NativeADRewardDialog nativeAdRewardDialog = null;
    /**
     * Read once, when the activity object is constructed, and handed to the bottom HTML row. A
     * change to the application flag while this screen is open is not picked up.
     */
    private int needReportStepUrl = MyApplication.getNeedReportUserStepUrlADFlag();
    /**
     * art_spread comes from the detail response and is passed to the adapter. read_weal comes from
     * the launching bundle, 0 when absent, and is sent with each billing request.
     */
    private int art_spread, read_weal;
    private ImageView redPackageImage;
    private RelativeLayout redPackageLayout;
    private TextView redPackageText;
    /**
     * Set to true in onResume. showRewardDialog only adds its fragment when this is true and the
     * activity is not finishing. Otherwise the reward is only logged, and it is not shown later.
     */
    private boolean isResumed = false;
    private TextView tipText;
    private ImageView tipCloseButton;
    private RelativeLayout tipLayout, tipGifLayout;
    private WebView cnzzWebView;
    private TextView comeFromView;
    private H2NativeAdapter articalAdapter;
    private RelativeLayout webLoadingLayout;
    private ImageView loadingTypeImage, webLoadingImage;
    private LinearLayout topShareLayout;
    private boolean isCollected = false;
    /**
     * Entry marker from the bundle, "0" when absent. requestVideoJifei maps an empty value to read
     * model 1 and "1" to read model 2, and leaves the read model unset for any other value.
     */
    private String pushEnter;
    /**
     * time counts timer ticks toward cycle. type gates the timer: at 0 the next qualifying gesture
     * may start it, and any other value blocks new starts. Only the five-tick pause and the
     * billing callbacks put type back to 0. userLevel is read from prefs in loadDetailPage.
     */
    private int userLevel = 0, type = 0, cycle = 0, time = 0;
    /**
     * Floating coin progress built in loadDetailPage with max cycle and initial value time. Timer
     * ticks and billing callbacks both call setProgress on it.
     */
    private FloatCircleProgressContr coinProgressView = null;
    private ImageView  coinIcon, tipMoveImage;
    private AdvertEntity advertEntity = null;
    /**
     * Timer and task for the reading count. Each start makes a new Timer after cancelling the old
     * one, and onDestroy cancels both so that the timer thread ends with the screen.
     */
    private Timer timer = null;
    private TimerTask progressTimerTask = null;
    private AnimationDrawable loadingAnimation = null;
    /**
     * Built from the host when the object is constructed. loadDetailPage appends platfrom_id, the
     * login name and the article id as query parameters and loads the result into the separate
     * stats WebView.
     */
    private String cnzzArticleUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";
    private String platfrom_id = "";
    private RelativeLayout mainLayout, shareDialogOneLayout, shareDialogTwoLayout;
    private RelativeLayout userFirstReadTeachLayout;
    private NewUserFirstAwardDialog newUserFirstAwardDialog;
    private NewUserUnAwardBackDialog newUserUnAwardBackDialog;
    private Handler mHandler = new Handler();
    private TextView shareDialogOneTopText, shareDialogOneBottomText, shareDialogTwoTopText, shareDialogTwoBottomText;
    private LinearLayout newUserTxLayout;
    private JkdHorizontalProgressBarView newUserTxProgress;
    private TextView newUserTxButton, readTimeText;
    private ImageView newUserTxCloseButton;
    /**
     * Target read count for the new-user cash bar. initData reads it from prefs, with 6 as the
     * default, and turns a stored 0 into 10. showNewUserProgress later overwrites it with the
     * server target.
     */
    private int newUserTargetCount = 0;
    private int newUserReadCount = 0;
    /**
     * Cash task kind set by showNewUserProgress. 0 hides the bar. Values below 2 are counted
     * locally in advanceNewUserProgress, and values of 2 and above are fetched again from the
     * server after each reward.
     */
    private int cashType;
    private int newUserShowActive = 0;
    private String newUserLinkUrl = "";
    /**
     * Gesture thresholds read from prefs in onCreate, both 0 by default. A gesture whose
     * up-minus-down difference is above slideThreshold may start the reading timer. One whose
     * difference is below guideThreshold shows the hint animation while isTipGifPending is true.
     */
    private int slideThreshold = 0;
    private boolean isTipGifPending = true;
    private int guideThreshold = 0;
    /**
     * Share prompt style set by loadShareConfig. The starting value 3 matches neither 0 nor 1, so
     * until that request succeeds the scroll handler leaves both prompt layouts as they are.
     */
    private int share_type = 3;
    /**
     * Every share method sets isSharing. onStop turns it into needShowRedPackage, and the next
     * onResume shows the new-user card once and clears the flag.
     */
    private boolean isSharing = false;
    private boolean needShowRedPackage = false;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /**
     * Latest gyroscope reading as strings, written by the listener while it is registered between
     * onResume and onStop, and sent with the billing request. They stay empty until the first
     * sensor event arrives.
     */
    private String xSensor = "", ySensor = "", zSensor = "";
    /**
     * Set by a sticky reward-video event and consumed in onResume, which then posts a billing
     * request with accountType 1.
     */
    private boolean hasRewardEvent = false;

    /**
     * loadType selects which channel list goSelecterIndex reads: the article channels for
     * normalLoadType and the video channels for retryLoadType.
     */
    private final int normalLoadType = 0;
    private final int retryLoadType = 1;
    int loadType = normalLoadType;
    /**
     * Kept as fields so that the confirm button of the cancel-tip dialog can dismiss both that
     * dialog and the share dialog behind it.
     */
    CancleTipShareDialog cancelTipDialog;
    JifeiShareDialog jifeiShareDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_artical_detail);

        // initView must run first, because initData can call hideNewUserTx and fires requests
        // whose callbacks use the views found there.
        initView();
        initData();

        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
        // Both thresholds default to 0. In that case a gesture with a difference of 300 can start
        // the timer, and one with a difference of -300 shows the hint animation.
        slideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        guideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_guide_threshold", 0);

        // The listener is only created here. onResume registers it for the gyroscope and onStop
        // unregisters it, so readings are only taken between those two calls.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each event overwrites all three strings, so only the latest reading reaches
                // requestVideoJifei. A float such as 0.25f becomes "0.25".
                xSensor = event.values[0] + "";
                ySensor = event.values[1] + "";
                zSensor = event.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    public void initView() {
        mainLayout = (RelativeLayout) findViewById(R.id.main_rl);
        recyclerView = (BaseRecyclerView) findViewById(R.id.recyclerView);
        tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
        tipText = (TextView) findViewById(R.id.tip_text);
        tipCloseButton = (ImageView) findViewById(R.id.tip_close_but);
        // A TextView set to marquee ellipsizing scrolls only while it is selected, so selecting
        // the tip line lets a long server tooltip scroll.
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

        // The layout is vertical and not reversed, so position 0, the article body, sits at the
        // top. The offset estimate in onScrolled relies on this.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        finishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        writeCommentLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentNumView = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);

        // The share button icon reflects whether share rewards are enabled at the moment the
        // screen is built. Nothing later in this class changes it.
        if(CommonUtils.isShareRewardEnabled()){
            shareButton.setImageResource(R.drawable.ico_share);
        }else{
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }


        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        cnzzWebView = (WebView) this.findViewById(R.id.artical_cnzzWebView);
        tipMoveImage = (ImageView) findViewById(R.id.user_tip_move_image);
        tipGifLayout = (RelativeLayout) findViewById(R.id.tip_gif_layout);
        // The hint GIF is loaded now into a hidden layout, so it is ready when showTipGif makes it
        // visible. DiskCacheStrategy.SOURCE keeps the original file in the disk cache.
        Glide.with(this).load(R.drawable.user_tip_move).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tipMoveImage);
        tipGifLayout.setVisibility(View.GONE);

        // JavaScript and wide viewport are enabled for the stats page loaded in loadDetailPage. A
        // plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // an external browser.
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);
        // setMixedContentMode exists from API 21. MIXED_CONTENT_ALWAYS_ALLOW lets http
        // resources load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());
        comeFromView = (TextView) findViewById(R.id.web_come_from);
        shareDialogOneLayout = (RelativeLayout) findViewById(R.id.share_dialog_one_layout);
        shareDialogTwoLayout = (RelativeLayout) findViewById(R.id.share_dialog_two_layout);
        shareDialogOneTopText = (TextView) findViewById(R.id.share_dialog_one_top_text);
        shareDialogOneBottomText = (TextView) findViewById(R.id.share_dialog_one_bottom_text);
        shareDialogTwoTopText = (TextView) findViewById(R.id.share_dialog_two_top_text);
        shareDialogTwoBottomText = (TextView) findViewById(R.id.share_dialog_two_bottom_text);

        // Both share prompt layouts route to onClickView, where they open the share sheet after
        // passing the share gate.
        shareDialogOneLayout.setOnClickListener(this);
        shareDialogTwoLayout.setOnClickListener(this);

        webLoadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        webLoadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        // The loading overlay shows and its frame animation starts at once. The image drawable
        // must be an AnimationDrawable for the cast to succeed. The detail failure path calls
        // hideWebLoading to remove the overlay.
        if (webLoadingLayout != null) {
            webLoadingLayout.setVisibility(View.VISIBLE);
            if (webLoadingImage != null) {
                loadingAnimation = (AnimationDrawable) webLoadingImage.getDrawable();
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        }
        // Swallows clicks on the loading overlay
        loadingTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The toolbar menu acts as a back button and goes through the same teaching-layer and
        // first-award gates as onBackPressed.
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);

        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        sharePyqImage = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        shareWxImage = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        coinIcon = (ImageView) findViewById(R.id.tuijian_jinbi2);

        // The top share icons start hidden. onScrolled shows them once the estimated scroll offset
        // passes 400 px.
        topShareLayout.setVisibility(View.VISIBLE);
        coinIcon.setVisibility(View.VISIBLE);

        sharePyqImage.setVisibility(View.GONE);
        shareWxImage.setVisibility(View.GONE);


        userFirstReadTeachLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        userFirstReadTeachLayout.setOnClickListener(this);
        // The teaching layer is only decided for users whose new-register flag is 0. It stays
        // visible until it has been dismissed once, which stores
        // sp_have_show_detail_floating_layout. For other users its visibility is left as inflated.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                userFirstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                userFirstReadTeachLayout.setVisibility(View.GONE);
            }
        }

        sharePyqImage.setOnClickListener(this);
        shareWxImage.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        writeCommentLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates the total scroll as the first visible position times that row's
                // height, plus how far the row has slid above the top. Position 2 with height 300
                // and top -50 gives 650, which passes 400. Position 0 with top -120 gives 120.
                // Rows of different heights make this only an estimate.
                int firstVisibleItem = mLayoutManager
                        .findFirstVisibleItemPosition();
                View firstVisibleChildView = mLayoutManager.findViewByPosition(firstVisibleItem);
                int itemHeight = firstVisibleChildView.getHeight();
                int topOffset = firstVisibleChildView.getTop();
                int offsetY = (firstVisibleItem) * itemHeight - topOffset;
                // Past 400 px the top share icons appear and both bottom prompt layouts hide. Near
                // the top the icons hide and the prompt chosen by share_type shows again: layout
                // two for 0 and layout one for 1.
                if (offsetY > 400) {
                    sharePyqImage.setVisibility(View.VISIBLE);
                    shareWxImage.setVisibility(View.VISIBLE);
                    if (share_type == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    } else if (share_type == 1) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    }
                } else {
                    sharePyqImage.setVisibility(View.GONE);
                    shareWxImage.setVisibility(View.GONE);

                    if (share_type == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.VISIBLE);
                    } else if (share_type == 1) {
                        shareDialogOneLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                    }
                }

            }
        });


        // Counts reading time while the user keeps scrolling; reports slide gestures
        recyclerView.setOnScrollChangedCallback(new BaseRecyclerView.OnScrollChangedCallback() {
            @Override
            public void onScrollPosition(int downPosition, int upPosition) {
                // upPosition minus downPosition decides both actions below. For down 200 and up
                // 700 the difference is 500.
                int verticalScrollChazhi = upPosition - downPosition;
                // showTipGif only clears isTipGifPending three seconds after it runs, so gestures
                // inside that window call it again. Once the flag is cleared, the hint does not
                // return on this screen, because nothing here sets it back to true.
                if (verticalScrollChazhi < guideThreshold && isTipGifPending) {
                    showTipGif();
                }

                if (verticalScrollChazhi > slideThreshold) {
                    // type 0 means no timer is counting. Raising it to 1 before scheduling keeps
                    // later gestures from starting a second timer, both while this one runs and
                    // while a billing request is pending.
                    if (type == 0) {
                        type++;
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        progressTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the Timer thread, so the count and every view
                                // update are posted with runOnUiThread, where the billing
                                // callbacks also reset time and type.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time++;
                                        coinProgressView.setProgress(time);
                                        // The cycle check comes before the five-tick pause, so
                                        // with cycle 30 the tick that reaches 30 bills instead of
                                        // pausing. Starting from time 12, ticks pause at 15, 20
                                        // and 25, and each pause waits for a new gesture. The tick
                                        // to 30 bills, and type stays at 1 until the billing reply
                                        // resets it.
                                        if (time == cycle) {
                                            // Runnable has no cancel method, so this call binds to
                                            // the enclosing TimerTask and stops its further ticks.
                                            // The Timer object itself remains until the next start
                                            // or onDestroy cancels it.
                                            cancel();
                                            // Called from the reading timer with accountType 0. The
                                            // reward-video path calls the same method with 1 from
                                            // onResume.
                                            requestVideoJifei(0);
                                        } else if (time % 5 == 0) {
                                            // pause until the next scroll
                                            cancel();
                                            // Resetting type lets the next gesture above
                                            // slideThreshold build a fresh Timer, which first
                                            // cancels this one.
                                            type = 0;
                                        }
                                    }
                                });

                            }
                        };
                        // The first tick comes after 1000 ms, then one per second, and each tick
                        // adds one to time. A new Timer is made on every start, and the previous
                        // Timer is cancelled first so its thread ends.
                        timer.schedule(progressTimerTask, 1000, 1000);
                    }
                }

            }

            @Override
            public void onScrollPositionxy(int downPosition, int upPosition, float downX, float downY, float upX, float upY) {
                // Each completed gesture is reported with its start and end positions and
                // coordinates, tagged as a detail slide with the article and category ids. This
                // happens whether or not the gesture counted for the timer.
                SlideReportRequest request = new SlideReportRequest();
                request.setReportType("detail");
                request.setArtid(articalId);
                request.setCid(catid);
                request.setDownPosition(downPosition);
                request.setUpPosition(upPosition);
                request.setDownX(downX);
                request.setDownY(downY);
                request.setUpX(upX);
                request.setUpY(upY);

                SlideReporter.reportSlide(request);
            }
        });

        newUserTxLayout = (LinearLayout) findViewById(R.id.home_new_user_tx_layout);
        newUserTxProgress = (JkdHorizontalProgressBarView) findViewById(R.id.home_new_user_tx_progress);
        newUserTxButton = (TextView) findViewById(R.id.home_new_user_tx_lq_btn);
        newUserTxCloseButton = (ImageView) findViewById(R.id.home_new_user_tx_close);
        readTimeText = (TextView) findViewById(R.id.read_time_text);

        // Opens the cash task page only when a link URL is known. Users whose is_tourists flag is
        // 0 are sent to login first, and everyone else goes straight to the web page.
        newUserTxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newUserLinkUrl)) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                        ActivityNavigator.getInstance().openLoginActivity(H2NativeArticalDetailActivity.this);
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(H2NativeArticalDetailActivity.this, newUserLinkUrl);
                    }
                }
            }
        });
    }



    public void initData() {
        // Asks for external storage write access with request code 100 when it is not yet granted.
        // The article keeps loading while the prompt is shown.
        if (!checkWritePermission()) {
            ActivityCompat.requestPermissions(H2NativeArticalDetailActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        Intent intent = getIntent();
        // Without an intent, nothing is requested and the new-user bar is left as inflated.
        if (intent == null) return;
        // All launch values live in the artical_detail_bundle extra. Missing string keys fall back
        // to empty, and pushEnter falls back to "0".
        Bundle bundle = intent.getBundleExtra("artical_detail_bundle");
        articalId = bundle.getString("articalID", "");
        ctx_data = bundle.getString("ctx_data", "");
        pushEnter = bundle.getString("pushEnter", "0");
        request_id = bundle.getString("request_id", "");
        scene_type = bundle.getString("scene_type", "");
        catid = bundle.getString("catid", "");

        read_weal = bundle.getInt("read_weal", 0);
        // The detail request is asynchronous, so the new-user setup below runs before its response
        // arrives.
        loadArticalInfo(articalId);

        newUserTargetCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
        // A stored target of 0 becomes 10, and a missing key gives 6. The server value from
        // loadCashTask replaces either one.
        if (newUserTargetCount == 0) newUserTargetCount = 10;
        newUserReadCount = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
        newUserShowActive = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
        newUserLinkUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");
        // A show flag of 0, which the close button of a cash type 2 bar stores, hides the bar
        // without asking the server. Any other value fetches the cash task to fill the bar.
        if (newUserShowActive == 0) {
            hideNewUserTx();
        } else {
            loadCashTask();
        }
    }

    /**
     * Posts the login name as JSON in the jsondata form field to the cash task endpoint. A
     * non-empty reply is parsed into NewTXBean and drawn by showNewUserProgress. An empty reply
     * changes nothing, and a network failure hides the bar.
     */
    private void loadCashTask() {
        SearchArticalRequest request = new SearchArticalRequest();
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));

        String result = new Gson().toJson(request);
        Logger.d(TAG, "请求参数 = " + result);

        RequestParams params = new RequestParams(AppUrl.getHOST() + "mobile/base/welfaretask/cashTask.action");
        params.addBodyParameter("jsondata", result);
        Logger.d(TAG, "请求参数" + params.toString());
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.d(TAG, "获取提现数据成功 result = " + result);
                if (!TextUtils.isEmpty(result)) {
                    NewTXBean bean = new Gson().fromJson(result, NewTXBean.class);
                    if (newUserTxLayout != null) {
                        showNewUserProgress(bean);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean cancelled) {
                if (newUserTxLayout != null) newUserTxLayout.setVisibility(View.GONE);
                Logger.d(TAG, "获取数据失败 ex = " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fills the new-user bar from the server. being is the current count and target the goal, and
     * both replace the values read from prefs. Cash type 0 hides the bar. Types 2 and 5 get a
     * close button, each with its own persistence. Type 1 shows a reading goal of half the target.
     * Any other type shows the bar with only the count and the icon set.
     */
    private void showNewUserProgress(NewTXBean newTXBean) {
        cashType = newTXBean.getCash_type();
        int being = newTXBean.getBeing();
        int target = newTXBean.getTarget();
        newUserLinkUrl = newTXBean.getLink_url();

        if (cashType == 0) {
            hideNewUserTx();
            return;
        }

        newUserTargetCount = target;
        newUserReadCount = being;
        newUserTxProgress.setmProgressMaxNum(newUserTargetCount);
        newUserTxProgress.setmProgressNum(newUserReadCount);
        newUserTxProgress.setLeftTime(0);
        // Icon 1 marks a reached goal: being 6 with target 6 shows it, and being 5 with target 6
        // does not.
        if (newUserReadCount >= newUserTargetCount) {
            newUserTxProgress.setIcon(1);
        } else {
            newUserTxProgress.setIcon(0);
        }

        // Closing a type 2 bar stores show flag 0. Later screens of this activity then hide the
        // bar in initData without asking the server.
        if (cashType == 2) {
            newUserTxProgress.setType(2);
            newUserTxProgress.setRightTime(newUserTargetCount);
            readTimeText.setText("2元提现");
            newUserTxCloseButton.setVisibility(View.VISIBLE);

            newUserTxCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                    hideNewUserTx();
                }
            });
        } else if (cashType == 5) {
            newUserTxProgress.setType(2);
            newUserTxProgress.setRightTime(newUserTargetCount);
            readTimeText.setText("5元提现");
            // Hidden for the rest of the day once closed
            String showDateStr = SpUtils.getString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", "");
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateStr = sf.format(new Date());
            if (!TextUtils.isEmpty(showDateStr)) {
                if (showDateStr.equals(currentDateStr)) {
                    hideNewUserTx();
                    return;
                }
            }
            newUserTxCloseButton.setVisibility(View.VISIBLE);
            newUserTxCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDateStr = sf.format(new Date());
                    SpUtils.putString(MyApplication.getAppContext(), "SP_NEW_USER_5_TX_SHOW", currentDateStr);
                    hideNewUserTx();
                }
            });
        } else if (cashType == 1) {
            // Type 1 has no close button. INVISIBLE keeps the button's space in the row, where
            // GONE would remove it.
            newUserTxCloseButton.setVisibility(View.INVISIBLE);
            try {
                // Integer division: a target of 6 shows 3, and a target of 7 also shows 3.
                int rightCount = newUserTargetCount / 2;
                newUserTxProgress.setRightTime(rightCount);
                readTimeText.setText("\u9605\u8bfb" + rightCount + "\u5206\u949f");
            } catch (Exception e) {
                newUserTxProgress.setRightTime(3);
                readTimeText.setText("\u9605\u8bfb3\u5206\u949f");
            }
        }

        showNewUserTx();
    }

    /**
     * Called from the detail success handler after the response fields are stored. It starts the
     * stats page, sets the title and source text, and reads the reward cycle and saved progress.
     * Then it creates dataList and the adapter, reads the local collect state, builds the coin
     * view, and finally requests the share prompt config.
     */
    private void loadDetailPage() {
        cnzzWebView.loadUrl(cnzzArticleUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName()+ "&id=" + articalId);

        if (comeFromView != null && !TextUtils.isEmpty(copyright)) {
            comeFromView.setText(copyright);
        } else {
            comeFromView.setText("");
        }

        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // cycle is the number of ticks for one reward, 30 by default. time is the progress that
        // finish saved on the previous screen, so reading progress carries over from one article
        // to the next.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);
        if(userLevel == 1 ){
            coinIcon.setImageResource(R.drawable.icon_group_normal);
        }else if(userLevel == 2 ){
            coinIcon.setImageResource(R.drawable.icon_group_normal);
        }else{
            coinIcon.setImageResource(R.drawable.icon_group_normal);
        }

        // The coin icon appears only when a recruit URL is stored. Its click handler reads the URL
        // again at tap time.
        String mRecruit_url = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
        if (TextUtils.isEmpty(mRecruit_url)) {
            coinIcon.setVisibility(View.GONE);
        } else {
            coinIcon.setVisibility(View.VISIBLE);
        }
        coinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = SpUtils.getString(MyApplication.getAppContext(), "recruit_url", "");
                ActivityNavigator.getInstance().openDoWebView(mContext, url);
            }
        });

        // Saved progress at or past the cycle starts over. With cycle 30, a saved 30 or 35 becomes
        // 0, while a saved 29 is kept, so the first counted tick reaches 30 and bills.
        if (time == cycle) time = 0;
        else if (time > cycle) time = 0;

        // The main title is used when present; without one, the channel type name is shown.
        if (TextUtils.isEmpty(mainTitle)) {
            mNavTitleView.setText(artTypeName);
        } else {
            mNavTitleView.setText(mainTitle);
        }
        dataList = new ArrayList<>();

        // The adapter holds this same list object, so rows that the detail handler adds later
        // appear once it notifies the adapter.
        articalAdapter = new H2NativeAdapter(dataList, articalId, this, this);
        articalAdapter.setItemCallback(this);
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        recyclerView.setAdapter(articalAdapter);
        articalAdapter.setCopyright(copyright);
        articalAdapter.setIs_click(is_click);
        articalAdapter.setIs_js(is_js);
        articalAdapter.setArt_spread(art_spread);

        // The collect state comes from the local database only. A state of 1 fills the star, and
        // any other value or an exception shows it empty.
        try {
            int collectState = JkdDBManager.getInstance().isCollectArticle(CommonUtils.getLoginName(), this.articalId);
            if (collectState == 1) {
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

        // Floating reading-progress coin
        coinProgressView = new FloatCircleProgressContr.Builder(new WeakReference<>(this), mainLayout)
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
                        // Tapping the coin records an analytics event and opens the money page
                        // URL, read from prefs at tap time.
                        MobclickAgent.onEvent(H2NativeArticalDetailActivity.this, "detail_art_coin_btn");
                        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, url);

                    }
                })
                .build();

        // Adapter actions: onComplainClicked opens the top-level comment dialog, and
        // onComplainCancelled opens the report screen for this article. onShareClicked shares to
        // the timeline and onCollectClicked shares to a friend, each behind the share gate.
        articalAdapter.setActionListener(new H2NativeAdapter.ActionListener() {
            @Override
            public void onComplainClicked() {

                String s = "\u53d1\u5e03\u4f18\u8d28\u8bc4\u8bba\u5c06\u6709\u673a\u4f1a\u5f97\u5230\u66f4\u591a"
                        + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                showCommentDialog(1, s,-1, "");
            }

            @Override
            public void onComplainCancelled() {
                ActivityNavigator.getInstance().openJuBaoActivity(H2NativeArticalDetailActivity.this, articalId, "", "article");
            }

            @Override
            public void onShareClicked() {
                // Share gate used throughout this screen. When sp_login_share is 0, a user whose
                // is_tourists is 0 only gets the registration dialog. Everyone who passes still
                // needs a bound phone when sp_bind_phone_share is 0, and an unbound user gets the
                // bind-phone dialog instead of the action.
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
            }

            @Override
            public void onCollectClicked() {
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
            }
        });
        loadShareConfig();
    }

    /**
     * Marks the first award as handled before the dialog shows, so after this dialog the back
     * gates let the user leave. The back button finishes the activity, and the continue button
     * only closes the dialog.
     */
    private void showUnAwardBackDialog() {
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        newUserUnAwardBackDialog = new NewUserUnAwardBackDialog(H2NativeArticalDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_back:
                        finish();
                        break;
                    case R.id.tv_continue:
                        newUserUnAwardBackDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        newUserUnAwardBackDialog.show();
    }

    /**
     * Only called while sp_have_show_first_award_dialog is false. Users whose new-register flag is
     * not 0 get no first-award dialog here. Instead, if the response carries a visible advert, a
     * reward activity starts with it, and because the flag stays unset this can repeat on later
     * rewards. A new user gets the first-award dialog, whose confirm button opens the sign-in task
     * page.
     */
    private void showJifeiReward(int profit, NativeVideoJifeiResponseEntity entity) {
        int is_new_user = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        if (is_new_user != 0) {
            if (entity.getAdvert_isshow() == 1 && entity.getAdvert() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable( "rewardADBean", entity.getAdvert());
                bundle.putString("profit", entity.getProfit()+"");
                bundle.putString("awardDes", "\u9886\u53d6\u5956\u52b1\u6210\u529f");

                Intent intent = new Intent(MyApplication.getAppContext() , NoButtonRewardActivity.class);
                intent.putExtra("reward_activity_bundle",bundle);
                // The intent starts from the application context, and Android only allows starting
                // an activity from a non-activity context with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);


            }
            return;
        }

        // The flag is set before the dialog shows, so callers skip this method on later rewards
        // even if the user dismisses the dialog without confirming.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        newUserFirstAwardDialog = new NewUserFirstAwardDialog(H2NativeArticalDetailActivity.this, "+" + profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm:
                        Intent intent = new Intent(H2NativeArticalDetailActivity.this, DoWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", AppUrl.getHOST()+"task/userSign.action");
                        intent.putExtra("doweb_bundle", bundle);
                        H2NativeArticalDetailActivity.this.startActivity(intent);
                        newUserFirstAwardDialog.dismiss();
                        break;
                }
            }
        });
        newUserFirstAwardDialog.show();
    }

    /**
     * Back first closes the teaching layer and records it as seen. Next, a new user without the
     * first award gets the leave-confirm dialog. Only after both checks does the screen close. The
     * toolbar menu and the bottom finish button repeat these steps.
     */
    @Override
    public void onBackPressed() {
        if (userFirstReadTeachLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            userFirstReadTeachLayout.setVisibility(View.GONE);
            return;
        }
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
            showUnAwardBackDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Looks up the channel by title in the stored JSON. On a match it broadcasts the index locally
     * and closes this screen; otherwise it shows a toast and stays.
     */
    private void goToChannel(int loadType, String json, String title) {

        int index = findChannelIndex(json, title);
        if (index != -1) {
            Intent i = new Intent("act_curr_index_art_");
            i.putExtra("index", index);
            LocalBroadcastSender.send(mContext, i);
            finish();
        } else {
            DeviceUtils.showToast(mContext, "\u8bf7\u6dfb\u52a0" + title + "\u9891\u9053");
        }
    }

    /**
     * Returns the position of the first channel whose type name equals title exactly, or -1 when
     * none matches. The JSON must parse into a ChannelEntity that has a channel list.
     */
    private int findChannelIndex(String json, String title) {
        ChannelEntity channelEntity = new Gson().fromJson(json, ChannelEntity.class);
        List<ArtTypeResponse.DatasBean> channelList = channelEntity.getChannelItem();
        for (int i = 0; i < channelList.size(); i++) {
            ArtTypeResponse.DatasBean datasBean = channelList.get(i);
            if (datasBean.getArt_typename().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every view registered with this arrives here. The share cases use the share gate described
     * at onShareClicked. The comment cases follow the same shape with sp_login_comment and
     * sp_bind_phone_comment, and collect uses sp_login_collection and sp_bind_phone_collection.
     */
    @Override
    protected void onClickView(View v) {
        int id = v.getId();
        switch (id) {
            // The two top icons share directly, to the timeline and to a friend. The bottom share
            // button and both prompt layouts open the share sheet instead.
            case R.id.iv_v2_top_share_pyq:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            case R.id.iv_v2_top_share_wx:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_share:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            showShareDialog();
                        }
                    } else {
                        showShareDialog();
                    }
                }
                break;
            case R.id.share_dialog_one_layout:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            showShareDialog();
                        }
                    } else {
                        showShareDialog();
                    }
                }
                break;
            case R.id.share_dialog_two_layout:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_share",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            showShareDialog();
                        }
                    } else {
                        showShareDialog();
                    }
                }
                break;
            // The bottom finish button repeats the gates of onBackPressed before closing.
            case R.id.v2_video_detail_bottom_comment_finish:
                if (userFirstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    userFirstReadTeachLayout.setVisibility(View.GONE);
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                    return;
                }
                finish();
                break;
            // The write area opens the top-level comment dialog (level 1, position -1, no reply
            // target); the comment-count area opens the full comment list for this article.
            case R.id.v2_video_detail_bottom_comment_write_layout:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_comment",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                String s = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                                showCommentDialog(1, "\u53d1\u5e03\u4f18\u8d28\u8bc4\u8bba\u5c06\u6709\u673a\u4f1a\u5f97\u5230\u66f4\u591a"+s,-1, "");
                            }
                        } else {
                            String s = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialog(1, "\u53d1\u5e03\u4f18\u8d28\u8bc4\u8bba\u5c06\u6709\u673a\u4f1a\u5f97\u5230\u66f4\u591a"+s,-1, "");
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            String s = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                            showCommentDialog(1, "\u53d1\u5e03\u4f18\u8d28\u8bc4\u8bba\u5c06\u6709\u673a\u4f1a\u5f97\u5230\u66f4\u591a"+s,-1, "");
                        }
                    } else {
                        String s = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                        showCommentDialog(1, "\u53d1\u5e03\u4f18\u8d28\u8bc4\u8bba\u5c06\u6709\u673a\u4f1a\u5f97\u5230\u66f4\u591a"+s,-1, "");
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_comment",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);

                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);

                    }
                }
                break;

            // Collect sends the server request first, then flips the local database record and the
            // icon. The two are independent, so a failed server call still toggles the local
            // state. The toast shows the string that the database call returns.
            case R.id.v2_video_detail_bottom_comment_collect:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_collection",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                addCollectArticle();
                                try {
                                    if (isCollected) {
                                        String result = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                        DeviceUtils2.showToast(result + "");
                                        isCollected = false;
                                        collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {
                                        String result = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                        DeviceUtils2.showToast(result + "");
                                        isCollected = true;
                                        collectButton.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            addCollectArticle();
                            try {
                                if (isCollected) {
                                    String result = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                    DeviceUtils2.showToast(result + "");
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    String result = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                    DeviceUtils2.showToast(result + "");
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            addCollectArticle();
                            try {
                                if (isCollected) {
                                    String result = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                    DeviceUtils2.showToast(result + "");
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    String result = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                    DeviceUtils2.showToast(result + "");
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        addCollectArticle();
                        try {
                            if (isCollected) {
                                String result = JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                DeviceUtils2.showToast(result + "");
                                isCollected = false;
                                collectButton.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                String result = JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), H2NativeArticalDetailActivity.this.articalId);
                                DeviceUtils2.showToast(result + "");
                                isCollected = true;
                                collectButton.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                break;
            case R.id.ll_tool_bar_menu1_layout:
                if (userFirstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    userFirstReadTeachLayout.setVisibility(View.GONE);
                    return;
                }

                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                    return;
                }
                finish();
                break;
            // Tapping the teaching layer itself dismisses it and stores the seen flag, so it does
            // not show again on later screens.
            case R.id.rl_user_first_read_teach:
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                userFirstReadTeachLayout.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Posts the article id, login name and launch context to the mixed detail endpoint. On ret ok
     * it stores the article fields, calls loadDetailPage and builds the rows. On ret fail, an
     * unparsable empty body or a network failure, it closes the screen with a toast. Any other ret
     * value changes nothing.
     */
    private void loadArticalInfo(String articleId) {

        ArticalInfoExtendRequestEntity request = new ArticalInfoExtendRequestEntity(articleId);
        request.setOpenid(CommonUtils.getLoginName());
        request.setRequest_id(request_id);
        request.setScene_type(scene_type);
        request.setCtx_data(ctx_data);

        String result = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/artMixDetail.action");
        params.addBodyParameter("jsondata", result);
        recommendCancelable = HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "\u83b7\u53d6\u6587\u7ae0\u4fe1\u606f result = " + result);
                ArticalInfoMixResponseEntity mixEntity = new Gson().fromJson(result, ArticalInfoMixResponseEntity.class);
                if (mixEntity != null) {
                    if (mixEntity.getRet().equals("ok")) {

                        // The interstitial ad, when present, is requested before the rows are
                        // built.
                        if (mixEntity.getInterstitialAdv() != null) {
                            showInterstitialAd(mixEntity.getInterstitialAdv());
                        }
                        ArticalInfoMixResponseEntity.Artinfo artInfo = mixEntity.getArtinfo();
                        artTypeName = artInfo.getArt_typename();
                        sourceUrl = artInfo.getSource_url();
                        platfrom_id = artInfo.getPlatfrom_id();
                        copyright = artInfo.getSub_title();
                        mainTitle = artInfo.getMain_title();
                        // is_click and is_js are turned into strings for the adapter, and
                        // art_spread is passed on as an int.
                        is_click = String.valueOf(artInfo.getIs_click());
                        is_js = String.valueOf(artInfo.getIs_js());
                        art_spread = artInfo.getArt_spread();
                        Logger.e(TAG, "onSuccess: =====================needReportStepUrl=" + needReportStepUrl
                                + ",=============art_spread=" + art_spread);
                        // loadDetailPage must come before the dataList calls below, because it is
                        // what creates dataList and the adapter.
                        loadDetailPage();

                        // Row 0 holds the article source URL.
                        NativeArticalWebViewEntity webEntity = new NativeArticalWebViewEntity();
                        webEntity.setUrl(sourceUrl);
                        dataList.add(webEntity);

                        // A non-empty tags string inserts a tag placeholder at index 1, so the
                        // bottom HTML row lands at index 2. Tags are split on ';' only when the
                        // first ';' comes after the first character. "a;b" gives [a, b], and a
                        // single tag without ';' gets the placeholder but no tag list. An empty
                        // tags string closes the screen.
                        if (!CommonUtils.isEmpty(mixEntity.getArtinfo().getTags())){
                            ZhanWei zhanWei = new ZhanWei("tag");
                            dataList.add(1, zhanWei);
                            if (mixEntity.getArtinfo().getTags().indexOf(";") > 0) {
                                String[] items = mixEntity.getArtinfo().getTags().split(";");
                                if (items.length > 0) {
                                    List<String> list = Arrays.asList(items);
                                    articalAdapter.setTagList(list);
                                } else {
                                    mContext.finish();
                                    DeviceUtils2.showToast("\u8fd9\u7bc7\u6587\u7ae0\u8d70\u5931\u4e86\uff0c\u6362\u4e00\u7bc7\u8bd5\u8bd5.");
                                }
                            }
                        }else{
                            mContext.finish();
                            DeviceUtils2.showToast("\u8fd9\u7bc7\u6587\u7ae0\u8d70\u5931\u4e86\uff0c\u6362\u4e00\u7bc7\u8bd5\u8bd5..");
                        }

                        // The bottom HTML row also carries needReportStepUrl for the adapter.
                        H2NativeArticalWebViewEntity h2WebEntity = new H2NativeArticalWebViewEntity();
                        h2WebEntity.setUrl(artInfo.getBottom_html());
                        h2WebEntity.setNeedReportStepUrl(needReportStepUrl);
                        dataList.add(2, h2WebEntity);

                        if (!CommonUtils.isEmpty(artInfo.getSplittext())) {
                            articalAdapter.setTitle(artInfo.getSplittext());
                        }

                        try {
                            // The count badge is visible only when the count is above 0, but its
                            // text is set either way. An exception while reading the count hides
                            // it. addCommentToList and addReplyToList later read this text as the
                            // current count.
                            if (mixEntity.getArtinfo().getComments() > 0) {
                                commentNumView.setVisibility(View.VISIBLE);
                            } else {
                                commentNumView.setVisibility(View.GONE);
                            }

                            commentNumView.setText("" + mixEntity.getArtinfo().getComments());
                        } catch (Exception e) {
                            commentNumView.setVisibility(View.GONE);
                        }
                        articalAdapter.notifyDataSetChanged();
                        // A tooltip value of 1 shows the server text in the tip bar; any other
                        // value hides the bar.
                        int is_tooltip = mixEntity.getTooltip();
                        if (is_tooltip == 1) {
                            tipLayout.setVisibility(View.VISIBLE);
                            tipText.setText(mixEntity.getTooltipText());
                        } else {
                            tipLayout.setVisibility(View.GONE);
                        }
                    } else if (mixEntity.getRet().equals("fail")) {
                        // Closes the screen before showing the toast, which goes through the
                        // app-level toast helper and so still appears after the activity is gone.
                        mContext.finish();
                        DeviceUtils2.showToast("\u8fd9\u7bc7\u6587\u7ae0\u8d70\u5931\u4e86\uff0c\u6362\u4e00\u7bc7\u8bd5\u8bd5\u3002");
                    }
                } else {
                    mContext.finish();
                    DeviceUtils2.showToast("\u8fd9\u7bc7\u6587\u7ae0\u8d70\u5931\u4e86\uff0c\u6362\u4e00\u7bc7\u8bd5\u8bd5");

                }
            }

            @Override
            public void onFailed(Throwable e, boolean cancelled) {
                Logger.e(TAG, "onFailed: ==========="+e.getMessage() );
                // A network failure removes the loading overlay and closes the screen.
                hideWebLoading();
                mContext.finish();
                DeviceUtils2.showToast("\u8fd9\u7bc7\u6587\u7ae0\u8d70\u5931\u4e86\uff0c\u6362\u4e00\u7bc7\u8bd5\u8bd5\uff01");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Handles clicks inside comment rows. The like area, content, avatar and nickname all send a
     * like. Reply opens a level-2 comment dialog aimed at that comment, and look-more opens the
     * full comment list. The like and reply cases first check that position is inside dataList and
     * holds a CommentsBean.
     */
    @Override
    public void onRecyclerViewClick(View view, final int position) {
        switch (view.getId()) {
            case R.id.native_video_comment_zan_layout:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_nick:
                if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    ArticalInfoExtendResponseEntity.CommentsBean oneCommentData = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                    if (oneCommentData != null) {
                        commentZan(position, oneCommentData.getPid());
                    }
                }

                break;
            case R.id.native_video_comment_reply_layout:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_comment",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                    ArticalInfoExtendResponseEntity.CommentsBean oneCommentData = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                    if (oneCommentData != null) {
                                        // replyParentId and the author's openid set the reply
                                        // target. position is passed along so the posted reply can
                                        // be added under this comment.
                                        replyParentId = oneCommentData.getPid();
                                        showCommentDialog(2, "\u56de\u590d: " + oneCommentData.getUname() ,position , oneCommentData.getOpenid());
                                    }
                                }
                            }
                        } else {
                            if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean oneCommentData = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                if (oneCommentData != null) {
                                    replyParentId = oneCommentData.getPid();
                                    showCommentDialog(2, "\u56de\u590d: " + oneCommentData.getUname() ,position , oneCommentData.getOpenid());
                                }
                            }
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                                ArticalInfoExtendResponseEntity.CommentsBean oneCommentData = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                                if (oneCommentData != null) {
                                    replyParentId = oneCommentData.getPid();
                                    showCommentDialog(2, "\u56de\u590d: " + oneCommentData.getUname() ,position , oneCommentData.getOpenid());
                                }
                            }
                        }
                    } else {
                        if (dataList.size() > position && dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ArticalInfoExtendResponseEntity.CommentsBean oneCommentData = (ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position);
                            if (oneCommentData != null) {
                                replyParentId = oneCommentData.getPid();
                                showCommentDialog(2, "\u56de\u590d: " + oneCommentData.getUname() ,position , oneCommentData.getOpenid());
                            }
                        }
                    }
                }
                break;
            // Look-more uses the comment gate and opens the full comment list for this article.
            case R.id.look_more:
                if(SpUtils.getInt(MyApplication.getSingleton(),"sp_login_comment",0)==0){
                    if(SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)==0){
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this,H2NativeArticalDetailActivity.this,0).show();
                    }else{
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            }else{
                                ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);
                        }
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        }else{
                            ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(H2NativeArticalDetailActivity.this, "article", articalId);
                    }
                }
                break;
        }
    }

    /**
     * Saves the tick count so the next article screen resumes the coin from it: leaving at 17 of
     * 30 starts the next screen at 17. Every finish path stores it, including the detail failure
     * paths.
     */
    @Override
    public void finish() {
        super.finish();
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    /**
     * Hides the loading overlay. The frame animation is stopped only when its image is already
     * gone.
     */
    public void hideWebLoading() {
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

    /**
     * Releases the four ad loaders and closes the coin popup inside one try, so an exception from
     * one of them skips the rest of that block. The timer task and the Timer are then cancelled,
     * which ends the timer thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AdLibRegistry.getCloseSdk().release();
            AdLibRegistry.getBaiduSdk().destroyAd();
            AdLibRegistry.getToutiaoApi().destroyAd();
            AdLibRegistry.getGuangdianApi().destroyAd();
            if (coinProgressView != null) {
                coinProgressView.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (articalAdapter != null) {
            articalAdapter = null;
        }
    }

    /**
     * answerReviveEvent is an EventBus subscriber, and it only receives events while this activity
     * is registered.
     */
    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Opens the bottom comment input. Level 1 is a top-level comment and level 2 a reply. position
     * and UpcomopentID are carried to addComment for the reply target. commitAllowingStateLoss
     * lets the fragment be added even after state was saved, at the cost that this add is not
     * restored later.
     */
    public void showCommentDialog(int level, String hintText, int position, String UpcomopentID) {
        BottomCommentDialog fragment = new BottomCommentDialog(level, hintText, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int commentLevel, String content) {
                // For a reply, replyParentId is read when Send is pressed, not when the dialog
                // opens. If several reply dialogs were opened, the last chosen target is the one
                // sent. A top-level comment sends 0.
                addComment(commentLevel, commentLevel == 1 ? 0 : replyParentId, content,position,UpcomopentID);
            }
        });

        FragmentTransaction bottomCommentFragmentTransaction = getSupportFragmentManager().beginTransaction();
        bottomCommentFragmentTransaction.add(fragment, "comment");
        bottomCommentFragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Posts the comment as JSON with the login name, article id, text, level, parent id and the
     * replied user's openid. replyParentId is cleared before posting, after pid has already
     * captured its value. On success the keyboard is hidden, and a ret ok reply with at least one
     * comment updates the list; failures are only logged.
     */
    private void addComment(int level, int pid, String content, int position, String UpcomopentID) {
        replyParentId = 0;

        VideoAddCommentRequestEntity videoAddCommentRequestEntity = new VideoAddCommentRequestEntity();
        videoAddCommentRequestEntity.setOpenid(CommonUtils.getLoginName());
        videoAddCommentRequestEntity.setArtid(articalId);
        videoAddCommentRequestEntity.setContent(content);
        videoAddCommentRequestEntity.setUpcomment_openid(UpcomopentID);
        videoAddCommentRequestEntity.setLevel(level);
        videoAddCommentRequestEntity.setUp_commentid(pid);
        String result = new Gson().toJson(videoAddCommentRequestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", result);
        Logger.i(TAG, "\u589e\u52a0\u8bc4\u8bba url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + result);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "\u6dfb\u52a0" + level + "\u7ea7\u8bc4\u8bba\u6210\u529f result = " + result);
                if (getWindow() != null) {
                    View view = H2NativeArticalDetailActivity.this.getWindow().getDecorView();
                    if (view != null) {
                        hideInput(H2NativeArticalDetailActivity.this, view);
                    }
                }
                // The reply is parsed with the response type that matches the level. Only its
                // is_account and profit values are used, together with the text the user typed.
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse addCommentResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (addCommentResponse != null && addCommentResponse.getRet().equals("ok")) {
                        if (addCommentResponse.getComments() != null && addCommentResponse.getComments().size() > 0) {
                            NativeVideoDetailAddCommentResponse.CommentsBean oneCommentBeanNew = addCommentResponse.getComments().get(0);
                            addCommentToList( addCommentResponse.getIs_account(), addCommentResponse.getProfit(),content);
                        }
                    }
                } else if (level == 2) {

                    NativeVideoDetailAddCommentTwoResponse addCommentTwoResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (addCommentTwoResponse != null && addCommentTwoResponse.getRet().equals("ok")) {
                        if (addCommentTwoResponse.getComments() != null && addCommentTwoResponse.getComments().size() > 0) {
                            NativeVideoDetailAddCommentTwoResponse.CommentsBean oneCommentTwoBeanNew = addCommentTwoResponse.getComments().get(0);
                            addReplyToList( addCommentTwoResponse.getIs_account(), addCommentTwoResponse.getProfit(), pid, content, position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean cancelled) {
                Logger.i(TAG, "onFailed: \u6dfb\u52a0" + level + "\u7ea7\u8bc4\u8bba\u5931\u8d25 ex = " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // Inserts a newly posted top-level comment into the list
    private void addCommentToList( int is_account, int profit, String content) {
        // Shows the reward dialog when the server reports that the comment earned something
        // (is_account 1), and a toast otherwise. Then it raises the count badge and puts a local
        // copy of the comment into both the list and the adapter's comment HTML.
        ArticalInfoExtendResponseEntity.CommentsBean videoDetailCommentBean = new ArticalInfoExtendResponseEntity.CommentsBean();
        Logger.i(TAG, "addCommentOneListData: profit = " + profit);
        if (is_account == 1) {
            showRewardDialog(1,  profit);
        } else {
            Logger.i(TAG, "addCommentOneListData: \u6dfb\u52a0\u8bc4\u8bba\u6210\u529f ");
            DeviceUtils2.showToast("\u6dfb\u52a0\u8bc4\u8bba\u6210\u529f~");
        }

        // The badge text is the count: "12" becomes 13. A non-number, such as an empty text,
        // parses to 0 and becomes 1.
        int currentCommentCount = 0;
        String originalCommentCount = commentNumView.getText().toString();
        try {
            currentCommentCount = Integer.parseInt(originalCommentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentCommentCount++;
        commentNumView.setText(currentCommentCount + "");

        // articalId must parse as an int. If it does not, the list and HTML updates are skipped,
        // although the badge has already been raised.
        try {
            int articalidint = Integer.parseInt(articalId);
            videoDetailCommentBean.setAllcomment(0);
            videoDetailCommentBean.setAllup(0);
            videoDetailCommentBean.setTimeago("\u521a\u521a");
            videoDetailCommentBean.setUsertype("\u624b\u673a\u7f51\u53cb");
            videoDetailCommentBean.setIsCommentUp(0);
            videoDetailCommentBean.setPid(0);
            videoDetailCommentBean.setArticleid(articalidint);
            videoDetailCommentBean.setChildComment(null);
            videoDetailCommentBean.setContent(content);
            videoDetailCommentBean.setItem_type("comment");
            videoDetailCommentBean.setUname("" + CommonUtils.getUserName());
            videoDetailCommentBean.setUpic("" + CommonUtils.getUserHeaderUrl());

            int isHasCommentData = -1;

            // Inserts the new comment before the first comment whose grade is 0, so it shows above
            // that comment. Notifying the range from that index refreshes the rows that moved
            // down.
            for (int i = 0; i < this.dataList.size(); i++) {
                if (this.dataList.get(i) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                    if (((ArticalInfoExtendResponseEntity.CommentsBean) this.dataList.get(i)).getGrade() == 0) {
                        this.dataList.add(i, videoDetailCommentBean);
                        isHasCommentData = i;
                        Logger.i(TAG, "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        articalAdapter.notifyItemInserted(isHasCommentData);
                        articalAdapter.notifyItemRangeChanged(isHasCommentData, this.dataList.size());
                        break;
                    }
                } else {
                    Logger.i(TAG, "for- else -->addCommentOneListData: ");
                }

            }

            // No comment yet: replace the empty-comment placeholder
            if (isHasCommentData == -1) {
                if (this.dataList != null) {
                    if (this.dataList.size() > 0) {
                        int size = this.dataList.size();
                        if (this.dataList.get(size - 2) instanceof V2NativeAdapterEntity) {
                            if (((V2NativeAdapterEntity) this.dataList.get(size - 2)).getLayoutType() == 1) {
                                this.dataList.remove(size - 2);
                                this.dataList.add(size - 2, videoDetailCommentBean);
                                this.dataList.add(size - 1, new V2NativeAdapterEntity(3));
                                if (articalAdapter != null) {
                                    articalAdapter.notifyItemChanged(size - 2);
                                    articalAdapter.notifyItemInserted(size - 1);
                                }
                            }
                        }
                    }
                }
            }

            // The HTML copy is built by hand. Gson quotes and escapes the name, avatar, content
            // and user type strings, while the numeric fields are written as quoted strings.
            // Errors in this step are ignored.
            commentNumView.setVisibility(View.VISIBLE);
            try {
                StringBuilder itme2 = new StringBuilder();
                itme2.append("{");
                itme2.append("\"uname\":").append(new Gson().toJson(videoDetailCommentBean.getUname())).append(",");
                itme2.append("\"upic\":").append(new Gson().toJson(videoDetailCommentBean.getUpic())).append(",");
                itme2.append("\"content\":").append(new Gson().toJson(videoDetailCommentBean.getContent())).append(",");
                itme2.append("\"intime\":").append("\"").append("\u521a\u521a").append("\",");
                itme2.append("\"isCommentUp\":").append("\"").append(0).append("\",");
                itme2.append("\"allcomment\":").append("\"").append(videoDetailCommentBean.getAllcomment()).append("\",");
                itme2.append("\"allup\":").append("\"").append(videoDetailCommentBean.getAllup()).append("\",");
                itme2.append("\"usertype\":").append(new Gson().toJson(videoDetailCommentBean.getUsertype())).append(",");
                itme2.append("\"cid\":").append("\"").append("0").append("\"");
                itme2.append("}");
                Logger.d(TAG, "??? = " + itme2.toString());
                articalAdapter.refreshComments(itme2.toString());
            } catch (Exception e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like addCommentToList for replies. It shows the reward dialog or a toast, prepends the
     * reply to the child list of the comment at position, raises that comment's reply count,
     * refreshes the row and raises the badge. position is the one chosen when the dialog opened,
     * and the row changes only if it still holds a CommentsBean.
     */
    private void addReplyToList( int is_account,  int profit, int pid, String tvCommentContent, int position) {
        ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean commentTwoData = new ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean();

        if (is_account == 1) {
            showRewardDialog(1,  profit);
        } else {
            DeviceUtils2.showToast("\u56de\u590d\u6210\u529f~");
        }

        try {
            int articalidint = Integer.parseInt(articalId);
            commentTwoData.setArticleid(articalidint);
            commentTwoData.setContent(tvCommentContent);
            commentTwoData.setItem_type("");
            commentTwoData.setPid(0);
            commentTwoData.setUname("" + CommonUtils.getUserName());
            commentTwoData.setUpic("" + CommonUtils.getUserHeaderUrl());

            if (dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                ArticalInfoExtendResponseEntity.CommentsBean commentsBean1 = ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position));
                if (commentsBean1 != null) {
                   commentsBean1.setAllcomment(commentsBean1.getAllcomment() + 1);
                    if (commentsBean1.getChildComment() != null && commentsBean1.getChildComment().size() > 0) {
                        commentsBean1.getChildComment().add(0, commentTwoData);
                    } else {
                        List<ArticalInfoExtendResponseEntity.CommentsBean.CommentsTwoBean> commentsTwoBeanList = new ArrayList<>();
                        commentsTwoBeanList.add(commentTwoData);
                        ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setChildComment(commentsTwoBeanList);
                    }
                }

                articalAdapter.notifyItemChanged(position);
            }

            int currentCommentCount = 0;
            String originalCommentCount = commentNumView.getText().toString();
            try {
                currentCommentCount = Integer.parseInt(originalCommentCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentCommentCount++;
            commentNumView.setText(currentCommentCount + "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the soft keyboard through the given view's window token. Any failure is printed and
     * ignored.
     */
    public void hideInput(Context context, View view) {
        try {
            InputMethodManager inputManger = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showType and profit go to the fragment as arguments. The fragment is added only while the
     * screen is resumed and not finishing.
     */
    private void showRewardDialog(  int showType, int profit) {

        try {
            readRewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            readRewardDialog.setArguments(bundle);
            if (isResumed && !isFinishing()) {
                FragmentTransaction readRewardDialogFragmentTransaction = getSupportFragmentManager().beginTransaction();
                readRewardDialogFragmentTransaction.add(readRewardDialog, "readRewardDialog");
                readRewardDialogFragmentTransaction.commitAllowingStateLoss();
            } else {
                Logger.i(TAG, "showNoramlRewardDialog: \u8fd8\u4e0d\u80fd\u5f39\u5956\u52b1...");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends a like for comment pid. The server message is shown as a toast whatever the result. On
     * ret ok, the row at position is marked as liked and its like count raised, provided it still
     * holds a CommentsBean when the response arrives.
     */
    private void commentZan(  final int position, int pid) {

        NativeVideoCommentZanRequest commentZanRequest = new NativeVideoCommentZanRequest(articalId, pid);
        commentZanRequest.setOpenid(CommonUtils.getLoginName());
        String result = new Gson().toJson(commentZanRequest);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", result);
        Logger.i(TAG, "\u70b9\u8d5eurl = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + result);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "onSuccess: \u70b9\u8d5e result = " + result);
                NativeVideoCommentZanResponse response = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (response != null) {
                    DeviceUtils2.showToast(response.getRtn_msg());
                    if (response.getRet().equals("ok")) {
                        if (dataList.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            int allUp = ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).getAllup();
                            allUp++;
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setAllup(allUp);
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);
                            articalAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean cancelled) {
                Logger.i(TAG, "onFailed: \u70b9\u8d5e\u5931\u8d25 ex = " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Server-side collect request. Success is ignored and failure is only logged, while the caller
     * toggles the local record regardless.
     */
    private void addCollectArticle() {
        ApiRequests.collectArticle(this.articalId, "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onFailed(Throwable ex) {
                Logger.i(TAG, "onFailed: \u6dfb\u52a0\u6536\u85cf\u5931\u8d25 e = " + ex.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse collectArticalVideoResponse) {
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(Artical2H5RewardVideoEvent event) {
        // The subscription is sticky, so an event posted before registration is still delivered.
        // Removing the sticky event keeps it from reaching this screen again, and the flag waits
        // for onResume, which bills with accountType 1.
        EventBus.getDefault().removeStickyEvent(event);
        hasRewardEvent = true;
    }

    /**
     * Posts one reading reward request and turns the reply into UI. Depending on the reply, it
     * shows a novice popup, a forced reward-video dialog, a share dialog, a double-reward dialog
     * or coins on the coin view, and it then resets time and type.
     */
    public void requestVideoJifei(final int accountType) {

        // When TouristUtils.isTourist() returns false, no request is sent and the registration
        // dialog is shown instead. The dialog is posted to the UI thread.
        if (!TouristUtils.isTourist()) {
            // On this path time stays at cycle and type stays at 1, so the timer does not start
            // again on this screen unless a later billing reply resets them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        new UserIsRegDialog(H2NativeArticalDetailActivity.this, H2NativeArticalDetailActivity.this, 0).show();
                    }
                }
            });
        } else {
            // Besides the article and the openId stored by loadDetailPage, the request carries
            // read_weal, accountType and the latest gyroscope strings.
            NativeVideoJifeiRequest request = new NativeVideoJifeiRequest(articalId, 1, "");
            request.setOpenid(openId);
            request.setRead_weal(read_weal);
            request.setAccountType(accountType);
            request.setxSensor(xSensor);
            request.setySensor(ySensor);
            request.setzSensor(zSensor);
            // Read model: an empty pushEnter gives 1 and "1" gives 2. The default "0" and any
            // other value leave it unset.
            if (TextUtils.isEmpty(pushEnter)) {
                request.setReadmodel(1);
            } else {
                if (pushEnter.equals("1"))
                    request.setReadmodel(2);
            }
            String result = new Gson().toJson(request);

            Logger.i(TAG, "\u8bf7\u6c42\u89c6\u9891\u8ba1\u8d39 mOpenId = " + openId);
            Logger.i(TAG, "\u8bf7\u6c42\u89c6\u9891\u8ba1\u8d39 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + result);

            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            params.addBodyParameter("jsondata", result);

            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.i(TAG, "onSuccess: \u89c6\u9891\u8ba1\u8d39 result = " + result);
                    final NativeVideoJifeiResponseEntity jifeiResponse = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (jifeiResponse != null) {
                        if (jifeiResponse.getRet().equals("ok")) {
                            if (jifeiResponse.getNoviceWelfarePopup() != null && jifeiResponse.getNoviceWelfarePopup().getIsshow() == 1) {
                                new NewUserActivityAccountDialog(mContext, jifeiResponse.getNoviceWelfarePopup()).show();
                            }
                            // A forced-video status of 1 skips the reward display and the resets
                            // below. In that dialog, cancel sets time to 0 but type to 1, which
                            // blocks new timer starts, and open requests a reward video with
                            // action 21.
                            if (jifeiResponse.getAdvCompelStatus() == 1) {
                                CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "\u89c2\u770b\u89c6\u9891\u540e\u53ef\u83b7\u5f97\u9605\u8bfb\u5956\u52b1");
                                compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        time = 0;
                                        type = 1;
                                        coinProgressView.setProgress(time);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext, jifeiResponse.getPosition(), 21);
                                    }
                                });
                                compelRewardVideoDialog.show();
                            } else {
                                // exshare 0 shows the reward. With is_extra 1, both amounts show
                                // on the coin view and the first-award check gets their sum: a
                                // profit of 10 with an extra of 5 gives 15. Otherwise a
                                // double-notice flag of 1 opens the double-reward dialog, and any
                                // other value shows only the base profit.
                                if (jifeiResponse.getExshare() == 0) {

                                    if (jifeiResponse.getIs_extra() == 1) {
                                        coinProgressView.showCoinFlowers("+" + jifeiResponse.getProfit(), "+" + jifeiResponse.getExtra_profit(), null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showJifeiReward(jifeiResponse.getProfit() + jifeiResponse.getExtra_profit(), jifeiResponse);
                                        }
                                    } else {
                                        if (jifeiResponse.getShow_double_notice() == 1) {
                                            if (!isFinishing()) {
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(H2NativeArticalDetailActivity.this, "\u6587\u7ae0\u9605\u8bfb\u5956\u52b1", jifeiResponse.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), jifeiResponse.getDouble_notice_btn_des(), 12);
                                                awardDoubleVideoADDialog.show();
                                            }
                                        } else {
                                            coinProgressView.showCoinFlowers("+" + jifeiResponse.getProfit(), false, null);
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showJifeiReward(jifeiResponse.getProfit(), jifeiResponse);
                                            }
                                        }
                                    }
                                } else if (jifeiResponse.getExshare() == 1) {

                                    // exshare 1 offers the share dialog unless the user opted out
                                    // through the cancel-tip dialog, which stores
                                    // sp_cancle_tip_type 1. After opting out, the same display as
                                    // exshare 0 is used.
                                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                        showJifeiShareDialog(jifeiResponse.getExprofit(), jifeiResponse.getProfit());
                                    } else {
                                        if (jifeiResponse.getIs_extra() == 1) {
                                            coinProgressView.showCoinFlowers("+" + jifeiResponse.getProfit(), "+" + jifeiResponse.getExtra_profit(), null);
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showJifeiReward(jifeiResponse.getProfit() + jifeiResponse.getExtra_profit(), jifeiResponse);
                                            }
                                        } else {
                                            if (jifeiResponse.getShow_double_notice() == 1) {
                                                if (!isFinishing()) {
                                                    AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(H2NativeArticalDetailActivity.this, "\u6587\u7ae0\u9605\u8bfb\u5956\u52b1", jifeiResponse.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), jifeiResponse.getDouble_notice_btn_des(), 12);
                                                    awardDoubleVideoADDialog.show();
                                                }
                                            } else {
                                                coinProgressView.showCoinFlowers("+" + jifeiResponse.getProfit(), false, null);
                                                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                    showJifeiReward(jifeiResponse.getProfit(), jifeiResponse);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every non-forced ok reply restarts the count at 0 with type 0,
                                // notifies other screens through two local broadcasts and advances
                                // the new-user bar.
                                time = 0;
                                type = 0;
                                coinProgressView.setProgress(time);

                                LocalBroadcastSender.sendAction(H2NativeArticalDetailActivity.this, "act_update_tuijian_nums");
                                LocalBroadcastSender.sendAction(H2NativeArticalDetailActivity.this, "act_new_user_tx_progress_value");
                                advanceNewUserProgress();
                            }
                        } else {
                            // A non-ok reply shows its message beside the coin and resets time to
                            // 0. type 1 keeps the timer from restarting on this screen until
                            // another billing reply resets it.
                            Logger.i(TAG, "onSuccess: \u89c6\u9891\u8ba1\u8d39\u5931\u8d25..." + jifeiResponse.getRtn_code());

                            if (coinProgressView != null) {
                                try {
                                    if (jifeiResponse.getRtn_msg() != null && !"".equals(jifeiResponse.getRtn_msg())) {
                                        coinProgressView.floatCircleIsLeftOrRight(jifeiResponse.getRtn_msg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            time = 0;
                            type = 1;
                            coinProgressView.setProgress(time);
                        }
                    }

                }

                @Override
                public void onFailed(Throwable e, boolean cancelled) {
                    Logger.i(TAG, "\u89c6\u9891\u8ba1\u8d39\u5931\u8d25 ex = " + e.getMessage());
                    // A network failure resets both values, so the next qualifying gesture starts
                    // counting a new cycle.
                    time = 0;
                    type = 0;
                    coinProgressView.setProgress(time);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Runs after each rewarded read while the bar is visible. Cash types below 2 are counted
     * locally and capped at the target: at 5 of 6 the count moves to 6 and the done icon shows,
     * and at 6 of 6 it stays. Other types ask the server again.
     */
    private void advanceNewUserProgress() {
        if (newUserTxLayout.getVisibility() == View.VISIBLE) {
            if (cashType < 2) {
                newUserReadCount++;
                if (newUserReadCount >= newUserTargetCount)
                    newUserReadCount = newUserTargetCount;
                if (newUserReadCount >= newUserTargetCount) {
                    newUserTxProgress.setIcon(1);
                } else {
                    newUserTxProgress.setIcon(0);
                }
                newUserTxProgress.setmProgressNum(newUserReadCount);
            } else {
                loadCashTask();
            }
        }
    }

    /**
     * Offers extra profit for sharing. The two share buttons share to the timeline or to a friend,
     * and the no-tip button opens the opt-out confirmation.
     */
    public void showJifeiShareDialog(int exprofit, int profit) {
        jifeiShareDialog = new JifeiShareDialog(H2NativeArticalDetailActivity.this, exprofit, profit, new View.OnClickListener() {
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
                    default:
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }


    /**
     * Share sheet fragment with a fixed title. Each target name maps to one share method, and
     * unknown names are ignored. When the activity is finishing, only a toast is shown.
     */
    private void showShareDialog() {
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            BottomShareParcel shareParcel = new BottomShareParcel("\u597d\u6587\u7ae0\u5c31\u8981\u548c\u597d\u53cb\u5206\u4eab~", "", "");

            bundle.putParcelable("BottomShareParcel", shareParcel);
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String targetName) {
                    switch (targetName) {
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
                        default:
                            break;
                    }
                }

                @Override
                public void onCopyLink(String shareUrl) {
                    DeviceUtils2.showToast("\u590d\u5236\u94fe\u63a5 - " + shareUrl);
                }

                @Override
                public void onCollectionCall(boolean b) {
                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("\u83b7\u53d6\u5206\u4eab\u6570\u636e\u5931\u8d25...");
        }
    }

    /**
     * Each share method sets isSharing and passes catid, articalId, the content kind "article", a
     * channel label and request_id. The friend share uses the label "timegroup".
     */
    private void shareToWX() {
        isSharing = true;
        ShareHelper.shareWeixin(catid, articalId, "article", "timegroup", H2NativeArticalDetailActivity.this, request_id);

    }

    private void shareToWXPYQ() {
        isSharing = true;
        ShareHelper.shareTimeline(catid, articalId, "article", "timeline", H2NativeArticalDetailActivity.this, request_id);

    }

    private void shareToQQ() {
        isSharing = true;
        ShareHelper.shareQQ(catid, articalId, "article", "qq", H2NativeArticalDetailActivity.this, request_id);

    }

    private void shareToQzone() {
        isSharing = true;
        ShareHelper.shareQzone(catid, articalId, "article", "qqspace", H2NativeArticalDetailActivity.this, request_id);

    }

    private void shareToSystem() {
        isSharing = true;
        ShareHelper.shareSystem(catid, articalId, "article", "system", H2NativeArticalDetailActivity.this, request_id);

    }

    private void copyLink() {
        isSharing = true;
        ShareHelper.copyLink(catid, articalId, "article", "copylink", H2NativeArticalDetailActivity.this, request_id);

    }


    private boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(H2NativeArticalDetailActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts page analytics and gyroscope sampling at UI rate, then runs work queued while the
     * screen was away: a pending reward-video billing, and the new-user card after a share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeArticalPage");
        if (sensorManager != null && sensorListener != null)
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor
                    (Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        isResumed = true;
        // The flag is cleared before billing, so a second resume does not bill the same event
        // again.
        if (hasRewardEvent) {
            hasRewardEvent = false;
            requestVideoJifei(1);
        }
        if (needShowRedPackage) {
            needShowRedPackage = false;
            NewUserCardApi.getInstance().showNewUserCard(H2NativeArticalDetailActivity.this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Returning from a share shows the new-user card on resume
        if (isSharing) {
            isSharing = false;
            needShowRedPackage = true;
        }
        // Sensor sampling ends here, matching the registration in onResume.
        if (sensorManager != null)
            sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started.
        MobclickAgent.onPageEnd("NativeArticalPage");
    }

    /**
     * Confirm stores sp_cancle_tip_type 1, so later exshare 1 rewards skip the share dialog, and
     * it closes both dialogs. Cancel closes only this one.
     */
    public void showCancelTipDialog() {
        cancelTipDialog = new CancleTipShareDialog(H2NativeArticalDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure_but:
                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }
                        break;
                    case R.id.cancle_but:
                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        break;
                }
            }
        });
        cancelTipDialog.show();
    }

    /**
     * Starts a one-second slide of 1300 px to the right but sets the layout GONE at once. The
     * layout's translationX is left at the animated value.
     */
    private void hideNewUserTx() {
        ObjectAnimator newUserHideAnimatior = ObjectAnimator.ofFloat(newUserTxLayout, "translationX", 0f, 1300f);
        newUserHideAnimatior.setDuration(1000);
        newUserHideAnimatior.setInterpolator(new SpringScaleInterpolator(0.5f));
        newUserHideAnimatior.start();
        newUserTxLayout.setVisibility(View.GONE);
    }


    private void showNewUserTx() {
        newUserTxLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Custom dialog asking the user to bind a phone. An empty or null cont keeps the layout's
     * default text. The go button closes the dialog and opens BindPhoneActivity with flag 0,
     * update 1 and isshow false. Tapping outside or pressing back cancels it.
     */
    public void showBindPhoneDialog(String cont) {
        if (mContext == null) {
            return;
        }
        final  Dialog dialog = new  Dialog(mContext, R.style.dialog_custom);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View  view = inflater.inflate(R.layout.dialog_to_bindphone_layout, null);
        TextView content = (TextView) view.findViewById(R.id.dialog_login_content);
        TextView cancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
        TextView go = (TextView) view.findViewById(R.id.dialog_login_go);
        if (cont != null && !"".equals(cont)) {
            content.setText(cont);
        }
        dialog.setContentView(view);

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
                Intent intent = new Intent(mContext, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false);
                startActivity(intent);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Shows the hint for 3000 ms, then hides it and clears isTipGifPending. Each call posts its
     * own delayed hide.
     */
    private void showTipGif() {
        tipGifLayout.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipGifLayout.setVisibility(View.GONE);
                isTipGifPending = false;
            }
        }, 3000);
    }


    /**
     * Fetches the share prompt style and texts. share_type 0 shows layout two and 1 shows layout
     * one, each filled with the top and bottom texts; other values only update share_type. On
     * failure share_type stays at 3.
     */
    public void loadShareConfig() {

        ArticleDetailRequestEntity request = new ArticleDetailRequestEntity();
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setArtid(articalId);

        String result = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/articleDetail.action");
        params.addBodyParameter("jsondata", result);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                ArticleDetailResponseEntity response = new Gson().fromJson(result, ArticleDetailResponseEntity.class);
                if (response != null && response.getRet().equals("ok")) {
                    share_type = response.getShare_type();
                    if (response.getShare_type() == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoTopText.setText(response.getShare_top_text());
                        shareDialogTwoBottomText.setText(response.getShare_bottom_text());
                    } else if (response.getShare_type() == 1) {
                        shareDialogOneLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                        shareDialogOneTopText.setText(response.getShare_top_text());
                        shareDialogOneBottomText.setText(response.getShare_bottom_text());
                    }


                }
            }

            @Override
            public void onFailed(Throwable e, boolean cancelled) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Picks the stored channel JSON for loadType, preferring the user's channel list and falling
     * back to the server cache. When both are empty, nothing happens.
     */
    public void goSelecterIndex(String title) {
        String json = "";
        if (this.loadType == this.normalLoadType) {
            json = SpUtils.getString(mContext, "sp_art_channel_new", "");
        } else if (this.loadType == this.retryLoadType) {
            json = SpUtils.getString(mContext, "sp_video_channel_new", "");
        }
        if (!DeviceUtils.isEmpty(json)) {
            goToChannel(this.loadType, json, title);
        } else {
            if (this.loadType == this.normalLoadType) {
                json = SpUtils.getString(mContext, "sp_art_channel_service_cache", "");
            } else if (this.loadType == this.retryLoadType) {
                json = SpUtils.getString(mContext, "sp_video_channel_service_cache", "");
            }
            if (!DeviceUtils.isEmpty(json)) {
                goToChannel(this.loadType, json, title);

            }
        }
    }


    /**
     * Routes the interstitial to one of four loaders by its ad_type string. Three loaders get both
     * the app id and the position id, and one gets only the position id. Any other type shows
     * nothing.
     */
    private void showInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv interstitialAdv) {
        Logger.i("TAG", "\u52a0\u8f7d \u63d2\u5c4f\u5e7f\u544a////:"+interstitialAdv.getAd_type());
        if ("zhongguan".equals(interstitialAdv.getAd_type())) {
            loadZhongguanAd(interstitialAdv.getAd_posid());
        } else if ("gdt".equals(interstitialAdv.getAd_type())) {
            loadGdtAd(interstitialAdv.getAd_appid(), interstitialAdv.getAd_posid());
        } else if ("toutiao".equals(interstitialAdv.getAd_type())) {
            loadTtAd(interstitialAdv.getAd_appid(), interstitialAdv.getAd_posid());
        } else if ("baidu".equals(interstitialAdv.getAd_type())) {
            loadBaiduAd(interstitialAdv.getAd_appid(), interstitialAdv.getAd_posid());
        }
    }

    /**
     * Reports exposure and click under the placement "h2_native_web_detail" with the network
     * label. The other callbacks only log or do nothing.
     */
    private void loadGdtAd(final String appId, final String rootId) {
        AdLibRegistry.getGuangdianApi().loadInterstitialAd(this, appId, rootId, new AdCallbacks.GdtAdListener() {
            @Override
            public void onADReceive() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5e7f\u70b9\u901a onADReceive");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(String s) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5e7f\u70b9\u901a onNoAD \uff1a " + s);
            }

            @Override
            public void onADExposure() {
                AdReportApi.reportAdExposure("h2_native_web_detail", "gdt_InterstitialAd", rootId, appId + "", "", "", "", "", "", "\u5e7f\u70b9\u901a", "SDK", "", "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("h2_native_web_detail", "gdt_InterstitialAd", rootId, appId + "", "", "", "", "", "", "\u5e7f\u70b9\u901a", "SDK", "", "");
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }
        });
    }

    /**
     * Loads through the loader's loadSplashAd call for this interstitial slot. Show and click
     * events are reported under the same placement as the other loaders.
     */
    private void loadTtAd(String appId, final String rootId) {
        AdLibRegistry.getToutiaoApi().loadSplashAd(this, appId, rootId, new AdCallbacks.InteractionCallback() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5934\u6761 onRenderSuccess");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5934\u6761 onRenderFail");
            }

            @Override
            public void onAdDismiss() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5934\u6761 onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5934\u6761 onAdClicked");
                AdReportApi.reportAdClick("h2_native_web_detail", "tt_InterstitialAd", rootId, appId + "", "", "", "", "", "", "\u5934\u6761", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u5934\u6761 onAdShow");
                AdReportApi.reportAdExposure("h2_native_web_detail", "tt_InterstitialAd", rootId, appId + "", "", "", "", "", "", "\u5934\u6761", "SDK", "", "");
            }
        });
    }

    /**
     * Reports presentation as an exposure and clicks as clicks. The remaining callbacks only log.
     */
    private void loadBaiduAd(String appId, final String rootId) {
        AdLibRegistry.getBaiduSdk().loadInterstitialAd(this, appId, rootId, new AdCallbacks.BaiduAdListener() {
            @Override
            public void onAdReady() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u767e\u5ea6 onAdReady");
            }

            @Override
            public void onAdClick() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u767e\u5ea6 onAdClick");
                AdReportApi.reportAdClick("h2_native_web_detail", "bd_InterstitialAd", rootId, appId + "", "", "", "", "", "", "\u767e\u5ea6", "SDK", "", "");
            }

            @Override
            public void onAdPresent() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u767e\u5ea6 onAdPresent");
                AdReportApi.reportAdExposure("h2_native_web_detail", "bd_InterstitialAd", rootId, appId + "", "", "", "", "", "", "\u767e\u5ea6", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u767e\u5ea6 onAdDismissed");
            }

            @Override
            public void onAdFailed(String s) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u767e\u5ea6 onAdFailed s = " + s);
            }
        });
    }

    /**
     * Passes an empty app id. Exposure is reported from onAdShow, while onAdExposure only logs.
     */
    private void loadZhongguanAd(final String rootId) {
        AdLibRegistry.getCloseSdk().loadAd(this, "", rootId, new AdCallbacks.InterstitialCallback() {
            @Override
            public void onAdShow() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u4e2d\u5173 onAdShow");
                AdReportApi.reportAdExposure("h2_native_web_detail", "zhongguan_InterstitialAd", rootId, "", "", "", "", "", "", "\u4e2d\u5173", "SDK", "", "");
            }

            @Override
            public void onAdClicked() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u4e2d\u5173 onAdClicked");
                AdReportApi.reportAdClick("h2_native_web_detail", "zhongguan_InterstitialAd", rootId, "", "", "", "", "", "", "\u4e2d\u5173", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u4e2d\u5173 onAdDismissed");
            }

            @Override
            public void onAdError(String s) {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u4e2d\u5173 onAdError :: " + s);
            }

            @Override
            public void onAdExposure() {
                Logger.i("TAG", "\u63d2\u5c4f\u5e7f\u544a \u4e2d\u5173 onAdExposure");
            }
        });
    }

}
