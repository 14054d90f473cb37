/*
 * A full-width, centered tip dialog that shows the given text and closes itself 2000 ms after
 * construction if it is still showing. Every dismissal, manual or timed, posts an
 * ExitDialogDismissEvent on EventBus. setOnDismissListener is overridden so that installing a
 * listener first cancels the pending timed dismiss.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.ExitDialogDismissEvent;
import com.dorrilor.zgtt.utils.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

public class DialogJinbiTip extends Dialog {

    private Context mContext;
    private String mJinbiText;

    private Handler mHandler = new Handler();

    public DialogJinbiTip(@NonNull Context context, String jinbiText) {
        super(context, R.style.dialog_custom);

        // An exception during setup is logged, and the dialog keeps whatever parts were built
        // before it.
        try{

            setContentView(R.layout.dialog_jinbi_tip);
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(true);

            Window w = getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = DeviceUtils.getScreenWidth(getContext());
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.6f;
            w.setAttributes(lp);

            // 设置关闭监听
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventBus.getDefault().post(new ExitDialogDismissEvent());
                }
            });

            mContext = context;
            mJinbiText = jinbiText;

            jinbi_tip_text = findViewById(R.id.jinbi_tip_text);
            jinbi_tip_text.setText(mJinbiText);

            // Must be posted after the setOnDismissListener call above, because that call removes
            // dismissRunnable. Any later setOnDismissListener call from a caller also cancels this
            // timer.
            mHandler.postDelayed(dismissRunnable, 2000);


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private TextView jinbi_tip_text;

    private Runnable dismissRunnable = new Runnable(){

        public void run() {
            try {
                // Does nothing when the dialog has already closed, for example when the user
                // dismissed it before the 2000 ms passed.
                if(mContext != null && isShowing()){
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        if(dismissRunnable != null){
            mHandler.removeCallbacks(dismissRunnable);
        }
        super.setOnDismissListener(listener);
    }
}
