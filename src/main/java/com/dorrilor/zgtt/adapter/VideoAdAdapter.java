/*
 * Drives a video detail screen: one mixed List<Object> holds the video header, related videos,
 * comment rows, a banner, red packet rows and ads of several classes, each shown as one
 * RecyclerView row. getItemViewType turns each entry's runtime class, and for ads its getAdType()
 * or layoutType, into a type number; onCreateViewHolder inflates a layout and holder for that
 * number; onBindViewHolder sends each number to its own bind method inside its own try/catch. The
 * ad binders pick title and label text by a shared length-over-5 rule, load images with Glide,
 * register views with the ad object, send show and click reports through AdReportApi, and compare
 * click counters kept in MyApplication with a limit from CommonUtils to show a blocking mask or a
 * dialog. The header bind sets up a WebView that plays the video and stores it in the public
 * webView field for resumeVideo and stopVideo.
 */
package com.dorrilor.zgtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.GdtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.KsSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtListAdVideoViewHolder;
import com.bytedance.bdtracker.AnalyticsExpressAdViewHolder;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.H2VideoHeaderViewHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.CarouselBannerViewHolder;
import com.bytedance.bdtracker.DetailCommentViewHolder;
import com.bytedance.bdtracker.VideoDetailAdThreeViewHolder;
import com.bytedance.bdtracker.VideoDetailAdBigViewHolder;
import com.bytedance.bdtracker.VideoDetailAdSmallViewHolder;
import com.bytedance.bdtracker.RelateVideoViewHolder;
import com.bytedance.bdtracker.NoCommentViewHolder;
import com.bytedance.bdtracker.CommentLookMoreViewHolder;
import com.bytedance.bdtracker.CommentTitleViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.H2MiniNativeVideoActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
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
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.BaseWebView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;


