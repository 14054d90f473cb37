/*
 * Robolectric tests of V2CollectionActivity against a stub backend, with a new Backend and a new
 * server user for each test. The listing tests first collect items through
 * ApiRequests.collectArticle and wait for every success callback. They then build the activity and
 * run the main looper until the fragment lists fill, finding each list through the fragment
 * manager by fragment class. They switch tabs by clicking the normal_tab layouts. Other tests
 * cover an offline start followed by pull-up loading, recreation leaving one visible list, and the
 * shown tabs matching the list fragments.
 */
package com.dorrilor.zgtt.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.collection.fragment.CollectionArticleFragment;
import com.dorrilor.zgtt.activity.collection.fragment.CollectionVideoFragment;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Json;

/** "我的收藏": the article tab lists the article the user collected, and a tap opens it; the video tab lists the collected video. */
@RunWith(RobolectricTestRunner.class)
public class CollectionScreenTest {

    /**
     * A new Backend for each test, started in startBackend and closed in stopBackend.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Stores the new server user's openid under "username" before any request is made, so what
        // a test collects belongs to a user who has collected nothing else.
        SpUtils.putString(Backend.useThisTestsApplication(), "username", backend.server.state.newUser().openid);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void eachTabListsItsCollectedKindAndATapOpensTheArticle() {
        // A one-element array so the anonymous callbacks can increment the count; a plain local
        // would have to be effectively final.
        final int[] collected = new int[1];
        // Later assertions treat "1003" as an article (it opens the article detail) and "2001" as
        // a video (its title shows in the video tab).
        for (String id : new String[] {"1003", "2001"}) {
            ApiRequests.collectArticle(id, "", "", new ApiCallbacks.CollectCallback() {
                @Override
                public void onSuccess(CollectArticalVideoResponse response) {
                    collected[0]++;
                }

                // A failure is not counted, so the wait below times out and the assertion fails
                // instead of the test going on with too few collections.
                @Override
                public void onFailed(Throwable ex) {
                }
            });
        }
        // Polls until both collect calls have succeeded, for up to 10 seconds.
        assertTrue(Backend.idleUntil(() -> collected[0] == 2, 10000));

        V2CollectionActivity activity = Robolectric.buildActivity(V2CollectionActivity.class).setup().visible().get();
        // Advances the main looper's clock one second so work the screen posts during startup
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.v2_collection_recycleview);
        assertNotNull(list);
        // The list is filled asynchronously, so the adapter may be unset or empty at first.
        assertTrue("nothing listed", Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only one row, because the collected video "2001" belongs to the other tab.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Takes the intent that the click recorded on the activity's shadow, so a later call no
        // longer returns it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(com.dorrilor.zgtt.activity.NativeArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen receives the article id as "articalID" inside the bundle extra
        // "artical_detail_bundle".
        assertEquals("1003", opened.getBundleExtra("artical_detail_bundle").getString("articalID"));
        // the video tab lists the video alone
        activity.findViewById(R.id.normal_tab2_layout).performClick();
        // Both fragments use the same recycler id, so activity.findViewById could return the
        // article list; the video fragment is looked up by class instead.
        RecyclerView videos = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectionVideoFragment).findFirst().get()
                .getView().findViewById(R.id.v2_collection_recycleview);
        assertTrue("no video listed", Backend.idleUntil(() -> videos.getAdapter().getItemCount() > 0, 10000));
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 1920);
        ArrayList<View> title = new ArrayList<>();
        // Json.str reads the server's art_title for "2001". FIND_VIEWS_WITH_TEXT collects the
        // views whose text contains it.
        videos.findViewsWithText(title, Json.str(backend.server.state.item("2001"), "art_title"), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
    }

    /**
     * Collects each id and waits up to 10 seconds until all of them, ids.length in total, have
     * succeeded.
     */
    private void collect(String... ids) {
        final int[] collected = new int[1];
        for (String id : ids) {
            ApiRequests.collectArticle(id, "", "", new ApiCallbacks.CollectCallback() {
                @Override
                public void onSuccess(CollectArticalVideoResponse response) {
                    collected[0]++;
                }

                @Override
                public void onFailed(Throwable ex) {
                }
            });
        }
        assertTrue(Backend.idleUntil(() -> collected[0] == ids.length, 10000));
    }

