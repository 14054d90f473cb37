/*
 * Plain data tree for one config request: the app id, a signature with its timestamp, and a
 * DataBean holding the device description and a list of installed apps. DeviceBean nests three
 * more holders, for screen size, device ids and location. Every class only stores and returns
 * values; nothing here fills in, signs or checks them, and each nested object is null until its
 * setter runs.
 */
package com.ixvotix.sdk.Onet.bean;

import java.io.Serializable;

/** The config request (zad/config), MD5-signed. */
public class ConfigReq implements Serializable {
    private String appid;
    private String signature;
    /**
     * Defaults to 0 when never set; this class does not read the clock.
     */
    private long timestamp;
    /**
     * Null until setData, so code walking data, device and its parts must check each level for
     * null.
     */
    private DataBean data;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * None of these Serializable classes declares a serialVersionUID, so Java serialization
     * derives one from each class's shape, and adding or renaming a field changes it.
     */
    public static class DataBean implements Serializable {
        private DeviceBean device;
        /**
         * The getter returns the stored list itself, so later changes to it show in this request.
         */
        private java.util.List<String> appInstall;

        public DeviceBean getDevice() {
            return device;
        }

        public void setDevice(DeviceBean device) {
            this.device = device;
        }

        public java.util.List<String> getAppInstall() {
            return appInstall;
        }

        public void setAppInstall(java.util.List<String> appInstall) {
            this.appInstall = appInstall;
        }

        /**
         * Describes the device with five strings and three nested holders; the strings are stored
         * as given, with no format check.
         */
        public static class DeviceBean implements Serializable {
            private String deviceType;
            private String osType;
            private String osVersion;
            private String vendor;
            private String model;
            /**
             * These three holders stay null until set, each independent of the others.
             */
            private ScreenSizeBean screenSize;
            private UdidBean udid;
            private LocationBean location;

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getOsType() {
                return osType;
            }

            public void setOsType(String osType) {
                this.osType = osType;
            }

            public String getOsVersion() {
                return osVersion;
            }

            public void setOsVersion(String osVersion) {
                this.osVersion = osVersion;
            }

            public String getVendor() {
                return vendor;
            }

            public void setVendor(String vendor) {
                this.vendor = vendor;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public ScreenSizeBean getScreenSize() {
                return screenSize;
            }

            public void setScreenSize(ScreenSizeBean screenSize) {
                this.screenSize = screenSize;
            }

            public UdidBean getUdid() {
                return udid;
            }

            public void setUdid(UdidBean udid) {
                this.udid = udid;
            }

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            /**
             * Both coordinates default to 0.0 when never set, so an unset location reads as the
             * point 0, 0.
             */
            public static class LocationBean implements Serializable {
                private double lat;
                private double lon;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLon() {
                    return lon;
                }

                public void setLon(double lon) {
                    this.lon = lon;
                }
            }

            /**
             * Five identifier strings, each stored as given; imeiMd5 is set on its own and nothing
             * here derives it from imei.
             */
            public static class UdidBean implements Serializable {
                private String imei;
                private String oaid;
                private String imeiMd5;
                private String mac;
                private String androidId;

                public String getImei() {
                    return imei;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }

                public String getOaid() {
                    return oaid;
                }

                public void setOaid(String oaid) {
                    this.oaid = oaid;
                }

                public String getImeiMd5() {
                    return imeiMd5;
                }

                public void setImeiMd5(String imeiMd5) {
                    this.imeiMd5 = imeiMd5;
                }

                public String getMac() {
                    return mac;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public String getAndroidId() {
                    return androidId;
                }

                public void setAndroidId(String androidId) {
                    this.androidId = androidId;
                }
            }

            /**
             * Width and height default to 0 when never set; this class fixes no unit for them.
             */
            public static class ScreenSizeBean implements Serializable {
                private int width;
                private int height;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }

        }

    }

}
