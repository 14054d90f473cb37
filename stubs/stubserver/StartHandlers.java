/*
 * Part of the backend stand-in (see StubServer): what the app asks for when it starts.
 * Guest login (login/userlogin.action: finds the user by openid or device, else makes one; the search
 * screen it names comes from the setting stub.search.type, default baidu, its article pages from
 * stub.article.cpa, default 1), the start-up config
 * (call2.action OPEN_APP: app_url is the server's address), the update check (APP_UPDATE /
 * APP_CHECK_UPDATE against the version code in the setting stub.app.version), the usage-time report
 * (user/userlive.action) and the ad config of a position (newmobile/advlist.action).
 * Tables: "devices" (device id -> openid), "user_live" (openid|opdate -> last report), "ad_config"
 * (position -> {provider_code, ad_appid, ad_posid}; filled from DEFAULT_ADS on first use).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class StartHandlers {

    /** the bottom tabs: name (MainActivity picks the fragment by it) and the page path of the web tabs */
    static final String[][] TABS = {
            {"Home", "", "home"}, {"Video", "", "video"}, {"Tasks", "weixin20/member/task.action", "task"},
            {"Activity", "weixin20/member/activity.action", "huodong"}, {"Mine", "", "mine"}};
    /** minutes until the treasure box opens */
    static final int BOX_MINUTES = 10;
    /** reward videos a day */
    static final int REWARD_VIDEOS_A_DAY = 20;
    /** the providers that the ad positions name, in turn */
    static final String[] AD_PROVIDERS = {"toutiao", "gdt", "baidu", "kuaishou"};

    private StartHandlers() {
    }

    public static void register(StubServer s) {
        s.action("login/userlogin.action", StartHandlers::guestLogin);
        s.call("OPEN_APP", StartHandlers::openApp);
        MainHandlers.register(s);
        s.call("APP_UPDATE", StartHandlers::update);
        s.call("APP_CHECK_UPDATE", StartHandlers::update);
        s.action("user/userlive.action", StartHandlers::userLive);
        s.action("newmobile/advlist.action", StartHandlers::advList);
    }

    /** The user of this openid, else the one of this device, else a new guest of this device. */
    private static Object guestLogin(StubServer.Req req) throws Exception {
        String device = req.str("deviceid");
        if (device.isEmpty()) device = req.str("androidid");
        State.User u = req.user();
        boolean created = false;
        Map<String, Object> devices = req.state.table("devices");
        if (u == null && !device.isEmpty()) {
            Object known = devices.get(device);
            if (known != null) u = req.state.users.get(known);
        }
        if (u == null) {
            u = req.state.newUser();
            created = true;
            if (!req.str("nickname").isEmpty()) u.nickname = req.str("nickname");
        }
        if (!device.isEmpty()) devices.put(device, u.openid);
        JsonObject answer = UserHandlers.loginAnswer(u);
        JsonObject d = answer.getAsJsonObject("datas");
        d.addProperty("userlevel", 1);
        d.addProperty("share", 1);
        d.addProperty("new_device", created ? 1 : 0);
        d.addProperty("novice", created ? 0 : 1);
        d.addProperty("umengShareId", u.openid);
        d.add("resource", resource(req, created));
        return answer;
    }

    /** The app's settings that the login hands out; new_user marks a user made by this login. */
    private static JsonObject resource(StubServer.Req req, boolean newUser) {
        String host = req.host;
        JsonObject r = new JsonObject();
        r.addProperty("advClickMax", 20);
        r.addProperty("report_user_step_url", 0);
        r.addProperty("base_protocol", "1");
        r.addProperty("appmarket", "");
        r.addProperty("cycle", 30);
        r.addProperty("videocycle", 30);
        r.addProperty("videocount", 10);
        r.addProperty("minivideoCycle", 15);
        r.addProperty("login_collection", 0);
        r.addProperty("login_comment", 0);
        r.addProperty("login_share", 0);
        r.addProperty("bind_phone_collection", 0);
        r.addProperty("bind_phone_comment", 0);
        r.addProperty("bind_phone_share", 0);
        r.addProperty("screenshot", 0);
        r.addProperty("advReportIntervalTime", 60000);
        r.addProperty("user_agreement_url", host + "weixin20/member/agreement.action");
        r.addProperty("conceal_policy_url", host + "weixin20/member/privacy.action");
        r.addProperty("new_user", newUser ? 1 : 0);
        r.addProperty("slide_len", 3);
        r.addProperty("artical_guide_threshold", 3);
        // the new-user reward picture and its page (the welcome screen stores both)
        JsonObject rewardPic = new JsonObject();
        rewardPic.addProperty("pic", "");
        rewardPic.addProperty("url", host + "weixin20/member/newuser.action");
        r.add("reward_pic", rewardPic);
        // the privacy dialog of the first run: 1 = agree only, 2 = agree or leave
        r.addProperty("protocol_button", 2);
        r.addProperty("protocol_url", host + "weixin20/member/privacy.action");
        // the hot-word page of the Baidu search screen (UserHandlers serves rp/hotword)
        r.addProperty("search_advurl", host + "rp/hotword");
        // the search screen the home search box opens: baidu, sogou or normal (the setting stub.search.type)
        r.addProperty("search_advtype", System.getProperty("stub.search.type", "baidu"));
        // the article pages the lists open: 1 = the newer ones (X5, web, ZD), else the old one (the setting stub.article.cpa)
        r.addProperty("cpa", Integer.getInteger("stub.article.cpa", 1));
        return r;
    }

    /** The start-up config: tabs, sign-in, splash-ad switch, the guest's id, the box and reward limits. */
    private static Object openApp(StubServer.Req req) {
        State.User u = req.user();
        JsonObject d = new JsonObject();
        // 1 once the user has signed in today (AdHandlers' table "signs": openid -> {day, streak})
        Object[] sign = u == null ? null : (Object[]) req.state.table("signs").get(u.openid);
        d.addProperty("issign", sign != null && java.time.LocalDate.now().equals(sign[0]) ? 1 : 0);
        JsonObject signMsg = new JsonObject();
        signMsg.addProperty("pic_sign", "");
        d.add("signMsg", signMsg);
        d.addProperty("wxaccredit", u != null && !u.guest ? 1 : 0);
        d.addProperty("moneyurl", req.host + "weixin20/member/income.action");

        JsonObject menu = new JsonObject();
        // the server's address: the web rows append "/jkd/<page>" to it
        menu.addProperty("app_url", req.host.substring(0, req.host.length() - "/jkd/".length()));
        JsonArray buttons = new JsonArray();
        for (String[] tab : TABS) {
            JsonObject b = new JsonObject();
            b.addProperty("name", tab[0]);
            // the kind of tab: MainActivity makes the tab's fragment by it
            b.addProperty("type", tab[2]);
            b.addProperty("linkurl", tab[1].isEmpty() ? "" : req.host + tab[1]);
            b.addProperty("picurl", "");
            buttons.add(b);
        }
        menu.add("buttoninc", buttons);
        d.add("bottom_menu", menu);

        JsonObject adinfo = new JsonObject();
        JsonObject splash = adConfig(req.state, "5");
        adinfo.addProperty("exist", Json.str(splash, "ad_posid").isEmpty() ? 2 : 1);
        // the provider whose splash the app shows when it comes back from the background
        adinfo.addProperty("ad", Json.str(splash, "provider_code"));
        d.add("adinfo", adinfo);

        if (u != null) {
            JsonObject tourist = new JsonObject();
            tourist.addProperty("yk", u.guest ? "0" : "1");
            tourist.addProperty("openid", u.openid);
            tourist.addProperty("umengShareId", u.openid);
            d.add("tourist", tourist);
        }
        JsonObject box = new JsonObject();
        box.addProperty("link_url", req.host + "account/openTimeBoxAccount.action");
        box.addProperty("next_time", BOX_MINUTES);
        d.add("openbox", box);
        d.addProperty("account_ad", REWARD_VIDEOS_A_DAY);
        return Json.okWith(d);
    }

    /** A newer version when the setting stub.app.version is above the version code the app sent. */
    private static Object update(StubServer.Req req) {
        int sent = req.integer("vercode", 0);
        int latest = Integer.getInteger("stub.app.version", sent);
        JsonObject d = new JsonObject();
        d.addProperty("version", String.valueOf(Math.max(latest, sent)));
        d.addProperty("versionCode", Math.max(latest, sent));
        d.addProperty("force", Boolean.getBoolean("stub.app.force") && latest > sent ? "1" : "0");
        d.addProperty("domain", "");
        d.addProperty("message", latest > sent ? "发现新版本，更新后体验更多功能" : "已是最新版本");
        d.addProperty("newapkpath", latest > sent ? req.host + "app/zgtt-" + latest + ".apk" : "");
        JsonObject answer = Json.okWith(d);
        if (latest <= sent) answer.addProperty("return_msg", "已是最新版本");
        return answer;
    }

    /** Keeps the usage times a user reports for a day (the later report of a day replaces the earlier). */
    private static Object userLive(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        String day = req.str("opdate");
        if (day.isEmpty()) return Json.fail("缺少日期");
        JsonObject times = new JsonObject();
        times.addProperty("livetime", req.integer("livetime", 0));
        times.addProperty("videotime", req.integer("videotime", 0));
        times.addProperty("articletime", req.integer("articletime", 0));
        req.state.table("user_live").put(u.openid + "|" + day, times);
        return Json.ok();
    }

    /** The ad of one position: its provider, app id and slot id (the same for a position while the server runs). */
    static JsonObject adConfig(State state, String position) {
        return (JsonObject) state.table("ad_config").computeIfAbsent(position, p -> {
            int n = 0;
            for (char c : p.toCharArray()) n = n * 31 + c;
            String provider = AD_PROVIDERS[Math.abs(n) % AD_PROVIDERS.length];
            JsonObject a = new JsonObject();
            a.addProperty("provider_code", provider);
            a.addProperty("provider_name", provider);
            a.addProperty("ad_type", "sdk");
            a.addProperty("ad_appid", provider + "-app");
            // Kuaishou slots are numbers (its SDK takes a long); the others are names.
            a.addProperty("ad_posid", "kuaishou".equals(provider) ? AdHandlers.slot(provider, Math.abs(n) % 1000) : provider + "-slot-" + p);
            a.addProperty("ad_pic_mode", 1);
            // the splash screen mode (0: the ad fills the screen)
            a.addProperty("ad_screen", "0");
            a.addProperty("ad_bundleld", "");
            a.addProperty("position", p);
            return a;
        });
    }

    private static Object advList(StubServer.Req req) {
        String position = req.str("position");
        if (position.isEmpty()) return Json.fail("缺少广告位");
        JsonObject answer = Json.ok();
        JsonObject advert = adConfig(req.state, position).deepCopy();
        answer.add("advert", advert);
        JsonObject custom = new JsonObject();
        custom.addProperty("imgurl", "");
        custom.addProperty("actype", "");
        custom.addProperty("acvalue", "");
        answer.add("custom", custom);
        return answer;
    }
}
