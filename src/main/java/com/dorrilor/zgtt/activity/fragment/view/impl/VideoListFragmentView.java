/*
 * Shows one channel's feed in a pull-to-refresh RecyclerView, mixing articles and videos with
 * ZhanWei placeholder rows that ad SDKs fill later. Presenter responses reach showArtList, which
 * inserts rows at the head or tail of mDataset, records each advert's row and groups adverts by
 * provider and position id for the loaders. Loaders put ads into rows through
 * articleAdapter.replaceItem; most send slots a provider could not fill to renderAdverts, which
 * retries with mainAdvert's provider. Row clicks open detail pages by item type and save read
 * history, and a floating image slides aside while the list scrolls. Refresh events arrive over
 * EventBus.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdvertPresenter;
import com.bytedance.bdtracker.ArticleNewPresenterImpl;
import com.bytedance.bdtracker.ArticleNewView;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.bytedance.bdtracker.DefaultRefreshHeader;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.WebVideoDetailActivity;
import com.dorrilor.zgtt.adapter.ArticleAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ArticalRefreashEntity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.TabRefreashEvent;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.MiniVideoShareRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.MiniVideoShareResponse;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.proconfig.UserTimeUploader;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.ShareHelper3;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;
import com.dorrilor.zgtt.widget.smimer.Shimmer;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

/**
 * Acts as the ArticleNewView the presenter reports into, as the click listener for the six
 * floating images, and as the SpringView listener whose onRefresh and onLoadmore handle the
 * pull-down and push-up gestures. The fields below are shared by the callbacks of several ad SDKs,
 * which fill rows of mDataset by the row positions stored when the placeholders were inserted.
 */
public class VideoListFragmentView extends BaseFragment implements View.OnClickListener, ArticleNewView, SpringView.OnFreshListener {
    /**
     * Log tag for refreshVideoListData; the other log calls spell the same text out instead of
     * using it.
     */
    private final String TAG = "VideoListFragment";

    /**
     * Created in onViewCreated with this view. Every list request goes through its loadNewArtList,
     * and this class receives the results as the ArticleNewView, in showArtList, showError and
     * hideLoading.
     */
    private AdvertPresenter advertPresenter;
    /**
     * Kept in a field so showArtList can put each response's freshtext on the pull-down header.
     */
    private DefaultRefreshHeader headerView;
    /**
     * Renders mDataset. Ad loaders put each loaded ad into its row with replaceItem, using the row
     * position recorded when the placeholder was inserted, so an ad lands on its placeholder only
     * while the rows before it have not shifted.
     */
    private ArticleAdapter articleAdapter;
    /**
     * Rows handed to the adapter: NewArticleEntity items, ZhanWei placeholders for pending ads,
     * and the SDK ad objects that replace them. It is rebuilt empty in onViewCreated; showArtList
     * inserts into it, and the click, dislike and template-ad click handlers read or remove rows
     * by adapter position.
     */
    private ArrayList<Object> mDataset;
    /**
     * Sticky items of the latest response; showArtList empties it at the start of every successful
     * response before refilling it.
     */
    private ArrayList<NewArticleEntity> articleList;
    /**
     * Same object as mContext, cast to MainActivity in onAttach; used to open detail pages and
     * finished by the error dialog's button.
     */
    private MainActivity mActivity;
    private Context mContext;

    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private SpringView springView; // 可上下拉新的控件
    /**
     * The shown code keeps one of emptyLayout, loadingLayout and springView visible at a time:
     * onViewCreated and the empty-view retry show the loading layout, and hideLoading shows the
     * list when mDataset has rows and the empty layout otherwise.
     */
    private LinearLayout emptyLayout, loadingLayout;
    /**
     * Text the Shimmer animates while the loading layout is up.
     */
    private ShimmerTextView loadingText;
    /**
     * Channel id taken from the last refresh event whose type is not "video"; while hidden, this
     * fragment acts on a "video" event only when this equals videoTypeId.
     */
    private String videoId;
    private String videoSource = "";
    /**
     * Channel id from the "mVideoTypeId" argument; sent with every list request and with most list
     * and ad reports.
     */
    private String videoTypeId;
    /**
     * Floating image config from the "videoAD" argument: its picture fills the chosen image, its
     * link opens on click, and its local site sets adLocation.
     */
    private BottomMenuResponse.DatasBean.SwiperBarBean swiperBar = null;

    /**
     * Six floating image slots from the layout; at most one, chosen by adLocation, gets the
     * picture, is made visible and slides with scrolling.
     */
    private ImageView floatImage01, floatImage02, floatImage03, floatImage04, floatImage05, floatImage06;
    /**
     * Values 1 to 6 select floatImage01 to floatImage06. The default -1, also set when the local
     * site does not parse, turns the image off, and any other number matches no case, so nothing
     * shows or animates.
     */
    private int adLocation = -1;

    /**
     * Both sets are created on first use and then reused; every show or hide call adds a fresh
     * animator to its set before deciding whether to start it.
     */
    private AnimatorSet showAnimatorSet = null;
    private AnimatorSet hideAnimatorSet = null;
    /**
     * Record which slide ran last, so a stream of scroll state changes starts each slide only
     * once; onClick also reads isFloatHidden to choose between sliding back and opening the link.
     */
    private boolean isFloatShown = false;
    private boolean isFloatHidden = false;

    private final int pageSize = 50; // 默认分页大小
    /**
     * Page number sent with list requests. It starts at 1; onRefresh and onLoadmore raise it
     * before requesting, even offline, while the first load and the empty-view retry send it
     * unchanged. Example: the first load sends 1, a pull-down then sends 2, and a push-up after
     * that sends 3.
     */
    private int pageIndex = 1; // 默认加载页 默认从1开始
    boolean isLoading;
    /**
     * Banner whose height showAdUpdateToast animates between 0 and 35 dp to announce new rows.
     */
    private TextView refreshToast;
    /**
     * Null until onLazyLoadData creates it, which is why hideLoading and the empty-view retry
     * check for null before touching it.
     */
    private Shimmer shimmer = null;

    // 广告相关
    private AdvertEntity mainAdvert = null; //首条渲染广告
    /**
     * mainAdvert above is the fallback provider for slots whose own provider returned too few ads
     * or failed, used by renderAdvert and renderAdverts; replaceAdvert fills a row each time the
     * adapter reports an ad exposure. showArtList overwrites each only when the response carries
     * one, so a value from an earlier response stays in use.
     */
    private AdvertEntity replaceAdvert = null; //拖底广告
    /**
     * Set after one template ad row is removed for going over the click limit; nothing in this
     * class clears it, so at most one such removal happens per fragment instance.
     */
    private boolean gdtAdRemoved = false;
    private final int articlevideo = 1;

