/*
 * Loads one page of the user's saved items. It builds a V2CollectionRequest with the page number,
 * a type selector, a fixed page size and the stored openid, posts it as JSON, and parses the reply
 * into V2CollectionResponse. A reply with ret "ok" goes to onSuccess8; other replies and transport
 * errors go to onFailed. Unlike the other request helpers in this package, CollectionCallback also
 * receives onFinished forwarded from HttpUtils.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.V2CollectionRequest;
import com.dorrilor.zgtt.net.response.V2CollectionResponse;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * Description :  收藏接口
 */
public class CollectionApi {

    /**
     * 请求收藏数据接口
     * @param page 查询页码
     * @param aticleVideoType 查询类型
     * @param callback 回调函数
     */
    public static void loadCollection(int page, int aticleVideoType, final CollectionCallback callback){
        V2CollectionRequest collectionRequest = new V2CollectionRequest();
        collectionRequest.setPage(page);
        collectionRequest.setArticlevideo(aticleVideoType);
        // The page size is fixed at 20, so a caller paging through the list moves forward one page
        // for every 20 items.
        collectionRequest.setPagesize(20);
        // The openid comes from preferences under "username" and is an empty string when none is
        // stored.
        collectionRequest.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String json = gson.toJson(collectionRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ARTSTORE_URL);
        params.addBodyParameter("jsondata",json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("请求收藏数据接口成功"+result);
                Gson gson = new Gson();
                V2CollectionResponse v2CollectionResponse = gson.fromJson(result,V2CollectionResponse.class);
                // A null parse result goes to onFailed, and onFinished is still forwarded.
                if (v2CollectionResponse!=null){
                    // On a non-ok ret, the server's rtn_msg is passed to onFailed, so the caller
                    // sees the server's wording rather than a fixed string.
                    if (v2CollectionResponse.getRet().equals("ok")){
                        callback.onSuccess8(v2CollectionResponse);
                    }else {
                        Logger.error(v2CollectionResponse.getRtn_msg());
                        callback.onFailed(v2CollectionResponse.getRtn_msg());
                    }
                } else {
                    callback.onFailed("请求收藏数据接口失败");
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                Logger.error("请求收藏数据接口失败"+e.getMessage());
                // Transport errors add the exception message to a fixed prefix before reaching the
                // caller.
                callback.onFailed("请求收藏频数据接口失败"+e.getMessage());
            }

            @Override
            public void onFinished() {
                // Forwarding onFinished lets callers run cleanup once whatever the outcome; the
                // other helpers here leave it empty.
                callback.onFinished();
            }
        });
    }

    /**
     * 回调接口
     */
    public interface CollectionCallback{
        void onSuccess8(V2CollectionResponse responseData);
        void onFailed(String errMsg);
        void onFinished();
    }
}
