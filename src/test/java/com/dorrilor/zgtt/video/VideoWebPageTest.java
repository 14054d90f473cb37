/*
 * A Robolectric test that builds WebVideoDetailActivity from an intent carrying a hand-made
 * DatasBean for video 2001. The bean's page URL points at the stub backend. Setup and teardown
 * match the other video tests. After setup the test calls sendHideLoadingMessage itself, standing
 * in for the page's bridge call. It then polls until the comment count reads 0, and until a click
 * on the auto-next bar makes the WebView load a page for a different article.
 */
package com.dorrilor.zgtt.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.WebVideoDetailActivity;
import com.dorrilor.zgtt.net.response.ArtListResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;
import stubserver.State;

/**
 * The web video page: once its page reports it has loaded (the bridge's hide-loading call), the
 * comment count shows and the next video is fetched; the auto-next bar plays that next video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWebPageTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        State.User user = backend.server.state.newUser();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "username", user.openid);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void loadsCountsAndPlaysTheNextVideo() {
        ArtListResponse.DatasBean video = new ArtListResponse.DatasBean();
        video.setArt_id("2001");
        // The page URL is built on the running backend's domain, so the WebView's load goes to the
        // stub server.
        video.setArt_url(backend.domain() + "/newmobile/videoPage.action?articleid=2001");
        video.setArt_pic("");
        // video_source is copied from the server's own item, so it matches what the backend serves
        // for 2001.
        video.setVideo_source(Json.str(backend.server.state.item("2001"), "video_url"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebVideoDetailActivity.class)
                .putExtra("video_detail_bundle", bundle);
        WebVideoDetailActivity screen = Robolectric.buildActivity(WebVideoDetailActivity.class, intent).setup().visible().get();
        screen.sendHideLoadingMessage();
        TextView count = screen.findViewById(R.id.tv_web_comment_num);
        assertTrue("comment count", Backend.idleUntil(() -> "0".contentEquals(count.getText()), 10000));
        WebView page = screen.findViewById(R.id.webview);
        assertTrue("next video", Backend.idleUntil(() -> {
            // The bar is clicked again on every poll because the next video may not have been
            // fetched yet. The poll ends once the loaded URL names an article other than 2001.
            screen.findViewById(R.id.detail_auto_root).performClick();
            String url = shadowOf(page).getLastLoadedUrl();
            return url != null && url.contains("articleid=") && !url.contains("articleid=2001");
        }, 10000));
    }
}
