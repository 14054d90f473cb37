package com.dorrilor.zgtt.net.response;

/** Answer of collecting an article or video. */
public class CollectArticalVideoResponse {
    private String ret;
    private String rtn_msg;
    private String return_msg;
    private DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /** the coins the action earned (binding a phone, collecting) */
    public static class DatasBean {
        private int profit;

        public int getProfit() {
            return profit;
        }
    }
}
