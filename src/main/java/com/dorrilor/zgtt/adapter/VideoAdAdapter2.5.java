package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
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
 * 视频详情的广告Adapter
 */

public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for every Glide load and AlertDialog here. The dialogs need a context that can show a
     * window.
     */
    private Context context;

    /**
     * Binds the big-image layout from atw. A null bean or view makes it return without touching
     * the layout.
     */
    private void bindBigAd(View holder1, atw adBean) {
//        广点通大图
        if (adBean == null || holder1 == null) {
            return;
        }
        LinearLayout bigAdLayout = holder1.findViewById(R.id.item_video_native_ad_big_layout);
        TextView bigTitle = holder1.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout bigImageLayout = holder1.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView bigImage = holder1.findViewById(R.id.item_video_native_ad_big_image);
        ImageView bigGdtLogo = holder1.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView bigOtherLogo = holder1.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout otherLayout = holder1.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView otherBrand = holder1.findViewById(R.id.item_video_native_ad_big_desc);

        String title = "";
        title += adBean.EW();
        // Title rule: use EV() if longer than 5 chars, else EW() if longer than 5, else EV(). For
        // example, EV "abc" with EW "hello world" gives "hello world". If EV() is empty, use EW(),
        // and if both are empty use a fixed default.
        if (!TextUtils.isEmpty(adBean.EV())) {
            if (adBean.EV().length() > 5) {
                title = adBean.EV();
            } else {
                if (!TextUtils.isEmpty(adBean.EW())) {
                    if (adBean.EW().length() > 5) {
                        title = adBean.EW();
                    } else {
                        title = adBean.EV();
                    }
                } else {
                    title = adBean.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(adBean.EW())) {
                title = adBean.EW();
            } else {
                title = "大家都在看";
            }
        }
        String image = adBean.EZ();
        // indexOf > 0 means a leading comma is not split. "a.jpg,b.jpg" gives "a.jpg". EZ() must
        // be non-null here.
        if (image.indexOf(",") > 0) {
            String[] img = image.split(",");
            if (img.length > 0) {
                image = img[0];
            }
        }
        // EW() must be non-null here. An empty value shows the default brand text.
        otherBrand.setText(!adBean.EW().equals("") ? "" + adBean.EW() : "广点通");
        bigGdtLogo.setVisibility(View.VISIBLE);
        bigOtherLogo.setVisibility(View.GONE);

        //配置了广告图标时加载该图标
        String adLogo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        // An empty or missing configured icon keeps the logo from the layout.
        if (!TextUtils.isEmpty(adLogo)) {
            Glide.W(context).aF(adLogo).c(bigGdtLogo);
        }


        bigTitle.setText(title);

        Glide.W(context).aF(image)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(bigImage);

        //事件上报
        adBean.P(bigAdLayout);
        // A show event is reported on every bind, so each rebind of this item reports again.
        AdReportApi.reportAdShow("video_detail", "gdt_sdk",
                adBean.ET(), adBean.getAppId(), adBean.EU(), adBean.EV(), adBean.EW(), adBean.EX(),
                adBean.EY() + "", "广点通", "SDK", adBean.EZ(), "");
        //点击事件
        bigAdLayout.setOnClickListener(v -> {
            //事件上报
            AdReportApi.reportAdClick("video_detail", "gdt_sdk",
                    adBean.ET(), adBean.getAppId(), adBean.EU(), adBean.EV(), adBean.EW(), adBean.EX(),
                    adBean.EY() + "", "广点通", "SDK", adBean.EZ(), "");

            adBean.O(bigAdLayout);
        });

    }

    /**
     * Binds the small-image layout from att. A null bean or view makes it return early.
     */
    private void bindSmallAd(View holder1, final att adBean) {
//        百度小图
        if (adBean == null || holder1 == null) {
            return;
        }
        LinearLayout smallAdLayout = holder1.findViewById(R.id.item_video_native_ad_small_layout);
        TextView smallTitle = holder1.findViewById(R.id.item_video_native_ad_small_title);
        ImageView smallImage = holder1.findViewById(R.id.item_video_native_ad_small_image);
        ImageView smallGdtLogo = holder1.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView smallOtherLogo = holder1.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView smallOtherBrand = holder1.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "";
        // Same title rule as the big ad but with EX() as the second choice. EV "ad" with EX ""
        // stays "ad".
        if (!TextUtils.isEmpty(adBean.EV())) {
            if (adBean.EV().length() > 5) {
                title = adBean.EV();
            } else {
                if (!TextUtils.isEmpty(adBean.EX())) {
                    if (adBean.EX().length() > 5) {
                        title = adBean.EX();
                    } else {
                        title = adBean.EV();
                    }
                } else {
                    title = adBean.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(adBean.EX())) {
                title = adBean.EX();
            } else {
                title = "大家都在看";
            }
        }
        String image = adBean.EZ();
        // Only the first of ";"-separated URLs is used. "a.jpg;b.jpg" gives "a.jpg", and a leading
        // ";" leaves the string whole.
        if (image.indexOf(";") > 0) {
            String[] img = image.split(";");
            if (img.length > 0) {
                image = img[0];
            }
        }
        Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + image);
//        百度品牌名为空时根据用户城市生成品牌名称
        String otherBrandStr = "百度";
        // An empty brand name is replaced by a tag built from the stored user city. If no city is
        // stored it falls back to the default label.
        if (adBean.getBrandName() == null || adBean.getBrandName().equals("")) {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                String curCity = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                String randomTag = CommonUtils.buildRandomTag(curCity);
                otherBrandStr = randomTag;
            } else {
                otherBrandStr = "百度";
            }
        } else {
            otherBrandStr = adBean.getBrandName();
        }

        smallOtherLogo.setVisibility(View.GONE);

        smallGdtLogo.setVisibility(View.VISIBLE);
        // The built-in logo is set first, so a configured icon loaded below replaces it only once
        // it arrives.
        smallGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        //配置了广告图标时加载该图标
        String adLogo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adLogo)) {
            Glide.W(context).aF(adLogo).c(smallGdtLogo);
        }
        smallOtherBrand.setText(otherBrandStr);
        smallTitle.setText(title);
        Glide.W(context).aF(image)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(smallImage);

        //设置adview与事件接口
        adBean.M(smallAdLayout);
        //事件上报
        AdReportApi.reportAdShow("video_detail", "bd_sdk",
                adBean.ET(), adBean.getAppId(), adBean.EU(), adBean.EV(), adBean.EW(), adBean.EX(),
                adBean.EY() + "", "百度", "SDK", adBean.EZ(), adBean.getBrandName());
        //点击事件
        smallAdLayout.setOnClickListener(v -> {

            int count;
            // ES() == 1 and any other value keep separate counters in MyApplication, so each has
            // its own limit.
            if (adBean.ES() == 1) {
                count = MyApplication.getAdClickCountBD_MB() + 1;

                MyApplication.setAdClickCountBD_MB(count);
            } else {
                count = MyApplication.getAdClickCountBD_ZXR() + 1;

                MyApplication.setAdClickCountBD_ZXR(count);
            }


            // The counter is raised before the check, so with a limit of 3, clicks 1 to 3 are
            // reported and passed on, and the 4th and later only show the dialog.
            if (count > CommonUtils.getMaxClickAdNum()) {
                // Showing a dialog can fail if the context no longer has a live window. The error
                // is logged and the click is dropped.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(context.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //事件上报
                AdReportApi.reportAdClick("video_detail", "bd_sdk",
                        adBean.ET(), adBean.getAppId(), adBean.EU(), adBean.EV(), adBean.EW(), adBean.EX(),
                        adBean.EY() + "", "百度", "SDK", adBean.EZ(), adBean.getBrandName());

                adBean.N(v);
            }

        });
    }


    /**
     * Attaches the auk express view into the holder's container and applies the click-limit mask.
     * A null bean, view or express view leaves the holder unchanged.
     */
    private void bindTtExpressAd(View holder, auk adBean) {
        if (adBean == null || holder == null) {
            return;
        }
        // Any exception while binding is logged and the container is left as it was.
        try {
            final View adView = adBean.Fo().getExpressAdView();
            if (adView != null) {
                FrameLayout expressAdContainer = holder.findViewById(R.id.express_ad_container);
                final View maskView = holder.findViewById(R.id.ad_mask_view);

                // The mask covers the ad once the TT_MB counter is over the limit, and clicks on
                // it only show the notice.
                if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                // A mask click raises the GDT_MB counter, not TT_MB.
                maskView.setOnClickListener(v -> {
                    try {
                        int clickCount = MyApplication.getAdClickCountGDT_MB();
                        clickCount++;
                        MyApplication.setAdClickCountGDT_MB(clickCount);

                        // Any failure while counting or showing the dialog is logged and the mask
                        // click does nothing more.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                //判断父容器中是否已经包含该view
                if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == adView) {
                    return;
                }
                if (expressAdContainer.getChildCount() > 0) {
                    expressAdContainer.removeAllViews();
                }
                //在给容器添加view之前一定要注意检查下，是否已经存在别的父view
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // render() is called only after the view is in its container.
                expressAdContainer.addView(adView);
                //模板渲染
                adBean.Fo().render();

                adBean.Fo().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        try {
                            AdReportApi.reportAdClick("listview_a", "tt_expresss",
                                    adBean.ET(), "", "",
                                    "", "", "",
                                    "", "头条", "模板", "", "");
                            int clickCount = MyApplication.getAdClickCountTT_MB();
                            clickCount++;
                            MyApplication.setAdClickCountTT_MB(clickCount);
                            // Past the limit the item is rebound so the mask can cover it, but
                            // only while the mask is still hidden. Later clicks only raise the
                            // counter.
                            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                if (maskView.getVisibility() != View.VISIBLE) {
                                    // Only adapter position 1 is refreshed here.
                                    VideoAdAdapter2.this.notifyItemChanged(1);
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
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the auf express view into the holder's container. A null ad or holder returns
     * early.
     */
    private void bindGdtExpressAd(View holder, auf ad) {
//        广点通广告模板
        if (ad == null || holder == null) {
            return;
        }

        final NativeExpressADView adView = ad.Fl();
        FrameLayout expressAdContainer = holder.findViewById(R.id.express_ad_container);
        final View maskView = holder.findViewById(R.id.ad_mask_view);
        maskView.setOnClickListener(v -> {
            try {
                int clickCount = MyApplication.getAdClickCountGDT_MB();
                clickCount++;
                MyApplication.setAdClickCountGDT_MB(clickCount);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(context.getString(R.string.ad_click_count_toast));
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        //判断父容器中是否已经包含该view
        if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == adView) {
            return;
        }
        if (expressAdContainer.getChildCount() > 0) {
            expressAdContainer.removeAllViews();
        }
        //在给容器添加view之前一定要注意检查下，是否已经存在别的父view
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // render() follows addView, matching the TT path.
        expressAdContainer.addView(adView);
        //模板渲染
        adView.render();

        // The mask is shown once the GDT_MB counter exceeds the limit.
        if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the three-image layout from att. The title is forced to one line ending in an
     * ellipsis.
     */
    private void bindThreeImageAd(View holder1, final att adBean) {
//        百度三图
        if (adBean == null || holder1 == null) {
            return;
        }
        LinearLayout threeAdLayout = holder1.findViewById(R.id.item_video_native_ad_three_layout);
        TextView threeTitle = holder1.findViewById(R.id.item_video_native_ad_three_title);
        ImageView threeImage1 = holder1.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView threeImage2 = holder1.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView threeImage3 = holder1.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView threeGdtLogo = holder1.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView threeOtherLogo = holder1.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView threeOtherBrand = holder1.findViewById(R.id.item_video_native_ad_three_desc);
        threeTitle.setSingleLine();
        threeTitle.setEllipsize(TextUtils.TruncateAt.END);
//        标题
        String title = "";
        // Title rule: EV() wins when longer than 5 chars, otherwise EX() when longer than 5,
        // otherwise EV(). If both are empty a fixed default is used.
        if (!TextUtils.isEmpty(adBean.EV())) {
            if (adBean.EV().length() > 5) {
                title = adBean.EV();
            } else {
                if (!TextUtils.isEmpty(adBean.EX())) {
                    if (adBean.EX().length() > 5) {
                        title = adBean.EX();
                    } else {
                        title = adBean.EV();
                    }
                } else {
                    title = adBean.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(adBean.EX())) {
                title = adBean.EX();
            } else {
                title = "大家都在看";
            }
        }
        final String image = adBean.EZ();
        String otherBrandStr = "百度";
        // Same brand rule as the small ad: city-based tag when the name is empty and a city is
        // stored, else the default label.
        if (adBean.getBrandName() == null || adBean.getBrandName().equals("")) {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                String curCity = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                String randomTag = CommonUtils.buildRandomTag(curCity);
                otherBrandStr = randomTag;
            } else {
                otherBrandStr = "百度";
            }
        } else {
            otherBrandStr = adBean.getBrandName();
        }
        threeOtherBrand.setText(otherBrandStr);
        threeGdtLogo.setVisibility(View.VISIBLE);
        threeGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        threeOtherLogo.setVisibility(View.GONE);

        //配置了广告图标时加载该图标
        String adLogo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adLogo)) {
            Glide.W(context).aF(adLogo).c(threeGdtLogo);
        }

        threeTitle.setText(title);

        // Separated URLs fill the slots in order. 1 to 3 parts load that many images. Any other
        // count loads none, and the image views keep what they last showed.
        if (image.indexOf(";") > 0) {
            String[] imgArr = image.split(";");
            if (imgArr.length == 3) {
                Glide.W(context).aF(imgArr[0])//第一张图
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(threeImage1);
                Glide.W(context).aF(imgArr[1])//第二张图
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(threeImage2);
                Glide.W(context).aF(imgArr[2])//第三张图
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(threeImage3);
            } else if (imgArr.length == 2) {
                Glide.W(context).aF(imgArr[0])//第一张图
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(threeImage1);
                Glide.W(context).aF(imgArr[1])//第二张图
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(threeImage2);
            } else if (imgArr.length == 1) {
                Glide.W(context).aF(imgArr[0])//第一张图
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(threeImage1);
            }
        } else {
            Glide.W(context).aF(image)//第一张图
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(threeImage1);
            Glide.W(context).aF(image)//第二张图
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(threeImage2);
            Glide.W(context).aF(image)//第三张图
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(threeImage3);
        }
        adBean.M(threeAdLayout);
        //事件上报
        AdReportApi.reportAdShow("video_detail", "bd_sdk",
                adBean.ET(), adBean.getAppId(), adBean.EU(), adBean.EV(), adBean.EW(), adBean.EX(),
                adBean.EY() + "", "百度", "SDK", adBean.EZ(), adBean.getBrandName());

        //点击事件
        threeAdLayout.setOnClickListener(v -> {

            int count;
            if (adBean.ES() == 1) {
                count = MyApplication.getAdClickCountBD_MB() + 1;

                MyApplication.setAdClickCountBD_MB(count);
            } else {
                count = MyApplication.getAdClickCountBD_ZXR() + 1;

                MyApplication.setAdClickCountBD_ZXR(count);
            }


            // Same rule as the small ad: with a limit of 3, the 4th click on the same counter
            // shows the dialog instead of reporting.
            if (count > CommonUtils.getMaxClickAdNum()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(context.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //事件上报
                AdReportApi.reportAdClick("video_detail", "bd_sdk",
                        adBean.ET(), adBean.getAppId(), adBean.EU(), adBean.EV(), adBean.EW(), adBean.EX(),
                        adBean.EY() + "", "百度", "SDK", adBean.EZ(), adBean.getBrandName());

                adBean.N(v);
            }

        });
    }


}
