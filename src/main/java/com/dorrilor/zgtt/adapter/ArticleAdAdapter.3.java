package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.aju;
import com.bytedance.bdtracker.ajv;
import com.bytedance.bdtracker.ajw;
import com.bytedance.bdtracker.alb;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.alk;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.arr;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.yi;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.NativeArticalDetailActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.widget.ProgressView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;

public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Object> mDataset;
    private ArticleActionListener listener;
    private int art_spread;
    private Activity mActivity;
    private ProgressView progressBar;
    private ame commentClickListener;
    private boolean heightApplied = false;
    private String is_click ;

    public class AdViewHolder extends RecyclerView.ViewHolder{
        public AdViewHolder(View view){
            super(view);
        }
    }


    private void bindExpressAd(View parentView, auf adWrapper){
        if(adWrapper == null || parentView == null) return;
        NativeExpressADView adView = adWrapper.Fl();
        FrameLayout frameLayout = (FrameLayout) parentView.findViewById(R.id.express_ad_container);
        if(frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) == adView){
            return;
        }

        if(frameLayout.getChildCount() > 0){
            frameLayout.removeAllViews();
        }
        if(adView.getParent() != null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        frameLayout.addView(adView);
        adView.render();
    }

    private void bindWebView(final RecyclerView.ViewHolder holder, int position){
        /**Web视图刚inflate时逐渐形变的动画*/
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(((alb) holder).aDr, "translationY", 0, DeviceUtils.dip2px(mContext, 10));
        animator.setDuration(600);
        ObjectAnimator animator2 = new ObjectAnimator();
        animator2 = ObjectAnimator.ofFloat(((alb) holder).aDr, "translationY", DeviceUtils.dip2px(mContext, 10), 0);
        animator2.setDuration(600);
        set.play(animator).before(animator2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.start();
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
        final NativeArticalWebViewEntity webViewUrl = (NativeArticalWebViewEntity) mDataset.get(position);
        WebSettings settings = ((alb) holder).baq.getSettings();
        settings.setJavaScriptEnabled(true);
        ((alb) holder).baq.setOverScrollMode(View.OVER_SCROLL_NEVER);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            //兼容https和http
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger.errorWithTag("is_click", "is_click: " + is_click);
        if(!is_click.equals("1")){
            ((alb) holder).baq.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
        progressBar = new ProgressView(mContext);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, arr.dp2px(2)));
        progressBar.setColor(0xff0000ff);
        progressBar.setProgress(1);
        ((alb) holder).baq.addView(progressBar);

        ((alb) holder).baq.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                    if(art_spread ==1){
                        ((alb) holder).aDq.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        ((alb) holder).baq.setLayoutParams(layoutParams);
                        try{
                            mDataset.set(1, new V2NativeAdapterEntity(5));
                        }catch (Exception e){

                        }
                    }else{
                        if(!heightApplied){
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                            ((alb) holder).baq.setLayoutParams(layoutParams);
                            heightApplied = true;
                        }
                    }
                    ((NativeArticalDetailActivity) mActivity).hideLoadingView();
                }else{
                    progressBar.setProgress(newProgress);
                    if(newProgress > 75){
                        if(art_spread ==1){
                            ((alb) holder).aDq.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            ((alb) holder).baq.setLayoutParams(layoutParams);
                            try{
                                mDataset.set(1, new V2NativeAdapterEntity(5));
                            }catch (Exception e){

                            }
                        }else{
                            if(!heightApplied){
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                                ((alb) holder).baq.setLayoutParams(layoutParams);
                                heightApplied = true;
                            }
                        }
                        ((NativeArticalDetailActivity) mActivity).hideLoadingView();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });



        ((alb) holder).baq.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!TextUtils.isEmpty(url)){
                    if(webViewUrl.getUrl().equals(url)){
                        view.loadUrl(url);
                        return false;
                    }
                    ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                    return true;
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if(url.startsWith("http") || url.startsWith("https")){
                    return super.shouldInterceptRequest(view, url);
                }else if(url.indexOf(".qq.com") > -1){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                    return null;
                }else {
                    return super.shouldInterceptRequest(view, url);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });

        ((alb) holder).aDq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ((alb) holder).baq.setLayoutParams(layoutParams);
                ((alb) holder).aDq.setVisibility(View.GONE);
                try{
                    mDataset.set(1, new V2NativeAdapterEntity(5));
                }catch (Exception e){

                }
            }
        });

        ((alb) holder).baq.loadUrl(webViewUrl.getUrl());
    }

    private void bindRelateThreePics(final RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.RelateBean info = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
        ((ajw) holder).aZO.setText(info.getArt_title());
        ((ajw) holder).aZG.setVisibility(View.GONE);
        if(info.getViews() == 0){
            ((ajw) holder).aZP.setVisibility(View.GONE);
        }else{
            ((ajw) holder).aZP.setVisibility(View.VISIBLE);
            ((ajw) holder).aZP.setText(info.getViews() + "阅读");
        }
        int commentCount = 0;
        try {commentCount = info.getComments();}catch (Exception e){e.printStackTrace();commentCount=0;}
        if(commentCount < 100){
            ((ajw) holder).aZT.setVisibility(View.GONE);
        }else {
            ((ajw) holder).aZT.setVisibility(View.VISIBLE);
        }
        ((ajw) holder).aZR.setText(info.getScreen_name());
        ((ajw) holder).aZS.setText(info.getComments() + "评");

        String shortTime = "";
        if(info.getShorttime() != null){
            shortTime = info.getShorttime();
        }
        ((ajw) holder).aZS.setVisibility(View.GONE);
        JSONArray jsonArray = JSONArray.parseArray(info.getArt_title_pic());
        if(jsonArray.size() >= 3){
            Glide.with(MyApplication.getSingleton())
                    .aF(jsonArray.getString(0))
                    .iB()
                    .aF(R.drawable.ico_image_load_default)
                    .aE(R.drawable.ico_image_load_default)
                    .c(((ajw) holder).aZV);
            Glide.with(MyApplication.getSingleton())
                    .aF(jsonArray.getString(1))
                    .iB()
                    .aF(R.drawable.ico_image_load_default)
                    .aE(R.drawable.ico_image_load_default)
                    .c(((ajw) holder).aZW);
            Glide.with(MyApplication.getSingleton())
                    .aF(jsonArray.getString(2))
                    .iB()
                    .aF(R.drawable.ico_image_load_default)
                    .aE(R.drawable.ico_image_load_default)
                    .c(((ajw) holder).aZX);
        }
        ((ajw) holder).aZU.setVisibility(View.GONE);
        ((ajw) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener != null){
                    listener.onRelateItemClick(view, position, info);
                }
            }
        });

    }


    private void bindRelateNoPic(final RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.RelateBean info = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
        ((ajv) holder).aZO.setText(info.getArt_title());
        if(info.getViews() == 0){
            ((ajv) holder).aZP.setVisibility(View.GONE);
        }else{
            ((ajv) holder).aZP.setVisibility(View.VISIBLE);
            ((ajv) holder).aZP.setText(info.getViews() + "阅读");
        }
        int commentCount = 0;
        try {commentCount = info.getComments();}catch (Exception e){e.printStackTrace();commentCount=0;}
        if(commentCount < 100){
            ((ajv) holder).aZT.setVisibility(View.GONE);
        }else {
            ((ajv) holder).aZT.setVisibility(View.VISIBLE);
        }
        ((ajv) holder).aZR.setText(info.getScreen_name());
        ((ajv) holder).aZS.setText(info.getComments() + "评");

        String shortTime = "";
        if(info.getShorttime() != null){
            shortTime = info.getShorttime();
        }
        ((ajv) holder).aZQ.setText(shortTime);
        ((ajv) holder).aZS.setVisibility(View.GONE);
        ((ajv) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener != null){
                    listener.onRelateItemClick(view, position, info);
                }
            }
        });
    }


    private void bindRelateSinglePic(final RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.RelateBean info = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
        ((aju) holder).aZA.setText(info.getArt_title());
        ((aju) holder).aZG.setVisibility(View.GONE);
        if(info.getViews() == 0){
            ((aju) holder).aZB.setVisibility(View.GONE);
        }else{
            ((aju) holder).aZB.setVisibility(View.VISIBLE);
            ((aju) holder).aZB.setText(info.getViews() + "阅读");
        }
        int commentCount = 0;
        try {commentCount = info.getComments();}catch (Exception e){e.printStackTrace();commentCount=0;}
        if(commentCount < 100){
            ((aju) holder).aZF.setVisibility(View.GONE);
        }else {
            ((aju) holder).aZF.setVisibility(View.VISIBLE);
        }
        ((aju) holder).aZD.setText(info.getScreen_name());
        ((aju) holder).aZE.setText(info.getComments() + "评");

        String shortTime = "";
        if(info.getShorttime() != null){
            shortTime = info.getShorttime();
        }
        ((aju) holder).aZC.setText(shortTime);
        ((aju) holder).aZE.setVisibility(View.GONE);
        try{
            final JSONArray jsonArray = JSONArray.parseArray(info.getArt_title_pic());
            if(jsonArray.size() > 0){
                Glide.with(MyApplication.getSingleton())
                        .C(jsonArray.get(0))
                        .iB()
                        .aF(R.drawable.ico_image_load_default)
                        .aE(R.drawable.ico_image_load_default)
                        .c(((aju) holder).aZz);
            }
        }catch (Exception e){
            // Not a JSON array: treat the field as a single image URL
            Glide.with(MyApplication.getSingleton())
                    .aF(info.getArt_title_pic())
                    .iB()
                    .aF(R.drawable.ico_image_load_default)
                    .aE(R.drawable.ico_image_load_default)
                    .c(((aju) holder).aZz);
        }

        ((aju) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener != null){
                    listener.onRelateItemClick(view, position, info);
                }
            }
        });
    }

    private void showFooterView(RecyclerView.ViewHolder holder, int position){
        if(holder instanceof alk){
            ((alk) holder).bcX.setVisibility(View.VISIBLE);
        }
    }

    private void bindCommentHolder(RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.CommentsBean commentBean = (ArticalInfoExtendResponseEntity.CommentsBean) mDataset.get(position);
        if(commentBean == null || holder == null || !(holder instanceof ald)) return;
        final ald commentHolder = (ald) holder;
        Glide.with(mContext)
                .aF("" + commentBean.getUpic())
                .iB()
                .aE(R.drawable.ico_user_header_default)
                .aF(R.drawable.ico_user_header_default)
                .a(new yi(commentHolder.bcn){
                    @Override
                    protected void J(Object object) {
                        r((Bitmap) object);
                    }

                    @Override
                    protected void r(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        commentHolder.bcn.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        commentHolder.aRm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ActivityNavigator.getInstance().openJuBaoActivity(mContext, String.valueOf(commentBean.getArticleid()), String.valueOf(commentBean.getPid()), "comment");
            }
        });
        commentHolder.bco.setText("" + commentBean.getUname());
        commentHolder.bcp.setText("" + commentBean.getAllcomment());
        commentHolder.bcp.setVisibility(View.GONE);
        // 顶
        if(commentBean.getAllup() > 0){
            commentHolder.bcs.setText("" + commentBean.getAllup());
        }else {
            commentHolder.bcs.setText("赞");
        }
        if(commentBean.getIsCommentUp() == 0){
            commentHolder.bcr.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#BEBEBE"));
        }else{
            commentHolder.bcr.setImageResource(R.drawable.ico_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#EE6F43"));
        }
        commentHolder.aRi.setText("" + commentBean.getUsertype());
        commentHolder.aRj.setText("" + commentBean.getTimeago());
        commentHolder.bct.setText("" + commentBean.getContent());
        if(commentBean.getChildComment() != null && commentBean.getChildComment().size() > 0){
            commentHolder.bcu.setVisibility(View.VISIBLE);
            commentHolder.bcv.setLayoutManager(new LinearLayoutManager(mContext));
            ArticleCommentReplyAdapter adapter = new ArticleCommentReplyAdapter(mContext, commentBean.getChildComment());
            commentHolder.bcv.setAdapter(adapter);
        }else{
            commentHolder.bcu.setVisibility(View.GONE);
        }

        commentHolder.aRh.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(commentClickListener != null){
                    commentClickListener.onRecyclerViewClick(view, position);
                }
            }
        });
        commentHolder.bcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((ArticalInfoExtendResponseEntity.CommentsBean) mDataset.get(position)).isPraise()) return;
                if(commentClickListener != null){
                    commentClickListener.onRecyclerViewClick(view, position);
                }
            }
        });
    }

}
