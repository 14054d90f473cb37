/*
 * Drives the settings screen: it loads saved preferences into the rows and switches, and writes
 * each change back to shared preferences under the same keys it reads. initView looks up the
 * views, registers click handlers and restores switch states, then calls initData to fill
 * subtitles and attach the remaining listeners. Clicks are routed through onClickView to web
 * pages, other screens, a dialog, cache clearing or a network version check. Logging out goes
 * through zhuxiao, which asks the presenter for a new tourist login; the success callback stores
 * the returned account data, broadcasts the logout and returns to the home tab.
 */
package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.TouristLoginPresenter;
import com.bytedance.bdtracker.TouristLoginPresenterImpl;
import com.bytedance.bdtracker.TouristLoginView;
import com.bytedance.bdtracker.DoneListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.PBECoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AutoCheckAPKVersionEntity;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.net.response.MineInfoResponse;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CacheManager;
import com.dorrilor.zgtt.utils.CalendarUtil;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.PermissionHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.UppdateAppDialog;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.xutils.http.RequestParams;

/**
 * Acts as the listener for the push switch only, since the reward and calendar switches get their
 * own anonymous listeners. It is also the presenter's view, so the tourist login started by
 * zhuxiao reports back through the TouristLoginView callbacks below.
 */
public class SettingActivity extends BaseActivity implements  OnCheckedChangeListener, TouristLoginView {

    private LinearLayout userInfoLayout;/*个人信息布局*/
    private LinearLayout pushNoticeLayout;/*推送设置*/
    private LinearLayout fontSizeLayout;/*正文字号设置*/
    private LinearLayout noWifiImageLayout;/*非Wifi网络图片设置*/
    private LinearLayout advicesUploadLayout;/*意见反馈*/
    private LinearLayout scoreAppLayout;/*给应用打分*/
    private LinearLayout privacyProtocolLayout;/*用户隐私协议*/
    private LinearLayout concealPolicyLayout;/*隐私权政策*/
    private LinearLayout aboutUsLayout;/*关于我们布局*/
    private LinearLayout writtenOffLayout;/*注销设置布局*/
    private TextView aboutUsSub;/*关于我们*/
    private TextView mobileText;
    private LinearLayout clearCacheLayout;/*清除缓存*/
    private LinearLayout checkUpdateLayout;/*检查版本更新*/
    private ImageView checkAppUpdateIcon;/*检查版本更新图标*/
    private ImageView userHeader;/*头像*/
    private TextView userNick, userCode;/*用户信息*/
    private SwitchCompat openNotifySwitch, calendarSwitch;/*推送开关、日历提醒开关*/
    private TextView fontSizeSub;/*字号设置子标题*/
    private TextView noWifiImageSub;/*非Wifi网络设置子标题*/
    private TextView clearCacheSub;/*清除缓存子标题*/
    private SwitchCompat jiangliSwitch;/*奖励提醒按钮*/
    private TextView checkAppUpdateSub;/*检查版本更新子标题*/

    private LinearLayout bindPhoneLayout;/*手机绑定布局*/
    private TextView bindPhoneText;/*手机绑定状态*/

    /**
     * Read from preferences in every onResume, so the value is current after returning from the
     * phone binding screen. 0 means no phone is bound, and any other value is treated as bound.
     */
    private int mobileBindState;
    private LinearLayout toolBarMenuLayout;
    private TextView mNavTitleView;

    private final String TAG = "SettingActivity";

    private TouristLoginPresenter mPresenter = null;

    /**
     * Index into the three choices of the non-WiFi image dialog. It is restored from
     * "no_wifi_setting_pos" in initView and is used to preselect the dialog's current choice.
     */
    private int noWifiSettingPos = 0;/*0:最佳效果(下载大图) 1:较省流量(智能下图) 2:极省流量(不下载图)*/
    /**
     * Mirrors the "open_notify_setting_pos" preference, which is 1 by default. onCheckedChanged
     * rewrites it and stores it each time the push switch changes.
     */
    private int openNotifyState = 1;/*0:关闭推送 1:打开推送*/

