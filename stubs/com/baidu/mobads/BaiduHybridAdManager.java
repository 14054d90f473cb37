// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
// The hybrid (JS) ads inside a web page: the stand-in injects nothing and lets every URL load as usual.
package com.baidu.mobads;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class BaiduHybridAdManager {
    private BaiduHybridAdViewListener listener;

    public void setBaiduHybridAdViewListener(BaiduHybridAdViewListener listener) {
        this.listener = listener;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void injectJavaScriptBridge(WebView view) {
    }
}
