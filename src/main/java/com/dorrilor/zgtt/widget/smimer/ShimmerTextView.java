/*
 * Paints its text through a horizontal gradient running text colour, white, text colour, so a
 * light band lies across the glyphs. setShimmering(true) puts that gradient on the paint,
 * setGradientX stores a position and redraws, and onDraw shifts the shader by twice that position
 * before the normal text drawing; nothing here moves gradientX by itself.
 */
package com.dorrilor.zgtt.widget.smimer;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text a light band sweeps over while a Shimmer runs on it.
 */
public class ShimmerTextView extends TextView {
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float gradientX;
    private boolean shimmering;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getGradientX() {
        return gradientX;
    }

    /** Moves the light band to x (0 .. the view's width). */
    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    public void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        if (shimmering) {
            int base = getCurrentTextColor();
            // The gradient spans from minus the width read at this call to zero, so at offset 0
            // the white band sits left of the text; CLAMP keeps the text colour beyond both ends.
            gradient = new LinearGradient(-getWidth(), 0, 0, 0,
                    new int[]{base, 0xFFFFFFFF, base}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }
        invalidate();
    }

    public boolean isShimmering() {
        return shimmering;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (shimmering && gradient != null) {
            // With width 200 the band centre starts at -100; gradientX 100 moves it to 100 and
            // gradientX 200 to 300, so 0 to width sweeps it fully across.
            matrix.setTranslate(2 * gradientX, 0);
            gradient.setLocalMatrix(matrix);
        }
        super.onDraw(canvas);
    }
}
