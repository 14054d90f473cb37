/*
 * Shows a welfare-topic screen made of a vertical list filled through FuliPresenter and an
 * embedded web page. The list and FuliAdapter share mDataset, so onFuliLoaded only has to append
 * items and notify the adapter. The web page is built from the host returned by AppUrl plus a
 * fixed path, with the current login name passed as its opend_id query parameter.
 */
package com.dorrilor.zgtt.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.FuliPresenter;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.FuliAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.FuliListResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;

import java.util.ArrayList;

public class FuliActivity extends BaseActivity {
    //Recycler View
    private RecyclerView fuliRecyclerView;
    /**
     * Created in initView and handed to FuliAdapter by reference. It must stay the same list
     * instance the adapter holds, or appended items would not appear.
     */
    private ArrayList<Object> mDataset = null;
    private FuliAdapter fuliAdapter;
    private LinearLayoutManager mLayoutManager;
    //title
    private LinearLayout toolbarMenuLayout;
    private TextView tv_title;
    //Model
    private FuliPresenter adLoader;
    private ArrayList<NewArticleEntity> articles;

    //网页
    private WebView cnzzWebView;
    /**
     * Built when the activity instance is created, so it uses whatever host AppUrl returns at that
     * moment.
     */
    private String fuliUrl = AppUrl.getHOST()+"weixin20/station/gaojiaWeal.action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuli_ui);
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();

        initView();
    }

    @Override
    protected void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.ll_tool_bar_menu1_layout) {
            finish();
        }
    }

    private void initView() {
        fuliRecyclerView = (RecyclerView) findViewById(R.id.rv_fuli);

        toolbarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        toolbarMenuLayout.setVisibility(View.VISIBLE);
        toolbarMenuLayout.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_tool_bar_title);
        tv_title.setText("福利专题");

        // A vertical, non-reversed layout shows the first item at the top.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        fuliRecyclerView.setLayoutManager(mLayoutManager);
        final MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(mContext, LinearLayout.VERTICAL);
        fuliRecyclerView.addItemDecoration(dividerItemDecoration);
        fuliRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mDataset = new ArrayList<Object>();
        articles = new ArrayList<>();


        fuliAdapter = new FuliAdapter(mDataset,mContext);
        fuliRecyclerView.setAdapter(fuliAdapter);

        //加载福利列表
        adLoader = new FuliPresenter(this);
        // Loading starts only after the adapter is attached, so any result passed to onFuliLoaded
        // has a list to fill.
        adLoader.loadFuliList(true,true,"up","1","3");

        cnzzWebView = (WebView) findViewById(R.id.fl_cnzzWebView);
        cnzzWebView.getSettings().setJavaScriptEnabled(true);
        cnzzWebView.getSettings().setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android 5.0以上默认不支持Mixed Content
            cnzzWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//兼容模式开启 Mixed Content
        }

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser. The WebChromeClient lets the page show script dialogs and
        // progress.
        cnzzWebView.setWebViewClient(new WebViewClient());
        cnzzWebView.setWebChromeClient(new WebChromeClient());

        cnzzWebView.loadUrl(fuliUrl+"?opend_id="+ CommonUtils.getLoginName());
    }

    public void onFuliLoaded(boolean isSuccessed, Boolean isLoadMore, FuliListResponse data) {
        // Appends to what is already shown, so repeated calls grow the list. The whole list is
        // then redrawn with notifyDataSetChanged.
        mDataset.addAll(data.getData());
        fuliAdapter.notifyDataSetChanged();
    }

    public void setLoadingState(boolean bLoading) {

    }

    public void onRetry() {

    }
}
