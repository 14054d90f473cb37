package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** NestedScrollView that reports each scroll with its position and the whole scroll range. */
public class BaseNestedScrollView extends NestedScrollView {

    public interface OnScrollChangedCallback {
        /** t: the scroll position; scrollRange: how far the content can scroll in all */
        void onScrollPosition(int t, int scrollRange);
    }

    private OnScrollChangedCallback callback;

    public BaseNestedScrollView(Context context) {
        super(context);
    }

    public BaseNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            int range = getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - getHeight()) : 0;
            callback.onScrollPosition(t, range);
        }
    }
}
