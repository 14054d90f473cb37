/*
 * Drives MainActivity under Robolectric against a Backend server. Each test stores a new user's
 * openid as the username, clicks the empty view so the start-up config and its bottom menu are
 * fetched and cached, then opens a web tab and checks the WebView's loaded URL, its "mobile"
 * JavaScript bridge and its hidden placeholder views. The task tab test then calls the bridge's
 * openSetting and runs the activity through pause, stop, restart and resume, as a trip to system
 * settings would. It expects the task page loaded again, the user's coins raised and a push_income
 * entry.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import stubserver.State;

/** The task and activity tabs show their pages with the bridge; notifications turned on from the task page pay and reload it on return. */
@RunWith(RobolectricTestRunner.class)
public class WebTaskTabTest {

    /**
     * Started fresh for each test; its server's state holds the users and tables the assertions
     * read.
     */
    private Backend backend;
    private Application app;
    /**
     * The coin assertion reads this same object after the return, so it relies on the server
     * updating this user in place.
     */
    private State.User user;
    /**
     * Each test must assign it, because tearDown drives it through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Starting the Backend also sets the app's domain setting, so the app's requests go to
        // this server.
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        user = backend.server.state.newUser();
        // The stored username is the openid; the activity tab test expects it back inside the page
        // cookie.
        SpUtils.putString(app, "username", user.openid);
    }

    @After
    public void tearDown() {
        // The activity is taken down the lifecycle in order before the server stops.
        controller.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void taskTabPageWithBridgePaysTheNotificationRewardOnReturn() {
        // Robolectric's setup() creates, starts, resumes and makes the activity visible, so its
        // views can be clicked at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // no menu cached yet: the empty view fetches the start-up config and its bottom menu
        main.findViewById(R.id.a_main_empty).performClick();
        // Polls for up to five seconds, idling the main looper, until the menu JSON is cached
        // under its key; an empty string means not yet.
        assertTrue(Backend.idleUntil(() -> !SpUtils.getString(app, "config_sp_bottom_muen", "").isEmpty(), 5000));
        // the menu is read from its cache half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The third tab; the helper below numbers its fragments from zero, so this one is index 2.
        main.findViewById(R.id.ll_tab3_layout).performClick();
        // Runs the fragment transaction and the page load posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        TaskCenterFragment tasks = (TaskCenterFragment) main.getBottomFragmentHelper().getFragment(2);
        WebView web = tasks.getView().findViewById(R.id.web_inv_detail);
        ShadowWebView shadow = shadowOf(web);
        String url = AppUrl.getHOST() + "weixin20/member/task.action";
        // ShadowWebView records the last requested URL instead of loading it, so the check
        // compares against the task page path under the host.
        assertEquals(url, shadow.getLastLoadedUrl());
        // no banner position (localsite) came with the config: no placeholder picture and no error row
        for (int id : new int[]{R.id.ll_net_error_layout, R.id.image_invite_f_01, R.id.image_invite_f_02, R.id.image_invite_f_03,
                R.id.image_invite_f_04, R.id.image_invite_f_05, R.id.image_invite_f_06}) {
            // Each of the six placeholder pictures and the error row must be GONE.
            assertEquals(View.GONE, tasks.getView().findViewById(id).getVisibility());
        }
        // The object the page sees as "mobile"; calling it directly plays the page's own call.
        AndroidJsUtils mobile = (AndroidJsUtils) shadow.getJavascriptInterface("mobile");

        // Cleared first so the next started activity read below is the one openSetting starts.
        shadowOf(app).clearNextStartedActivities();
        mobile.openSetting();
        // openSetting must open the app details screen of the system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        // Leaving for settings: the activity pauses and stops.
        controller.pause().stop();
        // Taken after leaving and before returning, so only a payment made on return can raise it.
        long before = user.coins;
        controller.restart().resume();
        // A second of main-looper time lets work delayed after resume run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The task page being requested again shows the tab reacted to the return.
        assertTrue(Backend.idleUntil(() -> url.equals(shadow.getLastLoadedUrl()), 5000));
        assertTrue(user.coins > before);
        // A push_income entry keyed by the openid records the reward on the server.
        assertTrue(backend.server.state.table("push_income").containsKey(user.openid));
    }

    @Test
    public void activityTabShowsItsPageWithTheUsersCookieAndTheBridge() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.a_main_empty).performClick();
        assertTrue(Backend.idleUntil(() -> !SpUtils.getString(app, "config_sp_bottom_muen", "").isEmpty(), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The fourth tab; its fragment is index 3.
        main.findViewById(R.id.ll_tab4_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HuoDongFragment activities = (HuoDongFragment) main.getBottomFragmentHelper().getFragment(3);
        WebView web = activities.getView().findViewById(R.id.web_huodong_detail);
        String url = AppUrl.getHOST() + "weixin20/member/activity.action";
        // The activity page must carry the same kind of bridge as the task page.
        assertTrue(shadowOf(web).getJavascriptInterface("mobile") instanceof AndroidJsUtils);
        for (int id : new int[]{R.id.ll_net_error_layout, R.id.image_huodong_f_01, R.id.image_huodong_f_02, R.id.image_huodong_f_03,
                R.id.image_huodong_f_04, R.id.image_huodong_f_05, R.id.image_huodong_f_06}) {
            // Same rule as the task tab: no localsite in the config, so placeholders and the error
            // row stay hidden.
            assertEquals(View.GONE, activities.getView().findViewById(id).getVisibility());
        }
        // Here the load is polled for up to three seconds rather than read at once.
        assertTrue(Backend.idleUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()), 3000));
        // The cookie for the page URL must hold xz_jkd_appkey set to the openid followed by
        // !android!; contains() allows more text around it.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("xz_jkd_appkey=" + user.openid + "!android!"));
    }
}
