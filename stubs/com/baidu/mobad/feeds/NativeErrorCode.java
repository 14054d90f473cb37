// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED,
    CONFIG_ERROR,
    INTERNAL_ERROR,
    UNKNOWN
}
