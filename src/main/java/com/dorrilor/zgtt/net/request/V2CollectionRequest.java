/*
 * Holds an openid and three int values, page, pagesize and articlevideo, written through setters
 * only. Without getters they can be read back only by reflection or serialization, and unset ints
 * stay 0.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** - */
public class V2CollectionRequest implements Serializable {
    private String openid;
    private int page;
    private int pagesize;
    private int articlevideo;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setArticlevideo(int articlevideo) {
        this.articlevideo = articlevideo;
    }
}
