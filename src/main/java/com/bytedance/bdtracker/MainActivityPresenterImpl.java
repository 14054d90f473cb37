/*
 * Connects a HomeView to a MainModelImpl. Each public method asks the model for data, or reads
 * cached bottom-menu JSON from shared preferences, parses it with Gson and calls the matching view
 * method. A network reply counts as success only when its ret equals "ok"; other replies and
 * request failures become a toast or a network-error view. The constructor stores the view and
 * userId and creates the model, so any method can be called right after construction.
 */
package com.bytedance.bdtracker;

import com.google.gson.reflect.TypeToken;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.net.response.QuiteAdvertResponse;
import com.dorrilor.zgtt.net.response.UserTaskResponseEntity;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.common.Callback;

public class MainActivityPresenterImpl implements MainActivityPresenter {
    private final String TAG = "MainActivityPersenterImpl";
    private MainActivityModel model;
    private HomeView view;
    private String userId;
    /**
     * Holds the cancelable handle returned by the update-check request; only checkVersion assigns
     * it.
     */
    private Callback.Cancelable task = null;
    private long lastTime = 0;
    /**
     * Holds the last bottom-menu JSON read by the delayed runnable in loadBottomMenu.
     */
    String json = "";

    public MainActivityPresenterImpl(HomeView view, String userId) {
        this.view = view;
        this.userId = userId;
        initModel();
    }

    private void initModel() {
        model = new MainModelImpl();
    }

    @Override
    public void checkVersion() {

        // The default of 0 applies when the key was never stored, so that case also skips the
        // update check below.
        int is_tourists = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);

        //游客状态
        if (is_tourists == 0) {
            return;
        }

        task = model.checkAppUpdate(new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "检测版本获取成功:" + result);
                // Gson returns null for empty input, which is why the result is null-checked
                // before ret is read.
                CheckAPKVersionResponse checkAPKVersionResponse = new Gson().fromJson(result,
                        new TypeToken<CheckAPKVersionResponse>() {
                        }.getType());
                if (checkAPKVersionResponse != null) {
                    // Any ret other than "ok" shows the server's return_msg in a toast instead of
                    // the version data.
                    if (checkAPKVersionResponse.getRet().equals("ok")) {
                        view.showAppVersion(checkAPKVersionResponse.getDatas());
                    } else {
                        view.showToast("检测版本失败:" + checkAPKVersionResponse.getReturn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag(TAG, "检测版本失败:" + ex.getMessage());
                // The raw exception message is shown to the user as well as logged.
                view.showToast("检测版本失败:" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void loadBottomMenu() {

        // A Handler created with no arguments binds to the calling thread's Looper, so this must
        // be called on a Looper thread, normally the main one. The runnable and its view calls run
        // there 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty default means nothing has been cached yet, which falls through to
                // showEmptyState.
                json = SpUtils.getString(MyApplication.getSingleton(), "config_sp_bottom_muen", "");

                Logger.infoWithTag("bottomMenuJson--11", "checkAppBottomMenuData: " + json);
                Logger.infoWithTag("bottomMenuJson--22", "获取底部菜单时间 获取 - " + System.currentTimeMillis());
                if (null != json && !json.equals("")) {
                    // The cached JSON is parsed straight into DatasBean rather than the full
                    // response, so it must hold only the datas object.
                    BottomMenuResponse.DatasBean response = new Gson().fromJson(json, BottomMenuResponse.DatasBean.class);
                    if (response != null) {
                        view.showBottomMenu(response);
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    view.showEmptyState();
                }
            }
        }, 500);
    }


    @Override
    public void requestUserTask(String openid) {
        // openid must be non-null. An empty id is only logged and the method returns, so the view
        // gets no callback at all.
        if (openid.equals("")) {
            Logger.errorWithTag(TAG, "openId 不能位空");
            return;
        }
        model.loadUserActivity(openid, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "请求用户活动-(签到)返回成功: " + result);
                UserTaskResponseEntity contentEntity = new Gson().fromJson(result, new TypeToken<UserTaskResponseEntity>() {
                }.getType());
                if (contentEntity != null) {
                    if (contentEntity.getRet().equals("ok")) {
                        view.showUserTask(contentEntity.getDatas());
                    } else {
                        // The server's return_msg is shown as is, without the prefix used for
                        // transport failures.
                        view.showToast(contentEntity.getReturn_msg());
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag(TAG, "请求用户活动-(签到)返回失败:" + ex.getMessage());
                view.showToast("请求用户活动-(签到)返回失败:" + ex.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void reportLocation(BDLocation bdLocation) {
        // Uses the userId given to the constructor. Success and failure are only logged, so the
        // view is never updated.
        model.uploadLocation(bdLocation, userId, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag(TAG, "获取用户位置 .. result = " + result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debugWithTag(TAG, "获取用户位置 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void loadQuitAdvert() {
        model.loadSignOutPopup(new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("YYYBBB", "onSuccess: 获取退出广告 result = " + result);
                QuiteAdvertResponse loadAdResponse = new Gson().fromJson(result, new TypeToken<QuiteAdvertResponse>() {
                }.getType());
                if (loadAdResponse != null) {
                    if (loadAdResponse.getRet().equals("ok")) {
                        // The whole parsed response is passed to the view, not just its datas.
                        view.showQuitAdvert(loadAdResponse);
                    } else {
                        // A non-"ok" ret is reported through the same showNetworkError as a failed
                        // request, so the view cannot tell them apart.
                        view.showNetworkError();
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("YYYBBB", "获取退出广告 失败 " + ex.getMessage());
                view.showNetworkError();
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
