/*
 * Drives the pull-up footer through the SpringView footer callbacks. getView inflates the layout
 * and keeps the title text and spinner, and the drag, limit, start and finish callbacks then swap
 * the hint text and the spinner's visibility. getView must run before any other callback, because
 * the others use the fields it sets.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.liaoinstan.springview.container.BaseFooter;

/**
 * The pull-up footer of the lists: "pull up to load more", "release to load", then a spinner while
 * the next page loads.
 */
public class DefaultRefreshFooter extends BaseFooter {
    private final Context context;
    private TextView titleView;
    private ProgressBar progressBar;

    public DefaultRefreshFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, so the two lookups search the
        // whole container.
        View view = inflater.inflate(R.layout.b_default_footer, viewGroup, true);
        titleView = view.findViewById(R.id.b_footer_title);
        progressBar = view.findViewById(R.id.b_footer_progress);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
        titleView.setText("上拉加载更多");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // True keeps the pull-up hint. False shows the release hint once the drag passes the
        // limit.
        titleView.setText(upORdown ? "上拉加载更多" : "松开加载更多");
    }

    @Override
    public void onStartAnim() {
        titleView.setText("正在加载...");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        titleView.setText("上拉加载更多");
        progressBar.setVisibility(View.GONE);
    }
}
