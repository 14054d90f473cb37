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
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

// List adapter of the video detail page: binds the in-app, baidu, native and comment rows
// to their views and reports their exposures and clicks.
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> list;

    private Context context;

    /**
     * Only the baidu row calls this, after its click has passed the limit check and been reported.
     */
    public interface AdActionListener {
        public void onAdItemClick(int position, int index, String adTime, String readCount, int isHot);
    }

    private AdActionListener listener;
    private ame adCallback;

    /**
     * Binds an in-app row: title, first image, source and logo. It reports exposure at bind time
     * and reports the click through the item's handler.
     */
    private void bindInZyAd(final RecyclerView.ViewHolder holder, int position) {


        // The row at position must hold an atx; any other type throws ClassCastException here.
        final atx adInteraction = (atx)list.get(position);


        if (adInteraction != null && holder != null) {
            if (holder instanceof ali) {

                // Title rule: EV() is used if it has more than 5 characters, otherwise EW() if it
                // has more than 5, otherwise EV(). If EV() is empty, EW() is used, and the fixed
                // text is used only when both are empty. With EV() of 3 characters and EW() of 7,
                // EW() wins; with EW() of 2, EV() is kept.
                String show_name = "";
                if (!TextUtils.isEmpty(adInteraction.EV())) {
                    if (adInteraction.EV().length() > 5) {
                        show_name = adInteraction.EV();
                    } else {
                        if (!TextUtils.isEmpty(adInteraction.EW())) {
                            if (adInteraction.EW().length() > 5) {
                                show_name = adInteraction.EW();
                            } else {
                                show_name = adInteraction.EV();
                            }
                        } else {
                            show_name = adInteraction.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(adInteraction.EW())) {
                        show_name = adInteraction.EW();
                    } else {
                        show_name = "大家都在看";
                    }
                }

                String imageUrl = adInteraction.EZ();
                // Only the part before the first ";" is loaded, and only when ";" is not the first
                // character: "a.jpg;b.jpg" gives "a.jpg", while ";a.jpg" is kept whole.
                if(imageUrl.indexOf(";")>0){
                    String[] arr = imageUrl.split(";");
                    if(arr!=null && arr.length>0){
                        imageUrl = arr[0];
                    }
                }

                // EX() is used when non-empty; otherwise a tag is built from the item's city.
                String sourceName;
                if (adInteraction.EX() != null && !adInteraction.EX().equals("")) {
                    sourceName = adInteraction.EX();
                } else {
                    // city
                    sourceName = CommonUtils.buildRandomTag(adInteraction.getCity());
                }

                final ali mHolder = (ali) holder;

                mHolder.bcO.setVisibility(View.GONE);
                mHolder.bcN.setVisibility(View.VISIBLE);
                mHolder.bcN.setImageResource(R.drawable.icon_in_zy_logo);

                // icon
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_inzyicon", "");
                // Without a saved icon URL the bundled logo set above stays in place.
                if (!TextUtils.isEmpty(iconUrl)) {
                    com.bumptech.glide.i.W(context).aF(iconUrl).c(mHolder.bcN);
                }

                mHolder.bcP.setText(sourceName);

                // name
                setTextStyle(mHolder.bcL);
                mHolder.bcL.setText(show_name);

                com.bumptech.glide.i.W(context)
                        .aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(mHolder.bcM);

                // report exposure
                adInteraction.onADShow();
                // This runs on every bind, so a row bound again after scrolling is reported again.
                AdReportApi.reportAdExposure("video_detail"
                        , "in_zy"
                        , adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), "" + adInteraction.EY(), "站内自营", "API", adInteraction.EZ(), "");

                // Clicks on the whole row are handled through the item's own handler rather than a
                // listener set on the view.
                adInteraction.a(mHolder.itemView, null, new atx.a() {
                    @Override
                    public void a(View view, atx clickedAd, boolean isFullScreenAd) {
                        if (isFullScreenAd) {
                            // Only the full-screen case opens the web view, and it requires
                            // context to be an Activity. The click is reported in both cases.
                            ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                        }

                        // report click
                        AdReportApi.reportAdClick("video_detail"
                                , "in_zy"
                                , adInteraction.ET(), adInteraction.getAppId(), adInteraction.EU(), adInteraction.EV(), adInteraction.EW(), adInteraction.EX(), "" + adInteraction.EY(), "站内自营", "API", adInteraction.EZ(), "");

                    }

                    @Override
                    public void a(View view, atx clickedAd) {

                    }
                });
            }
        }
    }


    /**
     * Fills the big native layout inside contentView. A null contentView or item leaves the views
     * untouched.
     */
    private void bindGdtBigAd(final atv nativeAdItem, final View contentView) {
        if (contentView != null) {
            final LinearLayout gdtLayout = (LinearLayout) contentView.findViewById(R.id.item_video_native_ad_big_layout);
            TextView gdtTitle = (TextView) contentView.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout gdtIamgeLayout = (FrameLayout) contentView.findViewById(R.id.item_video_native_ad_big_image_layout);
            ImageView gdtImage = (ImageView) contentView.findViewById(R.id.item_video_native_ad_big_image);
            ImageView iconImage = (ImageView) contentView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            ImageView otherLogo = (ImageView) contentView.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout gdtBottomLayout = (LinearLayout) contentView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            TextView gdtChannel = (TextView) contentView.findViewById(R.id.item_video_native_ad_big_desc);

            if (nativeAdItem != null) {
                // title

                String show_name = "";
                if (!TextUtils.isEmpty(nativeAdItem.EV())) {
                    if (nativeAdItem.EV().length() > 5) {
                        show_name = nativeAdItem.EV();
                    } else {
                        if (!TextUtils.isEmpty(nativeAdItem.EW())) {
                            if (nativeAdItem.EW().length() > 5) {
                                show_name = nativeAdItem.EW();
                            } else {
                                show_name = nativeAdItem.EV();
                            }
                        } else {
                            show_name = nativeAdItem.EV();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(nativeAdItem.EW())) {
                        show_name = nativeAdItem.EW();
                    } else {
                        show_name = "大家都在看";
                    }
                }

                String imageUrl = nativeAdItem.EZ();
                // This row splits on "," rather than ";". "a.jpg,b.jpg" gives "a.jpg", and a
                // string starting with "," is kept whole.
                if(imageUrl.indexOf(",")>0){
                    String[] arr = imageUrl.split(",");
                    if(arr!=null && arr.length>0){
                        imageUrl = arr[0];
                    }
                }

                // content
                String ad_desc = "广点通";
                // A non-empty EW() replaces the default channel text.
                if (!nativeAdItem.EW().equals("")) {
                    ad_desc = "" + nativeAdItem.EW();
                }
                gdtChannel.setText(ad_desc);

                // display icon or source
                iconImage.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);

                // icon
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                // Without a saved icon URL this icon keeps whatever the layout supplies.
                if (!TextUtils.isEmpty(iconUrl)) {
                    com.bumptech.glide.i.W(context).aF(iconUrl).c(iconImage);
                }

                gdtTitle.setText(show_name);


                // image
                com.bumptech.glide.i.W(context)
                        .aF(imageUrl)
                        .aI(R.drawable.ico_image_load_default)
                        .aJ(R.drawable.ico_image_load_default)
                        .c(gdtImage);

                nativeAdItem.b(nativeAdItem);

                // report exposure
                AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAdItem.ET(), nativeAdItem.getAppId(), nativeAdItem.EU(), nativeAdItem.EV(), nativeAdItem.EW(), nativeAdItem.EX(), "" + nativeAdItem.EY(), "广点通", "API", nativeAdItem.EZ(), "");

                gdtLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // report click
                        AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.ET(), nativeAdItem.getAppId(), nativeAdItem.EU(), nativeAdItem.EV(), nativeAdItem.EW(), nativeAdItem.EX(), "" + nativeAdItem.EY(), "广点通", "API", nativeAdItem.EZ(), "");

                        // The click is reported first and then handed to the item.
                        nativeAdItem.c(nativeAdItem, gdtLayout);

                    }
                });
            }
        }
    }


    /**
     * The holder must be an alo. Clicks on its bdb view are forwarded to adCallback when one is
     * set.
     */
    private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        alo mHolder = (alo) holder;
        mHolder.bdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adCallback != null) {
                    // Passes the position captured at bind time, not one read at click time.
                    adCallback.onRecyclerViewClick(v, position);
                }
            }
        });
    }



    /**
     * Sets the header text of a comment section from the entity's layout type.
     */
    private void bindCommentTitle(RecyclerView.ViewHolder holder, int position) {
        // The row at position must hold a V2NativeAdapterEntity.
        V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
        alq mHolder = (alq) holder;
        // Layout type 0 gives the newest-comments header; any other value gives the hot-comments
        // header.
        if (entity.getLayoutType() == 0) {
            mHolder.title.setText(R.string.comment_new);
        } else {
            mHolder.title.setText(R.string.comment_hot);
        }
    }

    /**
     * Binds an SDK row. The SDK's bindView wraps the filled layout, and that wrapper then becomes
     * the holder's only child.
     */
    private void bindArticleSmallAd(final RecyclerView.ViewHolder holder, int position) {

        final aua analyticsNativeAd = (aua)list.get(position);

        if (holder instanceof ajl) {

            ajl mHolder = (ajl) holder;

            View adView = null;
            // A recycled holder keeps the view from its last bind as its first child, and the
            // layout's views are looked up inside it instead of inflating a new layout each time.
            if (mHolder.aYm.getChildCount() > 0) {
                adView = mHolder.aYm.getChildAt(0);
            } else {
                adView = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
            }

            LinearLayout parent = (LinearLayout) adView.findViewById(R.id.item_artical_ad_small_parent);

            // 标题
            TextView title_tv = (TextView) adView.findViewById(R.id.item_artical_ad_small_title_tv);

            // 来源
            TextView source_tv = (TextView) adView.findViewById(R.id.item_artical_ad_small_source);

            // 类型
            TextView type_tv = (TextView) adView.findViewById(R.id.item_artical_ad_small_type);

            final ImageView adSmallImage = (ImageView) adView.findViewById(R.id.item_artical_ad_small_image);

            ImageView gdtFlag = (ImageView) adView.findViewById(R.id.item__ad_gdt_flag);

            TextView adName_tv = (TextView) adView.findViewById(R.id.item_artical_ad_name);
            ImageView unlike_iv = (ImageView) adView.findViewById(R.id.item_artical_right_unlike);
            ImageView adSmallFlag = (ImageView) adView.findViewById(R.id.item_artical_ad_small_flag);

            // hot image and read num
            TextView hot_iv = (TextView) adView.findViewById(R.id.tv_hot);
            TextView readCount_tv = (TextView) adView.findViewById(R.id.tv_readCount);
            TextView ad_time_tv = (TextView) adView.findViewById(R.id.tv_time);

            // Same title rule as the in-app row.
            String show_name = "";
            if (!TextUtils.isEmpty(analyticsNativeAd.EV())) {
                if (analyticsNativeAd.EV().length() > 5) {
                    show_name = analyticsNativeAd.EV();
                } else {
                    if (!TextUtils.isEmpty(analyticsNativeAd.EW())) {
                        if (analyticsNativeAd.EW().length() > 5) {
                            show_name = analyticsNativeAd.EW();
                        } else {
                            show_name = analyticsNativeAd.EV();
                        }
                    } else {
                        show_name = analyticsNativeAd.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(analyticsNativeAd.EW())) {
                    show_name = analyticsNativeAd.EW();
                } else {
                    show_name = "大家都在看";
                }
            }

            String imageUrl = analyticsNativeAd.EZ();

            // content
            title_tv.setText("" + show_name);

            String source_name;
            if (analyticsNativeAd.EX() != null && !analyticsNativeAd.EX().equals("")) {
                source_name = analyticsNativeAd.EX();
                source_tv.setVisibility(View.VISIBLE);
                source_tv.setText("" + source_name);
            } else {
                source_tv.setVisibility(View.GONE);
            }

            // type
            String ad_channel;
            // An empty EW() falls back to the fixed channel text.
            if (TextUtils.isEmpty(analyticsNativeAd.EW())) {
                ad_channel = "中关";
                adName_tv.setText(ad_channel);
            } else {
                ad_channel = "" + analyticsNativeAd.EW();
                adName_tv.setText(ad_channel);
            }

            com.bumptech.glide.i
                    .W(MyApplication.getSingleton())
                    .aF(imageUrl)
                    .iB()
                    .aE(R.drawable.ico_image_load_default)
                    .c(adSmallImage);


            gdtFlag.setVisibility(View.GONE);

            adSmallFlag.setVisibility(View.VISIBLE);

            // hot
            if (analyticsNativeAd.getIs_hot() == 1) {
                hot_iv.setVisibility(View.VISIBLE);
            } else {
                hot_iv.setVisibility(View.GONE);

            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(parent);
            // the SDK wraps the ad layout in its own view, which replaces the holder's content
            View addView = analyticsNativeAd.Fk().bindView(parent, null, params, clickViews, new NativeAdListener() {
                @Override
                public void onADExposed() {
                    // For this row exposure comes from the SDK callback rather than from the bind
                    // itself, and it is reported under the video_detail_mini page.
                    AdReportApi.reportAdExposure("video_detail_mini"
                            , "zg_sdk"
                            , analyticsNativeAd.ET(), analyticsNativeAd.getAppId(), analyticsNativeAd.EU(), analyticsNativeAd.EV(), analyticsNativeAd.EW(), analyticsNativeAd.EX(), "" + analyticsNativeAd.EY(), "中关", "SDK", analyticsNativeAd.EZ(), "");
                }

                @Override
                public void onADClicked() {
                    // report click
                    AdReportApi.reportAdClick("video_detail_mini"
                            , "zg_sdk"
                            , analyticsNativeAd.ET(), analyticsNativeAd.getAppId(), analyticsNativeAd.EU(), analyticsNativeAd.EV(), analyticsNativeAd.EW(), analyticsNativeAd.EX(), "" + analyticsNativeAd.EY(), "中关", "SDK", analyticsNativeAd.EZ(), "");

                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
            // Old children are cleared so that a recycled holder shows only the view just
            // returned; otherwise each bind would stack one more view.
            if (mHolder.aYm.getChildCount() > 0) {
                mHolder.aYm.removeAllViews();
            }
            // A view can have only one parent, and ViewGroup.addView throws if the child is still
            // attached, so the view returned by bindView is detached from any earlier parent
            // before being added.
            if(addView.getParent()!=null){
                ((ViewGroup)(addView.getParent())).removeView(addView);
            }
            mHolder.aYm.addView(addView);

        }
    }


    /**
     * Binds a baidu row with either an image or text only. Clicks are limited per ad type before
     * being reported and passed on.
     */
    private void bindBaiduBigAd(final RecyclerView.ViewHolder holder, final int position) {

        final att brandAdItem = (att) list.get(position);
        // A null item or holder leaves the row unbound.
        if (brandAdItem == null || holder == null) {
            return;
        }
        if (holder instanceof alh) {

            String ad_desc = "" + brandAdItem.EW();

            // Same title rule as the in-app row.
            String show_name = "";
            if (!TextUtils.isEmpty(brandAdItem.EV())) {
                if (brandAdItem.EV().length() > 5) {
                    show_name = brandAdItem.EV();
                } else {
                    if (!TextUtils.isEmpty(brandAdItem.EW())) {
                        if (brandAdItem.EW().length() > 5) {
                            show_name = brandAdItem.EW();
                        } else {
                            show_name = brandAdItem.EV();
                        }
                    } else {
                        show_name = brandAdItem.EV();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandAdItem.EW())) {
                    show_name = brandAdItem.EW();
                } else {
                    show_name = "大家都在看";
                }
            }

            String imageUrl = brandAdItem.EZ();

            Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);
            if (imageUrl == null || imageUrl.equals("")) {
                // 表示只有文字

                alh baiduBigAdViewHolder = (alh) holder;
                baiduBigAdViewHolder.bci.setVisibility(View.GONE);
                baiduBigAdViewHolder.bcJ.setVisibility(View.VISIBLE);
                baiduBigAdViewHolder.bcI.setText(ad_desc );

            } else {
                // 带图片

                if (imageUrl != null && !imageUrl.equals("")) {
                    ((alh) holder).bcj.setVisibility(View.VISIBLE);

                }

                // The split is applied only on the image branch; in the text-only branch the empty
                // URL still reaches the image load below.
                if(imageUrl.indexOf(";")>0){
                    String[] arr = imageUrl.split(";");
                    if(arr!=null && arr.length>0){
                        imageUrl = arr[0];
                    }
                }
            }

            // The brand name comes first, then a tag built from the saved user city, and the fixed
            // default only when both are empty.
            String sourceName = "百度";
            if(brandAdItem.getBrandName()!=null && !brandAdItem.getBrandName().equals("")){
                sourceName = brandAdItem.getBrandName();
            }else{
                if(!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")){
                    sourceName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            alh mHolder = (alh) holder;
            mHolder.bcI.setText(sourceName);

            mHolder.bcd.setVisibility(View.VISIBLE);
            mHolder.bcd.setImageResource(R.drawable.icon_bd_logo);
            mHolder.bce.setVisibility(View.GONE);

            // icon
            String iconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_baiduicon", "");
            // Without a saved icon URL the bundled logo set above stays in place.
            if (!TextUtils.isEmpty(iconUrl)) {
                com.bumptech.glide.i.W(context).aF(iconUrl).c(mHolder.bcd);
            }

            // content
            setTextStyle(mHolder.bcc);
            mHolder.bcc.setText(show_name);

            com.bumptech.glide.i.W(context)
                    .aF(imageUrl)
                    .aI(R.drawable.ico_image_load_default)
                    .aJ(R.drawable.ico_image_load_default)
                    .c(mHolder.bcj);

            // add bd view
            brandAdItem.M(mHolder.bcb);

            // report exposure
            AdReportApi.reportAdExposure("video_detail"
                    , "bd_sdk"
                    , brandAdItem.ET(), brandAdItem.getAppId(), brandAdItem.EU(), brandAdItem.EV(), brandAdItem.EW(), brandAdItem.EX(), "" + brandAdItem.EY(), "百度", "SDK", brandAdItem.EZ(), brandAdItem.getBrandName());

            mHolder.bcb.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // count clicks per baidu ad type
                    int adClickCount;
                    // Clicks are counted separately for ES() == 1 and for every other value, so
                    // each group reaches the limit on its own.
                    if (brandAdItem.ES() == 1) {
                        adClickCount = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(adClickCount);
                    } else {
                        adClickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(adClickCount);
                    }

                    // The counter is raised before this check and is also raised for blocked
                    // clicks. With a limit of 3, the fourth click of that type shows the dialog. A
                    // blocked click is neither reported, nor passed to the listener, nor handed to
                    // N(v).
                    if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                        // Any exception from building or showing the dialog is only printed, and
                        // the click is still dropped by the return below.
                        try {
                            // The dialog needs context to be a window-backed context such as an
                            // Activity.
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
                        return;
                    }

                    // report click
                    AdReportApi.reportAdClick("video_detail"
                            , "bd_sdk"
                            , brandAdItem.ET(), brandAdItem.getAppId(), brandAdItem.EU(), brandAdItem.EV(), brandAdItem.EW(), brandAdItem.EX(), "" + brandAdItem.EY(), "百度", "SDK", brandAdItem.EZ(), brandAdItem.getBrandName());


                    // The position passed is the one captured when the row was bound.
                    if (listener != null) {
                        listener.onAdItemClick(position, brandAdItem.getIndex(), brandAdItem.getAd_time(), brandAdItem.getReadcount(), brandAdItem.getIs_hot());
                    }

                    brandAdItem.N(v);
                }
            });

        }
    }
}
