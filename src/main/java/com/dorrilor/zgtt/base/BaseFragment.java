/*
 * Base fragment that keeps the flags for lazy data loading, joins EventBus when a subclass opts
 * in, and manages a weak handler and a local broadcast receiver. setUserVisibleHint and
 * onActivityCreated read the visibility, view and data flags to decide when to call
 * onLazyLoadData. onViewCreated creates the handler, onDetach unregisters the receiver and clears
 * the handler, and onDestroy resets the flags. downloadFile saves a file and starts install when
 * the save path ends with .apk.
 */
package com.dorrilor.zgtt.base;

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
import com.dorrilor.zgtt.base.basev2.CompatHomeKeyFragment;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends CompatHomeKeyFragment implements Handler.Callback,
        BroadcastListener {

    /**
     * Read in setUserVisibleHint, where lazy loading is scheduled only while this is false.
     */
    public boolean isFristVis;

    /**
     * Set by setUserVisibleHint, and together with isCreateView and isNetData it decides whether
     * onActivityCreated loads data.
     */
    public boolean isVisible;

    /**
     * Becomes true in onViewCreated and false again in onDestroy.
     */
    public boolean isCreateView;

    public boolean isNetData;//true表示有网络数据了 false表示没有网络数据过-懒加载用的

    private final String TAG = "BaseFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only when isRegisterEventBus is overridden to return true, and onDestroy
        // unregisters on the same condition.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean mIsVisible;

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * Resets isNetData to false, so subclasses that override it decide when the flag becomes true.
     */
    public void onLazyLoadData() {
        isNetData = false;
    }

    private boolean isFragmentVisUser = false;

    /**
     * Builds the fragment through its public no-argument constructor and attaches mBundle as its
     * arguments.
     */
    public static <T extends Fragment> T newInstance(Class clazz, Bundle mBundle) {
        Fragment instance = null;
        try {
            instance = (Fragment) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        instance.setArguments(mBundle);
        return (T) instance;
    }

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores whether the fragment is hidden under STATE_SAVE_IS_HIDDEN before the superclass
        // saves its own state.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible schedules a lazy load, and becoming hidden clears isVisible.
        if (isVisibleToUser && !isFristVis) {
            //页面可见 且第一次进来就不会执行这里
            isVisible = true;
            // The 100 ms delay lets the page-switch that triggered the hint finish before data
            // loading starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLazyLoadData();
                }
            }, 100);

        } else {
            isVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, so the handler exists only after the view does, and onDetach clears its
        // queue.
        mHandler = new WeakHandler<Activity>(getActivity(), this);
        isCreateView = true;
    }

    /**
     * 页面可见、视图已创建且有过网络数据时加载数据
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when the page is visible, its view exists and data was loaded before, and in
        // every other case isNetData is reset to false.
        if (isVisible && isCreateView && isNetData) {
            //初始化数据或者执行Task
            onLazyLoadData();
        } else {
            isNetData = false;
        }

    }

    //======================方法回调-----end==========================================

    /**
     * 下载文件，apk文件下载完成后自动安装
     *
     * @param url      要下载的文件地址 可以是apk文件 也可以是一般其他格式文件
     * @param savePath 要保存这个下载文件的路径
     *                 可以直接带后缀名
     */
    protected void downloadFile(String url, final String savePath) {
        try {
            DeviceUtils2.showToast("开始下载apk...请稍等");
            // The application context is taken while the fragment is still attached, so an install
            // can still start if the fragment is detached when the download ends.
            final Context appContext = getContext() == null ? null : getContext().getApplicationContext();
            RequestParams params = new RequestParams(url);
            params.setConnectTimeout(1000 * 10);//设置超时时间
            params.setSaveFilePath(savePath);
            x.http().get(params, new org.xutils.common.Callback.CommonCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    DeviceUtils2.showToast("下载文件成功 保存路径:" + result.getAbsolutePath());
                    Context ctx = getContext() != null ? getContext() : appContext;
                    // Only a save path ending in .apk triggers install, and other files only get
                    // the success toast.
                    if (savePath.endsWith(".apk") && ctx != null) {
                        DeviceUtils2.installApk(ctx, result.getAbsolutePath(), false);
                    }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected WeakHandler<Activity> mHandler;

    @Override
    public void onDestroy() {
        // Same condition as in onCreate, so only fragments that registered are unregistered.
        if (this.isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Resets the lazy-load flags, so a new view must set them again before onActivityCreated
        // loads data.
        isVisible = false;
        isCreateView = false;
        isNetData = false;
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        try {
            // Unregisters before super.onDetach while getActivity still returns the host, and any
            // Throwable is only printed.
            if (null != mBroadcastReceiv) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiv);
            }
        } catch (Throwable e3) {
            e3.printStackTrace();
        }
        super.onDetach();
        try {
            // Drops pending messages, so none reaches this fragment after it is detached.
            if (null != mHandler) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    //==========================数据处理回调==========================================
    @Override
    public boolean handleMessage(Message msg) {
        // Every message counts as handled unless a subclass overrides this method.
        return true;
    }
    //==========================数据处理回调==========================================

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 广播相关**********************start*****************************
     **/
    protected IntentFilter mReceivFilter;
    protected WeakBroadcastReceiver mBroadcastReceiv;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.errorWithTag(TAG, "##onReceive##");
        if (null != intent) {
            // Null intents are dropped, so onSafeReceiv always gets the intent together with its
            // action.
            onSafeReceiv(context, intent, intent.getAction());
        }
    }

    /**
     * 接受广播
     */
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        Logger.errorWithTag(TAG, "##receiv##");
    }

    /**
     * 注册广播
     */
    public void regBroadcastRecv(String... arrayAction) {
        // The first call creates the receiver and filter, and later calls unregister and reuse the
        // same filter, so actions from earlier calls stay registered.
        if (null == mBroadcastReceiv || null == mReceivFilter) {
            mBroadcastReceiv = new WeakBroadcastReceiver(this);
            mReceivFilter = new IntentFilter();
        } else {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiv);
        }
        if (null != arrayAction) {
            for (String action : arrayAction) {
                mReceivFilter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiv, mReceivFilter);
    }
    /**广播相关**********************end*****************************/
}
