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
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> list;
    private Context context;

    public interface AdClickListener {
        void onItemAction(int actionId, int position, String url, String id, int count);
    }

    /**
     * 大图
     */
    private void bindBigVideoAd(View itemView, final atw gdtAd) {

        if (gdtAd == null || itemView == null) {
            return;
        }
        // 获取广告布局
        final LinearLayout bigLayout = itemView.findViewById(R.id.item_video_native_ad_big_layout);
        final TextView titleText = itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imageLayout = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView imageView = itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);

        ImageView otherLogo = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout barLayout = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView videoDesc = itemView.findViewById(R.id.item_video_native_ad_big_desc);

        String desc = gdtAd.EW() + "";
        // The title prefers EV when it has more than five characters, then EW when that has more
        // than five, otherwise EV; with EV empty it takes EW, and with both empty the fixed text.
        // For example, EV "abc" and EW "abcdefg" give "abcdefg", while EV "abc" and EW "xy" give
        // "abc".
        String title = !TextUtils.isEmpty(gdtAd.EV()) ? gdtAd.EV().length() > 5 ? gdtAd.EV() : !TextUtils.isEmpty(gdtAd.EW()) ? gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV() : gdtAd.EV() : !TextUtils.isEmpty(gdtAd.EW()) ? gdtAd.EW() : "大家都在看";
        String imgUrl = gdtAd.EZ();

        // Only the part before the first comma is loaded, and only when the comma is past index 0.
        // "a.jpg,b.jpg" loads "a.jpg", and a leading comma keeps the whole string. EZ() must not
        // return null here.
        if (imgUrl.indexOf(",") > 0) {
            String[] urls = imgUrl.split(",");
            if (urls.length > 0) {
                imgUrl = urls[0];
            }
        }

        String sourceText = "广点通";
        // EW() must be non-null here. desc ends up as EW when it is non-empty, otherwise as the
        // fixed source label, so the value set above is always replaced.
        if (!gdtAd.EW().equals("")) {
            desc = gdtAd.EW() + "";
        } else {
            desc = "广点通";
        }

        gdtLogo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);

        // The server-configured logo replaces the bundled one only when the stored URL is
        // non-empty.
        String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(icon)) {
            Glide.W(context)
                    .aF(icon)
                    .c(gdtLogo);
        }

        videoDesc.setText(desc);
        titleText.setText(title);
        final String finalImgUrl = imgUrl;
        Glide.W(context)
                .aF(finalImgUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(imageView);
        gdtAd.P(bigLayout);

        // A show is reported on every bind, so a row that is scrolled out and rebound reports
        // again.
        AdReportApi.reportAdShow("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), "" + gdtAd.EY(), sourceText, "SDK", gdtAd.EZ(), "");

        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sourceText = "广点通";
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), "" + gdtAd.EY(), sourceText, "SDK", gdtAd.EZ(), "");
                gdtAd.O(bigLayout);
            }
        });

    }

    /**
     * 百度小图广告
     */
    private void bindSmallVideoAd(View itemView, final att brandAd) {

        if (brandAd == null || itemView == null) {
            return;
        }
        // 获取广告布局
        final LinearLayout smallLayout = itemView.findViewById(R.id.item_video_native_ad_small_layout);
        final TextView titleText = itemView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageView = itemView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView gdtLogo = itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);

        ImageView otherLogo = itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView videoDesc = itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // This follows the same fallback order as the large ad, but with EX in place of EW as the
        // second candidate.
        final String title = !TextUtils.isEmpty(brandAd.EV()) ? brandAd.EV().length() > 5 ? brandAd.EV() : !TextUtils.isEmpty(brandAd.EX()) ? brandAd.EX().length() > 5 ? brandAd.EX() : brandAd.EV() : brandAd.EV() : !TextUtils.isEmpty(brandAd.EX()) ? brandAd.EX() : "大家都在看";

        String imgUrl = brandAd.EZ();

        // The small ad splits on ';' rather than ','. For example, "a.jpg;b.jpg" loads "a.jpg".
        if (imgUrl.indexOf(";") > 0) {
            String[] urls = imgUrl.split(";");
            if (urls.length > 0) {
                imgUrl = urls[0];
            }
        }
        Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imgUrl);
        String sourceText = "百度";
        // The label falls back from the brand name to the formatted stored city, and then to the
        // fixed text.
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            sourceText = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                sourceText = CommonUtils.formatCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }

        otherLogo.setVisibility(View.GONE);
        gdtLogo.setVisibility(View.VISIBLE);
        gdtLogo.setImageResource(R.drawable.icon_bd_logo);

        String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(icon)) {
            Glide.W(context)
                    .aF(icon)
                    .c(gdtLogo);
        }

        String desc = sourceText;
        videoDesc.setText(desc);
        titleText.setText(title);

        Glide.W(context)
                .aF(imgUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(imageView);
        brandAd.M(smallLayout);

        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), "" + brandAd.EY(), "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击次数超过上限时只弹提示
                int clickCount;
                // ES() selects which of the two click counters is charged. The counter is
                // incremented before the limit check, so with a limit of 3, clicks 1 to 3 are
                // reported and forwarded and the 4th shows the dialog.
                if (brandAd.ES() == 1) {
                    clickCount = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(clickCount);

                } else {
                    clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(clickCount);
                }

                // Blocked clicks still raise the counter, and they are neither reported nor passed
                // to N().
                if (clickCount > CommonUtils.getMaxClickAdNum()) {
                    // A dialog that cannot be shown, for example because the context has no
                    // activity theme, is only printed.
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("提示");
                        dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), "" + brandAd.EY(), "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
                    brandAd.N(v);
                }
            }
        });
    }


    /**
     * 信息流广告
     */
    private void bindFeedAd(final View itemView, final auh adHolder) {
        if (adHolder == null || itemView == null) {
            return;
        }
        try {
            // Any exception from the SDK view or from attaching it is caught and printed, which
            // leaves the row empty.
            View adView = adHolder.Fm().getFeedView(context);
            if (adView != null) {
                FrameLayout container = itemView.findViewById(R.id.express_ad_container);
                View maskView = itemView.findViewById(R.id.ad_mask_view);
                // The mask covers the ad once the click count is over the limit. It is set before
                // the early return, so it is refreshed on every bind.
                if (MyApplication.getADClickCountKS_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Taps on the mask count as clicks and only show the notice; the ad
                            // underneath receives nothing.
                            MyApplication.setAdClickCountKS_MB(MyApplication.getADClickCountKS_MB() + 1);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 把Express ad view添加到ViewGroup中,如果已经添加过则不需要再添加。
                if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
                    return;
                }
                // 如果已经add为其他父view需要先remove
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // 清除之前添加的view
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 头条新闻模板广告
     */
    private void bindTtExpressAd(final View itemView, final auk expressWrapper) {
        if (expressWrapper == null || itemView == null) {
            return;
        }
        try {
            View adView = expressWrapper.Fo().getExpressAdView();
            if (adView != null) {
                final FrameLayout container = itemView.findViewById(R.id.express_ad_container);
                final View maskView = itemView.findViewById(R.id.ad_mask_view);
                // Mask visibility follows the TT counter, while a tap on the mask below increments
                // the GDT counter.
                if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 把Express ad view添加到ViewGroup中,如果已经添加过则不需要再添加。
                if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
                    return;
                }
                // 如果已经add为其他父view需要先remove
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // 清除之前添加的view
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(adView);
                // render() and the interaction listener run only after the view is attached to
                // this container.
                expressWrapper.Fo().render();
                expressWrapper.Fo().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        try {
                            AdReportApi.reportAdClick("listview_a", "tt_expresss", expressWrapper.ET(), "", "", "", "", "", "", "头条", "模板", "", "");
                            // The counter is raised after the click has already reached the SDK,
                            // so the click that crosses the limit still goes through.
                            int count = MyApplication.getAdClickCountTT_MB() + 1;
                            MyApplication.setAdClickCountTT_MB(count);
                            if (count > CommonUtils.getMaxClickAdNum()) {
                                // When the limit is first passed and the mask is still hidden,
                                // adapter position 1 is rebound so the mask can appear.
                                if (maskView.getVisibility() != View.VISIBLE) {
                                    notifyItemChanged(1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广点通原生模板广告
     */
    private void bindGdtExpressAd(final View itemView, final auf gdtExpressAd) {
        if (gdtExpressAd == null || itemView == null) {
            return;
        }
        NativeExpressADView adView = gdtExpressAd.Fl();
        FrameLayout container = itemView.findViewById(R.id.express_ad_container);
        final View maskView = itemView.findViewById(R.id.ad_mask_view);
        // The mask listener is set before the early return, so it is attached on every bind.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("提示");
                    dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 把Express ad view添加到ViewGroup中,如果已经添加过则不需要再添加。
        if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
            return;
        }
        // 如果已经add为其他父view需要先remove
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // 清除之前添加的view
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(adView);
        // The ad is rendered only after it is attached to the container.
        adView.render();
        // The mask appears once the GDT counter is over the limit.
        if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }

    /**
     * 中关
     */
    private void bindArticleAd(View itemView, final aua articleAd) {
        if (articleAd == null || itemView == null) {
            return;
        }
        FrameLayout container = itemView.findViewById(R.id.express_ad_container);
        View adSmallView;
        // A layout already in the container is reused, and a new one is inflated only for an empty
        // container.
        if (container.getChildCount() > 0) {
            adSmallView = container.getChildAt(0);
        } else {
            adSmallView = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
        }

        LinearLayout adSmallLayout = adSmallView.findViewById(R.id.item_artical_ad_small_parent);
        TextView adSmallTitle = adSmallView.findViewById(R.id.item_artical_ad_small_title_tv);
        TextView adCanSmallTitle = adSmallView.findViewById(R.id.item_artical_ad_small_source);
        TextView adSmallType = adSmallView.findViewById(R.id.item_artical_ad_small_type);

        ImageView adSmallImage = adSmallView.findViewById(R.id.item_artical_ad_small_image);
        ImageView adSmallFlag = adSmallView.findViewById(R.id.item__ad_gdt_flag);
        TextView adSmallName = adSmallView.findViewById(R.id.item_artical_ad_name);

        ImageView ivRight = adSmallView.findViewById(R.id.item_artical_right_unlike);
        ImageView ivBottom = adSmallView.findViewById(R.id.item_artical_ad_small_flag);
        TextView tvHot = adSmallView.findViewById(R.id.tv_hot);
        TextView tvReadCount = adSmallView.findViewById(R.id.tv_readCount);
        TextView tvTime = adSmallView.findViewById(R.id.tv_time);

        String desc = "";
        String desc2 = "";
        // This is the same title fallback as the large ad: EV or EW longer than five characters,
        // then EV, then EW, then the fixed text.
        String title = !TextUtils.isEmpty(articleAd.EV()) ? articleAd.EV().length() > 5 ? articleAd.EV() : !TextUtils.isEmpty(articleAd.EW()) ? articleAd.EW().length() > 5 ? articleAd.EW() : articleAd.EV() : articleAd.EV() : !TextUtils.isEmpty(articleAd.EW()) ? articleAd.EW() : "大家都在看";
        String imgUrl = articleAd.EZ();

        adSmallTitle.setText(desc + title);
        // The source line is hidden when EX is null or empty.
        if (null != articleAd.EX() && !articleAd.EX().equals("")) {
            adCanSmallTitle.setVisibility(View.VISIBLE);
            adCanSmallTitle.setText(desc2 + articleAd.EX());
        } else {
            adCanSmallTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(articleAd.EW())) {
            adSmallName.setText("中关");
        } else {
            adSmallName.setText(desc2 + articleAd.EW());
        }


        // Glide is given the application instance here rather than the adapter context.
        Glide.W(MyApplication.getSingleton())
                .aF(imgUrl)
                .iB()
                .aE(R.drawable.ico_image_load_default)
                .c(adSmallImage);

        adSmallFlag.setVisibility(View.GONE);
        ivBottom.setVisibility(View.VISIBLE);
        if (articleAd.getIs_hot() == 1) {
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }


        // The SDK logo is given a zero-size layout.
        FrameLayout.LayoutParams logoParam = new FrameLayout.LayoutParams(0, 0);
        // Only the outer layout is registered as clickable.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adSmallLayout);
        // Show and click reports come from SDK callbacks, not from the bind itself.
        View adView = articleAd.Fk().bindView(adSmallLayout, null, logoParam, clickViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                String sourceText = "中关";
                AdReportApi.reportAdShow("video_detail", "zg_sdk", articleAd.ET(), articleAd.getAppId(), articleAd.EU(), articleAd.EV(), articleAd.EW(), articleAd.EX(), "" + articleAd.EY(), sourceText, "SDK", articleAd.EZ(), "");

            }

            @Override
            public void onADClicked() {
                String sourceText = "中关";
                AdReportApi.reportAdClick("video_detail", "zg_sdk", articleAd.ET(), articleAd.getAppId(), articleAd.EU(), articleAd.EV(), articleAd.EW(), articleAd.EX(), "" + articleAd.EY(), sourceText, "SDK", articleAd.EZ(), "");
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });
        // The view returned by bindView is detached from any parent before it is added, because
        // addView rejects a view that already has a parent.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The container is cleared so it always holds a single ad view.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        container.addView(adView);
    }
}
