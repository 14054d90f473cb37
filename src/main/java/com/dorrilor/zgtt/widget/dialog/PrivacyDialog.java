package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrilor.zgtt.R;

/**
 * 隐私协议弹框: shows the protocol page; the caller wires close_button and agree_button.
 */
public class PrivacyDialog extends Dialog {

    private final String protocolUrl;

    public PrivacyDialog(Context context, String protocolUrl) {
        super(context);
        this.protocolUrl = protocolUrl;
        setCancelable(false);
        setContentView(R.layout.a_dialog_privacy);
        WebView webView = findViewById(R.id.a_privacy_web);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(protocolUrl);
        show();
    }
}
