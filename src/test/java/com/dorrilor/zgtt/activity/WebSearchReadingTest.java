/*
 * Robolectric test of search reading. Only a result opened after the first one starts a 10-second
 * timer; when it runs out, the visit is recorded on the backend and a SearchmeEvent is posted. The
 * test registers itself on the default EventBus in setUp to count those events, and unregisters in
 * tearDown. Time is advanced by idling the main looper for set durations.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.SearchmeEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.State;

/** A search result read from the second page on is recorded after its time, and the search screen hears of it. */
@RunWith(RobolectricTestRunner.class)
public class WebSearchReadingTest {

    private Backend backend;
    private Application app;
    private State.User user;
    private ActivityController<SearchWebViewActivity> controller;
    /**
     * Counts SearchmeEvent deliveries; an AtomicInteger keeps the count correct whichever thread
     * the event is posted on.
     */
    private final AtomicInteger recorded = new AtomicInteger();

    @Subscribe
    public void onSearchRecorded(SearchmeEvent event) {
        recorded.incrementAndGet();
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        user = backend.server.state.newUser();
        SpUtils.putString(app, "username", user.openid);
        // Registering needs the @Subscribe method above, and it must happen before the screen can
        // post.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The test is taken off the default bus first, so the bus keeps no reference to this
        // instance after the test.
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        backend.close();
    }

    @Test
    public void readingTheSecondOpenedPageIsRecordedAfterTenSeconds() {
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        String url = AppUrl.getHOST() + "search/page.action?kwd=park";
        // The navigator receives the search URL, the keyword and a script to run on the page.
        ActivityNavigator.getInstance().openSearchWebView(search, url, "park", "document.title");
        Intent intent = shadowOf(search).getNextStartedActivity();
        controller = Robolectric.buildActivity(SearchWebViewActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.search_web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // A progress report of 15 makes the screen load the script as a javascript: address.
        shadow.getWebChromeClient().onProgressChanged(web, 15);
        assertEquals("javascript:document.title", shadow.getLastLoadedUrl());

        // the first opened result starts nothing; the second starts the reading time
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, AppUrl.getHOST() + "newmobile/artPage.action?artid=1001");
        // Ten seconds after the first opened result, still nothing has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, backend.server.state.table("search_count").size());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, AppUrl.getHOST() + "newmobile/artPage.action?artid=1002");
        // After 9 seconds on the second result nothing is recorded yet; the next second reaches 10
        // and sends the record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, backend.server.state.table("search_count").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Backend.idleUntil(() -> recorded.get() == 1, 5000));
        // The visit is recorded exactly once, matching the single event.
        assertEquals(1, backend.server.state.table("search_count").size());
    }
}
