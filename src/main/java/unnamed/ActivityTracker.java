/*
 * Keeps a process-wide record of the most recently resumed activity and of the application, held
 * through weak references so this tracker never keeps either alive. registerApplication installs
 * one lifecycle listener. Each resume stores the activity, and the very first resume also
 * refreshes location and fetches the OAID; the resume then notifies the foreground callback. The
 * callback fires only while the activity given to setForegroundCallback is also the current
 * activity: onShown on resume and onHidden on pause. Other classes use getActivity as their
 * context, and it returns null until some activity has resumed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * The activity life cycle tracking
 */
public class ActivityTracker {

    private static ActivityTracker instance;
    private WeakReference<Activity> currentActivity;
    private WeakReference<Application> application;
    private final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();

    private ForegroundCallback foregroundCallback;
    private WeakReference<Activity> foregroundActivity;

    /**
     * Lazily creates the single instance on the first call, taking the class lock only while the
     * field is still null.
     */
    public static ActivityTracker getInstance() {
        if(instance == null) {
            synchronized (ActivityTracker.class) {
                if(instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    private ActivityTracker() {

    }

    public Activity getActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public Application getApplication() {
        return application != null ? application.get() : null;
    }

    public void setActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Unregistering before registering means a second call on the same application leaves one
     * listener rather than two, so each lifecycle event is handled once.
     */
    public void registerApplication(Application application) {
        this.application = new WeakReference<>(application);
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Set on the first resume only, so fetchOaid runs from the lifecycle listener once for this
     * tracker instance.
     */
    private boolean initialized;
    class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks{

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Stored before notifyState runs, so the identity check there compares against the
            // activity that has just resumed.
            setActivity(activity);

            if(!initialized) {
                // fetch oaid when app initializing
                initialized = true;
                fetchOaid();
            }

            notifyState(2);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            notifyState(3);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Refreshes location first, then requests the OAID using the application. The result is stored
     * under the "OAID" preference key whether or not isSupported is true.
     */
    public void fetchOaid() {
        LocationHelper.getInstance().refresh();

        new OaidFetcher(new OaidFetcher.Listener() {
            @Override
            public void onOaid(boolean isSupported, @NonNull String oaid) {
                Preferences.getInstance().putString("OAID", oaid);
            }
        }).fetch(getApplication());
    }

    /**
     * this method is invoked by activity lifecycle listener
     */
    private void notifyState(int state) {
        // Nothing is sent when no foreground activity was set, when that activity has been
        // collected, or when no callback exists.
        if(foregroundActivity == null || foregroundActivity.get() == null
                || foregroundCallback == null) {
            return;
        }

        Activity foreground = foregroundActivity.get();
        // This is a reference comparison. Pause does not change the current activity, so pausing
        // the registered activity while it is current sends onHidden. If another activity B
        // resumes, B becomes current and differs from the registered A, so no callback fires.
        if(foreground == getActivity()) {
            if(state == 2) {
                foregroundCallback.onShown();
            }

            if(state == 3) {
                foregroundCallback.onHidden();
            }
        }
    }

    /**
     * Replaces any earlier pair, so only one foreground activity and callback are tracked at a
     * time.
     */
    public void setForegroundCallback(Activity activity,ForegroundCallback callback) {
        foregroundActivity = new WeakReference<Activity>(activity);
        foregroundCallback = callback;
    }

    public interface ForegroundCallback {
        void onShown();
        void onHidden();
    }
}
