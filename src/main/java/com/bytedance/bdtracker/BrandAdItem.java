package com.bytedance.bdtracker;

import android.view.View;

public interface BrandAdItem extends AdBase {

    int getPosition();

    void recordImpression(View view);

    void handleClick(View view);

    void setPosition(int position);

    /**
     * 品牌名称
     */
    String getBrandName();

    /**
     * 品牌图标
     */
    String getIconUrl();


    /** 1 for a Baidu template ad, 0 for a self-rendered one. */
    int getRenderType();
}
