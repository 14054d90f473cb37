/*
 * Holds the full article page answer: the article itself, a related list that mixes articles and
 * ad slots, the first comments with their replies, two carousel lists with a shared timing value,
 * tooltip and complain flags, a split text, an interstitial slot and three AdvertEntity slots.
 * Most members are read-only getters; only the comment types and RelateBean.setShorttime allow
 * changes after parsing. None of these classes is Serializable, unlike the AdvertEntity it embeds.
 */
package com.dorrilor.zgtt.net.response;

import java.util.List;

/** Answer of newmobile/artinfoExtend.action: the article, its related list, its first comments and ad slots. */
public class ArticalInfoExtendResponseEntity {
    private String ret;
    private String rtn_msg;
    private Artinfo artinfo;
    /**
     * recommendList, carousel_list14 and carousel_list15 all use RelateBean, so each entry may be
     * either an article or an ad slot and must be checked by item_type before use.
     */
    private List<RelateBean> recommendList;
    /**
     * commentlist, like the other lists, is null until it is filled, so code reading it must allow
     * for null as well as for an empty list.
     */
    private List<CommentsBean> commentlist;
    private List<RelateBean> carousel_list14;
    private List<RelateBean> carousel_list15;
    /**
     * carousel_time is one int shared by both carousel lists; the class gives it no unit, and it
     * stays 0 when it is never set.
     */
    private int carousel_time;
    /**
     * complain and tooltip are ints with no checks, and both are 0 when they are never set.
     */
    private int complain;
    private String splittext;
    private int tooltip;
    private String tooltipText;
    /**
     * interstitialAdv uses this file's nested InterstitialAdv, which is a different class from
     * ArticalInfoResponseEntity.InterstitialAdv even though both hold ad_type, ad_appid and
     * ad_posid; an object of one type cannot be assigned to a field of the other.
     */
    private InterstitialAdv interstitialAdv;
    /**
     * render_advert1, render_advert2 and replaceAdvert reuse AdvertEntity, so they carry the same
     * provider and slot fields as the advert list answer.
     */
    private AdvertEntity render_advert1;
    private AdvertEntity render_advert2;
    private AdvertEntity replaceAdvert;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public Artinfo getArtinfo() {
        return artinfo;
    }

    public List<RelateBean> getRecommendList() {
        return recommendList;
    }

    public List<CommentsBean> getCommentlist() {
        return commentlist;
    }

    public List<RelateBean> getCarousel_list14() {
        return carousel_list14;
    }

    public List<RelateBean> getCarousel_list15() {
        return carousel_list15;
    }

    public int getCarousel_time() {
        return carousel_time;
    }

    public int getComplain() {
        return complain;
    }

    public String getSplittext() {
        return splittext;
    }

