/*
 * Drives the home feed screen: channels load through an ArticlePresenter and become one pager page
 * and one indicator title each, with saved and server channel lists kept as JSON in preferences
 * through SpUtils. Around the feed it runs the timed treasure box (countdown, open request, reward
 * dialogs and a waiting-image animation), the sign-in strip, a search hint built from hot words,
 * and a new-user withdrawal progress panel. Data arrives three ways: fragment arguments and
 * preferences read in onCreate, local broadcasts registered in onViewCreated and handled in
 * onSafeReceiv, and network callbacks that write fields such as rewardAdvert and recommendCount.
 * Views are looked up in onViewCreated, so the broadcast handlers and click paths rely on that
 * step having run.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bytedance.bdtracker.ArticlePresenter;
import com.bytedance.bdtracker.ArticlePresenterImpl;
import com.bytedance.bdtracker.ArticleView;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.LinePagerIndicator;
import com.bytedance.bdtracker.PagerIndicator;
import com.bytedance.bdtracker.PagerTitleView;
import com.bytedance.bdtracker.TabNavigator;
import com.bytedance.bdtracker.TabNavigatorAdapter;
import com.bytedance.bdtracker.UiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.InIcomeNewActivity;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.adapter.ChannelPagerAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ArticalRefreashEntity;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.TouristsUserRequest;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.HomeBoxResp;
import com.dorrilor.zgtt.net.response.HomeBoxShareResponse;
import com.dorrilor.zgtt.net.response.HomeOpenBoxResponse;
import com.dorrilor.zgtt.net.response.SearchHotWorldResponse;
import com.dorrilor.zgtt.net.response.TuijianResp;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.LinkJumper;
import com.dorrilor.zgtt.proconfig.RecommendManager;
import com.dorrilor.zgtt.proconfig.SignManager;
import com.dorrilor.zgtt.proconfig.TimeBoxApi;
import com.dorrilor.zgtt.proconfig.TreasureBoxCountdown;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.circleprogressview.JkdHorizontalProgressBarView;
import com.dorrilor.zgtt.widget.circleprogressview.SpringScaleInterpolator;
import com.dorrilor.zgtt.widget.countdownview.view.CountdownTextView;
import com.dorrilor.zgtt.widget.designtablayout.ScaleTransitionPagerLayout;
import com.dorrilor.zgtt.widget.designtablayout.SimplePagerLayout;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.LingQuTiShiDialog;
import com.dorrilor.zgtt.widget.dialog.V2GuideShare564Dialog;
import com.dorrilor.zgtt.widget.dragchennel.ChannelActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Implements ArticleView so the presenter created in onViewCreated can call back showArtTypes,
 * showArtTypesError and showToast, and acts as the single click listener for the toolbar, sign-in
 * and box views, dispatching on view id.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, ArticleView{
    private final String TAG = "HomeFragment";
    /**
     * Created in onViewCreated with this fragment as its view; loadArtTypes is only called when
     * the network is available at that moment.
     */
    private ArticlePresenter presenter = null;

    private CountdownTextView countdownView;
    private Context mContext;
    private TextView readTimeText; //阅读时长文字
    private TabNavigator tabNavigator;
    /**
     * Channels currently shown as tabs, in tab order; refilled by setupArticleTabs and read by the
     * tab adapter, the title click handler and the channel editor launch, so index i here matches
     * pager page i.
     */
    private List<ArtTypeResponse.DatasBean> channelList = new ArrayList<ArtTypeResponse.DatasBean>();
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;
    /**
     * Built on the first setupArticleTabs call and reused afterwards, so a later channel list only
     * reaches an adapter when act_art_channel_async sets this back to null first.
     */
    private ChannelPagerAdapter pagerAdapter = null;
    private FrameLayout timerParent;
    /**
     * Reward layout tapped to open the box; hidden after a successful open and handed to
     * TreasureBoxCountdown through setRewardLayout each time the countdown is started or paused.
     */
    private FrameLayout boxLayout;
    private RelativeLayout signInLayout;
    private ProgressBar timeProgress;

    private TextView searchHintText;
    private MainActivity mActivity;
    /**
     * Welfare link and icon URL from the fragment arguments; a null or empty link makes the
     * welfare icon do nothing on click.
     */
    private String mFuLiUrl = null;
    private String mFuLiPicUrl = null;
    private ImageView welfareIcon;
    private RelativeLayout searchContainer;
    private RelativeLayout searchHiddenLayout;
    private LinearLayout newUserTxLayout; //新用户提现悬浮框（主体）
    private ImageView newUserTxShowIcon; //新用户提现悬浮框（折叠）

    private ImageView convenIcon; //便民服务入口
    private String conven_url ; //便民服务入口跳转地址

    private LinearLayout toolbarSearchLayout;
    private ImageView moreChannelIcon;
    /**
     * Passed unchanged into each channel's argument bundle and into the pager adapter.
     */
    private BottomMenuResponse.DatasBean.SwiperBarBean homeAd = null;
    private ImageView timerIcon;
    /**
     * Shows the default timer drawable after resetTimerAnim and the stored wait image once
     * startBoxWaitAnim has loaded it.
     */
    private ImageView waitIcon;

    private Animation zoom_anim; //放大缩小动画

    /**
     * New-user withdrawal panel state, read from preferences in onCreate; progress counts up
     * through broadcasts and is clamped to the maximum, and the show state decides whether the
     * panel or its folded icon is visible.
     */
    private int newUserMaxProgress = 0; //新用户提现最大进度值
    private int newUserProgress = 0; //新用户提现当前进度
    private int newUserShowState = 0; //新用户提现展示状态
    private String newUserActiveUrl = ""; //新用户提现活动页面地址

    private JkdHorizontalProgressBarView newUserProgressView; //新用户提现水平进度条
    private TextView newUserLqButton; //新用户提现领取按钮
    private ImageView newUserCloseIcon; //新用户提现关闭按钮
    /**
     * Set by startBoxWaitAnim from the stored wait-box open type; while true and waitBoxType is
     * non-empty, tapping the countdown area follows linkUrl instead of showing the hint dialog.
     */
    private boolean hasWaitBox = false; //当前是否配置了等待开宝箱的跳转
    private String waitBoxType = "";

    private String linkUrl = "", imgUrl = "";
    /**
     * Shrink-and-move animation of the countdown, created on the first startBoxWaitAnim call that
     * has an image URL and restarted on later calls.
     */
    private AnimatorSet boxWaitAnimSet;
    /**
     * Guards startBoxWaitAnim against running twice; cleared when the fragment is shown again and
     * after a successful box opening so the animation can replay.
     */
    private boolean waitBoxStarted = false;
    /**
     * Delayed start of the wait animation posted in onHiddenChanged; kept so hiding the fragment
     * can remove it before it runs.
     */
    private Runnable runnable;
    /**
     * Only read in handleMessage, where a showing dialog is dismissed and the field cleared before
     * a share reward is presented.
     */
    private V2GuideShare564Dialog shareDialog;

    public HomeFragment() {
    }

    /**
     * Keeps the context and casts it to MainActivity, so this fragment must be attached to a
     * MainActivity; any other host throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (MainActivity) context;
    }

    /**
     * Reads arguments and new-user preferences before any view exists, and starts the
     * reward-advert request early so rewardAdvert may already be filled when a box is opened.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (null != args) {
            mFuLiUrl = args.getString("mFLUrl");
            mFuLiPicUrl = args.getString("mFLPicUrl");
            homeAd = (BottomMenuResponse.DatasBean.SwiperBarBean) args.getSerializable("homeAD");
            Logger.debugWithTag(TAG, "onCreate: mFuLiPicUrl = " + mFuLiPicUrl);
        }

        //获取新用户提现数据配置
        newUserMaxProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
        // A stored maximum of 0 becomes 10, giving a 5-minute label later instead of 0; the
        // default of 6 gives 3 minutes.
        if (newUserMaxProgress == 0) {
            newUserMaxProgress = 10;
        }
        newUserProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
        newUserShowState = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
        newUserActiveUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");//活动页面地址
        // conven_url decides where the convenience icon leads on click; whether that icon is
        // visible is decided separately from the "campaign_url" preference in onViewCreated.
        conven_url=SpUtils.getString(MyApplication.getAppContext(), "conven_url", "");
        Logger.infoWithTag(TAG, "onCreate: newUserTXMaxProgress = " + newUserMaxProgress);
        Logger.infoWithTag(TAG, "onCreate: newUserTXProgress = " + newUserProgress);

        //请求阅读奖励广告
        requestRewardAdvert();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers, through the base class helper, the ten actions that onSafeReceiv branches on;
        // an action added there also needs to be listed here.
        regBroadcastRecv(
                "act_click_qiandao_",
                "act_back_time_stop",
                "act_back_time_start",
                "act_update_qiandao",
                "act_update_tuijian_nums",
                "act_art_channel_index",
                "act_art_channel_async",
                "act_curr_index_art_",
                "act_new_user_tx_progress_value",
                "act_new_user_tx_progress_logout_reset_value");
        toolbarSearchLayout = view.findViewById(R.id.ll_main_tool_bar_search_layout);

        searchHintText = view.findViewById(R.id.tv_main_tool_bar_search_hint);
        moreChannelIcon = view.findViewById(R.id.more_title_down_image);
        welfareIcon = view.findViewById(R.id.img_main_tool_bar_fuli);
        searchContainer = view.findViewById(R.id.iv_search);
        searchHiddenLayout = view.findViewById(R.id.rl_searchNotShow);
        // A stored search flag of 0 hides the search box and shows the alternative layout; any
        // other value does the opposite.
        if(SpUtils.getInt(MyApplication.getAppContext(), "sp_show_search_flag", 0)==0){
            searchContainer.setVisibility(View.GONE);
            searchHiddenLayout.setVisibility(View.VISIBLE);
        }else {
            searchContainer.setVisibility(View.VISIBLE);
            searchHiddenLayout.setVisibility(View.GONE);
        }
        magicIndicator = view.findViewById(R.id.magic_indicator);
        mViewPager = view.findViewById(R.id.view_pager);
        convenIcon=view.findViewById(R.id.iv_conven);

        // Icon visibility follows "campaign_url", and when shown the icon image is loaded from
        // that same URL with Glide.
        String campaign_url = SpUtils.getString(MyApplication.getAppContext(), "campaign_url", "");
        //如果便民链接为空，则隐藏便民按钮
        if(TextUtils.isEmpty(campaign_url)){
            convenIcon.setVisibility(View.GONE);
        }else{
            convenIcon.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getSingleton())
                    .load(campaign_url)
                    .into(convenIcon);
        }
        convenIcon.setOnClickListener(this);

        //新用户提现相关布局
        newUserTxLayout = view.findViewById(R.id.home_new_user_tx_layout);
        newUserProgressView = view.findViewById(R.id.home_new_user_tx_progress);
        newUserLqButton = view.findViewById(R.id.home_new_user_tx_lq_btn);
        newUserCloseIcon = view.findViewById(R.id.home_new_user_tx_close);
        newUserTxShowIcon = view.findViewById(R.id.home_new_user_tx_show_layout);
        readTimeText = (TextView) view.findViewById(R.id.read_time_text);
        // The zoom animation is attached to the claim button and started here, so it runs from
        // view creation whether or not the panel is visible.
        zoom_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_anim);
        newUserLqButton.setAnimation(zoom_anim);
        zoom_anim.start();

        // The progress view is seeded from the values read in onCreate; icon 1 is used once
        // progress has reached the maximum, icon 0 before that.
        newUserProgressView.setmProgressMaxNum(newUserMaxProgress);
        newUserProgressView.setmProgressNum(newUserProgress);
        newUserProgressView.setLeftTime(0);
        if (newUserProgress >= newUserMaxProgress) {
            newUserProgressView.setIcon(1);
        } else {
            newUserProgressView.setIcon(0);
        }

        try {
            // Both the right-hand label and the text use half the maximum with integer division: a
            // maximum of 6 shows 3, 7 also shows 3, and the 0-to-10 replacement shows 5; the catch
            // branch falls back to 3.
            int s = (int) (newUserMaxProgress / 2);

            newUserProgressView.setRightTime(s);
            readTimeText.setText("阅读" + s + "分钟");
        } catch (Exception e) {
            newUserProgressView.setRightTime(3);
            readTimeText.setText("阅读3分钟");
        }
        //跳转到活动页面
        newUserTxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no activity URL was stored; otherwise a tourist flag of 0
                // sends the user to login instead of the activity page.
                if (!TextUtils.isEmpty(newUserActiveUrl)) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                        ActivityNavigator.getInstance().openLoginActivity(getActivity());
                    } else {
                        ActivityNavigator.getInstance().openDoWebView(getActivity(), newUserActiveUrl);
                    }
                }
            }
        });

        //关闭按钮
        newUserCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideNewUserTxLayout();
            }
        });

        //折叠图标，点击展开悬浮框
        newUserTxShowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewUserTxLayout();
            }
        });

        //初始化悬浮框的展示状态 1展示，其余不展示
        if (newUserShowState == 0) {
            newUserTxLayout.setVisibility(View.GONE);
            newUserTxShowIcon.setVisibility(View.GONE);
        } else if (newUserShowState == 1) {
            newUserTxLayout.setVisibility(View.VISIBLE);
            newUserTxShowIcon.setVisibility(View.GONE);
        } else {
            newUserTxLayout.setVisibility(View.GONE);
            newUserTxShowIcon.setVisibility(View.GONE);
        }

        timerParent = view.findViewById(R.id.ll_time_parent);
        countdownView = view.findViewById(R.id.timer);
        boxLayout = view.findViewById(R.id.rl_lingqu_par);
        boxLayout.setOnClickListener(this);
        timerIcon = view.findViewById(R.id.icon_home_left_timer_lq);
        waitIcon = view.findViewById(R.id.iv_waitIcon);
        timeProgress = view.findViewById(R.id.pb_TimeDown);
        signInLayout = view.findViewById(R.id.home_qiandao_par);
        // The welfare icon image is replaced only for a non-empty picture URL; otherwise the
        // layout's own image stays.
        if (mFuLiPicUrl != null && !"".equals(mFuLiPicUrl)) {
            Glide.with(MyApplication.getAppContext()).load(mFuLiPicUrl).into(welfareIcon);
        }

        int isTourists = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);
        Logger.error("isTourists:" + isTourists);
        // The sign-in strip shows only while "sp_is_qiandao_service" is 0; the act_update_qiandao
        // broadcast stores 1, after which later view creations keep it hidden.
        signInLayout.setVisibility(SpUtils.getInt(MyApplication.getAppContext(), "sp_is_qiandao_service", 0) == 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.home_qiandao_iv).setOnClickListener(this);
        view.findViewById(R.id.home_qiadaodismiss_iv).setOnClickListener(this);
        Logger.error("开始倒计时--homefrag");
        // Hands this fragment's countdown text, its container, the reward layout and the progress
        // bar to the shared TreasureBoxCountdown and starts it; the same chain with the same views
        // runs again after a box is opened and on act_back_time_start.
        TreasureBoxCountdown.getInstance()
                .bindContext(mContext)
                .setCountdownView(countdownView)
                .setCountdownLayout(timerParent)
                .setRewardLayout(boxLayout)
                .setProgressBar(timeProgress)
                .startCountdown();

        welfareIcon.setOnClickListener(this);
        searchContainer.setOnClickListener(this);
        timerParent.setOnClickListener(this);
        toolbarSearchLayout.setOnClickListener(this);
        moreChannelIcon.setOnClickListener(this);

        // Channel loading goes through the presenter, which answers via showArtTypes; without a
        // network nothing is requested, the pager stays empty and the toast is the only feedback.
        presenter = new ArticlePresenterImpl(this);
        if (NetworkUtils2.isNetworkAvailable()) {
            presenter.loadArtTypes();
            //请求热词
            List<SearchHotWorldResponse.DatasBean.HotwordBean> listData = JkdDBManager.getInstance().getHotWorldData();
            if (listData == null) {
                requestHotWords();
            } else {
                // Words are joined with " | " and no trailing separator: [a, b, c] gives "a | b |
                // c".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < listData.size(); i++) {
                    sb.append(listData.get(i).getHot_word());
                    if (i != (listData.size()-1)) {
                        sb.append(" | ");
                    }
                }
                searchHintText.setText(sb.toString());
            }
        } else {
            showToast("网络链接失败...");
        }
    }

    @Override
    public void showToast(String msg) {
        DeviceUtils2.showToast(msg);
    }

    /**
     * Chooses which list becomes tabs. With no saved channel JSON under "sp_art_channel_new", the
     * server list is cached under "sp_art_channel_service_cache" and shown at the given position
     * as is. With a saved list, that list is shown and a position past its end is reset to 0: five
     * saved channels and position 7 open tab 0. The unadded-channel cache is refreshed either way.
     */
    @Override
    public void showArtTypes(List<ArtTypeResponse.DatasBean> arrayList, int position) {
        //本地没有保存过频道时，缓存并使用服务器返回的频道
        String sp_art_channel_new = SpUtils.getString(mContext, "sp_art_channel_new", "");

        if (DeviceUtils.isEmpty(sp_art_channel_new)) {
            String gsonString = new Gson().toJson(new ChannelEntity(arrayList));
            SpUtils.putString(mContext, "sp_art_channel_service_cache", gsonString);
            initArticleTabs(arrayList, position);
        } else {
            ChannelEntity channelEntity = new Gson().fromJson(sp_art_channel_new, ChannelEntity.class);
            Logger.error("entitly:" + channelEntity.toString());
            if (position >= channelEntity.getChannelItem().size()) {
                position = 0;
            }
            initArticleTabs(channelEntity.getChannelItem(), position);
        }

        cacheUnaddedChannels(arrayList);
    }

    /**
     * Left empty, so a failed channel load keeps whatever tabs already exist, or none on the first
     * load.
     */
    @Override
    public void showArtTypesError(List<ArtTypeResponse.DatasBean> arrayList, int position) {
    }

    /**
     * 缓存未收录的频道
     */
    private void cacheUnaddedChannels(List<ArtTypeResponse.DatasBean> arrayList) {
        // Runs only when the user has a saved channel list. Server channels other than "推荐" whose
        // names are not in the saved list are written as JSON to "sp_art_channel_del", replacing
        // the earlier value even when empty. Example: server [推荐, A, B, C] and saved [推荐, A] store
        // [B, C]; a null or empty server list stores an empty list.
        String sp_art_channel_new = SpUtils.getString(mContext, "sp_art_channel_new", "");
        if (!DeviceUtils.isEmpty(sp_art_channel_new)) {
            Gson mGson = new Gson();
            ChannelEntity channelEntity = mGson.fromJson(sp_art_channel_new, ChannelEntity.class);
            List<ArtTypeResponse.DatasBean> channelItem = channelEntity.getChannelItem();
            List<ArtTypeResponse.DatasBean> unaddedData = new ArrayList<>();
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (!arrayList.get(i).getArt_typename().equals("推荐")
                            && !hasChannelNamed(arrayList.get(i).getArt_typename(),channelItem)) {
                        unaddedData.add(arrayList.get(i));
                    }
                }
            }

            String data = mGson.toJson(new ChannelEntity(unaddedData));
            Logger.error("未添加的 加上新 频道:" + data);
            SpUtils.putString(mContext, "sp_art_channel_del", data);
        }
    }
    /**
     * Linear scan matching channels by name with equals; the list must be non-null, and the first
     * match returns true.
     */
    public boolean hasChannelNamed(String type_name,List<ArtTypeResponse.DatasBean> list)
    {
        for (int i=0;i<list.size();i++)
        {
            if(list.get(i).getArt_typename().equals(type_name))
                return true;
        }
        return false;
    }

    /**
     * Null or empty lists are ignored, so existing tabs stay in place rather than being cleared.
     */
    private void initArticleTabs(List<ArtTypeResponse.DatasBean> arrayList, int position) {
        if (arrayList != null && arrayList.size() > 0) {
            setupArticleTabs(arrayList, position);
        }
    }

    /**
     * Rebuilds channelList from the given list, binds the pager adapter and creates a fresh
     * TabNavigator whose adapter reads channelList on each call, so titles follow the latest list.
     * A start position of -1 leaves the current page; any other value selects that page and moves
     * the indicator. A recommendation refresh is posted 600 ms later.
     */
    private void setupArticleTabs(List<ArtTypeResponse.DatasBean> arrayList, int stPotion) {
        if (channelList.size() > 0) {
            channelList.clear();
        }
        List<ArticalListFragmentView> fragmentViews = new ArrayList<ArticalListFragmentView>();
        for (int i = 0; i < arrayList.size(); i++) {
            ArticalListFragmentView fragment = new ArticalListFragmentView();
            Bundle bundle = new Bundle();
            Logger.infoWithTag(">>>>>>", "setTabLayoutTitleInfo: id = " + arrayList.get(i).getArt_typeid());
            bundle.putString("mArticalTypeId", arrayList.get(i).getArt_typeid());
            bundle.putString("mArticalTypeName", arrayList.get(i).getArt_typename());
            bundle.putSerializable("homeAD", homeAd);
            fragment.setArguments(bundle);
            fragmentViews.add(fragment);
            channelList.add(arrayList.get(i));
        }

        // Only a call that finds pagerAdapter null creates an adapter, and only that call's list
        // reaches it; setAdapter still runs every time to rebind the pager.
        if (pagerAdapter == null) {
            pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), 0, homeAd, arrayList);
        }
        mViewPager.setAdapter(pagerAdapter);

        tabNavigator = new TabNavigator(mContext);
        tabNavigator.setLeftPadding(10);
        tabNavigator.setAdapter(new TabNavigatorAdapter() {
            @Override
            public int getCount() {
                Logger.errorWithTag(TAG, "mTitleDataList.size = " + channelList.size());
                // The count is read from channelList at call time, which is why refilling
                // channelList before building the navigator matters.
                return channelList == null ? 0 : channelList.size();
            }

            @Override
            public PagerTitleView createTitleView(Context context, int index) {
                ScaleTransitionPagerLayout simplePagerTitleView = new ScaleTransitionPagerLayout(context);

                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setText(channelList.get(index).getArt_typename());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.hideI();
                simplePagerTitleView.setPadding(DeviceUtils.dip2px(mContext, 7), 0, DeviceUtils.dip2px(mContext, 7), 0);
                // The title's child click opens the web page stored under "sp_money_url" instead
                // of switching tabs.
                simplePagerTitleView.setClickListener(new SimplePagerLayout.ChildClickListener() {
                    @Override
                    public void click(View v) {
                        String gsonString = SpUtils.getString(MyApplication.getAppContext(), "sp_money_url", "");
                        //跳转赚钱界面
                        ActivityNavigator.getInstance().openDoWebView(mActivity, gsonString);
                    }
                });

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap switches the pager and indicator to that index, logs the
                        // channel name as an "art_fenlei" analytics event, and posts an
                        // ArticalRefreashEntity with the channel's type id on the default
                        // EventBus.
                        mViewPager.setCurrentItem(index);
                        magicIndicator.onPageSelected(index);

                        HashMap<String, String> map = new HashMap<>();
                        map.put("art_fenlei", channelList.get(index).getArt_typename());
                        MobclickAgent.onEvent(mContext, "art_fenlei", map);
                        EventBus.getDefault().post(new ArticalRefreashEntity(channelList.get(index).getArt_typeid()));
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator createIndicator(Context context) {
                // Line indicator in mode 2, 3 dp high and 16 dp wide with 3 dp rounded ends,
                // accelerating as a move starts and decelerating as it ends.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UiUtils.dp2px(context, 3.0));
                indicator.setLineWidth(UiUtils.dp2px(context, 16.0));
                indicator.setRoundRadius(UiUtils.dp2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#D95955"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(tabNavigator);
        // The binding lets pager scrolls drive the indicator; where the code sets the page itself
        // it still calls onPageSelected explicitly.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        Logger.errorWithTag("HomeFragment", "服务器选中位置: " + stPotion);
        if (stPotion != -1) {
            mViewPager.setCurrentItem(stPotion);
            magicIndicator.onPageSelected(stPotion);
        }

        //延迟刷新推荐状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRecommendState();
            }
        }, 600);
    }

    /**
     * Every click first sends the act_user_touch_back_ broadcast and then dispatches on view id;
     * the search and channel-editor paths send it a second time. The sign-in, box and convenience
     * paths return early to login when the "is_tourists" flag is 0.
     */
    @Override
    public void onClick(View v) {
        //发送用户活跃广播
        LocalBroadcastSender.sendAction(mContext, "act_user_touch_back_");
        switch (v.getId()) {
            case R.id.img_main_tool_bar_fuli:
                // The welfare page opens only for a non-empty link from the arguments.
                if (mFuLiUrl != null && !"".equals(mFuLiUrl)) {
                    ActivityNavigator.getInstance().openDoWebView(mActivity, mFuLiUrl);
                }
                break;
            case R.id.home_qiandao_iv:
                if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                    ActivityNavigator.getInstance().openLoginOptionalFinish(mActivity, true);
                    return;
                } else {
                    // SignManager receives the sign-in layout before requesting sign info; the
                    // analytics event below is only reached on this branch because the tourist
                    // branch returns.
                    SignManager.getInstance(mContext).setSignView(signInLayout).requestSignInfo();//签到
                }

                MobclickAgent.onEvent(mContext, "art_sign_lingqu_click");
                break;
            case R.id.home_qiadaodismiss_iv:
                // Hides the strip locally and broadcasts act_click_qiandao_, which this fragment
                // also receives; that handler hides it again only if the stored sign-in state is
                // non-zero.
                signInLayout.setVisibility(View.GONE);
                //发送广播 签到关闭功能
                LocalBroadcastSender.sendAction(mContext, "act_click_qiandao_");
                MobclickAgent.onEvent(mContext, "art_sign_close_click");
                break;
            case R.id.ll_main_tool_bar_search_layout:
            case R.id.iv_search:
                //发送用户活跃广播
                LocalBroadcastSender.sendAction(mContext, "act_user_touch_back_");

                //读取当前配置搜索引擎
                String SSTypeName = SpUtils.getString(MyApplication.getAppContext(), "SP_SEARCH_TYPE", "normal");
                // The engine comes from "SP_SEARCH_TYPE": the two named engine values open their
                // own search screens, and "normal" or any unknown value opens the built-in search.
                switch (SSTypeName) {
                    case "baidu": { //百度
                        ActivityNavigator.getInstance().openBDSearchActivity(mActivity);
                        break;
                    }
                    case "sogou": { //搜狗
                        ActivityNavigator.getInstance().openSGSearchActivity(mActivity);
                        break;
                    }
                    case "normal": { //原生
                        ActivityNavigator.getInstance().openSearchActivity(mActivity);
                        break;
                    }
                    default: {
                        ActivityNavigator.getInstance().openSearchActivity(mActivity);
                        break;
                    }
                }

                MobclickAgent.onEvent(mContext, "art_search_click");
                break;
            case R.id.more_title_down_image:
                //发送用户活跃广播
                LocalBroadcastSender.sendAction(mContext, "act_user_touch_back_");
                // The current channelList is wrapped in a ChannelEntity and sent as "bean" with
                // channel_type 11, and a fade transition replaces the default activity animation.
                ChannelEntity entity = new ChannelEntity(channelList);
                mActivity.startActivity(new Intent(mContext, ChannelActivity.class)
                        .putExtra("channel_type", 11).putExtra("bean", entity));
                mActivity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
                break;
            case R.id.rl_lingqu_par: //开启定时宝箱
                //判断游客身份
                if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                    ActivityNavigator.getInstance().openLoginOptionalFinish(mActivity, true);
                    return;
                } else {
                    //发送开启宝箱请求
                    TimeBoxApi.getInstance(mContext).openTimeBox(new TimeBoxApi.OpenBoxCallback() {
                        @Override
                        public void onSuccess9(HomeOpenBoxResponse result) {
                            boxLayout.setVisibility(View.GONE);
                            if (result != null) {
                                //根据分享类型弹出对应弹窗
                                if (result.isShare == 1) {
                                    V2GuideShare564Dialog.init(((MainActivity) mContext), 1, result.profit + "", rewardAdvert).show();
                                } else if (result.isShare == 2) {
                                    V2GuideShare564Dialog.init(((MainActivity) mContext), 5, result.profit + "", rewardAdvert).show();
                                } else if (result.isShare == 3) {//分享得金币
                                    V2GuideShare564Dialog.init(((MainActivity) mContext), 6, result.profit + "", rewardAdvert).show();
                                } else {
                                    // popups_type 3 shows the double-reward video dialog only
                                    // while the host activity is alive; 1 shows mode 2 of the
                                    // share dialog; otherwise an attached advert popup opens
                                    // NoButtonRewardActivity, and with none the countdown
                                    // singleton's showBox is called.
                                    if (result.popups_type == 3) {//双倍
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            String s = result.profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
                                            AwardDoubleVideoADDialog mAwardDoubleVideoADDialog = new AwardDoubleVideoADDialog(
                                                    getActivity(), "开宝箱奖励", s,result.getDouble_notice_btn_des(),15);
                                            mAwardDoubleVideoADDialog.show();
                                        }
                                    } else if (result.popups_type == 1) {//普通弹窗
                                        V2GuideShare564Dialog.init(((MainActivity) mContext), 2, result.profit + "", rewardAdvert).show();
                                    } else if (result.getAdvertPopup() != null) {//检查是否有用广告

                                        // The advert, profit text, description, position,
                                        // stimulateAdvShow flag and button text travel under
                                        // "reward_activity_bundle"; starting from the application
                                        // context needs FLAG_ACTIVITY_NEW_TASK.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("rewardADBean", result.getAdvertPopup().getAdvert());
                                        bundle.putString("profit", result.getProfit() + "");
                                        bundle.putString("awardDes", "宝箱奖励领取成功");
                                        bundle.putInt("position", result.getAdvertPopup().getPosition());
                                        bundle.putInt("stimulateAdvShow", result.getAdvertPopup().getStimulateAdvShow());
                                        bundle.putString("buttonText", result.getAdvertPopup().getButtonText());
                                        Intent it = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                        it.putExtra("reward_activity_bundle", bundle);
                                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getAppContext().startActivity(it);

                                    } else {

                                        //当领取成功显示在时间宝箱处
                                        TreasureBoxCountdown.getInstance()
                                                .bindContext(mActivity)
                                                .showBox();
                                    }
                                }
                                // startBoxWaitAnim reads these three preferences, so they are
                                // written before it is called below. A missing open type clears
                                // both type and URL, an empty image URL clears the image, and a
                                // missing wait style clears all three.
                                if (result.getWaitStyle() != null) {
                                    if (result.getWaitStyle().getOpentype() != null) {
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_type", result.getWaitStyle().getOpentype());
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_url", result.getWaitStyle().getLinkUrl());
                                    } else {
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_type", "");
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_url", "");
                                    }
                                    if (!TextUtils.isEmpty(result.getWaitStyle().getImgUrl())) {
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_img", result.getWaitStyle().getImgUrl());
                                    } else {
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_img", "");
                                    }
                                } else {
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_type", "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_url", "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_box_wait_open_img", "");
                                }
                                // Clearing the guard first lets startBoxWaitAnim run again even if
                                // it already ran since the fragment was last shown.
                                waitBoxStarted = false;
                                startBoxWaitAnim();//开宝箱成功后更新等待状态
                            } else {
                                // A null result still shows the box through the countdown
                                // singleton, skipping the dialogs, the wait-style updates and the
                                // wait animation.
                                TreasureBoxCountdown.getInstance()
                                        .bindContext(mActivity)
                                        .showBox();
                            }
                            //开启倒计时
                            TreasureBoxCountdown.getInstance()
                                    .bindContext(mContext)
                                    .setCountdownView(countdownView)
                                    .setCountdownLayout(timerParent)
                                    .setRewardLayout(boxLayout)
                                    .setProgressBar(timeProgress)
                                    .startCountdown();
                        }

                        @Override
                        public void onFailed(String msg) {
                        }
                    });
                    // Posted right after the open request is issued, whether or not its callback
                    // has run, so the box is clickable again 1.5 s after every logged-in tap.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boxLayout.setClickable(true);
                        }
                    }, 1500);
                }

                MobclickAgent.onEvent(mContext, "art_read_box_click");
                break;
            case R.id.ll_time_parent:
                // With a stored wait-box type the tap follows linkUrl through LinkJumper;
                // otherwise it shows LingQuTiShiDialog.
                if (hasWaitBox && !TextUtils.isEmpty(waitBoxType)) {
                    openWaitBoxLink(waitBoxType, linkUrl);
                } else {
                    LingQuTiShiDialog lq = new LingQuTiShiDialog(mActivity);
                    lq.show();
                }
                break;
            case R.id.iv_conven:
                // The event log is sent before any check. Both branches require a non-tourist
                // user; an empty conven_url opens InIcomeNewActivity with type "erweima",
                // otherwise the web view loads conven_url.
                AdReportApi.uploadEventLog("首页", "导航栏", "活动");
                if(conven_url.equals("")){
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                        ActivityNavigator.getInstance().openLoginActivity(getActivity());
                        return;
                    }
                    Intent intent = new Intent(getActivity(),InIcomeNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","erweima");
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else{
                    if (SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0) == 0) {
                        ActivityNavigator.getInstance().openLoginActivity(getActivity());
                        return;
                    }
                    ActivityNavigator.getInstance().openDoWebView(mActivity,conven_url);
                }
                break;
        }// End Switch
    }

    /**
     * 请求热词
     */
    private void requestHotWords() {
        // Builds the HOT_WORD request: a BaseRequestEntity carrying the app version and a
        // TouristsUserRequest of two empty strings is serialised to JSON and posted as "jdata"
        // beside "opttype". Words received here are only shown, not stored in the database, so a
        // view creation that still finds no stored words requests them again.
        TouristsUserRequest touristsUserRequest = new TouristsUserRequest("", "");
        BaseRequestEntity<TouristsUserRequest> baseRequestEntity = new BaseRequestEntity<TouristsUserRequest>();

        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());

        baseRequestEntity.setPars(touristsUserRequest);

        String jdata = new Gson().toJson(baseRequestEntity);
        Logger.debugWithTag(TAG, "获取搜索热词 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=" + "HOT_WORD" + "&jdata=" + jdata);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("", "");
        params.addBodyParameter("opttype", "HOT_WORD");
        params.addBodyParameter("jdata", jdata);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取搜索热词 result = " + result);
                SearchHotWorldResponse mJson;
                Gson mGson = new Gson();
                // A reply whose ret is not "ok", or that holds no words, leaves the hint as it
                // was; words are joined exactly as in onViewCreated.
                mJson = mGson.fromJson(result, new TypeToken<SearchHotWorldResponse>() {
                }.getType());
                if (mJson != null) {
                    if (mJson.getRet().equals("ok")) {
                        Logger.debugWithTag("获取搜索热词", "mJson.getDatas().getHotword() = " + mJson.getDatas().getHotword());
                        if (mJson.getDatas().getHotword() != null && mJson.getDatas().getHotword().size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < mJson.getDatas().getHotword().size(); i++) {
                                sb.append(mJson.getDatas().getHotword().get(i).getHot_word());
                                if (i != (mJson.getDatas().getHotword().size() - 1)) {
                                    sb.append(" | ");
                                }
                            }
                            searchHintText.setText(sb.toString());
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, leaving the hint unchanged.
                Logger.debugWithTag(TAG, "获取搜索热词 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Dispatches the broadcasts registered in onViewCreated by exact action string; each branch
     * works on views looked up there.
     */
    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        if (action.equals("act_back_time_stop")) { //停止倒计时
            Logger.error("停止倒计时");
            // The countdown handlers do nothing once the host is gone or finishing; pause and
            // start both rebind the same views before acting, and start also makes the box
            // clickable again.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            TreasureBoxCountdown.getInstance()
                    .bindContext(MyApplication.getSingleton())
                    .setCountdownView(countdownView)
                    .setCountdownLayout(timerParent)
                    .setRewardLayout(boxLayout)
                    .setProgressBar(timeProgress)
                    .pause();
        } else if (action.equals("act_back_time_start")) { //开始倒计时
            Logger.error("开始倒计时");
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            boxLayout.setClickable(true);
            TreasureBoxCountdown.getInstance()
                    .bindContext(MyApplication.getSingleton())
                    .setCountdownView(countdownView)
                    .setCountdownLayout(timerParent)
                    .setRewardLayout(boxLayout)
                    .setProgressBar(timeProgress)
                    .startCountdown();
        } else if (action.equals("act_update_qiandao")) { //更新签到
            // The sign-in service state is set to 1 only when "update" is present and parses as
            // HomeBoxResp; a JSON syntax error is logged and leaves both the preference and the
            // strip unchanged.
            String update = intent.getStringExtra("update");
            try {
                if (update != null) {
                    Gson gson = new Gson();
                    HomeBoxResp response = gson.fromJson(update, HomeBoxResp.class);
                    Logger.error("jjjjfffzzz------onSignState--json:" + update);
                    int service_state = 1;
                    SpUtils.putInt(MyApplication.getAppContext(), "sp_is_qiandao_service", service_state);
                    if (signInLayout != null) {
                        signInLayout.setVisibility(View.GONE);
                    }
                }
            } catch (JsonSyntaxException e) {
                Logger.error("json解析异常:" + e.getMessage());
            }
        } else if (action.equals("act_update_tuijian_nums")) { //更新推荐数
            Logger.error("收到更新推荐事件");
            refreshRecommendState();
        } else if (action.equals("act_art_channel_index")) { //更新文章位置
            Logger.error("更新文章位置");
            // art_index defaults to 0 when absent, so a broadcast without it moves to the first
            // tab.
            int position = intent.getIntExtra("art_index", 0);
            mViewPager.setCurrentItem(position);
            magicIndicator.onPageSelected(position);
        } else if (action.equals("act_art_channel_async")) { //更新文章标题
            Logger.error("同步文章标题");
            // Re-reads the saved channels and clears pagerAdapter so setupArticleTabs builds a new
            // adapter from the new list; with no saved channels nothing changes.
            int position = intent.getIntExtra("art_index", 0);
            String sp_art_channel_new = SpUtils.getString(mContext, "sp_art_channel_new", "");
            if (!DeviceUtils.isEmpty(sp_art_channel_new)) {
                ChannelEntity channelEntity = new Gson().fromJson(sp_art_channel_new, ChannelEntity.class);
                pagerAdapter = null;
                initArticleTabs(channelEntity.getChannelItem(), position);
            }
        } else if (action.equals("act_curr_index_art_")) { //切换文章导航
            int index = intent.getIntExtra("index", 0);
            Logger.error("-----切换文章导航-----" + index);
            // Unlike act_art_channel_index, only the pager is moved here; the indicator is left to
            // the pager binding set up in setupArticleTabs.
            mViewPager.setCurrentItem(index);
        } else if (action.equals("act_click_qiandao_")) { //签到 按钮隐藏
            Logger.error("-------签到 按钮隐藏----");
            // The strip is hidden only when the stored state is non-zero, so this broadcast has no
            // effect before act_update_qiandao has stored 1.
            int service_state = SpUtils.getInt(MyApplication.getAppContext(), "sp_is_qiandao_service", 0);
            if (service_state != 0) {
                signInLayout.setVisibility(View.GONE);
            }
        } else if (action.equals("act_new_user_tx_progress_value")) { //增加新用户提现进度值
            Logger.infoWithTag(TAG, "onSafeReceiv: 收到了更新新用户提现广播 -- 之前：" + newUserProgress);
            Logger.infoWithTag(TAG, "onSafeReceiv: 收到了更新新用户提现广播 -- 之前max：" + newUserMaxProgress);
            try {
                //判断新用户提现的显示状态 0,5,2 不显示   1 正常显示
                if (newUserShowState == 0 || newUserShowState == 5 || newUserShowState == 2) {
                    newUserTxLayout.setVisibility(View.GONE);
                    newUserTxShowIcon.setVisibility(View.GONE);
                } else if (newUserShowState == 1) {
                    newUserTxLayout.setVisibility(View.VISIBLE);
                    newUserTxShowIcon.setVisibility(View.GONE);
                    //更新进度
                    newUserProgress += 1;
                    if (newUserProgress >= newUserMaxProgress) {
                        newUserProgress = newUserMaxProgress;
                    }

                    if (newUserProgress >= newUserMaxProgress) {
                        newUserProgressView.setIcon(1);
                    } else {
                        newUserProgressView.setIcon(0);
                    }
                    newUserProgressView.setmProgressNum(newUserProgress);
                }
                Logger.infoWithTag(TAG, "onSafeReceiv: 收到了更新新用户提现广播 -- 之后：" + newUserProgress);
                Logger.infoWithTag(TAG, "onSafeReceiv: 收到了更新新用户提现广播 -- 之后max：" + newUserMaxProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equals("act_new_user_tx_progress_logout_reset_value")) {
            Logger.infoWithTag(TAG, "onSafeReceiv: 收到了重置1元提现的状态广播");
            try {
                // State 0 hides both views; only state 1 reloads the maximum, progress, show state
                // and URL from preferences, reapplies the 0-to-10 rule and the half-maximum
                // minutes label, and reseeds the progress view. Other states do nothing, and the
                // state is tested before it is reloaded.
                if (newUserShowState == 0) {
                    newUserTxLayout.setVisibility(View.GONE);
                    newUserTxShowIcon.setVisibility(View.GONE);
                } else if (newUserShowState == 1) {
                    newUserTxLayout.setVisibility(View.VISIBLE);
                    newUserTxShowIcon.setVisibility(View.GONE);
                    //重置进度
                    //获取新用户提现数据配置
                    newUserMaxProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_active_count", 6);
                    newUserProgress = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_read_count", 0);
                    newUserShowState = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
                    newUserActiveUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_new_user_active_url", "");
                    if (newUserMaxProgress == 0) {
                        newUserMaxProgress = 10;
                    }

                    newUserProgressView.setLeftTime(0);
                    newUserProgressView.setRightTime(newUserMaxProgress / 2);
                    readTimeText.setText("阅读" + (newUserMaxProgress / 2) + "分钟");

                    newUserProgressView.setmProgressMaxNum(newUserMaxProgress);
                    newUserProgressView.setmProgressNum(newUserProgress);
                    if (newUserProgress >= newUserMaxProgress) {
                        newUserProgressView.setIcon(1);
                    } else {
                        newUserProgressView.setIcon(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isRecommendShown becomes true only for a non-null "ok" result with data whose is_show is 1,
     * and recommendCount becomes the article plus video count as text, so 3 and 2 give "5". Every
     * other outcome sets the flag false and keeps the previous count; the navigator, once built,
     * is then refreshed.
     */
    private void refreshRecommendState() {
        RecommendManager.requestRecommend(new RecommendManager.RecommendCallback() {
            @Override
            public void onRecommendLoaded(CommonObjResp<TuijianResp> result) {
                if (result != null) {
                    if (result.ret.equals("ok")) {
                        if (result.datas != null) {
                            if (result.datas.is_show == 1) {
                                isRecommendShown = true;
                            } else {
                                isRecommendShown = false;
                            }

                            recommendCount = (result.datas.artcount + result.datas.videocount) + "";
                        } else {
                            isRecommendShown = false;
                        }
                    } else {
                        isRecommendShown = false;
                    }
                } else {
                    isRecommendShown = false;
                }

                if (tabNavigator != null) {
                    tabNavigator.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Written only by refreshRecommendState.
     */
    private boolean isRecommendShown = false;
    private String recommendCount = "0";

    /**
     * Starts page analytics, lets V2GuideShare564Dialog run its "box" guide check with the
     * inherited mHandler, and re-reads the new-user show state; only state 0 hides the panel here,
     * other states keep the current visibility.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ArticalListPage"); //统计页面
        Logger.error("dddd_home_resume");
        V2GuideShare564Dialog.twoGuideShare(mContext,"box",mHandler);
        newUserShowState = SpUtils.getInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0); //新用户提现状态
        if (newUserShowState == 0) {
            newUserTxLayout.setVisibility(View.GONE);
            newUserTxShowIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page analytics started in onResume under the same page name.
        MobclickAgent.onPageEnd("ArticalListPage");
    }

    /**
     * Message 1216 is acted on only while the host activity is alive: a showing shareDialog is
     * dismissed, then msg.obj is read as a HomeBoxShareResponse. An advert popup opens
     * NoButtonRewardActivity with the same bundle keys as the box path; otherwise DialogReadReward
     * shows the profit. Any exception, including one from a null or differently typed obj, is
     * swallowed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1216 && mActivity != null && !mActivity.isFinishing()) { //打开分享引导弹窗
            if (shareDialog != null && shareDialog.isShowing()){
                shareDialog.dismiss();
                shareDialog = null;
            }
            try {
                HomeBoxShareResponse result = (HomeBoxShareResponse) msg.obj;
                if (result.getAdvertPopup() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", result.getAdvertPopup().getAdvert());
                    bundle.putString("profit", result.getProfit() + "");
                    bundle.putString("awardDes", "宝箱分享成功奖励");
                    bundle.putInt("position", result.getAdvertPopup().getPosition());
                    bundle.putInt("stimulateAdvShow", result.getAdvertPopup().getStimulateAdvShow());
                    bundle.putString("buttonText", result.getAdvertPopup().getButtonText());
                    Intent it = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    it.putExtra("reward_activity_bundle", bundle);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(it);

                } else {
                    DialogReadReward.instance().showReward(result.getProfit() + "", "", "", "", 16, 2, 2000);
                }
            } catch (Exception e) {

            }
        }
        // Every message, handled or not, is still passed on to the base class.
        return super.handleMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passed to each V2GuideShare564Dialog opened from a box; replaced on an "ok" reply, set to
     * null on any other ret, and kept as is when the request fails or parsing yields null.
     */
    private AdvertEntity rewardAdvert = null;

    /**
     * 请求阅读奖励广告
     */
    private void requestRewardAdvert() {
        // Builds an AdvertRequest with app id, token, OS, the stored username as openid, app
        // version, channel and position "50", serialises it with Gson and posts it as "jsondata"
        // to the advert URL.
        AdvertRequest reqEntity = new AdvertRequest();
        reqEntity.setAppid("YOUR_AD_APP_ID");
        reqEntity.setApptoken("YOUR_AD_APP_TOKEN");
        reqEntity.setOs("android");
        reqEntity.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        reqEntity.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        reqEntity.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        reqEntity.setPosition("50");
        //阅读存提广告position为50
        String jsonStr = new Gson().toJson(reqEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", jsonStr);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 请求阅读奖励广告 result = " + result);
                AdvertResponse mJson;
                Gson mGson = new Gson();
                mJson = mGson.fromJson(result, new TypeToken<AdvertResponse>() {
                }.getType());
                if (mJson != null) {
                    if (mJson.getRet().equals("ok")) {
                        rewardAdvert = mJson.getAdvert();
                    } else {
                        rewardAdvert = null;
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

    /**
     * 隐藏新用户提现悬浮框
     */
    private void hideNewUserTxLayout() {
        // Starts a 1-second slide of the panel 1300 px to the right with a spring interpolator,
        // and at once shows the folded icon and hides the panel.
        ObjectAnimator animaXOut = ObjectAnimator.ofFloat(newUserTxLayout, "translationX", 0.0f, 1300.0f);
        animaXOut.setDuration(1000);
        animaXOut.setInterpolator(new SpringScaleInterpolator(0.5f));
        animaXOut.start();

        newUserTxShowIcon.setVisibility(View.VISIBLE);
        newUserTxLayout.setVisibility(View.GONE);
    }

    /**
     * 展示新用户提现悬浮框
     */
    private void showNewUserTxLayout() {
        // Mirror of hideNewUserTxLayout: slides the panel from 1300 px back to 0 over 1 second,
        // hides the folded icon and shows the panel at once.
        ObjectAnimator animaXOut = ObjectAnimator.ofFloat(newUserTxLayout, "translationX", 1300.0f, 0.0f);
        animaXOut.setDuration(1000);
        animaXOut.setInterpolator(new SpringScaleInterpolator(0.5f));
        animaXOut.start();

        newUserTxShowIcon.setVisibility(View.GONE);
        newUserTxLayout.setVisibility(View.VISIBLE);
    }

    private void openWaitBoxLink(String type, String url) {
        // LinkJumper takes the URL before the open type, the reverse of this method's parameter
        // order.
        LinkJumper.getInstance().openLink(getActivity(), url, type);
    }

    /**
     * Becoming visible snaps the countdown back, clears the started guard and posts a new runnable
     * that starts the wait animation 2 s later unless it has started by then. Becoming hidden
     * removes the pending runnable, cancels a running animation and snaps back again. Each show
     * overwrites runnable, so only the latest one can be removed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            resetTimerAnim();
            waitBoxStarted = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    if(!waitBoxStarted)
                        startBoxWaitAnim();
                }
            };
            mHandler.postDelayed(runnable, 2000);
        }else{
            if(runnable != null)
                mHandler.removeCallbacks(runnable);
            if(boxWaitAnimSet != null) {
                if (boxWaitAnimSet.isRunning())
                    boxWaitAnimSet.cancel();
            }
            resetTimerAnim();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Does nothing while hidden or already started. Copies the stored wait type, URL and image
     * into fields; a non-empty type turns on the countdown-area link.
     */
    private void startBoxWaitAnim(){
        if(isHidden())
            return;
        if(waitBoxStarted)
            return;
        waitBoxStarted = true;
        String openType = SpUtils.getString(MyApplication.getAppContext(), "sp_box_wait_open_type", "");
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_box_wait_open_url", "");
        String imgUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_box_wait_open_img", "");
        waitBoxType = openType;
        linkUrl = url;
        this.imgUrl = imgUrl;
        if(!TextUtils.isEmpty(openType)){
            hasWaitBox = true;
        }else {
            hasWaitBox = false;
        }
        // With an image URL, the wait icon and progress bar are hidden and the countdown shrinks
        // to 70% and moves 26 dp left and 21 dp down over 600 ms; when that ends Glide loads the
        // image into the wait icon, and both views reappear only once it is ready. A failed load
        // leaves them hidden. Without an image URL the countdown is reset instead.
        if(!TextUtils.isEmpty(imgUrl)) {
            waitIcon.setVisibility(View.GONE);
            timeProgress.setVisibility(View.GONE);
            // The set is built once; later calls cancel it if running and start it again. The end
            // listener reads the imgUrl field rather than a captured value, so a restart loads the
            // image stored most recently.
            if(boxWaitAnimSet != null){
                if(boxWaitAnimSet.isRunning())
                    boxWaitAnimSet.cancel();
            }else {
                //倒计时缩小并移到左下角，再加载等待图标
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(countdownView, "scaleX", 1.0f, 0.7f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(countdownView, "scaleY", 1.0f, 0.7f);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(countdownView, "translationX",  0.0f, -DeviceUtils.dip2px(getActivity(),26));
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(countdownView, "translationY",  0.0f, DeviceUtils.dip2px(getActivity(),21));
                boxWaitAnimSet = new AnimatorSet();
                boxWaitAnimSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Glide.with(MyApplication.getAppContext()).load(HomeFragment.this.imgUrl)
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        waitIcon.setVisibility(View.VISIBLE);
                                        timeProgress.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                }).into(waitIcon);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                boxWaitAnimSet.play(objectAnimator1).with(objectAnimator2).with(objectAnimator3).with(objectAnimator4);
                boxWaitAnimSet.setDuration(600);
            }
            boxWaitAnimSet.start();
        }else {
            //先恢复宝箱和进度条
            resetTimerAnim();
        }
    }

    /**
     * A zero-length animation sets scale back to 1 and translation to 0, undoing the wait
     * animation's shrink and move at once; it also restores the default timer drawable and hides
     * the progress bar.
     */
    private void resetTimerAnim() {
        timeProgress.setVisibility(View.GONE);
        waitIcon.setImageResource(R.drawable.icon_home_left_timer);
        waitIcon.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(countdownView, "scaleX", 1.0f, 1.0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(countdownView, "scaleY", 1.0f, 1.0f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(countdownView, "translationX",  0.0f, 0f);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(countdownView, "translationY",  0.0f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator1).with(objectAnimator2).with(objectAnimator3).with(objectAnimator4);
        animatorSet.setDuration(0);
        animatorSet.start();
    }

}
