package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * A reply with one object: ret ("ok" or not), return_msg and datas.
 */
public class CommonObjResp<T> implements Serializable {
    public String ret;
    public String return_msg;
    public T datas;
}
