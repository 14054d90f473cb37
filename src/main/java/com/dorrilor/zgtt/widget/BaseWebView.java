package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView. */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
