package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.net.response.NewArtListResponse;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.State;

/**
 * A feed channel as the list screen loads it (ArticleNewPresenterImpl and ArtListModelImpl against
 * the stand-in): the first page, a load-more page and a pull-to-refresh page.
 */
@RunWith(RobolectricTestRunner.class)
public class BFeedPagesTest {

    private Backend backend;
    private final List<NewArtListResponse> pages = new ArrayList<>();
    private int finished;
    private int errors;

    private final ArticleNewView view = new ArticleNewView() {
        @Override
        public void showArtList(boolean refresh, Boolean loadMore, NewArtListResponse entity) {
            pages.add(entity);
        }

        @Override
        public void showError(boolean loadMore) {
            errors++;
        }

        @Override
        public void hideLoading() {
            finished++;
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        State.User user = backend.server.state.newUser();
        SpUtils.putString(Backend.useThisTestsApplication(), "username", user.openid);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private NewArtListResponse load(AdvertPresenter presenter, boolean local, boolean refresh, String action) {
        int before = finished;
        presenter.loadNewArtList(local, refresh, action, "1", "0", 0);
        assertTrue("no answer in time", Backend.idleUntil(() -> finished > before, 10000));
        assertEquals(0, errors);
        return pages.get(pages.size() - 1);
    }

    private static List<String> articleIds(NewArtListResponse page) {
        List<String> ids = new ArrayList<>();
        for (NewArticleEntity e : page.getArtlist()) {
            if (!"advert".equals(e.getItem_type())) ids.add(e.getArt_id());
        }
        return ids;
    }

    @Test
    public void firstPageThenLoadMoreThenRefreshServeTwelveNewItemsEach() {
        AdvertPresenter presenter = new ArticleNewPresenterImpl(view);
        NewArtListResponse first = load(presenter, true, true, "up");
        assertEquals("ok", first.getRet());
        assertEquals(12, articleIds(first).size());
        assertFalse(first.getStricklist().isEmpty());
        boolean hasAdSlot = false;
        for (NewArticleEntity e : first.getArtlist()) {
            if ("advert".equals(e.getItem_type())) {
                hasAdSlot = true;
                assertFalse(e.getProvider_code().isEmpty());
            }
        }
        assertTrue(hasAdSlot);
        assertNotNull(first.getRenderAdvert());

        NewArtListResponse more = load(presenter, false, false, "down");
        NewArtListResponse fresh = load(presenter, false, true, "up");
        Set<String> seen = new HashSet<>();
        for (NewArtListResponse page : new NewArtListResponse[]{first, more, fresh}) {
            for (String id : articleIds(page)) assertTrue("served twice: " + id, seen.add(id));
        }
        assertTrue(fresh.getFreshtext().contains(String.valueOf(articleIds(fresh).size())));
    }
}