    /**
     * EventBus handler for list refresh events. Type "video" refreshes and scrolls to the top when
     * this fragment is visible to the user, and, when hidden, only if videoId equals videoTypeId.
     * Any other type is stored as videoId. Example: "12" then "video" refreshes the hidden
     * fragment whose channel is "12", while a visible fragment refreshes regardless.
     */
    @Subscribe
    public void refreshVideoListData(ArticalRefreashEntity entity) {
        Logger.errorWithTag(TAG, "entity.getRefreashType() = " + entity.getRefreashType());
        if (entity.getRefreashType().equals("video")) {
            if (getUserVisibleHint()) {
                // Both null checks skip the refresh for an event that arrives before onViewCreated
                // has built the list.
                if (springView != null && mDataset != null) {
                    springView.callFresh(); // 刷新
                    if (mRecyclerView != null) {
                        mRecyclerView.scrollToPosition(0);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(videoId)) {
                    if (videoId.equals(videoTypeId)) {
                        if (springView != null && mDataset != null) {
                            springView.callFresh(); // 刷新
                            if (mRecyclerView != null) {
                                mRecyclerView.scrollToPosition(0);
                            }
                        }
                    }
                }
            }
        } else {
            // Only records the channel; nothing is refreshed for this event.
            setVideoId(entity.getRefreashType());
        }
    }

    /**
     * Stores the context twice; the cast throws ClassCastException unless the host activity is a
     * MainActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mActivity = (MainActivity) context;
    }

    /**
     * Reads the channel id and the optional floating-image config from the arguments. Registration
     * with EventBus sits inside the arguments check, so a fragment created without arguments never
     * receives refresh events and videoTypeId stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoTypeId = bundle.getString("mVideoTypeId");
            // getSerializable returns null when the key is absent; adLocation then stays -1 and no
            // floating image shows.
            swiperBar = (BottomMenuResponse.DatasBean.SwiperBarBean) bundle.getSerializable("videoAD");
            if (swiperBar != null)
                try {
                    // Example: local site "3" selects floatImage03; a non-numeric or null value
                    // makes parseInt throw, which is logged and resets adLocation to -1.
                    adLocation = Integer.parseInt(swiperBar.getLocalsite());
                } catch (Exception e) {
                    e.printStackTrace();
                    adLocation = -1;
                }

            // The isRegistered check avoids the exception EventBus throws for a second
            // registration of the same subscriber; any other registration failure is swallowed
            // silently.
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list_new, container, false);
    }

    /**
     * Binds all views, shows the configured floating image, builds the adapter and the refresh
     * header and footer, and wires every listener, then leaves the loading layout up. No data is
     * requested here; the first request comes from onLazyLoadData.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers three local broadcast actions through BaseFragment; "act_user_touch_back_" is
        // also the action the error dialog's button sends.
        regBroadcastRecv("act_click_qiandao_", "act_back_time_stop", "act_user_touch_back_");
        // New lists on every view creation, so rows and recorded slot positions from an earlier
        // view are dropped.
        mDataset = new ArrayList<>();
        articleList = new ArrayList<>();
        springView = (SpringView) view.findViewById(R.id.sm_video_list_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_video_list_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_video_content_data_empty);
        loadingLayout = (LinearLayout) view.findViewById(R.id.ll_video_content_loading_layout);
        loadingText = (ShimmerTextView) view.findViewById(R.id.smimer_video_content_loading_txt);
        refreshToast = (TextView) view.findViewById(R.id.refreash_engine_toast_text);

        floatImage01 = (ImageView) view.findViewById(R.id.image_video_list_f_01);
        floatImage02 = (ImageView) view.findViewById(R.id.image_video_list_f_02);
        floatImage03 = (ImageView) view.findViewById(R.id.image_video_list_f_03);
        floatImage04 = (ImageView) view.findViewById(R.id.image_video_list_f_04);
        floatImage05 = (ImageView) view.findViewById(R.id.image_video_list_f_05);
        floatImage06 = (ImageView) view.findViewById(R.id.image_video_list_f_06);

        // Loads swiperBar's picture into the chosen image and makes it visible; the other images
        // keep their layout visibility.
        switch (adLocation) {
            case 1:
                if (swiperBar != null) {
                    // Glide.with(this) ties the image request to this fragment's lifecycle.
                    Glide.with(this).load(swiperBar.getPic()).into(floatImage01);
                }
                floatImage01.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(floatImage02);
                }
                floatImage02.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(floatImage03);
                }
                floatImage03.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (swiperBar != null) {
                    Glide.with(this).load(swiperBar.getPic()).into(floatImage04);
                }
                floatImage04.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (swiperBar != null)
                    Glide.with(this).load(swiperBar.getPic()).into(floatImage05);
                floatImage05.setVisibility(View.VISIBLE);
                break;
            case 6:
                if (swiperBar != null)
                    Glide.with(this).load(swiperBar.getPic()).into(floatImage06);
                floatImage06.setVisibility(View.VISIBLE);
                break;
        }

        // Every image gets the handler, shown or not, since onClick dispatches by view id.
        floatImage01.setOnClickListener(this);
        floatImage02.setOnClickListener(this);
        floatImage03.setOnClickListener(this);
        floatImage04.setOnClickListener(this);
        floatImage05.setOnClickListener(this);
        floatImage06.setOnClickListener(this);

        advertPresenter = new ArticleNewPresenterImpl(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setReverseLayout(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));//添加分割线
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives both mDataset and articleList; showArtList changes them and then
        // calls notifyDataSetChanged.
        articleAdapter = new ArticleAdapter(mDataset, articleList, mContext);
        mRecyclerView.setAdapter(articleAdapter);

        // The header is kept in headerView so each response can change its text.
        headerView = new DefaultRefreshHeader(mContext);
        springView.setHeader(headerView);
        springView.setFooter(new DefaultRefreshFooter(mContext));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTH);
        springView.setEnableFooter(true);
        // With this listener, the header pull calls onRefresh and the footer push calls
        // onLoadmore.
        springView.setListener(this);

        // Initial state: only the loading layout is visible until hideLoading runs.
        emptyLayout.setVisibility(View.GONE);
        springView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        //点击刷新
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry by tapping the empty view; ignored while the loading layout is already up.
                // The loading layout returns, the shimmer restarts, and after 500 ms the header
                // refresh is triggered and, when online, page pageIndex is requested again without
                // raising it.
                if (loadingLayout.getVisibility() != View.VISIBLE) {
                    emptyLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    springView.setVisibility(View.GONE);
                    // Restarts the shimmer only if one exists and is not running; before the first
                    // lazy load there is none.
                    if (shimmer != null && !shimmer.isAnimating()) {
                        shimmer.start(loadingText);
                    }
                    // The Handler is created on the main thread, where the click runs, so the
                    // delayed block also runs there and may touch views.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            springView.callFresh();
                            if (NetworkUtils2.isNetworkConnected()) {
                                // Same arguments as the first load in onLazyLoadData.
                                advertPresenter.loadNewArtList(true, true, "up", pageIndex + "", videoTypeId, 1);
                            }
                        }
                    }, 500);

                }
            }
        });

        // Row and ad callbacks from the adapter. Row clicks act on mbean; mDataset only gates the
        // click and carries the read flag.
        articleAdapter.setItemClickListener(new ArticleAdapter.ItemClickListener() {

            @Override
            public void onArticleClick(View view, int position, NewArticleEntity mbean) {
                if (mDataset.size() > position) {

                    // Only rows that are still NewArticleEntity objects react; placeholder and SDK
                    // ad rows at the position are ignored, and so is a position past the end.
                    if (mDataset.get(position) instanceof NewArticleEntity) {

                        // "article" and "advert_hd" rows: mark read, open the web view when
                        // open_url is set, log the analytics event, save read history with
                        // article_video "0", and send a list report under "article".
                        if (mbean.getItem_type().equals("article") || mbean.getItem_type().equals("advert_hd")) {
                            ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                            // A full rebind redraws the row in its read style.
                            articleAdapter.notifyDataSetChanged();
                            // A null or empty open_url skips navigation; the history record and
                            // the report below still run.
                            if (mbean.getOpen_url() == null || "".equals(mbean.getOpen_url())) {
                            } else {
                                Logger.error("-----mLoadUrl:" + mbean.getOpen_url());
                                ActivityNavigator.getInstance().openWebViewActivity(mActivity, mbean.getOpen_url() + "", 0, mbean.getArt_id() + "", 0, mbean.getRequest_id());
                            }
                            // Analytics event counted for each article click.
                            MobclickAgent.onEvent(mContext, "art_artitem_click");

                            ArtListResponse.DatasBean mDb = new ArtListResponse.DatasBean();
                            mDb.setArt_id(mbean.getArt_id());
                            mDb.setArt_typeid(mbean.getArt_typeid());
                            // A null or empty picture array becomes [""], so the getString(0)
                            // calls below always have an element to read.
                            JSONArray picJosn = JSONArray.parseArray(mbean.getArt_title_pic());
                            if (picJosn == null || picJosn.isEmpty()) {
                                picJosn = new JSONArray();
                                picJosn.add("");
                            }
                            // Image model "3" stores three comma-joined pictures; when the array
                            // does not hold exactly three, the first is repeated three times.
                            // Example: ["a","b"] gives "a,a,a", and the [""] default gives ",,".
                            // Any other model stores only the first picture with mode "M_TL_PR".
                            if (mbean.getImage_model().equals("3")) {
                                mDb.setArt_picmode("M_TT_PB3");
                                if (picJosn.size() == 3) {
                                    mDb.setArt_pic(picJosn.getString(0) + "," + picJosn.getString(1) + "," + picJosn.getString(2));
                                } else {
                                    mDb.setArt_pic(picJosn.getString(0) + "," + picJosn.getString(0) + "," + picJosn.getString(0));
                                }
                            } else {
                                mDb.setArt_picmode("M_TL_PR");
                                mDb.setArt_pic(picJosn.getString(0));
                            }
                            mDb.setArt_url(mbean.getOpen_url());
                            mDb.setArt_title(mbean.getArt_title());
                            mDb.setArt_typename(mbean.getScreen_name());
                            mDb.setVideo_source(mbean.getVideo_url());
                            mDb.setArticle_video("0");
                            mDb.setRequest_id(mbean.getRequest_id());
                            mDb.setScenetype(mbean.getScene_type());
                            // Writes the history record through the app's database manager.
                            JkdDBManager.getInstance().saveReadHistoryList(mDb);
                            // Reports the click with the row's index within its response.
                            AdReportApi.uploadListReport("article", videoTypeId, mbean.getArt_id(), mbean.getArt_title(), mbean.getIndex());
                        } else if (mbean.getItem_type().equals("baidu")) {
                            MyApplication.setPAGE_TITLE(mbean.getArt_title());
                            MyApplication.setCONTENT_CATEGORY(mbean.getArt_typename());
                            MyApplication.setCONTENT_LABEL(mbean.getArtTag());
                            // News content: the first picture, when non-empty, becomes the page
                            // cover, otherwise "". The whole row is serialised with Gson and
                            // passed to the detail page.
                            if (mbean.getContent_type() != null && mbean.getContent_type().equals("news")) {
                                ///新闻item
                                String pic_url = "";
                                JSONArray arraynews = JSONArray.parseArray(mbean.getArt_title_pic());
                                if (arraynews != null && arraynews.size() > 0) {
                                    if (!TextUtils.isEmpty(arraynews.get(0).toString())) {
                                        pic_url = arraynews.get(0).toString();
                                    }
                                }
                                String mBeans = new Gson().toJson(mbean);
                                ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(mBeans, (Activity) mContext, mbean.getOpen_url(), mbean.getArt_title(),
                                        mbean.getScreen_name(), pic_url, 0, mbean.getArt_id(), mbean.getArt_classify() + "", 2, mbean.getShare_msg(),
                                        mbean.getDetail_title(), mbean.getIs_ext() + "", mbean.getArt_typeid(), mbean.getSelf_typeid(), mbean.getBackvalue());

                                // History saving sits in a try, so an exception there, such as
                                // from a null image_model, is logged and the report below still
                                // runs.
                                try {
                                    ArtListResponse.DatasBean mDb = new ArtListResponse.DatasBean();
                                    mDb.setArt_id(mbean.getArt_id());
                                    mDb.setArt_typeid(mbean.getArt_typeid());
                                    if (mbean.getImage_model().equals("3")) {
                                        mDb.setArt_picmode("M_TT_PB3");

                                    } else {
                                        mDb.setArt_picmode("M_TL_PR");
                                    }
                                    Logger.infoWithTag("VideoListFragment", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + mbean.getArt_title_pic());
                                    // Unlike the article branch, the raw picture JSON is stored as
                                    // is, and article_video is "5".
                                    mDb.setArt_pic(mbean.getArt_title_pic());
                                    mDb.setArt_url(mbean.getOpen_url());
                                    mDb.setArt_title(mbean.getArt_title());
                                    mDb.setArt_typename(mbean.getScreen_name());
                                    mDb.setVideo_source(mbean.getVideo_url());
                                    mDb.setArticle_video("5");
                                    mDb.setRequest_id(mbean.getRequest_id());
                                    mDb.setScenetype(mbean.getScene_type());
                                    mDb.setProfit(mbean.getShare_msg());
                                    mDb.setList_share_msg(mbean.getDetail_title());
                                    mDb.setBdexperience(mbean.getIs_ext() + "");
                                    mDb.setBackvalue(mbean.getBackvalue());
                                    JkdDBManager.getInstance().saveReadHistoryList(mDb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (mbean.getContent_type() != null && mbean.getContent_type().equals("image")) {
                                ///图集item
                                String pic_url = "";
                                // Image content: the same steps as news, opening the image detail
                                // page and storing article_video "6".
                                JSONArray arraynews = JSONArray.parseArray(mbean.getArt_title_pic());
                                if (arraynews != null && arraynews.size() > 0) {
                                    if (!TextUtils.isEmpty(arraynews.get(0).toString())) {
                                        pic_url = arraynews.get(0).toString();
                                    }
                                }
                                String mBeans = new Gson().toJson(mbean);
                                ActivityNavigator.getInstance().openBDImageDetailWithOutparam(mBeans, (Activity) mContext, mbean.getOpen_url(), mbean.getArt_title(),
                                        mbean.getScreen_name(), pic_url, 0, mbean.getArt_id() + "", mbean.getArt_classify() + "", 2, mbean.getShare_msg(),
                                        mbean.getDetail_title(), mbean.getIs_ext() + "", mbean.getArt_typeid(), mbean.getSelf_typeid(), mbean.getBackvalue());
                                try {
                                    ArtListResponse.DatasBean mDb = new ArtListResponse.DatasBean();
                                    mDb.setArt_id(mbean.getArt_id());
                                    mDb.setArt_typeid(mbean.getArt_typeid());
                                    if (mbean.getImage_model().equals("3")) {
                                        mDb.setArt_picmode("M_TT_PB3");

                                    } else {
                                        mDb.setArt_picmode("M_TL_PR");
                                    }
                                    Logger.infoWithTag("VideoListFragment", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + mbean.getArt_title_pic());
                                    mDb.setArt_pic(mbean.getArt_title_pic());
                                    mDb.setArt_url(mbean.getOpen_url());
                                    mDb.setArt_title(mbean.getArt_title());
                                    mDb.setArt_typename(mbean.getScreen_name());
                                    mDb.setVideo_source(mbean.getVideo_url());
                                    mDb.setArticle_video("6");
                                    mDb.setRequest_id(mbean.getRequest_id());
                                    mDb.setScenetype(mbean.getScene_type());
                                    mDb.setProfit(mbean.getShare_msg());
                                    mDb.setList_share_msg(mbean.getDetail_title());
                                    mDb.setBdexperience(mbean.getIs_ext() + "");
                                    mDb.setBackvalue(mbean.getBackvalue());
                                    JkdDBManager.getInstance().saveReadHistoryList(mDb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (mbean.getContent_type() != null && mbean.getContent_type().equals("video")) {
                                ///视频item
                                String pic_url = "";
                                // Video content: the same steps, opening the video detail page;
                                // history stores article_video "7", the first picture instead of
                                // the JSON, and art_typename instead of screen_name.
                                JSONArray arraynews = JSONArray.parseArray(mbean.getArt_title_pic());
                                if (arraynews != null && arraynews.size() > 0) {
                                    if (!TextUtils.isEmpty(arraynews.get(0).toString())) {
                                        pic_url = arraynews.get(0).toString();
                                    }
                                }
                                String mBeans = new Gson().toJson(mbean);
                                ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(mBeans, (Activity) mContext, mbean.getOpen_url(), mbean.getArt_title(),
                                        mbean.getScreen_name(), pic_url, 0, mbean.getArt_id() + "", mbean.getArt_classify() + "", 2, mbean.getShare_msg(),
                                        mbean.getDetail_title(), mbean.getIs_ext() + "", mbean.getArt_typeid(), mbean.getSelf_typeid(), mbean.getBackvalue());
                                try {
                                    ArtListResponse.DatasBean mDb = new ArtListResponse.DatasBean();
                                    mDb.setArt_id(mbean.getArt_id());
                                    mDb.setArt_typeid(mbean.getArt_typeid());
                                    mDb.setArt_pic(arraynews.getString(0));
                                    if (mbean.getImage_model().equals("3")) {
                                        mDb.setArt_picmode("M_TT_PB3");
                                    } else {
                                        mDb.setArt_picmode("M_TL_PR");
                                    }
                                    mDb.setArticle_video("7");
                                    mDb.setArt_url(mbean.getOpen_url());
                                    mDb.setArt_title(mbean.getArt_title());
                                    mDb.setArt_typename(mbean.getArt_typename());
                                    mDb.setVideo_source(mbean.getVideo_url());
                                    mDb.setRequest_id(mbean.getRequest_id());
                                    mDb.setScenetype(mbean.getScene_type());
                                    mDb.setProfit(mbean.getShare_msg());
                                    mDb.setList_share_msg(mbean.getDetail_title());
                                    mDb.setBdexperience(mbean.getIs_ext() + "");
                                    mDb.setBackvalue(mbean.getBackvalue());
                                    JkdDBManager.getInstance().saveReadHistoryList(mDb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Sent for every "baidu" row, whatever its content type, together with
                            // a ping of click_url.
                            AdReportApi.uploadListItemClick("baidu", videoTypeId, mbean.getArt_id(), mbean.getArt_title(),
                                    mbean.getIndex(), mbean.getOpen_url(), mbean.getBackvalue());
                            AdReportApi.pingUrl(mbean.getClick_url());
                        } else if (mbean.getItem_type().equals("video")) {

                            // "video" rows: store the same page context as "baidu" rows, mark
                            // read, open a player chosen by isexternal, save history and send a
                            // list report under "video".
                            MyApplication.setPAGE_TITLE(mbean.getArt_title());
                            MyApplication.setCONTENT_CATEGORY(mbean.getArt_typename());
                            MyApplication.setCONTENT_LABEL(mbean.getArtTag());

                            // The read flag and rebind happen only while the list is idle; a tap
                            // during a fling or drag opens the video without them.
                            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                                articleAdapter.notifyDataSetChanged();
                            }
                            String ArtID = mbean.getArt_id() + "";
                            String vSource = mbean.getVideo_url() + "";
                            String title = mbean.getArt_title() + "";
                            ArtListResponse.DatasBean mbeans = new ArtListResponse.DatasBean();
                            mbeans.setArt_url(mbean.getOpen_url());
                            mbeans.setArt_id(mbean.getArt_id());
                            JSONArray arraynews = JSONArray.parseArray(mbean.getArt_title_pic());
                            // First picture, or "" when the array is null or empty; shared by the
                            // bundle for the web video page and the history record.
                            String firstPic = (arraynews != null && arraynews.size() > 0) ? arraynews.getString(0) : "";
                            mbeans.setArt_pic(firstPic);
                            mbeans.setVideo_source(mbean.getVideo_url());

                            // isexternal 2 opens the external detail page and 5 the web video page
                            // with mbeans. Every other value opens the internal detail page.
                            if (mbean.getIsexternal() == 2) {
                                ActivityNavigator.getInstance().openH2VideoWithContext(mActivity, videoTypeId, ArtID, mbean.getRequest_id() + "", mbean.getScene_type() + "",
                                        true, mbean.getPlatfrom_id(), mbean.getCtx_data());
                            } else if (mbean.getIsexternal() != 5) {
                                ActivityNavigator.getInstance().openV2NativeVideoWithContext(mActivity, videoTypeId, ArtID, mbean.getRequest_id() + "", mbean.getScene_type() + "",
                                        true, mbean.getPlatfrom_id(), mbean.getCtx_data());
                            } else {
                                // For isexternal 5 the web video page gets mbeans, which carries
                                // only the url, id, first picture and video url, in a Bundle under
                                // "dataBean".
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("dataBean", mbeans);
                                mActivity.startActivity(new Intent(mActivity, WebVideoDetailActivity.class).putExtra("video_detail_bundle", bundle));
                            }


                            // History is saved for every isexternal value, the web video case
                            // included.
                            ArtListResponse.DatasBean mDb = new ArtListResponse.DatasBean();
                            mDb.setArt_id(mbean.getArt_id());
                            mDb.setArt_typeid(mbean.getArt_typeid());
                            mDb.setArt_pic(firstPic);
                            if (mbean.getImage_model().equals("3")) {
                                mDb.setArt_picmode("M_TT_PB3");
                            } else {
                                mDb.setArt_picmode("M_TL_PR");
                            }
                            // article_video is "11" for isexternal 2 and "1" for every other
                            // value, 5 included.
                            if (mbean.getIsexternal() == 2) {
                                mDb.setArticle_video("11");
                            } else {
                                mDb.setArticle_video("1");
                            }
                            mDb.setArt_url(mbean.getOpen_url());
                            mDb.setArt_title(mbean.getArt_title());
                            mDb.setArt_typename(mbean.getArt_typename());
                            mDb.setVideo_source(mbean.getVideo_url());
                            mDb.setRequest_id(mbean.getRequest_id());
                            mDb.setScenetype(mbean.getScene_type());
                            JkdDBManager.getInstance().saveReadHistoryList(mDb);
                            AdReportApi.uploadListReport("video", videoTypeId, mbean.getArt_id(), mbean.getArt_title(), mbean.getIndex());

                        } else if (mbean.getItem_type().equals("video_minishare")) {

                            // "video_minishare" rows: always marked read, whatever the scroll
                            // state, then opened on one of two mini video pages; no read history
                            // is saved for them.
                            MyApplication.setPAGE_TITLE(mbean.getArt_title());
                            MyApplication.setCONTENT_CATEGORY(mbean.getArt_typename());
                            MyApplication.setCONTENT_LABEL(mbean.getArtTag());


                            ((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
                            articleAdapter.notifyDataSetChanged();
                            String ArtID = mbean.getArt_id() + "";
                            String vSource = mbean.getVideo_url() + "";
                            String title = mbean.getArt_title() + "";
                            ArtListResponse.DatasBean mbeans = new ArtListResponse.DatasBean();
                            mbeans.setArt_url(mbean.getOpen_url());
                            mbeans.setArt_id(mbean.getArt_id());
                            JSONArray arraynews = JSONArray.parseArray(mbean.getArt_title_pic());
                            mbeans.setArt_pic((arraynews != null && arraynews.size() > 0) ? arraynews.getString(0) : "");
                            mbeans.setVideo_source(mbean.getVideo_url());


                            // isexternal 2 opens the first page; any other value opens the second.
                            if (mbean.getIsexternal() == 2) {
                                ActivityNavigator.getInstance().openH2MiniVideoWithContext(mActivity, videoTypeId, ArtID, mbean.getRequest_id() + "", mbean.getScene_type() + "",
                                        true, mbean.getPlatfrom_id(), mbean.getCtx_data());
                            } else {
                                ActivityNavigator.getInstance().openV2MiniVideoWithContext(mActivity, videoTypeId, ArtID, mbean.getRequest_id() + "", mbean.getScene_type() + "",
                                        true, mbean.getPlatfrom_id(), mbean.getCtx_data());
                            }
                            // Reported under "video", the same as plain video rows.
                            AdReportApi.uploadListReport("video", videoTypeId, mbean.getArt_id(), mbean.getArt_title(), mbean.getIndex());

                        } else if (mbean.getItem_type().equals("up_read")) {

                            // Tapping the "up_read" marker row refreshes the list and scrolls to
                            // the top, the same as a "video" refresh event while visible.
                            if (springView != null && mDataset != null) {
                                springView.callFresh(); // 刷新
                                if (mRecyclerView != null)
                                    mRecyclerView.scrollToPosition(0);
                            }
                        }
                    }
                }
            }

            // On each exposure of an ad row, a replacement ad from replaceAdvert's provider is
            // requested into that row; without replaceAdvert nothing happens. requestId, adId and
            // index go unused.
            @Override
            public void onAdExposed(int position, int adPosition, String requestId, String adId, int index) {

                //mainAdvert首屏广告，replaceAdvert沉底广告
                if (replaceAdvert != null) {
                    renderReplaceAdvert(position, adPosition);
                }
            }

            // Drops the row at position from mDataset and rebinds the whole list.
            @Override
            public void onAdDislike(View view, int position) {
                mDataset.remove(position);
                if (articleAdapter != null) {
                    articleAdapter.notifyDataSetChanged();

                }
            }

            // The ad click report passes requestId where article and video reports pass
            // videoTypeId, and the ad type where they pass the title.
            @Override
            public void onAdClick3(String requestId, String advertId, String adType, int index) {
                AdReportApi.uploadListReport("advert", requestId, advertId, adType, index);
            }

            // Shares the row's video through shareMiniVideo using its art_id.
            @Override
            public void onAdItemClick(View view, NewArticleEntity mbean, int position) {
                shareMiniVideo(mbean.getArt_id());
            }

            @Override
            public void onUnlikeClick(View view, int position) {

            }
        });

        //列表滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // A downward scroll, dy above 0, shows the adapter's footer; a zero or upward scroll
            // hides it.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    articleAdapter.setFooterVisible(true);
                } else {
                    articleAdapter.setFooterVisible(false);
                }
            }

            // Idle slides the chosen floating image back; dragging or settling slides it aside.
            // adLocation -1 skips both, and a value outside 1 to 6 matches no case.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adLocation != -1) {
                        switch (adLocation) {
                            case 1:
                                showFloatIcon(floatImage01);
                                break;
                            case 2:
                                showFloatIcon(floatImage02);
                                break;
                            case 3:
                                showFloatIcon(floatImage03);
                                break;
                            case 4:
                                showFloatIcon(floatImage04);
                                break;
                            case 5:
                                showFloatIcon(floatImage05);
                                break;
                            case 6:
                                showFloatIcon(floatImage06);
                                break;
                        }
                    }
                } else {
                    if (adLocation != -1) {
                        switch (adLocation) {
                            case 1:
                                hideFloatIcon(floatImage01);
                                break;
                            case 2:
                                hideFloatIcon(floatImage02);
                                break;
                            case 3:
                                hideFloatIcon(floatImage03);
                                break;
                            case 4:
                                hideFloatIcon(floatImage04);
                                break;
                            case 5:
                                hideFloatIcon(floatImage05);
                                break;
                            case 6:
                                hideFloatIcon(floatImage06);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * BaseFragment's lazy-load hook: sets its isFristVis flag, starts the shimmer and requests
     * page pageIndex, which is 1 unless a refresh or load-more already ran. Offline, a toast
     * appears and hideLoading shows the empty layout, since mDataset has no rows yet.
     */
    @Override
    public void onLazyLoadData() {
        super.onLazyLoadData();
        Logger.error("-----VideolIST_onLazyLoadData111+" + videoTypeId);
        isFristVis = true;
        // A new Shimmer on each call; the field then points at it for hideLoading and the retry
        // handler.
        shimmer = new Shimmer();
        shimmer.start(loadingText);
        if (NetworkUtils2.isNetworkConnected()) {
            advertPresenter.loadNewArtList(true, true, "up", pageIndex + "", videoTypeId, 1);
        } else {
            // Offline, a toast is shown and the loading ends.
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
            hideLoading();
        }
    }

    /**
     * 下拉刷新
     */

    @Override
    public void onRefresh() {
        // Pull-down handler: raises pageIndex, even offline, then, when online, posts
        // TabRefreashEvent(1) on EventBus, requests the page with "up" and logs the analytics
        // event. Offline, hideLoading closes the header at once.
        pageIndex++;
        if (NetworkUtils2.isNetworkConnected()) {
            TabRefreashEvent Event = new TabRefreashEvent(1);
            EventBus.getDefault().post(Event);
            Logger.error("___onrefresh_pageIndex:" + pageIndex);
            advertPresenter.loadNewArtList(false, true, "up", pageIndex + "", videoTypeId, 1);
            MobclickAgent.onEvent(mContext, "art_down_refresh");
        } else {
            hideLoading();
        }
    }

    /**
     * 上拉加载更多
     */

    @Override
    public void onLoadmore() {
        // Push-up handler: raises pageIndex, even offline, and requests the page with "down".
        // isLoading is cleared as soon as the request is sent, not when its response arrives.
        // Offline, hideLoading closes the footer.
        pageIndex++;
        if (NetworkUtils2.isNetworkConnected()) {
            Logger.error("__onload_pageIndex:" + pageIndex);
            advertPresenter.loadNewArtList(false, false, "down", pageIndex + "", videoTypeId, 1);
            MobclickAgent.onEvent(mContext, "art_up_refresh");
            isLoading = false;
        } else {
            hideLoading();
        }
    }


    /**
     * Applies a list response. On "ok" it keeps the ad configs, updates the header text, shows the
     * update banner when isUP is true and ShowAnim false, places sticky items, drops old "up_read"
     * markers, inserts new rows at the head or tail with ZhanWei placeholders for adverts, then
     * sorts the placeholders by provider and starts the loaders. "R-ART-9999" opens the error
     * dialog; any other code shows rtn_msg in a long toast.
     */
    @Override
    public void showArtList(boolean ShowAnim, Boolean isUP, NewArtListResponse mArtEntityList) {
        if (mArtEntityList.getRet().equals("ok")) {
            // removeAll with itself as the argument empties articleList.
            articleList.removeAll(articleList);

            if (mArtEntityList.getRenderAdvert() != null) {
                mainAdvert = mArtEntityList.getRenderAdvert();
            }
            if (mArtEntityList.getReplaceAdvert() != null) {
                replaceAdvert = mArtEntityList.getReplaceAdvert();
            }

            // The header text comes from this response.
            headerView.setFreshText(mArtEntityList.getFreshtext());

            // Only the case with isUP true and ShowAnim false shows the banner, and it collapses
            // 1000 ms later.
            if (isUP && !ShowAnim) {
                // The count is the size of artlist, adverts included. Example: 8 articles and 2
                // adverts announce 10.
                showAdUpdateToast(true, String.format("中国头条引擎推荐了%s条更新", mArtEntityList.getArtlist().size()));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAdUpdateToast(false, String.format("中国头条引擎推荐了%s条更新", mArtEntityList.getArtlist().size()));
                    }
                }, 1000);
            }



