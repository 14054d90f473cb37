/*
 * Drives the login screen, which offers WeChat login and phone login and keeps a wave animation
 * running while visible. Taps reach onClickView. Phone login goes either to
 * VerifyPasswordLoginActivity or through OneKeyLoginManager; on success it ends in
 * requestPhoneLogin, which posts the returned token to the server and writes the user's profile,
 * token and config into SpUtils preferences. The screen closes itself through the local broadcast
 * "act_close_login_activity_", which onCreate registers and onSafeReceive handles. Pressing back
 * opens the main activity through ActivityNavigator. The class registers with EventBus in onStart
 * and unregisters in onDestroy.
 */
package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.PBECoder;
import com.bytedance.bdtracker.zn;
import com.bytedance.bdtracker.zo;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.VerifiedMobileRequest;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.OneKeyLoginHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.WaveButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Passes itself as the click listener in initView, so BaseActivity must implement
 * View.OnClickListener; onClickView holds the click handling.
 */
public class LoginActivity extends BaseActivity {
    WaveButton waveView;
    private LinearLayout wxLoginLayout;
    private TextView phoneLoginView;
    /**
     * Filled in onCreate from the "app_auth_code" preference, with an empty stored value replaced
     * by "0".
     */
    private String APPAUTHCODE;
    /**
     * Wall-clock time of onCreate; onKeyDown measures the 800 ms back-press guard from it.
     */
    private long launchTime = 0;
    /**
     * The only request code onRequestPermissionsResult reacts to; results for any other code are
     * ignored.
     */
    private final int permissionRequestCode = 0x01;
    private String[] requiredPermissions = new String[]{
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // A cancelled request delivers empty arrays, and mismatched arrays would break the
            // shared index i, so either case skips the loop.
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                for (int i = 0; i < grantResults.length; i++) {
                    // -1 is the platform's PackageManager.PERMISSION_DENIED value.
                    if (grantResults[i] == -1) {
                        // Write-storage denial gets its own explanatory message. Every other
                        // denied permission gets the generic message, which includes the full
                        // permission string.
                        if (permissions[i].contains("WRITE_EXTERNAL_STORAGE")) {
                            DeviceUtils2.showToast("为了给您提供更好的服务，请允许中国头条app使用手机存储权限");
                        } else {
                            DeviceUtils2.showToast("我们需要" + permissions[i] + "权限");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f).init();


        // Recorded before any input can arrive, so onKeyDown can ignore back presses in the first
        // 800 ms.
        launchTime = System.currentTimeMillis();

        // The same action string is handled in onSafeReceive. requestPhoneLogin passes it to LocalBroadcastSender.sendAction
        // after a successful login.
        regBroadcastRecv("act_close_login_activity_");


        // From API 21 the status bar is drawn transparent and the layout extends under it. On API
        // 19–20 only the translucent-status flag is available. Below 19 the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            //透明状态栏，内容延伸到状态栏下
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19以上
            // 沉浸式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // A missing preference comes back as "", which the next check turns into "0". onKeyDown
        // reads the raw preference separately, so it can still pass "".
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");

        if (APPAUTHCODE.equals("")){
            APPAUTHCODE = "0";
        }

        // Reports to the application singleton that the activity in front is not the main
        // activity.
        MyApplication.getSingleton().setMainActivity(false);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // onStart runs again each time the activity returns to the foreground, and EventBus
            // rejects a second registration of the same subscriber. Any exception from registering
            // is printed and otherwise ignored.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("WxLoginPage"); //手动统计页面
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WxLoginPage"); // 手动统计页面结束
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the wave animation while the activity is hidden. onRestart starts it again, and
        // initView starts it the first time.
        waveView.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        waveView.start();
    }

    private void initView() {
        // Configures a filled red wave with a 5000 ms cycle and a decelerating interpolator, then
        // starts it.
        waveView = findViewById(R.id.wave_view);
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(Color.RED);
        waveView.setInterpolator(new LinearOutSlowInInterpolator());
        waveView.start();

        wxLoginLayout = (LinearLayout) findViewById(R.id.ll_login_wx);
        phoneLoginView = (TextView) findViewById(R.id.ll_login_phone);

        wxLoginLayout.setOnClickListener(this);
        phoneLoginView.setOnClickListener(this);

        // prepareContext has an empty body, so this call has no effect.
        prepareContext(this);
    }

    @Override
    protected void onClickView(View v) {
        // Phone login takes one of three routes. If "sp_new_device" is 1, it always opens
        // VerifyPasswordLoginActivity; requestPhoneLogin resets that flag to 0 after a successful
        // login. Otherwise, if "sp_phone_login_no_password" is true, it takes the
        // OneKeyLoginManager route. Otherwise it opens VerifyPasswordLoginActivity.
        switch (v.getId()) {
            case R.id.ll_login_phone:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_new_device", 0) == 1) {
                    startActivity(new Intent(this, VerifyPasswordLoginActivity.class));
                } else {
                    if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_phone_login_no_password", false)) {
                        // The first listener's body is empty. The second logs the integer it gets
                        // and branches on it: 1000 passes the string to requestPhoneLogin, 1011
                        // does nothing, and every other value, 1013 included, opens
                        // VerifyPasswordLoginActivity.
                        OneKeyLoginManager.getInstance().a(true, new zo() {
                                    @Override
                                    public void n(int i, String s) {
                                    }
                                },
                                new zn() {
                                    @Override
                                    public void m(int i, String s) {
                                        Logger.infoWithTag("getOneKeyLoginStatus", String.valueOf(i));
                                        if (i == 1000) {
                                            requestPhoneLogin(s);
                                        } else if (i == 1011) {
                                        } else if (i == 1013) {
                                            startActivity(new Intent(LoginActivity.this, VerifyPasswordLoginActivity.class));
                                        } else {
                                            startActivity(new Intent(LoginActivity.this, VerifyPasswordLoginActivity.class));
                                        }
                                    }
                                });
                        // The UI config is built by OneKeyLoginHelper with a callback that also
                        // opens VerifyPasswordLoginActivity.
                        OneKeyLoginManager.getInstance().a(OneKeyLoginHelper.createUiConfig(getApplicationContext(), new OneKeyLoginHelper.OneKeyLoginCallback() {
                            @Override
                            public void callback() {
                                startActivity(new Intent(LoginActivity.this, VerifyPasswordLoginActivity.class));
                            }
                        }));
                    } else {
                        startActivity(new Intent(this, VerifyPasswordLoginActivity.class));
                    }
                }

                break;
            case R.id.ll_login_wx:
                // 微信登录
                if (DeviceUtils2.isPackageInstalled("com.tencent.mm")) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "carjob_wx_login";
                    MyApplication.mWXApi.sendReq(req);
                    DeviceUtils2.showToast("正在启动微信...");
                } else {
                    DeviceUtils2.showToast("请先安装微信客户端");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so a back press in the first 800 ms neither
            // navigates nor closes the screen.
            if (System.currentTimeMillis() - launchTime < 800) {
                return true;
            }


            // This local shadows the field and is read unchanged, so an empty preference is passed
            // to openMainActivity as "".
            String APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
            ActivityNavigator.getInstance().openMainActivity(this,APPAUTHCODE);
        }
        // For later back presses the main activity is opened first, and then the default back
        // handling runs, which normally finishes this activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Mirrors the guarded registration in onStart, so a subscriber that was never
            // registered is not unregistered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debugWithTag("LoginActivity", "onDestroy: ");

        Logger.errorWithTag("LoginActivity", "登录页面关闭了");
    }

