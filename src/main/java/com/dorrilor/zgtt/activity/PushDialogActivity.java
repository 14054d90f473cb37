/*
 * Shows a push message as a centred, dialog-like screen and routes the user to the content it
 * points to. resLayoutId reads the title, content, push payload and SDK task and message ids from
 * the launching intent, initView sizes the window and binds the two buttons, and initData fills
 * the texts from those fields. The dismiss button broadcasts a video restart action and closes the
 * screen; the look button reports the click to the push SDK and the server, then opens an article,
 * video, web page or external link according to the payload's action type. Back is blocked, and
 * every close goes through the overridden finish.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.base.basev2.V2BaseActivity;
import com.dorrilor.zgtt.entity.PushActionDataEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.ReportPushDataRequest;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.igexin.sdk.PushManager;

import org.xutils.http.RequestParams;

/**
 * 推送弹窗Activity
 */
public class PushDialogActivity extends V2BaseActivity {
    private TextView titleView;
    private TextView contentView;
    private TextView dismiss;
    private TextView lookView;
    private String title;
    private String content;

    /**
     * Deserialized from the intent extra "bean"; when it is null, the look button only reports
     * nothing and closes the screen.
     */
    private PushActionDataEntity pushData;
    /**
     * These defaults are replaced in resLayoutId by the intent extras, which are null when
     * missing.
     */
    private String taskid = "";
    private String messageId = "";

    @Override
    protected void initView() {
        // Full width with content height, centred by the next line, gives the screen its dialog
        // shape.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  // 设置窗口大小
        getWindow().setGravity(Gravity.CENTER);  // 将窗口设置于屏幕中央

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        dismiss = (TextView) findViewById(R.id.dismisstv);
        lookView = (TextView) findViewById(R.id.look);
        dismiss.setOnClickListener(this);
        lookView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // title and content are assigned only in resLayoutId, so this relies on that method having
        // run first.
        titleView.setText(title);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.dismisstv) {
            // The broadcast goes out before finishing; the overridden finish then sends its own
            // clear action.
            LocalBroadcastSender.sendAction(mContext, "act_video_restart_");
            finish();
        } else if (v.getId() == R.id.look) {
            try {
                if (pushData != null) {
                    //推送上报
                    PushManager.getInstance().sendFeedbackMessage(mContext, taskid, messageId, 90009);
                    // Routing and server reporting happen only when both the action type and
                    // articevideo are present; otherwise the screen just closes.
                    if (pushData.getAction_type() != null && pushData.getArticevideo() != null) {
                        String msgid = "";
                        // A missing msgid becomes "-1", which passes the empty check in
                        // reportPushData and is sent.
                        if (pushData.getMsgid() == null) {
                            msgid = "-1";
                        } else {
                            msgid = pushData.getMsgid();
                        }
                        // 推送上报数据
                        reportPushData(msgid);
                        // The same id is also reported through the application singleton.
                        MyApplication.getSingleton().reportPushData(msgid);
                        if (pushData.getAction_type().equals("article")) {
                            // 文章跳转
                            String accountType = SpUtils.getString(MyApplication.getAppContext(), "username", "");
                            String url = "";
                            if (pushData.getMsgurl() == null) {
                                url = "";
                            } else {
                                // For example, msgurl "p?id=5" with username "u" becomes
                                // "p?id=5&openID=u&account_type=1".
                                url = pushData.getMsgurl() + "&openID=" + accountType + "&account_type=1";
                            }
                            int type = 0;
                            try {
                                // A non-numeric articevideo keeps type 0 and is handled as an
                                // article: "1" opens the video screen, while "x" falls back to the
                                // article path.
                                type = Integer.parseInt(pushData.getArticevideo());
                            } catch (Exception e) {
                                Logger.error("点击失败", "here1");
                                Logger.error("----弹窗1:" + e.getMessage());
                                e.printStackTrace();
                            }
                            String articleId = "0";
                            if (pushData.getArticleid() == null) {
                                articleId = "0";
                            } else {
                                articleId = pushData.getArticleid();
                            }
                            // isexternal "1" and "2" pick two article templates and need a
                            // non-empty source_url; they pass getArticleid directly, while the
                            // web-view fallback uses articleId, which defaults to "0".
                            if (type == 0) {
                                if ("1".equals(pushData.getIsexternal())) {
                                    //模板1
                                    if (!TextUtils.isEmpty(pushData.getSource_url())) {
                                        ActivityNavigator.getInstance().openH2ArticleDetail(MyApplication.getAppContext(), pushData.getArticleid(), "1", pushData.getRequest_id(), pushData.getScene_type(), 0);
                                    }
                                } else if ("2".equals(pushData.getIsexternal())) {//模板2
                                    if (!TextUtils.isEmpty(pushData.getSource_url())) {
                                        //模板2
                                        ActivityNavigator.getInstance().openHFourArticleDetail(MyApplication.getAppContext(), pushData.getArticleid(), "1", pushData.getRequest_id(), pushData.getScene_type(), 0);
                                    }
                                } else {
                                    if (!DeviceUtils.isEmpty(url)) {
                                        ActivityNavigator.getInstance().openWebViewWithPush(mContext, url, type, articleId, "1");
                                    }
                                }
                            } else {
                                // Any non-zero type opens the native video screen, with
                                // FLAG_ACTIVITY_NEW_TASK set on the intent started from mContext.
                                Intent intent = new Intent(mContext, V2NativeVideoActivity.class);
                                intent.putExtra("mVideoId", pushData.getArticleid());
                                intent.putExtra("needAddList", false);
                                intent.putExtra("pushEnter", "2");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        } else if (pushData.getAction_type().equals("event")) {
                            // 活动跳转
                            String url = "";
                            // event, profit, web and any unknown type all open the URL in the
                            // in-app web view; only "app" opens it externally.
                            if (pushData.getMsgurl() == null) {
                                url = "";
                            } else {
                                url = pushData.getMsgurl();
                            }
                            if (!DeviceUtils.isEmpty(url)) {
                                ActivityNavigator.getInstance().openDoWebView(mContext, url);
                            }
                        } else if (pushData.getAction_type().equals("profit")) {
                            // 挣金币跳转
                            String url = "";
                            if (pushData.getMsgurl() == null) {
                                url = "";
                            } else {
                                url = pushData.getMsgurl();
                            }
                            if (!DeviceUtils.isEmpty(url)) {
                                ActivityNavigator.getInstance().openDoWebView(mContext, url);
                            }
                        } else if (pushData.getAction_type().equals("app")) {
                            // 应用跳转
                            String url = "";
                            if (pushData.getMsgurl() == null) {
                                url = "";
                            } else {
                                url = pushData.getMsgurl();
                            }
                            if (!TextUtils.isEmpty(url)) {
                                ActivityNavigator.getInstance().openUrlExternal(mContext, url);
                            }
                        } else if (pushData.getAction_type().equals("web")) {
                            // 网页跳转
                            String url = "";
                            if (pushData.getMsgurl() == null) {
                                url = "";
                            } else {
                                url = pushData.getMsgurl();
                            }
                            if (!TextUtils.isEmpty(url)) {
                                ActivityNavigator.getInstance().openDoWebView(mContext, url);
                            }
                        } else {
                            // 其他类型跳转
                            String url = "";
                            if (pushData.getMsgurl() == null) {
                                url = "";
                            } else {
                                url = pushData.getMsgurl();
                            }
                            if (!DeviceUtils.isEmpty(url)) {
                                ActivityNavigator.getInstance().openDoWebView(mContext, url);
                            }
                        }

                    }
                }

                // Reached after any routing outcome, including no route at all; the catch below
                // also finishes, so a failing route still closes the dialog.
                finish();

            } catch (Exception e) {
                Logger.error("点击失败", "here2");
                Logger.error("----弹窗:" + e.getMessage());

                finish();
            }
        }
    }

