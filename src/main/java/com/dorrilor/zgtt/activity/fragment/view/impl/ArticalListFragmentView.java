/*
 * Shows one channel's article feed in a pull-to-refresh list and keeps mDataset, the rows the
 * adapter renders, in step with server pages and ad results. The presenter delivers each page to
 * showArtList. showArtList merges the page into mDataset and leaves a ZhanWei placeholder in every
 * ad slot. It then groups those slots by provider code and ad position id and hands each group to
 * a loader, which replaces placeholders through adapter.replaceItemAt at the position recorded on
 * each AdvertEntity. When a loader fails or returns too few ads and the page supplied a fallback
 * advert, renderMapAdverts or requestFillAdvert asks that fallback provider for the remaining
 * slots. Item taps route to detail screens by item type and external flag and save a read-history
 * row, while scroll state drives paging and slides the floating side views partly off screen and
 * back.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.AdvertPresenter;
import com.bytedance.bdtracker.ArticleNewView;
import com.bytedance.bdtracker.DefaultRefreshHeader;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.entity.ArticalRefreashEntity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.UserUnlikeReasonEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.UserUnlikeWorldResponse;
import com.dorrilor.zgtt.utils.ECLog;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.dorrilor.zgtt.widget.dialog.NewsDelPop;
import com.dorrilor.zgtt.widget.smimer.Shimmer;
import com.dorrilor.zgtt.widget.smimer.ShimmerTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.ixvotix.sdk.Oapi.ZadSdkApi;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.bdtracker.aaw;
import com.bytedance.bdtracker.aax;
import com.bytedance.bdtracker.ArticleNewPresenterImpl;
import com.bytedance.bdtracker.DefaultRefreshFooter;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.net.request.SlideReportRequest;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.LinkJumper;
import com.dorrilor.zgtt.proconfig.SlideReporter;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.MyDividerItemDecoration;
import com.umeng.analytics.MobclickAgent;
import java.lang.reflect.Field;
import android.widget.Toast;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.entity.KSEnterBean;
import com.dorrilor.zgtt.entity.TabBargeEntity;
import com.dorrilor.zgtt.entity.TabRefreashEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.ReportUserUnlikeRequest;
import com.dorrilor.zgtt.net.request.UnlikeArtRequest;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import org.xutils.http.RequestParams;
import android.animation.ObjectAnimator;
import com.bytedance.bdtracker.AdCallbacks;
import com.bytedance.bdtracker.AdLibRegistry;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.ZyAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.qq.e.ads.nativ.ADSize;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.bdtracker.ImageAd;
import android.app.Dialog;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.proconfig.UserTimeUploader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.bytedance.bdtracker.ZadFeedAdItem;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;

/**
 * 文章列表
 *
 *
 * 文章列表Fragment
 * Feed list screen that merges each article-list response into mDataset, which holds
 * NewArticleEntity items and ZhanWei placeholders for ads. Ad slots get a ZhanWei first so
 * positions are fixed before the ad SDKs answer; the loaders get those positions later.
 * Article list fragment that swaps placeholder ad items in its adapter for ads fetched per
 * position. It reports each result and slides the floating side views partly off screen and back.
 * Fragment that swaps advert rows in the list adapter for ads loaded from the Baidu and Toutiao
 * SDKs. It reports each pull, its success or failure, and every ad it places.
 * Fills the placeholder slots of the article list with ads from several sources. Each load method
 * gets a map from ad position id to the placeholder entities for that id. Each ad replaces its
 * placeholder at the entity's position in the adapter. Fallback requests through renderMapAdverts
 * or requestFillAdvert run only while advert is non-null.
 * Feed fragment that fills placeholder slots in the article list with ads. The provider code and
 * ad type of the current advert decide which loader runs, and each loader reports render success
 * or failure.
 * Article list fragment. renderMapAdverts swaps placeholder rows of adapter for ads loaded from
 * the provider named in advert.
 * Article list fragment. loadReplaceAdvert swaps one adapter entry for a freshly requested ad, and
 * showDismissDialog offers to leave the activity.
 */

