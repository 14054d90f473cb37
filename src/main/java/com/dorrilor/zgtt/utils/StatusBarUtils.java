/*
 * Sets the window's status bar to a solid colour, optionally darkened; every public method ends in
 * setStatusBarColor, and all but setColor pass no darkening.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/** Colours the status bar; an alpha of 0..255 darkens the colour by that much. */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The system paints the bar colour only when the window draws system bar backgrounds and
        // the status bar is not translucent.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(darken(color, alpha));
    }

    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarBackground(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    public static void setStatusBarTint(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    public static void setTranslucentColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    public static void setVideoModeColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) return color;
        // Scales each channel toward black and forces full opacity. For example, red 128 with
        // alpha 51 gives a = 0.8 and 128 * 0.8 + 0.5 = 102.9, which truncates to 102. Alpha 0
        // returns the colour untouched, including its own alpha.
        float a = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
