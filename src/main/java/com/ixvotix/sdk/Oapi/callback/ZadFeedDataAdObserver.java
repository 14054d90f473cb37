package com.ixvotix.sdk.Oapi.callback;

/** The listener of a FeedData ad slot. */
public abstract class ZadFeedDataAdObserver extends BaseZadAdObserver {
}
