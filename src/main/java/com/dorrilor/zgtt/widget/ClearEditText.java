/*
 * An 18dp grey oval serves as the clear mark. A TextWatcher puts it in the right compound slot
 * while the field has text and removes it when the field is empty. onTouchEvent treats a lift over
 * the mark's strip as a clear and consumes that event. Because setText("") runs the watcher, the
 * mark hides itself after a clear.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A search field with a clear mark on its right while it holds text; tapping the mark empties the
 * field and tells the listener.
 */
public class ClearEditText extends EditText {

    public interface OnRightDrawavleClickListener {
        void onDeleteInputTextClick();
    }

    private final Drawable clearMark;
    private OnRightDrawavleClickListener listener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(0xFF9E9E9E);
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        mark.setSize(size, size);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here or the mark
        // would draw at zero size.
        mark.setBounds(0, 0, size, size);
        clearMark = mark;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMark(s.length() > 0);
            }
        });
        showMark(false);
    }

    public void setOnRightDrawavleClickListener(OnRightDrawavleClickListener listener) {
        this.listener = listener;
    }

    private void showMark(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Only the right slot changes; whatever drawables sit on the left, top and bottom are
        // kept.
        setCompoundDrawables(d[0], d[1], show ? clearMark : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only x is tested: anything from the mark's left edge rightward counts, at any height;
        // for example, width 600, right padding 20 and a 54px mark give x ≥ 526, and while the
        // field is empty the slot is null so no tap clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            setText("");
            if (listener != null) listener.onDeleteInputTextClick();
            // Returning true keeps super from handling this lift.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
