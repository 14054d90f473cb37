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
import com.dorrilor.zgtt.utils.SpUtils;

/**
 * Binds native ad rows in the video detail list for three ad object types. Every click path
 * reports under the "video_detail" slot with the ad's own fields. The small and three-image
 * layouts are shared by the different sources, so each binder must set every view it uses.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every Glide load in this adapter goes through this context, so the loads follow its
     * lifecycle.
     */
    private Context context;

    /**
     * Fills the three-image layout from an aty ad. A null ad or view returns before anything is
     * touched.
     */
    private void bindThreeImageToutiaoAd(View convertView, final aty ad) {
        if (ad == null || convertView == null) {
            return;
        }

        LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_three_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView iv_image1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView iv_image2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView iv_image3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_three_desc);

        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        // Title rule: EV wins if it is longer than 5 chars, else EW if longer than 5, else EV,
        // else EW. If both are empty the fixed fallback stays. Example: EV "abc", EW "long words"
        // gives EW; EV "abc", EW "xy" gives "abc".
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                title = ad.EV();
            } else {
                if (!TextUtils.isEmpty(ad.EW())) {
                    if (ad.EW().length() > 5) {
                        title = ad.EW();
                    } else {
                        title = ad.EV();
                    }
                } else {
                    title = ad.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.EW())) {
                title = ad.EW();
            }
        }

        // comma-separated list of image urls
        String imageUrl = ad.EZ();

        // Only an exactly empty EW gets the fixed label. Whitespace-only text is shown as it is.
        if (!ad.EW().equals("")) {
            tv_desc.setText(ad.EW());
        }else {
            tv_desc.setText("头条");
        }
        // Both logo views are set on every bind, because the same layout may have shown the other
        // source's logo before.
        iv_gdt_logo.setVisibility(View.GONE);
        iv_other_logo.setVisibility(View.VISIBLE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "toutiao" + "icon", "");
        // The lookup defaults to "", which skips the load, so the logo keeps its drawable from the
        // layout or an earlier bind.
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_other_logo);
        }

        tv_title.setText(title);
        // Splitting only happens when a comma sits after the first character. A value with no
        // comma, or starting with a comma, loads no image in this binder.
        if (imageUrl.indexOf(",") > 0) {
            String[] images = imageUrl.split(",");

            // Java's split drops trailing empty entries, so "a,b," counts 2 and fills two slots.
            // Four or more entries match no branch and load nothing.
            if (images.length == 3) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
                Glide.with(context).load(images[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
            }
        }
        // The show is signalled and reported on every call. Binding the same ad again reports it
        // again.
        ad.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api",
                ad.ET(),
                ad.getAppId(),
                ad.EU(),
                ad.EV(),
                ad.EW(),
                ad.EX(),
                ad.EY()+"", "头条", "API", ad.EZ(),"");
        // The click report reads the outer bound ad, not clickedAd.
        ad.b(ad, layout_native, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                AdReportApi.reportClick("video_detail", "tt_api",
                        ad.ET(),
                        ad.getAppId(),
                        ad.EU(),
                        ad.EV(),
                        ad.EW(),
                        ad.EX(),
                        ad.EY()+"", "头条", "API", ad.EZ(),"");
            }
        });
    }

    /**
     * Fills the small layout from an aty ad, using only the first image.
     */
    private void bindSmallToutiaoAd(View convertView, final aty ad) {
        if (ad == null || convertView == null) {
            return;
        }
        LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView iv_image = convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_small_desc);

        // Same title rule as the three-image binder: EV over 5 chars, then EW over 5, then EV,
        // then EW, then the fallback.
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                title = ad.EV();
            } else {
                if (!TextUtils.isEmpty(ad.EW())) {
                    if (ad.EW().length() > 5) {
                        title = ad.EW();
                    } else {
                        title = ad.EV();
                    }
                } else {
                    title = ad.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.EW())) {
                title = ad.EW();
            }
        }

        String imageUrl = ad.EZ();
        // Keeps the entry before the first comma: "a.jpg,b.jpg" becomes "a.jpg". A value with no
        // comma, or a leading one, is loaded whole.
        if (imageUrl.indexOf(",") > 0) {
            String[] image = imageUrl.split(",");
            if (image.length > 0) {
                imageUrl = image[0];
            }
        }

        if (!ad.EW().equals("")) {
            tv_desc.setText(ad.EW());
        }else {
            tv_desc.setText("头条");
        }
        // Same views as the small GDT binders, so both logos are set explicitly here.
        iv_gdt_logo.setVisibility(View.GONE);
        iv_other_logo.setVisibility(View.VISIBLE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "toutiao" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_other_logo);
        }
        tv_title.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image);
        ad.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api",
                ad.ET(),
                ad.getAppId(),
                ad.EU(),
                ad.EV(),
                ad.EW(),
                ad.EX(),
                ad.EY()+"", "头条", "API", ad.EZ(),"");
        ad.b(ad, layout_native, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                AdReportApi.reportClick("video_detail", "tt_api",
                        ad.ET(),
                        ad.getAppId(),
                        ad.EU(),
                        ad.EV(),
                        ad.EW(),
                        ad.EX(),
                        ad.EY()+"", "头条", "API", ad.EZ(),"");
            }
        });
    }

    /**
     * Fills the small layout from an atv ad. The GDT logo is shown and the other logo hidden.
     */
    private void bindSmallGdtAd(View convertView, final atv ad) {
        if (ad == null || convertView == null) {
            return;
        }
        final LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView iv_image = convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                title = ad.EV();
            } else {
                if (!TextUtils.isEmpty(ad.EW())) {
                    if (ad.EW().length() > 5) {
                        title = ad.EW();
                    } else {
                        title = ad.EV();
                    }
                } else {
                    title = ad.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.EW())) {
                title = ad.EW();
            }
        }

        String imageUrl = ad.EZ();
        if (imageUrl.indexOf(",") > 0) {
            String[] image = imageUrl.split(",");
            if (image.length > 0) {
                imageUrl = image[0];
            }
        }

        if (!ad.EW().equals("")) {
            tv_desc.setText("" + ad.EW());
        }else {
            tv_desc.setText("广点通");
        }
        iv_gdt_logo.setVisibility(View.VISIBLE);
        iv_other_logo.setVisibility(View.GONE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "gdt" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_gdt_logo);
        }
        tv_title.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image);
        // ad.b(ad) runs once per bind, before the click listener is set.
        ad.b(ad);
        // A view holds one click listener, so this replaces whatever an earlier bind of the
        // recycled row attached. The report is sent before ad.c runs.
        layout_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportClick("video_detail", "gdt_api",
                        ad.ET(),
                        ad.getAppId(),
                        ad.EU(),
                        ad.EV(),
                        ad.EW(),
                        ad.EX(),
                        ad.EY()+"", "广点通", "API", ad.EZ(),"");
                ad.c(ad, layout_native);
            }
        });
    }

    /**
     * Fills the small layout from an atw ad. Here the title falls back to EX, while the
     * description still uses EW.
     */
    private void bindSmallGdtSdkAd(View convertView, final atw ad) {
        if (ad == null || convertView == null) {
            return;
        }
        final LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView iv_image = convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "大家都在看";
        // Same length-over-5 rule as the other binders, with EX in place of EW.
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                title = ad.EV();
            } else {
                if (!TextUtils.isEmpty(ad.EX())) {
                    if (ad.EX().length() > 5) {
                        title = ad.EX();
                    } else {
                        title = ad.EV();
                    }
                } else {
                    title = ad.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.EX())) {
                title = ad.EX();
            }
        }

        String imageUrl = ad.EZ();
        if (imageUrl.indexOf(",") > 0) {
            String[] image = imageUrl.split(",");
            if (image.length > 0) {
                imageUrl = image[0];
            }
        }

        if (!ad.EW().equals("")) {
            tv_desc.setText("" + ad.EW());
        }else {
            tv_desc.setText("广点通");
        }
        iv_gdt_logo.setVisibility(View.VISIBLE);
        iv_other_logo.setVisibility(View.GONE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "gdt" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_gdt_logo);
        }
        tv_title.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image);
        // ad.P gets the layout before the show report is sent.
        ad.P(layout_native);
        AdReportApi.reportShow("video_detail", "gdt_sdk",
                ad.ET(),
                ad.getAppId(),
                ad.EU(),
                ad.EV(),
                ad.EW(),
                ad.EX(),
                ad.EY()+"", "广点通", "SDK", ad.EZ(),"");
        // Replaces any earlier listener on the row. The click is reported first, then handed to
        // ad.O with the same layout.
        layout_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportClick("video_detail", "gdt_sdk",
                        ad.ET(),
                        ad.getAppId(),
                        ad.EU(),
                        ad.EV(),
                        ad.EW(),
                        ad.EX(),
                        ad.EY()+"", "广点通", "SDK", ad.EZ(),"");
                ad.O(layout_native);
            }
        });
    }

    /**
     * Fills the three-image layout from an atv ad. Unlike the aty version, a comma-less value
     * still fills every slot.
     */
    private void bindThreeImageGdtAd(View convertView, final atv ad) {
        if (ad == null || convertView == null) {
            return;
        }
        final LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView iv_image1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView iv_image2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView iv_image3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_three_desc);

        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        String sourceText = "" + ad.EW();
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                title = ad.EV();
            } else {
                if (!TextUtils.isEmpty(ad.EW())) {
                    if (ad.EW().length() > 5) {
                        title = ad.EW();
                    } else {
                        title = ad.EV();
                    }
                } else {
                    title = ad.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.EW())) {
                title = ad.EW();
            }
        }
        String originalImage = ad.EZ();
        if (!ad.EW().equals("")) {
            tv_desc.setText("" + ad.EW());
        }else {
            tv_desc.setText("广点通");
        }
        iv_gdt_logo.setVisibility(View.VISIBLE);
        iv_other_logo.setVisibility(View.GONE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "gdt" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_gdt_logo);
        }
        tv_title.setText(title);
        // Only a comma after the first character triggers splitting. Otherwise the whole value
        // goes to the else branch below.
        if (originalImage.indexOf(",") > 0) {
            String[] images = originalImage.split(",");

            // Trailing empty entries are dropped by split. More than three entries match no branch
            // and load nothing.
            if (images.length == 3) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
                Glide.with(context).load(images[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
            }
        } else {
            // single image: shown in all three slots
            Glide.with(context).load(originalImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
            Glide.with(context).load(originalImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
            Glide.with(context).load(originalImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image3);
        }

        // ad.b(ad) runs before the show report and before the click listener is attached.
        ad.b(ad);
        AdReportApi.reportShow("video_detail", "gdt_api",
                ad.ET(),
                ad.getAppId(),
                ad.EU(),
                ad.EV(),
                ad.EW(),
                ad.EX(),
                ad.EY()+"", "广点通", "API", ad.EZ(),"");
        // The click is reported first, then passed to ad.c with the layout. This replaces any
        // listener left by an earlier bind of the row.
        layout_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportClick("video_detail", "gdt_api",
                        ad.ET(),
                        ad.getAppId(),
                        ad.EU(),
                        ad.EV(),
                        ad.EW(),
                        ad.EX(),
                        ad.EY()+"", "广点通", "API", ad.EZ(),"");
                ad.c(ad, layout_native);
            }
        });
    }
}
