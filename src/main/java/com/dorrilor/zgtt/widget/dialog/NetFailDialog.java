package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorrilor.zgtt.R;

/**
 * 网络连接失败弹框: "close" exits, "gosetting" opens the system settings (handled by the listener).
 */
public class NetFailDialog extends Dialog {

    public NetFailDialog(Context context, View.OnClickListener listener) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.a_dialog_net_fail);
        findViewById(R.id.close).setOnClickListener(listener);
        findViewById(R.id.gosetting).setOnClickListener(listener);
    }
}
