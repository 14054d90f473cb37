/*
 * Fetches recommendation data for the logged-in user and delivers it through a callback.
 * requestRecommend wraps the stored user name in a MineInfoRequest inside a BaseRequestEntity
 * together with the app version, and serialises it with Gson. It posts the result as the jdata
 * parameter of the generic app endpoint, with opttype ART_READ and an appsign header. The response
 * is parsed as CommonObjResp<TuijianResp> and passed on only when its ret field equals "ok"; other
 * outcomes are only logged.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.MineInfoRequest;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.TuijianResp;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

public class RecommendManager {

    /**
     * Called at most once per request, and only for a response whose ret is "ok"; callers get no
     * signal on failure.
     */
    public interface RecommendCallback {
        void onRecommendLoaded(CommonObjResp<TuijianResp> commonObjResp);
    }

    public static void requestRecommend(RecommendCallback callback) {
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        MineInfoRequest mineInfoRequest = new MineInfoRequest(username);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        baseRequestEntity.setPars(mineInfoRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());

        Gson gson = new Gson();
        String json = gson.toJson(baseRequestEntity);

        Logger.errorWithTag("requestTuijian", json);

        String url = AppUrl.getHOST() + AppUrl.APP_URL;
        // The one-element array and the params1 alias refer to the same RequestParams object. The
        // header set through params1 and the body parameters added through params[0] therefore end
        // up on one request.
        final RequestParams[] params = {new RequestParams(url)};
        // The URL with query string is only for reading the log; the values are actually sent as
        // body parameters below.
        Logger.errorWithTag("requestTuijian", "请求 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=ART_READ&jdata=" + json);

        final RequestParams params1 = params[0];
        params1.setHeader("appsign", "xzwlsign");
        params[0].addBodyParameter("optversion", "1.0");
        params[0].addBodyParameter("opttype", "ART_READ");
        params[0].addBodyParameter("jdata", json);
        HttpUtils.getInstance().request(params[0], new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String net) {
                Logger.error("requestTuijian_ok:" + net);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument TuijianResp at
                // runtime, which a plain CommonObjResp.class would lose. This lets Gson build the
                // nested TuijianResp.
                java.lang.reflect.Type type = new TypeToken<CommonObjResp<TuijianResp>>() {
                }.getType();
                final CommonObjResp<TuijianResp> data = gson.fromJson(net, type);


                Logger.error("---bean:" + String.valueOf(data));
                // Gson returns null for an empty body, so this check keeps the callback from
                // firing on it; only a ret of "ok" goes on to the caller.
                if (data != null) {
                    if (data.ret.equals("ok")) {
                        if (callback != null) {
                            callback.onRecommendLoaded(data);
                        }
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.error("requestTuijian_no:" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
