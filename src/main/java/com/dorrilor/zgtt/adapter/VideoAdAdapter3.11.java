package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.ald;
import com.bytedance.bdtracker.alj;
import com.bytedance.bdtracker.alk;
import com.bytedance.bdtracker.alp;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.yi;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.activity.V2MiniNativeVideoActivity;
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
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter over a mixed List<Object>. Each bind method casts the item at its position to one
 * concrete type and the holder to one holder class, so item types and holder types must stay
 * paired or the cast throws ClassCastException.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> list;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    private AdActionListener listener;
    private ame adCallback;


    /**
     * The most recently bound header holder. The delayed auto-start, the avatar callback and
     * releaseVideoPlayer all act on this field, not on the holder passed to bindHeader.
     */
    private alp headerViewHolder;


    private IJkdCustomMediaController mediaController;
    private Timer timer;
    private TimerTask refreshTask;




    /**
     * Attaches the item's KS feed view into aYm. When that exact view is already the first child,
     * nothing runs, so the mask visibility and its listener keep whatever the previous bind set.
     */
    private void bindKsFeedAd(final RecyclerView.ViewHolder holder, final int position) {
        KsFeedAd ksFeedAd = ((auh) list.get(position)).Fm();
        aiw ksAdHolder = (aiw) holder;

        if (ksAdHolder.aYm.getChildCount() > 0
                && ksAdHolder.aYm.getChildAt(0) == ksFeedAd) {
        }else {
            if (ksAdHolder.aYm.getChildCount() > 0) {
                ksAdHolder.aYm.removeAllViews();
            }

            // A View can have only one parent. addView throws IllegalStateException if the feed
            // view is still attached to a recycled container, so it is detached first.
            if (ksFeedAd.getFeedView(context).getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) ksFeedAd.getFeedView(context).getParent();
                viewGroup.removeView(ksFeedAd.getFeedView(context));
            }
            ksAdHolder.aYm.addView(ksFeedAd.getFeedView(context));

            int adClickCountKS_MB = MyApplication.getADClickCountKS_MB();
            // The mask appears only when the count is strictly above the maximum. With a maximum
            // of 3, the mask shows at a count of 4, not 3.
            if (adClickCountKS_MB > CommonUtils.getMaxClickAdNum()) {
                ksAdHolder.adMaskView.setVisibility(View.VISIBLE);
            } else {
                ksAdHolder.adMaskView.setVisibility(View.GONE);
            }

            // While visible, the mask takes the taps meant for the ad. Each tap raises the stored
            // count by one and shows a notice instead.
            ksAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any failure while building or showing the dialog is only printed, so a tap
                    // can never crash the list.
                    try {
                        MyApplication.setAdClickCountKS_MB(MyApplication.getADClickCountKS_MB() + 1);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    /**
     * Unlike the KS path, the mask visibility here is refreshed on every bind. The view is only
     * re-attached when it is not already the first child.
     */
    private void bindGdtExpressFeedAd(final RecyclerView.ViewHolder holder, final int position) {
        NativeExpressADView adView = ((auf) list.get(position)).Fl();

        int adClickCountGDT_MB = MyApplication.getAdClickCountGDT_MB();
        if (adClickCountGDT_MB > CommonUtils.getMaxClickAdNum()) {
            Logger.infoWithTag("TAG", "广点通模板::" + adClickCountGDT_MB + ", 点击够了");
            ((aio)holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG", "广点通模板::" + adClickCountGDT_MB + ", 点击不够");
            ((aio)holder).adMaskView.setVisibility(View.GONE);
        }

        aio expressAdHolder = (aio) holder;
        if (expressAdHolder.aYm.getChildCount() > 0
                && expressAdHolder.aYm.getChildAt(0) == adView) {
        } else {

            if (expressAdHolder.aYm.getChildCount() > 0) {
                expressAdHolder.aYm.removeAllViews();
            }

            // Detach from any old parent before addView, which otherwise throws
            // IllegalStateException.
            if (adView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) adView.getParent();
                viewGroup.removeView(adView);
            }

            expressAdHolder.aYm.addView(adView);
            // render() runs only when the view is freshly attached, not when a rebind finds it
            // already in place.
            adView.render();

            expressAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    private void bindRelateVideo(final RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.RelateBean bean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
        if (bean == null || holder == null || !(holder instanceof alj)) {
            return;
        }

        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        String title = "" + bean.getArt_title();
        String author = "" + bean.getScreen_name();
        String playCount = CommonUtils.formatPlayCount("" + bean.getViews()) + "阅读";
        String duration = "" + bean.getShorttime();
        String coverPic;

        ((alj)holder).bcW.setText(duration);

        coverPic = "";
        // Art_title_pic holds a JSON array of URLs, and only the first is used. A parse failure or
        // an empty array leaves coverPic empty.
        try {
            Gson gson = new Gson();
            String[] urls = gson.fromJson(bean.getArt_title_pic(), String[].class);
            if (urls != null && urls.length > 0) {
                coverPic = urls[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.bumptech.glide.i.W(context).aF(coverPic)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(((alj)holder).bcV);

        bindTitleView(((alj)holder).bcR);
        ((alj)holder).bcR.setText(title);
        ((alj)holder).bcU.setText(playCount);
        ((alj)holder).bcT.setText(author);

        ((alj)holder).bcQ.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    // The click forwards the position captured at bind time. It stays correct only
                    // if later rows are rebound after removals.
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });
    }

    private void bindRedPackage(final RecyclerView.ViewHolder holder, final int position) {
        final HotSeeListRedPackageEntity redPackage = (HotSeeListRedPackageEntity) list.get(position);
        // Loaded with the application context, so the request is not tied to this adapter's
        // context.
        com.bumptech.glide.a<String, Bitmap> bitmapTypeRequest = com.bumptech.glide.i
                .W(MyApplication.getSingleton())
                .aF(redPackage.getPic())
                .iB()
                .aE(R.drawable.ico_image_load_default);
        bitmapTypeRequest.c(((akf)holder).baE);
        ((akf)holder).baF.setText(redPackage.getTitle());
        ((akf)holder).baG.setText("领取");
        // Tapping anywhere on the row claims the packet and removes the row.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                claimRedPacket(position, redPackage.getContent_type());
            }
        });
    }

    private void bindFooter(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof alk) {
            ((alk)holder).bcX.setVisibility(View.VISIBLE);
        }
    }

    private void bindComment(final RecyclerView.ViewHolder holder, final int position) {
        // A null item, or a holder that is not ald, is skipped without binding.
        final NativeVideoCommentListResponseEntity.CommentsBean comment = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
        if (comment == null || holder == null || !(holder instanceof ald)) {
            return;
        }

        final ald commentHolder = (ald) holder;

        com.bumptech.glide.i.W(context).aF("" + comment.getUpic()).iB()
                .aE(R.drawable.ico_user_header_default)
                .aF(R.drawable.ico_user_header_default)
                .a(new yi(commentHolder.bcn) {
                    @Override
                    protected void r(Bitmap roundedBitmap) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), roundedBitmap);
                        circularBitmapDrawable.setCircular(true);
                        commentHolder.bcn.setImageDrawable(circularBitmapDrawable);
                    }
                });

        commentHolder.aRm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(comment.getArticleid()), String.valueOf(comment.getPid()), "comment");
            }
        });

        commentHolder.bco.setText("" + comment.getUname());
        commentHolder.bcp.setText("" + comment.getAllcomment());
        // The text is set and then hidden, so bcp is never shown here.
        commentHolder.bcp.setVisibility(View.GONE);
        // A count of zero or below shows the plain label instead of a number.
        if(comment.getAllup() > 0) {
            commentHolder.bcs.setText("" + comment.getAllup());
        } else {
            commentHolder.bcs.setText("赞");
        }

        // Zero means not liked. Any other value gets the liked icon and colour.
        if (comment.getIsCommentUp() == 0) {//0未赞
            commentHolder.bcr.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            commentHolder.bcr.setImageResource(R.drawable.ico_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#EE6F43"));
        }

        commentHolder.aRi.setText("" + comment.getUsertype());
        commentHolder.aRj.setText("" + comment.getTimeago());
        commentHolder.bct.setText("" + comment.getContent());

        if (comment.getChildComment() != null && comment.getChildComment().size() > 0) {
            commentHolder.bcu.setVisibility(View.VISIBLE);
            commentHolder.bcv.setLayoutManager(new LinearLayoutManager(context));
            // A new reply adapter is built on every bind.
            VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, comment.getChildComment());
            commentHolder.bcv.setAdapter(replyAdapter);
        } else {
            commentHolder.bcu.setVisibility(View.GONE);
        }

        commentHolder.aRh.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.bcn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });
        commentHolder.bco.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.bct.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        // Reads the item again at click time, not the captured comment, so a changed isPraise at
        // that index is respected. Already-praised comments do nothing.
        commentHolder.bcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((NativeVideoCommentListResponseEntity.CommentsBean) list.get(position)).isPraise()) {
                    if (adCallback != null) {
                        adCallback.onRecyclerViewClick(v, position);
                    }
                }
            }
        });
    }

    /**
     * Binds the video header and schedules auto-play. Only the last header bound is tracked in
     * headerViewHolder.
     */
    private void bindHeader(RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.ArtinfoBean bean = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (bean == null || holder == null || !(holder instanceof alp)) {
            return;
        }

        final alp headerViewHolder = (alp) holder;
        this.headerViewHolder = headerViewHolder;

        Logger.infoWithTag("V2VideoAdapter", "onBindViewHolder [" + this.headerViewHolder.bdc.hashCode() + "] position=" +position);
        String taskPrice = bean.getIncentive_share();
        String videoShareMsg = bean.getShare_msg();

        String url = "" + bean.getVideo_url();
        String profileUrl = "";
        String videoTitle = "" + bean.getArt_title();


        Gson gson = new Gson();
        // No catch here, unlike bindRelateVideo. A malformed Art_title_pic throws out of this
        // method.
        String[] urls = gson.fromJson(bean.getArt_title_pic(), String[].class);
        if (urls != null && urls.length > 0) {
            profileUrl = urls[0];
        }

        Logger.infoWithTag("V2VideoAdapter", "addVideoHeaderLayout: 视频播放地址 url = " + url);
        headerViewHolder.bav.setText(videoTitle);

        if (!TextUtils.isEmpty(bean.getScreen_name())) {
            headerViewHolder.baw.setText("" + bean.getScreen_name());
        } else {
            headerViewHolder.baw.setText("其他");
        }

        // Both a null and an empty disclaimer hide the block.
        if (bean.getDisclaimer() != null) {
            if (!bean.getDisclaimer().equals("")) {
                headerViewHolder.bat.setVisibility(View.VISIBLE);
                headerViewHolder.bax.setText(bean.getDisclaimer());
            } else {
                headerViewHolder.bat.setVisibility(View.GONE);
            }
        } else {
            headerViewHolder.bat.setVisibility(View.GONE);
        }
        headerViewHolder.baz.setText("" + bean.getShorttime());

        String screen_img = bean.getScreen_img();
        if (!TextUtils.isEmpty(screen_img)) {
            com.bumptech.glide.i.W(context).aF(screen_img).iB()
                    .aE(R.drawable.ico_user_header_default)
                    .aF(R.drawable.ico_user_header_default)
                    .a(new yi(headerViewHolder.aYM) {
                        @Override
                        protected void r(Bitmap roundedBitmap) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), roundedBitmap);
                            circularBitmapDrawable.setCircular(true);
                            VideoAdAdapter3.this.headerViewHolder.aYM.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        // Strictly above 80; a value of exactly 80 hides it.
        if (bean.getShareProfit() > 80) {
            headerViewHolder.baA.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.baA.setVisibility(View.GONE);
        }

        headerViewHolder.bay.setText(taskPrice);
        headerViewHolder.baB.setText(videoShareMsg);

        headerViewHolder.baD.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });
        // Hidden, but it still gets a listener, so showing it later needs no rebind.
        headerViewHolder.baC.setVisibility(View.GONE);
        headerViewHolder.baC.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        headerViewHolder.bdc.setCustomUp(url, 1, 1, videoTitle, mediaController);
        // Records which row this player belongs to.
        headerViewHolder.bdc.positionInList = position;

        com.bumptech.glide.i.W(MyApplication.getAppContext())
                .aF(profileUrl)
                .c(headerViewHolder.bdc.thumbImageView);

        headerViewHolder.bdc.backButton.setVisibility(View.VISIBLE);
        headerViewHolder.bdc.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && context instanceof V2MiniNativeVideoActivity) {
                    ((V2MiniNativeVideoActivity) context).handleBackPress();
                }
            }
        });

        // Auto-start the header video unless it is already playing or has finished.
        headerViewHolder.bdc.postDelayed(new Runnable() {
            // Runs 500 ms after binding. A current state of 6 skips. Any state other than 3 or 6
            // clicks start. With no current player, start is always clicked.
            @Override
            public void run() {
                try {
                    if (cn.jzvd.h.hl() != null) {
                        Logger.infoWithTag("V2VideoAdapter", "run: 当前播放状态 -> " + cn.jzvd.h.hl().currentState);
                        boolean playing = cn.jzvd.h.hl().currentState == 3;
                        boolean autoComplete = cn.jzvd.h.hl().currentState == 6;
                        if (autoComplete) {
                            Logger.infoWithTag("V2VideoAdapter", "run: 播放完成了 不需要在播了");
                        } else if (!playing) {
                            VideoAdAdapter3.this.headerViewHolder.bdc.startButton.performClick();
                        }
                    } else {
                        VideoAdAdapter3.this.headerViewHolder.bdc.startButton.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Releases only the last bound header player. Errors are printed and swallowed.
     */
    public void releaseVideoPlayer() {
        try {
            if (headerViewHolder != null && headerViewHolder.bdc != null){
                Logger.infoWithTag("V2VideoAdapter", "releaseVideoPlayer: 播放器可以释放");
                headerViewHolder.bdc.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Positions at or past the end are ignored. Only the upper bound is checked.
     */
    public void replaceItem(int position, Object data) {
        if (list != null && list.size() > position) {
            list.set(position, data);
            notifyItemChanged(position);
        }
    }

    /**
     * Needs at least 3 items, and the item at index 1 must be a BannnerBean. The ad is appended to
     * its list, which is created on first use, and then row 1 is rebound.
     */
    public void addAdData(Object baiduFullScreenVideoAd) {
        Logger.infoWithTag("spsp", "addADDataLun");
        if (list == null || list.size() <= 2) {
            return;
        }
        BannnerBean obj = (BannnerBean) list.get(1);
        List<Object> adList = obj.getAdList();
        if (adList == null) {
            adList = new ArrayList<Object>();
        }
        adList.add(baiduFullScreenVideoAd);
        obj.setAdList(adList);
        notifyItemChanged(1);
    }

    /**
     * Removes the row and then asks the server for the packet. The removal is not undone if the
     * request fails.
     */
    private void claimRedPacket(final int position, String contentType) {
        notifyItemRemoved(position);
        // The size is read before the remove. With 10 items and position 3, rows 3 through 9 (7
        // rows) are rebound so their captured positions shift down by one. When position equals
        // the size, the list is left unchanged.
        if (position != list.size()) {
            notifyItemRangeChanged(position, list.size() - position);
            list.remove(position);
        }
        RedPackageApi.requestRedPackageCount(contentType, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse result) {
                if (result.getAdvert() != null) {
                    Bundle rewardBundle = new Bundle();
                    rewardBundle.putSerializable("rewardADBean", result.getAdvert());
                    rewardBundle.putString("profit", result.getProfit());
                    rewardBundle.putString("awardDes", "领取红包成功");
                    // Started from the application context, which is not an Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", rewardBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    DialogReadReward.instance().showReward("" + result.getProfit(), "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String errorCode) {

            }
        });
    }

    public void setListener(AdActionListener listener) {
        this.listener = listener;
    }

    public interface AdActionListener {
        void onAdItemClick(int position, int itemCount, String slotId, String adId, int adType);
    }

    /**
     * Does nothing unless both are set. A cancelled java.util.Timer cannot schedule again, so a
     * new Timer is needed to restart refreshing.
     */
    public void cancelRefreshTask() {
        if (timer != null && refreshTask != null) {
            refreshTask.cancel();
            timer.cancel();
        }
    }

    private void bindTitleView(TextView view) {}

}
