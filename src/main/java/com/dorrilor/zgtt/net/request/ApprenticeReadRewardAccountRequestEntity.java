/*
 * Carries the user's openid and an int get_profit_type for the gift claim; both are set through
 * plain setters, and a type that is never set reads as 0.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** account/recruitGiftAccount.action: collect the apprentices' reading gifts. */
public class ApprenticeReadRewardAccountRequestEntity implements Serializable {
    private String openid;
    private int get_profit_type;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getGet_profit_type() {
        return get_profit_type;
    }

    public void setGet_profit_type(int get_profit_type) {
        this.get_profit_type = get_profit_type;
    }
}
