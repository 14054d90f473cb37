/*
 * Covers its area with white and centres a grey loading line, switched between the article and
 * video wording.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The cover a detail screen shows while its page loads, worded for an article or a video. */
public class WebLoadingView extends FrameLayout {

    private final TextView text;

    public WebLoadingView(Context context) {
        this(context, null);
    }

    public WebLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#888888"));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The article wording is set here, so the cover never appears blank before a caller picks
        // one.
        article();
    }

    public void article() {
        text.setText("文章加载中…");
    }

    public void video() {
        text.setText("视频加载中…");
    }
}
