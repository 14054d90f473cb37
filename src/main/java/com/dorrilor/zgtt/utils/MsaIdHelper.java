package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Asks the device for its OAID (the MSA device-id service). The host has no MSA service, so the
 * answer is an empty id, as on a phone without one.
 */
public class MsaIdHelper {

    public interface IdsCallback {
        void OnIdsAvalid(@NonNull String oaid);
    }

    private final IdsCallback callback;

    public MsaIdHelper(IdsCallback callback) {
        this.callback = callback;
    }

    public void init(Context context) {
        if (callback != null) {
            callback.OnIdsAvalid("");
        }
    }
}
