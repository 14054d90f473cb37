package unnamed;

import android.content.Context;

import com.dorrilor.zgtt.utils.DeviceUtils2;

/** Reads the device's OAID (through the MSA identifier helper of the app) and hands it to the listener. */
public class OaidFetcher {
    private final Listener listener;

    public OaidFetcher(Listener listener) {
        this.listener = listener;
    }

    public void fetch(Context context) {
        String oaid = DeviceUtils2.getOaid();
        listener.onOaid(oaid != null && !oaid.isEmpty(), oaid == null ? "" : oaid);
    }

    public interface Listener {
        void onOaid(boolean isSupported, String oaid);
    }
}
