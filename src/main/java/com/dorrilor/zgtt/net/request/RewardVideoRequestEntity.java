/*
 * Pairs an openid with an int position for stimulateAdv; openid starts null and position starts at
 * 0, so an unset position reads as 0.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** newmobile/stimulateAdv.action: which reward video to show for a position. */
public class RewardVideoRequestEntity implements Serializable {
    private String openid;
    private int position;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
