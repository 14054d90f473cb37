package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aty;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.Logger;
import java.util.List;

/**
 * Binds ad rows from list into three holder shapes, alg, ali and alh. att items count clicks
 * against a limit and open through N(). aty items report their show through onAdShow() and take
 * clicks through b(). Every bind sends a show report, so a row that scrolls back into view reports
 * again.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> list;
    private AdActionListener listener;

    public interface AdActionListener {
        /**
         * resPosition is the adapter position that was bound. The other values are read from the
         * ad item's getters at click time.
         */
        void onAdItemClick(int resPosition, int newsIndex, String ad_time, String readCount, int isHot);
    }

    private void adBDSDKThreeImageLayout(RecyclerView.ViewHolder holdar, int psn) {
        // The item at psn must be an att. The cast runs before the null and holder checks, so an
        // item of another type throws here, while a null item or a holder that is not an alg
        // returns quietly.
        final att brandAd = (att) list.get(psn);
        if (brandAd == null || holdar == null || !(holdar instanceof alg)) {
            return;
        }
        String adTitle;
        // Title rule, worked: an 8-char EV() is used as is. A 4-char EV() with a 7-char EX() gives
        // EX(). If both are 5 chars or fewer, EV() is kept. An empty EV() falls to EX() at any
        // length, and if both are empty the fixed fallback text is used.
        if (!TextUtils.isEmpty(brandAd.EV())) {
            if (brandAd.EV().length() > 5) {
                adTitle = brandAd.EV();
            } else {
                if (!TextUtils.isEmpty(brandAd.EX())) {
                    if (brandAd.EX().length() > 5) {
                        adTitle = brandAd.EX();
                    } else {
                        adTitle = brandAd.EV();
                    }
                } else {
                    adTitle = brandAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(brandAd.EX())) {
                adTitle = brandAd.EX();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = brandAd.EZ();

        String brandName = "百度";
        // A null or empty getBrandName() counts as missing. The brand then falls back to the city
        // name from the "sp_user_city" preference, and only if that is empty too, to the literal.
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.getCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }

        alg holder = (alg) holdar;
        holder.bcH.setText(brandName);

        // alg holders are shared with the aty three-image layout, which shows bcG instead. Both
        // visibilities and the default logo are reset on every bind, and the icon URL from
        // preferences, if any, replaces the logo.
        holder.bcF.setVisibility(View.VISIBLE);
        holder.bcF.setImageResource(R.drawable.icon_bd_logo);
        holder.bcG.setVisibility(View.GONE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.bcF);
        }

        applyTitleStyle(holder.bcB);
        holder.bcB.setText(adTitle);

        // Entries here are separated by ";", while the aty layouts split on ",". A separator at
        // index 0 does not count, so ";x" is loaded as one URL. split drops trailing empty
        // entries, so "a;b;" gives two images, filling bcC and bcD.
        if (imageUrl.indexOf(";") > 0) {
            String[] imgs = imageUrl.split(";");
            if (imgs.length == 3) {

                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcC);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcD);
                Glide.with(context).load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcE);

            } else if (imgs.length == 2){
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcC);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcD);

            } else if (imgs.length == 1) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcC);
            }
        } else {
            // Without a separator, the same URL goes into all three image views.
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.bcC);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.bcD);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.bcE);
        }

        // M() gets the root view before the show report and before the click listener is set.
        brandAd.M(holder.bcA);

        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(),
                brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

        holder.bcA.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int count;
                // ES() == 1 and every other value keep separate application-wide counters, so each
                // group reaches the limit on its own.
                if (brandAd.ES() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    ++count;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    ++count;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // The counter goes up before this test. With a maximum of 3, the first three
                // clicks report and open the ad, and the fourth and every later click only shows
                // the dialog. Counts keep rising past the limit.
                if (count > CommonUtils.getMaxClickAdNum()) {
                    // Any exception from building or showing the dialog is printed and dropped,
                    // and the click then does nothing more.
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
                    // 上报视频点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(),
                            brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
                    // The listener is optional. Without it, the click report and N(view) still
                    // run.
                    if (listener != null) {
                        listener.onAdItemClick(psn, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                    }
                    // N(view) comes last, after the click report and the listener callback.
                    brandAd.N(view);
                }
            }
        });
    }

    private void adBDSDKSmallLayout(RecyclerView.ViewHolder holdar, int psn) {
        // Same preconditions as the three-image layout, but the holder must be an ali.
        final att brandAd = (att) list.get(psn);
        if (brandAd == null || holdar == null || !(holdar instanceof ali)) {
            return;
        }
        String adTitle;
        if (!TextUtils.isEmpty(brandAd.EV())) {
            if (brandAd.EV().length() > 5) {
                adTitle = brandAd.EV();
            } else {
                if (!TextUtils.isEmpty(brandAd.EX())) {
                    if (brandAd.EX().length() > 5) {
                        adTitle = brandAd.EX();
                    } else {
                        adTitle = brandAd.EV();
                    }
                } else {
                    adTitle = brandAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(brandAd.EX())) {
                adTitle = brandAd.EX();
            } else {
                adTitle = "大家都在看";
            }
        }
        String imageUrl = brandAd.EZ();
        // Only the first ";"-separated entry is shown; "a;b" loads "a". The show and click reports
        // still pass the full EZ() string.
        if (imageUrl.indexOf(";") > 0) {
            String[] img = imageUrl.split(";");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }
        Logger.e("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrl);
        String brandName = "百度";
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.getCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        ali holder = (ali) holdar;
        // ali holders are shared with the aty small layout, which shows bcO instead, so both icon
        // views are reset on every bind.
        holder.bcO.setVisibility(View.GONE);
        holder.bcN.setVisibility(View.VISIBLE);
        holder.bcN.setImageResource(R.drawable.icon_bd_logo);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.bcN);
        }
        holder.bcP.setText(brandName);

        applyTitleStyle(holder.bcL);
        holder.bcL.setText(adTitle);
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.bcM);
        brandAd.M(holder.bcK);

        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(),
                brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());
        holder.bcK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count;
                if (brandAd.ES() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    ++count;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    ++count;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                if (count > CommonUtils.getMaxClickAdNum()) {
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
                    //上报视频点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.ET(), brandAd.getAppId(),
                            brandAd.EU(), brandAd.EV(), brandAd.EW(), brandAd.EX(), brandAd.EY() + "", "百度", "SDK", brandAd.EZ(), brandAd.getBrandName());

                    if (listener != null) {
                        listener.onAdItemClick(psn, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                    }
                    brandAd.N(view);
                }
            }
        });
    }

    private void adTTApiSmallLayout(RecyclerView.ViewHolder holdar, final int psn) {
        // The item at psn must be an aty. The cast runs before the null and holder checks.
        final aty imageAd = (aty) list.get(psn);
        if (imageAd == null || holdar == null || !(holdar instanceof ali)) {
            return;
        }

        String adTitle;
        // Same title rule as the att layouts, but EW() is the second choice instead of EX().
        if (!TextUtils.isEmpty(imageAd.EV())) {
            if (imageAd.EV().length() > 5) {
                adTitle = imageAd.EV();
            } else {
                if (!TextUtils.isEmpty(imageAd.EW())) {
                    if (imageAd.EW().length() > 5) {
                        adTitle = imageAd.EW();
                    } else {
                        adTitle = imageAd.EV();
                    }
                } else {
                    adTitle = imageAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.EW())) {
                adTitle = imageAd.EW();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = imageAd.EZ();
        // Only the first ","-separated entry is kept; "a,b" loads "a". A comma at index 0 leaves
        // the string whole.
        if (imageUrl.indexOf(",") > 0) {
            String[] img = imageUrl.split(",");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }
        // An empty EW() gives the literal brand. Because EW() is also the second title choice, one
        // value can fill both the title and the brand line.
        String brandName = imageAd.EW().equals("") ? "头条" : imageAd.EW();
        ali holder = (ali) holdar;
        holder.bcP.setText(brandName);
        // Mirror of the att small layout: bcN is hidden and bcO is shown.
        holder.bcN.setVisibility(View.GONE);
        holder.bcO.setVisibility(View.VISIBLE);

        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.bcO);
        }

        applyTitleStyle(holder.bcL);
        holder.bcL.setText(adTitle);

        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.bcM);

        // onAdShow() runs before the show report, on every bind.
        imageAd.onAdShow();
        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
        // Clicks go through b() with a callback, and no click limit is applied to aty items. The
        // click report is sent before the listener is told.
        imageAd.b(imageAd, holder.bcK, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                //上报视频点击
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                        imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");

                if (listener != null) {
                    listener.onAdItemClick(psn, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                }
            }
        });
    }

    private void adTTApiThreeImageLayout(RecyclerView.ViewHolder holdar, final int psn) {
        // Same preconditions as the aty small layout, but the holder must be an alg.
        final aty imageAd = (aty) list.get(psn);
        if (imageAd == null || holdar == null || !(holdar instanceof alg)) {
            return;
        }

        String adTitle;
        if (!TextUtils.isEmpty(imageAd.EV())) {
            if (imageAd.EV().length() > 5) {
                adTitle = imageAd.EV();
            } else {
                if (!TextUtils.isEmpty(imageAd.EW())) {
                    if (imageAd.EW().length() > 5) {
                        adTitle = imageAd.EW();
                    } else {
                        adTitle = imageAd.EV();
                    }
                } else {
                    adTitle = imageAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.EW())) {
                adTitle = imageAd.EW();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = imageAd.EZ();
        if (imageUrl.indexOf(",") > 0) {
            String[] img = imageUrl.split(",");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }

        String brandName = imageAd.EW().equals("") ? "头条" : imageAd.EW();
        alg holder = (alg) holdar;
        holder.bcH.setText(brandName);
        // Mirror of the att three-image layout: bcF is hidden and bcG is shown.
        holder.bcF.setVisibility(View.GONE);
        holder.bcG.setVisibility(View.VISIBLE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.bcG);
        }

        applyTitleStyle(holder.bcB);
        holder.bcB.setText(adTitle);
        // split the full image list, not only the first URL
        String allImageUrls = imageAd.EZ();
        // Split on "," with the same rules as the ";" split: a comma at index 0 does not count,
        // and trailing empty entries are dropped.
        if (allImageUrls.indexOf(",") > 0) {
            String[] imgs = allImageUrls.split(",");
            if (imgs.length == 3) {

                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcC);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcD);
                Glide.with(context).load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcE);

            } else if (imgs.length == 2){
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcC);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcD);

            } else if (imgs.length == 1){
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.bcC);
            }
        }

        imageAd.onAdShow();
        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");

        // The click target is the root view bcA, the same view the att three-image layout passes
        // to M().
        imageAd.b(imageAd, holder.bcA, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                //上报视频点击
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                        imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
                if (listener != null) {
                    listener.onAdItemClick(psn, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                }
            }
        });
    }

    private void adTTApiBigLayout(RecyclerView.ViewHolder holdar, final int psn) {
        // Only alh holders are accepted; this is the one layout using them.
        final aty imageAd = (aty) list.get(psn);
        if (imageAd == null || holdar == null || !(holdar instanceof alh)) {
            return;
        }

        String adTitle;
        if (!TextUtils.isEmpty(imageAd.EV())) {
            if (imageAd.EV().length() > 5) {
                adTitle = imageAd.EV();
            } else {
                if (!TextUtils.isEmpty(imageAd.EW())) {
                    if (imageAd.EW().length() > 5) {
                        adTitle = imageAd.EW();
                    } else {
                        adTitle = imageAd.EV();
                    }
                } else {
                    adTitle = imageAd.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.EW())) {
                adTitle = imageAd.EW();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = imageAd.EZ();
        if (imageUrl.indexOf(",") > 0) {
            String[] img = imageUrl.split(",");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }

        String brandName = imageAd.EW().equals("") ? "头条" : imageAd.EW();
        alh holder = (alh) holdar;
        holder.bcI.setText(brandName);
        // bcd is hidden and bce shows the icon. The default stays whatever the layout holds until
        // a preference URL is loaded.
        holder.bcd.setVisibility(View.GONE);
        holder.bce.setVisibility(View.VISIBLE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.bce);
        }

        applyTitleStyle(holder.bcc);
        holder.bcc.setText(adTitle);
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.bcj);
        imageAd.onAdShow();
        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
        // The root view bcb is the click target, with the same report-then-listener order as the
        // other aty layouts.
        imageAd.b(imageAd, holder.bcb, new aty.a() {
            @Override
            public void onAdClick(aty clickedAd) {
                //上报视频点击
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.ET(), imageAd.getAppId(),
                        imageAd.EU(), imageAd.EV(), imageAd.EW(), imageAd.EX(), imageAd.EY() + "", "头条", "API", imageAd.EZ(), "");
                if (listener != null) {
                    listener.onAdItemClick(psn, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                }
            }
        });

    }
}
