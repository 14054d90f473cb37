/*
 * Immutable record of four Strings: the constructor sets them once and only getters follow, so a
 * stored entry cannot change later.
 */
package com.dorrilor.zgtt.entity;

/** A video seen in the detail screen, kept to go back to it. */
public class NativePlayList {
    private String mVideoPlayId;
    private String mVideoRequestId;
    private String mVideoSceneType;
    private String platfrom_id;

    /**
     * Takes the play id, request id, scene type and platform id in that order; all four are
     * Strings, so swapped arguments still compile.
     */
    public NativePlayList(String mVideoPlayId, String mVideoRequestId, String mVideoSceneType, String platfrom_id) {
        this.mVideoPlayId = mVideoPlayId;
        this.mVideoRequestId = mVideoRequestId;
        this.mVideoSceneType = mVideoSceneType;
        this.platfrom_id = platfrom_id;
    }

    public String getmVideoPlayId() {
        return mVideoPlayId;
    }

    public String getmVideoRequestId() {
        return mVideoRequestId;
    }

    public String getmVideoSceneType() {
        return mVideoSceneType;
    }

    public String getPlatfrom_id() {
        return platfrom_id;
    }
}
