/*
 * Models the direct ad request as an app id, a slot id and a nested user object, all null until
 * set.
 */
package com.zenreren.xzlib.entity.net.request;

/** The direct (ZY) ad request: app id, slot id and the user. */
public class ZKApiRequestEntity {
    private String appid;
    private String posid;
    /**
     * Null until setUserinfo runs; a caller reading getUserinfo().getUserid() has to check it
     * first.
     */
    private UserInfoBean userinfo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPosid() {
        return posid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserInfoBean {
        private String userid;
        private String userextra;

        /**
         * Leaves both fields null so the object can be filled afterwards through the setters.
         */
        public UserInfoBean() {
        }

        /**
         * Both arguments are Strings taken in the order userid then userextra, so swapping them
         * still compiles and silently stores each in the other field.
         */
        public UserInfoBean(String userid, String userextra) {
            this.userid = userid;
            this.userextra = userextra;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserextra() {
            return userextra;
        }

        public void setUserextra(String userextra) {
            this.userextra = userextra;
        }
    }
}
