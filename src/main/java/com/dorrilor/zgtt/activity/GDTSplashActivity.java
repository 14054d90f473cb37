/*
 * Shows a GDT splash ad in the splash container, then either opens the main screen with the stored
 * auth code or just finishes. The "isJumpMain" extra chooses which, and it defaults to true. Both
 * the dismiss and no-ad callbacks lead to next(), and the done flag makes that step run at most
 * once per activity. The other ad callbacks do nothing.
 */
package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * The GDT splash shown when the app returns from the background (MyApplication, "gdt"): the
 * splash ad, then the main screen ("isJumpMain") or back where the user was.
 */
public class GDTSplashActivity extends Activity implements SplashADListener {

    private static final String TAG = "GDTSplashActivity";
    /**
     * This is read once in onCreate from "isJumpMain" and defaults to true when the extra is
     * absent.
     */
    private boolean shouldJumpToMain;
    /**
     * This is set on the first call to next(), so a later dismiss or no-ad callback cannot open
     * the main screen a second time.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_splash);
        FrameLayout splashContainer = findViewById(R.id.splash_container);
        shouldJumpToMain = getIntent().getBooleanExtra("isJumpMain", true);
        // the splash position's slot id that openGDTSplashActivity hands on
        new SplashAD(this, getIntent().getStringExtra("posid"), this, 3000).fetchAndShowIn(splashContainer);
    }

    private void next() {
        if (done) {
            return;
        }
        done = true;
        if (shouldJumpToMain) {
            // The auth code is read from SpUtils under "app_auth_code", with "" when none is
            // stored, and passed to openMainActivity.
            String authCode = SpUtils.getString(MyApplication.getAppContext(), "app_auth_code", "");
            ActivityNavigator.getInstance().openMainActivity(this, authCode);
        } else {
            // When not jumping to main, finishing returns the user to the screen below.
            finish();
        }
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // The SDK error message is logged, or "" for a null error, and the flow still moves on so
        // the user is not left on a blank splash.
        Logger.errorWithTag(TAG, "onNoAD: " + (error == null ? "" : error.getErrorMsg()));
        next();
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
