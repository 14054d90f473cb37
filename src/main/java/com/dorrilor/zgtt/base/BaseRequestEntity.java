/*
 * Carries the common fields sent with each request. These are fixed app credentials and an OS tag,
 * values read from the device and stored preferences when the object is built, and a generic pars
 * payload that the caller sets.
 */
package com.dorrilor.zgtt.base;

import android.os.Build;

import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import java.io.Serializable;

public class BaseRequestEntity<T> implements Serializable {

    private String app_id = "YOUR_APP_ID";
    private String app_token = "YOUR_APP_TOKEN";
    private String os = "android";
    private String version_token = "32"; //版本标识token
    /**
     * Field initializers run once per construction, so vercode, channel and openid reflect the app
     * state at that moment and need the application context to be available then.
     */
    private int vercode = DeviceUtils.getAppVersionCode(MyApplication.getAppContext());
    private String channel = DeviceUtils.getChannel(MyApplication.getSingleton());
    private String openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
    /**
     * Concatenating with an empty string turns a null manufacturer into the text "null" rather
     * than leaving the field null.
     */
    private String mobileinfo = Build.MANUFACTURER + "";
    /**
     * A fixed list of eight semicolon-separated tokens, kept protected so subclasses can read or
     * change it.
     */
    protected String sdktype =
            "bd_jssdk" + ";" + "bd_sdk" + ";" + "gdt_sdk" + ";" + "tt_sdk" + ";" + "sg_sdk" + ";" + "gdt_api" + ";" + "tt_api" + ";"+"zk_api" ;

    public int getVercode() {
        return vercode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    private T pars;       // 参数
    private String version;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public T getPars() {
        return pars;
    }

    public void setPars(T pars) {
        this.pars = pars;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
