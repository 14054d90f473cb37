/*
 * Binds the logged-in user to an inviter code typed by the user. The dialog shows the reward from
 * bindteacher_profit. When showDefaultCode is non-zero, it also shows a suggested code, and
 * tapping it copies the code into the input. The bind button sends the code and the login name as
 * JSON to the bindTeacher action through HttpUtils. On an "ok" reply it dismisses, shows a
 * DialogReadReward reward and stores 4 under "sp_bind_master_number". Any other reply, or a
 * failure, dismisses with a toast.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.BindMasterRequestEntity;
import com.dorrilor.zgtt.net.response.BindMasterResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class BindMasterDialog extends Dialog {
    private Context mContext;
    private String bindteacher_profit;
    private String upusercode;
    private ImageView bindButton;

    /**
     * 0 hides the suggested-code row, and any other value shows it filled with upusercode.
     */
    private int showDefaultCode;

    public BindMasterDialog(@NonNull Context context, String bindteacher_profit, String upusercode, int showDefaultCode) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_bind_master);
        this.bindteacher_profit = bindteacher_profit;
        this.upusercode = upusercode;
        this.mContext = context;
        this.showDefaultCode = showDefaultCode;
        initView();
    }

    private ImageView closeButton;
    private LinearLayout ll_teacher;
    private TextView bind_gold_text;
    private TextView bind_number_text;
    private EditText bind_number_edittext;

    private void initView() {

        closeButton = findViewById(R.id.close_button);
        bindButton = findViewById(R.id.bind_button);
        ll_teacher = findViewById(R.id.ll_teacher);
        bind_gold_text = findViewById(R.id.bind_gold_text);
        bind_number_text = findViewById(R.id.bind_number_text);
        bind_number_edittext = findViewById(R.id.bind_number_edittext);

        // The underline is added to the paint's other flags (anti-aliasing among them).
        bind_number_text.getPaint().setFlags(bind_number_text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // For a profit of "100", the text is the fixed prefix, then 100, then the
        // reward_units_name string.
        bind_gold_text.setText("可获得" + bindteacher_profit + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));

        if (showDefaultCode == 0) {

            ll_teacher.setVisibility(View.GONE);

        } else {

            ll_teacher.setVisibility(View.VISIBLE);
            bind_number_text.setText(upusercode);

        }

        // Outside taps don't close the dialog, but back still can because cancelable is left
        // unchanged.
        this.setCanceledOnTouchOutside(false);

        // The cursor stays hidden until the field is touched. Returning false from onTouch lets
        // the EditText still handle the touch itself for focus and the keyboard.
        bind_number_edittext.setCursorVisible(false);
        bind_number_edittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bind_number_edittext.setCursorVisible(true);
                }

                return false;
            }
        });

        bind_number_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the suggested code into the input and hides the cursor again, the same as
                // before a touch.
                bind_number_edittext.setText(upusercode);
                bind_number_edittext.setCursorVisible(false);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty code is refused with a toast. A code of spaces is sent as
                // typed.
                String teachercode = bind_number_edittext.getText().toString();

                if (teachercode != null) {

                    if (!teachercode.equals("")) {

                        requestBindMaster(teachercode);

                    } else {

                        Toast.makeText(mContext, "邀请码不能为空！", Toast.LENGTH_LONG).show();

                    }

                } else {

                    Toast.makeText(mContext, "邀请码不能为空！", Toast.LENGTH_LONG).show();

                }
            }
        });

    }

    /**
     * Holds the cancel handle that HttpUtils returns for the latest bind request.
     */
    private Callback.Cancelable recommendCancelable = null;

    public void requestBindMaster(String parentCode) {

        // The body holds openid, from the login name, and upUsercode, from the typed code. Gson
        // serializes it, and it is sent as the single "jsondata" parameter.
        BindMasterRequestEntity bindMasterRequestEntity = new BindMasterRequestEntity();
        bindMasterRequestEntity.setOpenid(CommonUtils.getLoginName());
        bindMasterRequestEntity.setUpUsercode(parentCode);

        String jsonRequest = new Gson().toJson(bindMasterRequestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + "user/bindTeacher.action");
        params.addBodyParameter("jsondata", jsonRequest);

        recommendCancelable = HttpUtils.getInstance().sendRequest(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                BindMasterResponseEntity bindMasterResponseEntity = new Gson().fromJson(result, BindMasterResponseEntity.class);

                // Gson yields null for an empty body. In that case nothing happens and the dialog
                // stays open.
                if (bindMasterResponseEntity != null) {

                    // Only the exact ret "ok" counts as success. The reward dialog gets
                    // bindteacher_profit together with the fixed arguments 16, 2 and 2000L.
                    if (bindMasterResponseEntity.getRet().equals("ok")) {

                        dismiss();
                        DialogReadReward.instance().showReward(bindteacher_profit, "", "", "", 16, 2, 2000L);

                        SpUtils.putInt(MyApplication.getAppContext(), "sp_bind_master_number", 4);

                    } else {

                        // Any other ret closes the dialog and toasts the server's rtn_msg.
                        dismiss();
                        Toast.makeText(mContext, bindMasterResponseEntity.getRtn_msg(), Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isNetworkError) {

                // Every failure, whether network or not, closes the dialog with the same generic
                // toast.
                dismiss();
                Toast.makeText(mContext, "绑定失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
