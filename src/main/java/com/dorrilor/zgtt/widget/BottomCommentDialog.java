package com.dorrilor.zgtt.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dorrilor.zgtt.R;

/**
 * The comment box at the bottom of the native detail screens: level 1 writes a comment, level 2 a
 * reply (the hint names whom). Send hands the text to the listener; empty text is refused.
 */
public class BottomCommentDialog extends DialogFragment {

    public interface SendListener {
        void sendComment(int level, String content);
    }

    private final int level;
    private final String hint;
    private final SendListener listener;

    public BottomCommentDialog() {
        this(0, null, null);
    }

    public BottomCommentDialog(int level, String hint, SendListener listener) {
        this.level = level;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (no-argument constructor), it has no listener to send to: it
        // closes rather than drop the text on send.
        if (listener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_custom);
        dialog.setContentView(R.layout.c_dialog_comment_input);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        final EditText input = (EditText) dialog.findViewById(R.id.c_comment_input);
        input.setHint(hint);
        dialog.findViewById(R.id.c_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(v.getContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.sendComment(level, content);
                }
                dismissAllowingStateLoss();
            }
        });
        return dialog;
    }
}