public class VideoAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "V2VideoAdapter";
    /**
     * View-type numbers returned by getItemViewType and switched on in onCreateViewHolder.
     * onBindViewHolder compares raw literals (1, 2, 3, 11, 257 and so on) instead of these names,
     * so a value changed here must also be changed in those literals, or the row is still created
     * but no longer bound.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_VIDEO = 2;
    private final int TYPE_MINI_SHARE = 150;
    private final int TYPE_COMMENT = 3;
    private final int TYPE_COMMENT_TITLE = 4;
    private final int TYPE_ZHANWEI = 5;
    private final int TYPE_NO_COMMENT = 6;
    private final int TYPE_AD_SMALL_11 = 11;
    private final int TYPE_AD_THREE_12 = 12;
    private final int TYPE_AD_BIG_13 = 13;
    private final int TYPE_AD_BIG_14 = 14;
    private final int TYPE_AD_SMALL_15 = 15;
    private final int TYPE_AD_THREE_16 = 16;
    private final int TYPE_AD_BIG_17 = 17;
    private final int TYPE_AD_SMALL_18 = 18;
    private final int TYPE_AD_THREE_19 = 19;
    private final int TYPE_AD_BIG_20 = 20;
    /**
     * Returned only for a TtNativeAd whose getAdType() is 4. onCreateViewHolder gives it a
     * TtListAdVideoViewHolder and onBindViewHolder sends it to bindToutiaoSdkListAd, the one
     * TtNativeAd row that also hosts the ad's express view in a container.
     */
    private final int TYPE_LIST_AD_VIDEO = 35;
    private final int TYPE_AD_SMALL_21 = 21;
    private final int TYPE_AD_THREE_22 = 22;
    private final int TYPE_AD_BIG_23 = 23;
    private final int TYPE_AD_SMALL_24 = 24;
    private final int TYPE_AD_THREE_25 = 25;
    private final int TYPE_AD_BIG_26 = 26;
    private final int TYPE_AD_SMALL_27 = 27;
    private final int TYPE_AD_THREE_28 = 28;
    private final int TYPE_AD_BIG_29 = 29;
    private final int TYPE_AD_SMALL_30 = 30;
    private final int TYPE_AD_THREE_31 = 31;
    private final int TYPE_AD_BIG_32 = 32;
    private final int TYPE_LOOK_MORE = 33;
    private final int TYPE_LOOK_MORE_YZ = 34;
    /**
     * Returned for a BannnerBean entry. addAdToBanner casts the entry at index 1 to BannnerBean
     * and refreshes position 1, and two template click handlers also refresh position 1, so the
     * banner is expected to sit at that index.
     */
    private final int TYPE_BANNER = 44;
    private final int TYPE_AD_SMALL_601 = 601;
    private final int TYPE_AD_THREE_602 = 602;
    private final int TYPE_AD_BIG_603 = 603;
    /**
     * Template ad types: 257 for GdtExpressAd, 258 for ExpressAdWrapper, 259 for KsFeedAdHolder.
     * Each holder hosts an SDK-built view inside a container with a mask view on top; the mask is
     * shown, and takes the taps, once the matching shared click counter passes the limit.
     */
    private final int TYPE_GDT_EXPRESS = 257;
    private final int TYPE_TT_EXPRESS = 258;
    private final int TYPE_SK_EXPRESS = 259;
    private final int TYPE_AD_SMALL_121 = 121;
    private final int TYPE_AD_THREE_122 = 122;
    private final int TYPE_AD_BIG_123 = 123;
    /**
     * Returned for HotSeeListRedPackageEntity rows. Tapping such a row sends a claim request, and
     * the row is removed from list only when that request succeeds.
     */
    private final int TYPE_RED_PACKAGE = 888;

    /**
     * Returned for AnalyticsNativeAd entries and bound by bindSmallAd(holder, position), which
     * fills the holder's container with the small article layout and leaves exposure and click
     * reporting to the listener passed to the SDK's bindView call.
     */
    private final int TYPE_AD_EXPRESS_151 = 151;
    /**
     * All rows in display order, kept by reference as passed to the constructor, not copied. Every
     * binder casts list.get(position) to the class getItemViewType matched, so an entry must not
     * change class between those calls without a notify. setItem and removeItemAndClaimRedPacket
     * change it in place, and addAdToBanner changes the banner entry at index 1.
     */
    private List<Object> list;
    /**
     * Used to inflate banner pages, for Glide loads and to build dialogs. Several paths cast it to
     * Activity (setDislikeCallback, openINZYWebView), so those rows need an Activity here or the
     * cast throws; during binding such an exception is caught by onBindViewHolder and the row
     * stays partly filled.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public so the hosting screen can reach the header WebView. It is assigned at the very end of
     * bindHeaderHolder and read by resumeVideo and stopVideo, so both do nothing until a header
     * bind has completed.
     */
    public BaseWebView webView;
    private IJkdCustomMediaController mediaController = null;
    /**
     * The holder of the last header bind. bindHeaderHolder fills it, and the avatar's Glide target
     * writes into its avatarView when the bitmap arrives later, so the field must still hold that
     * holder then.
     */
    private H2VideoHeaderViewHolder headerHolder = null;
    /**
     * Receives every forwarded tap: related videos, look-more rows, comment parts and the header
     * share buttons. It is null until setAdCallback is called; each handler checks for null when
     * tapped, so taps before that are dropped.
     */
    private OnRecyclerViewClickListener itemClickListener;
    /**
     * One-shot gate for the header row. onBindViewHolder clears it only after bindHeaderHolder
     * returns without throwing, so the page is loaded once and later header binds leave the
     * WebView as it is. If bindHeaderHolder throws, the flag stays true and the next bind tries
     * again. No method here sets it back to true.
     */
    private boolean enabled = true;
    /**
     * Used where the web header needs an Activity: the geolocation database path, starting tel and
     * sms intents, openDoWebView in openExternalUrl, and the cast to H2MiniNativeVideoActivity in
     * onPageFinished, which makes that activity class a requirement for the header row.
     */
    private Activity mActivity;

    /**
     * Replaces any earlier listener. Click handlers read the field at the moment of the tap, not
     * at bind time, so rows bound before this call start forwarding as soon as it is set.
     */
    public void setAdCallback(OnRecyclerViewClickListener l) {
        //回调函数
        itemClickListener = l;
    }

    /**
     * The activity and the context are stored apart: mActivity serves the header WebView and URL
     * handling, context serves inflation, Glide and dialogs. The inflater is built once here and
     * reused by every onCreateViewHolder call.
     */
    public VideoAdAdapter(Activity activity, Context context, List<Object> list, IJkdCustomMediaController mediaController) {
        this.context = context;
        this.mActivity = activity;
        this.list = list;
        this.mediaController = mediaController;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Matches the entry's class with instanceof in a fixed order; the first match decides. Ad
     * classes then choose a layout from getAdType(): 1 big, 2 small, 3 three images. GdtVideoAd
     * also maps 4 to big, and TtNativeAd maps 4 to the video list row. Example: an ImageAd with
     * getAdType() 3 returns 22, which onCreateViewHolder turns into a
     * VideoDetailAdThreeViewHolder. The list is read on every call, so a replaced entry changes
     * the type of its row.
     */
    @Override
    public int getItemViewType(int position) {
        // list.get(position) is called outside any try, both here and when onBindViewHolder asks
        // for the type, so a position outside the list throws IndexOutOfBoundsException before any
        // binder's catch can take it.
        if (list.get(position) instanceof NativeVideoDetailResponseEntity.ArtinfoBean) {
            return TYPE_HEADER;
        } else if (list.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
            NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
            // getItem_type() must not be null here. "video_minishare" gets type 150;
            // onCreateViewHolder gives it the same holder and layout as a plain related video and
            // onBindViewHolder sends both to bindRelateVideo, so the two kinds differ only in
            // their type number and are kept in separate recycling pools.
            if (relateBean.getItem_type().equals("video_minishare")) {
                return TYPE_MINI_SHARE;
            } else {
                return TYPE_VIDEO;
            }
        } else if (list.get(position) instanceof ZhanWei) {
            return TYPE_ZHANWEI;
        } else if (list.get(position) instanceof V2NativeAdapterEntity) {
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
            int layoutType = entity.getLayoutType();
            // Layout types 0 and 2 both return the comment title type; bindCommentTitle tells them
            // apart again, 0 showing one string and any other value the other. Types 3 and 6 both
            // use CommentLookMoreViewHolder but with different layout files.
            if (layoutType == 0) {//评论标题
                return TYPE_COMMENT_TITLE;
            } else if (layoutType == 1) {//暂无评论
                return TYPE_NO_COMMENT;
            } else if (layoutType == 2) {//评论标题
                return TYPE_COMMENT_TITLE;
            } else if (layoutType == 3) {//查看更多
                return TYPE_LOOK_MORE;
            } else if (layoutType == 6) {//查看更多
                return TYPE_LOOK_MORE_YZ;
            }

        } else if (list.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
            return TYPE_COMMENT;
        } else if (list.get(position) instanceof GdtVideoAd) {
            GdtVideoAd ad = (GdtVideoAd) list.get(position);
            // GdtVideoAd maps getAdType() 1 and 4 to the same big type 13, so both are bound by
            // bindGdtSingleImage. 2 gives the small type 11 and 3 the three-image type 12.
            if (ad.getAdType() == 1) {//大图
                return TYPE_AD_BIG_13;
            } else if (ad.getAdType() == 3) {//3小图
                return TYPE_AD_THREE_12;
            } else if (ad.getAdType() == 2) {//小图
                return TYPE_AD_SMALL_11;
            } else if (ad.getAdType() == 4) {//大图
                return TYPE_AD_BIG_13;
            }
        } else if (list.get(position) instanceof NativeAdItem) {
            // NativeAdItem rows get their own numbers 15 to 17, so they reach binders that report
            // through the ad's reportShow and reportClick instead of SDK view binding, and their
            // holders are not recycled into other ad classes.
            NativeAdItem ad = (NativeAdItem) list.get(position);
            if (ad.getAdType() == 1) {//大图
                return TYPE_AD_BIG_17;
            } else if (ad.getAdType() == 3) {//3小图
                return TYPE_AD_THREE_16;
            } else if (ad.getAdType() == 2) {//小图
                return TYPE_AD_SMALL_15;
            }
        } else if (list.get(position) instanceof TtNativeAd) {
            // TtNativeAd rows 18 to 20 are bound through registerViewForInteraction, so their show
            // reports come from SDK callbacks; getAdType() 4 uses the video list row 35 instead of
            // one of the three image layouts.
            TtNativeAd ad = (TtNativeAd) list.get(position);
            if (ad.getAdType() == 1) {//大图
                return TYPE_AD_BIG_20;
            } else if (ad.getAdType() == 3) {//3小图
                return TYPE_AD_THREE_19;
            } else if (ad.getAdType() == 2) {//小图
                return TYPE_AD_SMALL_18;
            } else if (ad.getAdType() == 4) {//视频
                return TYPE_LIST_AD_VIDEO;
            }
        } else if (list.get(position) instanceof ImageAd) {
            // ImageAd rows 21 to 23 call onAdShow() and send an exposure report on every bind,
            // then register the root view with the ad object for clicks.
            ImageAd ad = (ImageAd) list.get(position);
            if (ad.getAdType() == 1) {//大图
                return TYPE_AD_BIG_23;
            } else if (ad.getAdType() == 3) {//3小图
                return TYPE_AD_THREE_22;
            } else if (ad.getAdType() == 2) {//小图
                return TYPE_AD_SMALL_21;
            }
        } else if (list.get(position) instanceof BrandAdItem) {
            // BrandAdItem rows 27 to 29 count taps in shared counters kept in MyApplication and
            // stop forwarding taps once the count is over the limit.
            BrandAdItem ad = (BrandAdItem) list.get(position);

            if (ad.getAdType() == 1) {//大图
                return TYPE_AD_BIG_29;
            } else if (ad.getAdType() == 3) {//3小图
                return TYPE_AD_THREE_28;
            } else if (ad.getAdType() == 2) {//小图
                return TYPE_AD_SMALL_27;
            }
        } else if (list.get(position) instanceof AdInteraction) {
            // AdInteraction rows 601 to 603 register the whole itemView with the ad object and
            // open the ad's target URL when the click is interactive.
            AdInteraction ad = (AdInteraction) list.get(position);

            if (ad.getAdType() == 1) {//大图
                return TYPE_AD_BIG_603;
            } else if (ad.getAdType() == 3) {//3小图
                return TYPE_AD_THREE_602;
            } else if (ad.getAdType() == 2) {//小图
                return TYPE_AD_SMALL_601;
            }
        } else if (list.get(position) instanceof BannnerBean) {
            // The banner row carries its own ad list; its pages are built in bindBannerHolder
            // instead of being separate list rows.
            return TYPE_BANNER;
        } else if (list.get(position) instanceof GdtExpressAd) {
            //广点通信息流模板
            return TYPE_GDT_EXPRESS;
        } else if (list.get(position) instanceof KsFeedAdHolder) {
            // KsFeedAdHolder wraps a KsFeedAd; the row shows the view returned by its
            // getFeedView(context).
            return TYPE_SK_EXPRESS;
        } else if (list.get(position) instanceof ExpressAdWrapper) {
            // ExpressAdWrapper rows get 258 and are bound by bindToutiaoExpress, which detaches,
            // re-adds and renders the express view on every bind.
            return TYPE_TT_EXPRESS;
        } else if (list.get(position) instanceof AnalyticsNativeAd) {
            // AnalyticsNativeAd gets 151, bound by the bindSmallAd overload that takes a holder
            // and a position.
            return TYPE_AD_EXPRESS_151;
        } else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            //红包
            return TYPE_RED_PACKAGE;
        }
        // Any object no branch above claims ends up here, including a V2NativeAdapterEntity with
        // an unlisted layoutType and an ad whose getAdType() is not one of the listed values.
        // onCreateViewHolder has no case for TYPE_ZHANWEI (5), so these rows get the default empty
        // DefaultNoLayoutViewHolder layout.
        return TYPE_ZHANWEI;
    }

    /**
     * Builds a holder for a type number without looking at any data. Every inflate passes parent
     * with attachToRoot false so RecyclerView attaches the view itself. Many numbers share one
     * holder class and layout, for example 11, 15, 18 and 21 all make a
     * VideoDetailAdSmallViewHolder; the binder chosen in onBindViewHolder decides how it is
     * filled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER://头部
                return new H2VideoHeaderViewHolder(inflater.inflate(R.layout.item_h2_native_video_header_layout, parent, false));
            case TYPE_VIDEO://视频相关推荐
                return new RelateVideoViewHolder(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));
            case TYPE_COMMENT://评论
                return new DetailCommentViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false));
            case TYPE_COMMENT_TITLE://评论标题
                return new CommentTitleViewHolder(inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false));
            // The small, three-image and big layouts repeat once per ad source. Because
            // RecyclerView recycles by type number, separate numbers keep a recycled holder within
            // binders of the same ad class, even though the holder classes are the same.
            case TYPE_AD_SMALL_11://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_12://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_13://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_BIG_14://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_15://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_16://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_17://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_18://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_19://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_20://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            // The only case that inflates the list video layout; bindToutiaoSdkListAd casts its
            // holder to TtListAdVideoViewHolder without a check, which this case guarantees for
            // type 35.
            case TYPE_LIST_AD_VIDEO://视频广告
                return new TtListAdVideoViewHolder(inflater.inflate(R.layout.item_list_ad_video_layout, parent, false));
            case TYPE_AD_SMALL_21://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_22://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_23://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_24://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_25://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_26://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_27://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_28://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_29://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_30://小图
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_31://3小图
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_32://大图
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            // Both look-more variants use CommentLookMoreViewHolder, so bindItemClick can cast
            // either one; only the inflated layout file differs.
            case TYPE_LOOK_MORE://查看更多
                return new CommentLookMoreViewHolder(inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false));
            case TYPE_LOOK_MORE_YZ:
                return new CommentLookMoreViewHolder(inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false));
            case 400:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case 401:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case 402:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_602:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_603:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            case TYPE_AD_SMALL_601:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_SMALL_121:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case TYPE_AD_THREE_122:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case TYPE_AD_BIG_123:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            // This inflates the same express layout as TYPE_GDT_EXPRESS but wraps it in AnalyticsExpressAdViewHolder
            // instead of GdtSdkExpressAdViewHolder. The two numbers must stay distinct so a recycled view always returns
            // to the holder class that created it.
            case TYPE_AD_EXPRESS_151:
                return new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            // The no-comment row; onBindViewHolder reaches bindFooter for it through
            // bindSmallAdHolder, which only makes the holder's no-comment layout visible.
            case TYPE_NO_COMMENT:
                return new NoCommentViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false));
            // One banner holder is reused across binds; bindBannerHolder replaces its pages with
            // setData on each bind that has ads.
            case TYPE_BANNER:
                return new CarouselBannerViewHolder(inflater.inflate(R.layout.item_native_video_banner, parent, false));
            case TYPE_GDT_EXPRESS:
                return new GdtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 405:
                return new GdtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            // Each template type has its own holder class, and the template binders cast to it
            // without a check, so these cases must stay paired with their binders.
            case TYPE_SK_EXPRESS:
                return new KsSdkExpressAdViewHolder(inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false));
            case TYPE_TT_EXPRESS:
                return new TtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false));
            // Red packet rows; bindRedPacket casts to RedPackageViewHolder without a check.
            case TYPE_RED_PACKAGE:
                return new RedPackageViewHolder(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            case TYPE_MINI_SHARE:
                return new RelateVideoViewHolder(inflater.inflate(R.layout.item_native_video_detail_video_layout, parent, false));
            // Taken by any number without a case, including the placeholder type 5 that
            // getItemViewType returns for entries it cannot place.
            default:
                return new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each view type has its own binder; a failing binder must not break the list
        int viewType = getItemViewType(position);
        // The type is worked out again from position instead of holder.getItemViewType(); both
        // agree as long as list did not change between creation and binding. Each branch has its
        // own try/catch, so an exception in one binder leaves that row partly filled and printed
        // while other rows still bind. Types with no branch leave the holder as inflated.
        if (viewType == 1) {
            try {
                // While enabled is true the header is bound; afterwards every header bind is
                // skipped, so the WebView keeps the page and player state of the first successful
                // bind.
                if (enabled) {
                    bindHeaderHolder(holder, position);
                    enabled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 2 || viewType == 150) {
            try {
                // Both related-video types share one binder; type 150 keeps mini-share rows in a
                // recycling pool apart from type 2.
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
                // Layout types 0 and 2 both arrive here as type 4.
                bindCommentTitle(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 6) {
            try {
                // Type 6 is the no-comment row; this call ends in bindFooter, which only shows the
                // holder's noCommentLayout.
                bindSmallAdHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 258) {
            try {
                // 258 is the ExpressAdWrapper template row.
                bindToutiaoExpress(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 11) {
            try {
                // 11, 12 and 13 are GdtVideoAd rows: small, three-image and big; 13 covers
                // getAdType() 1 and 4.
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
                // bindGdtFallback forwards unchanged to bindGdtSingleImage, so type 14 binds
                // exactly like type 13 and needs a GdtVideoAd entry.
                bindGdtFallback(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 15) {
            try {
                // 15 is the NativeAdItem small row, 16 the three-image row and 17 the big row.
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
                // 18 to 20 are TtNativeAd rows: small, three-image and big.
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
                // 21 to 23 are ImageAd rows: small, three-image and big.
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
                // 27 to 29 are BrandAdItem rows: small, three-image and big.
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
                // The two look-more types only need their click wired; their text comes from the
                // layout.
                bindItemClick(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 44) {
            try {
                // 44 is the banner row.
                bindBannerHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 35) {
            try {
                // 35 is the TtNativeAd video list row, from getAdType() 4.
                bindToutiaoSdkListAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 151) {
            try {
                // 151 calls the bindSmallAd overload taking a holder and a position; the overload
                // taking a View and a BrandAdItem builds banner pages instead.
                bindSmallAd(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 257) {
            try {
                // 257 is the GdtExpressAd template row.
                bindGdtExpress(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewType == 888) {
            try {
                // 888 is the red packet row.
                bindRedPacket(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewType == 259) {
            try {
                // 259 is the KsFeedAdHolder template row.
                bindKsFeed(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (viewType == 601) {
            try {
                // 601 to 603 are AdInteraction rows: small, three-image and big.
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

        // The cast is unchecked; only type 44 reaches here, which guarantees a
        // CarouselBannerViewHolder. Manual swiping is turned off and autoplay turned on on every
        // bind, before the ad list is checked, so even a banner without ads gets these settings.
        CarouselBannerViewHolder bannerHolder = (CarouselBannerViewHolder) holder;
        bannerHolder.bannerView.setAllowUserScrollable(false);
        bannerHolder.bannerView.setAutoPlayAble(true);
        BannnerBean bannnerBean = (BannnerBean) list.get(position);
        bannnerBean.getCarousel_list();
        // A positive getCarousel_time() is multiplied by 1000 for the interval: 3 gives 3000. Zero
        // or a negative value leaves the banner's current interval unchanged.
        int carouselTime = bannnerBean.getCarousel_time();
        if (carouselTime > 0) {
            bannerHolder.bannerView.setAutoPlayInterval(carouselTime * 1000);
        }
        List<Object> bannerAdList = bannnerBean.getAdList();
        // With a null or empty ad list the method returns before setData, so the banner keeps
        // whatever pages it had from an earlier bind of this holder.
        if (bannerAdList == null || bannerAdList.size() <= 0) {
            return;
        }
        // Pages are built fresh on every bind, each inflated with a null parent, so rebinding the
        // banner makes new views and registers the same ad objects with them again.
        List<View> listViews = new ArrayList<>();
        // Each ad gives at most one page, in list order. An ad of an unlisted class, or with an
        // unlisted getAdType() value, adds no page, so there can be fewer pages than ads.
        for (int d = 0; d < bannerAdList.size(); d++) {
            Object object = bannerAdList.get(d);
            // Each ad class has its own page binders. The three-image and small pages use banner
            // layouts, while the big page reuses the row layout
            // item_native_video_detail_ad_big_layout.
            if (object instanceof GdtVideoAd) {
                final GdtVideoAd ad = (GdtVideoAd) object;
                // GdtVideoAd pages with getAdType() 1 and 4 both go through bindBigAd.
                if (ad.getAdType() == 1) {//大广告
                    View bigImageAd = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindBigAd(bigImageAd, ad);
                    listViews.add(bigImageAd);
                } else if (ad.getAdType() == 3) {//三张图片
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindGdtThreeImageAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.getAdType() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallGdtSdkAd(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                } else if (ad.getAdType() == 4) {
                    View bigImageAd = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindBigAd(bigImageAd, ad);
                    listViews.add(bigImageAd);
                }
            } else if (object instanceof NativeAdItem) {
                final NativeAdItem ad = (NativeAdItem) object;
                if (ad.getAdType() == 1) {
                    View bigImageAd = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    // bindGdtBigAd takes its arguments in the opposite order from the other page
                    // binders: the ad first, then the view.
                    bindGdtBigAd(ad, bigImageAd);
                    listViews.add(bigImageAd);
                } else if (ad.getAdType() == 3) {
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindThreeImageGdtAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.getAdType() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallGdtAd(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                }
            } else if (object instanceof TtNativeAd) {
                final TtNativeAd ad = (TtNativeAd) object;//tt sdk
                if (ad.getAdType() == 1) {
                    View bannerBigImage = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindTtBigImageAd(bannerBigImage, ad);
                    listViews.add(bannerBigImage);
                } else if (ad.getAdType() == 3) {
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindTtThreeImageAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.getAdType() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallAdView(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                }
            } else if (object instanceof ImageAd) {
                final ImageAd ad = (ImageAd) object;
                if (ad.getAdType() == 1) {//大广告
                    // ImageAd page binders call onAdShow() and report exposure while they run, so
                    // each ImageAd page is reported once per banner bind.
                    View bannerBigImage = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    bindApiBigImageAd(bannerBigImage, ad);
                    listViews.add(bannerBigImage);
                } else if (ad.getAdType() == 3) {
                    View bannerThreeImage = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindThreeImageToutiaoAd(bannerThreeImage, ad);
                    listViews.add(bannerThreeImage);
                } else if (ad.getAdType() == 2) {
                    View bannerSmallImage = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallToutiaoAd(bannerSmallImage, ad);
                    listViews.add(bannerSmallImage);
                }


            } else if (object instanceof BrandAdItem) {
                final BrandAdItem ad = (BrandAdItem) object;
                if (ad.getAdType() == 1) {
                    // BrandAdItem pages use addBdBigAd for type 1, bindThreeImageAd for 3 and the
                    // bindSmallAd(View, BrandAdItem) overload for 2; all three count taps in the
                    // same shared counters as the list rows.
                    View bigItem = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                    addBdBigAd(bigItem, ad);
                    listViews.add(bigItem);
                } else if (ad.getAdType() == 3) {
                    View bigItem = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                    bindThreeImageAd(bigItem, ad);
                    listViews.add(bigItem);
                } else if (ad.getAdType() == 2) {
                    View bigItem = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                    bindSmallAd(bigItem, ad);
                    listViews.add(bigItem);
                }
            } else if (object instanceof AnalyticsNativeAd) {
                Logger.infoWithTag("TAG", "添加 中关 广告");
                // AnalyticsNativeAd and the two template classes are not checked with getAdType();
                // every such instance becomes one page in the express layout.
                final AnalyticsNativeAd ad = (AnalyticsNativeAd) object;
                View expressItem = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                // The declared type of ad selects the addExpressAd(View, AnalyticsNativeAd)
                // overload, which builds the small article layout inside express_ad_container.
                addExpressAd(expressItem, ad);
                listViews.add(expressItem);
            } else if (object instanceof ExpressAdWrapper) {
                final ExpressAdWrapper expressAdWrapper = (ExpressAdWrapper) object;
                View expressItem = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                // ExpressAdWrapper pages go through bindTtExpressAd, which attaches the SDK's
                // express view and sets up the click-limit mask.
                bindTtExpressAd(expressItem, expressAdWrapper);
                listViews.add(expressItem);
            } else if (object instanceof GdtExpressAd) {
                final GdtExpressAd gdtExpressAd = (GdtExpressAd) object;
                View expressItem = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                // bindGdtExpressAd attaches and renders the NativeExpressADView; its mask follows
                // the GDT_MB counter.
                bindGdtExpressAd(expressItem, gdtExpressAd);
                listViews.add(expressItem);
            }
        }
        // setData receives only the pages built above, in ad list order; if every ad was skipped
        // it receives an empty list.
        bannerHolder.bannerView.setData(listViews);

    }

    /**
     * 头条SDK广告的小图轮播页
     *
     * @param view 小图轮播页的视图
     * @param ad 头条
     */
    private void bindSmallAdView(View view, final TtNativeAd ad) {
        // A null ad or view returns before any lookup. The ids looked up below belong to the small
        // banner layout, so view must have been inflated from it.
        if (ad == null || view == null) return;
        LinearLayout adLayout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView adTitle = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView adImage = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adIcon = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView tuia = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView adDesc = view.findViewById(R.id.item_video_native_ad_small_desc);
        // The title prefers a text longer than 5 characters, getTitle() first, then getDescription(). If neither is that
        // long, a non-empty getTitle() is used. If getTitle() is empty, getDescription() is used, and if both are empty a fixed
        // fallback text is shown. For example, getTitle() "abc" with getDescription() "abcdefg" gives getDescription(), and getTitle() "abc"
        // with getDescription() "ab" gives getTitle().
        String adName = "";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                adName = ad.getTitle();
            } else {
                if (!TextUtils.isEmpty(ad.getDescription())) {
                    if (ad.getDescription().length() > 5) {
                        adName = ad.getDescription();
                    } else {
                        adName = ad.getTitle();
                    }
                } else {
                    adName = ad.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.getDescription())) {
                adName = ad.getDescription();
            } else {
                adName = "大家都在看";
            }
        }
        // Several image urls may come comma separated; only the first is shown
        String path = ad.getImageUrl();
        // Only a comma after index 0 triggers the split; ",a.jpg" is loaded whole. getImageUrl()
        // must not be null, or indexOf throws and ends bindBannerHolder before setData, which
        // onBindViewHolder then catches.
        if (path.indexOf(",") > 0) {
            String[] imageStrings = path.split(",");
            if (imageStrings.length > 0) {
                path = imageStrings[0];
            }
        }
        // An empty getTitle() shows the platform label instead of a blank description.
        adDesc.setText(ad.getTitle().equals("") ? "头条" : ad.getTitle());
        // The flag drawable is set first; a non-empty stored icon URL then replaces it once Glide
        // has loaded it.
        adIcon.setVisibility(View.VISIBLE);
        adIcon.setImageResource(R.drawable.ico_tt_flag);
        tuia.setVisibility(View.GONE);
        final String icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(icon)) {
            com.bumptech.glide.Glide.with(context).load(icon).into(adIcon);
        }
        adTitle.setText(adName);
        // Both the icon and the image load asynchronously; the same default drawable serves as
        // placeholder while loading and as error image.
        com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adImage);
        // adLayout is passed as both container and click view. No report is sent during the bind:
        // exposure is reported only when the SDK calls onAdShow, and a click when it calls either
        // click callback.
        ad.registerViewForInteraction(adLayout, adLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                // A normal click and a creative click send the same report, so both count as one
                // kind of click. getAdType() is sent as a string.
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "SDK", ad.getImageUrl(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "SDK", ad.getImageUrl(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "SDK", ad.getImageUrl(), "");
            }
        });
    }

    /**
     * 绑定头条三方-三小图广告
     */
    private void bindTtThreeImageAd(View convertView, final TtNativeAd ttNativeAd){
        // Returns at once for a null view or ad. Used for banner pages only, on a freshly inflated
        // three-image banner layout.
        if (convertView==null||ttNativeAd==null){
            return;
        }

        //广告layout
        LinearLayout itemVideoNativeAdThreeLayout = convertView.findViewById(R.id.item_video_native_ad_three_layout);
        //广告名称
        TextView itemVideoNativeAdThreeTitle = convertView.findViewById(R.id.item_video_native_ad_three_title);
        //广告图片1
        ImageView itemVideoNativeAdThreeImage1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        //广告图片2
        ImageView itemVideoNativeAdThreeImage2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        //广告图片3
        ImageView itemVideoNativeAdThreeImage3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        //广告logo1
        ImageView itemVideoNativeAdThreeGdtLogo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdThreeOhterLogo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        //广告描述（来自什么广告）
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_three_desc);

        // The title is forced to one line with an ellipsis at the end, so a long description
        // chosen as title cannot make the page taller.
        itemVideoNativeAdThreeTitle.setSingleLine();
        itemVideoNativeAdThreeTitle.setEllipsize(TextUtils.TruncateAt.END);

        //标题：优先用长于5个字的EV，其次长于5个字的EW
        String title;
        String imgUrls;
        // Title rule: getTitle() if it is longer than 5 characters, else getDescription() if that is longer than 5, else
        // getTitle(). For example, getTitle() "新品" with getDescription() "限时优惠全场五折" gives getDescription(). If getTitle() is empty, getDescription() is used
        // whatever its length, and "大家都在看" is used only when both are empty.
        if (!TextUtils.isEmpty(ttNativeAd.getTitle())){
            if (ttNativeAd.getTitle().length()>5){
                title=ttNativeAd.getTitle();
            }else{
                if (!TextUtils.isEmpty(ttNativeAd.getDescription())){
                    if (ttNativeAd.getDescription().length()>5){
                        title=ttNativeAd.getDescription();
                    }else{
                        title=ttNativeAd.getTitle();
                    }
                }else{
                    title=ttNativeAd.getTitle();
                }
            }
        }else{
            if (!TextUtils.isEmpty(ttNativeAd.getDescription())){
                title = ttNativeAd.getDescription();
            }else{
                title="大家都在看";
            }
        }
        // getImageUrl() must not be null; indexOf is called on it below.
        imgUrls = ttNativeAd.getImageUrl();
        // The description falls back to "头条" only when getTitle() is exactly the empty string.
        itemVideoNativeAdThreeDesc.setText(ttNativeAd.getTitle().equals("")?"头条":ttNativeAd.getTitle());
        itemVideoNativeAdThreeGdtLogo.setVisibility(View.VISIBLE);
        itemVideoNativeAdThreeOhterLogo.setVisibility(View.GONE);

        itemVideoNativeAdThreeGdtLogo.setImageResource(R.drawable.ico_tt_flag);
        // Logo source: the flag drawable first, then the stored icon URL under this key if one is
        // set.
        String urlTt = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(urlTt)){
            Glide.with(context).load(urlTt).into(itemVideoNativeAdThreeGdtLogo);
        }
        itemVideoNativeAdThreeTitle.setText(title);
        // One image per comma part, in order: "a,b,c" fills all three slots, "a,b" the first two,
        // "a,b,c,d" none. Slots without a part keep what the freshly inflated layout shows.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length==3){
                Glide.with(context)
                        .load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
                Glide.with(context)
                        .load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
            }else if (imgs.length==2){
                Glide.with(context)
                        .load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            }else if (imgs.length==1){
                Glide.with(context)
                        .load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            }
        }else{
            // With no comma past index 0 the same URL is loaded into all three slots, so one image
            // appears three times.
            Glide.with(context)
                    .load(imgUrls)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            Glide.with(context)
                    .load(imgUrls)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            Glide.with(context)
                    .load(imgUrls)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
        }
        // The layout is both container and click view. Reports come only from the callbacks, and
        // they send the full getImageUrl() string even when it was split for display.
        ttNativeAd.registerViewForInteraction(itemVideoNativeAdThreeLayout,itemVideoNativeAdThreeLayout,new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //广告点击
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //广告展示
                AdReportApi.reportAdExposure("video_detail","tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
            }
        });
    }

    /**
     * 绑定头条三方-大图广告
     */
    private void bindTtBigImageAd(View convertView, final TtNativeAd ttNativeAd){
        // Returns at once for a null view or ad. Used for banner pages with getAdType() 1 on a big
        // layout.
        if (convertView==null||ttNativeAd==null){
            return;
        }

        //广告layout
        LinearLayout itemVideoNativeAdBigLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);
        //广告名称
        TextView itemVideoNativeAdBigTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);
        //广告图片框
        FrameLayout itemVideoNativeAdBigImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);
        //广告图片
        ImageView itemVideoNativeAdBigImage = convertView.findViewById(R.id.item_video_native_ad_big_image);
        //广告logo1
        ImageView itemVideoNativeAdBigGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdOhterLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);
        //广告layout
        LinearLayout itemVideoNativeAdBigBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        //广告描述（来自什么广告）
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);


        String title;
        String desc = ttNativeAd.getDescription();
        String imgUrls;

        //标题：优先用长于5个字的EV，其次长于5个字的EX
        if (!TextUtils.isEmpty(ttNativeAd.getTitle())){
            // Same rule as the three-image ad, but the fallback is getSource() instead of getDescription(). For example,
            // getTitle() "新品" with getSource() "限时优惠全场五折" gives getSource().
            if (ttNativeAd.getTitle().length()>5){
                title=ttNativeAd.getTitle();
            }else{
                if (!TextUtils.isEmpty(ttNativeAd.getSource())){
                    if (ttNativeAd.getSource().length()>5){
                        title=ttNativeAd.getSource();
                    }else{
                        title=ttNativeAd.getTitle();
                    }
                }else{
                    title=ttNativeAd.getTitle();
                }
            }
        }else{
            if (!TextUtils.isEmpty(ttNativeAd.getSource())){
                title = ttNativeAd.getSource();
            }else{
                title="大家都在看";
            }
        }
        imgUrls = ttNativeAd.getImageUrl();
        // Only the first URL is shown. For example, "a,b,c" shows "a". The report calls below
        // still send the full getImageUrl() string.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length>0){
                imgUrls = imgs[0];
            }
        }
        // Unlike bindApiBigImageAd, the description here comes from getTitle(), with "头条" used when getTitle() is
        // empty.
        itemVideoNativeAdThreeDesc.setText(ttNativeAd.getTitle().equals("")?"头条":ttNativeAd.getTitle());
        // The main logo slot is shown with the flag and the other slot hidden, the same
        // arrangement as the TtNativeAd list rows.
        itemVideoNativeAdBigGdtLogo.setVisibility(View.VISIBLE);
        itemVideoNativeAdBigGdtLogo.setImageResource(R.drawable.ico_tt_flag);
        itemVideoNativeAdOhterLogo.setVisibility(View.GONE);
        // A stored icon URL, when present, replaces the flag drawable once Glide loads it.
        String urlTt = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(urlTt)){
            Glide.with(context).load(urlTt).into(itemVideoNativeAdBigGdtLogo);
        }
        itemVideoNativeAdBigTitle.setText(title);
        Glide.with(context)
                .load(imgUrls)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdBigImage);
        // Exposure and clicks are reported from the SDK callbacks only; nothing is reported while
        // this page is being built.
        ttNativeAd.registerViewForInteraction(itemVideoNativeAdBigLayout,itemVideoNativeAdBigLayout,new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //广告点击
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //广告展示
                AdReportApi.reportAdExposure("video_detail","tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
            }
        });
    }

    /**
     * 绑定头条API-大图广告
     */
    private void bindApiBigImageAd(View convertView, final ImageAd imageAd){
        // Returns at once for a null view or ad. view must be an inflated big layout.
        if (convertView==null||imageAd==null){
            return;
        }

        //广告layout
        LinearLayout itemVideoNativeAdBigLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);
        //广告名称
        TextView itemVideoNativeAdBigTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);
        //广告图片框
        FrameLayout itemVideoNativeAdBigImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);
        //广告图片
        ImageView itemVideoNativeAdBigImage = convertView.findViewById(R.id.item_video_native_ad_big_image);
        //广告logo1
        ImageView itemVideoNativeAdBigGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdOhterLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);
        //广告layout
        LinearLayout itemVideoNativeAdBigBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        //广告描述（来自什么广告）
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);

        //标题：优先用长于5个字的EV，其次长于5个字的EW
        String title;
        String imgUrls;
        // Title rule: getTitle() when longer than 5 characters; else getDescription() when longer
        // than 5; else getTitle(). With getTitle() empty, getDescription() if non-empty, else the
        // fixed default. Example: getTitle() "abcd" with getDescription() "abcdef" gives "abcdef".
        if (!TextUtils.isEmpty(imageAd.getTitle())){
            if (imageAd.getTitle().length()>5){
                title=imageAd.getTitle();
            }else{
                if (!TextUtils.isEmpty(imageAd.getDescription())){
                    if (imageAd.getDescription().length()>5){
                        title=imageAd.getDescription();
                    }else{
                        title=imageAd.getTitle();
                    }
                }else{
                    title=imageAd.getTitle();
                }
            }
        }else{
            if (!TextUtils.isEmpty(imageAd.getDescription())){
                title = imageAd.getDescription();
            }else{
                title="大家都在看";
            }
        }
        // getImageUrl() must not be null. Only the part before the first comma is shown, while the
        // reports below send the full string.
        imgUrls = imageAd.getImageUrl();
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length>0){
                imgUrls = imgs[0];
            }
        }
        // Here the description comes from getDescription(), not getTitle(), with "头条" used when getDescription() is empty.
        itemVideoNativeAdThreeDesc.setText(imageAd.getDescription().equals("")?"头条":imageAd.getDescription());
        // This source uses the other-logo slot and hides the main one, the reverse of the SDK
        // binders; both visibilities are set because the shared layout has both views.
        itemVideoNativeAdBigGdtLogo.setVisibility(View.GONE);
        itemVideoNativeAdOhterLogo.setVisibility(View.VISIBLE);
        // The stored icon goes into the other-logo slot; with no stored value that slot keeps the
        // image from the layout.
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(iconUrl)){
            Glide.with(context).load(iconUrl).into(itemVideoNativeAdOhterLogo);
        }
        itemVideoNativeAdBigTitle.setText(title);
        Glide.with(context)
                .load(imgUrls)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdBigImage);

        // Exposure is reported as soon as the page is built: onAdShow() tells the ad object, then
        // AdReportApi records it. Each banner bind builds a new page, so each bind reports again.
        imageAd.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",imageAd.getChannel(),imageAd.getAppId(),imageAd.getAdId(),imageAd.getTitle(),imageAd.getDescription(),imageAd.getSource(),imageAd.getAdType()+"","头条","API",imageAd.getImageUrl(),"");
        // registerInteraction hands the layout to the ad object, which handles the tap itself; the
        // listener only sends the click report.
        imageAd.registerInteraction(imageAd,itemVideoNativeAdBigLayout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_api",imageAd.getChannel(),imageAd.getAppId(),imageAd.getAdId(),imageAd.getTitle(),imageAd.getDescription(),imageAd.getSource(),imageAd.getAdType()+"","头条","API",imageAd.getImageUrl(),"");
            }
        });
    }

    /**
     * 绑定广点通三方-三小图广告
     */
    private void bindGdtThreeImageAd(View convertView, final GdtVideoAd gdtVideoAd){
        // Returns at once for a null view or ad. Used for GdtVideoAd banner pages with getAdType()
        // 3.
        if (convertView==null||gdtVideoAd==null){
            return;
        }

        //广告layout
        final LinearLayout itemVideoNativeAdThreeLayout = convertView.findViewById(R.id.item_video_native_ad_three_layout);
        //广告名称
        TextView itemVideoNativeAdThreeTitle = convertView.findViewById(R.id.item_video_native_ad_three_title);
        // Single line with an end ellipsis, like the other three-image pages.
        itemVideoNativeAdThreeTitle.setSingleLine();
        itemVideoNativeAdThreeTitle.setEllipsize(TextUtils.TruncateAt.END);
        //广告图片1
        ImageView itemVideoNativeAdThreeImage1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        //广告图片2
        ImageView itemVideoNativeAdThreeImage2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        //广告图片3
        ImageView itemVideoNativeAdThreeImage3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        //广告logo1
        ImageView itemVideoNativeAdThreeGdtLogo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        //广告logo2
        ImageView itemVideoNativeAdThreeOhterLogo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        //广告描述
        TextView itemVideoNativeAdThreeDesc = convertView.findViewById(R.id.item_video_native_ad_three_desc);


        //标题：优先用长于5个字的EV，其次长于5个字的EX
        String title;
        String imgUrls;
        // Title rule: getTitle() if it is longer than 5 characters, else getSource() if that is longer than 5, else
        // getTitle(). If getTitle() is empty, getSource() is used whatever its length, and "大家都在看" is used only when both
        // are empty.
        if (!TextUtils.isEmpty(gdtVideoAd.getTitle())){
            if (gdtVideoAd.getTitle().length()>5){
                title=gdtVideoAd.getTitle();
            }else{
                if (!TextUtils.isEmpty(gdtVideoAd.getSource())){
                    if (gdtVideoAd.getSource().length()>5){
                        title=gdtVideoAd.getSource();
                    }else{
                        title=gdtVideoAd.getTitle();
                    }
                }else{
                    title=gdtVideoAd.getTitle();
                }
            }
        }else{
            if (!TextUtils.isEmpty(gdtVideoAd.getSource())){
                title = gdtVideoAd.getSource();
            }else{
                title="大家都在看";
            }
        }
        // getImageUrl() must not be null; the comma test below reads it.
        imgUrls = gdtVideoAd.getImageUrl();
        // The description comes from getDescription(), with "广点通" used only when getDescription() is exactly empty.
        itemVideoNativeAdThreeDesc.setText(gdtVideoAd.getDescription().equals("")?"广点通":gdtVideoAd.getDescription());
        itemVideoNativeAdThreeGdtLogo.setVisibility(View.VISIBLE);
        itemVideoNativeAdThreeOhterLogo.setVisibility(View.GONE);
        // The stored icon replaces the main logo image when present. No bundled drawable is set
        // first here, so without a stored value the logo keeps the image from the layout.
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_gdticon","");
        if (!TextUtils.isEmpty(gdtIconUrl)){
            Glide.with(context).load(gdtIconUrl).into(itemVideoNativeAdThreeGdtLogo);
        }
        itemVideoNativeAdThreeTitle.setText(title);
        // Same slot filling as the TtNativeAd three-image page: one URL per comma part for one to
        // three parts, none for four or more.
        if (imgUrls.indexOf(",")>0){
            String[] imgs = imgUrls.split(",");
            if (imgs.length==3){
                Glide.with(context)
                        .load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
                Glide.with(context)
                        .load(imgs[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
            }else if (imgs.length==2){
                Glide.with(context)
                        .load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
                Glide.with(context)
                        .load(imgs[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            }else if (imgs.length==1){
                Glide.with(context)
                        .load(imgs[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            }
        }else{
            // A single URL fills all three slots.
            Glide.with(context)
                    .load(imgUrls)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage1);
            Glide.with(context)
                    .load(imgUrls)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage2);
            Glide.with(context)
                    .load(imgUrls)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(itemVideoNativeAdThreeImage3);
        }
        // bindExposureView() is called with the layout before the exposure report. Exposure is reported on every
        // bind, not from a callback.
        gdtVideoAd.bindExposureView(itemVideoNativeAdThreeLayout);
        AdReportApi.reportAdExposure("video_detail","gdt_sdk",gdtVideoAd.getChannel(),gdtVideoAd.getAppId(),gdtVideoAd.getAdId(),gdtVideoAd.getTitle(),gdtVideoAd.getDescription(),gdtVideoAd.getSource(),gdtVideoAd.getAdType()+"","广点通","SDK",gdtVideoAd.getImageUrl(),"");
        // The layout's own listener both reports the tap and hands it to the ad; no other view on
        // this page reacts to taps.
        itemVideoNativeAdThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported before bindClickView() is called with the same layout.
                AdReportApi.reportAdClick("video_detail","gdt_sdk",gdtVideoAd.getChannel(),gdtVideoAd.getAppId(),gdtVideoAd.getAdId(),gdtVideoAd.getTitle(),gdtVideoAd.getDescription(),gdtVideoAd.getSource(),gdtVideoAd.getAdType()+"","广点通","SDK",gdtVideoAd.getImageUrl(),"");
                gdtVideoAd.bindClickView(itemVideoNativeAdThreeLayout);
            }
        });
    }

    /**
     * Fills the three-image layout from an ImageAd ad. A null ad or view returns before anything is
     * touched.
     */
    private void bindThreeImageToutiaoAd(View convertView, final ImageAd ad) {
        // Used for ImageAd banner pages with getAdType() 3, on a freshly inflated three-image
        // banner layout.
        if (ad == null || convertView == null) {
            return;
        }

        LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_three_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView iv_image1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView iv_image2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView iv_image3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_three_desc);

        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        // Title rule: getTitle() wins if it is longer than 5 chars, else getDescription() if longer than 5, else getTitle(),
        // else getDescription(). If both are empty the fixed fallback stays. Example: getTitle() "abc", getDescription() "long words"
        // gives getDescription(); getTitle() "abc", getDescription() "xy" gives "abc".
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                title = ad.getTitle();
            } else {
                if (!TextUtils.isEmpty(ad.getDescription())) {
                    if (ad.getDescription().length() > 5) {
                        title = ad.getDescription();
                    } else {
                        title = ad.getTitle();
                    }
                } else {
                    title = ad.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.getDescription())) {
                title = ad.getDescription();
            }
        }

        // comma-separated list of image urls
        String imageUrl = ad.getImageUrl();

        // Only an exactly empty getDescription() gets the fixed label. Whitespace-only text is shown as it is.
        if (!ad.getDescription().equals("")) {
            tv_desc.setText(ad.getDescription());
        }else {
            tv_desc.setText("头条");
        }
        iv_gdt_logo.setVisibility(View.GONE);
        iv_other_logo.setVisibility(View.VISIBLE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "toutiao" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_other_logo);
        }

        tv_title.setText(title);
        // Images are loaded only when a comma sits past index 0. There is no else branch, so a
        // single URL loads nothing and the three slots keep their inflated content; four or more
        // parts also load nothing.
        if (imageUrl.indexOf(",") > 0) {
            String[] images = imageUrl.split(",");

            if (images.length == 3) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
                Glide.with(context).load(images[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
            }
        }
        // onAdShow() and the show report run on every bind. This binder calls reportShow and
        // reportClick rather than reportAdExposure and reportAdClick; both pairs get the same
        // thirteen arguments here.
        ad.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api",
                ad.getChannel(),
                ad.getAppId(),
                ad.getAdId(),
                ad.getTitle(),
                ad.getDescription(),
                ad.getSource(),
                ad.getAdType()+"", "头条", "API", ad.getImageUrl(),"");
        // The ad object takes the layout and handles the tap; the listener only reports it with
        // the same fields as the show report.
        ad.registerInteraction(ad, layout_native, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                AdReportApi.reportClick("video_detail", "tt_api",
                        ad.getChannel(),
                        ad.getAppId(),
                        ad.getAdId(),
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getSource(),
                        ad.getAdType()+"", "头条", "API", ad.getImageUrl(),"");
            }
        });
    }

    /**
     * Fills the small layout from an ImageAd ad, using only the first image.
     */
    private void bindSmallToutiaoAd(View convertView, final ImageAd ad) {
        // Used for ImageAd banner pages with getAdType() 2.
        if (ad == null || convertView == null) {
            return;
        }
        LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView iv_image = convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_small_desc);

        // Same title rule as the three-image binder: getTitle() over 5 chars, then getDescription() over 5, then getTitle(),
        // then getDescription(), then the fallback.
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                title = ad.getTitle();
            } else {
                if (!TextUtils.isEmpty(ad.getDescription())) {
                    if (ad.getDescription().length() > 5) {
                        title = ad.getDescription();
                    } else {
                        title = ad.getTitle();
                    }
                } else {
                    title = ad.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.getDescription())) {
                title = ad.getDescription();
            }
        }

        // getImageUrl() must not be null. "a,b" shows "a"; ",a" is shown whole because its comma
        // sits at index 0.
        String imageUrl = ad.getImageUrl();
        if (imageUrl.indexOf(",") > 0) {
            String[] image = imageUrl.split(",");
            if (image.length > 0) {
                imageUrl = image[0];
            }
        }

        // getDescription() must not be null here; an exactly empty value shows the fixed label
        // instead.
        if (!ad.getDescription().equals("")) {
            tv_desc.setText(ad.getDescription());
        }else {
            tv_desc.setText("头条");
        }
        // As in the other ImageAd pages, the main logo is hidden and the other slot shows the
        // stored icon.
        iv_gdt_logo.setVisibility(View.GONE);
        iv_other_logo.setVisibility(View.VISIBLE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "toutiao" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_other_logo);
        }
        tv_title.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image);
        // Reported on every bind, before the click is registered, through reportShow.
        ad.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api",
                ad.getChannel(),
                ad.getAppId(),
                ad.getAdId(),
                ad.getTitle(),
                ad.getDescription(),
                ad.getSource(),
                ad.getAdType()+"", "头条", "API", ad.getImageUrl(),"");
        // The tap goes to the ad object through registerInteraction; the listener only reports it.
        ad.registerInteraction(ad, layout_native, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                AdReportApi.reportClick("video_detail", "tt_api",
                        ad.getChannel(),
                        ad.getAppId(),
                        ad.getAdId(),
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getSource(),
                        ad.getAdType()+"", "头条", "API", ad.getImageUrl(),"");
            }
        });
    }

    /**
     * Fills the small layout from an NativeAdItem ad. The GDT logo is shown and the other logo hidden.
     */
    private void bindSmallGdtAd(View convertView, final NativeAdItem ad) {
        // Used for NativeAdItem banner pages with getAdType() 2.
        if (ad == null || convertView == null) {
            return;
        }
        final LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView iv_image = convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_small_desc);

        // The title starts as the fixed default and keeps it only when getTitle() and
        // getDescription() are both empty. Otherwise: getTitle() over 5 characters, then
        // getDescription() over 5, then getTitle(), and with an empty getTitle(),
        // getDescription().
        String title = "大家都在看";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                title = ad.getTitle();
            } else {
                if (!TextUtils.isEmpty(ad.getDescription())) {
                    if (ad.getDescription().length() > 5) {
                        title = ad.getDescription();
                    } else {
                        title = ad.getTitle();
                    }
                } else {
                    title = ad.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.getDescription())) {
                title = ad.getDescription();
            }
        }

        // getImageUrl() must not be null; only the part before the first comma past index 0 is
        // shown.
        String imageUrl = ad.getImageUrl();
        if (imageUrl.indexOf(",") > 0) {
            String[] image = imageUrl.split(",");
            if (image.length > 0) {
                imageUrl = image[0];
            }
        }

        // An empty getDescription() shows the fixed label and any other value is shown as is;
        // getDescription() must not be null.
        if (!ad.getDescription().equals("")) {
            tv_desc.setText("" + ad.getDescription());
        }else {
            tv_desc.setText("广点通");
        }
        // The main logo is shown and filled from the stored icon key just below; no bundled
        // drawable is set first.
        iv_gdt_logo.setVisibility(View.VISIBLE);
        iv_other_logo.setVisibility(View.GONE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "gdt" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_gdt_logo);
        }
        tv_title.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image);
        // ad.reportShow(ad) runs once per bind, before the click listener is set.
        ad.reportShow(ad);
        // A view holds one click listener, so this replaces whatever an earlier bind of the
        // recycled row attached. The report is sent before ad.reportClick runs.
        layout_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportClick("video_detail", "gdt_api",
                        ad.getChannel(),
                        ad.getAppId(),
                        ad.getAdId(),
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getSource(),
                        ad.getAdType()+"", "广点通", "API", ad.getImageUrl(),"");
                ad.reportClick(ad, layout_native);
            }
        });
    }

    /**
     * Fills the small layout from an GdtVideoAd ad. Here the title falls back to getSource(), while the
     * description still uses getDescription().
     */
    private void bindSmallGdtSdkAd(View convertView, final GdtVideoAd ad) {
        // Used for GdtVideoAd banner pages with getAdType() 2.
        if (ad == null || convertView == null) {
            return;
        }
        final LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_small_layout);

        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView iv_image = convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "大家都在看";
        // Same length-over-5 rule as the other binders, with getSource() in place of getDescription().
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                title = ad.getTitle();
            } else {
                if (!TextUtils.isEmpty(ad.getSource())) {
                    if (ad.getSource().length() > 5) {
                        title = ad.getSource();
                    } else {
                        title = ad.getTitle();
                    }
                } else {
                    title = ad.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.getSource())) {
                title = ad.getSource();
            }
        }

        // getImageUrl() must not be null; only the part before the first comma past index 0 is
        // shown.
        String imageUrl = ad.getImageUrl();
        if (imageUrl.indexOf(",") > 0) {
            String[] image = imageUrl.split(",");
            if (image.length > 0) {
                imageUrl = image[0];
            }
        }

        // The description label still comes from getDescription(), with the fixed label when it is
        // empty.
        if (!ad.getDescription().equals("")) {
            tv_desc.setText("" + ad.getDescription());
        }else {
            tv_desc.setText("广点通");
        }
        // Main logo shown with the stored icon, other logo hidden, as on every GdtVideoAd page.
        iv_gdt_logo.setVisibility(View.VISIBLE);
        iv_other_logo.setVisibility(View.GONE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "gdt" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_gdt_logo);
        }
        tv_title.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image);
        // ad.bindExposureView() gets the layout before the show report is sent.
        ad.bindExposureView(layout_native);
        AdReportApi.reportShow("video_detail", "gdt_sdk",
                ad.getChannel(),
                ad.getAppId(),
                ad.getAdId(),
                ad.getTitle(),
                ad.getDescription(),
                ad.getSource(),
                ad.getAdType()+"", "广点通", "SDK", ad.getImageUrl(),"");
        // Replaces any earlier listener on the row. The click is reported first, then handed to
        // ad.bindClickView() with the same layout.
        layout_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportClick("video_detail", "gdt_sdk",
                        ad.getChannel(),
                        ad.getAppId(),
                        ad.getAdId(),
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getSource(),
                        ad.getAdType()+"", "广点通", "SDK", ad.getImageUrl(),"");
                ad.bindClickView(layout_native);
            }
        });
    }

    /**
     * Fills the three-image layout from an NativeAdItem ad. Unlike the ImageAd version, a comma-less value
     * still fills every slot.
     */
    private void bindThreeImageGdtAd(View convertView, final NativeAdItem ad) {
        // Used for NativeAdItem banner pages with getAdType() 3.
        if (ad == null || convertView == null) {
            return;
        }
        final LinearLayout layout_native = convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView tv_title = convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView iv_image1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView iv_image2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView iv_image3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView iv_gdt_logo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView iv_other_logo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = convertView.findViewById(R.id.item_video_native_ad_three_desc);

        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        String sourceText = "" + ad.getDescription();
        String title = "大家都在看";
        // Title rule: getTitle() over 5 characters; else getDescription() over 5; else getTitle().
        // With getTitle() empty, getDescription() if present, otherwise the fixed default stays.
        // Example: getTitle() "ab" with getDescription() "abcdefg" gives "abcdefg".
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                title = ad.getTitle();
            } else {
                if (!TextUtils.isEmpty(ad.getDescription())) {
                    if (ad.getDescription().length() > 5) {
                        title = ad.getDescription();
                    } else {
                        title = ad.getTitle();
                    }
                } else {
                    title = ad.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ad.getDescription())) {
                title = ad.getDescription();
            }
        }
        // getImageUrl() must not be null; indexOf is called on it below.
        String originalImage = ad.getImageUrl();
        if (!ad.getDescription().equals("")) {
            tv_desc.setText("" + ad.getDescription());
        }else {
            tv_desc.setText("广点通");
        }
        iv_gdt_logo.setVisibility(View.VISIBLE);
        iv_other_logo.setVisibility(View.GONE);
        //广告图标
        String iconURL = SpUtils.getString(MyApplication.getAppContext(),
                "sp_ad_icon" + "_" + "gdt" + "icon", "");
        if (!TextUtils.isEmpty(iconURL)) {
            Glide.with(context).load(iconURL).into(iv_gdt_logo);
        }
        tv_title.setText(title);
        // Comma parts fill the slots in order for one to three parts; four or more parts fill
        // none.
        if (originalImage.indexOf(",") > 0) {
            String[] images = originalImage.split(",");

            if (images.length == 3) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
                Glide.with(context).load(images[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image3);
            } else if (images.length == 2) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
                Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
            } else if (images.length == 1) {
                Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
            }
        } else {
            // single image: shown in all three slots
            Glide.with(context).load(originalImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image1);
            Glide.with(context).load(originalImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image2);
            Glide.with(context).load(originalImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(iv_image3);
        }

        // ad.reportShow(ad) runs before the show report and before the click listener is attached.
        ad.reportShow(ad);
        AdReportApi.reportShow("video_detail", "gdt_api",
                ad.getChannel(),
                ad.getAppId(),
                ad.getAdId(),
                ad.getTitle(),
                ad.getDescription(),
                ad.getSource(),
                ad.getAdType()+"", "广点通", "API", ad.getImageUrl(),"");
        // The click is reported first, then passed to ad.reportClick with the layout. This replaces any
        // listener left by an earlier bind of the row.
        layout_native.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReportApi.reportClick("video_detail", "gdt_api",
                        ad.getChannel(),
                        ad.getAppId(),
                        ad.getAdId(),
                        ad.getTitle(),
                        ad.getDescription(),
                        ad.getSource(),
                        ad.getAdType()+"", "广点通", "API", ad.getImageUrl(),"");
                ad.reportClick(ad, layout_native);
            }
        });
    }

    /**
     * Big banner page for a GdtVideoAd with getAdType() 1 or 4. The title rule is written as a
     * nested ternary, the description label defaults to a fixed text, exposure is handed to
     * bindExposureView on the layout and reported at once with reportAdShow, and the click handler
     * reports before it calls bindClickView.
     */
    private void bindBigAd(View view, final GdtVideoAd gdtVideoAd) {
        if (gdtVideoAd == null || view == null) {
            return;
        }
        final LinearLayout bigLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView titleTv = (TextView) view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imageLayout = (FrameLayout) view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView logoImg = (ImageView) view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView descTv = (TextView) view.findViewById(R.id.item_video_native_ad_big_desc);
        //标题
        String title;
        String otherAdDesc = "" + gdtVideoAd.getDescription();
        if (!TextUtils.isEmpty(gdtVideoAd.getTitle())) {
            // Title rule: use getTitle() if it is longer than 5 chars. Otherwise use getDescription() if it is
            // longer than 5, else fall back to getTitle(). For example, getTitle() "abc" and getDescription() "abcdefg" gives
            // "abcdefg", while getTitle() "abc" and getDescription() "xy" gives "abc".
            title = gdtVideoAd.getTitle().length() > 5 ? gdtVideoAd.getTitle() : !TextUtils.isEmpty(gdtVideoAd.getDescription()) ? gdtVideoAd.getDescription().length() > 5 ? gdtVideoAd.getDescription() : gdtVideoAd.getTitle() : gdtVideoAd.getTitle();
        } else {
            // getTitle() is empty here, so use getDescription() if present, else the fixed default title.
            title = !TextUtils.isEmpty(gdtVideoAd.getDescription()) ? gdtVideoAd.getDescription() : "大家都在看";
        }
        //图片StringUrl
        String imageUrlStr = gdtVideoAd.getImageUrl();
        String[] imageUrlArr;
        // gdtTitle is the description label, not the title: it starts as the fixed label and is
        // replaced only by a non-empty getDescription().
        String gdtTitle = "广点通";

        // getImageUrl() must not be null. "a,b" shows "a"; a string without a comma past index 0
        // is shown whole.
        if (imageUrlStr.indexOf(",") > 0) {
            imageUrlArr = imageUrlStr.split(",");
            if (imageUrlArr.length > 0) {
                imageUrlStr = imageUrlArr[0];
            }
        }
        // The description stays "广点通" unless getDescription() is non-empty.
        if (!gdtVideoAd.getDescription().equals("")) {
            gdtTitle = "" + gdtVideoAd.getDescription();
        }
        descTv.setText(gdtTitle);
        // Main logo visible, other logo hidden, the arrangement every GdtVideoAd page uses.
        logoImg.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.Glide.with(context).load(iconUrl).into(logoImg);
        }
        titleTv.setText(title);
        com.bumptech.glide.Glide.with(context).load(imageUrlStr).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView);
        // bindExposureView receives the same layout that the click handler later passes to
        // bindClickView; a change of view must be made in both places.
        gdtVideoAd.bindExposureView(bigLayout);

        //上报展示
        AdReportApi.reportAdShow("video_detail", "gdt_sdk", gdtVideoAd.getChannel(), gdtVideoAd.getAppId(), gdtVideoAd.getAdId(), gdtVideoAd.getTitle(), gdtVideoAd.getDescription(), gdtVideoAd.getSource(), "" + gdtVideoAd.getAdType(), "广点通", "SDK", gdtVideoAd.getImageUrl(), "");

        //上报点击
        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtVideoAd.getChannel(), gdtVideoAd.getAppId(), gdtVideoAd.getAdId(), gdtVideoAd.getTitle(), gdtVideoAd.getDescription(), gdtVideoAd.getSource(), "" + gdtVideoAd.getAdType(), "广点通", "SDK", gdtVideoAd
                        .getImageUrl(), "");
                gdtVideoAd.bindClickView(bigLayout);
            }
        });

    }

    //百度信息流上报	(非优量汇广告)
    private void bindSmallAd(View view, final BrandAdItem brandAd) {
        // A null ad or view returns before any lookup. view must be an inflated small banner
        // layout.
        if (brandAd == null || view == null) {
            return;
        }

        final LinearLayout smallLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_small_layout);

        TextView titleTv = (TextView) view.findViewById(R.id.item_video_native_ad_small_title);

        ImageView imageView = (ImageView) view.findViewById(R.id.item_video_native_ad_small_image);

        ImageView logoImg = (ImageView) view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView descTv = (TextView) view.findViewById(R.id.item_video_native_ad_small_desc);

        //标题
        String title = "大家都在看";
        if (!TextUtils.isEmpty(brandAd.getTitle())) {
            // Same rule as the big ad, but the second candidate is getSource(). For example, getTitle() "hi" and
            // getSource() "longer text" gives "longer text".
            title = brandAd.getTitle().length() > 5 ? brandAd.getTitle() : !TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getSource().length() > 5 ? brandAd.getSource() : brandAd.getTitle() : brandAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getSource() : "大家都在看";
        }
        //图片StringUrl
        String imageUrlStr = brandAd.getImageUrl();
        String[] imageUrlArr;
        // This source separates image URLs with ';' rather than ','. "a.jpg;b.jpg" shows "a.jpg";
        // a string without ';' past index 0 is loaded whole. getImageUrl() must not be null.
        if (imageUrlStr.indexOf(";") > 0) {
            imageUrlArr = imageUrlStr.split(";");
            if (imageUrlArr.length > 0) {
                imageUrlStr = imageUrlArr[0];
            }
        }
        // Logs the URL chosen for display at error level.
        Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrlStr);
        String brandName = "百度";
        // Brand label order: a non-empty getBrandName(); else, when a city is stored, a tag built
        // from it by CommonUtils.buildRandomTag; else the fixed default. The stored city is read
        // twice, once for the test and once for the tag.
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            //根据城市随机对应标签
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        // The main logo shows the bundled drawable, replaced by the stored icon URL if one is set.
        otherLogo.setVisibility(View.GONE);
        logoImg.setVisibility(View.VISIBLE);
        logoImg.setImageResource(R.drawable.icon_bd_logo);
        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.Glide.with(context).load(iconUrl).into(logoImg);
        }
        descTv.setText(brandName);
        titleTv.setText(title);
        com.bumptech.glide.Glide.with(context).load(imageUrlStr).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView);

        // 重要！必须把smallLayout与百度sdk对应起来！
        brandAd.recordImpression(smallLayout);

        //上报展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), "" + brandAd.getAdType(), "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

        //上报点击
        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;

                // getStyle() == 1 picks the MB counter. Any other value uses the ZXR counter, so the two
                // are capped independently.
                if (brandAd.getStyle() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    count++;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    count++;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }

                // The count is checked after it was raised, so with a limit of N the first N taps
                // are reported and reach handleClick, while tap N+1 and later only show the
                // dialog. Blocked taps still raise the counter.
                if (count > CommonUtils.getMaxClickAdNum()) {
                    // Errors while building or showing the dialog are caught and printed, so the
                    // tap never throws out of the click handler.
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
                    //上报点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), "" + brandAd.getAdType(), "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
                    // handleClick receives the tapped view after the report, so the report is sent
                    // even if the ad call fails.
                    brandAd.handleClick(v);
                }

            }
        });
    }

    /**
     * 添加头条模板显示广告
     */
    private void addExpressAd(View v, final ExpressAdWrapper expressAdWrapper) {
        // Everything runs inside one try, so an exception at any step, such as a null
        // getExpressAd(), is printed and leaves the page partly set up.
        try {
            Logger.infoWithTag("TAG", "增加头条模板-轮播");
            if (expressAdWrapper != null && v != null) {
                // getExpressAd() must return the template ad; a null express view skips all
                // further work.
                final View expressAdView = expressAdWrapper.getExpressAd().getExpressAdView();

                if (expressAdView != null) {
                    FrameLayout expressAdContainer = (FrameLayout) v.findViewById(R.id.express_ad_container);
                    final View maskView = v.findViewById(R.id.ad_mask_view);
                    // The mask starts visible when the TT_MB counter is already over the limit,
                    // covering the express view beneath it.
                    if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                        maskView.setVisibility(View.VISIBLE);
                    } else {
                        maskView.setVisibility(View.GONE);
                    }

                    // A mask tap raises the same counter and shows the limit dialog; the ad itself
                    // never sees the tap.
                    maskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                int count = MyApplication.getAdClickCountTT_MB();
                                count++;
                                MyApplication.setAdClickCountTT_MB(count);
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

                    // When the container already holds this express view as its first child, the
                    // method returns here, before render and before the interaction listener is
                    // set, so the earlier setup stays in place.
                    if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == expressAdView) {
                        return;
                    }

                    // addView throws IllegalStateException for a view that already has a parent,
                    // so the express view is detached first.
                    if (expressAdView.getParent() != null) {
                        ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                    }

                    // Any other child is cleared so the container holds only this ad.
                    if (expressAdContainer.getChildCount() > 0) {
                        expressAdContainer.removeAllViews();
                    }
                    expressAdContainer.addView(expressAdView);
                    // render() is called after the view is inside the container.
                    expressAdWrapper.getExpressAd().render();

                    // Click reports go under "listview_a" with source "tt_expresss" and only the
                    // channel filled; every other field is sent empty.
                    expressAdWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            try {
                                AdReportApi.reportAdClick("listview_a", "tt_expresss", expressAdWrapper.getChannel(), "", "", "", "", "", "", "头条", "模板", "", "");
                                int count = MyApplication.getAdClickCountTT_MB();
                                count++;
                                MyApplication.setAdClickCountTT_MB(count);

                                if (count > CommonUtils.getMaxClickAdNum()) {
                                    if (maskView.getVisibility() != View.VISIBLE) {
                                        // Refreshes position 1, the slot addAdToBanner uses for
                                        // the banner, so its pages are rebuilt with the mask shown
                                        // now the counter is over the limit. The visibility test
                                        // stops repeated refreshes while this mask is already
                                        // shown.
                                        notifyItemChanged(1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //返回view的宽高 单位 dp
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onAdDismiss() {

                        }
                    });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加广点通模板显示广告
     */
    private void bindGdtExpressAd(View v, final GdtExpressAd gdtExpressAd) {
        // Both arguments must be non-null or nothing happens. getExpressView() must not return
        // null, since getParent() is called on it below.
        if (gdtExpressAd != null && v != null) {
            final NativeExpressADView expressAdView = gdtExpressAd.getExpressView();
            FrameLayout expressAdContainer = (FrameLayout) v.findViewById(R.id.express_ad_container);
            final View maskView = v.findViewById(R.id.ad_mask_view);

            // The mask listener is set before the early return, so it is in place whatever path
            // the method takes.
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        int count = MyApplication.getAdClickCountGDT_MB();
                        count++;
                        MyApplication.setAdClickCountGDT_MB(count);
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

            // If the view is already the container's first child, the method returns here, before
            // render and before the mask visibility is updated, so the mask keeps its earlier
            // state.
            if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == expressAdView) {
                return;
            }

            // Detach from any earlier parent first; addView throws for a view that still has one.
            if (expressAdView.getParent() != null) {
                ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
            }

            if (expressAdContainer.getChildCount() > 0) {
                expressAdContainer.removeAllViews();
            }
            expressAdContainer.addView(expressAdView);
            // render() runs after the view is attached.
            expressAdView.render();

            // The mask is shown once the GDT_MB counter exceeds the limit; it covers the express
            // view and takes its taps.
            if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
                maskView.setVisibility(View.VISIBLE);
            } else {
                maskView.setVisibility(View.GONE);
            }

        }

    }

    //百度三张图样式(非优量汇)
    private void bindThreeImageAd(View view, final BrandAdItem brandAd) {
        // A null ad or view returns before any lookup. view must be an inflated three-image banner
        // layout.
        if (brandAd == null || view == null) {
            return;
        }

        final LinearLayout threeLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_three_layout);

        TextView titleTv = (TextView) view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.item_video_native_ad_three_image3);

        ImageView logoImg = (ImageView) view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView descTv = (TextView) view.findViewById(R.id.item_video_native_ad_three_desc);

        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        //标题
        String title = "大家都在看";
        if (!TextUtils.isEmpty(brandAd.getTitle())) {
            // Same title rule as the single-image item, using getTitle() then getSource().
            title = brandAd.getTitle().length() > 5 ? brandAd.getTitle() : !TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getSource().length() > 5 ? brandAd.getSource() : brandAd.getTitle() : brandAd.getTitle();
        } else {
            title = !TextUtils.isEmpty(brandAd.getSource()) ? brandAd.getSource() : "大家都在看";
        }
        //图片StringUrl
        String imageUrlStr = brandAd.getImageUrl();
        // Brand label as on the small page: a non-empty getBrandName(), else a random tag from the
        // stored city, else the fixed default.
        String brandName = "百度";
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            brandName = brandAd.getBrandName();
        } else {
            //根据城市随机对应标签
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                brandName = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        descTv.setText(brandName);
        logoImg.setVisibility(View.VISIBLE);
        logoImg.setImageResource(R.drawable.icon_bd_logo);
        otherLogo.setVisibility(View.GONE);

        String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(iconUrl)) {
            com.bumptech.glide.Glide.with(context).load(iconUrl).into(logoImg);
        }

        titleTv.setText(title);
        // ';' separates the URLs for this source: "a;b;c" fills all three slots and "a;b" two,
        // while "a" takes the else branch and fills all three with the same URL. Four or more
        // parts fill none. getImageUrl() must not be null.
        if (imageUrlStr.indexOf(";") > 0) {
            String[] imageUrlArr = imageUrlStr.split(";");
            if (imageUrlArr.length == 3) {
                com.bumptech.glide.Glide.with(context).load(imageUrlArr[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView1);
                com.bumptech.glide.Glide.with(context).load(imageUrlArr[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView2);
                com.bumptech.glide.Glide.with(context).load(imageUrlArr[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView3);
            } else if (imageUrlArr.length == 2) {
                com.bumptech.glide.Glide.with(context).load(imageUrlArr[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView1);
                com.bumptech.glide.Glide.with(context).load(imageUrlArr[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView2);
            } else if (imageUrlArr.length == 1) {
                com.bumptech.glide.Glide.with(context).load(imageUrlArr[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView1);
            }
        } else {
            com.bumptech.glide.Glide.with(context).load(imageUrlStr).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView1);
            com.bumptech.glide.Glide.with(context).load(imageUrlStr).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView2);
            com.bumptech.glide.Glide.with(context).load(imageUrlStr).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageView3);
        }

        // 重要！必须把threeLayout与百度sdk对应起来！
        brandAd.recordImpression(threeLayout);
        //上报展示
        AdReportApi.reportAdShow("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), "" + brandAd.getAdType(), "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
        //上报点击
        threeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared counters as the small and big pages: getStyle() == 1 uses BD_MB and
                // any other value BD_ZXR, each raised before the limit check.
                int count;
                if (brandAd.getStyle() == 1) {
                    count = MyApplication.getAdClickCountBD_MB();
                    count++;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR();
                    count++;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Over the limit only the dialog shows; the tap is neither reported nor passed to
                // handleClick.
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
                    //上报点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), "" + brandAd.getAdType(), "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
                    brandAd.handleClick(v);
                }

            }
        });
    }

    /**
     * 小图布局
     */
    private void addExpressAd(View view, final AnalyticsNativeAd ad) {
        // A null ad or view returns early. view must contain express_ad_container.
        if (ad == null || view == null) {
            return;
        }
        final FrameLayout frameLayout = view.findViewById(R.id.express_ad_container);

        // The container's first child is reused when there is one, otherwise the small article
        // layout is inflated; either way the container is emptied and refilled with the view
        // bindView returns at the end.
        View adView = null;
        if (frameLayout.getChildCount() > 0) {
            adView = frameLayout.getChildAt(0);
        } else {
            adView = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
        }
        //小图ad布局
        LinearLayout parent = adView.findViewById(R.id.item_artical_ad_small_parent);//根布局
        TextView titleTv = adView.findViewById(R.id.item_artical_ad_small_title_tv);//标题
        TextView source = adView.findViewById(R.id.item_artical_ad_small_source);//来源
        TextView tvType = adView.findViewById(R.id.item_artical_ad_small_type);//类型
        ImageView imageView = adView.findViewById(R.id.item_artical_ad_small_image);//图片
        ImageView gdt_logo = adView.findViewById(R.id.item__ad_gdt_flag);//广点通logo
        TextView ad_title = adView.findViewById(R.id.item_artical_ad_name);//广告title
        ImageView dislike = adView.findViewById(R.id.item_artical_right_unlike);//不喜欢
        ImageView small_flag = adView.findViewById(R.id.item_artical_ad_small_flag);//闪电
        TextView tv_hot = adView.findViewById(R.id.tv_hot);//热度
        TextView tv_readCount = adView.findViewById(R.id.tv_readCount);//阅读数
        TextView tv_time = adView.findViewById(R.id.tv_time);//时间

        // Title rule: use getTitle() if it has more than 5 characters, else getDescription() if it has more than 5, else
        // getTitle(). Example: getTitle() "Sale" (4), getDescription() "Big summer deal" (15) gives getDescription(). getTitle() "Sale", getDescription() "Shop"
        // gives "Sale". If getTitle() is empty, getDescription() is used, then the fixed fallback text.
        String title = "";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            title = ad.getTitle().length() > 5 ? ad.getTitle() : (!TextUtils.isEmpty(ad.getDescription()) ? (ad.getDescription().length() > 5 ? ad.getDescription() : ad.getTitle()) : ad.getTitle());
        } else {
            title = !TextUtils.isEmpty(ad.getDescription()) ? ad.getDescription() : "大家都在看";
        }
        // getImageUrl() is loaded as is, without any splitting.
        String img_url = ad.getImageUrl();
        /*
         * 美化设置,标题,来源
         */
        titleTv.setText(title + "");
        // The source line is hidden when getSource() is null or empty, so no blank line is left.
        if (ad.getSource() != null && !ad.getSource().equals("")) {
            source.setVisibility(View.VISIBLE);
            source.setText(ad.getSource() + "");
        } else {
            source.setVisibility(View.GONE);
        }
        // An empty getDescription() shows the fixed default name.
        if (TextUtils.isEmpty(ad.getDescription())) {
            ad_title.setText("星河");
        } else {
            ad_title.setText(ad.getDescription() + "");
        }
        //加载图片
        com.bumptech.glide.Glide.with(MyApplication.getSingleton()).load(img_url).asBitmap()
                .placeholder(R.drawable.ico_image_load_default).into(imageView);
        /*
         * 美化选择
         */
        gdt_logo.setVisibility(View.GONE);
        // The gdt_logo view is hidden and the small flag shown; the heat label shows only when
        // getIs_hot() is 1.
        small_flag.setVisibility(View.VISIBLE);
        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }

