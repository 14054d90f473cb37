/*
 * Part of the backend stand-in (see StubServer): the article detail screens and comments. The article
 * of the data file with its related articles (the list red packet and an ad slot among them) and first
 * comments (three detail forms), the share prompt,
 * the article and comment pages the detail WebViews load, comments and replies (15 a page, replies by
 * parent) with one like per user, collections (toggle), the comment count, the share card, reading
 * coins (once per user and item, from the read time; a video must carry the key VideoHandlers
 * handed out with its detail), the new-user cash task, reports and complaints.
 * Tables: "comments" (artid -> list of comment objects, replies carry their parent's pid),
 * "comment_likes" (pid -> set of openids), "collections" (openid -> list of art ids; FeedHandlers'
 * artStore.action reads it), "read_claims" (openid|type|artid -> coins), "art_opens"
 * (artid -> times opened), "shares" (openid -> set of art ids), "complaints", "article_reports",
 * "detail_slots" (openid|packet type -> detail lists sent, which turns the provider of their ad slot).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DetailHandlers {

    /** comments on one page of the comment list */
    static final int PAGE = 15;
    /** comments sent with the article detail */
    static final int FIRST_COMMENTS = 5;
    /** related articles sent with the article detail */
    static final int RELATED = 6;
    /** the providers the detail lists' ad slots name in turn: Zhongguan, then the feed's */
    static final String[] SLOT_PROVIDERS = {"zhongguan", "gdt", "kuaishou", "baidu", "tt_express"};
    /** seconds a carousel page shows */
    static final int CAROUSEL_SECONDS = 5;
    /** likes that make a comment a featured one (grade 1, listed first) */
    static final int FEATURED_LIKES = 3;
    /** coins for the first comment of a user on an article */
    static final int COMMENT_PROFIT = 10;
    /** coins for reading an article: base plus one per 10 s of read time, up to the cap */
    static final int READ_BASE = 10;
    static final int READ_CAP = 30;
    /** articles a new user reads to fill the cash task */
    static final int CASH_TARGET = 5;

    private static volatile String domain = "";

    private DetailHandlers() {
    }

    public static void register(StubServer s) {
        domain = s.domain();
        s.action("newmobile/artinfoExtend.action", req -> detail(req, false));
        s.action("newmobile/artMixDetail.action", req -> detail(req, true));
        s.action("newmobile/artMultipleH5Detail.action", req -> detail(req, true));
        s.action("newmobile/articleDetail.action", DetailHandlers::sharePrompt);
        s.action("newmobile/artOpen.action", DetailHandlers::artOpen);
        s.action("newmobile/artPage.action", DetailHandlers::articlePage);
        s.action("newmobile/artBottom.action", DetailHandlers::bottomPage);
        s.action("weixin20/station/cnzzinArticle.action", DetailHandlers::articlePage);
        s.action("artcomment/commentPage.action", DetailHandlers::commentPage);
        s.action("artcomment/commentlist.action", DetailHandlers::commentList);
        s.action("artcomment/commentDetail.action", DetailHandlers::commentList);
        s.action("artcomment/comment.action", DetailHandlers::addComment);
        s.action("artcomment/commentpraise.action", DetailHandlers::praise);
        s.call("INF_ART_COMMENTS", DetailHandlers::commentCount);
        s.call("addZqCommentOne", req -> addGatewayComment(req, false));
        s.call("addZqCommentTwo", req -> addGatewayComment(req, true));
        s.call("zqArticleStore", DetailHandlers::collect);
        s.call("INF_SHARE", DetailHandlers::shareData);
        s.action("account/readAccount.action", DetailHandlers::readAccount);
        s.action("mobile/base/welfaretask/cashTask.action", DetailHandlers::cashTask);
        s.action("mobile/base/welfaretask/cashPage.action", DetailHandlers::cashPage);
        s.action("newmobile/complain.action", DetailHandlers::complain);
        s.action("weixin20/report/articleReport.action", DetailHandlers::articleReport);
    }

    static String artId(JsonObject o) {
        String id = Json.str(o, "art_id");
        return id.isEmpty() ? Json.str(o, "id") : id;
    }

    private static String articleOf(StubServer.Req req) {
        for (String k : new String[]{"artid", "articleid", "nid", "artId", "id"}) {
            String v = req.str(k);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    // ---------------------------------------------------------------- article detail

    private static Object detail(StubServer.Req req, boolean mix) {
        String artid = articleOf(req);
        JsonObject art = req.state.item(artid);
        if (art == null) return Json.fail("文章不存在或已下线");
        JsonObject info = new JsonObject();
        info.addProperty("art_id", artid);
        info.addProperty("art_typename", Json.str(art, "art_typename"));
        info.addProperty("main_title", Json.str(art, "art_title"));
        info.addProperty("sub_title", Json.str(art, "screen_name"));
        info.addProperty("source_url", domain + "/newmobile/artPage.action?artid=" + artid);
        info.addProperty("bottom_html", domain + "/newmobile/artBottom.action?artid=" + artid);
        info.addProperty("platfrom_id", Json.str(art, "platfrom_id"));
        info.addProperty("is_click", 0);
        info.addProperty("is_js", 0);
        info.addProperty("art_spread", 0);
        info.addProperty("tags", tags(art));
        info.addProperty("comments", comments(req.state, artid).size());
        info.add("links", new JsonArray());
        info.addProperty("splittext", "相关推荐");

        JsonObject answer = Json.ok();
        answer.add("artinfo", info);
        JsonArray related = related(req.state, artid, req.str("request_id"));
        answer.add("recommendList", withSlots(req, related, "art_detail", SLOT_PROVIDERS));
        // the two carousels (under the body and after the comments) take the ads the app loads into
        // them; they are listed with the related articles they start from
        JsonArray first = new JsonArray();
        JsonArray second = new JsonArray();
        for (int i = 0; i < related.size(); i++) (i % 2 == 0 ? first : second).add(related.get(i));
        answer.add("carousel_list14", first);
        answer.add("carousel_list15", second);
        answer.add("commentlist", page(req.state, artid, 0, 1, FIRST_COMMENTS, req.openid));
        answer.addProperty("splittext", "相关推荐");
        answer.addProperty("complain", 1);
        answer.addProperty("carousel_time", CAROUSEL_SECONDS);
        answer.addProperty("tooltip", 0);
        answer.addProperty("tooltipText", "");
        return answer;
    }

    /** The article's tags, ";"-separated (the H2 screens need at least one ";"). */
    private static String tags(JsonObject art) {
        String tags = Json.str(art, "tags");
        if (tags.contains(";")) return tags;
        String type = Json.str(art, "art_typename");
        if (tags.isEmpty()) tags = type.isEmpty() ? "资讯" : type;
        return tags + ";热点";
    }

    /** The articles after this one in the data file (no videos), wrapping round. */
    private static JsonArray related(State state, String artid, String requestId) {
        List<JsonObject> arts = new ArrayList<>();
        for (JsonObject o : state.items()) {
            if (!VideoHandlers.isVideo(o)) arts.add(o);
        }
        int at = 0;
        for (int i = 0; i < arts.size(); i++) {
            if (artId(arts.get(i)).equals(artid)) at = i;
        }
        JsonArray out = new JsonArray();
        for (int k = 1; k < arts.size() && out.size() < RELATED; k++) {
            JsonObject o = arts.get((at + k) % arts.size());
            JsonObject r = new JsonObject();
            String pic = firstPic(o);
            r.addProperty("item_type", "article");
            r.addProperty("art_id", artId(o));
            r.addProperty("art_title", Json.str(o, "art_title"));
            r.addProperty("title", Json.str(o, "art_title"));
            r.addProperty("art_title_pic", VideoHandlers.picArray(o));
            r.addProperty("pic", pic);
            int pics = new com.google.gson.Gson().fromJson(VideoHandlers.picArray(o), String[].class).length;
            r.addProperty("image_model", pics >= 3 ? 3 : pics > 0 ? 2 : 0);
            r.addProperty("screen_name", Json.str(o, "screen_name"));
            r.addProperty("source_url", domain + "/newmobile/artPage.action?artid=" + artId(o));
            Object opens = state.table("art_opens").get(artId(o));
            r.addProperty("views", opens == null ? 0 : (Integer) opens);
            r.addProperty("comments", comments(state, artId(o)).size());
            r.addProperty("shorttime", Json.str(o, "shorttime"));
            // isexternal and open_url as the feed sends the item (the detail opens a related row by them)
            JsonObject listed = FeedHandlers.row(o, requestId);
            r.add("isexternal", listed.get("isexternal"));
            if (listed.has("open_url")) r.add("open_url", listed.get("open_url"));
            r.addProperty("request_id", requestId);
            r.addProperty("scene_type", Json.str(o, "scene_type"));
            r.addProperty("platfrom_id", Json.str(o, "platfrom_id"));
            out.add(r);
        }
        return out;
    }

    /**
     * The related rows with the list red packet (item_type "active": account/customAccount.action pays it
     * once per user and packet type) after the second while this user's packet of this type is unpaid, and
     * an ad slot after every FeedHandlers.AD_EVERY-th, as the feed puts its slots; the slot names the
     * providers in turn (those the screen's list has rows for, all of them among SLOT_PROVIDERS), by the
     * detail lists of this kind sent to this user, with that provider's app and slot ids.
     */
    static JsonArray withSlots(StubServer.Req req, JsonArray related, String packetType, String[] providers) {
        int turn = (Integer) req.state.table("detail_slots").merge(req.openid + "|" + packetType, 1,
                (a, b) -> (Integer) a + (Integer) b) - 1;
        JsonArray rows = new JsonArray();
        for (int i = 0; i < related.size(); i++) {
            rows.add(related.get(i));
            if (i == 1 && !req.state.table("red_packets").containsKey(req.openid + "|" + packetType)) {
                JsonObject packet = new JsonObject();
                packet.addProperty("item_type", "active");
                packet.addProperty("title", "阅读红包，点击领取");
                packet.addProperty("content_type", packetType);
                packet.addProperty("pic", domain + "/img/redpacket.png");
                packet.addProperty("times", "1");
                rows.add(packet);
            }
            if ((i + 1) % FeedHandlers.AD_EVERY == 0) {
                JsonObject ad = FeedHandlers.adSlot(rows.size(), 0, 1);
                String provider = providers[turn % providers.length];
                int p = java.util.Arrays.asList(SLOT_PROVIDERS).indexOf(provider);
                ad.addProperty("provider_code", provider);
                ad.addProperty("provider_name", provider);
                ad.addProperty("ad_appid", String.valueOf(6000 + p));
                ad.addProperty("ad_posid", String.valueOf(9100000 + p));
                rows.add(ad);
            }
        }
        return rows;
    }

    private static String firstPic(JsonObject o) {
        String[] pics = new com.google.gson.Gson().fromJson(VideoHandlers.picArray(o), String[].class);
        return pics.length > 0 ? pics[0] : "";
    }

    /** Which share prompt the article shows: 1 until the user has shared it, then 0. */
    private static Object sharePrompt(StubServer.Req req) {
        String artid = articleOf(req);
        if (req.state.item(artid) == null) return Json.fail("文章不存在或已下线");
        boolean shared = shares(req.state, req.openid).contains(artid);
        JsonObject answer = Json.ok();
        answer.addProperty("share_type", shared ? 0 : 1);
        answer.addProperty("share_top_text", shared ? "再分享一次给好友" : "分享给好友");
        answer.addProperty("share_bottom_text", "好友阅读你可得" + VideoHandlers.SHARE_PROFIT + "金币");
        return answer;
    }

    @SuppressWarnings("unchecked")
    static Set<String> shares(State state, String openid) {
        return (Set<String>) state.table("shares").computeIfAbsent(openid, k -> ConcurrentHashMap.newKeySet());
    }

    private static Object artOpen(StubServer.Req req) {
        String artid = articleOf(req);
        if (artid.isEmpty()) return Json.fail("缺少文章");
        int n = (Integer) req.state.table("art_opens").merge(artid, 1, (a, b) -> (Integer) a + (Integer) b);
        JsonObject answer = Json.ok();
        answer.addProperty("opens", n);
        return answer;
    }

    // ---------------------------------------------------------------- pages the WebViews load

    private static Object articlePage(StubServer.Req req) {
        String artid = articleOf(req);
        JsonObject art = req.state.item(artid);
        if (art == null) return page("文章不存在", "<p>这篇文章走失了</p>");
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(esc(Json.str(art, "art_title"))).append("</h1>");
        body.append("<p class='src'>").append(esc(Json.str(art, "screen_name"))).append("</p>");
        String text = Json.str(art, "content");
        if (text.trim().startsWith("<")) {
            // the data file's own body, already in paragraphs
            body.append(text);
        } else {
            if (text.isEmpty()) text = Json.str(art, "art_desc");
            if (text.isEmpty()) text = Json.str(art, "art_title");
            for (String para : text.split("\n")) {
                body.append("<p>").append(esc(para)).append("</p>");
            }
        }
        // the pictures open the preview through the page's JS bridge: previewImg(index, pictures)
        String[] pics = new com.google.gson.Gson().fromJson(VideoHandlers.picArray(art), String[].class);
        StringBuilder all = new StringBuilder("[");
        for (int i = 0; i < pics.length; i++) all.append(i == 0 ? "" : ",").append("'").append(esc(pics[i])).append("'");
        all.append("]");
        for (int i = 0; i < pics.length; i++) {
            body.append("<img src='").append(esc(pics[i])).append("' onclick=\"mobile.previewImg(").append(i)
                    .append(",").append(all).append(")\" style='width:100%'/>");
        }
        return page(Json.str(art, "art_title"), body.toString());
    }

    /** The related list and first comments under an H5 article (the H2 screens' bottom_html). */
    private static Object bottomPage(StubServer.Req req) {
        String artid = articleOf(req);
        StringBuilder body = new StringBuilder("<h3>相关推荐</h3><ul>");
        related(req.state, artid, "").forEach(e -> body.append("<li>")
                .append(esc(Json.str(e.getAsJsonObject(), "art_title"))).append("</li>"));
        body.append("</ul>").append(commentsHtml(req.state, artid));
        return page("相关推荐", body.toString());
    }

    private static Object commentPage(StubServer.Req req) {
        return page("评论", commentsHtml(req.state, articleOf(req)));
    }

    private static String commentsHtml(State state, String artid) {
        StringBuilder b = new StringBuilder("<h3>评论</h3>");
        List<JsonObject> top = topLevel(state, artid);
        if (top.isEmpty()) b.append("<p>暂无评论</p>");
        for (JsonObject c : top) {
            b.append("<p><b>").append(esc(Json.str(c, "uname"))).append("</b> ")
                    .append(esc(Json.str(c, "content"))).append("</p>");
        }
        return b.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- comments

    @SuppressWarnings("unchecked")
    static List<JsonObject> comments(State state, String artid) {
        return (List<JsonObject>) state.table("comments").computeIfAbsent(artid,
                k -> Collections.synchronizedList(new ArrayList<JsonObject>()));
    }

    private static List<JsonObject> topLevel(State state, String artid) {
        return children(state, artid, 0);
    }

    /**
     * Comments under parent (0: the top level): the featured ones (FEATURED_LIKES likes or more, most
     * liked first) before the others, newest first.
     */
    private static List<JsonObject> children(State state, String artid, int parent) {
        List<JsonObject> featured = new ArrayList<>();
        List<JsonObject> latest = new ArrayList<>();
        List<JsonObject> all = comments(state, artid);
        synchronized (all) {
            for (JsonObject c : all) {
                if (c.get("parent").getAsInt() != parent) continue;
                if (parent == 0 && featured(state, c)) featured.add(0, c);
                else latest.add(0, c);
            }
        }
        featured.sort((a, b) -> likes(state, b.get("pid").getAsInt()).size() - likes(state, a.get("pid").getAsInt()).size());
        featured.addAll(latest);
        return featured;
    }

    private static boolean featured(State state, JsonObject c) {
        return likes(state, c.get("pid").getAsInt()).size() >= FEATURED_LIKES;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likes(State state, int pid) {
        return (Set<String>) state.table("comment_likes").computeIfAbsent(String.valueOf(pid),
                k -> ConcurrentHashMap.newKeySet());
    }

    /** One page of the comments under parent, as the app's comment rows, with their replies. */
    private static JsonArray page(State state, String artid, int parent, int page, int size, String openid) {
        List<JsonObject> list = children(state, artid, parent);
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < list.size() && i < from + size; i++) {
            out.add(row(state, artid, list.get(i), openid, true));
        }
        return out;
    }

    private static JsonObject row(State state, String artid, JsonObject c, String openid, boolean withReplies) {
        int pid = c.get("pid").getAsInt();
        Set<String> liked = likes(state, pid);
        List<JsonObject> replies = children(state, artid, pid);
        JsonObject r = new JsonObject();
        r.addProperty("item_type", "comment");
        r.addProperty("pid", pid);
        r.addProperty("cid", pid);
        r.addProperty("articleid", artid);
        r.addProperty("openid", Json.str(c, "openid"));
        r.addProperty("uname", Json.str(c, "uname"));
        r.addProperty("upic", "");
        r.addProperty("usertype", Json.str(c, "usertype"));
        r.addProperty("content", Json.str(c, "content"));
        r.addProperty("intime", Json.str(c, "intime"));
        r.addProperty("timeago", timeAgo(c.get("intime").getAsLong()));
        // grade 1: a featured comment, 0: one of the latest
        r.addProperty("grade", c.get("parent").getAsInt() == 0 && featured(state, c) ? 1 : 0);
        r.addProperty("allcomment", replies.size());
        r.addProperty("allup", liked.size());
        r.addProperty("isCommentUp", liked.contains(openid) ? 1 : 0);
        r.addProperty("praise", liked.contains(openid));
        r.addProperty("profit", Json.str(c, "profit"));
        if (withReplies) {
            JsonArray kids = new JsonArray();
            for (JsonObject k : replies) kids.add(row(state, artid, k, openid, false));
            r.add("childComment", kids);
        }
        return r;
    }

    private static String timeAgo(long at) {
        long s = Math.max(0, (System.currentTimeMillis() - at) / 1000);
        if (s < 60) return "刚刚";
        if (s < 3600) return (s / 60) + "分钟前";
        if (s < 86400) return (s / 3600) + "小时前";
        return (s / 86400) + "天前";
    }

    /**
     * commentlist / commentDetail: nid (or artid), page and pagesize; level 2 with up_commentid asks for that
     * comment's replies. pid is the screens' paging cursor (the last comment they have), sent with the page.
     */
    private static Object commentList(StubServer.Req req) {
        String artid = articleOf(req);
        if (artid.isEmpty()) return Json.fail("缺少文章");
        // the replies of a comment come as level 2 with up_commentid
        int pid = req.integer("level", 1) == 2 ? req.integer("up_commentid", 0) : 0;
        int pageNo = Math.max(1, req.integer("page", 1));
        int size = req.integer("pagesize", PAGE);
        if (size <= 0) size = PAGE;
        JsonArray rows = page(req.state, artid, pid, pageNo, size, req.openid);
        JsonObject answer = Json.okWith(rows);
        answer.add("comments", rows);
        answer.addProperty("allcomment", children(req.state, artid, pid).size());
        return answer;
    }

    /**
     * Stores a comment (level 1) or a reply (up_commentid: its parent). The first comment of a user
     * on an article earns COMMENT_PROFIT coins (is_account 1).
     */
    private static Object addComment(StubServer.Req req) {
        String artid = articleOf(req);
        int parent = req.integer("level", 1) == 2 ? req.integer("up_commentid", 0) : 0;
        JsonObject stored = store(req, artid, req.str("content"), parent);
        if (stored.has("ret")) return stored;
        JsonObject answer = Json.ok();
        answer.addProperty("is_account", stored.get("profit").getAsInt() > 0 ? 1 : 0);
        answer.addProperty("profit", stored.get("profit").getAsInt());
        JsonArray list = new JsonArray();
        list.add(row(req.state, artid, stored, req.openid, false));
        answer.add("comments", list);
        return answer;
    }

    /** The gateway form of the web article pages: addZqCommentOne / addZqCommentTwo (topid: the parent). */
    private static Object addGatewayComment(StubServer.Req req, boolean reply) {
        String artid = articleOf(req);
        int parent = reply ? req.integer("topid", 0) : 0;
        JsonObject stored = store(req, artid, req.str("content"), parent);
        if (stored.has("ret")) return stored;
        int profit = stored.get("profit").getAsInt();
        JsonObject one = row(req.state, artid, stored, req.openid, false);
        one.addProperty("isProfit", profit > 0 ? 1 : 0);
        JsonObject reward = new JsonObject();
        // the reward popups (ReadRewardUI, ReadRewardUIArtical) show value_pre, value in color, value_next
        reward.addProperty("value_pre", "评论奖励");
        reward.addProperty("color", "#e1c061");
        reward.addProperty("value", "+" + profit);
        reward.addProperty("value_next", "金币");
        reward.addProperty("outvalue", profit + "金币");
        one.addProperty("profitStrnew", reward.toString());
        JsonObject datas = new JsonObject();
        datas.add("commentOne", one);
        // a reply is read as commentTwo by the web video page and as commentOne by the web comment presenter
        if (reply) datas.add("commentTwo", one);
        datas.addProperty("commentLinkUrl", domain + "/artcomment/commentPage.action?artid=" + artid);
        return Json.okWith(datas);
    }

    /** Stores the comment and credits the first-comment coins; a fail answer (has "ret") when refused. */
    private static JsonObject store(StubServer.Req req, String artid, String content, int parent) {
        State.User user = req.user();
        if (user == null) return Json.fail("请先登录");
        if (artid.isEmpty()) return Json.fail("缺少文章");
        if (content.trim().isEmpty()) return Json.fail("评论内容不能为空");
        List<JsonObject> all = comments(req.state, artid);
        if (parent != 0 && find(all, parent) == null) return Json.fail("评论不存在或已删除");
        JsonObject c = new JsonObject();
        c.addProperty("pid", nextId(req.state));
        c.addProperty("parent", parent);
        c.addProperty("openid", user.openid);
        c.addProperty("uname", user.nickname);
        c.addProperty("usertype", user.guest ? "0" : "1");
        c.addProperty("content", content.trim());
        c.addProperty("intime", System.currentTimeMillis());
        int profit = 0;
        synchronized (all) {
            boolean first = true;
            for (JsonObject o : all) {
                if (Json.str(o, "openid").equals(user.openid)) first = false;
            }
            if (first) {
                profit = COMMENT_PROFIT;
                synchronized (user) {
                    user.coins += profit;
                }
            }
            c.addProperty("profit", profit);
            all.add(c);
        }
        return c;
    }

    private static JsonObject find(List<JsonObject> all, int pid) {
        synchronized (all) {
            for (JsonObject o : all) {
                if (o.get("pid").getAsInt() == pid) return o;
            }
        }
        return null;
    }

    private static int nextId(State state) {
        return (Integer) state.table("comment_seq").merge("next", 1, (a, b) -> (Integer) a + (Integer) b);
    }

    /** One like per user and comment; answers the comment's like count. */
    private static Object praise(StubServer.Req req) {
        String artid = articleOf(req);
        int pid = req.integer("commentid", 0);
        if (req.user() == null) return Json.fail("请先登录");
        if (find(comments(req.state, artid), pid) == null) return Json.fail("评论不存在或已删除");
        Set<String> liked = likes(req.state, pid);
        boolean added = liked.add(req.openid);
        JsonObject answer = added ? Json.ok() : Json.fail("您已经点过赞了");
        if (added) {
            answer.addProperty("rtn_msg", "点赞成功");
            answer.addProperty("return_msg", "点赞成功");
        }
        answer.addProperty("allup", liked.size());
        answer.addProperty("count", liked.size());
        return answer;
    }

    /** INF_ART_COMMENTS: the comment count, whether the user collected the article, the comment page. */
    private static Object commentCount(StubServer.Req req) {
        String artid = articleOf(req);
        JsonObject datas = new JsonObject();
        datas.addProperty("coments", String.valueOf(comments(req.state, artid).size()));
        datas.addProperty("collection", collections(req.state, req.openid).contains(artid) ? "1" : "0");
        datas.addProperty("commentLinkUrl", domain + "/artcomment/commentPage.action?artid=" + artid);
        return Json.okWith(datas);
    }

    // ---------------------------------------------------------------- collect, share

    @SuppressWarnings("unchecked")
    static List<String> collections(State state, String openid) {
        return (List<String>) state.table("collections").computeIfAbsent(openid,
                k -> Collections.synchronizedList(new ArrayList<String>()));
    }

    /** zqArticleStore: collects the article, or un-collects it when it is collected already. */
    private static Object collect(StubServer.Req req) {
        String artid = articleOf(req);
        if (req.user() == null) return Json.fail("请先登录");
        if (artid.isEmpty()) return Json.fail("缺少文章");
        List<String> list = collections(req.state, req.openid);
        boolean collected;
        synchronized (list) {
            collected = !list.remove(artid);
            if (collected) list.add(0, artid);
        }
        JsonObject answer = Json.ok();
        String msg = collected ? "收藏成功" : "取消收藏成功";
        answer.addProperty("rtn_msg", msg);
        answer.addProperty("return_msg", msg);
        answer.addProperty("collection", collected ? 1 : 0);
        return answer;
    }

    /** INF_SHARE: the share card of an article or video; marks the item as shared by the user. */
    private static Object shareData(StubServer.Req req) {
        String artid = articleOf(req);
        JsonObject art = req.state.item(artid);
        if (art == null) return Json.fail("获取分享数据失败");
        if (!req.openid.isEmpty()) shares(req.state, req.openid).add(artid);
        String url = domain + "/newmobile/artPage.action?artid=" + artid
                + (req.openid.isEmpty() ? "" : "&from=" + req.openid);
        JsonObject datas = new JsonObject();
        datas.addProperty("title", Json.str(art, "art_title"));
        datas.addProperty("text", Json.str(art, "screen_name").isEmpty() ? Json.str(art, "art_title") : Json.str(art, "screen_name"));
        datas.addProperty("url", url);
        datas.addProperty("wxurl", url);
        datas.addProperty("image", firstPic(art));
        return Json.okWith(datas);
    }

    // ---------------------------------------------------------------- reading coins

    /**
     * Credits the reading coins of an article (type 1) or video (type 2) once per user and item:
     * READ_BASE plus one coin per 10 s of readtime, at most READ_CAP. A video whose detail handed out a
     * key (VideoHandlers) must carry that key. A high-price page (type 3) pays its item's profit once
     * read as long as its hint says. A second claim is refused.
     */
    private static Object readAccount(StubServer.Req req) {
        State.User user = req.user();
        if (user == null) return Json.fail("请先登录");
        String artid = articleOf(req);
        int type = req.integer("type", 1);
        if (artid.isEmpty()) return Json.fail("缺少文章");
        // articles (1) and videos (2) are the data file's, and so is a high-price page's (3) once its hint was
        // asked for; 4 (Kuaishou content) names items from elsewhere
        if (type <= 2 && req.state.item(artid) == null) return Json.fail("文章不存在或已下线");
        if (type == 2) {
            Object key = req.state.table("video_keys").get(user.openid + "|" + artid);
            // a video opened through its detail carries the key handed out with it; a web video page has none
            if (key != null && !key.equals(req.str("securitykey"))) return Json.fail("请求无效");
        }
        int profit = Math.min(READ_CAP, READ_BASE + Math.max(0, req.integer("readtime", 0)) / 10);
        if (type == 3) {
            // a high-price page pays its item's profit once open as long as its hint (gaojiaDetail) says
            Object opened = req.state.table("g_gaojia_open").get(user.openid + "|" + artid);
            if (opened == null || System.currentTimeMillis() - (Long) opened < WebHandlers.GAOJIA_READ_SECONDS * 1000L) {
                return Json.fail("阅读满 " + WebHandlers.GAOJIA_READ_SECONDS + " 秒才能领取金币");
            }
            profit = Integer.parseInt(Json.str(req.state.item(artid), "profit"));
        }
        String claim = user.openid + "|" + type + "|" + artid;
        if (req.state.table("read_claims").putIfAbsent(claim, profit) != null) {
            return Json.fail("该内容已领取过阅读奖励");
        }
        synchronized (user) {
            user.coins += profit;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("profit", profit);
        answer.addProperty("extra_profit", 0);
        answer.addProperty("is_extra", 0);
        answer.addProperty("exshare", 0);
        answer.addProperty("exprofit", 0);
        answer.addProperty("advCompelStatus", 0);
        answer.addProperty("show_double_notice", 0);
        answer.addProperty("coins", user.coins);
        return answer;
    }

    /** The new-user cash task: articles read (claimed) of CASH_TARGET; cash_type 0 for an unknown user. */
    private static Object cashTask(StubServer.Req req) {
        State.User user = req.user();
        JsonObject answer = Json.ok();
        if (user == null) {
            answer.addProperty("cash_type", 0);
            return answer;
        }
        int read = 0;
        for (String k : req.state.table("read_claims").keySet()) {
            if (k.startsWith(user.openid + "|")) read++;
        }
        answer.addProperty("cash_type", 2);
        answer.addProperty("being", Math.min(read, CASH_TARGET));
        answer.addProperty("target", CASH_TARGET);
        answer.addProperty("link_url", domain + "/mobile/base/welfaretask/cashPage.action?openid=" + user.openid);
        return answer;
    }

    /** The page the cash bar opens: the user's progress toward the cash-out. */
    private static Object cashPage(StubServer.Req req) {
        JsonObject task = (JsonObject) cashTask(req);
        if (task.get("cash_type").getAsInt() == 0) return page("新人提现", "<p>请先登录</p>");
        return page("新人提现", "<p>已阅读 " + task.get("being").getAsInt() + " / " + task.get("target").getAsInt()
                + " 篇文章，读满即可提现</p>");
    }

    // ---------------------------------------------------------------- reports

    @SuppressWarnings("unchecked")
    private static Object complain(StubServer.Req req) {
        String type = req.str("complain_type");
        if (type.isEmpty()) return Json.fail("请选择举报原因");
        String artid = req.str("artid");
        String commentid = req.str("commentid");
        if (artid.isEmpty() && commentid.isEmpty()) return Json.fail("缺少举报对象");
        JsonObject c = new JsonObject();
        c.addProperty("openid", req.openid);
        c.addProperty("complain_type", type);
        c.addProperty("artid", artid);
        c.addProperty("commentid", commentid);
        c.addProperty("context", req.str("context"));
        List<JsonObject> list = (List<JsonObject>) req.state.table("complaints").computeIfAbsent("all",
                k -> Collections.synchronizedList(new ArrayList<JsonObject>()));
        list.add(c);
        JsonObject answer = Json.ok();
        answer.addProperty("rtn_msg", "举报成功，我们会尽快处理");
        answer.addProperty("return_msg", "举报成功，我们会尽快处理");
        return answer;
    }

    private static Object articleReport(StubServer.Req req) {
        String artid = req.str("articleid");
        if (artid.isEmpty()) return Json.fail("缺少文章");
        Map<String, Object> reports = req.state.table("article_reports");
        int n = (Integer) reports.merge(artid, 1, (a, b) -> (Integer) a + (Integer) b);
        JsonObject answer = Json.ok();
        answer.addProperty("reports", n);
        return answer;
    }
}
