package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * Binds ads from three sources into two shared item layouts, a three-image row and a big-image
 * card, and reports each show and click to AdReportApi under the "video_detail" placement. Each
 * bind method returns early, drawing nothing, when the ad or the container view is null.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every image load below, so it has to be set before any bind method runs.
     */
    private Context context;

    public interface AdActionListener {
        public void onAdItemClick(int adPlatform, int adType, String communityName, String title, int communityId);
    }

    /**
     * Fills the three-image layout from a TTNativeAd-based ad. The ad is final because the
     * interaction listener below reads it when a show or click callback fires.
     */
    private void bindTtThreeImageAd(View ttAdContainer, final atz ttAd) {
        if (ttAd == null)
            return;
        if (ttAdContainer == null)
            return;

        LinearLayout item_video_native_ad_three_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_three_layout);
        TextView item_video_native_ad_three_title = ttAdContainer.findViewById(R.id.item_video_native_ad_three_title);
        ImageView item_video_native_ad_three_image1 = ttAdContainer.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView item_video_native_ad_three_image2 = ttAdContainer.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView item_video_native_ad_three_image3 = ttAdContainer.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView item_video_native_ad_three_gdt_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView item_video_native_ad_three_other_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView item_video_native_ad_three_desc = ttAdContainer.findViewById(R.id.item_video_native_ad_three_desc);

        String adTitle = "";
        String adImgUrl = ttAd.EZ();

        // Keeps long titles on one line with a trailing ellipsis instead of letting the item grow
        // taller.
        item_video_native_ad_three_title.setSingleLine();
        item_video_native_ad_three_title.setEllipsize(TextUtils.TruncateAt.END);

        // Title rule: EV() wins if it has more than five characters. Otherwise EW() is used if it
        // is longer than five, else EV() stays. With EV()="Sale" (4 chars) and EW()="Spring sale
        // now" (15), the title is EW(). With EW() empty, it stays "Sale". If both are empty, a
        // fixed fallback text is shown.
        if (!TextUtils.isEmpty(ttAd.EV())) {
            adTitle = ttAd.EV().length() > 5 ? ttAd.EV() : (!TextUtils.isEmpty(ttAd.EW()) ? (ttAd.EW().length() > 5 ? ttAd.EW() : ttAd.EV()) : ttAd.EV());
        } else if (!TextUtils.isEmpty(ttAd.EW())) {
            adTitle = ttAd.EW();
        } else {
            adTitle = "大家都在看";
        }

        // Uses the EV() text, or the fixed platform label when it is an empty string.
        item_video_native_ad_three_desc.setText(ttAd.EV().equals("") ? "头条" : ttAd.EV());
        item_video_native_ad_three_gdt_logo.setVisibility(View.VISIBLE);
        item_video_native_ad_three_other_logo.setVisibility(View.GONE);
        // The bundled flag is set first, so it remains the logo whenever no stored icon URL
        // exists.
        item_video_native_ad_three_gdt_logo.setImageResource(R.drawable.ico_tt_flag);

        // An icon URL stored under this key replaces the bundled flag. An empty value keeps the
        // drawable set above.
        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_toutiaoicon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            i.W(context)
                    .aF(icon_url)
                    .c(item_video_native_ad_three_gdt_logo);
        }

        item_video_native_ad_three_title.setText(adTitle);
        // A comma after position 0 marks a list of image URLs. split drops trailing empties, so
        // "a,b," gives two parts and fills only the first two slots. Only lists of one, two or
        // three parts are loaded.
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length == 3) {
                i.W(context).aF(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image1);
                i.W(context).aF(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image2);
                i.W(context).aF(imgs[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image3);
            } else if (imgs.length == 2) {
                i.W(context).aF(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image1);
                i.W(context).aF(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image2);
            } else if (imgs.length == 1) {
                i.W(context).aF(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image1);
            }
        } else {
            // No comma, or a comma at position 0: the single URL string is loaded into all three
            // slots.
            i.W(context)
                    .aF(adImgUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(item_video_native_ad_three_image1);
            i.W(context)
                    .aF(adImgUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(item_video_native_ad_three_image2);
            i.W(context)
                    .aF(adImgUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(item_video_native_ad_three_image3);
        }

        // The layout serves as both the container and the clickable view. Show and click events
        // arrive only through this listener, so nothing here reports directly.
        ttAd.registerViewForInteraction(item_video_native_ad_three_layout,
                item_video_native_ad_three_layout,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // Both click callbacks send the same report, so a click on the creative
                        // and one elsewhere in the ad are counted alike.
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                "" + ttAd.EY(),
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                "" + ttAd.EY(),
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdShow("video_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                "" + ttAd.EY(),
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");
                    }
                });
    }

    /**
     * Fills the big-image layout from a TTNativeAd-based ad. Its title rule falls back to EX()
     * instead of EW().
     */
    private void bindTtBigImageAd(View ttAdContainer, final atz ttAd) {
        if (ttAd == null)
            return;
        if (ttAdContainer == null)
            return;

        LinearLayout item_video_native_ad_big_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_big_layout);
        TextView item_video_native_ad_big_title = ttAdContainer.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout item_video_native_ad_big_image_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView item_video_native_ad_big_image = ttAdContainer.findViewById(R.id.item_video_native_ad_big_image);
        ImageView item_video_native_ad_big_gdt_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView item_video_native_ad_big_other_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout item_video_native_ad_big_bottom_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView item_video_native_ad_big_desc = ttAdContainer.findViewById(R.id.item_video_native_ad_big_desc);


        String adSource = "" + ttAd.EW();
        String adTitle = "";
        String adImgUrl = ttAd.EZ();
        if (!TextUtils.isEmpty(ttAd.EV())) {
            // Same rule as the three-image title, but with EX() as the alternative. For example,
            // EV()="Deal" and EX()="Limited offer" give "Limited offer".
            adTitle = ttAd.EV().length() > 5 ? ttAd.EV() : (!TextUtils.isEmpty(ttAd.EX()) ? (ttAd.EX().length() > 5 ? ttAd.EX() : ttAd.EV()) : ttAd.EV());
        } else if (!TextUtils.isEmpty(ttAd.EX())) {
            adTitle = ttAd.EX();
        } else {
            adTitle = "大家都在看";
        }

        // Only the first URL of a comma-separated list is shown. A first character other than a
        // comma guarantees that part is non-empty.
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length > 0)
                adImgUrl = imgs[0];
        }

        item_video_native_ad_big_desc.setText(ttAd.EV().equals("") ? "头条" : ttAd.EV());
        // The bundled flag is set before the optional stored icon, so a missing icon still leaves
        // a logo.
        item_video_native_ad_big_gdt_logo.setVisibility(View.VISIBLE);
        item_video_native_ad_big_gdt_logo.setImageResource(R.drawable.ico_tt_flag);
        item_video_native_ad_big_other_logo.setVisibility(View.GONE);

        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_toutiaoicon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            i.W(context)
                    .aF(icon_url)
                    .c(item_video_native_ad_big_gdt_logo);
        }

        item_video_native_ad_big_title.setText(adTitle);
        i.W(context).aF(adImgUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(item_video_native_ad_big_image);

        // The whole card is registered as the interaction view. Show and click reports come only
        // from these callbacks.
        ttAd.registerViewForInteraction(item_video_native_ad_big_layout,
                item_video_native_ad_big_layout,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                "" + ttAd.EY(),
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                "" + ttAd.EY(),
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdShow("video_detail",
                                "tt_sdk",
                                ttAd.ET(),
                                ttAd.getAppId(),
                                ttAd.EU(),
                                ttAd.EV(),
                                ttAd.EW(),
                                ttAd.EX(),
                                "" + ttAd.EY(),
                                "头条",
                                "SDK",
                                ttAd.EZ(),
                                "");
                    }
                });
    }

    /**
     * Big-image variant for an API-delivered ad. It has no SDK view registration, so showing and
     * clicking are driven from here.
     */
    private void bindApiBigImageAd(View adContainer, final aty imageAd) {
        if (imageAd == null)
            return;
        if (adContainer == null)
            return;

        LinearLayout item_video_native_ad_big_layout = adContainer.findViewById(R.id.item_video_native_ad_big_layout);
        TextView item_video_native_ad_big_title = adContainer.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout item_video_native_ad_big_image_layout = adContainer.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView item_video_native_ad_big_image = adContainer.findViewById(R.id.item_video_native_ad_big_image);
        ImageView item_video_native_ad_big_gdt_logo = adContainer.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView item_video_native_ad_big_other_logo = adContainer.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout item_video_native_ad_big_bottom_layout = adContainer.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView item_video_native_ad_big_desc = adContainer.findViewById(R.id.item_video_native_ad_big_desc);

        String adTitle = "";

        // Same title rule as the three-image ad, with EW() as the alternative.
        if (!TextUtils.isEmpty(imageAd.EV())) {
            adTitle = imageAd.EV().length() > 5 ? imageAd.EV() : (!TextUtils.isEmpty(imageAd.EW()) ? (imageAd.EW().length() > 5 ? imageAd.EW() : imageAd.EV()) : imageAd.EV());
        } else if (!TextUtils.isEmpty(imageAd.EW())) {
            adTitle = imageAd.EW();
        } else {
            adTitle = "大家都在看";
        }

        String adImgUrl = imageAd.EZ();
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length > 0)
                adImgUrl = imgs[0];
        }

        // The description comes from EW() here, not EV() as in the SDK variants.
        item_video_native_ad_big_desc.setText(imageAd.EW().equals("") ? "头条" : imageAd.EW());
        // This source shows the other logo slot and hides the flag slot. Its icon appears only
        // when a stored URL exists, since no bundled drawable is set.
        item_video_native_ad_big_gdt_logo.setVisibility(View.GONE);
        item_video_native_ad_big_other_logo.setVisibility(View.VISIBLE);

        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_toutiaoicon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            i.W(context)
                    .aF(icon_url)
                    .c(item_video_native_ad_big_other_logo);
        }

        item_video_native_ad_big_title.setText(adTitle);
        i.W(context).aF(adImgUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(item_video_native_ad_big_image);

        // The show is signalled to the ad and reported as "tt_api" as soon as the views are
        // filled, rather than waiting for a callback.
        imageAd.onAdShow();

        AdReportApi.reportAdShow("video_detail",
                "tt_api",
                imageAd.ET(),
                imageAd.getAppId(),
                imageAd.EU(),
                imageAd.EV(),
                imageAd.EW(),
                imageAd.EX(),
                "" + imageAd.EY(),
                "头条",
                "API",
                imageAd.EZ(),
                "");

        // Click reporting is attached through b(...) with the card layout, and it reports under
        // the same "tt_api" and "API" labels as the show.
        imageAd.b(imageAd,
                item_video_native_ad_big_layout,
                new aty.a() {
                    @Override
                    public void onAdClick(aty ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_api",
                                imageAd.ET(),
                                imageAd.getAppId(),
                                imageAd.EU(),
                                imageAd.EV(),
                                imageAd.EW(),
                                imageAd.EX(),
                                "" + imageAd.EY(),
                                "头条",
                                "API",
                                imageAd.EZ(),
                                "");
                    }
                });
    }

    /**
     * Fills the three-image layout from an atw ad. The layout is final because the click listener
     * passes it to O(...).
     */
    private void bindGdtThreeImageAd(View gdtAdContainer, final atw gdtAd) {
        if (gdtAd == null)
            return;
        if (gdtAdContainer == null)
            return;

        final LinearLayout item_video_native_ad_three_layout = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_layout);
        TextView item_video_native_ad_three_title = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_title);
        item_video_native_ad_three_title.setSingleLine();
        item_video_native_ad_three_title.setEllipsize(TextUtils.TruncateAt.END);
        ImageView item_video_native_ad_three_image1 = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView item_video_native_ad_three_image2 = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView item_video_native_ad_three_image3 = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView item_video_native_ad_three_gdt_logo = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView item_video_native_ad_three_other_logo = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView item_video_native_ad_three_desc = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_desc);

        String adTitle = "";

        if (!TextUtils.isEmpty(gdtAd.EV())) {
            // Same title rule as the big TT ad, with EX() as the alternative.
            adTitle = gdtAd.EV().length() > 5 ? gdtAd.EV() : (!TextUtils.isEmpty(gdtAd.EX()) ? (gdtAd.EX().length() > 5 ? gdtAd.EX() : gdtAd.EV()) : gdtAd.EV());
        } else if (!TextUtils.isEmpty(gdtAd.EX())) {
            adTitle = gdtAd.EX();
        } else {
            adTitle = "大家都在看";
        }

        String adImgUrl = gdtAd.EZ();
        // The description is EW(), or this source's fixed label when EW() is an empty string.
        item_video_native_ad_three_desc.setText(gdtAd.EW().equals("") ? "广点通" : "" + gdtAd.EW());
        item_video_native_ad_three_gdt_logo.setVisibility(View.VISIBLE);
        item_video_native_ad_three_other_logo.setVisibility(View.GONE);

        // This source reads its own icon key. An empty value leaves the logo view with whatever
        // drawable it already holds.
        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_gdticon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            i.W(context)
                    .aF(icon_url)
                    .c(item_video_native_ad_three_gdt_logo);
        }

        item_video_native_ad_three_title.setText(adTitle);
        // Same URL-list handling as the TT three-image ad: one to three parts fill that many
        // slots, and a string without a comma is repeated in all three.
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length == 3) {
                i.W(context).aF(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image1);
                i.W(context).aF(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image2);
                i.W(context).aF(imgs[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image3);
            } else if (imgs.length == 2) {
                i.W(context).aF(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image1);
                i.W(context).aF(imgs[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image2);
            } else if (imgs.length == 1) {
                i.W(context).aF(imgs[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(item_video_native_ad_three_image1);
            }
        } else {
            i.W(context)
                    .aF(adImgUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(item_video_native_ad_three_image1);
            i.W(context)
                    .aF(adImgUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(item_video_native_ad_three_image2);
            i.W(context)
                    .aF(adImgUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(item_video_native_ad_three_image3);
        }

        // P(...) receives the layout before the show report, so the report follows the ad being
        // tied to this view.
        gdtAd.P(item_video_native_ad_three_layout);

        AdReportApi.reportAdShow("video_detail",
                "gdt_sdk",
                gdtAd.ET(),
                gdtAd.getAppId(),
                gdtAd.EU(),
                gdtAd.EV(),
                gdtAd.EW(),
                gdtAd.EX(),
                "" + gdtAd.EY(),
                "广点通",
                "SDK",
                gdtAd.EZ(),
                "");

        // A view keeps a single OnClickListener, so binding again replaces the previous one rather
        // than adding another report.
        item_video_native_ad_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail",
                        "gdt_sdk",
                        gdtAd.ET(),
                        gdtAd.getAppId(),
                        gdtAd.EU(),
                        gdtAd.EV(),
                        gdtAd.EW(),
                        gdtAd.EX(),
                        "" + gdtAd.EY(),
                        "广点通",
                        "SDK",
                        gdtAd.EZ(),
                        "");
                // The click is reported first and then passed to O(...) with the same layout that
                // was given to P(...).
                gdtAd.O(item_video_native_ad_three_layout);
            }
        });
    }

}
