/*
 * Checks V3RewardActivity and ReadRewardUIArtical as launched with the bundles their callers
 * build. ad makes an AdvertEntity for a provider and picture mode. popup wraps it, with profit 50,
 * the award text and any extra keys, under reward_activity_bundle, and text reads a TextView's
 * text. Each test waits with Backend.idleUntil for the ad title before checking buttons, the close
 * button and started activities.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/**
 * The other reward popups: V3RewardActivity (countdown close, watch-another-video button)
 * and ReadRewardUIArtical (the read reward with a TT ad, its page button), each with the bundle its launchers hand it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRewardPopupsTest {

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

    private static AdvertEntity ad(String provider, int picMode) {
        AdvertEntity ad = new AdvertEntity();
        ad.setProvider_code(provider);
        ad.setAd_type("sdk");
        ad.setAd_appid(provider + "-app");
        ad.setAd_posid("123456");
        ad.setAd_pic_mode(picMode);
        return ad;
    }

    private Intent popup(Class<? extends Activity> screen, AdvertEntity ad, Bundle extra) {
        // new Bundle(extra) copies the extras first, so the fixed keys put afterwards replace any
        // of the same name.
        Bundle bundle = new Bundle(extra);
        bundle.putSerializable("rewardADBean", ad);
        bundle.putString("profit", "50");
        bundle.putString("awardDes", "视频奖励");
        return new Intent(app, screen).putExtra("reward_activity_bundle", bundle);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void v3PopupClosesAfterItsCountdownAndItsButtonOpensTheNextVideo() {
        Bundle extra = new Bundle();
        // stimulateAdvShow, position and buttonText are extras passed to the V3 popup. The label
        // must come back unchanged on its video button.
        extra.putInt("stimulateAdvShow", 1);
        extra.putInt("position", 2);
        extra.putString("buttonText", "再看一个");
        Activity a = Robolectric.buildActivity(V3RewardActivity.class, popup(V3RewardActivity.class, ad("toutiao", 1), extra)).setup().get();
        assertTrue(text(a, R.id.share_profit_text).startsWith("50"));
        assertEquals("再看一个", text(a, R.id.dialog_reward_video_text));
        assertTrue("ad not shown", Backend.idleUntil(() -> text(a, R.id.dialog_ad_title).length() > 0, 3000));
        assertFalse(a.findViewById(R.id.timer_close_but).isShown());
        assertTrue(Backend.idleUntil(() -> a.findViewById(R.id.timer_close_but).getVisibility() == View.VISIBLE, 6000));

        a.findViewById(R.id.dialog_reward_video_but).performClick();
        // getNextStartedActivity removes the intent it returns, so the one found while polling is
        // kept in this array, which the lambda can assign.
        final Intent[] next = new Intent[1];
        assertTrue(Backend.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000));
        assertEquals(RewardVideoBDActivity.class.getName(), next[0].getComponent().getClassName());
        a.findViewById(R.id.timer_close_but).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void readRewardWithAdShowsTheAdAndItsButtonOpensThePage() {
        RewardParcel parcel = new RewardParcel();
        parcel.txt = "20";
        // linkUrl points at the test backend's domain, and the page the button opens must carry
        // this same value as loadUrl.
        parcel.linkUrl = backend.domain() + "/jkd/task.html";
        parcel.artNums = "1";
        parcel.artTotal = "5";
        parcel.showType = 10;
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcel", parcel);
        bundle.putString("appid", "tt-app");
        bundle.putString("posid", "123456");
        bundle.putString("provider_code", "toutiao");
        bundle.putString("ad_type", "sdk");
        // The parcel and the ad's appid, posid, provider and type all travel inside
        // reward_dialog_bundle.
        Intent intent = new Intent(app, ReadRewardUIArtical.class).putExtra("reward_dialog_bundle", bundle);
        Activity a = Robolectric.buildActivity(ReadRewardUIArtical.class, intent).setup().get();
        assertTrue(text(a, R.id.showtxt).contains("20"));
        assertTrue("ad not shown", Backend.idleUntil(() -> text(a, R.id.title_ad).length() > 0, 3000));
        a.findViewById(R.id.look).performClick();
        // The page intent is read from the application's shadow, and the popup must be finishing
        // once the button has opened it.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(parcel.linkUrl, page.getBundleExtra("doweb_bundle").getString("loadUrl"));
        assertTrue(a.isFinishing());
    }
}
