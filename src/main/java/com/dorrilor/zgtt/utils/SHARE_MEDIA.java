package com.dorrilor.zgtt.utils;

/** Where a picture is shared to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
