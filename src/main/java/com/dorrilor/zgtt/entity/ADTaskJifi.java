/*
 * Holds plain values for one ad task call: strings that identify the user and the app, three
 * strings about the ad itself, and three int values naming the task, its run and a wait. Each
 * field is private and has a matching getter and setter with no logic, so values are whatever
 * callers set. Unset strings stay null and unset ints stay 0. Implementing Serializable lets a
 * whole instance pass through Java serialization.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** mobile/base/welfaretask/doTask.action and getMoney.action: one view of an ad task (which task, its run, its app fields). */
public class ADTaskJifi implements Serializable {
    /**
     * openid through os are six strings that describe the caller and the app; none of them is
     * checked or given a default here.
     */
    private String openid;
    private String appid;
    private String apptoken;
    private String appversion;
    private String channel;
    private String os;
    private String name;
    private String exporturl;
    private String billingtype;
    /**
     * taskId and taskExecuteId are ints, so an unset id reads as 0, and this class gives no way to
     * tell an unset id from a real id of 0.
     */
    private int taskId;
    private int taskExecuteId;
    /**
     * waittime has no unit in this class; whatever unit the sender uses passes through unchanged.
     */
    private int waittime;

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

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExporturl() {
        return exporturl;
    }

    public void setExporturl(String exporturl) {
        this.exporturl = exporturl;
    }

    public String getBillingtype() {
        return billingtype;
    }

    public void setBillingtype(String billingtype) {
        this.billingtype = billingtype;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskExecuteId() {
        return taskExecuteId;
    }

    public void setTaskExecuteId(int taskExecuteId) {
        this.taskExecuteId = taskExecuteId;
    }

    public int getWaittime() {
        return waittime;
    }

    public void setWaittime(int waittime) {
        this.waittime = waittime;
    }
}
