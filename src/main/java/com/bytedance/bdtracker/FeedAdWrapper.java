/*
 * Adapts a TT SDK feed ad and the channel it was loaded for to the TtNativeAd interface. Title,
 * description, source, image mode, interaction type, button text and ad view come from the SDK ad
 * with null guards, while app id, index, hot flag, read count and time are held in fields that
 * callers set. The ad id is always empty and the category always "toutiao". Click binding is
 * passed straight to the SDK's registerViewForInteraction.
 */
package com.bytedance.bdtracker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;
import java.util.List;

/** Wraps a TT SDK feed ad as a TtNativeAd: its texts, images and the SDK's interaction binding. */
public class FeedAdWrapper implements TtNativeAd {

    private final TTFeedAd ad;
    private final String channel;
    private int adType = 0;
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;

    public FeedAdWrapper(TTFeedAd ad, String channel) {
        this.ad = ad;
        this.channel = channel;
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getTitle() {
        return ad != null ? ad.getTitle() : "";
    }

    @Override
    public String getDescription() {
        return ad != null ? ad.getDescription() : "";
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getSource() {
        return ad != null ? ad.getSource() : "";
    }

    @Override
    public int getAdType() {
        // 0 means unset, so the SDK's image mode is used. A non-zero setAdType value overrides it,
        // and setAdType(0) goes back to the SDK value.
        if (adType == 0 && ad != null) {
            return ad.getImageMode();
        }
        return adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** The image URLs joined with ",". */
    @Override
    public String getImageUrl() {
        // For example, images with URLs a, null and b give "a,b", because null images and null
        // URLs are skipped without leaving an empty slot. A null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (ad != null && ad.getImageList() != null) {
            for (TTImage image : ad.getImageList()) {
                if (image != null && image.getImageUrl() != null) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(image.getImageUrl());
                }
            }
        }
        return builder.toString();
    }

    @Override
    public int getInteractType() {
        return ad != null ? ad.getInteractionType() : -1;
    }

    @Override
    public String getCategory() {
        return "toutiao";
    }

    @Override
    public View getExpressView() {
        // The express view is the same SDK ad view that getAdView returns.
        return getAdView();
    }

    @Override
    public void bindVideoContainer(View container) {
        View video = getAdView();
        // The view is attached only when the container is a ViewGroup, the ad view exists, is not
        // the container itself and has no parent. Adding a view that already has a parent throws,
        // so an ad view placed elsewhere stays there and the container keeps its children.
        if (container instanceof ViewGroup && video != null && video != container && video.getParent() == null) {
            ((ViewGroup) container).removeAllViews();
            ((ViewGroup) container).addView(video);
        }
    }

    @Override
    public String getButtonText() {
        return ad != null ? ad.getButtonText() : "";
    }

    @Override
    public View getAdView() {
        return ad != null ? ad.getAdView() : null;
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup realAd, @NonNull View dynamicContainer,
                                           TTNativeAd.AdInteractionListener adInteractionListener) {
        // With no SDK ad the registration is skipped, so the views get no ad clicks.
        if (ad != null) {
            ad.registerViewForInteraction(realAd, dynamicContainer, adInteractionListener);
        }
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup viewGroup, @NonNull List<View> clickContainer,
                                           @Nullable List<View> creativeContainer,
                                           TTNativeAd.AdInteractionListener adInteractionListener) {
        if (ad != null) {
            // A null creative list is replaced by an empty one before it reaches the SDK.
            ad.registerViewForInteraction(viewGroup, clickContainer,
                    creativeContainer != null ? creativeContainer : Collections.<View>emptyList(), adInteractionListener);
        }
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
    public String getAppId() {
        return appid;
    }

    @Override
    public void setAppId(String appid) {
        this.appid = appid;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getIs_hot() {
        return is_hot;
    }

    @Override
    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    @Override
    public String getReadcount() {
        return readcount;
    }

    @Override
    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }
}
