package com.dorrilor.zgtt.adapter;

import android.app.Activity;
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

import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bumptech.glide.i;
import com.bytedance.bdtracker.ajl;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.alo;
import com.bytedance.bdtracker.alq;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aua;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.proconfig.AdReportHelper;
import com.dorrilor.zgtt.utils.AppUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.WebJumpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are stored as plain objects of mixed types, and each bind method casts the item at its
 * position to one type, so the item at a position must match the holder bound there or the cast
 * fails.
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> list;
    private Context context;
    private AdClickListener listener;

    /**
     * Receives the item data of a Baidu row, but only for clicks that stayed within the click
     * limit.
     */
    public interface AdClickListener {
        void onItemAction(int position, int index, String ad_time, String readCount, int is_hot);
    }

    private ame itemClickListener;

    /**
     * Binds a row of type atx into an ali holder. A null item or holder is skipped, and a holder
     * of any other type is left as it is.
     */
    private void bindInZyAd(RecyclerView.ViewHolder holder, int position) {
        final atx inZyAd = (atx) list.get(position);
        if (inZyAd == null || holder == null) {
            return;
        }
        if (holder instanceof ali) {
            String title = null, imageUrl = null, adName = null;
            if (!TextUtils.isEmpty(inZyAd.EV())) {
                // Prefers EV() when it is longer than 5 characters, then EW() when that is longer
                // than 5, and otherwise keeps EV(). For example, EV() "Hi" with EW() "Big sale
                // today" gives "Big sale today".
                title = inZyAd.EV().length() > 5 ? inZyAd.EV() : !TextUtils.isEmpty(inZyAd.EW()) ? (inZyAd.EW().length() > 5 ? inZyAd.EW() : inZyAd.EV()) : inZyAd.EV();
            } else if (!TextUtils.isEmpty(inZyAd.EW())) {
                title = inZyAd.EW();
            } else {
                // Used only when both EV() and EW() are empty.
                title = "大家都在看";
            }
            imageUrl = inZyAd.EZ();
            // Keeps only the first of several ';'-separated URLs. A leading ';' (index 0) does not
            // count, so ";a.jpg" is loaded unchanged, while "a.jpg;b.jpg" becomes "a.jpg".
            if (imageUrl.indexOf(";") > 0) {
                String[] allImageUrls = imageUrl.split(";");
                if (allImageUrls.length > 0) {
                    imageUrl = allImageUrls[0];
                }
            }
            if (inZyAd.EX() != null && !inZyAd.EX().equals("")) {
                adName = inZyAd.EX();
            } else {
                // With no EX() value, the row shows the city name derived from the ad's own city.
                adName = AppUtils.getCityName(inZyAd.getCity());
            }
            final ali inZyHolder = (ali) holder;
            // The built-in logo is set first, so it stays in place when no remote icon URL has
            // been saved.
            inZyHolder.bcO.setVisibility(View.GONE);
            inZyHolder.bcN.setVisibility(View.VISIBLE);
            inZyHolder.bcN.setImageResource(R.drawable.icon_in_zy_logo);
            //设置站内自营logo icon
            String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(adIconUrl)) {
                i.W(context).aF(adIconUrl).c(inZyHolder.bcN);
            }
            inZyHolder.bcP.setText(adName);
            setupTextView(inZyHolder.bcL);
            inZyHolder.bcL.setText(title);
            i.W(context).aF(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(inZyHolder.bcM);
            // This and the show report below run on every bind, so a row scrolled back into view
            // is counted again.
            inZyAd.onADShow();//上传自有广告的展现次数
            //埋点展示
            AdReportHelper.reportAdShow("video_detail", "in_zy",
                    inZyAd.ET(), inZyAd.getAppId(), inZyAd.EU(), inZyAd.EV(), inZyAd.EW(), inZyAd.EX(), inZyAd.EY() + "", "站内自营",
                    "API", inZyAd.EZ(), "");
            // The callback reports a click even when the clicked flag is false, but it opens the
            // page only when the flag is true. Opening the page casts context to Activity, so this
            // adapter must be created with an Activity.
            inZyAd.a(inZyHolder.itemView, null, new atx.a() {
                @Override
                public void a(View view, atx ad, boolean clicked) {
                    if (clicked) {
                        WebJumpHelper.getInstance().openINZYWebView((Activity) context, inZyAd.getTarget_url());
                    }
                    //埋点点击
                    AdReportHelper.reportAdClick("video_detail", "in_zy",
                            inZyAd.ET(), inZyAd.getAppId(), inZyAd.EU(), inZyAd.EV(), inZyAd.EW(), inZyAd.EX(), inZyAd.EY() + "", "站内自营",
                            "API", inZyAd.EZ(), "");
                }

                @Override
                public void a(View view, atx ad) {

                }
            });
        }
    }

    /**
     * Looks up views by id inside itemView, so itemView must come from the GDT big-ad layout. With
     * a null ad, the views are left unchanged.
     */
    private void bindGdtBigAd(atv ad, View itemView) {
        if (itemView == null) {
            return;
        }
        LinearLayout bigLayout = itemView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView titleTv = itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout bigAdImageLayout = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView imageView = itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView adLogoImage = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView adLogoIcon = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout adLogoLayout = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView adName = itemView.findViewById(R.id.item_video_native_ad_big_desc);
        if (ad != null) {
            String title = null, imageUrl = null;
            if (!TextUtils.isEmpty(ad.EV())) {
                title = ad.EV().length() > 5 ? ad.EV() : !TextUtils.isEmpty(ad.EW()) ? (ad.EW().length() > 5 ? ad.EW() : ad.EV()) : ad.EV();
            } else if (!TextUtils.isEmpty(ad.EW())) {
                title = ad.EW();
            } else {
                title = "大家都在看";
            }
            imageUrl = ad.EZ();
            // Unlike the other ad types, GDT image lists are split on ',' and not ';'. As
            // elsewhere, a separator at index 0 leaves the URL whole.
            if (imageUrl.indexOf(",") > 0) {
                String[] allImageUrls = imageUrl.split(",");
                if (allImageUrls.length > 0) {
                    imageUrl = allImageUrls[0];
                }
            }
            // An empty EW() shows the GDT name. The leading "" concatenation turns any value into
            // a string.
            adName.setText(ad.EW().equals("") ? "广点通" : ("" + ad.EW()));
            adLogoImage.setVisibility(View.VISIBLE);
            adLogoIcon.setVisibility(View.GONE);
            //设置广点通logo icon
            String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIconUrl)) {
                i.W(context).aF(adIconUrl).c(adLogoImage);
            }
            titleTv.setText(title);
            i.W(context).aF(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(imageView);
            ad.b(ad);
            //埋点曝光
            AdReportHelper.reportAdShow("video_detail", "gdt_api",
                    ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "广点通",
                    "API", ad.EZ(), "");
            final atv finalAd = ad;
            bigLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //埋点点击
                    AdReportHelper.reportAdClick("video_detail", "gdt_api",
                            finalAd.ET(), finalAd.getAppId(), finalAd.EU(), finalAd.EV(), finalAd.EW(), finalAd.EX(), finalAd.EY() + "", "广点通",
                            "API", finalAd.EZ(), "");
                    // The click is reported before it is passed on, so it is counted even if the
                    // handling that follows does not complete.
                    finalAd.c(finalAd, bigLayout);
                }
            });


        }

    }


    /**
     * Only the bdb view of an alo holder receives the click, and the position is the one current
     * at bind time.
     */
    private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        alo videoHolder = (alo) holder;
        videoHolder.bdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onRecyclerViewClick(v, position);
            }
        });
    }

    private void bindCommentHeader(RecyclerView.ViewHolder holder, int position) {
        V2NativeAdapterEntity adapterEntity = (V2NativeAdapterEntity) list.get(position);
        alq commentHolder = (alq) holder;
        // A layout type of 0 gives the newest-comments header. Any other value gives the
        // hot-comments header.
        if (adapterEntity.getLayoutType() == 0) {
            commentHolder.title.setText(R.string.comment_new);
        } else {
            commentHolder.title.setText(R.string.comment_hot);
        }
    }

    /**
     * 绑定中关ad
     */
    private void bindSdkSmallAd(RecyclerView.ViewHolder holder, int position) {
        final aua analyticsAd = (aua) list.get(position);
        if (holder instanceof ajl) {
            final ajl articalHolder = (ajl) holder;
            View smallView = null;
            // An ad view that is already hosted is reused, so rebinding does not inflate a new
            // layout every time.
            if (articalHolder.aYm.getChildCount() > 0) {
                smallView = articalHolder.aYm.getChildAt(0);
            } else {
                smallView = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
            }
            LinearLayout mLayout = smallView.findViewById(R.id.item_artical_ad_small_parent);
            TextView adTitle = smallView.findViewById(R.id.item_artical_ad_small_title_tv);
            TextView adType = smallView.findViewById(R.id.item_artical_ad_small_source);
            TextView typeTv = smallView.findViewById(R.id.item_artical_ad_small_type);
            ImageView imageView = smallView.findViewById(R.id.item_artical_ad_small_image);
            ImageView adLogoIcon = smallView.findViewById(R.id.item__ad_gdt_flag);
            TextView adName = smallView.findViewById(R.id.item_artical_ad_name);
            ImageView unlike = smallView.findViewById(R.id.item_artical_right_unlike);
            ImageView gdtFlag = smallView.findViewById(R.id.item_artical_ad_small_flag);
            TextView tv_hot = smallView.findViewById(R.id.tv_hot);
            TextView tv_readCount = smallView.findViewById(R.id.tv_readCount);
            TextView tv_time = smallView.findViewById(R.id.tv_time);

            String title = null, imageUrl = null;
            if (!TextUtils.isEmpty(analyticsAd.EV())) {
                title = analyticsAd.EV().length() > 5 ? analyticsAd.EV() : !TextUtils.isEmpty(analyticsAd.EW()) ? (analyticsAd.EW().length() > 5 ? analyticsAd.EW() : analyticsAd.EV()) : analyticsAd.EV();
            } else if (!TextUtils.isEmpty(analyticsAd.EW())) {
                title = analyticsAd.EW();
            } else {
                title = "大家都在看";
            }
            imageUrl = analyticsAd.EZ();

            adTitle.setText("" + title);
            if (analyticsAd.EX() != null && !analyticsAd.EX().equals("")) {
                adType.setVisibility(View.VISIBLE);
                adType.setText("" + analyticsAd.EX());
            } else {
                adType.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(analyticsAd.EW())) {
                adName.setText("中关");
            } else {
                adName.setText("" + analyticsAd.EW());
            }
            i.W(MyApplication.getSingleton()).aF(imageUrl).iB().aE(R.drawable.ico_image_load_default).c(imageView);

            adLogoIcon.setVisibility(View.GONE);
            gdtFlag.setVisibility(View.VISIBLE);

            if (analyticsAd.getIs_hot() == 1) {
                tv_hot.setVisibility(View.VISIBLE);
            } else {
                tv_hot.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            List<View> clickList = new ArrayList<>();
            clickList.add(mLayout);
            // Exposure and clicks for this type are reported through the listener callbacks, not
            // at bind time.
            View adView = analyticsAd.Fk().bindView(mLayout, null, layoutParams, clickList, new NativeAdListener() {
                @Override
                public void onAdError(AdError adError) {

                }

                @Override
                public void onADExposed() {
                    //埋点曝光
                    AdReportHelper.reportAdShow("video_detail", "zg_sdk",
                            analyticsAd.ET(), analyticsAd.getAppId(), analyticsAd.EU(), analyticsAd.EV(), analyticsAd.EW(), analyticsAd.EX(), analyticsAd.EY() + "", "中关",
                            "SDK", analyticsAd.EZ(), "");
                }

                @Override
                public void onADClicked() {
                    AdReportHelper.reportAdClick("video_detail", "zg_sdk",
                            analyticsAd.ET(), analyticsAd.getAppId(), analyticsAd.EU(), analyticsAd.EV(), analyticsAd.EW(), analyticsAd.EX(), analyticsAd.EY() + "", "中关",
                            "SDK", analyticsAd.EZ(), "");
                }
            });
            // The returned view may still be attached elsewhere, and Android throws if a view with
            // a parent is added again, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clearing the container after the detach leaves adView as its only child, even when
            // it was the child that was reused.
            if (articalHolder.aYm.getChildCount() > 0) {
                articalHolder.aYm.removeAllViews();
            }
            articalHolder.aYm.addView(adView);

        }
    }

    /**
     * Binds a row of type att into an alh holder. A null item or holder is skipped.
     */
    private void bindBaiduAd(RecyclerView.ViewHolder holder, int position) {
        final att brandItem = (att) list.get(position);
        if (brandItem == null || holder == null) {
            return;
        }
        if (holder instanceof alh) {
            String adType = "" + brandItem.EW();
            String title = "", imageUrl = "";
            if (!TextUtils.isEmpty(brandItem.EV())) {
                title = brandItem.EV().length() > 5 ? brandItem.EV() : !TextUtils.isEmpty(brandItem.EW()) ? (brandItem.EW().length() > 5 ? brandItem.EW() : brandItem.EV()) : brandItem.EV();
            } else if (!TextUtils.isEmpty(brandItem.EW())) {
                title = brandItem.EW();
            } else {
                title = "大家都在看";
            }
            imageUrl = brandItem.EZ();
            Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);
            // A missing image hides one image view and shows the text block. Only a present URL is
            // split on ';'.
            if (imageUrl == null || imageUrl.equals("")) {
                ((alh) holder).bci.setVisibility(View.GONE);
                ((alh) holder).bcJ.setVisibility(View.VISIBLE);
                ((alh) holder).bcI.setText(adType);
            } else {
                ((alh) holder).bcj.setVisibility(View.VISIBLE);
                if (imageUrl.indexOf(";") > 0) {
                    String[] allImageUrls = imageUrl.split(";");
                    if (allImageUrls.length > 0) {
                        imageUrl = allImageUrls[0];
                    }
                }
            }
            String adName = "";
            // Falls back from the brand name to the saved user city and then to a fixed Baidu
            // label.
            if (brandItem.getBrandName() != null && !brandItem.getBrandName().equals("")) {
                adName = brandItem.getBrandName();
            } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                adName = AppUtils.getCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            } else {
                adName = "百度";
            }
            ((alh) holder).bcI.setText(adName);
            ((alh) holder).bcd.setVisibility(View.VISIBLE);
            ((alh) holder).bcd.setImageResource(R.drawable.icon_bd_logo);
            ((alh) holder).bce.setVisibility(View.GONE);
            //设置百度logo icon
            String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(adIconUrl)) {
                i.W(context).aF(adIconUrl).c(((alh) holder).bcd);
            }
            setupTextView(((alh) holder).bcc);
            ((alh) holder).bcc.setText(title);
            i.W(context).aF(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(((alh) holder).bcj);
            brandItem.M(((alh) holder).bcb);

            // Sends the brand name as the last field, where the other ad types send an empty
            // string.
            AdReportHelper.reportAdShow("video_detail", "bd_sdk",
                    brandItem.ET(), brandItem.getAppId(), brandItem.EU(), brandItem.EV(), brandItem.EW(), brandItem.EX(), brandItem.EY() + "", "百度",
                    "SDK", brandItem.EZ(), brandItem.getBrandName());
            ((alh) holder).bcb.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Keeps separate click counters for ES() == 1 and for every other value. The
                    // counter grows before the limit is checked, so blocked clicks still raise it.
                    int clickCount;
                    if (brandItem.ES() == 1) {
                        clickCount = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickCount);
                    } else {
                        clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(clickCount);
                    }
                    // The click is over the limit only when the count is greater than the maximum.
                    // With a maximum of 3, the fourth click shows the dialog and is neither
                    // reported, forwarded nor passed to N().
                    if (clickCount > AppUtils.getMaxClickAdNum()) {
                        // Any exception from building or showing the dialog is printed and
                        // swallowed, so the click handler does not throw.
                        try {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setTitle("提示");
                            builder1.setMessage(context.getString(R.string.ad_click_count_toast));
                            builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.show();
                        } catch (Exception ab) {
                            ab.printStackTrace();
                        }
                    } else {
                        AdReportHelper.reportAdClick("video_detail", "bd_sdk",
                                brandItem.ET(), brandItem.getAppId(), brandItem.EU(), brandItem.EV(), brandItem.EW(), brandItem.EX(), brandItem.EY() + "", "百度",
                                "SDK", brandItem.EZ(), brandItem.getBrandName());
                        if (null != listener) {
                            // The position passed to the listener is the one captured when the row
                            // was bound.
                            listener.onItemAction(position, brandItem.getIndex(), brandItem.getAd_time(), brandItem.getReadcount(), brandItem.getIs_hot());
                        }
                        brandItem.N(view);
                    }
                }
            });

        }

    }

}
