/*
 * Fetches logout configuration from the server and hands the parsed LogoutResp to a
 * LogoutCallback. fetchLogoutConfig fills a ShareRequest with app id and token, os, the stored
 * openid, app version name and install channel. It posts that as the jsondata field and then
 * checks ret in the reply.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ShareRequest;
import com.dorrilor.zgtt.net.response.LogoutResp;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

public class LogoutConfigApi {

    public static void fetchLogoutConfig(final LogoutCallback callback){
        Logger.error("请退出配置");
        ShareRequest request = new ShareRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        request.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(request);
        RequestParams requestParams=new RequestParams(AppUrl.getHOST() + "login/userlogout.action");
        requestParams.addBodyParameter("jsondata", jsonRequest);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Reuses the Gson created before the request. The anonymous callback can read it
                // because it is never reassigned after creation.
                LogoutResp resp = gson.fromJson(result, LogoutResp.class);
                Logger.error("退出配置返回" + result);
                if (resp != null) {
                    // A ret other than ok is reported with a fixed message. The server's own
                    // message is not passed on to the caller.
                    if (resp.getRet().equals("ok")){
                        callback.onSuccess(resp);
                    }else {
                        Logger.error("获取退出配置失败");
                        callback.onFailed("获取退出配置失败");
                    }
                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.error("获取退出配置失败" + ex.getMessage());
                // Transport failures append the exception message to the same fixed text, so
                // callers can see the cause.
                callback.onFailed("获取退出配置失败" + ex.getMessage());
            }
            @Override
            public void onFinished() {

            }
        });
    }

    public interface LogoutCallback{
        void onSuccess(LogoutResp resp);
        void onFailed(String msg);
    }
}
