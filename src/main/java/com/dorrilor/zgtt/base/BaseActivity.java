/*
 * Base screen that sets up shared services in onCreate and tears them down in onDestroy. On create
 * it may block screenshots according to a stored preference, registers in AppActivityStack, builds
 * a weak message handler, a download notification and a home key watcher, and joins EventBus when
 * a subclass opts in. It offers an APK download that reports progress in one notification and
 * starts install on success, plus a plain file download. Local broadcasts are received through a
 * weak receiver and passed to onSafeReceive. The font scale is kept at the default by resetting
 * the configuration whenever getResources sees another scale.
 */
package com.dorrilor.zgtt.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.WeakHandler;
import com.bytedance.bdtracker.WeakBroadcastReceiver;
import com.bytedance.bdtracker.BroadcastListener;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.basev2.HomeKeyWatcher;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.AppActivityStack;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.statusbars.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends SuperSwipeBackActivity implements Handler.Callback,
        View.OnClickListener,
        BroadcastListener, HomeKeyWatcher.OnHomePressedListener {

    /**
     * Simple class name of the running subclass, so log lines name the concrete screen.
     */
    protected final String TAG = this.getClass().getSimpleName();

    //下载服务相关-----
    private static final int NOTIFICATION_ID = 1;
    /**
     * Created together with mNotificationBuilder in onCreate and cleared in onDestroy, and the
     * download callbacks check both for null before posting.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mNotificationBuilder;
    /**
     * Handle of the running APK download, kept so onDestroy can cancel it.
     */
    private org.xutils.common.Callback.Cancelable mCancelable = null;
    //----------------

    protected Activity mContext;
    public ImmersionBar immersionBar;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Activities a subclass registers through addActivity, so clearActivity can finish them as a
     * group.
     */
    private List<Activity> activityList = new ArrayList<>();

    protected void addActivity(Activity activity) {
        if (null != activityList) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes every registered activity, then empties the list so a second call does nothing.
     */
    protected void clearActivity() {
        if (null != activityList && activityList.size() > 0) {
            for (Activity activity : activityList) {
                activity.finish();
            }
            activityList.clear();
        }
    }

    /**
     * Recreates the list if it is null, so callers always get a usable list.
     */
    public List<Activity> getActivityList() {
        if (null == activityList) {
            activityList = new ArrayList<>();
        }
        return activityList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //当前分享设置里面是否设置了禁止截屏
        if (0 != SpUtils.getInt(MyApplication.getAppContext(), "sp_page_screen_shot", 0)) {
            //页面禁止截屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The FLAG_SECURE check runs before super.onCreate, so the flag is on the window before
        // any content is set up.
        super.onCreate(savedInstanceState);
        mContext = this;
        //透明度
        immersionBar = ImmersionBar.with(this);
        // Paired with removeActivity at the start of onDestroy.
        AppActivityStack.getInstance().addActivity(this);

        // 创建消息管理器
        mHandler = new WeakHandler<Activity>(this, this);
        // Every download notification is posted under NOTIFICATION_ID, so progress, success and
        // failure all update one entry.
        mNotifyManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        mNotificationBuilder = new NotificationCompat.Builder(this);
        // Auto cancel dismisses the notification when the user taps it.
        mNotificationBuilder.setContentTitle("正在下载...").setSmallIcon(R.mipmap.app_logo);
        mNotificationBuilder.setAutoCancel(true);
        // The null check keeps a second watcher from being created and started on this instance.
        if (null == mHomeKeyWatcher) {
            mHomeKeyWatcher = new HomeKeyWatcher(this);
            mHomeKeyWatcher.setOnHomePressedListener(this);
            mHomeKeyWatcher.startWatch();
        }
        try{
            // Registers only when a subclass overrides isRegEventBus, and the isRegistered check
            // prevents a duplicate registration error.
            if(this.isRegEventBus()){
                if(!EventBus.getDefault().isRegistered(this)){
                    EventBus.getDefault().register(this);
                }
            }
        }catch (Exception e){
            System.out.print(e.getMessage());
        }
    }

    /**
     * Subclasses handle their clicks here, and onClick forwards every click to it.
     */
    protected abstract void onClickView(View v);

    @Override
    public void onClick(View v) {
        onClickView(v);
    }

    /**
     * Subclasses return true to be registered with EventBus in onCreate and unregistered in
     * onDestroy.
     */
    public boolean isRegEventBus(){return false;}

    //==========================apk下载==========================================

    /**
     * 下载更新的apk
     *
     * @param httpUrl 目标网址
     */
    public void startDownloadApk(final String httpUrl) {
        try {
            RequestParams params = new RequestParams(httpUrl);
            // Connect timeout in milliseconds: 1000 * 10 gives 10 seconds.
            params.setConnectTimeout(1000 * 10);//设置超时时间
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            // A timestamp to the second goes into the file name, so each download gets a new file
            // under FileUtils.baseDir and an earlier one is not overwritten.
            final String aimSD = FileUtils.baseDir + "TGApk/tuiguang" + format.format(new Date()) + ".apk";
            params.setSaveFilePath(aimSD);
            // The returned handle is kept in mCancelable so onDestroy can stop the download.
            mCancelable = x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {
                    if (null != mNotificationBuilder && mNotifyManager != null) {
                        mNotificationBuilder.setProgress(100, 0, false);
                        mNotifyManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Multiplies before dividing in long arithmetic to keep precision, e.g.
                    // current 512000 of total 2048000 gives 51200000 / 2048000 = 25, and an
                    // unknown total of 0 or less gives 0.
                    int progress2 = total > 0 ? (int) (100 * current / total) : 0;
                    if (null != mNotificationBuilder && mNotifyManager != null) {
                        // With an unknown total the bar is shown as indeterminate instead of stuck
                        // at 0.
                        mNotificationBuilder.setProgress(100, progress2, total <= 0);
                        mNotificationBuilder.setContentText(CommonUtils.formatFileSize(current) + "/" + CommonUtils.formatFileSize(total));
                        mNotifyManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
                    }
                }

                @Override
                public void onSuccess(File result) {
                    DeviceUtils2.showToast("下载成功");
                    if (null != mNotificationBuilder && mNotifyManager != null) {
                        mNotificationBuilder.setContentText("下载成功!");
                        // Max 0 and progress 0 remove the progress bar, so only the result text
                        // remains.
                        mNotificationBuilder.setProgress(0, 0, false);
                        mNotifyManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
                    }

                    // The save path built above ends with .apk, so a finished download normally
                    // goes straight to install.
                    if (result.getName().endsWith(".apk")) {
                        DeviceUtils2.showToast("开始下载apk...请稍等");
                        DeviceUtils2.installApk(BaseActivity.this, result.getAbsolutePath(), false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Logger.errorWithTag(TAG,"下载失败--" + ex.getMessage());
                    DeviceUtils2.showToast("下载失败 " + ex.getMessage());
                    if (null != mNotificationBuilder && mNotifyManager != null) {
                        mNotificationBuilder.setContentText("下载失败!");
                        mNotificationBuilder.setProgress(0, 0, false);
                        mNotifyManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
                    }

                    // On failure it falls back to opening the same URL in a browser, and a failure
                    // there is only printed.
                    try {
                        ActivityNavigator.getInstance().openBrowser(mContext, httpUrl);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    Logger.errorWithTag("TAG","主动取消.." + cex.getMessage());
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件
     *
     * @param url      地址
     * @param savePath 保存路径
     */
    protected void downloadFile(String url, final String savePath) {
        // Same 10 second connect timeout as the APK download, but no handle is kept, so onDestroy
        // cannot cancel this request.
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(1000 * 10);//设置超时时间
        params.setSaveFilePath(savePath);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                DeviceUtils2.showToast("下载文件成功 保存路径:" + result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DeviceUtils2.showToast("下载文件失败 ex=" + ex.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //==========================apk下载==========================================

    @Override
    protected void onDestroy() {
        // Removed first, so the stack no longer holds this activity while the rest of the teardown
        // runs.
        AppActivityStack.getInstance().removeActivity(this);
        if (null != mHomeKeyWatcher) {
            mHomeKeyWatcher.stopWatch();
        }
        super.onDestroy();
        try{
            // Mirrors the registration in onCreate and checks isRegistered so an unregister
            // without a registration is not attempted.
            if(this.isRegEventBus() && EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The receiver exists only if regBroadcastRecv was called.
        if (null != mBroadcastReceiv) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiv);
        }
        if (null != immersionBar) {
            immersionBar.destroy();
        }

        // The builder and manager are set together in onCreate, so the builder check also covers
        // the manager, and cancelling removes the download notification along with the screen.
        if (null != mNotificationBuilder) {
            mNotificationBuilder = null;
            mNotifyManager.cancel(NOTIFICATION_ID);
            mNotifyManager = null;
        }

        if (null != mCancelable) {
            Logger.errorWithTag("BaseActivity","onDestroy -- ");
            // Cancelling a running download ends it through the onCancelled callback.
            mCancelable.cancel();
            mCancelable = null;
        }

        // Removes all pending callbacks and messages, so none is delivered after the activity is
        // destroyed.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //==========================接口回调==========================================
    protected IntentFilter mReceivFilter;
    protected WeakBroadcastReceiver mBroadcastReceiv;
    /**
     * Wraps this activity for the handler, and its messages go to handleMessage below.
     */
    protected WeakHandler<Activity> mHandler;

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true, so every message counts as handled unless a subclass overrides this
        // method.
        System.out.println(TAG + "<消息========拦截========");
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(TAG + ":onReceive=======================");
        // Null intents are dropped, so onSafeReceive always gets a non-null intent and its action.
        if (null != intent) {
            onSafeReceive(intent, intent.getAction());
        }
    }

    /**
     * 接受广播
     */
    public void onSafeReceive(Intent intent, String action) {
        Logger.info(TAG + ":onSafeReceive=====广播==================");
    }

    /**
     * 注册广播
     */
    public void regBroadcastRecv(String... arrayAction) {
        // The first call creates the receiver and filter, and later calls unregister the old
        // registration, add the new actions to the same filter and register again.
        if (null == mBroadcastReceiv || null == mReceivFilter) {
            mBroadcastReceiv = new WeakBroadcastReceiver(this);
            mReceivFilter = new IntentFilter();
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiv);
        }

        // Actions add up across calls: regBroadcastRecv("A") then regBroadcastRecv("B") leaves the
        // receiver listening to both A and B.
        if (null != arrayAction) {
            for (String action : arrayAction) {
                mReceivFilter.addAction(action);
            }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiv, mReceivFilter);
    }
    //==========================接口回调==========================================

    /**
     * 内存过低时释放一些瞬时数据
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.errorWithTag(TAG, "onLowMemory: >>>内存过低<<<--------------");
        // Frees Glide's in-memory cache, which can be rebuilt from disk or network later.
        Glide.get(MyApplication.getAppContext()).clearMemory();
    }
    //======================禁止系统调节字体================================

    /**
     * 重置字体缩放比例
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calls getResources only for its side effect of resetting a non-default font scale before
        // the new configuration is handled.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale other than 1 is replaced by a configuration reset to defaults, so system font
        // size settings do not change this app's text size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
    //======================禁止系统调节字体================================

    /**
     * HOME按键监听
     **********************start*****************************/
    protected HomeKeyWatcher mHomeKeyWatcher;

    /**
     * Empty hook that subclasses override to react to the home key reported by mHomeKeyWatcher.
     */
    @Override
    public void onHomePressed() {
    }

    /**
     * HOME按键监听
     **********************end*****************************/

}
