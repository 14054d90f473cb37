package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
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
 * Adapter for a list of mixed items, where each item's view type selects its bind method.
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> list;

    // the type-1 item is bound only once while this flag is set
    private boolean loadEnabled;

    private int bannerIndex;
    private Timer timer;

    private TimerTask bannerTask;
    /**
     * Each bind is wrapped in its own try/catch, so an exception while binding one row is printed
     * and leaves that row as it was instead of stopping the list. Anything thrown from nested
     * helpers, such as the banner view builders, also lands here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.getItemViewType(i)) {
            case 1:
                try {
                    if (loadEnabled) {
                        bindType1Item(viewHolder, i);
                        // The flag is cleared only after bindType1Item returns. If the bind
                        // throws, the flag stays set and the next bind of a type-1 row tries
                        // again.
                        loadEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    bindType2Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    bindType3Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    bindType4Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    bindType6Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    bindType11Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    bindType12Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    bindType13Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    bindType14Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    bindType15Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    bindType16Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    bindType17Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    bindType18Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    bindType19Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    bindType20Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    bindType21Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    bindType22Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                try {
                    bindType23Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 27:
                try {
                    bindType27Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 28:
                try {
                    bindType28Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 29:
                try {
                    bindType29Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Types 33 and 34 share one binder.
            case 33:
                try {
                    bindType33Or34Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 34:
                try {
                    bindType33Or34Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                try {
                    bindType35Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 44:
                try {
                    bindBanner(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 257:
                try {
                    bindType257Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 258:
                try {
                    bindType258Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 259:
                try {
                    bindType259Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 601:
                try {
                    bindType601Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 602:
                try {
                    bindType602Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 603:
                try {
                    bindType603Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 888:
                try {
                    bindType888Item(viewHolder, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // View types not listed here are bound with nothing.
            default:
                break;
        }
    }

    /**
     * Builds one view per supported ad in the banner bean and rotates them in the bcz container on
     * a Timer. Only one rotation timer is held by the adapter at a time, and bannerIndex is shared
     * across binds.
     */
    private void bindBanner(RecyclerView.ViewHolder viewHolder, int i) {
        alf bannerViewHolder = (alf) viewHolder;
        BannnerBean bannnerBean = (BannnerBean) list.get(i);
        bannnerBean.getCarousel_list();
        int carousel_time = bannnerBean.getCarousel_time();
        // Rotation period in milliseconds. A carousel_time of 5 gives 5000 ms. Zero or a negative
        // value keeps the 3000 ms default.
        long internal = 3000;
        if (carousel_time > 0) {
            internal = carousel_time * 1000;
        }
        List<Object> adList = bannnerBean.getAdList();
        // With a null or empty ad list the method returns before the timer step, so a rotation
        // started by an earlier bind is left running as it was.
        if (adList != null && adList.size() > 0) {
            final List<View> viewList = new ArrayList<>();
            for (int b = 0; b < adList.size(); b++) {
                Object banner = adList.get(b);
                if (banner instanceof atw) {
                    atw ad = (atw) banner;
                    // EY selects the layout: 1 is big, 2 is small and 3 is a three-image row. An
                    // EY value that matches no branch adds no view for that ad.
                    if (ad.EY() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBigAd(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.EY() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.EY() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtSdkSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }else if (ad.EY() == 4) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBigAd(bigView, ad);
                        viewList.add(bigView);
                    }
                } else if (banner instanceof atv) {
                    atv ad = (atv) banner;
                    if (ad.EY() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGdtLayout(ad, bigView);
                        viewList.add(bigView);
                    } else if (ad.EY() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtApiThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.EY() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtApiSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                }else if (banner instanceof atz) {
                    atz ad = (atz) banner;
                    if (ad.EY() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindTtBigImageAd(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.EY() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindTtThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.EY() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                } else if (banner instanceof aty) {
                    aty ad = (aty) banner;
                    if (ad.EY() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindApiBigImageAd(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.EY() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindApiThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.EY() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindTtSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                } else if (banner instanceof att) {
                    att ad = (att) banner;
                    if (ad.EY() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBdSdkBigLayout(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.EY() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.EY() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindBdSdkSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                } else if (banner instanceof auf) {
                    // Express ads (auf, auk) use the express layout whatever their EY value.
                    auf expressAd = (auf) banner;
                    View expressView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindGdtExpressAd(expressView, expressAd);
                    viewList.add(expressView);
                } else if (banner instanceof auk) {
                    auk adWrapper = (auk) banner;
                    View twExpressView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindTtExpressAd(twExpressView, adWrapper);
                    viewList.add(twExpressView);
                }
            }
            Logger.errorWithTag("视频详情banner", "addBannerNew() returned: " + viewList.size());
            // If no ad produced a view, no transition or timer is set up.
            if (viewList.size() > 0) {

                // Appearing views play the bounce animator for 200 ms with no delay. Siblings
                // moving after a removal also animate with no delay.
                LayoutTransition transition = new LayoutTransition();

                transition.setAnimator(LayoutTransition.APPEARING, createBannerAnimator());          //添加动画

                transition.setDuration(LayoutTransition.APPEARING, 200);                            //动画时长

                transition.setStartDelay(LayoutTransition.APPEARING, 0);                            //动画延迟

                transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
                bannerViewHolder.bcz.setLayoutTransition(transition);
                // Stops the previous rotation before starting a new one, so two timers never swap
                // views in the same adapter. This only runs when both the timer and the task are
                // set.
                if (timer != null && bannerTask != null) {
                    bannerTask.cancel();
                    timer.cancel();
                }
                timer = new Timer();
                bannerTask = new TimerTask() {
                    // TimerTask runs on the Timer's own thread, so view changes are posted to the
                    // UI thread. The cast requires context to be an Activity.
                    @Override
                    public void run() {
                        // Wraps to the first view. This also covers a rebind with a shorter list,
                        // since bannerIndex is kept from the earlier rotation. For example, an
                        // index of 4 with 3 views restarts at 0.
                        if (bannerIndex >= viewList.size()) {
                            bannerIndex = 0;
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.errorWithTag("V2VideoAdapter", "run: 轮播========================" + bannerIndex);
                                // Re-checked on the UI thread because the index is read and
                                // written on two threads.
                                if (viewList.size() > bannerIndex) {
                                    // The container shows exactly one banner at a time. The old
                                    // one is removed, then the next is added at full width and
                                    // wrap-content height.
                                    bannerViewHolder.bcz.removeAllViews();
                                    ViewGroup.LayoutParams aLayoutParams = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    ((View) viewList.get(bannerIndex)).setLayoutParams(aLayoutParams);
                                    bannerViewHolder.bcz.addView(viewList.get(bannerIndex));
                                    // The advance happens after the view is shown, so the next
                                    // tick shows the following ad.
                                    bannerIndex++;
                                }

                            }
                        });
                    }
                };
                // A delay of 0 shows the first ad at once, then one new ad every interval.
                timer.schedule(bannerTask, 0, internal);

            }
        }

    }

    /**
     * Animator targets are null here because LayoutTransition sets each appearing child as the
     * target. A child starts at double scale, fully transparent and 400 px to the right, then
     * settles at normal size, opaque and in place.
     */
    private Animator createBannerAnimator() {

        AnimatorSet bounceAnim = new AnimatorSet();

        bounceAnim.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 2f, 1f),
                ObjectAnimator.ofFloat(null, "ScaleY", 2f, 1f),
                ObjectAnimator.ofFloat(null, "Alpha", 0f, 1.0f),
                ObjectAnimator.ofFloat(null, "translationX", 400f, 0f)
        );
        return bounceAnim;

    }

    /**
     * Binds a small-image ad of type atz and registers llSmall for clicks. A null ad or view does
     * nothing.
     */
    private void bindSmallAd(View v, final atz ad) {
        if (ad == null||v==null) {
            return;
        }
        LinearLayout llSmall = (LinearLayout)v.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tvTitle1 = (TextView)v.findViewById(R.id.item_video_native_ad_small_title);
        ImageView ivTitle1 = (ImageView)v.findViewById(R.id.item_video_native_ad_small_image);
        ImageView ivAdFlag = (ImageView)v.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView ivOtherFlag = (ImageView)v.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tvAdFlag = (TextView)v.findViewById(R.id.item_video_native_ad_small_desc);

        String adTitle = "";
        // Takes EV if it is longer than 5 characters, otherwise EW if that is longer than 5,
        // otherwise EV. For example, EV "abc" with EW "abcdefg" gives EW, while EV "abc" with EW
        // "ab" gives EV. With EV empty, the title is EW, or "大家都在看" when both are empty.
        if (!TextUtils.isEmpty(ad.EV())) {
            adTitle = ad.EV().length() > 5 ? ad.EV()
                    : (!TextUtils.isEmpty(ad.EW()) ? (ad.EW().length() > 5 ? ad.EW() : ad.EV())
                    : ad.EV());
        } else {
            adTitle = !TextUtils.isEmpty(ad.EW()) ? ad.EW() : "大家都在看";
        }
        String adImage = ad.EZ();
        // When EZ holds a comma-separated list, only the first URL is shown: "a.jpg,b.jpg" becomes
        // "a.jpg". A comma at index 0 is not split.
        if (adImage.indexOf(",") > 0) {
            String[] imageUrls = adImage.split(",");
            if (imageUrls.length > 0) {
                adImage = imageUrls[0];
            }
        }
        // An empty EV shows "头条" as the source label.
        tvAdFlag.setText(!ad.EV().equals("") ? ad.EV() : "头条");
        ivAdFlag.setVisibility(View.VISIBLE);
        ivAdFlag.setImageResource(R.drawable.ico_tt_flag);
        ivOtherFlag.setVisibility(View.GONE);
        // The local flag drawable stays unless a remote icon URL is stored, in which case Glide
        // loads that icon over it.
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            com.bumptech.glide.i.W(context).aF(adIconUrl).c(ivAdFlag);
        }
        tvTitle1.setText(adTitle);
        com.bumptech.glide.i.W(context).aF(adImage).aI(R.drawable.ico_image_load_default).aJ(R.drawable.ico_image_load_default).c(ivTitle1);
        // llSmall is passed both as the container and as the clickable view, so a tap anywhere in
        // the row counts.
        ad.registerViewForInteraction(llSmall, llSmall,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd nativeAd) {
                        AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "SDK", ad.EZ(), "");
                    }

                    // A creative click is reported with exactly the same arguments as a plain
                    // click.
                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                        AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "SDK", ad.EZ(), "");
                    }

                    // The exposure is reported when the SDK signals the ad as shown, not when it
                    // is bound.
                    @Override
                    public void onAdShow(TTNativeAd nativeAd) {
                        AdReportApi.reportAdExposure("video_detail", "tt_sdk", ad.ET(), ad.getAppId(), ad.EU(), ad.EV(), ad.EW(), ad.EX(), ad.EY() + "", "头条", "SDK", ad.EZ(), "");
                    }
                });
    }

}
