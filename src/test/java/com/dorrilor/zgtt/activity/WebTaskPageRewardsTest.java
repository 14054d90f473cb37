/*
 * Robolectric tests of rewards that the task web screen pays when the user comes back to it. They
 * cover the sign-in share reward with its dialog, the shared PDD package with its next offer and
 * page refresh, and the steps an ad task reports on close. Each test opens the screen through open
 * or a navigator Intent and stores the controller; tearDown destroys the screen unless the test
 * already has. Leaving and returning are played by pausing, stopping, restarting and resuming that
 * controller.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.SignShareEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.PDDPackageShareDialog;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.State;

/** The task pages' rewards on return: the sign-in share reward, the shared PDD package; and the ad task's step report. */
@RunWith(RobolectricTestRunner.class)
public class WebTaskPageRewardsTest {

    private Backend backend;
    private Application app;
    private State.User user;
    /**
     * The screen opened last; tearDown checks isDestroyed before tearing it down, because the
     * ad-task test destroys it itself.
     */
    private ActivityController<DoWebViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
    }

    @After
    public void tearDown() {
        // a page left open stays on the event bus and would take the next test's events
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        backend.close();
    }

    /**
     * Opens the task screen on the given URL, with the bundle under doweb_bundle, and records its
     * controller.
     */
    private ActivityController<DoWebViewActivity> open(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", url);
        controller = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).setup();
        return controller;
    }

    @Test
    public void signShareThatCameBackPaysAndShowsTheRewardOnResume() {
        open(AppUrl.getHOST() + "task/userSign.action");
        // The screen is stopped, as though the user had left it to share.
        controller.pause().stop();
        // The event is posted sticky, so the bus keeps it and a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(new SignShareEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The sign-in share reward brings the new user's coins to 20.
        assertTrue(Backend.idleUntil(() -> user.coins == 20, 5000));
        // the answer reaches the page on the main thread just after the server has paid
        Backend.idleUntil(() -> false, 1000);
        // After the return, the main looper is idled so that the reward dialog fragment is
        // committed before it is looked up.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("readRewardDialog"));
    }

    @Test
    public void sharedPddPackagePaysOnReturnShowsTheNextOfferAndRefreshesThePage() {
        open(AppUrl.getHOST() + "pddtask/pddTask.action");
        WebView web = controller.get().findViewById(R.id.web_do_detail);
        ShadowWebView shadow = shadowOf(web);
        AndroidJsUtils mobile = (AndroidJsUtils) shadow.getJavascriptInterface("mobile");

        // The bridge call stands for the page's share button; the 10 ms idle lets it run before
        // the user leaves.
        mobile.shareOpenPackage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        controller.pause().stop();
        controller.restart().resume();
        // On return the screen reloads the page state by loading javascript:shareStateVal(); the
        // test waits up to 5000 ms for this.
        assertTrue(Backend.idleUntil(() -> "javascript:shareStateVal()".equals(shadow.getLastLoadedUrl()), 5000));
        // The shared package pays 30 coins.
        assertEquals(30, user.coins);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PDDPackageShareDialog && dialog.isShowing());
        // The dialog offers the next package, with g_pdd_next_profit formatted with 20.
        assertEquals(app.getString(R.string.g_pdd_next_profit, 20),
                ((TextView) dialog.findViewById(R.id.g_pdd_next_profit)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void adTaskPageReportsThePagesItWalkedThroughWhenClosed() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        String url = AppUrl.getHOST() + "weixin20/station/download.action";
        // Opens the ad-task screen with its report fields: an h5 id, an ad position "ad-1", an
        // item id and a last argument of 1.
        ActivityNavigator.getInstance().openDoWebViewWithReport(feed, url, "h5-1", "ad-1", "1001", 1);
        controller = Robolectric.buildActivity(DoWebViewActivity.class, shadowOf(feed).getNextStartedActivity()).setup();
        WebView web = controller.get().findViewById(R.id.web_do_detail);
        // onPageStarted is the step the screen records, and 500 ms of idling lets it handle that
        // step.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The screen is finished and destroyed; the report of steps is sent on closing.
        controller.get().finish();
        controller.pause().stop().destroy();
        Map<String, Object> steps = backend.server.state.table("g_ad_steps");
        assertTrue(Backend.idleUntil(() -> steps.containsKey(user.openid), 5000));
        // g_ad_steps holds a list of JsonObject steps under the user's openid. The first step must
        // carry the page URL and the ad position id.
        JsonObject first = (JsonObject) ((List<Object>) steps.get(user.openid)).get(0);
        assertEquals(url, first.get("stepUrl").getAsString());
        assertEquals("ad-1", first.get("adPosId").getAsString());
    }
}