    private MineInfoResponse.DatasBean.UserInfoBean mUserInfoBean = null;


    /**
     * Appended to the version name in the update row's subtitle. Nothing in this class assigns it,
     * so the subtitle shows the bare version name.
     */
    private String versionSuffix = "";

    /**
     * Both calendar permissions are requested together, whether the reminder is being turned on or
     * off.
     */
    private String[] calendarPermissions = {
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };

    /**
     * Handles the result for both calendar requests. Request 8001 turns the reminder on and 8002
     * turns it off. The title string is the key used to find the reminder's events again, so
     * adding and removing stay matched.
     */
    PermissionHelper.PermissionCallback calendarPermissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onGranted(int requestCode) {
            if (requestCode == 8001){
                // Events with the same title are deleted before one is added, so turning the
                // reminder on repeatedly leaves a single event and not duplicates.
                CalendarUtil.deleteEventsByTitle(SettingActivity.this,getResources().getString(R.string.calendar_notice_title));
                CalendarUtil.addCalendarEvent(SettingActivity.this,getResources().getString(R.string.calendar_notice_title), getResources().getString(R.string.calendar_notice_content), getCalendarNoticeTime(), 0);
                SpUtils.put(MyApplication.getAppContext(),"sp_calendar_notice_state",true);
            } else if (requestCode == 8002){
                CalendarUtil.deleteEventsByTitle(SettingActivity.this,getResources().getString(R.string.calendar_notice_title));
                SpUtils.put(MyApplication.getAppContext(),"sp_calendar_notice_state",false);
            }
        }

        @Override
        public void onDenied(int requestCode) {
            // On denial the switch goes back to where it was before the tap. A denied 8001
            // (turning on) gives false, and a denied 8002 (turning off) gives true. The stored
            // state is left unchanged.
            calendarSwitch.setChecked(requestCode == 8002);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mPresenter = new TouristLoginPresenterImpl(this);
        initView();

        // Styles the status and navigation bars through the immersionBar object provided by
        // BaseActivity, with dark status bar icons on white.
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }




