package com.bytedance.bdtracker;

/** Phone login: by password, or by SMS code (the "alternate" form). */
public interface LoginPresenter {

    void loginByPhone(String phone, String password);

    void loginByPhoneAlternate(String phone, String code);
}
