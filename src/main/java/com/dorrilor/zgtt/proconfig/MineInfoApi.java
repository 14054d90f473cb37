/*
 * Loads the signed-in user's personal info. fetchMineInfo sends the stored openid as JSON in
 * jsondata and parses the reply into V2MineResponseEntity. It passes the entity to onSuccess12
 * when ret is ok and otherwise calls onFailed with a message.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.V2MineInfoRequest;
import com.dorrilor.zgtt.net.response.V2MineResponseEntity;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

public class MineInfoApi {
    public static void fetchMineInfo(final MineInfoCallback callback){
        final V2MineInfoRequest request = new V2MineInfoRequest();
        // When no username preference exists, an empty openid is sent and the request is still
        // made.
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String json_result = gson.toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "newMobileMenu/infoMe.action");
        requestParams.addBodyParameter("jsondata", json_result);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<V2MineResponseEntity>() {
                }.getType();
                V2MineResponseEntity data = gson.fromJson(result, jsonType);
                if (data != null) {
                    // Only a ret of exactly ok succeeds. Other values hand the server's return_msg
                    // to onFailed.
                    if(data.getRet().equals("ok")){
                        callback.onSuccess12(data);
                    }else {
                        //没有成功 显示提示
                        Logger.error(data.getReturn_msg());
                        // A null parse result also goes to onFailed, so the caller always hears back.
                        callback.onFailed(data.getReturn_msg());
                    }
                } else {
                    callback.onFailed("获取个人信息失败");
                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Transport errors append the exception message to the fixed failure text.
                callback.onFailed("获取个人信息失败" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * onSuccess12 receives the whole response entity, including ret and return_msg, not only its
     * payload.
     */
    public interface MineInfoCallback{
        void onSuccess12(V2MineResponseEntity resp);
        void onFailed(String msg);
    }
}
