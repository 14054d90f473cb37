/*
 * Shows the user's collected items as a vertical list that loads one page at a time, and opens the
 * matching detail screen when an item is tapped. Once the view exists, a RecyclerView is wired to
 * an ArticleListAdapter over mDataset, and the first page is fetched through CollectionApi if the
 * network is connected. Pulling the footer runs onLoadmore, which moves page forward and fetches
 * again. Each successful response is appended to mDataset, with advert entries turned into ZhanWei
 * placeholders, and the adapter is then notified. Taps reach onArticleClick, which branches on
 * item type, art_stick, isexternal and content_type to pick a screen, marks the item read and, in
 * several branches, stores a read-history row through JkdDBManager.
 */
package com.dorrilor.zgtt.activity.collection.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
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
 * Takes footer pulls as its SpringView listener. The field page is its only paging state;
 * onLoadmore moves it forward and the load callbacks read it and roll it back.
 */
public class CollectionVideoFragment extends BaseFragment implements View.OnClickListener, SpringView.OnFreshListener {

    /**
     * Kept from onAttach; used for views, analytics events and navigation that take a Context.
     */
    private Context mContext;
    /**
     * The host activity, used as the caller for most navigation calls in onArticleClick.
     */
    private Activity mActivity;

    private SpringView springView;
    /**
     * Page number passed to the next loadArticleList call; it starts at firstPage and never drops
     * below it.
     */
    private int page;
    private final int firstPage = 1;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the adapter, mixing NewArticleEntity items and ZhanWei placeholders in server
     * order; it only grows, because nothing here clears it.
     */
    private ArrayList<Object> mDataset;
    private ArticleListAdapter adapter = null;
    private ArrayList<NewArticleEntity> articles;

    /**
     * Account key for the collection lookups in onArticleClick, read once in onViewCreated.
     */
    private String username;

