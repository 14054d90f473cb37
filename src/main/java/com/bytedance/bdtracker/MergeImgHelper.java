/*
 * Builds a composite Bitmap from a background image loaded with Glide. A code image and a
 * transformed avatar can be drawn over it, followed by up to three text labels, and the result is
 * reported through BitmapMergeCallback on the main thread. Callers chain setBackground and the add
 * methods on the shared instance, then call merge, which starts each needed load. Each load
 * callback stores its bitmap, sets a ready flag and calls composeImage, which draws only when the
 * background and every requested image are ready. notifyResult clears all has and ready flags
 * after any result, so the add calls must be repeated before the next merge.
 */
package com.bytedance.bdtracker;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.dorrilor.zgtt.utils.Logger;

public class MergeImgHelper {
    private static final String TAG = "SignMergeImgHelper";

    //合成图片的宽高
    private int canvasWidth, canvasHeight;

    /**
     * Created lazily by getInstance. URLs, positions and texts stay between merges, while the has
     * and ready flags are cleared by notifyResult.
     */
    private static MergeImgHelper instance;
    /**
     * Replaced on every getInstance call and used for all Glide loads; the application context
     * keeps no Activity alive.
     */
    private static Context mContext;
    /**
     * The callback from the latest merge call. Posted results read this field only when they run,
     * so they go to whatever callback is stored at that moment.
     */
    private BitmapMergeCallback callback;
    //----------------------------------------------------------------------------------------
    private Bitmap backBitmap, codeBitmap,userIconBitmap, mergedBitmap;

    //二维码
    private int codeX, codeY, codeImgWidth,codeSize;
    private int codeTextX,codeTextY;
    private int iconX,iconY,iconWidth,iconHeight;
    private String codeImgUrl,codeText,codeTextColor,userIconUrl;
    private int codeTextSize;
    /**
     * Ready flags are set by the load callbacks. The has flags are set by the add methods and
     * decide which ready flags composeImage waits for.
     */
    private boolean codeReady = false;
    private boolean hasCodeText = false;
    private boolean hasCodeImg = false;
    private boolean backReady = false;
    private boolean hasUserIcon = false;
    private boolean userIconReady = false;
    /**
     * Set by any failed notifyResult and cleared only at the start of merge, so an image that
     * arrives after a failure cannot produce a composite.
     */
    private boolean mergeFailed = false;
    //用户名
    private String userName,userNameColor;
    private int userNameSize,userNameX,userNameY;
    private boolean hasUserName = false;
    //现金文字
    private String cashText,cashColor;
    private int cashSize,cashX,cashY;
    private boolean hasCashText = false;
    //背景图
    private String backImgUrl;

    /**
     * The constructor is public, so separate instances with their own state can exist next to the
     * shared one.
     */
    public MergeImgHelper() {
    }

