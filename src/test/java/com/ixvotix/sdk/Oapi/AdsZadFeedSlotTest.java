package com.ixvotix.sdk.Oapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dorrilor.zgtt.testsupport.Backend;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;
import com.ixvotix.sdk.Oapi.work.ZadFeedDataWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The ZAD feed slot as the article list asks for it (ZadSdkApi.init at start, then a feed-data worker):
 * the ZAD config server is an ad service that is not reachable here, so the slot ends empty with a reason
 * and holds no ads, which is what sends the list to its other providers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsZadFeedSlotTest {

    @Test
    public void feedSlotWithoutTheConfigServerEndsEmpty() {
        Application app = Backend.useThisTestsApplication();
        ZadSdkApi.init(app, "zad-app", "zad-key");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> empty = new ArrayList<>();
        ZadFeedDataWorker worker = ZadSdkApi.getFeedDataAdWorker(activity, new ZadFeedDataAdObserver() {
            @Override
            public void onAdEmpty(String posId, String errMsg) {
                empty.add(posId + ": " + errMsg);
            }
        }, "feed-slot");
        worker.setRequestCount(3, 280);
        worker.requestProviderAd();
        assertTrue(Backend.idleUntil(() -> !empty.isEmpty(), 8000));
        assertTrue(empty.get(0), empty.get(0).startsWith("feed-slot: "));
        List<ZadFeedDataAdBean> ads = worker.getAdBeans();
        assertEquals(0, ads.size());
    }
}
