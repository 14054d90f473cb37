/*
 * Declares the callbacks a home screen view implements on top of IBaseView, through which a caller
 * hands it bottom-menu data, app version data, a quit advert and user-task data, or reports an
 * empty or network-error state.
 */
package com.bytedance.bdtracker;

import com.dorrilor.zgtt.base.IBaseView;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.net.response.QuiteAdvertResponse;
import com.dorrilor.zgtt.net.response.UserTaskResponseEntity;

/**
 * @Description: 主界面
 */

public interface HomeView extends IBaseView {

    //显示底部导航栏数据
    void showBottomMenu(BottomMenuResponse.DatasBean datasBean);

    //刷新APP版本信息
    void showAppVersion(CheckAPKVersionResponse.DatasBean datasBean);

    //展示退出广告
    void showQuitAdvert(QuiteAdvertResponse quiteAdvertResponse);

    void showUserTask(UserTaskResponseEntity.DatasBean datasBean);

    void showEmptyState();

    void showNetworkError();

}
