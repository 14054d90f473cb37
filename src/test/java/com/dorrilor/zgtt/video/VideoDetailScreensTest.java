package com.dorrilor.zgtt.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.H2MiniNativeVideoActivity;
import com.dorrilor.zgtt.activity.V2MiniNativeVideoActivity;
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.NewUserFirstAwardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserUnAwardBackDialog;
import com.dorrilor.zgtt.widget.video.JZCustomVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Json;
import stubserver.State;

/**
 * The four video detail screens against the backend stand-in, opened as the video tab opens them
 * (ActivityNavigator's extras): the detail list, the watch reward and the related rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailScreensTest {

    /** view types the four detail adapters share */
    private static final int HEADER = 1, RELATED = 2, COMMENT = 3, COMMENT_TITLE = 4, NO_COMMENT = 6, RED_PACKET = 888, GDT_BIG = 13, LOOK_MORE = 33;

    private Backend backend;
    private State.User user;
    private Application app;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        user = backend.server.state.newUser();
        user.guest = false;
        SpUtils.putString(app, "username", user.openid);
        SpUtils.putInt(app, "is_tourists", 1);
    }

    @After
    public void stop() {
        backend.close();
    }

    private <T extends Activity> T open(Class<T> screen, String videoId) {
        Intent intent = new Intent(app, screen)
                .putExtra("mVideoId", videoId)
                .putExtra("requestId", "r1")
                .putExtra("sceneType", "1")
                .putExtra("platfrom_id", "1")
                .putExtra("needAddList", true);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static int count(RecyclerView list, int type) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) n++;
        }
        return n;
    }

    /** Waits for the detail and its comments, lays the list out, and checks header, related rows and comment section. */
    private RecyclerView detailShown(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.v2_video_native_detail_listview);
        assertTrue("detail and comments loaded", Backend.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0
                && list.getAdapter().getItemViewType(0) == HEADER
                && count(list, RELATED) > 0
                && count(list, COMMENT_TITLE) + count(list, NO_COMMENT) > 0, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        View header = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(header);
        assertTrue(textOf(header).contains(title));
        return list;
    }

    private static String textOf(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.append(textOf(g.getChildAt(i)));
        }
        return out.toString();
    }

    private String title(String id) {
        return Json.str(backend.server.state.item(id), "art_title");
    }

    /** The H2 mini video's list red packet, tapped where the list shows it, pays its coins. */
    @Test
    public void h2MiniListRedPacketPaysWhenTapped() {
        RecyclerView list = open(H2MiniNativeVideoActivity.class, "2004").findViewById(R.id.v2_video_native_detail_listview);
        assertTrue("red packet row", Backend.idleUntil(() -> list.getAdapter() != null && count(list, RED_PACKET) > 0, 10000));
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != RED_PACKET) row++;
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue("packet paid", Backend.idleUntil(() -> user.coins == 30, 5000));
    }

    /**
     * The V2 video's GDT row shows its ad. The stand-in's video detail lists name GDT first, then the
     * feed's other providers, in turn per user, so the GDT slot comes with the first detail the user opens.
     */
    @Test
    public void v2GdtRowShowsItsAd() {
        RecyclerView list = open(V2NativeVideoActivity.class, "2001").findViewById(R.id.v2_video_native_detail_listview);
        assertTrue("GDT row", Backend.idleUntil(() -> list.getAdapter() != null && count(list, GDT_BIG) > 0, 10000));
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != GDT_BIG) row++;
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_video_native_ad_big_title);
        assertEquals("Ad", title.getText().toString());
    }

    /** The "查看全部评论" row under a commented V2 video opens that video's comment list. */
    @Test
    public void v2LookMoreRowOpensTheCommentList() {
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        c.addProperty("pid", 901);
        c.addProperty("parent", 0);
        c.addProperty("openid", user.openid);
        c.addProperty("content", "评论");
        c.addProperty("intime", System.currentTimeMillis());
        backend.server.state.table("comments").put("2001", java.util.Collections.synchronizedList(new java.util.ArrayList<>(java.util.List.of(c))));
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        RecyclerView list = screen.findViewById(R.id.v2_video_native_detail_listview);
        assertTrue("look more row", Backend.idleUntil(() -> list.getAdapter() != null && count(list, LOOK_MORE) > 0, 10000));
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != LOOK_MORE) row++;
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.look_more).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.dorrilor.zgtt.activity.CommentListActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("mArtId"));
    }

    /** Watching for one cycle of the coin ring credits the video's coins once; the next cycle gets nothing more. */
    @Test
    public void watchingACycleCreditsCoinsOnce() {
        SpUtils.putInt(app, "sp_artical_cycle", 2);
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        detailShown(screen, title("2001"));
        screen.onCustomVideoStartPlay();
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("coins credited", Backend.idleUntil(() -> user.coins > 0, 10000));
        long first = user.coins;
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.idleUntil(() -> false, 1000);
        assertEquals(first, user.coins);
    }

    /** A new user's first watch reward shows the first-award dialog once the coins are credited. */
    @Test
    public void aNewUsersFirstWatchRewardShowsTheFirstAwardDialog() {
        SpUtils.putInt(app, "sp_artical_cycle", 2);
        SpUtils.putInt(app, "sp_user_is_new_register", 0);
        SpUtils.putBoolean(app, "sp_have_show_detail_floating_layout", true);
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        detailShown(screen, title("2001"));
        screen.onCustomVideoStartPlay();
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("coins credited", Backend.idleUntil(() -> user.coins > 0, 10000));
        assertTrue("first-award dialog", Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewUserFirstAwardDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    /** Back from a video, by a new user who has not had the first award yet, keeps the screen and shows the leave dialog. */
    @Test
    public void backByANewUserWithoutTheFirstAwardShowsTheLeaveDialog() {
        SpUtils.putInt(app, "sp_user_is_new_register", 0);
        SpUtils.putBoolean(app, "sp_have_show_detail_floating_layout", true);
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        detailShown(screen, title("2001"));
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserUnAwardBackDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A related row opens the detail of that video in a new screen. */
    @Test
    public void relatedRowOpensThatVideo() {
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        RecyclerView list = detailShown(screen, title("2001"));
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && row < 0; i++) {
            if (list.getAdapter().getItemViewType(i) == RELATED) row = i;
        }
        View related = list.getLayoutManager().findViewByPosition(row);
        related.findViewById(R.id.item_video_native_hot_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(V2NativeVideoActivity.class.getName(), next.getComponent().getClassName());
        // the video opened is the tapped row's: the row shows its title
        assertTrue(textOf(related).contains(title(next.getStringExtra("mVideoId"))));
    }

    /**
     * When the video plays to its end the V2 player (completion type 1, as its adapter sets it up)
     * asks for its completion advert and shows that panel with replay; replay starts the video again
     * and takes the panel away.
     */
    @Test
    public void playerEndShowsPanelAndReplayRestarts() {
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        RecyclerView list = detailShown(screen, title("2001"));
        JZCustomVideo player = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.v2_native_video_player);
        player.onStateAutoComplete();
        View panel = player.findViewById(R.id.jz_video_ad_layout);
        assertTrue("completion panel", Backend.idleUntil(() -> panel.getVisibility() == View.VISIBLE, 10000));
        player.findViewById(R.id.jz_video_ad_replay).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** The completion panel's fallback advert, a TT template (ad type sdk), fills the template slot and leaves replay working. */
    @Test
    public void aTemplateFallbackAdvertFillsItsSlotAndReplayStillRestarts() {
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        RecyclerView list = detailShown(screen, title("2001"));
        JZCustomVideo player = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.v2_native_video_player);
        player.onStateAutoComplete();
        View panel = player.findViewById(R.id.jz_video_ad_layout);
        assertTrue("completion panel", Backend.idleUntil(() -> panel.getVisibility() == View.VISIBLE, 10000));
        com.dorrilor.zgtt.net.response.AdvertEntity fallback = new com.dorrilor.zgtt.net.response.AdvertEntity();
        fallback.setAd_type("sdk");
        fallback.setProvider_code("tt_express");
        fallback.setAd_appid("tt-app");
        fallback.setAd_posid("123456");
        player.requestRenderAdvert(fallback);
        android.view.ViewGroup slot = player.findViewById(R.id.jz_video_ad_layout_content);
        assertTrue("template placed", Backend.idleUntil(() -> slot.getChildCount() == 1, 5000));
        player.findViewById(R.id.jz_video_ad_replay).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static void send(V2NativeVideoActivity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment box = (android.support.v4.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("comment");
        ((android.widget.EditText) box.getDialog().findViewById(R.id.c_comment_input)).setText(text);
        box.getDialog().findViewById(R.id.c_comment_send).performClick();
    }

    private static View rowAt(RecyclerView list, int at) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(at);
    }

    /**
     * The first comment under a video is stored and shows the count label; the row just written carries
     * the id the server gave it: it takes a like, and a reply is stored under it; the screen opened again
     * lists the comment.
     */
    @Test
    public void aCommentJustWrittenShowsTheCountAndTakesALikeAndAReply() {
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        RecyclerView list = detailShown(screen, title("2001"));
        TextView label = screen.findViewById(R.id.v2_video_detail_bottom_comment_num);
        screen.findViewById(R.id.v2_video_detail_bottom_comment_write_layout).performClick();
        send(screen, "第一条评论");
        assertTrue(Backend.idleUntil(() -> count(list, COMMENT) > 0, 10000));
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("1", label.getText().toString());
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != COMMENT) row++;
        final int at = row;
        rowAt(list, at).findViewById(R.id.native_video_comment_zan_layout).performClick();
        assertTrue("liked", Backend.idleUntil(() -> rowAt(list, at) != null
                && "1".equals(String.valueOf(((TextView) rowAt(list, at).findViewById(R.id.native_video_comment_zan_num)).getText())), 10000));

        rowAt(list, at).findViewById(R.id.native_video_comment_reply_layout).performClick();
        send(screen, "回复一下");
        java.util.List<?> stored = (java.util.List<?>) backend.server.state.table("comments").get("2001");
        assertTrue(Backend.idleUntil(() -> stored.size() == 2, 10000));
        com.google.gson.JsonObject first = (com.google.gson.JsonObject) stored.get(0), second = (com.google.gson.JsonObject) stored.get(1);
        assertEquals(first.get("pid").getAsInt(), second.get("parent").getAsInt());
        assertEquals("第一条评论", first.get("content").getAsString());
        RecyclerView again = detailShown(open(V2NativeVideoActivity.class, "2001"), title("2001"));
        assertTrue(Backend.idleUntil(() -> count(again, COMMENT) > 0, 10000));
    }

    /** The mini video screen collects the video for the user, and shares it as a WeChat mini program card. */
    @Test
    public void miniVideoCollectsAndSharesAsMiniProgram() {
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
        V2MiniNativeVideoActivity screen = open(V2MiniNativeVideoActivity.class, "2002");
        detailShown(screen, title("2002"));
        screen.findViewById(R.id.v2_video_detail_bottom_comment_collect).performClick();
        assertTrue("collected", Backend.idleUntil(() -> {
            Object list = backend.server.state.table("collections").get(user.openid);
            return list != null && ((java.util.List<?>) list).contains("2002");
        }, 10000));
        screen.findViewById(R.id.v2_video_detail_bottom_comment_share).performClick();
        assertTrue("mini program share started", Backend.idleUntil(
                () -> "正在启动微信...".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The mini video's comment button opens the comment list of that video. */
    @Test
    public void miniVideoCommentButtonOpensItsCommentList() {
        SpUtils.putInt(app, "sp_user_mobile_bind_state", 1);
        V2MiniNativeVideoActivity screen = open(V2MiniNativeVideoActivity.class, "2002");
        detailShown(screen, title("2002"));
        screen.findViewById(R.id.v2_video_detail_bottom_comment_comment_detail).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("2002", next.getStringExtra("mArtId"));
    }

    /**
     * The player's next button opens the first related video; there the previous button opens the video watched
     * before it (with nothing watched before, it says so).
     */
    @Test
    public void playerNextAndPreviousButtons() {
        V2NativeVideoActivity screen = open(V2NativeVideoActivity.class, "2001");
        RecyclerView list = detailShown(screen, title("2001"));
        int row = 0;
        while (list.getAdapter().getItemViewType(row) != RELATED) row++;
        String firstRelated = textOf(list.getLayoutManager().findViewByPosition(row));
        View player = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.v2_native_video_player);
        player.findViewById(R.id.jz_custom_left_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有播放记录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.jz_custom_right_play).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(V2NativeVideoActivity.class.getName(), next.getComponent().getClassName());
        String nextId = next.getStringExtra("mVideoId");
        assertTrue(firstRelated, firstRelated.contains(title(nextId)));

        V2NativeVideoActivity nextScreen = Robolectric.buildActivity(V2NativeVideoActivity.class, next).setup().visible().get();
        RecyclerView nextList = detailShown(nextScreen, title(nextId));
        nextList.getLayoutManager().findViewByPosition(0).findViewById(R.id.jz_custom_left_play).performClick();
        Intent previous = shadowOf(nextScreen).getNextStartedActivity();
        assertNotNull(previous);
        assertEquals("2001", previous.getStringExtra("mVideoId"));
    }
}
