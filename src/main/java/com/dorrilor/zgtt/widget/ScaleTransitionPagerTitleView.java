/*
 * A single-line centred title. Its colour switches on the selection callbacks, and its scale
 * follows the enter and leave fractions the pager indicator reports. The constructor sets no
 * scale, so a title stays at full size until its first onLeave.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.bdtracker.IPagerTitleView;

/**
 * A channel tab title: the selected one in its colour at full size, the others smaller in the
 * normal colour, scaling while the pager moves between them.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Size a title reaches once it has fully left: 85%.
     */
    private static final float MIN_SCALE = 0.85f;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The selected colour is only stored and takes effect at onSelected, while the normal
        // colour is applied at once.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks linearly from 1 to MIN_SCALE, so a leavePercent of 0.5 gives 0.925.
        float scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The mirror of onLeave: an enterPercent of 0 gives 0.85, 0.4 gives 0.91 and 1 gives 1,
        // with both axes always equal.
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
