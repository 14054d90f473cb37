/*
 * Hosts the bottom-tab shell: on create it asks the presenter for the bottom menu, version info,
 * the user's tasks and the quit advert, and each answer comes back through the HomeView methods.
 * showBottomMenu turns the menu buttons into at most five tab fragments; with none, an empty view
 * offers a retry that refetches the start-up config first. A target tab and a push message from an
 * intent are held as pending state and applied once the tabs exist, whether they arrive in
 * onCreate, onNewIntent or before the menu loads. Back opens the quit popup once its advert is
 * known, and a one-shot location fix is reported through the presenter.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bytedance.bdtracker.HomeView;
import com.bytedance.bdtracker.MainActivityPresenter;
import com.bytedance.bdtracker.MainActivityPresenterImpl;
import com.bytedance.bdtracker.MainTabFragmentHelper;
import com.bytedance.bdtracker.DoneListener;
import com.google.gson.Gson;
import com.dorrilor.zgtt.proconfig.WebToAppHelper;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.fragment.view.impl.HomeFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.HuoDongFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.TaskCenterFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.V2MineFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.VideoFragment;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.PushActionDataEntity;
import com.dorrilor.zgtt.net.response.BottomMenuResponse;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.net.response.QuiteAdvertResponse;
import com.dorrilor.zgtt.net.response.UserTaskResponseEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.service.LocationHelper;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.QuitAnimatAdvertDialog;
import com.dorrilor.zgtt.widget.dialog.UppdateAppDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: the bottom tabs (Home, Video, Tasks, Activity, Mine) from the OPEN_APP bottom menu, the
 * update check, the quit popup on Back and the push message handed on by the welcome screen.
 */
public class MainActivity extends BaseActivity implements HomeView {

    /**
     * Parallel arrays: slot i of both belongs to tab i, and their length of five caps how many
     * menu buttons become tabs.
     */
    private static final int[] TAB_LAYOUT_IDS = {R.id.ll_tab1_layout, R.id.ll_tab2_layout,
            R.id.ll_tab3_layout, R.id.ll_tab4_layout, R.id.ll_tab5_layout};
    private static final int[] TAB_TEXT_IDS = {R.id.a_tab1_text, R.id.a_tab2_text, R.id.a_tab3_text,
            R.id.a_tab4_text, R.id.a_tab5_text};
    /** Handler message of QuitAnimatAdvertDialog's "quit" button. */
    private static final int MSG_QUIT = 22;

