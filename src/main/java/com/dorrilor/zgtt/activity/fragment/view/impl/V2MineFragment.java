/*
 * Shows the signed-in user's profile page as a list and prompts the user to turn on notifications
 * for a reward. loadUserInfo fetches the profile through MineInfoApi, and on success passes it
 * through refreshHandler. loadUserData then rebuilds dataList (the user row first, then the
 * modules) and binds it to MineMenuAdapter. The notification prompt depends on
 * DeviceUtils2.checkEnvironment and on the waitingPushSettings flag, which the settings click,
 * updatePushLayout, the broadcast handler and the reward callback all share. onAttach, onCreate
 * and onViewCreated must set the context and views before onResume calls loadUserInfo, which uses
 * them.
 */
package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.adapter.MineMenuAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.MineInfoResponse;
import com.dorrilor.zgtt.net.response.V2MineResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.LinkJumper;
import com.dorrilor.zgtt.proconfig.MineInfoApi;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 新版我的界面
 */
public class V2MineFragment extends BaseFragment implements View.OnClickListener, OnRecyclerViewClickListener {

    /**
     * Tag passed to the Logger debug and error calls in this class.
     */
    private final String TAG = "MineFragmentNew";
    private final int initialPage = 1;
    private final int pageSize = 50;

    private Context mContext;
    /**
     * Set in onAttach by casting the context, so attaching this fragment to any activity other
     * than MainActivity throws ClassCastException.
     */
    private MainActivity mActivity;

    private RecyclerView menuRecyclerView;
    private MineMenuAdapter menuAdapter = null;
    /**
     * Copied from the response's isYK and stored under "is_tourists"; every gate in this class
     * treats 0 as needing a login, and 0 is also the default when nothing is stored.
     */
    private int isTourist = 0;
    /**
     * Holds the user-info object at index 0, followed by the response modules. The adapter gets
     * this same list object when it is created, so later refreshes clear and refill it in place
     * instead of replacing it.
     */
    private ArrayList<Object> dataList = new ArrayList<>();
    private LinearLayout pushLayout;
    private TextView tvGoldAction;
    private TextView pushAwardDesText;
    private BottomMenuResponse.DatasBean.SwiperBarBean mineAdBean = null;
    private MineInfoResponse.DatasBean.UserInfoBean mUserInfoBean = null;
    /**
     * Stays -1 when no "mineAD" argument exists or its local site value fails to parse.
     */
    private int localSite = -1;
    private org.xutils.common.Callback.Cancelable cancelable = null;

    private LinearLayout infoContentLayout;
    private LinearLayout netErrorLayout;

    /**
     * Set true when a non-guest taps the push layout; cleared when the environment check fails or
     * the reward request answers.
     */
    private boolean waitingPushSettings; // 是否等待用户去手动开启推送的设置

