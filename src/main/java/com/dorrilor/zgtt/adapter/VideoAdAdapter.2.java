package com.dorrilor.zgtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.akj;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the video detail list. Each row's view type picks one binder, and any exception from
 * that binder is printed and swallowed, so the row stays as the holder left it.
 */
public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> list;
    private boolean enabled;


    /**
     * View types with no branch here are left unbound. Types 2 and 150 share one binder, as do 33
     * and 34.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each view type has its own binder; a failing binder must not break the list
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            try {
                // The header is bound once only. The flag is cleared after a successful bind, so
                // later rebinds of the header row change nothing. If the bind throws, the flag
                // stays set and the next bind tries again.
                if (enabled) {
                    bindHeaderHolder(holder, position);
                    enabled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 2 || viewType == 150) {
            try {
                bindRelateVideo(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 3) {
            try {
                bindCommentHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 4) {
            try {
                bindCommentTitle(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 6) {
            try {
                bindSmallAdHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 258) {
            try {
                bindRedPacket(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 11) {
            try {
                bindGdtSdkVideoAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 12) {
            try {
                bindGdtAdView(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 13) {
            try {
                bindGdtSingleImage(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 14) {

            try {
                bindGdtFallback(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 15) {
            try {
                bindGdtApiVideoAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 16) {
            try {
                bindGdtApiThreeImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 17) {
            try {
                bindGdtApiSingleImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 18) {
            try {
                bindToutiaoSdkAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 19) {
            try {
                bindTouTiaoThreeImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 20) {
            try {
                bindTouTiaoSingleImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 21) {
            try {
                bindToutiaoSmallApiAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 22) {
            try {
                bindToutiaoThreeImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 23) {
            try {
                bindToutiaoLargeAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 27) {
            try {
                bindBaiduAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 28) {
            try {
                bindBdThreeImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 29) {
            try {
                bindBdBigAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 33 || viewType == 34) {
            try {
                bindItemClick(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 44) {
            try {
                bindBannerHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 35) {
            try {
                bindToutiaoSdkListAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 151) {
            try {
                bindGdtExpress(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 257) {
            try {
                bindKsFeed(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 888) {
            try {
                bindFooter(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewType == 259) {
            try {
                bindToutiaoExpress(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewType == 601) {
            try {
                bindInzySmallAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewType == 602) {
            try {
                bindInzyThreeImageAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewType == 603) {
            try {
                bindInzyBigAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Banner
     * 轮播的广告页，每个广告按类型和样式生成一个视图
     */
    private void bindBannerHolder(RecyclerView.ViewHolder holder, int position) {

        akj bannerHolder = (akj) holder;
        // Users cannot swipe the banner; pages change only by auto play.
        bannerHolder.baP.setAllowUserScrollable(false);
        bannerHolder.baP.setAutoPlayAble(true);
        BannnerBean bannnerBean = (BannnerBean) list.get(position);
        bannnerBean.getCarousel_list();
        int carouselTime = bannnerBean.getCarousel_time();
        // The carousel time is in seconds and the banner takes milliseconds, so 5 becomes 5000.
        // Zero or a negative value keeps the banner's current interval.
        if (carouselTime > 0) {
            bannerHolder.baP.setAutoPlayInterval(carouselTime * 1000);
        }
        List<Object> bannerAdList = bannnerBean.getAdList();
        // With no ads, setData is never called, so a reused holder keeps the pages it already had.
        if (bannerAdList == null || bannerAdList.size() <= 0) {
            return;
        }
        List<View> listViews = new ArrayList<>();
        // Each ad gives at most one page, in list order. An ad of an unlisted class, or with an
        // unlisted EY value, adds no page, so there can be fewer pages than ads.
        for (int d = 0; d < bannerAdList.size(); d++) {
            Object object = bannerAdList.get(d);
            if (object instanceof atw) {
                final atw ad = (atw) object;
                if (ad.EY() == 1) {//大广告
                    View bigImageAd = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindBigAd(bigImageAd, ad);
                    listViews.add(bigImageAd);
                } else if (ad.EY() == 3) {//三张图片
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindGdtThreeImageAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.EY() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallGdtSdkAd(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                } else if (ad.EY() == 4) {
                    View bigImageAd = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindBigAd(bigImageAd, ad);
                    listViews.add(bigImageAd);
                }
            } else if (object instanceof atv) {
                final atv ad = (atv) object;
                if (ad.EY() == 1) {
                    View bigImageAd = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindGdtBigAd(ad, bigImageAd);
                    listViews.add(bigImageAd);
                } else if (ad.EY() == 3) {
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindThreeImageGdtAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.EY() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallGdtAd(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                }
            } else if (object instanceof atz) {
                final atz ad = (atz) object;//tt sdk
                if (ad.EY() == 1) {
                    View bannerBigImage = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindTtBigImageAd(bannerBigImage, ad);
                    listViews.add(bannerBigImage);
                } else if (ad.EY() == 3) {
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindTtThreeImageAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.EY() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallAdView(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                }
            } else if (object instanceof aty) {
                final aty ad = (aty) object;
                if (ad.EY() == 1) {//大广告
                    View bannerBigImage = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindApiBigImageAd(bannerBigImage, ad);
                    listViews.add(bannerBigImage);
                } else if (ad.EY() == 3) {
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindThreeImageToutiaoAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.EY() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallToutiaoAd(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                }


            } else if (object instanceof att) {
                final att ad = (att) object;
                if (ad.EY() == 1) {
                    View bigItem = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    addBdBigAd(bigItem, ad);
                    listViews.add(bigItem);
                } else if (ad.EY() == 3) {
                    View bigItem = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindThreeImageAd(bigItem, ad);
                    listViews.add(bigItem);
                } else if (ad.EY() == 2) {
                    View bigItem = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallAd(bigItem, ad);
                    listViews.add(bigItem);
                }
            } else if (object instanceof aua) {
                Logger.infoWithTag("TAG", "添加 中关 广告");
                final aua ad = (aua) object;
                View expressItem = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                addExpressAd(expressItem, ad);
                listViews.add(expressItem);
            } else if (object instanceof auk) {
                final auk expressAdWrapper = (auk) object;
                View expressItem = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                bindTtExpressAd(expressItem, expressAdWrapper);
                listViews.add(expressItem);
            } else if (object instanceof auf) {
                final auf gdtExpressAd = (auf) object;
                View expressItem = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                bindGdtExpressAd(expressItem, gdtExpressAd);
                listViews.add(expressItem);
            }
        }
        // This list may be empty if no ad matched a branch above.
        bannerHolder.baP.setData(listViews);

    }

    /**
     * 头条SDK广告的小图轮播页
     *
     * @param view 小图轮播页的视图
     * @param ad 头条
     */
    private void bindSmallAdView(View view, final atz ad) {
        // A null ad or view leaves the page unbound but still in the banner.
        if (ad == null || view == null) return;
        LinearLayout adLayout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView adTitle = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView adImage = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adIcon = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView tuia = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView adDesc = view.findViewById(R.id.item_video_native_ad_small_desc);
        // The title prefers a text longer than 5 characters, EV first, then EW. If neither is that
        // long, a non-empty EV is used. If EV is empty, EW is used, and if both are empty a fixed
        // fallback text is shown. For example, EV "abc" with EW "abcdefg" gives EW, and EV "abc"
        // with EW "ab" gives EV.
        String adName = "";
        if (!TextUtils.isEmpty(ad.EV())) {
            if (ad.EV().length() > 5) {
                adName = ad.EV();
            } else {
                if (!TextUtils.isEmpty(ad.EW())) {
                    if (ad.EW().length() > 5) {
                        adName = ad.EW();
                    } else {
                        adName = ad.EV();
                    }
                } else {
                    adName = ad.EV();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.EW())) {
                adName = ad.EW();
            } else {
                adName = "大家都在看";
            }
        }
        // Several image urls may come comma separated; only the first is shown
        String path = ad.EZ();
        // indexOf > 0 means a comma at index 0 does not split. "a.jpg,b.jpg" becomes "a.jpg", but
        // ",b.jpg" is kept whole.
        if (path.indexOf(",") > 0) {
            String[] imageStrings = path.split(",");
            if (imageStrings.length > 0) {
                path = imageStrings[0];
            }
        }
        // An empty EV shows the platform label instead of a blank description.
        adDesc.setText(ad.EV().equals("") ? "头条" : ad.EV());
        adIcon.setVisibility(View.VISIBLE);
        // The bundled flag shows first. If an icon url is stored in preferences, Glide loads it
        // over the flag later.
        adIcon.setImageResource(R.drawable.ico_tt_flag);
        // The other platform's logo is hidden on this page type.
        tuia.setVisibility(View.GONE);
        final String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(icon)) {
            com.bumptech.glide.i.W(context).aF(icon).c(adIcon);
        }
        adTitle.setText(adName);
        // The same default drawable is used while loading and when loading fails.
        com.bumptech.glide.i.W(context).aF(path).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(adImage);
        // The ad layout is passed both as the container and as the clickable view, so a tap
        // anywhere on the page counts as an ad click. Reports go out only from these callbacks,
        // not at bind time.
        ad.registerViewForInteraction(adLayout, adLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                // A normal click and a creative click send the same report, so both count as one
                // kind of click. EY is sent as a string.
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "SDK", ad.EZ(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "SDK", ad.EZ(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                // Exposure is reported when the SDK says the ad was shown, which may be later than
                // this bind or never.
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "SDK", ad.EZ(), "");
            }
        });
    }
}
