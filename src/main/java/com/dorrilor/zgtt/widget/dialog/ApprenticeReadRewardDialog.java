/*
 * Dialog for claiming a reward. It opens on the first panel. The open button, or the underlined
 * get-all link, posts a request with the login name and a profit type. An ok reply switches to the
 * second panel with the total and the gift count. Any other reply, or a failed request, closes the
 * dialog and shows a toast. Every dismissal, whether from the close button, a touch outside, or an
 * error, sends message 2 to the handler given to the constructor.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ApprenticeReadRewardAccountRequestEntity;
import com.dorrilor.zgtt.net.response.ApprenticeReadRewardAccountResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ApprenticeReadRewardDialog extends Dialog {

    private ImageView openButton, closeButton;
    private RelativeLayout apprentice_read_reward_open_rl, apprentice_read_reward_get_rl;
    private TextView apprentice_read_reward_account, apprentice_read_reward_all, apprentice_read_reward_number;
    private Callback.Cancelable recommendCancelable = null;
    private Context mContext;
    private Handler mHandler;
    private int number;
    private int mGetAll;

    public ApprenticeReadRewardDialog(@NonNull Context context, String number, int getAll, Handler handler) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_apprentice_read_reward);
        try {
            // A number string that does not parse leaves the field at 0.
            this.number = Integer.parseInt(number);
        } catch (Exception e) {
        }
        this.mContext = context;
        // The handler must not be null, because dismiss sends to it every time.
        this.mHandler = handler;
        this.mGetAll = getAll;
        initView();
    }

    private void initView() {
        openButton = findViewById(R.id.apprentice_read_reward_open_but);
        closeButton = findViewById(R.id.apprentice_read_reward_get_but);
        apprentice_read_reward_open_rl = findViewById(R.id.apprentice_read_reward_open_rl);
        apprentice_read_reward_get_rl = findViewById(R.id.apprentice_read_reward_get_rl);
        apprentice_read_reward_account = findViewById(R.id.apprentice_read_reward_account);
        apprentice_read_reward_all = findViewById(R.id.apprentice_read_reward_all);
        apprentice_read_reward_number = findViewById(R.id.apprentice_read_reward_number);

        // Underlines the get-all link text.
        apprentice_read_reward_all.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Starts on the open panel; a successful request switches to the result panel.
        apprentice_read_reward_open_rl.setVisibility(View.VISIBLE);
        apprentice_read_reward_get_rl.setVisibility(View.GONE);

        setCanceledOnTouchOutside(true);

        // The get-all link is shown only when getAll is 1.
        if (mGetAll == 1)
            apprentice_read_reward_all.setVisibility(View.VISIBLE);
        else
            apprentice_read_reward_all.setVisibility(View.GONE);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profit type 1 is sent for the open button; the get-all link sends 2.
                requestBindMaster(1);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprenticeReadRewardDialog.this.dismiss();
            }
        });

        apprentice_read_reward_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBindMaster(2);
            }
        });
    }

    public void requestBindMaster(int getProfitType) {
        ApprenticeReadRewardAccountRequestEntity entity = new ApprenticeReadRewardAccountRequestEntity();
        entity.setOpenid(CommonUtils.getLoginName());
        entity.setGet_profit_type(getProfitType);
        // The request body is this entity serialized by Gson into a single jsondata form field.
        String jsonString = new Gson().toJson(entity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "account/recruitGiftAccount.action");
        params.addBodyParameter("jsondata", jsonString);
        recommendCancelable = HttpUtils.getInstance().send(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ApprenticeReadRewardAccountResponseEntity entity = new Gson().fromJson(result, ApprenticeReadRewardAccountResponseEntity.class);
                // A null parse result leaves the dialog as it is, with no panel change and no
                // toast.
                if (entity != null) {
                    // Only the exact string ok counts as success, and getRet must not return null
                    // here.
                    if (entity.getRet().equals("ok")) {
                        apprentice_read_reward_open_rl.setVisibility(View.GONE);
                        apprentice_read_reward_get_rl.setVisibility(View.VISIBLE);
                        apprentice_read_reward_account.setText(entity.getProfit_total());
                        apprentice_read_reward_number.setText("共" + entity.getGift_num() + "个");
                    }else{
                        // dismiss also notifies the handler before the server's message is shown
                        // as a toast.
                        dismiss();
                        Toast.makeText(mContext, entity.getRtn_msg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                // Network or server failures close the dialog, which also notifies the handler,
                // and then show a generic toast.
                dismiss();
                Toast.makeText(mContext, "绑定失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Message what 2 is sent after each dismissal, whatever caused it.
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
    }
}
