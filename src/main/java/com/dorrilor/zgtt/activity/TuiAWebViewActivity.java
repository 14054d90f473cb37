package com.dorrilor.zgtt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Tuia ad page (AndroidJsUtils.toTuiaActivity): the ad SDK can't be had, so the
 * page shows one plain placeholder ad; a tap closes it.
 */
public class TuiAWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFF3F51B5);
        ad.setTextColor(0xFFFFFFFF);
        ad.setOnClickListener(v -> finish());
        setContentView(ad);
    }
}
