/*
 * Builds and sends the request for the Fuli list. loadFuliList fills a FuliRequest with fixed app
 * credentials, the openid, the app version and channel, and the article id. It serializes the
 * request with Gson and posts it as the form field "jsondata" to APP_FULI_URL through HttpUtils.
 * The reply goes to the supplied callback, and the class keeps no state.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.FuliRequest;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

public class FuliModel {

    /**
     * tocken is written to the openid field and artId to artid; these, with the fixed values, are
     * the request's only fields.
     */
    public void loadFuliList(String tocken, boolean loadMore, String page, String pagesize,String artId, final HttpUtils.HttpCallback listener) {
        FuliRequest jsondata = new FuliRequest();
        jsondata.setAppid("YOUR_APP_ID");
        jsondata.setOpenid(tocken);
        jsondata.setApptoken("YOUR_APP_TOKEN");
        jsondata.setOs("android");
        jsondata.setAppversion(DeviceUtils.getAppVersion(MyApplication.getAppContext()));
        jsondata.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        jsondata.setArtid(artId);


        String json = new Gson().toJson(jsondata);

        // The log line presents the JSON as a query string, but the request carries it as a POST
        // body parameter.
        Logger.infoWithTag(">>>>>>", "loadArtListData: 请求福利文章列表 url = " + AppUrl.getHOST() + AppUrl.APP_FULI_URL + "?jsondata=" + json);
        final RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_FULI_URL);
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().send(params, listener);
        Logger.debugWithTag("ArticaleList ---","AppUrl.getHOST()+AppUrl.APP_SEARCH_URL = " + params.toString());
    }
}
