/*
 * Static helpers, each of which builds one backend request, sends it through the HttpUtils
 * singleton and passes the parsed reply to a caller-supplied ApiCallbacks listener. Seven methods
 * follow one path: read the stored username from SpUtils, wrap an operation-specific request in
 * BaseRequestEntity with the DeviceUtils2 version name, serialize it with Gson, and post it as a
 * body parameter with an opttype and an appsign header. requestAdvert and the three share-advert
 * methods instead serialize their own request objects to other paths. Each onSuccess catches
 * JsonSyntaxException, so callers learn of a failure only where a method forwards it. No state is
 * kept between calls, so the methods may be called in any order.
 */
package com.dorrilor.zgtt.proconfig;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.NextVideoData;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvertRequest;
import com.dorrilor.zgtt.net.request.ArticalVideoCommentDataRequest;
import com.dorrilor.zgtt.net.request.BoxSignRequest;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.request.MineInfoRequest;
import com.dorrilor.zgtt.net.request.NextVideoRequest;
import com.dorrilor.zgtt.net.request.ShareArtVideoRequest;
import com.dorrilor.zgtt.net.request.SignShareAdvertRequest;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.CashShareAdvertResponse;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.CommonListResp;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.HomeBoxResp;
import com.dorrilor.zgtt.net.response.IncomeShareAdvertResponse;
import com.dorrilor.zgtt.net.response.NewRecuit;
import com.dorrilor.zgtt.net.response.ShareArtVideoResponse;
import com.dorrilor.zgtt.net.response.SignShareAdvertResponse;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;

import org.xutils.http.RequestParams;

/**
 * description：网络请求方法集合
 *
 */
public class ApiRequests {

