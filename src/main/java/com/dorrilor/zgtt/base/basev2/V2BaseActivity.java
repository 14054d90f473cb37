/*
 * Base class for activities that fixes the setup order: pick a layout, create a message handler,
 * record the activity, optionally register with EventBus, set up the immersion bar, then run the
 * subclass's initView and initData. Subclasses supply resLayoutId or override createView, and opt
 * into EventBus through isRegEventBus. Broadcast actions are collected into one local receiver
 * through regBroadcastRecv. onDestroy undoes the stack entry, the EventBus registration, the
 * receiver and the immersion bar. A static list shared by every instance lets clearActivity finish
 * all activities recorded through addActivity.
 */
package com.dorrilor.zgtt.base.basev2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.bytedance.bdtracker.WeakHandler;
import com.bytedance.bdtracker.WeakBroadcastReceiver;
import com.bytedance.bdtracker.BroadcastListener;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.AppActivityStack;
import com.dorrilor.zgtt.widget.statusbars.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础Activity父类封装
 */
public abstract class V2BaseActivity extends CompatHomeKeyActivity implements Handler.Callback, View.OnClickListener, BroadcastListener {
    /**
     * Static, so it is shared by all subclasses and instances; within this class entries are added
     * only by addActivity and removed only by clearActivity.
     */
    private static List<Activity> activityList = new ArrayList<Activity>();
    /**
     * 获取本类的className
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Activity mContext; //当前需要 context的操作用这个
    protected WeakHandler<Activity> mHandler;
    protected WeakBroadcastReceiver mBroadcastReceiv;
    protected IntentFilter mReceivFilter;
    private org.xutils.common.Callback.Cancelable mCancelable = null;

    private NotificationManager mNotifyManager;
    private static final int NOTIFICATION_ID = 1;
    private NotificationCompat.Builder mNotificationBuilder;
    public ImmersionBar immersionBar;

    private String APPAUTHCODE ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the subclass hooks run so initView and initData can use it as a context.
        mContext = this;
        try {
            // A layout id of 0 means the subclass builds its view in code, so createView is used
            // instead; the default returns an empty View.
            int layoutResId = resLayoutId();
            if (layoutResId != 0) {
                setContentView(layoutResId);
            } else {
                setContentView(createView());
            }

            // Created before initView and initData so they can post messages; this activity is
            // both the referent and the callback.
            mHandler = new WeakHandler<Activity>(this, this);

            AppActivityStack.getInstance().addActivity(this);
            // The isRegistered check avoids registering twice, which EventBus rejects with an
            // exception.
            if (isRegEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            immersionBar = ImmersionBar.with(this);
            initView();

            initData();
        } catch (Exception e) {
            // Any exception during setup, including one from the subclass hooks, is printed and
            // the activity is finished instead of crashing.
            System.out.print(TAG + ":" + e.getMessage());
            finish();
        }
        // Runs even when setup failed; an empty stored value is normalised to "0".
        this.APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")){
            this.APPAUTHCODE = "0";
        }
    }

    public View createView() {
        return new View(this);
    }
    @Override
    protected void addActivity(Activity activity){
        if(activityList!= null){
            activityList.add(activity);
        }
    }
    @Override
    protected void clearActivity(){
        if(activityList!=null && activityList.size()>0){
            for(Activity activity:activityList){
                activity.finish();
            }
            activityList.clear();
        }
    }

    @Override
    public List<Activity> getActivityList(){
        return activityList;
    }

    public abstract int resLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public boolean isRegEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {

        onClickView(v);
    }

    protected void onClickView(View v){
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the stack before the superclass teardown runs.
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        try {
            if (isRegEventBus() && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBroadcastReceiv != null) {
            // Only unregistered when regBroadcastRecv has created a receiver.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiv);
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, which under Handler.Callback marks it as handled;
        // subclasses override this to act on messages.
        System.out.println(TAG + "<消息========拦截========");
        return true;
    }

    @Override
    public void regBroadcastRecv(String... actions) {
        // Receiver and filter are created lazily on the first call and reused after that, so
        // actions accumulate: calling with "a" and then "b" leaves a filter matching both.
        if (mBroadcastReceiv == null || mReceivFilter == null) {
            mBroadcastReceiv = new WeakBroadcastReceiver(this);
            mReceivFilter = new IntentFilter();
        }

        if (actions != null) {
            for (String action : actions) {
                mReceivFilter.addAction(action);
            }
        }

        // Unregistering first keeps a single registration with the enlarged filter;
        // LocalBroadcastManager ignores an unregister call for a receiver it does not hold.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiv);
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiv, mReceivFilter);

    }


    @Override
    public void onHomePressed() {
        super.onHomePressed();
    }
}
