// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them. The navigator under the name HomeFragment uses.
package com.bytedance.bdtracker;

import android.content.Context;

public class TabNavigator extends CommonNavigator {
    public TabNavigator(Context context) {
        super(context);
    }
}
