/*
 * Sends a slide report as fire-and-forget: the request is serialised with Gson into the "jsondata"
 * form field and posted to newmobile/slideReport.action through HttpUtils.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.SlideReportRequest;
import com.dorrilor.zgtt.utils.HttpUtils;

import org.xutils.http.RequestParams;

public class SlideReporter {
    public static void reportSlide(SlideReportRequest request) {
        String jsonStr = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/slideReport.action");
        params.addBodyParameter("jsondata", jsonStr);

        // Every callback is empty, so neither the server reply nor a failure reaches the caller,
        // and nothing is retried.
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
