/*
 * Fetches share data for the current user and delivers the parsed ShareInfoResponse through
 * ShareInfoCallback. fetchShareInfo fills a BaseNewRequestData with app id and token, os, stored
 * openid, version name and channel, and posts it as jsondata. The reply is parsed with a
 * TypeToken. An ok ret goes to onSuccess, while a non-ok ret, a reply that parses to null or a
 * transport error goes to onFailed.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.BaseNewRequestData;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

public class ShareInfoApi {
    public static void fetchShareInfo(final ShareInfoCallback callback){
        BaseNewRequestData request = new BaseNewRequestData();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        // openid is empty when no username preference is stored, and the request is still sent.
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        RequestParams requestParams=new RequestParams(AppUrl.getHOST() + "account/userBackAccount.action");
        requestParams.addBodyParameter("jsondata", jsonRequest);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<ShareInfoResponse>() {
                }.getType();
                ShareInfoResponse resp = gson.fromJson(result, jsonType);
                // The raw reply is logged after parsing, so it appears in the log even when
                // parsing yields null.
                Logger.error("分享数据返回" + result);
                if (resp != null) {
                    if (resp.getRet().equals("ok")){
                        callback.onSuccess(resp);
                    }else {
                        // The same fixed message is used for non-ok and null replies, so callers
                        // cannot tell the two apart by text.
                        Logger.error("获取广告配置失败");
                        callback.onFailed("获取广告配置失败");
                    }
                } else {
                    Logger.error("获取广告配置失败");
                    callback.onFailed("获取广告配置失败");
                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Transport failures append the exception message to that same text.
                callback.onFailed("获取广告配置失败" + ex.getMessage());
            }
            @Override
            public void onFinished() {

            }
        });
    }

    public interface ShareInfoCallback{
        void onSuccess(ShareInfoResponse resp);
        void onFailed(String msg);
    }
}
