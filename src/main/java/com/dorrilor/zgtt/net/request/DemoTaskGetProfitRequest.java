/*
 * Pairs the user's openid with the String id of the trial task whose reward is claimed; both start
 * null and have plain getters and setters.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of the trial-task reward request.
 */
public class DemoTaskGetProfitRequest implements Serializable {
    private String openid;
    private String taskId;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
