/*
 * Holds four string values for one list entry with plain accessors and no checks. Unset values
 * stay null, and Serializable lets the whole entry pass through Java serialization.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** - */
public class HotSeeListRedPackageEntity implements Serializable {
    private String title;
    private String pic;
    /**
     * content_type is free text; any set of allowed kinds is decided by callers.
     */
    private String content_type;
    private String times;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
