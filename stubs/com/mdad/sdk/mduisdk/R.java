// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// The SDK's resource ids that the app looks up: they name the app's own ids of the same name.
package com.mdad.sdk.mduisdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int rl_content = com.dorrilor.zgtt.R.id.rl_content;

        private id() {
        }
    }
}
