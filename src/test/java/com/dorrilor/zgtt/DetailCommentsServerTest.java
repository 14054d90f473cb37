package com.dorrilor.zgtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorrilor.zgtt.net.request.ArticalInfoExtendRequestEntity;
import com.dorrilor.zgtt.net.request.CollectionArticalRequest;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.testsupport.Backend;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xutils.http.RequestParams;

import java.util.Map;

/**
 * The article detail's server calls as the detail screens send and read them (the app's request and
 * answer beans, one jsondata field or the call.action gateway, through HttpUtils) against the stand-in:
 * the first comments on reopening, comments and replies, likes, reading coins and collecting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DetailCommentsServerTest {

    private static final String ART = "1001";
    private Backend backend;
    private String openid;
    private final Gson gson = new Gson();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        openid = backend.server.state.newUser().openid;
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private String post(String path, Map<String, String> fields) {
        RequestParams params = new RequestParams(backend.domain() + "/jkd/" + path);
        for (Map.Entry<String, String> f : fields.entrySet()) params.addBodyParameter(f.getKey(), f.getValue());
        final String[] body = new String[1];
        final boolean[] done = new boolean[1];
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                body[0] = result;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
                done[0] = true;
            }
        });
        assertTrue("no answer in time", Backend.idleUntil(() -> done[0], 10000));
        assertNotNull(body[0]);
        return body[0];
    }

    private String action(String path, Object jsondata) {
        return post(path, Map.of("jsondata", gson.toJson(jsondata)));
    }

    private String call(String opttype, Object pars) {
        JsonObject jdata = new JsonObject();
        jdata.add("pars", gson.toJsonTree(pars));
        return post("minfo/call.action", Map.of("opttype", opttype, "jdata", jdata.toString()));
    }

    private NativeVideoDetailAddCommentResponse comment(int level, int parent, String text) {
        VideoAddCommentRequestEntity request = new VideoAddCommentRequestEntity();
        request.setOpenid(openid);
        request.setArtid(ART);
        request.setContent(text);
        request.setLevel(level);
        request.setUp_commentid(parent);
        return gson.fromJson(action("artcomment/comment.action", request), NativeVideoDetailAddCommentResponse.class);
    }

    private ArticalInfoExtendResponseEntity open() {
        ArticalInfoExtendRequestEntity request = new ArticalInfoExtendRequestEntity(ART);
        request.setOpenid(openid);
        return gson.fromJson(action("newmobile/artinfoExtend.action", request), ArticalInfoExtendResponseEntity.class);
    }

    @Test
    public void aCommentAndItsReplyShowOnReopeningAndAnEmptyOneIsRefused() {
        NativeVideoDetailAddCommentResponse first = comment(1, 0, "写得好");
        assertEquals("ok", first.getRet());
        assertEquals(1, first.getIs_account());
        int pid = first.getComments().get(0).getPid();
        assertEquals("fail", comment(1, 0, "   ").getRet());
        assertEquals(0, comment(1, 0, "再说一句").getIs_account());
        assertEquals("ok", comment(2, pid, "同意").getRet());

        ArticalInfoExtendResponseEntity article = open();
        assertEquals("ok", article.getRet());
        assertTrue(article.getArtinfo().getSource_url().contains("artid=" + ART));
        assertTrue(article.getRecommendList().size() > 0);
        ArticalInfoExtendResponseEntity.CommentsBean mine = null;
        for (ArticalInfoExtendResponseEntity.CommentsBean c : article.getCommentlist()) {
            if (c.getPid() == pid) mine = c;
        }
        assertNotNull(mine);
        assertEquals("写得好", mine.getContent());
        assertEquals(1, mine.getChildComment().size());
        assertEquals("同意", mine.getChildComment().get(0).getContent());
    }

    @Test
    public void aLikeCountsOncePerUser() {
        int pid = comment(1, 0, "点赞我").getComments().get(0).getPid();
        NativeVideoCommentZanRequest like = new NativeVideoCommentZanRequest(ART, pid);
        like.setOpenid(openid);
        assertEquals("ok", gson.fromJson(action("artcomment/commentpraise.action", like), NativeVideoCommentZanResponse.class).getRet());
        assertEquals("fail", gson.fromJson(action("artcomment/commentpraise.action", like), NativeVideoCommentZanResponse.class).getRet());
        for (ArticalInfoExtendResponseEntity.CommentsBean c : open().getCommentlist()) {
            if (c.getPid() == pid) assertEquals(1, c.getAllup());
        }
    }

    @Test
    public void readingCoinsAreCreditedOncePerArticle() {
        NativeVideoJifeiRequest read = new NativeVideoJifeiRequest(ART, 1, "");
        read.setOpenid(openid);
        read.setReadtime(30);
        NativeVideoJifeiResponseEntity first = gson.fromJson(action("account/readAccount.action", read), NativeVideoJifeiResponseEntity.class);
        assertEquals("ok", first.getRet());
        assertTrue(first.getProfit() > 0);
        assertEquals(first.getProfit(), backend.server.state.users.get(openid).coins);
        NativeVideoJifeiResponseEntity again = gson.fromJson(action("account/readAccount.action", read), NativeVideoJifeiResponseEntity.class);
        assertEquals("fail", again.getRet());
        assertEquals(first.getProfit(), backend.server.state.users.get(openid).coins);
    }

    @Test
    public void collectingTwiceUncollects() {
        CollectionArticalRequest store = new CollectionArticalRequest(openid, ART, "");
        JsonObject count = new JsonObject();
        count.addProperty("artid", ART);
        count.addProperty("openid", openid);
        assertEquals("ok", gson.fromJson(call("zqArticleStore", store), JsonObject.class).get("ret").getAsString());
        assertEquals("1", gson.fromJson(call("INF_ART_COMMENTS", count), ArticalVideoCommentNumDataResponse.class).getDatas().getCollection());
        call("zqArticleStore", store);
        assertEquals("0", gson.fromJson(call("INF_ART_COMMENTS", count), ArticalVideoCommentNumDataResponse.class).getDatas().getCollection());
    }
}
