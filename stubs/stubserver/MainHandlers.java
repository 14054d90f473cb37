/*
 * Server stand-in for the main screen and its tabs: the mine page (newMobileMenu/infoMe.action; its
 * online time is the day's report in StartHandlers' "user_live"),
 * the quit popup (login/signOutPopup.action), the user's activity (ART_ACT), the reported location
 * (USER_POSITION), a push read (MSG_READ), the recommend badge (ART_READ), the time box
 * (account/openTimeBoxAccount.action, account/timeBoxShareAccount.action), the come-back popup
 * config (login/userlogout.action), the new-user card (account/shareAccount.action), the push
 * notification reward (task/openPushincome.action) and the trial-task rewards
 * (shiwantask/doShiwanTaskAccount.action, mobile/gaoe/account.action).
 * Tables: "positions" (openid -> last location), "push_read" (openid|msgid -> time), "boxes"
 * (openid -> {next: time the next box opens, shared: whether this box was shared}), "push_income"
 * (openid -> time), "trial_tasks" (openid|task -> coins), "user_cards" (openid -> shown).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class MainHandlers {

    /** coins of one time box, and of sharing it */
    static final int BOX_COINS = 30;
    static final int BOX_SHARE_COINS = 20;
    /** coins for turning on notifications, for a trial task */
    static final int PUSH_INCOME_COINS = 50;
    static final int TRIAL_TASK_COINS = 100;

    private MainHandlers() {
    }

    static void register(StubServer s) {
        s.action("newMobileMenu/infoMe.action", MainHandlers::mine);
        s.action("login/signOutPopup.action", MainHandlers::quitPopup);
        s.call("ART_ACT", MainHandlers::userActivity);
        s.call("USER_POSITION", MainHandlers::position);
        s.call("MSG_READ", MainHandlers::pushRead);
        s.call("ART_READ", MainHandlers::recommend);
        s.action("account/openTimeBoxAccount.action", MainHandlers::openBox);
        s.action("account/timeBoxShareAccount.action", MainHandlers::shareBox);
        s.action("login/userlogout.action", MainHandlers::comeBack);
        s.action("account/shareAccount.action", MainHandlers::newUserCard);
        s.action("task/openPushincome.action", MainHandlers::pushIncome);
        s.action("shiwantask/doShiwanTaskAccount.action", req -> trialTask(req, req.str("taskId")));
        s.action("mobile/gaoe/account.action", req -> trialTask(req, "gaoe-" + req.str("taskID")));
    }

    private static JsonObject item(String title, String value, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        o.addProperty("linkUrl", link);
        return o;
    }

    private static JsonObject menuItem(String title, String opentype, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", "");
        o.addProperty("title", title);
        o.addProperty("outtitle", "");
        o.addProperty("opentype", opentype);
        o.addProperty("linkUrl", link);
        return o;
    }

    /** The mine page: the user, coins and cash, and the menu (each entry opened by LinkJumper, or settings). */
    private static Object mine(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        String host = req.host;
        JsonObject answer = Json.ok();
        JsonObject info = new JsonObject();
        info.addProperty("isYK", u.guest ? 0 : 1);
        info.addProperty("useTime", useTime(req.state, u));
        info.addProperty("usercode", u.openid.replaceAll("\\D", ""));
        info.addProperty("headurl", "");
        info.addProperty("username", u.nickname);
        info.addProperty("recruit_url", host + "weixin20/member/recruit.action");
        info.addProperty("linkUrl", host + "weixin20/member/userinfo.action");
        info.add("infoMeGoldItem", item("我的金币", String.valueOf(u.coins), host + "weixin20/member/income.action"));
        info.add("infoMeCurCashItem", item("我的零钱", String.format("%.2f", u.cash / 100.0), host + "weixin20/member/income.action"));
        info.add("infoMeSumCashItem", item("累计收益", String.format("%.2f", u.cash / 100.0 + u.coins / 10000.0), host + "weixin20/member/income.action"));
        info.add("infoMeWalletItem", item("提现", "", host + "weixin20/member/cash.action"));
        answer.add("userinfo", info);
        JsonArray modules = new JsonArray();
        JsonObject menu = new JsonObject();
        menu.addProperty("item_name", "nomal_module");
        menu.addProperty("main_title", "常用功能");
        menu.addProperty("linkUrl", "");
        JsonArray items = new JsonArray();
        items.add(menuItem("我的收入", "inweb", host + "weixin20/member/income.action"));
        items.add(menuItem("我的收藏", "collection", ""));
        items.add(menuItem("阅读历史", "history", ""));
        items.add(menuItem("我的消息", "message", host + "weixin20/member/message.action"));
        items.add(menuItem("设置", "setting", ""));
        menu.add("items", items);
        modules.add(menu);
        answer.add("modules", modules);
        return answer;
    }

    /** Today's online time in ms: the total the user reported for today (user/userlive.action, seconds; the app
     *  sends its day as yyyy-MM-dd or yyyyMMdd). */
    private static long useTime(State state, State.User u) {
        LocalDate today = LocalDate.now();
        for (DateTimeFormatter f : new DateTimeFormatter[]{DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.BASIC_ISO_DATE}) {
            JsonObject live = (JsonObject) state.table("user_live").get(u.openid + "|" + today.format(f));
            if (live != null) return live.get("livetime").getAsLong() * 1000;
        }
        return 0;
    }

    /** The quit popup: the ad of the quit position, and a reward video offer for a known user. */
    private static Object quitPopup(StubServer.Req req) {
        JsonObject popup = new JsonObject();
        popup.add("advert", StartHandlers.adConfig(req.state, "9").deepCopy());
        popup.addProperty("stimulateAdvShow", req.user() == null ? 0 : 1);
        popup.addProperty("position", 9);
        popup.addProperty("buttonText", "看视频领金币");
        JsonObject answer = Json.ok();
        answer.add("advertPopup", popup);
        return answer;
    }

    private static Object userActivity(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        JsonObject d = new JsonObject();
        d.addProperty("coins", u.coins);
        return Json.okWith(d);
    }

    private static Object position(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        JsonObject where = new JsonObject();
        for (String k : new String[]{"latitude", "longitude", "city", "province", "district", "country"}) {
            where.addProperty(k, req.str(k));
        }
        req.state.table("positions").put(u.openid, where);
        return Json.ok();
    }

    private static Object pushRead(StubServer.Req req) {
        String msgid = req.str("msgid");
        if (msgid.isEmpty()) return Json.fail("缺少消息");
        req.state.table("push_read").putIfAbsent(req.openid + "|" + msgid, System.currentTimeMillis());
        return Json.ok();
    }

    /** The recommend badge: the articles and videos this user has not yet been rewarded for reading. */
    private static Object recommend(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        Map<String, Object> claims = req.state.table("read_claims");
        int articles = 0;
        int videos = 0;
        for (JsonObject o : req.state.items()) {
            String id = Json.str(o, "art_id");
            boolean read = false;
            for (String k : claims.keySet()) {
                if (k.startsWith(u.openid + "|") && k.endsWith("|" + id)) {
                    read = true;
                    break;
                }
            }
            if (read) continue;
            if (VideoHandlers.isVideo(o)) videos++; else articles++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_show", articles + videos > 0 ? 1 : 0);
        d.addProperty("artcount", articles);
        d.addProperty("videocount", videos);
        return Json.okWith(d);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> box(StubServer.Req req, State.User u) {
        return (Map<String, Object>) req.state.table("boxes").computeIfAbsent(u.openid, k -> new java.util.concurrent.ConcurrentHashMap<String, Object>());
    }

    /** Opens the time box once its countdown is over: coins, and the countdown to the next box. */
    private static Object openBox(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        Map<String, Object> box = box(req, u);
        long now = System.currentTimeMillis();
        long next = box.containsKey("next") ? (Long) box.get("next") : 0L;
        if (now < next) return Json.fail("宝箱还未到开启时间");
        box.put("next", now + StartHandlers.BOX_MINUTES * 60 * 1000L);
        box.put("shared", false);
        synchronized (u) {
            u.coins += BOX_COINS;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("rtn_msg", "");
        answer.addProperty("profit", BOX_COINS);
        answer.addProperty("isShare", 0);
        answer.addProperty("popups_type", 1);
        answer.addProperty("link_url", req.host + "account/openTimeBoxAccount.action");
        answer.addProperty("next_time", StartHandlers.BOX_MINUTES);
        answer.addProperty("double_notice_btn_des", "看视频翻倍");
        return answer;
    }

    /** Sharing the box just opened pays once a box. */
    private static Object shareBox(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        Map<String, Object> box = box(req, u);
        if (!box.containsKey("next")) return Json.fail("还没有开过宝箱");
        if (Boolean.TRUE.equals(box.get("shared"))) return Json.fail("这个宝箱已分享过");
        box.put("shared", true);
        synchronized (u) {
            u.coins += BOX_SHARE_COINS;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("rtn_msg", "");
        answer.addProperty("profit", BOX_SHARE_COINS);
        return answer;
    }

    /** The come-back popup: the read-time cash for a new user, and the box while it is waiting. */
    private static Object comeBack(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        boolean cashedOut = u.cash > 0;
        long next = 0;
        Object box = req.state.table("boxes").get(u.openid);
        if (box instanceof Map && ((Map<?, ?>) box).get("next") instanceof Long) next = (Long) ((Map<?, ?>) box).get("next");
        long minutesLeft = Math.max(0, (next - System.currentTimeMillis()) / 60000);
        JsonObject answer = Json.ok();
        answer.addProperty("show_active", u.guest ? 1 : 0);
        answer.addProperty("show_box", 1);
        answer.addProperty("readtime", 3);
        answer.addProperty("isfinish", cashedOut ? 1 : 0);
        answer.addProperty("box_time", (int) minutesLeft);
        answer.addProperty("box_timeout", StartHandlers.BOX_MINUTES);
        answer.addProperty("active_url", req.host + "weixin20/member/newuser.action");
        answer.addProperty("box_url", req.host + "account/openTimeBoxAccount.action");
        answer.addProperty("cash_url", req.host + "weixin20/member/cash.action");
        return answer;
    }

    /** The new-user card (paytype 4): shown once to a user. */
    private static Object newUserCard(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        if (req.integer("paytype", 0) != 4) return Json.fail("不支持的类型");
        boolean first = req.state.table("user_cards").putIfAbsent(u.openid, true) == null;
        JsonObject data = new JsonObject();
        data.addProperty("isshow", first ? 1 : 0);
        data.addProperty("popupText", "新人专享");
        data.addProperty("buttonText", "立即领取");
        data.addProperty("profit", String.valueOf(TRIAL_TASK_COINS));
        data.addProperty("profitDas", "金币");
        data.addProperty("linkUrl", req.host + "weixin20/member/newuser.action");
        JsonObject answer = Json.ok();
        answer.add("data", data);
        return answer;
    }

    /** Turning on notifications pays once. */
    private static Object pushIncome(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        if (req.state.table("push_income").putIfAbsent(u.openid, System.currentTimeMillis()) != null) {
            return Json.fail("已领取过通知奖励");
        }
        synchronized (u) {
            u.coins += PUSH_INCOME_COINS;
        }
        JsonObject d = new JsonObject();
        d.addProperty("profit", PUSH_INCOME_COINS);
        return Json.okWith(d);
    }

    /** A finished trial task pays once a task. */
    private static Object trialTask(StubServer.Req req, String task) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        if (task.isEmpty() || task.equals("gaoe-")) return Json.fail("缺少任务");
        if (req.state.table("trial_tasks").putIfAbsent(u.openid + "|" + task, TRIAL_TASK_COINS) != null) {
            return Json.fail("该任务已领取过奖励");
        }
        synchronized (u) {
            u.coins += TRIAL_TASK_COINS;
        }
        JsonObject d = new JsonObject();
        d.addProperty("profit", TRIAL_TASK_COINS);
        return Json.okWith(d);
    }
}
