package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** The coins of a new user's first reward; the button (tv_dialog_confirm) goes on to the caller's listener. */
public class NewUserFirstAwardDialog extends Dialog {

    public NewUserFirstAwardDialog(Context context, String award, View.OnClickListener listener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_new_user_first_award);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_first_award_num)).setText(award);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(listener);
    }
}
