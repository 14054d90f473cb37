/*
 * Holds the row of tab_user_time that JkdDBManager.dbFindUserTime reads. The three counters are
 * longs, so a fresh instance starts with each at 0, which is what dbFindUserTime returns for a
 * newly created day.
 */
package com.dorrilor.zgtt.db.entity;

/** The usage times of one day (row of tab_user_time): all, article and video time. */
public class Tab_UserTime {
    /**
     * The table's primary key; set either from a new day's date or from the stored row.
     */
    private String todayDate;
    private long todayAllTime;
    private long todayArticalTime;
    private long todayVideoTime;

    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public long getTodayAllTime() {
        return todayAllTime;
    }

    public void setTodayAllTime(long todayAllTime) {
        this.todayAllTime = todayAllTime;
    }

    public long getTodayArticalTime() {
        return todayArticalTime;
    }

    public void setTodayArticalTime(long todayArticalTime) {
        this.todayArticalTime = todayArticalTime;
    }

    public long getTodayVideoTime() {
        return todayVideoTime;
    }

    public void setTodayVideoTime(long todayVideoTime) {
        this.todayVideoTime = todayVideoTime;
    }
}
