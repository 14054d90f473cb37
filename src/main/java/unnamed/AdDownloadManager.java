/*
 * Keeps one shared registry of listeners in a set backed by a WeakHashMap, so registering does not
 * keep a listener alive. notifyInstalled takes a snapshot of the set under the lock and then calls
 * each listener outside it. Because of this, a listener can register others during a callback
 * without blocking or disturbing the loop. Only onInstallComplete is dispatched in this class.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tells the ad workers about the downloads and installs of advertised apps. Listeners are held
 * weakly: a worker's listener goes when the worker does.
 */
public class AdDownloadManager {
    private static final AdDownloadManager INSTANCE = new AdDownloadManager();
    /**
     * Weak keys: an entry is dropped once its listener is no longer referenced elsewhere. Adding
     * the same listener twice keeps only one entry.
     */
    private final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<Listener, Boolean>());
    private Application application;

    public static AdDownloadManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyInstalled(String idWithSource) {
        List<Listener> current;
        synchronized (this) {
            // Copying under the lock gives the loop below a stable list while other threads keep
            // adding.
            current = new ArrayList<>(listeners);
        }
        for (Listener l : current) {
            l.onInstallComplete(idWithSource);
        }
    }

    public interface Listener {
        void onDownloadStart();

        void onDownloadComplete();

        void onDownloadError();

        void onInstallComplete(String idWithSource);

        void onUninstallComplete(String idWithSource);
    }
}
