/*
 * Posts a first- or second-level comment on an article. The comment fields go into a
 * CommentOneRequest, which is wrapped with the app version in a BaseRequestEntity, turned into
 * JSON, URL-encoded twice and sent as jdata, with an opttype chosen by com_type.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.CommentOneRequest;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

public class WebActModelImpl implements WebActModel {
    private final String TAG = "WebActModelImpl";

    @Override
    public void addComment(int com_type, String commentId, String userId, String articleId,
                           String articleTypeId, String content, HttpUtils.HttpCallback callback) {

        String url = AppUrl.getHOST() + AppUrl.APP_URL;
        RequestParams params = new RequestParams(url);
        BaseRequestEntity model = new BaseRequestEntity();

        CommentOneRequest pars = new CommentOneRequest();
        pars.setOpenid(userId);
        pars.setArticletypeid(articleTypeId);
        pars.setArticleid(articleId);
        pars.setContent(content);
        // Only a second-level comment gets a topid linking it to commentId. For com_type 1,
        // commentId is ignored.
        if (com_type == 2) {
            pars.setTopid(commentId);
        }

        model.setPars(pars);
        model.setVersion(DeviceUtils2.getVersionName());
        String params_json = new Gson().toJson(model);
        // The JSON is URL-encoded twice, so the jdata value is the doubly encoded string.
        String jdata = CommonUtils.urlEncode(CommonUtils.urlEncode(params_json));

        params.setHeader("appsign", "xzwlsign");

        // A com_type other than 1 or 2 sends jdata with no opttype parameter.
        if (com_type == 1) {
            params.addBodyParameter("opttype", "addZqCommentOne");
        } else if (com_type == 2) {
            params.addBodyParameter("opttype", "addZqCommentTwo");
        }
        params.addBodyParameter("jdata", jdata);

        Logger.errorWithTag(TAG, "添加文章1级评论 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=addZqCommentOne&jdata=" + jdata);
        HttpUtils.getInstance().post(params, callback);
    }
}
