/*
 * Shows one web page whose URL arrives in the "doweb_bundle" extra, and hands downloads, photo
 * picks, special URL schemes, back navigation and sharing to native code. onCreate reads the
 * bundle and calls initWeb. initWeb sets a login cookie, configures the WebView and installs
 * download, chrome and client callbacks before the first loadUrl. urlCache records each distinct
 * URL that starts loading, and its size decides whether the second toolbar button shows. Local
 * broadcasts reload this page from outside, and finish() sends broadcasts that let other screens
 * refresh. A file chooser callback is held in a field until onActivityResult answers it.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import android.widget.Toast;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_AdTitleKey;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.share.BottomDialogBuilder;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Constants;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.GuideShare564Dialog;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 说明 ：所有加载h5页面及下载
 */
public class STWebViewActivity extends BaseActivity {
    private final String TAG = STWebViewActivity.class.getSimpleName();

    private WebView mWebView;
    private LinearLayout netErrorLayout; // 网络错误布局
    private TextView mNavTitleView;
    private ImageView toolBarMenu1Image;
    private LinearLayout toolBarMenu1Layout; // 工具条-左边按钮-返回代理
    private TextView toolBarMenu2Text;
    private ImageView loadingImageView;
    private AnimationDrawable animationDrawable;

    /**
     * Set by onShowFileChooser and answered exactly once in onActivityResult or
     * deliverChooserResult, then cleared so a stale callback is never reused.
     */
    private ValueCallback<Uri[]> filePathCallback;//5.0选择
    private ValueCallback filePathCallbackLegacy;//5.0以下选择
    private final int pendingRequestCode = 100;
    private final int storageRequestCode = 101;
    /**
     * Read once in onPageFinished and reset there, so only the first finished load after creation
     * shows the reward or guide dialog.
     */
    private boolean rewardPending; // 等待加载完成后 激励视频弹窗等操作
    private String mLoadUrl = "";
    private String downloadUrl = "";
    private AndroidJsUtils mAndroidJsUtils = null;
    private String pushEnter = "0"; // 1-从消息进入  则需要返回到首页
    private ShimmerTextView loadingShimmerText;
    private LinearLayout loadingLayout;
    /**
     * Loaded from the database in onCreate. When non-null, its comma-separated title keys are
     * matched against the page title before any download starts.
     */
    private Tab_AdTitleKey adTitleKey = null;
    private String text = "";
    private int type;
    private GuideShare564Dialog guideShareDialog;
    /**
     * Tracks whether the activity is in the foreground, so handleMessage builds the guide dialog
     * at any time but shows it only while resumed.
     */
    private boolean isResumed = false;
    private String APPAUTHCODE;

    /**
     * Checked in onResume. The push-income callback clears it after reloading the page, so the
     * reload happens once per pending request.
     */
    private boolean notificationRefreshPending; // 等待通知权限授予后引导刷新

    /**
     * Keyed and valued by the URL itself, so a URL seen twice is stored once. A size above 1 means
     * the user has moved past the first page, and the close button on the right of the toolbar
     * becomes visible.
     */
    private LinkedHashMap<String, String> urlCache; // 访问历史

