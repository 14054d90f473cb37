package com.dorrilor.zgtt.activity.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorrilor.zgtt.activity.collection.fragment.CollectionArticleFragment;
import com.dorrilor.zgtt.activity.collection.fragment.CollectionVideoFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.V2MineFragment;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import java.util.ArrayList;

/**
 *  收藏页 tab 的 fragment 管理 (单例)
 *  销毁时调用 clearInstance, 重置单例
 */
public class CollectionTabManager
{

    /**
     * This instance lives until clearInstance is called or another activity asks for it. Until
     * then, later getInstance calls from the same activity return it and ignore their new state
     * and containerId.
     */
    private static CollectionTabManager instance = null;  //持有当前实例
    private static boolean keepAlive;  //判断是否需要存活
    private int containerId = 0;  //容器id
    private FragmentActivity activity = null ; // 持有当前activity
    private FragmentManager fragmentManager = null; //fragment管理
    private ArrayList<Fragment> fragments; // fragment的集合
    private Bundle savedState = null; //保存的状态
    /**
     * This starts at 3, which is not a valid index of the two fragments. That way the first
     * switchTab(0) is not skipped as "already selected".
     */
    private int tabNum = 3;  //当前显示的tab索引

    //初始化构造
    private CollectionTabManager(FragmentActivity activity, Bundle savedInstanceState, int containerId) {
        this.containerId = containerId;
        this.activity = activity;
        fragments = new ArrayList<>();
        //持有管理者
        fragmentManager = activity.getSupportFragmentManager();
        savedState = savedInstanceState;
        //初始加载
        initFragments();
    }

    /*****
     *  单例 管理工具
     * @param activity 当前activity
     * @param savedInstanceState 保存的状态
     * @param containerId 容器id
     * @return instance
     */
    public static CollectionTabManager getInstance(FragmentActivity activity, Bundle savedInstanceState, int containerId, boolean keepAlive) {
        //记录
        CollectionTabManager.keepAlive = keepAlive;
        //判断
        if (instance == null || instance.activity != activity) { instance = new CollectionTabManager(activity, savedInstanceState, containerId); }
        // Only keepAlive is updated when an instance already exists for this activity.
        return instance;
    }

    //清除持有实例   （Activity onDestroy时 调用）
    public void clearInstance(){ if (instance == this) instance = null; }

    //初始化界面
    private void initFragments() {
        // List order fixes the tab index: 0 is articles and 1 is videos.
        final CollectionArticleFragment accountDetails = new CollectionArticleFragment();  //1
        final CollectionVideoFragment piggyBank = new CollectionVideoFragment();//2

        //装配
        fragments.add(accountDetails);//1
        fragments.add(piggyBank);//2
        // After a recreation the fragments restored under their tags are used instead of new ones.
        if (savedState != null && fragmentManager != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment restored = fragmentManager.findFragmentByTag("" + i);
                if (restored != null) fragments.set(i, restored);
            }
        }

        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            //fragment 事务管理
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 遍历加载
            for (int i=0; i<fragments.size(); i++)
                if (!fragments.get(i).isAdded()) {
                    //首次不存在, 添加, 先隐藏
                    transaction.add(containerId, fragments.get(i), ""+i);
                    // Each fragment is added hidden, so nothing shows until switchTab shows one.
                    // Its tag is its list index.
                    transaction.hide(fragments.get(i));
                }

            //提交事务
            if (activity.isFinishing()) DeviceUtils2.showToast("\u83b7\u53d6\u6570\u636e\u5f02\u5e38...");
            else transaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("\u68c0\u6d4b\u5230\u5f53\u524d\u7cfb\u7edf\u53ef\u7528\u5185\u5b58\u8fc7\u4f4e,\u83b7\u53d6\u6570\u636e\u5f02\u5e38...\u8bf7\u91cd\u542fapp");
        }
    }

    /*****
     *  对外提供的 切换tab 方法
     * @param tabIndex 索引
     */
    public void switchTab(int tabIndex) {
        try {
            // An index at or beyond fragments.size() takes the else branch, and the toast is shown
            // instead.
            if (fragmentManager != null && !fragmentManager.isDestroyed() && fragments.size() > tabIndex) {
                {
                    // 如果是上次地点 不需要重新开辟 index 不需要覆盖写 也能减少无谓消耗
                    if (this.tabNum != tabIndex) {
                        if(tabIndex == 3) {
                            Fragment fragment = new V2MineFragment();
                            fragments.remove(3);
                            // 不存在添加
                            fragments.add(3,fragment);
                            //fragment事务管理
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(containerId, fragments.get(tabIndex), ""+tabIndex);
                            // 提交事务
                            transaction.commitAllowingStateLoss();
                        }
                        //首先隐藏所有的fragment
                        hideAllFragments();
                        // 接取 index 对应 fragment
                        Fragment fragment = fragments.get(tabIndex);
                        //fragment事务管理
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        //显示最新的fragment
                        transaction.show(fragment);
                        // 提交事务
                        if (activity.isFinishing()) {
                            DeviceUtils2.showToast("\u83b7\u53d6\u6570\u636e\u5f02\u5e38....");
                            // tabNum is left unchanged here, so a later call with the same index
                            // still tries again.
                            return;
                        }
                        // hideAllFragments committed its own transaction before this one, so only
                        // the chosen fragment ends up visible.
                        transaction.commitAllowingStateLoss();
                        this.tabNum = tabIndex;
                    }
                }
            } else {
                Logger.errorWithTag("-------------------->", "" +fragments.size());
                DeviceUtils2.showToast("\u68c0\u6d4b\u5230\u5f53\u524d\u7cfb\u7edf\u53ef\u7528\u5185\u5b58\u8fc7\u4f4e,\u83b7\u53d6\u6570\u636e\u5f02\u5e38...\u8bf7\u91cd\u542fapp");
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the current tab stays as it was.
            e.printStackTrace();
        }
    }

    /*******
     *   隐藏当前所有fragment
     */
    public void hideAllFragments() {
        try {
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                //fragment 事务管理器
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                for (Fragment fragment : fragments) {
                    // Null entries are skipped, so the hide transaction never gets a null
                    // fragment.
                    if (fragment != null) {
                        transaction.hide(fragment);
                    }
                }
                //提交事务
                if (activity.isFinishing()) DeviceUtils2.showToast("\u83b7\u53d6\u6570\u636e\u5f02\u5e38......");
                else transaction.commitAllowingStateLoss();
            } else {
                DeviceUtils2.showToast("\u68c0\u6d4b\u5230\u5f53\u524d\u7cfb\u7edf\u53ef\u7528\u5185\u5b58\u8fc7\u4f4e,\u83b7\u53d6\u6570\u636e\u5f02\u5e38...\u8bf7\u91cd\u542fapp");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