    private MainActivityPresenter mPresenter;
    private MainTabFragmentHelper mBottomFragmentHelper;
    /**
     * Index of the tab now shown; set to -1 after the tabs are rebuilt so the next selectTab is
     * not skipped as a repeat.
     */
    private int currentTabPos = 0;
    /**
     * Tab index from the intent, as text, waiting for the tabs to exist; cleared once applied.
     */
    private String targetTab;
    /**
     * Push JSON from the intent, waiting for the tabs to exist; cleared before it is parsed so it
     * opens at most once.
     */
    private String pushData;
    /**
     * Non-null only after the quit advert has loaded; onKeyDown shows the quit popup only then,
     * and showNetworkError clears it.
     */
    private QuiteAdvertResponse quiteAdvertResponse;
    private TextView emptyView;
    private LocationHelper locationService;
    private BDAbstractLocationListener locationListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_main);
        // Paired with setMainActivity(false) in onDestroy.
        MyApplication.getSingleton().setMainActivity(true);
        targetTab = getIntent().getStringExtra("targetTab");
        pushData = getIntent().getStringExtra("pushdata");

        emptyView = findViewById(R.id.a_main_empty);
        emptyView.setOnClickListener(this);
        for (int id : TAB_LAYOUT_IDS) {
            findViewById(id).setOnClickListener(this);
        }

        regBroadcastRecv("act_main_msg_push", "act_activity_close", "act_refresh_share",
                "act_web_exit_update", "act_no_update_app", "act_open_box_jiangli");

        // An empty openid when no user name is stored; the same lookup is repeated in
        // onSafeReceive after a login.
        String openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        mPresenter = new MainActivityPresenterImpl(this, openid);
        mPresenter.loadBottomMenu();
        mPresenter.checkVersion();
        mPresenter.requestUserTask(openid);
        mPresenter.loadQuitAdvert();
        startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebToAppHelper.openFromClipboard(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent; an empty extra leaves the current tab or
        // pending push as it was.
        setIntent(intent);
        String tab = intent.getStringExtra("targetTab");
        if (!TextUtils.isEmpty(tab)) {
            targetTab = tab;
            selectTargetTab();
        }
        String push = intent.getStringExtra("pushdata");
        if (!TextUtils.isEmpty(push)) {
            pushData = push;
            showPushMessage();
        }
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.a_main_empty) {
            // the menu is fetched again with the start-up config, then read from its cache
            emptyView.setText(R.string.a_main_menu_loading);
            MustDataConfigHelper.fetchMustDataWithCallback(this, new DoneListener() {
                @Override
                public void onDone() {
                    mPresenter.loadBottomMenu();
                }
            });
            return;
        }
        for (int i = 0; i < TAB_LAYOUT_IDS.length; i++) {
            if (v.getId() == TAB_LAYOUT_IDS[i]) {
                selectTab(i);
                return;
            }
        }
    }

    public MainTabFragmentHelper getBottomFragmentHelper() {
        return mBottomFragmentHelper;
    }

    public int getCurrentTabPos() {
        return currentTabPos;
    }

    /** The share screen (invite card with its share popup), opened by the task page's JS. */
    public void showSharePopup() {
        Intent intent = new Intent(this, InIcomeNewActivity.class);
        intent.putExtra("type", "erweima");
        startActivity(intent);
    }

    @Override
    public void showBottomMenu(BottomMenuResponse.DatasBean datasBean) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (datasBean.buttoninc != null) {
            for (BottomMenuResponse.DatasBean.ButtonincBean button : datasBean.buttoninc) {
                Fragment fragment = createTabFragment(button);
                // Buttons of an unknown type come back null and are skipped, and only the first
                // five usable ones are kept, so fragments and names stay index-aligned: with
                // buttons home, an unknown type and video, Home is tab 0 and Video is tab 1.
                if (fragment != null && fragments.size() < TAB_LAYOUT_IDS.length) {
                    fragments.add(fragment);
                    names.add(button.name);
                }
            }
        }
        if (fragments.isEmpty()) {
            showEmptyState();
            return;
        }
        emptyView.setVisibility(View.GONE);
        // The previous helper's fragments are removed first so a rebuilt menu does not leave old
        // pages in the container; commitAllowingStateLoss lets this run even after the state has
        // been saved.
        if (mBottomFragmentHelper != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mBottomFragmentHelper.size(); i++) {
                ft.remove(mBottomFragmentHelper.getFragment(i));
            }
            ft.commitAllowingStateLoss();
        }
        mBottomFragmentHelper = new MainTabFragmentHelper(getSupportFragmentManager(), R.id.a_main_container, fragments);
        for (int i = 0; i < TAB_LAYOUT_IDS.length; i++) {
            // Slots beyond the number of tabs are hidden, so three tabs show slots 0 to 2.
            findViewById(TAB_LAYOUT_IDS[i]).setVisibility(i < names.size() ? View.VISIBLE : View.GONE);
            if (i < names.size()) {
                ((TextView) findViewById(TAB_TEXT_IDS[i])).setText(names.get(i));
            }
        }
        // Forces selectTab to act even when the wanted index equals the one shown before the
        // rebuild, since the fragments are new.
        currentTabPos = -1;
        // The pending tab and push are applied only now that the helper exists; both returned
        // early if they came before the menu.
        selectTargetTab();
        showPushMessage();
    }

    /** The fragment for one button of the menu, by its type, with the arguments it reads. */
    private Fragment createTabFragment(BottomMenuResponse.DatasBean.ButtonincBean button) {
        // Each tab gets its link and picture URLs and its ad bar under the keys that tab's
        // fragment reads.
        Bundle args = new Bundle();
        Fragment fragment;
        if ("home".equals(button.type)) {
            fragment = new HomeFragment();
            args.putString("mFLUrl", button.linkurl);
            args.putString("mFLPicUrl", button.picurl);
            args.putSerializable("homeAD", button.swiperbar);
        } else if ("video".equals(button.type)) {
            fragment = new VideoFragment();
            args.putSerializable("videoAD", button.swiperbar);
        } else if ("task".equals(button.type)) {
            fragment = new TaskCenterFragment();
            args.putString("mRWUrl", button.linkurl);
            args.putSerializable("questAd", button.swiperbar);
        } else if ("huodong".equals(button.type)) {
            fragment = new HuoDongFragment();
            args.putString("mHDUrl", button.linkurl);
            args.putSerializable("huodongAD", button.swiperbar);
        } else if ("mine".equals(button.type)) {
            fragment = new V2MineFragment();
            args.putSerializable("mineAD", button.swiperbar);
        } else {
            Logger.errorWithTag(TAG, "unknown bottom menu type: " + button.type);
            return null;
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void selectTargetTab() {
        if (mBottomFragmentHelper == null) {
            return;
        }
        // Defaults to tab 0: a missing or non-numeric targetTab, or one outside the tabs, falls
        // back to 0, so "3" with two tabs selects tab 0.
        int pos = 0;
        if (!TextUtils.isEmpty(targetTab)) {
            try {
                pos = Integer.parseInt(targetTab);
            } catch (NumberFormatException e) {
                pos = 0;
            }
        }
        // Cleared before selecting so a later menu rebuild does not jump back to this tab.
        targetTab = null;
        if (mBottomFragmentHelper == null || pos < 0 || pos >= mBottomFragmentHelper.size()) {
            pos = 0;
        }
        selectTab(pos);
    }

    private void selectTab(int pos) {
        // A repeat tap on the shown tab does nothing; before the menu loads there is nothing to
        // show.
        if (mBottomFragmentHelper == null || pos == currentTabPos) {
            return;
        }
        mBottomFragmentHelper.show(pos);
        currentTabPos = pos;
        // All five labels are restyled, hidden ones included, so exactly the chosen label is
        // selected and coloured.
        for (int i = 0; i < TAB_TEXT_IDS.length; i++) {
            TextView text = findViewById(TAB_TEXT_IDS[i]);
            text.setSelected(i == pos);
            text.setTextColor(getResources().getColor(i == pos ? R.color.a_tab_selected : R.color.a_tab_normal));
        }
    }

    @Override
    public void showEmptyState() {
        emptyView.setText(R.string.a_main_menu_empty);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppVersion(CheckAPKVersionResponse.DatasBean datasBean) {
        // Skipped while finishing so no dialog is added to a closing activity.
        if (datasBean == null || isFinishing()) {
            return;
        }
        // The server version is compared as an integer version code: with an app code of 12, "13"
        // opens the dialog, "12" does not, and a non-numeric value shows nothing.
        try {
            // as SettingActivity's check: the dialog only for a version above the app's
            if (Integer.parseInt(datasBean.getVersion()) <= DeviceUtils2.getVersionCode()) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }
        // The whole response is handed to the dialog in its arguments under updateAppData.
        UppdateAppDialog dialogFragment = new UppdateAppDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("updateAppData", datasBean);
        dialogFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialogFragment, "updateAppDialog");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showQuitAdvert(QuiteAdvertResponse quiteAdvertResponse) {
        this.quiteAdvertResponse = quiteAdvertResponse;
    }

    @Override
    public void showUserTask(UserTaskResponseEntity.DatasBean datasBean) {
        // The task data is only logged here.
        Logger.infoWithTag(TAG, "showUserTask: " + new Gson().toJson(datasBean));
    }

    @Override
    public void showNetworkError() {
        // Dropping the advert makes Back close the screen normally instead of showing the popup.
        quiteAdvertResponse = null;
    }

    @Override
    public void showToast(String msg) {
        DeviceUtils2.showToast(msg);
    }

    /** Back offers the quit popup; its "quit" button sends MSG_QUIT. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the popup needs the quit config's advert: before it has arrived (or with no network) back goes back
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && quiteAdvertResponse != null) {
            // A repeat count of 0 means only the first key-down of a held Back opens the popup;
            // mHandler is how the dialog reports its quit button.
            new QuitAnimatAdvertDialog(this, mHandler, quiteAdvertResponse).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only MSG_QUIT is handled here; other messages go to the base class.
        if (msg.what == MSG_QUIT) {
            finish();
            return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if ("act_main_msg_push".equals(action) || "act_no_update_app".equals(action)
                || "act_activity_close".equals(action)) {
            // the popups before it are closed: the push message comes next
            showPushMessage();
        } else if ("act_refresh_share".equals(action) || "act_web_exit_update".equals(action)) {
            // the user logged in or left a web page: ask again for the user's tasks
            String openid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
            // A new presenter is built so later requests carry the openid stored by the login.
            mPresenter = new MainActivityPresenterImpl(this, openid);
            mPresenter.requestUserTask(openid);
        } else if ("act_open_box_jiangli".equals(action)) {
            // box reward: the Home tab, then its box
            selectTab(0);
            // The box view is looked up across the whole activity and is only clicked if the Home
            // tab's layout has it.
            View box = findViewById(R.id.rl_lingqu_par);
            if (box != null) {
                box.performClick();
            }
        }
    }

    /** The push the welcome screen handed on ("pushdata") opens the push dialog, once. */
    private void showPushMessage() {
        if (TextUtils.isEmpty(pushData) || mBottomFragmentHelper == null) {
            return;
        }
        String json = pushData;
        // Cleared before parsing, so malformed JSON is logged once and not retried on the next
        // broadcast.
        pushData = null;
        try {
            PushActionDataEntity bean = new Gson().fromJson(json, PushActionDataEntity.class);
            if (bean == null) {
                return;
            }
            // The dialog gets the title, text and message id as separate extras besides the whole
            // entity.
            Intent intent = new Intent(this, PushDialogActivity.class);
            intent.putExtra("title", bean.getMsgtitle());
            intent.putExtra("content", bean.getMsgcontext());
            intent.putExtra("bean", bean);
            intent.putExtra("messageid", bean.getMsgid());
            startActivity(intent);
        } catch (Exception e) {
            Logger.errorWithTag(TAG, "pushdata: " + e.getMessage());
        }
    }

    /** One location from the location service, reported as USER_POSITION. */
    private void startLocation() {
        // Without a location service on the application, nothing is requested or reported.
        locationService = MyApplication.getSingleton().locationService;
        if (locationService == null) {
            return;
        }
        // One-shot: the listener unregisters itself and stops the service after the first
        // callback, whether or not a location came with it.
        locationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    mPresenter.reportLocation(bdLocation);
                }
                locationService.unregisterListener(this);
                locationService.stop();
            }
        };
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.buildDefaultOption());
        locationService.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the service here too, in case no location arrived before the screen closed.
        if (locationService != null && locationListener != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
        MyApplication.getSingleton().setMainActivity(false);
        super.onDestroy();
    }
}
