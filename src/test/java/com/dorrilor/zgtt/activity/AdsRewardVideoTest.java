/*
 * Drives each reward-video provider end to end against the server Backend starts for every test.
 * chosen asks RewardVideoUtils for a position and captures the screen intent it starts. watch
 * builds that screen, waits for the reward tip intent, and checks that the server user's coins
 * rose by 50 and that the tip carries "50". setUp creates the user on the server state and stores
 * its openid under "username", so the app's requests name that user. The failure tests either
 * close the server after capturing intents or edit a captured intent's bundle before building the
 * screen.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dorrilor.zgtt.entity.AdTaskDataBean;
import com.dorrilor.zgtt.net.response.RewardVideoResponseEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/**
 * Reward videos: RewardVideoUtils asks the server which video a position shows, opens that
 * provider's screen, the stand-in's video plays to its end, the screen claims the coins from the server and
 * the reward tip opens; a screen whose ad fails to load goes on to the spare advert.
 * The server hands out the providers in turn by position (toutiao 0, gdt 1, baidu 2, kuaishou 3,
 * zhongguan 4, yyt 5, tt_full_video 6, ks_full_video 7).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRewardVideoTest {

    private Backend backend;
    /**
     * Server-side record: its coins field is read directly to check credits, and its openid is
     * what the app sends.
     */
    private State.User user;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        user = backend.server.state.newUser();
        // Stored in the application fetched just above, so the screens read this user's openid
        // from the same preferences.
        SpUtils.putString(app, "username", user.openid);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** RewardVideoUtils' choice for the position: the intent it starts from the host screen. */
    private Intent chosen(int position) {
        // A bare Activity only because requestRewardVideo needs one to start the next screen from;
        // what it starts is read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoUtils.requestRewardVideo(host, position);
        // Single-element array so the lambda can hand the intent out; the condition fetches it and
        // tests it in one step.
        final Intent[] next = new Intent[1];
        assertTrue("no reward screen opened",
                Backend.idleUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    /** Plays the chosen screen to its end and checks the credit and the reward tip. */
    private Activity watch(int position, Class<? extends Activity> screen) {
        Intent intent = chosen(position);
        // The server's rotation maps each position to one screen, e.g. position 2 must name
        // RewardVideoBDActivity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Balance before the screen runs, read from the server's state rather than from the app.
        long coins = user.coins;
        // setup() runs create, start and resume, which is when the screen loads, plays its video
        // and claims the coins.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent).setup();
        ShadowApplication shadowApp = shadowOf(app);
        final Intent[] tip = new Intent[1];
        // The tip is started from the application, so the application's shadow is polled; other
        // started intents are drained and skipped until the tip's class appears.
        assertTrue("no reward tip", Backend.idleUntil(() -> {
            Intent i = shadowApp.getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(RewardVideoTipDialog.class.getName())) {
                tip[0] = i;
            }
            return tip[0] != null;
        }, 5000));
        // Each video pays 50 here, e.g. 120 coins before means 170 after.
        assertEquals(coins + 50, user.coins);
        Bundle b = tip[0].getBundleExtra("reward_tip_activity_bundle");
        assertEquals("50", b.getString("profit"));
        // Building the tip proves it opens from the exact intent the screen sent.
        Robolectric.buildActivity(RewardVideoTipDialog.class, tip[0]).setup();
        // Returned so callers can check whether the screen finished itself; only the toutiao and
        // full-screen tests assert it.
        return c.get();
    }

    @Test
    public void toutiaoVideoPaysAndShowsTheTip() {
        assertTrue(watch(0, RewardVideoTTActivity.class).isFinishing());
    }

    @Test
    public void gdtVideoPaysAndShowsTheTip() {
        watch(1, RewardVideoGDTActivity.class);
    }

    @Test
    public void baiduVideoPaysAndShowsTheTip() {
        watch(2, RewardVideoBDActivity.class);
    }

    @Test
    public void kuaishouVideoPaysAndShowsTheTip() {
        watch(3, RewardVideoKSActivity.class);
    }

    @Test
    public void zhongguanVideoPaysAndShowsTheTip() {
        watch(4, RewardVideoZGActivity.class);
    }

    @Test
    public void yytVideoPaysAndShowsTheTip() {
        watch(5, RewardVideoYYTActivity.class);
    }

    @Test
    public void toutiaoFullScreenVideoPaysAndCloses() {
        assertTrue(watch(6, FullScreenVideoAdTTActivity.class).isFinishing());
    }

    @Test
    public void kuaishouFullScreenVideoPaysAndCloses() {
        assertTrue(watch(7, FullScreenVideoAdKSActivity.class).isFinishing());
    }

    /** The video is watched but the server can't be reached for the credit: the screen tells the user. */
    @Test
    public void aCreditLostOnTheNetworkIsToldToTheUser() {
        // Intents are captured while the server is up, since choosing needs a reply; closing it
        // afterwards makes only the credit request fail.
        Intent tt = chosen(0);
        Intent baidu = chosen(2);
        Intent full = chosen(6);
        // A ListBean under "loadBean" turns the TT video into a task video, whose failed report is
        // expected to show a different message than the plain credit.
        AdTaskDataBean.ListBean task = new AdTaskDataBean.ListBean();
        task.setPosid("toutiao-task-7");
        task.setSuccessnum(2);
        Bundle bundle = new Bundle();
        bundle.putSerializable("loadBean", task);
        // Built by hand under the same "tt_reward_video" key the chosen TT intent uses, because
        // the server is about to close.
        Intent taskVideo = new Intent(app, RewardVideoTTActivity.class).putExtra("tt_reward_video", bundle);
        backend.close();
        toldOfTheLostCredit(RewardVideoTTActivity.class, tt, "网络异常,奖励领取失败");
        toldOfTheLostCredit(RewardVideoTTActivity.class, taskVideo, "任务进度上报失败:");
        toldOfTheLostCredit(RewardVideoBDActivity.class, baidu, "网络异常,奖励领取失败");
        toldOfTheLostCredit(FullScreenVideoAdTTActivity.class, full, "网络异常,奖励领取失败");
    }

    private static void toldOfTheLostCredit(Class<? extends Activity> screen, Intent intent, String message) {
        // Clears the previous screen's toast so a leftover message cannot satisfy this screen's
        // check.
        ShadowToast.reset();
        Robolectric.buildActivity(screen, intent).setup();
        // getTextOfLatestToast is null until a toast shows, hence the null check; the message is
        // matched as a prefix, so text after the colon still passes.
        assertTrue(screen.getSimpleName() + " told nothing", Backend.idleUntil(() ->
                ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(message), 5000));
    }

    @Test
    public void aFailedLoadGoesOnToTheSpareAdvert() {
        Intent intent = chosen(0);
        // The bundle lives inside the intent, so edits here change what the TT screen reads when
        // built.
        Bundle bundle = intent.getBundleExtra("tt_reward_video");
        // An empty posid is what makes the TT ad fail to load, sending the screen to the spare.
        bundle.putString("posid", "");
        RewardVideoResponseEntity.SpareAdvert spare = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
        assertNotNull(spare);
        assertEquals("gdt", spare.getVideoType());
        // The spare is switched from the server's gdt to baidu to show that the screen follows the
        // spare's type rather than a fixed next provider.
        spare.setVideoType("baidu");
        Activity tt = Robolectric.buildActivity(RewardVideoTTActivity.class, intent).setup().get();
        final Intent[] next = new Intent[1];
        assertTrue(Backend.idleUntil(() -> (next[0] = shadowOf(tt).getNextStartedActivity()) != null, 5000));
        assertEquals(RewardVideoBDActivity.class.getName(), next[0].getComponent().getClassName());
        // The spare's own posid travels to the next screen under "reward_video".
        assertEquals(spare.getPosid(), next[0].getBundleExtra("reward_video").getString("posid"));
        assertTrue(tt.isFinishing());
    }
}
