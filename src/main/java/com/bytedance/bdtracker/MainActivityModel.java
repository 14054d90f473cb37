package com.bytedance.bdtracker;

import com.baidu.location.BDLocation;
import com.dorrilor.zgtt.utils.HttpUtils;

import org.xutils.common.Callback;

/**
 * The main screen's requests (MainModelImpl): update check, user activity, location and the quit
 * popup.
 */
public interface MainActivityModel {

    Callback.Cancelable checkAppUpdate(HttpUtils.HttpCallback listener);

    void loadUserActivity(String token, HttpUtils.HttpCallback listener);

    void uploadLocation(BDLocation location, String openId, HttpUtils.HttpCallback listener);

    void loadSignOutPopup(HttpUtils.HttpCallback listener);
}
