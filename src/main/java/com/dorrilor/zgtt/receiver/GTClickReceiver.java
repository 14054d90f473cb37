package com.dorrilor.zgtt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrilor.zgtt.activity.V2WelcomeActivity;
import com.igexin.sdk.PushManager;

/**
 * A tap on a push notification (NotificationHelper): tells the push service the message was
 * clicked and starts the app from its welcome screen with the push ("pushdata"), which the main
 * screen then shows.
 */
public class GTClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        String taskid = intent.getStringExtra("taskid");
        String messageid = intent.getStringExtra("messageid");
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90002);
        Intent open = new Intent(context, V2WelcomeActivity.class);
        open.putExtra("pushdata", data);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