    /**
     * Besides returning the layout, this reads all intent extras into fields; initData and onClick
     * depend on them.
     */
    @Override
    public int resLayoutId() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        pushData = (PushActionDataEntity) getIntent().getSerializableExtra("bean");
        taskid = getIntent().getStringExtra("taskid");
        messageId = getIntent().getStringExtra("messageid");
        return R.layout.dialog_push;
    }

    @Override
    public boolean isSlideable() {
        // Reports this screen to V2BaseActivity as not slideable.
        return false;
    }

    /**
     * Left empty so Back never closes the dialog; only the two buttons do.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void finish() {
        // The clear broadcast goes out on every close path, including both buttons and the error
        // path in onClick.
        LocalBroadcastSender.sendAction(mContext, "act_clear_notify_msg");
        super.finish();
        // Called after super.finish to replace the close animation: no enter animation and the
        // dialog's exit animation.
        overridePendingTransition(0, R.anim.anim_dialog_activity_out);
    }

    /**
     * 推送上报
     *
     * @param mAccountID 推送消息id
     */
    public void reportPushData(String mAccountID) {
        // Null or empty ids are skipped without sending a request.
        if (mAccountID == null || "".equals(mAccountID)) {
            return;
        }
        // The stored username is sent as the account id, and is empty when none is saved.
        String account_id = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        ReportPushDataRequest pushReport = new ReportPushDataRequest(account_id, mAccountID);

        BaseRequestEntity<ReportPushDataRequest> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(pushReport);
        // The version and the request are wrapped in one entity and serialized with Gson into the
        // jdata field.
        String jdata = new Gson().toJson(baseRequestEntity);

        // Posted to the host's app URL with operation type MSG_READ; all callbacks are empty, so
        // success or failure has no effect here.
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.addBodyParameter("optversion", "1.0");
        params.addBodyParameter("opttype", "MSG_READ");
        params.addBodyParameter("jdata", jdata);
        HttpUtils.getInstance().sendRequest(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
