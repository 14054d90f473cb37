/*
 * Sends share requests from the app to WeChat, QQ and the Android share sheet, and builds, saves
 * and shares poster images. The WeChat card shares (video, webpage and mini program) each start a
 * thread. That thread fetches a cover image over the network, shrinks it with createThumbnail or
 * compressToJpeg, and sends the card through the static MyApplication.mWXApi; if any step throws,
 * it sends the card again without a thumbnail. Image shares first pass a write-permission check,
 * then download or write the picture to one fixed share.jpg path, turn it into a FileProvider or
 * file Uri and hand it to an ACTION_SEND intent. Poster flows merge pictures through helper
 * classes, then either share the result or save it to the gallery and open a notice dialog.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.bytedance.bdtracker.BitmapMergeCallback;
import com.bytedance.bdtracker.MergeImgHelper;
import com.bytedance.bdtracker.SignMergeImgHelper;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ShareInfoResponse;
import com.dorrilor.zgtt.widget.dialog.LoadingDialog;
import com.dorrilor.zgtt.widget.dialog.ShareOperationArtImageDialog;
import com.dorrilor.zgtt.widget.dialog.ShareOperationNoticeDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 分享
 */
public class ShareHelper3 {
    /**
     * 单例
     */
    private static ShareHelper3 instance;
    
    /**
     * Creates the single instance lazily on the first call. The class keeps no other fields, so
     * each method works only from its arguments and the static WeChat and QQ API objects on
     * MyApplication.
     */
    public static ShareHelper3 getInstance() {
        if (instance == null) {
            instance = new ShareHelper3();
        }
        return instance;
    }
    
    /**
     * 构造
     */
    private ShareHelper3() {
    }
    
    
    /**=============================================================== 分享到微信 ===============================================================**/
    
