/*
 * Checks that MainActivity reads an app link from the clipboard when it comes to the front and
 * starts WebViewActivityOld with a web_detail bundle. An artPage link with artid 1002 must become
 * the article page for id 1002, and the clipboard must be emptied. A second link with artid 2015,
 * seen after a pause and resume, must become the video page with loadType 1.
 */
package com.dorrilor.zgtt.proconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.WebViewActivityOld;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;

/** An article (or video) link of the app copied to the clipboard opens that article (or video) when the main screen comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class WebClipboardArticleTest {

    /**
     * A fresh server for each test, closed in tearDown.
     */
    private Backend backend;
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        // The user only provides the openid stored as username.
        State.User user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void copiedArticleLinkOpensTheArticleAndIsCleared() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Set before the activity is built so the very first resume finds the link.
        clipboard.setPrimaryClip(ClipData.newPlainText("link",
                AppUrl.getHOST() + "newmobile/artPage.action?artid=1002&from=op999"));
        // setup() resumes the activity, which brings the main screen to the front.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // Peeks rather than takes, so the intent stays queued for getNextStartedActivity below.
        assertTrue(Backend.idleUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && WebViewActivityOld.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
        Bundle detail = shadowOf(main).getNextStartedActivity().getBundleExtra("web_detail");
        assertNotNull(detail);
        // The artid 1002 of the copied link reappears as id=1002 in the article page URL.
        assertEquals(AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1002", detail.getString("loadUrl"));
        assertEquals("1002", detail.getString("articalVideoId"));
        // The clip is read back as empty text, so the link is overwritten rather than left for the
        // next resume.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a copied link to a mini video opens it as a video
        clipboard.setPrimaryClip(ClipData.newPlainText("link", AppUrl.getHOST() + "newmobile/artPage.action?artid=2015"));
        // Pausing and resuming brings the screen to the front again, which prompts a second
        // clipboard check.
        controller.pause().resume();
        assertTrue(Backend.idleUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && WebViewActivityOld.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
        detail = shadowOf(main).getNextStartedActivity().getBundleExtra("web_detail");
        assertEquals(AppUrl.getHOST() + "weixin20/station/cnzzinVideo.action?id=2015", detail.getString("loadUrl"));
        // The link has the same form as the first, yet artid 2015 must open the video page with
        // loadType 1.
        assertEquals(1, detail.getInt("loadType"));
    }
}
