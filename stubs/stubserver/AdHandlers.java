/*
 * Part of the backend stand-in (see StubServer): the ads, reward videos, sign-in and ad tasks.
 * Which reward video to show for a position (newmobile/stimulateAdv.action: the providers in turn, a
 * spare advert of the next provider, REWARD_VIDEOS_A_DAY a day), the credit for a watched video
 * (account/stimulateAdvAccount.action: coins added, the new balance returned), the daily sign-in
 * (account/homeSignAccount.action and call.action HOME_SIGN: once a day, the streak advancing while no
 * day is missed), the ad reports (the AD_* opttypes of call.action, newmobile/pullAdvReport.action,
 * mobile/advreport/advSdkPullReport.action, newmobile/videoAdvertReport.action: recorded), the ad tasks
 * (mobile/base/welfaretask/doTask.action counts the views of a task run, getMoney.action pays it once)
 * and the try-play installs (shiwantask/appInstallTaskReport.action: one reward per app).
 * Tables: "reward_videos" (openid|day -> videos credited), "signs" (openid -> {day, streak}),
 * "ad_reports" (n -> {kind, openid, fields}), "ad_task_views" (openid|taskExecuteId -> views),
 * "ad_task_paid" (openid|taskExecuteId -> profit), "app_installs" (openid|package -> coins).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

public final class AdHandlers {

    /** the reward-video providers, in turn (videoType of stimulateAdv.action) */
    static final String[] VIDEO_PROVIDERS = {"toutiao", "gdt", "baidu", "kuaishou", "zhongguan", "yyt", "tt_full_video",
            "ks_full_video"};
    /** coins for a watched reward video */
    static final int VIDEO_REWARD = 50;
    /** coins for a sign-in on day 1..7 of a streak (the 7th repeats after that) */
    static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
    /** coins for an ad task paid by getMoney.action */
    static final int TASK_REWARD = 100;
    /** coins for an app installed from a try-play or reward video */
    static final int INSTALL_REWARD = 200;
    /** the ad report opttypes of call.action */
    static final String[] AD_REPORTS = {"AD_DISLIKE", "AD_REPORT", "AD_EXPOSURE", "AD_SUCCESS", "AD_ERROR",
            "AD_TIME_OUT", "AD_SUCCESS_NO_AD", "AD_REQUEST"};

    private AdHandlers() {
    }

    public static void register(StubServer s) {
        s.action("newmobile/stimulateAdv.action", AdHandlers::rewardVideo);
        s.action("account/stimulateAdvAccount.action", AdHandlers::rewardVideoAccount);
        s.action("account/homeSignAccount.action", AdHandlers::homeSignAccount);
        s.call("HOME_SIGN", AdHandlers::homeSign);
        for (String opttype : AD_REPORTS) {
            s.call(opttype, req -> record(req, opttype));
        }
        s.action("newmobile/pullAdvReport.action", req -> record(req, "pullAdvReport"));
        s.action("mobile/advreport/advSdkPullReport.action", req -> record(req, "advSdkPullReport"));
        s.action("newmobile/videoAdvertReport.action", req -> record(req, "videoAdvertReport"));
        s.action("mobile/base/welfaretask/doTask.action", AdHandlers::doTask);
        s.action("mobile/base/welfaretask/getMoney.action", AdHandlers::getMoney);
        s.action("shiwantask/appInstallTaskReport.action", AdHandlers::appInstall);
    }

    private static String today(String openid) {
        return openid + "|" + LocalDate.now();
    }

    private static int videosToday(State state, String openid) {
        Object n = state.table("reward_videos").get(today(openid));
        return n == null ? 0 : (Integer) n;
    }

    /** The provider's slot: Kuaishou's slots are numbers, the others' are names. */
    static String slot(String provider, int position) {
        return provider.startsWith("k") ? String.valueOf(9000 + position) : provider + "-video-" + position;
    }

    /** The reward video of this position: the providers in turn by the videos watched today. */
    private static Object rewardVideo(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        int position = req.integer("position", 0);
        int watched = videosToday(req.state, u.openid);
        JsonObject answer = Json.ok();
        if (watched >= StartHandlers.REWARD_VIDEOS_A_DAY) {
            answer.addProperty("status", 0);
            answer.addProperty("message", "今日视频已看完，明天再来");
            return answer;
        }
        String provider = VIDEO_PROVIDERS[(watched + position) % VIDEO_PROVIDERS.length];
        String spare = VIDEO_PROVIDERS[(watched + position + 1) % VIDEO_PROVIDERS.length];
        answer.addProperty("status", 1);
        answer.addProperty("message", "");
        answer.addProperty("videoType", provider);
        answer.addProperty("appid", provider + "-app");
        answer.addProperty("posid", slot(provider, position));
        answer.addProperty("rewardName", "金币");
        answer.addProperty("rewardAmount", VIDEO_REWARD);
        answer.addProperty("guideText", "看完视频领取" + VIDEO_REWARD + "金币");
        JsonObject spareAdvert = new JsonObject();
        spareAdvert.addProperty("videoType", spare);
        spareAdvert.addProperty("appid", spare + "-app");
        spareAdvert.addProperty("posid", slot(spare, position));
        spareAdvert.addProperty("rewardName", "金币");
        spareAdvert.addProperty("rewardAmount", VIDEO_REWARD);
        answer.add("spareAdvert", spareAdvert);
        return answer;
    }

    /** Credits one watched reward video (REWARD_VIDEOS_A_DAY a day) and returns the new balance. */
    private static Object rewardVideoAccount(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        synchronized (u) {
            int watched = videosToday(req.state, u.openid);
            if (watched >= StartHandlers.REWARD_VIDEOS_A_DAY) return Json.fail("今日视频奖励已领完");
            req.state.table("reward_videos").put(today(u.openid), watched + 1);
            u.coins += VIDEO_REWARD;
            JsonObject answer = Json.ok();
            answer.addProperty("profit", VIDEO_REWARD);
            answer.addProperty("show_type", 1);
            answer.addProperty("profit_title", "视频奖励");
            answer.addProperty("tip_text", "今日还可观看" + (StartHandlers.REWARD_VIDEOS_A_DAY - watched - 1) + "次");
            answer.addProperty("balance", u.coins);
            return answer;
        }
    }

    /**
     * Today's sign-in: refused when the user signed in today already; else the streak advances when
     * the last sign-in was yesterday and starts again at 1 otherwise, and its day's coins are credited.
     * Returns {profit, days} or null with the refusal in refusal[0].
     */
    private static JsonObject signIn(StubServer.Req req, String[] refusal) {
        State.User u = req.user();
        if (u == null) {
            refusal[0] = "用户不存在";
            return null;
        }
        synchronized (u) {
            Map<String, Object> signs = req.state.table("signs");
            Object[] last = (Object[]) signs.get(u.openid);
            LocalDate day = LocalDate.now();
            if (last != null && day.equals(last[0])) {
                refusal[0] = "今天已经签到过了";
                return null;
            }
            int streak = last != null && day.minusDays(1).equals(last[0]) ? (Integer) last[1] + 1 : 1;
            signs.put(u.openid, new Object[]{day, streak});
            int profit = SIGN_REWARDS[Math.min(streak, SIGN_REWARDS.length) - 1];
            u.coins += profit;
            JsonObject d = new JsonObject();
            d.addProperty("profit", profit);
            d.addProperty("days", streak);
            d.addProperty("balance", u.coins);
            return d;
        }
    }

    /** account/homeSignAccount.action: the sign-in, answered with the fields at the top level. */
    private static Object homeSignAccount(StubServer.Req req) {
        String[] refusal = new String[1];
        JsonObject d = signIn(req, refusal);
        if (d == null) {
            JsonObject answer = Json.fail(refusal[0]);
            answer.addProperty("ret", "failed");
            return answer;
        }
        JsonObject answer = Json.ok();
        for (String k : d.keySet()) answer.add(k, d.get(k));
        answer.addProperty("show_type", 1);
        answer.addProperty("profitDesc", "签到奖励");
        answer.addProperty("profitType", 1);
        answer.addProperty("advCompelStatus", 0);
        answer.addProperty("position", 13);
        return answer;
    }

    /** call.action HOME_SIGN: the sign-in, answered under datas. */
    private static Object homeSign(StubServer.Req req) {
        String[] refusal = new String[1];
        JsonObject d = signIn(req, refusal);
        if (d == null) {
            JsonObject answer = Json.fail(refusal[0]);
            answer.addProperty("ret", "failed");
            return answer;
        }
        d.addProperty("show_type", 1);
        d.addProperty("award_video_btn_des", "看视频奖励翻倍");
        return Json.okWith(d);
    }

    /** Keeps one ad report: what kind, who sent it and its fields. */
    private static Object record(StubServer.Req req, String kind) {
        Map<String, Object> reports = req.state.table("ad_reports");
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("openid", req.openid);
        r.add("fields", req.pars.deepCopy());
        synchronized (reports) {
            reports.put(String.valueOf(reports.size()), r);
        }
        return Json.ok();
    }

    private static String taskKey(StubServer.Req req, State.User u) {
        return u.openid + "|" + req.str("taskExecuteId");
    }

    /** Counts one view of an ad task run. */
    private static Object doTask(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        if (req.str("taskId").isEmpty() || req.str("taskExecuteId").isEmpty()) return Json.fail("缺少任务");
        Map<String, Object> views = req.state.table("ad_task_views");
        int n = (Integer) views.merge(taskKey(req, u), 1, (a, b) -> (Integer) a + (Integer) b);
        JsonObject answer = Json.ok();
        answer.addProperty("profit", 0);
        answer.addProperty("show_type", 0);
        answer.addProperty("tip_text", "已观看" + n + "次");
        return answer;
    }

    /** Pays an ad task run once, after at least one counted view. */
    private static Object getMoney(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        String key = taskKey(req, u);
        synchronized (u) {
            if (!req.state.table("ad_task_views").containsKey(key)) return Json.fail("任务未完成");
            if (req.state.table("ad_task_paid").putIfAbsent(key, TASK_REWARD) != null) return Json.fail("奖励已领取");
            u.coins += TASK_REWARD;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("balance", u.coins);
        return answer;
    }

    /** An app installed from an ad: rewarded once per app. */
    private static Object appInstall(StubServer.Req req) {
        State.User u = req.user();
        if (u == null) return Json.fail("用户不存在");
        String pkg = req.str("app_package");
        if (pkg.isEmpty()) return Json.fail("缺少应用");
        synchronized (u) {
            if (req.state.table("app_installs").putIfAbsent(u.openid + "|" + pkg, INSTALL_REWARD) != null) {
                return Json.fail("该应用已奖励");
            }
            u.coins += INSTALL_REWARD;
        }
        JsonObject answer = Json.ok();
        answer.addProperty("profit", INSTALL_REWARD);
        answer.addProperty("balance", u.coins);
        return answer;
    }
}
