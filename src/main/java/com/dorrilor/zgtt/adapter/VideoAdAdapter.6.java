package com.dorrilor.zgtt.adapter;

import android.app.Activity;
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
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aua;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * list holds mixed item types. Each bind method casts the entry at its position, so the view type
 * chosen for a position must match the entry's class.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> list;

    /**
     * 小图布局
     */
    private void addExpressAd(View view, final aua ad) {
        if (ad == null || view == null) {
            return;
        }
        // The passed view must contain express_ad_container, or the next call fails with a null
        // pointer.
        final FrameLayout frameLayout = view.findViewById(R.id.express_ad_container);

        View adView = null;
        // A container that was bound before is reused: its first child is searched for the
        // subviews. Otherwise the small layout is inflated with no parent, and it is attached only
        // after bindView.
        if (frameLayout.getChildCount() > 0) {
            adView = frameLayout.getChildAt(0);
        } else {
            adView = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
        }
        //小图ad布局
        LinearLayout parent = adView.findViewById(R.id.item_artical_ad_small_parent);//根布局
        TextView titleTv = adView.findViewById(R.id.item_artical_ad_small_title_tv);//标题
        TextView source = adView.findViewById(R.id.item_artical_ad_small_source);//来源
        TextView tvType = adView.findViewById(R.id.item_artical_ad_small_type);//类型
        ImageView imageView = adView.findViewById(R.id.item_artical_ad_small_image);//图片
        ImageView gdt_logo = adView.findViewById(R.id.item__ad_gdt_flag);//广点通logo
        TextView ad_title = adView.findViewById(R.id.item_artical_ad_name);//广告title
        ImageView dislike = adView.findViewById(R.id.item_artical_right_unlike);//不喜欢
        ImageView small_flag = adView.findViewById(R.id.item_artical_ad_small_flag);//闪电
        TextView tv_hot = adView.findViewById(R.id.tv_hot);//热度
        TextView tv_readCount = adView.findViewById(R.id.tv_readCount);//阅读数
        TextView tv_time = adView.findViewById(R.id.tv_time);//时间

        // Title rule: use EV if it has more than 5 characters, else EW if it has more than 5, else
        // EV. Example: EV "Sale" (4), EW "Big summer deal" (15) gives EW. EV "Sale", EW "Shop"
        // gives "Sale". If EV is empty, EW is used, then the fixed fallback text.
        String title = "";
        if (!TextUtils.isEmpty(ad.EV())) {
            title = ad.EV().length() > 5 ? ad.EV() : (!TextUtils.isEmpty(ad.EW()) ? (ad.EW().length() > 5 ? ad.EW() : ad.EV()) : ad.EV());
        } else {
            title = !TextUtils.isEmpty(ad.EW()) ? ad.EW() : "大家都在看";
        }
        String img_url = ad.EZ();
        /*
         * 美化设置,标题,来源
         */
        titleTv.setText(title + "");
        if (ad.EX() != null && !ad.EX().equals("")) {
            source.setVisibility(View.VISIBLE);
            source.setText(ad.EX() + "");
        } else {
            source.setVisibility(View.GONE);
        }
        // An empty EW shows the fixed default name.
        if (TextUtils.isEmpty(ad.EW())) {
            ad_title.setText("星河");
        } else {
            ad_title.setText(ad.EW() + "");
        }
        //加载图片
        com.bumptech.glide.i.W(MyApplication.getSingleton()).aF(img_url).iB()
                .aE(R.drawable.ico_image_load_default).c(imageView);
        /*
         * 美化选择
         */
        gdt_logo.setVisibility(View.GONE);
        small_flag.setVisibility(View.VISIBLE);
        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }

// ================================== 处理点击事件  ================================

