/*
 * Wraps one numeric EditText capped at LENGTH characters and reports every text change to a single
 * listener: onComplete with the text when it holds exactly LENGTH characters, onInput for any
 * other length, deletions included.
 */
package com.dorrilor.zgtt.widget.verifytextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An SMS code field of a fixed length: tells the listener when the code is complete, and when it is
 * being typed again.
 */
public class VerificationCodeInputView extends LinearLayout {

    public static final int LENGTH = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final EditText editText;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter keeps the text from ever exceeding LENGTH, so the equality check below is the
        // only completion case.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setHint("请输入" + LENGTH + "位验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while no listener is set are dropped, not reported later.
                if (listener == null) return;
                // Typing the sixth digit of 123456 gives onComplete("123456"); deleting one digit
                // afterwards gives onInput.
                if (s.length() == LENGTH) {
                    listener.onComplete(s.toString());
                } else {
                    listener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }
}
