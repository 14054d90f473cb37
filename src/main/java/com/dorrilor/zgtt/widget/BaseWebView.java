/*
 * Feeds up to four optional listeners from two WebView hooks. onScrollChanged forwards every
 * scroll to the callback and the listener. It also tells the listener when the viewport's bottom
 * reaches the scaled content height, or when the scroll is back at 0. onTouchEvent stores the
 * scroll at finger-down and reports it with the scroll at lift or cancel, and each finger-down
 * also fires the picture and video listeners. Every event still goes on to WebView.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/** The app's WebView. */
public class BaseWebView extends WebView {

    /** Scroll of the page: every change, then reaching its end or its top. */
    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /** Every scroll change, and for each touch gesture the scroll position at its start and at its end. */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);

        void onScrollPosition(int startY, int endY);
    }

    /** A touch on the page of a picture article. */
    public interface TouchBigImgListener {
        void onTouchBigImgListener();
    }

    /** A touch on the page of a video. */
    public interface TouchVideoListener {
        void onTouchVideoListener();
    }

    private OnScrollChangeListener scrollChangeListener;
    private OnScrollChangedCallback scrollChangedCallback;
    private TouchBigImgListener touchBigImgListener;
    private TouchVideoListener touchVideoListener;
    /**
     * Scroll Y at the last ACTION_DOWN, read at ACTION_UP or ACTION_CANCEL so the reported pair
     * belongs to one gesture.
     */
    private int downScrollY;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setmOnScrollChangeCallback(OnScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    public void setTouchBigImgListener(TouchBigImgListener listener) {
        this.touchBigImgListener = listener;
    }

    public void setTouchVideoListener(TouchVideoListener listener) {
        this.touchVideoListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            // getContentHeight is in CSS pixels, and multiplying by getScale brings it into view
            // pixels to compare with getHeight plus getScrollY; for example, 2000 × 1.5 = 3000,
            // and with a height of 1200 at scroll 1800 the difference is 0, so the page end fires.
            float contentHeight = getContentHeight() * getScale();
            // Up to one pixel short of the end still counts as the end; because the end is tested
            // first, a page shorter than the view reports the end, not the top, at scroll 0.
            if (contentHeight - (getHeight() + getScrollY()) <= 1) {
                scrollChangeListener.onPageEnd(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                scrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downScrollY = getScrollY();
                // Both touch listeners fire on every finger-down, wherever it lands, before
                // WebView handles the event.
                if (touchBigImgListener != null) touchBigImgListener.onTouchBigImgListener();
                if (touchVideoListener != null) touchVideoListener.onTouchVideoListener();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollChangedCallback != null) {
                    scrollChangedCallback.onScrollPosition(downScrollY, getScrollY());
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
