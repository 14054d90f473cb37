/*
 * Holds the user's openid and three ints, position, taskId and taskExecuteId, that pick the reward
 * video to credit; all four have plain getters and setters.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** account/stimulateAdvAccount.action: the watched reward video to credit. */
public class RewardVideoAccountRequestEntity implements Serializable {
    private String openid;
    /**
     * These ints default to 0 when never set, so a caller that skips setTaskExecuteId leaves 0 in
     * the object rather than an absent value.
     */
    private int position;
    private int taskId;
    private int taskExecuteId;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskExecuteId() {
        return taskExecuteId;
    }

    public void setTaskExecuteId(int taskExecuteId) {
        this.taskExecuteId = taskExecuteId;
    }
}