    public int getTooltip() {
        return tooltip;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public InterstitialAdv getInterstitialAdv() {
        return interstitialAdv;
    }

    public AdvertEntity getRender_advert1() {
        return render_advert1;
    }

    public AdvertEntity getRender_advert2() {
        return render_advert2;
    }

    public AdvertEntity getReplaceAdvert() {
        return replaceAdvert;
    }

    /** The article itself. */
    public static class Artinfo {
        private String art_id;
        private String art_typename;
        private String source_url;
        private String platfrom_id;
        private String main_title;
        private String sub_title;
        private int is_click;
        private int is_js;
        private int art_spread;
        private String tags;
        private int comments;
        /**
         * bottom_html is markup text kept as received; this class neither escapes nor checks it.
         */
        private String bottom_html;

        public String getArt_id() {
            return art_id;
        }

        public String getArt_typename() {
            return art_typename;
        }

        public String getSource_url() {
            return source_url;
        }

        public String getPlatfrom_id() {
            return platfrom_id;
        }

        public String getMain_title() {
            return main_title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public int getIs_click() {
            return is_click;
        }

        public int getIs_js() {
            return is_js;
        }

        public int getArt_spread() {
            return art_spread;
        }

        public String getTags() {
            return tags;
        }

        public int getComments() {
            return comments;
        }

        public String getBottom_html() {
            return bottom_html;
        }
    }

    /** One comment of the article with its replies (childComment). */
    public static class CommentsBean {
        /**
         * childComment is null until it is set, so a comment without replies may hold null; check
         * it before iterating.
         */
        private List<CommentsTwoBean> childComment;
        private String item_type;
        private int pid;
        private String articleid;
        private String openid;
        private String uname;
        private String upic;
        private String usertype;
        private String timeago;
        private String content;
        /**
         * allcomment and allup are int counts and isCommentUp is an int flag; their setters store
         * any value, negatives included, without checks.
         */
        private int allcomment;
        private int allup;
        private int isCommentUp;
        private int grade;
        private String profit;
        /**
         * praise is a separate boolean next to isCommentUp; the two are not linked, so changing
         * one leaves the other as it was.
         */
        private boolean praise;

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getArticleid() {
            return articleid;
        }

        public void setArticleid(String articleid) {
            this.articleid = articleid;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUpic() {
            return upic;
        }

        public void setUpic(String upic) {
            this.upic = upic;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getTimeago() {
            return timeago;
        }

        public void setTimeago(String timeago) {
            this.timeago = timeago;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAllcomment() {
            return allcomment;
        }

        public void setAllcomment(int allcomment) {
            this.allcomment = allcomment;
        }

        public int getAllup() {
            return allup;
        }

        public void setAllup(int allup) {
            this.allup = allup;
        }

        public int getIsCommentUp() {
            return isCommentUp;
        }

        public void setIsCommentUp(int isCommentUp) {
            this.isCommentUp = isCommentUp;
        }

        public int getGrade() {
            return grade;
        }

        public String getProfit() {
            return profit;
        }

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        /**
         * This overload takes a number and stores its text form, so setArticleid(1024) leaves
         * articleid equal to "1024"; with either overload the field stays a String.
         */
        public void setArticleid(int articleid) {
            this.articleid = String.valueOf(articleid);
        }

        public List<CommentsTwoBean> getChildComment() {
            return childComment;
        }

        public void setChildComment(List<CommentsTwoBean> childComment) {
            this.childComment = childComment;
        }

        /** A reply under a comment. */
        public static class CommentsTwoBean {
            private String item_type;
            private int pid;
            private String articleid;
            private String uname;
            private String upic;
            private String content;

            public void setItem_type(String item_type) {
                this.item_type = item_type;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getArticleid() {
                return articleid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public void setUpic(String upic) {
                this.upic = upic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * This works like the comment's overload: setArticleid(7) stores "7". There is no
             * String setter here, so this is the only way to set the reply's article id.
             */
            public void setArticleid(int articleid) {
                this.articleid = String.valueOf(articleid);
            }
        }
    }

    /** A related article or an ad slot in the related list (item_type "advert"). */
    public static class RelateBean {
        private String item_type;
        private String art_id;
        private String art_title;
        private String art_title_pic;
        private String source_url;
        private String open_url;
        private String pic;
        private String title;
        private String screen_name;
        private String shorttime;
        /**
         * shorttime and times are separate Strings; only shorttime has a setter, so it alone can
         * be replaced after parsing.
         */
        private String times;
        private int views;
        private int comments;
        /**
         * image_model, art_stick and isexternal are ints with no range checks, and any of them
         * that is unset reads as 0.
         */
        private int image_model;
        private int art_stick;
        private int isexternal;
        private String content_type;
        private String platfrom_id;
        private String request_id;
        private String scene_type;
        private String provider_code;
        private String provider_name;
        private String ad_type;
        private String ad_appid;
        private String ad_posid;
        private String ad_bundleld;
        /**
         * The ad fields use the same types as their AdvertEntity namesakes, an int for ad_pic_mode
         * and Strings for the rest, but RelateBean is a separate class, so turning an entry into
         * an AdvertEntity means copying it field by field.
         */
        private int ad_pic_mode;
        private String sceneid;

        public String getItem_type() {
            return item_type;
        }

        public String getArt_id() {
            return art_id;
        }

        public String getArt_title() {
            return art_title;
        }

        public String getArt_title_pic() {
            return art_title_pic;
        }

        public String getSource_url() {
            return source_url;
        }

        public String getOpen_url() {
            return open_url;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getScreen_name() {
            return screen_name;
        }

        public String getShorttime() {
            return shorttime;
        }

        public void setShorttime(String shorttime) {
            this.shorttime = shorttime;
        }

        public String getTimes() {
            return times;
        }

        public int getViews() {
            return views;
        }

        public int getComments() {
            return comments;
        }

        public int getImage_model() {
            return image_model;
        }

        public int getArt_stick() {
            return art_stick;
        }

        public int getIsexternal() {
            return isexternal;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getPlatfrom_id() {
            return platfrom_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getScene_type() {
            return scene_type;
        }

        public String getProvider_code() {
            return provider_code;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_appid() {
            return ad_appid;
        }

        public String getAd_posid() {
            return ad_posid;
        }

        public String getAd_bundleld() {
            return ad_bundleld;
        }

        public int getAd_pic_mode() {
            return ad_pic_mode;
        }

        public String getSceneid() {
            return sceneid;
        }
    }

    /** The interstitial ad slot of the page. */
    public static class InterstitialAdv {
        /**
         * These three values are Strings, stored as received and exposed through getters only.
         */
        private String ad_type;
        private String ad_appid;
        private String ad_posid;

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_appid() {
            return ad_appid;
        }

        public String getAd_posid() {
            return ad_posid;
        }
    }
}
