package com.ixvotix.sdk.Oapi.bean;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedDataAdWorker;

/**
 * A feed ad as data for the app to lay out: texts, logo, images, image mode and interaction type.
 * bindView hands the app's container to the provider (its click), and the container's first
 * showing is the exposure.
 */
public class ZadFeedDataAdBean extends BaseZadAdBean {
    private final String adId;
    private final String title;
    private final String description;
    private final String adLogoUrl;
    private final List<String> imageList;
    private final int interactionType;
    private final int imageMode;
    private final FeedDataAdWorker.FeedViewListener listener;

    public ZadFeedDataAdBean(String adId, String title, String description, String adLogoUrl, List<String> imageList,
                             int interactionType, int imageMode, View adView,
                             FeedDataAdWorker.FeedViewListener listener) {
        super(adView);
        this.adId = adId;
        this.title = title;
        this.description = description;
        this.adLogoUrl = adLogoUrl;
        this.imageList = imageList != null ? imageList : new ArrayList<String>();
        this.interactionType = interactionType;
        this.imageMode = imageMode;
        this.listener = listener;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getImageMode() {
        return imageMode;
    }

    /** The app's container of this ad: bound now, exposed when it is first shown. */
    public void bindView(final ViewGroup container) {
        if (listener == null || container == null) {
            return;
        }
        listener.onFeedBound(getId(), container);
        if (container.isAttachedToWindow()) {
            listener.onFeedExposed(getId(), container);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onFeedExposed(getId(), container);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
