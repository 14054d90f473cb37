/*
 * Shows a search screen that fetches reward-task status and hot words from the server, then binds
 * them into three task slots, a paged tag grid and the search box. Searches open either a web page
 * with the returned script or an in-app search. onCreate wires the views and listeners and starts
 * the task request; onResume then reloads stored history, rotates the prefilled keyword and
 * requests hot words again. Hot words fill the parallel keywords and urls lists, which tag clicks
 * read by index and doSearch matches by text. Reward claims go through rewardCallback, which shows
 * a dialog and reloads the tasks; a SearchmeEvent posted on EventBus also reloads them while the
 * activity is registered, from onCreate to onDestroy. Each search is saved to the local history
 * table, which loadHistory reads back into the list shared with the nested adapter.
 */
package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.HotWordView;
import com.bytedance.bdtracker.SearchHistoryViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_Search_History_SG;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BdSearchBean;
import com.dorrilor.zgtt.entity.SearchmeEvent;
import com.dorrilor.zgtt.entity.Sogou_hotword;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.BaseNewRequestData;
import com.dorrilor.zgtt.proconfig.SearchApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.ClearEditText;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

/**
 * Search page for the "sogou" search type: three reward task slots, a paged hot-word tag list and
 * the search history. It is the OnRecyclerViewClickListener for its own history rows.
 */
public class SGSearchActivity extends BaseActivity implements HotWordView, OnRecyclerViewClickListener {

    /**
     * Filled in onCreate from the stored "username" preference.
     */
    private String userName = "";

    private String title = "";

    @Override
    protected void onClickView(android.view.View v) {

    }

    /**
     * Hot words reach the screen through loadHotWords and showHotWords, not through this callback.
     */
    @Override
    public void onHotWordsLoaded(String html) {

    }

    private TextView profitText;
    private TextView searchCountText;

    private TextView taskText1, taskText2, taskText3;
    private ImageView goldIcon1, goldIcon2, goldIcon3;
    private LinearLayout taskLayout1, taskLayout2, taskLayout3;
    private BaseWebView webView;
    /**
     * One URL per hot word, in the same order as keywords, so index i in both lists refers to the
     * same word; tag clicks add pageStart to the tag position to reach it.
     */
    private List<String> urls;
    /**
     * Hot-word objects from the last non-empty response; doSearch scans them to find the URL for
     * typed text that matches a keyword.
     */
    private List<Sogou_hotword> hotword;

