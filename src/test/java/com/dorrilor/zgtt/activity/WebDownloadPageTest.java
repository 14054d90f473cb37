/*
 * Robolectric test of an app download started from a web page. A bridge call on the task page
 * opens the download screen, and that screen's WebView download listener is fired with an APK
 * link. The test then waits for the screen to start an install Intent and checks the single
 * finished-download notification. Both screens' controllers are kept so that tearDown can destroy
 * them in reverse order of opening.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/** A web page's app link downloads with its notification and then offers to install. */
@RunWith(RobolectricTestRunner.class)
public class WebDownloadPageTest {

    private Backend backend;
    private Application app;
    /**
     * The task page that holds the "mobile" bridge, built in the test; tearDown destroys it after
     * the download screen.
     */
    private ActivityController<DoWebViewActivity> taskPage;
    /**
     * The download screen opened by the bridge call; tearDown destroys it first.
     */
    private ActivityController<DownloadWebActivity> downloadPage;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        SpUtils.putString(app, "username", backend.server.state.newUser().openid);
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
    }

    @After
    public void tearDown() {
        downloadPage.pause().stop().destroy();
        taskPage.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void apkLinkDownloadsWithNotificationAndOffersToInstall() {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", AppUrl.getHOST() + "weixin20/member/task.action");
        taskPage = Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent(app, DoWebViewActivity.class).putExtra("doweb_bundle", bundle)).setup();
        WebView taskWeb = taskPage.get().findViewById(R.id.web_do_detail);
        // The object registered on the task page's WebView under the name "mobile" is the
        // AndroidJsUtils bridge, and the test calls it directly as the page script would.
        AndroidJsUtils mobile = (AndroidJsUtils) shadowOf(taskWeb).getJavascriptInterface("mobile");

        String pageUrl = AppUrl.getHOST() + "weixin20/station/download.action";
        mobile.toDownloadWebActivity(pageUrl);
        // The bridge call leaves the started Intent on the task page; the download screen is built
        // from exactly that Intent.
        Intent opened = shadowOf(taskPage.get()).getNextStartedActivity();
        downloadPage = Robolectric.buildActivity(DownloadWebActivity.class, opened).setup();
        WebView web = downloadPage.get().findViewById(R.id.a_web_view);
        ShadowWebView shadow = shadowOf(web);
        // The download screen loads the URL handed to the bridge unchanged.
        assertEquals(pageUrl, shadow.getLastLoadedUrl());

        // Fires the listener as a WebView would for a link to an APK: the URL, a user agent, an
        // empty Content-Disposition, the package-archive MIME type and a content length of 0.
        shadow.getDownloadListener().onDownloadStart(AppUrl.getHOST() + "weixin20/station/app.apk",
                "robolectric", "", "application/vnd.android.package-archive", 0);
        // The download runs against the backend off the main thread, so the test polls for up to
        // 10000 ms until the screen has started its next activity.
        assertTrue(Backend.idleUntil(() -> shadowOf(downloadPage.get()).peekNextStartedActivity() != null, 10000));
        Intent install = shadowOf(downloadPage.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is left, and its text reports a successful download.
        assertEquals(1, shadowOf(nm).size());
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("下载成功!", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
