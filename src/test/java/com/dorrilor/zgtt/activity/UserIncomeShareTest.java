/*
 * Checks the income-poster screen against a server Backend starts within each test. The first test
 * loads the posters for a stored user, shares through the popup's weixin target and checks the
 * server credited 30 coins. The second logs in through the phone login screen and then expects the
 * invite poster to show the cash-reward text the login reply set.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** The income posters: the posters from share/share.action, then the day's first share is rewarded. */
@RunWith(RobolectricTestRunner.class)
public class UserIncomeShareTest {

    @Test
    public void incomePostersArriveAndTheDaysFirstSharePays() throws Exception {
        // try-with-resources closes the server when the test ends, since the class has no
        // tearDown.
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            State.User u = backend.server.state.newUser();
            // A registered user rather than a guest; the share reward below is read from this
            // user's coins.
            u.guest = false;
            SpUtils.putString(app, "username", u.openid);
            Intent intent = new Intent(app, InIcomeNewActivity.class).putExtra("type", "income");
            InIcomeNewActivity a = Robolectric.buildActivity(InIcomeNewActivity.class, intent).setup().get();
            ViewPager pager = a.findViewById(R.id.inicome_vp);
            // The adapter appears only after the server's reply, hence the wait for exactly three
            // posters.
            assertTrue("no posters", Backend.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 10000));
            long before = u.coins;
            a.findViewById(R.id.income_share).performClick();
            // The share button opens a popup of share targets; tapping its weixin item performs
            // the share.
            android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.id_weixin).performClick();
            assertTrue(Backend.idleUntil(() -> u.coins > before, 10000));
            // The day's first share pays 30, e.g. 100 coins before means 130 after.
            assertEquals(before + 30, u.coins);
        }
    }

    @Test
    public void theQrInvitePosterShowsTheCashRewardTheLoginGave() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            State.User u = backend.server.state.newUser();
            u.mobile = "13800000002";
            u.password = "secret1";
            u.guest = false;
            // Logging in through the screen, rather than storing the openid, lets the login reply
            // supply what the poster shows.
            PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_username_phone)).setText(u.mobile);
            ((EditText) login.findViewById(R.id.et_password_phone)).setText("secret1");
            login.findViewById(R.id.ll_phone_login_btn).performClick();
            // The login counts as done once the stored username equals this user's openid.
            assertTrue("not logged in", Backend.idleUntil(() -> u.openid.equals(SpUtils.getString(app, "username", "")), 10000));
            Intent intent = new Intent(app, InIcomeNewActivity.class).putExtra("type", "erweima");
            InIcomeNewActivity a = Robolectric.buildActivity(InIcomeNewActivity.class, intent).setup().get();
            // Read right after setup, so the text must already be set from what the login stored.
            String text = ((TextView) a.findViewById(R.id.bottom_msg)).getText().toString();
            assertTrue(text, text.contains("获得1元现金奖励"));
        }
    }
}
