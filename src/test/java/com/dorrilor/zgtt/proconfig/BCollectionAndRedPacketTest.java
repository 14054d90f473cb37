package com.dorrilor.zgtt.proconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.net.response.V2CollectionResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/**
 * The collection list (CollectionApi, as the collection tabs load it) after the user collected from
 * a detail screen (ApiRequests.collectArticle), and the list red packet (RedPackageApi) that pays
 * once.
 */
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

    private V2CollectionResponse[] loadCollection(int articleOrVideo) {
        final V2CollectionResponse[] got = new V2CollectionResponse[1];
        final boolean[] done = new boolean[1];
        CollectionApi.loadCollection(1, articleOrVideo, new CollectionApi.CollectionCallback() {
            @Override
            public void onSuccess8(V2CollectionResponse responseData) {
                got[0] = responseData;
            }

            @Override
            public void onFailed(String errMsg) {
            }

            @Override
            public void onFinished() {
                done[0] = true;
            }
        });
        assertTrue(Backend.idleUntil(() -> done[0], 10000));
        return got;
    }

    @Test
    public void collectedArticleShowsInTheArticleTabNotTheVideoTab() {
        final boolean[] collected = new boolean[1];
        ApiRequests.collectArticle("1002", "", "", new ApiCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse response) {
                collected[0] = true;
            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });
        assertTrue(Backend.idleUntil(() -> collected[0], 10000));

        V2CollectionResponse articles = loadCollection(0)[0];
        assertNotNull(articles);
        assertEquals(1, articles.getArtlist().size());
        assertEquals("1002", articles.getArtlist().get(0).getArt_id());
        assertTrue(loadCollection(1)[0].getArtlist().isEmpty());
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
