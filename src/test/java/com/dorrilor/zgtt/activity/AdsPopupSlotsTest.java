/*
 * Drives the reward popup NoButtonRewardActivity and the article and video detail screens against
 * the test backend, checking what the ads show and what reaches the server. popup builds the
 * AdvertEntity and bundle the popup reads. nativeAdShows waits for the ad title and for a new
 * AD_EXPOSURE report, and reports counts stored reports by kind. For the detail screens, rowOf
 * finds an entry's index in the screen's private list by reflection, and shownRow forces a layout
 * so that row's view exists to be checked or clicked. Some tests change the click counters on
 * MyApplication or the stored username partway through.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.State;

/**
 * The ad slots, through the reward popup (NoButtonRewardActivity), which loads its one ad from the
 * provider the server names by the loaders of AdLibRegistry: the profit shows, each provider's ad shows, its show
 * and click reports reach the server, and the popup closes after its countdown; past the day's click cap the
 * Baidu ad is masked and a click only tells so.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPopupSlotsTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        State.User user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Counts reports by searching each value's string form for the fragment "kind":"<kind>", so a
     * match depends on toString giving compact JSON. Iteration holds the table map's monitor.
     */
    private int reports(String kind) {
        Map<String, Object> reports = backend.server.state.table("ad_reports");
        synchronized (reports) {
            int n = 0;
            for (Object r : reports.values()) {
                if (r.toString().contains("\"kind\":\"" + kind + "\"")) n++;
            }
            return n;
        }
    }

    /**
     * Builds the popup the way its launchers do: the ad goes under rewardADBean inside
     * reward_activity_bundle, with profit 50 and the award text. The appid is derived from
     * provider, for example gdt-app for gdt, and setup runs the activity through create, start and
     * resume.
     */
    private Activity popup(String provider, String adType) {
        AdvertEntity ad = new AdvertEntity();
        ad.setProvider_code(provider);
        ad.setAd_type(adType);
        ad.setAd_appid(provider + "-app");
        ad.setAd_posid("123456");
        Bundle bundle = new Bundle();
        bundle.putSerializable("rewardADBean", ad);
        bundle.putString("profit", "50");
        bundle.putString("awardDes", "阅读奖励");
        Intent intent = new Intent(app, NoButtonRewardActivity.class).putExtra("reward_activity_bundle", bundle);
        return Robolectric.buildActivity(NoButtonRewardActivity.class, intent).setup().get();
    }

    private Activity nativeAdShows(String provider) {
        // The exposure count is taken before the popup opens, so the wait below passes only on a
        // report made after it.
        int shown = reports("AD_EXPOSURE");
        Activity a = popup(provider, "sdk");
        assertTrue(provider + " ad not shown",
                Backend.idleUntil(() -> ((TextView) a.findViewById(R.id.dialog_ad_title)).length() > 0, 3000));
        assertTrue(provider + " show not reported", Backend.idleUntil(() -> reports("AD_EXPOSURE") > shown, 5000));
        return a;
    }

    @Test
    public void nativeAdsShowTheirShowAndClickReachTheServerAndThePopupClosesAfterItsCountdown() {
        // For each provider in turn, the click count is read first, so the wait needs a new
        // AD_REPORT made by this click on the ad area.
        for (String provider : new String[]{"gdt", "baidu"}) {
            int clicked = reports("AD_REPORT");
            nativeAdShows(provider).findViewById(R.id.ad_rl_layout).performClick();
            assertTrue(provider + " click not reported", Backend.idleUntil(() -> reports("AD_REPORT") > clicked, 5000));
        }
        Activity a = nativeAdShows("toutiao");
        assertEquals("阅读奖励", ((TextView) a.findViewById(R.id.dialog_share_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.share_profit_text)).getText().toString().startsWith("50"));
        View close = a.findViewById(R.id.timer_close_but);
        // The close button must start hidden and become visible within 6000 ms, which bounds the
        // popup's countdown.
        assertTrue(close.getVisibility() != View.VISIBLE);
        assertTrue(Backend.idleUntil(() -> close.getVisibility() == View.VISIBLE, 6000));
        close.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void templateAdsOfGdtKuaishouAndToutiaoFillTheAdArea() {
        // These providers render their own view into ad_rl_layout. The check wants the built-in
        // ad_img gone and exactly one child that is shown.
        for (String provider : new String[]{"gdt_express", "kuaishou", "tt_express"}) {
            Activity a = popup(provider, "sdk");
            ViewGroup area = a.findViewById(R.id.ad_rl_layout);
            assertTrue(provider + " ad not shown", Backend.idleUntil(() -> area.findViewById(R.id.ad_img) == null
                    && area.getChildCount() == 1 && area.getChildAt(0).isShown(), 3000));
        }
    }

    @Test
    public void pastTheClickCapTheBaiduAdIsMaskedAndAClickOnlyTellsSo() {
        // The "baidu" click count is set one past getMaxClickAdNum before the popup is created, so
        // the mask is expected to be visible right after setup.
        MyApplication.setAdClickCountBD_ZXR(CommonUtils.getMaxClickAdNum() + 1);
        int clicked = reports("AD_REPORT");
        Activity a = popup("baidu", "sdk");
        assertEquals(View.VISIBLE, a.findViewById(R.id.reward_dialog_ad_mask).getVisibility());
        assertTrue(Backend.idleUntil(() -> ((TextView) a.findViewById(R.id.dialog_ad_title)).length() > 0, 3000));
        a.findViewById(R.id.ad_rl_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A condition that never holds just idles for 1000 ms, giving any click report time to
        // arrive before the count is compared with the earlier one.
        Backend.idleUntil(() -> false, 1000);
        assertEquals(clicked, reports("AD_REPORT"));

        // The GDT counter is then pushed past the cap as well, yet the "kuaishou" popup's mask
        // must stay GONE, as the assertion message states.
        MyApplication.setAdClickCountGDT_MB(CommonUtils.getMaxClickAdNum() + 1);
        assertEquals("the GDT clicks masked the Kuaishou ad", View.GONE,
                popup("kuaishou", "sdk").findViewById(R.id.reward_dialog_ad_mask).getVisibility());
    }

    /** The row of the first entry of this type in the screen's list, laid out (-1: none yet). */
    private static int rowOf(Activity screen, String field, Class<?> type) {
        try {
            // The field is looked up on the screen's own class only. A null list counts as empty,
            // and a reflection failure becomes an AssertionError so the test fails instead of the
            // method declaring a checked exception.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            List<?> rows = (List<?>) f.get(screen);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                if (type.isInstance(rows.get(i))) return i;
            }
            return -1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View shownRow(RecyclerView list, int at) {
        // scrollToPosition alone does not lay out the list. Measuring it at exactly 1080 by 6000
        // and laying it out creates the view holders, so findViewHolderForAdapterPosition can
        // return the row; a row outside the laid-out range gives null there.
        list.scrollToPosition(at);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private NativeArticalDetailActivity article(String artid) {
        Bundle bundle = new Bundle();
        // The article id travels under articalID inside artical_detail_bundle.
        bundle.putString("articalID", artid);
        Intent intent = new Intent(app, NativeArticalDetailActivity.class).putExtra("artical_detail_bundle", bundle);
        // the body row bounces its expand arrow without end: frames come one a frame delay, one a round
        // of Backend.idleUntil, not all at once (reset after each test)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(NativeArticalDetailActivity.class, intent).setup().visible().get();
    }

    @Test
    public void aZhongguanSlotInTheArticleDetailShowsItsThreePictureAd() {
        NativeArticalDetailActivity detail = article("1001");
        // The list fills after the screen opens, so the ad's index is looked up again after the
        // wait instead of being kept from the check.
        assertTrue("no Zhongguan ad", Backend.idleUntil(() -> rowOf(detail, "dataList", AnalyticsNativeAd.class) >= 0, 10000));
        View row = shownRow(detail.findViewById(R.id.recyclerView), rowOf(detail, "dataList", AnalyticsNativeAd.class));
        TextView title = row.findViewById(R.id.item_artical_ad_three_title_tv);
        assertEquals("Ad", title.getText().toString());
        assertTrue(title.isShown() && row.findViewById(R.id.item_artical_ad_three_image3).isShown());
    }

    @Test
    public void theRedPacketAmongTheArticleAndVideoDetailsRelatedItemsPaysWhenTapped() {
        // The server's record for the openid stored in setUp. Its coins field is read live in the
        // waits below: 30 after the article's packet and 60 after the video's.
        State.User user = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        NativeArticalDetailActivity detail = article("1001");
        assertTrue("no red packet", Backend.idleUntil(() -> rowOf(detail, "dataList", HotSeeListRedPackageEntity.class) >= 0, 10000));
        shownRow(detail.findViewById(R.id.recyclerView), rowOf(detail, "dataList", HotSeeListRedPackageEntity.class)).performClick();
        assertTrue("article packet not paid", Backend.idleUntil(() -> user.coins == 30, 5000));

        Intent intent = new Intent(app, V2MiniNativeVideoActivity.class).putExtra("mVideoId", "2002");
        V2MiniNativeVideoActivity video = Robolectric.buildActivity(V2MiniNativeVideoActivity.class, intent).setup().visible().get();
        // Both video screens open on video 2002 before either packet is claimed, so the second
        // screen still lists the packet the first one pays.
        assertTrue("no video red packet", Backend.idleUntil(() -> rowOf(video, "itemList", HotSeeListRedPackageEntity.class) >= 0, 10000));
        // new Intent(intent) copies it, so setClass here leaves intent aimed at
        // V2MiniNativeVideoActivity. The later reuse changes intent itself.
        V2NativeVideoActivity again = Robolectric.buildActivity(V2NativeVideoActivity.class, new Intent(intent).setClass(app, V2NativeVideoActivity.class)).setup().visible().get();
        assertTrue("no red packet on the other video detail", Backend.idleUntil(() -> rowOf(again, "dataList", HotSeeListRedPackageEntity.class) >= 0, 10000));
        shownRow(video.findViewById(R.id.v2_video_native_detail_listview), rowOf(video, "itemList", HotSeeListRedPackageEntity.class)).performClick();
        assertTrue("video packet not paid", Backend.idleUntil(() -> user.coins == 60, 5000));

        // the same packet, listed on the other video detail before it was claimed, is refused there: its row stays and
        // the refusal is told
        int packetRow = rowOf(again, "dataList", HotSeeListRedPackageEntity.class);
        shownRow(again.findViewById(R.id.v2_video_native_detail_listview), packetRow).performClick();
        assertTrue("refusal not told", Backend.idleUntil(() -> "请求收徒红包数量失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("refused packet left the list", packetRow, rowOf(again, "dataList", HotSeeListRedPackageEntity.class));
        assertEquals(60, user.coins);

        // the other video detail screen's packet, of the same type, pays a second reader of the phone
        State.User second = backend.server.state.newUser();
        // After the stored username changes, the next screen is opened for the second user, whose
        // coins must reach 30 from their packet.
        SpUtils.putString(app, "username", second.openid);
        V2NativeVideoActivity other = Robolectric.buildActivity(V2NativeVideoActivity.class, intent.setClass(app, V2NativeVideoActivity.class)).setup().visible().get();
        assertTrue("no red packet in the other video detail", Backend.idleUntil(() -> rowOf(other, "dataList", HotSeeListRedPackageEntity.class) >= 0, 10000));
        shownRow(other.findViewById(R.id.v2_video_native_detail_listview), rowOf(other, "dataList", HotSeeListRedPackageEntity.class)).performClick();
        assertTrue("other video packet not paid", Backend.idleUntil(() -> second.coins == 30, 5000));
    }
}
