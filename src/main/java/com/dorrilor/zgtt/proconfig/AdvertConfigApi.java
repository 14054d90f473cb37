/*
 * Fetches the advert configuration for one position. It serializes an AdvertRequest to JSON, posts
 * it as the jsondata form field, and parses the reply into an AdvertResponse. The caller supplies
 * the openid, while the version and channel are read through the application context. Results come
 * back only through AdvertConfigCallback: a reply whose ret is "ok" goes to onSuccess6, and a
 * non-ok reply, a null parse or a transport error goes to onFailed with a message.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

/**
 * Description :  广告配置api
 */
public class AdvertConfigApi {

    /**
     * 请求开屏广告配置
     * @param position 广告位置
     * @param callback 回调接口
     */
    public static void requestAdvertConfig(String position, String openid, final AdvertConfigCallback callback){
        Logger.error("请求开屏广告配置");
        AdvertRequest advertRequest = new AdvertRequest();
        advertRequest.setAppid("YOUR_APP_ID");
        advertRequest.setApptoken("YOUR_APP_TOKEN");
        advertRequest.setOs("android");
        advertRequest.setOpenid(openid);
        advertRequest.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        advertRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        advertRequest.setPosition(position);
        Gson gson = new Gson();
        String container = gson.toJson(advertRequest);
        // The endpoint is the AppUrl host plus the advert path, and the whole request object
        // travels as one JSON string in the jsondata body field rather than as separate form
        // fields.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata",container);
        Logger.infoWithTag("MMMMMM", "reqSetting: 请求广告配置 url = " + AppUrl.getHOST() + AppUrl.APP_ADVERT_URL + "jsondata="+container);
        // The anonymous HttpUtils callback maps its results onto AdvertConfigCallback; its
        // onFinished is empty, so callers get no completion signal apart from success or failure.
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("广告配置", "onSuccess: result = " + result);
                Gson gson = new Gson();
                AdvertResponse advertResponse = gson.fromJson(result,new TypeToken<AdvertResponse>(){}.getType());
                // When the result parses to null, the caller is told the request failed.
                if (advertResponse!=null){
                    // Only the exact string "ok" counts as success; any other ret goes to onFailed
                    // with a fixed message instead of the server's own text.
                    if (advertResponse.getRet().equals("ok")){
                        callback.onSuccess6(advertResponse);
                    }else {
                        Logger.error("获取广告配置失败");
                        callback.onFailed("获取广告配置失败");
                    }
                }else {
                    Logger.error("获取广告配置失败");
                    callback.onFailed("获取广告配置失败");
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // Transport failures add the exception message to the fixed text, so callers can
                // tell them apart from a non-ok reply.
                callback.onFailed("获取广告配置失败"+e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 回调接口
     */
    public interface AdvertConfigCallback{
        void onSuccess6(AdvertResponse response);
        void onFailed(String errMsg);
    }
}
