package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Share notice only (userOperation 2): the server's text and an OK button; nothing is shared. */
public class ShareOperationOnlyNoticeDialog extends Dialog {

    public ShareOperationOnlyNoticeDialog(Context context, String des) {
        super(context);
        setContentView(R.layout.e_dialog_share_operation);
        ((TextView) findViewById(R.id.e_share_op_title)).setText("提示");
        ((TextView) findViewById(R.id.e_share_op_msg)).setText(des);
        Button ok = findViewById(R.id.e_share_op_right);
        ok.setText("知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
