package com.dorrilor.zgtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bytedance.bdtracker.ArticleSystemWebViewHolder;
import com.bytedance.bdtracker.H2SystemWebViewHolder;
import com.dorrilor.zgtt.activity.H2NativeArticalDetailActivity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The H2 article screen: its bottom page gets the comment just written, its body's app links and its bouncing arrow. */
@RunWith(RobolectricTestRunner.class)
public class H2ArticleScreenTest {

    private Backend backend;
    private Application app;
    private ActivityController<H2NativeArticalDetailActivity> screen;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        SpUtils.putString(app, "username", backend.server.state.newUser().openid);
        // a registered user with a phone: the comment gate lets the tap through
        SpUtils.putInt(app, "is_tourists", 1);
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
        Bundle bundle = new Bundle();
        bundle.putString("articalID", "1026");
        Intent intent = new Intent(app, H2NativeArticalDetailActivity.class).putExtra("artical_detail_bundle", bundle);
        // the body row bounces its expand arrow: frames come one a frame delay
        ShadowChoreographer.setPaused(true);
        screen = Robolectric.buildActivity(H2NativeArticalDetailActivity.class, intent).setup();
    }

    @After
    public void stop() {
        if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        backend.close();
    }

    /** The holder of the list's row at that position, scrolled to and laid out by the frames. */
    private RecyclerView.ViewHolder row(int at) {
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        assertTrue(Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > at, 10000));
        list.scrollToPosition(at);
        assertTrue(Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null, 5000));
        return list.findViewHolderForAdapterPosition(at);
    }

    /** The comment the bottom page's refreshCommentList gets, read as the page's browser reads the javascript: address. */
    private static JsonObject commentThePageGets(String url) {
        String call = Uri.decode(url.substring("javascript:".length()));
        String argument = call.substring("refreshCommentList(".length(), call.length() - 1);
        com.google.gson.stream.JsonReader literal = new com.google.gson.stream.JsonReader(new java.io.StringReader(argument));
        literal.setLenient(true); // a script string literal, quoted either way
        return JsonParser.parseString(new Gson().<String>fromJson(literal, String.class)).getAsJsonObject();
    }

    @Test
    public void theBottomPageGetsTheCommentJustWrittenAsTyped() {
        WebView bottom = ((H2SystemWebViewHolder) row(2)).webView;
        screen.get().findViewById(R.id.v2_video_detail_bottom_comment_write_layout).performClick();
        Backend.idleUntil(() -> false, 300);
        DialogFragment box = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("comment");
        String typed = "他说\"好\"，原文见 https://example.com/s?q=%E5%A5%BD";
        ((EditText) box.getDialog().findViewById(R.id.c_comment_input)).setText(typed);
        box.getDialog().findViewById(R.id.c_comment_send).performClick();
        assertTrue(Backend.idleUntil(() -> String.valueOf(shadowOf(bottom).getLastLoadedUrl()).startsWith("javascript:"), 10000));
        assertEquals(typed, commentThePageGets(shadowOf(bottom).getLastLoadedUrl()).get("content").getAsString());
    }

    /** A page asking for a qq.com app address while no app handles it leaves the article open. */
    @Test
    public void anAppAddressNoAppOpensLeavesTheArticleOpen() {
        WebView body = ((ArticleSystemWebViewHolder) row(0)).webView;
        shadowOf(app).checkActivities(true); // no app installed for the address
        shadowOf(body).getWebViewClient().shouldInterceptRequest(body, "mqqapi://card/show_pslcard?src_type=internal&url=https://m.qq.com/");
        assertFalse(screen.get().isFinishing());
    }

    /** Closing the screen ends the bounce of the body's expand arrow. */
    @Test
    public void theExpandArrowStopsWhenTheScreenCloses() {
        View arrow = ((ArticleSystemWebViewHolder) row(0)).expandArrowView;
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the running round ends
        for (int i = 0; i < 24; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals(0f, arrow.getTranslationY(), 0f);
        }
    }
}
