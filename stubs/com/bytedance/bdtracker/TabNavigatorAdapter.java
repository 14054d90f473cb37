// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them. The adapter under the names HomeFragment uses (createTitleView, createIndicator).
package com.bytedance.bdtracker;

import android.content.Context;

public abstract class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public abstract PagerTitleView createTitleView(Context context, int index);

    public abstract PagerIndicator createIndicator(Context context);

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        return createTitleView(context, index);
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        return createIndicator(context);
    }
}
