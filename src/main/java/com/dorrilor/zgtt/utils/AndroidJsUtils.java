/*
 * Bridges a WebView page to the native app: each @JavascriptInterface method is callable from
 * JavaScript and reads settings and versions, starts WeChat login, opens screens, shows comment,
 * reward and share dialogs, copies text, shares images and checks for updates. Most methods test
 * the concrete subclass of the host activity with instanceof and forward to that activity's own
 * method; a host of any other type gets no action. Commenting and sharing are gated by
 * SharedPreferences flags read through SpUtils. Image shares run checkWritePermission, then
 * downloadImageAndShare, which downloads asynchronously and picks the share target by an integer
 * type once the file arrives.
 */
package com.dorrilor.zgtt.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bytedance.bdtracker.MainTabFragmentHelper;
import com.bytedance.bdtracker.LocalBroadcastSender;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.BindPhoneActivity;
import com.dorrilor.zgtt.activity.DetailImgPreviewAty;
import com.dorrilor.zgtt.activity.DoWebViewActivity;
import com.dorrilor.zgtt.activity.H2NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.HFourNativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.HMoreNativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.InIcomeNewActivity;
import com.dorrilor.zgtt.activity.LoginActivity;
import com.dorrilor.zgtt.activity.MainActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.activity.RWWebViewActivity;
import com.dorrilor.zgtt.activity.STWebViewActivity;
import com.dorrilor.zgtt.activity.SearchActivity;
import com.dorrilor.zgtt.activity.TuiAWebViewActivity;
import com.dorrilor.zgtt.activity.WebVideoDetailActivity;
import com.dorrilor.zgtt.activity.WebViewActivity;
import com.dorrilor.zgtt.activity.YuYueTuiSdkActivity;
import com.dorrilor.zgtt.activity.fragment.view.impl.TaskCenterFragment;
import com.dorrilor.zgtt.activity.fragment.view.impl.V2MineFragment;
import com.dorrilor.zgtt.base.SuperSwipeBackActivity;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.ContentProviderShare;
import com.dorrilor.zgtt.entity.EventJsAdJfEntity;
import com.dorrilor.zgtt.entity.JsAdJfModel;
import com.dorrilor.zgtt.entity.JsAdTaskModel;
import com.dorrilor.zgtt.entity.OpenSettingEvent;
import com.dorrilor.zgtt.entity.event.EventPopInterstitialAd;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AutoCheckAPKVersionEntity;
import com.dorrilor.zgtt.net.response.HomeSignResponse.AdvertPopup;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.share.ShareActivity;
import com.dorrilor.zgtt.share.ShareCacheCleaner;
import com.dorrilor.zgtt.share.ShareVideoActivity;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.UppdateAppDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One instance serves one host screen, and every bridge call works through the three fields below,
 * which are set only by the constructor.
 */
public class AndroidJsUtils implements Serializable {

    /**
     * Used for system services, the content resolver, permission checks and ProgressDialog
     * creation. Several navigation methods cast it to Activity, so for those calls it must be an
     * Activity.
     */
    private Context mContext;
    /**
     * The host screen, the target of the instanceof dispatch and the starter of most activities.
     * Many methods return early when it is null, but some dereference it directly, so those calls
     * need it set.
     */
    private SuperSwipeBackActivity mActivity;
    /**
     * Passed unchanged to openMainTab in button().
     */
    private boolean isFragment = false;

    private final String TAG = "AndroidJsUtils";

