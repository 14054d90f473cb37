package com.dorrilor.zgtt.adapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.ToutiaoAdHolder;
import com.bytedance.bdtracker.VideoHeaderHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.CommentHolder;
import com.bytedance.bdtracker.RelateVideoHolder;
import com.bytedance.bdtracker.FooterHolder;
import com.bytedance.bdtracker.RecyclerViewClickListener;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.BitmapTarget;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.H2NativeVideoActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a video detail list whose rows are untyped objects. Each bind method casts the row
 * at its position to the bean it expects, so a row of another type throws ClassCastException.
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> list;
    private Context context;
    private RecyclerViewClickListener itemClickListener;
    private Activity mActivity;
    public BaseWebView videoWebView;
    private VideoHeaderHolder headerViewHolder;

    /**
     * 信息流广告
     */
    private void bindAdItem(RecyclerView.ViewHolder holder2, int position) {
        ExpressAdWrapper expressAdWrapper = (ExpressAdWrapper) this.list.get(position);
        View expressView = expressAdWrapper.getExpressAd().getExpressAdView();
        if (expressView != null) {
            ((ToutiaoAdHolder) holder2).adContainer.removeAllViews();
        }
        // A View can have only one parent, so the ad view is detached from any earlier container
        // before addView. Otherwise addView throws IllegalStateException.
        if (expressView.getParent() != null) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        ToutiaoAdHolder toutiaoAdHolder = (ToutiaoAdHolder) holder2;
        toutiaoAdHolder.adContainer.addView(expressView);
        // Render is called after the view sits in its container.
        expressAdWrapper.getExpressAd().render();
        // A one-element array lets the anonymous mask listener below change the captured count. A
        // plain local would have to be final.
        final int[] clickCount = {0};
        clickCount[0] = MyApplication.getAdClickCountTT_MB();
        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);
        // The mask covers the ad only once the stored count is strictly above the limit. For
        // example, with a limit of 3 the mask appears when the count reaches 4.
        if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
            toutiaoAdHolder.adMaskView.setVisibility(View.VISIBLE);
        }else {
            Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
            toutiaoAdHolder.adMaskView.setVisibility(View.GONE);
        }
        toutiaoAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Taps on the mask also count as ad clicks and are persisted, so the count
                    // keeps rising while the mask is up.
                    clickCount[0]++;
                    MyApplication.setAdClickCountTT_MB(clickCount[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(context.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        expressAdWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Each real ad click raises the stored count by one before comparing it with the
                // limit.
                int clickCount2 = MyApplication.getAdClickCountTT_MB() + 1;
                MyApplication.setAdClickCountTT_MB(clickCount2);


                // Crossing the limit rebinds this row so the mask branch above runs. Nothing is
                // rebound if the mask is already showing.
                if (clickCount2 > CommonUtils.getMaxClickAdNum()) {
                    if (((ToutiaoAdHolder) holder2).adMaskView.getVisibility() != View.VISIBLE) {
                        notifyItemChanged(position);
                    }
                }

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onAdDismiss() {

            }
        });
        // The context must be an Activity here, or the cast throws ClassCastException.
        expressAdWrapper.getExpressAd().setDislikeCallback((Activity) this.context, new TTAdDislike.DislikeInteractionCallback() {
            public void onCancel() {
            }

            // Choosing a dislike reason only empties the container; the row itself stays in the
            // list.
            public void onSelected(int position, String value) {
                ((ToutiaoAdHolder) holder2).adContainer.removeAllViews();
            }
        });
        // The download listener is attached only for interaction type 4, and all of its callbacks
        // are empty.
        if (expressAdWrapper.getExpressAd().getInteractionType() == 4) {
            expressAdWrapper.getExpressAd().setDownloadListener(new TTAppDownloadListener() {
                public void onInstalled(String fileName, String appName) {
                }

                public void onIdle() {
                }

                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }
            });
        }
    }

    /**
     * 相关视频
     */
    private void bindRelateItem(RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.RelateBean item = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
        if (item != null && holder!= null && holder instanceof RelateVideoHolder) {
            // The "" + concatenation turns a null field into the text "null" instead of throwing.
            String title = "" + item.getArt_title();
            String source = "" + item.getScreen_name();
            String readCount = CommonUtils.formatPlayCount("" + item.getViews()) + "阅读";
            String publishTime = "" + item.getShorttime();
            final RelateVideoHolder viewHolder = (RelateVideoHolder) holder;

            viewHolder.time.setText(publishTime);
            String firstImgUrl = "";
            try {
                Gson gson = new Gson();
                // The picture field is a JSON array of URLs and only the first one is shown. If
                // parsing fails or the array is empty, the URL stays "".
                String[] mImages = gson.fromJson(item.getArt_title_pic(), String[].class);
                if (mImages != null && mImages.length > 0) {
                    firstImgUrl = mImages[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(context)
                    .load(firstImgUrl)
                    .placeholder(R.drawable.ico_image_load_default) // 加载图片时候显示的图片
                    .error(R.drawable.ico_image_load_default) // 失败显示的图片
                    .into(viewHolder.image);

            // 装饰标题
            decorateTitleView(viewHolder.title);
            viewHolder.title.setText(title);
            viewHolder.readCount.setText(readCount);
            viewHolder.source.setText(source);
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
        }
    }


    /**
     * 红包
     */
    private void bindRedPacketItem(RecyclerView.ViewHolder holder, final int position) {
        final HotSeeListRedPackageEntity bean = (HotSeeListRedPackageEntity) this.list.get(position);
        // Loads through the application context, so the request is not tied to this screen's
        // lifecycle.
        Glide.with(MyApplication.getSingleton())
                .load(bean.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default) // 加载图片时候显示的图片
                .into(((RedPackageViewHolder)holder).image);
        ((RedPackageViewHolder)holder).title.setText(bean.getTitle());
        ((RedPackageViewHolder)holder).actionText.setText("领取");
        ((RedPackageViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims with the bean's content type, and the row is removed first.
                claimRedPacket(position, bean.getContent_type());
            }
        });

    }

    /**
     * Footer
     */
    private void bindFooterItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).footer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论
     */
    private void bindCommentItem(RecyclerView.ViewHolder holder, final int position) {

        NativeVideoCommentListResponseEntity.CommentsBean item = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);

        if (item != null && holder!= null && holder instanceof CommentHolder) {
            final CommentHolder viewHolder = (CommentHolder) holder;

            Glide.with(context)
                    .load("" + item.getUpic())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default) // 加载图片时候显示的图片
                    .error(R.drawable.ico_user_header_default) // 失败显示的图片
                    .into(new BitmapTarget(viewHolder.avatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            viewHolder.avatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            // 举报人
            viewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(item.getArticleid()), String.valueOf(item.getPid()), "comment");

                }
            });
            viewHolder.userName.setText("" + item.getUname());
            viewHolder.commentCount.setText("" + item.getAllcomment());
            viewHolder.commentCount.setVisibility(View.GONE);
            // A zero or negative like count shows the word "赞" instead of a number.
            if (item.getAllup() > 0) {
                viewHolder.upCount.setText("" + item.getAllup());
            } else {
                viewHolder.upCount.setText("赞");
            }

            // 0 means the user has not liked the comment (grey). Any other value shows the liked
            // icon in orange.
            if (item.getIsCommentUp() == 0) {
                viewHolder.upIcon.setImageResource(R.drawable.ico_default_dianzan);
                viewHolder.upCount.setTextColor(Color.parseColor("#BEBEBE"));
            } else {
                viewHolder.upIcon.setImageResource(R.drawable.ico_dianzan);
                viewHolder.upCount.setTextColor(Color.parseColor("#EE6F43"));
            }

            viewHolder.userType.setText("" + item.getUsertype());
            viewHolder.timeAgo.setText("" + item.getTimeago());

            // 评论内容
            viewHolder.content.setText("" + item.getContent());

            // 显示评论的子列表
            if (item.getChildComment() != null && item.getChildComment().size() > 0) {
                viewHolder.childContainer.setVisibility(View.VISIBLE);
                // A new layout manager and reply adapter are created on every bind of a comment
                // with replies.
                viewHolder.childRecycler.setLayoutManager(new LinearLayoutManager(context));
                VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, item.getChildComment());
                viewHolder.childRecycler.setAdapter(replyAdapter);
            } else {
                viewHolder.childContainer.setVisibility(View.GONE);
            }

            // 回复评论
            viewHolder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            viewHolder.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            viewHolder.upLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is read again at click time, so a bean replaced through updateItem
                    // is seen. Only comments not yet praised forward the click.
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
                    if (!commentsBean.isPraise()) {
                        if (itemClickListener != null) {
                            itemClickListener.onRecyclerViewClick(v, position);
                        }
                    }

                }
            });


        }
    }

    /**
     * 视频头部
     */
    private void bindVideoHeader(RecyclerView.ViewHolder holder, final int position) {
        final NativeVideoDetailResponseEntity.ArtinfoBean item = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (item != null && holder!= null && holder instanceof VideoHeaderHolder) {
            final VideoHeaderHolder videoHeaderHolder = (VideoHeaderHolder) holder;
            // Kept so the avatar callback below and the playback helpers reach the latest bound
            // header.
            this.headerViewHolder = videoHeaderHolder;
            String videoUrl = "" + item.getVideo_url();

            String title = "" + item.getArt_title();


            String firstPic = "";
            Gson gson = new Gson();
            String[] mImages = gson.fromJson(item.getArt_title_pic(), String[].class);
            if (mImages != null && mImages.length > 0) {
                firstPic = mImages[0];
            }

            Logger.infoWithTag("V2VideoAdapter", "addVideoHeaderLayout: 视频播放地址 url = " + videoUrl);

            videoHeaderHolder.title.setText(title);

            // 作者，来源
            if (!TextUtils.isEmpty(item.getScreen_name())) {
                videoHeaderHolder.author.setText("" + item.getScreen_name());
            }else {
                videoHeaderHolder.author.setText("其他");
            }

            // The disclaimer block is hidden when the text is null or empty.
            if (item.getDisclaimer() != null && !item.getDisclaimer().equals("")) {
                videoHeaderHolder.disclaimerContainer.setVisibility(View.VISIBLE);
                videoHeaderHolder.disclaimer.setText(item.getDisclaimer());
            } else {
                videoHeaderHolder.disclaimerContainer.setVisibility(View.GONE);
            }


            // 时间
            videoHeaderHolder.time.setText("" + item.getShorttime());

            String avatarUrl = item.getScreen_img();
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(context)
                        .load(avatarUrl)
                        .asBitmap()
                        .placeholder(R.drawable.ico_user_header_default) // 加载图片时候显示的图片
                        .error(R.drawable.ico_user_header_default) // 失败显示的图片
                        .into(new BitmapTarget(videoHeaderHolder.avatar) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                headerViewHolder.avatar.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }

            //金币
            if (item.getShareProfit() > 80) {
                videoHeaderHolder.shareProfitView.setVisibility(View.VISIBLE);
            }else {
                videoHeaderHolder.shareProfitView.setVisibility(View.GONE);
            }

            // 分享赚钱
            videoHeaderHolder.shareIncentive.setText(item.getIncentive_share());

            // 分享描述
            videoHeaderHolder.shareMsg.setText(item.getShare_msg());

            // 分享按钮
            videoHeaderHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
            videoHeaderHolder.shareButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            // 设置播放视频
            WebSettings webSettings = headerViewHolder.webView.getSettings();
            // This setter exists only from API 17. Turning the gesture rule off lets the injected
            // script start playback without a tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setGeolocationEnabled(true);
            // mActivity must be set before a header binds, because it is used here and in the
            // callbacks below.
            webSettings.setGeolocationDatabasePath(mActivity.getFilesDir().getPath());
            webSettings.setSupportZoom(true);
            webSettings.setSaveFormData(false);
            webSettings.setSavePassword(false);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Mixed content mode exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // loadUrl only starts the load. The client set next on the same thread is in place
            // before page callbacks arrive.
            headerViewHolder.webView.loadUrl(videoUrl);
            headerViewHolder.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(final WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Waits 500 ms after the page finishes, then plays the first video element if
                    // one exists.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String js = "javascript:";
                            String videoJs = "var video = document.getElementsByTagName('video')[0];";
                            js = js + videoJs;

                            js = js + "if (video != undefined) {";

                            String playVideoJS = "video.play();";
                            js = js + playVideoJS;

                            js = js + "}";

                            view.loadUrl(js);

                            ((H2NativeVideoActivity)mActivity).startVideo();
                        }
                    }, 500);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Dial and SMS links go to the system. Other links go to openUrl, and
                    // returning false lets the WebView load the URL itself.
                    if (url.startsWith("tel:") || url.startsWith("sms:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(intent);
                        return true;
                    } else if (openUrl(mActivity, url)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });


            // Exposed so resumeVideo and stopVideo can run script in the header page.
            videoWebView = headerViewHolder.webView;
        }
    }

    public void checkVideoHeader() {
        try {
            VideoHeaderHolder header = this.headerViewHolder;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }



    public void updateItem(int position, Object data) {
        // Positions at or past the end are ignored without notifying.
        if (list != null && list.size() > position) {
            list.set(position, data);
            notifyItemChanged(position);
        }
    }

    public void addAdToBanner(Object data) {
        Logger.infoWithTag("spsp", "addADDataLun");
        // The banner bean is expected at index 1. Lists with two or fewer rows are left unchanged.
        if (list != null && list.size() > 2) {
            BannnerBean bannner = (BannnerBean) list.get(1);
            List<Object> ads = bannner.getAdList();
            // A banner without an ad list gets a new one, so the first ad can be stored.
            if (ads == null) {
                ads = new ArrayList<>();
            }
            ads.add(data);
            bannner.setAdList(ads);
            // Only the banner row is rebound.
            notifyItemChanged(1);
        }
    }

    // 装饰标题
    private void decorateTitleView(TextView textView) {
    }


    /**
     * 领取红包，NoButtonRewardActivity，恭喜获得红包接口
     *
     * @param position 位置
     */
    private void claimRedPacket(int position, String type) {
        notifyItemRemoved(position);
        if (position != list.size()) {
            notifyItemRangeChanged(position, list.size() - position);
            list.remove(position);
        }
        RedPackageApi.requestRedPackageCount(type, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess10(HotSeeRedPackageResponse obj) {
                // With an attached ad, the reward screen opens with the ad and profit. Without
                // one, only the reward dialog shows.
                if (obj.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", obj.getAdvert());
                    bundle.putString("profit", obj.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, because
                    // there is no calling activity task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    DialogReadReward.instance().showReward("" + obj.getProfit(), "", "", "", 16, 2, 2000L);
                }

            }
        });
    }


    /**
     * Returns true when the URL was handed off and false when the caller should handle it. Empty
     * URLs return false.
     */
    public boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // The "http" prefix also matches https. Both open in the in-app web page.
        if (url.startsWith("http") || url.startsWith("https")) {
            ActivityNavigator.getInstance().openDoWebView(mActivity, url);
            return true;
        } else {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because the given context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is started only if at least one activity resolves it. Otherwise, or
                // if parsing or starting throws, the result is false.
                List<ResolveInfo> activityList = context.getPackageManager().queryIntentActivities(intent, 0);
                //能处理该intent
                if (null != activityList && !activityList.isEmpty()) {
                    context.startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                //不能处理该intent
                return false;
            }
        }

    }


    public void resumeVideo() {
        if(videoWebView != null) {
            // Runs a script on the first video element of the header page, and does nothing if
            // there is none.
            String js = "javascript:";
            String videoJs = "var video = document.getElementsByTagName('video')[0];";
            js = js + videoJs;

            js = js + "if (video != undefined) {";

            String playVideoJS = "video.pause();";
            js = js + playVideoJS;

            js = js + "}";

            videoWebView.loadUrl(js);
        }
    }

    public void stopVideo() {
        if(videoWebView != null) {
            // Does nothing until a header has bound and set videoWebView.
            String js = "javascript:";
            String videoJs = "var video = document.getElementsByTagName('video')[0];";
            js = js + videoJs;

            js = js + "if (video != undefined) {";

            String playVideoJS = "video.stop();";
            js = js + playVideoJS;

            js = js + "}";

            videoWebView.loadUrl(js);
        }
    }

}
