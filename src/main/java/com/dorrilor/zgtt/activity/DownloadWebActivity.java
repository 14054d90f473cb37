/*
 * Opens the page named by getLoadUrl in a system WebView with JavaScript and DOM storage enabled.
 * Any download the page starts is handed to startDownloadApk with its URL. The back button and the
 * system back key both step back through the page history first and leave the activity only when
 * there is none. Subclasses change just the URL source: BaiDuGameCenterActivity reads "url"
 * instead of "loadUrl".
 */
package com.dorrilor.zgtt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;

/**
 * A download page ("loadUrl"): the page opens in a web view and a file it offers is downloaded
 * with the app's download (notification, then install for an apk).
 */
public class DownloadWebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_web);
        // The back button gets this activity as its listener, and onClickView below checks for
        // this id.
        findViewById(R.id.a_web_back).setOnClickListener(this);
        webView = findViewById(R.id.a_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view.
        webView.setWebViewClient(new WebViewClient());
        // Only the URL is used; the user agent, content disposition, MIME type and length are
        // ignored.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> startDownloadApk(url));
        webView.loadUrl(getLoadUrl());
    }

    /**
     * This reads the "loadUrl" extra, and subclasses override it to read another key. It is called
     * once, at the end of onCreate.
     */
    protected String getLoadUrl() {
        return getIntent().getStringExtra("loadUrl");
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.a_web_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onCreate has set the web view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
