package com.dorrilor.zgtt.entity;

/** What the reward dialog shows. */
public class RewardDialogEntity {
    private String value;
    private String outvalue;

    public String getValue() {
        return value;
    }

    public String getOutvalue() {
        return outvalue;
    }
}
