/*
 * Feeds a RecyclerView on a video detail screen from one shared List<Object> that mixes a video
 * header, related videos, comments, placeholders, a red-packet row, a rotating banner and native
 * or express ads of several classes. getItemViewType turns each item's class, plus getAdType() or
 * getLayoutType() where present, into an int type. onCreateViewHolder inflates a layout and holder
 * for that type, and onBindViewHolder sends it through a bindTypeNItem wrapper to one binder
 * inside try/catch. Binders fill views with Glide and report exposures and clicks through
 * AdReportApi, and some also count clicks in MyApplication. The header binder keeps its WebView
 * for resumeVideo and stopVideo, and bindBanner keeps one Timer and a shared index.
 */
package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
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
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.GdtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.KsSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtListAdVideoViewHolder;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.H2VideoHeaderViewHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.DetailCommentViewHolder;
import com.bytedance.bdtracker.CarouselAdContainerViewHolder;
import com.bytedance.bdtracker.VideoDetailAdThreeViewHolder;
import com.bytedance.bdtracker.VideoDetailAdBigViewHolder;
import com.bytedance.bdtracker.VideoDetailAdSmallViewHolder;
import com.bytedance.bdtracker.RelateVideoViewHolder;
import com.bytedance.bdtracker.NoCommentViewHolder;
import com.bytedance.bdtracker.CommentLookMoreViewHolder;
import com.bytedance.bdtracker.CommentTitleViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.H2NativeVideoActivity;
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
import java.util.Timer;
import java.util.TimerTask;


/**
 * The constructor stores the caller's list reference rather than a copy, so this adapter reads,
 * replaces and removes entries in that same list. updateItem, addAdToBanner and claimRedPacket
 * each pair their change with a notify call so RecyclerView stays in step with the list contents.
 */
