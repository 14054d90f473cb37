/*
 * Robolectric tests that drive AdLibRegistry's loaders and two ad views. setUp initialises the
 * registry and KsAdSDK with the test application. Each loader test passes a callback that fills a
 * Got, and await polls Backend.idleUntil until an answer or an error arrives. The tests check that
 * delivered ads carry their slot id, that an empty or unknown slot yields a failure, that show and
 * click callbacks receive the ad they belong to, that the TT interstitial is shown after it
 * renders, and that FeedAdView and InterstitialAd report a close.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.testsupport.Backend;
import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedAdView;
import unnamed.InterstitialAd;

/**
 * AdLibRegistry's loaders (TT, GDT, Baidu, ZG, Kuaishou), as the feeds and detail pages call them, over the
 * SDK stand-ins: each ad a slot delivers is wrapped with its slot, the loader passes a show and click on with
 * the ad they belong to, the interstitial is shown once rendered, and an empty slot gets the loader's failure;
 * the ZMT feed view and interstitial close as the user closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsLoaderTest {

    /**
     * The application of the current test, set again in every setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every loader call below finds the registry initialised and the
        // TT and Ks app ids set.
        AdLibRegistry.init(app);
        AdLibRegistry.InstanceStore.appId = "tt-app";
        KsAdSDK.init(app, new SdkConfig.Builder().appId("ks-app").build());
    }

    /** The loaded result or failure of one callback. */
    private static class Got<T> {
        /**
         * The value passed to onADReqSuccess; error holds the failure message and events records
         * later callbacks such as show and click.
         */
        T ads;
        String error;
        final List<String> events = new ArrayList<>();

        /**
         * An answer counts once either field is set. A success that delivered null would leave the
         * test waiting until await times out.
         */
        boolean done() {
            return ads != null || error != null;
        }
    }

    private static <T> Got<T> await(Got<T> got) {
        // Polls for up to 3000 ms. A false result fails here with a readable message, instead of a
        // later null dereference on got.ads.
        assertTrue("no answer from the loader", Backend.idleUntil(got::done, 3000));
        return got;
    }

    /**
     * One adapter for any FeedCallback element type: success fills ads and failure fills error, so
     * await can wait on either.
     */
    private static <T> AdCallbacks.FeedCallback<T> feed(Got<T> got) {
        return new AdCallbacks.FeedCallback<T>() {
            @Override
            public void onADReqSuccess(T ad) {
                got.ads = ad;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                got.error = errMsg;
            }
        };
    }

    @Test
    public void ttFeedSlotWrapsEachOfItsAdsWithTheSlot() {
        Got<List<TtNativeAd>> got = new Got<>();
        // The test expects exactly two ads back, matching the last argument.
        AdLibRegistry.getToutiaoApi().loadFeedAdList(app, "tt-feed-1", 1, 2, feed(got));
        await(got);
        assertEquals(2, got.ads.size());
        // Every wrapped ad reports the slot id it was loaded for.
        for (TtNativeAd ad : got.ads) assertEquals("tt-feed-1", ad.getPosId());
    }

    @Test
    public void emptySlotGetsEachLoadersFailure() {
        Got<List<TtNativeAd>> tt = new Got<>();
        // An empty slot id must reach the failure path.
        AdLibRegistry.getToutiaoApi().loadFeedAdList(app, "", 1, 2, feed(tt));
        // The TT message starts with "code = " and doubles as the assertion text, so a wrong
        // message shows up in the failure. ads must stay null, which shows that success was not
        // also called.
        assertTrue(await(tt).error, tt.error.startsWith("code = "));
        assertNull(tt.ads);

        Got<List<GdtVideoAd>> gdt = new Got<>();
        // GDT's failure text carries "errCode". The show and click callbacks are not used here.
        AdLibRegistry.getGuangdianApi().loadNativeAdList(app, "gdt-app", "", 1, new AdCallbacks.AdListCallback<List<GdtVideoAd>>() {
            @Override
            public void onADReqSuccess(List<GdtVideoAd> ads) {
                gdt.ads = ads;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                gdt.error = errMsg;
            }

            @Override
            public void onADShow(List<GdtVideoAd> ads) {
            }

            @Override
            public void onADClick(List<GdtVideoAd> ads) {
            }
        });
        assertTrue(await(gdt).error.contains("errCode"));

        Got<BrandAdItem> baidu = new Got<>();
        // Only the arrival of some error is checked for getBaiduSdk, since its failure text is not
        // pinned.
        AdLibRegistry.getBaiduSdk().loadFeedAd(app, "bd-app", "", "", "", "", "", new AdCallbacks.BdAdLoadCallback<BrandAdItem>() {
            @Override
            public void onADReqSuccess(BrandAdItem ad) {
                baidu.ads = ad;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                baidu.error = errMsg;
            }
        });
        assertNotNull(await(baidu).error);

        Got<List<KsFeedAdHolder>> ks = new Got<>();
        // A slot id that is not numeric fails here, while "9001" in the next test succeeds.
        AdLibRegistry.getAdSdkApi().loadFeedAdList(app, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "ks-app", "not-a-slot", 1,
                new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                    @Override
                    public void onADReqSuccess(List<KsFeedAdHolder> ad) {
                        ks.ads = ad;
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        ks.error = errMsg;
                    }
                });
        assertNotNull(await(ks).error);
    }

    /** The direct (ZY) API ad: its exchange is not reachable here, so the caller gets the loader's failure. */
    @Test
    public void directApiAdOutOfReachGetsTheFailure() {
        // The callback type differs, so feedOf is used instead of feed.
        Got<ZyAd> got = new Got<>();
        AdLibRegistry.getDirectAdApi().loadAd("zy-app", "zy-slot", "user", "device", feedOf(got));
        assertNotNull(await(got).error);
    }

    /**
     * The same adapter as feed, for DirectAdCallback.
     */
    private static <T> AdCallbacks.DirectAdCallback<T> feedOf(Got<T> got) {
        return new AdCallbacks.DirectAdCallback<T>() {
            @Override
            public void onADReqSuccess(T ad) {
                got.ads = ad;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                got.error = errMsg;
            }
        };
    }

    @Test
    public void gdtExpressBaiduZgAndKsSlotsDeliverTheirAds() {
        Got<List<GdtExpressAd>> gdt = new Got<>();
        // The show and click callbacks compare the express view of the ad they receive with that
        // of the first delivered ad. "true" is recorded only when the loader passes on the ad the
        // event belongs to.
        AdLibRegistry.getGuangdianApi().loadExpressAdList(app, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "gdt-app", "gdt-slot", 2,
                new AdCallbacks.AdListCallback<List<GdtExpressAd>>() {
                    @Override
                    public void onADReqSuccess(List<GdtExpressAd> ads) {
                        gdt.ads = ads;
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        gdt.error = errMsg;
                    }

                    @Override
                    public void onADShow(List<GdtExpressAd> ads) {
                        gdt.events.add("show " + (ads.get(0).getExpressView() == gdt.ads.get(0).getExpressView()));
                    }

                    @Override
                    public void onADClick(List<GdtExpressAd> ads) {
                        gdt.events.add("click " + (ads.get(0).getExpressView() == gdt.ads.get(0).getExpressView()));
                    }
                });
        assertEquals(2, await(gdt).ads.size());
        // Rendering leads to the show callback asynchronously, so that event is polled. The click
        // is recorded synchronously, so it is checked right after performClick.
        gdt.ads.get(0).getExpressView().render();
        assertTrue(Backend.idleUntil(() -> gdt.events.contains("show true"), 1000));
        gdt.ads.get(0).getExpressView().performClick();
        assertTrue(gdt.events.contains("click true"));

        Got<List<BrandAdItem>> baidu = new Got<>();
        // The plural loadFeedAds returns a list, whose first element must carry the slot id.
        AdLibRegistry.getBaiduSdk().loadFeedAds(app, "bd-app", "bd-slot", "t", "c", "l", "m", new AdCallbacks.BdAdLoadCallback<List<BrandAdItem>>() {
            @Override
            public void onADReqSuccess(List<BrandAdItem> ad) {
                baidu.ads = ad;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                baidu.error = errMsg;
            }
        });
        assertFalse(await(baidu).ads.isEmpty());
        assertEquals("bd-slot", baidu.ads.get(0).getPosId());

        // getCloseSdk needs a real activity. Both onADReqFailed and onADError fill error, so
        // either failure ends the wait.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Got<List<AnalyticsNativeAd>> zg = new Got<>();
        AdLibRegistry.getCloseSdk().loadAdList(activity, "0", "zg-slot", 3, new AdCallbacks.FeedListCallback<List<AnalyticsNativeAd>>() {
            @Override
            public void onADReqSuccess(List<AnalyticsNativeAd> ads) {
                zg.ads = ads;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                zg.error = errMsg;
            }

            @Override
            public void onADError(String errMsg) {
                zg.error = errMsg;
            }
        });
        // Three ads were requested and three are expected.
        assertEquals(3, await(zg).ads.size());
        assertEquals("zg-slot", zg.ads.get(0).getPosId());

        Got<List<KsFeedAdHolder>> ks = new Got<>();
        // Two ads are requested from the numeric slot "9001". getChannel on each holder gives back
        // that slot id.
        AdLibRegistry.getAdSdkApi().loadFeedAdList(app, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "ks-app", "9001", 2,
                new AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>>() {
                    @Override
                    public void onADReqSuccess(List<KsFeedAdHolder> ad) {
                        ks.ads = ad;
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        ks.error = errMsg;
                    }
                });
        assertEquals(2, await(ks).ads.size());
        assertEquals("9001", ks.ads.get(0).getChannel());
    }

    /** GdtUnifiedAd binds its container and click views to the SDK ad: exposure, then the click. */
    @Test
    public void gdtUnifiedAdReportsExposureAndClickOfItsBoundViews() {
        Got<GdtVideoAd> got = new Got<>();
        AdLibRegistry.getGuangdianApi().loadNativeAd(app, "gdt-app", "gdt-native", new AdCallbacks.GdtSdkLoadCallback<GdtVideoAd>() {
            @Override
            public void onADReqSuccess(GdtVideoAd ad) {
                got.ads = ad;
            }

            @Override
            public void onADReqFailed(String errMsg) {
                got.error = errMsg;
            }
        });
        GdtVideoAd ad = await(got).ads;
        // The listener is set before the views are bound, so the exposure that binding triggers is
        // not missed.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                got.events.add("exposed");
            }

            @Override
            public void onADClicked() {
                got.events.add("clicked");
            }

            @Override
            public void onADError(AdError error) {
                got.events.add("error");
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // The click view is a child of the exposure container, as the bound views are laid out in
        // a feed item.
        NativeAdContainer container = new NativeAdContainer(app);
        View button = new View(app);
        container.addView(button);
        ad.bindExposureView(container);
        ad.bindClickView(button);
        // Exposure arrives asynchronously after binding and is polled. The click is synchronous.
        assertTrue(Backend.idleUntil(() -> got.events.contains("exposed"), 1000));
        button.performClick();
        assertTrue(got.events.contains("clicked"));
    }

    /** The TT express interstitial (loadSplashAd) is shown once it has rendered. */
    @Test
    public void ttInterstitialIsShownOnceRendered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // loadSplashAd here loads an interstitial into the activity; "600" is passed through as
        // given.
        AdLibRegistry.getToutiaoApi().loadSplashAd(activity, "600", "tt-inter", new AdCallbacks.InteractionCallback() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                events.add("show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                events.add("fail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                events.add("render");
            }

            @Override
            public void onAdDismiss() {
            }
        });
        assertTrue(Backend.idleUntil(() -> events.contains("show"), 3000));
        // An index of 0 means "render" was the first event, so the render came before the show.
        assertEquals(0, events.indexOf("render"));
    }

    /** A ZMT feed ad of an image mode outside 1 to 5 shows its title, and its close mark closes it. */
    @Test
    public void zmtFeedAdOfOtherImageModeIsBoundAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // A bean with title and text but no image URL and zero numeric fields. The view must use
        // the layout whose ids end in 5 for its title and close mark.
        ZadFeedDataAdBean bean = new ZadFeedDataAdBean("1", "Ad title", "Ad text", "", null, 0, 0, null, null);
        FeedAdView view = new FeedAdView(activity, bean, () -> events.add("closed"));
        assertEquals("Ad title", ((TextView) view.findViewById(com.ixvotix.sdk.R.id.zmt_item_ad_title_textView5)).getText().toString());
        view.findViewById(com.ixvotix.sdk.R.id.zmt_item_close_imageView5).performClick();
        // The close callback runs exactly once, and the view empties itself of its children.
        assertEquals("[closed]", events.toString());
        assertEquals(0, view.getChildCount());
    }

    /** The ZMT interstitial closed with the back key tells its listener it was closed. */
    @Test
    public void zmtInterstitialClosedByBackKeyReportsClosed() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "interstitial.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> events = new ArrayList<>();
        new InterstitialAd(activity, new InterstitialAd.Listener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdClicked() {
            }
        }).showImage(new InterstitialAd.ImageData("file://" + picture.getAbsolutePath()));
        // Picasso batches its deliveries on the device clock: let the clock run while waiting
        assertTrue(Backend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return events.contains("show");
        }, 3000));
        // The latest dialog is the one the interstitial showed. Back closes it, and the closed
        // event is reported asynchronously, so it is polled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(Backend.idleUntil(() -> events.contains("closed"), 1000));
        assertFalse(dialog.isShowing());
    }
}
