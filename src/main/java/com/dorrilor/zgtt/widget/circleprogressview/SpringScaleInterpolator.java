package com.dorrilor.zgtt.widget.circleprogressview;

import android.view.animation.Interpolator;

/**
 * An interpolator that overshoots and springs back; the factor sets how fast it swings.
 */
public class SpringScaleInterpolator implements Interpolator {

    private final float factor;

    public SpringScaleInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
