/*
 * Holds a parsed TT API ad reply as plain mutable beans: a request id and a list of ads, each ad
 * with one creative that carries its text, images and tracking URL lists. Nothing here checks or
 * copies the data. Setters keep the references they are given, and getters hand back those same
 * objects, so a caller that edits a returned list edits the bean's list. Every reference field
 * stays null and every int stays 0 until it is set.
 */
package com.zenreren.xzlib.entity.net.response;

import java.util.List;

/** The TT API ad answer: its ads, each with one creative. */
public class TTApiResponseEntity {
    private String request_id;
    /**
     * Null until set. A reply with no ads may therefore show up here as null rather than as an
     * empty list, so callers should check before iterating.
     */
    private List<TTApiAdsBean> ads;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public List<TTApiAdsBean> getAds() {
        return ads;
    }

    public void setAds(List<TTApiAdsBean> ads) {
        this.ads = ads;
    }

    public static class TTApiAdsBean {
        private String ad_id;
        /**
         * One creative per ad; it may be null if it was never set.
         */
        private TTApiCreativeBean creative;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public TTApiCreativeBean getCreative() {
            return creative;
        }

        public void setCreative(TTApiCreativeBean creative) {
            this.creative = creative;
        }

        public static class TTApiCreativeBean {
            private String title;
            private String description;
            private String source;
            private String icon;
            /**
             * An int code stored exactly as given. No constants for it are defined here, and it
             * reads 0 when unset.
             */
            private int image_mode;
            /**
             * The single main picture. It uses the ImageBean type declared beside this class
             * inside TTApiAdsBean.
             */
            private ImageBean image;
            /**
             * Several pictures for modes that show more than one. It may be null or empty
             * independently of image.
             */
            private List<ImageBean> image_list;
            private String target_url;
            /**
             * A list of impression URLs, unlike the single string in ZKResponseEntity. Each entry
             * is kept as given.
             */
            private List<String> show_url;
            /**
             * Click tracking URLs, also a list. Null until set.
             */
            private List<String> click_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getImage_mode() {
                return image_mode;
            }

            public void setImage_mode(int image_mode) {
                this.image_mode = image_mode;
            }

            public ImageBean getImage() {
                return image;
            }

            public void setImage(ImageBean image) {
                this.image = image;
            }

            public List<ImageBean> getImage_list() {
                return image_list;
            }

            public void setImage_list(List<ImageBean> image_list) {
                this.image_list = image_list;
            }

            public String getTarget_url() {
                return target_url;
            }

            public void setTarget_url(String target_url) {
                this.target_url = target_url;
            }

            public List<String> getShow_url() {
                return show_url;
            }

            public void setShow_url(List<String> show_url) {
                this.show_url = show_url;
            }

            public List<String> getClick_url() {
                return click_url;
            }

            public void setClick_url(List<String> click_url) {
                this.click_url = click_url;
            }
        }

        /**
         * A picture's URL and its size as ints. Width and height read 0 when unset, so a caller
         * that divides by them must check for 0 first.
         */
        public static class ImageBean {
            private String url;
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }

    }

}
