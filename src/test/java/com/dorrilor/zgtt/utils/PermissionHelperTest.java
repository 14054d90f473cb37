/*
 * Checks the settings screen's calendar reminder switch when the calendar request fails. switchOn
 * clicks the switch as a touch would. Each test then calls onRequestPermissionsResult with request
 * code 100 by hand and works the prompt dialog the denial shows. An empty answer must leave
 * sp_calendar_notice_state false and the switch off after the negative button. A denial whose
 * prompt is closed with back must leave the switch unchecked, and a second screen's denial must
 * show a new dialog rather than the first one.
 */
package com.dorrilor.zgtt.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.SettingActivity;
import com.dorrilor.zgtt.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen's calendar reminder switch, which asks for the calendar through PermissionHelper. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Listed in the same order as the grant results below, index by index.
     */
    private static final String[] CALENDAR = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
    private static final int[] BOTH_DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started so any request the screen makes reaches a running server.
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Opens the settings screen and turns the reminder on as a finger does; the screen asks for the calendar. */
    private static ActivityController<SettingActivity> switchOn() {
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        CompoundButton reminder = screen.get().findViewById(R.id.swc_notify_calendar);
        // Pressed is set for the click and reset after it, as a finger down and up would leave it.
        reminder.setPressed(true);
        reminder.performClick();
        reminder.setPressed(false);
        return screen;
    }

    @Test
    public void anInterruptedRequestTurnsNoReminderOn() {
        SettingActivity screen = switchOn().get();
        // the system breaks the request off and answers with empty arrays
        screen.onRequestPermissionsResult(100, new String[0], new int[0]);
        // The condition never holds, so this just runs the main looper for about 100 ms.
        Backend.idleUntil(() -> false, 100);
        // The default false also covers a key that was never written.
        assertFalse(SpUtils.get(app, "sp_calendar_notice_state", false));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("no prompt", prompt != null && prompt.isShowing());
        ((android.app.AlertDialog) prompt).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.idleUntil(() -> false, 100);
        assertFalse(((CompoundButton) screen.findViewById(R.id.swc_notify_calendar)).isChecked());
    }

    @Test
    public void thePromptClosedWithBackReportsTheDenialAndTheNextDenialGetsItsOwnPrompt() {
        ActivityController<SettingActivity> first = switchOn();
        // Both calendar permissions denied, in CALENDAR's order.
        first.get().onRequestPermissionsResult(100, CALENDAR, BOTH_DENIED);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("no prompt", prompt != null && prompt.isShowing());
        // Back cancels the prompt without pressing either button.
        prompt.onBackPressed();
        Backend.idleUntil(() -> false, 100);
        assertFalse("the reminder stays on", ((CompoundButton) first.get().findViewById(R.id.swc_notify_calendar)).isChecked());
        // Taken down before the second screen opens, so only one settings screen is alive.
        first.pause().stop().destroy();

        SettingActivity second = switchOn().get();
        second.onRequestPermissionsResult(100, CALENDAR, BOTH_DENIED);
        // A different dialog object shows the second denial did not reuse the first screen's
        // prompt.
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().onBackPressed(); // the helper holds no prompt for the next test
        Backend.idleUntil(() -> false, 100);
    }
}
