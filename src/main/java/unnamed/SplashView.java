/*
 * Builds a splash screen in code: a vertical layout whose top frame holds a center-cropped ad
 * image with a skip label in its top-end corner, with room below for the app's own view. loadImage
 * fetches the image through Picasso and reports onViewReady or onLoadFailed. Attaching the root to
 * a window reports onShown and starts a one-second tick that counts down from COUNTDOWN. finish
 * runs on a skip tap or when the count reaches zero, reports onDismissed and stops the tick.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * The splash: the ad image over the app's custom bottom view, with a skip countdown of COUNTDOWN
 * seconds; ready when the image is loaded, shown when attached, dismissed at the end or on skip.
 */
public class SplashView {
    static final int COUNTDOWN = 5;
    private final Activity activity;
    private final SplashViewListener listener;
    private final LinearLayout root;
    private final ImageView image;
    private final TextView skip;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Decremented by each tick and never reset, so attaching again after a detach continues the
     * count from where it stopped.
     */
    private int seconds = COUNTDOWN;
    /**
     * Guards finish so onDismissed reaches the listener at most once, even if the skip tap and the
     * last tick both call it.
     */
    private boolean done;

    public SplashView(Activity activity, SplashViewListener listener) {
        this.activity = activity;
        this.listener = listener;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout top = new FrameLayout(activity);
        image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        top.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        skip = new TextView(activity);
        skip.setText("跳过 " + COUNTDOWN);
        top.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // A height of 0 with weight 1 makes the ad frame take all the height that the custom view
        // added later leaves free.
        root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashView.this.listener != null) {
                    SplashView.this.listener.onClicked();
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The countdown starts on attach, not in the constructor, so time spent before the view is
        // on screen does not count. A detach removes the pending tick, and a new attach posts it
        // again.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (SplashView.this.listener != null) {
                    SplashView.this.listener.onShown();
                }
                handler.postDelayed(tick, 1000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(tick);
            }
        });
    }

    /**
     * Each run takes one second off, updates the label and reports the new value. With COUNTDOWN
     * at 5, the listener sees 4, 3, 2, 1, 0 over five seconds. finish runs on the fifth run, when
     * seconds reaches 0; every earlier run reposts itself one second later.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            skip.setText("跳过 " + seconds);
            if (listener != null) {
                listener.onCountdown(seconds);
            }
            if (seconds <= 0) {
                finish();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Removing tick after a skip tap stops the countdown, so no onCountdown follows onDismissed.
     * finish does not detach or hide the view itself.
     */
    private void finish() {
        if (done) {
            return;
        }
        done = true;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public View getView() {
        return root;
    }

    /** The app's own view under the ad (its logo bar). */
    public void setCustomView(View custom) {
        // A null view, or one that already has a parent, is ignored, because adding a parented
        // view would throw. Being added after the top frame puts it under the ad. Each call with a
        // new view adds another one.
        if (custom != null && custom.getParent() == null) {
            root.addView(custom);
        }
    }

    /**
     * Nothing is returned; readiness is known only through onViewReady or onLoadFailed from
     * Picasso's callback. A null source throws on reading url.
     */
    public void loadImage(ImageSource source) {
        Picasso.with(activity).load(source.url).into(image, new Callback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onViewReady();
                }
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }

    /**
     * Events in the order this class raises them: onViewReady or onLoadFailed after loadImage,
     * onClicked on each image tap, onShown on attach, onCountdown on each tick, and onDismissed
     * once.
     */
    public interface SplashViewListener {
        void onLoadFailed();

        void onViewReady();

        void onClicked();

        void onShown();

        void onCountdown(int currentSeconds);

        void onDismissed();
    }

    public static class ImageSource {
        final String url;

        public ImageSource(String url) {
            this.url = url;
        }
    }
}
