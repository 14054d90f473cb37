/*
 * Scales the title between full size and 85% as the pager scrolls, on top of the parent class's
 * colour switching.
 */
package com.dorrilor.zgtt.widget.designtablayout;

import android.content.Context;

/**
 * The home tab's channel title: a SimplePagerLayout whose title scales while the pager moves.
 */
public class ScaleTransitionPagerLayout extends SimplePagerLayout {

    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerLayout(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving shrinks the title from 1.0 to 0.85; halfway gives 0.925, the same scale the
        // entering title has at 50%, so the two meet.
        float scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent;
        titleView.setScaleX(scale);
        titleView.setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent;
        titleView.setScaleX(scale);
        titleView.setScaleY(scale);
    }
}
