/*
 * Extends the common ad contract for native ads that may carry video. It covers playback state,
 * binding of the exposure, click and MediaView targets, an event listener, and app-download
 * status, with destroy() to release the player.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;

public interface GdtVideoAd extends AdBase {

    boolean isVideoAd();

    int getVideoDuration();

    boolean isVolumeOn();

    void bindExposureView(View container);

    void bindClickView(View container);

    void bindMediaView(MediaView mediaView, boolean isShowProgress);

    /**
     * 销毁播放器
     */
    void destroy();

    int getAdPatternType();

    /**
     * 获取视频图标
     */
    String getIconUrl();

    /**
     * 播放进度
     */
    int getProgress();

    boolean isPlaying();

    /**
     * 开始播放
     */
    void play();

    void setNativeAdEventListener(NativeADEventListener listener);

    /**
     * 是否开启播放声音
     */
    void setVolumeOn(boolean boo);

    /** Whether the ad offers an app, and that app's download state. */
    boolean isAppAd();

    int getAppStatus();

}
