/*
 * Robolectric tests that start KSSmallVideoActivity for position 90001 and check what reaches the
 * stub server's state. Before each test a fresh backend is started and a new server user's openid
 * is stored under "username". The backend is closed after each test. One test polls the
 * ks_play_log table for a start entry. The other moves the main looper's clock forward and then
 * polls that user's coin balance.
 */
package com.dorrilor.zgtt.video;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrilor.zgtt.activity.KSSmallVideoActivity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.State;

/** The Kuaishou small-video page opened from the feed's entry: its content page plays and the play state reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoKuaishouPageTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        State.User user = backend.server.state.newUser();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "username", user.openid);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void playStartIsReported() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KSSmallVideoActivity.class).putExtra("posId", "90001");
        Robolectric.buildActivity(KSSmallVideoActivity.class, intent).setup().visible();
        assertTrue(Backend.idleUntil(() -> {
            // The log is read under key "1". An entry counts when its string form begins with
            // "start|90001", which is the posId the intent carried.
            Object log = backend.server.state.table("ks_play_log").get("1");
            return log instanceof List && ((List<?>) log).stream().anyMatch(e -> String.valueOf(e).startsWith("start|90001"));
        }, 10000));
    }

    /** Watching the content page for one coin-ring cycle claims the watch reward. */
    @Test
    public void watchingForACycleClaimsTheWatchReward() {
        // The user is looked up by the openid that setup stored, so the coins checked later belong
        // to this test's account.
        State.User user = backend.server.state.users.get(SpUtils.getString(RuntimeEnvironment.getApplication(), "username", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KSSmallVideoActivity.class).putExtra("posId", "90001");
        Robolectric.buildActivity(KSSmallVideoActivity.class, intent).setup().visible();
        // Advances the main looper's clock by 31 seconds in one step, so any task posted or
        // delayed within that span runs without the test waiting in real time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertTrue("no watch reward", Backend.idleUntil(() -> user.coins > 0, 5000));
    }
}
