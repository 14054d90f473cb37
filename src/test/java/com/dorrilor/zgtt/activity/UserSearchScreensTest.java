/*
 * Runs the app's search screens with Robolectric against a Backend opened per test in
 * try-with-resources. Two tests start from the launcher: they grant permissions, accept the
 * privacy dialog and tap the main screen's search box. Whether that tap opens SearchActivity or
 * BDSearchActivity follows the settings the backend gave at that start. The other tests save a new
 * user's openid as "username" and build a search screen directly. Results are read from the
 * adapters' rows by reflection, from the history kept by JkdDBManager, from started intents and
 * from the coins on the server's user record.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The in-app search and the Baidu/Sogou search screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSearchScreensTest {

    /** The rows a list's adapter shows. */
    @SuppressWarnings("unchecked")
    private static java.util.List<Object> rows(RecyclerView list) throws Exception {
        // getDeclaredField looks only at the adapter's own class, not its superclasses, so an
        // adapter that does not declare "mDataset" itself throws NoSuchFieldException.
        java.lang.reflect.Field f = list.getAdapter().getClass().getDeclaredField("mDataset");
        f.setAccessible(true);
        // The field's list itself comes back, so reading it again after a later page loads shows
        // the new rows as well.
        return (java.util.List<Object>) f.get(list.getAdapter());
    }

    /** The app's start from its launcher: the guest login (whose settings pick the search screen), "agree", then the main screen. */
    private static MainActivity startFromLauncher() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS);
        // Every permission the app's manifest requests is granted before the launch.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        // The launcher intent of the app's own package starts the welcome screen as a real launch
        // would.
        V2WelcomeActivity welcome = Robolectric.buildActivity(V2WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The privacy dialog appears only after the welcome screen has done its work, so it is
        // waited for.
        assertTrue(Backend.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.dorrilor.zgtt.widget.dialog.PrivacyDialog, 10000));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        // Accepting leads on to the main screen's start; up to 20 s are allowed for that chain.
        assertTrue(Backend.idleUntil(() -> org.robolectric.Shadows.shadowOf(welcome).peekNextStartedActivity() != null, 20000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity()).setup().get();
        // the main screen reads its cached tabs half a second later
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The search box must be visible, or the later taps on it would test nothing.
        assertTrue("no search box", main.findViewById(R.id.iv_search).isShown());
        return main;
    }

    /** Taps the home search box and shows the in-app search screen it starts, laid out in its window. */
    private static SearchActivity openSearch(MainActivity main) {
        main.findViewById(R.id.iv_search).performClick();
        android.content.Intent search = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // visible() attaches the activity to a window, so its lists lay out children and isShown()
        // can be true.
        return Robolectric.buildActivity(SearchActivity.class, search).setup().visible().get();
    }

    /**
     * Sends one touch event to v at x = 100 and the given y, with down time 0 and the current
     * uptime as event time, and recycles it once dispatched.
     */
    private static void touch(android.view.View v, int action, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void hotWordsThenASearchListsMatchingArticlesLoadsTheNextPageAndKeepsTheWordInHistory() throws Exception {
        // the guest login's settings name the in-app search for the home search box
        System.setProperty("stub.search.type", "normal");
        // The property is set before Backend.start() and cleared in finally, so other tests in the
        // same JVM do not see it.
        try (Backend backend = Backend.start()) {
            MainActivity main = startFromLauncher();
            SearchActivity a = openSearch(main);
            RecyclerView hot = a.findViewById(R.id.rv_search_hot);
            // The hot word list must have at least one laid-out child before the search.
            assertTrue("no hot words", Backend.idleUntil(() -> hot.isShown() && hot.getChildCount() > 0, 10000));
            ((EditText) a.findViewById(R.id.et_search_ak)).setText("的");
            a.findViewById(R.id.tv_search_btn).performClick();
            RecyclerView list = a.findViewById(R.id.search_result_listview);
            // Waits for rows and also for the first row's view holder, because the tap below needs
            // a laid-out row.
            assertTrue("no results", Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(0) != null, 10000));
            int first = list.getAdapter().getItemCount();
            // The first page holds exactly ten results.
            assertEquals(10, first);
            // a tap on a result opens that article
            NewArticleEntity tapped = (NewArticleEntity) rows(list).get(0);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            android.content.Intent opened = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertTrue("no article opened", opened != null && opened.getComponent().getClassName().contains("ArticalDetail"));
            // The article screen's bundle must carry the tapped row's id.
            assertEquals(tapped.getArt_id(), opened.getBundleExtra("artical_detail_bundle").getString("articalID"));
            // The first page's ids are kept so the next page's rows can be told apart from them.
            java.util.Set<String> firstPage = new java.util.HashSet<>();
            for (Object row : rows(list)) firstPage.add(((NewArticleEntity) row).getArt_id());
            // scrolled to the end, the list is pulled up past the footer's limit
            list.scrollToPosition(first - 1);
            // canScrollVertically(1) being false means the list can move no further down, and the
            // last row must also be laid out.
            assertTrue("not at the end", Backend.idleUntil(() -> !list.canScrollVertically(1)
                    && list.findViewHolderForAdapterPosition(first - 1) != null, 5000));
            android.view.View spring = a.findViewById(R.id.sv_search_result_refreash);
            // A drag from y = 300 up to y = 150, 150 pixels in two moves, then a release at 150.
            touch(spring, android.view.MotionEvent.ACTION_DOWN, 300);
            touch(spring, android.view.MotionEvent.ACTION_MOVE, 250);
            touch(spring, android.view.MotionEvent.ACTION_MOVE, 150);
            touch(spring, android.view.MotionEvent.ACTION_UP, 150);
            // The count must grow past the first page; a page that only replaced the first would
            // leave it at ten.
            assertTrue("the next page replaced the first", Backend.idleUntil(() -> list.getAdapter().getItemCount() > first, 10000));
            // the rows below are the next page's: items the first page did not have
            for (Object row : rows(list).subList(first, list.getAdapter().getItemCount())) {
                assertFalse("the first page again", firstPage.contains(((NewArticleEntity) row).getArt_id()));
            }
            // opened again, the screen lists the searched word in its history; its delete mark takes it away for good
            RecyclerView history = openSearch(main).findViewById(R.id.rv_search_history);
            // Exactly one history row, holding the word searched above.
            assertTrue("no history", Backend.idleUntil(() -> history.getChildCount() == 1 && "的".equals(((TextView)
                    history.getChildAt(0).findViewById(R.id.e_search_history_text)).getText().toString()), 5000));
            history.getChildAt(0).findViewById(R.id.item_search_history_delete_image).performClick();
            SearchActivity third = openSearch(main);
            // A condition that never holds makes this call idle for its whole 300 ms, time for the
            // new screen to load its history.
            Backend.idleUntil(() -> false, 300);
            // No rows means the delete on the earlier screen removed the word from storage, not
            // only from that screen's list.
            assertEquals(0, ((RecyclerView) third.findViewById(R.id.rv_search_history)).getChildCount());
        } finally {
            System.clearProperty("stub.search.type");
        }
    }

    @Test
    public void anEmptyQueryIsRefused() throws Exception {
        try (Backend backend = Backend.start()) {
            // Built without an intent, so no search key is passed and the screen waits for input.
            SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
            EditText input = a.findViewById(R.id.et_search_ak);
            input.setText("");
            input.setHint("");
            a.findViewById(R.id.tv_search_btn).performClick();
            // The refusal toast is read straight after the tap, with no wait.
            assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void baiduSearchShowsHotWordsOpensTheSearchPageKeepsHistoryAndPaysTheReachedTask() throws Exception {
        try (Backend backend = Backend.start()) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            stubserver.State.User u = backend.server.state.newUser();
            com.dorrilor.zgtt.utils.SpUtils.putString(app, "username", u.openid);
            // The hot word address points at this backend's /rp/hotword.
            com.dorrilor.zgtt.utils.SpUtils.putString(app, "SP_SEARCH_URL", backend.domain() + "/rp/hotword");
            // one search already counted today (the search page counts them)
            backend.server.state.table("search_count").put(u.openid + "|" + java.time.LocalDate.now(), 1);
            BDSearchActivity a = Robolectric.buildActivity(BDSearchActivity.class).setup().get();
            co.lujun.androidtagview.TagContainerLayout tags = a.findViewById(R.id.tag_container_layout);
            assertTrue("no hot words", Backend.idleUntil(() -> !tags.getTags().isEmpty(), 10000));
            android.view.View task1 = a.findViewById(R.id.ll1);
            // Claimable means enabled; it is awaited because the counts arrive from the server.
            assertTrue("task 1 not claimable", Backend.idleUntil(task1::isEnabled, 10000));
            // The claim must add exactly 10 to this amount, for example 0 becomes 10.
            long before = u.coins;
            task1.performClick();
            assertTrue(Backend.idleUntil(() -> u.coins == before + 10, 10000));
            // Once paid, the task is disabled, so it cannot be claimed twice.
            assertTrue(Backend.idleUntil(() -> !task1.isEnabled(), 10000));

            ((EditText) a.findViewById(R.id.et_search_ak)).setText("地铁");
            a.findViewById(R.id.tv_search_btn).performClick();
            // The search itself opens SearchWebViewActivity.
            android.content.Intent page = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(SearchWebViewActivity.class.getName(), page.getComponent().getClassName());
            // The word is saved in the BD history of JkdDBManager.
            assertTrue(com.dorrilor.zgtt.db.jkd.JkdDBManager.getInstance().getHistorySearchDataBD().contains("地铁"));
        }
    }

    @Test
    public void sogouHotWordOpensItsSearchPageWithTheScriptAndItsHistoryIsCleared() throws Exception {
        try (Backend backend = Backend.start()) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            stubserver.State.User u = backend.server.state.newUser();
            com.dorrilor.zgtt.utils.SpUtils.putString(app, "username", u.openid);
            SGSearchActivity a = Robolectric.buildActivity(SGSearchActivity.class).setup().get();
            co.lujun.androidtagview.TagContainerLayout tags = a.findViewById(R.id.tag_container_layout);
            assertTrue("no hot words", Backend.idleUntil(() -> tags.getChildCount() > 0, 10000));
            // The first tag's text, kept to compare with what the click passes on.
            String word = tags.getTags().get(0);
            tags.getChildAt(0).performClick();
            android.content.Intent page = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(SearchWebViewActivity.class.getName(), page.getComponent().getClassName());
            android.os.Bundle b = page.getBundleExtra("searchweb_bundle");
            // The page address is this backend's search action, with the word passed as kwd.
            assertTrue(b.getString("loadUrl").startsWith(backend.domain() + "/jkd/search/page.action?kwd="));
            assertEquals(word, b.getString("search_text"));
            // A non-empty script must be handed to the web page screen.
            assertTrue(!b.getString("js_code").isEmpty());
            com.dorrilor.zgtt.db.jkd.JkdDBManager db = com.dorrilor.zgtt.db.jkd.JkdDBManager.getInstance();
            // The clicked word becomes the first entry of the SG history.
            assertEquals(word, db.getHistorySearchDataSG().get(0).getKwd());
            a.findViewById(R.id.tv_search_clear_history_data).performClick();
            // Clearing empties the stored history at once, with no wait.
            assertTrue(db.getHistorySearchDataSG().isEmpty());
        }
    }

    @Test
    public void aSearchOpenedWithAWordLoadsTheNextPageNotTheSameOneAgain() throws Exception {
        try (Backend backend = Backend.start()) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            com.dorrilor.zgtt.utils.SpUtils.putString(app, "username", backend.server.state.newUser().openid);
            // as an article page's search tag opens it
            SearchActivity a = Robolectric.buildActivity(SearchActivity.class,
                    new android.content.Intent(app, SearchActivity.class).putExtra("searchKey", "的")).setup().visible().get();
            // The key from the intent starts the search by itself, with no tap.
            RecyclerView list = a.findViewById(R.id.search_result_listview);
            assertTrue("no results", Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
            int first = list.getAdapter().getItemCount();
            // onLoadmore is called directly, in place of the pull gesture.
            a.onLoadmore();
            // Either the next page arrived or the screen said there is no more; both outcomes
            // pass.
            assertTrue("no answer", Backend.idleUntil(() -> list.getAdapter().getItemCount() > first
                    || "没有更多内容了".equals(ShadowToast.getTextOfLatestToast()), 10000));
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (Object row : rows(list)) {
                // HashSet.add returns false for an id already seen, so any row that appears twice
                // fails the test.
                assertTrue("a row twice", ids.add(((NewArticleEntity) row).getArt_id()));
            }
        }
    }

    @Test
    public void sogouTagOnTheSecondPageOpensItsOwnWordsPage() throws Exception {
        try (Backend backend = Backend.start()) {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            com.dorrilor.zgtt.utils.SpUtils.putString(app, "username", backend.server.state.newUser().openid);
            // four hot words a page (the login's search_advnum), so the eight words make two pages
            com.dorrilor.zgtt.utils.SpUtils.putString(app, "SP_SEARCH_NUM", "4");
            SGSearchActivity a = Robolectric.buildActivity(SGSearchActivity.class).setup().get();
            co.lujun.androidtagview.TagContainerLayout tags = a.findViewById(R.id.tag_container_layout);
            assertTrue("no hot words", Backend.idleUntil(() -> tags.getChildCount() > 0, 10000));
            String firstPage = tags.getTags().get(0);
            // The change button moves the tags to the next page of hot words.
            a.findViewById(R.id.change).performClick();
            // The second page is recognised by its first tag differing from the first page's.
            assertTrue("no second page", Backend.idleUntil(() -> tags.getChildCount() > 0
                    && !firstPage.equals(tags.getTags().get(0)), 10000));
            String word = tags.getTags().get(0);
            tags.getChildAt(0).performClick();
            android.os.Bundle b = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getBundleExtra("searchweb_bundle");
            assertEquals(word, b.getString("search_text"));
            // The address must end with kwd= and the word URL-encoded in UTF-8, so a non-ASCII
            // word appears there as percent escapes.
            assertTrue(b.getString("loadUrl"), b.getString("loadUrl").endsWith("kwd=" + java.net.URLEncoder.encode(word, "UTF-8")));
        }
    }

    @Test
    public void theStartShowsTheHomeSearchBoxWhichOpensTheBaiduSearchWithItsTasks() throws Exception {
        try (Backend backend = Backend.start()) {
            MainActivity main = startFromLauncher();
            // Unlike the first test, no search type property is set before the backend starts, and
            // here the box opens BDSearchActivity.
            main.findViewById(R.id.iv_search).performClick();
            android.content.Intent search = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(BDSearchActivity.class.getName(), search.getComponent().getClassName());
            BDSearchActivity bd = Robolectric.buildActivity(BDSearchActivity.class, search).setup().get();
            TextView searched = bd.findViewById(R.id.tv_has);
            // The counter reads done/needed, and a new user must show 0 done: "0/5" matches the
            // pattern, "1/5" does not.
            assertTrue("no search tasks", Backend.idleUntil(() -> searched.getText().toString().matches("0/\\d+"), 10000));
        }
    }
}
