/*
 * Adapts NativeUnifiedADData to GdtVideoAd. Text getters append SDK values to "", while the ad
 * type and image URLs are derived from the SDK's ad pattern type. Playback, volume and app-state
 * methods pass through to the SDK object and return 0, false or -1 when it is absent. Binding
 * needs a container first: bindExposureView stores it and binds the click views collected so far,
 * and each later bindClickView adds one view and binds the whole list again.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeAdContainer;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps NativeUnifiedADData as a GdtVideoAd: binds the container, click views and media view to the
 * SDK ad and passes play, volume and state on to it.
 */
public class GdtUnifiedAd implements GdtVideoAd{

    private NativeUnifiedADData unifiedAd = null;
    private String channel = "";
    private int adType = 0;
    private boolean loaded = false;
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;
    /**
     * Set by bindExposureView; until then click views are only collected and not bound.
     */
    private NativeAdContainer container;
    /**
     * Grows with each bindClickView call and is passed whole on every bind, so adding the same
     * view twice lists it twice.
     */
    private final List<View> clickViews = new ArrayList<>();


    public GdtUnifiedAd(NativeUnifiedADData unifiedAd, String channel){
        this.unifiedAd = unifiedAd;
        this.channel = channel;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getDescription() {
        String desc = "";
        if (unifiedAd != null){
            desc += unifiedAd.getDesc();
        }
        return desc;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (unifiedAd != null){
            title += unifiedAd.getTitle();
        }
        return title;
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public int getAdType() {
        // With no type set, pattern 1 gives 1, 2 gives 4, 3 gives 3, 4 gives 2 and any other value
        // gives 1; with no SDK ad the result is -1.
        if (adType == 0) {
            int type = -1;
            if (unifiedAd != null) {
                // maps the ad pattern type to the app's ad type
                switch (unifiedAd.getAdPatternType()) {
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 4;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 2;
                        break;
                    default:
                        type = 1;
                        break;
                }
            }
            return type;
        }
        return adType;

    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;

    }

    @Override
    public String getImageUrl() {
        // Pattern 3 joins the image list with commas, so [a, b, c] becomes "a,b,c", and an empty
        // or null list leaves "". Other patterns use the single image URL, which becomes "null" if
        // the SDK returns null.
        String imageUrl = "";
        if (unifiedAd != null){
           if (unifiedAd.getAdPatternType() == 3){  // 组图
               List<String> imgList = unifiedAd.getImgList();
               if (imgList != null && imgList.size() > 0) {
                   StringBuilder builder = new StringBuilder();
                   for (int i = 0; i < imgList.size(); ++i) {
                       if (i == (imgList.size() - 1)) {
                           builder.append(imgList.get(i));
                       } else {
                           builder.append(imgList.get(i));
                           builder.append(",");
                       }
                   }
                   imageUrl = builder.toString();
               }
           }else {
               imageUrl += unifiedAd.getImgUrl();
           }

        }
        return imageUrl;
}

    @Override
    public boolean isVideoAd(){
        if (unifiedAd != null){
            // Only pattern 2 counts as video, the same pattern that getAdType maps to 4.
            return unifiedAd.getAdPatternType() == 2;
        }
        return false;
    }

    @Override
    public int getVideoDuration() {
        if (unifiedAd != null){
            return unifiedAd.getVideoDuration();
        }
        return 0;
    }

    @Override
    public int getInteractType() {
        return -1;
    }

    @Override
    public String getIconUrl(){
        String url = "";
        if (unifiedAd != null) {
            // This getter assigns instead of appending, so a null icon URL from the SDK comes back
            // as null.
            url = unifiedAd.getIconUrl();
        }
        return url;
    }



    @Override
    public int getProgress() {
        if (unifiedAd != null){
            return unifiedAd.getProgress();
        }
        return 0;
    }

    @Override
    public void bindExposureView(View adContainer) {
        if (unifiedAd != null){
            // A view that is not a NativeAdContainer is ignored and leaves container unset, so
            // later click views stay unbound.
            if (adContainer instanceof NativeAdContainer) {
                container = (NativeAdContainer) adContainer;
                // Binds with the click views gathered so far, so views added by earlier
                // bindClickView calls take effect here.
                unifiedAd.bindAdToView(adContainer.getContext(), container, null, clickViews);
            }
        }

    }

    @Override
    public void bindClickView(View view) {
        if (unifiedAd != null){
            clickViews.add(view);
            if (container != null) {
                unifiedAd.bindAdToView(view.getContext(), container, null, clickViews);
            }
        }

    }

    @Override
    public void bindMediaView(MediaView mMediaView, boolean videoOption) {
        if (unifiedAd != null){
            // videoOption true plays the video with sound automatically; false plays it muted.
            unifiedAd.bindMediaView(mMediaView, new VideoOption.Builder().setAutoPlayMuted(!videoOption).build(), null);
        }
    }

    @Override
    public void destroy() {
        if (unifiedAd != null){
            unifiedAd.destroy();
        }
    }

    @Override
    public int getAdPatternType() {
        if (unifiedAd != null){
            return unifiedAd.getAdPatternType();

        }
        return -1;
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener nativeADEventListener) {

        if (unifiedAd != null){
            unifiedAd.setNativeAdEventListener(nativeADEventListener);
        }
    }

    @Override
    public boolean isVolumeOn() {
        if (unifiedAd != null){
            // Volume on is the inverse of the SDK's mute state, and setVolumeOn inverts the same
            // way.
            return !unifiedAd.isVideoMute();
        }
        return false;
    }

    @Override
    public void play() {
        if (unifiedAd != null){
            unifiedAd.startVideo();
        }

    }

    @Override
    public boolean isPlaying() {
        if (unifiedAd != null){
            return unifiedAd.isPlaying();
        }
        return false;
    }

    @Override
    public void setVolumeOn(boolean volumeOn) {
        if (unifiedAd != null){
            unifiedAd.setVideoMute(!volumeOn);
        }
    }


    @Override
    public boolean isAppAd() {
        return unifiedAd != null && unifiedAd.isAppAd();
    }

    @Override
    public int getAppStatus() {
        // Gives 0 when there is no SDK ad.
        return unifiedAd != null ? unifiedAd.getAppStatus() : 0;
    }

    @Override
    public void setAppId(String appid) {
        this.appid = appid;
    }

    @Override
    public String getAppId() {
        return appid;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getReadcount() {
        return readcount;
    }

    @Override
    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    @Override
    public String getAd_time() {
        return ad_time;
    }

    @Override
    public void setAd_time(String ad_time) {
        this.ad_time = ad_time;
    }

    @Override
    public int getIs_hot() {
        return is_hot;
    }

    @Override
    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }
}
