package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.agf;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.arp;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.NativeVideoDetailRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Native video detail screen. It combines a WebView page, a list backed by VideoAdAdapter2 over
 * dataList, a bottom comment bar and a floating coin ring that counts watch time in one-second
 * ticks.
 */
public class H2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.OnFreshListener {

    private final String TAG = "V2NativeVideoActivity";

    private String articleId;
    private WebView detailWebView;
    private String catid;
    private String detailUrl = AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action";
    private String platfrom_id = "";

    private RelativeLayout parentLayout;
    private SpringView springView;
    private RecyclerView recyclerView;
    private VideoAdAdapter2 adapter;
    private List<Object> dataList = null;

    private int page = 1;
    private String securityKey = "";

    private boolean needAddToList = false;
    private Callback.Cancelable detailRequest = null;
    private Callback.Cancelable advertRequest = null;

    private String mVideoRequestId = "";
    private String mVideoSceneType = "";
    private String ctx_data;

    // 底部评论
    private ImageView finishButton;
    private LinearLayout commentWriteLayout;
    private FrameLayout commentDetailLayout;
    private TextView commentCountText;
    private ImageView collectButton;
    private ImageView shareButton;
    private WebLoadingView loadingView;
    private RelativeLayout floatingLayout;

    private int pendingCommentId = 0;
    private int lastCommentPid = 0;
    private boolean hasCommentsLoaded = false;
    private boolean emptyPlaceholderAdded = false;
    private boolean isCommentLoading = false;

    CancleTipShareDialog cancelTipShareDialog;
    JifeiShareDialog jifeiShareDialog;

    // 阅读激励相关
    private Handler mHandler = new Handler();
    private FloatCircleProgressContr coinProgressController;
    private long readtime = 0L;
    private int readProgress = 0;
    private int maxReadProgress = 0;
    private NativeRewardDialog rewardDialog = null;
    private NativeADRewardDialog adRewardDialog = null;
    private String pushEnterFlag = "0";

    private boolean isSensorRegistered = false;
    private boolean hasRewardStarted = false;
    private boolean isDetailLoaded = false;
    private boolean isVideoPaused = false;

    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";

    private Handler delayHandler = new Handler();
    private boolean adRemoved = false;

