/*
 * Holds the reply that picks a reward video. The top level names a video source through videoType,
 * appid, posid and reward fields. A SpareAdvert carries a second, fully separate set of the same
 * fields, including its own TtVideoStimulate. Every field has a getter and a setter, and all
 * nested types are Serializable, so the whole tree can be passed or stored as one object. Nothing
 * here links the top-level fields to the spare ones; callers choose which set to read.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** newmobile/stimulateAdv.action: which reward video to show (status 1) or why not (message). */
public class RewardVideoResponseEntity implements Serializable {
    private String ret;
    private String rtn_msg;
    /**
     * message is a separate field from rtn_msg; both are Strings and either may be null.
     */
    private String message;
    private String videoType;
    private String appid;
    private String posid;
    private String rewardName;
    private String guideText;
    /**
     * An int read as 0 when absent, so a missing status and a status of 0 look the same.
     */
    private int status;
    /**
     * rewardAmount is an int while rewardName is free text, so the amount is usable directly in
     * arithmetic.
     */
    private int rewardAmount;
    /**
     * Null when the reply offers no spare. Callers must check before reading its fields.
     */
    private SpareAdvert spareAdvert;
    /**
     * This instance belongs to the top-level video. The spare keeps its own instance in
     * SpareAdvert.ttVideoStimulate, and setting one does not affect the other.
     */
    private TtVideoStimulate ttVideoStimulate;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public void setRtn_msg(String rtn_msg) {
        this.rtn_msg = rtn_msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPosid() {
        return posid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getGuideText() {
        return guideText;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public SpareAdvert getSpareAdvert() {
        return spareAdvert;
    }

    public void setSpareAdvert(SpareAdvert spareAdvert) {
        this.spareAdvert = spareAdvert;
    }

    public TtVideoStimulate getTtVideoStimulate() {
        return ttVideoStimulate;
    }

    public void setTtVideoStimulate(TtVideoStimulate ttVideoStimulate) {
        this.ttVideoStimulate = ttVideoStimulate;
    }

    /** The advert to show when the first one fails to load. */
    public static class SpareAdvert implements Serializable {
        /**
         * These fields mirror the top-level videoType, appid, posid, rewardName and rewardAmount
         * with the same types. It lacks status, message and guideText, so those are read only at
         * the top level.
         */
        private String videoType;
        private String appid;
        private String posid;
        private String rewardName;
        private int rewardAmount;
        /**
         * Separate from the outer ttVideoStimulate; both use the same class but may point to
         * different objects or be null independently.
         */
        private TtVideoStimulate ttVideoStimulate;

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPosid() {
            return posid;
        }

        public void setPosid(String posid) {
            this.posid = posid;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public TtVideoStimulate getTtVideoStimulate() {
            return ttVideoStimulate;
        }

        public void setTtVideoStimulate(TtVideoStimulate ttVideoStimulate) {
            this.ttVideoStimulate = ttVideoStimulate;
        }
    }

    /** The TT video's download task. */
    public static class TtVideoStimulate implements Serializable {
        /**
         * download_tip and install_tip are plain texts; need_install is an int that reads 0 when
         * unset.
         */
        private String download_tip;
        private String install_tip;
        private int need_install;

        public String getDownload_tip() {
            return download_tip;
        }

        public void setDownload_tip(String download_tip) {
            this.download_tip = download_tip;
        }

        public String getInstall_tip() {
            return install_tip;
        }

        public void setInstall_tip(String install_tip) {
            this.install_tip = install_tip;
        }

        public int getNeed_install() {
            return need_install;
        }

        public void setNeed_install(int need_install) {
            this.need_install = need_install;
        }
    }

}
