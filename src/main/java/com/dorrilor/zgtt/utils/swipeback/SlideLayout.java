/*
 * Turns an edge drag into a horizontal shift of the first child. onInterceptTouchEvent claims
 * gestures that start near the left edge, onTouchEvent moves or settles the child, and
 * dispatchDraw paints the shadow beside it.
 */
package com.dorrilor.zgtt.utils.swipeback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's content; a drag from the left edge moves it right (a shadow at its left edge),
 * and letting go past a third of the width tells the listener to close the screen.
 */
class SlideLayout extends FrameLayout {

    interface SlideListener {
        void onSlideFinished();
    }

    static class SlideLayoutParams extends FrameLayout.LayoutParams {
        SlideLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private Drawable shadow;
    private boolean slideEnabled = true;
    private SlideListener listener;
    private float downX;
    private boolean dragging;

    SlideLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    void setShadowResource(int resId) {
        shadow = getResources().getDrawable(resId);
        invalidate();
    }

    void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down within 24 dp of the left edge starts a drag, e.g. the first 72 pixels at
        // density 3; intercepting the down keeps the child from ever seeing this gesture.
        if (slideEnabled && ev.getAction() == MotionEvent.ACTION_DOWN
                && ev.getX() < 24 * getResources().getDisplayMetrics().density) {
            downX = ev.getX();
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger from where it went down and never moves the child left of its
                // rest position.
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On a layout 1080 pixels wide, the child must be past 360 pixels to close;
                // otherwise it animates back to 0.
                if (content.getTranslationX() > getWidth() / 3f && listener != null) {
                    listener.onSlideFinished();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                // Returning true for the down keeps the rest of the gesture coming to this view.
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        if (shadow != null && content != null && content.getTranslationX() > 0) {
            int left = (int) content.getTranslationX();
            // The shadow sits just left of the moved child: at translation 200 with a 30-pixel
            // shadow, it spans 170 to 200.
            shadow.setBounds(left - shadow.getIntrinsicWidth(), 0, left, getHeight());
            shadow.draw(canvas);
        }
    }
}
