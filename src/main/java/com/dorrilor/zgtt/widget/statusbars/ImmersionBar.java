/*
 * Collects bar colours, icon tint and keyboard mode as plain fields through chained calls, then
 * applies them to the activity's window in one init() call; nothing touches the window before
 * init. Colour resources are resolved when each setter runs, so the activity must be set then.
 * destroy() drops the activity, after which init returns at once.
 */
package com.dorrilor.zgtt.widget.statusbars;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar colours of one activity: the calls are collected and applied by init().
 */
public class ImmersionBar {

    private Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean darkFont = false;
    private boolean keyboardEnable = false;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * Dark status bar icons; where the system can't draw them (before Android M) the status bar is
     * darkened by the given alpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        // From Android M the system tints the icons, so the colour is left as is; call order
        // matters, since a later statusBarColor call replaces the darkened colour.
        if (isDarkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int a = (int) (255 * statusAlpha);
            // Alpha is raised to at least a and each channel is scaled by (255 - a)/255; with
            // statusAlpha 0.2, a = 51, a transparent bar becomes argb(51, 0, 0, 0) and a red
            // channel of 255 becomes 204.
            statusBarColor = Color.argb(Math.max(Color.alpha(statusBarColor), a),
                    Color.red(statusBarColor) * (255 - a) / 255,
                    Color.green(statusBarColor) * (255 - a) / 255,
                    Color.blue(statusBarColor) * (255 - a) / 255);
        }
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window draws the bar backgrounds only with this flag; below Lollipop no bar
            // colour is applied at all.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationBarColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes; other system UI flags already on the decor
            // view are kept.
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        activity = null;
    }
}
