package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.alf;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter that picks a bind method by view type. The banner timer, its task and the rotation index
 * are single fields, so all banner rows bound by one adapter share them.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> list;

    //广告轮播banner
    private Timer timer;
    private TimerTask refreshTask;
    private int bannerIndex;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind except the divider runs inside its own try/catch. A failing row only prints a
        // stack trace and keeps whatever a recycled holder last showed. Types 2 and 150 share one
        // bind, as do 33 and 34. A type not listed binds nothing.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                try {
                    bindViewType1(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 150:
                try {
                    bindSingleSdkAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    bindViewType3(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    bindViewType4(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    bindViewType11(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    bindViewType12(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    bindViewType13(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    bindViewType14(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    bindViewType15(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    bindViewType16(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    bindViewType17(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    bindViewType18(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    bindViewType19(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    bindViewType20(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    bindViewType21(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    bindViewType22(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                try {
                    bindViewType23(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 27:
                try {
                    bindViewType27(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 28:
                try {
                    bindViewType28(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 29:
                try {
                    bindViewType29(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 33:
            case 34:
                try {
                    bindExpressAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                try {
                    bindViewType35(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 151:
                try {
                    bindViewType151(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 601:
                try {
                    bindViewType601(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 602:
                try {
                    bindViewType602(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 603:
                try {
                    bindViewType603(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                bindDivider(holder, position);
                break;
            case 44: //广告轮播
                try {
                    bindBanner(holder,position);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 257:
                try {
                    bindViewType257(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 259:
                try {
                    bindViewType259(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 888:
                try {
                    bindViewType888(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1135:
                try {
                    bindViewType1135(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /*轮播banner*/
    private void bindBanner(RecyclerView.ViewHolder holder, int position) {
        // Holders for type 44 must be alf, and the item at this position must be a BannnerBean. A
        // ClassCastException ends up in the caller's catch.
        alf viewHolder = (alf) holder;
        BannnerBean bean = (BannnerBean) list.get(position);
        bean.getCarousel_list();
        int carousel_time = bean.getCarousel_time();
        // carousel_time is in seconds, so 5 gives 5000 ms. Zero or a negative value keeps the 3000
        // ms default. The multiplication is done in int before widening to long.
        long s = 3000;//轮播时间 默认3秒
        if (carousel_time > 0) {
            s = carousel_time * 1000;
        }
        List<Object> adList = bean.getAdList();
        // With a null or empty ad list nothing is touched, so a timer started by an earlier bind
        // keeps running.
        if (adList != null && adList.size() > 0) {
            // Final so the timer task can keep using the list after this method returns.
            final List<View> adViews = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                Object ad=adList.get(i);
                // The first matching instanceof wins. A wrapper whose EY() has no branch adds no
                // view and is skipped. aua, auf and auk always add a view whatever EY() returns.
                if (ad instanceof atw) {
                    atw gdtVideoAd = (atw) ad;
                    if (gdtVideoAd.EY() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGdtBigAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    } else if (gdtVideoAd.EY() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtThreeImageAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    } else if (gdtVideoAd.EY() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtSdkSmallAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    } else if (gdtVideoAd.EY() == 4) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGdtBigAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof atv) {
                    atv gdtAd = (atv) ad;
                    if (gdtAd.EY() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindNativeBigAd(gdtAd,gdtView);
                        adViews.add(gdtView);
                    } else if (gdtAd.EY() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindNativeThreeImageAd(gdtView, gdtAd);
                        adViews.add(gdtView);
                    } else if (gdtAd.EY() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtSmallAd(gdtView, gdtAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof atz) {
                    atz ttAd = (atz) ad;
                    if (ttAd.EY() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindTtBigImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.EY() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindTtThreeImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.EY() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindSmallBannerAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof aty) {
                    aty ttAd = (aty) ad;
                    if (ttAd.EY() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindApiBigImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.EY() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindToutiaoThreeImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.EY() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindToutiaoSmallAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof att) {
                    att bdAd = (att) ad;
                    if (bdAd.EY() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBdBigAd(gdtView, bdAd);
                        adViews.add(gdtView);
                    } else if (bdAd.EY() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindBdThreeImageAd(gdtView, bdAd);
                        adViews.add(gdtView);
                    } else if (bdAd.EY() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindBaiduSmallAd(gdtView, bdAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof aua) {
                    Logger.i("TAG","添加 中关 广告");
                    aua analyticsNativeAd = (aua) ad;
                    View expressAdView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindNativeExpressAd(expressAdView, analyticsNativeAd);
                    adViews.add(expressAdView);
                } else if (ad instanceof auf) {
                    auf gdtExpressAd = (auf) ad;
                    View expressAdView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindGdtExpressAd(expressAdView, gdtExpressAd);
                    adViews.add(expressAdView);
                } else if (ad instanceof auk) {
                    auk ttExpressAdWrapper = (auk) ad;
                    View expressAdView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                        bindTouTiaoExpressAd(expressAdView, ttExpressAdWrapper);
                        adViews.add(expressAdView);
                }
            }
            Logger.e("视频详情banner", "addBannerNew() returned: "+adViews.size());
            if(adViews.size() > 0){
                // The transition is set only when at least one view was built. It animates each ad
                // as it is added to bcz.
                LayoutTransition mTransitioner = new LayoutTransition();
                mTransitioner.setAnimator(LayoutTransition.APPEARING, createEnterAnimator());
                mTransitioner.setDuration(LayoutTransition.APPEARING, 400);
                mTransitioner.setStartDelay(LayoutTransition.APPEARING, 0);
                mTransitioner.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                mTransitioner.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
                viewHolder.bcz.setLayoutTransition(mTransitioner);
                // Only one rotation runs per adapter. Rebinding any banner row cancels the
                // previous timer, including one started for a different banner row.
                if (timer != null && refreshTask != null) {
                    refreshTask.cancel();
                    timer.cancel();
                }
                timer = new Timer();
                refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The wrap is done on the timer thread before posting. The posted runnable
                        // reads bannerIndex later and checks it again before using it.
                        if (bannerIndex >= adViews.size()) {
                            bannerIndex = 0;
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("V2VideoAdapter", "run: 轮播========================" + bannerIndex);
                                // removeAllViews must come before addView. The same view objects
                                // are re-added on every cycle, and a view that still has a parent
                                // cannot be added again.
                                if (adViews.size() > bannerIndex) {
                                    viewHolder.bcz.removeAllViews();
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Views were inflated with a null parent, so their root layout
                                    // attributes were dropped. Width and height are set here
                                    // instead.
                                    adViews.get(bannerIndex).setLayoutParams(params);
                                    viewHolder.bcz.addView(adViews.get(bannerIndex));
                                    // With 3 views the rows shown are 0, 1, 2. The next tick sees
                                    // 3 and resets to 0.
                                    bannerIndex++;
                                }
                            }
                        });

                    }
                };
                // A first delay of 0 shows the first ad at once, then one every s milliseconds.
                timer.schedule(refreshTask, 0, s);
            }

        }
    }
    /**
     * 轮播入场动画
     */
    private Animator createEnterAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The animators have no target. LayoutTransition supplies the appearing view. The ad
        // starts at double size, fully transparent and 400 px to the right, and settles over the
        // 400 ms set by the caller.
        set.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 2f, 1f),
                ObjectAnimator.ofFloat(null, "ScaleY", 2f, 1f),
                ObjectAnimator.ofFloat(null, "Alpha", 0f, 1f),
                ObjectAnimator.ofFloat(null, "translationX", 400f, 0f)
        );
        return set;
    }
    /**
     * 头条小图
     *
     */
    private void bindSmallBannerAd(View view,final atz ttNativeAd) {
        // A null wrapper or view returns without binding anything.
        if (ttNativeAd == null||view==null) return;
        LinearLayout ll = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView tvTitle = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView ivImg = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView ivGdtIcon = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView ivLogoOther = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tvDesc = view.findViewById(R.id.item_video_native_ad_small_desc);
        //广告标题
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ttNativeAd.EV())) {
            if (ttNativeAd.EV().length() > 5) {
                title = ttNativeAd.EV();
            } else {
                if (!TextUtils.isEmpty(ttNativeAd.EW())) {
                    if (ttNativeAd.EW().length() > 5) {
                        title = ttNativeAd.EW();
                    } else {
                        title = ttNativeAd.EV();
                    }
                } else {
                    title = ttNativeAd.EV();
                }
            }
        } else if (!TextUtils.isEmpty(ttNativeAd.EW())) {
            title = ttNativeAd.EW();
        }
        //广告图
        String imageUrl = ttNativeAd.EZ();
        // Only the part before the first comma is kept: "a.jpg,b.jpg" gives "a.jpg". A string
        // starting with a comma has indexOf 0 and is kept whole. A null EZ() throws here, which
        // aborts the whole banner bind.
        if (imageUrl.indexOf(",") > 0) {
            String[] split = imageUrl.split(",");
            if (split.length > 0) {
                imageUrl = split[0];
            }
        }
        // An empty EV() shows the fixed label instead.
        tvDesc.setText(ttNativeAd.EV().equals("") ? "头条" : ttNativeAd.EV());
        ivGdtIcon.setVisibility(View.VISIBLE);
        ivGdtIcon.setImageResource(R.drawable.ico_tt_flag);
        ivLogoOther.setVisibility(View.GONE);
        // The drawable set above stays unless a non-empty icon URL is stored under this key.
        String iconUrlGdt = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrlGdt)) {
            com.bumptech.glide.i.W(context).aF(iconUrlGdt).c(ivGdtIcon);
        }
        tvTitle.setText(title);
        com.bumptech.glide.i.W(context).aF(imageUrl)
                .aI(R.drawable.ico_image_load_default)
                .aJ(R.drawable.ico_image_load_default)
                .c(ivImg);
        // Both click callbacks send the same click report. onAdShow sends an exposure report with
        // the same fields. Field values are read from the wrapper when each callback fires, not at
        // bind time.
        ttNativeAd.registerViewForInteraction(ll, ll, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), "" + ttNativeAd.EY(), "头条", "SDK", ttNativeAd.EZ(), "");

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), "" + ttNativeAd.EY(), "头条", "SDK", ttNativeAd.EZ(), "");

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttNativeAd.ET(), ttNativeAd.getAppId(), ttNativeAd.EU(), ttNativeAd.EV(), ttNativeAd.EW(), ttNativeAd.EX(), "" + ttNativeAd.EY(), "头条", "SDK", ttNativeAd.EZ(), "");
            }
        });

    }

    public interface AdActionListener {
        void onAdItemClick(
                int tabId,
                int position,
                String contentId,
                String adSource,
                int adLoadState
        );
    }
}
