// Stand-in for AndroidUtilCode (com.blankj.utilcode), whose served builds need androidx, which this
// android.support app cannot use.
package com.blankj.utilcode.util;

public final class ScreenUtils {

    /** Screen width in px. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
