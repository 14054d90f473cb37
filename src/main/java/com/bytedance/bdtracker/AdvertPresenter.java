package com.bytedance.bdtracker;

/**
 * Loads one page of a feed channel ("up" for newer, "down" for older items).
 */
public interface AdvertPresenter {
    void loadNewArtList(boolean refresh, boolean loadMore, String optaction, String cataid, String titlemsg, int artorvideo);
}
