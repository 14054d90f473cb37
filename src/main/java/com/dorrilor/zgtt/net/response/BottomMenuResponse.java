/*
 * Carries the bottom menu as a tree: the reply holds datas, datas holds the app link and a list of
 * buttons, and a button may hold a swiper bar with its own list of entries. Every level is a
 * static nested Serializable class, so the whole tree can go through Java serialization as one
 * object. The outer reply and the swiper bar keep their fields private behind getters. The datas
 * and button levels expose public fields as well as getters, and the swiper entries have public
 * fields only.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * The bottom menu (tabs) of the main screen: the bottom_menu of the OPEN_APP reply, cached as JSON under config_sp_bottom_muen.
 */
public class BottomMenuResponse implements Serializable {
    private String ret;
    private String return_msg;
    private DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        public String app_url;
        /**
         * A missing list stays null rather than empty, so check it before looping over the
         * buttons.
         */
        public List<ButtonincBean> buttoninc;

        public String getApp_url() {
            return app_url;
        }

        public List<ButtonincBean> getButtoninc() {
            return buttoninc;
        }

        public static class ButtonincBean implements Serializable {
            public String name;
            public String type;
            public String linkurl;
            public String picurl;
            public SwiperBarBean swiperbar;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public String getPicurl() {
                return picurl;
            }

            public SwiperBarBean getSwiperbar() {
                return swiperbar;
            }
        }

        public static class SwiperBarBean implements Serializable {
            private String linkurl;
            private String localsite;
            private String pic;
            /**
             * Like buttoninc, this stays null rather than empty when the reply leaves it out.
             */
            private List<SwiperbarAryBean> swiperbarAry;

            public String getLinkurl() {
                return linkurl;
            }

            public String getLocalsite() {
                return localsite;
            }

            public String getPic() {
                return pic;
            }

            public List<SwiperbarAryBean> getSwiperbarAry() {
                return swiperbarAry;
            }

            public static class SwiperbarAryBean implements Serializable {
                public String title;
                public String userPic;
                public String picUrl;
                public String shareText;
                public String linkUrl;
            }
        }
    }
}
