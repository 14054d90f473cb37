package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import java.util.List;

/**
 * Adapter over a mixed List<Object>. Each bind method casts the entry at position to the one ad
 * type it handles (atz, atv or atw), so routing a position to the wrong bind method throws
 * ClassCastException. Every report sent from here carries the "video_detail" placement and an
 * empty last argument.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> list;
    private Context context;

    private void bindTouTiaoThreeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Casting null succeeds in Java, so a null entry gets past the cast and is caught by this
        // check. Nothing is bound for it, and a holder that is not an alg is also left as it was.
        final atz ttAd = (atz) list.get(position);
        if (ttAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof alg) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(ttAd.EV())) {
                // Title rule: EV wins when it is longer than 5 characters. Otherwise EW is used if
                // it is longer than 5, and otherwise EV is kept anyway. When EV is null or empty,
                // EW is used if present, else the fixed default text. Example: EV "abc" with EW
                // "abcdefgh" gives EW, and EV "abc" with EW "abcd" gives "abc".
                if (ttAd.EV().length() > 5)
                    title = ttAd.EV();
                else if (!TextUtils.isEmpty(ttAd.EW())) {
                    title = ttAd.EW().length() > 5 ? ttAd.EW() : ttAd.EV();
                } else {
                    title = ttAd.EV();
                }
            } else if (!TextUtils.isEmpty(ttAd.EW())) {
                title = ttAd.EW();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = ttAd.EZ();
            //标签
            label = !ttAd.EV().equals("") ? ttAd.EV() : "头条";
            ((alg) holder).bcH.setText(label);
            ((alg) holder).bcF.setVisibility(View.VISIBLE);
            ((alg) holder).bcG.setVisibility(View.GONE);
            ((alg) holder).bcF.setImageResource(R.drawable.ico_tt_flag);

            // The stored icon URL is loaded into bcF after ico_tt_flag was set just above, so a
            // non-empty stored value replaces the flag drawable. An empty value keeps the
            // drawable.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(appname)) {
                i.W(context).aF(appname).c(((alg) holder).bcF);
            }
            onTextViewBound(((alg) holder).bcB);
            ((alg) holder).bcB.setText(title);
            // EZ() is dereferenced here, so it must not be null. Only a comma after the first
            // character counts as a list. "a.jpg,b.jpg" splits into two parts and fills bcC and
            // bcD. ",a.jpg" has its comma at index 0, so it falls to the else branch and the whole
            // string is loaded as one URL. split drops trailing empty parts, so "a.jpg," gives a
            // length of 1.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");

                // Only one to three parts are handled. Four or more parts match no branch, and no
                // image is loaded into any of the three views.
                if (picArray.length == 3) {
                    i.W(context).aF(picArray[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                    i.W(context).aF(picArray[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                    i.W(context).aF(picArray[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcE);
                } else if (picArray.length == 2) {
                    i.W(context).aF(picArray[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                    i.W(context).aF(picArray[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                } else if (picArray.length == 1) {
                    i.W(context).aF(picArray[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                }
            } else {
                // Without a comma, the same single URL fills all three image views.
                i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcE);
            }

            // TT ads report shows and clicks from SDK callbacks registered on bcA, not at bind
            // time. onAdClicked and onAdCreativeClick send the same click report, so either path
            // is counted as a click.
            ttAd.registerViewForInteraction(((alg) holder).bcA, ((alg) holder).bcA, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // EY() is turned into text by concatenation. The raw EZ() string is reported,
                    // so a comma-separated list is sent whole even when only some of its parts
                    // were displayed.
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.ET(),
                            ttAd.getAppId(),
                            ttAd.EU(),
                            ttAd.EV(),
                            ttAd.EW(),
                            ttAd.EX(),
                            ttAd.EY() + "",
                            "头条",
                            "SDK",
                            ttAd.EZ(),
                            "");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.ET(),
                            ttAd.getAppId(),
                            ttAd.EU(),
                            ttAd.EV(),
                            ttAd.EW(),
                            ttAd.EX(),
                            ttAd.EY() + "",
                            "头条",
                            "SDK",
                            ttAd.EZ(),
                            "");
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdReportApi.reportShow(
                            "video_detail",
                            "tt_sdk",
                            ttAd.ET(),
                            ttAd.getAppId(),
                            ttAd.EU(),
                            ttAd.EV(),
                            ttAd.EW(),
                            ttAd.EX(),
                            ttAd.EY() + "",
                            "头条",
                            "SDK",
                            ttAd.EZ(),
                            "");
                }
            });
        }
    }

    //大图广告
    private void bindTouTiaoSingleImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Same guards as the three-image binder: a null entry or a holder that is not an alh binds
        // nothing.
        final atz ttAd = (atz) list.get(position);
        if (ttAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof alh) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(ttAd.EV())) {
                // Same title rule as the three-image binder, but the second candidate here is EX
                // instead of EW.
                if (ttAd.EV().length() > 5)
                    title = ttAd.EV();
                else if (!TextUtils.isEmpty(ttAd.EX())) {
                    title = ttAd.EX().length() > 5 ? ttAd.EX() : ttAd.EV();
                } else {
                    title = ttAd.EV();
                }
            } else if (!TextUtils.isEmpty(ttAd.EX())) {
                title = ttAd.EX();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = ttAd.EZ();
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                // The first part is never empty, because the branch is entered only when the first
                // comma sits past index 0. For example, "a.jpg,b.jpg" shows "a.jpg" and drops the
                // rest.
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !ttAd.EV().equals("") ? ttAd.EV() : "头条";
            ((alh) holder).bcI.setText(label);
            ((alh) holder).bcd.setVisibility(View.VISIBLE);
            ((alh) holder).bcd.setImageResource(R.drawable.ico_tt_flag);
            ((alh) holder).bce.setVisibility(View.GONE);

            // As in the three-image binder, a non-empty stored icon replaces the ico_tt_flag
            // drawable set above on bcd.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(appname)) {
                i.W(context).aF(appname).c(((alh) holder).bcd);
            }
            onTextViewBound(((alh) holder).bcc);
            ((alh) holder).bcc.setText(title);

            i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alh) holder).bcj);

            ttAd.registerViewForInteraction(((alh) holder).bcb, ((alh) holder).bcb, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // The report carries the full EZ() string, not the single URL shown in bcj.
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.ET(),
                            ttAd.getAppId(),
                            ttAd.EU(),
                            ttAd.EV(),
                            ttAd.EW(),
                            ttAd.EX(),
                            ttAd.EY() + "",
                            "头条",
                            "SDK",
                            ttAd.EZ(),
                            "");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.ET(),
                            ttAd.getAppId(),
                            ttAd.EU(),
                            ttAd.EV(),
                            ttAd.EW(),
                            ttAd.EX(),
                            ttAd.EY() + "",
                            "头条",
                            "SDK",
                            ttAd.EZ(),
                            "");
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdReportApi.reportShow(
                            "video_detail",
                            "tt_sdk",
                            ttAd.ET(),
                            ttAd.getAppId(),
                            ttAd.EU(),
                            ttAd.EV(),
                            ttAd.EW(),
                            ttAd.EX(),
                            ttAd.EY() + "",
                            "头条",
                            "SDK",
                            ttAd.EZ(),
                            "");
                }
            });
        }
    }

    private void bindGdtApiVideoAd(final RecyclerView.ViewHolder holder, final int position) {
        // Entries here must be atv. A null entry, or a holder that is not an ali, binds nothing.
        final atv gdtAd = (atv) list.get(position);
        if (gdtAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof ali) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtAd.EV())) {
                if (gdtAd.EV().length() > 5)
                    title = gdtAd.EV();
                else if (!TextUtils.isEmpty(gdtAd.EW())) {
                    title = gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV();
                } else {
                    title = gdtAd.EV();
                }
            } else if (!TextUtils.isEmpty(gdtAd.EW())) {
                title = gdtAd.EW();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtAd.EZ();
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !gdtAd.EW().equals("") ? gdtAd.EW() + "" : "广点通";
            ((ali) holder).bcP.setText(label);
            ((ali) holder).bcN.setVisibility(View.VISIBLE);
            ((ali) holder).bcO.setVisibility(View.GONE);

            // GDT binders read "sp_ad_icon_gdticon" and set no drawable on the flag view
            // beforehand. With an empty setting, the view is only made visible.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                i.W(context).aF(appname).c(((ali) holder).bcN);
            }
            onTextViewBound(((ali) holder).bcL);
            ((ali) holder).bcL.setText(title);
            i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((ali) holder).bcM);
            // b receives the same object it is called on. The click handler below passes it again
            // to c.
            gdtAd.b(gdtAd);
            ((ali) holder).bcK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported before c runs, so it is recorded even if c throws.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_api",
                            gdtAd.ET(),
                            gdtAd.getAppId(),
                            gdtAd.EU(),
                            gdtAd.EV(),
                            gdtAd.EW(),
                            gdtAd.EX(),
                            gdtAd.EY() + "",
                            "广点通",
                            "API",
                            gdtAd.EZ(),
                            "");
                    gdtAd.c(gdtAd, ((ali) holder).bcK);
                }
            });
        }
    }

    private void bindGdtApiThreeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Same title and image rules as the TT three-image binder, applied to an atv entry.
        final atv gdtAd = (atv) list.get(position);
        if (gdtAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof alg) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtAd.EV())) {
                if (gdtAd.EV().length() > 5)
                    title = gdtAd.EV();
                else if (!TextUtils.isEmpty(gdtAd.EW())) {
                    title = gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV();
                } else {
                    title = gdtAd.EV();
                }
            } else if (!TextUtils.isEmpty(gdtAd.EW())) {
                title = gdtAd.EW();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtAd.EZ();
            //标签
            label = !gdtAd.EW().equals("") ? "" + gdtAd.EW() : "广点通";
            ((alg) holder).bcH.setText(label);
            ((alg) holder).bcF.setVisibility(View.VISIBLE);
            ((alg) holder).bcG.setVisibility(View.GONE);

            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                i.W(context).aF(appname).c(((alg) holder).bcF);
            }
            onTextViewBound(((alg) holder).bcB);
            ((alg) holder).bcB.setText(title);
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");

                if (picArray.length == 3) {
                    i.W(context).aF(picArray[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                    i.W(context).aF(picArray[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                    i.W(context).aF(picArray[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcE);
                } else if (picArray.length == 2) {
                    i.W(context).aF(picArray[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                    i.W(context).aF(picArray[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                } else if (picArray.length == 1) {
                    i.W(context).aF(picArray[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                }
            } else {
                i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcC);
                i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcD);
                i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alg) holder).bcE);
            }
            gdtAd.b(gdtAd);
            // API ads report a show directly at bind time. Every rebind of this row sends another
            // show report, for example when it scrolls back into view or after a data-set change.
            AdReportApi.reportShow(
                    "video_detail",
                    "gdt_api",
                    gdtAd.ET(),
                    gdtAd.getAppId(),
                    gdtAd.EU(),
                    gdtAd.EV(),
                    gdtAd.EW(),
                    gdtAd.EX(),
                    gdtAd.EY() + "",
                    "广点通",
                    "API",
                    gdtAd.EZ(),
                    "");
            ((alg) holder).bcA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report goes out first and c runs afterwards with bcA, so a throw in c
                    // does not lose the click.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_api",
                            gdtAd.ET(),
                            gdtAd.getAppId(),
                            gdtAd.EU(),
                            gdtAd.EV(),
                            gdtAd.EW(),
                            gdtAd.EX(),
                            gdtAd.EY() + "",
                            "广点通",
                            "API",
                            gdtAd.EZ(),
                            "");
                    gdtAd.c(gdtAd, ((alg) holder).bcA);
                }
            });

        }
    }

    private void bindGdtApiSingleImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Same guards and title rule as the other GDT binders, applied to an alh holder.
        final atv gdtAd = (atv) list.get(position);
        if (gdtAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof alh) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtAd.EV())) {
                if (gdtAd.EV().length() > 5)
                    title = gdtAd.EV();
                else if (!TextUtils.isEmpty(gdtAd.EW())) {
                    title = gdtAd.EW().length() > 5 ? gdtAd.EW() : gdtAd.EV();
                } else {
                    title = gdtAd.EV();
                }
            } else if (!TextUtils.isEmpty(gdtAd.EW())) {
                title = gdtAd.EW();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtAd.EZ();
            // Only the first comma-separated URL is shown. The report below still carries the full
            // EZ() string.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !gdtAd.EW().equals("") ? "" + gdtAd.EW() : "广点通";
            ((alh) holder).bcI.setText(label);
            ((alh) holder).bcd.setVisibility(View.VISIBLE);
            ((alh) holder).bce.setVisibility(View.GONE);

            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                i.W(context).aF(appname).c(((alh) holder).bcd);
            }
            onTextViewBound(((alh) holder).bcc);
            ((alh) holder).bcc.setText(title);
            i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alh) holder).bcj);
            gdtAd.b(gdtAd);
            // As with the three-image API ad, this show report fires on every bind of the row.
            AdReportApi.reportShow(
                    "video_detail",
                    "gdt_api",
                    gdtAd.ET(),
                    gdtAd.getAppId(),
                    gdtAd.EU(),
                    gdtAd.EV(),
                    gdtAd.EW(),
                    gdtAd.EX(),
                    gdtAd.EY() + "",
                    "广点通",
                    "API",
                    gdtAd.EZ(),
                    "");
            ((alh) holder).bcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported before c is called with bcb.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_api",
                            gdtAd.ET(),
                            gdtAd.getAppId(),
                            gdtAd.EU(),
                            gdtAd.EV(),
                            gdtAd.EW(),
                            gdtAd.EX(),
                            gdtAd.EY() + "",
                            "广点通",
                            "API",
                            gdtAd.EZ(),
                            "");
                    gdtAd.c(gdtAd, ((alh) holder).bcb);
                }
            });

        }
    }

    private void bindGdtSdkVideoAd(final RecyclerView.ViewHolder holder, final int position) {
        // Entries here must be atw. A null entry, or a holder that is not an ali, binds nothing.
        final atw gdtSdkAd = (atw) list.get(position);
        if (gdtSdkAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof ali) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtSdkAd.EV())) {
                if (gdtSdkAd.EV().length() > 5)
                    title = gdtSdkAd.EV();
                else if (!TextUtils.isEmpty(gdtSdkAd.EW())) {
                    title = gdtSdkAd.EW().length() > 5 ? gdtSdkAd.EW() : gdtSdkAd.EV();
                } else {
                    title = gdtSdkAd.EV();
                }
            } else if (!TextUtils.isEmpty(gdtSdkAd.EW())) {
                title = gdtSdkAd.EW();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtSdkAd.EZ();
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !gdtSdkAd.EW().equals("") ? gdtSdkAd.EW() + "" : "广点通";
            ((ali) holder).bcP.setText(label);
            ((ali) holder).bcN.setVisibility(View.VISIBLE);
            ((ali) holder).bcO.setVisibility(View.GONE);

            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                i.W(context).aF(appname).c(((ali) holder).bcN);
            }
            onTextViewBound(((ali) holder).bcL);
            ((ali) holder).bcL.setText(title);
            i.W(context).aF(imgUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((ali) holder).bcM);
            // P is called on bcK before the show report, and the click handler below later calls O
            // on the same view. Both calls use one view, so a change of target view must be made
            // in both places.
            gdtSdkAd.P(((ali) holder).bcK);
            // SDK-side GDT ads also report their show at bind time, tagged "gdt_sdk" and "SDK", so
            // every rebind sends another report.
            AdReportApi.reportShow(
                    "video_detail",
                    "gdt_sdk",
                    gdtSdkAd.ET(),
                    gdtSdkAd.getAppId(),
                    gdtSdkAd.EU(),
                    gdtSdkAd.EV(),
                    gdtSdkAd.EW(),
                    gdtSdkAd.EX(),
                    gdtSdkAd.EY() + "",
                    "广点通",
                    "SDK",
                    gdtSdkAd.EZ(),
                    "");
            ((ali) holder).bcK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded before O is called on bcK.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_sdk",
                            gdtSdkAd.ET(),
                            gdtSdkAd.getAppId(),
                            gdtSdkAd.EU(),
                            gdtSdkAd.EV(),
                            gdtSdkAd.EW(),
                            gdtSdkAd.EX(),
                            gdtSdkAd.EY() + "",
                            "广点通",
                            "SDK",
                            gdtSdkAd.EZ(),
                            "");
                    gdtSdkAd.O(((ali) holder).bcK);
                }
            });
        }
    }

}
