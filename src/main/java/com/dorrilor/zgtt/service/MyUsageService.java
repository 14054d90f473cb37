/*
 * Foreground service that counts seconds after it is started and, once the count reaches
 * DemoTaskInfo.bkr, claims a reward from the server. onStartCommand starts a java.util.Timer that
 * fires every second after a five-second delay. Each tick is posted to a Handler made in onCreate,
 * so the counter and the claim branch run on the service's main thread. DemoTaskInfo.bkq chooses
 * which of two HTTP claims is sent, or only a log and toast. An "ok" response shows a centred
 * custom toast and posts an EventBus event, an end broadcast follows three seconds after the
 * claim, and onDestroy cancels the timer and drops the foreground notification.
 */
package com.dorrilor.zgtt.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.bdtracker.DemoTaskInfo;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.EWDemoTaskEvent;
import com.dorrilor.zgtt.entity.GEDemoTaskEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.DemoTaskGetProfitRequest;
import com.dorrilor.zgtt.net.request.GaoEAcountRequest;
import com.dorrilor.zgtt.net.response.DemoProfitGetProfitResponse;
import com.dorrilor.zgtt.net.response.GaoEAcountResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class MyUsageService extends Service {
    /**
     * Returned from onBind; LocalBinder declares no members of its own.
     */
    private LocalBinder localBinder = new LocalBinder();
    private UsageStatsManager usageStatsManager;
    /**
     * Created in onCreate on the main thread; every timer tick is posted here, so time and timer
     * are only read and written on that one thread.
     */
    private Handler handler;
    private WindowManager mWindowManager;
    private View view;
    /**
     * Non-null while a count is running; startRewardTimer returns early when it is set, and the
     * tick returns early once it is null.
     */
    private Timer timer;
    /**
     * Seconds counted so far; it is pushed one past rewardThreshold right after the claim, which
     * makes every later tick return at once.
     */
    private int time = 0;
    private int number = 0;
    /**
     * Read once when the service is constructed, so a later change to DemoTaskInfo.bkr does not affect a
     * running timer.
     */
    private int rewardThreshold = DemoTaskInfo.bkr;
    private boolean taskReady = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        // The usage-stats service is only fetched above API 21, so the field stays null on older
        // systems.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        }
        // From Android 8.0 background services are restricted, so the service promotes itself to
        // the foreground as soon as it is created.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startForegroundNotification() {
        try {
            String mChannelID = "channel_myusage_service_id";
            String mChannelName = "channel_myusage_service";
            int importance = NotificationManager.IMPORTANCE_LOW;   // 通知管理器- 重要性级别
            NotificationChannel mChannel = new NotificationChannel(mChannelID, mChannelName, importance);  // 初始化channel
            mChannel.setDescription("用于app奖励计算");    // 设置channel描述
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, mChannelID); // 创建notification builder , 传入channelID
            builder.setSmallIcon(R.mipmap.app_logo).setLargeIcon(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo)
            ).setContentTitle("中国头条计费系统").setContentText("用于app奖励计算").setAutoCancel(true).setOngoing(true);  // 创建通知; 设置点击自动取消；
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);        // 在通知管理器中创建该通知渠道
                // 300 is the notification id; the service only goes foreground when a
                // NotificationManager is returned, and any exception is printed and swallowed,
                // leaving it a plain background service.
                startForeground(300, builder.build());          // 前台服务 - 默认常驻通知
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command, but the guard in startRewardTimer keeps a repeated start
        // from resetting the running count.
        startRewardTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开启计时器
     */
    public void startRewardTimer() {
        if (timer != null) {
            return;
        }
        clearTimerState();
        timer = new Timer();
        // The first tick comes after 5000 ms and then one every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Moves the work from the Timer thread to the main thread, where time and timer
                // are changed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example with rewardThreshold 60: ticks one to sixty raise time from 0 to
                        // 60, the sixty-first tick (about 65 s after start) takes the claim branch
                        // and sets time to 61, and every later tick returns here.
                        if (timer == null || time > rewardThreshold) {
                            return;
                        } else if (time >= rewardThreshold) {
                            // bkq 1 claims with the trial-task request, 2 with the bko/bkt
                            // request, and any other value only logs and shows a plain toast.
                            if (DemoTaskInfo.bkq == 1) {
                                requestDemoReward(DemoTaskInfo.TASK_ID);
                            } else if (DemoTaskInfo.bkq == 2) {
                                Logger.infoWithTag("TAG", "完成了任务GEDemoTaskEvent");
                                requestGeReward();
                            } else {
                                Logger.infoWithTag("TAG", "完成了任务DKDemoTaskEvent");
                                DeviceUtils2.showToast("完成了任务DKDemoTaskEvent");
                            }
                            // Moving time past the threshold means the claim is sent once per
                            // timer even though the periodic task keeps firing.
                            time++;
                            // Reuses the same timer for a one-shot task, so the end broadcast goes
                            // out three seconds after the claim was sent, whether or not the
                            // server has answered.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    sendEndBroadcast();
                                }
                            }, 3000);
                        } else {
                            if (!taskReady) {
                                taskReady = true;
                            }
                            // one more second of use
                            time++;
                        }
                    }
                });
            }
        }, 5000, 1000);
    }

    /**
     * Sends the login name and task id as JSON in a "jsondata" form field; only a response whose
     * ret is "ok" shows the toast and posts an EWDemoTaskEvent carrying the raw response text, and
     * failures are ignored.
     */
    public void requestDemoReward(String taskId) {
        final DemoTaskGetProfitRequest request = new DemoTaskGetProfitRequest();
        request.setOpenid(CommonUtils.getLoginName());
        request.setTaskId(taskId);// 任务id
        String requestjson = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "shiwantask/doShiwanTaskAccount.action");
        params.addBodyParameter("jsondata", requestjson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                DemoProfitGetProfitResponse response = new Gson().fromJson(result, DemoProfitGetProfitResponse.class);
                if (response != null && response.getRet().equals("ok")) {
                    showRewardToast("计费完成");
                    EventBus.getDefault().post(new EWDemoTaskEvent(result));
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same claim flow as requestDemoReward, but the request is built from DemoTaskInfo.bko, DemoTaskInfo.TASK_ID and
     * DemoTaskInfo.bkt.
     */
    public void requestGeReward() {
        Logger.infoWithTag("TAG", "ge 去计费");
        final GaoEAcountRequest request = new GaoEAcountRequest();
        request.setPkgName(DemoTaskInfo.bko);
        request.setTaskID(DemoTaskInfo.TASK_ID);
        request.setPkgUrl(DemoTaskInfo.bkt);
        String requestjson = new Gson().toJson(request);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "mobile/gaoe/account.action");
        params.addBodyParameter("jsondata", requestjson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("TAG", "ge 任务计费成功: " + result);
                GaoEAcountResponse response = new Gson().fromJson(result, GaoEAcountResponse.class);
                if (response != null && response.getRet().equals("ok")) {
                    showRewardToast("计费完成");
                    EventBus.getDefault().post(new GEDemoTaskEvent(result));
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed claim is only logged; nothing sends it again.
                Logger.infoWithTag("TAG", "ge 任务计费失败: " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        Logger.infoWithTag("MyUsageService", "MyUsageService----onDestroy");
        super.onDestroy();
        try {
            // Nulling the timer also makes any tick already queued on handler return at its first
            // check.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            stopForeground(true);                          // 退出时取出常住通知的写法（参数：代表取消常住功能时是否把通知从通知管理器中移除）
            if (mWindowManager != null) {
                mWindowManager.removeViewImmediate(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearTimerState() {
    }

    public class LocalBinder extends Binder {

    }

    private void showRewardToast(final String tip) {
        // A new main-looper handler, so the toast is built and shown on the main thread whatever
        // thread the HTTP callback runs on.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_tip_user, null);
                    // 定义Toast
                    Toast toast = new Toast(getApplicationContext());
                    toast.setView(inflate);
                    TextView tv_toast = inflate.findViewById(R.id.tv_toast);
                    // The tip is parsed as HTML, so markup in it is rendered rather than shown as
                    // text.
                    tv_toast.setText(Html.fromHtml(tip));
                    toast.setDuration(Toast.LENGTH_LONG);
                    // 显示的位置
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void sendEndBroadcast() {
        Intent intent = new Intent();
        // Implicit broadcast with no extras; any receiver registered for this action is told the
        // count has ended.
        intent.setAction("com.dorrilor.zgtt.activity.demotask.DKDemoTaskActivity.EndReceiver");
        sendBroadcast(intent);
    }
}
