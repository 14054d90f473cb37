/*
 * Collects the verification code for account cancellation and submits it with the user's openid to
 * login/userLogoff.action. It then reports the outcome to the opening activity through its result
 * code and finishes. The input view's callbacks keep codeComplete and the confirm button's
 * background in step, and logoff() runs only once a full code is entered. A result of 200 (DONE)
 * means cancelled and 100 (RESULT_FAILED) means not; WrittenOffActivity acts on 200 only.
 */
package com.dorrilor.zgtt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.entity.ADTbean;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.WrittenOffRequest;
import com.dorrilor.zgtt.net.response.WrittenOffResponse;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.widget.verifytextview.VerificationCodeInputView;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

public class WrittenOffVerifyActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView tipView;
    private VerificationCodeInputView codeInput;
    private RelativeLayout confirmButton;

    /**
     * Last complete code reported by the input view; read by logoff().
     */
    private String code;
    private String phone;

    /**
     * These values are what WrittenOffActivity compares resultCode against, so they must stay
     * equal to its RESULT_FAILED and RESULT_SUCCESS.
     */
    private final int RESULT_FAILED = 100;
    private final int DONE = 200;
    /**
     * True only between onComplete and the next onInput, that is, while the input holds a full
     * code; it gates the confirm click.
     */
    private boolean codeComplete = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_written_off_verify);

        backLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        tipView = (TextView) findViewById(R.id.written_off_verify_context);
        confirmButton = (RelativeLayout) findViewById(R.id.written_off_button);
        codeInput = (VerificationCodeInputView) findViewById(R.id.vciv_code);
        backLayout.setOnClickListener(this);
        // phone feeds only the tip text below; if the extra is absent it stays null and is passed
        // to maskPhone as it is.
        try {
            phone = getIntent().getStringExtra("phone");
        } catch (Exception e) {
        }

        confirmButton.setOnClickListener(this);
        tipView.setText("验证码已发送至手机" + CommonUtils.maskPhone(phone));
        codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                codeComplete = true;
                WrittenOffVerifyActivity.this.code = code;
                confirmButton.setBackgroundResource(R.drawable.bg_written_off_button_true);
            }

            @Override
            public void onInput() {
                codeComplete = false;
                confirmButton.setBackgroundResource(R.drawable.bg_written_off_button_false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_tool_bar_menu1_layout:
                // The toolbar back reports 100 explicitly; a system back press instead yields
                // RESULT_CANCELED, which the caller likewise ignores.
                setResult(RESULT_FAILED);
                finish();
                break;
            case R.id.written_off_button:
                // Taps while the code is incomplete are ignored; the greyed background set in
                // onInput is the only feedback.
                if (codeComplete)
                    logoff();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ADTbean message) {
    }


    /**
     * Submits the openid and entered code, and every parsed reply ends this screen. A ret of "ok"
     * returns 200, so the caller shows its toast and restarts the app. Anything else shows the
     * server message, or a generic failure for an unparsable reply, and returns 100, so another
     * code needs a new pass through the caller.
     */
    public void logoff() {
        WrittenOffRequest writtenOffRequest = new WrittenOffRequest();
        String loginName = CommonUtils.getLoginName();
        writtenOffRequest.setOpenid(loginName);
        writtenOffRequest.setCode(code);
        String jsonBody = new Gson().toJson(writtenOffRequest);
        String url = AppUrl.getHOST() + "login/userLogoff.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonBody);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                Logger.errorWithTag("注销", "data: " + data);
                Gson gson = new Gson();
                WrittenOffResponse response = gson.fromJson(data, WrittenOffResponse.class);
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        setResult(DONE);
                        finish();
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                        setResult(RESULT_FAILED);
                        finish();
                    }
                } else {
                    ToastUtil.show("注销失败");
                    setResult(RESULT_FAILED);
                    finish();
                }
            }

            // A transport failure only shows a toast and keeps the screen open, so the same code
            // can be submitted again.
            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
