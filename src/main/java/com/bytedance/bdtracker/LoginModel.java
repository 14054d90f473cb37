package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;

/** The requests of the phone logins. */
public interface LoginModel {

    void loginByPhone(String phone, String userPassword, HttpUtils.HttpCallback listener);

    void loginBySmsCode(String phone, String code, HttpUtils.HttpCallback listener);
}
