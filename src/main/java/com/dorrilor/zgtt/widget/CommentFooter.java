package com.dorrilor.zgtt.widget;

import android.content.Context;

import com.bytedance.bdtracker.arp;

/** The all-comments list's pull-up footer: the lists' load-more footer. */
public class CommentFooter extends arp {

    public CommentFooter(Context context) {
        super(context);
    }
}
