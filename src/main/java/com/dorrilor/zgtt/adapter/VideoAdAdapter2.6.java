package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.alo;
import com.bytedance.bdtracker.alq;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atx;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.proconfig.AdReportHelper;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.AdConfigUtil;
import com.dorrilor.zgtt.utils.LogUtil;
import com.dorrilor.zgtt.utils.SharedPreferencesUtil;
import java.util.List;

// Binds ad and comment data to the item views of the feed.
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads and dialogs. The in-house ad click handlers cast it to Activity.
     */
    private Context context;
    private List<Object> list;
    /**
     * May be null; item clicks are then ignored.
     */
    private ame itemClickListener;

    /**
     * Bind comment title bar
     *
     * @param holder
     * @param position
     */
    private void bindCommentTitle(RecyclerView.ViewHolder holder, final int position) {
        // The item at position must be a V2NativeAdapterEntity and the holder an alq. Both casts
        // are unchecked.
        final V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
        alq commentHolder = (alq) holder;
        // Layout type 0 shows the "new" heading, and any other value shows the "hot" heading.
        if (entity.getLayoutType() == 0) {
            commentHolder.title.setText(R.string.comment_new);
        } else {
            commentHolder.title.setText(R.string.comment_hot);
        }
    }

    /**
     * Bind the Baidu native large-image ad
     *
     * @param bigLayout
     * @param brandAdItem
     */
    private void bindBDSDKBigLayout(View bigLayout, final att brandAdItem) {
        if (brandAdItem != null && bigLayout != null) {
            LinearLayout linearLayout = (LinearLayout) bigLayout.findViewById(R.id.item_video_native_ad_big_layout);
            TextView titleView = (TextView) bigLayout.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout imageLayout = (FrameLayout) bigLayout.findViewById(R.id.item_video_native_ad_big_image_layout);
            ImageView image = (ImageView) bigLayout.findViewById(R.id.item_video_native_ad_big_image);
            ImageView bdLogo = (ImageView) bigLayout.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            ImageView adSLogo = (ImageView) bigLayout.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout bottomLayout = (LinearLayout) bigLayout.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            TextView descView = (TextView) bigLayout.findViewById(R.id.item_video_native_ad_big_desc);

            // The + "" makes the value a String for setText.
            String description = brandAdItem.EW() + "";
            String ninjiawostitle = "";
            // Title rule: use EV() if it is longer than 5 characters, else EW() if that is longer
            // than 5, else the short EV(). With EV() empty, use EW(), and with both empty, the
            // fixed fallback text. Example: EV "Sale" (4) and EW "Spring offers" (13) give "Spring
            // offers"; EV "Sale" and EW "Go" give "Sale".
            if (!TextUtils.isEmpty(brandAdItem.EV())) {
                if (brandAdItem.EV().length() > 5) {
                    ninjiawostitle = brandAdItem.EV();
                } else {
                    if (!TextUtils.isEmpty(brandAdItem.EW())) {
                        if (brandAdItem.EW().length() > 5) {
                            ninjiawostitle = brandAdItem.EW();
                        } else {
                            ninjiawostitle = brandAdItem.EV();
                        }
                    } else {
                        ninjiawostitle = brandAdItem.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandAdItem.EW())) {
                    ninjiawostitle = brandAdItem.EW();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }

            String url = brandAdItem.EZ();
            LogUtil.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + url);

            // With no image URL, the image frame is hidden and the bottom row is shown instead.
            if (url == null || url.equals("")) {
                imageLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                descView.setText(description);
            } else {
                image.setVisibility(View.VISIBLE);
                // Only the first entry of a ";"-separated list is shown, so "a.jpg;b.jpg" loads
                // "a.jpg". A leading ";" sits at index 0, fails this test, and the whole string is
                // loaded as it is.
                if (url.indexOf(";") > 0) {
                    String[] imageUrls = url.split(";");
                    if (imageUrls.length > 0) {
                        url = imageUrls[0];
                    }
                }
            }

            String bdCopy = "百度";
            // Label priority: the brand name, else the saved user city passed through formatCity,
            // else the fixed default label when no city is saved.
            if (brandAdItem.getBrandName() == null || brandAdItem.getBrandName().equals("")) {
                String cityConfig = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!cityConfig.equals("")) {
                    bdCopy = AdConfigUtil.formatCity(SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            } else {
                bdCopy = brandAdItem.getBrandName();
            }

            descView.setText(bdCopy);
            bdLogo.setVisibility(View.VISIBLE);
            bdLogo.setImageResource(R.drawable.icon_bd_logo);
            adSLogo.setVisibility(View.GONE);
            // The bundled logo is set first so it stays when no icon URL is saved. A saved URL
            // replaces it once Glide finishes loading.
            String icon_bd = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(icon_bd)) {
                Glide.with(context)
                        .load(icon_bd)
                        .into(bdLogo);
            }
            titleView.setText(ninjiawostitle);

            Glide.with(context)
                    .load(url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(image);

            brandAdItem.M(linearLayout);

            // Each bind reports one show, so a re-bound item reports again.
            AdReportHelper.reportAdShow("video_detail",
                    "bd_sdk",
                    brandAdItem.ET(),
                    brandAdItem.getAppId(),
                    brandAdItem.EU(),
                    brandAdItem.EV(),
                    brandAdItem.EW(),
                    brandAdItem.EX(),
                    brandAdItem.EY() + "",
                    "百度",
                    "SDK",
                    brandAdItem.EZ(), brandAdItem.getBrandName());

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count clicks per ad type; past the limit only a hint dialog is shown
                    int AdClickCountBD = 1;
                    // MyApplication keeps two separate counters: one for ES() == 1 and one for
                    // every other value. Each kind reaches the limit on its own.
                    if (brandAdItem.ES() == 1) {
                        AdClickCountBD = MyApplication.getAdClickCountBD_MB();
                        AdClickCountBD++;
                        MyApplication.setAdClickCountBD_MB(AdClickCountBD);
                    } else {
                        AdClickCountBD = MyApplication.getAdClickCountBD_ZXR();
                        AdClickCountBD++;
                        MyApplication.setAdClickCountBD_ZXR(AdClickCountBD);
                    }

                    // The counter is raised before this check, so the limit is inclusive. With a
                    // limit of 3, the first three clicks are reported and passed to the ad, and
                    // the fourth and later clicks only show the dialog. The counter keeps rising
                    // past the limit.
                    if (AdClickCountBD <= AdConfigUtil.getAdClickLimit()) {
                        AdReportHelper.reportAdClick("video_detail",
                                "bd_sdk",
                                brandAdItem.ET(),
                                brandAdItem.getAppId(),
                                brandAdItem.EU(),
                                brandAdItem.EV(),
                                brandAdItem.EW(),
                                brandAdItem.EX(),
                                brandAdItem.EY() + "",
                                "百度",
                                "SDK",
                                brandAdItem.EZ(), brandAdItem.getBrandName());
                        // Only clicks within the limit are reported and reach N(v).
                        brandAdItem.N(v);
                    } else {
                        // show() needs context to be a live Activity window. Any failure is
                        // printed, and the click is dropped with nothing reported.
                        try {
                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                            mBuilder.setTitle("提示");
                            mBuilder.setMessage(context.getString(R.string.ad_click_count_toast));
                            mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            mBuilder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Bind in-house article ad (with 1 image), large-image layout
     *
     * @param holder
     * @param position
     */
    private void bindInZyArticleViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast runs before the instanceof check, so the item at position must be an atx or a
        // ClassCastException is thrown. A holder of another type leaves the item unbound.
        final atx adInZyItem = (atx) list.get(position);
        if (adInZyItem != null && holder != null && holder instanceof alh) {
            String ninjiawostitle = "";
            // Same title rule as in bindBDSDKBigLayout: EV() over 5 characters, then EW() over 5,
            // then EV(), then EW(), then the fixed fallback.
            if (!TextUtils.isEmpty(adInZyItem.EV())) {
                if (adInZyItem.EV().length() > 5) {
                    ninjiawostitle = adInZyItem.EV();
                } else {
                    if (!TextUtils.isEmpty(adInZyItem.EW())) {
                        if (adInZyItem.EW().length() > 5) {
                            ninjiawostitle = adInZyItem.EW();
                        } else {
                            ninjiawostitle = adInZyItem.EV();
                        }
                    } else {
                        ninjiawostitle = adInZyItem.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInZyItem.EW())) {
                    ninjiawostitle = adInZyItem.EW();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }
            String description = adInZyItem.EW() + "";

            String url = adInZyItem.EZ();
            LogUtil.i("nativateArtical", "addBDSDKBigLayout: imageUrl = " + url);

            // With no image URL, bci is hidden and bcJ shows the description; otherwise bcj is
            // made visible.
            if (url == null || url.equals("")) {
                alh baiduHolder = (alh) holder;
                baiduHolder.bci.setVisibility(View.GONE);
                baiduHolder.bcJ.setVisibility(View.VISIBLE);
                baiduHolder.bcI.setText(description);
            } else {
                ((alh) holder).bcj.setVisibility(View.VISIBLE);
                if (url.indexOf(";") > 0) {
                    String[] imageUrls = url.split(";");
                    if (imageUrls.length > 0) {
                        url = imageUrls[0];
                    }
                }
            }

            // The label is EX() when present, otherwise the ad's city passed through formatCity.
            String inCopy = "";
            if (adInZyItem.EX() == null || adInZyItem.EX().equals("")) {
                String cityConfig = AdConfigUtil.formatCity(adInZyItem.getCity());
                inCopy = cityConfig;
            } else {
                inCopy = adInZyItem.EX();
            }
            alh baiduHolder = (alh) holder;
            baiduHolder.bcI.setText(inCopy);
            baiduHolder.bcd.setVisibility(View.VISIBLE);
            baiduHolder.bcd.setImageResource(R.drawable.icon_in_zy_logo);
            baiduHolder.bce.setVisibility(View.GONE);
            // The bundled in-house logo stays unless an icon URL is saved, in which case Glide
            // replaces it.
            String icon_in_zy = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(icon_in_zy)) {
                Glide.with(context)
                        .load(icon_in_zy)
                        .into(baiduHolder.bcd);
            }
            decorateTitleView(baiduHolder.bcc);
            baiduHolder.bcc.setText(ninjiawostitle);

            Glide.with(context)
                    .load(url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(baiduHolder.bcj);
            // onADShow() and the show report run on every bind, so an item scrolled away and bound
            // again is counted again.
            adInZyItem.onADShow();

            AdReportHelper.reportAdShow("video_detail",
                    "in_zy",
                    adInZyItem.ET(),
                    adInZyItem.getAppId(),
                    adInZyItem.EU(),
                    adInZyItem.EV(),
                    adInZyItem.EW(),
                    adInZyItem.EX(),
                    adInZyItem.EY() + "",
                    "百度",
                    "SDK",
                    adInZyItem.EZ(), "");
            // The first a(...) of the callback handles a click. When isDownload is true, it opens
            // target_url in a web view, and in either case it reports the click. No click limit
            // applies, unlike the Baidu layout. The cast of context to Activity means the adapter
            // must be created with an Activity.
            adInZyItem.a(baiduHolder.itemView, null, new atx.a() {
                @Override
                public void a(View view, atx adInteraction, boolean isDownload) {
                    if (isDownload) {
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInZyItem.getTarget_url());
                    }

                    AdReportHelper.reportAdClick("video_detail",
                            "in_zy",
                            adInZyItem.ET(),
                            adInZyItem.getAppId(),
                            adInZyItem.EU(),
                            adInZyItem.EV(),
                            adInZyItem.EW(),
                            adInZyItem.EX(),
                            adInZyItem.EY() + "",
                            "站内自营",
                            "API",
                            adInZyItem.EZ(), "");
                }

                @Override
                public void a(View view, atx adInteraction) {

                }
            });
        }
    }


    /**
     * Bind in-house multi-image ad (3 images)
     *
     * @param holder
     * @param position
     */
    private void bindInZyMultiImageViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item at position must be an atx, because the cast comes before the holder check.
        final atx adInZyItem = (atx) list.get(position);
        if (adInZyItem != null && holder != null && holder instanceof alg) {
            String ninjiawostitle = "";
            // Same title rule as in bindBDSDKBigLayout.
            if (!TextUtils.isEmpty(adInZyItem.EV())) {
                if (adInZyItem.EV().length() > 5) {
                    ninjiawostitle = adInZyItem.EV();
                } else {
                    if (!TextUtils.isEmpty(adInZyItem.EW())) {
                        if (adInZyItem.EW().length() > 5) {
                            ninjiawostitle = adInZyItem.EW();
                        } else {
                            ninjiawostitle = adInZyItem.EV();
                        }
                    } else {
                        ninjiawostitle = adInZyItem.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInZyItem.EW())) {
                    ninjiawostitle = adInZyItem.EW();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }

            // EZ() must not be null, because indexOf below is called on it without a check.
            String url = adInZyItem.EZ();

            String inCopy = "";
            // The label is EX() when present, otherwise the ad's city passed through formatCity.
            if (adInZyItem.EX() == null || adInZyItem.EX().equals("")) {
                String cityConfig = AdConfigUtil.formatCity(adInZyItem.getCity());
                inCopy = cityConfig;
            } else {
                inCopy = adInZyItem.EX();
            }
            alg nativeHolder = (alg) holder;
            nativeHolder.bcH.setText(inCopy);
            nativeHolder.bcF.setVisibility(View.VISIBLE);
            nativeHolder.bcF.setImageResource(R.drawable.icon_in_zy_logo);
            nativeHolder.bcG.setVisibility(View.GONE);
            String icon_in_zy = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(icon_in_zy)) {
                Glide.with(context)
                        .load(icon_in_zy)
                        .into(nativeHolder.bcF);
            }
            decorateTitleView(nativeHolder.bcB);
            nativeHolder.bcB.setText(ninjiawostitle);

            // The pieces decide which views load. Three pieces fill bcC, bcD and bcE; two fill bcC
            // and bcD; one fills bcC. Four or more load nothing. split drops trailing empty
            // pieces, so "a;b;" counts as two. Views not loaded here keep the drawable they
            // already had.
            if (url.indexOf(";") > 0) {
                String imageUrl[] = url.split(";");
                if (imageUrl.length == 3) {
                    Glide.with(context)
                            .load(imageUrl[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(nativeHolder.bcC);
                    Glide.with(context)
                            .load(imageUrl[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(nativeHolder.bcD);
                    Glide.with(context)
                            .load(imageUrl[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(nativeHolder.bcE);
                } else if (imageUrl.length == 2) {
                    Glide.with(context)
                            .load(imageUrl[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(nativeHolder.bcC);
                    Glide.with(context)
                            .load(imageUrl[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(nativeHolder.bcD);
                } else if (imageUrl.length == 1) {
                    Glide.with(context)
                            .load(imageUrl[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(nativeHolder.bcC);
                }
            } else {
                // With no ";", or one at index 0, the same URL is loaded into all three image
                // views.
                Glide.with(context)
                        .load(url)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(nativeHolder.bcC);

                Glide.with(context)
                        .load(url)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(nativeHolder.bcD);

                Glide.with(context)
                        .load(url)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(nativeHolder.bcE);
            }

            adInZyItem.onADShow();

            AdReportHelper.reportAdShow("video_detail",
                    "in_zy",
                    adInZyItem.ET(),
                    adInZyItem.getAppId(),
                    adInZyItem.EU(),
                    adInZyItem.EV(),
                    adInZyItem.EW(),
                    adInZyItem.EX(),
                    adInZyItem.EY() + "",
                    "站内自营",
                    "API",
                    adInZyItem.EZ(), "");
            // Same click handling as the single-image article ad: open target_url when isDownload
            // is true, then report. There is no click limit.
            adInZyItem.a(nativeHolder.itemView, null, new atx.a() {
                @Override
                public void a(View view, atx adInteraction, boolean isDownload) {
                    if (isDownload) {
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInZyItem.getTarget_url());
                    }

                    AdReportHelper.reportAdClick("video_detail",
                            "in_zy",
                            adInZyItem.ET(),
                            adInZyItem.getAppId(),
                            adInZyItem.EU(),
                            adInZyItem.EV(),
                            adInZyItem.EW(),
                            adInZyItem.EX(),
                            adInZyItem.EY() + "",
                            "站内自营",
                            "API",
                            adInZyItem.EZ(), "");
                }

                @Override
                public void a(View view, atx adInteraction) {

                }
            });
        }
    }

    /**
     * Bind in-house single-image ad (1 image)
     *
     * @param holder
     * @param position
     */
    private void bindInZySingleImageViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item at position must be an atx, because the cast comes before the holder check.
        final atx adInZyItem = (atx) list.get(position);
        if (adInZyItem != null && holder != null && holder instanceof ali) {
            String ninjiawostitle = "";
            // Same title rule as in bindBDSDKBigLayout.
            if (!TextUtils.isEmpty(adInZyItem.EV())) {
                if (adInZyItem.EV().length() > 5) {
                    ninjiawostitle = adInZyItem.EV();
                } else {
                    if (!TextUtils.isEmpty(adInZyItem.EW())) {
                        if (adInZyItem.EW().length() > 5) {
                            ninjiawostitle = adInZyItem.EW();
                        } else {
                            ninjiawostitle = adInZyItem.EV();
                        }
                    } else {
                        ninjiawostitle = adInZyItem.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInZyItem.EW())) {
                    ninjiawostitle = adInZyItem.EW();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }

            // EZ() must not be null, because indexOf is called on it without a check. Only the
            // first ";"-separated entry is used.
            String url = adInZyItem.EZ();
            if (url.indexOf(";") > 0) {
                String imageUrl[] = url.split(";");
                if (imageUrl.length > 0) {
                    url = imageUrl[0];
                }
            }

            String inCopy = "";
            // The label is EX() when present, otherwise the ad's city passed through formatCity.
            if (adInZyItem.EX() == null || adInZyItem.EX().equals("")) {
                String cityConfig = AdConfigUtil.formatCity(adInZyItem.getCity());
                inCopy = cityConfig;
            } else {
                inCopy = adInZyItem.EX();
            }

            ali singleHolder = (ali) holder;
            singleHolder.bcO.setVisibility(View.GONE);
            singleHolder.bcN.setVisibility(View.VISIBLE);
            singleHolder.bcN.setImageResource(R.drawable.icon_in_zy_logo);
            String icon_in_zy = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(icon_in_zy)) {
                Glide.with(context)
                        .load(icon_in_zy)
                        .into(singleHolder.bcN);
            }
            singleHolder.bcP.setText(inCopy);
            decorateTitleView(singleHolder.bcL);
            singleHolder.bcL.setText(ninjiawostitle);
            Glide.with(context)
                    .load(url)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(singleHolder.bcM);

            adInZyItem.onADShow();

            AdReportHelper.reportAdShow("video_detail",
                    "in_zy",
                    adInZyItem.ET(),
                    adInZyItem.getAppId(),
                    adInZyItem.EU(),
                    adInZyItem.EV(),
                    adInZyItem.EW(),
                    adInZyItem.EX(),
                    adInZyItem.EY() + "",
                    "站内自营",
                    "API",
                    adInZyItem.EZ(), "");
            // Same click handling as the other in-house ads: open target_url when isDownload is
            // true, then report. There is no click limit.
            adInZyItem.a(singleHolder.itemView, null, new atx.a() {
                @Override
                public void a(View view, atx adInteraction, boolean isDownload) {

                    if (isDownload) {
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInZyItem.getTarget_url());
                    }
                    AdReportHelper.reportAdClick("video_detail",
                            "in_zy",
                            adInZyItem.ET(),
                            adInZyItem.getAppId(),
                            adInZyItem.EU(),
                            adInZyItem.EV(),
                            adInZyItem.EW(),
                            adInZyItem.EX(),
                            adInZyItem.EY() + "",
                            "站内自营",
                            "API",
                            adInZyItem.EZ(), "");
                }

                @Override
                public void a(View view, atx adInteraction) {

                }
            });
        }
    }

    /**
     * Guangdiantong ad
     *
     * @param nativeAdItem
     * @param view
     */
    private void bindGDTLayout(final atv nativeAdItem, View view) {
        if (view != null) {
            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_layout);
            TextView titleView = (TextView) view.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout imageLayout = (FrameLayout) view.findViewById(R.id.item_video_native_ad_big_image_layout);
            ImageView image = (ImageView) view.findViewById(R.id.item_video_native_ad_big_image);

            ImageView gdtLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            TextView descView = (TextView) view.findViewById(R.id.item_video_native_ad_big_desc);

            // Views are looked up even when the ad is null, but nothing is bound or reported
            // without an ad.
            if (nativeAdItem != null) {
                String ninjiawostitle = "";
                // Same title rule as in bindBDSDKBigLayout.
                if (!TextUtils.isEmpty(nativeAdItem.EV())) {
                    if (nativeAdItem.EV().length() > 5) {
                        ninjiawostitle = nativeAdItem.EV();
                    } else {
                        if (!TextUtils.isEmpty(nativeAdItem.EW())) {
                            if (nativeAdItem.EW().length() > 5) {
                                ninjiawostitle = nativeAdItem.EW();
                            } else {
                                ninjiawostitle = nativeAdItem.EV();
                            }
                        } else {
                            ninjiawostitle = nativeAdItem.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(nativeAdItem.EW())) {
                        ninjiawostitle = nativeAdItem.EW();
                    } else {
                        ninjiawostitle = "大家都在看";
                    }
                }

                // This URL list is split on "," rather than ";". EZ() must not be null. Example:
                // "x.png,y.png" loads "x.png".
                String url = nativeAdItem.EZ();
                if (url.indexOf(",") > 0) {
                    String imageUrl[] = url.split(",");
                    if (imageUrl.length > 0) {
                        url = imageUrl[0];
                    }
                }

                String gdtCopy = "";
                // EW() must not be null here. An empty value shows the fixed GDT label instead.
                if (nativeAdItem.EW().equals("")) {
                    gdtCopy = "广点通";
                } else {
                    gdtCopy = nativeAdItem.EW() + "";
                }
                descView.setText(gdtCopy);
                gdtLogo.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);
                // The layout's own logo stays unless an icon URL is saved for this ad type.
                String icon_gdt = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(icon_gdt)) {
                    Glide.with(context)
                            .load(icon_gdt)
                            .into(gdtLogo);
                }
                titleView.setText(ninjiawostitle);

                Glide.with(context)
                        .load(url)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(image);

                nativeAdItem.b(nativeAdItem);
                AdReportHelper.reportAdShow("video_detail",
                        "gdt_api",
                        nativeAdItem.ET(),
                        nativeAdItem.getAppId(),
                        nativeAdItem.EU(),
                        nativeAdItem.EV(),
                        nativeAdItem.EW(),
                        nativeAdItem.EX(),
                        nativeAdItem.EY() + "",
                        "广点通",
                        "API",
                        nativeAdItem.EZ(), "");
                // The click is reported before c(...) passes it to the ad. No click limit applies
                // to this ad.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportHelper.reportAdClick("video_detail",
                                "gdt_api",
                                nativeAdItem.ET(),
                                nativeAdItem.getAppId(),
                                nativeAdItem.EU(),
                                nativeAdItem.EV(),
                                nativeAdItem.EW(),
                                nativeAdItem.EX(),
                                nativeAdItem.EY() + "",
                                "广点通",
                                "API",
                                nativeAdItem.EZ(), "");
                        nativeAdItem.c(nativeAdItem, linearLayout);
                    }
                });
            }
        }
    }

    /**
     * Bind the click event
     *
     * @param holder
     * @param position
     */
    private void bindClickListener(RecyclerView.ViewHolder holder, final int position) {
        alo videoHolder = (alo) holder;
        // position is captured when the holder is bound. If items move without a re-bind, the
        // listener reports the old position.
        videoHolder.bdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });

    }
}
