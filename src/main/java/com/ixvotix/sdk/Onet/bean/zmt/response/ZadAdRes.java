/*
 * Models the exchange answer as a tree: a code and message over a list of ads, each ad holding a
 * list of materials and a list of tracking entries. Every list is kept by reference and is null
 * until set, so a reader walks ads, then materialMetas or adTracking, checking each level for null
 * and for empty. All nested classes implement Serializable like the outer one.
 */
package com.ixvotix.sdk.Onet.bean.zmt.response;

import java.io.Serializable;

/** The ZMT exchange answer (sdkads/v5/getAd.do): the ads with their materials and tracking. */
public class ZadAdRes implements Serializable {
    /**
     * Reads 0 if it was never set; the class itself does not mark any code as success.
     */
    private int code;
    private String msg;
    /**
     * Null and empty are different states here: null when never set, an empty list when set with
     * no ads, so a caller has to test for both.
     */
    private java.util.List<AdsBean> ads;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public java.util.List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(java.util.List<AdsBean> ads) {
        this.ads = ads;
    }

    /**
     * One ad; its materials and its tracking entries are separate lists with no index link between
     * them.
     */
    public static class AdsBean implements Serializable {
        private String adId;
        /**
         * A list, so one ad may carry several materials; a reader picking one has to handle size 0
         * as well as null.
         */
        private java.util.List<MaterialMetasBean> materialMetas;
        /**
         * Entries are kept in the order given; several entries may share the same event type.
         */
        private java.util.List<AdTrackingBean> adTracking;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public java.util.List<MaterialMetasBean> getMaterialMetas() {
            return materialMetas;
        }

        public void setMaterialMetas(java.util.List<MaterialMetasBean> materialMetas) {
            this.materialMetas = materialMetas;
        }

        public java.util.List<AdTrackingBean> getAdTracking() {
            return adTracking;
        }

        public void setAdTracking(java.util.List<AdTrackingBean> adTracking) {
            this.adTracking = adTracking;
        }

        /**
         * One creative: its interaction code, its pixel size, its texts, its target links and its
         * icon and image source lists.
         */
        public static class MaterialMetasBean implements Serializable {
            /**
             * An int with no values defined in this class; it reads 0 when unset.
             */
            private int interactionType;
            /**
             * Width and height are separate ints defaulting to 0, so an unset size reads as 0 by
             * 0.
             */
            private int materialWidth;
            private int materialHeight;
            private String title;
            private String desc;
            /**
             * landingUrl and deepLink are separate fields, and either may be null independently of
             * the other.
             */
            private String landingUrl;
            private String deepLink;
            /**
             * Both source lists are stored by reference: the list passed to the setter is the one
             * the getter returns, so changing it afterwards changes this material.
             */
            private java.util.List<String> iconSrcs;
            private java.util.List<String> imageSrcs;

            public int getInteractionType() {
                return interactionType;
            }

            public void setInteractionType(int interactionType) {
                this.interactionType = interactionType;
            }

            public int getMaterialWidth() {
                return materialWidth;
            }

            public void setMaterialWidth(int materialWidth) {
                this.materialWidth = materialWidth;
            }

            public int getMaterialHeight() {
                return materialHeight;
            }

            public void setMaterialHeight(int materialHeight) {
                this.materialHeight = materialHeight;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLandingUrl() {
                return landingUrl;
            }

            public void setLandingUrl(String landingUrl) {
                this.landingUrl = landingUrl;
            }

            public String getDeepLink() {
                return deepLink;
            }

            public void setDeepLink(String deepLink) {
                this.deepLink = deepLink;
            }

            public java.util.List<String> getIconSrcs() {
                return iconSrcs;
            }

            public void setIconSrcs(java.util.List<String> iconSrcs) {
                this.iconSrcs = iconSrcs;
            }

            public java.util.List<String> getImageSrcs() {
                return imageSrcs;
            }

            public void setImageSrcs(java.util.List<String> imageSrcs) {
                this.imageSrcs = imageSrcs;
            }
        }

        /** One tracking event: 0 click, 1 impression; methodType 0 GET, else POST. */
        public static class AdTrackingBean implements Serializable {
            /**
             * Stored as given; the class does not limit it to the listed codes, so a value such as
             * 2 is kept unchanged.
             */
            private int trackingEventType;
            /**
             * Defaults to 0 when never set; the setter accepts any int.
             */
            private int methodType;
            /**
             * One entry may list several URLs for the same event; the list is null until set and
             * is not copied.
             */
            private java.util.List<String> trackingUrls;

            public int getTrackingEventType() {
                return trackingEventType;
            }

            public void setTrackingEventType(int trackingEventType) {
                this.trackingEventType = trackingEventType;
            }

            public int getMethodType() {
                return methodType;
            }

            public void setMethodType(int methodType) {
                this.methodType = methodType;
            }

            public java.util.List<String> getTrackingUrls() {
                return trackingUrls;
            }

            public void setTrackingUrls(java.util.List<String> trackingUrls) {
                this.trackingUrls = trackingUrls;
            }
        }

    }

}