    private TagContainerLayout tagContainer;
    private LinearLayout historyLayout;
    private TextView changeText;
    /**
     * The same list instance is handed to historyAdapter, so it is cleared and refilled in place
     * rather than replaced, which keeps the adapter looking at current data.
     */
    private List<Sogou_hotword> historyItems = null;
    private List<String> keywords;
    private RecyclerView historyView;
    private HistoryAdapter historyAdapter = null;
    private String spSearchKey;
    private TextView clearHistoryText;
    private ClearEditText searchEditText;
    /**
     * Sent with every reward claim made from onClick.
     */
    private String searchType = "sogou";
    /**
     * Script text returned with the hot words and passed to each web-view search opened here; it
     * stays null until the first "ok" hot-word response.
     */
    private String js_code;
    /**
     * Index of the next keyword onResume places in the search box; it wraps to 0 once it reaches
     * keywords.size().
     */
    private int keywordIndex = 0;
    /**
     * Overridden in onCreate from the SP_SEARCH_NUM preference; a value that is not a number keeps
     * 8.
     */
    private int pageSize = 8;//一页多少个关键字
    /**
     * One-based number of the page showHotWords shows next; it grows by one per response and falls
     * back to 1 once it passes pageCount.
     */
    private int SIZE = 1;
    /**
     * Number of full pages, keywords.size() / pageSize rounded down; for example 20 keywords with
     * pageSize 8 give 2.
     */
    private int pageCount = 0;
    /**
     * Index in keywords and urls of the first tag on the page now shown.
     */
    private int pageStart = 0;
    /**
     * Finds the views, configures the rules web view and registers all listeners before onResume
     * runs; the task request started here is asynchronous and fills the slots when it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdsearch2);
        profitText = findViewById(R.id.ts_make);
        searchCountText = findViewById(R.id.tv_has);
        taskText1 = findViewById(R.id.task1);
        taskText2 = findViewById(R.id.task2);
        taskText3 = findViewById(R.id.task3);
        goldIcon1 = findViewById(R.id.gold1);
        goldIcon2 = findViewById(R.id.gold2);
        goldIcon3 = findViewById(R.id.gold3);
        taskLayout1 = findViewById(R.id.ll1);
        taskLayout2 = findViewById(R.id.ll2);
        taskLayout3 = findViewById(R.id.ll3);
        urls = new ArrayList<>();
        hotword = new ArrayList<>();
        changeText = findViewById(R.id.change);
        tagContainer = findViewById(R.id.tag_container_layout);
        // Only plain tag clicks act; cross and long clicks do nothing.
        tagContainer.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagClick(int position, String text) {
                if (!TextUtils.isEmpty(text)) {
                    // The tag position is relative to the page, so pageStart is added; on the
                    // second page with pageSize 8, position 3 maps to index 11.
                    int index = pageStart + position;
                    // The change button empties urls while the old tags stay on screen until new
                    // words arrive, so an index past the end is ignored.
                    if (urls.size() > index) {
                        String url = urls.get(index);
                        // Saved before the page opens, so onResume's loadHistory shows the entry
                        // on return.
                        JkdDBManager.getInstance().saveHistorySearchDataSG(text, url);
                        ActivityNavigator.getInstance().openSearchWebView(SGSearchActivity.this,
                                url, text,js_code);
                    }

                }
            }

        });

        historyLayout = findViewById(R.id.ll_search_history_layout);

        keywords = new ArrayList<>();

        // The activity's own onClick handles the slots; a disabled slot does not deliver clicks,
        // and bindSearchData decides which slots are enabled.
        taskLayout1.setOnClickListener(this);
        taskLayout2.setOnClickListener(this);
        taskLayout3.setOnClickListener(this);

        spSearchKey = SpUtils.getString(MyApplication.getAppContext(),
                "SP_SEARCH_KEY_S", "YOUR_SOGOU_SEARCH_KEY");

        // Runs before the web view is set up; the response only touches the task views found
        // above.
        loadSearchTask();

        webView = findViewById(R.id.bd_search_hot_webview2);
        WebSettings settings = webView.getSettings();
        // 执行JS
        settings.setJavaScriptEnabled(true);
        //允许通过Javascript开启窗口。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否访问本地文件
        settings.setAllowFileAccess(true);
        // 排版算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
//        禁用缩放
        settings.setSupportZoom(false);
//        不使用内置缩放控件
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
//            wide_viewport 将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
//           关闭multi window
        settings.setSupportMultipleWindows(false);
//        关闭应用缓存
        settings.setAppCacheEnabled(false);
        //        DOM存储API
        settings.setDomStorageEnabled(false);
        settings.setDomStorageEnabled(false);
//        网页开启地图权限

        settings.setGeolocationEnabled(true);
//        隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
//        不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        // Loads the task rules page from the app host; with LOAD_NO_CACHE each load fetches it
        // from the network again.
        webView.loadUrl(AppUrl.getHOST() + "weixin20/member/taskrules.html");
        clearHistoryText = findViewById(R.id.tv_search_clear_history_data);
        historyView = findViewById(R.id.rv_search_history);
        historyView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the history list scrolls together with its parent
        // instead of by itself.
        historyView.setNestedScrollingEnabled(false);

        //禁用Webview长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view shows no selection or
                // context menu.
                return true;
            }
        });

        clearHistoryText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                // Clearing the shared list in place and notifying empties the rows without
                // building a new adapter.
                if (historyItems.size() > 0) {
                    historyItems.clear();
                    historyAdapter.notifyDataSetChanged();
                    clearHistoryText.setVisibility(android.view.View.GONE);
                }

                //清除搜索历史数据
                JkdDBManager.getInstance().deleteHistorySearchDataSG(null);

                //隐藏搜索历史layout
                historyLayout.setVisibility(android.view.View.GONE);

            }
        });


        findViewById(R.id.image_tool_bar_menu1).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });


        findViewById(R.id.tv_search_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                doSearch();
            }
        });

        searchEditText = findViewById(R.id.et_search_ak);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    doSearch();
                    //隐藏键盘
                    DeviceUtils.hideKeyboard(searchEditText, SGSearchActivity.this);

                }

                // Returning false lets the editor continue its default handling of the action.
                return false;
            }
        });
        userName = SpUtils.getString(MyApplication.getAppContext(),"username","");
        try {
            // A parse failure is only printed, leaving the earlier value of 8.
            pageSize = Integer.parseInt(SpUtils.getString(MyApplication.getAppContext(),"SP_SEARCH_NUM","8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The history list and adapter are created here because onResume, which comes right after
        // onCreate, calls loadHistory and fills this list.
        historyItems = new ArrayList<>();
        historyAdapter = new HistoryAdapter(this, historyItems);
        historyAdapter.setListener(this);
        historyView.setAdapter(historyAdapter);
        taskLayout2.setOnClickListener(this);
        // Registration is paired with unregister in onDestroy so events stop once the activity is
        // gone.
        EventBus.getDefault().register(this);
        // A TextView holds a single editor-action listener, so this one takes the place of the one
        // set earlier; it also searches and hides the keyboard on the search action.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    DeviceUtils.hideKeyboard(searchEditText, SGSearchActivity.this);
                }
                return false;
            }
        });
        changeText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Clears the lists and the rotation index, then requests new words; SIZE is kept,
                // so the response shows the page after the previous one.
                keywords.clear();
                urls.clear();
                hotword.clear();
                keywordIndex =0;
               loadHotWords();
            }
        });


    }

    //搜狗获取热词
    private void loadHotWords() {

        // Posts a JSON body carrying the stored username as openid in the "jsondata" field; an
        // "ok" reply binds the words and keeps js_code, while any other reply only logs rtn_msg.
        BaseNewRequestData bnrq = new BaseNewRequestData();
        bnrq.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));

        Gson gson = new Gson();
        String params = gson.toJson(bnrq);

        RequestParams request = new RequestParams(AppUrl.getHOST() + "newmobile/sogouHotWord.action");
        request.addBodyParameter("jsondata", params);

        HttpUtils.getInstance().post(request, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                BdSearchBean obj = gson.fromJson(result, new TypeToken<BdSearchBean>() {
                }.getType());

                Logger.error("搜索SG数据返回" + result);
                if (obj != null) {
                    if (obj.getRet().equals("ok")) {
                        showHotWords(obj);
                        // Stored after the tags are bound; both steps run in the same callback, so
                        // no tag click can come between them.
                        js_code = obj.getJs_code();

                    } else {
                        Logger.error(obj.getRtn_msg());

                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // A failure is only logged, so the tags and lists on screen stay as they were.
                Logger.errorWithTag("spsp","获取SG热词失败"+e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }


    //获取搜索任务列表
    private void loadSearchTask() {
        // Asks for task state of the "sogou" type; success binds the three slots and failure shows
        // the message as a toast.
        SearchApi.requestSearchTask("sogou", new SearchApi.SearchCallback() {
            @Override
            public void onSuccess7(BdSearchBean bdSearchBean) {
                bindSearchData(bdSearchBean);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(android.view.View v) {

        // Each slot sends its number, 1 to 3, with searchType; rewardCallback handles the reply
        // for all three.
        switch (v.getId()) {

            case R.id.ll1:

                SearchApi.requestSearchAccount(1, searchType, rewardCallback);
                break;
            case R.id.ll2:

                SearchApi.requestSearchAccount(2, searchType, rewardCallback);
                break;
            case R.id.ll3:

                SearchApi.requestSearchAccount(3, searchType, rewardCallback);
                break;
            default:
                break;
        }

    }

    /**
     * Shows the reward as a dialog fragment with showType 0 and the gold amount in its arguments.
     */
    private void showRewardDialog(int gold) {

        NativeRewardDialog rewardDialog = new NativeRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", 0);
        bundle.putInt("profit", gold);
        rewardDialog.setArguments(bundle);
        // Skipped while the activity is finishing; commitAllowingStateLoss lets the add go through
        // even after the state has been saved, at the cost of the dialog not being restored with
        // it.
        if (!mContext.isFinishing()) {
            FragmentTransaction beginTransaction = ((AppCompatActivity) mContext)
                    .getSupportFragmentManager().beginTransaction();
            beginTransaction.add(rewardDialog, "readRewardDialog");
            beginTransaction.commitAllowingStateLoss();
        }

    }