//将ad bind给各个view
        FrameLayout.LayoutParams clickableParams = new FrameLayout.LayoutParams(0, 0);
        List<View> clickableViews = new ArrayList<>();
        // Only the root layout is registered as clickable for the SDK.
        clickableViews.add(parent);
        // Clicks are reported from the SDK callback, not from a view listener.
        View bindView = ad.Fk().bindView(parent, null, clickableParams, clickableViews, new NativeAdListener() {
            @Override
            public void onAdError(AdError adError) {

            }

            @Override
            public void onADExposed() {
                // Exposure here is reported from the SDK callback, not at bind time as in the
                // other layouts.
                AdReportApi.reportAdExposure("video_detail_h2_mini", "zg_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "星河", "SDK", ad.EZ(), "");

            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("video_detail_h2_mini", "zg_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "星河", "SDK", ad.EZ(), "");
            }
        });

        //将配置好的布局添加给聚合广告的布局
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        // The same view can't have two parents: addView throws if bindView is still attached
        // elsewhere, so it is detached first. removeAllViews above already covers the case where
        // bindView is the child being reused.
        if (null != bindView.getParent()) {
            ((ViewGroup) bindView.getParent()).removeView(bindView);
        }
        frameLayout.addView(bindView);

    }


    /**
     * 百度大图
     */
    private void addBdBigAd(View view, final att brandAd) {
        if (brandAd == null || view == null) {
            return;
        }

        //大图ad布局
        LinearLayout parent = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout image_layout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView logo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView logo2 = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottom_layount = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView bottom_desc = view.findViewById(R.id.item_video_native_ad_big_desc);

        String source = brandAd.EW() + "";
        String desc = "";
        if (!TextUtils.isEmpty(brandAd.EV())) {
            desc = brandAd.EV().length() > 5 ? brandAd.EV() : (!TextUtils.isEmpty(brandAd.EW()) ? (brandAd.EW().length() > 5 ? brandAd.EW() : brandAd.EV()) : brandAd.EV());
        } else {
            desc = !TextUtils.isEmpty(brandAd.EW()) ? brandAd.EW() : "大家都在看";
        }
        String img_url = brandAd.EZ();
        Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + img_url);
        if (img_url != null && !img_url.equals("")) {
            image.setVisibility(View.VISIBLE);
            // Only a ';' past index 0 triggers the split, and the first piece is kept. Example:
            // "a.jpg;b.jpg" gives "a.jpg". Because the first piece is non-empty, split always
            // returns at least one element here.
            if (img_url.indexOf(";") > 0) { //分号分隔的字符串
                String[] imageUrls = img_url.split(";");
                if (imageUrls.length > 0) {
                    img_url = imageUrls[0];
                }
            }
        } else {
            // With no image, the image area is hidden and the bottom text row is shown instead.
            image_layout.setVisibility(View.GONE);
            bottom_layount.setVisibility(View.VISIBLE);
            bottom_desc.setText(source);
        }

        /*
         * 美化标签,广告简介
         */
        String city = "百度";
        // Tag order: brand name, then a random tag built from the saved user city, then the fixed
        // default.
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            city = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                city = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        // This runs on both branches above, so the source text set when there is no image is
        // replaced here by the brand or city tag.
        bottom_desc.setText(city);
        logo.setVisibility(View.VISIBLE);
        logo.setImageResource(R.drawable.icon_bd_logo);
        logo2.setVisibility(View.GONE);
        // A stored icon URL, if not empty, replaces the bundled logo once it loads. An empty value
        // keeps the bundled drawable.
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.i.W(context).aF(bd_logo).c(logo);
        }

        /*
         * 美化设置,标题,来源
         */
        title.setText(desc);
        //加载大图
        com.bumptech.glide.i.W(context).aF(img_url)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(image);
        brandAd.M(parent);

        //上报曝光
        AdReportApi.reportAdExposure("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counters live in MyApplication, one per ES() kind, so the limit applies across
                // all adapters. The count is raised before the check. With a max of 3, the 4th
                // click shows the dialog, and from then on clicks are neither reported nor passed
                // to N.
                int click = 0;
                if (brandAd.ES() == 1) {
                    click = MyApplication.getAdClickCountBD_MB();
                    click++;
                    MyApplication.setAdClickCountBD_MB(click);
                } else {
                    click = MyApplication.getAdClickCountBD_ZXR();
                    click++;
                    MyApplication.setAdClickCountBD_ZXR(click);
                }
                if (click > CommonUtils.getMaxClickAdNum()) {
                    // show() can throw when context isn't a live activity window, so the exception
                    // is caught and the click does nothing instead of crashing.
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
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(), brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
                    brandAd.N(v);
                }
            }
        });
    }

    /**
     * 大图布局(自营)
     */
    private void bindInzyBigAd(final RecyclerView.ViewHolder holder, int position) {
        // The cast comes before the checks, so the entry at this position must be an atx or null.
        // Binding is skipped if the holder is not the matching type.
        final atx adInteraction = (atx) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof alh)) {
            return;
        }
        String title = "";
        if (!TextUtils.isEmpty(adInteraction.EV())) {
            title = adInteraction.EV().length() > 5 ? adInteraction.EV() : (!TextUtils.isEmpty(adInteraction.EW()) ? (adInteraction.EW().length() > 5 ? adInteraction.EW() : adInteraction.EV()) : adInteraction.EV());
        } else {
            title = !TextUtils.isEmpty(adInteraction.EW()) ? adInteraction.EW() : "大家都在看";
        }
        String source = adInteraction.EW() + "";
        String img_url = adInteraction.EZ();
        Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + img_url);
        if (img_url != null && !img_url.equals("")) {
            ((alh) holder).bcj.setVisibility(View.VISIBLE);
            if (img_url.indexOf(";") > 0) { //分号分隔的字符串
                String[] imageUrls = img_url.split(";");
                if (imageUrls.length > 0) {
                    img_url = imageUrls[0];
                }
            }
        } else {
            ((alh) holder).bci.setVisibility(View.GONE);
            ((alh) holder).bcJ.setVisibility(View.VISIBLE);
            ((alh) holder).bcI.setText(source);
        }
        /*
         * 美化标签,广告简介
         */
        String city = "";
        // A non-empty EX is used as the tag; otherwise a random tag is built from getCity().
        if (adInteraction.EX() != null && !adInteraction.EX().equals("")) {
            city = adInteraction.EX() + "";
        } else {
            city = CommonUtils.buildRandomTag(adInteraction.getCity());
        }
        ((alh) holder).bcI.setText(city);
        ((alh) holder).bcd.setVisibility(View.VISIBLE);
        ((alh) holder).bcd.setImageResource(R.drawable.icon_in_zy_logo);
        ((alh) holder).bce.setVisibility(View.GONE);
        // A stored icon URL, if not empty, replaces the bundled logo once it loads.
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.i.W(context).aF(bd_logo).c(((alh) holder).bcd);
        }

        /*
         * 美化设置,标题,来源
         */
        onTextViewBound(((alh) holder).bcc);
        ((alh) holder).bcc.setText(title + "");
        //加载大图
        com.bumptech.glide.i.W(context).aF(img_url)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(((alh) holder).bcj);
        //上报曝光
        adInteraction.onADShow();
        // Exposure is reported on every bind, right after onADShow.
        AdReportApi.reportAdExposure("video_detail", "in_zy", adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), adInteraction.EY() + "", "百度", "SDK", adInteraction.EZ(), "");
        adInteraction.a(((alh) holder).itemView, null, new atx.a() {
            @Override
            public void a(View view, atx ad) {
            }

            @Override
            public void a(View view, atx ad, boolean isInteractive) {
                if (isInteractive){
                    // context must be an Activity for this cast. The click is reported whether or
                    // not the page is opened.
                    ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                }
                //上报点击
                AdReportApi.reportAdClick("video_detail", "in_zy", adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), adInteraction.EY() + "", "站内自营", "API", adInteraction.EZ(), "");
            }

        });
    }

    /**
     * 多图布局
     */
    private void bindInzyThreeImageAd(final RecyclerView.ViewHolder holder, int position) {
        // The entry must be an atx or null, and the holder must be alg, or nothing is bound.
        final atx adInteraction = (atx) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof alg)) {
            return;
        }
        String title = "";
        if (!TextUtils.isEmpty(adInteraction.EV())) {
            title = adInteraction.EV().length() > 5 ? adInteraction.EV() : (!TextUtils.isEmpty(adInteraction.EW()) ? (adInteraction.EW().length() > 5 ? adInteraction.EW() : adInteraction.EV()) : adInteraction.EV());
        } else {
            title = !TextUtils.isEmpty(adInteraction.EW()) ? adInteraction.EW() : "大家都在看";
        }
        String img_url = adInteraction.EZ();
        String city = "";
        if (adInteraction.EX() != null && !adInteraction.EX().equals("")) {
            city = adInteraction.EX() + "";
        } else {
            city = CommonUtils.buildRandomTag(adInteraction.getCity());
        }
        ((alg) holder).bcH.setText(city);
        ((alg) holder).bcF.setVisibility(View.VISIBLE);
        ((alg) holder).bcF.setImageResource(R.drawable.icon_in_zy_logo);
        ((alg) holder).bcG.setVisibility(View.GONE);
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.i.W(context).aF(bd_logo).c(((alg) holder).bcF);
        }
        onTextViewBound(((alg) holder).bcB);
        ((alg) holder).bcB.setText(title + "");
        //加载图片
        if (img_url.indexOf(";") > 0) { //分号分隔的字符串
            String[] imageUrls = img_url.split(";");
            // One slot is filled per URL piece. With 2 pieces bcE is not loaded; with 1, bcD and
            // bcE are not loaded; with 4 or more, no slot is loaded.
            if (imageUrls.length == 3) {
                com.bumptech.glide.i.W(context).aF(imageUrls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(((alg) holder).bcC);
                com.bumptech.glide.i.W(context).aF(imageUrls[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(((alg) holder).bcD);
                com.bumptech.glide.i.W(context).aF(imageUrls[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(((alg) holder).bcE);
            } else if (imageUrls.length == 2) {
                com.bumptech.glide.i.W(context).aF(imageUrls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(((alg) holder).bcC);
                com.bumptech.glide.i.W(context).aF(imageUrls[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(((alg) holder).bcD);
            } else if (imageUrls.length == 1) {
                com.bumptech.glide.i.W(context).aF(imageUrls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(((alg) holder).bcC);
            }
        } else {
            // With no ';' the single URL is shown in all three slots.
            com.bumptech.glide.i.W(context).aF(img_url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(((alg) holder).bcC);
            com.bumptech.glide.i.W(context).aF(img_url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(((alg) holder).bcD);
            com.bumptech.glide.i.W(context).aF(img_url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(((alg) holder).bcE);
        }
        //上报曝光
        adInteraction.onADShow();
        AdReportApi.reportAdExposure("video_detail", "in_zy", adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), adInteraction.EY() + "", "站内自营", "API", adInteraction.EZ(), "");
        adInteraction.a(((alg) holder).itemView, null, new atx.a() {
            @Override
            public void a(View view, atx ad) {
            }

            @Override
            public void a(View view, atx ad, boolean isInteractive) {
                if (isInteractive){
                    // context must be an Activity for this cast. The click is reported whether or
                    // not the page is opened.
                    ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                }
                //上报点击
                AdReportApi.reportAdClick("video_detail", "in_zy", adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), adInteraction.EY() + "", "站内自营", "API", adInteraction.EZ(), "");
            }

        });
    }

    /**
     * 小图布局(自营)
     */
    private void bindInzySmallAd(final RecyclerView.ViewHolder holder, int position) {
        // The entry must be an atx or null, and the holder must be ali, or nothing is bound.
        final atx adInteraction = (atx) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof ali)) {
            return;
        }
        String title = "";
        if (!TextUtils.isEmpty(adInteraction.EV())) {
            title = adInteraction.EV().length() > 5 ? adInteraction.EV() : (!TextUtils.isEmpty(adInteraction.EW()) ? (adInteraction.EW().length() > 5 ? adInteraction.EW() : adInteraction.EV()) : adInteraction.EV());
        } else {
            title = !TextUtils.isEmpty(adInteraction.EW()) ? adInteraction.EW() : "大家都在看";
        }
        String img_url = adInteraction.EZ();
        // EZ() must be non-null here; unlike the big layouts, there is no empty-URL branch that
        // hides the image.
        if (img_url.indexOf(";") > 0) { //分号分隔的字符串
            String[] imageUrls = img_url.split(";");
            if (imageUrls.length > 0) {
                img_url = imageUrls[0];
            }
        }

        String city = "";
        if (adInteraction.EX() != null && !adInteraction.EX().equals("")) {
            city = adInteraction.EX() + "";
        } else {
            city = CommonUtils.buildRandomTag(adInteraction.getCity());
        }
        ((ali) holder).bcO.setVisibility(View.GONE);
        ((ali) holder).bcN.setVisibility(View.VISIBLE);
        ((ali) holder).bcN.setImageResource(R.drawable.icon_in_zy_logo);
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.i.W(context).aF(bd_logo).c(((ali) holder).bcN);
        }
        ((ali) holder).bcP.setText(city);
        onTextViewBound(((ali) holder).bcL);
        ((ali) holder).bcL.setText(title + "");
        //加载图片
        com.bumptech.glide.i.W(context).aF(img_url).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((ali) holder).bcM);
        //上报曝光
        adInteraction.onADShow();
        AdReportApi.reportAdExposure("video_detail", "in_zy", adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), adInteraction.EY() + "", "站内自营", "API", adInteraction.EZ(), "");
        adInteraction.a(((ali) holder).itemView, null, new atx.a() {
            @Override
            public void a(View view, atx ad) {
            }

            @Override
            public void a(View view, atx ad, boolean isInteractive) {
                if (isInteractive){
                    // context must be an Activity for this cast. The click is reported whether or
                    // not the page is opened.
                    ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                }
                //上报点击
                AdReportApi.reportAdClick("video_detail", "in_zy", adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), adInteraction.EY() + "", "站内自营", "API", adInteraction.EZ(), "");
            }

        });
    }
}
