package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.TTOpenAppEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.mdad.sdk.mduisdk.TaskPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import stubserver.State;

/**
 * Jobs of the ad area: the mystery box and its countdown mask, the read-reward notice, the task wall and try-play
 * pages, the TT download notice; each opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsScreensJobsTest {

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

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private boolean reported(String kind) {
        Map<String, Object> reports = backend.server.state.table("ad_reports");
        synchronized (reports) {
            return reports.values().toString().contains("\"kind\":\"" + kind + "\"");
        }
    }

    @Test
    public void mysteryBoxHoldsBackUntilItsCountdownEnds() {
        Activity host = host();
        ActivityNavigator.getInstance().openInterstitialAd(host, "toutiao", "tt-app", "box-1", "3");
        Intent intent = shadowOf(host).getNextStartedActivity();
        DoInterstitialAdActivity box = Robolectric.buildActivity(DoInterstitialAdActivity.class, intent).setup().get();
        assertEquals("神秘宝箱", ((TextView) box.findViewById(R.id.tv_do_ad_bar_title)).getText().toString());
        assertTrue(visible(box, R.id.ll_do_ad_bar_menu1_mask));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(((TextView) box.findViewById(R.id.do_ad_content_text)).getText().toString().startsWith("还有"));
        box.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(box.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(visible(box, R.id.ll_do_ad_bar_menu1_mask));
        assertTrue(visible(box, R.id.do_ad_content_layout));
        box.findViewById(R.id.do_ad_close).performClick();
        assertTrue(box.isFinishing());
    }

    @Test
    public void aWebPageOpensTheMysteryBoxAndIsToldItsRewardOnReturn() {
        Activity host = host();
        ActivityNavigator.getInstance().openDoWebView(host, AppUrl.getHOST() + "weixin20/member/task.action");
        ActivityController<DoWebViewActivity> page = Robolectric.buildActivity(DoWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        WebView web = page.get().findViewById(R.id.web_do_detail);
        ((AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile")).openInterstitialAd("toutiao", "tt-app", "box-1", "3", "20");
        Intent box = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(DoInterstitialAdActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("box-1", box.getStringExtra("posId"));
        assertEquals("3", box.getStringExtra("countdownTime"));
        page.pause().resume();
        assertEquals("javascript:userBackIncentiveVideo2(20)", shadowOf(web).getLastLoadedUrl());
    }

    private DoInterstitialAdActivity box(String provider, String posId, String countdown) {
        Activity host = host();
        ActivityNavigator.getInstance().openInterstitialAd(host, provider, provider + "-app", posId, countdown);
        return Robolectric.buildActivity(DoInterstitialAdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void mysteryBoxWithoutCountdownOffersTheRewardOnceItsAdIsSeenReportsItAndClosesWithTheAd() {
        DoInterstitialAdActivity box = box("gdt", "box-2", "0");
        assertFalse(visible(box, R.id.ll_do_ad_bar_menu1_mask));
        assertTrue(Backend.idleUntil(() -> visible(box, R.id.do_ad_content_layout), 3000));
        assertTrue("exposure not reported", Backend.idleUntil(() -> reported("AD_EXPOSURE"), 5000));
        assertTrue("pull not reported", Backend.idleUntil(() -> reported("advSdkPullReport"), 5000));
        assertTrue("not closed with its ad", box.isFinishing());
    }

    @Test
    public void mysteryBoxWhoseAdFailsClosesAtOnceAndReportsTheError() {
        DoInterstitialAdActivity box = box("gdt", "", "5");
        assertTrue(Backend.idleUntil(box::isFinishing, 3000));
        assertTrue("error not reported", Backend.idleUntil(() -> reported("advSdkPullReport")
                && backend.server.state.table("ad_reports").values().toString().contains("adpull_ad_error"), 5000));
    }

    @Test
    public void readRewardNoticeShowsTheCoinsAndItsButtonOpensTheLinkedPage() {
        String link = backend.domain() + "/jkd/task.html";
        DialogReadReward.instance().showReward("30", link, "3", "10", 10, 2, 2000L);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadRewardUI.class.getName(), intent.getComponent().getClassName());
        Activity notice = Robolectric.buildActivity(ReadRewardUI.class, intent).setup().get();
        assertTrue(((TextView) notice.findViewById(R.id.showtxt)).getText().toString().contains("+30"));
        notice.findViewById(R.id.look).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getBundleExtra("doweb_bundle").getString("loadUrl"));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void taskWallOpensTheSdkPageAndItsRewardAdCloses() {
        Intent wall = new Intent(app, YuYueTuiSdkActivity.class).putExtra("openType", YuYueTuiSdkActivity.TYPE_MAKE_MONEY_LIST)
                .putExtra("appId", "yyt-app").putExtra("appKey", "k");
        Activity a = Robolectric.buildActivity(YuYueTuiSdkActivity.class, wall).setup().get();
        assertEquals(TaskPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Intent reward = new Intent(app, YuYueTuiSdkActivity.class).putExtra("openType", YuYueTuiSdkActivity.TYPE_REWARD_AD)
                .putExtra("appId", "yyt-app").putExtra("appKey", "k");
        Activity r = Robolectric.buildActivity(YuYueTuiSdkActivity.class, reward).setup().get();
        assertTrue(Backend.idleUntil(r::isFinishing, 5000));
    }

    @Test
    public void tryPlayListLoadsAndItsBridgeChecksInstallsAndOpensApps() throws Exception {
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
        WebView web = findWebView(list.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("try_list_plus.aspx"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("keycode="));
        XianWanGameActivity.XianWanJSBridge bridge = (XianWanGameActivity.XianWanJSBridge) shadowOf(web).getJavascriptInterface("android");
        bridge.CheckInstall("com.example.game");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:CheckInstall_Return(1)", shadowOf(web).getLastLoadedUrl());
        bridge.CheckInstall("com.example.absent");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:CheckInstall_Return(0)", shadowOf(web).getLastLoadedUrl());
        bridge.OpenAPP("com.example.game");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(gameMain, opened.getComponent());
    }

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

    @Test
    public void downloadNoticeInstallsTheFinishedFileAndOpensTheInstalledApp() throws Exception {
        File apk = new File(app.getCacheDir(), "game.apk");
        Files.write(apk.toPath(), new byte[]{1});
        Bundle done = new Bundle();
        done.putInt("notice_type", 2);
        done.putString("title", "下载完成");
        done.putString("des", "立即安装");
        done.putString("bottom_des", "");
        done.putString("btn_des", "安装");
        done.putString("filePath", apk.getPath());
        Activity a = Robolectric.buildActivity(TTRewardVideoNoticeActivity.class, new Intent(app, TTRewardVideoNoticeActivity.class).putExtras(done)).setup().get();
        a.findViewById(R.id.ll_btn).performClick();
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(a.isFinishing());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        Bundle installed = new Bundle(done);
        installed.putInt("notice_type", 3);
        installed.putString("packageName", game.packageName);
        EventBus.getDefault().removeStickyEvent(TTOpenAppEvent.class);
        Activity b = Robolectric.buildActivity(TTRewardVideoNoticeActivity.class, new Intent(app, TTRewardVideoNoticeActivity.class).putExtras(installed)).setup().get();
        b.findViewById(R.id.ll_btn).performClick();
        assertNotNull(EventBus.getDefault().getStickyEvent(TTOpenAppEvent.class));
        assertTrue(b.isFinishing());
    }

    /**
     * Back after half an hour away, the app shows the splash of the provider the start-up config names (GDT here),
     * with its slot; then the TT splash, once the app has stored TT as the config's choice.
     */
    @Test
    public void theSplashOnReturnShowsTheSplashPositionsAd() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        MustDataConfigHelper.fetchMustData(screen.get(), false);
        assertTrue("no start config", Backend.idleUntil(() -> SpUtils.getInt(app, "config_sp_kaiping_exist", 0) == 1, 10000));
        java.lang.reflect.Field away = MyApplication.class.getDeclaredField("enterBAppTimes_AD");
        away.setAccessible(true);
        for (Class<? extends Activity> splashPage : java.util.Arrays.asList(GDTSplashActivity.class, TTSplashActivity.class)) {
            if (splashPage == TTSplashActivity.class) MyApplication.getSingleton().setAD_Param("toutiao");
            screen.pause().stop();
            away.set(null, System.currentTimeMillis() - 31 * 60 * 1000L);
            screen.restart().resume();
            final Intent[] splash = new Intent[1];
            assertTrue("no splash", Backend.idleUntil(() -> (splash[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
            assertEquals(splashPage.getName(), splash[0].getComponent().getClassName());
            FrameLayout shown = Robolectric.buildActivity(splashPage, splash[0]).create().get().findViewById(R.id.splash_container);
            assertTrue(splashPage.getName(), Backend.idleUntil(() -> shown.getChildCount() == 1, 5000));
        }
    }
}
