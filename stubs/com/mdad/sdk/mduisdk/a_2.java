// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// a_2: the listener told when the user leaves the SDK's pages.
package com.mdad.sdk.mduisdk;

public interface a_2 {
    void cv(String info);
}
