/*
 * Shows a web article in a BaseWebView and adds reading rewards, comments, collecting, sharing and
 * banner ads around it. onCreate restores the reading counter and calls initData. initData reads
 * the launch bundle, binds the views and calls initWeb, which sets cookies, JavaScript, scroll
 * callbacks and URL routing before it loads the page. Scrolling further than slideLength starts a
 * one-second timer that moves time toward cycle; when time reaches cycle, requestVideoReward bills
 * the read, and its reply resets time and type and shows the reward on floatProgressController.
 * Network calls go through HttpUtils with Gson-built JSON. Their results reach views either
 * directly or through the Handler's message codes, and finish saves time under art_read_time so
 * the next article continues the count.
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
import android.support.v4.app.FragmentManager;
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
import com.dorrilor.zgtt.entity.BDArticalRewardVideoEvent;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.ArticalVideoCommentDataRequest;
import com.dorrilor.zgtt.net.request.ArticleDetailRequestEntity;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.ArticleDetailResponseEntity;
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
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * NewApi lint is suppressed for the whole class, so the LOLLIPOP checks around cookies and mixed
 * content are written out explicitly. The interfaces have these roles: TextWatcher drives the
 * comment counter, WebCommentView takes presenter results, the scroll listener drives banner
 * removal, and the share-board listener receives picks from showArticleShareDialog.
 */
@SuppressLint("NewApi")
public class BDArticleDetailActivity extends BaseActivity implements TextWatcher, WebCommentView, BaseWebView.OnScrollChangeListener, ShareBottomDialog.OnShareBoardClickListener {

