/*
 * Shows paged search results for a keyword passed in the launching intent, mixing articles, videos
 * and ad rows in one RecyclerView. onCreate sets up the list and a pull-up footer, then
 * requestSearch posts the query. Its success callback hands the response to setSearchListData,
 * which appends entries to mDataset and adds a ZhanWei placeholder for each advert row. Each
 * placeholder's position goes to a provider-specific loader, whose asynchronous callback swaps the
 * loaded ad into that position through the adapter. pageIndex is the shared page counter:
 * onLoadmore raises it before each request, and a failed request for the current page lowers it
 * again. Taps on articles and videos open the matching web, native or video screen and save a
 * read-history record.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.SearchArticalRequest;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Constants;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.ClearEditText;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Listens to SpringView only through its footer, because onCreate disables the header, so
 * onLoadmore drives all paging after the first request.
 */
public class SearchOurActivity extends BaseActivity implements SpringView.OnFreshListener {
    ArticleListAdapter adapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Rows shown by the adapter, in display order: NewArticleEntity items, ZhanWei placeholders
     * and the loaded ad objects that replace them. Each ad loader captures the position its
     * placeholder had when it was appended.
     */
    private ArrayList<Object> mDataset;
    /**
     * Pinned entries from the latest successful response, handed to the adapter together with
     * mDataset in onCreate.
     */
    private ArrayList<NewArticleEntity> stickList;
    SpringView springView;
    String key;
    int pageNo = 0;
    /**
     * Keyword from the intent's searchKey extra. An empty value means onCreate sends no request,
     * and onLoadmore sends the same keyword again on every page.
     */
    String searchKeyword = "";
    /**
     * Zero-based page counter shared by onLoadmore, the failure callback in requestSearch and
     * setSearchListData, which treats page 0 as the first load when adding pinned entries.
     */
    int pageIndex = 0;
    View backView;
    View closeView;
    RecyclerView recyclerView;
    private ClearEditText searchEdit;
    private LinearLayout emptyLayout;
    // 是否已因点击次数过多移除过模板广告
    private boolean adRemoved = false;
    private String mLoadUrl = "";

    @Override
    protected void onClickView(View v) {

    }
    /**
     * Category sent with every load-more request; the first request in onCreate passes the same
     * "0" as a literal.
     */
    String categoryId="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_our);

        // A missing searchKey extra leaves the keyword empty, which skips the first request
        // further down.
        Intent intent = getIntent();
        if (intent.getStringExtra("searchKey") != null) {
            searchKeyword = intent.getStringExtra("searchKey");
        } else {
            searchKeyword = "";
        }

        mDataset = new ArrayList<>();
        stickList = new ArrayList<>();
        emptyLayout = findViewById(R.id.ll_search_empty_data_layout);
        springView = findViewById(R.id.sv_search_result_refreash);
        // Footer-only setup: pulling up at the bottom calls onLoadmore, while the disabled header
        // leaves onRefresh without a trigger.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTTOM);
        DefaultRefreshFooter footerView = new DefaultRefreshFooter(this);
        springView.setFooter(footerView);
        springView.setEnableHeader(false);
        springView.setEnableFooter(true);
        springView.setListener(this);


