package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** How to share (userOperation 4): the server's text, a button to the tutorial and one to share now. */
public class ShareOperationTeachDialog extends Dialog {

    public interface OnTeachDialogClick {
        void onTeachClick();

        void onShareClick();
    }

    private OnTeachDialogClick onTeachDialogClick;

    public ShareOperationTeachDialog(Context context, String des) {
        super(context);
        setContentView(R.layout.e_dialog_share_operation);
        ((TextView) findViewById(R.id.e_share_op_title)).setText("分享教程");
        ((TextView) findViewById(R.id.e_share_op_msg)).setText(des);
        Button teach = findViewById(R.id.e_share_op_left);
        teach.setVisibility(View.VISIBLE);
        teach.setText("查看教程");
        teach.setOnClickListener(v -> {
            dismiss();
            if (onTeachDialogClick != null) onTeachDialogClick.onTeachClick();
        });
        Button share = findViewById(R.id.e_share_op_right);
        share.setText("立即分享");
        share.setOnClickListener(v -> {
            dismiss();
            if (onTeachDialogClick != null) onTeachDialogClick.onShareClick();
        });
    }

    public void setOnTeachDialogClick(OnTeachDialogClick onTeachDialogClick) {
        this.onTeachDialogClick = onTeachDialogClick;
    }
}
