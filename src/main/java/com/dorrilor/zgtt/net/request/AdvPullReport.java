/*
 * Serializable record describing one ad-pull event, built and then filled through setters. Several
 * fields take their values from CommonUtils and DeviceUtils2 at construction, so each new instance
 * captures the login name, channel, carrier and version current at that moment. Fields without an
 * initializer stay null, or 0 for clickcount, until set.
 */
package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;

import java.io.Serializable;

public class AdvPullReport implements Serializable {


    private String ad_type_name ;


    /**
     * Captured once when the object is created, so a login that changes afterwards is not
     * reflected unless setOpenid is called.
     */
    private String openid = CommonUtils.getLoginName();


    private String adname ;

    private String ads_name ;

    private String advpositionid ;

    /**
     * Read at construction from DeviceUtils2.
     */
    private String channel = DeviceUtils2.getAppChannel();

    private String city ;

    private String importtype ;

    /**
     * Needs MyApplication.getAppContext() at construction, so the object is built only after that
     * context exists.
     */
    private String netprovider = DeviceUtils2.getCarrierName(MyApplication.getAppContext());


    private String scene ;

    /**
     * Primitive int, so it reads 0 when never set, never null.
     */
    private int clickcount ;
    
    /**
     * Fixed default marking the record as an ad pull. The setter can replace it.
     */
    private String event = "adpull";
    private String os = "android";
    private String version = DeviceUtils2.getVersionName();
    /**
     * Boxed Integer starting at 0, so setPullNum(null) is accepted and getPullNum can then return
     * null.
     */
    private Integer pullNum = 0;//拉取广告数量
    /**
     * Starts as "" instead of null, so a successful pull carries an empty error message.
     */
    private String errMsg = "";//拉取失败的错误信息


    public Integer getPullNum() {
        return pullNum;
    }

    /**
     * Accepts null, replacing the 0 default.
     */
    public void setPullNum(Integer pullNum) {
        this.pullNum = pullNum;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * Overrides the login name captured at construction.
     */
    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAd_type_name() {
        return ad_type_name;
    }


    public void setAd_type_name(String ad_type_name) {
        this.ad_type_name = ad_type_name;
    }


    public String getAdname() {
        return adname;
    }


    public void setAdname(String adname) {
        this.adname = adname;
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


    public String getChannel() {
        return channel;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }


    public String getCity() {
        return city;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public String getImporttype() {
        return importtype;
    }


    public void setImporttype(String importtype) {
        this.importtype = importtype;
    }


    public String getNetprovider() {
        return netprovider;
    }


    public void setNetprovider(String netprovider) {
        this.netprovider = netprovider;
    }


    public String getScene() {
        return scene;
    }


    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getClickcount() {
        return clickcount;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }
    
    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
