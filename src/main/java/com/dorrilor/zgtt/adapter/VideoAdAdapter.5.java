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
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * Binds native and express ad items for the video list. Click counts live on MyApplication, one
 * counter per network and type. Once a counter passes CommonUtils.getMaxClickAdNum(), clicks show
 * a notice instead of reaching the ad.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for image loads and AlertDialogs. An AlertDialog needs an Activity context to show.
     */
    private Context context;

    private void bindBigAd(View view, final atw gdtVideoAd) {
        if (gdtVideoAd == null || view == null) {
            return;
        }
        final LinearLayout bigLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView titleTv = (TextView) view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imageLayout = (FrameLayout) view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView logoImg = (ImageView) view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView descTv = (TextView) view.findViewById(R.id.item_video_native_ad_big_desc);
        //标题
        String title;
        String otherAdDesc = "" + gdtVideoAd.EW();
        if (!TextUtils.isEmpty(gdtVideoAd.EV())) {
            // Title rule: use EV() if it is longer than 5 chars. Otherwise use EW() if it is
            // longer than 5, else fall back to EV(). For example, EV "abc" and EW "abcdefg" gives
            // "abcdefg", while EV "abc" and EW "xy" gives "abc".
            title = gdtVideoAd.EV().length() > 5 ? gdtVideoAd.EV() : !TextUtils.isEmpty(gdtVideoAd.EW()) ? gdtVideoAd.EW().length() > 5 ? gdtVideoAd.EW() : gdtVideoAd.EV() : gdtVideoAd.EV();
        } else {
            // EV() is empty here, so use EW() if present, else the fixed default title.
            title = !TextUtils.isEmpty(gdtVideoAd.EW()) ? gdtVideoAd.EW() : "大家都在看";
        }
        //图片StringUrl
        String imageUrlStr = gdtVideoAd.EZ();
        String[] imageUrlArr;
        String gdtTitle = "广点通";

        // Only the first URL of a comma-separated list is used. For example, "a.jpg,b.jpg" loads
        // "a.jpg". A comma at index 0 does not trigger the split, so that string is used whole.
        if (imageUrlStr.indexOf(",") > 0) {
            imageUrlArr = imageUrlStr.split(",");
            if (imageUrlArr.length > 0) {
                imageUrlStr = imageUrlArr[0];
            }
        }
        // The description stays "广点通" unless EW() is non-empty.
        if (!gdtVideoAd.EW().equals("")) {
            gdtTitle = "" + gdtVideoAd.EW();
        }
        descTv.setText(gdtTitle);
        logoImg.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        // A stored icon URL overrides the logo only when it is non-empty.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.i.W(context).aF(iconUrl).c(logoImg);
        }
        titleTv.setText(title);
        com.bumptech.glide.i.W(context).aF(imageUrlStr).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView);
        gdtVideoAd.P(bigLayout);

        //上报展示
        AdReportApi.reportAdShow("video_detail", "gdt_sdk", gdtVideoAd.ET(), gdtVideoAd.getAppId(), gdtVideoAd.EU(), gdtVideoAd.EV(), gdtVideoAd.EW(), gdtVideoAd.EX(), "" + gdtVideoAd.EY(), "广点通", "SDK", gdtVideoAd.EZ
                (), "");

        //上报点击
        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtVideoAd.ET(), gdtVideoAd.getAppId(), gdtVideoAd.EU(), gdtVideoAd.EV(), gdtVideoAd.EW(), gdtVideoAd.EX(), "" + gdtVideoAd.EY(), "广点通", "SDK", gdtVideoAd
                        .EZ(), "");
                // The click is reported before it is passed on to the ad object.
                gdtVideoAd.O(bigLayout);
            }
        });

    }

    //百度信息流上报	(非优量汇广告)
    private void bindSmallAd(View view, final att brandAd) {
        // Binds the single-image Baidu-style item. It returns quietly when the ad or view is null.
        if (brandAd == null || view == null) {
            return;
        }

        final LinearLayout smallLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_small_layout);

        TextView titleTv = (TextView) view.findViewById(R.id.item_video_native_ad_small_title);

        ImageView imageView = (ImageView) view.findViewById(R.id.item_video_native_ad_small_image);

        ImageView logoImg = (ImageView) view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView descTv = (TextView) view.findViewById(R.id.item_video_native_ad_small_desc);

        //标题
        String title = "大家都在看";
        if (!TextUtils.isEmpty(brandAd.EV())) {
            // Same rule as the big ad, but the second candidate is EX(). For example, EV "hi" and
            // EX "longer text" gives "longer text".
            title = brandAd.EV().length() > 5 ? brandAd.EV() : !TextUtils.isEmpty(brandAd.EX()) ? brandAd.EX().length() > 5 ? brandAd.EX() : brandAd.EV() : brandAd.EV();
        } else {
            title = !TextUtils.isEmpty(brandAd.EX()) ? brandAd.EX() : "大家都在看";
        }
        //图片StringUrl
        String imageUrlStr = brandAd.EZ();
        String[] imageUrlArr;
        // This format separates image URLs with ';', unlike the ',' used by the big ad. Only the
        // first URL is shown. For example, "a.jpg;b.jpg" loads "a.jpg".
        if (imageUrlStr.indexOf(";") > 0) {
            imageUrlArr = imageUrlStr.split(";");
            if (imageUrlArr.length > 0) {
                imageUrlStr = imageUrlArr[0];
            }
        }
        Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrlStr);
        String brandName = "百度";
        // Label priority: the ad's own brand name if non-empty, then a random tag built from the
        // stored user city, then "百度".
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            //根据城市随机对应标签
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        otherLogo.setVisibility(View.GONE);
        logoImg.setVisibility(View.VISIBLE);
        // The bundled logo is set first so it stays when no icon URL is stored.
        logoImg.setImageResource(R.drawable.icon_bd_logo);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.i.W(context).aF(iconUrl).c(logoImg);
        }
        // This derived label is only displayed. The show and click reports pass the raw
        // getBrandName().
        descTv.setText(brandName);
        titleTv.setText(title);
        com.bumptech.glide.i.W(context).aF(imageUrlStr).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView);

        // 重要！必须把smallLayout与百度sdk对应起来！
        brandAd.M(smallLayout);

        //上报展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), "" + brandAd.EY(), "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

        //上报点击
        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;

                // ES() == 1 picks the MB counter. Any other value uses the ZXR counter, so the two
                // are capped independently.
                if (brandAd.ES() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    count++;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    count++;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }

                // The counter is incremented before this check, so the click that first exceeds
                // the limit is blocked. With a limit of 3, clicks 1 to 3 are reported and
                // forwarded, and click 4 and every later one only shows the dialog. Blocked clicks
                // still raise the counter.
                if (count > CommonUtils.getMaxClickAdNum()) {
                    // A dialog that fails to show, for example because its window is gone, is
                    // caught so the click handler does not crash.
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

                } else {
                    //上报点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), "" + brandAd.EY(), "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
                    // The click is forwarded to the ad only while under the limit, after the
                    // report.
                    brandAd.N(v);
                }

            }
        });
    }

    /**
     * 添加头条模板显示广告
     */
    private void addExpressAd(View v, final auk expressAdWrapper) {
        // Any exception while attaching the Toutiao express ad is printed and swallowed. The item
        // is then left as it was.
        try {
            Logger.infoWithTag("TAG", "增加头条模板-轮播");
            if (expressAdWrapper != null && v != null) {
                final View expressAdView = expressAdWrapper.Fo().getExpressAdView();

                if (expressAdView != null) {
                    FrameLayout expressAdContainer = (FrameLayout) v.findViewById(R.id.express_ad_container);
                    final View maskView = v.findViewById(R.id.ad_mask_view);
                    if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                        maskView.setVisibility(View.VISIBLE);
                    } else {
                        maskView.setVisibility(View.GONE);
                    }

                    maskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                int count = MyApplication.getAdClickCountGDT_MB();
                                count++;
                                MyApplication.setAdClickCountGDT_MB(count);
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

                    // If this ad view is already the container's first child, the bind stops here.
                    // That skips the re-add, render() and listener setup. The mask state and mask
                    // listener above come before this return, so they refresh on every bind.
                    if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == expressAdView) {
                        return;
                    }

                    // A View can have only one parent, and addView throws if it still has one. So
                    // the view is detached from any previous container first.
                    if (expressAdView.getParent() != null) {
                        ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                    }

                    // The container is cleared so it holds only this ad view.
                    if (expressAdContainer.getChildCount() > 0) {
                        expressAdContainer.removeAllViews();
                    }
                    expressAdContainer.addView(expressAdView);
                    // Rendering is requested only after the view is attached to the container.
                    expressAdWrapper.Fo().render();

                    expressAdWrapper.Fo().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            try {
                                AdReportApi.reportAdClick("listview_a", "tt_expresss", expressAdWrapper.ET(), "", "", "", "", "", "", "头条", "模板", "", "");
                                int count = MyApplication.getAdClickCountTT_MB();
                                count++;
                                MyApplication.setAdClickCountTT_MB(count);

                                // Only the click that crosses the limit while the mask is hidden
                                // triggers a refresh. It rebinds adapter position 1 so the mask
                                // visibility is evaluated again. No other position is refreshed.
                                if (count > CommonUtils.getMaxClickAdNum()) {
                                    if (maskView.getVisibility() != View.VISIBLE) {
                                        notifyItemChanged(1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //返回view的宽高 单位 dp
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onAdDismiss() {

                        }
                    });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加广点通模板显示广告
     */
    private void bindGdtExpressAd(View v, final auf gdtExpressAd) {
        // Binds the GDT express ad. Nothing happens if either argument is null.
        if (gdtExpressAd != null && v != null) {
            final NativeExpressADView expressAdView = gdtExpressAd.Fl();
            FrameLayout expressAdContainer = (FrameLayout) v.findViewById(R.id.express_ad_container);
            final View maskView = v.findViewById(R.id.ad_mask_view);

            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        int count = MyApplication.getAdClickCountGDT_MB();
                        count++;
                        MyApplication.setAdClickCountGDT_MB(count);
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

            // Same early return as the Toutiao path. The mask visibility below is updated only
            // when the view is attached again.
            if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == expressAdView) {
                return;
            }

            // Detach from the old parent first, since addView throws for a view that already has
            // one.
            if (expressAdView.getParent() != null) {
                ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
            }

            if (expressAdContainer.getChildCount() > 0) {
                expressAdContainer.removeAllViews();
            }
            expressAdContainer.addView(expressAdView);
            expressAdView.render();

            // Mask visibility follows the GDT_MB counter against the same click limit.
            if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
                maskView.setVisibility(View.VISIBLE);
            } else {
                maskView.setVisibility(View.GONE);
            }

        }

    }

    //百度三张图样式(非优量汇)
    private void bindThreeImageAd(View view, final att brandAd) {
        // Binds the three-image Baidu-style item. It returns quietly when the ad or view is null.
        if (brandAd == null || view == null) {
            return;
        }

        final LinearLayout threeLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_three_layout);

        TextView titleTv = (TextView) view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.item_video_native_ad_three_image3);

        ImageView logoImg = (ImageView) view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView descTv = (TextView) view.findViewById(R.id.item_video_native_ad_three_desc);

        // Keeps the title on one line with a trailing ellipsis, so the three-image row keeps its
        // height.
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        //标题
        String title = "大家都在看";
        if (!TextUtils.isEmpty(brandAd.EV())) {
            // Same title rule as the single-image item, using EV() then EX().
            title = brandAd.EV().length() > 5 ? brandAd.EV() : !TextUtils.isEmpty(brandAd.EX()) ? brandAd.EX().length() > 5 ? brandAd.EX() : brandAd.EV() : brandAd.EV();
        } else {
            title = !TextUtils.isEmpty(brandAd.EX()) ? brandAd.EX() : "大家都在看";
        }
        //图片StringUrl
        String imageUrlStr = brandAd.EZ();
        String brandName = "百度";
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            //根据城市随机对应标签
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        descTv.setText(brandName);
        logoImg.setVisibility(View.VISIBLE);
        logoImg.setImageResource(R.drawable.icon_bd_logo);
        otherLogo.setVisibility(View.GONE);

        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.i.W(context).aF(iconUrl).c(logoImg);
        }

        titleTv.setText(title);
        // With ';' separators, 1 to 3 URLs fill image slots in order. For example, "a;b" fills
        // slots 1 and 2. Other counts, such as 4, load nothing here. With no separator at index >
        // 0, the same URL is loaded into all three slots.
        if (imageUrlStr.indexOf(";") > 0) {
            String[] imageUrlArr = imageUrlStr.split(";");
            if (imageUrlArr.length == 3) {
                com.bumptech.glide.i.W(context).aF(imageUrlArr[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView1);
                com.bumptech.glide.i.W(context).aF(imageUrlArr[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView2);
                com.bumptech.glide.i.W(context).aF(imageUrlArr[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView3);
            } else if (imageUrlArr.length == 2) {
                com.bumptech.glide.i.W(context).aF(imageUrlArr[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView1);
                com.bumptech.glide.i.W(context).aF(imageUrlArr[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView2);
            } else if (imageUrlArr.length == 1) {
                com.bumptech.glide.i.W(context).aF(imageUrlArr[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView1);
            }
        } else {
            com.bumptech.glide.i.W(context).aF(imageUrlStr).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView1);
            com.bumptech.glide.i.W(context).aF(imageUrlStr).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView2);
            com.bumptech.glide.i.W(context).aF(imageUrlStr).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView3);
        }

        // 重要！必须把threeLayout与百度sdk对应起来！
        brandAd.M(threeLayout);
        //上报展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), "" + brandAd.EY(), "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
        //上报点击
        threeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                // Same per-type counter selection as the single-image item.
                if (brandAd.ES() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    count++;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    count++;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // The same limit applies. The click that first exceeds it, and every later one,
                // shows the dialog instead of reporting.
                if (count > CommonUtils.getMaxClickAdNum()) {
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
                } else {
                    //上报点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), "" + brandAd.EY(), "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
                    // This path is reached only while under the click limit.
                    brandAd.N(v);
                }

            }
        });
    }

}
