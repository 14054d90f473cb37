/*
 * Sends one report about an article to the server's article-report endpoint and does not wait for
 * or return the result. The method adds the caller's article id, article video value and request
 * id as body parameters. It also adds the app version, the stored login user name, the OS and the
 * install channel, then hands the request to the shared HttpUtils instance.
 */
package com.dorrilor.zgtt.proconfig;

import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

public class ArticleReporter {

    public static void reportArticle(String articleid, String articlevideo, String request_id) {
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ARTICLEREPORT);
        Logger.error("什么上报url:" + AppUrl.getHOST() + AppUrl.APP_ARTICLEREPORT);
        requestParams.addBodyParameter("articleid", articleid);
        requestParams.addBodyParameter("articlevideo", articlevideo);
        requestParams.addBodyParameter("request_id", request_id);
        requestParams.addBodyParameter("version", DeviceUtils2.getVersionName());

        // The saved username is sent as openid. When no one is logged in, SpUtils returns the
        // empty-string default, so the report still goes out with an empty openid.
        String openid = SpUtils.getString(MyApplication.getSingleton(), "username", "");
        //上报登录的用户id
        requestParams.addBodyParameter("openid", openid);
        requestParams.addBodyParameter("os", "android");//当前手机系统
        requestParams.addBodyParameter("channel", DeviceUtils.getChannel(MyApplication.getAppContext()));


        // Nothing is retried or returned to the caller: success and failure are only written to
        // the log, and onFinished does nothing.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String net) {
                Logger.error("什么上报接口成功:" + net);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.error("什么上报接口失败:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
