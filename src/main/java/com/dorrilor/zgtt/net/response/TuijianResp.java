package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * datas of call.action ART_READ: the recommend badge.
 */
public class TuijianResp implements Serializable {
    public int is_show;
    public int artcount;
    public int videocount;
    public int totalcount;
}
