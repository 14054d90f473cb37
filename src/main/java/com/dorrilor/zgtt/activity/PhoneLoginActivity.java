/*
 * Signs a user in with phone number and password, and also holds a hidden developer panel for
 * choosing the server environment. initData binds the views, registers the activity as click
 * listener for each clickable one and creates a PhoneLoginPresenter that takes this activity as
 * its LoginView. onClickView hands the trimmed credentials to that presenter, and the LoginView
 * callbacks below show progress, toasts and the result. Five rapid taps on a hidden area reveal a
 * secret-code box, and a correct code in a debuggable build opens the environment panel.
 * Environment choices are only written to shared preferences here, either as an index or as a
 * custom domain string.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机密码登录页面
 */

public class PhoneLoginActivity extends BaseActivity implements LoginView {




    private EditText phoneEditText;                  //手机号码编辑框
    private EditText passwordEditText;               //密码编辑框
    private TextView forgetPassText;                 //忘记密码
    private TextView kefuQqText;                     //客服QQ
    private Button loginButton;                      //登录按钮
    private Button noPasswordButton;                  //免密码登录

    /**
     * Filled from the two fields, trimmed, only when the login button is tapped.
     */
    private String phone;                            //输入的手机号码
    private String password;                         //输入的登录密码
    /**
     * Receives this activity as its LoginView, so the callbacks defined below are what it drives.
     */
    private LoginPresenter loginPresenter;
    /**
     * Stays null until the first showLoading call and is reused after that; hideLoading checks for
     * null.
     */
    private ProgressDialog progressDialog = null;

    // 测试环境
    private LinearLayout environmentLayout;          //环境布局
    /**
     * The first three options store environment index 0, 1 or 2 through switchEnvironment; the
     * last only shows the custom address row.
     */
    private TextView releaseEnvText,                 //切换线上环境
            testEnvText,                             //切换测试环境
            onlyEnvText,                             //切换单例测试环境
            inputEnvText;                            //自定义输入环境

    private LinearLayout inputEnvLayout;            //输入环境布局
    private EditText inputEnvEditText;              //输入环境地址
    private Button inputEnvButton;                  //输入环境按钮
    //暗号布局
    private TextView anhaoConfirmText;               //暗号确定
    /**
     * Taps on this area feed onRapidClick, which reveals anhaoLayout.
     */
    private LinearLayout clickEnvLayout;
    private LinearLayout anhaoLayout;
    private EditText anhaoEditText;                  //暗号输入

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
        // Runs after setContentView, because every findViewById in initData needs the inflated
        // layout.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loginButton = (Button) findViewById(R.id.ll_phone_login_btn);
        noPasswordButton = (Button)findViewById(R.id.no_password_but);
        phoneEditText = (EditText) findViewById(R.id.et_username_phone);
        passwordEditText = (EditText) findViewById(R.id.et_password_phone);
        forgetPassText = (TextView) findViewById(R.id.tv_forget_pass);
        kefuQqText = (TextView) findViewById(R.id.tv_phone_login_join_kefuqq);
        loginButton.setOnClickListener(this);
        forgetPassText.setOnClickListener(this);
        kefuQqText.setOnClickListener(this);
        noPasswordButton.setOnClickListener(this);
        // The presenter exists before any tap can reach the login branch of onClickView.
        loginPresenter = new PhoneLoginPresenter(this);

        // 测试环境
        clickEnvLayout = (LinearLayout) findViewById(R.id.ll_clickEnvironment);
        anhaoLayout = (LinearLayout) findViewById(R.id.ll_anhao);
        clickEnvLayout.setOnClickListener(this);
        environmentLayout = (LinearLayout) findViewById(R.id.ll_environment);
        releaseEnvText = (TextView) findViewById(R.id.tv_environmentRelease);
        testEnvText = (TextView) findViewById(R.id.tv_environmentTest);
        onlyEnvText = (TextView) findViewById(R.id.tv_environmentOnly);
        inputEnvText = (TextView) findViewById(R.id.tv_environmentInput);
        inputEnvLayout = (LinearLayout) findViewById(R.id.ll_environmentInput);
        inputEnvEditText = (EditText) findViewById(R.id.et_environmentInput);
        inputEnvButton = (Button) findViewById(R.id.btn_environmentInput);

        anhaoConfirmText = (TextView) findViewById(R.id.tv_anhaoConfirm);
        anhaoEditText = (EditText) findViewById(R.id.et_enterAnhao);

