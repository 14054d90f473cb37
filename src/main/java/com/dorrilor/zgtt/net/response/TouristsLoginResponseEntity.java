/*
 * Describes the data block of a guest login reply as a tree of plain objects. The top level holds
 * identity fields, flags and texts. Nested classes hold the account popup, per-id velocities, a
 * search block and a Resource block of settings. Resource in turn refers to WaitStyle,
 * MiniBaiduParams, RewardPic and a list of StarlertPic; these are declared in this file but,
 * within it, are reached only through Resource. Every class implements Serializable, which Java
 * serialization needs for each object in the tree. The classes expose getters only, so nothing in
 * this file changes a value once it is set.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * The "datas" of the guest login reply (login/userlogin.action): the user, the session key and the
 * app's settings for this user.
 */
public class TouristsLoginResponseEntity implements Serializable {
    /**
     * Null until assigned; check it before reading isShowPopup or the button texts.
     */
    private AccountExceptionPopup accountExceptionPopup;
    /**
     * The skey field and the other strings default to null, not to empty strings, because none has
     * an initial value.
     */
    private String skey;
    private String openid;
    private String headimageurl;
    private String username;
    private String usercode;
    private String province;
    private String city;
    private String mobile;
    /**
     * The sex field is an int, so an unassigned value reads 0.
     */
    private int sex;
    /**
     * A list of id and velocity pairs; find an entry by comparing getId with equals, since the ids
     * are strings.
     */
    private List<RecyclerViewVelocity> recyclerViewVelocities;
    private String bdjssdkId;
    private String hy_url;
    private String hy_bucket;
    /**
     * The ismobile, yk, showSearchFlag, share and userlevel fields are ints that read 0 when
     * unassigned, so a caller testing one as a flag, for example yk == 1, treats a missing value
     * as false.
     */
    private int ismobile;
    private int yk;
    private int showSearchFlag;
    private int share;
    private int userlevel;
    /**
     * The profit_ fields are strings, so showing them needs no conversion but adding them does;
     * for example "10" and "20" must be parsed before they sum to 30.
     */
    private String profit_showincome;
    private String profit_showtx;
    private String profit_qrcode;
    private String profit_bindmobile;
    private String profit_marketcomment;
    private String profit_shareart;
    private String profit_pushart;
    private String profit_guideshare;
    /**
     * The rate and render_advert_num fields are ints and default to 0.
     */
    private int rate;
    private int render_advert_num;
    private String calendar_time_des;
    private String calendar_award_des;
    /**
     * Five icon fields follow, each a string read by its own getter, and none has a default.
     */
    private String baiduicon;
    private String gdticon;
    private String toutiaoicon;
    private String inzyicon;
    private String advicon;
    /**
     * The sogouResult, momentsShareDate and resource fields are nested objects, each null until
     * assigned, so guard every chained call such as getResource().getCycle().
     */
    private SogouResult sogouResult;
    /**
     * MomentsShareDate declares no fields, so even when set it carries no values.
     */
    private MomentsShareDate momentsShareDate;
    /**
     * The new_device field is an int like the other flags, so it reads 0 when unassigned.
     */
    private int new_device;
    private Resource resource;

    public AccountExceptionPopup getAccountExceptionPopup() {
        return accountExceptionPopup;
    }

    public String getSkey() {
        return skey;
    }

