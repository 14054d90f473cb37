/*
 * Read-only holder for a search task reply: status and message strings, a profit value, search
 * counts, a list of per-task rows, a script string and a hot word list. There are no setters or
 * constructors, so values can only come in by field access from outside, for example reflection.
 * The strings start as "", the ints at 0 and the lists as null.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;
import java.util.List;

/** answer of newmobile/searchTask.action, recordSearchTask.action, sogouHotWord.action and account/searchTaskAccount.action. */
public class BdSearchBean implements Serializable {
    private String ret = "";
    private String rtn_msg = "";
    private int profit;
    /**
     * search_num and search_total are separate ints; progress such as 3 of 10 searches is worked
     * out by callers, not here.
     */
    private int search_num;
    private int search_total;
    private List<Search_list> search_list;
    private String js_code = "";
    private List<Sogou_hotword> sogou_hotword;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getProfit() {
        return profit;
    }

    public int getSearch_num() {
        return search_num;
    }

    public int getSearch_total() {
        return search_total;
    }

    public List<Search_list> getSearch_list() {
        return search_list;
    }

    public String getJs_code() {
        return js_code;
    }

    public List<Sogou_hotword> getSogou_hotword() {
        return sogou_hotword;
    }

    /**
     * Search_list has only getters, so status, task_num and task_profit read 0 unless they are
     * filled by field access.
     */
    public static class Search_list implements Serializable {
        private int status;
        private int task_num;
        private int task_profit;

        public int getStatus() {
            return status;
        }

        public int getTask_num() {
            return task_num;
        }

        public int getTask_profit() {
            return task_profit;
        }
    }
}
