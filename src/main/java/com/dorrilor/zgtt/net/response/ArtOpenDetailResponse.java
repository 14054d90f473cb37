/*
 * Holds only the status and message of the article open answer, and both can only be read through
 * getters.
 */
package com.dorrilor.zgtt.net.response;

/** Answer of newmobile/artOpen.action. */
public class ArtOpenDetailResponse {
    private String ret;
    private String rtn_msg;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }
}
