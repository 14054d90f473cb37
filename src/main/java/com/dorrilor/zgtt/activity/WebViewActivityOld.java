/*
 * Shows one article or video page in a WebView and wraps it with native controls for comments,
 * favourites, sharing, reward dialogs and banner ads. initData reads the launch bundle (URL, item
 * id, content type, push flag), binds the views and picks article or video chrome. initWeb then
 * configures the WebView and its URL routing, sets a login cookie and starts the load. onResume
 * reloads the comment count and favourite state each time the screen comes back. Messages posted
 * to the Handler field set the comment badge, toggle the share areas, load banners and close the
 * loading overlay, while loadType and mArticalVideoId feed every share, favourite and reward
 * request.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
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
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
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
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.ArticalVideoCommentDataRequest;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.CommentResponse;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.ShareArtVideoResponse;
import com.dorrilor.zgtt.net.response.TuijianResp;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.RecommendManager;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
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
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.WebLoadingView;
import com.dorrilor.zgtt.widget.dialog.CommentDialog;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.GuidSharePop;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import org.xutils.http.RequestParams;

@SuppressLint("NewApi")
public class WebViewActivityOld extends BaseActivity implements WebCommentView,
        BaseWebView.OnScrollChangeListener, ShareBottomDialog.OnShareBoardClickListener {

    /**
     * Log tag shared by most log calls in this class; a few calls pass a literal tag instead.
     */
    private final String TAG = "WebViewActivity";
    private Toolbar toolbar;
    private FrameLayout videoToolbarLayout;
    protected BaseWebView webView;
    private LinearLayout writeCommentLayout;
    private TextView commentNumView;
    private FrameLayout commentLayout;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;
    private ImageView bottomBackLayout;
    private TextView toolBarMenu2Text;
    private LinearLayout toolBarMenu1Layout;
    private TextView mNavTitleView;
    private ImageView toolBarMenu1Image;
    private LinearLayout videoBackLayout;
    private ImageView videoShareImage;
    private TextView commentHintView;
    private ImageView collectIcon;
    private LinearLayout webDetailLayout;
    private FrameLayout webDetailLoadingLayout;
    private RelativeLayout webLoadingLayout;
    private WebLoadingView webLoadingView;
    private ImageView webLoadingImage;
    private LinearLayout netErrorLayout;
    private LinearLayout topShareLayout;
    private ImageView pyqTopShareView;
    private ImageView wxTopShareView;
    private RelativeLayout pager_right_rl;
    private TextView jinbiNumView;
    private FrameLayout gdtBannerContainer;
    private RelativeLayout ttBannerLayout;
    private FrameLayout ttBannerContainer;
    private RelativeLayout guideShareLayout;
    private ImageView wxShareView;
    private ImageView pyqShareView;
    private ImageView popBgView;
    private TextView shareNumView;
    private GuidSharePop guidSharePop;
    /**
     * Page address taken from the launch bundle. An empty value makes initData show a toast and
     * finish before the WebView is set up. shouldOverrideUrlLoading also compares against it so
     * the first page loads in place.
     */
    private String loadUrl;
    /**
     * Rebuilt on each long press of an image, so every save prompt is a fresh dialog.
     */
    private AlertDialog.Builder imageDialogBuilder;
    /**
     * Request codes for WRITE_EXTERNAL_STORAGE. onRequestPermissionsResult tests only for the save
     * code and treats any other code as the download path.
     */
    private final int REQUEST_CODE_WRITE_STORAGE_SAVE = 100;
    private final int REQUEST_CODE_WRITE_STORAGE_DOWNLOAD = 101;
    /**
     * Values of loadType; anything else skips both branches in the click, share and favourite
     * handlers.
     */
    private final int TYPE_ARTICLE = 0;
    private final int TYPE_VIDEO = 1;
    /**
     * Filled from the comment response in loadArticleComments; nothing else in this class reads
     * it.
     */
    private String commentLinkUrl = "";

    /**
     * Item id sent with the comment, share and favourite requests. It starts as "0", but initData
     * replaces it with "" when the bundle lacks the key.
     */
    protected String mArticalVideoId = "0";
    protected int loadType;
    private AnimationDrawable loadingAnimation;
    /**
     * "1" means the screen was opened from a push. Backing out with no WebView history then opens
     * the main activity instead of just finishing.
     */
    private String pushEnter = "0";
    private String shareText = "好文章就要与好友一起分享~";
    /**
     * Image address remembered from the long-press menu, so the permission callback can still save
     * it after the user answers the prompt.
     */
    private String imageUrl;
    /**
     * Last address passed to the WebView's download listener. onRequestPermissionsResult reuses it
     * to open a browser or start the download.
     */
    private String downloadUrl;
    private String shareImagePath = FileUtils.baseDir + "ShareImage/downloadImage.jpg";
    /**
     * Local mirror of the server's favourite flag. It is set by loadArticleComments and flipped
     * after each successful toggle in addUserCollectionArtical.
     */
    private boolean isCollectArtical = false;
    private AndroidJsUtils mAndroidJsUtils;

    /**
     * Recreated on each showCommentDialog call; it forwards typed text to commentPoster.
     */
    private CommentDialog.SendListener sendListener = null;
    /**
     * Created at the end of initData. It stays null if initData returns early, and sendComment
     * then does nothing.
     */
    protected WebCommentPresenter commentPoster = null;
    private CommentDialog commentDialog = null;
    private ShareBottomDialog shareDialog = null;

    private String username = "";
    /**
     * Auth code from preferences, with "0" used when none is stored. "1" suppresses the comment
     * reward dialog, and it is passed along when opening the main activity.
     */
    private String APPAUTHCODE;
    private UnifiedBannerView gdtBanner;
    private TTAdNative ttBanner;

    /**
     * Counts how often message 290 shows or hides the top share bar; the values are only logged.
     */
    private int visCount;
    private int goneCount;
    /**
     * Derived in refreshRewardCounts as totalCount minus the shown count. showRewardDialog passes
     * unreadCount + 1 and totalCount to the reward dialog.
     */
    private int unreadCount;
    private int totalCount;

    /**
     * Ad settings from the advert response, passed through to the reward dialog. They stay null
     * until requestAdvert succeeds.
     */
    private String ad_appid;
    private String ad_posid;
    private String providerCode;
    private String adType;

    /**
     * Host read from preferences in initData. isDomainUrl matches against it to decide which links
     * count as in-app articles.
     */
    String domainHost;

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; callers ask for it
     * otherwise.
     */
    private boolean checkWritePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Accepts the stored host with or without a scheme; if it contains "://" only its host part is
     * used. The match ignores case and takes the exact host or any subdomain. With a stored host
     * H, a URL on H or a.H matches, but a URL on xH does not, because the suffix test needs the
     * leading dot. An empty stored host or a URL without a host gives false.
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
        return host.equals(expected) || host.endsWith("." + expected);
    }

    /**
     * Escapes a value for use inside a JSON string literal. Gson serializes the text as a quoted,
     * escaped JSON string, and the outer quotes are then cut off. For the input a"b Gson yields
     * "a\"b", and the method returns a\"b. A null value becomes the text null through
     * String.valueOf.
     */
    private String escapeJson(Object value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Sets the layout and system bar colours and runs initData before reading APPAUTHCODE.
     * Anything in initData that reads APPAUTHCODE therefore still sees null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();

        Logger.error("WebViewActivity-----onCreate:");

        initData();

        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }

    }

    /**
     * Does most of the screen's setup: reads the launch bundle, binds views and listeners, picks
     * the article or video chrome, and checks the URL. It then runs initWeb, the image long-press
     * handler, the comment presenter and the advert request. If the URL is missing it returns
     * before the last four steps.
     */
    private void initData() {
        domainHost = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        Bundle bundle = getIntent().getBundleExtra("web_detail");
        // Without the bundle the fields keep their defaults: loadUrl stays null (later rejected),
        // the id stays "0", the type is article and pushEnter is "0".
        if (bundle != null) {
            loadUrl = bundle.getString("loadUrl", "");
            mArticalVideoId = bundle.getString("articalVideoId", "");
            loadType = bundle.getInt("loadType", TYPE_ARTICLE);
            pushEnter = bundle.getString("pushEnter", "0");
        }
        Logger.debugWithTag(TAG, "initData: mArticalVideoId = " + mArticalVideoId);
        Logger.debugWithTag(TAG, "initData: loadType = " + loadType);
        Logger.debugWithTag(TAG, "initData: pushEnter = " + pushEnter);

        Logger.errorWithTag(TAG, "mloadUrl = " + loadUrl);

        /*
         * 初始化views...
         */
        toolbar = (Toolbar) findViewById(R.id.toobar_parent);
        videoToolbarLayout = (FrameLayout) findViewById(R.id.rel_video_toolbar);
        videoBackLayout = (LinearLayout) findViewById(R.id.video_back_ll);
        videoShareImage = (ImageView) findViewById(R.id.video_image_web_share);
        webView = (BaseWebView) findViewById(R.id.web_detail);
        writeCommentLayout = (LinearLayout) findViewById(R.id.ll_web_write_comment_layout);
        commentNumView = (TextView) findViewById(R.id.tv_web_comment_num);
        commentLayout = (FrameLayout) findViewById(R.id.fl_comment_layout);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect_layout);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share_layout);
        bottomBackLayout = (ImageView) findViewById(R.id.ll_web_bottom_back);
        bottomBackLayout.setOnClickListener(this);
        toolBarMenu2Text = (TextView) findViewById(R.id.tv_tool_bar_menu2_text);
        toolBarMenu1Layout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        toolBarMenu1Image = (ImageView) findViewById(R.id.image_tool_bar_menu1);
        commentHintView = (TextView) findViewById(R.id.tv_web_comment_hint);
        collectIcon = (ImageView) findViewById(R.id.img_iszan);
        webDetailLayout = (LinearLayout) findViewById(R.id.ll_web_detail_layout);
        webDetailLoadingLayout = (FrameLayout) findViewById(R.id.fl_web_detail_loading_layout);
        webLoadingLayout = findViewById(R.id.rv_web_loading_layout);
        webLoadingView = findViewById(R.id.image_web_detail_loading_type);
        webLoadingImage = findViewById(R.id.image_web_detail_loading);
        netErrorLayout = findViewById(R.id.ll_net_error_layout);
        topShareLayout = (LinearLayout) findViewById(R.id.ll_v2_top_share);
        pyqTopShareView = (ImageView) findViewById(R.id.iv_v2_top_share_pyq);
        wxTopShareView = (ImageView) findViewById(R.id.iv_v2_top_share_wx);
        pager_right_rl = (RelativeLayout) findViewById(R.id.pager_right_rl);
        jinbiNumView = (TextView) findViewById(R.id.pager_jinbi_num);
        gdtBannerContainer = (FrameLayout) findViewById(R.id.gdt_bannerContainer);
        ttBannerLayout = (RelativeLayout) findViewById(R.id.tt_banner_layout);
        ttBannerContainer = (FrameLayout) findViewById(R.id.ttt_banner_container);
        guideShareLayout = (RelativeLayout) findViewById(R.id.guide_share);
        wxShareView = (ImageView) findViewById(R.id.wx_share);
        pyqShareView = (ImageView) findViewById(R.id.pyq_share);
        popBgView = findViewById(R.id.pop_bg);
        shareNumView = findViewById(R.id.num);

        wxShareView.setOnClickListener(this);
        pyqShareView.setOnClickListener(this);

        /*
         *  按文章/视频类型初始化标题栏和加载样式...
         */
        if (loadType == TYPE_ARTICLE) {
            toolbar.setVisibility(View.VISIBLE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.GONE);
            StatusBarUtils.setColor(WebViewActivityOld.this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
            webLoadingView.article();
        } else {
            StatusBarUtils.setTranslucentColor(WebViewActivityOld.this, ContextCompat.getColor(this, R.color.half_black));
            toolbar.setVisibility(View.GONE);
            topShareLayout.setVisibility(View.GONE);
            videoToolbarLayout.setVisibility(View.VISIBLE);
            videoShareImage.setVisibility(View.VISIBLE);
            webLoadingView.video();
        }

        // Shared bridge object: it is exposed to page scripts in initWeb, and the share and
        // shopping-link paths also call it directly.
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);

        username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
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
        pyqTopShareView.setOnClickListener(this);
        wxTopShareView.setOnClickListener(this);


        // The reward-count request is delayed by 200 ms and runs whether or not the URL check
        // below ends the activity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRewardCounts();
            }
        }, 200);

        String hintText = "评论送";
        commentHintView.setText(Html.fromHtml("<font color = '#FFA4AC'>" + hintText +
                "</font><font color='#FFA4AC'>" +
                MyApplication.getAppContext().getResources().getString(R.string.reward_units_name) + "</font>"));

        // A null or empty URL ends the screen here, so initWeb, the long-press handler, the
        // presenter and the advert request are never set up.
        if (loadUrl == null || "".equals(loadUrl)) {
            DeviceUtils2.showToast("获取文章url失败!");
            finish();
            return;
        }

        pager_right_rl.setVisibility(View.VISIBLE);
        // Opens the reward-balance page whose address is kept in preferences; an empty stored
        // address is passed through unchanged.
        pager_right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                ActivityNavigator.getInstance().openDoWebView(mContext, moneyUrl);
            }
        });


        initWeb();
        // Long press on an image offers a one-item save menu and consumes the event. Every other
        // hit type returns false so the WebView's default handling runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebViewActivityOld activity = WebViewActivityOld.this;
                WebView webView = (WebView) v;
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String imageUrl = hitTestResult.getExtra();
                    imageDialogBuilder = new AlertDialog.Builder(activity);
                    imageDialogBuilder.setTitle("是否保存图片");
                    String[] items = {"保存"};
                    imageDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saving needs storage permission. Without it the request is raised
                            // and onRequestPermissionsResult finishes the save under the save
                            // request code.
                            if (which == 0) {
                                WebViewActivityOld.this.imageUrl = imageUrl;
                                if (!checkWritePermission()) {
                                    ActivityCompat.requestPermissions(WebViewActivityOld.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_CODE_WRITE_STORAGE_SAVE);
                                } else {
                                    downloadFile(WebViewActivityOld.this.imageUrl, shareImagePath);
                                }
                            }
                        }
                    });
                    // Showing a dialog on a finishing activity would fail, so the menu is skipped
                    // then, but the long press is still consumed.
                    if (!activity.isFinishing()) {
                        imageDialogBuilder.show();
                    }
                    return true;
                }
                return false;
            }
        });

        commentPoster = new WebCommentPresenterImpl(this);

        requestAdvert();

    }

    /*
     * 获取广告配置
     */
    private void requestAdvert() {
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(username);
        request.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("4");

        Gson gson = new Gson();
        String jdata = gson.toJson(request);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", jdata);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<AdvertResponse>() {
                }.getType();
                AdvertResponse response = gson.fromJson(result, type);
                if (response != null && response.getRet().equals("ok")) {
                    handleAdvert(response);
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
     * Copies the advert's ids, provider code and type into fields. The reward dialog reads them
     * later; a response without an advert leaves them unchanged.
     */
    private void handleAdvert(AdvertResponse response) {
        AdvertEntity advert = response.getAdvert();
        if (advert != null) {
            ad_appid = advert.getAd_appid();
            ad_posid = advert.getAd_posid();
            providerCode = advert.getProvider_code();
            adType = advert.getAd_type();
        }
    }

    /**
     * Resumes the WebView and reloads the comment count and favourite state, so changes made on
     * other screens show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Logger.errorWithTag(TAG, "onResume");

        webView.onResume();

        loadArticleComments(mArticalVideoId);
    }

    /**
     * Handles both storage requests. A grant for the save code writes the long-pressed image to
     * shareImagePath, and a denial does nothing. For any other code, an empty result (request
     * cancelled) or a denial opens downloadUrl in a browser, and a grant starts the APK download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_WRITE_STORAGE_SAVE) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(imageUrl, shareImagePath);
            }
            return;
        }

        /*
         * 如果请求取消则跳转到浏览器下载
         */
        if (grantResults == null || grantResults.length <= 0) {
            ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
            return;
        }

        /*
         * 如果拒绝写内存卡权限
         */
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
        } else {
            startDownloadApk(downloadUrl);
        }
    }


    /**
     * Configures the WebView, wires the script bridge, download listener and clients, sets the
     * login cookie and loads loadUrl. It is called once from initData, after the empty-URL check.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {

        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        websettings.setDefaultTextEncodingName("utf-8");
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setDomStorageEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setAppCacheEnabled(true);
        websettings.setAllowFileAccessFromFileURLs(false);
        // Stored font setting 0–3 maps to smallest, normal, larger and largest. Any other value
        // leaves the WebView's default size, and an unset value reads as 1 (normal).
        int saveFontSize = SpUtils.getInt(MyApplication.getAppContext(), "font_size_setting", 1);
        Logger.debugWithTag(TAG, "saveFontSize = " + saveFontSize);
        switch (saveFontSize) {
            case 0:
                websettings.setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 1:
                websettings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 2:
                websettings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 3:
                websettings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
        }

        //javascript调用
        webView.addJavascriptInterface(mAndroidJsUtils, "mobile");

        //app下载
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadUrl = url;
                if (!checkWritePermission()) {
                    ActivityCompat.requestPermissions(WebViewActivityOld.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_WRITE_STORAGE_DOWNLOAD);
                } else {
                    new DownloadHelper(WebViewActivityOld.this).download(WebViewActivityOld.this.downloadUrl);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.error("init_onReceivedTitle---------------" + title);
                mNavTitleView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            //支持js的弹窗
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                Logger.errorWithTag(TAG, "shouldOverrideUrlLoading: url = " + url);

                if (url.equals(loadUrl)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                if (isDomainUrl(url)) {
                    // indexOf("?") > 0 needs a query after at least one character; a URL starting
                    // with "?" or with no query loads in place.
                    if (url.indexOf("?") > 0) {
                        String paramName = "";
                        String paramValue = "";
                        int articlevideo = 0;

                        // Only the query text after the first "?" is parsed. For
                        // "…?articleid=7&articlevideo=1" the loop finds id "7" and type 1; a
                        // non-numeric articlevideo falls back to 0 (article).
                        String params = url.substring(url.indexOf("?") + 1, url.length());
                        Map<String, String> paramsMap = CommonUtils.parseQuery(params);
                        if (paramsMap != null && paramsMap.size() > 0) {
                            Iterator<String> iterator = paramsMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                paramName = iterator.next();
                                if (paramName.equals("articleid")) {
                                    paramValue = paramsMap.get(paramName);
                                }
                                if (paramName.equals("articlevideo")) {
                                    String articlevideoStr = paramsMap.get(paramName);
                                    try {
                                        articlevideo = Integer.parseInt(articlevideoStr);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        articlevideo = 0;
                                    }
                                }
                            }
                            // Without an articleid the link loads in place instead of opening a
                            // new detail screen.
                            if (paramValue == null || "".equals(paramValue)) {
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                            // Opens the linked item as a new detail screen and then finishes this
                            // one, so back does not return to the previous article.
                            ActivityNavigator.getInstance().openWebViewActivity(WebViewActivityOld.this, url + "",
                                    articlevideo, paramValue + "", 0, "");
                            finish();
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // indexOf(...) > 0 matches the host text anywhere after the first character of the
                // URL, including in a path or query.
                if (url.indexOf("jd.com") > 0) {
                    mAndroidJsUtils.openBrowser(url);
                    return true;
                }

                if (url.indexOf("taobao.com") > 0) {
                    mAndroidJsUtils.onTaobao(null, url);
                    return true;
                }

                ActivityNavigator.getInstance().openDoWebView(WebViewActivityOld.this, url);

                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return null;
                }

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                Logger.errorWithTag(TAG, "ssl error = " + sslError.getPrimaryError());
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                netErrorLayout.setVisibility(View.VISIBLE);
                Logger.error("onReceivedError_failingUrl:" + s1);
                Logger.error("onReceivedError_errorCode:" + i);
                Logger.error("onReceivedError_description:" + s);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.errorWithTag(TAG, "url = " + url);
                if (netErrorLayout != null) {
                    netErrorLayout.setVisibility(View.GONE);
                }
                if (webLoadingLayout != null) {
                    webLoadingLayout.setVisibility(View.VISIBLE);
                    if (webLoadingView == null) {
                        return;
                    }
                    if (webLoadingImage == null) {
                        return;
                    }
                    loadingAnimation = (AnimationDrawable) webLoadingImage.getDrawable();
                    if (loadingAnimation != null) {
                        loadingAnimation.start();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                /*
                 * 视频 自动播放
                 */
                try {
                    if (loadType == TYPE_VIDEO) {
                        WebViewActivityOld.this.webView.loadUrl("javascript:autoPlayVideo()");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.errorWithTag(TAG, "msg = " + e.getMessage());
                }

                if (webLoadingLayout != null) {
                    if (webLoadingImage != null) {
                        if (webLoadingImage.getVisibility() == View.VISIBLE) {
                            if (loadingAnimation != null) {
                                if (loadingAnimation.isRunning()) {
                                    loadingAnimation.stop();
                                }
                            }
                        }
                    }
                }

                if (loadingAnimation != null) {
                    if (loadingAnimation.isRunning()) {
                        loadingAnimation.stop();
                    }
                }
                if (webLoadingView != null) {
                    webLoadingView.setVisibility(View.GONE);
                }

                if (webLoadingImage != null) {
                    webLoadingImage.setVisibility(View.GONE);
                }

                Logger.errorWithTag(TAG, "onPageFinished-- " + s);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                Logger.error("onScaleChanged_oldScale:" + oldScale);
                Logger.error("onScaleChanged_newScale:" + newScale);

            }
        });

        // The first login-info entry, if present, is used as the openid in the cookie; otherwise
        // the cookie carries an empty openid.
        String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        String openid = "";
        if (loginInfo != null && loginInfo.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + loginInfo[0]);
            openid = loginInfo[0];
        }
        CookieSyncManager.createInstance(MyApplication.getAppContext());
        CookieManager cookieManager = CookieManager.getInstance();
        String domainName = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // Built only for the log line; the cookie actually stored below uses Path=/ instead of a
        // domain attribute.
        String cookie = "xz_jkd_appkey="
                + openid + "!android!" + DeviceUtils2.getVersionCode()
                + "; domain=" + domainName;
        Logger.errorWithTag(TAG, "cookieString = " + cookie);

        // Sets the app-key cookie (openid, "!android!", version code) on the stored host before
        // the page loads, so the first request already carries it. sync() flushes it to the cookie
        // store.
        if (loadUrl != null && !"".equals(loadUrl)) {
            cookieManager.setCookie(domainName, "xz_jkd_appkey="
                    + openid + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");
        }
        CookieSyncManager.getInstance().sync();

        Logger.errorWithTag(TAG, "加载url 测试cookie = " + CookieManager.getInstance().getCookie(loadUrl));

        if (loadUrl != null && !"".equals(loadUrl)) {
            webView.loadUrl(loadUrl);
        } else {
            DeviceUtils2.showToast("获取文章url失败");
        }

        Logger.errorWithTag("TAG", "新闻阅读加载完成");
    }

    @Override
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_tool_bar_menu1_layout:
            case R.id.video_back_ll:
                guideShareLayout.setVisibility(View.GONE);
                // Both back buttons and the system back key share one rule: step back in WebView
                // history if possible, otherwise open the main activity for push launches,
                // otherwise finish.
                if (webView != null && webView.canGoBack()) {//webView返回上一页
                    webView.goBack();
                } else {
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                    } else {
                        finish();
                    }
                }
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_lt_back");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_lt_back");
                }
                break;

            case R.id.ll_web_bottom_back:
                guideShareLayout.setVisibility(View.GONE);
                if (webView != null && webView.canGoBack()) {//webView返回上一页
                    webView.goBack();
                } else {
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                    } else {
                        finish();
                    }
                }
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_lb_back");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_lb_back");
                }
                break;

            case R.id.fl_comment_layout:
                // Asks the page script srcollTocom() to scroll to its comment section.
                webView.loadUrl("javascript:srcollTocom()");
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_all_comment");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_all_comment");
                }
                break;

            case R.id.ll_web_write_comment_layout:
                Logger.debugWithTag(TAG, "怎么评论执行了");

                // Type 1 is the only input type whose send callback in showCommentDialog posts a
                // comment.
                showCommentDialog(1);

                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_xie_comment");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_xie_comment");
                }
                break;
            case R.id.ll_collect_layout:
                addUserCollectionArtical();
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_shoucang");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_shoucang");
                }
                break;
            case R.id.ll_share_layout:
                showShareDialog();
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_rb_share");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_tb_share");
                }
                break;
            case R.id.ll_net_error_layout:
                netErrorLayout.setVisibility(View.GONE);
                if (webView != null) {
                    webView.loadUrl(loadUrl);
                }
                break;
            case R.id.video_image_web_share:
                showShareDialog();
                // Both branches log the same event name, so article and video share clicks here
                // are counted together.
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_rt_share");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_rt_share");
                }
                break;

            case R.id.iv_v2_top_share_pyq:
                shareToTarget(view, "weixintmline");
                MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_right_top_share_pyq");
                break;
            case R.id.iv_v2_top_share_wx:
                shareToTarget(view, "weixin");
                MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_right_top_share_wx");
                break;

            /*
             * 底部分享提示...
             */
            case R.id.wx_share:
                shareToTarget(view, "weixin");
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_share_tishi_wx");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_share_tishi_wx");
                }
                break;
            case R.id.pyq_share:
                shareToTarget(view, "weixintmline");
                if (loadType == TYPE_ARTICLE) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_share_tishi_pyq");
                }
                if (loadType == TYPE_VIDEO) {
                    MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_share_tishi_pyq");
                }
                break;
        }
    }

    /**
     * Runs the chosen share target and hides the guide-share prompt, so the prompt disappears
     * after any share from it or from the top bar.
     */
    private void shareToTarget(View view, String target) {
        onShareTargetClick(view, target);
        guideShareLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                int commentNum = 0;
                try {
                    String numString = commentNumView.getText().toString();
                    if (!"".equals(numString)) {
                        commentNum = Integer.parseInt(numString);
                    }
                    commentNum = data.getIntExtra("commentNum", commentNum);
                    setCommentCount(commentNum + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取文章评论
     */
    private void loadArticleComments(String artId) {


        ArticalVideoCommentDataRequest request = new ArticalVideoCommentDataRequest(artId, username);
        BaseRequestEntity<ArticalVideoCommentDataRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(request);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());

        Gson gson = new Gson();
        String jdata = gson.toJson(baseRequestEntity);
        String url = AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=INF_ART_COMMENTS&jdata=" + jdata;

        Logger.debugWithTag(TAG, "获取文章评论数据 url = " + url);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.addBodyParameter("opttype", "INF_ART_COMMENTS");
        params.addBodyParameter("jdata", jdata);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("WebViewActivity", "获取文章ID =" + mArticalVideoId + "的评论返回 result = " + result);
                Gson gson = new Gson();
                Type type = new TypeToken<ArticalVideoCommentNumDataResponse>() {
                }.getType();
                ArticalVideoCommentNumDataResponse response = gson.fromJson(result, type);
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        if (response.getDatas().getCollection().equals("1")) {
                            isCollectArtical = true;
                            collectIcon.setImageResource(R.drawable.ico_shoucang);
                        } else {
                            isCollectArtical = false;
                            collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                        }
                        setCommentCount(response.getDatas().getComents());
                        commentLinkUrl = response.getDatas().getCommentLinkUrl();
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
    public void showToast(String msg) {
        DeviceUtils2.showToast(msg);
    }

    @Override
    public void onCommentAdded(CommentResponse.DatasBean datasBean) {
        String numStr = commentNumView.getText().toString();
        Logger.debugWithTag(TAG, "之前的评论数量 : " + numStr);
        try {
            int num = Integer.parseInt(numStr);
            num = num + 1;
            setCommentCount(num + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datasBean != null) {
            // The reward dialog appears only when the server marks the comment as profitable and
            // the auth code is not "1".
            if (datasBean.getCommentOne().getIsProfit() == 1) {
                Logger.error("----打开奖励动画2");
                /*
                 * 评论成功之后的奖励
                 */
                if (!APPAUTHCODE.equals("1")) {
                    String strnew = datasBean.getCommentOne().getProfitStrnew();
                    showRewardDialog(strnew, "Comment");
                }
            }
            /*
             * 添加评论子项显示
             */
            if (webView != null) {
                // Builds the JSON text for the new comment by hand. escapeJson keeps quotes and
                // backslashes in user text from breaking the object.
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                builder.append("\"uname\":\"" + escapeJson(datasBean.getCommentOne().getUname())).append("\",");
                builder.append("\"upic\":\"" + escapeJson(datasBean.getCommentOne().getUpic())).append("\",");
                builder.append("\"content\":\"" + escapeJson(datasBean.getCommentOne().getContent())).append("\",");
                builder.append("\"intime\":\"" + escapeJson(datasBean.getCommentOne().getIntime())).append("\",");
                builder.append("\"isCommentUp\":\"" + escapeJson(datasBean.getCommentOne().getIsCommentUp())).append("\",");
                builder.append("\"allcomment\":\"" + escapeJson(datasBean.getCommentOne().getAllcomment())).append("\",");
                builder.append("\"allup\":\"" + escapeJson(datasBean.getCommentOne().getAllup())).append("\",");
                builder.append("\"cid\":\"" + escapeJson(datasBean.getCommentOne().getCid())).append("\"}");
                String commentStr = builder.toString();
                Logger.debugWithTag(TAG, "??? = " + commentStr);
                // 转义后放入单引号包围的 js 字符串参数
                String jsArg = commentStr.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r").replace("%", "\\u0025");
                webView.loadUrl("javascript:refreshCommentList('" + jsArg + "')");
            }
        } else {
            webView.loadUrl("javascript:refreshCommentList()");
        }
    }

    /**
     * webview 处理返回按钮事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            guideShareLayout.setVisibility(View.GONE);
            if (webView.canGoBack()) {
                webView.goBack();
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

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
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

        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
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

        if (gdtBanner != null) {
            gdtBanner.destroy();
            gdtBanner = null;
        }

        // The native ad loader has no destroy call here; dropping the reference is the only
        // cleanup.
        if (ttBanner != null) {
            ttBanner = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        Logger.errorWithTag(TAG, "onDestroy");
    }


    /**
     * Created in a field initializer on the UI thread, so its messages run on that thread. That
     * lets setCommentCount and other senders update views from network callbacks.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    String numStr = (String) msg.obj;
                    // A count of "0" hides the badge but still stores the text, so the next
                    // increment in onCommentAdded parses 0 and shows 1.
                    if (numStr.equals("0")) {
                        commentNumView.setVisibility(View.GONE);
                        commentNumView.setText(numStr + "");
                    } else {
                        commentNumView.setVisibility(View.VISIBLE);
                        Logger.errorWithTag(TAG, "要设置评论.." + numStr);
                        if (commentNumView != null) {
                            commentNumView.setText(numStr + "");
                        }
                    }
                    break;
                // true shows the top share bar and hides the reward entry, and false does the
                // reverse. The visibility checks keep repeated messages from changing the
                // counters.
                case 290:
                    boolean js_toandroid = (boolean) msg.obj;
                    Logger.error("js_toandroid--:" + js_toandroid);
                    if (js_toandroid) {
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
                case 273:
                    // 0 shows the video share button and 1 hides it while keeping its space; other
                    // values change nothing.
                    int index = (int) msg.obj;
                    if (index == 0) {
                        videoShareImage.setVisibility(View.VISIBLE);
                    } else if (index == 1) {
                        videoShareImage.setVisibility(View.INVISIBLE);
                    }

                    break;

                case 4:
                    String adInfo = (String) msg.obj;
                    Logger.infoWithTag(TAG, "收到了显示的广告");
                    Logger.infoWithTag(TAG, "str = " + adInfo);

                    if (adInfo == null) {
                        break;
                    }

                    // Expects "type^appId^posId" with exactly three parts and a caret after the
                    // first character. "a^1^2" splits into three parts; a string starting with "^"
                    // or with a different part count is ignored.
                    if (adInfo.indexOf("^") > 0) {
                        String[] splitArray = adInfo.split("\\^");
                        Logger.infoWithTag(TAG, "拆分 - " + splitArray.length);
                        if (splitArray.length == 3) {
                            String appType = splitArray[0];
                            String appId = splitArray[1];
                            String posId = splitArray[2];
                            // The first provider tag uses only posId; the second needs both ids,
                            // builds the banner and starts loading it straight away.
                            if (appType != null && appType.equals("toutiao")) {
                                Logger.infoWithTag(TAG, "tt---->");
                                /*
                                 * 加载头条原生banner
                                 */
                                loadTopBannerAd(posId);
                            } else if (appType != null && appType.equals("gdt")) {
                                /*
                                 * 加载广点通原生 banner
                                 */
                                Logger.infoWithTag(TAG, "gdt---->");
                                loadGdtBanner(appId, posId);
                                gdtBanner.loadAD();
                            }
                        }
                    }

                    break;

                // Closes the whole loading overlay, including webLoadingLayout, which
                // onPageFinished leaves visible.
                case 3:
                    Logger.error("--------------closeload");
                    if (webLoadingLayout != null) {
                        if (webLoadingImage != null) {
                            if (webLoadingImage.getVisibility() == View.VISIBLE) {
                                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                                    loadingAnimation.stop();
                                }

                                webLoadingImage.setVisibility(View.GONE);
                            }
                        }

                        webLoadingLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * 显示评论弹框
     */
    public void showCommentDialog(final int type) {
        sendListener = new CommentDialog.SendListener() {
            @Override
            public void sendComment(int inputType, String commentContent) {
                if (commentPoster != null) {
                    if (inputType == 1) {
                        if (loadType == 0) {
                            commentPoster.addComment(inputType, "", mArticalVideoId, "", commentContent);
                        } else if (loadType == 1) {
                            commentPoster.addComment(inputType, "", mArticalVideoId, "", commentContent);
                        }
                    }
                }
            }
        };

        String hintText = "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
        CommentDialog builderDialog = new CommentDialog(type, hintText, webView, sendListener);
        if(!isFinishing() && !isFinishing()){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(builderDialog, "comment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 分享弹窗
     */
    public void showShareDialog() {
        try {
            if (!WebViewActivityOld.this.isFinishing()) {
                shareDialog = new ShareBottomDialog();
                Bundle args = new Bundle();
                args.putParcelable("BottomShareParcel", new BottomShareParcel(shareText, loadUrl, mArticalVideoId));
                shareDialog.setArguments(args);
                shareDialog.setOnShareBoardClickListener(this);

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

    /**
     * 获取分享id和share数据
     */
    protected void requestShareData(String artId, int loadType, String target) {
        ApiRequests.requestShareData(artId, target, new ApiCallbacks.ShareCallback() {
            @Override
            public void onSuccess(ShareArtVideoResponse shareResponse) {
                if (shareResponse.getRet().equals("ok")) {
                    String title = "";
                    String text = "";
                    String url = "";
                    String wxUrl = "";
                    String imageUrl = "";

                    ShareArtVideoResponse.DatasBean datas = shareResponse.getDatas();

                    title = datas.getTitle();
                    text = datas.getText();
                    url = datas.getUrl();
                    wxUrl = datas.getWxurl();
                    imageUrl = datas.getImage();

                    if (target.equals("system")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text + "。查看详情>>>\n" + url);
                        startActivity(Intent.createChooser(shareIntent, "系统分享"));
                        return;
                    }

                    if (target.equals("copylink")) {
                        onCopyLink(url);
                        return;
                    }

                    if (loadType == TYPE_ARTICLE) {
                        mAndroidJsUtils.share(title, text, imageUrl, url, wxUrl, target);
                    } else if (loadType == TYPE_VIDEO) {
                        mAndroidJsUtils.shareVideo(title, imageUrl, text, url, wxUrl, target);
                    }
                } else {
                    showToast("获取分享数据失败...请重试");
                }
            }

            @Override
            public void onFailed(String error) {
                showToast("" + error);
            }
        });
    }

    @Override
    public void onShareTargetClick(View v, String target) {
        Logger.errorWithTag(TAG, "分享-- 目标=" + target);
        Logger.errorWithTag(TAG, "分享-- ARTICAL_TYPE??" + (loadType == TYPE_ARTICLE));
        Logger.errorWithTag(TAG, "分享-- VIDEO_TYPE??" + (loadType == TYPE_VIDEO));
        if (loadType == TYPE_ARTICLE) {
            requestShareData(mArticalVideoId, loadType, target);
            MobclickAgent.onEvent(WebViewActivityOld.this, "detail_art_share_" + target);
        } else if (loadType == TYPE_VIDEO) {
            requestShareData(mArticalVideoId, loadType, target);
            MobclickAgent.onEvent(WebViewActivityOld.this, "detail_video_share_" + target);
        }
    }

    /**
     * 添加文章、视频收藏
     */
    private void addUserCollectionArtical() {

        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        final Gson gson = new Gson();
        CollectionArticalRequest collectionArticalRequest = null;

        if (loadType == TYPE_ARTICLE) {
            collectionArticalRequest = new CollectionArticalRequest(username, mArticalVideoId, "");
        } else if (loadType == TYPE_VIDEO) {
            collectionArticalRequest = new CollectionArticalRequest(username, mArticalVideoId, "");
        }

        BaseRequestEntity<CollectionArticalRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(collectionArticalRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());

        String jdata = gson.toJson(baseRequestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", "zqArticleStore");
        params.addBodyParameter("jdata", jdata);
        Logger.errorWithTag(TAG, "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL
                + "?opttype=zqArticleStore&jdata=" + jdata);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "收藏文章成功 result = " + result);
                Type type = new TypeToken<CollectArticalVideoResponse>() {
                }.getType();
                CollectArticalVideoResponse response = gson.fromJson(result, type);
                if (response != null && response.getRet().equals("ok")) {
                    if (!isCollectArtical) {
                        isCollectArtical = true;
                        collectIcon.setImageResource(R.drawable.ico_shoucang);
                        showToast("添加收藏成功~");
                    } else {
                        isCollectArtical = false;
                        collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                        showToast("取消收藏成功~");
                    }
                }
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
     * Goes through the handler (message 2) rather than touching the view, so it is safe to call
     * from callbacks on other threads. It does nothing once the handler is null.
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
     * Shows the reward popup 10 ms later with a source code picked by flag, then by loadType. It
     * broadcasts a count-update action and refreshes the counters at once. For non-comment rewards
     * it shows the share-guide prompt after 2.7 s. Exceptions are swallowed.
     */
    public void showRewardDialog(final String strnew, final String flag) {
        try {
            Logger.error("jfz-------webdialog");
            if (!WebViewActivityOld.this.isFinishing()) {
                Logger.error("jfz-------webdialog1111");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int from;
                        if (flag.equals("Comment")) {
                            from = 15;//评论
                        } else if (loadType == TYPE_ARTICLE) {
                            from = 10;//资讯
                        } else {
                            from = 11;//视频
                        }
                        // unreadCount + 1 and totalCount come from the last refreshRewardCounts;
                        // with total 20 and 8 shown, the popup gets "13" and "20".
                        DialogReadReward.instance().showReward(strnew, "", (unreadCount + 1) + "", totalCount + "", from, 1, 2000,
                                ad_appid, ad_posid, providerCode, adType);
                    }
                }, 10);
                LocalBroadcastSender.sendAction(WebViewActivityOld.this, "act_update_tuijian_nums");

                refreshRewardCounts();

                //显示分享文章提示动画
                if (!flag.equals("Comment")) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (WebViewActivityOld.this.isFinishing()) {
                                return;
                            }

                            Glide.with(MyApplication.getSingleton()).load(R.drawable.icon_guid_share).thumbnail(0.5f).into(popBgView);

                            updateGuideShareText(strnew);
                        }
                    }, 2700);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the share-guide prompt. Text starting with "{" is parsed as a reward entity and its
     * outvalue (empty if missing) goes into the message; anything else gets a generic message.
     */
    public void updateGuideShareText(String str) {
        guideShareLayout.setVisibility(View.VISIBLE);
        if (str.startsWith("{")) {
            Gson gson = new Gson();
            Type type = new TypeToken<RewardDialogEntity>() {
            }.getType();
            RewardDialogEntity entity = gson.fromJson(str, type);
            if (entity != null) {
                Logger.error("entity.getOutvalue():" + entity.getOutvalue());
                String outvalue = DeviceUtils.isEmpty(entity.getOutvalue()) ? "" : entity.getOutvalue();
                shareNumView.setText("分享文章后另享\n" + "每阅读" + outvalue + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            } else {
                shareNumView.setText("分享文章后另\n" + "奖励阅读" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
            }
        } else {
            shareNumView.setText("分享文章后另\n" + "奖励阅读" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
        }
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.web_left, R.anim.web_left_exit);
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
     * 加载头条的原生banner
     */
    private void loadTopBannerAd(String posId) {
        Logger.infoWithTag(TAG, "加载头条原生广告");
        ttBannerLayout.setVisibility(View.VISIBLE);
        ttBanner = AdSdkHelper.getInstance(MyApplication.getAppContext()).createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("" + posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .build();
        ttBanner.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.infoWithTag(TAG, "onError: 加载头条banner失败" + s);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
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

                //设置广告互动监听回调
                ttBannerAd.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.infoWithTag(TAG, "onAdClicked: tt广告展示");
                    }
                });

                //下载类广告绑定下载监听
                if (ttBannerAd.getInteractionType() == 4) {
                    bindDownloadListener(ttBannerAd);
                }

                ttBannerAd.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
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

    private void bindDownloadListener(TTBannerAd banner) {
        banner.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
     * Creates the unified banner for posId and adds it to its container. The caller must call
     * loadAD afterwards, as handler message 4 does. appId is not used here.
     */
    private void loadGdtBanner(String appId, String posId) {
        Logger.infoWithTag(TAG, "加载广点通原生广告");
        gdtBannerContainer.setVisibility(View.VISIBLE);
        gdtBanner = new UnifiedBannerView(this, posId, new UnifiedBannerADListener() {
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

        // Rotation interval for the banner, in seconds.
        gdtBanner.setRefresh(30);// 设置 Banner 轮播时间间隔

        gdtBannerContainer.addView(gdtBanner);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (guideShareLayout.getVisibility() == View.VISIBLE) {
            guideShareLayout.setVisibility(View.GONE);
        }
        if (Math.abs(webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY())) > 50) {
            if (gdtBanner != null) {
                if (gdtBannerContainer.getVisibility() == View.VISIBLE) {
                    Logger.infoWithTag(TAG, "广点通banner销毁了");
                    gdtBanner.destroy();
                    gdtBannerContainer.removeAllViews();
                    gdtBannerContainer.setVisibility(View.GONE);
                    gdtBanner = null;
                }

            }
            if (ttBanner != null) {
                ttBannerContainer.removeAllViews();
                ttBannerContainer.setVisibility(View.GONE);
                ttBanner = null;
            }
        }
    }

    @Override
    public void onCopyLink(String text) {
        DeviceUtils.copyToClipboard(text, this);
        DeviceUtils.showToast(this, "已复制到剪贴板");
    }

    /**
     * 刷新金币
     */
    private void refreshRewardCounts() {
        RecommendManager.requestRecommend(new RecommendManager.RecommendCallback() {
            @Override
            public void onRecommendLoaded(CommonObjResp<TuijianResp> data) {
                jinbiNumView.setText("" + (data.datas.artcount + data.datas.videocount));
                totalCount = data.datas.totalcount;
                unreadCount = totalCount - (data.datas.artcount + data.datas.videocount);
            }
        });
    }

    @Override
    public void onCollectionCall(boolean isCollection) {

    }
}
