package com.bytedance.bdtracker;

/** The presenter of the guest login: the arguments of WelcomeModel.touristLogin, in its order. */
public interface ahw {

    void a(String openid, String deviceid, String androidid, String model, String version, String nickname,
           String imgurl);
}
