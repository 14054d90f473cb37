/*
 * Holds the video detail reply as a tree: a status pair, one ArtinfoBean for the video itself, two
 * lists of RelateBean entries, a carousel interval and four advert slots. All fields are private
 * with getters only and no constructor, so reflection fills them when the reply is read. Any part
 * the reply leaves out stays null, or 0 for ints, and callers must check before use.
 * RelateBean.setShorttime is the only way the file's code changes a value after filling, and it
 * affects only that one entry.
 */
package com.dorrilor.zgtt.net.response;

import java.util.List;

/** Answer of the video detail request: the video, its related videos and the carousel. */
public class NativeVideoDetailResponseEntity {
    private String ret;
    private String rtn_msg;
    /**
     * The single video being opened. Related and carousel entries are separate RelateBean objects,
     * not ArtinfoBean.
     */
    private ArtinfoBean artinfo;
    /**
     * relate and carousel_list share the element type RelateBean, so code written for one list
     * also reads the other.
     */
    private List<RelateBean> relate;
    private List<RelateBean> carousel_list;
    /**
     * int with no value in the reply stays 0, which callers cannot tell apart from an explicit 0.
     */
    private int carousel_time;
    /**
     * Reuses the nested type from ArticalInfoResponseEntity, so changing that class also changes
     * how this field is read.
     */
    private ArticalInfoResponseEntity.InterstitialAdv interstitialAdv;
    /**
     * Three advert slots of the same AdvertEntity type. They are filled independently, so any of
     * them may be null on its own.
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

    public ArtinfoBean getArtinfo() {
        return artinfo;
    }

    public List<RelateBean> getRelate() {
        return relate;
    }

    public List<RelateBean> getCarousel_list() {
        return carousel_list;
    }

    public int getCarousel_time() {
        return carousel_time;
    }

    public ArticalInfoResponseEntity.InterstitialAdv getInterstitialAdv() {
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

    /**
     * Fields of the video itself. Most are Strings, but shareProfit and comments are ints and
     * default to 0 when absent.
     */
    public static class ArtinfoBean {
        private String art_id;
        private String art_title;
        private String art_title_pic;
        private String video_url;
        private String screen_name;
        private String screen_img;
        private String shorttime;
        private String disclaimer;
        private int shareProfit;
        private String incentive_share;
        private String share_msg;
        private String securitykey;
        /**
         * An int, unlike the comment lists in the comment replies; it holds a number, not entries.
         */
        private int comments;

        public String getArt_id() {
            return art_id;
        }

        public String getArt_title() {
            return art_title;
        }

        public String getArt_title_pic() {
            return art_title_pic;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getScreen_name() {
            return screen_name;
        }

        public String getScreen_img() {
            return screen_img;
        }

        public String getShorttime() {
            return shorttime;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public int getShareProfit() {
            return shareProfit;
        }

        public String getIncentive_share() {
            return incentive_share;
        }

        public String getShare_msg() {
            return share_msg;
        }

        public String getSecuritykey() {
            return securitykey;
        }

        public int getComments() {
            return comments;
        }
    }

    /**
     * One entry type covers both content fields (art_id, art_title, views) and ad fields (ad_type,
     * ad_appid, ad_posid, ad_pic_mode). A given entry may fill only one group, and the rest stay
     * null or 0. Which group applies is carried in item_type, read by callers as a String.
     */
    public static class RelateBean {
        private String item_type;
        private String art_id;
        private String art_title;
        private String art_title_pic;
        private String screen_name;
        /**
         * views and times are Strings, not numbers, so any arithmetic needs parsing first.
         */
        private String views;
        private String shorttime;
        private String request_id;
        private String scene_type;
        private String platfrom_id;
        /**
         * isexternal, ad_pic_mode and sceneid are the only int fields in this bean and read 0 when
         * absent.
         */
        private int isexternal;
        private String title;
        private String content_type;
        private String pic;
        private String times;
        private String provider_code;
        private String provider_name;
        private String ad_type;
        private String ad_bundleld;
        private String ad_appid;
        private String ad_posid;
        private int ad_pic_mode;
        private int sceneid;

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

        public String getScreen_name() {
            return screen_name;
        }

        public String getViews() {
            return views;
        }

        public String getShorttime() {
            return shorttime;
        }

        /**
         * The only setter in the file. Callers can replace shorttime after filling, for example to
         * reformat it for display, and every later getShorttime call on that entry returns the new
         * value.
         */
        public void setShorttime(String shorttime) {
            this.shorttime = shorttime;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getScene_type() {
            return scene_type;
        }

        public String getPlatfrom_id() {
            return platfrom_id;
        }

        public int getIsexternal() {
            return isexternal;
        }

        public String getTitle() {
            return title;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getPic() {
            return pic;
        }

        public String getTimes() {
            return times;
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

        public String getAd_bundleld() {
            return ad_bundleld;
        }

        public String getAd_appid() {
            return ad_appid;
        }

        public String getAd_posid() {
            return ad_posid;
        }

        public int getAd_pic_mode() {
            return ad_pic_mode;
        }

        public int getSceneid() {
            return sceneid;
        }
    }
}
