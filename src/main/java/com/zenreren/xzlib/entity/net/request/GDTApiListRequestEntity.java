/*
 * Groups the GDT API request parts as nested static beans: slot, media, network, device and
 * location. The outer class has no fields or methods of its own; each part is created and filled
 * on its own by the caller. Field and accessor names keep the underscore form, so a rename must
 * change the field and both accessors together. Unlike the ZMT request beans, none of these
 * classes implement Serializable.
 */
package com.zenreren.xzlib.entity.net.request;

/** The GDT API (mi.gdt.qq.com/api/v3) request parts: slot, media, network, device and location. */
public class GDTApiListRequestEntity {
    /**
     * The ad slot to request and how many ads to ask for.
     */
    public static class PosBean {
        /**
         * The slot id is a long while ad_count is an int; both read 0 until set.
         */
        private long id;
        /**
         * Nothing forces a positive count, so an unset bean asks for 0 ads.
         */
        private int ad_count;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getAd_count() {
            return ad_count;
        }

        public void setAd_count(int ad_count) {
            this.ad_count = ad_count;
        }
    }

    /**
     * The app's id and bundle id as Strings, both null until set.
     */
    public static class MediaBean {
        private String app_id;
        private String app_bundle_id;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_bundle_id() {
            return app_bundle_id;
        }

        public void setApp_bundle_id(String app_bundle_id) {
            this.app_bundle_id = app_bundle_id;
        }
    }

    public static class NetWorkBean {
        /**
         * Both are int codes defaulting to 0; this class defines no meaning for any value.
         */
        private int carrier;
        private int connect_type;

        public int getCarrier() {
            return carrier;
        }

        public void setCarrier(int carrier) {
            this.carrier = carrier;
        }

        public int getConnect_type() {
            return connect_type;
        }

        public void setConnect_type(int connect_type) {
            this.connect_type = connect_type;
        }
    }

    /**
     * Device details kept apart from the network and location parts.
     */
    public static class DeviceBean {
        /**
         * os is a String here, not an int code as in the ZMT device bean, so values cannot be
         * copied across directly.
         */
        private String os;
        private String os_version;
        private String manufacturer;
        private int device_type;
        /**
         * Width and height are separate ints defaulting to 0; the setters do no swapping or
         * checks.
         */
        private int screen_width;
        private int screen_height;
        /**
         * An int, so a fractional density has to be rounded by the caller before it is set.
         */
        private int dpi;
        private String model;
        /**
         * An int code that reads 0 when never set.
         */
        private int orientation;
        /**
         * Both identifier Strings stay null until set; no value is read from the device here.
         */
        private String imei;
        private String android_id;

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public int getScreen_width() {
            return screen_width;
        }

        public void setScreen_width(int screen_width) {
            this.screen_width = screen_width;
        }

        public int getScreen_height() {
            return screen_height;
        }

        public void setScreen_height(int screen_height) {
            this.screen_height = screen_height;
        }

        public int getDpi() {
            return dpi;
        }

        public void setDpi(int dpi) {
            this.dpi = dpi;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getAndroid_id() {
            return android_id;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }
    }

    /**
     * Latitude and longitude as doubles defaulting to 0.0, so an unset location reads as the point
     * 0,0.
     */
    public static class GeoBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
