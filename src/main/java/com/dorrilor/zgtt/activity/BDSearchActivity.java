/*
 * Lets the user run web searches, pick from hot-word tags and search history, and claim rewards
 * from up to three search tasks. onCreate binds the views, loads task state through SearchApi and
 * starts a hot-word fetch. The fetched page arrives in onHotWordsLoaded, which parses it on a
 * worker thread and posts the word list to the handler; the handler shows one page of tags at a
 * time and prefills the input. Every search path saves the term to the history database before
 * opening a search web view. Claiming a task shows a reward dialog and reloads task state, as does
 * a SearchmeEvent from EventBus.
 */
package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import co.lujun.androidtagview.TagView;

import com.bytedance.bdtracker.HotWordPresenter;
import com.bytedance.bdtracker.HotWordPresenterImpl;
import com.bytedance.bdtracker.HotWordView;
import com.bytedance.bdtracker.SearchHistoryViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_Search_History_Baidu;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.BdSearchBean;
import com.dorrilor.zgtt.entity.SearchmeEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.proconfig.SearchApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.ClearEditText;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The presenter is given this activity as its HotWordView, and the history adapter is given it as
 * its row-click listener, so both report back through methods of this class.
 */
public class BDSearchActivity extends BaseActivity implements HotWordView, OnRecyclerViewClickListener {
    /**
     * Clicks on the task layouts are handled by onClick(View) further down, not here.
     */
    @Override
    protected void onClickView(View v) {

    }
    private ClearEditText searchEditText;
    private BaseWebView hotWebView;

    /**
     * Created in onCreate with the stored username. It must exist before loadHotWords runs.
     */
    private HotWordPresenter hotWordLoader = null;
    private String username = "";
    private String title = "";
    /**
     * The adapter holds this same list object, so it is only changed in place (clear, addAll,
     * remove). Assigning a new list would leave the adapter showing the old one.
     */
    private List<String> historyData = null;

    private SearchHistoryAdapter historyAdapter = null;
    private RecyclerView historyList;
    LinearLayout historyLayout;
    private TextView clearHistoryText;

    LinearLayout task1Layout, task2Layout;
    LinearLayout task3Layout;

    ImageView gold1Image, gold2Image;
    ImageView gold3Image;

    TextView task1Text, task2Text;
    TextView task3Text;

    TextView hasText;
    TextView rewardText;

    /**
     * Read from preferences in onCreate and sent as the from parameter of every search URL built
     * here.
     */
    String searchFrom;
    SearchApi.SearchCallback rewardCallback;//百度任务领取成功回调

    /**
     * Passed with the task number on each reward claim in onClick.
     */
    String searchEngine = "baidu";
    /**
     * Rotation index into hotWords, used by onResume to prefill a different word each time. The
     * handler also advances it, and the change button resets it to 0.
     */
    int i = 0;

    TextView changeText;

    TagContainerLayout hotWordTags;

    /**
     * Holds words from every parsed load. Only the change button clears it, so without that a
     * repeated load appends to the old words.
     */
    List<String> hotWords;
    /**
     * Tags per page. It starts at 8 and is replaced in onCreate by the SP_SEARCH_NUM preference
     * when that value parses as an int.
     */
    private int pageSize = 8;
    /**
     * One-based number of the next page to show. The change button does not reset it, so paging
     * continues over a new list and wraps once it passes pageCount.
     */
    private int SIZE = 1;
    /**
     * Count of full pages only, from integer division. For example, 60 words with pageSize 8 gives
     * 7.
     */
    private int pageCount = 0;