            // Only the first sticky item is inserted, at the head of the list, on a response that
            // carries sticky items, unless the list already holds that item.
            if (mArtEntityList.getStricklist() != null && mArtEntityList.getStricklist().size() > 0) {
                // At page 0 every sticky item is appended to mDataset.
                if (pageIndex == 0) {
                    articleList.addAll(mArtEntityList.getStricklist());
                    mDataset.addAll(articleList);
                } else {
                    articleList.removeAll(articleList);
                    articleList.addAll(mArtEntityList.getStricklist());
                    // containsArticle compares art_id with TextUtils.equals, so a null id matches
                    // any row whose id is also null.
                    if (!containsArticle(articleList.get(0).getArt_id())) {
                        mDataset.add(0, articleList.get(0));
                    }
                }

            }
            // Removes markers left by earlier responses before this response adds its own below.
            if (mDataset != null && mDataset.size() > 0) {
                for (int i = 0; i < mDataset.size(); i++) {
                    if (mDataset.get(i) instanceof NewArticleEntity) {
                        if (((NewArticleEntity) mDataset.get(i)).getItem_type().equals("up_read")) {
                            mDataset.remove(i);
                        }
                    }
                }
            }

            //广告集合
            List<AdvertEntity> advertList = new ArrayList<>();
            // advertList above collects one AdvertEntity per advert row, with its recorded row
            // position; the buckets here receive them by provider in the dispatch loop.
            List<AdvertEntity> ttAdvertList = new ArrayList<>();
            List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            List<AdvertEntity> ksAdvertList = new ArrayList<>();
            List<AdvertEntity> bdAdvertList = new ArrayList<>();
            List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            List<AdvertEntity> gdtTplList = new ArrayList<>();
            List<AdvertEntity> ttTplList = new ArrayList<>();
            List<AdvertEntity> zhongguanAdvertList = new ArrayList<>();
            List<AdvertEntity> zhanmengAdvertList = new ArrayList<>();
            List<AdvertEntity> zhanmengSdkAdvertList = new ArrayList<>();


