package com.dorrilor.zgtt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

/** After a share (browser, then WeChat, then the browser again) the service brings the app back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareBackServiceTest {

    /**
     * Passed as share_package; the events below bring this package to the front.
     */
    private static final String BROWSER = "com.tencent.mtt";
    private Application app;
    private ShadowUsageStatsManager usage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants the usage-stats app op to this app's uid and package, so the service's usage
        // queries are allowed.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
    }

    /** usage events a second apart, within the last minute the service looks at */
    private long eventTime = System.currentTimeMillis() - 30000;

    private void front(String pkg) {
        // Each event comes 1000 ms after the last: starting 30 s back, the third call is stamped
        // 27 s ago, still within the last minute.
        eventTime += 1000;
        usage.addEvent(pkg, eventTime, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // 250 ms of main-looper time lets the service's posted work see the new event before the
        // next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private ShareBackService start() {
        Intent intent = new Intent(app, ShareBackService.class)
                .putExtra("share_package", BROWSER).putExtra("launch_uri", "jkd://entry");
        // startCommand(0, 1) passes flags 0 and start id 1, as the system would on a first start.
        return Robolectric.buildService(ShareBackService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void theAppComesBackAfterBrowserWeChatBrowser() {
        start();
        front(BROWSER);
        front("com.tencent.mm");
        // After browser then WeChat nothing may start yet; the return to the browser is still
        // missing.
        assertNull(shadowOf(app).peekNextStartedActivity());
        front(BROWSER);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertNotNull(back);
        assertEquals("jkd://entry", back.getDataString());
        ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
        assertEquals("com.dorrilor.zgtt.activity.V2WelcomeActivity", target.activityInfo.name);
    }

    @Test
    public void returningWithoutWeChatDoesNotBringTheAppBack() {
        start();
        front(BROWSER);
        front("com.other.app");
        front(BROWSER);
        // Browser, other app, browser must leave the started-activity queue empty.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
