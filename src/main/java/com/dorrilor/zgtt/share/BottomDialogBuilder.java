/*
 * Builds and shows a full-width, wrap-height dialog from a layout resource. Public flags, read at
 * show time, place it center, top or bottom and decide whether it can be cancelled. Setters return
 * this cast to Y, so calls chain in subclasses. The listener receives the inflated view and the
 * dialog before showing, so it can bind views first. One shared instance is exposed, so flags set
 * on it stay for later show calls.
 */
package com.dorrilor.zgtt.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrilor.zgtt.R;

/**
 * 底部dialog
 */
public class BottomDialogBuilder<Y extends BottomDialogBuilder> {
    public Dialog dialog;
    public View view;
    public boolean enabled = true;
    public boolean center = true;
    public boolean cancelable = true;
    public boolean bottom = false;
    private boolean visible = false;
    private OnDialogInitListener listener;

    private static BottomDialogBuilder sInstance = new BottomDialogBuilder();

    public static BottomDialogBuilder getInstance() {
        return sInstance;
    }

    /**
     * The context must be an Activity, since it is cast for the finishing check. The dialog is
     * built and the listener called even when the Activity is finishing, but then it is not shown.
     */
    public Y show(Context context, @LayoutRes int layoutId) {
        dialog = new Dialog(context, R.style.MyDialogStyleBottom2);
        view = View.inflate(context, layoutId, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (center) {
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            dialogWindow.setGravity(Gravity.TOP);
        }
        // Checked after center, so bottom = true overrides both CENTER and TOP.
        if (bottom) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        dialog.setCanceledOnTouchOutside(true);
        if (!cancelable) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (listener != null) {
            listener.onDialogInit(view, dialog);
        }
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return (Y) this;
    }

    /**
     * A null value throws NullPointerException when it is unboxed into the boolean field.
     */
    public Y setEnabled(Boolean value) {
        enabled = value;
        return (Y) this;
    }

    public Y setBottom(boolean value) {
        bottom = value;
        return (Y) this;
    }

    public Y setListener(OnDialogInitListener listener) {
        this.listener = listener;
        return (Y) this;
    }

    public interface OnDialogInitListener {
        void onDialogInit(View view, Dialog dialog);
    }
}
