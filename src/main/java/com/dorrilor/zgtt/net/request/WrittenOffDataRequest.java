/*
 * Carries just an openid, starting as "", for the logoffPageData and sendBindMobileCode calls; the
 * setter may replace it with null.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of login/logoffPageData.action and user/sendBindMobileCode.action. */
public class WrittenOffDataRequest implements Serializable {
    private String openid = "";

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
