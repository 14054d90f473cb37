/*
 * Holds an article answer with the same layout as ArticalInfoExtendResponseEntity but fewer parts:
 * it reuses that class's RelateBean and CommentsBean, and takes its interstitial slot type from
 * ArticalInfoResponseEntity. At this level everything is read through getters, and there are no
 * setters.
 */
package com.dorrilor.zgtt.net.response;

import java.util.List;

/** Answer of newmobile/artMixDetail.action and artMultipleH5Detail.action: the article, its related list and first comments. */
public class ArticalInfoMixResponseEntity {
    private String ret;
    private String rtn_msg;
    private Artinfo artinfo;
    /**
     * Because RelateBean and CommentsBean are reused, entries here behave exactly like those of
     * the extended answer, including the item_type check for ad slots and the int overload of
     * setArticleid on comments.
     */
    private List<ArticalInfoExtendResponseEntity.RelateBean> recommendList;
    private List<ArticalInfoExtendResponseEntity.CommentsBean> commentlist;
    /**
     * splittext appears twice, here and in Artinfo; they are separate fields and nothing copies
     * one into the other, so a value may sit in either one.
     */
    private String splittext;
    private int complain;
    private int tooltip;
    private String tooltipText;
    /**
     * interstitialAdv is ArticalInfoResponseEntity.InterstitialAdv, not
     * ArticalInfoExtendResponseEntity.InterstitialAdv, so code that handles both answers cannot
     * use one variable type for this slot.
     */
    private ArticalInfoResponseEntity.InterstitialAdv interstitialAdv;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public Artinfo getArtinfo() {
        return artinfo;
    }

    public List<ArticalInfoExtendResponseEntity.RelateBean> getRecommendList() {
        return recommendList;
    }

    public List<ArticalInfoExtendResponseEntity.CommentsBean> getCommentlist() {
        return commentlist;
    }

    public String getSplittext() {
        return splittext;
    }

    public int getComplain() {
        return complain;
    }

    public int getTooltip() {
        return tooltip;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public ArticalInfoResponseEntity.InterstitialAdv getInterstitialAdv() {
        return interstitialAdv;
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
        private String bottom_html;
        private String splittext;
        /**
         * links is a list of Strings and is null until it is filled; apart from it and splittext,
         * this Artinfo matches the extended one field for field.
         */
        private List<String> links;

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

        public String getSplittext() {
            return splittext;
        }

        public List<String> getLinks() {
            return links;
        }
    }
}
