package com.bytedance.bdtracker;

import com.dorrilor.zgtt.base.IBaseView;

/**
 * @Description: 登陆页面
 */

public interface LoginView extends IBaseView {

    //显示登陆进度条
    void showLoading();

    //隐藏登陆进度条
    void hideLoading();

    //登陆成功的时候调用此方法
    void onLoginSuccess();

}
