// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    private NativeADEventListener listener;
    private boolean playing;
    private boolean muted = true;
    private MediaView mediaView;

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getImgUrl() {
        return adstandin.Placeholder.IMAGE;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public String getIconUrl() {
        return "";
    }

    public int getProgress() {
        return 0;
    }

    public int getAdPatternType() {
        return NATIVE_2IMAGE_2TEXT;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /** Binds the ad to its container: the exposure is reported, and a click on a click view is reported. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                Placeholder.onClick(v, () -> {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                });
            }
        }
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onADExposed();
            }
        });
    }

    /** Shows the placeholder in the media view. */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener mediaListener) {
        mediaView = view;
        if (view != null) {
            view.removeAllViews();
            view.addView(Placeholder.view(view.getContext()));
        }
    }

    public void startVideo() {
        playing = mediaView != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVideoMute(boolean mute) {
        muted = mute;
    }

    public boolean isVideoMute() {
        return muted;
    }

    public void destroy() {
        listener = null;
        playing = false;
    }
}
