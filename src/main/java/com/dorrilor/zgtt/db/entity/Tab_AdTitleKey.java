package com.dorrilor.zgtt.db.entity;

/** The comma-separated title words that mark a web page as an ad (row of tab_ad_title_key). */
public class Tab_AdTitleKey {
    private String title_key;

    public String getTitle_key() {
        return title_key;
    }

    public void setTitle_key(String title_key) {
        this.title_key = title_key;
    }
}
