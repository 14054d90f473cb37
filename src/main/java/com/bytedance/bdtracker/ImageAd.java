/*
 * Extends the common ad contract for image-and-text ads with a target URL, a URL list, an icon, a
 * show notification, and registerInteraction, which ties a container view and a ClickListener to
 * an ad wrapper.
 */
package com.bytedance.bdtracker;

import android.support.annotation.NonNull;
import android.view.View;

import java.util.List;

public interface ImageAd extends AdBase {

    String getTargetUrl();

    /**
     * 图片url
     */
    List<String> getClickUrls();

    /**
     * 注册容器
     * @param realAd 广告包装类
     * @param container 容器
     */
    void registerInteraction(ImageAd realAd, @NonNull View container, ClickListener clickListener);

    /**
     * 图标url
     */
    String getIconUrl();

    /**
     * 注册展示
     */
    void onAdShow();

    /**
     * 图文广告监听
     */
    interface ClickListener {
         void onAdClick(ImageAd realAd);
    }
}
