/*
 * Holds a status and a list of type id and name pairs. It has getters only, and both the ids and
 * the names are strings.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/** - */
public class UserUnlikeWorldResponse implements Serializable {
    private String ret;
    /**
     * Null until filled. The getter returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public String getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
