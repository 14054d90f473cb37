package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * The treasure-box reward (account/openTimeBoxAccount.action, BOXSIGN_SHARE): coins, and the
 * second-share offers kept from the box answer.
 */
public class HomeBoxResp implements Serializable {
    public String ret;
    public int profit;
    public Datas datas;

    public static class Datas implements Serializable {
        public List<GuideShareData> shareData;
    }

    public static class GuideShareData implements Serializable {
        public String shareType;
    }
}
