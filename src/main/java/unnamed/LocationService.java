/*
 * Offers one shared instance: init stores a context and a callback, and requestLocation answers
 * that callback at once with the newest last-known fix among the enabled providers. It never asks
 * the system for fresh updates. If no provider has a stored fix, or permission is refused, it
 * reports an error instead. Both the fix and the error use type code 1, and calls made before init
 * do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The system location service: the last known network or GPS fix, passed to the callback. */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();
    private Context context;
    private LocationCallback callback;

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LocationCallback callback) {
        // Keeping the application context, where one exists, stops this long-lived singleton from
        // holding on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        if (context == null || callback == null) {
            return;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    // The newest fix wins. For example, a network fix timed 1000 ms and a GPS fix
                    // timed 2000 ms give the GPS one; on equal times the first provider listed is
                    // kept.
                    if (l != null && (last == null || l.getTime() > last.getTime())) {
                        last = l;
                    }
                }
            }
            if (last != null) {
                callback.onLocationChanged(last, 1);
            } else {
                callback.onLocationError(1, "no last known location");
            }
        } catch (SecurityException e) {
            // String concatenation turns a null message into the text "null".
            callback.onLocationError(1, "" + e.getMessage());
        }
    }
}