            // Head insert: requires a non-empty artlist and at least one existing row; with an
            // empty mDataset nothing from this response is inserted.
            if (isUP && !ShowAnim) {
                if (mArtEntityList.getArtlist() != null && mArtEntityList.getArtlist().size() > 0) {
                    if (mDataset != null && mDataset.size() > 0) {
                        if (mDataset.get(0) instanceof NewArticleEntity) {
                            // When the first row is "advert_hd" it stays first: item j goes to
                            // index j + 1 and slot positions are j + 1. Example: [H, X] and new
                            // [a0, ad, a2] become [H, a0, Z, a2, up_read, X], with the ZhanWei Z
                            // recorded at position 2.
                            if (((NewArticleEntity) mDataset.get(0)).getItem_type().equals("advert_hd")) {
                                for (int j = 0; j < mArtEntityList.getArtlist().size(); j++) {
                                    if (mArtEntityList.getArtlist().get(j).getItem_type().equals("advert")) {
                                        //新增站位广告
                                        mDataset.add(j + 1, new ZhanWei(mArtEntityList.getArtlist().get(j).getAd_type(), mArtEntityList.getArtlist().get(j).getAd_appid()));

                                        // Copies the advert row's provider data; index j is the
                                        // row's place within this response, which reports send as
                                        // the ad's index.
                                        AdvertEntity advert = new AdvertEntity();

                                        advert.setProvider_code(mArtEntityList.getArtlist().get(j).getProvider_code());
                                        advert.setAd_type(mArtEntityList.getArtlist().get(j).getAd_type());
                                        advert.setProvider_name(mArtEntityList.getArtlist().get(j).getProvider_name());
                                        advert.setAd_bundleld(mArtEntityList.getArtlist().get(j).getAd_bundleld());
                                        advert.setIs_hot(mArtEntityList.getArtlist().get(j).getIs_hot());

                                        advert.setIndex(j);
                                        advert.setReadcount(mArtEntityList.getArtlist().get(j).getReadcount());

                                        advert.setAd_appid(mArtEntityList.getArtlist().get(j).getAd_appid());
                                        advert.setAd_posid(mArtEntityList.getArtlist().get(j).getAd_posid());
                                        advert.setAd_time(mArtEntityList.getArtlist().get(j).getAd_time());

                                        // ad_pic_mode arrives as text; a value that is not an
                                        // integer throws NumberFormatException out of showArtList.
                                        advert.setAd_pic_mode(Integer.parseInt(mArtEntityList.getArtlist().get(j).getAd_pic_mode()));

                                        advert.setPosition(j + 1);
                                        advertList.add(advert);
                                    } else {

                                        // Content rows also go at j + 1, behind the head row.
                                        mDataset.add(j + 1, mArtEntityList.getArtlist().get(j));

                                    }
                                }
                                //拖底已读
                                NewArticleEntity mbean = new NewArticleEntity();
                                mbean.setItem_type("up_read");
                                // The marker lands right after the new rows: index artlist size +
                                // 1, because the head row stays at 0.
                                mDataset.add(mArtEntityList.getArtlist().size() + 1, mbean);
                            } else {
                                // Otherwise the rows are built in a separate list and inserted
                                // together at index 0 through the adapter. items grows by one each
                                // step, so items.add(j, row) appends, and each slot's position is
                                // its index j in that list.
                                List<Object> items = new ArrayList<>();
                                for (int j = 0; j < mArtEntityList.getArtlist().size(); j++) {
                                    if (mArtEntityList.getArtlist().get(j).getItem_type().equals("advert")) {
                                        //新增站位广告
                                        items.add(new ZhanWei(mArtEntityList.getArtlist().get(j).getAd_type(), mArtEntityList.getArtlist().get(j).getAd_appid()));

                                        AdvertEntity advert = new AdvertEntity();

                                        advert.setProvider_code(mArtEntityList.getArtlist().get(j).getProvider_code());
                                        advert.setAd_type(mArtEntityList.getArtlist().get(j).getAd_type());
                                        advert.setProvider_name(mArtEntityList.getArtlist().get(j).getProvider_name());
                                        advert.setAd_bundleld(mArtEntityList.getArtlist().get(j).getAd_bundleld());
                                        advert.setIs_hot(mArtEntityList.getArtlist().get(j).getIs_hot());

                                        advert.setIndex(j);
                                        advert.setReadcount(mArtEntityList.getArtlist().get(j).getReadcount());

                                        advert.setAd_appid(mArtEntityList.getArtlist().get(j).getAd_appid());
                                        advert.setAd_posid(mArtEntityList.getArtlist().get(j).getAd_posid());
                                        advert.setAd_time(mArtEntityList.getArtlist().get(j).getAd_time());

                                        advert.setAd_pic_mode(Integer.parseInt(mArtEntityList.getArtlist().get(j).getAd_pic_mode()));

                                        // Position j counts from index 0, where insertItems places
                                        // the block.
                                        advert.setPosition(j);
                                        advertList.add(advert);
                                    } else {

                                        items.add(j, mArtEntityList.getArtlist().get(j));

                                    }
                                }
                                //拖底已读
                                NewArticleEntity mbean = new NewArticleEntity();
                                mbean.setItem_type("up_read");
                                // Marker right after the new rows, at index artlist size.
                                items.add(mArtEntityList.getArtlist().size(), mbean);
                                // Inserting at 0 puts the new block ahead of every existing row.
                                articleAdapter.insertItems(0, items);

                            }
                        }
                    }
                }

            } else {
                // Every other case appends: each content row lands at addPosition + i, which
                // equals the current size, and ZhanWei rows are appended, so order is kept and
                // slot positions are absolute. Example: 10 rows plus [a, ad] put a at 10 and a
                // ZhanWei recorded at 11.
                int addPosition = mDataset.size();
                if (mArtEntityList.getArtlist() != null && mArtEntityList.getArtlist().size() > 0) {
                    for (int i = 0; i < mArtEntityList.getArtlist().size(); i++) {
                        if (mArtEntityList.getArtlist().get(i).getItem_type().equals("advert")) {
                            //新增站位广告
                            mDataset.add(new ZhanWei(mArtEntityList.getArtlist().get(i).getAd_type(), mArtEntityList.getArtlist().get(i).getAd_appid()));

                            AdvertEntity advert = new AdvertEntity();

                            advert.setProvider_code(mArtEntityList.getArtlist().get(i).getProvider_code());
                            advert.setAd_type(mArtEntityList.getArtlist().get(i).getAd_type());
                            advert.setProvider_name(mArtEntityList.getArtlist().get(i).getProvider_name());
                            advert.setAd_bundleld(mArtEntityList.getArtlist().get(i).getAd_bundleld());
                            advert.setIs_hot(mArtEntityList.getArtlist().get(i).getIs_hot());

                            advert.setIndex(i);
                            advert.setReadcount(mArtEntityList.getArtlist().get(i).getReadcount());

                            advert.setAd_appid(mArtEntityList.getArtlist().get(i).getAd_appid());
                            advert.setAd_posid(mArtEntityList.getArtlist().get(i).getAd_posid());
                            advert.setAd_time(mArtEntityList.getArtlist().get(i).getAd_time());

                            advert.setAd_pic_mode(Integer.parseInt(mArtEntityList.getArtlist().get(i).getAd_pic_mode()));

                            advert.setPosition(addPosition + i);
                            advertList.add(advert);
                        } else {

                            mDataset.add(addPosition + i, mArtEntityList.getArtlist().get(i));

                        }
                    }
                }
            }


            // Dispatch by provider_code. "kuaishou", "gdt", "zhongguan", "baidu" and "baidu_ai"
            // take only sdk adverts into their buckets, a non-sdk "gdt" advert is requested at
            // once through loadGdtAd, and a non-sdk "zy" advert goes to handleZyAdvert. The two
            // express codes join their buckets whatever the ad type. A code matched nowhere leaves
            // its ZhanWei in the list.
            if (advertList.size() > 0) {
                for (AdvertEntity advertInfoBean : advertList) {
                    Logger.infoWithTag("TAG", "众盟==》 advertInfoBean.getProvider_code() = " + advertInfoBean.getProvider_code());
                    if (advertInfoBean.getProvider_code().equals("kuaishou")) {
                        if (advertInfoBean.getAd_type().equals("sdk")) {
                            ksAdvertList.add(advertInfoBean);
                        }
                    } else if (advertInfoBean.getProvider_code().equals("gdt")) {
                        if (advertInfoBean.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(advertInfoBean);
                        } else {
                            // Non-sdk "gdt" adverts are not grouped; each gets its own request.
                            loadGdtAd(advertInfoBean);
                        }
                    } else if (advertInfoBean.getProvider_code().equals("zhongguan")) {
                        if (advertInfoBean.getAd_type().equals("sdk")) {
                            zhongguanAdvertList.add(advertInfoBean);
                        }
                    } else if (advertInfoBean.getProvider_code().equals("baidu")) {
                        if (advertInfoBean.getAd_type().equals("sdk")) {
                            bdAdvertList.add(advertInfoBean);
                        }
                    } else if (advertInfoBean.getProvider_code().equals("baidu_ai")) {
                        if (advertInfoBean.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(advertInfoBean);
                        }
                    } else if (advertInfoBean.getProvider_code().equals("zy")) {
                        if (!advertInfoBean.getAd_type().equals("sdk")) {
                            handleZyAdvert(advertInfoBean);
                        }
                    } else if (advertInfoBean.getProvider_code().equals("in_zy")) {
                        advertInfoBean.getAd_type().equals("sdk");
                    } else if (advertInfoBean.getProvider_code().equals("gdt_express")) {
                        // Express adverts are bucketed without an ad type check.
                        gdtTplList.add(advertInfoBean);
                    } else if (advertInfoBean.getProvider_code().equals("tt_express")) {
                        ttTplList.add(advertInfoBean);
                    } else if (advertInfoBean.getProvider_code().equals("zm_sdk")) {
                        zhanmengSdkAdvertList.add(advertInfoBean);
                    } else if (advertInfoBean.getProvider_code().equals("zm_ui")) {
                        zhanmengAdvertList.add(advertInfoBean);
                    }

                }
            }
            // Each bucket is grouped by ad_posid so one SDK call fetches every slot of a position
            // id. Lists keep response order, so ad i of a result fills slot i of its group.
            if (ttAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : ttAdvertList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadTtAds(groups);

            }

            // Example: two sdk "gdt" adverts with position id P at rows 3 and 8 give {P: [row 3,
            // row 8]}, and loadGdtAds asks for 2 ads in one call.
            if (gdtAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : gdtAdvertList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadGdtAds(groups);
            }

            if (zhongguanAdvertList.size() > 0) {
                Logger.errorWithTag("VideoListFragment", "广告测试: 列表需要=============中关互动广告数量=" + zhongguanAdvertList.size());
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : zhongguanAdvertList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadZhongguanAds(groups);
            }

            if (bdAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : bdAdvertList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadBaiduAds(groups);
            }

            if (bdAiAdvertList.size() > 0) {
                Logger.errorWithTag("info", "智能推荐广告=================bdAiAdvertList=" + bdAiAdvertList.size());
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : bdAiAdvertList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadBaiduAiAds(groups);
            }
            if (gdtTplList.size() > 0) {
                Logger.errorWithTag("VideoListFragment", "广告测试: 列表需要=============广点通模版广告数量=" + gdtTplList.size());
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : gdtTplList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadGdtExpressAds(groups);
            }
            if (ksAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : ksAdvertList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadKuaishouExpressAds(groups);
            }

            if (ttTplList.size() > 0) {
                Logger.errorWithTag("VideoListFragment", "广告测试: 列表需要=============头条模板广告数量=" + ttTplList.size());
                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                for (AdvertEntity ad : ttTplList) {
                    List<AdvertEntity> list = groups.get(ad.getAd_posid());
                    if (list != null) {
                        list.add(ad);
                    } else {
                        list = new ArrayList<>();
                        list.add(ad);
                        groups.put(ad.getAd_posid(), list);
                    }
                }
                loadTtExpressAds(groups);
            }

            // One full rebind after all inserts; loaders that answer later update single rows
            // through replaceItem.
            articleAdapter.notifyDataSetChanged();

