/*
 * Part of the backend stand-in (see StubServer): the video screens. A video's detail with its related
 * videos (the list red packet and an ad slot among them, DetailHandlers.withSlots) and the watch-reward
 * key, the next video after a set of seen ones, the mini-program share of a video and the play log of the
 * Kuaishou content page. Videos are the items of the data file that
 * have a video_url (State.items()). Tables: "video_keys" (openid|artid -> securitykey handed out with
 * the detail; account/readAccount.action may check it), "video_views" (artid -> times opened),
 * "ks_play_log" (videoId -> list of reported actions); a mini-program share adds the video to the
 * sharer's "shares" (DetailHandlers).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class VideoHandlers {

    /** related videos listed under a video */
    static final int RELATED = 6;
    /** coins promised for sharing a video */
    static final int SHARE_PROFIT = 50;

    private VideoHandlers() {
    }

    public static void register(StubServer s) {
        s.action("newmobile/artDetail.action", VideoHandlers::detail);
        s.call("NEXT_VIDEO", VideoHandlers::next);
        s.action("share/minishare.action", VideoHandlers::miniShare);
        s.action("newmobile/minivideo/ksMiniVideoLog.action", VideoHandlers::ksLog);
        s.action("newmobile/videoPage.action", VideoHandlers::page);
        domain = s.domain();
    }

    /** this server's address, for the page links it hands out */
    private static volatile String domain = "";

    /** The items of the data file that are videos. */
    static List<JsonObject> videos(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.items()) {
            if (isVideo(o)) out.add(o);
        }
        return out;
    }

    static boolean isVideo(JsonObject o) {
        return !Json.str(o, "video_url").isEmpty() || Json.str(o, "item_type").contains("video");
    }

    static String artId(JsonObject o) {
        String id = Json.str(o, "art_id");
        return id.isEmpty() ? Json.str(o, "id") : id;
    }

    /** The key the reward request of this user and video must carry; one per user and video. */
    public static String securityKey(State state, String openid, String artid) {
        Map<String, Object> keys = state.table("video_keys");
        return (String) keys.computeIfAbsent(openid + "|" + artid,
                k -> UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    private static Object detail(StubServer.Req req) {
        String artid = req.str("artid");
        JsonObject video = req.state.item(artid);
        if (video == null) return Json.fail("视频不存在或已下线");
        Map<String, Object> views = req.state.table("video_views");
        int seen = (Integer) views.merge(artid, 1, (a, b) -> (Integer) a + (Integer) b);

        JsonObject info = new JsonObject();
        info.addProperty("art_id", artid);
        info.addProperty("art_title", Json.str(video, "art_title"));
        info.addProperty("art_title_pic", picArray(video));
        info.addProperty("video_url", Json.str(video, "video_url"));
        info.addProperty("screen_name", Json.str(video, "screen_name"));
        info.addProperty("screen_img", Json.str(video, "screen_img"));
        info.addProperty("shorttime", Json.str(video, "shorttime"));
        info.addProperty("disclaimer", Json.str(video, "disclaimer"));
        info.addProperty("shareProfit", SHARE_PROFIT);
        info.addProperty("incentive_share", "分享给好友，好友阅读可得" + SHARE_PROFIT + "金币");
        info.addProperty("share_msg", Json.str(video, "art_title"));
        info.addProperty("securitykey", securityKey(req.state, req.openid, artid));
        info.addProperty("comments", commentCount(req.state, artid));
        info.addProperty("views", String.valueOf(parseLong(Json.str(video, "views")) + seen));

        JsonArray relate = new JsonArray();
        List<JsonObject> others = videos(req.state);
        int at = 0;
        for (int i = 0; i < others.size(); i++) {
            if (artId(others.get(i)).equals(artid)) at = i;
        }
        // the videos after this one in the data file, wrapping round, so each video has its own list
        for (int k = 1; k < others.size() && relate.size() < RELATED; k++) {
            JsonObject o = others.get((at + k) % others.size());
            relate.add(relateRow(req.state, o, req.str("requestid")));
        }
        JsonObject answer = Json.ok();
        answer.add("artinfo", info);
        answer.add("relate", DetailHandlers.withSlots(req, relate, "video_detail",
                java.util.Arrays.copyOfRange(DetailHandlers.SLOT_PROVIDERS, 1, DetailHandlers.SLOT_PROVIDERS.length))); // no Zhongguan row in the video lists
        answer.add("carousel_list", new JsonArray());
        answer.addProperty("carousel_time", 5);
        return answer;
    }

    static JsonObject relateRow(State state, JsonObject o, String requestId) {
        String id = artId(o);
        JsonObject r = new JsonObject();
        r.addProperty("item_type", "video");
        r.addProperty("art_id", id);
        r.addProperty("art_title", Json.str(o, "art_title"));
        r.addProperty("art_title_pic", picArray(o));
        r.addProperty("screen_name", Json.str(o, "screen_name"));
        Object v = state.table("video_views").get(id);
        r.addProperty("views", String.valueOf(parseLong(Json.str(o, "views")) + (v == null ? 0 : (Integer) v)));
        r.addProperty("shorttime", Json.str(o, "shorttime"));
        r.addProperty("request_id", requestId);
        r.addProperty("scene_type", Json.str(o, "scene_type"));
        r.addProperty("platfrom_id", Json.str(o, "platfrom_id"));
        r.addProperty("isexternal", 0);
        return r;
    }

    /** art_title_pic as the JSON array text the app parses. */
    static String picArray(JsonObject o) {
        JsonElement p = o.get("art_title_pic");
        if (p == null || p.isJsonNull()) return "[]";
        if (p.isJsonArray()) return p.toString();
        String text = p.getAsString().trim();
        if (text.startsWith("[")) return text;
        JsonArray a = new JsonArray();
        if (!text.isEmpty()) a.add(text);
        return a.toString();
    }

    /** Comments DetailHandlers keeps for this item, or the data file's own count. */
    static int commentCount(State state, String artid) {
        Object list = state.table("comments").get(artid);
        if (list instanceof List) return ((List<?>) list).size();
        JsonObject o = state.item(artid);
        return o == null ? 0 : (int) parseLong(Json.str(o, "comments"));
    }

    /** The video that follows the ones already seen (intlist: their ids, comma separated). */
    private static Object next(StubServer.Req req) {
        Set<String> seen = new HashSet<>();
        for (String id : req.str("intlist").split("[,;\\s]+")) {
            if (!id.isEmpty()) seen.add(id);
        }
        JsonArray datas = new JsonArray();
        for (JsonObject o : videos(req.state)) {
            String id = artId(o);
            if (seen.contains(id)) continue;
            JsonObject n = new JsonObject();
            n.addProperty("title", Json.str(o, "art_title"));
            n.addProperty("url", domain + "/newmobile/videoPage.action?articleid=" + id);
            n.addProperty("pic", picArray(o));
            n.addProperty("videosource", Json.str(o, "video_url"));
            n.addProperty("videotype", "1");
            n.addProperty("type_name", Json.str(o, "art_typename"));
            n.addProperty("articleid", id);
            datas.add(n);
            break;
        }
        if (datas.size() == 0) return Json.fail("没有更多视频了");
        return Json.okWith(datas);
    }

    /** The WeChat mini-program card of a video; the path carries the video and the sharer, whose shares get the video. */
    private static Object miniShare(StubServer.Req req) {
        String artid = req.str("artid");
        JsonObject video = req.state.item(artid);
        if (video == null) return Json.fail("视频不存在或已下线");
        JsonObject item = new JsonObject();
        item.addProperty("type", 0);
        item.addProperty("appid", "YOUR_WX_APP_ID");
        item.addProperty("appkey", "YOUR_WX_APP_KEY");
        item.addProperty("xcxid", "YOUR_MINI_PROGRAM_ID");
        String path = "pages/video/video?artid=" + artid;
        if (!req.openid.isEmpty()) {
            // the sharer: named in the card's path and the video kept among the user's shares
            path += "&from=" + req.openid;
            DetailHandlers.shares(req.state, req.openid).add(artid);
        }
        if (!req.str("requestid").isEmpty()) path += "&requestid=" + req.str("requestid");
        item.addProperty("xcxpath", path);
        item.addProperty("xcxtitle", Json.str(video, "art_title"));
        item.addProperty("xcxdesc", Json.str(video, "screen_name"));
        String[] pics = new com.google.gson.Gson().fromJson(picArray(video), String[].class);
        item.addProperty("shareImage", pics.length > 0 ? pics[0] : "");
        JsonObject answer = Json.ok();
        answer.add("shareItem", item);
        return answer;
    }

    /** Play state of a Kuaishou content video; answers how many reports that video has. */
    @SuppressWarnings("unchecked")
    private static Object ksLog(StubServer.Req req) {
        String videoId = req.str("videoId");
        String action = req.str("action");
        if (videoId.isEmpty() || action.isEmpty()) return Json.fail("缺少参数");
        List<String> log = (List<String>) req.state.table("ks_play_log")
                .computeIfAbsent(videoId, k -> Collections.synchronizedList(new ArrayList<String>()));
        log.add(action + "|" + req.str("adposid") + "|" + req.integer("materialtype", 0));
        JsonObject count = new JsonObject();
        count.addProperty("videoId", videoId);
        count.addProperty("reports", log.size());
        return Json.okWith(count);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The web page of a video (the page WebVideoDetailActivity shows): its title and player. */
    private static Object page(StubServer.Req req) {
        JsonObject video = req.state.item(req.str("articleid"));
        if (video == null) return "<html><body><p>视频不存在或已下线</p></body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(Json.str(video, "art_title")) + "</title></head><body>"
                + "<h3>" + esc(Json.str(video, "art_title")) + "</h3>"
                + "<video controls src=\"" + esc(Json.str(video, "video_url")) + "\"></video>"
                + "<p>" + esc(Json.str(video, "screen_name")) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
