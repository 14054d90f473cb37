/*
 * Declares the getters and setters that every ad wrapper in this package shares. Default methods
 * map other names onto those primary methods, so implementers only have to supply the primary
 * getters and setAdType.
 */
package com.bytedance.bdtracker;

public interface AdBase {

    String getAdId();

    String getTitle();

    String getDescription();

    String getChannel();

    String getSource();

    int getAdType();

    String getImageUrl();

    int getInteractType();

    void setAdType(int style);

    /** The callers' names for the description, the slot (channel), the image and the type. */
    default String getDesc() {
        return getDescription();
    }

    default String getPosId() {
        return getChannel();
    }

    default String getExtra() {
        return getImageUrl();
    }

    default int getStyle() {
        return getAdType();
    }

    /**
     * Writes through setAdType, so getStyle and getAdType report the same value unless an
     * implementer overrides one of them.
     */
    default void setStyle(int style) {
        setAdType(style);
    }

    String getAd_time();

    String getAppId();

    int getIndex();

    int getIs_hot();

    String getReadcount();

    void setAd_time(String time);

    void setAppId(String id);

    void setIndex(int index);

    void setIs_hot(int hot);

    void setReadcount(String adLabel);
}
