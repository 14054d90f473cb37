/*
 * Shows the stored reading history as a list, with rows grouped under their read date, and lets
 * the user clear it or reopen an entry. onCreate sets the layout and the bars, then initView binds
 * the views and calls initData. initData loads rows from JkdDBManager, builds a parallel list of
 * dates for the section decoration and attaches the adapter. The activity itself is the click
 * listener for the toolbar, the clear button, the empty-state button and the list rows. Clearing
 * goes through a dialog whose second callback deletes the rows in the database and swaps in an
 * empty list, while a row click picks a detail screen from the row's art type.
 */
package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bytedance.bdtracker.aay;
import com.bytedance.bdtracker.abb;
import com.bytedance.bdtracker.abg;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.gavin.com.library.b;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ReadHistoryAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.db.entity.Tab_Read_History;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ReadDateBean;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史,有日期分组
 */

public class ReadHistoryActivity extends BaseActivity implements OnRecyclerViewClickListener {

    /**
     * Tag passed to Logger in onRecyclerViewClick.
     */
    private final String TAG = "ReadHistoryActivity";
    private LinearLayout toolBarMenuLayout;
    private TextView mNavTitleView;
    private TextView clearButton;
    private LinearLayout noDataLayout;
    private TextView goMainView;

    private RecyclerView mRecyclerView;
    private ReadHistoryAdapter historyAdapter = null;
    /**
     * Rows handed to the adapter; positions from row clicks index into this list, so it must match
     * what the adapter displays.
     */
    private List<Tab_Read_History> historyEntries;
    /**
     * Holds one date per entry of historyEntries, in the same order, so index i here gives the
     * date of row i; only the section callback in initData reads it.
     */
    private List<ReadDateBean> readDateList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView runs, because every findViewById there looks up
        // views inside it.
        setContentView(R.layout.activity_read_history);

