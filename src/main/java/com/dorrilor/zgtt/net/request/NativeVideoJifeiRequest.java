/*
 * Describes one watch-time claim: the video id, an int type and a security key given to the
 * constructor, then the user, read time, read mode, account type, read_weal and three sensor
 * readings filled in through setters. The constructor values have getters; the later ones can be
 * written but not read back here.
 */
package com.dorrilor.zgtt.net.request;

/** Request of the watch-time reward. */
public class NativeVideoJifeiRequest {
    private String artid;
    private int type;
    private String securitykey;
    private String openid;
    /**
     * An int left unset reads as 0, so a claim built without setReadtime carries a read time of 0.
     */
    private int readtime;
    private int readmodel;
    private int accountType;
    private int read_weal;
    /**
     * Each sensor value is a String set on its own; any one left unset stays null.
     */
    private String xSensor;
    private String ySensor;
    private String zSensor;

    public NativeVideoJifeiRequest(String artid, int type, String securitykey) {
        this.artid = artid;
        this.type = type;
        this.securitykey = securitykey;
    }

    public String getArtid() {
        return artid;
    }

    public int getType() {
        return type;
    }

    public String getSecuritykey() {
        return securitykey;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setReadtime(int readtime) {
        this.readtime = readtime;
    }

    public void setReadmodel(int readmodel) {
        this.readmodel = readmodel;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setRead_weal(int read_weal) {
        this.read_weal = read_weal;
    }

    public void setxSensor(String xSensor) {
        this.xSensor = xSensor;
    }

    public void setySensor(String ySensor) {
        this.ySensor = ySensor;
    }

    public void setzSensor(String zSensor) {
        this.zSensor = zSensor;
    }
}
