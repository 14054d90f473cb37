/*
 * Opens each ad-related screen the way the app does and checks what it shows or starts. Most tests
 * start from a plain host Activity or the application and read the next started intent from its
 * shadow, then build that screen from the intent. setUp starts the server, creates a user and
 * stores its openid as "username"; tearDown closes the server. Web pages are driven by calling
 * their JavaScript interfaces directly and reading the last URL the WebView loaded.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.ixvotix.sdk.Ozmtad.feed.OppoNewsDetalActivity;
import com.mdad.sdk.mduisdk.TaskPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.State;

/**
 * The ad screens: a web page's interstitial ad page, the read-reward notice, the task wall and try-play
 * pages, an ad's landing page, the splash on return; each opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsScreensTest {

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

    /**
     * A plain started Activity used only to start screens from and to read the next intent it
     * started.
     */
    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aWebPagesInterstitialOpensTheAdsPageAndIsToldItsRewardOnReturn() {
        Activity host = host();
        // Going through ActivityNavigator yields the intent the app itself builds; the page is
        // then created from that intent.
        ActivityNavigator.getInstance().openDoWebView(host, AppUrl.getHOST() + "weixin20/member/task.action");
        ActivityController<DoWebViewActivity> page = Robolectric.buildActivity(DoWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        WebView web = page.get().findViewById(R.id.web_do_detail);
        String ad = AppUrl.getHOST() + "weixin20/station/download.action";
        ((AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile")).openInterstitialAd("Ad", ad, "", "", "20");
        Intent detail = shadowOf(page.get()).getNextStartedActivity();
        // The ad page is another DoWebViewActivity, with the ad's URL under "loadUrl" in
        // "doweb_bundle".
        assertEquals(DoWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ad, detail.getBundleExtra("doweb_bundle").getString("loadUrl"));
        // Pausing then resuming acts as the return from the ad page; on resume the page calls its
        // script with the reward, so 20 becomes userBackIncentiveVideo2(20).
        page.pause().resume();
        assertEquals("javascript:userBackIncentiveVideo2(20)", shadowOf(web).getLastLoadedUrl());
        // closed, so that its EventBus subscriptions do not take a later test's events
        page.pause().stop().destroy();
    }

    @Test
    public void readRewardNoticeShowsTheCoinsAndItsButtonOpensTheLinkedPage() {
        String link = backend.domain() + "/jkd/task.html";
        // The notice is started from the application, so the application's shadow sees it; only
        // the coins and the link are checked below.
        DialogReadReward.instance().showReward("30", link, "3", "10", 10, 2, 2000L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadRewardUI.class.getName(), intent.getComponent().getClassName());
        Activity notice = Robolectric.buildActivity(ReadRewardUI.class, intent).setup().get();
        // Checked by containment, so any wording around "+30" passes.
        assertTrue(((TextView) notice.findViewById(R.id.showtxt)).getText().toString().contains("+30"));
        // The look button opens the linked page in DoWebViewActivity and finishes the notice.
        notice.findViewById(R.id.look).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getBundleExtra("doweb_bundle").getString("loadUrl"));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void taskWallOpensThePageAskedForAndItsRewardAdPaysTheUser() {
        // openType chooses what the one screen does: the list and bottom types start
        // TaskPageActivity with a "page" extra, while the reward type plays an ad and finishes.
        Intent wall = new Intent(app, YuYueTuiSdkActivity.class).putExtra("openType", YuYueTuiSdkActivity.TYPE_MAKE_MONEY_LIST)
                .putExtra("appId", "yyt-app").putExtra("appKey", "k");
        Activity a = Robolectric.buildActivity(YuYueTuiSdkActivity.class, wall).setup().get();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("list", page.getStringExtra("page"));

        Intent reward = new Intent(app, YuYueTuiSdkActivity.class).putExtra("openType", YuYueTuiSdkActivity.TYPE_REWARD_AD)
                .putExtra("appId", "yyt-app").putExtra("appKey", "k");
        Activity r = Robolectric.buildActivity(YuYueTuiSdkActivity.class, reward).setup().get();
        // The reward ad completes asynchronously, so the wait is for the screen finishing itself.
        assertTrue(Backend.idleUntil(r::isFinishing, 5000));
        // Payment shows as a log line under tag "mdad" naming this user's openid.
        assertTrue("reward not paid to the user", ShadowLog.getLogsForTag("mdad").stream()
                .anyMatch(l -> l.msg.equals("reward paid to " + user.openid)));

        Intent bottom = new Intent(app, YuYueTuiSdkActivity.class).putExtra("openType", YuYueTuiSdkActivity.TYPE_BOTTOM_TASK)
                .putExtra("appId", "yyt-app").putExtra("appKey", "k");
        Activity b = Robolectric.buildActivity(YuYueTuiSdkActivity.class, bottom).setup().get();
        assertEquals("bottom", shadowOf(b).getNextStartedActivity().getStringExtra("page"));
        // idleUntil returning false means the screen did not finish within 1000 ms; a short wait
        // keeps the test fast.
        assertFalse("the bottom tasks' screen played a reward video and closed", Backend.idleUntil(b::isFinishing, 1000));
    }

    @Test
    public void tryPlayListLoadsAndItsBridgeChecksInstallsAndOpensApps() throws Exception {
        // Registers an installed game package with a launcher activity so install checks see it
        // and OpenAPP can resolve a launch target.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        android.content.ComponentName gameMain = new android.content.ComponentName(game.packageName, game.packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gameMain);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gameMain,
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});

        Activity host = host();
        ActivityNavigator.getInstance().openXianWanGameActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        XianWanGameActivity list = Robolectric.buildActivity(XianWanGameActivity.class, intent).setup().get();
        // The WebView is found by walking the view tree rather than by id.
        WebView web = findWebView(list.getWindow().getDecorView());
        // The URL must name the try-play page and carry a keycode parameter; the value isn't
        // checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("try_list_plus.aspx"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("keycode="));
        XianWanGameActivity.XianWanJSBridge bridge = (XianWanGameActivity.XianWanJSBridge) shadowOf(web).getJavascriptInterface("android");
        // CheckInstall answers through the page's script, 1 if installed and 0 if not, once the
        // main looper runs the posted load.
        bridge.CheckInstall("com.example.game");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:CheckInstall_Return(1)", shadowOf(web).getLastLoadedUrl());
        bridge.CheckInstall("com.example.absent");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:CheckInstall_Return(0)", shadowOf(web).getLastLoadedUrl());
        // OpenAPP starts the package's launcher activity from the application, so the started
        // component is the registered Main.
        bridge.OpenAPP("com.example.game");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(gameMain, opened.getComponent());
    }

    @Test
    public void anAdsLandingPageLinkThatNoInstalledAppOpensClosesThePageWithoutACrash() {
        // Makes starting an intent that nothing resolves throw, as on a device with no market app;
        // the page must handle that.
        shadowOf(app).checkActivities(true);
        Intent landing = new Intent(app, OppoNewsDetalActivity.class).putExtra("LANDING_URL", backend.domain() + "/landing");
        OppoNewsDetalActivity page = Robolectric.buildActivity(OppoNewsDetalActivity.class, landing).setup().get();
        WebView web = page.findViewById(com.ixvotix.sdk.R.id.zmt_webView);
        // True means the page handled the market link itself instead of loading it, and it
        // finishes rather than crash.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.example.game"));
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first; returns the first WebView found, or null if the tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Back after half an hour away, the app shows the splash of the provider the start-up config names (GDT here),
     * with its slot; then the TT splash, once the app has stored TT as the config's choice.
     */
    @Test
    public void theSplashOnReturnShowsTheSplashPositionsAd() throws Exception {
        // This screen plays the app in the foreground; pause and stop, then restart and resume, is
        // the round trip that brings the return splash.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        MustDataConfigHelper.fetchMustData(screen.get(), false);
        // The start-up config decides the splash provider and slot; config_sp_kaiping_exist
        // turning 1 shows the app stored it.
        assertTrue("no start config", Backend.idleUntil(() -> SpUtils.getInt(app, "config_sp_kaiping_exist", 0) == 1, 10000));
        // The private static time of leaving is set by reflection so no real half hour has to
        // pass.
        java.lang.reflect.Field away = MyApplication.class.getDeclaredField("enterBAppTimes_AD");
        away.setAccessible(true);
        for (Class<? extends Activity> splashPage : java.util.Arrays.asList(GDTSplashActivity.class, TTSplashActivity.class)) {
            // Setting the ad parameter to toutiao before the second round makes the return open
            // the TT splash instead of GDT.
            if (splashPage == TTSplashActivity.class) MyApplication.getSingleton().setAD_Param("toutiao");
            screen.pause().stop();
            // 31 minutes ago puts the time away just past the half hour.
            away.set(null, System.currentTimeMillis() - 31 * 60 * 1000L);
            screen.restart().resume();
            final Intent[] splash = new Intent[1];
            assertTrue("no splash", Backend.idleUntil(() -> (splash[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
            assertEquals(splashPage.getName(), splash[0].getComponent().getClassName());
            // Only create() runs; the splash puts one view into its container when its ad shows,
            // which the check waits for.
            FrameLayout shown = Robolectric.buildActivity(splashPage, splash[0]).create().get().findViewById(R.id.splash_container);
            assertTrue(splashPage.getName(), Backend.idleUntil(() -> shown.getChildCount() == 1, 5000));
        }
    }
}
