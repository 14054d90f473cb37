// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; the data of the
// one placeholder ad the stand-in delivers. No network.
package com.qq.e.comm.pi;

public class AdData {
    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }
}
