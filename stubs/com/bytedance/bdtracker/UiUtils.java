// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them.
package com.bytedance.bdtracker;

import android.content.Context;

public final class UiUtils {
    public static int dp2px(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
