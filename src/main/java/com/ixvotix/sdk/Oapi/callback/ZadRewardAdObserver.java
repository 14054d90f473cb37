package com.ixvotix.sdk.Oapi.callback;

/** The listener of a Reward ad slot. */
public abstract class ZadRewardAdObserver extends BaseZadAdObserver {
}
