/*
 * Holds one fixed location: the constructor sets all three values and only getters follow, so the
 * address may be null only if null was passed in.
 */
package unnamed;

/** The last known location with its address text. */
public class LocationInfo {
    private double latitude;
    private double longitude;
    private String address;

    public LocationInfo(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