        //通用初始化沉浸式StatusBar的方法
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // initView ends by calling initData, so the list is loaded and shown during onCreate.
        initView();
    }

    private void initView() {
        // Both lists start empty. historyEntries is then replaced by the database result in
        // initData, while readDateList must already exist for the loop there to add to it.
        historyEntries = new ArrayList<Tab_Read_History>();
        readDateList = new ArrayList<ReadDateBean>();

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_read_history_listview);

        toolBarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);
        clearButton = (TextView) findViewById(R.id.text_tool_bar_menu2);

        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data_layout);
        goMainView = (TextView) findViewById(R.id.gomain);
        // goMainView, toolBarMenuLayout and clearButton all get this activity as their listener;
        // onClickView tells them apart by id.
        goMainView.setOnClickListener(this);

        mNavTitleView.setText("足迹");
        toolBarMenuLayout.setVisibility(View.VISIBLE);
        toolBarMenuLayout.setOnClickListener(this);

        clearButton.setText("清空");

        clearButton.setOnClickListener(this);

        // A layout manager is set here, before initData attaches the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initData();

    }

    private void initData() {

        // The result may be null or empty, and both count as no data in the check below.
        historyEntries = JkdDBManager.getInstance().getReadHistoryListData();
        // With rows, the empty-state layout is hidden and the clear button shown; without rows,
        // the reverse. clearHistory later sets the same pair of visibilities as the empty case.
        if (null != historyEntries && historyEntries.size() > 0) {
            //有数据
            noDataLayout.setVisibility(View.GONE);

            clearButton.setVisibility(View.VISIBLE);

            // Copies each row's read date into readDateList so that its index matches the row's.
            // For example, three rows read on two days give three entries, two of them holding the
            // same date, which puts those two rows in one section.
            for (Tab_Read_History data : historyEntries) {
                ReadDateBean dateBean = new ReadDateBean();
                dateBean.setReadDate(data.getRead_date());
                readDateList.add(dateBean);
            }

        } else {
            //无数据
            clearButton.setVisibility(View.GONE);

            noDataLayout.setVisibility(View.VISIBLE);
        }

        // The decoration is built and added in both branches. Its callback maps a list position to
        // the date stored at that index of readDateList, so rows whose dates are equal share one
        // section.
        final b itemDecoration = b.a.a(new abg() {
            @Override
            public String bs(int position) {
                //用于区分部分（同一部分的项目应返回相同的字符串）
                return readDateList.get(position).getReadDate();
            }
        })
                .bv(Color.parseColor("#272727"))

                .bu(Color.parseColor("#EEEEEE"))
                .bw(DeviceUtils2.dip2px(10.0F))
                .pf();

        mRecyclerView.addItemDecoration(itemDecoration);

        // The adapter gets the same list that the click handler reads, so a clicked position
        // refers to the row shown at that place.
        historyAdapter = new ReadHistoryAdapter(this, historyEntries);

        // Row clicks come back to onRecyclerViewClick with the clicked position.
        historyAdapter.setRecyclerViewClickListener(this);
        mRecyclerView.setAdapter(historyAdapter);
    }

    @Override
    protected void onClickView(View v) {
        // The empty-state button opens the home tab, the toolbar menu layout closes this screen,
        // and the clear button asks first through clearHistory; other ids do nothing.
        switch (v.getId()) {

            case R.id.gomain:
                ActivityNavigator.getInstance().openHomeTab(this);
                break;

            case R.id.ll_tool_bar_menu1_layout:
                ReadHistoryActivity.this.finish();
                break;

            case R.id.text_tool_bar_menu2:

                clearHistory();

                break;

        }
    }

    private void clearHistory() {

        // The dialog is shown and then made non-cancelable by outside touch or back, so it closes
        // only through one of the two callbacks passed to a below.
        final abb dialog = new abb(this);
        dialog.P(false)
                .bf("确定清空足迹吗？")
                .bo(1)
                .r(23.0F)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The first callback only dismisses. The second dismisses, deletes all reading history in
        // the database, then resets the screen to its empty state.
        dialog.a(new aay() {
            @Override
            public void pd() {
                dialog.dismiss();
                //取消

            }
        }, new aay() {
            @Override
            public void pd() {
                dialog.dismiss();

                JkdDBManager.getInstance().deleteReadHistoryData();

                // A new empty list replaces the field and the same list goes to the adapter, so
                // later row clicks check their position against an empty list and do nothing.
                historyEntries = new ArrayList<Tab_Read_History>();
                historyAdapter.updateData(historyEntries);

                // Same visibilities as the no-data branch of initData.
                clearButton.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);

                DeviceUtils2.showToast("已清空足迹");

            }
        });
    }

    @Override
    public void onRecyclerViewClick(View itemView, int itemPosition) {
        Logger.debugWithTag(TAG, "点击了??" + itemPosition);
        // Positions at or past the end of historyEntries are ignored, for example a click arriving
        // after the list was cleared.
        if (historyEntries.size() > itemPosition) {

            // art_type is stored as text. When it is missing or not a number, parseInt throws, the
            // stack trace is printed and artType stays 0, which matches no case below and falls
            // through to the web view branch.
            int artType = 0;
            try {
                artType = Integer.parseInt(historyEntries.get(itemPosition).getArt_type());

            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.debugWithTag(TAG, "点击了??" + "artType=" + artType);

            // Each art type selects a navigator call: 1 and 11 open video screens only when art_id
            // is non-empty; 4, 41 and 42 open article screens by id; 5, 6 and 7 open screens built
            // from the row's full details; any other value, 0 included, opens a web view with the
            // row's URL. Example: art_type "11" with art_id set calls openV2MiniVideo, while "11"
            // with an empty art_id does nothing.
            if (artType == 1) {

                if (!TextUtils.isEmpty(historyEntries.get(itemPosition).getArt_id())) {
                    ActivityNavigator.getInstance().openV2NativeVideo(this, "" + historyEntries.get(itemPosition).getArt_id()
                            , "" + historyEntries.get(itemPosition).getRequest_id()
                            , "" + historyEntries.get(itemPosition).getScene_type()
                            , true, "");
                }
            } else if (artType == 11) {

                if (!TextUtils.isEmpty(historyEntries.get(itemPosition).getArt_id())) {
                    ActivityNavigator.getInstance().openV2MiniVideo(this, "", "" + historyEntries.get(itemPosition).getArt_id()
                            , "" + historyEntries.get(itemPosition).getRequest_id()
                            , "" + historyEntries.get(itemPosition).getScene_type()
                            , true, "");
                }
            } else if (artType == 4) {
                ActivityNavigator.getInstance().openNativeArticleDetailById(this, historyEntries.get(itemPosition).getArt_id());
            } else if (artType == 41) {
                ActivityNavigator.getInstance().openH2ArticleDetailById(this, historyEntries.get(itemPosition).getArt_id());
            } else if (artType == 42) {
                ActivityNavigator.getInstance().openHMoreArticleDetailById(this, historyEntries.get(itemPosition).getArt_id());
            } else if (artType == 5) {

                // art_pic is parsed as a JSON array, and its first element, when non-empty, is
                // passed as the picture argument; otherwise an empty string is passed. For
                // example, ["a.jpg"] passes "a.jpg", while [] or [""] passes "". All other
                // arguments, including the fixed 0, 2, "" and "0", are the same in every call of
                // the three branches.
                try {
                    JSONArray jsonArray = JSONArray.parseArray(historyEntries.get(itemPosition).getArt_pic());
                    if (null != jsonArray && jsonArray.size() > 0 && !TextUtils.isEmpty(jsonArray.get(0).toString())) {
                        ActivityNavigator.getInstance().openBDArticleDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                                , historyEntries.get(itemPosition).getArt_title()
                                , historyEntries.get(itemPosition).getArt_typename()
                                , jsonArray.get(0).toString()
                                , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                                , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                                , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());

                    } else {
                        ActivityNavigator.getInstance().openBDArticleDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                                , historyEntries.get(itemPosition).getArt_title(), historyEntries.get(itemPosition).getArt_typename(), ""
                                , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                                , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                                , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());

                    }
                } catch (Exception e) {
                    // The try also covers the navigation call, not only the parsing, so any
                    // exception inside it, such as from unparseable art_pic text, ends in this
                    // call with an empty picture.
                    ActivityNavigator.getInstance().openBDArticleDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                            , historyEntries.get(itemPosition).getArt_title(), historyEntries.get(itemPosition).getArt_typename(), ""
                            , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                            , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                            , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());
                }
            } else if (artType == 6) {

                // Same picture handling as type 5, but opening the image detail screen.
                try {
                    JSONArray jsonArray = JSONArray.parseArray(historyEntries.get(itemPosition).getArt_pic());
                    if (null != jsonArray && jsonArray.size() > 0 && !TextUtils.isEmpty(jsonArray.get(0).toString())) {
                        ActivityNavigator.getInstance().openBDImageDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                                , historyEntries.get(itemPosition).getArt_title()
                                , historyEntries.get(itemPosition).getArt_typename()
                                , jsonArray.get(0).toString()
                                , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                                , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                                , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());

                    } else {
                        ActivityNavigator.getInstance().openBDImageDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                                , historyEntries.get(itemPosition).getArt_title()
                                , historyEntries.get(itemPosition).getArt_typename(), ""
                                , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                                , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                                , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());

                    }
                } catch (Exception e) {
                    ActivityNavigator.getInstance().openBDImageDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                            , historyEntries.get(itemPosition).getArt_title(), historyEntries.get(itemPosition).getArt_typename(), ""
                            , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                            , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                            , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());
                }
            } else if (artType == 7) {

                // Same picture handling as type 5, but opening the video detail screen.
                try {
                    JSONArray jsonArray = JSONArray.parseArray(historyEntries.get(itemPosition).getArt_pic());
                    if (null != jsonArray && jsonArray.size() > 0 && !TextUtils.isEmpty(jsonArray.get(0).toString())) {
                        ActivityNavigator.getInstance().openBDVideoDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                                , historyEntries.get(itemPosition).getArt_title()
                                , historyEntries.get(itemPosition).getArt_typename()
                                , jsonArray.get(0).toString()
                                , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                                , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                                , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());

                    } else {
                        ActivityNavigator.getInstance().openBDVideoDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                                , historyEntries.get(itemPosition).getArt_title()
                                , historyEntries.get(itemPosition).getArt_typename(), ""
                                , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                                , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                                , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());

                    }
                } catch (Exception e) {
                    ActivityNavigator.getInstance().openBDVideoDetail(mContext, historyEntries.get(itemPosition).getArt_url()
                            , historyEntries.get(itemPosition).getArt_title()
                            , historyEntries.get(itemPosition).getArt_typename(), ""
                            , 0, historyEntries.get(itemPosition).getArt_id(), "" + historyEntries.get(itemPosition).getArt_typeid()
                            , 2, "", historyEntries.get(itemPosition).getList_share_msg(), "0", historyEntries.get(itemPosition).getArt_typeid()
                            , historyEntries.get(itemPosition).getSelf_typeid(), historyEntries.get(itemPosition).getBackvalue());
                }
            } else {
                // Passes artType itself, so a value that failed to parse arrives here as 0.
                ActivityNavigator.getInstance().openWebViewActivity(this, historyEntries.get(itemPosition).getArt_url(), artType, historyEntries.get(itemPosition).getArt_id(), 0, "");

            }

        }
    }
}
