package unnamed;

import android.app.Activity;

/** Remembers the activity an ad worker starts from, for the trackers that need one. */
public class ActivityHelper {

    public static void prepare(Activity activity) {
        ActivityTracker.getInstance().registerApplication(activity.getApplication());
    }
}
