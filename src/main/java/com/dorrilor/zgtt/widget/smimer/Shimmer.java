package com.dorrilor.zgtt.widget.smimer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Runs the light band over a ShimmerTextView again and again until cancelled.
 */
public class Shimmer {
    private static final long DURATION = 1000;
    private ObjectAnimator animator;

    public void start(final ShimmerTextView view) {
        if (isAnimating()) {
            return;
        }
        view.setShimmering(true);
        animator = ObjectAnimator.ofFloat(view, "gradientX", 0, Math.max(1, view.getWidth()));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setShimmering(false);
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }
}
