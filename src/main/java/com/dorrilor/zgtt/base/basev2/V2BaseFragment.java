/*
 * Base class for support-library fragments. It takes the root view from resLayoutId or createView,
 * then, once the activity exists, creates a message handler and calls the subclass's initView and
 * initData in that order. Local broadcasts go through one receiver whose filter grows with each
 * regBroadcastRecv call; onReceive drops null intents and passes the rest, with their action, to
 * onSafeReceiv. onDetach unregisters that receiver and clears mContext, and onDestroy unregisters
 * from EventBus when isRegisterEventBus returns true. downloadFile fetches a file with xUtils and
 * passes APKs to DeviceUtils2.installApk.
 */
package com.dorrilor.zgtt.base.basev2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.WeakHandler;
import com.bytedance.bdtracker.WeakBroadcastReceiver;
import com.bytedance.bdtracker.BroadcastListener;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 兼容v4包的Fragment的基础封装类
 */

public abstract class V2BaseFragment extends Fragment implements Handler.Callback, View.OnClickListener, BroadcastListener {


    /**
     * 获取本类的className
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Bundle key under which onSaveInstanceState records whether the fragment was hidden.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public View mRootView;
    protected Activity mAct;
    protected Context mContext;
    protected WeakHandler<Activity> mHandler;
    protected WeakBroadcastReceiver mBroadcastReceiv;
    protected IntentFilter mReceivFilter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mAct = (Activity) context;
        Logger.error(TAG + ":onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResID = resLayoutId();
        if (layoutResID != 0) {
            // Inflating with a null parent means the root element's layout_* attributes are not
            // applied; the container passed in is not used.
            mRootView = inflater.inflate(layoutResID, null);
        } else {
            mRootView = createView();
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built with the host activity as referent and this fragment as callback, before initView
        // and initData, so both can use it along with mRootView.
        mHandler = new WeakHandler<>(getActivity(), this);
        initView();
        initData();
    }

    protected void downloadFile(final String url, final String savePath) {
        // The application context is taken up front so the success callback can still install the
        // file if the fragment has since been detached and getContext returns null.
        final Context appContext = getContext() == null ? null : getContext().getApplicationContext();
        RequestParams params = new RequestParams(url);
        // 10 * 1000 milliseconds gives a ten-second connection timeout.
        params.setConnectTimeout(10 * 1000);
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.CommonCallback<File>() {

            @Override
            public void onSuccess(File result) {
                DeviceUtils2.showToast("下载文件成功 保存路径:" + result.getAbsolutePath());
                Context ctx = getContext() != null ? getContext() : appContext;
                // Only a save path ending in .apk, with some context available, triggers
                // installation; other files are just reported by the toast.
                if (savePath.endsWith(".apk") && ctx != null) {
                    DeviceUtils2.installApk(ctx, result.getAbsolutePath(),false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DeviceUtils2.showToast("下载文件失败 ex=" + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current hidden state so it travels with the saved instance state.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    /**
     * 创建视图
     */
    protected View createView() {
        // Reads mContext, so it depends on onAttach having run; onCreateView calls it when
        // resLayoutId returns 0.
        return new View(mContext);
    }

    /**
     * 初始化布局id
     */
    public abstract int resLayoutId();

    /**
     * 初始化view操作
     */
    public abstract void initView();

    /**
     * 初始化数据操作
     */
    public abstract void initData();

    public void regBroadcastRecv(String... actions) {
        // The first call creates the receiver and filter. Later calls unregister the existing
        // receiver, add the new actions to the same filter and register again, so actions
        // accumulate across calls.
        if (mBroadcastReceiv == null || mReceivFilter == null) {
            mBroadcastReceiv = new WeakBroadcastReceiver(this);
            mReceivFilter = new IntentFilter();
        } else {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiv);
        }

        if (actions != null) {
            for (String action : actions) {
                mReceivFilter.addAction(action);
            }
        }

        // Uses mContext, which onDetach sets to null, so this is meant to be called while the
        // fragment is attached.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiv, mReceivFilter);

    }
    @Override
    public void onResume() {
        Logger.errorWithTag(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.errorWithTag(TAG, "onStart");
    }

    @Override
    public void onPause() {
        Logger.errorWithTag(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.errorWithTag(TAG, "onStop");
    }

    @Override
    public void onDetach() {
        // Wrapped in a catch so a failure to unregister never stops the detach from completing.
        try {
            if (mBroadcastReceiv != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiv);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Cleared only after the receiver is unregistered, since the unregister call needs it.
        mContext = null;
        Logger.errorWithTag(TAG, "#视图销毁#");
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        Logger.errorWithTag(TAG, "onDestroy");
        // Subclasses that override isRegisterEventBus to return true are unregistered here; this
        // class performs no registration itself, so the subclass must do that.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onReceive(Context owner, Intent intent) {
        Logger.errorWithTag(TAG, "##onReceive##");
        // Null intents are ignored; otherwise the action is read once and handed to onSafeReceiv,
        // which subclasses override.
        if (intent != null) {
            onSafeReceiv(owner, intent, intent.getAction());
        }
    }

    protected void onSafeReceiv(Context owner, Intent intent, String action) {
        Logger.errorWithTag(TAG, "##receiv##");
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true treats every message as handled; subclasses override this to act on them.
        return true;
    }
}
