/*
 * Builds one JSON report per ad tap and posts it as the form field jsondata through the shared
 * HttpUtils; a single process-wide instance holds the links already sent, which checkAndReport
 * consults before calling reportAdClick.
 */
package com.dorrilor.zgtt.utils;

import com.google.gson.JsonObject;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;

import org.xutils.http.RequestParams;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reports taps on the ads inside an article's H5 list (newmobile/recommendAdvReport.action):
 * reportAdClick sends every tap, checkAndReport sends a link only the first time it is tapped.
 */
public class H5ListAdReportUtil {
    private static final H5ListAdReportUtil INSTANCE = new H5ListAdReportUtil();
    /**
     * Links sent through checkAndReport, kept only in memory for the life of the process; the
     * synchronized wrapper keeps concurrent add calls from corrupting it.
     */
    private final Set<String> reported = Collections.synchronizedSet(new HashSet<String>());

    public static H5ListAdReportUtil getInstance() {
        return INSTANCE;
    }

    public void checkAndReport(String url, int type, String posId, String adPosId, String artId, String artType) {
        // add returns false for a link already present, so a link is sent once even when its posId
        // or article differs, and it stays marked even if that send fails.
        if (reported.add(url)) {
            reportAdClick(url, type, posId, adPosId, artId, artType);
        }
    }

    public void reportAdClick(String url, int type, String posId, String adPosId, String artId, String artType) {
        JsonObject json = new JsonObject();
        json.addProperty("openid", SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        json.addProperty("url", url);
        json.addProperty("type", type);
        json.addProperty("posid", posId);
        json.addProperty("adposid", adPosId);
        json.addProperty("artid", artId);
        json.addProperty("arttype", artType);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.REPORT_H5_LIST_AD);
        params.addBodyParameter("jsondata", json.toString());
        // The answer is ignored, so a failed report is neither retried nor logged.
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
