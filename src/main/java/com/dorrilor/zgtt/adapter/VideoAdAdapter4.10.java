package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.bdtracker.ajb;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdStatReporter;
import com.dorrilor.zgtt.utils.AdClickConfig;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtil;
import java.util.List;

/**
 * Binds ad rows for the video detail list. Each binder casts the list entry and the holder to the
 * types it expects, so the view type chosen for a position must match both the entry class and the
 * holder class.
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AdClickListener listener;
    private Context context;
    /**
     * Holds entries of mixed classes. Each bind method casts the entry at its position to atv, atw
     * or auk, and a wrong class there throws ClassCastException.
     */
    private List<Object> list;

    /**
     * Binds an API-sourced ad into the three-image card holder. If the item is null or the holder
     * is not an alg, nothing is drawn and nothing is reported.
     */
    private void bindGdtApiCard(final RecyclerView.ViewHolder holder, final int position) {
        final atv item = (atv) list.get(position);
        if (item != null && holder != null && holder instanceof alg) {
            /*设置标题*/
            String title = "";
            // The title prefers EV when it is longer than 5 characters, then EW when that is
            // longer than 5, and then any non-empty EV. For example, EV "abc" with EW "abcdefg"
            // gives EW, EV "abc" with EW "ab" gives EV, and EV "" with EW "ab" gives EW. The fixed
            // text is used only when both are empty.
            if (!TextUtils.isEmpty(item.EV())) {
                if (item.EV().length() > 5) {
                    title = item.EV();
                } else if (!TextUtils.isEmpty(item.EW())) {
                    if (item.EW().length() > 5) {
                        title = item.EW();
                    } else {
                        title = item.EV();
                    }
                } else {
                    title = item.EV();
                }
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            } else {
                title = "大家都在看";
            }
            final String imageUrls = item.EZ();//图片
            String sourceStr = "";
            // A non-empty EW doubles as the source label; when it is empty the fixed network name
            // is shown instead.
            if (!item.EW().equals("")) {
                sourceStr += item.EW();
            } else {
                sourceStr = "广点通";
            }
            alg holderAd = (alg) holder;
            holderAd.bcH.setText(sourceStr);
            // The source icon view is made visible and its sibling hidden on every bind. A
            // recycled holder may come from another row, so both states are set explicitly.
            holderAd.bcF.setVisibility(View.VISIBLE);
            holderAd.bcG.setVisibility(View.GONE);
            String gdtIconUrl = SpUtil.getString(
                    MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            // The icon is loaded only when a URL has been stored under this preference key. With
            // no stored URL, the view keeps whatever drawable it already had.
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.i.W(context)
                        .aF(gdtIconUrl)
                        .c(holderAd.bcF);
            }


            /*显示标题*/
            setupTextView(holderAd.bcB);
            holderAd.bcB.setText(title);

            /*多张图片的*/
            if (imageUrls.indexOf(",") > 0) {//分割后大于1张图
                // split drops trailing empty parts, so "a," yields 1 part and "a,b," yields 2.
                // Only counts of 1, 2 and 3 are handled below.
                String[] images = imageUrls.split(",");
                if (images.length == 3) {//3张图
                    com.bumptech.glide.i.W(context)
                            .aF(images[0])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(images[1])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcD);
                    com.bumptech.glide.i.W(context)
                            .aF(images[2])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcE);
                } else if (images.length == 2) {//2张图
                    com.bumptech.glide.i.W(context)
                            .aF(images[0])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(images[1])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcD);
                } else if (images.length == 1) {//1张图
                    com.bumptech.glide.i.W(context)
                            .aF(images[0])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcC);
                }
            } else {//就一张图
                // With one URL, the same image is loaded into all three slots so the card never
                // shows an empty cell.
                com.bumptech.glide.i.W(context)
                        .aF(imageUrls)
                        .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .c(holderAd.bcC);
                com.bumptech.glide.i.W(context)
                        .aF(imageUrls)
                        .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .c(holderAd.bcD);
                com.bumptech.glide.i.W(context)
                        .aF(imageUrls)
                        .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .c(holderAd.bcE);
            }
            // Runs after the views are filled and before the show report.
            item.b(item);

            /*上传展示点*/
            AdStatReporter.reportShow(
                    "video_detail",
                    "gdt_api",
                    item.ET(), item.getAppId(), item.EU(),
                    item.EV(), item.EW(), item.EX(), "" + item.EY(),
                    "广点通",
                    "API",
                    item.EZ(),
                    "");
            // position is the value passed in at bind time. The listener receives that value even
            // if items later shift without a rebind.
            holderAd.bcA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reporting comes first, then the listener, then the item's own click handling
                    // with the clicked view.
                    AdStatReporter.reportClick(
                            "video_detail",
                            "gdt_api",
                            item.ET(), item.getAppId(), item.EU(),
                            item.EV(), item.EW(), item.EX(), "" + item.EY(),
                            "广点通",
                            "API",
                            item.EZ(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, item.getIndex(), item.getAd_time(), item.getReadcount(), item.getIs_hot());
                    }


                    item.c(item,((alg)holder).bcA);
                }
            });
        }
    }


    /**
     * Binds an API-sourced ad into the single-image holder. Only the first URL of a comma list is
     * used.
     */
    private void bindGdtApiVideo(final RecyclerView.ViewHolder holder, final int position) {
        final atv item = (atv) list.get(position);
        if (item != null && holder != null && holder instanceof alh) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(item.EV())) {
                if (item.EV().length() > 5) {
                    title = item.EV();
                } else if (!TextUtils.isEmpty(item.EW())) {
                    if (item.EW().length() > 5) {
                        title = item.EW();
                    } else {
                        title = item.EV();
                    }
                } else {
                    title = item.EV();
                }
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            } else {
                title = "大家都在看";
            }
            String imageUrl = item.EZ();//图片
            // For "a,b,c" this picks "a". A string whose first comma is at index 0 is used whole.
            if (imageUrl.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            String sourceStr = "";
            if (!item.EW().equals("")) {
                sourceStr += item.EW();
            } else {
                sourceStr = "广点通";
            }
            // The same visibility reset as the card layout is applied here, for the same
            // recycled-holder reason.
            alh holderAd = (alh) holder;
            holderAd.bcI.setText(sourceStr);
            holderAd.bcd.setVisibility(View.VISIBLE);
            holderAd.bce.setVisibility(View.GONE);
            String gdtIconUrl = SpUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.i.W(context)
                        .aF(gdtIconUrl)
                        .c(holderAd.bcd);
            }

            setupTextView(holderAd.bcc);
            holderAd.bcc.setText(title);


            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .c(holderAd.bcj);
            item.b(item);

            /*上传展示点*/
            AdStatReporter.reportShow(
                    "video_detail",
                    "gdt_api",
                    item.ET(), item.getAppId(), item.EU(),
                    item.EV(), item.EW(), item.EX(), "" + item.EY(),
                    "广点通",
                    "API",
                    item.EZ(),
                    "");

            holderAd.bcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdStatReporter.reportClick(
                            "video_detail",
                            "gdt_api",
                            item.ET(), item.getAppId(), item.EU(),
                            item.EV(), item.EW(), item.EX(), "" + item.EY(),
                            "广点通",
                            "API",
                            item.EZ(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, item.getIndex(), item.getAd_time(), item.getReadcount(), item.getIs_hot());
                    }


                    item.c(item,((alh)holder).bcb);
                }
            });
        }
    }

    /**
     * Binds an SDK-sourced ad into the ali holder. It uses the same title, image and label rules
     * as the API binders.
     */
    private void bindGdtSdkVideo(final RecyclerView.ViewHolder holder, final int position) {
        final atw videoAd = (atw) list.get(position);
        if (videoAd != null && holder != null && holder instanceof ali) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(videoAd.EV())) {
                if (videoAd.EV().length() > 5) {
                    title = videoAd.EV();
                } else if (!TextUtils.isEmpty(videoAd.EW())) {
                    if (videoAd.EW().length() > 5) {
                        title = videoAd.EW();
                    } else {
                        title = videoAd.EV();
                    }
                } else {
                    title = videoAd.EV();
                }
            } else if (!TextUtils.isEmpty(videoAd.EW())) {
                title = videoAd.EW();
            } else {
                title = "大家都在看";
            }
            String imageUrl = videoAd.EZ();//图片
            if (imageUrl.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            String sourceStr = "";
            if (!videoAd.EW().equals("")) {
                sourceStr += videoAd.EW();
            } else {
                sourceStr = "广点通";
            }
            ali holderAd = (ali) holder;
            holderAd.bcP.setText(sourceStr);
            holderAd.bcN.setVisibility(View.VISIBLE);
            holderAd.bcO.setVisibility(View.GONE);
            String gdtIconUrl = SpUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.i.W(context)
                        .aF(gdtIconUrl)
                        .c(holderAd.bcN);
            }

            setupTextView(holderAd.bcL);
            holderAd.bcL.setText(title);

            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .c(holderAd.bcM);
            // Called with the root view before the show report and before the click listener is
            // attached.
            videoAd.P(holderAd.bcK);

            /*上传展示点*/
            AdStatReporter.reportShow(
                    "video_detail",
                    "gdt_sdk",
                    videoAd.ET(), videoAd.getAppId(), videoAd.EU(),
                    videoAd.EV(), videoAd.EW(), videoAd.EX(), "" + videoAd.EY(),
                    "广点通",
                    "SDK",
                    videoAd.EZ(),
                    "");


            holderAd.bcK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AdStatReporter.reportClick(
                            "video_detail",
                            "gdt_sdk",
                            videoAd.ET(), videoAd.getAppId(), videoAd.EU(),
                            videoAd.EV(), videoAd.EW(), videoAd.EX(), "" + videoAd.EY(),
                            "广点通",
                            "SDK",
                            videoAd.EZ(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, videoAd.getIndex(), videoAd.getAd_time(), videoAd.getReadcount(), videoAd.getIs_hot());
                    }
                    // Handed the same root view that was passed to P during binding.
                    videoAd.O(((ali)holder).bcK);
                }
            });
        }
    }


    //广点通组图广告
    private void bindGdtSdkCard(final RecyclerView.ViewHolder holder, final int position) {
        // SDK-sourced ad in the three-image card holder. The image slot rules match the API card
        // binder.
        final atw videoAd = (atw) list.get(position);
        if (videoAd != null && holder != null && holder instanceof alg) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(videoAd.EV())) {
                if (videoAd.EV().length() > 5) {
                    title = videoAd.EV();
                } else if (!TextUtils.isEmpty(videoAd.EW())) {
                    if (videoAd.EW().length() > 5) {
                        title = videoAd.EW();
                    } else {
                        title = videoAd.EV();
                    }
                } else {
                    title = videoAd.EV();
                }
            } else if (!TextUtils.isEmpty(videoAd.EW())) {
                title = videoAd.EW();
            } else {
                title = "大家都在看";
            }
            final String imageUrls = videoAd.EZ();//图片
            String sourceStr = "";
            if (!videoAd.EW().equals("")) {
                sourceStr += videoAd.EW();
            } else {
                sourceStr = "广点通";
            }
            alg holderAd = (alg) holder;
            holderAd.bcH.setText(sourceStr);
            holderAd.bcF.setVisibility(View.VISIBLE);
            holderAd.bcG.setVisibility(View.GONE);
            String gdtIconUrl = SpUtil.getString(
                    MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.i.W(context)
                        .aF(gdtIconUrl)
                        .c(holderAd.bcF);
            }


            /*显示标题*/
            setupTextView(holderAd.bcB);
            holderAd.bcB.setText(title);

            /*多张图片的*/
            if (imageUrls.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrls.split(",");
                if (images.length == 3) {//3张图
                    com.bumptech.glide.i.W(context)
                            .aF(images[0])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(images[1])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcD);
                    com.bumptech.glide.i.W(context)
                            .aF(images[2])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcE);
                } else if (images.length == 2) {//2张图
                    com.bumptech.glide.i.W(context)
                            .aF(images[0])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(images[1])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcD);
                } else if (images.length == 1) {//1张图
                    com.bumptech.glide.i.W(context)
                            .aF(images[0])
                            .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .c(holderAd.bcC);
                }
            } else {//就一张图
                com.bumptech.glide.i.W(context)
                        .aF(imageUrls)
                        .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .c(holderAd.bcC);
                com.bumptech.glide.i.W(context)
                        .aF(imageUrls)
                        .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .c(holderAd.bcD);
                com.bumptech.glide.i.W(context)
                        .aF(imageUrls)
                        .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .c(holderAd.bcE);
            }
            // Here the card root bcA is passed, the same view whose click is handled below.
            videoAd.P(holderAd.bcA);

            /*上传展示点*/
            AdStatReporter.reportShow(
                    "video_detail",
                    "gdt_sdk",
                    videoAd.ET(), videoAd.getAppId(), videoAd.EU(),
                    videoAd.EV(), videoAd.EW(), videoAd.EX(), "" + videoAd.EY(),
                    "广点通",
                    "SDK",
                    videoAd.EZ(),
                    "");

            holderAd.bcA.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AdStatReporter.reportClick(
                            "video_detail",
                            "gdt_sdk",
                            videoAd.ET(), videoAd.getAppId(), videoAd.EU(),
                            videoAd.EV(), videoAd.EW(), videoAd.EX(), "" + videoAd.EY(),
                            "广点通",
                            "SDK",
                            videoAd.EZ(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, videoAd.getIndex(), videoAd.getAd_time(), videoAd.getReadcount(), videoAd.getIs_hot());
                    }
                    videoAd.O(((alg)holder).bcA);
                }
            });
        }
    }


    /**
     * SDK-sourced ad in the single-image alh holder, shared with the API video binder's layout.
     */
    private void bindGdtSdkVideoCompact(final RecyclerView.ViewHolder holder, final int position) {
        final atw videoAd = (atw) list.get(position);
        if (videoAd != null && holder != null && holder instanceof alh) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(videoAd.EV())) {
                if (videoAd.EV().length() > 5) {
                    title = videoAd.EV();
                } else if (!TextUtils.isEmpty(videoAd.EW())) {
                    if (videoAd.EW().length() > 5) {
                        title = videoAd.EW();
                    } else {
                        title = videoAd.EV();
                    }
                } else {
                    title = videoAd.EV();
                }
            } else if (!TextUtils.isEmpty(videoAd.EW())) {
                title = videoAd.EW();
            } else {
                title = "大家都在看";
            }
            String imageUrl = videoAd.EZ();//图片
            if (imageUrl.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            String sourceStr = "";
            if (!videoAd.EW().equals("")) {
                sourceStr += videoAd.EW();
            } else {
                sourceStr = "广点通";
            }
            alh holderAd = (alh) holder;
            holderAd.bcI.setText(sourceStr);
            holderAd.bcd.setVisibility(View.VISIBLE);
            holderAd.bce.setVisibility(View.GONE);
            String gdtIconUrl = SpUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.i.W(context)
                        .aF(gdtIconUrl)
                        .c(holderAd.bcd);
            }

            setupTextView(holderAd.bcc);
            holderAd.bcc.setText(title);


            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .aJ(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .c(holderAd.bcj);
            videoAd.P(holderAd.bcb);

            /*上传展示点*/
            AdStatReporter.reportShow(
                    "video_detail",
                    "gdt_sdk",
                    videoAd.ET(), videoAd.getAppId(), videoAd.EU(),
                    videoAd.EV(), videoAd.EW(), videoAd.EX(), "" + videoAd.EY(),
                    "广点通",
                    "SDK",
                    videoAd.EZ(),
                    "");


            holderAd.bcb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AdStatReporter.reportClick(
                            "video_detail",
                            "gdt_sdk",
                            videoAd.ET(), videoAd.getAppId(), videoAd.EU(),
                            videoAd.EV(), videoAd.EW(), videoAd.EX(), "" + videoAd.EY(),
                            "广点通",
                            "SDK",
                            videoAd.EZ(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, videoAd.getIndex(), videoAd.getAd_time(), videoAd.getReadcount(), videoAd.getIs_hot());
                    }
                    videoAd.O(((alh)holder).bcb);
                }
            });


        }
    }


    /**
     * Delegates fully, so this path also requires an alh holder; any other holder draws nothing.
     */
    private void bindGdtSdkDefault(final RecyclerView.ViewHolder holder, final int position) {
        bindGdtSdkVideoCompact(holder, position);
    }


    /**
     * Binds a template ad whose view comes from the SDK object. Any exception, including a wrong
     * cast of the entry or holder, is caught and only printed, so the row may stay empty.
     */
    private void bindExpressAd(final RecyclerView.ViewHolder holder, final int position) {
        try {
            final auk expressAd = (auk) list.get(position);
            View view = expressAd.Fo().getExpressAdView();
            // A null view skips all binding, including the mask and listeners.
            if (view != null) {
                // An Android View can have only one parent. The same ad view may still be attached
                // to a previous container after recycling, and adding it again without detaching
                // would throw IllegalStateException.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);//从当前的parent中移除
                }

                ((ajb) holder).aYm.removeAllViews();
                ((ajb) holder).aYm.addView(view);
                // Rendering is requested after the view is attached to this row's container.
                expressAd.Fo().render();
                // A one-element array lets the anonymous listener below update the count, since
                // captured locals must be effectively final. It holds the global count read once
                // at bind time.
                final int[] clickCount = {0};
                clickCount[0] = MyApplication.getAdClickCountTT_MB();
                Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);

                // The mask covers the ad only when the count is strictly greater than the maximum.
                // For example, with a maximum of 3, a count of 3 leaves the ad clickable and a
                // count of 4 masks it.
                if (clickCount[0] > AdClickConfig.getMaxClickCount()) {
                    ((ajb) holder).adMaskView.setVisibility(View.VISIBLE);
                } else {
                    Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
                    ((ajb) holder).adMaskView.setVisibility(View.GONE);
                }
                ((ajb) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Increments the bind-time snapshot and writes it back globally, so
                            // clicks recorded elsewhere after this bind are overwritten by
                            // snapshot + 1.
                            clickCount[0] = clickCount[0] + 1;
                            MyApplication.setAdClickCountTT_MB(clickCount[0]);
                            // The dialog uses the adapter's context, so that context must be able
                            // to host a window; failures are caught and printed.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(com.dorrilor.zgtt.R.string.ad_click_count_toast));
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

                //设置广告互动监听回调
                if (expressAd.Fo().getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    expressAd.Fo().setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
                // Clicks on the ad itself are counted here. Clicks on the mask are counted in the
                // mask listener above.
                expressAd.Fo().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                        AdStatReporter.reportClick(
                                "video_detail",
                                "tt_expresss",
                                expressAd.ET(), "", "", "", "", ""
                                , "", "头条", "模板", "", "");
                        // Reads the current global count rather than the bind-time snapshot, then
                        // stores the incremented value.
                        int finalClickCount = MyApplication.getAdClickCountTT_MB() + 1;
                        MyApplication.setAdClickCountTT_MB(finalClickCount);
                        // Once the limit is passed, the row is rebound so the mask branch above
                        // runs and shows the mask. The visibility check avoids asking again when
                        // the mask is already shown.
                        if (finalClickCount > AdClickConfig.getMaxClickCount()) {
                            if (((ajb) holder).adMaskView.getVisibility() != View.VISIBLE) {
                                notifyItemChanged(position);
                            }
                        }

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The show report comes from the SDK callback, not from binding, so it
                        // follows the SDK's own show timing.
                        AdStatReporter.reportShow(
                                "video_detail",
                                "tt_expresss",
                                expressAd.ET(), "", "", "", "", ""
                                , "", "头条", "模板", "", "");
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
