/*
 * Lists the article categories, each an id and a name, with a displayindex number and the status
 * fields; every member can only be read.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/** - */
public class ArtTypeResponse implements Serializable {
    private String ret;
    private String return_msg;
    /**
     * displayindex is 0 when it is never set.
     */
    private int displayindex;
    /**
     * datas is null until it is filled, so check it before iterating.
     */
    private List<DatasBean> datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public int getDisplayindex() {
        return displayindex;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        private String art_typeid;
        private String art_typename;

        public String getArt_typeid() {
            return art_typeid;
        }

        public String getArt_typename() {
            return art_typename;
        }
    }
}
