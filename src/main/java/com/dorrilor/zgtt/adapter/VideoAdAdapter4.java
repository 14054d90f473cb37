/*
 * Feeds a RecyclerView with one mixed list that holds a video header, related videos, comment
 * rows, a banner carousel, a red packet row and ad rows from several ad classes. getItemViewType
 * looks at each entry's class, plus a code from getAdType() or getLayoutType(), and returns a
 * number. onCreateViewHolder turns that number into a layout and holder, and onBindViewHolder
 * calls the binder for the same number inside a try/catch. Binders fill text and images, hand
 * views to the ad objects for exposure and clicks, and send reports through AdReportApi. The list,
 * the banner Timer and index, the last header holder and the click counters kept in MyApplication
 * are shared across binds; cancelTimer and releaseVideoPlayer stop the banner rotation and release
 * the header player.
 */
package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.ImageAd;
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
import com.dorrilor.zgtt.activity.V2NativeVideoActivity;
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
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;


/**
 * Adapter for the video detail list. Each list entry's class, plus a layout or size code on some
 * entries, picks a view type, and each view type picks a layout and holder. Small ads use VideoDetailAdSmallViewHolder,
 * three-image ads use VideoDetailAdThreeViewHolder and big ads use VideoDetailAdBigViewHolder, whichever ad class they came from.
 */
