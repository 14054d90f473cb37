/*
 * Wraps the update check in an outer reply with ret and return_msg, plus a nested datas bean whose
 * version details are all strings. datas is null when the reply carries none, so read it only
 * after a null check.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of call.action APP_UPDATE / APP_CHECK_UPDATE: the newest version, its message, apk and whether the update is forced ("1").
 */
public class CheckAPKVersionResponse implements Serializable {
    private String ret;
    private String return_msg;
    private DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        private String version;
        /**
         * This is a string, not a boolean, so test it with equals against the expected text rather
         * than with ==.
         */
        private String force;
        private String message;
        private String newapkpath;

        public String getVersion() {
            return version;
        }

        public String getForce() {
            return force;
        }

        public String getMessage() {
            return message;
        }

        public String getNewapkpath() {
            return newapkpath;
        }
    }
}
