/*
 * Holds a user's location for the USER_POSITION call: coordinates and radius, plus a breakdown of
 * the address from country down to street. Every field is a String with no initializer, so unset
 * parts stay null, and numbers such as latitude are held as text rather than parsed values. The
 * class checks nothing, so a caller may set coordinates without an address or the reverse.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of call.action USER_POSITION.
 */
public class UserLocationRequest implements Serializable {
    private String openid;
    /**
     * latitude, longitude and radius are Strings, so their format, decimal separator included, is
     * whatever the caller passes; e.g. "39.9" is stored as those four characters.
     */
    private String latitude;
    private String longitude;
    private String radius;
    private String country;
    private String citycode;
    private String street;
    private String addr;
    private String district;
    private String city;
    /**
     * countryCode sits beside country, and citycode beside city; each is set on its own, and
     * nothing keeps a pair consistent.
     */
    private String countryCode;
    private String province;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