    /**
     * A successful claim shows the gold won and requests the task list again, so the claimed slot
     * switches to its claimed look.
     */
    private SearchApi.SearchCallback rewardCallback = new SearchApi.SearchCallback() {
        @Override
        public void onSuccess7(BdSearchBean bdSearchBean) {
            int gold = bdSearchBean.getProfit();
            showRewardDialog(gold);
            //刷新数据
            loadSearchTask();
        }

        @Override
        public void onFailed(String msg) {
            showToast(msg);
        }
    };

    /**
     * Fills the count, profit and slots from the response; a null response changes nothing.
     */
    private void bindSearchData(BdSearchBean bdSearchBean) {
        if (bdSearchBean != null) {
            int gold = bdSearchBean.getProfit();
            // Shown as done over total, for example search_num 3 and search_total 10 give "3/10".
            String has = bdSearchBean.getSearch_num() + "/" + bdSearchBean.getSearch_total();

            searchCountText.setText(has);
            // The profit number is followed by the reward unit name from resources.
            profitText.setText(gold + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

            String searTask1 = getResources().getString(R.string.sg_search_task);
            String searTask2 = getResources().getString(R.string.sg_search_task_2);
            List<BdSearchBean.Search_list> lists = bdSearchBean.getSearch_list();

            // Once the list is non-empty, entry 0 is read. Entries 1 and 2 are read only when
            // the response carries them.
            if (lists != null && lists.size() > 0) {

                BdSearchBean.Search_list search_one = lists.get(0);

                int status = search_one.getStatus();

                // Status 0 shows the formatted task text with the gold icon and disables the slot,
                // 1 shows "click to get" and enables it, 2 shows "got" and disables it; any other
                // status leaves the slot as it was.
                if (status == 0) {
                    // Slot 1 uses sg_search_task, while slots 2 and 3 both use sg_search_task_2,
                    // each filled with task_num then task_profit.
                    String taskStr = String.format(searTask1, search_one.getTask_num(), search_one.getTask_profit());
                    taskText1.setText(taskStr);
                    goldIcon1.setVisibility(android.view.View.VISIBLE);
                    taskLayout1.setBackgroundResource(R.drawable.ic_search_status_0);
                    taskLayout1.setEnabled(false);

                } else if (status == 1) {
                    taskText1.setText(R.string.click_get);
                    goldIcon1.setVisibility(android.view.View.GONE);
                    taskLayout1.setBackgroundResource(R.drawable.ic_search_status_1);
                    taskLayout1.setEnabled(true);

                } else if (status == 2) {
                    taskText1.setText(R.string.has_get);
                    goldIcon1.setVisibility(android.view.View.GONE);
                    taskLayout1.setBackgroundResource(R.drawable.ic_search_status_0);
                    taskLayout1.setEnabled(false);
                }

                if (lists.size() > 1) {
                BdSearchBean.Search_list searList2 = lists.get(1);

                int status2 = searList2.getStatus();

                if (status2 == 0) {
                    String taskStr2 = String.format(searTask2, searList2.getTask_num(), searList2.getTask_profit());
                    taskText2.setText(taskStr2);
                    goldIcon2.setVisibility(android.view.View.VISIBLE);
                    taskLayout2.setBackgroundResource(R.drawable.ic_search_status_0);
                    taskLayout2.setEnabled(false);

                } else if (status2 == 1) {
                    taskText2.setText(R.string.click_get);
                    goldIcon2.setVisibility(android.view.View.GONE);
                    taskLayout2.setBackgroundResource(R.drawable.ic_search_status_1);
                    taskLayout2.setEnabled(true);

                } else if (status2 == 2) {
                    taskText2.setText(R.string.has_get);
                    goldIcon2.setVisibility(android.view.View.GONE);
                    taskLayout2.setBackgroundResource(R.drawable.ic_search_status_0);
                    taskLayout2.setEnabled(false);
                }
                }

                if (lists.size() > 2) {
                BdSearchBean.Search_list searList3 = lists.get(2);

                int status3 = searList3.getStatus();

                if (status3 == 0) {
                    String taskStr3 = String.format(searTask2, searList3.getTask_num(), searList3.getTask_profit());
                    taskText3.setText(taskStr3);
                    goldIcon3.setVisibility(android.view.View.VISIBLE);
                    taskLayout3.setBackgroundResource(R.drawable.ic_search_status_0);
                    taskLayout3.setEnabled(false);

                } else if (status3 == 1) {
                    taskText3.setText(R.string.click_get);
                    goldIcon3.setVisibility(android.view.View.GONE);
                    taskLayout3.setBackgroundResource(R.drawable.ic_search_status_1);
                    taskLayout3.setEnabled(true);

                } else if (status3 == 2) {
                    taskText3.setText(R.string.has_get);
                    goldIcon3.setVisibility(android.view.View.GONE);
                    taskLayout3.setBackgroundResource(R.drawable.ic_search_status_0);
                    taskLayout3.setEnabled(false);
                }
                }
            }

            String has1 = bdSearchBean.getSearch_num() + "/" + bdSearchBean.getSearch_total();
        }
    }

    /**
     * Rebuilds keywords and urls from the response and shows one page of them as tags; a missing
     * or empty list returns at once, leaving both lists as they were, even if the change button
     * had emptied them.
     */
    private void showHotWords(BdSearchBean searchBean) {
        List<Sogou_hotword> hotList = searchBean.getSogou_hotword();
        if (hotList == null || hotList.isEmpty()) {
            return;
        }
         urls.clear();
        keywords.clear();
        hotword = hotList;
        for (Sogou_hotword word : hotList) {
            String kwd = word.getKwd();
            String url = word.getUrl();

            keywords.add(kwd);
            urls.add(url);
        }
            if (keywords!=null&&keywords.size()>0){
                pageCount = keywords.size() / pageSize;
                // With 20 keywords and pageSize 8: SIZE 1 shows indices 0 to 7, SIZE 2 shows 8 to
                // 15, then SIZE 3 exceeds pageCount 2 and the else branch starts over at page 1.
                if (SIZE <= pageCount) {
                    pageStart = (SIZE - 1) * pageSize;
                    List<String> pageList = new ArrayList<>();
                    for (int j = (SIZE - 1) * pageSize; j < SIZE * pageSize; j++) {
                        pageList.add(keywords.get(j));
                    }
                    tagContainer.setTags(pageList);
                    // The first keyword of the page goes into the search box and is selected
                    // below, so typing replaces it.
                    searchEditText.setText(pageList.get(0));
                    SIZE += 1;

                } else {
                    SIZE = 1;
                    pageStart = 0;
                    List<String> pageList = new ArrayList<>();
                    // The extra bound covers fewer words than one page; with 5 keywords and
                    // pageSize 8, pageCount is 0 and this branch shows all 5.
                    for (int j = (SIZE - 1) * pageSize; j < SIZE * pageSize && j < keywords.size(); j++) {
                        pageList.add(keywords.get(j));
                    }
                    tagContainer.setTags(pageList);
                    searchEditText.setText(pageList.get(0));
                    SIZE += 1;
                }searchEditText.selectAll();
                // Moves the rotation past the first keyword, which is now in the box, so the next
                // onResume shows index 1.
                keywordIndex++;
            }

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    //历史记录点击与删除
    @Override
    public void onRecyclerViewClick(android.view.View view, int position) {
        // The position is the one captured when the row was bound; the clicked view's id tells a
        // row tap from a delete tap.
        switch (view.getId()) {
            case R.id.item_ll_search_history_layout:

                // The size check ignores a position beyond the current list.
                if (historyItems.size() > position) {
                    searchEditText.setText(historyItems.get(position).getKwd());
                    searchEditText.selectAll();
                    openHotWord(historyItems.get(position));

                }
                break;

            case R.id.item_search_history_delete_image:

                if (historyItems.size() > position) {
                    // Removed from the database by keyword first, then from the shared list, so
                    // the row stays gone after the next loadHistory.
                    JkdDBManager.getInstance().deleteHistorySearchDataSG(historyItems.get(position).getKwd());
                    historyItems.remove(position);
                    historyAdapter.notifyDataSetChanged();
                }
                // When the last row is removed, the whole history block is hidden.
                if (historyItems.size() == 0) {
                    clearHistoryText.setText("暂无历史");
                    historyLayout.setVisibility(android.view.View.GONE);
                }

                break;
        }
    }

    private void openHotWord(Sogou_hotword obj) {
        String word = obj.getKwd();
        String baseUrl = obj.getUrl();
        // Free-text searches are saved with an empty URL by doSearch, so those entries open the
        // in-app search; entries with a URL open the web view with js_code.
        if (TextUtils.isEmpty(baseUrl)) {
            ActivityNavigator.getInstance().openSearchOur(SGSearchActivity.this, word);
        } else {
            ActivityNavigator.getInstance().openSearchWebView(SGSearchActivity.this, baseUrl, word,js_code);

        }
    }

    private void doSearch() {

        String content = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {

            // Text matching a current hot word opens that word's URL; the loop checks every entry,
            // so a keyword appearing twice is opened and saved twice.
            if (keywords.contains(content)) {
                for (Sogou_hotword obj : hotword) {
                    if (obj.getKwd().equals(content)) {
                        String baseUrl = obj.getUrl();
                        ActivityNavigator.getInstance().openSearchWebView(SGSearchActivity.this, baseUrl, content, js_code);
                        JkdDBManager.getInstance().saveHistorySearchDataSG(content, baseUrl);
                    }
                }
            } else {

                // Any other text goes to the in-app search and is saved with an empty URL, which
                // openHotWord later relies on.
                ActivityNavigator.getInstance().openSearchOur(SGSearchActivity.this, content);
                JkdDBManager.getInstance().saveHistorySearchDataSG(content, "");

            }

        } else {
            Toast.makeText(SGSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every return, picking up searches saved just before leaving.
        loadHistory();

        if (keywords!=null&&keywords.size()>0){
            // Rotates through the keywords; with 3 keywords and keywordIndex 3, the index resets
            // to 0, keyword 0 is shown and the index becomes 1.
            if (keywordIndex < keywords.size()) {
                searchEditText.setText(keywords.get(keywordIndex));
                searchEditText.selectAll();
                keywordIndex++;

            } else {
                keywordIndex = 0;
                searchEditText.setText(keywords.get(keywordIndex));
                searchEditText.selectAll();
                keywordIndex++;
            }
        }
        // Requested on every resume, so each return moves the tag grid to the next page and resets
        // the box to that page's first word once the reply arrives.
        loadHotWords();


    }

    private void loadHistory() {
        // The table check comes first so that a missing table is never queried; in that case
        // historyItems keeps its current contents.
        if (JkdDBManager.getInstance().isTabExist(Tab_Search_History_SG.class)) {
            List<Sogou_hotword> lists = JkdDBManager.getInstance().getHistorySearchDataSG();

            if (lists != null && lists.size() > 0) {
                historyLayout.setVisibility(android.view.View.VISIBLE);
                historyItems.clear();
                historyItems.addAll(lists);
                if (historyAdapter != null)
                    historyAdapter.notifyDataSetChanged();

            } else {
                historyLayout.setVisibility(android.view.View.GONE);
            }
        }
        // Runs whether or not the table exists; an empty history blanks the clear text but leaves
        // its visibility unchanged.
        if (historyItems.size() > 0) {
            clearHistoryText.setText("清空历史");
            clearHistoryText.setVisibility(android.view.View.VISIBLE);

        } else
            clearHistoryText.setText("");

    }

    /**
     * Any SearchmeEvent posted on the default bus refreshes the task slots.
     */
    @Subscribe
    public void onEvent(SearchmeEvent event) {
        loadSearchTask();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Non-static inner adapter that keeps a reference to the activity's historyItems, so updates
     * to that list appear after notifyDataSetChanged.
     */
    public class HistoryAdapter extends RecyclerView.Adapter {
        private Context context;
        private LayoutInflater inflater;
        private List<Sogou_hotword> list;
        private OnRecyclerViewClickListener listener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//对指定位置的holder进行赋值
            bindItemView((SearchHistoryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int position) {

            return createItemView(parent, position);
        }

        public void setListener(OnRecyclerViewClickListener listener) {
            this.listener = listener;
        }

        public HistoryAdapter(Context context, List<Sogou_hotword> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        //创建ItemView//xml布局的---->view
        public SearchHistoryViewHolder createItemView(android.view.ViewGroup parent, int viewType) {
            android.view.View view = inflater.inflate(R.layout.item_search_history_layout2, parent, false);
            SearchHistoryViewHolder holder = new SearchHistoryViewHolder(view);
            return holder;
        }

        public void bindItemView(final SearchHistoryViewHolder holder, final int position) {

            // Row 0 hides baR and every other row shows it; both branches are needed because
            // recycled holders keep the visibility from their last row.
            if (position == 0) {
                holder.baR.setVisibility(android.view.View.GONE);
            } else {
                holder.baR.setVisibility(android.view.View.VISIBLE);
            }
            holder.baQ.setText(list.get(position).getKwd());

            // Both handlers pass the clicked view and the bound position to the same listener,
            // which tells them apart by view id.
            holder.aIo.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The position is fixed at bind time; notifyDataSetChanged after a removal
                    // rebinds the rows, so the captured positions are refreshed.
                    if (listener != null)
                        listener.onRecyclerViewClick(v, position);
                }
            });

            holder.baS.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (listener != null)
                        listener.onRecyclerViewClick(v, position);
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

    }
}
