// Stand-in for the dialog library's plain two-button dialog (FlycoDialog's NormalDialog), which no
// registry serves; it keeps the names its callers use: P = show the title or not, bf = content text,
// bo = style, r = corner radius in dp, a(...) = the buttons' callbacks from left to right.
package com.bytedance.bdtracker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class abb extends Dialog {

    private boolean titleShown = true;
    /**
     * The title text is fixed here, while the library's dialog also lets callers set it.
     */
    private String title = "温馨提示";
    private String content = "";
    private int style;
    private float cornerRadiusDp = 5;
    private aay[] clicks = new aay[0];

    public abb(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abb P(boolean show) {
        titleShown = show;
        return this;
    }

    public abb bf(String text) {
        content = text;
        return this;
    }

    public abb bo(int style) {
        this.style = style;
        return this;
    }

    public abb r(float radiusDp) {
        cornerRadiusDp = radiusDp;
        return this;
    }

    public void a(aay... listeners) {
        clicks = listeners == null ? new aay[0] : listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(cornerRadiusDp * density);
        root.setBackground(shape);

        if (titleShown) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTextColor(Color.parseColor("#222222"));
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#383838"));
        contentView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The stub always shows two buttons with these fixed labels, while the library's dialog
        // lets callers set the button count and the button texts.
        String[] labels = {"取消", "确定"};
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setTextSize(15);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(i == labels.length - 1 ? Color.parseColor("#D95955") : Color.parseColor("#8A8A8A"));
            button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < clicks.length && clicks[index] != null) {
                        clicks[index].pd();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
