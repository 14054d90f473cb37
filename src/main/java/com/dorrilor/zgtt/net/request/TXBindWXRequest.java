/*
 * Fixes bindtype and code at construction, since neither has a setter; openid is added later and
 * stays "" if never set.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of user/wxbind.action and mobile/base/bindwx/bind.action. */
public class TXBindWXRequest implements Serializable {
    private String bindtype = "";
    private String code = "";
    private String openid = "";

    public TXBindWXRequest(String bindtype, String code) {
        // A null argument here replaces the "" default.
        this.bindtype = bindtype;
        this.code = code;
    }

    public String getBindtype() {
        return bindtype;
    }

    public String getCode() {
        return code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
