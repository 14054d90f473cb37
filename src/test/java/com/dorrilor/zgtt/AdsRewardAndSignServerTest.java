package com.dorrilor.zgtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.net.request.HomeSignRequest;
import com.dorrilor.zgtt.net.request.RewardVideoAccountRequestEntity;
import com.dorrilor.zgtt.net.request.RewardVideoRequestEntity;
import com.dorrilor.zgtt.net.response.HomeSignResponse;
import com.dorrilor.zgtt.net.response.RewardVideoAccountResponseEntity;
import com.dorrilor.zgtt.net.response.RewardVideoResponseEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.RequestParams;

import stubserver.State;

/**
 * The reward-video and sign-in requests as the reward screens, RewardVideoUtils and SignManager send them
 * (one jsondata field through HttpUtils, answers read into their response beans) against the running
 * stand-in: which video to show, the credit with the new balance and its daily limit, and one sign-in a day.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRewardAndSignServerTest {

    private Backend backend;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = backend.server.state.newUser();
        SpUtils.putString(Backend.useThisTestsApplication(), "username", user.openid);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private String post(String path, Object body) {
        RequestParams params = new RequestParams(backend.domain() + "/jkd/" + path);
        params.addBodyParameter("jsondata", new Gson().toJson(body));
        final String[] answer = new String[1];
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                answer[0] = "failed: " + ex;
            }

            @Override
            public void onFinished() {
            }
        });
        assertTrue("no answer", Backend.idleUntil(() -> answer[0] != null, 5000));
        return answer[0];
    }

    private RewardVideoAccountResponseEntity claim(int position) {
        RewardVideoAccountRequestEntity request = new RewardVideoAccountRequestEntity();
        request.setOpenid(user.openid);
        request.setPosition(position);
        return new Gson().fromJson(post("account/stimulateAdvAccount.action", request), RewardVideoAccountResponseEntity.class);
    }

    @Test
    public void rewardVideoIsChosenThenCreditedWithTheNewBalance() {
        RewardVideoRequestEntity ask = new RewardVideoRequestEntity();
        ask.setOpenid(user.openid);
        ask.setPosition(3);
        RewardVideoResponseEntity video = new Gson().fromJson(post("newmobile/stimulateAdv.action", ask),
                RewardVideoResponseEntity.class);
        assertEquals("ok", video.getRet());
        assertEquals(1, video.getStatus());
        assertNotNull(video.getVideoType());
        assertNotNull(video.getSpareAdvert());
        assertTrue(!video.getSpareAdvert().getVideoType().equals(video.getVideoType()));

        RewardVideoAccountResponseEntity first = claim(3);
        assertEquals("ok", first.getRet());
        assertTrue(first.getProfit() > 0);
        assertEquals(first.getProfit(), first.getBalance());
        RewardVideoAccountResponseEntity second = claim(3);
        assertEquals(first.getBalance() + second.getProfit(), second.getBalance());
        assertEquals(second.getBalance(), user.coins);
    }

    @Test
    public void creditsStopAtTheDailyLimitAndTheVideoIsNoLongerOffered() {
        int credited = 0;
        RewardVideoAccountResponseEntity last;
        while ((last = claim(1)).getRet().equals("ok")) {
            credited++;
            assertTrue("no daily limit", credited <= 100);
        }
        assertTrue(credited > 0);
        assertTrue(last.getRtn_msg().length() > 0);
        long coins = user.coins;
        claim(1);
        assertEquals(coins, user.coins);

        RewardVideoRequestEntity ask = new RewardVideoRequestEntity();
        ask.setOpenid(user.openid);
        RewardVideoResponseEntity video = new Gson().fromJson(post("newmobile/stimulateAdv.action", ask),
                RewardVideoResponseEntity.class);
        assertEquals(0, video.getStatus());
        assertTrue(video.getMessage().length() > 0);
    }

    @Test
    public void signInCreditsOnceADay() {
        HomeSignResponse first = new Gson().fromJson(post("account/homeSignAccount.action", new HomeSignRequest()),
                HomeSignResponse.class);
        assertEquals("ok", first.getRet());
        assertTrue(first.getProfit() > 0);
        assertEquals(1, first.getDays());
        assertEquals(first.getProfit(), user.coins);

        HomeSignResponse again = new Gson().fromJson(post("account/homeSignAccount.action", new HomeSignRequest()),
                HomeSignResponse.class);
        assertEquals("failed", again.getRet());
        assertEquals(first.getProfit(), user.coins);
    }
}
