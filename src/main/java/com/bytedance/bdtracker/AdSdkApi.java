/*
 * Declares the Kuaishou feed load: count ads for the slot posId, delivered through a
 * DirectAdCallback as holders.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;

import java.util.List;

/** The Kuaishou feed loader (AdSdkApiImpl). */
public interface AdSdkApi {
    void loadFeedAdList(Context context, ADSize size, String appId, String posId, int count,
                        AdCallbacks.DirectAdCallback<List<KsFeedAdHolder>> callback);
}
