package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorrilor.zgtt.R;

/**
 * 领取提示: the time box is still counting down; it can be opened when the countdown ends.
 */
public class LingQuTiShiDialog extends Dialog {

    public LingQuTiShiDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.a_dialog_lingqu_tip);
        findViewById(R.id.a_lingqu_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
