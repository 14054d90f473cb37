package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * A reply with a list: ret ("ok" or not), return_msg and datas.
 */
public class CommonListResp<T> implements Serializable {
    public String ret;
    public String return_msg;
    public List<T> datas;

    public List<T> getDatas() {
        return datas;
    }
}
