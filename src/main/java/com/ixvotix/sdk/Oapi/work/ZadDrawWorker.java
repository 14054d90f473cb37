package com.ixvotix.sdk.Oapi.work;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawAdLoader;

/** The app's handle on a draw ad slot: request the ads, then read the loaded ones. */
public class ZadDrawWorker {
    private final DrawAdLoader loader;

    public ZadDrawWorker(DrawAdLoader loader) {
        this.loader = loader;
    }

    /** Requests the slot's ads through the source waterfall; the observer hears the result. */
    public void requestProviderAd() {
        loader.loadAd();
    }

    /** The loaded ads (empty before they are ready). */
    @SuppressWarnings("unchecked")
    public <T extends BaseZadAdBean> List<T> getAdBeans() {
        List<T> list = new ArrayList<>();
        for (Object o : loader.getAdList()) {
            list.add((T) o);
        }
        return list;
    }
}
