package com.bytedance.bdtracker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

public interface TtNativeAd extends AdBase {

    String getCategory();

    View getExpressView();

    void bindVideoContainer(View container);

    View getAdView();

    /** The text of the ad's action button. */
    String getButtonText();

    /**
     * 注册容器
     * @param realAd  广告包装类
     * @param dynamicContainer 容器
     * @param adInteractionListener 监听
     */
    void registerViewForInteraction(@NonNull ViewGroup realAd,
                                    @NonNull  View dynamicContainer,
                                    final TTNativeAd.AdInteractionListener adInteractionListener);


    /**
     * 注册容器
     * @param viewGroup 广告包装类
     * @param clickContainer 容器
     * @param creativeContainer 容器
     * @param adInteractionListener 监听
     */
    void registerViewForInteraction(@NonNull ViewGroup viewGroup,
                                    @NonNull final List<View> clickContainer,
                                    @Nullable final List<View> creativeContainer,
                                    final TTNativeAd.AdInteractionListener adInteractionListener);

}
