package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportHelper;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * Binds native (atz) and API (aty) ad items into article-detail rows. Each bind method does
 * nothing when the ad or the row view is null, and every report it sends is tagged
 * "article_detail".
 */
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds no view references, so each bind looks its child views up again by id.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }
    }

    private Context mContext;

    /**
     * Fills the three-image row from an atz ad and hooks show and click reporting to the SDK's own
     * callbacks, so a show is reported only when the SDK calls onAdShow.
     */
    private void bindThreeImageNativeAd(View view, final atz ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView logoLayout = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);
        // Keeps the title on one line and cuts it at the end with an ellipsis.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        String titleStr = "";
        // Title rule: EV() is used when it is longer than 5 characters, otherwise EW() when that
        // is longer than 5, otherwise whichever is non-empty (EV first), otherwise a fixed
        // placeholder. For example, EV "abc" with EW "abcdefg" gives EW, and EV "abc" with EW "ab"
        // gives EV.
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                titleStr = ad.EV();
            } else if (!TextUtils.isEmpty(ad.EW())) {
                if (ad.EW().length() > 5) {
                    titleStr = ad.EW();
                } else {
                    titleStr = ad.EV();
                }
            } else {
                titleStr = ad.EV();
            }
        } else if (!TextUtils.isEmpty(ad.EW())) {
            titleStr = ad.EW();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.EZ();

        // Only an exact empty string gets the fixed label; any other EV() value is shown as the
        // description.
        desc.setText(ad.EV().equals("") ? "头条" : ad.EV());
        // The flag drawable is set first so the row has a logo even when no icon is stored. A
        // stored icon then replaces it once it loads.
        gdtLogo.setVisibility(View.VISIBLE);
        logoLayout.setVisibility(View.GONE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.i.W(mContext).aF(logo_icon).c(gdtLogo);
        }

        title.setText(titleStr);
        //设置多图的参数
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            // Each piece goes to its own image in order. With 2 pieces image3 is not set here, and
            // with 4 or more pieces none of the images is set.
            if (urls.length == 3) {
                com.bumptech.glide.i.W(mContext).aF(urls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
                com.bumptech.glide.i.W(mContext).aF(urls[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image2);
                com.bumptech.glide.i.W(mContext).aF(urls[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image3);
            } else if (urls.length == 2) {
                com.bumptech.glide.i.W(mContext).aF(urls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
                com.bumptech.glide.i.W(mContext).aF(urls[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image2);
            } else if (urls.length == 1) {
                com.bumptech.glide.i.W(mContext).aF(urls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
            }
        } else {
            // Without a separator the same single image is requested for all three slots.
            com.bumptech.glide.i.W(mContext).aF(url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(image1);
            com.bumptech.glide.i.W(mContext).aF(url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(image2);
            com.bumptech.glide.i.W(mContext).aF(url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(image3);
        }
        // The same layout is passed as both the container and the clickable view, so a tap
        // anywhere in it counts as a click.
        ad.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                AdReportHelper.reportAdClick("article_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "",
                        "头条", "SDK", ad.EZ(), "");
            }

            // A creative click sends exactly the same report as a plain click.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                AdReportHelper.reportAdClick("article_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "",
                        "头条", "SDK", ad.EZ(), "");
            }

            @Override
            public void onAdShow(TTNativeAd nativeAd) {
                AdReportHelper.reportAdShow("article_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "",
                        "头条", "SDK", ad.EZ(), "");
            }
        });
    }

    /**
     * Fills the small row from an atz ad. Only one image is shown, taken from the first
     * comma-separated piece.
     */
    private void bindSmallNativeAd(View view, final atz ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView image = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView logoLayout = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_small_desc);
        String titleStr = "";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                titleStr = ad.EV();
            } else if (!TextUtils.isEmpty(ad.EW())) {
                if (ad.EW().length() > 5) {
                    titleStr = ad.EW();
                } else {
                    titleStr = ad.EV();
                }
            } else {
                titleStr = ad.EV();
            }
        } else if (!TextUtils.isEmpty(ad.EW())) {
            titleStr = ad.EW();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.EZ();
        // For example, "a.jpg,b.jpg" becomes "a.jpg". A string that starts with a comma is used
        // whole.
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                url = urls[0];
            }
        }
        desc.setText(ad.EV().equals("") ? "头条" : ad.EV());
        gdtLogo.setVisibility(View.VISIBLE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
        logoLayout.setVisibility(View.GONE);
        // This row reads a different stored icon key than the other rows.
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.i.W(mContext).aF(logo_icon).c(gdtLogo);
        }

        title.setText(titleStr);
        com.bumptech.glide.i.W(mContext).aF(url)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(image);
        ad.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                AdReportHelper.reportAdClick("article_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "",
                        "头条", "SDK", ad.EZ(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                AdReportHelper.reportAdClick("article_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "",
                        "头条", "SDK", ad.EZ(), "");
            }

            @Override
            public void onAdShow(TTNativeAd nativeAd) {
                AdReportHelper.reportAdShow("article_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "",
                        "头条", "SDK", ad.EZ(), "");
            }
        });
    }

    /**
     * Fills the big row from an aty ad. Unlike the atz rows, the show is reported immediately on
     * every bind, so binding the same ad again reports it again.
     */
    private void bindBigApiAd(View view, final aty ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout logoLayout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomLayout = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desc = view.findViewById(R.id.item_video_native_ad_big_desc);
        String titleStr = "";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                titleStr = ad.EV();
            } else if (!TextUtils.isEmpty(ad.EW())) {
                if (ad.EW().length() > 5) {
                    titleStr = ad.EW();
                } else {
                    titleStr = ad.EV();
                }
            } else {
                titleStr = ad.EV();
            }
        } else if (!TextUtils.isEmpty(ad.EW())) {
            titleStr = ad.EW();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.EZ();
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                url = urls[0];
            }
        }
        // API rows use EW() rather than EV() for the description and the same empty-string
        // fallback.
        desc.setText(ad.EW().equals("") ? "头条" : ad.EW());
        // API rows hide the flag image and put the stored icon in the other logo slot instead.
        gdtLogo.setVisibility(View.GONE);
        otherLogo.setVisibility(View.VISIBLE);
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.i.W(mContext).aF(logo_icon).c(otherLogo);
        }

        title.setText(titleStr);
        com.bumptech.glide.i.W(mContext).aF(url)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(image);
        // The ad's own show call comes before the app-side report. Both run on each bind, not when
        // the view becomes visible.
        ad.onAdShow();
        AdReportHelper.reportAdShow("article_detail", "tt_api", ad.ET(), ad.getAppId(), ad.EU(),
                ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "API", ad.EZ(), "");
        // Clicks on the layout go through the aty listener, which reports them with the same
        // fields as the show.
        ad.b(ad, layout, new aty.a() {
            @Override
            public void onAdClick(aty adItem) {
                AdReportHelper.reportAdClick("article_detail", "tt_api", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "API", ad.EZ(), "");
            }
        });
    }

    /**
     * Fills the three-image row from an aty ad, with the show reported on every bind as in the big
     * API row.
     */
    private void bindThreeImageApiAd(View view, final aty ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView logoLayout = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        String titleStr = "";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                titleStr = ad.EV();
            } else if (!TextUtils.isEmpty(ad.EW())) {
                if (ad.EW().length() > 5) {
                    titleStr = ad.EW();
                } else {
                    titleStr = ad.EV();
                }
            } else {
                titleStr = ad.EV();
            }
        } else if (!TextUtils.isEmpty(ad.EW())) {
            titleStr = ad.EW();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.EZ();
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                url = urls[0];
            }
        }
        desc.setText(ad.EW().equals("") ? "头条" : ad.EW());
        gdtLogo.setVisibility(View.GONE);
        logoLayout.setVisibility(View.VISIBLE);
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.i.W(mContext).aF(logo_icon).c(logoLayout);
        }

        title.setText(titleStr);
        //设置多图的参数
        if (ad.EZ().indexOf(",") > 0) {
            String[] urls = ad.EZ().split(",");
            // The piece-to-image mapping is the same as in the native three-image row: 2 pieces
            // leave image3 unset, and 4 or more set none.
            if (urls.length == 3) {
                com.bumptech.glide.i.W(mContext).aF(urls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
                com.bumptech.glide.i.W(mContext).aF(urls[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image2);
                com.bumptech.glide.i.W(mContext).aF(urls[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image3);
            } else if (urls.length == 2) {
                com.bumptech.glide.i.W(mContext).aF(urls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
                com.bumptech.glide.i.W(mContext).aF(urls[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image2);
            } else if (urls.length == 1) {
                com.bumptech.glide.i.W(mContext).aF(urls[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
            }
        }
        ad.onAdShow();
        AdReportHelper.reportAdShow("article_detail", "tt_api", ad.ET(), ad.getAppId(), ad.EU(),
                ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "API", ad.EZ(), "");
        ad.b(ad, layout, new aty.a() {
            @Override
            public void onAdClick(aty adItem) {
                AdReportHelper.reportAdClick("article_detail", "tt_api", ad.ET(), ad.getAppId(), ad.EU(),
                        ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "API", ad.EZ(), "");
            }
        });
    }

    /**
     * Callbacks the host screen implements for related-item taps and the like and share buttons.
     */
    public interface ArticleActionListener {
        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean relateBean);
        void onRelateAction(int index, int size, String id, String type, int rec);
        void onLikeClick();
        void onShareWechatClick();
        void onShareMomentsClick();
        void onShareQqClick();
        void onShareMoreClick();
    }

}