    private void initView() {

        // The user info is optional. When the extra is absent, initData skips the avatar, nickname
        // and code, and those views keep their layout defaults.
        mUserInfoBean = (MineInfoResponse.DatasBean.UserInfoBean) getIntent().getSerializableExtra("mUserInfoBean");
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        toolBarMenuLayout = findViewById(R.id.ll_tool_bar_menu1_layout);
        userInfoLayout = findViewById(R.id.ll_setting_user_info_layout);
        pushNoticeLayout = findViewById(R.id.ll_setting_receive_push_notice_layout);
        fontSizeLayout = findViewById(R.id.ll_setting_font_size_layout);
        noWifiImageLayout = findViewById(R.id.ll_setting_no_wifi_image_set);
        advicesUploadLayout = findViewById(R.id.ll_setting_advices_upload_layout);
        scoreAppLayout = findViewById(R.id.ll_setting_score_app_layout);
        privacyProtocolLayout = findViewById(R.id.ll_setting_privacy_protocol_layout);
        concealPolicyLayout = findViewById(R.id.ll_setting_conceal_policy_layout);
        aboutUsLayout = findViewById(R.id.ll_setting_about_us_layout);
        writtenOffLayout = findViewById(R.id.ll_setting_written_off_layout);
        aboutUsSub = findViewById(R.id.tv_about_us_sub);
        clearCacheLayout = findViewById(R.id.ll_setting_clear_cache_layout);
        checkUpdateLayout = findViewById(R.id.ll_setting_check_update_layout);
        jiangliSwitch = findViewById(R.id.swc_notify_jiangli);
        checkAppUpdateIcon = findViewById(R.id.image_check_app_update_ico);
        calendarSwitch = findViewById(R.id.swc_notify_calendar);
        userHeader = findViewById(R.id.image_setting_user_header);
        userNick = findViewById(R.id.tv_setting_user_nick);
        userCode = findViewById(R.id.tv_setting_user_code);
        mobileText = findViewById(R.id.tv_setting_mobile_text);
        bindPhoneLayout = findViewById(R.id.ll_bindPhone);
        bindPhoneText = findViewById(R.id.tv_bindPhone);

        openNotifySwitch = findViewById(R.id.swc_notify_open);
        fontSizeSub = findViewById(R.id.tv_setting_font_size_sub);
        noWifiImageSub = findViewById(R.id.tv_setting_no_wifi_image_set);
        clearCacheSub = findViewById(R.id.tv_setting_clear_chache_sub);
        checkAppUpdateSub = findViewById(R.id.tv_check_app_update_sub);
        Glide.with(this).load(
                R.drawable.ico_setting_check_update).asGif().into(
                checkAppUpdateIcon);
        mNavTitleView.setText("设置中心");
        // An empty default is passed to maskPhone when no mobile number has been stored.
        String mobile = SpUtils.getString(MyApplication.getAppContext(), "sp_user_mobile", "");
        mobileText.setText(CommonUtils.maskPhone(mobile));

        toolBarMenuLayout.setVisibility(View.VISIBLE);
        bindPhoneLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        pushNoticeLayout.setOnClickListener(this);
        fontSizeLayout.setOnClickListener(this);
        noWifiImageLayout.setOnClickListener(this);
        advicesUploadLayout.setOnClickListener(this);
        scoreAppLayout.setOnClickListener(this);
        privacyProtocolLayout.setOnClickListener(this);
        concealPolicyLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        writtenOffLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        toolBarMenuLayout.setOnClickListener(this);


        // The push listener is attached before initData sets the switch from the stored state. If
        // that state differs from the switch's initial state, onCheckedChanged fires and calls
        // openPush or closePush, then stores the same value again.
        openNotifySwitch.setOnCheckedChangeListener(this);
        noWifiSettingPos = SpUtils.get(MyApplication.getAppContext(), "no_wifi_setting_pos", 0);
        // The reward and calendar switches are set here, before their listeners exist in initData.
        // Restoring them therefore writes nothing and starts no permission request.
        jiangliSwitch.setChecked(SpUtils.get(MyApplication.getAppContext(), "sp_jiangli_tixing_", true));

        calendarSwitch.setChecked(SpUtils.get(MyApplication.getAppContext(), "sp_calendar_notice_state", false));

        initData();


    }

