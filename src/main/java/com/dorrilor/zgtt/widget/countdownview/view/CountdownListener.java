package com.dorrilor.zgtt.widget.countdownview.view;

/**
 * What a CountdownTextView tells: it started, each second (the current time and the deadline),
 * and the deadline was reached.
 */
public interface CountdownListener {

    void onStartTick();

    void onStopTick();

    void onTick(CountdownTextView view, long currentTime, long deadlineTime);
}
