/*
 * Performs a tourist login. The device and profile fields are put into a NewLoginRequest,
 * serialized by Gson and posted as the jsondata body parameter to the login URL, and the response
 * goes to callback.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NewLoginRequest;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

public class WelcomeModelImpl implements WelcomeModel {
    private final String TAG = "WelcomeModelImpl";

    @Override
    public void touristLogin(String openid,
                             String deviceid, String androidid, String model, String version, String nickname,
                             String imgurl, HttpUtils.HttpCallback callback) {


        //昵称超过80个字符时截断
        if (nickname != null && nickname.length() > 80) {
            // A nickname longer than 80 UTF-16 chars is cut to its first 80, so a 100-char name
            // keeps chars 0 to 79. A null nickname is passed on unchanged.
            nickname = nickname.substring(0, 80);
        }
        NewLoginRequest loginRequest = new NewLoginRequest(deviceid, androidid, model, version, nickname, imgurl);

        loginRequest.setOpenid(openid);
        String params_json = new Gson().toJson(loginRequest);
        Logger.infoWithTag(TAG, "getTouristsUserId: 游客登陆url = " + AppUrl.getHOST() + AppUrl.APP_LOGIN_URL + "?" + "jsondata=" + params_json);


        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_LOGIN_URL);

        params.addBodyParameter("jsondata", params_json);

        HttpUtils.getInstance().post(params, callback);
    }
}
