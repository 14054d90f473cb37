package com.ixvotix.sdk.Oapi.callback;

/** The listener of a FeedUi ad slot. */
public abstract class ZadFeedUiAdObserver extends BaseZadAdObserver {
}
