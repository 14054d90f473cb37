/*
 * Shows a newcomer welfare popup whose message and button label come from the NoviceWelfarePopup
 * passed in. The close icon dismisses it; the button opens the popup's link in the web view when
 * there is one, then dismisses.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;

public class NewUserActivityAccountDialog extends Dialog {
    private RelativeLayout new_user_activity_account_button;
    private ImageView new_user_activity_closed;
    private TextView new_user_activity_account_button_text;
    private TextView new_user_activity_account_text;
    private TextView title, cancle_butt;
    private RelativeLayout open_butt;
    private String mTitle;


    public NewUserActivityAccountDialog(@NonNull Context context, NativeVideoJifeiResponseEntity.NoviceWelfarePopup noviceWelfarePopup) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_new_user_activity_account);
        // Outside touches do not close it, but back still cancels because setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);

        new_user_activity_closed = (ImageView) findViewById(R.id.new_user_activity_closed);

        new_user_activity_account_text = (TextView) findViewById(R.id.new_user_activity_account_text);

        new_user_activity_account_button = (RelativeLayout) findViewById(R.id.new_user_activity_account_button);

        new_user_activity_account_button_text = (TextView) findViewById(R.id.new_user_activity_account_button_text);

        // The popup entity must be non-null; its texts are set once here and never refreshed.
        new_user_activity_account_text.setText(noviceWelfarePopup.getPopupText());

        new_user_activity_account_button_text.setText(noviceWelfarePopup.getButtonText());

        new_user_activity_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        new_user_activity_account_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(noviceWelfarePopup.getLinkUrl())){
                    // The link opens with the constructor's context cast to Activity, so a popup
                    // with a link needs an Activity context.
                    ActivityNavigator.getInstance().openDoWebView(((Activity) context),noviceWelfarePopup.getLinkUrl());
                }
                dismiss();
            }
        });


    }

}