// ================================== 处理点击事件  ================================

//将ad bind给各个view
        FrameLayout.LayoutParams clickableParams = new FrameLayout.LayoutParams(0, 0);
        // Only parent is listed as clickable, and a zero-size FrameLayout.LayoutParams is passed
        // along with it.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(parent);
        // bindView returns the view to display; that returned view, not adView, is what goes into
        // frameLayout below. Exposure and click reports come only from its callbacks, under
        // "video_detail_h2_mini" with source "zg_sdk"; onAdError does nothing.
        View bindView = ad.getNativeAdData().bindView(parent, null, clickableParams, clickableViews, new NativeAdListener() {
            @Override
            public void onAdError(AdError adError) {

            }

            @Override
            public void onADExposed() {
                AdReportApi.reportAdExposure("video_detail_h2_mini", "zg_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "星河", "SDK", ad.getImageUrl(), "");

            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("video_detail_h2_mini", "zg_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "星河", "SDK", ad.getImageUrl(), "");
            }
        });

        //将配置好的布局添加给聚合广告的布局
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (null != bindView.getParent()) {
            ((ViewGroup) bindView.getParent()).removeView(bindView);
        }
        frameLayout.addView(bindView);

    }


    /**
     * 百度大图
     */
    private void addBdBigAd(View view, final BrandAdItem brandAd) {
        // A null ad or view returns early. view must be an inflated big layout.
        if (brandAd == null || view == null) {
            return;
        }

        //大图ad布局
        LinearLayout parent = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout image_layout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView logo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView logo2 = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottom_layount = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView bottom_desc = view.findViewById(R.id.item_video_native_ad_big_desc);

        // getDescription() with an empty string appended, so a null description becomes the text
        // "null".
        String source = brandAd.getDescription() + "";
        String desc = "";
        // The chosen title goes into desc and is set on the title view below. Rule: getTitle()
        // over 5 characters, else getDescription() over 5, else getTitle(); with an empty
        // getTitle(), getDescription() or the fixed default.
        if (!TextUtils.isEmpty(brandAd.getTitle())) {
            desc = brandAd.getTitle().length() > 5 ? brandAd.getTitle() : (!TextUtils.isEmpty(brandAd.getDescription()) ? (brandAd.getDescription().length() > 5 ? brandAd.getDescription() : brandAd.getTitle()) : brandAd.getTitle());
        } else {
            desc = !TextUtils.isEmpty(brandAd.getDescription()) ? brandAd.getDescription() : "大家都在看";
        }
        String img_url = brandAd.getImageUrl();
        Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + img_url);
        // With a URL, the image view is shown and only the part before the first ';' past index 0
        // is kept. Without one, the image frame is hidden and the bottom layout shown with source,
        // but bottom_desc is set again to the brand tag a few lines down, so the tag is what
        // remains.
        if (img_url != null && !img_url.equals("")) {
            image.setVisibility(View.VISIBLE);
            if (img_url.indexOf(";") > 0) { //分号分隔的字符串
                String[] imageUrls = img_url.split(";");
                if (imageUrls.length > 0) {
                    img_url = imageUrls[0];
                }
            }
        } else {
            image_layout.setVisibility(View.GONE);
            bottom_layount.setVisibility(View.VISIBLE);
            bottom_desc.setText(source);
        }

        /*
         * 美化标签,广告简介
         */
        String city = "百度";
        // Brand tag: getBrandName() if non-empty; else a tag built from the stored city; else the
        // fixed default.
        if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
            city = brandAd.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                city = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }
        }
        bottom_desc.setText(city);
        logo.setVisibility(View.VISIBLE);
        logo.setImageResource(R.drawable.icon_bd_logo);
        logo2.setVisibility(View.GONE);
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.Glide.with(context).load(bd_logo).into(logo);
        }

        /*
         * 美化设置,标题,来源
         */
        title.setText(desc);
        //加载大图
        com.bumptech.glide.Glide.with(context).load(img_url)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(image);
        // recordImpression gets the root layout on every bind; the exposure report follows it.
        brandAd.recordImpression(parent);

        //上报曝光
        AdReportApi.reportAdExposure("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counters live in MyApplication, one per getStyle() kind, so the limit applies across
                // all adapters. The count is raised before the check. With a max of 3, the 4th
                // click shows the dialog, and from then on clicks are neither reported nor passed
                // to handleClick().
                int click = 0;
                if (brandAd.getStyle() == 1) {
                    click = MyApplication.getAdClickCountBD_MB();
                    click++;
                    MyApplication.setAdClickCountBD_MB(click);
                } else {
                    click = MyApplication.getAdClickCountBD_ZXR();
                    click++;
                    MyApplication.setAdClickCountBD_ZXR(click);
                }
                if (click > CommonUtils.getMaxClickAdNum()) {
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
                    //上报点击
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
                    brandAd.handleClick(v);
                }
            }
        });
    }

    /**
     * 大图布局(自营)
     */
    private void bindInzyBigAd(final RecyclerView.ViewHolder holder, int position) {
        // The cast comes before the checks, so the entry at this position must be an AdInteraction or null.
        // Binding is skipped if the holder is not the matching type.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof VideoDetailAdBigViewHolder)) {
            return;
        }
        // Title rule as for the other ads: getTitle() over 5 characters, else getDescription()
        // over 5, else getTitle(); an empty getTitle() falls back to getDescription(), then the
        // fixed default.
        String title = "";
        if (!TextUtils.isEmpty(adInteraction.getTitle())) {
            title = adInteraction.getTitle().length() > 5 ? adInteraction.getTitle() : (!TextUtils.isEmpty(adInteraction.getDescription()) ? (adInteraction.getDescription().length() > 5 ? adInteraction.getDescription() : adInteraction.getTitle()) : adInteraction.getTitle());
        } else {
            title = !TextUtils.isEmpty(adInteraction.getDescription()) ? adInteraction.getDescription() : "大家都在看";
        }
        // getDescription() with an empty string appended, so null shows "null"; it is only used in
        // the branch with no image.
        String source = adInteraction.getDescription() + "";
        String img_url = adInteraction.getImageUrl();
        Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + img_url);
        // Same branch as addBdBigAd: without a URL the image frame is hidden and descText gets
        // source, which the tag set below then overwrites.
        if (img_url != null && !img_url.equals("")) {
            ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);
            if (img_url.indexOf(";") > 0) { //分号分隔的字符串
                String[] imageUrls = img_url.split(";");
                if (imageUrls.length > 0) {
                    img_url = imageUrls[0];
                }
            }
        } else {
            ((VideoDetailAdBigViewHolder) holder).imageLayout.setVisibility(View.GONE);
            ((VideoDetailAdBigViewHolder) holder).bottomLayout.setVisibility(View.VISIBLE);
            ((VideoDetailAdBigViewHolder) holder).descText.setText(source);
        }
        /*
         * 美化标签,广告简介
         */
        String city = "";
        // A non-empty getSource() is used as the tag; otherwise a random tag is built from getCity().
        if (adInteraction.getSource() != null && !adInteraction.getSource().equals("")) {
            city = adInteraction.getSource() + "";
        } else {
            city = CommonUtils.buildRandomTag(adInteraction.getCity());
        }
        ((VideoDetailAdBigViewHolder) holder).descText.setText(city);
        ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
        ((VideoDetailAdBigViewHolder) holder).logoView.setImageResource(R.drawable.icon_in_zy_logo);
        ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);
        // A stored icon under this key replaces the bundled logo drawable set just above.
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.Glide.with(context).load(bd_logo).into(((VideoDetailAdBigViewHolder) holder).logoView);
        }

        /*
         * 美化设置,标题,来源
         */
        onTextViewBound(((VideoDetailAdBigViewHolder) holder).titleText);
        ((VideoDetailAdBigViewHolder) holder).titleText.setText(title + "");
        //加载大图
        com.bumptech.glide.Glide.with(context).load(img_url)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(((VideoDetailAdBigViewHolder) holder).imageView);
        //上报曝光
        adInteraction.onADShow();
        // Exposure goes to the ad object through onADShow() and to AdReportApi under source
        // "in_zy", on every bind.
        AdReportApi.reportAdExposure("video_detail", "in_zy", adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), adInteraction.getAdType() + "", "站内自营", "API", adInteraction.getImageUrl(), "");
        // itemView is registered with a null second argument. onViewClick does nothing; onAdClick
        // opens getTarget_url() in the in-app web view only when isInteractive is true, and
        // reports the click in both cases. context is cast to Activity for the open.
        adInteraction.registerInteraction(((VideoDetailAdBigViewHolder) holder).itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onViewClick(View view, AdInteraction ad) {
            }

            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isInteractive) {
                if (isInteractive){
                    ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                }
                //上报点击
                AdReportApi.reportAdClick("video_detail", "in_zy", adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), adInteraction.getAdType() + "", "站内自营", "API", adInteraction.getImageUrl(), "");
            }

        });
    }

    /**
     * 多图布局
     */
    private void bindInzyThreeImageAd(final RecyclerView.ViewHolder holder, int position) {
        // The entry must be an AdInteraction or null, and the holder must be VideoDetailAdThreeViewHolder, or nothing is bound.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof VideoDetailAdThreeViewHolder)) {
            return;
        }
        String title = "";
        if (!TextUtils.isEmpty(adInteraction.getTitle())) {
            title = adInteraction.getTitle().length() > 5 ? adInteraction.getTitle() : (!TextUtils.isEmpty(adInteraction.getDescription()) ? (adInteraction.getDescription().length() > 5 ? adInteraction.getDescription() : adInteraction.getTitle()) : adInteraction.getTitle());
        } else {
            title = !TextUtils.isEmpty(adInteraction.getDescription()) ? adInteraction.getDescription() : "大家都在看";
        }
        // getImageUrl() must not be null; indexOf runs on it below without a check.
        String img_url = adInteraction.getImageUrl();
        // Tag: a non-empty getSource(), else a random tag built from getCity().
        String city = "";
        if (adInteraction.getSource() != null && !adInteraction.getSource().equals("")) {
            city = adInteraction.getSource() + "";
        } else {
            city = CommonUtils.buildRandomTag(adInteraction.getCity());
        }
        ((VideoDetailAdThreeViewHolder) holder).descText.setText(city);
        ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.VISIBLE);
        ((VideoDetailAdThreeViewHolder) holder).logoView.setImageResource(R.drawable.icon_in_zy_logo);
        ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.GONE);
        // A stored icon under this key replaces the bundled logo drawable set above.
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.Glide.with(context).load(bd_logo).into(((VideoDetailAdThreeViewHolder) holder).logoView);
        }
        onTextViewBound(((VideoDetailAdThreeViewHolder) holder).titleText);
        ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title + "");
        //加载图片
        if (img_url.indexOf(";") > 0) { //分号分隔的字符串
            String[] imageUrls = img_url.split(";");
            // One slot is filled per URL piece. With 2 pieces imageView3 is not loaded; with 1, imageView2 and
            // imageView3 are not loaded; with 4 or more, no slot is loaded.
            if (imageUrls.length == 3) {
                com.bumptech.glide.Glide.with(context).load(imageUrls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                com.bumptech.glide.Glide.with(context).load(imageUrls[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                com.bumptech.glide.Glide.with(context).load(imageUrls[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(((VideoDetailAdThreeViewHolder) holder).imageView3);
            } else if (imageUrls.length == 2) {
                com.bumptech.glide.Glide.with(context).load(imageUrls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                com.bumptech.glide.Glide.with(context).load(imageUrls[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(((VideoDetailAdThreeViewHolder) holder).imageView2);
            } else if (imageUrls.length == 1) {
                com.bumptech.glide.Glide.with(context).load(imageUrls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(((VideoDetailAdThreeViewHolder) holder).imageView1);
            }
        } else {
            // Without ';' past index 0, the same URL fills all three slots.
            com.bumptech.glide.Glide.with(context).load(img_url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(((VideoDetailAdThreeViewHolder) holder).imageView1);
            com.bumptech.glide.Glide.with(context).load(img_url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(((VideoDetailAdThreeViewHolder) holder).imageView2);
            com.bumptech.glide.Glide.with(context).load(img_url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(((VideoDetailAdThreeViewHolder) holder).imageView3);
        }
        //上报曝光
        adInteraction.onADShow();
        // Reported on every bind, before the view is registered.
        AdReportApi.reportAdExposure("video_detail", "in_zy", adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), adInteraction.getAdType() + "", "站内自营", "API", adInteraction.getImageUrl(), "");
        // Same registration as the big row: itemView with a null second argument, opening the
        // target URL only for interactive clicks and reporting every click.
        adInteraction.registerInteraction(((VideoDetailAdThreeViewHolder) holder).itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onViewClick(View view, AdInteraction ad) {
            }

            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isInteractive) {
                if (isInteractive){
                    ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                }
                //上报点击
                AdReportApi.reportAdClick("video_detail", "in_zy", adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), adInteraction.getAdType() + "", "站内自营", "API", adInteraction.getImageUrl(), "");
            }

        });
    }

    /**
     * 小图布局(自营)
     */
    private void bindInzySmallAd(final RecyclerView.ViewHolder holder, int position) {
        // The entry must be an AdInteraction or null, and the holder must be VideoDetailAdSmallViewHolder, or nothing is bound.
        final AdInteraction adInteraction = (AdInteraction) list.get(position);
        if (adInteraction == null || holder == null || !(holder instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }
        String title = "";
        if (!TextUtils.isEmpty(adInteraction.getTitle())) {
            title = adInteraction.getTitle().length() > 5 ? adInteraction.getTitle() : (!TextUtils.isEmpty(adInteraction.getDescription()) ? (adInteraction.getDescription().length() > 5 ? adInteraction.getDescription() : adInteraction.getTitle()) : adInteraction.getTitle());
        } else {
            title = !TextUtils.isEmpty(adInteraction.getDescription()) ? adInteraction.getDescription() : "大家都在看";
        }
        String img_url = adInteraction.getImageUrl();
        // getImageUrl() must be non-null here; unlike the big layouts, there is no empty-URL branch that
        // hides the image.
        if (img_url.indexOf(";") > 0) { //分号分隔的字符串
            String[] imageUrls = img_url.split(";");
            if (imageUrls.length > 0) {
                img_url = imageUrls[0];
            }
        }

        // Tag: a non-empty getSource(), else a random tag built from getCity().
        String city = "";
        if (adInteraction.getSource() != null && !adInteraction.getSource().equals("")) {
            city = adInteraction.getSource() + "";
        } else {
            city = CommonUtils.buildRandomTag(adInteraction.getCity());
        }
        ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.GONE);
        ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.VISIBLE);
        ((VideoDetailAdSmallViewHolder) holder).logoView.setImageResource(R.drawable.icon_in_zy_logo);
        // A stored icon under this key replaces the bundled logo drawable set above.
        String bd_logo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
        if (!TextUtils.isEmpty(bd_logo)) {
            com.bumptech.glide.Glide.with(context).load(bd_logo).into(((VideoDetailAdSmallViewHolder) holder).logoView);
        }
        ((VideoDetailAdSmallViewHolder) holder).descText.setText(city);
        onTextViewBound(((VideoDetailAdSmallViewHolder) holder).titleText);
        ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title + "");
        //加载图片
        com.bumptech.glide.Glide.with(context).load(img_url).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
        //上报曝光
        adInteraction.onADShow();
        // Exposure is reported on every bind under source "in_zy".
        AdReportApi.reportAdExposure("video_detail", "in_zy", adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), adInteraction.getAdType() + "", "站内自营", "API", adInteraction.getImageUrl(), "");
        // Same registration as the other AdInteraction rows: itemView with a null second argument,
        // target URL opened only for interactive clicks.
        adInteraction.registerInteraction(((VideoDetailAdSmallViewHolder) holder).itemView, null, new AdInteraction.AdClickCallback() {
            @Override
            public void onViewClick(View view, AdInteraction ad) {
            }

            @Override
            public void onAdClick(View view, AdInteraction ad, boolean isInteractive) {
                if (isInteractive){
                    ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInteraction.getTarget_url());
                }
                //上报点击
                AdReportApi.reportAdClick("video_detail", "in_zy", adInteraction.getChannel(), adInteraction.getAppId(), adInteraction.getAdId(), adInteraction.getTitle(), adInteraction.getDescription(), adInteraction.getSource(), adInteraction.getAdType() + "", "站内自营", "API", adInteraction.getImageUrl(), "");
            }

        });
    }// item的点击事件

    /**
     * 广点通大图广告
     *
     * @param ad_layout           广告容器
     */
    private void bindGdtBigAd(final NativeAdItem nativeUnifiedADData, View ad_layout) {
        // Takes the ad first and the view second, and tests the view before the ad; with a null ad
        // the views are looked up but nothing is set. The banner loop calls it for NativeAdItem
        // pages with getAdType() 1.
        if (ad_layout != null) {
            final LinearLayout big_layout = (LinearLayout) ad_layout.findViewById(R.id.item_video_native_ad_big_layout);
            final TextView title = (TextView) ad_layout.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout big_image_rl = (FrameLayout) ad_layout.findViewById(R.id.item_video_native_ad_big_image_layout);
            final ImageView big_image = (ImageView) ad_layout.findViewById(R.id.item_video_native_ad_big_image);
            final ImageView big_logo = (ImageView) ad_layout.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            final ImageView big_logo_other = (ImageView) ad_layout.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout big_bottom_layout = (LinearLayout) ad_layout.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            final TextView big_bottom_tv = (TextView) ad_layout.findViewById(R.id.item_video_native_ad_big_desc);


            if (nativeUnifiedADData != null) {
                String adTitle = "大家都在看";
                String adImages;
                String adDesc;

                // Title rule: getTitle() wins when it is longer than 5 characters. Otherwise getDescription() wins if it
                // is longer than 5, else getTitle() stays. With getTitle() empty, getDescription() is used, or the default text
                // when both are empty. For example, getTitle() "Sale" (4) with getDescription() "Summer discount" (15)
                // gives getDescription(), and getTitle() "Sale" with getDescription() "Hi" gives getTitle().
                if (TextUtils.isEmpty(nativeUnifiedADData.getTitle())) {
                    if (TextUtils.isEmpty(nativeUnifiedADData.getDescription())) {
                        adTitle = "大家都在看";
                    } else {
                        adTitle = nativeUnifiedADData.getDescription();
                    }
                } else {
                    if (nativeUnifiedADData.getTitle().length() > 5) {
                        adTitle = nativeUnifiedADData.getTitle();
                    } else {
                        if (TextUtils.isEmpty(nativeUnifiedADData.getDescription())) {
                            adTitle = nativeUnifiedADData.getTitle();
                        } else {
                            if (nativeUnifiedADData.getDescription().length() > 5) {
                                adTitle = nativeUnifiedADData.getDescription();
                            } else {
                                adTitle = nativeUnifiedADData.getTitle();
                            }
                        }
                    }
                }
                // getImageUrl() must not be null. A comma past index 0 keeps the first part;
                // otherwise the whole string is loaded.
                String tempImages = nativeUnifiedADData.getImageUrl();
                if (tempImages.indexOf(",") > 0) {
                    String[] images = tempImages.split(",");
                    if (images.length > 0)
                        adImages = images[0];
                    else
                        adImages = tempImages;
                } else {
                    adImages = tempImages;
                }
                // The description falls back to the fixed label when getDescription() is empty.
                if (!nativeUnifiedADData.getDescription().equals("")) {
                    adDesc = "" + nativeUnifiedADData.getDescription();
                } else {
                    adDesc = "广点通";
                }

                // The stored icon, if any, goes into the main logo slot, which is made visible
                // below.
                String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                big_logo.setVisibility(View.VISIBLE);
                big_logo_other.setVisibility(View.GONE);
                big_bottom_tv.setText(adDesc);

                if (!TextUtils.isEmpty(url)) {
                    com.bumptech.glide.Glide.with(context).load(url).into(big_logo);
                }

                title.setText(adTitle);
                com.bumptech.glide.Glide.with(context)
                        .load(adImages)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(big_image);


                // reportShow is called with the ad itself, then AdReportApi records the exposure,
                // on every bind.
                nativeUnifiedADData.reportShow(nativeUnifiedADData);

                AdReportApi.reportExposure("video_detail", "gdt_api",
                        nativeUnifiedADData.getChannel(),
                        nativeUnifiedADData.getAppId(),
                        nativeUnifiedADData.getAdId(),
                        nativeUnifiedADData.getTitle(),
                        nativeUnifiedADData.getDescription(),
                        nativeUnifiedADData.getSource(),
                        nativeUnifiedADData.getAdType() + "",
                        "广点通", "API", nativeUnifiedADData.getImageUrl(), "");

                // Every tap sends the click report and then calls reportClick(...), with no click count
                // limit, unlike the bd_sdk rows below.
                big_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportClick("video_detail", "gdt_api",
                                nativeUnifiedADData.getChannel(),
                                nativeUnifiedADData.getAppId(),
                                nativeUnifiedADData.getAdId(),
                                nativeUnifiedADData.getTitle(),
                                nativeUnifiedADData.getDescription(),
                                nativeUnifiedADData.getSource(),
                                nativeUnifiedADData.getAdType() + "",
                                "广点通", "API", nativeUnifiedADData.getImageUrl(), "");

                        nativeUnifiedADData.reportClick(nativeUnifiedADData, big_layout);
                    }
                });


            }

        }
    }

    /**
     * 列表item的点击事件
     */
    private void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        // The holder must be CommentLookMoreViewHolder. Any other type throws ClassCastException.
        CommentLookMoreViewHolder myHolder = (CommentLookMoreViewHolder) holder;
        // Only the look-more view gets a listener; it forwards the tapped view and the position
        // passed to this bind to itemClickListener, if one is set at the time of the tap.
        myHolder.lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });
    }

    /**
     * 评论标题
     */
    private void bindCommentTitle(RecyclerView.ViewHolder holder, int position) {
        // Only layout types 0 and 2 reach here: 0 shows comment_new and any other value
        // comment_hot. Both casts are unchecked, so the entry must be a V2NativeAdapterEntity and
        // the holder a CommentTitleViewHolder.
        V2NativeAdapterEntity model = (V2NativeAdapterEntity) list.get(position);
        CommentTitleViewHolder myHolder = (CommentTitleViewHolder) holder;
        if (model.getLayoutType() == 0) {
            myHolder.title.setText(R.string.comment_new);
        } else {
            myHolder.title.setText(R.string.comment_hot);
        }
    }

    /**
     * 小图广告的绑定
     */
    private void bindSmallAd(RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the instanceof check, so the item must be AnalyticsNativeAd even when the holder
        // is not AnalyticsExpressAdViewHolder. In that case nothing is bound.
        final AnalyticsNativeAd gdtapi = (AnalyticsNativeAd) list.get(position);
        if (holder instanceof AnalyticsExpressAdViewHolder) {
            AnalyticsExpressAdViewHolder item = (AnalyticsExpressAdViewHolder) holder;

            View view;
            // The container's first child is reused when present, so a recycled holder keeps its
            // inflated article layout; a new holder inflates one.
            if (item.containerView.getChildCount() > 0) {
                view = item.containerView.getChildAt(0);
            } else {
                view = View.inflate(context, R.layout.item_artical_list_ad_small_layout, null);
            }

            LinearLayout parent = (LinearLayout) view.findViewById(R.id.item_artical_ad_small_parent);
            TextView title = (TextView) view.findViewById(R.id.item_artical_ad_small_title_tv);
            TextView subTitle = (TextView) view.findViewById(R.id.item_artical_ad_small_source);
            TextView desc = (TextView) view.findViewById(R.id.item_artical_ad_small_type);
            ImageView image = (ImageView) view.findViewById(R.id.item_artical_ad_small_image);
            ImageView gdtIcon = (ImageView) view.findViewById(R.id.item__ad_gdt_flag);
            TextView adName = (TextView) view.findViewById(R.id.item_artical_ad_name);
            ImageView unLikeView = (ImageView) view.findViewById(R.id.item_artical_right_unlike);
            ImageView adFlag = (ImageView) view.findViewById(R.id.item_artical_ad_small_flag);
            TextView tvHot = (TextView) view.findViewById(R.id.tv_hot);
            TextView tvReadCount = (TextView) view.findViewById(R.id.tv_readCount);
            TextView tvPastTime = (TextView) view.findViewById(R.id.tv_time);

            // Title rule, written with nested ifs: getTitle() over 5 characters, then
            // getDescription() over 5, then getTitle(); with an empty getTitle(), getDescription()
            // or the fixed default.
            String adTitle = "大家都在看";
            if (TextUtils.isEmpty(gdtapi.getTitle())) {
                if (TextUtils.isEmpty(gdtapi.getDescription())) {
                    adTitle = "大家都在看";
                } else {
                    adTitle = gdtapi.getDescription();
                }
            } else {
                if (gdtapi.getTitle().length() > 5) {
                    adTitle = gdtapi.getTitle();
                } else {
                    if (TextUtils.isEmpty(gdtapi.getDescription())) {
                        adTitle = gdtapi.getTitle();
                    } else {
                        if (gdtapi.getDescription().length() > 5) {
                            adTitle = gdtapi.getDescription();
                        } else {
                            adTitle = gdtapi.getTitle();
                        }
                    }
                }
            }

            // getImageUrl() is loaded whole, without splitting.
            String adImageUrl = gdtapi.getImageUrl();

            title.setText("" + adTitle);
            // The source line is hidden when getSource() is null or empty, so no blank gap is left.
            if (gdtapi.getSource() == null || gdtapi.getSource().equals("")) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText("" + gdtapi.getSource());
            }
            // The name falls back to the fixed label when getDescription() is empty.
            if (TextUtils.isEmpty(gdtapi.getDescription())) {
                adName.setText("中关");
            } else {
                adName.setText("" + gdtapi.getDescription());
            }

            // Loaded as a bitmap through MyApplication.getSingleton() rather than context, with a
            // placeholder but no error drawable.
            com.bumptech.glide.Glide.with(MyApplication.getSingleton())
                    .load(adImageUrl)
                    .asBitmap()
                    .placeholder(R.drawable.ico_image_load_default)
                    .into(image);

            gdtIcon.setVisibility(View.GONE);
            adFlag.setVisibility(View.VISIBLE);
            // The heat label shows only for getIs_hot() equal to 1.
            tvHot.setVisibility(gdtapi.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
            // Only parent is listed as clickable, with a zero-size LayoutParams passed to
            // bindView.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(parent);
            // bindView returns the view to show; that returned view, not the one filled above, is
            // added to the container. Reports come only from its listener, under
            // "video_detail_h2_mini" with source "zg_sdk".
            View adView = gdtapi.getNativeAdData().bindView(parent, null, params, clickableViews, new NativeAdListener() {
                @Override
                public void onADExposed() {
                    AdReportApi.reportExposure("video_detail_h2_mini", "zg_sdk",
                            gdtapi.getChannel(),
                            gdtapi.getAppId(),
                            gdtapi.getAdId(),
                            gdtapi.getTitle(),
                            gdtapi.getDescription(),
                            gdtapi.getSource(),
                            gdtapi.getAdType() + "",
                            "中关", "SDK", gdtapi.getImageUrl(), "");
                }

                @Override
                public void onADClicked() {
                    AdReportApi.reportClick("video_detail_h2_mini", "zg_sdk",
                            gdtapi.getChannel(),
                            gdtapi.getAppId(),
                            gdtapi.getAdId(),
                            gdtapi.getTitle(),
                            gdtapi.getDescription(),
                            gdtapi.getSource(),
                            gdtapi.getAdType() + "",
                            "中关", "SDK", gdtapi.getImageUrl(), "");
                }

                @Override
                public void onAdError(AdError adError) {
                }
            });

            // The container is emptied, the returned view detached from any other parent, then
            // added; addView would throw for a view that still has one.
            if (item.containerView.getChildCount() > 0) {
                item.containerView.removeAllViews();
            }

            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            item.containerView.addView(adView);
        }
    }

    /**
     * 百度大图
     */
    private void bindBdBigAd(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked; the entry must be a BrandAdItem or null.
        final BrandAdItem nativeResponse = (BrandAdItem) list.get(position);
        // Nothing is bound, reported or made clickable when the item is null or the holder is not
        // VideoDetailAdBigViewHolder.
        if (nativeResponse != null) {
            final VideoDetailAdBigViewHolder myHolder;
            if (holder != null && holder instanceof VideoDetailAdBigViewHolder) {
                myHolder = (VideoDetailAdBigViewHolder) holder;

                String adTitle = "大家都在看";
                String adImages;
                String adDesc = "";
                String tempImages;
                // getDescription() with an empty prefix, so null shows "null". It is only shown
                // when there is no image, and is then replaced by the brand source below.
                adDesc = adDesc + nativeResponse.getDescription();

                // Title rule: an empty getTitle() uses getDescription() or the fixed default;
                // otherwise getTitle() over 5 characters wins, then getDescription() over 5, else
                // getTitle().
                if (TextUtils.isEmpty(nativeResponse.getTitle())) {
                    if (TextUtils.isEmpty(nativeResponse.getDescription())) {
                        adTitle = "大家都在看";
                    } else {
                        adTitle = nativeResponse.getDescription();
                    }
                } else {
                    if (nativeResponse.getTitle().length() > 5) {
                        adTitle = nativeResponse.getTitle();
                    } else {
                        if (TextUtils.isEmpty(nativeResponse.getDescription())) {
                            adTitle = nativeResponse.getTitle();
                        } else {
                            if (nativeResponse.getDescription().length() > 5) {
                                adTitle = nativeResponse.getDescription();
                            } else {
                                adTitle = nativeResponse.getTitle();
                            }
                        }
                    }
                }
                tempImages = nativeResponse.getImageUrl();
                adImages = tempImages;
                Logger.infoWithTag("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + tempImages);
                // With a URL the image view is shown and the part before the first ';' past index
                // 0 is loaded; without one the image frame is hidden and the bottom layout shown.
                if (tempImages != null && !tempImages.equals("")) {
                    myHolder.imageView.setVisibility(View.VISIBLE);
                    if (tempImages.indexOf(";") > 0) {
                        String[] images = tempImages.split(";");
                        if (images.length > 0)
                            adImages = images[0];
                    }
                } else {
                    myHolder.imageLayout.setVisibility(View.GONE);
                    myHolder.bottomLayout.setVisibility(View.VISIBLE);
                    myHolder.descText.setText(adDesc);
                }

                // Brand source: a non-empty getBrandName(); else, with a stored city,
                // CommonUtils.formatCity of it; else the fixed default. The small BrandAdItem row
                // uses buildRandomTag here instead.
                String source = "百度";
                if (nativeResponse.getBrandName() != null && !nativeResponse.getBrandName().equals("")) {
                    source = nativeResponse.getBrandName();
                } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    source = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
                myHolder.descText.setText(source);
                myHolder.logoView.setVisibility(View.VISIBLE);
                myHolder.logoView.setImageResource(R.drawable.icon_bd_logo);
                myHolder.otherLogoView.setVisibility(View.GONE);

                // A stored icon replaces the bundled logo drawable once loaded.
                String user_head = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(user_head)) {
                    com.bumptech.glide.Glide.with(context).load(user_head).into(myHolder.logoView);
                }
                onTextViewBound(myHolder.titleText);
                myHolder.titleText.setText(adTitle);
                com.bumptech.glide.Glide.with(context)
                        .load(adImages)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(myHolder.imageView);


                nativeResponse.recordImpression(myHolder.rootView);

                // Exposure is reported after recordImpression(rootView) on every bind, so a rebound row reports again.
                AdReportApi.reportExposure("video_detail", "bd_sdk",
                        nativeResponse.getChannel(),
                        nativeResponse.getAppId(),
                        nativeResponse.getAdId(),
                        nativeResponse.getTitle(),
                        nativeResponse.getDescription(),
                        nativeResponse.getSource(),
                        nativeResponse.getAdType() + "",
                        "百度", "SDK", nativeResponse.getImageUrl(), nativeResponse.getBrandName());

                myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap raises one of two counters, picked by getStyle() == 1, before the
                        // limit check, so blocked taps still count. With a limit of 3, taps 1 to 3
                        // are reported and passed to handleClick(v). From tap 4 on, only the dialog shows.
                        int clickCount = 0;
                        if (nativeResponse.getStyle() == 1) {
                            clickCount = MyApplication.getAdClickCountBD_MB();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_MB(clickCount);
                        } else {
                            clickCount = MyApplication.getAdClickCountBD_ZXR();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_ZXR(clickCount);
                        }

                        // This row compares with CommonUtils.getAdClickLimit(), as does the
                        // three-image row, while the small row and the banner pages use
                        // getMaxClickAdNum().
                        if (clickCount > CommonUtils.getAdClickLimit()) {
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
                            // Returning here skips both the click report and handleClick(v) for taps over
                            // the limit.
                            return;
                        } else {
                            AdReportApi.reportClick("video_detail", "bd_sdk",
                                    nativeResponse.getChannel(),
                                    nativeResponse.getAppId(),
                                    nativeResponse.getAdId(),
                                    nativeResponse.getTitle(),
                                    nativeResponse.getDescription(),
                                    nativeResponse.getSource(),
                                    nativeResponse.getAdType() + "",
                                    "百度", "SDK", nativeResponse.getImageUrl(), nativeResponse.getBrandName());
                            nativeResponse.handleClick(v);
                        }

                    }
                });
            }
        }
    }

    /**
     * 百度三图
     */
    private void bindBdThreeImageAd(RecyclerView.ViewHolder holder, int position) {
        // Same null and holder type guards as the large row, with VideoDetailAdThreeViewHolder as the required holder.
        final BrandAdItem nativeResponse = (BrandAdItem) list.get(position);
        if (nativeResponse != null) {
            final VideoDetailAdThreeViewHolder myHolder;
            if (holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
                myHolder = (VideoDetailAdThreeViewHolder) holder;

                String tempImages;

                String adTitle = "大家都在看";
                // Same length rule, but with getSource() as the second candidate instead of getDescription().
                if (TextUtils.isEmpty(nativeResponse.getTitle())) {
                    if (TextUtils.isEmpty(nativeResponse.getSource())) {
                        adTitle = "大家都在看";
                    } else {
                        adTitle = nativeResponse.getSource();
                    }
                } else {
                    if (nativeResponse.getTitle().length() > 5) {
                        adTitle = nativeResponse.getTitle();
                    } else {
                        if (TextUtils.isEmpty(nativeResponse.getSource())) {
                            adTitle = nativeResponse.getTitle();
                        } else {
                            if (nativeResponse.getSource().length() > 5) {
                                adTitle = nativeResponse.getSource();
                            } else {
                                adTitle = nativeResponse.getTitle();
                            }
                        }
                    }
                }
                // getImageUrl() must not be null; indexOf runs on it below.
                tempImages = nativeResponse.getImageUrl();

                // Brand source as in the big row: getBrandName(), then formatCity of the stored
                // city, then the fixed default.
                String source = "百度";
                if (nativeResponse.getBrandName() != null && !nativeResponse.getBrandName().equals("")) {
                    source = nativeResponse.getBrandName();
                } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                    source = CommonUtils.formatCity(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
                myHolder.descText.setText(source);
                myHolder.logoView.setVisibility(View.VISIBLE);
                myHolder.logoView.setImageResource(R.drawable.icon_bd_logo);
                myHolder.otherLogoView.setVisibility(View.GONE);

                String user_head = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(user_head)) {
                    com.bumptech.glide.Glide.with(context).load(user_head).into(myHolder.logoView);
                }
                onTextViewBound(myHolder.titleText);
                myHolder.titleText.setText(adTitle);
                // Split urls fill the image views in order. split drops trailing empty parts, so
                // "a;b;" counts as two and fills imageView1 and imageView2. Four or more parts match no branch
                // and load nothing.
                if (tempImages.indexOf(";") > 0) {
                    String[] images = tempImages.split(";");
                    if (images.length == 3) {
                        com.bumptech.glide.Glide.with(context)
                                .load(images[0])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(myHolder.imageView1);
                        com.bumptech.glide.Glide.with(context)
                                .load(images[1])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(myHolder.imageView2);
                        com.bumptech.glide.Glide.with(context)
                                .load(images[2])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(myHolder.imageView3);

                    } else if (images.length == 2) {
                        com.bumptech.glide.Glide.with(context)
                                .load(images[0])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(myHolder.imageView1);
                        com.bumptech.glide.Glide.with(context)
                                .load(images[1])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(myHolder.imageView2);
                    } else if (images.length == 1) {
                        com.bumptech.glide.Glide.with(context)
                                .load(images[0])
                                .placeholder(R.drawable.ico_image_load_default)
                                .error(R.drawable.ico_image_load_default)
                                .into(myHolder.imageView1);
                    }
                } else {
                    // Without ';' past index 0 the single URL fills all three slots.
                    com.bumptech.glide.Glide.with(context)
                            .load(tempImages)
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(myHolder.imageView1);
                    com.bumptech.glide.Glide.with(context)
                            .load(tempImages)
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(myHolder.imageView2);
                    com.bumptech.glide.Glide.with(context)
                            .load(tempImages)
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(myHolder.imageView3);
                }

                // Exposure is reported after recordImpression(rootView) on every bind, like the large row.
                nativeResponse.recordImpression(myHolder.rootView);
                AdReportApi.reportExposure("video_detail", "bd_sdk",
                        nativeResponse.getChannel(),
                        nativeResponse.getAppId(),
                        nativeResponse.getAdId(),
                        nativeResponse.getTitle(),
                        nativeResponse.getDescription(),
                        nativeResponse.getSource(),
                        nativeResponse.getAdType() + "",
                        "百度", "SDK", nativeResponse.getImageUrl(), nativeResponse.getBrandName());

                myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same counters and limit as the large row, so taps on both row kinds add
                        // to one total per getStyle() value.
                        int clickCount = 0;
                        if (nativeResponse.getStyle() == 1) {
                            clickCount = MyApplication.getAdClickCountBD_MB();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_MB(clickCount);
                        } else {
                            clickCount = MyApplication.getAdClickCountBD_ZXR();
                            clickCount = clickCount + 1;
                            MyApplication.setAdClickCountBD_ZXR(clickCount);
                        }

                        // Over the limit only the dialog shows, and the handler returns without
                        // reporting or calling handleClick.
                        if (clickCount > CommonUtils.getAdClickLimit()) {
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
                        } else {
                            AdReportApi.reportClick("video_detail", "bd_sdk",
                                    nativeResponse.getChannel(),
                                    nativeResponse.getAppId(),
                                    nativeResponse.getAdId(),
                                    nativeResponse.getTitle(),
                                    nativeResponse.getDescription(),
                                    nativeResponse.getSource(),
                                    nativeResponse.getAdType() + "",
                                    "百度", "SDK", nativeResponse.getImageUrl(), nativeResponse.getBrandName());
                            nativeResponse.handleClick(v);
                        }
                    }
                });
            }
        }
    }
    /**
     * Small row for a BrandAdItem (type 27). A null entry or holder, or a holder that is not
     * VideoDetailAdSmallViewHolder, binds nothing. The brand tag uses buildRandomTag of the stored
     * city, and the tap limit comes from getMaxClickAdNum().
     */
    private void bindBaiduAd(RecyclerView.ViewHolder holder,final int position){
        final BrandAdItem item = (BrandAdItem)list.get(position);
        if (item==null || holder==null || !(holder instanceof VideoDetailAdSmallViewHolder)){
            return;
        }
        // Title rule: use getTitle() if it is longer than 5 characters, otherwise getSource() if that is longer
        // than 5, otherwise getTitle(). An empty getTitle() falls back to getSource(), then to the fixed default. For
        // example, getTitle() of 2 characters and getSource() of 8 gives getSource(), while getTitle() of 2 and getSource() of 4 keeps getTitle().
        String title="";
        if (!TextUtils.isEmpty(item.getTitle())){
            if (item.getTitle().length()>5){
                title = item.getTitle();
            }else if (!TextUtils.isEmpty(item.getSource())){
                if (item.getSource().length()>5){
                    title = item.getSource();
                }else{
                    title=item.getTitle();
                }
            }else{
                title = item.getTitle();
            }
        }else if(!TextUtils.isEmpty(item.getSource())){
            title = item.getSource();
        }else{
            title="大家都在看";
        }

        String imgurl = item.getImageUrl();
        // Baidu image lists are split on ';' and only the first URL is used: "a.jpg;b.jpg" gives
        // "a.jpg". A separator at index 0 does not split, so ";a.jpg" is used whole. getImageUrl() must not
        // return null here.
        if (imgurl.indexOf(";")>0){
            String [] imgs = imgurl.split(";");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        // Logs the URL chosen for display at error level.
        com.dorrilor.zgtt.utils.Logger.errorWithTag("V2VideoAdapter","adBDSDKSmallLayout() returned: " + imgurl);
        String ch ="百度";
        // Label: a non-empty getBrandName(); else a random tag from the stored city; else the
        // fixed default.
        if (item.getBrandName()!=null && !item.getBrandName().equals("")){
            ch = item.getBrandName();
        }else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")){
            ch=CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        VideoDetailAdSmallViewHolder adViewHolder = (VideoDetailAdSmallViewHolder)holder;
        // Holders are recycled between ad kinds, so every bind sets the visibility of both logoView and
        // otherLogoView. The Toutiao API binds show the opposite view.
        adViewHolder.otherLogoView.setVisibility(View.GONE);
        adViewHolder.logoView.setVisibility(View.VISIBLE);
        adViewHolder.logoView.setImageResource(R.drawable.icon_bd_logo);

        String baiduicon=SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_baiduicon","");
        if (!TextUtils.isEmpty(baiduicon)){
            com.bumptech.glide.Glide.with(context).load(baiduicon).into(adViewHolder.logoView);
        }
        adViewHolder.descText.setText(ch);
        onTextViewBound(adViewHolder.titleText);
        adViewHolder.titleText.setText(title);
        com.bumptech.glide.Glide.with(context).load(imgurl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adViewHolder.imageView);
        // recordImpression gets rootView, then the exposure is reported, on every bind.
        item.recordImpression(adViewHolder.rootView);
        AdReportApi.reportAdExposure("video_detail","bd_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","百度","SDK",item.getImageUrl(),item.getBrandName());

        adViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count clicks per ad source and block the click once the limit is exceeded
                int adClickCount = 0;
                // getStyle() == 1 selects one counter and any other value selects the second. Both live
                // in MyApplication, so the counts are shared by every place that reads them, not
                // just this adapter.
                if (item.getStyle() == 1){
                    adClickCount = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(adClickCount);
                }else{
                    adClickCount = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(adClickCount);
                }

                // The count was raised before this test, so the first tap over the limit already
                // shows the dialog and is neither reported nor handled.
                if (adClickCount > CommonUtils.getMaxClickAdNum()){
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
                }else {
                    AdReportApi.reportAdClick("video_detail", "bd_sdk", item.getChannel(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(view);
                }
            }
        });
    }

    /**
     * Small row for an ImageAd (type 21). A null entry or holder, or a holder of another class,
     * binds nothing. Exposure is reported on every bind, and the tap goes to the ad through
     * registerInteraction on rootView.
     */
    private void bindToutiaoSmallApiAd(RecyclerView.ViewHolder holder,final int position){
        final ImageAd item = (ImageAd)list.get(position);
        if (item==null || holder==null || !(holder instanceof VideoDetailAdSmallViewHolder)){
            return;
        }
        String title="";
        // Title: getTitle() over 5 characters; else getDescription() over 5; else getTitle(); an
        // empty getTitle() gives getDescription() or the fixed default. Example: getTitle() "new"
        // with getDescription() "summer sale" gives "summer sale".
        if (!TextUtils.isEmpty(item.getTitle())){
            if (item.getTitle().length()>5){
                title  = item.getTitle();
            }else if (!TextUtils.isEmpty(item.getDescription())){
                if (item.getDescription().length()>5){
                    title  = item.getDescription();
                }else{
                    title=item.getTitle();
                }
            }else {
                title=item.getTitle();
            }
        }else if (!TextUtils.isEmpty(item.getDescription())){
            title  = item.getDescription();
        }else{
            title="大家都在看";
        }

        // getImageUrl() must not be null; only the first comma part is shown.
        String imgurl = item.getImageUrl();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        // getDescription() must not return null here. It feeds both the title and the label in this method.
        String ch ="";
        if (!item.getDescription().equals("")){
            ch = item.getDescription();
        }else{
            ch="头条";
        }

        VideoDetailAdSmallViewHolder adViewHolder = (VideoDetailAdSmallViewHolder)holder;
        adViewHolder.descText.setText(ch);
        // Main logo hidden, other logo shown with the stored icon, the reverse of the SDK rows;
        // both are set on every bind because holders are recycled between sources.
        adViewHolder.logoView.setVisibility(View.GONE);
        adViewHolder.otherLogoView.setVisibility(View.VISIBLE);

        String toutiaoicon=SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.Glide.with(context).load(toutiaoicon).into(adViewHolder.otherLogoView);
        }

        onTextViewBound(adViewHolder.titleText);
        adViewHolder.titleText.setText(title);
        com.bumptech.glide.Glide.with(context).load(imgurl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adViewHolder.imageView);

        // onAdShow() and the exposure report run on every bind, so a row scrolled back into view
        // reports again.
        item.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","API",item.getImageUrl(),"");
        // The ad object takes rootView and handles taps; the listener only reports them.
        item.registerInteraction(item, adViewHolder.rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                AdReportApi.reportAdClick("video_detail","tt_api",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","API",item.getImageUrl(),"");
            }
        });
    }

    /**
     * Three-image row for an ImageAd (type 22), with the same guards as the small row.
     */
    private void bindToutiaoThreeImageAd(RecyclerView.ViewHolder holder,final int position){
        final ImageAd item = (ImageAd)list.get(position);
        if (item==null || holder==null || !(holder instanceof VideoDetailAdThreeViewHolder)){
            return;
        }
        String title="";
        // Same title rule as the small ImageAd row: getTitle() over 5, then getDescription() over
        // 5, then getTitle(), then getDescription(), then the fixed default.
        if (!TextUtils.isEmpty(item.getTitle())){
            if (item.getTitle().length()>5){
                title  = item.getTitle();
            }else if (!TextUtils.isEmpty(item.getDescription())){
                if (item.getDescription().length()>5){
                    title  = item.getDescription();
                }else{
                    title=item.getTitle();
                }
            }else {
                title=item.getTitle();
            }
        }else if (!TextUtils.isEmpty(item.getDescription())){
            title  = item.getDescription();
        }else{
            title="大家都在看";
        }

        String imgurl = item.getImageUrl();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        // Label from getDescription(), or the fixed label when it is empty; getDescription() must
        // not be null.
        String ch ="";
        if (!item.getDescription().equals("")){
            ch = item.getDescription();
        }else{
            ch="头条";
        }

        VideoDetailAdThreeViewHolder adViewHolder = (VideoDetailAdThreeViewHolder)holder;
        adViewHolder.descText.setText(ch);
        adViewHolder.logoView.setVisibility(View.GONE);
        adViewHolder.otherLogoView.setVisibility(View.VISIBLE);

        String toutiaoicon=SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.Glide.with(context).load(toutiaoicon).into(adViewHolder.otherLogoView);
        }
        onTextViewBound(adViewHolder.titleText);
        adViewHolder.titleText.setText(title);
        // allImgs is the unsplit getImageUrl() string, the one used for the three slots below.
        String allImgs = item.getImageUrl();
        // Only a comma at index greater than 0 gets past this check. A trailing comma gives one
        // part: "a.jpg," becomes ["a.jpg"] and fills only imageView1. Four or more parts fill no slot,
        // and slots without a part are not touched here.
        if (allImgs.indexOf(",")>0) {
            String [] imgs = allImgs.split(",");
            if (imgs.length==3){
                com.bumptech.glide.Glide.with(context).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView1));
                com.bumptech.glide.Glide.with(context).load(imgs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView2));
                com.bumptech.glide.Glide.with(context).load(imgs[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView3));
            }else if (imgs.length==2){
                com.bumptech.glide.Glide.with(context).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView1));
                com.bumptech.glide.Glide.with(context).load(imgs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView2));
            }else if (imgs.length==1) {
                com.bumptech.glide.Glide.with(context).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView1));
            }
        } else {
            // Without a comma past index 0 the single URL fills all three slots.
            com.bumptech.glide.Glide.with(context).load(allImgs).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView1));
            com.bumptech.glide.Glide.with(context).load(allImgs).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView2));
            com.bumptech.glide.Glide.with(context).load(allImgs).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView3));
        }

        // Reported on every bind, before the view is registered.
        item.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","API",item.getImageUrl(),"");
        // rootView goes to the ad object for taps; the listener only reports them.
        item.registerInteraction(item, adViewHolder.rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                AdReportApi.reportAdClick("video_detail","tt_api",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","API",item.getImageUrl(),"");
            }
        });
    }

    /**
     * Big row for an ImageAd (type 23), with the same guards as the small row.
     */
    private void bindToutiaoLargeAd(RecyclerView.ViewHolder holder,final int position){
        final ImageAd item = (ImageAd)list.get(position);
        if (item==null || holder==null || !(holder instanceof VideoDetailAdBigViewHolder)){
            return;
        }
        String title="";
        if (!TextUtils.isEmpty(item.getTitle())){
            if (item.getTitle().length()>5){
                title  = item.getTitle();
            }else if (!TextUtils.isEmpty(item.getDescription())){
                if (item.getDescription().length()>5){
                    title  = item.getDescription();
                }else{
                    title=item.getTitle();
                }
            }else {
                title=item.getTitle();
            }
        }else if (!TextUtils.isEmpty(item.getDescription())){
            title  = item.getDescription();
        }else{
            title="大家都在看";
        }

        // Only the first comma part is shown; the reports send the full string.
        String imgurl = item.getImageUrl();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }

        // Label from getDescription(), or the fixed label when it is exactly empty;
        // getDescription() must not be null.
        String ch ="";
        if (!item.getDescription().equals("")){
            ch = item.getDescription();
        }else{
            ch="头条";
        }

        VideoDetailAdBigViewHolder adViewHolder = (VideoDetailAdBigViewHolder)holder;
        adViewHolder.descText.setText(ch);
        // Main logo hidden, other logo shown with the stored icon.
        adViewHolder.logoView.setVisibility(View.GONE);
        adViewHolder.otherLogoView.setVisibility(View.VISIBLE);

        String toutiaoicon = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.Glide.with(context).load(toutiaoicon).into(adViewHolder.otherLogoView);
        }

        onTextViewBound(adViewHolder.titleText);
        adViewHolder.titleText.setText(title);
        com.bumptech.glide.Glide.with(context).load(imgurl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((adViewHolder.imageView));

        // Reported on every bind, then the ad object takes rootView for taps.
        item.onAdShow();
        AdReportApi.reportAdExposure("video_detail","tt_api",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","API",item.getImageUrl(),"");
        item.registerInteraction(item, adViewHolder.rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd clickedAd) {
                AdReportApi.reportAdClick("video_detail","tt_api",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","API",item.getImageUrl(),"");
            }
        });
    }

    /**
     * Small row for a TtNativeAd (type 18), with the usual null and holder class guards. Unlike
     * the ImageAd rows, nothing is reported while binding.
     */
    private void bindToutiaoSdkAd(RecyclerView.ViewHolder holder,final int position){
        final TtNativeAd item = (TtNativeAd)list.get(position);
        if (item==null || holder==null || !(holder instanceof VideoDetailAdSmallViewHolder)){
            return;
        }
        String title="";
        // Title: getTitle() over 5 characters; else getDescription() over 5; else getTitle(); an
        // empty getTitle() gives getDescription() or the fixed default.
        if (!TextUtils.isEmpty(item.getTitle())){
            if (item.getTitle().length()>5){
                title  = item.getTitle();
            }else if (!TextUtils.isEmpty(item.getDescription())){
                if (item.getDescription().length()>5){
                    title  = item.getDescription();
                }else{
                    title=item.getTitle();
                }
            }else {
                title=item.getTitle();
            }
        }else if (!TextUtils.isEmpty(item.getDescription())){
            title  = item.getDescription();
        }else{
            title="大家都在看";
        }

        // getImageUrl() must not be null; only the first comma part is shown.
        String imgurl = item.getImageUrl();
        if (imgurl.indexOf(",")>0){
            String [] imgs = imgurl.split(",");
            if (imgs.length>0){
                imgurl=imgs[0];
            }
        }
        // Unlike the API binds, the SDK bind takes the label from getTitle() rather than getDescription().
        String ch = "";
        if (!item.getTitle().equals("")){
            ch = item.getTitle();
        }else{
            ch="头条";
        }

        VideoDetailAdSmallViewHolder adViewHolder = (VideoDetailAdSmallViewHolder)holder;
        adViewHolder.descText.setText(ch);
        // The SDK bind uses logoView with the flag drawable and hides otherLogoView. A configured icon, if
        // present, replaces the flag.
        adViewHolder.logoView.setVisibility(View.VISIBLE);
        adViewHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        adViewHolder.otherLogoView.setVisibility(View.GONE);

        String toutiaoicon = SpUtils.getString(MyApplication.getAppContext(),"sp_ad_icon_toutiaoicon","");
        if (!TextUtils.isEmpty(toutiaoicon)){
            com.bumptech.glide.Glide.with(context).load(toutiaoicon).into(adViewHolder.logoView);
        }

        onTextViewBound(adViewHolder.titleText);
        adViewHolder.titleText.setText(title);
        com.bumptech.glide.Glide.with(context).load(imgurl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(adViewHolder.imageView);

        // rootView is both container and click view. Show and click reports come from the SDK
        // callbacks, and the two click callbacks send the same report.
        item.registerViewForInteraction(adViewHolder.rootView, adViewHolder.rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","SDK",item.getImageUrl(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("video_detail","tt_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","SDK",item.getImageUrl(),"");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdExposure("video_detail","tt_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","SDK",item.getImageUrl(),"");
            }
        });
    }

    private void bindToutiaoSdkListAd(RecyclerView.ViewHolder holder,final int position){
        final TtNativeAd item = (TtNativeAd)list.get(position);
        // Only a null item is rejected. The holder is cast without a type check, so this position
        // must map to a TtListAdVideoViewHolder holder.
        if(item==null) return;

        TtListAdVideoViewHolder videoViewHolder = (TtListAdVideoViewHolder) holder;
        // The flag drawable is set on every bind, and in this row no stored icon replaces it.
        videoViewHolder.logoView.setVisibility(View.VISIBLE);
        videoViewHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        // titleText gets getDescription() and sourceText gets getTitle() with an empty string
        // appended, so a null title shows "null" there.
        videoViewHolder.titleText.setText(item.getDescription());
        videoViewHolder.sourceText.setText(item.getTitle()+"");
        // The close view is hidden on every bind.
        videoViewHolder.closeView.setVisibility(View.GONE);

        // The loaded bitmap is wrapped in a circular RoundedBitmapDrawable before it is set on
        // iconView.
        com.bumptech.glide.Glide.with(context).load(item.getImageUrl()).asBitmap().placeholder(R.drawable.ico_user_header_default).error(R.drawable.ico_user_header_default).into(new BitmapImageViewTarget(videoViewHolder.iconView) {
            @Override
            protected void setResource(Bitmap bitmap) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                circularBitmapDrawable.setCircular(true);
                ((TtListAdVideoViewHolder)holder).iconView.setImageDrawable(circularBitmapDrawable);
            }
        });

        // addView throws if the child already has a parent. The express view is detached from any
        // other parent before the container is emptied and refilled; if it already sits in this
        // container nothing changes.
        if (item.getExpressView()!=null && item.getExpressView().getParent()!=videoViewHolder.containerView) {
            if (item.getExpressView().getParent()!=null) {
                ((ViewGroup) item.getExpressView().getParent()).removeView(item.getExpressView());
            }
            videoViewHolder.containerView.removeAllViews();
            videoViewHolder.containerView.addView(item.getExpressView());
        }

        // rootView is registered as a plain click view and actionView as a creative view. Only creative clicks
        // can raise the download toast.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(videoViewHolder.rootView);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(videoViewHolder.actionView);
        // Reports from this row use the "listview_v" tag rather than "video_detail" like the other
        // rows.
        item.registerViewForInteraction(videoViewHolder.rootView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("listview_v","tt_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","SDK",item.getImageUrl(),"");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("listview_v","tt_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","SDK",item.getImageUrl(),"");

                if (ad!=null && ad.getInteractionType()==TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    DeviceUtils2.showToast("下载");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.infoWithTag("ttad","video-onAdShow: ");
                AdReportApi.reportAdExposure("listview_v","tt_sdk",item.getChannel(),item.getAppId(),item.getAdId(),item.getTitle(),item.getDescription(),item.getSource(),item.getAdType()+"","头条","SDK",item.getImageUrl(),"");
            }
        });

        // getButtonText() is converted with +"", so a null value shows as the text "null".
        videoViewHolder.actionView.setText(item.getButtonText()+"");
    }

    private void bindTouTiaoThreeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Casting null succeeds in Java, so a null entry gets past the cast and is caught by this
        // check. Nothing is bound for it, and a holder that is not a VideoDetailAdThreeViewHolder is also left as it was.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);
        if (ttAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof VideoDetailAdThreeViewHolder) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(ttAd.getTitle())) {
                // Title rule: getTitle() wins when it is longer than 5 characters. Otherwise getDescription() is used if
                // it is longer than 5, and otherwise getTitle() is kept anyway. When getTitle() is null or empty,
                // getDescription() is used if present, else the fixed default text. Example: getTitle() "abc" with getDescription()
                // "abcdefgh" gives getDescription(), and getTitle() "abc" with getDescription() "abcd" gives "abc".
                if (ttAd.getTitle().length() > 5)
                    title = ttAd.getTitle();
                else if (!TextUtils.isEmpty(ttAd.getDescription())) {
                    title = ttAd.getDescription().length() > 5 ? ttAd.getDescription() : ttAd.getTitle();
                } else {
                    title = ttAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
                title = ttAd.getDescription();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = ttAd.getImageUrl();
            //标签
            label = !ttAd.getTitle().equals("") ? ttAd.getTitle() : "头条";
            ((VideoDetailAdThreeViewHolder) holder).descText.setText(label);
            ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.GONE);
            ((VideoDetailAdThreeViewHolder) holder).logoView.setImageResource(R.drawable.ico_tt_flag);

            // The stored icon URL is loaded into logoView after ico_tt_flag was set just above, so a
            // non-empty stored value replaces the flag drawable. An empty value keeps the
            // drawable.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(appname)) {
                Glide.with(context).load(appname).into(((VideoDetailAdThreeViewHolder) holder).logoView);
            }
            onTextViewBound(((VideoDetailAdThreeViewHolder) holder).titleText);
            ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title);
            // getImageUrl() is dereferenced here, so it must not be null. Only a comma after the first
            // character counts as a list. "a.jpg,b.jpg" splits into two parts and fills imageView1 and
            // imageView2. ",a.jpg" has its comma at index 0, so it falls to the else branch and the whole
            // string is loaded as one URL. split drops trailing empty parts, so "a.jpg," gives a
            // length of 1.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");

                if (picArray.length == 3) {
                    Glide.with(context).load(picArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    Glide.with(context).load(picArray[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                    Glide.with(context).load(picArray[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
                } else if (picArray.length == 2) {
                    Glide.with(context).load(picArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    Glide.with(context).load(picArray[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                } else if (picArray.length == 1) {
                    Glide.with(context).load(picArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                }
            } else {
                Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
            }

            // TT ads report shows and clicks from SDK callbacks registered on rootView, not at bind
            // time. onAdClicked and onAdCreativeClick send the same click report, so either path
            // is counted as a click.
            ttAd.registerViewForInteraction(((VideoDetailAdThreeViewHolder) holder).rootView, ((VideoDetailAdThreeViewHolder) holder).rootView, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // getAdType() is turned into text by concatenation. The raw getImageUrl() string is reported,
                    // so a comma-separated list is sent whole even when only some of its parts
                    // were displayed.
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.getChannel(),
                            ttAd.getAppId(),
                            ttAd.getAdId(),
                            ttAd.getTitle(),
                            ttAd.getDescription(),
                            ttAd.getSource(),
                            ttAd.getAdType() + "",
                            "头条",
                            "SDK",
                            ttAd.getImageUrl(),
                            "");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.getChannel(),
                            ttAd.getAppId(),
                            ttAd.getAdId(),
                            ttAd.getTitle(),
                            ttAd.getDescription(),
                            ttAd.getSource(),
                            ttAd.getAdType() + "",
                            "头条",
                            "SDK",
                            ttAd.getImageUrl(),
                            "");
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdReportApi.reportShow(
                            "video_detail",
                            "tt_sdk",
                            ttAd.getChannel(),
                            ttAd.getAppId(),
                            ttAd.getAdId(),
                            ttAd.getTitle(),
                            ttAd.getDescription(),
                            ttAd.getSource(),
                            ttAd.getAdType() + "",
                            "头条",
                            "SDK",
                            ttAd.getImageUrl(),
                            "");
                }
            });
        }
    }

    //大图广告
    private void bindTouTiaoSingleImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Same guards as the three-image binder: a null entry or a holder that is not a VideoDetailAdBigViewHolder binds
        // nothing.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);
        if (ttAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof VideoDetailAdBigViewHolder) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(ttAd.getTitle())) {
                // Same title rule as the three-image binder, but the second candidate here is getSource()
                // instead of getDescription().
                if (ttAd.getTitle().length() > 5)
                    title = ttAd.getTitle();
                else if (!TextUtils.isEmpty(ttAd.getSource())) {
                    title = ttAd.getSource().length() > 5 ? ttAd.getSource() : ttAd.getTitle();
                } else {
                    title = ttAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(ttAd.getSource())) {
                title = ttAd.getSource();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = ttAd.getImageUrl();
            // getImageUrl() must not be null. "a,b" shows "a"; ",a" is shown whole.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !ttAd.getTitle().equals("") ? ttAd.getTitle() : "头条";
            ((VideoDetailAdBigViewHolder) holder).descText.setText(label);
            ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdBigViewHolder) holder).logoView.setImageResource(R.drawable.ico_tt_flag);
            ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);

            // As in the three-image binder, a non-empty stored icon replaces the ico_tt_flag
            // drawable set above on logoView.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(appname)) {
                Glide.with(context).load(appname).into(((VideoDetailAdBigViewHolder) holder).logoView);
            }
            onTextViewBound(((VideoDetailAdBigViewHolder) holder).titleText);
            ((VideoDetailAdBigViewHolder) holder).titleText.setText(title);

            Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdBigViewHolder) holder).imageView);

            // rootView is both container and click view; reports come only from the callbacks.
            ttAd.registerViewForInteraction(((VideoDetailAdBigViewHolder) holder).rootView, ((VideoDetailAdBigViewHolder) holder).rootView, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // The report carries the full getImageUrl() string, not the single URL shown in imageView.
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.getChannel(),
                            ttAd.getAppId(),
                            ttAd.getAdId(),
                            ttAd.getTitle(),
                            ttAd.getDescription(),
                            ttAd.getSource(),
                            ttAd.getAdType() + "",
                            "头条",
                            "SDK",
                            ttAd.getImageUrl(),
                            "");
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportClick(
                            "video_detail",
                            "tt_sdk",
                            ttAd.getChannel(),
                            ttAd.getAppId(),
                            ttAd.getAdId(),
                            ttAd.getTitle(),
                            ttAd.getDescription(),
                            ttAd.getSource(),
                            ttAd.getAdType() + "",
                            "头条",
                            "SDK",
                            ttAd.getImageUrl(),
                            "");
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    AdReportApi.reportShow(
                            "video_detail",
                            "tt_sdk",
                            ttAd.getChannel(),
                            ttAd.getAppId(),
                            ttAd.getAdId(),
                            ttAd.getTitle(),
                            ttAd.getDescription(),
                            ttAd.getSource(),
                            ttAd.getAdType() + "",
                            "头条",
                            "SDK",
                            ttAd.getImageUrl(),
                            "");
                }
            });
        }
    }

    private void bindGdtApiVideoAd(final RecyclerView.ViewHolder holder, final int position) {
        // Entries here must be NativeAdItem. A null entry, or a holder that is not a VideoDetailAdSmallViewHolder, binds nothing.
        final NativeAdItem gdtAd = (NativeAdItem) list.get(position);
        if (gdtAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof VideoDetailAdSmallViewHolder) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtAd.getTitle())) {
                // Title: getTitle() over 5 characters; else getDescription() over 5; else
                // getTitle(). An empty getTitle() gives getDescription() or the fixed default.
                if (gdtAd.getTitle().length() > 5)
                    title = gdtAd.getTitle();
                else if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                    title = gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle();
                } else {
                    title = gdtAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                title = gdtAd.getDescription();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtAd.getImageUrl();
            // getImageUrl() must not be null; only the first comma part is displayed.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !gdtAd.getDescription().equals("") ? gdtAd.getDescription() + "" : "广点通";
            ((VideoDetailAdSmallViewHolder) holder).descText.setText(label);
            ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.GONE);

            // The stored icon fills the main logo, which stays visible. No bundled drawable is set
            // here, so without a stored value the view keeps its current image.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                Glide.with(context).load(appname).into(((VideoDetailAdSmallViewHolder) holder).logoView);
            }
            onTextViewBound(((VideoDetailAdSmallViewHolder) holder).titleText);
            ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);
            Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
            // reportShow on the ad object runs on every bind, before the click listener is set.
            gdtAd.reportShow(gdtAd);
            ((VideoDetailAdSmallViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                // The tap is reported first, then passed to reportClick with rootView.
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_api",
                            gdtAd.getChannel(),
                            gdtAd.getAppId(),
                            gdtAd.getAdId(),
                            gdtAd.getTitle(),
                            gdtAd.getDescription(),
                            gdtAd.getSource(),
                            gdtAd.getAdType() + "",
                            "广点通",
                            "API",
                            gdtAd.getImageUrl(),
                            "");
                    gdtAd.reportClick(gdtAd, ((VideoDetailAdSmallViewHolder) holder).rootView);
                }
            });
        }
    }

    private void bindGdtApiThreeImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Same title and image rules as the TT three-image binder, applied to an NativeAdItem entry.
        final NativeAdItem gdtAd = (NativeAdItem) list.get(position);
        if (gdtAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof VideoDetailAdThreeViewHolder) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtAd.getTitle())) {
                if (gdtAd.getTitle().length() > 5)
                    title = gdtAd.getTitle();
                else if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                    title = gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle();
                } else {
                    title = gdtAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                title = gdtAd.getDescription();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtAd.getImageUrl();
            //标签
            label = !gdtAd.getDescription().equals("") ? "" + gdtAd.getDescription() : "广点通";
            ((VideoDetailAdThreeViewHolder) holder).descText.setText(label);
            ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.GONE);

            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                Glide.with(context).load(appname).into(((VideoDetailAdThreeViewHolder) holder).logoView);
            }
            onTextViewBound(((VideoDetailAdThreeViewHolder) holder).titleText);
            ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title);
            // Comma parts fill the slots in order for one to three parts; a URL without a comma
            // past index 0 fills all three.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");

                if (picArray.length == 3) {
                    Glide.with(context).load(picArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    Glide.with(context).load(picArray[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                    Glide.with(context).load(picArray[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
                } else if (picArray.length == 2) {
                    Glide.with(context).load(picArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    Glide.with(context).load(picArray[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                } else if (picArray.length == 1) {
                    Glide.with(context).load(picArray[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                }
            } else {
                Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
            }
            // reportShow on the ad and AdReportApi.reportShow both run on every bind.
            gdtAd.reportShow(gdtAd);
            AdReportApi.reportShow(
                    "video_detail",
                    "gdt_api",
                    gdtAd.getChannel(),
                    gdtAd.getAppId(),
                    gdtAd.getAdId(),
                    gdtAd.getTitle(),
                    gdtAd.getDescription(),
                    gdtAd.getSource(),
                    gdtAd.getAdType() + "",
                    "广点通",
                    "API",
                    gdtAd.getImageUrl(),
                    "");
            ((VideoDetailAdThreeViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report goes out first and c runs afterwards with rootView, so a throw in c
                    // does not lose the click.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_api",
                            gdtAd.getChannel(),
                            gdtAd.getAppId(),
                            gdtAd.getAdId(),
                            gdtAd.getTitle(),
                            gdtAd.getDescription(),
                            gdtAd.getSource(),
                            gdtAd.getAdType() + "",
                            "广点通",
                            "API",
                            gdtAd.getImageUrl(),
                            "");
                    gdtAd.reportClick(gdtAd, ((VideoDetailAdThreeViewHolder) holder).rootView);
                }
            });

        }
    }

    private void bindGdtApiSingleImageAd(final RecyclerView.ViewHolder holder, final int position) {
        // Same guards and title rule as the other GDT binders, applied to a VideoDetailAdBigViewHolder holder.
        final NativeAdItem gdtAd = (NativeAdItem) list.get(position);
        if (gdtAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof VideoDetailAdBigViewHolder) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtAd.getTitle())) {
                if (gdtAd.getTitle().length() > 5)
                    title = gdtAd.getTitle();
                else if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                    title = gdtAd.getDescription().length() > 5 ? gdtAd.getDescription() : gdtAd.getTitle();
                } else {
                    title = gdtAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                title = gdtAd.getDescription();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtAd.getImageUrl();
            // Only the first comma-separated URL is shown. The report below still carries the full
            // getImageUrl() string.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !gdtAd.getDescription().equals("") ? "" + gdtAd.getDescription() : "广点通";
            ((VideoDetailAdBigViewHolder) holder).descText.setText(label);
            ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);

            // The stored icon goes into the visible main logo.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                Glide.with(context).load(appname).into(((VideoDetailAdBigViewHolder) holder).logoView);
            }
            onTextViewBound(((VideoDetailAdBigViewHolder) holder).titleText);
            ((VideoDetailAdBigViewHolder) holder).titleText.setText(title);
            Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdBigViewHolder) holder).imageView);
            // The show is reported to the ad object and to AdReportApi on every bind.
            gdtAd.reportShow(gdtAd);
            AdReportApi.reportShow(
                    "video_detail",
                    "gdt_api",
                    gdtAd.getChannel(),
                    gdtAd.getAppId(),
                    gdtAd.getAdId(),
                    gdtAd.getTitle(),
                    gdtAd.getDescription(),
                    gdtAd.getSource(),
                    gdtAd.getAdType() + "",
                    "广点通",
                    "API",
                    gdtAd.getImageUrl(),
                    "");
            ((VideoDetailAdBigViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported before c is called with rootView.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_api",
                            gdtAd.getChannel(),
                            gdtAd.getAppId(),
                            gdtAd.getAdId(),
                            gdtAd.getTitle(),
                            gdtAd.getDescription(),
                            gdtAd.getSource(),
                            gdtAd.getAdType() + "",
                            "广点通",
                            "API",
                            gdtAd.getImageUrl(),
                            "");
                    gdtAd.reportClick(gdtAd, ((VideoDetailAdBigViewHolder) holder).rootView);
                }
            });

        }
    }

    private void bindGdtSdkVideoAd(final RecyclerView.ViewHolder holder, final int position) {
        // Entries here must be GdtVideoAd. A null entry, or a holder that is not a VideoDetailAdSmallViewHolder, binds nothing.
        final GdtVideoAd gdtSdkAd = (GdtVideoAd) list.get(position);
        if (gdtSdkAd == null)
            return;
        if (holder == null)
            return;

        if (holder instanceof VideoDetailAdSmallViewHolder) {
            //标题
            final String title;
            //标签
            String label;
            //广告图标
            String appname;
            //标题
            if (!TextUtils.isEmpty(gdtSdkAd.getTitle())) {
                // Title: getTitle() over 5 characters; else getDescription() over 5; else
                // getTitle(); an empty getTitle() gives getDescription() or the fixed default.
                if (gdtSdkAd.getTitle().length() > 5)
                    title = gdtSdkAd.getTitle();
                else if (!TextUtils.isEmpty(gdtSdkAd.getDescription())) {
                    title = gdtSdkAd.getDescription().length() > 5 ? gdtSdkAd.getDescription() : gdtSdkAd.getTitle();
                } else {
                    title = gdtSdkAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(gdtSdkAd.getDescription())) {
                title = gdtSdkAd.getDescription();
            } else {
                title = "大家都在看";
            }
            //显示的图片地址
            String imgUrl = gdtSdkAd.getImageUrl();
            // getImageUrl() must not be null; only the first comma part is shown.
            if (imgUrl.indexOf(",") > 0) {
                String picArray[] = imgUrl.split(",");
                if (picArray.length > 0)
                    imgUrl = picArray[0];
            }
            //标签
            label = !gdtSdkAd.getDescription().equals("") ? gdtSdkAd.getDescription() + "" : "广点通";
            ((VideoDetailAdSmallViewHolder) holder).descText.setText(label);
            ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.GONE);

            // The stored icon goes into the visible main logo; the other logo is hidden.
            appname = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(appname)) {
                Glide.with(context).load(appname).into(((VideoDetailAdSmallViewHolder) holder).logoView);
            }
            onTextViewBound(((VideoDetailAdSmallViewHolder) holder).titleText);
            ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);
            Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
            // bindExposureView() is called on rootView before the show report, and the click handler below later calls bindClickView()
            // on the same view. Both calls use one view, so a change of target view must be made
            // in both places.
            gdtSdkAd.bindExposureView(((VideoDetailAdSmallViewHolder) holder).rootView);
            AdReportApi.reportShow(
                    "video_detail",
                    "gdt_sdk",
                    gdtSdkAd.getChannel(),
                    gdtSdkAd.getAppId(),
                    gdtSdkAd.getAdId(),
                    gdtSdkAd.getTitle(),
                    gdtSdkAd.getDescription(),
                    gdtSdkAd.getSource(),
                    gdtSdkAd.getAdType() + "",
                    "广点通",
                    "SDK",
                    gdtSdkAd.getImageUrl(),
                    "");
            ((VideoDetailAdSmallViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded before bindClickView() is called on rootView.
                    AdReportApi.reportClick(
                            "video_detail",
                            "gdt_sdk",
                            gdtSdkAd.getChannel(),
                            gdtSdkAd.getAppId(),
                            gdtSdkAd.getAdId(),
                            gdtSdkAd.getTitle(),
                            gdtSdkAd.getDescription(),
                            gdtSdkAd.getSource(),
                            gdtSdkAd.getAdType() + "",
                            "广点通",
                            "SDK",
                            gdtSdkAd.getImageUrl(),
                            "");
                    gdtSdkAd.bindClickView(((VideoDetailAdSmallViewHolder) holder).rootView);
                }
            });
        }
    }//广告数据等对象集合

    /**
     * Three-image row for a GdtVideoAd (type 12). The cast is unchecked; a null entry or holder
     * returns, and a holder of another class binds nothing.
     */
    private void bindGdtAdView(final RecyclerView.ViewHolder holder, final int position) {
        final GdtVideoAd gdtAd = (GdtVideoAd) list.get(position);
        if (gdtAd == null || holder == null) {
            return;
        }

        if (holder instanceof VideoDetailAdThreeViewHolder) {
            String title = "";
            // A title longer than 5 characters wins, getTitle() first, then getDescription(). For example, getTitle()
            // "abc" with getDescription() "abcdefgh" gives getDescription(). If neither is longer than 5, getTitle() is kept. If
            // getTitle() is empty, getDescription() is used, and if that is empty too, the fixed text.
            if (!TextUtils.isEmpty(gdtAd.getTitle())) {
                if (gdtAd.getTitle().length() > 5) {
                    title = gdtAd.getTitle();
                } else {
                    if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                        if (gdtAd.getDescription().length() > 5) {
                            title = gdtAd.getDescription();
                        } else {
                            title = gdtAd.getTitle();
                        }
                    } else {
                        title = gdtAd.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                    title = gdtAd.getDescription();
                } else {
                    title = "大家都在看";
                }
            }
            // getImageUrl() must not be null; indexOf runs on it below.
            String imageUrls = gdtAd.getImageUrl();
            String source = "";
            // An empty getDescription() falls back to the fixed source label; any other value is shown as is.
            if (!gdtAd.getDescription().equals("")) {
                source += gdtAd.getDescription();
            } else {
                source = "广点通";
            }

            VideoDetailAdThreeViewHolder threeImageAdViewHolder = (VideoDetailAdThreeViewHolder) holder;

            //广告来源
            threeImageAdViewHolder.descText.setText(source);
            //广点通广告：显示icon
            threeImageAdViewHolder.logoView.setVisibility(View.VISIBLE);
            //广点通广告：隐藏广告label
            threeImageAdViewHolder.otherLogoView.setVisibility(View.GONE);
            //广点通广告：显示广点通icon
            String gdtAdIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtAdIconUrl)) {
                Glide.with(context).load(gdtAdIconUrl).into(threeImageAdViewHolder.logoView);
            }
            onTextViewBound(threeImageAdViewHolder.titleText);
            threeImageAdViewHolder.titleText.setText(title);

            // Comma parts fill the slots in order for one to three parts and none for four or
            // more; a URL without a comma past index 0 fills all three.
            if (imageUrls.indexOf(",") > 0) {
                String[] images = imageUrls.split(",");
                if (images.length == 3) {
                    Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView1);
                    Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView2);
                    Glide.with(context).load(images[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView3);
                } else if (images.length == 2) {
                    Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView1);
                    Glide.with(context).load(images[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView2);
                } else if (images.length == 1) {
                    Glide.with(context).load(images[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView1);
                }
            } else {
                Glide.with(context).load(imageUrls).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView1);
                Glide.with(context).load(imageUrls).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView2);
                Glide.with(context).load(imageUrls).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageAdViewHolder.imageView3);
            }

            // bindExposureView gets rootView, the same view later passed to bindClickView, and
            // exposure is then reported on every bind.
            gdtAd.bindExposureView(threeImageAdViewHolder.rootView);

            //广告汇报
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    gdtAd.getChannel(),
                    gdtAd.getAppId(),
                    gdtAd.getAdId(),
                    gdtAd.getTitle(),
                    gdtAd.getDescription(),
                    gdtAd.getSource(),
                    gdtAd.getAdType() + "",
                    "广点通",
                    "SDK",
                    gdtAd.getImageUrl(),
                    "");

            //点击事件
            threeImageAdViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //广告点击汇报
                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            gdtAd.getChannel(),
                            gdtAd.getAppId(),
                            gdtAd.getAdId(),
                            gdtAd.getTitle(),
                            gdtAd.getDescription(),
                            gdtAd.getSource(),
                            gdtAd.getAdType() + "",
                            "广点通",
                            "SDK",
                            gdtAd.getImageUrl(),
                            "");

                    //广告点击处理
                    gdtAd.bindClickView(((VideoDetailAdThreeViewHolder) holder).rootView);
                }
            });
        }
    }

    //广点通：单图
    private void bindGdtSingleImage(final RecyclerView.ViewHolder holder, final int position) {
        // Big row for a GdtVideoAd with getAdType() 1 or 4 (type 13), and also type 14 through
        // bindGdtFallback. A null entry or holder returns; a holder of another class binds
        // nothing.
        final GdtVideoAd gdtAd = (GdtVideoAd) list.get(position);
        if (gdtAd == null || holder == null) {
            return;
        }

        if (holder instanceof VideoDetailAdBigViewHolder) {
            String title = "";
            // Title: getTitle() over 5 characters; else getDescription() over 5; else getTitle();
            // an empty getTitle() gives getDescription() or the fixed default.
            if (!TextUtils.isEmpty(gdtAd.getTitle())) {
                if (gdtAd.getTitle().length() > 5) {
                    title = gdtAd.getTitle();
                } else {
                    if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                        if (gdtAd.getDescription().length() > 5) {
                            title = gdtAd.getDescription();
                        } else {
                            title = gdtAd.getTitle();
                        }
                    } else {
                        title = gdtAd.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(gdtAd.getDescription())) {
                    title = gdtAd.getDescription();
                } else {
                    title = "大家都在看";
                }
            }

            // getImageUrl() must not be null. "a,b" shows "a".
            String imageUrl = gdtAd.getImageUrl();
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }

            // Source label: getDescription() when non-empty, else the fixed label.
            String source = "";
            if (!gdtAd.getDescription().equals("")) {
                source += gdtAd.getDescription();
            } else {
                source = "广点通";
            }

            VideoDetailAdBigViewHolder singleImageAdViewHolder = (VideoDetailAdBigViewHolder) holder;

            //广告来源
            singleImageAdViewHolder.descText.setText(source);
            //广点通广告：显示icon
            singleImageAdViewHolder.logoView.setVisibility(View.VISIBLE);
            //广点通广告：隐藏广告label
            singleImageAdViewHolder.otherLogoView.setVisibility(View.GONE);
            //广点通广告：显示广点通icon
            String gdtAdIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(gdtAdIconUrl)) {
                Glide.with(context).load(gdtAdIconUrl).into(singleImageAdViewHolder.logoView);
            }
            onTextViewBound(singleImageAdViewHolder.titleText);
            singleImageAdViewHolder.titleText.setText(title);
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(singleImageAdViewHolder.imageView);
            // The exposure view is rootView, matching the view passed to bindClickView on a tap.
            gdtAd.bindExposureView(singleImageAdViewHolder.rootView);

            //广告汇报
            AdReportApi.reportAdExposure(
                    "video_detail",
                    "gdt_sdk",
                    gdtAd.getChannel(),
                    gdtAd.getAppId(),
                    gdtAd.getAdId(),
                    gdtAd.getTitle(),
                    gdtAd.getDescription(),
                    gdtAd.getSource(),
                    gdtAd.getAdType() + "",
                    "广点通",
                    "SDK",
                    gdtAd.getImageUrl(),
                    "");

            //点击事件
            singleImageAdViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //广告点击汇报
                    AdReportApi.reportAdClick(
                            "video_detail",
                            "gdt_sdk",
                            gdtAd.getChannel(),
                            gdtAd.getAppId(),
                            gdtAd.getAdId(),
                            gdtAd.getTitle(),
                            gdtAd.getDescription(),
                            gdtAd.getSource(),
                            gdtAd.getAdType() + "",
                            "广点通",
                            "SDK",
                            gdtAd.getImageUrl(),
                            "");

                    //广告点击处理
                    gdtAd.bindClickView(((VideoDetailAdBigViewHolder) holder).rootView);
                }
            });
        }
    }

    /**
     * Entries without a dedicated layout reuse the single-image binding, so the holder must still
     * be a VideoDetailAdBigViewHolder.
     */
    private void bindGdtFallback(final RecyclerView.ViewHolder holder, final int position) {
        bindGdtSingleImage(holder, position);
    }

    /**
     * Template row for a GdtExpressAd (type 257). The entry and holder casts are unchecked, and
     * getExpressView() must not return null.
     */
    private void bindGdtExpress(final RecyclerView.ViewHolder holder, final int position) {
        GdtExpressAd gdtExpressAd = (GdtExpressAd) list.get(position);
        final NativeExpressADView views = gdtExpressAd.getExpressView();
        // If the container already shows this exact view, the method returns before render, the
        // mask update and the mask listener, so the state from the earlier bind stays.
        if (((GdtSdkExpressAdViewHolder) holder).containerView.getChildCount() > 0 && ((GdtSdkExpressAdViewHolder) holder).containerView.getChildAt(0) == views) {
            return;
        }

        if (((GdtSdkExpressAdViewHolder) holder).containerView.getChildCount() > 0) {
            ((GdtSdkExpressAdViewHolder) holder).containerView.removeAllViews();
        }

        // Detach from any other parent first; addView throws for a view that already has one.
        if (views.getParent() != null) {
            ((ViewGroup) views.getParent()).removeView(views);
        }

        ((GdtSdkExpressAdViewHolder) holder).containerView.addView(views);
        // 重要：调用 render 接口进行渲染
        views.render();

        // The mask covers the express view once the GDT_MB counter exceeds the limit; the log
        // lines only record which way the test went.
        int clickCount = MyApplication.getAdClickCountGDT_MB();
        if (clickCount > CommonUtils.getMaxClickAdNum()){
            Logger.infoWithTag("TAG","广点通模板::"+clickCount + ", 点击够了");
            ((GdtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG","广点通模板::"+clickCount+", 点击不够");
            ((GdtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.GONE);
        }

        ((GdtSdkExpressAdViewHolder) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            // A mask tap only raises GDT_MB and shows the dialog; the ad never sees it.
            @Override
            public void onClick(View view) {
                try {
                    int clickCount = MyApplication.getAdClickCountGDT_MB();
                    clickCount++;
                    MyApplication.setAdClickCountGDT_MB(clickCount);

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Template row for a KsFeedAdHolder (type 259). The casts are unchecked, and getFeedAd() must
     * not return null.
     */
    private void bindKsFeed(final RecyclerView.ViewHolder holder, final int position) {
        KsFeedAdHolder ksFeedAdHolder = (KsFeedAdHolder) list.get(position);
        KsFeedAd ksFeedAd = ksFeedAdHolder.getFeedAd();

        if (((KsSdkExpressAdViewHolder) holder).containerView.getChildCount() > 0 && ((KsSdkExpressAdViewHolder) holder).containerView.getChildAt(0) == ksFeedAd) {
            return;
        }

        if (((KsSdkExpressAdViewHolder) holder).containerView.getChildCount() > 0) {
            ((KsSdkExpressAdViewHolder) holder).containerView.removeAllViews();
        }
        // getFeedView(context) is called several times here; it must return the same view each
        // time for the view detached here to be the one added next.
        if (ksFeedAd.getFeedView(context).getParent() != null) {
            ((ViewGroup) ksFeedAd.getFeedView(context).getParent()).removeView(ksFeedAd.getFeedView(context));
        }
        ((KsSdkExpressAdViewHolder) holder).containerView.addView(ksFeedAd.getFeedView(context));

        // The KS_MB counter drives this mask, apart from the other template counters.
        if (MyApplication.getADClickCountKS_MB() > CommonUtils.getMaxClickAdNum()){
            ((KsSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            ((KsSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.GONE);
        }
        ((KsSdkExpressAdViewHolder) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            // A mask tap raises the KS_MB count and shows the dialog; the ad never sees it.
            @Override
            public void onClick(View view) {
                try {
                    int clickCount = MyApplication.getADClickCountKS_MB();
                    clickCount++;
                    MyApplication.setAdClickCountKS_MB(clickCount);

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Template row for an ExpressAdWrapper (type 258). Unlike the other template binders it sets
     * the dislike callback, the download listener and the interaction listener, and renders again,
     * on every bind.
     */
    private void bindToutiaoExpress(final RecyclerView.ViewHolder holder, final int position) {
        Logger.infoWithTag("TAG", "头条模板广告adapter");
        final ExpressAdWrapper expressAdWrapper = (ExpressAdWrapper) list.get(position);
        final View expressView = expressAdWrapper.getExpressAd().getExpressAdView();

        // context is cast to Activity for the dislike dialog. Choosing an option empties the
        // container and leaves the row blank while the list entry stays. The callback's position
        // parameter is its own value, not the row position.
        expressAdWrapper.getExpressAd().setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                ((TtSdkExpressAdViewHolder) holder).containerView.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });

        // 4: download interaction type
        if (expressAdWrapper.getExpressAd().getInteractionType() == 4) {
            expressAdWrapper.getExpressAd().setDownloadListener(new TTAppDownloadListener() {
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
        // Click reports use "video_detail" and "tt_expresss" with only the channel filled, and
        // every click raises TT_MB.
        expressAdWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //广告报告，埋点
                AdReportApi.reportAdClick("video_detail", "tt_expresss", expressAdWrapper.getChannel(),
                        "", "", "", "", "", "", "头条", "模板", "", "");
                int clickCount = MyApplication.getAdClickCountTT_MB();
                clickCount++;
                MyApplication.setAdClickCountTT_MB(clickCount);

                if (clickCount > CommonUtils.getMaxClickAdNum()) {
                    if (((TtSdkExpressAdViewHolder) holder).adMaskView.getVisibility() != View.VISIBLE){
                        // Once over the limit, this row is rebound so the mask below turns
                        // visible; the visibility test avoids refreshing again while it is shown.
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });
        // On every bind with a non-null view, the express view is detached, the container cleared,
        // the view added again and render() called.
        if (expressView != null) {
            if (expressView.getParent() != null) {
                ((ViewGroup) expressView.getParent()).removeView(expressView);
            }
            ((TtSdkExpressAdViewHolder) holder).containerView.removeAllViews();
            ((TtSdkExpressAdViewHolder) holder).containerView.addView(expressView);
            expressAdWrapper.getExpressAd().render();
        }

        // array so the mask click listener can update the count
        final int[] clickCount = new int[1];
        clickCount[0] = MyApplication.getAdClickCountTT_MB();

        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);

        // The mask is shown when the stored TT_MB count is already over the limit.
        if (clickCount[0] > CommonUtils.getMaxClickAdNum()){
            ((TtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
            ((TtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.GONE);
        }
        ((TtSdkExpressAdViewHolder) holder).adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The current shared Toutiao counter is read and raised by one.
                    clickCount[0] = MyApplication.getAdClickCountTT_MB() + 1;
                    MyApplication.setAdClickCountTT_MB(clickCount[0]);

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //显示相关视频
    private void bindRelateVideo(final RecyclerView.ViewHolder holder, final int position) {
        // The cast is unchecked; a null entry or holder returns, and another holder class binds
        // nothing.
        NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
        if (relateBean == null || holder == null) {
            return;
        }

        if (holder instanceof RelateVideoViewHolder) {
            // Each field gets an empty string appended, so a null value shows as "null".
            String title = relateBean.getArt_title() + "";
            String source = relateBean.getScreen_name() + "";
            // getViews() is formatted by CommonUtils.formatPlayCount, then a fixed suffix is
            // added.
            String views = CommonUtils.formatPlayCount(relateBean.getViews() + "") + "阅读";
            String time = relateBean.getShorttime() + "";
            ((RelateVideoViewHolder) holder).timeText.setText(time);
            String imageUrl = "";
            // getArt_title_pic() is parsed by Gson as a JSON array of strings and its first
            // element is used: ["a.jpg","b.jpg"] gives "a.jpg". A parse failure, a null value or
            // an empty array leaves imageUrl empty.
            try{
                Gson gson = new Gson();
                String[] images = gson.fromJson(relateBean.getArt_title_pic(), String[].class);
                if (images != null && images.length > 0) {
                    imageUrl = images[0];
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((RelateVideoViewHolder) holder).imageView);
            onTextViewBound(((RelateVideoViewHolder) holder).titleText);
            ((RelateVideoViewHolder) holder).titleText.setText(title);
            ((RelateVideoViewHolder) holder).viewsText.setText(views);
            ((RelateVideoViewHolder) holder).sourceText.setText(source);
            ((RelateVideoViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                // Row taps forward the view and the bind-time position to itemClickListener.
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
        }
    }

    private void bindRedPacket(RecyclerView.ViewHolder holder, final int position) {
        // Both casts are unchecked; the entry must be a non-null HotSeeListRedPackageEntity and
        // the holder a RedPackageViewHolder.
        final HotSeeListRedPackageEntity redPackageItem = (HotSeeListRedPackageEntity) list.get(position);
        // getPic() is loaded as a bitmap through MyApplication.getSingleton(), with a placeholder
        // only.
        Glide.with(MyApplication.getSingleton()).load(redPackageItem.getPic()).asBitmap().placeholder(R.drawable.ico_image_load_default).into(((RedPackageViewHolder) holder).imageView);
        ((RedPackageViewHolder) holder).titleText.setText(redPackageItem.getTitle());
        ((RedPackageViewHolder) holder).actionText.setText("领取");

        // A tap claims with getContent_type() and the bind-time position; the row is removed only
        // when the request succeeds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeItemAndClaimRedPacket(position, redPackageItem.getContent_type());
            }
        });
    }

    /**
     * Only makes noCommentLayout visible, and only for a NoCommentViewHolder; position is not
     * read.
     */
    private void bindFooter(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NoCommentViewHolder) {
            ((NoCommentViewHolder) holder).noCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindCommentHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Returns without binding for a null entry or holder, or a holder that is not
        // DetailCommentViewHolder.
        final NativeVideoCommentListResponseEntity.CommentsBean commentBean = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
        if (commentBean == null || holder == null || !(holder instanceof DetailCommentViewHolder)) {
            return;
        }
        final DetailCommentViewHolder commentHolder = (DetailCommentViewHolder) holder;

        // getUpic() gets an empty prefix, so a null value is loaded as the text "null". The loaded
        // bitmap is drawn as a circle.
        com.bumptech.glide.Glide.with(context).load("" + commentBean.getUpic()).asBitmap()
                .placeholder(R.drawable.ico_user_header_default)
                .error(R.drawable.ico_user_header_default).into(new BitmapImageViewTarget(commentHolder.avatarView) {
            @Override
            protected void setResource(Bitmap bitmap) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(),
                                bitmap);
                circularBitmapDrawable.setCircular(true);
                commentHolder.avatarView.setImageDrawable(circularBitmapDrawable);
            }
        });
        // The more button opens the report screen with getArticleid(), getPid() and the fixed kind
        // "comment".
        commentHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().openJuBaoActivity(context,
                        String.valueOf(commentBean.getArticleid()),
                        String.valueOf(commentBean.getPid()), "comment");
            }
        });
        commentHolder.nickText.setText("" + commentBean.getUname());
        commentHolder.replyNumText.setText("" + commentBean.getAllcomment());
        // The reply count text is filled, but the view is hidden on every bind.
        commentHolder.replyNumText.setVisibility(View.GONE);
        //定义是否点赞：0：未点赞 1：已点赞
        //确定点赞的次数
        if (commentBean.getAllup() > 0) {
            // A like count above 0 is shown as a number; 0 or less shows the fixed like text.
            commentHolder.likeNumText.setText("" + commentBean.getAllup());
        } else {
            commentHolder.likeNumText.setText("赞");
        }
        //根据是否点赞,显示是否高亮显示
        if (commentBean.getIsCommentUp() == 0) {
            // getIsCommentUp() 0 draws the grey icon and text colour; any other value draws the
            // highlighted ones.
            commentHolder.likeIcon.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            commentHolder.likeIcon.setImageResource(R.drawable.ico_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#EE6F43"));
        }
        commentHolder.userTypeText.setText("" + commentBean.getUsertype());
        commentHolder.timeText.setText("" + commentBean.getTimeago());
        commentHolder.contentText.setText("" + commentBean.getContent());

        // Replies get a new LinearLayoutManager and VideoCommentReplyAdapter on every bind; with
        // none the reply area is hidden.
        if (commentBean.getChildComment() != null && commentBean.getChildComment().size() > 0) {

            commentHolder.childCommentLayout.setVisibility(View.VISIBLE);
            commentHolder.childCommentList.setLayoutManager(new LinearLayoutManager(context));
            VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, commentBean.getChildComment());
            commentHolder.childCommentList.setAdapter(replyAdapter);

        } else {
            commentHolder.childCommentLayout.setVisibility(View.GONE);

        }

        // The reply area, avatar, nickname and content all forward the same bind-time position;
        // the receiver tells them apart by the view passed along.
        commentHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        commentHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        commentHolder.nickText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        commentHolder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }
            }
        });

        commentHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The entry is read again when tapped, and a comment whose isPraise() is true does
                // not forward the tap. The cast assumes position still holds a comment then.
                if (!((NativeVideoCommentListResponseEntity.CommentsBean) list.get(position)).isPraise()) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(view, position);
                    }
                }
            }
        });

    }


    private void bindHeaderHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast is unchecked; a null entry or holder, or a holder of another class, returns
        // before anything is stored.
        final NativeVideoDetailResponseEntity.ArtinfoBean artinfoBean = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (artinfoBean == null || holder == null || !(holder instanceof H2VideoHeaderViewHolder)) {
            return;
        }
        final H2VideoHeaderViewHolder header = (H2VideoHeaderViewHolder) holder;
        // Stored so the avatar's Glide target can reach this holder when the bitmap arrives.
        headerHolder = header;

        // videoUrl and title get an empty prefix, so null values become "null".
        final String videoUrl = "" + artinfoBean.getVideo_url();
        final String title = "" + artinfoBean.getArt_title();
        final String coverImageUrl;
        final String art_title_pic = artinfoBean.getArt_title_pic();
        // Gson parses getArt_title_pic() outside a try, so malformed JSON throws here;
        // onBindViewHolder catches it and, since enabled is still true, the header is tried again
        // on its next bind.
        Gson gson = new Gson();
        String pics[] = gson.fromJson(art_title_pic, String[].class);
        if (pics != null && pics.length > 0) {
            coverImageUrl = pics[0];
        }
        Logger.infoWithTag("V2VideoAdapter", "addVideoHeaderLayout: 视频播放地址 url = " + videoUrl);
        headerHolder.titleText.setText(title);
        // An empty or null screen name shows the fixed fallback text.
        if (!TextUtils.isEmpty(artinfoBean.getScreen_name())) {
            headerHolder.authorText.setText("" + artinfoBean.getScreen_name());
        } else {
            headerHolder.authorText.setText("其他");
        }
        // The disclaimer area shows only for a non-null, non-empty text.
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

        headerHolder.timeText.setText("" + artinfoBean.getShorttime());

        String headurl = artinfoBean.getScreen_img();
        // Without an avatar URL no load starts and avatarView keeps its current image.
        if (!TextUtils.isEmpty(headurl)) {
            com.bumptech.glide.Glide.with(context).load(headurl).asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default).into(new BitmapImageViewTarget(headerHolder.avatarView) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(),
                                    bitmap);
                    circularBitmapDrawable.setCircular(true);
                    headerHolder.avatarView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

        // The share profit area shows only when getShareProfit() is above 80; exactly 80 hides it.
        if (artinfoBean.getShareProfit() > 80) {

            headerHolder.shareProfitLayout.setVisibility(View.VISIBLE);

        } else {

            headerHolder.shareProfitLayout.setVisibility(View.GONE);

        }
        headerHolder.incentiveText.setText(artinfoBean.getIncentive_share());
        headerHolder.shareMessageText.setText(artinfoBean.getShare_msg());

        // Share taps forward the view and position; the moments button is hidden just below but
        // still gets the same listener.
        header.shareWechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        header.shareMomentsView.setVisibility(View.GONE);
        header.shareMomentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(view, position);
                }

            }
        });

        // Settings for the header page: JavaScript and JavaScript windows on, zoom, wide viewport,
        // DOM storage, no file access, no saved form data or passwords.
        WebSettings webSettings = headerHolder.webView.getSettings();
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setJavaScriptEnabled(true);//允许加载javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
        webSettings.setGeolocationEnabled(true);
        // The geolocation database lives in the activity's files directory.
        webSettings.setGeolocationDatabasePath(mActivity.getFilesDir().getPath());
        webSettings.setSupportZoom(true);//允许缩放
        webSettings.setSaveFormData(false);//不保存表单数据
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);// 设置不可以访问文件
        webSettings.setBlockNetworkImage(false);// 是否阻止网络图像
        webSettings.setDomStorageEnabled(true);//设置dom存储
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // setMixedContentMode exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page load starts before the client is set; both happen in this same call.
        headerHolder.webView.loadUrl(videoUrl);

        headerHolder.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                // 500 ms after the page finishes, JavaScript plays the first video element if one
                // exists, then the activity's startVideo() runs. mActivity must be an
                // H2MiniNativeVideoActivity or the cast throws inside this Runnable.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //以javascript:开头的调用js函数把视频播放出来
                        String videoIsPlay = "javascript:" +
                                "var video = document.getElementsByTagName('video')[0];";
                        videoIsPlay += "if (video != undefined) {";
                        videoIsPlay += "video.play();";
                        videoIsPlay += "}";
                        view.loadUrl(videoIsPlay);
                        ((H2MiniNativeVideoActivity) mActivity).startVideo();
                    }
                }, 500);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: and sms: links go to the system with ACTION_VIEW; other links go to
                // openExternalUrl; only when it declines does the WebView load the URL itself.
                if (url.startsWith("tel:") || url.startsWith("sms:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mActivity.startActivity(intent);
                    return true;
                } else if (openExternalUrl(mActivity, url)) {
                    return true;
                }

                return false;
            }
        });
        // Assigned last, so resumeVideo and stopVideo act only on a header WebView whose setup ran
        // to the end.
        webView = headerHolder.webView;

    }

    public void releaseHeaderHolder() {
        try {
            H2VideoHeaderViewHolder header = this.headerHolder;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook called on each title TextView just before setText in the row binders; its body is
     * empty, so those calls change nothing.
     */
    private void onTextViewBound(TextView textView) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty adapter.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces an entry in place and rebinds its row; positions at or past the end are ignored.
     * The new object may be of another class, since getItemViewType is asked again on the rebind.
     */
    public void setItem(int position, Object object) {
        if (list != null && list.size() > position) {
            list.set(position, object);
            notifyItemChanged(position);
        }
    }

    public void addAdToBanner(Object object) {
        Logger.infoWithTag("spsp", "addADDataLun");
        // Needs more than two entries and a BannnerBean at index 1, or the cast throws. A null ad
        // list is replaced by a new one. Example: [header, banner, video] passes, and the ad
        // becomes a page when row 1 rebinds.
        if (list != null && list.size() > 2) {
            BannnerBean bannnerBean = (BannnerBean) list.get(1);
            List<Object> adList = bannnerBean.getAdList();
            if (adList == null) {
                adList = new ArrayList<>();
            }
            adList.add(object);
            bannnerBean.setAdList(adList);
            notifyItemChanged(1);
        }
    }

    private void removeItemAndClaimRedPacket(int position, String channelId) {
        // The row is removed only in onSuccess10, using the position captured when the row was
        // bound.
        RedPackageApi.requestRedPackageCount(channelId, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse hotSeeRedPackageResponse) {
                list.remove(position);
                notifyItemRemoved(position);
                // Later rows shift down, so their bound positions are refreshed: with 10 rows and
                // position 4, size drops to 9 and rows 4 to 8 are rebound. Removing the last row
                // needs no range update.
                if (position != list.size()) {
                    notifyItemRangeChanged(position, list.size() - position);
                }

                // A reward with an advert opens the reward screen. Otherwise only a short reward
                // dialog is shown. A failed request keeps the row and is told in a toast.
                if (hotSeeRedPackageResponse.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", hotSeeRedPackageResponse.getAdvert());
                    bundle.putString("profit", hotSeeRedPackageResponse.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);

                } else {
                    // Without an advert, a reward dialog shows getProfit() as text.
                    DialogReadReward.instance().showReward(hotSeeRedPackageResponse.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure the row stays and msg is shown in a short toast.
                Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true when it has taken the URL. An empty or null URL gives false. Anything starting
     * with "http", which also covers "https", opens through openDoWebView with mActivity; the
     * context argument is used only for the intent path.
     */
    public boolean openExternalUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            ActivityNavigator.getInstance().openDoWebView(mActivity, url);
            return true;
        }
        // Other schemes become an ACTION_VIEW intent, started only when queryIntentActivities
        // finds a handler; a parse or start failure is swallowed and false is returned.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);

            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Calls onResume on the stored WebView by reflection; any exception, including a missing
     * method, is ignored. Does nothing before the header is bound.
     */
    public void resumeVideo() {
        if (webView != null) {
            try {
                webView.getClass().getMethod("onResume")
                        .invoke(webView, (Object[]) null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Turns on built-in zoom controls, then destroys the WebView; a destroyed WebView must not be
     * used again.
     */
    public void stopVideo() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.destroy();
        }
    }

    /**
     * Attaches the ExpressAdWrapper express view into the holder's container and applies the click-limit mask.
     * A null bean, view or express view leaves the holder unchanged.
     */
    private void bindTtExpressAd(View holder, ExpressAdWrapper adBean) {
        // The rest runs in one try, so a failure is printed and leaves the page partly set up.
        if (adBean == null || holder == null) {
            return;
        }
        try {
            final View adView = adBean.getExpressAd().getExpressAdView();
            if (adView != null) {
                FrameLayout expressAdContainer = holder.findViewById(R.id.express_ad_container);
                final View maskView = holder.findViewById(R.id.ad_mask_view);

                // The mask starts visible when TT_MB is already over the limit, and then takes the
                // taps meant for the ad.
                if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                // A mask click raises the TT_MB counter.
                maskView.setOnClickListener(v -> {
                    try {
                        int clickCount = MyApplication.getAdClickCountTT_MB();
                        clickCount++;
                        MyApplication.setAdClickCountTT_MB(clickCount);

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage(context.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                        builder.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                //判断父容器中是否已经包含该view
                if (expressAdContainer.getChildCount() > 0 && expressAdContainer.getChildAt(0) == adView) {
                    // The mask state and its listener are set before this return, so they are
                    // refreshed even when the express view is kept as it was.
                    return;
                }
                if (expressAdContainer.getChildCount() > 0) {
                    expressAdContainer.removeAllViews();
                }
                //在给容器添加view之前一定要注意检查下，是否已经存在别的父view
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                expressAdContainer.addView(adView);
                //模板渲染
                adBean.getExpressAd().render();

                // The listener is set after render. Click reports go under "listview_a" with only
                // the channel filled, and each click raises TT_MB.
                adBean.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        try {
                            AdReportApi.reportAdClick("listview_a", "tt_expresss",
                                    adBean.getChannel(), "", "",
                                    "", "", "",
                                    "", "头条", "模板", "", "");
                            int clickCount = MyApplication.getAdClickCountTT_MB();
                            clickCount++;
                            MyApplication.setAdClickCountTT_MB(clickCount);
                            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                if (maskView.getVisibility() != View.VISIBLE) {
                                    // Refreshes row 1, the banner row, so its pages are rebuilt
                                    // with the mask shown; the visibility test avoids repeated
                                    // refreshes.
                                    VideoAdAdapter.this.notifyItemChanged(1);
                                }
                            }
                        } catch (Exception e) {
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
                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The no-comment row (type 6). */
    private void bindSmallAdHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwards to bindFooter, which only makes the no-comment layout visible.
        bindFooter(holder, position);
    }
}
