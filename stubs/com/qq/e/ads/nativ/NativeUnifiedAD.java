// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void loadData(int count) {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onNoAD(AdError.noAd()));
            return;
        }
        List<NativeUnifiedADData> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            list.add(new NativeUnifiedADData());
        }
        Placeholder.post(() -> listener.onADLoaded(list));
    }
}
