/*
 * Opens and shares a timed box through two posts whose results reach small callback interfaces.
 * Each call to getInstance builds a new TimeBoxApi around the given context and stores it in the
 * static field. Both request methods return that same object, so calls can be chained. A
 * successful open writes the box link, the full response JSON, the profit and two countdown values
 * into preferences before it notifies the caller, so code that reads those keys inside onSuccess9
 * sees the new values. Sharing writes nothing.
 */
package com.dorrilor.zgtt.proconfig;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.HomeBoxShareRequest;
import com.dorrilor.zgtt.net.request.HomeOpenBoxRequest;
import com.dorrilor.zgtt.net.response.HomeBoxShareResponse;
import com.dorrilor.zgtt.net.response.HomeOpenBoxResponse;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * Description :  时段宝箱开启与分享Api
 */
public class TimeBoxApi {
    /**
     * Holds the most recently created instance; getInstance replaces it on every call.
     */
    private static TimeBoxApi instance;
    /**
     * This context is used for two of the preference writes in openTimeBox; the other writes use
     * the application context or the singleton.
     */
    private final Context mContext;

    private TimeBoxApi(Context context) {
        mContext = context;
    }

    public static TimeBoxApi getInstance(Context context){
        // A fresh instance is built on each call, so the returned object writes with whichever
        // context was passed last.
        instance = new TimeBoxApi(context);
        return instance;
    }

    /**
     * 请求开箱数据
     * @param callback 回调接口
     */
    public TimeBoxApi openTimeBox(final OpenBoxCallback callback ){
        // The request is serialized as constructed, with no setter called here, so the body holds
        // only what HomeOpenBoxRequest fills in itself.
        HomeOpenBoxRequest openBoxRequest = new HomeOpenBoxRequest();
        Gson gson = new Gson();
        String json = gson.toJson(openBoxRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/openTimeBoxAccount.action");
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Only JsonSyntaxException is caught; malformed JSON is reported through
                // onFailed.
                try {
                    Gson gson = new Gson();
                    HomeOpenBoxResponse openBoxResponse = gson.fromJson(result,HomeOpenBoxResponse.class);
                    if (openBoxResponse.getRet().equals("ok")){

                        // The link URL is stored twice: under this key through the application
                        // context, and under sp_box_url through mContext.
                        SpUtils.putString(
                                MyApplication.getAppContext(),   //context
                                "sp_jump_link_to_",    //key
                                openBoxResponse.link_url         //values
                                );
                        // The whole reply is serialized again to JSON so the full response can
                        // later be parsed back from this key.
                        SpUtils.putString(
                                MyApplication.getSingleton(),
                                "sp_guide_two_share_data",
                                new Gson().toJson(openBoxResponse)
                                );
                        // The profit is stored as text by joining it onto an empty string.
                        SpUtils.putString(
                                mContext,   //context
                                "sp_baoxiang_money_nums",    //key
                                "" + openBoxResponse.profit    //values
                        );

                        // next_time is multiplied by 60 and then by 1000; for example, a next_time
                        // of 5 is stored as 300000.
                        SpUtils.putLong(MyApplication.getSingleton(),
                                "sp_time_countdown",
                                openBoxResponse.next_time * 60 * 1000);

                        // The same product goes to a second key, so right after an open both
                        // countdown keys hold equal values.
                        SpUtils.putLong(MyApplication.getSingleton(),
                                "sp_time_countdown_all",
                                openBoxResponse.next_time * 60 * 1000);

                        SpUtils.putString(
                                mContext,
                                "sp_box_url",
                                openBoxResponse.link_url);


                        callback.onSuccess9(openBoxResponse);
                    }else {
                        callback.onFailed(openBoxResponse.getRtn_msg());
                    }
                }catch (JsonSyntaxException e){
                    callback.onFailed(e.getMessage());
                }
            }

            // A transport failure is passed on to the caller.
            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

        // Returns this instance so that a call to shareTimeBox can follow in the same expression.
        return this;
    }


    /**
     * Same flow as openTimeBox, but no preferences are written.
     */
    public TimeBoxApi shareTimeBox(final BoxShareCallback callback){

        // As in openTimeBox, no field is set on the request before it is serialized.
        HomeBoxShareRequest shareRequest = new HomeBoxShareRequest();
        Gson gson = new Gson();
        String json = gson.toJson(shareRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/timeBoxShareAccount.action");
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    HomeBoxShareResponse shareResponse = gson.fromJson(result,HomeBoxShareResponse.class);
                    // Only ret "ok" reaches onSuccess; any other ret passes the server's rtn_msg
                    // to onFailed.
                    if (shareResponse.getRet().equals("ok")){
                        callback.onSuccess(shareResponse);
                    }else {
                        callback.onFailed(shareResponse.getRtn_msg());
                    }
                }catch (JsonSyntaxException e){
                    callback.onFailed(e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

        return this;
    }


    /**
     * Receives the parsed open reply after the preferences are written, or a message on any
     * failure.
     */
    public interface OpenBoxCallback{
        void onSuccess9(HomeOpenBoxResponse responseData);
        void onFailed(String msg);
    }

    /**
     * Receives the parsed share reply, or a message from the server, the JSON parser or the
     * transport.
     */
    public interface BoxShareCallback{
        void onSuccess(HomeBoxShareResponse responseData);
        void onFailed(String msg);
    }
}
