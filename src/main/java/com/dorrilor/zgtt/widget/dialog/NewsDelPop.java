/*
 * The builder-style setters only store options, and nothing is built until onCreate runs on the
 * first show(). Every setter and setBackReason must therefore be called before that. onCreate
 * builds the whole view tree in code: a header with a title and a close link, then one framed row
 * per reason. It then sizes the window by widthScale and places it from the anchor's screen
 * position. show() and dismiss() wrap the base calls to play the optional animations on the root.
 */
package com.dorrilor.zgtt.widget.dialog;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.net.response.UserUnlikeWorldResponse;
import com.flyco.animation.BaseAnimatorSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The "why don't you like it" popup of a feed row: it opens above or below the row's dislike
 * button and lists the reasons; a tap on a reason hands its index to onUnlike, the close line to
 * onClick.
 */
public class NewsDelPop extends Dialog {

    /**
     * When a listener is set, neither tap dismisses the popup, so the listener must close it.
     * onClick receives the row position from setBackReason; onUnlike receives the reason's index
     * in the list.
     */
    public interface onClickListener {
        void onClick(int pos);

        void onUnlike(int pos);
    }

    /**
     * When true the window is centred horizontally; when false it is pinned to the start edge, and
     * offsetX then shifts it.
     */
    private boolean alignCenter = true;
    /**
     * The fraction of the screen width the window takes: 0.9 on a 1080px screen gives 972px.
     */
    private float widthScale = 1f;
    /**
     * Null means no animation is played.
     */
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dimEnabled = true;
    private int offsetX;
    /**
     * Added to the window's y after the anchor-based position, so it nudges the popup away from
     * the anchor.
     */
    private int offsetY;
    private View anchorView;
    /**
     * Only TOP is tested: TOP puts the popup above the anchor, and any other value puts it below.
     */
    private int gravity = Gravity.BOTTOM;
    private List<UserUnlikeWorldResponse.DataBean> reasons = new ArrayList<>();
    private int itemPosition;
    private onClickListener clickListener;
    /**
     * Built in onCreate and null before that, which is why show() and dismiss() check it.
     */
    private LinearLayout root;

    public NewsDelPop(Context context) {
        super(context);
        // A window feature must be requested before any content is set, so this happens in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NewsDelPop alignCenter(boolean alignCenter) {
        this.alignCenter = alignCenter;
        return this;
    }

    public NewsDelPop widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public NewsDelPop showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public NewsDelPop dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    public NewsDelPop dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return this;
    }

    public NewsDelPop offset(int x, int y) {
        offsetX = x;
        offsetY = y;
        return this;
    }

    public NewsDelPop anchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public NewsDelPop gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * The reasons to offer for the row at position; above tells the popup to open above the anchor.
     */
    public NewsDelPop setBackReason(List<UserUnlikeWorldResponse.DataBean> reasons, boolean above, int position, int type) {
        // Null becomes an empty list, which gives a popup with only the header.
        this.reasons = reasons == null ? new ArrayList<UserUnlikeWorldResponse.DataBean>() : reasons;
        // This replaces any earlier gravity() call, and a later gravity() call replaces it.
        this.gravity = above ? Gravity.TOP : Gravity.BOTTOM;
        this.itemPosition = position;
        return this;
    }

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 12dp in pixels; half of it is used for the reason rows' vertical padding and the gaps
        // between rows.
        int pad = (int) (12 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(6 * density);
        root.setBackground(shape);

        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(context);
        title.setText("可选理由，精准屏蔽");
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#272727"));
        // Zero width with weight 1 makes the title take the free space, which pushes "关闭" to the
        // end.
        head.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextSize(13);
        close.setTextColor(Color.parseColor("#9F9F9F"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(itemPosition);
                } else {
                    dismiss();
                }
            }
        });
        head.addView(close);
        root.addView(head);

        for (int i = 0; i < reasons.size(); i++) {
            // A final copy of i, so each row's click reports its own index.
            final int index = i;
            TextView reason = new TextView(context);
            reason.setText(reasons.get(i).getType_name());
            reason.setTextSize(14);
            reason.setTextColor(Color.parseColor("#272727"));
            reason.setGravity(Gravity.CENTER);
            GradientDrawable frame = new GradientDrawable();
            // A 1dp stroke truncated to whole pixels: density 1.5 gives 1px.
            frame.setStroke((int) density, Color.parseColor("#DDDDDD"));
            frame.setCornerRadius(4 * density);
            reason.setBackground(frame);
            reason.setPadding(pad, pad / 2, pad, pad / 2);
            reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onUnlike(index);
                    } else {
                        dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad / 2;
            root.addView(reason, lp);
        }
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the rounded white shape shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (screenWidth * widthScale);
            // With TOP gravity, params.y is a distance from the top of the screen, which the
            // anchor arithmetic below relies on.
            params.gravity = Gravity.TOP | (alignCenter ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            params.x = offsetX;
            params.y = offsetY;
            if (anchorView != null) {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                // Measures the content before layout to learn its height, which is needed to place
                // the popup above the anchor.
                root.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.UNSPECIFIED);
                // Example: anchor at screen y=800, 60px tall, popup 400px tall. TOP gives y=400
                // plus offsetY; below gives y=860 plus offsetY.
                params.y += gravity == Gravity.TOP ? location[1] - root.getMeasuredHeight()
                        : location[1] + anchorView.getHeight();
            }
            window.setAttributes(params);
            if (!dimEnabled) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so root exists by the time the animation is
        // started.
        super.show();
        if (showAnim != null && root != null) {
            showAnim.playOn(root);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim != null && root != null) {
            dismissAnim.playOn(root);
        }
        // The dismiss runs right after the animation starts, without waiting for it to finish.
        super.dismiss();
    }
}
