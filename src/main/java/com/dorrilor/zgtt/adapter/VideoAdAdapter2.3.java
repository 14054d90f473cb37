package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;

// Adapter for the video detail list; the methods here fill the Toutiao SDK, Toutiao API and
// Guangdiantong ad views and report their show and click events.
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    //头条广告  3张图
    private void bindTtThreeImageAd(View itemView, final atz ttAd) {
        // Returns without touching any view when either argument is null, so the row keeps
        // whatever it showed before.
        if (ttAd == null || itemView == null) {
            return;
        }
        //广告图片
        LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView img_ad_image2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView img_ad_image3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // Forces the title onto one line and cuts long text at the end with an ellipsis.
        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        // EV is kept when it has more than 5 characters, that is at least 6. Otherwise EW is used
        // only if it has at least 6. For example, EV "好物" and EW "一二三四五六" give EW, while EV "好物"
        // and EW "新品" keep EV. With EV empty, EW is used, or "大家都在看" when both are empty.
        String title = "";
        if (!TextUtils.isEmpty(ttAd.EV())) {//标题
            if (ttAd.EV().length() > 5) {//标题
                title = ttAd.EV();
            } else {
                if (!TextUtils.isEmpty(ttAd.EW())) {
                    if (ttAd.EW().length() > 5) {
                        title = ttAd.EW();
                    } else {
                        title = ttAd.EV();
                    }
                } else {
                    title = ttAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.EW())) {
                title = ttAd.EW();
            } else {
                title = "大家都在看";
            }
        }

        String imgUrl = ttAd.EZ();
        String desc = "头条";
        // The description is "头条" unless EV is non-empty, so it often repeats the title.
        if (!ttAd.EV().equals("")) {
            desc = ttAd.EV();
        }

        // The fixed flag drawable is shown first and is replaced only when a remote icon URL has
        // been stored under this key.
        img_gdt_logo.setVisibility(View.VISIBLE);
        img_other_logo.setVisibility(View.GONE);
        img_gdt_logo.setImageResource(R.drawable.ico_tt_flag);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.i.W(context).aF(url).c(img_gdt_logo);
        }

        tv_desc.setText(desc);
        tv_title.setText(title);

        // The string is split only when a comma appears after the first character. A string
        // starting with a comma goes to the else branch. split drops trailing empty pieces, so
        // "a,b," gives two pieces. Only 1 to 3 pieces are loaded.
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length == 3) {
                int i = 0;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
                i++;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image2);
                i++;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image3);
            } else if (imgs.length == 2) {
                int i = 0;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
                i++;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image2);
            } else if (imgs.length == 1) {
                int i = 0;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
            }
        } else {
            com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
            com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image2);
            com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image3);
        }

        // The same root layout is passed as both the container and the clickable view, so a tap
        // anywhere on the row counts. The click and the exposure are reported only from these
        // callbacks, not at bind time.
        ttAd.registerViewForInteraction(ad_root_layout, ad_root_layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(), ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(), ttAd.EY() + "", "头条", "SDK", ttAd.EZ(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(), ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(), ttAd.EY() + "", "头条", "SDK", ttAd.EZ(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //上报广告曝光
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(), ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(), ttAd.EY() + "", "头条", "SDK", ttAd.EZ(), "");
            }
        });
    }

    //头条广告  大图
    private void bindTtBigImageAd(View itemView, final atz ttAd) {
        if (ttAd == null || itemView == null) {
            return;
        }

        //广告图片
        LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout ll_bottom = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_desc);

        String source = "" + ttAd.EW();
        String title = "";
        // The title rule matches the three-image version but falls back to EX instead of EW. For
        // example, EV "广告" and EX "一二三四五六七" give EX.
        if (!TextUtils.isEmpty(ttAd.EV())) {//标题
            if (ttAd.EV().length() > 5) {//标题
                title = ttAd.EV();
            } else {
                if (!TextUtils.isEmpty(ttAd.EX())) {
                    if (ttAd.EX().length() > 5) {
                        title = ttAd.EX();
                    } else {
                        title = ttAd.EV();
                    }
                } else {
                    title = ttAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.EX())) {
                title = ttAd.EX();
            } else {
                title = "大家都在看";
            }
        }

        String imgUrl = ttAd.EZ();
        // Only the first piece of a comma-separated list is shown. Because the first character is
        // not a comma here, that piece is never empty.
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length > 0) {
                imgUrl = imgs[0];
            }
        }

        String desc = "头条";
        if (!ttAd.EV().equals("")) {
            desc = ttAd.EV();
        }

        img_gdt_logo.setVisibility(View.VISIBLE);
        img_gdt_logo.setImageResource(R.drawable.ico_tt_flag);
        img_other_logo.setVisibility(View.GONE);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.i.W(context).aF(url).c(img_gdt_logo);
        }

        tv_desc.setText(desc);
        tv_title.setText(title);
        // The single image view always gets imgUrl, either the whole string or its first piece.
        com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);

        ttAd.registerViewForInteraction(ad_root_layout, ad_root_layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(), ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(), ttAd.EY() + "", "头条", "SDK", ttAd.EZ(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(), ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(), ttAd.EY() + "", "头条", "SDK", ttAd.EZ(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //上报广告曝光
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.ET(), ttAd.getAppId(), ttAd.EU(), ttAd.EV(), ttAd.EW(), ttAd.EX(), ttAd.EY() + "", "头条", "SDK", ttAd.EZ(), "");
            }
        });
    }

    //头条API广告 大图
    private void bindApiBigImageAd(View itemView, final aty imageAd) {
        if (imageAd == null || itemView == null) {
            return;
        }

        //广告图片
        LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout ll_bottom = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_desc);

        // The title rule matches the Toutiao SDK three-image version and uses EV, then EW, then
        // the fixed fallback.
        String title = "";
        if (!TextUtils.isEmpty(imageAd.EV())) {//标题
            if (imageAd.EV().length() > 5) {//标题
                title = imageAd.EV();
            } else {
                if (!TextUtils.isEmpty(imageAd.EW())) {
                    if (imageAd.EW().length() > 5) {
                        title = imageAd.EW();
                    } else {
                        title = imageAd.EV();
                    }
                } else {
                    title = imageAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.EW())) {
                title = imageAd.EW();
            } else {
                title = "大家都在看";
            }
        }

        String imgUrl = imageAd.EZ();
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length > 0) {
                imgUrl = imgs[0];
            }
        }

        // The description comes from EW, unlike the Toutiao SDK ads, which use EV.
        String desc = "头条";
        if (!imageAd.EW().equals("")) {
            desc = imageAd.EW();
        }
        tv_desc.setText(desc);

        // This API ad shows the remote Toutiao icon in the other logo view and hides the flag
        // view. If no icon URL is stored, that view keeps whatever it held before.
        img_gdt_logo.setVisibility(View.GONE);
        img_other_logo.setVisibility(View.VISIBLE);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.i.W(context).aF(url).c(img_other_logo);
        }

        tv_title.setText(title);
        com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);

        //上报该条广告曝光
        imageAd.onAdShow();
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");

        //增加点击监听
        imageAd.b(imageAd, ad_root_layout, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(), imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
            }
        });
    }

    //广点通广告  3张图
    private void bindGdtThreeImageAd(View itemView, final atw gdtAd) {
        // Returns without touching any view when either argument is null.
        if (gdtAd == null || itemView == null) {
            return;
        }
        //广告图片
        final LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView img_ad_image2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView img_ad_image3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // Same rule as the other titles, with EX as the alternative: at least 6 characters wins,
        // and "大家都在看" is used when both are empty.
        String title = "";
        if (!TextUtils.isEmpty(gdtAd.EV())) {//标题
            if (gdtAd.EV().length() > 5) {//标题
                title = gdtAd.EV();
            } else {
                if (!TextUtils.isEmpty(gdtAd.EX())) {
                    if (gdtAd.EX().length() > 5) {
                        title = gdtAd.EX();
                    } else {
                        title = gdtAd.EV();
                    }
                } else {
                    title = gdtAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(gdtAd.EX())) {
                title = gdtAd.EX();
            } else {
                title = "大家都在看";
            }
        }

        String imgUrl = gdtAd.EZ();
        // The description is "广点通" unless EW is non-empty.
        String desc = "广点通";
        if (!gdtAd.EW().equals("")) {
            desc = "" + gdtAd.EW();
        }

        // No flag drawable is set here. The logo view shows the stored remote icon only when a URL
        // exists under this key.
        img_gdt_logo.setVisibility(View.VISIBLE);
        img_other_logo.setVisibility(View.GONE);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.i.W(context).aF(url).c(img_gdt_logo);
        }

        tv_desc.setText(desc);
        tv_title.setText(title);

        // The same split rules apply as for the Toutiao three-image ad. One URL with no comma
        // fills all three views.
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length == 3) {
                int i = 0;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
                i++;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((img_ad_image2));
                i++;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c((img_ad_image3));
            } else if (imgs.length == 2) {
                int i = 0;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
                i++;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image2);
            } else if (imgs.length == 1) {
                int i = 0;
                com.bumptech.glide.i.W(context).aF(imgs[i]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
            }
        } else {
            com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image1);
            com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image2);
            com.bumptech.glide.i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(img_ad_image3);
        }

        // P runs on the root layout before the exposure is reported. The exposure is reported
        // every time this method binds the row.
        gdtAd.P(ad_root_layout);
        //上报广告曝光
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");
        // This replaces any click listener left on the recycled root view, so only the current
        // ad's report and O call run on a tap.
        ad_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.ET(), gdtAd.getAppId(), gdtAd.EU(), gdtAd.EV(), gdtAd.EW(), gdtAd.EX(), gdtAd.EY() + "", "广点通", "SDK", gdtAd.EZ(), "");
                // O runs only after the click report has been sent, on the same root layout that
                // was passed to P.
                gdtAd.O(ad_root_layout);
            }
        });
    }
}
