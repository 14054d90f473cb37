/*
 * Hosts one web page in a WebView, with a toolbar to go back or close, a loading animation, an
 * error view that reloads on tap, and reward dialogs tied to sharing and reading. onCreate reads
 * the start URL and options from the "inzyweb_bundle" extra, sets a login cookie, configures the
 * WebView and its clients, loads the page and fetches an advert in the background. Page callbacks
 * fill urlCache with visited URLs, and the toolbar, back key and goBack use its size to show or
 * hide the close button. A sticky share event sets shareSucceeded and profit, and the next
 * onResume turns these into one reward dialog, using the fetched advert if one arrived. Broadcast
 * actions registered in onCreate reload the page or pass bind results into page JavaScript, while
 * file choosing and downloads finish through activity results and permission results.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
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
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_AdTitleKey;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.SignShareEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.HomeBoxResp;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Constants;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.GuideShare564Dialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialogV2;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class INZYWebViewActivity extends BaseActivity{

    /**
     * Auth code passed to openMainActivity when a push-opened page closes; onCreate reads it from
     * stored preferences and uses "0" when nothing is stored.
     */
    private String APPAUTHCODE;

    private ImageView loadingImage;
    private ShimmerTextView loadingText;
    private LinearLayout loadingLayout;
    private TextView mNavTitleView;
    private ImageView menu1Image,menu2Image;
    private LinearLayout menu1Layout,netErrorLayout;
    private Toolbar toolbar;
    private WebView mWebView;
    private AnimationDrawable animationDrawable;
    /**
     * Page kind from the bundle, default 0; on the first finished page, 2 selects
     * GuideShare564Dialog and any other value is passed on to DialogReadReward.
     */
    private int type;
    /**
     * Visited URLs in visit order, used as an ordered set: key and value are the same URL, repeats
     * are ignored, and goBack removes the current one. More than one entry means there is history,
     * so menu2Image (close) is shown. onDestroy sets it to null, which is why each use checks for
     * null.
     */
    private LinkedHashMap<String,String> urlCache;
    private final String TAG = "DoWebViewActivity";
    private final int defaultRequestCode = 100;
    private final int storagePermissionRequestCode = 101;
    /**
     * Start page; the error view, several broadcasts and the notification permission path reload
     * it, and finish compares it with Constants.URL_PUSH_PERMISSION.
     */
    private String mLoadUrl = "";
    /**
     * URL of the last requested download, kept so onRequestPermissionsResult can act on it once
     * the user answers.
     */
    private String downloadUrl = "";
    private AndroidJsUtils mAndroidJsUtils = null;
    /**
     * "1" means the page was opened from a notification, so closing goes to the main screen
     * instead of finishing. It stays "0" without a bundle and becomes "" when the bundle lacks the
     * key.
     */
    private String pushEnter = "0";
    /**
     * Comma-separated keywords loaded in onCreate; a download started on a page whose title
     * contains any of them is refused.
     */
    private Tab_AdTitleKey adTitleKey = null;
    private String text = "";
    /**
     * "isLun" from the bundle, 0 when absent; finish sends "act_web_exit_update" only when it is
     * 0.
     */
    int lunFlag;
    /**
     * True between onResume and onPause; handleMessage shows its guide dialog only while this is
     * true.
     */
    private boolean isResumed = false;
    /**
     * Both chooser callbacks must be answered once and then cleared; onActivityResult and
     * handleFileResult do this.
     */
    private ValueCallback filePathCallbackLegacy;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Set by a successful share request and reset by the next onResume, so each success yields one
     * reward dialog.
     */
    private boolean shareSucceeded = false;
    /**
     * Null until requestAdvert gets a response with ret "ok"; while null, onResume shows the plain
     * reward dialog instead of the advert one.
     */
    private AdvertEntity advert;
    private int profit;

    private NativeADRewardDialogV2 adRewardDialog;
    private GuideShare564Dialog guideShareDialog;
    /**
     * From the "lingqu" extra; the first onPageFinished clears it, so the reward dialog appears
     * once and not for each later page.
     */
    private boolean rewardPending;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debugWithTag(TAG, "onNewIntent-----");
        // setIntent changes what getIntent returns, but the page and fields are not re-read here,
        // so the loaded page stays as it was.
        setIntent(intent);
        if (intent != null){
            String test = intent.getStringExtra("test");
            Logger.debugWithTag(TAG, "onNewIntent = "+test);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before mLoadUrl is added below and before any WebView callback fires.
        urlCache = new LinkedHashMap<>();
        mAndroidJsUtils = new AndroidJsUtils(this,this,false);
        setContentView(R.layout.activity_zy_web);

        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();

        // The four actions are handled in onSafeReceive.
        regBroadcastRecv("act_bind_refresh_", "act_web_before_url_", "act_bind_wx_scope_suc", "act_bind_wx_scope_fai");

        loadingImage = (ImageView)findViewById(R.id.image_do_web_loading);
        mWebView = (WebView)findViewById(R.id.web_do_detail);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        menu1Image = (ImageView) findViewById(R.id.image_tool_bar_menu1);
        menu1Layout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        menu2Image = (ImageView) findViewById(R.id.tv_tool_bar_menu2_text);
        netErrorLayout = (LinearLayout) findViewById(R.id.ll_net_error_layout);
        loadingText = (ShimmerTextView) findViewById(R.id.smimer_artical_content_loading_txt);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_artical_content_loading_layout);

        toolbar = (Toolbar) findViewById(R.id.toobar_parent);
        mNavTitleView.setTextColor(Color.GRAY);
        toolbar.setBackgroundColor(Color.WHITE);
        animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        menu1Layout.setVisibility(View.VISIBLE);
        menu1Layout.setOnClickListener(this);
        menu2Image.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
        //初始化数据
        Bundle params = getIntent().getBundleExtra("inzyweb_bundle");
        // Without the bundle the defaults stay (mLoadUrl "", pushEnter "0", type 0, lunFlag 0), so
        // the empty-URL branch below closes the screen.
        if (params != null){
            Logger.infoWithTag(TAG,"onCreate: initData-do - "+params.size());
            mLoadUrl = params.getString("loadUrl","");
            pushEnter = params.getString("pushEnter","");
            lunFlag = params.getInt("isLun");
            Logger.infoWithTag(TAG,"onCreate: initData-do - "+mLoadUrl.length());
            text = params.getString("text");
            type = params.getInt("type",0);
        }
        Logger.debugWithTag(TAG,"pushEnter = "+pushEnter);
        rewardPending = params != null && params.getBoolean("lingqu", false);
        adTitleKey = JkdDBManager.getInstance().getADTitleKeyData();
        Logger.debugWithTag(TAG,"活动mLoadUrl = "+mLoadUrl);

        // The start URL is the first entry, so the close button appears only after a second
        // distinct URL starts. Example: start A, then B starts, size 2, button shown; going back
        // from B removes B, size 1, button hidden.
        urlCache.put(mLoadUrl,mLoadUrl);
        // An empty URL shows a toast and finishes; finish still runs its title checks and sends
        // "act_web_exit_update" when lunFlag is 0.
        if (mLoadUrl != null && !"".equals(mLoadUrl)){
            initWeb();
            APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(),"app_auth_code","");
            if (APPAUTHCODE.equals("")){
                APPAUTHCODE = "0";
            }

            // Runs in the background; onResume uses whatever advert holds when a share reward is
            // due.
            requestAdvert();
        }else {
            mLoadUrl = "";
            DeviceUtils2.showToast("获取url失败!");
            this.finish();
        }
    }

    /**
     * Builds an AdvertRequest from app identity, stored username, version name and channel,
     * serialises it with Gson and posts it as the single "jsondata" form field.
     */
    private void requestAdvert() {
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("47");

        String jsonString = new Gson().toJson(request);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", jsonString);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);

                AdvertResponse response = new Gson().fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());

                // A null parse leaves advert unchanged and any ret other than "ok" clears it.
                // Failure and finish callbacks do nothing, so after a failed request advert stays
                // null and the share reward uses NativeRewardDialog.
                if (response != null) {

                    if (response.getRet().equals("ok")) {
                        advert = response.getAdvert();
                    } else {
                        advert = null;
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
     * Being sticky, an event posted before this activity registered is still delivered; removing
     * it stops later delivery of the same event. After 2 s the box-share request runs, and its
     * success stores profit and sets the flag read by onResume. This Handler is not mHandler, so
     * onDestroy does not cancel it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 98, sticky = true)
    public void onSignShareEvent(final SignShareEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiRequests.requestBoxShare("sign_share", new ApiCallbacks.BoxShareCallback() {
                    @Override
                    public void success(HomeBoxResp resp) {
                        shareSucceeded = true;
                        profit = resp.profit;
                    }
                });
            }
        }, 2000);
    }

    /**
     * True only when external storage write permission is granted.
     */
    private boolean checkWritePermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED)
            return false;
        else return true;
    }

    /**
     * The request code is not checked, so any permission result acts on downloadUrl: if the first
     * permission is denied the URL opens in an external browser, otherwise it downloads in-app. An
     * empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults == null || grantResults.length <= 0) return;

        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
        } else {
            new DownloadHelper(mContext).download(downloadUrl);
        }
    }

    /**
     * Order matters: cookie first, then settings, JS bridge, listener and clients, and loadUrl
     * last, so the first request carries the cookie and all callbacks are in place.
     */
    private void initWeb(){
        String openid = "";
        String[] userInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        if (userInfo != null && userInfo.length > 0){
            Logger.errorWithTag(TAG, "获取openid = "+userInfo[0]);
            openid = userInfo[0];
        }
        //设置Cookie
        final String webCookie = "xz_jkd_appkey="+openid+"!android!"+ DeviceUtils2.getVersionCode();
        CookieManager cookieManager = CookieManager.getInstance();
        String domain = SpUtils.getString(MyApplication.getAppContext(),"sp_domin_host","");
        String cookieStr = webCookie+"; domain="+domain;

        if (mLoadUrl != null && !mLoadUrl.equals("")){
            // Stored under the domain saved as "sp_domin_host", with Path=/ so it applies to every
            // path there.
            cookieManager.setCookie(domain, "xz_jkd_appkey="+openid+"!android!"+ DeviceUtils2.getVersionCode()+"; Path=/");
        }

        // On Lollipop and later, flush writes cookies to storage and third-party cookies are
        // allowed for this WebView; older versions create and sync CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView,true);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }
        if (mLoadUrl != null && !"".equals(mLoadUrl)){
            String cookie = cookieManager.getCookie(mLoadUrl);
            Logger.debugWithTag(TAG,"获取到到cookie = "+cookie);
        }
        WebSettings webSettings = mWebView.getSettings();
        // 允许执行JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置显示方式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许使用本地储存和 localStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes AndroidJsUtils to page scripts under the name "mobile".
        mWebView.addJavascriptInterface(mAndroidJsUtils, "mobile");
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The current toolbar title is matched against each keyword; keywords "a,b" with
                // title "xa" collect ["a"].
                String titleKey = mNavTitleView.getText().toString();
                if (adTitleKey != null){
                    List<String> tempList = new ArrayList<>();
                    String title_key = "" + adTitleKey.getTitle_key().toString();
                    if (!title_key.isEmpty()){
                        String[] keysArr = title_key.split(",");
                        for (int i = 0; i < keysArr.length;i++){
                            Logger.log("doweb_keysArr[i]:" + keysArr[i]);
                            if (titleKey.contains(keysArr[i])){
                                tempList.add(keysArr[i]);
                            }
                        }

                        Logger.log("doweb_tempList.size():" + tempList.size());

                        // After 3 s, any match shows a toast and goes back one page; no match
                        // stores url and downloads, first asking for storage permission if
                        // missing. The isFinishing check stops the work once the screen is
                        // closing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) return;

                                int size = tempList == null ? 0 : tempList.size();
                                if (size > 0){
                                    DeviceUtils2.showToast("红包已被抢光！");
                                    if (mWebView != null && mWebView.canGoBack()){
                                        mWebView.goBack();
                                    }
                                }else{
                                    downloadUrl = url;
                                    Logger.log("doweb_url:" + url);
                                    // When permission is missing, the download waits for
                                    // onRequestPermissionsResult, which uses the downloadUrl set
                                    // just above.
                                    if (!checkWritePermission()) {
                                        ActivityCompat.requestPermissions(INZYWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                                        return;
                                    }

                                    new DownloadHelper(INZYWebViewActivity.this).download(url);
                                }
                            }
                        },3000);
                    }else{
                        // An empty keyword string takes the same permission-then-download path at
                        // once, with no delay.
                        downloadUrl = url;
                        if (!checkWritePermission()) {
                            ActivityCompat.requestPermissions(INZYWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                            return;
                        }

                        new DownloadHelper(INZYWebViewActivity.this).download(url);
                    }
                }else{
                    // No keyword record: the same immediate path.
                    downloadUrl = url;
                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(INZYWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                        return;
                    }

                    new DownloadHelper(INZYWebViewActivity.this).download(url);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles drive the toolbar text, which the download keyword check and finish
                // both read.
                mNavTitleView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the loading image only when the reported progress is exactly 50;
                // onPageFinished hides it in every case.
                if (newProgress == 50 && loadingImage != null){
                    if (animationDrawable != null && animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    loadingImage.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                Logger.infoWithTag("YYYBBB","onShowFileChooser: >5.0 选择");
                //5.0
                filePathCallback = valueCallback;
                openPhotoPicker();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }

                        if (mContext.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            mContext.startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Any URL starting with "http", https included, goes to default handling. Other
                // schemes containing ".qq.com" are opened with ACTION_VIEW, and returning null
                // lets the WebView carry on loading by itself.
                if (!url.startsWith("http") && !url.startsWith("https")) { //如果url不是以http打头的
                    if (url.indexOf(".qq.com") > -1){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return null;
                    }
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // reject pages with invalid certificates
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debugWithTag(TAG,"活动页面 加载错误了 - "+description);
                // The error view covers the page until tapped; onClickView then hides it and
                // reloads mLoadUrl, not the failing URL.
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records each newly started URL once, in order, and restarts the loading
                // animation.
                if (urlCache != null && !urlCache.containsKey(url)){
                    urlCache.put(url,url);
                }
                if (loadingImage != null) {
                    if (loadingImage.getVisibility() == View.GONE) {
                        loadingImage.setVisibility(View.VISIBLE);
                    }

                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingImage != null){
                    if (animationDrawable != null && animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    loadingImage.setVisibility(View.GONE);
                }
                // Same rule as goBack: the close button shows only when more than one URL is
                // recorded.
                if (urlCache != null && urlCache.size() > 1){
                    menu2Image.setVisibility(View.VISIBLE);
                }else{
                    menu2Image.setVisibility(View.GONE);
                }
                Logger.errorWithTag(TAG,"onPageFinished -  + url:" + url);

                // The flag is cleared before showing, so only the first finished page gets the
                // reward dialog; type 2 uses GuideShare564Dialog and any other type uses
                // DialogReadReward with text and the start URL.
                if (rewardPending) {
                    rewardPending = false;
                    if (type == 2) {
                        GuideShare564Dialog dialog = GuideShare564Dialog.init(INZYWebViewActivity.this, 5, text);
                        dialog.show();
                    } else {
                        DialogReadReward.instance().showReward(text, mLoadUrl, "", "", 13, type, 2000);
                    }
                }
            }
        });
        // onCreate calls initWeb only with a non-empty mLoadUrl, so the load branch is the one
        // taken from there.
        if (mLoadUrl != null && !"".equals(mLoadUrl)){
            mWebView.loadUrl(mLoadUrl);
        }else{
            DeviceUtils2.showToast("获取活动url失败");
        }

        Logger.errorWithTag("TAG", "活动加载完成");
    }

    @Override
    protected void onClickView(View v) {
        // Menu1 goes back in history or closes, menu2 always closes, and the error view reloads
        // the start page.
        switch (v.getId()){
            case R.id.ll_tool_bar_menu1_layout:
                if (mWebView != null && mWebView.canGoBack()){
                    // goBack runs before the WebView moves, while getUrl still returns the page
                    // being left, so that URL is the one removed from urlCache.
                    goBack();
                    mWebView.goBack();
                    Logger.error("刷新任务中心1:" + mLoadUrl);
                    Logger.error("刷新任务中心1:" + mNavTitleView.getText().toString().trim());
                    Logger.error("刷新任务中心1urlCache.size():" + urlCache.size());
                }else{
                    // At the first page, a push-opened screen opens the main activity with
                    // APPAUTHCODE; otherwise it broadcasts "act_web_before_url_" and finishes.
                    if (pushEnter != null && pushEnter.equals("1")){
                        ActivityNavigator.getInstance().openMainActivity(INZYWebViewActivity.this, APPAUTHCODE);
                    }else{
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(),"act_web_before_url_");
                        finish();
                    }
                }
                break;
            case R.id.tv_tool_bar_menu2_text:
                // Close leaves regardless of history, using the same branch as menu1 at the first
                // page.
                if (pushEnter != null && pushEnter.equals("1")){
                    ActivityNavigator.getInstance().openMainActivity(INZYWebViewActivity.this, APPAUTHCODE);
                }else{
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(),"act_web_before_url_");
                    finish();
                }
                break;
            case R.id.ll_net_error_layout:
                //重新加载
                netErrorLayout.setVisibility(View.GONE);
                if (mWebView != null){
                    mWebView.loadUrl(mLoadUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors menu1, except that a push-opened screen calls openHomeTab instead of
        // openMainActivity. Returning true in both branches consumes the key, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (mWebView != null&&mWebView.canGoBack()) {
                goBack();
                mWebView.goBack();
                return true;
            }
            //通知栏需要退到主界面，再返回到首页
            if (pushEnter != null && pushEnter.equals("1")) {
                ActivityNavigator.getInstance().openHomeTab(this);
            }else {
                this.finish();
                LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes the URL being shown and updates the close button: cache [A, B] while showing B
     * becomes [A], and the button hides. A URL not in the cache leaves it unchanged.
     */
    private void goBack() {
        if (urlCache != null && urlCache.size() > 0){
            Logger.error("webView Url :"+mWebView.getUrl());
            urlCache.remove(mWebView.getUrl());
            if (urlCache.size() > 1){
                menu2Image.setVisibility(View.VISIBLE);
            }else{
                menu2Image.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag("DoWebViewActivity","onDestroy: ");

        // Nulling urlCache makes later page callbacks skip it.
        if (urlCache != null){
            urlCache.clear();
            urlCache = null;
        }

        if (mWebView != null){
            // The WebView is detached from its parent before destroy; afterwards pending mHandler
            // messages and runnables are removed, such as the delayed refresh posted in onResume.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if(parent != null){
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // Before closing, a toolbar title equal to one text sends "act_update_user_money_", and a
        // title containing another text on the push-permission URL sends
        // "act_mine_center_http_request". Both read the last title received, and this relies on
        // mNavTitleView being found in onCreate.
        if (!TextUtils.isEmpty(mNavTitleView.getText().toString().trim()) && mNavTitleView.getText().toString().trim().equals("提现")) {
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_user_money_");
        }
        Logger.error("mLoadUrl.equals(Constants.URL_PUSH_PERMISSION):" + (mLoadUrl.equals(Constants.URL_PUSH_PERMISSION)));
        if(!TextUtils.isEmpty(mNavTitleView.getText().toString().trim()) && mNavTitleView.getText().toString().trim().contains("通知") && mLoadUrl.equals(Constants.URL_PUSH_PERMISSION)){
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_mine_center_http_request");
        }

        if (lunFlag == 0){
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_exit_update");
        }
        super.finish();
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (action.equals("act_bind_refresh_")){
            Logger.log("绑定手机号刷新页面--");
            if (mWebView != null){
                mWebView.loadUrl(mLoadUrl);
            }
        }else if(action.equals("act_web_before_url_")){
            if (mLoadUrl.contains("bindTeacher") || mLoadUrl.contains("uploadcommentpic")){

            }else{
                if (mWebView != null){
                    mWebView.loadUrl(mLoadUrl);
                }
            }
        }else if(action.equals("act_bind_wx_scope_suc")) {
            //绑定微信
            String openid = intent.getStringExtra("bind_openId");
            String UserImg = intent.getStringExtra("bind_user_img");
            String NickName = intent.getStringExtra("bind_user_name");
            Logger.infoWithTag(TAG, "onSafeReceive: 再次绑定微信 - img = " + UserImg + ",nick = " + NickName);
            if (mWebView != null) {
                // The values go inside single-quoted JavaScript literals, so an apostrophe in a
                // nickname would otherwise end the string early.
                mWebView.loadUrl("javascript:wxAuthBindSuc('" + escapeJs(UserImg) + "','" + escapeJs(NickName) + "')");
            }
        }else if (action.equals("act_bind_wx_scope_fai")) {
            String msg = intent.getStringExtra("bind_fai_msg");
            if (mWebView != null){
                mWebView.loadUrl("javascript:wxAuthBindFai('"+escapeJs(msg)+"')");
            }
        }
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the escapes added afterwards are not doubled again;
        // O'Neil becomes O\'Neil, and a null value becomes the text "null" through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("INZY");

        // Consumes the share flag once. With an advert, NativeADRewardDialogV2 gets the advert,
        // profit as a string and a description; without one, NativeRewardDialog gets showType 4
        // and profit as an int. Both are added as "readRewardDialog" only when not finishing, and
        // commitAllowingStateLoss avoids an exception if state was already saved.
        if (shareSucceeded) {
            shareSucceeded = false;

            if (advert != null) {
                adRewardDialog = new NativeADRewardDialogV2();

                Bundle args = new Bundle();
                args.putSerializable("rewardADBean", advert);
                args.putString("profit", profit + "");
                args.putString("awardDes", "分享成功");
                adRewardDialog.setArguments(args);

                if (!((AppCompatActivity) mContext).isFinishing()) {
                    FragmentTransaction ft = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                    ft.add(adRewardDialog, "readRewardDialog");
                    ft.commitAllowingStateLoss();
                }
            } else {
                NativeRewardDialog alertDialogFragment = new NativeRewardDialog();

                Bundle args = new Bundle();
                args.putInt("showType", 4);
                args.putInt("profit", profit);
                alertDialogFragment.setArguments(args);

                if (!((AppCompatActivity) mContext).isFinishing()) {
                    FragmentTransaction ft = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                    ft.add(alertDialogFragment, "readRewardDialog");
                    ft.commitAllowingStateLoss();
                }
            }
        }

        isResumed = true;
        // Runs only when checkEnvironment passes and needRefreshAfterPermission is true; after 1 s
        // on mHandler, which onDestroy cancels, the response clears the flag and reloads the start
        // page.
        if (DeviceUtils2.checkEnvironment(this)) {
            if (needRefreshAfterPermission) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ApiRequests.requestPushIncome(INZYWebViewActivity.this, getSupportFragmentManager(), new ApiCallbacks.NotificationPermissionCallback() {
                            @Override
                            public void onResponse(String url) {
                                Logger.error("用户开启了通知权限，刷新页面");
                                needRefreshAfterPermission = false;
                                mWebView.loadUrl(mLoadUrl);
                            }
                        });
                    }
                }, 1000);
            }
        }
    }

    private boolean needRefreshAfterPermission;

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        MobclickAgent.onPageEnd("INZY");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For what 564, any showing guide dialog is dismissed and replaced using msg.obj as text,
        // and a null obj becomes the text "null". It shows only while resumed; a non-String obj
        // throws ClassCastException, which is caught. Every message, 564 included, still goes to
        // super.
        if (msg.what == 564) {
            try {
                if (!isFinishing()) {
                    if (guideShareDialog != null && guideShareDialog.isShowing()) {
                        guideShareDialog.dismiss();
                        guideShareDialog = null;
                    }
                    String arg1 = (String) msg.obj;
                    guideShareDialog = GuideShare564Dialog.init(this, GuideShare564Dialog.process(), arg1 + "");
                    if (isResumed) {
                        guideShareDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.handleMessage(msg);
    }

    /**
     * Opens the gallery for images with request code 1024, which onActivityResult matches.
     */
    private void openPhotoPicker(){
        Logger.infoWithTag("YYYBBB","goToPhotos: ");
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent,1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1024 with RESULT_OK goes to handleFileResult; with result code 0 (RESULT_CANCELED)
        // both callbacks get null, so the page can open a chooser again.
        if (requestCode == 1024 && resultCode == RESULT_OK){
            handleFileResult(resultCode,data);
        }else if (requestCode == 1024 && resultCode == 0){
            Logger.infoWithTag("YYYBBB","onActivityResult: -- 5.0"+(filePathCallback == null));
            if (filePathCallback != null){//5.0
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbackLegacy != null){//<5.0
                Logger.infoWithTag("YYYBBB","onActivityResult: <5.0");
                filePathCallbackLegacy.onReceiveValue(null);
                filePathCallbackLegacy = null;
            }
        }
    }

    /**
     * The legacy callback is checked first and gets a single Uri; the array callback gets a
     * one-element array, or null when there is no Uri, since null cancels the request. Only one
     * callback is answered per result, and it is cleared afterwards.
     */
    private void handleFileResult(int resultCode,Intent intent){
        if (filePathCallbackLegacy != null) {
            //5.0之前
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            filePathCallbackLegacy.onReceiveValue(result);
            filePathCallbackLegacy = null;
        }else if (filePathCallback != null){
            //5.0以上
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            Uri[] uris = new Uri[]{result};
            if (uris[0] != null){
                filePathCallback.onReceiveValue(uris);
            } else {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        }
    }
}