    /**
     * Bundle.getInt returns 0 when "isLun" is absent, and the field also stays 0 when there is no
     * bundle, so both cases send the exit-update broadcast in finish().
     */
    int lunMode; //为0时退出页面发送更新广播

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debugWithTag(TAG, "onNewIntent-----");
        // setIntent makes later getIntent calls see the new extras, but the page is not reloaded,
        // because onCreate has already read the bundle.
        setIntent(intent);
        if (intent != null) {
            String test = intent.getStringExtra("test");
            Logger.debugWithTag(TAG, "onNewIntent = " + test);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlCache = new LinkedHashMap<>();
        // Created before the layout so the same instance can be registered as the "mobile"
        // JavaScript interface in initWeb.
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        this.setContentView(R.layout.activity_do_web); // 设置渲染视图layout
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Each of these actions is handled in onSafeReceive. This instance also receives the
        // "act_web_before_url_" it sends itself when closing.
        regBroadcastRecv(
                "act_bind_refresh_", //绑定手机号刷新页面
                "act_web_before_url_",//返回原先url
                 "act_bind_wx_scope_suc",//用户再次绑定微信成功
                 "act_bind_wx_scope_fai");//用户再次绑定微信失败

        loadingImageView = findViewById(R.id.image_do_web_loading);//加载中动画
        mWebView = findViewById(R.id.web_do_detail); // 主展示界面
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);//TitleBar标题
        toolBarMenu1Image = findViewById(R.id.image_tool_bar_menu1);//TitleBar返回箭头
        toolBarMenu1Layout = findViewById(R.id.ll_tool_bar_menu1_layout); // TitleBar左侧返回父控件标识
        toolBarMenu2Text = findViewById(R.id.tv_tool_bar_menu2_text); // 标识
        netErrorLayout = findViewById(R.id.ll_net_error_layout); // 网络报错布局
        loadingShimmerText = findViewById(R.id.smimer_artical_content_loading_txt);
        loadingLayout = findViewById(R.id.ll_artical_content_loading_layout);
        // The cast requires the loading image in the layout to hold an AnimationDrawable. Any
        // other drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) loadingImageView.getDrawable();

        toolBarMenu1Layout.setVisibility(View.VISIBLE); //工具条左边返回键显示
        toolBarMenu1Layout.setOnClickListener(this);
        toolBarMenu2Text.setOnClickListener(this);
        netErrorLayout.setOnClickListener(this);

        // Without the bundle every load parameter keeps its field default, mLoadUrl stays "", and
        // the activity closes below.
        Bundle bundle1 = getIntent().getBundleExtra("doweb_bundle"); // 创建包接收传值
        Logger.infoWithTag(TAG, "onCreate: initData-do - " + (bundle1 == null ? 0 : bundle1.size()));
        if (bundle1 != null) {
            mLoadUrl = bundle1.getString("loadUrl", "");
            // Defaults to "" when absent. Only the exact value "1" routes back navigation to the
            // main or home screen instead of plainly finishing.
            pushEnter = bundle1.getString("pushEnter", "");
            lunMode = bundle1.getInt("isLun");
            Logger.infoWithTag(TAG, "onCreate: initData-do - " + mLoadUrl.length());
            text = bundle1.getString("text");
            type = bundle1.getInt("type", 0);
        }

        Logger.debugWithTag(TAG, "pushEnter = " + pushEnter);

