package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.response.CommentResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

/** The comment presenter of the web article pages: posts through WebActModelImpl and tells the view. */
public class aia implements ahv {

    private final aig view;
    private final WebActModel model = new WebActModelImpl();

    public aia(aig view) {
        this.view = view;
    }

    @Override
    public void a(int level, String commentId, String articleId, String articleTypeId, String content) {
        model.addComment(level, commentId, CommonUtils.getLoginName(), articleId, articleTypeId, content,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        CommentResponse response = new Gson().fromJson(result, CommentResponse.class);
                        if (response != null && "ok".equals(response.getRet())) {
                            view.a(response.getDatas());
                        } else {
                            view.showToast(response == null ? "评论失败" : response.getRtn_msg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        Logger.errorWithTag("aia", "comment failed: " + ex);
                        view.showToast("评论失败");
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
