/*
 * Receives either a location with a type code or an error with a type code and message text.
 */
package unnamed;

import android.location.Location;

/** A location provider's answer. */
public interface LocationCallback {
    void onLocationChanged(Location location, int type);

    void onLocationError(int type, String info);
}
