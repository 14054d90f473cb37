/*
 * Presenter between an ArticleNewView and ArtListModelImpl. The constructor reads the stored
 * "username" preference and creates the model. loadNewArtList passes that value as the openid,
 * parses the reply into NewArtListResponse, and hands it to the view. The refresh and loadMore
 * flags travel through the callback unchanged and are given back to the view with the result.
 */
package com.bytedance.bdtracker;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

public class ArticleNewPresenterImpl implements AdvertPresenter {
    private final String TAG = "ArticalNewPresenter";


    private ArticleNewView view;

    public ArticleNewPresenterImpl(ArticleNewView view) {
        this.view = view;
        // The username is read once, here, so this instance keeps sending the value stored at
        // construction time even if the preference changes later.
        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        initModel();
    }

    private ArtListModel model;
    private String userName;

    public void initModel() {
        model = new ArtListModelImpl();
    }

    @Override
    public void loadNewArtList(final boolean refresh, final boolean loadMore,String optaction,String cataid,String titlemsg,int artorvideo) {
        model.loadArtList(userName,loadMore,optaction,cataid,titlemsg,artorvideo, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("ArticaleList ---", "AppUrl.getHOST()+AppUrl.APP_SEARCH_URL = " + result);
                Gson gson = new Gson();

                // The ret status is not checked before display, so any parsed entity reaches
                // showArtList; only a null entity, for example from an empty body, skips the view.
                NewArtListResponse entity = gson.<NewArtListResponse>fromJson(result, new TypeToken<NewArtListResponse>(){}.getType());
                if (entity != null) {
                    view.showArtList(refresh, loadMore, entity);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Only the loadMore flag is passed on failure, so the view can tell a failed page
                // append from a failed first load.
                view.showError(loadMore);
            }
            @Override
            public void onFinished() {

                // Called in its own callback, apart from the success and failure handling, so the
                // loading animation is hidden here.
                view.hideLoading();//刷新数据结束后隐藏刷新和正在加载动画
            }
        });
    }
}