    /**
     * Day-level key used to look up today's accumulated reading time in the local database.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    // 加载 用户信息
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        // Handles only what == 1, which loadUserInfo's success callback sends. It runs on the
        // looper of the thread that created the fragment, so the views are changed there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                infoContentLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                // msg.obj must be the V2MineResponseEntity put there by onSuccess12; anything else
                // throws ClassCastException.
                V2MineResponseEntity responseEntity = (V2MineResponseEntity) msg.obj;
                loadUserData(responseEntity);
            }
        }
    };

    String ispush = "0";

    /**
     * Applies a profile response. It records the guest state, replaces the server reading time
     * with the local one, and snapshots the user fields needed by the settings screen. It then
     * refills dataList and either creates the adapter or tells it to refresh.
     */
    private void loadUserData(V2MineResponseEntity responseEntity) {
        isTourist = responseEntity.getUserinfo().getIsYK();
        SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", isTourist);
        // The server's use time is overwritten with today's total from JkdDBManager, so the
        // displayed reading time comes from the device.
        long toadyReadTime = JkdDBManager.getInstance().getToadyReadTime(sdf.format(new Date()));
        responseEntity.getUserinfo().setUseTime(toadyReadTime);

        // 设置 用户个人信息 (from every answer: after a login it is that user's)
        mUserInfoBean = new MineInfoResponse.DatasBean.UserInfoBean();
        // mUserInfoBean is a fresh copy of the four fields below, and it is what
        // openSettingActivity receives.
        mUserInfoBean.setHeadurl(responseEntity.getUserinfo().getHeadurl()); // 设置头像
        mUserInfoBean.setIsYK(responseEntity.getUserinfo().getIsYK()); // 设置是否游客状态
        mUserInfoBean.setUsercode(responseEntity.getUserinfo().getUsercode()); // 设置用户ID
        mUserInfoBean.setUsername(responseEntity.getUserinfo().getUsername()); // 设置用户姓名

        // Both branches build the same result; clearing first keeps a refresh from appending
        // duplicates. For example, 3 modules always give 4 rows, never 8 after a second load.
        if (dataList.size() > 0) {
            dataList.clear();
            dataList.add(responseEntity.getUserinfo());
            dataList.addAll(responseEntity.getModules());
        } else {
            dataList.add(responseEntity.getUserinfo());
            dataList.addAll(responseEntity.getModules());
        }

        // The adapter is created once per login session; the logout broadcast sets it to null so
        // the next response builds a new one over the same dataList.
        if (menuAdapter == null) {
            menuAdapter = new MineMenuAdapter(mContext, dataList);
            menuAdapter.setEventHandler(this);
            menuRecyclerView.setAdapter(menuAdapter);
            menuAdapter.setMineFragment(this);
        } else {
            Logger.debugWithTag(TAG, "laodUserData: -- 不空");
            // Row 0 first gets a targeted payload update for the gold and money figures, then the
            // whole list is refreshed.
            menuAdapter.notifyItemChanged(0, "refreashGoldAndMoney");
            menuAdapter.notifyDataSetChanged();
        }

        // 点击各项 item 触发的事件
        menuAdapter.setListener(new MineMenuAdapter.MineMenuListener() {
            @Override
            public void onLoginRequired() {
                ActivityNavigator.getInstance().openLoginOptionalFinish(mActivity, true);
            }

            @Override
            public void onItemOpen(String title, String link) {
                Logger.debugWithTag(TAG, "---------------- " + title + "---------" + link);
                if (title != null) {
                    // A title of "setting" opens settings, or shows the login dialog for guests;
                    // any other non-null title is passed with its link to LinkJumper; a null title
                    // is ignored.
                    if (title.equals("setting")) {
                        if (isTourist == 0) {
                            showLoginDialog("");
                        } else {
                            ActivityNavigator.getInstance().openSettingActivity(mActivity, mUserInfoBean);
                        }
                    } else {
                        LinkJumper.getInstance().openLink(getActivity(), link, title);
                    }
                }
            }

            @Override
            public void onSubItemOpen(String title, String link) {
                if (title != null) {
                    if (title.equals("setting")) {
                        if (isTourist == 0) {
                            showLoginDialog("");
                        } else {
                            ActivityNavigator.getInstance().openSettingActivity(mActivity, mUserInfoBean);
                        }
                    } else {
                        LinkJumper.getInstance().openLink(getActivity(), link, title);
                    }
                }

            }
        });
    }

