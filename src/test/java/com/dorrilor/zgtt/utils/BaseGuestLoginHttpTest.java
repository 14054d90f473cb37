package com.dorrilor.zgtt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.bdtracker.PBECoder;
import com.dorrilor.zgtt.net.request.NewLoginRequest;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xutils.http.RequestParams;

import java.net.URLDecoder;

/**
 * The guest login as the start screen sends it (WelcomeModelImpl: one jsondata field to
 * login/userlogin.action through HttpUtils) against the running stand-in, and the skey the start
 * screen decodes with PBECoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseGuestLoginHttpTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** What arrives at the callback, on the main thread. */
    private static class Answer {
        String body;
        Throwable error;
        boolean finished;
    }

    private Answer login(String openid, String deviceid) {
        NewLoginRequest request = new NewLoginRequest(deviceid, "android-" + deviceid, "Pixel", "1.0.0", "guest", "");
        request.setOpenid(openid);
        RequestParams params = new RequestParams(backend.domain() + "/jkd/" + "login/userlogin.action");
        params.addBodyParameter("jsondata", new Gson().toJson(request));
        final Answer answer = new Answer();
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                answer.body = result;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                answer.error = ex;
            }

            @Override
            public void onFinished() {
                answer.finished = true;
            }
        });
        assertTrue("no answer in time", Backend.idleUntil(() -> answer.finished, 10000));
        return answer;
    }

    @Test
    public void guestLoginGivesAnOpenidAndASkeyThatDecodesWithIt() throws Exception {
        Answer first = login("", "device-1");
        assertNotNull(String.valueOf(first.error), first.body);
        LoginResponse r = new Gson().fromJson(first.body, LoginResponse.class);
        assertEquals("ok", r.getRet());
        String openid = r.getDatas().getOpenid();
        assertFalse(openid.isEmpty());
        String token = PBECoder.decode(URLDecoder.decode(URLDecoder.decode(r.getDatas().getSkey(), "UTF-8"), "UTF-8"), openid);
        assertEquals(backend.server.state.users.get(openid).token, token);

        // the same device, and the same openid, come back as the same user with the same token
        LoginResponse again = new Gson().fromJson(login("", "device-1").body, LoginResponse.class);
        assertEquals(openid, again.getDatas().getOpenid());
        LoginResponse byOpenid = new Gson().fromJson(login(openid, "device-2").body, LoginResponse.class);
        assertEquals(openid, byOpenid.getDatas().getOpenid());
        assertEquals(token, PBECoder.decode(URLDecoder.decode(URLDecoder.decode(byOpenid.getDatas().getSkey(), "UTF-8"), "UTF-8"), openid));

        // another device is another guest
        LoginResponse other = new Gson().fromJson(login("", "device-3").body, LoginResponse.class);
        assertNotEquals(openid, other.getDatas().getOpenid());
    }

    @Test
    public void anUnreachableServerEndsInOnFailedThenOnFinished() {
        backend.close();
        Answer answer = login("", "device-1");
        assertNotNull(answer.error);
        assertEquals(null, answer.body);
    }
}
