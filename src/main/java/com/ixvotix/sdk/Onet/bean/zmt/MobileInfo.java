/*
 * Carries the device part of a ZMT request: identifier strings, OS, model and vendor strings,
 * integer type codes, screen size and an https flag. Each field sits behind a getter and setter
 * that store and return the value unchanged, so what a caller puts in is exactly what a reader
 * gets back. Nothing is read from the device here; the caller fills every field.
 */
package com.ixvotix.sdk.Onet.bean.zmt;

import java.io.Serializable;

/** The ZMT request: the device. */
public class MobileInfo implements Serializable {
    /**
     * Every String field from here to vendor is null until its setter runs; no getter substitutes
     * an empty string.
     */
    private String androidId;
    private String appVersion;
    private String imei;
    private String imsi;
    private String mac;
    /**
     * mcc and mnc are Strings, so a value with a leading zero such as "05" keeps it, which an int
     * would drop.
     */
    private String mcc;
    private String mnc;
    private String mobileModel;
    private String osVersion;
    private String vendor;
    /**
     * The type codes below are plain ints defaulting to 0; this class defines no meaning or range
     * for them, so any int is accepted.
     */
    private int connectionType;
    /**
     * A float that defaults to 0.0f and is passed through without rounding or checks.
     */
    private float deny;
    private int deviceType;
    private int operatorType;
    private int osType;
    /**
     * Height is declared before width; each has its own setter and neither is swapped or checked,
     * so a caller passing 1080 to setScreenHeight and 1920 to setScreenWidth gets exactly those
     * back.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Defaults to false until setSupportHttps is called.
     */
    private boolean supportHttps;

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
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

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public float getDeny() {
        return deny;
    }

    public void setDeny(float deny) {
        this.deny = deny;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * The getter uses the get prefix, not is; it pairs with setSupportHttps under that name.
     */
    public boolean getSupportHttps() {
        return supportHttps;
    }

    public void setSupportHttps(boolean supportHttps) {
        this.supportHttps = supportHttps;
    }
}
