package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.bytedance.bdtracker.ake;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.yi;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.H2MiniNativeVideoActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;

import java.util.ArrayList;
import java.util.List;

public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Object> list;
    private Activity mActivity;

    private ame itemClickListener;

    /**
     * Binds one comment row. The item at this position must be a CommentsBean. The cast runs
     * before the holder type check, so another item type throws rather than returning.
     */
    private void bindCommentHolder(final RecyclerView.ViewHolder holder, final int position) {

        final NativeVideoCommentListResponseEntity.CommentsBean commentBean = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
        if (commentBean == null || holder == null || !(holder instanceof ald)) {
            return;
        }
        final ald commentHolder = (ald) holder;

        com.bumptech.glide.i.W(context).aF("" + commentBean.getUpic()).iB()
                .aE(R.drawable.ico_user_header_default)
                .aF(R.drawable.ico_user_header_default).a(new yi(commentHolder.bcn) {
            @Override
            protected void r(Bitmap bitmap) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(),
                                bitmap);
                circularBitmapDrawable.setCircular(true);
                commentHolder.bcn.setImageDrawable(circularBitmapDrawable);
            }
        });
        commentHolder.aRm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().openComment(context,
                        String.valueOf(commentBean.getArticleid()),
                        String.valueOf(commentBean.getPid()), "comment");
            }
        });
        commentHolder.bco.setText("" + commentBean.getUname());
        commentHolder.bcp.setText("" + commentBean.getAllcomment());
        commentHolder.bcp.setVisibility(View.GONE);
        //定义是否点赞：0：未点赞 1：已点赞
        //确定点赞的次数
        if (commentBean.getAllup() > 0) {
            commentHolder.bcs.setText("" + commentBean.getAllup());
        } else {
            commentHolder.bcs.setText("赞");
        }
        //根据是否点赞,显示是否高亮显示
        if (commentBean.getIsCommentUp() == 0) {
            commentHolder.bcr.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            commentHolder.bcr.setImageResource(R.drawable.ico_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#EE6F43"));
        }
        commentHolder.aRi.setText("" + commentBean.getUsertype());
        commentHolder.aRj.setText("" + commentBean.getTimeago());
        commentHolder.bct.setText("" + commentBean.getContent());

        // A new reply adapter is created on every bind. A null or empty reply list hides the reply
        // area.
        if (commentBean.getChildComment() != null && commentBean.getChildComment().size() > 0) {

            commentHolder.bcu.setVisibility(View.VISIBLE);
            commentHolder.bcv.setLayoutManager(new LinearLayoutManager(context));
            VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, commentBean.getChildComment());
            commentHolder.bcv.setAdapter(replyAdapter);

        } else {
            commentHolder.bcu.setVisibility(View.GONE);

        }

        // Every clickable part reports the position captured at bind time, so the listener can
        // tell which part was clicked from the view it receives.
        commentHolder.aRh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        commentHolder.bcn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        commentHolder.bco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        commentHolder.bct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.bcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the item again at click time rather than using the bound bean. A click is
                // forwarded only while the comment is not yet praised.
                if (!((NativeVideoCommentListResponseEntity.CommentsBean) list.get(position)).isPraise()) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(view, position);
                    }
                }
            }
        });

    }


    /**
     * Binds the single video header. It keeps the holder and its web view in fields so the video
     * can later be resumed or destroyed from outside.
     */
    private void bindHeaderHolder(final RecyclerView.ViewHolder holder, final int position) {

        final NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (artinfoBean == null || holder == null || !(holder instanceof ake)) {
            return;
        }
        final ake header = (ake) holder;
        headerHolder = header;

        final String videoUrl = "" + artinfoBean.getVideo_url();
        final String title = "" + artinfoBean.getArt_title();
        final String coverImageUrl;
        final String art_title_pic = artinfoBean.getArt_title_pic();
        Gson gson = new Gson();
        // art_title_pic is expected to be a JSON array of strings, for example ["a.jpg","b.jpg"].
        // Only the first entry is taken. A null value gives a null array.
        String pics[] = gson.fromJson(art_title_pic, String[].class);
        if (pics != null && pics.length > 0) {
            coverImageUrl = pics[0];
        }
        Logger.infoWithTag("V2VideoAdapter", "addVideoHeaderLayout: 视频播放地址 url = " + videoUrl);
        headerHolder.bav.setText(title);
        if (!TextUtils.isEmpty(artinfoBean.getScreen_name())) {
            headerHolder.baw.setText("" + artinfoBean.getScreen_name());
        } else {
            headerHolder.baw.setText("其他");
        }
        // A null or empty disclaimer hides the disclaimer block.
        if (artinfoBean.getDisclaimer() != null) {
            if (!artinfoBean.getDisclaimer().equals("")) {
                headerHolder.bat.setVisibility(View.VISIBLE);
                headerHolder.bax.setText(artinfoBean.getDisclaimer());
            } else {
                headerHolder.bat.setVisibility(View.GONE);
            }
        } else {
            headerHolder.bat.setVisibility(View.GONE);
        }

        headerHolder.baz.setText("" + artinfoBean.getShorttime());

        String headurl = artinfoBean.getScreen_img();
        // With an empty avatar URL no load is made, so the image view keeps its previous drawable.
        if (!TextUtils.isEmpty(headurl)) {
            com.bumptech.glide.i.W(context).aF(headurl).iB()
                    .aE(R.drawable.ico_user_header_default)
                    .aF(R.drawable.ico_user_header_default).a(new yi(headerHolder.aYM) {
                @Override
                protected void r(Bitmap bitmap) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(),
                                    bitmap);
                    circularBitmapDrawable.setCircular(true);
                    headerHolder.aYM.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        // The block shows only above 80. A value of exactly 80 hides it.
        if (artinfoBean.getShareProfit() > 80) {

            headerHolder.baA.setVisibility(View.VISIBLE);

        } else {

            headerHolder.baA.setVisibility(View.GONE);

        }
        headerHolder.bay.setText(artinfoBean.getIncentive_share());
        headerHolder.baB.setText(artinfoBean.getShare_msg());

        header.baD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        header.baC.setVisibility(View.GONE);
        header.baC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        WebSettings webSettings = headerHolder.bau.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Allows the injected play() call in onPageFinished to start media without a user tap.
            // The API only exists from level 17, hence the version check.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setJavaScriptEnabled(true);//允许加载javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
        webSettings.setGeolocationEnabled(true);
        // Uses mActivity, so the activity must be set before the header is bound.
        webSettings.setGeolocationDatabasePath(mActivity.getFilesDir().getPath());
        webSettings.setSupportZoom(true);//允许缩放
        webSettings.setSaveFormData(false);//不保存表单数据
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);// 设置不可以访问文件
        webSettings.setBlockNetworkImage(false);// 是否阻止网络图像
        webSettings.setDomStorageEnabled(true);//设置dom存储
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content. The setting exists
            // from level 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        headerHolder.bau.loadUrl(videoUrl);

        headerHolder.bau.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                // Waits 500 ms after the page finishes, then runs script that plays the first
                // video element if the page has one. mActivity must be an
                // H2MiniNativeVideoActivity, or the cast here throws.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //以javascript:开头的调用js函数把视频播放出来
                        String videoIsPlay = "javascript:" +
                                "var video = document.getElementsByTagName('video')[0];";
                        videoIsPlay += "if (video != undefined) {";
                        videoIsPlay += "video.play();";
                        videoIsPlay += "}";
                        view.loadUrl(videoIsPlay);
                        ((H2MiniNativeVideoActivity) mActivity).startVideo();
                    }
                }, 500);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: and sms: links go to the system. Other links go to openExternalUrl.
                // Returning false lets the WebView load the URL itself.
                if (url.startsWith("tel:") || url.startsWith("sms:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mActivity.startActivity(intent);
                    return true;
                } else if (openExternalUrl(mActivity, url)) {
                    return true;
                }

                return false;
            }
        });
        webView = headerHolder.bau;

    }

    private ake headerHolder;

    public void releaseHeaderHolder() {
        try {
            ake header = this.headerHolder;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public BaseWebView webView;

    private void onTextViewBound(TextView textView) {

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty adapter.
        return list == null ? 0 : list.size();
    }

    public void setItem(int position, Object object) {
        // Positions at or past the end are ignored.
        if (list != null && list.size() > position) {
            list.set(position, object);
            notifyItemChanged(position);
        }
    }

    public void addAdToBanner(Object object) {
        Logger.infoWithTag("spsp", "addADDataLun");
        // Needs more than two items, and the item at index 1 must be a BannnerBean. With exactly
        // two items the ad is dropped. With three, it is appended to the ad list of item 1.
        if (list != null && list.size() > 2) {
            BannnerBean bannnerBean = (BannnerBean) list.get(1);
            List<Object> adList = bannnerBean.getAdList();
            if (adList == null) {
                adList = new ArrayList<>();
            }
            adList.add(object);
            bannnerBean.setAdList(adList);
            notifyItemChanged(1);
        }
    }

    private void removeItemAndClaimRedPacket(int position, String channelId) {
        notifyItemRemoved(position);
        if (position != list.size()) {
            notifyItemRangeChanged(position, list.size() - position);
            list.remove(position);
        }
        RedPackageApi.requestRedPackageCount(channelId, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse hotSeeRedPackageResponse) {

                // A reward with an advert opens the reward screen. Otherwise only a short reward
                // dialog is shown. A failed request is ignored.
                if (hotSeeRedPackageResponse.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", hotSeeRedPackageResponse.getAdvert());
                    bundle.putString("profit", hotSeeRedPackageResponse.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);

                } else {
                    DialogReadReward.instance().showReward(hotSeeRedPackageResponse.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    public boolean openExternalUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The "http" prefix also matches "https" links. Such links open in the in-app web page,
        // not an external app.
        if (url.startsWith("http") || url.startsWith("https")) {
            ActivityNavigator.getInstance().openWebPage(mActivity, url);
            return true;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is started only when at least one activity can handle it. Any exception
            // while parsing or starting falls through to false.
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);

            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void resumeVideo() {
        if (webView != null) {
            try {
                // onResume is called through reflection, and any failure is swallowed.
                webView.getClass().getMethod("onResume")
                        .invoke(webView, (Object[]) null);
            } catch (Exception e) {
            }
        }
    }

    public void stopVideo() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            // After destroy this web view cannot load again. Only a new header bind replaces the
            // webView field.
            webView.destroy();
        }
    }
}