    //<editor-fold desc="分享视频、图文到微信身份所需参数">
    public void shareVideoToWx(final Activity activity, final String title, final String desc, final String imageUrl, final String route) {
        // The outer try only guards creating and starting the thread; exceptions thrown inside
        // run() are handled by the inner catch on the worker thread. Unlike the other WeChat card
        // shares, this one shows no launching toast.
        try {
            // A separate thread is used because opening the URL connection and decoding the cover
            // are network work, which Android refuses on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    try {
                        // The video object carries only the page address of the video (route),
                        // which WeChat shows as a card in a chat.
                        WXVideoObject wXVideoObject = new WXVideoObject();
                        wXVideoObject.videoUrl = route;
                        
                        WXMediaMessage msg = new WXMediaMessage(wXVideoObject);
                        msg.title = title;
                        msg.description = desc;
                        String imgPath = imageUrl;
                        if (imgPath != "") {
                            // The cover is fetched and decoded from the stream. decodeStream
                            // returns null for data it cannot decode, and createThumbnail then
                            // throws on that null, which leads into the catch below.
                            URL url = new URL(imgPath);
                            URLConnection conn = url.openConnection();
                            inputStream = conn.getInputStream();
                            
                            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                            // createThumbnail redraws the picture at 150x150 and recycles bmp
                            // itself, because needRecycle is true.
                            byte[] thumbData = createThumbnail(bmp, true);
                            // 1024 * 32 = 32768 bytes. A thumbnail larger than that is dropped,
                            // and the card is sent without one rather than failing.
                            if (thumbData.length <= (1024 * 32)) {
                                msg.thumbData = thumbData;
                            }
                            // bmp was already recycled inside createThumbnail, so this second
                            // recycle has no further effect.
                            bmp.recycle();
                        }
                        
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction is the type tag followed by the current millisecond,
                        // e.g. "video1234567".
                        req.transaction = createTransaction("video");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        // Uses the shared API object on MyApplication, which must already be set
                        // before any WeChat share is called.
                        MyApplication.mWXApi.sendReq(req);
                    } catch (Exception e) {
                        // Any failure in URL parsing, connecting, decoding or thumbnail building
                        // ends here. The same video card is then rebuilt and sent without
                        // thumbData, so the share still goes to WeChat.
                        e.printStackTrace();
                        WXVideoObject wXVideoObject = new WXVideoObject();
                        wXVideoObject.videoUrl = route;
                        
                        WXMediaMessage msg = new WXMediaMessage(wXVideoObject);
                        msg.title = title;
                        msg.description = desc;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("video");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApplication.mWXApi.sendReq(req);
                    } finally {
                        // The stream is null when no cover was fetched or when the connection
                        // failed before it opened, so it is closed only when set.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Shares the video card to the WeChat timeline. The toast is shown at once on the caller's
     * thread; the card then goes through the same fetch, thumbnail and fallback steps as the chat
     * version.
     */
    public void shareVideoToTimeline(final Activity activity, final String title, final String desc, final String imageUrl, final String route) {
        DeviceUtils.showToast("正在启动微信...");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    try {
                        WXVideoObject wXVideoObject = new WXVideoObject();
                        wXVideoObject.videoUrl = route;
                        
                        WXMediaMessage msg = new WXMediaMessage(wXVideoObject);
                        msg.title = title;
                        msg.description = desc;
                        
                        String imgPath = imageUrl;
                        if (imgPath != "") {
                            URL url = new URL(imgPath);
                            URLConnection conn = url.openConnection();
                            inputStream = conn.getInputStream();
                            
                            Bitmap bm = BitmapFactory.decodeStream(inputStream);
                            byte[] thumbData = createThumbnail(bm, true);
                            if (thumbData.length <= (1024 * 32)) {
                                msg.thumbData = thumbData;
                            }
                            bm.recycle();
                        }
                        
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("video");
                        req.message = msg;
                        // WXSceneTimeline posts to the user's moments feed instead of a single
                        // chat, and it is the only difference from shareVideoToWx's request.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        MyApplication.mWXApi.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        WXVideoObject wXVideoObject = new WXVideoObject();
                        wXVideoObject.videoUrl = route;
                        
                        WXMediaMessage msg = new WXMediaMessage(wXVideoObject);
                        msg.title = title;
                        msg.description = desc;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("video");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        MyApplication.mWXApi.sendReq(req);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shares a link card to a WeChat chat. route is the page opened on tap, and imageUrl is an
     * optional remote cover made into a thumbnail; on any error the card is sent again without the
     * thumbnail.
     */
    public void shareWebpageToWx(final Activity activity, final String title, final String desc, final String imageUrl, final String route) {
        DeviceUtils.showToast("正在启动微信...");
        try {
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    InputStream inputStream = null;
                    try {
                        WXWebpageObject webpage = new WXWebpageObject();
                        // webpageUrl is what the recipient opens when tapping the card.
                        webpage.webpageUrl = route;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = desc;
                        
                        String imgPath = imageUrl;
                        
                        if (imgPath != "") {
                            URL url = new URL(imgPath);
                            URLConnection conn = url.openConnection();
                            inputStream = conn.getInputStream();
                            
                            Bitmap bm = BitmapFactory.decodeStream(inputStream);
                            byte[] thumbData = createThumbnail(bm, true);
                            if (thumbData.length <= (1024 * 32)) {
                                msg.thumbData = thumbData;
                            }
                            bm.recycle();
                        }
                        
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApplication.mWXApi.sendReq(req);
                    } catch (Exception e) {
                        // The catch path rebuilds the webpage card without thumbData and gives it
                        // a fresh "webpage" + millis transaction.
                        e.printStackTrace();
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = route;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = desc;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApplication.mWXApi.sendReq(req);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shares a local image file. imgPath must be a readable file path; scene 0 selects a chat and
     * any other value selects the timeline.
     */
    public void shareImageToWx(final Activity activity, final String imgPath, final int scene) {
        DeviceUtils.showToast("正在启动微信...");
        try {
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        WXImageObject imgObj = new WXImageObject();
                        // setImagePath makes the message point at the file on disk instead of
                        // carrying the full picture bytes.
                        imgObj.setImagePath(imgPath);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        // decodeFile returns null for a missing or unreadable path.
                        // createScaledBitmap then throws, the catch only logs, and nothing is
                        // sent.
                        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                        // The thumbnail is forced to 150x150, so a non-square picture is stretched
                        // to a square.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        msg.setThumbImage(thumbBmp);
                        bmp.recycle();
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());//transaction用于唯一标识一个请求
                        req.message = msg;
                        // For example, scene 0 gives WXSceneSession, while scene 1 or 2 gives
                        // WXSceneTimeline.
                        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        //调用api接口发送数据到微信
                        MyApplication.mWXApi.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Sends plain text to a WeChat chat on the calling thread. No network work is involved, so no
     * worker thread is started, and the request gets no transaction.
     */
    public void shareTextToWx(final Activity activity, String shareText) {
        DeviceUtils.showToast("正在启动微信...");
        try {
            WXTextObject textObj = new WXTextObject();
            textObj.text = shareText;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            // description is filled with the same text that the text object carries.
            msg.description = shareText;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            MyApplication.mWXApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void shareWebpageToTimeline(final Activity activity, final String title, final String desc, final String imageUrl, final String route) {
        DeviceUtils.showToast("正在启动微信...");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    try {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = route;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = desc;
                        
                        String imgPath = imageUrl;
                        if (imgPath != "") {
                            URL url = new URL(imgPath);
                            URLConnection conn = url.openConnection();
                            inputStream = conn.getInputStream();
                            
                            Bitmap bm = BitmapFactory.decodeStream(inputStream);
                            byte[] thumbData = createThumbnail(bm, true);
                            if (thumbData.length <= 1024 * 32) {
                                msg.thumbData = thumbData;
                            }
                            bm.recycle();
                        }
                        
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        MyApplication.mWXApi.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = route;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = desc;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        MyApplication.mWXApi.sendReq(req);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>
    /**============================================================================================================================================**/
    
    
    
    
    
    /**=============================================================== QQ分享 ===============================================================**/
    
    //<editor-fold desc="分享图片到QQ">
    public void shareImageByUrl(final Activity activity, final String imgPath) {
        // Shares a local image to QQ. req_type 5 selects an image share, and imageLocalUrl holds a
        // file path on the device rather than a web address; shareToQQ runs from a new thread.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 5);//分享的类型
                    params.putString("imageLocalUrl", imgPath);//分享的本地图片
                    // The listener methods are empty, so completion, cancel and errors from QQ are
                    // never reported back to the caller.
                    MyApplication.mTencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {
                        }
                        
                        @Override
                        public void onComplete(Object response) {
                        }
                        
                        @Override
                        public void onError(UiError e) {
                        
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>

    
    //<editor-fold desc="分享链接到QQ">
    public void shareLinkToQQ(final Activity activity, final String title, final String summary, final String imgPath, final String targetUrl) {
        // Link share to QQ: req_type 1 selects a card with a title, a summary, the page opened on
        // tap, a remote image address and a fixed app name.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);//分享的类型
                    params.putString("title", title);//分享的标题
                    params.putString("summary", summary);//分享的消息摘要
                    params.putString("targetUrl", targetUrl);//分享的链接
                    params.putString("imageUrl", imgPath);//分享的图片URL
                    params.putString("appName", "中国头条");//应用名称
                    MyApplication.mTencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {
                        }
                        
                        @Override
                        public void onComplete(Object response) {
                        }
                        
                        @Override
                        public void onError(UiError e) {
                        
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    //</editor-fold>



    //<editor-fold desc="分享没翻译的链接到QQ">
    public void shareLinkToQQ2(final Activity activity, final String title, final String summary, final String imgPath, final String targetUrl) {
        // Builds exactly the same bundle as shareLinkToQQ, so both methods produce the same QQ
        // card.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);//分享的类型
                    params.putString("title", title);//分享的标题
                    params.putString("summary", summary);//分享的消息摘要
                    params.putString("targetUrl", targetUrl);//分享的链接
                    params.putString("imageUrl", imgPath);//分享的图片URL
                    params.putString("appName", "中国头条");//应用名称
                    MyApplication.mTencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onComplete(Object response) {
                        }

                        @Override
                        public void onError(UiError e) {

                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //</editor-fold>

    
    /**-------------------------------------------------------- 调用Android系统分享 --------------------------------------------------------**/

    //<editor-fold desc="分享文字到系统">
    public void shareTextToSystem(Activity activity, String shareText) {
        // Sends text through an implicit ACTION_SEND with no chooser. If no app accepts
        // text/plain, startActivity throws and the error is only logged.
        try {
            Intent textIntent = new Intent();
            textIntent.setAction(android.content.Intent.ACTION_SEND);
            textIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            textIntent.setType("text/plain");
            activity.startActivity(textIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>
    
    //<editor-fold desc="先下载图片，再分享图片到系统">
    public void shareImageToQQ(Activity activity, String PhotoPath) {
        // A null or empty path does nothing. On Android 6.0 and later without write permission,
        // the method only shows a toast and asks for the permission; the download does not resume
        // after the grant, so the caller must call again.
        if (!TextUtils.isEmpty(PhotoPath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查读取SD卡权限
                if (!PermissionUtil.hasWritePermission(activity)) {
                    DeviceUtils.showToast("没有写入SD卡权限");
                    PermissionUtil.requestWritePermission(activity);         // 获取读取SD卡权限
                } else {
                    // Code 1 makes the download callback open the Android share sheet through
                    // shareImageToSystem, not a QQ-specific target.
                    downloadAndShareImage(1, activity, PhotoPath);
                }
            } else {
                downloadAndShareImage(1, activity, PhotoPath);
            }
        }
        
    }
    //</editor-fold>

    //<editor-fold desc="保存背景图，加文字，拼接用来转发的图片">
    public void shareBackdropPoster(final Activity activity, final int channelId, final int perType, final ShareInfoResponse info) {
        // Null info is ignored; otherwise the same write-permission gate as the other image shares
        // decides whether the poster is built now.
        if (info == null) return;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // 检查读取SD卡权限
            if (!PermissionUtil.hasWritePermission(activity)){
                DeviceUtils.showToast("没有写入SD卡权限");
                PermissionUtil.requestWritePermission(activity);         // 获取读取SD卡权限
            }else {
                buildBackdropPoster(channelId,perType,activity,info);
            }
        }else {
            buildBackdropPoster(channelId,perType,activity,info);
        }
    }

    /**
     * Builds a poster from the first backdrop picture entry. It sets a background, then adds
     * optional QR code, avatar, cash, username and invite-code layers, each only when its content
     * and layout fields are filled, and hands the merge result to the save or share branch below.
     */
    private void buildBackdropPoster(final int channelId, final int perType, final Activity activity, final ShareInfoResponse info) {
        // Expects the share item, its backdrop data and at least one pics entry to exist; only the
        // entry at index 0 is used.
        ShareInfoResponse.ShareItemBean.BackdropPicShareDateBean.PicsBean picsBean = info.getShareItem().getBackdropPicShareDate().getPics().get(0);
        MergeImgHelper signCardImageHelper = MergeImgHelper.getInstance(activity);
        //添加背景图片
        String background = picsBean.getPicSize();  //背景图片尺寸
        // Sizes and positions arrive as "a,b" strings. For example, "750,1334" splits into width
        // 750 and height 1334; each string needs two integer parts for Integer.valueOf to parse.
        String[] bg_split = background.split(",");   //背景图片
        signCardImageHelper.setBackground(picsBean.getPicUrl(), Integer.valueOf(bg_split[0]), Integer.valueOf(bg_split[1])); //背景图片地址 尺寸
        //添加二维码
        if (!TextUtils.isEmpty(picsBean.getQrcode())&&!TextUtils.isEmpty(picsBean.getQrcodeSize())) {
            // The QR layer runs only when both the image and its size are filled; its position
            // string is then read as "x,y" as well.
            String QrCode = picsBean.getQrcodeSize();  //二维码图片尺寸
            String QrCodeSp[] = QrCode.split(",");
            String QrCodePostion = picsBean.getQrcodePosition();//图片二维码位置
            String[] qrcode_split = QrCodePostion.split(",");
            // The argument order is image, x, y, width, height. Position "600,1100" with size
            // "120,120" passes 600, 1100, 120 and 120.
            signCardImageHelper.addCodeImg(picsBean.getQrcode(), Integer.valueOf(qrcode_split[0]), Integer.valueOf(qrcode_split[1]), Integer.valueOf(QrCodeSp[0]), Integer.valueOf(QrCodeSp[1])); //二维码图片地址 位置 尺寸
        }
        //添加头像
        if (!TextUtils.isEmpty(picsBean.getHeadimageurl())&&!TextUtils.isEmpty(picsBean.getHeadimageSize())) {
            // The avatar layer uses the same image, x, y, width, height order as the QR code, with
            // its own size and position strings.
            String userIcon = picsBean.getHeadimageSize();  //头像图片尺寸
            String userIconSp[] = userIcon.split(",");
            String uesrIconPostion = picsBean.getHeadimageurlPosition();//头像图片位置
            String[] icon_split = uesrIconPostion.split(",");
            signCardImageHelper.addUserIcon(picsBean.getHeadimageurl(), Integer.valueOf(icon_split[0]), Integer.valueOf(icon_split[1]), Integer.valueOf(userIconSp[0]), Integer.valueOf(userIconSp[1])); //头像图片地址 位置 尺寸
        }
        //添加金额
        if (!TextUtils.isEmpty(picsBean.getCash())&&!TextUtils.isEmpty(picsBean.getCashPosition())) {
            // The position and the text size are parsed as integers; the colour is passed on as given.
            String cashPostion = picsBean.getCashPosition();//金额图片位置
            // cashPosition gives x and y. For example, "80,400" passes x 80 and y 400 after the
            // text, size and colour arguments.
            String[] cash_split = cashPostion.split(",");
            signCardImageHelper.addCashText(picsBean.getCash(), Integer.valueOf(picsBean.getCashSize()), picsBean.getCashColor(), Integer.valueOf(cash_split[0]), Integer.valueOf(cash_split[1])); //金额内容 尺寸 颜色 位置
        }
        //添加用户名
        if (!TextUtils.isEmpty(picsBean.getUsername())&&!TextUtils.isEmpty(picsBean.getUsernamePosition())) {
            // The username size is parsed as for cash; its colour is passed on as given.
            String userPostion = picsBean.getUsernamePosition();
            String[] user_split = userPostion.split(",");
            signCardImageHelper.addUserNameText(picsBean.getUsername(), Integer.valueOf(picsBean.getUsernameSize()), picsBean.getUsernameColor(), Integer.valueOf(user_split[0]), Integer.valueOf(user_split[1])); //用户名
        }
        //添加邀请码
        if (!TextUtils.isEmpty(picsBean.getUsercode())&&!TextUtils.isEmpty(picsBean.getUsercodePosition())) {
            // The invite-code text follows the same text, size, colour, x, y order; its size
            // string must parse as an integer.
            String userCodePostion = picsBean.getUsercodePosition();
            String[] userCode_split = userCodePostion.split(",");
            signCardImageHelper.addCodeText(picsBean.getUsercode(), Integer.valueOf(picsBean.getUsercodeSize()), picsBean.getUsercodeColor(), Integer.valueOf(userCode_split[0]), Integer.valueOf(userCode_split[1])); //用户邀请码
        }
        //图片拼接完成回调
        signCardImageHelper.merge(new BitmapMergeCallback() {
            @Override
            public void onMergeResult(boolean isSuccess, Bitmap bitmap, String errorMsg) {
                if (isSuccess) {
                    if (bitmap != null) {
                        // userOperation 1 saves the poster to the gallery and shows a dialog
                        // instead of sharing; any other value shares by channel.
                        if (info.getShareItem().getUserOperation() == 1) {//保存图片
                            savePicToGallery(activity, bitmap, info);
                        } else {
                            // perType 1 sends through the WeChat SDK; any other perType sends
                            // through share intents.
                            if (perType != 1) {
                                // The poster, download and share paths all write this same
                                // share.jpg, so each share replaces the previous file.
                                File file = new File(FileUtils.baseDir + "air_share/image/" + "share.jpg");
                                FileOutputStream out = null;
                                try {
                                    // The old file is removed and its parent folders created
                                    // first; createNewFile then gives an empty file, which
                                    // compress fills at JPEG quality 100.
                                    file.delete();
                                    file.getParentFile().mkdirs();//创建文件目录
                                    file.createNewFile();
                                    out = new FileOutputStream(file);

                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    // The stream is closed before sharing so the receiver reads a
                                    // complete file. The close in finally covers the case where
                                    // compress or flush throws first, and closing again has no
                                    // effect.
                                    out.close();
                                    Logger.error("info", "callBack: 1==============================" + file.getPath());
                                    Logger.error("info", "callBack: 2==============================" + file.getAbsolutePath());
                                    Logger.error("info", "callBack: 3==============================" + file.getCanonicalPath());
                                    // channelId 1 opens the system share sheet, 2 the WeChat
                                    // timeline intent and 3 the WeChat friend intent; any other id
                                    // writes the file and shares nothing.
                                    if (channelId == 1) {//系统分享
                                        shareImageToSystem(activity, file.getPath());
                                    } else if (channelId == 2) {//微信朋友圈
                                        shareImageToTimeline(activity, file.getPath());
                                    } else if (channelId == 3) {//微信好友
                                        shareImageToFriend(activity, file.getPath());
                                    }

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    IOUtils.close(out);
                                }
                            } else {
                                File file = new File(FileUtils.baseDir + "air_share/image/" + "share.jpg");
                                FileOutputStream out = null;
                                try {
                                    file.delete();
                                    file.getParentFile().mkdirs();//创建文件目录
                                    file.createNewFile();
                                    out = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                    // In the SDK branch, channelId 2 maps to scene 1 (timeline)
                                    // and 3 to scene 0 (chat); channelId 1 only writes the file
                                    // here.
                                    if (channelId == 2) {//微信朋友圈
                                        ShareHelper3.getInstance().shareImageToWx(activity, file.getPath(), 1);
                                    } else if (channelId == 3) {//微信好友
                                        ShareHelper3.getInstance().shareImageToWx(activity, file.getPath(), 0);
                                    }

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    IOUtils.close(out);
                                }
                            }
                        }
                    } else {
                        // A successful merge that returns no bitmap and a failed merge are only
                        // logged; the user sees no toast or dialog.
                        Logger.error("info", "callBack: ===========================isSuccess=true但bitmap==null");
                    }
                } else {
                    Logger.error("info", "callBack: ============================" + errorMsg);
                }
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="先下载图片，再分享图片到微信好友">
    public void shareImageByUrlToOther(Activity activity, String PhotoPath) {
        // The launching toast is shown before the empty-path check, so it appears even when
        // nothing is shared.
        DeviceUtils.showToast("正在启动微信...");
        if (!TextUtils.isEmpty(PhotoPath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查读取SD卡权限
                if (!PermissionUtil.hasWritePermission(activity)) {
                    DeviceUtils.showToast("没有写入SD卡权限");
                    PermissionUtil.requestWritePermission(activity);         // 获取读取SD卡权限
                } else {
                    // Code 3 makes the download callback call shareImageToFriend.
                    downloadAndShareImage(3, activity, PhotoPath);
                }
            } else {
                downloadAndShareImage(3, activity, PhotoPath);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="先下载图片，再分享图片到微信">
    private void downloadAndShareImage(final int shareWhere, final Activity activity, String PhotoPath) {
        // xUtils downloads PhotoPath into savePath and passes the saved File to onSuccess,
        // overwriting the shared share.jpg each time.
        String savePath = FileUtils.baseDir + "air_share/image/" + "share.jpg";
        RequestParams params = new RequestParams(PhotoPath);
        params.setSaveFilePath(savePath);
        org.xutils.x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Logger.infoWithTag("JkdShareUtils", "onSuccess: 图片下载成功 path = " + result.getAbsolutePath());
                // shareWhere picks the target: 1 the system share sheet, 2 the WeChat timeline, 3
                // a WeChat friend. Any other value only downloads.
                if (shareWhere == 1) {  // 分享到系统
                    shareImageToSystem(activity, result.getPath());
                } else if (shareWhere == 2) {  // 微信朋友圈
                    shareImageToTimeline(activity, result.getPath());
                } else if (shareWhere == 3) {  // 微信好友
                    shareImageToFriend(activity, result.getPath());
                }
            }
            
            // Download errors, cancel and finish are ignored, so a failed download gives the user
            // no feedback.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }
            
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            
            }
            
            @Override
            public void onFinished() {
            
            }
        });
    }
    
    /**
     * ------------------------------------- 调用Android系统分享 -------------------------------------
     **/
    
    private void shareImageToSystem(Activity activity, String imgPath) {
        // Implicit image share with no chooser. getUriForFile throws for a file outside the
        // provider's configured paths, and that error, like a missing handler, is only logged.
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.dorrilor.zgtt.fileprovider", new File(imgPath));
            } else {
                uri = Uri.fromFile(new File(imgPath));
            }
            // Grants the receiving app read access to the content URI for this one intent.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 分享到微信朋友圈
     */
    private void shareImageToTimeline(Activity activity, String imgPath) {
        // Builds the same version-dependent URI as shareImageToSystem and hands it to
        // ActivityNavigator with empty text.
        try {
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, "com.dorrilor.zgtt.fileprovider", new File(imgPath)) : Uri.fromFile(new File(imgPath));
            ActivityNavigator.getInstance().shareToWeChatTimeline(activity, "", imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 分享到微信好友
     */
    private void shareImageToFriend(Activity activity, String imgPath) {
        try {
            // Uses the same URI rule as the timeline share and passes the result to
            // ActivityNavigator.shareImageToWeChat.
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, "com.dorrilor.zgtt.fileprovider", new File(imgPath)) : Uri.fromFile(new File(imgPath));
            ActivityNavigator.getInstance().shareImageToWeChat(activity, imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>
    
    /**=============================================================== 分享工具 ===============================================================**/
    
    //<editor-fold desc="JPG图片格式">
    private byte[] compressToJpeg(Bitmap bmp, Boolean needRecycle) {
        // Copies the full image, unscaled, into an RGB_565 bitmap, which has no alpha channel, and
        // encodes it as JPEG at quality 50. The only caller is the mini-program share, which
        // leaves the cover off when the bytes pass 32768.
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        // 输出流关闭失败时重新生成
        while (true) {
            // close() on a ByteArrayOutputStream does nothing and does not throw, so the loop
            // returns on its first pass.
            canvas.drawBitmap(bmp,
                    new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);
            // With needRecycle true, the source is freed right after drawing, so callers must not
            // draw it again.
            if (needRecycle) {
                bmp.recycle();
            }
            
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
            newBitmap.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Scales the whole image into a 150x150 RGB_565 bitmap and encodes it as JPEG at quality 10.
     * The low quality keeps the bytes small for the 32768-byte check its callers apply.
     */
    private byte[] createThumbnail(Bitmap bmp, Boolean needRecycle) {
        int THUMB_SIZE = 150;
        Bitmap thumbBmp = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumbBmp);
        // 输出流关闭失败时重新生成
        while (true) {
            // The source rect covers the whole image, so it is scaled down into the 150x150
            // thumbnail.
            canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), new Rect(0, 0, THUMB_SIZE, THUMB_SIZE), null);
            if (needRecycle) {
                bmp.recycle();
            }
            
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Quality 10 trades detail for size. The thumbnail bitmap is freed once encoded, and
            // only the byte array is returned.
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 10, output);
            thumbBmp.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Puts the type before the current milliseconds, so "webpage" at 1234 ms gives "webpage1234";
     * a null type gives only the digits. Two calls with the same type in the same millisecond
     * return equal strings.
     */
    private String createTransaction(String type) {
        return (type == null) ? "" + System.currentTimeMillis() : type + System.currentTimeMillis();
    }
    //</editor-fold>





    //<editor-fold desc="文章分享与保存图片">


    /*
     * 文章分享-复制文章内容和连接到剪切板
     * */
    public void shareArticle(Activity activity, ShareInfoResponse info) {
        // The clipboard text is the share title, a fixed label, a line break and the share URL; it
        // is copied even when the activity is finishing.
        String str = info.getShareItem().getSharetitle() + "。详情链接>>>" + "\n" + info.getShareItem().getShareurl();
        ClipboardUtils.copyText(str, activity);
        // The notice dialog (type 0) is skipped for a finishing activity, since a window shown on
        // it would fail.
        if (activity.isFinishing()) return;
        showNoticeDialog(activity, 0, info.getShareItem().getOperationDes());
    }

    /*
    * 保存图片到相册
    * */
    public void savePicToGallery(Activity activity, Bitmap bitmap, ShareInfoResponse info) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        // Pictures go to DCIM/Camera on external storage. mkdir makes only this last folder, so
        // DCIM must already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp keeps file names apart, e.g. Pic_1234.jpg.
        String fileName = "Pic_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The picture is written at full JPEG quality. A failed write is only logged, and the
            // steps below still run.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fos);
        }
        // 然后将图片插入到系统相册
        String mUrl = null;
        try {
            // insertImage adds the picture to the MediaStore and returns its content URI as a
            // string, or null when the insert fails.
            mUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.error("info", "savePicAndNotice: =====================");

        }

        // 最后通知图库刷新数据(手机扫描图片)
        if (mUrl != null) {
            // The file path behind the MediaStore entry is looked up, and a scan broadcast is sent
            // for it so gallery apps list the picture.
            String path = getFilePathFromUri(Uri.parse(mUrl), activity);
            scanFile(new File(path), activity);
        }

        if (activity.isFinishing()) return;

        // userOperation 3 opens the art-image dialog with the merge picture, title and
        // description; any other value opens notice dialog type 1.
        if (info.getShareItem().getUserOperation() == 3) {
            ShareOperationArtImageDialog dialog = new ShareOperationArtImageDialog(activity, info.getShareItem().getOperationMergePic(), info.getShareItem().getSharetitle(), info.getShareItem().getOperationDes());
            // Checked again after the dialog is built, because showing a window on a finishing
            // activity fails.
            if (activity.isFinishing()) return;
            dialog.show();
        } else {
            showNoticeDialog(activity, 1, info.getShareItem().getOperationDes());
        }
    }


    /**
     * Builds the notice dialog and shows it only while the activity is not finishing. Type 0
     * follows the clipboard share and type 1 follows a gallery save.
     */
    private void showNoticeDialog(Activity activity, int type, String des) {
        ShareOperationNoticeDialog shareOperationNoticeDialog = new ShareOperationNoticeDialog(activity, type, des);
        if (activity.isFinishing()) return;
        shareOperationNoticeDialog.show();
    }

    /**
     * Asks the media scanner to index the given file by sending the ACTION_MEDIA_SCANNER_SCAN_FILE
     * broadcast with a file URI.
     */
    private static void scanFile(File file, Context ctx) {
        Intent scanIntent = new Intent();
        scanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * Reads the DATA column, which holds the file path, from the first row returned for the
     * content URI. getColumnIndexOrThrow throws when that column is absent, and the cursor is
     * closed before returning.
     */
    private static String getFilePathFromUri(Uri uri, Context ctx) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = ctx.getContentResolver().query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /**
     * 艺术字合成，保存到相册，弹窗
     */
    public void shareOperation(final Activity activity, final ShareInfoResponse info) {
        // Null info is ignored; otherwise the same permission gate as the other image flows runs
        // before the article poster is merged.
        if (info == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查读取SD卡权限
            if (!PermissionUtil.hasWritePermission(activity)) {
                DeviceUtils.showToast("没有写入SD卡权限");
                PermissionUtil.requestWritePermission(activity);         // 获取读取SD卡权限
            } else {
                mergeArticlePoster(activity, info);
            }
        } else {
            mergeArticlePoster(activity, info);
        }
    }

    /**
     * 文章分享-合成分享图片
     */
    private void mergeArticlePoster(final Activity activity, final ShareInfoResponse info) {
        // The loading dialog is shown only for a live activity, and the merge callback dismisses
        // it whatever the outcome.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        if (!activity.isFinishing()) {
            loadingDialog.show();
        }
        // 合成文章分享图片
        SignMergeImgHelper.getInstance(activity).init(info.getShareItem().getOperationMergePic(),
                info.getShareItem().getOperationQRCode(), info.getShareItem().getOperationLogo(),
                info.getShareItem().getSharetitle(), info.getShareItem().getSharecontext(), new BitmapMergeCallback() {
                    @Override
                    public void onMergeResult(boolean isSuccess, Bitmap bitmap, String errorMsg) {
                        // On success, savePicToGallery saves the poster and shows its follow-up
                        // dialog; a failure is only logged. The loading dialog is closed after
                        // either outcome, so on success it closes after the new dialog has opened.
                        if (isSuccess && bitmap != null) {
                            ShareHelper3.getInstance().savePicToGallery(activity, bitmap, info);

                        } else {
                            Logger.error("info", "合成文章分享图片callBack: ================" + errorMsg);
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
    //</editor-fold>

    /**============================================================================================================================================**/
    
    /**=============================================================== 分享小程序到微信 ===============================================================**/
    //<editor-fold desc="分享小程序到微信好友">
    public void shareMiniProgram(final int miniProgramType, String extraText, String extraInfo, final String miniProgramId, final String miniProgramRoute, final String title, final String desc, final String imageUrl) {
        // The toast is shown on the caller's thread; the card is then built on a new thread
        // because the cover is fetched over the network.
        DeviceUtils.showToast("正在启动微信...");
        
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    try {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        // webpageUrl is the page shown by WeChat clients that cannot open the mini
                        // program, as the note beside it says.
                        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                        // miniProgramType 1 maps to 1, and every other value maps to 0.
                        if (miniProgramType == 1) {
                            miniProgramObj.miniprogramType = 1;// 测试版
                        } else {
                            miniProgramObj.miniprogramType = 0; // 正式版
                        }
                        // userName holds the mini-program id, and path holds the page inside it to
                        // open.
                        miniProgramObj.userName = miniProgramId;     // 小程序原始id
                        miniProgramObj.path = miniProgramRoute;            //小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;                    // 小程序消息title
                        msg.description = desc;               // 小程序消息desc
                        
                        String imgPath = imageUrl;
                        if (imgPath != "") {
                            URL url = new URL(imgPath);
                            URLConnection conn = url.openConnection();
                            inputStream = conn.getInputStream();
                            Bitmap bm = BitmapFactory.decodeStream(inputStream);
                            // compressToJpeg is used here, not createThumbnail, so the cover keeps
                            // its full size and is only re-encoded.
                            byte[] thumbData = compressToJpeg(bm, true);
                            // Uses the same 32768-byte cap as the other cards; a cover above it is
                            // left off and the card is sent without a thumbnail.
                            if (thumbData.length <= 1024 * 32) {
                                msg.thumbData = thumbData;
                            }
                            bm.recycle();
                        }
                        
                        // This is reached only if the thumbnail step did not throw. As in the
                        // other WeChat shares, a failed thumbnail falls back to the send below.
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApplication.mWXApi.sendReq(req);
                    } catch (Exception e) {
                        // A null, empty or undecodable image sends the same card without
                        // thumbData, so the share still goes out.
                        e.printStackTrace();
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.qq.com";
                        // The same type mapping as in the try block, written as a conditional.
                        miniProgramObj.miniprogramType = miniProgramType == 1 ? 1 : 0;
                        miniProgramObj.userName = miniProgramId;
                        miniProgramObj.path = miniProgramRoute;
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;
                        msg.description = desc;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApplication.mWXApi.sendReq(req);
                    } finally {
                        // Closes the image stream on both paths whenever a connection was opened.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>
    /**============================================================================================================================================**/


    //<editor-fold desc="先下载图片，再分享图片到QQ、微信(按类型)">
    public void shareImageByType(Activity activity, String imagePath, int type) {
        // Uses the same gate as the other download shares: an empty path does nothing, and on
        // Android 6.0 and later a missing write permission only shows a toast and requests it.
        if (!TextUtils.isEmpty(imagePath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查读取SD卡权限
                if (!PermissionUtil.hasWritePermission(activity)) {
                    DeviceUtils.showToast("没有写入SD卡权限");
                    PermissionUtil.requestWritePermission(activity);         // 获取读取SD卡权限
                } else {
                    downloadAndShareByType(type, activity, imagePath);
                }
            } else {
                downloadAndShareByType(type, activity, imagePath);
            }
        }
    }

    public void shareByType(Activity activity, String imagePath, int type) {

        if (type == 4) {  // 分享到微信好友
            shareToWeChatFriend(activity, imagePath, null);
        } else if (type == 5) {  // 分享到微信朋友圈
            shareToWeChatTimeline(activity, imagePath, null);
        } else if (type == 6) {  // 分享到QQ聊天
            shareToQQChat(activity, imagePath, null);
        }
    }

    //</editor-fold>

    //<editor-fold desc="先下载图片，再分享图片到微信，QQ（按类型分享）">
    private void downloadAndShareByType(final int shareWhere, final Activity activity, String PhotoPath) {
        // Downloads to the same share.jpg as the other flows, overwriting it.
        String savePath = FileUtils.baseDir + "air_share/image/" + "share.jpg";
        RequestParams params = new RequestParams(PhotoPath);
        params.setSaveFilePath(savePath);
        org.xutils.x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Uri uri;
                // Uses the same version rule as shareImageToSystem: a content URI from the
                // FileProvider on Android 7.0 and later, a file URI before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果手机sdk版本大于等于7.0
                    uri = FileProvider.getUriForFile(activity, "com.dorrilor.zgtt.fileprovider", result);
                } else {
                    uri = Uri.fromFile(result);
                }
                Logger.infoWithTag("JkdShareUtils", "onSuccess: 图片下载成功 path = " + result.getAbsolutePath());
                // shareWhere 4 goes to a WeChat friend, 5 to the WeChat timeline and 6 to a QQ
                // chat. content is empty, so only the image stream is attached.
                if (shareWhere == 4) {  // 微信好友
                    shareToWeChatFriend(activity, "", uri);
                } else if (shareWhere == 5) {  // 分享到微信朋友圈
                    shareToWeChatTimeline(activity, "", uri);
                } else if (shareWhere == 6) {  // 分享到QQ聊天
                    shareToQQChat(activity, "", uri);
                }
            }

            // Errors, cancel and finish are ignored; a failed download shares nothing and shows
            // nothing.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * ------------------------------------- 调用Android系统分享 -------------------------------------
     **/

    /**
     * 分享到微信好友
     */
    public void shareToWeChatFriend(Activity activity, String content, Uri uri) {
        // Targets WeChat's share activity through an explicit component. When WeChat is not
        // installed, startActivity throws and the catch shows an install toast.
        try {
            Intent shareIntent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");   //微信好友分享
            shareIntent.setComponent(cop);
            // setFlags replaces any earlier flags. NEW_TASK lets the target start in its own task,
            // and the grant lets it read a content URI.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setAction(Intent.ACTION_SEND);
            // With a URI, the intent carries an image stream; without one, it is a text/plain
            // intent. In both cases, content that is not empty goes into EXTRA_TEXT.
            if (uri != null) {
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                shareIntent.setType("text/plain");
            }
            if (!TextUtils.isEmpty(content)) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            }
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.showToast("找不到微信，请先下载");
        }
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToWeChatTimeline(Activity activity, String content, Uri uri) {
        try {
            Intent shareIntent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");   //微信朋友圈
            shareIntent.setComponent(cop);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (uri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            if (!TextUtils.isEmpty(content)) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            }
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.showToast("找不到微信，请先下载");
        }
    }

    /**
     * 分享到QQ聊天
     */
    public void shareToQQChat(Activity activity, String content, Uri uri) {
        try {
            // The explicit QQ component plus setPackage pins the intent to the QQ app; if QQ is
            // missing, the catch shows an install toast.
            Intent shareIntent = new Intent();
            ComponentName cop = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            shareIntent.setComponent(cop);
            shareIntent.setPackage("com.tencent.mobileqq");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Follows the same text-or-image rule as shareToWeChatFriend.
            if (uri != null) {
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                shareIntent.setType("text/plain");
            }
            if (!TextUtils.isEmpty(content)) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            }
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.showToast("找不到QQ，请先下载");
        }
    }
    //</editor-fold>

}
