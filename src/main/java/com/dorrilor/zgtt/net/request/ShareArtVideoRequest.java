package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of INF_SHARE: the article or video, the user and the share channel (weixin, qq, ...). */
public class ShareArtVideoRequest implements Serializable {
    private String artid;
    private String openid;
    private String channel;

    public ShareArtVideoRequest(String artid, String openid, String channel) {
        this.artid = artid;
        this.openid = openid;
        this.channel = channel;
    }
}
