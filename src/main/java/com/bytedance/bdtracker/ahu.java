package com.bytedance.bdtracker;

/** Loads the hot-word page (url, page size, source id). */
public interface ahu {

    void j(String url, String pn, String sourceId);
}
