/*
 * Runs a treasure-box countdown on views supplied by the caller and shows the box reward dialog on
 * request. The caller binds a context and the views through chained setters, then calls
 * startCountdown. That method reads the total time from preferences, starts the CountdownTextView
 * and, when it stops, swaps the countdown layout for the reward layout. Each tick stores
 * recordTime minus leftTime under sp_time_countdown, the same key startCountdown adds to the
 * current time to set the deadline. One lazily created instance holds the views and context
 * between calls.
 */
package com.dorrilor.zgtt.proconfig;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.countdownview.formatter.DefaultDateFormatter;
import com.dorrilor.zgtt.widget.countdownview.view.CountdownListener;
import com.dorrilor.zgtt.widget.countdownview.view.CountdownTextView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;

public class TreasureBoxCountdown {
    private static TreasureBoxCountdown instance;
    /**
     * The views stay held by the singleton until they are replaced; any of them may be left null,
     * and every use below checks for that.
     */
    private CountdownTextView countdownView;
    private FrameLayout countdownLayout, rewardLayout;
    private long totalTime;
    private int max;
    private ProgressBar progressBar;
    private Context mContext;

    public static TreasureBoxCountdown getInstance() {
        if (instance == null) {
            instance = new TreasureBoxCountdown();
        }
        return instance;
    }

    public TreasureBoxCountdown bindContext(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold on to an Activity; a null argument clears it.
        this.mContext = context == null ? null : context.getApplicationContext();
        return this;
    }

    public TreasureBoxCountdown setCountdownView(CountdownTextView countdownView) {
        this.countdownView = countdownView;
        return this;
    }

    public TreasureBoxCountdown setCountdownLayout(FrameLayout countdownLayout) {
        this.countdownLayout = countdownLayout;
        return this;
    }

    public TreasureBoxCountdown setRewardLayout(FrameLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
        return this;
    }

    public TreasureBoxCountdown setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    public TreasureBoxCountdown startCountdown() {
        // Example: a stored total of 90000 ms gives max 90, so the progress bar counts whole
        // seconds; a missing value gives 0 for both.
        totalTime = SpUtils.getLong(MyApplication.getSingleton(), "sp_time_countdown_all", 0L);
        max = (int) (totalTime / 1000);
        if (countdownLayout != null) {
            countdownLayout.setVisibility(View.VISIBLE);
        }
        if (rewardLayout != null) {
            rewardLayout.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setMax(max);
        }
        if (countdownView != null) {
            long time = SpUtils.getLong(MyApplication.getSingleton(), "sp_time_countdown", 0L);
            countdownView.setDataFormater(new DefaultDateFormatter("mm:ss"))
                    .setCountdownDeadineTime(time + System.currentTimeMillis());
            countdownView.setCountdownListener(new CountdownListener() {
                @Override
                public void onStartTick() {

                }

                @Override
                public void onStopTick() {
                    Logger.log("倒计时结束");
                    if (countdownLayout != null) {
                        countdownLayout.setVisibility(View.GONE);
                    }
                    Logger.e("倒计时 moneyPar== null :" + (rewardLayout == null));
                    if (rewardLayout != null) {
                        rewardLayout.setVisibility(View.VISIBLE);
                        rewardLayout.setClickable(true);
                    }
                }

                @Override
                public void onTick(CountdownTextView cdTextViewl, long leftTime, long recordTime) {
                    if (progressBar != null) {
                        // Progress is in whole seconds to match max; for example, recordTime 20000
                        // and leftTime 5000 give 15, and integer division drops any remainder.
                        int progress = (int) (((recordTime - leftTime) / 1000));
                        progressBar.setProgress(progress);
                    }
                    // Stored on every tick under the key that startCountdown reads when it sets
                    // the next deadline.
                    SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", recordTime - leftTime);
                }
            });
            countdownView.start();
        }
        return this;
    }

    /**
     * Pauses only the view; the listener and the stored value are left as they are, and a later
     * startCountdown sets a new deadline from preferences.
     */
    public void pause() {
        if (countdownView != null) {
            countdownView.pause();
        }
    }

    /**
     * Shows the reward dialog with the stored box amount and sp_box_url, both read through the
     * context set by bindContext; the URL defaults to "".
     */
    public TreasureBoxCountdown showBox() {
        showReward2(getBoxMoney(), SpUtils.getString(mContext, "sp_box_url", ""));
        return this;
    }

    public TreasureBoxCountdown showReward2(String money, String url) {
        DialogReadReward.instance().showReward(money, url, "", "", 14, 0, 2000L);
        return this;
    }

    public String getBoxMoney() {
        // Returns the stored amount as a string, or "10" when none is stored.
        return SpUtils.getString(mContext, "sp_baoxiang_money_nums", "10");
    }
}
