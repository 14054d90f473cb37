package com.bytedance.bdtracker;

/** The presenter of the guest login: the arguments of WelcomeModel.touristLogin, in its order. */
public interface TouristLoginPresenter {

    void touristLogin(String openid, String deviceid, String androidid, String model, String version, String nickname,
           String imgurl);
}
