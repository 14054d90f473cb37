/*
 * Builds the channel-list request for either tab and sends it through the shared HttpUtils client.
 * The two public methods differ only in the opttype they pass to load. The body carries opttype
 * and a JSON jdata built from a BaseRequestEntity with the app's version name set, and the
 * listener receives the response.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

/**
 * Asks the APP_URL gateway for the channel list: opttype ART_TYPE for articles, VIDEO_TYPE for
 * videos. The user's openid goes in the BaseRequestEntity wrapper, which reads the saved username.
 */
public class ArtTypeModelImpl implements ArtTypeModel {
    private final String TAG = "ArtTypeModelImpl";

    @Override
    public void loadArtTypes(String openid, HttpUtils.HttpCallback listener) {
        load("ART_TYPE", openid, listener);
    }

    @Override
    public void loadVideoTypes(String openid, HttpUtils.HttpCallback listener) {
        load("VIDEO_TYPE", openid, listener);
    }

    private void load(String opttype, String openid, HttpUtils.HttpCallback listener) {
        BaseRequestEntity<Object> jdata = new BaseRequestEntity<>();
        jdata.setVersion(DeviceUtils2.getVersionName());
        // Gson serializes the wrapper to the string sent as the jdata form field.
        String jdataString = new Gson().toJson(jdata);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", opttype);
        params.addBodyParameter("jdata", jdataString);
        // Logs the request as a GET-style URL for reading, but the parameters travel as body
        // parameters.
        Logger.errorWithTag(TAG, "频道列表: url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=" + opttype + "&jdata=" + jdataString);
        HttpUtils.getInstance().send(params, listener);
    }
}
