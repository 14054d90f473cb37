/*
 * Sends a web page comment through WebActModelImpl and reports the result to the view. The posting
 * user is the current login name. A reply whose ret is "ok" hands the stored comment data to
 * onCommentAdded. Any other reply, a null parse, or a transport failure shows a toast instead.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.response.CommentResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

/** The comment presenter of the web article pages: posts through WebActModelImpl and tells the view. */
public class WebCommentPresenterImpl implements WebCommentPresenter {

    /**
     * The view is held by a strong reference for as long as the presenter lives.
     */
    private final WebCommentView view;
    private final WebActModel model = new WebActModelImpl();

    public WebCommentPresenterImpl(WebCommentView view) {
        this.view = view;
    }

    @Override
    public void addComment(int level, String commentId, String articleId, String articleTypeId, String content) {
        // The level is passed as the model's com_type. CommonUtils.getLoginName() fills the userId
        // argument, so callers never pass a user.
        model.addComment(level, commentId, CommonUtils.getLoginName(), articleId, articleTypeId, content,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // A fresh Gson parses the raw reply into a CommentResponse. A null result
                        // is treated below as a failure.
                        CommentResponse response = new Gson().fromJson(result, CommentResponse.class);
                        // Writing "ok".equals(...) keeps a null ret from throwing and counts it as
                        // a failure.
                        if (response != null && "ok".equals(response.getRet())) {
                            view.onCommentAdded(response.getDatas());
                        } else {
                            // The server's rtn_msg is shown when a reply was parsed. The fixed
                            // failure text is shown only when parsing gave null.
                            view.showToast(response == null ? "评论失败" : response.getRtn_msg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        // A network failure is logged with the exception and gives the same fixed
                        // failure toast as a null parse.
                        Logger.errorWithTag("WebCommentPresenterImpl", "comment failed: " + ex);
                        view.showToast("评论失败");
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
