package com.ixvotix.sdk.Ocore.base;

import unnamed.ad.AdType;

/** What a provider tells its loader: a failed request (try the next source), a show and a close. */
public interface IZadAdSign {
    void onRequestError(AdType source, String errorMsg);

    void onAdShowing(AdType source);

    void onAdClosed(AdType source);
}
