package com.ixvotix.sdk.Oapi.callback;

/** The listener of a Draw ad slot. */
public abstract class ZadDrawAdObserver extends BaseZadAdObserver {
}
