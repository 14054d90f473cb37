/*
 * Requests share configuration from the server in three variants and reports the result through
 * ShareCallback. Each method fills a request object with a fixed app id and token, the "android"
 * OS tag, the stored username as openid, the app version name and the channel, then adds its own
 * fields. The object is serialised with Gson and posted as a single "jsondata" form field through
 * HttpUtils. The reply is parsed into ShareInfoResponse: a ret of "ok" goes to onSuccess, while
 * any other ret, a body that parses to null or a transport failure goes to onFailed with a
 * message. The class holds no state, so calls are independent.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ShareRequest;
import com.dorrilor.zgtt.net.request.V2ShareRequest;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

public class ShareConfigRequester {
    /**
     * Original variant built on ShareRequest. Unlike the V2 methods, it sends catid and request_id
     * but neither bdurl nor rtninfo. On a non-ok ret the callback receives the server's rtn_msg on
     * its own.
     */
    public static void shareArticle(String catid, String artid, String shareclass, String sharetype, String requestId, final ShareCallback callback) {
        Logger.e("请求分享配置");
        ShareRequest request = new ShareRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        // openid comes from the "username" preference and is "" when nothing is stored.
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        String channel = DeviceUtils.getChannel(MyApplication.getSingleton());
        request.setChannel(channel);
        request.setArtid(artid);
        request.setCatid(catid);
        request.setShareclass(shareclass);
        request.setSharetype(sharetype);
        request.setRequest_id(requestId);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        // All three methods post to the same path on AppUrl.getHOST(); they differ only in the
        // JSON carried in jsondata.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "share/share.action");
        params.addBodyParameter("jsondata", jsonStr);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass supplies the type to Gson; for a non-generic
                // class this gives the same result as passing ShareInfoResponse.class.
                ShareInfoResponse response = gson.fromJson(result, new TypeToken<ShareInfoResponse>() {
                }.getType());
                Logger.e("分享数据返回"+result);
                // When the body parses to null, for example an empty result, the callback
                // gets onFailed, so the caller still sees an outcome.
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailed(response.getRtn_msg());
                    }
                } else {
                    callback.onFailed("获取分享数据失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // If the exception has no message, string concatenation appends the text "null".
                callback.onFailed("获取分享数据失败" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * V2 variant that adds bdurl, rtninfo "0", the two type ids and backvalue. experience must be
     * non-null because it is compared with equals, and the value "100" is rewritten rather than
     * sent as bdexperience.
     */
    public static void shareArticleV2(String artid, final String shareclass, String sharetype, String bdurl, String catid, final String experience, final String artTypeid, final String selfTypeid, final String backvalue, final ShareCallback callback) {
        Logger.e("请求分享配置");
        V2ShareRequest request = new V2ShareRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        String channel = DeviceUtils.getChannel(MyApplication.getSingleton());
        request.setChannel(channel);
        request.setArtid(artid);
        request.setShareclass(shareclass);
        request.setSharetype(sharetype);
        request.setBdurl(bdurl);
        request.setCatid(catid);
        request.setRtninfo("0");
        request.setSelf_typeid(selfTypeid);
        request.setArt_typeid(artTypeid);
        request.setBackvalue(backvalue);
        // Example: experience "100" sends bdexperience "0" and acttype "100", while experience
        // "30" sends bdexperience "30" and leaves acttype unset.
        if (experience.equals("100")) {
            request.setBdexperience("0");
            request.setActtype(experience);
        } else {
            request.setBdexperience(experience);
        }

        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "share/share.action");
        params.addBodyParameter("jsondata", jsonStr);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ShareInfoResponse response = gson.fromJson(result, new TypeToken<ShareInfoResponse>() {
                }.getType());
                Logger.e("分享数据返回-=-=-=-=-==" + result);
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        callback.onSuccess(response);
                    } else {
                        Logger.e("获取分享数据失败：\n ret:" + response.getRet() + "\n ret_msg:" + response.getRtn_msg());
                        // Unlike shareArticle, the failure message carries both ret and rtn_msg on
                        // separate lines, and the same text is logged first.
                        callback.onFailed("获取分享数据失败：\n ret:" + response.getRet() + "\n ret_msg:" + response.getRtn_msg());
                    }
                } else {
                    callback.onFailed("获取分享数据失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                callback.onFailed("获取分享数据失败\n" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Variant keyed by bdurl. artid is sent empty; catid, bdexperience and backvalue are never
     * set; and rtninfo is "1" where shareArticleV2 sends "0". Callback handling matches
     * shareArticleV2.
     */
    public static void shareBdUrl(String bdurl, String shareclass, String sharetype, String artTypeid,String selfTypeid, final ShareCallback callback) {
        Logger.e("请求分享配置");
        V2ShareRequest request = new V2ShareRequest();
        request.setAppid("YOUR_APP_ID");
        request.setApptoken("YOUR_APP_TOKEN");
        request.setOs("android");
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        request.setAppversion(DeviceUtils.getVersionName(MyApplication.getAppContext()));
        String channel = DeviceUtils.getChannel(MyApplication.getSingleton());
        request.setChannel(channel);
        request.setArtid("");
        request.setShareclass(shareclass);
        request.setSharetype(sharetype);
        request.setBdurl(bdurl);
        request.setRtninfo("1");
        request.setArt_typeid(artTypeid);
        request.setSelf_typeid(selfTypeid);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "share/share.action");
        params.addBodyParameter("jsondata", jsonStr);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ShareInfoResponse response = gson.fromJson(result, new TypeToken<ShareInfoResponse>() {
                }.getType());
                Logger.e("分享数据返回Rtninfo-=-=-=-=-==" + result);
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        callback.onSuccess(response);
                    } else {
                        Logger.e("获取分享数据失败：\n ret:" + response.getRet() + "\n ret_msg:" + response.getRtn_msg());
                        callback.onFailed("获取分享数据失败：\n ret:" + response.getRet() + "\n ret_msg:" + response.getRtn_msg());
                    }
                } else {
                    callback.onFailed("获取分享数据失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                callback.onFailed("获取分享数据失败\n" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receives the outcome of a share request: onSuccess with the parsed response when ret is
     * "ok", otherwise onFailed with a readable message built by the calling method.
     */
    public interface ShareCallback {
        void onSuccess(ShareInfoResponse response);

        void onFailed(String msg);
    }
}
