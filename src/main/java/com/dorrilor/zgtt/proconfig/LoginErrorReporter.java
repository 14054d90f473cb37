/*
 * Reports a login error message to the server without giving the caller any callback.
 * reportLoginError posts the message and the stored openid, and on an ok reply clears the locally
 * saved error under sp_login_err_msg.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.LoginErrReportRequest;
import com.dorrilor.zgtt.net.response.LoginErrReportResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

public class LoginErrorReporter {

    public static void reportLoginError(String errMsg){//错误信息进行上报
        LoginErrReportRequest request = new LoginErrReportRequest();
        request.setErr_msg(errMsg);
        request.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        Gson gson = new Gson();
        String jsonResult = gson.toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "login/loginErrReport.action");
        // The JSON is passed through CommonUtils.urlEncode twice before it is set as jsondata,
        // unlike the other requests in this package, which send plain JSON.
        requestParams.addBodyParameter("jsondata", CommonUtils.urlEncode(CommonUtils.urlEncode(jsonResult)));
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<LoginErrReportResponse>() {
                }.getType();
                LoginErrReportResponse obj = gson.fromJson(result, jsonType);
                // The stored error is cleared only when the reply parses and ret is ok. A non-ok
                // reply leaves it in place.
                if (obj != null && obj.getRet().equals("ok")) {
                   SpUtils.putString(MyApplication.getAppContext(),"sp_login_err_msg","");
                }
            }
            // Network failures are ignored, so the stored message stays as it was.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
