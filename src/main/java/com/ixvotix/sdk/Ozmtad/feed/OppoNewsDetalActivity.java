/*
 * Shows an ad landing page in a WebView and hands any further navigation to an outside app.
 * onCreate inflates the layout, sets up the WebView with JavaScript and the two clients, then
 * loads the URL from the LANDING_URL extra. When the page tries to navigate, UrlOpenWebViewClient
 * fires an ACTION_VIEW intent and closes the activity.
 */
package com.ixvotix.sdk.Ozmtad.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvotix.sdk.R;

public class OppoNewsDetalActivity extends Activity {
    /**
     * Read from the launching intent; null when the extra is absent.
     */
    private String landingUrl;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_activity_oppo_tools);
        webView = (WebView) findViewById(R.id.zmt_webView);
        // The clients are set before initData loads, so the first navigation is already
        // intercepted.
        initWebView();
        initData();

    }

    private void initWebView() {
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true); //设置启用 Android 和 JavaScript 之间的交互
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //允许 JavaScript 自动打开窗口
        webView.setWebViewClient(new UrlOpenWebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient());//设置一个 Chrome 客户端
    }


    private void initData() {
        // The key must match the extra name used by whoever starts this activity.
        landingUrl = getIntent().getStringExtra("LANDING_URL");
        webView.loadUrl(landingUrl);
    }

    class UrlOpenWebViewClient extends WebViewClient {
        private UrlOpenWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//拦截所有 URL 跳转，交给外部打开
            Uri uri = Uri.parse(url);
            Intent browser = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(browser);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link.
            }
            // Runs even when no app could open the link, so the activity closes either way.
            finish();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    class ProgressWebChromeClient extends WebChromeClient {
        private ProgressWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {  //网页加载进度
            // Both handlers only pass through to the base class.
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) { //标题
            super.onReceivedTitle(view, title);
        }
    }
}
