/*
 * Drives the JavaScript interface that DoWebViewActivity registers on its WebView under the name
 * "mobile", calling its methods straight from Java and checking what each call starts: another web
 * page, a local broadcast, the reward screen, the share sheet, a copied invitation link, or the
 * withdrawal poster screen. Each test builds the activity with a "doweb_bundle" extra whose
 * "loadUrl" names the page, takes the interface from the WebView's shadow and inspects started
 * intents, dialogs, the clipboard or the backend user's coins. setUp stores the user name and host
 * in SpUtils before any activity exists, and tearDown needs every test to have assigned
 * controller.
 */
package com.dorrilor.zgtt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.DoWebViewActivity;
import com.dorrilor.zgtt.activity.InIcomeNewActivity;
import com.dorrilor.zgtt.activity.ReadRewardUI;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.share.ShareActivity;
import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** A web page's script calls the bridge "mobile" (Robolectric runs no script, so the test calls it as the script would). */
@RunWith(RobolectricTestRunner.class)
public class WebJsBridgeTest {

    private Backend backend;
    private Application app;
    /**
     * Assigned by each test; tearDown calls pause, stop and destroy on it, so a test that leaves
     * it null fails in tearDown.
     */
    private ActivityController<DoWebViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        // Default user for tests that need no server account; the clipboard and withdrawal tests
        // overwrite it with a new user's openid before building the activity.
        SpUtils.putString(app, "username", "op7");
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
    }

    @After
    public void tearDown() {
        // The activity is torn down before the backend closes.
        controller.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void signPageCallsOpenScreensTellTheAppAndShowTheReward() {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", AppUrl.getHOST() + "task/userSign.action");
        controller = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).setup();
        DoWebViewActivity page = controller.get();
        WebView web = page.findViewById(R.id.web_do_detail);
        // The shadow returns the object added under "mobile"; the cast holds only because the
        // activity adds an AndroidJsUtils there.
        AndroidJsUtils mobile = (AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile");

        String next = AppUrl.getHOST() + "pddtask/pddTask.action";
        // Opening another page reuses the same extra layout, so the started intent carries the URL
        // under "doweb_bundle" and "loadUrl", as checked below.
        mobile.toDoWebViewActivity(next);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(next, opened.getBundleExtra("doweb_bundle").getString("loadUrl"));

        List<String> updates = new ArrayList<>();
        // Registered before the bridge call, because a broadcast sent before registration would
        // never reach this list.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent.getStringExtra("update"));
            }
        }, new IntentFilter("act_update_qiandao"));
        mobile.signStateQuestCenter("{\"ret\":\"ok\",\"profit\":10}");
        // LocalBroadcastManager.sendBroadcast hands delivery to a main-thread handler, so the
        // receiver runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.size());
        // The JSON string from the page arrives unchanged in the "update" extra, and exactly once.
        assertEquals("{\"ret\":\"ok\",\"profit\":10}", updates.get(0));

        mobile.rewardDialog("签到成功", "10", "");
        // The reward screen's start is read from the application's shadow, not the page's.
        Intent reward = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadRewardUI.class.getName(), reward.getComponent().getClassName());
        RewardParcel parcel = reward.getBundleExtra("reward_dialog_bundle").getParcelable("parcel");
        // The second argument, "10", is what lands in the parcel's txt field.
        assertEquals("10", parcel.txt);
    }

    @Test
    public void pageShareGoesToTheShareSheetWithTheWeChatLinkForWeChat() {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", AppUrl.getHOST() + "weixin20/member/recruit.action");
        controller = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).setup();
        WebView web = controller.get().findViewById(R.id.web_do_detail);
        AndroidJsUtils mobile = (AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile");

        // Arguments in order: title, description, an empty third value, the QQ link, the WeChat
        // link and the target "weixin".
        mobile.share("邀请好友", "一起读新闻", "", "http://qq.example/r", "http://wx.example/r", "weixin");
        Intent share = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Setting up ShareActivity with the received intent makes it start a system chooser and
        // finish itself, as the asserts below show.
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Text is the description, a newline, then the WeChat link rather than the QQ link,
        // because the target was "weixin".
        assertEquals("一起读新闻\nhttp://wx.example/r", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void shareNowOpensTheShareSheetWhoseLinkTargetCopiesTheInvitationLink() {
        // A fresh server user gives the invitation link an account to belong to.
        State.User user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", AppUrl.getHOST() + "weixin20/member/recruit.action");
        controller = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).setup();
        WebView web = controller.get().findViewById(R.id.web_do_detail);
        AndroidJsUtils mobile = (AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile");

        mobile.shareNow();
        // The share dialog is shown only after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Tapping the link target dismisses the sheet at once.
        sheet.findViewById(R.id.id_link).performClick();
        assertFalse(sheet.isShowing());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is awaited rather than checked at once; the copied text must begin with the
        // backend's domain.
        assertTrue(Backend.idleUntil(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(backend.domain()), 5000));
    }

    @Test
    public void theCashPagesWithdrawOpensTheWithdrawalPostersWhoseFirstShareOfTheDayPays() {
        State.User user = backend.server.state.newUser();
        // A non-guest user, so the share is paid; the coin count is read from this object after
        // the share.
        user.guest = false;
        SpUtils.putString(app, "username", user.openid);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", AppUrl.getHOST() + "weixin20/member/cash.action");
        controller = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).setup();
        WebView web = controller.get().findViewById(R.id.web_do_detail);
        AndroidJsUtils mobile = (AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile");

        mobile.jumpWithDraw();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(InIcomeNewActivity.class.getName(), opened.getComponent().getClassName());
        // The "tixian" type is what makes the income screen show the withdrawal title checked
        // below.
        assertEquals("tixian", opened.getStringExtra("type"));
        InIcomeNewActivity cash = Robolectric.buildActivity(InIcomeNewActivity.class, opened).setup().get();
        assertEquals("晒提现", ((TextView) cash.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        ViewPager pager = cash.findViewById(R.id.inicome_vp);
        // Three posters must load before the share button is usable.
        assertTrue("no posters", Backend.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 10000));
        // Read after the posters load, so only the share's credit counts in the difference.
        long before = user.coins;
        cash.findViewById(R.id.income_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.id_weixin).performClick();
        assertTrue(Backend.idleUntil(() -> user.coins > before, 10000));
        // The first increase must be exactly 50, not just any rise.
        assertEquals(before + 50, user.coins);
    }
}
