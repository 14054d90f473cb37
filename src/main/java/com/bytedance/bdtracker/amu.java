package com.bytedance.bdtracker;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether a screen may be closed by a swipe from its left edge: an(true) allows it, ao(true) stops
 * it (e.g. while a pager that swipes sideways is not on its first page). slideEnabled tells a
 * swipe-back implementation what the screen chose; screens allow it by default.
 */
public class amu {

    private static final Map<Activity, Boolean> ENABLED = new WeakHashMap<>();

    private final Activity activity;

    private amu(Activity activity) {
        this.activity = activity;
    }

    public static amu K(Activity activity) {
        return new amu(activity);
    }

    public void an(boolean enabled) {
        synchronized (ENABLED) {
            ENABLED.put(activity, enabled);
        }
    }

    public void ao(boolean disabled) {
        an(!disabled);
    }

    public static boolean slideEnabled(Activity activity) {
        synchronized (ENABLED) {
            Boolean enabled = ENABLED.get(activity);
            return enabled == null || enabled;
        }
    }
}
