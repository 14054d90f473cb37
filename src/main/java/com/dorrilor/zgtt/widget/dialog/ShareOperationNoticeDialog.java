package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** After a share prepared by hand: type 0 the text was copied, 1 the picture was saved; then the server's text. */
public class ShareOperationNoticeDialog extends Dialog {

    public ShareOperationNoticeDialog(Context context, int type, String des) {
        super(context);
        setContentView(R.layout.e_dialog_share_operation);
        ((TextView) findViewById(R.id.e_share_op_title)).setText(type == 0 ? "分享内容已复制" : "图片已保存到相册");
        ((TextView) findViewById(R.id.e_share_op_msg)).setText(des);
        Button ok = findViewById(R.id.e_share_op_right);
        ok.setText("知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
