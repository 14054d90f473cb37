/*
 * Shows a new-user reward card whose title, button label, reward amount and reward description all
 * come from the data of a NewUserCardResponse. The close icon only dismisses the card. The confirm
 * button opens the data's link in the in-app web view when that link is non-empty, then dismisses
 * the card in either case.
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
import com.dorrilor.zgtt.net.response.NewUserCardResponse;
import com.dorrilor.zgtt.utils.ActivityNavigator;

public class NewUserCardDialog extends Dialog {

    private TextView cancle_butt;
    private RelativeLayout open_butt;
    private String mTitle;
    private TextView title, tv_title, tv_reward, tv_rewardDes, tv_confirm;
    private ImageView iv_closed;

    public NewUserCardDialog(@NonNull final Context context, final NewUserCardResponse newUserCardResponse) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_new_user_card);
        // Touches outside do not close the card, but the back key still cancels it because
        // cancelable is left at its default of true.
        setCanceledOnTouchOutside(false);

        iv_closed = findViewById(R.id.iv_closed);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_reward = findViewById(R.id.tv_reward);
        tv_rewardDes = findViewById(R.id.tv_rewardDes);

        tv_title.setText(newUserCardResponse.getData().getPopupText());
        tv_confirm.setText(newUserCardResponse.getData().getButtonText());

        tv_reward.setText(newUserCardResponse.getData().getProfit());
        tv_rewardDes.setText(newUserCardResponse.getData().getProfitDas());

        iv_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null link skips navigation, so the button then acts as a plain
                // close; the context must be an Activity for the cast below.
                if(!TextUtils.isEmpty(newUserCardResponse.getData().getLinkUrl())){
                    ActivityNavigator.getInstance().openDoWebView((Activity) context, newUserCardResponse.getData().getLinkUrl());
                }
                dismiss();
            }
        });

    }
}
