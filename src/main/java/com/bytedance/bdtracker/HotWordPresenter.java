package com.bytedance.bdtracker;

/** Loads the hot-word page (url, page size, source id). */
public interface HotWordPresenter {

    void loadHotWords(String url, String pn, String sourceId);
}
