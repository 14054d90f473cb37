/*
 * Carries one app-install report for the appInstallTaskReport call as four String fields, each
 * written by its setter and read by its getter. Nothing is checked or defaulted: each field stays
 * null until its setter runs, and a setter stores whatever it is given, null or empty included.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** shiwantask/appInstallTaskReport.action: an app installed from a reward video. */
public class RewardVideoAppInstallUploadRequestEntity implements Serializable {
    private String openid;
    private String ad_type;
    private String app_name;
    private String app_package;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }
}
