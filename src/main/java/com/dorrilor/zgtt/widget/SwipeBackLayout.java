/*
 * Drives its first child with a ViewDragHelper, feeding the helper both intercepted and direct
 * touch events. The helper's callback lets only that child be captured and limits motion to the
 * chosen axis. It reports the offset fractions to the listener as the child moves. On release it
 * either finishes the hosting activity or starts a settle back to (0, 0), which computeScroll
 * advances frame by frame.
 */
package com.dorrilor.zgtt.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lets the user drag its content away to close the screen (the picture preview drags vertically).
 * The listener hears how far the content is off its place (0..1); let go past a quarter of the
 * screen and the activity finishes, else the content springs back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragDirectMode {
        VERTICAL, HORIZONTAL
    }

    public interface SwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /**
     * Created once; its callback reads the mode, the listener and the layout size at call time, so
     * later setters apply from the next drag.
     */
    private final ViewDragHelper dragHelper;
    private DragDirectMode mode = DragDirectMode.VERTICAL;
    private SwipeBackListener listener;
    /**
     * Cached at the first capture attempt; a child added or swapped in afterwards is not picked
     * up.
     */
    private View target;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == target();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Vertical mode lets the child move up or down without bounds; horizontal mode
                // allows only rightward moves from 0.
                return mode == DragDirectMode.VERTICAL ? top : 0;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return mode == DragDirectMode.HORIZONTAL ? Math.max(0, left) : 0;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // A range above zero lets the helper count touch slop on this axis; the unused
                // axis reports 0.
                return mode == DragDirectMode.VERTICAL ? getHeight() : 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return mode == DragDirectMode.HORIZONTAL ? getWidth() : 0;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (listener != null) {
                    float range = mode == DragDirectMode.VERTICAL ? getHeight() : getWidth();
                    float off = Math.abs(mode == DragDirectMode.VERTICAL ? top : left);
                    // For example, height 2000 and top −300 give a fraction of 0.15 and a first
                    // value of 0.6; the first value reaches 1 at a quarter of the screen, the same
                    // point as the release threshold.
                    float fraction = range == 0 ? 0 : Math.min(1f, off / range);
                    listener.onViewPositionChanged(Math.min(1f, fraction * 4), fraction);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int off = mode == DragDirectMode.VERTICAL ? releasedChild.getTop() : releasedChild.getLeft();
                int range = mode == DragDirectMode.VERTICAL ? getHeight() : getWidth();
                // range / 4 is integer division, so a height of 2000 needs more than 500px;
                // release velocity is ignored, and a context that is not an Activity always
                // springs back.
                if (Math.abs(off) > range / 4 && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    // settleCapturedViewAt only starts the settle; the view moves when
                    // continueSettling runs in computeScroll, which this invalidate triggers.
                    dragHelper.settleCapturedViewAt(0, 0);
                    invalidate();
                }
            }
        });
    }

    private View target() {
        if (target == null && getChildCount() > 0) target = getChildAt(0);
        return target;
    }

    public void setDragDirectMode(DragDirectMode mode) {
        this.mode = mode;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the helper, such as for a pointer index it cannot
        // resolve, is treated as not intercepting.
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of a gesture that reaches this layout coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            // Keeps requesting frames until the helper reports the settle finished.
            postInvalidateOnAnimation();
        }
    }
}
