package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * The reward popup after a watched video: "+profit", what it was for, and the server's tip (the
 * videos left today). Extras: bundle "reward_tip_activity_bundle" with profit, awardDes, tipText.
 */
public class RewardVideoTipDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_reward_video_tip);
        Bundle bundle = getIntent().getBundleExtra("reward_tip_activity_bundle");
        String profit = "";
        String awardDes = "";
        String tipText = "";
        if (bundle != null) {
            profit = bundle.getString("profit", "");
            awardDes = bundle.getString("awardDes", "");
            tipText = bundle.getString("tipText", "");
        }
        ((TextView) findViewById(R.id.f_reward_tip_profit)).setText("+" + profit + getString(R.string.reward_units_name));
        ((TextView) findViewById(R.id.f_reward_tip_title)).setText(TextUtils.isEmpty(awardDes) ? getString(R.string.f_reward_video_done) : awardDes);
        TextView tip = findViewById(R.id.f_reward_tip_text);
        tip.setText(tipText);
        tip.setVisibility(TextUtils.isEmpty(tipText) ? View.GONE : View.VISIBLE);
        findViewById(R.id.f_reward_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
