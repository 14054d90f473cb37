/*
 * Supplies the pull-to-refresh header for a SpringView container. getView inflates the layout and
 * caches its child views, and every later callback writes to them, so getView must run before any
 * other method here. During a drag, onPreDrag shows the time since the last refresh, and
 * onLimitDes flips the prompt and the arrow as the pull crosses the release limit. onStartAnim and
 * onFinishAnim swap the arrow and the spinner, and lastUpdateTime links each refresh to the next
 * drag's text.
 */
package com.bytedance.bdtracker;

import com.liaoinstan.springview.container.BaseHeader;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

public class DefaultRefreshHeader extends BaseHeader {
    private Context context;
    /**
     * Zero means no refresh or drag has been seen yet, so onPreDrag only records the time instead
     * of showing an elapsed value.
     */
    private long lastUpdateTime;
    private int arrowRes;
    private int rotationSrc;

    private ProgressBar progressBar;
    private ImageView arrowView;
    private TextView titleView;
    private TextView timeView;
    private TextView freshTextView;

    private final int animDuration = 180;
    private RotateAnimation rotateUpAnim;
    private RotateAnimation rotateDownAnim;

    public DefaultRefreshHeader(Context context) {
        this(context, R.drawable.progress_small, R.drawable.arrow);
    }

    public DefaultRefreshHeader(Context context, int rotationSrc, int arrowRes) {
        this.context = context;
        this.rotationSrc = rotationSrc;
        this.arrowRes = arrowRes;

        // Rotates about the view centre (0.5 of its own width and height), and setFillAfter holds
        // the final angle after the 180 ms run. The arrow therefore stays flipped until the
        // opposite animation or clearAnimation.
        rotateUpAnim = new RotateAnimation(0.0f, -180.0f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnim.setDuration(animDuration);
        rotateUpAnim.setFillAfter(true);
        rotateDownAnim = new RotateAnimation(-180.0f, 0.0f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setDuration(animDuration);
        rotateDownAnim.setFillAfter(true);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate adds the layout to viewGroup and returns viewGroup
        // itself, so the lookups below search the whole container.
        View view = inflater.inflate(R.layout.default_header, viewGroup, true);
        titleView = (TextView) view.findViewById(R.id.default_header_title);
        timeView = (TextView) view.findViewById(R.id.default_header_time);
        arrowView = (ImageView) view.findViewById(R.id.default_header_arrow);
        progressBar = (ProgressBar) view.findViewById(R.id.default_header_progressbar);

        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, rotationSrc));
        freshTextView = (TextView) view.findViewById(R.id.default_freshText);
        arrowView.setImageResource(arrowRes);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
        } else {
            // Whole minutes by integer division, so 150 seconds gives 2; 0 and 1–59 produce
            // minute-based text. 60–1440 produce hours (150 min gives 2, exactly 1440 gives 24),
            // and above 1440 produce days (3000 min gives 2). A negative value from a clock set
            // back matches no branch and leaves the text unchanged.
            int time = (int) ((System.currentTimeMillis() - lastUpdateTime) / 1000 / 60);
            if (time >= 1 && time < 60) {
                timeView.setText(time + "\u5206\u949F\u524D");
            } else if(time >= 60 && time <= 1440) {
                int hourie = time/60;
                timeView.setText(hourie + "\u5C0F\u65F6\u524D");
            }else if(time > 1440) {
                int day = time/1440;
                timeView.setText(day + "\u5929\u524D");
            }else if(time == 0){
                timeView.setText("\u521A\u521A");
            }
        }
    }

    @Override
    public void onDropAnim(View rootView, int dragHeight) {

    }

    @Override
    public void onLimitDes(View view, boolean upORdown) {
        // false means the pull has passed the release limit. The arrow animates only while
        // visible, so nothing rotates during a refresh, when onStartAnim has hidden it.
        if (!upORdown) {
            titleView.setText("\u677E\u5F00\u5237\u65B0\u6570\u636E");
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(rotateUpAnim);
            }
        } else {
            titleView.setText("\u4E0B\u62C9\u5237\u65B0");
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(rotateDownAnim);
            }
        }
    }

    @Override
    public void onStartAnim() {
        // Stamped at the start of each refresh, so the next drag measures its elapsed time from
        // here.
        lastUpdateTime = System.currentTimeMillis();

        titleView.setText("\u6B63\u5728\u5237\u65B0");
        arrowView.setVisibility(View.INVISIBLE);
        // Drops the held rotation so the arrow reappears in its resting orientation when
        // onFinishAnim shows it again.
        arrowView.clearAnimation();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void setFreshText(String msg) {
        // getView must have run first, since freshTextView is null until then.
        freshTextView.setText(msg);
    }

}
