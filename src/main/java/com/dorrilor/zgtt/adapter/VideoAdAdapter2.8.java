package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.ajg;
import com.bytedance.bdtracker.alg;
import com.bytedance.bdtracker.alh;
import com.bytedance.bdtracker.ali;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.yi;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 布局适配器
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context for Glide loads and for the resources used to build the circular avatar drawable.
     */
    private Context context;
    /**
     * Mixed ad objects. Each binder casts the item at its position to one type, so the binder
     * called for a position must match the object stored there, or the cast throws
     * ClassCastException.
     */
    private List<Object> list;

    /**
     * 头条API 绑定加载
     */
    private void bindTtApiAd(RecyclerView.ViewHolder holder, int position) {
        // The cast comes before the null check, so a wrong type fails here even when holder is
        // null.
        final aty imageAd = (aty) list.get(position);
        if (imageAd != null && holder != null) {
            if (holder instanceof alh) {
                // Title rule: use EV() if it is longer than 5 chars. Otherwise use EW() if it is
                // longer than 5, else EV(). If EV() is empty, use EW(), or "大家都在看" when both are
                // empty. Example: EV()="abc", EW()="abcdefg" gives "abcdefg". EV()="abc",
                // EW()="abcd" gives "abc".
                String title = !TextUtils.isEmpty(imageAd.EV()) ? (imageAd.EV().length() > 5 ? imageAd.EV() : (!TextUtils.isEmpty(imageAd.EW()) ? imageAd.EW().length() > 5 ? imageAd.EW() : imageAd.EV() : imageAd.EV())) : (!TextUtils.isEmpty(imageAd.EW()) ? imageAd.EW() : "大家都在看");
                String imageUrl = imageAd.EZ();
                // Only the first URL of a comma list is shown: "a.jpg,b.jpg" becomes "a.jpg". A
                // comma at index 0 does not count, so ",a.jpg" is passed on unchanged. EZ() must
                // not be null here.
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // EW() must not be null for equals; an empty value falls back to "头条".
                String source = (!imageAd.EW().equals("") ? imageAd.EW() : "头条");
                alh bigHolder = (alh) holder;

                bigHolder.bcI.setText(source);
                bigHolder.bcd.setVisibility(View.GONE);
                bigHolder.bce.setVisibility(View.VISIBLE);
                // An icon URL stored under this key replaces whatever bce showed before. With no
                // stored URL, bce keeps its current image.
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(bigHolder.bce);
                }
                decorateTitleView(bigHolder.bcc);
                bigHolder.bcc.setText(title);
                Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(bigHolder.bcj);
                // Show is signalled and reported synchronously on every bind, so a rebind of the
                // same item reports it again.
                imageAd.onAdShow();

                AdReportApi.reportShow("video_detail", "tt_api", imageAd.ET(),
                        imageAd.getAppId(), imageAd.EU(), imageAd.EV(),
                        imageAd.EW(), imageAd.EX(),
                        imageAd.EY() + "", "头条", "API",
                        imageAd.EZ(), "");

                // The click report reads fields from the captured imageAd, not from clickedAd.
                imageAd.b(imageAd, bigHolder.bcb, new aty.a() {
                    @Override
                    public void onAdClick(aty clickedAd) {
                        AdReportApi.reportClick("video_detail", "tt_api", imageAd.ET(),
                                imageAd.getAppId(), imageAd.EU(), imageAd.EV(),
                                imageAd.EW(), imageAd.EX(),
                                imageAd.EY() + "", "头条", "API",
                                imageAd.EZ(), "");
                    }
                });

            }
        }
    }

    /**
     * 头条SDK 绑定加载
     */
    private void bindTtSdkAd(RecyclerView.ViewHolder holder, int position) {
        final atz ttAd = (atz) list.get(position);
        if (ttAd != null && holder != null) {
            // Any other holder type is skipped silently and binds nothing.
            if (holder instanceof ali) {

                String title = !TextUtils.isEmpty(ttAd.EV()) ? (ttAd.EV().length() > 5 ? ttAd.EV() : (!TextUtils.isEmpty(ttAd.EW()) ? ttAd.EW().length() > 5 ? ttAd.EW() : ttAd.EV() : ttAd.EV())) : (!TextUtils.isEmpty(ttAd.EW()) ? ttAd.EW() : "大家都在看");
                String imageUrl = ttAd.EZ();
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // Unlike the API binder, source here comes from EV(), not EW().
                String source = (!ttAd.EV().equals("") ? ttAd.EV() : "头条");
                ali smallHolder = (ali) holder;

                smallHolder.bcP.setText(source);
                smallHolder.bcN.setVisibility(View.VISIBLE);
                // The flag drawable is set first so it stays visible when no icon URL is stored. A
                // stored URL then overwrites it through Glide.
                smallHolder.bcN.setImageResource(R.drawable.ico_tt_flag);
                smallHolder.bcO.setVisibility(View.GONE);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(smallHolder.bcN);
                }
                decorateTitleView(smallHolder.bcL);
                smallHolder.bcL.setText(title);
                Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(smallHolder.bcM);
                // For SDK ads, show is reported only from the SDK's onAdShow callback, not at bind
                // time. Click and creative click send the same report.
                ttAd.registerViewForInteraction(smallHolder.bcK, smallHolder.bcK, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {

                        AdReportApi.reportShow("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }
                });

            }
        }
    }

    /**
     * 头条SDK列表 绑定加载
     */
    private void bindTtListAd(RecyclerView.ViewHolder holder, int position) {
        final atz ttAd = (atz) list.get(position);
        if (ttAd != null) {
            // holder must be an ajg. This binder has no instanceof check and does not test holder
            // for null.
            ajg videoHolder = (ajg) holder;

            //加载广告标志，文字，描述，头像
            videoHolder.aYK.setVisibility(View.VISIBLE);
            videoHolder.aYK.setImageResource(R.drawable.ico_tt_flag);
            videoHolder.aYG.setText(ttAd.EW());
            videoHolder.aYI.setText(ttAd.EV() + "");
            videoHolder.aYL.setVisibility(View.GONE);
            // The avatar is loaded as a Bitmap and shown as a circular drawable. The default
            // header image is used by the aE and aF calls.
            Glide.with(context).load(ttAd.EZ()).iB().aE(R.drawable.ico_user_header_default).aF(R.drawable.ico_user_header_default).a(new yi(videoHolder.aYM) {
                @Override
                protected void J(Object resource) {
                    // Forwards to r, casting the loaded resource to Bitmap.
                    r((Bitmap) resource);
                }

                @Override
                protected void r(Bitmap resource) {
                    // The outer adapter's context is used for resources, because this runs inside
                    // the anonymous callback.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(VideoAdAdapter2.this.context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ((ajg) holder).aYM.setImageDrawable(circularBitmapDrawable);
                }
            });


            if (ttAd.Fj() != null) {
                // A View can have only one parent, and addView throws IllegalStateException if it
                // already has one. So the container is cleared and refilled only when getAdView()
                // is detached; otherwise the container is left as it is.
                if (ttAd.getAdView().getParent() == null) {
                    videoHolder.aYE.removeAllViews();
                    videoHolder.aYE.addView(ttAd.Fj());
                }
            }
            // Clicks on aYF and aYJ are registered in separate lists, so they reach different
            // callbacks below. Both callbacks send the same click report.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(videoHolder.aYF);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(videoHolder.aYJ);
            ttAd.registerViewForInteraction(videoHolder.aYF, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {


                    // This binder reports under "listview_v"; the others use "video_detail".
                    AdReportApi.reportClick("listview_v", "tt_sdk", ttAd.ET(),
                            ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                            ttAd.EW(), ttAd.EX(),
                            ttAd.EY() + "", "头条", "SDK",
                            ttAd.EZ(), "");

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                    AdReportApi.reportClick("listview_v", "tt_sdk", ttAd.ET(),
                            ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                            ttAd.EW(), ttAd.EX(),
                            ttAd.EY() + "", "头条", "SDK",
                            ttAd.EZ(), "");

                    // 4: 下载类广告
                    if (ad != null && ad.getInteractionType() == 4) {
                        // The toast follows the click report and appears only for interaction type
                        // 4.
                        DeviceUtils2.showToast("下载");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.infoWithTag("ttad", "video-onAdShow: ");
                    AdReportApi.reportShow("listview_v", "tt_sdk", ttAd.ET(),
                            ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                            ttAd.EW(), ttAd.EX(),
                            ttAd.EY() + "", "头条", "SDK",
                            ttAd.EZ(), "");
                }
            });

            // The aYJ text is set after registration. It is rebuilt from Fi() on every bind.
            videoHolder.aYJ.setText(ttAd.Fi() + "");
        }
    }

    private void bindGdtApiAd(RecyclerView.ViewHolder holder, int position) {
        // The item at position must be an atv.
        final atv nativeAd = (atv) list.get(position);
        if (nativeAd != null && holder != null) {
            if (holder instanceof ali) {

                String title = !TextUtils.isEmpty(nativeAd.EV()) ? (nativeAd.EV().length() > 5 ? nativeAd.EV() : (!TextUtils.isEmpty(nativeAd.EW()) ? nativeAd.EW().length() > 5 ? nativeAd.EW() : nativeAd.EV() : nativeAd.EV())) : (!TextUtils.isEmpty(nativeAd.EW()) ? nativeAd.EW() : "大家都在看");
                String imageUrl = nativeAd.EZ();
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // The + "" leaves a non-null String unchanged. An empty EW() falls back to "广点通".
                String source = (!nativeAd.EW().equals("") ? (nativeAd.EW() + "") : "广点通");
                ali smallHolder = (ali) holder;

                smallHolder.bcP.setText(source);
                smallHolder.bcN.setVisibility(View.VISIBLE);
                smallHolder.bcO.setVisibility(View.GONE);
                // GDT ads read their icon from a separate key from the Toutiao binders.
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(smallHolder.bcN);
                }

                decorateTitleView(smallHolder.bcL);
                smallHolder.bcL.setText(title);
                Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(smallHolder.bcM);

                // b() runs on every bind, before any click can happen.
                nativeAd.b(nativeAd);

                // The click handler is a plain OnClickListener on bcK, so binding again replaces
                // the previous one.
                smallHolder.bcK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportClick("video_detail", "gdt_api", nativeAd.ET(),
                                nativeAd.getAppId(), nativeAd.EU(), nativeAd.EV(),
                                nativeAd.EW(), nativeAd.EX(),
                                nativeAd.EY() + "", "广点通", "API",
                                nativeAd.EZ(), "");
                        // The click is reported before c() is called with the same bcK view.
                        nativeAd.c(nativeAd, ((ali) holder).bcK);
                    }
                });

            }
        }
    }

    private void bindTtThreeImageAd(RecyclerView.ViewHolder holder, int position) {
        final atz ttAd = (atz) list.get(position);
        if (ttAd != null && holder != null) {
            if (holder instanceof alg) {

                String title = !TextUtils.isEmpty(ttAd.EV()) ? (ttAd.EV().length() > 5 ? ttAd.EV() : (!TextUtils.isEmpty(ttAd.EW()) ? ttAd.EW().length() > 5 ? ttAd.EW() : ttAd.EV() : ttAd.EV())) : (!TextUtils.isEmpty(ttAd.EW()) ? ttAd.EW() : "大家都在看");
                // The whole EZ() string is kept here; it is split into up to three images below.
                String imageUrl = ttAd.EZ();
                String source = (!ttAd.EV().equals("") ? ttAd.EV() : "头条");
                alg threeImageHolder = (alg) holder;

                threeImageHolder.bcH.setText(source);
                threeImageHolder.bcF.setVisibility(View.VISIBLE);
                threeImageHolder.bcG.setVisibility(View.GONE);
                threeImageHolder.bcF.setImageResource(R.drawable.ico_tt_flag);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(threeImageHolder.bcF);
                }
                decorateTitleView(threeImageHolder.bcB);
                threeImageHolder.bcB.setText(title);

                // Splitting "a,b,c" fills bcC, bcD and bcE. Two parts fill bcC and bcD; one part
                // fills only bcC. Any other count loads nothing into the three views.
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length == 3) {

                        Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcC);
                        Glide.with(context).load(imageUrls[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcD);
                        Glide.with(context).load(imageUrls[2]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcE);

                    } else if (imageUrls.length == 2) {

                        Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcC);
                        Glide.with(context).load(imageUrls[1]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcD);

                    } else if (imageUrls.length == 1) {

                        Glide.with(context).load(imageUrls[0]).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcC);

                    }
                } else {

                    // Without a comma at index 1 or later, the same URL goes into all three image
                    // views.
                    Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcC);
                    Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcD);
                    Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(threeImageHolder.bcE);

                }
                ttAd.registerViewForInteraction(threeImageHolder.bcA, threeImageHolder.bcA, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportShow("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                });

            }
        }
    }

    private void bindTtSdkTextAd(RecyclerView.ViewHolder holder, int position) {
        final atz ttAd = (atz) list.get(position);
        if (ttAd != null && holder != null) {
            if (holder instanceof alh) {

                // This title falls back to EX() instead of EW(). Example: EV()="abc",
                // EX()="abcdef" gives "abcdef".
                String title = !TextUtils.isEmpty(ttAd.EV()) ? (ttAd.EV().length() > 5 ? ttAd.EV() : (!TextUtils.isEmpty(ttAd.EX()) ? ttAd.EX().length() > 5 ? ttAd.EX() : ttAd.EV() : ttAd.EV())) : (!TextUtils.isEmpty(ttAd.EX()) ? ttAd.EX() : "大家都在看");
                String imageUrl = ttAd.EZ();
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // EV() must not be null for equals; an empty value falls back to "头条".
                String source = (!ttAd.EV().equals("") ? ttAd.EV() : "头条");
                alh bigHolder = (alh) holder;

                bigHolder.bcI.setText(source);
                bigHolder.bcd.setVisibility(View.VISIBLE);
                // The flag is shown in bcd with bce hidden, the reverse of the API binder. A
                // stored icon URL overwrites the flag.
                bigHolder.bcd.setImageResource(R.drawable.ico_tt_flag);
                bigHolder.bce.setVisibility(View.GONE);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(bigHolder.bcd);
                }
                decorateTitleView(bigHolder.bcc);
                bigHolder.bcc.setText(title);
                Glide.with(context).load(imageUrl).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).into(bigHolder.bcj);

                ttAd.registerViewForInteraction(bigHolder.bcb, bigHolder.bcb, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportShow("video_detail", "tt_sdk", ttAd.ET(),
                                ttAd.getAppId(), ttAd.EU(), ttAd.EV(),
                                ttAd.EW(), ttAd.EX(),
                                ttAd.EY() + "", "头条", "SDK",
                                ttAd.EZ(), "");

                    }

                });

            }
        }
    }

}
