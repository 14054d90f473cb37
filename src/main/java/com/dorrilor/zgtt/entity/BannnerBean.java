/*
 * Same shape for the video detail list: carousel time and related items are set only through the
 * two-argument constructor, and the no-argument constructor leaves them at 0 and null.
 */
package com.dorrilor.zgtt.entity;

import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;

import java.util.List;

/** The carousel row of the video detail list. */
public class BannnerBean {
    private int carousel_time;
    private List<NativeVideoDetailResponseEntity.RelateBean> carousel_list;
    /**
     * adList holds untyped ad objects and is null until setAdList runs; getAdList returns that
     * same list, not a copy.
     */
    private List<Object> adList;

    /** a plain separator row */
    public BannnerBean() {
    }

    public BannnerBean(int carousel_time, List<NativeVideoDetailResponseEntity.RelateBean> carousel_list) {
        this.carousel_time = carousel_time;
        this.carousel_list = carousel_list;
    }

    public int getCarousel_time() {
        return carousel_time;
    }

    public List<NativeVideoDetailResponseEntity.RelateBean> getCarousel_list() {
        return carousel_list;
    }

    public List<Object> getAdList() {
        return adList;
    }

    public void setAdList(List<Object> adList) {
        this.adList = adList;
    }
}