    // 每秒累计一次观看进度，达到一轮周期后上报
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second. With the default cycle of 30, ticks 1 to 29 only move the
            // ring. On tick 30 the 30 seconds are reported, and the count and the ring restart
            // from 0.
            readProgress++;
            Logger.infoWithTag(TAG, ">>>当前播放的进度: " + readProgress);
            // A cycle of -1 turns the loop off. The runnable then does not post itself again, so
            // the ticks stop until it is posted anew.
            if (maxReadProgress != -1) {
                if (readProgress < maxReadProgress) {
                    if (coinProgressController != null) {
                        coinProgressController.setProgress(readProgress);
                    }
                    Logger.infoWithTag(TAG, "不还能给你奖励哦!!!");
                } else {
                    // The count is reported before it is reset, so the value sent is the full
                    // cycle that was just reached.
                    reportReadTime(readProgress, 0);
                    readProgress = 0;
                    if (coinProgressController != null)
                        coinProgressController.setProgress(0);
                }
                // The one-second rhythm comes only from this repost. Removing this runnable from
                // mHandler is what halts it.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private boolean canShowDialog = false;

    private Runnable coinTipRunnable = new Runnable() {
        @Override
        public void run() {
            // While tips are paused this checks again every 10 seconds. Once unpaused it shows the
            // tip at most once, only if allowed and the activity is not finishing, and then stops
            // without reposting.
            if (!isTipPaused) {
                if (canShowDialog && !isFinishing()) {
                    if (coinProgressController != null) {
                        try {
                            // Any exception while showing the tip is caught here, so it cannot
                            // escape from the handler callback.
                            coinProgressController.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_video_tips));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                mHandler.removeCallbacks(this);
            } else {
                mHandler.postDelayed(this, 10000);
            }
        }
    };

    private List<NativeVideoDetailResponseEntity.RelateBean> relateList = null;

    private boolean isTipPaused = false;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_v2);
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
        // Kept in whole seconds since the epoch, not milliseconds.
        readtime = System.currentTimeMillis() / 1000L;
        initView();
        initData();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Values are kept as text. The code expects the event to carry at least three
                // values.
                xSensor = event.values[0] + "";
                ySensor = event.values[1] + "";
                zSensor = event.values[2] + "";
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    private void initView() {
        // Progress resumes from the saved count so the ring continues where it stopped. The cycle
        // length falls back to 30 seconds when nothing is stored.
        readProgress = SpUtils.get(MyApplication.getAppContext(), "sp_video_read_time", 0);
        maxReadProgress = SpUtils.get(MyApplication.getAppContext(), "sp_artical_cycle", 30);
        Logger.infoWithTag(TAG, "initView: 获取全局 视频播放奖励进度总时长->" + maxReadProgress + " ,当前已经看完的进度时长->" + readProgress);
        relateList = new ArrayList<>();
        dataList = new ArrayList<>();
        adapter = new VideoAdAdapter2(this, this, dataList, this);
        adapter.setListener(this);
        detailWebView = (WebView) findViewById(R.id.v2_cnzzWebView);
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mode 0 lets http content load inside an https page. The setter exists only from
            // Lollipop on, hence the version check.
            detailWebView.getSettings().setMixedContentMode(0);
        }
        detailWebView.setWebViewClient(new WebViewClient());
        detailWebView.setWebChromeClient(new WebChromeClient());
        parentLayout = (RelativeLayout) findViewById(R.id.v2_native_video_parent);
        springView = (SpringView) findViewById(R.id.v2_video_native_spring_view);
        springView.setEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.v2_video_native_detail_listview);
        finishButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_finish);
        commentWriteLayout = (LinearLayout) findViewById(R.id.v2_video_detail_bottom_comment_write_layout);
        commentDetailLayout = (FrameLayout) findViewById(R.id.v2_video_detail_bottom_comment_comment_detail);
        commentCountText = (TextView) findViewById(R.id.v2_video_detail_bottom_comment_num);
        collectButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_collect);
        shareButton = (ImageView) findViewById(R.id.v2_video_detail_bottom_comment_share);

        if (CommonUtils.isShowRewardIcon()) {
            shareButton.setImageResource(R.drawable.ico_share);
        } else {
            shareButton.setImageResource(R.drawable.ico_share_no_reward);
        }

        floatingLayout = (RelativeLayout) findViewById(R.id.rl_user_first_read_teach);
        floatingLayout.setOnClickListener(this);

        loadingView = (WebLoadingView) findViewById(R.id.v2_image_video_detail_loading_type);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.video();
        }
        finishButton.setOnClickListener(this);
        commentWriteLayout.setOnClickListener(this);
        commentDetailLayout.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        springView.setGive(SpringView.Give.BOTTOM);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setFooter(new arp(this));
        springView.setEnableHeader(false);
        springView.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // 列表项进出窗口时交给播放器处理
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                cn.jzvd.g.onChildViewAttachedToWindow(view, R.id.v2_native_video_player);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                cn.jzvd.g.onChildViewDetachedFromWindow(view);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras come back as null. A null id then becomes the text "null" in the URL
            // built below.
            articleId = intent.getStringExtra("mVideoId");
            ctx_data = intent.getStringExtra("ctx_data");
            mVideoRequestId = intent.getStringExtra("requestId");
            mVideoSceneType = intent.getStringExtra("sceneType");
            catid = intent.getStringExtra("catid");
            pushEnterFlag = intent.getStringExtra("pushEnter");
            platfrom_id = intent.getStringExtra("platfrom_id");
            needAddToList = intent.getBooleanExtra("needAddList", false);
        }

        // The web page loads straight away for everyone. Only the native detail and advert
        // requests wait behind the new-user guide below.
        detailWebView.loadUrl(detailUrl + "?platfrom_id=" + platfrom_id + "&opend_id=" + CommonUtils.getLoginName() + "&id=" + articleId);
        if (needAddToList) {
            MyApplication.addVideoPlayListToCache(new NativePlayList(articleId, mVideoRequestId, mVideoSceneType, platfrom_id));
        }

        // The ring's maximum is the cycle length and its start is the saved count, so it matches
        // what progressRunnable counts.
        coinProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), parentLayout)
                .setBottomMargin(DeviceUtils2.dip2px(80))
                .isLeft(true)
                .setLeftMargin(DeviceUtils2.dip2px(10))
                .setHeight(DeviceUtils2.dip2px(60))
                .setWidth(DeviceUtils2.dip2px(60))
                .setDuration(500)
                .setMaxProgress(maxReadProgress)
                .setInitProgress(readProgress)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(H2NativeVideoActivity.this, "detail_video_coin_btn");
                        final String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                    }
                }).build();

        // -1 means the flag was never stored. Only a stored 0 takes the new-user path.
        int newRegister = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        // 这里需要处理新人的情况
        if (newRegister == 0) {
            boolean hasShown = SpUtils.get(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false);
            // On a new user's first visit the guide layout is shown and loadAllData is held back.
            // The data is then loaded when the guide is dismissed by pressing back.
            if (!hasShown) {
                floatingLayout.setVisibility(View.VISIBLE);
            } else {
                floatingLayout.setVisibility(View.GONE);
                loadAllData();
            }
        } else {
            floatingLayout.setVisibility(View.GONE);
            loadAllData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        int newRegister = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        // A new user who has no first award gets the leave dialog. The flag is set when that
        // dialog is shown, so it appears at most once and later back presses fall through to the
        // else branch.
        if (newRegister == 0 && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
            showUnAwardBackDialog();
        } else {
            if (floatingLayout.getVisibility() == View.VISIBLE) {
                // Recording the guide as shown makes later visits skip it and load the data at
                // once.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                floatingLayout.setVisibility(View.GONE);
                //这里怎么加载全部数据需要处理
                loadAllData();
            }
        }
    }

    private NewUserUnAwardBackDialog unAwardBackDialog;

    private void showUnAwardBackDialog() {
        // The flag is set before showing, so the dialog appears only once even if the user picks
        // continue.
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", true);
        unAwardBackDialog = new NewUserUnAwardBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_back:
                        finish();
                        break;
                    case R.id.tv_continue:
                        unAwardBackDialog.dismiss();
                        break;
                }
            }
        });

        unAwardBackDialog.show();
    }

    private NewUserFirstAwardDialog firstAwardDialog;

    private void showFirstAwardDialog(int amount) {
        int newRegister = SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1);
        // Only users whose stored flag is exactly 0 get this dialog.
        if (newRegister != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + amount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm:
                        Intent intent = new Intent(H2NativeVideoActivity.this, DoWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                        intent.putExtra("doweb_bundle", bundle);
                        startActivity(intent);
                        firstAwardDialog.dismiss();
                        break;
                }
            }
        });
    }

    private AdvertEntity advertScene9;
    private AdvertEntity advertScene8;

    /**
     * Both requests start together and neither waits for the other. Their results arrive in any
     * order.
     */
    private void loadAllData() {
        requestVideoDetail();
        requestAdvert();
    }

    private AdvertEntity readAdvert = null;

    private void requestAdvert() {
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(CommonUtils.getLoginName());
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));

        request.setPosition("4");

        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        // The whole request travels as one form field, "jsondata", holding the Gson JSON.
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                Gson gson = new Gson();

                AdvertResponse advertResponse = gson.fromJson(result, new agf<AdvertResponse>() {
                }.getType());

                if (advertResponse != null) {
                    // A ret of "ok" stores the advert, and any other ret clears it. A null
                    // response leaves the earlier value in place.
                    if (advertResponse.getRet().equals("ok")) {
                        //这里设置广告数据
                        readAdvert = advertResponse.getAdvert();
                    } else {
                        readAdvert = null;
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void requestVideoDetail() {
        Logger.errorWithTag(TAG, "requestVideoDetailInfo: 请求请求视频详情 -- >>>>视频详情 开始请求<<<<<");
        String openid = CommonUtils.getLoginName();
        final NativeVideoDetailRequestEntity request = new NativeVideoDetailRequestEntity(openid, articleId, mVideoRequestId, mVideoSceneType);
        request.setCtx_data(ctx_data);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_DETAIL_URL);
        params.addBodyParameter("jsondata", json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                NativeVideoDetailResponseEntity entity = gson.fromJson(result, NativeVideoDetailResponseEntity.class);

                if (entity != null) {
                    // Everything below runs only when ret is "ok". Any other ret is just logged.
                    if (entity.getRet().equals("ok")) {
                        if (entity.getInterstitialAdv() != null) {
                            loadInterstitialAd(entity.getInterstitialAdv());
                        }

                        // The security key and the list binding need both artinfo and relate. The
                        // render adverts are only read in that case.
                        if (entity.getArtinfo() != null && entity.getRelate() != null) {
                            // Appending "" turns a null key into the text "null" rather than
                            // leaving the field null.
                            securityKey = entity.getArtinfo().getSecuritykey() + "";
                            bindArticleData(entity.getRelate(), entity.getArtinfo(), entity);

                            // A null advert keeps the earlier value instead of clearing it.
                            if (entity.getRender_advert1() != null) {
                                advertScene9 = entity.getRender_advert1();
                            }

                            if (entity.getRender_advert2() != null) {
                                advertScene8 = entity.getRender_advert2();
                            }
                        }

                        Logger.errorWithTag(TAG, "run: 请求评论列表 -- >>>>视频详情 请求成功<<<<<");

                        // Comments load after every "ok" response, even when artinfo or relate was
                        // missing. They start from lastCommentPid, which is 0 on the first load.
                        loadCommentList(articleId, lastCommentPid);
                    } else {
                        Logger.infoWithTag(TAG, "onSuccess: 解析视频详情失败 " + entity.getRtn_msg());
                    }
                } else {
                    Logger.infoWithTag(TAG, "onSuccess: 解析视频详情失败 null");
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                // A failed detail request is only logged and shown as a toast. Nothing retries it,
                // and the comment list is not requested.
                Logger.infoWithTag(TAG, "onReqFailed: errMsg = " + throwable.getMessage());
                DeviceUtils2.showToast("请求视频详情失败 errmsg = " + throwable.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
