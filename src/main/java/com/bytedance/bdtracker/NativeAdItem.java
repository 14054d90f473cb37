/*
 * Extends the common ad contract with impression and click URLs, an ad-badge flag, and methods to
 * report shows and clicks.
 */
package com.bytedance.bdtracker;

import android.view.View;

public interface NativeAdItem extends AdBase {

    String getImpressionUrl();

    String getClickUrl();

    /**
     * 是否展示广告标
     */
    void setExposed(boolean showAdBadge);

    void reportShow(NativeAdItem ad);

    void reportClick(NativeAdItem ad, View view);

}