public class VideoAdAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback stored by setActionListener in the listener field. The ad binders call onItemAction
     * after sending their click report and only when a listener is set. They pass the position
     * captured at bind time and the ad's getIndex(), getAd_time(), getReadcount() and getIs_hot()
     * values, in that order. A bound row keeps that position until it is bound again.
     */
    public interface AdClickListener {
        void onItemAction(int index, int type, String name, String value, int flag);
    }

    /**
     * Log tag used only on the three-image path of TtNativeAd entries, in both type lookup and holder
     * creation.
     */
    private static final String ITEM_AD = "ITEM_HOT_TT_SDK_THREE_LAYOUT";
    private final String TAG = "V2VideoAdapter";
    /**
     * View types for the rows that are not ads. onBindViewHolder does not use these fields but
     * matches the same numbers under other names. headerType 1 pairs with ITEM_VIDEO, videoType 2
     * with ITEM_RELATE, commentType 3 with ITEM_TYPE_COMMENT, commentTitleType 4 with
     * ITEM_TYPE_COMMENT_HEADER and noCommentType 6 with ITEM_MARK. Changing a number here without
     * the matching ITEM_* constant leaves those rows created but never bound.
     */
    private final int headerType = 1;
    private final int videoType = 2;
    private final int commentType = 3;
    private final int commentTitleType = 4;
    /**
     * getItemViewType returns 5 for ZhanWei entries and for any entry it cannot classify.
     * onCreateViewHolder gives type 5 the empty default layout, and onBindViewHolder has no case
     * for it, so these rows show nothing and bind nothing.
     */
    private final int zhanWeiType = 5;
    private final int noCommentType = 6;

    //原生广告类型：
    private final int smallAd11Type = 11;
    /**
     * The ad types come in triples of small, three-image and big. For each ad class they match
     * getAdType() codes 2, 3 and 1. Types 11 to 13 come from GdtVideoAd, 15 to 17 from
     * NativeAdItem and 18 to 20 from TtNativeAd. Each has its own create case even where the
     * layout is the same, so RecyclerView recycles holders only between rows with the same number.
     */
    private final int threeAd12Type = 12;
    private final int bigAd13Type = 13;
    private final int bigAd14Type = 14;
    private final int smallAd15Type = 15;
    private final int threeAd16Type = 16;
    private final int bigAd17Type = 17;
    private final int smallAd18Type = 18;
    private final int threeAd19Type = 19;
    private final int bigAd20Type = 20;

    /**
     * Only TtNativeAd entries with code 4 reach this type. GdtVideoAd code 4 maps to bigAd13Type instead.
     */
    private final int adVideoType = 35;
    /**
     * Returned for ExpressAdWrapper entries. It equals ITEM_HOT_GDT_EXPRESS in onBindViewHolder,
     * so these rows are bound by bindExpressAd into a TtSdkExpressAdViewHolder.
     */
    private final int ttExpressType = 1135;

    /**
     * Types 21 to 23 come from ImageAd and 27 to 29 from BrandAdItem, again small, three-image and
     * big for codes 2, 3 and 1. Each has a create case that inflates the shared layout of that
     * size.
     */
    private final int smallAd21Type = 21;
    private final int threeAd22Type = 22;
    private final int bigAd23Type = 23;
    private final int smallAd24Type = 24;
    private final int threeAd25Type = 25;
    private final int bigAd26Type = 26;
    private final int smallAd27Type = 27;
    private final int threeAd28Type = 28;
    private final int bigAd29Type = 29;
    private final int smallAd30Type = 30;
    private final int threeAd31Type = 31;
    private final int bigAd32Type = 32;
    //原生广告类型：结束

    private final int lookMoreType = 33;
    private final int lookMoreYzType = 34;
    /**
     * Returned for BannnerBean entries. onCreateViewHolder matches it with the literal case 44,
     * and onBindViewHolder matches ITEM_DETAIL_BANNER, which is also 44. Both must change
     * together.
     */
    private final int bannerType = 44;
    /**
     * Besides choosing holders, 601 to 603 are the ITEM_HOT_INZY_* numbers in onBindViewHolder.
     * There they route to bindInZyAd, bindInZyThreeImage and bindInZyArticle respectively.
     */
    private final int zhanWei601Type = 601;
    private final int zhanWei602Type = 602;
    private final int zhanWei603Type = 603;
    /**
     * Returned for GdtExpressAd entries. It equals ITEM_HOT_TT_SDK_THREE_LAYOUT_NEW, which calls
     * bindFeedTemplateAd and from there the holder overload of bindGdtAd.
     */
    private final int gdtFeedType = 257;

    private final int smallAd121Type = 121;
    private final int threeAd122Type = 122;
    private final int bigAd123Type = 123;

    /**
     * Returned for HotSeeListRedPackageEntity entries and matched by ITEM_HOT_RED_PACKET 888,
     * which binds through bindRedPacketItem.
     */
    private final int redPackageType = 888;


    /**
     * Returned for AnalyticsNativeAd entries. It equals ITEM_HOT_TT_SDK_THREE_LAYOUT_SMALL, so
     * these rows are bound by bindSdkSmallAd into an AnalyticsExpressAdViewHolder.
     */
    private final int gdtExpressType = 151;
    /**
     * Returned for KsFeedAdHolder entries and matched by ITEM_HOT_KS_FEED 1136, which binds
     * through bindKsFeedAd.
     */
    private final int skExpressType = 1136;


    //数据集合
    private List<Object> list;
    /**
     * Besides inflation and Glide, this context is cast to Activity in bindVideoBanner, to post to
     * the UI thread, and in the AdInteraction click callbacks, to open a web view. Those rows need
     * an Activity here, or the cast throws. The header's back button acts only when the context is
     * a V2NativeVideoActivity.
     */
    private Context context;
    //播放View
    private IJkdCustomMediaController mediaController = null;
    private LayoutInflater inflater;
    //添加广告监听事件
    private AdClickListener listener;
    /**
     * Set through setAdListener. It receives taps on related videos, on parts of each comment row,
     * on the look-more rows and on the header share buttons. Each tap carries the position
     * captured at bind time. Every call site checks for null first.
     */
    private OnRecyclerViewClickListener itemClickListener;
    /**
     * Set by bindVideoHeader to the header holder bound most recently and read by
     * releaseVideoPlayer. It stays null until a header row has been bound, and releaseVideoPlayer
     * then does nothing.
     */
    private V2VideoHeaderViewHolder headerHolder = null;
    /**
     * Timer and task that rotate the banner carousel. bindVideoBanner cancels the previous pair
     * before creating new ones, so only the latest bind drives the container. A cancelled
     * java.util.Timer cannot schedule again, which is why a fresh Timer is made each time.
     */
    private Timer timer = null;
    private TimerTask bannerTask = null;
    private int time = 0;
    /**
     * Index of the next carousel view to show. It is read and written from the Timer thread and
     * from the UI thread, and it keeps its value across banner rebinds. The task wraps it to 0
     * once it reaches the number of views.
     */
    private int bannerIndex = 0;


    /**
     * Keeps the caller's list by reference, so replaceItem, addAdData and receiveRedPacket change
     * the caller's list directly, and outside changes are seen here. The controller is later
     * handed to the header player in bindVideoHeader.
     */
    public VideoAdAdapter4(Context context, List<Object> objects, IJkdCustomMediaController controller) {
        this.context = context;
        this.list = objects;
        this.mediaController = controller;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the click listener for non-ad rows in itemClickListener. The ad-action listener is a
     * separate field set through setActionListener.
     */
    public void setAdListener(OnRecyclerViewClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Classifies the entry at position by its runtime class, testing the classes in the order
     * below, so an object that passes several instanceof checks takes the first. For ad classes
     * the getAdType() code picks the size. A code with no branch falls out of the chain to
     * zhanWeiType. A TtNativeAd with code 3 gives 19, and an ImageAd with code 5 gives 5.
     * onBindViewHolder calls this again, so the bound type always follows the entry currently in
     * the list.
     */
    @Override
    public int getItemViewType(int position) {

        if (list.get(position) instanceof NativeVideoDetailResponseEntity.ArtinfoBean) {
            return headerType;
        } else if (list.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
            return videoType;
        } else if (list.get(position) instanceof ZhanWei) {
            return zhanWeiType;
        } else if (list.get(position) instanceof V2NativeAdapterEntity) {
            // Layout types 0 and 2 both give the comment title row, 1 gives the no-comment row,
            // and 3 and 6 give the two look-more rows. Any other value, such as 4 or 5, leaves the
            // if-chain and ends at zhanWeiType. bindCommentHeader later tells 0 from 2 to choose
            // the heading text.
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
            if (entity.getLayoutType() == 0) {
                return commentTitleType;
            } else if (entity.getLayoutType() == 1) {
                return noCommentType;
            } else if (entity.getLayoutType() == 2) {
                return commentTitleType;
            } else if (entity.getLayoutType() == 3) {
                return lookMoreType;
            } else if (entity.getLayoutType() == 6) {
                return lookMoreYzType;
            }
        } else if (list.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
            return commentType;

        } else if (list.get(position) instanceof GdtVideoAd) {
            // Through the matching ITEM_* numbers 11, 12 and 13, codes 2, 3 and 1 or 4 are bound
            // by bindGdtSdkVideo, bindGdtSdkCard and bindGdtSdkVideoCompact.
            GdtVideoAd ad = (GdtVideoAd) list.get(position);

            if (ad.getAdType() == 1) {
                return bigAd13Type;

            } else if (ad.getAdType() == 3) {
                return threeAd12Type;
            } else if (ad.getAdType() == 2) {
                return smallAd11Type;
            } else if (ad.getAdType() == 4) {
                return bigAd13Type;
            }


        } else if (list.get(position) instanceof NativeAdItem) {
            // No code 4 branch here, so an NativeAdItem with code 4 gets zhanWeiType and an empty layout.
            NativeAdItem item = (NativeAdItem) list.get(position);

            // Codes 1, 3 and 2 reach bindGdtApiVideo, bindGdtApiCard and bindGdtAd2 through
            // onBindViewHolder's cases 17, 16 and 15.
            if (item.getAdType() == 1) {
                return bigAd17Type;
            } else if (item.getAdType() == 3) {
                return threeAd16Type;
            } else if (item.getAdType() == 2) {
                return smallAd15Type;
            }


        } else if (list.get(position) instanceof TtNativeAd) {
            TtNativeAd item = (TtNativeAd) list.get(position);

            // Codes 1, 3 and 2 reach bindLargeImageAd, bindGroupImageAd and bindToutiaoAd through
            // cases 20, 19 and 18. Code 4 reaches bindVideoAd through case 35.
            if (item.getAdType() == 1) {
                return bigAd20Type;
            } else if (item.getAdType() == 3) {
                Logger.infoWithTag(ITEM_AD, "getItemTYpe");
                return threeAd19Type;
            } else if (item.getAdType() == 2) {
                return smallAd18Type;
            } else if (item.getAdType() == 4) {
                // Code 4 on TtNativeAd is a video ad, unlike GdtVideoAd where 4 is drawn big.
                return adVideoType;
            }



        } else if (list.get(position) instanceof ImageAd) {
            ImageAd item = (ImageAd) list.get(position);
            // Codes 1, 3 and 2 reach bindToutiaoAdGroup, bindToutiaoAdLarge and bindToutiaoAdSmall
            // through cases 23, 22 and 21. bindToutiaoAdLarge checks for the three-image holder
            // and bindToutiaoAdGroup for the big one, matching what these types create.
            if (item.getAdType() == 1) {
                return bigAd23Type;
            } else if (item.getAdType() == 3) {
                return threeAd22Type;
            } else if (item.getAdType() == 2) {
                return smallAd21Type;
            }

        } else if (list.get(position) instanceof BrandAdItem) {

            BrandAdItem item = (BrandAdItem) list.get(position);

            // Codes 1, 3 and 2 reach bindBaiduAd, bindBaiduAdLarge and bindBaiduAdSmall through
            // cases 29, 28 and 27. Each binder checks that it has the holder class its type
            // creates.
            if (item.getAdType() == 1) {

                return bigAd29Type;
            } else if (item.getAdType() == 3) {

                return threeAd28Type;
            } else if (item.getAdType() == 2) {
                return smallAd27Type;
            }


        } else if (list.get(position) instanceof AdInteraction) {

            // AdInteraction uses its own type ids 601 to 603. They inflate the same small, three-image and
            // big layouts as the other ads, so holders are not recycled across these and the other
            // ad types.
            AdInteraction item = (AdInteraction) list.get(position);
            // Codes 1, 3 and 2 are bound by bindInZyArticle, bindInZyThreeImage and bindInZyAd.
            // Each returns without drawing when the holder is not the class it expects.
            if (item.getAdType() == 1) {
                return zhanWei603Type;
            } else if (item.getAdType() == 3) {
                return zhanWei602Type;
            } else if (item.getAdType() == 2) {
                return zhanWei601Type;
            }
        } else if (list.get(position) instanceof BannnerBean) {
            return bannerType;

        } else if (list.get(position) instanceof GdtExpressAd) {
            // GdtExpressAd, ExpressAdWrapper, AnalyticsNativeAd and KsFeedAdHolder each map to a
            // single type with no code check. Their binders fill a container view instead of
            // choosing a layout size.
            return gdtFeedType;

        } else if (list.get(position) instanceof ExpressAdWrapper) {
            return ttExpressType;

        } else if (list.get(position) instanceof AnalyticsNativeAd) {
            return gdtExpressType;
        } else if (list.get(position) instanceof KsFeedAdHolder) {
            return skExpressType;
        } else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            return redPackageType;
        }


        // Also reached by a null entry, since instanceof is false for null, and by known ad
        // classes whose code matched no branch.
        return zhanWeiType;
    }

    /**
     * Maps a view type number to a layout and holder. All small ad types inflate the same small
     * layout into VideoDetailAdSmallViewHolder, and the same holds for the three-image and big
     * layouts. Holders are still kept apart per number. Each inflate passes parent with
     * attachToRoot false, so the layout's own LayoutParams are resolved against the RecyclerView
     * while RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case headerType: {
                View view = inflater.inflate(R.layout.item_v2_native_video_header_layout, parent, false);
                return new V2VideoHeaderViewHolder(view);
            }

            // Breaking out of the switch leads to the inflation after it, which gives the same
            // empty DefaultNoLayoutViewHolder as an unknown type.
            case zhanWeiType:
                break;

            case videoType: {
                View view = inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false);
                return new RelateVideoViewHolder(view);
            }

            case noCommentType: {
                View view = inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false);
                return new NoCommentViewHolder(view);
            }

            case commentType: {
                View view = inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false);
                return new DetailCommentViewHolder(view);
            }

            // Each small, three-image and big case below only differs in its number. The holder
            // classes expose the fields that the binders cast to, such as titleText, descText,
            // logoView and rootView.
            case smallAd11Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd12Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }

            // Covers GdtVideoAd codes 1 and 4 together.
            case bigAd13Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }

            case bigAd14Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }

            case smallAd15Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd16Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }

            case bigAd17Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }

            case smallAd18Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd19Type: {
                Logger.infoWithTag(ITEM_AD, "三图 onCreate");
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }

            case bigAd20Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }
            case smallAd21Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd22Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }

            case bigAd23Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }
            case smallAd24Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd25Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }

            case bigAd26Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }
            case smallAd27Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd28Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }

            case bigAd29Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }
            case smallAd30Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            }

            case threeAd31Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            }
            case bigAd32Type: {
                View view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            }

            // 601 is small, 602 is three-image and 603 is big, matching codes 2, 3 and 1 on AdInteraction.
            case zhanWei601Type: {
                View view1 = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view1);
            }

            case zhanWei602Type: {
                View view2 = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view2);
            }
            case zhanWei603Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view3);
            }
            case ttExpressType: {
                //头条Express广告
                View view4 = inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false);
                return new TtSdkExpressAdViewHolder(view4);
            }
            case skExpressType: {
                View view4 = inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false);
                return new KsSdkExpressAdViewHolder(view4);
            }
            case commentTitleType: {
                //评论标题
                View view = inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false);
                return new CommentTitleViewHolder(view);
            }
            case lookMoreType: {
                //评论查看更多
                View view = inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false);
                return new CommentLookMoreViewHolder(view);
            }
            case lookMoreYzType: {
                //评论查看更多
                View view = inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false);
                return new CommentLookMoreViewHolder(view);
            }
            case adVideoType: {
                View view = inflater.inflate(R.layout.item_list_ad_video_layout, parent, false);
                return new TtListAdVideoViewHolder(view);
            }

            case 400: {
                View view1 = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view1);
            }
            case 401: {
                View view2 = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view2);
            }
            case 402: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view3);
            }

            case smallAd121Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view3);
            }
            case threeAd122Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view3);
            }
            case bigAd123Type: {
                View view3 = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view3);
            }
            case redPackageType: {
                View view = inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false);
                return new RedPackageViewHolder(view);
            }

            case 44: {
                View view = inflater.inflate(R.layout.item_native_video_banner_new, parent, false);
                return new CarouselAdContainerViewHolder(view);
            }
            // 151 equals gdtExpressType. It inflates the same layout as gdtFeedType but binds it
            // with AnalyticsExpressAdViewHolder instead of GdtSdkExpressAdViewHolder.
            case 151: {
                View view = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new AnalyticsExpressAdViewHolder(view);
            }

            // gdtFeedType is 257. It shares its layout and holder GdtSdkExpressAdViewHolder with literal type 405 below.
            case gdtFeedType: {
                View view = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new GdtSdkExpressAdViewHolder(view);
            }


            case 405: {
                View view3 = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new GdtSdkExpressAdViewHolder(view3);
            }


            // Any type without a case of its own gets the empty item_defualt_nolayout holder,
            // which onBindViewHolder has no binder for.
            default:
                View view = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                return new DefaultNoLayoutViewHolder(view);
        }
        // Reached only through the break in the zhanWeiType case, since every other case returns
        // inside the switch.
        View view = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
        return new DefaultNoLayoutViewHolder(view);
    }

    /**
     * The ITEM_* constants repeat the view type numbers under other names, and onBindViewHolder
     * switches on them. Each must stay equal to the number getItemViewType returns for the row it
     * binds. ITEM_TYPE_COMMENT_HEADER 4 is commentTitleType, and ITEM_TYPE_COMMENT 3 is
     * commentType.
     */
    private static final int ITEM_TYPE_COMMENT_HEADER = 4;
    private static final int ITEM_TYPE_COMMENT = 3;

    private static final int ITEM_HOT_RED_PACKET = 888;

    /**
     * ITEM_VIDEO 1 is the header row, ITEM_RELATE 2 a related video, ITEM_MARK 6 the no-comment
     * row and ITEM_DETAIL_BANNER 44 the banner.
     */
    private static final int ITEM_VIDEO = 1;
    private static final int ITEM_RELATE = 2;
    private static final int ITEM_MARK = 6;
    private static final int ITEM_DETAIL_BANNER = 44;

    /**
     * By value, 11 to 13 are GdtVideoAd rows, 15 to 17 NativeAdItem rows and 18 the small
     * TtNativeAd row. The case chosen in onBindViewHolder depends only on the number, whatever the
     * constant is called.
     */
    private static final int ITEM_HOT_TT_SDK_TEMPLATE_BIG = 11;
    private static final int ITEM_HOT_TT_SDK_TEMPLATE_SMALL = 12;
    private static final int ITEM_HOT_TT_SDK_TEMPLATE_GRID = 13;
    private static final int ITEM_HOT_TT_SDK_DEFAULT = 14;
    private static final int ITEM_HOT_TT_GDT = 15;
    private static final int ITEM_HOT_TT_GDT_BIG_IMG = 16;
    private static final int ITEM_HOT_TT_GDT_VIDEO = 17;
    private static final int ITEM_HOT_TT_API = 18;

    /**
     * By value, 19 and 20 are the TtNativeAd three-image and big rows, 21 to 23 the ImageAd rows
     * and 27 to 29 the BrandAdItem rows.
     */
    private static final int ITEM_HOT_TT_SDK_THREE_LAYOUT = 19;//三图片样式
    private static final int ITEM_HOT_TT_SDK_LARGE_LAYOUT = 20;
    private static final int ITEM_HOT_TT_SDK_SMALL_LAYOUT = 21;
    private static final int ITEM_HOT_TT_SDK_LARGE_PIC_LAYOUT = 22;
    private static final int ITEM_HOT_TT_SDK_THREE_PIC_LAYOUT = 23;
    private static final int ITEM_HOT_BAIDU_ZY_SMALL = 27;
    private static final int ITEM_HOT_BAIDU_ZY_LARGE = 28;
    private static final int ITEM_HOT_BAIDU = 29;

    /**
     * 601 to 603 are the AdInteraction rows. getItemViewType gives them their own numbers, so they
     * never share holders with the other ad classes.
     */
    private static final int ITEM_HOT_INZY_AD = 601;
    private static final int ITEM_HOT_INZY_THREE_IMAGE = 602;
    private static final int ITEM_HOT_INZY_ARTICLE = 603;

    /**
     * ITEM_HOT_GDT_EXPRESS 1135 is the ExpressAdWrapper type bound by bindExpressAd, and
     * ITEM_HOT_KS_FEED 1136 is the KsFeedAdHolder type.
     */
    private static final int ITEM_HOT_GDT_EXPRESS = 1135;
    private static final int ITEM_HOT_KS_FEED = 1136;


    /**
     * 151 is the AnalyticsNativeAd type and 257 the GdtExpressAd type.
     */
    private static final int ITEM_HOT_TT_SDK_THREE_LAYOUT_SMALL = 151;
    private static final int ITEM_HOT_TT_SDK_THREE_LAYOUT_NEW = 257;


    /**
     * Gets the type by calling getItemViewType for the current entry, then calls one binder per
     * type. Each call has its own try/catch, so an exception from a binder is only printed.
     * Examples are a ClassCastException from a holder that does not match, or a
     * NullPointerException from a null image URL. The row then keeps whatever its recycled holder
     * last showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A view type with no case binds nothing. Types 33 and 34 share bindItemClick.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_VIDEO:
                try {
                    bindVideoHeader(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_RELATE:
                try {
                    bindRelateItem(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_TYPE_COMMENT:
                try {
                    bindCommentItem(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_TYPE_COMMENT_HEADER:
                try {
                    bindCommentHeader(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 11 is a GdtVideoAd with code 2 in a small holder. bindGdtSdkVideo checks for
            // VideoDetailAdSmallViewHolder before drawing.
            case ITEM_HOT_TT_SDK_TEMPLATE_BIG:
                try {
                    bindGdtSdkVideo(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 12 is a GdtVideoAd with code 3, bound into the three-image holder.
            case ITEM_HOT_TT_SDK_TEMPLATE_SMALL:
                try {
                    bindGdtSdkCard(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 13 covers GdtVideoAd codes 1 and 4 in the big holder.
            case ITEM_HOT_TT_SDK_TEMPLATE_GRID:
                try {
                    bindGdtSdkVideoCompact(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_DEFAULT:
                try {
                    bindGdtSdkDefault(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 15 to 17 are the NativeAdItem small, three-image and big rows in that order.
            case ITEM_HOT_TT_GDT:
                try {
                    bindGdtAd2(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_GDT_BIG_IMG:
                try {
                    bindGdtApiCard(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_GDT_VIDEO:
                try {
                    bindGdtApiVideo(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 18 is the TtNativeAd small row, bound through bindToutiaoAd.
            case ITEM_HOT_TT_API:
                try {
                    bindToutiaoAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case ITEM_HOT_TT_SDK_THREE_LAYOUT:
                try {
                    Logger.i("ITEM_HOT_TT_SDK_THREE_LAYOUT","三图 bind");
                    bindGroupImageAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 20 to 23 are the TtNativeAd big row followed by the three ImageAd rows, 21 small, 22
            // three-image and 23 big.
            case ITEM_HOT_TT_SDK_LARGE_LAYOUT:
                try {
                    bindLargeImageAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_SMALL_LAYOUT:
                try {
                    bindToutiaoAdSmall(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_LARGE_PIC_LAYOUT:
                try {
                    bindToutiaoAdLarge(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_TT_SDK_THREE_PIC_LAYOUT:
                try {
                    bindToutiaoAdGroup(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 27 to 29 are the BrandAdItem small, three-image and big rows.
            case ITEM_HOT_BAIDU_ZY_SMALL:
                try {
                    bindBaiduAdSmall(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_BAIDU_ZY_LARGE:
                try {
                    bindBaiduAdLarge(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_BAIDU:
                try {
                    bindBaiduAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 33 and 34 are the two look-more rows. Only the view with the click changes between
            // binds.
            case 33:
                try {
                    bindItemClick(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 34:
                try {
                    bindItemClick(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The literal 35 is adVideoType, a TtNativeAd with code 4 in TtListAdVideoViewHolder.
            case 35:
                try {
                    bindVideoAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_MARK:
                try {
                    showItemMark(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Each bind of the banner row builds new carousel views and starts a new Timer.
            // notifyItemChanged on the banner row therefore rebuilds the whole carousel.
            case ITEM_DETAIL_BANNER:
                try {
                    bindVideoBanner(holder,position);//多种广告轮播
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 151 is an AnalyticsNativeAd row in AnalyticsExpressAdViewHolder.
            case ITEM_HOT_TT_SDK_THREE_LAYOUT_SMALL:
                try {
                    bindSdkSmallAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 257 is a GdtExpressAd row. bindFeedTemplateAd only forwards to bindGdtAd(holder,
            // position).
            case ITEM_HOT_TT_SDK_THREE_LAYOUT_NEW:
                try {
                    bindFeedTemplateAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 601 to 603 are the AdInteraction small, three-image and big rows.
            case ITEM_HOT_INZY_AD:
                try {
                    bindInZyAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_INZY_THREE_IMAGE:
                try {
                    bindInZyThreeImage(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_HOT_INZY_ARTICLE:
                try {
                    bindInZyArticle(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 1135 is an ExpressAdWrapper row and 1136, next, a KsFeedAdHolder row.
            case ITEM_HOT_GDT_EXPRESS:
                try {
                    bindExpressAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_HOT_KS_FEED:
                try {
                    bindKsFeedAd(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 888 is the red packet row, whose tap starts the request in receiveRedPacket.
            case ITEM_HOT_RED_PACKET:
                try {
                    bindRedPacketItem(holder,position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds one view per ad in the BannnerBean and rotates them inside the holder's containerView
     * on a timer. holder must be a CarouselAdContainerViewHolder and the list entry a BannnerBean, or the casts throw and
     * the caller's catch skips the row.
     */
    private void bindVideoBanner(RecyclerView.ViewHolder holder, int position){

        // The holder is final because the timer's UI runnable captures it and swaps the views in
        // its containerView.
        final CarouselAdContainerViewHolder bannerHolder = (CarouselAdContainerViewHolder) holder;
        BannnerBean bannnerBean = (BannnerBean) list.get(position);
        // The carousel time is in seconds, so 5 gives a delay of 5000 ms. Zero or a negative value
        // falls back to 3000 ms. This local variable hides the field of the same name.
        int time = bannnerBean.getCarousel_time();
        final long delay;
        if (time>0){
            delay = time*1000;
        }else {
            delay = 3000;
        }
        // The list is read from the bean when the banner row is bound. Ads that addAdData appends
        // later appear only after the row is bound again.
        final List<Object> adList = bannnerBean.getAdList();

        if (adList!=null && adList.size()>0){
            // Views are inflated with a null parent, so they carry no LayoutParams until the timer
            // task gives them MATCH_PARENT width and WRAP_CONTENT height just before each add.
            final List<View> viewList = new ArrayList<>();

            // Each ad becomes one view, chosen by its class and its getAdType() value. Entries that match
            // no branch are skipped, so viewList can be shorter than adList.
            for (int i = 0;i<adList.size();i++){
                Object object = adList.get(i);
                if (object instanceof GdtVideoAd){
                    GdtVideoAd gdtVideoAd = (GdtVideoAd) object;
                    // For GdtVideoAd, getAdType() values 1 and 4 both use the big layout. For NativeAdItem, TtNativeAd, ImageAd and
                    // BrandAdItem, only 1, 2 and 3 produce a view.
                    if(gdtVideoAd.getAdType()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindBigVideoAd(view,gdtVideoAd);
                        viewList.add(view);
                    } else if (gdtVideoAd.getAdType() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindGdtAd(view,gdtVideoAd);
                        viewList.add(view);
                    } else if (gdtVideoAd.getAdType() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallGdtSdk(view,gdtVideoAd);
                        viewList.add(view);
                    } else if (gdtVideoAd.getAdType()==4){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindBigVideoAd(view,gdtVideoAd);
                        viewList.add(view);
                    }

                }else if (object instanceof NativeAdItem){
                    NativeAdItem gdtApiAdItem = (NativeAdItem) object;
                    if (gdtApiAdItem.getAdType()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindGdtBigAd(gdtApiAdItem,view);
                        viewList.add(view);
                    } else if (gdtApiAdItem.getAdType() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindThreeImageGdtApi(view,gdtApiAdItem);
                        viewList.add(view);
                    } else if (gdtApiAdItem.getAdType() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallGdtApi(view,gdtApiAdItem);
                        viewList.add(view);
                    }

                }
                else if (object instanceof TtNativeAd){
                    TtNativeAd toutiaoAdItem = (TtNativeAd) object;
                    if (toutiaoAdItem.getAdType()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindBigImageAd(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.getAdType() == 3) {
                        Logger.e("视频详情banner头条模版","走了三图: 6666");
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindThreeImageAd(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.getAdType() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallBannerAd(view,toutiaoAdItem);
                        viewList.add(view);
                    }
                }
                else if (object instanceof ImageAd){
                    ImageAd toutiaoAdItem = (ImageAd) object;
                    if (toutiaoAdItem.getAdType()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        bindApiAd(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.getAdType() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        bindThreeImageToutiao(view,toutiaoAdItem);
                        viewList.add(view);
                    } else if (toutiaoAdItem.getAdType() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallToutiao(view,toutiaoAdItem);
                        viewList.add(view);
                    }

                }
                else if (object instanceof BrandAdItem){
                    BrandAdItem videoAd = (BrandAdItem) object;
                    if (videoAd.getAdType()==1){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_big_layout,null);
                        addBdBigLayout(view,videoAd);
                        viewList.add(view);
                    } else if (videoAd.getAdType() == 3) {
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_three_banner_layout,null);
                        addBdThreeImageLayout(view,videoAd);
                        viewList.add(view);
                    } else if (videoAd.getAdType() == 2){
                        View view = View.inflate(context,R.layout.item_native_video_detail_ad_small_banner_layout,null);
                        bindSmallVideoAd(view,videoAd);
                        viewList.add(view);
                    }
                }
                else if (object instanceof AnalyticsNativeAd){
                    // AnalyticsNativeAd, GdtExpressAd, ExpressAdWrapper and KsFeedAdHolder entries
                    // get one view each with no code check. The first three use the express
                    // container layout, and KsFeedAdHolder uses item_sk_sdk_express_layout.
                    Logger.i("TAG","添加 中关 广告");
                    AnalyticsNativeAd inzyAd = (AnalyticsNativeAd) object;
                    View view = View.inflate(context,R.layout.item_gdt_sdk_express_layout,null);
                    bindArticleAd(view,inzyAd);
                    viewList.add(view);
                }
                else if (object instanceof GdtExpressAd){
                    // The binders called here fill the inflated view directly. None of them goes
                    // through a RecyclerView holder.
                    GdtExpressAd toutiaoFeedAdHolder = (GdtExpressAd) object ;
                    View view = View.inflate(context,R.layout.item_gdt_sdk_express_layout,null);
                    bindGdtExpressAd(view,toutiaoFeedAdHolder);
                    viewList.add(view);
                } else if (object instanceof ExpressAdWrapper) {
                    Logger.e("视频详情banner头条模版","走了: 6666");
                    ExpressAdWrapper toutiaoExpressWrapper = (ExpressAdWrapper) object ;
                    View view = View.inflate(context,R.layout.item_gdt_sdk_express_layout,null);
                    bindTtExpressAd(view,toutiaoExpressWrapper);
                    viewList.add(view);
                } else if (object instanceof KsFeedAdHolder) {
                    KsFeedAdHolder ksFeedAdHolder = (KsFeedAdHolder) object ;
                    View view = View.inflate(context,R.layout.item_sk_sdk_express_layout,null);
                    bindFeedAd(view,ksFeedAdHolder);
                    viewList.add(view);
                }
            }
            Logger.e("视频详情banner","addBannerNew() returned: " + viewList.size());
            // Nothing is scheduled when no ad produced a view.
            if (viewList.size()>0){
                // The old task and Timer are cancelled before new ones are created, so two
                // rotations never share one container. Both fields are assigned together below, so
                // checking both is enough.
                if (timer!=null&&bannerTask!=null){
                    bannerTask.cancel();
                    timer.cancel();
                }
                // A new Timer creates its own background thread, and every banner bind starts a
                // new one.
                timer = new Timer();
                // run() executes on the Timer thread. It only wraps the index there and does all
                // view work through runOnUiThread, because Android views may only be touched on
                // the UI thread. context must be an Activity, or the cast throws on that thread.
                bannerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // With three views and bannerIndex 3, it is reset to 0 here, so the views
                        // appear in the order 0, 1, 2, 0, 1, and so on.
                        if (bannerIndex>=viewList.size()){
                            bannerIndex = 0;
                        }
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread, because bannerIndex can change
                                // between the post and this run. When the check fails the index is
                                // reset and nothing is shown this tick.
                                if (viewList.size()>bannerIndex){
                                    Logger.e("V2VideoAdapter","run: 视频详情banner轮播= pos = "+bannerIndex+", size = "+viewList.size());
                                    // removeAllViews detaches the view shown before, so that view
                                    // has no parent and can be added again on a later cycle. A
                                    // View that still has a parent cannot be added to another
                                    // container.
                                    bannerHolder.containerView.removeAllViews();
                                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);

                                    // The LayoutParams object is created each tick, so the views
                                    // themselves carry no layout state from the inflation.
                                    viewList.get(bannerIndex).setLayoutParams(layoutParams);
                                    bannerHolder.containerView.addView(viewList.get(bannerIndex));
                                    bannerIndex++;
                                }else {
                                    bannerIndex = 0;
                                }
                            }
                        });
                    }
                };
                // The first run is immediate, since the initial delay is 0, then one runs every
                // delay ms. Timer.schedule with a period uses fixed-delay timing, so a late run
                // pushes later ones back.
                timer.schedule(bannerTask,0,delay);
            }
        }
    }

    /**
     * 视频详情banner 小图模版
     */
    private void bindSmallBannerAd(View view, final TtNativeAd ttNativeAd){
        // The views come from item_native_video_detail_ad_small_banner_layout, so every id looked
        // up below exists in that layout.
        if (ttNativeAd!=null&&view!=null){

            // small is both the view registered with the ad below and the row's root, so taps
            // anywhere on it reach the ad's listener.
            LinearLayout small = view.findViewById(R.id.item_video_native_ad_small_layout);
            TextView title = view.findViewById(R.id.item_video_native_ad_small_title);
            ImageView image = view.findViewById(R.id.item_video_native_ad_small_image);

            ImageView imgFlag = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
            ImageView imgOther = view.findViewById(R.id.item_video_native_ad_small_other_logo);
            TextView txtAdType = view.findViewById(R.id.item_video_native_ad_small_desc);

            // The title is getTitle() if longer than five characters, else getDescription() if longer than five,
            // else getTitle(). If getTitle() is empty, getDescription() is used, and if both are empty a fixed text. For
            // example, getTitle() "abc" with getDescription() "abcdefg" gives "abcdefg", and getTitle() "abc" with getDescription() "xy" gives
            // "abc".
            String titleText;
            // prefer a text longer than five characters for the title
            if (!TextUtils.isEmpty(ttNativeAd.getTitle())){
                if (ttNativeAd.getTitle().length()>5){
                    titleText = ttNativeAd.getTitle();
                }else {
                    if (!TextUtils.isEmpty(ttNativeAd.getDescription())){
                        if (ttNativeAd.getDescription().length()>5){
                            titleText = ttNativeAd.getDescription();
                        }else {
                            titleText = ttNativeAd.getTitle();
                        }
                    }else {
                        titleText = ttNativeAd.getTitle();
                    }
                }
            }else {
                if (!TextUtils.isEmpty(ttNativeAd.getDescription())){
                    titleText = ttNativeAd.getDescription();
                }else {
                    titleText = "大家都在看";
                }
            }





            // getImageUrl() may hold several comma-separated image URLs, and only the first is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg". The split happens only when a comma appears after the
            // first character. getImageUrl() must not be null here.
            String img = ttNativeAd.getImageUrl();
            if (img.indexOf(",")>0){
                String[] strings = img.split(",");
                if (strings.length>0) img = strings[0];
            }
            // The label uses the raw getTitle(), not the chosen title, and shows a fixed text when getTitle()
            // is empty. getTitle() must not be null here.
            String desc = ttNativeAd.getTitle().equals("") ? "头条" : ttNativeAd.getTitle();
            txtAdType.setText(desc);
            // The flag starts with the bundled ico_tt_flag drawable and the other logo is hidden.
            imgFlag.setVisibility(View.VISIBLE);
            imgFlag.setImageResource(R.drawable.ico_tt_flag);
            imgOther.setVisibility(View.GONE);

            // When the sp_ad_icon_gdticon value is non-empty, Glide loads that URL over the flag.
            // The three-image and big TtNativeAd binders below read sp_ad_icon_toutiaoicon
            // instead.
            String gdtIcon = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_gdticon","");
            if (!TextUtils.isEmpty(gdtIcon)) {
                Glide.with(context).load(gdtIcon).into(imgFlag);
            }

            title.setText(titleText);
            Glide.with(context).load(img).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(image);
            // The same small layout is passed as both the container and the clickable view, so
            // which click callback fires is up to the ad SDK. onAdShow sends reportShow when the
            // SDK says the ad was shown, not at bind time. Both click callbacks send the same
            // reportClick.
            ttNativeAd.registerViewForInteraction(small, small, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                    // The reports send the raw getTitle(), getDescription() and getImageUrl() values and getAdType() as a string,
                    // not the title or image picked above.
                    AdReportApi.reportClick("video_detail", "tt_sdk",
                            ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(),
                            ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(),
                            ttNativeAd.getAdType() + "", "头条","SDK",ttNativeAd.getImageUrl(),"");
                }
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                    AdReportApi.reportClick("video_detail", "tt_sdk",
                            ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(),
                            ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(),
                            ttNativeAd.getAdType() + "", "头条","SDK",ttNativeAd.getImageUrl(),"");
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdReportApi.reportShow("video_detail", "tt_sdk",
                            ttNativeAd.getChannel(), ttNativeAd.getAppId(), ttNativeAd.getAdId(),
                            ttNativeAd.getTitle(), ttNativeAd.getDescription(), ttNativeAd.getSource(),
                            ttNativeAd.getAdType() + "", "头条","SDK",ttNativeAd.getImageUrl(),"");
                }
            });

        }

    }

    public interface OnItemListener {
        void onItemEvent(int position, int type, String key, String value, int extra);
    }

    // 三小图
    private void bindThreeImageAd(View view, TtNativeAd ttAd) {
        // Part of the banner path. The view is a fresh
        // item_native_video_detail_ad_three_banner_layout, so every lookup below finds its view.
        if (ttAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2= view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);


        // A single line with an end ellipsis cuts a long title with "..." instead of wrapping it.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);

        String titleTxt;
        // The title takes the first text longer than 5 characters. With getTitle() "abc" and getDescription() "abcdefg"
        // it is getDescription(). With getTitle() "abcdef" it is getTitle(). If both are 5 characters or fewer, a non-empty getTitle()
        // wins. If getTitle() is empty, getDescription() is used at any length, and 大家都在看 appears only when both are
        // empty.
        if (!TextUtils.isEmpty(ttAd.getTitle())) {
            if (ttAd.getTitle().length() > 5) {
                titleTxt = ttAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(ttAd.getDescription())) {
                    if (ttAd.getDescription().length() > 5) {
                        titleTxt = ttAd.getDescription();
                    } else {
                        titleTxt = ttAd.getTitle();
                    }
                } else {
                    titleTxt = ttAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.getDescription())) {
                titleTxt = ttAd.getDescription();
            } else {
                titleTxt = "大家都在看";
            }
        }

        // Kept whole here so it can be split into up to three URLs below. getImageUrl() must not
        // return null, since indexOf is called on it.
        String imgUrl = ttAd.getImageUrl();

        // The description reads getTitle(), the same value the title prefers, so both can show identical
        // text. An empty value shows 头条 instead.
        String descTxt = ttAd.getTitle();
        if (descTxt.equals("")) {
            descTxt = "头条";
        }
        desc.setText(descTxt);
        // 头条图标显示
        gdtLogo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);

        // When sp_ad_icon_toutiaoicon holds a URL, Glide loads it over the ico_tt_flag drawable
        // set just above. Otherwise the bundled flag stays.
        String adToutiaoIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adToutiaoIconurl)) {
            Glide.with(context).load(adToutiaoIconurl).into(gdtLogo);
        }

        title.setText(titleTxt);
        // Splits on commas. "a,b,c" fills all three slots, "a,b" the first two and "a," only the
        // first, since split drops trailing empty parts. Four or more parts match no branch and
        // start no loads. A URL with no comma, or a comma only at index 0, is loaded into all
        // three slots.
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length == 3) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
                Glide.with(context).load(images[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
            }
        } else {
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image1);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image2);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image3);
        }

        // This binder reports through reportAdClick and reportAdExposure, while bindSmallBannerAd
        // uses reportClick and reportShow for the same ad class. The exposure report is sent from
        // the SDK's onAdShow callback.
        ttAd.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tt) {
                // "" + getAdType() turns that value into a string for the report.
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(),
                        ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(),
                        "" + ttAd.getAdType(), "头条", "SDK", ttAd.getImageUrl(), "");
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd tt) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(),
                        ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(),
                        "" + ttAd.getAdType(), "头条", "SDK", ttAd.getImageUrl(), "");
            }
            @Override
            public void onAdShow(TTNativeAd tt) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(),
                        ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(),
                        "" + ttAd.getAdType(), "头条", "SDK", ttAd.getImageUrl(), "");
            }
        });

    }


    // 大图
    private void bindBigImageAd(View view, TtNativeAd ttAd) {
        // Big banner view for a TtNativeAd with code 1. The title's second choice is getSource()
        // rather than getDescription().
        if (ttAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imglayout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomlayout = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desc = view.findViewById(R.id.item_video_native_ad_big_desc);

        String orgin = "" + ttAd.getDescription();

        String titleTxt;
        // This follows the same rule as the three-image layout, but the fallback text is getSource(), not
        // getDescription().
        if (!TextUtils.isEmpty(ttAd.getTitle())) {
            if (ttAd.getTitle().length() > 5) {
                titleTxt = ttAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(ttAd.getSource())) {
                    if (ttAd.getSource().length() > 5) {
                        titleTxt = ttAd.getSource();
                    } else {
                        titleTxt = ttAd.getTitle();
                    }
                } else {
                    titleTxt = ttAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.getSource())) {
                titleTxt = ttAd.getSource();
            } else {
                titleTxt = "大家都在看";
            }
        }

        // getImageUrl() must not return null here, since indexOf is called on it. Only the part
        // before the first comma is loaded, so "a.jpg,b.jpg" loads "a.jpg".
        String imgUrl = ttAd.getImageUrl();
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length > 0) {
                imgUrl = images[0];
            }
        }

        // The description reads getTitle(), as in the three-image layout. An empty value shows 头条.
        String descTxt = ttAd.getTitle();
        if (descTxt.equals("")) {
            descTxt = "头条";
        }
        desc.setText(descTxt);

        // The flag drawable is bundled. The URL under sp_ad_icon_toutiaoicon replaces it only when
        // that value is non-empty.
        gdtLogo.setVisibility(View.VISIBLE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
        otherLogo.setVisibility(View.GONE);

        String adToutiaoIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(adToutiaoIconurl)) {
            Glide.with(context).load(adToutiaoIconurl).into(gdtLogo);
        }

        title.setText(titleTxt);
        // 添加网络图片
        Glide.with(context).load(imgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(image);

        // No click listener is set on layout here. Taps reach the SDK through
        // registerViewForInteraction, and both the click and exposure reports come from its
        // callbacks.
        ttAd.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tt) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(),
                        ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(),
                        "" + ttAd.getAdType(), "头条", "SDK", ttAd.getImageUrl(), "");
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd tt) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(),
                        ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(),
                        "" + ttAd.getAdType(), "头条", "SDK", ttAd.getImageUrl(), "");
            }
            @Override
            public void onAdShow(TTNativeAd tt) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(),
                        ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(),
                        "" + ttAd.getAdType(), "头条", "SDK", ttAd.getImageUrl(), "");
            }
        });
    }


    // Api-大图
    private void bindApiAd(View view, ImageAd imageAd) {
        // Big banner view for an ImageAd. Unlike the TtNativeAd binders, exposure is announced and
        // reported right away at bind, and the click report waits for registerInteraction's
        // callback.
        if (imageAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imglayout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomlayout = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desc = view.findViewById(R.id.item_video_native_ad_big_desc);

        String titleTxt;
        // This follows the same title rule, with getDescription() as the fallback.
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            if (imageAd.getTitle().length() > 5) {
                titleTxt = imageAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(imageAd.getDescription())) {
                    if (imageAd.getDescription().length() > 5) {
                        titleTxt = imageAd.getDescription();
                    } else {
                        titleTxt = imageAd.getTitle();
                    }
                } else {
                    titleTxt = imageAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.getDescription())) {
                titleTxt = imageAd.getDescription();
            } else {
                titleTxt = "大家都在看";
            }
        }

        // Only the first comma-separated URL is loaded. getImageUrl() must not return null.
        String imgUrl = imageAd.getImageUrl();
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length > 0) {
                imgUrl = images[0];
            }
        }

        String descTxt;
        // API ads take the description from getDescription(). An empty value shows 头条.
        if (!imageAd.getDescription().equals("")) {
            descTxt = imageAd.getDescription();
        } else {
            descTxt = "头条";
        }
        desc.setText(descTxt);

        // For ImageAd the bundled logo is hidden and the stored sp_ad_icon_toutiaoicon image goes
        // into otherLogo. When no URL is stored, otherLogo keeps what the layout gives it.
        gdtLogo.setVisibility(View.GONE);
        otherLogo.setVisibility(View.VISIBLE);

        // SpUtils.getString's third argument is the default, so an unset key yields "" and the
        // TextUtils.isEmpty check skips the load.
        String adToutiaoIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(adToutiaoIconurl)) {
            Glide.with(context).load(adToutiaoIconurl).into(otherLogo);
        }
        title.setText(titleTxt);
        // 添加网络图片
        Glide.with(context).load(imgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(image);

        // 展示广告
        imageAd.onAdShow();
        // onAdShow() tells the ad object it was shown, and the exposure report follows. Both run
        // on every bind, not when the view becomes visible. registerInteraction then gets the
        // layout, and the click report is sent only from the callback it invokes.
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(),
                "" + imageAd.getAdType(), "头条", "API", imageAd.getImageUrl(), "");

        // 注册广告点击监听器
        imageAd.registerInteraction(imageAd, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd imgad) {
                // 广告被点击回调接口
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(),
                        imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(),
                        "" + imageAd.getAdType(), "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }


    // 广点通三小图
    private void bindGdtAd(View view, GdtVideoAd gdtAd) {
        // Three-image banner view for a GdtVideoAd with code 3. The title's second choice is
        // getSource().
        if (gdtAd == null || view == null) return;

        // 绑定可点击视图
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2= view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);

        String titleTxt;
        // This follows the same title rule, with getSource() as the fallback.
        if (!TextUtils.isEmpty(gdtAd.getTitle())) {
            if (gdtAd.getTitle().length() > 5) {
                titleTxt = gdtAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(gdtAd.getSource())) {
                    if (gdtAd.getSource().length() > 5) {
                        titleTxt = gdtAd.getSource();
                    } else {
                        titleTxt = gdtAd.getTitle();
                    }
                } else {
                    titleTxt = gdtAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(gdtAd.getSource())) {
                titleTxt = gdtAd.getSource();
            } else {
                titleTxt = "大家都在看";
            }
        }

        // Kept whole so the comma split below can spread it over up to three image views.
        String imgUrl = gdtAd.getImageUrl();

        String descTxt;
        // An empty getDescription() shows 广点通.
        if (!gdtAd.getDescription().equals("")) {
            descTxt = "" + gdtAd.getDescription();
        } else {
            descTxt = "广点通";
        }
        desc.setText(descTxt);
        // 广点通图标显示
        gdtLogo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        // The bundled GDT logo in the layout stays unless the sp_ad_icon_gdticon key holds a URL.
        String adGdtIconurl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adGdtIconurl)) {
            Glide.with(context).load(adGdtIconurl).into(gdtLogo);
        }

        title.setText(titleTxt);
        // Same split rule as bindThreeImageAd. One to three parts fill that many slots, more parts
        // load nothing, and a URL with no comma fills all three.
        if (imgUrl.indexOf(",") > 0) {
            String[] images = imgUrl.split(",");
            if (images.length == 3) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
                Glide.with(context).load(images[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
                Glide.with(context).load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(image1);
            }
        } else {
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image1);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image2);
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(image3);
        }

        // bindExposureView receives the same layout that the click listener below is set on and
        // that bindClickView receives on a tap.
        gdtAd.bindExposureView(layout);
        // Exposure is reported on every bind, after bindExposureView(layout) has run.
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(),
                gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(),
                "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getImageUrl(), "");
        // This replaces any earlier click listener on layout. The click is reported before
        // bindClickView(layout) is called.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(),
                        gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(),
                        "" + gdtAd.getAdType(), "广点通", "SDK", gdtAd.getImageUrl(), "");
                gdtAd.bindClickView(layout);
            }
        });
    }

    /**
     * Binds an ImageAd ad into a recycled three-image row and returns at once if either argument is
     * null. The view must come from the three-image layout, because findViewById gives null for
     * ids it lacks and the first setter would then throw. getDescription() and getImageUrl() must not return null,
     * since methods are called on their results directly.
     */
    private void bindThreeImageToutiao(View convertView, ImageAd nativeAd) {
        // Here the other logo shows the image stored under sp_ad_icon_toutiaoicon, while the GDT
        // logo is hidden.
        if (nativeAd == null || convertView == null) {
            return;
        }
        //布局
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView nativeAdLeftImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView nativeAdCenterImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView nativeAdRightimage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_desc);
        //广告标题处理
        nativeAdTitleTv.setSingleLine();
        nativeAdTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        String title = "";
        // Title rule: getTitle() wins if it is longer than 5 characters, then getDescription() if that is longer
        // than 5, else a non-empty getTitle(), else a non-empty getDescription(), else "大家都在看". Example: getTitle() "abc",
        // getDescription() "abcdefg" gives "abcdefg"; getTitle() "abc", getDescription() "ab" gives "abc".
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            if (nativeAd.getTitle().length() > 5) {
                title = nativeAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                    if (nativeAd.getDescription().length() > 5) {
                        title = nativeAd.getDescription();
                    } else {
                        title = nativeAd.getTitle();
                    }
                } else {
                    title = nativeAd.getTitle();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.getDescription())) {
            title = nativeAd.getDescription();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        //取第一张图片地址
        String picUrl = nativeAd.getImageUrl();
        // Only a comma after index 0 triggers the split. "a,b" keeps "a", and ",a" keeps the whole
        // string.
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }
        //广告类型处理
        nativeTypeTag.setText(!nativeAd.getDescription().equals("") ? nativeAd.getDescription() : "头条");
        // The layout's GDT logo is hidden and the other logo shown, so only one source mark
        // appears.
        nativeAdIcon.setVisibility(View.GONE);
        nativeToutiaoIcon.setVisibility(View.VISIBLE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeToutiaoIcon);
        }
        nativeAdTitleTv.setText(title);
        // The three slots load only when getImageUrl() contains a comma after index 0. One to
        // three parts fill that many slots, left to right. With no such comma, this method starts
        // no image load at all.
        if (nativeAd.getImageUrl().indexOf(",") > 0) {
            String[] imageUrls = nativeAd.getImageUrl().split(",");
            if (imageUrls.length == 3) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
                Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdRightimage);
            } else if (imageUrls.length == 2) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
            } else if (imageUrls.length == 1) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
            }
        }
        // onAdShow() and the show report both run at bind time, before the click callback is
        // registered.
        nativeAd.onAdShow();
        //上报
        AdReportApi.reportShow("video_detail", "tt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "头条", "API", nativeAd.getImageUrl(), "");
        // The click report is sent only from registerInteraction's callback. The layout handed
        // over is the three-image layout's root.
        nativeAd.registerInteraction(nativeAd, nativeAdLayout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                //上报
                AdReportApi.reportClick("video_detail", "tt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "头条", "API", nativeAd.getImageUrl(), "");
            }
        });
    }


    /**
     * Fills a small banner view for an ImageAd with code 2. The title uses this class's length
     * rule. Only the first comma-separated image is loaded. The tag is getDescription() or 头条, and
     * the sp_ad_icon_toutiaoicon image goes in the other logo. The show report is sent at bind
     * time and the click report from registerInteraction's callback.
     */
    private void bindSmallToutiao(View convertView, ImageAd nativeAd) {
        if (nativeAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView nativeAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        // For example, with getTitle() "新品" and getDescription() "限时特惠大促销", only the description
        // is longer than five characters, so it becomes the title.
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            if (nativeAd.getTitle().length() > 5) {
                title = nativeAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                    if (nativeAd.getDescription().length() > 5) {
                        title = nativeAd.getDescription();
                    } else {
                        title = nativeAd.getTitle();
                    }
                } else {
                    title = nativeAd.getTitle();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.getDescription())) {
            title = nativeAd.getDescription();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        // i is 0, so picUrl becomes the first comma-separated URL, for example "x.png" from
        // "x.png,y.png".
        String picUrl = nativeAd.getImageUrl();
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }
        // getDescription() must not return null, since equals is called on it. An empty
        // description shows 头条.
        nativeTypeTag.setText(!nativeAd.getDescription().equals("") ? nativeAd.getDescription() : "头条");
        nativeAdIcon.setVisibility(View.GONE);
        nativeToutiaoIcon.setVisibility(View.VISIBLE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeToutiaoIcon);
        }
        nativeAdTitleTv.setText(title);
        // picUrl holds the first URL of a comma list, otherwise the whole getImageUrl() string.
        Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdImage);

        // onAdShow() runs before the report and before registration, so the ad object is told it
        // was shown even if the row is never tapped.
        nativeAd.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "头条", "API", nativeAd.getImageUrl(), "");
        nativeAd.registerInteraction(nativeAd, nativeAdLayout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                //上报
                AdReportApi.reportClick("video_detail", "tt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "头条", "API", nativeAd.getImageUrl(), "");
            }
        });
    }

    /**
     * Binds an NativeAdItem ad into a small row. It shows the GDT logo and hides the other logo, and the
     * tag falls back to "广点通". getDescription() and getImageUrl() must not be null.
     */
    private void bindSmallGdtApi(View convertView, NativeAdItem nativeAd) {
        // nativeAdLayout is captured by the listener below. Java requires it to stay effectively
        // final, which holds because it is assigned once.
        if (nativeAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView nativeAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "";
        // For example, with getTitle() "ab" and getDescription() "cd", neither is longer than
        // five, so the non-empty getTitle() "ab" is kept.
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            if (nativeAd.getTitle().length() > 5) {
                title = nativeAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                    if (nativeAd.getDescription().length() > 5) {
                        title = nativeAd.getDescription();
                    } else {
                        title = nativeAd.getTitle();
                    }
                } else {
                    title = nativeAd.getTitle();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.getDescription())) {
            title = nativeAd.getDescription();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        // Only the first comma-separated URL is used. getImageUrl() must not return null.
        String picUrl = nativeAd.getImageUrl();
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }

        String typeStr = "";
        typeStr += nativeAd.getDescription();
        // typeStr holds only getDescription(), so the tag shows getDescription() unless it is empty.
        nativeTypeTag.setText(!nativeAd.getDescription().equals("") ? typeStr : "广点通");
        nativeAdIcon.setVisibility(View.VISIBLE);
        nativeToutiaoIcon.setVisibility(View.GONE);
        // The layout's bundled GDT logo is replaced only when sp_ad_icon_gdticon holds a non-empty
        // URL.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeAdIcon);
        }
        nativeAdTitleTv.setText(title);
        Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdImage);
        // reportShow(nativeAd) runs after the views are filled and before the click listener is set.
        nativeAd.reportShow(nativeAd);
        // setOnClickListener replaces any listener a recycled row kept from an earlier bind. The
        // click is reported before reportClick(...) runs.
        nativeAdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //上报
                AdReportApi.reportClick("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");
                nativeAd.reportClick(nativeAd, nativeAdLayout);
            }
        });
    }

    /**
     * Binds an GdtVideoAd ad into a small row. Unlike the other binders, the second title choice here is
     * getSource(), not getDescription(), while the tag still uses getDescription(). getTitle(), getDescription() and getImageUrl() must not be null where
     * methods are called on them.
     */
    private void bindSmallGdtSdk(View convertView, GdtVideoAd gdtVideoAd) {
        // Small banner view for a GdtVideoAd with code 2. Exposure and click go through the ad's
        // bindExposureView and bindClickView with the small layout.
        if (gdtVideoAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView nativeAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        if (!TextUtils.isEmpty(gdtVideoAd.getTitle())) {
            if (gdtVideoAd.getTitle().length() > 5) {
                title = gdtVideoAd.getTitle();
            } else {
                // Example: getTitle() "abc", getSource() "abcdefg" gives "abcdefg"; with getSource() "ab" the title stays
                // "abc".
                if (!TextUtils.isEmpty(gdtVideoAd.getSource())) {
                    if (gdtVideoAd.getSource().length() > 5) {
                        title = gdtVideoAd.getSource();
                    } else {
                        title = gdtVideoAd.getTitle();
                    }
                } else {
                    title = gdtVideoAd.getTitle();
                }
            }
        } else if (!TextUtils.isEmpty(gdtVideoAd.getSource())) {
            title = gdtVideoAd.getSource();
        } else {
            title = "大家都在看";
        }
        int i = 0;
        // The image follows the same rule as the other single-image binders, first URL before a
        // comma after index 0.
        String picUrl = gdtVideoAd.getImageUrl();
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length > 0) {
                picUrl = imageUrls[i];
            }
        }
        String typeStr = "";
        typeStr += gdtVideoAd.getDescription();
        // getDescription() must not be null here. An empty value shows 广点通.
        nativeTypeTag.setText(!gdtVideoAd.getDescription().equals("") ? typeStr : "广点通");
        nativeAdIcon.setVisibility(View.VISIBLE);
        nativeToutiaoIcon.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeAdIcon);
        }
        nativeAdTitleTv.setText(title);
        Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdImage);
        // bindExposureView(...) is given the layout before the show report; the click handler reports first and
        // then calls bindClickView(...) with the same layout.
        gdtVideoAd.bindExposureView(nativeAdLayout);
        AdReportApi.reportShow("video_detail", "gdt_sdk", gdtVideoAd.getChannel(), gdtVideoAd.getAppId(), gdtVideoAd.getAdId(), gdtVideoAd.getTitle(), gdtVideoAd.getDescription(), gdtVideoAd.getSource(), gdtVideoAd.getAdType() + "", "广点通", "SDK", gdtVideoAd.getImageUrl(), "");
        nativeAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上报
                AdReportApi.reportClick("video_detail", "gdt_sdk", gdtVideoAd.getChannel(), gdtVideoAd.getAppId(), gdtVideoAd.getAdId(), gdtVideoAd.getTitle(), gdtVideoAd.getDescription(), gdtVideoAd.getSource(), gdtVideoAd.getAdType() + "", "广点通", "SDK", gdtVideoAd.getImageUrl(), "");
                gdtVideoAd.bindClickView(nativeAdLayout);
            }
        });
    }

    /**
     * Binds an NativeAdItem ad into a three-image row with the GDT logo. Unlike the Toutiao three-image
     * binder, a string without a usable comma still fills every slot.
     */
    private void bindThreeImageGdtApi(View convertView, NativeAdItem nativeAd) {
        // Used in the banner for a NativeAdItem with code 3. The GDT logo is shown and the other
        // logo hidden.
        if (nativeAd == null || convertView == null) {
            return;
        }
        LinearLayout nativeAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView nativeAdTitleTv = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView nativeAdLeftImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView nativeAdCenterImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView nativeAdRightimage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView nativeAdIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView nativeToutiaoIcon = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView nativeTypeTag = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_desc);
        //广告标题处理
        nativeAdTitleTv.setSingleLine();
        nativeAdTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        // typeStr copies getDescription() before the title is chosen and is used only for the tag.
        String typeStr = "";
        typeStr += nativeAd.getDescription();
        String title = "";
        if (!TextUtils.isEmpty(nativeAd.getTitle())) {
            if (nativeAd.getTitle().length() > 5) {
                title = nativeAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                    if (nativeAd.getDescription().length() > 5) {
                        title = nativeAd.getDescription();
                    } else {
                        title = nativeAd.getTitle();
                    }
                } else {
                    title = nativeAd.getTitle();
                }
            }
        } else if (!TextUtils.isEmpty(nativeAd.getDescription())) {
            title = nativeAd.getDescription();
        } else {
            title = "大家都在看";
        }
        //图片地址，多张以逗号分隔
        String picUrl = nativeAd.getImageUrl();
        // getDescription() must not return null, since equals is called on it directly.
        nativeTypeTag.setText(!nativeAd.getDescription().equals("") ? typeStr : "广点通");
        nativeAdIcon.setVisibility(View.VISIBLE);
        nativeToutiaoIcon.setVisibility(View.GONE);
        // The GDT logo keeps its bundled image unless the stored icon URL is non-empty.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(nativeAdIcon);
        }
        nativeAdTitleTv.setText(title);
        // When getImageUrl() has no comma, or only one at index 0, the same URL is loaded into all three
        // slots.
        if (picUrl.indexOf(",") > 0) {
            String[] imageUrls = picUrl.split(",");
            if (imageUrls.length == 3) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
                Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdRightimage);
            } else if (imageUrls.length == 2) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
                Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
            } else if (imageUrls.length == 1) {
                Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
            }
        } else {
            Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdLeftImage);
            Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdCenterImage);
            Glide.with(context).load(picUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(nativeAdRightimage);
        }
        // reportShow(nativeAd) runs after the views are filled and before the show report.
        nativeAd.reportShow(nativeAd);
        //上报
        AdReportApi.reportShow("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");

        // The listener captures nativeAd and nativeAdLayout, so neither may be reassigned in this
        // method. The click is reported before reportClick(...) runs.
        nativeAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上报
                AdReportApi.reportClick("video_detail", "gdt_api", nativeAd.getChannel(), nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getSource(), nativeAd.getAdType() + "", "广点通", "API", nativeAd.getImageUrl(), "");
                nativeAd.reportClick(nativeAd, nativeAdLayout);
            }
        });
    }

    /**
     * 大图
     */
    private void bindBigVideoAd(View itemView, final GdtVideoAd gdtAd) {

        // Used in the banner for GdtVideoAd codes 1 and 4, both inflated from the big layout.
        if (gdtAd == null || itemView == null) {
            return;
        }
        // 获取广告布局
        final LinearLayout bigLayout = itemView.findViewById(R.id.item_video_native_ad_big_layout);
        final TextView titleText = itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imageLayout = itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView imageView = itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);

        ImageView otherLogo = itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout barLayout = itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView videoDesc = itemView.findViewById(R.id.item_video_native_ad_big_desc);

        // The nested ternary applies the same rule as the if-chains elsewhere, in one expression.
        String desc = gdtAd.getDescription() + "";
        // The title prefers getTitle() when it has more than five characters, then getDescription() when that has more
        // than five, otherwise getTitle(); with getTitle() empty it takes getDescription(), and with both empty the fixed text.
        // For example, getTitle() "abc" and getDescription() "abcdefg" give "abcdefg", while getTitle() "abc" and getDescription() "xy" give
        // "abc".
        String title = !TextUtils.isEmpty(gdtAd.getTitle()) ? gdtAd.getTitle().length() > 5 ? gdtAd.getTitle() : !TextUtils.isEmpty(gdtAd.getDescription()) ? gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle() : gdtAd.getTitle() : !TextUtils.isEmpty(gdtAd.getDescription()) ? gdtAd.getDescription() : "大家都在看";
        String imgUrl = gdtAd.getImageUrl();

        // Only the part before the first comma is loaded, and only when the comma is past index 0.
        // "a.jpg,b.jpg" loads "a.jpg", and a leading comma keeps the whole string. getImageUrl() must not
        // return null here.
        if (imgUrl.indexOf(",") > 0) {
            String[] urls = imgUrl.split(",");
            if (urls.length > 0) {
                imgUrl = urls[0];
            }
        }

        // sourceText is passed to the show report as the source label. The click listener declares
        // its own copy with the same text.
        String sourceText = "广点通";
        // getDescription() must be non-null here. desc ends up as getDescription() when it is non-empty, otherwise as the
        // fixed source label, so the value set above is always replaced.
        if (!gdtAd.getDescription().equals("")) {
            desc = gdtAd.getDescription() + "";
        } else {
            desc = "广点通";
        }

        // The GDT logo is shown and the other logo hidden before the stored icon URL is checked.
        gdtLogo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);

        // The layout's own GDT logo is replaced only when a non-empty URL is stored under
        // sp_ad_icon_gdticon.
        String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(context)
                    .load(icon)
                    .into(gdtLogo);
        }

        videoDesc.setText(desc);
        titleText.setText(title);
        final String finalImgUrl = imgUrl;
        Glide.with(context)
                .load(finalImgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(imageView);
        // bindExposureView gets bigLayout before the show report. On a tap the click is reported
        // and then bindClickView gets the same layout.
        gdtAd.bindExposureView(bigLayout);

        // The show report is sent at bind time with the raw ad fields, not with the title or image
        // picked above.
        AdReportApi.reportAdShow("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), "" + gdtAd.getAdType(), sourceText, "SDK", gdtAd.getImageUrl(), "");

        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local hides the outer sourceText and has the same value, so the click
                // report uses the same label as the show report.
                String sourceText = "广点通";
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), "" + gdtAd.getAdType(), sourceText, "SDK", gdtAd.getImageUrl(), "");
                gdtAd.bindClickView(bigLayout);
            }
        });

    }

    /**
     * 百度小图广告
     */
    private void bindSmallVideoAd(View itemView, final BrandAdItem brandAd) {

        // BrandAdItem small banner view. It counts clicks per style and blocks taps past the limit
        // with a dialog.
        if (brandAd == null || itemView == null) {
            return;
        }
        // 获取广告布局
        final LinearLayout smallLayout = itemView.findViewById(R.id.item_video_native_ad_small_layout);
        final TextView titleText = itemView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageView = itemView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView gdtLogo = itemView.findViewById(R.id.item_video_native_ad_small_gdt_logo);

        ImageView otherLogo = itemView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView videoDesc = itemView.findViewById(R.id.item_video_native_ad_small_desc);

        // This follows the same fallback order as the large ad, but with getSource() in place of getDescription() as the
        // second candidate.
        final String title = !TextUtils.isEmpty(brandAd.getTitle()) ? brandAd.getTitle().length() > 5 ? brandAd.getTitle() : !TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getSource().length() > 5 ? brandAd.getSource() : brandAd.getTitle() : brandAd.getTitle() : !TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getSource() : "大家都在看";

        // getImageUrl() must not return null, since indexOf is called on it.
        String imgUrl = brandAd.getImageUrl();

        // BrandAdItem lists use ";" as the separator, unlike the "," lists of the other ad
        // classes. "a.jpg;b.jpg" loads "a.jpg".
        if (imgUrl.indexOf(";") > 0) {
            String[] urls = imgUrl.split(";");
            if (urls.length > 0) {
                imgUrl = urls[0];
            }
        }
        Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imgUrl);
        // The label is getBrandName() when it is non-empty. Otherwise it is the stored
        // sp_user_city value through CommonUtils.formatCityName when that is non-empty, and
        // otherwise 百度.
        String sourceText = "百度";
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            sourceText = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                sourceText = CommonUtils.formatCityName(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }

        // Only the first logo view is used, with the bundled icon_bd_logo drawable. A non-empty
        // sp_ad_icon_baiduicon URL replaces it.
        otherLogo.setVisibility(View.GONE);
        gdtLogo.setVisibility(View.VISIBLE);
        gdtLogo.setImageResource(R.drawable.icon_bd_logo);

        String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(context)
                    .load(icon)
                    .into(gdtLogo);
        }

        String desc = sourceText;
        videoDesc.setText(desc);
        titleText.setText(title);

        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(imageView);
        // recordImpression gets smallLayout at bind time, and the show report follows at once,
        // whether or not the view is ever on screen.
        brandAd.recordImpression(smallLayout);

        // The show report adds getBrandName() as the last argument, where the other ad classes
        // pass an empty string.
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), "" + brandAd.getAdType(), "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
        // The listener replaces any earlier one on smallLayout, so each rebuilt banner view has
        // exactly one counter update per tap.
        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击次数超过上限时只弹提示
                int clickCount;
                // getStyle() selects which of the two click counters is charged. The counter is
                // incremented before the limit check, so with a limit of 3, clicks 1 to 3 are
                // reported and forwarded and the 4th shows the dialog.
                if (brandAd.getStyle() == 1) {
                    clickCount = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(clickCount);

                } else {
                    clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(clickCount);
                }

                // Blocked clicks still raise the counter, and they are neither reported nor passed
                // to handleClick().
                if (clickCount > CommonUtils.getMaxClickAdNum()) {
                    try {
                        // The dialog is built inside try/catch, so a context that cannot host a
                        // dialog only prints the stack trace. The increment made above still
                        // stands.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("提示");
                        dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), "" + brandAd.getAdType(), "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
                    brandAd.handleClick(v);
                }
            }
        });
    }


    /**
     * 信息流广告
     */
    private void bindFeedAd(final View itemView, final KsFeedAdHolder adHolder) {
        // Banner view for a KsFeedAdHolder. The ad supplies its own view, and this method only
        // puts it in the container and sets up the mask.
        if (adHolder == null || itemView == null) {
            return;
        }
        try {
            // getFeedView(context) is requested on every bind. A null result leaves the view as
            // inflated, with no mask setup.
            View adView = adHolder.getFeedAd().getFeedView(context);
            if (adView != null) {
                FrameLayout container = itemView.findViewById(R.id.express_ad_container);
                View maskView = itemView.findViewById(R.id.ad_mask_view);
                // The mask shows only when the stored KS count is greater than getMaxClickAdNum().
                // With a limit of 3 it appears from a count of 4.
                if (MyApplication.getADClickCountKS_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                // A tap on the mask adds one to the KS count and shows the limit dialog. It never
                // forwards the tap to the ad.
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The counter is read again at tap time, so taps recorded elsewhere
                            // since the bind are kept.
                            MyApplication.setAdClickCountKS_MB(MyApplication.getADClickCountKS_MB() + 1);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 把Express ad view添加到ViewGroup中,如果已经添加过则不需要再添加。
                if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
                    return;
                }
                // 如果已经add为其他父view需要先remove
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // 清除之前添加的view
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                // The feed view is added as is. No render call or interaction listener is set in
                // this method.
                container.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 头条新闻模板广告
     */
    private void bindTtExpressAd(final View itemView, final ExpressAdWrapper expressWrapper) {
        // Banner view for an ExpressAdWrapper. The ad's view is attached, rendered and given an
        // interaction listener that counts clicks.
        if (expressWrapper == null || itemView == null) {
            return;
        }
        try {
            // getExpressAd() must not return null here. A NullPointerException is caught by the
            // try/catch and prints the stack trace.
            View adView = expressWrapper.getExpressAd().getExpressAdView();
            if (adView != null) {
                final FrameLayout container = itemView.findViewById(R.id.express_ad_container);
                final View maskView = itemView.findViewById(R.id.ad_mask_view);
                // Mask visibility follows the TT counter, and a tap on the mask below increments
                // the same counter.
                if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                maskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MyApplication.setAdClickCountTT_MB(MyApplication.getAdClickCountTT_MB() + 1);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                            dialog.setTitle("提示");
                            dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 把Express ad view添加到ViewGroup中,如果已经添加过则不需要再添加。
                if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
                    // On this early return render() and setExpressInteractionListener are skipped,
                    // so both run only when the view is newly attached.
                    return;
                }
                // 如果已经add为其他父view需要先remove
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // 清除之前添加的view
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                // The ad view is attached before render() runs.
                container.addView(adView);
                // render() is called after the view is in the container, and the interaction
                // listener is set right after.
                expressWrapper.getExpressAd().render();
                // This listener implements onAdDismiss in addition to the show, click and render
                // callbacks that bindExpressAd's listener implements.
                expressWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        try {
                            // Reported with placement listview_a, unlike the video_detail rows,
                            // and with only the channel filled in. The other ad fields are empty
                            // strings.
                            AdReportApi.reportAdClick("listview_a", "tt_expresss", expressWrapper.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");
                            // The TT count goes up on every SDK click. Once it passes the limit
                            // while the mask is still hidden, the row is refreshed so the next
                            // bind shows the mask.
                            int count = MyApplication.getAdClickCountTT_MB() + 1;
                            MyApplication.setAdClickCountTT_MB(count);
                            if (count > CommonUtils.getMaxClickAdNum()) {
                                if (maskView.getVisibility() != View.VISIBLE) {
                                    // Row 1 is the index addAdData treats as the banner. Rebinding
                                    // it rebuilds every carousel view, and the new views read the
                                    // raised count when setting the mask.
                                    notifyItemChanged(1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广点通原生模板广告
     */
    private void bindGdtExpressAd(final View itemView, final GdtExpressAd gdtExpressAd) {
        // Banner view for a GdtExpressAd. The ad's NativeExpressADView is attached and rendered,
        // and the mask is set last from the GDT counter.
        if (gdtExpressAd == null || itemView == null) {
            return;
        }
        // Used without a null check. getExpressView() must return a view, or adView.getParent()
        // throws to the banner's caller.
        NativeExpressADView adView = gdtExpressAd.getExpressView();
        FrameLayout container = itemView.findViewById(R.id.express_ad_container);
        final View maskView = itemView.findViewById(R.id.ad_mask_view);
        // The mask listener is set before the early return below, so it is present even when the
        // view is already attached.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A tap on the mask adds one to the GDT count and shows the limit dialog. The
                    // tap is not forwarded to the ad.
                    MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("提示");
                    dialog.setMessage(context.getString(R.string.ad_click_count_toast));
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 把Express ad view添加到ViewGroup中,如果已经添加过则不需要再添加。
        if (container.getChildCount() > 0 && container.getChildAt(0) == adView) {
            // This early return comes before the mask visibility is set, so an already-attached
            // view keeps the mask state it had.
            return;
        }
        // 如果已经add为其他父view需要先remove
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // 清除之前添加的view
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Removing from the old parent and clearing the container first keep exactly one ad view
        // in the container.
        container.addView(adView);
        // render() runs only once the view is in the container.
        adView.render();
        // With a limit of 3, a stored GDT count of 4 or more shows the mask, and 3 or less hides
        // it.
        if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }

    /**
     * 中关
     */
    private void bindArticleAd(View itemView, final AnalyticsNativeAd articleAd) {
        // AnalyticsNativeAd view for the banner. The article-style small layout is filled, and the
        // SDK's bindView returns the view that ends up in the container.
        if (articleAd == null || itemView == null) {
            return;
        }
        // express_ad_container comes from item_gdt_sdk_express_layout, which bindVideoBanner
        // inflated for this entry.
        FrameLayout container = itemView.findViewById(R.id.express_ad_container);
        View adSmallView;
        // A child already in the container is reused as the layout to fill. Otherwise
        // item_artical_list_ad_small_layout is inflated fresh with no parent.
        if (container.getChildCount() > 0) {
            adSmallView = container.getChildAt(0);
        } else {
            adSmallView = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
        }

        LinearLayout adSmallLayout = adSmallView.findViewById(R.id.item_artical_ad_small_parent);
        TextView adSmallTitle = adSmallView.findViewById(R.id.item_artical_ad_small_title_tv);
        TextView adCanSmallTitle = adSmallView.findViewById(R.id.item_artical_ad_small_source);
        TextView adSmallType = adSmallView.findViewById(R.id.item_artical_ad_small_type);

        ImageView adSmallImage = adSmallView.findViewById(R.id.item_artical_ad_small_image);
        ImageView adSmallFlag = adSmallView.findViewById(R.id.item__ad_gdt_flag);
        TextView adSmallName = adSmallView.findViewById(R.id.item_artical_ad_name);

        ImageView ivRight = adSmallView.findViewById(R.id.item_artical_right_unlike);
        ImageView ivBottom = adSmallView.findViewById(R.id.item_artical_ad_small_flag);
        TextView tvHot = adSmallView.findViewById(R.id.tv_hot);
        TextView tvReadCount = adSmallView.findViewById(R.id.tv_readCount);
        TextView tvTime = adSmallView.findViewById(R.id.tv_time);

        // Both prefixes are empty, so the title, source and description below are shown unchanged.
        String desc = "";
        String desc2 = "";
        // This is the same title fallback as the large ad: getTitle() or getDescription() longer than five characters,
        // then getTitle(), then getDescription(), then the fixed text.
        String title = !TextUtils.isEmpty(articleAd.getTitle()) ? articleAd.getTitle().length() > 5 ? articleAd.getTitle() : !TextUtils.isEmpty(articleAd.getDescription()) ? articleAd.getDescription().length() > 5 ? articleAd.getDescription() : articleAd.getTitle() : articleAd.getTitle() : !TextUtils.isEmpty(articleAd.getDescription()) ? articleAd.getDescription() : "大家都在看";
        // The URL is used whole. No comma split is applied for this ad class.
        String imgUrl = articleAd.getImageUrl();

        adSmallTitle.setText(desc + title);
        // The source line is hidden when getSource() is null or empty.
        if (null != articleAd.getSource() && !articleAd.getSource().equals("")) {
            adCanSmallTitle.setVisibility(View.VISIBLE);
            adCanSmallTitle.setText(desc2 + articleAd.getSource());
        } else {
            adCanSmallTitle.setVisibility(View.GONE);
        }

        // An empty or null description shows 中关 as the name.
        if (TextUtils.isEmpty(articleAd.getDescription())) {
            adSmallName.setText("中关");
        } else {
            adSmallName.setText(desc2 + articleAd.getDescription());
        }


        // Loaded as a Bitmap through the application-level Glide instance, with a placeholder and
        // no error drawable.
        Glide.with(MyApplication.getSingleton())
                .load(imgUrl)
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default)
                .into(adSmallImage);

        adSmallFlag.setVisibility(View.GONE);
        ivBottom.setVisibility(View.VISIBLE);
        // getIs_hot() equal to 1 shows the hot tag, and any other value hides it.
        if (articleAd.getIs_hot() == 1) {
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }


        // The logo parameters are 0 by 0, and clickViews holds only adSmallLayout. These are
        // passed to bindView as given.
        FrameLayout.LayoutParams logoParam = new FrameLayout.LayoutParams(0, 0);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adSmallLayout);
        // bindView returns the view to attach. Exposure and click reports come from this listener
        // when the SDK calls it, not at bind time, and errors are ignored.
        View adView = articleAd.getNativeAdData().bindView(adSmallLayout, null, logoParam, clickViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                String sourceText = "中关";
                AdReportApi.reportAdShow("video_detail", "zg_sdk", articleAd.getChannel(), articleAd.getAppId(), articleAd.getAdId(), articleAd.getTitle(), articleAd.getDescription(), articleAd.getSource(), "" + articleAd.getAdType(), sourceText, "SDK", articleAd.getImageUrl(), "");

            }

            @Override
            public void onADClicked() {
                String sourceText = "中关";
                AdReportApi.reportAdClick("video_detail", "zg_sdk", articleAd.getChannel(), articleAd.getAppId(), articleAd.getAdId(), articleAd.getTitle(), articleAd.getDescription(), articleAd.getSource(), "" + articleAd.getAdType(), sourceText, "SDK", articleAd.getImageUrl(), "");
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });
        // A View can have one parent, so the returned view is removed from its current parent
        // before being added to the container.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        container.addView(adView);
    }

    /*************************************************************************
     * 百度广告三图自渲染
     *
     * @param root
     * @param adInteraction
     */
    private void addBdThreeImageLayout(View root, final BrandAdItem adInteraction) {
        // BrandAdItem three-image banner view. Images come from getImageUrl() split on ";".
        if (adInteraction != null && root != null) {
            final LinearLayout layout = root.findViewById(R.id.item_video_native_ad_three_layout);
            TextView tv_title = root.findViewById(R.id.item_video_native_ad_three_title);
            ImageView image1 =  root.findViewById(R.id.item_video_native_ad_three_image1);
            ImageView image2 =  root.findViewById(R.id.item_video_native_ad_three_image2);
            ImageView image3 =  root.findViewById(R.id.item_video_native_ad_three_image3);
            ImageView icon = root.findViewById(R.id.item_video_native_ad_three_gdt_logo);
            ImageView logo = root.findViewById(R.id.item_video_native_ad_three_other_logo);
            TextView content = root.findViewById(R.id.item_video_native_ad_three_desc);
            tv_title.setSingleLine();
            tv_title.setEllipsize(TextUtils.TruncateAt.END);

            // 获取标题
            String title;
            // Title rule as in the other binders, with getDescription() as the second choice.
            if (!TextUtils.isEmpty(adInteraction.getTitle())) { // 主标题
                if (adInteraction.getTitle().length() > 5) {
                    title = adInteraction.getTitle();
                } else if (!TextUtils.isEmpty(adInteraction.getDescription())) { // 副标题
                    if (adInteraction.getDescription().length() > 5) {
                        title = adInteraction.getDescription();
                    } else {
                        title = adInteraction.getTitle();
                    }
                } else {
                    title = adInteraction.getTitle();
                }
            } else if (!TextUtils.isEmpty(adInteraction.getDescription())) {
                title = adInteraction.getDescription();
            } else {
                title = "大家都在看";
            }

            // 获取图片url
            String imageUrl = adInteraction.getImageUrl();

            // Same label order as bindSmallVideoAd, except that the city goes through
            // CommonUtils.formatCity instead of formatCityName.
            String desc = "百度";

            // 设置广告来源描述
            if (adInteraction.getBrandName() != null && !adInteraction.getBrandName().equals("")) {
                desc = adInteraction.getBrandName();
            } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                // The stored city is read twice, once for the check and once for the value, and
                // each read goes through SpUtils.
                desc = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

            content.setText(desc);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.icon_bd_logo);
            logo.setVisibility(View.GONE);


            // A non-empty URL under sp_ad_icon_baiduicon replaces the bundled icon_bd_logo set
            // just above.
            String ad_bd_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(ad_bd_api)) {
                Glide.with(context)
                        .load(ad_bd_api)
                        .into(icon);
            }
            tv_title.setText(title);

            // 加载图片
            if (imageUrl.indexOf(";") > 0) {
                // Separated by ";". One to three parts fill that many slots, more parts load
                // nothing, and a URL with no ";" after index 0 fills all three slots.
                String[] images = imageUrl.split(";");

                if (images.length == 3) {
                    Glide.with(context)
                            .load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(image1);

                    Glide.with(context)
                            .load(images[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(image2);

                    Glide.with(context)
                            .load(images[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(image3);

                } else if (images.length == 2) {
                    Glide.with(context)
                            .load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(image1);

                    Glide.with(context)
                            .load(images[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(image2);

                } else if (images.length == 1) {
                    Glide.with(context)
                            .load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(image1);
                }
            } else {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image3);
            }

            // 广告注册事件
            adInteraction.recordImpression(layout);

            // 广告展示上报
            AdReportApi.reportShow("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());

            // 广告点击事件
            layout.setOnClickListener(new SafeClickListener() {
                // The counter is chosen by getStyle(): 1 charges the BD_MB counter and any other
                // value the BD_ZXR counter. It is raised before the limit check.
                @Override
                public void onSafeClick(View view) {

                    int countBd;
                    // This binder compares against CommonUtils.getAdClickLimit(), while
                    // bindSmallVideoAd and bindBaiduAd compare against getMaxClickAdNum().
                    if (adInteraction.getStyle() == 1) {
                        countBd = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(countBd);
                    } else {
                        countBd = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(countBd);
                    }
                    // 超出点击上限时弹窗提示，否则上报并执行点击
                    if (countBd > CommonUtils.getAdClickLimit()) {
                        // Past the limit, only the dialog appears. Neither the report nor
                        // handleClick runs.
                        try {
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(R.string.ad_click_count_toast));
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });

                            builder.show();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        AdReportApi.reportClick("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());
                        adInteraction.handleClick(view);
                    }

                }
            });
        }
    }

    /**
     * 百度广告大图自渲染
     *
     * @param root           父载体
     * @param adInteraction 需要渲染的广告对象
     */
    private void addBdBigLayout(View root, final BrandAdItem adInteraction) {
        // BrandAdItem big banner view. Its title reads getDesc() instead of getDescription(), and
        // it can fall back to a text-only layout when there is no image.
        if (adInteraction == null || root == null) {
            return;
        }

        final LinearLayout layout = root.findViewById(R.id.item_video_native_ad_big_layout);
        TextView tv_title = root.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout image_fl = root.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image =  root.findViewById(R.id.item_video_native_ad_big_image);
        ImageView icon = root.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView logo = root.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout no_image_ll =  root.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView content = root.findViewById(R.id.item_video_native_ad_big_desc);

        String desc = "百度";
        // The "" + prefix makes bottomDesc a string even when getDesc() is null. It is shown only
        // in the no-image case.
        String bottomDesc = "" + adInteraction.getDesc();
        String title;

        // Title rule: getTitle() longer than five characters, then getDesc() longer than five,
        // then getTitle(), then getDesc(), then 大家都在看. With getTitle() "abc" and getDesc()
        // "abcdefg" the title is "abcdefg".
        if (!TextUtils.isEmpty(adInteraction.getTitle())) { //优先作为主标题

            if (adInteraction.getTitle().length() > 5) {
                title = adInteraction.getTitle();
            } else if (!TextUtils.isEmpty(adInteraction.getDesc())) { //次优级为副标题，由于副标题并非都能达到长度，所以需要进一步判断长度
                if (adInteraction.getDesc().length() > 5) {
                    title = adInteraction.getDesc();
                } else {
                    title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
                }
            } else {
                title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
            }
        } else if (!TextUtils.isEmpty(adInteraction.getDesc())) {
            title = adInteraction.getDesc();
        } else {
            title = "大家都在看";
        }

        // This may be null. It is null-checked here before any string method is used.
        String imageUrl = adInteraction.getImageUrl();
        Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);
        // With no image, the image frame is hidden, the bottom layout shown and content set to
        // getDesc(). content is set again to the source label a few lines below.
        if (imageUrl == null || imageUrl.equals("")) {
            image_fl.setVisibility(View.GONE);
            no_image_ll.setVisibility(View.VISIBLE);
            content.setText(bottomDesc);
        } else {
            // With a URL only the first ";" part is kept, so "a;b" becomes "a".
            image.setVisibility(View.VISIBLE);
            if (imageUrl.indexOf(";") > 0) {
                String[] images = imageUrl.split(";");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
        }

        // Label order: non-empty brand name, then the stored city through formatCity, otherwise
        // the initial 百度.
        if (adInteraction.getBrandName() != null && !adInteraction.getBrandName().equals("")) {
            desc = adInteraction.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            desc = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }

        // This overwrites the getDesc() text set in the no-image branch above.
        content.setText(desc);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.icon_bd_logo);
        logo.setVisibility(View.GONE);


        String ad_bd_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(ad_bd_api)) {
            Glide.with(context)
                    .load(ad_bd_api)
                    .into(icon);
        }
        tv_title.setText(title);

        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(image);


        // 先注册百度SDK事件
        adInteraction.recordImpression(layout);

        // 广告展示上报
        AdReportApi.reportShow("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());

        // 自定义点击事件
        layout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                // The same counter split by getStyle() as the three-image binder, compared against
                // getAdClickLimit().
                int countBd;
                if (adInteraction.getStyle() == 1) {
                    countBd = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(countBd);
                } else {
                    countBd = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(countBd);
                }
                // 超出点击上限时弹窗提示，否则上报并执行点击
                if (countBd > CommonUtils.getAdClickLimit()) {
                    // The dialog is wrapped in try/catch, so a failure to show it only prints the
                    // stack trace.
                    try {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        });

                        builder.show();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    // Only a click within the limit is reported and passed to handleClick with the
                    // tapped view.
                    AdReportApi.reportClick("video_detail", "bd_sdk", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "百度", "SDK", adInteraction.getImageUrl(), adInteraction.getBrandName());
                    adInteraction.handleClick(view);
                }
            }
        });


    }



    /***************************************************************
     * 站内原生广告文章类型
     */
    private void bindInZyArticle(RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the null check, so a non-AdInteraction entry throws here and
        // onBindViewHolder's catch skips the row. A null entry, or a holder that is not a
        // VideoDetailAdBigViewHolder, returns without drawing.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof VideoDetailAdBigViewHolder))
            return;
        VideoDetailAdBigViewHolder zyLargeHolder = (VideoDetailAdBigViewHolder) holder;
        String title;
        if (!TextUtils.isEmpty(adInteraction.getTitle())) { //优先作为主标题

            if (adInteraction.getTitle().length() > 5) {
                title = adInteraction.getTitle();
            } else if (!TextUtils.isEmpty(adInteraction.getDesc())) { //次优级为副标题，由于副标题并非都能达到长度，所以需要进一步判断长度
                if (adInteraction.getDesc().length() > 5) {
                    title = adInteraction.getDesc();
                } else {
                    title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
                }
            } else {
                title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
            }
        } else if (!TextUtils.isEmpty(adInteraction.getDesc())) {
            title = adInteraction.getDesc();
        } else {
            title = "大家都在看";
        }

        // The "" + prefix turns a null getDesc() into text. desc is used only in the no-image
        // branch.
        String desc = adInteraction.getDesc() + "";

        // getImageUrl() may be null or empty. Both cases are checked before any split.
        String imageUrl = adInteraction.getImageUrl();
        Logger.i("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imageUrl);
        // Without an image, the image frame is hidden and the bottom text layout shown.
        if (imageUrl == null || imageUrl.equals("")) {
            zyLargeHolder.imageLayout.setVisibility(View.GONE);
            zyLargeHolder.bottomLayout.setVisibility(View.VISIBLE);
            zyLargeHolder.descText.setText(desc);

        } else {
            zyLargeHolder.imageView.setVisibility(View.VISIBLE);
            if (imageUrl.indexOf(";") > 0) {
                String[] images = imageUrl.split(";");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
        }

        String sub_title = "";

        // The sub-title is getDescription() when it is non-empty. Otherwise it is the ad's own
        // getCity() passed through CommonUtils.formatCity.
        if (adInteraction.getDescription() != null && !adInteraction.getDescription().equals("")) {

            sub_title = adInteraction.getDescription();
        } else {
            sub_title = CommonUtils.formatCity(adInteraction.getCity());
        }

        // This overwrites the desc text set in the no-image branch.
        zyLargeHolder.descText.setText(sub_title);
        zyLargeHolder.logoView.setVisibility(View.VISIBLE);
        zyLargeHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
        zyLargeHolder.otherLogoView.setVisibility(View.GONE);

        // A non-empty URL under sp_ad_icon_inzyicon replaces the bundled icon_in_zy_logo.
        String ad_in_zy_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(ad_in_zy_api)) {
            Glide.with(context)
                    .load(ad_in_zy_api)
                    .into(zyLargeHolder.logoView);
        }

        // setupTextView has an empty body, so the title keeps the layout's own text settings.
        setupTextView(zyLargeHolder.titleText);
        zyLargeHolder.titleText.setText(title);

        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(zyLargeHolder.imageView);
        // onADShow() tells the ad it was shown and the show report follows, both at bind time.
        adInteraction.onADShow();

        // 广告展示上报
        AdReportApi.reportShow("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "站内自营", "API", adInteraction.getImageUrl(), "");
        // The whole itemView is watched, and null is passed as the second view.
        adInteraction.registerInteraction(zyLargeHolder.itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isPicClick) {
                // The web page for getTarget_url() opens only when the flag is true, through
                // openDoWebView, while bindInZyAd uses openINZYWebView. The click is reported
                // either way.
                if (isPicClick) {
                    ActivityNavigator.getInstance().openDoWebView((Activity) context, adInteraction.getTarget_url());

                }
                AdReportApi.reportClick("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "站内自营", "API", adInteraction.getImageUrl(), "");

            }

            @Override
            public void onAdExposed(View view, AdInteraction ad) {

            }
        });
    }

    /********************************************************3图
     * 站内自营自渲染
     */
    private void bindInZyThreeImage(RecyclerView.ViewHolder holder, int position) {
        // The entry must be an AdInteraction or null. A holder that is not a
        // VideoDetailAdThreeViewHolder ends the method with nothing bound.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        // A null entry or holder returns before anything is drawn.
        if (adInteraction == null || holder == null || !(holder instanceof VideoDetailAdThreeViewHolder))
            return;

        VideoDetailAdThreeViewHolder threeImageAdHolder = (VideoDetailAdThreeViewHolder) holder;

        String title;
        if (!TextUtils.isEmpty(adInteraction.getTitle())) { //优先作为主标题

            if (adInteraction.getTitle().length() > 5) {
                title = adInteraction.getTitle();
            } else if (!TextUtils.isEmpty(adInteraction.getDesc())) { //次优级为副标题，由于副标题并非都能达到长度，所以需要进一步判断长度
                if (adInteraction.getDesc().length() > 5) {
                    title = adInteraction.getDesc();
                } else {
                    title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
                }
            } else {
                title = adInteraction.getTitle(); // 如果主副标题都小于5最后也只能显示这个了
            }
        } else if (!TextUtils.isEmpty(adInteraction.getDesc())) {
            title = adInteraction.getDesc();
        } else {
            title = "大家都在看";
        }
        // getImageUrl() must not be null, since indexOf is called on it below.
        String imageUrl = adInteraction.getImageUrl();
        String sub_title = "";

        // The same sub-title rule as bindInZyArticle: getDescription(), or the ad's city through
        // formatCity.
        if (adInteraction.getDescription() != null && !adInteraction.getDescription().equals("")) {

            sub_title = adInteraction.getDescription();
        } else {
            sub_title = CommonUtils.formatCity(adInteraction.getCity());
        }

        threeImageAdHolder.descText.setText(sub_title);
        threeImageAdHolder.logoView.setVisibility(View.VISIBLE);
        threeImageAdHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
        threeImageAdHolder.otherLogoView.setVisibility(View.GONE);

        String ad_in_zy_api = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(ad_in_zy_api)) {
            Glide.with(context)
                    .load(ad_in_zy_api)
                    .into(threeImageAdHolder.logoView);
        }

        setupTextView(threeImageAdHolder.titleText);
        threeImageAdHolder.titleText.setText(title);

        // Separated by ";". One to three parts fill that many slots, and a URL with no ";" after
        // index 0 fills all three.
        if (imageUrl.indexOf(";") > 0) {
            String[] images = imageUrl.split(";");

            if (images.length == 3) {
                Glide.with(context)
                        .load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.imageView1);

                Glide.with(context)
                        .load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.imageView2);

                Glide.with(context)
                        .load(images[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.imageView3);

            } else if (images.length == 2) {
                Glide.with(context)
                        .load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.imageView1);

                Glide.with(context)
                        .load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.imageView2);

            } else if (images.length == 1) {
                Glide.with(context)
                        .load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageAdHolder.imageView1);
            }
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageAdHolder.imageView1);
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageAdHolder.imageView2);
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageAdHolder.imageView3);
        }
        // onADShow() runs after all images have been requested, then the show report is sent.
        adInteraction.onADShow();


        AdReportApi.reportShow("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "站内自营", "API", adInteraction.getImageUrl(), "");
        // registerInteraction watches the holder's whole itemView. Only a tap whose flag is true
        // opens the web page, and every tap is reported.
        adInteraction.registerInteraction(threeImageAdHolder.itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isPicClick) {
                if (isPicClick) {
                    ActivityNavigator.getInstance().openDoWebView((Activity) context, adInteraction.getTarget_url());

                }
                AdReportApi.reportClick("video_detail", "in_zy", adInteraction.getAdId(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDesc(), adInteraction.getDescription(), "" + adInteraction.getAdType(), "站内自营", "API", adInteraction.getImageUrl(), "");

            }

            @Override
            public void onAdExposed(View view, AdInteraction data) {

            }
        });


    }

    /**
     * Binds a row of type AdInteraction into a VideoDetailAdSmallViewHolder holder. A null item or holder is skipped, and a holder
     * of any other type is left as it is.
     */
    private void bindInZyAd(RecyclerView.ViewHolder holder, int position) {
        final AdInteraction inZyAd = (AdInteraction) list.get(position);
        if (inZyAd == null || holder == null) {
            return;
        }
        // A holder that is not a VideoDetailAdSmallViewHolder skips the whole body. Nothing is
        // shown or reported for it.
        if (holder instanceof VideoDetailAdSmallViewHolder) {
            String title = null, imageUrl = null, adName = null;
            if (!TextUtils.isEmpty(inZyAd.getTitle())) {
                // Prefers getTitle() when it is longer than 5 characters, then getDescription() when that is longer
                // than 5, and otherwise keeps getTitle(). For example, getTitle() "Hi" with getDescription() "Big sale
                // today" gives "Big sale today".
                title = inZyAd.getTitle().length() > 5 ? inZyAd.getTitle() : !TextUtils.isEmpty(inZyAd.getDescription()) ? (inZyAd.getDescription().length() > 5 ? inZyAd.getDescription() : inZyAd.getTitle()) : inZyAd.getTitle();
            } else if (!TextUtils.isEmpty(inZyAd.getDescription())) {
                title = inZyAd.getDescription();
            } else {
                // Used only when both getTitle() and getDescription() are empty.
                title = "大家都在看";
            }
            // getImageUrl() must not be null. Only the first ";" part is loaded, so "a.png;b.png"
            // loads "a.png".
            imageUrl = inZyAd.getImageUrl();
            if (imageUrl.indexOf(";") > 0) {
                String[] allImageUrls = imageUrl.split(";");
                if (allImageUrls.length > 0) {
                    imageUrl = allImageUrls[0];
                }
            }
            if (inZyAd.getSource() != null && !inZyAd.getSource().equals("")) {
                adName = inZyAd.getSource();
            } else {
                // With no getSource() value, the row shows the city name derived from the ad's own city.
                adName = CommonUtils.buildRandomTag(inZyAd.getCity());
            }
            final VideoDetailAdSmallViewHolder inZyHolder = (VideoDetailAdSmallViewHolder) holder;
            // The other logo is hidden and the bundled icon_in_zy_logo shown until the stored URL,
            // if any, replaces it.
            inZyHolder.otherLogoView.setVisibility(View.GONE);
            inZyHolder.logoView.setVisibility(View.VISIBLE);
            inZyHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            //设置站内自营logo icon
            String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            // An empty stored URL leaves the bundled logo in place.
            if (!TextUtils.isEmpty(adIconUrl)) {
                Glide.with(context).load(adIconUrl).into(inZyHolder.logoView);
            }
            inZyHolder.descText.setText(adName);
            setupTextView(inZyHolder.titleText);
            inZyHolder.titleText.setText(title);
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(inZyHolder.imageView);
            // The exposure call and report run at bind time, every time the row is bound again.
            inZyAd.onADShow();//上传自有广告的展现次数
            //埋点展示
            AdReportApi.reportAdExposure("video_detail", "in_zy",
                    inZyAd.getChannel(), inZyAd.getAppId(), inZyAd.getAdId(), inZyAd.getTitle(), inZyAd.getDescription(), inZyAd.getSource(), inZyAd.getAdType() + "", "站内自营",
                    "API", inZyAd.getImageUrl(), "");
            // registerInteraction watches the holder's whole itemView, and the callback opens
            // getTarget_url() only when clicked is true.
            inZyAd.registerInteraction(inZyHolder.itemView, null, new AdInteraction.AdClickCallback() {
                @Override
                public void onAdClick(View view, AdInteraction ad, boolean clicked) {
                    // The click report is sent after the web view is opened, and it is sent even
                    // when clicked is false.
                    if (clicked) {
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, inZyAd.getTarget_url());
                    }
                    //埋点点击
                    AdReportApi.reportAdClick("video_detail", "in_zy",
                            inZyAd.getChannel(), inZyAd.getAppId(), inZyAd.getAdId(), inZyAd.getTitle(), inZyAd.getDescription(), inZyAd.getSource(), inZyAd.getAdType() + "", "站内自营",
                            "API", inZyAd.getImageUrl(), "");
                }

                @Override
                public void onViewClick(View view, AdInteraction ad) {

                }
            });
        }
    }

    /**
     * Big banner view for a NativeAdItem with code 1. Exposure goes through reportShow on the ad
     * and the click through reportClick with the big layout.
     */
    private void bindGdtBigAd(NativeAdItem ad, View itemView) {
        // Only a null view returns early. A null ad skips the if-block below, so the view stays as
        // inflated and nothing is registered.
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
        // Everything below, including the click listener, is set only for a non-null ad.
        if (ad != null) {
            String title = null, imageUrl = null;
            if (!TextUtils.isEmpty(ad.getTitle())) {
                title = ad.getTitle().length() > 5 ? ad.getTitle() : !TextUtils.isEmpty(ad.getDescription()) ? (ad.getDescription().length() > 5 ? ad.getDescription() : ad.getTitle()) : ad.getTitle();
            } else if (!TextUtils.isEmpty(ad.getDescription())) {
                title = ad.getDescription();
            } else {
                title = "大家都在看";
            }
            // getImageUrl() must not be null. Only the first comma-separated URL is loaded.
            imageUrl = ad.getImageUrl();
            if (imageUrl.indexOf(",") > 0) {
                String[] allImageUrls = imageUrl.split(",");
                if (allImageUrls.length > 0) {
                    imageUrl = allImageUrls[0];
                }
            }
            // An empty getDescription() shows the GDT name. The leading "" concatenation turns any value into
            // a string.
            adName.setText(ad.getDescription().equals("") ? "广点通" : ("" + ad.getDescription()));
            adLogoImage.setVisibility(View.VISIBLE);
            adLogoIcon.setVisibility(View.GONE);
            //设置广点通logo icon
            String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIconUrl)) {
                Glide.with(context).load(adIconUrl).into(adLogoImage);
            }
            titleTv.setText(title);
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView);
            // reportShow(ad) is the ad object's own show call, followed by the app's exposure
            // report. Both run at bind time.
            ad.reportShow(ad);
            //埋点曝光
            AdReportApi.reportAdExposure("video_detail", "gdt_api",
                    ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "广点通",
                    "API", ad.getImageUrl(), "");
            // finalAd only aliases ad for the anonymous listener.
            final NativeAdItem finalAd = ad;
            // bigLayout is captured without the final keyword. Java 8 allows this because it is
            // assigned only once.
            bigLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //埋点点击
                    AdReportApi.reportAdClick("video_detail", "gdt_api",
                            finalAd.getChannel(), finalAd.getAppId(), finalAd.getAdId(), finalAd.getTitle(), finalAd.getDescription(), finalAd.getSource(), finalAd.getAdType() + "", "广点通",
                            "API", finalAd.getImageUrl(), "");
                    finalAd.reportClick(finalAd, bigLayout);
                }
            });


        }

    }


    /**
     * Only the lookMoreView of a CommentLookMoreViewHolder holder receives the click, and the position is the one current
     * at bind time.
     */
    private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        // The cast throws for any other holder, and onBindViewHolder's catch absorbs it. The
        // listener replaces any earlier one on lookMoreView.
        CommentLookMoreViewHolder videoHolder = (CommentLookMoreViewHolder) holder;
        videoHolder.lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onRecyclerViewClick(v, position);
            }
        });
    }

    /**
     * The cast requires a V2NativeAdapterEntity entry and a CommentTitleViewHolder, which
     * getItemViewType and onCreateViewHolder pair for layout types 0 and 2.
     */
    private void bindCommentHeader(RecyclerView.ViewHolder holder, int position) {
        V2NativeAdapterEntity adapterEntity = (V2NativeAdapterEntity) list.get(position);
        CommentTitleViewHolder commentHolder = (CommentTitleViewHolder) holder;
        // Layout type 0 shows comment_new, and any other value, in practice 2, shows comment_hot.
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
        // The cast runs before the holder check, so only an AnalyticsNativeAd entry gets past this
        // line.
        final AnalyticsNativeAd analyticsAd = (AnalyticsNativeAd) list.get(position);
        // Any other holder class skips the body, so nothing is drawn or attached.
        if (holder instanceof AnalyticsExpressAdViewHolder) {
            final AnalyticsExpressAdViewHolder articalHolder = (AnalyticsExpressAdViewHolder) holder;
            View smallView = null;
            // The container's first child is reused as the layout to fill. Only an empty container
            // inflates a new one.
            if (articalHolder.containerView.getChildCount() > 0) {
                smallView = articalHolder.containerView.getChildAt(0);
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

            // Title rule: getTitle() longer than five characters, then getDescription() longer
            // than five, then getTitle(), then getDescription(), then 大家都在看.
            String title = null, imageUrl = null;
            if (!TextUtils.isEmpty(analyticsAd.getTitle())) {
                title = analyticsAd.getTitle().length() > 5 ? analyticsAd.getTitle() : !TextUtils.isEmpty(analyticsAd.getDescription()) ? (analyticsAd.getDescription().length() > 5 ? analyticsAd.getDescription() : analyticsAd.getTitle()) : analyticsAd.getTitle();
            } else if (!TextUtils.isEmpty(analyticsAd.getDescription())) {
                title = analyticsAd.getDescription();
            } else {
                title = "大家都在看";
            }
            // The URL is used whole. No comma split is applied for this ad class.
            imageUrl = analyticsAd.getImageUrl();

            adTitle.setText("" + title);
            // The source text shows only when getSource() is neither null nor empty.
            if (analyticsAd.getSource() != null && !analyticsAd.getSource().equals("")) {
                adType.setVisibility(View.VISIBLE);
                adType.setText("" + analyticsAd.getSource());
            } else {
                adType.setVisibility(View.GONE);
            }
            // An empty or null description shows 中关.
            if (TextUtils.isEmpty(analyticsAd.getDescription())) {
                adName.setText("中关");
            } else {
                adName.setText("" + analyticsAd.getDescription());
            }
            // Loaded as a Bitmap through the application-level Glide instance, with no error
            // drawable.
            Glide.with(MyApplication.getSingleton()).load(imageUrl).asBitmap().placeholder(R.drawable.ico_image_load_default).into(imageView);

            adLogoIcon.setVisibility(View.GONE);
            gdtFlag.setVisibility(View.VISIBLE);

            if (analyticsAd.getIs_hot() == 1) {
                tv_hot.setVisibility(View.VISIBLE);
            } else {
                tv_hot.setVisibility(View.GONE);
            }
            // Zero-size logo parameters and a click list holding only mLayout are passed to
            // bindView.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            List<View> clickList = new ArrayList<>();
            clickList.add(mLayout);
            // bindView returns the view to attach. Its listener sends the exposure and click
            // reports when the SDK calls them.
            View adView = analyticsAd.getNativeAdData().bindView(mLayout, null, layoutParams, clickList, new NativeAdListener() {
                @Override
                public void onAdError(AdError adError) {

                }

                @Override
                public void onADExposed() {
                    //埋点曝光
                    AdReportApi.reportAdExposure("video_detail", "zg_sdk",
                            analyticsAd.getChannel(), analyticsAd.getAppId(), analyticsAd.getAdId(), analyticsAd.getTitle(), analyticsAd.getDescription(), analyticsAd.getSource(), analyticsAd.getAdType() + "", "中关",
                            "SDK", analyticsAd.getImageUrl(), "");
                }

                @Override
                public void onADClicked() {
                    AdReportApi.reportAdClick("video_detail", "zg_sdk",
                            analyticsAd.getChannel(), analyticsAd.getAppId(), analyticsAd.getAdId(), analyticsAd.getTitle(), analyticsAd.getDescription(), analyticsAd.getSource(), analyticsAd.getAdType() + "", "中关",
                            "SDK", analyticsAd.getImageUrl(), "");
                }
            });
            // A View can have only one parent, so the returned view is detached first and the
            // container cleared before it is added.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if (articalHolder.containerView.getChildCount() > 0) {
                articalHolder.containerView.removeAllViews();
            }
            articalHolder.containerView.addView(adView);

        }
    }

    /**
     * Binds a row of type BrandAdItem into a VideoDetailAdBigViewHolder holder. A null item or holder is skipped.
     */
    private void bindBaiduAd(RecyclerView.ViewHolder holder, int position) {
        // The cast precedes the null check, so only BrandAdItem entries get this far.
        final BrandAdItem brandItem = (BrandAdItem) list.get(position);
        if (brandItem == null || holder == null) {
            return;
        }
        if (holder instanceof VideoDetailAdBigViewHolder) {
            // The "" + prefix makes adType a string even for a null getDescription(). It is only
            // shown in the no-image branch.
            String adType = "" + brandItem.getDescription();
            String title = "", imageUrl = "";
            if (!TextUtils.isEmpty(brandItem.getTitle())) {
                title = brandItem.getTitle().length() > 5 ? brandItem.getTitle() : !TextUtils.isEmpty(brandItem.getDescription()) ? (brandItem.getDescription().length() > 5 ? brandItem.getDescription() : brandItem.getTitle()) : brandItem.getTitle();
            } else if (!TextUtils.isEmpty(brandItem.getDescription())) {
                title = brandItem.getDescription();
            } else {
                title = "大家都在看";
            }
            // getImageUrl() may be null or empty. Both are handled by the branch below.
            imageUrl = brandItem.getImageUrl();
            Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + imageUrl);
            // With no image, the image frame is hidden, the bottom layout shown and descText set
            // to the description. descText is replaced by adName below.
            if (imageUrl == null || imageUrl.equals("")) {
                ((VideoDetailAdBigViewHolder) holder).imageLayout.setVisibility(View.GONE);
                ((VideoDetailAdBigViewHolder) holder).bottomLayout.setVisibility(View.VISIBLE);
                ((VideoDetailAdBigViewHolder) holder).descText.setText(adType);
            } else {
                ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                if (imageUrl.indexOf(";") > 0) {
                    String[] allImageUrls = imageUrl.split(";");
                    if (allImageUrls.length > 0) {
                        imageUrl = allImageUrls[0];
                    }
                }
            }
            // The label is getBrandName(). Failing that, it is the stored city through
            // CommonUtils.buildRandomTag, and failing that, 百度.
            String adName = "";
            // The brand name is null-checked before equals is called on it.
            if (brandItem.getBrandName() != null && !brandItem.getBrandName().equals("")) {
                adName = brandItem.getBrandName();
            } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                adName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            } else {
                adName = "百度";
            }
            ((VideoDetailAdBigViewHolder) holder).descText.setText(adName);
            ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdBigViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);
            ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);
            //设置百度logo icon
            String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            // An empty stored URL keeps the bundled icon_bd_logo.
            if (!TextUtils.isEmpty(adIconUrl)) {
                Glide.with(context).load(adIconUrl).into(((VideoDetailAdBigViewHolder) holder).logoView);
            }
            // setupTextView has an empty body, so the call leaves the title view as it is.
            setupTextView(((VideoDetailAdBigViewHolder) holder).titleText);
            ((VideoDetailAdBigViewHolder) holder).titleText.setText(title);
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdBigViewHolder) holder).imageView);
            // recordImpression is given rootView, the same view whose click listener is set below.
            brandItem.recordImpression(((VideoDetailAdBigViewHolder) holder).rootView);

            // The exposure report runs at bind time and carries getBrandName() as its last
            // argument.
            AdReportApi.reportAdExposure("video_detail", "bd_sdk",
                    brandItem.getChannel(), brandItem.getAppId(), brandItem.getAdId(), brandItem.getTitle(), brandItem.getDescription(), brandItem.getSource(), brandItem.getAdType() + "", "百度",
                    "SDK", brandItem.getImageUrl(), brandItem.getBrandName());
            ((VideoDetailAdBigViewHolder) holder).rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    // Keeps separate click counters for getStyle() == 1 and for every other value. The
                    // counter grows before the limit is checked, so blocked clicks still raise it.
                    int clickCount;
                    if (brandItem.getStyle() == 1) {
                        clickCount = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickCount);
                    } else {
                        clickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(clickCount);
                    }
                    // The click is over the limit only when the count is greater than the maximum.
                    // With a maximum of 3, the fourth click shows the dialog and is neither
                    // reported, forwarded nor passed to handleClick().
                    if (clickCount > CommonUtils.getMaxClickAdNum()) {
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
                        AdReportApi.reportAdClick("video_detail", "bd_sdk",
                                brandItem.getChannel(), brandItem.getAppId(), brandItem.getAdId(), brandItem.getTitle(), brandItem.getDescription(), brandItem.getSource(), brandItem.getAdType() + "", "百度",
                                "SDK", brandItem.getImageUrl(), brandItem.getBrandName());
                        // The listener call comes after the report and before handleClick, so it
                        // only happens for clicks within the limit.
                        if (null != listener) {
                            listener.onItemAction(position, brandItem.getIndex(), brandItem.getAd_time(), brandItem.getReadcount(), brandItem.getIs_hot());
                        }
                        // handleClick receives the tapped view.
                        brandItem.handleClick(view);
                    }
                }
            });

        }

    }

    /**
     * 绑定百度——组图
     */
    private void bindBaiduAdLarge(RecyclerView.ViewHolder holder, final int position) {
        // BrandAdItem three-image row. The title reads getDesc() and then getPosId() by the length
        // rule, and the images come from getExtra() split on ";".
        final BrandAdItem brandItem = (BrandAdItem) list.get(position);
        // The cast precedes the checks, so only BrandAdItem entries reach them. Any other holder
        // class leaves the row untouched.
        if (brandItem != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            // For example, getDesc() "ab" and getPosId() "abcdefg" give "abcdefg", while getDesc()
            // "" and getPosId() "xy" give "xy".
            String ad_content = "大家都在看";
            if (!TextUtils.isEmpty(brandItem.getDesc())) {
                if (brandItem.getDesc().length() > 5) {
                    ad_content = brandItem.getDesc();
                } else {
                    if (!TextUtils.isEmpty(brandItem.getPosId())) {
                        if (brandItem.getPosId().length() > 5) {
                            ad_content = brandItem.getPosId();
                        } else {
                            ad_content = brandItem.getDesc();
                        }
                    } else {
                        ad_content = brandItem.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandItem.getPosId())) {
                    ad_content = brandItem.getPosId();
                } else {
                    ad_content = "大家都在看";
                }
            }
            // getExtra() must not be null, since indexOf is called on it below.
            String imageUrl = brandItem.getExtra();

            // Label order: non-empty brand name, then the stored city through formatCityName,
            // otherwise 百度.
            String ad_from_name = "百度";//来源
            if (brandItem.getBrandName() != null && !brandItem.getBrandName().equals("")) {
                ad_from_name = brandItem.getBrandName();//来源
            } else {
                if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    ad_from_name = CommonUtils.formatCityName(
                            SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }
            // Cast only after the instanceof check above, so it cannot fail here.
            VideoDetailAdThreeViewHolder viewHolder = (VideoDetailAdThreeViewHolder) holder;
            viewHolder.descText.setText(ad_from_name);
            //加载百度logo
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.logoView.setImageResource(R.drawable.icon_bd_logo);
            viewHolder.otherLogoView.setVisibility(View.GONE);

            //加载配置的百度logo
            String ad_bd_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_baiduicon", "");//百度
            if (!TextUtils.isEmpty(ad_bd_logo)) {
                com.bumptech.glide.Glide.with(context).load(ad_bd_logo).into(viewHolder.logoView);
            }

            //广告标题，描述
            setupTextView(viewHolder.titleText);
            // The title comes from the getDesc()/getPosId() rule above, not from getTitle().
            viewHolder.titleText.setText(ad_content);

            //加载图片
            if (imageUrl.indexOf(";") > 0) {
                String[] imageUrl_local = imageUrl.split(";");
                // One to three ";" parts fill that many slots. With no ";" after index 0 the whole
                // getExtra() value fills all three slots.
                if (imageUrl_local.length == 3) {//3张组图
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView3);
                } else if (imageUrl_local.length == 2) {//两张组图
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                } else if (imageUrl_local.length == 1) {
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                }
            } else {
                // The same string is requested three times, once for each slot.
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView1);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView2);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView3);
            }

            //添加广告监测
            brandItem.recordImpression(viewHolder.rootView);

            // The show report runs at bind time and ends with getExtra() and getBrandName().
            AdReportApi.reportAdShow("video_detail",
                    "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                    brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                    "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());

            //添加广告点击监听事件
            viewHolder.rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    // getStyle() 1 charges the BD_MB counter and any other value the BD_ZXR
                    // counter. Either way the counter rises before the limit check.
                    int clickNum;
                    if (brandItem.getStyle() == 1) {
                        clickNum = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickNum);
                    } else {
                        clickNum = MyApplication.getAdClickCountBD_ZXR() + 1;
                        MyApplication.setAdClickCountBD_ZXR(clickNum);
                    }
                    if (clickNum > CommonUtils.getMaxClickAdNum()) {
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

                        AdReportApi.reportAdClick("video_detail", "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                                brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                                "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());
                        // Only clicks within the limit reach this call, after the report and
                        // before handleClick.
                        if (listener != null) {
                            listener.onItemAction(position, brandItem.getIndex(),
                                    brandItem.getAd_time(), brandItem.getReadcount(), brandItem.getIs_hot());
                        }
                        brandItem.handleClick(v);
                    }
                }
            });
        }
    }

    /**
     * 绑定百度——小图
     */
    private void bindBaiduAdSmall(RecyclerView.ViewHolder holder, final int position) {
        // BrandAdItem small row. It has the same title and label rules as bindBaiduAdLarge, and
        // only the first ";" part of getExtra() is loaded.
        final BrandAdItem brandItem = (BrandAdItem) list.get(position);
        if (brandItem != null && holder != null && holder instanceof VideoDetailAdSmallViewHolder) {
            String ad_content = "大家都在看";
            if (!TextUtils.isEmpty(brandItem.getDesc())) {
                if (brandItem.getDesc().length() > 5) {
                    ad_content = brandItem.getDesc();
                } else {
                    if (!TextUtils.isEmpty(brandItem.getPosId())) {
                        if (brandItem.getPosId().length() > 5) {
                            ad_content = brandItem.getPosId();
                        } else {
                            ad_content = brandItem.getDesc();
                        }
                    } else {
                        ad_content = brandItem.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandItem.getPosId())) {
                    ad_content = brandItem.getPosId();
                } else {
                    ad_content = "大家都在看";
                }
            }
            // getExtra() must not be null. "a.jpg;b.jpg" loads "a.jpg".
            String imageUrl = brandItem.getExtra();
            if (imageUrl.indexOf(";") > 0) {
                String[] imageUrl_local = imageUrl.split(";");
                if (imageUrl_local.length > 0) {
                    imageUrl = imageUrl_local[0];
                }
            }
            Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrl);
            // Label order: non-empty brand name, then the stored city through formatCityName,
            // otherwise 百度.
            String ad_from_name = "百度";//来源
            if (brandItem.getBrandName() != null && !brandItem.getBrandName().equals("")) {
                ad_from_name = brandItem.getBrandName();//来源
            } else {
                if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    ad_from_name = CommonUtils.formatCityName(
                            SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            // The other logo is hidden and the bundled icon_bd_logo shown, then replaced by the
            // stored URL when there is one.
            VideoDetailAdSmallViewHolder viewHolder = (VideoDetailAdSmallViewHolder) holder;
            viewHolder.otherLogoView.setVisibility(View.GONE);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.logoView.setImageResource(R.drawable.icon_bd_logo);
            //头像
            String ad_bd_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_baiduicon", "");

            if (!TextUtils.isEmpty(ad_bd_logo)) {
                com.bumptech.glide.Glide.with(context).load(ad_bd_logo).into(viewHolder.logoView);

            }

            viewHolder.descText.setText(ad_from_name);
            //内容
            setupTextView(viewHolder.titleText);
            viewHolder.titleText.setText(ad_content);
            //广告图加载
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(viewHolder.imageView);
            //添加广告监测
            brandItem.recordImpression(viewHolder.rootView);

            // The show report runs at bind time with getExtra() in the image position.
            AdReportApi.reportAdShow("video_detail",
                    "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                    brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                    "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());
            // The listener replaces any earlier one on rootView, so a recycled row counts each tap
            // once.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广告点击量统计加一，每个app最大可点击数根据CommonUtils.getMaxClickAdNum()定义
                    int clickNum;
                    // With a limit of 3 and a counter at 3, the next tap raises it to 4 and shows
                    // the dialog instead of reporting.
                    if (brandItem.getStyle() == 1) {
                        clickNum = MyApplication.getAdClickCountBD_MB() + 1;

                        MyApplication.setAdClickCountBD_MB(clickNum);
                    } else {
                        clickNum = MyApplication.getAdClickCountBD_ZXR() + 1;

                        MyApplication.setAdClickCountBD_ZXR(clickNum);
                    }
                    if (clickNum > CommonUtils.getMaxClickAdNum()) {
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
                        //广告点击埋点统计
                        AdReportApi.reportAdClick("video_detail", "bd_sdk", brandItem.getTitle(), brandItem.getAppId(), brandItem.getImageUrl(),
                                brandItem.getDesc(), brandItem.getSource(), brandItem.getPosId(),
                                "" + brandItem.getAdType(), "百度", "SDK", brandItem.getExtra(), brandItem.getBrandName());
                        if (listener != null) {
                            listener.onItemAction(position, brandItem.getIndex(),
                                    brandItem.getAd_time(), brandItem.getReadcount(), brandItem.getIs_hot());
                        }
                        brandItem.handleClick(v);
                    }
                }
            });
        }
    }

    /**
     * 绑定头条——小图
     */
    private void bindToutiaoAdSmall(RecyclerView.ViewHolder holder, final int position) {
        // ImageAd small row. The title reads getDesc() and then getSource() by the length rule,
        // and the image comes from getExtra().
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd != null && holder != null && holder instanceof VideoDetailAdSmallViewHolder) {
            // For example, getDesc() "abc" and getSource() "abcdefg" give "abcdefg", while
            // getDesc() "" and getSource() "xy" give "xy".
            String ad_content_new = "大家都在看";
            if (!TextUtils.isEmpty(imageAd.getDesc())) {
                if (imageAd.getDesc().length() > 5) {
                    ad_content_new = imageAd.getDesc();
                } else {
                    if (!TextUtils.isEmpty(imageAd.getSource())) {
                        if (imageAd.getSource().length() > 5) {
                            ad_content_new = imageAd.getSource();
                        } else {
                            ad_content_new = imageAd.getDesc();
                        }
                    } else {
                        ad_content_new = imageAd.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageAd.getSource())) {
                    ad_content_new = imageAd.getSource();
                } else {
                    ad_content_new = "大家都在看";
                }
            }


            // getExtra() must not be null. Only the first comma-separated URL is loaded.
            String imageUrl = imageAd.getExtra();
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrl_local = imageUrl.split(",");
                if (imageUrl_local.length > 0) {
                    imageUrl = imageUrl_local[0];
                }
            }

            // The label is getSource() when it is non-empty, and 头条 otherwise.
            String ad_from_name = "头条";//来源
            // getSource() must not return null, since equals is called on it.
            if (!imageAd.getSource().equals("")) {
                ad_from_name = imageAd.getSource();//来源
            }
            VideoDetailAdSmallViewHolder viewHolder = (VideoDetailAdSmallViewHolder) holder;
            viewHolder.descText.setText(ad_from_name);
            //加载头像
            viewHolder.logoView.setVisibility(View.GONE);
            // When the stored URL is empty, otherLogoView keeps the image from the layout or from
            // the last bind of this holder.
            viewHolder.otherLogoView.setVisibility(View.VISIBLE);
            String ad_toutiao_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(ad_toutiao_logo)) {
                com.bumptech.glide.Glide.with(context).load(ad_toutiao_logo).into(viewHolder.otherLogoView);
            }
            //广告内容
            setupTextView(viewHolder.titleText);
            viewHolder.titleText.setText(ad_content_new);

            //加载图片
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(viewHolder.imageView);
            //添加广告监测
            imageAd.onAdShow();

            // The show report runs right after onAdShow(), at bind time.
            AdReportApi.reportAdShow("video_detail",
                    "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                    imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                    "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
            // rootView is handed to the ad. The click report and listener call happen only inside
            // its callback.
            imageAd.registerInteraction(imageAd, viewHolder.rootView, new com.bytedance.bdtracker.ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {

                    AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                            imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                            "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                    // The listener is told after the report, with the bind-time position.
                    if (listener != null) {
                        listener.onItemAction(position, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                    }
                }
            });

        }
    }

    /**
     * 绑定头条——大图
     */
    private void bindToutiaoAdLarge(RecyclerView.ViewHolder holder, final int position) {
        // ImageAd three-image row, bound into the holder that type 22 creates.
        final ImageAd imageAd = (ImageAd) list.get(position);
        // The cast precedes the holder check. Any holder other than VideoDetailAdThreeViewHolder
        // leaves the row untouched.
        if (imageAd != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {

            String ad_content_new = "大家都在看";
            if (!TextUtils.isEmpty(imageAd.getDesc())) {
                if (imageAd.getDesc().length() > 5) {
                    ad_content_new = imageAd.getDesc();
                } else {
                    if (!TextUtils.isEmpty(imageAd.getSource())) {
                        if (imageAd.getSource().length() > 5) {
                            ad_content_new = imageAd.getSource();
                        } else {
                            ad_content_new = imageAd.getDesc();
                        }
                    } else {
                        ad_content_new = imageAd.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageAd.getSource())) {
                    ad_content_new = imageAd.getSource();
                } else {
                    ad_content_new = "大家都在看";
                }
            }


            // getExtra() must not be null, since indexOf is called on it below.
            String imageUrl = imageAd.getExtra();

            String ad_from_name = "头条";//来源
            if (!imageAd.getSource().equals("")) {
                ad_from_name = imageAd.getSource();//来源
            }
            // The label is getSource() or 头条, as in bindToutiaoAdSmall.
            VideoDetailAdThreeViewHolder viewHolder = (VideoDetailAdThreeViewHolder) holder;
            viewHolder.descText.setText(ad_from_name);
            //加载头条Logo
            viewHolder.logoView.setVisibility(View.GONE);//百度的logo隐藏
            viewHolder.otherLogoView.setVisibility(View.VISIBLE);
            String ad_toutiao_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(ad_toutiao_logo)) {
                com.bumptech.glide.Glide.with(context).load(ad_toutiao_logo).into(viewHolder.otherLogoView);
            }

            //设置广告内容
            setupTextView(viewHolder.titleText);
            viewHolder.titleText.setText(ad_content_new);

            //加载多图
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrl_local = imageUrl.split(",");
                if (imageUrl_local.length == 3) {
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView3);
                } else if (imageUrl_local.length == 2) {
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                } else if (imageUrl_local.length == 1) {
                    com.bumptech.glide.Glide.with(context)
                            .load(imageUrl_local[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);

                }
            }

            //添加广告监测,触发广告曝光
            imageAd.onAdShow();
            // onAdShow() and the show report both run after the images are requested.
            AdReportApi.reportAdShow("video_detail",
                    "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                    imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                    "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
            //添加广告点击事件
            imageAd.registerInteraction(imageAd, viewHolder.rootView, new com.bytedance.bdtracker.ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {
                    AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                            imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                            "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                    if (listener != null) {
                        listener.onItemAction(position, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());

                    }
                }
            });

        }
    }

    /**
     * 绑定头条——组图
     */
    private void bindToutiaoAdGroup(RecyclerView.ViewHolder holder, final int position) {
        // getExtra() supplies the image and getDesc() the first title choice, as in the other
        // ImageAd row binders.
        final ImageAd imageAd = (ImageAd) list.get(position);
        // Binds an ImageAd into the VideoDetailAdBigViewHolder and shows only the first URL of the comma
        // list.
        if (imageAd != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {

            String ad_content_new = "大家都在看";
            if (!TextUtils.isEmpty(imageAd.getDesc())) {
                if (imageAd.getDesc().length() > 5) {
                    ad_content_new = imageAd.getDesc();
                } else {
                    if (!TextUtils.isEmpty(imageAd.getSource())) {
                        if (imageAd.getSource().length() > 5) {
                            ad_content_new = imageAd.getSource();
                        } else {
                            ad_content_new = imageAd.getDesc();
                        }
                    } else {
                        ad_content_new = imageAd.getDesc();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(imageAd.getSource())) {
                    ad_content_new = imageAd.getSource();
                } else {
                    ad_content_new = "大家都在看";
                }
            }

            // Only the part before the first comma is loaded, so "a,b,c" loads "a".
            String imageUrl = imageAd.getExtra();
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrl_local = imageUrl.split(",");
                if (imageUrl_local.length > 0) {
                    imageUrl = imageUrl_local[0];
                }
            }

            // The label is getSource() when non-empty, otherwise 头条. getSource() must not be null.
            String ad_from_name = "头条";//来源
            if (!imageAd.getSource().equals("")) {
                ad_from_name = imageAd.getSource();//来源
            }
            // Cast only after the instanceof check above.
            VideoDetailAdBigViewHolder viewHolder = (VideoDetailAdBigViewHolder) holder;
            viewHolder.descText.setText(ad_from_name);
            viewHolder.logoView.setVisibility(View.GONE);
            viewHolder.otherLogoView.setVisibility(View.VISIBLE);
            String ad_toutiao_logo = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(ad_toutiao_logo)) {
                com.bumptech.glide.Glide.with(context).load(ad_toutiao_logo).into(viewHolder.otherLogoView);
            }
            setupTextView(viewHolder.titleText);
            viewHolder.titleText.setText(ad_content_new);
            //加载图片
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(viewHolder.imageView);
            //添加广告监测
            imageAd.onAdShow();
            AdReportApi.reportAdShow("video_detail",
                    "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                    imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                    "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");
            // The click report and the listener call happen inside registerInteraction's callback,
            // in that order.
            imageAd.registerInteraction(imageAd, viewHolder.rootView, new com.bytedance.bdtracker.ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd clickedAd) {
                    AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getTitle(), imageAd.getAppId(), imageAd.getImageUrl(),
                            imageAd.getDesc(), imageAd.getSource(), imageAd.getPosId(),
                            "" + imageAd.getAdType(), "头条", "API", imageAd.getExtra(), "");

                    if (listener != null) {
                        listener.onItemAction(position, imageAd.getIndex(), imageAd.getAd_time(), imageAd.getReadcount(), imageAd.getIs_hot());
                    }
                }
            });
        }
    }

    /**
     * 绑定头条视频样式广告
     */
    private void bindVideoAd(final RecyclerView.ViewHolder holder, final int position) {
        // The item at this position must be an TtNativeAd, or the cast throws ClassCastException. A null
        // item skips binding, so the recycled holder keeps showing what its previous item set.
        final TtNativeAd ttAd = (TtNativeAd) this.list.get(position);

        // Only the cast below ties this method to TtListAdVideoViewHolder, which only type 35
        // creates.
        if (ttAd != null) {


            // Unlike the other binders, this cast has no instanceof check, so only TtListAdVideoViewHolder holders may
            // reach this method.
            TtListAdVideoViewHolder adVideoViewHolder = (TtListAdVideoViewHolder) holder;
            // The logo always shows the bundled ico_tt_flag here, with no stored URL override.
            adVideoViewHolder.logoView.setVisibility(View.VISIBLE);
            adVideoViewHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
            // The description goes into titleText and the title into sourceText.
            adVideoViewHolder.titleText.setText(ttAd.getDescription());
            // The "" + turns a null title into text rather than passing null to setText.
            adVideoViewHolder.sourceText.setText(ttAd.getTitle() + "");
            // The close view is hidden on every bind.
            adVideoViewHolder.closeView.setVisibility(View.GONE);
            // getImageUrl() is loaded whole into the round icon view, with the user-header default
            // as placeholder and error image.
            Glide.with(context)
                    .load(ttAd.getImageUrl())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(adVideoViewHolder.iconView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The loaded bitmap is wrapped in a circular drawable, so iconView shows a
                            // round image rather than the square original.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ((TtListAdVideoViewHolder) holder).iconView.setImageDrawable(circularBitmapDrawable);
                        }

                    });

            //添加主图ImageView或者视频VideoView
            if (ttAd.getAdView() != null&&ttAd.getAdView().getParent() == null) {
                //防止复用时视频View重复被添加
                adVideoViewHolder.containerView.removeAllViews();
                // containerView is cleared first so a recycled holder does not keep the video view of the ad
                // it showed before. A View can have only one parent, which is why the add only
                // runs when getAdView() has no parent; adding an attached view throws
                // IllegalStateException.
                adVideoViewHolder.containerView.addView(ttAd.getAdView());
            }

            //可点击的view列表
            List<View> clickViews = new ArrayList<>();
            // Views in clickViews trigger onAdClicked. actionView goes into creativeViews, so its taps
            // trigger onAdCreativeClick instead.
            clickViews.add(adVideoViewHolder.rootView);
            //可创意点击的view列表
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(adVideoViewHolder.actionView);
            //触发创意广告的view（点击下载或拨打电话）
            ttAd.registerViewForInteraction(adVideoViewHolder.rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                // Both click callbacks report under placement listview_v and tell the listener
                // with the bind-time position.
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // Reported with listview_v rather than video_detail, which sets this row's
                    // clicks apart from the other ad rows.
                    AdReportApi.reportAdClick("listview_v","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                    if (listener!=null){
                        listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportAdClick("listview_v","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                    if (listener!=null){
                        listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                    }
                    // 4: 下载类广告
                    if (ad != null && ad.getInteractionType() == 4) {
                        DeviceUtils2.showToast("下载");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.infoWithTag("ttad","video-onAdShow: ");
                    AdReportApi.reportAdExposure("listview_v","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                }
            });
            // The button text is set after registration. The same actionView is the creative view
            // registered above.
            adVideoViewHolder.actionView.setText(ttAd.getButtonText()+"");
        }
    }

    /**
     * 绑定头条小图样式广告
     */
    private void bindToutiaoAd(final RecyclerView.ViewHolder holder, final int position) {
        // TtNativeAd small row with code 2. The image is the first comma-separated URL and the
        // source mark is the raw title.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);

        if (ttAd != null) {
            // A null holder or a holder of another class skips the body, and nothing is
            // registered.
            if (holder!=null && holder instanceof VideoDetailAdSmallViewHolder){
                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(ttAd.getTitle())) {
                    // Title rule: use getTitle() when it is longer than 5 characters. Otherwise use getDescription()
                    // if that is longer than 5, or else fall back to getTitle(). An empty getTitle() falls
                    // back to getDescription(), then to "大家都在看". Example: getTitle() "abc" with getDescription() "abcdefgh"
                    // gives "abcdefgh", but with getDescription() "ab" it gives "abc". Length counts UTF-16
                    // units, so each Chinese character counts as one.
                    if (ttAd.getTitle().length() > 5) {//超过5字直接使用
                        adTitle = ttAd.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(ttAd.getDescription())) {
                            if (ttAd.getDescription().length() > 5) {
                                adTitle = ttAd.getDescription();
                            } else {
                                adTitle = ttAd.getTitle();
                            }
                        } else {
                            adTitle = ttAd.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttAd.getDescription())) {
                        adTitle = ttAd.getDescription();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = ttAd.getImageUrl();
                // getImageUrl() must not be null. Only the part before the first comma is loaded.
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length > 0) {
                        adImgUrl = split[0];
                    }

                }

                // 来源
                String adMark = "";
                // A non-empty getTitle() is shown as the source mark, and an empty one shows "头条".
                if (!ttAd.getTitle().equals("")) {
                    adMark = ttAd.getTitle();
                } else {
                    adMark = "头条";
                }

                // Cast only after the instanceof check above.
                VideoDetailAdSmallViewHolder smallAdHolder = (VideoDetailAdSmallViewHolder) holder;

                // 设置广告来源
                smallAdHolder.descText.setText(adMark);
                // The bundled ico_tt_flag shows in logoView unless a stored icon URL replaces it.
                smallAdHolder.logoView.setVisibility(View.VISIBLE);
                smallAdHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                smallAdHolder.otherLogoView.setVisibility(View.GONE);
                // The TT rows read sp_ad_icon_toutiaoicon here, while bindSmallBannerAd reads
                // sp_ad_icon_gdticon for the same ad class.
                final String  toutiaoIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_toutiaoicon","");
                if(!TextUtils.isEmpty(toutiaoIco)){
                    Glide.with(context)
                            .load(toutiaoIco)
                            .into(smallAdHolder.logoView);
                }
                setupTextView(smallAdHolder.titleText);
                // 标题
                smallAdHolder.titleText.setText(adTitle);
                // 广告图片
                Glide.with(context)
                        .load(adImgUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(smallAdHolder.imageView);
                //开始绑定下载数据
                ttAd.registerViewForInteraction(smallAdHolder.rootView, smallAdHolder.rootView, new TTNativeAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // rootView is both the container and the clickable view given to the SDK.
                        // Both click callbacks report and then notify the listener.
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                    }

                });

            }
        }
    }



    /**
     * 绑定头条大图样式广告
     */
    private void bindLargeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // TtNativeAd big row with code 1, bound into VideoDetailAdBigViewHolder.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);

        if (ttAd != null) {
            // A holder of any other class leaves the row untouched.
            if (holder!=null && holder instanceof VideoDetailAdBigViewHolder){
                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(ttAd.getTitle())) {
                    // Same title rule as the small-image binder, except the second candidate here
                    // is getSource() instead of getDescription().
                    if (ttAd.getTitle().length() > 5) {//超过5字直接使用
                        adTitle = ttAd.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(ttAd.getSource())) {
                            if (ttAd.getSource().length() > 5) {
                                adTitle = ttAd.getSource();
                            } else {
                                adTitle = ttAd.getTitle();
                            }
                        } else {
                            adTitle = ttAd.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttAd.getSource())) {
                        adTitle = ttAd.getSource();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = ttAd.getImageUrl();
                // getImageUrl() must not be null. "a,b" loads "a".
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length > 0) {
                        adImgUrl = split[0];
                    }

                }

                // 来源
                String adMark = "";
                // The source mark is the raw getTitle(), so it can repeat the chosen title.
                // getTitle() must not be null.
                if (!ttAd.getTitle().equals("")) {
                    adMark = ttAd.getTitle();
                } else {
                    adMark = "头条";
                }


                // 设置广告来源
                VideoDetailAdBigViewHolder largeImageAdHolder = (VideoDetailAdBigViewHolder) holder;
                // Cast only after the instanceof check above.
                largeImageAdHolder.descText.setText(adMark);
                largeImageAdHolder.logoView.setVisibility(View.VISIBLE);
                largeImageAdHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                largeImageAdHolder.otherLogoView.setVisibility(View.GONE);
                final String toutiaoIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_toutiaoicon","");
                if (!TextUtils.isEmpty(toutiaoIco)){
                    Glide.with(context)
                            .load(toutiaoIco)
                            .into(largeImageAdHolder.logoView);
                }

                setupTextView(largeImageAdHolder.titleText);
                // 标题
                largeImageAdHolder.titleText.setText(adTitle);

                // 广告图片
                Glide.with(context)
                        .load(adImgUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(largeImageAdHolder.imageView);



                //开始绑定下载数据
                ttAd.registerViewForInteraction(largeImageAdHolder.rootView, largeImageAdHolder.rootView, new TTNativeAd.AdInteractionListener() {


                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        // Exposure is reported from the SDK's onAdShow, not at bind time.
                        AdReportApi.reportAdExposure("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                    }
                });
            }
        }
    }

    /**
     * 绑定头条三图样式广告
     */
    private void bindGroupImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // TtNativeAd three-image row with code 3. The images are split on commas.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);

        if (ttAd != null) {
            // A holder of any other class leaves the row untouched.
            if (holder!=null && holder instanceof VideoDetailAdThreeViewHolder){
                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(ttAd.getTitle())) {
                    if (ttAd.getTitle().length() > 5) {//超过5字直接使用
                        adTitle = ttAd.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(ttAd.getDescription())) {
                            if (ttAd.getDescription().length() > 5) {
                                adTitle = ttAd.getDescription();
                            } else {
                                adTitle = ttAd.getTitle();
                            }
                        } else {
                            adTitle = ttAd.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttAd.getDescription())) {
                        adTitle = ttAd.getDescription();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = ttAd.getImageUrl();


                // 来源
                String adMark = "";
                // The source mark is the raw title, or 头条 when it is empty. getTitle() must not be
                // null.
                if (!ttAd.getTitle().equals("")) {
                    adMark = ttAd.getTitle();
                } else {
                    adMark = "头条";
                }


                // 设置广告来源
                VideoDetailAdThreeViewHolder threeImageAdHolder = (VideoDetailAdThreeViewHolder) holder;
                // Cast only after the instanceof check above.
                threeImageAdHolder.descText.setText(adMark);
                threeImageAdHolder.logoView.setVisibility(View.VISIBLE);
                threeImageAdHolder.otherLogoView.setVisibility(View.GONE);
                threeImageAdHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                String toutiaoIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_toutiaoicon","");
                if (!TextUtils.isEmpty(toutiaoIco)){
                    Glide.with(context)
                            .load(toutiaoIco)
                            .into(threeImageAdHolder.logoView);
                }
                setupTextView(threeImageAdHolder.titleText);
                // 标题
                threeImageAdHolder.titleText.setText(adTitle);
                // 广告图片
                if (adImgUrl.indexOf(",") > 0) {
                    // One to three comma parts fill that many slots, and a URL with no comma fills
                    // all three slots.
                    String[] split = adImgUrl.split(",");
                    if (split.length == 3) {
                        Glide.with(context)
                                .load(split[0])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.imageView1);
                        Glide.with(context)
                                .load(split[1])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.imageView2);
                        Glide.with(context)
                                .load(split[2])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.imageView3);
                    } else if (split.length == 2) {
                        Glide.with(context)
                                .load(split[0])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.imageView1);
                        Glide.with(context)
                                .load(split[1])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.imageView2);
                    } else if (split.length == 1) {
                        Glide.with(context)
                                .load(split[0])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(threeImageAdHolder.imageView1);
                    }
                } else {
                    // The same URL is requested for each of the three slots.
                    Glide.with(context)
                            .load(adImgUrl)
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(threeImageAdHolder.imageView1);
                    Glide.with(context)
                            .load(adImgUrl)
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(threeImageAdHolder.imageView2);
                    Glide.with(context)
                            .load(adImgUrl)
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(threeImageAdHolder.imageView3);
                }




                //开始绑定下载数据
                ttAd.registerViewForInteraction(threeImageAdHolder.rootView, threeImageAdHolder.rootView, new TTNativeAd.AdInteractionListener() {


                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // Both click callbacks send the same report and notify the listener with
                        // the bind-time position.
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                        if (listener!=null){
                            listener.onItemAction(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("video_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                    }

                });

            }
        }
    }




    /**
     * 绑定广点通小图样式广告
     */
    private void bindGdtAd2(final RecyclerView.ViewHolder holder, final int position) {
        // NativeAdItem small row with code 2. reportShow goes to the ad at bind, and the click
        // goes through reportClick with rootView.
        final NativeAdItem nativeAd = (NativeAdItem) list.get(position);

        if (nativeAd != null) {
            // A holder of any other class leaves the row untouched.
            if (holder!=null && holder instanceof VideoDetailAdSmallViewHolder){

                // 标题
                String adTitle = "";

                if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                    if (nativeAd.getTitle().length() > 5) {//超过5字直接使用
                        adTitle = nativeAd.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                            if (nativeAd.getDescription().length() > 5) {
                                adTitle = nativeAd.getDescription();
                            } else {
                                adTitle = nativeAd.getTitle();
                            }
                        } else {
                            adTitle = nativeAd.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                        adTitle = nativeAd.getDescription();
                    } else {
                        adTitle = "大家都在看";
                    }
                }

                // 图片
                String adImgUrl = nativeAd.getImageUrl();
                // getImageUrl() must not be null. Only the part before the first comma is loaded.
                if (adImgUrl.indexOf(",") > 0) {
                    String[] split = adImgUrl.split(",");
                    if (split.length > 0) {
                        adImgUrl = split[0];
                    }

                }

                // 来源
                String adMark = "";
                // Unlike the Toutiao binders, the mark here comes from getDescription(), with "广点通" as the
                // fallback.
                if (!nativeAd.getDescription().equals("")) {
                    adMark = nativeAd.getDescription();
                } else {
                    adMark = "广点通";
                }



                // Cast only after the instanceof check above.
                VideoDetailAdSmallViewHolder smallAdHolder = (VideoDetailAdSmallViewHolder) holder;

                // 设置广告来源
                smallAdHolder.descText.setText(adMark);
                // logoView is shown without a bundled drawable being set here, so it shows what
                // the layout gives it until a stored URL replaces it.
                smallAdHolder.logoView.setVisibility(View.VISIBLE);

                smallAdHolder.otherLogoView.setVisibility(View.GONE);
                // Loads the image at the sp_ad_icon_gdticon URL when one is stored.
                final String  gdtIco = SpUtils.getString(MyApplication.getAppContext(),
                        "sp_ad_icon_gdticon","");
                if (!TextUtils.isEmpty(gdtIco)){
                    Glide.with(context)
                            .load(gdtIco)
                            .into(smallAdHolder.logoView);
                }


                // setupTextView has an empty body, so the title view keeps its layout settings.
                setupTextView(smallAdHolder.titleText);
                // 标题
                smallAdHolder.titleText.setText(adTitle);

                // 广告图片
                Glide.with(context)
                        .load(adImgUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(smallAdHolder.imageView);




                //开始绑定下载数据
                //register
                nativeAd.reportShow(nativeAd);
                //click
                smallAdHolder.rootView.setOnClickListener(new SafeClickListener() {
                    // The listener replaces any earlier one on rootView, so a recycled row reports
                    // each tap once.
                    @Override
                    public void onSafeClick(View v) {
                        // In this method the click is reported from rootView's own click listener with
                        // "gdt_api" and "API", and no exposure report is sent.
                        AdReportApi.reportAdClick("video_detail","gdt_api",nativeAd.getChannel(),nativeAd.getAppId(),nativeAd.getAdId(),nativeAd.getTitle(),nativeAd.getDescription(),nativeAd.getSource(),nativeAd.getAdType()+"","广点通","API",nativeAd.getImageUrl(),"");
                        // The listener is told with the bind-time position before the ad's own
                        // reportClick.
                        if (listener!=null){
                            listener.onItemAction(position, nativeAd.getIndex(), nativeAd.getAd_time(), nativeAd.getReadcount(), nativeAd.getIs_hot());
                        }
                        // The report and the listener call both run before c receives nativeAd and
                        // the clicked rootView.
                        nativeAd.reportClick(nativeAd, ((VideoDetailAdSmallViewHolder) holder).rootView);
                    }
                });


            }
        }
    }

    /**
     * Binds an API-sourced ad into the three-image card holder. If the item is null or the holder
     * is not a VideoDetailAdThreeViewHolder, nothing is drawn and nothing is reported.
     */
    private void bindGdtApiCard(final RecyclerView.ViewHolder holder, final int position) {
        // The cast precedes the checks, so only NativeAdItem entries reach them.
        final NativeAdItem item = (NativeAdItem) list.get(position);
        if (item != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            /*设置标题*/
            String title = "";
            // The title prefers getTitle() when it is longer than 5 characters, then getDescription() when that is
            // longer than 5, and then any non-empty getTitle(). For example, getTitle() "abc" with getDescription() "abcdefg"
            // gives getDescription(), getTitle() "abc" with getDescription() "ab" gives getTitle(), and getTitle() "" with getDescription() "ab" gives getDescription(). The fixed
            // text is used only when both are empty.
            if (!TextUtils.isEmpty(item.getTitle())) {
                if (item.getTitle().length() > 5) {
                    title = item.getTitle();
                } else if (!TextUtils.isEmpty(item.getDescription())) {
                    if (item.getDescription().length() > 5) {
                        title = item.getDescription();
                    } else {
                        title = item.getTitle();
                    }
                } else {
                    title = item.getTitle();
                }
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            } else {
                title = "大家都在看";
            }
            // Kept whole so that it can be split into up to three URLs. It must not be null.
            final String imageUrls = item.getImageUrl();//图片
            String sourceStr = "";
            // A non-empty getDescription() doubles as the source label; when it is empty the fixed network name
            // is shown instead.
            if (!item.getDescription().equals("")) {
                sourceStr += item.getDescription();
            } else {
                sourceStr = "广点通";
            }
            // Cast only after the instanceof check above.
            VideoDetailAdThreeViewHolder holderAd = (VideoDetailAdThreeViewHolder) holder;
            holderAd.descText.setText(sourceStr);
            holderAd.logoView.setVisibility(View.VISIBLE);
            holderAd.otherLogoView.setVisibility(View.GONE);
            String gdtIconUrl = SpUtils.getString(
                    MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.Glide.with(context)
                        .load(gdtIconUrl)
                        .into(holderAd.logoView);
            }


            /*显示标题*/
            setupTextView(holderAd.titleText);
            holderAd.titleText.setText(title);

            /*多张图片的*/
            if (imageUrls.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrls.split(",");
                if (images.length == 3) {//3张图
                    com.bumptech.glide.Glide.with(context)
                            .load(images[0])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(images[1])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView2);
                    com.bumptech.glide.Glide.with(context)
                            .load(images[2])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView3);
                } else if (images.length == 2) {//2张图
                    com.bumptech.glide.Glide.with(context)
                            .load(images[0])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(images[1])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView2);
                } else if (images.length == 1) {//1张图
                    com.bumptech.glide.Glide.with(context)
                            .load(images[0])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView1);
                }
            } else {//就一张图
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls)
                        .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .into(holderAd.imageView1);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls)
                        .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .into(holderAd.imageView2);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls)
                        .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .into(holderAd.imageView3);
            }
            // reportShow(item) runs first, then the app's exposure report, both at bind time.
            item.reportShow(item);

            /*上传展示点*/
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_api",
                    item.getChannel(), item.getAppId(), item.getAdId(),
                    item.getTitle(), item.getDescription(), item.getSource(), "" + item.getAdType(),
                    "广点通",
                    "API",
                    item.getImageUrl(),
                    "");
            // The listener replaces any earlier one on rootView.
            holderAd.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_api",
                            item.getChannel(), item.getAppId(), item.getAdId(),
                            item.getTitle(), item.getDescription(), item.getSource(), "" + item.getAdType(),
                            "广点通",
                            "API",
                            item.getImageUrl(),
                            "");

                    // The listener call runs between the app's click report and the ad's
                    // reportClick.
                    if (listener != null) {
                        listener.onItemAction(position, item.getIndex(), item.getAd_time(), item.getReadcount(), item.getIs_hot());
                    }


                    // holder is the holder captured at bind. Its rootView is the same view this
                    // listener is on.
                    item.reportClick(item,((VideoDetailAdThreeViewHolder)holder).rootView);
                }
            });
        }
    }


    /**
     * NativeAdItem big row with code 1. It uses the title length rule, the first comma-separated
     * image, and the description or 广点通 as the label.
     */
    private void bindGdtApiVideo(final RecyclerView.ViewHolder holder, final int position) {
        // The cast precedes the checks, so only NativeAdItem entries reach them.
        final NativeAdItem item = (NativeAdItem) list.get(position);
        if (item != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(item.getTitle())) {
                if (item.getTitle().length() > 5) {
                    title = item.getTitle();
                } else if (!TextUtils.isEmpty(item.getDescription())) {
                    if (item.getDescription().length() > 5) {
                        title = item.getDescription();
                    } else {
                        title = item.getTitle();
                    }
                } else {
                    title = item.getTitle();
                }
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            } else {
                title = "大家都在看";
            }
            // getImageUrl() must not be null. "a,b" loads "a".
            String imageUrl = item.getImageUrl();//图片
            if (imageUrl.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            // getDescription() must not be null. An empty one gives the 广点通 label.
            String sourceStr = "";
            if (!item.getDescription().equals("")) {
                sourceStr += item.getDescription();
            } else {
                sourceStr = "广点通";
            }
            VideoDetailAdBigViewHolder holderAd = (VideoDetailAdBigViewHolder) holder;
            holderAd.descText.setText(sourceStr);
            holderAd.logoView.setVisibility(View.VISIBLE);
            holderAd.otherLogoView.setVisibility(View.GONE);
            String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.Glide.with(context)
                        .load(gdtIconUrl)
                        .into(holderAd.logoView);
            }

            setupTextView(holderAd.titleText);
            holderAd.titleText.setText(title);


            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .into(holderAd.imageView);
            // reportShow(item) and the exposure report both run at bind time.
            item.reportShow(item);

            /*上传展示点*/
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_api",
                    item.getChannel(), item.getAppId(), item.getAdId(),
                    item.getTitle(), item.getDescription(), item.getSource(), "" + item.getAdType(),
                    "广点通",
                    "API",
                    item.getImageUrl(),
                    "");

            // The click is reported, the listener told, and then reportClick receives rootView.
            holderAd.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_api",
                            item.getChannel(), item.getAppId(), item.getAdId(),
                            item.getTitle(), item.getDescription(), item.getSource(), "" + item.getAdType(),
                            "广点通",
                            "API",
                            item.getImageUrl(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, item.getIndex(), item.getAd_time(), item.getReadcount(), item.getIs_hot());
                    }


                    item.reportClick(item,((VideoDetailAdBigViewHolder)holder).rootView);
                }
            });
        }
    }

    /**
     * Binds an SDK-sourced ad into the VideoDetailAdSmallViewHolder holder. It uses the same title, image and label rules
     * as the API binders.
     */
    private void bindGdtSdkVideo(final RecyclerView.ViewHolder holder, final int position) {
        // The cast precedes the checks, so only GdtVideoAd entries reach them.
        final GdtVideoAd videoAd = (GdtVideoAd) list.get(position);
        if (videoAd != null && holder != null && holder instanceof VideoDetailAdSmallViewHolder) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(videoAd.getTitle())) {
                if (videoAd.getTitle().length() > 5) {
                    title = videoAd.getTitle();
                } else if (!TextUtils.isEmpty(videoAd.getDescription())) {
                    if (videoAd.getDescription().length() > 5) {
                        title = videoAd.getDescription();
                    } else {
                        title = videoAd.getTitle();
                    }
                } else {
                    title = videoAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(videoAd.getDescription())) {
                title = videoAd.getDescription();
            } else {
                title = "大家都在看";
            }
            // getImageUrl() must not be null. Only the first comma-separated URL is loaded.
            String imageUrl = videoAd.getImageUrl();//图片
            if (imageUrl.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            String sourceStr = "";
            if (!videoAd.getDescription().equals("")) {
                sourceStr += videoAd.getDescription();
            } else {
                sourceStr = "广点通";
            }
            VideoDetailAdSmallViewHolder holderAd = (VideoDetailAdSmallViewHolder) holder;
            holderAd.descText.setText(sourceStr);
            holderAd.logoView.setVisibility(View.VISIBLE);
            holderAd.otherLogoView.setVisibility(View.GONE);
            String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.Glide.with(context)
                        .load(gdtIconUrl)
                        .into(holderAd.logoView);
            }

            setupTextView(holderAd.titleText);
            holderAd.titleText.setText(title);

            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .into(holderAd.imageView);
            // bindExposureView is given rootView at bind time, before the exposure report.
            videoAd.bindExposureView(holderAd.rootView);

            /*上传展示点*/
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    videoAd.getChannel(), videoAd.getAppId(), videoAd.getAdId(),
                    videoAd.getTitle(), videoAd.getDescription(), videoAd.getSource(), "" + videoAd.getAdType(),
                    "广点通",
                    "SDK",
                    videoAd.getImageUrl(),
                    "");


            // The listener replaces any earlier one on rootView.
            holderAd.rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            videoAd.getChannel(), videoAd.getAppId(), videoAd.getAdId(),
                            videoAd.getTitle(), videoAd.getDescription(), videoAd.getSource(), "" + videoAd.getAdType(),
                            "广点通",
                            "SDK",
                            videoAd.getImageUrl(),
                            "");

                    // The listener is told between the click report and bindClickView.
                    if (listener != null) {
                        listener.onItemAction(position, videoAd.getIndex(), videoAd.getAd_time(), videoAd.getReadcount(), videoAd.getIs_hot());
                    }
                    // Handed the same root view that was passed to bindExposureView() during binding.
                    videoAd.bindClickView(((VideoDetailAdSmallViewHolder)holder).rootView);
                }
            });
        }
    }


    //广点通组图广告
    private void bindGdtSdkCard(final RecyclerView.ViewHolder holder, final int position) {
        // GdtVideoAd three-image row with code 3. bindExposureView and bindClickView both get the
        // card's rootView.
        final GdtVideoAd videoAd = (GdtVideoAd) list.get(position);
        // A holder of any other class leaves the row untouched.
        if (videoAd != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(videoAd.getTitle())) {
                if (videoAd.getTitle().length() > 5) {
                    title = videoAd.getTitle();
                } else if (!TextUtils.isEmpty(videoAd.getDescription())) {
                    if (videoAd.getDescription().length() > 5) {
                        title = videoAd.getDescription();
                    } else {
                        title = videoAd.getTitle();
                    }
                } else {
                    title = videoAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(videoAd.getDescription())) {
                title = videoAd.getDescription();
            } else {
                title = "大家都在看";
            }
            // Kept whole so the comma split below can spread it over up to three slots.
            final String imageUrls = videoAd.getImageUrl();//图片
            String sourceStr = "";
            if (!videoAd.getDescription().equals("")) {
                sourceStr += videoAd.getDescription();
            } else {
                sourceStr = "广点通";
            }
            VideoDetailAdThreeViewHolder holderAd = (VideoDetailAdThreeViewHolder) holder;
            holderAd.descText.setText(sourceStr);
            holderAd.logoView.setVisibility(View.VISIBLE);
            holderAd.otherLogoView.setVisibility(View.GONE);
            String gdtIconUrl = SpUtils.getString(
                    MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.Glide.with(context)
                        .load(gdtIconUrl)
                        .into(holderAd.logoView);
            }


            /*显示标题*/
            setupTextView(holderAd.titleText);
            holderAd.titleText.setText(title);

            /*多张图片的*/
            if (imageUrls.indexOf(",") > 0) {//分割后大于1张图
                // One to three parts fill that many slots. A URL with no comma after index 0 fills
                // all three.
                String[] images = imageUrls.split(",");
                if (images.length == 3) {//3张图
                    com.bumptech.glide.Glide.with(context)
                            .load(images[0])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(images[1])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView2);
                    com.bumptech.glide.Glide.with(context)
                            .load(images[2])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView3);
                } else if (images.length == 2) {//2张图
                    com.bumptech.glide.Glide.with(context)
                            .load(images[0])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(images[1])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView2);
                } else if (images.length == 1) {//1张图
                    com.bumptech.glide.Glide.with(context)
                            .load(images[0])
                            .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                            .into(holderAd.imageView1);
                }
            } else {//就一张图
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls)
                        .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .into(holderAd.imageView1);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls)
                        .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .into(holderAd.imageView2);
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrls)
                        .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                        .into(holderAd.imageView3);
            }
            // Here the card root, rootView, is passed, the same view whose click is handled below.
            videoAd.bindExposureView(holderAd.rootView);

            /*上传展示点*/
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    videoAd.getChannel(), videoAd.getAppId(), videoAd.getAdId(),
                    videoAd.getTitle(), videoAd.getDescription(), videoAd.getSource(), "" + videoAd.getAdType(),
                    "广点通",
                    "SDK",
                    videoAd.getImageUrl(),
                    "");

            // The click is reported, the listener told, and then bindClickView receives the same
            // rootView.
            holderAd.rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            videoAd.getChannel(), videoAd.getAppId(), videoAd.getAdId(),
                            videoAd.getTitle(), videoAd.getDescription(), videoAd.getSource(), "" + videoAd.getAdType(),
                            "广点通",
                            "SDK",
                            videoAd.getImageUrl(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, videoAd.getIndex(), videoAd.getAd_time(), videoAd.getReadcount(), videoAd.getIs_hot());
                    }
                    videoAd.bindClickView(((VideoDetailAdThreeViewHolder)holder).rootView);
                }
            });
        }
    }


    /**
     * SDK-sourced ad in the single-image VideoDetailAdBigViewHolder holder, shared with the API video binder's layout.
     */
    private void bindGdtSdkVideoCompact(final RecyclerView.ViewHolder holder, final int position) {
        // The cast precedes the checks, so only GdtVideoAd entries reach them.
        final GdtVideoAd videoAd = (GdtVideoAd) list.get(position);
        if (videoAd != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            /*设置标题*/
            String title = "";
            if (!TextUtils.isEmpty(videoAd.getTitle())) {
                if (videoAd.getTitle().length() > 5) {
                    title = videoAd.getTitle();
                } else if (!TextUtils.isEmpty(videoAd.getDescription())) {
                    if (videoAd.getDescription().length() > 5) {
                        title = videoAd.getDescription();
                    } else {
                        title = videoAd.getTitle();
                    }
                } else {
                    title = videoAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(videoAd.getDescription())) {
                title = videoAd.getDescription();
            } else {
                title = "大家都在看";
            }
            // getImageUrl() must not be null. "a,b" loads "a".
            String imageUrl = videoAd.getImageUrl();//图片
            if (imageUrl.indexOf(",") > 0) {//分割后大于1张图
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            String sourceStr = "";
            if (!videoAd.getDescription().equals("")) {
                sourceStr += videoAd.getDescription();
            } else {
                sourceStr = "广点通";
            }
            VideoDetailAdBigViewHolder holderAd = (VideoDetailAdBigViewHolder) holder;
            holderAd.descText.setText(sourceStr);
            holderAd.logoView.setVisibility(View.VISIBLE);
            holderAd.otherLogoView.setVisibility(View.GONE);
            String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtIconUrl)) {
                com.bumptech.glide.Glide.with(context)
                        .load(gdtIconUrl)
                        .into(holderAd.logoView);
            }

            setupTextView(holderAd.titleText);
            holderAd.titleText.setText(title);


            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .placeholder(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .error(com.dorrilor.zgtt.R.drawable.ico_image_load_default)
                    .into(holderAd.imageView);
            // bindExposureView receives rootView, the view whose click listener is set below.
            videoAd.bindExposureView(holderAd.rootView);

            /*上传展示点*/
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    videoAd.getChannel(), videoAd.getAppId(), videoAd.getAdId(),
                    videoAd.getTitle(), videoAd.getDescription(), videoAd.getSource(), "" + videoAd.getAdType(),
                    "广点通",
                    "SDK",
                    videoAd.getImageUrl(),
                    "");


            // The listener replaces any earlier one on rootView, so a recycled row gets exactly
            // one.
            holderAd.rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            videoAd.getChannel(), videoAd.getAppId(), videoAd.getAdId(),
                            videoAd.getTitle(), videoAd.getDescription(), videoAd.getSource(), "" + videoAd.getAdType(),
                            "广点通",
                            "SDK",
                            videoAd.getImageUrl(),
                            "");

                    if (listener != null) {
                        listener.onItemAction(position, videoAd.getIndex(), videoAd.getAd_time(), videoAd.getReadcount(), videoAd.getIs_hot());
                    }
                    videoAd.bindClickView(((VideoDetailAdBigViewHolder)holder).rootView);
                }
            });


        }
    }


    /**
     * Delegates fully, so this path also requires a VideoDetailAdBigViewHolder holder; any other holder draws nothing.
     */
    private void bindGdtSdkDefault(final RecyclerView.ViewHolder holder, final int position) {
        bindGdtSdkVideoCompact(holder, position);
    }


    /**
     * ExpressAdWrapper row. The ad's ready-made view is attached to TtSdkExpressAdViewHolder's
     * container and rendered, and the mask and listeners are wired.
     */
    private void bindExpressAd(final RecyclerView.ViewHolder holder, final int position) {
        // Every step sits in this try, so a wrong entry or holder class, or a null express ad,
        // only prints the stack trace.
        try {
            final ExpressAdWrapper expressAd = (ExpressAdWrapper) list.get(position);
            // getExpressAdView() may return null, and in that case the row is left as it is.
            View view = expressAd.getExpressAd().getExpressAdView();
            if (view != null) {
                // On every bind the view is removed from any parent and the container cleared,
                // then render() and the listeners are set again. Unlike the other express binders,
                // this one has no early return when the view is already attached.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);//从当前的parent中移除
                }

                ((TtSdkExpressAdViewHolder) holder).containerView.removeAllViews();
                ((TtSdkExpressAdViewHolder) holder).containerView.addView(view);
                // render() runs after the view is in the container.
                expressAd.getExpressAd().render();
                // A one-element array so the anonymous mask listener can write the count. It
                // starts from the global TT counter at bind time.
                final int[] clickCount = {0};
                clickCount[0] = MyApplication.getAdClickCountTT_MB();
                Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);

                // With a limit of 3, a stored count of 4 shows the mask at bind, and 3 hides it.
                if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                    ((TtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.VISIBLE);
                } else {
                    Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
                    ((TtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.GONE);
                }
                ((TtSdkExpressAdViewHolder) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reads the current global count at tap time, increments it and
                            // writes it back, so clicks recorded elsewhere are kept.
                            clickCount[0] = MyApplication.getAdClickCountTT_MB() + 1;
                            MyApplication.setAdClickCountTT_MB(clickCount[0]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage(context.getString(com.dorrilor.zgtt.R.string.ad_click_count_toast));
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

                //设置广告互动监听回调
                if (expressAd.getExpressAd().getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // A download listener is attached only for download-type ads, and its
                    // callbacks are empty.
                    expressAd.getExpressAd().setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
                // Replaces the listener set at any earlier bind of this ad.
                expressAd.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                        // Reported with placement video_detail and only the channel filled in. The
                        // other ad fields are empty strings.
                        AdReportApi.reportAdClick(
                                "video_detail",
                                "tt_expresss",
                                expressAd.getChannel(), "", "", "", "", ""
                                , "", "头条", "模板", "", "");
                        // Each SDK click raises the global TT count. Once the count passes the
                        // limit while the mask is hidden, notifyItemChanged(position) rebinds this
                        // row so the check above shows the mask.
                        int finalClickCount = MyApplication.getAdClickCountTT_MB() + 1;
                        MyApplication.setAdClickCountTT_MB(finalClickCount);
                        // With a limit of 3, the fourth click takes the count to 4 and triggers
                        // the refresh.
                        if (finalClickCount > CommonUtils.getMaxClickAdNum()) {
                            if (((TtSdkExpressAdViewHolder) holder).adMaskView.getVisibility() != View.VISIBLE) {
                                notifyItemChanged(position);
                            }
                        }

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Exposure is reported from the SDK's onAdShow, not at bind time.
                        AdReportApi.reportAdExposure(
                                "video_detail",
                                "tt_expresss",
                                expressAd.getChannel(), "", "", "", "", ""
                                , "", "头条", "模板", "", "");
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

    /**
     * GdtExpressAd row. The mask is set from the GDT counter first. The express view is attached
     * and rendered only when it is not already the container's first child.
     */
    private void bindGdtAd(final RecyclerView.ViewHolder holder, int position) {
        // The entry must be a GdtExpressAd, and getExpressView() must return a view for the checks
        // below.
        NativeExpressADView expressView = ((GdtExpressAd) list.get(position)).getExpressView();
            // The stored GDT count is read once here, at bind time.
            int clickCount = MyApplication.getAdClickCountGDT_MB(); // 广点通点击次数
            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                Logger.infoWithTag("TAG", "广点通模板::" + clickCount + ", 点击够了");
                ((GdtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.VISIBLE);
            } else {
                Logger.infoWithTag("TAG", "广点通模板::" + clickCount + ", 点击不够");
                ((GdtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.GONE);
            }
            // The cast fails for any holder other than GdtSdkExpressAdViewHolder, and
            // onBindViewHolder's catch absorbs it.
            GdtSdkExpressAdViewHolder adHolder = (GdtSdkExpressAdViewHolder) holder;
            // Attaching, rendering and setting the mask listener happen only when the view is not
            // already the container's first child. An already-attached view keeps the listener
            // from its earlier bind.
            if (!(adHolder.containerView.getChildCount() > 0 && adHolder.containerView.getChildAt(0) == expressView)) {
                if (expressView.getParent() != null)
                    ((ViewGroup) expressView.getParent()).removeView(expressView);
                if (adHolder.containerView.getChildCount() > 0)
                    adHolder.containerView.removeAllViews();
                adHolder.containerView.addView(expressView);
                // render() runs after the view is in the container.
                expressView.render();
                // A tap on the mask never reaches the ad. It only raises the count and shows the
                // dialog.
                adHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The counter is read at tap time, incremented and stored.
                            MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                            AlertDialog.Builder tipDialog = new AlertDialog.Builder(context);
                            tipDialog.setTitle("提示");
                            tipDialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            tipDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            tipDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }

    }

    /**
     * KsFeedAdHolder row. The ad's feed view is attached to KsSdkExpressAdViewHolder's container,
     * and the mask is set from the KS counter.
     */
    private void bindKsFeedAd(final RecyclerView.ViewHolder holder, int position) {

        // The entry must be a KsFeedAdHolder, or the cast throws and the caller's catch skips the
        // row.
        KsFeedAdHolder feedAdItem = (KsFeedAdHolder) list.get(position);
        // getFeedView(context) is requested on every bind and must not be null, since getParent is
        // called on it below.
        View feedView = feedAdItem.getFeedAd().getFeedView(context);
            KsSdkExpressAdViewHolder adHolder = (KsSdkExpressAdViewHolder) holder;
            // The mask state and its listener are refreshed only when the feed view is newly
            // attached. An already-attached view keeps both from its earlier bind.
            if (!(adHolder.containerView.getChildCount() > 0 && adHolder.containerView.getChildAt(0) == feedView)) {
                if (feedView.getParent() != null)
                    ((ViewGroup) feedView.getParent()).removeView(feedView);
                if (adHolder.containerView.getChildCount() > 0)
                    adHolder.containerView.removeAllViews();
                adHolder.containerView.addView(feedView);
                // A one-element array lets the click listener change the count it captured. It
                // starts from the value read at bind time and is re-read on click.
                final int clickCount[] = {MyApplication.getADClickCountKS_MB()};
                Logger.infoWithTag("TAG", "adapter快手：：clickCount = " + clickCount[0]);
                // With a limit of 3, a stored KS count of 4 shows the mask.
                if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                    adHolder.adMaskView.setVisibility(View.VISIBLE);
                } else {
                    adHolder.adMaskView.setVisibility(View.GONE);
                }
                // A tap on the mask never reaches the ad. It raises the KS count and shows the
                // dialog.
                adHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            clickCount[0] = MyApplication.getADClickCountKS_MB() + 1;
                            MyApplication.setAdClickCountKS_MB(clickCount[0]);
                            AlertDialog.Builder tipDialog = new AlertDialog.Builder(context);
                            tipDialog.setTitle("提示");
                            tipDialog.setMessage(context.getString(R.string.ad_click_count_toast));
                            tipDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            tipDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }
    /**
     * Related-video row. It fills title, source, view count, time and thumbnail, and forwards a
     * tap with the bind-time position.
     */
    private void bindRelateItem(RecyclerView.ViewHolder holder, final int position) {
            // The cast precedes the null check, so a different class throws and onBindViewHolder's
            // catch skips the row.
            final NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
            if (relateBean == null || holder == null || !(holder instanceof RelateVideoViewHolder)) {
                return;
            }
            // The "" + prefix turns a null title into text instead of passing null to setText.
            String title = "" + relateBean.getArt_title();
            String source = "" + relateBean.getScreen_name();
            // formatPlayCount receives the view count as a string, and 阅读 is appended to its
            // result.
            String lookNum = CommonUtils.formatPlayCount("" + relateBean.getViews());
            lookNum += "阅读";
            String time = "" + relateBean.getShorttime();
            RelateVideoViewHolder relateVideoHolder = (RelateVideoViewHolder) holder;
            relateVideoHolder.timeText.setText(time);
            // An empty URL remains when the picture list is missing, malformed or empty.
            String defaultFixesedPic = "";
            try {
                // getArt_title_pic() holds a JSON array of URLs, and the first becomes the
                // thumbnail. For example ["a.jpg","b.jpg"] loads a.jpg. Parse errors are caught
                // here.
                Gson gson = new Gson();
                String[] fixedPicArray = gson.fromJson(relateBean.getArt_title_pic(), String[].class);
                if (fixedPicArray != null && fixedPicArray.length > 0) {
                    defaultFixesedPic = fixedPicArray[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The placeholder shows while loading and the error drawable if the load fails.
            Glide.with(context)
                    .load(defaultFixesedPic)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(relateVideoHolder.imageView);
            setupTextView(relateVideoHolder.titleText);
            relateVideoHolder.titleText.setText(title);
            relateVideoHolder.viewsText.setText(lookNum);
            relateVideoHolder.sourceText.setText(source);

            // The listener replaces any earlier one on rootView. The tap carries the bind-time
            // position.
            relateVideoHolder.rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
    }

    /**
     * Red packet row. The entry must be a HotSeeListRedPackageEntity and the holder a
     * RedPackageViewHolder, or a cast throws to onBindViewHolder's catch.
     */
    private void bindRedPacketItem(RecyclerView.ViewHolder holder, final int position) {
        final HotSeeListRedPackageEntity entity = (HotSeeListRedPackageEntity) list.get(position);
        // Loaded as a Bitmap through the application-level Glide instance, with a placeholder and
        // no error drawable.
        BitmapRequestBuilder<String, Bitmap> thumbnailRequest = Glide.with(MyApplication.getSingleton()).load(entity.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default);
        thumbnailRequest.into(((RedPackageViewHolder) holder).imageView);
        ((RedPackageViewHolder) holder).titleText.setText(entity.getTitle());
        ((RedPackageViewHolder) holder).actionText.setText("领取");
        ((RedPackageViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
            // The action text is fixed to 领取 on every bind, whatever the entry holds.
            @Override
            public void onSafeClick(View v) {
                // Passes the bind-time position and the content type, so receiveRedPacket can
                // remove this row after success.
                receiveRedPacket(position, entity.getContent_type());
            }
        });
    }

    private void showItemMark(RecyclerView.ViewHolder holder, int position) {
        // Only holders of type NoCommentViewHolder have the mark. Any other holder is left unchanged.
        if (holder instanceof NoCommentViewHolder) {
            ((NoCommentViewHolder) holder).noCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Comment row. It fills avatar, name, counts, like state, content and nested replies, and
     * forwards taps on several parts with the bind-time position.
     */
    private void bindCommentItem(RecyclerView.ViewHolder holder, final int position) {
        final NativeVideoCommentListResponseEntity.CommentsBean bean = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
        if (bean == null || holder == null || !(holder instanceof DetailCommentViewHolder))
            return;
        final DetailCommentViewHolder commentHolder = (DetailCommentViewHolder) holder;
        // The "" + prefix makes the URL text even when getUpic() is null.
        Glide.with(context)
                .load("" + bean.getUpic())
                .asBitmap()
                .placeholder(R.drawable.ico_user_header_default)
                .error(R.drawable.ico_user_header_default)
                .into(new BitmapImageViewTarget(commentHolder.avatarView) {
                    @Override
                    protected void setResource(Bitmap resource) {   //圆形头像
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        commentHolder.avatarView.setImageDrawable(drawable);
                    }
                });
        // The listener replaces any earlier one, so a recycled row carries the current comment's
        // ids.
        commentHolder.moreView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Opens openJuBaoActivity with the article id, the comment's getPid() and the
                // fixed kind "comment".
                ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(bean.getArticleid()), String.valueOf(bean.getPid()), "comment");
            }
        });
        // Name, reply count, user type, time and content are all set with a "" + prefix, so a null
        // shows as text.
        commentHolder.nickText.setText("" + bean.getUname());
        // The reply count is set and then hidden on the next line.
        commentHolder.replyNumText.setText("" + bean.getAllcomment());
        commentHolder.replyNumText.setVisibility(View.GONE);
        // A like count of 0 or less shows 赞 instead of a number.
        if (bean.getAllup() > 0) {
            commentHolder.likeNumText.setText("" + bean.getAllup());
        } else {
            commentHolder.likeNumText.setText("赞");
        }
        // getIsCommentUp() 0 gives the grey default icon and #BEBEBE text. Any other value gives
        // the liked icon and #EE6F43 text.
        if (bean.getIsCommentUp() == 0) { //0是未点赞
            commentHolder.likeIcon.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            commentHolder.likeIcon.setImageResource(R.drawable.ico_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#EE6F43"));
        }
        // The user type value is shown as text.
        commentHolder.userTypeText.setText("" + bean.getUsertype());
        commentHolder.timeText.setText("" + bean.getTimeago());
        commentHolder.contentText.setText("" + bean.getContent());

        //回复评论布局
        if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
            // The reply list gets a new LinearLayoutManager and adapter on each bind where the
            // comment has child comments.
            commentHolder.childCommentLayout.setVisibility(View.VISIBLE);
            commentHolder.childCommentList.setLayoutManager(new LinearLayoutManager(context));
            // The reply adapter receives the bean's child list directly.
            VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, bean.getChildComment());
            commentHolder.childCommentList.setAdapter(replyAdapter);
        } else {
            commentHolder.childCommentLayout.setVisibility(View.GONE);
        }


        // Reply, avatar, name and content all forward to itemClickListener with the same position.
        // The receiver tells them apart by the view passed.
        commentHolder.replyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.avatarView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.nickText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        commentHolder.contentText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
        // Uses a plain OnClickListener instead of SafeClickListener, unlike the other parts of
        // this row.
        commentHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at tap time rather than the bound bean, and forwards the tap
                // only when isPraise() is false. A comment already praised ignores further taps.
                if (!((NativeVideoCommentListResponseEntity.CommentsBean) list.get(position)).isPraise()) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            }
        });

    }

    /**
     * Header row. It fills the article info, wires the share and back buttons, sets up the video
     * player and starts playback after a delay.
     */
    private void bindVideoHeader(RecyclerView.ViewHolder holder, final int position) {
        NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (artinfoBean == null || holder == null || !(holder instanceof V2VideoHeaderViewHolder))
            return;
        V2VideoHeaderViewHolder videoHolder = (V2VideoHeaderViewHolder) holder;
        // headerHolder is overwritten on every header bind. releaseVideoPlayer acts on this latest
        // one.
        headerHolder = videoHolder;
        Logger.infoWithTag("V2VideoAdapter","onBindViewHolder [" + headerHolder.videoPlayer.hashCode() + "] position=" + position);
        // The "" + prefix turns a null URL into text before it is given to the player.
        final String url = "" + artinfoBean.getVideo_url();
        String title = "" + artinfoBean.getArt_title();
        String defaultFixesedPic = "";
        Gson gson = new Gson();
        // Unlike bindRelateItem, this parse has no try/catch, so bad JSON throws out of the method
        // and onBindViewHolder's catch leaves the rest of the header unbound.
        String[] fixedPicArray = gson.fromJson(artinfoBean.getArt_title_pic(), String[].class);
        if (fixedPicArray != null && fixedPicArray.length > 0) {
            defaultFixesedPic = fixedPicArray[0];
        }
        Logger.infoWithTag("V2VideoAdapter","addVideoHeaderLayout: 视频播放地址 url = " + url);
        headerHolder.titleText.setText(title);
        // A null or empty screen name shows 其他.
        if (!TextUtils.isEmpty(artinfoBean.getScreen_name())) {
            headerHolder.authorText.setText("" + artinfoBean.getScreen_name());
        } else {
            headerHolder.authorText.setText("其他");
        }
        // The disclaimer block shows only for a non-null, non-empty text.
        if (artinfoBean.getDisclaimer() != null) {
            if (!artinfoBean.getDisclaimer().equals("")) {
                headerHolder.disclaimerLayout.setVisibility(View.VISIBLE);
                headerHolder.disclaimerText.setText(artinfoBean.getDisclaimer());
            } else {
                headerHolder.disclaimerLayout.setVisibility(View.GONE);
            }
        } else {
            headerHolder.disclaimerLayout.setVisibility(View.GONE);
        }
        // The short time is shown with a "" + prefix, so a null appears as text.
        headerHolder.timeText.setText("" + artinfoBean.getShorttime());

        // 头像地址
        String screen_img = artinfoBean.getScreen_img();
        // With no avatar URL, no load runs and the avatar view keeps what it had.
        if (!TextUtils.isEmpty(screen_img)) {
            Glide.with(context)
                    .load(screen_img)
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(headerHolder.avatarView) {
                        @Override
                        protected void setResource(Bitmap resource) {   //圆形头像
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCircular(true);
                            headerHolder.avatarView.setImageDrawable(drawable);
                        }
                    });
        }

        // A share profit of 81 or more shows the profit block. 80 or less hides it.
        if (artinfoBean.getShareProfit() > 80) {
            headerHolder.shareProfitLayout.setVisibility(View.VISIBLE);
        } else {
            headerHolder.shareProfitLayout.setVisibility(View.GONE);
        }

        // Incentive and share message are set directly, without a "" + prefix.
        headerHolder.incentiveText.setText(artinfoBean.getIncentive_share());
        headerHolder.shareMessageText.setText(artinfoBean.getShare_msg());
        // Both share buttons forward to itemClickListener with the header's bind-time position.
        // The receiver tells them apart by the view.
        videoHolder.shareWechatView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });

        videoHolder.shareMomentsView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });


        // Passes the URL, the title and the adapter's media controller to the player. The two 1
        // arguments are passed as they stand.
        headerHolder.videoPlayer.setCustomUp(url, 1, 1, title, mediaController);
        // Records the row index on the player.
        headerHolder.videoPlayer.positionInList = position;

        // The thumbnail is loaded through the application context, with no placeholder or error
        // drawable.
        Glide.with(MyApplication.getAppContext())
                .load(defaultFixesedPic)
                .into(headerHolder.videoPlayer.thumbImageView);
        headerHolder.videoPlayer.backButton.setVisibility(View.VISIBLE);
        // The listener replaces any earlier one, and the back button is made visible just before.
        headerHolder.videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handleBack is called only when the context is a V2NativeVideoActivity. Otherwise
                // the button does nothing.
                if (context != null && context instanceof V2NativeVideoActivity) {
                    ((V2NativeVideoActivity) context).handleBack();
                }
            }
        });
        // After 500 ms the player is started by clicking its start button. This is skipped when
        // currentState is 3 or 6. When getCurrentJzvd() returns null the button is always clicked. Any
        // exception is swallowed.
        headerHolder.videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                        Logger.infoWithTag("V2VideoAdapter", "run: 当前播放状态 -> " + cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState);

                        boolean isPlaying = false;
                        if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 3) {
                            isPlaying = true;
                        }

                        boolean isPlayAndCompleted = false;
                        if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 6) {
                            isPlayAndCompleted = true;
                        }
                        if (isPlayAndCompleted) {
                            Logger.infoWithTag("V2VideoAdapter", "run: 播放完成了 不需要在播了");
                        } else if (!isPlaying) {
                            headerHolder.videoPlayer.startButton.performClick();
                        }

                    } else {
                        headerHolder.videoPlayer.startButton.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500L);

    }
    /**
     * Releases the player in the last bound header holder. It does nothing before a header has
     * been bound, and it swallows any exception.
     */
    public void releaseVideoPlayer() {
        try {
            // headerHolder stays set after release, so a second call calls release() on the same
            // player again.
            if (headerHolder != null) {
                if (headerHolder.videoPlayer != null) {
                    Logger.infoWithTag("V2VideoAdapter", "releaseVideoPlayer: 播放器可以释放");
                    headerHolder.videoPlayer.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by RecyclerView to size the list.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces one entry in place and rebinds only that row. If the new object has a different
     * class, the rebind recomputes the view type and RecyclerView uses a matching holder.
     */
    public void replaceItem(int pos, Object object) {
        // An index at or past the end is ignored. A negative pos is not checked and makes list.set
        // throw to the caller.
        if (list != null && list.size() > pos) {
            list.set(pos, object);
            notifyItemChanged(pos);
        }
    }

    /**
     * Appends an ad to the carousel of the BannnerBean at index 1, then rebinds that row, which
     * rebuilds the carousel views and restarts the timer.
     */
    public void addAdData(Object object) {
        Logger.infoWithTag("spsp", "addADDataLun");

        // Needs more than two entries, and list.get(1) must be a BannnerBean or the cast throws to
        // the caller. With header, banner and comment title the size is 3, so the ad is added.
        if (list != null && list.size() > 2) {
            BannnerBean bannnerBean = (BannnerBean) list.get(1);
            List<Object> adList = bannnerBean.getAdList();
            // A bean with no ad list gets a new one, and setAdList stores it back.
            if (adList == null) {
                adList = new ArrayList<>();
            }
            adList.add(object);
            bannnerBean.setAdList(adList);
            // Index 1 is hard-coded to match the cast above.
            notifyItemChanged(1);
        }
    }

    /**
     * Requests the red packet for the content type and, on success, removes the row and shows the
     * reward.
     */
    private void receiveRedPacket(final int position, String content_type) {
        // The row is removed once the packet is granted; a failed request keeps it.
        RedPackageApi.requestRedPackageCount(content_type, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse hotSeeRedPackageResponse) {
                // Skips removal when position equals the list size, since remove would throw.
                // Removing index 4 from a 10-entry list then refreshes positions 4 to 8, so their
                // listeners capture the shifted positions.
                if (position != list.size()) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    // The range runs from the removed position to the new end, so every row after
                    // it is rebound.
                    notifyItemRangeChanged(position, list.size() - position);
                }
                // With an advert, the reward screen gets the advert, the profit and a success text
                // in one bundle. Without one, only the reward dialog is shown. onFailed tells the
                // failure in a toast.
                if (hotSeeRedPackageResponse.getAdvert() != null) {
                    // Bundle keys rewardADBean, profit and awardDes are what
                    // NoButtonRewardActivity receives under reward_activity_bundle.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", hotSeeRedPackageResponse.getAdvert());
                    bundle.putString("profit", hotSeeRedPackageResponse.getProfit());
                    bundle.putString("awardDes", "领取红包成功");

                    // Started from the application context instead of the adapter's context.
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);//启动一个新的Activity
                    intent.putExtra("reward_activity_bundle", bundle);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-Activity context such as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    // The profit is passed with a "" + prefix. The other arguments are given as
                    // they stand.
                    DialogReadReward.instance().showReward("" + hotSeeRedPackageResponse.getProfit(), "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String message) {
                // The toast uses the application context, so it shows even if the list's screen is
                // gone.
                Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the ad-action listener that the ad binders call after a click report. Null stops
     * those calls.
     */
    public void setActionListener(AdClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the banner rotation. The fields keep the cancelled objects, and the next banner bind
     * replaces them.
     */
    public void cancelTimer() {
        if (timer != null && bannerTask != null) {
            bannerTask.cancel();
            timer.cancel();
        }
    }

    /**
     * Empty body: every call in the binders leaves the TextView as the layout set it.
     */
    private void setupTextView(TextView tv) {
    }

    /** The GDT express row (type 257). */
    private void bindFeedTemplateAd(RecyclerView.ViewHolder holder, int position) {
        // Forwards to the holder overload of bindGdtAd, which casts the entry to GdtExpressAd and
        // the holder to GdtSdkExpressAdViewHolder.
        bindGdtAd(holder, position);
    }
}
