/*
 * Robolectric tests of the task web screen. The first opens its URL with the user's cookie and the
 * "mobile" bridge, shows a loading view until the page finishes, shows a retry view when a load
 * fails and reloads when it is tapped, and closes from its toolbar. The second reaches the same
 * screen from settings, fetches the user-info page from the backend with the screen's cookie, and
 * calls the bridge's bindPhone with the argument the page's button carries. Each test keeps its
 * screen's controller for tearDown.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.dorrilor.zgtt.R;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A task page opens its URL with the user's cookie and the bridge, shows its loading view, retries and closes. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesScreenTest {

    private Backend backend;
    private Application app;
    /**
     * The task screen under test; tearDown destroys it.
     */
    private ActivityController<DoWebViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        // what the guest login and OPEN_APP leave behind: the openid and the pages' host
        SpUtils.putString(app, "username", "op7");
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void taskPageOpensWithCookieBridgeAndLoadingThenRetriesAndCloses() {
        String url = AppUrl.getHOST() + "weixin20/member/task.action";
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", url);
        // The screen is only created, so the URL it loads can be checked before start and resume.
        controller = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).create();
        DoWebViewActivity page = controller.get();
        WebView web = page.findViewById(R.id.web_do_detail);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        controller.start().resume();
        assertTrue(shadow.getJavascriptInterface("mobile") instanceof AndroidJsUtils);
        String cookie = CookieManager.getInstance().getCookie(url);
        assertNotNull(cookie);
        // The cookie set for the page carries the xz_jkd_appkey value, which starts with the
        // stored openid "op7" followed by "!android!".
        assertTrue(cookie, cookie.contains("xz_jkd_appkey=op7!android!"));
        View loading = page.findViewById(R.id.image_do_web_loading);
        // The loading view is shown from the start of the load and hidden by onPageFinished.
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, loading.getVisibility());

        // a failed load shows the retry view; a tap on it loads the page again
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", url);
        View retry = page.findViewById(R.id.ll_net_error_layout);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // The tap hides the retry layout again and loads the same URL a second time.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(url, shadow.getLastLoadedUrl());

        // The tap on the second toolbar menu text finishes the screen.
        page.findViewById(R.id.tv_tool_bar_menu2_text).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void userInfoPageFromSettingsBindsAPhone() throws Exception {
        // setUp's fixed openid and host are replaced with a real backend user and the backend's
        // own domain, so the settings screen opens a page that server can serve.
        SpUtils.putString(app, "username", backend.server.state.newUser().openid);
        SpUtils.putString(app, "sp_domin_host", backend.domain());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_setting_user_info_layout).performClick();
        controller = Robolectric.buildActivity(DoWebViewActivity.class, shadowOf(setting).getNextStartedActivity()).create();
        DoWebViewActivity page = controller.get();
        ShadowWebView shadow = shadowOf((WebView) page.findViewById(R.id.web_do_detail));
        String url = shadow.getLastLoadedUrl();
        controller.start().resume();
        // the page as the web view gets it, with the user's cookie; its 绑定手机 button calls the bridge
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Captures the single-quoted argument of the mobile.bindPhone call that the 绑定手机 link
        // makes.
        Matcher call = Pattern.compile("mobile\\.bindPhone\\('([^']*)'\\)\">绑定手机").matcher(html);
        assertTrue(html, call.find());
        ((AndroidJsUtils) shadow.getJavascriptInterface("mobile")).bindPhone(call.group(1));
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertNotNull(bind);
        // The bridge call starts BindPhoneActivity.
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
    }
}
