package com.dorrilor.zgtt.entity;

/** Posted (sticky) after the H5 official-account link: tells the web page whether it succeeded. */
public class JSNeedWChatAccessInfoEvent {
    private final boolean success;

    public JSNeedWChatAccessInfoEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
