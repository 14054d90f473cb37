/*
 * Turns a RecyclerView into a pager that moves one page at a time: a PagerSnapHelper snaps scrolls
 * to single pages, and page events go to a ViewPagerListener. The last scroll delta, recorded by
 * scrollVerticallyBy or scrollHorizontallyBy, decides whether a detached page counts as left
 * forward or backward. When scrolling goes idle with exactly one child, the settled page is
 * reported. onAttachedToWindow must run before any of this, since it attaches both the snap helper
 * and the child listener.
 */
package com.dorrilor.zgtt.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper snapHelper;
    private int lastScrollDelta;
    private ViewPagerListener pageListener;

    private RecyclerView mRecyclerView;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        init();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }

    private void init() {
        snapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(ViewPagerListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        // Removing before adding keeps the listener registered only once if the manager is
        // attached again.
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                //停止滚动
                int pos = getPosition(snapHelper.findSnapView(this));
                // Reported only when exactly one child is attached.
                if (pageListener != null && getChildCount() == 1) {
                    pageListener.onPageSettled(pos, pos == getItemCount() - 1);
                }

                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                //拖动
                getPosition(snapHelper.findSnapView(this));

                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                //惯性滑动
                getPosition(snapHelper.findSnapView(this));

                break;

            default:

                break;
        }
    }

    /**
     * 监控竖直方向滑动
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The sign of the latest delta is kept for the detach listener below: positive means
        // scrolling toward later items.
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 监控水平方向滑动
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires when a child attaches and it is the only one, as on the first layout of an
            // empty list.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onFirstChildAttached();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A delta of zero or more counts as moving forward, so a page leaving during such a
            // scroll is released with isNext true.
            if (lastScrollDelta >= 0) {
                if (pageListener != null) {
                    pageListener.onPageRelease(true, getPosition(view));
                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };
}
