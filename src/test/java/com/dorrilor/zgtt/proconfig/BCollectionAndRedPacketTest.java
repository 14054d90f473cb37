package com.dorrilor.zgtt.proconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** The list red packet (RedPackageApi) that pays once. */
@RunWith(RobolectricTestRunner.class)
public class BCollectionAndRedPacketTest {

    private Backend backend;
    private State.User user;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        user = backend.server.state.newUser();
        SpUtils.putString(Backend.useThisTestsApplication(), "username", user.openid);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void redPacketPaysOnceThenFails() {
        final HotSeeRedPackageResponse[] paid = new HotSeeRedPackageResponse[2];
        final String[] failed = new String[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            RedPackageApi.requestRedPackageCount("hot_see", new RedPackageApi.RedPackageCallback() {
                @Override
                public void onSuccess10(HotSeeRedPackageResponse responseData) {
                    paid[n] = responseData;
                }

                @Override
                public void onFailed(String errMsg) {
                    failed[n] = errMsg;
                }
            });
            assertTrue(Backend.idleUntil(() -> paid[n] != null || failed[n] != null, 10000));
        }
        assertEquals("30", paid[0].getProfit());
        assertNull(paid[1]);
        assertNotNull(failed[1]);
        assertEquals(30, user.coins);
    }
}
