/*
 * Describes one reward-video event: the user, the video name, the action and advert types as
 * Strings, and position and adInteraction as ints. Every field has a plain getter and setter and
 * nothing is derived here, so the caller chooses each value.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** newmobile/videoAdvertReport.action: one event (show, click, close, played...) of a reward video. */
public class RewardVideoActionRequest implements Serializable {
    private String openid;
    private String reward_video_name;
    /**
     * action_type and ad_type accept any String, so the event names come from the caller.
     */
    private String action_type;
    private String ad_type;
    /**
     * position and adInteraction read as 0 until they are set.
     */
    private int position;
    private int adInteraction;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getReward_video_name() {
        return reward_video_name;
    }

    public void setReward_video_name(String reward_video_name) {
        this.reward_video_name = reward_video_name;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAdInteraction() {
        return adInteraction;
    }

    public void setAdInteraction(int adInteraction) {
        this.adInteraction = adInteraction;
    }
}
