package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.ThreeImageAdViewHolder;
import com.bytedance.bdtracker.BaiduBigAdViewHolder;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.AdInteraction;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import java.util.List;

/**
 * The shown methods render ads from two sources: "bd_sdk" BrandAdItem into a given root view, and
 * "in_zy" AdInteraction into typed view holders. Every show and click report is tagged
 * "video_detail".
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items are plain Objects, and each bind method casts the entry at a position to the ad type
     * it expects.
     */
    private List<Object> list;
    /**
     * Used for every Glide load and for the limit dialog, and cast to Activity in the in_zy click
     * path.
     */
    private Context context;

    // 获取点击事件的接口
    public interface AdClickListener {
        // 定义接口方法, 相当于一个抽象方法
        void onItemAction(int gdt, int item_video_ad, String ad_bd_api, String s, int position);
    }

    /*************************************************************************
     * 百度广告三图自渲染
     *
     * @param root
     * @param adInteraction
     */
    private void addBdThreeImageLayout(View root, final BrandAdItem adInteraction) {
        // When either argument is null, nothing is rendered and no click handler is set.
        if (adInteraction != null && root != null) {
            final LinearLayout layout = root.findViewById(R.id.item_video_native_ad_three_layout);
            TextView tv_title = root.findViewById(R.id.item_video_native_ad_three_title);
            ImageView image1 =  root.findViewById(R.id.item_video_native_ad_three_image1);
            ImageView image2 =  root.findViewById(R.id.item_video_native_ad_three_image2);
            ImageView image3 =  root.findViewById(R.id.item_video_native_ad_three_image3);
            ImageView icon = root.findViewById(R.id.item_video_native_ad_three_gdt_logo);
            ImageView logo = root.findViewById(R.id.item_video_native_ad_three_other_logo);
            TextView content = root.findViewById(R.id.item_video_native_ad_three_desc);
            // A single line with an ellipsis at the end keeps a long title from growing the item.
            tv_title.setSingleLine();
            tv_title.setEllipsize(TextUtils.TruncateAt.END);

            // 获取标题
            String title;
            // Title rule: a main title of 6 or more characters wins. Otherwise a subtitle of 6 or
            // more is used. Otherwise the short main title stays. With no main title, any subtitle
            // is used, and with neither the fixed fallback text. For example, title "优惠" with
            // subtitle "全场五折限时抢购" shows the subtitle.
            if (!TextUtils.isEmpty(adInteraction.getTitle())) { // 主标题
                if (adInteraction.getTitle().length() > 5) {
                    title = adInteraction.getTitle();
                } else if (!TextUtils.isEmpty(adInteraction.getSubTitle())) { // 副标题
                    if (adInteraction.getSubTitle().length() > 5) {
                        title = adInteraction.getSubTitle();
                    } else {
                        title = adInteraction.getTitle();
                    }
                } else {
                    title = adInteraction.getTitle();
                }
            } else if (!TextUtils.isEmpty(adInteraction.getSubTitle())) {
                title = adInteraction.getSubTitle();
            } else {
                title = "大家都在看";
            }

            // 获取图片url
            String imageUrl = adInteraction.getImageUrl();

            String desc = "百度";

            // 设置广告来源描述
            if (adInteraction.getBrandName() != null && !adInteraction.getBrandName().equals("")) {
                desc = adInteraction.getBrandName();
            } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                desc = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

            content.setText(desc);
            // The bundled logo is set first. If the "sp_ad_icon_baiduicon" preference holds a URL,
            // Glide loads it into the same view and it replaces the bundled one.
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.icon_bd_logo);
            logo.setVisibility(View.GONE);


            String ad_bd_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(ad_bd_api)) {
                Glide.with(context)
                        .load(ad_bd_api)
                        .into(icon);
            }
            tv_title.setText(title);

            // 加载图片
            if (imageUrl.indexOf(";") > 0) {
                String[] images = imageUrl.split(";");

                // "a.jpg;b.jpg" fills image1 and image2 and leaves image3 as it was. Java split
                // drops trailing empty parts, so "a;b;c;" still counts as three. Four or more
                // parts load no image at all.
                if (images.length == 3) {
                    Glide.with(context)
                            .load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(image1);

                    Glide.with(context)
                            .load(images[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(image2);

                    Glide.with(context)
                            .load(images[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(image3);

                } else if (images.length == 2) {
                    Glide.with(context)
                            .load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(image1);

                    Glide.with(context)
                            .load(images[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(image2);

                } else if (images.length == 1) {
                    Glide.with(context)
                            .load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(image1);
                }
            } else {
                // With no separator, the same single URL is loaded into all three image views.
                Glide.with(context)
                        .load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(image1);
                Glide.with(context)
                        .load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(image2);
                Glide.with(context)
                        .load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(image3);
            }

            // 广告注册事件
            adInteraction.recordImpression(layout);

            // 广告展示上报
            AdReportApi.reportShow("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());

            // 广告点击事件
            layout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {

                    int countBd;
                    // Page type 1 counts against the BD_MB total and every other page type against
                    // BD_ZXR. Both totals are kept through MyApplication, so they are shared by
                    // every item that uses them, not kept per ad.
                    if (adInteraction.getPageType() == 1) {
                        countBd = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(countBd);
                    } else {
                        countBd = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(countBd);
                    }
                    // 超出点击上限时弹窗提示，否则上报并执行点击
                    if (countBd > CommonUtils.getAdClickLimit()) {
                        // AlertDialog show() can throw when the context has no window to attach
                        // to. The exception is only printed, and that click is dropped with no
                        // report and no handleClick.
                        try {
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });

                            builder.show();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        // The app's click report goes out before the SDK handles the click, and
                        // only for clicks within the limit.
                        AdReportApi.reportClick("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());
                        adInteraction.handleClick(view);
                    }

                }
            });
        }
    }

    /**
     * 百度广告大图自渲染
     *
     * @param root           父载体
     * @param adInteraction 需要渲染的广告对象
     */
    private void addBdBigLayout(View root, final BrandAdItem adInteraction) {
        // A null ad or root renders nothing and registers no click handler.
        if (adInteraction == null || root == null) {
            return;
        }

        final LinearLayout layout = root.findViewById(R.id.item_video_native_ad_big_layout);
        TextView tv_title = root.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout image_fl = root.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image =  root.findViewById(R.id.item_video_native_ad_big_image);
        ImageView icon = root.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView logo = root.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout no_image_ll =  root.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView content = root.findViewById(R.id.item_video_native_ad_big_desc);

        String desc = "百度";
        String bottomDesc = "" + adInteraction.getDesc();
        String title;

        // Same rule as the three-image layout, but getDesc is the second choice instead of
        // getSubTitle. For example, title "新品" with desc "夏季新品全场包邮" shows the desc.
        if (!TextUtils.isEmpty(adInteraction.getTitle())) { //优先作为主标题

            if (adInteraction.getTitle().length() > 5) {
                title = adInteraction.getTitle();
            } else if (!TextUtils.isEmpty(adInteraction.getDesc())) { //次优级为副标题，由于副标题并非都能达到长度，所以需要进一步判断长度
                if (adInteraction.getDesc().length() > 5) {
                    title = adInteraction.getDesc();
                } else {
                    title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
                }
            } else {
                title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
            }
        } else if (!TextUtils.isEmpty(adInteraction.getDesc())) {
            title = adInteraction.getDesc();
        } else {
            title = "大家都在看";
        }

        String imageUrl = adInteraction.getImageUrl();
        Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);
        // With no image URL, the image frame is hidden and the text-only bottom layout is shown in
        // its place.
        if (imageUrl == null || imageUrl.equals("")) {
            image_fl.setVisibility(View.GONE);
            no_image_ll.setVisibility(View.VISIBLE);
            content.setText(bottomDesc);
        } else {
            image.setVisibility(View.VISIBLE);
            // The big layout shows one picture, so only the first part of a ";"-separated list is
            // kept.
            if (imageUrl.indexOf(";") > 0) {
                String[] images = imageUrl.split(";");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
        }

        // Same source-label order as the three-image layout: brand name, then the stored city,
        // then the default.
        if (adInteraction.getBrandName() != null && !adInteraction.getBrandName().equals("")) {
            desc = adInteraction.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            desc = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }

        content.setText(desc);
        // The bundled logo stays unless the "sp_ad_icon_baiduicon" preference gives a URL to load
        // over it.
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.icon_bd_logo);
        logo.setVisibility(View.GONE);


        String ad_bd_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(ad_bd_api)) {
            Glide.with(context)
                    .load(ad_bd_api)
                    .into(icon);
        }
        tv_title.setText(title);

        Glide.with(context)
                .load(imageUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .into(image);


        // 先注册百度SDK事件
        adInteraction.recordImpression(layout);

        // 广告展示上报
        AdReportApi.reportShow("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());

        // 自定义点击事件
        layout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                int countBd;
                // Same split as the three-image layout: page type 1 uses the BD_MB total and all
                // others use BD_ZXR.
                if (adInteraction.getPageType() == 1) {
                    countBd = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(countBd);
                } else {
                    countBd = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(countBd);
                }
                // 超出点击上限时弹窗提示，否则上报并执行点击
                if (countBd > CommonUtils.getAdClickLimit()) {
                    // On an exception the click is dropped silently, as in the three-image layout.
                    try {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        });

                        builder.show();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    // The report is sent before handleClick, and only while the count is within
                    // the limit.
                    AdReportApi.reportClick("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());
                    adInteraction.handleClick(view);
                }
            }
        });


    }



    /***************************************************************
     * 站内原生广告文章类型
     */
    private void bindInZyArticle(RecyclerView.ViewHolder holder, int position) {
        // The entry at this position must be an AdInteraction or null, since the cast comes before
        // the checks. A holder of any other type makes the method return without binding.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof BaiduBigAdViewHolder))
            return;
        BaiduBigAdViewHolder zyLargeHolder = (BaiduBigAdViewHolder) holder;
        String title;
        // The same title rule as addBdBigLayout, with getDesc as the second choice.
        if (!TextUtils.isEmpty(adInteraction.getTitle())) { //优先作为主标题

            if (adInteraction.getTitle().length() > 5) {
                title = adInteraction.getTitle();
            } else if (!TextUtils.isEmpty(adInteraction.getDesc())) { //次优级为副标题，由于副标题并非都能达到长度，所以需要进一步判断长度
                if (adInteraction.getDesc().length() > 5) {
                    title = adInteraction.getDesc();
                } else {
                    title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
                }
            } else {
                title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
            }
        } else if (!TextUtils.isEmpty(adInteraction.getDesc())) {
            title = adInteraction.getDesc();
        } else {
            title = "大家都在看";
        }

        String desc = adInteraction.getDesc() + "";

        String imageUrl = adInteraction.getImageUrl();
        Logger.i("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imageUrl);
        // With no image URL, the image area is hidden and the bottom layout is shown instead.
        if (imageUrl == null || imageUrl.equals("")) {
            zyLargeHolder.imageLayout.setVisibility(View.GONE);
            zyLargeHolder.bottomLayout.setVisibility(View.VISIBLE);
            zyLargeHolder.descView.setText(desc);

        } else {
            zyLargeHolder.imageView.setVisibility(View.VISIBLE);
            // Only the first URL of a ";"-separated list is used for the single image.
            if (imageUrl.indexOf(";") > 0) {
                String[] images = imageUrl.split(";");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
        }

        String sub_title = "";

        // Below the title, the subtitle is shown, or the ad's own city through formatCity when
        // there is no subtitle.
        if (adInteraction.getSubTitle() != null && !adInteraction.getSubTitle().equals("")) {

            sub_title = adInteraction.getSubTitle();
        } else {
            sub_title = CommonUtils.formatCity(adInteraction.getCity());
        }

        zyLargeHolder.descView.setText(sub_title);
        zyLargeHolder.gdtLogo.setVisibility(View.VISIBLE);
        zyLargeHolder.gdtLogo.setImageResource(R.drawable.icon_in_zy_logo);
        zyLargeHolder.otherLogo.setVisibility(View.GONE);

        // Same logo override as for bd_sdk, but read from "sp_ad_icon_inzyicon".
        String ad_in_zy_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(ad_in_zy_api)) {
            Glide.with(context)
                    .load(ad_in_zy_api)
                    .into(zyLargeHolder.gdtLogo);
        }

        setupTextView(zyLargeHolder.titleView);
        zyLargeHolder.titleView.setText(title);

        Glide.with(context)
                .load(imageUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .into(zyLargeHolder.imageView);
        // onADShow and the show report run on every bind, so binding the same item again reports
        // it again.
        adInteraction.onADShow();

        // 广告展示上报
        AdReportApi.reportShow("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "站内自营", "API", adInteraction.getImageUrl(), "");
        // The whole item view is bound. The callback reports every click but opens target_url only
        // for a picture click. context must be an Activity here, or the cast fails.
        adInteraction.bindAdView(zyLargeHolder.itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isPicClick) {
                if (isPicClick) {
                    ActivityNavigator.getInstance().openWebPage((Activity) context, adInteraction.getTarget_url());

                }
                AdReportApi.reportClick("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "站内自营", "API", adInteraction.getImageUrl(), "");

            }

            // Exposure needs no work here, because the show was already reported at bind time.
            @Override
            public void onAdExposed(View view, AdInteraction ad) {

            }
        });
    }

    /********************************************************3图
     * 站内自营自渲染
     */
    private void bindInZyThreeImage(RecyclerView.ViewHolder holder, int position) {
        // The entry must be an AdInteraction or null. A holder that is not a
        // ThreeImageAdViewHolder ends the method with nothing bound.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof ThreeImageAdViewHolder))
            return;

        ThreeImageAdViewHolder threeImageAdHolder = (ThreeImageAdViewHolder) holder;

        String title;
        // The same title rule as the article layout, with getDesc as the second choice.
        if (!TextUtils.isEmpty(adInteraction.getTitle())) { //优先作为主标题

            if (adInteraction.getTitle().length() > 5) {
                title = adInteraction.getTitle();
            } else if (!TextUtils.isEmpty(adInteraction.getDesc())) { //次优级为副标题，由于副标题并非都能达到长度，所以需要进一步判断长度
                if (adInteraction.getDesc().length() > 5) {
                    title = adInteraction.getDesc();
                } else {
                    title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
                }
            } else {
                title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
            }
        } else if (!TextUtils.isEmpty(adInteraction.getDesc())) {
            title = adInteraction.getDesc();
        } else {
            title = "大家都在看";
        }
        String imageUrl = adInteraction.getImageUrl();
        String sub_title = "";

        // The subtitle is used when present, otherwise the ad's city through formatCity.
        if (adInteraction.getSubTitle() != null && !adInteraction.getSubTitle().equals("")) {

            sub_title = adInteraction.getSubTitle();
        } else {
            sub_title = CommonUtils.formatCity(adInteraction.getCity());
        }

        threeImageAdHolder.descView.setText(sub_title);
        threeImageAdHolder.gdtLogo.setVisibility(View.VISIBLE);
        threeImageAdHolder.gdtLogo.setImageResource(R.drawable.icon_in_zy_logo);
        threeImageAdHolder.otherLogo.setVisibility(View.GONE);

        // The in_zy logo is replaced by a remote icon only when "sp_ad_icon_inzyicon" is
        // non-empty.
        String ad_in_zy_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(ad_in_zy_api)) {
            Glide.with(context)
                    .load(ad_in_zy_api)
                    .into(threeImageAdHolder.gdtLogo);
        }

        setupTextView(threeImageAdHolder.titleView);
        threeImageAdHolder.titleView.setText(title);

        // Same split as the bd_sdk three-image layout: a leading ";" is not split, one to three
        // parts fill the views in order, and four or more parts load nothing.
        if (imageUrl.indexOf(";") > 0) {
            String[] images = imageUrl.split(";");

            if (images.length == 3) {
                Glide.with(context)
                        .load(images[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.image1);

                Glide.with(context)
                        .load(images[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.image2);

                Glide.with(context)
                        .load(images[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.image3);

            } else if (images.length == 2) {
                Glide.with(context)
                        .load(images[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.image1);

                Glide.with(context)
                        .load(images[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.image2);

            } else if (images.length == 1) {
                Glide.with(context)
                        .load(images[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.image1);
            }
        } else {
            // With no separator, the one URL fills all three image views.
            Glide.with(context)
                    .load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageAdHolder.image1);
            Glide.with(context)
                    .load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageAdHolder.image2);
            Glide.with(context)
                    .load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(threeImageAdHolder.image3);
        }
        // As in the article layout, each bind calls onADShow and sends a show report.
        adInteraction.onADShow();


        AdReportApi.reportShow("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "站内自营", "API", adInteraction.getImageUrl(), "");
        // Every click is reported. Only a picture click opens target_url, which needs context to
        // be an Activity.
        adInteraction.bindAdView(threeImageAdHolder.itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isPicClick) {
                if (isPicClick) {
                    ActivityNavigator.getInstance().openWebPage((Activity) context, adInteraction.getTarget_url());

                }
                AdReportApi.reportClick("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getPositionId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getSubTitle(), "" + adInteraction.getAdIndex(), "站内自营", "API", adInteraction.getImageUrl(), "");

            }

            // The show was reported at bind time, so exposure adds nothing.
            @Override
            public void onAdExposed(View view, AdInteraction data) {

            }
        });


    }


}
