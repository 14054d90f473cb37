package com.ixvotix.sdk.Oapi.work;

import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedDataAdLoader;

/** The app's handle on a feed data ad slot: request the ads, then read the loaded ones. */
public class ZadFeedDataWorker {
    private final FeedDataAdLoader loader;

    public ZadFeedDataWorker(FeedDataAdLoader loader) {
        this.loader = loader;
    }

    /** Requests the slot's ads through the source waterfall; the observer hears the result. */
    public void requestProviderAd() {
        loader.loadAd();
    }

    /** The loaded ads (empty before they are ready). */
    @SuppressWarnings("unchecked")
    public <T extends ZadFeedDataAdBean> List<T> getAdBeans() {
        List<T> list = new ArrayList<>();
        for (Object o : loader.getAdList()) {
            list.add((T) o);
        }
        return list;
    }

    /** How many ads to ask for, and the width they are laid out in. */
    public void setRequestCount(int count, int width) {
        loader.setRequestCount(count, width);
    }
}
