/*
 * A Robolectric test for LocationHelper in which Geocoder is replaced by a shadow that reports
 * itself present, returns no addresses and records its calling thread. The test grants
 * fine-location permission, seeds the location service's last known GPS fix, starts the helper,
 * gives ActivityTracker an activity and calls refresh. It then polls until the helper's stored
 * location has the seeded latitude and checks the longitude. Finally it checks that the geocoder
 * was called on a thread other than the main looper's.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The SDK's location: a fix from the system location service is resolved to an address and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationHelperTest.NoAddressGeocoder.class)
public class LocationHelperTest {

    /** A geocoder that finds no address for any point, and notes the thread it was asked on. */
    @Implements(Geocoder.class)
    public static class NoAddressGeocoder {
        /**
         * volatile because the geocoder can be called on a worker thread while the test thread
         * reads the field.
         */
        static volatile Thread askedOn;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            askedOn = Thread.currentThread();
            // Returns an empty but non-null list, so the fix has no address, yet the test still
            // expects it to be kept.
            return new ArrayList<>();
        }
    }

    @Test
    public void aFixWithoutAnAddressIsResolvedOffTheMainThreadAndStillKept() {
        // The field is static and the shadow class outlives a single test, so it is cleared first.
        NoAddressGeocoder.askedOn = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationHelper.getInstance().start(app);
        // the first screen shown may already ask for it; within 30 seconds a second ask is left out
        ActivityTracker.getInstance().setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        LocationHelper.getInstance().refresh();
        // Exact comparison works because the stored value should be the seeded 31.23 itself, not a
        // computed one.
        assertTrue("no fix kept", Backend.idleUntil(() -> LocationHelper.getInstance().getLocation().getLatitude() == 31.23, 10000));
        assertEquals(121.47, LocationHelper.getInstance().getLocation().getLongitude(), 0);
        // askedOn must be set and must differ from the main looper's thread: the lookup ran, and
        // it ran elsewhere.
        assertTrue("the geocoder was asked on the main thread",
                NoAddressGeocoder.askedOn != null && NoAddressGeocoder.askedOn != Looper.getMainLooper().getThread());
    }
}
