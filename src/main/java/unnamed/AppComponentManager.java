/*
 * Shares one Application among the SDK's components: getApplication returns null until init has
 * run, and a later init replaces the stored one.
 */
package unnamed;

import android.app.Application;

/** Holds the application for the SDK's components. */
public class AppComponentManager {
    private static final AppComponentManager INSTANCE = new AppComponentManager();
    private Application application;

    public static AppComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
