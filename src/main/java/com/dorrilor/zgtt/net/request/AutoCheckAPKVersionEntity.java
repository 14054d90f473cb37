package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of call.action APP_UPDATE: where the check is made (splash, main, js).
 */
public class AutoCheckAPKVersionEntity implements Serializable {
    private String pos;

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
