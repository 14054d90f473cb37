/*
 * Five String fields with getters only, filled by deserialization; absent keys read null, and
 * color stays as text rather than a parsed color int.
 */
package com.dorrilor.zgtt.entity;

/** What the reward dialog shows. */
public class RewardDialogEntity {
    private String value;
    private String outvalue;
    private String value_pre;
    private String color;
    private String value_next;

    public String getValue() {
        return value;
    }

    public String getOutvalue() {
        return outvalue;
    }

    public String getValue_pre() {
        return value_pre;
    }

    public String getColor() {
        return color;
    }

    public String getValue_next() {
        return value_next;
    }
}
