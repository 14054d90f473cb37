package com.ixvotix.sdk.Oapi.callback;

/** The listener of a FullScreen ad slot. */
public abstract class ZadFullScreenAdObserver extends BaseZadAdObserver {
}
