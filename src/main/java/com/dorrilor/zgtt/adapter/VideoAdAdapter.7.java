package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bytedance.bdtracker.ajl;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.alo;
import com.bytedance.bdtracker.alq;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.aua;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the video detail list. Items are held as plain Objects, so each bind method casts
 * list.get(position) to the type its holder expects. An item whose class does not match its row's
 * holder throws ClassCastException.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Mixed item list. The class of each element decides which bind method can read it.
     */
    private List<Object> list;
    /**
     * Receives the tapped view and its position when a row's bdb view is clicked. When null, taps
     * are ignored.
     */
    private ame itemClickListener;// item的点击事件

    /**
     * 广点通大图广告
     *
     * @param ad_layout           广告容器
     */
    private void bindGdtBigAd(final atv nativeUnifiedADData, View ad_layout) {
        // A null layout or null ad data leaves the views as they are, and no exposure is reported.
        if (ad_layout != null) {
            final LinearLayout big_layout = (LinearLayout) ad_layout.findViewById(R.id.item_video_native_ad_big_layout);
            final TextView title = (TextView) ad_layout.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout big_image_rl = (FrameLayout) ad_layout.findViewById(R.id.item_video_native_ad_big_image_layout);
            final ImageView big_image = (ImageView) ad_layout.findViewById(R.id.item_video_native_ad_big_image);
            final ImageView big_logo = (ImageView) ad_layout.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            final ImageView big_logo_other = (ImageView) ad_layout.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout big_bottom_layout = (LinearLayout) ad_layout.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            final TextView big_bottom_tv = (TextView) ad_layout.findViewById(R.id.item_video_native_ad_big_desc);


            if (nativeUnifiedADData != null) {
                String adTitle = "大家都在看";
                String adImages;
                String adDesc;

                // Title rule: EV wins when it is longer than 5 characters. Otherwise EW wins if it
                // is longer than 5, else EV stays. With EV empty, EW is used, or the default text
                // when both are empty. For example, EV "Sale" (4) with EW "Summer discount" (15)
                // gives EW, and EV "Sale" with EW "Hi" gives EV.
                if (TextUtils.isEmpty(nativeUnifiedADData.EV())) {
                    if (TextUtils.isEmpty(nativeUnifiedADData.EW())) {
                        adTitle = "大家都在看";
                    } else {
                        adTitle = nativeUnifiedADData.EW();
                    }
                } else {
                    if (nativeUnifiedADData.EV().length() > 5) {
                        adTitle = nativeUnifiedADData.EV();
                    } else {
                        if (TextUtils.isEmpty(nativeUnifiedADData.EW())) {
                            adTitle = nativeUnifiedADData.EV();
                        } else {
                            if (nativeUnifiedADData.EW().length() > 5) {
                                adTitle = nativeUnifiedADData.EW();
                            } else {
                                adTitle = nativeUnifiedADData.EV();
                            }
                        }
                    }
                }
                String tempImages = nativeUnifiedADData.EZ();
                // Only the first comma-separated url is loaded, so "a.jpg,b.jpg" gives "a.jpg". A
                // comma at index 0 fails the > 0 test, so ",a.jpg" is used whole.
                if (tempImages.indexOf(",") > 0) {
                    String[] images = tempImages.split(",");
                    if (images.length > 0)
                        adImages = images[0];
                    else
                        adImages = tempImages;
                } else {
                    adImages = tempImages;
                }
                // The description falls back to the fixed label when EW is empty.
                if (!nativeUnifiedADData.EW().equals("")) {
                    adDesc = "" + nativeUnifiedADData.EW();
                } else {
                    adDesc = "广点通";
                }

                String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                big_logo.setVisibility(View.VISIBLE);
                big_logo_other.setVisibility(View.GONE);
                big_bottom_tv.setText(adDesc);

                // The stored icon url replaces the logo only when set. Otherwise the logo from the
                // layout stays.
                if (!TextUtils.isEmpty(url)) {
                    com.bumptech.glide.i.W(context).aF(url).c(big_logo);
                }

                title.setText(adTitle);
                com.bumptech.glide.i.W(context)
                        .aF(adImages)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(big_image);


                nativeUnifiedADData.b(nativeUnifiedADData);

                // Exposure is reported on every bind, so a row that is scrolled away and bound
                // again reports again.
                AdReportApi.reportExposure("video_detail", "gdt_api",
                        nativeUnifiedADData.ET(),
                        nativeUnifiedADData.getAppId(),
                        nativeUnifiedADData.EU(),
                        nativeUnifiedADData.EV(),
                        nativeUnifiedADData.EW(),
                        nativeUnifiedADData.EX(),
                        nativeUnifiedADData.EY() + "",
                        "广点通", "API", nativeUnifiedADData.EZ(), "");

                // Every tap sends the click report and then calls c(...), with no click count
                // limit, unlike the bd_sdk rows below.
                big_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportClick("video_detail", "gdt_api",
                                nativeUnifiedADData.ET(),
                                nativeUnifiedADData.getAppId(),
                                nativeUnifiedADData.EU(),
                                nativeUnifiedADData.EV(),
                                nativeUnifiedADData.EW(),
                                nativeUnifiedADData.EX(),
                                nativeUnifiedADData.EY() + "",
                                "广点通", "API", nativeUnifiedADData.EZ(), "");

                        nativeUnifiedADData.c(nativeUnifiedADData, big_layout);
                    }
                });


            }

        }
    }

    /**
     * 列表item的点击事件
     */
    private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        // The holder must be alo. Any other type throws ClassCastException.
        alo myHolder = (alo) holder;
        // position is fixed at bind time. If items move without a rebind, the listener passes the
        // old position.
        myHolder.bdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
    }

    /**
     * 评论标题
     */
    private void bindCommentTitle(RecyclerView.ViewHolder holder, int position) {
        V2NativeAdapterEntity model = (V2NativeAdapterEntity) list.get(position);
        alq myHolder = (alq) holder;
        // Layout type 0 shows the comment_new heading. Every other value shows comment_hot.
        if (model.getLayoutType() == 0) {
            myHolder.title.setText(R.string.comment_new);
        } else {
            myHolder.title.setText(R.string.comment_hot);
        }
    }

    /**
     * 小图广告的绑定
     */
    private void bindSmallAd(RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the instanceof check, so the item must be aua even when the holder
        // is not ajl. In that case nothing is bound.
        final aua gdtapi = (aua) list.get(position);
        if (holder instanceof ajl) {
            ajl item = (ajl) holder;

            View view;
            // A child left from an earlier bind is reused for the view lookups, so the layout is
            // inflated only when the container is empty.
            if (item.aYm.getChildCount() > 0) {
                view = item.aYm.getChildAt(0);
            } else {
                view = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
            }

            LinearLayout parent = (LinearLayout) view.findViewById(R.id.item_artical_ad_small_parent);
            TextView title = (TextView) view.findViewById(R.id.item_artical_ad_small_title_tv);
            TextView subTitle = (TextView) view.findViewById(R.id.item_artical_ad_small_source);
            TextView desc = (TextView) view.findViewById(R.id.item_artical_ad_small_type);
            ImageView image = (ImageView) view.findViewById(R.id.item_artical_ad_small_image);
            ImageView gdtIcon = (ImageView) view.findViewById(R.id.item__ad_gdt_flag);
            TextView adName = (TextView) view.findViewById(R.id.item_artical_ad_name);
            ImageView unLikeView = (ImageView) view.findViewById(R.id.item_artical_right_unlike);
            ImageView adFlag = (ImageView) view.findViewById(R.id.item_artical_ad_small_flag);
            TextView tvHot = (TextView) view.findViewById(R.id.tv_hot);
            TextView tvReadCount = (TextView) view.findViewById(R.id.tv_readCount);
            TextView tvPastTime = (TextView) view.findViewById(R.id.tv_time);

            String adTitle = "大家都在看";
            // Same title rule as the large ad above.
            if (TextUtils.isEmpty(gdtapi.EV())) {
                if (TextUtils.isEmpty(gdtapi.EW())) {
                    adTitle = "大家都在看";
                } else {
                    adTitle = gdtapi.EW();
                }
            } else {
                if (gdtapi.EV().length() > 5) {
                    adTitle = gdtapi.EV();
                } else {
                    if (TextUtils.isEmpty(gdtapi.EW())) {
                        adTitle = gdtapi.EV();
                    } else {
                        if (gdtapi.EW().length() > 5) {
                            adTitle = gdtapi.EW();
                        } else {
                            adTitle = gdtapi.EV();
                        }
                    }
                }
            }

            String adImageUrl = gdtapi.EZ();

            title.setText("" + adTitle);
            // The source line is hidden when EX is null or empty, so no blank gap is left.
            if (gdtapi.EX() == null || gdtapi.EX().equals("")) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText("" + gdtapi.EX());
            }
            // The name falls back to the fixed label when EW is empty.
            if (TextUtils.isEmpty(gdtapi.EW())) {
                adName.setText("中关");
            } else {
                adName.setText("" + gdtapi.EW());
            }

            com.bumptech.glide.i.W(MyApplication.getSingleton())
                    .aF(adImageUrl)
                    .iB()
                    .aE(R.drawable.ico_image_load_default)
                    .c(image);

            gdtIcon.setVisibility(View.GONE);
            adFlag.setVisibility(View.VISIBLE);
            // The hot tag shows only when getIs_hot() is exactly 1.
            tvHot.setVisibility(gdtapi.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(parent);
            View adView = gdtapi.Fk().bindView(parent, null, params, clickableViews, new NativeAdListener() {
                @Override
                public void onADExposed() {
                    // Exposure and click reports for this row come from the listener passed to
                    // bindView, not from bind or a local click listener, and use the
                    // "video_detail_h2_mini" tag.
                    AdReportApi.reportExposure("video_detail_h2_mini", "zg_sdk",
                            gdtapi.ET(),
                            gdtapi.getAppId(),
                            gdtapi.EU(),
                            gdtapi.EV(),
                            gdtapi.EW(),
                            gdtapi.EX(),
                            gdtapi.EY() + "",
                            "中关", "SDK", gdtapi.EZ(), "");
                }

                @Override
                public void onADClicked() {
                    AdReportApi.reportClick("video_detail_h2_mini", "zg_sdk",
                            gdtapi.ET(),
                            gdtapi.getAppId(),
                            gdtapi.EU(),
                            gdtapi.EV(),
                            gdtapi.EW(),
                            gdtapi.EX(),
                            gdtapi.EY() + "",
                            "中关", "SDK", gdtapi.EZ(), "");
                }

                @Override
                public void onAdError(AdError adError) {
                }
            });

            // Old content is cleared before the new ad view goes in, so the container holds
            // exactly one child.
            if (item.aYm.getChildCount() > 0) {
                item.aYm.removeAllViews();
            }

            // A View can have only one parent, and addView throws IllegalStateException for a
            // child still attached elsewhere, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            item.aYm.addView(adView);
        }
    }

    /**
     * 百度大图
     */
    private void bindBdBigAd(RecyclerView.ViewHolder holder, int position) {
        final att nativeResponse = (att) list.get(position);
        // Nothing is bound, reported or made clickable when the item is null or the holder is not
        // alh.
        if (nativeResponse != null) {
            final alh myHolder;
            if (holder != null && holder instanceof alh) {
                myHolder = (alh) holder;

                String adTitle = "大家都在看";
                String adImages;
                String adDesc = "";
                String tempImages;
                adDesc = adDesc + nativeResponse.EW();

                // Same title rule as the large ad above.
                if (TextUtils.isEmpty(nativeResponse.EV())) {
                    if (TextUtils.isEmpty(nativeResponse.EW())) {
                        adTitle = "大家都在看";
                    } else {
                        adTitle = nativeResponse.EW();
                    }
                } else {
                    if (nativeResponse.EV().length() > 5) {
                        adTitle = nativeResponse.EV();
                    } else {
                        if (TextUtils.isEmpty(nativeResponse.EW())) {
                            adTitle = nativeResponse.EV();
                        } else {
                            if (nativeResponse.EW().length() > 5) {
                                adTitle = nativeResponse.EW();
                            } else {
                                adTitle = nativeResponse.EV();
                            }
                        }
                    }
                }
                // Only the first ';'-separated url is shown, so "a.jpg;b.jpg" gives "a.jpg". A url
                // starting with ';' is used whole.
                tempImages = nativeResponse.EZ();
                adImages = tempImages;
                Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + tempImages);
                if (tempImages != null && !tempImages.equals("")) {
                    myHolder.bcj.setVisibility(View.VISIBLE);
                    if (tempImages.indexOf(";") > 0) {
                        String[] images = tempImages.split(";");
                        if (images.length > 0)
                            adImages = images[0];
                    }
                } else {
                    myHolder.bci.setVisibility(View.GONE);
                    myHolder.bcJ.setVisibility(View.VISIBLE);
                    myHolder.bcI.setText(adDesc);
                }

                String source = "百度";
                // Source label order: brand name first, then the stored city passed through
                // formatCity, then the default label.
                if (nativeResponse.getBrandName() != null && !nativeResponse.getBrandName().equals("")) {
                    source = nativeResponse.getBrandName();
                } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    source = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
                myHolder.bcI.setText(source);
                myHolder.bcd.setVisibility(View.VISIBLE);
                myHolder.bcd.setImageResource(R.drawable.icon_bd_logo);
                myHolder.bce.setVisibility(View.GONE);

                // The stored icon url replaces the logo drawable only when set.
                String user_head = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(user_head)) {
                    com.bumptech.glide.i.W(context).aF(user_head).c(myHolder.bcd);
                }
                onTextViewBound(myHolder.bcc);
                myHolder.bcc.setText(adTitle);
                com.bumptech.glide.i.W(context)
                        .aF(adImages)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(myHolder.bcj);


                nativeResponse.M(myHolder.bcb);

                // Exposure is reported after M(bcb) on every bind, so a rebound row reports again.
                AdReportApi.reportExposure("video_detail", "bd_sdk",
                        nativeResponse.ET(),
                        nativeResponse.getAppId(),
                        nativeResponse.EU(),
                        nativeResponse.EV(),
                        nativeResponse.EW(),
                        nativeResponse.EX(),
                        nativeResponse.EY() + "",
                        "百度", "SDK", nativeResponse.EZ(), nativeResponse.getBrandName());

                myHolder.bcb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap raises one of two counters, picked by ES() == 1, before the
                        // limit check, so blocked taps still count. With a limit of 3, taps 1 to 3
                        // are reported and passed to N(v). From tap 4 on, only the dialog shows.
                        int clickCount = 0;
                        if (nativeResponse.ES() == 1) {
                            clickCount = MyApplication.getAdClickCountBD_MB();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_MB(clickCount);
                        } else {
                            clickCount = MyApplication.getAdClickCountBD_ZXR();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_ZXR(clickCount);
                        }

                        if (clickCount > CommonUtils.getAdClickLimit()) {
                            // show() can throw when the context has no valid window, for example a
                            // finishing Activity. The exception is only logged and the tap stays
                            // blocked.
                            try {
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
                            // Returning here skips both the click report and N(v) for taps over
                            // the limit.
                            return;
                        } else {
                            AdReportApi.reportClick("video_detail", "bd_sdk",
                                    nativeResponse.ET(),
                                    nativeResponse.getAppId(),
                                    nativeResponse.EU(),
                                    nativeResponse.EV(),
                                    nativeResponse.EW(),
                                    nativeResponse.EX(),
                                    nativeResponse.EY() + "",
                                    "百度", "SDK", nativeResponse.EZ(), nativeResponse.getBrandName());
                            nativeResponse.N(v);
                        }

                    }
                });
            }
        }
    }

    /**
     * 百度三图
     */
    private void bindBdThreeImageAd(RecyclerView.ViewHolder holder, int position) {
        // Same null and holder type guards as the large row, with alg as the required holder.
        final att nativeResponse = (att) list.get(position);
        if (nativeResponse != null) {
            final alg myHolder;
            if (holder != null && holder instanceof alg) {
                myHolder = (alg) holder;

                String tempImages;

                String adTitle = "大家都在看";
                // Same length rule, but with EX as the second candidate instead of EW.
                if (TextUtils.isEmpty(nativeResponse.EV())) {
                    if (TextUtils.isEmpty(nativeResponse.EX())) {
                        adTitle = "大家都在看";
                    } else {
                        adTitle = nativeResponse.EX();
                    }
                } else {
                    if (nativeResponse.EV().length() > 5) {
                        adTitle = nativeResponse.EV();
                    } else {
                        if (TextUtils.isEmpty(nativeResponse.EX())) {
                            adTitle = nativeResponse.EV();
                        } else {
                            if (nativeResponse.EX().length() > 5) {
                                adTitle = nativeResponse.EX();
                            } else {
                                adTitle = nativeResponse.EV();
                            }
                        }
                    }
                }
                tempImages = nativeResponse.EZ();

                String source = "百度";
                if (nativeResponse.getBrandName() != null && !nativeResponse.getBrandName().equals("")) {
                    source = nativeResponse.getBrandName();
                } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    source = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
                myHolder.bcH.setText(source);
                myHolder.bcF.setVisibility(View.VISIBLE);
                myHolder.bcF.setImageResource(R.drawable.icon_bd_logo);
                myHolder.bcG.setVisibility(View.GONE);

                String user_head = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(user_head)) {
                    com.bumptech.glide.i.W(context).aF(user_head).c(myHolder.bcF);
                }
                onTextViewBound(myHolder.bcB);
                myHolder.bcB.setText(adTitle);
                // Split urls fill the image views in order. split drops trailing empty parts, so
                // "a;b;" counts as two and fills bcC and bcD. Four or more parts match no branch
                // and load nothing.
                if (tempImages.indexOf(";") > 0) {
                    String[] images = tempImages.split(";");
                    if (images.length == 3) {
                        com.bumptech.glide.i.W(context)
                                .aF(images[0])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .c(myHolder.bcC);
                        com.bumptech.glide.i.W(context)
                                .aF(images[1])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .c(myHolder.bcD);
                        com.bumptech.glide.i.W(context)
                                .aF(images[2])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .c(myHolder.bcE);

                    } else if (images.length == 2) {
                        com.bumptech.glide.i.W(context)
                                .aF(images[0])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .c(myHolder.bcC);
                        com.bumptech.glide.i.W(context)
                                .aF(images[1])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .c(myHolder.bcD);
                    } else if (images.length == 1) {
                        com.bumptech.glide.i.W(context)
                                .aF(images[0])
                                .aI(R.drawable.ico_image_load_default)
                                .aJ(R.drawable.ico_image_load_default)
                                .c(myHolder.bcC);
                    }
                } else {
                    // With no ';' after the first character, the same url goes into all three
                    // views.
                    com.bumptech.glide.i.W(context)
                            .aF(tempImages)
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(myHolder.bcC);
                    com.bumptech.glide.i.W(context)
                            .aF(tempImages)
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(myHolder.bcD);
                    com.bumptech.glide.i.W(context)
                            .aF(tempImages)
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .c(myHolder.bcE);
                }

                // Exposure is reported after M(bcA) on every bind, like the large row.
                nativeResponse.M(myHolder.bcA);
                AdReportApi.reportExposure("video_detail", "bd_sdk",
                        nativeResponse.ET(),
                        nativeResponse.getAppId(),
                        nativeResponse.EU(),
                        nativeResponse.EV(),
                        nativeResponse.EW(),
                        nativeResponse.EX(),
                        nativeResponse.EY() + "",
                        "百度", "SDK", nativeResponse.EZ(), nativeResponse.getBrandName());

                myHolder.bcA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same counters and limit as the large row, so taps on both row kinds add
                        // to one total per ES() value.
                        int clickCount = 0;
                        if (nativeResponse.ES() == 1) {
                            clickCount = MyApplication.getAdClickCountBD_MB();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_MB(clickCount);
                        } else {
                            clickCount = MyApplication.getAdClickCountBD_ZXR();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_ZXR(clickCount);
                        }

                        if (clickCount > CommonUtils.getAdClickLimit()) {
                            try {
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
                            return;
                        } else {
                            AdReportApi.reportClick("video_detail", "bd_sdk",
                                    nativeResponse.ET(),
                                    nativeResponse.getAppId(),
                                    nativeResponse.EU(),
                                    nativeResponse.EV(),
                                    nativeResponse.EW(),
                                    nativeResponse.EX(),
                                    nativeResponse.EY() + "",
                                    "百度", "SDK", nativeResponse.EZ(), nativeResponse.getBrandName());
                            nativeResponse.N(v);
                        }
                    }
                });
            }
        }
    }
}
