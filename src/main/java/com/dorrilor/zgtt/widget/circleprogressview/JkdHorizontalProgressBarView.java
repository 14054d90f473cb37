/*
 * Draws a labelled horizontal progress bar entirely in onDraw. It shows the two end numbers with a
 * unit and a light track between them. A red fill runs up to the progress ratio, and a round mark
 * at the fill's end is coloured by the icon state. Each setter stores its value and invalidates.
 * Progress is clamped to 0..max when set, and max is kept at 1 or more.
 */
package com.dorrilor.zgtt.widget.circleprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The new user's cash-out progress: a bar filled up to the progress, the minutes at both ends and
 * a mark at its end that turns to a tick when the progress is complete (icon 1).
 */
public class JkdHorizontalProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mProgressMaxNum = 1;
    private int mProgressNum = 0;
    private int leftTime = 0;
    private int rightTime = 0;
    /**
     * Only 1 picks the green mark; any other value gives the orange one.
     */
    private int icon = 0;
    /** what the end numbers count: 2 articles read, otherwise minutes */
    private int type = 0;

    public JkdHorizontalProgressBarView(Context context) {
        super(context);
    }

    public JkdHorizontalProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmProgressMaxNum(int max) {
        mProgressMaxNum = Math.max(1, max);
        invalidate();
    }

    public void setmProgressNum(int progress) {
        // Clamped against the max in force at call time, so set the max first; with max 10,
        // progress 15 is stored as 10 and -3 as 0.
        mProgressNum = Math.max(0, Math.min(progress, mProgressMaxNum));
        invalidate();
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
        invalidate();
    }

    public void setRightTime(int rightTime) {
        this.rightTime = rightTime;
        invalidate();
    }

    /** 0: in progress, 1: done. */
    public void setIcon(int icon) {
        this.icon = icon;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for 36 dp, for example 108 px at density 3, while the width takes what
        // the parent's spec allows.
        int height = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 11 * density;
        paint.setTextSize(textSize);
        String unit = type == 2 ? "篇" : "分钟";
        String left = leftTime + unit;
        String right = rightTime + unit;
        // Each label's slot is its text width plus a 6 dp gap, and the track spans what is left
        // between the two slots.
        float leftWidth = paint.measureText(left) + 6 * density;
        float rightWidth = paint.measureText(right) + 6 * density;
        float barLeft = leftWidth;
        float barRight = getWidth() - rightWidth;
        float centerY = getHeight() / 2f;
        float barHeight = 6 * density;
        paint.setColor(Color.parseColor("#666666"));
        // Setting the baseline at the centre plus a third of the text size roughly centres the
        // digits on the track.
        canvas.drawText(left, 0, centerY + textSize / 3, paint);
        canvas.drawText(right, barRight + 6 * density, centerY + textSize / 3, paint);
        rect.set(barLeft, centerY - barHeight / 2, barRight, centerY + barHeight / 2);
        paint.setColor(Color.parseColor("#FFE0B2"));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        // The fill end is the track start plus the track length times the ratio; a 200 px track at
        // 3 of 4 ends 150 px in. Multiplying the float length first keeps the ratio from being cut
        // to an integer.
        float end = barLeft + (barRight - barLeft) * mProgressNum / mProgressMaxNum;
        rect.set(barLeft, centerY - barHeight / 2, end, centerY + barHeight / 2);
        paint.setColor(Color.parseColor("#E53935"));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        paint.setColor(icon == 1 ? Color.parseColor("#43A047") : Color.parseColor("#FFB74D"));
        // The mark's radius equals the full bar height, so it stands out above and below the 6 dp
        // track.
        canvas.drawCircle(end, centerY, barHeight, paint);
    }
}
