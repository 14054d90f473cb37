/*
 * Part of the backend stand-in (see StubServer): the article and video feeds and what hangs off them.
 * The channel lists (gateway ART_TYPE / VIDEO_TYPE, built from the channels of the data file), the
 * feed pages of newmobile/artlist.action (12 items a page per channel and user, "up" and "down" both
 * serve items that user has not been served yet, with ad slots naming a provider between them), the
 * dislike calls (SHIELD_TYPE reasons, ARTICLE_SHIELD: that article is not served to that user again),
 * the user's collected items (newmobile/artStore.action, 20 a page), the welfare cards
 * (newmobile/directAdvList.action), the red packet of a list row (account/customAccount.action,
 * credited once per user and packet type) and the swipe and list-click reports.
 * Tables: "feed_served" (openid|channel|kind -> ids served, in order), "feed_shield" (openid -> ids the
 * user disliked), "collections" (openid -> list of collected art ids, newest first; DetailHandlers
 * keeps it for the detail screens' zqArticleStore call), "red_packets" (openid|type -> coins credited),
 * "slide_reports" and "list_reports" (openid -> list of reports).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FeedHandlers {

    /** feed items a page */
    static final int PAGE = 12;
    /** collected items a page */
    static final int STORE_PAGE = 20;
    /** an ad slot follows every AD_EVERY items of a page */
    static final int AD_EVERY = 4;
    /** coins of a list red packet */
    static final int RED_PACKET_COINS = 30;
    /** id and name of the channel that mixes all channels */
    static final String RECOMMEND_ID = "0";
    static final String RECOMMEND_NAME = "推荐";
    /**
     * the providers the ad slots name in turn (all SDK slots the feed screen fills, then the Kuaishou entry row,
     * which only the article lists have: the video lists and the fallback advert name the others)
     */
    static final String[] PROVIDERS = {"gdt", "kuaishou", "baidu", "tt_express", "kuaishou_enter"};

    private FeedHandlers() {
    }

    public static void register(StubServer s) {
        s.call("ART_TYPE", req -> channels(req, false));
        s.call("VIDEO_TYPE", req -> channels(req, true));
        s.action("newmobile/artlist.action", FeedHandlers::artList);
        s.call("SHIELD_TYPE", FeedHandlers::shieldReasons);
        s.call("ARTICLE_SHIELD", FeedHandlers::shield);
        s.action("newmobile/artStore.action", FeedHandlers::store);
        s.action("newmobile/directAdvList.action", FeedHandlers::welfare);
        s.action("account/customAccount.action", FeedHandlers::redPacket);
        s.action("newmobile/slideReport.action", req -> report(req, "slide_reports"));
        s.action("newmobile/listReport.action", req -> report(req, "list_reports"));
        domain = s.domain();
    }

    /** this server's address, for the page links it hands out */
    private static volatile String domain = "";

    /** The page of an item that DetailHandlers serves. */
    static String pageOf(String artid) {
        return domain + "/newmobile/artPage.action?artid=" + artid;
    }

    static String artId(JsonObject o) {
        String id = Json.str(o, "art_id");
        return id.isEmpty() ? Json.str(o, "id") : id;
    }

    static boolean isVideo(JsonObject o) {
        return Json.str(o, "item_type").contains("video") || !Json.str(o, "video_url").isEmpty();
    }

    /** The items of one kind (articles or videos) in a channel; the recommend channel holds all. */
    static List<JsonObject> channelItems(State state, String channel, boolean videos) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.items()) {
            if (isVideo(o) != videos) continue;
            if (channel.isEmpty() || RECOMMEND_ID.equals(channel) || channel.equals(Json.str(o, "art_typeid"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static Object channels(StubServer.Req req, boolean videos) {
        Map<String, String> names = new LinkedHashMap<>();
        names.put(RECOMMEND_ID, RECOMMEND_NAME);
        for (JsonObject o : state(req).items()) {
            String id = Json.str(o, "art_typeid");
            if (isVideo(o) == videos && !id.isEmpty()) names.putIfAbsent(id, Json.str(o, "art_typename"));
        }
        JsonArray datas = new JsonArray();
        for (Map.Entry<String, String> e : names.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("art_typeid", e.getKey());
            c.addProperty("art_typename", e.getValue());
            datas.add(c);
        }
        JsonObject answer = Json.okWith(datas);
        answer.addProperty("displayindex", 0);
        return answer;
    }

    private static State state(StubServer.Req req) {
        return req.state;
    }

    @SuppressWarnings("unchecked")
    static Set<String> shielded(State state, String openid) {
        return (Set<String>) state.table("feed_shield")
                .computeIfAbsent(openid, k -> Collections.synchronizedSet(new LinkedHashSet<String>()));
    }

    @SuppressWarnings("unchecked")
    private static Object artList(StubServer.Req req) {
        if (!req.openid.isEmpty() && req.user() == null) {
            JsonObject gone = Json.fail("登录已失效，请重新打开应用");
            gone.addProperty("rtn_code", "R-ART-9999");
            return gone;
        }
        String channel = req.str("cateid");
        boolean videos = req.integer("articlevideo", 0) == 1;
        boolean up = !"down".equals(req.str("optaction"));
        Set<String> served = (Set<String>) req.state.table("feed_served").computeIfAbsent(
                req.openid + "|" + channel + "|" + (videos ? 1 : 0), k -> new LinkedHashSet<String>());
        Set<String> shield = shielded(req.state, req.openid);
        boolean first = served.isEmpty();

        JsonArray rows = new JsonArray();
        JsonArray sticks = new JsonArray();
        int count = 0;
        synchronized (served) {
            List<JsonObject> items = channelItems(req.state, channel, videos);
            for (JsonObject o : items) {
                // pinned items go out once, with the first page
                if (first && Json.str(o, "art_stick").equals("1") && !shield.contains(artId(o))) {
                    served.add(artId(o));
                    sticks.add(row(o, req.state.newId("req")));
                }
            }
            for (JsonObject o : items) {
                String id = artId(o);
                if (served.contains(id) || shield.contains(id) || Json.str(o, "art_stick").equals("1")) continue;
                if (count == PAGE) break;
                JsonObject row = row(o, req.state.newId("req"));
                served.add(id);
                row.addProperty("index", rows.size());
                rows.add(row);
                count++;
                if (count % AD_EVERY == 0 && count < PAGE)
                    rows.add(adSlot(rows.size(), served.size(), videos ? PROVIDERS.length - 1 : PROVIDERS.length));
            }
        }
        JsonObject answer = Json.ok();
        answer.add("artlist", rows);
        answer.add("stricklist", sticks);
        answer.addProperty("freshtext", count == 0 ? "暂无更新，休息一会儿吧"
                : (up ? "为你推荐了" + count + "条新内容" : "又加载了" + count + "条内容"));
        if (count > 0) answer.add("renderAdvert", adSlot(0, served.size(), PROVIDERS.length - 1));
        return answer;
    }

    /** The row of one item: the item's own fields plus what the list adds to each row. */
    static JsonObject row(JsonObject item, String requestId) {
        JsonObject row = item.deepCopy();
        row.remove("content");
        row.addProperty("art_id", artId(item));
        // the list reads art_title_pic as a string holding a JSON array of picture URLs
        if (row.has("art_title_pic") && row.get("art_title_pic").isJsonArray()) {
            row.addProperty("art_title_pic", row.get("art_title_pic").toString());
        }
        if (Json.str(row, "item_type").isEmpty()) row.addProperty("item_type", isVideo(item) ? "video" : "article");
        if (Json.str(row, "image_model").isEmpty()) row.addProperty("image_model", "1");
        if (Json.str(row, "isexternal").isEmpty()) row.addProperty("isexternal", 1);
        row.addProperty("request_id", requestId);
        if (Json.str(row, "scene_type").isEmpty()) row.addProperty("scene_type", "list");
        if (Json.str(row, "source_url").isEmpty()) row.addProperty("source_url", pageOf(artId(item)));
        // the lists read durtion as whole seconds; the data file may write it as mm:ss
        String duration = Json.str(row, "durtion");
        if (duration.matches("\\d+:\\d{2}")) {
            String[] parts = duration.split(":");
            row.addProperty("durtion", String.valueOf(Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])));
        }
        return row;
    }

    /** An ad slot: the provider (of the first {@code providers}) is picked by how many items this user has been served. */
    static JsonObject adSlot(int index, int servedCount, int providers) {
        int p = (servedCount / AD_EVERY) % providers;
        String provider = PROVIDERS[p];
        JsonObject ad = new JsonObject();
        ad.addProperty("item_type", "advert");
        ad.addProperty("provider_code", provider);
        ad.addProperty("provider_name", provider);
        ad.addProperty("ad_type", "sdk");
        // slot and app ids are numbers, as the SDKs (Kuaishou's among them) read them
        ad.addProperty("ad_appid", String.valueOf(5000 + p));
        ad.addProperty("ad_posid", String.valueOf(9000000 + p * 10 + index % 3 + 1));
        ad.addProperty("ad_pic_mode", "1");
        ad.addProperty("ad_time", "");
        ad.addProperty("readcount", "0");
        ad.addProperty("is_hot", 0);
        ad.addProperty("index", index);
        return ad;
    }

    private static Object shieldReasons(StubServer.Req req) {
        JsonArray reasons = new JsonArray();
        JsonObject item = req.state.item(req.str("artid"));
        reasons.add(reason("1", "不感兴趣"));
        reasons.add(reason("2", "看过了"));
        if (item != null && !Json.str(item, "art_typename").isEmpty()) {
            reasons.add(reason("3", "屏蔽：" + Json.str(item, "art_typename")));
        }
        reasons.add(reason("99", "举报"));
        return Json.okWith(reasons);
    }

    private static JsonObject reason(String id, String name) {
        JsonObject r = new JsonObject();
        r.addProperty("type_id", id);
        r.addProperty("type_name", name);
        return r;
    }

    private static Object shield(StubServer.Req req) {
        String artid = req.str("articleid");
        if (artid.isEmpty()) return Json.fail("缺少文章编号");
        if (req.openid.isEmpty()) return Json.fail("请先登录");
        shielded(req.state, req.openid).add(artid);
        return Json.ok();
    }

    @SuppressWarnings("unchecked")
    private static Object store(StubServer.Req req) {
        if (req.openid.isEmpty()) return Json.fail("请先登录");
        boolean videos = req.integer("articlevideo", 0) == 1;
        int page = Math.max(1, req.integer("page", 1));
        int size = req.integer("pagesize", STORE_PAGE);
        if (size <= 0) size = STORE_PAGE;
        List<String> ids = (List<String>) req.state.table("collections").get(req.openid);
        List<JsonObject> mine = new ArrayList<>();
        if (ids != null) {
            List<String> copy;
            synchronized (ids) {
                copy = new ArrayList<>(ids);
            }
            for (String id : copy) {
                JsonObject item = req.state.item(id);
                if (item != null && isVideo(item) == videos) mine.add(item);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            JsonObject row = row(mine.get(i), req.state.newId("req"));
            row.addProperty("index", i);
            rows.add(row);
        }
        JsonObject answer = Json.ok();
        answer.add("artlist", rows);
        return answer;
    }

    /** Direct-client ad cards, one for each channel of the data file, each leading to its page. */
    private static Object welfare(StubServer.Req req) {
        JsonArray cards = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject o : req.state.items()) {
            String channel = Json.str(o, "art_typename");
            if (channel.isEmpty() || !seen.add(channel)) continue;
            JsonObject card = new JsonObject();
            card.addProperty("ad_id", artId(o));
            card.addProperty("ad_title", channel + "福利专题");
            card.addProperty("ad_desc", Json.str(o, "art_title"));
            card.addProperty("ad_scource", "直客");
            card.addProperty("image_model", 1);
            card.addProperty("image_url", firstPic(o));
            card.addProperty("message", "阅读领金币");
            card.addProperty("profit_msg", "+" + Json.str(o, "profit") + "金币");
            card.addProperty("target_url", Json.str(o, "open_url").isEmpty() ? pageOf(artId(o)) : Json.str(o, "open_url"));
            cards.add(card);
        }
        return Json.okWith(cards);
    }

    private static String firstPic(JsonObject o) {
        if (o.has("art_title_pic") && o.get("art_title_pic").isJsonArray()) {
            JsonArray pics = o.getAsJsonArray("art_title_pic");
            return pics.size() == 0 ? "" : pics.get(0).getAsString();
        }
        return Json.str(o, "art_title_pic");
    }

    private static Object redPacket(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("请先登录");
        String type = req.str("type");
        Object before = req.state.table("red_packets").putIfAbsent(u.openid + "|" + type, RED_PACKET_COINS);
        if (before != null) return Json.fail("红包已领取");
        synchronized (u) {
            u.coins += RED_PACKET_COINS;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("profit", String.valueOf(RED_PACKET_COINS));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Object report(StubServer.Req req, String table) {
        List<JsonObject> reports = (List<JsonObject>) req.state.table(table)
                .computeIfAbsent(req.openid, k -> Collections.synchronizedList(new ArrayList<JsonObject>()));
        reports.add(req.json);
        JsonObject answer = Json.ok();
        answer.addProperty("count", reports.size());
        return answer;
    }
}
