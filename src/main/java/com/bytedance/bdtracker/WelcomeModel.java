/*
 * Declares the guest-login request, which reports device and profile fields and answers through an
 * HttpCallback.
 */
package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;

/** The guest login request. */
public interface WelcomeModel {

    void touristLogin(String openid, String deviceid, String androidid, String model, String version,
                      String nickname, String imgurl, HttpUtils.HttpCallback callback);
}