        // Requires both a bundle and a true "lingqu" flag. Any other case leaves no dialog
        // pending.
        rewardPending = bundle1 != null && bundle1.getBoolean("lingqu", false);
        adTitleKey = JkdDBManager.getInstance().getADTitleKeyData();
        Logger.debugWithTag(TAG, "活动mLoadUrl = " + mLoadUrl);
        // Recorded before validation, so the starting URL is always the first entry and counts
        // toward the size check in onPageFinished.
        urlCache.put(mLoadUrl, mLoadUrl);
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            initWeb();
        } else {
            mLoadUrl = "";
            // Returning right after finish() skips reading the auth code, which only matters when
            // the page can navigate back to the main activity.
            DeviceUtils2.showToast("获取url失败!");
            finish();
            return;
        }

        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")) {
            // An empty stored code becomes "0", so openMainActivity always receives a non-empty
            // value.
            APPAUTHCODE = "0";
        }
    }

    /**
     * Checked before every download. A false result routes through a permission request and then
     * onRequestPermissionsResult.
     */
    private boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read. An empty result array, as on a cancelled request, starts
        // neither a download nor the browser.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // On denial the saved downloadUrl is opened in a browser instead. On grant the
                // same URL goes to DownloadHelper.
                ActivityNavigator.getInstance().openBrowser(this, downloadUrl);
            } else {
                DownloadHelper downloadHelper = new DownloadHelper(mContext);
                downloadHelper.download(downloadUrl);
            }
        }
    }

    private void initWeb() {
        String username = "";
        // The first element of the login info is used as the cookie's user part. With no login
        // info it stays "", so the cookie still carries the platform and version.
        String[] loginfo = CommonUtils.getLoginInfo( MyApplication.getAppContext());
        if (loginfo != null && loginfo.length > 0) {
            Logger.errorWithTag(TAG, "获取openid = " + loginfo[0]);
            username = loginfo[0];
        }

        CookieManager cookieManager = CookieManager.getInstance();
        String shareDomainHost = SpUtils.getString(MyApplication.getAppContext(),
                "sp_domin_host", "");
        String set_cookie = "xz_jkd_appkey=" + username + "!android!" + DeviceUtils2.getVersionCode() + "; domain=" + shareDomainHost;

        if (mLoadUrl != null && !mLoadUrl.equals("")) {
            // The cookie is set on the host stored under "sp_domin_host" with Path=/. For example,
            // user "abc" and version code 12 give "xz_jkd_appkey=abc!android!12".
            cookieManager.setCookie(shareDomainHost, "xz_jkd_appkey=" + username + "!android!" + DeviceUtils2.getVersionCode() + "; Path=/");

        }

        // From Lollipop on, flush() persists cookies and third-party cookies are allowed. Older
        // versions sync through CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }

        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            Logger.debugWithTag(TAG, "获取到到cookie = " + cookieManager.getCookie(mLoadUrl));
        }
        // 配置webView
        WebSettings wSet = mWebView.getSettings();
        wSet.setJavaScriptEnabled(true);// 设置js可用
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER); // 取消WebView中滚动或拖动到顶部、底部时的阴影
        wSet.setDefaultTextEncodingName("utf-8"); // 设置网页的默认编码
        wSet.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        wSet.setLoadWithOverviewMode(true); // 打开网页时，自适应手机屏幕没有滚动内容
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        wSet.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);// 支持jS打开新窗口
        wSet.setAppCacheEnabled(true);//设置应用缓存是否可用。
        wSet.setAllowFileAccessFromFileURLs(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach the AndroidJsUtils methods through the global name "mobile".
        mWebView.addJavascriptInterface(mAndroidJsUtils, "mobile"); // JS interface name is 'mobile'
        // The download decision compares the current toolbar title, which onReceivedTitle keeps in
        // step with the page, against the keys from adTitleKey.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                final String doweb_webTitle_Txt = mNavTitleView.getText().toString();
                if (adTitleKey != null) {
                    final List<String> tempList = new ArrayList<>();
                    String doweb_root_title = "" + adTitleKey.getTitle_key().toString();
                    // An empty key string skips the title check and downloads at once, the same as
                    // when adTitleKey is null.
                    if (doweb_root_title.length() > 0) {
                        // Each key that appears in the title is collected. Keys "A,B" with title
                        // "xBx" collect ["B"], so the delayed step shows the toast and goes back.
                        // Title "xCx" collects nothing and the download goes ahead.
                        String[] doweb_keysArr = doweb_root_title.split(",");
                        for (int i = 0; i < doweb_keysArr.length; i++) {
                            Logger.log("doweb_keysArr[i]:" + doweb_keysArr[i]);
                            if (doweb_webTitle_Txt.contains(doweb_keysArr[i])) {
                                tempList.add(doweb_keysArr[i]);
                            }
                        }
                        Logger.log("doweb_tempList.size():" + tempList.size());

                        // The decision runs 3000 ms later. The isFinishing check stops it from
                        // acting on an activity that is already closing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    if ((tempList == null ? 0 : tempList.size()) > 0) {
                                        DeviceUtils2.showToast("红包已被抢光！");
                                        if (mWebView != null && mWebView.canGoBack()) {
                                            mWebView.goBack();
                                        }
                                    } else {
                                        // Saved in the field so onRequestPermissionsResult, which
                                        // has no URL of its own, can download or open it after the
                                        // dialog.
                                        downloadUrl = url;
                                        Logger.log("doweb_url:" + url);
                                        if (!checkWritePermission()) {
                                            ActivityCompat.requestPermissions(STWebViewActivity.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    storageRequestCode);
                                        } else {
                                            DownloadHelper downloadHelper = new DownloadHelper(STWebViewActivity.this);
                                            downloadHelper.download(url);
                                        }
                                    }
                                }
                            }
                        }, 3000);
                    } else {
                        downloadUrl = url;
                        if (!checkWritePermission()) {
                            ActivityCompat.requestPermissions(STWebViewActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    storageRequestCode);
                        } else {
                            DownloadHelper downloadHelper = new DownloadHelper(STWebViewActivity.this);
                            downloadHelper.download(url);
                        }
                    }
                } else {
                    downloadUrl = url;
                    if (!checkWritePermission()) {
                        ActivityCompat.requestPermissions(STWebViewActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                storageRequestCode);
                    } else {
                        DownloadHelper downloadHelper = new DownloadHelper(STWebViewActivity.this);
                        downloadHelper.download(url);
                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title drives the download keyword check and the broadcasts sent from
                // finish().
                mNavTitleView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the spinner only when progress reports exactly 50. If that value is
                // skipped, onPageFinished still hides it.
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
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Logger.infoWithTag("YYYBBB", "onShowFileChooser: >5.0 选择");
                // Returning true commits this activity to calling onReceiveValue later.
                // onActivityResult does so with the picked image or with null.
                STWebViewActivity.this.filePathCallback = filePathCallback;
                choosePhoto();
                return true;
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果是这种格式的url ,调用系统浏览器进行打开处理
                try {
                    String scheme = Uri.parse(url).getScheme();
                    // URLs with these schemes cannot load in the WebView, so they go to
                    // openBrowser and the WebView does not navigate.
                    if ("weixin".equals(scheme) || "alipays".equals(scheme)) {
                        ActivityNavigator.getInstance().openBrowser(STWebViewActivity.this,url);
                        return true;
                    }
                    // A bindTeacher link opens in a new instance of this activity, unless this
                    // instance was itself started for a bindTeacher URL. In that case it loads
                    // here.
                    if (url.contains("bindTeacher")) {
                        if (!mLoadUrl.contains("bindTeacher")) {
                            ActivityNavigator.getInstance().openSTWebView(STWebViewActivity.this, url);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    if (url.contains("uploadcommentpic")) {//代表是上传图片 原生处理
                        ActivityNavigator.getInstance().openSTWebView(STWebViewActivity.this, url);
                        return true;
                    }
                    //如果是以tel开头的跳转事件
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);  //启动拨号拦截一下开启app，而不是直接让webview处理
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //如果url是http或https开头的直接执行super
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                }
                //不是以http或https开头的通过intent的方式跳转，  ACTION_VIEW的intent去启动app
                else if (url.indexOf(".qq.com") > -1) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled on any certificate error, so such a page never shows and
                // the error layout may appear instead.
                handler.cancel(); // 证书错误时取消加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debugWithTag(TAG, "活动页面 加载错误了 - " + description);
                // The error layout stays until tapped. The click handler then hides it and reloads
                // mLoadUrl.
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only a URL not seen before is added. Loading A and then B gives a size of 2, so
                // onPageFinished shows the close button.
                if (urlCache != null && !urlCache.containsKey(url)) {
                    urlCache.put(url, url);
                }
                if (loadingImageView != null) {
                    if (loadingImageView.getVisibility() == View.GONE) {
                        loadingImageView.setVisibility(View.VISIBLE);
                    }
                    if (animationDrawable != null) {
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

                // Recomputed after every load, so the close button appears once a second distinct
                // URL has started loading.
                if (urlCache != null && 1 < urlCache.size()) {
                    toolBarMenu2Text.setVisibility(View.VISIBLE);
                } else {
                    toolBarMenu2Text.setVisibility(View.GONE);
                }

                Logger.errorWithTag(TAG,"onPageFinished -  + url:"+url);
                if (rewardPending) {
                    // Cleared before any dialog is shown, so later loads, including reloads from
                    // broadcasts, never show it again.
                    rewardPending = false;
                    // Type 2 shows the share guide dialog with the bundle text. Any other type
                    // shows the read-reward dialog for the starting URL.
                    if (type == 2) {
                        GuideShare564Dialog.init(STWebViewActivity.this, 5, text).show();
                    } else {
                        DialogReadReward.instance().showReward(text, mLoadUrl, "", "", 13, type, 2000);
                    }
                }
            }
        });

        // onCreate has already rejected an empty URL, so this branch loads the page in every path
        // that reaches it.
        if (mLoadUrl != null && !"".equals(mLoadUrl)) {
            mWebView.loadUrl(mLoadUrl);
        } else {
            DeviceUtils2.showToast("获取活动url失败");
        }
        Logger.errorWithTag("TAG", "活动加载完成" + mLoadUrl);

    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_tool_bar_menu1_layout:
                // goBack() must run before mWebView.goBack(), because it removes the entry keyed
                // by the URL currently shown. Stepping back first would remove the previous page
                // instead.
                if (mWebView != null && mWebView.canGoBack()) {
                    goBack();
                    mWebView.goBack();
                    Logger.error("刷新任务中心1:" + mLoadUrl);
                    Logger.error("刷新任务中心1:" + mNavTitleView.getText().toString().trim());
                    Logger.error("刷新任务中心1urlCache.size():" + urlCache.size());
                } else {
                    // With no history left, a page opened from a push message opens the main
                    // activity. Other cases broadcast that the earlier page should reload, then
                    // close.
                    if (pushEnter != null && pushEnter.equals("1")) {
                        ActivityNavigator.getInstance().openMainActivity(this,APPAUTHCODE);
                    } else {
                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(),
                                "act_web_before_url_");
                        finish();
                    }
                }
                break;
            case R.id.ll_net_error_layout:
                // Retry always reloads the starting URL, not the URL that failed.
                netErrorLayout.setVisibility(View.GONE);
                if (mWebView != null) {
                    mWebView.loadUrl(mLoadUrl);
                }
                break;
            // The close button leaves the page whatever history it holds. It shares the exit logic
            // of the back arrow but never steps back.
            case R.id.tv_tool_bar_menu2_text:
                if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openMainActivity(this,APPAUTHCODE);
                } else {
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(),
                            "act_web_before_url_");
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back arrow, with two differences at the first page: a push entry opens the
        // home tab without finishing, and the broadcast is sent after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                goBack();
                mWebView.goBack();
                return true;
            } else {
                if (pushEnter != null && pushEnter.equals("1")) {
                    ActivityNavigator.getInstance().openHomeTab(this);
                } else {
                    finish();
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_before_url_");
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes the current URL from urlCache and updates the close button. Starting from {A, B}
     * while on B removes B, leaving size 1, so the button hides. A current URL that was never
     * recorded, as after a redirect, removes nothing.
     */
    private void goBack() {
        if (urlCache != null && 0 < urlCache.size()) {
            Logger.error("webView Url :" + mWebView.getUrl());
            urlCache.remove(mWebView.getUrl());
            if (1 < urlCache.size()) {
                toolBarMenu2Text.setVisibility(View.VISIBLE);
            } else {
                toolBarMenu2Text.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy: ");
        if (urlCache != null) {
            urlCache.clear();
            urlCache = null;
        }

        if (mWebView != null) {
            // The WebView is detached from its parent before destroy(), and the field is nulled so
            // later callbacks skip it through their null checks.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Drops pending posts on the base handler, including the delayed push-income request
        // queued by onResume.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // When the page title is exactly "提现", a balance-update broadcast goes out as the page
        // closes.
        if (!TextUtils.isEmpty(mNavTitleView.getText().toString().trim()) &&
                mNavTitleView.getText().toString().trim().equals("提现")) {
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(),
                    "act_update_user_money_");
        }

        Logger.error("mLoadUrl.equals(Constants.URL_PUSH_PERMISSION):" + mLoadUrl.equals(Constants.URL_PUSH_PERMISSION));

        // The mine-center refresh broadcast needs all three checks: a non-empty title, a title
        // containing "通知", and the starting URL equal to Constants.URL_PUSH_PERMISSION.
        if (!TextUtils.isEmpty(mNavTitleView.getText().toString().trim()) &&
                mNavTitleView.getText().toString().trim().contains("通知") &&
                mLoadUrl.equals(Constants.URL_PUSH_PERMISSION)) {
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_mine_center_http_request");//通知任务中心刷新数据
        }

        // Runs on every way this activity closes, including the early finish() in onCreate when no
        // URL was given.
        if (lunMode == 0) {
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_web_exit_update");
        }
        super.finish();
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        // Receiving this action reloads the starting URL, not the page currently shown.
        if (action.equals("act_bind_refresh_")) {//绑定手机号刷新页面
            Logger.log("绑定手机号刷新页面--");
            if (mWebView != null) {
                mWebView.loadUrl(mLoadUrl);
            }
        } else if (action.equals("act_web_before_url_")) { //返回之前的网页
            boolean isRefreshPage = true;
            // Instances started for bindTeacher or uploadcommentpic URLs skip the reload that
            // other instances perform when a page closes.
            if (mLoadUrl.contains("bindTeacher") || mLoadUrl.contains("uploadcommentpic")) {
                isRefreshPage = false;
            }
            if (isRefreshPage && mWebView != null) {
                mWebView.loadUrl(mLoadUrl);
            }
        }else if (action.equals("act_bind_wx_scope_suc")) {
            intent.getStringExtra("bind_openId");
            String img = intent.getStringExtra("bind_user_img");
            String nick = intent.getStringExtra("bind_user_name");
            Logger.infoWithTag(TAG, "onSafeReceive: 再次绑定微信 - img = " + img + ",nick = " + nick);
            if (mWebView != null) {
                // JSONObject.quote turns each value into an escaped JavaScript string literal.
                // String.valueOf turns a missing extra into the text "null", so a missing nick is
                // passed as "null".
                mWebView.loadUrl("javascript:wxAuthBindSuc(" + JSONObject.quote(String.valueOf(img)) + ","
                        + JSONObject.quote(String.valueOf(nick)) + ")");
            }
        }else if (action.equals("act_bind_wx_scope_fai")) {
            String msg = intent.getStringExtra("bind_fai_msg");
            if (mWebView != null) {
                // The failure message is quoted the same way, so the page's wxAuthBindFai always
                // receives one string argument.
                mWebView.loadUrl("javascript:wxAuthBindFai(" + JSONObject.quote(String.valueOf(msg)) + ")");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShouTuPage");
        isResumed = true;
        // The push-income request runs only when checkEnvironment passes and a refresh is pending.
        // It is posted 1000 ms later on mHandler, which onDestroy clears.
        if (DeviceUtils2.checkEnvironment(this)) {
            if (notificationRefreshPending) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ApiRequests.requestPushIncome(STWebViewActivity.this, getSupportFragmentManager(),
                                new ApiCallbacks.NotificationPermissionCallback() {
                                    @Override
                                    public void onResponse(String content) {
                                        Logger.error("用户开启了通知权限，刷新页面");
                                        notificationRefreshPending = false;
                                        // Reloads the starting URL so the page reflects the new
                                        // state, and the flag cleared just above stops a repeat on
                                        // the next resume.
                                        mWebView.loadUrl(mLoadUrl);
                                    }
                                });
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShouTuPage");
        isResumed = false;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Messages whose what is 564 replace any showing guide dialog with a new one built from
        // msg.obj. Every message, this one included, is still passed to the base handler.
        if (msg.what == 564) {
            try {
                if (!isFinishing()) {
                    if (guideShareDialog != null && guideShareDialog.isShowing()) {
                        guideShareDialog.dismiss();
                        guideShareDialog = null;
                    }
                    String content = (String) msg.obj;
                    guideShareDialog = GuideShare564Dialog.init(this, GuideShare564Dialog.process(), "" + content);
                    // While paused, the dialog is built and stored but not shown.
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

    private void choosePhoto() {
        Logger.infoWithTag("YYYBBB", "goToPhotos: ");
        // Picks from external image storage. Request code 1024 is the one onActivityResult checks.
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        choosePictureIntent.setType("image/*");
        startActivityForResult(choosePictureIntent, 1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A successful pick goes to deliverChooserResult. A cancel answers both callbacks with
        // null so the page can open the chooser again.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            deliverChooserResult(resultCode, intent);
        } else if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            //5.0 点击选项后取消回调
            Logger.infoWithTag("YYYBBB", "onActivityResult: -- 5.0" + (filePathCallback == null));
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbackLegacy != null) {
                Logger.infoWithTag("YYYBBB", "onActivityResult: <5.0");
                filePathCallbackLegacy.onReceiveValue(null);
                filePathCallbackLegacy = null;
            }
        }
    }

    private void deliverChooserResult(int resultCode, Intent intent) {
        if (filePathCallbackLegacy != null) {
            // Gives the single picked Uri, or null when the intent is missing or the result was
            // not OK. The callback is cleared after use.
            Uri result = ((intent == null) || (resultCode != RESULT_OK)) ? null : intent.getData();
            filePathCallbackLegacy.onReceiveValue(result);
            filePathCallbackLegacy = null;
        } else if (filePathCallback != null) {
            // Wraps the picked Uri in a one-element array. Passes null instead of an array holding
            // null, for example when the intent carried no data.
            Uri[] result = new Uri[]{((intent == null) || (resultCode != RESULT_OK)) ? null : intent.getData()};
            filePathCallback.onReceiveValue(result[0] != null ? result : null);
            filePathCallback = null;
        }
    }

    public void showSharePopup() {
        // Builds a bottom dialog from pop_choose_share_big. Each option performs its action and
        // then dismisses the dialog. The cancel button only dismisses.
        BottomDialogBuilder.getInstance()
                .setBottom(true)
                .setEnabled(true)
                .setListener(new BottomDialogBuilder.OnDialogInitListener() {
                    @Override
                    public void onDialogInit(View view, final Dialog dialog) {
                        TextView weixinButton = view.findViewById(R.id.id_weixin);
                        TextView qqButton = view.findViewById(R.id.id_qq);
                        TextView circleButton = view.findViewById(R.id.id_circle);
                        TextView qzoneButton = view.findViewById(R.id.id_qzone);
                        TextView erweimaButton = view.findViewById(R.id.id_erweima);
                        TextView linkButton = view.findViewById(R.id.id_link);

                        // The id_weixin button calls shareToWeixinMoments, which shares an image
                        // on the "timegroup" channel.
                        weixinButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareToWeixinMoments();
                                dialog.dismiss();
                            }
                        });

                        qqButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareToQq();
                                dialog.dismiss();
                            }
                        });

                        circleButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The circle button and the erweima button both open
                                // InIcomeNewActivity with type "erweima".
                                Intent intent = new Intent(STWebViewActivity.this, InIcomeNewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "erweima");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                        qzoneButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareToQzone();
                                dialog.dismiss();
                            }
                        });

                        erweimaButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(STWebViewActivity.this, InIcomeNewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "erweima");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                        linkButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies a share link on the "copylink" channel, then confirms
                                // with a toast before dismissing.
                                ShareHelper.shareUrlCopy("", "", "receive", "copylink", mContext, "");
                                Toast.makeText(STWebViewActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });

                        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(this, R.layout.pop_choose_share_big);
    }

    private void shareToWeixinMoments() {
        // Passes empty strings for the other arguments and the "receive" tag, the same as the
        // other share helpers.
        ShareHelper.shareWxImage("", "receive", "timegroup", mContext, "");
    }

    private void shareToQq() {
        // Plain share on the "qq" channel through ShareHelper.shareSimple.
        ShareHelper.shareSimple("", "", "receive", "qq", mContext, "");
    }

    private void shareToQzone() {
        // Shares on the "qqspace" channel through ShareHelper.shareWithFallback.
        ShareHelper.shareWithFallback("", "", "receive", "qqspace", mContext, "");
    }
}
