/*
 * Drives account cancellation. On creation it fetches the page title, body, bound mobile number
 * and agreement link from the server. The confirm button stays gated on the agreement checkbox.
 * With a bound number it asks the server to send a verification code and hands off to
 * WrittenOffVerifyActivity, whose result code comes back through onActivityResult. Without one it
 * shows WrittenOffDialog and logs off with an empty code. Both routes end in a RESULT_SUCCESS
 * message on mUpdateUIHandler, which shows a toast and restarts the app three seconds later.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.entity.ADTbean;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.WrittenOffDataRequest;
import com.dorrilor.zgtt.net.request.WrittenOffRequest;
import com.dorrilor.zgtt.net.response.WrittenOffDataResponse;
import com.dorrilor.zgtt.net.response.WrittenOffResponse;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AppActivityStack;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.ToastUtil;
import com.dorrilor.zgtt.widget.dialog.WrittenOffDialog;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;

public class WrittenOffActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView titleView;
    private TextView contentView;
    private TextView agreementText;
    private RelativeLayout confirmButton;
    private CheckBox agreementCheckBox;

    /**
     * Bound mobile number from the page-data response. It stays null until that request succeeds
     * with ret "ok", and while it is empty the confirm button opens the dialog instead of starting
     * SMS verification.
     */
    private String phone;
    /**
     * Mirrors the checkbox through its listener; the confirm button refuses to proceed while this
     * is false.
     */
    private boolean agreed = false;
    /**
     * Agreement page address from the page-data response; while it is empty, taps on the agreement
     * text do nothing.
     */
    private String logoffHtml = "";

    /**
     * Request code for WrittenOffVerifyActivity, although onActivityResult switches on the result
     * code alone.
     */
    private final int REQUEST_VERIFY = 1001;
    /**
     * 100 and 200 equal the values WrittenOffVerifyActivity passes to setResult. 200 serves twice:
     * it arrives as that screen's success result and is also the message code sent to
     * mUpdateUIHandler.
     */
    private final int RESULT_FAILED = 100;
    private final int RESULT_SUCCESS = 200;
    /**
     * Message code that makes the handler call logoff(); this class hands the handler only to
     * WrittenOffDialog.
     */
    private final int MSG_LOGOFF = 300;
    private Handler mUpdateUIHandler = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_written_off);

        backLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        backLayout.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.written_off_title);
        contentView = (TextView) findViewById(R.id.written_off_context);
        agreementText = (TextView) findViewById(R.id.written_off_xy_text);
        confirmButton = (RelativeLayout) findViewById(R.id.written_off_button);
        agreementCheckBox = (CheckBox) findViewById(R.id.written_off_checkbox);
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
                Logger.errorWithTag("注销", "xyStatus: " + agreed);
            }
        });
        confirmButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);

        // Started before the handler is built; the page-data callback touches only views and
        // fields, never mUpdateUIHandler, so it does not depend on this order.
        loadLogoffData();

        // Bound to the main looper, so its cases show toasts and schedule the restart on the UI
        // thread whichever thread sends the message.
        mUpdateUIHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case RESULT_FAILED:
                        break;
                    // Success from either route; the toast promises a close in 3 s, matching the
                    // 3000 ms delay before restartApp runs.
                    case RESULT_SUCCESS:
                        ToastUtil.show("账户注销成功，3s后将关闭App");
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                AppActivityStack.getInstance().restartApp(getApplicationContext());
                            }

                        }, 3000);
                        break;
                    case MSG_LOGOFF:
                        logoff();
                        break;
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClickView(View v) {
        // Handles the three views registered with setOnClickListener(this) in onCreate: back,
        // agreement text and confirm button.
        switch (v.getId()) {
            case R.id.ll_tool_bar_menu1_layout:
                finish();
                break;
            case R.id.written_off_xy_text:
                // logoffHtml is empty until page data loads, so a tap before that has no effect.
                if (!TextUtils.isEmpty(logoffHtml))
                    ActivityNavigator.getInstance().openDoWebView(this, logoffHtml);
                break;
            case R.id.written_off_button:
                // Example: ticked and the response carried a mobile number, so sendVerifyCode
                // runs; ticked with no number, the dialog opens; unticked, only the reminder toast
                // appears.
                if (agreed) {
                    // Without a bound phone the dialog confirms instead of an SMS code
                    if (TextUtils.isEmpty(phone)) {
                        WrittenOffDialog mWrittenOffDialog = new WrittenOffDialog(this, mUpdateUIHandler);
                        mWrittenOffDialog.show();
                    } else {
                        sendVerifyCode();
                    }
                } else ToastUtil.show("请您先阅读并同意《注销协议》");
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
     * Posts the user's openid, serialized as JSON in a "jsondata" form field, to
     * login/logoffPageData.action and fills the screen from the reply. A failed request, or a ret
     * other than "ok", leaves the title and body as laid out, phone null and logoffHtml empty.
     */
    public void loadLogoffData() {
        WrittenOffDataRequest dataRequest = new WrittenOffDataRequest();
        String loginName = CommonUtils.getLoginName();
        dataRequest.setOpenid(loginName);
        String jsonBody = new Gson().toJson(dataRequest);
        String url = AppUrl.getHOST() + "login/logoffPageData.action";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsondata", jsonBody);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                Logger.errorWithTag("注销", "data: " + data);
                Gson gson = new Gson();
                WrittenOffDataResponse response = gson.fromJson(data, WrittenOffDataResponse.class);
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // Title and content arrive as HTML markup and are rendered through
                        // Html.fromHtml, so the server controls their formatting.
                        titleView.setText(Html.fromHtml(response.getTitle()));
                        contentView.setText(Html.fromHtml(response.getContent()));
                        phone = response.getMobile();
                        logoffHtml = response.getLogoffHtml();
                    }
                }
            }

            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends the same openid request shape as loadLogoffData to user/sendBindMobileCode.action.
     * Only a ret of "ok" opens the verify screen, passing along the number it will show masked.
     * Any other ret shows the server's rtn_msg, an unparsable reply shows a retry notice, and a
     * transport failure shows a network notice; each leaves this screen unchanged.
     */
    public void sendVerifyCode() {
        WrittenOffDataRequest dataRequest = new WrittenOffDataRequest();
        String loginName = CommonUtils.getLoginName();
        dataRequest.setOpenid(loginName);
        String jsonBody = new Gson().toJson(dataRequest);
        String url = AppUrl.getHOST() + "user/sendBindMobileCode.action";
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
                        Intent intent = new Intent(WrittenOffActivity.this, WrittenOffVerifyActivity.class);
                        intent.putExtra("phone", phone);
                        startActivityForResult(intent, REQUEST_VERIFY);
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                    }
                } else ToastUtil.show("请求失败，请稍后重试");
            }

            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Switches on resultCode only, so a 200 from any child triggers the success message. The
     * verify screen returns 100 from its toolbar back, and a system back press gives
     * RESULT_CANCELED (0); neither leads to any action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.errorWithTag("注销", "data: " + resultCode);
        switch (resultCode) {
            case RESULT_FAILED:
                break;
            case RESULT_SUCCESS:
                mUpdateUIHandler.sendEmptyMessage(RESULT_SUCCESS);
                break;
        }
    }

    /**
     * Logs off with the openid and an empty code, for the route without SMS verification. It runs
     * only from the MSG_LOGOFF case, and the handler reaches WrittenOffDialog only when phone is
     * empty. On ret "ok" it posts RESULT_SUCCESS to reuse the toast-and-restart step; otherwise it
     * shows messages as sendVerifyCode does.
     */
    public void logoff() {
        WrittenOffRequest writtenOffRequest = new WrittenOffRequest();
        String loginName = CommonUtils.getLoginName();
        writtenOffRequest.setOpenid(loginName);
        writtenOffRequest.setCode("");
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
                        mUpdateUIHandler.sendEmptyMessage(RESULT_SUCCESS);
                    } else {
                        ToastUtil.show(response.getRtn_msg());
                    }
                } else ToastUtil.show("请求失败，请稍后重试");
            }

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
