/*
 * Carries thirteen string attributes of one ad, from ids and text to image, type and source names,
 * with a getter and setter for each and no other behavior. Because every field is a String, ids
 * such as the ad position are stored as text, and no conversion or validation happens here.
 * Serializable lets the whole bean travel through Java serialization, and unset fields stay null.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** An ad described for a report. */
public class AdvertUploadBean implements Serializable {
    /**
     * appid and adid are independent strings; nothing here ties an ad id to an app id or checks
     * that either one is set.
     */
    private String appid;
    private String adid;
    private String title;
    private String advdesc;
    /**
     * Field names mix underscore and run-together styles, and each getter and setter mirrors its
     * field name exactly, so renaming a field means renaming its accessors to match.
     */
    private String ad_image;
    private String adname;
    private String ad_type_name;
    private String ads_name;
    private String advpositionid;
    private String image_type;
    private String importtype;
    /**
     * source and importtype are free text here; any allowed set of values is kept by the callers.
     */
    private String source;
    private String brand_name;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvdesc() {
        return advdesc;
    }

    public void setAdvdesc(String advdesc) {
        this.advdesc = advdesc;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getAd_type_name() {
        return ad_type_name;
    }

    public void setAd_type_name(String ad_type_name) {
        this.ad_type_name = ad_type_name;
    }

    public String getAds_name() {
        return ads_name;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public String getAdvpositionid() {
        return advpositionid;
    }

    public void setAdvpositionid(String advpositionid) {
        this.advpositionid = advpositionid;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getImporttype() {
        return importtype;
    }

    public void setImporttype(String importtype) {
        this.importtype = importtype;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
