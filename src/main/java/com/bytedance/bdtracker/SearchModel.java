package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;

/** Loads the hot-word page of the search screens. */
public interface SearchModel {

    void search(String app_url, String pn, String source_id, HttpUtils.HttpCallback callback);
}
