/*
 * Shows the user's collected articles in a vertical list. The list loads one page at a time when
 * the user pulls up, and tapping an entry opens a detail screen. onViewCreated builds the
 * RecyclerView, the ArticleListAdapter over the shared mDataset list and the SpringView footer,
 * then requests the first page. After that, onLoadmore raises page and calls loadArticles; its
 * callback adds the results to mDataset and refreshes the adapter, or lowers page again on
 * failure. Taps reach onArticleClick, which picks a screen by item_type, isexternal and
 * content_type, marks the entry read, and for most kinds writes a read-history record through
 * JkdDBManager.
 */
package com.dorrilor.zgtt.activity.collection.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.bytedance.bdtracker.DefaultRefreshHeader;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.collection.V2CollectionActivity;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.net.response.V2CollectionResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.CollectionApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Serves as the SpringView listener for its own spring view, where only onLoadmore does any work;
 * the View.OnClickListener part has an empty onClick.
 */
public class CollectionArticleFragment extends BaseFragment implements View.OnClickListener, SpringView.OnFreshListener {
    /**
     * Both mContext and mActivity refer to the host set in onAttach; the baidu branches cast
     * mContext back to Activity for navigation.
     */
    private Context mContext;
    private Activity mActivity;
    private SpringView springView;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Fixed at 0, one below the first real page, so an offline start followed by one pull-up asks
     * for page 1.
     */
    private final int startPage = 0;
    /**
     * Number of the page most recently requested: starts at 1 for the first load, is raised by
     * onLoadmore and is lowered by onFailed.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, mixing NewArticleEntity entries and ZhanWei placeholders for ad
     * entries; onArticleClick reads it by adapter position, so it must stay in step with what the
     * adapter shows.
     */
    private ArrayList<Object> mDataset;
    /**
     * Key under which read records are stored in JkdDBManager; read once in onViewCreated and ""
     * when nothing is stored.
     */
    private String username;

