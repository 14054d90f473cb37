/*
 * Callbacks that ViewPagerLayoutManager sends when pages settle, detach, or the first child
 * attaches.
 */
package com.dorrilor.zgtt.viewpager;

public interface ViewPagerListener {
    /**
     * 页面选中
     */
    void onPageSettled(int position, boolean isBottom);

    /**
     * 页面释放
     */
    void onPageRelease(boolean isNext, int position);

    void onFirstChildAttached();
}
