package com.dorrilor.zgtt.entity;

import com.kwad.sdk.api.KsEntryElement;

/** A Kuaishou entry loaded for one feed slot: the entry element, its position id and the slot. */
public class KSEnterBean {
    private KsEntryElement entryElemet;
    private String id;
    private int position;

    public KsEntryElement getEntryElemet() {
        return entryElemet;
    }

    public void setEntryElemet(KsEntryElement entryElemet) {
        this.entryElemet = entryElemet;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
