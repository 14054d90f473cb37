/*
 * Draws a one-dp grey separator under each comment row: getItemOffsets reserves the space below
 * the row and onDraw paints it, both deciding by the same check on the backing list.
 */
package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrilor.zgtt.entity.CommentListBean;

import java.util.List;

/** A thin line under each comment row of the all-comments list (ad rows get none). */
public class CommentItemDecoration extends RecyclerView.ItemDecoration {

    private final List<?> dataList;
    private final Paint paint = new Paint();
    private final int height;

    public CommentItemDecoration(Context context, List<?> dataList) {
        this.dataList = dataList;
        paint.setColor(0xFFEEEEEE);
        // About one dp in pixels, never below 1: density 0.75 gives 1 pixel, 2.75 gives 3.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    private boolean isComment(int position) {
        // False for positions outside the list, such as the -1 of a detached view; a null item
        // type becomes "null" and so counts as a comment.
        return position >= 0 && position < dataList.size() && dataList.get(position) instanceof CommentListBean
                && !String.valueOf(((CommentListBean) dataList.get(position)).getItem_type()).startsWith("advert");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isComment(parent.getChildAdapterPosition(view)) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isComment(parent.getChildAdapterPosition(child))) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
