package com.dorrilor.zgtt.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A TextView that counts up to the number it is given; text that is not a number is shown as it
 * is.
 */
public class RiseNumberTextView extends TextView {
    private long duration = 1000;
    private String target;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // rise again to the number last given (the text shown may be a step of its rise)
        String shown = target != null ? target : getText() == null ? "" : getText().toString();
        setNumberString(shown);
    }

    public void setNumberString(final String number) {
        this.target = number;
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (Exception e) {
            setText(number);
            return;
        }
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                BigDecimal value = target.multiply(new BigDecimal(f)).setScale(scale, BigDecimal.ROUND_DOWN);
                setText(f >= 1f ? number.trim() : value.toPlainString());
            }
        });
        setText(number.trim());
        animator.start();
    }
}
