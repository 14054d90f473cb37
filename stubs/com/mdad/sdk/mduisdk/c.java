// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// c: the init callback.
package com.mdad.sdk.mduisdk;

public interface c {
    void onSuccess(String msg);

    void onFailure(String msg);
}