    /**
     * Stores the application context of the argument on every call, even when the instance already
     * exists. It then returns the shared helper, creating it under the class lock if absent.
     */
    public static MergeImgHelper getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (MergeImgHelper.class) {
                if (instance == null) instance = new MergeImgHelper();
            }
        }
        return instance;
    }

    /**
     * 设置背景图片地址
     * @param imgUrl 背景图片地址
     * @param w     画布图片宽
     * @param h     画布图片高
     */
    public MergeImgHelper setBackground(String imgUrl, int w, int h) {
        // The width and height become the canvas size passed to every ImageMergeUtil call in
        // composeImage.
        this.backImgUrl = imgUrl;
        canvasWidth = w;
        canvasHeight = h;
        return this;
    }

    /**
     * 添加图片二维码
     * @param imgUrl 图片Url
     * @param l 图片横坐标
     * @param t 图片纵坐标
     * @param w     图片宽
     * @param h     图片高
     */
    public MergeImgHelper addCodeImg(String imgUrl, int l, int t, int w, int h) {
        // h is stored as codeSize and used as the drawn height. Calling this again replaces the
        // previous code image; it does not add a second one.
        this.codeImgUrl = imgUrl;
        codeX = l;
        codeY = t;
        codeImgWidth = w;
        codeSize = h;
        hasCodeImg = true;
        Logger.e("info","addCodeImg: ====================================");
        return this;
    }
    /**
     * 添加用户头像
     * @param imgUrl 图片Url
     * @param l 图片横坐标
     * @param t 图片纵坐标
     * @param w     图片宽
     * @param h     图片高
     */
    public MergeImgHelper addUserIcon(String imgUrl, int l, int t, int w, int h) {
        // Only one avatar is kept. composeImage draws it after the code image.
        this.userIconUrl = imgUrl;
        iconX = l;
        iconY = t;
        iconWidth = w;
        iconHeight = h;
        hasUserIcon = true;
        Logger.e("info","addUserIcon: ====================================");
        return this;
    }


    /**
     * 添加文字
     * @param text  文字内容
     * @param size  文字大小
     * @param color 文字颜色
     * @param l 横坐标
     * @param t 纵坐标
     */
    public MergeImgHelper addCodeText(String text,int size, String color, int l, int t) {
        // Text entries need no loading, so they never delay composeImage. They are drawn after
        // both images.
        codeText = text;
        codeTextSize = size;
        codeTextColor = color;
        codeTextX = l;
        codeTextY = t;
        hasCodeText = true;
        Logger.e("info","addCodeText: ===================================="+text);
        return this;
    }
    /**
     * 添加用户名
     */
    public MergeImgHelper addUserNameText(String text,int size, String color, int l, int t) {
        userName = text;
        userNameSize = size;
        userNameColor = color;
        userNameX = l;
        userNameY = t;
        hasUserName = true;
        Logger.e("info","addUserNameText: ===================================="+text);
        return this;
    }
    /**
     * 添加现金
     */
    public MergeImgHelper addCashText(String text,int size, String color, int l, int t) {
        cashText = text;
        cashSize = size;
        cashColor = color;
        cashX = l;
        cashY = t;
        hasCashText = true;
        Logger.e("info","addCashText: ===================================="+text);
        return this;
    }
    /**
     * 生成图片
     * @param callback  回调函数
     */
    public void merge(BitmapMergeCallback callback) {
        // A null callback returns before any state changes, so flags set by earlier add calls
        // remain set for a later merge.
        if (callback == null){
            Logger.e(TAG, "init: 合成图片的回调方法BitmapMergeCallback为null");
            return;
        }else{
            this.callback = callback;
        }
        // Clears a failure left by a previous merge so that this run can compose.
        mergeFailed = false;
        //开始加载图片
        if(backImgUrl==null || "".equals(backImgUrl)){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(false,null,"背景图片地址为空");
                }
            });
        }else{
            loadBackground();
        }
         // The code image and avatar loads start only if their add method was called since the
         // last result. They run independently of the background load, so the order in which they
         // finish is not fixed.
         if(hasCodeImg){
             if(codeImgUrl==null || "".equals(codeImgUrl)){
                 new Handler(Looper.getMainLooper()).post(new Runnable() {
                     @Override
                     public void run() {
                         notifyResult(false,null,"二维码地址为空");
                     }
                 });
             }else{
                 loadCodeImg();
             }
        }
        if(hasUserIcon){
            if(userIconUrl==null || "".equals(userIconUrl)){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        notifyResult(false,null,"头像地址为空");
                    }
                });
            }else{
                loadUserIcon();
            }
        }
    }

    //加载二维码
    private void loadCodeImg() {
        try {
            com.bumptech.glide.Glide.with(mContext)
                    .load(codeImgUrl)
                    .asBitmap()
                    .dontAnimate()
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource,GlideAnimation transition) {
                            handleBitmap((Bitmap) resource, transition);
                        }
                        @Override
                        public void onLoadFailed(Exception e,Drawable errorDrawable) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyResult(false,null,"二维码获取失败,onLoadFailed,codeImgUrl="+codeImgUrl);
                                }
                            });
                        }
                        // Stores the bitmap, marks it ready and tries to compose; composeImage
                        // returns early while other images are still pending.
                        public void handleBitmap(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            if(resource!=null){
                                codeBitmap = resource;
                                codeReady = true;
                                composeImage();
                            }else{
                                notifyResult(false,null,"二维码获取失败,onLoadFailed,codeImgUrl="+codeImgUrl);
                            }
                        }
                    });
        } catch (Exception e) {
            notifyResult(false,null,"请重试");
        }
    }

    //加载用户头像
    private void loadUserIcon() {
        try {
            com.bumptech.glide.Glide.with(mContext)
                    .load(userIconUrl)
                    .asBitmap()
                    .dontAnimate()
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new AvatarTransformation(mContext)})
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource,GlideAnimation transition) {
                            handleBitmap((Bitmap) resource, transition);
                        }
                        @Override
                        public void onLoadFailed(Exception e,Drawable errorDrawable) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyResult(false,null,"用户头像获取失败,onLoadFailed,userIconUrl="+userIconUrl);
                                }
                            });
                        }
                        public void handleBitmap(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            if(resource!=null){
                                userIconBitmap = resource;
                                userIconReady = true;
                                composeImage();
                            }else{
                                notifyResult(false,null,"用户头像获取失败,resource=null,userIconUrl="+userIconUrl);
                            }
                        }
                    });
        } catch (Exception e) {
            notifyResult(false,null,"请重试");
        }
    }


    //加载背景图片
    private void loadBackground() {
        try {
            com.bumptech.glide.Glide.with(mContext)
                    .load(backImgUrl)
                    .asBitmap()
                    .dontAnimate()
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource,GlideAnimation transition) {
                            handleBitmap((Bitmap) resource, transition);
                        }
                        @Override
                        public void onLoadFailed(Exception e,Drawable errorDrawable) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyResult(false,null,"背景图片获取失败,onLoadFailed,backImgUrl="+backImgUrl);

                                }
                            });
                        }
                        public void handleBitmap(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            if(resource!=null){
                                backBitmap = resource;
                                backReady = true;
                                composeImage();
                            }else{
                                notifyResult(false,null,"背景图片获取失败,resource=null,backImgUrl="+backImgUrl);
                            }
                        }
                    });
        } catch (Exception e) {
            notifyResult(false,null,"请重试");
        }
    }

    /**
     * 背景图及已添加的图片都就绪后合成图片
     */
    private void composeImage() {
        if(mergeFailed || !backReady) return;
        if(hasCodeImg && !codeReady) return;//二维码是可选的
        if(hasUserIcon && !userIconReady) return;//用户头像是可选的
        // Drawing starts from the loaded background. Each ImageMergeUtil call returns the bitmap
        // used in the next step, so the layers go code image, avatar, code text, user name, cash
        // text.
        mergedBitmap = backBitmap;
        if(hasCodeImg){
            mergedBitmap = ImageMergeUtil.addImage(mergedBitmap, canvasWidth, canvasHeight,codeBitmap, codeX, codeY,codeImgWidth,codeSize);
        }
        if(hasUserIcon){
            mergedBitmap = ImageMergeUtil.addImage(mergedBitmap, canvasWidth, canvasHeight,userIconBitmap, iconX, iconY,iconWidth,iconHeight);
        }
        if(hasCodeText){
           mergedBitmap= ImageMergeUtil.addText(mergedBitmap,canvasWidth,canvasHeight,codeText,codeTextX,codeTextY,codeTextSize,codeTextColor);
        }
        //用户名
        if(hasUserName){
            mergedBitmap= ImageMergeUtil.addText(mergedBitmap,canvasWidth,canvasHeight,userName,userNameX,userNameY,userNameSize,userNameColor);
        }
        //现金
        if(hasCashText){
            mergedBitmap= ImageMergeUtil.addText(mergedBitmap,canvasWidth,canvasHeight,cashText,cashX,cashY,cashSize,cashColor);
        }

        notifyResult(true,mergedBitmap,"图片合成成功");
    }

    /**
     * Sets mergeFailed before posting, so loads still in flight cannot compose after a failure.
     * The callback itself runs later on the main thread.
     */
    private void notifyResult(final boolean success,final Bitmap bitmap,final String msg){
        if(!success) mergeFailed = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMergeResult(success,bitmap,msg);
            }
        });
        // Flags are cleared here and not in merge, so each merge draws only the parts added since
        // the last result.
        hasCashText = false;
        hasUserIcon = false;
        hasCodeText = false;
        hasUserName = false;
        hasCodeImg = false;
        codeReady = false;
        backReady = false;
        userIconReady = false;
    }

}
