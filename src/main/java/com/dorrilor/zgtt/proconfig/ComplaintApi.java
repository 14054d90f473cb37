/*
 * Sends a user complaint about an article or comment to the server and reports the outcome through
 * ComplaintCallback. submitComplaint packs the arguments and the stored openid into a
 * JubaoRequest, serializes it with Gson into the jsondata form field and posts it. The raw reply
 * is parsed into BdSearchBean and routed to onSuccess11 or onFailed.
 */
package com.dorrilor.zgtt.proconfig;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BdSearchBean;
import com.dorrilor.zgtt.entity.JubaoRequest;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

public class ComplaintApi {

    /**
     * artid and commentid are optional: null or empty values are left unset on the request.
     * contient becomes the request's context text.
     */
    public static void submitComplaint(String complain_type, String artid, String commentid, String contient, final ComplaintCallback callback){
        Logger.error("提交举报数据接口");
        JubaoRequest jRequest=new JubaoRequest();
        jRequest.setComplain_type(complain_type);
        if( !TextUtils.isEmpty(artid)){
            jRequest.setArtid(artid);
        }
        jRequest.setContext(contient);
        if( !TextUtils.isEmpty(commentid)){
            // commentid must be a decimal integer string such as "42". Anything else makes
            // Integer.valueOf throw NumberFormatException before the request is sent.
            jRequest.setCommentid(Integer.valueOf(commentid));
        }
        // openid comes from the username preference and is an empty string when none is stored.
        jRequest.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String jsonResult = gson.toJson(jRequest);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() +"newmobile/complain.action");
        requestParams.addBodyParameter("jsondata", jsonResult);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("提交举报数据接口数据返回" + result);
                Gson gson = new Gson();
                Type jsonType = new TypeToken<BdSearchBean>() {
                }.getType();
                BdSearchBean data = gson.fromJson(result, jsonType);
                // If the reply parses to null, onFailed is called.
                if (data != null) {
                    // Only a ret of exactly ok counts as success. Any other value forwards the
                    // server's rtn_msg to onFailed.
                    if(data.getRet().equals("ok")){
                        callback.onSuccess11(data);
                    }else{
                        Logger.error(data.getRtn_msg());
                        callback.onFailed(data.getRtn_msg());
                    }
                } else {
                    callback.onFailed("提交举报数据接口失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("info", "onFailed:提交举报数据接口失败 ===" + ex.getMessage());
                // Transport errors append the exception message to the fixed failure text.
                callback.onFailed("提交举报数据接口失败" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public interface ComplaintCallback{
        void onSuccess11(BdSearchBean data);
        void onFailed(String msg);
    }

}
