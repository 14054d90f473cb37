package com.bytedance.bdtracker;

import com.dorrilor.zgtt.base.IBaseView;
import com.dorrilor.zgtt.net.response.CommentResponse;

/** The view of the web article pages' comment box: gets the stored comment back. */
public interface WebCommentView extends IBaseView {

    void onCommentAdded(CommentResponse.DatasBean datas);
}
