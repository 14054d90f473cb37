/*
 * Hosts a web offer list in a WebView and bridges it to the device. initView configures the
 * WebView and registers XianWanJSBridge under the JavaScript name "android". It then builds the
 * list URL from the user code, a device ID, a stored OAID, the SDK level and an MD5 keycode over
 * those values, and loads it. Page scripts call the bridge to check, open, download or browse to
 * apps, and CheckInstall answers by calling back into the page. File inputs from the page go
 * through openFileChooser and return via onActivityResult under request code 102.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.io.Serializable;
import java.util.List;

public class XianWanGameActivity extends AppCompatActivity {
    private TextView mNavTitleView;
    private ImageView menuIcon;
    private TextView menuText;
    private LinearLayout backLayout;
    private ValueCallback<Uri> uploadCallback;
    /**
     * Held from onShowFileChooser until the chooser returns; handleMultiFileResult delivers to it
     * once and then clears it.
     */
    private ValueCallback<Uri[]> uploadCallbackArray;


    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_wan_game);
        initView();

    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        mWebView = findViewById(R.id.web_do_detail);
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        menuIcon = findViewById(R.id.image_tool_bar_menu1);
        backLayout = findViewById(R.id.ll_tool_bar_menu1_layout);
        menuText = findViewById(R.id.tv_tool_bar_menu2_text);
        backLayout.setVisibility(View.VISIBLE);
        // Back steps through the page history first and closes the screen only when there is none;
        // the menu text closes it straight away.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//取消Webview边缘渐变效果
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // No cache, so every load of the list goes to the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setAllowFileAccessFromFileURLs(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadCallbackArray = filePathCallback;
                XianWanGameActivity.this.openFileChooser();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果不是http,https,ftp 认为是第三方启动
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    // startsWith("http") already matches https, so only other schemes such as
                    // mailto: reach here. Such a URL is handed to an app only if some activity
                    // resolves it; otherwise it falls through to the loading below.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (list.size() > 0) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Below Android O the URL is loaded in this WebView and the call consumed; from O
                // on, the default returns false and the WebView loads it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        // Page scripts reach the bridge as window.android, and only its @JavascriptInterface
        // methods are callable.
        XianWanJSBridge xianWanJSBridge = new XianWanJSBridge(mWebView,this);
        mWebView.addJavascriptInterface(xianWanJSBridge, "android");
        // Example: on SDK level 28, version_sdk becomes "28".
        int sdkInt1 = Build.VERSION.SDK_INT;//运行的系统版本号
        String version_sdk = sdkInt1 + "";
        Logger.errorWithTag("info", "initView: =============version_sdk==" + version_sdk);

        String msaoaid = SpUtils.getString(MyApplication.getSingleton(), "SP_MSA_OAID", "");
        Logger.errorWithTag("info", "initView: =============msaoaid==" + msaoaid);
        String appsign = CommonUtils.getUserCode();
        String deviceid = getPhoneDeviceId();
        String appid = "YOUR_APP_ID";
        String xwversion = "2";
        // keycode is the lower-cased MD5 hex of appid, deviceid, msaoaid, version_sdk, xwversion
        // and appsign, concatenated in that order with a fixed suffix. The same values also go out
        // as query parameters, so changing any one means recomputing the keycode from the
        // identical string.
        String keycode_head = appid + deviceid + msaoaid + version_sdk + xwversion + appsign + "YOUR_APP_SECRET";
        String keycode = EncryptUtils.encryptMD5ToString(keycode_head.getBytes()).toLowerCase();
        String listUrl = "https://h5.17xianwan.com/try/try_list_plus.aspx?"
                + "ptype=2"
                + "&appsign=" + appsign
                + "&deviceid=" + deviceid
                + "&appid=" + appid
                + "&androidosv=" + version_sdk
                + "&msaoaid=" + msaoaid
                + "&keycode=" + keycode
                + "&xwversion=" + xwversion;
        mWebView.loadUrl(listUrl);
        String url = mWebView.getUrl();
        Logger.errorWithTag("info", "initView: ================" + url);
    }

    @SuppressLint("MissingPermission")
    private String getPhoneDeviceId() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
            if (tm.getDeviceId() == null || tm.getDeviceId().equals("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = tm.getDeviceId(0);
                }
            } else {
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
        }
        return deviceId;
    }

    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // 102 is the request code that onActivityResult and handleMultiFileResult check for.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 102) {
            // With no callback waiting there is nothing to answer.
            if (uploadCallback == null && uploadCallbackArray == null) {
                return;
            }
            Uri result = null;
            // result stays null when the chooser was cancelled or returned no intent.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            if (uploadCallbackArray != null) {
                handleMultiFileResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleMultiFileResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode != 102) {
            return;
        }
        if (uploadCallbackArray == null) {
            return;
        }
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A single picked file takes precedence over the clip items
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadCallbackArray.onReceiveValue(results);
        // Cleared after delivery, because the callback may be used only once.
        uploadCallbackArray = null;
        return;
    }

    /**
     * Its methods are invoked by page scripts on a WebView background thread, not on the UI
     * thread.
     */
    public class XianWanJSBridge implements Serializable {
        private final WebView webView;
        private final Context mContext;

        public XianWanJSBridge(WebView webView, Context context) {
            super();
            this.webView = webView;
            mContext = context;
        }

        @JavascriptInterface
        public void CheckInstall(String packageName) {
            boolean installed = AppUtils.isAppInstalled(packageName);
            Logger.errorWithTag("TAG", "CheckInstall: =============" + installed);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                webView.loadUrl("javascript:CheckInstall_Return(" + (installed ? "1)" : "0)"));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void OpenAPP(String packageName) {
            // Delegates to AppUtils.launchApp with the package name exactly as the page sent it.
            AppUtils.launchApp(packageName);
        }

        @JavascriptInterface
        public void InstallAPP(String url) {
            //判断是否有下载依赖权限
            if (!checkWritePermission()) {
                // Without storage write permission the download is left to the browser; with it,
                // DownloadHelper fetches the file inside the app.
                ActivityNavigator.getInstance().openBrowserFromContext(mContext, url);
            } else {
                DownloadHelper downloadHelper = new DownloadHelper(mContext);
                downloadHelper.download(url);
            }
        }

        @JavascriptInterface
        public void Browser(String url) {
            ActivityNavigator.getInstance().openBrowserFromContext(mContext, url);
        }

        //判断是否有写入存储权限
        private boolean checkWritePermission() {
            // Checks only the current grant state and never requests it, so InstallAPP keeps using
            // the browser until the permission is granted.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
    }
}
