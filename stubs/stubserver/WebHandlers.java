/*
 * Part of the backend stand-in (see StubServer): the pages the app's web screens load from its
 * own server (task centre and activity tabs, sign-in, member pages, the high-price pages, the video
 * page, the PDD task) as plain HTML whose script calls the app's bridge "mobile" and defines the
 * functions the screens call back (whetherbool, signReload, userBackIncentiveVideo(2),
 * rewardVideoDialogCallback, wxAuthBindSuc/Fai, nativeCallToJS, shareStateVal), a download page and its
 * stand-in package file, and the JSON those
 * screens ask for: PDD share coins, ad-step reports, the high-price article and share popup,
 * call.action AR_SINGLE (a copied article link) and BOXSIGN_SHARE (the sign-in share reward).
 * A page knows its user by the cookie the web screens set (xz_jkd_appkey=<openid>!android!<version>).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public final class WebHandlers {

    /** coins of the first, second and third shared PDD package of a day; later shares pay nothing */
    static final int[] PDD_REWARDS = {30, 20, 10};
    /** coins of a sign-in (or box) share, once a day for each box */
    static final int SIGN_SHARE_COINS = 20;
    /** seconds a high-price page must be read before its coins are paid */
    static final int GAOJIA_READ_SECONDS = 30;

    private WebHandlers() {
    }

    public static void register(StubServer s) {
        s.action("weixin20/member/task.action", WebHandlers::taskPage);
        s.action("weixin20/member/activity.action", WebHandlers::activityPage);
        s.action("task/userSign.action", WebHandlers::signPage);
        s.action("weixin20/member/income.action", WebHandlers::incomePage);
        s.action("weixin20/member/cash.action", WebHandlers::incomePage);
        s.action("weixin20/member/recruit.action", WebHandlers::recruitPage);
        s.action("weixin20/member/message.action", WebHandlers::messagePage);
        s.action("weixin20/member/newuser.action", WebHandlers::newUserPage);
        s.action("weixin20/member/userinfo.action", WebHandlers::userInfoPage);
        s.action("weixin20/member/agreement.action", req -> page("用户协议",
                "<p>使用本应用即表示您同意按本协议使用阅读、视频与金币服务。</p><p>金币按阅读与任务规则发放，可在“我的收入”中查看。</p>", ""));
        s.action("weixin20/member/privacy.action", req -> page("隐私政策",
                "<p>我们只保存登录所需的账户信息与阅读记录，用于发放金币与推荐内容。</p><p>您可在设置中注销账户，注销后数据一并删除。</p>", ""));
        s.action("weixin20/member/about.action", req -> page("关于我们",
                "<p>服务器：" + esc(req.host) + "</p><p>文章 " + count(req, "article") + " 篇，视频 " + count(req, "video") + " 个。</p>", ""));
        s.action("weixin20/station/gaojiaWeal.action", WebHandlers::gaojiaPage);
        s.action("weixin20/station/cnzzinVideo.action", WebHandlers::videoPage);
        s.action("pddtask/pddTask.action", WebHandlers::pddPage);
        s.action("weixin20/station/download.action", req -> page("应用下载",
                "<p>下载安装后打开即可领取金币</p><a href='" + req.host + "weixin20/station/app.apk'>立即下载</a>", ""));
        // the app the download pages offer: a plain stand-in file, its text naming who fetched it
        s.action("weixin20/station/app.apk", req -> "placeholder package for " + (user(req) == null ? "guest" : user(req).openid));
        s.action("account/pddTaskAccount.action", WebHandlers::pddAccount);
        s.action("newmobile/advertUrlReport.action", WebHandlers::advertUrlReport);
        s.action("newmobile/gaojiaDetail.action", WebHandlers::gaojiaDetail);
        s.action("share/gaojiaShareWeal.action", WebHandlers::gaojiaShare);
        s.call("AR_SINGLE", WebHandlers::articleSingle);
        s.call("BOXSIGN_SHARE", WebHandlers::signShare);
    }

    /** The user a page or call is for: the request's openid, else the web screens' cookie. */
    static State.User user(StubServer.Req req) {
        State.User u = req.user();
        if (u != null) return u;
        int at = req.cookie.indexOf("xz_jkd_appkey=");
        if (at < 0) return null;
        String value = req.cookie.substring(at + "xz_jkd_appkey=".length());
        int end = value.indexOf('!');
        return req.state.users.get(end < 0 ? value.trim() : value.substring(0, end));
    }

    private static Object[] signOf(StubServer.Req req, State.User u) {
        return (Object[]) req.state.table("signs").get(u.openid);
    }

    private static boolean signedToday(Object[] sign) {
        return sign != null && LocalDate.now().equals(sign[0]);
    }

    private static int readCount(StubServer.Req req, State.User u) {
        int n = 0;
        for (String k : req.state.table("read_claims").keySet()) {
            if (k.startsWith(u.openid + "|")) n++;
        }
        return n;
    }

    private static int count(StubServer.Req req, String type) {
        int n = 0;
        for (JsonObject o : req.state.items()) {
            if (type.equals(Json.str(o, "item_type"))) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- pages

    /** The task centre: today's tasks of the user, each done or with the bridge call that does it. */
    private static Object taskPage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("任务中心", "<p>请先登录</p>", "");
        Object[] sign = signOf(req, u);
        boolean pushPaid = req.state.table("push_income").containsKey(u.openid);
        StringBuilder b = new StringBuilder();
        b.append("<h2>我的金币 <span id='coins'>").append(u.coins).append("</span></h2><ul>");
        b.append(task("每日签到", signedToday(sign) ? "已签到，连续 " + sign[1] + " 天" : null,
                "mobile.toDoWebViewActivity('" + req.host + "task/userSign.action')", "去签到"));
        b.append(task("开启通知", pushPaid ? "已领取" : null, "mobile.openSetting()", "去开启"));
        b.append(task("阅读文章", "已读 " + readCount(req, u) + " 篇", null, null));
        b.append(task("看视频领金币", null, "mobile.taskCenterlick(2,'看视频领金币',1)", "去观看"));
        b.append(task("邀请好友", null, "mobile.toDoWebViewActivity('" + req.host + "weixin20/member/recruit.action')", "去邀请"));
        b.append(task("拼团拆红包", null, "mobile.toDoWebViewActivity('" + req.host + "pddtask/pddTask.action')", "去拆"));
        b.append(task("高价任务", null, "mobile.toDoWebViewActivity('" + req.host + "weixin20/station/gaojiaWeal.action')", "去赚钱"));
        b.append("</ul><p id='push'></p>");
        String script = "function whetherbool(){document.getElementById('push').innerText="
                + "mobile.isOpenPushSet()==1?'通知已开启':'通知未开启';}"
                + "function signReload(){location.reload();}"
                + "function userBackIncentiveVideo(){location.reload();}"
                + "function userBackIncentiveVideo2(n){location.reload();}"
                + "function rewardVideoDialogCallback(){location.reload();}"
                + "function wxAuthBindSuc(img,nick){location.reload();}"
                + "function wxAuthBindFai(msg){alert(msg);}"
                + "whetherbool();";
        return page("任务中心", b.toString(), script);
    }

    private static String task(String name, String done, String call, String button) {
        StringBuilder b = new StringBuilder("<li>").append(esc(name)).append(' ');
        if (done != null) b.append("<span>").append(esc(done)).append("</span>");
        if (call != null && (done == null || done.startsWith("已读"))) {
            b.append("<button onclick=\"").append(call).append("\">").append(esc(button)).append("</button>");
        }
        return b.append("</li>").toString();
    }

    /** The activity tab: the high-price articles and the user's PDD shares of today. */
    private static Object activityPage(StubServer.Req req) {
        State.User u = user(req);
        StringBuilder b = new StringBuilder("<h2>热门活动</h2><ul>");
        b.append("<li><button onclick=\"mobile.toDoWebViewActivity('").append(req.host)
                .append("pddtask/pddTask.action')\">拼团拆红包</button> 今日已拆 ")
                .append(u == null ? 0 : pddShares(req, u)).append(" 个</li>");
        b.append("<li><button onclick=\"mobile.toDoWebViewActivity('").append(req.host)
                .append("weixin20/station/gaojiaWeal.action')\">高价文章</button></li></ul>");
        return page("活动", b.toString(), "function signReload(){location.reload();}function whetherbool(){}");
    }

    /** The sign-in page: the streak, and a button that signs in (HOME_SIGN's account) and tells the app. */
    private static Object signPage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("签到", "<p>请先登录</p>", "");
        Object[] sign = signOf(req, u);
        StringBuilder b = new StringBuilder("<h2>每日签到</h2>");
        if (signedToday(sign)) {
            b.append("<p>今日已签到，连续 ").append(sign[1]).append(" 天</p>")
                    .append("<button onclick=\"mobile.shareNow()\">分享再领金币</button>");
        } else {
            b.append("<p>").append(sign == null ? "还没有签到过" : "上次签到 " + sign[0] + "，连续 " + sign[1] + " 天").append("</p>")
                    .append("<button id='sign' onclick='doSign()'>立即签到</button>");
        }
        String script = "function doSign(){var x=new XMLHttpRequest();x.open('POST','" + req.host
                + "account/homeSignAccount.action');x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);mobile.signStateQuestCenter(x.responseText);"
                + "if(r.ret=='ok'){mobile.rewardDialog('签到成功',''+r.profit,'');}location.reload();};"
                + "x.send('jsondata='+encodeURIComponent(JSON.stringify({openid:'" + u.openid + "'})));}"
                + "function signReload(){location.reload();}function whetherbool(){}"
                + "function userBackIncentiveVideo(){}function userBackIncentiveVideo2(n){}function rewardVideoDialogCallback(){}";
        return page("签到", b.toString(), script);
    }

    /** Income and cash-out: the user's coins and cash, and the way to the withdrawal. */
    private static Object incomePage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("我的收入", "<p>请先登录</p>", "");
        String body = "<h2>我的金币 " + u.coins + "</h2><p>零钱 " + String.format("%.2f", u.cash / 100.0) + " 元</p>"
                + "<p>已读 " + readCount(req, u) + " 篇</p><button onclick='mobile.jumpWithDraw()'>去提现</button>";
        return page(req.path.contains("cash") ? "提现" : "我的收入", body, "");
    }

    /** Invite friends: the user's invite code (the openid) and the share of the invitation. */
    private static Object recruitPage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("邀请好友", "<p>请先登录</p>", "");
        String text = "我的邀请码 " + u.openid;
        String body = "<h2>邀请好友赚金币</h2><p>" + esc(text) + "</p>"
                + "<button onclick=\"mobile.shareNow()\">立即邀请</button>"
                + "<button onclick=\"mobile.onCopyJust('" + esc(text) + "')\">复制邀请码</button>";
        return page("邀请好友", body, "");
    }

    /** The user's messages: the rewards the server has paid them. */
    private static Object messagePage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("我的消息", "<p>请先登录</p>", "");
        StringBuilder b = new StringBuilder("<ul>");
        Object[] sign = signOf(req, u);
        if (sign != null) b.append("<li>").append(sign[0]).append(" 签到，连续 ").append(sign[1]).append(" 天</li>");
        if (req.state.table("push_income").containsKey(u.openid)) b.append("<li>开启通知奖励已发放</li>");
        int pdd = pddShares(req, u);
        if (pdd > 0) b.append("<li>今日拆红包 ").append(pdd).append(" 个</li>");
        if (b.length() == 4) b.append("<li>暂无消息</li>");
        return page("我的消息", b.append("</ul>").toString(), "");
    }

    /** The new-user activity: the articles read of the first goal, and a way back to the tasks. */
    private static Object newUserPage(StubServer.Req req) {
        State.User u = user(req);
        int read = u == null ? 0 : readCount(req, u);
        String body = "<h2>新人福利</h2><p>已读 " + read + " 篇，读满 3 篇领取新人红包</p>"
                + "<button onclick='mobile.txStatus();mobile.toDoWebViewActivity(\"" + req.host + "weixin20/member/task.action\")'>去做任务</button>";
        return page("新人福利", body, "");
    }

    private static Object userInfoPage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("个人资料", "<p>请先登录</p>", "");
        String body = "<p>昵称 " + esc(u.nickname == null ? "" : u.nickname) + "</p><p>手机 "
                + esc(u.mobile.isEmpty() ? "未绑定" : u.mobile) + "</p><p>ID " + esc(u.openid) + "</p>"
                + (u.mobile.isEmpty() ? "<button onclick=\"mobile.bindPhone('bind')\">绑定手机</button>" : "");
        return page("个人资料", body, "");
    }

    /**
     * The high-price articles, those of the welfare cards (the first of each channel): each opens the
     * app's welfare list (mobile.openFuLi), whose card opens the article with its reading hint.
     */
    private static Object gaojiaPage(StubServer.Req req) {
        StringBuilder b = new StringBuilder("<h2>高价文章</h2><ul>");
        java.util.Set<String> channels = new java.util.HashSet<>();
        for (JsonObject o : req.state.items()) {
            if (Json.str(o, "art_typename").isEmpty() || !channels.add(Json.str(o, "art_typename"))) continue;
            b.append("<li><a href=\"javascript:mobile.openFuLi()\">").append(esc(Json.str(o, "art_title")))
                    .append("</a> +").append(esc(Json.str(o, "profit"))).append("</li>");
        }
        return page("高价任务", b.append("</ul>").toString(), "");
    }

    /** The web video page of a video item ("id"): its player, title and comment count. */
    private static Object videoPage(StubServer.Req req) {
        String id = req.str("id");
        JsonObject o = req.state.item(id);
        if (o == null || !VideoHandlers.isVideo(o)) return page("视频不存在", "<p>这个视频走失了</p>", "");
        List<?> comments = (List<?>) req.state.table("comments").get(id);
        String body = "<video src=\"" + esc(Json.str(o, "video_url")) + "\" controls style='width:100%'></video>"
                + "<h3>" + esc(Json.str(o, "art_title")) + "</h3>";
        String script = "function autoPlayVideo(){var v=document.querySelector('video');if(v)v.play();}"
                + "function refreshCommentList(){location.reload();}"
                + "mobile.setArticleCommentNumber('" + (comments == null ? 0 : comments.size()) + "');mobile.closeWebLoading();";
        return page(Json.str(o, "art_title"), body, script);
    }

    /** The PDD task: today's shared packages and the coins of the next one. */
    private static Object pddPage(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return page("拼团拆红包", "<p>请先登录</p>", "");
        int n = pddShares(req, u);
        String body = "<h2>拼团拆红包</h2><p id='state'>今日已拆 " + n + " 个</p>"
                + (n < PDD_REWARDS.length ? "<p>下一个红包 " + PDD_REWARDS[n] + " 金币</p><button onclick='mobile.shareOpenPackage()'>分享拆红包</button>"
                : "<p>今日红包已拆完</p>");
        return page("拼团拆红包", body, "function shareStateVal(){location.reload();}");
    }

    // ---------------------------------------------------------------- JSON answers

    private static String today(State.User u) {
        return u.openid + "|" + LocalDate.now();
    }

    private static int pddShares(StubServer.Req req, State.User u) {
        Object n = req.state.table("g_pdd_shares").get(today(u));
        return n == null ? 0 : (Integer) n;
    }

    /** account/pddTaskAccount.action: the coins of this share (profit) and of the next (next_profit). */
    private static Object pddAccount(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return Json.fail("用户不存在");
        int profit;
        int n;
        synchronized (u) {
            n = pddShares(req, u);
            profit = n < PDD_REWARDS.length ? PDD_REWARDS[n] : 0;
            req.state.table("g_pdd_shares").put(today(u), n + 1);
            u.coins += profit;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("profit", profit);
        answer.addProperty("next_profit", n + 1 < PDD_REWARDS.length ? PDD_REWARDS[n + 1] : 0);
        return answer;
    }

    /** newmobile/advertUrlReport.action: keeps the pages an ad task walked through (advlist, a JSON list). */
    @SuppressWarnings("unchecked")
    private static Object advertUrlReport(StubServer.Req req) {
        JsonArray steps;
        try {
            steps = com.google.gson.JsonParser.parseString(req.str("advlist")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Json.fail("advlist 无效");
        }
        if (steps.size() == 0) return Json.fail("advlist 为空");
        List<Object> kept = (List<Object>) req.state.table("g_ad_steps").computeIfAbsent(req.openid,
                k -> java.util.Collections.synchronizedList(new java.util.ArrayList<>()));
        steps.forEach(kept::add);
        JsonObject answer = Json.ok();
        answer.addProperty("count", kept.size());
        return answer;
    }

    /** newmobile/gaojiaDetail.action: the reading hint of a high-price article, until its coins are paid; notes when the page first opened. */
    private static Object gaojiaDetail(StubServer.Req req) {
        JsonObject art = req.state.item(req.str("artid"));
        if (art == null) return Json.fail("文章不存在或已下线");
        State.User u = user(req);
        boolean paid = u != null && req.state.table("read_claims").containsKey(u.openid + "|3|" + req.str("artid"));
        // the page is open from the user's first hint for it: its reading coins (readAccount, type 3) are paid GAOJIA_READ_SECONDS on
        if (u != null && !paid) req.state.table("g_gaojia_open").putIfAbsent(u.openid + "|" + req.str("artid"), System.currentTimeMillis());
        JsonObject answer = Json.ok();
        answer.addProperty("tooltip", paid ? 0 : 1);
        answer.addProperty("tooltipText", paid ? "" : "阅读满 " + GAOJIA_READ_SECONDS + " 秒可得 " + Json.str(art, "profit") + " 金币");
        return answer;
    }

    /** share/gaojiaShareWeal.action: the high-price share popup, once a day for each user. */
    private static Object gaojiaShare(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return Json.fail("用户不存在");
        boolean first = req.state.table("g_gaojia_popup").putIfAbsent(today(u), Boolean.TRUE) == null;
        JsonObject answer = Json.ok();
        answer.addProperty("show_popup", first ? 1 : 0);
        answer.addProperty("title", "分享高价文章");
        answer.addProperty("content", "好友阅读后你可得 " + SIGN_SHARE_COINS + " 金币");
        answer.addProperty("pic_url", req.host + "img/gaojia.png");
        return answer;
    }

    /** call.action AR_SINGLE: the page, kind (articlevideo 1 for a video) and id of a copied article id. */
    private static Object articleSingle(StubServer.Req req) {
        String id = req.str("article_id");
        JsonObject o = req.state.item(id);
        if (o == null) return Json.fail("文章不存在或已下线");
        boolean video = VideoHandlers.isVideo(o);
        JsonObject d = new JsonObject();
        d.addProperty("url", req.host + "weixin20/station/" + (video ? "cnzzinVideo" : "cnzzinArticle") + ".action?id=" + id);
        d.addProperty("articlevideo", video ? 1 : 0);
        d.addProperty("pid", Json.str(o, "art_id"));
        return Json.okWith(d);
    }

    /** call.action BOXSIGN_SHARE: the share of a sign-in (boxid sign_share) or box pays once a day a box. */
    private static Object signShare(StubServer.Req req) {
        State.User u = user(req);
        if (u == null) return Json.fail("用户不存在");
        String box = req.str("boxid");
        if (box.isEmpty()) return Json.fail("缺少 boxid");
        Map<String, Object> paid = req.state.table("g_box_shares");
        if (paid.putIfAbsent(today(u) + "|" + box, SIGN_SHARE_COINS) != null) return Json.fail("今日已领取过分享奖励");
        synchronized (u) {
            u.coins += SIGN_SHARE_COINS;
        }
        JsonObject d = new JsonObject();
        d.addProperty("profit", SIGN_SHARE_COINS);
        return Json.okWith(d);
    }

    // ---------------------------------------------------------------- HTML

    static String page(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body>" + body
                + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
