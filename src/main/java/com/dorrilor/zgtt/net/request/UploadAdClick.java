/*
 * Holds one ad event report as fourteen String fields describing the user, the app and the ad.
 * Each field starts null and changes only through its setter, which stores the argument as given
 * without trimming or checking; getters return the stored value unchanged. Nothing ties the fields
 * together, so a report carries exactly the fields the caller chose to set.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** The AD_* reports of minfo/call.action: one ad event with the ad it is about. */
public class UploadAdClick implements Serializable {
    private String openid;
    private String appid;
    private String adid;
    private String title;
    private String advdesc;
    private String ad_image;
    private String ad_name;
    private String ad_type_name;
    /**
     * ad_name, ad_type_name and ads_name are three separate fields; setting one does not fill the
     * others.
     */
    private String ads_name;
    /**
     * advpositionid is kept as a String, not a number, so ids with leading zeros or letters
     * survive unchanged.
     */
    private String advpositionid;
    private String image_type;
    private String import_type;
    private String source;
    /**
     * adv_jdata is a String, so any structured payload must already be text before it is set; this
     * class neither parses nor builds it.
     */
    private String adv_jdata;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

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

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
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

    public String getImport_type() {
        return import_type;
    }

    public void setImport_type(String import_type) {
        this.import_type = import_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdv_jdata() {
        return adv_jdata;
    }

    public void setAdv_jdata(String adv_jdata) {
        this.adv_jdata = adv_jdata;
    }
}
