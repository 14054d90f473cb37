package com.dorrilor.zgtt.entity.event;

/** Posted when a detail screen closes the new-user activity banner; from names the screen. */
public class EventNewUserActivityViewClose {
    private String from;

    public String getFrom() {
        return from;
    }

    public EventNewUserActivityViewClose(String from) {
        this.from = from;
    }
}
