/*
 * Records ad actions in memory, moves them every ten seconds into a two-level store in
 * Preferences, and uploads the stored actions through the ad API. initialize must run first,
 * because it creates the cache, the Gson instance and a Timer. On each tick, TickTask writes the
 * memory cache into the next of six area0 slots. On every thirtieth tick, counting the first, it
 * moves area0 into area1 and uploads area1. A full area0 is folded into one area1 entry, and once
 * all five area1 entries are filled they are uploaded. The write position of each level is kept
 * under action_save_pos_0 and action_save_pos_1.
 */
package unnamed;

import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.ixvotix.sdk.Onet.bean.ActionReq;
import com.ixvotix.sdk.Onet.bean.ActionRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PackageLogHelper {
    private static PackageLogHelper instance;
    /**
     * Six first-level slot keys; their count decides when area0 rolls over.
     */
    private static final ArrayList<String> area0Keys = new ArrayList<>();
    /**
     * Five second-level slot keys; each holds the JSON of one rollover of area0.
     */
    private static final ArrayList<String> area1Keys;
    private Gson gson;
    private int tickCount;
    private int flushInterval;
    private ArrayList<ActionRecord> cachedActions;
    private Timer tickTimer;
    private TickTask tickTask;
    private WeakReference<Context> contextRef;

    static {
        area0Keys.add("action_save_area0_0");
        area0Keys.add("action_save_area0_1");
        area0Keys.add("action_save_area0_2");
        area0Keys.add("action_save_area0_3");
        area0Keys.add("action_save_area0_4");
        area0Keys.add("action_save_area0_5");

        area1Keys = new ArrayList<>();
        area1Keys.add("action_save_AREA1_0");
        area1Keys.add("action_save_AREA1_1");
        area1Keys.add("action_save_AREA1_2");
        area1Keys.add("action_save_AREA1_3");
        area1Keys.add("action_save_AREA1_4");
    }

    private PackageLogHelper() {
    }

    public static PackageLogHelper getInstance() {
        if (instance == null) {
            synchronized (PackageLogHelper.class) {
                if (instance == null) {
                    instance = new PackageLogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The first tick runs at once, on the Timer's own thread, and later ticks follow every 10,000
     * ms. gson and the cache must exist before ticks use them.
     */
    public void initialize(Context context) {
        this.contextRef = new WeakReference<>(context);
        cachedActions = new ArrayList<>();
        gson = new Gson();
        tickTimer = new Timer();
        tickTask = new TickTask();
        flushInterval = 30;
        tickCount = 0;
        tickTimer.schedule(tickTask, 0, 1000 * 10);
    }

    /**
     * Only appends to the memory cache; nothing reaches Preferences until the next tick.
     */
    public void recordAction(String name, int type, String type_name, String id, String requestId) {
        ActionRecord action = buildAction(name, type, type_name, id, requestId);
        cacheAction(1, action);
    }

    // 将缓存中的内容压缩到一级池中(锁)（此方法在子线程中运行）
    private void persistPendingAction() {
        // The returned count string is only used to test whether the cache is empty.
        String before = cacheAction(3, null);
        if (TextUtils.isEmpty(before)) {
            return;
        }
        int size_0 = Preferences.getInstance().getInt("action_save_pos_0", 0);
        // Serialising and clearing happen in one locked step, so an action recorded during this
        // write is kept for the next tick.
        String save = cacheAction(2, null);
        // Example: with position 2 stored, the JSON goes to action_save_area0_2 and the position
        // becomes 3. A write at position 5 makes it 6, which equals the key count, so area0 rolls
        // over and the position restarts at 0.
        Preferences.getInstance().putString(area0Keys.get(size_0), save);
        // 递增
        size_0 += 1;
        // 一级池写满，则将所有的一级池转存到二级池中
        if (size_0 >= area0Keys.size()) {
            rotateArea0ToArea1();
            size_0 = 0;
        }
        // 更新一级池当前的写入位置
        Preferences.getInstance().putInt("action_save_pos_0", size_0);
    }

    // 二级池收集：上传历史（此方法在子线程中运行）
    private void rotateArea0ToArea1() {
        ArrayList<ActionBatch> batches = new ArrayList<>();
        for (String sv : area0Keys) {
            String last = Preferences.getInstance().getString(sv);
            if (!TextUtils.isEmpty(last)) {
                Preferences.getInstance().putString(sv, "");
                // Each non-empty area0 entry is emptied and parsed as one ActionBatch, so the
                // area1 entry written below is a list of batches.
                ActionBatch history = gson.fromJson(last, ActionBatch.class);
                batches.add(history);
            }
        }
        Preferences.getInstance().putInt("action_save_pos_0", 0);
        int size_0 = Preferences.getInstance().getInt("action_save_pos_1", 0);
        String save = gson.toJson(batches);
        // Example: with action_save_pos_1 at 4, the list goes to action_save_AREA1_4 and the
        // position becomes 5, the key count, so all five entries are uploaded.
        Preferences.getInstance().putString(area1Keys.get(size_0), save);
        size_0 += 1;
        Preferences.getInstance().putInt("action_save_pos_1", size_0);
        if (size_0 >= area1Keys.size()) {
            // 将二级池的内容打包上传
            uploadArea1();
        }
    }

    private ActionRecord buildAction(String name, int type, String type_name, String id, String requestId) {
        ActionRecord action = new ActionRecord();
        action.setName(name);
        action.setType(type);
        action.setTypeName(type_name);
        action.setId(id);
        action.setRequestId(requestId);
        action.setTime(System.currentTimeMillis() / 1000);
        return action;
    }

    // 取出记录（此方法在子线程中运行）
    private void flushStoredActions() {
        // Rolls over only when area0 holds at least one write since its last rollover, so a partly
        // filled area0 is moved on without waiting for it to fill.
        int size_0 = Preferences.getInstance().getInt("action_save_pos_0", 0);
        if (size_0 > 0) {
            // 把一级池的日志转存到二级池
            rotateArea0ToArea1();
        }
        // 上传历史
        if (Preferences.getInstance().getInt("action_save_pos_1", 0) <= 0) {
            return;
        }
        uploadArea1();
    }

    // 解析二级池并上传
    private void uploadArea1() {
        // Reads entries 0 to position minus one and clears each entry right after reading it,
        // before parsing.
        int size_1 = Preferences.getInstance().getInt("action_save_pos_1", 0);
        if (size_1 <= 0) {
            return;
        }
        List<ActionRecord> lastBatch = new ArrayList<>();
        ActionBatchList lastActions;
        for (int i = 0; i < size_1; i++) {
            String last = Preferences.getInstance().getString(area1Keys.get(i));
            Preferences.getInstance().putString(area1Keys.get(i), "");
            if (TextUtils.isEmpty(last)) {
                continue;
            }
            // Flattens the batches of every entry into one list, so a single request carries all
            // stored actions.
            lastActions = gson.fromJson(last, ActionBatchList.class);
            if (lastActions == null || lastActions.isEmpty()) {
                continue;
            }
            for (ActionBatch actions : lastActions) {
                for (ActionRecord oneAction : actions) {
                    lastBatch.add(oneAction);
                }
            }
        }
        uploadActions(lastBatch);
        // uploadActions only starts the request, so the position is reset before any reply
        // arrives.
        Preferences.getInstance().putInt("action_save_pos_1", 0);
    }

    // 发送网络请求去上传日志
    private void uploadActions(List<ActionRecord> dumps) {
        // An empty list sends no request.
        if (dumps == null || dumps.isEmpty()) {
            return;
        }

        String appId = ConfigKeyRecorder.getInstance().getAppId();
        String sdkVer = ZadSdkDispatcher.getInstance().getVersion();

        // get() returns null once the Context given to initialize has been garbage collected.
        String imei = DeviceUtils2.getImei(contextRef.get());
        String oaid = DeviceUtils2.getOaid();
        String signKey = ConfigKeyRecorder.getInstance().getSigningSecret();
        long timeStamp = System.currentTimeMillis() / 1000;

        ActionReq actionReq = new ActionReq();
        actionReq.setAppid(appId);
        actionReq.setSdkVer(sdkVer);
        actionReq.setImei(imei);
        actionReq.setOaid(oaid);
        // MD5 of the signing secret followed by the sent timestamp.
        actionReq.setSignature(SignatureUtils.md5(signKey + timeStamp));
        actionReq.setTimestamp(timeStamp);

        // Kept final so both callbacks can log its size.
        final ArrayList<ActionReq.ActionsBean> actions = toActionBeans(dumps);

        actionReq.setActions(actions);
        AdApiClient.getApi().uploadActions(actionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<ActionRes>() {
                    @Override
                    public void accept(ActionRes actionRes) {
                        Logger.log("PackageLogHelper", "upload action successful, count:" + actions.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.log("PackageLogHelper", "upload action error, count:" + actions.size() + ", error_info:" + throwable.toString());
                    }
                });
    }

    /**
     * Copies each record's fields into a request bean; adid is always sent as null.
     */
    private ArrayList<ActionReq.ActionsBean> toActionBeans(List<ActionRecord> dumps) {
        ArrayList<ActionReq.ActionsBean> actions = new ArrayList<>();

        for (ActionRecord action : dumps) {
            ActionReq.ActionsBean actionsBean = new ActionReq.ActionsBean();
            actionsBean.setName(action.getName());
            actionsBean.setAdid(null);
            actionsBean.setAdtype(action.getAdType());
            actionsBean.setPosid(action.getPosId());
            actionsBean.setResult(action.getResult());
            actionsBean.setSource(action.getSource());
            actionsBean.setTime(action.getTime());
            actions.add(actionsBean);
        }
        return actions;
    }

    // action: 1 加入缓存, 2 取出缓存的 JSON 并清空, 3 返回缓存数量
    private String cacheAction(int action, ActionRecord newOne) {
        // Locks on the class object so that adds from callers' threads and the drain on the timer
        // thread do not interleave. Any other action code returns an empty string.
        synchronized (PackageLogHelper.class) {
            if (action == 1) {
                if (cachedActions == null) {
                    cachedActions = new ArrayList<>();
                }
                cachedActions.add(newOne);
            } else if (action == 2) {
                String save = gson.toJson(cachedActions);
                cachedActions.clear();
                return save;
            } else if (action == 3) {
                if (cachedActions == null || cachedActions.isEmpty()) {
                    return "";
                }
                return "" + cachedActions.size();
            }
        }
        return "";
    }

    class TickTask extends TimerTask {
        private TickTask() {
        }

        @Override
        public void run() {
            // Each tick persists the cache first, then flushes on ticks 0, 30, 60 and so on.
            // Because the count starts at 0, the first tick also uploads data stored by an earlier
            // run.
            persistPendingAction();
            if (tickCount % flushInterval == 0) {
                flushStoredActions();
            }
            tickCount++;
        }
    }
}
