/*
 * Builds a request to app_url carrying source_id and pn, and sends it through the shared HttpUtils
 * GET, which hands the result to callback.
 */
package com.bytedance.bdtracker;

import org.xutils.http.RequestParams;

import com.dorrilor.zgtt.utils.HttpUtils;

public class SearchModelImpl implements SearchModel {
    private final String TAG = "SearchModelImpl";

    @Override
    public void search(String app_url, String pn, String source_id, HttpUtils.HttpCallback callback) {
        //网络请求 请求服务器 拿到查询结果
        //定义网络请求 xutils

        RequestParams params = new RequestParams(app_url);
        params.addBodyParameter("source_id", source_id);
        params.addBodyParameter("pn", pn);

        HttpUtils.getInstance().get(params, callback);

    }
}