        releaseEnvText.setOnClickListener(this);
        testEnvText.setOnClickListener(this);
        onlyEnvText.setOnClickListener(this);
        inputEnvText.setOnClickListener(this);
        inputEnvButton.setOnClickListener(this);
        anhaoConfirmText.setOnClickListener(this);




        // 根据手机号码和登录密码是否为空动态设置登录按钮是否可用
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.error("onTextChanged:" + s.toString());
                Logger.error("onTextChanged:" + s.length());
                // The button is enabled only when the number has exactly 11 characters and the
                // trimmed password is not blank, so 10 digits keep it disabled whatever the
                // password holds.
                if (s.length() == 11) {
                    if (DeviceUtils.isEmpty(passwordEditText.getText().toString().trim())) {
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

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here any password character counts, and the phone field only has to be non-blank
                // after trimming; its length is not checked in this watcher.
                if (s.length() > 0) {
                    if (DeviceUtils.isEmpty(phoneEditText.getText().toString().trim())) {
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

    @Override
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_phone_login_btn:
                // Both values are trimmed, so spaces around the input never reach the presenter.
                phone = phoneEditText.getText().toString().trim();
                password = passwordEditText.getText().toString().trim();
                loginPresenter.loginByPhone(phone, password);
                break;
            case R.id.no_password_but:
                // This screen is finished so the code-login screen replaces it instead of stacking
                // on top.
                startActivity(new Intent(this,VerifyPasswordLoginActivity.class));
                finish();
                break;
            case R.id.tv_forget_pass:
                // Opens BindPhoneActivity with extra flag set to 1 and keeps this screen on the
                // stack.
                startActivity(new Intent(this, BindPhoneActivity.class).putExtra("flag", 1));
                break;
            //测试环境
            case R.id.ll_clickEnvironment:
                onRapidClick();
                break;
            case R.id.tv_environmentRelease:
                // Indices 0, 1 and 2 go to switchEnvironment as the stored environment.
                switchEnvironment(0);
                break;
            case R.id.tv_environmentTest:
                switchEnvironment(1);
                break;
            case R.id.tv_environmentOnly:
                switchEnvironment(2);
                break;
            case R.id.tv_environmentInput:
                inputEnvLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_environmentInput:
                //自定义地址
                if (!TextUtils.isEmpty(inputEnvEditText.getText().toString())) {
                    SpUtils.putString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", inputEnvEditText.getText().toString());
                    Toast.makeText(mContext, "自定义地址设置成功,完全退出app生效！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "自定义地址为空！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_anhaoConfirm:
                checkSecretCode(anhaoEditText.getText().toString());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes this screen by default; it opens the login
        // screen through the navigator instead.
        ActivityNavigator.getInstance().openLoginActivity(this);
        return;
    }

    // 显示登录进度框
    @Override
    public void showLoading() {
        // The dialog is built once and is cancelable, so Back can dismiss it while login runs;
        // later calls only show it again.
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

    // 隐藏登录进度框
    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 登录成功
    @Override
    public void onLoginSuccess() {
        // Sends two local broadcast actions, then fetches the required config data with the flag
        // set to true.
        LocalBroadcastSender.sendAction(mContext, "act_close_login_activity_");
        LocalBroadcastSender.sendAction(mContext, "act_refresh_share");
        MustDataConfigHelper.fetchMustData(this, true);
    }

    @Override
    public void showToast(String msg) {
        DeviceUtils2.showToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the two analytics
        // calls pair up.
        MobclickAgent.onPageEnd("PhoneLoginPage"); //自定义页面名称，与 onResume 中的一致
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PhoneLoginPage");
    }


    /*-------------------------测试环境-------------------------*/

    long[] clickTimes = null;

    /**
     * Keeps the last five tap times in a sliding window: each tap shifts the array left and stores
     * the current uptime at the end. For example, taps at 10000, 10200, 10400, 10600 and 10900 ms
     * leave slot 0 at 10000, and 10900 - 10000 = 900 is within 1000, so the code box appears.
     */
    private void onRapidClick() {//按钮1秒内连续点击5次才有效
        if (clickTimes == null) {
            clickTimes = new long[5];
        }
        //将点击时间数组中的数据向前移一位
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //最后一位即时最右面一位赋值为当前系统开启到现在的毫秒数
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        //数组中的最左面一位代表最初点击的时间
        if (SystemClock.uptimeMillis() - clickTimes[0] <= 1000) {//1秒内点击了五次
            // Resetting the window means the next reveal needs five fresh taps. Until five taps
            // are recorded, slot 0 still holds 0, so the check fails once the device has been up
            // for more than a second.
            clickTimes = null;
            anhaoLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Clears the custom domain before storing the index, because checkSecretCode treats any
     * non-empty custom domain as the active choice and never reads the index in that case.
     */
    private void switchEnvironment(int environment) {
        inputEnvLayout.setVisibility(View.GONE);
        SpUtils.putString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", "");
        SpUtils.putInt(MyApplication.getAppContext(), "sp_app_static_final_domain", environment);
        Toast.makeText(mContext, "环境修改成功，完全退出app生效！", Toast.LENGTH_SHORT).show();

        // Hides the panel; showing it again needs the tap sequence and the code once more.
        environmentLayout.setVisibility(View.GONE);
    }



    /**
     * Hides the keyboard first, then shows one toast for empty input and another for a rejected
     * code. The panel opens only when the text equals the fixed code and the app's ApplicationInfo
     * has FLAG_DEBUGGABLE set, so a non-debuggable build always gets the rejection toast.
     */
    private void checkSecretCode(String anhao) {
        HideSoftKeyBoard(this);
        if (!TextUtils.isEmpty(anhao)) {
            if ("zmt888".equals(anhao) && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                anhaoLayout.setVisibility(View.GONE);
                environmentLayout.setVisibility(View.VISIBLE);
                TextView channelText = (TextView) findViewById(R.id.tv_channel);
                TextView versionText = (TextView) findViewById(R.id.tv_versionName);
                TextView versionCodeText = (TextView) findViewById(R.id.tv_versionCode);
                TextView buildTypeText = (TextView) findViewById(R.id.tv_buildType);
                TextView devUrlText = (TextView) findViewById(R.id.tv_url);

                // Channel and URL are read at runtime; the version and build lines are fixed text.
                channelText.setText("channel: " + DeviceUtils.getChannel(MyApplication.getAppContext()));
                versionText.setText("versionName: " + "1.0.1");
                versionCodeText.setText("versionCode: " + "101");
                buildTypeText.setText("buildType: " + "release" + "   isDebug: " + "false");
                devUrlText.setText("url: " + AppUrl.getStaticFinalDomin());
                //输入地址
                String inputDomain = SpUtils.getString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", "");
                // A stored custom domain wins: its option is highlighted, its row is shown with
                // the saved address, and the index is not read.
                if (!TextUtils.isEmpty(inputDomain)) {
                    releaseEnvText.setBackgroundResource(R.drawable.environment_selected_no);
                    testEnvText.setBackgroundResource(R.drawable.environment_selected_no);
                    onlyEnvText.setBackgroundResource(R.drawable.environment_selected_no);
                    inputEnvText.setBackgroundResource(R.drawable.environment_selected_yes);
                    inputEnvLayout.setVisibility(View.VISIBLE);
                    inputEnvEditText.setText(inputDomain);
                    return;
                }
                // Without a custom domain, the stored index picks the highlighted option; a
                // missing value defaults to 0, and a value outside 0 to 2 leaves all three
                // unselected.
                int environment = SpUtils.getInt(MyApplication.getAppContext(), "sp_app_static_final_domain", 0);
                releaseEnvText.setBackgroundResource(R.drawable.environment_selected_no);
                testEnvText.setBackgroundResource(R.drawable.environment_selected_no);
                onlyEnvText.setBackgroundResource(R.drawable.environment_selected_no);
                switch (environment) {
                    case 0:
                        releaseEnvText.setBackgroundResource(R.drawable.environment_selected_yes);
                        break;
                    case 1:
                        testEnvText.setBackgroundResource(R.drawable.environment_selected_yes);
                        break;
                    case 2:
                        onlyEnvText.setBackgroundResource(R.drawable.environment_selected_yes);
                        break;

                }
                return;
            }
            Toast.makeText(mContext, "不知道暗号别瞎输入！", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "不知道暗号，不能获取宝藏！", Toast.LENGTH_SHORT).show();
    }



    /**
     * Both branches hide the keyboard the same way and differ only in the log line. If no view has
     * focus, getCurrentFocus returns null, and the NullPointerException that follows is caught and
     * logged, so the method never throws.
     */
    public void HideSoftKeyBoard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) { //软键盘是弹出的
                Logger.infoWithTag("DialogFragment", "HideSoftKeyBoard: true -----");
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏软键盘
            } else {
                Logger.infoWithTag("Fragment", "HideSoftKeyBoard: false ----- ");
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//不论之前是否弹出软键盘，都隐藏
            }
        } catch (Exception ex) {
            Logger.infoWithTag("DialogFragment", "HideSoftKeyBoard: ex = " + ex.getMessage());
        }
    }
}
