package com.bytedance.bdtracker;

import android.content.res.Resources;

/** Size conversion for views built in code. */
public class DensityUtil {

    /** dp to pixels on this device's screen density, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
