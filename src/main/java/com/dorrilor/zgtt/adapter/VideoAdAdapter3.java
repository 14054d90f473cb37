package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.GdtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.KsSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtListAdVideoViewHolder;
import com.bytedance.bdtracker.AnalyticsExpressAdViewHolder;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.DetailCommentViewHolder;
import com.bytedance.bdtracker.CarouselAdContainerViewHolder;
import com.bytedance.bdtracker.VideoDetailAdThreeViewHolder;
import com.bytedance.bdtracker.VideoDetailAdBigViewHolder;
import com.bytedance.bdtracker.VideoDetailAdSmallViewHolder;
import com.bytedance.bdtracker.RelateVideoViewHolder;
import com.bytedance.bdtracker.NoCommentViewHolder;
import com.bytedance.bdtracker.CommentLookMoreViewHolder;
import com.bytedance.bdtracker.V2VideoHeaderViewHolder;
import com.bytedance.bdtracker.CommentTitleViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.activity.V2MiniNativeVideoActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;


/**
 * One instance serves one list. List indexes are the RecyclerView positions, and many binders
 * capture the position when the row binds for use in later clicks, so any insert or removal needs
 * matching notify calls for those captured positions to stay right.
 */
public class VideoAdAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called after a click has been reported on many of the ad rows. The arguments, in order, are
     * the adapter position captured at bind time and the ad's getIndex(), getAd_time(),
     * getReadcount() and getIs_hot() values.
     */
    public interface AdActionListener {
        void onAdItemClick(int p0, int p1, String p2, String p3, int p4);
    }

    /**
     * Optional receiver for ad clicks, set with setListener. Every use checks it for null first,
     * so leaving it unset only skips the callback; the click report and the ad's own click
     * handling still run.
     */
    private AdActionListener listener;
    /**
     * Receives the non-ad clicks with the clicked view and the captured position: related videos,
     * the look-more rows, the header share buttons, and the reply, avatar, name, content and like
     * parts of a comment. Each use checks it for null first.
     */
    private OnRecyclerViewClickListener adCallback;
    private final String TAG = "V2VideoAdapter";
    /**
     * The view type ints. onCreateViewHolder switches on these constants, but onBindViewHolder
     * switches on the same values written as literal numbers, so changing a value here means
     * changing the matching case there as well. They share case labels in one switch, so the
     * values must stay distinct.
     */
    private final int headerViewType = 1;
    private final int videoViewType = 2;
    private final int commentViewType = 3;
    private final int bannerViewType = 44;
    private final int commentTitleViewType = 4;
    private final int zhanWeiViewType = 5;
    private final int noCommentViewType = 6;
    private final int miniShareViewType = 150;

    private final int adSmallViewTypeEleven = 11;
    private final int adThreeViewTypeTwelve = 12;
    private final int adBigViewTypeThirteen = 13;
    private final int adBigViewTypeFourteen = 14;
    private final int adSmallViewTypeFifteen = 15;
    private final int adThreeViewTypeSixteen = 16;
    private final int adBigViewTypeSeventeen = 17;
    private final int adSmallViewTypeEighteen = 18;
    private final int adThreeViewTypeNineteen = 19;
    private final int adBigViewTypeTwenty = 20;
    private final int adVideoViewType = 35;
    /**
     * getItemViewType returns this value for ExpressAdWrapper items. It creates a
     * TtSdkExpressAdViewHolder, which bindViewType1135 fills through bindExpressAd.
     */
    private final int hotSeeRedPackageViewType = 1135;
    private final int adSmallViewTypeTwentyOne = 21;
    private final int adThreeViewTypeTwentyTwo = 22;
    private final int adBigViewTypeTwentyThree = 23;
    private final int adSmallViewTypeTwentyFour = 24;
    private final int adThreeViewTypeTwentyFive = 25;
    private final int adBigViewTypeTwentySix = 26;
    private final int adSmallViewTypeTwentySeven = 27;
    private final int adThreeViewTypeTwentyEight = 28;
    private final int adBigViewTypeTwentyNine = 29;

    private final int adSmallViewTypeThirty = 30;
    private final int adThreeViewTypeThirtyOne = 31;
    private final int adBigViewTypeThirtyTwo = 32;
    private final int commentLookMoreViewType = 33;  //评论文章查看更多数据的标题
    private final int commentLookMoreYzViewType = 34; //阅站点

    private final int adSmallViewTypeSix01 = 601; //六类
    private final int adThreeViewTypeSix02 = 602;
    private final int adBigViewTypeSix03 = 603;

    private final int gdtExpressViewType = 257;

    /**
     * Returned for KsFeedAdHolder items. It creates a KsSdkExpressAdViewHolder, which bindKsFeedAd
     * fills.
     */
    private final int skExpressViewType = 259;

    private final int adSmallViewType121 = 121;
    private final int adThreeViewType122 = 122;
    private final int adBigViewType123 = 123;

    /**
     * Returned for HotSeeListRedPackageEntity items. A granted claim from such a row removes it
     * from the list in claimRedPacket.
     */
    private final int hotSeeRedPackageListViewType = 888;

    /**
     * Creates an AnalyticsExpressAdViewHolder from the same express layout as type 257.
     * bindViewType151 fills it from an AnalyticsNativeAd item.
     */
    private final int sdkExpressViewType = 151;

    /**
     * Passed to the header player in bindHeader through setCustomUp. The adapter only hands it on
     * and never calls it itself.
     */
    private IJkdCustomMediaController mediaController = null;
    /**
     * The header holder bound most recently. releaseVideoPlayer and the delayed auto-start in
     * bindHeader read this field rather than a local, so they act on whichever header was bound
     * last.
     */
    private V2VideoHeaderViewHolder headerViewHolder = null;
    /**
     * The banner carousel's timer. bindBanner cancels and replaces it on every bind that builds at
     * least one view, and cancelRefreshTask cancels it. A cancelled Timer takes no new tasks,
     * which is why a new one is made each time.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    private int time = 0;
    private int tickCount = 0;
    /**
     * Used for inflating, image loading and dialogs. The banner task and the self-run ad clicks
     * cast it to Activity, so the adapter expects to be built with an Activity.
     */
    private Context context;
    /**
     * The caller's list, held by reference and changed in place by replaceItem, addAdData and
     * claimRedPacket. Each position a binder receives indexes straight into it.
     */
    private List<Object> list;
    private LayoutInflater inflater;

    /**
     * Stores the three arguments and builds the inflater once from the same context. The list is
     * not copied, so changes the caller makes later show up once a notify call rebinds the rows.
     */
    public VideoAdAdapter3(Context context, List<Object> list, IJkdCustomMediaController mediaController) {
        this.context = context;
        this.list = list;
        this.mediaController = mediaController;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces any earlier callback. Passing null turns the non-ad clicks into no-ops.
     */
    public void setAdCallback(OnRecyclerViewClickListener adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Checks the item's class with instanceof in a fixed order, and the first match decides. For
     * ad classes the int comes from getAdType(). An item whose class or getAdType() value has no
     * branch ends at the placeholder type 5, which has no case in onCreateViewHolder or in
     * onBindViewHolder, so it shows the empty default layout with nothing bound.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof NativeVideoDetailResponseEntity.ArtinfoBean) {
            return headerViewType;
        } else if (list.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
            // equals is called on getItem_type()'s result, so a related item with a null type
            // throws here. The mini-share type builds the same holder as a plain related video and
            // is bound by the same method.
            if (((NativeVideoDetailResponseEntity.RelateBean) list.get(position)).getItem_type().equals("video_minishare")){
                return miniShareViewType;
            }
            return videoViewType;
        } else if (list.get(position) instanceof ZhanWei) {
            return zhanWeiViewType;
        } else if (list.get(position) instanceof V2NativeAdapterEntity) {
            V2NativeAdapterEntity t = (V2NativeAdapterEntity) list.get(position);
            // Layout types 0 and 2 both give the comment title row, where bindCommentTitle shows a
            // different string for each. Type 1 gives the no-comment row, types 3 and 6 give the
            // two look-more rows, and any other value falls through to the placeholder.
            if (t.getLayoutType() == 0) {
                return commentTitleViewType;
            } else if (t.getLayoutType() == 1) {
                return noCommentViewType;
            }else if (t.getLayoutType() == 2){
                return commentTitleViewType;
            }else if (t.getLayoutType() == 3){
                return commentLookMoreViewType;
            } else if (t.getLayoutType() == 6){
                return commentLookMoreYzViewType;
            }
        } else if (list.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
            return commentViewType;
        } else if (list.get(position) instanceof GdtVideoAd) {
            GdtVideoAd item = (GdtVideoAd) list.get(position);
            // For this class, getAdType() values 1 and 4 both give the big layout. Any other value falls
            // through to the placeholder type.
            if (item.getAdType() == 1) {
                return adBigViewTypeThirteen;
            } else if (item.getAdType() == 3) {
                return adThreeViewTypeTwelve;
            } else if (item.getAdType() == 2) {
                return adSmallViewTypeEleven;
            } else if (item.getAdType() == 4) {
                return adBigViewTypeThirteen;
            }
        } else if (list.get(position) instanceof NativeAdItem) {
            NativeAdItem item = (NativeAdItem) list.get(position);
            if (item.getAdType() == 1) {
                return adBigViewTypeSeventeen;
            } else if (item.getAdType() == 3) {
                return adThreeViewTypeSixteen;
            } else if (item.getAdType() == 2) {
                return adSmallViewTypeFifteen;
            }
        } else if (list.get(position) instanceof TtNativeAd) {
            // This is the only ad class whose getAdType() value 4 gives the ad video row instead of a big
            // one.
            TtNativeAd item = (TtNativeAd) list.get(position);
            if (item.getAdType() == 1) {
                return adBigViewTypeTwenty;
            } else if (item.getAdType() == 3) {
                return adThreeViewTypeNineteen;
            } else if (item.getAdType() == 2) {
                return adSmallViewTypeEighteen;
            }else if (item.getAdType() == 4) {
                return adVideoViewType;
            }
        } else if (list.get(position) instanceof ImageAd) {
            ImageAd item = (ImageAd) list.get(position);
            if (item.getAdType() == 1) {
                return adBigViewTypeTwentyThree;
            } else if (item.getAdType() == 3) {
                return adThreeViewTypeTwentyTwo;
            } else if (item.getAdType() == 2) {
                return adSmallViewTypeTwentyOne;
            }
        } else if (list.get(position) instanceof BrandAdItem) {
            BrandAdItem item = (BrandAdItem) list.get(position);
            if (item.getAdType() == 1) {
                return adBigViewTypeTwentyNine;
            } else if (item.getAdType() == 3) {
                return adThreeViewTypeTwentyEight;
            } else if (item.getAdType() == 2) {
                return adSmallViewTypeTwentySeven;
            }
        }else if (list.get(position) instanceof AdInteraction) {
            AdInteraction item = (AdInteraction) list.get(position);
            if (item.getAdType() == 1) {
                return adBigViewTypeSix03;
            } else if (item.getAdType() == 3) {
                return adThreeViewTypeSix02;
            } else if (item.getAdType() == 2) {
                return adSmallViewTypeSix01;
            }
        }else if (list.get(position) instanceof BannnerBean) {
            return bannerViewType;
        }else if (list.get(position) instanceof GdtExpressAd) {
            return gdtExpressViewType;
        }else if (list.get(position) instanceof KsFeedAdHolder) {
            return skExpressViewType;
        }else if (list.get(position) instanceof ExpressAdWrapper) {
            return hotSeeRedPackageViewType;
        }else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            return hotSeeRedPackageListViewType;
        }
        return zhanWeiViewType;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the view itself. Several types
     * share one layout and holder class, and the small, three-image and big ad layouts serve every
     * ad source, so a recycled holder may last have shown another source; the binders set logo
     * visibility and texts on each bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case headerViewType:
                return new V2VideoHeaderViewHolder(inflater.inflate(R.layout.item_v2_native_video_header_layout, parent, false));
            case videoViewType:
                return new RelateVideoViewHolder(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));
            case commentViewType:
                return new DetailCommentViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false));
            case commentTitleViewType:
                return new CommentTitleViewHolder(inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false));
            case noCommentViewType:
                return new NoCommentViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false));

            case adThreeViewTypeTwelve:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adSmallViewTypeEleven:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adBigViewTypeThirteen:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case adBigViewTypeFourteen:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adSmallViewTypeFifteen:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeSixteen:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeSeventeen:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adSmallViewTypeEighteen:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));

            case adThreeViewTypeNineteen:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwenty:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adVideoViewType:
                return new TtListAdVideoViewHolder(inflater.inflate(R.layout.item_list_ad_video_layout, parent, false));

            case adSmallViewTypeTwentyOne:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeTwentyTwo:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwentyThree:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case adSmallViewTypeTwentyFour:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeTwentyFive:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwentySix:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case adSmallViewTypeTwentySeven:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeTwentyEight:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeTwentyNine:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case adSmallViewTypeThirty:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeThirtyOne:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeThirtyTwo:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));

            case commentLookMoreViewType:
                return new CommentLookMoreViewHolder(inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false));
            case commentLookMoreYzViewType:
                return new CommentLookMoreViewHolder(inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false));

            case adSmallViewTypeSix01:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewTypeSix02:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewTypeSix03:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case bannerViewType:
                return new CarouselAdContainerViewHolder(inflater.inflate(R.layout.item_native_video_banner_new, parent, false));
            case gdtExpressViewType:
                return new GdtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case skExpressViewType:
                return new KsSdkExpressAdViewHolder(inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false));
            case adSmallViewType121:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case adThreeViewType122:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case adBigViewType123:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case hotSeeRedPackageViewType:
                return new TtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false));
            case hotSeeRedPackageListViewType:
                return new RedPackageViewHolder(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            case miniShareViewType:
                // Mini-share rows reuse the related-video layout and holder.
                return new RelateVideoViewHolder(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));

            case sdkExpressViewType:
                return new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));

            case 400:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case 401:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case 402:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case 405:
                return new GdtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            // Type 5 and every int not listed above land here: an empty layout that has no case in
            // onBindViewHolder and so is never bound.
            default:
                return new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }

    }
    /**
     * The task currently scheduled on timer. It is kept so the next bindBanner and
     * cancelRefreshTask can cancel it.
     */
    private TimerTask refreshTask;
    /**
     * The next carousel index. The timer thread reads and wraps it and the UI thread advances it.
     * It is not reset when a new carousel starts.
     */
    private int bannerIndex;

    /**
     * Computes the type again from the current list instead of reading holder.getItemViewType(),
     * then hands off to one bindViewTypeN method. Every case but 6 catches Exception and only
     * prints it, so a bad cast or a null field leaves that row half filled instead of crashing,
     * and types with no case, such as 5, stay unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                try {
                    bindViewType1(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Plain related videos and mini-share rows are bound the same way.
            case 2:
            case 150:
                try {
                    bindRelateVideo(holder, position);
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
            // Both look-more row types only get a click handler here; everything they show comes
            // from their layouts.
            case 33:
            case 34:
                try {
                    bindItemClick(holder, position);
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
            // The no-comment row is bound with no try/catch. bindFooter only checks the holder
            // class and shows a layout, so there is little there to throw.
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
        // Holders for type 44 must be CarouselAdContainerViewHolder, and the item at this position must be a BannnerBean. A
        // ClassCastException ends up in the caller's catch.
        CarouselAdContainerViewHolder viewHolder = (CarouselAdContainerViewHolder) holder;
        BannnerBean bean = (BannnerBean) list.get(position);
        bean.getCarousel_list();
        // getCarousel_time() is in seconds and becomes the period in milliseconds. A value of 5
        // gives 5000 ms; 0 or a negative value keeps the 3000 ms default.
        int carousel_time = bean.getCarousel_time();
        long s = 3000;//轮播时间 默认3秒
        if (carousel_time > 0) {
            s = carousel_time * 1000;
        }
        // A null or empty ad list builds nothing and leaves any running carousel as it was, since
        // the cancel below is reached only when at least one view exists.
        List<Object> adList = bean.getAdList();
        if (adList != null && adList.size() > 0) {
            // The views built here live only in this list, which the timer task captures. Each
            // bind makes a new list and new views, so views from an earlier bind are not reused.
            final List<View> adViews = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                Object ad=adList.get(i);
                // The first matching instanceof wins. A wrapper whose getAdType() has no branch adds no
                // view and is skipped. AnalyticsNativeAd, GdtExpressAd and ExpressAdWrapper always add a view whatever getAdType() returns.
                if (ad instanceof GdtVideoAd) {
                    GdtVideoAd gdtVideoAd = (GdtVideoAd) ad;
                    if (gdtVideoAd.getAdType() == 1) {
                        // Every view in this loop is inflated with no parent, so it has no layout
                        // params until the task sets them just before adding it.
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGdtBigAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    } else if (gdtVideoAd.getAdType() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtThreeImageAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    } else if (gdtVideoAd.getAdType() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtSdkSmallImageAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    } else if (gdtVideoAd.getAdType() == 4) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGdtBigAd(gdtView, gdtVideoAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof NativeAdItem) {
                    NativeAdItem gdtAd = (NativeAdItem) ad;
                    if (gdtAd.getAdType() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGdtBigAd(gdtAd, gdtView);
                        adViews.add(gdtView);
                    } else if (gdtAd.getAdType() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtApiThreeImageAd(gdtView, gdtAd);
                        adViews.add(gdtView);
                    } else if (gdtAd.getAdType() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtApiSmallImageAd(gdtView, gdtAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof TtNativeAd) {
                    TtNativeAd ttAd = (TtNativeAd) ad;
                    if (ttAd.getAdType() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindTtBigImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.getAdType() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindTtThreeImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.getAdType() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindSmallBannerAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof ImageAd) {
                    ImageAd ttAd = (ImageAd) ad;
                    if (ttAd.getAdType() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindApiBigImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.getAdType() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindTtThreeImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    } else if (ttAd.getAdType() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindTtSmallImageAd(gdtView, ttAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof BrandAdItem) {
                    BrandAdItem bdAd = (BrandAdItem) ad;
                    if (bdAd.getAdType() == 1) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBdBigAd(gdtView, bdAd);
                        adViews.add(gdtView);
                    } else if (bdAd.getAdType() == 3) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindBdThreeImageAd(gdtView, bdAd);
                        adViews.add(gdtView);
                    } else if (bdAd.getAdType() == 2) {
                        View gdtView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindBaiduSmallAd(gdtView, bdAd);
                        adViews.add(gdtView);
                    }
                } else if (ad instanceof AnalyticsNativeAd) {
                    Logger.i("TAG","添加 中关 广告");
                    AnalyticsNativeAd analyticsNativeAd = (AnalyticsNativeAd) ad;
                    View expressAdView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindNativeExpressAd(expressAdView, analyticsNativeAd);
                    adViews.add(expressAdView);
                } else if (ad instanceof GdtExpressAd) {
                    GdtExpressAd gdtExpressAd = (GdtExpressAd) ad;
                    View expressAdView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindGdtExpressAd(expressAdView, gdtExpressAd);
                    adViews.add(expressAdView);
                } else if (ad instanceof ExpressAdWrapper) {
                    ExpressAdWrapper ttExpressAdWrapper = (ExpressAdWrapper) ad;
                    View expressAdView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                        bindTouTiaoExpressAd(expressAdView, ttExpressAdWrapper);
                        adViews.add(expressAdView);
                }
            }
            Logger.e("视频详情banner", "addBannerNew() returned: "+adViews.size());
            if(adViews.size() > 0){
                // The transition is set only when at least one view was built. It animates each ad
                // as it is added to containerView.
                LayoutTransition mTransitioner = new LayoutTransition();
                // Each new ad grows in from twice its size, fades in and slides in from 400 pixels
                // to the right, over 400 ms and with no start delay.
                mTransitioner.setAnimator(LayoutTransition.APPEARING, createEnterAnimator());
                mTransitioner.setDuration(LayoutTransition.APPEARING, 400);
                mTransitioner.setStartDelay(LayoutTransition.APPEARING, 0);
                // CHANGE_DISAPPEARING animates the rest of the container when the old ad is
                // removed. Its delay is set to 0 so that happens at once.
                mTransitioner.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                mTransitioner.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
                viewHolder.containerView.setLayoutTransition(mTransitioner);
                // Stops the previous carousel before a new one starts, so a rebind never leaves
                // two tasks swapping views in turn. Both fields must be non-null for the cancel to
                // run.
                if (timer != null && refreshTask != null) {
                    refreshTask.cancel();
                    timer.cancel();
                }
                // A java.util.Timer runs its tasks on one background thread. The task therefore
                // only wraps the index there and posts the view change to the UI thread.
                timer = new Timer();
                refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Wraps the shared index once it passes the end. With 3 views the ticks
                        // show views 0, 1 and 2; the fourth tick finds 3, resets it to 0 and shows
                        // view 0 again. bannerIndex is a field, so a new carousel starts from
                        // where the last one stopped, wrapped if its list is shorter.
                        if (bannerIndex >= adViews.size()) {
                            bannerIndex = 0;
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            // Posted through runOnUiThread, which needs context to be an Activity,
                            // because the container may only be changed on the UI thread.
                            @Override
                            public void run() {
                                Logger.e("V2VideoAdapter", "run: 轮播========================" + bannerIndex);
                                // Checks the index against the list once more on the UI thread
                                // before using it.
                                if (adViews.size() > bannerIndex) {
                                    // The current ad is removed first, so the container never
                                    // holds more than one ad, and the layout transition animates
                                    // the swap.
                                    viewHolder.containerView.removeAllViews();
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Full width and wrapped height, set here because the views
                                    // were inflated with no parent.
                                    adViews.get(bannerIndex).setLayoutParams(params);
                                    viewHolder.containerView.addView(adViews.get(bannerIndex));
                                    // Advanced only after a view was shown, so the next tick shows
                                    // the following ad.
                                    bannerIndex++;
                                }
                            }
                        });

                    }
                };
                // A delay of 0 shows the first ad at once, then the task repeats every s ms. With
                // s = 3000 and two ads: view 0 at 0 s, view 1 at 3 s, view 0 again at 6 s.
                timer.schedule(refreshTask, 0, s);
            }

        }
    }
    /**
     * 轮播入场动画
     */
    private Animator createEnterAnimator() {
        // Each child animator has a null target, and LayoutTransition sets the appearing view as
        // the target when it runs the set. ScaleX and ScaleY go from 2 to 1, Alpha from 0 to 1 and
        // translationX from 400 to 0, all together; the transition sets the 400 ms duration.
        AnimatorSet set = new AnimatorSet();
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
    private void bindSmallBannerAd(View view,final TtNativeAd ttNativeAd) {
        if (ttNativeAd == null||view==null) return;
        LinearLayout ll = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView tvTitle = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView ivImg = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView ivGdtIcon = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView ivLogoOther = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tvDesc = view.findViewById(R.id.item_video_native_ad_small_desc);
        //广告标题
        String title = "大家都在看";
        // Headline rule: a getTitle() longer than 5 characters wins; otherwise a getDescription()
        // longer than 5 wins; otherwise getTitle() stays. An empty getTitle() takes
        // getDescription(), and the fixed default stays only when both are empty. getTitle() "Ok"
        // with getDescription() "Free trial today" gives "Free trial today".
        if (!TextUtils.isEmpty(ttNativeAd.getTitle())) {
            if (ttNativeAd.getTitle().length() > 5) {
                title = ttNativeAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(ttNativeAd.getDescription())) {
                    if (ttNativeAd.getDescription().length() > 5) {
                        title = ttNativeAd.getDescription();
                    } else {
                        title = ttNativeAd.getTitle();
                    }
                } else {
                    title = ttNativeAd.getTitle();
                }
            }
        } else if (!TextUtils.isEmpty(ttNativeAd.getDescription())) {
            title = ttNativeAd.getDescription();
        }
        //广告图
        String imageUrl = ttNativeAd.getImageUrl();
        // Only the part before the first comma is kept: "a.jpg,b.jpg" gives "a.jpg". A string
        // starting with a comma has indexOf 0 and is kept whole. A null getImageUrl() throws here, which
        // aborts the whole banner bind.
        if (imageUrl.indexOf(",") > 0) {
            String[] split = imageUrl.split(",");
            if (split.length > 0) {
                imageUrl = split[0];
            }
        }
        // An empty getTitle() shows the fixed label instead.
        tvDesc.setText(ttNativeAd.getTitle().equals("") ? "头条" : ttNativeAd.getTitle());
        // The flag drawable is set first, and a stored icon URL, if there is one, then replaces it
        // through Glide.
        ivGdtIcon.setVisibility(View.VISIBLE);
        ivGdtIcon.setImageResource(R.drawable.ico_tt_flag);
        ivLogoOther.setVisibility(View.GONE);
        // The logo URL comes from the "sp_ad_icon_gdticon" preference. An empty value keeps the
        // flag drawable set above.
        String iconUrlGdt = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrlGdt)) {
            com.bumptech.glide.Glide.with(context).load(iconUrlGdt).into(ivGdtIcon);
        }
        tvTitle.setText(title);
        // Loads the first image URL only. Placeholder and error both use the default drawable.
        com.bumptech.glide.Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(ivImg);
        // The SDK gets the card layout as both the container and the clickable view. Nothing is
        // reported while binding: exposure goes out from onAdShow, and the two click callbacks
        // send the same click report with identical arguments.
        ttNativeAd.registerViewForInteraction(ll, ll, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getImageUrl(), "");

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getImageUrl(), "");

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getImageUrl(), "");
            }
        });

    }

    private void bindTtThreeImageAd(View ttAdContainer, final TtNativeAd ttAd) {
        if (ttAd == null)
            return;
        if (ttAdContainer == null)
            return;

        LinearLayout item_video_native_ad_three_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_three_layout);
        TextView item_video_native_ad_three_title = ttAdContainer.findViewById(R.id.item_video_native_ad_three_title);
        ImageView item_video_native_ad_three_image1 = ttAdContainer.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView item_video_native_ad_three_image2 = ttAdContainer.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView item_video_native_ad_three_image3 = ttAdContainer.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView item_video_native_ad_three_gdt_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView item_video_native_ad_three_other_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView item_video_native_ad_three_desc = ttAdContainer.findViewById(R.id.item_video_native_ad_three_desc);

        String adTitle = "";
        String adImgUrl = ttAd.getImageUrl();

        // Keeps the headline to one line that ends in an ellipsis.
        item_video_native_ad_three_title.setSingleLine();
        item_video_native_ad_three_title.setEllipsize(TextUtils.TruncateAt.END);

        // Title rule: getTitle() wins if it has more than five characters. Otherwise getDescription() is used if it
        // is longer than five, else getTitle() stays. With getTitle()="Sale" (4 chars) and getDescription()="Spring sale
        // now" (15), the title is getDescription(). With getDescription() empty, it stays "Sale". If both are empty, a
        // fixed fallback text is shown.
        if (!TextUtils.isEmpty(ttAd.getTitle())) {
            adTitle = ttAd.getTitle().length() > 5 ? ttAd.getTitle() : (!TextUtils.isEmpty(ttAd.getDescription()) ? (ttAd.getDescription().length() > 5 ? ttAd.getDescription() : ttAd.getTitle()) : ttAd.getTitle());
        } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
            adTitle = ttAd.getDescription();
        } else {
            adTitle = "大家都在看";
        }

        // Uses the getTitle() text, or the fixed platform label when it is an empty string.
        item_video_native_ad_three_desc.setText(ttAd.getTitle().equals("") ? "头条" : ttAd.getTitle());
        // The flag view is shown and the other logo hidden. The flag drawable is set before the
        // optional URL load, so a stored URL wins.
        item_video_native_ad_three_gdt_logo.setVisibility(View.VISIBLE);
        item_video_native_ad_three_other_logo.setVisibility(View.GONE);
        item_video_native_ad_three_gdt_logo.setImageResource(R.drawable.ico_tt_flag);

        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_toutiaoicon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            Glide.with(context)
                    .load(icon_url)
                    .into(item_video_native_ad_three_gdt_logo);
        }

        item_video_native_ad_three_title.setText(adTitle);
        // Comma-separated URLs fill the slots in order: "a,b,c" fills all three, "a,b" the first
        // two and "a" only the first, while four or more parts load nothing. A string with no
        // comma, or whose only comma is at index 0, is loaded whole into all three slots. Slots
        // left out keep the layout's image, since the banner view was just inflated.
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length == 3) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image2);
                Glide.with(context).load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image3);
            } else if (imgs.length == 2) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image2);
            } else if (imgs.length == 1) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image1);
            }
        } else {
            Glide.with(context)
                    .load(adImgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(item_video_native_ad_three_image1);
            Glide.with(context)
                    .load(adImgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(item_video_native_ad_three_image2);
            Glide.with(context)
                    .load(adImgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(item_video_native_ad_three_image3);
        }

        // Both arguments are the card layout. Exposure goes out from onAdShow through
        // reportAdShow, and both click callbacks send the same click report.
        ttAd.registerViewForInteraction(item_video_native_ad_three_layout,
                item_video_native_ad_three_layout,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.getChannel(),
                                ttAd.getAppId(),
                                ttAd.getAdId(),
                                ttAd.getTitle(),
                                ttAd.getDescription(),
                                ttAd.getSource(),
                                "" + ttAd.getAdType(),
                                "头条",
                                "SDK",
                                ttAd.getImageUrl(),
                                "");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.getChannel(),
                                ttAd.getAppId(),
                                ttAd.getAdId(),
                                ttAd.getTitle(),
                                ttAd.getDescription(),
                                ttAd.getSource(),
                                "" + ttAd.getAdType(),
                                "头条",
                                "SDK",
                                ttAd.getImageUrl(),
                                "");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdShow("video_detail",
                                "tt_sdk",
                                ttAd.getChannel(),
                                ttAd.getAppId(),
                                ttAd.getAdId(),
                                ttAd.getTitle(),
                                ttAd.getDescription(),
                                ttAd.getSource(),
                                "" + ttAd.getAdType(),
                                "头条",
                                "SDK",
                                ttAd.getImageUrl(),
                                "");
                    }
                });
    }

    /**
     * Fills the big-image layout from a TTNativeAd-based ad. Its title rule falls back to getSource()
     * instead of getDescription().
     */
    private void bindTtBigImageAd(View ttAdContainer, final TtNativeAd ttAd) {
        if (ttAd == null)
            return;
        if (ttAdContainer == null)
            return;

        LinearLayout item_video_native_ad_big_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_big_layout);
        TextView item_video_native_ad_big_title = ttAdContainer.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout item_video_native_ad_big_image_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView item_video_native_ad_big_image = ttAdContainer.findViewById(R.id.item_video_native_ad_big_image);
        ImageView item_video_native_ad_big_gdt_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView item_video_native_ad_big_other_logo = ttAdContainer.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout item_video_native_ad_big_bottom_layout = ttAdContainer.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView item_video_native_ad_big_desc = ttAdContainer.findViewById(R.id.item_video_native_ad_big_desc);


        String adSource = "" + ttAd.getDescription();
        String adTitle = "";
        String adImgUrl = ttAd.getImageUrl();
        if (!TextUtils.isEmpty(ttAd.getTitle())) {
            // Same rule as the three-image title, but with getSource() as the alternative. For example,
            // getTitle()="Deal" and getSource()="Limited offer" give "Limited offer".
            adTitle = ttAd.getTitle().length() > 5 ? ttAd.getTitle() : (!TextUtils.isEmpty(ttAd.getSource()) ? (ttAd.getSource().length() > 5 ? ttAd.getSource() : ttAd.getTitle()) : ttAd.getTitle());
        } else if (!TextUtils.isEmpty(ttAd.getSource())) {
            adTitle = ttAd.getSource();
        } else {
            adTitle = "大家都在看";
        }

        // The big image uses the first comma-separated URL only, so "a,b" loads "a".
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length > 0)
                adImgUrl = imgs[0];
        }

        // The bottom line shows getTitle(), or the fixed label when it is empty, whichever text
        // won the headline.
        item_video_native_ad_big_desc.setText(ttAd.getTitle().equals("") ? "头条" : ttAd.getTitle());
        item_video_native_ad_big_gdt_logo.setVisibility(View.VISIBLE);
        item_video_native_ad_big_gdt_logo.setImageResource(R.drawable.ico_tt_flag);
        item_video_native_ad_big_other_logo.setVisibility(View.GONE);

        // Reads the "sp_ad_icon_toutiaoicon" preference. With a stored URL, Glide replaces the
        // flag drawable set above.
        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_toutiaoicon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            Glide.with(context)
                    .load(icon_url)
                    .into(item_video_native_ad_big_gdt_logo);
        }

        item_video_native_ad_big_title.setText(adTitle);
        Glide.with(context).load(adImgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(item_video_native_ad_big_image);

        // Nothing is reported while binding. The SDK callbacks send exposure and clicks, tagged
        // "tt_sdk" and "SDK".
        ttAd.registerViewForInteraction(item_video_native_ad_big_layout,
                item_video_native_ad_big_layout,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.getChannel(),
                                ttAd.getAppId(),
                                ttAd.getAdId(),
                                ttAd.getTitle(),
                                ttAd.getDescription(),
                                ttAd.getSource(),
                                "" + ttAd.getAdType(),
                                "头条",
                                "SDK",
                                ttAd.getImageUrl(),
                                "");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_sdk",
                                ttAd.getChannel(),
                                ttAd.getAppId(),
                                ttAd.getAdId(),
                                ttAd.getTitle(),
                                ttAd.getDescription(),
                                ttAd.getSource(),
                                "" + ttAd.getAdType(),
                                "头条",
                                "SDK",
                                ttAd.getImageUrl(),
                                "");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdShow("video_detail",
                                "tt_sdk",
                                ttAd.getChannel(),
                                ttAd.getAppId(),
                                ttAd.getAdId(),
                                ttAd.getTitle(),
                                ttAd.getDescription(),
                                ttAd.getSource(),
                                "" + ttAd.getAdType(),
                                "头条",
                                "SDK",
                                ttAd.getImageUrl(),
                                "");
                    }
                });
    }

    /**
     * Fills the big banner layout from an ImageAd. This ad has no SDK view callbacks here, so the
     * show is signalled and reported during the bind, and clicks come back through
     * registerInteraction.
     */
    private void bindApiBigImageAd(View adContainer, final ImageAd imageAd) {
        if (imageAd == null)
            return;
        if (adContainer == null)
            return;

        LinearLayout item_video_native_ad_big_layout = adContainer.findViewById(R.id.item_video_native_ad_big_layout);
        TextView item_video_native_ad_big_title = adContainer.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout item_video_native_ad_big_image_layout = adContainer.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView item_video_native_ad_big_image = adContainer.findViewById(R.id.item_video_native_ad_big_image);
        ImageView item_video_native_ad_big_gdt_logo = adContainer.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView item_video_native_ad_big_other_logo = adContainer.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout item_video_native_ad_big_bottom_layout = adContainer.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView item_video_native_ad_big_desc = adContainer.findViewById(R.id.item_video_native_ad_big_desc);

        String adTitle = "";

        // Same title rule as the three-image ad, with getDescription() as the alternative.
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            adTitle = imageAd.getTitle().length() > 5 ? imageAd.getTitle() : (!TextUtils.isEmpty(imageAd.getDescription()) ? (imageAd.getDescription().length() > 5 ? imageAd.getDescription() : imageAd.getTitle()) : imageAd.getTitle());
        } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
            adTitle = imageAd.getDescription();
        } else {
            adTitle = "大家都在看";
        }

        String adImgUrl = imageAd.getImageUrl();
        // The big image uses only the first comma-separated URL, while the reports below still
        // pass the full getImageUrl() string.
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length > 0)
                adImgUrl = imgs[0];
        }

        // The description comes from getDescription() here, not getTitle() as in the SDK variants.
        item_video_native_ad_big_desc.setText(imageAd.getDescription().equals("") ? "头条" : imageAd.getDescription());
        // ImageAd rows hide the flag view and show the other logo, which is loaded from the
        // "sp_ad_icon_toutiaoicon" preference when a URL is stored.
        item_video_native_ad_big_gdt_logo.setVisibility(View.GONE);
        item_video_native_ad_big_other_logo.setVisibility(View.VISIBLE);

        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_toutiaoicon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            Glide.with(context)
                    .load(icon_url)
                    .into(item_video_native_ad_big_other_logo);
        }

        item_video_native_ad_big_title.setText(adTitle);
        Glide.with(context).load(adImgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(item_video_native_ad_big_image);

        // onAdShow() on the ad comes first, then the report tagged "tt_api" and "API". Both run
        // again on every bind of this view.
        imageAd.onAdShow();

        AdReportApi.reportAdShow("video_detail",
                "tt_api",
                imageAd.getChannel(),
                imageAd.getAppId(),
                imageAd.getAdId(),
                imageAd.getTitle(),
                imageAd.getDescription(),
                imageAd.getSource(),
                "" + imageAd.getAdType(),
                "头条",
                "API",
                imageAd.getImageUrl(),
                "");

        // Click reporting is attached through registerInteraction(...) with the card layout, and it reports under
        // the same "tt_api" and "API" labels as the show.
        imageAd.registerInteraction(imageAd,
                item_video_native_ad_big_layout,
                new ImageAd.ClickListener() {
                    @Override
                    public void onAdClick(ImageAd ad) {
                        AdReportApi.reportAdClick("video_detail",
                                "tt_api",
                                imageAd.getChannel(),
                                imageAd.getAppId(),
                                imageAd.getAdId(),
                                imageAd.getTitle(),
                                imageAd.getDescription(),
                                imageAd.getSource(),
                                "" + imageAd.getAdType(),
                                "头条",
                                "API",
                                imageAd.getImageUrl(),
                                "");
                    }
                });
    }

    /**
     * Fills the three-image layout from an GdtVideoAd ad. The layout is final because the click listener
     * passes it to bindClickView(...).
     */
    private void bindGdtThreeImageAd(View gdtAdContainer, final GdtVideoAd gdtAd) {
        if (gdtAd == null)
            return;
        if (gdtAdContainer == null)
            return;

        final LinearLayout item_video_native_ad_three_layout = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_layout);
        TextView item_video_native_ad_three_title = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_title);
        item_video_native_ad_three_title.setSingleLine();
        item_video_native_ad_three_title.setEllipsize(TextUtils.TruncateAt.END);
        ImageView item_video_native_ad_three_image1 = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView item_video_native_ad_three_image2 = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView item_video_native_ad_three_image3 = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView item_video_native_ad_three_gdt_logo = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView item_video_native_ad_three_other_logo = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView item_video_native_ad_three_desc = gdtAdContainer.findViewById(R.id.item_video_native_ad_three_desc);

        String adTitle = "";

        if (!TextUtils.isEmpty(gdtAd.getTitle())) {
            // Same title rule as the big TT ad, with getSource() as the alternative.
            adTitle = gdtAd.getTitle().length() > 5 ? gdtAd.getTitle() : (!TextUtils.isEmpty(gdtAd.getSource()) ? (gdtAd.getSource().length() > 5 ? gdtAd.getSource() : gdtAd.getTitle()) : gdtAd.getTitle());
        } else if (!TextUtils.isEmpty(gdtAd.getSource())) {
            adTitle = gdtAd.getSource();
        } else {
            adTitle = "大家都在看";
        }

        String adImgUrl = gdtAd.getImageUrl();
        // The description is getDescription(), or this source's fixed label when getDescription() is an empty string.
        item_video_native_ad_three_desc.setText(gdtAd.getDescription().equals("") ? "广点通" : "" + gdtAd.getDescription());
        // The flag view is made visible but gets no drawable here. It shows the layout's image
        // unless a "sp_ad_icon_gdticon" URL is stored.
        item_video_native_ad_three_gdt_logo.setVisibility(View.VISIBLE);
        item_video_native_ad_three_other_logo.setVisibility(View.GONE);

        String icon_url = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon_gdticon",
                "");
        if (!TextUtils.isEmpty(icon_url)) {
            Glide.with(context)
                    .load(icon_url)
                    .into(item_video_native_ad_three_gdt_logo);
        }

        item_video_native_ad_three_title.setText(adTitle);
        // Same slot rules as the TtNativeAd three-image banner: one to three comma parts fill the
        // slots in order, more parts load nothing, and a string with no comma after its first
        // character is loaded whole into all three.
        if (adImgUrl.indexOf(",") > 0) {
            String[] imgs = adImgUrl.split(",");
            if (imgs.length == 3) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image2);
                Glide.with(context).load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image3);
            } else if (imgs.length == 2) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image2);
            } else if (imgs.length == 1) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(item_video_native_ad_three_image1);
            }
        } else {
            Glide.with(context)
                    .load(adImgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(item_video_native_ad_three_image1);
            Glide.with(context)
                    .load(adImgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(item_video_native_ad_three_image2);
            Glide.with(context)
                    .load(adImgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(item_video_native_ad_three_image3);
        }

        // bindExposureView(...) receives the layout before the show report, so the report follows the ad being
        // tied to this view.
        gdtAd.bindExposureView(item_video_native_ad_three_layout);

        // The show is reported once per bind, tagged "gdt_sdk" and "SDK". The click is reported
        // from the listener below.
        AdReportApi.reportAdShow("video_detail",
                "gdt_sdk",
                gdtAd.getChannel(),
                gdtAd.getAppId(),
                gdtAd.getAdId(),
                gdtAd.getTitle(),
                gdtAd.getDescription(),
                gdtAd.getSource(),
                "" + gdtAd.getAdType(),
                "广点通",
                "SDK",
                gdtAd.getImageUrl(),
                "");

        item_video_native_ad_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail",
                        "gdt_sdk",
                        gdtAd.getChannel(),
                        gdtAd.getAppId(),
                        gdtAd.getAdId(),
                        gdtAd.getTitle(),
                        gdtAd.getDescription(),
                        gdtAd.getSource(),
                        "" + gdtAd.getAdType(),
                        "广点通",
                        "SDK",
                        gdtAd.getImageUrl(),
                        "");
                // The click is reported first and then passed to bindClickView(...) with the same layout that
                // was given to bindExposureView(...).
                gdtAd.bindClickView(item_video_native_ad_three_layout);
            }
        });
    }

    /**
     * Fills the three-image layout from an ImageAd ad; a null ad or view leaves the row untouched.
     * Images load only when the URL field holds a comma after its first character: 1 to 3 parts
     * fill the slots in order, any other count loads nothing.
     */
    private void bindTtThreeImageAd(View itemView, final ImageAd imageAd) {

        if (imageAd == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        // 广告图片1
        ImageView ivAdImg1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        // 广告图片2
        ImageView ivAdImg2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        // 广告图片3
        ImageView ivAdImg3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // 设置广告标题
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Title rule: getTitle() wins if longer than 5 chars, else getDescription() if longer than 5, else getTitle(). If getTitle() is
        // empty, getDescription() is used, then the fixed fallback. E.g. getTitle() "abc", getDescription() "abcdefg" gives "abcdefg";
        // getTitle() "abc", getDescription() "ab" gives "abc".
        String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd
                .getTitle() : (!TextUtils.isEmpty(imageAd.getDescription()) ? (imageAd.getDescription().length() > 5 ? imageAd
                .getDescription() : imageAd.getTitle()) : imageAd.getTitle()))
                : (!TextUtils.isEmpty(imageAd.getDescription()) ? imageAd.getDescription() : "大家都在看");
        // 设置广告图片
        String imageUrl = imageAd.getImageUrl();
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(imageAd.getDescription().equals("") ? "头条" : imageAd.getDescription());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.GONE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.VISIBLE);
        // Both logos are set explicitly because the ImageAd and NativeAdItem three-image binders share these
        // view ids, so a recycled row must not keep the other source's logo. With no stored icon
        // URL the logo view keeps whatever drawable it already had.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivOtherLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        if (imageAd.getImageUrl().indexOf(",") > 0) {
            String[] imageUrls = imageAd.getImageUrl().split(",");
            if (imageUrls.length == 3) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg2);
                // 显示广告图片
                Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg3);
            } else if (imageUrls.length == 2) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg2);
            } else if (imageUrls.length == 1) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg1);
            }
        }

        // Show handling happens while binding: first onAdShow() on the ad, then the exposure
        // report tagged "tt_api".
        imageAd.onAdShow();
        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.getChannel(),
                imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(),
                imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        // 设置广告点击事件监听器
        imageAd.registerInteraction(imageAd, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(),
                        imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(),
                        imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");

            }
        });
    }

    /**
     * Small-image binder for ImageAd ads; its view ids are shared with both NativeAdItem/GdtVideoAd small binders, so
     * every visible state is set on each bind.
     */
    private void bindTtSmallImageAd(View itemView, final ImageAd imageAd) {
        if (imageAd == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_small_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_title);
        // 广告图片
        ImageView ivAdImg = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_image);
        // 广点通图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // 设置广告标题
        String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd
                .getTitle() : (!TextUtils.isEmpty(imageAd.getDescription()) ? (imageAd.getDescription().length() > 5 ? imageAd
                .getDescription() : imageAd.getTitle()) : imageAd.getTitle()))
                : (!TextUtils.isEmpty(imageAd.getDescription()) ? imageAd.getDescription() : "大家都在看");
        // 设置广告图片
        String imageUrl = imageAd.getImageUrl();
        // The small layout has one image slot, so only the first comma-separated URL is kept:
        // "a.png,b.png" loads "a.png".
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(imageAd.getDescription().equals("") ? "头条" : imageAd.getDescription());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.GONE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.VISIBLE);
        // The stored logo URL for ImageAd rows. An empty value leaves the other logo view with the
        // drawable it has.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivOtherLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // 显示广告图片
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).
                error(R.drawable.ico_image_load_default).into(ivAdImg);

        // Show callback first, then exposure report, then click registration, same order as the
        // three-image ImageAd binder.
        imageAd.onAdShow();

        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.getChannel(),
                imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(),
                imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        // 设置广告点击事件监听器
        imageAd.registerInteraction(imageAd, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(),
                        imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(),
                        imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }

    /**
     * Small-image binder for NativeAdItem items. The source label falls back to "广点通" when getDescription() is empty.
     */
    private void bindGdtApiSmallImageAd(View itemView, final NativeAdItem nativeAdItem) {
        if (nativeAdItem == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_small_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_title);
        // 广告图片
        ImageView ivAdImg = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_image);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // 设置广告标题
        String title = !TextUtils.isEmpty(nativeAdItem.getTitle()) ? (nativeAdItem.getTitle().length() > 5 ? nativeAdItem
                .getTitle() : (!TextUtils.isEmpty(nativeAdItem.getDescription()) ? (nativeAdItem.getDescription().length() > 5 ? nativeAdItem
                .getDescription() : nativeAdItem.getTitle()) : nativeAdItem.getTitle()))
                : (!TextUtils.isEmpty(nativeAdItem.getDescription()) ? nativeAdItem.getDescription() : "大家都在看");
        // 设置广告图片
        String imageUrl = nativeAdItem.getImageUrl();
        // Only the first comma-separated URL is shown; the click report below still carries the
        // full getImageUrl() string.
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(nativeAdItem.getDescription().equals("") ? "广点通" : "" + nativeAdItem.getDescription());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.VISIBLE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.GONE);
        // The flag view uses the "sp_ad_icon_gdticon" preference. With none stored it keeps the
        // layout's image.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivGdtLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // 显示广告图片
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).
                error(R.drawable.ico_image_load_default).into(ivAdImg);

        // reportShow(nativeAdItem) is called once per bind, before the click listener is attached.
        nativeAdItem.reportShow(nativeAdItem);
        // The report is sent before reportClick(...), so the click is logged before the item's own click
        // handling runs.
        layout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.getChannel(),
                        nativeAdItem.getAppId(), nativeAdItem.getAdId(), nativeAdItem.getTitle(),
                        nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
                nativeAdItem.reportClick(nativeAdItem, layout);
            }
        });
    }

    /**
     * Same as the other small binders except that the title falls back to getSource(), not getDescription(), when getTitle() is
     * empty or 5 chars or shorter; the source label still comes from getDescription().
     */
    private void bindGdtSdkSmallImageAd(View itemView, final GdtVideoAd gdtVideoAd) {
        if (gdtVideoAd == null || itemView == null) {
            return;
        }

        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_small_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_title);
        // 广告图片
        ImageView ivAdImg = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_image);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // 设置广告标题
        String title = !TextUtils.isEmpty(gdtVideoAd.getTitle()) ? (gdtVideoAd.getTitle().length() > 5 ? gdtVideoAd
                .getTitle() : (!TextUtils.isEmpty(gdtVideoAd.getSource()) ? (gdtVideoAd.getSource().length() > 5 ? gdtVideoAd
                .getSource() : gdtVideoAd.getTitle()) : gdtVideoAd.getTitle()))
                : (!TextUtils.isEmpty(gdtVideoAd.getSource()) ? gdtVideoAd.getSource() : "大家都在看");
        // 设置广告图片
        String imageUrl = gdtVideoAd.getImageUrl();
        // Only the first comma-separated URL is kept for the single image slot.
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length > 0) {
                imageUrl = imageUrls[0];
            }
        }

        // 设置广告来源
        tvAdSource.setText(gdtVideoAd.getDescription().equals("") ? "广点通" : "" + gdtVideoAd.getDescription());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.VISIBLE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivGdtLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);
        // 显示广告图片
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).
                error(R.drawable.ico_image_load_default).into(ivAdImg);

        // bindExposureView(layout) is given the click area before the exposure report; the click handler later
        // passes the same layout to bindClickView().
        gdtVideoAd.bindExposureView(layout);
        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtVideoAd.getChannel(),
                gdtVideoAd.getAppId(), gdtVideoAd.getAdId(), gdtVideoAd.getTitle(),
                gdtVideoAd.getDescription(), gdtVideoAd.getSource(), gdtVideoAd.getAdType() + "", "广点通", "SDK", gdtVideoAd.getImageUrl(), "");
        // 设置广告点击事件监听器
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtVideoAd.getChannel(),
                        gdtVideoAd.getAppId(), gdtVideoAd.getAdId(), gdtVideoAd.getTitle(),
                        gdtVideoAd.getDescription(), gdtVideoAd.getSource(), gdtVideoAd.getAdType() + "", "广点通", "SDK", gdtVideoAd.getImageUrl(), "");
                // Report first, then bindClickView(layout), the same order as the other click handlers.
                gdtVideoAd.bindClickView(layout);
            }
        });
    }

    /**
     * Three-image binder for NativeAdItem items. Unlike the ImageAd three-image binder, a URL field with no
     * comma is loaded into all three slots.
     */
    private void bindGdtApiThreeImageAd(View itemView, final NativeAdItem nativeAdItem) {
        if (nativeAdItem == null || itemView == null) {
            return;
        }
        // 广告点击区域
        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        // 广告标题
        TextView tvTitle = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        // 广告图片1
        ImageView ivAdImg1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        // 广告图片2
        ImageView ivAdImg2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        // 广告图片3
        ImageView ivAdImg3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        // 广点通广告图标
        ImageView ivGdtLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        // 其他广告图标
        ImageView ivOtherLogo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        // 广告来源
        TextView tvAdSource = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // 设置广告标题
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        String adID = "" + nativeAdItem.getDescription();
        // Same title rule as the ImageAd binders: getTitle() if longer than 5, else getDescription() if longer than 5, else
        // getTitle(), with getDescription() and then the fixed text when getTitle() is empty.
        String title = !TextUtils.isEmpty(nativeAdItem.getTitle()) ? (nativeAdItem.getTitle().length() > 5 ? nativeAdItem
                .getTitle() : (!TextUtils.isEmpty(nativeAdItem.getDescription()) ? (nativeAdItem.getDescription().length() > 5 ? nativeAdItem
                .getDescription() : nativeAdItem.getTitle()) : nativeAdItem.getTitle()))
                : (!TextUtils.isEmpty(nativeAdItem.getDescription()) ? nativeAdItem.getDescription() : "大家都在看");
        // 设置广告图片
        String imageUrl = nativeAdItem.getImageUrl();

        // 设置广告来源
        tvAdSource.setText(nativeAdItem.getDescription().equals("") ? "广点通" : "" + nativeAdItem.getDescription());
        // 设置广点通广告图标
        ivGdtLogo.setVisibility(View.VISIBLE);
        // 设置其他广告图标
        ivOtherLogo.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(ivGdtLogo);
        }
        // 显示广告标题
        tvTitle.setText(title);

        // Same slot rules as the other three-image banners: one to three parts fill the slots in
        // order, more load nothing, and a string with no comma after its first character fills all
        // three.
        if (imageUrl.indexOf(",") > 0) {
            String[] imageUrls = imageUrl.split(",");
            if (imageUrls.length == 3) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg2);
                // 显示广告图片
                Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg3);
            } else if (imageUrls.length == 2) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg1);
                // 显示广告图片
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg2);
            } else if (imageUrls.length == 1) {
                // 显示广告图片
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).
                        error(R.drawable.ico_image_load_default).into(ivAdImg1);
            }
        } else {
            // 显示广告图片
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).
                    error(R.drawable.ico_image_load_default).into(ivAdImg1);

            // 显示广告图片
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).
                    error(R.drawable.ico_image_load_default).into(ivAdImg2);

            // 显示广告图片
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).
                    error(R.drawable.ico_image_load_default).into(ivAdImg3);
        }

        // reportShow(nativeAdItem) runs before the exposure report, matching the order in the small NativeAdItem
        // binder.
        nativeAdItem.reportShow(nativeAdItem);
        // 广告展现事件上报
        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAdItem.getChannel(),
                nativeAdItem.getAppId(), nativeAdItem.getAdId(), nativeAdItem.getTitle(),
                nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
        // 设置广告点击事件监听器
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 广告点击事件上报
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.getChannel(),
                        nativeAdItem.getAppId(), nativeAdItem.getAdId(), nativeAdItem.getTitle(),
                        nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
                // reportClick(...) receives the layout that holds the click, after the click has been
                // reported.
                nativeAdItem.reportClick(nativeAdItem, layout);
            }
        });
    }

    /**
     * 优量汇大图广告
     */
    private void bindGdtBigAd(View itemview, final GdtVideoAd gdtVideoAd) {
        if (gdtVideoAd == null || itemview == null) {
            return;
        }
        final LinearLayout bigLayout = itemview.findViewById(R.id.item_video_native_ad_big_layout);//最外层父容器
        TextView tv_title = itemview.findViewById(R.id.item_video_native_ad_big_title);//标题
        FrameLayout imageLayout = itemview.findViewById(R.id.item_video_native_ad_big_image_layout);//大图父容器
        ImageView img = itemview.findViewById(R.id.item_video_native_ad_big_image);//大图
        ImageView gdtIcon = itemview.findViewById(R.id.item_video_native_ad_big_gdt_logo);//优量汇icon
        ImageView otherIcon = itemview.findViewById(R.id.item_video_native_ad_big_other_logo);//其他sdkicon
        LinearLayout bottomLayout = itemview.findViewById(R.id.item_video_native_ad_big_bottom_layout);//底部布局
        TextView tv_desc = itemview.findViewById(R.id.item_video_native_ad_big_desc);//底部desc

        // The starting value is replaced in every branch below. The headline prefers a getTitle()
        // longer than 5 characters, then a getDescription() longer than 5, else getTitle(); an
        // empty getTitle() falls to getDescription(), then to the fixed text.
        String title = gdtVideoAd.getDescription() + "";
        if (!TextUtils.isEmpty(gdtVideoAd.getTitle())) {
            title = gdtVideoAd.getTitle().length() > 5 ? gdtVideoAd.getTitle() : (TextUtils.isEmpty(gdtVideoAd.getDescription()) ? gdtVideoAd.getTitle() : (gdtVideoAd.getDescription().length() > 5 ? gdtVideoAd.getDescription() : gdtVideoAd.getTitle()));
        } else {
            if (!TextUtils.isEmpty(gdtVideoAd.getDescription())) {
                title = gdtVideoAd.getDescription();
            } else {
                title = "大家都在看";
            }
        }
        String img_url = gdtVideoAd.getImageUrl();
        // Only the first comma-separated URL is loaded into the big image.
        if (img_url.indexOf(",") > 0) {
            String[] strs = img_url.split(",");
            if (strs.length > 0) {
                img_url = strs[0];
            }
        }

        // equals() is called on getDescription()'s result, so it has to be non-null here. An empty value falls
        // back to the fixed label.
        String appName = !gdtVideoAd.getDescription().equals("") ? "" + gdtVideoAd.getDescription() : "广点通";
        tv_desc.setText(appName);//广点通、公司名称
        gdtIcon.setVisibility(View.VISIBLE);
        otherIcon.setVisibility(View.GONE);

        String gdtIcon_url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");//获取icon图标
        if (!TextUtils.isEmpty(gdtIcon_url)) {
            com.bumptech.glide.Glide.with(context).load(gdtIcon_url).into(gdtIcon);
        }
        tv_title.setText(title);
        com.bumptech.glide.Glide.with(context).load(img_url).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img);
        // The layout goes to bindExposureView() before the show report. The same layout is later passed to bindClickView() on
        // click.
        gdtVideoAd.bindExposureView(bigLayout);

        // Show and click are both reported with the page tag "video_detail_mini" in this binder,
        // while the other banner binders use "video_detail".
        AdReportApi.reportAdShow("video_detail_mini", "gdt_sdk",gdtVideoAd.getChannel(),gdtVideoAd.getAppId(),gdtVideoAd.getAdId(),gdtVideoAd.getTitle(),
                gdtVideoAd.getDescription(),gdtVideoAd.getSource(),gdtVideoAd.getAdType() + "","广点通","SDK",gdtVideoAd.getImageUrl(),"");

        // No click limit applies before the report.
        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportAdClick("video_detail_mini", "gdt_sdk",gdtVideoAd.getChannel(),gdtVideoAd.getAppId(),gdtVideoAd.getAdId(),gdtVideoAd.getTitle(),
                        gdtVideoAd.getDescription(),gdtVideoAd.getSource(),gdtVideoAd.getAdType() + "","广点通","SDK",gdtVideoAd.getImageUrl(),"");

                gdtVideoAd.bindClickView(bigLayout);
            }
        });
    }

    /**
     * 中关渲染广告
     */
    private void bindNativeExpressAd(View itemview, final AnalyticsNativeAd analyticsAd) {
        // Builds the small article-style card for an AnalyticsNativeAd and lets the ad's native
        // data wrap it: bindView returns the view that ends up in express_ad_container, and
        // exposure and clicks arrive as NativeAdListener callbacks.
        if (analyticsAd == null || itemview == null) {
            return;
        }
        FrameLayout smallAdContainer = (FrameLayout) itemview.findViewById(R.id.express_ad_container);
        View smallAdLayout = null;
        // Reuses the container's first child when there is one and otherwise inflates a new card.
        // In the banner the container was just inflated, so a new card is made.
        if (smallAdContainer.getChildCount() > 0) {
            smallAdLayout = smallAdContainer.getChildAt(0);
        } else {
            smallAdLayout = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
        }
        LinearLayout parent = smallAdLayout.findViewById(R.id.item_artical_ad_small_parent);
        TextView tv_title = smallAdLayout.findViewById(R.id.item_artical_ad_small_title_tv);//标题
        TextView tv_source = smallAdLayout.findViewById(R.id.item_artical_ad_small_source);//来源
        TextView tv_name = smallAdLayout.findViewById(R.id.item_artical_ad_small_type);//广告名称
        ImageView img = smallAdLayout.findViewById(R.id.item_artical_ad_small_image);//图片
        ImageView icon_gdt = smallAdLayout.findViewById(R.id.item__ad_gdt_flag);//icon_gdt
        TextView tv_adname = smallAdLayout.findViewById(R.id.item_artical_ad_name);//广告公司名称
        ImageView ic_close = smallAdLayout.findViewById(R.id.item_artical_right_unlike);//关闭图标
        ImageView icon_ad = smallAdLayout.findViewById(R.id.item_artical_ad_small_flag);//广告flag
        TextView tv_hot = smallAdLayout.findViewById(R.id.tv_hot);//热点
        TextView tv_readcount = smallAdLayout.findViewById(R.id.tv_readCount);//阅读量
        TextView tv_time = smallAdLayout.findViewById(R.id.tv_time);//时间
        String title = "";
        // Headline rule: a getTitle() longer than 5 characters, else a getDescription() longer
        // than 5, else getTitle(). When getTitle() is empty, getDescription() is used, then the
        // fixed text.
        if (!TextUtils.isEmpty(analyticsAd.getTitle())) {
            title = analyticsAd.getTitle().length() > 5 ? analyticsAd.getTitle() : (TextUtils.isEmpty(analyticsAd.getDescription()) ? analyticsAd.getTitle() : (analyticsAd.getDescription().length() > 5 ? analyticsAd.getDescription() : analyticsAd.getTitle()));
        } else {
            if (!TextUtils.isEmpty(analyticsAd.getDescription())) {
                title = analyticsAd.getDescription();
            } else {
                title = "大家都在看";
            }
        }
        String img_url = analyticsAd.getImageUrl();

        tv_title.setText(title + "");
        // The source line is hidden when getSource() is null or empty and shown with the text
        // otherwise.
        if (analyticsAd.getSource() == null || analyticsAd.getSource().equals("")) {
            tv_source.setVisibility(View.GONE);
        } else {
            tv_source.setVisibility(View.VISIBLE);
            tv_source.setText(analyticsAd.getSource() + "");//来源
        }
        // The ad name line falls back to a fixed label when getDescription() is empty.
        if (TextUtils.isEmpty(analyticsAd.getDescription())) {
            tv_adname.setText("中关");
        } else {
            tv_adname.setText(analyticsAd.getDescription() + "");//广告公司名称
        }
        // Loaded through the application singleton as a bitmap, with a placeholder and no error
        // drawable.
        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(img_url).asBitmap().placeholder(R.drawable.ico_image_load_default).into(img);//广告图
        // The flag view is hidden and the generic ad mark is shown.
        icon_gdt.setVisibility(View.GONE);//广点通
        icon_ad.setVisibility(View.VISIBLE);//广告标记

        // The hot label is shown only when getIs_hot() is exactly 1.
        if (analyticsAd.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);//热点
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        //绑定点击事件
        List<View> clickViews = new ArrayList<View>();
        // Only the card's parent layout is registered as clickable.
        clickViews.add(parent);
        // Both reports come from the SDK callbacks, tagged "zg_sdk" and "SDK"; errors are ignored.
        // The returned view, not the card itself, is what goes into the container.
        View adView = analyticsAd.getNativeAdData().bindView(parent, null, params, clickViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                AdReportApi.reportAdShow("video_detail", "zg_sdk",analyticsAd.getChannel(),analyticsAd.getAppId(),analyticsAd.getAdId(),
                        analyticsAd.getTitle(), analyticsAd.getDescription(),analyticsAd.getSource(),analyticsAd.getAdType() + "","中关","SDK",analyticsAd.getImageUrl(),"");

            }

            @Override
            public void onADClicked() {

                AdReportApi.reportAdClick("video_detail", "zg_sdk",analyticsAd.getChannel(),analyticsAd.getAppId(),analyticsAd.getAdId(),
                        analyticsAd.getTitle(), analyticsAd.getDescription(),analyticsAd.getSource(),analyticsAd.getAdType() + "","中关","SDK",analyticsAd.getImageUrl(),"");
            }

            @Override
            public void onAdError(AdError error) {
            }
        });

        // A view can have only one parent, so the wrapped view is detached from wherever it was
        // before it is added.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // The container is emptied so it holds exactly the wrapped view.
        if (smallAdContainer.getChildCount() > 0) {
            smallAdContainer.removeAllViews();
        }
        smallAdContainer.addView(adView);
    }


    /**
     * 百度小图广告
     */
    private void bindBaiduSmallAd(View itemview, final BrandAdItem brandAd) {
        // Fills the small banner layout from a BrandAdItem. Its headline falls back to
        // getSource(), its image list splits on ";", and clicks pass through the BD_MB or BD_ZXR
        // counter before they reach the ad.
        if (brandAd == null || itemview == null) {
            return;
        }
        final LinearLayout smallLayout = itemview.findViewById(R.id.item_video_native_ad_small_layout);//最外层父容器
        TextView tv_title = itemview.findViewById(R.id.item_video_native_ad_small_title);//标题
        ImageView img = itemview.findViewById(R.id.item_video_native_ad_small_image);//图片
        ImageView gdtIcon = itemview.findViewById(R.id.item_video_native_ad_small_gdt_logo);//优量汇icon
        ImageView otherIcon = itemview.findViewById(R.id.item_video_native_ad_small_other_logo);//其他sdkicon
        TextView tv_desc = itemview.findViewById(R.id.item_video_native_ad_small_desc);//底部desc

        String title = "";
        // getTitle() "Tea" with getSource() "Green tea shop" gives "Green tea shop". With
        // getSource() "Tea" the headline stays "Tea".
        if (!TextUtils.isEmpty(brandAd.getTitle())) {
            title = brandAd.getTitle().length() > 5 ? brandAd.getTitle() : (TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getTitle() : (brandAd.getSource().length() > 5 ? brandAd.getSource() : brandAd.getTitle()));
        } else {
            if (!TextUtils.isEmpty(brandAd.getSource())) {
                title = brandAd.getSource();
            } else {
                title = "大家都在看";
            }
        }


        String img_url = brandAd.getImageUrl();
        // Semicolons separate the URLs here, unlike the comma-separated ImageAd and TtNativeAd
        // fields: "a;b" loads "a".
        if (img_url.indexOf(";") > 0) {
            String[] strs = img_url.split(";");
            if (strs.length > 0) {
                img_url = strs[0];
            }
        }
        Logger.e("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + img_url);
        //设置广告公司名称
        String adName = "百度";
        // Order for the name line: a non-empty getBrandName(), else the stored "sp_user_city"
        // value passed through CommonUtils.formatCity, else the fixed default.
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            adName = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                adName = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        // The flag view gets the icon_bd_logo drawable, then the "sp_ad_icon_baiduicon" URL when
        // one is stored.
        otherIcon.setVisibility((View.GONE));
        gdtIcon.setVisibility((View.VISIBLE));
        gdtIcon.setImageResource(R.drawable.icon_bd_logo);

        String gdtIcon_url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");//获取icon图标
        if (!TextUtils.isEmpty(gdtIcon_url)) {
            com.bumptech.glide.Glide.with(context).load(gdtIcon_url).into(gdtIcon);
        }
        tv_desc.setText(adName);//广告公司名称
        tv_title.setText(title + "");
        com.bumptech.glide.Glide.with(context).load(img_url).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img);
        // recordImpression() gets the card layout before the show report. The report's last
        // argument is getBrandName().
        brandAd.recordImpression(smallLayout);

        AdReportApi.reportAdShow("video_detail", "bd_sdk",brandAd.getChannel(),brandAd.getAppId(),brandAd.getAdId(),brandAd.getTitle(),
                brandAd.getDescription(),brandAd.getSource(),brandAd.getAdType() + "","百度","SDK",brandAd.getImageUrl(),brandAd.getBrandName());

        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adShowCount = 0;
                // getStyle() == 1 chooses which of two counters is raised. The counter goes up before
                // the limit check, so a blocked click is counted too. With a maximum of 3, the
                // fourth click makes the count 4 > 3, which shows the notice instead of reporting
                // and calling handleClick(view). Every later click is blocked the same way.
                if (brandAd.getStyle() == 1) {
                    adShowCount = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(adShowCount);
                } else {
                    adShowCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(adShowCount);
                }

                if(adShowCount>CommonUtils.getMaxClickAdNum()){
                    // Any exception while building or showing the dialog is printed, so the click
                    // handler itself does not throw.
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("提示");
                        dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    AdReportApi.reportAdClick("video_detail", "bd_sdk",brandAd.getChannel(),brandAd.getAppId(),brandAd.getAdId(),brandAd.getTitle(),
                            brandAd.getDescription(),brandAd.getSource(),brandAd.getAdType() + "","百度","SDK",brandAd.getImageUrl(),brandAd.getBrandName());

                    brandAd.handleClick(view);
                }
            }
        });
    }

    /**
     * 今日头条 渲染广告
     */
    private void bindTouTiaoExpressAd(View view, final ExpressAdWrapper expressWrapper) {
        // Puts an ExpressAdWrapper's rendered view into a banner slot, with a mask that takes the
        // taps once the TT_MB counter is above the limit. The body runs inside one try/catch, so a
        // failure leaves the slot as far as it got.
        if(expressWrapper==null||view==null){
            return;
        }
        try{
            // A null express view leaves the slot empty and sets no mask.
            View expressAdView = expressWrapper.getExpressAd().getExpressAdView();

            if(expressAdView!=null){
                FrameLayout smallAdContainer = view.findViewById(R.id.express_ad_container);
                final View maskView=view.findViewById(R.id.ad_mask_view);
                // The mask shows only when the stored count is strictly above the limit. With a
                // limit of 3, a count of 3 keeps it hidden and 4 shows it.
                if(MyApplication.getAdClickCountTT_MB()>CommonUtils.getMaxClickAdNum()){
                    maskView.setVisibility(View.VISIBLE);
                }else {
                    maskView.setVisibility(View.GONE);
                }

                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // This tap raises the same counter the mask above is shown from.
                            int adClickCount=MyApplication.getAdClickCountTT_MB()+1;
                            MyApplication.setAdClickCountTT_MB(adClickCount);

                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

                // When the same view is already the first child, the method returns here: no new
                // render and no new listener, though the mask state above has already been
                // refreshed.
                if (smallAdContainer.getChildCount() > 0 && smallAdContainer.getChildAt(0) == expressAdView) {
                    return;
                } else {
                    // Detach first, because a view that still has a parent cannot be added again.
                    if (expressAdView.getParent() != null) {
                        ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                    }

                    if (smallAdContainer.getChildCount() > 0) {
                        smallAdContainer.removeAllViews();
                    }

                    // The view is added, then render() is called, then the interaction listener is
                    // set.
                    smallAdContainer.addView(expressAdView);
                    expressWrapper.getExpressAd().render();
                    expressWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            try{
                                // Clicks are reported with the page tag "listview_a" and empty ad
                                // fields; only the channel is filled.
                                AdReportApi.reportAdClick("listview_a", "tt_expresss", expressWrapper.getChannel(), "", "", "", "", "",
                                        "", "头条", "模板", "", "");

                                int adClickCount=MyApplication.getAdClickCountTT_MB()+1;
                                MyApplication.setAdClickCountTT_MB(adClickCount);

                                // When this click pushes the count above the limit and the mask is
                                // still hidden, row 1 is rebound. With a limit of 3, the count
                                // going from 3 to 4 triggers it. Row 1 is the row addAdData treats
                                // as the banner, so the banner is rebuilt and the new slot shows
                                // its mask.
                                if(adClickCount>CommonUtils.getMaxClickAdNum()&&maskView.getVisibility() != View.VISIBLE){
                                    notifyItemChanged(1);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onAdDismiss() {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                        }
                    });
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 广点通渲染广告
     */
    private void bindGdtExpressAd(View view, final GdtExpressAd gdtExpressAd) {
        // Puts a GdtExpressAd's NativeExpressADView into a banner slot with a mask driven by the
        // GDT_MB counter. The mask click handler is set on every call, but the mask visibility
        // only when the view is attached anew.
        if(gdtExpressAd==null||view==null){
            return;
        }
        NativeExpressADView express=gdtExpressAd.getExpressView();
        FrameLayout smallAdContainer = view.findViewById(R.id.express_ad_container);
        final View maskView=view.findViewById(R.id.ad_mask_view);

        // A tap on the mask raises GDT_MB by one and shows the notice; the ad is not told about
        // it.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int adClickCount=MyApplication.getAdClickCountGDT_MB()+1;
                    MyApplication.setAdClickCountGDT_MB(adClickCount);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("提示");
                    dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // The same view is already in the slot: return without rendering again or touching the
        // mask visibility.
        if (smallAdContainer.getChildCount() > 0 && smallAdContainer.getChildAt(0) == express) {
            return;
        } else {
            if (express.getParent() != null) {
                ((ViewGroup) express.getParent()).removeView(express);
            }

            if (smallAdContainer.getChildCount() > 0) {
                smallAdContainer.removeAllViews();
            }

            // render() runs after the view is in the container.
            smallAdContainer.addView(express);
            express.render();
            // Strictly above the limit shows the mask. With a limit of 3, a count of 4 shows it
            // and 3 hides it.
            if(MyApplication.getAdClickCountGDT_MB()>CommonUtils.getMaxClickAdNum()){//mb优量汇
                maskView.setVisibility(View.VISIBLE);
            }else {
                maskView.setVisibility(View.GONE);
            }
        }
    }

	//百度三图Item
	private void bindBdThreeImageAd(View itemView, BrandAdItem brandAd) {

		if (brandAd == null || itemView == null) return;


		LinearLayout threeAdLayout = itemView.findViewById(R.id.item_video_native_ad_three_layout);
		TextView threeAdTitle = itemView.findViewById(R.id.item_video_native_ad_three_title);
		ImageView threeAdImageView1 = itemView.findViewById(R.id.item_video_native_ad_three_image1);
		ImageView threeAdImageView2 = itemView.findViewById(R.id.item_video_native_ad_three_image2);
		ImageView threeAdImageView3 = itemView.findViewById(R.id.item_video_native_ad_three_image3);
		ImageView threeAdLogoBDLogoImageView = itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
		ImageView threeAdLogoOtherLogoImageView = itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
		TextView threeAdLogoTextView = itemView.findViewById(R.id.item_video_native_ad_three_desc);

		//广告标题处理
		threeAdTitle.setSingleLine();
		threeAdTitle.setEllipsize(TextUtils.TruncateAt.END);

		String title;

		// Headline rule with getDesc() first and getPosId() second: a getDesc() longer than 5
		// characters wins, else a getPosId() longer than 5, else getDesc(). An empty getDesc()
		// takes getPosId(), then the fixed text. getDesc() "Sale" with getPosId() "Spring sale
		// now" gives "Spring sale now".
		if (!TextUtils.isEmpty(brandAd.getDesc())) {
			if (brandAd.getDesc().length() > 5) {
				title = brandAd.getDesc();

			} else {

				if (!TextUtils.isEmpty(brandAd.getPosId())) {

					if (brandAd.getPosId().length() > 5) {
						title = brandAd.getPosId();

					} else {
						title = brandAd.getDesc();
					}

				} else {
					title = brandAd.getDesc();
				}


			}

		} else if (!TextUtils.isEmpty(brandAd.getPosId())) {
			title = brandAd.getPosId();
		} else {
			title = "大家都在看";
		}

		//广告图；多张图片以英文分号分割 image1;image2;image3
		String imageUrl = brandAd.getExtra();


		//广告来源文字
		String logoTxt;

		// Name line: a non-empty getBrandName(), else CommonUtils.buildRandomTag on the stored
		// "sp_user_city" value, else the fixed default.
		if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
			logoTxt = brandAd.getBrandName();
		} else {

			if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
				logoTxt = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
			} else {
				logoTxt = "百度";
			}
		}

		threeAdLogoTextView.setText(logoTxt);
		// The flag view takes icon_bd_logo, which a stored "sp_ad_icon_baiduicon" URL then
		// replaces, and the other logo is hidden.
		threeAdLogoBDLogoImageView.setVisibility(View.VISIBLE);
		threeAdLogoBDLogoImageView.setImageResource(R.drawable.icon_bd_logo);
		threeAdLogoOtherLogoImageView.setVisibility(View.GONE);

		String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");

		if(!TextUtils.isEmpty(adLogoImageUrl)){
			Glide.with(context).load(adLogoImageUrl).into(threeAdLogoBDLogoImageView);
		}


		//加载标题
		threeAdTitle.setText(title);

		//加载图片
		if (imageUrl.indexOf(";") > 0) {

			// The getExtra() string is split on ";". One to three parts fill the slots in order
			// and more load nothing, while a string with no ";" after its first character is
			// loaded whole into all three slots.
			String[] images_url = imageUrl.split(";");
			if (images_url.length == 3) {

				Glide.with(context)
						.load(images_url[0])
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(threeAdImageView1);

				Glide.with(context)
						.load(images_url[1])
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(threeAdImageView2);

				Glide.with(context)
						.load(images_url[2])
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(threeAdImageView3);

			} else if (images_url.length == 2) {

				Glide.with(context)
						.load(images_url[0])
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(threeAdImageView1);

				Glide.with(context)
						.load(images_url[1])
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(threeAdImageView2);

			} else if (images_url.length == 1) {

				Glide.with(context)
						.load(images_url[0])
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(threeAdImageView1);
			}

		} else {
			Glide.with(context)
					.load(imageUrl)
					.placeholder(R.drawable.ico_image_load_default)
					.error(R.drawable.ico_image_load_default)
					.into(threeAdImageView1);

			Glide.with(context)
					.load(imageUrl)
					.placeholder(R.drawable.ico_image_load_default)
					.error(R.drawable.ico_image_load_default)
					.into(threeAdImageView2);

			Glide.with(context)
					.load(imageUrl)
					.placeholder(R.drawable.ico_image_load_default)
					.error(R.drawable.ico_image_load_default)
					.into(threeAdImageView3);
		}


		// recordImpression() gets the card layout before the show report.
		brandAd.recordImpression(threeAdLayout);


		// This binder reports through reportShow and reportClick, not reportAdShow and
		// reportAdClick, passing getTitle(), getAppId(), getImageUrl(), getDesc(), getSource(),
		// getPosId(), the type, the two labels, getExtra() and getBrandName() in that order.
		AdReportApi.reportShow("video_detail",
				"bd_sdk",
				brandAd.getTitle(),
				brandAd.getAppId(),
				brandAd.getImageUrl(),
				brandAd.getDesc(),
				brandAd.getSource(),
				brandAd.getPosId(),
				brandAd.getAdType() + "",
				"百度",
				"SDK",
				brandAd.getExtra(),
				brandAd.getBrandName());
		threeAdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View v) {
				// getStyle() picks the counter: type 1 uses the MB counter and any other value
				// uses the ZXR counter. Both counters live in MyApplication, so clicks from every
				// list add to them.
				int clickCount = 0;
				if (brandAd.getStyle() == 1) {
					clickCount = MyApplication.getAdClickCountBD_MB() + 1;
					MyApplication.setAdClickCountBD_MB(clickCount);
				} else {
					clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
					MyApplication.setAdClickCountBD_ZXR(clickCount);
				}

				// Strictly above the limit, the click is counted and the notice shown, and the ad
				// is neither reported nor handled. With a limit of 3, the fourth click of that
				// style is the first one blocked.
				if (clickCount > CommonUtils.getMaxClickAdNum()) {
					//展示警告

					android.support.v7.app.AlertDialog.Builder builder = null;
					try {
						builder = new android.support.v7.app.AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage(context.getString(R.string.ad_click_count_toast));
						builder.setPositiveButton("确定", (dialog, which) -> {
							dialog.dismiss();
						});
						builder.show();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					AdReportApi.reportClick("video_detail",
							"bd_sdk",
							brandAd.getTitle(),
							brandAd.getAppId(),
							brandAd.getImageUrl(),
							brandAd.getDesc(),
							brandAd.getSource(),
							brandAd.getPosId(),
							brandAd.getAdType() + "",
							"百度",
							"SDK",
							brandAd.getExtra(),
							brandAd.getBrandName());
					// handleClick(v) runs only after the click report.
					brandAd.handleClick(v);
				}

			}
		});

	}

	//百度大图Item
	private void bindBdBigAd(View itemView, BrandAdItem brandAd) {

		if (brandAd == null || itemView == null) return;

		LinearLayout bigAdLayout = itemView.findViewById(R.id.item_video_native_ad_big_layout);

		TextView bigAdTitle = itemView.findViewById(R.id.item_video_native_ad_big_title);

		FrameLayout bigAdImageLayout = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
		ImageView bigAdImageView = itemView.findViewById(R.id.item_video_native_ad_big_image);
		ImageView bigAdLogoBDLogoImageView = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
		ImageView bigAdLogoOtherLogoImageView = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
		LinearLayout bigAdBottomLayout = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
		TextView bigAdLogoTextView = itemView.findViewById(R.id.item_video_native_ad_big_desc);

		// The "" + turns a null getSource() into the text "null" instead of throwing. The value is
		// used only in the text-only branch below.
		String source = brandAd.getSource() + "";

		String title;

		// Headline rule: a getDesc() longer than 5 characters, else a getSource() longer than 5,
		// else getDesc(). An empty getDesc() takes getSource(), then the fixed text.
		if (!TextUtils.isEmpty(brandAd.getDesc())) {
			if (brandAd.getDesc().length() > 5) {
				title = brandAd.getDesc();

			} else {

				if (!TextUtils.isEmpty(brandAd.getSource())) {

					if (brandAd.getSource().length() > 5) {
						title = brandAd.getSource();

					} else {
						title = brandAd.getDesc();
					}

				} else {
					title = brandAd.getDesc();
				}


			}

		} else if (!TextUtils.isEmpty(brandAd.getSource())) {
			title = brandAd.getSource();
		} else {
			title = "大家都在看";
		}


		//广告图；多张图片以英文分号分割 image1;image2;image3
		String imageUrl = brandAd.getExtra();

		Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);

		// With no getExtra() URL the image area is hidden and the bottom line shown. The text set
		// here is overwritten by the name line a few lines below.
		if (imageUrl == null || imageUrl.equals("")) {
			bigAdImageLayout.setVisibility(View.GONE);
			bigAdBottomLayout.setVisibility(View.VISIBLE);
			bigAdLogoTextView.setText(source);

		} else {
			// With a URL, the image view is made visible and only the first ";"-separated entry is
			// kept: "a;b" loads "a".
			bigAdImageView.setVisibility(View.VISIBLE);
			if (imageUrl.indexOf(";") > 0) {
				String[] images_url = imageUrl.split(";");
				if (images_url.length > 0) {
					imageUrl = images_url[0];
				}
			}
		}

		//广告来源文字
		String logoTxt;

		// Name line: a non-empty getBrandName(), else buildRandomTag on the stored city, else the
		// fixed default.
		if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
			logoTxt = brandAd.getBrandName();
		} else {

			if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
				logoTxt = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
			} else {
				logoTxt = "百度";
			}
		}

		bigAdLogoTextView.setText(logoTxt);
		bigAdLogoBDLogoImageView.setVisibility(View.VISIBLE);
		bigAdLogoBDLogoImageView.setImageResource(R.drawable.icon_bd_logo);
		bigAdLogoOtherLogoImageView.setVisibility(View.GONE);

		String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");

		if(!TextUtils.isEmpty(adLogoImageUrl)){
			Glide.with(context).load(adLogoImageUrl).into(bigAdLogoBDLogoImageView);
		}

		//加载标题
		bigAdTitle.setText(title);

		//加载图片
		Glide.with(context)
				.load(imageUrl)
				.placeholder(R.drawable.ico_image_load_default)
				.error(R.drawable.ico_image_load_default)
				.into(bigAdImageView);

		// recordImpression() gets the card layout before the show report, as in the three-image
		// variant.
		brandAd.recordImpression(bigAdLayout);

		AdReportApi.reportShow("video_detail",
				"bd_sdk",
				brandAd.getTitle(),
				brandAd.getAppId(),
				brandAd.getImageUrl(),
				brandAd.getDesc(),
				brandAd.getSource(),
				brandAd.getPosId(),
				brandAd.getAdType() + "",
				"百度",
				"SDK",
				brandAd.getExtra(),
				brandAd.getBrandName());
		// Same counting and limit as the three-image BrandAdItem banner: blocked clicks are
		// counted too, and only clicks within the limit are reported and handled.
		bigAdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View v) {
				int clickCount = 0;
				if (brandAd.getStyle() == 1) {
					clickCount = MyApplication.getAdClickCountBD_MB() + 1;
					MyApplication.setAdClickCountBD_MB(clickCount);
				} else {
					clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
					MyApplication.setAdClickCountBD_ZXR(clickCount);
				}

				if (clickCount > CommonUtils.getMaxClickAdNum()) {
					//展示警告

					android.support.v7.app.AlertDialog.Builder builder = null;
					try {
						builder = new android.support.v7.app.AlertDialog.Builder(context);
						builder.setTitle("提示");
						builder.setMessage(context.getString(R.string.ad_click_count_toast));
						builder.setPositiveButton("确定", (dialog, which) -> {
							dialog.dismiss();
						});
						builder.show();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else {
					AdReportApi.reportClick("video_detail",
							"bd_sdk",
							brandAd.getTitle(),
							brandAd.getAppId(),
							brandAd.getImageUrl(),
							brandAd.getDesc(),
							brandAd.getSource(),
							brandAd.getPosId(),
							brandAd.getAdType() + "",
							"百度",
							"SDK",
							brandAd.getExtra(),
							brandAd.getBrandName());
					brandAd.handleClick(v);
				}
			}
		});

	}

	//站内自营大图广告
	private void bindInzyBigAd(RecyclerView.ViewHolder viewHolder, int position) {


		// The item is cast before the null check, so a row holding another class throws here and
		// the dispatcher prints it.
		AdInteraction interaction = (AdInteraction) list.get(position);
		if (interaction == null || viewHolder == null) return;
		// Only a VideoDetailAdBigViewHolder is filled. Any other holder returns with no change.
		if (viewHolder instanceof VideoDetailAdBigViewHolder) {

			String title = "";

			// Headline rule: a getDesc() longer than 5 characters, else a getSource() longer than
			// 5, else getDesc(). An empty getDesc() falls to getSource(), then the fixed text.
			if (!TextUtils.isEmpty(interaction.getDesc())) {
				if (interaction.getDesc().length() > 5) {
					title = interaction.getDesc();

				} else {

					if (!TextUtils.isEmpty(interaction.getSource())) {

						if (interaction.getSource().length() > 5) {
							title = interaction.getSource();

						} else {
							title = interaction.getDesc();
						}

					} else {
						title = interaction.getDesc();
					}


				}

			} else if (!TextUtils.isEmpty(interaction.getSource())) {
				title = interaction.getSource();
			} else {
				title = "大家都在看";
			}


			String source = interaction.getSource() + "";
			String imageUrl = interaction.getExtra();
			Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imageUrl);

			// With no getExtra() URL, the image area is hidden and the bottom line shows the
			// source, but the name line set below then replaces that text.
			if (imageUrl == null || imageUrl.equals("")) {
				((VideoDetailAdBigViewHolder) viewHolder).imageLayout.setVisibility(View.GONE);
				((VideoDetailAdBigViewHolder) viewHolder).bottomLayout.setVisibility(View.VISIBLE);
				((VideoDetailAdBigViewHolder) viewHolder).descText.setText(source);

			} else {
				((VideoDetailAdBigViewHolder) viewHolder).imageView.setVisibility(View.VISIBLE);
				if (imageUrl.indexOf(";") > 0) {
					String[] images_url = imageUrl.split(";");
					if (images_url.length > 0) {
						imageUrl = images_url[0];
					}
				}
			}

			String logoTxt;
			// The name line is getPosId() when non-empty, otherwise CommonUtils.buildRandomTag on
			// the item's getCity().
			if ((interaction.getPosId() != null) && !interaction.getPosId().equals("")) {
				logoTxt = interaction.getPosId();
			} else {
				logoTxt = CommonUtils.buildRandomTag(interaction.getCity());
			}

			((VideoDetailAdBigViewHolder) viewHolder).descText.setText(logoTxt);
			((VideoDetailAdBigViewHolder) viewHolder).logoView.setVisibility(View.VISIBLE);
			((VideoDetailAdBigViewHolder) viewHolder).logoView.setImageResource(R.drawable.icon_in_zy_logo);
			((VideoDetailAdBigViewHolder) viewHolder).otherLogoView.setVisibility(View.GONE);

			// A stored "sp_ad_icon_inzyicon" URL replaces the icon_in_zy_logo drawable just set.
			String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");

			if(!TextUtils.isEmpty(adLogoImageUrl)){
				Glide.with(context).load(adLogoImageUrl).into(((VideoDetailAdBigViewHolder) viewHolder).logoView);
			}

			bindTitleView(((VideoDetailAdBigViewHolder) viewHolder).titleText);
			((VideoDetailAdBigViewHolder) viewHolder).titleText.setText(title);

			Glide.with(context)
					.load(imageUrl)
					.placeholder(R.drawable.ico_image_load_default)
					.error(R.drawable.ico_image_load_default)
					.into(((VideoDetailAdBigViewHolder) viewHolder).imageView);

			// onADShow() on the item runs first, then the "in_zy" show report, both on every bind.
			interaction.onADShow();

			AdReportApi.reportShow("video_detail",
					"in_zy",
					interaction.getTitle(),
					interaction.getAppId(),
					interaction.getImageUrl(),
					interaction.getDesc(),
					interaction.getSource(),
					interaction.getPosId(),
					interaction.getAdType() + "",
					"站内自营",
					"API",
					interaction.getExtra(),
					"");
			// registerInteraction gets the whole item view and null for the second view. On
			// onAdClick, a true isClickBtn opens getTarget_url() through openDoWebView; the click
			// is reported in both cases, and onViewClick does nothing.
			interaction.registerInteraction(((VideoDetailAdBigViewHolder) viewHolder).itemView, null, new AdInteraction.AdClickCallback() {
				@Override
				public void onAdClick(View v, AdInteraction t, boolean isClickBtn) {

					if (isClickBtn) {
						ActivityNavigator.getInstance().openDoWebView((Activity) context, interaction.getTarget_url());
					}
					AdReportApi.reportClick("video_detail",
							"in_zy",
							interaction.getTitle(),
							interaction.getAppId(),
							interaction.getImageUrl(),
							interaction.getDesc(),
							interaction.getSource(),
							interaction.getPosId(),
							interaction.getAdType() + "",
							"站内自营",
							"API",
							interaction.getExtra(),
							"");
				}

				@Override
				public void onViewClick(View v, AdInteraction t) {

				}
			});


		}
	}

	//站内自营三图广告
	private void bindInzyThreeImageAd(RecyclerView.ViewHolder viewHolder, int position) {


		// The item is cast before the null check, so another class at this position throws and the
		// dispatcher prints it.
		AdInteraction interaction = (AdInteraction) list.get(position);
		if (interaction == null || viewHolder == null) return;


		// Only a VideoDetailAdThreeViewHolder is filled. Any other holder is left as it was.
		if (viewHolder instanceof VideoDetailAdThreeViewHolder) {

			String title = "";

			// Same headline rule as the big self-run row: getDesc() first, getSource() second,
			// then the fixed text.
			if (!TextUtils.isEmpty(interaction.getDesc())) {
				if (interaction.getDesc().length() > 5) {
					title = interaction.getDesc();

				} else {

					if (!TextUtils.isEmpty(interaction.getSource())) {

						if (interaction.getSource().length() > 5) {
							title = interaction.getSource();

						} else {
							title = interaction.getDesc();
						}

					} else {
						title = interaction.getDesc();
					}


				}

			} else if (!TextUtils.isEmpty(interaction.getSource())) {
				title = interaction.getSource();
			} else {
				title = "大家都在看";
			}


			// getExtra() holds the image URLs, separated by ";".
			String imageUrl = interaction.getExtra();

			String logoTxt;
			if ((interaction.getPosId() != null) && !interaction.getPosId().equals("")) {
				logoTxt = interaction.getPosId();
			} else {
				logoTxt = CommonUtils.buildRandomTag(interaction.getCity());
			}

			((VideoDetailAdThreeViewHolder) viewHolder).descText.setText(logoTxt);
			((VideoDetailAdThreeViewHolder) viewHolder).logoView.setVisibility(View.VISIBLE);
			((VideoDetailAdThreeViewHolder) viewHolder).logoView.setImageResource(R.drawable.icon_in_zy_logo);
			((VideoDetailAdThreeViewHolder) viewHolder).otherLogoView.setVisibility(View.GONE);

			String adLogoImageUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");

			if(!TextUtils.isEmpty(adLogoImageUrl)){
				Glide.with(context).load(adLogoImageUrl).into(((VideoDetailAdThreeViewHolder) viewHolder).logoView);
			}

			bindTitleView(((VideoDetailAdThreeViewHolder) viewHolder).titleText);
			((VideoDetailAdThreeViewHolder) viewHolder).titleText.setText(title);

			//加载图片
			if (imageUrl.indexOf(";") > 0) {

				// One to three ";" parts fill the slots in order and more load nothing. A string
				// with no ";" after its first character is loaded whole into all three.
				String[] images_url = imageUrl.split(";");
				if (images_url.length == 3) {

					Glide.with(context)
							.load(images_url[0])
							.placeholder(R.drawable.ico_image_load_default)
							.error(R.drawable.ico_image_load_default)
							.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView1);

					Glide.with(context)
							.load(images_url[1])
							.placeholder(R.drawable.ico_image_load_default)
							.error(R.drawable.ico_image_load_default)
							.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView2);

					Glide.with(context)
							.load(images_url[2])
							.placeholder(R.drawable.ico_image_load_default)
							.error(R.drawable.ico_image_load_default)
							.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView3);

				} else if (images_url.length == 2) {

					Glide.with(context)
							.load(images_url[0])
							.placeholder(R.drawable.ico_image_load_default)
							.error(R.drawable.ico_image_load_default)
							.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView1);

					Glide.with(context)
							.load(images_url[1])
							.placeholder(R.drawable.ico_image_load_default)
							.error(R.drawable.ico_image_load_default)
							.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView2);

				} else if (images_url.length == 1) {

					Glide.with(context)
							.load(images_url[0])
							.placeholder(R.drawable.ico_image_load_default)
							.error(R.drawable.ico_image_load_default)
							.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView1);
				}

			} else {
				Glide.with(context)
						.load(imageUrl)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView1);

				Glide.with(context)
						.load(imageUrl)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView2);

				Glide.with(context)
						.load(imageUrl)
						.placeholder(R.drawable.ico_image_load_default)
						.error(R.drawable.ico_image_load_default)
						.into(((VideoDetailAdThreeViewHolder) viewHolder).imageView3);
			}

			// Show handling at bind time: onADShow() on the item, then the "in_zy" show report.
			interaction.onADShow();

			AdReportApi.reportShow("video_detail",
					"in_zy",
					interaction.getTitle(),
					interaction.getAppId(),
					interaction.getImageUrl(),
					interaction.getDesc(),
					interaction.getSource(),
					interaction.getPosId(),
					interaction.getAdType() + "",
					"站内自营",
					"API",
					interaction.getExtra(),
					"");
			// Same click handling as the big self-run row: a true flag opens getTarget_url()
			// through openDoWebView, and the click is reported either way.
			interaction.registerInteraction(((VideoDetailAdThreeViewHolder) viewHolder).itemView, null, new AdInteraction.AdClickCallback() {
				@Override
				public void onAdClick(View v, AdInteraction t, boolean isClickBtn) {
					if (isClickBtn) {
						ActivityNavigator.getInstance().openDoWebView((Activity) context, interaction.getTarget_url());
					}
					AdReportApi.reportClick("video_detail",
							"in_zy",
							interaction.getTitle(),
							interaction.getAppId(),
							interaction.getImageUrl(),
							interaction.getDesc(),
							interaction.getSource(),
							interaction.getPosId(),
							interaction.getAdType() + "",
							"站内自营",
							"API",
							interaction.getExtra(),
							"");
				}

				@Override
				public void onViewClick(View v, AdInteraction t) {

				}
			});


		}
	}

    /**
     * Fills the small holder from an AdInteraction. Unlike the other two self-run rows, it takes
     * the headline from getTitle() and getDescription(), the image from getImageUrl() and reports
     * through reportAdExposure and reportAdClick.
     */
    private void bindInZyAd(final RecyclerView.ViewHolder holder, int position) {


        // The row at position must hold an AdInteraction; any other type throws ClassCastException here.
        final AdInteraction adInteraction = (AdInteraction)list.get(position);


        // A null item or holder, or a holder other than VideoDetailAdSmallViewHolder, leaves the
        // row unchanged.
        if (adInteraction != null && holder != null) {
            if (holder instanceof VideoDetailAdSmallViewHolder) {

                // Title rule: getTitle() is used if it has more than 5 characters, otherwise getDescription() if it
                // has more than 5, otherwise getTitle(). If getTitle() is empty, getDescription() is used, and the fixed
                // text is used only when both are empty. With getTitle() of 3 characters and getDescription() of 7,
                // getDescription() wins; with getDescription() of 2, getTitle() is kept.
                String show_name = "";
                if (!TextUtils.isEmpty(adInteraction.getTitle())) {
                    if (adInteraction.getTitle().length() > 5) {
                        show_name = adInteraction.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(adInteraction.getDescription())) {
                            if (adInteraction.getDescription().length() > 5) {
                                show_name = adInteraction.getDescription();
                            } else {
                                show_name = adInteraction.getTitle();
                            }
                        } else {
                            show_name = adInteraction.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(adInteraction.getDescription())) {
                        show_name = adInteraction.getDescription();
                    } else {
                        show_name = "大家都在看";
                    }
                }

                // getImageUrl(), not getExtra(), is used here, split on ";" with only the first
                // entry kept: "a;b" loads "a".
                String imageUrl = adInteraction.getImageUrl();
                if(imageUrl.indexOf(";")>0){
                    String[] arr = imageUrl.split(";");
                    if(arr!=null && arr.length>0){
                        imageUrl = arr[0];
                    }
                }

                // getSource() is used when non-empty; otherwise a tag is built from the item's city.
                String sourceName;
                if (adInteraction.getSource() != null && !adInteraction.getSource().equals("")) {
                    sourceName = adInteraction.getSource();
                } else {
                    // city
                    sourceName = CommonUtils.buildRandomTag(adInteraction.getCity());
                }

                // The holder is kept in a final local so the views can be read after the type
                // check.
                final VideoDetailAdSmallViewHolder mHolder = (VideoDetailAdSmallViewHolder) holder;

                // The other logo is hidden and the flag view shows icon_in_zy_logo, which a stored
                // "sp_ad_icon_inzyicon" URL replaces.
                mHolder.otherLogoView.setVisibility(View.GONE);
                mHolder.logoView.setVisibility(View.VISIBLE);
                mHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);

                // icon
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_inzyicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    com.bumptech.glide.Glide.with(context).load(iconUrl).into(mHolder.logoView);
                }

                mHolder.descText.setText(sourceName);

                // name
                bindTitleView(mHolder.titleText);
                mHolder.titleText.setText(show_name);

                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(mHolder.imageView);

                // report exposure
                adInteraction.onADShow();
                // The exposure report here passes getChannel() and getAdId(), where the big and
                // three-image self-run rows call reportShow with getImageUrl() and getPosId().
                AdReportApi.reportAdExposure("video_detail"
                        , "in_zy"
                        , adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), "" + adInteraction.getAdType(), "站内自营", "API", adInteraction.getImageUrl(), "");

                // On onAdClick, a true flag opens getTarget_url() through openINZYWebView, while
                // the other two self-run rows use openDoWebView. The click is reported either way,
                // and onViewClick does nothing.
                adInteraction.registerInteraction(mHolder.itemView, null, new AdInteraction.AdClickCallback() {
                    @Override
                    public void onAdClick(View view, AdInteraction clickedAd, boolean isFullScreenAd) {
                        if (isFullScreenAd) {
                            ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                        }

                        // report click
                        AdReportApi.reportAdClick("video_detail"
                                , "in_zy"
                                , adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), "" + adInteraction.getAdType(), "站内自营", "API", adInteraction.getImageUrl(), "");

                    }

                    @Override
                    public void onViewClick(View view, AdInteraction clickedAd) {

                    }
                });
            }
        }
    }


    /**
     * Banner variant for big NativeAdItem ads. It takes the ad first and the view second, and Java
     * picks it over the GdtVideoAd overload of the same name by the parameter types. A null view
     * does nothing, and a null ad only looks up the views.
     */
    private void bindGdtBigAd(final NativeAdItem nativeAdItem, final View contentView) {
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
                // Headline rule: a getTitle() longer than 5 characters, else a getDescription()
                // longer than 5, else getTitle(). An empty getTitle() takes getDescription(), then
                // the fixed text.
                if (!TextUtils.isEmpty(nativeAdItem.getTitle())) {
                    if (nativeAdItem.getTitle().length() > 5) {
                        show_name = nativeAdItem.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
                            if (nativeAdItem.getDescription().length() > 5) {
                                show_name = nativeAdItem.getDescription();
                            } else {
                                show_name = nativeAdItem.getTitle();
                            }
                        } else {
                            show_name = nativeAdItem.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
                        show_name = nativeAdItem.getDescription();
                    } else {
                        show_name = "大家都在看";
                    }
                }

                String imageUrl = nativeAdItem.getImageUrl();
                // Only the first comma-separated URL is loaded into the big image.
                if(imageUrl.indexOf(",")>0){
                    String[] arr = imageUrl.split(",");
                    if(arr!=null && arr.length>0){
                        imageUrl = arr[0];
                    }
                }

                // content
                String ad_desc = "广点通";
                // A non-empty getDescription() replaces the default channel text.
                if (!nativeAdItem.getDescription().equals("")) {
                    ad_desc = "" + nativeAdItem.getDescription();
                }
                gdtChannel.setText(ad_desc);

                // display icon or source
                iconImage.setVisibility(View.VISIBLE);
                // The flag view is shown and the other logo hidden. A stored "sp_ad_icon_gdticon"
                // URL is then loaded into the flag view.
                otherLogo.setVisibility(View.GONE);

                // icon
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    com.bumptech.glide.Glide.with(context).load(iconUrl).into(iconImage);
                }

                gdtTitle.setText(show_name);


                // image
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(gdtImage);

                // reportShow(nativeAdItem) runs before the "gdt_api" exposure report, both at bind
                // time.
                nativeAdItem.reportShow(nativeAdItem);

                // report exposure
                AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAdItem.getChannel(), nativeAdItem.getAppId(), nativeAdItem.getAdId(), nativeAdItem.getTitle(), nativeAdItem.getDescription(), nativeAdItem.getSource(), "" + nativeAdItem.getAdType(), "广点通", "API", nativeAdItem.getImageUrl(), "");

                // No click limit: each click is reported and then passed to reportClick with the
                // card layout.
                gdtLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // report click
                        AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.getChannel(), nativeAdItem.getAppId(), nativeAdItem.getAdId(), nativeAdItem.getTitle(), nativeAdItem.getDescription(), nativeAdItem.getSource(), "" + nativeAdItem.getAdType(), "广点通", "API", nativeAdItem.getImageUrl(), "");

                        nativeAdItem.reportClick(nativeAdItem, gdtLayout);

                    }
                });
            }
        }
    }


    /**
     * The holder must be a CommentLookMoreViewHolder. Clicks on its lookMoreView are forwarded to adCallback when one is
     * set.
     */
    private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        CommentLookMoreViewHolder mHolder = (CommentLookMoreViewHolder) holder;
        // The position is captured when the row binds. A list change without a rebind leaves the
        // callback with the old value.
        mHolder.lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(v, position);
                }
            }
        });
    }



    /**
     * Reached through type 4 for layout types 0 and 2. Layout type 0 shows the comment_new string
     * and any other value shows comment_hot; getItemViewType sends only 0 and 2 here.
     */
    private void bindCommentTitle(RecyclerView.ViewHolder holder, int position) {
        V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
        CommentTitleViewHolder mHolder = (CommentTitleViewHolder) holder;
        if (entity.getLayoutType() == 0) {
            mHolder.title.setText(R.string.comment_new);
        } else {
            mHolder.title.setText(R.string.comment_hot);
        }
    }

    private void bindArticleSmallAd(final RecyclerView.ViewHolder holder, int position) {

        // The item is cast before the holder check. A holder other than
        // AnalyticsExpressAdViewHolder leaves the row unchanged.
        final AnalyticsNativeAd analyticsNativeAd = (AnalyticsNativeAd)list.get(position);

        if (holder instanceof AnalyticsExpressAdViewHolder) {

            AnalyticsExpressAdViewHolder mHolder = (AnalyticsExpressAdViewHolder) holder;

            // Reuses the container's first child when there is one, otherwise inflates a fresh
            // card. The lookups below search inside whichever view that is.
            View adView = null;
            if (mHolder.containerView.getChildCount() > 0) {
                adView = mHolder.containerView.getChildAt(0);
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

            String show_name = "";
            // Headline rule: a getTitle() longer than 5 characters, else a getDescription() longer
            // than 5, else getTitle(). An empty getTitle() takes getDescription(), then the fixed
            // text.
            if (!TextUtils.isEmpty(analyticsNativeAd.getTitle())) {
                if (analyticsNativeAd.getTitle().length() > 5) {
                    show_name = analyticsNativeAd.getTitle();
                } else {
                    if (!TextUtils.isEmpty(analyticsNativeAd.getDescription())) {
                        if (analyticsNativeAd.getDescription().length() > 5) {
                            show_name = analyticsNativeAd.getDescription();
                        } else {
                            show_name = analyticsNativeAd.getTitle();
                        }
                    } else {
                        show_name = analyticsNativeAd.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(analyticsNativeAd.getDescription())) {
                    show_name = analyticsNativeAd.getDescription();
                } else {
                    show_name = "大家都在看";
                }
            }

            String imageUrl = analyticsNativeAd.getImageUrl();

            // content
            title_tv.setText("" + show_name);

            String source_name;
            // The source line is shown with getSource() when it is non-null and non-empty, and
            // hidden otherwise.
            if (analyticsNativeAd.getSource() != null && !analyticsNativeAd.getSource().equals("")) {
                source_name = analyticsNativeAd.getSource();
                source_tv.setVisibility(View.VISIBLE);
                source_tv.setText("" + source_name);
            } else {
                source_tv.setVisibility(View.GONE);
            }

            // type
            String ad_channel;
            // An empty getDescription() falls back to the fixed channel text.
            if (TextUtils.isEmpty(analyticsNativeAd.getDescription())) {
                ad_channel = "中关";
                adName_tv.setText(ad_channel);
            } else {
                ad_channel = "" + analyticsNativeAd.getDescription();
                adName_tv.setText(ad_channel);
            }

            // Loaded through the application singleton as a bitmap, with a placeholder and no
            // error drawable.
            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                    .load(imageUrl)
                    .asBitmap()
                    .placeholder(R.drawable.ico_image_load_default)
                    .into(adSmallImage);


            gdtFlag.setVisibility(View.GONE);

            adSmallFlag.setVisibility(View.VISIBLE);

            // hot
            if (analyticsNativeAd.getIs_hot() == 1) {
                // The hot label is shown only when getIs_hot() is exactly 1.
                hot_iv.setVisibility(View.VISIBLE);
            } else {
                hot_iv.setVisibility(View.GONE);

            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(parent);
            // the SDK wraps the ad layout in its own view, which replaces the holder's content
            View addView = analyticsNativeAd.getNativeAdData().bindView(parent, null, params, clickViews, new NativeAdListener() {
                @Override
                public void onADExposed() {
                    // Both reports use the page tag "video_detail_mini" and go out only from the
                    // SDK callbacks.
                    AdReportApi.reportAdExposure("video_detail_mini"
                            , "zg_sdk"
                            , analyticsNativeAd.getChannel(), analyticsNativeAd.getAppId(), analyticsNativeAd.getAdId(), analyticsNativeAd.getTitle(), analyticsNativeAd.getDescription(), analyticsNativeAd.getSource(), "" + analyticsNativeAd.getAdType(), "中关", "SDK", analyticsNativeAd.getImageUrl(), "");
                }

                @Override
                public void onADClicked() {
                    // report click
                    AdReportApi.reportAdClick("video_detail_mini"
                            , "zg_sdk"
                            , analyticsNativeAd.getChannel(), analyticsNativeAd.getAppId(), analyticsNativeAd.getAdId(), analyticsNativeAd.getTitle(), analyticsNativeAd.getDescription(), analyticsNativeAd.getSource(), "" + analyticsNativeAd.getAdType(), "中关", "SDK", analyticsNativeAd.getImageUrl(), "");

                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
            // Clears the holder's container, detaches the wrapped view from any old parent, then
            // adds it, so the container ends with exactly one child.
            if (mHolder.containerView.getChildCount() > 0) {
                mHolder.containerView.removeAllViews();
            }
            if(addView.getParent()!=null){
                ((ViewGroup)(addView.getParent())).removeView(addView);
            }
            mHolder.containerView.addView(addView);

        }
    }


    private void bindBaiduBigAd(final RecyclerView.ViewHolder holder, final int position) {

        // The item is cast before the null check, so another class at this position throws and the
        // dispatcher prints it.
        final BrandAdItem brandAdItem = (BrandAdItem) list.get(position);
        if (brandAdItem == null || holder == null) {
            return;
        }
        if (holder instanceof VideoDetailAdBigViewHolder) {

            // The "" + turns a null getDescription() into the text "null". This value is shown
            // only in the text-only branch.
            String ad_desc = "" + brandAdItem.getDescription();

            String show_name = "";
            // Headline rule: a getTitle() longer than 5 characters, else a getDescription() longer
            // than 5, else getTitle(). An empty getTitle() takes getDescription(), then the fixed
            // text.
            if (!TextUtils.isEmpty(brandAdItem.getTitle())) {
                if (brandAdItem.getTitle().length() > 5) {
                    show_name = brandAdItem.getTitle();
                } else {
                    if (!TextUtils.isEmpty(brandAdItem.getDescription())) {
                        if (brandAdItem.getDescription().length() > 5) {
                            show_name = brandAdItem.getDescription();
                        } else {
                            show_name = brandAdItem.getTitle();
                        }
                    } else {
                        show_name = brandAdItem.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandAdItem.getDescription())) {
                    show_name = brandAdItem.getDescription();
                } else {
                    show_name = "大家都在看";
                }
            }

            String imageUrl = brandAdItem.getImageUrl();

            Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);
            // No image URL: the image area is hidden and the bottom line shown. The text set here
            // is replaced by the name line set below.
            if (imageUrl == null || imageUrl.equals("")) {
                // 表示只有文字

                VideoDetailAdBigViewHolder baiduBigAdViewHolder = (VideoDetailAdBigViewHolder) holder;
                baiduBigAdViewHolder.imageLayout.setVisibility(View.GONE);
                baiduBigAdViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                baiduBigAdViewHolder.descText.setText(ad_desc );

            } else {
                // 带图片

                if (imageUrl != null && !imageUrl.equals("")) {
                    ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);

                }

                // Only the first ";"-separated entry is loaded: "a;b" loads "a".
                if(imageUrl.indexOf(";")>0){
                    String[] arr = imageUrl.split(";");
                    if(arr!=null && arr.length>0){
                        imageUrl = arr[0];
                    }
                }
            }

            // Name line: a non-empty getBrandName(), else buildRandomTag on the stored
            // "sp_user_city" value, else the fixed default.
            String sourceName = "百度";
            if(brandAdItem.getBrandName()!=null && !brandAdItem.getBrandName().equals("")){
                sourceName = brandAdItem.getBrandName();
            }else{
                if(!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")){
                    sourceName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            VideoDetailAdBigViewHolder mHolder = (VideoDetailAdBigViewHolder) holder;
            mHolder.descText.setText(sourceName);

            // The flag view takes icon_bd_logo, replaced by a stored "sp_ad_icon_baiduicon" URL,
            // and the other logo is hidden.
            mHolder.logoView.setVisibility(View.VISIBLE);
            mHolder.logoView.setImageResource(R.drawable.icon_bd_logo);
            mHolder.otherLogoView.setVisibility(View.GONE);

            // icon
            String iconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(iconUrl)) {
                com.bumptech.glide.Glide.with(context).load(iconUrl).into(mHolder.logoView);
            }

            // content
            bindTitleView(mHolder.titleText);
            mHolder.titleText.setText(show_name);

            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(mHolder.imageView);

            // add bd view
            brandAdItem.recordImpression(mHolder.rootView);

            // report exposure
            AdReportApi.reportAdExposure("video_detail"
                    , "bd_sdk"
                    , brandAdItem.getChannel(), brandAdItem.getAppId(), brandAdItem.getAdId(), brandAdItem.getTitle(), brandAdItem.getDescription(), brandAdItem.getSource(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getImageUrl(), brandAdItem.getBrandName());

            mHolder.rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // count clicks per baidu ad type
                    int adClickCount;
                    // Clicks are counted separately for getStyle() == 1 and for every other value, so
                    // each group reaches the limit on its own.
                    if (brandAdItem.getStyle() == 1) {
                        adClickCount = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(adClickCount);
                    } else {
                        adClickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(adClickCount);
                    }

                    // The counter is raised before this check and is also raised for blocked
                    // clicks. With a limit of 3, the fourth click of that type shows the dialog. A
                    // blocked click is neither reported, nor passed to the listener, nor handed to
                    // handleClick(v).
                    if (adClickCount > CommonUtils.getMaxClickAdNum()) {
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
                        return;
                    }

                    // report click
                    AdReportApi.reportAdClick("video_detail"
                            , "bd_sdk"
                            , brandAdItem.getChannel(), brandAdItem.getAppId(), brandAdItem.getAdId(), brandAdItem.getTitle(), brandAdItem.getDescription(), brandAdItem.getSource(), "" + brandAdItem.getAdType(), "百度", "SDK", brandAdItem.getImageUrl(), brandAdItem.getBrandName());


                    // The listener is told after the click report and before handleClick(v).
                    if (listener != null) {
                        listener.onAdItemClick(position, brandAdItem.getIndex(), brandAdItem.getAd_time(), brandAdItem.getReadcount(), brandAdItem.getIs_hot());
                    }

                    brandAdItem.handleClick(v);
                }
            });

        }
    }

    private void adBDSDKThreeImageLayout(RecyclerView.ViewHolder holdar, int psn) {
        // The item at psn must be an BrandAdItem. The cast runs before the null and holder checks, so an
        // item of another type throws here, while a null item or a holder that is not a VideoDetailAdThreeViewHolder
        // returns quietly.
        final BrandAdItem brandAd = (BrandAdItem) list.get(psn);
        if (brandAd == null || holdar == null || !(holdar instanceof VideoDetailAdThreeViewHolder)) {
            return;
        }
        String adTitle;
        // Title rule, worked: an 8-char getTitle() is used as is. A 4-char getTitle() with a 7-char getSource() gives
        // getSource(). If both are 5 chars or fewer, getTitle() is kept. An empty getTitle() falls to getSource() at any
        // length, and if both are empty the fixed fallback text is used.
        if (!TextUtils.isEmpty(brandAd.getTitle())) {
            if (brandAd.getTitle().length() > 5) {
                adTitle = brandAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(brandAd.getSource())) {
                    if (brandAd.getSource().length() > 5) {
                        adTitle = brandAd.getSource();
                    } else {
                        adTitle = brandAd.getTitle();
                    }
                } else {
                    adTitle = brandAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(brandAd.getSource())) {
                adTitle = brandAd.getSource();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = brandAd.getImageUrl();

        // Name line: a non-empty getBrandName(), else CommonUtils.getCityName on the stored
        // "sp_user_city" value, else the fixed default.
        String brandName = "百度";
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.getCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }

        VideoDetailAdThreeViewHolder holder = (VideoDetailAdThreeViewHolder) holdar;
        holder.descText.setText(brandName);

        // VideoDetailAdThreeViewHolder holders are shared with the ImageAd three-image layout, which shows otherLogoView instead. Both
        // visibilities and the default logo are reset on every bind, and the icon URL from
        // preferences, if any, replaces the logo.
        holder.logoView.setVisibility(View.VISIBLE);
        holder.logoView.setImageResource(R.drawable.icon_bd_logo);
        holder.otherLogoView.setVisibility(View.GONE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.logoView);
        }

        bindTitleView(holder.titleText);
        holder.titleText.setText(adTitle);

        // Entries here are separated by ";", while the ImageAd layouts split on ",". A separator at
        // index 0 does not count, so ";x" is loaded as one URL. split drops trailing empty
        // entries, so "a;b;" gives two images, filling imageView1 and imageView2.
        if (imageUrl.indexOf(";") > 0) {
            String[] imgs = imageUrl.split(";");
            if (imgs.length == 3) {

                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);
                Glide.with(context).load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView3);

            } else if (imgs.length == 2){
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);

            } else if (imgs.length == 1) {
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
            }
        } else {
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView1);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView2);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView3);
        }

        // recordImpression() gets the root view before the show report and before the click listener is set.
        brandAd.recordImpression(holder.rootView);

        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(),
                brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

        // The limit check and the report, listener and handleClick order match the big BrandAdItem
        // row.
        holder.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int count;
                // getStyle() == 1 and every other value keep separate application-wide counters, so each
                // group reaches the limit on its own.
                if (brandAd.getStyle() == 1) {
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
                    // 上报视频点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(),
                            brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
                    // The listener is optional. Without it, the click report and handleClick(view) still
                    // run.
                    if (listener != null) {
                        listener.onAdItemClick(psn, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                    }
                    // handleClick(view) comes last, after the click report and the listener callback.
                    brandAd.handleClick(view);
                }
            }
        });
    }

    private void adBDSDKSmallLayout(RecyclerView.ViewHolder holdar, int psn) {
        // Same preconditions as the three-image layout, but the holder must be a VideoDetailAdSmallViewHolder.
        final BrandAdItem brandAd = (BrandAdItem) list.get(psn);
        if (brandAd == null || holdar == null || !(holdar instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }
        String adTitle;
        if (!TextUtils.isEmpty(brandAd.getTitle())) {
            if (brandAd.getTitle().length() > 5) {
                adTitle = brandAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(brandAd.getSource())) {
                    if (brandAd.getSource().length() > 5) {
                        adTitle = brandAd.getSource();
                    } else {
                        adTitle = brandAd.getTitle();
                    }
                } else {
                    adTitle = brandAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(brandAd.getSource())) {
                adTitle = brandAd.getSource();
            } else {
                adTitle = "大家都在看";
            }
        }
        String imageUrl = brandAd.getImageUrl();
        // Only the first ";"-separated entry is shown; "a;b" loads "a". The show and click reports
        // still pass the full getImageUrl() string.
        if (imageUrl.indexOf(";") > 0) {
            String[] img = imageUrl.split(";");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }
        Logger.e("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrl);
        // Name line: a non-empty getBrandName(), else getCityName on the stored city, else the
        // fixed default.
        String brandName = "百度";
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.getCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        VideoDetailAdSmallViewHolder holder = (VideoDetailAdSmallViewHolder) holdar;
        // VideoDetailAdSmallViewHolder holders are shared with the ImageAd small layout, which shows otherLogoView instead, so both icon
        // views are reset on every bind.
        holder.otherLogoView.setVisibility(View.GONE);
        holder.logoView.setVisibility(View.VISIBLE);
        holder.logoView.setImageResource(R.drawable.icon_bd_logo);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.logoView);
        }
        holder.descText.setText(brandName);

        bindTitleView(holder.titleText);
        holder.titleText.setText(adTitle);
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.imageView);
        // recordImpression() gets rootView, which is also the click target set below.
        brandAd.recordImpression(holder.rootView);

        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(),
                brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
        // A plain OnClickListener here, where the three-image BrandAdItem row uses
        // SafeClickListener. The counting is the same.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count;
                if (brandAd.getStyle() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    ++count;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    ++count;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Blocked clicks are counted too. With a limit of 3, the fourth and every later
                // click of that style shows the notice and skips the report, the listener and
                // handleClick(view).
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
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(),
                            brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

                    if (listener != null) {
                        listener.onAdItemClick(psn, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                    }
                    brandAd.handleClick(view);
                }
            }
        });
    }

    private void adTTApiSmallLayout(RecyclerView.ViewHolder holdar, final int psn) {
        // The item at psn must be an ImageAd. The cast runs before the null and holder checks.
        final ImageAd imageAd = (ImageAd) list.get(psn);
        if (imageAd == null || holdar == null || !(holdar instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }

        String adTitle;
        // Same title rule as the BrandAdItem layouts, but getDescription() is the second choice instead of getSource().
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            if (imageAd.getTitle().length() > 5) {
                adTitle = imageAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(imageAd.getDescription())) {
                    if (imageAd.getDescription().length() > 5) {
                        adTitle = imageAd.getDescription();
                    } else {
                        adTitle = imageAd.getTitle();
                    }
                } else {
                    adTitle = imageAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.getDescription())) {
                adTitle = imageAd.getDescription();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = imageAd.getImageUrl();
        // Only the first comma-separated URL is loaded into the single image slot.
        if (imageUrl.indexOf(",") > 0) {
            String[] img = imageUrl.split(",");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }
        // An empty getDescription() gives the literal brand. Because getDescription() is also the second title choice, one
        // value can fill both the title and the brand line.
        String brandName = imageAd.getDescription().equals("") ? "头条" : imageAd.getDescription();
        VideoDetailAdSmallViewHolder holder = (VideoDetailAdSmallViewHolder) holdar;
        holder.descText.setText(brandName);
        // Mirror of the BrandAdItem small layout: logoView is hidden and otherLogoView is shown.
        holder.logoView.setVisibility(View.GONE);
        holder.otherLogoView.setVisibility(View.VISIBLE);

        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.otherLogoView);
        }

        bindTitleView(holder.titleText);
        holder.titleText.setText(adTitle);

        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.imageView);

        // onAdShow() runs first, then the "tt_api" show report, on every bind.
        imageAd.onAdShow();
        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        // Clicks go through registerInteraction() with a callback, and no click limit is applied to ImageAd items. The
        // click report is sent before the listener is told.
        imageAd.registerInteraction(imageAd, holder.rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                //上报视频点击
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                        imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");

                if (listener != null) {
                    listener.onAdItemClick(psn, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                }
            }
        });
    }

    private void adTTApiThreeImageLayout(RecyclerView.ViewHolder holdar, final int psn) {
        // Same preconditions as the ImageAd small layout, but the holder must be a VideoDetailAdThreeViewHolder.
        final ImageAd imageAd = (ImageAd) list.get(psn);
        if (imageAd == null || holdar == null || !(holdar instanceof VideoDetailAdThreeViewHolder)) {
            return;
        }

        String adTitle;
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            if (imageAd.getTitle().length() > 5) {
                adTitle = imageAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(imageAd.getDescription())) {
                    if (imageAd.getDescription().length() > 5) {
                        adTitle = imageAd.getDescription();
                    } else {
                        adTitle = imageAd.getTitle();
                    }
                } else {
                    adTitle = imageAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.getDescription())) {
                adTitle = imageAd.getDescription();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = imageAd.getImageUrl();
        if (imageUrl.indexOf(",") > 0) {
            String[] img = imageUrl.split(",");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }

        // An empty getDescription() shows the fixed label on the brand line.
        String brandName = imageAd.getDescription().equals("") ? "头条" : imageAd.getDescription();
        VideoDetailAdThreeViewHolder holder = (VideoDetailAdThreeViewHolder) holdar;
        holder.descText.setText(brandName);
        // Mirror of the BrandAdItem three-image layout: logoView is hidden and otherLogoView is shown.
        holder.logoView.setVisibility(View.GONE);
        holder.otherLogoView.setVisibility(View.VISIBLE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.otherLogoView);
        }

        bindTitleView(holder.titleText);
        holder.titleText.setText(adTitle);
        // split the full image list, not only the first URL
        String allImageUrls = imageAd.getImageUrl();
        // With no comma after the first character nothing is loaded here, so the three image views
        // keep the drawables they already had.
        if (allImageUrls.indexOf(",") > 0) {
            String[] imgs = allImageUrls.split(",");
            if (imgs.length == 3) {

                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);
                Glide.with(context).load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView3);

            } else if (imgs.length == 2){
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
                Glide.with(context).load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);

            } else if (imgs.length == 1){
                Glide.with(context).load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
            }
        }

        // onAdShow() and then the show report, both at bind time.
        imageAd.onAdShow();
        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");

        // The click target is rootView, the same view the BrandAdItem three-image layout passes
        // to recordImpression().
        imageAd.registerInteraction(imageAd, holder.rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                //上报视频点击
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                        imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
                if (listener != null) {
                    listener.onAdItemClick(psn, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                }
            }
        });
    }

    private void adTTApiBigLayout(RecyclerView.ViewHolder holdar, final int psn) {
        // Only VideoDetailAdBigViewHolder holders are accepted; this is the one layout using them.
        final ImageAd imageAd = (ImageAd) list.get(psn);
        if (imageAd == null || holdar == null || !(holdar instanceof VideoDetailAdBigViewHolder)) {
            return;
        }

        String adTitle;
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            if (imageAd.getTitle().length() > 5) {
                adTitle = imageAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(imageAd.getDescription())) {
                    if (imageAd.getDescription().length() > 5) {
                        adTitle = imageAd.getDescription();
                    } else {
                        adTitle = imageAd.getTitle();
                    }
                } else {
                    adTitle = imageAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.getDescription())) {
                adTitle = imageAd.getDescription();
            } else {
                adTitle = "大家都在看";
            }
        }

        String imageUrl = imageAd.getImageUrl();
        // Only the first comma-separated URL is loaded into the big image.
        if (imageUrl.indexOf(",") > 0) {
            String[] img = imageUrl.split(",");
            if (img.length > 0) {
                imageUrl = img[0];
            }
        }

        String brandName = imageAd.getDescription().equals("") ? "头条" : imageAd.getDescription();
        VideoDetailAdBigViewHolder holder = (VideoDetailAdBigViewHolder) holdar;
        holder.descText.setText(brandName);
        // logoView is hidden and otherLogoView shows the icon. The default stays whatever the layout holds until
        // a preference URL is loaded.
        holder.logoView.setVisibility(View.GONE);
        holder.otherLogoView.setVisibility(View.VISIBLE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            Glide.with(context).load(adIconUrl).into(holder.otherLogoView);
        }

        bindTitleView(holder.titleText);
        holder.titleText.setText(adTitle);
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.imageView);
        // onAdShow() and the "tt_api" show report run at every bind.
        imageAd.onAdShow();
        //上报视频展示
        AdReportApi.reportAdShow("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        // rootView is the click target, with the same report-then-listener order as the
        // other ImageAd layouts.
        imageAd.registerInteraction(imageAd, holder.rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                //上报视频点击
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                        imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
                if (listener != null) {
                    listener.onAdItemClick(psn, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                }
            }
        });

    }

    /**
     * Type 18, a TtNativeAd with getAdType() 2, bound into the small holder. The holder's rootView
     * is both the container and the click view, and every report comes from the SDK callbacks
     * tagged "video_detail".
     */
    private void bindLargeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeAd = (TtNativeAd) list.get(position);
        if (ttNativeAd == null || holder == null) return;
        if (!(holder instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }
        String desc;
        String source;
        String extra;
        if (!TextUtils.isEmpty(ttNativeAd.getTitle())) {
            // The title prefers getTitle() when it is longer than 5 characters, then getDescription() when that is
            // longer than 5, and otherwise falls back to getTitle(). For example, getTitle() "abc" with getDescription()
            // "abcdefg" gives "abcdefg", while getTitle() "abc" with getDescription() "abcd" keeps "abc". An empty getTitle()
            // takes any non-empty getDescription(), and when both are empty the fixed placeholder is used.
            desc = ttNativeAd.getTitle().length() > 5 ? ttNativeAd.getTitle() : !TextUtils.isEmpty(ttNativeAd.getDescription()) ? ttNativeAd.getDescription().length() > 5 ? ttNativeAd.getDescription() : ttNativeAd.getTitle() : ttNativeAd.getTitle();
        } else if (!TextUtils.isEmpty(ttNativeAd.getDescription())) {
            desc = ttNativeAd.getDescription();
        } else {
            desc = "大家都在看";
        }
        extra = ttNativeAd.getImageUrl();
        // Only the first comma-separated URL is loaded: "a,b" loads "a".
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length > 0) extra = extras[0];
        }
        // The bottom line is getTitle(), or the fixed label when it is empty.
        source = !ttNativeAd.getTitle().equals("") ? ttNativeAd.getTitle() : "头条";
        VideoDetailAdSmallViewHolder videoHolder = (VideoDetailAdSmallViewHolder) holder;
        videoHolder.descText.setText(source);
        // The flag view shows ico_tt_flag, replaced by a stored "sp_ad_icon_toutiaoicon" URL, and
        // the other logo is hidden.
        videoHolder.logoView.setVisibility(View.VISIBLE);
        videoHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        videoHolder.otherLogoView.setVisibility(View.GONE);
        String toutiao_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if(!TextUtils.isEmpty(toutiao_icon_url)){
            Glide.with(context).load(toutiao_icon_url).into(videoHolder.logoView);
        }
        bindTitleView(videoHolder.titleText);
        videoHolder.titleText.setText(desc);
        Glide.with(context).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView);
        ttNativeAd.registerViewForInteraction(videoHolder.rootView, videoHolder.rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                // Both click callbacks report first and then tell the listener with the position
                // captured at bind time.
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
            }
        });

    }

    /**
     * Type 35, the video row for a TtNativeAd whose getAdType() is 4. Its text, round icon,
     * express view and the creative button are set, and reports go out from the SDK callbacks
     * under the page tag "listview_v".
     */
    private void bindAvatarAd(final RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeAd = (TtNativeAd) list.get(position);
        if (ttNativeAd == null) return;
        // The holder is cast with no instanceof check, so a holder of another class throws here
        // and the dispatcher prints it.
        TtListAdVideoViewHolder videoHolder = (TtListAdVideoViewHolder) holder;
        videoHolder.logoView.setVisibility(View.VISIBLE);
        videoHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        // getDescription() is the headline and getTitle() the source line here, the reverse of the
        // image rows.
        videoHolder.titleText.setText(ttNativeAd.getDescription());
        videoHolder.sourceText.setText(ttNativeAd.getTitle() + "");

        // The close button is always hidden in this row.
        videoHolder.closeView.setVisibility(View.GONE);
        // getImageUrl() goes into the round icon: the bitmap target is overridden to wrap the
        // bitmap in a circular RoundedBitmapDrawable before setting it. Placeholder and error use
        // the default user header drawable.
        Glide.with(context).load(ttNativeAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_user_header_default).error(R.drawable.ico_user_header_default).into(new BitmapImageViewTarget(videoHolder.iconView) {
            @Override
            protected void setResource(Bitmap bitmap) {
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(VideoAdAdapter3.this.context.getResources(), bitmap);
                roundedDrawable.setCircular(true);//设置是否为圆形，true表示圆形
                ((TtListAdVideoViewHolder)holder).iconView.setImageDrawable(roundedDrawable);
            }
        });

        // The express view is put into the container only when one exists and getAdView() has no
        // parent yet; otherwise the container keeps what it has.
        if (ttNativeAd.getExpressView() != null && ttNativeAd.getAdView().getParent() == null) {
            videoHolder.containerView.removeAllViews();
            videoHolder.containerView.addView(ttNativeAd.getExpressView());
        }
        //可点击的view集合
        List<View> clickViews = new ArrayList<>();
        // The whole row is the click area, and actionView is registered apart as the creative
        // view, so its taps arrive through onAdCreativeClick.
        clickViews.add(videoHolder.rootView);
        //创意按钮，注册到createView，接受点击事件
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(videoHolder.actionView);
        // The SDK gets rootView as the container plus the two view lists, and reports show and
        // clicks through the listener.
        ttNativeAd.registerViewForInteraction(videoHolder.rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
                // After a creative click, an ad whose getInteractionType() is 4 also shows a short
                // toast.
                if (ad != null && ad.getInteractionType() == 4) {
                    DeviceUtils2.showToast("下载");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.infoWithTag("ttad", "video-onAdShow: ");
                AdReportApi.reportAdShow("listview_v", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
            }
        });
        // String concatenation turns a null getButtonText() into the text "null" rather than throwing. The
        // same applies to getTitle() + "" above and getAdType() + "" in the reports.
        videoHolder.actionView.setText(ttNativeAd.getButtonText() + "");
    }

    /**
     * Type 19, a TtNativeAd with getAdType() 3, bound into the three-image holder. Any other
     * holder class returns with no change.
     */
    private void bindThreeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeAd = (TtNativeAd) list.get(position);
        if (ttNativeAd == null || holder == null) return;
        if (!(holder instanceof VideoDetailAdThreeViewHolder)) return;
        String desc;
        String source;
        String extra;
        // Headline rule: a getTitle() longer than 5 characters, else a getDescription() longer
        // than 5, else getTitle(). An empty getTitle() takes getDescription(), then the fixed
        // text.
        if (!TextUtils.isEmpty(ttNativeAd.getTitle())) {
            desc = ttNativeAd.getTitle().length() > 5 ? ttNativeAd.getTitle() : !TextUtils.isEmpty(ttNativeAd.getDescription()) ? ttNativeAd.getDescription().length() > 5 ? ttNativeAd.getDescription() : ttNativeAd.getTitle() : ttNativeAd.getTitle();
        } else if (!TextUtils.isEmpty(ttNativeAd.getDescription())) {
            desc = ttNativeAd.getDescription();
        } else {
            desc = "大家都在看";
        }
        extra = ttNativeAd.getImageUrl();
        // The source line is getTitle(), or the fixed label when it is empty.
        source = !ttNativeAd.getTitle().equals("") ? ttNativeAd.getTitle() : "头条";
        VideoDetailAdThreeViewHolder videoHolder = (VideoDetailAdThreeViewHolder) holder;
        videoHolder.descText.setText(source);
        videoHolder.logoView.setVisibility(View.VISIBLE);
        videoHolder.otherLogoView.setVisibility(View.GONE);
        videoHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        String toutiao_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if(!TextUtils.isEmpty(toutiao_icon_url)){
            Glide.with(context).load(toutiao_icon_url).into(videoHolder.logoView);
        }
        bindTitleView(videoHolder.titleText);
        videoHolder.titleText.setText(desc);
        // One to three comma parts fill the slots in order and more load nothing. A string with no
        // comma after its first character is loaded whole into all three slots.
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length == 3) {
                Glide.with(context).load(extras[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView1);
                Glide.with(context).load(extras[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView2);
                Glide.with(context).load(extras[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView3);
            } else if (extras.length == 2) {
                Glide.with(context).load(extras[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView1);
                Glide.with(context).load(extras[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView2);
            } else if (extras.length == 1) {
                Glide.with(context).load(extras[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView1);
            }
        } else {
            Glide.with(context).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView1);
            Glide.with(context).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView2);
            Glide.with(context).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView3);
        }
        // rootView is both container and click view. Reports come only from the SDK callbacks, and
        // each click also goes to the listener.
        ttNativeAd.registerViewForInteraction(videoHolder.rootView, videoHolder.rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
            }
        });
    }
    /**
     * Type 20, a TtNativeAd with getAdType() 1, bound into the big holder with one image.
     */
    private void bindSmallImageAd(final RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeAd = (TtNativeAd) list.get(position);
        if (ttNativeAd == null || holder == null) return;
        if (!(holder instanceof VideoDetailAdBigViewHolder)) {
            return;
        }
        String desc;
        String source;
        String extra;
        if (!TextUtils.isEmpty(ttNativeAd.getTitle())) {
            // Same title rule as the other binders, except that getSource() is the second candidate here
            // instead of getDescription().
            desc = ttNativeAd.getTitle().length() > 5 ? ttNativeAd.getTitle() : !TextUtils.isEmpty(ttNativeAd.getSource())
                    ? ttNativeAd.getSource().length() > 5 ? ttNativeAd.getSource() : ttNativeAd.getTitle()
                    : ttNativeAd.getTitle();
        } else if (!TextUtils.isEmpty(ttNativeAd.getSource())) {
            desc = ttNativeAd.getSource();
        } else {
            desc = "大家都在看";
        }
        extra = ttNativeAd.getImageUrl();
        // Only the first comma-separated URL is loaded into the single image.
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length > 0) extra = extras[0];
        }
        // The source line is getTitle(), or the fixed label when it is empty.
        source = !ttNativeAd.getTitle().equals("") ? ttNativeAd.getTitle() : "头条";
        VideoDetailAdBigViewHolder videoHolder = (VideoDetailAdBigViewHolder) holder;
        videoHolder.descText.setText(source);
        videoHolder.logoView.setVisibility(View.VISIBLE);
        videoHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        videoHolder.otherLogoView.setVisibility(View.GONE);
        String toutiao_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if(!TextUtils.isEmpty(toutiao_icon_url)){
            Glide.with(context).load(toutiao_icon_url).into(videoHolder.logoView);
        }
        bindTitleView(videoHolder.titleText);
        videoHolder.titleText.setText(desc);
        Glide.with(context).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView);
        // Same callbacks as the other TtNativeAd rows: exposure from onAdShow, and each click
        // reported and then passed to the listener.
        ttNativeAd.registerViewForInteraction(videoHolder.rootView, videoHolder.rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("video_detail", "tt_sdk", ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(), ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(), ttNativeAd.getAdType() + "", "头条", "SDK", ttNativeAd.getImageUrl(), "");
            }
        });
    }
    /**
     * Type 15, a NativeAdItem with getAdType() 2, bound into the small holder.
     */
    private void bindGdtAd(final RecyclerView.ViewHolder holder, final int position) {
        final NativeAdItem nativeAdItem = (NativeAdItem) list.get(position);
        if (nativeAdItem == null || holder == null) return;
        if (!(holder instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }
        String desc;
        String source;
        String extra;
        // Headline rule: a getTitle() longer than 5 characters, else a getDescription() longer
        // than 5, else getTitle(). An empty getTitle() takes getDescription(), then the fixed
        // text.
        if (!TextUtils.isEmpty(nativeAdItem.getTitle())) {
            desc = nativeAdItem.getTitle().length() > 5 ?
                    nativeAdItem.getTitle() :
                    !TextUtils.isEmpty(nativeAdItem.getDescription()) ?
                            nativeAdItem.getDescription().length() > 5 ?
                                    nativeAdItem.getDescription() :
                                    nativeAdItem.getTitle() :
                            nativeAdItem.getTitle();
        } else if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
            desc = nativeAdItem.getDescription();
        } else {
            desc = "大家都在看";
        }
        extra = nativeAdItem.getImageUrl();
        if (extra.indexOf(",") > 0) {
            String extras[] = extra.split(",");
            if (extras.length > 0) extra = extras[0];
        }
        // The source label comes from getDescription() here, whereas the Toutiao binders use getTitle().
        source = !nativeAdItem.getDescription().equals("") ? "" + nativeAdItem.getDescription() : "广点通";
        VideoDetailAdSmallViewHolder videoHolder = (VideoDetailAdSmallViewHolder) holder;
        videoHolder.descText.setText(source);
        // logoView is made visible without a drawable being set, so with no stored
        // "sp_ad_icon_gdticon" URL it shows whatever it held before.
        videoHolder.logoView.setVisibility(View.VISIBLE);
        videoHolder.otherLogoView.setVisibility(View.GONE);
        String gdt_icon_url= SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if(!TextUtils.isEmpty(gdt_icon_url)){
            Glide.with(context).load(gdt_icon_url).into(videoHolder.logoView);
        }
        bindTitleView(videoHolder.titleText);
        videoHolder.titleText.setText(desc);
        Glide.with(context).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(videoHolder.imageView);
        // nativeAdItem.reportShow() runs at bind time, and reportClick() runs inside the click after the report and
        // the listener callback.
        nativeAdItem.reportShow(nativeAdItem);
        // No click limit. Each click is reported, passed to the listener and then to reportClick
        // with rootView.
        videoHolder.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.getChannel(), nativeAdItem.getAppId(), nativeAdItem.getAdId(), nativeAdItem.getTitle(), nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
                if (listener != null) listener.onAdItemClick(position, nativeAdItem.getIndex(), nativeAdItem.getAd_time(), nativeAdItem.getReadcount(), nativeAdItem.getIs_hot());
                nativeAdItem.reportClick(nativeAdItem, ((VideoDetailAdSmallViewHolder) holder).rootView);
            }
        });
    }

    /**
     * Binds an NativeAdItem item into a VideoDetailAdThreeViewHolder holder. If the item is null or the holder is another type, the
     * method returns and the row keeps whatever a recycled holder last showed.
     */
    private void bindApiLargeAd(RecyclerView.ViewHolder parentHolder, int position) {
        final NativeAdItem nativeAd = (NativeAdItem) list.get(position);

        if (nativeAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof VideoDetailAdThreeViewHolder)) return;

        // Title rule: use getTitle() if it is longer than 5 chars, otherwise getDescription() if that is longer than
        // 5, otherwise getTitle(). For example, getTitle() "Hi" with getDescription() "Watch this now" gives the getDescription() text, and
        // getTitle() "Hi" with getDescription() "abc" gives "Hi". When getTitle() is empty, use getDescription(), or the fixed fallback
        // title when both are empty.
        String title;
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            title = nativeAd.getTitle().length() > 5 ? nativeAd.getTitle()
                    : !TextUtils.isEmpty(nativeAd.getDescription()) ? (nativeAd.getDescription().length() > 5 ? nativeAd.getDescription() : nativeAd.getTitle()) : nativeAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(nativeAd.getDescription()) ? nativeAd.getDescription() : "大家都在看";
        }

        String imageUrl = nativeAd.getImageUrl();

        // The button shows getDescription() whenever it is not the empty string, and the fixed label
        // otherwise.
        String buttonText = "广点通";

        if (!nativeAd.getDescription().equals("")) {
            buttonText = "" + nativeAd.getDescription();
        }

        final VideoDetailAdThreeViewHolder holder = (VideoDetailAdThreeViewHolder) parentHolder;

        // The brand line shows getDescription(), or the fixed label when it is empty.
        holder.descText.setText(buttonText);
        holder.logoView.setVisibility(View.VISIBLE);
        holder.otherLogoView.setVisibility(View.GONE);

        // When the stored logo URL is empty, logoView stays visible but nothing is loaded into it here.
        String adGdtLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            Glide.with(context)
                    .load(adGdtLogoUrl)
                    .into(holder.logoView);
        }

        bindTitleView(holder.titleText);
        holder.titleText.setText(title);
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            // Java's split drops trailing empty parts, so "a,b," yields 2 URLs and fills imageView1 and
            // imageView2 only. Four or more parts load no image at all.
            if (imgUrlArray.length == 3) {
                Glide.with(context)
                        .load(imgUrlArray[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);

                Glide.with(context)
                        .load(imgUrlArray[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);

                Glide.with(context)
                        .load(imgUrlArray[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView3);
            } else if (imgUrlArray.length == 2) {
                Glide.with(context)
                        .load(imgUrlArray[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);

                Glide.with(context)
                        .load(imgUrlArray[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);
            } else if (imgUrlArray.length == 1) {
                Glide.with(context)
                        .load(imgUrlArray[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
            }
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView1);

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView2);

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView3);
        }

        nativeAd.reportShow(nativeAd);

        // Exposure is reported at bind time, so each rebind reports again. getAdType() is passed as a
        // string through the + "" concatenation.
        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");

        // The click is reported, then the listener is told, then reportClick gets rootView; no
        // click limit applies.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, nativeAd.getIndex(), nativeAd.getAd_time(), nativeAd.getReadcount(), nativeAd.getIs_hot());
                }
                nativeAd.reportClick(nativeAd, ((VideoDetailAdThreeViewHolder) holder).rootView);
            }
        });
    }

    /**
     * Small API variant: binds an NativeAdItem item into a VideoDetailAdBigViewHolder holder and shows only one image.
     */
    private void bindApiSmallAd(RecyclerView.ViewHolder parentHolder, int position) {
        final NativeAdItem nativeAd = (NativeAdItem) list.get(position);

        if (nativeAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof VideoDetailAdBigViewHolder)) return;

        String title;
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            title = nativeAd.getTitle().length() > 5 ? nativeAd.getTitle()
                    : !TextUtils.isEmpty(nativeAd.getDescription()) ? (nativeAd.getDescription().length() > 5 ? nativeAd.getDescription() : nativeAd.getTitle()) : nativeAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(nativeAd.getDescription()) ? nativeAd.getDescription() : "大家都在看";
        }

        String imageUrl = nativeAd.getImageUrl();

        // Only the first comma-separated URL is loaded into the single image.
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length > 0) {
                imageUrl = imgUrlArray[0];
            }
        }

        String buttonText = "广点通";

        if (!nativeAd.getDescription().equals("")) {
            buttonText = "" + nativeAd.getDescription();
        }

        final VideoDetailAdBigViewHolder holder = (VideoDetailAdBigViewHolder) parentHolder;
        holder.descText.setText(buttonText);
        holder.logoView.setVisibility(View.VISIBLE);
        holder.otherLogoView.setVisibility(View.GONE);
        String adGdtLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            Glide.with(context)
                    .load(adGdtLogoUrl)
                    .into(holder.logoView);
        }
        bindTitleView(holder.titleText);
        holder.titleText.setText(title);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.imageView);
        // reportShow(nativeAd) runs before the "gdt_api" exposure report, both at bind time.
        nativeAd.reportShow(nativeAd);

        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");

        // Same click order as the three-image NativeAdItem row: report, listener, then reportClick
        // with rootView.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, nativeAd.getIndex(), nativeAd.getAd_time(), nativeAd.getReadcount(), nativeAd.getIs_hot());
                }
                nativeAd.reportClick(nativeAd, ((VideoDetailAdBigViewHolder) holder).rootView);
            }
        });
    }

    /**
     * Small SDK variant: binds an GdtVideoAd item into a VideoDetailAdSmallViewHolder holder with a single image.
     */
    private void bindSdkSmallAd(RecyclerView.ViewHolder parentHolder, int position) {
        final GdtVideoAd gdtAd = (GdtVideoAd) list.get(position);

        if (gdtAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof VideoDetailAdSmallViewHolder)) return;

        String title;
        if (!TextUtils.isEmpty(gdtAd.getTitle())) {
            title = gdtAd.getTitle().length() > 5 ? gdtAd.getTitle()
                    : !TextUtils.isEmpty(gdtAd.getDescription()) ? (gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle()) : gdtAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(gdtAd.getDescription()) ? gdtAd.getDescription() : "大家都在看";
        }

        String imageUrl = gdtAd.getImageUrl();

        // Only the first comma-separated URL is loaded into the single image.
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length > 0) {
                imageUrl = imgUrlArray[0];
            }
        }

        String buttonText = "广点通";

        if (!gdtAd.getDescription().equals("")) {
            buttonText = "" + gdtAd.getDescription();
        }

        final VideoDetailAdSmallViewHolder holder = (VideoDetailAdSmallViewHolder) parentHolder;
        holder.descText.setText(buttonText);
        holder.logoView.setVisibility(View.VISIBLE);
        holder.otherLogoView.setVisibility(View.GONE);
        String adGdtLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            Glide.with(context)
                    .load(adGdtLogoUrl)
                    .into(holder.logoView);
        }
        bindTitleView(holder.titleText);
        holder.titleText.setText(title);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.imageView);
        // bindExposureView() receives the same view that later gets the click listener and is passed to bindClickView() on click.
        gdtAd.bindExposureView(holder.rootView);

        // Exposure is reported at every bind, tagged "gdt_sdk" and "SDK".
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");

        // Report, then the listener, then bindClickView() with rootView; no click limit.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                }
                gdtAd.bindClickView(((VideoDetailAdSmallViewHolder) holder).rootView);
            }
        });
    }

    /**
     * Large SDK variant: binds an GdtVideoAd item into a VideoDetailAdThreeViewHolder holder. Title, button and image rules match
     * bindApiLargeAd, and reports are tagged "gdt_sdk"/"SDK".
     */
    private void bindSdkLargeAd(RecyclerView.ViewHolder parentHolder, int position) {
        final GdtVideoAd gdtAd = (GdtVideoAd) list.get(position);

        if (gdtAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof VideoDetailAdThreeViewHolder)) return;

        String title;
        if (!TextUtils.isEmpty(gdtAd.getTitle())) {
            title = gdtAd.getTitle().length() > 5 ? gdtAd.getTitle()
                    : !TextUtils.isEmpty(gdtAd.getDescription()) ? (gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle()) : gdtAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(gdtAd.getDescription()) ? gdtAd.getDescription() : "大家都在看";
        }

        String imageUrl = gdtAd.getImageUrl();

        String buttonText = "广点通";

        if (!gdtAd.getDescription().equals("")) {
            buttonText = "" + gdtAd.getDescription();
        }

        final VideoDetailAdThreeViewHolder holder = (VideoDetailAdThreeViewHolder) parentHolder;

        holder.descText.setText(buttonText);
        holder.logoView.setVisibility(View.VISIBLE);
        holder.otherLogoView.setVisibility(View.GONE);

        String adGdtLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            Glide.with(context)
                    .load(adGdtLogoUrl)
                    .into(holder.logoView);
        }

        bindTitleView(holder.titleText);
        holder.titleText.setText(title);
        // One to three comma parts fill the slots in order and more load nothing. A string with no
        // comma after its first character is loaded whole into all three slots.
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length == 3) {
                Glide.with(context)
                        .load(imgUrlArray[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);

                Glide.with(context)
                        .load(imgUrlArray[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);

                Glide.with(context)
                        .load(imgUrlArray[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView3);
            } else if (imgUrlArray.length == 2) {
                Glide.with(context)
                        .load(imgUrlArray[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);

                Glide.with(context)
                        .load(imgUrlArray[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView2);
            } else if (imgUrlArray.length == 1) {
                Glide.with(context)
                        .load(imgUrlArray[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holder.imageView1);
            }
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView1);

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView2);

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holder.imageView3);
        }

        // bindExposureView() gets rootView, the same view that gets the click listener below and
        // goes to bindClickView() on click.
        gdtAd.bindExposureView(holder.rootView);

        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");

        // Report, then the listener, then bindClickView() with rootView.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                }
                gdtAd.bindClickView(((VideoDetailAdThreeViewHolder) holder).rootView);
            }
        });
    }

    /**
     * Single-image SDK variant: binds an GdtVideoAd item into a VideoDetailAdBigViewHolder holder.
     */
    private void bindSdkSingleAd(RecyclerView.ViewHolder parentHolder, int position) {
        final GdtVideoAd gdtAd = (GdtVideoAd) list.get(position);

        if (gdtAd == null || parentHolder == null) return;
        if (!(parentHolder instanceof VideoDetailAdBigViewHolder)) return;

        String title;
        if (!TextUtils.isEmpty(gdtAd.getTitle())) {
            title = gdtAd.getTitle().length() > 5 ? gdtAd.getTitle()
                    : !TextUtils.isEmpty(gdtAd.getDescription()) ? (gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle()) : gdtAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(gdtAd.getDescription()) ? gdtAd.getDescription() : "大家都在看";
        }

        String imageUrl = gdtAd.getImageUrl();

        // Only the first comma-separated URL is loaded into the big image.
        if (imageUrl.indexOf(",") > 0) {
            String[] imgUrlArray = imageUrl.split(",");
            if (imgUrlArray.length > 0) {
                imageUrl = imgUrlArray[0];
            }
        }

        String buttonText = "广点通";

        if (!gdtAd.getDescription().equals("")) {
            buttonText = "" + gdtAd.getDescription();
        }

        final VideoDetailAdBigViewHolder holder = (VideoDetailAdBigViewHolder) parentHolder;
        holder.descText.setText(buttonText);
        holder.logoView.setVisibility(View.VISIBLE);
        holder.otherLogoView.setVisibility(View.GONE);
        String adGdtLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtLogoUrl)) {
            Glide.with(context)
                    .load(adGdtLogoUrl)
                    .into(holder.logoView);
        }
        bindTitleView(holder.titleText);
        holder.titleText.setText(title);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(holder.imageView);
        // bindExposureView() gets rootView before the exposure report.
        gdtAd.bindExposureView(holder.rootView);

        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");

        // Report, then the listener, then bindClickView() with rootView; no click limit.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");

                if (listener != null) {
                    listener.onAdItemClick(position, gdtAd.getIndex(), gdtAd.getAd_time(), gdtAd.getReadcount(), gdtAd.getIs_hot());
                }
                gdtAd.bindClickView(((VideoDetailAdBigViewHolder) holder).rootView);
            }
        });
    }

    /**
     * Type 14 ends in the same single-image binder as type 13.
     */
    private void bindSingleSdkAd(RecyclerView.ViewHolder parentHolder, int position) {
        bindSdkSingleAd(parentHolder, position);
    }

    private void bindExpressAd(RecyclerView.ViewHolder parentHolder, int position) {
        // The whole bind sits in a try/catch, so a wrong item class or a null wrapper field is
        // only printed.
        try {
            ExpressAdWrapper expressAd = (ExpressAdWrapper) list.get(position);
            final View expressAdView = expressAd.getExpressAd().getExpressAdView();
            if (expressAdView != null) {
                // Detached from any old parent, then the container is emptied, so the express view
                // is its only child.
                if (expressAdView.getParent() != null) {
                    ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                }
                ((TtSdkExpressAdViewHolder) parentHolder).containerView.removeAllViews();
                ((TtSdkExpressAdViewHolder) parentHolder).containerView.addView(expressAdView);// 将ad的view添加到container中
                // 调用render开始渲染广告
                expressAd.getExpressAd().render();

                // A one-element array, because the anonymous mask listener may only capture
                // effectively final locals; the array reference stays fixed while its element
                // changes.
                int[] clickCount = new int[1];
                clickCount[0] = MyApplication.getAdClickCountTT_MB();
                Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);

                // Past the click limit, a mask covers the ad and intercepts further clicks
                if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                    ((TtSdkExpressAdViewHolder) parentHolder).adMaskView.setVisibility(View.VISIBLE);
                } else {
                    Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
                    ((TtSdkExpressAdViewHolder) parentHolder).adMaskView.setVisibility(View.GONE);
                }

                ((TtSdkExpressAdViewHolder) parentHolder).adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Mask clicks count from the stored value at click time.
                            clickCount[0] = MyApplication.getAdClickCountTT_MB() + 1;
                            MyApplication.setAdClickCountTT_MB(clickCount[0]);

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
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

                // A download listener is set only for download-type ads, and all of its callbacks
                // are empty.
                if (expressAd.getExpressAd().getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    expressAd.getExpressAd().setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
                // Each click is reported with the page tag "video_detail" and empty ad fields,
                // then raises the TT_MB counter.
                expressAd.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdReportApi.reportAdClick("video_detail", "tt_expresss", expressAd.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");

                        int clickCount = MyApplication.getAdClickCountTT_MB();
                        clickCount = clickCount + 1;
                        MyApplication.setAdClickCountTT_MB(clickCount);
                        // Crossing the limit with the mask still hidden rebinds this row so the
                        // bind above shows the mask. With a limit of 3, a count going from 3 to 4
                        // triggers the rebind, using the position captured at bind time.
                        if (clickCount > CommonUtils.getMaxClickAdNum()) {
                            if (((TtSdkExpressAdViewHolder) parentHolder).adMaskView.getVisibility() != View.VISIBLE) {
                                notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                        // Exposure is reported from the SDK callback, not at bind time.
                        AdReportApi.reportAdExposure("video_detail", "tt_expresss", expressAd.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }




    /**
     * Attaches the item's KS feed view into containerView. When that exact view is already the first child,
     * nothing runs, so the mask visibility and its listener keep whatever the previous bind set.
     */
    private void bindKsFeedAd(final RecyclerView.ViewHolder holder, final int position) {
        KsFeedAd ksFeedAd = ((KsFeedAdHolder) list.get(position)).getFeedAd();
        KsSdkExpressAdViewHolder ksAdHolder = (KsSdkExpressAdViewHolder) holder;

        if (ksAdHolder.containerView.getChildCount() > 0
                && ksAdHolder.containerView.getChildAt(0) == ksFeedAd) {
        }else {
            if (ksAdHolder.containerView.getChildCount() > 0) {
                ksAdHolder.containerView.removeAllViews();
            }

            if (ksFeedAd.getFeedView(context).getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) ksFeedAd.getFeedView(context).getParent();
                viewGroup.removeView(ksFeedAd.getFeedView(context));
            }
            ksAdHolder.containerView.addView(ksFeedAd.getFeedView(context));

            // Strictly above the limit shows the mask: with a limit of 3, a count of 4 shows it
            // and 3 hides it.
            int adClickCountKS_MB = MyApplication.getADClickCountKS_MB();
            if (adClickCountKS_MB > CommonUtils.getMaxClickAdNum()) {
                ksAdHolder.adMaskView.setVisibility(View.VISIBLE);
            } else {
                ksAdHolder.adMaskView.setVisibility(View.GONE);
            }

            // A tap on the mask raises the KS_MB counter by one and shows the notice dialog.
            ksAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
    }



    private void bindGdtExpressFeedAd(final RecyclerView.ViewHolder holder, final int position) {
        NativeExpressADView adView = ((GdtExpressAd) list.get(position)).getExpressView();

        // The mask visibility is set before the attach check, so it is refreshed on every bind,
        // even when the view is already in place.
        int adClickCountGDT_MB = MyApplication.getAdClickCountGDT_MB();
        if (adClickCountGDT_MB > CommonUtils.getMaxClickAdNum()) {
            Logger.infoWithTag("TAG", "广点通模板::" + adClickCountGDT_MB + ", 点击够了");
            ((GdtSdkExpressAdViewHolder)holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG", "广点通模板::" + adClickCountGDT_MB + ", 点击不够");
            ((GdtSdkExpressAdViewHolder)holder).adMaskView.setVisibility(View.GONE);
        }

        GdtSdkExpressAdViewHolder expressAdHolder = (GdtSdkExpressAdViewHolder) holder;
        // The same view is already the first child: nothing else runs, so there is no new render
        // and no new mask listener.
        if (expressAdHolder.containerView.getChildCount() > 0
                && expressAdHolder.containerView.getChildAt(0) == adView) {
        } else {

            if (expressAdHolder.containerView.getChildCount() > 0) {
                expressAdHolder.containerView.removeAllViews();
            }

            if (adView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) adView.getParent();
                viewGroup.removeView(adView);
            }

            expressAdHolder.containerView.addView(adView);
            // render() runs after the view is in the container.
            adView.render();

            // A tap on the mask raises GDT_MB by one and shows the notice dialog.
            expressAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
        }
    }



    private void bindRelateVideo(final RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.RelateBean bean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
        // A null item or holder, or a holder other than RelateVideoViewHolder, leaves the row
        // unchanged.
        if (bean == null || holder == null || !(holder instanceof RelateVideoViewHolder)) {
            return;
        }

        // The "" + turns each null field into the text "null" rather than throwing.
        String title = "" + bean.getArt_title();
        String author = "" + bean.getScreen_name();
        // formatPlayCount gets the view count as a string, and a fixed suffix is appended.
        String playCount = CommonUtils.formatPlayCount("" + bean.getViews()) + "阅读";
        String duration = "" + bean.getShorttime();
        String coverPic;

        ((RelateVideoViewHolder)holder).timeText.setText(duration);

        coverPic = "";
        try {
            // getArt_title_pic() is a JSON array of URLs, and the first one is the cover:
            // "[\"a.jpg\",\"b.jpg\"]" gives "a.jpg". A parse failure is printed and the cover
            // stays empty, so Glide shows the error image.
            Gson gson = new Gson();
            String[] urls = gson.fromJson(bean.getArt_title_pic(), String[].class);
            if (urls != null && urls.length > 0) {
                coverPic = urls[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.bumptech.glide.Glide.with(context).load(coverPic)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(((RelateVideoViewHolder)holder).imageView);

        bindTitleView(((RelateVideoViewHolder)holder).titleText);
        ((RelateVideoViewHolder)holder).titleText.setText(title);
        ((RelateVideoViewHolder)holder).viewsText.setText(playCount);
        ((RelateVideoViewHolder)holder).sourceText.setText(author);

        ((RelateVideoViewHolder)holder).rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });
    }

    private void bindRedPackage(final RecyclerView.ViewHolder holder, final int position) {
        // No holder check is made. The holder is cast to RedPackageViewHolder at each use.
        final HotSeeListRedPackageEntity redPackage = (HotSeeListRedPackageEntity) list.get(position);
        // Loaded as a bitmap through the application singleton, with a placeholder and no error
        // drawable.
        com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> bitmapTypeRequest = com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                .load(redPackage.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default);
        bitmapTypeRequest.into(((RedPackageViewHolder)holder).imageView);
        ((RedPackageViewHolder)holder).titleText.setText(redPackage.getTitle());
        ((RedPackageViewHolder)holder).actionText.setText("领取");
        // The whole row is the click area. The position is captured at bind time and passed to
        // claimRedPacket with getContent_type().
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                claimRedPacket(position, redPackage.getContent_type());
            }
        });
    }

    private void bindFooter(final RecyclerView.ViewHolder holder, int position) {
        // Only shows the no-comment layout; any other holder class is left as it is.
        if (holder instanceof NoCommentViewHolder) {
            ((NoCommentViewHolder)holder).noCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindComment(final RecyclerView.ViewHolder holder, final int position) {
        // A null item, or a holder that is not DetailCommentViewHolder, is skipped without binding.
        final NativeVideoCommentListResponseEntity.CommentsBean comment = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
        if (comment == null || holder == null || !(holder instanceof DetailCommentViewHolder)) {
            return;
        }

        final DetailCommentViewHolder commentHolder = (DetailCommentViewHolder) holder;

        // The "" + turns a null avatar URL into the text "null". The bitmap target wraps the
        // result in a circular drawable before setting it.
        com.bumptech.glide.Glide.with(context).load("" + comment.getUpic()).asBitmap()
                .placeholder(R.drawable.ico_user_header_default)
                .error(R.drawable.ico_user_header_default)
                .into(new BitmapImageViewTarget(commentHolder.avatarView) {
                    @Override
                    protected void setResource(Bitmap roundedBitmap) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), roundedBitmap);
                        circularBitmapDrawable.setCircular(true);
                        commentHolder.avatarView.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // The more button opens the report screen with getArticleid(), getPid() and the fixed type
        // "comment".
        commentHolder.moreView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(comment.getArticleid()), String.valueOf(comment.getPid()), "comment");
            }
        });

        // Each text uses "" + so a null field shows "null" instead of throwing.
        commentHolder.nickText.setText("" + comment.getUname());
        commentHolder.replyNumText.setText("" + comment.getAllcomment());
        // The text is set and then hidden, so replyNumText is never shown here.
        commentHolder.replyNumText.setVisibility(View.GONE);
        // A like count above 0 is shown as a number; 0 or a negative count shows a fixed label.
        if(comment.getAllup() > 0) {
            commentHolder.likeNumText.setText("" + comment.getAllup());
        } else {
            commentHolder.likeNumText.setText("赞");
        }

        // getIsCommentUp() 0 gives the default icon and grey text; any other value gives the liked
        // icon and an orange text color.
        if (comment.getIsCommentUp() == 0) {//0未赞
            commentHolder.likeIcon.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            commentHolder.likeIcon.setImageResource(R.drawable.ico_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#EE6F43"));
        }

        commentHolder.userTypeText.setText("" + comment.getUsertype());
        commentHolder.timeText.setText("" + comment.getTimeago());
        commentHolder.contentText.setText("" + comment.getContent());

        // A new LinearLayoutManager and a new VideoCommentReplyAdapter are made on every bind when
        // there are child comments; with none, the child area is hidden.
        if (comment.getChildComment() != null && comment.getChildComment().size() > 0) {
            commentHolder.childCommentLayout.setVisibility(View.VISIBLE);
            commentHolder.childCommentList.setLayoutManager(new LinearLayoutManager(context));
            VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, comment.getChildComment());
            commentHolder.childCommentList.setAdapter(replyAdapter);
        } else {
            commentHolder.childCommentLayout.setVisibility(View.GONE);
        }

        // Reply, avatar, nickname and content all pass (view, position) to adCallback, so the
        // callback tells them apart by the view.
        commentHolder.replyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.avatarView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });
        commentHolder.nickText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.contentText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again at click time by the captured position and passes the click
                // on only while isPraise() is false.
                if (!((NativeVideoCommentListResponseEntity.CommentsBean) list.get(position)).isPraise()) {
                    if (adCallback != null) {
                        adCallback.onRecyclerViewClick(v, position);
                    }
                }
            }
        });
    }

    private void bindHeader(RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.ArtinfoBean bean = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (bean == null || holder == null || !(holder instanceof V2VideoHeaderViewHolder)) {
            return;
        }

        final V2VideoHeaderViewHolder headerViewHolder = (V2VideoHeaderViewHolder) holder;
        // Stored in the field so releaseVideoPlayer and the delayed auto-start act on this header.
        this.headerViewHolder = headerViewHolder;

        Logger.infoWithTag("V2VideoAdapter", "onBindViewHolder [" + this.headerViewHolder.videoPlayer.hashCode() + "] position=" +position);
        String taskPrice = bean.getIncentive_share();
        String videoShareMsg = bean.getShare_msg();

        String url = "" + bean.getVideo_url();
        String profileUrl = "";
        String videoTitle = "" + bean.getArt_title();


        // This parse has no try/catch of its own, so malformed JSON throws into the dispatcher's
        // catch before any header text is set. A null getArt_title_pic() makes Gson return null,
        // leaving profileUrl empty.
        Gson gson = new Gson();
        String[] urls = gson.fromJson(bean.getArt_title_pic(), String[].class);
        if (urls != null && urls.length > 0) {
            profileUrl = urls[0];
        }

        Logger.infoWithTag("V2VideoAdapter", "addVideoHeaderLayout: 视频播放地址 url = " + url);
        headerViewHolder.titleText.setText(videoTitle);

        if (!TextUtils.isEmpty(bean.getScreen_name())) {
            headerViewHolder.authorText.setText("" + bean.getScreen_name());
        } else {
            headerViewHolder.authorText.setText("其他");
        }

        // The disclaimer area shows only for a non-null, non-empty text and is hidden otherwise.
        if (bean.getDisclaimer() != null) {
            if (!bean.getDisclaimer().equals("")) {
                headerViewHolder.disclaimerLayout.setVisibility(View.VISIBLE);
                headerViewHolder.disclaimerText.setText(bean.getDisclaimer());
            } else {
                headerViewHolder.disclaimerLayout.setVisibility(View.GONE);
            }
        } else {
            headerViewHolder.disclaimerLayout.setVisibility(View.GONE);
        }
        headerViewHolder.timeText.setText("" + bean.getShorttime());

        // The round avatar loads only when getScreen_img() is non-empty. The target writes through
        // the headerViewHolder field, not the local.
        String screen_img = bean.getScreen_img();
        if (!TextUtils.isEmpty(screen_img)) {
            com.bumptech.glide.Glide.with(context).load(screen_img).asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(headerViewHolder.avatarView) {
                        @Override
                        protected void setResource(Bitmap roundedBitmap) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), roundedBitmap);
                            circularBitmapDrawable.setCircular(true);
                            VideoAdAdapter3.this.headerViewHolder.avatarView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        // The share-profit area shows only when getShareProfit() is strictly above 80; a value of
        // 80 hides it.
        if (bean.getShareProfit() > 80) {
            headerViewHolder.shareProfitLayout.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.shareProfitLayout.setVisibility(View.GONE);
        }

        headerViewHolder.incentiveText.setText(taskPrice);
        headerViewHolder.shareMessageText.setText(videoShareMsg);

        // Both share buttons pass (view, position) to adCallback.
        headerViewHolder.shareWechatView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });
        // The moments button is hidden on every bind, though its click handler is still set.
        headerViewHolder.shareMomentsView.setVisibility(View.GONE);
        headerViewHolder.shareMomentsView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (adCallback != null) {
                    adCallback.onRecyclerViewClick(view, position);
                }
            }
        });

        // The player gets the video URL, the title and the shared media controller, and records
        // its list position.
        headerViewHolder.videoPlayer.setCustomUp(url, 1, 1, videoTitle, mediaController);
        headerViewHolder.videoPlayer.positionInList = position;

        // The thumbnail is the first URL from getArt_title_pic(), loaded through the application
        // context.
        com.bumptech.glide.Glide.with(MyApplication.getAppContext())
                .load(profileUrl)
                .into(headerViewHolder.videoPlayer.thumbImageView);

        headerViewHolder.videoPlayer.backButton.setVisibility(View.VISIBLE);
        // Back is handled only when context is a V2MiniNativeVideoActivity; any other context
        // ignores the tap.
        headerViewHolder.videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && context instanceof V2MiniNativeVideoActivity) {
                    ((V2MiniNativeVideoActivity) context).handleBackPress();
                }
            }
        });

        // Auto-start the header video unless it is already playing or has finished.
        headerViewHolder.videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no current player, the start button is clicked at once. Otherwise a
                    // state of 3 (named playing here) does nothing, 6 (named autoComplete) only
                    // logs, and any other state clicks start. The check runs 500 ms after the
                    // bind.
                    if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                        Logger.infoWithTag("V2VideoAdapter", "run: 当前播放状态 -> " + cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState);
                        boolean playing = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 3;
                        boolean autoComplete = cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 6;
                        if (autoComplete) {
                            Logger.infoWithTag("V2VideoAdapter", "run: 播放完成了 不需要在播了");
                        } else if (!playing) {
                            VideoAdAdapter3.this.headerViewHolder.videoPlayer.startButton.performClick();
                        }
                    } else {
                        VideoAdAdapter3.this.headerViewHolder.videoPlayer.startButton.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    public void releaseVideoPlayer() {
        try {
            // Releases only the header player stored by the last bindHeader; any exception is
            // printed.
            if (headerViewHolder != null && headerViewHolder.videoPlayer != null){
                Logger.infoWithTag("V2VideoAdapter", "releaseVideoPlayer: 播放器可以释放");
                headerViewHolder.videoPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void replaceItem(int position, Object data) {
        // The position must be below the list size; a larger one is ignored with no notify. Only
        // that row is rebound.
        if (list != null && list.size() > position) {
            list.set(position, data);
            notifyItemChanged(position);
        }
    }

    public void addAdData(Object baiduFullScreenVideoAd) {
        Logger.infoWithTag("spsp", "addADDataLun");
        // Needs more than two items. The item at index 1 must be the BannnerBean, or the cast
        // throws to the caller.
        if (list == null || list.size() <= 2) {
            return;
        }
        // With a list of 3 items, the ad is appended to item 1's ad list, and rebinding row 1 runs
        // bindBanner, which restarts the carousel with one more view.
        BannnerBean obj = (BannnerBean) list.get(1);
        List<Object> adList = obj.getAdList();
        if (adList == null) {
            adList = new ArrayList<Object>();
        }
        // A null ad list is replaced by a new one, so the first ad always has a list to go into.
        adList.add(baiduFullScreenVideoAd);
        obj.setAdList(adList);
        notifyItemChanged(1);
    }

    /**
     * Asks the server for the packet and removes the row once it is granted. A failed request
     * keeps the row and is told in a toast.
     */
    private void claimRedPacket(final int position, String contentType) {
        RedPackageApi.requestRedPackageCount(contentType, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse result) {
                // The size is read after the remove. With 10 items and position 3, rows 3 through 8 (6
                // rows) are rebound so their captured positions shift down by one. When position equals
                // the size, the list is left unchanged.
                if (position != list.size()) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, list.size() - position);
                }
                // With an advert in the result, the reward screen opens with the advert, the
                // profit and a fixed message in a bundle; otherwise the reward dialog shows the
                // profit.
                if (result.getAdvert() != null) {
                    Bundle rewardBundle = new Bundle();
                    rewardBundle.putSerializable("rewardADBean", result.getAdvert());
                    rewardBundle.putString("profit", result.getProfit());
                    rewardBundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", rewardBundle);
                    // NEW_TASK is needed because the screen is started from the application
                    // context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    DialogReadReward.instance().showReward("" + result.getProfit(), "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String errorCode) {
                // The failure toast shows the error code text, and the row stays in the list.
                Toast.makeText(MyApplication.getAppContext(), errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setListener(AdActionListener listener) {
        // Replaces any earlier listener; null turns the ad click callback off.
        this.listener = listener;
    }

    public void cancelRefreshTask() {
        // The same cancel as in bindBanner. The fields stay set, and a second call only cancels
        // again, which Timer and TimerTask allow; the next bindBanner that builds views makes a
        // fresh Timer.
        if (timer != null && refreshTask != null) {
            refreshTask.cancel();
            timer.cancel();
        }
    }

    private void bindTitleView(TextView view) {}

    /*
     * The dispatcher's binders, one a view type: each hands the row to the binder of its holder and
     * item class (see getItemViewType and onCreateViewHolder).
     */

    private void bindViewType1(RecyclerView.ViewHolder holder, int position) {
        bindHeader(holder, position);
    }

    private void bindViewType3(RecyclerView.ViewHolder holder, int position) {
        bindComment(holder, position);
    }

    private void bindViewType4(RecyclerView.ViewHolder holder, int position) {
        bindCommentTitle(holder, position);
    }

    private void bindViewType11(RecyclerView.ViewHolder holder, int position) {
        bindSdkSmallAd(holder, position);
    }

    private void bindViewType12(RecyclerView.ViewHolder holder, int position) {
        bindSdkLargeAd(holder, position);
    }

    private void bindViewType13(RecyclerView.ViewHolder holder, int position) {
        bindSdkSingleAd(holder, position);
    }

    private void bindViewType14(RecyclerView.ViewHolder holder, int position) {
        bindSingleSdkAd(holder, position);
    }

    private void bindViewType15(RecyclerView.ViewHolder holder, int position) {
        bindGdtAd(holder, position);
    }

    private void bindViewType16(RecyclerView.ViewHolder holder, int position) {
        bindApiLargeAd(holder, position);
    }

    private void bindViewType17(RecyclerView.ViewHolder holder, int position) {
        bindApiSmallAd(holder, position);
    }

    private void bindViewType18(RecyclerView.ViewHolder holder, int position) {
        // Type 18 is the TtNativeAd row with getAdType() 2, bound into the small holder.
        bindLargeImageAd(holder, position);
    }

    private void bindViewType19(RecyclerView.ViewHolder holder, int position) {
        bindThreeImageAd(holder, position);
    }

    private void bindViewType20(RecyclerView.ViewHolder holder, int position) {
        // Type 20 is the TtNativeAd row with getAdType() 1, bound into the big holder with one
        // image.
        bindSmallImageAd(holder, position);
    }

    private void bindViewType21(RecyclerView.ViewHolder holder, int position) {
        adTTApiSmallLayout(holder, position);
    }

    private void bindViewType22(RecyclerView.ViewHolder holder, int position) {
        adTTApiThreeImageLayout(holder, position);
    }

    private void bindViewType23(RecyclerView.ViewHolder holder, int position) {
        adTTApiBigLayout(holder, position);
    }

    private void bindViewType27(RecyclerView.ViewHolder holder, int position) {
        adBDSDKSmallLayout(holder, position);
    }

    private void bindViewType28(RecyclerView.ViewHolder holder, int position) {
        adBDSDKThreeImageLayout(holder, position);
    }

    private void bindViewType29(RecyclerView.ViewHolder holder, int position) {
        bindBaiduBigAd(holder, position);
    }

    private void bindViewType35(RecyclerView.ViewHolder holder, int position) {
        // Type 35 is the TtNativeAd video row with getAdType() 4.
        bindAvatarAd(holder, position);
    }

    private void bindViewType151(RecyclerView.ViewHolder holder, int position) {
        bindArticleSmallAd(holder, position);
    }

    private void bindViewType257(RecyclerView.ViewHolder holder, int position) {
        bindGdtExpressFeedAd(holder, position);
    }

    private void bindViewType259(RecyclerView.ViewHolder holder, int position) {
        bindKsFeedAd(holder, position);
    }

    private void bindViewType601(RecyclerView.ViewHolder holder, int position) {
        bindInZyAd(holder, position);
    }

    private void bindViewType602(RecyclerView.ViewHolder holder, int position) {
        bindInzyThreeImageAd(holder, position);
    }

    private void bindViewType603(RecyclerView.ViewHolder holder, int position) {
        bindInzyBigAd(holder, position);
    }

    private void bindViewType888(RecyclerView.ViewHolder holder, int position) {
        // Type 888 rows can be claimed, and a granted claim removes the row.
        bindRedPackage(holder, position);
    }

    private void bindViewType1135(RecyclerView.ViewHolder holder, int position) {
        bindExpressAd(holder, position);
    }

    /** The no-comment row (type 6). */
    private void bindDivider(RecyclerView.ViewHolder holder, int position) {
        bindFooter(holder, position);
    }
}
