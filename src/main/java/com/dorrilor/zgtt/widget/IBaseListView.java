/*
 * Gives itself a vertical LinearLayoutManager and a scroll listener. Each time scrolling settles
 * to idle, the listener asks for more items if the list can no longer scroll down.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list that asks its listener for more when it is scrolled to its last item.
 */
public class IBaseListView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadmoreRequest();
    }

    private OnLoadMoreListener onLoadMoreListener;

    public IBaseListView(Context context) {
        this(context, null);
    }

    public IBaseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A layout manager set later replaces this one.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Testing only on the change to idle means a fling that ends at the bottom makes
                // one request, not one per scrolled pixel; canScrollVertically(1) false means the
                // bottom edge is reached.
                if (newState == SCROLL_STATE_IDLE && onLoadMoreListener != null
                        && !recyclerView.canScrollVertically(1)) {
                    onLoadMoreListener.onLoadmoreRequest();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
