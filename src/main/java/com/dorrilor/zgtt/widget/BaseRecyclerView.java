/*
 * Records the list's vertical scroll offset and the raw screen point when a finger goes down. When
 * the finger lifts or the gesture is cancelled, it reads the offset again and reports both offsets
 * and both points to the callback. The hook sits in dispatchTouchEvent, so it sees every gesture
 * before the list or its children handle it, and it always passes the event on unchanged.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that tells, for each touch gesture, the scroll offset when the finger went down
 * and when it went up, and where it went down and up.
 */
public class BaseRecyclerView extends RecyclerView {

    public interface OnScrollChangedCallback {
        void onScrollPosition(int downPosition, int upPosition);

        void onScrollPositionxy(int downPosition, int upPosition, float downX, float downY, float upX, float upY);
    }

    private OnScrollChangedCallback callback;
    /**
     * Scroll offset in pixels from computeVerticalScrollOffset, not an adapter position; it holds
     * the value from the last ACTION_DOWN until the next one.
     */
    private int downPosition;
    private float downX;
    private float downY;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPosition = computeVerticalScrollOffset();
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel reports like a lift, so a gesture that ends without ACTION_UP still
                // delivers its pair; with no callback nothing is read.
                if (callback != null) {
                    int upPosition = computeVerticalScrollOffset();
                    callback.onScrollPosition(downPosition, upPosition);
                    // Both callbacks get the same upPosition, and onScrollPosition fires first;
                    // for example, a down at offset 300 and a lift at 420 reports (300, 420) to
                    // each.
                    callback.onScrollPositionxy(downPosition, upPosition, downX, downY, ev.getRawX(), ev.getRawY());
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
