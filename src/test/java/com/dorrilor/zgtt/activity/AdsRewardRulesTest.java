/*
 * Exercises RewardVideoUtils and RewardVideoTTActivity against the backend's reward_videos table
 * and the user's coins. dayUsedUp marks today as spent for the user. chosen asks RewardVideoUtils
 * for a reward video and returns the intent of the screen it starts, and taskVideo builds the
 * intent for an ad task video. The tests check the toast, the server-side coins, and which screen
 * or EventBus event follows.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;


import com.dorrilor.zgtt.entity.AdTaskDataBean;
import com.dorrilor.zgtt.entity.AnswerAwardDoubleEvent;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.State;

/**
 * The rules the reward videos rest on: the day's last video ends the offer with the server's message; a claim
 * the server refuses pays nothing and says why; a video watched for an answer (actionType 2) posts its event
 * instead of the tip.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRewardRulesTest {

    private Backend backend;
    private State.User user;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Uses up the user's reward videos of today on the server. */
    private void dayUsedUp() {
        // The key joins the openid and LocalDate.now() with "|", so the mark covers only the day
        // the test runs; 1000 is the count stored for it.
        backend.server.state.table("reward_videos").put(user.openid + "|" + LocalDate.now(), 1000);
    }

    private Intent chosen(Activity host, int position, int actionType) {
        // The reward screen is not started before this call returns, so its intent is polled for
        // up to 5000 ms and handed back for the test to launch.
        RewardVideoUtils.requestRewardVideoWithAction(host, position, actionType);
        final Intent[] next = new Intent[1];
        assertTrue("no reward screen opened",
                Backend.idleUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    @Test
    public void theDaysLastVideoEndsTheOfferWithTheServersMessage() {
        dayUsedUp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoUtils.requestRewardVideo(host, 0);
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("今日视频已看完，明天再来", ShadowToast.getTextOfLatestToast());
        // With the day spent, the toast must be the only result and no screen is started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aClaimTheServerRefusesPaysNothingAndSaysWhy() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = chosen(host, 0, 0);
        // The screen is chosen while videos remain, and the day is used up only before the video
        // screen opens, so it is the claim itself that the server refuses.
        dayUsedUp();
        long coins = user.coins;
        Robolectric.buildActivity(RewardVideoTTActivity.class, intent).setup();
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("今日视频奖励已领完", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, user.coins);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Any started activity is allowed except RewardVideoTipDialog.
        assertTrue(next == null || !RewardVideoTipDialog.class.getName().equals(next.getComponent().getClassName()));
    }

    /**
     * Public and static so EventBus can build and call it; got keeps the last
     * AnswerAwardDoubleEvent posted.
     */
    public static class AnswerListener {
        AnswerAwardDoubleEvent got;

        @Subscribe
        public void on(AnswerAwardDoubleEvent e) {
            got = e;
        }
    }

    @Test
    public void aVideoWatchedForAnAnswerPostsItsEventInsteadOfTheTip() {
        AnswerListener listener = new AnswerListener();
        // Registered before the video and unregistered in finally so the default bus does not keep
        // the listener into later tests.
        EventBus.getDefault().register(listener);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Intent intent = chosen(host, 0, 2);
            long coins = user.coins;
            Robolectric.buildActivity(RewardVideoTTActivity.class, intent).setup();
            assertTrue("no answer event", Backend.idleUntil(() -> listener.got != null, 5000));
            // actionType 2 still pays: the user's coins rise by 50 while the event replaces the
            // tip.
            assertEquals(coins + 50, user.coins);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertTrue(next == null || !RewardVideoTipDialog.class.getName().equals(next.getComponent().getClassName()));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /**
     * Builds task 7 needing needed views with seen already counted, paying 100 coins, under
     * loadBean in tt_reward_video.
     */
    private Intent taskVideo(int executeId, int needed, int seen) {
        AdTaskDataBean.ListBean task = new AdTaskDataBean.ListBean();
        task.setPid(7);
        task.setTaskExecuteId(executeId);
        task.setSuccessnum(needed);
        task.setTurnindex(seen);
        task.setAppid("toutiao-app");
        task.setPosid("toutiao-task-7");
        task.setReward("100");
        task.setRewardName("金币");
        task.setRewardAmount(100);
        Bundle bundle = new Bundle();
        bundle.putSerializable("loadBean", task);
        return new Intent(app, RewardVideoTTActivity.class).putExtra("tt_reward_video", bundle);
    }

    @Test
    public void anAdTaskPaysOnlyWhenItsLastViewIsCounted() {
        long coins = user.coins;
        // Needed 2 and seen 0: after this view one more is still needed, 2 - 0 - 1 = 1, which is
        // the number in the toast, and no coins are paid.
        Robolectric.buildActivity(RewardVideoTTActivity.class, taskVideo(1, 2, 0)).setup();
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("您还需要观看1次,才能领取奖励哦", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, user.coins);

        // Needed 2 and seen 1: this view is the last, so 100 coins are paid and ReadRewardUI opens
        // with "100" in its parcel. Other started activities are skipped while polling.
        Robolectric.buildActivity(RewardVideoTTActivity.class, taskVideo(1, 2, 1)).setup();
        final Intent[] notice = new Intent[1];
        assertTrue("not paid", Backend.idleUntil(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && ReadRewardUI.class.getName().equals(i.getComponent().getClassName())) notice[0] = i;
            return notice[0] != null;
        }, 5000));
        assertEquals(coins + 100, user.coins);
        RewardParcel parcel = notice[0].getBundleExtra("reward_dialog_bundle").getParcelable("parcel");
        assertEquals("100", parcel.txt);
    }
}
