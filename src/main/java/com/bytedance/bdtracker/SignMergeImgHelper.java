/*
 * Builds a share image on a bundled background drawable: an article picture and a logo loaded with
 * Glide, plus a code bitmap built by QrCodeUtil.createQrCode from codeImgUrl. The title, the
 * description and a fixed caption are then added as text. init stores the inputs and starts all
 * three sources. Each success sets a ready flag and calls composeImage, which draws only when all
 * three are ready and reports through BitmapMergeCallback on the main thread. notifyResult clears
 * the ready flags after every result, success or failure.
 */
package com.bytedance.bdtracker;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorrilor.zgtt.utils.Logger;

/**
 * <p>描述：分享图片合成</p>
 * 根据文章图片url、二维码内容、logo图片url、文章标题和描述合成图片，结果通过 BitmapMergeCallback 回调
 */
public class SignMergeImgHelper {
    private static final String TAG = "SignMergeImgHelper";

    //合成图片的宽高
    private static final int WIDTH = 650;
    private static final int HEIGHT = 693;

    private static SignMergeImgHelper instance;
    /**
     * Replaced on every getInstance call and used for Glide loads and for the background resource.
     */
    private static Context mContext;
    private String artImgUrl,codeImgUrl,logoUrl,artTitle,artDesc;
    private BitmapMergeCallback callback;
    //----------------------------------------------------------------------------------------
    private Bitmap artBitmap,codeBitmap,logoBitmap,mergedBitmap;
    /**
     * Each flag is set by one source on success and reset by notifyResult; composeImage needs all
     * three.
     */
    private boolean codeReady = false;
    private boolean artReady = false;
    private boolean logoReady = false;

    public SignMergeImgHelper() {
    }

    /**
     * Stores the application context on every call, then returns the shared helper, creating it
     * under the class lock if absent.
     */
    public static SignMergeImgHelper getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (SignMergeImgHelper.class) {
                if (instance == null) instance = new SignMergeImgHelper();
            }
        }
        return instance;
    }

    /**
     *
     * @param artImgUrl 文章的背景图
     * @param codeImgUrl 二维码内容
     * @param logoUrl logo图片Url
     * @param artTitle  文章的标题，超出部分...
     * @param artDesc   文章的描述，超出部分...
     * @param callback  回调函数
     */
    public void init(String artImgUrl, String codeImgUrl, String logoUrl,String artTitle, String artDesc,BitmapMergeCallback callback) {
        this.artImgUrl=artImgUrl;
        this.codeImgUrl =codeImgUrl;
        this.logoUrl=logoUrl;
        this.artTitle = artTitle;
        this.artDesc = artDesc;

        if (callback == null){
            Logger.e(TAG, "init: 合成图片的回调方法BitmapMergeCallback为null");
            return;
        }else{
            this.callback = callback;
        }
        //开始加载图片
        if(artImgUrl==null || "".equals(artImgUrl)){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(false,null,"文章图片地址为空");
                }
            });
        }else{
            loadArtBg();
        }
        if(codeImgUrl==null || "".equals(codeImgUrl)){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(false,null,"二维码地址为空");
                }
            });
        }else{
            // The code bitmap is built on the calling thread before init returns.
            loadCodeImg();
        }
        if(logoUrl==null || "".equals(logoUrl)){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(false,null,"logo地址为空");
                }
            });
        }else{
            loadLogo();
        }
    }

    //生成二维码
    private void loadCodeImg() {
        try {
            codeBitmap = QrCodeUtil.createQrCode(codeImgUrl,200,200);
            codeReady = true;
            composeImage();
        } catch (Exception e) {
            notifyResult(false,null,"请重试");
        }
    }

    //加载文章的背景图片
    private void loadArtBg() {
        try {
            com.bumptech.glide.Glide.with(mContext)
                    .load(artImgUrl)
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
                                    notifyResult(false,null,"背景图片获取失败,onLoadFailed,artImgUrl="+artImgUrl);
                                }
                            });
                        }
                        public void handleBitmap(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            if(resource!=null){
                                artBitmap = resource;
                                artReady = true;
                                composeImage();
                            }else{
                                notifyResult(false,null,"背景图片获取失败,resource=null,artImgUrl="+artImgUrl);
                            }
                        }
                    });
        } catch (Exception e) {
            notifyResult(false,null,"请重试");
        }
    }

    /**
     * Follows the same flow as loadArtBg, for the logo.
     */
    private void loadLogo(){
        try {
            com.bumptech.glide.Glide.with(mContext)
                    .load(logoUrl)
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
                                    notifyResult(false,null,"logo获取失败,onLoadFailed,logoUrl="+logoUrl);

                                }
                            });
                        }
                        public void handleBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if(resource!=null){
                                logoBitmap = resource;
                                logoReady = true;
                                composeImage();
                            }else{
                                notifyResult(false,null,"logo获取失败,resource=null,logoUrl="+logoUrl);
                            }
                        }
                    });
        } catch (Exception e) {
            notifyResult(false,null,"请重试");
        }
    }

    /**
     * 文章图、二维码和logo都就绪后合成图片
     */
    private void composeImage() {
        if(!artReady) return;
        if(!codeReady) return;//二维码是必须的
        if(!logoReady) return;//logo是必须的
        // Starts from the bundled share_art_bg drawable rather than a loaded image. The article
        // picture, code and logo are layered on it in that order.
        mergedBitmap = BitmapFactory.decodeResource(mContext.getResources(), com.dorrilor.zgtt.R.drawable.share_art_bg);
        //先文章图，再二维码，再logo
        mergedBitmap = ImageMergeUtil.addImage(mergedBitmap, WIDTH, HEIGHT,artBitmap, 70, 70, 512, 230);
        mergedBitmap = ImageMergeUtil.addImage(mergedBitmap, WIDTH, HEIGHT,codeBitmap, 30, 543,120,120);
        mergedBitmap = ImageMergeUtil.addImage(mergedBitmap, WIDTH, HEIGHT,logoBitmap, 500,543,120,120);
        //标题描述等，超出的...
        if(!TextUtils.isEmpty(artTitle)){
            String title=artTitle;
            // Titles longer than 28 characters keep their first 28 plus "...", so a 40-character
            // title becomes 31 characters.
            if(artTitle.length()>28){
                title = artTitle.substring(0,28)+"...";
            }
            mergedBitmap= ImageMergeUtil.addText(mergedBitmap,WIDTH,HEIGHT,title,72,310,32,"#666666",509);
        }
        if(!TextUtils.isEmpty(artDesc)){
            String desc=artDesc;
            // Descriptions are cut the same way at 16 characters. One of exactly 16 is kept whole
            // because the test is strictly greater than.
            if(artDesc.length()>16){
                desc = artDesc.substring(0,16)+"...";
            }
            mergedBitmap= ImageMergeUtil.addText(mergedBitmap,WIDTH,HEIGHT,desc,72,404,28,"#666666",509);
        }
        // The caption is always drawn, in white at (170,588), in the row between the code and the
        // logo.
        mergedBitmap= ImageMergeUtil.addText(mergedBitmap,WIDTH,HEIGHT,"识别图中二维码查看文章",170,588,28,"#ffffff");
        notifyResult(true,mergedBitmap,"图片合成成功");
    }

    /**
     * Posts the result to the main thread and clears the ready flags at once, so the next init
     * must load all three sources again.
     */
    private void notifyResult(final boolean success,final Bitmap bitmap,final String msg){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMergeResult(success,bitmap,msg);
            }
        });
        codeReady = false;
        artReady = false;
        logoReady = false;
    }

}
