package com.dorrilor.zgtt.base.basev2;

import android.support.v4.app.Fragment;

/**
 * Root of the app's fragments, beside CompatHomeKeyActivity: a support Fragment with the Home-key
 * hook.
 */
public abstract class CompatHomeKeyFragment extends Fragment {

    public void onHomePressed() {
    }
}
