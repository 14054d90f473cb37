/*
 * Nests the user three levels down: the reply holds datas, datas holds userInfo, and userInfo
 * holds the head picture link, the user code, the name and the isYK int. The outer levels are
 * read-only, but UserInfoBean has a setter for each field, so code can change the shown user in
 * place. Every level is a static Serializable class.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of the mine page info: the user shown in the settings screen.
 */
public class MineInfoResponse implements Serializable {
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
        private UserInfoBean userInfo;

        /**
         * Null when datas carries no user, so check it before calling the user's getters.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {
            private String headurl;
            /**
             * An int flag that reads 0 when the reply omits it.
             */
            private int isYK;
            private String usercode;
            private String username;

            public String getHeadurl() {
                return headurl;
            }

            public void setHeadurl(String headurl) {
                this.headurl = headurl;
            }

            public int getIsYK() {
                return isYK;
            }

            public void setIsYK(int isYK) {
                this.isYK = isYK;
            }

            public String getUsercode() {
                return usercode;
            }

            public void setUsercode(String usercode) {
                this.usercode = usercode;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
