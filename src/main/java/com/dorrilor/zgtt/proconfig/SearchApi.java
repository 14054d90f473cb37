/*
 * Sends three search requests that share one callback type. requestSearchTask fetches search data
 * for an advert type, recordSearchTask reports a search, and requestSearchAccount sends a billing
 * call for a search stage. Each one builds its request object, serializes it with Gson into the
 * jsondata body field, posts it to its own endpoint, and parses the reply into BdSearchBean. A ret
 * of "ok" goes to onSuccess7; a non-ok ret passes the server's rtn_msg to onFailed, a null parse
 * gives a fixed message, and a transport error adds the exception message. None of the three calls
 * relies on another having run first.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BdSearchBean;
import com.dorrilor.zgtt.entity.SearchBDJifi;
import com.dorrilor.zgtt.entity.SearchRequest;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * Description :  搜索
 */
public class SearchApi {

    /**
     * 请求搜索数据接口
     * @param advtype 查询所需数据
     * @param callback 回调接口
     */
    public static void requestSearchTask(String advtype, final SearchCallback callback){
        Logger.error("请求搜索数据接口");
        SearchRequest searchRequest = new SearchRequest();
        // requestSearchTask sends only the advert type and the openid; unlike the other two calls
        // it carries no app id, token, version or channel.
        searchRequest.setAdvtype(advtype);
        searchRequest.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String json = gson.toJson(searchRequest);
        // The endpoint path is written inline, like the other two search endpoints.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/searchTask.action");
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // All three methods parse their replies into BdSearchBean, so a change to that
                // class affects every one of them.
                BdSearchBean bdSearchBean = gson.fromJson(result,new TypeToken<BdSearchBean>(){}.getType());
                Logger.error("搜索数据返回"+result);
                // A null parse result is reported to the callback as a failure.
                if (bdSearchBean!=null){
                    if (bdSearchBean.getRet().equals("ok")){
                        callback.onSuccess7(bdSearchBean);
                    }else {
                        Logger.error(bdSearchBean.getRtn_msg());
                        // The server's rtn_msg is passed on unchanged, so the caller sees the
                        // server's own wording when a search is rejected.
                        callback.onFailed(bdSearchBean.getRtn_msg());
                    }
                }else {
                    callback.onFailed("搜索数据返回为空");
                }


            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // Transport failures add the exception message to a fixed prefix before reaching
                // onFailed.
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
    public interface SearchCallback{
        /**
         * Every method in this class uses the same callback type, so onSuccess7 does not show
         * which request answered when one instance is shared.
         */
        void onSuccess7(BdSearchBean bdSearchBean);
        void onFailed(String errMsg);
    }

    /**
     * 上报搜索次数
     * @param callback 回调函数
     */
    public static void recordSearchTask(final SearchCallback callback){
        // recordSearchTask sets only the identity fields (app id, token, os, openid, version and
        // channel); the stage and advert type on SearchBDJifi are left unset here.
        SearchBDJifi searchBDJifi = new SearchBDJifi();
        searchBDJifi.setAppid("YOUR_APP_ID");
        searchBDJifi.setApptoken("YOUR_APP_TOKEN");
        searchBDJifi.setOs("android");
        searchBDJifi.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        searchBDJifi.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        searchBDJifi.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        Gson gson = new Gson();
        String container = gson.toJson(searchBDJifi);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/recordSearchTask.action");
        params.addBodyParameter("jsondata",container);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BdSearchBean bdSearchBean = gson.fromJson(result,new TypeToken<BdSearchBean>(){}.getType());
                Logger.error("搜索次数接口返回"+result);
                if (bdSearchBean!=null){
                    if (bdSearchBean.getRet().equals("ok")){
                        // Success and failure are handled exactly as in requestSearchTask, with
                        // the server's rtn_msg forwarded on a non-ok ret.
                        callback.onSuccess7(bdSearchBean);
                    }else {
                        Logger.error(bdSearchBean.getRtn_msg());
                        callback.onFailed(bdSearchBean.getRtn_msg());
                    }
                }else {
                    callback.onFailed("搜索数据返回为空");
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // The failure prefix differs from the other two methods, so the message shows
                // which request failed.
                callback.onFailed("搜索次数接口失败"+e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }



    /**
     * 搜索计费调用
     * @param search_stage    搜索阶段
     * @param callback 回调函数
     */
    public static void requestSearchAccount(int search_stage, String advtype, final SearchCallback callback){
        SearchBDJifi searchBDJifi = new SearchBDJifi();
        // The search stage and the advert type come from the caller; the rest of the request
        // matches recordSearchTask.
        searchBDJifi.setSearch_stage(search_stage);
        searchBDJifi.setAdvtype(advtype);
        searchBDJifi.setAppid("YOUR_APP_ID");
        searchBDJifi.setApptoken("YOUR_APP_TOKEN");
        searchBDJifi.setOs("android");
        searchBDJifi.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        searchBDJifi.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        searchBDJifi.setChannel(DeviceUtils.getChannel(MyApplication.getSingleton()));
        Gson gson = new Gson();
        String container = gson.toJson(searchBDJifi);
        // Billing posts to the account path, while the other two calls post to the newmobile path.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/searchTaskAccount.action");
        params.addBodyParameter("jsondata",container);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BdSearchBean bdSearchBean = gson.fromJson(result,new TypeToken<BdSearchBean>(){}.getType());
                Logger.error("搜索计费接口返回"+result);
                if (bdSearchBean!=null){
                    if (bdSearchBean.getRet().equals("ok")){
                        callback.onSuccess7(bdSearchBean);
                    }else {
                        Logger.error(bdSearchBean.getRtn_msg());
                        callback.onFailed(bdSearchBean.getRtn_msg());
                    }
                }else {
                    callback.onFailed("搜索数据返回为空");
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // The transport failure text carries the billing prefix plus the exception
                // message.
                callback.onFailed("搜索计费接口失败"+e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

}