public class VideoAdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "V2VideoAdapter";
    /**
     * Type ids returned by getItemViewType and matched by name in onCreateViewHolder.
     * onBindViewHolder switches on the same values written as plain numbers, so changing one of
     * these constants also needs the matching numeric case changed there. Otherwise the row is
     * created with its layout but left unbound.
     */
    private final int headerType = 1;
    private final int videoType = 2;
    private final int commentType = 3;
    private final int commentTitleType = 4;
    private final int zhanWeiType = 5;
    private final int noCommentType = 6;
    /**
     * Ad layout ids. Each lettered group holds the big, three-image and small shape for one ad
     * class. The values must stay distinct from one another and from the non-ad ids, because they
     * are case labels in onCreateViewHolder's switch and RecyclerView pools holders by int type.
     */
    private final int adSmallLayoutA = 11;
    private final int adThreeImageLayoutA = 12;
    private final int adBigLayoutA = 13;
    private final int adBigLayoutB = 14;
    private final int adSmallLayoutB = 15;
    private final int adThreeImageLayoutB = 16;
    private final int adBigLayoutC = 17;
    private final int adSmallLayoutC = 18;
    private final int adThreeImageLayoutC = 19;
    private final int adBigLayoutD = 20;
    private final int listAdVideoType = 35;//列表视频广告
    private final int unusedLayoutType = 1135;
    private final int adSmallLayoutD = 21;
    private final int adThreeImageLayoutD = 22;
    private final int adBigLayoutE = 23;
    private final int adSmallLayoutE = 24;
    private final int adThreeImageLayoutE = 25;
    private final int adBigLayoutF = 26;
    private final int adSmallLayoutF = 27;
    private final int adThreeImageLayoutF = 28;
    private final int adBigLayoutG = 29;
    private final int adSmallLayoutG = 30;
    private final int adThreeImageLayoutG = 31;
    private final int adBigLayoutH = 32;
    private final int lookMoreType = 33;
    private final int lookMoreYzType = 34;
    /**
     * A single carousel row made from a BannnerBean. addAdToBanner and the express-ad click
     * handler in bindTtExpressAd both refresh position 1, so the banner is expected at index 1 of
     * list.
     */
    private final int bannerType = 44;
    private final int adSmallLayoutI = 601;
    private final int adThreeImageLayoutI = 602;
    private final int adBigLayoutI = 603;
    /**
     * Express-ad ids for GdtExpressAd, ExpressAdWrapper and KsFeedAdHolder. Their binders place a
     * view built by the ad library into a container instead of filling title and image fields, and
     * each holder also carries a mask view for the click limit.
     */
    private final int gdtExpressType = 257;
    private final int ttExpressType = 258;
    private final int skExpressType = 259;
    private final int adSmallLayoutJ = 121;
    private final int adThreeImageLayoutJ = 122;
    private final int adBigLayoutJ = 123;
    /**
     * Row for a HotSeeListRedPackageEntity. Tapping it calls claimRedPacket, which removes this
     * row from list once the request succeeds.
     */
    private final int redPackageType = 888;

    /**
     * Items in display order, shared with the caller. Every binder reads list.get(position) and
     * casts it, so the class at a position must still match the type getItemViewType reported when
     * the row is bound.
     */
    private List<Object> list;
    /**
     * Used for inflating, Glide loads and dialogs. bindBanner's timer task, bindAdItem's dislike
     * callback and the in-house ad click handlers all cast it to Activity, so a non-Activity
     * context makes those paths throw.
     */
    private Context context;
    private LayoutInflater inflater;
    private IJkdCustomMediaController mediaController = null;
    /**
     * The carousel Timer and its current task. They are replaced on each bindBanner call that
     * builds at least one view, and the previous pair is cancelled first, so one rotation at a
     * time runs for this adapter.
     */
    private Timer timer = null;
    private TimerTask bannerTask = null;
    private int time = 0;
    /**
     * Index into the current banner view list of the next view to show. The timer task wraps it to
     * 0 when it reaches the list size, and the posted Runnable advances it. bindBanner does not
     * reset it, so a rebuilt banner continues from the old index, wrapped if the new list is
     * shorter.
     */
    private int bannerIndex = 0;
    private OnRecyclerViewClickListener itemClickListener;
    /**
     * Last holder bound by bindVideoHeader. The avatar callback and the WebView setup read this
     * field instead of the local holder, so they act on whichever header was bound most recently.
     */
    private H2VideoHeaderViewHolder headerViewHolder = null;
    /**
     * Gate for the header row. onBindViewHolder binds type 1 only while this is true and clears it
     * after the first bind that does not throw. Scrolling back or notifyItemChanged on the header
     * therefore leaves the loaded WebView alone instead of reloading the video. Nothing in this
     * class sets it back to true.
     */
    private boolean loadEnabled = true;
    /**
     * Activity used for the WebView geolocation path and for launching tel:, sms: and other
     * intents. Cast to H2NativeVideoActivity, it also receives startVideo() once the header page
     * has loaded.
     */
    private Activity mActivity;
    /**
     * The header's WebView, set at the end of bindVideoHeader. resumeVideo and stopVideo check it
     * for null, so they do nothing until the header has been bound once.
     */
    public BaseWebView videoWebView;

    /**
     * Stores mActivity and context separately. Code below casts context to Activity and mActivity
     * to H2NativeVideoActivity, so at run time both must be Activities. The LayoutInflater is
     * built once here and reused by onCreateViewHolder.
     */
    public VideoAdAdapter2(Activity mActivity, Context context, List<Object> list,
                           IJkdCustomMediaController
                                   mediaController) {
        this.context = context;
        this.mActivity = mActivity;
        this.list = list;
        this.mediaController = mediaController;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Receives clicks on related videos, parts of comment rows, look-more rows and the header
     * share buttons. Each handler reads the field at click time and checks it for null, so the
     * listener may be set after rows are bound.
     */
    public void setListener(OnRecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Tests the item's class in a fixed order, and the first matching branch wins. Ads then pick a
     * shape from getAdType(), and V2NativeAdapterEntity picks one from getLayoutType().
     * onBindViewHolder calls this method again for the same position, so both calls must see the
     * same item.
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
            // Layout types 0 and 2 both give commentTitleType, and bindCommentTitle tells them
            // apart later by testing for 0. Types 3 and 6 give the two look-more rows. Any other
            // layout type reaches the zhanWeiType return at the end.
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
            // Through onBindViewHolder, type 13 is bound by bindSdkSingleImageAd, 12 by
            // bindSdkThreeImageAd and 11 by bindSdkBannerAd. Each of these checks for the holder
            // class that onCreateViewHolder made for its type.
            GdtVideoAd gdtAd = (GdtVideoAd) list.get(position);
            // For these ad classes getAdType() picks the shape: 1 is big image, 2 is small image, 3 is
            // three images. Any other value falls through to zhanWeiType.
            if (gdtAd.getAdType() == 1) {
                //大图
                return adBigLayoutA;
            } else if (gdtAd.getAdType() == 3) {
                //三图
                return adThreeImageLayoutA;
            } else if (gdtAd.getAdType() == 2) {
                //小图
                return adSmallLayoutA;
            } else if (gdtAd.getAdType() == 4) {
                // For GdtVideoAd, getAdType() of 4 gets the same big image row as 1.
                return adBigLayoutA;
            }
        } else if (list.get(position) instanceof NativeAdItem) {
            // getAdType() values 1, 3 and 2 give types 17, 16 and 15, which are bound by
            // bindApiSingleImageAd, bindApiThreeImageAd and bindGdtApiAd. There is no branch for 4
            // here, so a NativeAdItem with getAdType() 4 becomes a placeholder.
            NativeAdItem ad = (NativeAdItem) list.get(position);
            if (ad.getAdType() == 1) {
                //大图
                return adBigLayoutC;
            } else if (ad.getAdType() == 3) {
                //三图
                return adThreeImageLayoutB;
            } else if (ad.getAdType() == 2) {
                //小图
                return adSmallLayoutB;
            }
        } else if (list.get(position) instanceof TtNativeAd) {
            // getAdType() values 1, 3 and 2 give types 20, 19 and 18. These are bound by
            // bindTtSdkTextAd, the holder overload of bindTtThreeImageAd, and bindTtSdkAd. A value
            // of 4 gives type 35, bound by bindTtListAd.
            TtNativeAd ad = (TtNativeAd) list.get(position);
            if (ad.getAdType() == 1) {
                //大图
                return adBigLayoutD;
            } else if (ad.getAdType() == 3) {
                //三图
                return adThreeImageLayoutC;
            } else if (ad.getAdType() == 2) {
                //小图
                return adSmallLayoutC;
            } else if (ad.getAdType() == 4) {
                // For TtNativeAd only, getAdType() of 4 gets the list video ad row, whose holder is TtListAdVideoViewHolder rather
                // than VideoDetailAdBigViewHolder.
                return listAdVideoType;
            }
        } else if (list.get(position) instanceof ImageAd) {
            // getAdType() values 1, 3 and 2 give types 23, 22 and 21, which are bound by
            // bindTtApiAd, bindToutiaoGroupAd and bindToutiaoSmallAd.
            ImageAd ad = (ImageAd) list.get(position);
            if (ad.getAdType() == 1) {
                //大图
                return adBigLayoutE;
            } else if (ad.getAdType() == 3) {
                //三图
                return adThreeImageLayoutD;
            } else if (ad.getAdType() == 2) {
                //小图
                return adSmallLayoutD;
            }
        } else if (list.get(position) instanceof BrandAdItem) {
            // getAdType() values 1, 3 and 2 give types 29, 28 and 27. These are bound by
            // bindBaiduBigAd, bindBaiduGroupAd and bindBaiduSmallAd, which all count clicks
            // against a limit.
            BrandAdItem ad = (BrandAdItem) list.get(position);
            if (ad.getAdType() == 1) {
                //大图
                return adBigLayoutG;
            } else if (ad.getAdType() == 3) {
                //三图
                return adThreeImageLayoutF;
            } else if (ad.getAdType() == 2) {
                //小图
                return adSmallLayoutF;
            }
        }  else if (list.get(position) instanceof AdInteraction) {
            // getAdType() values 1, 3 and 2 give types 603, 602 and 601, which are bound by
            // bindInZyArticleViewHolder, bindInZyMultiImageViewHolder and
            // bindInZySingleImageViewHolder.
            AdInteraction ad = (AdInteraction) list.get(position);
            if (ad.getAdType() == 1) {
                //大图
                return adBigLayoutI;
            } else if (ad.getAdType() == 3) {
                //三图
                return adThreeImageLayoutI;
            } else if (ad.getAdType() == 2) {
                //小图
                return adSmallLayoutI;
            }
        } else if (list.get(position) instanceof BannnerBean) {
            // A BannnerBean is one row whatever it contains. bindBanner builds one view per
            // supported ad in its getAdList() and rotates those views inside this row.
            return bannerType;
        } else if (list.get(position) instanceof GdtExpressAd) {
            // The express classes need no getAdType() check, because each of their binders places
            // the library's ready-made view into a container instead of filling title and image
            // fields.
            return gdtExpressType;
        } else if (list.get(position) instanceof KsFeedAdHolder) {
            return skExpressType;
        } else if (list.get(position) instanceof ExpressAdWrapper) {
            return ttExpressType;
        } else if (list.get(position) instanceof HotSeeListRedPackageEntity) {
            return redPackageType;
        }
        // Also reached when a matched class has an unhandled getAdType() or layout type, so such items
        // become placeholders instead of throwing.
        return zhanWeiType;
    }

    /**
     * Each type maps to one layout and holder pair, and the holder class then decides whether a
     * binder accepts the row. The ad binders test for VideoDetailAdBigViewHolder,
     * VideoDetailAdThreeViewHolder or VideoDetailAdSmallViewHolder and skip binding when the class
     * differs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case headerType:
                // Inflating with parent and attachToRoot false gives the root view layout params
                // from the RecyclerView without adding it. RecyclerView adds the holder's view
                // itself, and adding a view that already has a parent would throw.
                view = inflater.inflate(R.layout.item_h2_native_video_header_layout, parent, false);
                return new H2VideoHeaderViewHolder(view);
            case videoType:
                view = inflater.inflate(R.layout.item_native_video_detail_video_layout, parent,
                        false);
                return new RelateVideoViewHolder(view);
            case commentType:
                view = inflater.inflate(R.layout.item_native_video_detail_user_comment_layout,
                        parent, false);
                return new DetailCommentViewHolder(view);
            case redPackageType:
                view = inflater.inflate(R.layout.item_hot_see_red_package_layout,
                        parent, false);
                return new RedPackageViewHolder(view);
            case commentTitleType:
                view = inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false);
                return new CommentTitleViewHolder(view);
            case lookMoreType:
                view = inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false);
                return new CommentLookMoreViewHolder(view);
            // Both look-more rows use the CommentLookMoreViewHolder holder and differ only in layout, so their separate
            // type values keep their views from being recycled into each other.
            case lookMoreYzType:
                view = inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent,
                        false);
                return new CommentLookMoreViewHolder(view);
            case noCommentType:
                view = inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent,
                        false);
                return new NoCommentViewHolder(view);
            // The A through J variants below map big, three-image and small shapes to VideoDetailAdBigViewHolder, VideoDetailAdThreeViewHolder and
            // VideoDetailAdSmallViewHolder every time. A new variant must add both a type value and a case here, or it
            // falls to the default placeholder.
            case adBigLayoutA:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutA:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutA:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutB:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutB:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutB:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutC:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutC:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutC:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutD:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutD:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutD:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutE:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutE:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutE:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutF:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutF:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutF:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutG:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutG:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutG:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutH:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutI:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutI:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutI:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            case adThreeImageLayoutJ:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false);
                return new VideoDetailAdThreeViewHolder(view);
            case adSmallLayoutJ:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false);
                return new VideoDetailAdSmallViewHolder(view);
            case adBigLayoutJ:
                view = inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false);
                return new VideoDetailAdBigViewHolder(view);
            // Reached only for TtNativeAd with getAdType() of 4.
            case listAdVideoType:
                view = inflater.inflate(R.layout.item_list_ad_video_layout, parent, false);
                return new TtListAdVideoViewHolder(view);
            case bannerType:
                view = inflater.inflate(R.layout.item_native_video_banner_new, parent, false);
                return new CarouselAdContainerViewHolder(view);
            // The three express types each get their own layout and holder class, one per source
            // class: GdtExpressAd, ExpressAdWrapper and KsFeedAdHolder.
            case gdtExpressType:
                view = inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false);
                return new GdtSdkExpressAdViewHolder(view);
            case ttExpressType:
                view = inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false);
                return new TtSdkExpressAdViewHolder(view);
            case skExpressType:
                view = inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false);
                return new KsSdkExpressAdViewHolder(view);
            // Fallback for zhanWeiType and any value without a case: it inflates the placeholder
            // layout with the DefaultNoLayoutViewHolder holder, so an unknown type never leaves this method without a
            // holder.
            default:
                view = inflater.inflate(R.layout.item_defualt_nolayout, parent, false);
                return new DefaultNoLayoutViewHolder(view);

        }
    }
    /**
     * Gets the type again from position instead of calling viewHolder.getItemViewType(). Every
     * case prints and swallows any exception from its binder. A bad cast or a null field therefore
     * leaves only that row partly bound, and the rest of the list still binds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.getItemViewType(position)) {
            // The flag is cleared only after bindType1Item returns. If the bind throws, for
            // example on bad JSON in the picture field, the header is tried again on its next
            // bind.
            case 1:
                try {
                    if (loadEnabled) {
                        bindType1Item(viewHolder, position);
                        loadEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    bindType2Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    bindType3Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    bindType4Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    bindType6Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    bindType11Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    bindType12Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    bindType13Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    bindType14Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    bindType15Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    bindType16Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    bindType17Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    bindType18Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    bindType19Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    bindType20Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    bindType21Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    bindType22Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                try {
                    bindType23Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 27:
                try {
                    bindType27Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 28:
                try {
                    bindType28Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 29:
                try {
                    bindType29Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Types 33 and 34 differ only in layout and share CommentLookMoreViewHolder, so both
            // go to the same binder.
            case 33:
                try {
                    bindType33Or34Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 34:
                try {
                    bindType33Or34Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                try {
                    bindType35Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 44:
                try {
                    bindBanner(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 257:
                try {
                    bindType257Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 258:
                try {
                    bindType258Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 259:
                try {
                    bindType259Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 601:
                try {
                    bindType601Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 602:
                try {
                    bindType602Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 603:
                try {
                    bindType603Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 888:
                try {
                    bindType888Item(viewHolder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Types with no case here, such as zhanWeiType (5), bind nothing, and their holder is
            // left as inflated.
            default:
                break;
        }
    }

    /**
     * Builds one view per supported ad in the banner bean and rotates them in the holder's containerView on
     * a Timer. Only one rotation timer is held by the adapter at a time, and bannerIndex is shared
     * across binds.
     */
    private void bindBanner(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder must be the CarouselAdContainerViewHolder created for bannerType, and the
        // item must be a BannnerBean. Both casts are unchecked, and a mismatch throws into
        // onBindViewHolder's catch.
        CarouselAdContainerViewHolder bannerViewHolder = (CarouselAdContainerViewHolder) viewHolder;
        BannnerBean bannnerBean = (BannnerBean) list.get(i);
        bannnerBean.getCarousel_list();
        // Period between banner changes, in milliseconds. It is 3000 by default, or
        // getCarousel_time() seconds times 1000 when that value is positive. For example 5 gives
        // 5000, while 0 or -2 keeps 3000.
        int carousel_time = bannnerBean.getCarousel_time();
        long internal = 3000;
        if (carousel_time > 0) {
            internal = carousel_time * 1000;
        }
        // A null or empty ad list builds nothing and leaves any running timer and the container as
        // they were.
        List<Object> adList = bannnerBean.getAdList();
        if (adList != null && adList.size() > 0) {
            // Fresh views are built on every bind and captured by the timer task, so views from an
            // earlier bind are not reused. The list is final so the anonymous classes below can
            // capture it.
            final List<View> viewList = new ArrayList<>();
            // Each view is inflated with a null parent, which drops its root layout params, so the
            // Runnable below gives each view MATCH_PARENT width and WRAP_CONTENT height before
            // adding it. All views are bound here before any is shown, and binders that report
            // exposure on bind send that report now.
            for (int b = 0; b < adList.size(); b++) {
                Object banner = adList.get(b);
                if (banner instanceof GdtVideoAd) {
                    GdtVideoAd ad = (GdtVideoAd) banner;
                    // getAdType() selects the layout: 1 is big, 2 is small and 3 is a three-image row. An
                    // getAdType() value that matches no branch adds no view for that ad.
                    if (ad.getAdType() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBigAd(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.getAdType() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.getAdType() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtSdkSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }else if (ad.getAdType() == 4) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBigAd(bigView, ad);
                        viewList.add(bigView);
                    }
                } else if (banner instanceof NativeAdItem) {
                    NativeAdItem ad = (NativeAdItem) banner;
                    if (ad.getAdType() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindGDTLayout(ad, bigView);
                        viewList.add(bigView);
                    } else if (ad.getAdType() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindGdtThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.getAdType() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindGdtSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                }else if (banner instanceof TtNativeAd) {
                    TtNativeAd ad = (TtNativeAd) banner;
                    if (ad.getAdType() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindTtBigImageAd(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.getAdType() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindTtThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.getAdType() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                } else if (banner instanceof ImageAd) {
                    ImageAd ad = (ImageAd) banner;
                    if (ad.getAdType() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindApiBigImageAd(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.getAdType() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindTtThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.getAdType() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindTtSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                } else if (banner instanceof BrandAdItem) {
                    BrandAdItem ad = (BrandAdItem) banner;
                    if (ad.getAdType() == 1) {//大图
                        View bigView = View.inflate(context, R.layout.item_native_video_detail_ad_big_layout, null);
                        bindBDSDKBigLayout(bigView, ad);
                        viewList.add(bigView);
                    } else if (ad.getAdType() == 3) {//组图
                        View threeView = View.inflate(context, R.layout.item_native_video_detail_ad_three_banner_layout, null);
                        bindThreeImageAd(threeView, ad);
                        viewList.add(threeView);
                    } else if (ad.getAdType() == 2) {//小图
                        View smallView = View.inflate(context, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        bindSmallAd(smallView, ad);
                        viewList.add(smallView);
                    }
                } else if (banner instanceof GdtExpressAd) {
                    // Express ads (GdtExpressAd, ExpressAdWrapper) use the express layout whatever their getAdType() value.
                    GdtExpressAd expressAd = (GdtExpressAd) banner;
                    View expressView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindGdtExpressAd(expressView, expressAd);
                    viewList.add(expressView);
                } else if (banner instanceof ExpressAdWrapper) {
                    ExpressAdWrapper adWrapper = (ExpressAdWrapper) banner;
                    View twExpressView = View.inflate(context, R.layout.item_gdt_sdk_express_layout, null);
                    bindTtExpressAd(twExpressView, adWrapper);
                    viewList.add(twExpressView);
                }
            }
            Logger.errorWithTag("视频详情banner", "addBannerNew() returned: " + viewList.size());
            // When no ad produced a view, the transition and the timer are left untouched.
            if (viewList.size() > 0) {

                // LayoutTransition animates views as they are added to containerView, so each
                // rotation plays createBannerAnimator on the incoming banner.
                LayoutTransition transition = new LayoutTransition();

                transition.setAnimator(LayoutTransition.APPEARING, createBannerAnimator());          //添加动画

                transition.setDuration(LayoutTransition.APPEARING, 200);                            //动画时长

                transition.setStartDelay(LayoutTransition.APPEARING, 0);                            //动画延迟

                // CHANGE_DISAPPEARING animates the rest of the layout when a child is removed. It
                // is enabled here and starts without delay, since each tick removes the old banner
                // right before adding the new one.
                transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
                // The transition is attached to the holder's container, so it stays on that view
                // even when the holder is later recycled for another banner.
                bannerViewHolder.containerView.setLayoutTransition(transition);
                // Cancels the previous rotation before scheduling a new one. Without this step,
                // each rebind, for example notifyItemChanged(1) from addAdToBanner, would add
                // another timer, and several tasks would replace the container's child in turn.
                if (timer != null && bannerTask != null) {
                    bannerTask.cancel();
                    timer.cancel();
                }
                // bannerTimer is a final copy of the new Timer, so the task cancels the timer it
                // actually runs on even after a later bind has replaced the field.
                timer = new Timer();
                final Timer bannerTimer = timer;
                bannerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask.run executes on the Timer's own thread. When the Activity is
                        // finishing, the task cancels its timer and skips this tick, so the
                        // rotation stops within one period after the screen starts closing.
                        if (((Activity) context).isFinishing()) {
                            bannerTimer.cancel();
                            return;
                        }
                        // Wraps the index back to 0 on the timer thread before posting. The
                        // increment happens later, in the Runnable on the UI thread.
                        if (bannerIndex >= viewList.size()) {
                            bannerIndex = 0;
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.errorWithTag("V2VideoAdapter", "run: 轮播========================" + bannerIndex);
                                // The bound is checked again because the index was wrapped on
                                // another thread before this Runnable ran. If it is out of range,
                                // nothing changes this tick. runOnUiThread is used because views
                                // may only be changed on the UI thread.
                                if (viewList.size() > bannerIndex) {
                                    // Clearing the container first keeps exactly one banner on
                                    // screen. The removed view loses its parent, which lets a
                                    // later tick add the same view back without an
                                    // IllegalStateException.
                                    bannerViewHolder.containerView.removeAllViews();
                                    ViewGroup.LayoutParams aLayoutParams = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    viewList.get(bannerIndex).setLayoutParams(aLayoutParams);
                                    bannerViewHolder.containerView.addView(viewList.get(bannerIndex));
                                    // Example with three views: the ticks show views 0, 1 and 2.
                                    // The next task run sees 3, resets the index to 0, and view 0
                                    // appears again.
                                    bannerIndex++;
                                }

                            }
                        });
                    }
                };
                // The first run happens at once (delay 0) and then every internal milliseconds.
                // With getCarousel_time() of 4, the banner changes every 4000 ms.
                timer.schedule(bannerTask, 0, internal);

            }
        }

    }

    /**
     * Builds the APPEARING animation for bindBanner's LayoutTransition. The targets are null
     * because LayoutTransition sets each appearing child as the target. All four animations run
     * together: scale from 2 to 1 on both axes, alpha from 0 to 1, and translationX from 400 to 0
     * pixels. The banner therefore shrinks, fades in and slides in from the right.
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
     * Binds a small-image ad of type TtNativeAd and registers llSmall for clicks. A null ad or view does
     * nothing.
     */
    private void bindSmallAd(View v, final TtNativeAd ad) {
        // Called only from bindBanner, on a view inflated from the small banner layout, so the ids
        // looked up below must exist in that layout.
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
        // Takes getTitle() if it is longer than 5 characters, otherwise getDescription() if that is longer than 5,
        // otherwise getTitle(). For example, getTitle() "abc" with getDescription() "abcdefg" gives getDescription(), while getTitle() "abc" with getDescription()
        // "ab" gives getTitle(). With getTitle() empty, the title is getDescription(), or "大家都在看" when both are empty.
        if (!TextUtils.isEmpty(ad.getTitle())) {
            adTitle = ad.getTitle().length() > 5 ? ad.getTitle()
                    : (!TextUtils.isEmpty(ad.getDescription()) ? (ad.getDescription().length() > 5 ? ad.getDescription() : ad.getTitle())
                    : ad.getTitle());
        } else {
            adTitle = !TextUtils.isEmpty(ad.getDescription()) ? ad.getDescription() : "大家都在看";
        }
        // getImageUrl() must not be null here, because indexOf is called on it directly.
        String adImage = ad.getImageUrl();
        // When getImageUrl() holds a comma-separated list, only the first URL is shown: "a.jpg,b.jpg" becomes
        // "a.jpg". A comma at index 0 is not split.
        if (adImage.indexOf(",") > 0) {
            String[] imageUrls = adImage.split(",");
            if (imageUrls.length > 0) {
                adImage = imageUrls[0];
            }
        }
        // An empty getTitle() shows "头条" as the source label.
        tvAdFlag.setText(!ad.getTitle().equals("") ? ad.getTitle() : "头条");
        // The flag drawable goes into the gdt_logo slot and the other slot is hidden. A non-empty
        // URL stored under sp_ad_icon_gdticon then replaces that drawable through Glide, so this
        // ad uses the same configured icon key as the GdtVideoAd binders.
        ivAdFlag.setVisibility(View.VISIBLE);
        ivAdFlag.setImageResource(R.drawable.ico_tt_flag);
        ivOtherFlag.setVisibility(View.GONE);
        String adIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adIconUrl)) {
            com.bumptech.glide.Glide.with(context).load(adIconUrl).into(ivAdFlag);
        }
        tvTitle1.setText(adTitle);
        com.bumptech.glide.Glide.with(context).load(adImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(ivTitle1);
        // llSmall is passed as both the container and the clickable view. The ad library then
        // calls back onAdShow for exposure and onAdClicked or onAdCreativeClick for taps, and each
        // callback sends its own AdReportApi report. No click limit applies to this ad class.
        ad.registerViewForInteraction(llSmall, llSmall,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd nativeAd) {
                        AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "SDK", ad.getImageUrl(), "");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                        AdReportApi.reportAdClick("video_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "SDK", ad.getImageUrl(), "");
                    }

                    @Override
                    public void onAdShow(TTNativeAd nativeAd) {
                        AdReportApi.reportAdExposure("video_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(), ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "SDK", ad.getImageUrl(), "");
                    }
                });
    }

    //头条广告  3张图
    private void bindTtThreeImageAd(View itemView, final TtNativeAd ttAd) {
        // Fills a view that bindBanner inflated from the three-image banner layout. Exposure is
        // not reported here; it comes from the ad library's onAdShow callback registered at the
        // end.
        if (ttAd == null || itemView == null) {
            return;
        }
        //广告图片
        LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView img_ad_image2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView img_ad_image3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        // getTitle() is kept when it has more than 5 characters, that is at least 6. Otherwise getDescription() is used
        // only if it has at least 6. For example, getTitle() "好物" and getDescription() "一二三四五六" give getDescription(), while getTitle() "好物"
        // and getDescription() "新品" keep getTitle(). With getTitle() empty, getDescription() is used, or "大家都在看" when both are empty.
        String title = "";
        if (!TextUtils.isEmpty(ttAd.getTitle())) {//标题
            if (ttAd.getTitle().length() > 5) {//标题
                title = ttAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(ttAd.getDescription())) {
                    if (ttAd.getDescription().length() > 5) {
                        title = ttAd.getDescription();
                    } else {
                        title = ttAd.getTitle();
                    }
                } else {
                    title = ttAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.getDescription())) {
                title = ttAd.getDescription();
            } else {
                title = "大家都在看";
            }
        }

        // The raw URL is kept for the split further down. This ad class uses the fixed flag
        // drawable and the sp_ad_icon_toutiaoicon icon key.
        String imgUrl = ttAd.getImageUrl();
        String desc = "头条";
        // The description is "头条" unless getTitle() is non-empty, so it often repeats the title.
        if (!ttAd.getTitle().equals("")) {
            desc = ttAd.getTitle();
        }

        img_gdt_logo.setVisibility(View.VISIBLE);
        img_other_logo.setVisibility(View.GONE);
        img_gdt_logo.setImageResource(R.drawable.ico_tt_flag);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(context).load(url).into(img_gdt_logo);
        }

        tv_desc.setText(desc);
        tv_title.setText(title);

        // A comma list fills the slots in order: three parts fill all three images, two fill the
        // first two, and one fills the first; four or more load nothing. split drops trailing
        // empty parts, so 'a.jpg,' counts as one part. With no comma, the single URL is loaded
        // into all three slots.
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length == 3) {
                int i = 0;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
                i++;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image2);
                i++;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image3);
            } else if (imgs.length == 2) {
                int i = 0;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
                i++;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image2);
            } else if (imgs.length == 1) {
                int i = 0;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
            }
        } else {
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image2);
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image3);
        }

        // ad_root_layout is both the container and the clickable view. The click and
        // creative-click callbacks send the same click report, and onAdShow sends the exposure
        // report.
        ttAd.registerViewForInteraction(ad_root_layout, ad_root_layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(), ttAd.getAdType() + "", "头条", "SDK", ttAd.getImageUrl(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(), ttAd.getAdType() + "", "头条", "SDK", ttAd.getImageUrl(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //上报广告曝光
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(), ttAd.getAdType() + "", "头条", "SDK", ttAd.getImageUrl(), "");
            }
        });
    }

    //头条广告  大图
    private void bindTtBigImageAd(View itemView, final TtNativeAd ttAd) {
        // Called from bindBanner for getAdType() 1. It fills the big banner layout and leaves
        // exposure to the library's onAdShow callback.
        if (ttAd == null || itemView == null) {
            return;
        }

        //广告图片
        LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout ll_bottom = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_desc);

        String source = "" + ttAd.getDescription();
        String title = "";
        // The title rule matches the three-image version but falls back to getSource() instead of getDescription(). For
        // example, getTitle() "广告" and getSource() "一二三四五六七" give getSource().
        if (!TextUtils.isEmpty(ttAd.getTitle())) {//标题
            if (ttAd.getTitle().length() > 5) {//标题
                title = ttAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(ttAd.getSource())) {
                    if (ttAd.getSource().length() > 5) {
                        title = ttAd.getSource();
                    } else {
                        title = ttAd.getTitle();
                    }
                } else {
                    title = ttAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(ttAd.getSource())) {
                title = ttAd.getSource();
            } else {
                title = "大家都在看";
            }
        }

        // Only the first URL of a comma list is shown, so 'a.jpg,b.jpg' loads 'a.jpg'.
        // getImageUrl() must not be null.
        String imgUrl = ttAd.getImageUrl();
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length > 0) {
                imgUrl = imgs[0];
            }
        }

        // The label under the title repeats getTitle() when it is non-empty and otherwise shows
        // the fixed source text. getTitle() must not be null for equals.
        String desc = "头条";
        if (!ttAd.getTitle().equals("")) {
            desc = ttAd.getTitle();
        }

        img_gdt_logo.setVisibility(View.VISIBLE);
        img_gdt_logo.setImageResource(R.drawable.ico_tt_flag);
        img_other_logo.setVisibility(View.GONE);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(context).load(url).into(img_gdt_logo);
        }

        tv_desc.setText(desc);
        tv_title.setText(title);
        com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);

        // Click and creative-click both send the tt_sdk click report. No click is counted in
        // MyApplication for this ad class.
        ttAd.registerViewForInteraction(ad_root_layout, ad_root_layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(), ttAd.getAdType() + "", "头条", "SDK", ttAd.getImageUrl(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(), ttAd.getAdType() + "", "头条", "SDK", ttAd.getImageUrl(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                //上报广告曝光
                AdReportApi.reportAdExposure("video_detail", "tt_sdk", ttAd.getChannel(), ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(), ttAd.getDescription(), ttAd.getSource(), ttAd.getAdType() + "", "头条", "SDK", ttAd.getImageUrl(), "");
            }
        });
    }

    //头条API广告 大图
    private void bindApiBigImageAd(View itemView, final ImageAd imageAd) {
        // Binds an ImageAd into the big banner layout. Unlike the TtNativeAd binders, it reports
        // exposure through onAdShow() and AdReportApi as soon as the view is filled.
        if (imageAd == null || itemView == null) {
            return;
        }

        //广告图片
        LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout ll_bottom = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_big_desc);

        // The title rule matches the Toutiao SDK three-image version and uses getTitle(), then getDescription(), then
        // the fixed fallback.
        String title = "";
        if (!TextUtils.isEmpty(imageAd.getTitle())) {//标题
            if (imageAd.getTitle().length() > 5) {//标题
                title = imageAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(imageAd.getDescription())) {
                    if (imageAd.getDescription().length() > 5) {
                        title = imageAd.getDescription();
                    } else {
                        title = imageAd.getTitle();
                    }
                } else {
                    title = imageAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(imageAd.getDescription())) {
                title = imageAd.getDescription();
            } else {
                title = "大家都在看";
            }
        }

        String imgUrl = imageAd.getImageUrl();
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length > 0) {
                imgUrl = imgs[0];
            }
        }

        // The description comes from getDescription(), unlike the Toutiao SDK ads, which use getTitle().
        String desc = "头条";
        if (!imageAd.getDescription().equals("")) {
            desc = imageAd.getDescription();
        }
        tv_desc.setText(desc);

        // The logo goes into the other_logo slot here. No drawable is set on it, so without a
        // stored sp_ad_icon_toutiaoicon URL it shows whatever the inflated layout holds.
        img_gdt_logo.setVisibility(View.GONE);
        img_other_logo.setVisibility(View.VISIBLE);
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(context).load(url).into(img_other_logo);
        }

        tv_title.setText(title);
        com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);

        //上报该条广告曝光
        imageAd.onAdShow();
        // bindBanner binds every banner view before any is displayed, so this exposure is sent
        // once per bindBanner call, not each time the view rotates into sight.
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");

        //增加点击监听
        imageAd.registerInteraction(imageAd, ad_root_layout, new ImageAd.ClickListener() {
            // The click report is sent from this callback, which runs when the interaction ImageAd
            // registered on ad_root_layout handles a tap.
            @Override
            public void onAdClick(ImageAd clickedAd) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }

    //广点通广告  3张图
    private void bindGdtThreeImageAd(View itemView, final GdtVideoAd gdtAd) {
        // Fills the three-image banner layout from a GdtVideoAd. Exposure is reported right after
        // bindExposureView. Clicks go through a plain OnClickListener that reports the click
        // before calling bindClickView.
        if (gdtAd == null || itemView == null) {
            return;
        }
        //广告图片
        final LinearLayout ad_root_layout = (LinearLayout) itemView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView tv_title = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_title);
        tv_title.setSingleLine();
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        ImageView img_ad_image1 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView img_ad_image2 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView img_ad_image3 = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView img_gdt_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView img_other_logo = (ImageView) itemView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.item_video_native_ad_three_desc);

        // Same rule as the other titles, with getSource() as the alternative: at least 6 characters wins,
        // and "大家都在看" is used when both are empty.
        String title = "";
        if (!TextUtils.isEmpty(gdtAd.getTitle())) {//标题
            if (gdtAd.getTitle().length() > 5) {//标题
                title = gdtAd.getTitle();
            } else {
                if (!TextUtils.isEmpty(gdtAd.getSource())) {
                    if (gdtAd.getSource().length() > 5) {
                        title = gdtAd.getSource();
                    } else {
                        title = gdtAd.getTitle();
                    }
                } else {
                    title = gdtAd.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(gdtAd.getSource())) {
                title = gdtAd.getSource();
            } else {
                title = "大家都在看";
            }
        }

        // The full URL string is kept for the split into up to three images below.
        String imgUrl = gdtAd.getImageUrl();
        // The description is "广点通" unless getDescription() is non-empty.
        String desc = "广点通";
        if (!gdtAd.getDescription().equals("")) {
            desc = "" + gdtAd.getDescription();
        }

        img_gdt_logo.setVisibility(View.VISIBLE);
        img_other_logo.setVisibility(View.GONE);
        // The configured sp_ad_icon_gdticon image replaces the logo when it is set; otherwise the
        // layout's logo stays.
        String url = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(context).load(url).into(img_gdt_logo);
        }

        tv_desc.setText(desc);
        tv_title.setText(title);

        // Same slot rules as the TtNativeAd three-image binder: three, two or one comma parts fill
        // slots in order, and any other count loads nothing. A URL with no comma goes into all
        // three slots.
        if (imgUrl.indexOf(",") > 0) {
            String[] imgs = imgUrl.split(",");
            if (imgs.length == 3) {
                int i = 0;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
                i++;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((img_ad_image2));
                i++;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into((img_ad_image3));
            } else if (imgs.length == 2) {
                int i = 0;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
                i++;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image2);
            } else if (imgs.length == 1) {
                int i = 0;
                com.bumptech.glide.Glide.with(context).load(imgs[i]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
            }
        } else {
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image1);
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image2);
            com.bumptech.glide.Glide.with(context).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(img_ad_image3);
        }

        // bindExposureView() runs on the root layout before the exposure is reported. The exposure is reported
        // every time this method binds the row.
        gdtAd.bindExposureView(ad_root_layout);
        //上报广告曝光
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");
        // This replaces any click listener left on the recycled root view, so only the current
        // ad's report and bindClickView() call run on a tap.
        ad_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上报点击广告
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtAd.getChannel(), gdtAd.getAppId(), gdtAd.getAdId(), gdtAd.getTitle(), gdtAd.getDescription(), gdtAd.getSource(), gdtAd.getAdType() + "", "广点通", "SDK", gdtAd.getImageUrl(), "");
                // bindClickView() runs only after the click report has been sent, on the same root layout that
                // was passed to bindExposureView().
                gdtAd.bindClickView(ad_root_layout);
            }
        });
    }

    /**
     * 绑定头条三图广告
     */
    private void bindTtThreeImageAd(View view, final ImageAd imageAd) {
        // The ImageAd overload that bindBanner picks for three-image ads. The label shows
        // getDescription(), or the fixed text when that is empty, and the logo goes into the
        // other_logo slot.
        if (imageAd == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView imageIv1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView imageIv2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView imageIv3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_three_desc);
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        // Title example: getTitle() 'hi' with getDescription() 'longer text' gives 'longer text',
        // while getTitle() 'hi' with getDescription() 'yo' keeps 'hi'.
        String title = "";
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            if (imageAd.getTitle().length() > 5) {
                title = imageAd.getTitle();
            } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
                if (imageAd.getDescription().length() > 5) {
                    title = imageAd.getDescription();
                } else {
                    title = imageAd.getTitle();
                }
            } else {
                title = imageAd.getTitle();
            }
        } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
            title = imageAd.getDescription();
        } else {
            title = "大家都在看";
        }
        String imagePath = imageAd.getImageUrl();
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        String dept = !imageAd.getDescription().equals("") ? imageAd.getDescription() : "头条";
        deptTv.setText(dept);
        adLogo.setVisibility(View.GONE);
        adOtherLogo.setVisibility(View.VISIBLE);
        String toutiaoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(toutiaoUrl)) {
            com.bumptech.glide.Glide.with(context).load(toutiaoUrl).into(adOtherLogo);
        }
        titleTv.setText(title);
        // Images come from a fresh split of getImageUrl(), and only comma lists load anything.
        // With no comma, the three image slots keep the drawables of the inflated layout.
        if (imageAd.getImageUrl().indexOf(",") > 0) {
            String[] temp = imageAd.getImageUrl().split(",");
            if (temp.length == 3) {
                com.bumptech.glide.Glide.with(context).load(temp[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
                com.bumptech.glide.Glide.with(context).load(temp[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv2);
                com.bumptech.glide.Glide.with(context).load(temp[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv3);
            } else if (temp.length == 2) {
                com.bumptech.glide.Glide.with(context).load(temp[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
                com.bumptech.glide.Glide.with(context).load(temp[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv2);
            } else if (temp.length == 1) {
                com.bumptech.glide.Glide.with(context).load(temp[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
            }
        }
        //展示上报
        imageAd.onAdShow();
        // The trailing getAdType() value is turned into a string by concatenation. The first two
        // arguments tag the page and the ad source; the same tags are used for the click report.
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(),
                imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        //绑定
        imageAd.registerInteraction(imageAd, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd item) {
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(),
                        imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }

    /**
     * 绑定头条小图广告
     */
    private void bindTtSmallAd(View view, final ImageAd imageAd) {
        // Binds an ImageAd into the small banner row. The label is getDescription() or the fixed
        // text, the logo goes into the other_logo slot, and exposure is reported as soon as the
        // view is filled.
        if (imageAd == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageIv = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_small_desc);
        // Title example: getTitle() 'abc' with getDescription() 'abcdefgh' gives 'abcdefgh'. With
        // getTitle() null or empty and getDescription() empty, the fixed fallback text is used.
        String title = "";
        if (!TextUtils.isEmpty(imageAd.getTitle())) {
            if (imageAd.getTitle().length() > 5) {
                title = imageAd.getTitle();
            } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
                if (imageAd.getDescription().length() > 5) {
                    title = imageAd.getDescription();
                } else {
                    title = imageAd.getTitle();
                }
            } else {
                title = imageAd.getTitle();
            }
        } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
            title = imageAd.getDescription();
        } else {
            title = "大家都在看";
        }
        String imagePath = imageAd.getImageUrl();
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        String dept = !imageAd.getDescription().equals("") ? imageAd.getDescription() : "头条";
        deptTv.setText(dept);
        adLogo.setVisibility(View.GONE);
        adOtherLogo.setVisibility(View.VISIBLE);
        String toutiaoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(toutiaoUrl)) {
            com.bumptech.glide.Glide.with(context).load(toutiaoUrl).into(adOtherLogo);
        }
        titleTv.setText(title);
        // Only the first comma part is loaded, so 'p1.png,p2.png' loads 'p1.png'.
        com.bumptech.glide.Glide.with(context).load(imagePath).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv);
        //展示上报
        imageAd.onAdShow();
        AdReportApi.reportAdExposure("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(),
                imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        //绑定
        imageAd.registerInteraction(imageAd, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd item) {
                AdReportApi.reportAdClick("video_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(),
                        imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }

    /**
     * 绑定广点通小图广告
     */
    private void bindGdtSmallAd(View view, final NativeAdItem nativeAdItem) {
        // Binds a NativeAdItem into the small banner row, with the title falling back to
        // getDescription(). getImageUrl() and getDescription() must be non-null, because indexOf
        // and equals are called on them.
        if (nativeAdItem == null || view == null) {
            return;
        }
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageIv = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        if (!TextUtils.isEmpty(nativeAdItem.getTitle())) {
            if (nativeAdItem.getTitle().length() > 5) {
                title = nativeAdItem.getTitle();
            } else if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
                if (nativeAdItem.getDescription().length() > 5) {
                    title = nativeAdItem.getDescription();
                } else {
                    title = nativeAdItem.getTitle();
                }
            } else {
                title = nativeAdItem.getTitle();
            }
        } else if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
            title = nativeAdItem.getDescription();
        } else {
            title = "大家都在看";
        }
        String imagePath = nativeAdItem.getImageUrl();
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        String dept = !nativeAdItem.getDescription().equals("") ? "" + nativeAdItem.getDescription() : "广点通";
        deptTv.setText(dept);
        adLogo.setVisibility(View.VISIBLE);
        adOtherLogo.setVisibility(View.GONE);
        String gdtUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtUrl)) {
            com.bumptech.glide.Glide.with(context).load(gdtUrl).into(adLogo);
        }
        titleTv.setText(title);
        com.bumptech.glide.Glide.with(context).load(imagePath).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv);
        // On bind, only reportShow(nativeAdItem) runs; the AdReportApi report for this row is sent
        // when it is clicked.
        nativeAdItem.reportShow(nativeAdItem);
        // A tap is reported through AdReportApi first and then passed to reportClick with the same
        // layout.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.getChannel(), nativeAdItem.getAppId(), nativeAdItem.getAdId(),
                        nativeAdItem.getTitle(), nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
                nativeAdItem.reportClick(nativeAdItem, layout);
            }
        });
    }

    /**
     * 绑定广点通sdk小图广告
     */
    private void bindGdtSdkSmallAd(View view, final GdtVideoAd gdtVideoAd) {
        if (gdtVideoAd == null || view == null) {
            return;
        }
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView imageIv = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_small_desc);
        String title = "";
        // Same title rule as the other ads, but the second candidate here is getSource() rather than
        // getDescription().
        if (!TextUtils.isEmpty(gdtVideoAd.getTitle())) {
            if (gdtVideoAd.getTitle().length() > 5) {
                title = gdtVideoAd.getTitle();
            } else if (!TextUtils.isEmpty(gdtVideoAd.getSource())) {
                if (gdtVideoAd.getSource().length() > 5) {
                    title = gdtVideoAd.getSource();
                } else {
                    title = gdtVideoAd.getTitle();
                }
            } else {
                title = gdtVideoAd.getTitle();
            }
        } else if (!TextUtils.isEmpty(gdtVideoAd.getSource())) {
            title = gdtVideoAd.getSource();
        } else {
            title = "大家都在看";
        }
        // Only the first comma part is shown, and getImageUrl() must not be null.
        String imagePath = gdtVideoAd.getImageUrl();
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length > 0) {
                imagePath = temp[0];
            }
        }
        // The label still comes from getDescription(), even though the title fallback uses getSource().
        String dept = !gdtVideoAd.getDescription().equals("") ? "" + gdtVideoAd.getDescription() : "广点通";
        deptTv.setText(dept);
        adLogo.setVisibility(View.VISIBLE);
        adOtherLogo.setVisibility(View.GONE);
        String gdtUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtUrl)) {
            com.bumptech.glide.Glide.with(context).load(gdtUrl).into(adLogo);
        }
        titleTv.setText(title);
        com.bumptech.glide.Glide.with(context).load(imagePath).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv);
        //绑定
        gdtVideoAd.bindExposureView(layout);
        //广点通sdk曝光上报
        AdReportApi.reportAdExposure("video_detail", "gdt_sdk", gdtVideoAd.getChannel(), gdtVideoAd.getAppId(), gdtVideoAd.getAdId(),
                gdtVideoAd.getTitle(), gdtVideoAd.getDescription(), gdtVideoAd.getSource(), gdtVideoAd.getAdType() + "", "广点通", "SDK", gdtVideoAd.getImageUrl(), "");
        // Clicks here are caught by a plain OnClickListener. bindClickView(layout) runs after the
        // report, on the layout that was given to bindExposureView.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //广点通sdk点击上报
                AdReportApi.reportAdClick("video_detail", "gdt_sdk", gdtVideoAd.getChannel(), gdtVideoAd.getAppId(), gdtVideoAd.getAdId(),
                        gdtVideoAd.getTitle(), gdtVideoAd.getDescription(), gdtVideoAd.getSource(), gdtVideoAd.getAdType() + "", "广点通", "SDK", gdtVideoAd.getImageUrl(), "");
                gdtVideoAd.bindClickView(layout);
            }
        });
    }

    /**
     * 绑定广点通三图广告
     */
    private void bindGdtThreeImageAd(View view, final NativeAdItem nativeAdItem) {
        // Binds a NativeAdItem into the three-image banner row. Title example: getTitle() 'new'
        // with getDescription() 'limited offer' gives 'limited offer', while getTitle() 'sale!!',
        // at 6 characters, is kept as is.
        if (nativeAdItem == null || view == null) {
            return;
        }
        final LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView titleTv = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView imageIv1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView imageIv2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView imageIv3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView adLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView adOtherLogo = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView deptTv = view.findViewById(R.id.item_video_native_ad_three_desc);
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        String dept = "" + nativeAdItem.getDescription();
        String title = "";
        if (!TextUtils.isEmpty(nativeAdItem.getTitle())) {
            if (nativeAdItem.getTitle().length() > 5) {
                title = nativeAdItem.getTitle();
            } else if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
                if (nativeAdItem.getDescription().length() > 5) {
                    title = nativeAdItem.getDescription();
                } else {
                    title = nativeAdItem.getTitle();
                }
            } else {
                title = nativeAdItem.getTitle();
            }
        } else if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
            title = nativeAdItem.getDescription();
        } else {
            title = "大家都在看";
        }
        // The whole URL string is kept, and the slots below are filled from its comma parts.
        String imagePath = nativeAdItem.getImageUrl();
        dept = !nativeAdItem.getDescription().equals("") ? "" + nativeAdItem.getDescription() : "广点通";
        deptTv.setText(dept);
        adLogo.setVisibility(View.VISIBLE);
        adOtherLogo.setVisibility(View.GONE);
        String gdtUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtUrl)) {
            com.bumptech.glide.Glide.with(context).load(gdtUrl).into(adLogo);
        }
        titleTv.setText(title);
        // Three, two or one comma parts fill slots in order, and any other count loads nothing. A
        // URL with no comma fills all three slots with the same image.
        if (imagePath.indexOf(",") > 0) {
            String[] temp = imagePath.split(",");
            if (temp.length == 3) {
                com.bumptech.glide.Glide.with(context).load(temp[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
                com.bumptech.glide.Glide.with(context).load(temp[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv2);
                com.bumptech.glide.Glide.with(context).load(temp[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv3);
            } else if (temp.length == 2) {
                com.bumptech.glide.Glide.with(context).load(temp[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
                com.bumptech.glide.Glide.with(context).load(temp[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv2);
            } else if (temp.length == 1) {
                com.bumptech.glide.Glide.with(context).load(temp[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
            }
        } else {
            com.bumptech.glide.Glide.with(context).load(imagePath).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv1);
            com.bumptech.glide.Glide.with(context).load(imagePath).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv2);
            com.bumptech.glide.Glide.with(context).load(imagePath).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(imageIv3);
        }
        //上报
        nativeAdItem.reportShow(nativeAdItem);
        // Here both reportShow and the AdReportApi exposure report run on bind, with the gdt_api
        // tag.
        AdReportApi.reportAdExposure("video_detail", "gdt_api", nativeAdItem.getChannel(), nativeAdItem.getAppId(), nativeAdItem.getAdId(),
                nativeAdItem.getTitle(), nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("video_detail", "gdt_api", nativeAdItem.getChannel(), nativeAdItem.getAppId(), nativeAdItem.getAdId(),
                        nativeAdItem.getTitle(), nativeAdItem.getDescription(), nativeAdItem.getSource(), nativeAdItem.getAdType() + "", "广点通", "API", nativeAdItem.getImageUrl(), "");
                nativeAdItem.reportClick(nativeAdItem, layout);
            }
        });
    }

    /**
     * Binds the big-image layout from GdtVideoAd. A null bean or view makes it return without touching
     * the layout.
     */
    private void bindBigAd(View holder1, GdtVideoAd adBean) {
//        广点通大图
        if (adBean == null || holder1 == null) {
            return;
        }
        // Looks up the big layout's views by id. bindBanner inflated this view from the big
        // layout, so the ids must be present there.
        LinearLayout bigAdLayout = holder1.findViewById(R.id.item_video_native_ad_big_layout);
        TextView bigTitle = holder1.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout bigImageLayout = holder1.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView bigImage = holder1.findViewById(R.id.item_video_native_ad_big_image);
        ImageView bigGdtLogo = holder1.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView bigOtherLogo = holder1.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout otherLayout = holder1.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView otherBrand = holder1.findViewById(R.id.item_video_native_ad_big_desc);

        String title = "";
        title += adBean.getDescription();
        // Title rule: use getTitle() if longer than 5 chars, else getDescription() if longer than 5, else getTitle(). For
        // example, getTitle() "abc" with getDescription() "hello world" gives "hello world". If getTitle() is empty, use getDescription(),
        // and if both are empty use a fixed default.
        if (!TextUtils.isEmpty(adBean.getTitle())) {
            if (adBean.getTitle().length() > 5) {
                title = adBean.getTitle();
            } else {
                if (!TextUtils.isEmpty(adBean.getDescription())) {
                    if (adBean.getDescription().length() > 5) {
                        title = adBean.getDescription();
                    } else {
                        title = adBean.getTitle();
                    }
                } else {
                    title = adBean.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(adBean.getDescription())) {
                title = adBean.getDescription();
            } else {
                title = "大家都在看";
            }
        }
        String image = adBean.getImageUrl();
        // indexOf > 0 means a leading comma is not split. "a.jpg,b.jpg" gives "a.jpg". getImageUrl() must
        // be non-null here.
        if (image.indexOf(",") > 0) {
            String[] img = image.split(",");
            if (img.length > 0) {
                image = img[0];
            }
        }
        // getDescription() must be non-null here. An empty value shows the default brand text.
        otherBrand.setText(!adBean.getDescription().equals("") ? "" + adBean.getDescription() : "广点通");
        bigGdtLogo.setVisibility(View.VISIBLE);
        bigOtherLogo.setVisibility(View.GONE);

        //配置了广告图标时加载该图标
        String adLogo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(adLogo)) {
            Glide.with(context).load(adLogo).into(bigGdtLogo);
        }


        bigTitle.setText(title);

        Glide.with(context).load(image)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(bigImage);

        //事件上报
        adBean.bindExposureView(bigAdLayout);
        // The exposure goes through AdReportApi.reportAdShow. It runs after bindExposureView has
        // been given the root layout, which also gets the click listener.
        AdReportApi.reportAdShow("video_detail", "gdt_sdk",
                adBean.getChannel(), adBean.getAppId(), adBean.getAdId(), adBean.getTitle(), adBean.getDescription(), adBean.getSource(),
                adBean.getAdType() + "", "广点通", "SDK", adBean.getImageUrl(), "");
        //点击事件
        bigAdLayout.setOnClickListener(v -> {
            //事件上报
            AdReportApi.reportAdClick("video_detail", "gdt_sdk",
                    adBean.getChannel(), adBean.getAppId(), adBean.getAdId(), adBean.getTitle(), adBean.getDescription(), adBean.getSource(),
                    adBean.getAdType() + "", "广点通", "SDK", adBean.getImageUrl(), "");

            adBean.bindClickView(bigAdLayout);
        });

    }

    /**
     * Binds the small-image layout from BrandAdItem. A null bean or view makes it return early.
     */
    private void bindSmallAd(View holder1, final BrandAdItem adBean) {
//        百度小图
        if (adBean == null || holder1 == null) {
            return;
        }
        // Views of the small banner layout. The logo drawable and icon key used below are
        // icon_bd_logo and sp_ad_icon_baiduicon.
        LinearLayout smallAdLayout = holder1.findViewById(R.id.item_video_native_ad_small_layout);
        TextView smallTitle = holder1.findViewById(R.id.item_video_native_ad_small_title);
        ImageView smallImage = holder1.findViewById(R.id.item_video_native_ad_small_image);
        ImageView smallGdtLogo = holder1.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView smallOtherLogo = holder1.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView smallOtherBrand = holder1.findViewById(R.id.item_video_native_ad_small_desc);

        String title = "";
        // Same title rule as the big ad but with getSource() as the second choice. getTitle() "ad" with getSource() ""
        // stays "ad".
        if (!TextUtils.isEmpty(adBean.getTitle())) {
            if (adBean.getTitle().length() > 5) {
                title = adBean.getTitle();
            } else {
                if (!TextUtils.isEmpty(adBean.getSource())) {
                    if (adBean.getSource().length() > 5) {
                        title = adBean.getSource();
                    } else {
                        title = adBean.getTitle();
                    }
                } else {
                    title = adBean.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(adBean.getSource())) {
                title = adBean.getSource();
            } else {
                title = "大家都在看";
            }
        }
        String image = adBean.getImageUrl();
        // BrandAdItem image lists are split on ';' rather than ','. For example 'a.jpg;b.jpg'
        // loads 'a.jpg', while ';a.jpg' stays whole because indexOf must be above 0.
        if (image.indexOf(";") > 0) {
            String[] img = image.split(";");
            if (img.length > 0) {
                image = img[0];
            }
        }
        Logger.errorWithTag("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + image);
//        百度品牌名为空时根据用户城市生成品牌名称
        String otherBrandStr = "百度";
        if (adBean.getBrandName() == null || adBean.getBrandName().equals("")) {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                String curCity = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                String randomTag = CommonUtils.buildRandomTag(curCity);
                otherBrandStr = randomTag;
            } else {
                otherBrandStr = "百度";
            }
        } else {
            otherBrandStr = adBean.getBrandName();
        }

        smallOtherLogo.setVisibility(View.GONE);

        smallGdtLogo.setVisibility(View.VISIBLE);
        smallGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        //配置了广告图标时加载该图标
        String adLogo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adLogo)) {
            Glide.with(context).load(adLogo).into(smallGdtLogo);
        }
        smallOtherBrand.setText(otherBrandStr);
        smallTitle.setText(title);
        Glide.with(context).load(image)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(smallImage);

        //设置adview与事件接口
        adBean.recordImpression(smallAdLayout);
        //事件上报
        AdReportApi.reportAdShow("video_detail", "bd_sdk",
                adBean.getChannel(), adBean.getAppId(), adBean.getAdId(), adBean.getTitle(), adBean.getDescription(), adBean.getSource(),
                adBean.getAdType() + "", "百度", "SDK", adBean.getImageUrl(), adBean.getBrandName());
        //点击事件
        smallAdLayout.setOnClickListener(v -> {

            // count already includes this tap. With a limit of 5 from getMaxClickAdNum(), taps 1
            // to 5 send the report and call handleClick, and tap 6 onward only shows the dialog.
            // The counter keeps growing past the limit.
            int count;
            // getStyle() == 1 and any other value keep separate counters in MyApplication, so each has
            // its own limit.
            if (adBean.getStyle() == 1) {
                count = MyApplication.getAdClickCountBD_MB() + 1;

                MyApplication.setAdClickCountBD_MB(count);
            } else {
                count = MyApplication.getAdClickCountBD_ZXR() + 1;

                MyApplication.setAdClickCountBD_ZXR(count);
            }


            // Past the limit, no report is sent and handleClick is not called. The dialog is built
            // inside try/catch, so a failure to show it is only printed.
            if (count > CommonUtils.getMaxClickAdNum()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(context.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //事件上报
                AdReportApi.reportAdClick("video_detail", "bd_sdk",
                        adBean.getChannel(), adBean.getAppId(), adBean.getAdId(), adBean.getTitle(), adBean.getDescription(), adBean.getSource(),
                        adBean.getAdType() + "", "百度", "SDK", adBean.getImageUrl(), adBean.getBrandName());

                // handleClick receives the tapped view and runs only after the click report has
                // been sent.
                adBean.handleClick(v);
            }

        });
    }


    /**
     * Attaches the ExpressAdWrapper express view into the holder's container and applies the click-limit mask.
     * A null bean, view or express view leaves the holder unchanged.
     */
    private void bindTtExpressAd(View holder, ExpressAdWrapper adBean) {
        if (adBean == null || holder == null) {
            return;
        }
        // Everything runs inside try/catch, so a null getExpressAd() or a view id missing from the
        // layout is printed instead of thrown.
        try {
            final View adView = adBean.getExpressAd().getExpressAdView();
            if (adView != null) {
                FrameLayout expressAdContainer = holder.findViewById(R.id.express_ad_container);
                final View maskView = holder.findViewById(R.id.ad_mask_view);

                // Mask visibility is set before the early return below, so a rebind with the same
                // express view still updates the mask to the current TT_MB count.
                if (MyApplication.getAdClickCountTT_MB() > CommonUtils.getMaxClickAdNum()) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }
                // A mask click raises the TT_MB counter.
                maskView.setOnClickListener(v -> {
                    try {
                        // A tap on the mask adds one TT_MB click and shows the notice dialog; it
                        // sends no click report.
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
                    return;
                }
                if (expressAdContainer.getChildCount() > 0) {
                    expressAdContainer.removeAllViews();
                }
                //在给容器添加view之前一定要注意检查下，是否已经存在别的父view
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // A View can have only one parent, so the steps above detach it from any earlier
                // container, such as one from a previous banner build, before this addView.
                expressAdContainer.addView(adView);
                //模板渲染
                adBean.getExpressAd().render();

                // Clicks on the express view report with the listview_a tag and raise the TT_MB
                // count.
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
                            // Past the limit with the mask still hidden, notifyItemChanged(1)
                            // rebinds the banner at position 1. bindBanner then builds fresh
                            // views, and this binder makes the mask visible on them.
                            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                if (maskView.getVisibility() != View.VISIBLE) {
                                    VideoAdAdapter2.this.notifyItemChanged(1);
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

    /**
     * Attaches the GdtExpressAd express view into the holder's container. A null ad or holder returns
     * early.
     */
    private void bindGdtExpressAd(View holder, GdtExpressAd ad) {
//        广点通广告模板
        if (ad == null || holder == null) {
            return;
        }

        // getExpressView() must be non-null, because getParent() and render() are called on it
        // below.
        final NativeExpressADView adView = ad.getExpressView();
        FrameLayout expressAdContainer = holder.findViewById(R.id.express_ad_container);
        final View maskView = holder.findViewById(R.id.ad_mask_view);
        // The mask listener is attached before the early return, so a rebind with the same view
        // still gets it. A tap raises GDT_MB and shows the notice.
        maskView.setOnClickListener(v -> {
            try {
                int clickCount = MyApplication.getAdClickCountGDT_MB();
                clickCount++;
                MyApplication.setAdClickCountGDT_MB(clickCount);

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
        adView.render();

        // Here the mask is set after the early return, so when the same view is already attached,
        // the mask keeps its earlier visibility.
        if (MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the three-image layout from BrandAdItem. The title is forced to one line ending in an
     * ellipsis.
     */
    private void bindThreeImageAd(View holder1, final BrandAdItem adBean) {
//        百度三图
        if (adBean == null || holder1 == null) {
            return;
        }
        // Views of the three-image banner layout. The title is held to a single line.
        LinearLayout threeAdLayout = holder1.findViewById(R.id.item_video_native_ad_three_layout);
        TextView threeTitle = holder1.findViewById(R.id.item_video_native_ad_three_title);
        ImageView threeImage1 = holder1.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView threeImage2 = holder1.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView threeImage3 = holder1.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView threeGdtLogo = holder1.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView threeOtherLogo = holder1.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView threeOtherBrand = holder1.findViewById(R.id.item_video_native_ad_three_desc);
        threeTitle.setSingleLine();
        threeTitle.setEllipsize(TextUtils.TruncateAt.END);
//        标题
        String title = "";
        // Title rule: getTitle() wins when longer than 5 chars, otherwise getSource() when longer than 5,
        // otherwise getTitle(). If both are empty a fixed default is used.
        if (!TextUtils.isEmpty(adBean.getTitle())) {
            if (adBean.getTitle().length() > 5) {
                title = adBean.getTitle();
            } else {
                if (!TextUtils.isEmpty(adBean.getSource())) {
                    if (adBean.getSource().length() > 5) {
                        title = adBean.getSource();
                    } else {
                        title = adBean.getTitle();
                    }
                } else {
                    title = adBean.getTitle();
                }
            }
        } else {
            if (!TextUtils.isEmpty(adBean.getSource())) {
                title = adBean.getSource();
            } else {
                title = "大家都在看";
            }
        }
        // Image parts are separated by ';'. Three, two or one parts fill slots in order, and with
        // no ';' the same URL fills all three slots.
        final String image = adBean.getImageUrl();
        String otherBrandStr = "百度";
        if (adBean.getBrandName() == null || adBean.getBrandName().equals("")) {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                String curCity = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                String randomTag = CommonUtils.buildRandomTag(curCity);
                otherBrandStr = randomTag;
            } else {
                otherBrandStr = "百度";
            }
        } else {
            otherBrandStr = adBean.getBrandName();
        }
        threeOtherBrand.setText(otherBrandStr);
        threeGdtLogo.setVisibility(View.VISIBLE);
        threeGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        threeOtherLogo.setVisibility(View.GONE);

        //配置了广告图标时加载该图标
        String adLogo = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adLogo)) {
            Glide.with(context).load(adLogo).into(threeGdtLogo);
        }

        threeTitle.setText(title);

        if (image.indexOf(";") > 0) {
            String[] imgArr = image.split(";");
            if (imgArr.length == 3) {
                Glide.with(context).load(imgArr[0])//第一张图
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImage1);
                Glide.with(context).load(imgArr[1])//第二张图
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImage2);
                Glide.with(context).load(imgArr[2])//第三张图
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImage3);
            } else if (imgArr.length == 2) {
                Glide.with(context).load(imgArr[0])//第一张图
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImage1);
                Glide.with(context).load(imgArr[1])//第二张图
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImage2);
            } else if (imgArr.length == 1) {
                Glide.with(context).load(imgArr[0])//第一张图
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImage1);
            }
        } else {
            Glide.with(context).load(image)//第一张图
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImage1);
            Glide.with(context).load(image)//第二张图
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImage2);
            Glide.with(context).load(image)//第三张图
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImage3);
        }
        // recordImpression gets the root layout, which also receives the click listener. The
        // AdReportApi show report follows.
        adBean.recordImpression(threeAdLayout);
        //事件上报
        AdReportApi.reportAdShow("video_detail", "bd_sdk",
                adBean.getChannel(), adBean.getAppId(), adBean.getAdId(), adBean.getTitle(), adBean.getDescription(), adBean.getSource(),
                adBean.getAdType() + "", "百度", "SDK", adBean.getImageUrl(), adBean.getBrandName());

        //点击事件
        threeAdLayout.setOnClickListener(v -> {

            int count;
            // The counter choice matches the small BrandAdItem binder: getStyle() 1 uses BD_MB and
            // any other value uses BD_ZXR. A count above getMaxClickAdNum() shows only the dialog.
            if (adBean.getStyle() == 1) {
                count = MyApplication.getAdClickCountBD_MB() + 1;

                MyApplication.setAdClickCountBD_MB(count);
            } else {
                count = MyApplication.getAdClickCountBD_ZXR() + 1;

                MyApplication.setAdClickCountBD_ZXR(count);
            }


            if (count > CommonUtils.getMaxClickAdNum()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(context.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //事件上报
                AdReportApi.reportAdClick("video_detail", "bd_sdk",
                        adBean.getChannel(), adBean.getAppId(), adBean.getAdId(), adBean.getTitle(), adBean.getDescription(), adBean.getSource(),
                        adBean.getAdType() + "", "百度", "SDK", adBean.getImageUrl(), adBean.getBrandName());

                adBean.handleClick(v);
            }

        });
    }

    /**
     * Bind comment title bar
     *
     * @param holder
     * @param position
     */
    private void bindCommentTitle(RecyclerView.ViewHolder holder, final int position) {
        // The item at position must be a V2NativeAdapterEntity and the holder a CommentTitleViewHolder. Both casts
        // are unchecked.
        final V2NativeAdapterEntity entity = (V2NativeAdapterEntity) list.get(position);
        CommentTitleViewHolder commentHolder = (CommentTitleViewHolder) holder;
        if (entity.getLayoutType() == 0) {
            commentHolder.title.setText(R.string.comment_new);
        } else {
            commentHolder.title.setText(R.string.comment_hot);
        }
    }

    /**
     * Bind the Baidu native large-image ad
     *
     * @param bigLayout
     * @param brandAdItem
     */
    private void bindBDSDKBigLayout(View bigLayout, final BrandAdItem brandAdItem) {
        // The null checks wrap the whole body, so a null ad or view leaves the layout untouched.
        // Among the View-based BrandAdItem binders, this one reports exposure with
        // reportAdExposure, while the small and three-image ones use reportAdShow.
        if (brandAdItem != null && bigLayout != null) {
            LinearLayout linearLayout = (LinearLayout) bigLayout.findViewById(R.id.item_video_native_ad_big_layout);
            TextView titleView = (TextView) bigLayout.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout imageLayout = (FrameLayout) bigLayout.findViewById(R.id.item_video_native_ad_big_image_layout);
            ImageView image = (ImageView) bigLayout.findViewById(R.id.item_video_native_ad_big_image);
            ImageView bdLogo = (ImageView) bigLayout.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            ImageView adSLogo = (ImageView) bigLayout.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout bottomLayout = (LinearLayout) bigLayout.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            TextView descView = (TextView) bigLayout.findViewById(R.id.item_video_native_ad_big_desc);

            // description is shown in the bottom layout when there is no image URL. With a null
            // getDescription(), it becomes the text 'null'.
            String description = brandAdItem.getDescription() + "";
            String ninjiawostitle = "";
            // Title rule: use getTitle() if it is longer than 5 characters, else getDescription() if that is longer
            // than 5, else the short getTitle(). With getTitle() empty, use getDescription(), and with both empty, the
            // fixed fallback text. Example: getTitle() "Sale" (4) and getDescription() "Spring offers" (13) give "Spring
            // offers"; getTitle() "Sale" and getDescription() "Go" give "Sale".
            if (!TextUtils.isEmpty(brandAdItem.getTitle())) {
                if (brandAdItem.getTitle().length() > 5) {
                    ninjiawostitle = brandAdItem.getTitle();
                } else {
                    if (!TextUtils.isEmpty(brandAdItem.getDescription())) {
                        if (brandAdItem.getDescription().length() > 5) {
                            ninjiawostitle = brandAdItem.getDescription();
                        } else {
                            ninjiawostitle = brandAdItem.getTitle();
                        }
                    } else {
                        ninjiawostitle = brandAdItem.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(brandAdItem.getDescription())) {
                    ninjiawostitle = brandAdItem.getDescription();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }

            String url = brandAdItem.getImageUrl();
            Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + url);

            // With no image URL, the image frame is hidden and the bottom layout made visible.
            // descView receives the brand text a few steps later, which replaces the description
            // set here.
            if (url == null || url.equals("")) {
                imageLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                descView.setText(description);
            } else {
                image.setVisibility(View.VISIBLE);
                if (url.indexOf(";") > 0) {
                    String[] imageUrls = url.split(";");
                    if (imageUrls.length > 0) {
                        url = imageUrls[0];
                    }
                }
            }

            // Label order: getBrandName() when set, else a tag from CommonUtils.buildRandomTag for
            // the stored sp_user_city, else the fixed text.
            String bdCopy = "百度";
            if (brandAdItem.getBrandName() == null || brandAdItem.getBrandName().equals("")) {
                String cityConfig = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!cityConfig.equals("")) {
                    bdCopy = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            } else {
                bdCopy = brandAdItem.getBrandName();
            }

            descView.setText(bdCopy);
            bdLogo.setVisibility(View.VISIBLE);
            bdLogo.setImageResource(R.drawable.icon_bd_logo);
            adSLogo.setVisibility(View.GONE);
            String icon_bd = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(icon_bd)) {
                Glide.with(context)
                        .load(icon_bd)
                        .into(bdLogo);
            }
            titleView.setText(ninjiawostitle);

            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image);

            // recordImpression receives the same root view that gets the click listener.
            brandAdItem.recordImpression(linearLayout);

            AdReportApi.reportAdExposure("video_detail",
                    "bd_sdk",
                    brandAdItem.getChannel(),
                    brandAdItem.getAppId(),
                    brandAdItem.getAdId(),
                    brandAdItem.getTitle(),
                    brandAdItem.getDescription(),
                    brandAdItem.getSource(),
                    brandAdItem.getAdType() + "",
                    "百度",
                    "SDK",
                    brandAdItem.getImageUrl(), brandAdItem.getBrandName());

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count clicks per ad type; past the limit only a hint dialog is shown
                    int AdClickCountBD = 1;
                    // MyApplication keeps two separate counters: one for getStyle() == 1 and one for
                    // every other value. Each kind reaches the limit on its own.
                    if (brandAdItem.getStyle() == 1) {
                        AdClickCountBD = MyApplication.getAdClickCountBD_MB();
                        AdClickCountBD++;
                        MyApplication.setAdClickCountBD_MB(AdClickCountBD);
                    } else {
                        AdClickCountBD = MyApplication.getAdClickCountBD_ZXR();
                        AdClickCountBD++;
                        MyApplication.setAdClickCountBD_ZXR(AdClickCountBD);
                    }

                    // The count includes this tap. With a limit of 3, taps 1 to 3 send the report
                    // and reach handleClick, and tap 4 onward only shows the dialog.
                    if (AdClickCountBD <= CommonUtils.getMaxClickAdNum()) {
                        AdReportApi.reportAdClick("video_detail",
                                "bd_sdk",
                                brandAdItem.getChannel(),
                                brandAdItem.getAppId(),
                                brandAdItem.getAdId(),
                                brandAdItem.getTitle(),
                                brandAdItem.getDescription(),
                                brandAdItem.getSource(),
                                brandAdItem.getAdType() + "",
                                "百度",
                                "SDK",
                                brandAdItem.getImageUrl(), brandAdItem.getBrandName());
                        // Only clicks within the limit are reported and reach handleClick(v).
                        brandAdItem.handleClick(v);
                    } else {
                        try {
                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                            mBuilder.setTitle("提示");
                            mBuilder.setMessage(context.getString(R.string.ad_click_count_toast));
                            mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            mBuilder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Bind in-house article ad (with 1 image), large-image layout
     *
     * @param holder
     * @param position
     */
    private void bindInZyArticleViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast runs before the instanceof check, so the item at position must be an AdInteraction or a
        // ClassCastException is thrown. A holder of another type leaves the item unbound.
        final AdInteraction adInZyItem = (AdInteraction) list.get(position);
        if (adInZyItem != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            String ninjiawostitle = "";
            // Same title rule as in bindBDSDKBigLayout: getTitle() over 5 characters, then getDescription() over 5,
            // then getTitle(), then getDescription(), then the fixed fallback.
            if (!TextUtils.isEmpty(adInZyItem.getTitle())) {
                if (adInZyItem.getTitle().length() > 5) {
                    ninjiawostitle = adInZyItem.getTitle();
                } else {
                    if (!TextUtils.isEmpty(adInZyItem.getDescription())) {
                        if (adInZyItem.getDescription().length() > 5) {
                            ninjiawostitle = adInZyItem.getDescription();
                        } else {
                            ninjiawostitle = adInZyItem.getTitle();
                        }
                    } else {
                        ninjiawostitle = adInZyItem.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInZyItem.getDescription())) {
                    ninjiawostitle = adInZyItem.getDescription();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }
            String description = adInZyItem.getDescription() + "";

            String url = adInZyItem.getImageUrl();
            Logger.i("nativateArtical", "addBDSDKBigLayout: imageUrl = " + url);

            // With no image URL, imageLayout is hidden and bottomLayout shows the description; otherwise imageView is
            // made visible.
            if (url == null || url.equals("")) {
                VideoDetailAdBigViewHolder baiduHolder = (VideoDetailAdBigViewHolder) holder;
                baiduHolder.imageLayout.setVisibility(View.GONE);
                baiduHolder.bottomLayout.setVisibility(View.VISIBLE);
                baiduHolder.descText.setText(description);
            } else {
                ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                if (url.indexOf(";") > 0) {
                    String[] imageUrls = url.split(";");
                    if (imageUrls.length > 0) {
                        url = imageUrls[0];
                    }
                }
            }

            // The label is getSource() when present, otherwise the ad's city passed through formatCity.
            String inCopy = "";
            if (adInZyItem.getSource() == null || adInZyItem.getSource().equals("")) {
                String cityConfig = CommonUtils.buildRandomTag(adInZyItem.getCity());
                inCopy = cityConfig;
            } else {
                inCopy = adInZyItem.getSource();
            }
            VideoDetailAdBigViewHolder baiduHolder = (VideoDetailAdBigViewHolder) holder;
            baiduHolder.descText.setText(inCopy);
            baiduHolder.logoView.setVisibility(View.VISIBLE);
            baiduHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            baiduHolder.otherLogoView.setVisibility(View.GONE);
            String icon_in_zy = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(icon_in_zy)) {
                Glide.with(context)
                        .load(icon_in_zy)
                        .into(baiduHolder.logoView);
            }
            decorateTitleView(baiduHolder.titleText);
            baiduHolder.titleText.setText(ninjiawostitle);

            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(baiduHolder.imageView);
            // onADShow() on the ad and the in_zy exposure report both run on every bind, so
            // scrolling a row back into view reports it again.
            adInZyItem.onADShow();

            AdReportApi.reportAdExposure("video_detail",
                    "in_zy",
                    adInZyItem.getChannel(),
                    adInZyItem.getAppId(),
                    adInZyItem.getAdId(),
                    adInZyItem.getTitle(),
                    adInZyItem.getDescription(),
                    adInZyItem.getSource(),
                    adInZyItem.getAdType() + "",
                    "站内自营",
                    "API",
                    adInZyItem.getImageUrl(), "");
            // The callback's onAdClick(...) handles a click. When isDownload is true, it opens
            // target_url in a web view, and in either case it reports the click. No click limit
            // applies, unlike the Baidu layout. The cast of context to Activity means the adapter
            // must be created with an Activity.
            adInZyItem.registerInteraction(baiduHolder.itemView, null, new AdInteraction.AdClickCallback() {
                @Override
                public void onAdClick(View view, AdInteraction adInteraction, boolean isDownload) {
                    if (isDownload) {
                        // When the callback marks the click as a download, the target URL opens
                        // through ActivityNavigator. The click report is sent in both cases.
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInZyItem.getTarget_url());
                    }

                    AdReportApi.reportAdClick("video_detail",
                            "in_zy",
                            adInZyItem.getChannel(),
                            adInZyItem.getAppId(),
                            adInZyItem.getAdId(),
                            adInZyItem.getTitle(),
                            adInZyItem.getDescription(),
                            adInZyItem.getSource(),
                            adInZyItem.getAdType() + "",
                            "站内自营",
                            "API",
                            adInZyItem.getImageUrl(), "");
                }

                @Override
                public void onViewClick(View view, AdInteraction adInteraction) {

                }
            });
        }
    }


    /**
     * Bind in-house multi-image ad (3 images)
     *
     * @param holder
     * @param position
     */
    private void bindInZyMultiImageViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item at position must be an AdInteraction, because the cast comes before the holder check.
        final AdInteraction adInZyItem = (AdInteraction) list.get(position);
        if (adInZyItem != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            String ninjiawostitle = "";
            if (!TextUtils.isEmpty(adInZyItem.getTitle())) {
                if (adInZyItem.getTitle().length() > 5) {
                    ninjiawostitle = adInZyItem.getTitle();
                } else {
                    if (!TextUtils.isEmpty(adInZyItem.getDescription())) {
                        if (adInZyItem.getDescription().length() > 5) {
                            ninjiawostitle = adInZyItem.getDescription();
                        } else {
                            ninjiawostitle = adInZyItem.getTitle();
                        }
                    } else {
                        ninjiawostitle = adInZyItem.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInZyItem.getDescription())) {
                    ninjiawostitle = adInZyItem.getDescription();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }

            // getImageUrl() must not be null, because indexOf below is called on it without a check.
            String url = adInZyItem.getImageUrl();

            String inCopy = "";
            // The label is getSource() when present, otherwise the ad's city passed through formatCity.
            if (adInZyItem.getSource() == null || adInZyItem.getSource().equals("")) {
                String cityConfig = CommonUtils.buildRandomTag(adInZyItem.getCity());
                inCopy = cityConfig;
            } else {
                inCopy = adInZyItem.getSource();
            }
            // The holder is cast once here. The label shows getSource(), or the tag buildRandomTag
            // makes from getCity().
            VideoDetailAdThreeViewHolder nativeHolder = (VideoDetailAdThreeViewHolder) holder;
            nativeHolder.descText.setText(inCopy);
            nativeHolder.logoView.setVisibility(View.VISIBLE);
            nativeHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            nativeHolder.otherLogoView.setVisibility(View.GONE);
            String icon_in_zy = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(icon_in_zy)) {
                Glide.with(context)
                        .load(icon_in_zy)
                        .into(nativeHolder.logoView);
            }
            decorateTitleView(nativeHolder.titleText);
            nativeHolder.titleText.setText(ninjiawostitle);

            // The pieces decide which views load. Three pieces fill imageView1, imageView2 and imageView3; two fill imageView1
            // and imageView2; one fills imageView1. Four or more load nothing. split drops trailing empty
            // pieces, so "a;b;" counts as two. Views not loaded here keep the drawable they
            // already had.
            if (url.indexOf(";") > 0) {
                String imageUrl[] = url.split(";");
                if (imageUrl.length == 3) {
                    Glide.with(context)
                            .load(imageUrl[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(nativeHolder.imageView1);
                    Glide.with(context)
                            .load(imageUrl[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(nativeHolder.imageView2);
                    Glide.with(context)
                            .load(imageUrl[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(nativeHolder.imageView3);
                } else if (imageUrl.length == 2) {
                    Glide.with(context)
                            .load(imageUrl[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(nativeHolder.imageView1);
                    Glide.with(context)
                            .load(imageUrl[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(nativeHolder.imageView2);
                } else if (imageUrl.length == 1) {
                    Glide.with(context)
                            .load(imageUrl[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(nativeHolder.imageView1);
                }
            } else {
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(nativeHolder.imageView1);

                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(nativeHolder.imageView2);

                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(nativeHolder.imageView3);
            }

            // Exposure is reported on every bind, after the images have been requested.
            adInZyItem.onADShow();

            AdReportApi.reportAdExposure("video_detail",
                    "in_zy",
                    adInZyItem.getChannel(),
                    adInZyItem.getAppId(),
                    adInZyItem.getAdId(),
                    adInZyItem.getTitle(),
                    adInZyItem.getDescription(),
                    adInZyItem.getSource(),
                    adInZyItem.getAdType() + "",
                    "站内自营",
                    "API",
                    adInZyItem.getImageUrl(), "");
            adInZyItem.registerInteraction(nativeHolder.itemView, null, new AdInteraction.AdClickCallback() {
                @Override
                public void onAdClick(View view, AdInteraction adInteraction, boolean isDownload) {
                    if (isDownload) {
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInZyItem.getTarget_url());
                    }

                    AdReportApi.reportAdClick("video_detail",
                            "in_zy",
                            adInZyItem.getChannel(),
                            adInZyItem.getAppId(),
                            adInZyItem.getAdId(),
                            adInZyItem.getTitle(),
                            adInZyItem.getDescription(),
                            adInZyItem.getSource(),
                            adInZyItem.getAdType() + "",
                            "站内自营",
                            "API",
                            adInZyItem.getImageUrl(), "");
                }

                @Override
                public void onViewClick(View view, AdInteraction adInteraction) {

                }
            });
        }
    }

    /**
     * Bind in-house single-image ad (1 image)
     *
     * @param holder
     * @param position
     */
    private void bindInZySingleImageViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item at position must be an AdInteraction, because the cast comes before the holder check.
        final AdInteraction adInZyItem = (AdInteraction) list.get(position);
        if (adInZyItem != null && holder != null && holder instanceof VideoDetailAdSmallViewHolder) {
            String ninjiawostitle = "";
            if (!TextUtils.isEmpty(adInZyItem.getTitle())) {
                if (adInZyItem.getTitle().length() > 5) {
                    ninjiawostitle = adInZyItem.getTitle();
                } else {
                    if (!TextUtils.isEmpty(adInZyItem.getDescription())) {
                        if (adInZyItem.getDescription().length() > 5) {
                            ninjiawostitle = adInZyItem.getDescription();
                        } else {
                            ninjiawostitle = adInZyItem.getTitle();
                        }
                    } else {
                        ninjiawostitle = adInZyItem.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInZyItem.getDescription())) {
                    ninjiawostitle = adInZyItem.getDescription();
                } else {
                    ninjiawostitle = "大家都在看";
                }
            }

            // getImageUrl() must not be null, because indexOf is called on it without a check. Only the
            // first ";"-separated entry is used.
            String url = adInZyItem.getImageUrl();
            if (url.indexOf(";") > 0) {
                String imageUrl[] = url.split(";");
                if (imageUrl.length > 0) {
                    url = imageUrl[0];
                }
            }

            String inCopy = "";
            // The label is getSource() when present, otherwise the ad's city passed through formatCity.
            if (adInZyItem.getSource() == null || adInZyItem.getSource().equals("")) {
                String cityConfig = CommonUtils.buildRandomTag(adInZyItem.getCity());
                inCopy = cityConfig;
            } else {
                inCopy = adInZyItem.getSource();
            }

            // Only the first ';' part of the URL is loaded into the single image view.
            VideoDetailAdSmallViewHolder singleHolder = (VideoDetailAdSmallViewHolder) holder;
            singleHolder.otherLogoView.setVisibility(View.GONE);
            singleHolder.logoView.setVisibility(View.VISIBLE);
            singleHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            String icon_in_zy = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(icon_in_zy)) {
                Glide.with(context)
                        .load(icon_in_zy)
                        .into(singleHolder.logoView);
            }
            singleHolder.descText.setText(inCopy);
            decorateTitleView(singleHolder.titleText);
            singleHolder.titleText.setText(ninjiawostitle);
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(singleHolder.imageView);

            adInZyItem.onADShow();

            AdReportApi.reportAdExposure("video_detail",
                    "in_zy",
                    adInZyItem.getChannel(),
                    adInZyItem.getAppId(),
                    adInZyItem.getAdId(),
                    adInZyItem.getTitle(),
                    adInZyItem.getDescription(),
                    adInZyItem.getSource(),
                    adInZyItem.getAdType() + "",
                    "站内自营",
                    "API",
                    adInZyItem.getImageUrl(), "");
            adInZyItem.registerInteraction(singleHolder.itemView, null, new AdInteraction.AdClickCallback() {
                @Override
                public void onAdClick(View view, AdInteraction adInteraction, boolean isDownload) {

                    if (isDownload) {
                        ActivityNavigator.getInstance().openINZYWebView((Activity) context, adInZyItem.getTarget_url());
                    }
                    AdReportApi.reportAdClick("video_detail",
                            "in_zy",
                            adInZyItem.getChannel(),
                            adInZyItem.getAppId(),
                            adInZyItem.getAdId(),
                            adInZyItem.getTitle(),
                            adInZyItem.getDescription(),
                            adInZyItem.getSource(),
                            adInZyItem.getAdType() + "",
                            "站内自营",
                            "API",
                            adInZyItem.getImageUrl(), "");
                }

                @Override
                public void onViewClick(View view, AdInteraction adInteraction) {

                }
            });
        }
    }

    /**
     * Guangdiantong ad
     *
     * @param nativeAdItem
     * @param view
     */
    private void bindGDTLayout(final NativeAdItem nativeAdItem, View view) {
        // Views are looked up even when nativeAdItem is null; in that case nothing is filled and
        // the layout stays as inflated. The title falls back to getDescription(), so 'new' with
        // 'big autumn sale' gives 'big autumn sale'.
        if (view != null) {
            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_layout);
            TextView titleView = (TextView) view.findViewById(R.id.item_video_native_ad_big_title);
            FrameLayout imageLayout = (FrameLayout) view.findViewById(R.id.item_video_native_ad_big_image_layout);
            ImageView image = (ImageView) view.findViewById(R.id.item_video_native_ad_big_image);

            ImageView gdtLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
            ImageView otherLogo = (ImageView) view.findViewById(R.id.item_video_native_ad_big_other_logo);
            LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
            TextView descView = (TextView) view.findViewById(R.id.item_video_native_ad_big_desc);

            if (nativeAdItem != null) {
                String ninjiawostitle = "";
                if (!TextUtils.isEmpty(nativeAdItem.getTitle())) {
                    if (nativeAdItem.getTitle().length() > 5) {
                        ninjiawostitle = nativeAdItem.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
                            if (nativeAdItem.getDescription().length() > 5) {
                                ninjiawostitle = nativeAdItem.getDescription();
                            } else {
                                ninjiawostitle = nativeAdItem.getTitle();
                            }
                        } else {
                            ninjiawostitle = nativeAdItem.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(nativeAdItem.getDescription())) {
                        ninjiawostitle = nativeAdItem.getDescription();
                    } else {
                        ninjiawostitle = "大家都在看";
                    }
                }

                // This URL list is split on "," rather than ";". getImageUrl() must not be null. Example:
                // "x.png,y.png" loads "x.png".
                String url = nativeAdItem.getImageUrl();
                if (url.indexOf(",") > 0) {
                    String imageUrl[] = url.split(",");
                    if (imageUrl.length > 0) {
                        url = imageUrl[0];
                    }
                }

                String gdtCopy = "";
                // getDescription() must not be null here. An empty value shows the fixed GDT label instead.
                if (nativeAdItem.getDescription().equals("")) {
                    gdtCopy = "广点通";
                } else {
                    gdtCopy = nativeAdItem.getDescription() + "";
                }
                descView.setText(gdtCopy);
                gdtLogo.setVisibility(View.VISIBLE);
                otherLogo.setVisibility(View.GONE);
                String icon_gdt = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(icon_gdt)) {
                    Glide.with(context)
                            .load(icon_gdt)
                            .into(gdtLogo);
                }
                titleView.setText(ninjiawostitle);

                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image);

                // reportShow and the AdReportApi exposure report both run as soon as the banner
                // view is filled.
                nativeAdItem.reportShow(nativeAdItem);
                AdReportApi.reportAdExposure("video_detail",
                        "gdt_api",
                        nativeAdItem.getChannel(),
                        nativeAdItem.getAppId(),
                        nativeAdItem.getAdId(),
                        nativeAdItem.getTitle(),
                        nativeAdItem.getDescription(),
                        nativeAdItem.getSource(),
                        nativeAdItem.getAdType() + "",
                        "广点通",
                        "API",
                        nativeAdItem.getImageUrl(), "");
                // The click is reported before reportClick(...) passes it to the ad. No click limit applies
                // to this ad.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdClick("video_detail",
                                "gdt_api",
                                nativeAdItem.getChannel(),
                                nativeAdItem.getAppId(),
                                nativeAdItem.getAdId(),
                                nativeAdItem.getTitle(),
                                nativeAdItem.getDescription(),
                                nativeAdItem.getSource(),
                                nativeAdItem.getAdType() + "",
                                "广点通",
                                "API",
                                nativeAdItem.getImageUrl(), "");
                        nativeAdItem.reportClick(nativeAdItem, linearLayout);
                    }
                });
            }
        }
    }

    /**
     * Bind the click event
     *
     * @param holder
     * @param position
     */
    private void bindClickListener(RecyclerView.ViewHolder holder, final int position) {
        // The cast is unchecked, so the holder must be a CommentLookMoreViewHolder. The listener
        // reports the position captured at bind time.
        CommentLookMoreViewHolder videoHolder = (CommentLookMoreViewHolder) holder;
        videoHolder.lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerViewClick(v, position);
                }
            }
        });

    }
    /**
     * Big BrandAdItem row (type 29). It returns without binding if the holder is not a
     * VideoDetailAdBigViewHolder; the cast of the item itself is unchecked.
     */
    private void bindBaiduBigAd(RecyclerView.ViewHolder holder, final int position) {
        final BrandAdItem item = (BrandAdItem) list.get(position);
        if (item == null || holder == null || !(holder instanceof VideoDetailAdBigViewHolder)) {
            return;
        }
        // desc comes from getDesc(), not getDescription(). It is shown only when there is no image
        // URL, and a null value becomes 'null'.
        String desc = item.getDesc() + "";
        // Title: getTitle() if over 5 characters, else getDesc() if over 5, else getTitle(). With
        // getTitle() empty, it is getDesc() or the fixed text. Example: 'ok' with 'new arrivals'
        // gives 'new arrivals'.
        String title = !TextUtils.isEmpty(item.getTitle()) ? (item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDesc()) ? (item.getDesc().length() > 5 ? item.getDesc() : item.getTitle()) : item.getTitle())) : (!TextUtils.isEmpty(item.getDesc()) ? item.getDesc() : "大家都在看");
        String iageUrl = item.getImageUrl();
        Logger.i("V2VideoAdapter", "addBDSDKBigLayout: imageUrl = " + iageUrl);
        // With no image URL, the frame is hidden and descText shows desc until brandName replaces
        // it below. Otherwise the image view is made visible and only the first ';' part is used.
        if (iageUrl == null || iageUrl.equals("")) {
            ((VideoDetailAdBigViewHolder) holder).imageLayout.setVisibility(View.GONE);
            ((VideoDetailAdBigViewHolder) holder).bottomLayout.setVisibility(View.VISIBLE);
            ((VideoDetailAdBigViewHolder) holder).descText.setText(desc);
        } else {
            ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);
            if (iageUrl.indexOf(";") > 0) {
                String[] ss = iageUrl.split(";");
                if (ss.length > 0) {
                    iageUrl = ss[0];
                }
            }
        }
        String brandName = "百度";
        // Label: getBrandName() when non-empty, else CommonUtils.getCityLabel of a stored
        // sp_user_city, else the fixed text. The View-based BrandAdItem binders use buildRandomTag
        // for this step instead.
        if (item.getBrandName() != null && !item.getBrandName().equals("")) {
            brandName = item.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            brandName = CommonUtils.getCityLabel(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ((VideoDetailAdBigViewHolder) holder).descText.setText(brandName);
        ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
        ((VideoDetailAdBigViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);
        ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((VideoDetailAdBigViewHolder) holder).logoView);
        }
        decorateTitleView(((VideoDetailAdBigViewHolder) holder).titleText);
        ((VideoDetailAdBigViewHolder) holder).titleText.setText(title);
        Glide.with(context).load(iageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdBigViewHolder) holder).imageView);
        // recordImpression gets rootView, which also receives the click listener below, and the
        // reportShow call follows on every bind.
        item.recordImpression(((VideoDetailAdBigViewHolder) holder).rootView);
        AdReportApi.reportShow("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDesc(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
        ((VideoDetailAdBigViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                // The counter is chosen by getAdType() == 1 and compared with
                // CommonUtils.getAdClickLimit(). The View-based BrandAdItem binders choose by
                // getStyle() and compare with getMaxClickAdNum().
                if (item.getAdType() == 1) {
                    count = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Past the click limit only a notice is shown and the ad is not opened
                if (count > CommonUtils.getAdClickLimit()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoAdAdapter2.this.context);
                        builder.setTitle("提示");
                        builder.setMessage(VideoAdAdapter2.this.context.getString(R.string.ad_click_count_toast));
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
                    // Within the limit, the click is reported and then passed to handleClick(v).
                    AdReportApi.reportClick("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDesc(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(v);
                }
            }
        });
    }
    /**
     * Three-image BrandAdItem row (type 28). The title falls back to getSource(), the label uses
     * getBrandName() or the city label, and clicks are counted as in bindBaiduBigAd.
     */
    private void bindBaiduGroupAd(RecyclerView.ViewHolder holder, final int position) {
        final BrandAdItem item = (BrandAdItem) list.get(position);
        if (item == null || holder == null || !(holder instanceof VideoDetailAdThreeViewHolder)) {
            return;
        }
        String title = !TextUtils.isEmpty(item.getTitle()) ? (item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getSource()) ? (item.getSource().length() > 5 ? item.getSource() : item.getTitle()) : item.getTitle())) : (!TextUtils.isEmpty(item.getSource()) ? item.getSource() : "大家都在看");
        String iageUrl = item.getImageUrl();
        String brandName = "百度";
        if (item.getBrandName() != null && !item.getBrandName().equals("")) {
            brandName = item.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            brandName = CommonUtils.getCityLabel(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ((VideoDetailAdThreeViewHolder) holder).descText.setText(brandName);
        ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.VISIBLE);
        ((VideoDetailAdThreeViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);
        ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.GONE);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((VideoDetailAdThreeViewHolder) holder).logoView);
        }
        decorateTitleView(((VideoDetailAdThreeViewHolder) holder).titleText);
        ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title);
        // ';' parts fill image slots in order when there are 3, 2 or 1 of them. With no ';', the
        // single URL fills all three slots. getImageUrl() must not be null.
        if (iageUrl.indexOf(";") > 0) {
            String[] ss = iageUrl.split(";");
            if (ss.length == 3) {
                Glide.with(context).load(ss[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(context).load(ss[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                Glide.with(context).load(ss[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
            } else if (ss.length == 2) {
                Glide.with(context).load(ss[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(context).load(ss[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
            } else if (ss.length == 1) {
                Glide.with(context).load(ss[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
            }
        } else {
            Glide.with(context).load(iageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
            Glide.with(context).load(iageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
            Glide.with(context).load(iageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
        }
        item.recordImpression(((VideoDetailAdThreeViewHolder) holder).rootView);
        AdReportApi.reportShow("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDesc(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
        ((VideoDetailAdThreeViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                if (item.getAdType() == 1) {
                    count = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Past the click limit only a notice is shown and the ad is not opened
                if (count > CommonUtils.getAdClickLimit()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoAdAdapter2.this.context);
                        builder.setTitle("提示");
                        builder.setMessage(VideoAdAdapter2.this.context.getString(R.string.ad_click_count_toast));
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
                    AdReportApi.reportClick("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDesc(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(v);
                }
            }
        });
    }
    /**
     * Small BrandAdItem row (type 27). Only the first ';' part of the image is loaded. The label,
     * exposure and click-limit logic match bindBaiduBigAd.
     */
    private void bindBaiduSmallAd(RecyclerView.ViewHolder holder, final int position) {
        final BrandAdItem item = (BrandAdItem) list.get(position);
        if (item == null || holder == null || !(holder instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }
        // The title falls back to getSource(), so getTitle() 'tip' with getSource() 'city news'
        // gives 'city news'.
        String title = !TextUtils.isEmpty(item.getTitle()) ? (item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getSource()) ? (item.getSource().length() > 5 ? item.getSource() : item.getTitle()) : item.getTitle())) : (!TextUtils.isEmpty(item.getSource()) ? item.getSource() : "大家都在看");
        String imageUrl = item.getImageUrl();
        if (imageUrl.indexOf(";") > 0) {
            String[] split = imageUrl.split(";");
            if (split.length > 0) {
                imageUrl = split[0];
            }
        }
        Logger.e("V2VideoAdapter", "adBDSDKSmallLayout() returned: " + imageUrl);
        String brandName = "百度";
        if (item.getBrandName() != null && !item.getBrandName().equals("")) {
            brandName = item.getBrandName();
        } else if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
            brandName = CommonUtils.getCityLabel(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
        }
        ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.GONE);
        ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.VISIBLE);
        ((VideoDetailAdSmallViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((VideoDetailAdSmallViewHolder) holder).logoView);
        }
        ((VideoDetailAdSmallViewHolder) holder).descText.setText(brandName);
        decorateTitleView(((VideoDetailAdSmallViewHolder) holder).titleText);
        ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
        item.recordImpression(((VideoDetailAdSmallViewHolder) holder).rootView);
        AdReportApi.reportShow("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDesc(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
        ((VideoDetailAdSmallViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                if (item.getAdType() == 1) {
                    count = MyApplication.getAdClickCountBD_MB() + 1;
                    MyApplication.setAdClickCountBD_MB(count);
                } else {
                    count = MyApplication.getAdClickCountBD_ZXR() + 1;
                    MyApplication.setAdClickCountBD_ZXR(count);
                }
                // Past the click limit only a notice is shown and the ad is not opened
                if (count > CommonUtils.getAdClickLimit()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoAdAdapter2.this.context);
                        builder.setTitle("提示");
                        builder.setMessage(VideoAdAdapter2.this.context.getString(R.string.ad_click_count_toast));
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
                    AdReportApi.reportClick("video_detail", "bd_sdk", item.getAdId(), item.getAppId(), item.getAdId(), item.getTitle(), item.getDesc(), item.getSource(), item.getAdType() + "", "百度", "SDK", item.getImageUrl(), item.getBrandName());
                    item.handleClick(v);
                }
            }
        });
    }
    /**
     * Small ImageAd row (type 21). Both the title and the label rely on getSource(), and only the
     * first comma part of the image is loaded.
     */
    private void bindToutiaoSmallAd(RecyclerView.ViewHolder holder, int position) {
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd == null || holder == null || !(holder instanceof VideoDetailAdSmallViewHolder)) {
            return;
        }
        String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd.getTitle() : (!TextUtils.isEmpty(imageAd.getSource()) ? (imageAd.getSource().length() > 5 ? imageAd.getSource() : imageAd.getTitle()) : imageAd.getTitle())) : (!TextUtils.isEmpty(imageAd.getSource()) ? imageAd.getSource() : "大家都在看");
        String imageUrl = imageAd.getImageUrl();
        if (imageUrl.indexOf(",") > 0) {
            String[] split = imageUrl.split(",");
            if (split.length > 0) {
                imageUrl = split[0];
            }
        }
        // getSource() must not be null for equals; an empty value falls back to the fixed text.
        String brandName = !imageAd.getSource().equals("") ? imageAd.getSource() : "头条";
        ((VideoDetailAdSmallViewHolder) holder).descText.setText(brandName);
        ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.GONE);
        ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.VISIBLE);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((VideoDetailAdSmallViewHolder) holder).otherLogoView);
        }
        decorateTitleView(((VideoDetailAdSmallViewHolder) holder).titleText);
        ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
        // onAdShow() and the tt_api show report run on every bind, before any click listener is
        // registered.
        imageAd.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        imageAd.registerInteraction(imageAd, ((VideoDetailAdSmallViewHolder) holder).rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd item) {
                AdReportApi.reportClick("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }
    /**
     * Three-image ImageAd row (type 22). The title falls back to getSource(), and the label is
     * getSource() or the fixed text.
     */
    private void bindToutiaoGroupAd(RecyclerView.ViewHolder holder, int position) {
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd == null || holder == null || !(holder instanceof VideoDetailAdThreeViewHolder)) {
            return;
        }
        String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd.getTitle() : (!TextUtils.isEmpty(imageAd.getSource()) ? (imageAd.getSource().length() > 5 ? imageAd.getSource() : imageAd.getTitle()) : imageAd.getTitle())) : (!TextUtils.isEmpty(imageAd.getSource()) ? imageAd.getSource() : "大家都在看");
        // Comma-separated list of up to three image urls
        String imageUrl = imageAd.getImageUrl();
        String brandName = !imageAd.getSource().equals("") ? imageAd.getSource() : "头条";
        ((VideoDetailAdThreeViewHolder) holder).descText.setText(brandName);
        ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.GONE);
        ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.VISIBLE);
        String adIcoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(adIcoUrl)) {
            Glide.with(context).load(adIcoUrl).into(((VideoDetailAdThreeViewHolder) holder).otherLogoView);
        }
        decorateTitleView(((VideoDetailAdThreeViewHolder) holder).titleText);
        ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title);
        // Only a comma list loads images, with 3, 2 or 1 parts filling slots in order. A URL
        // without a comma loads nothing, so the three slots keep what a recycled holder showed
        // before.
        if (imageUrl.indexOf(",") > 0) {
            String[] split = imageUrl.split(",");
            if (split.length == 3) {
                Glide.with(context).load(split[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(context).load(split[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                Glide.with(context).load(split[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
            } else if (split.length == 2) {
                Glide.with(context).load(split[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(context).load(split[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
            } else if (split.length == 1) {
                Glide.with(context).load(split[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
            }
        }
        imageAd.onAdShow();
        AdReportApi.reportShow("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
        imageAd.registerInteraction(imageAd, ((VideoDetailAdThreeViewHolder) holder).rootView, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd item) {
                AdReportApi.reportClick("video_detail", "tt_api", imageAd.getAdId(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getSource(), imageAd.getDesc(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            }
        });
    }

    /**
     * 头条API 绑定加载
     */
    private void bindTtApiAd(RecyclerView.ViewHolder holder, int position) {
        // Big ImageAd row (type 23). Nothing is bound unless the holder is a
        // VideoDetailAdBigViewHolder.
        final ImageAd imageAd = (ImageAd) list.get(position);
        if (imageAd != null && holder != null) {
            if (holder instanceof VideoDetailAdBigViewHolder) {
                // Title rule: use getTitle() if it is longer than 5 chars. Otherwise use getDescription() if it is
                // longer than 5, else getTitle(). If getTitle() is empty, use getDescription(), or "大家都在看" when both are
                // empty. Example: getTitle()="abc", getDescription()="abcdefg" gives "abcdefg". getTitle()="abc",
                // getDescription()="abcd" gives "abc".
                String title = !TextUtils.isEmpty(imageAd.getTitle()) ? (imageAd.getTitle().length() > 5 ? imageAd.getTitle() : (!TextUtils.isEmpty(imageAd.getDescription()) ? imageAd.getDescription().length() > 5 ? imageAd.getDescription() : imageAd.getTitle() : imageAd.getTitle())) : (!TextUtils.isEmpty(imageAd.getDescription()) ? imageAd.getDescription() : "大家都在看");
                String imageUrl = imageAd.getImageUrl();
                // Only the first URL of a comma list is shown: "a.jpg,b.jpg" becomes "a.jpg". A
                // comma at index 0 does not count, so ",a.jpg" is passed on unchanged. getImageUrl() must
                // not be null here.
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // getDescription() must not be null for equals; an empty value falls back to "头条".
                String source = (!imageAd.getDescription().equals("") ? imageAd.getDescription() : "头条");
                VideoDetailAdBigViewHolder bigHolder = (VideoDetailAdBigViewHolder) holder;

                bigHolder.descText.setText(source);
                bigHolder.logoView.setVisibility(View.GONE);
                bigHolder.otherLogoView.setVisibility(View.VISIBLE);
                // An icon URL stored under this key replaces whatever otherLogoView showed before. With no
                // stored URL, otherLogoView keeps its current image.
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(bigHolder.otherLogoView);
                }
                decorateTitleView(bigHolder.titleText);
                bigHolder.titleText.setText(title);
                Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(bigHolder.imageView);
                // onAdShow() and the tt_api show report run on every bind, before any click can
                // happen.
                imageAd.onAdShow();

                AdReportApi.reportShow("video_detail", "tt_api", imageAd.getChannel(),
                        imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(),
                        imageAd.getDescription(), imageAd.getSource(),
                        imageAd.getAdType() + "", "头条", "API",
                        imageAd.getImageUrl(), "");

                // rootView is registered for clicks, and the report is sent from this
                // ClickListener when ImageAd handles a tap.
                imageAd.registerInteraction(imageAd, bigHolder.rootView, new ImageAd.ClickListener() {
                    @Override
                    public void onAdClick(ImageAd clickedAd) {
                        AdReportApi.reportClick("video_detail", "tt_api", imageAd.getChannel(),
                                imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(),
                                imageAd.getDescription(), imageAd.getSource(),
                                imageAd.getAdType() + "", "头条", "API",
                                imageAd.getImageUrl(), "");
                    }
                });

            }
        }
    }

    /**
     * 头条SDK 绑定加载
     */
    private void bindTtSdkAd(RecyclerView.ViewHolder holder, int position) {
        // Small TtNativeAd row (type 18). The title falls back to getDescription(), the label
        // shows getTitle() or the fixed text, and exposure waits for the library's onAdShow
        // callback.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);
        if (ttAd != null && holder != null) {
            if (holder instanceof VideoDetailAdSmallViewHolder) {

                // Example: getTitle() 'tea' with getDescription() 'fresh green tea' gives 'fresh
                // green tea'. When both are empty, the fixed text is used.
                String title = !TextUtils.isEmpty(ttAd.getTitle()) ? (ttAd.getTitle().length() > 5 ? ttAd.getTitle() : (!TextUtils.isEmpty(ttAd.getDescription()) ? ttAd.getDescription().length() > 5 ? ttAd.getDescription() : ttAd.getTitle() : ttAd.getTitle())) : (!TextUtils.isEmpty(ttAd.getDescription()) ? ttAd.getDescription() : "大家都在看");
                String imageUrl = ttAd.getImageUrl();
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // Unlike the API binder, source here comes from getTitle(), not getDescription().
                String source = (!ttAd.getTitle().equals("") ? ttAd.getTitle() : "头条");
                VideoDetailAdSmallViewHolder smallHolder = (VideoDetailAdSmallViewHolder) holder;

                smallHolder.descText.setText(source);
                smallHolder.logoView.setVisibility(View.VISIBLE);
                smallHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                smallHolder.otherLogoView.setVisibility(View.GONE);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(smallHolder.logoView);
                }
                decorateTitleView(smallHolder.titleText);
                smallHolder.titleText.setText(title);
                Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(smallHolder.imageView);
                // rootView is passed as both the container and the clickable view. The three
                // callbacks send a click, a click and a show report, each with the tt_sdk tag.
                ttAd.registerViewForInteraction(smallHolder.rootView, smallHolder.rootView, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {

                        AdReportApi.reportShow("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }
                });

            }
        }
    }

    /**
     * 头条SDK列表 绑定加载
     */
    private void bindTtListAd(RecyclerView.ViewHolder holder, int position) {
        // List video ad row (type 35), for a TtNativeAd with getAdType() 4. It fills the texts,
        // the icon and an optional express view, then registers rootView and actionView for
        // clicks.
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);
        if (ttAd != null) {
            // holder must be a TtListAdVideoViewHolder. This binder has no instanceof check and does not test holder
            // for null.
            TtListAdVideoViewHolder videoHolder = (TtListAdVideoViewHolder) holder;

            //加载广告标志，文字，描述，头像
            videoHolder.logoView.setVisibility(View.VISIBLE);
            videoHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
            // The title shows getDescription() and the source line shows getTitle(), the reverse
            // of the other TtNativeAd binders. Because of + "", a null title shows as 'null'.
            videoHolder.titleText.setText(ttAd.getDescription());
            videoHolder.sourceText.setText(ttAd.getTitle() + "");
            videoHolder.closeView.setVisibility(View.GONE);
            // asBitmap() yields a Bitmap, which setResource wraps in a circular
            // RoundedBitmapDrawable. The default head drawable shows while loading and on failure.
            Glide.with(context).load(ttAd.getImageUrl()).asBitmap().placeholder(R.drawable.ico_user_header_default).error(R.drawable.ico_user_header_default).into(new BitmapImageViewTarget(videoHolder.iconView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(VideoAdAdapter2.this.context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ((TtListAdVideoViewHolder) holder).iconView.setImageDrawable(circularBitmapDrawable);
                }
            });


            if (ttAd.getExpressView() != null) {
                if (ttAd.getAdView().getParent() == null) {
                    videoHolder.containerView.removeAllViews();
                    videoHolder.containerView.addView(ttAd.getExpressView());
                }
            }
            // Clicks on rootView and actionView are registered in separate lists, so they reach different
            // callbacks below. Both callbacks send the same click report.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(videoHolder.rootView);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(videoHolder.actionView);
            ttAd.registerViewForInteraction(videoHolder.rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {


                    // Reports from this row use the listview_v page tag instead of video_detail.
                    AdReportApi.reportClick("listview_v", "tt_sdk", ttAd.getChannel(),
                            ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                            ttAd.getDescription(), ttAd.getSource(),
                            ttAd.getAdType() + "", "头条", "SDK",
                            ttAd.getImageUrl(), "");

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                    AdReportApi.reportClick("listview_v", "tt_sdk", ttAd.getChannel(),
                            ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                            ttAd.getDescription(), ttAd.getSource(),
                            ttAd.getAdType() + "", "头条", "SDK",
                            ttAd.getImageUrl(), "");

                    // 4: 下载类广告
                    if (ad != null && ad.getInteractionType() == 4) {
                        DeviceUtils2.showToast("下载");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.infoWithTag("ttad", "video-onAdShow: ");
                    AdReportApi.reportShow("listview_v", "tt_sdk", ttAd.getChannel(),
                            ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                            ttAd.getDescription(), ttAd.getSource(),
                            ttAd.getAdType() + "", "头条", "SDK",
                            ttAd.getImageUrl(), "");
                }
            });

            // The actionView text is set after registration. It is rebuilt from getButtonText() on every bind.
            videoHolder.actionView.setText(ttAd.getButtonText() + "");
        }
    }

    private void bindGdtApiAd(RecyclerView.ViewHolder holder, int position) {
        // The item at position must be an NativeAdItem.
        final NativeAdItem nativeAd = (NativeAdItem) list.get(position);
        // Returns without binding unless the holder is a VideoDetailAdSmallViewHolder. Title
        // example: 'go' with 'weekend deals' gives 'weekend deals'.
        if (nativeAd != null && holder != null) {
            if (holder instanceof VideoDetailAdSmallViewHolder) {

                String title = !TextUtils.isEmpty(nativeAd.getTitle()) ? (nativeAd.getTitle().length() > 5 ? nativeAd.getTitle() : (!TextUtils.isEmpty(nativeAd.getDescription()) ? nativeAd.getDescription().length() > 5 ? nativeAd.getDescription() : nativeAd.getTitle() : nativeAd.getTitle())) : (!TextUtils.isEmpty(nativeAd.getDescription()) ? nativeAd.getDescription() : "大家都在看");
                String imageUrl = nativeAd.getImageUrl();
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // The + "" leaves a non-null String unchanged. An empty getDescription() falls back to "广点通".
                String source = (!nativeAd.getDescription().equals("") ? (nativeAd.getDescription() + "") : "广点通");
                VideoDetailAdSmallViewHolder smallHolder = (VideoDetailAdSmallViewHolder) holder;

                smallHolder.descText.setText(source);
                smallHolder.logoView.setVisibility(View.VISIBLE);
                smallHolder.otherLogoView.setVisibility(View.GONE);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(smallHolder.logoView);
                }

                decorateTitleView(smallHolder.titleText);
                smallHolder.titleText.setText(title);
                Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(smallHolder.imageView);

                // reportShow() runs on every bind, before any click can happen.
                nativeAd.reportShow(nativeAd);

                // The click handler is a plain OnClickListener on rootView, so binding again replaces
                // the previous one.
                smallHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportClick("video_detail", "gdt_api", nativeAd.getChannel(),
                                nativeAd.getAppId(), nativeAd.getAdId(), nativeAd.getTitle(),
                                nativeAd.getDescription(), nativeAd.getSource(),
                                nativeAd.getAdType() + "", "广点通", "API",
                                nativeAd.getImageUrl(), "");
                        // The click is reported before reportClick() is called with the same rootView.
                        nativeAd.reportClick(nativeAd, ((VideoDetailAdSmallViewHolder) holder).rootView);
                    }
                });

            }
        }
    }

    private void bindTtThreeImageAd(RecyclerView.ViewHolder holder, int position) {
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);
        if (ttAd != null && holder != null) {
            if (holder instanceof VideoDetailAdThreeViewHolder) {

                // The title falls back to getDescription(). The label shows getTitle() or the
                // fixed text, with the flag drawable in logoView.
                String title = !TextUtils.isEmpty(ttAd.getTitle()) ? (ttAd.getTitle().length() > 5 ? ttAd.getTitle() : (!TextUtils.isEmpty(ttAd.getDescription()) ? ttAd.getDescription().length() > 5 ? ttAd.getDescription() : ttAd.getTitle() : ttAd.getTitle())) : (!TextUtils.isEmpty(ttAd.getDescription()) ? ttAd.getDescription() : "大家都在看");
                // The whole getImageUrl() string is kept here; it is split into up to three images below.
                String imageUrl = ttAd.getImageUrl();
                String source = (!ttAd.getTitle().equals("") ? ttAd.getTitle() : "头条");
                VideoDetailAdThreeViewHolder threeImageHolder = (VideoDetailAdThreeViewHolder) holder;

                threeImageHolder.descText.setText(source);
                threeImageHolder.logoView.setVisibility(View.VISIBLE);
                threeImageHolder.otherLogoView.setVisibility(View.GONE);
                threeImageHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(threeImageHolder.logoView);
                }
                decorateTitleView(threeImageHolder.titleText);
                threeImageHolder.titleText.setText(title);

                // Splitting "a,b,c" fills imageView1, imageView2 and imageView3. Two parts fill imageView1 and imageView2; one part
                // fills only imageView1. Any other count loads nothing into the three views.
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length == 3) {

                        Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView1);
                        Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView2);
                        Glide.with(context).load(imageUrls[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView3);

                    } else if (imageUrls.length == 2) {

                        Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView1);
                        Glide.with(context).load(imageUrls[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView2);

                    } else if (imageUrls.length == 1) {

                        Glide.with(context).load(imageUrls[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView1);

                    }
                } else {

                    Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView1);
                    Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView2);
                    Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(threeImageHolder.imageView3);

                }
                // rootView is both the container and the clickable view. Exposure is reported only
                // when the library calls onAdShow.
                ttAd.registerViewForInteraction(threeImageHolder.rootView, threeImageHolder.rootView, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportShow("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                });

            }
        }
    }

    private void bindTtSdkTextAd(RecyclerView.ViewHolder holder, int position) {
        final TtNativeAd ttAd = (TtNativeAd) list.get(position);
        if (ttAd != null && holder != null) {
            if (holder instanceof VideoDetailAdBigViewHolder) {

                // This title falls back to getSource() instead of getDescription(). Example: getTitle()="abc",
                // getSource()="abcdef" gives "abcdef".
                String title = !TextUtils.isEmpty(ttAd.getTitle()) ? (ttAd.getTitle().length() > 5 ? ttAd.getTitle() : (!TextUtils.isEmpty(ttAd.getSource()) ? ttAd.getSource().length() > 5 ? ttAd.getSource() : ttAd.getTitle() : ttAd.getTitle())) : (!TextUtils.isEmpty(ttAd.getSource()) ? ttAd.getSource() : "大家都在看");
                String imageUrl = ttAd.getImageUrl();
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrls = imageUrl.split(",");
                    if (imageUrls.length > 0) {
                        imageUrl = imageUrls[0];
                    }
                }
                // getTitle() must not be null for equals; an empty value falls back to "头条".
                String source = (!ttAd.getTitle().equals("") ? ttAd.getTitle() : "头条");
                VideoDetailAdBigViewHolder bigHolder = (VideoDetailAdBigViewHolder) holder;

                bigHolder.descText.setText(source);
                bigHolder.logoView.setVisibility(View.VISIBLE);
                // The flag is shown in logoView with otherLogoView hidden, the reverse of the API binder. A
                // stored icon URL overwrites the flag.
                bigHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                bigHolder.otherLogoView.setVisibility(View.GONE);
                String iconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).load(iconUrl).into(bigHolder.logoView);
                }
                decorateTitleView(bigHolder.titleText);
                bigHolder.titleText.setText(title);
                Glide.with(context).load(imageUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(bigHolder.imageView);

                // Registers rootView for the library's click and show callbacks; nothing is
                // reported by the bind itself.
                ttAd.registerViewForInteraction(bigHolder.rootView, bigHolder.rootView, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                        AdReportApi.reportClick("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportShow("video_detail", "tt_sdk", ttAd.getChannel(),
                                ttAd.getAppId(), ttAd.getAdId(), ttAd.getTitle(),
                                ttAd.getDescription(), ttAd.getSource(),
                                ttAd.getAdType() + "", "头条", "SDK",
                                ttAd.getImageUrl(), "");

                    }

                });

            }
        }
    }

    private void bindApiSingleImageAd(final RecyclerView.ViewHolder holder, int position) {

        // The item cast is unchecked; only the holder class is tested.
        final NativeAdItem item = (NativeAdItem) list.get(position);

        if (item != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.getTitle())) {
                // Title rule: getTitle() wins if it is longer than 5 characters, otherwise getDescription() if that
                // is longer than 5, otherwise getTitle(). For example, getTitle() "abc" and getDescription() "abcdefg" give
                // "abcdefg", and getTitle() "abc" with getDescription() "abcd" give "abc". If getTitle() is empty, a non-empty
                // getDescription() is used at any length, and if both are empty the default text stays.
                title = item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDescription()) ? (item.getDescription().length() > 5 ? item.getDescription() : item.getTitle()) : item.getTitle());
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            }
            //图片
            String imageUrl = item.getImageUrl();
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            //来源
            String source = "广点通";
            // Unlike the TextUtils checks above, equals() needs getDescription() to be non-null here. An empty
            // getDescription() keeps the default source text.
            if (!item.getDescription().equals("")) {
                source = "" + item.getDescription();
            }

            //显示内容
            VideoDetailAdBigViewHolder viewHolder = (VideoDetailAdBigViewHolder) holder;

            viewHolder.descText.setText(source);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.otherLogoView.setVisibility(View.GONE);

            // If no logo URL is stored, logoView stays visible and shows what it already held, which
            // may be an earlier logo on a recycled holder.
            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.logoView);
            }

            decorateTitleView(viewHolder.titleText);
            viewHolder.titleText.setText(title);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(viewHolder.imageView);

            // reportShow on the item and the gdt_api show report both run on every bind.
            item.reportShow(item);
            AdReportApi.reportShow("video_detail", "gdt_api", item.getChannel(), item.getAppId(),
                    item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                    item.getAdType() + "", "广点通", "API", item.getImageUrl(), "");

            // A new listener replaces the old one on a recycled holder, so a tap goes to the ad
            // that is bound now.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported before item.reportClick is called, so it is recorded even if
                    // that call throws.
                    AdReportApi.reportClick("video_detail", "gdt_api", item.getChannel(), item.getAppId(),
                            item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                            item.getAdType() + "", "广点通", "API", item.getImageUrl(), "");
                    item.reportClick(item, ((VideoDetailAdBigViewHolder) holder).rootView);
                }
            });
        }
    }

    // MARK: - 广点通 API 图文三图广告
    private void bindApiThreeImageAd(final RecyclerView.ViewHolder holder, int position) {

        final NativeAdItem item = (NativeAdItem) list.get(position);

        // The holder must be a VideoDetailAdThreeViewHolder. The title and source rules match bindApiSingleImageAd, but
        // the image string is kept whole here for the per-slot split below.
        if (item != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDescription()) ? (item.getDescription().length() > 5 ? item.getDescription() : item.getTitle()) : item.getTitle());
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            }
            //图片
            String imageUrl = item.getImageUrl();
            //来源
            String source = "广点通";
            if (!item.getDescription().equals("")) {
                source = "" + item.getDescription();
            }

            //显示内容
            VideoDetailAdThreeViewHolder viewHolder = (VideoDetailAdThreeViewHolder) holder;

            viewHolder.descText.setText(source);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.otherLogoView.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.logoView);
            }

            decorateTitleView(viewHolder.titleText);
            viewHolder.titleText.setText(title);
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                // Only 1 to 3 URLs fill slots, in order (imageView1, imageView2, imageView3). A slot not loaded here,
                // or all three when there are more than 3 URLs, keeps whatever a recycled holder
                // showed before.
                if (images.length == 3) {
                    Glide.with(context).load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    Glide.with(context).load(images[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                    Glide.with(context).load(images[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView3);
                } else if (images.length == 2) {
                    Glide.with(context).load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    Glide.with(context).load(images[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                } else if (images.length == 1) {
                    Glide.with(context).load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                }
            } else {
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView1);
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView2);
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView3);
            }

            // Both show reports run on every bind, before the click listener is set.
            item.reportShow(item);
            AdReportApi.reportShow("video_detail", "gdt_api", item.getChannel(), item.getAppId(),
                    item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                    item.getAdType() + "", "广点通", "API", item.getImageUrl(), "");

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_api", item.getChannel(), item.getAppId(),
                            item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                            item.getAdType() + "", "广点通", "API", item.getImageUrl(), "");
                    item.reportClick(item, ((VideoDetailAdThreeViewHolder) holder).rootView);
                }
            });
        }
    }

    // MARK: - GDT SDK 单图广告（VideoDetailAdSmallViewHolder）
    private void bindSdkBannerAd(final RecyclerView.ViewHolder holder, int position) {

        // Type 11 row, for a GdtVideoAd with getAdType() 2.
        final GdtVideoAd item = (GdtVideoAd) list.get(position);

        // Same title, image and source rules as the API single-image bind, but this one binds to
        // a VideoDetailAdSmallViewHolder holder and goes through item.bindExposureView and item.bindClickView instead of item.reportShow and item.reportClick.
        if (item != null && holder != null && holder instanceof VideoDetailAdSmallViewHolder) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDescription()) ? (item.getDescription().length() > 5 ? item.getDescription() : item.getTitle()) : item.getTitle());
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            }
            //图片
            String imageUrl = item.getImageUrl();
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            //来源
            String source = "广点通";
            if (!item.getDescription().equals("")) {
                source = "" + item.getDescription();
            }

            //显示内容
            VideoDetailAdSmallViewHolder viewHolder = (VideoDetailAdSmallViewHolder) holder;

            viewHolder.descText.setText(source);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.otherLogoView.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.logoView);
            }

            decorateTitleView(viewHolder.titleText);
            viewHolder.titleText.setText(title);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(viewHolder.imageView);

            // bindExposureView and the click listener share rootView, so exposure tracking and
            // clicks refer to the same view.
            item.bindExposureView(viewHolder.rootView);
            AdReportApi.reportShow("video_detail", "gdt_sdk", item.getChannel(), item.getAppId(),
                    item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                    item.getAdType() + "", "广点通", "SDK", item.getImageUrl(), "");

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_sdk", item.getChannel(), item.getAppId(),
                            item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                            item.getAdType() + "", "广点通", "SDK", item.getImageUrl(), "");
                    item.bindClickView(((VideoDetailAdSmallViewHolder) holder).rootView);
                }
            });
        }
    }

    // MARK: - GDT SDK 单图广告（VideoDetailAdBigViewHolder）
    private void bindSdkSingleImageAd(final RecyclerView.ViewHolder holder, int position) {

        // Type 13 row, for a GdtVideoAd with getAdType() 1 or 4. Title example: 'hi' with 'summer
        // collection' gives 'summer collection'.
        final GdtVideoAd item = (GdtVideoAd) list.get(position);

        if (item != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDescription()) ? (item.getDescription().length() > 5 ? item.getDescription() : item.getTitle()) : item.getTitle());
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            }
            //图片
            String imageUrl = item.getImageUrl();
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length > 0) {
                    imageUrl = images[0];
                }
            }
            //来源
            String source = "广点通";
            if (!item.getDescription().equals("")) {
                source = "" + item.getDescription();
            }

            //显示内容
            VideoDetailAdBigViewHolder viewHolder = (VideoDetailAdBigViewHolder) holder;

            viewHolder.descText.setText(source);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.otherLogoView.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.logoView);
            }

            decorateTitleView(viewHolder.titleText);
            viewHolder.titleText.setText(title);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(viewHolder.imageView);

            // Uses rootView, the same view that receives the click listener below.
            item.bindExposureView(viewHolder.rootView);
            AdReportApi.reportShow("video_detail", "gdt_sdk", item.getChannel(), item.getAppId(),
                    item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                    item.getAdType() + "", "广点通", "SDK", item.getImageUrl(), "");

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_sdk", item.getChannel(), item.getAppId(),
                            item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                            item.getAdType() + "", "广点通", "SDK", item.getImageUrl(), "");
                    item.bindClickView(((VideoDetailAdBigViewHolder) holder).rootView);
                }
            });
        }
    }

    // MARK: - GDT SDK 图文三图广告
    private void bindSdkThreeImageAd(final RecyclerView.ViewHolder holder, int position) {

        // Type 12 row, for a GdtVideoAd with getAdType() 3. The full URL is split by commas into
        // up to three images, and a URL without a comma fills all three slots.
        final GdtVideoAd item = (GdtVideoAd) list.get(position);

        if (item != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            //标题
            String title = "大家都在看";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle().length() > 5 ? item.getTitle() : (!TextUtils.isEmpty(item.getDescription()) ? (item.getDescription().length() > 5 ? item.getDescription() : item.getTitle()) : item.getTitle());
            } else if (!TextUtils.isEmpty(item.getDescription())) {
                title = item.getDescription();
            }
            //图片
            String imageUrl = item.getImageUrl();
            //来源
            String source = "广点通";
            if (!item.getDescription().equals("")) {
                source = "" + item.getDescription();
            }

            //显示内容
            VideoDetailAdThreeViewHolder viewHolder = (VideoDetailAdThreeViewHolder) holder;

            viewHolder.descText.setText(source);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.otherLogoView.setVisibility(View.GONE);

            String adLogoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adLogoUrl)) {
                Glide.with(context).load(adLogoUrl).into(viewHolder.logoView);
            }

            decorateTitleView(viewHolder.titleText);
            viewHolder.titleText.setText(title);
            if (imageUrl.indexOf(",") > 0) {
                String[] images = imageUrl.split(",");
                if (images.length == 3) {
                    Glide.with(context).load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    Glide.with(context).load(images[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                    Glide.with(context).load(images[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView3);
                } else if (images.length == 2) {
                    Glide.with(context).load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                    Glide.with(context).load(images[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView2);
                } else if (images.length == 1) {
                    Glide.with(context).load(images[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(viewHolder.imageView1);
                }
            } else {
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView1);
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView2);
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(viewHolder.imageView3);
            }

            // Uses rootView, the same view that receives the click listener below.
            item.bindExposureView(viewHolder.rootView);
            AdReportApi.reportShow("video_detail", "gdt_sdk", item.getChannel(), item.getAppId(),
                    item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                    item.getAdType() + "", "广点通", "SDK", item.getImageUrl(), "");

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportClick("video_detail", "gdt_sdk", item.getChannel(), item.getAppId(),
                            item.getAdId(), item.getTitle(), item.getDescription(), item.getSource(),
                            item.getAdType() + "", "广点通", "SDK", item.getImageUrl(), "");
                    item.bindClickView(((VideoDetailAdThreeViewHolder) holder).rootView);
                }
            });
        }
    }

    /**
     * SDK items of this kind always use the VideoDetailAdBigViewHolder single-image layout, so the holder at this
     * position must be a VideoDetailAdBigViewHolder or nothing is bound.
     */
    private void bindSdkAd(RecyclerView.ViewHolder holder, int position) {
        bindSdkSingleImageAd(holder, position);
    }

    /**
     * Type 259 row. It puts the KsFeedAd's feed view into the holder's container and shows a mask
     * once KS_MB clicks pass the limit. No exposure or click report is sent from here.
     */
    private void bindKsFeedAd(RecyclerView.ViewHolder holder, final int position) {
        // Casts without a type check: the item at this position must be an KsFeedAdHolder and the holder an
        // KsSdkExpressAdViewHolder, or a ClassCastException is thrown.
        final KsFeedAd ksFeedAd = ((KsFeedAdHolder) list.get(position)).getFeedAd();
        KsSdkExpressAdViewHolder ksAdHolder = (KsSdkExpressAdViewHolder) holder;
        if (ksAdHolder.containerView.getChildCount() > 0 && ksAdHolder.containerView.getChildAt(0) == ksFeedAd) {
            //该view已经被添加了进去
            return;
        }
        if (ksAdHolder.containerView.getChildCount() > 0) {
            ksAdHolder.containerView.removeAllViews();
        }
        //这个view可能已经被添加到另外一个父控件中了，需要先从父控件中移除这个view
        if (ksFeedAd.getFeedView(context).getParent() != null) {
            ((ViewGroup) ksFeedAd.getFeedView(context).getParent()).removeView(ksFeedAd.getFeedView(context));
        }
        // getFeedView(context) is called several times here. Adding works only if it returns the
        // same View each time, the one just detached from its old parent.
        ksAdHolder.containerView.addView(ksFeedAd.getFeedView(context));
        // The mask's visibility comes from the KS_MB count and is set on every bind that gets past
        // the early return.
        if (MyApplication.getADClickCountKS_MB() > CommonUtils.getMaxClickAdNum()) {
            ksAdHolder.adMaskView.setVisibility(View.VISIBLE);
        } else {
            ksAdHolder.adMaskView.setVisibility(View.GONE);
        }
        // A mask tap adds one KS_MB click and shows the notice dialog; any error while showing it
        // is printed.
        ksAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //设置快手点击次数加1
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

    /**
     * Type 257 row. The mask state and its listener are set first; then the express view is moved
     * into the container and rendered, unless it is already there.
     */
    private void bindGdtNativeExpressAd(RecyclerView.ViewHolder holder, int position) {
        // The item at this position must be an GdtExpressAd and the holder a GdtSdkExpressAdViewHolder. Neither is checked
        // before casting.
        GdtExpressAd gdtExpressAd = ((GdtExpressAd) list.get(position));
        NativeExpressADView nativeExpressADView = gdtExpressAd.getExpressView();
        // The mask shows when GDT_MB clicks are above getMaxClickAdNum(). With a limit of 10, the
        // 11th counted click brings it up on the next bind.
        int clickNum = MyApplication.getAdClickCountGDT_MB();
        if (clickNum > CommonUtils.getMaxClickAdNum()) {
            Logger.i("TAG", "广点通模板::"+clickNum+", 点击够了");
            ((GdtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.VISIBLE);
        } else {
            Logger.i("TAG", "广点通模板::"+clickNum+", 点击不够");
            ((GdtSdkExpressAdViewHolder) holder).adMaskView.setVisibility(View.GONE);
        }
        GdtSdkExpressAdViewHolder gdtHolder = (GdtSdkExpressAdViewHolder) holder;
        gdtHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //设置广点通点击次数加1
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
        // When the view is already the first child, render() is skipped, but the mask changes
        // above still apply.
        if (gdtHolder.containerView.getChildCount() > 0 && gdtHolder.containerView.getChildAt(0) == nativeExpressADView) {
            //该view已经被添加了进去
            return;
        }
        if (gdtHolder.containerView.getChildCount() > 0) {
            gdtHolder.containerView.removeAllViews();
        }
        //如果此view之前添加到了一个parent中，则需要先remove
        if (nativeExpressADView.getParent() != null) {
            ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
        }
        gdtHolder.containerView.addView(nativeExpressADView);
        // render() runs after the view is attached, on each bind that adds it.
        nativeExpressADView.render();
    }

    /**
     * 信息流广告
     */
    private void bindAdItem(RecyclerView.ViewHolder holder2, int position) {
        // Type 258 row for an ExpressAdWrapper. It attaches and renders the express view, then
        // sets the mask, interaction, dislike and download listeners.
        ExpressAdWrapper expressAdWrapper = (ExpressAdWrapper) this.list.get(position);
        View expressView = expressAdWrapper.getExpressAd().getExpressAdView();
        if (expressView != null) {
            ((TtSdkExpressAdViewHolder) holder2).containerView.removeAllViews();
        }
        if (expressView.getParent() != null) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        TtSdkExpressAdViewHolder toutiaoAdHolder = (TtSdkExpressAdViewHolder) holder2;
        // The express view is added on every bind, after the container is cleared and the view
        // detached from any other parent, and render() runs again each time.
        toutiaoAdHolder.containerView.addView(expressView);
        expressAdWrapper.getExpressAd().render();
        // A one-element array lets the anonymous listener write the value. The listener re-reads
        // MyApplication, so the array just carries the latest count.
        final int[] clickCount = {0};
        clickCount[0] = MyApplication.getAdClickCountTT_MB();
        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);
        // The mask shows once TT_MB clicks exceed the limit.
        if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
            toutiaoAdHolder.adMaskView.setVisibility(View.VISIBLE);
        }else {
            Logger.infoWithTag("TAG", "<点击头条模板广告次数,隐藏,,clickCount = " + clickCount[0]);
            toutiaoAdHolder.adMaskView.setVisibility(View.GONE);
        }
        toutiaoAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    clickCount[0] = MyApplication.getAdClickCountTT_MB() + 1;
                    MyApplication.setAdClickCountTT_MB(clickCount[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage(context.getString(R.string.ad_click_count_toast));
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // A click on the express view adds one TT_MB click. Past the limit with the mask still
        // hidden, notifyItemChanged(position) rebinds this row so the mask appears. No AdReportApi
        // report is sent here.
        expressAdWrapper.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                int clickCount2 = MyApplication.getAdClickCountTT_MB() + 1;
                MyApplication.setAdClickCountTT_MB(clickCount2);


                if (clickCount2 > CommonUtils.getMaxClickAdNum()) {
                    if (((TtSdkExpressAdViewHolder) holder2).adMaskView.getVisibility() != View.VISIBLE) {
                        notifyItemChanged(position);
                    }
                }

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onAdDismiss() {

            }
        });
        // Choosing a dislike reason empties the container but leaves the item in list, so a later
        // rebind attaches the view again. The context cast requires an Activity.
        expressAdWrapper.getExpressAd().setDislikeCallback((Activity) this.context, new TTAdDislike.DislikeInteractionCallback() {
            public void onCancel() {
            }

            public void onSelected(int position, String value) {
                ((TtSdkExpressAdViewHolder) holder2).containerView.removeAllViews();
            }
        });
        if (expressAdWrapper.getExpressAd().getInteractionType() == 4) {
            expressAdWrapper.getExpressAd().setDownloadListener(new TTAppDownloadListener() {
                public void onInstalled(String fileName, String appName) {
                }

                public void onIdle() {
                }

                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }
            });
        }
    }

    /**
     * 相关视频
     */
    private void bindRelateItem(RecyclerView.ViewHolder holder, final int position) {
        // Related video row (type 2). The text fields are built with "" + value, so null fields
        // show as 'null'.
        NativeVideoDetailResponseEntity.RelateBean item = (NativeVideoDetailResponseEntity.RelateBean) list.get(position);
        if (item != null && holder!= null && holder instanceof RelateVideoViewHolder) {
            String title = "" + item.getArt_title();
            String source = "" + item.getScreen_name();
            // getViews() is passed to CommonUtils.formatPlayCount as a string before the suffix is
            // appended.
            String readCount = CommonUtils.formatPlayCount("" + item.getViews()) + "阅读";
            String publishTime = "" + item.getShorttime();
            final RelateVideoViewHolder viewHolder = (RelateVideoViewHolder) holder;

            viewHolder.timeText.setText(publishTime);
            String firstImgUrl = "";
            // getArt_title_pic() holds a JSON array of image URLs, and only the first is shown. A
            // parse error is printed and leaves firstImgUrl empty, so Glide is asked to load an
            // empty string.
            try {
                Gson gson = new Gson();
                String[] mImages = gson.fromJson(item.getArt_title_pic(), String[].class);
                if (mImages != null && mImages.length > 0) {
                    firstImgUrl = mImages[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(context)
                    .load(firstImgUrl)
                    .placeholder(R.drawable.ico_image_load_default) // 加载图片时候显示的图片
                    .error(R.drawable.ico_image_load_default) // 失败显示的图片
                    .into(viewHolder.imageView);

            // 装饰标题
            decorateTitleView(viewHolder.titleText);
            viewHolder.titleText.setText(title);
            viewHolder.viewsText.setText(readCount);
            viewHolder.sourceText.setText(source);
            // A rebind replaces this listener, so the reported position is the one from the latest
            // bind.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
        }
    }


    /**
     * 红包
     */
    private void bindRedPacketItem(RecyclerView.ViewHolder holder, final int position) {
        // Red-packet row (type 888). The item and holder casts are unchecked.
        final HotSeeListRedPackageEntity bean = (HotSeeListRedPackageEntity) this.list.get(position);
        // Glide is given MyApplication.getSingleton() here, rather than the context the other
        // binders pass.
        Glide.with(MyApplication.getSingleton())
                .load(bean.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default) // 加载图片时候显示的图片
                .into(((RedPackageViewHolder)holder).imageView);
        ((RedPackageViewHolder)holder).titleText.setText(bean.getTitle());
        ((RedPackageViewHolder)holder).actionText.setText("领取");
        ((RedPackageViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // claimRedPacket receives the position from bind time and the item's content type.
                claimRedPacket(position, bean.getContent_type());
            }
        });

    }

    /**
     * Footer
     */
    private void bindFooterItem(RecyclerView.ViewHolder holder, int position) {
        // Shows the no-comment layout; other holder classes are ignored.
        if (holder instanceof NoCommentViewHolder) {
            ((NoCommentViewHolder) holder).noCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论
     */
    private void bindCommentItem(RecyclerView.ViewHolder holder, final int position) {

        // Comment row (type 3). The item cast is unchecked, and the holder must be a
        // DetailCommentViewHolder for anything to bind.
        NativeVideoCommentListResponseEntity.CommentsBean item = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);

        if (item != null && holder!= null && holder instanceof DetailCommentViewHolder) {
            final DetailCommentViewHolder viewHolder = (DetailCommentViewHolder) holder;

            // The avatar URL goes through "" + value, so null becomes the string 'null'. The
            // default head drawable covers loading and failure, and setResource turns the result
            // into a circle.
            Glide.with(context)
                    .load("" + item.getUpic())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default) // 加载图片时候显示的图片
                    .error(R.drawable.ico_user_header_default) // 失败显示的图片
                    .into(new BitmapImageViewTarget(viewHolder.avatarView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            viewHolder.avatarView.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            // 举报人
            viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the report screen with the comment's article id, its pid and the fixed
                    // comment kind.
                    ActivityNavigator.getInstance().openJuBaoActivity(context, String.valueOf(item.getArticleid()), String.valueOf(item.getPid()), "comment");

                }
            });
            viewHolder.nickText.setText("" + item.getUname());
            viewHolder.replyNumText.setText("" + item.getAllcomment());
            // The reply count text is set and then hidden, so it does not show in this row.
            viewHolder.replyNumText.setVisibility(View.GONE);
            // A like count of zero or less shows the fixed like text instead of a number.
            if (item.getAllup() > 0) {
                viewHolder.likeNumText.setText("" + item.getAllup());
            } else {
                viewHolder.likeNumText.setText("赞");
            }

            // getIsCommentUp() of 0 shows the grey unliked icon and color; any other value shows
            // the liked ones.
            if (item.getIsCommentUp() == 0) {
                viewHolder.likeIcon.setImageResource(R.drawable.ico_default_dianzan);
                viewHolder.likeNumText.setTextColor(Color.parseColor("#BEBEBE"));
            } else {
                viewHolder.likeIcon.setImageResource(R.drawable.ico_dianzan);
                viewHolder.likeNumText.setTextColor(Color.parseColor("#EE6F43"));
            }

            viewHolder.userTypeText.setText("" + item.getUsertype());
            viewHolder.timeText.setText("" + item.getTimeago());

            // 评论内容
            viewHolder.contentText.setText("" + item.getContent());

            // 显示评论的子列表
            if (item.getChildComment() != null && item.getChildComment().size() > 0) {
                // A new LayoutManager and VideoCommentReplyAdapter are built on each bind. The
                // else branch hides the layout, so a recycled holder does not keep showing another
                // comment's replies.
                viewHolder.childCommentLayout.setVisibility(View.VISIBLE);
                viewHolder.childCommentList.setLayoutManager(new LinearLayoutManager(context));
                VideoCommentReplyAdapter replyAdapter = new VideoCommentReplyAdapter(context, item.getChildComment());
                viewHolder.childCommentList.setAdapter(replyAdapter);
            } else {
                viewHolder.childCommentLayout.setVisibility(View.GONE);
            }

            // 回复评论
            viewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
            // The avatar, nickname, reply area and content all forward to the same listener with
            // the same position, so the listener must tell them apart by the view passed in.
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            viewHolder.nickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            viewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads list at click time. A comment whose isPraise() is true is not
                    // forwarded again.
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) list.get(position);
                    if (!commentsBean.isPraise()) {
                        if (itemClickListener != null) {
                            itemClickListener.onRecyclerViewClick(v, position);
                        }
                    }

                }
            });


        }
    }

    /**
     * 视频头部
     */
    private void bindVideoHeader(RecyclerView.ViewHolder holder, final int position) {
        // Header row (type 1). It fills the texts, avatar and share buttons, then configures the
        // WebView, loads the video URL and stores the WebView in videoWebView.
        final NativeVideoDetailResponseEntity.ArtinfoBean item = (NativeVideoDetailResponseEntity.ArtinfoBean) list.get(position);
        if (item != null && holder!= null && holder instanceof H2VideoHeaderViewHolder) {
            final H2VideoHeaderViewHolder videoHeaderHolder = (H2VideoHeaderViewHolder) holder;
            // Stored before anything else, so the avatar callback and the WebView setup below can
            // use headerViewHolder.
            this.headerViewHolder = videoHeaderHolder;
            String videoUrl = "" + item.getVideo_url();

            String title = "" + item.getArt_title();


            String firstPic = "";
            Gson gson = new Gson();
            // Unlike bindRelateItem, this parse has no try/catch. A JSON syntax error ends the
            // bind early and, through onBindViewHolder, leaves loadEnabled true, so the header is
            // bound again later.
            String[] mImages = gson.fromJson(item.getArt_title_pic(), String[].class);
            if (mImages != null && mImages.length > 0) {
                firstPic = mImages[0];
            }

            Logger.infoWithTag("V2VideoAdapter", "addVideoHeaderLayout: 视频播放地址 url = " + videoUrl);

            videoHeaderHolder.titleText.setText(title);

            // 作者，来源
            if (!TextUtils.isEmpty(item.getScreen_name())) {
                videoHeaderHolder.authorText.setText("" + item.getScreen_name());
            }else {
                videoHeaderHolder.authorText.setText("其他");
            }

            // The disclaimer row shows only for a non-null, non-empty disclaimer and is hidden
            // otherwise, so a recycled view does not keep old text visible.
            if (item.getDisclaimer() != null && !item.getDisclaimer().equals("")) {
                videoHeaderHolder.disclaimerLayout.setVisibility(View.VISIBLE);
                videoHeaderHolder.disclaimerText.setText(item.getDisclaimer());
            } else {
                videoHeaderHolder.disclaimerLayout.setVisibility(View.GONE);
            }


            // 时间
            videoHeaderHolder.timeText.setText("" + item.getShorttime());

            // With an empty URL no avatar is loaded, so the view keeps its current drawable.
            String avatarUrl = item.getScreen_img();
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(context)
                        .load(avatarUrl)
                        .asBitmap()
                        .placeholder(R.drawable.ico_user_header_default) // 加载图片时候显示的图片
                        .error(R.drawable.ico_user_header_default) // 失败显示的图片
                        .into(new BitmapImageViewTarget(videoHeaderHolder.avatarView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                headerViewHolder.avatarView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }

            //金币
            if (item.getShareProfit() > 80) {
                // The profit layout shows only when getShareProfit() is above 80; a value of
                // exactly 80 hides it.
                videoHeaderHolder.shareProfitLayout.setVisibility(View.VISIBLE);
            }else {
                videoHeaderHolder.shareProfitLayout.setVisibility(View.GONE);
            }

            // 分享赚钱
            videoHeaderHolder.incentiveText.setText(item.getIncentive_share());

            // 分享描述
            videoHeaderHolder.shareMessageText.setText(item.getShare_msg());

            // 分享按钮
            videoHeaderHolder.shareWechatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });
            videoHeaderHolder.shareMomentsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewClick(v, position);
                    }
                }
            });

            // 设置播放视频
            WebSettings webSettings = headerViewHolder.webView.getSettings();
            // Autoplay without a user tap needs setMediaPlaybackRequiresUserGesture(false), which
            // exists from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            // JavaScript must be on for the javascript: URLs that onPageFinished, resumeVideo and
            // stopVideo load.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(mActivity.getFilesDir().getPath());
            webSettings.setSupportZoom(true);
            webSettings.setSaveFormData(false);
            webSettings.setSavePassword(false);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // From API 21 mixed content is blocked by default. Compatibility mode lets an https
            // page load some http resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // The load runs asynchronously, and the WebViewClient set right after it is in place
            // for the page callbacks.
            headerViewHolder.webView.loadUrl(videoUrl);
            headerViewHolder.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(final WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Waits 500 ms after the page finishes. It then runs script that plays the
                    // first video element when one exists, and calls startVideo() on mActivity,
                    // which must be an H2NativeVideoActivity.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String js = "javascript:";
                            String videoJs = "var video = document.getElementsByTagName('video')[0];";
                            js = js + videoJs;

                            js = js + "if (video != undefined) {";

                            String playVideoJS = "video.play();";
                            js = js + playVideoJS;

                            js = js + "}";

                            view.loadUrl(js);

                            ((H2NativeVideoActivity)mActivity).startVideo();
                        }
                    }, 500);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // tel: and sms: links are handed to the system through ACTION_VIEW, and the
                    // WebView does not load them.
                    if (url.startsWith("tel:") || url.startsWith("sms:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(intent);
                        return true;
                    } else if (openUrl(mActivity, url)) {
                        // openUrl returning true means the link was opened elsewhere; false lets
                        // the WebView load it itself.
                        return true;
                    } else {
                        return false;
                    }
                }
            });


            // Recorded last, so resumeVideo and stopVideo act on this header's WebView.
            videoWebView = headerViewHolder.webView;
        }
    }

    public void checkVideoHeader() {
        try {
            H2VideoHeaderViewHolder header = this.headerViewHolder;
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
     * Positions at or beyond the end of the list are ignored. A valid position is replaced and
     * that row rebound.
     */
    public void updateItem(int position, Object data) {
        if (list != null && list.size() > position) {
            list.set(position, data);
            notifyItemChanged(position);
        }
    }

    public void addAdToBanner(Object data) {
        Logger.infoWithTag("spsp", "addADDataLun");
        // Needs more than two items and expects the banner at index 1. Any other class at that
        // index throws ClassCastException.
        if (list != null && list.size() > 2) {
            BannnerBean bannner = (BannnerBean) list.get(1);
            List<Object> ads = bannner.getAdList();
            if (ads == null) {
                ads = new ArrayList<>();
            }
            ads.add(data);
            bannner.setAdList(ads);
            // Rebinding position 1 runs bindBanner again, which cancels the running timer and
            // rebuilds every view, including the one just added.
            notifyItemChanged(1);
        }
    }

    // 装饰标题
    private void decorateTitleView(TextView textView) {
    }


    /**
     * 领取红包，NoButtonRewardActivity，恭喜获得红包接口
     *
     * @param position 位置
     */
    private void claimRedPacket(final int position, String type) {
        // Sends the content type to RedPackageApi. On failure, the returned message is shown as a
        // toast.
        RedPackageApi.requestRedPackageCount(type, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onFailed(String msg) {
                Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess10(HotSeeRedPackageResponse obj) {
                // Removes the row unless position equals list.size(), then refreshes the following
                // rows so their bind-time positions shift. Example: removing position 4 out of 10
                // leaves 9 items and refreshes positions 4 to 8.
                if (position != list.size()) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, list.size() - position);
                }
                // With an advert, the reward screen starts from the application context, which
                // needs FLAG_ACTIVITY_NEW_TASK. The bundle carries the advert, the profit and a
                // success text.
                if (obj.getAdvert() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", obj.getAdvert());
                    bundle.putString("profit", obj.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    // Without an advert, only the profit is shown through DialogReadReward; the
                    // other arguments are fixed.
                    DialogReadReward.instance().showReward("" + obj.getProfit(), "", "", "", 16, 2, 2000L);
                }

            }
        });
    }


    /**
     * Used by the header WebView. It returns true when the link was handled here and false to let
     * the WebView load it.
     */
    public boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Links starting with http, which includes https, open in the app's web view through
        // mActivity. The context argument is used only for other schemes.
        if (url.startsWith("http") || url.startsWith("https")) {
            ActivityNavigator.getInstance().openDoWebView(mActivity, url);
            return true;
        } else {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Other schemes start an ACTION_VIEW intent only when the package manager lists an
                // activity for it. A parse or start error returns false.
                List<ResolveInfo> activityList = context.getPackageManager().queryIntentActivities(intent, 0);
                //能处理该intent
                if (null != activityList && !activityList.isEmpty()) {
                    context.startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                //不能处理该intent
                return false;
            }
        }

    }


    /**
     * Runs script that plays the first video element in the header page when one exists.
     */
    public void resumeVideo() {
        if(videoWebView != null) {
            String js = "javascript:";
            String videoJs = "var video = document.getElementsByTagName('video')[0];";
            js = js + videoJs;

            js = js + "if (video != undefined) {";

            String playVideoJS = "video.play();";
            js = js + playVideoJS;

            js = js + "}";

            videoWebView.loadUrl(js);
        }
    }

    /**
     * Same as resumeVideo but pauses the video. It does nothing until the header has been bound.
     */
    public void stopVideo() {
        if(videoWebView != null) {
            String js = "javascript:";
            String videoJs = "var video = document.getElementsByTagName('video')[0];";
            js = js + videoJs;

            js = js + "if (video != undefined) {";

            String playVideoJS = "video.pause();";
            js = js + playVideoJS;

            js = js + "}";

            videoWebView.loadUrl(js);
        }
    }

    /*
     * The dispatcher's binders, one a view type: each hands the row to the binder of its holder and
     * item class (see getItemViewType and onCreateViewHolder).
     */

    private void bindType1Item(RecyclerView.ViewHolder holder, int position) {
        // Type 1, bound only once because of loadEnabled.
        bindVideoHeader(holder, position);
    }

    private void bindType2Item(RecyclerView.ViewHolder holder, int position) {
        bindRelateItem(holder, position);
    }

    private void bindType3Item(RecyclerView.ViewHolder holder, int position) {
        bindCommentItem(holder, position);
    }

    private void bindType4Item(RecyclerView.ViewHolder holder, int position) {
        bindCommentTitle(holder, position);
    }

    private void bindType6Item(RecyclerView.ViewHolder holder, int position) {
        bindFooterItem(holder, position);
    }

    /**
     * Type 11: the small shape of a GdtVideoAd, bound into VideoDetailAdSmallViewHolder.
     */
    private void bindType11Item(RecyclerView.ViewHolder holder, int position) {
        bindSdkBannerAd(holder, position);
    }

    private void bindType12Item(RecyclerView.ViewHolder holder, int position) {
        bindSdkThreeImageAd(holder, position);
    }

    private void bindType13Item(RecyclerView.ViewHolder holder, int position) {
        bindSdkSingleImageAd(holder, position);
    }

    private void bindType14Item(RecyclerView.ViewHolder holder, int position) {
        bindSdkAd(holder, position);
    }

    private void bindType15Item(RecyclerView.ViewHolder holder, int position) {
        // Type 15: the small shape of a NativeAdItem.
        bindGdtApiAd(holder, position);
    }

    private void bindType16Item(RecyclerView.ViewHolder holder, int position) {
        bindApiThreeImageAd(holder, position);
    }

    private void bindType17Item(RecyclerView.ViewHolder holder, int position) {
        bindApiSingleImageAd(holder, position);
    }

    /**
     * Type 18: the small shape of a TtNativeAd.
     */
    private void bindType18Item(RecyclerView.ViewHolder holder, int position) {
        bindTtSdkAd(holder, position);
    }

    private void bindType19Item(RecyclerView.ViewHolder holder, int position) {
        bindTtThreeImageAd(holder, position);
    }

    private void bindType20Item(RecyclerView.ViewHolder holder, int position) {
        bindTtSdkTextAd(holder, position);
    }

    private void bindType21Item(RecyclerView.ViewHolder holder, int position) {
        bindToutiaoSmallAd(holder, position);
    }

    private void bindType22Item(RecyclerView.ViewHolder holder, int position) {
        bindToutiaoGroupAd(holder, position);
    }

    /**
     * Type 23: the big shape of an ImageAd.
     */
    private void bindType23Item(RecyclerView.ViewHolder holder, int position) {
        bindTtApiAd(holder, position);
    }

    private void bindType27Item(RecyclerView.ViewHolder holder, int position) {
        bindBaiduSmallAd(holder, position);
    }

    private void bindType28Item(RecyclerView.ViewHolder holder, int position) {
        bindBaiduGroupAd(holder, position);
    }

    private void bindType29Item(RecyclerView.ViewHolder holder, int position) {
        bindBaiduBigAd(holder, position);
    }

    private void bindType33Or34Item(RecyclerView.ViewHolder holder, int position) {
        bindClickListener(holder, position);
    }

    /**
     * Type 35: the TtNativeAd list video ad.
     */
    private void bindType35Item(RecyclerView.ViewHolder holder, int position) {
        bindTtListAd(holder, position);
    }

    private void bindType257Item(RecyclerView.ViewHolder holder, int position) {
        bindGdtNativeExpressAd(holder, position);
    }

    /**
     * Type 258: an ExpressAdWrapper express ad.
     */
    private void bindType258Item(RecyclerView.ViewHolder holder, int position) {
        bindAdItem(holder, position);
    }

    private void bindType259Item(RecyclerView.ViewHolder holder, int position) {
        bindKsFeedAd(holder, position);
    }

    /**
     * Type 601: the small shape of an AdInteraction.
     */
    private void bindType601Item(RecyclerView.ViewHolder holder, int position) {
        bindInZySingleImageViewHolder(holder, position);
    }

    private void bindType602Item(RecyclerView.ViewHolder holder, int position) {
        bindInZyMultiImageViewHolder(holder, position);
    }

    private void bindType603Item(RecyclerView.ViewHolder holder, int position) {
        bindInZyArticleViewHolder(holder, position);
    }

    private void bindType888Item(RecyclerView.ViewHolder holder, int position) {
        bindRedPacketItem(holder, position);
    }
}
