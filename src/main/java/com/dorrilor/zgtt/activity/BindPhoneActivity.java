/*
 * Lets a user bind a phone number with an SMS code and a password, or reset a password by phone,
 * depending on the pageFlag read from the launching intent. Clicks go to onClickView. Sending a
 * code posts a MOBILE_CODE request and starts a 60-second countdown that locks the send button.
 * Confirming validates the inputs and posts a BINDING_MOBILE request. On success, results are
 * written to SpUtils preferences and the next screen depends on isLoginJump: a login jump saves
 * the held LoginResponse through setLoginData, refreshes config data and opens the main screen.
 * Leaving a login jump while unbound clears the account and runs a tourist login through
 * TouristLoginPresenter, whose callbacks this class receives as the TouristLoginView.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.TouristLoginPresenter;
import com.bytedance.bdtracker.TouristLoginPresenterImpl;
import com.bytedance.bdtracker.TouristLoginView;
import com.bytedance.bdtracker.DoneListener;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.bytedance.bdtracker.PBECoder;
import com.bytedance.bdtracker.SlideBackSwitch;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.LoginBackEvent;
import com.dorrilor.zgtt.entity.LoginSuccessEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.BindPhoneRequest;
import com.dorrilor.zgtt.net.request.PhoneLoginRequestEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.CommonObjResp;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;
import com.dorrilor.zgtt.proconfig.MustDataConfigHelper;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.CipherHelper;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class BindPhoneActivity extends BaseActivity implements TouristLoginView {
    private final String TAG = "BindPhoneActivity";
    /**
     * Starts at 1. It is sent with each SMS request and incremented right after dispatch, so the
     * first request carries 1 and the second carries 2. It is never reset while this activity
     * lives.
     */
    private int requestNum = 1;//验证码请求次数
    /**
     * When true, swipe-back is disabled, back navigation runs logout() instead of finish(), and a
     * successful bind or reset routes to the main screen.
     */
    private boolean isLoginJump = false;//是登陆跳转过来的
    private int pageFlag = 0; // 0：绑定页面，手机号登录 1：通过手机号找回密码。
    /**
     * Only read in initView: when it is 1, the "手机号绑定" title set for pageFlag 0 is kept instead of
     * being replaced by "提现" or "绑定手机".
     */
    private int updateFlag = 0; // 是不是更新跳转过来的 0:不是  1：更新页面跳转。
    /**
     * When true on the binding page, it shows the red real-name notice and switches the title to
     * "提现".
     */
    private boolean isShowTip;
    /**
     * Set only from the "login_bundle" extras, and null when that bundle is absent or reading it
     * threw. The bind success path calls setLoginData only when this is non-null.
     */
    private LoginResponse mLoginResponse;
    /**
     * Read once in onCreate and passed to every openMainActivity call in this class.
     */
    private String APPAUTHCODE;
    /**
     * Stays null until logout() finds the phone unbound and creates it. youkeLogin checks for null
     * before using it.
     */
    private TouristLoginPresenter mPresenter = null;
    /*屏幕控件*/
    private LinearLayout mNavBackView;       // 返回
    private TextView mNavTitleView;          // title
    private TextView coinProfitView;
    private EditText phoneInput, codeInput, passwordInput; // 输入手机号，验证码 和 密码
    private TextView sendCodeView, redTipView, menuRightView; // 验证码发送按钮  和 tip 文字
    private ImageView showPwdView; // 是否可见图标
    private Button okButton;  // 确认按钮
    private RelativeLayout firstBindLayout; // 首次绑定
    private boolean pwdVisible = false; // 默认是不可见

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        immersionBar
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // SpUtils returns "" when the key is absent, and a stored empty value is treated the same,
        // so both cases become "0" before being passed to openMainActivity.
        APPAUTHCODE = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
        if (APPAUTHCODE.equals("")) {
            APPAUTHCODE = "0";
        }
        // Must run after setContentView, because initView looks up every view with findViewById.
        initView();
    }

    private void initView() {

        // Registers for the close action that onSafeReceive handles.
        regBroadcastRecv("act_close_bindactivity");
        Intent intent = getIntent();
        // Two launch shapes are accepted: flags wrapped in a "login_bundle" bundle, or plain
        // top-level extras. Only the bundle shape can carry a LoginResponse.
        Bundle bundle = intent.getBundleExtra("login_bundle");
        if (bundle != null) {
            try {
                pageFlag = bundle.getInt("flag", 0);
                isShowTip = bundle.getBoolean("isshow", false);
                isLoginJump = bundle.getBoolean("isLoginJump", false);
                // A value that is not a LoginResponse throws on the cast, and the catch resets
                // mLoginResponse to null. Flags read on the lines above keep their values.
                mLoginResponse = (LoginResponse) bundle.getSerializable("mLoginResponse");
            } catch (Exception e) {
                mLoginResponse = null;
            }
        } else {
            pageFlag = intent.getIntExtra("flag", 0);
            isShowTip = intent.getBooleanExtra("isshow", false);
            isLoginJump = intent.getBooleanExtra("isLoginJump", false);
        }

        // Swipe-back is turned off for login jumps, so the only ways out are the back paths that
        // call logout().
        SlideBackSwitch.of(this).setSlideEnabled(!isLoginJump);//是否禁用滑动
        // Always read from the top-level extras, whichever launch shape supplied the other flags.
        updateFlag = getIntent().getIntExtra("update", 0);
        Logger.error("绑定手机号pageFlag:" + pageFlag);
        Logger.error("绑定手机号update:" + updateFlag);
        Logger.error("绑定手机号isLoginJump:" + isLoginJump);

        /*获取控件*/
        mNavBackView = findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = findViewById(R.id.tv_tool_bar_title);
        phoneInput = findViewById(R.id.bind_phone_number_input);
        sendCodeView = findViewById(R.id.bind_phone_send_code);
        codeInput = findViewById(R.id.bind_phone_code_input);
        passwordInput = findViewById(R.id.bind_phone_new_password_input);
        showPwdView = findViewById(R.id.bind_phone_show_pwd);
        redTipView = findViewById(R.id.bind_phone_red_txt);
        okButton = findViewById(R.id.bind_phone_ok_btn);
        firstBindLayout = findViewById(R.id.ll_first_bind);
        menuRightView = findViewById(R.id.text_tool_bar_menu2);
        coinProfitView = findViewById(R.id.tv_coin_profit);

        // The reward amount is stored under this key by setLoginData after a login. With the ""
        // default, only the units name is shown.
        String profitCount = SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", "");
        coinProfitView.setText(profitCount + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

        /*设置默认数据*/
        showPwdView.setImageResource(R.drawable.v2_icon_look_password);// 默认密码不可见小眼睛 状态

        /*绑定手机号0还是重置密码1*/
        if (pageFlag == 0) {
            // Initial title for the binding page. The updateFlag check below may replace it, for
            // example pageFlag 0, isShowTip true and updateFlag 0 gives "提现", while updateFlag 1
            // keeps "手机号绑定".
            mNavTitleView.setText("手机号绑定");
            passwordInput.setHint("请输入6位以上密码");
            if (isShowTip) {
                redTipView.setVisibility(View.VISIBLE);
                redTipView.setText("因国家相关规定，涉及到资金转移的账户必须进行手机实名绑定，敬请谅解");
            } else {
                redTipView.setVisibility(View.GONE);
            }
            if (updateFlag != 1) {
                if (isShowTip) {
                    mNavTitleView.setText("提现");
                } else {
                    mNavTitleView.setText("绑定手机");
                }
            }
        } else {
            // Any pageFlag other than 0 is shown as the password reset page.
            redTipView.setVisibility(View.GONE);
            mNavTitleView.setText("找回密码");
            passwordInput.setHint("请输入新密码");
        }

        /*事件处理*/
        mNavBackView.setVisibility(View.VISIBLE);
        // Each of these views is handled by its id in onClickView.
        mNavBackView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        showPwdView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menuRightView.setVisibility(View.GONE);
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     */
    private void sendSmsCode(String mobile) {
        // 1：获取验证码所需要的参数
        PhoneLoginRequestEntity requestEntity = new PhoneLoginRequestEntity(mobile, "", "");
        // Binding sends mobile type and code type 1, and reset sends 2. Any other pageFlag leaves
        // both unset here.
        if (pageFlag == 0) {
            requestEntity.setMobileType("1");
            requestEntity.setCode_type(1);
        } else if (pageFlag == 1) {
            requestEntity.setMobileType("2");
            requestEntity.setCode_type(2);
        }
        // Sends the current count. The increment happens only after the request has been
        // dispatched.
        requestEntity.setRequestNum(requestNum);
        // 2：创建请求对象BaseRequestEntity
        BaseRequestEntity<PhoneLoginRequestEntity> getSmsCodeEntity = new BaseRequestEntity<>();
        getSmsCodeEntity.setPars(requestEntity);
        getSmsCodeEntity.setVersion(DeviceUtils2.getVersionName());
        // 3：转成json 字符串
        Gson gson_miyaochuan = new Gson();
        // The whole wrapper goes to the server as the JSON form field jdata, beside opttype, which
        // names the operation.
        String jsonStr = gson_miyaochuan.toJson(getSmsCodeEntity);
        RequestParams paramsSmsCode = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        paramsSmsCode.setHeader("appsign", "YOUR_APP_SIGN");
        paramsSmsCode.addBodyParameter("opttype", "MOBILE_CODE");
        paramsSmsCode.addBodyParameter("jdata", jsonStr);
        // The callback runs asynchronously, so the lines after this call run before any response
        // arrives.
        HttpUtils.getInstance().request(paramsSmsCode, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.errorWithTag(TAG, "获取短信验证码 result = " + result);
                try {
                    Gson gson_yanzhengma = new Gson();
                    CommonObjResp resultPhoneBack = gson_yanzhengma.fromJson(result, CommonObjResp.class);
                    if (resultPhoneBack != null) {
                        // "ok" means the code was sent. Any other ret shows the server's
                        // return_msg. A null parse result, for example from an empty body, shows
                        // nothing.
                        if (resultPhoneBack.ret.equals("ok")) {
                            DeviceUtils.showToast(mContext, "发送短信成功");
                        } else {
                            DeviceUtils.showToast(mContext, "" + resultPhoneBack.return_msg);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is logged and reported to the user with a generic failure
                    // toast.
                    Logger.error("验证码json解析失败:" + e.getMessage());
                    DeviceUtils.showToast(mContext, "获取短信验证码失败");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A network failure is logged and shown. The countdown keeps running.
                Logger.infoWithTag(TAG, "获取短信验证码失败ex = " + ex.getMessage());
                DeviceUtils.showToast(mContext, "获取短信验证码失败");
            }

            @Override
            public void onFinished() {

            }
        });
        // Counts every dispatched request, including those that later fail.
        requestNum++;
    }

    /**
     * Sixty seconds with one-second ticks. For example, 59000 ms left shows "59秒后可重发". The timer
     * is created once per activity, restarted by each start() call and cancelled in onDestroy.
     * onFinish re-enables the send button that onClickView disabled.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeView.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            sendCodeView.setEnabled(true);
            sendCodeView.setText("获取验证码");
        }
    };

    /**
     * 设置输入框的内容一隐藏/显示
     *
     * @param visible true:隐藏内容  false：显示内容
     */
    private void setPasswordVisible(boolean visible) {
        // The argument is inverted against its name: false shows the plain text and true masks it.
        if (!visible) { // 显示内容
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else { // 隐藏内容
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 绑定手机号的请求接口
     *
     * @param mobile 手机号
     * @param code   验证码
     * @param pw     密码
     */
    private void bindPhone(String mobile, String code, String pw) {
        // The spinner is dismissed in both onSuccess and onFailed. Because it is cancelable, the
        // user can also close it early.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("提示");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.show();

        String utf8Pwd = "";
        try {
            // The password is encrypted with CipherHelper's default key and then URL-encoded
            // twice. If encryption throws, the raw password is URL-encoded twice instead.
            utf8Pwd = CommonUtils.urlEncode(CommonUtils.urlEncode(CipherHelper.getInstance(CipherHelper.DEFAULT_KEY).encode("" + pw)));
            Logger.error("login_try_utf8Pwd");
        } catch (Exception e) {
            e.printStackTrace();
            utf8Pwd = CommonUtils.urlEncode(CommonUtils.urlEncode("" + pw));
            Logger.error("login_catch_utf8Pwd");
        }
        // The openid sent is whatever is stored under "username". setLoginData and the tourist
        // login callback both write that key.
        String unionID = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest();
        bindPhoneRequest.setCode("" + code);
        bindPhoneRequest.setMobile("" + mobile);
        bindPhoneRequest.setOpenid("" + unionID);
        bindPhoneRequest.setPwd(utf8Pwd);
        // Sends pageFlag itself as the mobile type, "0" for binding and "1" for reset, unlike
        // sendSmsCode, which sends "1" and "2".
        bindPhoneRequest.setMobileType("" + pageFlag);

        BaseRequestEntity<BindPhoneRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(bindPhoneRequest);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson gsonLogin = new Gson();
        String jsonStr = gsonLogin.toJson(baseRequestEntity);
        final RequestParams paramsLogin = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        paramsLogin.setHeader("appsign", "YOUR_APP_SIGN");
        paramsLogin.addBodyParameter("opttype", "BINDING_MOBILE");
        paramsLogin.addBodyParameter("jdata", jsonStr);

        HttpUtils.getInstance().request(paramsLogin, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Logger.infoWithTag(TAG, "绑定手机成功 result = " + result);
                Gson gson = new Gson();
                // Only ret, return_msg and datas are read from this response type.
                CollectArticalVideoResponse response = gson.fromJson(result, CollectArticalVideoResponse.class);
                // Binding page: return_msg is always toasted, and on "ok" the bind state is
                // recorded under both preference keys before the branches below.
                if (pageFlag == 0) {
                    if (response != null) {
                        DeviceUtils2.showToast("" + response.getReturn_msg());
                        if ((response.getRet()).equals("ok")) {
                            //记录绑定/提现状态
                            SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 1);
                            //记录 绑定手机
                            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", true);

                            // Login-jump branch. The saved login data is applied first. Navigation
                            // to the main screen and the login events are deferred to onDone, so
                            // they run only after the config fetch finishes, while the reward
                            // dialog can appear in the meantime.
                            if (isLoginJump) {
                                if (mLoginResponse != null) {
                                    // 绑定手机后 保存信息
                                    setLoginData();
                                }
                                MustDataConfigHelper.fetchMustDataWithCallback(BindPhoneActivity.this, new DoneListener() {
                                    @Override
                                    public void onDone() {
                                        SpUtils.putBoolean(MyApplication.getAppContext(), "sp_user_is_bind_phone", true);
                                        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_bind_phone_jiangli_", -1);

                                        // 进入主界面并通知登录成功
                                        ActivityNavigator.getInstance().openMainActivity(BindPhoneActivity.this,APPAUTHCODE);
                                        EventBus.getDefault().post(new LoginSuccessEvent());
                                        EventBus.getDefault().post(new LoginBackEvent());
                                    }
                                });

                                // 显示奖励界面
                                if (response.getDatas() != null && !isFinishing()) {
                                    // Shown only when the server returned datas and the activity
                                    // is not already finishing.
                                    DialogReadReward.instance().showReward("" + response.getDatas().getProfit(), "", "", "", 12, 0, 2000);
                                }
                            } else {
                                // Non-login branch. With datas present, it clears the reward flag,
                                // broadcasts a refresh and shows the reward, but it does not
                                // finish. Without datas it simply finishes.
                                if (response.getDatas() != null) {
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_bind_phone_jiangli_", -1);
                                    if (!isFinishing()) {
                                        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_bind_refresh_");
                                        DialogReadReward.instance().showReward("" + response.getDatas().getProfit(), "", "", "", 12, 0, 2000);
                                    }
                                } else {
                                    finish();
                                }
                            }
                            // The bound number is saved for every "ok" result on the binding page,
                            // in both branches.
                            String mobileStr = "" + mobile;
                            SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", mobileStr);
                        }
                    }
                } else if (pageFlag == 1) {
                    if (response != null) {
                        if ((response.getRet()).equals("ok")) {
                            DeviceUtils2.showToast("" + response.getReturn_msg());
                            if (isLoginJump) {
                                // Opens the main screen without finishing this activity.
                                ActivityNavigator.getInstance().openMainActivity(BindPhoneActivity.this,APPAUTHCODE);
                            } else {
                                finish();
                            }
                        }else if((response.getRet()).equals("failed")){
                            DeviceUtils2.showToast("" + response.getReturn_msg());
                        }
                    }

                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "绑定手机失败 ex = " + ex.getMessage());
                // Network failure only informs the user. The inputs stay filled, so the user can
                // tap confirm again.
                DeviceUtils2.showToast("绑定手机失败：请检测您的网络环境。");
                dialog.dismiss();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 界面点击事件监听回调
     */
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bind_phone_ok_btn:
                // 首先校验手机号输入情况
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                String pwNew = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    DeviceUtils.showToast(mContext, "请输入手机号");
                    return;
                }
                // Only the length is checked, and it must be exactly 11 characters.
                if (phone.length() != 11) {
                    DeviceUtils.showToast(mContext, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    DeviceUtils.showToast(mContext, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwNew)) {
                    DeviceUtils.showToast(mContext, "请输入密码");
                    return;
                }
                // The password needs at least 6 characters after trimming, so "12345" is rejected
                // and "123456" passes.
                if (pwNew.length() < 6) {
                    DeviceUtils.showToast(mContext, "请输入不少于6位的密码");
                    return;
                }
                bindPhone("" + phone, "" + code, "" + pwNew);
                break;
            case R.id.bind_phone_send_code:
                // 1:获取手机号
                String phoneNumber = phoneInput.getText().toString();
                // 2：手机号不正确提示
                if (TextUtils.isEmpty(phoneNumber)) {
                    DeviceUtils.showToast(mContext, "请输入手机号");
                    return;
                }
                if (phoneNumber.length() != 11) {
                    DeviceUtils2.showToast("输入的手机号不正确");
                    return;
                }
                // The countdown starts and the button is disabled right after dispatch, before the
                // server answers, whatever the outcome.
                sendSmsCode(phoneNumber);
                countDownTimer.start();
                sendCodeView.setEnabled(false);
                break;
            case R.id.bind_phone_show_pwd:
                // pwdVisible true means the plain text is shown. Each tap flips the flag, the
                // transformation and the eye icon together.
                if (pwdVisible) {
                    pwdVisible = false;
                    setPasswordVisible(true);
                    showPwdView.setImageResource(R.drawable.v2_icon_look_password);
                } else {
                    pwdVisible = true;
                    setPasswordVisible(false);
                    showPwdView.setImageResource(R.drawable.v2_icon_close_password);
                }
                break;
            case R.id.ll_tool_bar_menu1_layout:
                // Mirrors onBackPressed, but also hides the keyboard before finishing in the
                // non-login case.
                if (isLoginJump) {
                    logout();
                } else {
                    HideSoftKeyBoard(this);
                    finish();
                }
                break;
            case R.id.text_tool_bar_menu2:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After a login jump, leaving always goes through logout(), which either restores a
        // tourist session or opens the main screen.
        if (isLoginJump) {
            logout();
        } else {
            finish();
        }
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        // The close request is delayed 500 ms and routed through onBackPressed, so a login jump
        // still logs out. If mHandler is null, the broadcast does nothing.
        if (action.equals("act_close_bindactivity")) {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 500L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching sendCodeView after the
        // activity is gone.
        HideSoftKeyBoard(this);
        countDownTimer.cancel();
    }

    public void HideSoftKeyBoard(Activity activity) {
        try {
            // Both branches make the same hide call. If no view has focus, getCurrentFocus()
            // returns null, and the resulting exception is caught and logged.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                Logger.infoWithTag("DialogFragment", "HideSoftKeyBoard: true -----");
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                Logger.infoWithTag("DialogFragment", "HideSoftKeyBoard: false ----- ");
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            Logger.infoWithTag("DialogFragment", "HideSoftKeyBoard: ex = " + ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible period is reported as one page
        // view.
        MobclickAgent.onPageEnd("BindPhonePage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhonePage");
    }

    private void logout() {
        // State 0, also the default when the key is absent, means no phone is bound: the account
        // is cleared and a fresh tourist login is requested. Any other value goes straight to the
        // main screen.
        int mobileBindState = SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
        if (mobileBindState == 0) {
            // Clearing "username" first means youkeLogin reads and sends an empty unionID.
            SpUtils.putString(MyApplication.getAppContext(), "username", "");
            SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", 0);
            mPresenter = new TouristLoginPresenterImpl(this);
            youkeLogin();
        } else {
            ActivityNavigator.getInstance().openMainActivity(this,APPAUTHCODE);
        }
    }

    private void youkeLogin() {
        /* 请求游客登陆接口，重新换取token。 */
        String szlmDid = SpUtils.getString(MyApplication.getAppContext(), "sp_szlm_did", "");
        String unionID = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        String userAndroidID = DeviceUtils2.getAndroidId(MyApplication.getAppContext());
        String masterID = SpUtils.getString(MyApplication.getSingleton(), "sp_user_master_id", "");
        String utdid = UTDevice.getUtdid(this);

        String mOutprofit = DeviceUtils.getOutprofit(MyApplication.getAppContext());
        Logger.errorWithTag(TAG, "zhuxiao() mOutprofit: " + mOutprofit);
        // Empty or over-long values are sent as empty. For example, an 81-character value becomes
        // "" and an 80-character value is kept.
        if (TextUtils.isEmpty(mOutprofit)) {
            mOutprofit = "";
        } else {
            if (mOutprofit.length() > 80) {
                mOutprofit = "";
            }
        }
        if (mPresenter != null) {
            mPresenter.touristLogin(unionID, "1", szlmDid, userAndroidID, masterID, mOutprofit, utdid);
        }
    }

    /**
     * 游客登录成功回调
     */
    @Override
    public void getTouristsUserIDSuc(TouristsLoginResponseEntity entity) {
        // Tourist login success. The skey is URL-decoded twice and decrypted with the openid. If
        // decryption throws, the empty token is still stored. Nothing is saved when openid is null
        // or empty.
        if (entity != null) {
            // 解密 token 并保存游客信息
            if (entity != null && entity.getOpenid() != null && !"".equals(entity.getOpenid())) {
                String encryptToken = "";
                try {
                    encryptToken = PBECoder.decode(CommonUtils.urlDecode(CommonUtils.urlDecode(entity.getSkey())), entity.getOpenid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.infoWithTag("------>>>>", "getTouristsUserIDSuc: 解密之后");

                SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", entity.getYk());
                SpUtils.putInt(MyApplication.getAppContext(), "sp_show_search_flag", entity.getShowSearchFlag());
                SpUtils.putInt(MyApplication.getAppContext(), "s_hide_baidu_js_icon", entity.getResource().getBaiduShopCart());
                // Replaces the cleared "username" with the new tourist openid, which later
                // requests send as their openid.
                SpUtils.putString(MyApplication.getAppContext(), "username", entity.getOpenid());//三方标示
                SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", encryptToken);//作为密钥加密值
                SpUtils.putInt(MyApplication.getAppContext(), "sp_user_share_type_key", entity.getShare());// 分享方式0：只能分享链接  1：分享图片
                SpUtils.putInt(MyApplication.getAppContext(), "user_leve", entity.getUserlevel());
                //广告、新手指导
                Logger.error("------获取游客ID成功------getTouristsUserIDSuc");
                int is_use_guide = entity.getResource().getShow_active();
                int is_open = entity.getResource().getActive_count();
                int is_begin_time = entity.getResource().getRead_count();
                String key = entity.getResource().getActive_url();
                SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", is_use_guide);
                SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", is_open);
                SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", is_begin_time);
                SpUtils.putString(MyApplication.getAppContext(), "sp_new_user_active_url", key);

                // Signs the profile out of analytics and broadcasts the logout and progress reset
                // before the config fetch. The home tab opens only once that fetch reports done.
                MobclickAgent.onProfileSignOff();
                //发送注销广播
                LocalBroadcastSender.sendAction(this, "act_user_zhuxiao_");
                //重置提现进度
                LocalBroadcastSender.sendAction(this, "act_new_user_tx_progress_logout_reset_value");

                MustDataConfigHelper.fetchMustDataWithCallback(BindPhoneActivity.this, new DoneListener() {
                    @Override
                    public void onDone() {
                        //主页面展示
                        ActivityNavigator.getInstance().openHomeTab(BindPhoneActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void getTouristsUserIdFailShowRtnMsg(String rtnMsg) {
        // Only this failure callback acts. The other view callbacks below do nothing.
        DeviceUtils.showToast(this, rtnMsg);
    }

    @Override
    public void getTouristsUserIdFail() {

    }

    @Override
    public void getTouristsUserIdFinished() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * 0：绑定之后走登录流程 内部保存数据信息等 步骤和注册流程走的是一样的
     */
    private void setLoginData() {
        // Uses the same decryption as the tourist path. A failure leaves the token empty, and the
        // empty token is still saved.
        String encryptToken = "";
        try {
            encryptToken = PBECoder.decode(CommonUtils.urlDecode(CommonUtils.urlDecode("" + mLoginResponse.getDatas().getSkey())), "" + mLoginResponse.getDatas().getOpenid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //表明是登陆状态 保存新token值
        SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", encryptToken);

        //保存计时发宝数据
        int boxTime = mLoginResponse.getDatas().getBox_time();
        // Converts minutes to milliseconds: a box_time of 30 gives 1,800,000. The product is int
        // arithmetic, so it fits only for box_time up to 35791. The same value seeds both the
        // remaining and the total countdown.
        int countDownMillis = boxTime * 60 * 1000;
        SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", countDownMillis);
        SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", countDownMillis);
        // These optional strings are written only when non-empty, so any previously stored value
        // survives an empty response field.
        if (mLoginResponse.getDatas().getBdjssdkId() != null && !"".equals(mLoginResponse.getDatas().getBdjssdkId())) {
            SpUtils.putString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", mLoginResponse.getDatas().getBdjssdkId());
        }
        if (mLoginResponse.getDatas().getHy_url() != null && !"".equals(mLoginResponse.getDatas().getHy_url())) {
            Logger.errorWithTag(TAG, "getHy_url: ==============" + mLoginResponse.getDatas().getHy_url());
            SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_oss_url", mLoginResponse.getDatas().getHy_url());
        }
        if (mLoginResponse.getDatas().getHy_bucket() != null && !"".equals(mLoginResponse.getDatas().getHy_bucket())) {
            Logger.errorWithTag(TAG, "getHy_url: ==============" + mLoginResponse.getDatas().getHy_bucket());
            SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_bucket_name", mLoginResponse.getDatas().getHy_bucket());
        }

        //广告、新手指导 保存广告和新手指导数据
        int show_active = mLoginResponse.getDatas().getShow_active();
        int active_count = mLoginResponse.getDatas().getActive_count();
        int read_count = mLoginResponse.getDatas().getRead_count();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", show_active);
        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", active_count);
        SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", read_count);

        //保存用户信息:头像uri 昵称
        String headImageUrl = "" + mLoginResponse.getDatas().getHeadimageurl();
        String name = "" + mLoginResponse.getDatas().getUsername();
        String accout = "" + mLoginResponse.getDatas().getUsercode();
        String province = "" + mLoginResponse.getDatas().getProvince();
        String city = "" + mLoginResponse.getDatas().getCity();
        int sex = mLoginResponse.getDatas().getSex();

        SpUtils.putString(MyApplication.getAppContext(), "sp_user_header_url", headImageUrl);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_name", name);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_code", accout);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_province", province);
        SpUtils.putString(MyApplication.getAppContext(), "sp_user_city", city);
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_sex", sex);
        MyApplication.setUSER_SEX("" + sex);

        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showincome", "" + mLoginResponse.getDatas().getProfit_showincome());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showtx", "" + mLoginResponse.getDatas().getProfit_showtx());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_qrcode", "" + mLoginResponse.getDatas().getProfit_qrcode());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", "" + mLoginResponse.getDatas().getProfit_bindmobile());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_marketcomment", "" + mLoginResponse.getDatas().getProfit_marketcomment());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_shareart", "" + mLoginResponse.getDatas().getProfit_shareart());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_pushart", "" + mLoginResponse.getDatas().getProfit_pushart());
        SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_guideshare", "" + mLoginResponse.getDatas().getProfit_guideshare());

        SpUtils.putInt(MyApplication.getAppContext(), "sp_coin_rate", mLoginResponse.getDatas().getRate()); // 保存rate值 用于计算

        SpUtils.putInt(MyApplication.getAppContext(), "sp_render_advert_number", mLoginResponse.getDatas().getRender_advert_num()); // 保存文章或者小视频的累计显示广告数

        // Marks the session as a registered account on this device, in the same way as the
        // registration flow.
        SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", 1);
        SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", 1);
        SpUtils.putInt(MyApplication.getSingleton(), "sp_new_device", 1);

        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_one_money", mLoginResponse.getDatas().getPaytypereward());
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_new_register", mLoginResponse.getDatas().getNovice());

        // Replaces the tourist identity with the account's openid and clears the stored password.
        SpUtils.putString(MyApplication.getAppContext(), "username", mLoginResponse.getDatas().getOpenid());
        SpUtils.putString(MyApplication.getAppContext(), "phone_token", mLoginResponse.getDatas().getUsercode());
        SpUtils.putString(MyApplication.getAppContext(), "password", "");

        SpUtils.putString(MyApplication.getAppContext(), "umeng_share_id", mLoginResponse.getDatas().getUmengShareId()); // 保存或者更新umeng 的不同应用分享id

        TouristsLoginResponseEntity.MomentsShareDate momentsShareDate = mLoginResponse.getDatas().getMomentsShareDate();
        // Share data is saved as JSON and listeners are told to refresh only when the response
        // includes it.
        if (momentsShareDate != null) {
            String momentsShareDateJson = new Gson().toJson(momentsShareDate);// 保存分享数据 json
            SpUtils.putString(MyApplication.getAppContext(), "sp_pyq_data", momentsShareDateJson);
            LocalBroadcastSender.sendAction(this, "act_refresh_share");
        }
        // 统计友盟 用户账号登录相关数据
        MobclickAgent.onProfileSignIn("wx", mLoginResponse.getDatas().getOpenid());
        // Sets the same bind state that bindPhone records, so a later logout() sees the phone as
        // bound.
        SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 1); // 手机绑定刷新 本地存储

    }
}
