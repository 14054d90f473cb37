package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** EventBus event: the visibility (View.VISIBLE 0 / View.GONE 8) of the home tab's badge. */
public class TabBargeEntity implements Serializable {
    private int visibility;

    public TabBargeEntity(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
