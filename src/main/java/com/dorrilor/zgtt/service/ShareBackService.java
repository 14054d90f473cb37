/*
 * Started service that polls the foreground app's package every 200 ms and walks a three-step
 * match: browserPackage, then wechatPackage, then browserPackage again, after which it opens
 * launchUri in a new task and stops itself. openedApps holds the packages matched so far, so its
 * size is the current step, and a package that doesn't match leaves the step unchanged. Polling
 * starts only on API 19 and up with usage-access permission granted. The service also stops after
 * five minutes, on an EventStopService event, on any exception in the poll, or when the top
 * package comes back empty.
 */
package com.dorrilor.zgtt.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dorrilor.zgtt.entity.EventStopService;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 在使用分享功能时，监听栈顶app的切换，依次检测到浏览器、微信、浏览器后拉起指定的uri
 * 注意：：：需要获得别的一个app是否处于栈顶的权限。
 */

public class ShareBackService extends Service {
    /**
     * Carries both the poll and the five-minute stop, so removeCallbacksAndMessages(null) cancels
     * both at once.
     */
    private Handler handler = new Handler();
    // 保存记录打开的app
    private List<String> openedApps;
    // app启动的一个顺序
    private String browserPackage = "com.tencent.mtt";
    private String wechatPackage = "com.tencent.mm";
    /**
     * Empty until a start intent supplies launch_uri.
     */
    private String launchUri = "";


    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is checked first because registering the same subscriber twice makes
        // EventBus throw.
        logMessage( "onCreate====>");
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        Logger.infoWithTag("ShareBackService", "onStartCommand====>" + startId);

        // 五分钟没做完事，自动结束
        handler.postDelayed(stopRunnable, 300 * 1000);

        // 初始化arrayList
        openedApps = new ArrayList<>();

        // getStringExtra returns null for a missing extra, so without share_package the first
        // comparison in the poll throws and the catch there stops the service.
        if (i != null) {
            // 获取要监听的包名
            browserPackage = i.getStringExtra("share_package");
            // 获取要拉起的app的uri
            launchUri = i.getStringExtra("launch_uri");
            logMessage("获取要监听的包名:" + browserPackage + " , launchUri = " + launchUri);
        }

        // 当前系统版本不低于4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 判断是否有使用别的app的权限
            final boolean condition = SystemUtils.hasUsagePermission(this);
            logMessage("有使用别的app的权限吗?::" + condition);
            // 如果同意了,就每隔200毫秒去监听一次
            if (condition) {
                // Without the permission no poll is posted, and the service just waits for the
                // five-minute stop or a stop event.
                handler.postDelayed(watchRunnable, 200);
            }

        }
        return super.onStartCommand(i, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.infoWithTag("ShareBackService", "onBind====>");
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    /**
     * Lets other code end the flow early by posting an EventStopService on EventBus.
     */
    @Subscribe
    public void onEventStopSelf(EventStopService e) {
        logMessage("收到了消息");
        try {
            stopSelf();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.infoWithTag("ShareBackService", "ShareBackService==>onDestroy::服务销毁了");

        try {
            // 清除handler，清空list
            handler.removeCallbacksAndMessages(null);
            openedApps.clear();
            openedApps = null;

            // 解绑
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }
    }

    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Logger.infoWithTag("ShareBackService", "主动停止服务");
                // Clearing the handler before stopSelf keeps a pending poll from running after the
                // stop.
                handler.removeCallbacksAndMessages(null);
                stopSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable watchRunnable = new Runnable() {
        @Override
        public void run() {
            // 获取当前最上面显示的activity的名字
            String topActivity = SystemUtils.getTopPackageName(ShareBackService.this);
            // log看一下是什么
            logMessage("顶部activity的名字是:" + topActivity);
            // 获取到了栈顶的app
            if (!"".equals(topActivity)) {
                try {
                    // openedApps is null only after onDestroy, so a poll that runs that late ends
                    // without posting itself again.
                    if (openedApps != null) {
                        // Step one: wait until the browser package is on top.
                        if (openedApps.size() == 0) {
                            // 我们需要先打开的app的包名是
                            if (browserPackage.equals(topActivity)) {
                                openedApps.add(topActivity);
                                Logger.infoWithTag("ShareBackService", "第一步打开了QQ浏览器");
                            }

                            // 如果打开了一个app了，看下打开的是不是我们需要的app
                        } else if (openedApps.size() == 1) {
                            // Step two: only the WeChat package counts; the browser being on top
                            // again is ignored here.
                            if (wechatPackage.equals(topActivity)) {
                                openedApps.add(topActivity);
                                Logger.infoWithTag("ShareBackService", "第二步打开了微信");
                            }

                        } else if (openedApps.size() == 2) {
                            // Step three: the browser coming back on top after WeChat completes
                            // the sequence.
                            if (browserPackage.equals(topActivity)) {
                                // 添加上第三的app
                                openedApps.add(topActivity);

                                Logger.infoWithTag("ShareBackService", "第三步--> 拉起app");
                                // 拉起目标uri
                                try {
                                    // Concatenating with "" keeps Uri.parse from getting null; a
                                    // null launchUri becomes the text "null".
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + launchUri));
                                    // NEW_TASK is required because the activity is started from a
                                    // service, not from an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger.infoWithTag("ShareBackService", "拉起error:" + e.getMessage());
                                }
                                handler.removeCallbacksAndMessages(null);
                                // stopSelf does not end this call, so the re-post below still
                                // happens; that pending poll is cleared when onDestroy empties the
                                // handler.
                                stopSelf();
                            }
                        }

                        // 重新发起检测
                        handler.postDelayed(this, 200);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Any exception in matching clears pending work and ends the service instead
                    // of retrying.
                    handler.removeCallbacksAndMessages(null);
                    stopSelf();
                }

            } else {
                handler.removeCallbacksAndMessages(null);
                stopSelf();
            }
        }
    };

    private void logMessage(String msg) {
    }
}
