/*
 * Shows one ad image in a FrameLayout. showImage sizes the image by its aspect ratio and loads it
 * with Picasso. On success it reports onAdReady, plus onAdShow if the view is already attached.
 * Otherwise onAttachedToWindow reports the show once an image is present, and it does so again on
 * each reattach. A click anywhere on the frame goes to onAdClicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/** The banner's view: the ad image; ready when it is loaded, shown when attached, and its click. */
public class BannerAdView extends FrameLayout {
    private final Listener listener;
    private final ImageView image;

    public BannerAdView(Activity activity, Listener listener) {
        super(activity);
        this.listener = listener;
        image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BannerAdView.this.listener != null) {
                    BannerAdView.this.listener.onAdClicked();
                }
            }
        });
    }

    public void showImage(ImageData data) {
        if (data.width > 0 && data.height > 0) {
            int w = getResources().getDisplayMetrics().widthPixels;
            // The image spans the screen width, and its height keeps the ratio with integer
            // division. For example, a 1080 px screen and a 640x100 image give 1080*100/640 = 168.
            // If either size is 0 or less this step is skipped, which avoids dividing by zero and
            // leaves the height as WRAP_CONTENT.
            image.setLayoutParams(new LayoutParams(w, w * data.height / data.width));
        }
        Picasso.with(getContext()).load(data.url).into(image, new Callback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onAdReady();
                    // When the view is not attached yet, the show is reported later by
                    // onAttachedToWindow.
                    if (isAttachedToWindow()) {
                        listener.onAdShow();
                    }
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The drawable check means that attaching before the image has loaded reports no show.
        if (listener != null && image.getDrawable() != null) {
            listener.onAdShow();
        }
    }

    public interface Listener {
        void onAdReady();

        void onAdClicked();

        void onAdShow();
    }

    public static class ImageData {
        final String url;
        final int width;
        final int height;

        public ImageData(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }
}