            // isLoading is cleared on every outcome of this method.
            isLoading = false;
        } else if (mArtEntityList.getRtn_code().equals("R-ART-9999")) {
            isLoading = false;
            // That dialog's button finishes the host activity.
            showErrorDialog(mArtEntityList.getRtn_msg());
        } else {
            isLoading = false;
            Toast.makeText(mContext, mArtEntityList.getRtn_msg(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Loads "zhongguan" sdk ads: per position id, one request for as many ads as the group has
     * slots, using the first slot's app id. A pull report goes out before each request and again
     * from each callback with its event name. Results fill slots in order with the slot's
     * metadata; a short result sends the remaining slots, and a failed request the whole group, to
     * renderAdverts when mainAdvert is set. onADError only reports.
     */
    public void loadZhongguanAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

            // Pull report sent before the request, without an event, counting the slots requested.
            AdvPullReport a = new AdvPullReport();
            a.setAdvpositionid(entry.getKey());
            a.setPullNum(entry.getValue().size());
            a.setImporttype("listview_v");
            a.setAd_type_name("zhongguan");
            a.setAdname("中关sdk");
            a.setAds_name("中关");
            a.setScene("");
            a.setClickcount(0);
            AdReportApi.uploadAdvPullReport(a);

            // This call takes getActivity(), where the other loaders pass mContext.
            AdLibRegistry.getCloseSdk().loadAdList(getActivity(), entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                @Override
                public void onADError(String errMsg) {
                    // An error is only reported; its slots keep their placeholders.
                    AdvPullReport report = new AdvPullReport();
                    report.setAdvpositionid(entry.getKey());
                    report.setPullNum(entry.getValue().size());
                    report.setImporttype("listview_v");
                    report.setAd_type_name("zhongguan");
                    report.setAdname("中关sdk");
                    report.setAds_name("中关");
                    report.setScene("");
                    report.setEvent("adpull_ad_error");
                    report.setErrMsg(errMsg);
                    report.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(report);
                }

                @Override
                public void onADReqSuccess(List<AnalyticsNativeAd> ads) {

                    // Success pull report, sent before any row is filled.
                    AdvPullReport report = new AdvPullReport();
                    report.setAdvpositionid(entry.getKey());
                    report.setPullNum(entry.getValue().size());
                    report.setImporttype("listview_v");
                    report.setAd_type_name("zhongguan");
                    report.setAdname("中关sdk");
                    report.setAds_name("中关");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(report);
                    // Short result: the first ads.size() slots are filled and the rest go to the
                    // fallback. Example: 3 slots and 1 ad fill slot 0 and send slots 1 and 2.
                    if (ads.size() < entry.getValue().size()) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);

                            AnalyticsNativeAd a = ads.get(i);
                            a.setIndex(mAdvert.getIndex());
                            a.setAd_time(mAdvert.getAd_time());
                            a.setReadcount(mAdvert.getReadcount());
                            a.setIs_hot(mAdvert.getIs_hot());
                            // The slot's app id replaces the ad's only when non-empty.
                            if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                a.setAppId(mAdvert.getAd_appid());
                            }
                            AdReportApi.uploadAdvertReport("zg_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                            // Puts the ad into the row recorded for this slot.
                            articleAdapter.replaceItem(mAdvert.getPosition(), a);
                        }

                        Map<String, List<AdvertEntity>> groups = new HashMap<>();
                        List<AdvertEntity> list = new ArrayList<>();
                        // Collects the slots from index ads.size() up to the group size, the ones
                        // no ad reached.
                        for (int i = ads.size(); i < entry.getValue().size(); i++) {
                            list.add(entry.getValue().get(i));
                        }
                        groups.put(entry.getKey(), list);
                        if (list.size() > 0) {
                            if (mainAdvert != null) {
                                renderAdverts(groups);
                            }
                        }
                    } else {
                        // Full result: each slot gets the ad of the same index; ads past the group
                        // size are not used.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);

                            AnalyticsNativeAd a = ads.get(i);
                            a.setIndex(mAdvert.getIndex());
                            a.setAd_time(mAdvert.getAd_time());
                            a.setReadcount(mAdvert.getReadcount());
                            a.setIs_hot(mAdvert.getIs_hot());
                            if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                a.setAppId(mAdvert.getAd_appid());
                            }
                            AdReportApi.uploadAdvertReport("zg_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                            articleAdapter.replaceItem(mAdvert.getPosition(), a);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String errMsg) {
                    // Failure pull report carrying the error message.
                    AdvPullReport report = new AdvPullReport();
                    report.setAdvpositionid(entry.getKey());
                    report.setPullNum(entry.getValue().size());
                    report.setImporttype("listview_v");
                    report.setAd_type_name("zhongguan");
                    report.setAdname("中关sdk");
                    report.setAds_name("中关");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errMsg);
                    report.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(report);
                    // A failed request hands only this entry's slot group to the fallback.
                    if (mainAdvert != null) {
                        renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                    }
                }
            });
        }
    }

    /**
     * Only clears isLoading; the loading views stay until hideLoading runs.
     */
    @Override
    public void showError(boolean isPrepared) {
        isLoading = false;
    }

    /**
     * Closes the header and footer animations, stops the shimmer, then shows the empty layout when
     * mDataset has no rows and the list otherwise.
     */
    @Override
    public void hideLoading() { //隐藏上/下拉加载进度
        springView.onFinishFreshAndLoad();
        if (shimmer != null && shimmer.isAnimating()) {
            shimmer.cancel();
        }
        // With no rows the tappable empty layout replaces the list, so a retry is one tap away.
        if (mDataset.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            springView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            springView.setVisibility(View.VISIBLE);
        }
        isLoading = false;
    }

    /**
     * Sets the banner text and animates its height: showing also plays the scale animation and
     * grows from 0 to 35 dp in 100 ms; hiding shrinks from 35 dp to 0 in 500 ms.
     */
    private void showAdUpdateToast(boolean isShow, String msg) {
        refreshToast.setText(msg);
        ValueAnimator animator; //头条刷新引擎的提示动画
        if (isShow) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.view_scale_anim);
            refreshToast.startAnimation(animation);
            // dip2px converts the 35 dp target into pixels for the layout params.
            animator = ValueAnimator.ofInt(0, DeviceUtils2.dip2px(35));
            animator.setDuration(100);
        } else {
            animator = ValueAnimator.ofInt(DeviceUtils2.dip2px(35), 0);
            animator.setDuration(500);
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new height into the layout params and requests a layout
                // pass, since changing the params alone does not re-measure the view.
                int h = (Integer) animation.getAnimatedValue();
                refreshToast.getLayoutParams().height = h;
                refreshToast.requestLayout();
            }
        });
        animator.start();
    }

    /*****
     *
     * 隐藏浮标
     *
     */
    private void hideFloatIcon(View view) {
        // Slides the icon aside by its width minus 50 pixels over 400 ms, floatImage01, 03 and 05
        // to the left and 02, 04 and 06 to the right. Example: a 200 px wide icon ends at
        // translationX -150 or 150. It starts only when the set is idle and the icon is not
        // already hidden.
        Logger.debugWithTag("VideoListFragment", "hide  translationX = " + view.getTranslationX());
        if (hideAnimatorSet == null) {
            hideAnimatorSet = new AnimatorSet();
        }

        ObjectAnimator animator = null;

        if (view.getId() == R.id.image_video_list_f_01) {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.getWidth() + 50);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_02) {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, view.getWidth() - 50);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_03) {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.getWidth() + 50);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_04) {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, view.getWidth() - 50);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_05) {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -view.getWidth() + 50);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_06) {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, view.getWidth() - 50);
            animator.setDuration(400);
        }

        // play() adds this animator to the reused set on every call.
        hideAnimatorSet.play(animator);

        // A running set is not restarted.
        if (hideAnimatorSet.isRunning()) {
            return;
        } else {
            // After a hide starts, further scroll states change nothing until a show runs and
            // resets the flags.
            if (!isFloatHidden) {
                hideAnimatorSet.start();
                isFloatHidden = true;
                isFloatShown = false;
            }
        }

    }

    /*****
     *
     * 显示浮标
     *
     */
    private void showFloatIcon(View view) {
        // Reverse of hideFloatIcon: starts from the hidden offset and returns to 0 in 400 ms, once
        // until the next hide. Both flags start false, so the first idle state also plays this
        // slide.
        if (showAnimatorSet == null) {
            showAnimatorSet = new AnimatorSet();
        }

        ObjectAnimator animator = null;

        if (view.getId() == R.id.image_video_list_f_01) {
            animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0f);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_02) {
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0f);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_03) {
            animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0f);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_04) {
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0f);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_05) {
            animator = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0f);
            animator.setDuration(400);
        } else if (view.getId() == R.id.image_video_list_f_06) {
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0f);
            animator.setDuration(400);
        }

        // Adds this animator to the reused set, as in hideFloatIcon.
        showAnimatorSet.play(animator);

        if (showAnimatorSet.isRunning()) {
            return;
        } else {
            if (!isFloatShown) {
                showAnimatorSet.start();
                isFloatHidden = false;
                isFloatShown = true;
            }
        }

    }

    /*****
     *
     * 浮标点击事件
     *
     */
    @Override
    public void onClick(View v) {

        // Click on a floating image: while hidden it only slides back; when shown it opens
        // swiperBar's link in a web view, if both exist.
        switch (v.getId()) {
            case R.id.image_video_list_f_01:
                if (isFloatHidden) {
                    showFloatIcon(floatImage01);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_video_list_f_02:
                if (isFloatHidden) {
                    showFloatIcon(floatImage02);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_video_list_f_03:
                if (isFloatHidden) {
                    showFloatIcon(floatImage03);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_video_list_f_04:
                if (isFloatHidden) {
                    showFloatIcon(floatImage04);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_video_list_f_05:
                if (isFloatHidden) {
                    showFloatIcon(floatImage05);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
            case R.id.image_video_list_f_06:
                if (isFloatHidden) {
                    showFloatIcon(floatImage06);
                } else {
                    if (swiperBar != null && swiperBar.getLinkurl() != null) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, swiperBar.getLinkurl());
                    }
                }
                break;
        }
    }

    /**
     * Requests one non-sdk "gdt" ad for a single slot. On success the ad takes the slot's index,
     * its pic mode when non-zero and its app id when non-empty, and replaces the row; a null ad
     * leaves the row alone. On failure renderAdvert tries mainAdvert's provider for the row when
     * mainAdvert is set, and a fail report follows.
     */
    public void loadGdtAd(AdvertEntity advert) {
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem ads) {
                if (ads != null) {
                    ads.setIndex(advert.getIndex());
                    // Success is reported with the ad title and the slot's index within its
                    // response.
                    AdReportApi.uploadAdvertReport("gdt_api", "normal", videoTypeId, advert.getAd_posid(), "success", ads.getTitle(), advert.getIndex());
                    // Pic mode 0 keeps the ad's own type.
                    if (advert.getAd_pic_mode() != 0) {
                        ads.setAdType(advert.getAd_pic_mode());
                    }
                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                        ads.setAppId(advert.getAd_appid());
                    }
                    articleAdapter.replaceItem(advert.getPosition(), ads);
                }
            }

            @Override
            public void onADReqFailed(String err) {
                if (mainAdvert != null) {
                    // The row and index are passed on so the fallback lands on the same slot.
                    renderAdvert(advert.getPosition(), advert.getIndex());
                }
                AdReportApi.uploadAdvertReport("gdt_api", "normal", videoTypeId, advert.getAd_posid(), "fail", "", advert.getIndex());
            }
        });
    }


    /**
     * Loads sdk "gdt" native ads per position id, as many as each group has slots, using the
     * group's first app id. Each ad gets index, time, read count, hot flag and app id from its
     * slot. Short results use the same fill-then-fallback split as loadZhongguanAds; the click and
     * show callbacks do nothing.
     */
    public void loadGdtAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
            // Unlike most loaders, this one sends no pull reports. A failure still falls back to
            // renderAdverts with this entry.
            AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqSuccess(List<GdtVideoAd> ads) {
                    if (ads.size() < entry.getValue().size()) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            GdtVideoAd a = ads.get(i);
                            a.setIndex(mAdvert.getIndex());
                            a.setAd_time(mAdvert.getAd_time());
                            a.setReadcount(mAdvert.getReadcount());
                            a.setIs_hot(mAdvert.getIs_hot());
                            if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                a.setAppId(mAdvert.getAd_appid());
                            }
                            AdReportApi.uploadAdvertReport("gdt_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                            articleAdapter.replaceItem(mAdvert.getPosition(), a);
                        }

                        Map<String, List<AdvertEntity>> groups = new HashMap<>();
                        List<AdvertEntity> list = new ArrayList<>();
                        // Remaining slots, from index ads.size() up to the group size.
                        for (int i = ads.size(); i < entry.getValue().size(); i++) {
                            list.add(entry.getValue().get(i));
                        }
                        groups.put(entry.getKey(), list);
                        if (list.size() > 0) {
                            if (mainAdvert != null) {
                                renderAdverts(groups);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            GdtVideoAd a = ads.get(i);
                            a.setIndex(mAdvert.getIndex());
                            a.setAd_time(mAdvert.getAd_time());
                            a.setReadcount(mAdvert.getReadcount());
                            a.setIs_hot(mAdvert.getIs_hot());
                            if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                a.setAppId(mAdvert.getAd_appid());
                            }
                            AdReportApi.uploadAdvertReport("gdt_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                            articleAdapter.replaceItem(mAdvert.getPosition(), a);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    if (mainAdvert != null) {
                        renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                    }
                }

                @Override
                public void onADClick(List<GdtVideoAd> mGdtVideoAdArrayList) {

                }

                @Override
                public void onADShow(List<GdtVideoAd> mGdtVideoAdArrayList) {

                }

            });
        }
    }

    /**
     * Loads "baidu" sdk feed ads per position id, sending the page title, category, label and user
     * sex kept in MyApplication. No count goes with the request. A short, non-empty result fills
     * what arrived and calls loadBaiduAds again for the remaining slots, repeating, with fresh
     * pull reports, until a response covers them or returns empty. An empty result fills nothing.
     * A failure goes to renderAdverts when mainAdvert is set.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {


            AdvPullReport a = new AdvPullReport();
            a.setPullNum(entry.getValue().size());
            a.setAdvpositionid(entry.getKey());
            a.setImporttype("listview_v");
            a.setAd_type_name("bd_sdk");
            a.setAdname("百度sdk");
            a.setAds_name("百度");
            a.setScene("");
            // The carrier name goes into each baidu pull report.
            a.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            // The click count comes from the app-wide counter kept for this provider.
            a.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(a);


            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(),
                    MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                    new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> mListBaiduEntity) {

                            // Success pull report, sent before any row is filled.
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);


                            if (mListBaiduEntity.size() < entry.getValue().size()) {
                                for (int i = 0; i < mListBaiduEntity.size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    BrandAdItem a = mListBaiduEntity.get(i);
                                    a.setIndex(mAdvert.getIndex());
                                    a.setAd_time(mAdvert.getAd_time());
                                    a.setReadcount(mAdvert.getReadcount());
                                    a.setIs_hot(mAdvert.getIs_hot());
                                    // The slot's pic mode is applied even when it is 0, unlike the
                                    // gdt paths.
                                    a.setAdType(mAdvert.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                        a.setAppId(mAdvert.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                    articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }
                                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = mListBaiduEntity.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                groups.put(entry.getKey(), list);
                                // Example: 3 slots and 1 result fill slot 0 and retry for the
                                // other two; a second short result retries again for what is left.
                                if (mListBaiduEntity.size() > 0) {
                                    loadBaiduAds(groups);
                                }
                            } else {
                                // Full result: slot i gets result i; extra results are not used.
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    BrandAdItem a = mListBaiduEntity.get(i);
                                    a.setIndex(mAdvert.getIndex());
                                    a.setAd_time(mAdvert.getAd_time());
                                    a.setReadcount(mAdvert.getReadcount());
                                    a.setIs_hot(mAdvert.getIs_hot());
                                    a.setAdType(mAdvert.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                        a.setAppId(mAdvert.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                    articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {

                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(errMsg);
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);


                            // When the request fails, the whole group falls back.
                            if (mainAdvert != null) {
                                renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as loadBaiduAds through the template feed call, with "bd_ai" pull reports and the
     * BD_MB click counter; a short non-empty result retries through loadBaiduAiAds for the rest.
     */
    public void loadBaiduAiAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setAdvpositionid(entry.getKey());
            a.setPullNum(entry.getValue().size());
            a.setImporttype("listview_v");
            a.setAd_type_name("bd_ai");
            a.setAdname("百度ai");
            a.setAds_name("百度");
            a.setScene("");
            a.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            a.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(a);


            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(),
                    MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                    new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqSuccess(List<BrandAdItem> mListBaiduEntity) {

                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);


                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + mListBaiduEntity.size());
                            if (mListBaiduEntity.size() < entry.getValue().size()) {
                                for (int i = 0; i < mListBaiduEntity.size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    BrandAdItem a = mListBaiduEntity.get(i);
                                    a.setIndex(mAdvert.getIndex());
                                    a.setAd_time(mAdvert.getAd_time());
                                    a.setReadcount(mAdvert.getReadcount());
                                    a.setIs_hot(mAdvert.getIs_hot());
                                    a.setAdType(mAdvert.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                        a.setAppId(mAdvert.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }
                                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = mListBaiduEntity.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                groups.put(entry.getKey(), list);
                                if (mListBaiduEntity.size() > 0) {
                                    loadBaiduAiAds(groups);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    BrandAdItem a = mListBaiduEntity.get(i);
                                    a.setIndex(mAdvert.getIndex());
                                    a.setAd_time(mAdvert.getAd_time());
                                    a.setReadcount(mAdvert.getReadcount());
                                    a.setAdType(mAdvert.getAd_pic_mode());
                                    a.setIs_hot(mAdvert.getIs_hot());
                                    if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                        a.setAppId(mAdvert.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                    articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {

                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(errMsg);
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);


                            if (mainAdvert != null) {
                                renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                            }
                        }
                    });
        }
    }

    // 头条模版
    public void loadTtExpressAds(Map<String, List<AdvertEntity>> map) {
        // Loads "tt_express" template ads per position id, with the screen width converted from
        // pixels to dp. Results fill slots in order without slot metadata; short and failed
        // results go to renderAdverts when mainAdvert is set.
        int width = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setAdvpositionid(entry.getKey());
            a.setPullNum(entry.getValue().size());
            a.setImporttype("listview_v");
            a.setAd_type_name("tt_express");
            a.setAdname("头条模版");
            a.setAds_name("头条");
            a.setScene("");
            a.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            a.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(a);

            // One request per group, asking for as many ads as the group has slots.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> tads) {


                    AdvPullReport report = new AdvPullReport();
                    report.setAdvpositionid(entry.getKey());
                    report.setPullNum(entry.getValue().size());
                    report.setImporttype("listview_v");
                    report.setAd_type_name("tt_express");
                    report.setAdname("头条模版");
                    report.setAds_name("头条");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    report.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(report);

                    if (tads.size() < entry.getValue().size()) {
                        Logger.errorWithTag("VideoListFragment", "广告测试: 请求成功不够=============头条模版数量=" + tads.size());
                        for (int i = 0; i < tads.size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            ExpressAdWrapper mExpressAdWrapper = tads.get(i);
                            // Template ads are reported under a fixed title rather than the ad's
                            // own.
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", videoTypeId, entry.getKey(), "success", "头条模版", mAdvert.getIndex());
                            articleAdapter.replaceItem(mAdvert.getPosition(), mExpressAdWrapper);
                        }

                        Map<String, List<AdvertEntity>> groups = new HashMap<>();
                        List<AdvertEntity> list = new ArrayList<>();
                        // Remaining slots, from tads.size() up to the group size.
                        for (int i = tads.size(); i < entry.getValue().size(); i++) {
                            list.add(entry.getValue().get(i));
                        }
                        Logger.errorWithTag("VideoListFragment", "广告测试: 请求成功不够=============需要请求打底数量=" + list.size());
                        groups.put(entry.getKey(), list);
                        if (list.size() > 0) {
                            if (mainAdvert != null) {
                                renderAdverts(groups);
                            }
                        }
                    } else {
                        Logger.errorWithTag("VideoListFragment", "广告测试: 请求成功够=============头条模版数量=" + tads.size());
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            ExpressAdWrapper mExpressAdWrapper = tads.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", videoTypeId, entry.getKey(), "success", "头条模版", mAdvert.getIndex());
                            articleAdapter.replaceItem(mAdvert.getPosition(), mExpressAdWrapper);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String err) {


                    // Failure pull report, then the whole group falls back.
                    AdvPullReport report = new AdvPullReport();
                    report.setAdvpositionid(entry.getKey());
                    report.setPullNum(entry.getValue().size());
                    report.setImporttype("listview_v");
                    report.setAd_type_name("tt_express");
                    report.setAdname("头条模版");
                    report.setAds_name("头条");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(err);
                    report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    report.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(report);


                    if (mainAdvert != null) {
                        renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                    }
                }
            });
        }
    }


    /**
     * Loads "kuaishou" feed ads per position id. Results replace rows in order without copying
     * slot metadata; a short result sends the rest to renderAdverts when mainAdvert is set, while
     * a failed request only sends its pull report and leaves the placeholders.
     */
    public void loadKuaishouExpressAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

            // The same ADSize is passed unchanged for every group.
            ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdvPullReport a = new AdvPullReport();
            a.setPullNum(entry.getValue().size());
            a.setAdvpositionid(entry.getKey());
            a.setImporttype("listview_v");
            a.setAd_type_name("kuaishou");
            a.setAdname("快手信息流");
            a.setAds_name("快手");
            a.setScene("");
            a.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(a);


            Logger.infoWithTag("requestKSExpressListAdvert", "size为" + entry.getValue().size());
            // One request per group, with the first slot's app id and the group's slot count.
            AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, size,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> kadi) {

                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("kuaishou");
                            report.setAdname("快手信息流");
                            report.setAds_name("快手");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(report);


                            // Short result: rows are filled with whatever arrived, and the
                            // remaining slots go to the fallback.
                            if (kadi.size() < entry.getValue().size()) {
                                for (int i = 0; i < kadi.size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    KsFeedAdHolder a = kadi.get(i);
                                    if (articleAdapter != null)
                                        articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }

                                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = kadi.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                groups.put(entry.getKey(), list);
                                if (list.size() > 0) {
                                    if (list.size() > 0) {
                                        if (mainAdvert != null) {
                                            renderAdverts(groups);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    KsFeedAdHolder a = kadi.get(i);
                                    if (articleAdapter != null)
                                        articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {


                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("kuaishou");
                            report.setAdname("快手信息流");
                            report.setAds_name("快手");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(err);
                            report.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
        }
    }

    /**
     * Loads "gdt_express" template ads per position id, reporting each ad by the title bound to
     * its express view. Short and failed results go to renderAdverts when mainAdvert is set. The
     * click callback counts clicks app-wide and removes one visible template ad once the count
     * passes the limit.
     */
    public void loadGdtExpressAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setAdvpositionid(entry.getKey());
            a.setPullNum(entry.getValue().size());
            a.setImporttype("listview_v");
            a.setAd_type_name("gdt_express");
            a.setAdname("广点通模版");
            a.setAds_name("广点通");
            a.setScene("");
            a.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(a);

            // Full width and automatic height for the template views.
            ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, size, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                        /**
                         * 广点通模板广告加载的回调
                         */
                        @Override
                        public void onADReqSuccess(List<GdtExpressAd> mGdtExpressAdArrayList) {


                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("gdt_express");
                            report.setAdname("广点通模版");
                            report.setAds_name("广点通");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(report);


                            if (mGdtExpressAdArrayList.size() < entry.getValue().size()) {
                                Logger.errorWithTag("VideoListFragment", "广告测试: 请求成功不够=============广点通广告数量=" + mGdtExpressAdArrayList.size());
                                for (int i = 0; i < mGdtExpressAdArrayList.size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    GdtExpressAd ad = mGdtExpressAdArrayList.get(i);
                                    // The title is read through the express view's bound data.
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", videoTypeId, entry.getKey(), "success", ad.getExpressView().getBoundData().getTitle(), mAdvert.getIndex());
                                    articleAdapter.replaceItem(mAdvert.getPosition(), ad);
                                }
                                Map<String, List<AdvertEntity>> groups = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = mGdtExpressAdArrayList.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                Logger.errorWithTag("VideoListFragment", "广告测试: 请求成功不够=============需要请求打底数量=" + list.size());
                                groups.put(entry.getKey(), list);
                                if (list.size() > 0) {
                                    if (mainAdvert != null) {
                                        renderAdverts(groups);
                                    }
                                }
                            } else {
                                Logger.errorWithTag("VideoListFragment", "广告测试: 请求成功够=============广点通广告数量=" + mGdtExpressAdArrayList.size());
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    GdtExpressAd ad = mGdtExpressAdArrayList.get(i);
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", videoTypeId, entry.getKey(), "success", ad.getExpressView().getBoundData().getTitle(), mAdvert.getIndex());
                                    articleAdapter.replaceItem(mAdvert.getPosition(), ad);
                                }
                            }

                        }

                        /**
                         * 广点通模板广告加载失败的回调
                         */
                        @Override
                        public void onADReqFailed(String errinfo) {


                            // Failure pull report, then the whole group falls back.
                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_v");
                            report.setAd_type_name("gdt_express");
                            report.setAdname("广点通模版");
                            report.setAds_name("广点通");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(errinfo);
                            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(report);


                            if (mainAdvert != null) {
                                renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                            }
                        }

                        /**
                         * 广点通模板广告展示的回调
                         */
                        @Override
                        public void onADShow(List<GdtExpressAd> mGdtExpressAdArrayList) {

                        }

                        /**
                         * 广点通模板广告点击的回调
                         */
                        @Override
                        public void onADClick(List<GdtExpressAd> mGdtExpressAdArrayList) {

                            Logger.infoWithTag("TAG", "广点通模板======点击了");
                            // clickCount is the value before this click and is stored as
                            // clickCount + 1 afterwards. Example: with a limit of 3, the click
                            // that reads 4 triggers the removal; reading 3 does not.
                            int clickCount = MyApplication.getAdClickCountGDT_MB();

                            Logger.infoWithTag("TAG", "广点通模板======点击了clickCount = " + clickCount);

                            // Skipped once a removal has happened in this fragment.
                            if (!gdtAdRemoved) {
                                if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                    // A null layout manager skips the removal, but the counter
                                    // below still rises.
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        // Only the visible range is scanned, from the first
                                        // visible position up to and including the last one. The
                                        // first template ad found there is removed.
                                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                        //遍历mDataset
                                        for (int i = Math.max(firstVisibleItemPosition, 0); i <= lastVisibleItemPosition; i++) {
                                            // Only GdtExpressAd rows count; the first one in the
                                            // range is removed and the loop stops.
                                            if (mDataset.get(i) instanceof GdtExpressAd) {
                                                mDataset.remove(i);
                                                if (articleAdapter != null) {
                                                    articleAdapter.notifyItemRemoved(i);
                                                }
                                                gdtAdRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            //点击次数+1
                            MyApplication.setAdClickCountGDT_MB(clickCount + 1);
                            Logger.infoWithTag("TAG", "广点通模板======点击了,设置更新之后:" + MyApplication.getAdClickCountGDT_MB());
                        }
                    });
        }
    }

    /**
     * Loads native feed ads per position id, sizing the request by the first slot's pic mode, or 0
     * if it cannot be read. Ads of type 4 have their video container bound to their own view
     * before the row is replaced. Short and failed results go to renderAdverts when mainAdvert is
     * set.
     */
    public void loadTtAds(Map<String, List<AdvertEntity>> map) {
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
            int adSize = 0;
            try {
                AdvertEntity mAdvert = entry.getValue().get(0);
                adSize = mAdvert.getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The position id, the size and the slot count go with the request; results come back
            // in onADReqSuccess.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, entry.getKey(), adSize, entry.getValue().size(), new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                @Override
                public void onADReqSuccess(List<TtNativeAd> ads) {
                    if (ads.size() < entry.getValue().size()) {
                        int n = entry.getValue().size();
                        int r = ads.size();
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            TtNativeAd a = ads.get(i);
                            a.setIndex(mAdvert.getIndex());
                            a.setAd_time(mAdvert.getAd_time());
                            a.setReadcount(mAdvert.getReadcount());
                            a.setIs_hot(mAdvert.getIs_hot());
                            AdReportApi.uploadAdvertReport("tt_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                            // Type 4 ads bind their video container before going into the row.
                            if (a.getAdType() == 4) {
                                a.bindVideoContainer(a.getAdView());
                            }
                            if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                a.setAppId(mAdvert.getAd_appid());
                            }
                            articleAdapter.replaceItem(mAdvert.getPosition(), a);
                        }

                        Map<String, List<AdvertEntity>> groups = new HashMap<>();
                        List<AdvertEntity> list = new ArrayList<>();
                        for (int i = ads.size(); i < entry.getValue().size(); i++) {
                            list.add(entry.getValue().get(i));
                        }
                        groups.put(entry.getKey(), list);
                        if (list.size() > 0) {
                            if (mainAdvert != null) {
                                renderAdverts(groups);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            TtNativeAd a = ads.get(i);
                            a.setIndex(mAdvert.getIndex());
                            a.setAd_time(mAdvert.getAd_time());
                            a.setReadcount(mAdvert.getReadcount());
                            a.setIs_hot(mAdvert.getIs_hot());
                            AdReportApi.uploadAdvertReport("tt_sdk", "normal", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                            if (a.getAdType() == 4) {
                                a.bindVideoContainer(a.getAdView());
                            }
                            if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                a.setAppId(mAdvert.getAd_appid());
                            }
                            articleAdapter.replaceItem(mAdvert.getPosition(), a);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    if (mainAdvert != null) {
                        renderAdverts(Collections.singletonMap(entry.getKey(), entry.getValue()));
                    }
                }
            });

        }
    }

    /**
     * Single-slot fallback: requests one ad from mainAdvert's provider and ad type, puts it at
     * finalPos and reports it with adPosition as the index. It handles tt_express sdk and api, gdt
     * sdk and api, baidu sdk, baidu_ai sdk and zy api; any other combination requests nothing.
     * Failures are only reported. mainAdvert must be non-null, which its caller checks.
     */
    public void renderAdvert(int finalPos, int adPosition) {
        if (mainAdvert.getProvider_code().equals("tt_express")) {
            if (mainAdvert.getAd_type().equals("sdk")) {
                int width = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());
                // Count 1 for the single slot.
                AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, 0, 1, mainAdvert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                    @Override
                    public void onADReqSuccess(List<ExpressAdWrapper> tads) {
                        // Each result goes to finalPos, so with more than one the last written
                        // stays.
                        for (int i = 0; i < tads.size(); i++) {
                            ExpressAdWrapper mExpressAdWrapper = tads.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", videoTypeId, mainAdvert.getAd_posid(), "success", "头条模版", adPosition);
                            articleAdapter.replaceItem(finalPos, mExpressAdWrapper);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {
                        AdReportApi.uploadAdvertReport("tt_sdk_express", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });

            } else if (mainAdvert.getAd_type().equals("api")) {
                // The api path loads an image ad; it gets index, pic mode when non-zero and app id
                // before replacing the row.
                AdLibRegistry.getFeedApi().loadAd(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd ad) {

                        ad.setIndex(adPosition);
                        AdReportApi.uploadAdvertReport("tt_api", "render", videoTypeId, mainAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                        if (mainAdvert.getAd_pic_mode() != 0) {
                            ad.setAdType(mainAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(mainAdvert.getAd_appid())) {
                            ad.setAppId(mainAdvert.getAd_appid());
                        }
                        articleAdapter.replaceItem(finalPos, ad);
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + err);
                        AdReportApi.uploadAdvertReport("tt_api", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });

            }
        } else if (mainAdvert.getProvider_code().equals("gdt")) {
            if (mainAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd ad) {

                        // A null ad leaves the row alone and sends no report.
                        if (ad != null) {
                            ad.setIndex(adPosition);
                            if (mainAdvert.getAd_pic_mode() != 0) {
                                ad.setAdType(mainAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(mainAdvert.getAd_appid())) {
                                ad.setAppId(mainAdvert.getAd_appid());
                            }
                            articleAdapter.replaceItem(finalPos, ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                        AdReportApi.uploadAdvertReport("gdt_sdk", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });
            } else if (mainAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, mainAdvert.getAd_bundleld(), mainAdvert.getAd_appid(), mainAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem ads) {
                        if (ads != null) {
                            ads.setIndex(adPosition);
                            AdReportApi.uploadAdvertReport("gdt_api", "render", videoTypeId, mainAdvert.getAd_posid(), "success", ads.getTitle(), adPosition);
                            if (mainAdvert.getAd_pic_mode() != 0) {
                                ads.setAdType(mainAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(mainAdvert.getAd_appid())) {
                                ads.setAppId(mainAdvert.getAd_appid());
                            }
                            articleAdapter.replaceItem(finalPos, ads);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                        AdReportApi.uploadAdvertReport("gdt_api", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });
            }
        } else if (mainAdvert.getProvider_code().equals("baidu")) {
            if (mainAdvert.getAd_type().equals("sdk")) {

                // Fallback pull reports here use import type "listview_v_render" and a count of 1;
                // the baidu_ai branch below reports "listview_v".
                AdvPullReport a = new AdvPullReport();
                a.setAdvpositionid(mainAdvert.getAd_posid());
                a.setPullNum(1);
                a.setImporttype("listview_v_render");
                a.setAd_type_name("bd_sdk");
                a.setAdname("百度sdk");
                a.setAds_name("百度");
                a.setScene("");
                a.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(a);

                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem ad) {


                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(mainAdvert.getAd_posid());
                                report.setPullNum(1);
                                report.setImporttype("listview_v_render");
                                report.setAd_type_name("bd_sdk");
                                report.setAdname("百度sdk");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(report);

                                // The ad gets index, pic mode when non-zero and app id before
                                // replacing the row.
                                ad.setIndex(adPosition);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, mainAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                                if (mainAdvert.getAd_pic_mode() != 0) {
                                    ad.setAdType(mainAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(mainAdvert.getAd_appid())) {
                                    ad.setAppId(mainAdvert.getAd_appid());
                                }
                                articleAdapter.replaceItem(finalPos, ad);
                            }

                            @Override
                            public void onADReqFailed(String err) {


                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(mainAdvert.getAd_posid());
                                report.setPullNum(1);
                                report.setImporttype("listview_v_render");
                                report.setAd_type_name("bd_sdk");
                                report.setAdname("百度sdk");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(err);
                                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(report);

                                Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                            }
                        });
            } else if (mainAdvert.getAd_type().equals("api")) {

            }
        } else if (mainAdvert.getProvider_code().equals("baidu_ai")) {
            if (mainAdvert.getAd_type().equals("sdk")) {

                AdvPullReport a = new AdvPullReport();
                a.setAdvpositionid(mainAdvert.getAd_posid());
                a.setPullNum(1);
                a.setImporttype("listview_v");
                a.setAd_type_name("bd_ai");
                a.setAdname("百度ai");
                a.setAds_name("百度");
                a.setScene("");
                a.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(a);

                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem ad) {


                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(mainAdvert.getAd_posid());
                                report.setPullNum(1);
                                report.setImporttype("listview_v");
                                report.setAd_type_name("bd_ai");
                                report.setAdname("百度ai");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(report);

                                // baidu_ai ads keep their own ad type; only the index and app id
                                // are set.
                                ad.setIndex(adPosition);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, mainAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                                if (!TextUtils.isEmpty(mainAdvert.getAd_appid())) {
                                    ad.setAppId(mainAdvert.getAd_appid());
                                }
                                articleAdapter.replaceItem(finalPos, ad);
                            }

                            @Override
                            public void onADReqFailed(String err) {


                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(mainAdvert.getAd_posid());
                                report.setPullNum(1);
                                report.setImporttype("listview_v");
                                report.setAd_type_name("bd_ai");
                                report.setAdname("百度ai");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(err);
                                report.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(report);

                                Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                            }
                        });
            }
        } else if (mainAdvert.getProvider_code().equals("zy")) {
            // The condition holds exactly when ad_type is "api".
            if (!mainAdvert.getAd_type().equals("sdk") && mainAdvert.getAd_type().equals("api")) {
                // The request carries the stored "username" preference, "" when absent, and the
                // device id.
                AdLibRegistry.getDirectAdApi().loadAd(mainAdvert.getAd_appid(),
                        mainAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback<ZyAd>() {

                            @Override
                            public void onADReqSuccess(ZyAd ad) {
                                ad.setIndex(adPosition);
                                AdReportApi.uploadAdvertReport("zy_api", "render", videoTypeId, mainAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                                if (mainAdvert.getAd_pic_mode() != 0) {
                                    ad.setAdType(mainAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(mainAdvert.getAd_appid())) {
                                    ad.setAppId(mainAdvert.getAd_appid());
                                }
                                articleAdapter.replaceItem(finalPos, ad);
                            }

                            @Override
                            public void onADReqFailed(String err) {

                                Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                                AdReportApi.uploadAdvertReport("zy_api", "render", videoTypeId, mainAdvert.getAd_posid(), "fail", "", adPosition);
                            }
                        });
            }
        }
    }

    public void handleZyAdvert(AdvertEntity ad) {

    }

    /**
     * Multi-slot fallback used by the loaders: for each group it requests as many ads as the group
     * has slots from mainAdvert's provider and position id, then fills the group's slots in order.
     * The group key still goes into the ad reports. It handles tt_express sdk, gdt sdk, zhongguan
     * sdk, baidu sdk, baidu_ai sdk, gdt_express and kuaishou; failures are only reported, with no
     * further fallback. mainAdvert must be non-null; every caller checks it.
     */
    public void renderAdverts(Map<String, List<AdvertEntity>> map) {
        if (mainAdvert.getProvider_code().equals("tt_express")) {
            if (mainAdvert.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    int width = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, 0, entry.getValue().size(), mainAdvert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                        @Override
                        public void onADReqSuccess(List<ExpressAdWrapper> tads) {
                            // Result i fills slot i of the group.
                            for (int i = 0; i < tads.size(); i++) {
                                AdvertEntity mAdvert = entry.getValue().get(i);
                                ExpressAdWrapper mExpressAdWrapper = tads.get(i);
                                AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", videoTypeId, entry.getKey(), "success", "头条模版", mAdvert.getIndex());
                                articleAdapter.replaceItem(mAdvert.getPosition(), mExpressAdWrapper);
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {

                        }
                    });
                }
            } else if (mainAdvert.getAd_type().equals("api")) {

            }
        } else if (mainAdvert.getProvider_code().equals("gdt")) {
            if (mainAdvert.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                        @Override
                        public void onADReqSuccess(List<GdtVideoAd> ads) {
                            // Ads copy index, time, read count, hot flag and app id from their
                            // slot, as in loadGdtAds, and are reported as "render".
                            for (int i = 0; i < ads.size(); i++) {
                                AdvertEntity mAdvert = entry.getValue().get(i);
                                GdtVideoAd a = ads.get(i);
                                a.setIndex(mAdvert.getIndex());
                                a.setAd_time(mAdvert.getAd_time());
                                a.setReadcount(mAdvert.getReadcount());
                                a.setIs_hot(mAdvert.getIs_hot());
                                if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                    a.setAppId(mAdvert.getAd_appid());
                                }
                                AdReportApi.uploadAdvertReport("gdt_sdk", "render", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                articleAdapter.replaceItem(mAdvert.getPosition(), a);
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {

                        }

                        @Override
                        public void onADClick(List<GdtVideoAd> mGdtVideoAdArrayList) {

                        }

                        @Override
                        public void onADShow(List<GdtVideoAd> mGdtVideoAdArrayList) {

                        }

                    });
                }
            } else if (mainAdvert.getAd_type().equals("api")) {

            }
        } else if (mainAdvert.getProvider_code().equals("zhongguan")) {
            if (mainAdvert.getAd_type().equals("sdk")) {

                // One pull report with count 1 before the loop, whatever the number of groups.
                AdvPullReport a = new AdvPullReport();
                a.setAdvpositionid(mainAdvert.getAd_posid());
                a.setPullNum(1);
                a.setImporttype("listview_v_render");
                a.setAd_type_name("zhongguan");
                a.setAdname("中关sdk");
                a.setAds_name("中关");
                a.setScene("");
                a.setClickcount(0);
                AdReportApi.uploadAdvPullReport(a);

                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

                    // Every group asks for mainAdvert's position id, each for its own slot count.
                    AdLibRegistry.getCloseSdk().loadAdList(getActivity(), mainAdvert.getAd_appid(), mainAdvert.getAd_posid(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                        @Override
                        public void onADReqSuccess(List<AnalyticsNativeAd> ads) {


                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(mainAdvert.getAd_posid());
                            report.setPullNum(1);
                            report.setImporttype("listview_v_render");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(report);

                            for (int i = 0; i < ads.size(); i++) {
                                AdvertEntity mAdvert = entry.getValue().get(i);
                                AnalyticsNativeAd a = ads.get(i);
                                a.setIndex(mAdvert.getIndex());
                                a.setAd_time(mAdvert.getAd_time());
                                a.setReadcount(mAdvert.getReadcount());
                                a.setIs_hot(mAdvert.getIs_hot());
                                if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                    a.setAppId(mAdvert.getAd_appid());
                                }
                                AdReportApi.uploadAdvertReport("zg_sdk", "render", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                articleAdapter.replaceItem(mAdvert.getPosition(), a);
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {

                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(mainAdvert.getAd_posid());
                            report.setPullNum(1);
                            report.setImporttype("listview_v_render");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(err);
                            report.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(report);


                        }

                        @Override
                        public void onADError(String errMsg) {

                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(mainAdvert.getAd_posid());
                            report.setPullNum(1);
                            report.setImporttype("listview_v_render");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_ad_error");
                            report.setErrMsg(errMsg);
                            report.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
                }
            } else if (mainAdvert.getAd_type().equals("api")) {

            }
        } else if (mainAdvert.getProvider_code().equals("baidu")) {
            if (mainAdvert.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {


                    // Here each group sends its own pull report with the group's slot count.
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(mainAdvert.getAd_posid());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("listview_v_render");
                    a.setAd_type_name("bd_sdk");
                    a.setAdname("百度sdk");
                    a.setAds_name("百度");
                    a.setScene("");
                    a.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(a);


                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(),
                            MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> mListBaiduEntity) {


                                    AdvPullReport report = new AdvPullReport();
                                    report.setAdvpositionid(mainAdvert.getAd_posid());
                                    report.setPullNum(entry.getValue().size());
                                    report.setImporttype("listview_v_render");
                                    report.setAd_type_name("bd_sdk");
                                    report.setAdname("百度sdk");
                                    report.setAds_name("百度");
                                    report.setScene("");
                                    report.setEvent("adpull_req_success");
                                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(report);


                                    for (int i = 0; i < mListBaiduEntity.size(); i++) {
                                        AdvertEntity mAdvert = entry.getValue().get(i);
                                        BrandAdItem a = mListBaiduEntity.get(i);
                                        a.setIndex(mAdvert.getIndex());
                                        a.setAd_time(mAdvert.getAd_time());
                                        a.setReadcount(mAdvert.getReadcount());
                                        a.setIs_hot(mAdvert.getIs_hot());
                                        // These ads take mainAdvert's pic mode rather than the
                                        // slot's.
                                        a.setAdType(mainAdvert.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                            a.setAppId(mAdvert.getAd_appid());
                                        }
                                        AdReportApi.uploadAdvertReport("sougou_sdk", "render", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                        articleAdapter.replaceItem(mAdvert.getPosition(), a);

                                    }
                                }

                                @Override
                                public void onADReqFailed(String errMsg) {


                                    AdvPullReport report = new AdvPullReport();
                                    report.setAdvpositionid(mainAdvert.getAd_posid());
                                    report.setPullNum(entry.getValue().size());
                                    report.setImporttype("listview_v_render");
                                    report.setAd_type_name("bd_sdk");
                                    report.setAdname("百度sdk");
                                    report.setAds_name("百度");
                                    report.setScene("");
                                    report.setEvent("adpull_req_failed");
                                    report.setErrMsg(errMsg);
                                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(report);


                                }
                            });
                }


            } else if (mainAdvert.getAd_type().equals("api")) {

            }
        } else if (mainAdvert.getProvider_code().equals("baidu_ai")) {
            // Same as the baidu branch through the template feed call, with "bd_ai" reports and
            // the BD_MB click counter.
            if (mainAdvert.getAd_type().equals("sdk")) {
                for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

                    Logger.errorWithTag("VideoListFragment", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());

                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(mainAdvert.getAd_posid());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("listview_v_render");
                    a.setAd_type_name("bd_ai");
                    a.setAdname("百度ai");
                    a.setAds_name("百度");
                    a.setScene("");
                    a.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(a);

                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(),
                            MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqSuccess(List<BrandAdItem> mListBaiduEntity) {

                                    AdvPullReport report = new AdvPullReport();
                                    report.setAdvpositionid(mainAdvert.getAd_posid());
                                    report.setPullNum(entry.getValue().size());
                                    report.setImporttype("listview_v_render");
                                    report.setAd_type_name("bd_ai");
                                    report.setAdname("百度ai");
                                    report.setAds_name("百度");
                                    report.setScene("");
                                    report.setEvent("adpull_req_success");
                                    report.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(report);

                                    Logger.errorWithTag("VideoListFragment", "百度智能优选打底请求数据数据返回---------" + mListBaiduEntity.size());

                                    for (int i = 0; i < mListBaiduEntity.size(); i++) {
                                        AdvertEntity mAdvert = entry.getValue().get(i);
                                        BrandAdItem a = mListBaiduEntity.get(i);
                                        a.setIndex(mAdvert.getIndex());
                                        a.setAd_time(mAdvert.getAd_time());
                                        a.setReadcount(mAdvert.getReadcount());
                                        a.setIs_hot(mAdvert.getIs_hot());
                                        a.setAdType(mainAdvert.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(mAdvert.getAd_appid())) {
                                            a.setAppId(mAdvert.getAd_appid());
                                        }
                                        AdReportApi.uploadAdvertReport("sougou_sdk", "render", videoTypeId, entry.getKey(), "success", a.getTitle(), mAdvert.getIndex());
                                        articleAdapter.replaceItem(mAdvert.getPosition(), a);

                                    }
                                }

                                @Override
                                public void onADReqFailed(String errMsg) {

                                    Logger.errorWithTag("VideoListFragment", "百度智能优选打底请求数据---------" + errMsg);

                                    AdvPullReport report = new AdvPullReport();
                                    report.setAdvpositionid(mainAdvert.getAd_posid());
                                    report.setPullNum(entry.getValue().size());
                                    report.setImporttype("listview_v_render");
                                    report.setAd_type_name("bd_ai");
                                    report.setAdname("百度ai");
                                    report.setAds_name("百度");
                                    report.setScene("");
                                    report.setEvent("adpull_req_failed");
                                    report.setErrMsg(errMsg);
                                    report.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(report);


                                }
                            });
                }
            }
        } else if (mainAdvert.getProvider_code().equals("gdt_express")) {

            // gdt_express is handled whatever mainAdvert's ad type is.
            for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {


                AdvPullReport a = new AdvPullReport();
                a.setAdvpositionid(mainAdvert.getAd_posid());
                a.setPullNum(entry.getValue().size());
                a.setImporttype("listview_v_render");
                a.setAd_type_name("gdt_express");
                a.setAdname("广点通模版");
                a.setAds_name("广点通");
                a.setScene("");
                a.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(a);

                ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, size, mainAdvert.getAd_appid(), mainAdvert.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                    /**
                     * 广点通模板广告加载的回调
                     */
                    @Override
                    public void onADReqSuccess(List<GdtExpressAd> ads) {


                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(mainAdvert.getAd_posid());
                        report.setPullNum(entry.getValue().size());
                        report.setImporttype("listview_v_render");
                        report.setAd_type_name("gdt_express");
                        report.setAdname("广点通模版");
                        report.setAds_name("广点通");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                        AdReportApi.uploadAdvPullReport(report);

                        // This branch fills at most as many slots as both the group and the
                        // result hold.
                        for (int i = 0; i < Math.min(entry.getValue().size(), ads.size()); i++) {
                            AdvertEntity mAdvert = entry.getValue().get(i);
                            GdtExpressAd ad = ads.get(i);
                            AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", videoTypeId, entry.getKey(), "success", ad.getExpressView().getBoundData().getTitle(), mAdvert.getIndex());
                            articleAdapter.replaceItem(mAdvert.getPosition(), ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(mainAdvert.getAd_posid());
                        report.setPullNum(entry.getValue().size());
                        report.setImporttype("listview_v_render");
                        report.setAd_type_name("gdt_express");
                        report.setAdname("广点通模版");
                        report.setAds_name("广点通");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setErrMsg(err);
                        report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                        AdReportApi.uploadAdvPullReport(report);


                    }

                    @Override
                    public void onADClick(List<GdtExpressAd> mGdtExpressAdArrayList) {

                    }

                    @Override
                    public void onADShow(List<GdtExpressAd> mGdtExpressAdArrayList) {

                    }
                });
            }
        } else if (mainAdvert.getProvider_code().equals("kuaishou")) {
            // kuaishou is handled whatever mainAdvert's ad type is.
            for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {

                ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);


                AdvPullReport a = new AdvPullReport();
                a.setPullNum(entry.getValue().size());
                a.setAdvpositionid(mainAdvert.getAd_posid());
                a.setImporttype("listview_v_render");
                a.setAd_type_name("kuaishou");
                a.setAdname("快手信息流");
                a.setAds_name("快手");
                a.setScene("");
                a.setClickcount(MyApplication.getADClickCountKS_MB());
                AdReportApi.uploadAdvPullReport(a);


                // Unlike the other branches, this request uses the group's own app id and position
                // id, not mainAdvert's.
                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, size, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {

                            @Override
                            public void onADReqSuccess(List<KsFeedAdHolder> kadi) {

                                AdvPullReport report = new AdvPullReport();
                                report.setPullNum(entry.getValue().size());
                                report.setAdvpositionid(entry.getKey());
                                report.setImporttype("listview_v_render");
                                report.setAd_type_name("kuaishou");
                                report.setAdname("快手信息流");
                                report.setAds_name("快手");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(report);

                                for (int i = 0; i < kadi.size(); i++) {
                                    AdvertEntity mAdvert = entry.getValue().get(i);
                                    KsFeedAdHolder a = kadi.get(i);
                                    if (articleAdapter != null)
                                        articleAdapter.replaceItem(mAdvert.getPosition(), a);
                                }
                            }

                            @Override
                            public void onADReqFailed(String err) {


                                AdvPullReport report = new AdvPullReport();
                                report.setPullNum(entry.getValue().size());
                                report.setAdvpositionid(entry.getKey());
                                report.setImporttype("listview_v_render");
                                report.setAd_type_name("kuaishou");
                                report.setAdname("快手信息流");
                                report.setAds_name("快手");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(err);
                                report.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(report);


                            }

                        });
            }

        }
    }

    /**
     * Leaves EventBus when the fragment is destroyed; errors from unregistering are swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Set by refreshVideoListData for refresh events whose type is not "video".
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Linear scan for a NewArticleEntity row with the given art_id; placeholder and ad rows never
     * match.
     */
    private boolean containsArticle(String artId) {
        for (Object item : mDataset) {
            if (item instanceof NewArticleEntity && TextUtils.equals(((NewArticleEntity) item).getArt_id(), artId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows err in a dialog, or the layout's default text when err is null or empty. Its button
     * dismisses, uploads usage time, sends the "act_user_touch_back_" broadcast, resets the
     * "mine_dialog_time" preference to 0 and finishes the host activity. Nothing shows without a
     * context.
     */
    public void showErrorDialog(String err) {
        if (mContext != null) {
            final Dialog mDionDialog = new Dialog(mContext,
                    R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_data_dissmiss, null);
            TextView mTextView = (TextView) view.findViewById(R.id.dialog_dissmiss_content);
            TextView mBtnView = (TextView) view.findViewById(R.id.dialog_login_go);
            if (err == null || "".equals(err)) {

            } else {
                mTextView.setText(err);
            }
            mDionDialog.setContentView(view);
            mBtnView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDionDialog.dismiss();
                    uploadUserTime();
                    // The same action this fragment registered for in onViewCreated.
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_user_touch_back_");
                    SpUtils.putLong(MyApplication.getAppContext(), "mine_dialog_time", 0L);
                    mActivity.finish();
                }
            });

            // Back and outside taps only close the dialog; the activity stays.
            mDionDialog.setCancelable(true);
            mDionDialog.setCanceledOnTouchOutside(true);
            mDionDialog.show();
        }
    }

    /**
     * Uploads today's usage record, found by a yyyy-MM-dd date, only when more than 180000 ms,
     * three minutes, have passed since the stored "usertime_logout" time. With nothing stored, the
     * default 0 makes the gap the whole current time, so the check passes. No record for today
     * means no upload, and both upload callbacks do nothing.
     */
    private void uploadUserTime() {
        long userTime = System.currentTimeMillis() - SpUtils.getLong(MyApplication.getAppContext(), "usertime_logout", 0L);
        if (userTime > 180000L) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String todayDate = sdf.format(new Date());
            // The formatted date is the key dbFindUserTime looks up.
            Tab_UserTime mUserTime = JkdDBManager.getInstance().dbFindUserTime(todayDate);
            if (mUserTime != null) {
                UserTimeUploader.uploadUserTime(mUserTime, new UserTimeUploader.UserTimeCallback() {

                    @Override
                    public void onSuccess5(AdvertResponse response) {

                    }

                    @Override
                    public void onFailed(String err) {

                    }
                });
            }
        }
    }

    /**
     * Same single-slot flow as renderAdvert, driven by replaceAdvert from the exposure callback.
     * It covers tt_express sdk and api, gdt sdk and api, baidu sdk, baidu_ai sdk and zy api, sends
     * no pull reports, and leaves a tt_express sdk failure unreported. replaceAdvert must be
     * non-null; the exposure callback checks it.
     */
    public void renderReplaceAdvert(int finalPos, int adPosition) {
        if (replaceAdvert.getProvider_code().equals("tt_express")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                int width = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());
                AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, width, 0, 1, replaceAdvert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                    @Override
                    public void onADReqSuccess(List<ExpressAdWrapper> tads) {
                        // Each result goes to finalPos; the last written stays.
                        for (int i = 0; i < tads.size(); i++) {
                            ExpressAdWrapper mExpressAdWrapper = tads.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", videoTypeId, replaceAdvert.getAd_posid(), "success", "头条模版", adPosition);
                            articleAdapter.replaceItem(finalPos, mExpressAdWrapper);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {

                    }
                });

            } else if (replaceAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getFeedApi().loadAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd ad) {

                        ad.setIndex(adPosition);
                        AdReportApi.uploadAdvertReport("tt_api", "render", videoTypeId, replaceAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            ad.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            ad.setAppId(replaceAdvert.getAd_appid());
                        }
                        articleAdapter.replaceItem(finalPos, ad);
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + err);
                        AdReportApi.uploadAdvertReport("tt_api", "render", videoTypeId, replaceAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });

            }
        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd ad) {

                        if (ad != null) {
                            ad.setIndex(adPosition);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                ad.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                ad.setAppId(replaceAdvert.getAd_appid());
                            }
                            articleAdapter.replaceItem(finalPos, ad);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                        AdReportApi.uploadAdvertReport("gdt_sdk", "render", videoTypeId, replaceAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem ads) {
                        if (ads != null) {
                            ads.setIndex(adPosition);
                            AdReportApi.uploadAdvertReport("gdt_api", "render", videoTypeId, replaceAdvert.getAd_posid(), "success", ads.getTitle(), adPosition);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                ads.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                ads.setAppId(replaceAdvert.getAd_appid());
                            }
                            articleAdapter.replaceItem(finalPos, ads);
                        }
                    }

                    @Override
                    public void onADReqFailed(String err) {

                        Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                        AdReportApi.uploadAdvertReport("gdt_api", "render", videoTypeId, replaceAdvert.getAd_posid(), "fail", "", adPosition);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            // baidu sdk ads here take the pic mode only when it is non-zero.
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem ad) {
                                ad.setIndex(adPosition);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, replaceAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    ad.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    ad.setAppId(replaceAdvert.getAd_appid());
                                }
                                articleAdapter.replaceItem(finalPos, ad);
                            }

                            @Override
                            public void onADReqFailed(String err) {

                                Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, replaceAdvert.getAd_posid(), "fail", "", adPosition);
                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")) {

            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem ad) {
                                ad.setIndex(adPosition);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, replaceAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    ad.setAppId(replaceAdvert.getAd_appid());
                                }
                                articleAdapter.replaceItem(finalPos, ad);
                            }

                            @Override
                            public void onADReqFailed(String err) {

                                Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", videoTypeId, replaceAdvert.getAd_posid(), "fail", "", adPosition);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("zy")) {
            // Only the "api" ad type requests anything here.
            if (!replaceAdvert.getAd_type().equals("sdk")) {
                if (replaceAdvert.getAd_type().equals("api")) {
                    AdLibRegistry.getDirectAdApi().loadAd(replaceAdvert.getAd_appid(),
                            replaceAdvert.getAd_posid(),
                            SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                            DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback<ZyAd>() {

                                @Override
                                public void onADReqSuccess(ZyAd ad) {
                                    ad.setIndex(adPosition);
                                    AdReportApi.uploadAdvertReport("zy_api", "render", videoTypeId, replaceAdvert.getAd_posid(), "success", ad.getTitle(), adPosition);
                                    if (replaceAdvert.getAd_pic_mode() != 0) {
                                        ad.setAdType(replaceAdvert.getAd_pic_mode());

                                    }
                                    if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                        ad.setAppId(replaceAdvert.getAd_appid());
                                    }
                                    articleAdapter.replaceItem(finalPos, ad);
                                }

                                @Override
                                public void onADReqFailed(String err) {

                                    Logger.debugWithTag("VideoListFragment", "onADReqFailed() returned: " + err);
                                    AdReportApi.uploadAdvertReport("zy_api", "render", videoTypeId, replaceAdvert.getAd_posid(), "fail", "", adPosition);
                                }
                            });
                }
            }
        }
    }

    // 视频转发
    public void shareMiniVideo(String artId) {

        // Serialises a MiniVideoShareRequest holding artId with Gson and posts it as the
        // "jsondata" body field to AppUrl's host plus "share/minishare.action". An "ok" reply
        // passes the share item's fields to ShareHelper3; any other ret shows rtn_msg. Request
        // failures and a null parse result do nothing.
        Logger.errorWithTag("视频分享", "开始");

        MiniVideoShareRequest mMiniVideoShareRequest = new MiniVideoShareRequest();
        mMiniVideoShareRequest.setArtid(artId);

        String jsondata = new Gson().toJson(mMiniVideoShareRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "share/minishare.action");
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Logger.errorWithTag("视频分享", "请求成功：" + json);

                MiniVideoShareResponse response = new Gson().fromJson(json, MiniVideoShareResponse.class);
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        ShareHelper3.getInstance().shareMiniProgram(response.getShareItem().getType(), response.getShareItem().getAppid(), response.getShareItem().getAppkey(), response.getShareItem().getXcxid(), response.getShareItem().getXcxpath(), response.getShareItem().getXcxtitle(), response.getShareItem().getXcxdesc(), response.getShareItem().getShareImage());
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }
        });

    }
}
