/*
 * Counts started activities to report when the whole app moves between foreground and background,
 * and passes each activity creation and destruction on to the list callbacks. Registered callbacks
 * are kept in plain lists and called in the order they were added, on the main thread where
 * lifecycle events arrive. Foreground fires when the count goes from 0 to 1, and background fires
 * when it falls from 1 to 0.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the app goes to the background (its last started activity stops) and comes back, and
 * keeps the list of created activities through its callbacks.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundCallback {
        void onBecameForeground();

        void onBecameBackground();
    }

    public interface ActivityListCallback {
        void addActivityToList(Activity activity);

        void removeActivityFormList(Activity activity);
    }

    private final List<ForegroundCallback> foregroundCallbacks = new ArrayList<>();
    private final List<ActivityListCallback> activityCallbacks = new ArrayList<>();
    /**
     * Number of activities between onStart and onStop; a value above zero means some screen of the
     * app is visible.
     */
    private int startedCount = 0;

    private ActivityLifecycleTracker() {
    }

    public static ActivityLifecycleTracker create(Application application) {
        return new ActivityLifecycleTracker();
    }

    public void addForegroundCallback(ForegroundCallback callback) {
        foregroundCallbacks.add(callback);
    }

    public void addActivityCallback(ActivityListCallback callback) {
        activityCallbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityListCallback callback : activityCallbacks) {
            callback.addActivityToList(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1 and
        // neither event fires; only the first start from 0 calls onBecameForeground.
        startedCount++;
        if (startedCount == 1) {
            for (ForegroundCallback callback : foregroundCallbacks) {
                callback.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the stop that brings the count to 0, with no other activity started, reports the
        // app as gone to the background.
        startedCount--;
        if (startedCount == 0) {
            for (ForegroundCallback callback : foregroundCallbacks) {
                callback.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityListCallback callback : activityCallbacks) {
            callback.removeActivityFormList(activity);
        }
    }
}
