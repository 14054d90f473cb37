/*
 * Uploads one day's usage time from a stored Tab_UserTime row. The total, article and video times
 * and the date are copied into a UserTimeRequest along with the app identity, openid, version and
 * channel, posted as JSON, and the reply is parsed into the same AdvertResponse type that the
 * advert config call uses. A ret of "ok" reaches onSuccess5, while a non-ok ret or a transport
 * error reaches onFailed.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.UserTimeRequest;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * Description :  其它API
 */
public class UserTimeUploader {

    /**
     * 上报使用时长
     * @param data 使用时长数据
     * @param callback 回调接口
     */
    public static void uploadUserTime(Tab_UserTime data,final UserTimeCallback callback){
        UserTimeRequest userTimeRequest = new UserTimeRequest();
        userTimeRequest.setAppid("YOUR_APP_ID");
        userTimeRequest.setApptoken("YOUR_APP_TOKEN");
        userTimeRequest.setOs("android");
        // The openid is read from preferences under "username" and is an empty string when none is
        // stored.
        userTimeRequest.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        userTimeRequest.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        userTimeRequest.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        long todayAllTime = data.getTodayAllTime();
        long todayArticalTime = data.getTodayArticalTime();
        long todayVideoTime = data.getTodayVideoTime();
        String todayDate = data.getTodayDate();
        // Only the total is divided by 1000, using integer division: 90500 becomes 90. The article
        // and video times are sent exactly as stored.
        userTimeRequest.setLivetime(todayAllTime/1000);
        userTimeRequest.setOpdate(todayDate);
        userTimeRequest.setVideotime(todayVideoTime);
        userTimeRequest.setArticletime(todayArticalTime);
        Gson gson = new Gson();
        String container = gson.toJson(userTimeRequest);
        // The endpoint comes from the AppUrl usage-time constant, unlike the inline paths used by
        // several other helpers.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_USERTIME_URL);
        params.addBodyParameter("jsondata",container);
        Logger.errorWithTag("TAG", "onSuccess: 使用时长上报json============="+container);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag("TAG", "onSuccess: 使用时长上报============="+result);
                Gson gson = new Gson();
                AdvertResponse advertResponse = gson.fromJson(result,new TypeToken<AdvertResponse>(){}.getType());
                // When the reply parses to null, neither callback method runs, so a caller waiting
                // on this upload gets no signal.
                if (advertResponse!=null){
                    if (advertResponse.getRet().equals("ok")){
                        callback.onSuccess5(advertResponse);
                    }else {
                        Logger.error("使用时长上报失败");
                        callback.onFailed("使用时长上报失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                Logger.error("使用时长上报失败"+e.getMessage());
                // Transport errors add the exception message to the fixed text, while a non-ok
                // reply uses the fixed text alone.
                callback.onFailed("使用时长上报失败"+e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 回调接口
     */
    public interface UserTimeCallback{
        void onSuccess5(AdvertResponse response);
        void onFailed(String errMsg);
    }
}
