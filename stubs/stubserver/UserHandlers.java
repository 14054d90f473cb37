/*
 * Part of the backend stand-in (see StubServer): login, account, removal, income sharing and search.
 * Users live in State.users; SMS codes, WeChat codes and the rest in the tables named below.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class UserHandlers {

    /** the key the app's CipherHelper encrypts passwords with */
    static final String CIPHER_KEY = "YOUR_CIPHER_KEY";
    /** coins for the first phone binding */
    static final int BIND_REWARD = 200;

    private static final Random RANDOM = new Random();

    private UserHandlers() {
    }

    public static void register(StubServer s) {
        s.call("MOBILE_CODE", req -> {
            String mobile = req.str("mobile");
            if (!isMobile(mobile)) return Json.fail("手机号不正确");
            sendCode(req.state, mobile);
            return Json.ok();
        });
        s.call("LOGIN_MB", req -> {
            String mobile = req.str("mobile");
            State.User u = byMobile(req.state, mobile);
            if (u == null) return Json.fail("该手机号未注册");
            String pwd;
            try {
                pwd = decodePassword(req.str("pwd"));
            } catch (Exception e) {
                return Json.fail("密码无法解析");
            }
            if (u.password.isEmpty() || !u.password.equals(pwd)) return Json.fail("密码错误");
            return loginAnswer(u);
        });
        s.action("login/securityCodeLogin.action", req -> {
            String mobile = req.str("mobile");
            if (!takeCode(req.state, mobile, req.str("code"))) return Json.fail("验证码错误");
            State.User u = byMobile(req.state, mobile);
            if (u == null) {
                u = req.state.newUser();
                u.mobile = mobile;
            }
            u.guest = false;
            return loginAnswer(u);
        });
        s.call("BINDING_MOBILE", req -> {
            String mobile = req.str("mobile");
            if (!takeCode(req.state, mobile, req.str("code"))) return failed("验证码错误");
            String pwd;
            try {
                pwd = decodePassword(req.str("pwd"));
            } catch (Exception e) {
                return failed("密码无法解析");
            }
            State.User owner = byMobile(req.state, mobile);
            if ("1".equals(req.str("mobileType"))) {
                // reset the password of the account that has this phone
                if (owner == null) return failed("该手机号未注册");
                owner.password = pwd;
                return done(Json.ok(), "密码重置成功");
            }
            State.User u = req.user();
            if (u == null) return failed("用户不存在");
            if (owner != null && owner != u) return failed("该手机号已绑定其他账号");
            boolean first = u.mobile.isEmpty();
            u.mobile = mobile;
            u.password = pwd;
            u.guest = false;
            JsonObject datas = new JsonObject();
            datas.addProperty("profit", first ? BIND_REWARD : 0);
            if (first) u.coins += BIND_REWARD;
            return done(Json.okWith(datas), "手机号绑定成功");
        });
        s.call("LOGIN_WX", req -> {
            String code = req.str("code");
            if (code.isEmpty()) return Json.fail("授权码为空");
            Map<String, Object> wx = req.state.table("wx");
            // A WeChat authorization code stays mapped to its account for as long as the server
            // runs, so sending the same code again logs back into the same user. WeChat itself
            // accepts an authorization code for one exchange only, so a repeated code does not
            // fail here as it would there.
            State.User u = req.state.users.get(String.valueOf(wx.get(code)));
            if (u == null) {
                u = req.state.newUser();
                u.guest = false;
                wx.put(code, u.openid);
                String master = req.str("masterid");
                if (!master.isEmpty()) u.props.put("master", master);
            }
            return loginAnswer(u);
        });
        s.action("login/localMobileLogin.action", req -> {
            String mobile = mobileOfToken(req.str("shanyantoken"));
            if (mobile == null) return Json.fail("一键登录失败");
            State.User u = byMobile(req.state, mobile);
            if (u == null) {
                u = req.state.newUser();
                u.mobile = mobile;
            }
            u.guest = false;
            return loginAnswer(u);
        });
        s.action("user/userVerifiedMobile.action", req -> {
            State.User u = req.user();
            if (u == null) return Json.fail("用户不存在");
            String mobile = mobileOfToken(req.str("shanyantoken"));
            if (mobile == null) return Json.fail("本机号码校验失败");
            State.User owner = byMobile(req.state, mobile);
            if (owner != null && owner != u) return Json.fail("该手机号已绑定其他账号");
            u.mobile = mobile;
            JsonObject o = Json.ok();
            o.addProperty("mobile", mobile);
            return o;
        });
        s.action("user/wxbind.action", req -> {
            State.User u = req.user();
            if (u == null) return Json.fail("用户不存在");
            String code = req.str("code");
            if (code.isEmpty()) return Json.fail("授权码为空");
            Map<String, Object> wx = req.state.table("wx");
            Object bound = wx.get(code);
            if (bound != null && !u.openid.equals(bound)) return Json.fail("该微信已绑定其他账号");
            wx.put(code, u.openid);
            JsonObject o = Json.ok();
            o.addProperty("openid", u.openid);
            o.addProperty("username", u.nickname);
            o.addProperty("headimageurl", "");
            return o;
        });
        s.action("login/logoffPageData.action", req -> {
            State.User u = req.user();
            if (u == null) return Json.fail("用户不存在");
            JsonObject o = Json.ok();
            o.addProperty("title", "注销账号");
            o.addProperty("content", "注销后账号" + u.nickname + "的金币(" + u.coins + ")和收益将被清空且无法找回");
            o.addProperty("mobile", u.mobile);
            o.addProperty("logoffHtml", "<p>注销账号 " + u.nickname + "</p>");
            return o;
        });
        s.action("user/sendBindMobileCode.action", req -> {
            State.User u = req.user();
            if (u == null) return Json.fail("用户不存在");
            if (u.mobile.isEmpty()) return Json.fail("未绑定手机号");
            sendCode(req.state, u.mobile);
            return Json.ok();
        });
        s.action("login/userLogoff.action", req -> {
            State.User u = req.user();
            if (u == null) return Json.fail("用户不存在");
            if (!u.mobile.isEmpty() && !takeCode(req.state, u.mobile, req.str("code"))) return Json.fail("验证码错误");
            req.state.users.remove(u.openid);
            req.state.table("wx").values().removeIf(u.openid::equals);
            req.state.table("removed").put(u.openid, System.currentTimeMillis());
            return Json.ok();
        });

        s.action("login/loginErrReport.action", req -> {
            // kept per openid, newest last
            String msg = req.str("err_msg");
            if (msg.isEmpty()) return Json.fail("错误信息为空");
            req.state.table("login_errors").merge(req.openid, msg, (a, b) -> a + "\n" + b);
            return Json.ok();
        });

        s.call("HOT_WORD", req -> {
            JsonArray words = new JsonArray();
            for (String w : hotWords(req.state, HOT_WORDS)) {
                JsonObject o = new JsonObject();
                o.addProperty("hot_word", w);
                words.add(o);
            }
            JsonObject datas = new JsonObject();
            datas.add("hotword", words);
            return Json.okWith(datas);
        });
        s.action("newmobile/artsearch.action", req -> {
            String text = URLDecoder.decode(URLDecoder.decode(req.str("searchtext"), "UTF-8"), "UTF-8").trim();
            if (text.isEmpty()) return Json.fail("搜索内容为空");
            // pages count from 0, as the search screens send them
            int page = Math.max(0, req.integer("page", 0));
            int size = Math.max(1, req.integer("pagesize", 10));
            if (page == 0) countSearch(req.state, text);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : req.state.items()) {
                if (title(item).contains(text)) found.add(item);
            }
            int from = page * size;
            if (from >= found.size()) return Json.fail("没有找到相关内容");
            JsonArray list = new JsonArray();
            String requestId = req.state.newId("search");
            // the rows as the feed lists serve them
            for (JsonObject item : found.subList(from, Math.min(found.size(), from + size))) {
                list.add(FeedHandlers.row(item, requestId));
            }
            JsonObject o = Json.ok();
            o.add("artlist", list);
            o.add("stricklist", new JsonArray());
            return o;
        });
        s.action("newmobile/sogouHotWord.action", req -> {
            JsonArray words = new JsonArray();
            for (String w : hotWords(req.state, HOT_WORDS)) {
                JsonObject o = new JsonObject();
                o.addProperty("kwd", w);
                o.addProperty("url", req.host + "search/page.action?kwd=" + URLEncoder.encode(w, "UTF-8"));
                words.add(o);
            }
            JsonObject o = Json.ok();
            o.add("sogou_hotword", words);
            // run in the opened search page: scrolls it on each injection
            o.addProperty("js_code", "window.scrollBy(0," + SCROLL_STEP + ");");
            return o;
        });
        s.action("search/page.action", req -> {
            String kwd = req.str("kwd");
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(escape(kwd)).append("</title></head><body><h3>").append(escape(kwd)).append("</h3><ul>");
            for (JsonObject item : req.state.items()) {
                if (!kwd.isEmpty() && title(item).contains(kwd)) {
                    html.append("<li><a href=\"").append(req.host).append("share/art.action?artid=")
                            .append(escape(Json.str(item, "art_id"))).append("\">").append(escape(title(item))).append("</a></li>");
                }
            }
            return html.append("</ul></body></html>").toString();
        });
        s.action("rp/hotword", req -> {
            // the hot-word page the Baidu search screen loads (SP_SEARCH_URL)
            int n = Math.max(1, req.integer("pn", HOT_WORDS));
            StringBuilder html = new StringBuilder("<html><body>");
            for (String w : hotWords(req.state, n)) {
                html.append("<div class=\"hw-text\"><p>").append(escape(w)).append("</p></div>");
            }
            return html.append("</body></html>").toString();
        });
        s.action("weixin20/member/taskrules.html", req -> {
            // the rules of the search tasks, shown on the search screens
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h4>搜索任务规则</h4><ol>");
            for (int[] task : SEARCH_TASKS) {
                html.append("<li>每日搜索").append(task[0]).append("次，奖励").append(task[1]).append("金币</li>");
            }
            return html.append("</ol></body></html>").toString();
        });
        s.action("newmobile/searchTask.action", req -> {
            if (req.user() == null) return Json.fail("用户不存在");
            return searchTasks(req.state, req.openid);
        });
        s.action("newmobile/recordSearchTask.action", req -> {
            if (req.user() == null) return Json.fail("用户不存在");
            req.state.table("search_count").merge(dayKey(req.openid), 1, (a, b) -> (Integer) a + (Integer) b);
            return searchTasks(req.state, req.openid);
        });
        s.action("account/searchTaskAccount.action", req -> {
            State.User u = req.user();
            if (u == null) return Json.fail("用户不存在");
            int stage = req.integer("search_stage", 0);
            if (stage < 1 || stage > SEARCH_TASKS.length) return Json.fail("任务不存在");
            int[] task = SEARCH_TASKS[stage - 1];
            if (searchCount(req.state, u.openid) < task[0]) return Json.fail("搜索次数不足,任务未完成");
            if (req.state.table("search_claimed").putIfAbsent(dayKey(u.openid) + "|" + stage, true) != null) {
                return Json.fail("今日已领取");
            }
            u.coins += task[1];
            JsonObject o = Json.ok();
            o.addProperty("profit", task[1]);
            return o;
        });
        s.action("share/share.action", UserHandlers::share);
        s.action("share/art.action", req -> {
            JsonObject item = req.state.item(req.str("artid"));
            if (item == null) return "<html><body><p>内容不存在</p></body></html>";
            return "<html><head><meta charset=\"utf-8\"><title>" + escape(title(item)) + "</title></head><body><h3>"
                    + escape(title(item)) + "</h3></body></html>";
        });
        s.action("account/shareIncomeAccount.action", req -> shareReward(req, "share_income", SHARE_INCOME_REWARD));
        s.action("account/shareCashAccount.action", req -> shareReward(req, "share_cash", SHARE_CASH_REWARD));
    }

    /** coins for the day's first income poster share and first withdrawal poster share */
    public static final int SHARE_INCOME_REWARD = 30;
    public static final int SHARE_CASH_REWARD = 50;
    /** yuan of cash the QR-invite poster promises (profit_qrcode of the login answers) */
    static final int QRCODE_REWARD = 1;
    /** the income posters: background colours */
    static final String[] POSTERS = {"f4c542", "e5533d", "4a90d9"};

    /**
     * share/share.action: for shareclass "receive" the income posters of sharetype (share_income,
     * share_cash, share_qrcode) with the user's figures; otherwise a link card of the article artid
     * (or of bdurl), and the article joins the user's shares (DetailHandlers' share prompt reads them).
     */
    static Object share(StubServer.Req req) throws Exception {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        JsonObject shareItem = new JsonObject();
        String kind = req.str("sharetype");
        if ("receive".equals(req.str("shareclass"))) {
            JsonArray pics = new JsonArray();
            for (String colour : POSTERS) {
                JsonObject p = new JsonObject();
                p.addProperty("picUrl", req.host + "img/poster.action?c=" + colour);
                p.addProperty("picSize", "750,1334");
                p.addProperty("picHeadUrl", req.host + "img/thumb.action?c=" + colour);
                p.addProperty("qrcode", req.host + "img/qrcode.action?u=" + URLEncoder.encode(inviteUrl(req, u), "UTF-8"));
                p.addProperty("qrcodeSize", "200,200");
                p.addProperty("qrcodePosition", "275,1000");
                p.addProperty("username", u.nickname);
                p.addProperty("usernameSize", "36");
                p.addProperty("usernameColor", "#333333");
                p.addProperty("usernamePosition", "375,300");
                p.addProperty("usercode", u.openid.replaceAll("\\D", ""));
                p.addProperty("usercodeSize", "28");
                p.addProperty("usercodeColor", "#666666");
                p.addProperty("usercodePosition", "375,360");
                String cash = "share_income".equals(kind) ? "累计收入" + u.coins + "金币"
                        : "share_cash".equals(kind) ? String.format("已提现%.2f元", u.cash / 100.0) : "";
                p.addProperty("cash", cash);
                p.addProperty("cashSize", "48");
                p.addProperty("cashColor", "#cc310d");
                p.addProperty("cashPosition", "375,600");
                pics.add(p);
            }
            JsonObject backdrop = new JsonObject();
            backdrop.add("pics", pics);
            backdrop.addProperty("msg", "share_qrcode".equals(kind) && u.guest ? "登录后才能邀请好友" : "");
            backdrop.addProperty("is_send", rewardedToday(req.state, u, kind) ? 1 : 0);
            shareItem.add("backdropPicShareDate", backdrop);
            shareItem.addProperty("shareway", shareway(kind));
            shareItem.addProperty("sharemodel", "1");
            shareItem.addProperty("shareurl", inviteUrl(req, u));
        } else {
            String artid = req.str("artid");
            String title;
            String url;
            String pic = "";
            if (!artid.isEmpty()) {
                JsonObject item = req.state.item(artid);
                if (item == null) return Json.fail("内容不存在或已下线");
                title = title(item);
                // the first picture, as the video answers take it
                String[] pics = new com.google.gson.Gson().fromJson(VideoHandlers.picArray(item), String[].class);
                if (pics.length > 0) pic = pics[0];
                url = req.host + "share/art.action?artid=" + URLEncoder.encode(artid, "UTF-8") + "&from=" + u.openid;
                DetailHandlers.shares(req.state, u.openid).add(artid);
            } else if (!req.str("bdurl").isEmpty()) {
                url = req.str("bdurl");
                title = url;
            } else {
                return Json.fail("分享内容为空");
            }
            shareItem.addProperty("shareway", shareway(kind));
            shareItem.addProperty("sharemodel", "0");
            shareItem.addProperty("sharetitle", title);
            shareItem.addProperty("sharecontext", title);
            shareItem.addProperty("sharepic", pic);
            shareItem.addProperty("shareurl", url);
            shareItem.addProperty("shareArtVideo", 1);
        }
        shareItem.addProperty("shareclass", req.str("shareclass"));
        shareItem.addProperty("userOperation", 0);
        shareItem.addProperty("operationDes", "");
        JsonObject o = Json.ok();
        o.add("shareItem", shareItem);
        return o;
    }

    /**
     * The shareway ShareHelper routes the target (sharetype) by: 6 sends the QQ and QZone targets to a QQ chat;
     * the others (WeChat, Moments, system, copy link, a poster kind) take its link card or poster, 1.
     */
    static int shareway(String target) {
        return "qq".equals(target) || "qqspace".equals(target) ? 6 : 1;
    }

    static String inviteUrl(StubServer.Req req, State.User u) {
        return req.host + "share/art.action?from=" + u.openid;
    }

    static boolean rewardedToday(State state, State.User u, String kind) {
        return state.table("share_rewarded").containsKey(dayKey(u.openid) + "|" + kind);
    }

    /** The day's first poster share of the kind earns the reward; later ones earn 0. */
    static Object shareReward(StubServer.Req req, String kind, int reward) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        boolean first = req.state.table("share_rewarded").putIfAbsent(dayKey(u.openid) + "|" + kind, true) == null;
        if (first) u.coins += reward;
        JsonObject o = Json.ok();
        o.addProperty("profit", first ? reward : 0);
        return o;
    }

    /** hot words handed out */
    static final int HOT_WORDS = 8;
    /** pixels the search page's script scrolls */
    static final int SCROLL_STEP = 300;
    /** the three daily search tasks: searches needed, coins */
    static final int[][] SEARCH_TASKS = {{1, 10}, {3, 20}, {5, 30}};


    static String title(JsonObject item) {
        String t = Json.str(item, "art_title");
        return t.isEmpty() ? Json.str(item, "title") : t;
    }

    static void countSearch(State state, String text) {
        state.table("searches").merge(text, 1, (a, b) -> (Integer) a + (Integer) b);
    }

    /** The most searched words, then the titles of the data file, n in all. */
    static List<String> hotWords(State state, int n) {
        Map<String, Object> searches = state.table("searches");
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort((a, b) -> (Integer) searches.get(b) - (Integer) searches.get(a));
        for (JsonObject item : state.items()) {
            String t = title(item);
            if (!t.isEmpty() && !words.contains(t)) words.add(t);
        }
        return words.subList(0, Math.min(n, words.size()));
    }

    static String dayKey(String openid) {
        return openid + "|" + LocalDate.now();
    }

    static int searchCount(State state, String openid) {
        Object n = state.table("search_count").get(dayKey(openid));
        return n == null ? 0 : (Integer) n;
    }

    /** Today's search count and the three tasks: 0 not reached, 1 to claim, 2 claimed. */
    static JsonObject searchTasks(State state, String openid) {
        int count = searchCount(state, openid);
        JsonArray list = new JsonArray();
        int total = 0;
        for (int i = 0; i < SEARCH_TASKS.length; i++) {
            int[] task = SEARCH_TASKS[i];
            JsonObject t = new JsonObject();
            boolean claimed = state.table("search_claimed").containsKey(dayKey(openid) + "|" + (i + 1));
            t.addProperty("status", claimed ? 2 : count >= task[0] ? 1 : 0);
            t.addProperty("task_num", task[0]);
            t.addProperty("task_profit", task[1]);
            list.add(t);
            total += task[1];
        }
        JsonObject o = Json.ok();
        o.addProperty("profit", total);
        o.addProperty("search_num", count);
        o.addProperty("search_total", SEARCH_TASKS[SEARCH_TASKS.length - 1][0]);
        o.add("search_list", list);
        return o;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A refusal with ret "failed", the form BindPhoneActivity's password reset checks. */
    static JsonObject failed(String msg) {
        JsonObject o = Json.fail(msg);
        o.addProperty("ret", "failed");
        return o;
    }

    /** The answer telling what was done, in both message fields the app reads. */
    static JsonObject done(JsonObject o, String msg) {
        o.addProperty("rtn_msg", msg);
        o.addProperty("return_msg", msg);
        return o;
    }

    /** The account fields a login answer carries, under datas and data. */
    static JsonObject loginAnswer(State.User u) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("openid", u.openid);
        d.addProperty("skey", skey(u));
        d.addProperty("yk", u.guest ? 0 : 1);
        d.addProperty("username", u.nickname);
        d.addProperty("headimageurl", "");
        d.addProperty("usercode", u.openid.replaceAll("\\D", ""));
        d.addProperty("mobile", u.mobile);
        d.addProperty("ismobile", u.mobile.isEmpty() ? 0 : 1);
        // the home screen shows its search box and hot words
        d.addProperty("showSearchFlag", 1);
        d.addProperty("sex", 0);
        d.addProperty("rate", 10000);
        d.addProperty("profit_showincome", String.valueOf(SHARE_INCOME_REWARD));
        d.addProperty("profit_showtx", String.valueOf(SHARE_CASH_REWARD));
        d.addProperty("profit_qrcode", String.valueOf(QRCODE_REWARD));
        d.addProperty("profit_bindmobile", String.valueOf(BIND_REWARD));
        return Json.okWith(d);
    }

    /** The user's token, PBE-encrypted with the openid as password, Base64, URL-encoded twice. */
    static String skey(State.User u) throws Exception {
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBEWITHMD5andDES");
        Cipher c = Cipher.getInstance("PBEWITHMD5andDES");
        c.init(Cipher.ENCRYPT_MODE, f.generateSecret(new PBEKeySpec(u.openid.toCharArray())),
                new PBEParameterSpec(new byte[8], 100));
        String b64 = Base64.getEncoder().encodeToString(c.doFinal(u.token.getBytes(StandardCharsets.UTF_8)));
        return URLEncoder.encode(URLEncoder.encode(b64, "UTF-8"), "UTF-8");
    }

    /** Reverses the app's CipherHelper: URL-decode twice, Base64, AES under the MD5 of the key. */
    static String decodePassword(String sent) throws Exception {
        String b64 = URLDecoder.decode(URLDecoder.decode(sent, "UTF-8"), "UTF-8");
        byte[] key = MessageDigest.getInstance("MD5").digest(CIPHER_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(c.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static State.User byMobile(State state, String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (State.User u : state.users.values()) {
            if (mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    /** Makes a new code for the phone, keeps it and writes it to the log (the stand-in's SMS). */
    static String sendCode(State state, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.table("smscode").put(mobile, code);
        StubServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** True when the code is the one last sent to the phone; a code is used once. */
    static boolean takeCode(State state, String mobile, String code) {
        Map<String, Object> codes = state.table("smscode");
        if (mobile == null || code == null || code.isEmpty() || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    /** The one-key sign-in stand-in's token carries the device's phone number. */
    static String mobileOfToken(String token) {
        Matcher m = Pattern.compile("1\\d{10}").matcher(token == null ? "" : token);
        return m.find() ? m.group() : null;
    }
}
