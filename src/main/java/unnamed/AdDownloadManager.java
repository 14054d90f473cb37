package unnamed;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the ad workers about the downloads and installs of advertised apps. */
public class AdDownloadManager {
    private static final AdDownloadManager INSTANCE = new AdDownloadManager();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Application application;

    public static AdDownloadManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyInstalled(String idWithSource) {
        for (Listener l : listeners) {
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
