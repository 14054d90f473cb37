package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.GuideShare564Dialog;
import com.dorrilor.zgtt.widget.dialog.OldUserBackDialog;
import com.dorrilor.zgtt.widget.dialog.QuitAnimatAdvertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubserver.Json;

/** The popups of the main screen and the web pages: the quit popup, the returning-user popup and the share guide. */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogsTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The main screen of a guest whose start-up config the app has fetched. */
    private MainActivity startMain() {
        stubserver.State.User u = backend.server.state.newUser();
        u.guest = true;
        SpUtils.putString(app, "username", u.openid);
        MustDataConfigHelper.fetchMustData(null, false);
        assertTrue(Backend.idleUntil(() -> !SpUtils.getString(app, "config_sp_bottom_muen", "").isEmpty(), 10000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return main;
    }

    /** A quit config without an advert popup still gives the quit popup: its ad area is inert and "quit" ends the screen. */
    @Test
    public void theQuitPopupWithoutAnAdvertStillQuits() {
        backend.server.action("login/signOutPopup.action", req -> Json.ok());
        MainActivity main = startMain();
        assertTrue(Backend.idleUntil(() -> ReflectionHelpers.getField(main, "quiteAdvertResponse") != null, 10000));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof QuitAnimatAdvertDialog);
        popup.findViewById(R.id.exit_dialog_ad_but).performClick();
        popup.findViewById(R.id.sure_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** The returning-user popup closed while its reward is being fetched: the late reply changes nothing and reports no failure. */
    @Test
    public void theReturningUserPopupClosedBeforeItsReplyStaysQuiet() {
        final boolean[] answered = new boolean[1];
        backend.server.action("account/userBackAccount.action", req -> {
            answered[0] = true;
            return Json.ok();
        });
        MainActivity main = startMain();
        OldUserBackDialog popup = new OldUserBackDialog();
        Bundle args = new Bundle();
        args.putString("pic1", backend.domain() + "/jkd/img/back1.png");
        args.putString("pic2", backend.domain() + "/jkd/img/back2.png");
        args.putString("linkUrl", backend.domain() + "/jkd/task.html");
        popup.setArguments(args);
        popup.show(main.getSupportFragmentManager(), "old_user_back");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();

        popup.getView().findViewById(R.id.image_user_task_pop_content).performClick();
        popup.getView().findViewById(R.id.image_user_task_pop_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());
        assertTrue(Backend.idleUntil(() -> answered[0], 5000));
        Backend.idleUntil(() -> false, 500); // the reply reaches the closed popup
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The share guide of a second box opening or a second sign-in: its share button shares and closes the guide, moving to the next step. */
    @Test
    public void theSecondBoxOpenAndSignInGuidesShareAndClose() {
        FontSettingActivity page = Robolectric.buildActivity(FontSettingActivity.class).setup().get();
        for (int type : new int[] {GuideShare564Dialog.BOX_OPEN_TWO, GuideShare564Dialog.SIGN_IN_TWO}) {
            SpUtils.putInt(app, "sp_guide_two_process", -1);
            GuideShare564Dialog guide = GuideShare564Dialog.init(page, type, "10");
            guide.show();
            guide.findViewById(R.id.dialog_btn).performClick();
            assertFalse(guide.isShowing());
            assertEquals(GuideShare564Dialog.SHARE_ONE, GuideShare564Dialog.process());
        }
    }
}
