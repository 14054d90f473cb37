/*
 * Hosts one web page in a WebView, loaded from a URL taken from the intent's "doweb_bundle"
 * bundle, and links it to native screens, downloads, dialogs and local broadcasts. onCreate
 * registers broadcast actions, binds views and click listeners, then calls initData. initData
 * reads the URL and flags and, only when the URL is non-empty, calls initWeb and requests a reward
 * advert; an empty URL shows a toast and finishes. initWeb writes a login cookie, configures the
 * WebView and installs download, chrome and page clients, and those clients keep urlHistory, which
 * decides whether the exit text button shows. Back handling walks WebView history first, then
 * leaves by opening a main screen for push entries or by broadcasting a reload to the previous web
 * screen and finishing. A sticky sign-share event fetches a reward, shown as a dialog on the next
 * onResume with the advert fetched in initData when one arrived.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class RWWebViewActivity extends BaseActivity {
    private final String TAG = "RWWebViewActivity";
    private LinearLayout menuLayout; //左侧返回键布局
    private ImageView menuImage; //左侧返回键图标
    private TextView menuText; //退出按钮
    private ImageView loadingImageView; //活动网页加载动画
    private final int baseRequestCode = 100; //基本返回码
    /**
     * Request code passed with the storage permission request from the download listener;
     * onRequestPermissionsResult acts on the first grant entry whatever code comes back.
     */
    private final int storageRequestCode = 101;
    /**
     * Starts as "" and is set from the bundle with a "" default, so string calls on it in finish
     * and onSafeReceive get a non-null value; reloads from the error layout, broadcasts and the
     * permission refresh all reuse this start URL, not the current page.
     */
    private String mLoadUrl = ""; //接收传递来的url
    /**
     * Kept so onRequestPermissionsResult can still download, or open in a browser, the URL that
     * was waiting when the permission dialog appeared.
     */
    private String pendingDownloadUrl = ""; //等待下载的URL
    private AndroidJsUtils mAndroidJsUtils = null; //js与android交互
    /**
     * Read from the bundle key "isLun" with getInt, so a missing key gives 0, and finish only
     * sends "act_web_exit_update" when this is 0.
     */
    int isLunFlag;
    private LinearLayout netErrorLayout; //无网络下显示的布局
    private WebView mWebView; //活动详情页
    private TextView mNavTitleView; //活动页标题头
    /**
     * Only "1" sends back navigation to a main screen; initData overwrites it with "" when a
     * bundle arrives without the key.
     */
    private String pushEnter = "0"; //是否是推送进入
    /**
     * Filled in initData from stored "app_auth_code", with "" replaced by "0", and passed when
     * opening the main activity.
     */
    private String APPAUTHCODE; //授权码
    /**
     * Loaded from the database in initData; its comma-separated title keys are matched against the
     * page title before a download is allowed.
     */
    private Tab_AdTitleKey adTitleKey = null;
    private LinearLayout loadingLayout; //文章正文页进度加载布局
    private ShimmerTextView loadingTextView;//文章正文页进度加载文字
    private AnimationDrawable animationDrawable;
    /**
     * Bundle text passed to the reward or share dialog that opens after the first page finishes.
     */
    private String text = "";
    /**
     * Each visited URL is both key and value, so duplicates collapse and insertion order is kept;
     * a size above 1 shows the exit button, and goBack removes the current URL.
     */
    private LinkedHashMap<String, String> urlHistory;   // 记录访问过的URL
    /**
     * True only between onResume and onPause; handleMessage builds the share guide dialog at any
     * time but shows it only while this is true.
     */
    private boolean resumed = false;
    private GuideShare564Dialog guideShareDialog; //分享引导弹窗
    /**
     * Taken from the bundle flag "lingqu" and cleared on the first onPageFinished, so the reward
     * dialog opens at most once per screen.
     */
    private boolean claimOnLoad;
    /**
     * Bundle "type": 2 picks GuideShare564Dialog after load, any other value picks
     * DialogReadReward and is passed on to it.
     */
    private int type;
    /**
     * 签到页面分享领取的奖励弹窗
     */
    private NativeADRewardDialogV2 adRewardDialog;
    /**
     * Set by loadRewardAd to the advert when the reply has ret "ok", cleared on any other ret, and
     * left as is on a null reply or failure; onResume picks the dialog kind by whether it is null.
     */
    private AdvertEntity advertEntity;
    /* 签到页面分享成功后奖励 */
    private boolean signShareSuccess;
    /**
     * Profit from the sign-share reply, shown by onResume; signShareSuccess marks that it is fresh
     * and is cleared once the dialog is queued.
     */
    private int signShareProfit;

    /**
     * onResume requests push income only while this is true and the environment check passes; the
     * request's callback clears it and reloads the start URL.
     */
    private boolean needRefreshOnPermission;


    @Override
    protected void onNewIntent(Intent intent) {
        // initData is not run again here, so the loaded page stays the same and only later
        // getIntent calls see the new extras.
        super.onNewIntent(intent);
        Logger.debugWithTag(TAG, "onNewIntent-----");
        //必须调用此method，否则后面获取的仍是旧的intent
        setIntent(intent);
        if (intent != null) {
            Logger.debugWithTag(TAG, "onNewIntent = " + intent.getStringExtra("test"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initData puts the start URL and before the page clients start adding
        // entries.
        urlHistory = new LinkedHashMap<>();
        // Created before initWeb, which registers it as the page's "mobile" JavaScript object.
        mAndroidJsUtils = new AndroidJsUtils(this, RWWebViewActivity.this, false);
        setContentView(R.layout.activity_do_web);
        // 注册刷新页面及绑定微信结果的广播
        String[] broadStr = new String[]{
                "act_bind_refresh_", "act_web_before_url_", "act_bind_wx_scope_suc", "act_bind_wx_scope_fai"
        };
        // These four actions arrive in onSafeReceive; two reload the start URL and two pass bind
        // results into page JavaScript.
        regBroadcastRecv(broadStr);
        //控件初始化
        initView();

        //界面点击监听
        setClickLister();


        //处理intent数据
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 99, sticky = true)
    public void onSignShareEvent(SignShareEvent event) {
        // Removing the sticky event at once stops it being delivered again when a subscriber
        // registers later, so one share yields one reward request.
        EventBus.getDefault().removeStickyEvent(event);
        // The request goes out 2000 ms later on the main looper; success only sets fields, and the
        // dialog waits for the next onResume, so a resume before the reply shows nothing until the
        // following one.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiRequests.requestBoxShare("sign_share", new ApiCallbacks.BoxShareCallback() {
                    @Override
                    public void success(final HomeBoxResp resp) {
                        signShareSuccess = true;
                        signShareProfit = resp.profit;
                    }
                });
            }
        }, 2000);
    }

    /**
     * 初始化弹窗广告
     */
    private void loadRewardAd() {
        // Builds the advert request from the stored "username" as openid plus app version, channel
        // and a fixed position, serialises it to JSON in the "jsondata" body field and posts it to
        // the host plus APP_ADVERT_URL.
        AdvertRequest request = new AdvertRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        request.setPosition("47");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        requestParams.addBodyParameter("jsondata", jsonStr);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                Gson gson = new Gson();
                AdvertResponse response = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                // A null parse leaves advertEntity untouched; only a parsed reply with ret other
                // than "ok" clears it, and failures leave it as it was.
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        advertEntity = response.getAdvert();
                    } else {
                        advertEntity = null;
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

        });
    }

    private boolean checkWritePermission() {
        // Write storage permission decides whether a download starts directly or waits for the
        // permission dialog.
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as when the dialog is dismissed, does nothing; otherwise a denied
        // first permission opens pendingDownloadUrl in an external browser and a granted one
        // downloads it with DownloadHelper.
        if (null != grantResults && grantResults.length > 0) {
            // 判断权限是否已经授予
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ActivityNavigator.getInstance().openBrowser(this, pendingDownloadUrl);
            } else {
                DownloadHelper downloadHelper = new DownloadHelper(mContext);
                downloadHelper.download(pendingDownloadUrl);
            }
        }
    }

    /**
     * 初始化WEB
     */
    private void initWeb() {
        // openid is loginInfo[0] when login info exists and "" otherwise, so the cookie is still
        // written for a signed-out user.
        String[] loginInfo = CommonUtils.getLoginInfo(MyApplication.getAppContext());
        String openid = "";
        if (loginInfo != null && loginInfo.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + loginInfo[0]);
            openid = loginInfo[0];
        }

        CookieManager cookieManager = CookieManager.getInstance();
        String domain = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", "");
        // Cookie value is openid, "!android!" and the version code; openid "abc" with version code
        // 57 gives "xz_jkd_appkey=abc!android!57".
        String CookieString = "xz_jkd_appkey=" + openid + "!android!" + DeviceUtils2.getVersionCode();

        // 设置cookie
        if (mLoadUrl != null && !mLoadUrl.equals("")) {
            // Set on the domain stored under "sp_domin_host" with Path=/ so every page of that
            // domain sends it.
            cookieManager.setCookie(domain, CookieString + "; Path=/");
        }
        // From Lollipop the cookie store is flushed directly and third-party cookies are allowed
        // for this WebView; older systems sync through CookieSyncManager, so the cookie is stored
        // before loadUrl runs at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            // Read back only for logging; it does not change what the page receives.
            String cookieValue = cookieManager.getCookie(mLoadUrl);
            Logger.debugWithTag(TAG, "获取到到cookie = " + cookieValue);
        }

        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);  //启用支持javascript
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER); // 取消越界滚动效果
        setting.setDefaultTextEncodingName("utf-8"); // 解决中文乱码
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // With LOAD_NO_CACHE every load, including reloads from broadcasts, fetches from the
        // network rather than the HTTP cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAppCacheEnabled(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking every one.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach mAndroidJsUtils as the global "mobile" object.
        mWebView.addJavascriptInterface(mAndroidJsUtils, "mobile");

        // 文件下载
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // When title keys exist, the keys found in the current page title decide, after
                // 3000 ms, whether to toast and go back or to download; without keys the download
                // starts at once.
                final List<String> tempList = new ArrayList<>();
                String doweb_title = mNavTitleView.getText().toString(); //网页头部标题
                if (adTitleKey != null) {
                    String doweb_keys_str = "";
                    doweb_keys_str += adTitleKey.getTitle_key().toString(); //取到红包关键字
                    if (doweb_keys_str.length() > 0) {
                        // Example: keys "k1,k2" and title "k2 page" give one match, so no download
                        // happens; an empty piece between two commas is contained in every title
                        // and also counts as a match.
                        final String[] doweb_keysArr = doweb_keys_str.split(","); //分割红包关键字
                        //遍历取到相同的红包标题
                        for (int i = 0; i < doweb_keysArr.length; i++) {
                            Logger.log("doweb_keysArr[i]:" + doweb_keysArr[i]);
                            if (doweb_title.contains(doweb_keysArr[i])) {
                                tempList.add(doweb_keysArr[i]);
                            }
                        }
                        Logger.log("doweb_tempList.size():" + tempList.size());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed run may fire after the screen is closing, so it does
                                // nothing then.
                                if (!isFinishing()) {
                                    int doweb_size = (tempList == null ? 0 : tempList.size());
                                    //标题含红包关键字时提示并回退
                                    if (doweb_size > 0) {
                                        DeviceUtils2.showToast("红包已被抢光！");
                                        if (mWebView != null && mWebView.canGoBack()) {
                                            mWebView.goBack();
                                        }
                                    } else {
                                        //否则,就下载文件
                                        pendingDownloadUrl = url;
                                        Logger.log("doweb_url:" + url);
                                        if (!checkWritePermission()) {
                                            ActivityCompat.requestPermissions(RWWebViewActivity.this
                                                    , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                                    , storageRequestCode);
                                        } else {
                                            DownloadHelper downloadHelper = new DownloadHelper(RWWebViewActivity.this);
                                            downloadHelper.download(url);
                                        }

                                    }
                                }

                            }
                        }, 3000);

                    } else {
                        pendingDownloadUrl = url;
                        if (!checkWritePermission()) {
                            ActivityCompat.requestPermissions(RWWebViewActivity.this
                                    , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                    , storageRequestCode);
                        } else {
                            DownloadHelper downloadHelper = new DownloadHelper(RWWebViewActivity.this);
                            downloadHelper.download(url);
                        }
                    }

                } else {
                    pendingDownloadUrl = url;
                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(RWWebViewActivity.this
                                , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , storageRequestCode);
                    } else {
                        DownloadHelper downloadHelper = new DownloadHelper(RWWebViewActivity.this);
                        downloadHelper.download(url);
                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title shown here is what finish and the download keyword check read back.
                mNavTitleView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 进度为50时，取消加载图标
                if (newProgress == 50) {
                    if (loadingImageView != null) {
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        loadingImageView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Logger.infoWithTag("YYYBBB", "onShowFileChooser: >5.0 选择");
                // Returning true means the page waits until onActivityResult or deliverPickedUri
                // calls this callback with a result or null.
                fileChooserCallback = filePathCallback;
                openPhotoPicker();
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checks run in order: weixin or alipays schemes go to an external handler,
                // bindTeacher links open a new screen unless the start URL already has
                // bindTeacher, uploadcommentpic links open a new screen, and tel: links open the
                // dialer. Anything else, including a bindTeacher link inside a bindTeacher page,
                // falls through to the default loading in this WebView.
                try {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if ("weixin".equals(scheme) || "alipays".equals(scheme)) {
                        //对于微信、支付宝启动H5跳转协议，进行跳转处理
                        ActivityNavigator.getInstance().openBrowser(RWWebViewActivity.this, url);
                        return true;
                    } else if (url.contains("bindTeacher")) {
                        if (!mLoadUrl.contains("bindTeacher")) {
                            ActivityNavigator.getInstance().openRWWebView(RWWebViewActivity.this, url);
                            return true;
                        }
                    } else if (url.contains("uploadcommentpic")) {
                        ActivityNavigator.getInstance().openRWWebView(RWWebViewActivity.this, url);
                        return true;
                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // A failure such as no app for the dial intent is logged and the URL then
                    // takes the default path below.
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


            // 拦截请求
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String address) {
                String base = "http";
                String base1 = "https";
                // Only non-http addresses are examined; one containing ".qq.com" is handed to an
                // external ACTION_VIEW intent, and every branch still returns null or the default
                // result, so the WebView is not served a replacement response.
                if (!address.startsWith(base) && !address.startsWith(base1)) {
                    if (address.indexOf(".qq.com") > -1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(address));
                        startActivity(intent);
                        return null;
                    }
                    return super.shouldInterceptRequest(webView, address);
                }
                return super.shouldInterceptRequest(webView, address);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the load stop at any certificate error instead of continuing.
                handler.cancel();// 证书无效时取消加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debugWithTag(TAG, "活动页面 加载错误了 - " + description);
                // Tapping this layout hides it and reloads the start URL through onClickView.
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Adds a URL only the first time it starts loading, so returning to a known page
                // does not grow the history.
                if (urlHistory != null && !urlHistory.containsKey(url)) {
                    urlHistory.put(url, url);
                }
                if (loadingImageView != null) {
                    if (loadingImageView.getVisibility() == View.GONE) {
                        loadingImageView.setVisibility(View.VISIBLE);
                    }
                    if (animationDrawable != null) {
                        // The animation is restarted for each load and stopped at progress 50 or
                        // at finish.
                        animationDrawable.start();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingImageView != null) {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loadingImageView.setVisibility(View.GONE);
                }
                // 如果历史记录多于一条，就显示退出键，否则不显示
                if (urlHistory != null && urlHistory.size() > 1) {
                    menuText.setVisibility(View.VISIBLE);
                } else {
                    menuText.setVisibility(View.GONE);
                };

                Logger.errorWithTag(TAG, "onPageFinished -  + url:" + url);
                if (claimOnLoad) {
                    // Cleared before the dialog opens so later page loads in this WebView do not
                    // show it again.
                    claimOnLoad = false;
                    if (type == 2) {
                        GuideShare564Dialog.init(RWWebViewActivity.this, 5, text).show();
                    } else {
                        DialogReadReward.instance().showReward(text, mLoadUrl, "",
                                "", 13, type, 2000);
                    }
                }
            }
        });
        // Reached only from initData with a non-empty URL, so the toast branch is a fallback.
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            mWebView.loadUrl(mLoadUrl);
        } else {
            DeviceUtils2.showToast("获取活动url失败");
        }
        Logger.errorWithTag("TAG", "活动加载完成");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        loadingImageView = findViewById(R.id.image_do_web_loading);
        mWebView = findViewById(R.id.web_do_detail); //活动详情页
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        menuImage = findViewById(R.id.image_tool_bar_menu1);
        menuLayout = findViewById(R.id.ll_tool_bar_menu1_layout);
        menuText = findViewById(R.id.tv_tool_bar_menu2_text); //右侧退出按钮
        netErrorLayout = findViewById(R.id.ll_net_error_layout);
        loadingTextView = findViewById(R.id.smimer_artical_content_loading_txt);
        loadingLayout = findViewById(R.id.ll_artical_content_loading_layout);
        // The cast expects the layout's loading image to hold an animation drawable;
        // animationDrawable is started and stopped by the page clients.
        animationDrawable = (AnimationDrawable) loadingImageView.getDrawable();

        // The back layout is visible from the start because it both goes back in the page and
        // leaves the screen.
        menuLayout.setVisibility(View.VISIBLE); //默认显示返回键

    }

    /**
     * 点击事件监听
     */
    private void setClickLister() {
        // Clicks on these three views are handled by the matching cases in onClickView.
        menuLayout.setOnClickListener(this);
        menuText.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);
    }

    /**
     * Set by onShowFileChooser and cleared once a result or cancel reaches it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * A single-URI callback; deliverPickedUri serves it first when it is set, and a cancel sends
     * it null.
     */
    private ValueCallback legacyFileCallback;

    /**
     * 初始化数据
     */
    private void initData() {
        // Without the bundle every field keeps its default and mLoadUrl stays "", so the screen
        // shows a toast and finishes below.
        Bundle bundle = getIntent().getBundleExtra("doweb_bundle");
        Logger.infoWithTag(TAG, "onCreate: initData-do - " + (bundle == null ? 0 : bundle.size()));
        if (bundle != null) {
            mLoadUrl = bundle.getString("loadUrl", "");//接收广告url
            pushEnter = bundle.getString("pushEnter", "");
            isLunFlag = bundle.getInt("isLun");
            Logger.infoWithTag(TAG, "onCreate: initData-do - " + mLoadUrl.length());
            // getString without a default leaves text null when the key is missing, and that null
            // is passed to the dialogs.
            text = bundle.getString("text");
            type = bundle.getInt("type", 0);
            claimOnLoad = bundle.getBoolean("lingqu", false);
        }
        Logger.debugWithTag(TAG, "pushEnter = " + pushEnter);

        adTitleKey = JkdDBManager.getInstance().getADTitleKeyData();
        Logger.debugWithTag(TAG, "活动mLoadUrl = " + mLoadUrl);

        // The start URL is recorded before loading so its own onPageStarted adds nothing and a
        // link to another page makes the size 2.
        urlHistory.put(mLoadUrl, mLoadUrl);
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            initWeb();
            // Only read when the page loads; the "0" substitute is what the main activity receives
            // for a signed-out user.
            APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
            if (APPAUTHCODE.equals("")) { //未登录时是空串
                APPAUTHCODE = "0";
            }
            //请求广告数据
            loadRewardAd();
        } else {
            mLoadUrl = "";
            DeviceUtils2.showToast("获取url失败!");
            finish();
        }
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_tool_bar_menu1_layout:
                if (mWebView != null && mWebView.canGoBack()) {
                    // goBack removes mWebView.getUrl(), which must still be the current page, so
                    // it runs before mWebView.goBack.
                    goBack();
                    mWebView.goBack();
                    Logger.error("刷新任务中心1:" + mLoadUrl);
                    Logger.error("刷新任务中心1:" + mNavTitleView.getText().toString().trim());
                    Logger.error("刷新任务中心1urlCache.size():" + urlHistory.size());
                } else {
                    // 如果mWebView没有上一页了，推送进入结束页面时跳转到首页
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                    } else {
                        //通知前一个web页面重新加载
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
                        finish();
                    }
                }
                break;
            case R.id.tv_tool_bar_menu2_text:  //右侧退出键
                if (pushEnter != null && pushEnter.equals("1")) { //返回首页
                    ActivityNavigator.getInstance().openMainActivity(this, APPAUTHCODE);
                } else {
                    //通知前一个web页面重新加载
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
                    finish();
                }
                break;
            // Retry after a load error: hides the error layout and loads the start URL again.
            case R.id.ll_net_error_layout: //没有网络布局显示时
                netErrorLayout.setVisibility(View.GONE);
                if (mWebView != null) {
                    mWebView.loadUrl(mLoadUrl);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按返回键操作并且能回退网页
            // Same order as the toolbar back: update urlHistory first, then navigate the WebView.
            if (mWebView != null && mWebView.canGoBack()) {
                goBack();
                mWebView.goBack();// 后退
                return true;
            } else {
                // Push entries open the home tab here rather than the main activity used by the
                // toolbar buttons.
                if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openHomeTab(this);
                } else {
                    finish();
                    //通知前一个web页面重新加载
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
                }
                // Returning true for every back press keeps the default back action from also
                // closing the screen.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Example: history A and B with B showing; B is removed, the size becomes 1 and the exit
        // button hides. A current URL that is not a key removes nothing.
        if (urlHistory != null && urlHistory.size() > 0) {
            Logger.error("webView Url :" + mWebView.getUrl());
            urlHistory.remove(mWebView.getUrl());
            if (urlHistory.size() > 1) {
                menuText.setVisibility(View.VISIBLE);
            } else {
                menuText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy: ");
        if (urlHistory != null) {
            urlHistory.clear();
            urlHistory = null;
        }
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy and the field is nulled so no
            // later call reaches a destroyed view.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            //释放WebView网络资源
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (mHandler != null) {
            // Clearing the inherited handler drops the delayed permission refresh and any pending
            // share-guide message, which would otherwise touch this closed screen.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // mNavTitleView is bound in initView before initData can call finish, so reading it here
        // is valid on the early-exit path too.
        if (!TextUtils.isEmpty(mNavTitleView.getText().toString().trim())
                && mNavTitleView.getText().toString().trim().equals("提现")) {
            // Leaving a page titled "提现" asks other screens to update the user's money.
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_update_user_money_");
        }
        Logger.error("mLoadUrl.equals(Constants.URL_PUSH_PERMISSION):" + mLoadUrl.equals(Constants.URL_PUSH_PERMISSION));
        // Only the push-permission page, recognised by both its title and its start URL, triggers
        // the personal-centre request.
        if (!TextUtils.isEmpty(mNavTitleView.getText().toString().trim())
                && mNavTitleView.getText().toString().trim().contains("通知")
                && mLoadUrl.equals(Constants.URL_PUSH_PERMISSION)) {
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_mine_center_http_request");
        }
        // All broadcasts go out before super.finish so receivers hear them while this screen is
        // closing.
        if (isLunFlag == 0) {
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_exit_update");
        }
        super.finish();
    }

    /**
     * 监听广播
     */
    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        // Reloads the start URL, not the page currently shown, after a phone bind.
        if (action.equals("act_bind_refresh_")) {
            Logger.log("绑定手机号刷新页面--");
            if (mWebView != null) {
                mWebView.loadUrl(mLoadUrl);
            }
        } else if (action.equals("act_web_before_url_")) {
            // Screens opened for bindTeacher or uploadcommentpic ignore the request to reload,
            // since this class itself sends it when a screen above closes.
            if (mLoadUrl.contains("bindTeacher") || mLoadUrl.contains("uploadcommentpic")) {
                return;
            }
            if (mWebView != null) {
                mWebView.loadUrl(mLoadUrl);
            }
        }
        //再次绑定微信
        else if (action.equals("act_bind_wx_scope_suc")) {
            String bindId = intent.getStringExtra("bind_openId");
            String bindUserImg = intent.getStringExtra("bind_user_img");
            String bindUserName = intent.getStringExtra("bind_user_name");
            Logger.infoWithTag(TAG, "onSafeReceive: 再次绑定微信 - img = " + bindUserImg + ",nick = " + bindUserName);
            if (mWebView != null) {
                // Image and nickname are escaped before being placed inside the single-quoted
                // JavaScript arguments.
                mWebView.loadUrl("javascript:wxAuthBindSuc('" + escapeJs(bindUserImg) + "','" + escapeJs(bindUserName) + "')");
            }
        } else if (action.equals("act_bind_wx_scope_fai")) {
            String bindFaiMsg = intent.getStringExtra("bind_fai_msg");
            if (mWebView != null) {
                mWebView.loadUrl("javascript:wxAuthBindFai('" + escapeJs(bindFaiMsg) + "')");
            }
        }
    }

    /**
     * 转义后放入js单引号字符串
     */
    private static String escapeJs(String value) {
        // String.valueOf turns null into "null". Backslashes are doubled first so the ones added
        // for quotes and line breaks are not doubled again; "it's" becomes "it\'s" and "a\b"
        // becomes "a\\b".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    protected void onResume() {
        super.onResume();

        //===================================签到页面分享奖励
        if (signShareSuccess) {
            // Cleared first so the reward dialog is queued once per successful share.
            signShareSuccess = false;

            if (advertEntity != null) {
                //v2
                adRewardDialog = new NativeADRewardDialogV2();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("rewardADBean", advertEntity);
                mBundle.putString("profit", "" + signShareProfit);
                mBundle.putString("awardDes", "分享成功");
                adRewardDialog.setArguments(mBundle);
                if (!((AppCompatActivity) mContext).isFinishing()) {
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(adRewardDialog, "readRewardDialog");
                    // commitAllowingStateLoss lets the dialog be added even if the state was
                    // already saved, at the cost of losing it on restore.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else {
                NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
                Bundle mBundle = new Bundle();
                mBundle.putInt("showType", 4);
                mBundle.putInt("profit", signShareProfit);
                nativeRewardDialog.setArguments(mBundle);
                if (!((AppCompatActivity) mContext).isFinishing()) {
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(nativeRewardDialog, "readRewardDialog");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
        //====================================
        MobclickAgent.onPageStart("RenWuWebPage");
        resumed = true;

        // The push-income request runs 1000 ms after resume and only while needRefreshOnPermission
        // is true.
        if (DeviceUtils2.checkEnvironment(this) && needRefreshOnPermission) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ApiRequests.requestPushIncome(RWWebViewActivity.this, getSupportFragmentManager(), new ApiCallbacks.NotificationPermissionCallback() {
                        @Override
                        public void onResponse(String msg) {
                            Logger.error("用户开启了通知权限，刷新页面");
                            needRefreshOnPermission = false;
                            mWebView.loadUrl(mLoadUrl);
                        }
                    });
                }
            }, 1000);
        }

        if (mWebView != null) {
            // Both page functions are called on every resume; if the page defines neither, only
            // the page's script fails.
            mWebView.loadUrl("javascript:whetherbool()");

            mWebView.loadUrl("javascript:signReload()");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RenWuWebPage");
        // Clearing resumed stops handleMessage from showing the share guide while the screen is in
        // the background.
        resumed = false;
    }

    @Override
    public boolean isRegEventBus() {
        // onSignShareEvent is an EventBus subscriber, so this screen answers true here.
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 564 replaces any showing guide dialog with a new one built from msg.obj;
        // appending "" turns a null obj into "null". When not resumed the dialog is built but not
        // shown, and any exception is only logged.
        if (msg.what == 564) {
            try {
                if (!isFinishing()) {
                    if (guideShareDialog != null && guideShareDialog.isShowing()) {
                        guideShareDialog.dismiss();
                        guideShareDialog = null;
                    }
                    String content = (String) msg.obj;
                    guideShareDialog = GuideShare564Dialog.init(this, GuideShare564Dialog.process(), content + "");
                    if (resumed) {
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
     * 调用本地相册
     */
    private void openPhotoPicker() {
        Logger.infoWithTag("YYYBBB", "goToPhotos: ");
        // Picks one image from external media under request code 1024, which onActivityResult
        // matches.
        Intent getImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getImage.setType("image/*");
        startActivityForResult(getImage, 1024);
    }

    /**
     * 处理本地相册选择结果，requestCode 1024 为openPhotoPicker发出的请求
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes leave both callbacks pending, so the page's chooser stays waiting.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            deliverPickedUri(resultCode, data);
        } else if (requestCode == 1024 && resultCode == RESULT_CANCELED) {
            Logger.infoWithTag("YYYBBB", "onActivityResult: -- 5.0" + (fileChooserCallback == null));
            if (fileChooserCallback != null) {
                // Answering with null lets the WebView open a chooser again later.
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
            if (legacyFileCallback != null) {
                Logger.infoWithTag("YYYBBB", "onActivityResult: <5.0");
                legacyFileCallback.onReceiveValue(null);
                legacyFileCallback = null;
            }
        }
    }

    private void deliverPickedUri(int resultCode, Intent data) {
        Uri resultUri;
        // The single-URI callback takes precedence; both paths yield null when there is no data or
        // the result was not OK.
        if (legacyFileCallback != null) {
            resultUri = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            legacyFileCallback.onReceiveValue(resultUri);
            legacyFileCallback = null;
        } else {
            resultUri = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            if (fileChooserCallback != null) {
                Uri[] resultUris = new Uri[]{
                        resultUri
                };
                // A missing URI is sent as null, not a one-element array holding null.
                fileChooserCallback.onReceiveValue(resultUris[0] != null ? resultUris : null);
                fileChooserCallback = null;
            }
        }
    }
}
