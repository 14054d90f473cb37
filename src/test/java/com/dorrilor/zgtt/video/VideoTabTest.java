package com.dorrilor.zgtt.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.State;

/** The video tab of the main screen: its channel list loads, and a tap opens the video's screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        State.User user = backend.server.state.newUser();
        SpUtils.putString(Backend.useThisTestsApplication(), "username", user.openid);
    }

    @After
    public void stop() {
        backend.close();
    }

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
        return (RecyclerView) find(root, v -> v.getId() == R.id.rv_video_list_view && v.isShown());
    }

    @Test
    public void channelLoadsAndATapOpensTheVideo() {
        android.app.Activity first = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MustDataConfigHelper.fetchMustData(first, false);
        assertTrue(Backend.idleUntil(() -> !SpUtils.getString(first, "config_sp_bottom_muen", "").isEmpty(), 10000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        assertTrue("menu", waitFor(() -> find(decor, v -> v instanceof TextView && "Video".contentEquals(((TextView) v).getText())) != null, 10000));
        View tab = find(decor, v -> v instanceof TextView && "Video".contentEquals(((TextView) v).getText()));
        ((View) tab.getParent()).performClick();
        assertTrue("video list", waitFor(() -> videoList(decor) != null && videoList(decor).getAdapter() != null
                && videoList(decor).getAdapter().getItemCount() > 0, 20000));
        RecyclerView list = videoList(decor);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(V2NativeVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertNotNull(backend.server.state.item(opened.getStringExtra("mVideoId")));
    }
}
