package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** The pars of the dislike-reasons request (SHIELD_TYPE): the article the user dislikes. */
public class UnlikeArtRequest implements Serializable {
    private String artid;

    public UnlikeArtRequest(String artid) {
        this.artid = artid;
    }
}
