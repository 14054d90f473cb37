package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** The start screen's guest login: WelcomeModelImpl sends it through HttpUtils to AppUrl's host (the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BaseWelcomeModelImplTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** What reaches the callback, on the main thread. */
    private static class Answer {
        String body;
        Throwable error;
        boolean finished;
    }

    private static Answer touristLogin() {
        final Answer answer = new Answer();
        new WelcomeModelImpl().touristLogin("", "device-1", "android-1", "Pixel", "1.0.0", "guest", "",
                new HttpUtils.HttpCallback() {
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
    public void guestLoginReturnsANewOpenidWhoseSkeyDecodesWithIt() throws Exception {
        Answer answer = touristLogin();
        assertNotNull(String.valueOf(answer.error), answer.body);
        LoginResponse r = new Gson().fromJson(answer.body, LoginResponse.class);
        assertEquals("ok", r.getRet());
        String openid = r.getDatas().getOpenid();
        assertFalse(openid.isEmpty());
        assertTrue(backend.server.state.users.containsKey(openid));
        String token = PBECoder.decode(URLDecoder.decode(URLDecoder.decode(r.getDatas().getSkey(), "UTF-8"), "UTF-8"), openid);
        assertEquals(backend.server.state.users.get(openid).token, token);
    }

    /** With the server gone the start screen hears onFailed, then onFinished, and no answer. */
    @Test
    public void anUnreachableServerEndsInOnFailedThenOnFinished() {
        backend.close();
        Answer answer = touristLogin();
        assertNotNull(answer.error);
        assertNull(answer.body);
    }
}
