/*
 * Models a profile page reply: a status and message, one UserInfo block with identity fields and
 * four ValueItem tiles, and a list of Module sections that each hold Item entries. Each ValueItem
 * and each Item carries its own linkUrl, so every tile and entry can point somewhere on its own.
 * Apart from UserInfo.setUseTime, the classes expose getters only.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/** - */
public class V2MineResponseEntity implements Serializable {
    private String ret;
    /**
     * Uses return_msg, not the rtn_msg found in several sibling replies.
     */
    private String return_msg;
    private UserInfo userinfo;
    private List<Module> modules;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public List<Module> getModules() {
        return modules;
    }

    public static class UserInfo implements Serializable {
        /**
         * An int flag that reads 0 when never assigned.
         */
        private int isYK;
        /**
         * A long, read with getUseTime. The setUseTime method is the only setter in this file, so
         * this is the one value a caller can overwrite after the object is built.
         */
        private long useTime;
        private String usercode;
        private String headurl;
        private String username;
        private String recruit_url;
        private String linkUrl;
        /**
         * The four ValueItem fields share one type, and each is null until assigned, so check
         * every one before reading its title or value.
         */
        private ValueItem infoMeSumCashItem;
        private ValueItem infoMeCurCashItem;
        private ValueItem infoMeGoldItem;
        private ValueItem infoMeWalletItem;

        public int getIsYK() {
            return isYK;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getUsername() {
            return username;
        }

        public String getRecruit_url() {
            return recruit_url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public ValueItem getInfoMeSumCashItem() {
            return infoMeSumCashItem;
        }

        public ValueItem getInfoMeCurCashItem() {
            return infoMeCurCashItem;
        }

        public ValueItem getInfoMeGoldItem() {
            return infoMeGoldItem;
        }

        public ValueItem getInfoMeWalletItem() {
            return infoMeWalletItem;
        }
    }

    /**
     * The value and money fields are both strings, so any arithmetic on them needs parsing first;
     * for example "12" becomes 12 with Integer.parseInt.
     */
    public static class ValueItem implements Serializable {
        private String title;
        private String value;
        private String money;
        private String picUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getMoney() {
            return money;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public static class Module implements Serializable {
        private String item_name;
        private String main_title;
        private String linkUrl;
        /**
         * Item is nested inside Module, so code outside refers to it as
         * V2MineResponseEntity.Module.Item.
         */
        private List<Item> items;

        public String getItem_name() {
            return item_name;
        }

        public String getMain_title() {
            return main_title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public List<Item> getItems() {
            return items;
        }

        public static class Item implements Serializable {
            private String icon;
            private String title;
            private String outtitle;
            /**
             * The opentype field is a string, not a number, so compare it with equals rather than
             * ==.
             */
            private String opentype;
            private String linkUrl;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getOuttitle() {
                return outtitle;
            }

            public String getOpentype() {
                return opentype;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
