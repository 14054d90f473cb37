/*
 * Shows a web page inside the app: it builds a WebView in code as the whole screen, loads the URL
 * passed in the launching intent, walks back through the page history on back press and destroys
 * the view when the activity ends.
 */
package com.zenreren.xzlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The ad library's in-app browser: opens the "loadUrl" extra in a web view; back goes back in it. */
public class XZLibWebActivity extends Activity {

    /**
     * Created in onCreate and read by onBackPressed and onDestroy, which both check it for null.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // JavaScript is enabled on this view, so loaded pages may run scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links clicked in the page load inside this view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("loadUrl");
        // With no "loadUrl" extra the view stays blank; nothing is loaded and no error is shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when the view has history does back go to the previous page; on the first page it
        // closes the activity through the superclass.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is destroyed before super.onDestroy() so its resources are released while
            // the activity is still tearing down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
