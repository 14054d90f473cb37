/*
 * Hosts a pager of video list pages, one per video channel, with a title strip above it that stays
 * in step with the pager. When the view is created, it registers for three local broadcast actions
 * and, if the network is up, asks the presenter to load the channel list. onVideoTypesLoaded
 * prefers a channel order the user saved under "sp_video_channel_new" over the server list. It
 * also records the server channels missing from that saved order under "sp_video_channel_del".
 * showChannels and initChannelPages then rebuild typeList, the pager adapter and the title
 * navigator, and typeList becomes the shared source for titles, tap events and the list handed to
 * ChannelActivity.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bytedance.bdtracker.ArticlePresenter;
import com.bytedance.bdtracker.ArticlePresenterImpl;
import com.bytedance.bdtracker.ArticleTypeView;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.UIUtil;
import com.bytedance.bdtracker.CommonNavigator;
import com.bytedance.bdtracker.CommonNavigatorAdapter;
import com.bytedance.bdtracker.IPagerIndicator;
import com.bytedance.bdtracker.IPagerTitleView;
import com.bytedance.bdtracker.LinePagerIndicator;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.ChannelPagerAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.entity.ArticalRefreashEntity;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.ScaleTransitionPagerTitleView;
import com.dorrilor.zgtt.widget.dragchennel.ChannelActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;

public class VideoFragment extends BaseFragment implements ArticleTypeView, View.OnClickListener {

    private ViewPager mViewPager;
    private MainActivity mActivity;

    private ImageView moreTypeImage;
    private MagicIndicator magicIndicator;

    private Context mContext;
    private final String TAG = "VideoFragment";
    private ArticlePresenter presenter = null;
    /*视频二级分类数据*/
    private List<ArtTypeResponse.DatasBean> typeList = new ArrayList<>();
    private ChannelPagerAdapter pagerAdapter;//导航上面的viewpagerAdapter
    /**
     * Ad configuration read from the "videoAD" argument; it stays null when there are no arguments
     * and is passed unchanged into every channel page.
     */
    private BottomMenuResponse.DatasBean.SwiperBarBean swiperBarBean = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast ties this fragment to MainActivity; any other host throws ClassCastException at
        // attach.
        mActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle !=null){
            swiperBarBean = (BottomMenuResponse.DatasBean.SwiperBarBean)bundle.getSerializable("videoAD");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to the three actions handled in onSafeReceiv; those handlers use mViewPager
        // and magicIndicator, which are assigned on the next lines.
        regBroadcastRecv("act_video_channel_index", "act_video_channel_async", "act_curr_index_video_");
        moreTypeImage = (ImageView) view.findViewById(R.id.video_more_type_image);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator_video);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_video);

        moreTypeImage.setOnClickListener(this);

        // A new presenter is made for each created view, with this fragment passed in as its view.
        presenter = new ArticlePresenterImpl(this);
        //此处访问接口根据是否有网，先从服务器请求，并同步到本地
        if (NetworkUtils2.isNetworkAvailable()) {
            presenter.loadVideoTypes();
        } else {
            // With no network, nothing is loaded and the pager stays empty; showToast has no body,
            // so this message is not shown either.
            showToast("网络链接失败...");
        }
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        // Moves pager and indicator together to "art_index", which defaults to page 0 when the
        // extra is missing.
        if (action.equals("act_video_channel_index")) {
            Logger.error("更新文章位置");
            int artIndex = intent.getIntExtra("art_index", 0);
            mViewPager.setCurrentItem(artIndex);
            magicIndicator.onPageSelected(artIndex);
        } else if (action.equals("act_video_channel_async")) {
            //频道同步
            Logger.error("同步文章标题");
            int artIndex = intent.getIntExtra("art_index", 0);
            // Rebuilds the pages from the saved user order and selects "art_index"; if no order is
            // saved, nothing changes.
            String channelSetString = SpUtils.getString(mContext, "sp_video_channel_new", "");
            if (!DeviceUtils.isEmpty(channelSetString)) {
                Gson gson = new Gson();
                ChannelEntity channelEntity = gson.fromJson(channelSetString, ChannelEntity.class);
                // Dropping the adapter makes initChannelPages build a new ChannelPagerAdapter from
                // the saved list instead of reusing the old one.
                pagerAdapter = null;
                showChannels(channelEntity.getChannelItem(), artIndex);
            }
        } else if (action.equals("act_curr_index_video_")) {
            int index = intent.getIntExtra("index", 0);
            Logger.error("-----切换视频导航-----" + index);
            // Only the pager is moved here; the indicator follows through the page-change binding
            // made in initChannelPages.
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //onPageStart用于统计页面,视频页面
        MobclickAgent.onPageStart("VideoListPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        //onPageEnd用于统计页面,
        MobclickAgent.onPageEnd("VideoListPage");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Has no body, so every message passed here is dropped.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * 视频二级分类数据加载出来... 备份数据到sp
     */
    @Override
    public void onVideoTypesLoaded(List<ArtTypeResponse.DatasBean> toutiao, int selectIndex) {
        //备份二级导航到本地缓存--服务器....
        String channelSetString = SpUtils.getString(mContext, "sp_video_channel_new", "");
        // With no saved user order, the server list and its selection are used as they are.
        if (DeviceUtils.isEmpty(channelSetString)) {
            Gson gson = new Gson();
            //本地没有频道设置时，缓存服务器原始数据
            SpUtils.putString(mContext, "sp_video_channel_service_cache", gson.toJson(new ChannelEntity(toutiao)));
            showChannels(toutiao, selectIndex);
        } else {
            Gson gson = new Gson();
            ChannelEntity channelEntityFromLocalString = gson.fromJson(channelSetString, ChannelEntity.class);
            Logger.error("entitly:" + channelEntityFromLocalString.toString());
            // The saved order can be shorter than the server list, so an out-of-range server index
            // falls back to 0; for example, selectIndex 5 with 4 saved channels selects page 0.
            showChannels(channelEntityFromLocalString.getChannelItem(), selectIndex >= channelEntityFromLocalString.getChannelItem().size() ? 0 : selectIndex);
        }
        // Called on both branches, but it writes only when a saved order exists.
        saveDelChannels(toutiao);
    }

    @Override
    public void onArtTypesLoaded(List<ArtTypeResponse.DatasBean> toutiao, int selectIndex) {

    }

    /**
     * 比较 存储到本地，所有channel，即本地原始  bendiChannel|未添加在推荐频道的频道
     */
    private void saveDelChannels(List<ArtTypeResponse.DatasBean> channelItemWeb) {
        String channelSetString = SpUtils.getString(mContext, "sp_video_channel_new", "");
        // Without a saved order, nothing is written and any earlier "sp_video_channel_del" value
        // is kept.
        if (!DeviceUtils.isEmpty(channelSetString)) {
            Gson gson = new Gson();
            ChannelEntity channelEntityFromLocalString = gson.fromJson(channelSetString, ChannelEntity.class);
            List<ArtTypeResponse.DatasBean> channelItemlocal = channelEntityFromLocalString.getChannelItem();
            List<ArtTypeResponse.DatasBean> nonAdd = new ArrayList<>();

            if (channelItemWeb != null) {
                //取出不在
                for (int i = 0; i < channelItemWeb.size(); i++) {
                    if (!channelItemWeb.get(i).getArt_typename().equals("推荐")) {//不判断推荐频道
                        // Matching is by name only, so a server channel counts as already added
                        // when any saved channel has the same name, whatever its id.
                        if (!containsChannel(channelItemWeb.get(i).getArt_typename(), channelItemlocal)) {
                            nonAdd.add(channelItemWeb.get(i));
                        }
                    }
                }
            }
            //存到本地
            String channelSetNonStrs = gson.toJson(new ChannelEntity(nonAdd));
            Logger.error("未添加的 加上新 频道:" + channelSetNonStrs);
            SpUtils.putString(mContext, "sp_video_channel_del", channelSetNonStrs);
        }
    }

    /**
     * Linear, case-sensitive name search; a null list or a list entry with a null name throws
     * NullPointerException.
     */
    public boolean containsChannel(String name, List<ArtTypeResponse.DatasBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getArt_typename().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示频道
     */
    private void showChannels(List<ArtTypeResponse.DatasBean> currentRegionChannels, int toutiaoChannelSeletIndex) {
        // A null or empty list is ignored, so the pages already on screen stay.
        if (currentRegionChannels != null && currentRegionChannels.size() > 0) {
            initChannelPages(currentRegionChannels, toutiaoChannelSeletIndex);
        }
    }

    /**
     * 初始化二级分类页面
     */
    private void initChannelPages(List<ArtTypeResponse.DatasBean> defalutXMLnoticeChannel, int selectIndex) {
        // typeList is refilled in place because the navigator adapter below reads it on every
        // getCount and getTitleView call.
        if (typeList != null && typeList.size() > 0) {
            typeList.clear();
        }

        List list = new ArrayList<>();
        for (int i = 0; i < defalutXMLnoticeChannel.size(); i++) {
            //添加视频列表..
            VideoListFragmentView fragmentView = new VideoListFragmentView();
            Bundle bd = new Bundle();
            bd.putString("mVideoTypeId",defalutXMLnoticeChannel.get(i).getArt_typeid());
            bd.putSerializable("videoAD",swiperBarBean);
            fragmentView.setArguments(bd);
            list.add(fragmentView);

            typeList.add(defalutXMLnoticeChannel.get(i));
        }

        // An existing adapter is reused along with the channel list it was built from, so a caller
        // that needs new channels sets pagerAdapter to null first.
        if(pagerAdapter==null){
           pagerAdapter = new ChannelPagerAdapter(
               this.getChildFragmentManager(),1,swiperBarBean,defalutXMLnoticeChannel);
        }
        mViewPager.setAdapter(pagerAdapter);

        // A fresh navigator is built on each call, so the titles always match the current
        // typeList.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                Logger.errorWithTag(TAG, "mTitleDataList.size = " + typeList.size());
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setText(typeList.get(index).getArt_typename());
                titleView.setPadding(20, 0, 20, 0);
                titleView.setTextSize(18);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager and indicator, reports the channel name as a
                        // "video_fenlei" event, and posts the channel id on the default EventBus.
                        mViewPager.setCurrentItem(index);
                        magicIndicator.onPageSelected(index);
                        //上报，点击分类
                        HashMap<String, String> map = new HashMap<>();
                        map.put("video_fenlei", typeList.get(index).getArt_typename());
                        MobclickAgent.onEvent(mContext, "video_fenlei", map);

                        ArticalRefreashEntity keepRefrashEntity = new ArticalRefreashEntity(typeList.get(index).getArt_typeid());
                        EventBus.getDefault().post(keepRefrashEntity);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 3dp high and 16dp wide with 3dp rounded corners; its start
                // accelerates and its end decelerates as it slides.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#D95955"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes pager swipes update the indicator; taps and broadcasts still call
        // onPageSelected themselves.
        ViewPagerHelper.bind(magicIndicator, mViewPager);//[魔术指示器]与ViewPager联动
        Logger.errorWithTag(TAG, "服务器选中位置: " + selectIndex);
        // -1 means no selection, so the pager keeps whatever item the new adapter starts on.
        if (selectIndex != -1) {
            mViewPager.setCurrentItem(selectIndex);
            magicIndicator.onPageSelected(selectIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_more_type_image:
                //回退到第一个页面
                LocalBroadcastSender.sendAction(mContext, "act_user_touch_back_");
                // The channel editor gets the channels shown now, wrapped in a ChannelEntity as
                // the "bean" extra, along with channel type 12.
                ChannelEntity channelEntity = new ChannelEntity(typeList);
                mActivity.startActivity(new Intent(mContext, ChannelActivity.class)
                        .putExtra("channel_type", 12)
                        .putExtra("bean", channelEntity));
                mActivity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
                break;
        }
    }


}
