/*
 * Presenter that fetches the article and video category lists through ArtTypeModelImpl, using the
 * stored username. Each reply is parsed into ArtTypeResponse. When ret is "ok", the categories and
 * their display index go to the view; otherwise the server's message is shown as a toast. Both
 * loaders share the model and userName fields, which the constructor sets before any load can run.
 * Transport failures are logged and shown as toasts, and onFinished does nothing.
 */
package com.bytedance.bdtracker;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArtTypeResponse;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

public class ArticlePresenterImpl implements ArticlePresenter {
    private final String TAG = "ArticalPersenterImpl";
    private ArticleView view;

    public ArticlePresenterImpl(ArticleView view) {
        this.view = view;
        userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        initModel();
    }

    private ArtTypeModel model;
    /**
     * Field initializers run before the constructor body, so this "" is always replaced by the
     * preference value, which itself defaults to "".
     */
    private String userName = "";

    private void initModel() {
        model = new ArtTypeModelImpl();

    }

    @Override
    public void loadArtTypes() {
        model.loadArtTypes(userName, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body stops here with a toast, so Gson is never given an empty
                // string.
                if (result == null || result.equals("")) {
                    view.showToast("获取文章标题数据失败: null");
                    return;
                }
                Logger.errorWithTag("ArticalPersenterImpl", "获取文章标题数据成功 result = " + result);
                try {
                    Gson gson = new Gson();
                    ArtTypeResponse entity = null;
                    // The anonymous TypeToken subclass carries the full generic type to Gson;
                    // entity starts as null so the null check below also covers a body that parses
                    // to nothing.
                    entity = gson.<ArtTypeResponse>fromJson(result, new TypeToken<ArtTypeResponse>() {
                    }.getType());
                    if (entity != null) {
                        // Only the exact string "ok" counts as success; any other value, including
                        // a difference in case, shows return_msg from the same response.
                        if (entity.getRet().equals("ok")) {
                            view.showArtTypes(entity.getDatas(),entity.getDisplayindex());
                        } else {
                            view.showToast("获取文章标题数据失败:" + entity.getReturn_msg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    view.showToast("获取文章标题数据失败:" + " ex = " + e.getMessage());
                    return;

                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("ArticalPersenterImpl", "获取文章标题数据失败: ex = " + ex.getMessage());
                view.showToast("获取文章标题数据失败:" + " ex = " + ex.getMessage());

            }

            // Left empty because the category loaders have no loading indicator to clear.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void loadVideoTypes() {
        model.loadVideoTypes(userName, new HttpUtils.HttpCallback() {


            @Override
            public void onSuccess(String result) {

                // Same flow as loadArtTypes, but parsing is not wrapped in a try, so a
                // JsonSyntaxException leaves onSuccess instead of becoming a toast.
                if (result == null || result.equals("")) {

                    view.showToast("获取视频标题数据成功: null");
                    return;
                }
                Logger.errorWithTag("ArticalPersenterImpl", "获取视频标题数据成功 result = " + result);

                Gson gson = new Gson();
                ArtTypeResponse entity = gson.<ArtTypeResponse>fromJson(result, new TypeToken<ArtTypeResponse>() {
                }.getType());
                if (entity != null) {
                    // On "ok" the list goes to showVideoTypes instead of showArtTypes; the
                    // response type is the same ArtTypeResponse.
                    if (entity.getRet().equals("ok")) {
                        view.showVideoTypes(entity.getDatas(),entity.getDisplayindex());
                    } else {
                        view.showToast("获取视频标题数据失败:" + entity.getReturn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("ArticalPersenterImpl", "获取视频标题数据失败: ex = " + ex.getMessage());
                view.showToast("获取视频标题数据失败: ex = " + ex.getMessage());

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
