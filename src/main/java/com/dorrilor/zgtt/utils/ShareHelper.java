/*
 * Turns a share request for an article, video or image into one concrete share action. Each
 * dispatching method first calls ShareConfigRequester.shareArticle, and its callback reads the
 * returned share item's userOperation, shareway, sharemodel and shareArtVideo to choose a
 * ShareHelper3 call, a notice or tutorial dialog, an app launch through ActivityNavigator, or a
 * clipboard copy. A request failure, a null response or a ret other than "ok" ends in a toast
 * through DeviceUtils2 instead of a share. The dispatchers differ in which of those fields they
 * consult and in which WeChat or Moments variant their fallback calls, and the short wrappers at
 * the end each forward to one dispatcher. No state is kept between calls; each callback works only
 * from the response and the parameters it captured.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dorrilor.zgtt.entity.SignShareEvent;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.proconfig.ShareConfigRequester;
import com.dorrilor.zgtt.widget.dialog.ShareOperationOnlyNoticeDialog;
import com.dorrilor.zgtt.widget.dialog.ShareOperationTeachDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and declares no fields, so callers never create an instance and
 * separate share requests keep nothing in common here.
 */
public class ShareHelper {

    /**
     * 分享
     *
     * @param artid      文章ID
     * @param catid      栏目ID
     * @param sharetype  分享类型 articles-文章 video-视频
     * @param sharescene 分享内容来源 文章：列表-articlelist，详情-article-detail 视频：列表-videolist 详情-video-detail
     */
    public static void shareByWay(final String artid, String catid, final String sharetype, String sharescene, Activity activity, String pkg_url) {
        // Nothing is shared until this request answers; all routing happens in onSuccess, which
        // reads the captured activity and sharetype again when it runs.
        ShareConfigRequester.shareArticle(artid, catid, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                // A null response skips all routing and ends in the "share failed, share data
                // empty" toast near the end of this callback.
                if (response != null) {
                    // Only the exact string "ok" counts as success; any other ret shows the
                    // server's rtn_msg as a toast and no share starts.
                    if (response.getRet().equals("ok")) {
                        // In this method userOperation 2 is the only value that stops the share,
                        // by showing operationDes in a notice dialog. Values 1, 3 and 4 get no
                        // special handling and fall through to the shareway routing exactly like
                        // 0.
                        if (response.getShareItem().getUserOperation() == 2) {
                            // The dialog is built first but shown only while the activity is not
                            // finishing, because Android can reject a dialog window on an Activity
                            // that is going away; in that case the user sees nothing and nothing
                            // is shared.
                            ShareOperationOnlyNoticeDialog ShareOperationOnlyNoticeDialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                ShareOperationOnlyNoticeDialog.show();
                            }
                        } else {
                            // Logs the shareway at error level under the tag "info" before any
                            // branch is chosen, which makes the chosen route visible in the log.
                            com.dorrilor.zgtt.utils.Logger.errorWithTag("info", "onSuccess: =============" + response.getShareItem().getShareway());
                            // Shareways 4, 5 and 6 take identical branches. The shareway value
                            // itself is passed on to shareImageByType or shareByType, so those
                            // calls are what tell them apart.
                            if (response.getShareItem().getShareway() == 4) {
                                // sharemodel "1" selects an image share from sharepic; any other
                                // sharemodel sends the title and link as text. Appending "" turns
                                // a null sharepic into the four-letter string "null", so the
                                // callee gets a string, not null.
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    // The text is the title, a fixed "。详情链接>>>" label, a newline
                                    // and then the URL; a title "Hello" with URL "u" gives
                                    // "Hello。详情链接>>>\nu", and a null title or URL shows up as
                                    // "null" inside the text.
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 5) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 6) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 2) {//微信
                                com.dorrilor.zgtt.utils.Logger.errorWithTag("TAG", "onSuccess: 分享到微信=============0");
                                // For shareway 2 an image goes through shareImageByUrlToOther
                                // rather than shareImageByType, and text goes through
                                // shareTextToWx, so the shareway value itself is not handed on in
                                // this branch.
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                                } else {
                                    ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                                }
                            } else if (response.getShareItem().getShareway() == 3) {//其他
                                // Shareway 3 ignores sharemodel and every text field; it only
                                // passes shareBsPackage and shareBsUrl to ActivityNavigator so
                                // another app is opened.
                                ActivityNavigator.getInstance().openSharePackageApp(activity, response.getShareItem().getShareBsPackage(), response.getShareItem().getShareBsUrl());
                            } else {
                                // Reached for any shareway outside 2 to 6, such as 0, 1 or 7; the
                                // numbered log markers 1 to 5 show how far down this fallback a
                                // share went.
                                com.dorrilor.zgtt.utils.Logger.errorWithTag("TAG", "onSuccess: 分享到微信=============1");
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                                } else {
                                    com.dorrilor.zgtt.utils.Logger.errorWithTag("TAG", "onSuccess: 分享到微信=============2");
                                    // sharemodel "3" shares only the title through
                                    // shareTextToSystem; unlike the other text branches, no URL or
                                    // link label is appended.
                                    if (response.getShareItem().getSharemodel().equals("3")) {
                                        ShareHelper3.getInstance().shareTextToSystem(activity, response.getShareItem().getSharetitle() + "");
                                    } else {
                                        com.dorrilor.zgtt.utils.Logger.errorWithTag("TAG", "onSuccess: 分享到微信=============3");
                                        // The split uses the caller's sharetype, not a response
                                        // field, and compares exactly, so "video" matches while
                                        // "Video" or "articles" takes the article branch; a null
                                        // sharetype would throw a NullPointerException here.
                                        if (sharetype.equals("video")) {
                                            // For video, shareArtVideo 1 is the only value that
                                            // gives a web card; 2 and every other value, such as 0
                                            // or 3, fall to shareVideoToWx.
                                            if (response.getShareItem().getShareArtVideo() == 1) {
                                                // Title, context and pic are forced to strings with
                                                // + "", but shareurl is passed as returned, so a
                                                // null URL reaches ShareHelper3 as null rather than
                                                // as "null".
                                                ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                            } else if (response.getShareItem().getShareArtVideo() == 2) {
                                                ShareHelper3.getInstance().shareVideoToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                            } else {
                                                ShareHelper3.getInstance().shareVideoToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                            }
                                        } else {
                                            com.dorrilor.zgtt.utils.Logger.errorWithTag("TAG", "onSuccess: 分享到微信=============4");
                                            // For articles, only shareArtVideo 2 gets a video
                                            // card. A value of 1, and any other value, goes to
                                            // shareWebpageToWx, the opposite default from the video
                                            // branch above.
                                            if (response.getShareItem().getShareArtVideo() == 1) {
                                                ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                            } else if (response.getShareItem().getShareArtVideo() == 2) {
                                                ShareHelper3.getInstance().shareVideoToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                            } else {
                                                com.dorrilor.zgtt.utils.Logger.errorWithTag("TAG", "onSuccess: 分享到微信=============5");
                                                ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The server's rtn_msg is shown as is; no dialog or share follows a reply
                        // that is not "ok".
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed request shows the requester's message unchanged and ends the share
                // attempt.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /***
     * 分享，按后端返回的用户操作类型处理
     *
     * @param sharetype  文章参数 articles ，视频参数 video
     * @param sharescene 文章：列表-articlelist，详情-article-detail
     * @param pkg_url    前端传 pkg_url ，值为：APP的包名-下载地址，json格式
     */
    public static void shareWithTeachDialog(final String artid, String catid, final String sharetype, String sharescene, final Activity activity, String pkg_url) {
        // Unlike shareByWay, this callback acts on each userOperation value from 1 to 4 before
        // looking at shareway, and its last fallback shares to Moments instead of a WeChat chat.
        ShareConfigRequester.shareArticle(artid, catid, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // userOperation 4 shows a tutorial dialog whose two buttons are wired
                        // below; no share starts until the user presses the share button.
                        if (response.getShareItem().getUserOperation() == 4) {//如果用户操作类型为弹出教程
                            ShareOperationTeachDialog ShareOperationTeachDialog = new ShareOperationTeachDialog(activity, response.getShareItem().getOperationDes());
                            // The listener is attached before show() so both buttons already have
                            // a handler when the dialog first appears.
                            ShareOperationTeachDialog.setOnTeachDialogClick(new ShareOperationTeachDialog.OnTeachDialogClick() {
                                @Override
                                public void onTeachClick() {
                                    // TextUtils.isEmpty treats null and "" alike, so a missing
                                    // tutorial URL makes the tutorial button do nothing instead of
                                    // opening an empty web view.
                                    if (!TextUtils.isEmpty(response.getShareItem().getOperationTeachUrl())) {
                                        ActivityNavigator.getInstance().openDoWebView(activity, response.getShareItem().getOperationTeachUrl());

                                    }
                                }

                                @Override
                                public void onShareClick() {
                                    // The share button always calls shareWebpageToWx, whatever
                                    // sharemodel, shareway or shareArtVideo say.
                                    ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());

                                }
                            });
                            // As in shareByWay, the tutorial is silently dropped when the activity
                            // is finishing, and with it the chance to share.
                            if (!activity.isFinishing()) {
                                ShareOperationTeachDialog.show();
                            }

                        } else if (response.getShareItem().getUserOperation() == 3) {
                            // userOperation 3 passes the whole response to shareOperation
                            // without looking at shareway or sharemodel.
                            ShareHelper3.getInstance().shareOperation(activity, response);
                        } else if (response.getShareItem().getUserOperation() == 2) {//如果用户操作类型为仅提示
                            // Same notice-only outcome as in shareByWay: operationDes is shown and
                            // nothing is shared.
                            ShareOperationOnlyNoticeDialog ShareOperationOnlyNoticeDialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                ShareOperationOnlyNoticeDialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 1) {
                            // For userOperation 1, an image share goes straight to shareImageToWx.
                            // Anything else is left to shareArticle, which gets the whole
                            // response.
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // The image share uses sharepic through shareImageByUrlToOther,
                                // with a null sharepic sent as the string "null".
                                ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                            } else {
                                // Every sharemodel other than "1", including "3", goes to
                                // ShareHelper3.shareArticle with the full response, so this method
                                // makes no further choice for those shares.
                                ShareHelper3.getInstance().shareArticle(activity, response);
                            }
                        } else {
                            // Only userOperation values outside 1 to 4, such as 0, reach this
                            // logged shareway routing.
                            com.dorrilor.zgtt.utils.Logger.errorWithTag("info", "onSuccess: =============" + response.getShareItem().getShareway());
                            // Shareways 4, 5 and 6 route exactly as in shareByWay, with the
                            // shareway handed to ShareHelper3 as the value that tells them apart.
                            if (response.getShareItem().getShareway() == 4) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 5) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 6) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 2) {//微信
                                // Shareway 2 uses the same image and text calls as shareByWay, not
                                // a Moments variant.
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                                } else {
                                    ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                                }
                            } else if (response.getShareItem().getShareway() == 3) {//其他
                                // Shareway 3 again only opens another app through
                                // ActivityNavigator with shareBsPackage and shareBsUrl.
                                ActivityNavigator.getInstance().openSharePackageApp(activity, response.getShareItem().getShareBsPackage(), response.getShareItem().getShareBsUrl());
                            } else {
                                // This fallback does not check sharemodel, so an image share ("1")
                                // or a title-only share ("3") still produces a web or video card
                                // on Moments.
                                if (sharetype.equals("video")) {
                                    // This uses the same split as shareByWay but calls the Moments
                                    // variants. Video defaults to shareVideoToTimeline, and
                                    // articles default to shareWebpageToTimeline.
                                    if (response.getShareItem().getShareArtVideo() == 1) {
                                        ShareHelper3.getInstance().shareWebpageToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    } else if (response.getShareItem().getShareArtVideo() == 2) {
                                        ShareHelper3.getInstance().shareVideoToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    } else {
                                        ShareHelper3.getInstance().shareVideoToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    }

                                } else {
                                    if (response.getShareItem().getShareArtVideo() == 1) {
                                        ShareHelper3.getInstance().shareWebpageToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    } else if (response.getShareItem().getShareArtVideo() == 2) {
                                        // For articles, shareArtVideo 2 is the only value that
                                        // selects the Moments video card; 1, 0 and any other value
                                        // give the Moments web card.
                                        ShareHelper3.getInstance().shareVideoToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    } else {
                                        ShareHelper3.getInstance().shareWebpageToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    }
                                }
                            }
                        }
                    } else {
                        // A reply other than "ok" shows rtn_msg, as in shareByWay.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast(message);
            }
        });
    }


    /**
     * 分享微信图片
     *
     * @param sharetype  文章参数 articles ，视频参数 video
     * @param sharescene 文章：列表-home，详情-article-detail
     * @param pkg_url    前端传 pkg_url ，值为：APP的包名-下载地址，json格式
     */
    public static void shareWxImage(final String imgurl, final String sharetype, final String sharescene, final Activity activity, final String pkg_url) {
        // This method handles userOperation like shareWithTeachDialog, but image shares go through
        // shareBackdropPoster. Sign-in scenes post SignShareEvent after the fallback share.
        com.dorrilor.zgtt.utils.Logger.errorWithTag("info", "shareWXImage: ====================================");
        // The image URL goes in the catid position and the ID is an empty string; shareWxPyqImage
        // builds the same request with the same arguments.
        ShareConfigRequester.shareArticle("", imgurl, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // userOperation 4, 3 and 2 behave as in shareWithTeachDialog; the
                        // differences from that method are in the image branches further down.
                        if (response.getShareItem().getUserOperation() == 4) {//如果用户操作类型为弹出教程
                            ShareOperationTeachDialog ShareOperationTeachDialog = new ShareOperationTeachDialog(activity, response.getShareItem().getOperationDes());
                            ShareOperationTeachDialog.setOnTeachDialogClick(new ShareOperationTeachDialog.OnTeachDialogClick() {
                                @Override
                                public void onTeachClick() {
                                    if (!TextUtils.isEmpty(response.getShareItem().getOperationTeachUrl())) {
                                        ActivityNavigator.getInstance().openDoWebView(activity, response.getShareItem().getOperationTeachUrl());

                                    }
                                }

                                @Override
                                public void onShareClick() {
                                    // The tutorial's share button ignores the image and sends a
                                    // WeChat web card built from title, context, pic and URL.
                                    ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());

                                }
                            });

                            if (!activity.isFinishing()) {
                                ShareOperationTeachDialog.show();
                            }

                        } else if (response.getShareItem().getUserOperation() == 3) {
                            // The full response goes to ShareHelper3.shareOperation, which decides
                            // the share from there.
                            ShareHelper3.getInstance().shareOperation(activity, response);
                        } else if (response.getShareItem().getUserOperation() == 2) {//如果用户操作类型为仅提示
                            ShareOperationOnlyNoticeDialog ShareOperationOnlyNoticeDialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                ShareOperationOnlyNoticeDialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 1) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // The two numbers given to shareBackdropPoster differ between
                                // call sites. The first is 3 in this method and 2 in
                                // shareWxPyqImage. The second is 2 on the userOperation 1 and
                                // shareway 2 paths and 1 on the final fallback. Keep these pairs
                                // together when moving a branch.
                                ShareHelper3.getInstance().shareBackdropPoster(activity, 3, 2, response);
                            } else {
                                // Non-image shares for userOperation 1 defer to
                                // ShareHelper3.shareArticle, as in shareWithTeachDialog.
                                ShareHelper3.getInstance().shareArticle(activity, response);
                            }
                        } else {
                            // This shareway routing, and the sign-in event after it, run only when
                            // userOperation is outside 1 to 4.
                            if (response.getShareItem().getShareway() == 4) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 5) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 6) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 2) {//微信
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    // An image on shareway 2 uses the same poster pair (3, 2) as
                                    // the userOperation 1 image branch above.
                                    ShareHelper3.getInstance().shareBackdropPoster(activity, 3, 2, response);
                                } else {
                                    // Text on shareway 2 still goes through shareTextToWx with the
                                    // title and link label.
                                    ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                                }
                            } else {
                                // Every shareway other than 2, 4, 5 and 6 lands here, including 3,
                                // so this method never opens another app through
                                // ActivityNavigator.
                                if (sharetype.equals("video")) {
                                    // Video in this fallback goes straight to shareVideoToWx,
                                    // without reading sharemodel or shareArtVideo.
                                    ShareHelper3.getInstance().shareVideoToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                } else {
                                    if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                        // An article image here uses poster pair (3, 1), the only
                                        // place in this method with 1 as the second number.
                                        ShareHelper3.getInstance().shareBackdropPoster(activity, 3, 1, response);
                                    } else {
                                        // Any other article sharemodel, including "3", gives the
                                        // WeChat web card.
                                        ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    }

                                }
                            }
                            //签到分享完成后的逻辑
                            if (sharescene.equals("share_sign") && PermissionUtil.hasPermission(activity)) {
                                // Posted only when sharescene is exactly "share_sign" and
                                // PermissionUtil.hasPermission(activity) returns true; it runs
                                // right after whichever share call above returns, and the
                                // userOperation 1 to 4 branches never reach it.
                                EventBus.getDefault().post(new SignShareEvent());
                            }
                        }
                    } else {
                        // A reply other than "ok" shows rtn_msg and posts no sign-in event.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast(message);
            }
        });
    }


    /**
     * 分享微信朋友圈图片
     *
     * @param sharetype  文章参数 articles ，视频参数 video
     * @param sharescene 文章：列表-home，详情-article-detail
     * @param pkg_url    前端传 pkg_url ，值为：APP的包名-下载地址，json格式
     */
    public static void shareWxPyqImage(final String imgurl, final String sharetype, final String sharescene, final Activity activity, final String pkg_url) {
        // Logs entry at error level under the tag "info" before the request is sent.
        com.dorrilor.zgtt.utils.Logger.errorWithTag("info", "shareWXPYQImage: ====================================");
        // This mirrors shareWxImage. The first argument to shareBackdropPoster is 2 instead of 3,
        // and the final fallback uses the Moments variants.
        ShareConfigRequester.shareArticle("", imgurl, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // The userOperation 4, 3 and 2 branches match shareWxImage line for line,
                        // including the WeChat web card on the tutorial's share button.
                        if (response.getShareItem().getUserOperation() == 4) {//如果用户操作类型为弹出教程
                            ShareOperationTeachDialog ShareOperationTeachDialog = new ShareOperationTeachDialog(activity, response.getShareItem().getOperationDes());
                            ShareOperationTeachDialog.setOnTeachDialogClick(new ShareOperationTeachDialog.OnTeachDialogClick() {
                                @Override
                                public void onTeachClick() {
                                    if (!TextUtils.isEmpty(response.getShareItem().getOperationTeachUrl())) {
                                        ActivityNavigator.getInstance().openDoWebView(activity, response.getShareItem().getOperationTeachUrl());

                                    }
                                }

                                @Override
                                public void onShareClick() {
                                    // Even in this Moments method, the tutorial dialog's share
                                    // button calls shareWebpageToWx, not a Moments variant.
                                    ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());

                                }
                            });
                            // Same finishing guard as elsewhere: on a finishing activity the
                            // tutorial is not shown and no share happens.
                            if (!activity.isFinishing()) {
                                ShareOperationTeachDialog.show();
                            }

                        } else if (response.getShareItem().getUserOperation() == 3) {
                            ShareHelper3.getInstance().shareOperation(activity, response);
                        } else if (response.getShareItem().getUserOperation() == 2) {//如果用户操作类型为仅提示
                            ShareOperationOnlyNoticeDialog ShareOperationOnlyNoticeDialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                ShareOperationOnlyNoticeDialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 1) {
                            // An image for userOperation 1 uses poster pair (2, 2); other
                            // sharemodels go to ShareHelper3.shareArticle.
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                ShareHelper3.getInstance().shareBackdropPoster(activity, 2, 2, response);
                            } else {
                                ShareHelper3.getInstance().shareArticle(activity, response);

                            }
                        } else {
                            // Only userOperation values outside 1 to 4 reach this routing and the
                            // sign-in event after it.
                            if (response.getShareItem().getShareway() == 4) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 5) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 6) {
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 2) {//微信
                                if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                    // An image on shareway 2 uses the same pair (2, 2) as the
                                    // userOperation 1 image branch.
                                    ShareHelper3.getInstance().shareBackdropPoster(activity, 2, 2, response);
                                } else {
                                    // Text on shareway 2 still goes through shareTextToWx, not a
                                    // Moments call.
                                    ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                                }
                            } else {
                                // Video always goes to shareVideoToTimeline here, ignoring
                                // sharemodel and shareArtVideo.
                                if (sharetype.equals("video")) {
                                    ShareHelper3.getInstance().shareVideoToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                } else {
                                    if (response.getShareItem().getSharemodel().equals("1")) {//图片
                                        // An article image in the fallback uses poster pair (2,
                                        // 1).
                                        ShareHelper3.getInstance().shareBackdropPoster(activity, 2, 1, response);
                                    } else {
                                        // Other article sharemodels, including "3", give
                                        // shareWebpageToTimeline, where shareWxImage gives the
                                        // WeChat web card.
                                        ShareHelper3.getInstance().shareWebpageToTimeline(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                                    }

                                }
                            }
                            //签到分享完成后的逻辑
                            if (sharescene.equals("share_sign") && PermissionUtil.hasPermission(activity)) {

                                // Same rule as shareWxImage: exact "share_sign" scene, permission
                                // granted, and only from this fallback branch.
                                EventBus.getDefault().post(new SignShareEvent());
                            }
                        }
                    } else {
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享，执行简单操作
     *
     * @param shareid    文章：文章ID、直播：直播id、视频：视频id
     * @param cateid     文章直播：栏目id、分享视频：空
     * @param sharetype  文章参数 articles ，视频参数 video
     * @param sharescene 文章：列表-articlelist，详情-article-detail、视频列表 videolist 视频详情 video-detail 直播：活动列表-livelist，详情-live-detail
     * @param pkg_url    前端传 pkg_url ，值为：APP的包名-下载地址，json格式
     */
    public static void shareSimple(final String shareid, String cateid, final String sharetype, String sharescene, Activity activity, String pkg_url) {
        // Only userOperation 2 is intercepted, with the notice dialog. Shareways 2, 4, 5 and 6 are
        // routed as in shareByWay. Shareway 3 and every other value end in shareWebpageToWx; nothing
        // here opens an app or URL.
        ShareConfigRequester.shareArticle(shareid, cateid, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            // Only onSuccess routes; the request arguments are forwarded unchanged from the
            // caller.
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // userOperation 1, 3 and 4 are not special here, so 4 gets no tutorial
                        // dialog and 3 never reaches shareOperation.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog ShareOperationOnlyNoticeDialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                ShareOperationOnlyNoticeDialog.show();
                            }
                        } else {
                            // Logs the shareway at error level before routing, the one line
                            // shareWithFallback leaves out.
                            com.dorrilor.zgtt.utils.Logger.errorWithTag("info", "onSuccess: =============" + response.getShareItem().getShareway());
                            // Shareways 4, 5 and 6 pass their own value on to ShareHelper3,
                            // choosing image or text by sharemodel "1".
                            if (response.getShareItem().getShareway() == 4) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 5) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 6) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 2) {//微信
                                // Shareway 2 shares sharepic as an image or the title-and-link
                                // text, as in shareByWay.
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                                } else {
                                    ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                                }
                            } else {
                                // sharetype, sharemodel and shareArtVideo are all ignored in this
                                // fallback, so a video also gets the WeChat web card.
                                ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());

                            }
                        }
                    } else {
                        // A reply other than "ok" shows rtn_msg and nothing is shared.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed request shows the requester's message and ends the attempt.
                DeviceUtils2.showToast(message);
            }
        });
    }


    /**
     * 分享，执行简单操作
     *
     * @param shareid    文章：文章ID、直播：直播id、视频：视频id
     * @param cateid     文章直播：栏目id、分享视频：空
     * @param sharetype  文章参数 articles ，视频参数 video
     * @param sharescene 文章：列表-articlelist，详情-article-detail、视频列表 videolist 视频详情 video-detail 直播：活动列表-livelist，详情-live-detail
     * @param pkg_url    前端传 pkg_url ，值为：APP的包名-下载地址，json格式
     */
    public static void shareWithFallback(final String shareid, String cateid, final String sharetype, String sharescene, Activity activity, String pkg_url) {
        // This routes like shareSimple, without the shareway log line. Its last branch calls
        // shareWebpageToWx, the same web card as shareSimple.
        ShareConfigRequester.shareArticle(shareid, cateid, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            // Routing starts only once the request succeeds; the caller's arguments reach the
            // requester unchanged.
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // userOperation 2 is the only value intercepted; it shows operationDes in
                        // a notice dialog when the activity is not finishing.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog ShareOperationOnlyNoticeDialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                ShareOperationOnlyNoticeDialog.show();
                            }
                        } else {
                            // Shareways 4, 5 and 6 route exactly as in shareSimple, passing the
                            // shareway value on to ShareHelper3.
                            if (response.getShareItem().getShareway() == 4) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 5) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 6) {
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByType(activity, response.getShareItem().getSharepic() + "", response.getShareItem().getShareway());
                                } else {
                                    ShareHelper3.getInstance().shareByType(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl(), response.getShareItem().getShareway());
                                }
                            } else if (response.getShareItem().getShareway() == 2) {//微信
                                // Shareway 2 chooses between the image share and the
                                // title-and-link text by sharemodel "1".
                                if (response.getShareItem().getSharemodel().equals("1")) {
                                    ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                                } else {
                                    ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                                }
                            } else {
                                // Shareway 3, 0 and any other value not matched above end in the
                                // WeChat web card built from title, context, pic and URL.
                                ShareHelper3.getInstance().shareWebpageToWx(activity, response.getShareItem().getSharetitle() + "", response.getShareItem().getSharecontext() + "", response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                            }
                        }
                    } else {
                        // A reply other than "ok" shows rtn_msg instead of sharing.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast(message);
            }
        });
    }




    /**
     * 分享，分享链接图片，服务器默认
     *
     * @param shareid    文章：文章ID、直播：直播id、视频：视频id
     * @param cateid     文章直播：栏目id、分享视频：空
     * @param sharetype  文章参数 articles ，视频参数 video
     * @param sharescene 文章：列表-articlelist，详情-article-detail、视频列表 videolist 视频详情 video-detail 直播：活动列表-livelist，详情-live-detail
     * @param pkg_url    前端传 pkg_url ，值为：APP的包名-下载地址，json格式
     */
    public static void shareLinkOrPic(final String shareid, String cateid, final String sharetype, String sharescene, final Activity activity, String pkg_url) {
        // This callback reads neither userOperation nor shareway, so even userOperation 2 and
        // shareway 3 go ahead with a share.
        ShareConfigRequester.shareArticle(shareid, cateid, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // Only sharemodel decides: "1" shares sharepic through
                        // shareImageByUrlToOther, and anything else, including "3", shares the
                        // title-and-link text.
                        if (response.getShareItem().getSharemodel().equals("1")) {
                            ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                        } else {
                            // The text joins title, "。详情链接>>>", a newline and the URL; title
                            // "Hello" with URL "u" gives "Hello。详情链接>>>\nu".
                            ShareHelper3.getInstance().shareTextToWx(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());

                        }
                    } else {
                        // A reply other than "ok" shows rtn_msg and nothing is shared.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast(message);
            }
        });
    }


    // 获取分享数据后，将分享链接交给 DeviceUtils 处理
    public static void shareUrlCopy(final String shareid, String cateid, final String sharetype, String sharescene, final Activity activity, String pkg_url) {
        // Copying is the whole action here: no dialog, no share app and no routing on any share
        // item field.
        ShareConfigRequester.shareArticle(shareid, cateid, sharetype, sharescene, pkg_url, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    // The copy happens whatever ret says, as long as the response is not null; a
                    // null share URL is copied as the text "null" because of the appended "".
                    DeviceUtils.copyToClipboard(response.getShareItem().getShareurl() + "", activity);
                } else {
                    // A null response copies nothing and shows the share-data-empty toast.
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                DeviceUtils2.showToast(message);
            }
        });
    }

    /*
     * The detail screens' names for the same share entries; each share target's scene is the one
     * the entry is used with (timegroup, timeline, qq, qqspace, system, copylink).
     */
    public static void shareWeixin(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        // Both WeChat names forward to shareByWay unchanged, so they stop only on userOperation 2
        // and route everything else by shareway.
        shareByWay(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    public static void shareToWX(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareByWay(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    /**
     * Both timeline names forward to shareWithTeachDialog, whose shareway fallback calls the
     * Moments variants of the web and video cards.
     */
    public static void shareTimeline(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareWithTeachDialog(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    public static void shareToTimeline(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareWithTeachDialog(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    /**
     * Both QQ names use shareSimple; artid and catid arrive there as shareid and cateid.
     */
    public static void shareQQ(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareSimple(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    public static void shareToQQ(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareSimple(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    /**
     * Both Qzone names use shareWithFallback, which routes like shareSimple but does not log the
     * shareway.
     */
    public static void shareQzone(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareWithFallback(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    public static void shareToQZone(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareWithFallback(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    /**
     * Both system names use shareLinkOrPic, which looks only at sharemodel and never at
     * userOperation or shareway.
     */
    public static void shareSystem(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareLinkOrPic(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    public static void shareToSystem(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareLinkOrPic(artid, catid, sharetype, sharescene, activity, pkg_url);
    }

    /**
     * copyLink puts the returned share URL on the clipboard through shareUrlCopy.
     */
    public static void copyLink(String artid, String catid, String sharetype, String sharescene, Activity activity, String pkg_url) {
        shareUrlCopy(artid, catid, sharetype, sharescene, activity, pkg_url);
    }
}
