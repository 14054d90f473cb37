/*
 * Requests a red-packet count of a given type. A HotSeeRedPackageRequest carrying the app
 * identity, the stored openid, the app version, the channel and the type is posted as JSON to the
 * custom account endpoint, and the reply is parsed into HotSeeRedPackageResponse. Outcomes reach
 * RedPackageCallback as onSuccess10 when ret is "ok" and as onFailed otherwise; onFinished is not
 * forwarded.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.HotSeeRedPackageRequest;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * Description :  收徒红包数量接口
 */
public class RedPackageApi {

    /**
     * 请求收徒红包数量
     * @param type 类型
     * @param callback 接口回调
     */
    public static void requestRedPackageCount(String type, final RedPackageCallback callback){
        HotSeeRedPackageRequest requestData = new HotSeeRedPackageRequest();
        requestData.setAppid("YOUR_APP_ID");
        requestData.setApptoken("YOUR_APP_TOKEN");
        requestData.setOs("android");
        // The openid is read from preferences under "username" and falls back to an empty string.
        requestData.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        requestData.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        requestData.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        requestData.setType(type);
        Gson gson = new Gson();
        String json = gson.toJson(requestData);
        // The endpoint path is written inline rather than taken from an AppUrl constant.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/customAccount.action");
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The TypeToken form resolves to the same type as HotSeeRedPackageResponse.class,
                // because that type has no generic parameters.
                HotSeeRedPackageResponse responseData = gson.fromJson(result,new TypeToken<HotSeeRedPackageResponse>(){}.getType());
                Logger.error("请求收徒红包数量返回"+result);
                if (responseData!=null){
                    // Only "ok" reaches onSuccess10; a null parse result goes to onFailed.
                    if (responseData.getRet().equals("ok")){
                        callback.onSuccess10(responseData);
                    }else {
                        Logger.error("请求收徒红包数量失败");
                        // A non-ok reply, a null parse and a transport error all pass this same
                        // fixed message, so callers cannot tell them apart by the text.
                        callback.onFailed("请求收徒红包数量失败");
                    }
                } else {
                    callback.onFailed("请求收徒红包数量失败");
                }
            }

            // A transport failure is logged and passed to the callback.
            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                Logger.error("请求收徒红包数量失败");
                callback.onFailed("请求收徒红包数量失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 回调接口
     */
    public interface RedPackageCallback{
        void onSuccess10(HotSeeRedPackageResponse responseData);
        void onFailed(String errMsg);
    }
}
