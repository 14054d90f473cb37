package com.dorrilor.zgtt.adapter;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.aio;
import com.bytedance.bdtracker.aiw;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;

// Article detail adapter; binds ad data to the express, Kuaishou, GDT and Toutiao ad layouts.
public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Object> mDataset;

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View v) {
            super(v);
        }
    }

    public interface ArticleActionListener {

        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean entity);

        void onAdClick2(int gravity, int offsetX, String event, String category, int active);

        void onAdDismiss();

        void onAdDislike();

        void onAdClosed();

        void onAdDismiss2();

        void onAdRefresh();

    }

    /**
     * Binds an item to the three-image layout, sends the show report, and wires the click to
     * report before handing off to c().
     */
    private void bindGdtAd(View viewGroup, final atv gdtAdItem) {
        if (gdtAdItem == null || viewGroup == null) {
            return;
        }
        final LinearLayout threeLayout = viewGroup.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = viewGroup.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = viewGroup.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2 = viewGroup.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = viewGroup.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView logo = viewGroup.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = viewGroup.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desTextView = viewGroup.findViewById(R.id.item_video_native_ad_three_desc);

        // Keeps long titles on one line, cut with a trailing ellipsis.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        String source = "" + gdtAdItem.EW();
        String titleStr, desStr;
        if (!TextUtils.isEmpty(gdtAdItem.EV())) {
            // Prefers EV if it has more than 5 chars, else EW if it has more than 5, else EV.
            // Example: EV "abc", EW "abcdefg" gives "abcdefg". EV "abcdef" wins regardless of EW.
            titleStr = gdtAdItem.EV().length() > 5 ? gdtAdItem.EV() : (!TextUtils.isEmpty(gdtAdItem.EW()) ? (gdtAdItem.EW().length() > 5 ? gdtAdItem.EW() : gdtAdItem.EV()) : gdtAdItem.EV());
        } else {
            // With EV empty, EW is used at any length, and the fixed text only when both are
            // empty.
            titleStr = !TextUtils.isEmpty(gdtAdItem.EW()) ? gdtAdItem.EW() : "大家都在看";
        }
        String image = gdtAdItem.EZ();
        // Only an exactly empty EW falls back to "广点通".
        desStr = !gdtAdItem.EW().equals("") ? "" + gdtAdItem.EW() : "广点通";
        desTextView.setText(desStr);

        logo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        // The remote icon replaces the layout's logo only when a non-empty URL is stored. The ""
        // default keeps the bundled one.
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtIconUrl)) {
            com.bumptech.glide.i.W(mContext)
                    .aF(gdtIconUrl)
                    .c(logo);
        }
        title.setText(titleStr);
        // Treated as a comma-separated URL list. A comma at index 0 does not count, so that string
        // goes to all three views unsplit. split() drops trailing empties, e.g. "a,b," gives two
        // entries.
        if (image.indexOf(",") > 0) {
            final String[] images = image.split(",");
            if (images.length == 3) {
                com.bumptech.glide.i.W(mContext)
                        .aF(images[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
                com.bumptech.glide.i.W(mContext)
                        .aF(images[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image2);
                com.bumptech.glide.i.W(mContext)
                        .aF(images[2])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image3);
            } else if (images.length == 2) {
                com.bumptech.glide.i.W(mContext)
                        .aF(images[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
                com.bumptech.glide.i.W(mContext)
                        .aF(images[1])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image2);
            } else if (images.length == 1) {
                com.bumptech.glide.i.W(mContext)
                        .aF(images[0])
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(image1);
            }
        } else {
            com.bumptech.glide.i.W(mContext)
                    .aF(image)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(image1);
            com.bumptech.glide.i.W(mContext)
                    .aF(image)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(image2);
            com.bumptech.glide.i.W(mContext)
                    .aF(image)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(image3);
        }
        // Runs before the show report is sent.
        gdtAdItem.b(gdtAdItem);
        // 上报广告show
        AdReportApi.reportAdShow("article_detail", "gdt_api",
                gdtAdItem.ET(), gdtAdItem.getAppId(), gdtAdItem.EU(), gdtAdItem.EV(), gdtAdItem.EW(),
                gdtAdItem.EX(), "" + gdtAdItem.EY(), "广点通", "API", gdtAdItem.EZ(), "");

        threeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 上报广告click
                AdReportApi.reportAdClick("article_detail", "gdt_api",
                        gdtAdItem.ET(), gdtAdItem.getAppId(), gdtAdItem.EU(), gdtAdItem.EV(), gdtAdItem.EW(),
                        gdtAdItem.EX(), "" + gdtAdItem.EY(), "广点通", "API", gdtAdItem.EZ(), "");
                // The click report is sent before c() takes over the click.
                gdtAdItem.c(gdtAdItem, threeLayout);
            }
        });
    }

    /**
     * Attaches the express ad view for this position into the holder container, renders it, and
     * sets up the click-count mask.
     */
    private void bindExpressAd2(RecyclerView.ViewHolder viewHolder, final int position) {
        // instanceof already rules out null. Items of other types leave the holder untouched.
        if (mDataset.get(position) != null && mDataset.get(position) instanceof auf) {
            final NativeExpressADView adView = ((auf) mDataset
                    .get(position)).Fl();
            aio expressAdHolder = (aio) viewHolder;

            // 重复添加判断
            if (expressAdHolder.aYm.getChildCount() > 0
                    && expressAdHolder.aYm.getChildAt(0) == adView) {
                // 已经添加过，无需再次添加

                return;
            }

            // Clears whatever ad a recycled holder showed before, so the container holds at most
            // one child and getChildAt(0) stays the ad.
            if (expressAdHolder.aYm.getChildCount() > 0) {
                expressAdHolder.aYm.removeAllViews();
            }

            // A View can have only one parent. addView throws IllegalStateException if the ad view
            // is still attached to a container bound earlier, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            expressAdHolder.aYm.addView(adView); // 添加到该容器中

            // Runs on every fresh attach, but not on the early return above.
            adView.render();

            // A one-element array lets the anonymous listener increment the count. The start value
            // is read once per bind, and each tap stores the local value back into MyApplication.
            final int[] clickCount = {
                    MyApplication
                            .getAdClickCountGDT_MB()
            };
            Logger.i("TAG", "adapter广点通：：clickCount = " + clickCount[0]);

            // The comparison is strict. With a max of 3, the mask appears only from a stored count
            // of 4 upward.
            if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                // 添加蒙版
                expressAdHolder.adMaskView.setVisibility(View.VISIBLE);
            } else {
                expressAdHolder.adMaskView.setVisibility(View.GONE);
            }

            // Tapping the mask raises the stored count and shows a notice dialog. The mask stays
            // visible.
            expressAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The count is already stored before the dialog is built. Any exception while
                    // showing it is only printed, and the tap still counts.
                    try {
                        clickCount[0]++;
                        MyApplication
                                .setAdClickCountGDT_MB(clickCount[0]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                mContext);
                        builder.setTitle("提示");
                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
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
    }

    /**
     * Same container and mask handling as the express ad, for the KS feed view. No render() call
     * is made here.
     */
    private void bindKsAd(RecyclerView.ViewHolder viewHolder, final int position) {
        if (mDataset.get(position) != null && mDataset.get(position) instanceof auh) {
            // getFeedView is called on every bind. The identity check below returns early only if
            // it hands back the same instance that is already in the container.
            final View adView = ((auh) mDataset
                    .get(position)).Fm().getFeedView(mContext);
            aiw ksAdNativeHolder = (aiw) viewHolder;

            // 重复添加判断
            if (ksAdNativeHolder.aYm.getChildCount() > 0
                    && ksAdNativeHolder.aYm.getChildAt(0) == adView) {
                // 已经添加过，无需再次添加

                return;
            }

            if (ksAdNativeHolder.aYm.getChildCount() > 0) {
                ksAdNativeHolder.aYm.removeAllViews();
            }

            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            ksAdNativeHolder.aYm.addView(adView); // 添加到该容器中

            final int[] adClickCount = {
                    MyApplication
                            .getADClickCountKS_MB()
            };
            Logger.i("TAG", "adapter快手：：clickCount = " + adClickCount[0]);

            // The mask is shown only when the count is above the max, e.g. a max of 3 shows it
            // from 4.
            if (adClickCount[0] > CommonUtils.getMaxClickAdNum()) {
                // 添加蒙版
                ksAdNativeHolder.adMaskView.setVisibility(View.VISIBLE);
            } else {
                ksAdNativeHolder.adMaskView.setVisibility(View.GONE);
            }

            ksAdNativeHolder.adMaskView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Same scheme as the express ad, but it reads and writes the KS click
                        // counter.
                        adClickCount[0]++;
                        MyApplication
                                .setAdClickCountKS_MB(adClickCount[0]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                mContext);
                        builder.setTitle("提示");
                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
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
    }

    /**
     * Single-image variant. Only the first URL of a comma list is used, and clicks go through
     * SafeClickListener.
     */
    private void bindSmallAd(View viewGroup, final atv gdtAdItem) {
        if (gdtAdItem == null || viewGroup == null) {
            return;
        }
        final LinearLayout smallLayout = viewGroup.findViewById(R.id.item_video_native_ad_small_layout);
        TextView title = viewGroup.findViewById(R.id.item_video_native_ad_small_title);
        ImageView image = viewGroup.findViewById(R.id.item_video_native_ad_small_image);
        ImageView logo = viewGroup.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView otherLogo = viewGroup.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView desTextView = viewGroup.findViewById(R.id.item_video_native_ad_small_desc);
        String titleStr, desStr, image1;
        if (!TextUtils.isEmpty(gdtAdItem.EV())) {
            titleStr = gdtAdItem.EV().length() > 5 ? gdtAdItem.EV() : (!TextUtils.isEmpty(gdtAdItem.EW()) ? (gdtAdItem.EW().length() > 5 ? gdtAdItem.EW() : gdtAdItem.EV()) : gdtAdItem.EV());
        } else {
            titleStr = !TextUtils.isEmpty(gdtAdItem.EW()) ? gdtAdItem.EW() : "大家都在看";
        }
        image1 = gdtAdItem.EZ();
        // "a,b" gives "a". A string with no comma past index 0 is used whole.
        if (image1.indexOf(",") > 0) {
            final String[] images = image1.split(",");
            if (images.length > 0)
                image1 = images[0];
        }
        desStr = !gdtAdItem.EW().equals("") ? "" + gdtAdItem.EW() : "广点通";
        desTextView.setText(desStr);
        logo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtIconUrl)) {
            com.bumptech.glide.i.W(mContext)
                    .aF(gdtIconUrl)
                    .c(logo);
        }
        title.setText(titleStr);
        com.bumptech.glide.i.W(mContext)
                .aF(image1)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(image);

        gdtAdItem.b(gdtAdItem);
        // Reports the click before handing the layout to c().
        smallLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.reportAdClick("article_detail", "gdt_api",
                        gdtAdItem.ET(), gdtAdItem.getAppId(), gdtAdItem.EU(), gdtAdItem.EV(), gdtAdItem.EW(),
                        gdtAdItem.EX(), "" + gdtAdItem.EY(), "广点通", "API", gdtAdItem.EZ(), "");
                gdtAdItem.c(gdtAdItem, smallLayout);
            }
        });
    }

    /**
     * Big-image variant for atz items. Show and click reports come only from the interaction
     * listener callbacks, not from a direct call here.
     */
    private void bindBigAd(View viewGroup, final atz bigAdItem) {
        if (bigAdItem == null || viewGroup == null) {
            return;
        }
        final LinearLayout bigLayout = viewGroup.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = viewGroup.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imageLayout = viewGroup.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = viewGroup.findViewById(R.id.item_video_native_ad_big_image);
        ImageView logo = viewGroup.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = viewGroup.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomLayout = viewGroup.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desTextView = viewGroup.findViewById(R.id.item_video_native_ad_big_desc);
        String source = "" + bigAdItem.EW();
        String titleStr, desStr, image1;
        if (!TextUtils.isEmpty(bigAdItem.EV())) {
            // Same length rule as the other ads, but the fallback is EX rather than EW.
            titleStr = bigAdItem.EV().length() > 5 ? bigAdItem.EV() : (!TextUtils.isEmpty(bigAdItem.EX()) ? (bigAdItem.EX().length() > 5 ? bigAdItem.EX() : bigAdItem.EV()) : bigAdItem.EV());
        } else {
            titleStr = !TextUtils.isEmpty(bigAdItem.EX()) ? bigAdItem.EX() : "大家都在看";
        }
        image1 = bigAdItem.EZ();
        if (image1.indexOf(",") > 0) {
            final String[] images = image1.split(",");
            if (images.length > 0)
                image1 = images[0];
        }
        // An exactly empty EV falls back to "头条". The description otherwise repeats EV.
        desStr = !bigAdItem.EV().equals("") ? bigAdItem.EV() : "头条";
        desTextView.setText(desStr);
        logo.setVisibility(View.VISIBLE);
        // The bundled flag is shown unless the stored icon URL below is non-empty and replaces it.
        logo.setImageResource(R.drawable.ico_tt_flag);
        otherLogo.setVisibility(View.GONE);
        // Reads the toutiao icon key, not the gdt one used above.
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(gdtIconUrl)) {
            com.bumptech.glide.i.W(mContext)
                    .aF(gdtIconUrl)
                    .c(logo);
        }
        title.setText(titleStr);
        com.bumptech.glide.i.W(mContext)
                .aF(image1)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(image);
        // bigLayout is passed as both arguments. Both click callbacks send the same click report,
        // so either path gets counted.
        bigAdItem.registerViewForInteraction(bigLayout, bigLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk",
                        bigAdItem.ET(), bigAdItem.getAppId(), bigAdItem.EU(), bigAdItem.EV(), bigAdItem.EW(), bigAdItem.EX(),
                        "" + bigAdItem.EY(), "头条", "SDK", bigAdItem.EZ(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk",
                        bigAdItem.ET(), bigAdItem.getAppId(), bigAdItem.EU(), bigAdItem.EV(), bigAdItem.EW(), bigAdItem.EX(),
                        "" + bigAdItem.EY(), "头条", "SDK", bigAdItem.EZ(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("article_detail", "tt_sdk",
                        bigAdItem.ET(), bigAdItem.getAppId(), bigAdItem.EU(), bigAdItem.EV(), bigAdItem.EW(), bigAdItem.EX(),
                        "" + bigAdItem.EY(), "头条", "SDK", bigAdItem.EZ(), "");
            }
        });
    }
}
