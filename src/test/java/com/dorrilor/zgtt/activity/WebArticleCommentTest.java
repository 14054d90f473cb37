/*
 * Opens an article in WebViewActivity through ActivityNavigator and calls the page's "mobile"
 * script interface directly to open the comment and reply dialogs. Each test types into the dialog
 * fragment tagged "comment" and sends. Posts are checked in the backend's "comments" table for
 * article 1001, and the reward popup is checked through the activity that the first comment
 * starts. setUp saves the user and the settings the screen reads. Every test must assign
 * controller, because tearDown shuts it down before closing the backend.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.State;

/** The comment dialogs: the article page's script opens the comment box and the reply box, and both are posted. */
@RunWith(RobolectricTestRunner.class)
public class WebArticleCommentTest {

    private Backend backend;
    private Application app;
    private State.User user;
    private ActivityController<WebViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The settings below are written to the application that useThisTestsApplication returns.
        app = Backend.useThisTestsApplication();
        user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
        // The saved host is the same AppUrl host that the article address is built from.
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
        // a registered user (not a guest) whose comments need no bound phone
        SpUtils.putSpInt(app, "is_tourists", 1);
        SpUtils.putSpInt(app, "sp_bind_phone_comment", 1);
        SpUtils.putInt(app, "artical_cpa", 1);
    }

    @After
    public void tearDown() {
        // The activity is taken down before the backend it talks to is closed.
        controller.pause().stop().destroy();
        backend.close();
    }

    private void send(String text) {
        // Idling the main looper lets the dialog fragment opened by the script call be added, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment box = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getDialog().findViewById(R.id.c_comment_input)).setText(text);
        box.getDialog().findViewById(R.id.c_comment_send).performClick();
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> comments() {
        // Comments are kept per article id; 1001 is the id in the article address.
        List<JsonObject> all = (List<JsonObject>) backend.server.state.table("comments").get("1001");
        // No list yet means no comment yet, so size checks start at 0 instead of failing on null.
        return all == null ? java.util.Collections.emptyList() : all;
    }

    @Test
    public void pageOpensTheCommentBoxThenTheReplyBoxAndBothArePosted() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The navigator starts the screen from a plain Activity; the intent it built is then taken
        // from that activity's shadow and used to build the real screen.
        ActivityNavigator.getInstance().openWebViewActivity(from,
                AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1001", 0, "1001", 0, "");
        controller = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        WebView web = controller.get().findViewById(R.id.web_detail);
        // The object the page's script reaches as "mobile"; calling it here does what the page's
        // script would do.
        AndroidJsUtils mobile = (AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile");

        mobile.toOpenCommentOneDialog();
        send("写得真好");
        assertTrue(Backend.idleUntil(() -> comments().size() == 1, 5000));
        JsonObject first = comments().get(0);
        assertEquals("写得真好", first.get("content").getAsString());

        // The reply box gets the first comment's pid and a name to reply to.
        mobile.toOpenCommentTwoDialog(first.get("pid").getAsString(), "读者");
        send("同意");
        assertTrue(Backend.idleUntil(() -> comments().size() == 2, 5000));
        // The reply's parent must be the pid of the comment it answers.
        assertEquals(first.get("pid").getAsInt(), comments().get(1).get("parent").getAsInt());
        assertEquals("同意", comments().get(1).get("content").getAsString());
    }

    @Test
    public void theFirstCommentsCoinsShowInThePopupWithThePagesAd() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.getInstance().openWebViewActivity(from,
                AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1001", 0, "1001", 0, "");
        controller = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        WebView web = controller.get().findViewById(R.id.web_detail);
        // The position 4 ad must be present on the backend before the page's answer carrying it is
        // awaited.
        assertTrue(Backend.idleUntil(() -> backend.server.state.table("ad_config").containsKey("4"), 5000));
        Backend.idleUntil(() -> false, 500); // the answer with the page's ad (position 4) reaches the page
        ((AndroidJsUtils) shadowOf(web).getJavascriptInterface("mobile")).toOpenCommentOneDialog();
        send("写得真好");
        Intent[] popup = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        assertTrue(Backend.idleUntil(() -> (popup[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(ReadRewardUIArtical.class.getName(), popup[0].getComponent().getClassName());
        JsonObject ad = (JsonObject) backend.server.state.table("ad_config").get("4");
        // The popup must be handed the posid of the position 4 ad.
        assertEquals(ad.get("ad_posid").getAsString(), popup[0].getBundleExtra("reward_dialog_bundle").getString("posid"));
        // the popup spells the reward out
        Activity shown = Robolectric.buildActivity(ReadRewardUIArtical.class, popup[0]).setup().get();
        assertEquals("评论奖励+10金币", ((android.widget.TextView) shown.findViewById(R.id.showtxt)).getText().toString());
    }
}
