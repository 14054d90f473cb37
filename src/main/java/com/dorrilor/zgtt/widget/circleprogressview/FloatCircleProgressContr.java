/*
 * Builds the floating ball and attaches it to the given parent, all at build time. A FrameLayout
 * root holds the ring at its bottom corner, a coin text above it and a tip beside it, all anchored
 * to the chosen side. Callers then drive the ring through setProgress and setMaxProgress and flash
 * reward texts with showCoinFlowers. They show tips with the two tip methods and detach everything
 * with closePopWindow. The last timed tip's hide is kept in pendingHide, so a newer tip cancels
 * the older timer.
 */
package com.dorrilor.zgtt.widget.circleprogressview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * The floating coin ball of the detail screens: a ring that fills while the user reads or watches,
 * the coins of a reward popping over it, and a tip beside it. It lives in the screen's parent layout,
 * in a bottom corner (left or right).
 */
public class FloatCircleProgressContr {

    /**
     * The layout the root is added to in the constructor and removed from in closePopWindow.
     */
    private final ViewGroup parent;
    private final FrameLayout root;
    private final RingView ring;
    private final TextView flowers;
    private final TextView tip;
    /**
     * How long the coin text shows, in ms; showFlowers raises it to at least 1000.
     */
    private final long duration;
    private final boolean left;
    /**
     * The hide posted by the last timed tip, kept so that a later tip can cancel it before it
     * runs.
     */
    private Runnable pendingHide;

