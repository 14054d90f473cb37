/*
 * Turns a push message payload into a system notification. showNotification parses the JSON data
 * into PushActionDataEntity and makes sure the notification channel exists on Android O and later.
 * It then builds a target Intent that depends on action_type: article, small video, event, profit,
 * another app, external web link or a fallback page. The notification is built for the running API
 * level, and both tapping and dismissing it send a broadcast to GTClickReceiver carrying the
 * original data, taskid and messageid. The manager and builder fields are overwritten on each
 * call.
 */
package com.dorrilor.zgtt.proconfig;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.DoWebViewActivity;
import com.dorrilor.zgtt.activity.H2NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
import com.dorrilor.zgtt.activity.V2WelcomeActivity;
import com.dorrilor.zgtt.activity.WebViewActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.PushActionDataEntity;
import com.dorrilor.zgtt.receiver.GTClickReceiver;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.lang.reflect.Type;

public class NotificationHelper {

    private Context context;
    private String TAG="notify";

    private NotificationManager notificationManager;
    /**
     * Replaced on every showNotification call, so it holds only the most recent builder.
     */
    private Notification.Builder notificationBuilder;

    /**
     * The context supplies the system services, the package manager and the component targets used
     * when a notification is shown.
     */
    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * data must be a JSON object with action_type present, because every branch compares it.
     * taskid and messageid are only passed through to the click broadcast.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showNotification(String data, String taskid, String messageid){//解析message中的数据并显示
        Gson gson = new Gson();
        Type jsonType = new TypeToken<PushActionDataEntity>() {
        }.getType();
        final PushActionDataEntity fromJson = gson.fromJson(data, jsonType);
        notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the O-and-later builder below. Creating a
            // channel that already exists does not change its importance, so repeating this on
            // every push leaves it unchanged.
            NotificationChannel notificationChannel = new NotificationChannel("com.dorrilor.zgtt", "中国头条推送", NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        //打开的activity
        Intent intent = null;
        // 文章
        if (fromJson.getAction_type().equals("article")) {
            // For articles, the user's openid is appended to msgurl as an extra query parameter.
            // For example, a msgurl ending in ?id=5 with username u1 becomes ?id=5&openID=u1. A
            // null msgurl leaves the URL empty.
            String nowUserName = SpUtils.getString(MyApplication.getAppContext(), "username", "");
            String webDetailUrl = "";
            if (fromJson.getMsgurl() == null) {
                webDetailUrl = "";
            } else {
                webDetailUrl = (fromJson.getMsgurl() + "&openID=" + nowUserName);
            }
            int videoFlag = 0;
            // articevideo chooses the content kind. "1" parses to 1 and leads to the video branch.
            // Null or non-numeric text such as "abc" makes parseInt throw, and the value falls
            // back to 0, a plain article.
            try {
                videoFlag = Integer.parseInt(fromJson.getArticevideo());
            } catch (Exception e) {
                videoFlag = 0;
                e.printStackTrace();
            }
            String videoId = "0";

            // videoId falls back to "0" only when articevideo is null. Otherwise the article id is
            // used.
            if (fromJson.getArticevideo()==null){
                videoId="0";
            }else {
                videoId=fromJson.getArticleid();
            }

            // Any nonzero flag, not just 1, goes to the small-video screen.
            if (videoFlag== 0) {//普通文章
                // isexternal values "1" and "2" open the two native detail screens, but only when
                // source_url is non-empty. With an empty source_url the intent stays null. Both
                // screens receive the article id and pushEnter "1".
                if (fromJson.getIsexternal().equals("1")) {
                    if(!TextUtils.isEmpty(fromJson.getSource_url())){
                        intent = new Intent(context, NativeArticalDetailActivity.class);
                        Bundle articaldetail_bundle = new Bundle();
                        articaldetail_bundle.putString("articalID", fromJson.getArticleid());
                        articaldetail_bundle.putString("pushEnter", "1");
                        intent.putExtra("artical_detail_bundle", articaldetail_bundle);
                    }
                } else if (fromJson.getIsexternal().equals("2")) {
                    if(!TextUtils.isEmpty(fromJson.getSource_url())){
                        intent = new Intent(context, H2NativeArticalDetailActivity.class);
                        Bundle articaldetail_bundle = new Bundle();
                        articaldetail_bundle.putString("articalID", fromJson.getArticleid());
                        articaldetail_bundle.putString("pushEnter", "1");
                        intent.putExtra("artical_detail_bundle", articaldetail_bundle);
                    }
                }else{
                    // 其他情况转向wap详情页面
                    if (!TextUtils.isEmpty(webDetailUrl)) {
                        intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", "" + webDetailUrl);
                        // loadType is always 0 here, because this branch runs only when videoFlag
                        // is 0.
                        bundle.putInt("loadType", videoFlag);
                        bundle.putString("articalVideoId", "" + videoId);
                        bundle.putString("pushEnter","1");
                        intent.putExtra("web_detail", bundle);
                    }
                }
            }else{//小视频
                intent=new Intent(context, V2NativeVideoActivity.class);
                intent.putExtra("mVideoId",fromJson.getArticleid());
                intent.putExtra("needAddList",false);
                // Video entries pass pushEnter "2" instead of "1", with needAddList set to false.
                intent.putExtra("pushEnter","2");
            }

            // 活动
        } else if (fromJson.getAction_type().equals("event")) {
            String url = "";
            if (fromJson.getMsgurl() == null) {
                url = "";
            } else {
                url = fromJson.getMsgurl();
            }

            if (!TextUtils.isEmpty(url)) {
                intent = new Intent(context, DoWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", "" + url);
                intent.putExtra("doweb_bundle", bundle);
            }
            // 收益
        } else if (fromJson.getAction_type().equals("profit")) {
            String profitUrl = "";
            if (fromJson.getMsgurl() == null) {
                profitUrl = "";
            } else {
                profitUrl = fromJson.getMsgurl();
            }

            if (!TextUtils.isEmpty(profitUrl)) {
                intent = new Intent(context, DoWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", "" + profitUrl);
                intent.putExtra("doweb_bundle", bundle);
            }

            // 打开应用
        } else if (fromJson.getAction_type().equals("app")) {
            String pktName = "";
            if (fromJson.getMsgurl() == null) {
                pktName = "";
            } else {
                pktName = fromJson.getMsgurl();
            }

            // 按包名取启动意图
            if(!TextUtils.isEmpty(pktName)){
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, so the intent can end up null here.
                try {
                    PackageManager packageManager = context.getPackageManager();
                    intent = new Intent();
                    intent = packageManager.getLaunchIntentForPackage(pktName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 外链
        } else if (fromJson.getAction_type().equals("web")) {
            String weburl = "";
            if (fromJson.getMsgurl() == null) {
                weburl = "";
            } else {
                weburl = fromJson.getMsgurl();
            }
            if(!TextUtils.isEmpty(weburl)) {
                try {
                    // The link is handed to whichever app handles ACTION_VIEW for that URI.
                    Uri uri = Uri.parse("" + weburl);
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }  else {
            // 其他情况转向wap详情页面
            String url = "";
            // Unknown action types always produce an intent. A msgurl opens in DoWebViewActivity,
            // and an empty msgurl falls back to V2WelcomeActivity.
            if (fromJson.getMsgurl() == null) {
                url = "";
            } else {
                url = fromJson.getMsgurl();
            }
            if (!TextUtils.isEmpty(url)) {
                intent = new Intent(context, DoWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", "" + url);
                intent.putExtra("doweb_bundle", bundle);
            } else {
                intent = new Intent(context, V2WelcomeActivity.class);
            }
        }

        if (intent != null) {
            PendingIntent.getActivity(context, 0, intent, 0);
        }

        //这里声明一个延迟意图，指向点击广播
        Intent clickIntent = new Intent(context, GTClickReceiver.class);
        // The click broadcast carries the raw JSON string rather than the parsed entity, plus the
        // push task and message ids.
        clickIntent.putExtra("data", data);
        clickIntent.putExtra("taskid", taskid);
        clickIntent.putExtra("messageid", messageid);
        // FLAG_ONE_SHOT lets this PendingIntent be sent once. It serves as both the content intent
        // and the delete intent, so either a tap or a swipe-away fires it.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_ONE_SHOT);

        // On O and later, the channel's settings govern importance, sound, vibration and lights.
        // The vibrate pattern waits 0 ms, vibrates 1000, pauses 1000 and vibrates 1000. The light
        // is green, 1000 ms on and 2000 ms off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(context, "com.dorrilor.zgtt")
                    .setContentTitle(fromJson.getMsgtitle())
                    .setContentText(fromJson.getMsgcontext())
                    .setContentIntent(clickPendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVibrate(new long[]{0,1000,1000,1000})
                    .setLights(Color.GREEN,1000,2000)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setDeleteIntent(clickPendingIntent);

        } else {
            notificationBuilder = new Notification.Builder(context)
                    .setContentTitle(fromJson.getMsgtitle())
                    .setContentText(fromJson.getMsgcontext())
                    .setContentIntent(clickPendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVibrate(new long[]{0,1000,1000,1000})
                    .setLights(Color.GREEN,1000,2000)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setDeleteIntent(clickPendingIntent);
        }
        Logger.infoWithTag(TAG,"after build a builder");
        // The fixed id 1 means each new push replaces the previous notification instead of
        // stacking beside it.
        NotificationManagerCompat.from(context).notify(1, notificationBuilder.build());
    }
}
