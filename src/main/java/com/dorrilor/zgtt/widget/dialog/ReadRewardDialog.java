/*
 * Shows a small reward dialog with a reward line and a daily count line, and plays a sound effect.
 * onCreate reads a RewardParcel from the "parcel" argument into the text, totals and dismiss type.
 * onCreateDialog then builds the window, renders both lines as HTML, and plays the sound if the
 * reminder preference allows. onCreate must run before onCreateDialog, because the dialog reads
 * the fields it sets. The lifecycle methods pause, stop and finally release the MediaPlayer, and
 * onDestroy drops the dialog and context references.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.entity.parcel.RewardParcel;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

public class ReadRewardDialog extends DialogFragment {
    private static final String TAG = "ReadRewardDialog";
    private RewardParcel parcel;
    private Context mContext;

    private String showTxt = "";
    private String total = "0";
    private String readNums = "0";
    /**
     * 1 selects PopupAnimation for the window; any other value selects OtherPopupAnimation.
     */
    private int dissmissType = 0;
    /**
     * HTML built in onCreate and rendered in onCreateDialog; it stays empty when there are no
     * arguments.
     */
    private String textString = "";

    private MediaPlayer mediaPlayer = null;
    private Dialog dialog = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.errorWithTag(TAG, "dialog == null ? :" + (getDialog() == null));
        Logger.errorWithTag(TAG, "getActivity == null ? :" + (getActivity() == null));
        // If no dialog was built, the fragment stops acting as a dialog before the superclass
        // would set its view into one.
        if (dialog == null || getActivity() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            parcel = arguments.getParcelable("parcel");
            if (parcel != null) {
                showTxt = parcel.txt;
                total = parcel.artTotal;
                readNums = parcel.artNums;
                dissmissType = parcel.dismissType;
            }

            String value_pre;
            String value_next;
            String color;
            String value;
            // Text starting with a brace is read as a JSON RewardDialogEntity, and its value is
            // wrapped in a font tag of the given colour between value_pre and value_next; a
            // missing field shows as the word null. Other text such as 10 becomes the fixed prefix
            // plus a coloured +10. Null text leaves only the prefix.
            if (showTxt != null && showTxt.startsWith("{")) {
                Gson gson = new Gson();
                RewardDialogEntity readRewardResp = gson.fromJson(showTxt, new TypeToken<RewardDialogEntity>() {
                }.getType());

                if (readRewardResp != null) {
                    value_pre = readRewardResp.getValue_pre();
                    color = readRewardResp.getColor();
                    value = readRewardResp.getValue();
                    value_next = readRewardResp.getValue_next();
                    textString = value_pre + "<font color='" + color + "'>" + value + "</font>" + value_next;
                    Logger.debugWithTag(TAG, "textString = " + textString);
                }
            } else {
                textString = "奖励星币" + (showTxt == null ? "" : "<font color='#e1c061'>+" + showTxt + "</font>");
            }
        }
    }

    @Override
    public Dialog getDialog() {
        // Before onCreateDialog has run, this returns a fresh Dialog on each call, so getDialog
        // never returns null here.
        return dialog == null ? new Dialog(mContext, R.style.dialog_custom) : dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.errorWithTag(TAG, "onCreateDialog_创建了");
        dialog = new Dialog(mContext, R.style.dialog_custom);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.read_raward_dialog_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor outside touches cancel the dialog, so it closes only when dismissed in
        // code.
        dialog.setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (dissmissType == 1) {
                lp.windowAnimations = R.style.PopupAnimation;
            } else {
                lp.windowAnimations = R.style.OtherPopupAnimation;
            }
            // The width is 60 percent of the display, e.g. 648 px on a 1080 px screen. dimAmount 0
            // leaves the content behind undimmed, and the transparent background shows only the
            // layout itself.
            lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.6);
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.0f;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView raward_bg = (ImageView) view.findViewById(R.id.raward_bg);
        TextView readMsgTxt = view.findViewById(R.id.tv_read_reward_txt);
        TextView art_msg = view.findViewById(R.id.art_msg);
        readMsgTxt.setText(Html.fromHtml(textString));
        art_msg.setText(Html.fromHtml(video()));
        if (mContext != null) {
            try {
                // The player is created once per fragment and reused when the dialog is created
                // again.
                if (mediaPlayer == null) {
                    Logger.infoWithTag(TAG, "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag(TAG, "onCreateDialog: 不需要重新创建音效");
                }
                // The reminder preference defaults to true; when it is off, the player is released
                // at once and rebuilt next time.
                boolean isTiShi = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true);
                if (isTiShi) {
                    mediaPlayer.start();
                } else if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorWithTag(TAG, "获取音效失败 == " + e.getMessage());
            }
        }
        return dialog;
    }

    private String video() {
        // Remaining chances are total minus read, e.g. total 5 and read 2 give 3. Both must be
        // integer strings, or parseInt throws NumberFormatException; read above total gives a
        // negative count.
        int other = Integer.parseInt(total) - Integer.parseInt(readNums);
        String readStr = "今日已观看<font color='#e1c061'>" + readNums + "</font>个，还有<font color='#e1c061'>" + other + "</font>次奖励机会";
        return readStr;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.errorWithTag(TAG, "onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.errorWithTag(TAG, "onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy");
        if (dialog != null) {
            dialog = null;
        }
        if (mContext != null) {
            mContext = null;
        }
        if (mediaPlayer != null) {
            Logger.infoWithTag(TAG, "mediaPlayer 不为空");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The reference is cleared after release so that nothing calls into a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        } else {
            Logger.infoWithTag(TAG, "mediaPlayer 为空");
        }
    }

}
