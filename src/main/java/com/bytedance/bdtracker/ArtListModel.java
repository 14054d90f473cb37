package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;

/**
 * Sends the article or video list request of a channel.
 */
public interface ArtListModel {
    void loadArtList(String openid, boolean loadMore, String optaction, String cataid, String titlemsg, int artorvideo, HttpUtils.HttpCallback listener);
}
