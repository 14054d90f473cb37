package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.bdtracker.ame;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.SlideReportRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.SlideReporter;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.dorrilor.zgtt.widget.NoAlphaItemAnimator;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.circleprogressview.JkdHorizontalProgressBarView;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NativeArticalDetailActivity extends BaseActivity implements ame {
    public String articleId;
    public String artTypeName;
    private int cashType;
    public String articleExtra;
    private int art_spread;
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
    private ArrayList<Object> itemList;
    private ImageView commentFinishButton;
    private LinearLayout commentWriteLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentCountText;
    private ImageView collectImage;
    private ImageView commentShareButton;
    private NativeRewardDialog nativeRewardDialog = null;
    private NativeADRewardDialog nativeAdRewardDialog = null;
    JifeiShareDialog jifeiShareDialog;
    private boolean canShowDialog = false;
    private String articleContent;
    private boolean collected = false;
    private Callback.Cancelable articalCancelable = null;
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
    private int read_weal;
    private int loadCount = 0;
    private int rewardCount = 0;
    private int rewardTimes = 0;
    private boolean isRewardShowing = false;
    private boolean isAdRewardShowing = false;
    private int type = 0;
    private int cycle = 0;
    private FloatCircleProgressContr floatCircleProgressController = null;
    private int time = 0;
    private Timer timer = null;
    private TimerTask progressTimerTask = null;
    private RelativeLayout loadingContainer;
    private AnimationDrawable loadingAnimation = null;
    private String copyright;
    private TextView copyrightView;
    private String catid;

    /**
     * Built once per instance from the host returned at construction time. A later host change
     * does not affect an activity that is already open.
     */
    private String articleUrl = AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action";

    private LinearLayoutManager mLayoutManager;

    private ImageView webDetailLoadingTypeView;
    private WebView articalWebView;
    private String platfrom_id = "";
    private String pushEnterFlag;
    private TextView mNavTitleView;
    /**
     * Created during construction on the main thread, so posted work runs on the main looper.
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
    private int cashTarget = 0;
    private int cashProgress = 0;
    private String ctx_data;
    private RelativeLayout tipGifLayout;
    private ImageView userTipMoveImage;
    private int newUserShowActive = 0;
    private String cashUrl = "";
    private String artExtraEncodeContent = "";
    private LinearLayout toolBarMenuLayout;
    private int slideLen = 0;
    private boolean isGuideEnabled = true;
    private int artGuideThreshold = 0;
    /**
     * 3 matches neither share_type branch in the scroll handler, so until it is changed the share
     * prompts are not touched there.
     */
    private int share_type = 3;
    private boolean gdtAdRemoved = false;
    private boolean isAdLoaded = false;
    private boolean isPageLoaded = false;
    private String xSensor = "", ySensor = "", zSensor = "";
    private String is_js;
    private String is_click;

    private AdvertEntity floatAdvert = null;
    private AdvertEntity renderAdvert;
    private AdvertEntity renderAdvert2;
    private AdvertEntity replaceAdvert;
    CancleTipShareDialog cancelTipShareDialog;
    int page = 1;

    private RelativeLayout mainLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_artical_detail);
        try {
            //注册eventbus事件
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
        initData();
        // Must run after initView(): initData() may hide or fill views that only exist once
        // findViewById has run.
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Read after initView() but before any scroll, so the scroll callbacks see these values. A
        // missing key gives 0 for both.
        slideLen = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        artGuideThreshold = SpUtils.getInt(MyApplication.getAppContext(), "sp_artical_guide_threshold", 0);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // values[0..2] are the x, y and z axes of the event. They are kept as text and
                // overwritten on every event.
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
        // A TextView only runs its marquee while selected, so this keeps the tip text scrolling.
        tipText.setSelected(true);

        tipCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
            }
        });

        articleRedPackageImage = (ImageView) findViewById(R.id.iv_articleRedPackage);
        articleRedPackageLayout = (RelativeLayout) findViewById(R.id.rl_articleRedPackage);
        articleRedPackageText = (TextView) findViewById(R.id.tv_articleRedPackage);

        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);

        recyclerView.setLayoutManager(mLayoutManager);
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
        // GIF loading with a SOURCE disk cache keeps the original bytes, so the animation is
        // decoded again from them and not from a cached still frame.
        Glide.with(this).load(R.drawable.user_tip_move).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(userTipMoveImage);
        tipGifLayout.setVisibility(View.GONE);

        articalWebView.getSettings().setJavaScriptEnabled(true);
        articalWebView.getSettings().setUseWideViewPort(true);
        // Mixed content mode only exists from Lollipop on. Mode 0 allows HTTP subresources on an
        // HTTPS page.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            articalWebView.getSettings().setMixedContentMode(0);
        }
        articalWebView.setWebViewClient(new WebViewClient());
        articalWebView.setWebChromeClient(new WebChromeClient());

        copyrightView = (TextView) findViewById(R.id.web_come_from);
        shareDialogOneLayout = (RelativeLayout) findViewById(R.id.share_dialog_one_layout);
        shareDialogTwoLayout = (RelativeLayout) findViewById(R.id.share_dialog_two_layout);
        shareDialogOneTopText = (TextView) findViewById(R.id.share_dialog_one_top_text);
        shareDialogOneBottomText = (TextView) findViewById(R.id.share_dialog_one_bottom_text);
        shareDialogTwoTopText = (TextView) findViewById(R.id.share_dialog_two_top_text);
        shareDialogTwoBottomText = (TextView) findViewById(R.id.share_dialog_two_bottom_text);
        shareDialogOneLayout.setOnClickListener(this);
        shareDialogTwoLayout.setOnClickListener(this);

        loadingContainer = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        webDetailLoadingTypeView = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);

        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                // The cast needs the layout's drawable to be an animation list. Any other drawable
                // type throws a ClassCastException here.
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

        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);

        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        topSharePyqImage = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        topShareWxImage = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        recommendCoinImage = (ImageView) findViewById(R.id.tuijian_jinbi2);
        topShareLayout.setVisibility(View.VISIBLE);
        recommendCoinImage.setVisibility(View.VISIBLE);

        topSharePyqImage.setVisibility(View.GONE);
        topShareWxImage.setVisibility(View.GONE);

        floatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        floatingLayout.setOnClickListener(this);
        // Visibility is only decided for users whose flag is exactly 0. For any other value,
        // including the -1 default, the layout keeps its XML visibility.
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
                int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                View itemView = mLayoutManager.findViewByPosition(firstItem);
                // Rough scroll offset that assumes every row has the first visible row's height.
                // For example, row 2 with height 300 and top -50 gives 2*300+50 = 650, which is
                // past 400.
                int position = firstItem * itemView.getHeight() - itemView.getTop();
                // Past 400 px the top share icons appear and both share prompts are hidden. Nearer
                // the top, share_type picks which prompt shows. With the default 3 neither branch
                // runs, so the prompts keep their current state.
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
                // Span covered by this gesture, taken as the second position minus the first.
                int reportCount = reportCount1 - reportPosition;

                // The guide tip only fires while guidance is enabled and the span is under the
                // threshold. With a threshold of 0 it needs a negative span.
                if (reportCount < artGuideThreshold && isGuideEnabled) {
                    showTipBriefly();
                }

                // Only a span longer than slideLen counts as reading and can start the progress
                // timer.
                if (reportCount > slideLen) {

                    // type works as a gate. 0 means no progress task is running and 1 means one
                    // is, so repeated scrolls cannot stack tasks.
                    if (type == 0) {
                        type += 1;
                        timer = new Timer();
                        progressTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // time is never reset here, so progress carries over between runs.
                                // The timer and this task run on a timer thread, which is why view
                                // updates go through runOnUiThread.
                                time += 1;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        floatCircleProgressController.setProgress(time);
                                    }
                                });

                                // Completion is checked before the 5-tick pause, so reaching cycle
                                // always wins even when cycle is a multiple of 5. For example,
                                // with cycle 30 the task stops at 5, 10, 15, 20 and 25, each time
                                // waiting for a new long scroll, and at 30 it calls bY(0).
                                if (time == cycle) {
                                    cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            floatCircleProgressController.setProgress(time);
                                        }
                                    });
                                    bY(0);
                                } else if (time % 5 == 0) {
                                    cancel();
                                    // Reopening the gate lets the next qualifying scroll schedule
                                    // a new task that continues from the current time.
                                    type = 0;
                                }
                            }
                        };
                        // First tick comes after 1 s, then one tick per second.
                        timer.schedule(progressTimerTask, 1000, 1000);
                    }
                }
            }

            @Override
            public void onScrollPositionxy(int reportPosition, int reportCount1, float dX1, float dY1, float dX2, float dY2) {
                // Every gesture is reported with its start and end positions and touch
                // coordinates, whatever its length.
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
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no cash URL is stored. When is_tourists is 0 the login screen
                // opens instead of the URL.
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
                // An empty link URL leaves the banner clickable but inert.
                if(!"".equals(MyApplication.getNewUserActivityLinkUrl())){
                    ActivityNavigator.getInstance().openDoWebView(mContext, MyApplication.getNewUserActivityLinkUrl());
                }
            }
        });
        newUserActivityCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The closed flag is kept in MyApplication, and the event tells other subscribers,
                // tagged with this screen's source name, that the banner was dismissed.
                MyApplication.setNewUserActivityViewClose(1);
                newUserActivityView.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventNewUserActivityViewClose("native_web_detail"));
            }
        });
        // The banner shows only if it was not closed, the show flag is exactly 1, and is_tourists
        // is not 0, which is the same condition that lets the cash bar skip login.
        if(MyApplication.getNewUserActivityViewClose()==0&&1==MyApplication.getNewUserActivityViewNeedShow()&& SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) != 0){
            newUserActivityText.setText("" + MyApplication.getNewUserActivityViewText());
            newUserActivityView.setVisibility(View.VISIBLE);
        }
    }


    //初始化数据
    public void initData() {
        if (!checkWritePermission()) {
            // The result comes back to onRequestPermissionsResult with request code 100. Loading
            // carries on without waiting for it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        Bundle bundle = getIntent().getBundleExtra("artical_detail_bundle");
        // Without the bundle every field keeps its previous value, so articleId stays null unless
        // it was set elsewhere.
        if (bundle != null) {
            articleId = bundle.getString("articalID", "");
            catid = bundle.getString("catid", "");
            ctx_data = bundle.getString("ctx_data", "");
            pushEnterFlag = bundle.getString("pushEnter", "0");
            request_id = bundle.getString("request_id", "");
            scene_type = bundle.getString("scene_type", "");
            read_weal = bundle.getInt("read_weal", 0);
        }

        // A non-empty artTypeName goes straight to setupArticle(false). Otherwise the article info
        // is fetched by articleId.
        if (!TextUtils.isEmpty(artTypeName)) {
            setupArticle(false);
        } else {
            loadArticleInfo(articleId);
        }


        // A missing key gives a target of 6, and a stored 0 is turned into 10, so the target is
        // never 0.
        cashTarget = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
        if (cashTarget == 0) {
            cashTarget = 10;
        }
        cashProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
        newUserShowActive = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
        cashUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");

        // 0 hides the bottom cash bar. Any other value asks for the cash task instead.
        if (newUserShowActive == 0) {
            slideOutBottomLayout();
        } else {
            requestCashTask();
        }

    }


    private String request_id;
    private String scene_type;

}
