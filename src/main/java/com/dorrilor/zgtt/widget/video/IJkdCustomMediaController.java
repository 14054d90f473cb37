/*
 * Callbacks a video player component makes to the screen hosting it: playback state, seek bar
 * touches and progress, two video switches, share and ad clicks.
 */
package com.dorrilor.zgtt.widget.video;

import android.widget.SeekBar;

/** What the video player (JZCustomVideo) tells the screen that shows it. */
public interface IJkdCustomMediaController {

    void onCustomVideoStartPlay();

    void onCustomVideoPause();

    void onCustomVideoError();

    void onCustomVideoComplete();

    /**
     * These three seek bar methods match the start, stop and progress events of
     * SeekBar.OnSeekBarChangeListener.
     */
    void onCustonVideoStartTrackingTouch(SeekBar seekBar);

    void onCustonVideoStopTrackingTouch(SeekBar seekBar);

    void onCustomVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onStartPlayLeftVideo();

    void onStartPlayRightVideo();

    void onCustomVideoTopShare();

    void onCustomVideoShare(String type);

    void onCustomVideoADClick();

    void onCustomVideoADCreateBtnClick();
}