    /**
     * 当当前fragment显示 或 隐藏 的时候，调用方法
     * @param hidden
     *              false, 当前fragment显示的时候调用
     *              true, 当前fragment隐藏是调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the page becomes visible and the network is available; when offline,
        // the views are left as they were.
        if(!hidden){
            if (this.cancelable != null) {
                this.cancelable.cancel();
                this.cancelable = null;
            }
            if (NetworkUtils2.isNetworkAvailable()) {
                infoContentLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                loadUserInfo();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mActivity = (MainActivity)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "mineAD" argument is optional; without it, mineAdBean stays null and localSite stays
        // -1.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mineAdBean = (BottomMenuResponse.DatasBean.SwiperBarBean) bundle.getSerializable("mineAD"); // 从上层 Activity 获取到的底部导航栏数据
            if (mineAdBean != null) {
                try {
                    // Any parse failure, including a null local site string, falls back to -1; for
                    // example, "3" gives 3 and "x" gives -1.
                    localSite = Integer.parseInt(mineAdBean.getLocalsite());
                } catch (Exception e) {
                    e.printStackTrace();
                    localSite = -1;
                }
                Logger.errorWithTag(TAG, "mLocalsite = " + localSite);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These three action ids are the ones onSafeReceiv branches on.
        this.regBroadcastRecv("act_mine_center_http_request", "act_user_zhuxiao_", "act_update_user_money_");
        // Restores the last known guest state so the login gates work before the first response
        // arrives.
        this.isTourist = SpUtils.getInt(MyApplication.getAppContext(), "is_tourists", 0);

        menuRecyclerView = view.findViewById(R.id.rv_mine_menu_listview);
        tvGoldAction = view.findViewById(R.id.tv_lijikq);
        pushLayout = view.findViewById(R.id.ll_ispush);
        pushLayout.setOnClickListener(this);

        infoContentLayout = view.findViewById(R.id.ll_mine_info_content_layout); // 正常内容
        netErrorLayout = view.findViewById(R.id.ll_mine_info_net_error_layout); // 网络异常

        pushAwardDesText = view.findViewById(R.id.tv_open_push_award_des);
        String configInfo = SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_pushart", "");
        //奖励单位
        String unitName = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
        // The reward amount comes from the value cached under "sp_profit_count_pushart", followed
        // by the reward unit string.
        pushAwardDesText.setText("开启通知领" + configInfo + unitName + "，看推送文章奖励翻倍！");

        netErrorLayout.setOnClickListener(this);

        menuRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Hides the prompt when the environment check passes; if the user got there from the prompt,
     * it also requests the reward. If the check fails, it shows the prompt and clears the flag, so
     * an earlier abandoned trip to settings cannot trigger a reward later.
     */
    private void updatePushLayout() {
        if (pushLayout != null) {
            if (DeviceUtils2.checkEnvironment(mContext)) {
                pushLayout.setVisibility(View.GONE);
                if (waitingPushSettings) {
                    // 开启推送设置成功
                    showNotificationGuide();
                }
            } else {
                pushLayout.setVisibility(View.VISIBLE);
                waitingPushSettings = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MinePage"); //新的统计页面写法必须与onPageEnd写在一起，单独使用无法正确统计时长
        // loadUserInfo also calls updatePushLayout, so it runs once on each resume.
        loadUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MinePage");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Guests only get the login dialog. Other users have the flag set before settings
            // opens, so when they return, onResume → loadUserInfo → updatePushLayout can detect
            // that notifications were turned on.
            case R.id.ll_ispush:
                if (isTourist == 0) {
                    showLoginDialog("");
                } else {
                    waitingPushSettings = true;
                    try {
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The GINGERBREAD-and-above branch and the FROYO-and-below branch together
                        // cover every API level; each opens this app's details page in system
                        // settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                        }
                        startActivity(localIntent);
                    } catch (Exception e) {
                        // If no activity can handle the intent, the user is asked to enable
                        // notifications manually; waitingPushSettings stays true in that case.
                        DeviceUtils.showToast(mContext, "请手动开启通知");
                    }
                }
                // This analytics event is logged for both guests and signed-in users.
                MobclickAgent.onEvent(mContext, "mine_open_push_");
                break;
            case R.id.ll_mine_info_net_error_layout:
                // 点击 重试请求 用户信息，并判断网络
                if (NetworkUtils2.isNetworkAvailable()) {
                    infoContentLayout.setVisibility(View.VISIBLE);
                    netErrorLayout.setVisibility(View.GONE);
                    loadUserInfo(); //网络正常，继续请求
                } else {
                    infoContentLayout.setVisibility(View.GONE);
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the push prompt synchronously, then starts the asynchronous fetch. Success goes
     * through refreshHandler, while failure switches to the error view directly inside the
     * callback.
     */
    private void loadUserInfo() {
        // 加载我的页面用户信息
        updatePushLayout();
        MineInfoApi.fetchMineInfo(new MineInfoApi.MineInfoCallback(){

            @Override
            public void onSuccess12(V2MineResponseEntity responseEntity) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = responseEntity;
                refreshHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String errorMsg) {
                DeviceUtils2.showToast("获取个人信息数据失败...");
                infoContentLayout.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRecyclerViewClick(View view, int position) {
    }


    /** 显示登录Dialog **/
    public void showLoginDialog(String message) {
        // Does nothing before onAttach sets mContext.
        if (mContext != null) {
            final Dialog dialog = new Dialog(mContext, R.style.dialog_custom);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_login_layout, null);
            TextView content = view.findViewById(R.id.dialog_login_content);
            TextView no = view.findViewById(R.id.dialog_login_cancle);
            TextView go = view.findViewById(R.id.dialog_login_go);
            // A null or empty message keeps the layout's default text; every caller in this class
            // passes "".
            if (message != null && !"".equals(message)) {
                content.setText(message);
            }
            dialog.setContentView(view);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActivityNavigator.getInstance().openLoginOptionalFinish(mActivity, true);
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // Showing a dialog for a finishing activity can throw, so in that case the dialog is
            // built but never shown.
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String actionId) {
        super.onSafeReceiv(context, intent, actionId);
        // The broadcast does nothing unless the environment check passes. requestedByLayout is
        // read before updatePushLayout, because in that case updatePushLayout already calls
        // showNotificationGuide; checking first keeps the reward from being requested twice.
        if (actionId.equals("act_mine_center_http_request")) {
            // 开启通知推送领取奖励
            if (DeviceUtils2.checkEnvironment(mContext)) {
                boolean requestedByLayout = waitingPushSettings && pushLayout != null;
                updatePushLayout();
                if (!requestedByLayout) {
                    showNotificationGuide();
                }
            }
        } else if (actionId.equals("act_user_zhuxiao_")) {
            //退出登录完成，清空数据，重新拉取数据
            Logger.log("Mine_用户注销更新操作");
            // After logout, the old adapter is refreshed and dropped, so the next loadUserData
            // builds a new one and sets its listener.
            if (menuAdapter != null){
                menuAdapter.notifyDataSetChanged();
            }
            menuAdapter = null;
            loadUserInfo();
        } else if (actionId.equals("act_update_user_money_")) {
            //更新用户数据
            Logger.error("提现界面过来更新用户的金钱--更新用户数据");
            // A money change reported from the withdrawal screen simply fetches the whole profile
            // again.
            loadUserInfo();
        }
    }

    /***
     * 开启通知
     * */
    private void showNotificationGuide(){
        // Requests the notification reward. The callback clears the flag so later resumes do not
        // request it again; the reward string is not used here.
        ApiRequests.requestPushIncome(getActivity(), getChildFragmentManager(),
                new ApiCallbacks.NotificationPermissionCallback() {
            @Override
            public void onResponse(String reward) {
                waitingPushSettings = false;
            }
        });
    }

    /***
     * 显示推送领取奖励弹窗
     * */
    public void showRewardDialog(String reward) {
        try {
            // Shows the reward only while the activity is alive; any exception from the dialog is
            // swallowed.
            if ((mActivity != null) && (!mActivity.isFinishing())) {
                DialogReadReward.instance().showReward(reward, "", "", "", 16, 2, 2000L);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
