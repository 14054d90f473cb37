/*
 * Runs a two-stage recall popup as a DialogFragment hosted by MainActivity. The arguments give a
 * link and two pictures. pic1 is shown first, and tapping it calls jifei, whose successful
 * share-info fetch sets isClick to 1 and swaps in pic2. A tap on the picture in that second stage
 * opens the link if there is one, sets the application's main-activity flag back to true and
 * closes the popup. The flag is set to false as soon as the view is built, so closing by the close
 * icon or the outer layout leaves it false. Destroying the fragment always sends a local close
 * broadcast.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.proconfig.ShareInfoApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils2;

/**
 * 老用户召回弹窗
 */

public class OldUserBackDialog extends DialogFragment {


    private Dialog dialog;
    private Context mContext;
    private MainActivity mActivity;

    ImageView mTaskImg;
    View viewRoot;

    String linkUrl = "";
    String pic1 = "";
    String pic2 = "";

    /**
     * 0 means the first picture is shown and a tap fetches share info; 1 means the second picture
     * is shown and a tap follows the link.
     */
    int isClick = 0;//是否已点击

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be a MainActivity; otherwise this cast throws ClassCastException.
        mActivity = (MainActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // If no dialog has been captured yet, the fragment stops acting as a dialog before the
        // superclass would try to set its view into one.
        if (dialog == null || mActivity == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            // A missing key yields null, which replaces the empty default; the empty check on
            // click treats null and empty alike.
            linkUrl = arg.getString("linkUrl");
            pic1 = arg.getString("pic1");
            pic2 = arg.getString("pic2");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        if (dialog != null) {
            // The no-title feature is requested before the view is inflated, because Android only
            // accepts window features before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        viewRoot = inflater.inflate(R.layout.pop_user_task_layout, container, false);
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout pop_layout = view.findViewById(R.id.rl_user_task_pop_layout);
        mTaskImg = view.findViewById(R.id.image_user_task_pop_content);
        ImageView closeImg = view.findViewById(R.id.image_user_task_pop_close);
        MyApplication.getSingleton().setMainActivity(false);
        Glide.with(this).load(pic1).asBitmap().into(mTaskImg);

        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the popup close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
        mTaskImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a fetch succeeds, isClick stays 0, so each tap starts another request.
                if (isClick == 0) {
                    jifei();
                } else if (isClick == 1) {
                    if (!TextUtils.isEmpty(linkUrl)) {
                        ActivityNavigator.getInstance().openDoWebView(mActivity, linkUrl);
                    }
                    MyApplication.getSingleton().setMainActivity(true);
                    dismissAllowingStateLoss();
                }
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Success moves the popup to its second stage; once the popup is closed there is no picture
     * left to swap. Failure only shows the message and keeps the first stage.
     */
    private void jifei() {
        ShareInfoApi.fetchShareInfo(new ShareInfoApi.ShareInfoCallback() {

            @Override
            public void onSuccess(ShareInfoResponse data) {
                isClick = 1;
                if (isAdded()) {
                    Glide.with(OldUserBackDialog.this).load(pic2).asBitmap().into(mTaskImg);
                }
            }

            @Override
            public void onFailed(String msg) {
                DeviceUtils2.showToast(msg);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();

            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                // -1 is MATCH_PARENT, so the popup spans the window width while staying centred.
                lp.width = -1;
                dialogWindow.setAttributes(lp);
                // 设置可以透明
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The broadcast goes out on every destroy, whichever way the popup was closed.
        LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_activity_close");
        if (mActivity != null) {
            mActivity = null;
        }
    }
}
