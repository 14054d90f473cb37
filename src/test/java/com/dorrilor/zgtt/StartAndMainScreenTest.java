/*
 * Drives the app's screens under Robolectric against a local stub server. Each test builds
 * activities from intents, clicks their views and advances the main looper. It then checks what
 * the server's state recorded, what SpUtils stored in preferences, or which activity or dialog
 * came next. The user and startMain helpers register a user in the server state and store its
 * openid as "username". They also fetch the start-up config before any main screen is built. The
 * run helper advances the looper in small steps, while follow, shows and clickableWithText walk
 * from screen to screen or view to view.
 */
package com.dorrilor.zgtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dorrilor.zgtt.activity.DoWebViewActivity;
import com.dorrilor.zgtt.activity.FontSettingActivity;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.PushDialogActivity;
import com.dorrilor.zgtt.activity.V2WelcomeActivity;
import com.dorrilor.zgtt.activity.fragment.view.impl.VideoFragment;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.ChannelEntity;
import com.dorrilor.zgtt.entity.PushActionDataEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.PrivacyDialog;
import com.dorrilor.zgtt.widget.dialog.QuitAnimatAdvertDialog;
import com.dorrilor.zgtt.widget.dragchennel.ChannelActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start, the main screen and its tabs, settings, push dialog, usage time. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainScreenTest {

    /**
     * Started anew for each test and closed in tearDown; its server.state holds the users and the
     * named tables the assertions read, and domain() gives the base address that expected URLs are
     * built from.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Every test shares this one application, so values SpUtils writes here are what the
        // activities built later read back.
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, so screens that check permissions go on
        // without asking.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Waits up to millis for the activity to start another one, then removes and returns that
     * intent; peekNextStartedActivity only looks, getNextStartedActivity pops, and the result is
     * null if nothing was started in time.
     */
    private Intent nextStarted(Activity activity, long millis) {
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, millis);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void welcomeLogsInAsGuestShowsThePrivacyDialogAndOpensMain() {
        // The launcher intent of the package, so the welcome screen starts as it would from the
        // home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        V2WelcomeActivity welcome = Robolectric.buildActivity(V2WelcomeActivity.class, launch).setup().get();
        // The lines below assume that by the time the privacy dialog shows, the guest login has
        // already stored its openid and token.
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog, 10000));
        String openid = SpUtils.getString(app, "username", "");
        assertFalse(openid.isEmpty());
        // The token kept under "sp_request_token_key" must equal the one the server issued to that
        // same openid.
        assertEquals(backend.server.state.users.get(openid).token, SpUtils.getString(app, "sp_request_token_key", ""));
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Agreeing lets the welcome screen move on; the wait below allows up to 20 seconds for it
        // to start MainActivity.
        privacy.findViewById(R.id.agree_button).performClick();
        Intent next = nextStarted(welcome, 20000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A guest of the stand-in, whose start-up config (OPEN_APP) the app has fetched. */
    private String guest() {
        // Returns the openid stored as "username", as user does.
        return user(true);
    }

    /**
     * Creates a server-side user and sets its guest flag. It saves the openid as "username" so the
     * app's requests act as that user, then fetches the start-up config. A non-empty
     * "config_sp_bottom_muen" is taken as the sign that the config arrived. MainActivity needs
     * this cached menu, so call this before building it.
     */
    private String user(boolean guest) {
        stubserver.State.User u = backend.server.state.newUser();
        u.guest = guest;
        String openid = u.openid;
        SpUtils.putString(app, "username", openid);
        MustDataConfigHelper.fetchMustData(null, false);
        // The empty default stands for not fetched yet; if it is still empty after 10 seconds the
        // test fails here.
        assertTrue(Backend.idleUntil(() -> !SpUtils.getString(app, "config_sp_bottom_muen", "").isEmpty(), 10000));
        return openid;
    }

    private MainActivity startMain() {
        return startMain(true);
    }

    /**
     * Pass false for a signed-in user; several tests rely on that, since guests get no update
     * check and no Mine-tab account.
     */
    private MainActivity startMain(boolean guest) {
        user(guest);
        // setup() runs the activity through create, start and resume before the looper is
        // advanced.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the presenter reads the cached menu half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A non-null helper shows that the bottom tabs were built from the cached menu.
        assertNotNull(main.getBottomFragmentHelper());
        return main;
    }

    @Test
    public void mainShowsTheServerTabsAndSwitchesBetweenThem() {
        MainActivity main = startMain();
        // The server's menu gives five tabs; the second tab's label, "Video", comes from that
        // config.
        assertEquals(5, main.getBottomFragmentHelper().size());
        assertEquals("Video", ((TextView) main.findViewById(R.id.a_tab2_text)).getText().toString());
        main.findViewById(R.id.ll_tab2_layout).performClick();
        // Positions count from zero, so the second tab is position 1.
        assertEquals(1, main.getCurrentTabPos());
        assertTrue(main.getBottomFragmentHelper().getFragment(1) instanceof VideoFragment);
        assertTrue(main.getBottomFragmentHelper().getFragment(1).isVisible());
        // Switching shows the chosen fragment and hides the first one rather than removing it.
        assertTrue(main.getBottomFragmentHelper().getFragment(0).isHidden());
    }

    @Test
    public void aTabAskedForBeforeTheMenuHasLoadedIsShownWhenItArrives() {
        user(true);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The intent arrives right after setup, before the 600 ms in which the menu is read. So
        // the tab asked for is pending until the tabs exist, and it must still be selected once
        // they do.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("targetTab", "1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, controller.get().getCurrentTabPos());
    }

    @Test
    public void backOffersTheQuitDialog() {
        MainActivity main = startMain();
        // Reads the private field quiteAdvertResponse by reflection and waits until it is set
        // before pressing back.
        assertTrue(Backend.idleUntil(() -> org.robolectric.util.ReflectionHelpers.getField(main, "quiteAdvertResponse") != null, 10000));
        // Calls onKeyDown directly instead of dispatching a key event, so only the activity's own
        // handling is tested.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuitAnimatAdvertDialog);
        // Back must only offer the dialog; the screen keeps running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void channelEditorSavesTheNewOrder() {
        // Three channels, with ids 1 to 3, parsed by Gson into the same entity the app stores.
        ChannelEntity bean = new Gson().fromJson("{\"channelItem\":[{\"art_typeid\":\"1\",\"art_typename\":\"推荐\"},"
                + "{\"art_typeid\":\"2\",\"art_typename\":\"科技\"},{\"art_typeid\":\"3\",\"art_typename\":\"体育\"}]}", ChannelEntity.class);
        // The channel type 11 is passed unchanged, next to the serialized bean.
        Intent intent = new Intent(app, ChannelActivity.class).putExtra("channel_type", 11).putExtra("bean", bean);
        ChannelActivity editor = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        android.view.ViewGroup mine = editor.findViewById(R.id.a_channel_mine);
        // The third cell of the "mine" grid holds the third channel; its child at index 1 is the
        // view clicked.
        android.view.ViewGroup third = (android.view.ViewGroup) mine.getChildAt(2);
        third.getChildAt(1).performClick();
        editor.findViewById(R.id.a_channel_close).performClick();
        // Closing the editor writes the order as JSON under "sp_art_channel_new". The order 1, 2,
        // 3 becomes 1, 3, 2: the clicked channel moved up one place.
        ChannelEntity saved = new Gson().fromJson(SpUtils.getString(app, "sp_art_channel_new", ""), ChannelEntity.class);
        assertEquals("体育", saved.getChannelItem().get(1).getArt_typename());
        assertEquals("科技", saved.getChannelItem().get(2).getArt_typename());
    }

    @Test
    public void fontSizeChosenIsSaved() {
        FontSettingActivity font = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        // The radio button must be checked and then confirmed; only the OK button stores the
        // choice.
        font.findViewById(R.id.rb_font_setting_l).performClick();
        font.findViewById(R.id.btn_font_setting_ok).performClick();
        // The default of 1 differs from the expected 2, so a value that was never saved fails the
        // check.
        assertEquals(2, SpUtils.getInt(app, "font_size_setting", 1));
    }

    @Test
    public void pushLookOpensTheWebPage() {
        // A "web" push whose message URL points at the test server's activity page.
        PushActionDataEntity bean = new Gson().fromJson("{\"action_type\":\"web\",\"articevideo\":\"0\",\"msgurl\":\""
                + backend.domain() + "/weixin20/member/activity.action\",\"msgid\":\"7\"}", PushActionDataEntity.class);
        Intent intent = new Intent(app, PushDialogActivity.class).putExtra("title", "t").putExtra("content", "c").putExtra("bean", bean);
        PushDialogActivity push = Robolectric.buildActivity(PushDialogActivity.class, intent).setup().get();
        push.findViewById(R.id.look).performClick();
        // Read without waiting: the click starts DoWebViewActivity straight away, with the URL in
        // the "doweb_bundle" extras.
        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("doweb_bundle");
        assertTrue(bundle.getString("loadUrl").endsWith("activity.action"));
    }

    @Test
    public void anArticlePushWithoutATemplateOpensItsPage() {
        // An "article" push with articevideo "0" and a page URL in place of a template.
        PushActionDataEntity bean = new Gson().fromJson("{\"action_type\":\"article\",\"articevideo\":\"0\",\"msgurl\":\""
                + backend.domain() + "/newmobile/artPage.action?artid=1001\",\"msgid\":\"8\"}", PushActionDataEntity.class);
        Intent intent = new Intent(app, PushDialogActivity.class).putExtra("title", "t").putExtra("content", "c").putExtra("bean", bean);
        PushDialogActivity push = Robolectric.buildActivity(PushDialogActivity.class, intent).setup().get();
        push.findViewById(R.id.look).performClick();
        Intent next = shadowOf(push).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.dorrilor.zgtt.activity.WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The push's articevideo value reaches WebViewActivity unchanged, as "articalVideoId" in
        // the "web_detail" bundle.
        assertEquals("0", next.getBundleExtra("web_detail").getString("articalVideoId"));
    }

    @Test
    public void welcomeUploadsYesterdaysUsageTimeInSeconds() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -1);
        // The row key uses yyyyMMdd and the update below uses yyyy-MM-dd; both are built from the
        // same Calendar, so they name the same day.
        String yesterday = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(day.getTime());
        JkdDBManager.getInstance().createNewDay(yesterday);
        // Stores 125400 as yesterday's read time; the server is expected to receive 125, that is
        // 125400 divided by 1000.
        JkdDBManager.getInstance().updateToadyReadTimes(
                new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(day.getTime()), 125400);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(V2WelcomeActivity.class, launch).setup();
        java.util.Map<String, Object> live = backend.server.state.table("user_live");
        // The server's "user_live" table is keyed by openid, a bar, then the yyyyMMdd day.
        assertTrue(Backend.idleUntil(() -> live.containsKey(SpUtils.getString(app, "username", "") + "|" + yesterday), 10000));
        com.google.gson.JsonObject sent = (com.google.gson.JsonObject) live.get(SpUtils.getString(app, "username", "") + "|" + yesterday);
        assertEquals(125, sent.get("livetime").getAsLong());
    }

    /** Lets the app's clock run (its delayed tasks) while the stand-in answers. */
    private static void run(long millis) {
        // Advances app time in 50 ms steps: run(1500) means 30 steps of looper time and about 150
        // ms of real sleep. The sleeps give the server's answers real time to arrive and be
        // posted. An interrupt ends the loop early.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Depth-first search for visible text. isShown is false when the view or any ancestor is
     * hidden or detached, so hidden branches are skipped. The match is a substring, unlike
     * clickableWithText, which needs the whole text.
     */
    private static boolean shows(android.view.View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // A JVM-wide property for the server's reported version; the finally block clears it so
        // later tests get the default.
        System.setProperty("stub.app.version", "100000");
        try {
            MainActivity main = startMain(false);
            // Gives the update check, a network round trip, 1.5 seconds of app time to put its
            // dialog up.
            run(1500);
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("updateAppDialog"));
        } finally {
            System.clearProperty("stub.app.version");
        }
    }

    @Test
    public void updateNowOnTheWelcomeUpdateDialogOpensMainOnce() {
        System.setProperty("stub.app.version", "100000");
        try {
            // a signed-in user (guests get no update check) past the first-run privacy dialog
            stubserver.State.User u = backend.server.state.newUser();
            u.guest = false;
            SpUtils.putString(app, "username", u.openid);
            // With this flag already set, the welcome screen skips its first-run privacy dialog.
            SpUtils.putInt(app, "sp_one_use_app", 1);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            V2WelcomeActivity welcome = Robolectric.buildActivity(V2WelcomeActivity.class, launch).setup().get();
            assertTrue(Backend.idleUntil(() -> welcome.getSupportFragmentManager().findFragmentByTag("updateAppDialog") != null, 10000));
            android.support.v4.app.DialogFragment update = (android.support.v4.app.DialogFragment)
                    welcome.getSupportFragmentManager().findFragmentByTag("updateAppDialog");
            update.getDialog().findViewById(R.id.btn_update_now).performClick();
            // Gives any delayed or repeated navigation time to happen before the started intents
            // are counted.
            run(3000);
            int mains = 0;
            // Drains every intent the welcome screen started. Intents without a component are
            // skipped, and MainActivity starts are counted. Exactly one means the update click did
            // not open the main screen twice.
            for (Intent next; (next = shadowOf(welcome).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) mains++;
            }
            assertEquals(1, mains);
        } finally {
            System.clearProperty("stub.app.version");
        }
    }

    @Test
    public void aUserOnTheNewestVersionGetsNoUpdatePopup() {
        MainActivity main = startMain(false);
        run(1500);
        // Without the property the server reports the app's own version, so no update dialog may
        // appear.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("updateAppDialog"));
    }

    @Test
    public void theTimeBoxOpensForCoinsAndStartsTheNextCountdown() {
        MainActivity main = startMain(false);
        stubserver.State.User u = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        long before = u.coins;
        main.findViewById(R.id.rl_lingqu_par).performClick();
        run(1500);
        // One opening of the box adds 30 coins and stores the next countdown as 10 × 60 × 1000 =
        // 600000 ms.
        assertEquals(before + 30, u.coins);
        assertEquals(10 * 60 * 1000L, SpUtils.getLong(app, "sp_time_countdown_all", 0L));
        // A second click while that countdown runs must leave the coins at before + 30.
        main.findViewById(R.id.rl_lingqu_par).performClick();
        run(1500);
        assertEquals(before + 30, u.coins);
    }

    @Test
    public void theHomeSignEntryShowsUntilTheUserHasSignedInToday() {
        MainActivity main = startMain(false);
        stubserver.State.User u = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        long before = u.coins;
        // Before today's sign-in, the home sign entry must be visible.
        assertTrue(main.findViewById(R.id.home_qiandao_par).isShown());
        main.findViewById(R.id.home_qiandao_iv).performClick();
        // the sign-in popup (it closes itself after two seconds)
        assertTrue(Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.native_reward_title) != null, 10000));
        // The popup's title must be exactly this text.
        assertEquals("签到奖励", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.native_reward_title)).getText().toString());
        run(500);
        // The sign-in credits coins on the server, after which the entry is hidden.
        assertTrue(u.coins > before);
        assertFalse(main.findViewById(R.id.home_qiandao_par).isShown());
    }

    @Test
    public void logOutReturnsToAFreshGuestOnTheHomeTab() {
        String old = user(false);
        com.dorrilor.zgtt.activity.SettingActivity setting = Robolectric.buildActivity(com.dorrilor.zgtt.activity.SettingActivity.class).setup().get();
        // The click handler is called with a null view; logging out is given 3 seconds to create
        // and store a new guest.
        setting.zhuxiao(null);
        run(3000);
        String now = SpUtils.getString(app, "username", "");
        assertFalse(now.isEmpty());
        assertFalse(old.equals(now));
        // The new openid must belong to a fresh server-side user that is marked as a guest.
        assertTrue(backend.server.state.users.get(now).guest);
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Logout returns to MainActivity with "targetTab" "0", the first tab.
        assertEquals("0", next.getStringExtra("targetTab"));
    }

    @Test
    public void theLocationOfTheLocationServiceIsReported() {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        // The GPS provider's last known location is set before the main screen starts, so the app
        // finds it when it asks.
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        startMain(false);
        String openid = SpUtils.getString(app, "username", "");
        run(1500);
        com.google.gson.JsonObject where = (com.google.gson.JsonObject) backend.server.state.table("positions").get(openid);
        assertNotNull(where);
        // The server's "positions" table is keyed by openid, and the latitude is compared as the
        // string the server stored.
        assertEquals("31.23", where.get("latitude").getAsString());
    }

    @Test
    public void settingsShowTheAppVersionStoreTheSwitchesClearTheCacheAndOpenAccountRemoval() throws Exception {
        user(false);
        java.io.File cached = new java.io.File(app.getCacheDir(), "a-cached.bin");
        // A 4096-byte file in the cache directory, so clearing the cache has something to delete.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        com.dorrilor.zgtt.activity.SettingActivity setting = Robolectric.buildActivity(com.dorrilor.zgtt.activity.SettingActivity.class).setup().get();
        // This text must match the app's version name exactly.
        assertEquals("1.0.1", ((TextView) setting.findViewById(R.id.tv_check_app_update_sub)).getText().toString());
        android.widget.CompoundButton reward = setting.findViewById(R.id.swc_notify_jiangli);
        reward.setChecked(!reward.isChecked());
        // The default passed to get is the opposite of the switch's new state, so the check fails
        // if nothing was stored under "sp_jiangli_tixing_".
        assertEquals(reward.isChecked(), SpUtils.get(app, "sp_jiangli_tixing_", !reward.isChecked()));
        setting.findViewById(R.id.ll_setting_clear_cache_layout).performClick();
        assertFalse(cached.exists());
        // After clearing, the cache size reads as zero.
        assertEquals("0B", ((TextView) setting.findViewById(R.id.tv_setting_clear_chache_sub)).getText().toString());
        setting.findViewById(R.id.ll_setting_written_off_layout).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(com.dorrilor.zgtt.activity.WrittenOffActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsAboutOpensTheServersPage() {
        user(false);
        com.dorrilor.zgtt.activity.SettingActivity setting = Robolectric.buildActivity(com.dorrilor.zgtt.activity.SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_setting_about_us_layout).performClick();
        Bundle page = shadowOf(setting).getNextStartedActivity().getBundleExtra("doweb_bundle");
        // The about page must be the server domain followed by this exact path.
        assertEquals(backend.domain() + "/jkd/weixin20/member/about.action", page.getString("loadUrl"));
    }

    @Test
    public void theNoWifiPicturesChoiceIsPreselectedWhenTheDialogOpensAgain() {
        user(false);
        com.dorrilor.zgtt.activity.SettingActivity setting = Robolectric.buildActivity(com.dorrilor.zgtt.activity.SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_setting_no_wifi_image_set).performClick();
        android.widget.ListView choices = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 2 (view, position and id are all that item) in the list dialog.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        setting.findViewById(R.id.ll_setting_no_wifi_image_set).performClick();
        // Reopening builds a new dialog, and the saved choice must come back checked at position
        // 2.
        assertEquals(2, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void aGuestTappingAMineRowIsToldToLogInFirst() {
        MainActivity main = startMain(true);
        main.findViewById(R.id.ll_tab5_layout).performClick();
        run(1500);
        // The row is found by its exact label; a guest's click must open the login prompt instead
        // of settings.
        clickableWithText(main.getWindow().getDecorView(), "设置").performClick();
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_content);
        assertEquals("登录后才能使用此功能", prompt.getText().toString());
    }

    @Test
    public void afterAnSmsLoginFromTheMineTabSettingsShowTheUserWhoLoggedIn() {
        MainActivity main = startMain(true);
        main.findViewById(R.id.ll_tab5_layout).performClick();
        run(1500);
        // the Mine tab's login entry (it finishes the main screen), then the login page's phone entry
        main.findViewById(R.id.b_mine_login).performClick();
        // follow builds the next screen from the intent the previous one started, so each step of
        // the login runs as a fresh activity.
        com.dorrilor.zgtt.activity.LoginActivity entry = follow(main, com.dorrilor.zgtt.activity.LoginActivity.class);
        entry.findViewById(R.id.ll_login_phone).performClick();
        String phone = "13800000009";
        com.dorrilor.zgtt.activity.VerifyPasswordLoginActivity login = follow(entry, com.dorrilor.zgtt.activity.VerifyPasswordLoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.bind_phone_number_input)).setText(phone);
        TextView send = login.findViewById(R.id.bind_phone_send_code);
        send.performClick();
        // The server keeps the code it sent for each phone in its "smscode" table, under the phone
        // number.
        java.util.Map<String, Object> codes = backend.server.state.table("smscode");
        assertTrue(Backend.idleUntil(() -> codes.containsKey(phone), 10000));
        String code = (String) codes.get(phone);
        // the send button counts down
        assertTrue(Backend.idleUntil(() -> !send.isEnabled(), 5000));
        ((android.widget.EditText) login.findViewById(R.id.bind_phone_code_input)).setText("000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.ll_phone_login_btn).performClick();
        // The wrong code must be rejected with this toast before the real code is tried.
        assertTrue(Backend.idleUntil(() -> "手机号登陆失败验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        ((android.widget.EditText) login.findViewById(R.id.bind_phone_code_input)).setText(code);
        login.findViewById(R.id.ll_phone_login_btn).performClick();
        // Only the correct code finishes the login screen and binds the phone to the stored user.
        assertTrue(Backend.idleUntil(() -> login.isFinishing(), 10000));
        stubserver.State.User u = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        assertEquals(phone, u.mobile);
        // The login screen started MainActivity; its tabs get 600 ms to load, as in startMain.
        MainActivity home = follow(login, MainActivity.class);
        run(600);
        home.findViewById(R.id.ll_tab5_layout).performClick();
        run(1500);
        clickableWithText(home.getWindow().getDecorView(), "设置").performClick();
        com.dorrilor.zgtt.activity.SettingActivity setting = follow(home, com.dorrilor.zgtt.activity.SettingActivity.class);
        // Settings must show the nickname the server holds for the user who just logged in.
        assertEquals(u.nickname, ((TextView) setting.findViewById(R.id.tv_setting_user_nick)).getText().toString());
    }

    @Test
    public void theHomeTabShowsHotWordsAndOpensTheChannelEditor() {
        MainActivity main = startMain(false);
        run(1000);
        String hint = ((TextView) main.findViewById(R.id.tv_main_tool_bar_search_hint)).getText().toString();
        // The search hint must contain a "|"; the hint itself is the failure message.
        assertTrue(hint, hint.contains("|"));
        main.findViewById(R.id.more_title_down_image).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), editor.getComponent().getClassName());
        // The editor intent carries the channel list as a Serializable extra, with the same first
        // channel as in the saved JSON.
        ChannelEntity channels = (ChannelEntity) editor.getSerializableExtra("bean");
        assertEquals("推荐", channels.getChannelItem().get(0).getArt_typename());
    }

    @Test
    public void theComeBackPopupShowsAfterAQuarterOfAnHourInTheBackground() {
        user(true);
        // A value of 1 under "user_back_req" is set before the main screen is built.
        SpUtils.putInt(app, "user_back_req", 1);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        run(600);
        controller.pause().stop();
        // Sixteen minutes in the background, past the quarter hour the test name states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        Intent popup = null;
        // Polls for at most 60 rounds of run(100), that is 6 seconds of app time. Each round
        // checks the next activity started on the application for BackNewUserUI.
        for (int i = 0; i < 60 && popup == null; i++) {
            run(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(com.dorrilor.zgtt.widget.dialog.BackNewUserUI.class.getName())) {
                popup = next;
            }
        }
        assertNotNull(popup);
        // The popup gets its response as the Serializable "bean", and its show_box must be 1.
        assertEquals(1, ((com.dorrilor.zgtt.net.response.LogoutResp) popup.getSerializableExtra("bean")).getShow_box());
    }

    /** Builds the activity that {@code from} started, from its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Pops the started intent, so a second follow on the same activity needs a second start.
        // The check fails first if a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The new activity is set up from that intent, so it gets the same extras the app put in.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Depth-first, in child order: returns the first visible TextView whose whole text equals
     * text, or its nearest ancestor with a click listener. Returns null if none matches or no such
     * ancestor exists.
     */
    private static android.view.View clickableWithText(android.view.View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            android.view.View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                // Stops at the top of the hierarchy, where the parent is no longer a View.
                v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = clickableWithText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theMineTabsRecruitButtonOpensTheRecruitPage() {
        MainActivity main = startMain(false);
        main.findViewById(R.id.ll_tab5_layout).performClick();
        run(1500);
        // A whole-text match on the label; its clickable row opens the recruit page.
        clickableWithText(main.getWindow().getDecorView(), "收徒").performClick();
        Bundle page = shadowOf(main).getNextStartedActivity().getBundleExtra("doweb_bundle");
        // The recruit page must be the server domain followed by this exact path.
        assertEquals(backend.domain() + "/jkd/weixin20/member/recruit.action", page.getString("loadUrl"));
    }

    @Test
    public void theMineTabShowsTheServersAccountAndAMenuEntryOpensItsPage() {
        MainActivity main = startMain(false);
        stubserver.State.User u = backend.server.state.users.get(SpUtils.getString(app, "username", ""));
        // Set before the tab is opened, so the account data the tab loads already carries 4321
        // coins.
        u.coins = 4321;
        main.findViewById(R.id.ll_tab5_layout).performClick();
        run(1500);
        // the user row, the coins and the module's title are bound
        assertTrue(shows(main.getWindow().getDecorView(), u.nickname));
        assertTrue(shows(main.getWindow().getDecorView(), "4321"));
        assertTrue(shows(main.getWindow().getDecorView(), "常用功能"));
        android.view.View collection = clickableWithText(main.getWindow().getDecorView(), "我的收藏");
        assertNotNull(collection);
        collection.performClick();
        // The menu entry opens V2CollectionActivity.
        assertEquals(com.dorrilor.zgtt.activity.collection.V2CollectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
