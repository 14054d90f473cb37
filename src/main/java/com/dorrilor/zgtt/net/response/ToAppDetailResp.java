package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of call.action AR_SINGLE: the article a copied link names (its page, whether it is a
 * video, its id).
 */
public class ToAppDetailResp implements Serializable {
    public String ret;
    public String return_msg;
    public Datas datas;

    public static class Datas implements Serializable {
        public String url;
        public int articlevideo;
        public String pid;
    }
}
