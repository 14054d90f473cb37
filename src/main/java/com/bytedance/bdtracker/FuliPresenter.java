/*
 * Presenter that drives FuliActivity directly. The constructor reads the stored username and
 * creates a FuliModel. loadFuliList passes the page arguments and article id to the model. When
 * the reply has ret "ok", the parsed FuliListResponse goes to onFuliLoaded with the refresh and
 * loadMore flags; a reply with another ret, or a failure, calls setLoadingState(loadMore). onRetry
 * is called from onFinished, separately from both of those paths.
 */
package com.bytedance.bdtracker;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.activity.FuliActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.FuliListResponse;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

public class FuliPresenter {
    private final String TAG = "ArticalNewPresenter";


    private FuliActivity view;

    public FuliPresenter(FuliActivity view) {
        this.view = view;
        // Read once at construction, so later changes to the stored username do not reach this
        // presenter.
        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        initModel();
    }

    private FuliModel model;
    private String userName;

    public void initModel() {
        model = new FuliModel();
    }

    public void loadFuliList(final boolean refresh, final boolean loadMore, String page, String pageSize, String artId) {
        model.loadFuliList(userName,loadMore,page,pageSize,artId, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("FuliList ---", "AppUrl.getHOST()+AppUrl.APP_SEARCH_URL = " + result);
                Gson gson = new Gson();

                FuliListResponse entity = gson.<FuliListResponse>fromJson(result, new TypeToken<FuliListResponse>(){}.getType());
                // A null entity, for example from an empty body, calls neither onFuliLoaded nor
                // setLoadingState; only onFinished's onRetry reaches the activity.
                if (entity != null) {
                    if (entity.getRet().equals("ok")) {
                        view.onFuliLoaded(refresh, loadMore, entity);
                    }else {
                        // A reply that parses but does not say "ok" is handled like a transport
                        // failure, using only the loadMore flag.
                        view.setLoadingState(loadMore);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                view.setLoadingState(loadMore);
            }
            @Override
            public void onFinished() {

                view.onRetry();//刷新数据结束后隐藏刷新和正在加载动画
            }
        });
    }
}
