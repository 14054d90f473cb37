// Stand-in for the one-key login SDK's login result callback (com.chuanglan.shanyan_sdk), which no
// registry serves; it keeps the name and package its callers use. 1000 = logged in, with the token.
package com.bytedance.bdtracker;

public interface zn {
    void m(int code, String result);
}
