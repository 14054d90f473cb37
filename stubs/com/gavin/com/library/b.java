// Stand-in for the StickyDecoration group-header decoration (com.gavin.com.library), which no registry
// serves; it keeps the names its callers use: b.a.a(listener) starts the builder, bv = header text colour,
// bu = header background colour, bw = header text size in px, pf = build. Each group gets a header row
// above its first item, and the current group's header stays pinned at the top.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.bdtracker.abg;

/**
 * Group headers for a RecyclerView: getItemOffsets opens a gap of headerHeight above each item
 * whose group name, from the listener's bs, differs from the one before, and onDrawOver paints
 * headers in those gaps and pins the top child's group at y 0, pushing it up as the next group's
 * first item nears. Height is 2.2 times the text size, or 2.2 times 14sp when none is set, so at
 * scaled density 2 that is 28 × 2.2 = 61 px.
 */
public class b extends RecyclerView.ItemDecoration {

    private final abg groupListener;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;

    private b(a builder) {
        groupListener = builder.listener;
        background.setColor(builder.backgroundColor);
        text.setColor(builder.textColor);
        textSize = builder.textSize;
    }

    public static class a {
        private final abg listener;
        private int textColor = Color.BLACK;
        private int backgroundColor = Color.LTGRAY;
        private float textSize = 0;

        private a(abg listener) {
            this.listener = listener;
        }

        public static a a(abg listener) {
            return new a(listener);
        }

        public a bv(int color) {
            textColor = color;
            return this;
        }

        public a bu(int color) {
            backgroundColor = color;
            return this;
        }

        public a bw(int px) {
            textSize = px;
            return this;
        }

        public b pf() {
            return new b(this);
        }
    }

    private String group(int position) {
        if (position < 0) {
            return null;
        }
        try {
            return groupListener.bs(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private boolean firstOfGroup(int position) {
        String name = group(position);
        return name != null && (position == 0 || !TextUtils.equals(name, group(position - 1)));
    }

    private int headerHeight(RecyclerView parent) {
        float size = textSize > 0 ? textSize : 14 * parent.getResources().getDisplayMetrics().scaledDensity;
        return (int) (size * 2.2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && firstOfGroup(position)) {
            outRect.top = headerHeight(parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = headerHeight(parent);
        text.setTextSize(textSize > 0 ? textSize : 14 * parent.getResources().getDisplayMetrics().scaledDensity);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int pad = (int) (height * 0.4f);
        String pinned = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = group(position);
            if (name == null) {
                continue;
            }
            if (i == 0) {
                pinned = name;
            }
            if (firstOfGroup(position) && child.getTop() - height >= 0) {
                drawHeader(c, name, left, right, child.getTop() - height, height, pad);
            }
        }
        if (pinned != null) {
            int top = 0;
            if (parent.getChildCount() > 1) {
                View next = parent.getChildAt(1);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (firstOfGroup(nextPosition) && next.getTop() - height < height) {
                    top = Math.min(0, next.getTop() - 2 * height);
                }
            }
            drawHeader(c, pinned, left, right, top, height, pad);
        }
    }

    private void drawHeader(Canvas c, String name, int left, int right, int top, int height, int pad) {
        c.drawRect(left, top, right, top + height, background);
        Paint.FontMetrics metrics = text.getFontMetrics();
        float baseline = top + (height - metrics.bottom - metrics.top) / 2f;
        c.drawText(name, left + pad, baseline, text);
    }
}
