/*
 * Implements a search screen that shows server hot words and locally stored search history, runs a
 * keyword search against the app server and shows the paged results mixed with ads. The text of
 * the search button, either "搜索" or "取消", acts as the screen's state: performSearch switches it
 * and the view to the result list, while onDeleteInputTextClick and back navigation switch back to
 * the hot word and history panel. Both performSearch and onLoadmore go through loadSearchResults,
 * and its reply goes to applyResults. applyResults appends articles and placeholders to mDataset
 * and starts one async ad load per placeholder; each ad callback later swaps its ad into the list
 * by index. Search history lives in the JkdDBManager database, is mirrored in historyData and is
 * reloaded on each onResume.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.adapter.SearchHistoryAdapter;
import com.dorrilor.zgtt.adapter.SearchHotWordAdapter;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.db.entity.Tab_Search_History;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.SearchArticalRequest;
import com.dorrilor.zgtt.net.request.TouristsUserRequest;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.net.response.SGHotWordResponse;
import com.dorrilor.zgtt.net.response.SearchHotWorldResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Constants;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.ClearEditText;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Acts as its own listener for row clicks in the hot word and history lists, for the clear icon of
 * the input field and for the pull-up load-more of the result list; plain view clicks arrive
 * through the base class's onClickView.
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		OnRecyclerViewClickListener, ClearEditText.OnRightDrawavleClickListener,SpringView.OnFreshListener{

	private final String TAG = SearchActivity.class.getSimpleName();

	private ImageView toolbarMenuIcon;

	private SpringView refreshView;
	private ClearEditText searchInput;

	private TextView searchButton;

	private LinearLayout hotWordLayout;
	private RecyclerView hotWordList;
	/**
	 * Holds server hot words and SGHotWordBean entries read from preferences side by side, so it
	 * is typed as Object; onRecyclerViewClick tells the two apart with instanceof.
	 */
	private List<Object> hotWordData = null;

	private SearchHotWordAdapter hotWordAdapter = null;

	private LinearLayout historyLayout;
	private RecyclerView historyList;
	/**
	 * Mirror of the database history list, shown by historyAdapter; refreshHistory and the delete
	 * handlers keep the two in step.
	 */
	private List<String> historyData = null;

	private TextView clearHistoryButton;
	private SearchHistoryAdapter historyAdapter = null;

	private ArticleListAdapter resultAdapter = null;

	private NestedScrollView	searchScrollView;
	private LinearLayout		resultLayout;
	private RecyclerView resultList;
	private LinearLayout emptyLayout;

	/**
	 * Category id sent with each search; every assignment in this class sets it to "0".
	 */
	private String				cateId = "0";
	/**
	 * Page index of the last requested result page. performSearch starts at 0 and the
	 * initial-keyword path at 1; onLoadmore increments it before requesting, and a failed request
	 * steps it back.
	 */
	private int					page = 0;
	private String				userName;
	/**
	 * Keyword of the current result list, reused by onLoadmore so later pages query the same text
	 * even if the input has changed since.
	 */
	private String				keyword = "";
	private int					searchOffset = 0;

	private LinearLayoutManager mLayoutManager;
	/**
	 * Rows of the result list: articles, ZhanWei placeholders and the ad objects that replace
	 * them. resultAdapter shares this list, so every change here must be followed by a notify
	 * call.
	 */
	private ArrayList<Object> mDataset;
	private ArrayList<NewArticleEntity> articleList;

	private TTAdNative	adNative;

	private int requestCount = 0;

	private HashMap<NativeExpressADView, Integer> nativeAdPositions = new HashMap<>();

	/**
	 * Keyword passed as the "searchKey" extra; when it is non-empty, initView searches for it at
	 * once.
	 */
	private String initialKeyword = "";
	/**
	 * Set from the "searchMode" extra; 1 means "searchParams" holds a keyword to search right
	 * away, as sent by launchWithParams.
	 */
	private int mode = 0;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		Intent intents = getIntent();
		// A missing extra becomes the empty string, so the equals check in initView never meets
		// null.
		if (intents.getStringExtra("searchKey") != null) {
			initialKeyword = intents.getStringExtra("searchKey");
		} else {
			initialKeyword = "";
		}

		initView();

		// Styles the bars after the views exist; immersionBar is provided by BaseActivity.
		immersionBar.statusBarColor(R.color.white)
				.navigationBarColor(R.color.black)
				.statusBarDarkFont(true, 0.2f)
				.init();

	}

	private void initView() {
		adNative = AdSdkHelper.getInstance(MyApplication.getAppContext())
				.createAdNative(MyApplication.getAppContext());

		// The stored user name is sent as openid with each search request, or an empty string if
		// none is stored.
		userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");

		hotWordData		= new ArrayList<Object>();
		historyData 	= new ArrayList<String>();

		mDataset 		= new ArrayList<>();
		articleList 	= new ArrayList<>();

		toolbarMenuIcon = findViewById(R.id.image_tool_bar_menu1);

		searchInput = (ClearEditText) findViewById(R.id.et_search_ak);
		searchButton = (TextView) findViewById(R.id.tv_search_btn);

		hotWordLayout = findViewById(R.id.ll_search_hot_layout);
		hotWordList   = findViewById(R.id.rv_search_hot);

		historyLayout = findViewById(R.id.ll_search_history_layout);
		historyList = findViewById(R.id.rv_search_history);

		clearHistoryButton = findViewById(R.id.tv_search_clear_history_data);

		searchScrollView = findViewById(R.id.nsv_search_layout);
		resultLayout = findViewById(R.id.ll_search_result_layout);
		resultList = findViewById(R.id.search_result_listview);
		refreshView = findViewById(R.id.sv_search_result_refreash);
		emptyLayout = findViewById(R.id.ll_search_empty_data_layout);
		// Hot words show in two columns. Nested scrolling is off for both lists so the outer
		// NestedScrollView scrolls them as one page.
		hotWordList.setLayoutManager(new GridLayoutManager(this,2));
		historyList.setLayoutManager(new LinearLayoutManager(this));
		hotWordList.setNestedScrollingEnabled(false);
		historyList.setNestedScrollingEnabled(false);

		// Clicks on these three views reach onClickView.
		toolbarMenuIcon.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		searchInput.setOnRightDrawavleClickListener(this);

		// Only the footer is enabled: pulling up at the bottom calls onLoadmore, and the header
		// never triggers onRefresh.
		refreshView.setType(SpringView.Type.FOLLOW);
		refreshView.setGive(SpringView.Give.BOTTOM);
		refreshView.setFooter(new DefaultRefreshFooter(this));
		refreshView.setEnableHeader(false);
		refreshView.setEnableFooter(true);
		refreshView.setListener(this);

		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard's search key runs the same path as the search button, even when the
				// input is empty, in which case the hint is searched. Returning false lets the
				// default editor handling run as well.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					cateId = "0";
					page = 1;
					searchButton.setText("取消");
					performSearch();
					DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
				}
				return false;
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every edit re-evaluates the button, so it is dimmed and disabled whenever the
				// text becomes empty.
				if (s != null) {
					updateSearchButtonState(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		//创建默认的线性LayoutManager
		mLayoutManager = new LinearLayoutManager(mContext);
		//线性布局的manage
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		//刷新的时候顶部将不会有偏移
		mLayoutManager.setReverseLayout(false);
		//指定RecycleView的布局方式为线性布局
		resultList.setLayoutManager(mLayoutManager);
		MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		//添加线条
		resultList.addItemDecoration(mDividerItemDecoration);
		//设置recycleview的刷新动画
		resultList.setItemAnimator(new DefaultItemAnimator());

		// The adapter gets the same list instances that the search code fills, so in-place changes
		// plus notifyDataSetChanged update the view; initData later builds a second adapter over
		// the same lists and sets it in place of this one.
		resultAdapter = new ArticleListAdapter(mDataset, articleList, mContext, false, "");
		resultList.setAdapter(resultAdapter);

		// Sets the starting button state from the trimmed input text.
		updateSearchButtonState(searchInput.getText().toString().trim() == null?"":searchInput.getText().toString().trim());

		// initData must run before the initial-keyword search below, because it installs the
		// result adapter's click listener.
		initData();

		// Unlike performSearch, this path loads page 1, does not save the keyword to history and
		// leaves the button text as it is.
		if (!initialKeyword.equals("")) {
			searchInput.setText(initialKeyword);
			keyword = initialKeyword;
			page = 1;
			searchScrollView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			loadSearchResults(initialKeyword, 1, "0");
			DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
		}
	}

	/**
	 * 根据条件更新搜索按钮的状态
	 */
	private void updateSearchButtonState(String input) {
		// An empty string dims the text to alpha 150 of 255 and disables the button; any other
		// string gives full black and enables it.
		if (input.length() == 0) {
			searchButton.setTextColor(ColorUtils.setAlphaComponent(Color.parseColor("#000000"), 150));
			searchButton.setEnabled(false);
			searchButton.setClickable(false);
		} else {
			searchButton.setTextColor(Color.parseColor("#000000"));
			searchButton.setEnabled(true);
			searchButton.setClickable(true);
		}
	}

	private void initData() {
		// Both adapters report row clicks to onRecyclerViewClick, which separates them by the id
		// of the clicked view.
		hotWordAdapter = new SearchHotWordAdapter(SearchActivity.this, hotWordData);
		hotWordAdapter.setOnRecyclerViewClickListener(this);
		hotWordList.setAdapter(hotWordAdapter);

		historyAdapter = new SearchHistoryAdapter(SearchActivity.this, historyData);
		historyAdapter.setOnRecyclerViewClickListener(this);
		historyList.setAdapter(historyAdapter);

		resultAdapter = new ArticleListAdapter(mDataset, articleList, mContext, false, "");
		resultList.setAdapter(resultAdapter);
		// Only article clicks, ad clicks and tag clicks do anything: a tag click shows a reward
		// video and an ad click is reported; the other callbacks are empty.
		resultAdapter.setListener(new ArticleListAdapter.FeedActionListener() {
			@Override
			public void onItemClick(View view, int position) {
			}

			@Override
			public void onItemButtonClick(View view, int position) {
			}

			@Override
			public void onTagClick(String tag, int flag) {
				RewardVideoUtils.showRewardVideo(mContext, 1);
			}

			@Override
			public void onAdShow(String tag, String id) {

			}

			@Override
			public void onAdClick(String tag, String id, String codeId, int position) {
				// Reports the ad click with its tag, id, slot code id and list position; the
				// remaining fields are sent empty.
				AdReportApi.reportAdClick("advert", tag, id, codeId, String.valueOf(position), "", "", "", "", "", "", "", "");
			}

			@Override
			public void onAdClose(String tag, String id) {

			}

			@Override
			public void onAdEvent(int type, int position, String tag, String id, int flag) {

			}

			@Override
			public void onChannelClick(String tag, int flag) {

			}

			@Override
			public void onUrlOpen(String url) {

			}

			@Override
			public void onArticleClick(View view, final int position, NewArticleEntity entity) {
				// Items of type "article" and "advert_hd" share one flow. Only "article" updates
				// the page title, category and label held in MyApplication, and loadBaiduSdkAd
				// later passes those values with its request.
				if (entity.getItem_type().equals("article") || entity.getItem_type().equals("advert_hd")) {
					if (entity.getItem_type().equals("article")) {
						MyApplication.setPAGE_TITLE(entity.getArt_title());
						MyApplication.setCONTENT_CATEGORY(entity.getArt_typename());
						MyApplication.setCONTENT_LABEL(entity.getArtTag());
					}

					// The position is checked against mDataset before the row is marked read; if
					// it is out of range, nothing happens for these two types.
					if (mDataset.size() > position) {
						((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
						resultAdapter.notifyDataSetChanged();

						// Pinned items (art_stick 1) open in the ZD web view. Internal ones
						// (isexternal 0) use open_url and save a read-history record; all others
						// use source_url and save none.
						if (entity.getArt_stick() == 1) {
							if (entity.getIsexternal() == 0) {
								// The page opens only when open_url is non-empty, but the click
								// event and the history record are recorded either way.
								if (entity.getOpen_url()!=null&&!"".equals(entity.getOpen_url())) {
									Logger.error("-----mLoadUrl:" + entity.getOpen_url());
									ActivityNavigator.getInstance().openZDWebView(SearchActivity.this, "" + entity.getOpen_url(), 0, "" + entity.getArt_id());
								}
								MobclickAgent.onEvent(mContext, "art_artitem_click");
								ArtListResponse.DatasBean ReadHistorybean = new ArtListResponse.DatasBean();
								ReadHistorybean.setArt_id(entity.getArt_id());
								ReadHistorybean.setArt_typeid(entity.getArt_typeid());
								// Image model "3" is stored as the three-picture mode; every other
								// value is stored as the single-picture mode.
								if (entity.getImage_model().equals("3")) {
									ReadHistorybean.setArt_picmode("M_TT_PB3");
								} else {
									ReadHistorybean.setArt_picmode("M_TL_PR");
								}

								ReadHistorybean.setArt_pic(entity.getArt_title_pic());
								ReadHistorybean.setArt_url(entity.getOpen_url());
								ReadHistorybean.setArt_title(entity.getArt_title());
								ReadHistorybean.setArt_typename(entity.getArt_typename());
								ReadHistorybean.setVideo_source(entity.getVideo_url());
								ReadHistorybean.setArticle_video("0");
								ReadHistorybean.setRequest_id(entity.getRequest_id());
								ReadHistorybean.setScenetype(entity.getScene_type());
								JkdDBManager.getInstance().saveReadHistoryList(ReadHistorybean);

							} else {
								Logger.error("Source-----mLoadUrl:" + entity.getSource_url());
								ActivityNavigator.getInstance().openZDWebView(SearchActivity.this, "" + entity.getSource_url(), 0, "" + entity.getArt_id());
							}

						} else {
							// Non-pinned items choose the screen by isexternal: 0 opens open_url
							// in the web view activity, 2 opens the H2 detail and any other value
							// opens the HFour detail. Each branch saves a history record with its
							// own article_video code and uses the screen name as the type name.
							if (entity.getIsexternal() == 0) {

								if (entity.getOpen_url() !=null && !"".equals(entity.getOpen_url())) {
									Logger.error("-----mLoadUrl:" + entity.getOpen_url());
									ActivityNavigator.getInstance().openWebViewActivity(SearchActivity.this, "" + entity.getOpen_url(), 0, "" + entity.getArt_id(), 0, entity.getRequest_id());
								}
								MobclickAgent.onEvent(mContext, "art_artitem_click");
								ArtListResponse.DatasBean ReadHistorybean = new ArtListResponse.DatasBean();
								ReadHistorybean.setArt_id(entity.getArt_id());
								ReadHistorybean.setArt_typeid(entity.getArt_typeid());
								if (entity.getImage_model().equals("3")) {
									ReadHistorybean.setArt_picmode("M_TT_PB3");
								} else {
									ReadHistorybean.setArt_picmode("M_TL_PR");
								}
								ReadHistorybean.setArt_pic(entity.getArt_title_pic());
								ReadHistorybean.setArt_url(entity.getOpen_url());
								ReadHistorybean.setArt_title(entity.getArt_title());
								ReadHistorybean.setArt_typename(entity.getScreen_name());
								ReadHistorybean.setVideo_source(entity.getVideo_url());
								ReadHistorybean.setArticle_video("0");
								ReadHistorybean.setRequest_id(entity.getRequest_id());
								ReadHistorybean.setScenetype(entity.getScene_type());
								JkdDBManager.getInstance().saveReadHistoryList(ReadHistorybean);
							} else if (entity.getIsexternal() == 2) {
								Logger.error("need-----mLoadUrl:" + entity.getSource_url());
								MobclickAgent.onEvent(mContext, "art_artitem_click");
								ActivityNavigator.getInstance().openH2ArticleDetail(mContext, entity.getArt_id(), "0", entity.getRequest_id(), entity.getScene_type(), 0);
								((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
								ArtListResponse.DatasBean ReadHistorybean = new ArtListResponse.DatasBean();
								ReadHistorybean.setArt_id(entity.getArt_id());
								ReadHistorybean.setArt_typeid(entity.getArt_typeid());
								if (entity.getImage_model().equals("3")) {
									ReadHistorybean.setArt_picmode("M_TT_PB3");
								} else {
									ReadHistorybean.setArt_picmode("M_TL_PR");
								}

								Logger.infoWithTag("SearchActivity","足迹-->OnItemClick: mbean.getArt_title_pic() = "+entity.getArt_title_pic());
								ReadHistorybean.setArt_pic(entity.getArt_title_pic());
								ReadHistorybean.setArt_url(entity.getOpen_url());
								ReadHistorybean.setArt_title(entity.getArt_title());
								ReadHistorybean.setArt_typename(entity.getScreen_name());
								ReadHistorybean.setVideo_source(entity.getVideo_url());
								ReadHistorybean.setArticle_video("5");
								ReadHistorybean.setRequest_id(entity.getRequest_id());
								ReadHistorybean.setScenetype(entity.getScene_type());
								JkdDBManager.getInstance().saveReadHistoryList(ReadHistorybean);

							} else {
								Logger.error("need-----mLoadUrl:" + entity.getSource_url());
								MobclickAgent.onEvent(mContext, "art_artitem_click");
								ActivityNavigator.getInstance().openHFourArticleDetail(mContext, entity.getArt_id(), "0", entity.getRequest_id(), entity.getScene_type(), 0);
								((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
								ArtListResponse.DatasBean ReadHistorybean = new ArtListResponse.DatasBean();
								ReadHistorybean.setArt_id(entity.getArt_id());
								ReadHistorybean.setArt_typeid(entity.getArt_typeid());
								if (entity.getImage_model().equals("3")) {
									ReadHistorybean.setArt_picmode("M_TT_PB3");
								} else {
									ReadHistorybean.setArt_picmode("M_TL_PR");
								}

								Logger.infoWithTag("SearchActivity","足迹-->OnItemClick: mbean.getArt_title_pic() = "+entity.getArt_title_pic());
								ReadHistorybean.setArt_pic(entity.getArt_title_pic());
								ReadHistorybean.setArt_url(entity.getOpen_url());
								ReadHistorybean.setArt_title(entity.getArt_title());
								ReadHistorybean.setArt_typename(entity.getScreen_name());
								ReadHistorybean.setVideo_source(entity.getVideo_url());
								ReadHistorybean.setArticle_video("4");
								ReadHistorybean.setRequest_id(entity.getRequest_id());
								ReadHistorybean.setScenetype(entity.getScene_type());
								JkdDBManager.getInstance().saveReadHistoryList(ReadHistorybean);
							}
						}
					}
				} else if (entity.getItem_type().equals("baidu")) {
					MyApplication.setPAGE_TITLE(entity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(entity.getArt_typename());
					MyApplication.setCONTENT_LABEL(entity.getArtTag());
					if (entity.getContent_type() != null && entity.getContent_type().equals("news")) {
						JSONArray picsArray = JSONArray.parseArray(entity.getArt_title_pic());
						String coverPic = picsArray != null && picsArray.size() > 0 && !TextUtils.isEmpty(picsArray.get(0).toString())
								? picsArray.get(0).toString() : "";
						ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(entity), mContext, entity.getOpen_url(),
								entity.getArt_title(), entity.getScreen_name(), coverPic, 0, entity.getArt_id(),
								"" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(),
								"" + entity.getIs_ext(), entity.getArt_typeid(), "999", entity.getBackvalue());
					} else if (entity.getContent_type() != null && entity.getContent_type().equals("image")) {
						JSONArray picsArray = JSONArray.parseArray(entity.getArt_title_pic());
						String coverPic = picsArray != null && picsArray.size() > 0 && !TextUtils.isEmpty(picsArray.get(0).toString())
								? picsArray.get(0).toString() : "";
						ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(entity), mContext, entity.getOpen_url(),
								entity.getArt_title(), entity.getScreen_name(), coverPic, 0, "" + entity.getArt_id(),
								"" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(),
								"" + entity.getIs_ext(), entity.getArt_typeid(), "999", entity.getBackvalue());
					} else if (entity.getContent_type() != null && entity.getContent_type().equals("video")) {
						JSONArray picsArray = JSONArray.parseArray(entity.getArt_title_pic());
						String coverPic = picsArray != null && picsArray.size() > 0 && !TextUtils.isEmpty(picsArray.get(0).toString())
								? picsArray.get(0).toString() : "";
						ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(entity), mContext, entity.getOpen_url(),
								entity.getArt_title(), entity.getScreen_name(), coverPic, 0, "" + entity.getArt_id(),
								"" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(),
								"" + entity.getIs_ext(), entity.getArt_typeid(), "999", entity.getBackvalue());
					}
				} else if (entity.getItem_type().equals("video")) {
					// The position is used here without a bounds check, so it must be a valid
					// index into mDataset.
					MyApplication.setPAGE_TITLE(entity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(entity.getArt_typename());
					MyApplication.setCONTENT_LABEL(entity.getArtTag());

					((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
					resultAdapter.notifyDataSetChanged();

					ArtListResponse.DatasBean mbean = new ArtListResponse.DatasBean();
					mbean.setArt_url(entity.getOpen_url());
					mbean.setArt_id(entity.getArt_id());
					JSONArray picsArray = JSONArray.parseArray(entity.getArt_title_pic());
					// Unlike the Baidu branch, an empty first picture string is kept as it is.
					String coverPic = picsArray != null && picsArray.size() > 0 ? picsArray.getString(0) : "";
					mbean.setArt_pic(coverPic);
					mbean.setVideo_source(entity.getVideo_url());

					// isexternal 2 opens the H2 video player and any other value opens the V2
					// native player; the history record gets "11" or "1" to match.
					if (entity.getIsexternal() == 2) {
						ActivityNavigator.getInstance().openH2Video(SearchActivity.this, entity.getArt_id() + "", entity.getRequest_id() + "", entity.getScene_type() + "", true,
								entity.getPlatfrom_id());
					} else {
						ActivityNavigator.getInstance().openV2NativeVideo(SearchActivity.this, entity.getArt_id() + "", entity.getRequest_id() + "", entity.getScene_type() + "", true,
								entity.getPlatfrom_id());
					}

					ArtListResponse.DatasBean ReadHistorybean = new ArtListResponse.DatasBean();
					ReadHistorybean.setArt_id(entity.getArt_id());
					ReadHistorybean.setArt_typeid(entity.getArt_typeid());

					ReadHistorybean.setArt_pic(coverPic);
					if (entity.getImage_model().equals("3")) {
						ReadHistorybean.setArt_picmode("M_TT_PB3");
					} else {
						ReadHistorybean.setArt_picmode("M_TL_PR");
					}
					if (entity.getIsexternal() == 2) {
						ReadHistorybean.setArticle_video("11");
					} else {
						ReadHistorybean.setArticle_video("1");
					}
					ReadHistorybean.setArt_url(entity.getOpen_url());
					ReadHistorybean.setArt_title(entity.getArt_title());
					ReadHistorybean.setArt_typename(entity.getArt_typename());
					ReadHistorybean.setVideo_source(entity.getVideo_url());
					ReadHistorybean.setRequest_id(entity.getRequest_id());
					ReadHistorybean.setScenetype(entity.getScene_type());
					JkdDBManager.getInstance().saveReadHistoryList(ReadHistorybean);

				} else if (entity.getItem_type().equals("up_read")) {

				}
			}
		});

		// Mode 1 searches "searchParams" at once and moves the caret to the end of the text;
		// onNewIntent repeats this when the activity is reused.
		mode = getIntent().getIntExtra("searchMode", 0);
		if (mode == 1) {
			String mSearchParams = getIntent().getStringExtra("searchParams");
			if (!TextUtils.isEmpty(mSearchParams)) {
				searchInput.setText(mSearchParams);
				searchButton.setText("取消");
				searchInput.setSelection(mSearchParams.length());
				performSearch();
				DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
			}
		}

		// Hot words are requested only while the network is up; otherwise the hot word panel keeps
		// the visibility the layout gives it.
		if (NetworkUtils2.isNetworkAvailable()) {
			requestHotWords();
		}
	}

	private void requestHotWords() {
		// Builds an empty tourist payload, wraps it with the app version and serializes it with
		// Gson into the jdata field of a HOT_WORD request.
		TouristsUserRequest _request = new TouristsUserRequest("", "");
		BaseRequestEntity<TouristsUserRequest> mAdReportRequestEntity = new BaseRequestEntity<>();
		mAdReportRequestEntity.setVersion(DeviceUtils2.getVersionName());
		mAdReportRequestEntity.setPars(_request);
		Gson gson = new Gson();
		String jsonData = gson.toJson(mAdReportRequestEntity);


		Logger.debugWithTag(TAG, "获取搜索热词" + " url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=HOT_WORD&jdata=" + jsonData);

		RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
		params.setHeader("appsign", "YOUR_APP_SIGN");
		params.addBodyParameter("", "");
		params.addBodyParameter("opttype", "HOT_WORD");
		params.addBodyParameter("jdata", jsonData);

		HttpUtils.getInstance().post(params, new HttpUtils.RequestCallback() {

			@Override
			public void onSuccess(String result) {
				Logger.debugWithTag(TAG, "获取搜索热词" + " result = " + result);

				// The hot word panel is shown on any successful HTTP result, even when the reply
				// is not "ok"; only a failed request hides it.
				hotWordLayout.setVisibility(View.VISIBLE);

				SearchHotWorldResponse rsp = new Gson().fromJson(result, new TypeToken<SearchHotWorldResponse>() {
				}.getType());
				if (rsp != null) {
					// Only an "ok" reply fills the list; rsp.getRet() must be non-null for this
					// equals call.
					if (rsp.getRet().equals("ok")) {
						showHotWords(rsp.getDatas().getHotword());
					}
				}

			}

			@Override
			public void onFailed(Throwable ex, boolean isOnCallback) {
				Logger.debugWithTag(TAG, "获取搜索热词" + " ex = " + ex.getMessage());

				hotWordLayout.setVisibility(View.GONE);
			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Rebuilds hotWordData from the server words followed by the cached SG words, then trims the
	 * list to 10 entries. The hint changes only when the server returned at least one word.
	 */
	private void showHotWords(List<SearchHotWorldResponse.DatasBean.HotwordBean> result){
		if (result != null && result.size() > 0){
			searchInput.setHint("搜索你感兴趣的内容");
		}

		hotWordData.clear();
		if (result != null) {
			hotWordData.addAll(result);
		}

		// 添加搜狗热词
		String sgHotData = SpUtils.getString(MyApplication.getAppContext(), "sp_sougou_hot_word_data", "");
		if (!sgHotData.equals("")) {
			// If parsing throws, the exception is discarded and hotWordData keeps whatever was
			// added before the failure.
			try {
				JSONArray dataArray = JSONArray.parseArray(sgHotData);
				if (dataArray.size()>0){
					for (int i = 0;i< dataArray.size();i++){
						JSONObject dataObject = dataArray.getJSONObject(i);
						SGHotWordResponse.SGHotWordBean itemBean = new SGHotWordResponse.SGHotWordBean();
						itemBean.setKwd(dataObject.getString("title"));
						itemBean.setUrl(dataObject.getString("url"));
						hotWordData.add(itemBean);
					}
				}
				//处理一下10个数量的排序格式
				if (hotWordData.size() > 10){
					//删除的词--10  如果结果列表大于10条，删除10条后面的词
					int i = hotWordData.size() - 10;
					// 结果列表大于需要删除的i条
					if (result.size() > i){
						// With i as the excess over 10 and more than i server words, the removals
						// come from the server words. Each pass removes index result.size() - i -
						// 1, so 8 server words, 6 cached words and i = 4 remove index 3 four
						// times, leaving server words 0, 1, 2 and 7 plus all 6 cached words.
						for (int j = result.size() - i; j < result.size() ;j++){
							hotWordData.remove(result.size() - i - 1);
						}
					} else {
						// When the server words do not exceed i, the first i entries are dropped
						// from the front; for example, 2 server and 10 cached words give i = 2 and
						// remove both server words.
						for (int j =0;j < i ;j++){
							hotWordData.remove(0);
						}
					}
				}
			} catch (Exception ex) {}
		}

		if (hotWordAdapter != null) {
			hotWordAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with onPageEnd in onPause, so the analytics page time covers only the period this
		// screen is in front.
		MobclickAgent.onPageStart("SearchPage");

		Logger.debugWithTag(TAG,"onResume");
		//更新历史记录
		refreshHistory();

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SearchPage");

	}



	private void refreshHistory(){
		// Reads history only if the table exists, and replaces historyData only when the database
		// returns at least one entry; an empty result leaves the in-memory list as it was. The
		// clear button's label then follows historyData's size.
		if(JkdDBManager.getInstance().isTabExist(Tab_Search_History.class)){
			List<String> dataList = JkdDBManager.getInstance().getHistorySearchData();
			if (dataList != null && dataList.size() > 0) {
				historyData.clear();
				historyData.addAll(dataList);

				if (historyAdapter != null) {
					historyAdapter.notifyDataSetChanged();
				}
			}
		}

		if (historyData.size() > 0) {
			clearHistoryButton.setText("清空历史记录");
		} else {
			clearHistoryButton.setText("暂无历史搜索记录");
		}
	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
			case R.id.image_tool_bar_menu1:
				onBackPressed();

				break;
			// The button's text is its state: "搜索" runs a search and switches the text to "取消",
			// while "取消" clears the input and returns to the hot word and history panel. Any other
			// text does nothing.
			case R.id.tv_search_btn:
				//"搜索"或者"取消"  根据按钮的类型来是做对应的操作
				if (searchButton.getText().toString().equals("搜索")) {
					searchButton.setText("取消");

					performSearch();
					DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
				} else if (searchButton.getText().toString().equals("取消")) {
					searchButton.setText("搜索");
					searchInput.setText("");
					onDeleteInputTextClick();
				}
				break;
			case R.id.tv_search_clear_history_data:
				// The in-memory list is cleared first so the screen updates at once; the database
				// delete runs even when the list was already empty.
				if (historyData.size() > 0) {
					historyData.clear();
					historyAdapter.notifyDataSetChanged();
					clearHistoryButton.setText("暂无历史搜索记录");
				}

				JkdDBManager.getInstance().deleteHistorySearchData(null);

				break;
		}

	}

	/**
	 * Back leaves the screen only from the "搜索" state, hiding the keyboard first; while results
	 * show ("取消"), it returns to the hot word and history panel instead.
	 */
	@Override
	public void onBackPressed() {
		//当前的按钮是否是搜索按钮，根据按钮类型切换显示的页面
		if (searchButton.getText().toString().equals("搜索")) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			finish();
		} else {
			searchButton.setText("搜索");
			searchInput.setText("");
			onDeleteInputTextClick();
		}
	}
	/**
	 * Resets to category "0", empties the result rows and, for a non-empty keyword, shows the
	 * result panel, saves the keyword to history and requests page 0. An empty input falls back to
	 * the hint text.
	 */
	private void performSearch() {
		cateId = "0";
		page = 1;
		mDataset.clear();
		// This local keyword shadows the field; the field is set only once a search really starts.
		String keyword = searchInput.getText().toString();
		if (keyword.equals("")) {
			keyword = searchInput.getHint().toString();
			if (!"".equals(keyword)) {
				// A hint with a colon after its first character is searched by the part after the
				// first colon, so "热搜:天气" searches "天气", while "热搜:" splits into one part and
				// searches nothing. A hint with no colon, or one starting with a colon, is
				// searched whole.
				int offset = keyword.indexOf(":");
				if (offset > 0){
					String[] splitKeyword = keyword.split(":");
					if (splitKeyword.length > 1) {
						//显示结果列表
						searchScrollView.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.GONE);
						resultLayout.setVisibility(View.VISIBLE);

						//获取资讯
						this.keyword = splitKeyword[1];
						page = 0;
						//详细搜索关键词:
						JkdDBManager.getInstance().saveHistorySearchData(this.keyword);
						loadSearchResults(this.keyword, page, cateId);
					}
				} else {
					//显示结果列表
					searchScrollView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.GONE);
					resultLayout.setVisibility(View.VISIBLE);

					//获取资讯
					this.keyword = keyword ;
					page = 0;
					//详细搜索关键词:
					JkdDBManager.getInstance().saveHistorySearchData(this.keyword);
					loadSearchResults(this.keyword, page, cateId);
				}
			} else {
				// An empty input together with an empty hint only shows a toast.
				DeviceUtils2.showToast("搜索内容不能为空!");
			}
		} else {
			//显示结果列表
			searchScrollView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);

			//获取资讯
			this.keyword = keyword;
			page = 0;
			//详细搜索关键词:
			JkdDBManager.getInstance().saveHistorySearchData(this.keyword);
			loadSearchResults(this.keyword, page, cateId);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * 热词和历史item的点击事件
	 * @param view
	 * @param position
	 */
	@Override
	public void onRecyclerViewClick(View view, int position) {
		switch (view.getId()) {
			//热词item的点击事件
			case R.id.item_search_hot_text:
				// Server hot words fill the input and run a normal search. SG hot words instead
				// report the click, open their URL in a web view and save the keyword to history
				// without searching.
				if (hotWordData.size() > position) {
					if (hotWordData.get(position) instanceof SearchHotWorldResponse.DatasBean.HotwordBean) {
						searchInput.setText(((SearchHotWorldResponse.DatasBean.HotwordBean) hotWordData.get(position)).getHot_word());
						searchButton.setText("取消");
						performSearch();
						DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
					} else if (hotWordData.get(position) instanceof SGHotWordResponse.SGHotWordBean){
						AdReportApi.reportEvent("search_hot_word","sougou","","","","","","","",
								"搜狗","SDK","","");
						ActivityNavigator.getInstance().openDoWebView(SearchActivity.this, ((SGHotWordResponse.SGHotWordBean)hotWordData.get(position)).getUrl());
						JkdDBManager.getInstance().saveHistorySearchData(((SGHotWordResponse.SGHotWordBean)hotWordData.get(position)).getKwd());
					}
				}
				break;
			//删除历史的item点击事件
			case R.id.item_search_history_delete_image:
				// The row is deleted from the database by its text and then from the list; the
				// label changes once the last row is gone.
				if (historyData.size() > position) {
					JkdDBManager.getInstance().deleteHistorySearchData(historyData.get(position));
					historyData.remove(position);
					historyAdapter.notifyDataSetChanged();
				}

				if (historyData.size() == 0) {
					clearHistoryButton.setText("暂无历史搜索记录");
				}
				break;
			//历史item的点击事件
			case R.id.item_ll_search_history_layout:
				if (historyData.size() > position) {
					// Setting the text enables the button through the text watcher before
					// performSearch reads the input.
					searchInput.setText(historyData.get(position));
					searchButton.setText("取消");
					performSearch();
					DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
				}
				break;
		}

	}
	/**
	 * 获取资讯的列表内容
	 * @param keyword 加载关键词
	 * @param offset  加载的页码
	 * @param cateid  分类id
	 */
	private void loadSearchResults(String keyword, final int offset, String cateid) {

		final SearchArticalRequest request = new SearchArticalRequest();
		request.setOpenid(userName);
		// The keyword is URL-encoded twice before it goes into the JSON body; the page size comes
		// from Constants.PAGE_SIZE.
		request.setPagesize(Constants.PAGE_SIZE);
		request.setPage(offset + "");
		request.setCateid(cateid);
		request.setSearchtext(CommonUtils.urlEncode(CommonUtils.urlEncode(keyword)));

		// The device id and IMEI are attached only when READ_PHONE_STATE is granted; otherwise
		// those fields stay unset.
		if (ActivityCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			request.setAndroidId(PhoneUtils.getDeviceId());
			request.setImei(PhoneUtils.getIMEI());
		}

		// Connection type codes: 2G, 3G and 4G map to 2, 3 and 4, Wi-Fi maps to 100, and any other
		// type maps to 999.
		switch (NetworkUtils.getNetworkType()) {
			case NETWORK_2G:
				request.setConnectionType(2);
				break;
			case NETWORK_3G:
				request.setConnectionType(3);
				break;
			case NETWORK_4G:
				request.setConnectionType(4);
				break;
			case NETWORK_WIFI:
				request.setConnectionType(100);
				break;
			default:
				request.setConnectionType(999);
				break;
		}

		String name = NetworkUtils.getNetworkOperatorName();
		// The three named operators map to 1, 2 and 3, and any other name maps to 0.
		switch (name) {//判断运营商
			case "中国移动":
				request.setOperatorType(1);
				break;
			case "中国电信":
				request.setOperatorType(2);
				break;
			case "中国联通":
				request.setOperatorType(3);
				break;
			default:
				request.setOperatorType(0);
				break;
		}

		Gson gson = new Gson();
		String jsonData = gson.toJson(request);

		Logger.debugWithTag(TAG, "请求参数 = " + jsonData);

		// The whole request goes to the search URL as a single "jsondata" body field.
		RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_SEARCH_URL);
		params.addBodyParameter("jsondata", jsonData);
		Logger.debugWithTag(TAG, "AppUrl.getHOST()+AppUrl.APP_SEARCH_URL = " + params.toString());

		HttpUtils.getInstance().post(params, new HttpUtils.RequestCallback() {

			@Override
			public void onSuccess(String result) {
				Logger.debugWithTag(TAG, "获取搜索成功" + " result = " + result);

				NewArtListResponse rsp = new Gson().fromJson(result, new TypeToken<NewArtListResponse>() {
				}.getType());
				if (rsp != null) {
					// An "ok" reply shows the result panel and appends rows through applyResults.
					// Any other reply counts as no results: with an empty list the empty-data view
					// is shown, otherwise a no-more-content toast appears.
					if (rsp.getRet().equals("ok")) {
						searchScrollView.setVisibility(View.GONE);
						resultLayout.setVisibility(View.VISIBLE);
						emptyLayout.setVisibility(View.GONE);
						applyResults(rsp);
					} else {
						if (mDataset.size() == 0) {
							DeviceUtils2.showToast("没有找到搜索内容!");
							searchScrollView.setVisibility(View.GONE);
							resultLayout.setVisibility(View.VISIBLE);
							emptyLayout.setVisibility(View.VISIBLE);
							mDataset.clear();
							resultAdapter.notifyDataSetChanged();
						} else {
							DeviceUtils2.showToast("没有更多内容了");
						}
					}
				}

			}

			@Override
			public void onFailed(Throwable ex, boolean isOnCallback) {
				Logger.debugWithTag(TAG, "获取搜索成功" + " ex = " + ex.getMessage());
				// Only a failure for the current page steps page back, so the next pull-up asks
				// for the same page again: if page 2 fails, page becomes 1 and onLoadmore requests
				// 2 again. A failure from an older request leaves page alone.
				if (offset == page) {
					page--;
				}
			}

			@Override
			public void onFinished() {
				// Ends the footer's loading state after both success and failure.
				if (refreshView != null) {
					refreshView.onFinishFreshAndLoad();
				}
			}
		});
	}

	private void applyResults(NewArtListResponse response) {
		//插入广告数据源
		// A new search has already emptied the list (performSearch); a further page goes below it.
		int index = mDataset.size();

		// Each response item adds exactly one row. Advert items add a ZhanWei placeholder and, for
		// toutiao or gdt with sdk or api and for baidu with sdk, start an ad load aimed at that
		// row: with 20 rows already present, an ad at i = 3 waits at row 23. Baidu non-sdk adverts
		// and unknown providers or types keep their placeholder.
		if (response.getArtlist()!=null && response.getArtlist().size()>0) {
			{
				for (int i = 0; i < response.getArtlist().size(); i++) {
					if (response.getArtlist().get(i).getItem_type().equals("advert")) {
						if (response.getArtlist().get(i).getProvider_code().equals("toutiao")) {
							if (response.getArtlist().get(i).getAd_type().equals("sdk")) {
								// The placeholder holds slot index + i so that the async ad callback
								// can put the loaded ad there via replaceItemAt(position, ...). This
								// only lines up while every earlier response item has added exactly
								// one entry to mDataset.
								mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
								loadToutiaoSdkAd(response.getArtlist().get(i), index + i);
							} else if (response.getArtlist().get(i).getAd_type().equals("api")) {
								mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
								loadToutiaoApiAd(response.getArtlist().get(i), index + i);
							} else {
								mDataset.add(new ZhanWei("", ""));
							}
						}  else if (response.getArtlist().get(i).getProvider_code().equals("gdt")) {
							if (response.getArtlist().get(i).getAd_type().equals("sdk")) {
								mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
								loadGdtSdkAd(response.getArtlist().get(i), index + i);
							} else if (response.getArtlist().get(i).getAd_type().equals("api")) {
								mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
								loadGdtApiAd(response.getArtlist().get(i), index + i);
							} else {
								mDataset.add(new ZhanWei("", ""));
							}
						} else if (response.getArtlist().get(i).getProvider_code().equals("baidu")) {
							if (response.getArtlist().get(i).getAd_type().equals("sdk")) {
								mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
								loadBaiduSdkAd(response.getArtlist().get(i), index + i);
							} else {
								mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
							}
						} else {
							mDataset.add(new ZhanWei("", ""));
						}
					} else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
						// Inserting at index + i keeps the article at its response index
						// below the earlier rows, which the ad callbacks rely on through their
						// position argument.
						mDataset.add(index + i, response.getArtlist().get(i));
					} else {
						mDataset.add(index + i, response.getArtlist().get(i));
					}
				}
			}

		}


		// One notify follows all the appended rows; ads that finish loading later go in through
		// replaceItemAt.
		resultAdapter.notifyDataSetChanged();
	}
	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadmore() {
		// Increments page before the request so that it names the next page; the failure path in
		// loadSearchResults undoes this.
		page ++;
		Logger.debugWithTag(TAG, "加载更多");
		loadSearchResults(keyword, page, cateId);

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onDeleteInputTextClick() {
		// Called by the input's clear icon and by the cancel and back paths: returns to the hot
		// word and history panel, empties the results and reloads history.
		Logger.debugWithTag(TAG,"可以关闭搜索列表页面了");
		searchButton.setText("搜索");
		searchScrollView.setVisibility(View.VISIBLE);
		resultLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		mDataset.clear();
		if (resultAdapter != null) {
			resultAdapter.notifyDataSetChanged();
		}
		refreshHistory();
	}

	/**
	 * 以指定关键词打开搜索页并直接搜索
	 * @param activity
	 * @param keyword 搜索关键词
	 */
	public static void launchWithParams(Activity activity, String keyword) {
		// Starts this screen in mode 1 so that onCreate, or onNewIntent when an existing instance
		// receives the intent, searches the keyword at once; the fade transition matches the one
		// finish uses.
		Intent intent = new Intent(activity, SearchActivity.class);
		intent.putExtra("searchParams", keyword);
		intent.putExtra("searchMode", 1);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any exception during the repeated search resets the screen to its empty search state.
		try {

			mode = intent.getIntExtra("searchMode", 0);
			if (mode == 1) {
				String mSearchParams = intent.getStringExtra("searchParams");
				if (!TextUtils.isEmpty(mSearchParams)) {
					searchInput.setText(mSearchParams);
					searchButton.setText("取消");
					searchInput.setSelection(mSearchParams.length());
					performSearch();
					DeviceUtils.hideSoftInput(searchInput, SearchActivity.this);
				}
			}
		} catch (Exception e) {
			searchButton.setText("搜索");
			searchInput.setText("");
			onDeleteInputTextClick();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every exit uses the same fade pair as launchWithParams.
		overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
	}

	public void loadGdtApiAd(final NewArticleEntity adArticle, final int position) {
		// Requests an API ad. On success the ad takes the server's picture style when ad_pic_mode
		// is set and not "0", takes the app id when one is present, and replaces the placeholder
		// row at position; a failure leaves the placeholder in place.
		AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext,
				adArticle.getAd_bundleld(),
				adArticle.getAd_appid(),
				adArticle.getAd_posid(),
				new AdCallbacks.ApiAdCallback<NativeAdItem>() {
					@Override
					public void onADReqSuccess(NativeAdItem adItem) {
						if (adItem != null) {

							if (!TextUtils.isEmpty(adArticle.getAd_pic_mode()) && !adArticle.getAd_pic_mode().equals("0")) {
								adItem.setStyle(Integer.parseInt(adArticle.getAd_pic_mode()));
							}

							if (!TextUtils.isEmpty(adArticle.getAd_appid())) {
								adItem.setAppId(adArticle.getAd_appid());
							}
							// position is the list index given in applyResults; the ad
							// replaces the placeholder stored there.
							resultAdapter.replaceItemAt(position, adItem);
						}
					}

					@Override
					public void onADReqFailed(String errMsg) {

					}
				});
	}

	public void loadGdtSdkAd(final NewArticleEntity adArticle, final int position) {
		// Loads an SDK native ad and applies the same style and app id rules before putting it
		// into the placeholder row; a failure keeps the placeholder.
		AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, adArticle.getAd_appid(), adArticle.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
			@Override
			public void onADReqSuccess(GdtVideoAd ad) {
				if (ad != null) {

					if (!TextUtils.isEmpty(adArticle.getAd_pic_mode()) && !adArticle.getAd_pic_mode().equals("0")) {
						ad.setStyle(Integer.parseInt(adArticle.getAd_pic_mode()));
					}
					if (!TextUtils.isEmpty(adArticle.getAd_appid())) {
						ad.setAppId(adArticle.getAd_appid());
					}
					resultAdapter.replaceItemAt(position, ad);
				}
			}

			@Override
			public void onADReqFailed(String errMsg) {

			}
		});
	}


	public void loadToutiaoApiAd(final NewArticleEntity adArticle, final int position) {
		// The API ad is requested at a fixed size of 690 by 388.
		int adWidth = 690;
		int adHeight = 388;

		AdLibRegistry.getFeedApi().loadAd(mContext, adArticle.getAd_appid(), adArticle.getAd_posid(), adWidth, adHeight, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
			@Override
			public void onADReqSuccess(ImageAd adItem) {
				if (adItem != null) {

					if (!TextUtils.isEmpty(adArticle.getAd_pic_mode()) && !adArticle.getAd_pic_mode().equals("0")) {
						adItem.setStyle(Integer.parseInt(adArticle.getAd_pic_mode()));
					}
					if (!TextUtils.isEmpty(adArticle.getAd_appid())) {
						adItem.setAppId(adArticle.getAd_appid());
					}
					resultAdapter.replaceItemAt(position, adItem);
				}
			}

			@Override
			public void onADReqFailed(String errMsg) {
				Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = "+errMsg);
			}
		});
	}

	public void loadToutiaoSdkAd(final NewArticleEntity adArticle, final int position) {
		// ad_pic_mode is the request's size code. An empty or non-numeric value is taken as 0, which
		// asks for the default size and keeps the ad's own style.
		String mode = adArticle.getAd_pic_mode();
		final int picMode = !TextUtils.isEmpty(mode) && TextUtils.isDigitsOnly(mode) ? Integer.parseInt(mode) : 0;
		AdLibRegistry.getToutiaoApi()
				.loadFeedAd(mContext, adArticle.getAd_posid(),
						picMode, new AdCallbacks.FeedCallback<TtNativeAd>() {
					@Override
					public void onADReqSuccess(final TtNativeAd ad) {
						if (ad != null) {

							// The style is set only for a non-empty mode other than "0". A
							// non-numeric mode such as "a" still passes this check and sets style
							// 0 through picMode.
							if (!TextUtils.isEmpty(adArticle.getAd_pic_mode()) && !adArticle.getAd_pic_mode().equals("0")) {
								ad.setStyle(picMode);

							}

							if (!TextUtils.isEmpty(adArticle.getAd_appid())) {
								ad.setAppId(adArticle.getAd_appid());
							}
							resultAdapter.replaceItemAt(position, ad);
						}
					}

					@Override
					public void onADReqFailed(String errMsg) {

					}
				});
	}
	public void loadBaiduSdkAd(final NewArticleEntity adArticle, final int position) {
		// The request carries the page title, category and label last stored in MyApplication
		// (onArticleClick sets them here) plus the user's sex; a loaded ad replaces the
		// placeholder at position, and a failure is only logged.
		AdLibRegistry.getBaiduSdk().loadFeedAd(mContext,
				adArticle.getAd_appid(),
				adArticle.getAd_posid(),
				MyApplication.getPAGE_TITLE(),
				MyApplication.getCONTENT_CATEGORY(),
				MyApplication.getCONTENT_LABEL(),
				MyApplication.getUSER_SEX(),
				new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
					@Override
					public void onADReqSuccess(BrandAdItem brandAd) {
						if (brandAd != null) {

							if (!TextUtils.isEmpty(adArticle.getAd_pic_mode()) && !adArticle.getAd_pic_mode().equals("0")) {
								brandAd.setStyle(Integer.parseInt(adArticle.getAd_pic_mode()));
							}

							if (!TextUtils.isEmpty(adArticle.getAd_appid())) {
								brandAd.setAppId(adArticle.getAd_appid());
							}
							resultAdapter.replaceItemAt(position, brandAd);

						}
					}

					@Override
					public void onADReqFailed(String msg) {
						Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
					}
				});

	}
}
