package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;

/**
 * Sends the channel list requests of the Home and the Video tabs.
 */
public interface ArtTypeModel {
    void loadArtTypes(String openid, HttpUtils.HttpCallback listener);

    void loadVideoTypes(String openid, HttpUtils.HttpCallback listener);
}