    private ArticleListAdapter adapter = null;
    /**
     * Handed to the adapter next to mDataset; nothing in this class adds entries to it.
     */
    private ArrayList<NewArticleEntity> articleList;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host to be a V2CollectionActivity; attaching to any other activity
        // throws ClassCastException here.
        mActivity = (V2CollectionActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        regBroadcastRecv("act_mine_center_http_request", "act_user_zhuxiao_");
        springView = (SpringView) view.findViewById(R.id.v2_collection_springview);
        recyclerView = (RecyclerView) view.findViewById(R.id.v2_collection_recycleview);
        // Created before the adapter, which is given these same list objects, so later additions
        // go straight into what the adapter shows and only need a notify call.
        mDataset = new ArrayList<>();
        articleList = new ArrayList<>();

        username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(mLayoutManager);
        // 设置分割线
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        // Divider drawn between rows by the project's MyDividerItemDecoration, using the vertical
        // orientation constant.
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps the mDataset instance itself, which is why onSuccess8 can add to the
        // list and then only call notifyDataSetChanged.
        adapter = new ArticleListAdapter(mDataset, articleList, mContext, false, "");
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ArticleListAdapter.FeedActionListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onChannelClick(String operationId, int position) {

            }

            @Override
            public void onArticleClick(View view, final int position, NewArticleEntity data) {
                // Only article and advert_hd items take this branch; the size check keeps
                // get(position) inside mDataset, and the casts below expect a NewArticleEntity at
                // that index, not a ZhanWei.
                if (data.getItem_type().equals("article") || data.getItem_type().equals("advert_hd")) {
                    if (mDataset.size() > position) {
                        try {
                            String art_id = "" + ((NewArticleEntity) mDataset.get(position)).getArt_id();
                            // A result of 1 means this art_id is already stored for username, so
                            // it is added only once; any exception from the store is printed and
                            // the click still goes on to navigation.
                            if (JkdDBManager.getInstance().isCollectArticle(username, art_id) != 1) {
                                JkdDBManager.getInstance().addCollcetArticle(username, art_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                        // Rebinds every row so the read flag just set is drawn.
                        adapter.notifyDataSetChanged();

                        String mLoadUrl = "";
                        // art_stick 1 opens the page through openZDWebView; every other value goes
                        // through openWebViewActivity, which also receives request_id.
                        if (data.getArt_stick() == 1) {
                            // With isexternal 0 a page opens only when open_url is neither null
                            // nor empty; otherwise nothing opens, yet the click event is still
                            // sent to MobclickAgent.
                            if (data.getIsexternal() == 0) {
                                if (data.getOpen_url() != null && !"".equals(data.getOpen_url())) {
                                    mLoadUrl = data.getOpen_url();
                                    Logger.error("-----mLoadUrl:" + data.getOpen_url());
                                    ActivityNavigator.getInstance().openZDWebView(mActivity,
                                            "" + mLoadUrl, 0, "" + data.getArt_id());
                                }
                                // Counted whether or not a page was opened above.
                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                            } else {
                                // 置顶新闻加载原文地址
                                ActivityNavigator.getInstance().openZDWebView(mActivity,
                                        "" + data.getSource_url(), 0, "" + data.getArt_id());
                            }

                        } else {
                            if (data.getIsexternal() == 0) {
                                if (data.getOpen_url() != null && !"".equals(data.getOpen_url())) {
                                    mLoadUrl = data.getOpen_url();
                                    Logger.error("-----mLoadUrl:" + data.getOpen_url());
                                    ActivityNavigator.getInstance().openWebViewActivity(mActivity,
                                            "" + mLoadUrl, 0, "" + data.getArt_id(), 0,
                                            data.getRequest_id());
                                }
                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                            } else if (data.getIsexternal() == 2) {
                                // isexternal 2 opens the H2 detail screen and stores a history
                                // record with article_video "5"; any other non-zero value falls to
                                // the native detail branch below, which stores "4".
                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                                ActivityNavigator.getInstance().openH2ArticleDetail(
                                        mContext, data.getArt_id(), "0", data.getRequest_id(),
                                        data.getScene_type(), 0);
                                ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                                // Rebuilds the entity in the read-history format: image_model "3"
                                // maps to picture mode M_TT_PB3, and any other value maps to
                                // M_TL_PR; calling equals on getImage_model() expects it to be
                                // non-null.
                                ArtListResponse.DatasBean dt = new ArtListResponse.DatasBean();
                                dt.setArt_id(data.getArt_id());
                                dt.setArt_typeid(data.getArt_typeid());
                                if (data.getImage_model().equals("3")) {
                                    dt.setArt_picmode("M_TT_PB3");
                                } else {
                                    dt.setArt_picmode("M_TL_PR");
                                }
                                dt.setArt_pic(data.getArt_title_pic());
                                dt.setArt_url(data.getOpen_url());
                                dt.setArt_title(data.getArt_title());
                                dt.setArt_typename(data.getScreen_name());
                                dt.setVideo_source(data.getVideo_url());
                                dt.setArticle_video("5");
                                dt.setRequest_id(data.getRequest_id());
                                dt.setScenetype(data.getScene_type());
                                dt.setBackvalue(data.getBackvalue());
                                dt.setSelf_typeid(data.getSelf_typeid());
                                // Unlike the baidu branches, this write is not in a try block, so
                                // an exception from the store ends the click handler after
                                // navigation has been requested.
                                JkdDBManager.getInstance().saveReadHistoryList(dt);
                            } else {
                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                                // Reached for any isexternal other than 0 and 2, for example 1,
                                // with the same arguments as the H2 call.
                                ActivityNavigator.getInstance().openNativeArticleDetail(mContext,
                                        data.getArt_id(), "0", data.getRequest_id(),
                                        data.getScene_type(), 0);
                                ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                                ArtListResponse.DatasBean dt = new ArtListResponse.DatasBean();
                                dt.setArt_id(data.getArt_id());
                                dt.setArt_typeid(data.getArt_typeid());
                                if (data.getImage_model().equals("3")) {
                                    dt.setArt_picmode("M_TT_PB3");
                                } else {
                                    dt.setArt_picmode("M_TL_PR");
                                }
                                dt.setArt_pic(data.getArt_title_pic());
                                dt.setArt_url(data.getOpen_url());
                                dt.setArt_title(data.getArt_title());
                                dt.setArt_typename(data.getScreen_name());
                                dt.setVideo_source(data.getVideo_url());
                                dt.setArticle_video("4");
                                dt.setRequest_id(data.getRequest_id());
                                dt.setScenetype(data.getScene_type());
                                dt.setBackvalue(data.getBackvalue());
                                dt.setSelf_typeid(data.getSelf_typeid());
                                JkdDBManager.getInstance().saveReadHistoryList(dt);

                            }
                        }
                    }
                } else if (data.getItem_type().equals("baidu")) {

                    // content_type 详情页判断文章 视频 图集
                    if (data.getContent_type() != null && data.getContent_type().equals("news")) {
                        // art_title_pic is parsed as a JSON array; when its first element is
                        // non-empty it is passed as the cover argument, otherwise "" is passed;
                        // the whole entity also goes along as a Gson JSON string.
                        JSONArray arr = JSONArray.parseArray(data.getArt_title_pic());
                        if (arr != null && arr.size() > 0 && !TextUtils.isEmpty(arr.get(0).toString()))
                            ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(data), (Activity) mContext, data.getOpen_url(), data.getArt_title(),
                                    data.getScreen_name(), arr.get(0).toString(), 0, data.getArt_id(), "" + data.getArt_classify(), 2, data.getShare_msg(), data.getDetail_title(), data.getIs_ext() + "", data.getArt_typeid(), data.getSelf_typeid(), data.getBackvalue());
                        else
                            ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(data), (Activity) mContext, data.getOpen_url(), data.getArt_title(),
                                    data.getScreen_name(), "", 0, data.getArt_id(), "" + data.getArt_classify(), 2, data.getShare_msg(), data.getDetail_title(), data.getIs_ext() + "", data.getArt_typeid(), data.getSelf_typeid(), data.getBackvalue());


                        // The history write sits in a try block so a storage failure does not
                        // affect the screen already opened; news records use article_video "5" and
                        // also carry profit, detail_title as share message and is_ext as a string.
                        try {
                            ArtListResponse.DatasBean dt = new ArtListResponse.DatasBean();
                            dt.setArt_id(data.getArt_id());
                            dt.setArt_typeid(data.getArt_typeid());
                            if (data.getImage_model().equals("3")) {
                                dt.setArt_picmode("M_TT_PB3");
                            } else {
                                dt.setArt_picmode("M_TL_PR");
                            }
                            dt.setArt_pic(data.getArt_title_pic());
                            dt.setArt_url(data.getOpen_url());
                            dt.setArt_title(data.getArt_title());
                            dt.setArt_typename(data.getScreen_name());
                            dt.setVideo_source(data.getVideo_url());
                            dt.setArticle_video("5");
                            dt.setRequest_id(data.getRequest_id());
                            dt.setScenetype(data.getScene_type());
                            dt.setProfit(data.getProfit());
                            dt.setList_share_msg(data.getDetail_title());
                            dt.setBdexperience(data.getIs_ext() + "");
                            dt.setBackvalue(data.getBackvalue());
                            dt.setSelf_typeid(data.getSelf_typeid());
                            JkdDBManager.getInstance().saveReadHistoryList(dt);
                        } catch (Exception ignored) {
                            // 保存阅读记录失败时忽略
                        }
                    } else if (data.getContent_type() != null && data.getContent_type().equals("image")) {
                        // Same shape as the news branch, but the image screen gets art_id as a
                        // string and the record below uses article_video "6".
                        JSONArray arr = JSONArray.parseArray(data.getArt_title_pic());
                        if (arr != null && arr.size() > 0 && !TextUtils.isEmpty(arr.get(0).toString()))
                            ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(data), (Activity) mContext, data.getOpen_url(), data.getArt_title(),
                                    data.getScreen_name(), arr.get(0).toString(), 0, data.getArt_id() + "", "" + data.getArt_classify(), 2, data.getShare_msg(), data.getDetail_title(), data.getIs_ext() + "", data.getArt_typeid(), data.getSelf_typeid(), data.getBackvalue());
                        else
                            ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(data), (Activity) mContext, data.getOpen_url(), data.getArt_title(),
                                    data.getScreen_name(), "", 0, data.getArt_id() + "", "" + data.getArt_classify(), 2, data.getShare_msg(), data.getDetail_title(), data.getIs_ext() + "", data.getArt_typeid(), data.getSelf_typeid(), data.getBackvalue());

                        try {
                            ArtListResponse.DatasBean dt = new ArtListResponse.DatasBean();
                            dt.setArt_id(data.getArt_id());
                            dt.setArt_typeid(data.getArt_typeid());
                            if (data.getImage_model().equals("3")) {
                                dt.setArt_picmode("M_TT_PB3");
                            } else {
                                dt.setArt_picmode("M_TL_PR");
                            }
                            dt.setArt_pic(data.getArt_title_pic());
                            dt.setArt_url(data.getOpen_url());
                            dt.setArt_title(data.getArt_title());
                            dt.setArt_typename(data.getScreen_name());
                            dt.setVideo_source(data.getVideo_url());
                            dt.setArticle_video("6");
                            dt.setRequest_id(data.getRequest_id());
                            dt.setScenetype(data.getScene_type());
                            dt.setProfit(data.getProfit());
                            dt.setList_share_msg(data.getDetail_title());
                            dt.setBdexperience(data.getIs_ext() + "");
                            dt.setBackvalue(data.getBackvalue());
                            dt.setSelf_typeid(data.getSelf_typeid());
                            JkdDBManager.getInstance().saveReadHistoryList(dt);
                        } catch (Exception e) {
                            // Here a failed write prints its stack trace instead of being ignored
                            // silently.
                            e.printStackTrace();
                        }
                    } else if (data.getContent_type() != null && data.getContent_type().equals("video")) {
                        // Video content opens the BD video screen with the same arguments; its
                        // record uses article_video "7".
                        JSONArray arr = JSONArray.parseArray(data.getArt_title_pic());
                        if (arr != null && arr.size() > 0 && !TextUtils.isEmpty(arr.get(0).toString()))
                            ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(data), (Activity) mContext, data.getOpen_url(), data.getArt_title(),
                                    data.getScreen_name(), arr.get(0).toString(), 0, data.getArt_id() + "", "" + data.getArt_classify(), 2, data.getShare_msg(), data.getDetail_title(), data.getIs_ext() + "", data.getArt_typeid(), data.getSelf_typeid(), data.getBackvalue());
                        else ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(data), (Activity) mContext, data.getOpen_url(), data.getArt_title(),
                                data.getScreen_name(), "", 0, data.getArt_id() + "", "" + data.getArt_classify(), 2, data.getShare_msg(), data.getDetail_title(), data.getIs_ext() + "", data.getArt_typeid(), data.getSelf_typeid(), data.getBackvalue());

                        try {
                            ArtListResponse.DatasBean dt = new ArtListResponse.DatasBean();
                            dt.setArt_id(data.getArt_id());
                            dt.setArt_typeid(data.getArt_typeid());
                            // For video the stored cover comes straight from arr. When the array
                            // is null or empty, "" is stored as the cover.
                            dt.setArt_pic(arr != null && arr.size() > 0 ? arr.getString(0) : "");
                            if (data.getImage_model().equals("3")) {
                                dt.setArt_picmode("M_TT_PB3");
                            } else {
                                dt.setArt_picmode("M_TL_PR");
                            }
                            dt.setArticle_video("7");
                            dt.setArt_url(data.getOpen_url());
                            dt.setArt_title(data.getArt_title());
                            // Unlike the other baidu branches, the type name stored here comes
                            // from getArt_typename rather than getScreen_name.
                            dt.setArt_typename(data.getArt_typename());
                            dt.setVideo_source(data.getVideo_url());
                            dt.setRequest_id(data.getRequest_id());
                            dt.setScenetype(data.getScene_type());
                            dt.setProfit(data.getProfit());
                            dt.setList_share_msg(data.getDetail_title());
                            dt.setBdexperience(data.getIs_ext() + "");
                            dt.setBackvalue(data.getBackvalue());
                            dt.setSelf_typeid(data.getSelf_typeid());
                            JkdDBManager.getInstance().saveReadHistoryList(dt);
                        } catch (Exception ignored) {
                            // 保存阅读记录失败时忽略
                        }
                    }
                    ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                    ((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
                    // The two updates above run for every baidu item, including one whose
                    // content_type is null or not news, image or video and so opened nothing; only
                    // this row is then redrawn, not the whole list.
                    adapter.notifyItemChanged(position);

                } else if (data.getItem_type().equals("up_read")) {
                    // 正在阅读条目点击不做处理
                } else if (data.getItem_type().equals("video")) {
                    ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                    // The read flag is drawn before the video screen is opened.
                    adapter.notifyDataSetChanged();
                    ArtListResponse.DatasBean dt = new ArtListResponse.DatasBean();
                    dt.setArt_url(data.getOpen_url());
                    dt.setArt_id(data.getArt_id());
                    JSONArray arr = JSONArray.parseArray(data.getArt_title_pic());
                    // Stores the first element of the parsed art_title_pic array as the picture,
                    // or "" when the array is null or empty.
                    dt.setArt_pic(arr != null && arr.size() > 0 ? arr.getString(0) : "");
                    dt.setVideo_source(data.getVideo_url());
                    // Opens the native video screen with art_id, request_id and scene_type turned
                    // into strings, plus the platform id taken from getPlatfrom_id.
                    ActivityNavigator.getInstance().openV2NativeVideo(mActivity, data.getArt_id() + "",
                            "" + data.getRequest_id(), "" + data.getScene_type(), true, data.getPlatfrom_id());
                }
            }

