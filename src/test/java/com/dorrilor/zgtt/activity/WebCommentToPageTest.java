/*
 * Robolectric tests that open each web screen able to post a comment, send one fixed text through
 * its comment bar or dialog, and read back what its page script receives. The advert article, old
 * article, web video and Baidu screens (the Baidu one for both load types) are run against the
 * stub backend that setUp starts. Every test ends in the same check: the last javascript: address
 * the screen loads into its WebView must call refreshCommentList with a JSON object whose content
 * equals the typed text. open keeps the controller of the screen it builds so that tearDown can
 * destroy it.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.StringReader;

/** The web article and video screens hand the comment just written to their page's script as typed. */
@RunWith(RobolectricTestRunner.class)
public class WebCommentToPageTest {

    /** A quote, and a %XX that the page's browser would decode out of a javascript: address. */
    private static final String TYPED = "他说\"好\"，原文见 https://example.com/s?q=%E5%A5%BD";

    /**
     * Stub server started fresh for every test; its state is where the test users are created, and
     * tearDown closes it.
     */
    private Backend backend;
    private Application app;
    /**
     * The screen opened last by open; tearDown destroys only this one, so every test here opens at
     * least one screen.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        // The openid of a newly created backend user becomes the logged-in username, and the
        // pages' host is stored under sp_domin_host.
        SpUtils.putString(app, "username", backend.server.state.newUser().openid);
        SpUtils.putString(app, "sp_domin_host", AppUrl.getHOST());
        // a registered user with a phone: the comment gates let the tap through
        SpUtils.putInt(app, "is_tourists", 1);
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
    }

    @After
    public void tearDown() {
        // The screen is taken down through pause, stop and destroy before the backend closes, so
        // it has no server left to reach while it winds down.
        controller.pause().stop().destroy();
        backend.close();
    }

    /**
     * setup() runs the screen through create, start and resume. The controller is stored so
     * tearDown can destroy the screen later.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    /**
     * Runs a navigator call from a bare Activity and returns the Intent it started, so the screen
     * is opened with the same extras the app itself would pass. If the call starts nothing, the
     * result is null.
     */
    private Intent launched(java.util.function.Consumer<Activity> launcher) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The text typed into the screen's comment dialog (tag "comment"), sent. */
    private static void sendInDialog(FragmentActivity screen, String text) {
        // The earlier tap only schedules the dialog fragment, so the main looper is idled first;
        // without this, findFragmentByTag would not find the "comment" fragment.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment box = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getDialog().findViewById(R.id.c_comment_input)).setText(text);
        box.getDialog().findViewById(R.id.c_comment_send).performClick();
    }

    /** The text typed into the screen's own comment bar, sent. */
    private static void sendInBar(Activity screen, String text) {
        // The tap on the write-comment layout opens the screen's own input, which is then filled
        // and sent.
        screen.findViewById(R.id.ll_web_write_comment_layout).performClick();
        ((EditText) screen.findViewById(R.id.dialog_comment_content)).setText(text);
        screen.findViewById(R.id.dialog_comment_send).performClick();
    }

