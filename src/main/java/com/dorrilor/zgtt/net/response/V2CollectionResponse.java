/*
 * Holds a status, a message and a list of NewArticleEntity items, exposed through getters only;
 * the list is null until something fills the field.
 */
package com.dorrilor.zgtt.net.response;

import com.dorrilor.zgtt.entity.NewArticleEntity;
import java.io.Serializable;
import java.util.List;

/** - */
public class V2CollectionResponse implements Serializable {
    private String ret;
    private String rtn_msg;
    private List<NewArticleEntity> artlist;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public List<NewArticleEntity> getArtlist() {
        return artlist;
    }
}
