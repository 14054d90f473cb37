/*
 * Keeps one process-wide list of activities, with the top at the end of the list. moveToTop and
 * removeActivity reorder or drop entries while holding the class lock. getPreviousActivity finds
 * the entry just below a given activity.
 */
package com.dorrilor.zgtt.utils.swipeback;

import android.app.Activity;

import java.util.LinkedList;

/**
 * Stack of the activities of this application.
 */
@Deprecated
final class ActivityStack {
    private static LinkedList<Activity> activityStack = new LinkedList<Activity>();

    /**
     * This exactly returns the activity before the given activity in the current stack.
     */
    public static Activity getPreviousActivity(Activity activity) {
        Activity result = null;
        LinkedList<Activity> stack = activityStack;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity_ = stack.get(i);
            if (activity_ != activity)
                continue;

            // With the stack [A, B, C] and C given, the match is at index 2 and B at index 1 is
            // returned. A match at index 0 leaves the result null.
            int i_ = i - 1;
            if (i_ >= 0) {
                result = stack.get(i_);
            }
        }
        return result;
    }

    public synchronized static void removeActivity(Activity activity) {
        activityStack.remove(activity);
        onStackChanged();
    }

    public synchronized static void moveToTop(Activity activity) {
        // Removing first keeps an activity listed at most once, so this just moves an existing
        // entry to the end.
        activityStack.remove(activity);
        activityStack.add(activity);
        onStackChanged();
    }

    private static void onStackChanged() {
    }
}
