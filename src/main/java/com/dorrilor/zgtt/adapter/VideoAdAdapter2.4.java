package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * 视频页-广告
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * 绑定头条三图广告
     */
    private void bindTtThreeImageAd(View view, final aty imageAd) {
        // Each bind method returns here with nothing changed when the ad or row is null, so the
        // row keeps whatever it showed before.
        if (imageAd == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView imageIv1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView imageIv2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView imageIv3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_three_desc);
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        String title = "";
        // Title rule: a first text longer than five characters wins; otherwise a second text
        // longer than five wins; otherwise the first text; if the first is empty, the second; if
        // both are empty, the fixed fallback. For example, first "新品" (2 chars) and second
        // "限时特惠活动开始" (8 chars) give the second.
        if (!TextUtils.isEmpty(imageAd.EV())) {
            if (imageAd.EV().length() > 5) {
                title = imageAd.EV();
            } else if (!TextUtils.isEmpty(imageAd.EW())) {
                if (imageAd.EW().length() > 5) {
                    title = imageAd.EW();
                } else {
                    title = imageAd.EV();
                }
            } else {
                title = imageAd.EV();
            }
        } else if (!TextUtils.isEmpty(imageAd.EW())) {
            title = imageAd.EW();
        } else {
            title = "大家都在看";
        }
        String imagePath = imageAd.EZ();
        // Only a comma after position 0 counts as a list, so a path starting with a comma is kept
        // whole. "u1,u2,u3" becomes "u1".
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        // The label under the ad is the second text, or the network name when that text is empty.
        String dept = !imageAd.EW().equals("") ? imageAd.EW() : "头条";
        deptTv.setText(dept);
        // Both logo slots are set on every bind because the row may be reused from another
        // network's ad; the Toutiao variants show the other-logo slot and hide the GDT one.
        adLogo.setVisibility(View.GONE);
        adOtherLogo.setVisibility(View.VISIBLE);
        // The icon URL comes from stored preferences. When it is empty no load is started, and the
        // slot keeps the image it already had.
        String toutiaoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(toutiaoUrl)) {
            com.bumptech.glide.i.W(context).aF(toutiaoUrl).c(adOtherLogo);
        }
        titleTv.setText(title);
        // Slots are filled in order from the comma list: three entries fill all three images, two
        // fill the first two, one fills only the first. Unfilled slots are not cleared.
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length == 3) {
                com.bumptech.glide.i.W(context).aF(temp[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
                com.bumptech.glide.i.W(context).aF(temp[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv2);
                com.bumptech.glide.i.W(context).aF(temp[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv3);
            } else if (temp.length == 2) {
                com.bumptech.glide.i.W(context).aF(temp[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
                com.bumptech.glide.i.W(context).aF(temp[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv2);
            } else if (temp.length == 1) {
                com.bumptech.glide.i.W(context).aF(temp[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
            }
        }
        //展示上报
        imageAd.onAdShow();
        // The trailing EY() value is turned into a string by concatenation. The first two
        // arguments tag the page and the ad source; the same tags are used for the click report.
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(),
                imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
        //绑定
        imageAd.b(imageAd, layout, new aty.a() {
            @Override
            public void onAdClick(aty item) {
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(),
                        imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
            }
        });
    }

    /**
     * 绑定头条小图广告
     */
    private void bindTtSmallAd(View view, final aty imageAd) {
        if (imageAd == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageIv = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        if (!TextUtils.isEmpty(imageAd.EV())) {
            if (imageAd.EV().length() > 5) {
                title = imageAd.EV();
            } else if (!TextUtils.isEmpty(imageAd.EW())) {
                if (imageAd.EW().length() > 5) {
                    title = imageAd.EW();
                } else {
                    title = imageAd.EV();
                }
            } else {
                title = imageAd.EV();
            }
        } else if (!TextUtils.isEmpty(imageAd.EW())) {
            title = imageAd.EW();
        } else {
            title = "大家都在看";
        }
        String imagePath = imageAd.EZ();
        // The small layout has one image, so only the first entry of a comma list is loaded.
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        String dept = !imageAd.EW().equals("") ? imageAd.EW() : "头条";
        deptTv.setText(dept);
        adLogo.setVisibility(View.GONE);
        adOtherLogo.setVisibility(View.VISIBLE);
        String toutiaoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(toutiaoUrl)) {
            com.bumptech.glide.i.W(context).aF(toutiaoUrl).c(adOtherLogo);
        }
        titleTv.setText(title);
        // The same default drawable is passed to both builder calls.
        com.bumptech.glide.i.W(context).aF(imagePath).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv);
        //展示上报
        imageAd.onAdShow();
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(),
                imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
        //绑定
        imageAd.b(imageAd, layout, new aty.a() {
            @Override
            public void onAdClick(aty item) {
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(),
                        imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
            }
        });
    }

    /**
     * 绑定广点通小图广告
     */
    private void bindGdtSmallAd(View view, final atv nativeAdItem) {
        if (nativeAdItem == null || view == null) {
            return;
        }
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageIv = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        if (!TextUtils.isEmpty(nativeAdItem.EV())) {
            if (nativeAdItem.EV().length() > 5) {
                title = nativeAdItem.EV();
            } else if (!TextUtils.isEmpty(nativeAdItem.EW())) {
                if (nativeAdItem.EW().length() > 5) {
                    title = nativeAdItem.EW();
                } else {
                    title = nativeAdItem.EV();
                }
            } else {
                title = nativeAdItem.EV();
            }
        } else if (!TextUtils.isEmpty(nativeAdItem.EW())) {
            title = nativeAdItem.EW();
        } else {
            title = "大家都在看";
        }
        String imagePath = nativeAdItem.EZ();
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        // For GDT ads the fallback label is "广点通" instead of "头条".
        String dept = !nativeAdItem.EW().equals("") ? "" + nativeAdItem.EW() : "广点通";
        deptTv.setText(dept);
        // GDT variants show the GDT logo slot and hide the other one, the reverse of the Toutiao
        // variants.
        adLogo.setVisibility(View.VISIBLE);
        adOtherLogo.setVisibility(View.GONE);
        String gdtUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtUrl)) {
            com.bumptech.glide.i.W(context).aF(gdtUrl).c(adLogo);
        }
        titleTv.setText(title);
        com.bumptech.glide.i.W(context).aF(imagePath).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv);
        nativeAdItem.b(nativeAdItem);
        // Setting a listener replaces any listener a reused row had. The click is reported before
        // control passes to the ad object with the clicked layout.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.ET(), nativeAdItem.getAppId(), nativeAdItem.EU(),
                        nativeAdItem.EV(), nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
                nativeAdItem.c(nativeAdItem, layout);
            }
        });
    }

    /**
     * 绑定广点通sdk小图广告
     */
    private void bindGdtSdkSmallAd(View view, final atw gdtVideoAd) {
        if (gdtVideoAd == null || view == null) {
            return;
        }
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageIv = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        // Same title rule as the other ads, but the second candidate here is EX() rather than
        // EW().
        if (!TextUtils.isEmpty(gdtVideoAd.EV())) {
            if (gdtVideoAd.EV().length() > 5) {
                title = gdtVideoAd.EV();
            } else if (!TextUtils.isEmpty(gdtVideoAd.EX())) {
                if (gdtVideoAd.EX().length() > 5) {
                    title = gdtVideoAd.EX();
                } else {
                    title = gdtVideoAd.EV();
                }
            } else {
                title = gdtVideoAd.EV();
            }
        } else if (!TextUtils.isEmpty(gdtVideoAd.EX())) {
            title = gdtVideoAd.EX();
        } else {
            title = "大家都在看";
        }
        String imagePath = gdtVideoAd.EZ();
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        // The label still comes from EW(), even though the title fallback uses EX().
        String dept = !gdtVideoAd.EW().equals("") ? "" + gdtVideoAd.EW() : "广点通";
        deptTv.setText(dept);
        adLogo.setVisibility(View.VISIBLE);
        adOtherLogo.setVisibility(View.GONE);
        String gdtUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtUrl)) {
            com.bumptech.glide.i.W(context).aF(gdtUrl).c(adLogo);
        }
        titleTv.setText(title);
        com.bumptech.glide.i.W(context).aF(imagePath).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv);
        //绑定
        gdtVideoAd.P(layout);
        //广点通sdk曝光上报
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtVideoAd.ET(), gdtVideoAd.getAppId(), gdtVideoAd.EU(),
                gdtVideoAd.EV(), gdtVideoAd.EW(), gdtVideoAd.EX(), gdtVideoAd.EY() + "", "广点通", "SDK", gdtVideoAd.EZ(), "");
        // A click reports first, then passes the same layout to the ad object.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //广点通sdk点击上报
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtVideoAd.ET(), gdtVideoAd.getAppId(), gdtVideoAd.EU(),
                        gdtVideoAd.EV(), gdtVideoAd.EW(), gdtVideoAd.EX(), gdtVideoAd.EY() + "", "广点通", "SDK", gdtVideoAd.EZ(), "");
                gdtVideoAd.O(layout);
            }
        });
    }

    /**
     * 绑定广点通三图广告
     */
    private void bindGdtThreeImageAd(View view, final atv nativeAdItem) {
        if (nativeAdItem == null || view == null) {
            return;
        }
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView imageIv1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView imageIv2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView imageIv3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_three_desc);
        // Three-image titles stay on one line and are cut with an ellipsis at the end; the small
        // layouts leave wrapping to their XML.
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        String dept = "" + nativeAdItem.EW();
        String title = "";
        if (!TextUtils.isEmpty(nativeAdItem.EV())) {
            if (nativeAdItem.EV().length() > 5) {
                title = nativeAdItem.EV();
            } else if (!TextUtils.isEmpty(nativeAdItem.EW())) {
                if (nativeAdItem.EW().length() > 5) {
                    title = nativeAdItem.EW();
                } else {
                    title = nativeAdItem.EV();
                }
            } else {
                title = nativeAdItem.EV();
            }
        } else if (!TextUtils.isEmpty(nativeAdItem.EW())) {
            title = nativeAdItem.EW();
        } else {
            title = "大家都在看";
        }
        String imagePath = nativeAdItem.EZ();
        // This overwrites the value assigned above with the same text, plus the fallback when the
        // text is empty.
        dept = !nativeAdItem.EW().equals("") ? "" + nativeAdItem.EW() : "广点通";
        deptTv.setText(dept);
        adLogo.setVisibility(View.VISIBLE);
        adOtherLogo.setVisibility(View.GONE);
        String gdtUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtUrl)) {
            com.bumptech.glide.i.W(context).aF(gdtUrl).c(adLogo);
        }
        titleTv.setText(title);
        // Unlike the other binders, imagePath is not cut to its first entry here, so a comma list
        // is spread across the three slots.
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length == 3) {
                com.bumptech.glide.i.W(context).aF(temp[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
                com.bumptech.glide.i.W(context).aF(temp[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv2);
                com.bumptech.glide.i.W(context).aF(temp[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv3);
            } else if (temp.length == 2) {
                com.bumptech.glide.i.W(context).aF(temp[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
                com.bumptech.glide.i.W(context).aF(temp[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv2);
            } else if (temp.length == 1) {
                com.bumptech.glide.i.W(context).aF(temp[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
            }
        } else {
            // With no comma, the single image is loaded into all three slots.
            com.bumptech.glide.i.W(context).aF(imagePath).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv1);
            com.bumptech.glide.i.W(context).aF(imagePath).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv2);
            com.bumptech.glide.i.W(context).aF(imagePath).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageIv3);
        }
        //上报
        nativeAdItem.b(nativeAdItem);
        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAdItem.ET(), nativeAdItem.getAppId(), nativeAdItem.EU(),
                nativeAdItem.EV(), nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.ET(), nativeAdItem.getAppId(), nativeAdItem.EU(),
                        nativeAdItem.EV(), nativeAdItem.EW(), nativeAdItem.EX(), nativeAdItem.EY() + "", "广点通", "API", nativeAdItem.EZ(), "");
                nativeAdItem.c(nativeAdItem, layout);
            }
        });
    }

}
