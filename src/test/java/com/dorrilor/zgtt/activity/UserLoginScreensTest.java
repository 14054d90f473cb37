/*
 * Drives the login, phone binding, password reset and account removal screens with Robolectric. A
 * Backend is started before each test and closed after it, and it answers the screens' requests.
 * Each test puts users straight into backend.server.state, types into the screens' fields and taps
 * their buttons. It then waits with Backend.idleUntil until the result shows in the server's
 * records, the preferences read through SpUtils, a toast or a started activity. Verification codes
 * are read back from the backend's "smscode" table, so no test has to know how a code is made.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.verifytextview.VerificationCodeInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.State;

/** The login and account screens against the backend stand-in, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginScreensTest {

    /**
     * One number serves every test; sentCode looks the code up under this same key, so the screens
     * must be given exactly this string.
     */
    private static final String PHONE = "13800000001";
    private Backend backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Started in this method and closed in stopBackend, so each test works against its own
        // started backend.
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /**
     * Turns a new server-side user into a registered one: phone, password and guest=false. The
     * returned object is the server's own record, so tests later read u.password or u.openid from
     * it to see what the server changed.
     */
    private State.User registered(String password) {
        State.User u = backend.server.state.newUser();
        u.mobile = PHONE;
        u.password = password;
        u.guest = false;
        return u;
    }

    /**
     * The send-code tap only starts a request, so this waits up to 10 s for the "smscode" table to
     * hold an entry for PHONE and returns it; if the wait runs out, the missing entry casts to
     * null.
     */
    private String sentCode() {
        Map<String, Object> codes = backend.server.state.table("smscode");
        Backend.idleUntil(() -> codes.containsKey(PHONE), 10000);
        return (String) codes.get(PHONE);
    }

    /**
     * Sets the text as if the user had typed it; a view of another type at that id fails with
     * ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Compares against the latest toast only; with no toast yet the comparison is made with null
     * and gives false, so a wait on it does not succeed early.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAndPasswordLoginStoresTheSessionOfThatUser() {
        State.User u = registered("secret1");
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(a, R.id.et_username_phone, PHONE);
        type(a, R.id.et_password_phone, "secret1");
        a.findViewById(R.id.ll_phone_login_btn).performClick();
        // The login answer arrives asynchronously; the saved "username" turning into this user's
        // openid is the sign that the session was written, and only then are token, tourist flag
        // and phone checked.
        assertTrue("not logged in", Backend.idleUntil(
                () -> u.openid.equals(SpUtils.getString(app, "username", "")), 10000));
        assertEquals(u.token, SpUtils.getString(app, "sp_request_token_key", ""));
        // The default 0 would mean the login never wrote this value.
        assertEquals(1, SpUtils.getInt(app, "is_tourists", 0));
        assertEquals(PHONE, SpUtils.getString(app, "sp_user_mobile", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        registered("secret1");
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(a, R.id.et_username_phone, PHONE);
        // An empty password is refused on the device, so the toast is there right after the click
        // with no wait.
        type(a, R.id.et_password_phone, "");
        a.findViewById(R.id.ll_phone_login_btn).performClick();
        assertTrue(toastIs("手机号或密码为空..."));
        type(a, R.id.et_password_phone, "wrong1");
        a.findViewById(R.id.ll_phone_login_btn).performClick();
        // With a password present the request reaches the server, and the toast carries the
        // server's own error text.
        assertTrue(Backend.idleUntil(() -> toastIs("手机号登陆失败密码错误"), 10000));
        // A failed login must leave no token stored, so the default empty string comes back.
        assertEquals("", SpUtils.getString(app, "sp_request_token_key", ""));
    }

    @Test
    public void bindingAPhoneThenResettingItsPassword() {
        // A plain newUser, without the registered() changes, so it has no phone to begin with.
        State.User guest = backend.server.state.newUser();
        // The screens take the current user from the saved "username", so this makes them act for
        // this user.
        SpUtils.putString(app, "username", guest.openid);
        // flag 0 opens the screen for binding; flag 1 below opens the same activity for a password
        // reset.
        Intent bind = new Intent(app, BindPhoneActivity.class).putExtra("flag", 0);
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(a, R.id.bind_phone_number_input, PHONE);
        a.findViewById(R.id.bind_phone_send_code).performClick();
        // sentCode waits for the code that the tap made the server record.
        type(a, R.id.bind_phone_code_input, sentCode());
        type(a, R.id.bind_phone_new_password_input, "first1");
        a.findViewById(R.id.bind_phone_ok_btn).performClick();
        // The server's record is checked first: the bound phone, then the password chosen while
        // binding.
        assertTrue(Backend.idleUntil(() -> PHONE.equals(guest.mobile), 10000));
        assertEquals("first1", guest.password);
        // the server stores the phone before its answer reaches the screen
        assertTrue(Backend.idleUntil(() -> SpUtils.getInt(app, "sp_user_mobile_bind_state", 0) == 1, 10000));
        assertTrue(toastIs("手机号绑定成功"));

        // The reset asks for a new code for the now bound phone and must overwrite the password
        // set while binding, from first1 to second2.
        Intent reset = new Intent(app, BindPhoneActivity.class).putExtra("flag", 1);
        BindPhoneActivity r = Robolectric.buildActivity(BindPhoneActivity.class, reset).setup().get();
        type(r, R.id.bind_phone_number_input, PHONE);
        r.findViewById(R.id.bind_phone_send_code).performClick();
        type(r, R.id.bind_phone_code_input, sentCode());
        type(r, R.id.bind_phone_new_password_input, "second2");
        r.findViewById(R.id.bind_phone_ok_btn).performClick();
        assertTrue(Backend.idleUntil(() -> "second2".equals(guest.password), 10000));
        assertTrue(Backend.idleUntil(() -> toastIs("密码重置成功"), 10000));
    }

    @Test
    public void removingTheAccountWithTheCodeSentToItsPhone() {
        State.User u = registered("secret1");
        SpUtils.putString(app, "username", u.openid);
        WrittenOffActivity page = Robolectric.buildActivity(WrittenOffActivity.class).setup().get();
        TextView title = page.findViewById(R.id.written_off_title);
        // The title is filled from a server answer; waiting for it makes sure the page has its
        // data before the button is tapped.
        assertTrue(Backend.idleUntil(() -> title.getText().length() > 0, 10000));
        page.findViewById(R.id.written_off_button).performClick();
        // With the agreement box unchecked the tap is refused at once, with no request.
        assertTrue(toastIs("请您先阅读并同意《注销协议》"));
        ((android.widget.CheckBox) page.findViewById(R.id.written_off_checkbox)).setChecked(true);
        page.findViewById(R.id.written_off_button).performClick();
        // The code is read before the next screen is opened, as a user would read it from the
        // message.
        String code = sentCode();
        // The verify screen starts only after the send request returns, so its start is awaited
        // rather than read at once.
        assertTrue(Backend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WrittenOffVerifyActivity.class.getName(), next.getComponent().getClassName());
        WrittenOffVerifyActivity verify = Robolectric.buildActivity(WrittenOffVerifyActivity.class, next).setup().get();
        VerificationCodeInputView input = verify.findViewById(R.id.vciv_code);
        ((EditText) input.getChildAt(0)).setText(code);
        verify.findViewById(R.id.written_off_button).performClick();
        // Removal is checked on the server: the user's openid must leave the users map.
        assertTrue(Backend.idleUntil(() -> !backend.server.state.users.containsKey(u.openid), 10000));
        assertNull(backend.server.state.users.get(u.openid));
    }

    @Test
    public void removingTheAccountWithoutNetworkTellsTheUser() {
        State.User u = registered("secret1");
        SpUtils.putString(app, "username", u.openid);
        WrittenOffActivity page = Robolectric.buildActivity(WrittenOffActivity.class).setup().get();
        TextView title = page.findViewById(R.id.written_off_title);
        assertTrue(Backend.idleUntil(() -> title.getText().length() > 0, 10000));
        // The backend is closed after the page has loaded, so the removal request that follows
        // finds no server and must end in the network error toast.
        backend.close();
        ((android.widget.CheckBox) page.findViewById(R.id.written_off_checkbox)).setChecked(true);
        page.findViewById(R.id.written_off_button).performClick();
        assertTrue(Backend.idleUntil(() -> toastIs("网络异常，请稍后重试"), 10000));
    }

    @Test
    public void weChatLoginAsksWeChatOnlyWhenItIsInstalled() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.ll_login_wx).performClick();
        // With no matching package installed, the tap only shows the install prompt.
        assertTrue(toastIs("请先安装微信客户端"));
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        // A package with the client's name and a one-entry signature array is enough for the
        // second tap to find it installed.
        shadowOf(app.getPackageManager()).installPackage(wx);
        a.findViewById(R.id.ll_login_wx).performClick();
        assertTrue(toastIs("正在启动微信..."));
    }

    @Test
    public void anAccountWithoutPhoneIsRemovedAfterTheConfirmDialogAndTheAppStartsAgain() {
        // No registered() call, so this account has no phone and the button leads to a confirm
        // dialog instead of a code.
        State.User u = backend.server.state.newUser();
        SpUtils.putString(app, "username", u.openid);
        WrittenOffActivity page = Robolectric.buildActivity(WrittenOffActivity.class).setup().get();
        TextView title = page.findViewById(R.id.written_off_title);
        assertTrue(Backend.idleUntil(() -> title.getText().length() > 0, 10000));
        ((android.widget.CheckBox) page.findViewById(R.id.written_off_checkbox)).setChecked(true);
        page.findViewById(R.id.written_off_button).performClick();
        // The confirm dialog is taken as the latest dialog shown after the tap.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.e_written_off_confirm).performClick();
        assertTrue(Backend.idleUntil(() -> !backend.server.state.users.containsKey(u.openid), 10000));
        assertTrue(Backend.idleUntil(() -> toastIs("账户注销成功，3s后将关闭App"), 10000));
        // Idling the main looper for 3 seconds runs the delayed step the toast announces, which
        // must start the welcome screen again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull("the app did not start again", restart);
        assertEquals(V2WelcomeActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeOnThePasswordResetShowsTheServersMessage() {
        State.User u = registered("secret1");
        Intent reset = new Intent(app, BindPhoneActivity.class).putExtra("flag", 1);
        BindPhoneActivity r = Robolectric.buildActivity(BindPhoneActivity.class, reset).setup().get();
        type(r, R.id.bind_phone_number_input, PHONE);
        r.findViewById(R.id.bind_phone_send_code).performClick();
        // The typed code always differs from the sent one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        type(r, R.id.bind_phone_code_input, "000000".equals(sentCode()) ? "111111" : "000000");
        type(r, R.id.bind_phone_new_password_input, "second2");
        r.findViewById(R.id.bind_phone_ok_btn).performClick();
        assertTrue(Backend.idleUntil(() -> toastIs("验证码错误"), 10000));
        // The rejected code must leave the stored password unchanged.
        assertEquals("secret1", u.password);
    }
}
