/*
 * Operations the main screen's presenter offers: update check, user task, location upload, bottom
 * menu and quit advert.
 */
package com.bytedance.bdtracker;

import com.baidu.location.BDLocation;

public interface MainActivityPresenter {

    void checkVersion();//检测APP更新

    void requestUserTask(String openid);

    void reportLocation(BDLocation bdLocation);//上报位置

    void loadBottomMenu();//加载底部菜单

    void loadQuitAdvert();
}
