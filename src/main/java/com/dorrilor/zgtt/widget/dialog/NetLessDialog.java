/*
 * Three constructors build two layouts. The two-argument form passes a null message to the
 * three-argument form. The account form uses a_dialog_black_user and takes both button labels from
 * the caller. All three are not cancelable, so back and outside taps do nothing and the dialog
 * closes only when the caller dismisses it.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * 无网络 / 登录失败 / 账号异常弹框.
 */
public class NetLessDialog extends Dialog {

    /** No network: the default message and close_app_but. */
    public NetLessDialog(Context context, View.OnClickListener listener) {
        this(context, null, listener);
    }

    /** The server's message and close_app_but. */
    public NetLessDialog(Context context, String msg, View.OnClickListener listener) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.a_dialog_net_less);
        // A null or empty msg leaves the layout's own text in place, which is how the no-network
        // form gets its default message.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) findViewById(R.id.a_net_less_msg)).setText(msg);
        }
        findViewById(R.id.close_app_but).setOnClickListener(listener);
    }

    /** Account exception: the popup text, black_user_dialog_close and the link button. */
    public NetLessDialog(Context context, String popupText, String buttonOneText, String buttonTwoText,
                         View.OnClickListener listener) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.a_dialog_black_user);
        ((TextView) findViewById(R.id.a_black_user_dialog_text)).setText(popupText);
        // Both buttons share one listener, which gets the clicked view and can tell the two apart
        // by it.
        TextView close = findViewById(R.id.black_user_dialog_close);
        TextView link = findViewById(R.id.a_black_user_dialog_link);
        close.setText(buttonOneText);
        link.setText(buttonTwoText);
        close.setOnClickListener(listener);
        link.setOnClickListener(listener);
    }
}
