/*
 * Opens the Baidu video page the way the feed does, through ActivityNavigator from a plain host
 * Activity, writes a comment in its dialog, and checks two results: the backend's comments table
 * holds the text under article 2005, and the WebView was last sent a
 * javascript:refreshCommentList( URL containing it. start signs in a fresh non-guest user and
 * stores the tourist and phone-bind flags before the page is built.
 */
package com.dorrilor.zgtt.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.BDVideoDetailActivity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.State;

/** The Baidu video page, opened as the feed opens it: a comment written on it is stored and handed to the page's comment list. */
@RunWith(RobolectricTestRunner.class)
public class VideoBaiduPageTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        State.User user = backend.server.state.newUser();
        user.guest = false;
        SpUtils.putString(app, "username", user.openid);
        SpUtils.putInt(app, "is_tourists", 1);
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aCommentIsStoredAndShownInThePage() {
        // A bare Activity is enough as the launching context; its shadow records the intent the
        // navigator starts.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL's articleid and the "2005" argument both name the item whose comments are
        // checked below.
        ActivityNavigator.getInstance().openBDVideoDetail(feed, backend.domain() + "/newmobile/videoPage.action?articleid=2005",
                "title", "text", "", 0, "2005", "101", 0, "10", "", "", "101", "101", "");
        Intent opened = shadowOf(feed).getNextStartedActivity();
        BDVideoDetailActivity page = Robolectric.buildActivity(BDVideoDetailActivity.class, opened).setup().visible().get();
        // Tapping the write area opens the dialog that holds the content field and send button
        // used next.
        page.findViewById(R.id.ll_web_write_comment_layout).performClick();
        ((EditText) page.findViewById(R.id.dialog_comment_content)).setText("百度视频的评论");
        page.findViewById(R.id.dialog_comment_send).performClick();
        assertTrue("stored", Backend.idleUntil(() -> {
            // The stored list is turned into a string, so the check finds the text in whatever
            // form the entries take.
            Object list = backend.server.state.table("comments").get("2005");
            return list != null && String.valueOf(list).contains("百度视频的评论");
        }, 10000));
        android.webkit.WebView web = page.findViewById(R.id.web_detail);
        assertTrue("shown in the page's list", Backend.idleUntil(() -> {
            // The page passes the new list to its script by loading a javascript: URL, which the
            // shadow keeps as the last loaded URL.
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith("javascript:refreshCommentList(") && url.contains("百度视频的评论");
        }, 10000));
    }
}