    // 按页显示热词标签，并把当前页第一个热词填入输入框
    private Handler handler = new Handler() {
        // Built with no Looper on the thread that creates the activity, so it runs on the UI
        // thread. That makes it safe to touch views here, unlike in the parsing thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // fetchHotWords sets what to 1 after a parse. A parse exception sets 2, which
                // falls to default and is ignored.
                case 1:
                    hotWords.addAll((List<String>) msg.obj);
                    if (hotWords != null && hotWords.size() > 0) {
                        // With 60 words and pageSize 8, pages 1 to 7 cover indexes 0 to 55. SIZE
                        // then becomes 8, which is above pageCount, so the next call wraps to page
                        // 1, and indexes 56 to 59 are never shown as tags.
                        pageCount = hotWords.size() / pageSize;
                        if (SIZE <= pageCount) {
                            List<String> tags = new ArrayList<>();
                            // Page SIZE covers indexes (SIZE-1)*pageSize up to SIZE*pageSize-1.
                            // For example, page 2 covers 8 to 15. The check SIZE <= pageCount
                            // keeps every index in range.
                            for (int j = (SIZE - 1) * pageSize; j < SIZE * pageSize; j++) {
                                tags.add(hotWords.get(j));
                            }
                            hotWordTags.setTags(tags);
                            // The first tag of the page goes into the input, so pressing search
                            // with no typing searches that word.
                            searchEditText.setText(tags.get(0));
                            SIZE++;
                        } else {
                            // Wraps back to page 1. Math.min covers lists shorter than one page:
                            // with 5 words pageCount is 0, so this branch shows indexes 0 to 4.
                            SIZE = 1;
                            List<String> tags = new ArrayList<>();
                            for (int j = (SIZE - 1) * pageSize; j < Math.min(SIZE * pageSize, hotWords.size()); j++) {
                                tags.add(hotWords.get(j));
                            }
                            hotWordTags.setTags(tags);
                            searchEditText.setText(tags.get(0));
                            SIZE++;
                        }
                        // Selecting all the prefilled text lets typing replace it at once.
                        searchEditText.selectAll();
                        // Moves the rotation index so the next onResume prefills a later word.
                        i++;
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Binds the views and listeners, starts the task and hot-word requests, and sets up the
     * history list. The handler cannot run before this method returns, so settings applied here
     * after loadHotWords still apply to the first page shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdsearch2);

        rewardText = (TextView) findViewById(R.id.ts_make);
        hasText = (TextView) findViewById(R.id.tv_has);

        task1Text = (TextView) findViewById(R.id.task1);
        task2Text = (TextView) findViewById(R.id.task2);
        task3Text = (TextView) findViewById(R.id.task3);

        gold1Image = (ImageView) findViewById(R.id.gold1);
        gold2Image = (ImageView) findViewById(R.id.gold2);
        gold3Image = (ImageView) findViewById(R.id.gold3);

        task1Layout = (LinearLayout) findViewById(R.id.ll1);
        task2Layout = (LinearLayout) findViewById(R.id.ll2);
        task3Layout = (LinearLayout) findViewById(R.id.ll3);

        changeText = (TextView) findViewById(R.id.change);
        hotWordTags = (TagContainerLayout) findViewById(R.id.tag_container_layout);

        // A tag tap searches the tag text directly, without going through the input field.
        hotWordTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                //热词点击
                if (!TextUtils.isEmpty(text)) {
                    // Saved before the web view opens, so loadHistory in onResume lists it when
                    // the user comes back.
                    JkdDBManager.getInstance().saveHistorySearchDataBD(text);
                    final String searchEngineUrl;
                    try {
                        // The term is URL-encoded so spaces and non-ASCII text are safe in the
                        // query. UTF-8 is a charset every Java runtime must support, so the catch
                        // below is not reached in practice.
                        searchEngineUrl = "http://m.baidu.com/s?from=" + searchFrom + "&ua=&word=" + URLEncoder.encode(text, "UTF-8");
                        ActivityNavigator
                                .getInstance()
                                .openSearchWebView(BDSearchActivity.this,
                                        searchEngineUrl, text, "");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

        });
        historyLayout = (LinearLayout) findViewById(R.id.ll_search_history_layout);
        hotWords = new ArrayList<>();

        // These route to onClick(View), which maps ll1, ll2 and ll3 to task numbers 1, 2 and 3.
        task1Layout.setOnClickListener(this);
        task2Layout.setOnClickListener(this);
        task3Layout.setOnClickListener(this);

        // The stored value is used when present, otherwise the default given here.
        searchFrom = SpUtils.getString(MyApplication.getAppContext(), "SP_SEARCH_KEY_S", "1022509a");
        //加载任务
        loadProfitTasks();

        //初始化热点任务webview
        hotWebView = (BaseWebView) findViewById(R.id.bd_search_hot_webview2);

        // Settings for the task-rules page: JavaScript on, zoom and its controls off, and caching
        // off.
        WebSettings settings = hotWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE fetches from the network every time, so rule changes on the server show up
        // right away.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        // The rules page path is resolved against the app's configured host.
        hotWebView.loadUrl(AppUrl.getHOST() + "weixin20/member/taskrules.html");

        clearHistoryText = (TextView) findViewById(R.id.tv_search_clear_history_data);
        historyList = (RecyclerView) findViewById(R.id.rv_search_history);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setNestedScrollingEnabled(false);
        // Returning true consumes the long press, so the web view's default long-press handling
        // does not run.
        hotWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Clears both the in-memory list and the stored history, then hides the section.
        clearHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check only skips an empty clear and notify. The database call and
                // hiding still run when the list is already empty.
                if (historyData.size() > 0) {
                    historyData.clear();
                    historyAdapter.notifyDataSetChanged();
                    clearHistoryText.setVisibility(View.GONE);
                }
                // Null is passed here, while a single-row delete passes the word to remove.
                JkdDBManager.getInstance().deleteHistorySearchDataBD(null);
                historyLayout.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.image_tool_bar_menu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        searchEditText = (ClearEditText) findViewById(R.id.et_search_ak);

        // Only the IME search action triggers a search. Returning false lets the editor go on with
        // its default handling.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    DeviceUtils.hideSoftKeyboard(searchEditText, BDSearchActivity.this);
                }
                return false;
            }
        });

        username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        hotWordLoader = new HotWordPresenterImpl(this, username);
        //开始加载热词
        loadHotWords();

        // A value that is not a number throws, is caught, and leaves pageSize at 8.
        try {
            pageSize = Integer.parseInt(SpUtils.getString(MyApplication.getAppContext(), "SP_SEARCH_NUM", "8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created here, before onResume's loadHistory first fills it. The adapter keeps a
        // reference to this exact list.
        historyData = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(this, historyData);
        historyAdapter.setClickListener(this);
        historyList.setAdapter(historyAdapter);
        task2Layout.setOnClickListener(this);

        // Lets onEvent receive SearchmeEvent. onDestroy removes the registration.
        EventBus.getDefault().register(this);

        /**
         * 搜索领取收益回调
         */

        rewardCallback = new SearchApi.SearchCallback() {
            @Override
            public void onSuccess7(BdSearchBean data) {
                // After the dialog, the tasks are reloaded so the claimed task shows its new
                // status.
                showRewardDialog(data.getProfit());
                loadProfitTasks();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        };

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    DeviceUtils.hideSoftKeyboard(searchEditText, BDSearchActivity.this);
                }
                return false;
            }
        });

        // Starts a fresh hot-word load from an empty list. Only the rotation index is reset; the
        // page number SIZE is kept.
        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotWords.clear();
                i = 0;
                loadHotWords();
            }
        });

    }

    //启动加载热词
    private void loadHotWords() {
        //加载热词
        String searchUrl = SpUtils
                .getString(MyApplication.getAppContext(), "SP_SEARCH_URL", "https://entry.baidu.com/rp/hotword");
        // The URL and key come from preferences, with defaults. This activity, passed to the
        // presenter as its HotWordView, takes the page text in onHotWordsLoaded.
        String searchKey = SpUtils
                .getString(MyApplication.getAppContext(), "SP_SEARCH_KEY", "1022509a");
        hotWordLoader.loadHotWords(searchUrl, "60", searchKey);
    }

    /**
     * Fetches task state and renders it through updateTaskViews, or shows any failure message as a
     * toast. It runs at creation, after a successful claim, and on each SearchmeEvent.
     */
    private void loadProfitTasks() {
        SearchApi.requestSearchTask("baidu", new SearchApi.SearchCallback() {
            @Override
            public void onSuccess7(BdSearchBean data) {
                updateTaskViews(data);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * A claim only comes from a layout with status 1, because updateTaskViews disables the others
     * and a disabled view gets no clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:
                SearchApi.requestSearchAccount(1, searchEngine, rewardCallback);
                break;
            case R.id.ll2:
                SearchApi.requestSearchAccount(2, searchEngine, rewardCallback);
                break;
            case R.id.ll3:
                SearchApi.requestSearchAccount(3, searchEngine, rewardCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Passes showType 0 and the profit to the dialog as arguments. It is skipped when the activity
     * is finishing.
     */
    private void showRewardDialog(int profit) {
        NativeRewardDialog nativeRewardDialog = new NativeRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", 0);
        bundle.putInt("profit", profit);
        nativeRewardDialog.setArguments(bundle);
        if (!mContext.isFinishing()) {
            FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(nativeRewardDialog, "readRewardDialog");
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
            // the activity's state has been saved, for example when a claim reply arrives after
            // the user has left.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Null data leaves the views unchanged. Each task maps its status to its views: 0 shows the
     * formatted task text, a visible gold icon and a disabled layout. 1 shows click_get and the
     * status_1 background and enables the layout. 2 shows has_get and disables the layout. Any
     * other status leaves that task's views as they were.
     */
    private void updateTaskViews(final BdSearchBean data) {
        if (data != null) {
            final int profit = data.getProfit();
            // Shows progress as done over total, for example 3 and 10 give "3/10".
            hasText.setText(data.getSearch_num() + "/" + data.getSearch_total());
            // The profit number is followed by the reward-units string from resources.
            rewardText.setText(profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

            String task_moban = getResources().getString(R.string.search_task);
            String tishi = getResources().getString(R.string.search_task_2);

            List<BdSearchBean.Search_list> list = data.getSearch_list();
            // A non-empty list is read at index 0, and at indexes 1 and 2 when it holds them.
            // Task 1 is formatted with the search_task template, and tasks 2 and 3 with
            // search_task_2, each using the task number and profit.
            if (list != null && list.size() > 0) {
                BdSearchBean.Search_list search_list = list.get(0);
                int status_1 = search_list.getStatus();
                if (status_1 == 0) {
                    //未完成
                    String task_1 = String.format(task_moban, search_list.getTask_num(), search_list.getTask_profit());
                    task1Text.setText(task_1);
                    gold1Image.setVisibility(View.VISIBLE);
                    task1Layout.setBackgroundResource(R.drawable.ic_search_status_0);
                    task1Layout.setEnabled(false);
                } else if (status_1 == 1) {
                    //已完成
                    task1Text.setText(R.string.click_get);
                    gold1Image.setVisibility(View.GONE);
                    task1Layout.setBackgroundResource(R.drawable.ic_search_status_1);
                    task1Layout.setEnabled(true);
                } else if (status_1 == 2) {
                    //已领取
                    task1Text.setText(R.string.has_get);
                    gold1Image.setVisibility(View.GONE);
                    task1Layout.setBackgroundResource(R.drawable.ic_search_status_0);
                    task1Layout.setEnabled(false);
                }

                if (list.size() > 1) {
                BdSearchBean.Search_list search_list2 = list.get(1);
                int status_2 = search_list2.getStatus();
                if (status_2 == 0) {
                    //未完成
                    String task_1 = String.format(tishi, search_list2.getTask_num(), search_list2.getTask_profit());
                    task2Text.setText(task_1);
                    gold2Image.setVisibility(View.VISIBLE);
                    task2Layout.setBackgroundResource(R.drawable.ic_search_status_0);
                    task2Layout.setEnabled(false);
                } else if (status_2 == 1) {
                    //已完成
                    task2Text.setText(R.string.click_get);
                    gold2Image.setVisibility(View.GONE);
                    task2Layout.setBackgroundResource(R.drawable.ic_search_status_1);
                    task2Layout.setEnabled(true);
                } else if (status_2 == 2) {
                    //已领取
                    task2Text.setText(R.string.has_get);
                    gold2Image.setVisibility(View.GONE);
                    task2Layout.setBackgroundResource(R.drawable.ic_search_status_0);
                    task2Layout.setEnabled(false);
                }
                }


                if (list.size() > 2) {
                BdSearchBean.Search_list search_list3 = list.get(2);
                int status_3 = search_list3.getStatus();
                if (status_3 == 0) {
                    //未完成
                    String task_1 = String.format(tishi, search_list3.getTask_num(), search_list3.getTask_profit());
                    task3Text.setText(task_1);
                    gold3Image.setVisibility(View.VISIBLE);
                    task3Layout.setBackgroundResource(R.drawable.ic_search_status_0);
                    task3Layout.setEnabled(false);
                } else if (status_3 == 1) {
                    //已完成
                    task3Text.setText(R.string.click_get);
                    gold3Image.setVisibility(View.GONE);
                    task3Layout.setBackgroundResource(R.drawable.ic_search_status_1);
                    task3Layout.setEnabled(true);
                } else if (status_3 == 2) {
                    //已领取
                    task3Text.setText(R.string.has_get);
                    gold3Image.setVisibility(View.GONE);
                    task3Layout.setBackgroundResource(R.drawable.ic_search_status_0);
                    task3Layout.setEnabled(false);
                }
                }
            }

            String task_1 = data.getSearch_num() + "/" + data.getSearch_total();
        }
    }

    /**
     * The raw page is logged under the tag spsp before it is parsed.
     */
    @Override
    public void onHotWordsLoaded(String webContent) {
        //启动异步解析网页、提取热词数据
        Logger.errorWithTag("spsp", webContent);

        fetchHotWords(webContent);
    }


    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    //异步解析热词
    private void fetchHotWords(final String content) {
        // The message is made here but filled only by the worker thread, before it is sent. The
        // handler reads it only after sendMessage, so the fields are written before they are read.
        final Message msg = new Message();
        new Thread(new Runnable() {
            public void run() {
                try {
                    //初始化分割html
                    org.jsoup.nodes.Document doc = Jsoup.parse(content);
                    // A page with no hw-text elements gives an empty list with what 1. The handler
                    // then shows nothing new unless earlier words remain.
                    Elements elements = doc.getElementsByClass("hw-text");
                    List<String> words = new ArrayList<>();
                    //遍历循环热词
                    if (elements != null && elements.size() > 0) {
                        for (Element e : elements) {
                            // Elements.text() joins the text of every p inside the element,
                            // separated by spaces.
                            String value = e.select("p").text();
                            words.add(value);
                        }
                    }
                    msg.obj = words;
                    msg.what = 1;
                } catch (Exception e) {
                    msg.what = 2;
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Both clickable views in a history row report here. The view id tells a tap on the row from a
     * tap on its delete control.
     */
    @Override
    public void onRecyclerViewClick(View view, int position) {
        int vId = view.getId();
        if (vId == R.id.item_ll_search_history_layout) {
            // The size check ignores a position that no longer exists in the list.
            if (historyData.size() > position) {
                String textValue = historyData.get(position);
                searchEditText.setText(textValue);
                searchEditText.selectAll();
                doSearch();
            }
        } else if (vId == R.id.item_search_history_delete_image) {
            if (historyData.size() > position) {
                String textValue = historyData.get(position);
                // The row is removed from the database and from the list, and the whole list is
                // rebound, so every row's stored position is refreshed.
                JkdDBManager.getInstance().deleteHistorySearchDataBD(textValue);
                historyData.remove(position);
                historyAdapter.notifyDataSetChanged();
            }
            // Once the last row is deleted, the whole history section is hidden.
            if (historyData.size() == 0) {
                clearHistoryText.setText("暂无历史");
                historyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the input, saves it to history and opens the search web view with the encoded query.
     * Empty input shows a toast instead.
     */
    private void doSearch() {
        String text = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            JkdDBManager.getInstance().saveHistorySearchDataBD(text);
            final String searchEngineUrl;
            try {
                searchEngineUrl = "http://m.baidu.com/s?from=" + searchFrom + "&ua=&word=" + URLEncoder.encode(text, "UTF-8");
                //启动浏览器加载搜索链接
                ActivityNavigator
                        .getInstance()
                        .openSearchWebView(this,
                                searchEngineUrl, text, "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * History is reloaded on each resume so searches saved elsewhere show up. The input is also
     * prefilled with the next hot word.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();//取历史记录
        //输入框轮换填入下一个热词
        if (hotWords != null && hotWords.size() > 0) {
            // For example, with 60 words and i at 59, this shows word 59 and sets i to 60. The
            // next resume takes the else branch, shows word 0 and sets i to 1.
            if (i < hotWords.size()) {
                searchEditText.setText(hotWords.get(i));
                searchEditText.selectAll();
                i++;
            } else {
                i = 0;
                searchEditText.setText(hotWords.get(i));
                searchEditText.selectAll();
                i++;
            }
        }
    }

    private void loadHistory() {
        // If the table does not exist, historyData and the section's visibility stay as they were.
        if (JkdDBManager.getInstance().isTabExist(Tab_Search_History_Baidu.class)) {
            List<String> msearchHisData = JkdDBManager.getInstance().getHistorySearchDataBD();
            if (msearchHisData != null && msearchHisData.size() > 0) {
                historyLayout.setVisibility(View.VISIBLE);
                historyData.clear();
                // Copied into the shared list in place, so the adapter sees the new rows.
                historyData.addAll(msearchHisData);
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
            } else {
                historyLayout.setVisibility(View.GONE);
            }
        }
        // The clear label follows the in-memory list. When the list is empty, only the label text
        // is emptied and its visibility is left as it was.
        if (historyData.size() > 0) {
            clearHistoryText.setText("清空历史");
            clearHistoryText.setVisibility(View.VISIBLE);
        } else {
            clearHistoryText.setText("");
        }
    }

    /**
     * adapter
     */
    public class SearchHistoryAdapter extends RecyclerView.Adapter {
        /**
         * list is the activity's historyData, shared rather than copied, so changes the activity
         * makes show up after a notify.
         */
        private Context context;
        private List<String> list;
        private LayoutInflater inflater;
        private OnRecyclerViewClickListener clickListener;


        /**
         * The cast holds because createHolder builds every holder as a SearchHistoryViewHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindHolder((SearchHistoryViewHolder) holder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createHolder(viewGroup, i);
        }

        public void setClickListener(OnRecyclerViewClickListener listener) {
            clickListener = listener;
        }

        public SearchHistoryAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        public SearchHistoryViewHolder createHolder(ViewGroup viewGroup, int viewType) {
            View view = inflater.inflate(R.layout.item_search_history_layout2, viewGroup, false);
            return new SearchHistoryViewHolder(view);
        }

        public void bindHolder(SearchHistoryViewHolder holder, final int position) {
            // baR is hidden on the first row and shown on every other row.
            if (position == 0) {
                holder.baR.setVisibility(View.GONE);
            } else {
                holder.baR.setVisibility(View.VISIBLE);
            }
            holder.baQ.setText(list.get(position));
            // aIo and baS both forward the tapped view and this row's position to the activity,
            // which tells them apart by view id.
            holder.aIo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });
            holder.baS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerViewClick(view, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return list == null ? 0 : list.size();
        }
    }

    @Subscribe
    public void onEvent(SearchmeEvent event) {
        Logger.errorWithTag("spsp", "该刷新了");
        loadProfitTasks();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