    /** The object the page's function gets, read from the javascript: address as the page's browser reads it. */
    private static JsonObject thePageGets(WebView web, String function) {
        // Polls for up to 10000 ms until the last loaded address starts with "javascript:" +
        // function + "(". String.valueOf lets the check run while nothing has been loaded yet.
        assertTrue(function + " called", Backend.idleUntil(() ->
                String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:" + function + "("), 10000));
        // Uri.decode removes the %XX escapes as the browser would. For the content to equal TYPED,
        // which itself contains %E5%A5%BD, the screen must have escaped that % so that this step
        // gives it back unchanged.
        String call = Uri.decode(shadowOf(web).getLastLoadedUrl().substring("javascript:".length()));
        // Strips "refreshCommentList(" and the closing ")", which leaves the single argument. For
        // example, refreshCommentList('{"content":"x"}') becomes '{"content":"x"}'.
        JsonReader literal = new JsonReader(new StringReader(call.substring(function.length() + 1, call.length() - 1)));
        literal.setLenient(true); // a script string literal, quoted either way
        // Gson reads the literal as one Java string and undoes its escapes, such as the \" around
        // 好. That string is then parsed as the JSON object the page's function works with.
        return JsonParser.parseString(new Gson().<String>fromJson(literal, String.class)).getAsJsonObject();
    }

    @Test
    public void theAdvertArticlePageGetsTheCommentAsTyped() {
        // Article 1001 on the app host is opened through the navigator. This screen has an inline
        // comment bar, so the text goes through sendInBar.
        AdvertWebViewActivity1 page = open(AdvertWebViewActivity1.class, launched(a -> ActivityNavigator.getInstance()
                .openAdvertWebView(a, AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1001", "1001", "10", 0)));
        sendInBar(page, TYPED);
        assertEquals(TYPED, thePageGets(page.findViewById(R.id.web_detail), "refreshCommentList").get("content").getAsString());
    }

    @Test
    public void theOldArticlePageGetsTheCommentAsTyped() {
        // On this screen the tap on the write-comment layout shows the dialog tagged "comment",
        // which sendInDialog then fills.
        WebViewActivityOld page = open(WebViewActivityOld.class, launched(a -> ActivityNavigator.getInstance()
                .openWebViewActivity(a, AppUrl.getHOST() + "weixin20/station/cnzzinArticle.action?id=1001", 0, "1001", 0, "")));
        page.findViewById(R.id.ll_web_write_comment_layout).performClick();
        sendInDialog(page, TYPED);
        assertEquals(TYPED, thePageGets(page.findViewById(R.id.web_detail), "refreshCommentList").get("content").getAsString());
    }

    @Test
    public void theWebVideoPageGetsTheCommentAsTyped() {
        // The video screen reads a serialized DatasBean from the bundle. Its page URL points at
        // the backend's own domain, and its picture is left empty.
        ArtListResponse.DatasBean video = new ArtListResponse.DatasBean();
        video.setArt_id("2001");
        video.setArt_url(backend.domain() + "/newmobile/videoPage.action?articleid=2001");
        video.setArt_pic("");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", video);
        WebVideoDetailActivity page = open(WebVideoDetailActivity.class,
                new Intent(app, WebVideoDetailActivity.class).putExtra("video_detail_bundle", bundle));
        page.findViewById(R.id.ll_web_write_comment_layout).performClick();
        sendInDialog(page, TYPED);
        assertEquals(TYPED, thePageGets(page.findViewById(R.id.webview), "refreshCommentList").get("content").getAsString());
    }

    /** The Baidu page posts an article's comment itself and a video's through the comment presenter. */
    @Test
    public void theBaiduPageGetsTheCommentAsTypedOnAnArticleAndOnAVideo() {
        // The same check runs twice, with loadType 0 and 1, for the article and video paths that
        // the javadoc names.
        for (int loadType : new int[]{0, 1}) {
            // open overwrites controller, so the screen from the previous pass is destroyed here;
            // tearDown then destroys only the last one.
            if (controller != null) controller.pause().stop().destroy();
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", backend.domain() + "/newmobile/artPage.action?artid=1008");
            bundle.putString("articalVideoId", "1008");
            bundle.putInt("loadType", loadType);
            BDArticleDetailActivity page = open(BDArticleDetailActivity.class,
                    new Intent(app, BDArticleDetailActivity.class).putExtra("web_detail", bundle));
            sendInBar(page, TYPED);
            // The loadType is put into the failure message, so a failure shows which of the two
            // paths broke.
            assertEquals("loadType " + loadType, TYPED,
                    thePageGets(page.findViewById(R.id.web_detail), "refreshCommentList").get("content").getAsString());
        }
    }
}
