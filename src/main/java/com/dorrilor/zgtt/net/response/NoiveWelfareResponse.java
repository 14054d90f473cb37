/*
 * Holds only the popup's button text and link, with getters and no other state.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * The new-user welfare popup.
 */
public class NoiveWelfareResponse implements Serializable {
    private String buttonText;
    private String linkUrl;

    public String getButtonText() {
        return buttonText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
