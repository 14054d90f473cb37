/*
 * Deprecated list base that finds a SpringView, an IBaseListView and a message TextView in
 * layout_base_refresh and wires them to this fragment. Pull-down refresh goes to the SpringView
 * listener, the SpringView footer is disabled, and load-more comes from the list and runs
 * onLoadmore after a delay. showMsg and hideMsg toggle the message line above the list.
 */
package com.dorrilor.zgtt.base;

import android.view.View;
import android.widget.TextView;

import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.bytedance.bdtracker.DefaultRefreshHeader;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.basev2.V2BaseFragment;
import com.dorrilor.zgtt.widget.IBaseListView;
import com.liaoinstan.springview.widget.SpringView;

@Deprecated
public abstract class BaseRefreshFragment extends V2BaseFragment implements IBaseListView.OnLoadMoreListener, SpringView.OnFreshListener {
    public static final int DOWN = 1;
    public static final int UP = 2;

    public SpringView spring;
    public IBaseListView lv;
    public TextView refresh_msg;

    @Override
    public void initView() {
        // All three views come from the layout returned by resLayoutId, so a subclass that returns
        // another layout must keep these ids.
        spring = (SpringView) mRootView.findViewById(R.id.sm_artical_list_layout);
        lv = (IBaseListView) mRootView.findViewById(R.id.rv_list_view);
        refresh_msg = (TextView) mRootView.findViewById(R.id.refresh_msg);

        spring.setHeader(new DefaultRefreshHeader(mContext));
        spring.setFooter(new DefaultRefreshFooter(mContext));
        // The header follows the pull, only a pull from the top is taken, and the footer is off,
        // so paging comes only from the list's load-more callback.
        spring.setType(SpringView.Type.FOLLOW);
        spring.setGive(SpringView.Give.TOP);
        spring.setEnableFooter(false);
        //监听
        spring.setListener(this);
        lv.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadmoreRequest() {
        // onLoadmore runs 500 ms after the list asks for more, on the list's message queue.
        lv.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoadmore();
            }

        }, 500);
    }

    public void showMsg(String msg) {
        if (null != refresh_msg) {
            refresh_msg.setVisibility(View.VISIBLE);
            refresh_msg.setText(msg);
        }
    }

    public void hideMsg() {
        if (null != refresh_msg) {
            // Hides the message only if it is shown and always clears its text.
            if (refresh_msg.getVisibility() == View.VISIBLE) {
                refresh_msg.setVisibility(View.GONE);
            }
            refresh_msg.setText("");
        }
    }

    @Override
    public int resLayoutId() {
        return R.layout.layout_base_refresh;
    }
}
