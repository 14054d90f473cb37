package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities (BaseActivity and V2BaseActivity add and remove themselves), so the
 * app can be restarted from its launcher after the account is removed.
 */
public class AppActivityStack {

    private static AppActivityStack sInstance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppActivityStack getInstance() {
        if (sInstance == null) {
            sInstance = new AppActivityStack();
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity and starts the launcher activity in a new task. */
    public void restartApp(Context context) {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            activity.finish();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
