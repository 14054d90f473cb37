package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.List;

/**
 * Binds ad rows from a mixed list. Each bind method casts the element at the given position to the
 * type it expects, so the list order and the holder type chosen for a position must agree.
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> list;

    private void bindApiSingleImageAd(final RecyclerView.ViewHolder holder, int position) {

        final atv item = (atv) list.get(position);

        // A holder of another type is skipped silently, leaving the row as it was.
        if (item != null && holder != null && holder instanceof alh) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.EV())) {
                // Title rule: EV() wins if it is longer than 5 characters, otherwise EW() if that
                // is longer than 5, otherwise EV(). For example, EV "abc" and EW "abcdefg" give
                // "abcdefg", and EV "abc" with EW "abcd" give "abc". If EV() is empty, a non-empty
                // EW() is used at any length, and if both are empty the default text stays.
                title = item.EV().length() > 5 ? item.EV() : (!TextUtils.isEmpty(item.EW()) ? (item.EW().length() > 5 ? item.EW() : item.EV()) : item.EV());
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            }
            //图片
            String imageUrl = item.EZ();
            // Only a comma after the first character triggers the split, so ",a" is used whole.
            // "a,b" gives "a", and with split() dropping trailing empties, "a," gives "a".
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            //来源
            String source = "广点通";
            // Unlike the TextUtils checks above, equals() needs EW() to be non-null here. An empty
            // EW() keeps the default source text.
            if (!item.EW().equals("")) {
                source = "" + item.EW();
            }

            //显示内容
            alh viewHolder = (alh) holder;

            viewHolder.bcI.setText(source);
            viewHolder.bcd.setVisibility(View.VISIBLE);
            viewHolder.bce.setVisibility(View.GONE);

            // If no logo URL is stored, bcd stays visible and shows what it already held, which
            // may be an earlier logo on a recycled holder.
            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.bcd);
            }

            decorateTitleView(viewHolder.bcc);
            viewHolder.bcc.setText(title);
            Glide.with(context).load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(viewHolder.bcj);

            item.b(item);
            // Runs on every bind, so a row scrolled out and back in is reported again.
            AdReportApi.reportShow("video_detail", "gdt_api", item.ET(), item.getAppId(),
                    item.EU(), item.EV(), item.EW(), item.EX(),
                    item.EY() + "", "广点通", "API", item.EZ(), "");

            viewHolder.bcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported before item.c is called, so it is recorded even if
                    // that call throws.
                    AdReportApi.reportClick("video_detail", "gdt_api", item.ET(), item.getAppId(),
                            item.EU(), item.EV(), item.EW(), item.EX(),
                            item.EY() + "", "广点通", "API", item.EZ(), "");
                    item.c(item, ((alh) holder).bcb);
                }
            });
        }
    }

    // MARK: - 广点通 API 图文三图广告
    private void bindApiThreeImageAd(final RecyclerView.ViewHolder holder, int position) {

        final atv item = (atv) list.get(position);

        // The holder must be an alg. The title and source rules match bindApiSingleImageAd, but
        // the image string is kept whole here for the per-slot split below.
        if (item != null && holder != null && holder instanceof alg) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.EV())) {
                title = item.EV().length() > 5 ? item.EV() : (!TextUtils.isEmpty(item.EW()) ? (item.EW().length() > 5 ? item.EW() : item.EV()) : item.EV());
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            }
            //图片
            String imageUrl = item.EZ();
            //来源
            String source = "广点通";
            if (!item.EW().equals("")) {
                source = "" + item.EW();
            }

            //显示内容
            alg viewHolder = (alg) holder;

            viewHolder.bcH.setText(source);
            viewHolder.bcF.setVisibility(View.VISIBLE);
            viewHolder.bcG.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.bcF);
            }

            decorateTitleView(viewHolder.bcB);
            viewHolder.bcB.setText(title);
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                // Only 1 to 3 URLs fill slots, in order (bcC, bcD, bcE). A slot not loaded here,
                // or all three when there are more than 3 URLs, keeps whatever a recycled holder
                // showed before.
                if (images.length == 3) {
                    Glide.with(context).load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcC);
                    Glide.with(context).load(images[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcD);
                    Glide.with(context).load(images[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcE);
                } else if (images.length == 2) {
                    Glide.with(context).load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcC);
                    Glide.with(context).load(images[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcD);
                } else if (images.length == 1) {
                    Glide.with(context).load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcC);
                }
            } else {
                Glide.with(context).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(viewHolder.bcC);
                Glide.with(context).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(viewHolder.bcD);
                Glide.with(context).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(viewHolder.bcE);
            }

            item.b(item);
            AdReportApi.reportShow("video_detail", "gdt_api", item.ET(), item.getAppId(),
                    item.EU(), item.EV(), item.EW(), item.EX(),
                    item.EY() + "", "广点通", "API", item.EZ(), "");

            viewHolder.bcA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_api", item.ET(), item.getAppId(),
                            item.EU(), item.EV(), item.EW(), item.EX(),
                            item.EY() + "", "广点通", "API", item.EZ(), "");
                    item.c(item, ((alg) holder).bcA);
                }
            });
        }
    }

    // MARK: - GDT SDK 单图广告（ali）
    private void bindSdkBannerAd(final RecyclerView.ViewHolder holder, int position) {

        final atw item = (atw) list.get(position);

        // Same title, image and source rules as the API single-image bind, but this one binds to
        // an ali holder and goes through item.P and item.O instead of item.b and item.c.
        if (item != null && holder != null && holder instanceof ali) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.EV())) {
                title = item.EV().length() > 5 ? item.EV() : (!TextUtils.isEmpty(item.EW()) ? (item.EW().length() > 5 ? item.EW() : item.EV()) : item.EV());
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            }
            //图片
            String imageUrl = item.EZ();
            // Only a comma after the first character splits the string, and just the first URL is
            // shown.
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            //来源
            String source = "广点通";
            if (!item.EW().equals("")) {
                source = "" + item.EW();
            }

            //显示内容
            ali viewHolder = (ali) holder;

            viewHolder.bcP.setText(source);
            viewHolder.bcN.setVisibility(View.VISIBLE);
            viewHolder.bcO.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.bcN);
            }

            decorateTitleView(viewHolder.bcL);
            viewHolder.bcL.setText(title);
            Glide.with(context).load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(viewHolder.bcM);

            // Called before the show report, on the same view the click listener below is attached
            // to.
            item.P(viewHolder.bcK);
            AdReportApi.reportShow("video_detail", "gdt_sdk", item.ET(), item.getAppId(),
                    item.EU(), item.EV(), item.EW(), item.EX(),
                    item.EY() + "", "广点通", "SDK", item.EZ(), "");

            viewHolder.bcK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_sdk", item.ET(), item.getAppId(),
                            item.EU(), item.EV(), item.EW(), item.EX(),
                            item.EY() + "", "广点通", "SDK", item.EZ(), "");
                    item.O(((ali) holder).bcK);
                }
            });
        }
    }

    // MARK: - GDT SDK 单图广告（alh）
    private void bindSdkSingleImageAd(final RecyclerView.ViewHolder holder, int position) {

        final atw item = (atw) list.get(position);

        if (item != null && holder != null && holder instanceof alh) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.EV())) {
                title = item.EV().length() > 5 ? item.EV() : (!TextUtils.isEmpty(item.EW()) ? (item.EW().length() > 5 ? item.EW() : item.EV()) : item.EV());
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            }
            //图片
            String imageUrl = item.EZ();
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            //来源
            String source = "广点通";
            if (!item.EW().equals("")) {
                source = "" + item.EW();
            }

            //显示内容
            alh viewHolder = (alh) holder;

            viewHolder.bcI.setText(source);
            viewHolder.bcd.setVisibility(View.VISIBLE);
            viewHolder.bce.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.bcd);
            }

            decorateTitleView(viewHolder.bcc);
            viewHolder.bcc.setText(title);
            Glide.with(context).load(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .into(viewHolder.bcj);

            // Uses bcb, the same view that receives the click listener below.
            item.P(viewHolder.bcb);
            AdReportApi.reportShow("video_detail", "gdt_sdk", item.ET(), item.getAppId(),
                    item.EU(), item.EV(), item.EW(), item.EX(),
                    item.EY() + "", "广点通", "SDK", item.EZ(), "");

            viewHolder.bcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_sdk", item.ET(), item.getAppId(),
                            item.EU(), item.EV(), item.EW(), item.EX(),
                            item.EY() + "", "广点通", "SDK", item.EZ(), "");
                    item.O(((alh) holder).bcb);
                }
            });
        }
    }

    // MARK: - GDT SDK 图文三图广告
    private void bindSdkThreeImageAd(final RecyclerView.ViewHolder holder, int position) {

        final atw item = (atw) list.get(position);

        if (item != null && holder != null && holder instanceof alg) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.EV())) {
                title = item.EV().length() > 5 ? item.EV() : (!TextUtils.isEmpty(item.EW()) ? (item.EW().length() > 5 ? item.EW() : item.EV()) : item.EV());
            } else if (!TextUtils.isEmpty(item.EW())) {
                title = item.EW();
            }
            //图片
            String imageUrl = item.EZ();
            //来源
            String source = "广点通";
            if (!item.EW().equals("")) {
                source = "" + item.EW();
            }

            //显示内容
            alg viewHolder = (alg) holder;

            viewHolder.bcH.setText(source);
            viewHolder.bcF.setVisibility(View.VISIBLE);
            viewHolder.bcG.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.bcF);
            }

            decorateTitleView(viewHolder.bcB);
            viewHolder.bcB.setText(title);
            // Same slot rules as the API three-image bind: 1 to 3 URLs fill slots in order, and a
            // single URL fills all three slots.
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length == 3) {
                    Glide.with(context).load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcC);
                    Glide.with(context).load(images[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcD);
                    Glide.with(context).load(images[2])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcE);
                } else if (images.length == 2) {
                    Glide.with(context).load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcC);
                    Glide.with(context).load(images[1])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcD);
                } else if (images.length == 1) {
                    Glide.with(context).load(images[0])
                            .aI(R.drawable.ico_image_load_default)
                            .aJ(R.drawable.ico_image_load_default)
                            .into(viewHolder.bcC);
                }
            } else {
                Glide.with(context).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(viewHolder.bcC);
                Glide.with(context).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(viewHolder.bcD);
                Glide.with(context).load(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .into(viewHolder.bcE);
            }

            // Uses bcA, the same view that receives the click listener below.
            item.P(viewHolder.bcA);
            AdReportApi.reportShow("video_detail", "gdt_sdk", item.ET(), item.getAppId(),
                    item.EU(), item.EV(), item.EW(), item.EX(),
                    item.EY() + "", "广点通", "SDK", item.EZ(), "");

            viewHolder.bcA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_sdk", item.ET(), item.getAppId(),
                            item.EU(), item.EV(), item.EW(), item.EX(),
                            item.EY() + "", "广点通", "SDK", item.EZ(), "");
                    item.O(((alg) holder).bcA);
                }
            });
        }
    }

    /**
     * SDK items of this kind always use the alh single-image layout, so the holder at this
     * position must be an alh or nothing is bound.
     */
    private void bindSdkAd(RecyclerView.ViewHolder holder, int position) {
        bindSdkSingleImageAd(holder, position);
    }

    private void bindKsFeedAd(RecyclerView.ViewHolder holder, final int position) {
        // Casts without a type check: the item at this position must be an auh and the holder an
        // aiw, or a ClassCastException is thrown.
        final KsFeedAd ksFeedAd = ((auh) list.get(position)).Fm();
        aiw ksAdHolder = (aiw) holder;
        // An early return when this ad view is already the first child skips re-attaching it, but
        // it also skips the mask visibility and listener below, so those keep the state from the
        // last full bind.
        if (ksAdHolder.aYm.getChildCount() > 0 && ksAdHolder.aYm.getChildAt(0) == ksFeedAd) {
            //该view已经被添加了进去
            return;
        }
        // The container holds one ad view at a time, so any previous ad is cleared before the new
        // one is added.
        if (ksAdHolder.aYm.getChildCount() > 0) {
            ksAdHolder.aYm.removeAllViews();
        }
        //这个view可能已经被添加到另外一个父控件中了，需要先从父控件中移除这个view
        if (ksFeedAd.getFeedView(context).getParent() != null) {
            ((ViewGroup) ksFeedAd.getFeedView(context).getParent()).removeView(ksFeedAd.getFeedView(context));
        }
        ksAdHolder.aYm.addView(ksFeedAd.getFeedView(context));
        // The mask appears only when the count is strictly above the limit. With a limit of 3, it
        // shows once the count reaches 4.
        if (MyApplication.getADClickCountKS_MB() > CommonUtils.getMaxClickAdNum()) {
            ksAdHolder.adMaskView.setVisibility(View.VISIBLE);
        } else {
            ksAdHolder.adMaskView.setVisibility(View.GONE);
        }
        ksAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AlertDialog needs a context that can host a window. Any failure building or
                // showing it is caught and only printed, so the count has already been raised.
                try {
                    //设置快手点击次数加1
                    MyApplication.setAdClickCountKS_MB(MyApplication.getADClickCountKS_MB() + 1);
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
            }
        });
    }

    private void bindGdtNativeExpressAd(RecyclerView.ViewHolder holder, int position) {
        // The item at this position must be an auf and the holder an aio. Neither is checked
        // before casting.
        auf gdtExpressAd = ((auf) list.get(position));
        NativeExpressADView nativeExpressADView = gdtExpressAd.Fl();
        int clickNum = MyApplication.getAdClickCountGDT_MB();
        if (clickNum > CommonUtils.getMaxClickAdNum()) {
            Logger.i("TAG", "广点通模板::"+clickNum+", 点击够了");
            ((aio) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.i("TAG", "广点通模板::"+clickNum+", 点击不够");
            ((aio) holder).adMaskView.setVisibility(View.GONE);
        }
        aio gdtHolder = (aio) holder;
        gdtHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //设置广点通点击次数加1
                    MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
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
            }
        });
        // The mask state and listener above are refreshed on every bind. Only the re-attach is
        // skipped when this ad view is already the container's first child.
        if (gdtHolder.aYm.getChildCount() > 0 && gdtHolder.aYm.getChildAt(0) == nativeExpressADView) {
            //该view已经被添加了进去
            return;
        }
        if (gdtHolder.aYm.getChildCount() > 0) {
            gdtHolder.aYm.removeAllViews();
        }
        //如果此view之前添加到了一个parent中，则需要先remove
        if (nativeExpressADView.getParent() != null) {
            ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
        }
        gdtHolder.aYm.addView(nativeExpressADView);
        // render() runs only after a fresh attach. The early return above skips it when the view
        // is already in place.
        nativeExpressADView.render();
    }

}
