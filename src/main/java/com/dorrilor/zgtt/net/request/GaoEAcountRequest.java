/*
 * Describes a finished trial task: the package name, task id and package URL set by the caller,
 * and the openid read once from the stored "username" preference when the object is built, so
 * later changes to the stored user do not reach an existing instance.
 */
package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

import java.io.Serializable;

/**
 * jsondata of mobile/gaoe/account.action: the finished trial task of the user.
 */
public class GaoEAcountRequest implements Serializable {
    private String openid = SpUtils.getString(x.app(), "username", "");
    private String pkgName;
    private String taskID;
    private String pkgUrl;

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }
}