    private final String TAG = "WebViewActivity";
    /**
     * Request code for the image-save flow. onRequestPermissionsResult treats this code as image
     * saving and every other code, requestCodeDownload included, as the web-download flow.
     */
    private final int requestCodeStorage = 100;
    private final int requestCodeDownload = 101;
    /**
     * Values of loadType. 0 shows the article toolbar and loading style. 1 shows the video
     * toolbar, calls autoPlayVideo after each load and picks the video share and comment paths.
     */
    private final int typeArticle = 0;
    private final int typeVideo = 1;
    /**
     * Read in onCreate from app_auth_code, with an empty stored value replaced by "0". A value of
     * "1" suppresses the reward dialog in onCommentAdded, and the value is handed to the main
     * screen on back navigation.
     */
    private String APPAUTHCODE;
    /**
     * web基本UI
     */
    private BaseWebView webView;
    private TextView commentCountView;
    private TextView commentHintView;
    private ImageView loadingImage;
    private ImageView menuImage;
    private TextView menuText;
    private TextView mNavTitleView;
    private ImageView collectIcon;
    private LinearLayout detailLayout;
    private FrameLayout detailLoadingLayout;
    private RelativeLayout loadingLayout;
    private WebLoadingView webLoadingView;
    private FrameLayout commentContainer;
    private LinearLayout commentLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    private LinearLayout menuLayout;
    private LinearLayout netErrorLayout;
    private FrameLayout gdtBannerContainer;
    private RelativeLayout ttBannerLayout;
    private FrameLayout ttBannerContainer;
    private Toolbar toolbar;
    private FrameLayout videoToolbar;
    private LinearLayout videoBackLayout;
    private ImageView videoShareView;
    private ImageView bottomBackView;
    /**
     * Filled from the comment-count reply in loadCommentCount.
     */
    private String commentLinkUrl = "";
    private RelativeLayout mainLayout;
    private ImageView tuijianCoinIcon;
    private ImageView tuijianCoinIcon2;
    private RelativeLayout guideShareLayout;
    private ImageView wxShareView;
    private ImageView pyqShareView;
    private ImageView popBg;
    private GuidSharePop guideSharePop;
    /**
     * Count how often message 290 showed or hid topShareLayout; they are only written to the log.
     */
    private int visibleCount;
    private int goneCount;
    /**
     * 新用户阅读教程
     */
    private RelativeLayout firstReadTeachLayout;
    /**
     * Page URL from the launch bundle. initWeb appends "&font_size=" before loading, so
     * shouldOverrideUrlLoading and the retry click compare and reload the suffixed form.
     * originalUrl keeps the bundle value for sharing and the comment list.
     */
    private String mloadUrl;
    /**
     * Keeps "0" only when no bundle arrives at all. An empty bundle value makes initData cut the
     * id out of the URL instead.
     */
    private String mArticalVideoId = "0";
    private int loadType = 0;
    /**
     * A value of "1" marks a push launch. For such a launch, back navigation without web history
     * opens the main screen, and requestVideoReward sends readmodel 2.
     */
    private String pushEnter = "0";
    private String catid;
    private String sharetitle;
    private String sharecontext;
    private String sharepic;
    /**
     * Sent with every billing request and passed on to any detail activity that onReceivedTitle
     * opens.
     */
    private int read_weal;
    private String profit;
    private String outparam;
    private String list_share_msg;
    private String bdexperience;
    private String art_typeid;
    private String self_typeid;
    private String backvalue;
    /**
     * 分享
     */
    private String defaultShareMsg = "好文章就要与好友一起分享~";
    /**
     * 为了保存图片
     */
    private String shareImagePath = FileUtils.BASE_DIR + "ShareImage/downloadImage.jpg";
    /**
     * 广告配置
     */
    private String ad_appid;
    private String ad_posid;
    private AlertDialog.Builder saveImageDialog = null;
    private CommentDialog.SendListener sendListener = null;
    private CommentDialog commentDialog = null;
    private WebCommentPresenter commentSender = null;
    private String openId = "";
    private boolean isCollectArtical = false;
    private ShareBottomDialog shareBottomDialog = null;
    private AndroidJsUtils mAndroidJsUtils = null;
    private AnimationDrawable loadingAnimation = null;
    private UnifiedBannerView gdtBannerView = null;
    private TTAdNative ttAdNative = null;
    private int defaultMaxProgress = 6;
    private int defaultInitProgress = 5;
    /**
     * Seconds of counted reading in the current cycle. The timer adds 1 per tick, each billing
     * reply resets it to 0, and finish stores it under art_read_time.
     */
    private int time = 0;
    /**
     * Created once in initFloatProgress from initData. The timer, the billing callbacks, the idle
     * tip and onDestroy all act on it, so the scroll and billing paths rely on initData having
     * built it.
     */
    private FloatCircleProgressContr floatProgressController = null;
    /**
     * True between onResume and onPause. Reward dialogs are committed only while it is true, so a
     * reward that arrives in the background is logged but never shown.
     */
    private boolean isResumed = false;
    /**
     * Whole ad entry from requestRewardAdvert. It is set to null when the server answers anything
     * other than ok.
     */
    private AdvertEntity advertEntity = null;
    private int userLevel = 0;
    /**
     * Seconds of reading needed per reward, from artical_cycle with a default of 30. It is also
     * the maximum of the floating progress circle.
     */
    private int cycle = 0;
    /**
     * A qualifying scroll cancels the previous Timer and creates a new one, so only one ticking
     * task exists at a time. onDestroy cancels both the Timer and its task.
     */
    private Timer timer = null;
    private TimerTask progressTimerTask = null;
    /**
     * Gate for starting the reading timer. 0 lets the next qualifying scroll start counting; any
     * other value blocks it. The timer start sets 1, the five-second pause and a successful
     * billing or network failure set 0, and a server refusal or a cancelled forced video keep 1
     * until onReceivedTitle resets it.
     */
    private int type = 0;
    private NewUserFirstAwardDialog firstAwardDialog;
    private NewUserUnAwardBackDialog unAwardBackDialog;
    /**
     * Main-thread Handler keyed by message code. 1087 shows the idle tip, 273 toggles the video
     * share button, 2 sets the comment count, 3 closes the loading layout, 4 loads a banner and
     * 290 swaps the top share bar. onDestroy removes all of its pending messages and callbacks.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1087:
                    // Arrives 15 seconds after the last scroll, because every scroll removes and
                    // reposts this message. It does nothing while finishing or before the
                    // controller exists.
                    if (isFinishing() || floatProgressController == null) {
                        return;
                    }
                    try {
                        floatProgressController.floatCircleIsLeftOrRightNotDismiss(getResources().getString(R.string.jifei_next_tip));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Makes the next scroll hide this tip through hidePop.
                    hasPendingPop = true;
                    break;
                case 273:
                    // obj must be an Integer. 0 shows the button, 1 hides it, and any other status
                    // leaves it unchanged.
                    int status = (int) msg.obj;
                    if (status == 0) {
                        videoShareView.setVisibility(View.VISIBLE);
                    } else if (status == 1) {
                        videoShareView.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    String num = (String) msg.obj;
                    // obj must be a non-null String. The hidden badge still gets the text "0", so
                    // onCommentAdded and onActivityResult can parse it and count up from zero; any
                    // other text is shown as it is.
                    if (num.equals("0")) {
                        commentCountView.setVisibility(View.GONE);
                        commentCountView.setText("" + num);
                    } else {
                        commentCountView.setVisibility(View.VISIBLE);
                        Logger.errorWithTag(TAG, "要设置评论.." + num);
                        if (commentCountView != null) {
                            commentCountView.setText("" + num);
                        }
                    }
                    break;
                case 3:
                    Logger.error("--------------closeload");
                    // Hides the loading layout and stops its animation only when the image is
                    // still visible, so the same message can be handled again without side
                    // effects.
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
                case 4: {
                    Logger.infoWithTag(TAG, "收到了显示的广告");
                    String ad_str = (String) msg.obj;
                    Logger.infoWithTag(TAG, "str = " + ad_str);
                    // The string must contain a caret after its first character and split into
                    // exactly three parts: provider code, app id and position id. "toutiao^a^b"
                    // loads a native banner for position "b", "gdt^a^b" builds and loads a banner
                    // for "b", and any other provider is ignored.
                    if (ad_str != null && ad_str.indexOf("^") > 0) {
                        String[] ads = ad_str.split("\\^");
                        Logger.infoWithTag(TAG, "拆分 - " + ads.length);
                        if (ads.length == 3) {
                            String providerCode = ads[0];
                            String adAppId = ads[1];
                            String adPosId = ads[2];
                            if (providerCode != null && providerCode.equals("toutiao")) {
                                Logger.infoWithTag(TAG, "tt---->");
                                loadTopBannerAd(adPosId);
                            } else if (providerCode != null && providerCode.equals("gdt")) {
                                Logger.infoWithTag(TAG, "gdt---->");
                                loadGdtBanner(adAppId, adPosId);
                                // loadGdtBanner assigns gdtBannerView, so loadAD has to come after
                                // it.
                                gdtBannerView.loadAD();
                            }
                        }
                    }
                }
                break;
                case 290: {
                    // obj is a Boolean. true shows the top share bar and hides pager_right_rl,
                    // false does the reverse. Each swap happens only from the opposite state, so
                    // repeated messages do not raise the counters.
                    boolean isShow = (boolean) msg.obj;
                    if (isShow) {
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
                }
                break;
                default:
                    break;
            }
        }
    }; //顶部的分享布局2个
    private LinearLayout topShareLayout;
    private ImageView topShareMomentsView;
    private ImageView topShareWechatView;
    /**
     * Number of page titles received. initData presets 2 when the id comes from the URL. Above 1,
     * the share helpers share the live shareUrl instead of the article id, and each new title
     * reopens the timer gate.
     */
    private int pageTitleCount = 0;
    /**
     * URL of the page at its last title. It is used for link shares and for routing to a new
     * detail activity.
     */
    private String shareUrl = "";
    /**
     * Stays true until the first title arrives. Only later titles may move the reader into a new
     * activity, so the initial load is never passed on.
     */
    private boolean isFirstPage = true;
    private boolean isUrlFromId = false;
    /**
     * Minimum scroll distance, from sp_slide_len, that onScrollPosition needs before it starts the
     * timer. With the default 0, any forward movement starts it.
     */
    private int slideLength = 0;
    private RelativeLayout pager_right_rl;//右侧分享入口
    private int touristFlag;
    private RelativeLayout shareOneLayout;
    private RelativeLayout shareTwoLayout;
    private TextView shareOneTopText;
    private TextView shareOneBottomText;
    private TextView shareTwoTopText;
    private TextView shareTwoBottomText;
    /**
     * 点击评论弹出的输入框
     */
    private LinearLayout commentParentLayout;
    private TextView tv_count;
    private TextView tv_cancle;
    private TextView tv_send;
    private BackEditText et_content;
    /**
     * Share banner choice from loadShareConfig. 0 uses shareTwoLayout and 1 uses shareOneLayout,
     * and the scroll listener restores that choice near the top. It stays 0 until the reply
     * arrives.
     */
    private int share_type = 0;
    JifeiShareDialog jifeiShareDialog;
    /**
     * 保存图片
     */
    private String pendingSaveImageUrl;
    /**
     * Bundle URL without the font-size suffix. The comment list and the id-based shares use it.
     */
    private String originalUrl;
    private String baiduJsSkdId;
    /**
     * Set when message 1087 shows the idle tip and cleared by the scroll that hides it.
     */
    boolean hasPendingPop;
    /**
     * 传感器数据，随计费请求上报
     */
    private SensorEventListener sensorListener;
    private SensorManager sensorManager;
    /**
     * Latest gyroscope readings as text, sent with each billing request. They remain empty strings
     * until the first sensor event.
     */
    private String xSensor = "";
    private String ySensor = "";
    private String zSensor = "";
    /**
     * Set by answerReviveEvent and consumed in onResume. The billing request with accountType 1 is
     * therefore sent only once the page is in front again, and only once per event.
     */
    private boolean pendingRewardEvent = false;

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. The image-save and download flows both call it to decide
     * between acting at once and requesting the permission.
     */
    private boolean checkWritePermission() {
        boolean hasWritePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        return hasWritePermission;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_feeds_details_common);
        // Start of the visit in seconds. updateReadTime subtracts it when the activity finishes.
        readtime = System.currentTimeMillis() / 1000;
        Logger.error("WebViewActivity-----onCreate:");
        // time carries over from the previous article. A stored value at or past cycle starts a
        // new cycle: with cycle 30, a saved 30 becomes 0, while a saved 12 resumes at 12.
        cycle = SpUtils.getInt(MyApplication.getAppContext(), "artical_cycle", 30);
        time = SpUtils.getInt(MyApplication.getAppContext(), "art_read_time", 0);
        if (time == cycle) {
            time = 0;
        } else if (time > cycle) {
            time = 0;
        }
        userLevel = SpUtils.getInt(MyApplication.getAppContext(), "user_leve", 0);
        // initData has to run before requestRewardAdvert, because initData loads openId and the ad
        // request sends it.
        initData();
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }
        requestRewardAdvert();
        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        slideLength = SpUtils.getInt(MyApplication.getAppContext(), "sp_slide_len", 0);
        // The listener only copies x, y and z into strings for requestVideoReward. onResume
        // registers it for the gyroscope at UI rate and onStop unregisters it.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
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

    /**
     * Sets sp_have_got_first_award before showing, so the back-press interception that calls this
     * fires only once while that stored flag stays. tv_back then finishes the activity and
     * tv_continue only dismisses.
     */
    private void showUnAwardDialog() {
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

    /**
     * Only users whose sp_user_is_new_register is 0 get this dialog. The shown flag is stored even
     * if the activity is finishing and the dialog is skipped. The amount gets a plus sign, so 20
     * shows as +20, and confirming opens task/userSign.action in DoWebViewActivity.
     */
    private void showFirstAwardDialog(int profit) {
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) != 0) {
            return;
        }
        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", true);
        firstAwardDialog = new NewUserFirstAwardDialog(this, "+" + profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_confirm:
                        Intent intent = new Intent(BDArticleDetailActivity.this, DoWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
                        intent.putExtra("doweb_bundle", bundle);
                        startActivity(intent);
                        firstAwardDialog.dismiss();
                        break;
                }
            }
        });
        if (!isFinishing()) {
            firstAwardDialog.show();
        }
    }

    /**
     * Server domain from sp_domin_host. shouldOverrideUrlLoading treats URLs that contain it as
     * in-app article links.
     */
    String hostDomain;

    /**
     * Reads the web_detail bundle, settles the id, reports the open, binds the views and
     * listeners, and then sets up the web view, long-press saving, the comment presenter, the ad
     * request and the floating progress control. An empty URL only shows a toast and finishes, and
     * all web setup is skipped.
     */
    private void initData() {
        hostDomain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        Intent mWebIntent = getIntent();
        Bundle mBundle = mWebIntent.getBundleExtra("web_detail");
        // Without a bundle every field keeps its declared default. mloadUrl then stays null, and
        // the check further down finishes the activity.
        if (mBundle != null) {
            mloadUrl = mBundle.getString("loadUrl", "");
            originalUrl = mBundle.getString("loadUrl", "");
            Logger.errorWithTag(TAG, "mloadUrl: 百度文章详情页测试============================" + mloadUrl);
            mArticalVideoId = mBundle.getString("articalVideoId", "");
            Logger.errorWithTag(TAG, "mloadUrl: 百度文章详情页测试============================" + mArticalVideoId);
            loadType = mBundle.getInt("loadType", 0);
            pushEnter = mBundle.getString("pushEnter", "0");
            catid = mBundle.getString("catid", "0");
            sharetitle = mBundle.getString("sharetitle", "");
            sharecontext = mBundle.getString("sharecontext", "");
            sharepic = mBundle.getString("sharepic", "");
            read_weal = mBundle.getInt("read_weal", 0);
            profit = mBundle.getString("profit", "");
            outparam = mBundle.getString("outparam", "");
            list_share_msg = mBundle.getString("list_share_msg", "");
            bdexperience = mBundle.getString("bdexperience", "");
            art_typeid = mBundle.getString("art_typeid", "");
            self_typeid = mBundle.getString("self_typeid", "");
            backvalue = mBundle.getString("backvalue", "");
        }
        // An empty id means the caller passed only a URL. The id is cut from between "/detail/"
        // and "/news?", so ".../detail/abc/news?x=1" yields "abc". pageTitleCount is preset to 2,
        // so shares use the live page URL.
        if ("".equals(mArticalVideoId)) {
            pageTitleCount = 2;
            isFirstPage = true;
            isUrlFromId = true;
            mArticalVideoId = StringUtils.substringBetween(mloadUrl, "/detail/", "/news?");
            Logger.errorWithTag(TAG, "initData: 详情页测试===========================截取的文章id=" + mArticalVideoId);
        }
        // Reported after the id is settled, so ids taken from the URL are reported too.
        ArticleOpenReporter.reportArticleOpen(mArticalVideoId, mloadUrl, art_typeid, self_typeid, backvalue);
        Logger.debugWithTag(TAG, "initData: mArticalVideoId = " + mArticalVideoId);
        Logger.debugWithTag(TAG, "initData: loadType = " + loadType);
        Logger.debugWithTag(TAG, "initData: pushEnter = " + pushEnter);


        Logger.errorWithTag(TAG, "mloadUrl = " + mloadUrl);
        // Every view is bound here, before the loadType branch and the listeners below use them.
        toolbar = findViewById(R.id.toobar_parent);
        videoToolbar = findViewById(R.id.rel_video_toolbar);
        videoBackLayout = findViewById(R.id.video_back_ll);
        videoShareView = findViewById(R.id.video_image_web_share);
        webView = findViewById(R.id.web_detail);
        commentCountView = findViewById(R.id.tv_web_comment_num);
        commentLayout = findViewById(R.id.ll_web_write_comment_layout);
        commentContainer = findViewById(R.id.fl_comment_layout);
        collectLayout = findViewById(R.id.ll_collect_layout);
        // Without outparam the collect button is hidden; the collection request sends outparam.
        if (TextUtils.isEmpty(outparam)) {
            collectLayout.setVisibility(View.GONE);
        }
        shareLayout = findViewById(R.id.ll_share_layout);
        bottomBackView = findViewById(R.id.ll_web_bottom_back);
        bottomBackView.setOnClickListener(this);
        menuText = findViewById(R.id.tv_tool_bar_menu2_text);
        menuLayout = findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        menuImage = findViewById(R.id.image_tool_bar_menu1);
        commentHintView = findViewById(R.id.tv_web_comment_hint);
        collectIcon = findViewById(R.id.img_iszan);
        detailLayout = findViewById(R.id.ll_web_detail_layout);
        detailLoadingLayout = findViewById(R.id.fl_web_detail_loading_layout);
        loadingLayout = findViewById(R.id.rv_web_loading_layout);
        webLoadingView = findViewById(R.id.image_web_detail_loading_type);
        loadingImage = findViewById(R.id.image_web_detail_loading);
        netErrorLayout = findViewById(R.id.ll_net_error_layout);
        topShareLayout = findViewById(R.id.ll_v2_top_share);
        topShareMomentsView = findViewById(R.id.iv_v2_top_share_pyq);
        topShareWechatView = findViewById(R.id.iv_v2_top_share_wx);
        pager_right_rl = findViewById(R.id.pager_right_rl);
        gdtBannerContainer = findViewById(R.id.gdt_bannerContainer);
        ttBannerLayout = findViewById(R.id.tt_banner_layout);
        ttBannerContainer = findViewById(R.id.ttt_banner_container);
        guideShareLayout = findViewById(R.id.guide_share);
        wxShareView = findViewById(R.id.wx_share);
        pyqShareView = findViewById(R.id.pyq_share);
        popBg = findViewById(R.id.pop_bg);
        firstReadTeachLayout = findViewById(R.id.rl_user_first_read_teach);
        firstReadTeachLayout.setOnClickListener(this);
        // The reading tutorial overlay appears only for new users (flag 0) who have not dismissed
        // it yet. For other users the layout's own visibility is left as it is.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0) {
            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", false)) {
                firstReadTeachLayout.setVisibility(View.VISIBLE);
            } else {
                firstReadTeachLayout.setVisibility(View.GONE);
            }
        }
        mainLayout = findViewById(R.id.main_rl);
        tuijianCoinIcon = findViewById(R.id.tuijian_jinbi);
        tuijianCoinIcon2 = findViewById(R.id.tuijian_jinbi2);

        // Inline comment panel. Its EditText reports to this activity's TextWatcher methods, which
        // drive the send button and the counter.
        commentParentLayout = findViewById(R.id.ll_dialog_comment_parent);
        tv_count = commentParentLayout.findViewById(R.id.tv_comment_text_count);
        tv_cancle = commentParentLayout.findViewById(R.id.dialog_comment_cancle_2);
        tv_send = commentParentLayout.findViewById(R.id.dialog_comment_send);
        et_content = commentParentLayout.findViewById(R.id.dialog_comment_content);
        et_content.setHint("说说自己的想法，和大家交流一下...");
        et_content.requestFocus();
        et_content.addTextChangedListener(this);
        shareOneLayout = findViewById(R.id.share_dialog_one_layout);
        shareTwoLayout = findViewById(R.id.share_dialog_two_layout);
        shareOneTopText = findViewById(R.id.share_dialog_one_top_text);
        shareOneBottomText = findViewById(R.id.share_dialog_one_bottom_text);
        shareTwoTopText = findViewById(R.id.share_dialog_two_top_text);
        shareTwoBottomText = findViewById(R.id.share_dialog_two_bottom_text);
        shareOneLayout.setOnClickListener(this);
        shareTwoLayout.setOnClickListener(this);
        // Hides the keyboard before hiding the panel. Errors from the keyboard call are swallowed
        // so the panel still closes.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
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
                commentParentLayout.setVisibility(View.GONE);
            }
        });
        wxShareView.setOnClickListener(this);
        pyqShareView.setOnClickListener(this);
        // Article mode shows the normal toolbar. Any other loadType shows the video toolbar with
        // its share button. The top share bar starts hidden in both modes.
        if (loadType == typeArticle) {
            toolbar.setVisibility(View.VISIBLE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbar.setVisibility(View.GONE);
            StatusBarUtils.setColor(BDArticleDetailActivity.this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
            webLoadingView.article();
        } else {
            StatusBarUtils.setVideoModeColor(this, ContextCompat.getColor(this, R.color.half_black));
            toolbar.setVisibility(View.GONE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbar.setVisibility(View.VISIBLE);
            videoShareView.setVisibility(View.VISIBLE);
            webLoadingView.video();
        }
        // Created before initWeb because initWeb registers it as the page's "mobile" JavaScript
        // interface. The share paths also call it.
        mAndroidJsUtils = new AndroidJsUtils(BDArticleDetailActivity.this, BDArticleDetailActivity.this, false);
        openId = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.setOnClickListener(this);
        // initWeb later registers another scroll listener that calls onScrollChanged itself and
        // adds the idle-tip handling.
        webView.setOnScrollChangeListener(this);
        videoBackLayout.setOnClickListener(this);
        videoShareView.setOnClickListener(this);
        menuText.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
        topShareMomentsView.setOnClickListener(this);
        topShareWechatView.setOnClickListener(this);
        // Checked only after all views are bound, so finishing here still leaves valid references
        // for finish and onDestroy.
        if (mloadUrl == null || "".equals(mloadUrl)) {
            DeviceUtils2.showToast("获取文章url失败!");
            finish();
        } else {
            tuijianCoinIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openShareDialog();
                }
            });
            touristFlag = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);
            pager_right_rl.setVisibility(View.VISIBLE);
            pager_right_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openShareDialog();
                }
            });
            baiduJsSkdId = SpUtils.getString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", "YOUR_BAIDU_JS_SDK_ID");
            initWeb();
            // Handles only image hits. The single dialog item saves the image to shareImagePath;
            // the URL is first kept in pendingSaveImageUrl so onRequestPermissionsResult can use
            // it after a permission prompt. Returning true consumes the press, and other hit types
            // fall through to the default handling.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final Activity activity = BDArticleDetailActivity.this;
                    WebView mWebView = (WebView) v;
                    WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                    if (null == hitTestResult) {
                        return false;
                    }
                    // 图片类型
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        final String imageUrl = hitTestResult.getExtra();
                        saveImageDialog = new AlertDialog.Builder(activity);
                        saveImageDialog.setTitle("是否保存图片");
                        String[] str = {"保存"};
                        saveImageDialog.setItems(str, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                if (which == 0) {
                                    pendingSaveImageUrl = imageUrl;
                                    if (!checkWritePermission()) {
                                        ActivityCompat.requestPermissions(BDArticleDetailActivity.this, new String[]
                                                {
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                                                }, requestCodeStorage);
                                    } else {
                                        downloadFile(pendingSaveImageUrl, shareImagePath);
                                    }
                                }
                            }
                        });
                        if (!activity.isFinishing()) {
                            saveImageDialog.show();
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Presenter used for video comments; its results come back through the WebCommentView
            // methods of this activity.
            commentSender = new WebCommentPresenterImpl(this);
            requestAdvert();
            // 初始化计费控制
            initFloatProgress(cycle, time);
            // sp_first_use moves from empty to "1" to "2". The first tip therefore shows once, the
            // follow-up tip shows once on a later article, and nothing shows after that; both are
            // posted 300 ms after setup.
            String firstJifei = SpUtils.getString(MyApplication.getAppContext(), "sp_first_use", "");
            if (TextUtils.isEmpty(firstJifei)) {
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (floatProgressController == null) {
                            return;
                        }
                        try {
                            floatProgressController.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_first_tip));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            } else if (firstJifei.equals("1")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (floatProgressController == null) {
                            return;
                        }
                        try {
                            floatProgressController.floatCircleIsLeftOrRight(getResources().getString(R.string.jifei_next_tip));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
                SpUtils.putString(MyApplication.getAppContext(), "sp_first_use", "2");
            }
        }
    }

    /**
     * A null or empty msg keeps the layout's default text. "Go" dismisses first and then opens
     * BindPhoneActivity with flag 0, update 1 and isshow false.
     */
    public void showBindPhoneDialog(String msg) {
        if (mContext == null) {
            return;
        }
        final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_bindphone_layout, null);
        TextView tvContent = v.findViewById(R.id.dialog_login_content);
        TextView tvCancle = v.findViewById(R.id.dialog_login_cancle);
        TextView tvGo = v.findViewById(R.id.dialog_login_go);
        if (msg != null && !"".equals(msg)) {
            tvContent.setText(msg);
        }
        dialog.setContentView(v);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Posts the position-4 ad request. On an ok reply applyAdvert copies the provider, app id,
     * position id and type into fields; failures are ignored and the fields stay null.
     */
    private void requestAdvert() {
        AdvertRequest requestBody = new AdvertRequest();
        requestBody.setAppid("YOUR_APP_ID");
        requestBody.setApptoken("YOUR_APP_TOKEN");
        requestBody.setOs("android");
        requestBody.setOpenid(openId);
        requestBody.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        requestBody.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        requestBody.setPosition("4");
        String reqJson = new Gson().toJson(requestBody);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", reqJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                AdvertResponse advertResponse = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (advertResponse != null) {
                    // Only an ok reply passes the entry on; any other ret leaves the fields as
                    // they were.
                    if (advertResponse.getRet().equals("ok")) {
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
     * A reply without an advert entry leaves all four fields unchanged.
     */
    private void applyAdvert(AdvertResponse advertResponse) {
        AdvertEntity advert = advertResponse.getAdvert();
        if (advert != null) {
            ad_appid = advert.getAd_appid();
            ad_posid = advert.getAd_posid();
            providerCode = advert.getProvider_code();
            adType = advert.getAd_type();
        }
    }

    private String providerCode;
    private String adType;

    /**
     * Runs on every return to the page. It refreshes the collect icon from the local database,
     * bills a pending reward, reloads the comment count and resumes the sensor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.errorWithTag(TAG, "onResume");
        webView.onResume();
        try {
            //查询是否已收藏
            int result = JkdDBManager.getInstance().isCollectArticle(openId, mArticalVideoId);
            if (1 == result) {
                isCollectArtical = true;
                collectIcon.setImageResource(R.drawable.ico_shoucang);
            } else {
                isCollectArtical = false;
                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCollectArtical = false;
            collectIcon.setImageResource(R.drawable.ico_shoucang_default);
        }
        // A reward event that arrived while the page was away is billed here with accountType 1,
        // and the flag is cleared first so it is sent once.
        if (pendingRewardEvent) {
            pendingRewardEvent = false;
            requestVideoReward(1);
        }
        //页面初始化时，加载文章评论数量
        loadCommentCount(mArticalVideoId);
        isResumed = true;
        if (sensorManager != null && sensorListener != null) {
            // Registered on every resume and removed in onStop, so readings only update while the
            // page is visible.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Storage requests download the pending image only when the permission is granted, and
     * otherwise do nothing. Any other request code is the web download: a denial (-1) or an empty
     * result opens downloadUrl in the browser, and a grant passes it to startDownloadApk.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestCodeStorage) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(pendingSaveImageUrl, shareImagePath);
            }
            return;
        }
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == -1) {
                ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
            } else {
                startDownloadApk(downloadUrl);
            }
        } else {
            ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
        }
    }

    /**
     * Set by the DownloadListener before the permission check, so the asynchronous permission
     * result can reuse it.
     */
    private String downloadUrl;

    /**
     * 初始化WEB
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        // All setup runs inside one try. An exception part way through skips the remaining
        // settings and the page load, but loadShareConfig after the catch still runs.
        try {
            // This local openId shadows the field and only builds the cookie. It stays empty when
            // no login info exists.
            String[] openIdInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
            String openId = "";
            if (openIdInfo != null && openIdInfo.length > 0) {
                Logger.errorWithTag(TAG, "获取openid = " + openIdInfo[0]);
                openId = openIdInfo[0];
            }
            CookieSyncManager.createInstance(MyApplication.getAppContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
            // The cookie value joins the login id, the word android and the version code with
            // exclamation marks; id u1 with version 12 gives u1!android!12. It is set on the
            // stored domain with Path=/, and cookieBuilder's string is only logged.
            String domainName = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
            StringBuilder cookieBuilder = new StringBuilder();
            cookieBuilder.append("xz_jkd_appkey=").append("" + openId + "!android!" + DeviceUtils2.getVersionCode())
                    .append(";").
                            append(" domain=").append(domainName);
            String cookieString = cookieBuilder.toString();
            Logger.errorWithTag(TAG, "cookieString = " + cookieString);
            if (mloadUrl == null || "".equals(mloadUrl)) {

            } else {
                cookieManager.setCookie(domainName, "xz_jkd_appkey=" + openId + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
            }
            // Flushes the cookie store before the page is requested.
            CookieSyncManager.getInstance().sync();
            Logger.errorWithTag(TAG, "加载url 测试cookie = " + CookieManager.getInstance().getCookie(mloadUrl));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);//关闭越界拉动效果
            settings.setDefaultTextEncodingName("utf-8");
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE skips the HTTP cache for each request, while DOM storage, the database
            // API and the app cache stay enabled.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setNeedInitialFocus(false);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setDatabaseEnabled(true); // 开启 database storage API 功能
            /**
             定位的数据库路径
             */
            String dir = this.getDir("database", MODE_PRIVATE).getPath();
            // 设置数据库路径
            settings.setDatabasePath(dir);
            settings.setAppCachePath(dir);
            // App cache is limited to 5 MB (1024 * 1024 * 5 bytes).
            settings.setAppCacheMaxSize(1024 * 1024 * 5);
            settings.setGeolocationEnabled(true);// 启用地理定位
            settings.setGeolocationDatabasePath(dir);// 设置定位的数据库路径
            settings.setDisplayZoomControls(false);//隐藏缩放控件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets the secure page load some insecure subresources instead
                // of blocking all of them.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Page scripts reach AndroidJsUtils under the global name mobile.
            webView.addJavascriptInterface(mAndroidJsUtils, "mobile");
            //下载回调
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // downloadUrl is stored before the permission check so the permission callback
                    // can find it.
                    downloadUrl = url;
                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(BDArticleDetailActivity.this, new String[]
                                {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                                }, requestCodeDownload);
                    } else {
                        // Download starts right away when storage permission is already held.
                        new DownloadHelper(BDArticleDetailActivity.this).download(downloadUrl);
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Every title counts, the first one included. From the second title on, the
                    // timer gate reopens, so moving to another page after a refusal lets counting
                    // start again.
                    pageTitleCount++;
                    shareUrl = view.getUrl();
                    if (pageTitleCount > 1) {
                        type = 0;
                    }
                    Logger.errorWithTag(TAG, "onReceivedTitle: 百度文章详情页测试===============" + view.getUrl());
                    // A page with the listed title on the cpu.baidu.com host with from=detail
                    // closes the activity without rerouting.
                    if ("推荐".equals(title) && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail")) {
                        finish();
                        return;
                    } else if (!isFirstPage && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/news?")) {//文章
                        Intent intent = new Intent(BDArticleDetailActivity.this, BDArticleDetailActivity.class);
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


                    } else if (!isFirstPage && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/video?")) {//视频
                        Intent intent = new Intent(BDArticleDetailActivity.this, BDVideoDetailActivity.class);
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
                    } else if (!isFirstPage && view.getUrl().contains("cpu.baidu.com") && view.getUrl().contains("from=detail") && view.getUrl().contains("/image?")) {//图集
                        Intent intent = new Intent(BDArticleDetailActivity.this, BDImageDetailActivity.class);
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
                    // A non-empty list_share_msg replaces the page title in the toolbar for every
                    // page.
                    if (!"".equals(list_share_msg)) {
                        mNavTitleView.setText(list_share_msg);
                    } else {
                        Logger.error("init_onReceivedTitle---------------" + title);
                        mNavTitleView.setText(title);
                    }
                    // Cleared only after the routing checks, so the first title never reroutes.
                    isFirstPage = false;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //baidu
                    if (1 == SpUtils.getInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", 0)) {
                        view.loadUrl("javascript:function setTop(){document.querySelector('._2LOah').style.display=\"none\";}setTop();");
                    }
                    super.onProgressChanged(view, newProgress);
                    // From 90 percent on, the loading animation and images are hidden without
                    // waiting for onPageFinished.
                    if (newProgress >= 90) {
                        if (loadingLayout != null && loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                            if (loadingAnimation != null && loadingAnimation.isRunning()) {
                                loadingAnimation.stop();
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
                    }
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(BDArticleDetailActivity.this);
                        dialog.setTitle("Confirm");
                        dialog.setMessage(message);
                        dialog.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                        dialog.setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                        dialog.create().show();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return super.onJsConfirm(view, url, message, result);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BDArticleDetailActivity.this);
                        builder.setTitle("Alert");
                        builder.setMessage(message);
                        builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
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

            // Each scroll first calls the activity's onScrollChanged for banner handling, then
            // hides a shown idle tip and restarts the 15-second countdown that posts message 1087.
            webView.setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    BDArticleDetailActivity.this.onScrollChanged(l, t, oldl, oldt);

                    if (hasPendingPop) {
                        floatProgressController.hidePop();
                        hasPendingPop = false;
                    }
                    handler.removeMessages(1087);
                    handler.sendEmptyMessageDelayed(1087, 15 * 1000);
                    // Past 400 px the top share icons appear and both share banners hide. Nearer
                    // the top the icons hide and the banner chosen by share_type returns: scrollY
                    // 500 shows only the icons, and scrollY 100 with share_type 1 shows
                    // shareOneLayout.
                    if (webView.getScrollY() > 400) {

                        topShareMomentsView.setVisibility(View.VISIBLE);
                        topShareWechatView.setVisibility(View.VISIBLE);
                        if (share_type == 0) {
                            shareOneLayout.setVisibility(View.GONE);
                            shareTwoLayout.setVisibility(View.GONE);
                        } else if (share_type == 1) {
                            shareOneLayout.setVisibility(View.GONE);
                            shareTwoLayout.setVisibility(View.GONE);
                        }
                    } else {
                        topShareMomentsView.setVisibility(View.GONE);
                        topShareWechatView.setVisibility(View.GONE);
                        if (share_type == 0) {
                            shareOneLayout.setVisibility(View.GONE);
                            shareTwoLayout.setVisibility(View.VISIBLE);
                        } else if (share_type == 1) {
                            shareOneLayout.setVisibility(View.VISIBLE);
                            shareTwoLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onPageEnd(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onPageTop(int l, int t, int oldl, int oldt) {

                }
            });
            webView.setmOnScrollChangeCallback(new BaseWebView.OnScrollChangedCallback() {
                @Override
                public void onScroll(int l, int t, int oldl, int oldt) {

                }

                @Override
                public void onScrollPosition(int y, int y2) {
                    // Starts counting only when y2 exceeds y by more than slideLength and the gate
                    // type is 0. With slideLength 20, y 100 and y2 130 start the timer, y2 110
                    // does not, and further scrolls are ignored until the gate reopens.
                    if (y2 - y > slideLength && type == 0) {
                        type += 1;
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        // Ticks every second after a one-second delay and does its work on the UI
                        // thread. The cancel() calls inside belong to this TimerTask, so they stop
                        // the task while the Timer object stays alive.
                        progressTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time += 1;
                                        floatProgressController.setProgress(time);
                                        // Reaching cycle stops the task and bills with accountType
                                        // 0, and type stays 1 so no timer starts before the reply.
                                        // Every fifth second otherwise pauses: with cycle 30,
                                        // counting runs 1 to 5, needs a new scroll for 6 to 10,
                                        // and so on. A cycle of 12 pauses at 5 and 10 and bills at
                                        // 12.
                                        if (time == cycle) {
                                            cancel();
                                            floatProgressController.setProgress(time);
                                            // 计费处理
                                            requestVideoReward(0);
                                        } else if (time % 5 == 0) {
                                            cancel();
                                            type = 0;
                                        }
                                    }
                                });
                            }
                        };
                        timer.schedule(progressTimerTask, 1000, 1000);
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Checked in this order. The loaded URL itself loads normally. URLs containing
                    // hostDomain open in the app when they carry an articleid. The two listed
                    // shopping domains are dropped, the cpu.baidu.com host loads in place, and any
                    // other URL opens in DoWebView.
                    Logger.errorWithTag(TAG, "shouldOverrideUrlLoading: url ^^^^^^^^^^^^^^^^^^^^^^====== " + url);
                    if (url.equals(mloadUrl)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else if (url.contains(hostDomain)) {
                        // Example: ".../x?articleid=7&articlevideo=1" passes type 1 and id 7 to
                        // openWebViewActivity and finishes this page. A missing or non-numeric
                        // articlevideo counts as 0, and a missing articleid lets the web view load
                        // the URL itself.
                        if (url.indexOf("?") > 0) {
                            String artid = "";
                            String articlevideo = "0";
                            String parameters = url.substring(url.indexOf("?") + 1, url.length());
                            Map<String, String> parameterMap = CommonUtils.parseQuery(parameters);
                            if (parameterMap != null && parameterMap.size() > 0) {
                                Set<String> keys = parameterMap.keySet();
                                if (keys != null) {
                                    for (String key : keys) {
                                        if (key.equals("articleid")) {
                                            artid = parameterMap.get(key);
                                        }
                                        if (key.equals("articlevideo")) {
                                            articlevideo = parameterMap.get(key);
                                        }
                                    }
                                    int articlevideoType;
                                    try {
                                        articlevideoType = Integer.parseInt(articlevideo);
                                    } catch (Exception e) {
                                        articlevideoType = 0;
                                        e.printStackTrace();
                                    }
                                    if (artid == null || "".equals(artid)) {
                                        return super.shouldOverrideUrlLoading(view, url);
                                    } else {
                                        ActivityNavigator.getInstance().openWebViewActivity(BDArticleDetailActivity.this, "" + url, articlevideoType, "" + artid, typeArticle, "");
                                        finish();
                                        return true;
                                    }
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
                        return true;
                    } else if (url.indexOf("taobao.com") > 0) {
                        return true;
                    } else if (url.indexOf("/cpu.baidu.com") > 0) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(BDArticleDetailActivity.this, url);
                        return true;
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        return super.shouldInterceptRequest(view, url);
                    }
                    if (url.indexOf(".qq.com") > -1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BDArticleDetailActivity.this.startActivity(intent);
                        return null;
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Logger.errorWithTag(TAG, "ssl error = " + error.getPrimaryError());
                    handler.cancel();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        if (webLoadingView == null) {
                            return;
                        }
                        if (loadingImage == null) {
                            return;
                        }
                        loadingAnimation = (AnimationDrawable) loadingImage
                                .getDrawable();
                        if (loadingAnimation != null) {
                            loadingAnimation.start();
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, final String url) {


                    if (1 == SpUtils.getInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", 0)) {
                        view.loadUrl("javascript:function setTop(){document.querySelector('._2LOah').style.display=\"none\";}setTop();");
                    }
                    super.onPageFinished(view, url);

                    try {
                        if (loadType == 1) {
                            webView.loadUrl("javascript:autoPlayVideo()");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.errorWithTag(TAG, "msg = " + e.getMessage());
                    }
                    if (loadingLayout != null && loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                        if (loadingAnimation != null && loadingAnimation.isRunning()) {
                            loadingAnimation.stop();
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
            if (mloadUrl == null || "".equals(mloadUrl)) {
                DeviceUtils2.showToast("获取文章url失败");
            } else {
                //设置网页字体大小
                int fontSize = SpUtils.getInt(MyApplication.getAppContext(), "font_size_setting", 1);
                // Appends the stored font size (default 1), assuming the URL already has a query:
                // "...?id=3" becomes "...?id=3&font_size=1".
                mloadUrl = mloadUrl + "&font_size=" + fontSize;
                webView.loadUrl(mloadUrl);
            }
            Logger.errorWithTag("TAG", "新闻阅读加载完成");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the share text config is requested even when web setup failed.
        loadShareConfig();
    }


    /**
     * Click dispatcher for every listener set with this. Actions tied to an account first stop
     * tourists (is_tourists 0) with the registration dialog, then users whose phone is not bound
     * (sp_user_mobile_bind_state 0) with the bind dialog, and only then act.
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.fl_comment_layout: {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // Opens the comment list with originalUrl and the share metadata, so the list can
                // share the same article.
                ActivityNavigator.getInstance().openCommentListDetail(this, "article", mArticalVideoId, "bd_article", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, "baidu", outparam, backvalue);
                if (loadType == typeArticle) {//文章
                } else {//视频

                }
            }
            break;
            case R.id.ll_tool_bar_menu1_layout:
            // Toolbar back. A visible tutorial is dismissed and remembered, a new user without the
            // first award gets the leave dialog, and otherwise the activity finishes. Without web
            // history and with pushEnter "1", the main screen opens instead, with none of those
            // checks and without finishing.
            case R.id.video_back_ll: {
                guideShareLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                        return;
                    }
                    finish();
                } else if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                } else {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                        return;
                    }
                    finish();
                }
                if (loadType == typeArticle) {//文章
                } else {//视频

                }
            }
            break;
            // Bottom back button; same flow as the toolbar back.
            case R.id.ll_web_bottom_back: {
                guideShareLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                        return;
                    }
                    finish();
                } else if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                } else {
                    if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        firstReadTeachLayout.setVisibility(View.GONE);
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                        return;
                    }
                    finish();
                }
                if (loadType == typeArticle) {//文章
                } else {//视频

                }
            }
            break;
            case R.id.video_image_web_share: {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // Share picks from this dialog return through onShareTargetClick, which fetches
                // server share data.
                showArticleShareDialog();
                if (loadType == typeArticle) {//文章
                } else {//视频

                }
            }
            break;
            case R.id.ll_web_write_comment_layout: {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                Logger.debugWithTag(TAG, "怎么评论执行了");
                // Level 1 marks a top-level comment; sendComment ignores every other level.
                showCommentInput(1);
                if (loadType == typeArticle) {//文章
                } else {//视频

                }
            }
            break;
            case R.id.ll_share_layout: {//分享
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                openShareDialog();
            }
            break;

            case R.id.pyq_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // Bottom share guide button; shares the live link or the article as set out at
                // shareToWXPYQ.
                shareToWXPYQ();

                if (loadType == typeArticle) {//文章
                } else {//视频
                }
                break;
            case R.id.wx_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWX();
                if (loadType == typeArticle) {//文章
                } else {//视频
                }
                break;
            case R.id.ll_collect_layout://收藏
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // The collection request goes to the server first, whatever the current state.
                // Only then are the local database record and the icon flipped, and the toast
                // shows the database call's return value.
                addUserCollectionArtical();
                try {
                    if (isCollectArtical) {
                        isCollectArtical = false;
                        collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(openId, mArticalVideoId));
                    } else {
                        isCollectArtical = true;
                        collectIcon.setImageResource(R.drawable.ico_shoucang);
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(openId, mArticalVideoId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadType == typeArticle) {//文章
                } else {//视频
                }
                break;
            case R.id.ll_net_error_layout:
                // 网络故障，重新加载
                netErrorLayout.setVisibility(View.GONE);
                if (webView != null) {
                    // Reloads mloadUrl, which already carries the font-size suffix.
                    webView.loadUrl(mloadUrl);
                }
                break;
            case R.id.iv_v2_top_share_pyq:

                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWXPYQ();
                break;
            case R.id.iv_v2_top_share_wx:

                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                shareToWX();
                break;
            case R.id.rl_user_first_read_teach://新用户阅读教程
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                break;
            case R.id.share_dialog_one_layout:

                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                // Both share banners open the same share sheet; only their texts differ.
                openShareDialog();
                break;
            case R.id.share_dialog_two_layout:

                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    new UserIsRegDialog(this, this, 0).show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                    return;
                }
                openShareDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (resultCode == RESULT_OK) {
            int num = 0;
            try {
                String comment_num = commentCountView.getText().toString();
                num = data.getIntExtra("commentNum", "".equals(comment_num) ? 0 : Integer.parseInt(comment_num));
                setCommentCount("" + num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 页面初始化时，加载文章评论数量
     *
     * @param mArticalVideoId
     */
    private void loadCommentCount(final String mArticalVideoId) {
        // Posts INF_ART_COMMENTS with the id and openId. An ok reply routes the count through
        // setCommentCount and keeps the comment link URL; failures are only logged.
        ArticalVideoCommentDataRequest commentDataUrl = new ArticalVideoCommentDataRequest(mArticalVideoId, openId);
        BaseRequestEntity<ArticalVideoCommentDataRequest> baseReq = new BaseRequestEntity<>();
        baseReq.setPars(commentDataUrl);
        baseReq.setVersion(DeviceUtils2.getVersionName());
        String paramRequest = new Gson().toJson(baseReq);
        Logger.debugWithTag(TAG, "获取文章评论数据 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=INF_ART_COMMENTS&jdata=" + paramRequest);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.addBodyParameter("opttype", "INF_ART_COMMENTS");
        params.addBodyParameter("jdata", paramRequest);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取文章ID =" + BDArticleDetailActivity.this.mArticalVideoId + "的评论返回 result = " + result);
                ArticalVideoCommentNumDataResponse commentResponse = new Gson().fromJson(result, new
                        TypeToken<ArticalVideoCommentNumDataResponse>() {
                        }.getType());
                if (commentResponse != null) {
                    if (commentResponse.getRet().equals("ok")) {
                        setCommentCount(commentResponse.getDatas().getComents());
                        commentLinkUrl = commentResponse.getDatas().getCommentLinkUrl();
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
    public void showToast(String message) {
        DeviceUtils2.showToast(message);
    }

    @Override
    public void onCommentAdded(CommentResponse.DatasBean datas) {
        String countNum = commentCountView.getText().toString();
        Logger.debugWithTag(TAG, "之前的评论数量 : " + countNum);
        try {
            int c = Integer.parseInt(countNum);
            c = c + 1;
            setCommentCount("" + c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datas != null) {
            // With isProfit 1 and APPAUTHCODE other than "1", profitStrnew is parsed after turning
            // \" back into ". Its value loses the plus sign, so "+10" gives 10, and a
            // NativeRewardDialog is committed only while the page is resumed.
            if (datas.getCommentOne().getIsProfit() == 1) {
                Logger.error("----打开奖励动画2 -- " + APPAUTHCODE);
                if (!APPAUTHCODE.equals("1")) {
                    String firstComment = datas.getCommentOne().getProfitStrnew();
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + firstComment);
                    String interceptComment = firstComment.replace("\\\"", "\"");
                    Logger.infoWithTag(TAG, "addCommentOneSuc: firstComment = " + interceptComment);
                    RewardDialogEntity rewardDialogEntity = new Gson().fromJson(interceptComment, new TypeToken<RewardDialogEntity>() {
                    }.getType());
                    if (rewardDialogEntity != null) {
                        String valueStr = rewardDialogEntity.getValue() + "";
                        String real_profit = valueStr.replace("+", "");
                        try {
                            int real_profit_val = Integer.parseInt(real_profit);
                            NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("showType", 1);
                            bundle.putInt("profit", real_profit_val);
                            nativeRewardDialog.setArguments(bundle);
                            if (isResumed && !isFinishing()) {
                                FragmentManager fm = getSupportFragmentManager();
                                android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                fragmentTransaction.add(nativeRewardDialog, "readRewardDialog");
                                fragmentTransaction.commitAllowingStateLoss();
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
            if (webView != null) {
                StringBuilder textBuilder = new StringBuilder();
                // Every value passes through toJsonValue so quotes and backslashes in user text
                // stay inside their JSON strings.
                textBuilder.append("{\"uname\":\"").append(toJsonValue(datas.getCommentOne().getUname()))
                        .append("\",\"upic\":\"").append(toJsonValue(datas.getCommentOne().getUpic()))
                        .append("\",\"content\":\"").append(toJsonValue(datas.getCommentOne().getContent()))
                        .append("\",\"intime\":\"").append(toJsonValue(datas.getCommentOne().getIntime()))
                        .append("\",\"isCommentUp\":\"").append(toJsonValue(datas.getCommentOne().getIsCommentUp()))
                        .append("\",\"allcomment\":\"").append(toJsonValue(datas.getCommentOne().getAllcomment()))
                        .append("\",\"allup\":\"").append(toJsonValue(datas.getCommentOne().getAllup()))
                        .append("\",\"usertype\":\"").append(toJsonValue(datas.getCommentOne().getUsertype()))
                        .append("\",\"cid\":\"").append(toJsonValue(datas.getCommentOne().getCid()))
                        .append("\"}");
                String innerJson = textBuilder.toString();
                Logger.debugWithTag(TAG, "??? = " + innerJson);
                webView.loadUrl("javascript:refreshCommentList('" + innerJson.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\u0025") + "')");
            }

        } else {
            // Without data the page is asked to refresh its list with no argument.
            webView.loadUrl("javascript:refreshCommentList()");
        }
    }

    /**
     * 自定义返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back press. A visible tutorial is dismissed first, then a new user
        // without the first award gets the leave dialog, then the share guide hides. With
        // pushEnter "1" and no web history the main screen opens; every other case finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键
            if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                return true;
            }
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                showUnAwardDialog();
                return true;
            }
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
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //统计阅读时间入库
    private void updateReadTime() {
        // Adds this visit's seconds to today's stored total, keyed by yyyyMMdd in the China
        // locale; 120 seconds read with 300 stored gives 420. Nothing is saved when no row exists
        // for today.
        long thistime = System.currentTimeMillis() / 1000;
        long readlongtime = thistime - readtime;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());
        String today = formatter.format(curDate);
        Tab_UserTime u_time = JkdDBManager.getInstance().dbFindUserTime(today);
        if (u_time != null) {
            readlongtime = u_time.getTodayArticalTime() + readlongtime;
            JkdDBManager.getInstance().updateArticalTime(readlongtime);
        }
    }

    /**
     * 统计时间
     */
    private long readtime;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view and clears isResumed so reward dialogs are held back. The sensor
        // keeps reporting until onStop.
        webView.onPause();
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
        // Teardown runs in this order: the web view, the progress pop, then after super the
        // timers, the share pop, the animation and the banners. Finally every Handler message is
        // dropped, so delayed tips and counts never reach released views.
        isResumed = false;
        // 保证Webview彻底销毁
        if (webView != null) {
            // The web view is detached from its parent before destroy, so no layout still holds it
            // afterwards.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        try {
            if (floatProgressController != null) {
                floatProgressController.closePopWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Cancelling both the task and the Timer stops the timer's background thread.
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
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
        webLoadingView = null;
        loadingImage = null;
        //banner广告
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }
        if (ttAdNative != null) {
            ttAdNative = null;
        }
        // Also drops the runnables posted for the first-use tips.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Logger.errorWithTag(TAG, "onDestroy");
    }

    /**
     * Adds a ShareBottomDialog with the default message, the URL and the id, with this activity as
     * listener so picks reach onShareTargetClick. commitAllowingStateLoss lets the commit go
     * through even after state has been saved.
     */
    public void showArticleShareDialog() {
        try {
            if (!isFinishing()) {
                shareBottomDialog = new ShareBottomDialog();
                Bundle bundle = new Bundle();
                BottomShareParcel parcel = new BottomShareParcel(defaultShareMsg, mloadUrl, mArticalVideoId);
                bundle.putParcelable("BottomShareParcel", parcel);
                shareBottomDialog.setArguments(bundle);
                shareBottomDialog.setOnShareBoardClickListener(this);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("获取分享数据失败...请重新分享");
        }
    }

    /**
     * 分享文章入口
     */
    private void shareArticle(String articleVideoId, final int type, final String target) {
        // Fetches share data for the id and target. "system" opens the chooser with the text, a
        // fixed suffix and the URL, and "copylink" copies the URL. Any other target goes to
        // AndroidJsUtils, which uses share for type 0 and shareVideo for type 1; a non-ok reply
        // shows a retry toast.
        ApiRequests.requestShareData(articleVideoId, target, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse shareVideoResponse) {
                if (shareVideoResponse.getRet().equals("ok")) {
                    ShareArtVideoResponse.DatasBean datas = shareVideoResponse.getDatas();
                    if (target.equals("system")) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, datas.getTitle());
                        intent.putExtra(Intent.EXTRA_TEXT, datas.getText() + "。查看详情>>>\n" + datas.getUrl());
                        startActivity(Intent.createChooser(intent, "系统分享"));
                    } else if (target.equals("copylink")) {
                        onCopyLink(datas.getUrl());
                    } else {
                        if (type == 0) {
                            mAndroidJsUtils.share(datas.getTitle(), datas.getText(), datas.getImage(), datas.getUrl(), datas.getWxurl(), target);
                        } else if (type == 1) {
                            mAndroidJsUtils.shareVideo(datas.getTitle(), datas.getImage(), datas.getText(), datas.getUrl(), datas.getWxurl(), target);
                        }
                    }
                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String message) {
                showToast("" + message);
            }
        });
    }

    @Override
    public void onShareTargetClick(View view, final String target) {
        Logger.errorWithTag(TAG, "分享-- 目标=" + target);
        Logger.errorWithTag(TAG, "分享-- ARTICAL_TYPE??" + (loadType == typeArticle));
        Logger.errorWithTag(TAG, "分享-- VIDEO_TYPE??" + (loadType == typeVideo));
        // Both branches share the same way and pass loadType as the type; any other loadType does
        // nothing.
        if (loadType == typeArticle) {//文章
            shareArticle(mArticalVideoId, loadType, target);
        } else if (loadType == typeVideo) {//视频
            shareArticle(mArticalVideoId, loadType, target);
        }
    }

    /**
     * 添加用户收藏
     */
    private void addUserCollectionArtical() {
        // Builds the same request for articles and videos, with the literal "baidu" and outparam,
        // and posts it as zqArticleStore. Only a failure is shown to the user.
        String user_openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        CollectionArticalRequest collectionArticalRequest = null;
        if (loadType == typeArticle) {//文章
            collectionArticalRequest = new CollectionArticalRequest(user_openid, mArticalVideoId, "", "baidu", outparam);
        } else if (loadType == typeVideo) {//视频
            collectionArticalRequest = new CollectionArticalRequest(user_openid, mArticalVideoId, "", "baidu", outparam);
        }
        BaseRequestEntity<CollectionArticalRequest> baseReq = new BaseRequestEntity<>();
        baseReq.setPars(collectionArticalRequest);
        baseReq.setVersion(DeviceUtils2.getVersionName());
        String param = new Gson().toJson(baseReq);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", "zqArticleStore");
        params.addBodyParameter("jdata", param);
        Logger.errorWithTag(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=zqArticleStore&jdata=" + param);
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

    public void setCommentCount(String numComment) {
        Logger.errorWithTag(TAG, "设置评论数量 = " + numComment);
        // Goes through message 2, so callers on any thread update the badge on the main thread.
        if (handler != null) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = numComment;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
    }

    @Override
    public void finish() {
        hideKeyboard();
        updateReadTime();
        super.finish();
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
        SpUtils.putInt(MyApplication.getAppContext(), "art_read_time", time);
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    private void hideKeyboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean active = systemService.isActive();
        if (active) {
            if (getCurrentFocus() == null) {

            } else {
                if (getCurrentFocus().getWindowToken() != null) {
                    systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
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
     * Creates the native ad loader and requests a 640x150 banner for the given position id. The
     * returned view replaces whatever ttBannerContainer held; download ads also get a download
     * listener, and choosing a dislike reason hides the container.
     */
    private void loadTopBannerAd(String corposeId) {
        Logger.infoWithTag(TAG, "加载头条原生广告");
        ttBannerLayout.setVisibility(View.VISIBLE);
        ttAdNative = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder().setCodeId("" + corposeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.infoWithTag(TAG, "onError: 加载头条banner失败" + s);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
                // A null ad or ad view leaves the container hidden.
                if (ttBannerAd == null) {
                    return;
                }
                View bannerView = ttBannerAd.getBannerView();
                if (bannerView == null) {
                    return;
                }
                ttBannerContainer.setVisibility(View.VISIBLE);
                ttBannerContainer.removeAllViews();
                ttBannerContainer.addView(bannerView);
                ttBannerAd.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告展示");
                    }
                });

                // 下载类广告
                if (ttBannerAd.getInteractionType() == 4) {
                    setBannerDownloadListener(ttBannerAd);
                }
                //===========dislike的用法===================
                ttBannerAd.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String s) {
                        Logger.infoWithTag(TAG, "onSelected: 点击");
                        //点击“不喜欢”后移除banner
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

    private void setBannerDownloadListener(TTBannerAd ttBannerAd) {
        ttBannerAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
            }

            @Override
            public void onInstalled(String s, String s1) {
            }
        });

    }

    /**
     * Builds the banner for the position id with a refresh interval of 30 and adds it to
     * gdtBannerContainer; adAppId is not passed to it here. The caller has to call loadAD, and
     * every callback only logs.
     */
    private void loadGdtBanner(String adAppId, String adPosId) {
        Logger.infoWithTag(TAG, "加载广点通原生广告");
        gdtBannerContainer.setVisibility(View.VISIBLE);
        gdtBannerView = new UnifiedBannerView(this, adPosId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.infoWithTag("AD_DEMO", "BannerNoAD，eCode=" + adError.getErrorCode());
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

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (guideShareLayout.getVisibility() == View.VISIBLE) {
            guideShareLayout.setVisibility(View.GONE);
        }
        if (Math.abs(webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY())) > 50) {
            // 未滑动到底部时，移除已显示的banner广告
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

    @Override
    public void onCollectionCall(boolean isCollection) {
    }


    @Override
    public void onCopyLink(String url) {
        DeviceUtils.copyToClipboard(url, this);
        DeviceUtils.showToast(this, "已复制到剪贴板");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(BDArticalRewardVideoEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // 回到页面后再请求计费
        pendingRewardEvent = true;
    }

    /**
     * 阅读计费请求
     */
    public void requestVideoReward(int accountType) {
        // accountType is 0 from the reading timer and 1 from a reward event. Tourists get the
        // registration dialog on the UI thread and nothing is billed.
        if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
            Logger.errorWithTag(TAG, "requestJiFei: =============================游客");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new UserIsRegDialog(BDArticleDetailActivity.this, BDArticleDetailActivity.this, 0).show();
                }
            });
            return;
        }
        // The request carries the id, read_weal, the latest gyroscope values and accountType;
        // readmodel 2 marks push launches.
        NativeVideoJifeiRequest jifeiRequest = new NativeVideoJifeiRequest(mArticalVideoId, 1, "");
        jifeiRequest.setOpenid(openId);
        jifeiRequest.setRead_weal(read_weal);
        jifeiRequest.setxSensor(xSensor);
        jifeiRequest.setySensor(ySensor);
        jifeiRequest.setzSensor(zSensor);
        jifeiRequest.setAccountType(accountType);
        if (pushEnter.equals("1")) {
            jifeiRequest.setReadmodel(2);
        }
        String reqJson = new Gson().toJson(jifeiRequest);
        Logger.infoWithTag(TAG, "请求视频计费 mOpenId = " + openId);
        Logger.infoWithTag(TAG, "请求视频计费 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + reqJson);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        params.addBodyParameter("jsondata", reqJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 视频计费 result = " + result);
                final NativeVideoJifeiResponseEntity jifeiResponse = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (jifeiResponse != null) {
                    if (jifeiResponse.getRet().equals("ok")) {
                        // advCompelStatus 1 asks for a video first. Cancelling resets progress and
                        // closes the timer gate, and opening plays the reward video at the
                        // returned position.
                        if (jifeiResponse.getAdvCompelStatus() == 1) {
                            CompelRewardVideoDialog compelDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            compelDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    time = 0;
                                    type = 1;
                                    floatProgressController.setProgress(time);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.showRewardVideo(mContext, jifeiResponse.getPosition(), 40);
                                }
                            });
                            compelDialog.show();
                        } else {
                            // exshare 0 shows the reward on the floating control. Extra profit
                            // adds a second amount and offers the first-award dialog with the sum
                            // (10 and 5 give 15), a double-notice reply shows the doubling dialog
                            // instead, and otherwise the plain amount shows. exshare 1 shows the
                            // share dialog with both amounts.
                            if (jifeiResponse.getExshare() == 0) {
                                if (jifeiResponse.getIs_extra() == 1) {
                                    floatProgressController.showCoinFlowers("+" + jifeiResponse.getProfit(), "+" + jifeiResponse.getExtra_profit(), null);
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(jifeiResponse.getProfit() + jifeiResponse.getExtra_profit());
                                    }
                                } else if (jifeiResponse.getShow_double_notice() == 1) {
                                    if (!isFinishing()) {
                                        new AwardDoubleVideoADDialog(BDArticleDetailActivity.this, "文章阅读奖励",
                                                jifeiResponse.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                jifeiResponse.getDouble_notice_btn_des(), 12).show();
                                    }
                                } else {
                                    floatProgressController.showCoinFlowers("+" + jifeiResponse.getProfit(), false, null);
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(jifeiResponse.getProfit());
                                    }
                                }
                            } else if (jifeiResponse.getExshare() == 1) {
                                showJifeiShareDialog(jifeiResponse.getExprofit(), jifeiResponse.getProfit());
                            }
                            // Every handled reward restarts the cycle with the gate open and sends
                            // two local broadcasts so other screens refresh their counts.
                            time = 0;
                            type = 0;
                            floatProgressController.setProgress(time);
                            LocalBroadcastSender.sendAction(BDArticleDetailActivity.this, "act_update_tuijian_nums");
                            LocalBroadcastSender.sendAction(BDArticleDetailActivity.this, "act_new_user_tx_progress_value");
                        }
                    } else {
                        // Non-ok reply: the server message shows beside the control if there is
                        // one. Progress restarts at 0 with the gate closed, so counting waits
                        // until onReceivedTitle reopens it.
                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + jifeiResponse.getRtn_code());
                        if (floatProgressController != null) {
                            try {
                                if (jifeiResponse.getRtn_msg() != null && !"".equals(jifeiResponse.getRtn_msg())) {
                                    floatProgressController.floatCircleIsLeftOrRight(jifeiResponse.getRtn_msg());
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
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage() + ex.getLocalizedMessage());
                time = 0;
                type = 0;
                floatProgressController.setProgress(time);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Commits the dialog only while the page is resumed and not finishing; otherwise the reward is
     * logged and not shown later.
     */
    private void showRewardDialog(int showType, int profit) {
        NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putInt("profit", profit);
        nativeRewardDialog.setArguments(bundle);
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
    private void requestRewardAdvert() {
        // Same position-4 request as requestAdvert, but it keeps the whole AdvertEntity. A non-ok
        // reply clears the entity, and failures leave it unchanged.
        AdvertRequest requestBody = new AdvertRequest();
        requestBody.setAppid("YOUR_APP_ID");
        requestBody.setApptoken("YOUR_APP_TOKEN");
        requestBody.setOs("android");
        requestBody.setOpenid(openId);
        requestBody.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        requestBody.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        requestBody.setPosition("4");
        String reqJson = new Gson().toJson(requestBody);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", reqJson);
        Logger.infoWithTag(TAG, "requestRewardDialogADInfo: 请求阅读奖励广告配置url = " + AppUrl.getHOST() + AppUrl.APP_ADVERT_URL + "?jsondata=" + reqJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse advertResponse = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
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

    @Override
    protected void onSwipCloseStartTouch() {
        super.onSwipCloseStartTouch();
        if (floatProgressController != null) {
            try {
                floatProgressController.closePopWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示评论输入框
     */
    private void showCommentInput(final int level) {
        // ADJUST_RESIZE makes the window resize for the keyboard. The send listener is set again
        // on each call so it holds the current level; sending posts the comment, hides the panel
        // and then the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentParentLayout.setVisibility(View.VISIBLE);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(level);
                commentParentLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive() && et_content.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        toggleInput(this);
    }

    private void sendComment(int level) {
        // Trims the text and rejects empty input with a toast. Only level 1 is sent: articles
        // through addComment, videos through the presenter.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (commentSender != null && level == 1) {
            if (loadType == typeArticle) {
                addComment(level, 0, content, 0);
            } else if (loadType == typeVideo) {
                commentSender.addComment(level, "", mArticalVideoId, "", content);
            }
        }
    }

    /**
     * Posts with art_type 1. Only level 1 replies are read: ok goes to showAddCommentResult,
     * anything else shows the server message, and network failures are only logged.
     */
    private void addComment(final int level, int upCommentId, String content, int extra) {
        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(openId);
        requestEntity.setArtid(mArticalVideoId);
        requestEntity.setContent(content);
        requestEntity.setLevel(level);
        requestEntity.setUp_commentid(upCommentId);
        requestEntity.setArt_type(1);
        String reqJson = new Gson().toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", reqJson);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + reqJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + level + "级评论成功 result = " + result);
                if (level == 1) {
                    NativeVideoDetailAddCommentResponse addCommentResponse = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (addCommentResponse != null) {
                        if (addCommentResponse.getRet().equals("ok")) {
                            showAddCommentResult(addCommentResponse.getComments());
                        } else {
                            DeviceUtils2.showToast("添加评论失败:" + addCommentResponse.getRtn_msg());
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

    private void showAddCommentResult(List<NativeVideoDetailAddCommentResponse.CommentsBean> comments) {
        // Uses the first returned comment. A profit that parses to more than 0 shows the reward
        // dialog; zero, missing or unparsable values show the success toast. The page then gets
        // the comment with a fixed intime and cid 0, escaped as in onCommentAdded.
        if (comments != null && comments.size() > 0) {
            new NativeVideoCommentListResponseEntity.CommentsBean();
            NativeVideoDetailAddCommentResponse.CommentsBean comment = comments.get(0);
            if (comment != null) {
                if (comment.getProfit() != null) {
                    try {
                        int profitValue = Integer.parseInt("" + comment.getProfit());
                        if (profitValue > 0) {
                            showRewardDialog(1, profitValue);
                        } else {
                            DeviceUtils2.showToast("添加评论成功~");
                        }
                    } catch (Exception e) {
                        DeviceUtils2.showToast("添加评论成功~");
                    }
                } else {
                    DeviceUtils2.showToast("添加评论成功~");
                }
                String innerJson = "{\"uname\":\"" + toJsonValue(comment.getUname()) + "\",\"upic\":\"" + toJsonValue(comment.getUpic()) + "\",\"content\":\""
                        + toJsonValue(comment.getContent()) + "\",\"intime\":\"刚刚\",\"isCommentUp\":\"0\",\"allcomment\":\""
                        + toJsonValue(comment.getAllcomment()) + "\",\"allup\":\"" + toJsonValue(comment.getAllup()) + "\",\"usertype\":\""
                        + toJsonValue(comment.getUsertype()) + "\",\"cid\":\"0\"}";
                Logger.debugWithTag(TAG, "??? = " + innerJson);
                if (webView != null) {
                    webView.loadUrl("javascript:refreshCommentList('" + innerJson.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\u0025") + "')");
                }
            }
        }
    }

    private static String toJsonValue(Object value) {
        String json = new Gson().toJson(String.valueOf(value));
        return json.substring(1, json.length() - 1);
    }

    /**
     * Toggles rather than shows, so a keyboard that is already up gets hidden.
     */
    public void toggleInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            tv_send.setEnabled(true);
            tv_send.setVisibility(View.VISIBLE);
        } else {
            tv_send.setEnabled(false);
            tv_send.setVisibility(View.VISIBLE);
        }
        tv_count.setText(editable.length() + "/150");
    }

    /**
     * The dialog shows both amounts, and its two share rows call the same helpers as the page's
     * share buttons.
     */
    public void showJifeiShareDialog(int exProfit, int profit) {
        jifeiShareDialog = new JifeiShareDialog(this, exProfit, profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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

    private void openShareDialog() {
        showShareBottomDialog();
    }

    private void showShareBottomDialog() {
        // Unlike showArticleShareDialog, this passes an empty URL and id and handles picks itself,
        // mapping each target name to a ShareHelper2 method. Unknown targets do nothing.
        if (!isFinishing()) {
            ShareBottomDialog dialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            dialog.setArguments(bundle);
            dialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String target) {
                    switch (target) {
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
                            shareCopyLink();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCopyLink(String url) {
                    DeviceUtils2.showToast("复制链接 - " + url);
                }

                @Override
                public void onCollectionCall(boolean isCollection) {
                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, "shareBottomDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    /**
     * With more than one title seen, the live shareUrl is shared; otherwise the article is shared
     * by id with originalUrl and the bundle's metadata. The five share methods below split the
     * same way.
     */
    private void shareToWXPYQ() {
        if (pageTitleCount > 1) {
            ShareHelper2.shareLinkToWxTimeline(shareUrl, "bdarticle", "timeline", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToWxTimeline(mArticalVideoId, "bdarticle", "timeline", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                    this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToWX() {
        if (pageTitleCount > 1) {
            ShareHelper2.shareLinkToWx(shareUrl, "bdarticle", "timegroup", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToWx(mArticalVideoId, "bdarticle", "timegroup", originalUrl, catid, sharetitle, sharecontext, sharepic,
                    bdexperience, this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToQQ() {
        if (pageTitleCount > 1) {
            ShareHelper2.shareLinkToQq(shareUrl, "bdarticle", "qq", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToQq(mArticalVideoId, "bdarticle", "qq", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience, this,
                    art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToQzone() {
        if (pageTitleCount > 1) {
            ShareHelper2.shareLinkToQzone(shareUrl, "bdarticle", "qqspace", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToQzone(mArticalVideoId, "bdarticle", "qqspace", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                    this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareToSystem() {
        if (pageTitleCount > 1) {
            ShareHelper2.shareLinkToSystem(shareUrl, "bdarticle", "system", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.shareArticleToSystem(mArticalVideoId, "bdarticle", "system", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                    this, art_typeid, self_typeid, backvalue);
        }
    }

    private void shareCopyLink() {
        if (pageTitleCount > 1) {
            ShareHelper2.copyShareLink(shareUrl, "bdarticle", "copylink", this, art_typeid, self_typeid, backvalue);
        } else {
            ShareHelper2.copyArticleLink(mArticalVideoId, "bdarticle", "copylink", originalUrl, catid, sharetitle, sharecontext, sharepic, bdexperience,
                    this, art_typeid, self_typeid, backvalue);
        }
    }

    /**
     * Builds the control once, anchored in mainLayout through a weak reference to the activity: 60
     * dp square on the left, 80 dp above the bottom. Later calls only update the maximum and
     * progress, and tapping the control opens sp_money_url in DoWebView.
     */
    private void initFloatProgress(int maxProgress, int initProgress) {
        if (floatProgressController == null) {
            floatProgressController = new FloatCircleProgressContr.Builder(new WeakReference<>(this), mainLayout).isLeft(true)
                    .setBottomMargin(DeviceUtils2.dip2px(80.0f)).setLeftMargin(DeviceUtils2.dip2px(10.0f)).setRightMargin(DeviceUtils2.dip2px(10.0f))
                    .setHeight(DeviceUtils2.dip2px(60.0f)).setWidth(DeviceUtils2.dip2px(60.0f)).setDuration(500).setMaxProgress(maxProgress)
                    .setInitProgress(initProgress).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                            ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
                        }
                    }).build();
        } else {
            floatProgressController.setMaxProgress(maxProgress);
            floatProgressController.setProgress(initProgress);
        }
    }

    /**
     * 获取分享引导文案
     */
    public void loadShareConfig() {
        // Posts articleDetail.action for the id. An ok reply stores share_type and fills the
        // matching banner's two texts; unknown types or failures leave both layouts as they are.
        ArticleDetailRequestEntity requestEntity = new ArticleDetailRequestEntity();
        requestEntity.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        requestEntity.setArtid(mArticalVideoId);
        String reqJson = new Gson().toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/articleDetail.action");
        params.addBodyParameter("jsondata", reqJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ArticleDetailResponseEntity detailResponse = new Gson().fromJson(result, ArticleDetailResponseEntity.class);
                if (detailResponse != null && detailResponse.getRet().equals("ok")) {
                    share_type = detailResponse.getShare_type();
                    if (detailResponse.getShare_type() == 0) {
                        shareOneLayout.setVisibility(View.GONE);
                        shareTwoLayout.setVisibility(View.VISIBLE);
                        shareTwoTopText.setText(detailResponse.getShare_top_text());
                        shareTwoBottomText.setText(detailResponse.getShare_bottom_text());
                    } else if (detailResponse.getShare_type() == 1) {
                        shareOneLayout.setVisibility(View.VISIBLE);
                        shareTwoLayout.setVisibility(View.GONE);
                        shareOneTopText.setText(detailResponse.getShare_top_text());
                        shareOneBottomText.setText(detailResponse.getShare_bottom_text());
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
