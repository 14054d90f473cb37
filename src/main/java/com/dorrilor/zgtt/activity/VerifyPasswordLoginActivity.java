/*
 * Runs the phone login screen that uses an SMS code: the user enters an 11-digit number, requests
 * a code, and the login itself is passed to a LoginPresenter, which reports back through the
 * LoginView methods (loading dialog, toasts, success). Two text watchers keep the login button
 * enabled only while the number and the code both have the needed length. A hidden panel opens
 * after five quick taps and a pass code on a debuggable build, and lets the user pick a server
 * environment kept in shared preferences that applies after a full restart. A 60-second countdown
 * throttles resends, and a local broadcast closes the screen.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.bdtracker.LoginPresenter;
import com.bytedance.bdtracker.LoginView;
import com.bytedance.bdtracker.PhoneLoginPresenter;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.PhoneLoginRequestEntity;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.utils.AppHelper;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import org.xutils.http.RequestParams;

/**
 * Implements LoginView so the presenter created in initView can drive this screen's dialog, toasts
 * and success handling.
 */
public class VerifyPasswordLoginActivity extends BaseActivity implements LoginView {

    private final String TAG = "VerifyPasswordLogin";
    private EditText phoneInput;
    /**
     * 发送验证码按钮
     */
    private TextView sendCodeView;
    /**
     * 输入的验证码
     */
    private EditText codeInput;

