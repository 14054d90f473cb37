/*
 * Shows the user's collection screen: a title bar with a back button and three tab buttons over a
 * container that CollectionTabManager fills with fragments. onCreate keeps the saved state, sets a
 * white status bar and a black navigation bar, and builds the views. initView obtains the manager
 * for this activity and selects the first tab. Clicks go through selectTab, which recolors the
 * three labels and asks the manager to show the fragment at the zero-based position. Page start
 * and end are reported to Umeng analytics on resume and pause, and onDestroy releases the manager
 * singleton.
 */
package com.dorrilor.zgtt.activity.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的收藏 activity
 *
 */
public class V2CollectionActivity extends BaseActivity
{
    //TAG
    private final String TAG = "CollectionActivity";

    /**
     * 管理器 tab 工具类
     */
    private CollectionTabManager tabManager = null;

    /***
     * 状态数据
     */
    private Bundle savedInstanceState = null;

    /***
     * 切换tab时重置为0
     */
    private long tabOffset = 0;

    /**
     *  当前顶部导航栏视图
     */
    private LinearLayout mNavBackView;

    /**
     * 当前顶部导航栏标题视图
     */
    private TextView mNavTitleView;


    /**
     *  按钮视图
     */
    private LinearLayout tabLayout1,tabLayout2,tabLayout3;

    /**
     * 按钮视图
     */
    private TextView tabText1,tabText2,tabText3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that initView can hand it to CollectionTabManager, which reuses the fragments
        // restored under their tags after a recreation instead of adding new ones.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_collection_v2);
        // immersionBar is inherited from BaseActivity; the dark status bar font keeps the icons
        // visible on the white bar.
        immersionBar.statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    /**
     * 初始化视图控件
     */
    private void initView()
    {
        mNavBackView = findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);

        mNavBackView.setOnClickListener(this);
        mNavTitleView.setText("我的收藏");
        mNavBackView.setVisibility(View.VISIBLE);

        //tab1 item
        tabLayout1 = findViewById(R.id.normal_tab1_layout);
        tabLayout2 = findViewById(R.id.normal_tab2_layout);
        tabLayout3 = findViewById(R.id.normal_tab3_layout);
        tabText1 = findViewById(R.id.normal_tv_tab1);
        tabText2 = findViewById(R.id.normal_tv_tab2);
        tabText3 = findViewById(R.id.normal_tv_tab3);

        tabLayout1.setOnClickListener(this);
        tabLayout2.setOnClickListener(this);
        tabLayout3.setOnClickListener(this);

        // 初始化manager
        tabManager = CollectionTabManager.getInstance(this,savedInstanceState,R.id.fl_main_content,true);

        // Runs after getInstance, so tabManager is already set. The manager starts with tab number
        // 3, so switchTab(0) differs from it and shows the first fragment on this first call.
        selectTab(1);
    }

    /**
     * 按钮事件
     */
    @Override
    protected void onClickView(View view) {
        // Handles the views registered in initView; each tab button resets tabOffset before
        // switching.
        switch (view.getId()){
            case R.id.normal_tab1_layout:
                tabOffset = 0;
                selectTab(1);
                break;
            case R.id.normal_tab2_layout:
                tabOffset = 0;
                selectTab(2);
                break;
            case R.id.normal_tab3_layout:
                tabOffset = 0;
                selectTab(3);
                break;
            case R.id.ll_tool_bar_menu1_layout: //返回按钮
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 切换选中的tab, index 从1开始
     */
    public void selectTab(int index) {
        // All labels are reset to the normal color first, so only the chosen one ends up
        // highlighted. An index outside 1 to 3 leaves all three unhighlighted and switches
        // nothing.
        tabText1.setTextColor(getResources().getColor(R.color.list_comment_user_content));
        tabText2.setTextColor(getResources().getColor(R.color.list_comment_user_content));
        tabText3.setTextColor(getResources().getColor(R.color.list_comment_user_content));

        switch (index){
            case 1: //tab1
                tabText1.setTextColor(getResources().getColor(R.color.color_tab_txt_press));
                // Tabs are numbered from 1 here but the manager's positions from 0, so tab 1 maps
                // to position 0. The manager ignores a request for the position already shown, so
                // a repeated click only repaints the colors.
                tabManager.switchTab(0);
                break;
            case 2: // tab2
                tabText2.setTextColor(getResources().getColor(R.color.color_tab_txt_press));
                tabManager.switchTab(1);
                break;
            case 3: //tab3
                tabText3.setTextColor(getResources().getColor(R.color.color_tab_txt_press));
                tabManager.switchTab(2);
                break;
            default:
                break;
        }
    }


    /**
     * Umeng page tracking: onPause must close, under the same page name, the page that onResume
     * opened.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计 pause
        MobclickAgent.onPageEnd("CollectionPage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计 resume
        MobclickAgent.onPageStart("CollectionPage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearInstance clears the singleton only while it still refers to this manager, so a late
        // destroy does not drop a manager that a newer activity has obtained.
        if (tabManager != null)
            tabManager.clearInstance();
    }
}
