/*
 * Pairs a carousel time with a list of related article items, both fixed at construction with no
 * setters. An ad list can be attached later through setAdList.
 */
package com.dorrilor.zgtt.entity;

import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import java.util.List;

/** A carousel row of the article detail list: related items and the ads loaded into it. */
public class BannerBeanArtical {
    private int carousel_time;
    private List<ArticalInfoExtendResponseEntity.RelateBean> list;
    /**
     * adList is typed as Object so it can hold ad items of any kind; it stays null until setAdList
     * is called.
     */
    private List<Object> adList;

    public int getCarousel_time() {
        return carousel_time;
    }

    public List<ArticalInfoExtendResponseEntity.RelateBean> getList() {
        return list;
    }

    public List<Object> getAdList() {
        return adList;
    }

    public void setAdList(List<Object> adList) {
        this.adList = adList;
    }

    public BannerBeanArtical(int carousel_time, List<ArticalInfoExtendResponseEntity.RelateBean> list) {
        this.carousel_time = carousel_time;
        this.list = list;
    }
}
