/*
 * Robolectric tests that hand a SendAuth.Resp straight to WXEntryActivity.onResp, as the WeChat
 * SDK would, with errCode 0 and state carjob_wx_login. The stub backend's "wx" table maps a WeChat
 * code to an openid. In the first test the code is unknown: the checks show the server made a new
 * user for it, the app stored that openid, and BindPhoneActivity started. In the second test the
 * code is mapped in advance to a user who has a mobile number. Each test opens its own backend in
 * try-with-resources, so it is closed even when an assertion fails.
 */
package com.dorrilor.zgtt.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dorrilor.zgtt.activity.BindPhoneActivity;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat login: the reply WeChat hands to WXEntryActivity (a SendAuth.Resp with the code and the
 * state the login screen sent) logs in with LOGIN_WX; an account with no phone goes on to bind one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWeChatLoginTest {

    @Test
    public void weChatCodeLogsInAndAUserWithoutPhoneGoesOnToBindOne() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            resp.code = "wx-code-1";
            resp.state = "carjob_wx_login";
            a.onResp(resp);
            // peekNextStartedActivity looks without consuming, so the following
            // getNextStartedActivity still returns the same Intent.
            assertTrue("no bind screen", Backend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
            Bundle bundle = next.getBundleExtra("login_bundle");
            LoginResponse login = (LoginResponse) bundle.getSerializable("mLoginResponse");
            String openid = login.getDatas().getOpenid();
            assertEquals(openid, SpUtils.getString(app, "username", ""));
            // The server recorded the reply's code against the same openid the app received.
            assertEquals(openid, backend.server.state.table("wx").get("wx-code-1"));
            assertNotNull(backend.server.state.users.get(openid));
        }
    }

    @Test
    public void weChatCodeOfAUserWithAPhoneLogsInAsThatUser() throws Exception {
        try (Backend backend = Backend.start()) {
            Application app = RuntimeEnvironment.getApplication();
            stubserver.State.User u = backend.server.state.newUser();
            // A mobile number and guest=false make this a bound account. Mapping wx-code-2 to it
            // decides which user the login resolves to.
            u.mobile = "13800000002";
            u.guest = false;
            backend.server.state.table("wx").put("wx-code-2", u.openid);
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            resp.code = "wx-code-2";
            resp.state = "carjob_wx_login";
            a.onResp(resp);
            // The test waits on the saved token first, because it appears only after the login
            // response has been handled. The username and bind state are then checked directly.
            assertTrue(Backend.idleUntil(() -> u.token.equals(SpUtils.getString(app, "sp_request_token_key", "")), 10000));
            assertEquals(u.openid, SpUtils.getString(app, "username", ""));
            assertEquals(1, SpUtils.getInt(app, "sp_user_mobile_bind_state", 0));
        }
    }
}
