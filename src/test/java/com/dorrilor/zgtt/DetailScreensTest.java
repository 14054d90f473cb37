/*
 * Robolectric tests open the app's article, mini-video, comment-list, report, web-article and
 * picture-preview screens with the intent extras those screens read. They check what each screen
 * shows and what ends up stored on the backend. Before each test, start() brings up a fresh
 * Backend, creates a user and writes the preferences that mark it as a registered user with a
 * bound phone; stop() closes the backend afterwards. Helpers read private fields by reflection,
 * walk view trees for a web view or a visible text, and synthesize swipes. Backend.idleUntil lets
 * the looper and frames run until a condition holds or its timeout passes.
 */
package com.dorrilor.zgtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrilor.zgtt.activity.BDArticleDetailActivity;
import com.dorrilor.zgtt.activity.CommentListActivity2;
import com.dorrilor.zgtt.activity.DetailImgPreviewAty;
import com.dorrilor.zgtt.activity.JuBaoActivity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import java.util.ArrayList;
import com.dorrilor.zgtt.activity.NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.V2MiniNativeVideoActivity;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.CommentListBean;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;


/**
 * The article detail screens opened with the extras the app's navigator gives them, against the
 * stand-in: the native article (body, related, first comments), writing a comment (an empty one
 * refused), reading coins once, a like once, collecting and un-collecting, all comments, the report
 * screen, the Baidu article page and the picture preview.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Replaced before every test and closed after it; tests seed and inspect its server.state
     * tables and users directly.
     */
    private Backend backend;
    /**
     * The user created for this test. It is stored as the username preference so the screens act
     * as this user, and it is the key into server.state.users and the collections table.
     */
    private String openid;
    /**
     * Every preference write and intent in the tests goes through this application, so it must be
     * set before the first SpUtils call below.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        openid = backend.server.state.newUser().openid;
        app = Backend.useThisTestsApplication();
        // This must come after app is assigned, since the preference is written through it.
        SpUtils.putString(app, "username", openid);
        // a registered user with a phone: the comment, collect and share gates let the tap through
        SpUtils.putInt(app, "is_tourists", 1);
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
    }

    /**
     * Runs after each test whether it passed or failed, so no test leaves its backend open.
     */
    @After
    public void stop() {
        backend.close();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rows(Activity activity) {
        try {
            Field f = activity.getClass().getDeclaredField("dataList");
            f.setAccessible(true);
            return (List<Object>) f.get(activity);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or inaccessible field into an assertion failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Matches by isInstance, so subclasses of the type count too; an empty list gives 0.
     */
    private static int count(List<Object> rows, Class<?> type) {
        int n = 0;
        for (Object row : rows) if (type.isInstance(row)) n++;
        return n;
    }

    /**
     * Opens the native article detail the way the navigator's extras describe it. The article id
     * goes in a bundle under articalID, and that bundle goes under artical_detail_bundle. The
     * method returns only once the related-article rows have arrived.
     */
    private NativeArticalDetailActivity open(String artid) {
        Bundle bundle = new Bundle();
        bundle.putString("articalID", artid);
        Intent intent = new Intent(app, NativeArticalDetailActivity.class).putExtra("artical_detail_bundle", bundle);
        // the body row bounces its expand arrow without end: frames come one a frame delay, as
        // Backend.idleUntil lets them pass, not all at once (reset after each test)
        ShadowChoreographer.setPaused(true);
        // setup() takes the screen through create, start and resume before the method waits for
        // its data.
        NativeArticalDetailActivity activity = Robolectric.buildActivity(NativeArticalDetailActivity.class, intent).setup().get();
        // The null check comes first because dataList may still be unset before the first
        // response. The test fails if no RelateBean row appears within 10 seconds.
        assertTrue(Backend.idleUntil(() -> rows(activity) != null
                && count(rows(activity), ArticalInfoExtendResponseEntity.RelateBean.class) > 0, 10000));
        return activity;
    }

    /** The web view in the window that has loaded the page (the article's body); null until the frames have laid its row out. */
    private static android.webkit.WebView body(View v, String page) {
        // getLastLoadedUrl is null for a web view that loaded nothing. String.valueOf turns that
        // into the text "null" instead of throwing, and that text does not contain the page.
        if (v instanceof android.webkit.WebView
                && String.valueOf(org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl()).contains(page)) {
            return (android.webkit.WebView) v;
        }
        // The instanceof test sits in the loop condition, so a leaf view runs zero rounds. The
        // search is depth-first and returns the first match found.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = body(((ViewGroup) v).getChildAt(i), page);
            if (found != null) return found;
        }
        return null;
    }

    /** The page loaded in the body: its progress takes the loading cover away, and the next frames lay the body out. */
    public static void bodyLoads(Activity activity, String artid) {
        View cover = activity.findViewById(com.dorrilor.zgtt.R.id.rv_web_loading_layout);
        // The loading cover must still be up before progress is reported; otherwise the later GONE
        // check would prove nothing.
        assertEquals(View.VISIBLE, cover.getVisibility());
        // A one-slot array, because the lambda below cannot assign a local variable but can store
        // into an array.
        android.webkit.WebView[] body = new android.webkit.WebView[1];
        // The assignment inside the lambda keeps the web view once found, so body[0] is set when
        // the wait ends.
        assertTrue(Backend.idleUntil(() -> (body[0] = body(activity.getWindow().getDecorView(), "artPage.action?artid=" + artid)) != null, 5000));
        // The shadow web view does not report load progress by itself. Calling the client's
        // onProgressChanged with 100 stands for a finished load.
        org.robolectric.Shadows.shadowOf(body[0]).getWebChromeClient().onProgressChanged(body[0], 100);
        // Waits for both the cover to go and the body to finish layout, because the frames are
        // paused and arrive one at a time.
        assertTrue(Backend.idleUntil(() -> cover.getVisibility() == View.GONE && !body[0].isLayoutRequested(), 5000));
    }

    /** The article's page in the body row, the related articles and the first comments; the page's progress takes the loading cover away. */
    @Test
    public void aNativeArticleShowsItsBodyRelatedArticlesAndFirstComments() {
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        // pid 901 with parent 0 makes this a top-level comment, not a reply.
        c.addProperty("pid", 901);
        c.addProperty("parent", 0);
        c.addProperty("openid", openid);
        c.addProperty("content", "先到的评论");
        c.addProperty("intime", System.currentTimeMillis());
        // The comments table is keyed by article id. The singleton list is copied into an
        // ArrayList so the list stored there can grow.
        backend.server.state.table("comments").put("1001", new ArrayList<>(java.util.Collections.singletonList(c)));
        // open() waits only for related rows; the comment rows are checked afterwards from the
        // same loaded list.
        NativeArticalDetailActivity activity = open("1001");
        boolean found = false;
        for (Object row : rows(activity)) {
            if (row instanceof ArticalInfoExtendResponseEntity.CommentsBean
                    && "先到的评论".equals(((ArticalInfoExtendResponseEntity.CommentsBean) row).getContent())) found = true;
        }
        assertTrue(found);
        // The body is checked last, after the rows, since the rows do not depend on it.
        bodyLoads(activity, "1001");
    }

    /** The row of the list at that position, scrolled to and laid out by the frames. */
    private static View shownRow(android.support.v7.widget.RecyclerView list, int at) {
        // The holder for a position exists only once the row is bound. Scrolling first and then
        // waiting lets the paused frames lay it out.
        list.scrollToPosition(at);
        assertTrue(Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null, 5000));
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The V2 mini video's detail fills the ad slot among its related videos with an ad its list shows. */
    @Test
    public void theMiniVideosDetailShowsTheAdOfItsSlot() {
        // The mini-video screen reads its video id from the mVideoId extra.
        Intent intent = new Intent(app, V2MiniNativeVideoActivity.class).putExtra("mVideoId", "2002");
        ShadowChoreographer.setPaused(true);
        V2MiniNativeVideoActivity video = Robolectric.buildActivity(V2MiniNativeVideoActivity.class, intent).setup().visible().get();
        android.support.v7.widget.RecyclerView list = video.findViewById(com.dorrilor.zgtt.R.id.v2_video_native_detail_listview);
        // The screen needs more than 8 items before the ad slot among the related videos is
        // expected to be filled.
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getItemCount() > 8, 10000));
        // The condition is never true, so this always waits the full second and its result is
        // ignored; it serves as a fixed pause.
        Backend.idleUntil(() -> false, 1000); // the slot's ad loads
        boolean ad = false;
        // Scrolls to each row in turn and stops at the first one showing the exact text Ad in a
        // visible TextView.
        for (int i = 0; i < list.getAdapter().getItemCount() && !ad; i++) ad = shows(shownRow(list, i), "Ad");
        assertTrue(ad);
    }

    /** A related article's row opens that article's detail. */
    @Test
    public void aRelatedRowOpensThatArticle() {
        NativeArticalDetailActivity activity = open("1001");
        android.support.v7.widget.RecyclerView list = activity.findViewById(com.dorrilor.zgtt.R.id.recyclerView);
        // A 20000-pixel-tall exact measure leaves room for every row. This lets findViewByPosition
        // return the related row without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        int row = 0;
        while (!(rows(activity).get(row) instanceof ArticalInfoExtendResponseEntity.RelateBean)) row++;
        String related = String.valueOf(((ArticalInfoExtendResponseEntity.RelateBean) rows(activity).get(row)).getArt_id());
        list.getLayoutManager().findViewByPosition(row).performClick();
        // getNextStartedActivity returns the intent the click started, or null if it started none.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NativeArticalDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id is compared as a string because the bean's id is passed through String.valueOf.
        assertEquals(related, next.getBundleExtra("artical_detail_bundle").getString("articalID"));
    }

    @Test
    public void aCommentWrittenInTheBoxIsAddedAndStoredAndAnEmptyOneIsRefused() {
        NativeArticalDetailActivity activity = open("1002");
        // Tapping the write area opens the comment box as a fragment tagged comment.
        activity.findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_write_layout).performClick();
        // A fixed 300 ms wait lets the fragment transaction that shows the box run.
        Backend.idleUntil(() -> false, 300);
        BottomCommentDialog box = (BottomCommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        assertNotNull(box);
        EditText input = box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_input);
        // Text made only of spaces must be refused with the same toast as empty text.
        input.setText("  ");
        box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("好文章");
        box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_send).performClick();
        // The comment row appears in the screen's list once the server accepts the comment.
        assertTrue(Backend.idleUntil(() -> count(rows(activity), ArticalInfoExtendResponseEntity.CommentsBean.class) > 0, 10000));
        // the first comment's coins show in a popup titled as a comment reward
        android.support.v4.app.DialogFragment reward = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("readRewardDialog");
        // The popup is looked up by its tag readRewardDialog. Its title is read from the dialog's
        // own view.
        assertEquals("评论奖励", ((TextView) reward.getDialog().findViewById(com.dorrilor.zgtt.R.id.native_reward_title)).getText().toString());
        // stored: the article opened again lists it among its first comments
        boolean found = false;
        // A second screen for the same article loads from the backend again, so finding the text
        // proves the server stored it rather than the first screen only adding a row.
        for (Object row : rows(open("1002"))) {
            if (row instanceof ArticalInfoExtendResponseEntity.CommentsBean
                    && "好文章".equals(((ArticalInfoExtendResponseEntity.CommentsBean) row).getContent())) found = true;
        }
        assertTrue(found);
    }

    /** The screen recreated (turned, or restored after the process ended) while its comment box is open. */
    @Test
    public void aCommentBoxOpenWhenTheScreenIsRecreatedIsClosedOnRestore() {
        // The intent is reused so the recreated screen gets exactly the extras open() built.
        Intent intent = open("1002").getIntent();
        org.robolectric.android.controller.ActivityController<NativeArticalDetailActivity> screen =
                Robolectric.buildActivity(NativeArticalDetailActivity.class, intent).setup();
        screen.get().findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_write_layout).performClick();
        Backend.idleUntil(() -> false, 300);
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("comment"));
        Bundle saved = new Bundle();
        // State is saved between pause and stop, as the system does. setup(saved) then rebuilds
        // the screen from that bundle, which is how a restored fragment manager would bring the
        // box back.
        screen.pause().saveInstanceState(saved).stop().destroy();
        NativeArticalDetailActivity again = Robolectric.buildActivity(NativeArticalDetailActivity.class, intent).setup(saved).get();
        Backend.idleUntil(() -> false, 300);
        // it has no sender then: closed, so no text typed into it is dropped on send
        assertNull(again.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    /**
     * Precondition: the caller has already tapped something that opens the comment box. If the box
     * never opens, box is null and the call throws.
     */
    private static void send(NativeArticalDetailActivity activity, String text) {
        // Gives the fragment transaction that shows the box time to run before the box is looked
        // up.
        Backend.idleUntil(() -> false, 300);
        BottomCommentDialog box = (BottomCommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_input)).setText(text);
        box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_send).performClick();
    }

    /** A comment just written carries the id the server gave it: it takes a like, and a reply is stored under it. */
    @Test
    public void aCommentJustWrittenTakesALikeAndAReply() {
        NativeArticalDetailActivity activity = open("1009");
        activity.findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_write_layout).performClick();
        send(activity, "刚写的评论");
        assertTrue(Backend.idleUntil(() -> count(rows(activity), ArticalInfoExtendResponseEntity.CommentsBean.class) > 0, 10000));
        int row = 0;
        while (!(rows(activity).get(row) instanceof ArticalInfoExtendResponseEntity.CommentsBean)) row++;
        ArticalInfoExtendResponseEntity.CommentsBean mine = (ArticalInfoExtendResponseEntity.CommentsBean) rows(activity).get(row);
        // The click handler is given only a bare view carrying the like button's id plus the row
        // position, so no real row has to be laid out.
        View zan = new View(activity);
        zan.setId(com.dorrilor.zgtt.R.id.native_video_comment_zan_layout);
        activity.onRecyclerViewClick(zan, row);
        // The bean object from the list is watched, so the count it holds must reach 1.
        assertTrue(Backend.idleUntil(() -> mine.getAllup() == 1, 10000));

        View reply = new View(activity);
        reply.setId(com.dorrilor.zgtt.R.id.native_video_comment_reply_layout);
        activity.onRecyclerViewClick(reply, row);
        send(activity, "回复一下");
        // Two stored entries mean the comment and then the reply.
        assertTrue(Backend.idleUntil(() -> storedComments("1009") == 2, 10000));
        @SuppressWarnings("unchecked")
        List<com.google.gson.JsonObject> stored = (List<com.google.gson.JsonObject>) backend.server.state.table("comments").get("1009");
        // Relies on append order: entry 0 is the comment and entry 1 the reply, whose parent must
        // equal the comment's server pid.
        assertEquals(stored.get(0).get("pid").getAsInt(), stored.get(1).get("parent").getAsInt());
    }

    private static boolean shows(View v, String text) {
        // Only the TextView's own visibility is checked, so a visible TextView inside a hidden
        // parent still counts. The match is exact, so "+12" does not match "+120".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A finger drawn up the middle of the view on the screen, from 3/4 of its height to 1/4. */
    private static void swipeUp(Activity activity, View view) {
        int[] at = new int[2];
        // Window coordinates, because the events are dispatched to the activity and not to the
        // view.
        view.getLocationInWindow(at);
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        // These are fractions of the view's height. For a view at y 200 that is 1000 tall, the
        // points are 950, 700, 450 and 450. The last move and the release share a point, so
        // lifting adds no motion.
        float[] ys = {0.75f, 0.5f, 0.25f, 0.25f};
        for (int i = 0; i < actions.length; i++) {
            // Down time 0 and meta state 0. Only the event time and action change between the four
            // events.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), actions[i],
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() * ys[i], 0);
            activity.dispatchTouchEvent(e);
            // Each obtained event is returned to the pool after dispatch.
            e.recycle();
        }
    }

    private static Object field(Object owner, String name) {
        try {
            // As in rows(), only fields declared on the runtime class itself are found.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolling the article fills the coin ball (bottom left) over the reading cycle and the screen claims the coins;
     * the next cycle's claim shows the stand-in's refusal beside the ball.
     */
    @Test
    public void readingCoinsAreCreditedOnceAndASecondClaimShowsTheRefusal() {
        // the reading cycle in seconds, as the start screen stores it from the server's settings
        SpUtils.putInt(app, "artical_cycle", 3);
        // The first-award flow is left out here because no new-user preference is set.
        NativeArticalDetailActivity activity = open("1003");
        bodyLoads(activity, "1003");
        // Two private fields are read in turn: the screen's float circle progress controller, then
        // its ring view.
        View ring = (View) field(field(activity, "floatCircleProgressController"), "ring");
        View root = (View) ring.getParent();
        View parent = activity.findViewById(com.dorrilor.zgtt.R.id.main_rl);
        int[] r = new int[2], p = new int[2];
        ring.getLocationOnScreen(r);
        parent.getLocationOnScreen(p);
        // The margins are those of the ring's parent, which is what places the ball.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // The left edges line up: the ring starts at main_rl's left plus the left margin.
        assertEquals(p[0] + lp.leftMargin, r[0]);
        // The bottom edges line up. For main_rl at y 0 with height 1920 and a bottom margin of
        // 100, the ring's bottom must be at 1820.
        assertEquals(p[1] + parent.getHeight() - lp.bottomMargin, r[1] + ring.getHeight());

        swipeUp(activity, activity.findViewById(com.dorrilor.zgtt.R.id.recyclerView));
        // The swipe must drive the reading cycle to a claim that credits coins on the server.
        assertTrue(Backend.idleUntil(() -> backend.server.state.users.get(openid).coins > 0, 10000));
        long coins = backend.server.state.users.get(openid).coins;
        // The popup text is a plus sign followed by exactly the credited amount; for example, 10
        // coins show as "+10".
        assertTrue(Backend.idleUntil(() -> shows(activity.getWindow().getDecorView(), "+" + coins), 5000));
        swipeUp(activity, activity.findViewById(com.dorrilor.zgtt.R.id.recyclerView));
        // The second claim, in the next cycle, must show the refusal text.
        assertTrue(Backend.idleUntil(() -> shows(activity.getWindow().getDecorView(), "该内容已领取过阅读奖励"), 10000));
        // The second claim must leave the user's coins unchanged.
        assertEquals(coins, backend.server.state.users.get(openid).coins);
    }

    /** A new user's first reading coins come with the first-award dialog. */
    @Test
    public void aNewUsersFirstReadingCoinsShowTheFirstAwardDialog() {
        SpUtils.putInt(app, "artical_cycle", 3);
        // The same new-user preference value is used by the reading-guide test below.
        SpUtils.putInt(app, "sp_user_is_new_register", 0);
        SpUtils.putBoolean(app, "sp_have_show_detail_floating_layout", true);
        NativeArticalDetailActivity activity = open("1006");
        bodyLoads(activity, "1006");
        swipeUp(activity, activity.findViewById(com.dorrilor.zgtt.R.id.recyclerView));
        // Both the type of the latest dialog and its isShowing state are checked, so a dialog that
        // was built but dismissed does not count.
        assertTrue(Backend.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000));
    }

    /** Back while the new user's reading guide covers the article hides the guide and leaves the article open. */
    @Test
    public void backHidesTheReadingGuideAndKeepsTheArticleOpen() {
        SpUtils.putInt(app, "sp_user_is_new_register", 0);
        NativeArticalDetailActivity activity = open("1006");
        View guide = activity.findViewById(com.dorrilor.zgtt.R.id.rl_user_first_read_teach);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Back is sent while the guide is still shown from open().
        activity.onBackPressed();
        assertEquals(View.GONE, guide.getVisibility());
        // The first back press must be used up by the guide, not close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLikeRaisesTheCountOnceAndTheStarCollectsThenUncollects() {
        // A first screen only writes a comment, so the second one opens with a comment row to
        // like.
        NativeArticalDetailActivity seed = open("1004");
        seed.findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_write_layout).performClick();
        Backend.idleUntil(() -> false, 300);
        BottomCommentDialog box = (BottomCommentDialog) seed.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_input)).setText("赞一个");
        box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_send).performClick();
        // A fixed 1500 ms wait for the comment to be sent and stored.
        Backend.idleUntil(() -> false, 1500);

        NativeArticalDetailActivity activity = open("1004");
        int at = -1;
        for (int i = 0; i < rows(activity).size(); i++) {
            // The loop keeps the last comment row found, not the first.
            if (rows(activity).get(i) instanceof ArticalInfoExtendResponseEntity.CommentsBean) at = i;
        }
        assertTrue(at >= 0);
        final int row = at;
        View zan = new View(activity);
        zan.setId(com.dorrilor.zgtt.R.id.native_video_comment_zan_layout);
        activity.onRecyclerViewClick(zan, row);
        assertTrue(Backend.idleUntil(() -> ((ArticalInfoExtendResponseEntity.CommentsBean) rows(activity).get(row)).getAllup() == 1, 10000));
        // A second like on the same row must not raise the count again.
        activity.onRecyclerViewClick(zan, row);
        // A fixed wait gives a second request time to land before the count is checked.
        Backend.idleUntil(() -> false, 1500);
        assertEquals(1, ((ArticalInfoExtendResponseEntity.CommentsBean) rows(activity).get(row)).getAllup());

        View star = activity.findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_collect);
        star.performClick();
        // The star's state is checked on the server first, then in the local database.
        assertTrue(Backend.idleUntil(() -> collected("1004"), 10000));
        // isCollectArticle returns 1 while the article is collected and 0 once it is not.
        assertEquals(1, JkdDBManager.getInstance().isCollectArticle(openid, "1004"));
        star.performClick();
        assertTrue(Backend.idleUntil(() -> !collected("1004"), 10000));
        assertEquals(0, JkdDBManager.getInstance().isCollectArticle(openid, "1004"));
    }

    @SuppressWarnings("unchecked")
    private boolean collected(String artid) {
        // The collections table maps the openid to a list of article ids. It is null while the
        // user has collected nothing.
        Object list = backend.server.state.table("collections").get(openid);
        return list != null && ((List<String>) list).contains(artid);
    }

    @Test
    public void allCommentsListsTheCommentsAndTakesOneLikeEach() {
        NativeArticalDetailActivity seed = open("1005");
        // Two rounds write comments 评论0 and 评论1, each through the box and with a fixed wait to be
        // stored.
        for (int i = 0; i < 2; i++) {
            seed.findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_write_layout).performClick();
            Backend.idleUntil(() -> false, 300);
            BottomCommentDialog box = (BottomCommentDialog) seed.getSupportFragmentManager().findFragmentByTag("comment");
            ((EditText) box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_input)).setText("评论" + i);
            box.getDialog().findViewById(com.dorrilor.zgtt.R.id.c_comment_send).performClick();
            Backend.idleUntil(() -> false, 1500);
        }
        // The all-comments screen reads the article type from mArtTypeId and the article from
        // mArtId.
        Intent intent = new Intent(app, CommentListActivity2.class).putExtra("mArtTypeId", "1").putExtra("mArtId", "1005");
        CommentListActivity2 list = Robolectric.buildActivity(CommentListActivity2.class, intent).setup().get();
        assertTrue(Backend.idleUntil(() -> count(rows(list), CommentListBean.class) >= 2, 10000));

        // liking a comment there raises its count once
        int at = -1;
        // The at < 0 guard keeps the first comment row, not the last.
        for (int i = 0; i < rows(list).size(); i++) if (rows(list).get(i) instanceof CommentListBean && at < 0) at = i;
        final CommentListBean first = (CommentListBean) rows(list).get(at);
        View zan = new View(list);
        zan.setId(com.dorrilor.zgtt.R.id.comment_zan_layout);
        // This screen's like button uses its own id, comment_zan_layout, unlike the article
        // screen's.
        list.onRecyclerViewClick(zan, at);
        assertTrue(Backend.idleUntil(() -> first.getAllup() == 1, 10000));
        list.onRecyclerViewClick(zan, at);
        Backend.idleUntil(() -> false, 1000);
        assertEquals(1, first.getAllup());
    }

    /** A guest sent to log in from all comments gets the comment box on coming back logged in. */
    @Test
    public void allCommentsTakesACommentFromAGuestWhoLoggedInMeanwhile() {
        // The value 0 marks a guest, so tapping the write area shows the login toast instead of
        // the box.
        SpUtils.putInt(app, "is_tourists", 0);
        Intent intent = new Intent(app, CommentListActivity2.class).putExtra("mArtTypeId", "article").putExtra("mArtId", "1006");
        org.robolectric.android.controller.ActivityController<CommentListActivity2> screen = Robolectric.buildActivity(CommentListActivity2.class, intent).setup();
        CommentListActivity2 list = screen.get();
        list.findViewById(com.dorrilor.zgtt.R.id.ll_web_write_comment_layout).performClick();
        assertEquals("请您登录", ShadowToast.getTextOfLatestToast());
        // The screen is stopped and not destroyed, so the same instance comes back below.
        screen.pause().stop();
        SpUtils.putInt(app, "is_tourists", 1); // the login screen signed the user in
        // Coming back through restart, start and resume must pick up the new login state. Without
        // that, the tap below would still show the login toast.
        screen.restart().start().resume();
        list.findViewById(com.dorrilor.zgtt.R.id.ll_web_write_comment_layout).performClick();
        Backend.idleUntil(() -> false, 300);
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    /** A finger drawn up over the view from y 1500 to 1200. */
    private static void pullUp(View spring) {
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {1500, 1300, 1200, 1200};
        for (int i = 0; i < actions.length; i++) {
            // Coordinates are in the spring view's own space at x 500, because the events go
            // straight to that view, unlike swipeUp.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), actions[i], 500, ys[i], 0);
            spring.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A pull at the end of the all-comments screen brings its second page: all 17 comments show. */
    @Test
    public void allCommentsLoadsTheSecondPageOnAPullAtTheEnd() {
        // The list is synchronized, so each access to it from any thread is serialized.
        List<com.google.gson.JsonObject> stored = java.util.Collections.synchronizedList(new ArrayList<>());
        for (int i = 1; i <= 17; i++) {
            com.google.gson.JsonObject c = new com.google.gson.JsonObject();
            // pids run from 901 to 917, all top-level with parent 0.
            c.addProperty("pid", 900 + i);
            c.addProperty("parent", 0);
            c.addProperty("openid", openid);
            c.addProperty("content", "评论" + i);
            c.addProperty("intime", System.currentTimeMillis());
            stored.add(c);
        }
        backend.server.state.table("comments").put("1010", stored);
        Intent intent = new Intent(app, CommentListActivity2.class).putExtra("mArtTypeId", "1").putExtra("mArtId", "1010");
        CommentListActivity2 list = Robolectric.buildActivity(CommentListActivity2.class, intent).setup().get();
        // The first page holds 15 of the 17 comments, so 2 are left for the second page.
        assertTrue(Backend.idleUntil(() -> count(rows(list), CommentListBean.class) == 15, 10000));
        View spring = list.findViewById(com.dorrilor.zgtt.R.id.srl_comment_refreash_layout);
        android.support.v7.widget.RecyclerView comments = list.findViewById(com.dorrilor.zgtt.R.id.rv_comment_list_view);
        // scrollToPosition takes effect at the next layout. Two rounds of measure, layout and
        // scroll leave the list resting at its last item before the pull.
        for (int round = 0; round < 2; round++) {
            spring.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            spring.layout(0, 0, 1080, 1920);
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        }
        // A pull from y 1500 up to 1200 at the end of the list asks for the next page.
        pullUp(spring);
        // 15 plus the remaining 2 gives all 17.
        assertTrue(Backend.idleUntil(() -> count(rows(list), CommentListBean.class) == 17, 10000));
    }

    @Test
    public void theReportScreenSendsTheReasonAndConfirms() {
        // An empty commentid with type article reports the article itself, not a comment.
        Intent intent = new Intent(app, JuBaoActivity.class).putExtra("id", "1001").putExtra("commentid", "").putExtra("type", "article");
        JuBaoActivity activity = Robolectric.buildActivity(JuBaoActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(com.dorrilor.zgtt.R.id.c_jubao_reason_2)).setChecked(true);
        activity.findViewById(com.dorrilor.zgtt.R.id.c_jubao_submit).performClick();
        // The screen closes itself once the report is accepted.
        assertTrue(Backend.idleUntil(activity::isFinishing, 10000));
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private int storedComments(String artid) {
        Object list = backend.server.state.table("comments").get(artid);
        // An article with no entry in the comments table counts as 0.
        return list == null ? 0 : ((List<Object>) list).size();
    }

    @Test
    public void theBaiduArticlePageTakesAComment() {
        Bundle bundle = new Bundle();
        // The page address is built from the backend's domain, so the screen loads from this
        // test's server.
        bundle.putString("loadUrl", backend.domain() + "/newmobile/artPage.action?artid=1008");
        bundle.putString("articalVideoId", "1008");
        // The web screen reads its page address and article id from the web_detail bundle.
        Intent intent = new Intent(app, BDArticleDetailActivity.class).putExtra("web_detail", bundle);
        BDArticleDetailActivity activity = Robolectric.buildActivity(BDArticleDetailActivity.class, intent).setup().get();
        // A fixed second for the page and its data before the write area is tapped.
        Backend.idleUntil(() -> false, 1000);
        activity.findViewById(com.dorrilor.zgtt.R.id.ll_web_write_comment_layout).performClick();
        ((EditText) activity.findViewById(com.dorrilor.zgtt.R.id.dialog_comment_content)).setText("");
        activity.findViewById(com.dorrilor.zgtt.R.id.dialog_comment_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The write area is tapped again before the second try.
        activity.findViewById(com.dorrilor.zgtt.R.id.ll_web_write_comment_layout).performClick();
        ((EditText) activity.findViewById(com.dorrilor.zgtt.R.id.dialog_comment_content)).setText("百度页评论");
        activity.findViewById(com.dorrilor.zgtt.R.id.dialog_comment_send).performClick();
        // Exactly one stored comment shows that the refused empty one never reached the server.
        assertTrue(Backend.idleUntil(() -> storedComments("1008") == 1, 10000));
    }

    /** A long press on a picture of the Baidu article page saves it once the storage permission is granted. */
    @Test
    public void theBaiduArticlePageSavesAPictureAfterThePermissionIsGranted() {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", backend.domain() + "/newmobile/artPage.action?artid=1006");
        bundle.putString("articalVideoId", "1006");
        Intent intent = new Intent(app, BDArticleDetailActivity.class).putExtra("web_detail", bundle);
        BDArticleDetailActivity activity = Robolectric.buildActivity(BDArticleDetailActivity.class, intent).setup().get();
        android.webkit.WebView page = activity.findViewById(com.dorrilor.zgtt.R.id.web_detail);
        // The web view is made to report an image under the press, with its address on the
        // backend.
        org.robolectric.Shadows.shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
                android.webkit.WebView.HitTestResult.IMAGE_TYPE, backend.domain() + "/jkd/img/1006_1.png"));
        // The long-click listener is called directly with the page, as a long press would call it.
        org.robolectric.Shadows.shadowOf((View) page).getOnLongClickListener().onLongClick(page); // a long press
        // Picks the first entry of the dialog the long press opened.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // The save asks for storage permission; its request code and permissions are captured to
        // answer it below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        // Granting the permission and mounting storage before the answer lets the save go through.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Clears earlier toasts, so only a toast shown after the answer can pass the check below.
        ShadowToast.reset();
        // The permission result is delivered by hand, as the system would deliver it after the
        // user allowed it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("下载文件成功"), 10000));
    }

    @Test
    public void thePreviewPagesThroughThePicturesAndAnAdPage() {
        ArrayList<String> pics = new ArrayList<>();
        pics.add(backend.domain() + "/jkd/img/1001_1.png");
        pics.add(backend.domain() + "/jkd/img/1002_1.png");
        // preview_pos 1 opens on the second picture.
        Intent intent = new Intent(app, DetailImgPreviewAty.class).putStringArrayListExtra("preview_img", pics).putExtra("preview_pos", 1);
        DetailImgPreviewAty activity = Robolectric.buildActivity(DetailImgPreviewAty.class, intent).setup().get();
        ViewPager pager = activity.findViewById(com.dorrilor.zgtt.R.id.pager);
        // The two pictures plus one ad page give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter shows the 1-based position over the page count: position 1 of 3 reads 2/3.
        assertEquals("2/3", ((TextView) activity.findViewById(com.dorrilor.zgtt.R.id.preview_size)).getText().toString());

        // a long press on the picture (onPreviewAction(11)) saves the shown picture to the gallery
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Clears earlier toasts so only the save's own toast can pass.
        ShadowToast.reset();
        activity.onPreviewAction(11);
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"), 10000));
    }

    @Test
    public void theShareButtonOpensTheShareSheetAndWeChatTakesTheShare() {
        NativeArticalDetailActivity activity = open("1007");
        // Both share gates are opened after open() and before the share tap.
        SpUtils.putInt(app, "sp_login_share", 1);
        SpUtils.putInt(app, "sp_bind_phone_share", 1);
        // The share tap opens the sheet as a fragment tagged shareBottomDialog.
        activity.findViewById(com.dorrilor.zgtt.R.id.v2_video_detail_bottom_comment_share).performClick();
        Backend.idleUntil(() -> false, 300);
        ShareBottomDialog sheet = (ShareBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("shareBottomDialog");
        assertNotNull(sheet);
        // The sheet's view may be null, in which case the button is looked up in its dialog
        // instead.
        View wx = sheet.getView() != null ? sheet.getView().findViewById(com.dorrilor.zgtt.R.id.ll_share_wx)
                : sheet.getDialog().findViewById(com.dorrilor.zgtt.R.id.ll_share_wx);
        assertNotNull(wx);
        // Clears earlier toasts, so the wait below ends only on a toast that follows the tap.
        ShadowToast.reset();
        wx.performClick();
        // the share config comes from the stand-in and the share is handed to WeChat
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("正在启动微信...", ShadowToast.getTextOfLatestToast());
    }
}