            @Override
            public void onAdShow(String posId, String adId) {
            }

            @Override
            public void onAdClick(String posId, String adId, String extra, int adposition) {
                // 自定义广告上报点击
                AdReportApi.uploadListReport("advert", posId, adId, extra,adposition);
            }

            @Override
            public void onAdClose(String posId, String adId) {
            }

            @Override
            public void onItemButtonClick(View view, final int position) {
            }

            @Override
            public void onUrlOpen(String url) {


            }

            @Override
            public void onItemReport(int type, int item_id, String stat_extra, String behavior_source, int is_ext) {

            }

            @Override
            public void onTagClick(String name, int position) {
                // A tag tap only starts a reward-video request through RewardVideoUtils; the tag
                // name and position are not used.
                RewardVideoUtils.requestRewardVideo(mContext, 1);

            }

        });
        // 设置SpringView
        springView.setHeader(new DefaultRefreshHeader(mContext));    // 头部View
        springView.setFooter(new DefaultRefreshFooter(mContext));    // 尾部View
        springView.setType(SpringView.Type.FOLLOW);
        // With the header disabled below and give set to BOTTOM, pulling down does nothing, which
        // is why onRefresh can stay empty.
        springView.setGive(SpringView.Give.BOTTOM); // 只能上拉加载
        springView.setEnableHeader(false);
        // This fragment receives the onLoadmore callback for the footer.
        springView.setListener(this);
        // With no network nothing is requested and page is set to startPage. A later pull-up goes
        // through uV, which advances page to 1 before loading.
        if (NetworkUtils2.isNetworkConnected()) {
            // When online, the first request uses page 1, the field's starting value.
            loadArticles();
        } else {
            page = startPage;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the layout must hold the two view ids looked up
        // in onViewCreated.
        return inflater.inflate(R.layout.collection_fragment_article, container, false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // ignore
    }

    @Override
    public void onLoadmore() {
        // page is advanced before the request and is set back in onFailed, so a pull after a
        // failure asks for the same page again.
        page++;
        // Example: after the first page loads, a pull-up requests page 2; if that call fails, page
        // drops back to 1, and the next pull asks for page 2 again.
        loadArticles();
    }

    /**
     * 加载收藏的文章列表
     */
    private void loadArticles() {
        // Requests the current value of page; the callback methods below update the list and page
        // once the call ends.
        CollectionApi.loadCollection(page, 0, new CollectionApi.CollectionCallback() {
            @Override
            public void onFinished() {
                // Ends the SpringView loading state so the footer can be pulled again.
                springView.onFinishFreshAndLoad();
            }


            // On failure the list is left as it is and page is set back.
            @Override
            public void onFailed(String message) {
                // Starting offline, for example, page goes 0 to 1 on the pull and back to 0 if
                // that request fails.
                page--;

            }

            @Override
            public void onSuccess8(V2CollectionResponse v2CollectionResponse) {
                // List size before this batch is added, used as the base index for the new rows.
                int startIndex = mDataset.size();
                if (v2CollectionResponse.getArtlist() != null && v2CollectionResponse.getArtlist().size() > 0) {
                    for (int i = 0; i < v2CollectionResponse.getArtlist().size(); i++) {
                        // Ad entries become ZhanWei placeholders built from ad_type and ad_appid
                        // and are added at the end of the list.
                        if (v2CollectionResponse.getArtlist().get(i).getItem_type().equals("advert")) {
                            mDataset.add(new ZhanWei(v2CollectionResponse.getArtlist().get(i).getAd_type(), v2CollectionResponse.getArtlist().get(i).getAd_appid()));
                        } else {
                            // Each pass adds exactly one element, so before item i the size is
                            // startIndex + i and this insert lands at the end too: with 5 rows and
                            // a batch of article, advert, article, the entries go to 5, 6 and 7 in
                            // response order.
                            mDataset.add(startIndex + i, v2CollectionResponse.getArtlist().get(i));
                        }

                    }
                }
                // Also runs when artlist is null or empty, leaving the rows unchanged; no end of
                // list is recorded, so a later pull asks for the next page again.
                adapter.notifyDataSetChanged();
            }


        });
    }

}
