// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import adstandin.Placeholder;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(Placeholder.view(context));
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
    }

    /** Renders the placeholder; the first render is also the exposure. */
    public void render() {
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        }, () -> {
            if (listener != null && !exposed) {
                exposed = true;
                listener.onADExposure(this);
            }
        });
    }

    /** The data of the ad this view shows. */
    public AdData getBoundData() {
        return new AdData();
    }

    public void destroy() {
        listener = null;
    }
}
