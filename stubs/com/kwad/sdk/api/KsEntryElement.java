// Stand-in for the Kuaishou ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.Placeholder;

public class KsEntryElement {
    public View getEntryView(Context context, OnFeedClickListener listener) {
        View v = Placeholder.view(context);
        Placeholder.onClick(v, () -> listener.handleFeedClick(0, 0, v));
        return v;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int pos, int clickType, View boxButton);
    }
}
