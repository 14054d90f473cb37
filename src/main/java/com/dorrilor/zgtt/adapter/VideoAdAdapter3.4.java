package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * Binds ad rows on the video detail page into small-image and three-image layouts. Every bind
 * sends a fresh exposure report, so rebinding a recycled row reports the same ad again.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every Glide request in the binders loads through this context, so it must be set before any
     * bind method runs.
     */
    private Context context;

    public interface AdActionListener {
        void onAdItemClick(int category, int position, String posId, String desc, int type);
    }

    /**
     * Fills the three-image layout from an aty ad; a null ad or view leaves the row untouched.
     * Images load only when the URL field holds a comma after its first character: 1 to 3 parts
     * fill the slots in order, any other count loads nothing.
     */
    private void bindTtThreeImageAd(View itemView, final aty imageAd) {

        if (imageAd == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        // 广告图片1
        ImageView ivAdImg1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        // 广告图片2
        ImageView ivAdImg2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        // 广告图片3
        ImageView ivAdImg3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // 设置广告标题
        tvTitle.setSingleLine();
        // Three-image titles stay on one line with a trailing ellipsis; the small-image binders
        // don't set this here.
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Title rule: EV wins if longer than 5 chars, else EW if longer than 5, else EV. If EV is
        // empty, EW is used, then the fixed fallback. E.g. EV "abc", EW "abcdefg" gives "abcdefg";
        // EV "abc", EW "ab" gives "abc".
        String title = !TextUtils.isEmpty(imageAd.EV()) ? (imageAd.EV().length() > 5 ? imageAd
                .EV() : (!TextUtils.isEmpty(imageAd.EW()) ? (imageAd.EW().length() > 5 ? imageAd
                .EW() : imageAd.EV()) : imageAd.EV()))
                : (!TextUtils.isEmpty(imageAd.EW()) ? imageAd.EW() : "大家都在看");
        // 设置广告图片
        String imageUrl = imageAd.EZ();
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(imageAd.EW().equals("") ? "头条" : imageAd.EW());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.GONE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.VISIBLE);
        // Both logos are set explicitly because the aty and atv three-image binders share these
        // view ids, so a recycled row must not keep the other source's logo. With no stored icon
        // URL the logo view keeps whatever drawable it already had.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivOtherLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // Without a comma no image is loaded here. "a,b" fills slots 1 and 2 and leaves slot 3 as
        // it was.
        if (imageAd.EZ().indexOf(",") > 0) {
            String[] imageUrls = imageAd.EZ().split(",");
            if (imageUrls.length == 3) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg2);
                // 显示广告图片
                Glide.with(context).load(imageUrls[2]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg3);
            } else if (imageUrls.length == 2) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg2);
            } else if (imageUrls.length == 1) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg1);
            }
        }

        // onAdShow runs before the exposure report, and the click callback is registered last.
        imageAd.onAdShow();
        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.ET(),
                imageAd.getAppId(), imageAd.EU(), imageAd.EV(),
                imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
        // 设置广告点击事件监听器
        imageAd.b(imageAd, layout, new aty.a() {
            // The report reads from the imageAd captured at bind time, not from clickedAd.
            @Override
            public void onAdClick(aty clickedAd) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(),
                        imageAd.getAppId(), imageAd.EU(), imageAd.EV(),
                        imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");

            }
        });
    }

    /**
     * Small-image binder for aty ads; its view ids are shared with both atv/atw small binders, so
     * every visible state is set on each bind.
     */
    private void bindTtSmallImageAd(View itemView, final aty imageAd) {
        if (imageAd == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_small_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_title);
        // 广告图片
        ImageView ivAdImg = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_image);
        // 广点通图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // 设置广告标题
        String title = !TextUtils.isEmpty(imageAd.EV()) ? (imageAd.EV().length() > 5 ? imageAd
                .EV() : (!TextUtils.isEmpty(imageAd.EW()) ? (imageAd.EW().length() > 5 ? imageAd
                .EW() : imageAd.EV()) : imageAd.EV()))
                : (!TextUtils.isEmpty(imageAd.EW()) ? imageAd.EW() : "大家都在看");
        // 设置广告图片
        String imageUrl = imageAd.EZ();
        // indexOf > 0 ignores a comma at index 0, so ",a" is loaded whole. split drops trailing
        // empty parts, so "a,b," gives ["a","b"] and "a" is shown.
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(imageAd.EW().equals("") ? "头条" : imageAd.EW());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.GONE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.VISIBLE);
        // Only the "other" logo gets an icon here; the gdt logo is hidden above, so a recycled row
        // doesn't show both.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivOtherLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // 显示广告图片
        Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).
                aJ(R.drawable.ico_image_load_default).into(ivAdImg);

        // Show callback first, then exposure report, then click registration, same order as the
        // three-image aty binder.
        imageAd.onAdShow();

        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.ET(),
                imageAd.getAppId(), imageAd.EU(), imageAd.EV(),
                imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
        // 设置广告点击事件监听器
        imageAd.b(imageAd, layout, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(),
                        imageAd.getAppId(), imageAd.EU(), imageAd.EV(),
                        imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
            }
        });
    }

    /**
     * Small-image binder for atv items. The source label falls back to "广点通" when EW is empty.
     */
    private void bindGdtApiSmallImageAd(View itemView, final atv nativeAdItem) {
        if (nativeAdItem == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_small_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_title);
        // 广告图片
        ImageView ivAdImg = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_image);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // 设置广告标题
        String title = !TextUtils.isEmpty(nativeAdItem.EV()) ? (nativeAdItem.EV().length() > 5 ? nativeAdItem
                .EV() : (!TextUtils.isEmpty(nativeAdItem.EW()) ? (nativeAdItem.EW().length() > 5 ? nativeAdItem
                .EW() : nativeAdItem.EV()) : nativeAdItem.EV()))
                : (!TextUtils.isEmpty(nativeAdItem.EW()) ? nativeAdItem.EW() : "大家都在看");
        // 设置广告图片
        String imageUrl = nativeAdItem.EZ();
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(nativeAdItem.EW().equals("") ? "广点通" : "" + nativeAdItem.EW());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.VISIBLE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivGdtLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // 显示广告图片
        Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).
                aJ(R.drawable.ico_image_load_default).into(ivAdImg);

        // b(nativeAdItem) is called once per bind, before the click listener is attached.
        nativeAdItem.b(nativeAdItem);
        // The report is sent before c(...), so the click is logged before the item's own click
        // handling runs.
        layout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.ET(),
                        nativeAdItem.getAppId(), nativeAdItem.EU(), nativeAdItem.EV(),
                        nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
                nativeAdItem.c(nativeAdItem, layout);
            }
        });
    }

    /**
     * Same as the other small binders except that the title falls back to EX, not EW, when EV is
     * empty or 5 chars or shorter; the source label still comes from EW.
     */
    private void bindGdtSdkSmallImageAd(View itemView, final atw gdtVideoAd) {
        if (gdtVideoAd == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_small_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_title);
        // 广告图片
        ImageView ivAdImg = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_image);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // 设置广告标题
        String title = !TextUtils.isEmpty(gdtVideoAd.EV()) ? (gdtVideoAd.EV().length() > 5 ? gdtVideoAd
                .EV() : (!TextUtils.isEmpty(gdtVideoAd.EX()) ? (gdtVideoAd.EX().length() > 5 ? gdtVideoAd
                .EX() : gdtVideoAd.EV()) : gdtVideoAd.EV()))
                : (!TextUtils.isEmpty(gdtVideoAd.EX()) ? gdtVideoAd.EX() : "大家都在看");
        // 设置广告图片
        String imageUrl = gdtVideoAd.EZ();
        // Same first-part rule: only a comma after index 0 splits, and the first part is shown.
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(gdtVideoAd.EW().equals("") ? "广点通" : "" + gdtVideoAd.EW());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.VISIBLE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivGdtLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // 显示广告图片
        Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).
                aJ(R.drawable.ico_image_load_default).into(ivAdImg);

        // P(layout) is given the click area before the exposure report; the click handler later
        // passes the same layout to O.
        gdtVideoAd.P(layout);
        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtVideoAd.ET(),
                gdtVideoAd.getAppId(), gdtVideoAd.EU(), gdtVideoAd.EV(),
                gdtVideoAd.EW(), gdtVideoAd.EX(), gdtVideoAd.EY() + "", "广点通", "SDK", gdtVideoAd.EZ(), "");
        // 设置广告点击事件监听器
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtVideoAd.ET(),
                        gdtVideoAd.getAppId(), gdtVideoAd.EU(), gdtVideoAd.EV(),
                        gdtVideoAd.EW(), gdtVideoAd.EX(), gdtVideoAd.EY() + "", "广点通", "SDK", gdtVideoAd.EZ(), "");
                // Report first, then O(layout), the same order as the other click handlers.
                gdtVideoAd.O(layout);
            }
        });
    }

    /**
     * Three-image binder for atv items. Unlike the aty three-image binder, a URL field with no
     * comma is loaded into all three slots.
     */
    private void bindGdtApiThreeImageAd(View itemView, final atv nativeAdItem) {
        if (nativeAdItem == null || itemView == null) {
            return;
        }
        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        // 广告图片1
        ImageView ivAdImg1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        // 广告图片2
        ImageView ivAdImg2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        // 广告图片3
        ImageView ivAdImg3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // 设置广告标题
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        String adID = "" + nativeAdItem.EW();
        // Same title rule as the aty binders: EV if longer than 5, else EW if longer than 5, else
        // EV, with EW and then the fixed text when EV is empty.
        String title = !TextUtils.isEmpty(nativeAdItem.EV()) ? (nativeAdItem.EV().length() > 5 ? nativeAdItem
                .EV() : (!TextUtils.isEmpty(nativeAdItem.EW()) ? (nativeAdItem.EW().length() > 5 ? nativeAdItem
                .EW() : nativeAdItem.EV()) : nativeAdItem.EV()))
                : (!TextUtils.isEmpty(nativeAdItem.EW()) ? nativeAdItem.EW() : "大家都在看");
        // 设置广告图片
        String imageUrl = nativeAdItem.EZ();

        // 设置广告来源
        tvAdSource.setText(nativeAdItem.EW().equals("") ? "广点通" : "" + nativeAdItem.EW());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.VISIBLE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivGdtLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);

        // "a,b,c,d" splits into 4 parts, matches no branch and loads no image; "a,b" leaves slot 3
        // as it was.
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length == 3) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg2);
                // 显示广告图片
                Glide.with(context).load(imageUrls[2]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg3);
            } else if (imageUrls.length == 2) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg2);
            } else if (imageUrls.length == 1) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).
                        aJ(R.drawable.ico_image_load_default).into(ivAdImg1);
            }
        } else {
            // 显示广告图片
            Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).
                    aJ(R.drawable.ico_image_load_default).into(ivAdImg1);

            // 显示广告图片
            Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).
                    aJ(R.drawable.ico_image_load_default).into(ivAdImg2);

            // 显示广告图片
            Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).
                    aJ(R.drawable.ico_image_load_default).into(ivAdImg3);
        }

        // b(nativeAdItem) runs before the exposure report, matching the order in the small atv
        // binder.
        nativeAdItem.b(nativeAdItem);
        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAdItem.ET(),
                nativeAdItem.getAppId(), nativeAdItem.EU(), nativeAdItem.EV(),
                nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
        // 设置广告点击事件监听器
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.ET(),
                        nativeAdItem.getAppId(), nativeAdItem.EU(), nativeAdItem.EV(),
                        nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
                // c(...) receives the layout that holds the click, after the click has been
                // reported.
                nativeAdItem.c(nativeAdItem, layout);
            }
        });
    }
}
