// Stand-in for the xiangzi X5 page SDK (com.sdk.xiangzi), which no registry serves. It opens the page
// with the phone's own browser instead of its X5 page.
package com.sdk.xiangzi.core.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class XzTbsCoreImpl {

    private static final XzTbsCoreImpl INSTANCE = new XzTbsCoreImpl();

    private String appId;
    private String userId;

    public static XzTbsCoreImpl get() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public void startTbsPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
