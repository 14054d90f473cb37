/*
 * Gathers location from two providers, throttles their results, turns a fix into an address with
 * the platform Geocoder, and caches the result in memory and as JSON in Preferences. start must
 * run first so that GmsLocationProvider and LocationService both report to the same
 * LocationWorkListener. refresh then asks both providers for a fix, but only when an activity is
 * current and fine location permission is granted. A fix the listener accepts is resolved on a new
 * thread, saved, and its coordinates are passed to ConfigKeyRecorder.refreshConfig. getLocation
 * serves the cached value, falling back to the stored JSON and then to a zero placeholder.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationHelper {
    private static LocationHelper instance;

    /**
     * Created lazily by whichever of saveLocation or loadLocation runs first, then reused.
     */
    private Gson gson;

    /**
     * Time of the last accepted fix in milliseconds. Both providers share it, so it throttles them
     * together.
     */
    private long lastUpdateTime;

    /**
     * In-memory cache. It is written on the worker thread that resolveAddress runs on and read by
     * getLocation on the caller's thread.
     */
    private LocationInfo location;

    private LocationWorkListener locationListener;

    public static LocationHelper getInstance() {
        if(instance == null) {
            synchronized (LocationHelper.class) {
                if(instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private LocationHelper() {

    }

    public void start(Context context) {
        // Creates a new listener on each call and gives the same one to both providers, so their
        // fixes share one throttle.
        locationListener = new LocationWorkListener();

        GmsLocationProvider.getInstance().setListener(locationListener);
        LocationService.getInstance().init(context, locationListener);
    }

    public void refresh() {
        if (ActivityTracker.getInstance().getActivity() == null) return;
        // Without a current activity or the fine location permission, nothing is requested and no
        // callback follows.
        if (!hasPermission(ActivityTracker.getInstance().getActivity())) return;

        GmsLocationProvider.getInstance().requestLocation();
        LocationService.getInstance().requestLocation();
    }

    public LocationInfo getLocation() {
        // Loaded only once. After the first call, later calls return the same object until
        // saveLocationInfo replaces it.
        if(location == null) {
            location = loadLocation();
        }
        return location;
    }

    private void saveLocation(LocationInfo location) {
        if(location == null) return;

        if(gson == null) {
            gson = new Gson();
        }

        String json = gson.toJson(location);
        Preferences.getInstance().putString("sp_location_data", json);
    }

    private LocationInfo loadLocation() {
        String json = Preferences.getInstance().getString("sp_location_data");
        if(TextUtils.isEmpty(json)) {
            // With nothing stored, returns a placeholder of latitude 0, longitude 0 and an empty
            // address rather than null.
            return new LocationInfo(0, 0, "");
        }else {
            if(gson == null) {
                gson = new Gson();
            }
            return gson.fromJson(json, LocationInfo.class);
        }
    }

    /**
     * check permission(ACCESS_FINE_LOCATION)
     */
    private boolean hasPermission(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.log("LocationHelper", "application haven't gotten [ACCESS_FINE_LOCATION] permission");
            return false;
        }else{
            return true;
        }
    }

    /**
     * 解析地址.
     */
    private void resolveAddress(Location location) {
        // The Geocoder needs the current activity as context; without one the fix is dropped and
        // nothing is saved.
        if (ActivityTracker.getInstance().getActivity() == null) return;

        // When no geocoder backend is present, the coordinates are still saved, with an empty
        // address.
        if (!Geocoder.isPresent()) {
            saveLocationInfo(location, "");
            return;
        }

        Geocoder geocoder = new Geocoder(ActivityTracker.getInstance().getActivity(), Locale.getDefault());
        List<Address> listAddress = null;
        String info = null;

        try {
            // getFromLocation blocks while it looks up the address, which is why onLocationChanged
            // runs this method on its own thread. At most one result is requested.
            listAddress = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);
            info = null;
        } catch (IOException e) {
            info = new StringBuilder().append("解读地址服务失败, ")
                    .append("info = ").append(e.toString()).toString();
        } catch (IllegalArgumentException e) {
            info = new StringBuilder().append("无效的location数据, ")
                    .append("Latitude = ").append(location.getLatitude())
                    .append(", Longitude = ").append(location.getLongitude())
                    .append(", info = ").append(e.toString()).toString();
        }

        // This branch is also reached after either exception, because listAddress stays null. The
        // assignment in the else branch then replaces the exception text, and the coordinates are
        // saved with an empty address.
        if(listAddress != null && listAddress.size() != 0)
        {
            Address address = listAddress.get(0);

            String sepStr = System.getProperty("line.separator");
            List<String> lines = new ArrayList<>();
            for(int i = 0 ; i <= address.getMaxAddressLineIndex(); i++) {
                lines.add(address.getAddressLine(i));
            }
            String fAdd = TextUtils.join(sepStr, lines);

            Logger.log("LocationHelper", new StringBuilder().append(
                    "解读地址成功, lat = ").append(location.getLatitude())
                    .append(", lon = ").append(location.getLongitude())
                    .append(", add = ").append(fAdd).toString());

            saveLocationInfo(location, fAdd);

        }else {

            info = "获取不到具体的定位地址";
            saveLocationInfo(location, "");
        }

        if(!TextUtils.isEmpty(info)) {
            Logger.log("LocationHelper", info);
        }

    }

    private void saveLocationInfo(Location location, String fAdd) {
        // Each coordinate becomes -1 when no Location is passed.
        double latitude = location == null ? -1 : location.getLatitude();
        double longitude = location == null ? -1 : location.getLongitude();
        String add = TextUtils.isEmpty(fAdd) ? "" : fAdd;

        this.location = new LocationInfo(latitude, longitude, add);
        saveLocation(this.location);
        Logger.log("LocationHelper", "write location info into SP, " + "la:" + location.getLatitude()
                + ", lo:" + location.getLongitude());


        // Every saved fix, with or without an address, passes its coordinates to
        // ConfigKeyRecorder.
        ConfigKeyRecorder.getInstance().refreshConfig(latitude, longitude);
    }

    class LocationWorkListener implements LocationCallback {

        @Override
        public void onLocationChanged(final Location location, int type) {
            Logger.log("LocationHelper", "[location work] type:"+type+"  ,location:"+location.toString());

            // Throttle: a fix arriving within 30 000 ms of the last accepted one is logged and
            // dropped. Example: after a fix accepted at t=0, one at t=12 000 is dropped and one at
            // t=31 000 is accepted. The time is stamped before the address is resolved, so a
            // failed resolve still blocks fixes for 30 seconds.
            if(System.currentTimeMillis() - lastUpdateTime < 30 * 1000) return;
            lastUpdateTime = System.currentTimeMillis();
            Logger.log("LocationHelper", "[location work result] type:"+type+"  ,location:"+location.toString());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    resolveAddress(location);
                }
            }).start();
        }

        @Override
        public void onLocationError(int type, String info) {
            // Errors are only logged and leave lastUpdateTime unchanged, so an error never delays
            // the next fix.
            Logger.log("LocationHelper", "[location work error] type:"+type+"  ,info:"+info);
        }
    }
}
