package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;

/** Posts the comments of the web article pages. */
public interface WebActModel {

    void addComment(int com_type, String commentId, String userId, String articleId,
                    String articleTypeId, String content, HttpUtils.HttpCallback callback);
}
