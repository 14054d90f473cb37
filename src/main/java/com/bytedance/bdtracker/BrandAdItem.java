package com.bytedance.bdtracker;

import android.view.View;

public interface BrandAdItem extends AdBase {

    int getAdState();

    void bindView(View view);

    void handleClick(View view);

    void setAdState(int state);

    /**
     * 品牌名称
     */
    String getBrandName();

    /**
     * 品牌图标
     */
    String getIconUrl();

}
