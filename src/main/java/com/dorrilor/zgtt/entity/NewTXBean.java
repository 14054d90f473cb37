package com.dorrilor.zgtt.entity;

/** The new-user cash task: progress (being of target) toward a cash-out and its link. */
public class NewTXBean {
    private int cash_type;
    private int being;
    private int target;
    private String link_url;

    public int getCash_type() {
        return cash_type;
    }

    public int getBeing() {
        return being;
    }

    public int getTarget() {
        return target;
    }

    public String getLink_url() {
        return link_url;
    }
}
