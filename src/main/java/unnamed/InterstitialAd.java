/*
 * Builds and shows an interstitial dialog for one ad image. showImage lays out the image with a
 * close mark, creates the dialog and starts a Picasso load. Only a successful load reports
 * onAdReady and then shows the dialog, if the activity is still alive. The close mark goes through
 * dismiss, which reports onAdClosed, while a cancel of the dialog reports it through the cancel
 * listener. release dismisses the dialog without a close report and clears every field, so a load
 * that finishes afterwards does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/** The interstitial: the ad image in a dialog with a close mark; ready, shown, clicked, closed. */
public class InterstitialAd {
    private Activity activity;
    private Listener listener;
    private Dialog dialog;

    public InterstitialAd(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showImage(ImageData data) {
        // Returns without any callback, so the listener hears nothing when the activity is gone or
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog is stored before the load starts so that the Picasso callback and dismiss can
        // reach it. Calling showImage again overwrites this field with a new dialog.
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        // A cancel (for example the back key) reports the close here. An explicit dialog.dismiss()
        // does not fire this listener, so dismiss reports the close itself and the close is not
        // reported twice.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        Picasso.with(activity).load(data.url).into(image, new Callback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onAdReady();
                }
                // Once release has cleared the fields, or the activity is finishing, the dialog is
                // not shown and no onAdShow is reported. onAdReady can still fire just above if
                // the listener remains set.
                if (dialog != null && activity != null && !activity.isFinishing()) {
                    dialog.show();
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    public void dismiss() {
        // This acts only while the dialog is showing. A call before the load ends, or a second
        // call, therefore reports no extra close.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    /**
     * This does not report onAdClosed. Clearing listener also silences any Picasso callback that
     * is still pending.
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        listener = null;
        activity = null;
    }

    public interface Listener {
        void onAdReady();

        void onAdShow();

        void onAdClosed();

        void onAdClicked();
    }

    public static class ImageData {
        final String url;

        public ImageData(String url) {
            this.url = url;
        }
    }
}
