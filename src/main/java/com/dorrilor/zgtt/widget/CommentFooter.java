package com.dorrilor.zgtt.widget;

import android.content.Context;

import com.bytedance.bdtracker.DefaultRefreshFooter;

/** The all-comments list's pull-up footer: the lists' load-more footer. */
public class CommentFooter extends DefaultRefreshFooter {

    public CommentFooter(Context context) {
        super(context);
    }
}
