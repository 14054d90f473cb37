package com.dorrilor.zgtt.entity;

/** A row of the video detail list that only has a layout type. */
public class V2NativeAdapterEntity {
    private int layoutType;

    public V2NativeAdapterEntity(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getLayoutType() {
        return layoutType;
    }
}
