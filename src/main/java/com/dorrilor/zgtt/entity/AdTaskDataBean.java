/*
 * Holds a server reply made of a status string, a message string and a list of task rows. The
 * nested row type ListBean carries each task's ids, counts, reward and ad slot values. Both
 * classes are plain getters and setters with no checks, so a missing list stays null rather than
 * empty, and callers must test for that before iterating. Both implement Serializable, and because
 * ListBean is a static nested class, its rows serialize without an outer instance.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;
import java.util.List;

/** The ad tasks, and the answer of mobile/base/welfaretask/getMoney.action. */
public class AdTaskDataBean implements Serializable {
    /**
     * ret is kept as a String, so any success check is a string comparison done by the caller, not
     * here.
     */
    private String ret;
    private String rtn_msg;
    /**
     * getList hands back this same list object, so a change a caller makes to it is seen by every
     * holder of this bean.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One ad task: its video slot, how many views it needs (successnum), the view count so far (turnindex) and its reward. */
    public static class ListBean implements Serializable {
        private int pid;
        private int taskExecuteId;
        private int waittime;
        /**
         * successnum and turnindex are separate plain ints, and nothing here compares them; for
         * example, turnindex 2 against successnum 3 leaves 3 - 2 = 1 view, but the caller works
         * that out.
         */
        private int successnum;
        private int turnindex;
        /**
         * rewardAmount is an int while reward and rewardName are strings; this class keeps them
         * independent and never derives one from another.
         */
        private int rewardAmount;
        private String name;
        private String exporturl;
        private String billingtype;
        private String appid;
        private String posid;
        private String reward;
        private String rewardName;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getTaskExecuteId() {
            return taskExecuteId;
        }

        public void setTaskExecuteId(int taskExecuteId) {
            this.taskExecuteId = taskExecuteId;
        }

        public int getWaittime() {
            return waittime;
        }

        public void setWaittime(int waittime) {
            this.waittime = waittime;
        }

        public int getSuccessnum() {
            return successnum;
        }

        public void setSuccessnum(int successnum) {
            this.successnum = successnum;
        }

        public int getTurnindex() {
            return turnindex;
        }

        public void setTurnindex(int turnindex) {
            this.turnindex = turnindex;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExporturl() {
            return exporturl;
        }

        public void setExporturl(String exporturl) {
            this.exporturl = exporturl;
        }

        public String getBillingtype() {
            return billingtype;
        }

        public void setBillingtype(String billingtype) {
            this.billingtype = billingtype;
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

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }
    }

}
