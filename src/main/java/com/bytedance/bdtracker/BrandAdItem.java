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

}
