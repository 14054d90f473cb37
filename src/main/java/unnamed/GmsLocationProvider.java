/*
 * Asks Google Play services' fused location client for the last known location, using the current
 * activity from ActivityTracker as context. The outcome goes to the single LocationCallback set
 * through setListener. A non-null location is passed on with type 0, and a failure is logged and
 * passed on as an error with type 0. A null location is dropped silently. Nothing happens without
 * a current activity, and a device without Play services only produces a log line.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import android.location.Location;
import android.os.Build;
import android.support.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;

public class GmsLocationProvider {
    private static GmsLocationProvider instance;

    public static GmsLocationProvider getInstance() {
        if(instance == null) {
            synchronized (GmsLocationProvider.class) {
                if(instance == null) {
                    instance = new GmsLocationProvider();
                }
            }
        }
        return instance;
    }

    private GmsLocationProvider() {

    }

    /**
     * Only one listener is held; a later setListener replaces it, and events are skipped while it
     * is null.
     */
    private LocationCallback listener;

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * Reads the last cached fix instead of starting a stream of updates, so at most one callback
     * results per call.
     */
    public void requestLocation() {
        if (ActivityTracker.getInstance().getActivity() == null) return;

        int availability = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ActivityTracker.getInstance().getActivity());

        // 0 means Google Play services are available
        if (availability != 0) {
            // Logs the device model and OS release with the message so unsupported devices can be
            // identified.
            String s = new StringBuilder()
                    .append("该手机不支持google play服务。")
                    .append(" info: ")
                    .append("{").append("model:").append(Build.MODEL)
                    .append(", version:").append(Build.VERSION.RELEASE)
                    .append(" }").toString();
            Logger.log("GMSLocationRecord", s);
            return;
        }

        // The listeners are registered against the activity, and Play services removes
        // activity-scoped task listeners when that activity stops, so a late result after stopping
        // is not delivered.
        LocationServices.getFusedLocationProviderClient(ActivityTracker.getInstance().getActivity())
                .getLastLocation()
                .addOnSuccessListener(ActivityTracker.getInstance().getActivity(), new LocationSuccessListener())
                .addOnFailureListener(ActivityTracker.getInstance().getActivity(), new LocationFailureListener());
    }

    class LocationSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
        @Override
        public void onSuccess(Object o) {
            dispatchLocation((Location) o);
        }

        public void dispatchLocation(Location o) {
            // getLastLocation can succeed with null when no fix is cached; that case reaches
            // neither listener method.
            if(o == null) return;

            if(listener != null) {
                listener.onLocationChanged(o, 0);
            }
        }
    }

    class LocationFailureListener implements com.google.android.gms.tasks.OnFailureListener {
        @Override
        public void onFailure(@NonNull Exception e) {
            String info = "获取地址时发生错误, onFailure(), info=" + e.toString();
            Logger.log("GMSLocationRecord", info);

            if(listener != null) {
                listener.onLocationError(0, info);
            }
        }
    }
}