    private FloatCircleProgressContr(Builder b) {
        parent = b.parent;
        duration = b.duration;
        left = b.left;
        Context context = parent.getContext();
        root = new FrameLayout(context);
        ring = new RingView(context);
        // Held at 1 or more so that the arc sweep in RingView.onDraw does not divide by zero.
        ring.max = Math.max(1, b.maxProgress);
        ring.progress = b.initProgress;
        ring.setOnClickListener(b.clickListener);
        root.addView(ring, new FrameLayout.LayoutParams(b.width, b.height, Gravity.BOTTOM | (left ? Gravity.LEFT : Gravity.RIGHT)));
        flowers = new TextView(context);
        flowers.setTextColor(Color.parseColor("#FF8F00"));
        flowers.setTextSize(16);
        flowers.setVisibility(View.GONE);
        // The coin text is as wide as the ring and sits at the root's top, in the upper half of
        // the doubled height.
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(b.width, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (left ? Gravity.LEFT : Gravity.RIGHT));
        root.addView(flowers, fp);
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(Color.parseColor("#CC333333"));
        tip.setPadding(12, 6, 12, 6);
        tip.setVisibility(View.GONE);
        FrameLayout.LayoutParams tp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | (left ? Gravity.LEFT : Gravity.RIGHT));
        // The tip is pushed past the ring on the ball's own side, by the ring width plus 8 px (128
        // px for the default 120), so it lands on the free side next to the ball.
        if (left) {
            tp.leftMargin = b.width + 8;
        } else {
            tp.rightMargin = b.width + 8;
        }
        root.addView(tip, tp);
        // The root is twice the ball's height so the coin text has room above the ring, and its
        // width wraps the widest child.
        FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                b.height * 2, Gravity.BOTTOM | (left ? Gravity.LEFT : Gravity.RIGHT));
        rp.bottomMargin = b.bottomMargin;
        rp.leftMargin = b.leftMargin;
        rp.rightMargin = b.rightMargin;
        // A RelativeLayout ignores FrameLayout gravity, so alignment rules pin the root to the
        // bottom corner instead. The copy constructor carries the margins over.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rp);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(left ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            parent.addView(root, lp);
        } else {
            // Other parents get the FrameLayout params, and their gravity takes effect only if the
            // parent honours it, as a FrameLayout does.
            parent.addView(root, rp);
        }
    }

    public void setProgress(int progress) {
        // Values above max are cut to max; with max 100, a progress of 150 draws a full ring.
        ring.progress = Math.min(progress, ring.max);
        ring.invalidate();
    }

    public void setMaxProgress(int max) {
        ring.max = Math.max(1, max);
        ring.invalidate();
    }

    /** Shows the coins of a reward ("+10") with the extra coins, if any, for a moment over the ring. */
    public void showCoinFlowers(String coins, String extraCoins, Runnable onEnd) {
        // Extra coins are appended only when present and not "+0": ("+10", "+5") shows "+10 +5",
        // and ("+10", "+0") shows "+10".
        showFlowers(extraCoins == null || "+0".equals(extraCoins) ? coins : coins + " " + extraCoins, onEnd);
    }

    /** Shows the coins of a reward ("+10") for a moment over the ring; withExtra is not shown here. */
    public void showCoinFlowers(String coins, boolean withExtra, Runnable onEnd) {
        showFlowers(coins, onEnd);
    }

    /**
     * Shows the text, then hides it after duration (at least 1000 ms, so 0 gives 1000) and runs
     * onEnd if one was given.
     */
    private void showFlowers(String text, final Runnable onEnd) {
        flowers.setText(text);
        flowers.setVisibility(View.VISIBLE);
        flowers.postDelayed(new Runnable() {
            @Override
            public void run() {
                flowers.setVisibility(View.GONE);
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        }, Math.max(duration, 1000L));
    }

    /** Shows a tip beside the ball (on its free side); it goes after a moment. */
    public void floatCircleIsLeftOrRight(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        tip.setText(message);
        tip.setVisibility(View.VISIBLE);
        // With the previous timer cancelled first, a tip shown 2 s after another still stays its
        // full 3000 ms.
        tip.removeCallbacks(pendingHide);
        pendingHide = new Runnable() {
            @Override
            public void run() {
                hidePop();
            }
        };
        tip.postDelayed(pendingHide, 3000L);
    }

    /** Shows a tip beside the ball that stays until hidePop or the next tip. */
    public void floatCircleIsLeftOrRightNotDismiss(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        tip.setText(message);
        tip.setVisibility(View.VISIBLE);
        // Only the pending hide is cancelled, so this tip stays until hidePop, closePopWindow or a
        // later timed tip's timer.
        tip.removeCallbacks(pendingHide);
    }

    public void hidePop() {
        tip.setVisibility(View.GONE);
    }

    /** Takes the ball off the screen. */
    public void closePopWindow() {
        hidePop();
        // Removing the root takes the ring, coin text and tip with it; nothing in this class adds
        // it back.
        parent.removeView(root);
    }

    /** The ring: a grey circle with the progress drawn over it as an arc. */
    static class RingView extends View {
        int max = 1;
        int progress;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF box = new RectF();

        RingView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The stroke is a tenth of the width but at least 4 px, so a 120 px ring gets a 12 px
            // stroke and an oval inset 12 px on each side.
            float stroke = Math.max(4f, getWidth() / 10f);
            box.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFF8E1"));
            canvas.drawOval(box, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawOval(box, paint);
            paint.setColor(Color.parseColor("#FF8F00"));
            // The sweep starts at 12 o'clock and runs clockwise, so progress 30 of 120 gives 90°.
            // Multiplying by 360f first keeps the math in float, so small ratios are not
            // truncated.
            canvas.drawArc(box, -90f, 360f * progress / max, false, paint);
        }
    }

    public static class Builder {
        private final WeakReference<Activity> activity;
        private final ViewGroup parent;
        private int bottomMargin;
        private int leftMargin;
        private int rightMargin;
        /**
         * The ball size in px, 120 × 120 unless it is set.
         */
        private int width = 120;
        private int height = 120;
        /**
         * Defaults to 0, which showFlowers turns into 1000 ms.
         */
        private long duration;
        private int maxProgress = 1;
        private int initProgress;
        private boolean left;
        private View.OnClickListener clickListener;

        public Builder(WeakReference<Activity> activity, ViewGroup parent) {
            this.activity = activity;
            this.parent = parent;
        }

        public Builder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        public Builder isLeft(boolean left) {
            this.left = left;
            return this;
        }

        public Builder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public Builder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        public Builder setInitProgress(int initProgress) {
            this.initProgress = initProgress;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public FloatCircleProgressContr build() {
            return new FloatCircleProgressContr(this);
        }
    }
}
