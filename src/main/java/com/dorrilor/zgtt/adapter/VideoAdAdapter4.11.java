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
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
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
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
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
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Items of different kinds share one Object list. Each bind method casts the item at its position,
 * so the item's type must match the holder chosen for that position.
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IJkdCustomMediaController mediaController;
    private List<Object> list;
    private Context context;
    private ame itemClickListener;
    private alp headerHolder;

    private void bindGdtAd(final RecyclerView.ViewHolder holder, int position) {
        NativeExpressADView expressView = ((auf) list.get(position)).Fl();
            int clickCount = MyApplication.getAdClickCountGDT_MB(); // 广点通点击次数
            // The click count is global in MyApplication, not per item. Once it is strictly above
            // the maximum, the mask covers the ad. At exactly the maximum the ad stays clickable.
            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                Logger.infoWithTag("TAG", "广点通模板::" + clickCount + ", 点击够了");
                ((aio) holder).adMaskView.setVisibility(View.VISIBLE);
            } else {
                Logger.infoWithTag("TAG", "广点通模板::" + clickCount + ", 点击不够");
                ((aio) holder).adMaskView.setVisibility(View.GONE);
            }
            aio adHolder = (aio) holder;
            // Re-attach only when this ad view is not already the first child, so rebinding the
            // same item does not re-render it. A View can have only one parent, so it is detached
            // from any earlier container before addView.
            if (!(adHolder.aYm.getChildCount() > 0 && adHolder.aYm.getChildAt(0) == expressView)) {
                if (expressView.getParent() != null)
                    ((ViewGroup) expressView.getParent()).removeView(expressView);
                if (adHolder.aYm.getChildCount() > 0)
                    adHolder.aYm.removeAllViews();
                adHolder.aYm.addView(expressView);
                expressView.render();
                // The mask listener is set only on this attach path. A rebind with the same view
                // keeps the listener from the earlier bind.
                adHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping the mask still raises the global count and only shows the
                            // notice. The ad itself never gets the click.
                            MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                            AlertDialog.Builder tipDialog = new AlertDialog.Builder(context);
                            tipDialog.setTitle("提示");
                            tipDialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            tipDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            tipDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }

    }

    private void bindKsFeedAd(final RecyclerView.ViewHolder holder, int position) {

        auh feedAdItem = (auh) list.get(position);
        View feedView = feedAdItem.Fm().getFeedView(context);
            aiw adHolder = (aiw) holder;
            if (!(adHolder.aYm.getChildCount() > 0 && adHolder.aYm.getChildAt(0) == feedView)) {
                if (feedView.getParent() != null)
                    ((ViewGroup) feedView.getParent()).removeView(feedView);
                if (adHolder.aYm.getChildCount() > 0)
                    adHolder.aYm.removeAllViews();
                adHolder.aYm.addView(feedView);
                // A one-element array lets the click listener change the count it captured. It
                // starts from the value read at bind time and is not re-read on click, so a
                // snapshot of 5 clicked twice writes 6, then 7.
                final int clickCount[] = {MyApplication.getADClickCountKS_MB()};
                Logger.infoWithTag("TAG", "adapter快手：：clickCount = " + clickCount[0]);
                // Mask visibility is worked out only when the feed view is attached. A rebind that
                // reuses the same feed view keeps the earlier visibility.
                if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                    adHolder.adMaskView.setVisibility(View.VISIBLE);
                } else {
                    adHolder.adMaskView.setVisibility(View.GONE);
                }
                adHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            clickCount[0] = clickCount[0] + 1;
                            MyApplication.setAdClickCountKS_MB(clickCount[0]);
                            AlertDialog.Builder tipDialog = new AlertDialog.Builder(context);
                            tipDialog.setTitle("提示");
                            tipDialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            tipDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            tipDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }
    private void bindRelateItem(RecyclerView.ViewHolder holder, final int position) {
            // The cast runs before the checks below, so the item must already be a RelateBean. The
            // checks only cover a null item and a holder of the wrong type.
            final NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
            if (relateBean == null || holder == null || !(holder instanceof alj)) {
                return;
            }
            // Concatenating with "" turns a null field into the text "null" rather than throwing.
            String title = "" + relateBean.getArt_title();
            String source = "" + relateBean.getScreen_name();
            String lookNum = CommonUtils.formatPlayCount("" + relateBean.getViews());
            lookNum += "阅读";
            String time = "" + relateBean.getShorttime();
            alj relateVideoHolder = (alj) holder;
            relateVideoHolder.bcW.setText(time);
            String defaultFixesedPic = "";
            // art_title_pic holds a JSON array of picture URLs, and only the first one is used. A
            // parse error or an empty array leaves the path empty, and the row is still bound.
            try {
                Gson gson = new Gson();
                String[] fixedPicArray = gson.fromJson(relateBean.getArt_title_pic(), String[].class);
                if (fixedPicArray != null && fixedPicArray.length > 0) {
                    defaultFixesedPic = fixedPicArray[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Glide.with(context)
                    .load(defaultFixesedPic)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(relateVideoHolder.bcV);
            setupTextView(relateVideoHolder.bcR);
            relateVideoHolder.bcR.setText(title);
            relateVideoHolder.bcU.setText(lookNum);
            relateVideoHolder.bcT.setText(source);

            relateVideoHolder.bcQ.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
    }

    private void bindRedPacketItem(RecyclerView.ViewHolder holder, final int position) {
        final HotSeeListRedPackageEntity entity = (HotSeeListRedPackageEntity) list.get(position);
        // The application context ties this load to the app rather than to the hosting screen.
        BitmapRequestBuilder<String, Bitmap> thumbnailRequest = Glide.with(MyApplication.getSingleton()).load(entity.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default);
        thumbnailRequest.into(((akf) holder).baE);
        ((akf) holder).baF.setText(entity.getTitle());
        ((akf) holder).baG.setText("领取");
        ((akf) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Uses the position captured at bind time, not the holder's current position.
                receiveRedPacket(position, entity.getContent_type());
            }
        });
    }

    private void showItemMark(RecyclerView.ViewHolder holder, int position) {
        // Only holders of type alk have the mark. Any other holder is left unchanged.
        if (holder instanceof alk) {
            ((alk) holder).bcX.setVisibility(View.VISIBLE);
        }
    }

    private void bindCommentItem(RecyclerView.ViewHolder holder, final int position) {
        final NativeVideoCommentListResponseEntity.CommentsBean bean = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
        if (bean == null || holder == null || !(holder instanceof ald))
            return;
        final ald commentHolder = (ald) holder;
        Glide.with(context)
                .load("" + bean.getUpic())
                .asBitmap()
                .placeholder(R.drawable.ico_user_header_default)
                .error(R.drawable.ico_user_header_default)
                .into(new yi(commentHolder.bcn) {
                    @Override
                    protected void r(Bitmap resource) {   //圆形头像
                        // Turns the loaded bitmap into a circle before showing it as the avatar.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        commentHolder.bcn.setImageDrawable(drawable);
                    }
                });
        commentHolder.aRm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(bean.getArticleid()), String.valueOf(bean.getPid()), "comment");
            }
        });
        commentHolder.bco.setText("" + bean.getUname());
        commentHolder.bcp.setText("" + bean.getAllcomment());
        // The text is set and then hidden, so the reply count is never visible.
        commentHolder.bcp.setVisibility(View.GONE);
        // Zero or a negative count shows the word 赞 instead of a number.
        if (bean.getAllup() > 0) {
            commentHolder.bcs.setText("" + bean.getAllup());
        } else {
            commentHolder.bcs.setText("赞");
        }
        if (bean.getIsCommentUp() == 0) { //0是未点赞
            commentHolder.bcr.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            commentHolder.bcr.setImageResource(R.drawable.ico_dianzan);
            commentHolder.bcs.setTextColor(Color.parseColor("#EE6F43"));
        }
        commentHolder.aRi.setText("" + bean.getUsertype());
        commentHolder.aRj.setText("" + bean.getTimeago());
        commentHolder.bct.setText("" + bean.getContent());

        //回复评论布局
        if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
            commentHolder.bcu.setVisibility(View.VISIBLE);
            commentHolder.bcv.setLayoutManager(new LinearLayoutManager(context));
            VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, bean.getChildComment());
            commentHolder.bcv.setAdapter(replyAdapter);
        } else {
            commentHolder.bcu.setVisibility(View.GONE);
        }


        commentHolder.aRh.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.bcn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.bco.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.bct.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.bcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at this position when clicked, not the bean captured at bind
                // time. A praise state changed after binding still blocks a second praise.
                if (!((NativeVideoCommentListResponseEntity.CommentsBean) list.get(position)).isPraise()) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            }
        });

    }

    private void bindVideoHeader(RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (artinfoBean == null || holder == null || !(holder instanceof alp))
            return;
        alp videoHolder = (alp) holder;
        // Only the most recently bound header is kept. releaseVideoPlayer releases just this one.
        headerHolder = videoHolder;
        Logger.infoWithTag("V2VideoAdapter","onBindViewHolder [" + headerHolder.bdc.hashCode() + "] position=" + position);
        final String url = "" + artinfoBean.getVideo_url();
        String title = "" + artinfoBean.getArt_title();
        String defaultFixesedPic = "";
        Gson gson = new Gson();
        // This parse is not wrapped in try, so a malformed art_title_pic JSON string throws out of
        // this method. An empty or null array keeps the thumbnail path empty.
        String[] fixedPicArray = gson.fromJson(artinfoBean.getArt_title_pic(), String[].class);
        if (fixedPicArray != null && fixedPicArray.length > 0) {
            defaultFixesedPic = fixedPicArray[0];
        }
        Logger.infoWithTag("V2VideoAdapter","addVideoHeaderLayout: 视频播放地址 url = " + url);
        headerHolder.bav.setText(title);
        if (!TextUtils.isEmpty(artinfoBean.getScreen_name())) {
            headerHolder.baw.setText("" + artinfoBean.getScreen_name());
        } else {
            headerHolder.baw.setText("其他");
        }
        // The disclaimer block shows only for a non-null, non-empty disclaimer. Both other cases
        // hide it.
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

        // 头像地址
        String screen_img = artinfoBean.getScreen_img();
        // An empty avatar URL loads nothing. A recycled holder then keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(screen_img)) {
            Glide.with(context)
                    .load(screen_img)
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new yi(headerHolder.aYM) {
                        @Override
                        protected void r(Bitmap resource) {   //圆形头像
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCircular(true);
                            headerHolder.aYM.setImageDrawable(drawable);
                        }
                    });
        }

        // The badge appears only when shareProfit is strictly above 80. At exactly 80 it is
        // hidden.
        if (artinfoBean.getShareProfit() > 80) {
            headerHolder.baA.setVisibility(View.VISIBLE);
        } else {
            headerHolder.baA.setVisibility(View.GONE);
        }

        headerHolder.bay.setText(artinfoBean.getIncentive_share());
        headerHolder.baB.setText(artinfoBean.getShare_msg());
        videoHolder.baD.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });

        videoHolder.baC.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });


        headerHolder.bdc.setCustomUp(url, 1, 1, title, mediaController);
        // Records which list position the player belongs to.
        headerHolder.bdc.positionInList = position;

        Glide.with(MyApplication.getAppContext())
                .load(defaultFixesedPic)
                .into(headerHolder.bdc.thumbImageView);
        headerHolder.bdc.backButton.setVisibility(View.VISIBLE);
        headerHolder.bdc.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is handled only when the adapter's context is a V2NativeVideoActivity.
                // Otherwise the button does nothing.
                if (context != null && context instanceof V2NativeVideoActivity) {
                    ((V2NativeVideoActivity) context).handleBack();
                }
            }
        });
        // After 500 ms the player is started by clicking its start button. This is skipped when
        // currentState is 3 or 6. When hl() returns null the button is always clicked. Any
        // exception is swallowed.
        headerHolder.bdc.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cn.jzvd.h.hl() != null) {
                        Logger.infoWithTag("V2VideoAdapter", "run: 当前播放状态 -> " + cn.jzvd.h.hl().currentState);

                        boolean isPlaying = false;
                        if (cn.jzvd.h.hl().currentState == 3) {
                            isPlaying = true;
                        }

                        boolean isPlayAndCompleted = false;
                        if (cn.jzvd.h.hl().currentState == 6) {
                            isPlayAndCompleted = true;
                        }
                        if (isPlayAndCompleted) {
                            Logger.infoWithTag("V2VideoAdapter", "run: 播放完成了 不需要在播了");
                        } else if (!isPlaying) {
                            headerHolder.bdc.startButton.performClick();
                        }

                    } else {
                        headerHolder.bdc.startButton.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500L);

    }
    /**
     * Does nothing when no header has been bound. Errors from release are swallowed.
     */
    public void releaseVideoPlayer() {
        try {
            if (headerHolder != null) {
                if (headerHolder.bdc != null) {
                    Logger.infoWithTag("V2VideoAdapter", "releaseVideoPlayer: 播放器可以释放");
                    headerHolder.bdc.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void replaceItem(int pos, Object object) {
        // Only the upper bound is checked, so pos must not be negative.
        if (list != null && list.size() > pos) {
            list.set(pos, object);
            notifyItemChanged(pos);
        }
    }

    public void addAdData(Object object) {
        Logger.infoWithTag("spsp", "addADDataLun");

        // Needs more than 2 items, and index 1 must be a BannnerBean, or the cast throws. With 2
        // or fewer items the ad is dropped without notice.
        if (list != null && list.size() > 2) {
            BannnerBean bannnerBean = (BannnerBean) list.get(1);
            List<Object> adList = bannnerBean.getAdList();
            if (adList == null) {
                adList = new ArrayList<>();
            }
            // The ad is appended to the banner's own list, and only row 1 is refreshed.
            adList.add(object);
            bannnerBean.setAdList(adList);
            notifyItemChanged(1);
        }
    }

    private Timer timer;
    private TimerTask bannerTask;

    private void receiveRedPacket(final int position, String content_type) {
        notifyItemRemoved(position);
        if (position != list.size()) {
            notifyItemRangeChanged(position, list.size() - position);
            list.remove(position);
        }

        // The request is sent after the row is handled, whatever the outcome of the removal.
        RedPackageApi.requestRedPackageCount(content_type, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse hotSeeRedPackageResponse) {
                // With an advert, the reward screen gets the advert, the profit and a success text
                // in one bundle. Without one, only the reward dialog is shown. onFailed does
                // nothing.
                if (hotSeeRedPackageResponse.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", hotSeeRedPackageResponse.getAdvert());
                    bundle.putString("profit", hotSeeRedPackageResponse.getProfit());
                    bundle.putString("awardDes", "领取红包成功");

                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);//启动一个新的Activity
                    intent.putExtra("reward_activity_bundle", bundle);
                    // Required because the activity is started from the application context rather
                    // than an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    DialogReadReward.instance().showReward("" + hotSeeRedPackageResponse.getProfit(), "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    public interface AdClickListener {
        void onItemAction(int position, int action, String title, String adID, int itemType);
    }

    private AdClickListener listener;

    public void setActionListener(AdClickListener listener) {
        this.listener = listener;
    }

    public void cancelTimer() {
        // Cancels only when both the timer and its task are set. A cancelled Timer cannot be
        // scheduled again.
        if (timer != null && bannerTask != null) {
            bannerTask.cancel();
            timer.cancel();
        }
    }

    private void setupTextView(TextView tv) {
    }

}
