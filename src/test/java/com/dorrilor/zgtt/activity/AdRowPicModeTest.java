/*
 * Checks that a list row for the "toutiao" SDK ad with an empty ad_pic_mode is kept by the screens
 * that load it. serveAdSecond wraps the server's current handler for a path so that each answer
 * gets the ad inserted after its first row, and it records the new row count in served. Each test
 * then opens a screen through Robolectric and reads its private row list by reflection with field.
 * It waits with Backend.idleUntil for the ad entry and counts the other rows with count. Each test
 * gets a fresh backend and a new server user whose openid is stored as username, and the backend
 * is closed afterwards.
 */
package com.dorrilor.zgtt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bytedance.bdtracker.TtNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.CommentListBean;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A toutiao SDK ad row served with an empty picture mode, as the other ad loaders take it, in the search results (both search screens) and all comments. */
@RunWith(RobolectricTestRunner.class)
public class AdRowPicModeTest {

    private Backend backend;
    private Application app;
    /** how many rows the last answer with the ad listed */
    private volatile int served;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        app = Backend.useThisTestsApplication();
        SpUtils.putString(app, "username", backend.server.state.newUser().openid);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The stand-in's answer at path, with a toutiao SDK ad of empty picture mode second in its list under key. */
    @SuppressWarnings("unchecked")
    private void serveAdSecond(String path, String key) throws Exception {
        // StubServer keeps its handlers in a private map named actions. Reading the current
        // handler for path before replacing it lets the wrapper below reuse that handler's answer
        // instead of building one.
        Field actions = StubServer.class.getDeclaredField("actions");
        actions.setAccessible(true);
        StubServer.Endpoint original = ((Map<String, StubServer.Endpoint>) actions.get(backend.server)).get(path);
        JsonObject ad = new JsonObject();
        ad.addProperty("item_type", "advert");
        ad.addProperty("provider_code", "toutiao");
        ad.addProperty("ad_type", "sdk");
        ad.addProperty("ad_appid", "5000");
        ad.addProperty("ad_posid", "9000001");
        ad.addProperty("ad_pic_mode", "");
        // The wrapper writes served on every answer and the test reads it after idling. For an
        // answer of 3 articles the rows become article, ad, article, article, so served is 4 and
        // the test expects 4 - 1 = 3 articles.
        backend.server.action(path, req -> {
            JsonObject answer = (JsonObject) original.handle(req);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < answer.getAsJsonArray(key).size(); i++) {
                rows.add(answer.getAsJsonArray(key).get(i));
                // The ad goes in only after index 0, which puts it second. An empty list gets no
                // ad, and a one-row list gets it last.
                if (i == 0) rows.add(ad);
            }
            // The rebuilt array replaces the original under key. served counts the ad too, which
            // is why the tests subtract one.
            answer.add(key, rows);
            served = rows.size();
            return answer;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Object> field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass is not found and NoSuchFieldException reaches the test.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (List<Object>) f.get(owner);
    }

    private static int count(List<Object> rows, Class<?> type) {
        int n = 0;
        // Matching uses isInstance, so subclasses of type count too and null rows never do.
        for (Object row : rows) if (type.isInstance(row)) n++;
        return n;
    }

    @Test
    public void searchResultsListTheAdAndTheArticlesAfterIt() throws Exception {
        serveAdSecond("newmobile/artsearch.action", "artlist");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("searchKey", "的")).setup().visible().get();
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.search_result_listview);
        List<Object> rows = field(list.getAdapter(), "mDataset");
        // Waits up to 10000 ms for the ad at index 1, the place serveAdSecond gave it. The lambda
        // reads the live adapter list, so it sees rows added after the screen opened.
        assertTrue("no ad", Backend.idleUntil(() -> rows.size() > 1 && rows.get(1) instanceof TtNativeAd, 10000));
        // Every row the server answered except the ad must come through as an article, hence
        // served - 1.
        assertEquals(served - 1, count(rows, NewArticleEntity.class));
    }

    @Test
    public void theOwnSearchScreensResultsListTheAdAndTheArticlesAfterIt() throws Exception {
        serveAdSecond("newmobile/artsearch.action", "artlist");
        SearchOurActivity a = Robolectric.buildActivity(SearchOurActivity.class,
                new Intent(app, SearchOurActivity.class).putExtra("searchKey", "的")).setup().visible().get();
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.search_result_listview);
        List<Object> rows = field(list.getAdapter(), "mDataset");
        assertTrue("no ad", Backend.idleUntil(() -> rows.size() > 1 && rows.get(1) instanceof TtNativeAd, 10000));
        assertEquals(served - 1, count(rows, NewArticleEntity.class));
    }

    @Test
    public void allCommentsListTheAdAndTheCommentsAfterIt() throws Exception {
        // Three top-level comments (parent 0) are stored under article id 1010, the same id passed
        // as mArtId below. commentDetail then answers with them, and the ad lands after the first,
        // so 3 comments and 1 ad are expected.
        List<JsonObject> stored = java.util.Collections.synchronizedList(new ArrayList<>());
        for (int i = 1; i <= 3; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("pid", 900 + i);
            c.addProperty("parent", 0);
            c.addProperty("content", "评论" + i);
            c.addProperty("intime", System.currentTimeMillis());
            stored.add(c);
        }
        backend.server.state.table("comments").put("1010", stored);
        serveAdSecond("artcomment/commentDetail.action", "comments");
        CommentListActivity2 a = Robolectric.buildActivity(CommentListActivity2.class,
                new Intent(app, CommentListActivity2.class).putExtra("mArtTypeId", "1").putExtra("mArtId", "1010")).setup().get();
        List<Object> rows = field(a, "dataList");
        assertTrue("no ad", Backend.idleUntil(() -> count(rows, TtNativeAd.class) == 1, 10000));
        assertEquals(3, count(rows, CommentListBean.class));
        assertEquals(View.VISIBLE, a.findViewById(R.id.srl_comment_refreash_layout).getVisibility());
    }
}