        backView = findViewById(R.id.image_tool_bar_menu1);
        key = SpUtils.getString(MyApplication.getAppContext(), "SP_SEARCH_KEY_S",
                "1022509a");
        searchEdit = findViewById(R.id.et_search_ak);
        closeView = findViewById(R.id.image_tool_bar_menu2);
        // The search field, the close icon and the back icon all finish this screen, so the query
        // cannot be edited here.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.search_result_listview);

        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(mLayoutManager);
        MyDividerItemDecoration decor = new MyDividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decor);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both lists are handed to the adapter; the rest of this class changes them in place and
        // then calls a notify method or replaceItemAt.
        adapter = new ArticleListAdapter(mDataset, stickList, mContext, false,"");
        recyclerView.setAdapter(adapter);
        // Of these callbacks, only article clicks, tag clicks and ad clicks do any work; the rest
        // are left empty.
        adapter.setListener(new ArticleListAdapter.FeedActionListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onArticleClick(View v, int position, NewArticleEntity item) {
                // Acts only when position is still inside mDataset and that row is an article
                // entity, so clicks on placeholders and loaded ads fall through. item supplies the
                // fields, while the row at position is the object marked read.
                if (mDataset.size() > position && mDataset.get(position) instanceof NewArticleEntity) {
                    // Articles and advert_hd items share this path: the row is marked read and
                    // redrawn before any navigation starts.
                    if (item.getItem_type().equals("article")||item.getItem_type().equals("advert_hd")) {
                        if (mDataset.size() > position) {
                            ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                            adapter.notifyDataSetChanged();

                            // Pinned items (art_stick 1) open through openZDWebView; unpinned ones
                            // use openWebViewActivity or the native detail screen. isexternal 0
                            // means open_url is used and a history bean is saved; other values go
                            // to source_url when pinned or to the native detail when unpinned.
                            if (item.getArt_stick() == 1) {
                                if (item.getIsexternal() == 0) {
                                    // A null or empty open_url skips navigation, but the analytics
                                    // event and the history record below are still written.
                                    if (item.getOpen_url() != null && !("".equals(item.getOpen_url()))) {

                                        Logger.error("-----mLoadUrl:" + item.getOpen_url());
                                        ActivityNavigator.getInstance().openZDWebView(SearchOurActivity.this, item.getOpen_url() + "", 0, item.getArt_id() + "");
                                    }
                                    MobclickAgent.onEvent(mContext, "art_artitem_click");
                                    // History bean for a pinned item: its type name comes from
                                    // art_typename and article_video is "0".
                                    ArtListResponse.DatasBean mbean = new ArtListResponse.DatasBean();
                                    mbean.setArt_id(item.getArt_id());
                                    mbean.setArt_typeid(item.getArt_typeid());
                                    // Only image_model "3" selects M_TT_PB3; every other value
                                    // uses M_TL_PR. The same mapping is repeated in each history
                                    // bean below.
                                    if (item.getImage_model().equals("3")) {
                                        mbean.setArt_picmode("M_TT_PB3");
                                    } else {
                                        mbean.setArt_picmode("M_TL_PR");
                                    }

                                    mbean.setArt_pic(item.getArt_title_pic());
                                    mbean.setArt_url(item.getOpen_url());
                                    mbean.setArt_title(item.getArt_title());
                                    mbean.setArt_typename(item.getArt_typename());
                                    mbean.setVideo_source(item.getVideo_url());
                                    mbean.setArticle_video("0");
                                    mbean.setRequest_id(item.getRequest_id());
                                    mbean.setScenetype(item.getScene_type());
                                    JkdDBManager.getInstance().saveReadHistoryList(mbean);

                                } else {

                                    // Pinned items with isexternal other than 0 open source_url in
                                    // the same viewer, with no analytics event and no history
                                    // record.
                                    Logger.error("Source-----mLoadUrl:" + item.getSource_url());
                                    ActivityNavigator.getInstance().openZDWebView(SearchOurActivity.this, item.getSource_url() + "", 0, item.getArt_id() + "");
                                }
                            } else {
                                if (item.getIsexternal() == 0) {
                                    if (item.getOpen_url() != null && !("".equals(item.getOpen_url()))) {

                                        Logger.error("-----mLoadUrl:" + item.getOpen_url());
                                        // Unpinned items also pass request_id to the viewer, and
                                        // their history bean takes screen_name as the type name
                                        // instead of art_typename.
                                        ActivityNavigator.getInstance().openWebViewActivity(SearchOurActivity.this, item.getOpen_url() + "", 0, item.getArt_id() + "",0,item.getRequest_id());
                                    }
                                    MobclickAgent.onEvent(mContext, "art_artitem_click");
                                    ArtListResponse.DatasBean mbean = new ArtListResponse.DatasBean();
                                    mbean.setArt_id(item.getArt_id());
                                    mbean.setArt_typeid(item.getArt_typeid());
                                    if (item.getImage_model().equals("3")) {
                                        mbean.setArt_picmode("M_TT_PB3");
                                    } else {
                                        mbean.setArt_picmode("M_TL_PR");
                                    }

                                    mbean.setArt_pic(item.getArt_title_pic());
                                    mbean.setArt_url(item.getOpen_url());
                                    mbean.setArt_title(item.getArt_title());
                                    mbean.setArt_typename(item.getScreen_name());
                                    mbean.setVideo_source(item.getVideo_url());
                                    mbean.setArticle_video("0");
                                    mbean.setRequest_id(item.getRequest_id());
                                    mbean.setScenetype(item.getScene_type());
                                    JkdDBManager.getInstance().saveReadHistoryList(mbean);

                                } else {

                                    // Any other isexternal value opens the native article detail
                                    // with art_id, request_id and scene_type, and saves history
                                    // with article_video "4".
                                    Logger.error("need-----mLoadUrl:" + item.getSource_url());
                                    MobclickAgent.onEvent(mContext, "art_artitem_click");
                                    ActivityNavigator.getInstance().openNativeArticleDetail(mContext, item.getArt_id(), "0", item.getRequest_id(), item.getScene_type(), 0);
                                    ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);

                                    ArtListResponse.DatasBean mbean = new ArtListResponse.DatasBean();
                                    mbean.setArt_id(item.getArt_id());
                                    mbean.setArt_typeid(item.getArt_typeid());
                                    if (item.getImage_model().equals("3")) {
                                        mbean.setArt_picmode("M_TT_PB3");
                                    } else {
                                        mbean.setArt_picmode("M_TL_PR");
                                    }

                                    Logger.infoWithTag(TAG, "足迹-->OnItemClick: mbean.getArt_title_pic() = " + item.getArt_title_pic());
                                    mbean.setArt_pic(item.getArt_title_pic());
                                    mbean.setArt_url(item.getOpen_url());
                                    mbean.setArt_title(item.getArt_title());
                                    mbean.setArt_typename(item.getScreen_name());
                                    mbean.setVideo_source(item.getVideo_url());
                                    mbean.setArticle_video("4");
                                    mbean.setRequest_id(item.getRequest_id());
                                    mbean.setScenetype(item.getScene_type());
                                    JkdDBManager.getInstance().saveReadHistoryList(mbean);
                                }
                            }
                        }
                    } else if (item.getItem_type().equals("video")) {
                        // Video rows are marked read first. Navigation then picks by isexternal: 2
                        // opens openH2Video and any other value openV2NativeVideo, both given
                        // art_id, request_id, scene_type and platform id.
                        if (mDataset.size() > position) {
                            ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                            adapter.notifyDataSetChanged();

                        }
                        ArtListResponse.DatasBean vbean = new ArtListResponse.DatasBean();
                        vbean.setArt_url(item.getOpen_url());
                        vbean.setArt_id(item.getArt_id());
                        // The first element of the art_title_pic JSON array becomes the picture in
                        // both history beans; a missing or empty array gives "".
                        JSONArray pics = JSONArray.parseArray(item.getArt_title_pic());
                        String coverPic = pics != null && pics.size() > 0 ? pics.getString(0) : "";
                        vbean.setArt_pic(coverPic);
                        vbean.setVideo_source(item.getVideo_url());
                        if (item.getIsexternal() == 2) {
                            ActivityNavigator.getInstance().openH2Video(SearchOurActivity.this, item.getArt_id() + "", item.getRequest_id() + "", item.getScene_type() + "", true, item.getPlatfrom_id());
                        } else {
                            ActivityNavigator.getInstance().openV2NativeVideo(SearchOurActivity.this, item.getArt_id() + "", item.getRequest_id() + "", item.getScene_type() + "", true, item.getPlatfrom_id());
                        }
                        // The saved history bean uses the first cover picture parsed above and the
                        // art_typename field, unlike unpinned articles, which use screen_name.
                        ArtListResponse.DatasBean abean = new ArtListResponse.DatasBean();
                        abean.setArt_id(item.getArt_id());
                        abean.setArt_typeid(item.getArt_typeid());
                        abean.setArt_pic(coverPic);
                        if (item.getImage_model().equals("3")) {
                            abean.setArt_picmode("M_TT_PB3");
                        } else {
                            abean.setArt_picmode("M_TL_PR");
                        }

                        // isexternal 2 videos are stored with article_video "11" and all other
                        // videos with "1".
                        if (item.getIsexternal() == 2) {
                            abean.setArticle_video("11");
                        } else {
                            abean.setArticle_video("1");
                        }
                        abean.setArt_url(item.getOpen_url());
                        abean.setArt_title(item.getArt_title());
                        abean.setArt_typename(item.getArt_typename());
                        abean.setVideo_source(item.getVideo_url());
                        abean.setRequest_id(item.getRequest_id());
                        abean.setScenetype(item.getScene_type());
                        JkdDBManager.getInstance().saveReadHistoryList(abean);

                    } else if (item.getItem_type().equals("up_read")) {

                    }


                }

            }

            @Override
            public void onUrlOpen(String url) {

            }

            @Override
            public void onChannelClick(String title, int position) {
            }

            @Override
            public void onTagClick(String title, int position) {
                // Tag taps ignore the title and position and only start a reward video request
                // with the argument 1.
                RewardVideoUtils.requestRewardVideo(mContext, 1);
            }

            @Override
            public void onAdClick(String AdId, String AdTitle, String AdTag, int itemType) {

                // Ad clicks are reported with the fixed category "advert" plus the id, title, tag
                // and row type passed in by the adapter.
                AdReportApi.uploadListReport("advert", AdId , AdTitle,
                        AdTag, itemType);

            }


            @Override
            public void onItemButtonClick(View v, final int position) {
            }


            @Override
            public void onAdShow(String AdId, String AdTitle) {
            }

            @Override
            public void onAdClose(String AdId, String AdTag) {

            }

            @Override
            public void onItemReport(int scenetype, int action_type, String artid, String requestid, int itemType) {

            }

        });


        // The first request asks for the first page (pageIndex, 0) in category "0"; load-more
        // raises pageIndex before asking for the next.
        if (!searchKeyword.equals("")) {
            // Showing the keyword in the field is for display only, since a tap on the field
            // closes the screen.
            searchEdit.setText(searchKeyword);
            requestSearch(searchKeyword, pageIndex, "0");
        }

    }

    /**
     * pageNo is sent as a string, and the page size comes from Constants.PAGE_SIZE. The openid is
     * the stored "username", which is empty if it has not been saved.
     */
    private void requestSearch(String searchKeyword, final int pageNo, String categoryId) {
        SearchArticalRequest searchRequest = new SearchArticalRequest();
        searchRequest.setOpenid(SpUtils.getString(MyApplication.getAppContext(),
                "username", ""));
        searchRequest.setPagesize(Constants.PAGE_SIZE);
        searchRequest.setPage(pageNo + "");
        searchRequest.setCateid(categoryId);
        // The keyword goes through urlEncode twice before it is put into the JSON body, so the
        // characters added by the first pass are encoded again by the second.
        searchRequest.setSearchtext(CommonUtils.urlEncode(CommonUtils.urlEncode(searchKeyword)));
        Gson gson = new Gson();
        // The whole request object is serialized by Gson and sent as a single form field named
        // jsondata to the search URL built from the host and path.
        String jsondata = gson.toJson(searchRequest);
        RequestParams parms = new RequestParams(AppUrl.getHOST()
                + AppUrl.APP_SEARCH_URL);
        parms.addBodyParameter("jsondata", jsondata);
        Logger.debugWithTag(TAG, "搜索请求" + parms.toString());

        HttpUtils.getInstance().send(parms, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取搜索成功 result = " + result);
                Gson gson = new Gson();
                NewArtListResponse searchArtListResponse = gson.fromJson(result, new TypeToken<NewArtListResponse>() {
                }.getType());
                // A null parse result changes nothing on screen; onFinished still runs and stops
                // the footer.
                if (searchArtListResponse != null) {
                    // Only ret "ok" appends data. Any other ret shows the not-found toast and the
                    // empty view when nothing is listed yet, or the no-more-content toast when
                    // earlier pages are on screen; pageIndex is not lowered in either case.
                    if (searchArtListResponse.getRet().equals("ok")) {
                        setSearchListData(searchArtListResponse);

                        // The empty view is hidden on every "ok" response, even one whose lists
                        // add no rows.
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        if (mDataset.size() == 0) {
                            DeviceUtils2.showToast("没有找到搜索内容!");

                            mDataset.clear();
                            adapter.notifyDataSetChanged();
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            DeviceUtils2.showToast("没有更多内容了");
                        }


                    }
                }


            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debugWithTag(TAG, "获取搜索失败 ex = " + ex.getMessage());
                // The empty view is shown on every failure, even when earlier pages are still
                // listed.
                emptyLayout.setVisibility(View.VISIBLE);
                // Lowers the counter only when this request was for the current page. Example:
                // load-more raises pageIndex from 2 to 3 and page 3 fails, so pageIndex returns to
                // 2 and the next pull asks for page 3 again. A failed first request takes
                // pageIndex from 0 to -1, so the next pull asks for page 0.
                if (pageNo == pageIndex) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure and ends the footer's loading state in
                // either case.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }



    @Override
    public void onLoadmore() {
        // Raised before the request, so the request's failure callback can compare its own pageNo
        // with the current value.
        pageIndex++;
        Logger.debugWithTag(TAG, "加载更多");
        requestSearch(searchKeyword, pageIndex, categoryId);

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Appends one response to mDataset and notifies the adapter once at the end. Pinned entries
     * come first; index then holds the list size, so response item i lands at index + i, which is
     * the position handed to each ad loader. Example: on page 0 with 2 pinned entries, an advert
     * at i = 3 gets its placeholder at 2 + 3 = 5.
     */
    private void setSearchListData(NewArtListResponse searchArtListResponse) {
        int index = 0;

        Logger.errorWithTag(TAG,"setSearchListData: =============getArtlist===="+(searchArtListResponse.getArtlist() == null ? 0 : searchArtListResponse.getArtlist().size()));
        
        if (searchArtListResponse.getStricklist() != null && searchArtListResponse.getStricklist().size() > 0) {
            // On page 0 every pinned entry is added to both stickList and the top of mDataset.
            if (pageIndex == 0) {
                stickList.addAll(searchArtListResponse.getStricklist());
                mDataset.addAll(stickList);

            } else {
                // removeAll with the list itself empties stickList. Only the first new pinned
                // entry is then inserted at position 0, above the rows already shown.
                stickList.removeAll(stickList);
                stickList.addAll(searchArtListResponse.getStricklist());
                mDataset.add(0, stickList.get(0));
            }
        }
        // Taken after the pinned entries are added, so it counts them along with every earlier
        // page.
        index = mDataset.size();
        Logger.debugWithTag(TAG, "loadArtListDataSuc() returned: " + index);
        if (searchArtListResponse.getArtlist() != null && searchArtListResponse.getArtlist().size() > 0) {
            // Item i maps to position index + i, because each branch below appends exactly one
            // row. An advert whose provider code and ad type match none of the branches appends
            // nothing.
            for (int i = 0; i < searchArtListResponse.getArtlist().size(); i++) {

                //  广告
                if (searchArtListResponse.getArtlist().get(i).getItem_type().equals("advert")) {

                    // Each advert row gets a ZhanWei placeholder built from ad_type and ad_appid,
                    // then a loader chosen by provider code and, for three providers, by ad type
                    // as well.
                    if (searchArtListResponse.getArtlist().get(i).getProvider_code().equals("toutiao")) {
                        if (searchArtListResponse.getArtlist().get(i).getAd_type().equals("sdk")) {
                            mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                            loadTouTiaoSdkAd(searchArtListResponse.getArtlist().get(i), index + i);
                        } else if (searchArtListResponse.getArtlist().get(i).getAd_type().equals("api")) {
                            mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                            loadTouTiaoApiAd(searchArtListResponse.getArtlist().get(i), index + i);
                        }
                    } else if (searchArtListResponse.getArtlist().get(i).getProvider_code().equals("gdt")) {
                        if (searchArtListResponse.getArtlist().get(i).getAd_type().equals("sdk")) {
                            mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                            loadGdtSdkAd(searchArtListResponse.getArtlist().get(i), index + i);
                        } else if (searchArtListResponse.getArtlist().get(i).getAd_type().equals("api")) {
                            mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                            loadGdtApiAd(searchArtListResponse.getArtlist().get(i), index + i);
                        }
                    } else if (searchArtListResponse.getArtlist().get(i).getProvider_code().equals("baidu")) {
                        if (searchArtListResponse.getArtlist().get(i).getAd_type().equals("sdk")) {
                            mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                            loadBaiduSdkAd(searchArtListResponse.getArtlist().get(i), index + i);
                        } else if (searchArtListResponse.getArtlist().get(i).getAd_type().equals("api")) {
                            // Placeholder only: no loader is started for this provider's api type,
                            // so the row stays a placeholder.
                            mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                        }
                    } else if ("gdt_express".equals(searchArtListResponse.getArtlist().get(i).getProvider_code())) {

                        Logger.infoWithTag("TAG", "搜索要加载广点通模板广告");
                        mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                        loadGdtExpressAd(searchArtListResponse.getArtlist().get(i), index + i);

                    }else if("kuaishou".equals(searchArtListResponse.getArtlist().get(i).getProvider_code())){
                        mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                        loadKuaishouAd(searchArtListResponse.getArtlist().get(i), index + i);
                    }else if("tt_express".equals(searchArtListResponse.getArtlist().get(i).getProvider_code())){
                        Logger.infoWithTag("TAG", "搜索要加载头条模板广告");
                        mDataset.add(new ZhanWei(searchArtListResponse.getArtlist().get(i).getAd_type(), searchArtListResponse.getArtlist().get(i).getAd_appid()));
                        loadTouTiaoExpressAd(searchArtListResponse.getArtlist().get(i), index + i);
                    }


                } else {
                    // Every non-advert item, article or video, is appended unchanged.
                    mDataset.add(searchArtListResponse.getArtlist().get(i));
                }
            }
        }
        // One full refresh after all appends; loaders that answer later update single positions
        // through replaceItemAt.
        adapter.notifyDataSetChanged();

    }

    /**
     * Reports one pulled ad for this position with the template click counter, then asks for one
     * template ad as wide as the screen in dp. On success the first ad is tagged with ad_posid as
     * its channel and replaces the placeholder at index; on failure the placeholder stays.
     */
    private void loadTouTiaoExpressAd(NewArticleEntity bean, int index) {

        AdvPullReport Report = new AdvPullReport();
        Report.setPullNum(1);
        Report.setAdvpositionid(bean.getAd_posid());
        Report.setImporttype("search_our");
        Report.setAd_type_name("tt_express");
        Report.setAdname("头条模板");
        Report.setAds_name("头条");
        Report.setScene("");
        Report.setClickcount(MyApplication.getAdClickCountTT_MB());
        AdReportApi.uploadAdvPullReport(Report);

        // Screen width in pixels converted to dp, e.g. 1080 px at density 3 gives 360.
        int adWidth = com.blankj.utilcode.util.SizeUtils.px2dp(com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
        int adHeight =  0;
        AdLibRegistry.getToutiaoApi().loadFeedAdList(this, adWidth, adHeight,  1,bean.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
            @Override
            public void onADReqFailed(String errMsg) {

            }

            @Override
            public void onADReqSuccess(List<ExpressAdWrapper> list) {

                if (list != null && list.size() > 0) {
                    ExpressAdWrapper expressAdWrapper = list.get(0);
                    expressAdWrapper.setChannel(bean.getAd_posid());
                    adapter.replaceItemAt(index, expressAdWrapper);
                }
            }
        });
    }

    /**
     * Same reporting and replace flow as the other template loader, using a full-width,
     * auto-height size. It also enforces the click limit that can remove a template ad from the
     * list.
     */
    private void loadGdtExpressAd(NewArticleEntity bean, int index) {

        AdvPullReport Report = new AdvPullReport();
        Report.setPullNum(1);
        Report.setAdvpositionid(bean.getAd_posid());
        Report.setImporttype("search_our");
        Report.setAd_type_name("gdt_express");
        Report.setAdname("广点通模板");
        Report.setAds_name("广点通");
        Report.setScene("");
        Report.setClickcount(MyApplication.getAdClickCountGDT_MB());
        AdReportApi.uploadAdvPullReport(Report);

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        AdLibRegistry.getGuangdianApi().loadExpressAdList(this, adSize, bean.getAd_appid(), bean.getAd_posid(), 1, new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
            @Override
            public void onADClick(List<GdtExpressAd> list) {
                try {
                    Logger.infoWithTag("TAG", "广点通模板======点击了");

                    // Reads the stored click count from before this click. Once it exceeds
                    // CommonUtils.getMaxClickAdNum() and no ad has been removed yet, the first
                    // template ad of this type among the visible rows is removed. Example: with a
                    // limit of 3, the click that reads 4 removes one ad and stores 5.
                    int clickCount = MyApplication.getAdClickCountGDT_MB();
                    Logger.infoWithTag("TAG", "广点通模板======点击了clickCount = " + clickCount);
                    if (!adRemoved && clickCount > CommonUtils.getMaxClickAdNum()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            //当前屏幕第一个可见的view position
                            int firstItem = layoutManager.findFirstVisibleItemPosition();
                            //当前屏幕最后一个可见的view position
                            int lastItem = layoutManager.findLastVisibleItemPosition();
                            // Scans only the rows currently on screen, so a template ad scrolled
                            // out of view is not removed.
                            for (int j = firstItem; j <= lastItem; j++) {
                                if (mDataset.get(j) instanceof GdtExpressAd) {
                                    //移除广告
                                    mDataset.remove(j);
                                    if (adapter != null) {
                                        //刷新
                                        adapter.notifyItemRemoved(j);
                                    }
                                    adRemoved = true;
                                    break;
                                }
                            }
                        }


                    }
                    // The counter is stored on every click, whether or not an ad was removed.
                    MyApplication.setAdClickCountGDT_MB(clickCount + 1);

                    Logger.infoWithTag("TAG", "广点通模板======点击了,设置更新之后:" + MyApplication.getAdClickCountGDT_MB());
                } catch (Exception e) {
                    // Any error from the scan or the removal is printed and kept inside this
                    // callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onADShow(List<GdtExpressAd> list) {
            }

            @Override
            public void onADReqFailed(String errMsg) {

            }

            @Override
            public void onADReqSuccess(List<GdtExpressAd> list) {

                if (list != null && list.size() > 0) {
                    GdtExpressAd gdtExpressAd = list.get(0);
                    gdtExpressAd.setChannel(bean.getAd_posid());
                    adapter.replaceItemAt(index, gdtExpressAd);
                }
            }
        });
    }
    /**
     * Reports one pull for this position, then loads one full-width feed ad. The first result,
     * tagged with ad_posid as its channel, replaces the placeholder at index, and a failure leaves
     * the placeholder.
     */
    private void loadKuaishouAd(NewArticleEntity bean, int index){
        AdvPullReport Report = new AdvPullReport();
        Report.setPullNum(1);
        Report.setAdvpositionid(bean.getAd_posid());
        Report.setImporttype("search_our");
        Report.setAd_type_name("kuaishou");
        Report.setAdname("快手信息流");
        Report.setAds_name("快手");
        Report.setScene("");
        Report.setClickcount(MyApplication.getAdClickCountGDT_MB());
        AdReportApi.uploadAdvPullReport(Report);

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        AdLibRegistry.getAdSdkApi().loadFeedAdList(this, adSize, bean.getAd_appid(), bean.getAd_posid(), 1, new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {

            @Override
            public void onADReqFailed(String errMsg) {


            }
            @Override
            public void onADReqSuccess(List<KsFeedAdHolder> ksFeedAdHolders) {

                if (ksFeedAdHolders != null && ksFeedAdHolders.size() > 0) {
                    KsFeedAdHolder ksFeedAdHolder = ksFeedAdHolders.get(0);
                    ksFeedAdHolder.setChannel(bean.getAd_posid());
                    adapter.replaceItemAt(index, ksFeedAdHolder);
                }
            }
        });
    }

    /**
     * Requests one ad by bundle id, app id and position id. On success a non-empty ad_pic_mode
     * other than "0" becomes the ad's style and a non-empty ad_appid is copied before the ad
     * replaces the placeholder at index; a failure leaves the placeholder.
     */
    public void loadGdtApiAd(NewArticleEntity bean, int index) {
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, bean.getAd_bundleld(), bean.getAd_appid(), bean.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {

            @Override
            public void onADReqFailed(String errMsg) {

            }

            @Override
            public void onADReqSuccess(NativeAdItem modal) {

                if (modal != null) {
                    // For example, "2" sets style 2, while "" and "0" leave the style untouched;
                    // the value is parsed with Integer.parseInt, so it must be numeric here.
                    if (!TextUtils.isEmpty(bean.getAd_pic_mode()) && !bean.getAd_pic_mode().equals("0")) {
                        modal.setStyle(Integer.parseInt(bean.getAd_pic_mode()));
                    }
                    if (!TextUtils.isEmpty(bean.getAd_appid())) {
                        modal.setAppId(bean.getAd_appid());
                    }
                    adapter.replaceItemAt(index, modal);
                }
            }
        });
    }

    /**
     * Native SDK counterpart of loadGdtApiAd, with the same style, app id and replace steps and no
     * pull report.
     */
    public void loadGdtSdkAd(NewArticleEntity bean, int index) {
        AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, bean.getAd_appid(), bean.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {

            @Override
            public void onADReqFailed(String errMsg) {

            }

            @Override
            public void onADReqSuccess(GdtVideoAd modal) {
                if (modal != null) {
                    if (!TextUtils.isEmpty(bean.getAd_pic_mode()) && !bean.getAd_pic_mode().equals("0")) {
                        modal.setStyle(Integer.parseInt(bean.getAd_pic_mode()));
                    }
                    if (!TextUtils.isEmpty(bean.getAd_appid())) {
                        modal.setAppId(bean.getAd_appid());
                    }
                    adapter.replaceItemAt(index, modal);
                }
            }
        });
    }

    /**
     * Requests an image ad for the app and position ids with fixed width and height arguments,
     * then applies the same style, app id and replace steps. Failures are only logged, and the
     * placeholder stays.
     */
    public void loadTouTiaoApiAd(NewArticleEntity bean, int index) {

        AdLibRegistry.getFeedApi().loadAd(mContext, bean.getAd_appid(), bean.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {

            @Override
            public void onADReqFailed(String errMsg) {

                Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
            }

            @Override
            public void onADReqSuccess(ImageAd modal) {

                if (modal != null) {
                    if (!TextUtils.isEmpty(bean.getAd_pic_mode()) && !bean.getAd_pic_mode().equals("0")) {
                        modal.setStyle(Integer.parseInt(bean.getAd_pic_mode()));
                    }
                    if (!TextUtils.isEmpty(bean.getAd_appid())) {
                        modal.setAppId(bean.getAd_appid());
                    }
                    adapter.replaceItemAt(index, modal);
                }
            }
        });
    }

    /**
     * Feed SDK loader that passes the parsed picture mode into the request as well as into the
     * ad's style.
     */
    public void loadTouTiaoSdkAd(NewArticleEntity bean, int index) {

        // ad_pic_mode is the request's size code. An empty or non-numeric value is taken as 0, which
        // asks for the default size and keeps the ad's own style.
        String mode = bean.getAd_pic_mode();
        final int picMode = !TextUtils.isEmpty(mode) && TextUtils.isDigitsOnly(mode) ? Integer.parseInt(mode) : 0;
        AdLibRegistry.getToutiaoApi().loadFeedAd(mContext, bean.getAd_posid(), picMode, new AdCallbacks.FeedCallback<TtNativeAd>() {

            @Override
            public void onADReqFailed(String errMsg) {

            }

            @Override
            public void onADReqSuccess(TtNativeAd modal) {

                if (modal != null) {
                    if (!TextUtils.isEmpty(bean.getAd_pic_mode()) && !bean.getAd_pic_mode().equals("0")) {
                        // For "abc", picMode is 0 but this check still passes, so style 0 is set;
                        // "" and "0" leave the style untouched.
                        modal.setStyle(picMode);
                    }
                    if (!TextUtils.isEmpty(bean.getAd_appid())) {
                        modal.setAppId(bean.getAd_appid());
                    }
                    adapter.replaceItemAt(index, modal);
                }

            }
        });
    }

    /**
     * Reports one pull with its own click counter, then loads one feed ad, passing page title,
     * content category, label and user sex held by MyApplication as extra request arguments.
     * Success applies the same style, app id and replace steps as the other loaders; failure is
     * only logged.
     */
    public void loadBaiduSdkAd(NewArticleEntity bean, int index) {

        AdvPullReport Report = new AdvPullReport();
        Report.setPullNum(1);
        Report.setAdvpositionid(bean.getAd_posid());
        Report.setImporttype("search_our");
        Report.setAd_type_name("bd_sdk");
        Report.setAdname("百度sdk");
        Report.setAds_name("百度");
        Report.setScene("");
        Report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
        AdReportApi.uploadAdvPullReport(Report);
        AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, bean.getAd_appid(), bean.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
            @Override
            public void onADReqFailed(String errMsg) {
                Logger.debugWithTag(TAG, "onADReqFailed() returned: " + errMsg);
            }

            @Override
            public void onADReqSuccess(BrandAdItem modal) {
                if (modal != null) {
                    if (!TextUtils.isEmpty(bean.getAd_pic_mode()) && !bean.getAd_pic_mode().equals("0")) {
                        modal.setStyle(Integer.parseInt(bean.getAd_pic_mode()));
                    }
                    if (!TextUtils.isEmpty(bean.getAd_appid())) {
                        modal.setAppId(bean.getAd_appid());
                    }
                    adapter.replaceItemAt(index, modal);
                }
            }
        });
    }
}
