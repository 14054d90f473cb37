/*
 * Rounds its corners through the view outline. The provider reports a rounded rectangle at the
 * view's current size, and setClipToOutline makes the whole view, background included, clip to it.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A FrameLayout whose content is clipped to rounded corners (the ad frames of the reward popups). */
public class RoundRectLayout extends FrameLayout {

    private float radius;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is 8dp converted to pixels; setRadius takes pixels, not dp.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The outline is only asked for again after invalidation, so without this the old radius
        // would stay.
        invalidateOutline();
    }
}
