/*
 * Robolectric tests that drive the main screen's video tab against a stub backend whose item list
 * the tests edit directly. openVideoTab fetches the required menu config, starts MainActivity,
 * taps the Video tab and waits for the list to fill. The helpers find views by walking the view
 * tree, force layouts at 1080 pixels wide so RecyclerView binds rows, and feed synthetic touches.
 * waitFor runs the main looper in 100 ms steps between checks. A tapped row is judged by the
 * Intent it started, and showsTheVideo then builds that screen to check its detail list and web
 * page.
 */
package com.dorrilor.zgtt.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Json;
import stubserver.State;

/**
 * The video tab of the main screen: its channel list loads, a tap opens the video's screen (each form of row
 * its own), a pull at the end of the list loads the next page and a refresh puts a newly published video on top.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        State.User user = backend.server.state.newUser();
        // The new user's openid is stored under "username" before any screen starts, so each test
        // runs as that server user.
        SpUtils.putString(Backend.useThisTestsApplication(), "username", user.openid);
    }

    @After
    public void stop() {
        backend.close();
    }

    /**
     * Each pass runs 100 ms of main-looper time so posted and delayed UI work happens, then checks
     * the condition. Because the check comes before the deadline test, even a zero timeout checks
     * once. The 10 ms real sleep lets background threads such as network callbacks progress. An
     * interrupt is reported as a timeout.
     */
    private static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /**
     * Searches depth-first in pre-order: the root is tested first, then each child in index order,
     * so the first match in that order wins. Returns null when nothing matches.
     */
    private static View find(View root, java.util.function.Predicate<View> what) {
        if (what.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView videoList(View root) {
        // isShown requires the view and all its ancestors to be visible, so a list with this id
        // inside a hidden page is passed over.
        return (RecyclerView) find(root, v -> v.getId() == R.id.rv_video_list_view && v.isShown());
    }

    /** Starts the app's main screen and opens its video tab until the list shows rows. */
    private MainActivity openVideoTab() {
        // A bare activity serves as the context for the config fetch. MainActivity is built only
        // after the bottom menu config has been saved under config_sp_bottom_muen.
        android.app.Activity first = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MustDataConfigHelper.fetchMustData(first, false);
        assertTrue(Backend.idleUntil(() -> !SpUtils.getString(first, "config_sp_bottom_muen", "").isEmpty(), 10000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        // The tab label can appear only after the menu is built, so the test waits for it before
        // looking it up.
        assertTrue("menu", waitFor(() -> find(decor, v -> v instanceof TextView && "Video".contentEquals(((TextView) v).getText())) != null, 10000));
        // The click is sent to the label's parent view, not to the label itself.
        View tab = find(decor, v -> v instanceof TextView && "Video".contentEquals(((TextView) v).getText()));
        ((View) tab.getParent()).performClick();
        // The list counts only once it is shown, has an adapter and holds at least one row. Up to
        // 20 seconds are allowed.
        assertTrue("video list", waitFor(() -> videoList(decor) != null && videoList(decor).getAdapter() != null
                && videoList(decor).getAdapter().getItemCount() > 0, 20000));
        return main;
    }

    /**
     * A RecyclerView creates and binds only the rows that fit its height. A tall height such as
     * 6000 therefore brings more rows into the view tree, where find and shows can see them.
     */
    private static void layOut(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** Whether a laid-out list (or row) shows this text. */
    private static boolean shows(View list, String text) {
        // contentEquals compares characters, so text held as a Spannable or another CharSequence
        // still matches.
        return find(list, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    private static void touch(View v, int action, float y) {
        // Builds a single-pointer event at x=500, stamped with the current uptime. It is sent
        // through the normal dispatch path and then recycled to the pool.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 500, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void pullAtTheEndLoadsTheNextPageAndRefreshShowsANewVideo() {
        RecyclerView list = videoList(openVideoTab().getWindow().getDecorView());
        // The spring view is the list's direct parent. Touches go to it so it sees the drag, and
        // refresh is called on it.
        View spring = (View) list.getParent();
        int firstPage = list.getAdapter().getItemCount();
        // The server's last item is the one checked for once the second page has loaded.
        String older = Json.str(backend.server.state.items().get(backend.server.state.items().size() - 1), "art_title");
        // scrolled to the end, the list is pulled up past the footer's limit
        layOut(spring, 1920);
        list.scrollToPosition(firstPage - 1);
        // Laying out again after scrollToPosition makes the list actually move to the last row
        // before the drag starts.
        layOut(spring, 1920);
        // The drag runs upward 300 pixels, from y=1500 to 1200 in two moves, and is then released.
        touch(spring, MotionEvent.ACTION_DOWN, 1500);
        touch(spring, MotionEvent.ACTION_MOVE, 1300);
        touch(spring, MotionEvent.ACTION_MOVE, 1200);
        touch(spring, MotionEvent.ACTION_UP, 1200);
        // Any growth beyond the first page's row count counts as the next page having arrived.
        assertTrue("next page", waitFor(() -> list.getAdapter().getItemCount() > firstPage, 10000));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(spring, 1920);
        assertTrue("older video shown", shows(list, older));
        // a video published since then comes first after a refresh
        JsonObject fresh = backend.server.state.item("2001").deepCopy();
        // A copy of item 2001 with the new id 2999 and a new title stands for a freshly published
        // video. It is appended to the end of the server's items.
        fresh.addProperty("art_id", "2999");
        fresh.addProperty("art_title", "刚刚发布的视频");
        backend.server.state.items().add(fresh);
        ((SpringView) spring).callFresh();
        // callFresh above starts a refresh as a pull-down would. The scroll and layout are redone
        // inside the poll because the new row only appears once the refresh response is bound.
        assertTrue("new video on top", waitFor(() -> {
            list.scrollToPosition(0);
            layOut(spring, 1920);
            return shows(list, "刚刚发布的视频");
        }, 10000));
    }

    /** A refresh pulled without network ends, so a refresh pulled once the network is back loads the new video. */
    @Test
    public void aRefreshWithoutNetworkEndsAndTheNextOneLoads() {
        RecyclerView list = videoList(openVideoTab().getWindow().getDecorView());
        SpringView spring = (SpringView) list.getParent();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the same connection can be restored after the
        // offline refresh.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        spring.callFresh();
        // Idling lets the refresh started without a network run and end before the connection
        // comes back, which is the case under test.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(online);
        JsonObject fresh = backend.server.state.item("2001").deepCopy();
        fresh.addProperty("art_id", "2999");
        fresh.addProperty("art_title", "刚刚发布的视频");
        backend.server.state.items().add(fresh);
        spring.callFresh();
        assertTrue("new video on top", waitFor(() -> {
            list.scrollToPosition(0);
            layOut(spring, 1920);
            return shows(list, "刚刚发布的视频");
        }, 10000));
    }

    /** A video listed without pictures opens when tapped. */
    @Test
    public void aVideoWithoutPicturesOpens() {
        MainActivity main = openVideoTab();
        RecyclerView list = videoList(main.getWindow().getDecorView());
        SpringView spring = (SpringView) list.getParent();
        JsonObject bare = backend.server.state.item("2001").deepCopy();
        bare.addProperty("art_id", "2998");
        bare.addProperty("art_title", "没有图片的视频");
        // An empty JSON array for art_title_pic gives a row with no pictures.
        bare.addProperty("art_title_pic", "[]");
        backend.server.state.items().add(bare);
        spring.callFresh();
        // A one-element array lets the lambda pass the found row out, since a lambda may capture
        // only effectively final locals.
        View[] row = new View[1];
        assertTrue("listed", waitFor(() -> {
            list.scrollToPosition(0);
            layOut(spring, 1920);
            // Only direct children of the list are rows, so the match is the whole row rather than
            // the title view inside it.
            row[0] = find(list, v -> v.getParent() == list && shows(v, "没有图片的视频"));
            return row[0] != null;
        }, 10000));
        row[0].performClick();
        // getNextStartedActivity takes the Intent the click asked to start, without starting it.
        // Its mVideoId extra names the video.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("2998", opened.getStringExtra("mVideoId"));
    }

    @Test
    public void channelLoadsAndATapOpensTheVideo() {
        MainActivity main = openVideoTab();
        View decor = main.getWindow().getDecorView();
        RecyclerView list = videoList(decor);
        // The 6000-pixel height makes position 0 bound, so its view holder exists.
        layOut(list, 6000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(V2NativeVideoActivity.class.getName(), opened.getComponent().getClassName());
        // the video opened is the tapped row's: the row shows its title
        assertTrue(shows(row, Json.str(backend.server.state.item(opened.getStringExtra("mVideoId")), "art_title")));
    }

    /** Opens the video tab's channel, taps the row of this video and answers the screen that starts. */
    private Intent tapInChannel(String channel, String videoId) {
        MainActivity main = openVideoTab();
        View decor = main.getWindow().getDecorView();
        // After the label is found, the loop climbs to the nearest ancestor with a click listener
        // and clicks that view, since the label itself may not handle taps.
        View tab = find(decor, v -> v instanceof TextView && channel.contentEquals(((TextView) v).getText()));
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        String title = Json.str(backend.server.state.item(videoId), "art_title");
        View[] row = new View[1];
        assertTrue("not listed: " + videoId, waitFor(() -> {
            // the shown channel lists, laid out long enough for all their rows
            return find(decor, list -> {
                // Each shown list is laid out tall inside the predicate and searched for the row
                // showing the video's title. That row is kept in row[0] and clicked after the
                // wait.
                if (list.getId() != R.id.rv_video_list_view || !list.isShown()) return false;
                layOut(list, 6000);
                row[0] = find(list, v -> v.getParent() == list && shows(v, title));
                return row[0] != null;
            }) != null;
        }, 20000));
        row[0].performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** view types of the detail lists */
    private static final int HEADER = 1, RELATED = 2, COMMENT_TITLE = 4, NO_COMMENT = 6;

    /**
     * Counts adapter positions of one view type without binding any row, so the count covers the
     * whole list whatever part of it is laid out.
     */
    private static int count(RecyclerView list, int type) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) n++;
        }
        return n;
    }

    /**
     * Starts the detail screen a tap started and waits for the tapped video's detail: the header with its title,
     * related rows and the comment section; the page the screen loads (v2_cnzzWebView) is that video's.
     */
    @SuppressWarnings("unchecked")
    private android.app.Activity showsTheVideo(Intent opened, String videoId) throws Exception {
        // The screen class comes from the started Intent's component, so each kind of row's own
        // activity is built with that same Intent and its extras.
        Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>) Class.forName(opened.getComponent().getClassName());
        android.app.Activity detail = Robolectric.buildActivity(screen, opened).setup().visible().get();
        String title = Json.str(backend.server.state.item(videoId), "art_title");
        RecyclerView list = detail.findViewById(R.id.v2_video_native_detail_listview);
        assertTrue(screen.getSimpleName(), waitFor(() -> {
            // The detail counts as loaded when position 0 is the header, at least one related row
            // exists, and either a comment title or a no-comment row exists. Only then is the
            // header's title checked.
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0 || list.getAdapter().getItemViewType(0) != HEADER
                    || count(list, RELATED) == 0 || count(list, COMMENT_TITLE) + count(list, NO_COMMENT) == 0) return false;
            layOut(list, 6000);
            return shows(list.getLayoutManager().findViewByPosition(0), title);
        }, 10000));
        // The last URL given to the detail's WebView is read again with java.net.URL. It must hold
        // the title inside an h3, which ties the page to this video.
        String page = shadowOf((android.webkit.WebView) detail.findViewById(R.id.v2_cnzzWebView)).getLastLoadedUrl();
        String html = new String(new java.net.URL(page).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h3>" + title + "</h3>"));
        return detail;
    }

    /** The H2 video's screen shows its detail; its back control shows 返回 (e_ic_back) and a tap closes the screen. */
    @Test
    public void anH2VideoOfTheTabOpensInTheH2Player() throws Exception {
        Intent opened = tapInChannel("搞笑", "2013");
        assertEquals(com.dorrilor.zgtt.activity.H2NativeVideoActivity.class.getName(), opened.getComponent().getClassName());
        android.app.Activity detail = showsTheVideo(opened, "2013");
        android.widget.ImageView back = detail.findViewById(R.id.v2_video_detail_bottom_comment_finish);
        // getCreatedFromResId gives the resource the drawable was loaded from, which identifies
        // the back icon.
        assertEquals(R.drawable.e_ic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        // isFinishing becomes true as soon as finish() is called, so the close is seen without
        // driving the lifecycle further.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anH2MiniVideoOfTheTabOpensInTheH2MiniPlayer() throws Exception {
        Intent opened = tapInChannel("生活", "2015");
        assertEquals(com.dorrilor.zgtt.activity.H2MiniNativeVideoActivity.class.getName(), opened.getComponent().getClassName());
        showsTheVideo(opened, "2015");
    }

    @Test
    public void aMiniVideoOfTheTabOpensInTheMiniPlayer() throws Exception {
        Intent opened = tapInChannel("生活", "2016");
        assertEquals(com.dorrilor.zgtt.activity.V2MiniNativeVideoActivity.class.getName(), opened.getComponent().getClassName());
        showsTheVideo(opened, "2016");
    }

    @Test
    public void aTapOnAWebVideoOpensTheWebVideoPageWithItsData() {
        Intent opened = tapInChannel("搞笑", "2014");
        assertNotNull(opened);
        assertEquals(com.dorrilor.zgtt.activity.WebVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The web screen receives the whole list item as a Serializable in a bundle. Its url must
        // equal the item's open_url on the server.
        com.dorrilor.zgtt.net.response.ArtListResponse.DatasBean bean = (com.dorrilor.zgtt.net.response.ArtListResponse.DatasBean)
                opened.getBundleExtra("video_detail_bundle").getSerializable("dataBean");
        assertEquals("2014", bean.getArt_id());
        assertEquals(Json.str(backend.server.state.item("2014"), "open_url"), bean.getArt_url());
    }
}