    private void initData() {
        if (mUserInfoBean != null) {
            // Loads the avatar as a bitmap so setResource can wrap it in a circular drawable. The
            // default header image is shown while loading and on error.
            Glide.with(this).load(mUserInfoBean.getHeadurl()).asBitmap().placeholder(R.drawable.ico_user_header_default).error(R.drawable.ico_user_header_default).into(new BitmapImageViewTarget(userHeader) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    roundedBitmapDrawable.setCircular(true);
                    userHeader.setImageDrawable(roundedBitmapDrawable);
                }

            });
            userCode.setText("编码:" + mUserInfoBean.getUsercode());
            userNick.setText(mUserInfoBean.getUsername());
        }

        openNotifyState = SpUtils.get(MyApplication.getAppContext(), "open_notify_setting_pos", 1);
        Logger.debugWithTag(TAG, "openNotifyBl = " + openNotifyState);
        // Any stored value other than 1 counts as off.
        if (openNotifyState == 1) {
            openNotifySwitch.setChecked(true);
        } else {
            openNotifySwitch.setChecked(false);
        }

        // A stored value outside 0 to 2 matches no case, so the subtitle keeps its layout text.
        switch (noWifiSettingPos) {
            case 0:
                /*最佳效果(下载大图)*/
                noWifiImageSub.setText("最佳效果(下载大图)");
                break;
            case 1:
                /*较省流量(智能下图)*/
                noWifiImageSub.setText("较省流量(智能下图)");
                break;
            case 2:
                /*极省流量(不下载图)*/
                noWifiImageSub.setText("极省流量(不下载图)");
                break;
        }

        // The default of 1 shows "中", and any value outside 0 to 3 also falls back to "中".
        int fontSize = SpUtils.get(MyApplication.getAppContext(), "font_size_setting", 1);
        Logger.debugWithTag(TAG, "saveFontSize = " + fontSize);
        switch (fontSize) {
            case 0:
                fontSizeSub.setText("小");
                break;
            case 1:
                fontSizeSub.setText("中");
                break;
            case 2:
                fontSizeSub.setText("大");
                break;
            case 3:
                fontSizeSub.setText("超大");
                break;
            default:
                fontSizeSub.setText("中");
                break;
        }

        // Cache size is measured once here. It is not refreshed afterwards except by the
        // clear-cache click, which sets "0B" directly.
        String cacheSize = CacheManager.getInstance().getCacheSize(SettingActivity.this);
        clearCacheSub.setText(cacheSize);

        aboutUsSub.setText(DeviceUtils.getAboutUsText(MyApplication.getSingleton()));

        checkAppUpdateSub.setText(DeviceUtils2.getVersionName() + versionSuffix);

        jiangliSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each change is stored at once; there is no confirm step, and nothing else
                // happens when this switch changes.
                SpUtils.put(MyApplication.getAppContext(), "sp_jiangli_tixing_", b);
            }
        });

        // Programmatic setChecked calls do not count as pressed, so onDenied resetting the switch
        // never starts another permission request. Only a tap by the user gets past this guard.
        calendarSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {//just the code you want (user pressed)
                    return;
                }
                if (b){
                    PermissionHelper.getInstance().requestPermissions(SettingActivity.this,8001,calendarPermissions,calendarPermissionCallback,"日历读写");
                }else {
                    PermissionHelper.getInstance().requestPermissions(SettingActivity.this,8002,calendarPermissions,calendarPermissionCallback,"日历读写");
                }
            }
        });
    }

    /**
     * Adds one day first and then fixes the time to 08:00:00.000, so the result is always on the
     * next calendar day. A call at 07:00 or at 23:30 both give 08:00 the following morning, in the
     * device's time zone.
     */
    private Long getCalendarNoticeTime(){
        /*提醒时间: 次日8点整*/
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded to PermissionHelper, which calls calendarPermissionCallback with
        // the matching 8001 or 8002 request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child activity that returns RESULT_OK with data
        // sets the font subtitle from its "fontSize" extra.
        if(resultCode == RESULT_OK&&data!=null){
            String fontSize = data.getStringExtra("fontSize");
            fontSizeSub.setText(fontSize);
        }
    }

    private void showNoWifiImageDialog() {
        /*非WiFi网络图片设置*/
        final String[] items = {"最佳效果(下载大图)", "较省流量(智能下图)", "极省流量(不下载图)"};
        // The dialog's items are in the same order as the subtitle texts in initData, so an index
        // saved here shows the same label the next time the screen opens.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("非WiFi网络流量");
        // A choice is stored, shown in the subtitle and preselected the next time.
        dialog.setSingleChoiceItems(items, noWifiSettingPos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                noWifiSettingPos = i;
                noWifiImageSub.setText(items[i]);
                SpUtils.put(MyApplication.getAppContext(), "no_wifi_setting_pos", i);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 版本检测
     *
     * @param context
     */
    private void requestAppUpdate(Context context) {
        // The spinner is cancelable, so the user may close it before the reply arrives. onFinished
        // therefore dismisses it only while it is still showing.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(true);
        dialog.setMessage("正在检查更新...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        AutoCheckAPKVersionEntity checkAPKVersionEntity = new AutoCheckAPKVersionEntity();
        checkAPKVersionEntity.setPos("setting");
        // The request body is the Gson JSON of a wrapper holding the "setting" position and the
        // current version name. It is sent as the "jdata" form field, with "opttype" selecting the
        // update check.
        BaseRequestEntity<AutoCheckAPKVersionEntity> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(checkAPKVersionEntity);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        String jdata = new com.google.gson.Gson().toJson(baseRequestEntity);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.setHeader("appsign","APP_SIGN_PLACEHOLDER");
        requestParams.addBodyParameter("opttype", "APP_CHECK_UPDATE");
        requestParams.addBodyParameter("jdata", jdata);
        Logger.errorWithTag(TAG, "检测版本: url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=APP_CHECK_UPDATE&jdata=" + jdata);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String ret) {
                Logger.errorWithTag(TAG, "检测版本获取成功:" + ret);
                CheckAPKVersionResponse checkAPKVersionResponse = new com.google.gson.Gson().fromJson(ret, new TypeToken<CheckAPKVersionResponse>() {
                }.getType());
                // A null response, or an "ok" reply without data, ends silently apart from the
                // spinner closing. A reply that is not "ok" shows the server's return message.
                if (checkAPKVersionResponse != null) {
                    if (checkAPKVersionResponse.getRet().equals("ok")) {
                        // Uses the version name in the request but the version code in the
                        // comparison below.
                        if (checkAPKVersionResponse.getDatas() != null) {
                            try {
                                // The server version is parsed as an integer and compared with the
                                // versionCode, not the version name. A server value of 57 against
                                // a local 56 shows the dialog. A non-numeric value throws and
                                // falls into the catch, which tells that the check failed.
                                if (Integer.parseInt(checkAPKVersionResponse.getDatas().getVersion()) > DeviceUtils2.getVersionCode()) {
                                    UppdateAppDialog dialogFragment = new UppdateAppDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("updateAppData", checkAPKVersionResponse.getDatas());
                                    dialogFragment.setArguments(bundle);
                                    // The dialog fragment is added only while the activity is
                                    // alive. commitAllowingStateLoss keeps the commit from
                                    // throwing if the state was already saved when the reply
                                    // arrived.
                                    if (!isFinishing()) {
                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.add(dialogFragment, "updateAppDialog");
                                        fragmentTransaction.commitAllowingStateLoss();
                                    }
                                } else {
                                    DeviceUtils2.showToast("当前已经是最新了!");
                                }
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                                DeviceUtils2.showToast("检测版本失败:" + ignore.getMessage());
                            }

                        }
                    } else {
                        DeviceUtils2.showToast("检测版本失败:" + checkAPKVersionResponse.getReturn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Network failures show the exception message in a toast; the spinner is still
                // closed by onFinished.
                DeviceUtils2.showToast("检测版本失败:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onClickView(View view) {
        // Each case matches one of the views given this activity as click listener in initView.
        // The push notice and feedback rows have empty cases and do nothing when tapped.
        switch (view.getId()) {
            case R.id.ll_tool_bar_menu1_layout:
                finish();
                break;
            case R.id.ll_setting_user_info_layout:
                /*用户信息*/
                String userinfoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", AppUrl.getDomain()) + "/jkd/weixin20/member/userinfo.action";
                ActivityNavigator.getInstance().openDoWebView(SettingActivity.this, userinfoUrl);

                break;
            case R.id.ll_setting_receive_push_notice_layout:
                /*接收推送通知*/

                break;
            case R.id.ll_setting_font_size_layout:
                /*字号设置*/
                ActivityNavigator.getInstance().openFontSettingActivity(this);
                break;
            case R.id.ll_setting_no_wifi_image_set:
                /*非Wifi网络图片设置*/
                showNoWifiImageDialog();
                break;
            case R.id.ll_setting_advices_upload_layout:
                /*意见反馈*/
                break;
            case R.id.ll_setting_score_app_layout:
                /*给应用打分*/
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(SettingActivity.this, "抱歉，你没有安装应用市场", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_setting_privacy_protocol_layout: {
                /*用户隐私协议*/
                String url = SpUtils.getString(MyApplication.getAppContext(),"sp_user_agreement_url","");
                // Both agreement links are opened only once a non-empty URL has been stored;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(url)){
                    ActivityNavigator.getInstance().openDoWebView(this,url);
                }
                break;
            }
            case R.id.ll_setting_conceal_policy_layout: {
                String url = SpUtils.getString(MyApplication.getAppContext(),"sp_conceal_policy_url","");
                if (!TextUtils.isEmpty(url)){
                    ActivityNavigator.getInstance().openDoWebView(this,url);
                }
                break;
            }
            case R.id.ll_setting_about_us_layout:
                /*关于我们介绍页面*/
                String aboutUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_domin_host", AppUrl.getDomain()) + "/jkd/weixin20/member/about.action";
                ActivityNavigator.getInstance().openDoWebView(SettingActivity.this, aboutUrl);
                break;
            case R.id.ll_setting_written_off_layout:
                //注销设置
                ActivityNavigator.getInstance().openWrittenOffActivity(SettingActivity.this);
                break;
            case R.id.ll_setting_clear_cache_layout:
                /*清除缓存*/
                CacheManager.getInstance().clearCache(this);
                // The subtitle is set to "0B" directly, without measuring the cache again after
                // clearing.
                clearCacheSub.setText("0B");
                DeviceUtils2.showToast("清理缓存成功!手机内存又增大啦!快去浏览更多的文章分享吧~");
                break;
            case R.id.ll_setting_check_update_layout:
                /*检查更新*/
                requestAppUpdate(this);
                break;

            case R.id.ll_bindPhone:
                /*绑定手机*/
                if (mobileBindState == 0) {
                    startActivity(new Intent(this, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 1).putExtra("isshow", false));
                } else {
                    startActivity(new Intent(this, BindPhoneActivity.class).putExtra("flag", 0).putExtra("update", 0).putExtra("isshow", false));
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each change calls openPush or closePush on the application and stores 1 or 0 under the
        // key that initData reads back.
        if (isChecked) {
            Logger.debugWithTag(TAG, "打开了推送");
            openNotifyState = 1;
            MyApplication.getSingleton().openPush();
        } else {
            Logger.debugWithTag(TAG, "关闭了推送");
            openNotifyState = 0;
            MyApplication.getSingleton().closePush();
        }
        SpUtils.put(MyApplication.getAppContext(), "open_notify_setting_pos", openNotifyState);
    }

    public void zhuxiao(View view) {
        // The stored user name is cleared first, so the read on the next lines returns the cleared
        // value, and that is what the tourist login receives.
        SpUtils.putString(MyApplication.getAppContext(), "username", "");
        String szlmDid = SpUtils.getString(MyApplication.getAppContext(), "sp_szlm_did", "");
        String userName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        String phoneId = DeviceUtils2.getAndroidId(MyApplication.getAppContext());
        String userId = SpUtils.getString(MyApplication.getSingleton(), "sp_user_master_id", "");
        String deviceToken = UTDevice.getUtdid(this);
        String mOutprofit = DeviceUtils.getOutProfit(MyApplication.getAppContext());
        Logger.errorWithTag(TAG, "zhuxiao() mOutprofit: " + mOutprofit);
        // An empty profit value, or one longer than 80 characters, is sent as an empty string. A
        // value of up to 80 characters is passed through unchanged.
        if (TextUtils.isEmpty(mOutprofit)) {
            mOutprofit = "";
        } else {
            if (mOutprofit.length() > 80) {
                mOutprofit = "";
            }
        }
        // Session cookies are removed right after the login request is started, not when its
        // result arrives. With no presenter, neither step runs.
        if (mPresenter != null) {
            mPresenter.touristLogin(userName, "1", szlmDid, phoneId, userId, mOutprofit, deviceToken);
            CookieManager.getInstance().removeSessionCookie();
        }
    }

    /**
     * Left empty, so presenter messages aimed at this view are not shown.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getTouristsUserIDSuc(TouristsLoginResponseEntity resultDatasBean) {
        // Runs only when the reply carries a non-empty openid. Otherwise nothing is stored, and
        // the screen stays as it is.
        if (resultDatasBean != null && resultDatasBean.getOpenid() != null && !"".equals(resultDatasBean.getOpenid())) {
            // If URL decoding or decryption throws, the exception is printed and the token saved
            // below is this initial value.
            String sessionKey = "";
            try {
                /*skey 经过两次 URL 解码后再解密*/
                sessionKey = PBECoder.decode(CommonUtils.urlDecode(CommonUtils.urlDecode(resultDatasBean.getSkey())), resultDatasBean.getOpenid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.infoWithTag("------>>>>", "getTouristsUserIDSuc: 解密之后 == " + (TextUtils.isEmpty(sessionKey) ? "" : "***"));

            // These preference writes replace the logged-out account's values with the tourist
            // account's, under the keys other screens read.
            SpUtils.put(MyApplication.getAppContext(), "is_tourists", resultDatasBean.getYk());
            SpUtils.put(MyApplication.getAppContext(), "sp_show_search_flag", resultDatasBean.getShowSearchFlag());
            SpUtils.put(MyApplication.getAppContext(), "s_hide_baidu_js_icon", resultDatasBean.getResource().getBaiduShopCart());
            SpUtils.putString(MyApplication.getAppContext(), "username", resultDatasBean.getOpenid());
            SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", sessionKey);
            SpUtils.put(MyApplication.getAppContext(), "sp_user_share_type_key", resultDatasBean.getShare());
            SpUtils.put(MyApplication.getAppContext(), "user_leve", resultDatasBean.getUserlevel());
            Logger.error("------获取游客ID成功------" + "getTouristsUserIDSuc");

            // New-user activity settings come from the reply's resource block and are stored
            // alongside the account data.
            int show_active = resultDatasBean.getResource().getShow_active();
            int active_count = resultDatasBean.getResource().getActive_count();
            int read_count = resultDatasBean.getResource().getRead_count();
            String active_url = resultDatasBean.getResource().getActive_url();

            SpUtils.put(MyApplication.getAppContext(), "sp_new_user_show_active", show_active);
            SpUtils.put(MyApplication.getAppContext(), "sp_new_user_active_count", active_count);
            SpUtils.put(MyApplication.getAppContext(), "sp_new_user_read_count", read_count);
            SpUtils.putString(MyApplication.getAppContext(), "sp_new_user_active_url", active_url);

            MobclickAgent.onProfileSignOff();

            // Two local broadcasts tell other components about the logout and the reset of the
            // new-user progress value.
            LocalBroadcastSender.sendAction(SettingActivity.this, "act_user_zhuxiao_");
            LocalBroadcastSender.sendAction(SettingActivity.this, "act_new_user_tx_progress_logout_reset_value");
            // Opens the home tab only after the required data has been fetched, and only once the
            // fetch reports done.
            MustDataConfigHelper.fetchMustDataWithCallback(SettingActivity.this, new DoneListener() {
                @Override
                public void onDone() {
                    ActivityNavigator.getInstance().openHomeTab(SettingActivity.this);
                }
            });

        }

    }

    /**
     * The failure and finish callbacks are empty, so a failed tourist login leaves the screen
     * unchanged with no message.
     */
    @Override
    public void getTouristsUserIdFail() {

    }

    @Override
    public void getTouristsUserIdFailShowRtnMsg(String msg) {

    }

    @Override
    public void getTouristsUserIdFinished() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.infoWithTag("MainActivity","设置页面onDestroy: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the "SettingPage" analytics page that onResume starts, so each visit is recorded as
        // one start and end pair.
        MobclickAgent.onPageEnd("SettingPage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingPage");
        // Re-reads the binding state each time the screen returns to the front, so the row label
        // and the click branch match any change made on the binding screen.
        mobileBindState = SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
        if (mobileBindState == 0) {
            bindPhoneText.setText("手机绑定");
        } else {
            bindPhoneText.setText("手机换绑");
        }
    }
}
