/*
 * Lays out a single-line title and a small "i" mark side by side, centred, and takes the pager
 * title callbacks. Selection switches the title between the normal and selected colours. The
 * scroll callbacks do nothing here and are left for subclasses to fill. This class sets a click
 * handler only on the mark.
 */
package com.dorrilor.zgtt.widget.designtablayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.PagerTitleView;

/**
 * A channel tab title with a small marker beside it ("i"); a tap on the marker goes to its own
 * listener, a tap on the title to the title's.
 */
public class SimplePagerLayout extends LinearLayout implements PagerTitleView {

    public interface ChildClickListener {
        void click(View v);
    }

    protected final TextView titleView;
    protected final TextView markView;
    /**
     * Both colours default to 0 until set. setNormalColor applies its colour at once, while
     * setSelectedColor takes effect only at the next onSelected.
     */
    private int normalColor;
    private int selectedColor;

    public SimplePagerLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setSingleLine();
        addView(titleView);
        markView = new TextView(context);
        markView.setText("i");
        markView.setTextSize(10);
        addView(markView);
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTextSize(float size) {
        titleView.setTextSize(size);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        titleView.setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** Hides the marker. */
    public void hideI() {
        markView.setVisibility(GONE);
    }

    public void setClickListener(final ChildClickListener listener) {
        // Each call replaces the mark's previous handler, and taps on the title are not routed
        // through here.
        markView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(v);
            }
        });
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Only these two callbacks change the colour; setText and setTextSize leave it as it is.
        titleView.setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
