/*
 * Wraps one readDate String, which is null until setReadDate runs; its format is not checked.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** - */
public class ReadDateBean implements Serializable {
    private String readDate;

    public String getReadDate() {
        return readDate;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }
}
