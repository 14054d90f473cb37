/*
 * Builds the channel pages for a ViewPager: each position gets a fresh list fragment for its
 * channel, a video list when type is 1 and an article list for any other type. Every page receives
 * the channel's type id and the same ad bar, each under the keys its fragment reads, and the tab
 * titles are the channel names.
 */
package com.dorrilor.zgtt.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorrilor.zgtt.activity.fragment.view.impl.ArticalListFragmentView;
import com.dorrilor.zgtt.activity.fragment.view.impl.VideoListFragmentView;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;

import java.util.List;

/**
 * The channel pages of the home tab (type 0: an article list a channel) and of the video tab
 * (type 1: a video list a channel), each given its channel id and the tab's floating ads.
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private static final int TYPE_VIDEO = 1;

    /**
     * The channel list is kept by reference; after changing it, the pager needs
     * notifyDataSetChanged to see the new count.
     */
    private final int type;
    private final BottomMenuResponse.DatasBean.SwiperBarBean swiperBar;
    private final List<ArtTypeResponse.DatasBean> channels;

    public ChannelPagerAdapter(FragmentManager fm, int type, BottomMenuResponse.DatasBean.SwiperBarBean swiperBar,
                               List<ArtTypeResponse.DatasBean> channels) {
        super(fm);
        this.type = type;
        this.swiperBar = swiperBar;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment;
        // Any type other than TYPE_VIDEO, 0 included, yields the article list.
        if (type == TYPE_VIDEO) {
            fragment = new VideoListFragmentView();
            bundle.putString("mVideoTypeId", channels.get(position).getArt_typeid());
            bundle.putSerializable("videoAD", swiperBar);
        } else {
            fragment = new ArticalListFragmentView();
            bundle.putString("mArticalTypeId", channels.get(position).getArt_typeid());
            bundle.putSerializable("homeAD", swiperBar);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so getItem and getPageTitle are not called for it.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getArt_typename();
    }
}
