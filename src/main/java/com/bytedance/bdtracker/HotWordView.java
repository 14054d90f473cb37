package com.bytedance.bdtracker;

import com.dorrilor.zgtt.base.IBaseView;

/** The view of the hot-word loader: gets the loaded page. */
public interface HotWordView extends IBaseView {

    void onHotWordsLoaded(String html);
}
