package com.bytedance.bdtracker;

import com.dorrilor.zgtt.base.IBaseView;
import com.dorrilor.zgtt.net.response.CommentResponse;

/** The view of the web article pages' comment box: gets the stored comment back. */
public interface aig extends IBaseView {

    void a(CommentResponse.DatasBean datas);
}