    public String getOpenid() {
        return openid;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public String getUsername() {
        return username;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public List<RecyclerViewVelocity> getRecyclerViewVelocities() {
        return recyclerViewVelocities;
    }

    public String getBdjssdkId() {
        return bdjssdkId;
    }

    public String getHy_url() {
        return hy_url;
    }

    public String getHy_bucket() {
        return hy_bucket;
    }

    public int getIsmobile() {
        return ismobile;
    }

    public int getYk() {
        return yk;
    }

    public int getShowSearchFlag() {
        return showSearchFlag;
    }

    public int getShare() {
        return share;
    }

    public int getUserlevel() {
        return userlevel;
    }

    public String getProfit_showincome() {
        return profit_showincome;
    }

    public String getProfit_showtx() {
        return profit_showtx;
    }

    public String getProfit_qrcode() {
        return profit_qrcode;
    }

    public String getProfit_bindmobile() {
        return profit_bindmobile;
    }

    public String getProfit_marketcomment() {
        return profit_marketcomment;
    }

    public String getProfit_shareart() {
        return profit_shareart;
    }

    public String getProfit_pushart() {
        return profit_pushart;
    }

    public String getProfit_guideshare() {
        return profit_guideshare;
    }

    public int getRate() {
        return rate;
    }

    public int getRender_advert_num() {
        return render_advert_num;
    }

    public String getCalendar_time_des() {
        return calendar_time_des;
    }

    public String getCalendar_award_des() {
        return calendar_award_des;
    }

    public String getBaiduicon() {
        return baiduicon;
    }

    public String getGdticon() {
        return gdticon;
    }

    public String getToutiaoicon() {
        return toutiaoicon;
    }

    public String getInzyicon() {
        return inzyicon;
    }

    public String getAdvicon() {
        return advicon;
    }

    public SogouResult getSogouResult() {
        return sogouResult;
    }

    public MomentsShareDate getMomentsShareDate() {
        return momentsShareDate;
    }

    public int getNew_device() {
        return new_device;
    }

    public Resource getResource() {
        return resource;
    }

    /**
     * The popup block: an int show flag plus the popup text, two button labels and a link.
     */
    public static class AccountExceptionPopup implements Serializable {
        /**
         * An int flag, not a boolean, so callers compare it with a number; it reads 0 when
         * unassigned.
         */
        private int isShowPopup;
        private String popupText;
        private String buttonOneText;
        private String buttonTwoText;
        private String linkUrl;

        public int getIsShowPopup() {
            return isShowPopup;
        }

        public String getPopupText() {
            return popupText;
        }

        public String getButtonOneText() {
            return buttonOneText;
        }

        public String getButtonTwoText() {
            return buttonTwoText;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public static class RecyclerViewVelocity implements Serializable {
        private String id;
        /**
         * The velocity is an int, paired with a string id.
         */
        private int velocity;

        public String getId() {
            return id;
        }

        public int getVelocity() {
            return velocity;
        }
    }

    /**
     * All four fields are strings, num and forbid included, so numeric use needs parsing; for
     * example "5" becomes 5 with Integer.parseInt, which throws on null or non-numeric text.
     */
    public static class SogouResult implements Serializable {
        private String url;
        private String pid;
        private String num;
        private String forbid;

        public String getUrl() {
            return url;
        }

        public String getPid() {
            return pid;
        }

        public String getNum() {
            return num;
        }

        public String getForbid() {
            return forbid;
        }
    }

    public static class MomentsShareDate implements Serializable {
    }

    /**
     * Reached through Resource.getWaitStyle. Its opentype is a string, so compare it with equals.
     */
    public static class WaitStyle implements Serializable {
        private String opentype;
        private String linkUrl;
        private String imgUrl;

        public String getOpentype() {
            return opentype;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Reached through Resource.getMiniBaiduParams; all three values are strings.
     */
    public static class MiniBaiduParams implements Serializable {
        private String bd_appkey;
        private String bd_query;
        private String bd_appname;

        public String getBd_appkey() {
            return bd_appkey;
        }

        public String getBd_query() {
            return bd_query;
        }

        public String getBd_appname() {
            return bd_appname;
        }
    }

    /**
     * Reached through Resource.getReward_pic; holds a picture address and a link.
     */
    public static class RewardPic implements Serializable {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Declares no fields. Resource holds a list of these, so the size of that list is the only
     * information they carry.
     */
    public static class StarlertPic implements Serializable {
    }

    /**
     * The settings block: ints for counts, intervals and flags, strings for addresses and keys,
     * and three nested objects. Every int reads 0 and every string or object reads null when
     * unassigned, so a caller should treat 0 and null as absent before using a setting.
     */
    public static class Resource implements Serializable {
        private int advClickMax;
        private int report_user_step_url;
        private String base_protocol;
        private String appmarket;
        private int baiduShopCart;
        private int isShowRewardIcon;
        private String bottomShareIconUrl;
        /**
         * The cycle, videocycle, videocount and minivideoCycle fields are separate ints; nothing
         * here relates them, so each is read on its own.
         */
        private int cycle;
        private int videocycle;
        private int videocount;
        private int minivideoCycle;
        /**
         * Six ints come in pairs by action: collection, comment and share each appear once under
         * login_ and once under bind_phone_.
         */
        private int login_collection;
        private int login_comment;
        private int login_share;
        private int bind_phone_collection;
        private int bind_phone_comment;
        private int bind_phone_share;
        private int screenshot;
        /**
         * The only long field in Resource; read it with getAdvReportIntervalTime and keep it as a
         * long to avoid truncation.
         */
        private long advReportIntervalTime;
        private String user_agreement_url;
        private String conceal_policy_url;
        private String advert_keywords;
        private WaitStyle waitStyle;
        private int show_active;
        private int active_count;
        private int read_count;
        private String active_url;
        private int new_user;
        private int slide_len;
        private int artical_guide_threshold;
        private String search_advtype;
        private MiniBaiduParams miniBaiduParams;
        private String search_advurl;
        /**
         * The search_advnum field is a string, so parse it before any arithmetic.
         */
        private String search_advnum;
        private String search_advkey;
        private String search_content_advkey;
        private RewardPic reward_pic;
        private String campaignUrl;
        private String campaignPic;
        private int cpa;
        private String recruit_url;
        /**
         * Null when unassigned, and its entries carry no fields, so check the list before taking
         * its size.
         */
        private List<StarlertPic> starlert_pic;
        /**
         * The protocol_button field is an int, paired with the protocol_url string that follows.
         */
        private int protocol_button;
        private String protocol_url;

        public int getAdvClickMax() {
            return advClickMax;
        }

        public int getReport_user_step_url() {
            return report_user_step_url;
        }

        public String getBase_protocol() {
            return base_protocol;
        }

        public String getAppmarket() {
            return appmarket;
        }

        public int getBaiduShopCart() {
            return baiduShopCart;
        }

        public int getIsShowRewardIcon() {
            return isShowRewardIcon;
        }

        public String getBottomShareIconUrl() {
            return bottomShareIconUrl;
        }

        public int getCycle() {
            return cycle;
        }

        public int getVideocycle() {
            return videocycle;
        }

        public int getVideocount() {
            return videocount;
        }

        public int getMinivideoCycle() {
            return minivideoCycle;
        }

        public int getLogin_collection() {
            return login_collection;
        }

        public int getLogin_comment() {
            return login_comment;
        }

        public int getLogin_share() {
            return login_share;
        }

        public int getBind_phone_collection() {
            return bind_phone_collection;
        }

        public int getBind_phone_comment() {
            return bind_phone_comment;
        }

        public int getBind_phone_share() {
            return bind_phone_share;
        }

        public int getScreenshot() {
            return screenshot;
        }

        public long getAdvReportIntervalTime() {
            return advReportIntervalTime;
        }

        public String getUser_agreement_url() {
            return user_agreement_url;
        }

        public String getConceal_policy_url() {
            return conceal_policy_url;
        }

        public String getAdvert_keywords() {
            return advert_keywords;
        }

        public WaitStyle getWaitStyle() {
            return waitStyle;
        }

        public int getShow_active() {
            return show_active;
        }

        public int getActive_count() {
            return active_count;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getActive_url() {
            return active_url;
        }

        public int getNew_user() {
            return new_user;
        }

        public int getSlide_len() {
            return slide_len;
        }

        public int getArtical_guide_threshold() {
            return artical_guide_threshold;
        }

        public String getSearch_advtype() {
            return search_advtype;
        }

        public MiniBaiduParams getMiniBaiduParams() {
            return miniBaiduParams;
        }

        public String getSearch_advurl() {
            return search_advurl;
        }

        public String getSearch_advnum() {
            return search_advnum;
        }

        public String getSearch_advkey() {
            return search_advkey;
        }

        public String getSearch_content_advkey() {
            return search_content_advkey;
        }

        public RewardPic getReward_pic() {
            return reward_pic;
        }

        public String getCampaignUrl() {
            return campaignUrl;
        }

        public String getCampaignPic() {
            return campaignPic;
        }

        public int getCpa() {
            return cpa;
        }

        public String getRecruit_url() {
            return recruit_url;
        }

        public List<StarlertPic> getStarlert_pic() {
            return starlert_pic;
        }

        public int getProtocol_button() {
            return protocol_button;
        }

        public String getProtocol_url() {
            return protocol_url;
        }
    }
}