    /**
     * 请求推送奖励，成功后弹出奖励框
     *
     * @param activity      当前页面，已结束时不弹奖励框
     * @param fm            未使用
     * @param rewardDestroy 收到返回数据时调用
     */
    public static void requestPushIncome(Activity activity,FragmentManager fm,ApiCallbacks.NotificationPermissionCallback rewardDestroy) {
        // Falls back to an empty string when no username has been stored, so the request is still
        // sent without one.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        MineInfoRequest mineInfoRequest = new MineInfoRequest(username);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        // pars carries the operation-specific payload and version carries the app version name;
        // the server reads both from the one JSON document built here.
        baseRequestEntity.setPars(mineInfoRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String mJsonString = gson.toJson(baseRequestEntity);
        // Push income has its own path, unlike the INF_, NEXT_ and NEW_ operations, which all post
        // to APP_URL.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_Pushincome);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        // This endpoint takes the JSON under "jsondata", while the APP_URL operations use "jdata",
        // so the key must match the path it is sent to.
        params.addBodyParameter("opttype", "INF_ME");
        params.addBodyParameter("jsondata", mJsonString);
        Logger.error("推送奖励url:" + AppUrl.getHOST() + AppUrl.APP_Pushincome);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("onSuccess推送奖励计费接口:" + result);
                // The raw result is handed over before any parsing, so rewardDestroy also fires
                // when the body is malformed or ret is not "ok".
                if (rewardDestroy != null) {
                    rewardDestroy.onResponse(result);
                }
                try {
                    Gson gson = new Gson();
                    // Parsed with the same response type that collectArticle uses; the reward
                    // amount is read from getDatas().getProfit().
                    CollectArticalVideoResponse resp = gson.fromJson(result, CollectArticalVideoResponse.class);
                    if (resp != null && resp.getRet().equals("ok")) {
                        // Shows the dialog only while the activity is not finishing, so no reward
                        // box is opened over a page that is closing.
                        if (!activity.isFinishing()) {
                            DialogReadReward myDialog = DialogReadReward.instance();
                            // profit is turned into text by concatenating it with an empty string,
                            // and the remaining arguments are forwarded to DialogReadReward
                            // unchanged.
                            myDialog.showReward(resp.getDatas().getProfit()+"", "", "", "", 16, 0,2000L);
                        }
                    }
                } catch (JsonSyntaxException e) {
                }
            }

            // Only logs the failure, so rewardDestroy runs only when a response body actually
            // arrives.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.error("onFailed推送计费接口:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取分享数据
     * @param shareMedia system 和 copylink 按 weixin 请求
     */
    public static void requestShareData(String articalApiId,
                                        String shareMedia, final ApiCallbacks.ShareCallback callback) {
        // Same username lookup as the other requests, with the same empty-string fallback.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        String channel;
        // shareMedia is dereferenced here, so it must not be null. For example, "system" or
        // "copylink" becomes "weixin", while "qq" is sent as "qq".
        if (shareMedia.equals("system") || shareMedia.equals("copylink")) {
            channel = "weixin";
        } else {
            channel = shareMedia;
        }
        ShareArtVideoRequest shareArtVideoRequest = new ShareArtVideoRequest(articalApiId, username, channel);
        BaseRequestEntity entity2 = new BaseRequestEntity();
        entity2.setPars(shareArtVideoRequest);
        entity2.setVersion(DeviceUtils2.getVersionName());
        Gson gson2 = new Gson();
        String mJsonString2 = gson2.toJson(entity2);
        RequestParams shareparams;
        //请求获取分享数据
        shareparams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        // Sent as INF_SHARE under the "jdata" key to APP_URL, with the appsign header like the
        // other wrapped requests.
        shareparams.setHeader("appsign", "YOUR_APP_SIGN");
        shareparams.addBodyParameter("opttype", "INF_SHARE");
        shareparams.addBodyParameter("jdata", mJsonString2);
        // The logged query string only mirrors the body parameters for reading; the request does
        // not carry them in its URL.
        Logger.errorWithTag("shareDataReq", "获取分享数据 url = " + AppUrl.getHOST() + AppUrl.APP_URL +
                "?opttype=INF_SHARE&jdata=" + mJsonString2);
        HttpUtils.getInstance().send(shareparams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag("shareDataReq", "获取分享数据 result = " + result);
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and that case is reported to the
                    // callback as a failure with the fixed retry message.
                    ShareArtVideoResponse response = gson.fromJson(result, new TypeToken<ShareArtVideoResponse>() {
                    }.getType());
                    // With a null callback the parsed result is simply discarded; the request is
                    // still sent.
                    if (callback != null) {
                        if (response != null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed("获取分享数据失败...请重试");
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A parse error reaches the same onFailed as a network error, carrying only
                    // the exception message as text.
                    if (callback != null) {
                        callback.onFailed("" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Network failures are logged and then forwarded with the exception message added
                // after a fixed prefix.
                Logger.errorWithTag("shareDataReq", "获取分享数据 失败 ex= " + ex.getMessage());
                String shareDatatfailed = "获取分享数据 失败";
                if (callback != null) {
                    callback.onFailed(shareDatatfailed + " ex= " + ex.getMessage());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 获取文章评论
     */
    public static void requestArticleComments(String articalApiId,final ApiCallbacks.ArticleCommentsCallback callback) {
        // The comment request carries the article id and the stored username inside
        // BaseRequestEntity.
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        ArticalVideoCommentDataRequest articalVideoCommentDataRequest = new ArticalVideoCommentDataRequest(articalApiId, username);
        BaseRequestEntity entity1 = new BaseRequestEntity();
        entity1.setPars(articalVideoCommentDataRequest);
        entity1.setVersion(DeviceUtils2.getVersionName());
        Gson gson1 = new Gson();
        String mJsonString1 = gson1.toJson(entity1);
        Logger.debugWithTag("WebVideoDetailActivity", "获取文章评论数据 url = " + AppUrl.getHOST() + AppUrl.APP_URL +
                "?opttype=INF_ART_COMMENTS&jdata=" + mJsonString1);
        // Posted as INF_ART_COMMENTS under "jdata", with the appsign header.
        RequestParams params1 = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params1.addBodyParameter("opttype", "INF_ART_COMMENTS");
        params1.addBodyParameter("jdata", mJsonString1);
        params1.setHeader("appsign", "YOUR_APP_SIGN");
        HttpUtils.getInstance().send(params1, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // articalApiId is captured by the anonymous callback, so it must stay effectively
                // final in this method.
                Logger.debugWithTag("WebVideoDetailActivity", "获取文章ID =" + articalApiId + "的评论返回 result = " + result);
                try {
                    Gson gson = new Gson();
                    ArticalVideoCommentNumDataResponse response = gson.fromJson(result,
                            new TypeToken<ArticalVideoCommentNumDataResponse>() {
                            }.getType());
                    // The callback is reached only on a non-null parse result. Parse errors and
                    // network failures are only logged, so a caller waiting for this callback may
                    // never hear back.
                    if (response != null && callback != null) {
                        callback.onSuccess(response);
                    }
                } catch (JsonSyntaxException e) {
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Logs the failure without notifying the callback.
                Logger.errorWithTag("WebVideoDetailActivity", "获取文章评论返回数据失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 收藏文章
     * @param type     为 baidu 时带上类型和 outparam
     */
    public static void collectArticle(String apiid, String type,String outparam, final ApiCallbacks.CollectCallback callback) {
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // The request starts with an empty third value; only the "baidu" branch below changes the
        // item type and outparam.
        CollectionArticalRequest collectionArticalRequest = new CollectionArticalRequest(username, apiid, "");
        // The null check comes first, so a null type skips the branch. Only the exact string
        // "baidu" sets item_type and outparam; for "Baidu" or "news" the constructor's values are
        // sent.
        if (type!=null&&type.equals("baidu")){
            collectionArticalRequest.setItem_type(type);
            collectionArticalRequest.setOutparam(outparam);
        }
        BaseRequestEntity entity3 = new BaseRequestEntity();
        entity3.setPars(collectionArticalRequest);
        entity3.setVersion(DeviceUtils2.getVersionName());
        Gson gson3 = new Gson();
        String mJsonString3 = gson3.toJson(entity3);
        RequestParams collectionparams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        collectionparams.setHeader("appsign", "YOUR_APP_SIGN");
        // Posted as zqArticleStore under "jdata" to APP_URL.
        collectionparams.addBodyParameter("opttype", "zqArticleStore");
        collectionparams.addBodyParameter("jdata", mJsonString3);
        Logger.errorWithTag("收藏", "添加文章收藏 url = " + AppUrl.getHOST() + AppUrl.APP_URL +
                "?opttype=zqArticleStore&jdata=" + mJsonString3);
        HttpUtils.getInstance().send(collectionparams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Logged as a success as soon as any body arrives, before ret has been checked.
                Logger.errorWithTag("收藏", "收藏文章成功 result = " + result);
                try {
                    Gson gson = new Gson();
                    // The response is passed on without checking ret, so the callback has to read
                    // ret itself to know whether collecting succeeded.
                    CollectArticalVideoResponse response = gson.fromJson(result, new TypeToken<CollectArticalVideoResponse>() {
                    }.getType());
                    if (response != null && callback != null) {
                        callback.onSuccess(response);
                    }
                } catch (JsonSyntaxException e) {
                    if (callback != null) {
                        callback.onFailed(e);
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("收藏", "收藏文章失败 ex = " + ex.getMessage());
                if (callback != null) {
                    callback.onFailed(ex);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 请求 图集详情页广告
     */
    public static void requestAdvert(final ApiCallbacks.AdvertCallback callback) {
        // The advert request is serialized directly, not wrapped in BaseRequestEntity, and it
        // carries its own app id, token, OS and openid, where openid is the stored username.
        AdvertRequest data = new AdvertRequest();
        data.setAppid("YOUR_APP_ID");
        data.setApptoken("YOUR_APP_TOKEN");
        data.setOs("android");
        data.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        // The version comes from DeviceUtils here rather than DeviceUtils2, and the channel name
        // is read through MyApplication.getSingleton().
        String appVersion2 = DeviceUtils.getAppVersionName(MyApplication.getAppContext());//当前应用的版本号
        data.setAppversion(appVersion2);
        String channelName = DeviceUtils.getChannelName(MyApplication.getSingleton());//获取渠道名
        data.setChannel(channelName);
        data.setPosition("6");
        Gson gson = new Gson();
        String mJsonString = gson.toJson(data);
        // This request has no appsign header and no opttype; the JSON goes only under "jsondata"
        // to the advert path.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADVERT_URL);
        params.addBodyParameter("jsondata", mJsonString);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("图集广告请求success:" + result);
                try {
                    Gson gson = new Gson();
                    AdvertResponse response = gson.fromJson(result, new TypeToken<AdvertResponse>() {
                    }.getType());
                    // The callback runs only when ret equals "ok". Unlike most methods here it is
                    // not null-checked, so a non-null callback must be passed.
                    if (response != null && response.getRet().equals("ok")) {
                        callback.onSuccess(response);
                    }
                } catch (JsonSyntaxException e) {
                    // A malformed body is only logged, and the callback hears nothing.
                    Logger.error("图集广告请求onFailed:" + e.getMessage());
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Network failure is logged only.
                Logger.error("图集广告请求onFailed:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 请求 下一个视频
     */
    public static void requestNextVideo(String intlist,final ApiCallbacks.NextVideoCallback callback) {
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // intlist is passed through to NextVideoRequest unchanged along with the username.
        NextVideoRequest nextVideoRequest = new NextVideoRequest(username, intlist);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        baseRequestEntity.setPars(nextVideoRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String json = gson.toJson(baseRequestEntity);
        RequestParams nextParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        nextParams.setHeader("appsign", "YOUR_APP_SIGN");
        nextParams.addBodyParameter("opttype", "NEXT_VIDEO");
        // optversion is added to the body only by this method; the other methods send opttype and
        // jdata alone.
        nextParams.addBodyParameter("optversion", "1.0");
        nextParams.addBodyParameter("jdata", json);
        Logger.error("下一个视频请求url:" + AppUrl.getHOST() + AppUrl.APP_URL +
                "?optversion=1.0&opttype=NEXT_VIDEO&jdata=" + json);
        HttpUtils.getInstance().send(nextParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("下一个视频请求成功:" + result);
                try {
                    Gson gson = new Gson();
                    // The TypeToken makes Gson build NextVideoData elements, even though the
                    // variable's type is raw; that is why the element is cast when it is read
                    // below.
                    CommonListResp videoResp = gson.fromJson(result, new TypeToken<CommonListResp<NextVideoData>>() {
                    }.getType());
                    // ret is read as a field, and anything other than "ok" ends the request
                    // silently.
                    if (videoResp != null && videoResp.ret.equals("ok")) {
                        // An empty or missing list returns before the callback, so the caller is
                        // not told that no next video exists.
                        if (videoResp.getDatas() == null || videoResp.getDatas().size() <= 0) {
                            return;
                        }
                        if (callback!=null){
                            //pic 为 json 数组字符串，取第一张
                            NextVideoData nextVideoData = (NextVideoData) videoResp.getDatas().get(0);
                            String pic = nextVideoData.getPic();
                            // pic must hold JSON array text. A null pic gives a null array, and
                            // the branch below then stores null. Text that is not a JSON array
                            // throws JsonSyntaxException, which the catch below only logs, so the
                            // callback is skipped.
                            String[] strings = new Gson().fromJson(pic, String[].class);
                            // The callback receives the same NextVideoData with pic replaced by
                            // its first URL, or null when there is none. After this, pic holds a
                            // plain URL, not the JSON array text the server sent.
                            nextVideoData.setPic(strings != null && strings.length > 0 ? strings[0] : null);
                            callback.onSuccess(nextVideoData);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Covers both a malformed response body and a malformed pic string.
                    Logger.error("下一个视频请求失败json异常:" + e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Network failure is logged only, and the callback is not notified.
                Logger.error("下一个视频请求失败:" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 请求 站外站内数据
     */
    public static void requestNewRecruit(final ApiCallbacks.NewRecruitCallback callback) {
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // Reuses the username-only MineInfoRequest that requestPushIncome sends, but posts it as
        // NEW_RECRUIT to APP_URL.
        MineInfoRequest mineInfoRequest = new MineInfoRequest(username);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        baseRequestEntity.setPars(mineInfoRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String json = gson.toJson(baseRequestEntity);
        RequestParams recruitParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        recruitParams.setHeader("appsign", "YOUR_APP_SIGN");
        recruitParams.addBodyParameter("opttype", "NEW_RECRUIT");
        recruitParams.addBodyParameter("jdata", json);
        // The logged URL shows optversion=1.0, but this method adds no such body parameter.
        Logger.error("站外站内url:" + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=NEW_RECRUIT&jdata=" + json);
        HttpUtils.getInstance().send(recruitParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("站外站内success:" + result);
                try {
                    Gson gson = new Gson();
                    // CommonObjResp is parsed with a NewRecuit type argument, so datas holds a
                    // NewRecuit and can be cast when it is handed over.
                    CommonObjResp newRecuitResp = gson.fromJson(result, new TypeToken<CommonObjResp<NewRecuit>>() {
                    }.getType());
                    if (newRecuitResp != null) {
                        // Requires ret "ok" and a callback, but does not check datas, so the
                        // callback may receive null when the reply has no datas.
                        if (callback!=null&&newRecuitResp.ret.equals("ok") ){
                            callback.onSuccess((NewRecuit) newRecuitResp.datas);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A parse failure is only logged.
                    Logger.error("站外站内error——json解析失败:" + e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Network failure is logged only.
                Logger.error("站外站内error:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 请求宝箱签到分享
     */
    public static void requestBoxShare(String boxid, final ApiCallbacks.BoxShareCallback callback) {
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // The box id and stored username form the BOXSIGN_SHARE payload.
        BoxSignRequest boxSignRequest = new BoxSignRequest(username, boxid);
        BaseRequestEntity entity = new BaseRequestEntity();
        entity.setPars(boxSignRequest);
        entity.setVersion(DeviceUtils2.getVersionName());
        Gson gson = new Gson();
        String jsondata = gson.toJson(entity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", "BOXSIGN_SHARE");
        params.addBodyParameter("jdata", jsondata);
        // As with NEW_RECRUIT, the logged optversion is not sent.
        Logger.error("诱导二次分享:" + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=BOXSIGN_SHARE&jdata=" + jsondata);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("诱导二次分享成功：" + result);
                try {
                    Gson gson = new Gson();
                    // datas is typed HomeBoxResp through the TypeToken, which the casts below rely
                    // on.
                    CommonObjResp boxResp = gson.fromJson(result, new TypeToken<CommonObjResp<HomeBoxResp>>() {
                    }.getType());
                    if (boxResp != null && boxResp.ret.equals("ok")) {
                        // Unlike requestNewRecruit, a null datas is filtered out, so success
                        // receives only a non-null HomeBoxResp.
                        if (callback != null && boxResp.datas != null) {
                            Logger.error("诱导二次分享成功："+((HomeBoxResp) boxResp.datas).profit);
                            // This callback's method is success rather than onSuccess.
                            callback.success((HomeBoxResp) boxResp.datas);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A parse failure is only logged, and the callback hears nothing.
                    Logger.error("宝箱解析失败:" + e.getMessage());
                }
            }

            // Network failures are dropped without logging or notifying the callback.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 请求 签到分享广告
     */
    public static void requestSignShareAdvert(final ApiCallbacks.SignShareAdvertCallback callback) {
        // A default-constructed request is serialized with whatever values its constructor
        // supplies; nothing from SpUtils is added here.
        SignShareAdvertRequest request = new SignShareAdvertRequest();
        Gson gson = new Gson();
        String jsondata = gson.toJson(request);
        // The path is a literal appended to the host rather than an AppUrl constant, and no
        // appsign header or opttype is sent.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/signShareAccount.action");
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    // Any non-null parse result reaches the callback, whatever its contents,
                    // because ret is not checked.
                    SignShareAdvertResponse signShareAdvertResponse = gson.fromJson(result, SignShareAdvertResponse.class);
                    if (signShareAdvertResponse != null) {
                        if (callback != null) {
                            callback.onSuccess(signShareAdvertResponse);
                        }
                    }
                } catch (JsonSyntaxException e) {
                }
            }
            // Network failures are dropped silently, as are parse errors in the catch above.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {
            }
        });
    }




    /**
     * 请求 分享收入广告
     */
    public static void requestShareIncome(final ApiCallbacks.ShareIncomeCallback callback) {
        // Builds the same default request as requestSignShareAdvert; only the path and the
        // response type differ.
        SignShareAdvertRequest request = new SignShareAdvertRequest();
        Gson gson = new Gson();
        String jsondata = gson.toJson(request);
        // The share-income path is a literal under the host, with no header and no opttype.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/shareIncomeAccount.action");
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    // A non-null IncomeShareAdvertResponse is passed on without checking ret.
                    IncomeShareAdvertResponse shareAdvertResponse = gson.fromJson(result, IncomeShareAdvertResponse.class);
                    if (shareAdvertResponse != null) {
                        if (callback != null) {
                            callback.onSuccess(shareAdvertResponse);
                        }
                    }
                } catch (JsonSyntaxException e) {
                }
            }

            // Network failures are dropped silently.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 请求 分享现金广告
     */
    public static void requestShareCash(final ApiCallbacks.ShareCashCallback callback) {
        // Builds the same default request again, this time for the share-cash path.
        SignShareAdvertRequest request = new SignShareAdvertRequest();
        Gson gson = new Gson();
        String jsondata = gson.toJson(request);
        // The share-cash path is a literal under the host, with no header and no opttype.
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/shareCashAccount.action");
        params.addBodyParameter("jsondata", jsondata);
        HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    // A non-null CashShareAdvertResponse is passed on without checking ret; parse
                    // errors are swallowed by the empty catch.
                    CashShareAdvertResponse cashShareAdvertResponse = gson.fromJson(result, CashShareAdvertResponse.class);
                    if (cashShareAdvertResponse != null) {
                        if (callback != null) {
                            callback.onSuccess(cashShareAdvertResponse);
                        }
                    }
                } catch (JsonSyntaxException e) {
                }
            }

            // Network failures are dropped silently, so the callback fires only on a parsed reply.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {
            }
        });
    }



}