    /** A finger drawn up over the list (laid out at 1080 x 1920), from y 1500 to 1200. */
    private static void pullUp(View spring) {
        // The view is laid out before the gesture so the touches land inside its bounds.
        spring.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        spring.layout(0, 0, 1080, 1920);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {1500, 1300, 1200, 1200};
        for (int i = 0; i < actions.length; i++) {
            // Every event uses down time 0 and the current uptime at x 500, and is recycled right
            // after dispatch.
            MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], 500, ys[i], 0);
            spring.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Finds the first fragment of the given class and looks up the id in its view; get() throws
     * NoSuchElementException when no such fragment exists.
     */
    private static View listOf(V2CollectionActivity activity, Class<?> kind, int id) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(kind::isInstance).findFirst().get().getView().findViewById(id);
    }

    /** Opened without a network, each tab lists its collected item on the first pull once the phone is online. */
    @Test
    public void openedOfflineThePullAfterConnectingBringsTheFirstPage() {
        collect("1003", "2001");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored once the screen has started.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline while the activity is created.
        shadowOf(cm).setActiveNetworkInfo(null);
        V2CollectionActivity activity = Robolectric.buildActivity(V2CollectionActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(cm).setActiveNetworkInfo(online);

        RecyclerView articles = (RecyclerView) listOf(activity, CollectionArticleFragment.class, R.id.v2_collection_recycleview);
        // Started offline, the article list stays empty until a pull.
        assertEquals(0, articles.getAdapter().getItemCount());
        pullUp(listOf(activity, CollectionArticleFragment.class, R.id.v2_collection_springview));
        assertTrue("no article listed", Backend.idleUntil(() -> articles.getAdapter().getItemCount() > 0, 10000));

        activity.findViewById(R.id.normal_tab2_layout).performClick();
        RecyclerView videos = (RecyclerView) listOf(activity, CollectionVideoFragment.class, R.id.v2_collection_recycleview);
        assertEquals(0, videos.getAdapter().getItemCount());
        pullUp(listOf(activity, CollectionVideoFragment.class, R.id.v2_collection_springview));
        assertTrue("no video listed", Backend.idleUntil(() -> videos.getAdapter().getItemCount() > 0, 10000));
    }

    /** Turning the phone recreates the screen: the restored lists are used again and one list shows. */
    @Test
    public void aRecreatedScreenShowsOneListOnly() {
        // The controller is kept because recreate() needs it; the second tab is selected first so
        // the restored screen has a chosen tab.
        ActivityController<V2CollectionActivity> screen = Robolectric.buildActivity(V2CollectionActivity.class).setup().visible();
        screen.get().findViewById(R.id.normal_tab2_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> lists = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectionArticleFragment || f instanceof CollectionVideoFragment)
                .collect(Collectors.toList());
        // Two list fragments after recreation show the restored ones were reused and not joined by
        // new copies, and only one of them is visible.
        assertEquals(2, lists.size());
        assertEquals(1, lists.stream().filter(f -> !f.isHidden()).count());
    }

    /** The screen offers a tab for each list it holds, and no tab without one. */
    @Test
    public void everyTabOfferedShowsAList() {
        V2CollectionActivity activity = Robolectric.buildActivity(V2CollectionActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        long lists = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectionArticleFragment || f instanceof CollectionVideoFragment).count();
        int tabs = 0;
        // Counts the shown tabs among the three tab layouts; this must equal the number of list
        // fragments.
        for (int id : new int[] {R.id.normal_tab1_layout, R.id.normal_tab2_layout, R.id.normal_tab3_layout}) {
            if (activity.findViewById(id).isShown()) tabs++;
        }
        assertEquals(lists, tabs);
    }
}
