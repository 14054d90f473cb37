/*
 * Turns a share request into one share action by first asking the server for share settings and
 * then branching on its reply. Each target has two static overloads. The thirteen-argument form
 * sends article data through ShareConfigRequester.shareArticleV2 and mixes the caller's title and
 * picUrl into the share. The seven-argument form sends a URL through shareBdUrl and takes title,
 * picture and text from the reply's ShareItem. Inside the callbacks, the ShareItem fields
 * userOperation, shareway and sharemodel are read in a fixed order to pick a dialog, a
 * ShareHelper3 call or an ActivityNavigator call, and failures end in a DeviceUtils2 toast. The
 * class keeps no state, and the methods after copyShareUrl only forward to the handlers above
 * under other names.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.proconfig.ShareConfigRequester;
import com.dorrilor.zgtt.widget.dialog.ShareOperationOnlyNoticeDialog;
import com.dorrilor.zgtt.widget.dialog.ShareOperationTeachDialog;

/**
 * Share Helper
 */
public class ShareHelper2 {

    /**
     * 分享到微信好友
     */
    public static void shareWithNotice(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, final String title, String extra, final String picUrl, final String titlepreFlag, final Activity activity, String channel, String ushareLevel, String impid) {
        // Nothing is shared before this request answers: the method returns at once, and all
        // branching happens later in onSuccess. The anonymous callback captures title, picUrl,
        // titlepreFlag, shareClass and activity for that later use.
        ShareConfigRequester.shareArticleV2(shareClassStr, shareClass, shareId, shareUrl, shareTo, titlepreFlag, channel, ushareLevel, impid, new ShareConfigRequester.ShareCallback() {
            // onSuccess handles three outcomes: a null response, a reply whose ret is not "ok",
            // and a usable reply that is dispatched on its ShareItem.
            @Override
            public void onSuccess(ShareInfoResponse response) {
                // A null response gets a fixed failure toast saying the share data is empty, so no
                // share or dialog starts.
                if (response != null) {
                    // ret must equal "ok" exactly, case included. Any other value, such as "OK",
                    // goes to the rtn_msg toast at the end of this handler.
                    if (response.getRet().equals("ok")) {
                        // mTitle starts as the caller's title and is the text used by every branch
                        // below that shares a title in this overload.
                        String mTitle = title;
                        // The prefix is added only when the flag is the string "1" and the server
                        // sent a non-empty titlepre. Writing "1".equals keeps a null flag on the
                        // false side.
                        if ("1".equals(titlepreFlag) && !TextUtils.isEmpty(response.getShareItem().getTitlepre())) {
                            // Example: titlepre "[Hot] " and title "News" give mTitle "[Hot]
                            // News". With flag "0" or an empty titlepre, mTitle stays "News".
                            mTitle = response.getShareItem().getTitlepre() + title;
                        }
                        // userOperation 2 is checked before shareway. When it matches, the notice
                        // dialog with operationDes is the whole result and nothing is shared,
                        // whatever shareway says.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            // The dialog is built first but shown only while the activity is not
                            // finishing, because showing a window for an activity that is closing
                            // can fail on Android.
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            // shareway 2 uses the system share path. sharemodel "1" shares the
                            // caller's picUrl as an image, and any other sharemodel shares text.
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // The + "" turns picUrl into a String for the call.
                                ShareHelper3.getInstance().shareImageByUrl(activity, picUrl + "");
                            } else {
                                // The text is mTitle, a fixed Chinese "details link" label, a
                                // newline and the reply's shareurl. For example, "News" and
                                // shareurl u become "News" + label + "\n" + u.
                                ShareHelper3.getInstance().shareTextToSystem(activity, mTitle + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else if (response.getShareItem().getShareway() == 3) {
                            // shareway 3 hands the package name and URL from the reply to
                            // ActivityNavigator.openSharePackageApp, and no ShareHelper3 call is
                            // made.
                            ActivityNavigator.getInstance().openSharePackageApp(activity, response.getShareItem().getShareBsPackage(), response.getShareItem().getShareBsUrl());
                        } else {
                            // Every other shareway ends here. sharemodel "1" and "3" are tested
                            // before the video check, so a "bdvideo" item whose sharemodel is "1"
                            // is still shared as an image.
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                ShareHelper3.getInstance().shareImageByUrlToOther(activity, picUrl + "");
                            } else if (response.getShareItem().getSharemodel().equals("3")) {
                                // sharemodel "3" shares only the title text, with no link or
                                // picture.
                                ShareHelper3.getInstance().shareTextToWx(activity, "" + mTitle);
                            } else if (shareClass.equals("bdvideo")) {
                                // A null sharecontext becomes "", so the description argument is a
                                // String either way. The picture is the caller's picUrl and the
                                // link is the reply's shareurl.
                                ShareHelper3.getInstance().shareVideoToWx(activity, mTitle + "", (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), picUrl + "", response.getShareItem().getShareurl());
                            } else {
                                // Same arguments as the video call, sent to the webpage form. This
                                // is the default for any shareClass other than "bdvideo".
                                ShareHelper3.getInstance().shareWebpageToWx(activity, mTitle + "", (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), picUrl + "", response.getShareItem().getShareurl());
                            }
                        }
                    } else {
                        // The server's rtn_msg is shown as given, with no local message added.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    // Same fixed toast as in the other handlers, used when the requester delivers
                    // a null response.
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            // onFailed covers the case where the request itself did not succeed, as opposed to a
            // reply with an error ret.
            @Override
            public void onFailed(String message) {
                // The requester's message is shown unchanged, so its wording decides what the user
                // reads.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享到微信好友
     */
    public static void shareWithNotice(String url, String shareClass, String shareId, final Activity activity, String channel, String ushareLevel, String impid) {
        // Only the URL and the identifiers go to shareBdUrl. Everything shared below comes from
        // the reply's ShareItem: sharetitle, sharepic, sharecontext and shareurl. No title prefix
        // is applied in this overload.
        ShareConfigRequester.shareBdUrl(url, shareClass, shareId, channel, ushareLevel, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // Same order of checks as the article form: userOperation 2, then shareway
                        // 2, then shareway 3, then the default.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // The image is the reply's sharepic, because this overload has no
                                // caller picture.
                                ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                            } else {
                                // The text is the reply's sharetitle, the fixed link label, a
                                // newline and shareurl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else if (response.getShareItem().getShareway() == 3) {
                            // Package and URL for openSharePackageApp come from the reply, as in
                            // the article form.
                            ActivityNavigator.getInstance().openSharePackageApp(activity, response.getShareItem().getShareBsPackage(), response.getShareItem().getShareBsUrl());
                        } else {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // sharemodel "1" shares the reply's sharepic through
                                // shareImageByUrlToOther instead of the system path.
                                ShareHelper3.getInstance().shareImageByUrlToOther(activity, response.getShareItem().getSharepic() + "");
                            } else if (response.getShareItem().getSharemodel().equals("3")) {
                                // The "" + prefix makes the argument a String even when sharetitle
                                // is not one.
                                ShareHelper3.getInstance().shareTextToWx(activity, "" + response.getShareItem().getSharetitle());
                            } else if ("bdvideo".equals(response.getShareItem().getShareclass())) {
                                // Title, description and picture are turned into Strings, and a
                                // null sharecontext becomes "" before the video share.
                                ShareHelper3.getInstance().shareVideoToWx(activity, "" + response.getShareItem().getSharetitle(), (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                            } else {
                                // Default webpage share, built entirely from reply fields.
                                ShareHelper3.getInstance().shareWebpageToWx(activity, "" + response.getShareItem().getSharetitle(), (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                            }
                        }
                    } else {
                        // A reply that is not "ok" shows its rtn_msg.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failures show the requester's message as a toast.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享到朋友圈
     */
    public static void shareWithTeach(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, final String title, String extra, final String picUrl, final String titlepreFlag, final Activity activity, String channel, String ushareLevel, String impid) {
        // This handler checks more userOperation values than shareWithNotice does: 4, 3, 2 and 1
        // are all tested before shareway. For example, a reply with userOperation 1 and shareway 3
        // ends in the userOperation 1 branch and never opens a package app.
        ShareConfigRequester.shareArticleV2(shareClassStr, shareClass, shareId, shareUrl, shareTo, titlepreFlag, channel, ushareLevel, impid, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        String mTitle = title;
                        // Same prefix rule as shareWithNotice. Flag "1" plus a non-empty titlepre
                        // puts titlepre in front of the caller's title.
                        if ("1".equals(titlepreFlag) && !TextUtils.isEmpty(response.getShareItem().getTitlepre())) {
                            mTitle = response.getShareItem().getTitlepre() + title;
                        }
                        // userOperation 4 builds a teach dialog from operationDes with two
                        // actions, a teach button and a share button.
                        if (response.getShareItem().getUserOperation() == 4) {
                            ShareOperationTeachDialog dialog = new ShareOperationTeachDialog(activity, response.getShareItem().getOperationDes());
                            dialog.setOnTeachDialogClick(new ShareOperationTeachDialog.OnTeachDialogClick() {
                                @Override
                                public void onTeachClick() {
                                    // The teach button opens a web view only when
                                    // operationTeachUrl is non-empty. Otherwise the tap does
                                    // nothing.
                                    if (!TextUtils.isEmpty(response.getShareItem().getOperationTeachUrl())) {
                                        ActivityNavigator.getInstance().openDoWebView(activity, response.getShareItem().getOperationTeachUrl());
                                    }
                                }

                                @Override
                                public void onShareClick() {
                                    // The share button uses only reply fields (sharetitle,
                                    // sharecontext, sharepic, shareurl), not mTitle or the
                                    // caller's picUrl. It goes through shareWebpageToWx, not the
                                    // Timeline calls used at the end of this handler.
                                    ShareHelper3.getInstance().shareWebpageToWx(activity, "" + response.getShareItem().getSharetitle(), "" + response.getShareItem().getSharecontext(), "" + response.getShareItem().getSharepic(), response.getShareItem().getShareurl());
                                }
                            });
                            // The listener is attached before the finishing check. A dialog that
                            // is never shown still holds it, but nothing can trigger it.
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 3) {
                            // userOperation 3 passes the whole response to
                            // ShareHelper3.shareOperation, which decides what to share from it.
                            ShareHelper3.getInstance().shareOperation(activity, response);
                        } else if (response.getShareItem().getUserOperation() == 2) {
                            // userOperation 2 shows the notice dialog alone, with no share.
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 1) {
                            // userOperation 1 shares the caller's picUrl as an image when
                            // sharemodel is "1". For any other sharemodel it passes the whole
                            // response to shareArticle.
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                ShareHelper3.getInstance().shareImageByUrl(activity, picUrl + "");
                            } else {
                                ShareHelper3.getInstance().shareArticle(activity, response);
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // Reached only when userOperation is none of 1 to 4. shareway 2
                                // then uses the system path, as in shareWithNotice.
                                ShareHelper3.getInstance().shareImageByUrl(activity, picUrl + "");
                            } else {
                                // Text form: mTitle, the link label, a newline and the reply's
                                // shareurl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, mTitle + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else if (response.getShareItem().getShareway() == 3) {
                            // shareway 3 opens the package app named in the reply.
                            ActivityNavigator.getInstance().openSharePackageApp(activity, response.getShareItem().getShareBsPackage(), response.getShareItem().getShareBsUrl());
                        } else {
                            // The caller's shareClass chooses the video or webpage Timeline call,
                            // and it must be non-null to get here. Unlike shareWithNotice,
                            // sharemodel is not consulted in this default branch.
                            if (shareClass.equals("bdvideo")) {
                                // A null sharecontext is replaced by "". The picture is the
                                // caller's picUrl and the link is the reply's shareurl.
                                ShareHelper3.getInstance().shareVideoToTimeline(activity, mTitle + "", (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), picUrl + "", response.getShareItem().getShareurl());
                            } else {
                                // Default for any shareClass other than "bdvideo".
                                ShareHelper3.getInstance().shareWebpageToTimeline(activity, mTitle + "", (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), picUrl + "", response.getShareItem().getShareurl());
                            }
                        }
                    } else {
                        // A reply that is not "ok" shows its rtn_msg instead of sharing.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享到朋友圈
     */
    public static void shareWithTeach(String url, String shareClass, String shareId, final Activity activity, String channel, String ushareLevel, String impid) {
        // Link form of shareWithTeach. The same userOperation-first order applies, but every
        // shared value is read from the reply.
        ShareConfigRequester.shareBdUrl(url, shareClass, shareId, channel, ushareLevel, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(final ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // userOperation 4 again builds the teach dialog. Its two callbacks read
                        // the final response captured by this handler.
                        if (response.getShareItem().getUserOperation() == 4) {
                            ShareOperationTeachDialog dialog = new ShareOperationTeachDialog(activity, response.getShareItem().getOperationDes());
                            dialog.setOnTeachDialogClick(new ShareOperationTeachDialog.OnTeachDialogClick() {
                                @Override
                                public void onTeachClick() {
                                    if (!TextUtils.isEmpty(response.getShareItem().getOperationTeachUrl())) {
                                        // The teach URL opens only when the reply supplies a
                                        // non-empty one.
                                        ActivityNavigator.getInstance().openDoWebView(activity, response.getShareItem().getOperationTeachUrl());
                                    }
                                }

                                @Override
                                public void onShareClick() {
                                    // The share button here makes the same shareWebpageToWx call
                                    // as the article form, since both use only reply fields.
                                    ShareHelper3.getInstance().shareWebpageToWx(activity, "" + response.getShareItem().getSharetitle(), "" + response.getShareItem().getSharecontext(), "" + response.getShareItem().getSharepic(), response.getShareItem().getShareurl());

                                }
                            });
                            // Shown only while the activity is still running.
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 3) {
                            // userOperation 3 delegates to shareOperation with the full response.
                            ShareHelper3.getInstance().shareOperation(activity, response);
                        } else if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if (response.getShareItem().getUserOperation() == 1) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // userOperation 1 with sharemodel "1" shares the reply's sharepic.
                                // Any other sharemodel goes to shareArticle.
                                ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                            } else {
                                ShareHelper3.getInstance().shareArticle(activity, response);
                            }

                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // Reached only for userOperation values other than 1 to 4. The
                                // picture is the reply's sharepic.
                                ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                            } else {
                                // System text share built from sharetitle, the link label, a
                                // newline and shareurl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else if (response.getShareItem().getShareway() == 3) {
                            // shareway 3 opens the package app with reply values.
                            ActivityNavigator.getInstance().openSharePackageApp(activity, response.getShareItem().getShareBsPackage(), response.getShareItem().getShareBsUrl());
                        } else {
                            // Null-tolerant check of the reply's shareclass. Any value other than
                            // "bdvideo", null included, takes the webpage branch.
                            if ("bdvideo".equals(response.getShareItem().getShareclass())) {
                                // Description null becomes "". Title and picture are turned into
                                // Strings with the "" concatenations.
                                ShareHelper3.getInstance().shareVideoToTimeline(activity, "" + response.getShareItem().getSharetitle(), (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                            } else {
                                // Default Timeline webpage share from reply fields.
                                ShareHelper3.getInstance().shareWebpageToTimeline(activity, "" + response.getShareItem().getSharetitle(), (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), response.getShareItem().getSharepic() + "", response.getShareItem().getShareurl());
                            }
                        }
                    } else {
                        // Server message for a reply that is not "ok".
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享到QQ好友
     */
    public static void shareToChannel(String shareClassStr, String shareClass, String shareId, final String shareUrl, String shareTo, String title, String extra, final String picUrl, final String titlepreFlag, final Activity activity, String channel, String ushareLevel, String impid) {
        // A shorter dispatch: only userOperation 2 and shareway 2 have branches. shareway 3 and
        // every other value end in shareLinkToQQ, and userOperation values such as 4 are not
        // treated specially.
        ShareConfigRequester.shareArticleV2(shareClassStr, shareClass, shareId, shareUrl, shareTo, titlepreFlag, channel, ushareLevel, impid, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        String mTitle = title;
                        // Same prefix rule: flag "1" and a non-empty titlepre give titlepre +
                        // title.
                        if ("1".equals(titlepreFlag) && !TextUtils.isEmpty(response.getShareItem().getTitlepre())) {
                            mTitle = response.getShareItem().getTitlepre() + title;
                        }
                        // Notice-only dialog when userOperation is 2, with no share.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // shareway 2 with sharemodel "1" shares the caller's picUrl as an
                                // image.
                                ShareHelper3.getInstance().shareImageByUrl(activity, picUrl + "");
                            } else {
                                // This text share uses the reply's shareurl, while the default
                                // branch below uses the caller's shareUrl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, mTitle + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else {
                            // The link is the caller's shareUrl (declared final for the callback),
                            // not the reply's shareurl. A null sharecontext is sent as "".
                            ShareHelper3.getInstance().shareLinkToQQ(activity, mTitle + "", (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), picUrl + "", shareUrl);
                        }
                    } else {
                        // A reply that is not "ok" shows its rtn_msg.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享到QQ好友
     */
    public static void shareToChannel(final String shareUrl, String shareClass, String shareId, final Activity activity, String channel, String ushareLevel, String impid) {
        // The captured shareUrl is both the request URL and the link later passed to
        // shareLinkToQQ.
        ShareConfigRequester.shareBdUrl(shareUrl, shareClass, shareId, channel, ushareLevel, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // userOperation 2 again shows only the notice dialog.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // The image comes from the reply's sharepic.
                                ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                            } else {
                                // Text built from sharetitle, the link label, a newline and the
                                // reply's shareurl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else {
                            // Title, description and picture come from the reply, but the link is
                            // the caller's shareUrl from this method's parameters.
                            ShareHelper3.getInstance().shareLinkToQQ(activity, "" + response.getShareItem().getSharetitle(), (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), response.getShareItem().getSharepic() + "", shareUrl);
                        }
                    } else {
                        // The server's rtn_msg is shown for a reply that is not "ok".
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * Same request, prefix rule and branches as the article form of shareToChannel. Only the last
     * call differs: it is shareLinkToQQ2, and shareway 3 also ends there.
     */
    public static void shareToBrowser(String shareClassStr, String shareClass, String shareId, final String shareUrl, String shareTo, final String title, String extra, final String picUrl, final String titlepreFlag, final Activity activity, String channel, String ushareLevel, String impid) {
        ShareConfigRequester.shareArticleV2(shareClassStr, shareClass, shareId, shareUrl, shareTo, titlepreFlag, channel, ushareLevel, impid, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        String mTitle = title;
                        if ("1".equals(titlepreFlag) && !TextUtils.isEmpty(response.getShareItem().getTitlepre())) {
                            mTitle = response.getShareItem().getTitlepre() + title;
                        }
                        // userOperation 2 shows the notice dialog and shares nothing.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // Image share of the caller's picUrl when shareway is 2 and
                                // sharemodel is "1".
                                ShareHelper3.getInstance().shareImageByUrl(activity, picUrl + "");
                            } else {
                                // System text share with mTitle and the reply's shareurl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, mTitle + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else {
                            // Default share through shareLinkToQQ2, with the caller's shareUrl as
                            // the link and sharecontext defaulting to "".
                            ShareHelper3.getInstance().shareLinkToQQ2(activity, mTitle + "", (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), picUrl + "", shareUrl);
                        }
                    } else {
                        // A reply that is not "ok" shows its rtn_msg.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * Link form of shareToBrowser. It mirrors the link form of shareToChannel but ends in
     * shareLinkToQQ2.
     */
    public static void shareToBrowser(final String shareUrl, String shareClass, String shareId, final Activity activity, String channel, String ushareLevel, String impid) {
        ShareConfigRequester.shareBdUrl(shareUrl, shareClass, shareId, channel, ushareLevel, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // Notice-only dialog for userOperation 2.
                        if (response.getShareItem().getUserOperation() == 2) {
                            ShareOperationOnlyNoticeDialog dialog = new ShareOperationOnlyNoticeDialog(activity, response.getShareItem().getOperationDes());
                            if (!activity.isFinishing()) {
                                dialog.show();
                            }
                        } else if ((response.getShareItem().getShareway() == 2)) {
                            if (response.getShareItem().getSharemodel().equals("1")) {
                                // The image comes from the reply's sharepic.
                                ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                            } else {
                                // Text built from sharetitle, the link label, a newline and the
                                // reply's shareurl.
                                ShareHelper3.getInstance().shareTextToSystem(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                            }
                        } else {
                            // The link passed on is the caller's shareUrl, the same value sent in
                            // the request.
                            ShareHelper3.getInstance().shareLinkToQQ2(activity, "" + response.getShareItem().getSharetitle(), (response.getShareItem().getSharecontext() == null ? "" : response.getShareItem().getSharecontext() + ""), response.getShareItem().getSharepic() + "", shareUrl);
                        }
                    } else {
                        // Server message for a reply that is not "ok".
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享图片到系统
     */
    public static void shareImage(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, final String title, String extra, final String picUrl, final String titlepreFlag, final Activity activity, String channel, String ushareLevel, String impid) {
        // No userOperation or shareway check is made here. Once ret is "ok", sharemodel alone
        // chooses between an image and a text share on the system path.
        ShareConfigRequester.shareArticleV2(shareClassStr, shareClass, shareId, shareUrl, shareTo, titlepreFlag, channel, ushareLevel, impid, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        String mTitle = title;
                        if ("1".equals(titlepreFlag) && !TextUtils.isEmpty(response.getShareItem().getTitlepre())) {
                            // Example: titlepre "[Hot] " with flag "1" and title "News" gives the
                            // text share "[Hot] News" followed by the link.
                            mTitle = response.getShareItem().getTitlepre() + title;
                        }
                        if (response.getShareItem().getSharemodel().equals("1")) {
                            // Even in this article overload the image is the reply's sharepic. The
                            // caller's picUrl is not used anywhere in this handler.
                            ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                        } else {
                            // Text share of mTitle, the link label, a newline and the reply's
                            // shareurl.
                            ShareHelper3.getInstance().shareTextToSystem(activity, mTitle + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                        }
                    } else {
                        // A reply that is not "ok" shows its rtn_msg.
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 分享图片到系统
     */
    public static void shareImage(String url, String shareClass, String shareId, final Activity activity, String channel, String ushareLevel, String impid) {
        // Link form: sharemodel "1" shares the reply's sharepic, and any other value shares the
        // reply's title with its link.
        ShareConfigRequester.shareBdUrl(url, shareClass, shareId, channel, ushareLevel, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    if (response.getRet().equals("ok")) {
                        // Only sharemodel is read here, with no userOperation or shareway check.
                        if (response.getShareItem().getSharemodel().equals("1")) {
                            ShareHelper3.getInstance().shareImageByUrl(activity, response.getShareItem().getSharepic() + "");
                        } else {
                            // Text built from sharetitle, the link label, a newline and shareurl.
                            ShareHelper3.getInstance().shareTextToSystem(activity, response.getShareItem().getSharetitle() + "。详情链接>>>\n" + response.getShareItem().getShareurl());
                        }
                    } else {
                        // Server message for a reply that is not "ok".
                        DeviceUtils2.showToast(response.getRtn_msg());
                    }
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 复制分享链接到剪切板
     */
    public static void copyShareUrl(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, final String picUrl, final String titlepreFlag, final Activity activity, String channel, String ushareLevel, String impid) {
        // Copies the link the server returns for this article. ret is not checked here, so any
        // non-null response reaches the clipboard step.
        ShareConfigRequester.shareArticleV2(shareClassStr, shareClass, shareId, shareUrl, shareTo, titlepreFlag, channel, ushareLevel, impid, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    // The reply's shareurl is turned into a String and copied with the activity as
                    // context. No toast is shown from this class on success.
                    DeviceUtils.copyToClipboard("" + response.getShareItem().getShareurl(), activity);
                } else {
                    // Only a null response is reported, with the same fixed empty-data toast.
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message and copies nothing.
                DeviceUtils2.showToast(message);
            }
        });
    }

    /**
     * 复制分享链接到剪切板
     */
    public static void copyShareUrl(String url, String shareClass, String shareId, final Activity activity, String channel, String ushareLevel, String impid) {
        // Link form: the URL is sent to shareBdUrl, and the reply's shareurl, not the input url,
        // is what gets copied.
        ShareConfigRequester.shareBdUrl(url, shareClass, shareId, channel, ushareLevel, new ShareConfigRequester.ShareCallback() {
            @Override
            public void onSuccess(ShareInfoResponse response) {
                if (response != null) {
                    // Same copy step as the article form, again without a ret check.
                    DeviceUtils.copyToClipboard("" + response.getShareItem().getShareurl(), activity);
                } else {
                    DeviceUtils2.showToast("分享失败! 分享数据为空");
                }
            }

            @Override
            public void onFailed(String message) {
                // Request failure shows the requester's message.
                DeviceUtils2.showToast(message);
            }
        });
    }


    /*
     * The Baidu article and picture screens' names for the same entries, by share target: WeChat
     * (shareWithNotice), Moments (shareWithTeach), QQ (shareToChannel), QZone (shareToBrowser),
     * system share (shareImage) and copying the link (copyShareUrl).
     */
    public static void shareArticleToWx(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Arguments are forwarded in the same order to the thirteen-argument shareWithNotice, so
        // the request goes through shareArticleV2.
        shareWithNotice(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareLinkToWx(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Seven-argument forward, so the request goes through shareBdUrl and all shared values
        // come from the reply.
        shareWithNotice(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareUrlToWx(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Identical to shareLinkToWx: both names reach the same overload.
        shareWithNotice(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleToWxTimeline(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Forwards to the article form of shareWithTeach, so its userOperation 1 to 4 branches and
        // title prefix apply.
        shareWithTeach(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleToTimeline(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Same target as shareArticleToWxTimeline under another name.
        shareWithTeach(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareLinkToWxTimeline(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Link form of shareWithTeach, so the teach dialog's share button still calls
        // shareWebpageToWx.
        shareWithTeach(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareUrlToTimeline(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Same forward as shareLinkToWxTimeline.
        shareWithTeach(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleToQq(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Forwards to the article form of shareToChannel, whose default link is the caller's
        // shareUrl.
        shareToChannel(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleToQQ(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Differs from shareArticleToQq only in letter case. Both call the same overload.
        shareToChannel(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareLinkToQq(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Link form of shareToChannel, where shareUrl is both the request URL and the shared link.
        shareToChannel(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareUrlToQQ(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Same forward as shareLinkToQq.
        shareToChannel(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleToQzone(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Forwards to the article form of shareToBrowser, which ends in shareLinkToQQ2.
        shareToBrowser(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareLinkToQzone(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Link form of shareToBrowser.
        shareToBrowser(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareUrlToQzone(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Same forward as shareLinkToQzone.
        shareToBrowser(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleToSystem(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Forwards to the article form of shareImage, where sharemodel alone decides image or
        // text.
        shareImage(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareArticleBySystem(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Same target as shareArticleToSystem.
        shareImage(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void shareLinkToSystem(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Link form of shareImage, with every shared value taken from the reply.
        shareImage(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void shareUrlBySystem(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Same forward as shareLinkToSystem.
        shareImage(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void copyArticleLink(String shareClassStr, String shareClass, String shareId, String shareUrl, String shareTo, String title, String extra, String picUrl, String titlepreFlag, Activity activity, String channel, String ushareLevel, String impid) {
        // Forwards to the article form of copyShareUrl, which copies the reply's shareurl.
        copyShareUrl(shareClassStr, shareClass, shareId, shareUrl, shareTo, title, extra, picUrl, titlepreFlag, activity, channel, ushareLevel, impid);
    }

    public static void copyShareLink(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Link form of copyShareUrl.
        copyShareUrl(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }

    public static void copyUrlLink(String url, String shareClass, String shareId, Activity activity, String channel, String ushareLevel, String impid) {
        // Same forward as copyShareLink, under a third name.
        copyShareUrl(url, shareClass, shareId, activity, channel, ushareLevel, impid);
    }
}
