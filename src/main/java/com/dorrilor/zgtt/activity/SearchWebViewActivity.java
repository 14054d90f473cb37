/*
 * Shows a search result page in a WebView, taking the start URL, the search text and a JavaScript
 * snippet from the "searchweb_bundle" extra. The snippet is run once each when load progress first
 * reaches 15, 30 and 70 percent, and again after every finished page. Http links stay in the
 * WebView, other schemes go to other apps, and a repeat of the same URL within 600 ms is dropped
 * by shouldAllowUrl. The second http link followed starts a 10-second timer that records the
 * search task and, on success, posts a SearchmeEvent; back press and onDestroy cancel that timer.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BdSearchBean;
import com.dorrilor.zgtt.entity.SearchmeEvent;
import com.dorrilor.zgtt.proconfig.SearchApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class SearchWebViewActivity extends BaseActivity {


    private String mLoadUrl = "";
    private WebView webView;
    private ClearEditText searchEditText;
    private String searchText;
    View toolbarMenuView;
    View closeView;

    Handler handler;
    Runnable runnable;
    String key;

    /**
     * These flags are never reset, so each progress threshold triggers the snippet once for the
     * life of the activity, not once per page.
     */
    private boolean jsNotInjectedAt15 = true;  // 标记进度 15% 时是否需要注入 JS
    private boolean jsNotInjectedAt30 = true;  // 标记进度 30% 时是否需要注入 JS
    private boolean jsNotInjectedAt70 = true;
    private String js_code;
    /**
     * Counts only http navigations that pass shouldOverrideUrlLoading, so it equals 2 exactly once
     * and the reward timer can be posted at most once.
     */
    int pageOpenCount = 0;  //记录搜索页面打开的次数 在第二次打开时计算 时间
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_web_view);
        toolbarMenuView = findViewById(R.id.image_tool_bar_menu1);
        key = SpUtils.getString(MyApplication.getAppContext(), "SP_SEARCH_KEY_S", "your_search_key");
        searchEditText = (ClearEditText) findViewById(R.id.et_search_ak);
        closeView = findViewById(R.id.image_tool_bar_menu2);
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        handler = new Handler();
        // Posted only from shouldOverrideUrlLoading and removed in onBackPressed and onDestroy; a
        // failed report is ignored and nothing is retried.
        runnable = new Runnable() {
            @Override
            public void run() {
                SearchApi.recordSearchTask(new SearchApi.SearchCallback() {
                    @Override
                    public void onSuccess7(BdSearchBean bdSearchBean) {
                        //上报完成成功 更新 记录列表
                        EventBus.getDefault().post(new SearchmeEvent());
                    }

                    @Override
                    public void onFailed(String msg) {

                    }

                });

            }
        };

        webView = findViewById(R.id.search_web_view);

        // 设置WebView属性和行为
        configureWebSettings();

        // 设置 WebViewClient 来处理 URL 加载
        webView.setWebViewClient(new WebViewClient() {
            // Returning true on every path means the WebView never navigates on its own: it is
            // blocked, reloaded here with loadUrl, or handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 短时间内重复加载同一 URL 时忽略
                if (!shouldAllowUrl(url)) {
                    // 重复加载，阻止跳转
                    return true;
                }

                // http/https 链接在当前 WebView 中加载
                if (url.startsWith("http") || url.startsWith("https")){
                    // For example the first link clicked makes the count 1 and does nothing; the
                    // second makes it 2 and starts the timer; a third makes it 3 and the timer is
                    // not started again.
                    pageOpenCount++;
                    if (pageOpenCount == 2) {
                        //只有在 打开第二次 网页时才计时 到时自动上报
                        handler.postDelayed(runnable, 10000); // 10秒后执行
                        //提示 滑动并认真仔细阅读一段时间可获得奖励
                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "SP_SEARCH_DIALOG_2", false)){
                            // The flag is saved before the toast, so the long hint is shown once
                            // per install and the string resource is shown on each later run.
                            SpUtils.putBoolean(MyApplication.getAppContext(), "SP_SEARCH_DIALOG_2",true);
                            DeviceUtils2.showToast("滑动并认真仔细阅读一段时间可获得奖励");
                        }else {
                            DeviceUtils2.showToast(getString(R.string.search_read_toast));
                        }
                    }
                    view.loadUrl(url);
                }else{
                    // Any scheme other than http or https is offered to an outside app as a
                    // browsable ACTION_VIEW. Clearing the component and selector keeps the intent
                    // implicit. A failure is caught and only logged, for example when no app
                    // handles the scheme.
                    try {
                        // 使用隐式 Intent 打开其他类型的 URL
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                }
                return null;
            }
            //网页加载结束时 注入JS
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Unlike the progress hooks, this runs the snippet after every finished page,
                // including pages opened later from links.
                if (!TextUtils.isEmpty( js_code)){
                    webView.loadUrl("javascript:" + js_code);
                }


            }
        });

        // 设置 WebChromeClient 来处理进度变化
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 在 15%、30% 和 70% 的进度时注入 JS 代码
                if (newProgress >= 15
                        && jsNotInjectedAt15
                        && !TextUtils.isEmpty(js_code)) {
                    webView.loadUrl("javascript:" + js_code);
                    jsNotInjectedAt15 = false;
                }

                if (newProgress >= 30
                        && jsNotInjectedAt30
                        && !TextUtils.isEmpty(js_code)){
                    webView.loadUrl("javascript:" + js_code);
                    jsNotInjectedAt30 = false;
                }

                if (newProgress >= 70
                        && jsNotInjectedAt70
                        && !TextUtils.isEmpty(js_code)){
                    webView.loadUrl("javascript:" + js_code);
                    jsNotInjectedAt70 = false;
                }
            }
        });

        // 获取传递的参数并加载 URL
        Bundle bundle = getIntent().getBundleExtra("searchweb_bundle");
        // Without the bundle the URL stays empty and nothing is loaded, but the page still opens
        // with empty search text.
        if (bundle != null) {
            mLoadUrl = bundle.getString("loadUrl", "");
            searchText = bundle.getString("search_text", "");
            js_code = bundle.getString("js_code","");
            Logger.errorWithTag("js注入", "js_code: "+js_code);
        }
        if (!TextUtils.isEmpty(mLoadUrl)) {
            Logger.errorWithTag("spsp", mLoadUrl);
            webView.loadUrl(mLoadUrl);
        }
        searchEditText.setText(searchText);
        // The counter is kept in preferences, so this hint is shown on the first two openings
        // across app runs and never after that.
        int showCount = SpUtils.getInt(MyApplication.getAppContext(), "SP_SEARCH_DIALOG", 0);

        if (showCount < 2) {
            DeviceUtils2.showToast("选择一个你感兴趣的内容,阅读一会");
            SpUtils.putInt(MyApplication.getAppContext(), "SP_SEARCH_DIALOG", showCount + 1);
        }

        toolbarMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onClickView(View view) {

    }

    /**
     * Must run before the first loadUrl, because these settings, JavaScript in particular, apply
     * to the pages loaded afterwards.
     */
    private void configureWebSettings() {
        // 获取WebSettings实例并进行配置
        WebSettings webSettings = webView.getSettings();

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 禁用WebView的过度滚动效果
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // 设置默认文本编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 启用宽视图模式，并设置为适应内容布局
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 禁用缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DOM storage and script-opened windows are enabled because the loaded pages and the
        // injected snippet run with JavaScript on.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press finishes the activity, and the timer is also removed here so that no report
        // is sent after the user leaves.
        super.onBackPressed();
        if (handler != null) {
            //取消定时 上报数据
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            //取消定时 上报数据
            handler.removeCallbacks(runnable);
        }
        // The view is detached from its parent before destroy(), and the field is cleared so later
        // code sees it as gone.
        if (webView != null) {
            // 移除当前的 WebView
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            // 销毁 WebView
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * lastUrl and lastUrlTime are read and written only by shouldAllowUrl.
     */
    private String lastUrl = ""; // 记录上一次加载的 URL
    private long lastUrlTime = 0; // 记录上一次加载 URL 的时间

    /**
     * A URL that differs from the last one is always allowed, and it becomes the new last URL. A
     * repeat is allowed only after more than 600 ms. For example: the same URL at 0 ms is allowed,
     * at 300 ms it is blocked, and at 700 ms it is allowed and restarts the window. A blocked
     * attempt does not move lastUrlTime.
     */
    private boolean shouldAllowUrl(String url) {
        if (!lastUrl.equals(url)) {
            lastUrl = url;
            lastUrlTime = System.currentTimeMillis();
            return true;
        } else {
            if (System.currentTimeMillis() - lastUrlTime > 600) {
                lastUrlTime = System.currentTimeMillis();
                return true;
            }
        }
        return false; // 600ms 内重复加载，阻止跳转
    }

}
