package com.bytedance.bdtracker;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether a screen may be closed by a swipe from its left edge: setSlideEnabled(true) allows it, setSlideDisabled(true) stops
 * it (e.g. while a pager that swipes sideways is not on its first page). slideEnabled tells a
 * swipe-back implementation what the screen chose; screens allow it by default.
 */
public class SlideBackSwitch {

    private static final Map<Activity, Boolean> ENABLED = new WeakHashMap<>();

    private final Activity activity;

    private SlideBackSwitch(Activity activity) {
        this.activity = activity;
    }

    public static SlideBackSwitch of(Activity activity) {
        return new SlideBackSwitch(activity);
    }

    public void setSlideEnabled(boolean enabled) {
        synchronized (ENABLED) {
            ENABLED.put(activity, enabled);
        }
    }

    public void setSlideDisabled(boolean disabled) {
        setSlideEnabled(!disabled);
    }

    public static boolean slideEnabled(Activity activity) {
        synchronized (ENABLED) {
            Boolean enabled = ENABLED.get(activity);
            return enabled == null || enabled;
        }
    }
}
