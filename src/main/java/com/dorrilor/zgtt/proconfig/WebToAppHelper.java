/*
 * Opens an article from outside the app: openFromClipboard pulls an article id and an optional
 * sharer id out of a link on the clipboard, and openArticle asks the server for that article with
 * an "AR_SINGLE" request. The request carries both ids plus the stored username as openid, wrapped
 * in a BaseRequestEntity and sent as the jdata body field with the appsign header. When the
 * reply's ret is "ok", its url, articlevideo and pid are passed to ActivityNavigator to open a web
 * view.
 */
package com.dorrilor.zgtt.proconfig;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.ToAppDetailResp;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.io.Serializable;

import org.xutils.http.RequestParams;

public class WebToAppHelper {

    /**
     * An article link of the app copied to the clipboard ("...artid=<id>&from=<who shared it>")
     * opens that article (MainActivity, on coming to the front); openArticle clears the clipboard.
     */
    public static void openFromClipboard(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The item count is checked before getItemAt(0), so an empty clip never reaches that call.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) return;
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        if (text == null) return;
        // trim() drops the spaces or trailing newline that copied text often carries, so the link
        // parses without them.
        Uri link = Uri.parse(text.toString().trim());
        // Uri.getQueryParameter throws on opaque URIs such as "tel:123", so isHierarchical() is
        // checked first; plain text with no scheme parses as a relative hierarchical Uri that has
        // no artid and returns here.
        if (!link.isHierarchical() || link.getQueryParameter("artid") == null) return;
        String masterId = link.getQueryParameter("from");
        // A link without from still opens the article, with an empty masterid.
        openArticle(activity, link.getQueryParameter("artid"), masterId == null ? "" : masterId);
    }

    /**
     * 请求url 跳转到详情界面
     */
    public static void openArticle(final Activity activity, String articleId, String masterId) {
        // openid comes from the "username" key that MustDataConfigHelper fills with the
        // server-assigned id; before that it is "".
        String username = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        ToAppDetail appDetail = new ToAppDetail(articleId,masterId,username);

        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        //上传到服务器的data数据
        baseRequestEntity.setPars(appDetail);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        String requesetJsonData = new Gson().toJson(baseRequestEntity);
        Logger.errorWithTag("WebToAppHelper", requesetJsonData);
        RequestParams utils = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        Logger.errorWithTag("WebToAppHelper", "请求 url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?optversion=1.0&opttype=AR_SINGLE&jdata=" + requesetJsonData);

        //设置请求头
        utils.setHeader("appsign", "YOUR_APP_SIGN");
        //常规传参
        utils.addBodyParameter("optversion", "1.0");
        utils.addBodyParameter("opttype", "AR_SINGLE");
        utils.addBodyParameter("jdata", requesetJsonData);

        HttpUtils.getInstance().request(utils, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error("WebToAppHelper请求成功："+result);
                try{
                    ToAppDetailResp resp = new Gson().fromJson(result, ToAppDetailResp.class);
                    // The web view opens only when resp is non-null and ret is exactly "ok"; other
                    // replies are only logged above. Concatenating with "" turns url and pid into
                    // strings, so a missing url becomes the text "null".
                    if (resp != null && resp.ret.equals("ok")) {
                        ActivityNavigator.getInstance().openWebViewActivity(activity,
                                ""+resp.datas.url,
                                resp.datas.articlevideo,
                                ""+resp.datas.pid,
                                0,
                                "");
                    }

                    // Reached on success whether or not the page opened, but a JsonSyntaxException
                    // jumps past it to the catch; saveText("") is also called from onFailed and
                    // onFinished.
                    DeviceUtils.saveText("",MyApplication.getAppContext());
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.error("WebToAppHelper请求失败：" + ex.getMessage());
                DeviceUtils.saveText("",MyApplication.getAppContext());
            }

            @Override
            public void onFinished() {
                DeviceUtils.saveText("",MyApplication.getAppContext());
                Logger.error("WebToAppHelper请求结束");
            }
        });


    }

    /**
     * Gson uses these field names as the JSON keys (os, article_id, masterid, openid); the
     * constructor sets os to "android" again, the same value as its initializer.
     */
    static class ToAppDetail  implements Serializable {
        //操作系统
        public String os = "android";

        //文章的pid
        public String article_id;

         public String masterid;

         public String openid;

         public ToAppDetail(String article_id, String masterid, String openid) {
             this.article_id = article_id;
             this.masterid = masterid;
             this.openid = openid;

             this.os = "android";
         }

    }

}