public class ArticalListFragmentView extends BaseFragment implements
        View.OnClickListener, ArticleNewView, SpringView.OnFreshListener {
    /**
     * Log tag used by the refresh event handler. Most other log calls in this class pass the same
     * text as a literal, and loadKsEntry declares its own local TAG that hides this one.
     */
    private final String TAG = "ArticalListContent";
    /**
     * Written only through setChannelId, which the event handler calls for every refresh type
     * other than "artical". A hidden tab refreshes on an "artical" event only when this value is
     * non-empty and equals channelId2.
     */
    private String channelId;
    /**
     * 列表类型
     *
     * Channel id sent with every per-ad result report.
     *
     * Sent as the channel in every render report, so it should be set before any ad callback
     * fires.
     *
     * All ad reports carry channelId2, not channelId, which is the field setChannelId writes.
     */
    private String channelId2;
    /**
     * Set in onAttach by casting the attaching context. Navigation calls, the share helper and the
     * dismiss dialog's finish() all use this host activity.
     */
    private MainActivity mActivity;
    /**
     * Attaching context, kept from onAttach and used for inflation, toasts, analytics events and
     * every ad SDK request. It is null until onAttach runs, so nothing here may run earlier.
     */
    private Context mContext;
    /**
     * 刷新的控件
     */
    private SpringView springView;
    /**
     * Header of the spring view. Every ok response sets its refresh text from the response's
     * freshtext.
     */
    private DefaultRefreshHeader dataProvider;
    /**
     * Created in onViewCreated. Every list request goes through loadNewArtList, and its results
     * come back through showArtList, showError and hideLoading on this fragment.
     */
    private AdvertPresenter presenter;
    /**
     * List view holding the feed. Its scroll callbacks drive paging, the slide reports and the
     * floating-view animations.
     */
    private BaseRecyclerView recyclerView;
    /**
     * Reasons from the latest successful shield-keyword fetch. onUnlike and reportUnlike index
     * into it with the popup position, and fetchShieldKeywords assigns it before posting the
     * message that shows the popup, so it is set whenever the popup can be tapped.
     */
    private List<UserUnlikeWorldResponse.DataBean> unlikeReasons;
    /**
     * Shimmering text inside the loading layout. The shimmer starts in onViewCreated and again on
     * an empty-view retry, and hideLoading cancels it.
     */
    private ShimmerTextView loadingTextView;
    private LinearLayout loadingLayout;
    /**
     * 悬浮框体
     */
    private RelativeLayout messageLayout;
    /**
     * Vertical, non-reversed manager. The scroll listener reads its last visible position to
     * decide when to load the next page.
     */
    private LinearLayoutManager mLayoutManager;
    // 消息提醒
    private TextView messageNumText;
    /**
     * Animates loadingTextView. It is checked with isAnimating before starting or cancelling, so
     * repeated loads do not start it twice.
     */
    private Shimmer shimmer = null;
    /**
     * 列表为空时显示的view
     */
    private LinearLayout emptyLayout;
    /**
     * Six floating icons, all wired to onClick. Only the icon whose number equals floatIndex is
     * moved by the scroll listener, and a tap opens the server link or plays the slide-back
     * animation depending on adLoaded.
     */
    private ImageView floatImageFirst;
    private ImageView floatImageSecond;
    private ImageView floatImageThird;
    private ImageView floatImageFourth;
    private ImageView floatImageFifth;
    private ImageView floatImageSixth;
    /**
     * Starts false, so the first showViewAnim call runs its animation even though nothing was
     * hidden before it.
     */
    private boolean isShown = false;
    /**
     * Created on the first hide and shared by every view that hides. Each call adds that view's
     * animator to this one set with play().
     */
    private AnimatorSet hideAnimator = null;
    /**
     * Built fresh for each unlike tap in onUnlikeClick, before the shield-keyword request.
     * showUnlikePopup then anchors, fills and shows this instance, and its click listener
     * dismisses it.
     */
    private NewsDelPop newsDelPop;
    /**
     * 更新tip
     */
    private TextView tipView;
    /**
     * Created on the first show and shared by every view that slides back. Each showViewAnim call
     * adds its animator with play().
     */
    private AnimatorSet showAnimator = null;
    /**
     * When true, taps on the floating icons animate them instead of opening swiperBarBean.
     *
     * adLoaded and isShown work as a toggle pair. A hide sets adLoaded true and isShown false, and
     * a show sets the reverse, so repeated calls in one direction do nothing until the other
     * direction has run.
     */

    private boolean adLoaded = false;

    //广告部分
    private ZadFeedDataWorker adWorker;
    /**
     * Group of "zm_sdk" adverts from the latest setAdvertList call, in row order. onAdReady pairs
     * the worker's ad beans with these by index, and onAdEmpty sends all of them to the fallback.
     */
    private List<AdvertEntity> adverts;

    /**
     * Which floating icon, 1 to 6, the scroll listener moves. It is parsed from the homeAD
     * argument's localsite, and -1 when localsite is missing, empty or not a number, in which case
     * no icon moves.
     */
    private int floatIndex = -1;
    /**
     * Sent as a string page argument with every list request.
     *
     * Only compared with 1 below, where 1 means the first page for pinned items. It is not changed
     * in this method.
     */
    private int pageIndex = 1;
    private final int pageSize = 50;
    /**
     * Created in onViewCreated over mDataset and articleList. Every ad loader writes into the list
     * through replaceItemAt on this adapter.
     */
    private ArticleListAdapter adapter = null;
    /**
     * Rows of the feed: NewArticleEntity items, ZhanWei placeholders, loaded ad objects and
     * KSEnterBean entries. It is passed to the adapter at creation, and this class adds, removes
     * and replaces rows here and then notifies the adapter.
     */
    private ArrayList<Object> mDataset = null;
    /**
     * Counts load-more pages since the last refresh. Refresh paths reset it to 0, each load-more
     * merge raises it by 1 first, and that page's rows are then dated that many hours back.
     */
    private int adPosition = 0;
    /**
     * Fallback fill runs only while this is non-null; every failure and shortfall path below
     * checks it first.
     *
     * Chooses the provider branch and supplies the app id and position id for every group. It must
     * be non-null with a non-null provider code, because both are dereferenced before any check.
     */
    private AdvertEntity advert = null;
    /**
     * Replacement advert from the latest response that carried one. onAdvertReplace calls
     * loadReplaceAdvert only while this is non-null, since loadReplaceAdvert reads its provider
     * code without a check.
     */
    private AdvertEntity replaceAdvert = null;
    private boolean isRequesting = false;
    /**
     * Pinned (stick) items gathered from responses. After every merge showArtList removes them
     * from mDataset and inserts the whole list at index 0 again, so they stay on top of new rows.
     */
    private ArrayList<NewArticleEntity> articleList;
    /**
     * 头条编号
     */
    private String articleId = "0";
    /**
     * Set before loadMore so repeated scroll-state callbacks at the threshold do not start a
     * second load.
     *
     * 表示是否正在加载，防止快速滑动到底的时候发起多次的加载
     */

    boolean isLoading;
    /**
     * Row of the latest unlike tap. The finish callback of reportUnlike removes the row at this
     * index once the report request ends.
     */
    private int lastPosition = 0;
    private final int articlevideo = 0;
    private boolean canLoadMore = true;
    /**
     * 首页悬浮广告
     */


    private BottomMenuResponse.DatasBean.SwiperBarBean swiperBarBean = null;

    /**
     * Handler bound to the looper of the thread that constructs the fragment. fetchShieldKeywords
     * posts to it, so the popup is built here, whatever thread the HTTP callback ran on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only message code 1 is handled. fetchShieldKeywords sends it with the row position
            // in arg1 and a UserUnlikeReasonEntity, holding the anchor view and reasons, in obj.
            if (message.what == 1) {
                ECLog.d("ArticalListContent", "\u6536\u5230\u5c4f\u853d\u8bcd-\u51c6\u5907\u663e\u793a");
                int position = message.arg1;
                UserUnlikeReasonEntity reasonEntity = (UserUnlikeReasonEntity) message.obj;
                // Anchors the popup to the view that was tapped, carried inside the entity because
                // a Message holds only one object.
                if (reasonEntity != null) {
                    View view = reasonEntity.getView();
                    ArticalListFragmentView.this.showUnlikePopup(view, reasonEntity.getList(), position);
                }
            }
        }
    };
    /**
     * Loading layout. It is visible from onViewCreated until the first hideLoading, and again when
     * the empty view is tapped to retry.
     */
    private LinearLayout bottomLayout;
    /**
     * Set once an express ad has been removed after the click limit. After that, later clicks in
     * loadGdtAds only raise the click count.
     */
    private boolean adRemoved;

    /**
     * EventBus handler. Type "artical" refreshes and scrolls to the top when this tab is visible,
     * or when hidden only if channelId equals channelId2. Any other type is stored as channelId,
     * so event "12" followed by "artical" refreshes the hidden fragment whose channelId2 is "12".
     */
    @Subscribe
    public void refreshArticalListData(ArticalRefreashEntity entity) {
        ECLog.e(TAG, "entity.getRefreashType() = " + entity.getRefreashType());
        if (entity.getRefreashType().equals("artical")) {
            if (getUserVisibleHint()) {
                // Both views exist only after onViewCreated, so an event that arrives before it is
                // ignored instead of dereferencing null.
                if (springView != null && mDataset != null) {
                    springView.callFresh();
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            } else {
                // TextUtils.isEmpty rejects a null channelId first, so this branch needs an
                // earlier non-"artical" event to have set it.
                if (!TextUtils.isEmpty(channelId) && channelId.equals(channelId2)) {
                    if (springView != null && mDataset != null) {
                        springView.callFresh();
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
            }
        } else {
            // The refresh type is reused as a channel id here, which is what lets the hidden-tab
            // branch above match.
            setChannelId(entity.getRefreashType());
        }
    }

    /**
     * Lifecycle start of this fragment's work: both context fields are filled before onCreate
     * reads arguments or starts the ad worker.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast means this fragment can be attached only to a MainActivity; any other host
        // throws ClassCastException here.
        mActivity = (MainActivity) mContext;
    }

    /**
     * Reads the channel id and floating-ad settings from the arguments, registers for events and
     * creates the feed ad worker. With no arguments none of this runs, so channelId2 stays null,
     * the fragment gets no events, and adWorker stays null for any later "zm_sdk" group.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECLog.e("-----------onCreate---------");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Channel id for every request, report and navigation call in this class, under the
            // key "mArticalTypeId".
            channelId2 = bundle.getString("mArticalTypeId");
            ECLog.i(">>>>>>", "onCreate: mArticalTypeId = " + channelId2);

            // Server data for the floating icons. It supplies localsite here and the link and
            // share entries used in onClick.
            swiperBarBean = (BottomMenuResponse.DatasBean.SwiperBarBean) bundle.getSerializable("homeAD");
            // Null, null localsite and "" all fall to -1 below, so no icon is moved.
            if (swiperBarBean != null && swiperBarBean.getLocalsite() !=null && !"".equals(swiperBarBean.getLocalsite())) {
                try {
                    // Example: localsite "3" gives floatIndex 3, so only floatImageThird slides.
                    // "x" throws NumberFormatException, which the catch turns into -1.
                    floatIndex = Integer.parseInt(swiperBarBean.getLocalsite());
                    ECLog.e("ArticalListContent", "localSite = "+ floatIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    floatIndex = -1;
                }

            } else {
                floatIndex = -1;
            }
            try {
                // Guarded because EventBus throws when the same subscriber registers twice, as can
                // happen if onCreate runs again on this instance.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception exception) {
            }

            //获取广告
            loadFeedAd();
        }
    }

    /**
     * Creates the feed worker with a FeedDataAdObserver for one fixed slot key. No ad is requested
     * here: setAdvertList later sets the count and starts the request, so adWorker must exist
     * before showArtList routes any "zm_sdk" ad.
     */
    private void loadFeedAd(){
        //获取新闻间隙广告
        adWorker = ZadSdkApi.getFeedDataAdWorker(getActivity(),
                new FeedDataAdObserver(), "ZAD_FEED_AD_SLOT_ID");
    }

    /**
     * Inflates the feed layout without attaching it; onViewCreated then finds every child view in
     * it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_artical_list_new, container, false);
    }

	/**
	 * Builds views, adapter and listeners, but sends no request. The spring view stays hidden
	 * behind the loading layout until hideLoading, and onLazyLoadData sends the first request.
	 */
	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		// Registers for three local actions. onSafeReceiv in this class acts only on
		// "act_click_qiandao_", by logging it.
		regBroadcastRecv("act_click_qiandao_", "act_back_time_stop", "act_user_touch_back_");
		// New lists on every view creation, so rows from an earlier view of this fragment are
		// dropped and the adapter starts empty.
		mDataset = new ArrayList();
		articleList = new ArrayList();
		springView = (SpringView) rootView.findViewById(R.id.sm_artical_list_layout);
		tipView = (TextView) rootView.findViewById(R.id.refreash_engine_toast_text);
		recyclerView = (BaseRecyclerView) rootView.findViewById(R.id.rv_artical_list_view);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_artical_content_data_empty);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_artical_content_loading_layout);
		loadingTextView = (ShimmerTextView) rootView.findViewById(R.id.smimer_artical_content_loading_txt);
		floatImageFirst = (ImageView) rootView.findViewById(R.id.image_artical_list_f_01);
		floatImageSecond = (ImageView) rootView.findViewById(R.id.image_artical_list_f_02);
		floatImageThird = (ImageView) rootView.findViewById(R.id.image_artical_list_f_03);
		floatImageFourth = (ImageView) rootView.findViewById(R.id.image_artical_list_f_04);
		floatImageFifth = (ImageView) rootView.findViewById(R.id.image_artical_list_f_05);
		floatImageSixth = (ImageView) rootView.findViewById(R.id.image_artical_list_f_06);

		// All six icons route to onClick, which tells them apart by view id.
		floatImageFirst.setOnClickListener(this);
		floatImageSecond.setOnClickListener(this);
		floatImageThird.setOnClickListener(this);
		floatImageFourth.setOnClickListener(this);
		floatImageFifth.setOnClickListener(this);
		floatImageSixth.setOnClickListener(this);

		// Message view. It slides with every scroll state change and is handled in onClick and
		// both animation methods by its id.
		messageLayout = (RelativeLayout) rootView.findViewById(R.id.message_view);
		messageNumText = (TextView) rootView.findViewById(R.id.message_num);

		// Starts the loading shimmer at once, since the loading layout is visible until the first
		// data arrives.
		shimmer = new Shimmer();
		shimmer.start(loadingTextView);

		// The presenter gets this fragment as its view, so results come back to the ArticleNewView
		// methods here.
		presenter = new ArticleNewPresenterImpl(this);

		// Stored in a field because the scroll listener asks it for visible positions to trigger
		// paging.
		mLayoutManager = new LinearLayoutManager(mContext);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mLayoutManager.setReverseLayout(false);
		recyclerView.setLayoutManager(mLayoutManager);
		// Divider drawn between rows in the list's vertical direction.
		MyDividerItemDecoration MyDividerItemDecoration =
				new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
		recyclerView.addItemDecoration(MyDividerItemDecoration);
		// Default animator, so the notifyItemChanged and notifyItemRemoved calls below animate
		// single rows.
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// per-channel max fling velocity, applied to the list via reflection
		String velocity = SpUtils.getString(MyApplication.getAppContext(), "sp_recycler_view_velocity", "");
		// The stored value is a JSON array of objects with "id" and "velocity". For an entry whose
		// id equals channelId2, a field named mMaxFlingVelocity on the list's runtime class is set
		// to that velocity. Example: [{"id":"5","velocity":4000}] touches only channel 5. Parse
		// errors, a null channelId2 and reflection failures are all swallowed, leaving the
		// default.
		if (!velocity.equals("")) {
			try {
				JSONArray array = JSONArray.parseArray(velocity);

				for (int i = 0; i < array.size(); i++) {
					JSONObject obj = array.getJSONObject(i);
					String id = obj.getString("id");
					int velocityStr = obj.getInteger("velocity");

					// Every matching entry is applied in turn, so with duplicate ids the last one
					// wins.
					if (channelId2.equals(id)) {
						Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
						field.setAccessible(true);
						field.set(recyclerView, velocityStr);
					}
				}
			} catch (Exception e) {
			}
		}
		// The adapter gets both the row list and the pinned list, plus channelId2, which it may
		// use for its own reports.
		adapter = new ArticleListAdapter(mDataset, articleList, mContext, true, channelId2);
		recyclerView.setAdapter(adapter);
		// Row callbacks from the adapter. Most of them report a tap or route a tap to a screen,
		// and onArticleClick carries most of the routing.
		adapter.setListener(new ArticleListAdapter.FeedActionListener() {
			// Requests a reward video of kind 1, then reports the tap with the channel, the item
			// id and its index.
			@Override public void onWealStimulateClick(String baoLianId,int index) {
				RewardVideoUtils.requestRewardVideo(mContext, 1);
				AdReportApi.uploadListReport("weal_stimulate", channelId2, "", baoLianId,index);
			}

			// Opens the welfare screen and reports the tap in the same form as
			// onWealStimulateClick.
			@Override public void onWealGaojiaClick(String baoLianId,int index) {
				ActivityNavigator.getInstance().openFuliActivity(mActivity);
				AdReportApi.uploadListReport("weal_gaojia", channelId2, "", baoLianId,index);
			}

			// Reports an ad tap. Here baoLianId takes the place the other reports give to
			// channelId2.
			@Override public void onAdClick(String baoLianId, String id, String url,int index) {

				AdReportApi.uploadListReport("advert", baoLianId, id, url,index);
			}

			// Arguments pass by order into loadReplaceAdvert's position, index, adTime, readCount
			// and isHot. Without a replacement advert from a response the tap does nothing.
			@Override public void onAdvertReplace(int placement, int itemType, String target, String advtid, int channel) {
				if (replaceAdvert != null) {
					loadReplaceAdvert(placement, itemType, target, advtid, channel);
				}
			}

			// Top activity and top notice taps each log their own analytics event and open the
			// item's link with its title.
			@Override public void onTopActivityClick(String link, String title) {
				MobclickAgent.onEvent(mContext, "home_top_activity");
				LinkJumper.getInstance().openLink(getActivity(), link, title);
			}

			@Override public void onTopNoticeClick(String link, String title) {
				MobclickAgent.onEvent(mContext, "home_top_notice");
				LinkJumper.getInstance().openLink(getActivity(), link, title);
			}

			// Routes a tap by item type. "article" routes by art_stick and isexternal, "video" by
			// isexternal, and "baidu" by content type, while "advert_hd" opens its page and
			// "up_read" refreshes. Most paths mark the row read, clear its art_weal, refresh that
			// row and save a read-history row.
			@Override public void onArticleClick(final View view, final int position, NewArticleEntity articleEntity) {
				// Stops when the position is past the end or the row there is no longer a
				// NewArticleEntity, for example after a removal or a merge shifted rows since the
				// tap.
				if (mDataset.size() <= position || !(mDataset.get(position) instanceof NewArticleEntity)) {
					return;
				}
				// Only article taps set the page title, category and label before opening. The
				// Baidu-SDK ad loaders later read those same MyApplication values as ad targeting
				// hints.
				if (articleEntity.getItem_type().equals("article")) {
					MyApplication.setPAGE_TITLE(articleEntity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(articleEntity.getArt_typename());

					MyApplication.setCONTENT_LABEL(articleEntity.getArtTag());
					Logger.debugWithTag("打开文章", "mbean.getIsexternal() =" +articleEntity.getIsexternal());

					// Pinned articles (art_stick 1) only distinguish isexternal 1 from everything
					// else. Non-pinned articles use the wider isexternal switch below.
					if(articleEntity.getArt_stick()==1)
					{
						//置顶文章点击
						if (articleEntity.getIsexternal()==1)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							// Pinned external items open source_url in the ZD web view, and no
							// history row is saved on this path.
							ActivityNavigator.getInstance().openZDWebView(mActivity, "" + articleEntity.getSource_url(),0,"" + articleEntity.getArt_id());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}else {
							// Nothing opens when open_url is null or empty, but the row is still
							// marked read and the history row is still saved.
							if(articleEntity.getOpen_url() != null && !"".equals(articleEntity.getOpen_url())){
								Logger.error("-----mLoadUrl:"+ articleEntity.getOpen_url());
								ActivityNavigator.getInstance().openZDWebView(mActivity, articleEntity.getOpen_url()+"&scene_type="+articleEntity.getScene_type(), 0, "" + articleEntity.getArt_id());
							}
							MobclickAgent.onEvent(mContext, "art_artitem_click");

							try {
								// Each history row uses art_picmode "M_TT_PB3" when image_model is
								// "3" and "M_TL_PR" otherwise, plus a per-branch article_video
								// code: "0" here. A failure such as a null image_model skips the
								// save silently.
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getArt_typename());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("0");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}
					}
					else
					{
						// Non-pinned isexternal 1 opens the native detail with the channel,
						// request id, scene type, art_weal and ctx_data. Its history row gets
						// article_video "4".
						if (articleEntity.getIsexternal()==1)
						{
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							// art_weal is passed before the row's value is cleared just below, so
							// the detail screen still sees the original amount.
							ActivityNavigator.getInstance().openNativeArticleDetailWithCatid(mActivity, channelId2, articleEntity.getArt_id(), "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								// Non-pinned rows store the screen name as the type name, where
								// the pinned path stores art_typename.
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("4");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==2)
						{
							// isexternal 2 opens the H2 detail screen with the same arguments as
							// isexternal 1, and its history row gets article_video "41".
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openH2ArticleDetailWithCatid(mActivity, channelId2, articleEntity.getArt_id(),  "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("41");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==3)
						{
							// isexternal 3 opens the HFour detail screen, and its history row gets
							// article_video "42".
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openHFourArticleDetailWithCatid(mActivity, channelId2, articleEntity.getArt_id(),  "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("42");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==6) {
							// isexternal 6 opens the X5 web view with open_url plus "&scene_type="
							// only when open_url is non-empty. The history row, with article_video
							// "0", is saved either way.
							if(articleEntity.getOpen_url() != null && !"".equals(articleEntity.getOpen_url())){
								ActivityNavigator.getInstance().openX5WebView(mActivity, channelId2, articleEntity.getOpen_url()+"&scene_type="+articleEntity.getScene_type(), 0, "" + articleEntity.getArt_id(), articleEntity.getArt_weal(), articleEntity.getCtx_data());
							}
							MobclickAgent.onEvent(mContext, "art_artitem_click");

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("0");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}
						else if (articleEntity.getIsexternal()==7)
						{
							// isexternal 7 opens the H2 X5 detail screen. Its history row uses
							// article_video "41", the same code as isexternal 2.
							MobclickAgent.onEvent(mContext, "art_artitem_click");
							Logger.errorWithTag("ArticalListContent", "OnItemClick() returned: " + articleEntity.getPlatfrom_id());
							ActivityNavigator.getInstance().openH2X5ArticleDetail(mActivity, channelId2, articleEntity.getArt_id(),  "" + 0, articleEntity.getRequest_id(), articleEntity.getScene_type(),articleEntity.getArt_weal(), articleEntity.getCtx_data());
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("41");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							adapter.notifyItemChanged(position);
						}
						else
						{
							// Any other isexternal value opens open_url plus "&scene_type=" and
							// the scene type in the category web view. For example, "p?a=1" with
							// scene 2 becomes "p?a=1&scene_type=2".
							if(articleEntity.getOpen_url() != null && !"".equals(articleEntity.getOpen_url())){
								ActivityNavigator.getInstance().openWebViewWithCatid(mActivity, channelId2, articleEntity.getOpen_url()+"&scene_type="+articleEntity.getScene_type(), 0, "" + articleEntity.getArt_id(), articleEntity.getArt_weal(), articleEntity.getRequest_id(), articleEntity.getCtx_data());
							}
							MobclickAgent.onEvent(mContext, "art_artitem_click");

							try {
								ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
								mbeanDB.setArt_id(articleEntity.getArt_id());
								mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
								if (articleEntity.getImage_model().equals("3")) {
									mbeanDB.setArt_picmode("M_TT_PB3");
								} else {
									mbeanDB.setArt_picmode("M_TL_PR");
								}
								mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
								mbeanDB.setArt_url(articleEntity.getOpen_url());
								mbeanDB.setArt_title(articleEntity.getArt_title());
								mbeanDB.setArt_typename(articleEntity.getScreen_name());
								mbeanDB.setVideo_source(articleEntity.getVideo_url());
								mbeanDB.setArticle_video("0");
								mbeanDB.setRequest_id(articleEntity.getRequest_id());
								mbeanDB.setScenetype(articleEntity.getScene_type());
								mbeanDB.setBackvalue(articleEntity.getBackvalue());
								mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
								JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
							} catch (Exception e) {

							}
							((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
							((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
							adapter.notifyItemChanged(position);
						}
					}
					// Every article tap is reported, whatever branch above handled it, with the
					// item's own index from the response.
					AdReportApi.uploadListReport("article", channelId2, articleEntity.getArt_id(), articleEntity.getArt_title(), articleEntity.getIndex());
				} else if (articleEntity.getItem_type().equals("advert_hd")) {
					// 点击 打开活动
					ActivityNavigator.getInstance().openDoWebView(mActivity, articleEntity.getOpen_url());
				} else if (articleEntity.getItem_type().equals("video")) {
					// Video taps mark the row read before parsing art_title_pic. That parse takes
					// element 0 of a JSON array as the cover, and runs outside any try.
					MyApplication.setPAGE_TITLE(articleEntity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(articleEntity.getArt_typename());

					MyApplication.setCONTENT_LABEL(articleEntity.getArtTag());
					((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
					((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
					adapter.notifyItemChanged(position);

					ArtListResponse.DatasBean mbean = new ArtListResponse.DatasBean();
					mbean.setArt_url(articleEntity.getOpen_url());
					mbean.setArt_id(articleEntity.getArt_id());
					/**
					 * the title pictures come as a JSON array of image urls
					 */
					JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
					// A null or empty title-picture array throws here, so the screen below does
					// not open, though the row was already marked read.
					mbean.setArt_pic(array.getString(0));
					mbean.setVideo_source(articleEntity.getVideo_url());

					String articleIdStr = "" + articleEntity.getArt_id();
					String videoSource = "" + articleEntity.getVideo_url();
					String artTitlePic = "" + array.getString(0);
					String artTitle = "" + articleEntity.getArt_title();

					// isexternal 2 opens the H2 video screen and saves history with article_video
					// "11". Every other value opens the native video screen with article_video
					// "1".
					if(articleEntity.getIsexternal()==2)
					{
						ActivityNavigator.getInstance().openH2VideoWithCatid(mActivity, channelId2, articleIdStr, articleEntity.getRequest_id(),articleEntity.getScene_type(), true,articleEntity.getPlatfrom_id());

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							mbeanDB.setArt_pic(array.getString(0));
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							mbeanDB.setArticle_video("11");
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getArt_typename());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {

						}
					}else {
						ActivityNavigator.getInstance().openV2NativeVideoWithCatid(mActivity, channelId2, articleIdStr, articleEntity.getRequest_id(),articleEntity.getScene_type(), true,articleEntity.getPlatfrom_id());

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							mbeanDB.setArt_pic(array.getString(0));
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							mbeanDB.setArticle_video("1");
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getArt_typename());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {

						}
					}
					// Video taps are reported as type "video" after the screen opens.
					AdReportApi.uploadListReport("video", channelId2, articleEntity.getArt_id(), articleEntity.getArt_title(), articleEntity.getIndex());
				} else if (articleEntity.getItem_type().equals("baidu")) {
					// "baidu" items open a detail screen by content_type "news", "image" or
					// "video". The whole entity goes along as Gson JSON, plus the first cover when
					// there is one. Any other content type opens nothing, but the row is still
					// marked read and click_url is still fetched.
					MyApplication.setPAGE_TITLE(articleEntity.getArt_title());
					MyApplication.setCONTENT_CATEGORY(articleEntity.getArt_typename());

					MyApplication.setCONTENT_LABEL(articleEntity.getArtTag());
					// The null check before equals keeps a missing content_type from throwing.
					if (articleEntity.getContent_type() != null && articleEntity.getContent_type().equals("news")) {
						JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
						// The cover is passed only when the array exists and its first element is
						// non-empty; otherwise "" is passed and the screen opens without it.
						if (array != null && array.size() > 0 && (!TextUtils.isEmpty(array.get(0).toString()))) {
							ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), array.get(0).toString(), 0, articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						} else {
							ActivityNavigator.getInstance().openBDArticleDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), "", 0, articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						}

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

							mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getScreen_name());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							// "news" history rows get article_video "5" and, unlike plain
							// articles, also store profit, the detail title as list share text,
							// and is_ext as text.
							mbeanDB.setArticle_video("5");
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setProfit(articleEntity.getProfit());
							mbeanDB.setList_share_msg(articleEntity.getDetail_title());
							mbeanDB.setBdexperience("" + articleEntity.getIs_ext());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {

						}
					} else if (articleEntity.getContent_type() != null && articleEntity.getContent_type().equals("image")) {
						// Image items follow the same steps as news, with history code "6" and the
						// art id passed as a string.
						JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
						if (array != null && array.size() > 0 && (!TextUtils.isEmpty(array.get(0).toString()))) {
							ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), array.get(0).toString(), 0, articleEntity.getArt_id() + "", "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						} else {
							ActivityNavigator.getInstance().openBDImageDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), "", 0, articleEntity.getArt_id() + "", "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(), articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						}

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							Logger.infoWithTag("ArticalListContent", "足迹-->OnItemClick: mbean.getArt_title_pic() = " + articleEntity.getArt_title_pic());

							mbeanDB.setArt_pic(articleEntity.getArt_title_pic());
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getScreen_name());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setArticle_video("6");
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setProfit(articleEntity.getProfit());
							mbeanDB.setList_share_msg(articleEntity.getDetail_title());
							mbeanDB.setBdexperience("" + articleEntity.getIs_ext());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (articleEntity.getContent_type() != null && articleEntity.getContent_type().equals("video")) {
						// Video items follow the same steps, with history code "7". They store the
						// parsed first cover, so an empty array throws inside the try and skips
						// the save.
						JSONArray array = JSONArray.parseArray(articleEntity.getArt_title_pic());
						if (array != null && array.size() > 0 && (!TextUtils.isEmpty(array.get(0).toString()))) {
							ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), array.get(0).toString(), 0, "" + articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(),articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						} else {
							ActivityNavigator.getInstance().openBDVideoDetailWithOutparam(new Gson().toJson(articleEntity),(Activity) mContext, articleEntity.getOpen_url(), articleEntity.getArt_title(), articleEntity.getScreen_name(), "", 0, "" + articleEntity.getArt_id(), "" + articleEntity.getArt_classify(), articleEntity.getArt_weal(), articleEntity.getShare_msg(),articleEntity.getDetail_title(),""+articleEntity.getIs_ext(),articleEntity.getArt_typeid(),articleEntity.getSelf_typeid(),articleEntity.getBackvalue());
						}

						try {
							ArtListResponse.DatasBean mbeanDB = new ArtListResponse.DatasBean();
							mbeanDB.setArt_id(articleEntity.getArt_id());
							mbeanDB.setArt_typeid(articleEntity.getArt_typeid());
							mbeanDB.setArt_pic(array.getString(0));
							if (articleEntity.getImage_model().equals("3")) {
								mbeanDB.setArt_picmode("M_TT_PB3");
							} else {
								mbeanDB.setArt_picmode("M_TL_PR");
							}
							mbeanDB.setArticle_video("7");
							mbeanDB.setArt_url(articleEntity.getOpen_url());
							mbeanDB.setArt_title(articleEntity.getArt_title());
							mbeanDB.setArt_typename(articleEntity.getArt_typename());
							mbeanDB.setVideo_source(articleEntity.getVideo_url());
							mbeanDB.setRequest_id(articleEntity.getRequest_id());
							mbeanDB.setScenetype(articleEntity.getScene_type());
							mbeanDB.setProfit(articleEntity.getProfit());
							mbeanDB.setList_share_msg(articleEntity.getDetail_title());
							mbeanDB.setBdexperience("" + articleEntity.getIs_ext());
							mbeanDB.setBackvalue(articleEntity.getBackvalue());
							mbeanDB.setSelf_typeid(articleEntity.getSelf_typeid());
							JkdDBManager.getInstance().saveReadHistoryList(mbeanDB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					((NewArticleEntity) mDataset.get(position)).setReadArtical(true);
					((NewArticleEntity) mDataset.get(position)).setArt_weal(0);
					// Runs for every "baidu" content type, including ones no branch above opened.
					adapter.notifyItemChanged(position);
					// Fetches the item's click_url, a tracking request separate from the list
					// report used by other item types.
					AdReportApi.fetchUrl(articleEntity.getClick_url());
				} else if (articleEntity.getItem_type().equals("up_read") && springView != null && mDataset != null) {
					// The "up_read" row that showArtList appends after each refresh batch works as
					// a tap-to-refresh marker and also returns the list to the top.
					springView.callFresh();
					if (recyclerView != null)
						recyclerView.scrollToPosition(0);
				}
			}

			// Opens the page saved under "sp_money_url" in preferences. When none is saved, the
			// empty default is what gets opened.
			@Override public void onUrlOpen(String url) {
				String moneyUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
				ActivityNavigator.getInstance().openDoWebView(mActivity, moneyUrl);
			}

			// Removes by index and redraws every row. An index past the end throws
			// IndexOutOfBoundsException before the adapter is touched.
			@Override public void onItemRemove(View view, int position) {
				mDataset.remove(position);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

			// Remembers the tapped article id and row, logs an analytics event by item type,
			// builds the popup and fetches reasons. The popup appears only if that fetch returns a
			// non-empty list.
			@Override public void onUnlikeClick(final View view, final int position) {
				if ((mDataset.get(position) instanceof NewArticleEntity)) {
					articleId = ((NewArticleEntity) mDataset.get(position)).getArt_id();
					lastPosition = position;
					if (((NewArticleEntity) mDataset.get(position)).getItem_type().equals("article")) {
						MobclickAgent.onEvent(mContext, "art_art_nolike");
					} else {
						MobclickAgent.onEvent(mContext, "art_video_nolike");
					}
					// Stops before building the popup when the fragment is no longer attached,
					// though articleId and lastPosition were already updated.
					if (getActivity() == null) {
						return;
					}
					// Popup at 95% width, not centred, with dimming and the aaw and aax show and
					// dismiss animations.
					newsDelPop =
							(NewsDelPop) new NewsDelPop(mActivity).alignCenter(false).widthScale(0.95f).showAnim(new aaw()).dismissAnim(new aax()).dimEnabled(true);

					// Asks the server for this article's reasons. The reply reaches
					// showUnlikePopup through the handler.
					fetchShieldKeywords(view, position, ((NewArticleEntity) mDataset.get(position)).getArt_id());
				}
			}
		});

		// Kept as a field so showArtList can update the header's refresh text.
		dataProvider = new DefaultRefreshHeader(mContext);
		springView.setHeader(dataProvider);
		springView.setFooter(new DefaultRefreshFooter(mContext));
		// FOLLOW type with both header and footer enabled, so pulling down calls onRefresh and
		// pulling up calls onLoadmore on this fragment.
		springView.setType(SpringView.Type.FOLLOW);
		springView.setGive(SpringView.Give.BOTH);
		springView.setEnableFooter(true);
		springView.setListener(this);

		// Initial state shows only the loading layout. hideLoading later switches to the list or
		// the empty view.
		emptyLayout.setVisibility(View.GONE);
		springView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);

		// Retry on the empty view.
		emptyLayout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// While the loading layout shows, a retry is already running, so taps are ignored.
				if (bottomLayout.getVisibility() != View.VISIBLE) {
					emptyLayout.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.VISIBLE);
					springView.setVisibility(View.GONE);
					if (shimmer != null && !shimmer.isAnimating()) {
						shimmer.start(loadingTextView);
					}

					// After 500 ms it starts the spring view's refresh and, with a network, also
					// sends an "up" request for the current pageIndex.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							springView.callFresh();

							if (NetworkUtils2.isNetworkAvailable())
								presenter.loadNewArtList(true, true, "up", "" + pageIndex, channelId2, 0);
						}
					}, 500);
				}
			}
		});

		// Receives touch-down and touch-up positions and coordinates from the list. Only the xy
		// variant reports them.
		recyclerView.setOnScrollChangedCallback(new BaseRecyclerView.OnScrollChangedCallback() {
			@Override public void onScrollPosition(int downPosition, int upPosition) {

			}

			// Sends one "list" slide report per gesture, with the channel, both row positions and
			// both touch points.
			@Override
			public void onScrollPositionxy(int downPosition, int upPosition, float downX, float downY, float upX, float upY) {
				SlideReportRequest request = new SlideReportRequest();
				request.setReportType("list");
				request.setCid(channelId2);
				request.setDownPosition(downPosition);
				request.setUpPosition(upPosition);
				request.setDownX(downX);
				request.setDownY(downY);
				request.setUpX(upX);
				request.setUpY(upY);
				SlideReporter.reportSlide(request);
			}
		});
		// Pages on scroll state and slides the floating views in or out.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Enables the adapter only while the list moves down (dy > 0); any upward or zero
				// step disables it.
				if (dy > 0) {
					adapter.setEnabled(true);
				} else {
					adapter.setEnabled(false);
				}

			}

			// Runs on every scroll state change: the paging check first, then the show or hide of
			// the floating views.
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				mLayoutManager.findFirstVisibleItemPosition();
				// Example: with 40 rows and row 35 the last visible, 40 - 35 = 5 starts one load.
				// Because the test is equality, a fling that lands nearer the end does not trigger
				// it, and the footer's pull-up path still can.
				int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
				// start loading the next page when five items are left below the last visible one
				if (adapter.getItemCount() - lastVisiblePosition == 5 && !isLoading) {
					// Cleared by showArtList, showError and hideLoading once the request ends.
					isLoading = true;
					loadMore();
				}
				// Idle slides the views back in; any other state slides them toward the edge.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {

					// The message view always moves, even though it is not among the views this
					// class gives a click listener.
					showViewAnim(messageLayout);

					// Only the icon chosen by floatIndex moves; -1 or a value outside 1 to 6 moves
					// none.
					if (floatIndex != -1)
						switch (floatIndex) {
						case 1:
							showViewAnim(floatImageFirst);
							break;
						case 2:
							showViewAnim(floatImageSecond);
							break;
						case 3:
							showViewAnim(floatImageThird);
							break;
						case 4:
							showViewAnim(floatImageFourth);
							break;
						case 5:
							showViewAnim(floatImageFifth);
							break;
						case 6:
							showViewAnim(floatImageSixth);
							break;
						}
				} else {
					canLoadMore = true;

					// Dragging and settling both hide; hideViewAnim ignores repeated calls until a
					// show has run.
					hideViewAnim(messageLayout);

					if (floatIndex != -1)
						switch (floatIndex) {
						case 1:
							hideViewAnim(floatImageFirst);
							break;
						case 2:
							hideViewAnim(floatImageSecond);
							break;
						case 3:
							hideViewAnim(floatImageThird);
							break;
						case 4:
							hideViewAnim(floatImageFourth);
							break;
						case 5:
							hideViewAnim(floatImageFifth);
							break;
						case 6:
							hideViewAnim(floatImageSixth);
							break;
						}
				}
			}
		});
	}

	/**
	 * First load when the tab becomes visible. A request with direction "up" for the current
	 * pageIndex is posted 100 ms later; without a network only a toast is shown.
	 */
	@Override public void onLazyLoadData() {
		super.onLazyLoadData();
		// Flag kept in the base class; onDestroyView clears it again.
		isFristVis = true;
		// The check is made now, so a network lost during the 100 ms wait still sends the request.
		if (NetworkUtils2.isNetworkAvailable()) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					presenter.loadNewArtList(true, true, "up", "" + pageIndex, channelId2, 0);
				}
			}, 100);
		} else {
			DeviceUtils2.showToast("网络链接失败...请检查网络链接");
		}
	}

    /**
     * Merges one response. A network refresh with rows already shown builds the new batch, adds an
     * "up_read" marker and inserts it at the top. A local or first refresh appends and resets
     * adPosition, and a load-more appends. Ad rows become ZhanWei placeholders; once pinned rows
     * are put back in front, each AdvertEntity takes its placeholder's new index and goes to a
     * loader chosen by provider code.
     */
    @Override
    public void showArtList(boolean isLocal, Boolean isRefresh, final NewArtListResponse response) {


        // Any ret other than "ok" skips the merge. Code "R-ART-9999" offers to close the app, and
        // anything else shows the message as a toast.
        if (response.getRet().equals("ok")) {
            // The tip shows the number of returned rows, grows in 100 ms, and one second later
            // starts a 500 ms shrink.
            if (isRefresh && !isLocal) {
                showTip(true, String.format("资讯引擎推荐了%s条更新", response.getArtlist().size()));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTip(false, String.format("资讯引擎推荐了%s条更新", response.getArtlist().size()));
                    }
                }, 1000);
            }
            // The fallback and replacement adverts persist across responses. A response without
            // them keeps the previous ones.
            if (response.getRenderAdvert() != null) {
                advert = response.getRenderAdvert();
                Logger.infoWithTag("TAG", "renDerAdvert == 打底广告:" + advert.getProvider_code());
            }
            // Only the tap-to-replace callback uses this; the slot loaders here never read it.
            if (response.getReplaceAdvert() != null) {
                replaceAdvert = response.getReplaceAdvert();
            }

            //刷新头部提示文字赋值
            dataProvider.setFreshText(response.getFreshtext());
            // Drops earlier "up_read" markers, so the newest batch's marker is the one that
            // remains.
            if (mDataset != null && mDataset.size() > 0) {
                for (int i = 0; i < mDataset.size(); i++) {
                    if (mDataset.get(i) instanceof NewArticleEntity) {
                        if (((NewArticleEntity) mDataset.get(i)).getItem_type().equals("up_read")) {
                            mDataset.remove(i);
                        }
                    }
                }
            }


            // All non-entry advert rows of this page, in row order, each carrying its slot
            // position. The per-provider lists below are filled from it.
            List<AdvertEntity> fbAdvertList = new ArrayList<>();
            //头条信息流
            List<AdvertEntity> ttAdvertList = new ArrayList<>();
            //广点通广告
            List<AdvertEntity> gdtAdvertList = new ArrayList<>();
            //快手SDK广告
            List<AdvertEntity> ksSdkAdvertList = new ArrayList<>();
            //百度信息流
            List<AdvertEntity> bdAdvertList = new ArrayList<>();
            //智能推荐信息流
            List<AdvertEntity> bdAiAdvertList = new ArrayList<>();
            //广点通模板广告
            List<AdvertEntity> gdtModelList = new ArrayList<>();
            //头条模板广告
            final List<AdvertEntity> ttModelList = new ArrayList<>();
            //中关互动广告
            final List<AdvertEntity> zgAdvertList = new ArrayList<>();
            //zm_ui广告
            final List<AdvertEntity> zmUiAdvertList = new ArrayList<>();
            //zm_sdk广告
            final List<AdvertEntity> zmSdkAdvertList = new ArrayList<>();
            //快手小视频入口: each entry's placeholder and slot id
            final Map<Object, String> ksEntries = new HashMap<>();
            //下拉刷新
            if (isRefresh && !isLocal) {
                // A network refresh changes rows only when there are new rows and some rows are
                // already shown. With an empty list the batch is dropped.
                if (response.getArtlist() != null && response.getArtlist().size() > 0) {
                    // A refresh restarts the load-more age count, so the next load-more page is
                    // dated one hour back.
                    adPosition = 0;
                    // A network refresh into an empty list adds nothing; the first page arrives
                    // through the append branch instead.
                    if (mDataset != null && mDataset.size() > 0) {
                        List<Object> artItems = new ArrayList<>();
                        for (int i = 0; i < response.getArtlist().size(); i++) {
                            // Fake age per row: v = (nextInt(300) + 1) * 6000 ms, between 6 s and
                            // 30 min, and last = now - (now - v) = v. Example: nextInt returns 9,
                            // so 10 * 6000 = 60000 ms is formatted as about a minute ago.
                            long now = System.currentTimeMillis();
                            int v = (new Random().nextInt(300) + 1) * 6000;
                            long s = now - v;
                            long last = now - s;
                            // 转换时差
                            response.getArtlist().get(i).setShorttime(CommonUtils.formatRelativeTime(last));
                            // Every advert row gets a placeholder, so later rows keep their
                            // indexes while ads load.
                            if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                                // Entry rows are keyed by their placeholder object and loaded
                                // later by loadKsEntry, after pinned rows have shifted indexes.
                                if (response.getArtlist().get(i).getProvider_code().equals("kuaishou_enter")) {
                                    // A placeholder keeps slot i open. The kuaishou_enter entry is
                                    // loaded on its own into that placeholder instead of going
                                    // through the grouped ad lists.
                                    artItems.add(new ZhanWei(response.getArtlist().get(i).getAd_type(), response.getArtlist().get(i).getAd_appid()));
                                    ksEntries.put(artItems.get(i), response.getArtlist().get(i).getAd_posid());
                                } else {
                                    artItems.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    AdvertEntity ad = new AdvertEntity();
                                    ad.setProvider_code(response.getArtlist().get(i).getProvider_code());
                                    ad.setAd_type(response.getArtlist().get(i).getAd_type());
                                    ad.setProvider_name(response.getArtlist().get(i).getProvider_name());
                                    ad.setAd_bundleld(response.getArtlist().get(i).getAd_bundleld());
                                    ad.setIs_hot(response.getArtlist().get(i).getIs_hot());
                                    // Index and position both equal i, the row's place in the
                                    // batch. That is also its index in mDataset once insertItems
                                    // puts the batch at index 0 below.
                                    ad.setIndex(i);
                                    ad.setReadcount(response.getArtlist().get(i).getReadcount());
                                    ad.setAd_appid(response.getArtlist().get(i).getAd_appid());
                                    ad.setAd_posid(response.getArtlist().get(i).getAd_posid());
                                    ad.setAd_time(response.getArtlist().get(i).getAd_time());
                                    // A non-numeric ad_pic_mode throws NumberFormatException here
                                    // and stops the whole merge.
                                    ad.setAd_pic_mode(Integer.parseInt(response.getArtlist().get(i).getAd_pic_mode()));
                                    ad.setProfit(response.getArtlist().get(i).getProfit());
                                    ad.setAdvClick(response.getArtlist().get(i).getAdvClick());
                                    ad.setAdvClickProfit(response.getArtlist().get(i).getAdvClickProfit());
                                    ad.setPosition(i);
                                    fbAdvertList.add(ad);
                                }
                            } else if (response.getArtlist().get(i).getItem_type().equals("article")) {
                                // add(i, ...) needs i to be at most the current size. That holds
                                // while every earlier row was an advert or one of the listed
                                // types.
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video_minishare")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_stimulate")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_gaojia")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_activity")) {
                                artItems.add(i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_notice")) {
                                artItems.add(i, response.getArtlist().get(i));
                            }
                        }

                        // The marker is added after the new rows, so it sits between this batch
                        // and the rows already shown.
                        NewArticleEntity article = new NewArticleEntity();
                        article.setItem_type("up_read");
                        artItems.add(article);

                        //移除顶部活动及公告信息
                        if (mDataset.get(0) instanceof NewArticleEntity) {
                            // Only a top_activity or top_notice row at index 0 is removed; such a
                            // row further down stays.
                            if (((NewArticleEntity)mDataset.get(0)).getItem_type().equals("top_activity")) {
                                mDataset.remove(0);
                            } else if (((NewArticleEntity)mDataset.get(0)).getItem_type().equals("top_notice")) {
                                mDataset.remove(0);
                            }
                        }

                        // The batch, marker included, goes in above all existing rows through the
                        // adapter.
                        adapter.insertItems(0, artItems);
                    }
                }
            } else {
                // Rows already present; new rows go at lastSize + i. Example: 20 rows and a 10-row
                // page put row i = 3 at index 23.
                int lastSize = mDataset.size();
                Logger.debugWithTag("ArticalListContent", "loadArtListDataSuc() returned: " + lastSize);
                if (response.getArtlist() != null && response.getArtlist().size() > 0) {
                    // A refresh that reaches this branch is either local or into an empty list;
                    // both append and reset the load-more age.
                    if (isRefresh) {
                        // Same reset as the network-refresh path.
                        adPosition = 0;
                        for (int i = 0; i < response.getArtlist().size(); i++) {
                            long now = System.currentTimeMillis();
                            int v = (new Random().nextInt(300) + 1) * 6000;
                            long s = now - v;
                            long last = now - s;
                            // 转换时差
                            response.getArtlist().get(i).setShorttime(CommonUtils.formatRelativeTime(last));

                            if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                                // The placeholder is appended first, so mDataset.get(lastSize + i)
                                // on the next line is that same object.
                                if (response.getArtlist().get(i).getProvider_code().equals("kuaishou_enter")) {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    // The key is the placeholder object, not its index, because
                                    // pinned rows inserted later move it.
                                    ksEntries.put(mDataset.get(lastSize + i), response.getArtlist().get(i).getAd_posid());
                                } else {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    AdvertEntity ad = new AdvertEntity();
                                    ad.setProvider_code(response.getArtlist().get(i).getProvider_code());
                                    ad.setAd_type(response.getArtlist().get(i).getAd_type());
                                    ad.setProvider_name(response.getArtlist().get(i).getProvider_name());
                                    ad.setAd_bundleld(response.getArtlist().get(i).getAd_bundleld());
                                    ad.setIs_hot(response.getArtlist().get(i).getIs_hot());
                                    ad.setIndex(i);
                                    ad.setReadcount(response.getArtlist().get(i).getReadcount());
                                    ad.setAd_appid(response.getArtlist().get(i).getAd_appid());
                                    ad.setAd_posid(response.getArtlist().get(i).getAd_posid());
                                    ad.setAd_time(response.getArtlist().get(i).getAd_time());
                                    ad.setAd_pic_mode(Integer.parseInt(response.getArtlist().get(i).getAd_pic_mode()));
                                    ad.setProfit(response.getArtlist().get(i).getProfit());
                                    ad.setAdvClick(response.getArtlist().get(i).getAdvClick());
                                    ad.setAdvClickProfit(response.getArtlist().get(i).getAdvClickProfit());
                                    // Refresh appends use the batch index i as the report index,
                                    // while load-more takes the item's own index from the
                                    // response.
                                    ad.setPosition(i + lastSize);
                                    fbAdvertList.add(ad);
                                }
                            } else if (response.getArtlist().get(i).getItem_type().equals("article")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video_minishare")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_stimulate")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_gaojia")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_activity")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_notice")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            }
                        }
                    } else {
                        //加载更多
                        adPosition = adPosition + 1;
                        // Load-more rows are appended after lastSize in the same way as refresh
                        // appends, and their ages come from adPosition, not a random value.
                        for (int i = 0; i < response.getArtlist().size(); i++) {
                            long now = System.currentTimeMillis();
                            // Every row of the k-th load-more page is dated k hours back: page 2
                            // gives 2 * 3600 * 1000 = 7,200,000 ms. The int product overflows once
                            // adPosition passes 596.
                            int v = adPosition * 3600 * 1000;
                            long s = now - v;
                            long last = now - s;
                            // 转换时差
                            response.getArtlist().get(i).setShorttime(CommonUtils.formatRelativeTime(last));

                            if (response.getArtlist().get(i).getItem_type().equals("advert")) {
                                if (response.getArtlist().get(i).getProvider_code().equals("kuaishou_enter")) {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    ksEntries.put(mDataset.get(lastSize + i), response.getArtlist().get(i).getAd_posid());
                                } else {
                                    mDataset.add(new ZhanWei(response.getArtlist().get(i).getAd_type(),response.getArtlist().get(i).getAd_appid()));
                                    AdvertEntity ad = new AdvertEntity();
                                    ad.setProvider_code(response.getArtlist().get(i).getProvider_code());
                                    ad.setAd_type(response.getArtlist().get(i).getAd_type());
                                    ad.setProvider_name(response.getArtlist().get(i).getProvider_name());
                                    ad.setAd_bundleld(response.getArtlist().get(i).getAd_bundleld());
                                    ad.setIs_hot(response.getArtlist().get(i).getIs_hot());
                                    // Load-more reports use the item's index from the response.
                                    ad.setIndex(response.getArtlist().get(i).getIndex());
                                    ad.setReadcount(response.getArtlist().get(i).getReadcount());
                                    ad.setAd_appid(response.getArtlist().get(i).getAd_appid());
                                    ad.setAd_posid(response.getArtlist().get(i).getAd_posid());
                                    ad.setAd_time(response.getArtlist().get(i).getAd_time());
                                    ad.setAd_pic_mode(Integer.parseInt(response.getArtlist().get(i).getAd_pic_mode()));
                                    ad.setProfit(response.getArtlist().get(i).getProfit());
                                    ad.setAdvClick(response.getArtlist().get(i).getAdvClick());
                                    ad.setAdvClickProfit(response.getArtlist().get(i).getAdvClickProfit());
                                    ad.setPosition(i + lastSize);
                                    fbAdvertList.add(ad);
                                }
                            } else if (response.getArtlist().get(i).getItem_type().equals("article")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("video_minishare")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_stimulate")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("weal_gaojia")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("baidu")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_activity")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            } else if (response.getArtlist().get(i).getItem_type().equals("top_notice")) {
                                mDataset.add(lastSize + i, response.getArtlist().get(i));
                            }
                        }
                    }
                }
            }

            // The placeholder row of each ad: the pinned rows put in front below move it, so each ad
            // (and each Kuaishou entry) takes its placeholder's new position before the loaders replace it.
            List<Object> adSlots = new ArrayList<>();
            // Captures each ad's placeholder object before pinned rows shift indexes. It needs
            // ad.getPosition() to be the placeholder's index at this point.
            for (AdvertEntity ad : fbAdvertList) adSlots.add(mDataset.get(ad.getPosition()));
            // 推荐位数据
            if (response.getStricklist() != null && response.getStricklist().size() > 0) {
                // pageIndex starts at 1, and onRefresh and loadMore raise it before asking, so
                // only a response to a page-1 request takes this branch.
                if (pageIndex == 1) {
                    // First page: the pinned list gets the new pinned items and is placed in front
                    // of everything.
                    articleList.addAll(response.getStricklist());
                    mDataset.addAll(0, articleList);
                    Logger.errorWithTag("pageNdex", "走第一个了");
                } else {
                    Logger.errorWithTag("pageNdex", "走第二个了" + mDataset.size());
                    // Removes the old pinned objects by equality, appends the new ones, and puts
                    // the whole list back in front, so pinned rows accumulate across pages.
                    mDataset.removeAll(articleList);
                    articleList.addAll(response.getStricklist());
                    mDataset.addAll(0, articleList);
                    Logger.errorWithTag("pageNdex", "走第二个了 " + response.getStricklist().size() + "个");

                }
            } else {

                // With no new pinned items, the existing ones are still moved back to index 0.
                // This puts them above a batch that insertItems placed there.
                mDataset.removeAll(articleList);
                mDataset.addAll(0, articleList);
                Logger.errorWithTag("pageNdex", "为空· " + (response.getStricklist() == null ? 0 : response.getStricklist().size()) + "个");

            }

            // Re-reads each placeholder's index after the pinned rows moved it. Example: a
            // placeholder at 7 with 3 pinned rows in front ends at 10. indexOf gives -1 if the
            // placeholder is gone.
            for (int i = 0; i < fbAdvertList.size(); i++) fbAdvertList.get(i).setPosition(mDataset.indexOf(adSlots.get(i)));
            // Entry slots load only now, at their final index, and in HashMap order.
            for (Map.Entry<Object, String> entry : ksEntries.entrySet()) loadKsEntry(mDataset.indexOf(entry.getKey()), entry.getValue());

            //对数据进行分类添加广告数据
            if (fbAdvertList.size() > 0) {
                //广告数据分类加载
                for (AdvertEntity ad : fbAdvertList) {
                    Logger.errorWithTag("广告类型", ad.getProvider_code() + "");
                    // "kuaishou", "zhongguan", "baidu" and "baidu_ai" queue only ad type "sdk";
                    // other types keep their placeholder. "gdt" queues "sdk" and loads any other
                    // type singly. "zy" and "in_zy" load singly unless the type is "sdk". Express
                    // and "zm_*" codes queue whatever the type, and unknown codes keep the
                    // placeholder.
                    if (ad.getProvider_code().equals("kuaishou")) {
                        if (ad.getAd_type().equals("sdk")) {
                            ksSdkAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("gdt")) {
                        // Non-sdk "gdt" slots are requested one at a time through the API loader,
                        // not grouped by position id.
                        if (ad.getAd_type().equals("sdk")) {
                            gdtAdvertList.add(ad);
                        } else {
                            loadSingleAd(ad);
                        }
                    } else if (ad.getProvider_code().equals("zhongguan")) {
                        if (ad.getAd_type().equals("sdk")) {
                            zgAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("baidu")) {
                        if (ad.getAd_type().equals("sdk")) {
                            bdAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("baidu_ai")) {
                        if (ad.getAd_type().equals("sdk")) {
                            bdAiAdvertList.add(ad);
                        }
                    } else if (ad.getProvider_code().equals("zy")) {
                        // Each non-sdk "zy" slot gets its own request; "in_zy" below follows the
                        // same rule.
                        if (!ad.getAd_type().equals("sdk")) {
                            loadZyAd(ad);
                        }
                    } else if (ad.getProvider_code().equals("in_zy")) {
                        if (!ad.getAd_type().equals("sdk")) {
                            loadInZyAd(ad);
                        }
                    } else if (ad.getProvider_code().equals("gdt_express")) {
                        // Express codes are grouped without checking ad_type.
                        gdtModelList.add(ad);
                    } else if (ad.getProvider_code().equals("tt_express")) {
                        ttModelList.add(ad);
                    } else if (ad.getProvider_code().equals("zm_sdk")) {
                        zmSdkAdvertList.add(ad);
                    } else if (ad.getProvider_code().equals("zm_ui")) {
                        zmUiAdvertList.add(ad);
                    }
                }
            }

            //zm_sdk广告
            if (zmSdkAdvertList.size() > 0) {
                // All "zm_sdk" slots go to the single feed worker as one group; the worker answers
                // in FeedDataAdObserver.
                setAdvertList(zmSdkAdvertList);
            }

            //头条信息流广告
            if (ttAdvertList.size() > 0) {
                // This group is handled like the others but goes to loadTtAds.
                Logger.errorWithTag("ArticalListContent", "广告测试：列表需要=============" + "头条广告数量=" + ttAdvertList.size());
                // Groups by ad position id so one SDK request per id asks for all its slots, in
                // row order. Example: position ids A, B, A give {A: [first, third], B: [second]}.
                // The same grouping repeats for each provider below.
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : ttAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadTtAds(media);
            }
            //广点通信息流广告
            if (gdtAdvertList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "广点通广告数量=" + gdtAdvertList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : gdtAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                // Grouped native "gdt" slots; loadGdtAdList asks for one list per id.
                loadGdtAdList(media);
            }
            //百度信息流广告
            if (bdAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : bdAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadBaiduSdkAds(media);
            }
            //百度智能推荐广告
            if (bdAiAdvertList.size() > 0) {
                Logger.errorWithTag("info", "智能推荐广告=================bdAiAdvertList=" + bdAiAdvertList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : bdAiAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                // Grouped "baidu_ai" slots; loadBaiduAiAds re-requests shortfalls from the same
                // SDK before any fallback.
                loadBaiduAiAds(media);
            }
            //广点通模板广告
            if (gdtModelList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "广点通模版广告数量=" + gdtModelList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : gdtModelList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadGdtAds(media);
            }
            //快手SDK广告
            if (ksSdkAdvertList.size() > 0) {
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : ksSdkAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadKsAds(media);
            }
            //中关互动广告
            if (zgAdvertList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "中关互动广告数量=" + zgAdvertList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : zgAdvertList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadZgAdList(media);
            }
            //头条模板广告
            if (ttModelList.size() > 0) {
                Logger.errorWithTag("ArticalListContent", "广告测试: 列表需要=============" + "头条模板广告数量=" + ttModelList.size());
                Map<String, List<AdvertEntity>> media = new HashMap<>();
                for (AdvertEntity ad : ttModelList) {
                    List<AdvertEntity> entry = media.get(ad.getAd_posid());
                    if (entry != null) {
                        entry.add(ad);
                    } else {
                        entry = new ArrayList<>();
                        entry.add(ad);
                        media.put(ad.getAd_posid(), entry);
                    }
                }
                loadTtExpressAds(media);
            }

            // Redraws the merged rows now; every loader above answers later through its own
            // replaceItemAt calls.
            adapter.notifyDataSetChanged();

            // Cleared only here on the ok path, after the rows are in, so the scroll trigger
            // cannot start a second load during the merge.
            isLoading = false;
        } else if (response.getRtn_code().equals("R-ART-9999")) {

            // This return code offers to close the activity through showDismissDialog with the
            // server's message.
            isLoading = false;
            showDismissDialog(response.getRtn_msg());
        } else {

            // Other failures show the server message as a long toast and leave rows unchanged.
            isLoading = false;
            Toast.makeText(mContext, response.getRtn_msg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the group for onAdReady and onAdEmpty, sets the worker's request count to one ad per
     * slot and starts the request.
     */
    private void setAdvertList(List<AdvertEntity> adList) {
        adverts = adList;
        // The request count equals the number of "zm_sdk" slots, so onAdReady can pair beans and
        // slots by index.
        adWorker.setRequestCount(adList.size(), 280);
        adWorker.requestProviderAd();
    }

    // 快手列表入口
    private void loadKsEntry(final int position, final String id) {
        // Loads one entry element for the slot. The id must parse as a long; a non-numeric id
        // throws, the outer catch logs it, and the placeholder stays.
        final String TAG = "kuaishou";
        try {
            // The scene is built only from the position id.
            KsScene scene = new KsScene.Builder(Long.valueOf(id))
                    .build();
            KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    // Failure is reported under importtype "listview_a" with the error text. The
                    // placeholder row stays in the list.
                    try {
                        AdvPullReport request2 = new AdvPullReport();
                        request2.setAdvpositionid(id);
                        request2.setPullNum(1);
                        request2.setImporttype("listview_a");
                        request2.setAd_type_name("zhongguan");
                        request2.setAdname("快手小视频入口");
                        request2.setAds_name("快手小视频入口");
                        request2.setScene("");
                        request2.setEvent("adpull_ad_error");
                        request2.setErrMsg(msg);
                        request2.setNetprovider(DeviceUtils2.getNetProvider(MyApplication.getAppContext()));

                        AdReportApi.uploadAdvPullReport(request2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.errorWithTag(TAG, "onError: ================" + errorCode + msg);
                }

                // The SDK hands back Object; it is cast to KsEntryElement before use.
                @Override
                public void onEntryLoad(@Nullable Object ksEntryElement) {
                    handleEntryElement((KsEntryElement) ksEntryElement);
                }

                // Reports success, then wraps the element with its id and row in a KSEnterBean
                // that replaces the placeholder.
                public void handleEntryElement(@Nullable KsEntryElement ksEntryElement) {
                    try {
                        AdvPullReport request2 = new AdvPullReport();
                        request2.setAdvpositionid(id);
                        request2.setPullNum(1);
                        request2.setImporttype("listview_a");
                        request2.setAd_type_name("zhongguan");
                        request2.setAdname("快手小视频入口");
                        request2.setAds_name("快手小视频入口");
                        request2.setScene("");
                        request2.setEvent("adpull_req_success");
                        request2.setNetprovider(DeviceUtils2.getNetProvider(MyApplication.getAppContext()));

                        AdReportApi.uploadAdvPullReport(request2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 更新列表
                    KSEnterBean ksEnterBean = new KSEnterBean();
                    ksEnterBean.setEntryElemet(ksEntryElement);
                    ksEnterBean.setId(id);
                    ksEnterBean.setPosition(position);
                    // position is the placeholder's index when the request was made; rows added or
                    // removed before this callback shift it.
                    adapter.replaceItemAt(position, ksEnterBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failure only clears isLoading; rows and views stay as they are.
     */
    @Override
    public void showError(boolean newItem) {
        isLoading = false;
    }

    /**
     * Ends both refresh and load-more and stops the shimmer. It shows the list when there are rows
     * and the empty view otherwise.
     */
    @Override
    public void hideLoading() {
        springView.onFinishFreshAndLoad();
        if (shimmer != null) {
            if (shimmer.isAnimating()) {
                shimmer.cancel();
            }
        }
        // An empty result shows the empty view, whose tap handler retries.
        if (mDataset.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            springView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            springView.setVisibility(View.VISIBLE);
        }
        // Clears isLoading on every finish, even one without showArtList.
        isLoading = false;
    }


    /**
     * A pull-down raises pageIndex and, with a connection, resets the tab badge and refresh
     * marker, then asks for the new page with direction "up".
     */
    @Override
    public void onRefresh() {
        // pageIndex rises on every pull as well as on load-more, so later refreshes never ask for
        // page 1 again.
        pageIndex++;
        if (NetworkUtils2.isNetworkConnected()) {
            // TabRefreashEvent(0) and TabBargeEntity(0) go to other EventBus subscribers before
            // the request starts.
            EventBus.getDefault().post(new TabRefreashEvent(0));
            EventBus.getDefault().post(new TabBargeEntity(0));
            Logger.error("___onrefresh_pageIndex:" + pageIndex);
            presenter.loadNewArtList(false, true, "up", pageIndex + "",
                    channelId2, 0);
            MobclickAgent.onEvent(mContext, "art_down_refresh");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Footer pull-up path, the same request as the scroll trigger but without setting isLoading.
     */
    @Override
    public void onLoadmore() {
        loadMore();
    }


    /**
     * Shared by the scroll trigger and the footer. It posts TabBargeEntity(8), raises pageIndex
     * and asks for the next page with direction "down".
     */
    private void loadMore() {
        // Posted even when offline, before the connection check.
        EventBus.getDefault().post(new TabBargeEntity(8));
        // Offline, pageIndex still rises and no request is sent.
        pageIndex++;
        if (NetworkUtils2.isNetworkConnected()) {
            Logger.error("__onload_pageIndex:" + pageIndex);
            presenter.loadNewArtList(false, false, "down", pageIndex + "",
                    channelId2, 0);
            MobclickAgent.onEvent(mContext, "art_up_refresh");
        }
    }

    /**
     * 显示不喜欢原因弹窗
     *
     * @param anchorView
     */
    private void showUnlikePopup(View anchorView, final List<UserUnlikeWorldResponse.DataBean> datas,
                                 final int pos) {
        // Shows the reason popup for row pos, above the anchor near the screen bottom and below it
        // otherwise.
        int height = anchorView.getHeight();
        final int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // Example: a 1920 px screen and an anchor top at 1800 leave 1920 - 50 - 1800 = 70 px. That
        // is less than dip2px(80), 240 px at 3x, so the popup opens above.
        if (DeviceUtils2.getScreenHeight(MyApplication.getAppContext()) - 50 - location[1]
                < DeviceUtils2.dip2px(80)) {
            // The same horizontal offset of -20 is used for both placements.
            newsDelPop.offset(-20, 0);
            newsDelPop.anchorView(anchorView).gravity(Gravity.TOP).setBackReason(datas, true, pos, 1).show();
        } else {
            newsDelPop.offset(-20, 0);
            newsDelPop.anchorView(anchorView).gravity(Gravity.BOTTOM).setBackReason(datas,
                    false, pos, 1).show();
        }
        // A plain click only closes the popup. onUnlike closes it, reports the reason and may open
        // the report screen.
        newsDelPop.setClickListener(new NewsDelPop.onClickListener() {

            @Override
            public void onClick(int pos) {
                newsDelPop.dismiss();
            }

            @Override
            public void onUnlike(int pos) {
                newsDelPop.dismiss();
                // pos indexes the reasons of the latest fetch, so a position past its end does
                // nothing.
                if (unlikeReasons.size() > pos) {
                    //上传不喜欢
                    reportUnlike(pos);
                    //打开爆料
                    UserUnlikeWorldResponse.DataBean dataBean = unlikeReasons.get(pos);
                    // Reason type id "99" also opens the report screen for articleId with source
                    // "artlist".
                    if (dataBean != null && dataBean.getType_id().equals("99")) {
                        ActivityNavigator.getInstance().openJuBaoActivity(
                                getActivity(), articleId, "", "artlist");
                    }
                }
            }
        });
    }

    /**
     * 不喜欢上报请求
     */
    private void reportUnlike(int pos) {
        // Posts the shield report for articleId with the reason at pos, under the stored user
        // name. Whatever the outcome, onFinished then removes the row at lastPosition, so the row
        // goes even if the post fails.
        String openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");

        ReportUserUnlikeRequest unlike = new ReportUserUnlikeRequest();
        // articleId comes from the latest unlike tap, not from pos, which indexes only the
        // reasons.
        unlike.setArticleid(articleId);
        unlike.setOpenid(openid);
        unlike.setTypeid(unlikeReasons.get(pos).getType_id());
        unlike.setTypename(unlikeReasons.get(pos).getType_name());
        BaseRequestEntity request = new BaseRequestEntity();
        request.setVersion(DeviceUtils2.getVersionName());
        request.setPars(unlike);
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        // The JSON is URL-encoded twice here, while fetchShieldKeywords sends its JSON unencoded.
        String encryData = CommonUtils.urlEncode(CommonUtils.urlEncode(jsonData));
        Logger.debugWithTag("ArticalListContent", "不喜欢上报 URL= " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=ARTICLE_SHIELD&jdata=" + jsonData);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "APP_SIGN_PLACEHOLDER");
        params.addBodyParameter("optversion", "1.0");
        params.addBodyParameter("opttype", "ARTICLE_SHIELD");
        params.addBodyParameter("jdata", encryData);
        // Success and failure only log; the row removal is in onFinished.
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("ArticalListContent", "不喜欢上报 result = " + result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debugWithTag("ArticalListContent", "不喜欢上报失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
                // Removes the tapped row only while the index is still inside the list; the whole
                // list is redrawn.
                if (mDataset.size() > lastPosition) {
                    mDataset.remove(lastPosition);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 获取屏蔽关键词
     */
    private void fetchShieldKeywords(final View view, final int position, String ser) {
        // Posts the article id with a 1 s read and connect timeout. A non-empty ok reply stores
        // the reasons and sends view, list and position to the handler, which shows the popup;
        // empty lists, failures and timeouts show nothing.
        UnlikeArtRequest unlike = new UnlikeArtRequest(ser);
        BaseRequestEntity request = new BaseRequestEntity();
        request.setVersion(DeviceUtils2.getVersionName());
        request.setPars(unlike);
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        Logger.debugWithTag("ArticalListContent", "获取屏蔽关键词 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=SHIELD_TYPE&jdata=" + jsonData);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "APP_SIGN_PLACEHOLDER");
        // The short timeouts keep the wait after a tap brief; a slow server ends in onFailed with
        // no popup.
        params.setReadTimeout(1000);
        params.setConnectTimeout(1000);
        params.addBodyParameter("optversion", "1.0");
        params.addBodyParameter("opttype", "SHIELD_TYPE");
        params.addBodyParameter("jdata", jsonData);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("获取屏蔽词成功 result = " + result);
                UserUnlikeWorldResponse mJson = new Gson().fromJson(result,
                        new TypeToken<UserUnlikeWorldResponse>(){}.getType());
                // A null reply, a ret other than "ok" or an empty list shows no popup.
                if (mJson != null && mJson.getRet().equals("ok") &&
                        mJson.getData() != null && mJson.getData().size() > 0) {
                    Logger.debugWithTag("ArticalListContent", "mJson.getData().size() = " + mJson.getData().size());
                    // Stored before the message is sent, so onUnlike and reportUnlike read this
                    // reply's reasons.
                    unlikeReasons = mJson.getData();
                    UserUnlikeReasonEntity entity = new UserUnlikeReasonEntity(view, mJson.getData());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = entity;
                    msg.arg1 = position;
                    // The handler thread builds the popup, so it works from any callback thread.
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debug("获取屏蔽词失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 显示提示
     *
     * @param isShow
     * @param content
     */
    private void showTip(boolean isShow, String content) {
        // Sets the text, then animates the tip's height: up to 35 dp in 100 ms with a scale
        // animation, or back to 0 in 500 ms.
        tipView.setText(content);
        ValueAnimator valueAnimator = null;
        if (isShow) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.view_scale_anim);
            tipView.startAnimation(shakeAnimation);
            // Example: at 3x density dip2px(35) is 105 px, so the height goes 0 to 105 px.
            valueAnimator = ValueAnimator.ofInt(0, DeviceUtils2.dip2px(35));
            valueAnimator.setDuration(100);
        } else {
            valueAnimator = ValueAnimator.ofInt(DeviceUtils2.dip2px(35), 0);
            // The hide has no scale animation and runs five times longer than the show.
            valueAnimator.setDuration(500);
        }

        // Each animated value becomes the layout height, and requestLayout applies it every frame.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                tipView.getLayoutParams().height = currentValue;
                tipView.requestLayout();
            }
        });
        valueAnimator.start();

    }

    /**
     * Only "act_click_qiandao_" is acted on here, by logging; the other two registered actions do
     * nothing in this override.
     */
    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        if (action.equals("act_click_qiandao_")) {
            Logger.error("----收到签完到后显示右下角收徒---广播事件---");
        }
    }

    /**
     * Every tap first broadcasts "act_user_touch_back_". Then the tapped view either plays its
     * slide-back or opens what swiperBarBean offers, depending on adLoaded.
     */
    @Override
    public void onClick(View v) {
        // Sent before the switch, so it goes out for any view routed here.
        LocalBroadcastSender.sendAction(mContext,
                "act_user_touch_back_");
        switch (v.getId()) {
            case R.id.image_artical_list_f_06://金币暴动
                // Once adLoaded is true, every floating icon only plays its animation. The server
                // link in swiperBarBean is used only before that.
                if (adLoaded) {
                    showViewAnim(floatImageSixth);
                } else {
                    // 看看服务器有没有赋值
                    if (swiperBarBean != null) {
                        // 优先服务器赋值,不能为空才行
                        if (swiperBarBean.getLinkurl() != null && !swiperBarBean.getLinkurl().equals("")) {
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    swiperBarBean.getLinkurl());
                        } else {
                            // 这个里面是查分享语,不能为空才行
                            if (swiperBarBean.getSwiperbarAry() != null && swiperBarBean.getSwiperbarAry().size() > 0) {
                                MobclickAgent.onEvent(mContext, "art_shoutu");
                                AndroidJsUtils androidJsUtils = new AndroidJsUtils(mContext,
                                        (MainActivity) mContext,true);
                                Random random = new Random();
                                // rand_num falls in 1..n for n share entries. Example: n = 3 and
                                // rand_num 3 shares entry 2 with its userPic; rand_num 2 uses
                                // entry 1's picUrl.
                                int rand_num = random.nextInt(swiperBarBean.getSwiperbarAry().size()) + 1;
                                Logger.error("wxtimeline_rand_num:" + rand_num);

                                // rand_num 1 shares entry 0 to "weixintmline" with its text,
                                // picture and link. Higher numbers use shouTuShareToWXAPP with
                                // that entry's title and picture.
                                if (rand_num != 1) {
                                    // 邀请徒弟
                                    androidJsUtils.shouTuShareToWXAPP(rand_num + "",
                                            swiperBarBean.getSwiperbarAry().get(rand_num - 1).title,
                                            rand_num - 1 == 2 ? swiperBarBean.getSwiperbarAry().get(rand_num - 1).userPic :
                                                    swiperBarBean.getSwiperbarAry().get(rand_num - 1).picUrl);

                                } else {
                                    // Entry 0 supplies title, share text, user picture and link.
                                    androidJsUtils.share(swiperBarBean.getSwiperbarAry().get(0).title + "", swiperBarBean.getSwiperbarAry().get(0).shareText,
                                            swiperBarBean.getSwiperbarAry().get(0).userPic, "", "" + swiperBarBean.getSwiperbarAry().get(0).linkUrl
                                            , "weixintmline");
                                }
                            }

                        }
                    }
                }

                break;
            case R.id.message_view:

                if (adLoaded) {
                    showViewAnim(messageLayout);
                } else {
                    // 服务器通知跳转指定界面
                    ActivityNavigator.getInstance().openDoWebView(mActivity,
                            swiperBarBean.getLinkurl());
                    messageLayout.setVisibility(View.GONE);
                }
                break;

            // Icons 1 to 5 open linkurl whenever it is non-null, even when empty, while icon 6
            // needs a non-empty link and otherwise shares.
            case R.id.image_artical_list_f_01:
                if (adLoaded) {
                    showViewAnim(floatImageFirst);
                } else {
                    // 服务器通知跳转指定界面
                    if (swiperBarBean != null) {
                        // Only null is checked here, so an empty link is opened as it is.
                        if (swiperBarBean.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    swiperBarBean.getLinkurl());
                        }
                    }
                }
                break;
            case R.id.image_artical_list_f_05:
                if (adLoaded) {
                    showViewAnim(floatImageFifth);
                } else {
                    // 服务器通知跳转指定界面
                    if (swiperBarBean != null) {
                        if (swiperBarBean.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    swiperBarBean.getLinkurl());
                        }
                    }
                }
                break;

            case R.id.image_artical_list_f_02:
                if (adLoaded) {
                    showViewAnim(floatImageSecond);
                } else {
                    // 服务器通知跳转指定界面
                    if (swiperBarBean != null) {
                        if (swiperBarBean.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    swiperBarBean.getLinkurl());
                        }
                    }
                }
                break;
            case R.id.image_artical_list_f_03:
                if (adLoaded) {
                    showViewAnim(floatImageThird);
                } else {
                    // 服务器通知跳转指定界面
                    if (swiperBarBean != null) {
                        if (swiperBarBean.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    swiperBarBean.getLinkurl());
                        }
                    }
                }
                break;
            case R.id.image_artical_list_f_04:
                if (adLoaded) {
                    showViewAnim(floatImageFourth);
                } else {
                    // 服务器通知跳转指定界面
                    if (swiperBarBean != null) {
                        if (swiperBarBean.getLinkurl() != null) {
                            // 服务器通知跳转指定界面
                            ActivityNavigator.getInstance().openDoWebView(mActivity,
                                    swiperBarBean.getLinkurl());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 隐藏控件，沿X方向将控件移出，只留出50像素
     */
    private void hideViewAnim(final View view) {
        // Slides the view so only 50 px stay on screen. Icons 1, 3 and 5 move left by width - 50;
        // icons 2, 4 and 6, the message view and the apprentice view move right. Example: a 200 px
        // icon ends at -150 or 150.
        Logger.d("ArticalListContent", "hide  translationX = " + view.getTranslationX());
        if (hideAnimator == null) {
            hideAnimator = new AnimatorSet();
        }
        ObjectAnimator oba = null;
        // Each case animates translationX from 0, whatever offset the view has now.
        if (view.getId() == R.id.image_artical_list_f_01) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()+50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_02) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_03) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()+50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_04) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_05) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()+50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_06) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.message_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        } else if (view.getId() == R.id.apprentice_read_reward_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()-50);
            oba.setDuration(400);
        }
        // Adds this view's animator to the shared set before the running check.
        hideAnimator.play(oba);
        // While a hide is running, further calls return here without starting anything.
        if (hideAnimator.isRunning()) {
            return;
        }
        // Example: two scroll starts in a row run only the first hide; the second sees adLoaded
        // true.
        if (!adLoaded) {
            hideAnimator.start();
            adLoaded = true;
            isShown = false;
        }
    }

    /**
     * 显示控件，将控件X方向位置恢复到初始状态
     */
    private void showViewAnim(final View view) {
        // Reverses hideViewAnim: the view moves from its hidden offset, ±(width - 50), back to 0
        // over 400 ms.
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
        }

        ObjectAnimator oba = null;
        // Same side rule as the hide: odd icons come from the left, and the others from the right.
        if (view.getId() == R.id.image_artical_list_f_01) {
            oba = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_02) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_03) {
            oba = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_04) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_05) {
            oba = ObjectAnimator.ofFloat(view, "translationX", -view.getWidth() + 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.image_artical_list_f_06) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.message_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        } else if (view.getId() == R.id.apprentice_read_reward_view) {
            oba = ObjectAnimator.ofFloat(view, "translationX", view.getWidth() - 50, 0);
            oba.setDuration(400);
        }

        // Adds the animator to the shared show set; a running set returns before start.
        showAnimator.play(oba);
        if (showAnimator.isRunning()) {
            return;
        }
        // Runs only after a hide or on the first call, and flips the pair so the next hide can
        // run.
        if (!isShown) {
            showAnimator.start();
            adLoaded = false;
            isShown = true;
        }
    }

    /**
     * 加载后台返回的一条广告
     * @param advertEntity 后台返回的广告
     */
    public void loadSingleAd(final AdvertEntity advertEntity) {
        // Single API request for a non-sdk "gdt" slot, with ad_bundleld as the first id and
        // ad_appid as the second. Success copies the slot's metadata onto the item and replaces
        // the placeholder; failure reports and asks the fallback for this one slot.
        Context context=mContext;
        String wxAppId =advertEntity.getAd_bundleld();
        String gdtAppId =advertEntity.getAd_appid();
        String posId=advertEntity.getAd_posid();
        // The request uses mContext; ids come from the slot's own advert.
        AdLibRegistry.getGuangdianApiImpl().requestClickAd(context,wxAppId,gdtAppId,posId, new AdCallbacks.ApiAdCallback<NativeAdItem>() {
            @Override
            public void onADReqSuccess(NativeAdItem nativeAd) {
                if (nativeAd != null) {
                    nativeAd.setIndex(advertEntity.getIndex());
                    nativeAd.setAd_time(advertEntity.getAd_time());
                    nativeAd.setReadcount(advertEntity.getReadcount());
                    nativeAd.setIs_hot(advertEntity.getIs_hot());
                    AdReportApi.reportAdResult("gdt_api","normal",channelId2,advertEntity.getAd_posid(),"success",nativeAd.getTitle(),advertEntity.getIndex());
                    // ad_pic_mode 0 keeps the item's own layout type; any other value overrides
                    // it.
                    if (advertEntity.getAd_pic_mode() != 0) {
                        nativeAd.setAdType(advertEntity.getAd_pic_mode());
                    }
                    // An empty app id keeps whatever the item already has.
                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                        nativeAd.setAppId(advertEntity.getAd_appid());
                    }
                    // Replaces the row at the slot's position; a null item leaves the placeholder.
                    adapter.replaceItemAt(advertEntity.getPosition(), nativeAd);
                }
            }

            @Override
            public void onADReqFailed(String s) {
                // A failure is reported with an empty value where success passes nativeAd.getTitle().
                AdReportApi.reportAdResult("gdt_api","normal",channelId2,advertEntity.getAd_posid(),"fail","",advertEntity.getIndex());
                // The fallback gets this slot's position, index, time, read count and hot flag.
                if (advert != null)
                    requestFillAdvert(advertEntity.getPosition(), advertEntity.getIndex(), advertEntity.getAd_time(), advertEntity.getReadcount(), advertEntity.getIs_hot());
            }
        });
    }

    /**
     * 加载后台返回的广点通广告列表
     * @param gdtMap 后台返回的广告列表
     */
    public void loadGdtAdList(final Map<String,List<AdvertEntity>> gdtMap) {
        // One native list request per position id, for as many ads as that id has slots. The first
        // slot's app id serves the whole group.
        for (Map.Entry<String,List<AdvertEntity>> entry : gdtMap.entrySet()) {
            Context context=mContext;
            // Groups are built per position id, so every slot in a group shares the id, and the
            // first one's app id is taken for all.
            String appid=entry.getValue().get(0).getAd_appid();
            String posid=entry.getKey();
            int num=entry.getValue().size();
            // No pull reports are sent for this provider; only per-ad result reports below.
            AdLibRegistry.getGuangdianApi().loadNativeAdList(context,appid, posid, num, new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                @Override
                public void onADReqFailed(String s) {
                    // A failure sends the whole gdtMap, every id's slots, to the fallback, not
                    // just this entry's.
                    if (advert != null) {
                        renderMapAdverts(gdtMap);
                    }
                }

                @Override
                public void onADShow(List<GdtVideoAd> list) {

                }

                @Override
                public void onADClick(List<GdtVideoAd> list) {

                }

                @Override
                public void onADReqSuccess(List<GdtVideoAd> gdtVideoAds) {
                    // Shortfall example: 3 slots and 2 ads fill slots 0 and 1, and slot 2 goes to
                    // the fallback.
                    if (gdtVideoAds.size() < entry.getValue().size()) {
                        for (int index = 0; index < gdtVideoAds.size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            GdtVideoAd gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("gdt_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.getTitle(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                        // 返回的广告不够时，剩下的广告位交给补量逻辑
                        Map<String,List<AdvertEntity>> remainMap = new HashMap<>();
                        List<AdvertEntity> fillAdvs = new ArrayList<>();
                        // The remaining slots keep their order, starting right after the last
                        // filled one.
                        for (int index1 = gdtVideoAds.size(); index1 < entry.getValue().size(); index1++) {
                            fillAdvs.add(entry.getValue().get(index1));
                        }
                        remainMap.put(entry.getKey(), fillAdvs);
                        if (fillAdvs.size() > 0) {
                            if (advert != null) {
                                renderMapAdverts(remainMap);
                            }
                        }
                    } else {
                        // Enough ads: each slot gets the ad of the same index, and any extra ads
                        // are not placed.
                        for (int index = 0; index < entry.getValue().size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            GdtVideoAd gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("gdt_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.getTitle(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载后台返回的中关sdk广告列表
     * @param zgMap 后台返回的广告列表
     */
    public void loadZgAdList(final Map<String,List<AdvertEntity>> zgMap) {
        for (Map.Entry<String,List<AdvertEntity>> entry : zgMap.entrySet()) {

            // Reports the pull for this id with the slot count before the request starts.
            AdvPullReport advPullReport=new AdvPullReport();
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setImporttype("listview_a");
            advPullReport.setAd_type_name("zhongguan");
            advPullReport.setAdname("中关sdk");
            advPullReport.setAds_name("中关");
            advPullReport.setScene("");
            advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            Activity context=getActivity();
            String appid=entry.getValue().get(0).getAd_appid();
            String posid=entry.getKey();
            int num=entry.getValue().size();
            // The request uses the host activity, not mContext, and asks for one ad per slot.
            AdLibRegistry.getCloseSdk().loadAdList(context, appid, posid, num, new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                @Override
                public void onADError(String errMsg) {
                    AdvPullReport advPullReport=new AdvPullReport();
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setImporttype("listview_a");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_ad_error");
                    advPullReport.setErrMsg(errMsg);
                    advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (advert != null) {
                        renderMapAdverts(zgMap);
                    }
                }

                // Request failure, reported as "adpull_req_failed" with the message.
                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport=new AdvPullReport();
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setImporttype("listview_a");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(s);
                    advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (advert != null) {
                        renderMapAdverts(zgMap);
                    }
                }

                @Override
                public void onADReqSuccess(List<AnalyticsNativeAd> gdtVideoAds) {

                    AdvPullReport advPullReport=new AdvPullReport();
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setImporttype("listview_a");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // Same shortfall rule as loadGdtAdList: received ads fill slots in order and
                    // the rest go to the fallback.
                    if (gdtVideoAds.size() < entry.getValue().size()) {
                        for (int index = 0; index < gdtVideoAds.size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            AnalyticsNativeAd gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("zg_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.getTitle(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                        // 返回的广告不够时，剩下的广告位交给补量逻辑
                        Map<String,List<AdvertEntity>> remainMap = new HashMap<>();
                        List<AdvertEntity> fillAdvs = new ArrayList<>();
                        for (int index1 = gdtVideoAds.size(); index1 < entry.getValue().size(); index1++) {
                            fillAdvs.add(entry.getValue().get(index1));
                        }
                        remainMap.put(entry.getKey(), fillAdvs);
                        if (fillAdvs.size() > 0) {
                            if (advert != null) {
                                renderMapAdverts(remainMap);
                            }
                        }
                    } else {
                        for (int index = 0; index < entry.getValue().size(); index++) {
                            AdvertEntity advertEntity = entry.getValue().get(index);
                            AnalyticsNativeAd gdtApiAd =gdtVideoAds.get(index);
                            gdtApiAd.setIndex(advertEntity.getIndex());
                            gdtApiAd.setAd_time(advertEntity.getAd_time());
                            gdtApiAd.setReadcount(advertEntity.getReadcount());
                            gdtApiAd.setIs_hot(advertEntity.getIs_hot());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                gdtApiAd.setAppId(advertEntity.getAd_appid());
                            }
                            AdReportApi.reportAdResult("zg_sdk","normal",channelId2,entry.getKey(),"success",gdtApiAd.getTitle(),advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), gdtApiAd);
                        }
                    }
                }
            });
        }
    }

    // Requests Baidu SDK ads per ad position; positions the SDK could not fill are requested again,
    // and on failure the fallback adverts are rendered.
    public void loadBaiduSdkAds(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            {
                // 上报触发广告数量
                AdvPullReport report = new AdvPullReport();
                // Pull reports for this provider use the BD_ZXR click counter from MyApplication.
                report.setPullNum(entry.getValue().size());
                report.setAdvpositionid(entry.getKey());
                report.setImporttype("listview_a");
                report.setAd_type_name("bd_sdk");
                report.setAdname("百度sdk");
                report.setAds_name("百度");
                report.setScene("");
                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                AdReportApi.uploadAdvPullReport(report);
            }

            // Targeting hints come from MyApplication: page title, category and label set by the
            // last article tap, plus user sex.
            AdLibRegistry.getBaiduSdk().loadFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                    MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {

                        @Override
                        public void onADReqSuccess(List<BrandAdItem> list) {
                            // 上报请求成功
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setPullNum(entry.getValue().size());
                                report.setAdvpositionid(entry.getKey());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_sdk");
                                report.setAdname("百度sdk");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            Logger.errorWithTag("百度广告请求", "onADReqSuccess() returned:-------- " + list.size());
                            // When some ads came back, the rest are requested again from this same
                            // loader; when none came back, they go to the fallback. Example: 4
                            // slots and 1 ad re-request 3, and if that returns 0, those 3 go to
                            // the fallback.
                            if (list.size() < entry.getValue().size()) {

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }

                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> adverts = new ArrayList<>();

                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    adverts.add(entry.getValue().get(i));
                                }

                                map.put(entry.getKey(), adverts);
                                // Recursion ends once a request returns nothing or enough.
                                if (list.size() > 0) {
                                    loadBaiduSdkAds(map);
                                } else if (advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            // 上报请求失败
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setPullNum(entry.getValue().size());
                                report.setAdvpositionid(entry.getKey());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_sdk");
                                report.setAdname("百度sdk");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(errMsg);
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            Logger.errorWithTag("百度广告请求", "onADReqFailed() returned: " + errMsg);
                            // adverts here is the method's map, all ids, not the remainder list
                            // declared inside the success branch.
                            if (advert != null) {
                                renderMapAdverts(adverts);
                            }
                        }
                    });
        }
    }

    /**
     * Same steps as loadBaiduSdkAds, but with template feed ads, "bd_ai" reports and the BD_MB
     * click counter. Shortfalls are re-requested from itself first.
     */
    public void loadBaiduAiAds(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            {
                // 上报触发广告数量
                AdvPullReport report = new AdvPullReport();
                report.setAdvpositionid(entry.getKey());
                report.setPullNum(entry.getValue().size());
                report.setImporttype("listview_a");
                report.setAd_type_name("bd_ai");
                report.setAdname("百度ai");
                report.setAds_name("百度");
                report.setScene("");
                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                report.setClickcount(MyApplication.getAdClickCountBD_MB());

                AdReportApi.uploadAdvPullReport(report);
            }

            // Same targeting hints as loadBaiduSdkAds.
            AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                    MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {

                        @Override
                        public void onADReqSuccess(List<BrandAdItem> list) {
                            // 上报请求成功
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(entry.getKey());
                                report.setPullNum(entry.getValue().size());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_ai");
                                report.setAdname("百度ai");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_MB());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());

                            if (list.size() < entry.getValue().size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.getTitle(), advertEntity.getIndex());
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }

                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> adverts = new ArrayList<>();

                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    adverts.add(entry.getValue().get(i));
                                }

                                map.put(entry.getKey(), adverts);
                                // Re-requests only the unfilled slots while ads keep coming; a
                                // zero result goes to the fallback.
                                if (list.size() > 0) {
                                    loadBaiduAiAds(map);
                                } else if (advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    BrandAdItem brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setAdType(advertEntity.getAd_pic_mode());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            // 上报请求失败
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(entry.getKey());
                                report.setPullNum(entry.getValue().size());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_ai");
                                report.setAdname("百度ai");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(errMsg);
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_MB());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            // Failure sends the whole input map to the fallback.
                            if (advert != null) {
                                renderMapAdverts(adverts);
                            }
                        }
                    });
        }
    }

    // Requests Toutiao express ads; positions left unfilled are handed to the fallback adverts.
    public void loadTtExpressAds(final Map<String, List<AdvertEntity>> adverts) {
        // Width is the screen width converted to dp and is shared by every request in the loop.
        int adWidth = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            {
                // 上报触发广告数量
                AdvPullReport report = new AdvPullReport();
                report.setAdvpositionid(entry.getKey());
                report.setPullNum(entry.getValue().size());
                report.setImporttype("listview_a");
                report.setAd_type_name("tt_express");
                report.setAdname("头条模版");
                report.setAds_name("头条");
                report.setScene("");
                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                report.setClickcount(MyApplication.getAdClickCountTT_MB());

                AdReportApi.uploadAdvPullReport(report);
            }

            // Asks for as many express ads as this id has slots.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, adWidth, 0, entry.getValue().size(), entry.getKey(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                @Override
                public void onADReqSuccess(List<ExpressAdWrapper> list) {
                    // 上报请求成功
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(entry.getKey());
                        report.setPullNum(entry.getValue().size());
                        report.setImporttype("listview_a");
                        report.setAd_type_name("tt_express");
                        report.setAdname("头条模版");
                        report.setAds_name("头条");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                        report.setClickcount(MyApplication.getAdClickCountTT_MB());

                        AdReportApi.uploadAdvPullReport(report);
                    }

                    // Shortfall: received ads fill slots in order, and the rest go to the fallback
                    // without a retry.
                    if (list.size() < entry.getValue().size()) {
                        Logger.errorWithTag("ArticalListContent", "广告测试: 请求成功不够=============头条模版数量=" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            ExpressAdWrapper expressAdWrapper = list.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", channelId2, entry.getKey(), "success", "头条模版", advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), expressAdWrapper);
                        }

                        Map<String, List<AdvertEntity>> map = new HashMap<>();
                        List<AdvertEntity> adverts = new ArrayList<>();

                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            adverts.add(entry.getValue().get(i));
                        }
                        Logger.errorWithTag("ArticalListContent", "广告测试: 请求成功不够=============需要请求打底数量=" + adverts.size());
                        map.put(entry.getKey(), adverts);
                        // The fallback runs only when slots remain and a fallback advert exists.
                        if (adverts.size() > 0 && advert != null) {
                            renderMapAdverts(map);
                        }
                    } else {
                        Logger.errorWithTag("ArticalListContent", "广告测试: 请求成功够=============头条模版数量=" + list.size());
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            ExpressAdWrapper expressAdWrapper = list.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", channelId2, entry.getKey(), "success", "头条模版", advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), expressAdWrapper);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errMsg) {
                    // 上报请求失败
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(entry.getKey());
                        report.setPullNum(entry.getValue().size());
                        report.setImporttype("listview_a");
                        report.setAd_type_name("tt_express");
                        report.setAdname("头条模版");
                        report.setAds_name("头条");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setErrMsg(errMsg);
                        report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                        report.setClickcount(MyApplication.getAdClickCountTT_MB());

                        AdReportApi.uploadAdvPullReport(report);
                    }

                    // Failure sends the whole map of every id to the fallback.
                    if (advert != null) {
                        renderMapAdverts(adverts);
                    }
                }
            });
        }
    }

    /** Requests Kuaishou feed ads for every ad position and puts them into the list. */
    public void loadKsAds(Map<String, List<AdvertEntity>> advertMap) {
        // Requests "kuaishou" feed ads per position id. No slot metadata or per-ad report is
        // attached to the holders, unlike other loaders.
        for (Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
            // Full width, height from content.
            ADSize m = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("listview_a");
            report.setAd_type_name("kuaishou");
            report.setAdname("\u5feb\u624b\u4fe1\u606f\u6d41");
            report.setAds_name("\u5feb\u624b");
            report.setScene("");
            report.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(report);
            // App id from the first slot, count equal to the slot count.
            AdLibRegistry.getAdSdkApi().loadFeedAdList(
                    mContext,
                    m,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                        @Override
                        public void onADReqSuccess(List<KsFeedAdHolder> adHolders) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("kuaishou");
                            report.setAdname("\u5feb\u624b\u4fe1\u606f\u6d41");
                            report.setAds_name("\u5feb\u624b");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            // Shortfall: received holders fill slots in order and the rest go to
                            // the fallback.
                            if (adHolders.size() < entry.getValue().size()) {
                                // Fewer ads than requested: place the ones received, request the rest again
                                for (int index = 0; index < adHolders.size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    KsFeedAdHolder holder = adHolders.get(index);
                                    if (adapter != null) {
                                        adapter.replaceItemAt(advertEntity.getPosition(), holder);
                                    }
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = adHolders.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                map.put(entry.getKey(), list);
                                // The remainder goes to the fallback only when it is non-empty and
                                // a fallback advert exists.
                                if (list.size() > 0 && advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                for (int index = 0; index < entry.getValue().size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    KsFeedAdHolder holder = adHolders.get(index);
                                    if (adapter != null) {
                                        adapter.replaceItemAt(advertEntity.getPosition(), holder);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String reqErrorMsg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("kuaishou");
                            report.setAdname("\u5feb\u624b\u4fe1\u606f\u6d41");
                            report.setAds_name("\u5feb\u624b");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(reqErrorMsg);
                            report.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            // Failure sends the whole advertMap to the fallback.
                            if (advert != null) {
                                renderMapAdverts(advertMap);
                            }
                        }
                    });
        }
    }

    /** Requests GDT express template ads for every ad position and puts them into the list. */
    public void loadGdtAds(final Map<String, List<AdvertEntity>> advertMap) {
        // Requests express ads per position id, each sized full width with height from content.
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setAdvpositionid(entry.getKey());
            report.setPullNum(entry.getValue().size());
            report.setImporttype("listview_a");
            report.setAd_type_name("gdt_express");
            report.setAdname("\u5e7f\u70b9\u901a\u6a21\u7248");
            report.setAds_name("\u5e7f\u70b9\u901a");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(report);

            // Size built per entry, with the same values for every id.
            ADSize m = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdLibRegistry.getGuangdianApi().loadExpressAdList(
                    mContext,
                    m,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                        @Override
                        public void onADReqSuccess(List<GdtExpressAd> adHolders) {
                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("gdt_express");
                            report.setAdname("\u5e7f\u70b9\u901a\u6a21\u7248");
                            report.setAds_name("\u5e7f\u70b9\u901a");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            if (adHolders.size() < entry.getValue().size()) {
                                Logger.errorWithTag("ArticalListContent", "\u5e7f\u544a\u6d4b\u8bd5: \u8bf7\u6c42\u6210\u529f\u4e0d\u591f=============\u5e7f\u70b9\u901a\u5e7f\u544a\u6570\u91cf=" + adHolders.size());
                                for (int index = 0; index < adHolders.size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    GdtExpressAd expressADView = adHolders.get(index);
                                    // The report title comes from the data bound to the express
                                    // view.
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", channelId2, entry.getKey(), "success", expressADView.getExpressView().getBoundData().getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), expressADView);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = adHolders.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                Logger.errorWithTag("ArticalListContent", "\u5e7f\u544a\u6d4b\u8bd5: \u8bf7\u6c42\u6210\u529f\u4e0d\u591f=============\u9700\u8981\u8bf7\u6c42\u6253\u5e95\u6570\u91cf=" + list.size());
                                map.put(entry.getKey(), list);
                                if (list.size() > 0 && advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                Logger.errorWithTag("ArticalListContent", "\u5e7f\u544a\u6d4b\u8bd5: \u8bf7\u6c42\u6210\u529f\u591f=============\u5e7f\u70b9\u901a\u5e7f\u544a\u6570\u91cf=" + adHolders.size());
                                for (int index = 0; index < entry.getValue().size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    GdtExpressAd expressADView = adHolders.get(index);
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", channelId2, entry.getKey(), "success", expressADView.getExpressView().getBoundData().getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), expressADView);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String reqErrorMsg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("gdt_express");
                            report.setAdname("\u5e7f\u70b9\u901a\u6a21\u7248");
                            report.setAds_name("\u5e7f\u70b9\u901a");
                            report.setScene("");
                            report.setEvent("adpull_ad_failed");
                            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            // Failure is reported as "adpull_ad_failed", without the message, then
                            // all slots go to the fallback.
                            if (advert != null) {
                                renderMapAdverts(advertMap);
                            }
                        }

                        // Counts clicks in MyApplication. Once the count before this click is
                        // above CommonUtils.getMaxClickAdNum() and nothing was removed yet, the
                        // first express ad among the visible rows is removed.
                        @Override
                        public void onADClick(List<GdtExpressAd> gdtExpressAds) {
                            try {
                                Logger.infoWithTag("TAG", "\u5e7f\u70b9\u901a\u6a21\u677f======\u70b9\u51fb\u4e86");
                                // Example: with a limit of 3, the fifth click reads 4 > 3 and
                                // removes one ad; earlier clicks only count.
                                int clickCount = MyApplication.getAdClickCountGDT_MB();
                                Logger.infoWithTag("TAG", "\u5e7f\u70b9\u901a\u6a21\u677f======\u70b9\u51fb\u4e86clickCount = " + clickCount);
                                // Once the click limit is passed, remove one visible GDT ad from the list
                                if (!adRemoved && clickCount > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (linearLayoutManager != null) {
                                        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                                        // Scans from the first visible row up to, but not
                                        // including, the last visible one.
                                        for (int i = firstVisiblePosition; i < lastVisiblePosition; i++) {
                                            Object viewEntity = mDataset.get(i);
                                            if (viewEntity instanceof GdtExpressAd) {
                                                mDataset.remove(i);
                                                if (adapter != null) {
                                                    adapter.notifyItemRemoved(i);
                                                }
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The count rises after the removal check, so the removal happens
                                // on the click after the count passes the limit.
                                MyApplication.setAdClickCountGDT_MB(clickCount + 1);
                                Logger.infoWithTag("TAG", "\u5e7f\u70b9\u901a\u6a21\u677f======\u70b9\u51fb\u4e86,\u8bbe\u7f6e\u66f4\u65b0\u4e4b\u540e:" + MyApplication.getAdClickCountGDT_MB());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onADShow(List<GdtExpressAd> gdtExpressADS) {

                        }
                    }
            );
        }
    }

    /** Requests Toutiao feed ads for every ad position and puts them into the list. */
    public void loadTtAds(final Map<String, List<AdvertEntity>> advertMap) {
        // Requests native "tt" feed ads per position id with the style taken from the first slot's
        // pic mode.
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
            int adStyle = 0;
            try {
                // Falls back to style 0 if reading the pic mode throws.
                adStyle = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No pull reports here; only a success report per placed ad.
            AdLibRegistry.getToutiaoApi().loadFeedAdList(
                    mContext,
                    entry.getKey(),
                    adStyle,
                    entry.getValue().size(),
                    new AdCallbacks.FeedCallback<List<TtNativeAd>>() {
                        @Override
                        public void onADReqSuccess(List<TtNativeAd> adHolders) {
                            if (adHolders.size() < entry.getValue().size()) {
                                // Fewer ads than requested: place the ones received, request the rest again
                                for (int index = 0; index < adHolders.size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    TtNativeAd ttNativeAd = adHolders.get(index);
                                    ttNativeAd.setIndex(advertEntity.getIndex());
                                    ttNativeAd.setAd_time(advertEntity.getAd_time());
                                    ttNativeAd.setReadcount(advertEntity.getReadcount());
                                    ttNativeAd.setIs_hot(advertEntity.getIs_hot());
                                    AdReportApi.uploadAdvertReport("tt_sdk", "normal", channelId2, entry.getKey(), "success", ttNativeAd.getTitle(), advertEntity.getIndex());
                                    // Items of ad type 4 get their video container bound to their
                                    // own ad view before being placed.
                                    if (ttNativeAd.getAdType() == 4) {
                                        ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItemAt(advertEntity.getPosition(), ttNativeAd);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = adHolders.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                map.put(entry.getKey(), list);
                                if (list.size() > 0 && advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                for (int index = 0; index < entry.getValue().size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    TtNativeAd ttNativeAd = adHolders.get(index);
                                    ttNativeAd.setIndex(advertEntity.getIndex());
                                    ttNativeAd.setAd_time(advertEntity.getAd_time());
                                    ttNativeAd.setReadcount(advertEntity.getReadcount());
                                    ttNativeAd.setIs_hot(advertEntity.getIs_hot());
                                    AdReportApi.uploadAdvertReport("tt_sdk", "normal", channelId2, entry.getKey(), "success", ttNativeAd.getTitle(), advertEntity.getIndex());
                                    if (ttNativeAd.getAdType() == 4) {
                                        ttNativeAd.bindVideoContainer(ttNativeAd.getAdView());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItemAt(advertEntity.getPosition(), ttNativeAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String reqErrorMsg) {
                            // Failure sends the whole advertMap to the fallback.
                            if (advert != null) {
                                renderMapAdverts(advertMap);
                            }
                        }
                    });
        }
    }

    /** Requests one "zy_api" ad and binds it at the advert's position. */
    public void loadZyAd(final AdvertEntity advertEntity) {
        // Requests one direct ad for the slot with the stored user name and the device id.
        AdLibRegistry.getDirectAdApi().loadAd(
                advertEntity.getAd_appid(),
                advertEntity.getAd_posid(),
                SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object bean) {
                        // The callback is the raw AdCallbacks.DirectAdCallback type, so the result arrives as Object and
                        // is cast here. A bean of another type would throw ClassCastException.
                        ZyAd zyAd = (ZyAd) bean;
                        bindZyAd(zyAd);
                    }

                    // Failure asks the fallback for this one slot, then reports "fail".
                    @Override
                    public void onADReqFailed(String reqErrorMsg) {
                        if (advert != null) {
                            requestFillAdvert(
                                    advertEntity.getPosition(),
                                    advertEntity.getIndex(),
                                    advertEntity.getAd_time(),
                                    advertEntity.getReadcount(),
                                    advertEntity.getIs_hot()
                            );
                        }
                        AdReportApi.uploadAdvertReport("zy_api", "normal", channelId2, advertEntity.getAd_posid(), "fail", "", advertEntity.getIndex());
                    }

                    // Copies slot metadata and profit onto the ad and replaces the placeholder. A
                    // non-zero pic mode overrides the ad's type.
                    public void bindZyAd(ZyAd zyAd) {
                        zyAd.setIndex(advertEntity.getIndex());
                        zyAd.setAd_time(advertEntity.getAd_time());
                        zyAd.setReadcount(advertEntity.getReadcount());
                        zyAd.setIs_hot(advertEntity.getIs_hot());
                        AdReportApi.uploadAdvertReport("zy_api", "normal", channelId2, advertEntity.getAd_posid(), "success", zyAd.getTitle(), advertEntity.getIndex());
                        // Pic mode 0 keeps the ad's own type.
                        if (advertEntity.getAd_pic_mode() != 0) {
                            zyAd.setAdType(advertEntity.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                            zyAd.setAppId(advertEntity.getAd_appid());
                        }
                        // Profit comes from the slot, so the row shows the server's value.
                        zyAd.setProfit(advertEntity.getProfit());
                        adapter.replaceItemAt(advertEntity.getPosition(), zyAd);
                    }
                }
        );
    }

    /** Requests one "in_zy_api" ad and binds it at the advert's position. */
    public void loadInZyAd(final AdvertEntity advertEntity) {
        // Same steps as loadZyAd through the feed ad loader, with results cast to AdInteraction
        // and reports under "in_zy_api".
        AdLibRegistry.getFeedAdApi().loadAd(
                advertEntity.getAd_appid(),
                advertEntity.getAd_posid(),
                SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object bean) {
                        // The result arrives as Object and is cast to AdInteraction, the same as in
                        // loadZyAd.
                        AdInteraction inZyAd = (AdInteraction) bean;
                        bindInZyAd(inZyAd);
                    }

                    @Override
                    public void onADReqFailed(String reqErrorMsg) {
                        if (advert != null) {
                            requestFillAdvert(
                                    advertEntity.getPosition(),
                                    advertEntity.getIndex(),
                                    advertEntity.getAd_time(),
                                    advertEntity.getReadcount(),
                                    advertEntity.getIs_hot()
                            );
                        }
                        AdReportApi.uploadAdvertReport("in_zy_api", "normal", channelId2, advertEntity.getAd_posid(), "fail", "", advertEntity.getIndex());
                    }

                    // Same binding as bindZyAd, profit included.
                    public void bindInZyAd(AdInteraction inZyAd) {
                        inZyAd.setIndex(advertEntity.getIndex());
                        inZyAd.setAd_time(advertEntity.getAd_time());
                        inZyAd.setReadcount(advertEntity.getReadcount());
                        inZyAd.setIs_hot(advertEntity.getIs_hot());
                        AdReportApi.uploadAdvertReport("in_zy_api", "normal", channelId2, advertEntity.getAd_posid(), "success", inZyAd.getTitle(), advertEntity.getIndex());
                        if (advertEntity.getAd_pic_mode() != 0) {
                            inZyAd.setAdType(advertEntity.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                            inZyAd.setAppId(advertEntity.getAd_appid());
                        }
                        inZyAd.setProfit(advertEntity.getProfit());
                        adapter.replaceItemAt(advertEntity.getPosition(), inZyAd);
                    }
                }
        );
    }

    //信息流广告请求
    public void requestFillAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot){
        // Requests one fallback ad for a single slot from advert's provider and type. The slot's
        // index, time, read count and hot flag are copied onto the ad, which replaces the row at
        // position; failures only report. Pairs with no branch, such as "baidu" with "api",
        // request nothing.
        Logger.errorWithTag("ArticalListContent","广告测试: 请求广告============= 打底广告");

        // advert must be non-null; every caller checks that first.
        if (advert.getProvider_code().equals("tt_express")) {                                 //模版广告
            if (advert.getAd_type().equals("sdk")) {                                          //sdk渲染
                int adWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
                // Asks for one express ad; each returned ad replaces the same row.
                AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, adWidth, 0, 1, advert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                    @Override
                    public void onADReqSuccess(List<ExpressAdWrapper> data) {
                        for (int i = 0; i < data.size(); i++) {
                            ExpressAdWrapper express = data.get(i);
                            // The position id here comes from advert, the fill advert that was
                            // requested.
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "render", channelId2, advert.getAd_posid(), "success", "头条模版",index);
                            adapter.replaceItemAt(position, express);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
            } else if (advert.getAd_type().equals("api")) {
                // Requests one API image ad with advert's app and position ids.
                AdLibRegistry.getFeedApi().loadAd(mContext, advert.getAd_appid(), advert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(ImageAd imageAd) {
                        imageAd.setIndex(index);
                        imageAd.setAd_time(adTime);
                        imageAd.setReadcount(readCount);
                        imageAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, advert.getAd_posid(), "success", imageAd.getTitle(),index);

                        if (advert.getAd_pic_mode() != 0) {
                            imageAd.setAdType(advert.getAd_pic_mode());
                        }

                        if(!TextUtils.isEmpty(advert.getAd_appid())){
                            imageAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, advert.getAd_posid(), "fail" ,"",index);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("gdt")) { //广点通
            // Native ad from advert's ids; a null result leaves the placeholder.
            if (advert.getAd_type().equals("sdk")) { //广点通sdk
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd gdtVideoAd) {
                        if (gdtVideoAd != null) {
                            gdtVideoAd.setIndex(index);
                            gdtVideoAd.setAd_time(adTime);
                            gdtVideoAd.setReadcount(readCount);
                            gdtVideoAd.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, advert.getAd_posid(), "success", gdtVideoAd.getTitle(),index);

                            if (advert.getAd_pic_mode() != 0) {
                                gdtVideoAd.setAdType(advert.getAd_pic_mode());
                            }

                            if(!TextUtils.isEmpty(advert.getAd_appid())){
                                gdtVideoAd.setAppId(advert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, gdtVideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }
                });
            } else if (advert.getAd_type().equals("api")) { //广点通 api
                // Same API request as loadSingleAd, but with advert's bundle, app and position
                // ids.
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem nativeAdItem) {
                        if (nativeAdItem != null) {
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, advert.getAd_posid(), "success", nativeAdItem.getTitle(),index);
                            if (advert.getAd_pic_mode() != 0) {
                                nativeAdItem.setAdType(advert.getAd_pic_mode());
                            }
                            if(!TextUtils.isEmpty(advert.getAd_appid())){
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("baidu")) {
            // Sends a pull report before the request and another with the outcome, all under
            // importtype "listview_a_render".
            AdvPullReport advPullReport;
            // Only "sdk" requests anything; "api" has an empty branch.
            if (advert.getAd_type().equals("sdk")) { //百度sdk
                advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a_render");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);

                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, advert.getAd_appid(),
                        advert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);

                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "success", brandAdItem.getTitle(),index);

                                if (advert.getAd_pic_mode() != 0) {
                                    brandAdItem.setAdType(advert.getAd_pic_mode());
                                }
                                if(!TextUtils.isEmpty(advert.getAd_appid())){
                                    brandAdItem.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                            }
                        });
            } else if (advert.getAd_type().equals("api")) {

            }
        } else if(advert.getProvider_code().equals("baidu_ai")){
            // Template ad, reported under "bd_ai". Unlike the "baidu" branch, no pic mode is
            // applied.
            AdvPullReport advPullReport;
            if(advert.getAd_type().equals("sdk")){     //baidu AI
                advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a_render");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext,advert.getAd_appid(),
                        advert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "success", brandAdItem.getTitle(),index);

                                // The app id comes from advert, not from the slot.
                                if(!TextUtils.isEmpty(advert.getAd_appid())){
                                    brandAdItem.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                            }
                        });
            }
        } else if (advert.getProvider_code().equals("zy")) {
            if (advert.getAd_type().equals("sdk")) {

            } else if (advert.getAd_type().equals("api")) { //zy api
                // Direct ad from advert's ids with the stored user name and device id; the result
                // is cast to ZyAd.
                AdLibRegistry.getDirectAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // The callback hands back a plain Object. Anything other than ZyAd here
                        // throws a ClassCastException.
                        bindZyAd((ZyAd) ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }

                    public void bindZyAd(ZyAd zyAd) {
                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, advert.getAd_posid(), "success", zyAd.getTitle(),index);
                        if (advert.getAd_pic_mode() != 0) {
                            zyAd.setAdType(advert.getAd_pic_mode());
                        }
                        if(!TextUtils.isEmpty(advert.getAd_appid())){
                            zyAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, zyAd);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("in_zy")) {
            if (advert.getAd_type().equals("sdk")) {

            } else if (advert.getAd_type().equals("api")) {
                // Same arguments as the zy api request above, but through a different loader and
                // with results cast to AdInteraction.
                AdLibRegistry.getFeedAdApi().loadAd(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // Anything other than AdInteraction here throws a ClassCastException.
                        bindInZyAd((AdInteraction) ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }

                    public void bindInZyAd(AdInteraction zyAd) {
                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, advert.getAd_posid(), "success", zyAd.getTitle(),index);
                        if (advert.getAd_pic_mode() != 0) {
                            zyAd.setAdType(advert.getAd_pic_mode());
                        }
                        if(!TextUtils.isEmpty(advert.getAd_appid())){
                            zyAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, zyAd);
                    }
                });
            }
        }
    }

    // 按广告位分组请求打底广告，并替换到列表中对应的位置
    public void renderMapAdverts(Map<String, List<AdvertEntity>> mapAds){
        // Fallback for groups of slots. For each entry it makes one request to advert's provider,
        // for as many ads as the entry has slots, always with advert's app and position ids.
        // Returned ads fill the slots in order, and failures only report, so nothing falls back
        // further; reports keep each entry's key.
        Logger.infoWithTag("TAG", "requestMapRenderAvert 请求打底::" + advert.getProvider_code());
        // advert must be non-null; every caller checks it first.
        if (advert.getProvider_code().equals("tt_express")) {//头条模板
            if(advert.getAd_type().equals("sdk")) { //sdk
                int screenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    // Requests with advert's position id; entry.getKey() appears only in reports.
                    AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, screenWidth, 0,
                            entry.getValue().size(), advert.getAd_posid(),
                            new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                                @Override
                                public void onADReqFailed(String error) {

                                }


                                @Override
                                public void onADReqSuccess(List<ExpressAdWrapper> response) {
                                    // Indexes slots by response position, so it needs no more ads
                                    // back than were asked for.
                                    for (int i = 0; i < response.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        ExpressAdWrapper ad = response.get(i);
                                        AdReportApi.uploadAdvertReport("tt_sdk_express",
                                                "render", channelId2, entry.getKey(), "success", "头条模版", advertEntity.getIndex());

                                        adapter.replaceItemAt(advertEntity.getPosition(), ad);
                                    }
                                }
                            });

                }
            }else if(advert.getAd_type().equals("api")){//api

            }

        } else if (advert.getProvider_code().equals("gdt")) {//广点通
            // Native list from advert's ids, sized to the entry.
            if(advert.getAd_type().equals("sdk")) { //sdk
                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    // The show and click callbacks are empty; only success fills rows.
                    AdLibRegistry.getGuangdianApi().loadNativeAdList(mContext,
                            advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
                                @Override
                                public void onADReqSuccess(List<GdtVideoAd> data) {
                                    for (int i = 0; i < data.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        GdtVideoAd bean = data.get(i);
                                        bean.setIndex(advertEntity.getIndex());
                                        bean.setAd_time(advertEntity.getAd_time());
                                        bean.setReadcount(advertEntity.getReadcount());
                                        bean.setIs_hot(advertEntity.getIs_hot());
                                        if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                            bean.setAppId(advertEntity.getAd_appid());
                                        }
                                        AdReportApi.uploadAdvertReport("gdt_sdk",
                                                "render", channelId2, entry.getKey(), "success", bean.getTitle(), advertEntity.getIndex());

                                        adapter.replaceItemAt(advertEntity.getPosition(), bean);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String error) {

                                }

                                @Override
                                public void onADShow(List<GdtVideoAd> data) {

                                }

                                @Override
                                public void onADClick(List<GdtVideoAd> data) {

                                }
                            }
                            );
                }
            }else if(advert.getAd_type().equals("api")){//api

            }
        } else if (advert.getProvider_code().equals("zhongguan")) {

            // Pull reports here always carry click count 0.
            if(advert.getAd_type().equals("sdk")){
                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    AdvPullReport sdkApiAd = new AdvPullReport();
                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                    sdkApiAd.setPullNum(entry.getValue().size());
                    sdkApiAd.setImporttype("listview_a");
                    sdkApiAd.setAd_type_name("zhongguan");
                    sdkApiAd.setAdname("中关sdk");
                    sdkApiAd.setAds_name("中关");
                    sdkApiAd.setScene("");
                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    // The first report uses importtype "listview_a"; the callbacks use
                    // "listview_a_render".
                    sdkApiAd.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                    AdLibRegistry.getCloseSdk().loadAdList(getActivity(),
                            advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
                                @Override
                                public void onADReqSuccess(List<AnalyticsNativeAd> data) {
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    // Success report, then slots fill in order.
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("zhongguan");
                                    sdkApiAd.setAdname("中关sdk");
                                    sdkApiAd.setAds_name("中关");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_success");
                                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                    sdkApiAd.setClickcount(0);
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                                    for (int i = 0; i < data.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        AnalyticsNativeAd bean = data.get(i);
                                        bean.setIndex(advertEntity.getIndex());
                                        bean.setAd_time(advertEntity.getAd_time());
                                        bean.setReadcount(advertEntity.getReadcount());
                                        bean.setIs_hot(advertEntity.getIs_hot());

                                        if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                            bean.setAppId(advertEntity.getAd_appid());
                                        }

                                        AdReportApi.uploadAdvertReport("zg_sdk", "render", channelId2, entry.getKey(),
                                                "success", bean.getTitle(), advertEntity.getIndex());
                                        adapter.replaceItemAt(advertEntity.getPosition(), bean);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String error) {
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("zhongguan");
                                    sdkApiAd.setAdname("中关sdk");
                                    sdkApiAd.setAds_name("中关");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_failed");
                                    sdkApiAd.setErrMsg(error);
                                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                    sdkApiAd.setClickcount(0);
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                                }

                                @Override
                                public void onADError(String error) {
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("zhongguan");
                                    sdkApiAd.setAdname("中关sdk");
                                    sdkApiAd.setAds_name("中关");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_ad_error");
                                    sdkApiAd.setErrMsg(error);
                                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                    sdkApiAd.setClickcount(0);
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);
                                }

                    }

                    );

                }
            }else if(advert.getAd_type().equals("api")){//api

            }
        }else if(advert.getProvider_code().equals("baidu")){//百度

            // Feed ads from advert's ids, with the same targeting hints as the main loader.
            if(advert.getAd_type().equals("sdk")) {

                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {

                    AdvPullReport sdkApiAd = new AdvPullReport();
                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                    sdkApiAd.setPullNum(entry.getValue().size());
                    sdkApiAd.setImporttype("listview_a_render");
                    sdkApiAd.setAd_type_name("bd_sdk");
                    sdkApiAd.setAdname("百度sdk");
                    sdkApiAd.setAds_name("百度");
                    sdkApiAd.setScene("");
                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                    Logger.errorWithTag("ArticalListContent", "请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    // One request per entry, for the entry's slot count.
                    AdLibRegistry.getBaiduSdk().loadFeedAds(mContext,
                            advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                                @Override
                                public void onADReqFailed(String error) {
                                    Logger.errorWithTag("ArticalListContent","请求数据---------"+error);
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("bd_sdk");
                                    sdkApiAd.setAdname("百度sdk");
                                    sdkApiAd.setAds_name("百度");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_failed");
                                    sdkApiAd.setErrMsg(error);
                                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);
                                }

                                @Override
                                public void onADReqSuccess(List<BrandAdItem> response) {

                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("bd_sdk");
                                    sdkApiAd.setAdname("百度sdk");
                                    sdkApiAd.setAds_name("百度");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_success");
                                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                                    Logger.errorWithTag("ArticalListContent","请求数据---------"+response.size());
                                    for (int i=0;i<response.size();i++){
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        BrandAdItem bean = response.get(i);
                                        bean.setIndex(advertEntity.getIndex());
                                        bean.setAd_time(advertEntity.getAd_time());
                                        bean.setReadcount(advertEntity.getReadcount());
                                        bean.setIs_hot(advertEntity.getIs_hot());
                                        // The ad type comes from the fallback advert's pic mode,
                                        // while the app id still comes from the slot.
                                        bean.setAdType(advert.getAd_pic_mode());

                                        if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                            bean.setAppId(advertEntity.getAd_appid());
                                        }

                                        AdReportApi.uploadAdvertReport("sougou_sdk", "render", channelId2,
                                                entry.getKey(), "success", bean.getTitle(), advertEntity.getIndex());
                                        adapter.replaceItemAt(
                                                advertEntity.getPosition(),
                                                bean
                                        );
                                    }
                                }
                            });

                }
            }else if(advert.getAd_type().equals("api")){//api

            }
        }else if(advert.getProvider_code().equals("baidu_ai")){//百度智能优选

            // Template variant with "bd_ai" reports; only "sdk" is handled.
            if(advert.getAd_type().equals("sdk")) {

                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    AdvPullReport sdkApiAd = new AdvPullReport();
                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                    sdkApiAd.setPullNum(entry.getValue().size());
                    sdkApiAd.setImporttype("listview_a_render");
                    sdkApiAd.setAd_type_name("bd_ai");
                    sdkApiAd.setAdname("百度ai");
                    sdkApiAd.setAds_name("百度");
                    sdkApiAd.setScene("");
                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                    Logger.errorWithTag("ArticalListContent", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    // One request per entry, with advert's app and position ids.
                    AdLibRegistry.getBaiduSdk().loadTemplateFeedAds(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
                        @Override
                        public void onADReqFailed(String error) {

                            Logger.errorWithTag("ArticalListContent","百度智能优选打底请求数据---------" + error);
                            AdvPullReport sdkApiAd = new AdvPullReport();
                            sdkApiAd.setAdvpositionid(advert.getAd_posid());
                            sdkApiAd.setPullNum(entry.getValue().size());
                            sdkApiAd.setImporttype("listview_a_render");
                            sdkApiAd.setAd_type_name("bd_ai");
                            sdkApiAd.setAdname("百度ai");
                            sdkApiAd.setAds_name("百度");
                            sdkApiAd.setScene("");
                            sdkApiAd.setEvent("adpull_req_failed");
                            sdkApiAd.setErrMsg(error);
                            sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(sdkApiAd);
                        }


                        @Override
                        public void onADReqSuccess(List<BrandAdItem> response) {

                            AdvPullReport sdkApiAd = new AdvPullReport();
                            sdkApiAd.setAdvpositionid(advert.getAd_posid());
                            sdkApiAd.setPullNum(entry.getValue().size());
                            sdkApiAd.setImporttype("listview_a_render");
                            sdkApiAd.setAd_type_name("bd_ai");
                            sdkApiAd.setAdname("百度ai");
                            sdkApiAd.setAds_name("百度");
                            sdkApiAd.setScene("");
                            sdkApiAd.setEvent("adpull_req_success");
                            sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(sdkApiAd);

                            Logger.errorWithTag("ArticalListContent","百度智能优选打底请求数据数据返回---------" + response.size());

                            for (int i = 0; i < response.size(); i++) {
                                AdvertEntity advertEntity = entry.getValue().get(i);
                                BrandAdItem bean = response.get(i);
                                bean.setIndex(advertEntity.getIndex());
                                bean.setAd_time(advertEntity.getAd_time());
                                bean.setReadcount(advertEntity.getReadcount());
                                bean.setIs_hot(advertEntity.getIs_hot());
                                bean.setAdType(advert.getAd_pic_mode());

                                if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                    bean.setAppId(advertEntity.getAd_appid());
                                }

                                AdReportApi.uploadAdvertReport("sougou_sdk", "render",
                                        channelId2, entry.getKey(), "success", bean.getTitle(), advertEntity.getIndex());
                                adapter.replaceItemAt(
                                        advertEntity.getPosition(),
                                        bean
                                );
                            }
                        }
                    });
                }
            }
        } else if (advert.getProvider_code().equals("gdt_express")) {//广点通模板
            // Express fallback, full width with automatic height, with pull reports before and
            // after.
            for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                AdvPullReport sdkApiAd = new AdvPullReport();
                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                sdkApiAd.setPullNum(entry.getValue().size());
                sdkApiAd.setImporttype("listview_a_render");
                sdkApiAd.setAd_type_name("gdt_express");
                sdkApiAd.setAdname("广点通模版");
                sdkApiAd.setAds_name("广点通");
                sdkApiAd.setScene("");
                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(sdkApiAd);
                // 全宽、高度自适应
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                // Reports under "gdt_express" and the GDT_MB click counter.
                AdLibRegistry.getGuangdianApi().loadExpressAdList(mContext, adSize,
                        advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                            @Override
                            public void onADReqSuccess(List<GdtExpressAd> data) {

                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setImporttype("listview_a_render");
                                sdkApiAd.setAd_type_name("gdt_express");
                                sdkApiAd.setAdname("广点通模版");
                                sdkApiAd.setAds_name("广点通");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_success");
                                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                                // Stops at the smaller of slots and ads. Example: 3 slots and 5
                                // ads fill 3; 3 slots and 1 ad fill 1.
                                for (int i = 0; i < entry.getValue().size() && i < data.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    GdtExpressAd bean = data.get(i);
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express",
                                            "normal", channelId2, entry.getKey(), "success", bean.getExpressView().getBoundData().getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(
                                            advertEntity.getPosition(),
                                            bean
                                    );
                                }
                            }

                            @Override
                            public void onADReqFailed(String error) {
                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setImporttype("listview_a_render");
                                sdkApiAd.setAd_type_name("gdt_express");
                                sdkApiAd.setAdname("广点通模版");
                                sdkApiAd.setAds_name("广点通");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_failed");
                                sdkApiAd.setErrMsg(error);
                                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                                        }

                                @Override
                                public void onADShow(List<GdtExpressAd> data) {
                                }

                                // Clicks here only raise the count; no ad is removed on this path.
                                @Override
                                public void onADClick(List<GdtExpressAd> data) {
                                    int adClickCountGDT_MB = MyApplication.getAdClickCountGDT_MB();
                                    Logger.infoWithTag("TAG", "广点通模板======点击了clickCount = " + adClickCountGDT_MB);
                                    adClickCountGDT_MB++;
                                    MyApplication.setAdClickCountGDT_MB(adClickCountGDT_MB);
                                    Logger.infoWithTag("TAG", "广点通模板======点击了,设置更新之后:" + MyApplication.getAdClickCountGDT_MB());
                        }
                    }

                    );
            }

        }else if (advert.getProvider_code().equals("kuaishou")){//快手

            // Feed holders placed as they come, without slot metadata.
            for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport sdkApiAd = new AdvPullReport();
                sdkApiAd.setPullNum(entry.getValue().size());
                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                // Reports use importtype "native_video_detail_render". The first report carries
                // advert's position id, and the callback reports carry the entry key.
                sdkApiAd.setImporttype("native_video_detail_render");
                sdkApiAd.setAd_type_name("kuaishou");
                sdkApiAd.setAdname("快手信息流");
                sdkApiAd.setAds_name("快手");
                sdkApiAd.setScene("");
                // The first report reads the GDT_MB click counter; the callback reports read
                // KS_MB.
                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(sdkApiAd);
                AdLibRegistry.getAdSdkApi().loadFeedAdList(mContext, adSize, advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(),
                        new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setAdvpositionid(entry.getKey());
                                sdkApiAd.setImporttype("native_video_detail_render");
                                sdkApiAd.setAd_type_name("kuaishou");
                                sdkApiAd.setAdname("快手信息流");
                                sdkApiAd.setAds_name("快手");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_failed");
                                sdkApiAd.setErrMsg(errMsg);
                                sdkApiAd.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                            }

                            @Override
                            public void onADReqSuccess(List<KsFeedAdHolder> data) {
                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setAdvpositionid(entry.getKey());
                                sdkApiAd.setImporttype("native_video_detail_render");
                                sdkApiAd.setAd_type_name("kuaishou");
                                sdkApiAd.setAdname("快手信息流");
                                sdkApiAd.setAds_name("快手");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_success");
                                sdkApiAd.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                                // Holders fill slots in order while the adapter exists.
                                for (int i = 0; i < data.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    KsFeedAdHolder bean = data.get(i);
                                    if(null != adapter){
                                        adapter.replaceItemAt(advertEntity.getPosition(), bean);
                                    }
                                }
                            }
                        });
            }
        }
    }


    /**
     * Clears isFristVis so the next view counts as a first show, then frees the image memory
     * cache.
     */
    @Override
    public void onDestroyView() {
        // The base class's teardown runs before the flag is reset and the cache cleared.
        super.onDestroyView();
        isFristVis = false;
        //清除图片缓存
        com.bumptech.glide.Glide.get(MyApplication.getAppContext()).clearMemory();
    }

    /**
     * Unregisters in onDestroy, matching the register in onCreate, so events stop once the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check mirrors onCreate, where registration happens only with arguments.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets channelId, which only the hidden-tab refresh check reads.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Shows a dialog; confirming it uploads the user time and closes the activity.
     * @param msgStr optional dialog text
     */
    public void showDismissDialog(String msgStr){
        // Does nothing when the fragment is not attached.
        if(mContext != null){
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_data_dissmiss, null);
            TextView tv_content = (TextView) dialogView.findViewById(R.id.dialog_dissmiss_content);
            TextView tv_confirm = (TextView) dialogView.findViewById(R.id.dialog_login_go);
            // A null or empty message keeps the layout's default text.
            if(msgStr != null && !"".equals(msgStr)){
                tv_content.setText(msgStr);
            }
            dialog.setContentView(dialogView);
            // Confirming dismisses the dialog and tries the time upload. It then broadcasts,
            // resets "mine_dialog_time" to 0 and finishes the host activity.
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    syncUserTime();
                    LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_user_touch_back_");
                    // Reset before finish(), so the next start reads 0.
                    SpUtils.putLong(MyApplication.getAppContext(), "mine_dialog_time", 0L);
                    mActivity.finish();
                }
            });
            // Back or an outside tap only closes the dialog, without finishing the activity.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Uploads today's usage row only when more than 180,000 ms, three minutes, have passed since
     * the "usertime_logout" timestamp.
     */
    private void syncUserTime() {
        // With no stored timestamp the default 0 makes the difference huge, so the upload runs.
        boolean isTimeOut = System.currentTimeMillis() - SpUtils.getLong(MyApplication.getAppContext(), "usertime_logout", 0L) > 180000L;
        if (isTimeOut) {
            // The date key is yyyy-MM-dd in the China locale; no row for today means no upload.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Tab_UserTime userTime = JkdDBManager.getInstance().dbFindUserTime(sdf.format(new Date()));
            if (userTime != null) {
                // Both callbacks are empty, and the caller's finish() runs right after without
                // waiting for them.
                UserTimeUploader.uploadUserTime(userTime, new UserTimeUploader.UserTimeCallback() {
                    @Override
                    public void onSuccess5(AdvertResponse response) {
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
            }

        }
    }


    /**
     * Replaces one row with a fresh ad from replaceAdvert, using the same provider and type
     * routing as requestFillAdvert. "zy" and "in_zy" with "sdk", and "baidu" with "api", request
     * nothing.
     */
    public void loadReplaceAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot) {
        Logger.errorWithTag("ArticalListContent", "广告测试: 请求广告=============点击更换广告");
        // replaceAdvert must be non-null, which the adapter callback checks.
        if (replaceAdvert.getProvider_code().equals("tt_express")){
            if (replaceAdvert.getAd_type().equals("sdk")) {
                int widthPixels = com.blankj.utilcode.util.SizeUtils.px2dp(com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
                AdLibRegistry.getToutiaoApi().loadFeedAdList(mContext, widthPixels, 0, 1, replaceAdvert.getAd_posid(), new AdCallbacks.ExpressCallback<List<ExpressAdWrapper>>() {
                    @Override
                    public void onADReqSuccess(List<ExpressAdWrapper> expressAds) {
                        for (int i = 0; i < expressAds.size(); i++) {
                            ExpressAdWrapper item = expressAds.get(i);
                            // Each returned express ad replaces the same row.
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "render", channelId2, replaceAdvert.getAd_posid(), "success", "头条模版", index);
                            adapter.replaceItemAt(position, item);
                        }

                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        // Unlike requestFillAdvert, this express branch also reports failures.
                        AdReportApi.uploadAdvertReport("tt_sdk_express", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                AdLibRegistry.getFeedApi().loadAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388, new AdCallbacks.TouTiaoAdCallback<ImageAd>() {
                    @Override
                    public void onADReqSuccess(final ImageAd imageAd) {
                        imageAd.setIndex(index);
                        imageAd.setAd_time(adTime);
                        imageAd.setReadcount(readCount);
                        imageAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", imageAd.getTitle(), index);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            imageAd.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            imageAd.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdLibRegistry.getGuangdianApi().loadNativeAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
                    @Override
                    public void onADReqSuccess(GdtVideoAd gdtVideoAd) {
                        if (gdtVideoAd != null) {
                            gdtVideoAd.setIndex(index);
                            gdtVideoAd.setAd_time(adTime);
                            gdtVideoAd.setReadcount(readCount);
                            gdtVideoAd.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "success", gdtVideoAd.getTitle(), index);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                gdtVideoAd.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                gdtVideoAd.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, gdtVideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);

                    }
                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Uses replaceAdvert's bundle, app and position ids, and skips a null result.
                AdLibRegistry.getGuangdianApiImpl().requestClickAd(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new AdCallbacks.ApiAdCallback<NativeAdItem>() {
                    @Override
                    public void onADReqSuccess(NativeAdItem nativeAdItem) {
                        if (nativeAdItem != null) {
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", nativeAdItem.getTitle(), index);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                nativeAdItem.setAdType(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            // Pull reports under "listview_a_render" bracket the request, as in requestFillAdvert.
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a_render");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdLibRegistry.getBaiduSdk().loadFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "success", brandAdItem.getTitle(), index);
                                if (replaceAdvert.getAd_pic_mode() != 0) {
                                    brandAdItem.setAdType(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    brandAdItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);

                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")) {
            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            // Template ad; no pic mode is applied.
            if (replaceAdvert.getAd_type().equals("sdk")) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setPullNum(1);
                // This pull report uses importtype "listview_a", unlike the render reports of the
                // other replace branches.
                advPullReport.setImporttype("listview_a");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                AdLibRegistry.getBaiduSdk().loadTemplateFeedAd(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                        new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
                            @Override
                            public void onADReqSuccess(BrandAdItem brandAdItem) {
                                // Success only sets metadata and app id, then replaces the row.
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "success", brandAdItem.getTitle(), index);
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                    brandAdItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                            }
                        });
            }
        } else if (replaceAdvert.getProvider_code().equals("zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Direct ad with user name and device id, cast to ZyAd.
                AdLibRegistry.getDirectAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // The result arrives as Object and is cast to ZyAd; any other type throws
                        // ClassCastException here.
                        handleAd((ZyAd)ad);
                    }

                    public void handleAd(ZyAd zyAd) {
                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", zyAd.getTitle(), index);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            zyAd.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            zyAd.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, zyAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);

                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("in_zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // Feed ad loader, cast to AdInteraction.
                AdLibRegistry.getFeedAdApi().loadAd(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new AdCallbacks.DirectAdCallback() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // Cast to AdInteraction; a result of any other type throws ClassCastException.
                        handleAd((AdInteraction)ad);
                    }

                    public void handleAd(AdInteraction adInteraction) {
                        adInteraction.setIndex(index);
                        adInteraction.setAd_time(adTime);
                        adInteraction.setReadcount(readCount);
                        adInteraction.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "success", adInteraction.getTitle(), index);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            adInteraction.setAdType(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            adInteraction.setAppId(replaceAdvert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, adInteraction);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, replaceAdvert.getAd_posid(), "fail", "", index);
                    }
                });
            }
        }
    }
    /**
     * Gets the feed worker's events for the "zm_sdk" group stored by setAdvertList. Show and click
     * are only logged.
     */
    private class FeedDataAdObserver extends ZadFeedDataAdObserver {
        @Override
        public void onAdShow(String key, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdShow(), posId:" + key + ", info:" + info);

        }

        @Override
        public void onAdClick(String key, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdClick(), posId:" + key + ", info:" + info);

        }

        /**
         * Pairs worker beans with stored slots by index, wraps each bean in a ZadFeedAdItem with
         * the slot metadata, reports it and replaces the row.
         */
        @Override
        public void onAdReady(String key, int count, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdReady, posId:" + key + ", info:" + info);

            // Reads the beans from the worker that setAdvertList asked.
            List<ZadFeedDataAdBean> data = adWorker.getAdBeans();

            // Shortfall example: 3 slots and 2 beans fill slots 0 and 1, and slot 2 goes to the
            // fallback.
            if(data.size() < adverts.size()){
                for (int i = 0; i < data.size(); i++) {
                    AdvertEntity resp= adverts.get(i);
                    ZadFeedAdItem entity = new ZadFeedAdItem(data.get(i));
                    entity.setIndex(resp.getIndex());
                    entity.setAd_time(resp.getAd_time());
                    entity.setReadcount(resp.getReadcount());
                    entity.setIs_hot(resp.getIs_hot());
                    AdReportApi.uploadAdvertReport("zm_sdk","normal", channelId2
                            ,resp.getAd_posid(),"success",entity.getAd().getTitle(),resp.getIndex());
                    adapter.replaceItemAt(resp.getPosition(),entity);
                }

                // Adverts without an SDK ad fall back to the other ad sources
                Map<String, List<AdvertEntity>> adsMap = new HashMap<>();


                List<AdvertEntity> list= new ArrayList<>();
                // Takes every slot after the last filled one.
                for(int j = data.size();j < adverts.size();j ++){
                    AdvertEntity advertEntity = adverts.get(j);
                    list.add(advertEntity);
                }
                // The fallback map uses a fixed key; renderMapAdverts uses keys only in reports
                // and requests with advert's own ids.
                adsMap.put("ZM_SDKAD_1_00142", list);
                if(list.size() > 0 && advert !=null){
                    renderMapAdverts(adsMap);
                }
            }else {
                // Enough beans: each slot gets the bean of the same index, and extras are not
                // placed.
                for (int i = 0; i < adverts.size(); i++) {
                    AdvertEntity resp= adverts.get(i);
                    ZadFeedAdItem entity = new ZadFeedAdItem(data.get(i));
                    entity.setIndex(resp.getIndex());
                    entity.setAd_time(resp.getAd_time());
                    entity.setReadcount(resp.getReadcount());
                    entity.setIs_hot(resp.getIs_hot());
                    AdReportApi.uploadAdvertReport("zm_sdk","normal", channelId2
                            ,resp.getAd_posid(),"success",entity.getAd().getTitle(),resp.getIndex());
                    adapter.replaceItemAt(resp.getPosition(),entity);
                }
            }

        }

        /**
         * No ad at all: every stored slot goes to the fallback when one exists, otherwise it is
         * only logged.
         */
        @Override
        public void onAdEmpty(String key, String info) {
            Logger.errorWithTag("MyFeedDataObser", "onAdEmpty, posId:" + key + ", info:" + info);
            // Reads the field; inside the loop below, the local named advert hides it.
            if (advert != null) {
                Map<String, List<AdvertEntity>> adsMap = new HashMap<>();
                List<AdvertEntity> ads = new ArrayList<>();
                for (int i = 0; i < adverts.size(); i++) {
                    // Copies each stored slot into the fallback list in order.
                    AdvertEntity advert = adverts.get(i);
                    ads.add(advert);
                }
                adsMap.put("ZM_SDKAD_1_00142", ads);
                renderMapAdverts(adsMap);
            } else {
                Logger.errorWithTag("MyFeedDataObser", "打底广告为空onAdEmpty, posId:" + key + ", info:" + info);
            }
        }
    }
}
