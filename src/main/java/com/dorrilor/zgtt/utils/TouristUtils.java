package com.dorrilor.zgtt.utils;

import com.dorrilor.zgtt.base.MyApplication;

/**
 * 游客身份工具类
 */

public class TouristUtils {

    /**
     * 游客
     */
    public static boolean isTourist(){
        // Any nonzero stored flag counts as a tourist; 0 means a normal user.
        return SpUtils.getInt(MyApplication.getSingleton(),"is_tourists",0)!=0;
    }

    /** The same flag under the names other screens call: nonzero once a phone or WeChat login stored it. */
    public static boolean isLoggedIn() {
        return isTourist();
    }

    public static boolean isLogin() {
        return isTourist();
    }
}
