package com.bytedance.bdtracker;

import android.content.Context;
import android.view.View;

import org.xutils.common.Callback;

/** The GDT API ads (GdtApiAdRequester): the load, the impression report and the click report. */
public interface AdClickHandler {
    Callback.Cancelable requestClickAd(Context context, String packageName, String appId, String pId,
                                       AdCallbacks.ApiAdCallback<NativeAdItem> callback);

    Callback.Cancelable handleClick(NativeAdItem adData, String clickReportUrl);

    Callback.Cancelable bindClickView(NativeAdItem adItem, View clickView);

    void release();
}
