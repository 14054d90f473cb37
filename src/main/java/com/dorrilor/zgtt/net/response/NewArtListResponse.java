/*
 * Holds an article list reply: a status triple, a freshtext string, two lists of NewArticleEntity
 * and two advert slots. It implements Serializable, so an instance can be passed whole where a
 * Serializable is required. Fields are filled only by reflection and are null when absent.
 */
package com.dorrilor.zgtt.net.response;

import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import java.io.Serializable;
import java.util.List;

/** - */
public class NewArtListResponse implements Serializable {
    private String ret;
    private String rtn_code;
    private String rtn_msg;
    private String freshtext;
    private List<NewArticleEntity> artlist;
    /**
     * A second list of the same element type as artlist. The two are kept apart, so callers decide
     * how to combine them.
     */
    private List<NewArticleEntity> stricklist;
    private AdvertEntity renderAdvert;
    private AdvertEntity replaceAdvert;

    public String getRet() {
        return ret;
    }

    public String getRtn_code() {
        return rtn_code;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getFreshtext() {
        return freshtext;
    }

    public List<NewArticleEntity> getArtlist() {
        return artlist;
    }

    public List<NewArticleEntity> getStricklist() {
        return stricklist;
    }

    public AdvertEntity getRenderAdvert() {
        return renderAdvert;
    }

    public AdvertEntity getReplaceAdvert() {
        return replaceAdvert;
    }
}
