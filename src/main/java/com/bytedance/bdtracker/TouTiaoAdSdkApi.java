/*
 * Declares the loader over the TT ad SDK: one native feed ad, lists of express or native feed ads,
 * an interstitial, plus the prepare and destroy calls around them.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** The TT SDK loader (TtAdLoader): native feed ads, express feed ads and the express interstitial. */
public interface TouTiaoAdSdkApi {
    void loadFeedAd(Context context, String codeId, int width, AdCallbacks.FeedCallback<TtNativeAd> callback);

    void loadFeedAdList(Context context, int screenWidth, int screenHeight, int count, String codeId,
                        AdCallbacks.ExpressCallback<List<ExpressAdWrapper>> callback);

    /**
     * The two loadFeedAdList overloads differ by argument order. This one takes the code id second
     * and returns native ads; the other returns express ad wrappers.
     */
    void loadFeedAdList(Context context, String codeId, int screenType, int num,
                        AdCallbacks.FeedCallback<List<TtNativeAd>> callback);

    void loadSplashAd(Activity activity, String inteWidth, String inteHeight,
                      AdCallbacks.InteractionCallback callback);

    void prepare();

    void destroyAd();
}