    /**
     * Paging starts at firstPage, so the first request asks for page 1.
     */
    public CollectionVideoFragment() {
        page = firstPage;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be a V2CollectionActivity, because the cast throws ClassCastException for
        // any other context.
        mActivity = (V2CollectionActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers with the base class for the two broadcast actions named here; what they
        // trigger is handled there.
        regBroadcastRecv("act_mine_center_http_request", "act_user_zhuxiao_");

        springView = (SpringView) view.findViewById(R.id.v2_collection_springview);
        recyclerView = (RecyclerView) view.findViewById(R.id.v2_collection_recycleview);

        // New lists are made on every view creation, so a recreated view starts empty while page
        // keeps its last value.
        mDataset = new ArrayList<>();
        articles = new ArrayList<>();

        // Read only here, so a username saved later is not seen until the view is created again.
        username = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(mLayoutManager);

        MyDividerItemDecoration lineDecoration = new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(lineDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The load callback adds rows to mDataset and then notifies this adapter, which is how new
        // pages reach the screen.
        adapter = new ArticleListAdapter(mDataset, articles, mContext, false, "");
        recyclerView.setAdapter(adapter);

        // Only a few of these callbacks do work: ad clicks are reported, tag clicks request a
        // reward video, and article taps are routed in onArticleClick; the rest are left empty.
        adapter.setListener(new ArticleListAdapter.FeedActionListener() {
            @Override
            public void onItemButtonClick(View itemView, int position) {

            }

            @Override
            public void onAdShow(String adsRefId, String adsId) {

            }

            @Override
            public void onAdClose(String adsRefId, String adsId) {

            }

            @Override
            public void onAdClick(String adContentId, String adsId, String adRefId, int position) {
                //上报点击接口
                AdReportApi.uploadListReport("advert", adContentId, adsId, adRefId, position);
            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onTagClick(String tagContent, int itemPosition) {
                // Every tag tap requests a reward video with argument 1, no matter which tag or
                // row was tapped.
                RewardVideoUtils.requestRewardVideo(mContext, 1);
            }

            @Override
            public void onItemReport(int itemPosition, int position, String artId, String requestId, int sceneType) {

            }

            @Override
            public void onUrlOpen(String url) {

            }

            @Override
            public void onArticleClick(View itemView, int position, NewArticleEntity entity) {
                Logger.error("info", "OnItemClick: ============" + entity.getItem_type());
                // A null item type would throw here before any branch is chosen.
                if (entity.getItem_type().equals("article") || entity.getItem_type().equals("advert_hd")) {
                    if (mDataset.size() > position) {
                        //添加收藏
                        try {
                            // The id comes from the row at position in mDataset, not from the
                            // entity argument; both are expected to be the same item.
                            String art_id = "" + ((NewArticleEntity) mDataset.get(position)).getArt_id();
                            // The article is added only when the lookup does not return 1. Any
                            // exception is printed and swallowed, so the tap still navigates.
                            if (JkdDBManager.getInstance().isCollectArticle(username, art_id) != 1) {
                                JkdDBManager.getInstance().addCollcetArticle(username, art_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                        // Redraws every row so the read mark shows before the next screen opens.
                        adapter.notifyDataSetChanged();
                        // Stuck items (art_stick 1) always open in the ZD web view. Other items
                        // choose between web view, H2 detail and native detail based on
                        // isexternal.
                        if (entity.getArt_stick() == 1) {
                            if (entity.getIsexternal() == 0) {
                                // For isexternal 0, nothing opens when open_url is null or empty,
                                // but the click event below is still logged.
                                if ((null != entity.getOpen_url()) && (!"".equals(entity.getOpen_url()))) {
                                    Logger.error("-----mLoadUrl:" + entity.getOpen_url());
                                    ActivityNavigator.getInstance().openZDWebView(mActivity, "" + entity.getOpen_url(), 0, "" + entity.getArt_id());
                                }

                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                            } else {

                                // Uses source_url, not open_url; if it is null, the string
                                // concatenation passes the text "null".
                                ActivityNavigator.getInstance().openZDWebView(mActivity, "" + entity.getSource_url(), 0, "" + entity.getArt_id());
                            }
                        } else {
                            if (entity.getIsexternal() == 0) {
                                if ((null != entity.getOpen_url()) && (!"".equals(entity.getOpen_url()))) {
                                    Logger.error("-----mLoadUrl:" + entity.getOpen_url());
                                    ActivityNavigator.getInstance().openWebViewActivity(mActivity, "" + entity.getOpen_url(), 0, "" + entity.getArt_id(), 0, entity.getRequest_id());
                                }

                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                            } else if (entity.getIsexternal() == 2) {
                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                                ActivityNavigator.getInstance().openH2ArticleDetail(mContext, entity.getArt_id(),
                                        "0", entity.getRequest_id(), entity.getScene_type(), 0);
                                ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);

                                // The history row is built field by field from the entity; only
                                // article_video separates this branch from the native one.
                                ArtListResponse.DatasBean readHistoryBean = new ArtListResponse.DatasBean();
                                readHistoryBean.setArt_id(entity.getArt_id());
                                readHistoryBean.setArt_typeid(entity.getArt_typeid());
                                // An image_model of "3" maps to "M_TT_PB3" and any other value
                                // maps to "M_TL_PR". A null image_model throws here, and in these
                                // article branches nothing catches it.
                                if (entity.getImage_model().equals("3"))
                                    readHistoryBean.setArt_picmode("M_TT_PB3");
                                else
                                    readHistoryBean.setArt_picmode("M_TL_PR");

                                readHistoryBean.setArt_pic(entity.getArt_title_pic());
                                readHistoryBean.setArt_url(entity.getOpen_url());
                                readHistoryBean.setArt_title(entity.getArt_title());
                                readHistoryBean.setArt_typename(entity.getScreen_name());
                                readHistoryBean.setVideo_source(entity.getVideo_url());
                                readHistoryBean.setArticle_video("5");
                                readHistoryBean.setRequest_id(entity.getRequest_id());
                                readHistoryBean.setScenetype(entity.getScene_type());
                                readHistoryBean.setBackvalue(entity.getBackvalue());
                                readHistoryBean.setSelf_typeid(entity.getSelf_typeid());
                                // Not wrapped in try, so a failure here propagates out of the
                                // click handler after navigation has already started.
                                JkdDBManager.getInstance().saveReadHistoryList(readHistoryBean);
                            } else {
                                MobclickAgent.onEvent(mContext, "art_artitem_click");
                                // The native detail screen is the fallback for every isexternal
                                // value except 0 and 2.
                                ActivityNavigator.getInstance().openNativeArticleDetail(mContext, entity.getArt_id(),
                                        "0", entity.getRequest_id(), entity.getScene_type(), 0);
                                ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);

                                ArtListResponse.DatasBean readHistoryBean = new ArtListResponse.DatasBean();
                                readHistoryBean.setArt_id(entity.getArt_id());
                                readHistoryBean.setArt_typeid(entity.getArt_typeid());
                                if (entity.getImage_model().equals("3"))
                                    readHistoryBean.setArt_picmode("M_TT_PB3");
                                else
                                    readHistoryBean.setArt_picmode("M_TL_PR");

                                readHistoryBean.setArt_pic(entity.getArt_title_pic());
                                readHistoryBean.setArt_url(entity.getOpen_url());
                                readHistoryBean.setArt_title(entity.getArt_title());
                                readHistoryBean.setArt_typename(entity.getScreen_name());
                                readHistoryBean.setVideo_source(entity.getVideo_url());
                                readHistoryBean.setArticle_video("4");
                                readHistoryBean.setRequest_id(entity.getRequest_id());
                                readHistoryBean.setScenetype(entity.getScene_type());
                                readHistoryBean.setBackvalue(entity.getBackvalue());
                                readHistoryBean.setSelf_typeid(entity.getSelf_typeid());
                                JkdDBManager.getInstance().saveReadHistoryList(readHistoryBean);
                            }
                        }
                    }
                } else if (entity.getItem_type().equals("up_read")) {
                    //上滑阅读
                } else if (entity.getItem_type().equals("video")) {
                    //视频的情况
                    ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                    adapter.notifyDataSetChanged();
                    Logger.error("TAG", "OnItemClick: ===============1");
                    if (entity.getIsexternal() == 2) {
                        Logger.error("TAG", "OnItemClick: ===============2");
                        // isexternal 2 opens the H2 player and every other value opens the V2
                        // native player. Both receive the id, request id and scene type as strings
                        // and autoplay set to true. This branch neither checks position against
                        // mDataset nor writes history.
                        ActivityNavigator.getInstance().openH2Video(mActivity, "" + entity.getArt_id(), "" + entity.getRequest_id(), "" + entity.getScene_type(), true, entity.getPlatfrom_id());
                    } else {
                        Logger.error("TAG", "OnItemClick: ===============3");
                        ActivityNavigator.getInstance().openV2NativeVideo(mActivity, "" + entity.getArt_id(), "" + entity.getRequest_id(), "" + entity.getScene_type(), true, entity.getPlatfrom_id());
                    }

                } else if (entity.getItem_type().equals("baidu")) {
                    // content_type null or anything other than "news", "image" or "video" opens
                    // nothing, but still reaches the read-marking lines at the end of this branch.
                    if ((null != entity.getContent_type()) && entity.getContent_type().equals("news")) {

                        // art_title_pic is read as a JSON array of image URLs. Its first entry
                        // becomes the cover only when the array is non-null, non-empty and that
                        // entry's text is non-empty; otherwise "" is passed. Example:
                        // ["a.jpg","b.jpg"] gives "a.jpg".
                        JSONArray image_url_list = JSONArray.parseArray(entity.getArt_title_pic());
                        if ((null != image_url_list) && (image_url_list.size() > 0) && (!TextUtils.isEmpty(image_url_list.get(0).toString()))) {
                            // The whole entity goes along as Gson JSON next to the separate
                            // fields. mContext is cast to Activity here, while the other branches
                            // use mActivity.
                            ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(entity), (Activity) mContext, entity.getOpen_url(), entity.getArt_title(), entity.getScreen_name(), image_url_list.get(0).toString(), 0, entity.getArt_id(), "" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(), "" + entity.getIs_ext(), entity.getArt_typeid(), entity.getSelf_typeid(), entity.getBackvalue());
                        } else {
                            ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(entity), (Activity) mContext, entity.getOpen_url(), entity.getArt_title(), entity.getScreen_name(), "", 0, entity.getArt_id(), "" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(), "" + entity.getIs_ext(), entity.getArt_typeid(), entity.getSelf_typeid(), entity.getBackvalue());
                        }

                        // Any failure while building or saving history, including a null
                        // image_model, is swallowed here, so navigation is never undone.
                        try {
                            ArtListResponse.DatasBean readHistoryBean = new ArtListResponse.DatasBean();
                            readHistoryBean.setArt_id(entity.getArt_id());
                            readHistoryBean.setArt_typeid(entity.getArt_typeid());
                            if (entity.getImage_model().equals("3"))
                                readHistoryBean.setArt_picmode("M_TT_PB3");
                            else
                                readHistoryBean.setArt_picmode("M_TL_PR");

                            readHistoryBean.setArt_pic(entity.getArt_title_pic());
                            readHistoryBean.setArt_url(entity.getOpen_url());
                            readHistoryBean.setArt_title(entity.getArt_title());
                            readHistoryBean.setArt_typename(entity.getScreen_name());
                            readHistoryBean.setVideo_source(entity.getVideo_url());
                            // News items reuse article_video "5", the same tag the H2 article
                            // branch stores.
                            readHistoryBean.setArticle_video("5");
                            readHistoryBean.setRequest_id(entity.getRequest_id());
                            readHistoryBean.setScenetype(entity.getScene_type());
                            readHistoryBean.setProfit(entity.getProfit());
                            readHistoryBean.setList_share_msg(entity.getDetail_title());
                            readHistoryBean.setBdexperience("" + entity.getIs_ext());
                            readHistoryBean.setBackvalue(entity.getBackvalue());
                            readHistoryBean.setSelf_typeid(entity.getSelf_typeid());
                            JkdDBManager.getInstance().saveReadHistoryList(readHistoryBean);
                        } catch (Exception e) {
                        }

                    } else if ((null != entity.getContent_type()) && entity.getContent_type().equals("image")) {
                        //图集

                        JSONArray image_url_list = JSONArray.parseArray(entity.getArt_title_pic());
                        // Same cover rule as the news branch: the first non-empty array entry,
                        // otherwise "".
                        if ((null != image_url_list) && (image_url_list.size() > 0) && (!TextUtils.isEmpty(image_url_list.get(0).toString()))) {
                            ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(entity), (Activity) mContext, entity.getOpen_url(), entity.getArt_title(), entity.getScreen_name(), image_url_list.get(0).toString(), 0, "" + entity.getArt_id(), "" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(), "" + entity.getIs_ext(), entity.getArt_typeid(), entity.getSelf_typeid(), entity.getBackvalue());
                        } else {
                            ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(entity), (Activity) mContext, entity.getOpen_url(), entity.getArt_title(), entity.getScreen_name(), "", 0, "" + entity.getArt_id(), "" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(), "" + entity.getIs_ext(), entity.getArt_typeid(), entity.getSelf_typeid(), entity.getBackvalue());
                        }

                        // Unlike the news and video branches, this catch prints the stack trace.
                        try {
                            ArtListResponse.DatasBean readHistoryBean = new ArtListResponse.DatasBean();
                            readHistoryBean.setArt_id(entity.getArt_id());
                            readHistoryBean.setArt_typeid(entity.getArt_typeid());
                            if (entity.getImage_model().equals("3"))
                                readHistoryBean.setArt_picmode("M_TT_PB3");
                            else
                                readHistoryBean.setArt_picmode("M_TL_PR");

                            readHistoryBean.setArt_pic(entity.getArt_title_pic());
                            readHistoryBean.setArt_url(entity.getOpen_url());
                            readHistoryBean.setArt_title(entity.getArt_title());
                            readHistoryBean.setArt_typename(entity.getScreen_name());
                            readHistoryBean.setVideo_source(entity.getVideo_url());
                            readHistoryBean.setArticle_video("6");  // 6 百度图集
                            readHistoryBean.setRequest_id(entity.getRequest_id());
                            readHistoryBean.setScenetype(entity.getScene_type());
                            readHistoryBean.setProfit(entity.getProfit());
                            readHistoryBean.setList_share_msg(entity.getDetail_title());
                            readHistoryBean.setBdexperience("" + entity.getIs_ext());
                            readHistoryBean.setBackvalue(entity.getBackvalue());
                            readHistoryBean.setSelf_typeid(entity.getSelf_typeid());
                            JkdDBManager.getInstance().saveReadHistoryList(readHistoryBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ((null != entity.getContent_type()) && entity.getContent_type().equals("video")) {

                        JSONArray image_url_list = JSONArray.parseArray(entity.getArt_title_pic());
                        if ((null != image_url_list) && (image_url_list.size() > 0) && (!TextUtils.isEmpty(image_url_list.get(0).toString()))) {
                            // Same cover rule as the news branch for the video detail screen.
                            ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(entity), (Activity) mContext, entity.getOpen_url(), entity.getArt_title(), entity.getScreen_name(), image_url_list.get(0).toString(), 0, "" + entity.getArt_id(), "" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(), "" + entity.getIs_ext(), entity.getArt_typeid(), entity.getSelf_typeid(), entity.getBackvalue());
                        } else {
                            ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(entity), (Activity) mContext, entity.getOpen_url(), entity.getArt_title(), entity.getScreen_name(), "", 0, "" + entity.getArt_id(), "" + entity.getArt_classify(), 2, entity.getShare_msg(), entity.getDetail_title(), "" + entity.getIs_ext(), entity.getArt_typeid(), entity.getSelf_typeid(), entity.getBackvalue());
                        }

                        try {
                            ArtListResponse.DatasBean readHistoryBean = new ArtListResponse.DatasBean();
                            readHistoryBean.setArt_id(entity.getArt_id());
                            readHistoryBean.setArt_typeid(entity.getArt_typeid());
                            // Unlike the other branches, the cover here is the first element of
                            // the parsed list rather than the raw picture string. If the list is
                            // null or empty, "" is stored as the cover.
                            readHistoryBean.setArt_pic(image_url_list != null && image_url_list.size() > 0 ? image_url_list.getString(0) : "");
                            if (entity.getImage_model().equals("3"))
                                readHistoryBean.setArt_picmode("M_TT_PB3");
                            else
                                readHistoryBean.setArt_picmode("M_TL_PR");

                            readHistoryBean.setArticle_video("7");  // 7 百度视频
                            readHistoryBean.setArt_url(entity.getOpen_url());
                            readHistoryBean.setArt_title(entity.getArt_title());
                            // Type name comes from art_typename here, while the other branches use
                            // screen_name.
                            readHistoryBean.setArt_typename(entity.getArt_typename());
                            readHistoryBean.setVideo_source(entity.getVideo_url());
                            readHistoryBean.setRequest_id(entity.getRequest_id());
                            readHistoryBean.setScenetype(entity.getScene_type());
                            readHistoryBean.setProfit(entity.getProfit());
                            readHistoryBean.setList_share_msg(entity.getDetail_title());
                            readHistoryBean.setBdexperience("" + entity.getIs_ext());
                            readHistoryBean.setBackvalue(entity.getBackvalue());
                            readHistoryBean.setSelf_typeid(entity.getSelf_typeid());
                            JkdDBManager.getInstance().saveReadHistoryList(readHistoryBean);
                        } catch (Exception e) {
                        }

                    }
                    ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                    ((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onChannelClick(String channelId, int diff) {

            }
        });

        // The header is installed but disabled just below, so only the footer's load-more gesture
        // is active.
        springView.setHeader(new DefaultRefreshHeader(mContext));
        springView.setFooter(new DefaultRefreshFooter(mContext));
        springView.setType(SpringView.Type.FOLLOW);
        // Pulls are given to the bottom edge, which matches the footer-only paging.
        springView.setGive(SpringView.Give.BOTTOM);
        springView.setEnableHeader(false);
        // This fragment is the SpringView.OnFreshListener listener, so footer pulls reach uV.
        springView.setListener(this);

        // With no connection the list stays empty; a later footer pull then calls onLoadmore with
        // an empty list, so page stays at 1 and the first page is requested.
        if (NetworkUtils2.isNetworkConnected()) {
            loadArticleList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout whose springview and recycleview ids onViewCreated looks up.
        return inflater.inflate(R.layout.collection_fragment_video, container, false);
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
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Loading more from the footer advances to the next page before requesting it, unless nothing
     * has been loaded yet. The page number is rolled back if the request fails.
     */
    @Override
    public void onLoadmore() {
        // Example: after page 1 has filled the list, a pull asks for page 2, and if that fails
        // onFailed sets page back to 1. If the first load never happened or returned nothing, page
        // stays 1, so the pull retries page 1.
        if (!mDataset.isEmpty()) {
            page += 1;
        }
        loadArticleList();
    }

    private void loadArticleList() {
        // Sends the current page and the fixed argument 1; the callback updates mDataset, page and
        // the SpringView.
        CollectionApi.loadCollection(page, 1, new CollectionApi.CollectionCallback() {
            @Override
            public void onSuccess8(V2CollectionResponse response) {
                // Rows from this response are placed after those already in the list.
                int currentItemCount = mDataset.size();
                if (null != response.getArtlist() && response.getArtlist().size() > 0) {
                    for (int i = 0; i < response.getArtlist().size(); i++) {
                        // Advert entries are replaced with a ZhanWei built from their ad type and
                        // app id, appended at the end.
                        if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                            ZhanWei mZhanWei = new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid());
                            mDataset.add(mZhanWei);
                        } else {
                            // Other entries go to index currentItemCount + i. When a batch has no
                            // adverts, this is the same as appending them in order, e.g. with 10
                            // rows present, items i=0,1 land at 10 and 11.
                            mDataset.add(currentItemCount + i, response.getArtlist().get(i));
                        }
                    }
                }

                // Runs even when the response list is null or empty, so an empty page just redraws
                // the same rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                // Undoes the increment from onLoadmore so the same page is asked for on the next
                // pull. The guard keeps page from going below firstPage when page 1 itself fails.
                if (page > firstPage) {
                    page -= 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the SpringView's pull animation so the footer can be pulled again.
                springView.onFinishFreshAndLoad();
            }
        });
    }
}
