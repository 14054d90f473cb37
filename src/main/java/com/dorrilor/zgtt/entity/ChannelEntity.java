/*
 * Wraps one list of channel items. The no-argument constructor leaves the list null, and since
 * there is no setter, the list can only be supplied through the other constructor or by field
 * access.
 */
package com.dorrilor.zgtt.entity;

import com.dorrilor.zgtt.net.response.ArtTypeResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's channel list (channel editor), cached as JSON.
 */
public class ChannelEntity implements Serializable {
    private List<ArtTypeResponse.DatasBean> channelItem;

    public ChannelEntity() {
    }

    public ChannelEntity(List<ArtTypeResponse.DatasBean> channelItem) {
        this.channelItem = channelItem;
    }

    public List<ArtTypeResponse.DatasBean> getChannelItem() {
        return channelItem;
    }
}
