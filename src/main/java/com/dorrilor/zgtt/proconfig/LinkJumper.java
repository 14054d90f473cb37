/*
 * Routes a link action, chosen by a type string, to a web view, browser, app, dialog, share sheet,
 * reward video or tab switch. openLink reads TouristUtils.isTourist() once, and every recognised
 * branch shows a login prompt and stops when that value is false. Only when it is true does the
 * branch do its own work. The two private dialog helpers inflate the same dialog_to_login_layout
 * and differ only in their texts and in what the confirm button does. One lazily created instance
 * is shared through getInstance, and it keeps no other state.
 */
package com.dorrilor.zgtt.proconfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.InIcomeNewActivity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.TouristUtils;
import com.umeng.analytics.MobclickAgent;

public class LinkJumper {
    /**
     * Holds the shared instance; the class has no other fields, so every caller works with the
     * same stateless object.
     */
    public static LinkJumper instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LinkJumper getInstance() {
        if (instance == null) {
            instance = new LinkJumper();
        }
        return instance;
    }

    /**
     * Dispatches on an exact, case-sensitive match of type, and an unrecognised type passes
     * through every branch and does nothing. Most branches skip navigation when linkurl is null or
     * empty, but inweb_noSlide, app and scheme pass linkurl on as it is, and several branches
     * ignore it entirely.
     */
    public void openLink(Activity activity, String linkurl, String type) {
        // Read once before any branch, so every branch below tests the same value; a false result
        // sends the user to showLoginDialog instead of the requested action.
        boolean isTourist = TouristUtils.isTourist();
        // A null type returns before any branch runs, so no login prompt appears for it.
        if (type == null) {
            return;
        }

        // Example: type "inweb" with linkurl "" and isTourist true passes the login gate but opens
        // nothing, because of the empty check below.
        if (type.equals("inweb")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openDoWebView(activity, linkurl);
            }
        } else if (type.equals("inweb_noSlide")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            ActivityNavigator.getInstance().openDoWebViewNoSlideBack(activity, linkurl);
        } else if (type.equals("brower")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openBrowser(activity, linkurl);
            }
        } else if (type.equals("reward_video")) {//播激励视频
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // reward_video and giveCoin use different positions: 2 here and 101 for giveCoin.
            // Keep each value paired with its type.
            RewardVideoUtils.requestRewardVideo(activity, 2);
        } else if (type.equals("app")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            ActivityNavigator.getInstance().openAppByPackage(activity, linkurl);
        } else if (type.equals("taobao")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openTaobao(activity, null, linkurl);
            }
        } else if (type.equals("home")) {
            // "home" applies only the login gate; when the check passes, nothing else happens.
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
        } else if (type.equals("share")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // Shares with fixed arguments; linkurl is not used in this branch.
            ShareHelper.shareByWay("", "", "receive", "timegroup", activity, "");
        } else if (type.equals("moment")) {//朋友圈打开二维码
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // Starts InIcomeNewActivity with a Bundle whose "type" entry is "erweima"; linkurl is
            // not used.
            Intent intent = new Intent(activity, InIcomeNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "erweima");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (type.equals("message")) {//消息
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // "message" behaves the same as "inweb": both open the same web view with the same
            // empty-URL check.
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openDoWebView(activity, linkurl);
            }
        } else if (type.equals("collection")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            ActivityNavigator.getInstance().openCollectionActivity(activity);
        } else if (type.equals("history")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // The analytics event is recorded before the reading history screen is opened.
            MobclickAgent.onEvent(activity, "mine_zuji");
            ActivityNavigator.getInstance().openReadHistoryActivity(activity);
        } else if (type.equals("qq")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }

            // The analytics event is logged right after the dialog is requested, whether or not
            // the user later confirms.
            showQqGroupDialog(activity, linkurl);
            MobclickAgent.onEvent(activity, "mine_kf_qq");
        } else if (type.equals("renwu")) {//任务
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // Switches tab by simulating a click on ll_tab3_layout, so the calling activity must
            // contain a view with that id; findViewById returns null otherwise.
            activity.findViewById(R.id.ll_tab3_layout).performClick();
        } else if (type.equals("shoutu")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openSTWebView(activity, linkurl);
            }
        } else if (type.equals("complain")) {//举报
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openJuBaoActivity(activity, "", "", linkurl);
            }
        } else if (type.equals("baidu_game")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            if (!TextUtils.isEmpty(linkurl)) {
                ActivityNavigator.getInstance().openBaiDuGameCenter(activity, linkurl);
            }
        } else if (type.equals("scheme")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            // Hands linkurl to openUrlExternal without the empty check used by most other
            // branches.
            ActivityNavigator.getInstance().openUrlExternal(activity, linkurl);

        } else if (type.equals("giveCoin")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            RewardVideoUtils.requestRewardVideo(activity, 101);
        } else if (type.equals("xianwan")) {
            if (!isTourist) {
                showLoginDialog(activity, "");
                return;
            }
            ActivityNavigator.getInstance().openXianWanGameActivity(activity);
        }
    }

    /**
     * Builds a cancellable login prompt, and a null or empty msg leaves the layout's own text in
     * place. The confirm button dismisses the dialog and opens the login screen through
     * openLoginOptionalFinish with true. The cancel button, the back key and a touch outside only
     * dismiss it.
     */
    private void showLoginDialog(final Activity activity, String msg) {
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_to_login_layout, null);
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_login_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
        TextView tv_go = (TextView) view.findViewById(R.id.dialog_login_go);
        if (msg != null && !"".equals(msg)) {
            tv_content.setText(msg);
        }
        dialog.setContentView(view);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ActivityNavigator.getInstance().openLoginOptionalFinish(activity, true);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is built first but shown only while the activity is still running, because
        // showing a dialog for a finishing activity's window can raise a window token error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Asks for confirmation before opening linkUrl through DeviceUtils2.openQqQrLink, reusing the
     * login dialog layout with its message and both button labels replaced.
     */
    private void showQqGroupDialog(final Activity activity, final String linkUrl) {
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_custom);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_to_login_layout, null);
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_login_content);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_login_cancle);
        TextView tv_go = (TextView) view.findViewById(R.id.dialog_login_go);
        tv_content.setText("即将跳转客服QQ群?");
        tv_cancle.setText("取消");
        tv_go.setText("确定");
        dialog.setContentView(view);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DeviceUtils2.openQqQrLink(activity, linkUrl);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // When the activity is finishing, the dialog is skipped and the link is opened at once,
        // without confirmation.
        if (activity == null || activity.isFinishing()) {
            DeviceUtils2.openQqQrLink(activity, linkUrl);
            return;
        }
        dialog.show();
    }
}
