package com.bytedance.bdtracker;

/** The view of the hot-word loader: gets the loaded page. */
public interface aif {

    void cf(String html);
}
