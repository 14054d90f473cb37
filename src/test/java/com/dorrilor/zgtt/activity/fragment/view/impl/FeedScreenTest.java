/*
 * Robolectric tests of the Home feed in MainActivity against a stub backend, with a new server
 * user for each test. A screen starts through startOnHome (start config fetched from a bare
 * activity) or startFromLauncher (welcome screen, privacy dialog, then the started MainActivity),
 * and both end in feedShown, which waits for at least 12 rows. View-tree helpers find the shown
 * list, a text or an id, and rows reads the adapter's private mDataset by reflection so tests can
 * tell NewArticleEntity, ZhanWei placeholders, AdBase ads and KSEnterBean rows apart. Server
 * effects are checked through backend.server.state tables such as feed_shield, feed_served,
 * ad_reports and ks_play_log. The detail tests tap an article in a channel, check which screen
 * class the intent names, and start it.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import stubserver.State;

/**
 * The Home feed as a user sees it: the channel tab loads its first page into the list, a pull at the end
 * loads the next and a pull down puts new items on top (each ad in its own slot), a tapped row opens and turns
 * grey, and a dislike (the reasons popup, then a reason) takes the row away and the server stops serving it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {

    private Backend backend;
    /**
     * The user whose openid keys the server tables read below (feed_shield, feed_served).
     */
    private State.User user;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        user = backend.server.state.newUser();
        // Stores the openid under "username" before any screen starts.
        SpUtils.putString(Backend.useThisTestsApplication(), "username", user.openid);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** Runs the main looper, moving its clock on (the screens post delayed work), until the condition holds. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time, while each pass moves the looper's virtual clock 100
        // ms; with a 20000 ms timeout the loop keeps stepping until 20 real seconds pass.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The condition is checked after each idle, so one last check follows the final step
            // before the deadline test.
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                // The short real sleep gives work off the main thread time to deliver results
                // between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
    }

    private static RecyclerView findList(View root) {
        // isShown is false when the view or any ancestor is hidden, so lists with the same id on
        // hidden pages are skipped; the depth-first walk returns the first shown one.
        if (root instanceof RecyclerView && root.getId() == R.id.rv_artical_list_view && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView findText(View root, String text) {
        // Needs the whole text to be equal, not just to contain the string; the walk is
        // depth-first and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(RecyclerView list) throws Exception {
        // getDeclaredField looks only at the adapter's own class, so an adapter without an
        // mDataset field of its own throws NoSuchFieldException.
        Field f = list.getAdapter().getClass().getDeclaredField("mDataset");
        f.setAccessible(true);
        // Returns the adapter's own list object, so reads made later see rows added or removed
        // since.
        return (List<Object>) f.get(list.getAdapter());
    }

    /** The app's start: the start screen's config (its bottom menu), then the main screen until the feed shows. */
    private MainActivity startOnHome() {
        // A bare activity is only a context for fetchMustData; the wait ends once
        // "config_sp_bottom_muen" is stored non-empty.
        android.app.Activity start = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MustDataConfigHelper.fetchMustData(start, false);
        assertTrue("no start config", Backend.idleUntil(() -> !SpUtils.getString(start, "config_sp_bottom_muen", "").isEmpty(), 10000));
        return feedShown(Robolectric.buildActivity(MainActivity.class).setup().visible().get());
    }

    /** The app's start from its launcher: the guest login (whose settings pick the article pages), "agree", then the feed. */
    private MainActivity startFromLauncher() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Grants every permission the package requests, as listed in its PackageInfo.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Built with the launcher intent, so the welcome screen starts the way a launch from the
        // home screen does.
        android.app.Activity welcome = Robolectric.buildActivity(com.dorrilor.zgtt.activity.V2WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertTrue("no privacy dialog", Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.dorrilor.zgtt.widget.dialog.PrivacyDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        // peekNextStartedActivity leaves the intent in place; the call below takes it and builds
        // MainActivity from it.
        assertTrue("no main screen", Backend.idleUntil(() -> org.robolectric.Shadows.shadowOf(welcome).peekNextStartedActivity() != null, 20000));
        return feedShown(Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity()).setup().visible().get());
    }

    private MainActivity feedShown(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // Twelve rows is the size this test suite takes as a loaded first page, and the wait lasts
        // up to 20 seconds.
        assertTrue("feed not loaded", waitFor(() -> {
            RecyclerView list = findList(decor);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 12;
        }, 20000));
        return main;
    }

    private static void layout(RecyclerView list) {
        // A 6000 px tall layout binds many rows at once, so view holders exist well down the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    private static View findShown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findShown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anEmptyFeedShowsTheEmptyViewAndATapOnItLoadsAgain() {
        // every article is disliked already, so the first page comes back empty
        Set<String> disliked = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<String>());
        // Every item's art_id is added, so nothing remains for the first page.
        for (com.google.gson.JsonObject item : backend.server.state.items()) {
            disliked.add(item.get("art_id").getAsString());
        }
        backend.server.state.table("feed_shield").put(user.openid, disliked);
        android.app.Activity start = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MustDataConfigHelper.fetchMustData(start, false);
        assertTrue("no start config", Backend.idleUntil(() -> !SpUtils.getString(start, "config_sp_bottom_muen", "").isEmpty(), 10000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        assertTrue("no empty view", waitFor(() -> findShown(decor, R.id.ll_artical_content_data_empty) != null, 20000));

        // Clearing the shared set lifts every dislike, so the next load has items again.
        disliked.clear();
        findShown(decor, R.id.ll_artical_content_data_empty).performClick();
        assertTrue("not loaded again", waitFor(() -> {
            RecyclerView list = findList(decor);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 12;
        }, 20000));
    }

    /** The art ids of the listed articles, in order. */
    private static List<String> articleIds(RecyclerView list) throws Exception {
        List<String> ids = new java.util.ArrayList<>();
        for (Object row : rows(list)) {
            // Only rows whose item_type is "article" count; markers, ads and other row types are
            // left out.
            if (row instanceof NewArticleEntity && "article".equals(((NewArticleEntity) row).getItem_type())) {
                ids.add(((NewArticleEntity) row).getArt_id());
            }
        }
        return ids;
    }

    private static void touch(View v, int action, float y) {
        // Event with down time 0 at x 500; it is recycled once dispatched.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 500, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The articles the server has served this user in the Recommend channel (its pinned one among them). */
    @SuppressWarnings("unchecked")
    private int served() {
        // The key is the openid followed by "|0|0"; with no entry yet the count is 0.
        Set<String> ids = (Set<String>) backend.server.state.table("feed_served").get(user.openid + "|0|0");
        return ids == null ? 0 : ids.size();
    }

    /** Whether every ad placeholder has its ad and every article served is listed (none overwritten by an ad). */
    private boolean everyAdInItsSlot(RecyclerView list) {
        try {
            // articles returns -1 while a placeholder waits, which never equals a set size, so
            // this stays false until every placeholder is filled and the article count matches the
            // served count.
            return articles(list) == served();
        } catch (Exception e) {
            // Rethrown unchecked because waitFor takes a BooleanSupplier, which cannot throw
            // checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPullAtTheEndLoadsTheNextPageAndPullToRefreshPutsTheNewItemsOnTopWithEveryAdInItsSlot() throws Exception {
        MainActivity main = startOnHome();
        View decor = main.getWindow().getDecorView();
        RecyclerView list = findList(decor);
        // Row 0 must be a NewArticleEntity with art_stick 1; any other row type fails with
        // ClassCastException.
        assertEquals("a pinned article leads", 1, ((NewArticleEntity) rows(list).get(0)).getArt_stick());
        assertTrue("first page: an ad out of its slot", waitFor(() -> everyAdInItsSlot(list), 20000));
        // scrolled to the end, the list is pulled up past the footer's limit
        View spring = findShown(decor, R.id.sm_artical_list_layout);
        // Taken before the pull, so a growth in the article count shows that the next page
        // arrived.
        int firstPage = articleIds(list).size();
        layout(list);
        // Scroll to the last row, then lay out again so the list actually rests at its end before
        // the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        // A 300 px drag upward (1500, 1300, 1200, up at 1200) on the SpringView.
        touch(spring, android.view.MotionEvent.ACTION_DOWN, 1500);
        touch(spring, android.view.MotionEvent.ACTION_MOVE, 1300);
        touch(spring, android.view.MotionEvent.ACTION_MOVE, 1200);
        touch(spring, android.view.MotionEvent.ACTION_UP, 1200);
        assertTrue("no next page", waitFor(() -> {
            try {
                return articleIds(list).size() > firstPage;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000));
        List<String> listed = articleIds(list);
        // The count before the refresh; rows added on top raise it.
        int before = list.getAdapter().getItemCount();
        ((com.liaoinstan.springview.widget.SpringView) spring).callFresh();
        assertTrue("no refresh", waitFor(() -> list.getAdapter().getItemCount() > before, 10000));
        TextView tip = (TextView) findShown(decor, R.id.refreash_engine_toast_text);
        assertNotNull(tip);
        // The one group captures the count the tip reports.
        java.util.regex.Matcher told = java.util.regex.Pattern.compile("资讯引擎推荐了(\\d+)条更新").matcher(tip.getText().toString());
        assertTrue(tip.getText().toString(), told.matches());
        // the new rows (articles and ad slots) stand below the pinned article and above the
        // read-up-to-here marker, as many as the tip says, and none of the articles was listed before
        List<String> fresh = new java.util.ArrayList<>();
        int newRows = 0;
        boolean marker = false;
        // From the top down to the up_read marker, each row that is not pinned counts as new, ads
        // and placeholders included. If the tip reports 8, the list must run: pinned article, 8
        // rows, marker.
        for (Object row : rows(list)) {
            NewArticleEntity article = row instanceof NewArticleEntity ? (NewArticleEntity) row : null;
            if (article != null && "up_read".equals(article.getItem_type())) {
                marker = true;
                break;
            }
            if (article != null && article.getArt_stick() == 1) continue;
            newRows++;
            if (article != null) fresh.add(article.getArt_id());
        }
        assertTrue("no read-up-to-here marker", marker);
        assertEquals(Integer.parseInt(told.group(1)), newRows);
        assertFalse(fresh.isEmpty());
        // None of the refreshed articles may be among those listed before the refresh.
        for (String id : fresh) assertFalse("served twice: " + id, listed.contains(id));
        // No art id appears twice anywhere in the list.
        assertEquals(articleIds(list).size(), new java.util.HashSet<>(articleIds(list)).size());
        assertTrue("refresh: an ad out of its slot", waitFor(() -> everyAdInItsSlot(list), 20000));
    }

    @Test
    public void anArticleOfAnotherPictureModeDoesNotBreakTheFeed() throws Exception {
        // Changes item 1002 on the server before the app starts, so the first page carries
        // image_model "4".
        backend.server.state.item("1002").addProperty("image_model", "4");
        RecyclerView list = findList(startOnHome().getWindow().getDecorView());
        layout(list);
        assertTrue(articleIds(list).contains("1002"));
    }

    @Test
    public void aTapOpensTheArticleRecordsItInTheHistoryAndGreysTheRow() throws Exception {
        MainActivity main = startOnHome();
        RecyclerView list = findList(main.getWindow().getDecorView());
        layout(list);
        int at = 0;
        // Skips non-article rows and the pinned one; if no such row exists, get throws
        // IndexOutOfBoundsException.
        while (!(rows(list).get(at) instanceof NewArticleEntity)
                || ((NewArticleEntity) rows(list).get(at)).getArt_stick() == 1) at++;
        NewArticleEntity article = (NewArticleEntity) rows(list).get(at);
        TextView title = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.b_art_title);
        assertEquals(article.getArt_title(), title.getText().toString());
        // The title must not already show the read grey before the tap.
        assertNotEquals(android.graphics.Color.parseColor("#9F9F9F"), title.getCurrentTextColor());
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(com.dorrilor.zgtt.activity.NativeArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(article.getArt_id(), opened.getBundleExtra("artical_detail_bundle").getString("articalID"));
        // The tapped article must be the first entry of the read history.
        assertEquals(article.getArt_id(),
                com.dorrilor.zgtt.db.jkd.JkdDBManager.getInstance().getReadHistoryListData().get(0).getArt_id());
        // A new layout pass lets the row bind again with its read colour.
        layout(list);
        TextView read = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.b_art_title);
        assertEquals(android.graphics.Color.parseColor("#9F9F9F"), read.getCurrentTextColor());
    }

    @Test
    public void adSlotsGetAnAdWhoseShowAndTapReachTheServer() throws Exception {
        MainActivity main = startOnHome();
        RecyclerView list = findList(main.getWindow().getDecorView());
        // The live ad_reports table; its toString is searched for report names.
        java.util.Map<String, Object> reports = backend.server.state.table("ad_reports");
        assertTrue("no ad in a slot", waitFor(() -> {
            try {
                // Laying out on each pass binds ad rows as they arrive.
                layout(list);
                for (Object row : rows(list)) if (row instanceof com.bytedance.bdtracker.AdBase) return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return false;
        }, 20000));
        assertTrue("no show report", waitFor(() -> reports.toString().contains("AD_EXPOSURE"), 10000));
        int at = 0;
        while (!(rows(list).get(at) instanceof com.bytedance.bdtracker.AdBase)) at++;
        // Scroll, then lay out, so the ad row has a view holder to click.
        list.scrollToPosition(at);
        layout(list);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        assertTrue("no click report", waitFor(() -> reports.toString().contains("AD_REPORT"), 10000));
    }

    @Test
    public void firstPageShowsAndADislikedRowGoesAndIsNotServedAgain() throws Exception {
        MainActivity main = startOnHome();
        View decor = main.getWindow().getDecorView();
        RecyclerView list = findList(decor);
        layout(list);

        int at = 0;
        while (!(rows(list).get(at) instanceof NewArticleEntity)
                || ((NewArticleEntity) rows(list).get(at)).getArt_stick() == 1) at++;
        NewArticleEntity disliked = (NewArticleEntity) rows(list).get(at);
        int before = list.getAdapter().getItemCount();
        // The dislike control on the row opens the reasons popup.
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.b_art_unlike).performClick();

        assertTrue("no reasons popup", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog popup = ShadowDialog.getLatestDialog();
        findText(popup.getWindow().getDecorView(), "不感兴趣").performClick();
        // Exactly one row fewer: only the disliked row is removed.
        assertTrue("row not removed", waitFor(() -> list.getAdapter().getItemCount() == before - 1, 10000));
        assertFalse(rows(list).contains(disliked));
        // The server must now list the art id among this user's dislikes.
        Set<String> shielded = (Set<String>) backend.server.state.table("feed_shield").get(user.openid);
        assertTrue(shielded.contains(disliked.getArt_id()));
        assertNotNull(popup);
        assertEquals(before - 1, rows(list).size());
    }

    /** The articles in the list, and whether an ad placeholder is still waiting for its ad. */
    private static int articles(RecyclerView list) throws Exception {
        // Returns at the first ZhanWei with -1, so the count is only given once every placeholder
        // has been replaced.
        int n = 0;
        for (Object row : rows(list)) {
            if (row instanceof com.dorrilor.zgtt.entity.ZhanWei) return -1;
            if (row instanceof NewArticleEntity && "article".equals(((NewArticleEntity) row).getItem_type())) n++;
        }
        return n;
    }


    /** The Kuaishou entry row the server names in its turn (on a refresh) takes its own slot, and a tap opens the Kuaishou videos. */
    @Test
    public void theKuaishouEntryTakesItsSlotAfterARefreshAndATapOpensTheKuaishouVideos() throws Exception {
        MainActivity main = startOnHome();
        RecyclerView list = findList(main.getWindow().getDecorView());
        // The first page's ads are settled before the refresh so the refresh check only sees new
        // rows.
        assertTrue("first page: an ad out of its slot", waitFor(() -> everyAdInItsSlot(list), 20000));
        ((com.liaoinstan.springview.widget.SpringView) findShown(main.getWindow().getDecorView(), R.id.sm_artical_list_layout)).callFresh();
        assertTrue("no Kuaishou entry in its own slot", waitFor(() -> {
            try {
                // Both conditions are needed: the entry row is present and no ad or article was
                // displaced by it.
                return rows(list).stream().anyMatch(r -> r instanceof com.dorrilor.zgtt.entity.KSEnterBean) && everyAdInItsSlot(list);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 20000));
        int at = 0;
        while (!(rows(list).get(at) instanceof com.dorrilor.zgtt.entity.KSEnterBean)) at++;
        com.dorrilor.zgtt.entity.KSEnterBean entry = (com.dorrilor.zgtt.entity.KSEnterBean) rows(list).get(at);
        list.scrollToPosition(at);
        layout(list);
        ((ViewGroup) list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.b_ks_entry_container)).getChildAt(0).performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.dorrilor.zgtt.activity.KSSmallVideoActivity.class.getName(), opened.getComponent().getClassName());
        // the Kuaishou page plays the entry's slot and reports it
        Robolectric.buildActivity(com.dorrilor.zgtt.activity.KSSmallVideoActivity.class, opened).setup().visible();
        assertTrue(waitFor(() -> String.valueOf(backend.server.state.table("ks_play_log")).contains("start|" + entry.getId()), 10000));
    }

    /** Taps the row of this article in this channel of the Home feed; answers the screen that starts. */
    private android.content.Intent tapInChannel(String channel, String artId) throws Exception {
        // Starts through the launcher path and clicks the parent of the channel's label, which
        // acts as the tab.
        MainActivity main = startFromLauncher();
        View decor = main.getWindow().getDecorView();
        ((View) findText(decor, channel).getParent()).performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The assignment inside the lambda keeps the found list for the steps after the wait.
        assertTrue("not listed: " + artId, waitFor(() -> (list[0] = listWith(decor, artId)) != null, 20000));
        layout(list[0]);
        int at = 0;
        while (!(rows(list[0]).get(at) instanceof NewArticleEntity) || !artId.equals(((NewArticleEntity) rows(list[0]).get(at)).getArt_id())) at++;
        list[0].scrollToPosition(at);
        layout(list[0]);
        list[0].findViewHolderForAdapterPosition(at).itemView.performClick();
        return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The shown feed list that holds this article. */
    private static RecyclerView listWith(View root, String artId) {
        // The same walk as findList, but the shown list must also hold a NewArticleEntity with
        // this art id.
        if (root instanceof RecyclerView && root.getId() == R.id.rv_artical_list_view && root.isShown()) {
            try {
                for (Object row : rows((RecyclerView) root)) {
                    if (row instanceof NewArticleEntity && artId.equals(((NewArticleEntity) row).getArt_id())) return (RecyclerView) root;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) root).getChildAt(i), artId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Starts the detail screen a tap started, waits for the tapped article's title on its tool bar (the screen
     * closes itself when the article cannot be had) and loads its body. These screens bounce their "show all"
     * arrow without end: frames come one a frame delay, as Backend.idleUntil lets them pass (reset after each test).
     */
    @SuppressWarnings("unchecked")
    private android.app.Activity showsTheArticle(android.content.Intent opened, String artId) throws Exception {
        // The title expected on the tool bar comes from the server's copy of the item.
        String title = backend.server.state.item(artId).get("art_title").getAsString();
        // The screen class is loaded from the intent's component name so any detail type can be
        // built.
        Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>) Class.forName(opened.getComponent().getClassName());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.app.Activity detail = Robolectric.buildActivity(screen, opened).setup().visible().get();
        assertTrue(screen.getSimpleName(), Backend.idleUntil(
                () -> title.equals(((TextView) detail.findViewById(R.id.tv_tool_bar_title)).getText().toString()), 10000));
        // A finishing screen means the article could not be had.
        assertFalse(screen.getSimpleName(), detail.isFinishing());
        // DetailScreensTest.bodyLoads checks that the article's body loads.
        com.dorrilor.zgtt.DetailScreensTest.bodyLoads(detail, artId);
        return detail;
    }

    @Test
    public void anH2ArticleOfTheFeedOpensInTheH2Detail() throws Exception {
        android.content.Intent opened = tapInChannel("旅游", "1026");
        assertEquals(com.dorrilor.zgtt.activity.H2NativeArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        showsTheArticle(opened, "1026");
    }

    @Test
    public void anHFourArticleOfTheFeedOpensInTheHFourDetail() throws Exception {
        android.content.Intent opened = tapInChannel("旅游", "1027");
        assertEquals(com.dorrilor.zgtt.activity.HFourNativeArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        android.app.Activity detail = showsTheArticle(opened, "1027");
        // the loaded body stands capped, and a tap on the expand row under it shows the whole body
        View body = detail.findViewById(R.id.artical_webview);
        View expand = detail.findViewById(R.id.open_all_but);
        // Before expanding, the body's height is fixed at 850 dp converted to pixels.
        assertEquals(com.dorrilor.zgtt.utils.DeviceUtils2.dip2px(850f), body.getLayoutParams().height);
        assertTrue("no expand row", expand.isShown());
        expand.performClick();
        // After the tap the body takes its full height and the expand row is gone.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, body.getLayoutParams().height);
        assertFalse(expand.isShown());
    }

    /** An HFour article read from the feed is kept in the read history (type 42), and its row there reopens it in the HMore detail. */
    @Test
    public void anHFourArticleReadFromTheFeedReopensFromTheHistoryInTheHMoreDetail() throws Exception {
        // Reading 1027 from the feed records it in the history; the returned intent is not needed.
        tapInChannel("旅游", "1027");
        android.app.Activity history = Robolectric.buildActivity(com.dorrilor.zgtt.activity.ReadHistoryActivity.class).setup().visible().get();
        RecyclerView rows = history.findViewById(R.id.rv_read_history_listview);
        // The list needs a layout before row 0's view holder can be clicked.
        layout(rows);
        // Row 0 is expected to be article 1027, read just above.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(history).getNextStartedActivity();
        assertEquals(com.dorrilor.zgtt.activity.HMoreNativeArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        showsTheArticle(opened, "1027");
    }

    @Test
    public void anH2X5ArticleOfTheFeedOpensInTheH2X5Detail() throws Exception {
        android.content.Intent opened = tapInChannel("旅游", "1029");
        assertEquals(com.dorrilor.zgtt.activity.H2X5WebViewArticalDetailActivity.class.getName(), opened.getComponent().getClassName());
        showsTheArticle(opened, "1029");
    }

    /** Opens the web page a tap started and answers the address it loaded. */
    private String loaded(android.content.Intent opened) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>) Class.forName(opened.getComponent().getClassName());
        android.app.Activity page = Robolectric.buildActivity(screen, opened).setup().visible().get();
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.web_detail)).getLastLoadedUrl();
    }

    @Test
    public void anX5ArticleOfTheFeedOpensInTheX5Page() throws Exception {
        android.content.Intent opened = tapInChannel("旅游", "1028");
        assertEquals(com.dorrilor.zgtt.activity.ArticalX5WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The page loads the item's open_url with "&scene_type=list" appended.
        assertEquals(backend.server.state.item("1028").get("open_url").getAsString() + "&scene_type=list", loaded(opened));
    }

    @Test
    public void aWebArticleOfTheFeedOpensItsPage() throws Exception {
        android.content.Intent opened = tapInChannel("旅游", "1030");
        assertEquals(com.dorrilor.zgtt.activity.WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The same rule holds for the plain WebView page: open_url with "&scene_type=list"
        // appended.
        assertEquals(backend.server.state.item("1030").get("open_url").getAsString() + "&scene_type=list", loaded(opened));
    }
}
