/*
 * Describes the articles and videos of a list, one per nested DatasBean, each with ids, type,
 * title, picture, URL, video addresses, request and scene data, and profit and share text. The
 * outer class declares no fields of its own, so it serves only as the holder of the nested bean
 * type.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** - */
public class ArtListResponse implements Serializable {

    /**
     * DatasBean is Serializable and holds only Strings, so Java serialization of an item needs
     * nothing else.
     */
    public static class DatasBean implements Serializable {
        /**
         * art_id is a String, so an id that arrives as a number from elsewhere must be turned into
         * text before comparing.
         */
        private String art_id;
        private String art_typeid;
        private String art_typename;
        private String art_title;
        /**
         * art_picmode is kept as text, unlike the int ad_pic_mode of AdvertEntity, so compare it
         * as a String.
         */
        private String art_pic;
        private String art_picmode;
        private String art_url;
        /**
         * Three fields can hold a video address: video_source, videosource and article_video. Of
         * the first two, only video_source has accessors; videosource is a public field that is
         * read directly.
         */
        private String video_source;
        /** the video address when the list sends it under this name */
        public String videosource;
        private String article_video;
        /**
         * request_id, scenetype and backvalue are stored as received and passed on without checks.
         */
        private String request_id;
        private String scenetype;
        private String backvalue;
        private String self_typeid;
        /**
         * profit is text here as well; parse it before any arithmetic and allow for null.
         */
        private String profit;
        /**
         * list_share_msg and bdexperience are plain strings; this class does no parsing on them.
         */
        private String list_share_msg;
        private String bdexperience;

        public String getArt_id() {
            return art_id;
        }

        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }

        public String getArt_typeid() {
            return art_typeid;
        }

        public void setArt_typeid(String art_typeid) {
            this.art_typeid = art_typeid;
        }

        public String getArt_typename() {
            return art_typename;
        }

        public void setArt_typename(String art_typename) {
            this.art_typename = art_typename;
        }

        public String getArt_title() {
            return art_title;
        }

        public void setArt_title(String art_title) {
            this.art_title = art_title;
        }

        public String getArt_pic() {
            return art_pic;
        }

        public void setArt_pic(String art_pic) {
            this.art_pic = art_pic;
        }

        public String getArt_picmode() {
            return art_picmode;
        }

        public void setArt_picmode(String art_picmode) {
            this.art_picmode = art_picmode;
        }

        public String getArt_url() {
            return art_url;
        }

        public void setArt_url(String art_url) {
            this.art_url = art_url;
        }

        public String getVideo_source() {
            return video_source;
        }

        public void setVideo_source(String video_source) {
            this.video_source = video_source;
        }

        public String getArticle_video() {
            return article_video;
        }

        public void setArticle_video(String article_video) {
            this.article_video = article_video;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getScenetype() {
            return scenetype;
        }

        public void setScenetype(String scenetype) {
            this.scenetype = scenetype;
        }

        public String getBackvalue() {
            return backvalue;
        }

        public void setBackvalue(String backvalue) {
            this.backvalue = backvalue;
        }

        public String getSelf_typeid() {
            return self_typeid;
        }

        public void setSelf_typeid(String self_typeid) {
            this.self_typeid = self_typeid;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getList_share_msg() {
            return list_share_msg;
        }

        public void setList_share_msg(String list_share_msg) {
            this.list_share_msg = list_share_msg;
        }

        public String getBdexperience() {
            return bdexperience;
        }

        public void setBdexperience(String bdexperience) {
            this.bdexperience = bdexperience;
        }
    }
}