    private Button passwordButton;
    private Button loginButton;
    private String phoneNumber;
    private String verifyCode;
    private LoginPresenter loginPresenter;
    /**
     * Sequence number sent with each SMS request; it starts at 1 and goes up by one after every
     * request is queued, whatever the outcome.
     */
    private int requestNum = 1;
    private ProgressDialog progressDialog = null;
    private LinearLayout clickEnvLayout, anhaoLayout;
    private LinearLayout environmentLayout, inputEnvLayout;
    private TextView releaseEnvView, testEnvView, onlyEnvView, inputEnvView, anhaoConfirmView;
    private EditText inputEnvEdit, anhaoEdit;
    private Button inputEnvButton;
    //倒计时
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // The timer runs 60000 ms in 1000 ms steps, and integer division gives whole seconds, e.g.
        // 59999 / 1000 = 59, so the label reads "59秒后可重发".
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeView.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // Re-enables the send view that was disabled when the server accepted the code
            // request.
            sendCodeView.setEnabled(true);
            sendCodeView.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_password_login);
        // Styles the status and navigation bars through the immersionBar helper from BaseActivity.
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private void initView() {
        // Registers for the close action handled in onSafeReceive, so another screen can close
        // this one.
        regBroadcastRecv("act_close_bindactivity");
        phoneInput = findViewById(R.id.bind_phone_number_input);
        sendCodeView = findViewById(R.id.bind_phone_send_code);
        codeInput = findViewById(R.id.bind_phone_code_input);
        passwordButton = findViewById(R.id.password_but);
        loginButton = findViewById(R.id.ll_phone_login_btn);
        sendCodeView.setOnClickListener(this);
        passwordButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // The presenter keeps this activity as its view and calls back into showLoading,
        // hideLoading, showToast and onLoginSuccess.
        loginPresenter = new PhoneLoginPresenter(this);

        clickEnvLayout = findViewById(R.id.ll_clickEnvironment);
        anhaoLayout = findViewById(R.id.ll_anhao);
        clickEnvLayout.setOnClickListener(this);
        environmentLayout = findViewById(R.id.ll_environment);
        releaseEnvView = findViewById(R.id.tv_environmentRelease);
        testEnvView = findViewById(R.id.tv_environmentTest);
        onlyEnvView = findViewById(R.id.tv_environmentOnly);
        inputEnvView = findViewById(R.id.tv_environmentInput);
        inputEnvLayout = findViewById(R.id.ll_environmentInput);
        inputEnvEdit = findViewById(R.id.et_environmentInput);
        inputEnvButton = findViewById(R.id.btn_environmentInput);
        anhaoConfirmView = findViewById(R.id.tv_anhaoConfirm);
        anhaoEdit = findViewById(R.id.et_enterAnhao);
        releaseEnvView.setOnClickListener(this);
        testEnvView.setOnClickListener(this);
        onlyEnvView.setOnClickListener(this);
        anhaoConfirmView.setOnClickListener(this);
        inputEnvView.setOnClickListener(this);
        inputEnvButton.setOnClickListener(this);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.e("onTextChanged:" + s.toString());
                Logger.e("onTextChanged:" + s.length());
                // Login is enabled only when the raw number has exactly 11 characters and the
                // trimmed code has at least 6, e.g. typing the 11th digit while the code is
                // "123456" enables it.
                if (s.length() == 11) {
                    if (codeInput.getText().toString().trim().length() < 6) {
                        loginButton.setEnabled(false);
                    } else {
                        loginButton.setEnabled(true);
                    }
                } else {
                    loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher: a code of 6 or more characters enables login only if
                // the trimmed number has at least 11 characters.
                if (s.length() > 5) {
                    if (phoneInput.getText().toString().trim().length() < 11) {
                        loginButton.setEnabled(false);
                    } else {
                        loginButton.setEnabled(true);
                    }
                } else {
                    loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(String phoneNumber) {
        // The request carries only the phone number; the other two fields are empty, the code type
        // is 3 and the current sequence number is attached.
        PhoneLoginRequestEntity phoneLoginRequestEntity = new PhoneLoginRequestEntity(phoneNumber, "", "");
        phoneLoginRequestEntity.setCode_type(3);
        phoneLoginRequestEntity.setRequestNum(requestNum);
        BaseRequestEntity baseRequestEntity = new BaseRequestEntity();
        baseRequestEntity.setPars(phoneLoginRequestEntity);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        // The entity is wrapped with the app version, serialized to JSON and posted as the jdata
        // form field next to opttype MOBILE_CODE.
        String json = new Gson().toJson(baseRequestEntity);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.setHeader("appsign", "APP_SIGN_PLACEHOLDER");
        requestParams.addBodyParameter("opttype", "MOBILE_CODE");
        requestParams.addBodyParameter("jdata", json);
        // The request is asynchronous, so the callbacks below run later, after requestNum has
        // already been incremented.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.e(TAG, "获取短信验证码 result = " + result);
                try {
                    CommonObjResp commonObjResp = new Gson().fromJson(result, CommonObjResp.class);
                    if (commonObjResp != null) {
                        // Only a ret of "ok" starts the countdown and locks the send view; any
                        // other ret shows the server's return_msg.
                        if (commonObjResp.ret.equals("ok")) {
                            AppHelper.showToast(mContext, "发送短信成功");
                            countDownTimer.start();
                            sendCodeView.setEnabled(false);
                        } else {
                            AppHelper.showToast(mContext, "" + commonObjResp.return_msg);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    Logger.e("验证码json解析失败:" + e.getMessage());
                    AppHelper.showToast(mContext, "获取短信验证码失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.i(TAG, "获取短信验证码失败ex = " + ex.getMessage());
                AppHelper.showToast(mContext, "获取短信验证码失败");
            }

            @Override
            public void onFinished() {
            }
        });
        // Incremented as soon as the request is queued, before any response arrives.
        requestNum++;
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_environmentInput : //自定义环境
                inputEnvLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_environmentInput : //点击应用按钮
                if (!TextUtils.isEmpty(inputEnvEdit.getText().toString())) {
                    // Saves the typed domain as a custom address; the toast notes it applies only
                    // after the app fully exits.
                    SpUtils.putString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", inputEnvEdit.getText().toString());
                    Toast.makeText(mContext, "自定义地址设置成功,完全退出app生效！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "自定义地址为空！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_environmentTest : //测试环境
                switchEnvironment(1);
                break;
            case R.id.tv_environmentOnly :
                switchEnvironment(2);
                break;
            case R.id.tv_environmentRelease : //正式环境
                switchEnvironment(0);
                break;
            case R.id.tv_anhaoConfirm :
                verifySecretCode(anhaoEdit.getText().toString());
                break;
            case R.id.password_but:
                // Switches to the other login screen and finishes this one so it does not stay on
                // the back stack.
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
                break;
            case R.id.ll_clickEnvironment :  //解锁环境、暗号
                unlockEnvironment();
                break;
            case R.id.bind_phone_send_code:
                // The number is checked untrimmed here, so surrounding spaces make an otherwise
                // valid 11-digit number fail the length check.
                String phoneNumber1 = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phoneNumber1)) {
                    AppHelper.showToast(mContext, "请输入手机号");
                    return;
                }
                if (phoneNumber1.length() != 11) {
                    DeviceUtils2.showToast("输入的手机号不正确");
                    return;
                }
                sendSmsCode(phoneNumber1);
                break;
            case R.id.ll_phone_login_btn:
                phoneNumber = phoneInput.getText().toString().trim();
                verifyCode = codeInput.getText().toString().trim();
                // The presenter performs the login; results come back through the LoginView
                // callbacks.
                loginPresenter.loginByPhoneAlternate(phoneNumber, verifyCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen directly.
        finish();
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (action.equals("act_close_bindactivity")) {
            // The close is delayed 500 ms and happens only when the base class handler exists.
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and cancels the countdown so onTick and onFinish no longer touch this
        // screen's views.
        HideSoftKeyBoard(VerifyPasswordLoginActivity.this);
        countDownTimer.cancel();
    }

    /**
     * 收起软件盘
     */
    public void HideSoftKeyBoard(Activity activity) {
        // Both branches hide the keyboard the same way; any exception, such as no view having
        // focus, is logged and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                Logger.i("DialogFragment", "HideSoftKeyBoard: true -----");
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                Logger.i("DialogFragment", "HideSoftKeyBoard: false ----- ");
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            Logger.i("DialogFragment", "HideSoftKeyBoard: ex = " + ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        // Ends the analytics page session that onResume opened, so the pair brackets each visible
        // period.
        super.onPause();
        //友盟页面统计-结束
        MobclickAgent.onPageEnd("VerifyPasswordLoginPage");//统计页面

    }

    @Override
    protected void onResume() {
        // Starts the analytics page session under the same name that onPause ends.
        super.onResume();
        //友盟页面统计-开始
        MobclickAgent.onPageStart("VerifyPasswordLoginPage");//统计页面
    }

    @Override
    public void onLoginSuccess() {
        // Tells other screens to close the login flow and refresh sharing data, then loads the
        // data the app needs after login.
        LocalBroadcastSender.sendAction(mContext, "act_close_login_activity_");
        LocalBroadcastSender.sendAction(mContext, "act_refresh_share");
        MustDataConfigHelper.fetchMustData(this, true);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; it can be cancelled by the user, and hideLoading
        // dismisses it only while it is showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在登录...");
            progressDialog.setTitle("提示");
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String info) {
        DeviceUtils2.showToast(info);
    }

    /**
     * Holds the times of the last five taps on the hidden area, oldest first; it is null until the
     * first tap and after each unlock.
     */
    long[] tapTimestamps;
    private void unlockEnvironment() {
        if (tapTimestamps == null) {
            tapTimestamps = new long[5];
        }
        // Shifts every time one slot left, dropping the oldest, and writes the newest into the
        // last slot. Slots start at 0, so the first four taps never unlock; the fifth unlocks only
        // if it comes within 1000 ms of the tap four earlier.
        System.arraycopy(tapTimestamps, 1,
                tapTimestamps, 0, tapTimestamps.length - 1);
        tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - tapTimestamps[0] <= 1000) {
            // Resetting to null means a further unlock needs five fresh taps.
            tapTimestamps = null;
            anhaoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Choosing a fixed environment clears any custom domain so the stored type (0, 1 or 2)
     * decides; like the custom address, it applies after a full restart.
     */
    private void switchEnvironment(int type) {
        inputEnvLayout.setVisibility(View.GONE);
        SpUtils.putString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", "");
        SpUtils.putInt(MyApplication.getAppContext(), "sp_app_static_final_domain" , type);
        Toast.makeText(mContext, "环境修改成功，完全退出app生效！", Toast.LENGTH_SHORT).show();
        environmentLayout.setVisibility(View.GONE);
    }

    private void verifySecretCode(String secretCode) {
        HideSoftKeyBoard(this);
        if (TextUtils.isEmpty(secretCode)) {
            Toast.makeText(mContext, "不知道暗号，不能获取宝藏！", Toast.LENGTH_SHORT).show();
        } else if ("zmt888".equals(secretCode) && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            anhaoLayout.setVisibility(View.GONE);
            environmentLayout.setVisibility(View.VISIBLE);
            TextView channelView = findViewById(R.id.tv_channel);
            TextView versionNameView = findViewById(R.id.tv_versionName);
            TextView versionCodeView = findViewById(R.id.tv_versionCode);
            TextView buildTypeView = findViewById(R.id.tv_buildType);
            TextView urlView = findViewById(R.id.tv_url);
            channelView.setText("channel: " + AppHelper.getChannel(MyApplication.getAppContext()));
            // Fills the info rows: the channel and URL are read at run time, while the version and
            // build labels are fixed text.
            versionNameView.setText("versionName: 1.0.1");
            versionCodeView.setText("versionCode: 101");
            buildTypeView.setText("buildType: release   isDebug: false");
            urlView.setText("url: " + AppUrl.getStaticFinalDomin());
            // A non-empty custom domain takes precedence: the custom option is highlighted and its
            // address is put back into the edit box.
            String domain = SpUtils.getString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", "");
            if (!TextUtils.isEmpty(domain)){
                releaseEnvView.setBackgroundResource(R.drawable.environment_selected_no);
                testEnvView.setBackgroundResource(R.drawable.environment_selected_no);
                onlyEnvView.setBackgroundResource(R.drawable.environment_selected_no);
                inputEnvView.setBackgroundResource(R.drawable.environment_selected_yes);
                inputEnvLayout.setVisibility(View.VISIBLE);
                inputEnvEdit.setText(domain);
            } else {
                // Without a custom domain, the stored type picks the highlighted option,
                // defaulting to 0; any other stored value leaves all three unselected.
                int type = SpUtils.getInt(MyApplication.getAppContext(), "sp_app_static_final_domain", 0);
                releaseEnvView.setBackgroundResource(R.drawable.environment_selected_no);
                testEnvView.setBackgroundResource(R.drawable.environment_selected_no);
                onlyEnvView.setBackgroundResource(R.drawable.environment_selected_no);
                switch (type) {
                    case 0:{
                        releaseEnvView.setBackgroundResource(R.drawable.environment_selected_yes);
                        break;
                    }
                    case 1:{
                        testEnvView.setBackgroundResource(R.drawable.environment_selected_yes);
                        break;
                    }
                    case 2:{
                        onlyEnvView.setBackgroundResource(R.drawable.environment_selected_yes);
                        break;
                    }
                    default:break;
                }
            }
        } else {
            Toast.makeText(mContext, "不知道暗号别瞎输入！", Toast.LENGTH_SHORT).show();
        }
    }
}
