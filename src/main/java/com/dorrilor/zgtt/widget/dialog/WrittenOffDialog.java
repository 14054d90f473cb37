package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.dorrilor.zgtt.R;

/**
 * 注销确认弹框: for an account with no bound phone, confirms the removal in place of an SMS code.
 * Confirming sends the screen's MSG_LOGOFF (300) to its handler.
 */
public class WrittenOffDialog extends Dialog {

    public static final int MSG_LOGOFF = 300;

    public WrittenOffDialog(Context context, final Handler handler) {
        super(context);
        setContentView(R.layout.e_dialog_written_off);
        findViewById(R.id.e_written_off_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.e_written_off_confirm).setOnClickListener(v -> {
            dismiss();
            handler.sendEmptyMessage(MSG_LOGOFF);
        });
    }
}