    public void prepareContext(Context context) {
    }

    @Override
    public boolean isSlideable() {
        return false;
    }


    /**
     * The public (View) signature fits the layout's android:onClick attribute. The agreement URL
     * comes from preferences, and an empty value makes the tap do nothing.
     */
    public void toXieYi(View v) {
        String mURL_XY = SpUtils.getString(MyApplication.getAppContext(), "sp_user_agreement_url", "");
        if (!TextUtils.isEmpty(mURL_XY)) {
            ActivityNavigator.getInstance().openDoWebView(this, mURL_XY);
        }
    }

    /**
     * Works like toXieYi but reads the privacy-policy URL preference.
     */
    public void toZhengCe(View v) {
        String mURL_XY = SpUtils.getString(MyApplication.getAppContext(), "sp_conceal_policy_url", "");
        if (!TextUtils.isEmpty(mURL_XY)) {
            ActivityNavigator.getInstance().openDoWebView(this, mURL_XY);
        }
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (action.equals("act_close_login_activity_")) {
            LoginActivity.this.finish();
            Logger.infoWithTag(TAG, "onSafeReceive: 关闭了登录...");
        }
    }


    private long lastClickTime = 0;

    /**
     * Reads "token" from the payload JSON object and wraps it in a VerifiedMobileRequest. The
     * request is serialized with Gson and posted as the form field "jsondata" to the host plus
     * "login/localMobileLogin.action". If building the request throws, for example because the
     * payload is not a JSON object, the exception is only logged and the user sees no message.
     */
    public void requestPhoneLogin(String payload) {
        try {
            String token = JSONObject.parseObject(payload).getString("token");

            VerifiedMobileRequest verifiedMobileRequest = new VerifiedMobileRequest();
            verifiedMobileRequest.setShanyantoken(token);
            Gson mGson = new Gson();
            final String jsondata = mGson.toJson(verifiedMobileRequest);

            String url = AppUrl.getHOST() + "login/localMobileLogin.action";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("jsondata", jsondata);
            // The HTTP call returns at once. The rest of the login runs in these callbacks once
            // the response arrives.
            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    Logger.errorWithTag("TTT", "绑定手机号:成功");
                    // Gson returns null for an empty body, which leads to the generic "登录失败" toast
                    // further down.
                    LoginResponse loginResponse = new Gson().fromJson(result, LoginResponse.class);

                    if (loginResponse != null) {

                        // Only a "ok" value in ret counts as success; any other value shows the
                        // server's rtn_msg text.
                        if (loginResponse.getRet().equals("ok")) {

                            String mSkey = "";

                            try {
                                // The skey is URL-decoded twice and then passed to PBECoder.decode
                                // together with the openid. If any of these steps throws, the
                                // login is reported as failed and nothing below is stored.
                                mSkey = PBECoder.decode(CommonUtils.urlDecode(CommonUtils.urlDecode("" + loginResponse.getData().getSkey())), "" + loginResponse.getData().getOpenid());
                            } catch (Exception e) {
                                e.printStackTrace();
                                DeviceUtils2.showToast("登录失败");
                                return;
                            }


                            // box_time is in minutes and converted to milliseconds. For example, 3
                            // becomes 3 × 60 × 1000 = 180000. The same value is written as both
                            // the remaining time and the total, so the countdown starts full.
                            int box_time = loginResponse.getData().getBox_time() * 60 * 1000;
                            SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", box_time);
                            SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", box_time);

                            int show_active = loginResponse.getData().getShow_active();
                            int active_count = loginResponse.getData().getActive_count();
                            int read_count = loginResponse.getData().getRead_count();

                            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", show_active);
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", active_count);
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", read_count);

                            // Concatenating with "" turns a null field into the four-letter string
                            // "null", which is what gets stored, not an empty value.
                            String headImageUrl = "" + loginResponse.getData().getHeadimageurl();
                            String userName = "" + loginResponse.getData().getUsername();
                            String userCode = "" + loginResponse.getData().getUsercode();
                            String province = "" + loginResponse.getData().getProvince();
                            String city = "" + loginResponse.getData().getCity();
                            String mobile = "" + loginResponse.getData().getMobile();
                            int sex = loginResponse.getData().getSex();// 性别


                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", mobile);

                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_header_url", headImageUrl);
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_name", userName);
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_code", userCode);
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_province", province);
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_city", city);
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_sex", sex);
                            MyApplication.setUSER_SEX(sex + "");//用户性别

                            // 百度极速版
                            if (loginResponse.getData().getBdjssdkId() != null && !"".equals(loginResponse.getData().getBdjssdkId())) {
                                SpUtils.putString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", loginResponse.getData().getBdjssdkId());
                            }

                            if (loginResponse.getData().getHy_url() != null && !"".equals(loginResponse.getData().getHy_url())) {
                                SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_oss_url", loginResponse.getData().getHy_url());
                            }
                            if (loginResponse.getData().getHy_bucket() != null && !"".equals(loginResponse.getData().getHy_bucket())) {
                                SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_bucket_name", loginResponse.getData().getHy_bucket());
                            }

                            // 分润配置信息
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showincome", "" + loginResponse.getData().getProfit_showincome());
                            // Each profit value is stored as its string form through
                            // concatenation, whatever its declared type.
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showtx", "" + loginResponse.getData().getProfit_showtx());
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_qrcode", "" + loginResponse.getData().getProfit_qrcode());
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", "" + loginResponse.getData().getProfit_bindmobile());
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_marketcomment", "" + loginResponse.getData().getProfit_marketcomment());
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_shareart", "" + loginResponse.getData().getProfit_shareart());
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_pushart", "" + loginResponse.getData().getProfit_pushart());
                            SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_guideshare", "" + loginResponse.getData().getProfit_guideshare());

                            SpUtils.putInt(MyApplication.getAppContext(), "sp_coin_rate", loginResponse.getData().getRate());

                            // 广告展示数
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_render_advert_number", loginResponse.getData().getRender_advert_num());

                            // The decoded skey becomes the stored request token. Resetting
                            // "sp_new_device" to 0 makes the next phone-login tap skip the first
                            // branch of onClickView.
                            SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", mSkey);
                            SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", 1);
                            SpUtils.putInt(MyApplication.getSingleton(), "sp_new_device", 0);
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_one_money", loginResponse.getData().getPaytypereward());
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_new_register", loginResponse.getData().getNovice());
                            // Marks the session with the is_tourists flag, keys "username" to the
                            // openid and "phone_token" to the user code, and clears the stored
                            // password.
                            SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", 1);//游客登录标志
                            SpUtils.putString(MyApplication.getAppContext(), "username", loginResponse.getData().getOpenid());// openid
                            SpUtils.putString(MyApplication.getAppContext(), "phone_token", loginResponse.getData().getUsercode());
                            SpUtils.putString(MyApplication.getAppContext(), "password", "");
                            SpUtils.putString(MyApplication.getAppContext(), "umeng_share_id", loginResponse.getData().getUmengShareId());// 友盟统计id


                            TouristsLoginResponseEntity.MomentsShareDate mMomentsShareDate = loginResponse.getData().getMomentsShareDate();
                            // The share data is serialized back to JSON. Gson writes a null object
                            // as the string "null".
                            SpUtils.putString(MyApplication.getAppContext(), "sp_pyq_data", new Gson().toJson(mMomentsShareDate));//朋友圈分享数据


                            // 手机号绑定的标记
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", loginResponse.getData().getIsmobile());
                            Logger.errorWithTag("手机号登陆", "" + "onSuccess: =是否绑定了手机号===================================" + loginResponse.getData().getIsmobile());


                            // 友盟统计用户
                            MobclickAgent.onProfileSignIn("phone", loginResponse.getData().getOpenid());

                            // Every preference above is written before these broadcasts. The first
                            // is the action this activity registered in onCreate, so onSafeReceive
                            // finishes it.
                            LocalBroadcastSender.sendAction(mContext, "act_close_login_activity_");//关闭登录界面
                            LocalBroadcastSender.sendAction(mContext, "act_refresh_share");//刷新分享


                            // 请求启动接口
                            MustDataConfigHelper.fetchMustData(LoginActivity.this, true);

                        } else {
                            DeviceUtils2.showToast("" + loginResponse.getRtn_msg());
                        }

                    } else {
                        DeviceUtils2.showToast("登录失败");
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // A network or transport failure is shown to the user together with the
                    // exception's message.
                    DeviceUtils2.showToast("登录失败:" + ex.getMessage());
                }

                @Override
                public void onFinished() {
                }
            });

        } catch (Exception e) {
            // Only request-building failures reach this catch. Failures inside the asynchronous
            // callbacks are handled in onSuccess and onFailed.
            Logger.infoWithTag("LoginActivity", e.toString());
        }
    }


}
