// Stand-in helper shared by the ad SDK stand-ins under stubs/ (TT, GDT, Kuaishou, Baidu, analytics, mdad):
// it makes the one plain placeholder ad (a solid view with the word "Ad") and posts SDK callbacks to the
// main thread, as the real SDKs do. No network.
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The placeholder ad's picture: a solid framework drawable, read from the device, not fetched. */
    public static final String IMAGE = "android.resource://android/" + android.R.drawable.screen_background_dark;

    private Placeholder() {
    }

    /** One solid view with the word "Ad". */
    public static TextView view(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF607D8B);
        v.setMinHeight(120);
        return v;
    }

    /** Runs each step on the main thread, in the given order. */
    public static void post(Runnable... steps) {
        for (Runnable r : steps) {
            MAIN.post(r);
        }
    }

    public static boolean empty(String slot) {
        return slot == null || slot.trim().isEmpty();
    }

    /** A click on the view fires the given callback. */
    public static void onClick(View view, Runnable click) {
        if (view != null) {
            view.setOnClickListener(v -> click.run());
        }
    }
}
