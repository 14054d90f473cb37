package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * Binds ads from three sources into the video-detail ad items: atz into the three-image and
 * big-image layouts, aty into the big-image layout, and atw into the three-image layout. Every
 * report uses the "video_detail" placement, a source tag, and "SDK" or "API".
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Every Glide load uses this context, so it must be set before any bind method runs.
     */
    private Context context;

    public interface OnItemListener {
        void onItemEvent(int position, int type, String key, String value, int extra);
    }

    // 三小图
    private void bindThreeImageAd(View view, atz ttAd) {
        // A null ad or view skips the whole binding, so the item's views keep what they already
        // showed.
        if (ttAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2= view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);


        // One line with an end ellipsis keeps the title from wrapping, since the chosen title is
        // usually the longer text.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);

        String titleTxt;
        // The title takes the first text longer than 5 characters. With EV "abc" and EW "abcdefg"
        // it is EW. With EV "abcdef" it is EV. If both are 5 characters or fewer, a non-empty EV
        // wins. If EV is empty, EW is used at any length, and 大家都在看 appears only when both are
        // empty.
        if (!TextUtils.isEmpty(ttAd.EV())) {
            if (ttAd.EV().length() > 5) {
                titleTxt = ttAd.EV();
            } else {
                if (!TextUtils.isEmpty(ttAd.EW())) {
                    if (ttAd.EW().length() > 5) {
                        titleTxt = ttAd.EW();
                    } else {
                        titleTxt = ttAd.EV();
                    }
                } else {
                    titleTxt = ttAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.EW())) {
                titleTxt = ttAd.EW();
            } else {
                titleTxt = "大家都在看";
            }
        }

        String imgUrl = ttAd.EZ();

        // The description reads EV, the same value the title prefers, so both can show identical
        // text. An empty value shows 头条 instead.
        String descTxt = ttAd.EV();
        if (descTxt.equals("")) {
            descTxt = "头条";
        }
        desc.setText(descTxt);
        // 头条图标显示
        gdtLogo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        // The bundled flag is the default. A stored icon URL, when present, is loaded over it.
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);

        // The empty default means no icon is stored, and the bundled flag stays.
        String adToutiaoIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adToutiaoIconurl)) {
            Glide.with(context).load(adToutiaoIconurl).into(gdtLogo);
        }

        title.setText(titleTxt);
        // Only a comma after the first character makes this a list. ",u1" has index 0, so the
        // whole string is loaded into all three views. "u1,u2," splits into 2 parts because Java
        // drops trailing empty strings, so only image1 and image2 get a load.
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            // Only 1, 2 or 3 parts lead to a load. With 4 or more parts, no Glide request is
            // started for these views.
            if (images.length == 3) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
                Glide.with(context).load(images[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
            }
        } else {
            // A single URL fills all three slots with the same image.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image1);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image2);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image3);
        }

        // layout serves as both the container and the clickable view. Exposure is reported from
        // the SDK's onAdShow callback, not at bind time.
        ttAd.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tt) {
                // "" + EY turns that value into a string for the report.
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(),
                        ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(),
                        "" + ttAd.EY(), "头条", "SDK", ttAd.EZ(), "");
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd tt) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(),
                        ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(),
                        "" + ttAd.EY(), "头条", "SDK", ttAd.EZ(), "");
            }
            @Override
            public void onAdShow(TTNativeAd tt) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(),
                        ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(),
                        "" + ttAd.EY(), "头条", "SDK", ttAd.EZ(), "");
            }
        });

    }


    // 大图
    private void bindBigImageAd(View view, atz ttAd) {
        if (ttAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imglayout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomlayout = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desc = view.findViewById(R.id.item_video_native_ad_big_desc);

        String orgin = "" + ttAd.EW();

        String titleTxt;
        // This follows the same rule as the three-image layout, but the fallback text is EX, not
        // EW.
        if (!TextUtils.isEmpty(ttAd.EV())) {
            if (ttAd.EV().length() > 5) {
                titleTxt = ttAd.EV();
            } else {
                if (!TextUtils.isEmpty(ttAd.EX())) {
                    if (ttAd.EX().length() > 5) {
                        titleTxt = ttAd.EX();
                    } else {
                        titleTxt = ttAd.EV();
                    }
                } else {
                    titleTxt = ttAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.EX())) {
                titleTxt = ttAd.EX();
            } else {
                titleTxt = "大家都在看";
            }
        }

        String imgUrl = ttAd.EZ();
        // Only the first URL of a comma list is shown, so "u1,u2" loads u1. A string with a
        // leading comma is loaded whole.
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length > 0) {
                imgUrl = images[0];
            }
        }

        // The description reads EV, as in the three-image layout. An empty value shows 头条.
        String descTxt = ttAd.EV();
        if (descTxt.equals("")) {
            descTxt = "头条";
        }
        desc.setText(descTxt);

        gdtLogo.setVisibility(View.VISIBLE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
        otherLogo.setVisibility(View.GONE);

        String adToutiaoIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(adToutiaoIconurl)) {
            Glide.with(context).load(adToutiaoIconurl).into(gdtLogo);
        }

        title.setText(titleTxt);
        // 添加网络图片
        Glide.with(context).load(imgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(image);

        // As in the three-image layout, exposure and clicks are reported only from the SDK
        // callbacks.
        ttAd.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tt) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(),
                        ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(),
                        "" + ttAd.EY(), "头条", "SDK", ttAd.EZ(), "");
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd tt) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(),
                        ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(),
                        "" + ttAd.EY(), "头条", "SDK", ttAd.EZ(), "");
            }
            @Override
            public void onAdShow(TTNativeAd tt) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(),
                        ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(),
                        "" + ttAd.EY(), "头条", "SDK", ttAd.EZ(), "");
            }
        });
    }


    // Api-大图
    private void bindApiAd(View view, aty imageAd) {
        if (imageAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imglayout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomlayout = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desc = view.findViewById(R.id.item_video_native_ad_big_desc);

        String titleTxt;
        // This follows the same title rule, with EW as the fallback.
        if (!TextUtils.isEmpty(imageAd.EV())) {
            if (imageAd.EV().length() > 5) {
                titleTxt = imageAd.EV();
            } else {
                if (!TextUtils.isEmpty(imageAd.EW())) {
                    if (imageAd.EW().length() > 5) {
                        titleTxt = imageAd.EW();
                    } else {
                        titleTxt = imageAd.EV();
                    }
                } else {
                    titleTxt = imageAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.EW())) {
                titleTxt = imageAd.EW();
            } else {
                titleTxt = "大家都在看";
            }
        }

        String imgUrl = imageAd.EZ();
        // Only the first URL of a comma list is shown. A string with a leading comma is loaded
        // whole.
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length > 0) {
                imgUrl = images[0];
            }
        }

        String descTxt;
        // API ads take the description from EW. An empty value shows 头条.
        if (!imageAd.EW().equals("")) {
            descTxt = imageAd.EW();
        } else {
            descTxt = "头条";
        }
        desc.setText(descTxt);

        // API ads show the stored icon in otherLogo and hide gdtLogo.
        gdtLogo.setVisibility(View.GONE);
        otherLogo.setVisibility(View.VISIBLE);

        String adToutiaoIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(adToutiaoIconurl)) {
            Glide.with(context).load(adToutiaoIconurl).into(otherLogo);
        }
        title.setText(titleTxt);
        // 添加网络图片
        Glide.with(context).load(imgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(image);

        // 展示广告
        imageAd.onAdShow();
        // Unlike the SDK path, exposure is reported on every bind, right after onAdShow(). A view
        // that is bound again reports again.
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(),
                "" + imageAd.EY(), "头条", "API", imageAd.EZ(), "");

        // 注册广告点击监听器
        imageAd.b(imageAd, layout, new aty.a() {
            @Override
            public void onAdClick(aty imgad) {
                // 广告被点击回调接口
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                        imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(),
                        "" + imageAd.EY(), "头条", "API", imageAd.EZ(), "");
            }
        });
    }


    // 广点通三小图
    private void bindGdtAd(View view, atw gdtAd) {
        if (gdtAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2= view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);

        String titleTxt;
        // This follows the same title rule, with EX as the fallback.
        if (!TextUtils.isEmpty(gdtAd.EV())) {
            if (gdtAd.EV().length() > 5) {
                titleTxt = gdtAd.EV();
            } else {
                if (!TextUtils.isEmpty(gdtAd.EX())) {
                    if (gdtAd.EX().length() > 5) {
                        titleTxt = gdtAd.EX();
                    } else {
                        titleTxt = gdtAd.EV();
                    }
                } else {
                    titleTxt = gdtAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(gdtAd.EX())) {
                titleTxt = gdtAd.EX();
            } else {
                titleTxt = "大家都在看";
            }
        }

        String imgUrl = gdtAd.EZ();

        String descTxt;
        // An empty EW shows 广点通.
        if (!gdtAd.EW().equals("")) {
            descTxt = "" + gdtAd.EW();
        } else {
            descTxt = "广点通";
        }
        desc.setText(descTxt);
        // 广点通图标显示
        gdtLogo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        // GDT reads its own icon key, and no bundled drawable is set for gdtLogo here.
        String adGdtIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtIconurl)) {
            Glide.with(context).load(adGdtIconurl).into(gdtLogo);
        }

        title.setText(titleTxt);
        // This uses the same comma rule as the Toutiao three-image layout: 1 to 3 parts fill the
        // slots in order, and a single URL fills all three.
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length == 3) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
                Glide.with(context).load(images[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
            }
        } else {
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image1);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image2);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image3);
        }

        gdtAd.P(layout);
        // Exposure is reported on every bind, after P(layout) has run.
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(),
                gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(),
                "" + gdtAd.EY(), "广点通", "SDK", gdtAd.EZ(), "");
        // This replaces any earlier click listener on layout. The click is reported before
        // O(layout) is called.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(),
                        gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(),
                        "" + gdtAd.EY(), "广点通", "SDK", gdtAd.EZ(), "");
                gdtAd.O(layout);
            }
        });
    }
}
