package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** Answer of account/pddTaskAccount.action: the coins of this share and of the next one. */
public class PDDPackageJiFeiResponse implements Serializable {
    private String ret;
    private int profit;
    private int next_profit;

    public String getRet() {
        return ret;
    }

    public int getProfit() {
        return profit;
    }

    public int getNext_profit() {
        return next_profit;
    }
}
