// Stand-in for the Kuaishou ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adstandin.Placeholder;

public class KsSplashScreenAd {
    /** A fragment showing the placeholder: show started, then show ended. */
    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        return new SplashFragment(listener);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public static class SplashFragment extends Fragment {
        private final SplashScreenAdInteractionListener listener;

        public SplashFragment() {
            this(null);
        }

        SplashFragment(SplashScreenAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = Placeholder.view(inflater.getContext());
            if (listener != null) {
                Placeholder.onClick(v, listener::onAdClicked);
                Placeholder.post(listener::onAdShowStart, listener::onAdShowEnd);
            }
            return v;
        }
    }
}