    /**
     * Stores the references as given with no checks; mContext and mActivity may be the same
     * object.
     */
    public AndroidJsUtils(Context mContext, SuperSwipeBackActivity mActivity, boolean isFragment) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.isFragment = isFragment;
    }

    // 获取字体大小
    @JavascriptInterface
    public String getWebFontSize() {
        // Default 2 is used when no font size has been saved.
        int fontSize = SpUtils.getSpInt(MyApplication.getAppContext(), "font_size_setting", 2);
        // Evaluated left to right: 1 + fontSize is integer addition first, then + "" turns it into
        // a string, so the default 2 returns "3", not "12".
        return 1 + fontSize + "";
    }

    /**
     * 去绑定微信
     *
     * @param scope
     */
    @JavascriptInterface
    public void toDoBindWXAuth(String scope) {
        // The scope from JavaScript is only stored for later; the request below always asks for
        // snsapi_userinfo whatever scope is passed.
        Logger.infoWithTag(TAG, "toDoBindWXAuth: 去绑定微信 -- " + scope);
        if (DeviceUtils2.isPackageInstalled("com.tencent.mm")) {
            // Prefixing with "" stores the text "null" when JavaScript passes null, instead of a
            // null value.
            SpUtils.putSpString(MyApplication.getAppContext(), "sp_bind_wx_scope", "" + scope);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "carjob_wx_login";
            MyApplication.mWXApi.sendReq(req);
            // The toast only announces the launch; the result comes back through the WeChat SDK
            // response, not through this method.
            DeviceUtils2.showToast("正在启动微信...");
        } else {
            DeviceUtils2.showToast("请先安装微信客户端");
        }
    }

    /**
     * 免登录绑定微信
     *
     * @param scope
     */
    @JavascriptInterface
    public void toDoBindWXAuthNoNeedLogin(String scope) {
        Logger.infoWithTag(TAG, "toDoBindWXAuth: 去绑定微信 -- " + scope);
        if (DeviceUtils2.isPackageInstalled("com.tencent.mm")) {
            SpUtils.putSpString(MyApplication.getAppContext(), "sp_relevance_wx_gzh", scope);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "h5_wechat_access_no_need_login";
            MyApplication.mWXApi.sendReq(req);
            DeviceUtils2.showToast("正在启动微信...");
        } else {
            DeviceUtils2.showToast("请先安装微信客户端");
        }
    }

    /**
     * Writes one row whose shareappid column holds a fixed prefix, a comma and appId, through the
     * app's share content provider. Any exception, including a bad URI or provider failure, is
     * swallowed, so the caller never learns whether the insert worked.
     */
    private void insert(String appId) {
        try {
            if (mContext != null) {
                String content = "YOUR_SHARE_APP_ID," + appId;
                Uri mUri = Uri.parse(ContentProviderShare.shareUri);
                ContentValues values = new ContentValues();
                values.put("shareappid", content);
                mContext.getContentResolver().insert(mUri, values);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 跳转到 WebViewActivity
     *
     * @param webViewUrl
     */
    @JavascriptInterface
    public void toDoWebViewActivity(String webViewUrl) {
        Logger.infoWithTag(TAG, "toDoWebViewActivity: loadUrl = " + webViewUrl);
        // Returns quietly when the host is gone; TextUtils.isEmpty treats both null and "" as
        // empty, so neither opens a page.
        if (mActivity == null) return;
        if (!TextUtils.isEmpty(webViewUrl)) {
            ActivityNavigator.getInstance().openDoWebView(mActivity, webViewUrl);
        }
    }

    /**
     * js == 签到网页调用android,设置改变任务中心签到状态
     *
     * @param signState
     */
    @JavascriptInterface
    public void signStateQuestCenter(String signState) {
        Logger.error("jjjjfffzzz----js--to--android--signStateQuestCenter:" + signState);
        // Sent as a local broadcast with action act_update_qiandao; the raw signState string
        // travels in the extra "update" for any registered receiver to read.
        Intent mIntent = new Intent("act_update_qiandao");
        mIntent.putExtra("update", signState);
        LocalBroadcastSender.send(mContext, mIntent);
    }

    /**
     * Only the plain web page and the video detail page can show the banner; other hosts ignore
     * the call.
     */
    @JavascriptInterface
    public void showWebStationBannerAD(String adsense, String title, String mobileUrl) {
        if (null == mActivity) {
            return;
        }
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).showWebStationBannerAD(adsense, title, mobileUrl);
        } else if (mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).showWebStationBannerAD(adsense, title, mobileUrl);
        }
    }

    /**
     * 给Android设置评论数
     *
     * @param commentNum
     */
    @JavascriptInterface
    public void setArticleCommentNumber(String commentNum) {
        if (null == mActivity) {
            return;
        }
        // Only WebViewActivity shows a comment count; the string is forwarded as received, without
        // parsing.
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).setCommentCount(commentNum);
        }
    }

    /**
     * js通知关闭页面
     */
    @JavascriptInterface
    public void closeWebLoading() {
        Logger.error("AndroidJsUtils", "js关闭页面啊");
        if (null == mActivity) {
            return;
        }
        // The two host types react differently: the web page receives a refresh message, the video
        // page a hide-loading message.
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).sendRefreshMessage();
        } else if (mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).sendHideLoadingMessage();
        }
    }

    /**
     * 跳转授权登录页面
     */
    @JavascriptInterface
    public void toWXAuthorizedLogin() {
        if (null == mActivity) {
            return;
        }
        // The true flag asks the login screen to finish itself once login completes.
        ActivityNavigator.getInstance().openLoginOptionalFinish(mActivity, true);
    }

    /**
     * 打开评论列表
     */
    @JavascriptInterface
    public void toOpenCommentListLayout(String articleId, String articleType) {
        Logger.error(TAG, "打开评论...");
        if (null == mActivity) {
            return;
        }
        // JavaScript passes (articleId, articleType) but the navigator takes (type, id), so the
        // arguments are swapped here on purpose.
        ActivityNavigator.getInstance().openCommentListWithIds(mActivity, articleType, articleId);
    }

    /**
     * 打开二级评论编辑框
     */
    @JavascriptInterface
    public void toOpenCommentTwoDialog(String itemId, String itemCommentName) {
        Logger.debugWithTag(TAG, "打开二级评论框...." + itemCommentName);
        if (null == mActivity) {
            return;
        }
        // Only the web page applies the login and phone checks; the video page below opens the
        // reply dialog directly.
        if (mActivity instanceof WebViewActivity) {
            // A value of 0 means login is required to comment. Decision table: login required and
            // is_tourists 0 shows the register dialog; otherwise, if sp_bind_phone_comment is 0
            // and sp_user_mobile_bind_state is 0, the bind-phone dialog is shown; in every other
            // case the reply dialog opens.
            int isLoginComment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_login_comment", 0);
            if (isLoginComment == 0) {//开启登录->验证登录
                // is_tourists 0 is the logged-out state; cancel() writes 0 here on logout.
                int isTourists = SpUtils.getSpInt(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTourists == 0) {
                    new UserIsRegDialog(mActivity, mActivity, 0).show();
                } else {
                    // Example: is_tourists 1, sp_bind_phone_comment 0, mobile bind state 1 leads
                    // to showReplyDialog; with bind state 0 it shows the bind-phone prompt
                    // instead.
                    int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);//0-未开启验证
                    if (done_comment == 0) {//手机绑定评论
                        int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (isMobileBind == 0) {//未绑定手机号
                            showBindPhoneDialog("", mActivity);
                        } else {//已绑定手机号
                            ((WebViewActivity) mActivity).showReplyDialog(itemId, itemCommentName);
                        }
                    } else {
                        ((WebViewActivity) mActivity).showReplyDialog(itemId, itemCommentName);
                    }
                }
            } else {//关闭登录
                // Login is not required here, but the same phone-binding check still runs, so a
                // logged-out user with a bound phone can still reply.
                int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                if (done_comment == 0) {//手机绑定评论
                    int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (isMobileBind == 0) {//未绑定手机号
                        showBindPhoneDialog("", mActivity);
                    } else {//已绑定手机号
                        ((WebViewActivity) mActivity).showReplyDialog(itemId, itemCommentName);
                    }
                } else {
                    ((WebViewActivity) mActivity).showReplyDialog(itemId, itemCommentName);
                }
            }
        } else if (mActivity instanceof WebVideoDetailActivity) {
            //视频详情
            ((WebVideoDetailActivity) mActivity).showReplyDialog(itemId, itemCommentName);
        }
    }

    /**
     * Returns when mContext is null even though the dialog is built from the context argument, so
     * both must be usable. A null or empty message keeps the text from the layout.
     */
    public void showBindPhoneDialog(String message, Context context) {
        if (mContext == null) {
            return;
        }
        // Uses the dialog_custom style; context must be an Activity for the dialog window to be
        // shown.
        final Dialog dialog = new Dialog(context, R.style.dialog_custom);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_to_bindphone_layout, null);

        TextView contentTv = inflate.findViewById(R.id.dialog_login_content);
        TextView cancleTv = inflate.findViewById(R.id.dialog_login_cancle);
        TextView determineTv = inflate.findViewById(R.id.dialog_login_go);
        if (message != null && !"".equals(message)) {
            contentTv.setText(message);
        }
        dialog.setContentView(inflate);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses before navigating so the dialog is not left over the new screen; the extras
        // flag 0, update 1, isshow false are the same ones bindPhone("bind") sends.
        determineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, BindPhoneActivity.class)
                        .putExtra("flag", 0)
                        .putExtra("update", 1)
                        .putExtra("isshow", false));
            }
        });
        // The user can close the prompt with back or an outside tap, which does the same as the
        // cancel button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 打开一级评论
     */
    @JavascriptInterface
    public void toOpenCommentOneDialog() {
        Logger.debugWithTag(TAG, "打开一级评论框....");
        if (null == mActivity) {
            return;
        }
        // Same login and phone-binding decision table as toOpenCommentTwoDialog, but the final
        // action opens a top-level comment dialog with argument 1 instead of a reply.
        if (mActivity instanceof WebViewActivity) {
            int isLoginComment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_login_comment", 0);
            // 0 means login is required; the else branch at the bottom skips only the tourist
            // check, not the phone check.
            if (isLoginComment == 0) {//开启登录->验证登录
                int isTourists = SpUtils.getSpInt(MyApplication.getSingleton(), "is_tourists", 0);
                if (isTourists == 0) {
                    new UserIsRegDialog(mActivity, mActivity, 0).show();
                } else {
                    int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);//0-未开启验证
                    if (done_comment == 0) {//手机绑定评论
                        int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                        if (isMobileBind == 0) {//未绑定手机号
                            showBindPhoneDialog("", mActivity);
                        } else {//已绑定手机号
                            ((WebViewActivity) mActivity).showCommentDialog(1);
                        }
                    } else {
                        ((WebViewActivity) mActivity).showCommentDialog(1);
                    }
                }
            } else {//关闭登录
                // With login not required, only the phone-binding flags decide between the bind
                // prompt and the comment dialog.
                int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0);
                if (done_comment == 0) {//手机绑定评论
                    int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (isMobileBind == 0) {//未绑定手机号
                        showBindPhoneDialog("", mActivity);
                    } else {//已绑定手机号
                        ((WebViewActivity) mActivity).showCommentDialog(1);
                    }
                } else {
                    ((WebViewActivity) mActivity).showCommentDialog(1);
                }
            }
        } else if (mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).showCommentDialog(1);
        }
    }

    /**
     * 显示奖励动画
     */
    @JavascriptInterface
    public void showRewardColorDialog(String awardDes) {
        Logger.error("AndroidJsUtils", "打开奖励动画 -- " + awardDes);
        if (null == mActivity) {
            return;
        }
        // Each host type has its own reward UI; the web and video pages also receive the fixed
        // string "1" as a second argument.
        if (mActivity != null && mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).showRewardDialog(awardDes, "1");
        } else if (mActivity != null && mActivity instanceof DoWebViewActivity) {
            ((DoWebViewActivity) mActivity).showReadReward(awardDes);
        } else if (mActivity != null && mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).showShareReward(awardDes, "1");
        } else if (mActivity != null && mActivity instanceof MainActivity) {
            // On the main screen the reward goes to the fragment of the currently selected bottom
            // tab, and only task-center and mine fragments react.
            MainTabFragmentHelper helper = ((MainActivity) mActivity).getBottomFragmentHelper();
            if (helper != null) {
                // The fragment at the current tab is cast to BaseFragment, so every tab fragment
                // must extend it.
                BaseFragment fragment = (BaseFragment) helper.getFragment(((MainActivity) mActivity).getCurrentTabPos());
                if (fragment != null) {
                    if (fragment instanceof TaskCenterFragment) {
                        ((TaskCenterFragment) fragment).showRewardDialog(awardDes);
                    } else if (fragment instanceof V2MineFragment) {
                        ((V2MineFragment) fragment).showRewardDialog(awardDes);
                    }
                }
            }
        }
    }

    /**
     * 显示奖励弹框
     */
    @JavascriptInterface
    public void showMoneryRewardDialog(String awardDes) {
        Logger.error("AndroidJsUtils", "打开奖励动画 -- " + awardDes);
        if (null == mActivity) {
            return;
        }
        // Only DoWebViewActivity has this money reward dialog; other hosts ignore the call.
        if (mActivity != null && mActivity instanceof DoWebViewActivity) {
            ((DoWebViewActivity) mActivity).showMoneryRewardDialog(awardDes);
        }
    }

    @JavascriptInterface
    public void shareNow() {
        Logger.error("弹出分享");
        // JavaScript bridge calls arrive on a WebView background thread, so the popup is posted to
        // the UI thread. mActivity must not be null, since it is used before any check.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof DoWebViewActivity) {
                    ((DoWebViewActivity) mActivity).showShareDialog();
                } else if (mActivity instanceof STWebViewActivity) {
                    ((STWebViewActivity) mActivity).showSharePopup();
                } else if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).showSharePopup();
                }
            }
        });
    }

    /**
     * 分享到短信
     */
    @JavascriptInterface
    public void shareToSms(String shareText) {
        if (null == mActivity) {
            return;
        }
        // From API 23 the SEND_SMS permission is checked at run time. It is never requested here;
        // without it only a toast appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                ActivityNavigator.getInstance().sendSms(mActivity, shareText);
            } else {
                DeviceUtils2.showToast("我们需要发送短信的权限");
            }
        } else {
            // Below API 23, permissions are granted at install, so the SMS screen opens directly.
            ActivityNavigator.getInstance().sendSms(mActivity, shareText);
        }
    }

    /**
     * 分享
     * <p>
     * shareTitle 标题
     * shareContent 内容
     * shareImageUrl 图片
     * shareQQUrl QQ分享的连接
     * shareWXUrl 微信分享的连接
     * target 目标 qq qzone weixin
     */
    @JavascriptInterface
    public void share(String shareTitle, String shareContent, String shareImageUrl, String shareQQUrl, String shareWXUrl, String target) {
        Logger.error(TAG, "shareTitle: " + shareTitle);
        Logger.error(TAG, "shareContent: " + shareContent);
        Logger.error(TAG, "shareImageUrl: " + shareImageUrl);
        Logger.error(TAG, "shareQQUrl: " + shareQQUrl);
        Logger.error(TAG, "shareWXUrl: " + shareWXUrl);
        Logger.error(TAG, "shareTarget: " + target);
        // target must be non-null; equals is called on it before the try block. Only the timeline
        // target prepares sharing first.
        if (target.equals("weixintmline")) {
            DeviceUtils.prepareShare("", mContext);
        }
        try {
            Intent shareIntent = new Intent(mActivity, ShareActivity.class);
            // ShareActivity takes the QQ link as "url" and the WeChat link as "wxurl"; the target
            // goes under "sharewechat".
            shareIntent.putExtra("url", shareQQUrl);
            shareIntent.putExtra("image", shareImageUrl);
            shareIntent.putExtra("text", shareContent);
            shareIntent.putExtra("title", shareTitle);
            shareIntent.putExtra("wxurl", shareWXUrl);
            shareIntent.putExtra("sharewechat", target);
            mActivity.startActivity(shareIntent);
        } catch (Exception e) {
            // If ShareActivity cannot be started, shareImage sends the same data straight to a
            // network, chosen by target.
            shareImage(shareTitle, shareContent, shareImageUrl, shareQQUrl, shareWXUrl, target);
        }
    }

    /**
     * @param shareTitle    标题
     * @param shareImageUrl 封面图片
     * @param shareContent  内容
     * @param shareQQUrl    QQ分享连接
     * @param shareWXUrl    微信内容
     * @param shareTarget   目标
     */
    @JavascriptInterface
    public void shareVideo(String shareTitle, String shareImageUrl, String shareContent, String shareQQUrl, String shareWXUrl, String shareTarget) {
        // Parameters come in a different order from share: image before content.
        try {
            Intent mIntent = new Intent(mActivity, ShareVideoActivity.class);
            mIntent.putExtra("shareTitle", shareTitle);
            mIntent.putExtra("shareVideoThumbImgUrl", shareImageUrl);
            mIntent.putExtra("shareContent", shareContent);
            mIntent.putExtra("shareQQUrl", shareQQUrl);
            mIntent.putExtra("shareWXUrl", shareWXUrl);
            mIntent.putExtra("shareTarget", shareTarget);
            mActivity.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback passes the values in shareImage's order (content, then image URL), so
            // the swap against this method's parameter order is intentional.
            shareImage(shareTitle, shareContent, shareImageUrl, shareQQUrl, shareWXUrl, shareTarget);
        }
    }

    @JavascriptInterface
    public void requestShareData(String key) {
        Logger.error("requestShareData:" + key);
        if (null == mActivity) {
            return;
        }
        // Two separate ifs rather than else-if; a host that matches either type receives the key.
        if (mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).requestShareData(key);
        }
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).requestShareData(key);
        }
    }


    /**
     * Chooses a network by shareTarget: "weixin" and "qq" send text, "weixintmline" downloads the
     * image and posts it with a caption, and "qzone" or any other value opens ShareActivity. A
     * null target throws on the first equals.
     */
    @JavascriptInterface
    public void shareImage(String shareTitle, String shareContent, String shareImageUrl, String shareQQUrl, String shareWXUrl, String shareTarget) {
        /**
         * 分享微信朋友
         */
        if (shareTarget.equals("weixin")) {
            // The WeChat friend text uses the QQ link. Example: title "A" and link "u" give
            // "A。查看详情>>>\nu".
            ActivityNavigator.getInstance().shareToWeChat(mActivity, shareTitle + "。查看详情>>>\n" + shareQQUrl);
        } else {
            if (shareTarget.equals("weixintmline")) {
                // Saving the image needs write access; without it the user only gets instructions
                // and nothing is shared.
                if (!checkWritePermission()) {
                    DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
                } else {
                    /**
                     * 分享微信朋友圈
                     */
                    downloadImageAndShare(shareImageUrl, shareTitle + "。查看详情>>>\n" + shareWXUrl, 1);
                }
            } else if (shareTarget.equals("qq")) {
                ActivityNavigator.getInstance().shareToQQ(mActivity, shareTitle + "。查看详情>>>\n" + shareQQUrl);
            } else {
                // The qzone branch and the default branch build identical intents, so every target
                // not handled above ends in ShareActivity.
                if (shareTarget.equals("qzone")) {
                    Logger.error(TAG, "分享到QQ空间");
                    Intent shareIntent = new Intent(mActivity, ShareActivity.class);
                    shareIntent.putExtra("url", shareQQUrl);
                    shareIntent.putExtra("image", shareImageUrl);
                    shareIntent.putExtra("text", shareContent);
                    shareIntent.putExtra("title", shareTitle);
                    shareIntent.putExtra("wxurl", shareWXUrl);
                    shareIntent.putExtra("sharewechat", shareTarget);
                    mActivity.startActivity(shareIntent);
                } else {/**
                 * 其他更多内容
                 */
                    Intent shareIntent = new Intent(mActivity, ShareActivity.class);
                    shareIntent.putExtra("url", shareQQUrl);
                    shareIntent.putExtra("image", shareImageUrl);
                    shareIntent.putExtra("text", shareContent);
                    shareIntent.putExtra("title", shareTitle);
                    shareIntent.putExtra("wxurl", shareWXUrl);
                    shareIntent.putExtra("sharewechat", shareTarget);
                    mActivity.startActivity(shareIntent);
                }
            }
        }
    }

    /**
     * 分享图片到微信
     */
    @JavascriptInterface
    public void shareImageWX(String url) {
        // Type 2 sends the image alone to a WeChat friend; no caption is passed.
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
        } else {
            downloadImageAndShare(url, "", 2);
        }
    }

    @JavascriptInterface
    public void mergeImageAndShareToWX(String url) {
        // The URL goes in ShareHelper's third argument, with "receive" as the second; no
        // permission check is done here.
        ShareHelper.shareWxPyqImage("", "receive", url, mActivity, "");
    }

    /**
     * 分享图片到微信朋友圈
     */
    @JavascriptInterface
    public void shareImageWXtmline(String url) {
        // Type 1 posts to the WeChat timeline with an empty caption.
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
        } else {
            downloadImageAndShare(url, "", 1);
        }
    }

    /**
     * 分享图片到微信朋友圈
     */
    @JavascriptInterface
    public void shareImageWXtmline(String url, String title) {
        // Same as the one-argument version, but the title becomes the timeline caption.
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
        } else {
            downloadImageAndShare(url, title, 1);
        }
    }

    /**
     * 分享图片到微信朋友圈
     */
    @JavascriptInterface
    public void shareImageWeixintmline(String url) {
        // Behaves exactly like shareImageWXtmline(url): type 1, empty caption.
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
        } else {
            downloadImageAndShare(url, "", 1);
        }
    }

    /**
     * 分享图片到QQ
     */
    @JavascriptInterface
    public void shareImageQQ(String url) {
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
        } else {
            // Type 3 sends the image to a QQ chat, with the Qzone option hidden.
            downloadImageAndShare(url, "", 3);
        }
    }

    /**
     * 分享图片到QQ空间
     */
    @JavascriptInterface
    public void shareImageQZone(String url) {
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
        } else {
            // Type 4 sends the image through the QQ share with Qzone auto-open set.
            downloadImageAndShare(url, "", 4);
        }
    }


    /**
     * 复制一段话
     */
    @JavascriptInterface
    public void onCopy(String tklName) {
        // A null or empty text returns with no toast, unlike onCopyJust.
        if (tklName == null || "".equals(tklName)) {
            return;
        }
        //将要复制的字符串传入
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip_data = ClipData.newPlainText("text", tklName);
        // getSystemService may return null; the copy is skipped then, but Taobao is still
        // launched.
        if (cmb != null) {
            cmb.setPrimaryClip(clip_data);
        }
        //看看淘宝有没有安装
        if (DeviceUtils2.isPackageInstalled("com.taobao.taobao")) {
            DeviceUtils2.showToast("淘口令 已复制到剪切板 ->自动打开 淘宝app");
            try {
                PackageManager packageManager = mContext.getPackageManager();
                // getLaunchIntentForPackage returns null when the app has no launcher entry;
                // startActivity then throws and the catch shows the failure toast.
                Intent it = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                mActivity.startActivity(it);
            } catch (Exception e) {
                DeviceUtils2.showToast("打开淘宝失败...请允许唤醒淘宝");
            }
        } else {
            DeviceUtils2.showToast("没有找到淘宝app,请先下载淘宝");
        }
    }

    /**
     * 打开淘宝编辑界面
     */
    @JavascriptInterface
    public void onTaobao(String packageName, String taokouling) {
        // Despite its name, packageName is used as the component class inside Taobao; null or
        // empty falls back to com.taobao.browser.BrowserActivity.
        try {
            if (packageName == null || "".equals(packageName)) {//默认值
                packageName = "com.taobao.browser.BrowserActivity";
            }
            if (DeviceUtils2.isPackageInstalled("com.taobao.taobao")) {
                DeviceUtils2.showToast("正在打开淘宝app...");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // taokouling must be a URI string; the view intent targets that class of the
                // Taobao package directly.
                intent.setData(Uri.parse(taokouling));
                intent.setClassName("com.taobao.taobao", packageName);
                mActivity.startActivity(intent);
            } else {
                // Without Taobao installed the same link opens in a browser. Any exception, such
                // as a missing component or unparsable data, ends in the failure toast.
                openBrowser(taokouling);
            }
        } catch (Exception e) {
            DeviceUtils2.showToast("打开淘宝失败!!!");
        }
    }

    /**
     * 下载应用
     */
    @JavascriptInterface
    public void onLoadApp(String packageUrl) {
        Logger.error("开始下载：" + packageUrl);
        // Without write permission the download is handed to a browser instead of saved by
        // DownloadHelper.
        if (!checkWritePermission()) {
            ActivityNavigator.getInstance().openBrowser(mActivity, packageUrl);
        } else {
            DownloadHelper downloadHelper = new DownloadHelper(mActivity);
            downloadHelper.download(packageUrl);
        }
    }

    /**
     * 打开浏览器
     */
    @JavascriptInterface
    public void openBrowser(String url) {
        ActivityNavigator.getInstance().openBrowser(mActivity, url);
    }

    /**
     * 复制（只复制，不打开淘宝）
     */
    @JavascriptInterface
    public void onCopyJust(String text) {
        // Empty input is reported to the user, unlike onCopy, which returns silently.
        if (text == null || "".equals(text)) {
            DeviceUtils2.showToast("要复制的字符串不能为空");
            return;
        }
        //将要复制的字符串传入
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip_data = ClipData.newPlainText("text", text);
        // cmb is not null-checked here, unlike onCopy.
        cmb.setPrimaryClip(clip_data);
        DeviceUtils2.showToast("复制>" + text + "<成功!现在可以去粘贴了");
    }

    /**
     * 取消授权，切换账户
     */
    @JavascriptInterface
    public void cancel() {
        // Logs the user out: hides the floating widget, marks the user a tourist, clears name,
        // password, phone token and bottom-menu settings, clears cached data, then replaces the
        // host with the login screen.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        //设置悬浮不再显示
        MyApplication.setIsShowFloatX(0);
        //设置用户未登录账户
        SpUtils.putSpInt(MyApplication.getAppContext(), "is_tourists", 0);
        //重置用户名
        SpUtils.putSpString(MyApplication.getAppContext(), "username", "");
        //重置用户密码
        SpUtils.putSpString(MyApplication.getAppContext(), "password", "");
        //重置手机登录令牌
        SpUtils.putSpString(MyApplication.getAppContext(), "phone_token", "");
        //重置底部频道
        SpUtils.putSpString(MyApplication.getAppContext(), "config_sp_bottom_muen", "");
        //重新设置底部导航的版本号
        SpUtils.putSpString(MyApplication.getAppContext(), "bottomVersion", "");
        // getDir with mode 0 (MODE_PRIVATE) returns the app's private "database" directory and
        // creates it if missing; that path is what ShareCacheCleaner clears.
        String databasePath = mContext.getDir("database", 0).getAbsolutePath();
        ShareCacheCleaner.clearCache(mContext, databasePath);
        // The preferences are reset before the login screen starts; the host is finished
        // afterwards so back does not return to the logged-in page.
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    @JavascriptInterface
    public void checkAppUpdate() {
        // Uses mContext for the progress dialog, so showing it needs an Activity context.
        requestAppUpdate(mContext);
    }

    @JavascriptInterface
    public int getAppVersion() {
        // Returns the integer version code; requestAppUpdate compares server versions against the
        // same value.
        return DeviceUtils2.getVersionCode();
    }

    @JavascriptInterface
    public int getOSVersion() {
        // The API level as an int, for example 28, while getSystemVersion returns the release
        // string such as "9".
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String getAppVersionName() {
        return DeviceUtils2.getVersionName();
    }

    /**
     * 打开QQ加群
     */
    @JavascriptInterface
    public boolean openQQ(String key) {
        // The key is appended as is to an already URL-encoded inner link; callers must pass a key
        // that needs no further encoding.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                + key));
        try {
            // Returns true only if startActivity did not throw; with no app to handle the scheme
            // it throws, and false is returned with a toast.
            mActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            DeviceUtils2.showToast("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    @JavascriptInterface
    public void videoClickStatue(String state) {
        Logger.error("videoClickState:" + state);
        // Only the web page records the video click state; the string is passed through unchanged.
        if (mActivity != null && mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).setVideoClickState(state);
        }
    }

    /**
     * 返回到主页指定的底部栏
     */
    @JavascriptInterface
    public void button(int tabIndex) {
        Logger.error("点击返回到main");
        // Tab 4 is not opened directly: the broadcast is sent and the index becomes 0. Example:
        // button(4) sends act_open_box_jiangli and opens tab "0"; button(2) opens tab "2".
        if (tabIndex == 4) {
            LocalBroadcastSender.sendAction(mActivity, "act_open_box_jiangli");
            tabIndex = 0;
        }
        // The index goes over as a string, and isFragment tells the navigator how the host was
        // created.
        ActivityNavigator.getInstance().openMainTab(mActivity, "" + tabIndex, isFragment);
    }

    public void cleanDataCache() {
    }

    /**
     * Downloads imgUrl to one fixed file and shares it on success. shareType selects the target: 1
     * WeChat timeline with caption, 2 WeChat friend, 3 QQ, 4 QQ with Qzone auto-open, any other
     * value only reports the saved path.
     */
    public void downloadImageAndShare(String imgUrl, final String shareContent, final int shareType) {
        Logger.error("downloadImageAndShare_shareContent:" + shareContent);
        RequestParams requestParams = new RequestParams(imgUrl);
        // The 10 second limit covers connecting only, not the whole transfer.
        requestParams.setConnectTimeout(10000);
        // Every download writes the same file name, so each share replaces the image of the one
        // before.
        requestParams.setSaveFilePath(FileUtils.baseDir + "ShareImage/" + "abcd.jpg");
        x.http().get(requestParams, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Logger.error(TAG, "下载分享图片成功," + file.getAbsolutePath());
                Uri imgUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(mActivity, "com.dorrilor.zgtt.fileprovider", file) : Uri.fromFile(file);
                if (shareType == 1) {
                    ActivityNavigator.getInstance().shareToWeChatTimeline(mActivity, shareContent, imgUri);
                } else if (shareType == 2) {
                    ActivityNavigator.getInstance().shareImageToWeChat(mActivity, imgUri);
                } else if (shareType == 3) {
                    Bundle params = new Bundle();
                    // The QQ SDK takes a local file path, not the content URI built above.
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, "" + file.getAbsolutePath());
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name));
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    // QZONE_ITEM_HIDE removes the Qzone choice from the QQ share, so type 3 stays
                    // a chat share.
                    params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
                    MyApplication.mTencent.shareToQQ(mActivity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            DeviceUtils2.showToast("分享到QQ成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            DeviceUtils2.showToast("分享到QQ失败..." + "ex = " + uiError.errorCode);
                        }

                        @Override
                        public void onCancel() {
                            DeviceUtils2.showToast("分享到QQ取消");
                        }
                    });
                } else if (shareType == 4) {
                    Bundle params = new Bundle();
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, "" + file.getAbsolutePath());
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name));
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    // QZONE_AUTO_OPEN is the only difference from type 3; it makes the QQ share
                    // open the Qzone flow.
                    params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
                    MyApplication.mTencent.shareToQQ(mActivity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            DeviceUtils2.showToast("分享到QQ成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            DeviceUtils2.showToast("分享到QQ失败..." + "ex = " + uiError.errorCode);
                        }

                        @Override
                        public void onCancel() {
                            DeviceUtils2.showToast("分享到QQ取消");
                        }
                    });
                } else {
                    // Any other shareType leaves the image saved and tells the user where.
                    DeviceUtils2.showToast("下载成功! 文件位置:" + file.getAbsolutePath());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Logger.error(TAG, "下载分享图片失败," + throwable.getMessage());
                // Network or HTTP failures are reported to the user with the exception message;
                // cancellation is silent.
                DeviceUtils2.showToast("分享图片获取失败!" + throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Checks the server for a newer version. The request carries JSON jdata with pos "js_update"
     * and the current version name under opttype APP_UPDATE; a newer version opens the update
     * dialog, and a toast reports every other outcome.
     */
    private void requestAppUpdate(Context context) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setCancelable(true);
        pd.setMessage("正在检查更新...");
        // 设置ProgressDialog 的进度条风格
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is only shown while the host is alive; onFinished dismisses it whether the
        // request succeeds or fails.
        if (!mActivity.isFinishing()) {
            pd.show();
        }
        AutoCheckAPKVersionEntity autoCheckAPKVersionEntity = new AutoCheckAPKVersionEntity();
        autoCheckAPKVersionEntity.setPos("js_update");
        BaseRequestEntity<AutoCheckAPKVersionEntity> baseRequestEntity = new BaseRequestEntity<>();
        baseRequestEntity.setPars(autoCheckAPKVersionEntity);
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        Gson g = new Gson();
        String s_RequestEntity = g.toJson(baseRequestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        params.setHeader("appsign", "YOUR_APP_SIGN");
        params.addBodyParameter("opttype", "APP_UPDATE");
        params.addBodyParameter("jdata", s_RequestEntity);
        Logger.error(TAG, "检测版本: url = " + AppUrl.getHOST() + AppUrl.APP_URL + "?opttype=APP_UPDATE&jdata=" + s_RequestEntity);
        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.error(TAG, "检测版本获取成功:" + result);
                Gson mGson = new Gson();
                CheckAPKVersionResponse response = mGson.fromJson(result, new TypeToken<CheckAPKVersionResponse>() {
                }.getType());
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        if (response.getDatas() != null) {
                            try {
                                // The server version must be a numeric string compared with the
                                // local version code. Example: server "120" against local 118
                                // opens the dialog; "1.2.0" throws NumberFormatException and the
                                // catch shows a failure toast.
                                if (Integer.parseInt(response.getDatas().getVersion()) > DeviceUtils2.getVersionCode()) {
                                    UppdateAppDialog upDialog = new UppdateAppDialog();
                                    Bundle updateData = new Bundle();
                                    updateData.putSerializable("updateAppData", response.getDatas());
                                    upDialog.setArguments(updateData);
                                    if (mActivity != null && !mActivity.isFinishing()) {
                                        android.support.v4.app.FragmentManager fgManager = mActivity.getSupportFragmentManager();
                                        FragmentTransaction transaction = fgManager.beginTransaction();
                                        transaction.add(upDialog, "updateAppDialog");
                                        // commitAllowingStateLoss avoids the IllegalStateException
                                        // a plain commit throws when the response arrives after
                                        // the host saved its state.
                                        transaction.commitAllowingStateLoss();
                                    } else {
                                        DeviceUtils2.showToast("获取升级失败...请重试!");
                                    }
                                } else {
                                    DeviceUtils2.showToast("当前已经是最新了,不需要升级app!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                DeviceUtils2.showToast("检测版本失败:" + e.getMessage());
                            }
                        }
                    } else {
                        // A ret other than "ok" shows the server's return_msg. A null response or
                        // null datas ends without any message.
                        DeviceUtils2.showToast("检测版本失败:" + response.getReturn_msg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean b) {
                DeviceUtils2.showToast("检测版本失败:" + throwable.getMessage());
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so the spinner never stays on screen.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private boolean checkWritePermission() {
        // Only checks and never requests; ContextCompat reports granted below API 23, where write
        // access comes with the install.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 分享一张或多张图片到微信
     */
    @JavascriptInterface
    public void shouTuShareToWXAPP(String fenXiangType, String content, String url) {
        Logger.error("shouTuShareToWXAPP_style:" + fenXiangType);
        Logger.error("shouTuShareToWXAPP_desc:" + content);
        Logger.error("shouTuShareToWXAPP_imageUrl:" + url);
        // All image sharing here needs write access, so nothing is queued without it.
        if (!checkWritePermission()) {
            DeviceUtils2.showToast("请到\"设置->应用管理->权限管理\"中打开我的\"写入本地SD卡\"权限在试分享~");
            return;
        }

        int finalLen = 0;
        List<String> shareImageList = new ArrayList<>();
        // Types "2" and "3" share a single image; any type other than 2, 3 or 4 leaves finalLen 0
        // and shares nothing. A null type throws on equals.
        if (fenXiangType.equals("2")||fenXiangType.equals("3")) {
            shareImageList.add(url);
            finalLen = shareImageList.size();
        }

        if (fenXiangType.equals("4")) {//多张图片以逗号分隔
            if (url.contains(",")) {
                // Example: "a.jpg,b.jpg" gives two images. String.split drops trailing empty
                // strings, so "a,b," also gives two, while "a,,b" keeps an empty middle entry.
                shareImageList = Arrays.asList(url.split(","));
            } else {
                shareImageList.add(url);
            }
            finalLen = shareImageList.size();
        }

        Logger.error("-----图片个数finalLen:" + finalLen);
        ShareImageHelper helper = new ShareImageHelper(mContext);
        if (finalLen != 0) {
            // The first argument 1 is fixed, so every image list goes to the same target.
            helper.shareImages(1, shareImageList, content);
        }
    }

    /**
     * 支付宝
     */
    @JavascriptInterface
    public void onZhiFuBao(String url) {
        Logger.error("唤起支付宝:" + url);
        // The link is opened by whichever external app handles it; nothing here checks that it is
        // an Alipay link.
        ActivityNavigator.getInstance().openUrlExternal(mActivity, url);
    }

    /**
     * 设置
     */
    @JavascriptInterface
    public void openSetting() {
        Logger.error("打开推送管理");
        try {
            Intent mIntent = new Intent();
            // NEW_TASK lets the settings screen start in its own task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above open this app's details page; the else-if only runs on API 8 and
            // below, where the older settings component is addressed by name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                mIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
            }
            mActivity.startActivity(mIntent);

            // Tells DoWebViewActivity to reload when the user comes back from settings.
            if (mActivity != null && mActivity instanceof DoWebViewActivity) {
                ((DoWebViewActivity) mActivity).setRefreshOnResume(true);
            }

            // Posted sticky, so subscribers that register after the user returns still receive it.
            EventBus.getDefault().postSticky(new OpenSettingEvent());
        } catch (Exception e) {
            // Any failure to open settings only asks the user to enable notifications by hand.
            DeviceUtils.showHint(mContext, "请手动开启通知");
        }
    }

    /**
     * 是否开启了推送
     */
    @JavascriptInterface
    public int isOpenPushSet() {
        // Returns an int rather than a boolean, 1 when checkEnvironment passes and 0 otherwise.
        return DeviceUtils2.checkEnvironment(mContext) ? 1 : 0;
    }

    /**
     * 绑定手机号
     */
    @JavascriptInterface
    public void bindPhone(String flag) {
        Logger.error("count_js_绑定手机号:" + flag);
        // Each flag sends a different set of extras: "bind" gives update 1, "update" gives update
        // 0, "tixian" omits update and sets isshow true. Other flags do nothing, and a null flag
        // throws.
        if (flag.equals("bind")) {//绑定手机号
            mActivity.startActivity(new Intent(mActivity, BindPhoneActivity.class)
                    .putExtra("flag", 0)
                    .putExtra("update", 1)
                    .putExtra("isshow", false));
        } else if (flag.equals("tixian")) {
            mActivity.startActivity(new Intent(mActivity, BindPhoneActivity.class)
                    .putExtra("flag", 0)
                    .putExtra("isshow", true));
        } else if (flag.equals("update")) {
            mActivity.startActivity(new Intent(mActivity, BindPhoneActivity.class)
                    .putExtra("flag", 0)
                    .putExtra("update", 0)
                    .putExtra("isshow", false));
        }
    }

    /**
     * 弹出底部分享框
     */
    @JavascriptInterface
    public void showBottomShareDialog() {
        Logger.error("弹出底部分享框2");
        if (null == mActivity) {
            return;
        }
        // The web page and the video page each show their own bottom share dialog; other hosts
        // ignore the call.
        if (mActivity instanceof WebViewActivity) {
            Logger.error("弹出底部分享框2");
            ((WebViewActivity) mActivity).showShareDialog();
        } else if (mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).showShareDialog();
        }
    }

    /**
     * 顶部分享按钮显示
     */
    @JavascriptInterface
    public void showTopShareBtn() {
        if (null == mActivity) {
            return;
        }
        // The same message call shows (true) or hides (false) the top share button, and only on
        // the web page.
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).postBooleanMessage(true);
        }
    }

    /**
     * 顶部分享按钮隐藏
     */
    @JavascriptInterface
    public void hideTopShareBtn() {
        if (null == mActivity) {
            return;
        }
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).postBooleanMessage(false);
        }
    }

    /**
     * 搜索标签
     */
    @JavascriptInterface
    public void goSearchContent(String content) {
        Logger.error("搜索标签:" + content);
        // Only a non-empty tag opens search, through launchWithParams; searchKey instead uses an
        // extra named "searchKey".
        if (null != mActivity && !TextUtils.isEmpty(content)) {
            SearchActivity.launchWithParams(mActivity, content);
        }
    }


    /**
     * 频道标签
     */
    @JavascriptInterface
    public void goSelecterIndex(String content) {
        Logger.error("频道标签是:" + content);
        // Three host types can switch channel; the channel string goes through unchanged.
        if (null != mActivity && !TextUtils.isEmpty(content)) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).goSelecterIndex(content);
            } else if (mActivity instanceof WebVideoDetailActivity) {
                ((WebVideoDetailActivity) mActivity).goSelecterIndex(content);
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).goSelecterIndex(content);
            }
        }
    }


    /**
     * 预览图片
     */
    @JavascriptInterface
    public void previewImg(int indexPos, String[] imgList) {
        ArrayList<String> newList = new ArrayList<String>();
        // A null list or missing host cancels the preview; an empty array still opens the preview
        // with no images.
        if (imgList == null || null == mActivity) {
            return;
        }
        // The array is copied into an ArrayList because putStringArrayListExtra only accepts
        // ArrayList.
        for (int i = 0; i < imgList.length; i++) {
            newList.add(imgList[i]);
        }
        mActivity.startActivity(new Intent(mActivity, DetailImgPreviewAty.class)
                .putExtra("preview_pos", indexPos)
                .putStringArrayListExtra("preview_img", newList));
        // overridePendingTransition must follow startActivity to apply the fade to that
        // transition.
        mActivity.overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);//淡入淡出
    }


    /**
     * 提现，收入，二维码
     */
    @JavascriptInterface
    public void jumpInicomeAcitivity() {
        if (null == mActivity) {
            return;
        }
        // The income, withdraw and QR code entries all open InIcomeNewActivity and differ only in
        // the "type" value: "income", "tixian" or "erweima".
        Intent it = new Intent(mActivity, InIcomeNewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("type", "income");
        it.putExtras(mBundle);
        mActivity.startActivity(it);
    }

    @JavascriptInterface
    public void jumpWithDraw() {
        if (null == mActivity) {
            return;
        }
        Intent it = new Intent(mActivity, InIcomeNewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("type", "tixian");
        it.putExtras(mBundle);
        mActivity.startActivity(it);
    }

    @JavascriptInterface
    public void jumpMa() {
        if (null == mActivity) {
            return;
        }
        Intent it = new Intent(mActivity, InIcomeNewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("type", "erweima");
        it.putExtras(mBundle);
        mActivity.startActivity(it);
    }

    /**
     * 打开应用市场
     */
    @JavascriptInterface
    public void openAppStore() {
        // The first installed market in the order MarketUtils returns is opened; with none
        // installed, nothing happens.
        ArrayList<String> allMarket = MarketUtils.getMarketPackages();
        ArrayList<String> willShow = new ArrayList<>();
        willShow = MarketUtils.filterInstalled(MyApplication.getSingleton().getApplicationContext(), allMarket);
        if (willShow.size() > 0) {
            MarketUtils.openMarket(MyApplication.getSingleton(), mActivity.getPackageName(), willShow.get(0));
        }
    }

    /**
     * 用户去市场评论了
     */
    @JavascriptInterface
    public void saveCommentState() {
        //1代表已经评论
        Logger.error("用户去市场评论了");
        // The value 1 records that the user went to rate the app.
        SpUtils.putSpInt(MyApplication.getAppContext(), "sp_h5_comment_statue", 1);
    }

    /**
     * 小视频专用
     */
    @JavascriptInterface
    public void itemClick(String title, String url, String id, String coverImage, String articleType, String contentCommentState) {
        if (null == mActivity) {
            return;
        }
        // Only the video detail host can start playback; the six values are forwarded in the same
        // order.
        if (mActivity instanceof WebVideoDetailActivity) {
            ((WebVideoDetailActivity) mActivity).startVideo(title, url, id, coverImage, articleType, contentCommentState);
        }
    }

    @JavascriptInterface
    public void searchKey(String yybTag) {
        if (null == mActivity) {
            return;
        }
        Logger.debugWithTag(TAG, "searchKey() returned: " + yybTag);
        // The search page opens only from the web page, with the tag under "searchKey".
        if (mActivity instanceof WebViewActivity) {
            Intent intent = new Intent(mActivity, SearchActivity.class);
            intent.putExtra("searchKey", yybTag);
            mActivity.startActivity(intent);
        }
    }


    /**
     * 分享到微信朋友圈
     */
    @JavascriptInterface
    public void shareToWXPYQJs(final String url, final String content) {
        // Same decision table as the comment methods but keyed on sp_login_share and
        // sp_bind_phone_share: logged-out users get the register dialog, unbound phones get the
        // bind prompt, and only then is the timeline image share made.
        if (SpUtils.getSpInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {//登录验证
            int isTourists = SpUtils.getSpInt(MyApplication.getSingleton(), "is_tourists", 0);
            if (isTourists == 0) {//游客，提示登录
                new UserIsRegDialog(mActivity, mActivity, 0).show();
            } else {
                int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);//0-未开启验证
                if (done_comment == 0) {//手机绑定分享
                    int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (isMobileBind == 0) {//未绑定手机号
                        showBindPhoneDialog("", mActivity);
                    } else {//已绑定手机号
                        ShareHelper.shareWxPyqImage(url, content, "timeline", mActivity, "");
                    }
                } else {
                    ShareHelper.shareWxPyqImage(url, content, "timeline", mActivity, "");
                }
            }
        } else {//关闭
            // Login not required: only the phone-binding flags decide whether the share goes
            // ahead.
            int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
            if (done_comment == 0) {//手机绑定分享
                int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                if (isMobileBind == 0) {//未绑定手机号
                    showBindPhoneDialog("", mActivity);
                } else {//已绑定手机号
                    ShareHelper.shareWxPyqImage(url, content, "timeline", mActivity, "");
                }
            } else {
                ShareHelper.shareWxPyqImage(url, content, "timeline", mActivity, "");
            }
        }
    }

    /**
     * 分享给微信好友
     */
    @JavascriptInterface
    public void shareToWXJs(String title, final String content) {
        //好友 拉起微信好友分享
        if (SpUtils.getSpInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {//登录验证
            // Same gating as shareToWXPYQJs; on success the share goes through shareByWay with
            // target "timegroup".
            int isTourists = SpUtils.getSpInt(MyApplication.getSingleton(), "is_tourists", 0);
            if (isTourists == 0) {//游客，提示登录
                new UserIsRegDialog(mActivity, mActivity, 0).show();
            } else {
                int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);//0-未开启验证
                if (done_comment == 0) {//手机绑定分享
                    int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                    if (isMobileBind == 0) {//未绑定手机号
                        showBindPhoneDialog("", mActivity);
                    } else {//已绑定手机号
                        ShareHelper.shareByWay("", title, content, "timegroup", mActivity, "");
                    }
                } else {
                    ShareHelper.shareByWay("", title, content, "timegroup", mActivity, "");
                }
            }
        } else {//关闭
            int done_comment = SpUtils.getSpInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0);
            if (done_comment == 0) {//手机绑定分享
                int isMobileBind = SpUtils.getSpInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0);
                if (isMobileBind == 0) {//未绑定手机号
                    showBindPhoneDialog("", mActivity);
                } else {//已绑定手机号
                    ShareHelper.shareByWay("", title, content, "timegroup", mActivity, "");
                }
            } else {
                ShareHelper.shareByWay("", title, content, "timegroup", mActivity, "");
            }
        }
    }

    /**
     * 直接分享到QQ，不需要登录判断
     */
    @JavascriptInterface
    public void shareToQQJs(String title, String content) {
        Logger.error(TAG, "shareToQQJs: ");
        // No login or phone checks; the share goes straight to QQ.
        ShareHelper.shareSimple("", title, content, "qq", mActivity, "");
    }

    /**
     * 直接分享到QQzone，不需要登录判断
     */
    @JavascriptInterface
    public void shareToQzoneJs(String title, String content) {
        // No gating either, but the Qzone share uses shareWithFallback instead of shareSimple.
        ShareHelper.shareWithFallback("", title, content, "qzone", mActivity, "");
    }

    /**
     * 打开文章评论列表
     */
    @JavascriptInterface
    public void showCommentDetail(String id) {
        // mContext is cast to Activity, so this throws ClassCastException unless the bridge was
        // built with an Activity context.
        ActivityNavigator.getInstance().openCommentListWithIds((Activity) mContext, "article", id);
    }

    /**
     * 打开app
     * @param androidUrl        内链地址
     * @param callbackUrl       回调地址
     */
    @JavascriptInterface
    public void onOpenApp(String androidUrl, String callbackUrl) {
        ActivityNavigator.getInstance().openApp(mActivity, androidUrl, callbackUrl);
    }

    /**
     * 打开激励视频
     */
    @JavascriptInterface
    public void openRewardVideo(int app_action) {
        Logger.error("AndroidJsUtils", "openRewardVideo: =========" + app_action);
        // app_action is passed through so the reward video flow knows what triggered it.
        RewardVideoUtils.requestRewardVideo(mActivity, app_action);
    }


    @JavascriptInterface
    public void openINZYPage(String packageUrl) {
        ActivityNavigator.getInstance().openINZYWebView(mActivity, packageUrl);
    }

    /**
     * 按设置的搜索类型打开搜索页
     */
    @JavascriptInterface
    public void openSearchPage(String webUrl) {
        // The page is chosen by the stored search type: "baidu" and "sogou" open their own pages,
        // and "normal" or any unknown value opens the default search.
        String str = SpUtils.getSpString(MyApplication.getAppContext(), "SP_SEARCH_TYPE", "normal");
        switch (str) {
            case "normal":
                ActivityNavigator.getInstance().openSearchActivity(mActivity);
                break;
            case "baidu":
                ActivityNavigator.getInstance().openBDSearchActivity(mActivity);
                break;
            case "sogou":
                ActivityNavigator.getInstance().openSGSearchActivity(mActivity);
                break;
            default:
                ActivityNavigator.getInstance().openSearchActivity(mActivity);
                break;
        }
    }

    /**
     * 打开原生小视频页  supportVideoComment=true
     */
    @JavascriptInterface
    public void openNativeVideo(String title, String articleId, String videoUrl) {
        // Both native video entries call the navigator with supportVideoComment true and an empty
        // last argument.
        ActivityNavigator.getInstance().openNativeVideo(mActivity, title, articleId, videoUrl, true, "");
    }

    /**
     * 打开原生小视频页  supportVideoComment=true
     */
    @JavascriptInterface
    public void openNativeVideoByType(String title, String articleId, String videoUrl, String videoType) {
        ActivityNavigator.getInstance().openNativeVideo(mActivity, title, articleId, videoUrl, true, "");
    }

    /**
     * 举报新闻----文章
     */
    @JavascriptInterface
    public void openJubao(String articleId) {
        // Report types are "article", "comment" and "comment_two"; the article id and the comment
        // id each go in their own slot, with "" in the other.
        ActivityNavigator.getInstance().openJuBaoActivity(mActivity, articleId, "", "article");
    }

    /**
     * 举报新闻----评论
     */
    @JavascriptInterface
    public void openJubaoPingLun(String pingLunId) {
        ActivityNavigator.getInstance().openJuBaoActivity(mActivity, "", pingLunId, "comment");
    }

    /**
     * 举报新闻----二级评论
     */
    @JavascriptInterface
    public void openJubaoPingLunTwo(String pingLunId) {
        Logger.error("AndroidJsUtils", "openJubaoPingLunTwo: ==================" + pingLunId);
        ActivityNavigator.getInstance().openJuBaoActivity(mActivity, "", pingLunId, "comment_two");
    }

    /**
     * 福利
     */
    @JavascriptInterface
    public void openFuLi() {
        ActivityNavigator.getInstance().openFuliActivity(mActivity);
    }

    @JavascriptInterface
    public void updateMaster() {
        // Writes the fixed value 4 under sp_bind_master_number.
        SpUtils.putSpInt(MyApplication.getAppContext(), "sp_bind_master_number", 4);
    }

    /***
     * 奖励弹框
     *
     * @param awardDes
     * @param awardType
     * @param advert
     */
    @JavascriptInterface
    public void rewardDialog(final String awardDes, final String awardType, String advert) {
        Logger.error("AndroidJsUtils", "rewardDialog: ============advert=" + advert);
        // Without advert JSON, the simple reward toast shows awardType as its amount; the
        // remaining fixed arguments set its layout and a 2000 ms duration.
        if (advert == null || advert.equals("")) {
            DialogReadReward.instance().showReward("" + awardType, "", "", "", 16, 2, 2000L);
        } else {
            try {
                // Gson returns null for the input "null", so getAdvert then throws
                // NullPointerException; the catch, like bad JSON, falls back to the simple reward
                // toast.
                AdvertPopup mAdPopUp = new Gson().fromJson(advert, AdvertPopup.class);
                Bundle params = new Bundle();
                params.putSerializable("rewardADBean", mAdPopUp.getAdvert());
                params.putString("profit", awardType);
                params.putString("awardDes", awardDes);
                params.putInt("position", mAdPopUp.getPosition());
                params.putInt("stimulateAdvShow", mAdPopUp.getStimulateAdvShow());
                params.putString("buttonText", mAdPopUp.getButtonText());
                Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent.putExtra("reward_activity_bundle", params);
                // The activity is started from the application context, and a non-Activity context
                // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
            } catch (Exception e) {
                DialogReadReward.instance().showReward("" + awardType, "", "", "", 16, 2, 2000L);
            }
        }

    }

    /***
     * 奖励弹框
     *
     * @param profitType 收益类型
     * @param profit 收益金额
     * @param awardDes 描述文案
     * @param profitDesc 翻倍文案
     * @param advert 广告内容
     */
    @JavascriptInterface
    public void rewardDialog(final String awardDes, final String profit, final int profitType,
                             final String profitDesc, String advert) {
        // Five-argument overload: the same flow as rewardDialog with three arguments, but it also
        // passes the profit type and the double-reward text to the reward screen.
        if (advert == null || advert.equals("")) {
            DialogReadReward.instance().showReward("" + profit, "", "", "", 16, 2, 2000L);
        } else {
            try {
                AdvertPopup mAdPopUp = new Gson().fromJson(advert, AdvertPopup.class);
                Bundle params = new Bundle();
                params.putSerializable("rewardADBean", mAdPopUp.getAdvert());
                params.putString("profit", profit);
                params.putString("awardDes", awardDes);
                params.putString("profitDesc", profitDesc);
                params.putInt("profitType", profitType);
                params.putInt("position", mAdPopUp.getPosition());
                params.putInt("stimulateAdvShow", mAdPopUp.getStimulateAdvShow());
                params.putString("buttonText", mAdPopUp.getButtonText());
                Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                intent.putExtra("reward_activity_bundle", params);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
            } catch (Exception e) {
                DialogReadReward.instance().showReward("" + profit, "", "", "", 16, 2, 2000L);
            }
        }
    }

    @JavascriptInterface
    public void shareOpenPackage() {
        // Only DoWebViewActivity acts on a completed share; the other branches only log.
        if (mActivity instanceof WebViewActivity) {
            Logger.debugWithTag(TAG, "shareOpenPackage() returned: 1");
        } else if (mActivity instanceof DoWebViewActivity) {
            Logger.debugWithTag(TAG, "shareOpenPackage() returned: 2");
            ((DoWebViewActivity) mActivity).onPddShareSuccess();
        } else if (mActivity instanceof RWWebViewActivity) {
            Logger.debugWithTag(TAG, "shareOpenPackage() returned: 3");
        }
    }

    /***
     * 获取ai控制的数字
     */
    @JavascriptInterface
    public void getAiControl(String aiControlInt) {
        try {
            // "" + aiControlInt turns a null into "null", which fails to parse; the exception is
            // caught and the stored value stays as it was.
            int d = Integer.parseInt("" + aiControlInt);
            MyApplication.setJsADPerInt(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 完成填写表单任务，js传递数据到原生
     *
     * @param jsAdJfJsonString 表单次数和积分的json 字符串
     * @param jsAdTaskJsonString 全部都完成任务后的弹框的json字符串
     */
    @JavascriptInterface
    public void getJsAdJfFunc(String jsAdJfJsonString, String jsAdTaskJsonString) {
        // Gson returns null for null or empty JSON, so the event can carry null models; malformed
        // JSON throws JsonSyntaxException out of this method.
        Gson mGson = new Gson();
        JsAdJfModel jsAdJfModel = mGson.fromJson(jsAdJfJsonString, JsAdJfModel.class);
        JsAdTaskModel jsAdTaskModel = mGson.fromJson(jsAdTaskJsonString, JsAdTaskModel.class);
        // A plain post, not sticky: only subscribers registered at this moment receive it.
        EventBus.getDefault().post(new EventJsAdJfEntity(jsAdJfModel, jsAdTaskModel));
    }

    /**
     * 赚钱游戏，页面跳转
     */
    @JavascriptInterface
    public void openGamePage(String gameId, String gameName, String gameUrl) {
        ActivityNavigator.getInstance().openGamePage(mActivity, gameId, gameName, gameUrl);
    }

    /**
     * 任务中心点击事件，类型2和4打开激励视频
     */
    @JavascriptInterface
    public void taskCenterlick(int type, String text, int appAction) {
        try {
            // Types 2 and 4 both request a reward video with appAction; any other type does
            // nothing, and exceptions are swallowed.
            switch (type) {
                case 2:
                    RewardVideoUtils.requestRewardVideo(mActivity, appAction);
                    break;
                case 4:
                    RewardVideoUtils.requestRewardVideo(mActivity, appAction);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 通过scheme打开三方app
     */
    @JavascriptInterface
    public void openAppBySchemeUrl(String schemeUrl) {
        // The scheme URL is handed to the navigator as is; no check is made that any app can
        // handle it.
        ActivityNavigator.getInstance().openUrlExternal(mActivity, schemeUrl);
    }

    /**
     * 打开原生文章详情页
     */
    @JavascriptInterface
    public void openNativeWebView(String articleTitle, String articleSource, String articleUrl,
                                  String commentCount, String imgUrl, String locationId,
                                  String hobbyOne, String hobbyTwo) {
        if (!TextUtils.isEmpty(hobbyOne)) {
            try {
                Integer.parseInt(hobbyOne);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(hobbyTwo)) {
            try {
                Integer.parseInt(hobbyTwo);
            } catch (Exception e) {
            }
        }

        // Opens the native detail for articleUrl with type "0", then finishes a WebViewActivity or
        // H2NativeArticalDetailActivity host so the new page replaces it. mContext must be an
        // Activity for the cast.
        ActivityNavigator.getInstance().openNativeArticleDetail((Activity) mContext, articleUrl, "0", "", "", 0);

        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开原生文章详情页
     */
    @JavascriptInterface
    public void openH2NativeWebView(String articleTitle, String articleSource, String articleUrl,
                                    String commentCount, String imgUrl, String locationId,
                                    String position, String hobbyOne) {
        if (!TextUtils.isEmpty(position)) {
            try {
                Integer.parseInt(position);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(hobbyOne)) {
            try {
                Integer.parseInt(hobbyOne);
            } catch (Exception e) {
            }
        }
        // Opens the H2 detail with type "0"; this overload also finishes an
        // HFourNativeArticalDetailActivity host.
        ActivityNavigator.getInstance().openH2ArticleDetail((Activity) mContext, articleUrl, "0", "", "", 0);
        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开原生文章详情页
     */
    @JavascriptInterface
    public void openNativeWebView(String value) {
        // The one-argument overloads close four host types, including
        // HMoreNativeArticalDetailActivity, which the eight-argument versions leave open.
        ActivityNavigator.getInstance().openNativeArticleDetail((Activity) mContext, value, "0", "", "", 0);

        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HMoreNativeArticalDetailActivity) {
                ((HMoreNativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开原生文章详情页，加上类型
     */
    @JavascriptInterface
    public void openNativeWebViewByType(String value, String type) {
        // Same as openNativeWebView(value), except the given type replaces the fixed "0".
        ActivityNavigator.getInstance().openNativeArticleDetail((Activity) mContext, value, type, "", "", 0);

        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HMoreNativeArticalDetailActivity) {
                ((HMoreNativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开原生文章详情页
     */
    @JavascriptInterface
    public void openH2NativeWebView(String value) {
        // Opens the H2 detail and closes the same four host types as openNativeWebView(value).
        ActivityNavigator.getInstance().openH2ArticleDetail((Activity) mContext, value, "0", "", "", 0);

        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HMoreNativeArticalDetailActivity) {
                ((HMoreNativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开原生文章详情页
     */
    @JavascriptInterface
    public void openHMoreNativeWebView(String value) {
        // Opens the HMore detail, then closes the same four host types.
        ActivityNavigator.getInstance().openHMoreNativeArticle((Activity) mContext, value, "0", "", "", 0);

        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HMoreNativeArticalDetailActivity) {
                ((HMoreNativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开网页
     */
    @JavascriptInterface
    public void openWebView(String webUrl, String webTitle) {
        // Starts a new WebViewActivity, then finishes the host if it is a web or H2/HFour detail
        // page, so a web host is replaced rather than stacked.
        ActivityNavigator.getInstance().openWebViewActivity((Activity) mContext, webUrl, 0, webTitle, 0, "");
        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 打开网页，加上悬浮类型
     */
    @JavascriptInterface
    public void openWebViewByType(String webUrl, String webTitle, String floatType) {
        // As openWebView, but floatType replaces the empty last argument.
        ActivityNavigator.getInstance().openWebViewActivity((Activity) mContext, webUrl, 0, webTitle, 0, floatType);
        if (null != mActivity) {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).finish();
            } else if (mActivity instanceof H2NativeArticalDetailActivity) {
                ((H2NativeArticalDetailActivity) mActivity).finish();
            } else if (mActivity instanceof HFourNativeArticalDetailActivity) {
                ((HFourNativeArticalDetailActivity) mActivity).finish();
            }
        }
    }

    /**
     * 激励弹框
     */
    @JavascriptInterface
    public void rewardVideoDialog(String text, final int type) {
        // Only confirming the dialog starts the reward video, with type and the fixed value 60;
        // cancelling does nothing.
        CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, text);
        compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
            @Override
            public void compelOpen() {
                RewardVideoUtils.requestRewardVideoWithAction(mContext, type, 60);
            }

            @Override
            public void compelCancel() {

            }
        });
        compelRewardVideoDialog.show();
    }

    /**
     * 打开闲玩赚钱游戏的页面
     */
    @JavascriptInterface
    public void toXianWanGameActivity() {
        ActivityNavigator.getInstance().openXianWanGameActivity(mActivity);
    }

    @JavascriptInterface
    public void txStatus() {
        // Resets sp_new_user_show_active to 0.
        SpUtils.putSpInt(MyApplication.getAppContext(), "sp_new_user_show_active", 0);
    }

    @JavascriptInterface
    public void openInterstitialAd(String title, String url, String imageUrl, String jumpRule, String source) {
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        // The event is posted before the detail opens, so subscribers learn of the ad even if
        // navigation fails.
        EventBus.getDefault().post(new EventPopInterstitialAd(title, url, imageUrl, source));
        //打开详情
        if (jumpRule == null || "".equals(jumpRule)) {
            // Null or empty jumpRule defaults to "0" before navigation.
            jumpRule = "0";
        }
        ActivityNavigator.getInstance().openInterstitialAdDetail(mActivity, title, url, imageUrl, jumpRule);
    }

    /**
     * 打开预约推SDK页面
     *
     * @param openType
     * @param appId
     * @param appKey
     */
    @JavascriptInterface
    public void toYuYuetuiSdk(String openType, String appId, String appKey) {
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        Intent mIntent = new Intent(mActivity, YuYueTuiSdkActivity.class);
        // openType must be a decimal integer string; anything else, including null, throws
        // NumberFormatException before the screen starts.
        mIntent.putExtra("openType", Integer.parseInt(openType));
        mIntent.putExtra("appId", appId);
        mIntent.putExtra("appKey", appKey);
        mActivity.startActivity(mIntent);
    }

    /**
     * 接入推啊的sdk
     * <p>
     * 在自己的页面里跳转推啊的webview
     */
    @JavascriptInterface
    public void toTuiaActivity() {
        // Like the other launchers here, it refuses to start a screen from a null or finishing
        // host.
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        Intent mIntent = new Intent(mActivity, TuiAWebViewActivity.class);
        mActivity.startActivity(mIntent);
    }

    /**
     * @param url
     */
    @JavascriptInterface
    public void toDownloadWebActivity(String url) {
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        ActivityNavigator.getInstance().openDownloadWeb(mActivity, url);
    }

    /**
     * @param url
     */
    @JavascriptInterface
    public void toDownloadX5WebActivity(String url) {
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        ActivityNavigator.getInstance().openDownloadX5Web(mActivity, url);
    }

    @JavascriptInterface
    public void openTbsPage(String url) {
        Logger.error("AndroidJsUtils", "openTbsPage: ================" + url);
        // The URL is logged before the host check, so calls dropped by the check still show up in
        // the log.
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        ActivityNavigator.getInstance().openX5TbsPage(mActivity, url);
    }

    /**
     * 获取文章或视频的评论数量
     */
    @JavascriptInterface
    public void getArticalVideoCommentNum(String locationJson) {

    }

    /**
     * 文章详情点击收藏或者视频点击收藏
     */
    @JavascriptInterface
    public void getArticalVideoIsStore(int type) {

    }

    /**
     * 获取分享文章的标题
     */
    @JavascriptInterface
    public void getShareTitleText(String text) {

    }
}
