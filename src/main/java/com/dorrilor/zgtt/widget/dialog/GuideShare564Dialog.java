/*
 * Shows one step of a share-for-reward guide as a fixed dialog: a title, an HTML reward line and a
 * button whose text depends on the step type passed to init. The constructor sizes the window.
 * Then put parses the reward text, plain or JSON, and initView binds the views, wires the clicks
 * and fills the texts through initType. The current step lives in shared preferences under
 * sp_guide_two_process, where -1 means no guide is in progress; the button advances it and the
 * close icon resets it. twoGuideShare reads that step from outside the dialog and, while a step is
 * pending, reports the server's profit back to a caller's Handler.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.RewardDialogEntity;
import com.dorrilor.zgtt.net.response.HomeBoxResp;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ApiCallbacks;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

public class GuideShare564Dialog extends Dialog {

    /**
     * Not set by init; init returns the built instance to the caller.
     */
    private static GuideShare564Dialog dialog;

    private int mType;

    /**
     * The type constants choose both the texts set in initType and the branch taken when the
     * button is pressed; they are also the values stored as the guide step.
     */
    public static final int BOX_OPEN = 1;
    public static final int BOX_OPEN_TWO = 2;
    public static final int SHARE_ONE = 3;
    public static final int SHARE_TWO = 4;
    public static final int SIGN_IN = 5;
    public static final int SIGN_IN_TWO = 6;

    private TextView dialog_msg;
    private TextView dialog_content;//文本替换
    private ImageView dialog_colse;
    private Button dialog_btn;

    private BaseActivity mContext;
    private String text = "";

    public static GuideShare564Dialog init(BaseActivity context, int type, String text) {

        GuideShare564Dialog dialog = new GuideShare564Dialog(context,type,text);

        return dialog;
    }

    private GuideShare564Dialog(BaseActivity context, int type,String text) {
        super(context, R.style.dialog_custom);

        setContentView(R.layout.dialog_guideshare_new);
        // Back presses and outside touches do nothing, so only the close icon or the button closes
        // the dialog, and each decides whether the guide step is kept.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.mContext = context;
        // initDialog runs after setContentView, and put runs last because it sets mType before
        // initView reads it in initType and in the button's switch.
        initDialog();
        put(type, text);
    }

    private GuideShare564Dialog put(int type, String mShowHtmlText) {
        mType = type;

        // Empty or null text leaves the field at its initial empty string, so htmlText later shows
        // just the label and the reward unit.
        if (!TextUtils.isEmpty(mShowHtmlText)) {
            // Text starting with "{" is parsed as a RewardDialogEntity; if Gson rejects it, the
            // raw string is used as is.
            if (mShowHtmlText.startsWith("{")) {
                //json解析
                try {
                    RewardDialogEntity result = new Gson().fromJson(mShowHtmlText, new TypeToken<RewardDialogEntity>() {}.getType());
                    if (result != null) {
                        // Joins pre-text, a coloured amount and post-text: value_pre "got ", color
                        // "#dc4a27", value "50" and value_next " today" give "got <font
                        // color='#dc4a27'>50</font> today", which htmlText passes through because
                        // it holds a closing font tag.
                        text = result.getValue_pre() + "<font color='" + result.getColor() + "'>" + result.getValue() + "</font>" + result.getValue_next();
                        Logger.errorWithTag("GuideShare564Dialog", "mShowHtmlText = " + mShowHtmlText);
                    }
                } catch (JsonSyntaxException e) {
                    text = mShowHtmlText;
                }
            } else {
                text = mShowHtmlText;
            }
        }
        Logger.error("dddd_text:" + text);
        initView();
        return this;
    }

    private void initView() {
        dialog_colse = findViewById(R.id.dialog_close);
        dialog_msg = findViewById(R.id.dialog_msg);
        dialog_content = findViewById(R.id.dialog_content);
        dialog_btn = findViewById(R.id.dialog_btn);

        dialog_colse.setColorFilter(Color.parseColor("#d1d1d1"));
        dialog_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the icon ends the guide: the step goes back to -1 and the stored
                // share data is cleared, so twoGuideShare stops reporting.
                closeDialog(true);
            }
        });


        // The button advances the step stored under sp_guide_two_process. BOX_OPEN, BOX_OPEN_TWO,
        // SIGN_IN or SIGN_IN_TWO stores SHARE_ONE, SHARE_ONE stores SHARE_TWO, and SHARE_TWO
        // resets it to -1.
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AndroidJsUtils(mContext, mContext, false);

                // A type outside the six constants matches no case, so the button then does
                // nothing and the dialog stays open.
                switch (mType) {

                    case BOX_OPEN:
                    case BOX_OPEN_TWO:
                    case SIGN_IN:
                    case SIGN_IN_TWO:
                        MobclickAgent.onEvent(mContext, "open_box_share_pengyouquan");
                        shareToWXPYQ();
                        // The step is saved before dismissing, and closeDialog(false) keeps both
                        // it and the stored share data, so twoGuideShare still finds a pending
                        // step afterwards.
                        process(SHARE_ONE);
                        closeDialog(false);
                        break;
                    case SHARE_ONE:

                        MobclickAgent.onEvent(mContext, "open_box_share_weixin");
                        shareToWX();
                        // Same pattern one step later: the stored step becomes SHARE_TWO and the
                        // share data is kept.
                        process(SHARE_TWO);
                        closeDialog(false);
                        break;
                    case SHARE_TWO:
                        // 先跳转再变
                        String linkUrl = getLinkUrl();
                        // The link comes from preferences; with no stored link the last step only
                        // ends the guide.
                        if (!TextUtils.isEmpty(linkUrl)) {
                            ActivityNavigator.getInstance().openDoWebView(mContext, linkUrl);
                        }

                        process(-1);
                        // closeDialog(true) also clears sp_guide_two_share_data, so nothing of the
                        // guide stays stored after the last step.
                        closeDialog(true);
                        break;
                }
            }
        });

        initType(mType);
    }

    private void initType(int type) {
        // The profit count is read as a string with an empty default and pasted into the button
        // text, so with nothing stored the label runs straight into the unit name.
        String sp_profit_count_guideshare = SpUtils.getString(MyApplication.getAppContext(), "sp_profit_count_guideshare", "");

        // BOX_OPEN and BOX_OPEN_TWO set identical texts, and both sign-in types share one case;
        // any other type leaves the views with their layout defaults.
        switch (type) {

            case BOX_OPEN:
                dialog_msg.setText("开箱成功");
                dialog_btn.setText("分享朋友圈立赚" + sp_profit_count_guideshare + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                dialog_content.setText(Html.fromHtml(htmlText("恭喜你获得")));

                break;

            case BOX_OPEN_TWO:
                dialog_msg.setText("开箱成功");
                dialog_btn.setText("分享朋友圈立赚" + sp_profit_count_guideshare + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                dialog_content.setText(Html.fromHtml(htmlText("恭喜你获得")));
                break;

            case SIGN_IN_TWO:
            case SIGN_IN:
                dialog_msg.setText("签到成功");
                dialog_btn.setText("分享赚更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                dialog_content.setText(Html.fromHtml(htmlText("恭喜你获得")));
                break;

            case SHARE_ONE:
                dialog_msg.setText("分享成功");
                dialog_btn.setText("分享微信群再赚" + sp_profit_count_guideshare + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name));
                dialog_content.setText(Html.fromHtml(htmlText("恭喜你获得")));
                break;

            case SHARE_TWO:
                dialog_msg.setText("分享成功");
                dialog_btn.setText("查看更多赚钱机会");
                dialog_content.setText(Html.fromHtml(htmlText("恭喜你获得")));
                break;

        }
    }

    //还原dialog 中的数值 金额
    private String htmlText(String label) {
        // Text that already holds a closing font tag, as the JSON path always produces, is shown
        // unchanged. Otherwise the label is wrapped grey and the amount red with the unit added:
        // label L and text "50" give "<font color='#868686'>L</font><font color='#dc4a27'>50" plus
        // the unit name and "</font>".
        String value = "";
        if (text.contains("</font>")) {
            value = text;
        } else {
            value = "<font color='#868686'>" + label + "</font><font color='#dc4a27'>" + text + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name) + "</font>";
        }
        return value;
    }

    //获取到对应的响应数据
    private HomeBoxResp.GuideShareData getShareData(String shareType) {

        String sp_guide_two_share_data = SpUtils.getString(getContext(), "sp_guide_two_share_data", "");
        if (!TextUtils.isEmpty(sp_guide_two_share_data)) {

            HomeBoxResp result = new Gson().fromJson(sp_guide_two_share_data, new TypeToken<HomeBoxResp>() {
            }.getType());
            if (result.datas != null && result.datas.shareData != null && result.datas.shareData.size() > 0) {

                for (int c = 0; c < result.datas.shareData.size(); c++) {

                    if (result.datas.shareData.get(c).shareType.equals(shareType)) {
                        return result.datas.shareData.get(c);
                    }
                }
            }
        }

        return null;
    }

    private String getLinkUrl() {
        //跳转链接
        String jumpLinkUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_jump_link_to_", "");
        return jumpLinkUrl;
    }

    /**
     * Reads the stored guide step; -1 comes back both when no guide was started and after a reset.
     */
    public static int process() {
        return SpUtils.getInt(MyApplication.getAppContext(), "sp_guide_two_process", -1);
    }

    public void process(int process) {
        SpUtils.putInt(MyApplication.getAppContext(), "sp_guide_two_process", process);
    }

    private void closeDialog(boolean resetDialogData) {

        // Only a reset clears the step and the share data; dismissing without it leaves both for
        // the next step.
        if (resetDialogData) {
            process(-1);
            SpUtils.putString(getContext(), "sp_guide_two_share_data", "");
        }
        dismiss();
    }

    public static void twoGuideShare(String shareType, final Handler handler) {

        Logger.error("dddd__resume:GuideShare564Dialog.process():" + GuideShare564Dialog.process());

        // With no pending step there is nothing to report, so no request is made.
        if (GuideShare564Dialog.process() == -1) {
            return;
        }
        // A null handler also skips the request, since the result would have nowhere to go.
        if (handler != null) {
            Logger.error("dddd__resume:GuideShare564Dialog.process()1111:" + GuideShare564Dialog.process());
            ApiRequests.requestBoxShare(shareType, new ApiCallbacks.BoxShareCallback() {
                @Override
                public void success(final HomeBoxResp resp) {

                    // Half a second later the result goes back through the same handler as a
                    // Message with what 564 and the profit as a string in obj, so the receiver
                    // tells it apart by that code.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.error("dddd__resume:GuideShare564Dialog.process()111122:" + GuideShare564Dialog.process());
                            Logger.error("dddd__resume:GuideShare564Dialog.process()111122:" + resp.profit);

                            Message msg = Message.obtain();
                            msg.what = 564;
                            msg.obj = resp.profit + "";
                            handler.sendMessage(msg);
                        }
                    }, 500);
                }
            });
        }
    }

    private void initDialog() {

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();


        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        // The width is 70% of the screen, truncated: a 1080-pixel screen gives 756, and 1081 gives
        // 756.7, which also becomes 756.
        params.width = (int) (screenWidth * 0.7f);

        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.3f;
        dialogWindow.setAttributes(params);
    }

    /**
     * The two share helpers pass the same context and placeholders and differ only in the
     * ShareHelper method and the scene string, timeline here and timegroup below.
     */
    private void shareToWXPYQ() {
        ShareHelper.shareWxPyqImage("", "receive", "timeline", mContext, "");
    }

    private void shareToWX() {
        ShareHelper.shareWxImage("", "receive", "timegroup", mContext, "");
    }
}
