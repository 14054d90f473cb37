package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.akf;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.alj;
import com.bytedance.bdtracker.alk;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.List;

/**
 * 视频详情：相关视频
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ame itemClickListener;
    private Context context;
    /**
     * Holds mixed entry types. Each bind method casts the entry at its position to one type, so
     * the entry must match the holder's view type or the cast throws ClassCastException. Null
     * entries are tolerated only where a bind method checks for them.
     */
    private List<Object> list;//广告数据等对象集合

    /**
     * Binds a three-image GDT entry. It reports one exposure on every bind, so a row that is
     * scrolled away and rebound reports again.
     */
    private void bindGdtAdView(final RecyclerView.ViewHolder holder, final int position) {
        final atw gdtAd = (atw) list.get(position);
        if (gdtAd == null || holder == null) {
            return;
        }

        if (holder instanceof alg) {
            String title = "";
            // A title longer than 5 characters wins, EV() first, then EW(). For example, EV()
            // "abc" with EW() "abcdefgh" gives EW(). If neither is longer than 5, EV() is kept. If
            // EV() is empty, EW() is used, and if that is empty too, the fixed text.
            if (!TextUtils.isEmpty(gdtAd.EV())) {
                if (gdtAd.EV().length() > 5) {
                    title = gdtAd.EV();
                } else {
                    if (!TextUtils.isEmpty(gdtAd.EW())) {
                        if (gdtAd.EW().length() > 5) {
                            title = gdtAd.EW();
                        } else {
                            title = gdtAd.EV();
                        }
                    } else {
                        title = gdtAd.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(gdtAd.EW())) {
                    title = gdtAd.EW();
                } else {
                    title = "大家都在看";
                }
            }
            String imageUrls = gdtAd.EZ();
            String source = "";
            // An empty EW() falls back to the fixed source label; any other value is shown as is.
            if (!gdtAd.EW().equals("")) {
                source += gdtAd.EW();
            } else {
                source = "广点通";
            }

            alg threeImageAdViewHolder = (alg) holder;

            //广告来源
            threeImageAdViewHolder.bcH.setText(source);
            //广点通广告：显示icon
            threeImageAdViewHolder.bcF.setVisibility(View.VISIBLE);
            //广点通广告：隐藏广告label
            threeImageAdViewHolder.bcG.setVisibility(View.GONE);
            //广点通广告：显示广点通icon
            String gdtAdIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtAdIconUrl)) {
                Glide.with(context).load(gdtAdIconUrl).into(threeImageAdViewHolder.bcF);
            }
            onTextViewBound(threeImageAdViewHolder.bcB);
            threeImageAdViewHolder.bcB.setText(title);

            // Only a comma after index 0 counts as a list. "a,b" fills two slots and leaves the
            // third as it was; a split into four or more parts matches no branch, so no image is
            // loaded.
            if (imageUrls.indexOf(",") > 0) {
                String[] images = imageUrls.split(",");
                if (images.length == 3) {
                    Glide.with(context).load(images[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcC);
                    Glide.with(context).load(images[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcD);
                    Glide.with(context).load(images[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcE);
                } else if (images.length == 2) {
                    Glide.with(context).load(images[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcC);
                    Glide.with(context).load(images[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcD);
                } else if (images.length == 1) {
                    Glide.with(context).load(images[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcC);
                }
            } else {
                // With no usable comma, the same URL is loaded into all three slots.
                Glide.with(context).load(imageUrls).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcC);
                Glide.with(context).load(imageUrls).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcD);
                Glide.with(context).load(imageUrls).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.bcE);
            }

            gdtAd.P(threeImageAdViewHolder.bcA);

            //广告汇报
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    gdtAd.ET(),
                    gdtAd.getAppId(),
                    gdtAd.EU(),
                    gdtAd.EV(),
                    gdtAd.EW(),
                    gdtAd.EX(),
                    gdtAd.EY() + "",
                    "广点通",
                    "SDK",
                    gdtAd.EZ(),
                    "");

            //点击事件
            threeImageAdViewHolder.bcA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //广告点击汇报
                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            gdtAd.ET(),
                            gdtAd.getAppId(),
                            gdtAd.EU(),
                            gdtAd.EV(),
                            gdtAd.EW(),
                            gdtAd.EX(),
                            gdtAd.EY() + "",
                            "广点通",
                            "SDK",
                            gdtAd.EZ(),
                            "");

                    //广告点击处理
                    gdtAd.O(((alg) holder).bcA);
                }
            });
        }
    }

    //广点通：单图
    private void bindGdtSingleImage(final RecyclerView.ViewHolder holder, final int position) {
        // Same title, source and reporting rules as the three-image binder, but only one image
        // slot.
        final atw gdtAd = (atw) list.get(position);
        if (gdtAd == null || holder == null) {
            return;
        }

        if (holder instanceof alh) {
            String title = "";
            if (!TextUtils.isEmpty(gdtAd.EV())) {
                if (gdtAd.EV().length() > 5) {
                    title = gdtAd.EV();
                } else {
                    if (!TextUtils.isEmpty(gdtAd.EW())) {
                        if (gdtAd.EW().length() > 5) {
                            title = gdtAd.EW();
                        } else {
                            title = gdtAd.EV();
                        }
                    } else {
                        title = gdtAd.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(gdtAd.EW())) {
                    title = gdtAd.EW();
                } else {
                    title = "大家都在看";
                }
            }

            String imageUrl = gdtAd.EZ();
            // Only the first comma-separated URL is shown; "a,b,c" loads "a".
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }

            String source = "";
            if (!gdtAd.EW().equals("")) {
                source += gdtAd.EW();
            } else {
                source = "广点通";
            }

            alh singleImageAdViewHolder = (alh) holder;

            //广告来源
            singleImageAdViewHolder.bcI.setText(source);
            //广点通广告：显示icon
            singleImageAdViewHolder.bcd.setVisibility(View.VISIBLE);
            //广点通广告：隐藏广告label
            singleImageAdViewHolder.bce.setVisibility(View.GONE);
            //广点通广告：显示广点通icon
            String gdtAdIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtAdIconUrl)) {
                Glide.with(context).load(gdtAdIconUrl).into(singleImageAdViewHolder.bcd);
            }
            onTextViewBound(singleImageAdViewHolder.bcc);
            singleImageAdViewHolder.bcc.setText(title);
            Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(singleImageAdViewHolder.bcj);
            gdtAd.P(singleImageAdViewHolder.bcb);

            //广告汇报
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    gdtAd.ET(),
                    gdtAd.getAppId(),
                    gdtAd.EU(),
                    gdtAd.EV(),
                    gdtAd.EW(),
                    gdtAd.EX(),
                    gdtAd.EY() + "",
                    "广点通",
                    "SDK",
                    gdtAd.EZ(),
                    "");

            //点击事件
            singleImageAdViewHolder.bcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //广告点击汇报
                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            gdtAd.ET(),
                            gdtAd.getAppId(),
                            gdtAd.EU(),
                            gdtAd.EV(),
                            gdtAd.EW(),
                            gdtAd.EX(),
                            gdtAd.EY() + "",
                            "广点通",
                            "SDK",
                            gdtAd.EZ(),
                            "");

                    //广告点击处理
                    gdtAd.O(((alh) holder).bcb);
                }
            });
        }
    }

    /**
     * Entries without a dedicated layout reuse the single-image binding, so the holder must still
     * be an alh.
     */
    private void bindGdtFallback(final RecyclerView.ViewHolder holder, final int position) {
        bindGdtSingleImage(holder, position);
    }

    /**
     * Binds a GDT template view into the holder's container. It renders only when the container
     * does not already show this exact view.
     */
    private void bindGdtExpress(final RecyclerView.ViewHolder holder, final int position) {
        auf gdtExpressAd = (auf) list.get(position);
        final NativeExpressADView views = gdtExpressAd.Fl();
        // Skipping a rebind of the same view avoids rendering again. It also leaves the mask
        // visibility and listener as they were set on the earlier bind.
        if (((aio) holder).aYm.getChildCount() > 0 && ((aio) holder).aYm.getChildAt(0) == views) {
            return;
        }

        if (((aio) holder).aYm.getChildCount() > 0) {
            ((aio) holder).aYm.removeAllViews();
        }

        // A View can have only one parent; addView throws IllegalStateException if the template
        // view is still attached to a recycled row.
        if (views.getParent() != null) {
            ((ViewGroup) views.getParent()).removeView(views);
        }

        ((aio) holder).aYm.addView(views);
        // 重要：调用 render 接口进行渲染
        views.render();

        // The mask appears only once the count is strictly above the limit. With a limit of 3 it
        // shows at a count of 4, not 3.
        int clickCount = MyApplication.getAdClickCountGDT_MB();
        if (clickCount > CommonUtils.getMaxClickAdNum()){
            Logger.infoWithTag("TAG","广点通模板::"+clickCount + ", 点击够了");
            ((aio) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG","广点通模板::"+clickCount+", 点击不够");
            ((aio) holder).adMaskView.setVisibility(View.GONE);
        }

        ((aio) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A tap on the mask covering the ad goes here instead of to the ad. It still
                    // raises the shared GDT count and shows the notice dialog.
                    int clickCount = MyApplication.getAdClickCountGDT_MB();
                    clickCount++;
                    MyApplication.setAdClickCountGDT_MB(clickCount);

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds a KS feed entry, moving its feed view into this holder's container and applying the KS
     * click limit mask.
     */
    private void bindKsFeed(final RecyclerView.ViewHolder holder, final int position) {
        auh ksFeedAdHolder = (auh) list.get(position);
        KsFeedAd ksFeedAd = ksFeedAdHolder.Fm();

        if (((aiw) holder).aYm.getChildCount() > 0 && ((aiw) holder).aYm.getChildAt(0) == ksFeedAd) {
            return;
        }

        if (((aiw) holder).aYm.getChildCount() > 0) {
            ((aiw) holder).aYm.removeAllViews();
        }
        // The feed view is detached from any earlier parent first, for the same single-parent rule
        // as the GDT template view.
        if (ksFeedAd.getFeedView(context).getParent() != null) {
            ((ViewGroup) ksFeedAd.getFeedView(context).getParent()).removeView(ksFeedAd.getFeedView(context));
        }
        ((aiw) holder).aYm.addView(ksFeedAd.getFeedView(context));

        // Uses the KS counter and the same strict "greater than the limit" rule as the GDT
        // template.
        if (MyApplication.getADClickCountKS_MB() > CommonUtils.getMaxClickAdNum()){
            ((aiw) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            ((aiw) holder).adMaskView.setVisibility(View.GONE);
        }
        ((aiw) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int clickCount = MyApplication.getADClickCountKS_MB();
                    clickCount++;
                    MyApplication.setAdClickCountKS_MB(clickCount);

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds a Toutiao template entry. Unlike the other template binders, it always re-attaches and
     * renders when the view is present.
     */
    private void bindToutiaoExpress(final RecyclerView.ViewHolder holder, final int position) {
        Logger.infoWithTag("TAG", "头条模板广告adapter");
        final auk expressAdWrapper = (auk) list.get(position);
        final View expressView = expressAdWrapper.Fo().getExpressAdView();

        // The context must be an Activity here, or the cast throws ClassCastException. Choosing a
        // dislike reason clears the container but leaves the list entry in place.
        expressAdWrapper.Fo().setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s) {
                ((ajb) holder).aYm.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });

        // 4: download interaction type
        if (expressAdWrapper.Fo().getInteractionType() == 4) {
            expressAdWrapper.Fo().setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }
        expressAdWrapper.Fo().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //广告报告，埋点
                AdReportApi.reportAdClick("video_detail", "tt_expresss", expressAdWrapper.ET(),
                        "", "", "", "", "", "", "头条", "模板", "", "");
                // Clicks that reach the ad itself are counted here, separately from taps on the
                // mask.
                int clickCount = MyApplication.getAdClickCountTT_MB();
                clickCount++;
                MyApplication.setAdClickCountTT_MB(clickCount);

                // Once the count passes the limit, the row is rebound so the mask is shown. The
                // visibility check avoids repeated rebinds while the mask is already up.
                if (clickCount > CommonUtils.getMaxClickAdNum()) {
                    if (((ajb) holder).adMaskView.getVisibility() != View.VISIBLE){
                        // Uses the position captured when this row was bound.
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });
        // With no template view, the container keeps whatever it already showed and nothing is
        // rendered.
        if (expressView != null) {
            if (expressView.getParent() != null) {
                ((ViewGroup) expressView.getParent()).removeView(expressView);
            }
            ((ajb) holder).aYm.removeAllViews();
            ((ajb) holder).aYm.addView(expressView);
            expressAdWrapper.Fo().render();
        }

        // array so the mask click listener can update the count
        final int[] clickCount = new int[1];
        // A snapshot taken at bind time: mask taps count up from this value, not from the value
        // stored after later ad clicks.
        clickCount[0] = MyApplication.getAdClickCountTT_MB();

        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);

        if (clickCount[0] > CommonUtils.getMaxClickAdNum()){
            ((ajb) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
            ((ajb) holder).adMaskView.setVisibility(View.GONE);
        }
        ((ajb) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The incremented snapshot overwrites the shared Toutiao counter.
                    clickCount[0]++;
                    MyApplication.setAdClickCountTT_MB(clickCount[0]);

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //显示相关视频
    private void bindRelateVideo(final RecyclerView.ViewHolder holder, final int position) {
        // Binds a related-video row: title, source, formatted play count, short time and first
        // cover image.
        NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
        if (relateBean == null || holder == null) {
            return;
        }

        if (holder instanceof alj) {
            // Concatenating with "" turns a null getter result into the text "null".
            String title = relateBean.getArt_title() + "";
            String source = relateBean.getScreen_name() + "";
            String views = CommonUtils.formatPlayCount(relateBean.getViews() + "") + "阅读";
            String time = relateBean.getShorttime() + "";
            ((alj) holder).bcW.setText(time);
            String imageUrl = "";
            try{
                Gson gson = new Gson();
                // The cover field is a JSON string array; only the first element is used. If
                // parsing fails or the array is empty, the URL stays "".
                String[] images = gson.fromJson(relateBean.getArt_title_pic(), String[].class);
                if (images != null && images.length > 0) {
                    imageUrl = images[0];
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(((alj) holder).bcV);
            onTextViewBound(((alj) holder).bcR);
            ((alj) holder).bcR.setText(title);
            ((alj) holder).bcU.setText(views);
            ((alj) holder).bcT.setText(source);
            ((alj) holder).bcQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is captured at bind time and passed to the listener
                        // unchanged.
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Binds a red-packet row; tapping anywhere on the row claims it.
     */
    private void bindRedPacket(RecyclerView.ViewHolder holder, final int position) {
        final HotSeeListRedPackageEntity redPackageItem = (HotSeeListRedPackageEntity) list.get(position);
        // Loading through the application context ties this request to the application's lifecycle
        // rather than the screen's.
        Glide.with(MyApplication.getSingleton()).load(redPackageItem.getPic()).asBitmap().aE(R.drawable.ico_image_load_default).into(((akf) holder).baE);
        ((akf) holder).baF.setText(redPackageItem.getTitle());
        ((akf) holder).baG.setText("领取");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the row at the position captured at bind time and claims the packet with
                // its content type.
                removeItemAndClaimRedPacket(position, redPackageItem.getContent_type());
            }
        });
    }

    /**
     * Only makes the footer view visible; the position is not used.
     */
    private void bindFooter(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof alk) {
            ((alk) holder).bcX.setVisibility(View.VISIBLE);
        }
    }

}
