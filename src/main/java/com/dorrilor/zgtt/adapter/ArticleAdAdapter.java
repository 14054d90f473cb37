package com.dorrilor.zgtt.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.bingoogolapple.bgabanner.BGABanner;
import co.lujun.androidtagview.TagView;
import com.alibaba.fastjson.JSONArray;
import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.AdLogoViewHolder;
import com.bytedance.bdtracker.TtListAdVideoViewHolder;
import com.bytedance.bdtracker.AnalyticsNativeAd;
import com.bytedance.bdtracker.AnalyticsExpressAdViewHolder;
import com.bytedance.bdtracker.VideoDetailAdBigViewHolder;
import com.bytedance.bdtracker.ExpressAdWrapper;
import com.bytedance.bdtracker.ImageAd;
import com.bytedance.bdtracker.VideoDetailAdSmallViewHolder;
import com.bytedance.bdtracker.VideoDetailAdThreeViewHolder;
import com.bytedance.bdtracker.TtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.TtNativeAd;
import com.bytedance.bdtracker.GdtSdkExpressAdViewHolder;
import com.bytedance.bdtracker.KsSdkExpressAdViewHolder;
import com.bytedance.bdtracker.DetailListAdBigViewHolder;
import com.bytedance.bdtracker.DetailListAdSmallViewHolder;
import com.bytedance.bdtracker.DetailListAdThreeViewHolder;
import com.bytedance.bdtracker.ListAdBigAltViewHolder;
import com.bytedance.bdtracker.DefaultNoLayoutViewHolder;
import com.bytedance.bdtracker.RelateSinglePicNewViewHolder;
import com.bytedance.bdtracker.RelateNoPicViewHolder;
import com.bytedance.bdtracker.RelateThreePicNewViewHolder;
import com.bytedance.bdtracker.RedPackageViewHolder;
import com.bytedance.bdtracker.CarouselBannerViewHolder;
import com.bytedance.bdtracker.ArticleDetailAdBigBottomViewHolder;
import com.bytedance.bdtracker.ArticleDetailAdBigViewHolder;
import com.bytedance.bdtracker.ArticleTagViewHolder;
import com.bytedance.bdtracker.ArticleSystemWebViewHolder;
import com.bytedance.bdtracker.MoreArticlesViewHolder;
import com.bytedance.bdtracker.DetailCommentViewHolder;
import com.bytedance.bdtracker.NoCommentViewHolder;
import com.bytedance.bdtracker.CommentLookMoreViewHolder;
import com.bytedance.bdtracker.CommentTitleViewHolder;
import com.bytedance.bdtracker.OnRecyclerViewClickListener;
import com.bytedance.bdtracker.DensityUtil;
import com.bytedance.bdtracker.BrandAdItem;
import com.bytedance.bdtracker.NativeAdItem;
import com.bytedance.bdtracker.GdtVideoAd;
import com.bytedance.bdtracker.AdInteraction;
import com.bytedance.bdtracker.GdtExpressAd;
import com.bytedance.bdtracker.KsFeedAdHolder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.activity.NativeArticalDetailActivity;
import com.dorrilor.zgtt.activity.NoButtonRewardActivity;
import com.dorrilor.zgtt.activity.SearchActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.BannerBeanArtical;
import com.dorrilor.zgtt.entity.BannnerBean;
import com.dorrilor.zgtt.entity.HotSeeListRedPackageEntity;
import com.dorrilor.zgtt.entity.NativeArticalWebViewEntity;
import com.dorrilor.zgtt.entity.NewArticleEntity;
import com.dorrilor.zgtt.entity.TabRefreashEvent;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.ZhanWei;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.HotSeeRedPackageResponse;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.RedPackageApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SafeClickListener;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.ProgressView;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ArticleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ProgressView progressBar;
    private List<String> tagList;
    private String extraInfo;
    private ArticleActionListener listener;
    private int art_spread;
    private OnRecyclerViewClickListener commentClickListener;
    private String copyright;
    private String is_click;
    private String is_js;

    /**
     * Every constant here is a view type handed to onCreateViewHolder. Being compile-time
     * constants, they can serve as case labels. Each value must differ from all others, because
     * RecyclerView pools recycled holders per type and would otherwise rebind a holder built for
     * one layout as another.
     */
    private final int viewTypeWebView1 = 1;
    private final int viewTypeRightImage21 = 21;
    private final int viewTypeRightImage22 = 22;
    private final int viewTypeThreeImage23 = 23;
    private final int viewTypeNullImage24 = 24;  //无图
    private final int viewTypeUserComment3 = 3;
    private final int viewTypeVideoCommentTitle31 = 31;
    private final int viewTypeVideoNoComment32 = 32;
    private final int viewTypeLookMore33 = 33;
    private final int viewTypeLookMoreYz34 = 34;

    private final int viewTypeDefault5 = 5;                //未知item
    private final int viewTypeAdSmall101 = 101;
    private final int viewTypeAdThree102 = 102;
    private final int viewTypeAdBig103 = 103;
    private final int viewTypeAdBig104 = 104;
    private final int viewTypeAdSmall105 = 105;
    private final int viewTypeAdThree106 = 106;
    private final int viewTypeAdBig107 = 107;
    private final int viewTypeAdSmall108 = 108;
    private final int viewTypeAdThree109 = 109;
    private final int viewTypeAdBig200 = 200;
    private final int viewTypeAdVideo303 = 303;
    private final int viewTypeAdSmall201 = 201;
    private final int viewTypeAdThree202 = 202;
    private final int viewTypeAdBig203 = 203;
    private final int viewTypeAdSmall204 = 204;
    private final int viewTypeAdThree205 = 205;
    private final int viewTypeAdBig206 = 206;
    private final int viewTypeAdSmall207 = 207;
    private final int viewTypeAdThree208 = 208;
    private final int viewTypeAdBig209 = 209;
    private final int viewTypeAdThree300 = 300;
    private final int viewTypeAdThree301 = 301;
    private final int viewTypeAdBig302 = 302;
    private final int viewTypeAdBigFill401 = 401;
    private final int viewTypeAdBigFill402 = 402;
    private final int viewTypeAdBigFill403 = 403;
    private final int viewTypeAdBigFill404 = 404;
    private final int viewTypeAdBigFill405 = 405;
    private final int viewTypeAdBigFill406 = 406;
    private final int viewTypeAdBigFill407 = 407;
    private final int viewTypeAdBigFill408 = 408;
    private final int viewTypeAdBigBottom501 = 501;
    private final int viewTypeAdBigBottom502 = 502;
    private final int viewTypeAdBigBottom503 = 503;
    private final int viewTypeAdBigBottom504 = 504;
    private final int viewTypeAdBigBottom505 = 505;
    private final int viewTypeAdBigBottom506 = 506;
    private final int viewTypeAdBigBottom507 = 507;
    private final int viewTypeAdBigBottom508 = 508;
    private final int viewTypeGdtExpress151 = 151;
    private final int viewTypeGdtExpress152 = 152;
    private final int viewTypeGdtExpress153 = 153;
    private final int viewTypeArticalListAdBig161 = 161;
    private final int viewTypeArticalListAdBig801 = 801;
    private final int viewTypeArticalListAdSmall802 = 802;
    private final int viewTypeArticalListAdThree803 = 803;
    private final int viewTypeAdSmall601 = 601;
    private final int viewTypeAdThree602 = 602;
    private final int viewTypeAdBig603 = 603;
    private final int viewTypeNativeMore6 = 6;             //底部更多相关推荐
    private final int viewTypeArticalTag7 = 7;             //标签
    private final int viewTypeGdtExpress257 = 257;
    private final int viewTypeSkExpress259 = 259;
    private final int viewTypeVideoDetailAdSmall121 = 121;
    private final int viewTypeVideoDetailAdThree122 = 122;
    private final int viewTypeVideoDetailAdBig123 = 123;
    private final int viewTypeTtExpress69 = 69;
    private final int viewTypeRedPackage888 = 888;

    private boolean isFirst = true;
    private boolean heightApplied = false;
    private int firstPosition = 0;
    private int lastPosition = 0;
    private int complain = 0;
    private Activity mActivity;
    private ArrayList<Object> mDataset;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Stores the caller's list by reference, not a copy, so the caller's later edits appear here
     * once RecyclerView is notified. The inflater comes from this context, so inflated layouts use
     * its theme.
     */
    public ArticleAdAdapter(ArrayList<Object> mDataset, Context context, Activity activity) {
        this.mActivity = activity;
        this.mDataset = mDataset;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds the holder for a view type through a chain of switches. Each empty default falls
     * through to the next switch, so a type is handled by the first switch that lists it. Only the
     * last switch returns without a match: any type not listed gets the placeholder layout, never
     * null. New types can go in any switch ahead of the last one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 5 gets the same holder and layout as the final fallback, so items marked
            // unknown and unlisted types look alike.
            case viewTypeDefault5:
                return new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
            case viewTypeNativeMore6:
                return new MoreArticlesViewHolder(inflater.inflate(R.layout.item_native_more_artical_layout, parent, false));
            case viewTypeArticalTag7:
                return new ArticleTagViewHolder(inflater.inflate(R.layout.item_native_artical_tag_layout, parent, false));
            default:
        }

        switch (viewType) {
            // 21 and 22 build identical holders but stay separate types, so their recycled views
            // are pooled apart.
            case viewTypeRightImage21:
                return new RelateSinglePicNewViewHolder(inflater.inflate(R.layout.item_artical_right_layout_new, parent, false));
            case viewTypeRightImage22:
                return new RelateSinglePicNewViewHolder(inflater.inflate(R.layout.item_artical_right_layout_new, parent, false));
            case viewTypeThreeImage23:
                return new RelateThreePicNewViewHolder(inflater.inflate(R.layout.item_artical_three_layout_new, parent, false));
            case viewTypeNullImage24:
                return new RelateNoPicViewHolder(inflater.inflate(R.layout.item_artical_null_new_layout, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeVideoCommentTitle31:
                return new CommentTitleViewHolder(inflater.inflate(R.layout.item_v2_video_comment_title_layout, parent, false));
            case viewTypeVideoNoComment32:
                return new NoCommentViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_no_comment_layout, parent, false));
            case viewTypeLookMore33:
                return new CommentLookMoreViewHolder(inflater.inflate(R.layout.item_v2_video_comment_look_more, parent, false));
            case viewTypeLookMoreYz34:
                return new CommentLookMoreViewHolder(inflater.inflate(R.layout.item_v2_video_comment_look_more_yz, parent, false));
            default:
        }

        switch (viewType) {
            // 44 and 45 have no named constants. 45 gets AdViewHolder, which binds no child views.
            case 44:
                return new CarouselBannerViewHolder(inflater.inflate(R.layout.item_native_video_banner, parent, false));
            case 45:
                return new AdViewHolder(inflater.inflate(R.layout.item_native_video_banner_line, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeAdSmall101:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree102:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig103:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdBig104:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall105:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree106:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig107:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall108:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            // This tag is logged each time a holder is created for type 109, not on every bind. It
            // fires only while the pool has no spare holder of this type.
            case viewTypeAdThree109:
                Logger.infoWithTag("ITEM_HOT_TT_SDK_THREE_LAYOUT", "三图");
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeVideoDetailAdSmall121:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_small_layout, parent, false));
            case viewTypeVideoDetailAdThree122:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_three_layout, parent, false));
            case viewTypeVideoDetailAdBig123:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_video_detail_ad_big_layout, parent, false));
            default:
        }

        // These literals equal viewTypeGdtExpress151 to 153. Changing one of those constants does
        // not move its case here.
        switch (viewType) {
            case 151:
                return new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 152:
                return new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 153:
                return new AnalyticsExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeAdBig200:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall201:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree202:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig203:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall204:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree205:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig206:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdSmall207:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree208:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig209:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            default:
        }

        switch (viewType) {
            case viewTypeAdThree300:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdThree301:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig302:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case viewTypeAdVideo303:
                return new TtListAdVideoViewHolder(inflater.inflate(R.layout.item_native_artical_list_ad_video_layout, parent, false));
            default:
        }
        //大图广告
        switch (viewType) {
            // All eight fill types share one holder class and one layout. Only the type number
            // tells them apart, for example when views are pooled.
            case viewTypeAdBigFill401:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill402:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill403:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill404:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill405:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill406:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill407:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            case viewTypeAdBigFill408:
                return new ArticleDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout, parent, false));
            default:
        }
        // All eight bottom types likewise share one holder class and one layout.
        switch (viewType) {
            case viewTypeAdBigBottom501:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom502:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom503:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom504:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom505:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom506:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom507:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            case viewTypeAdBigBottom508:
                return new ArticleDetailAdBigBottomViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_bottom_layout, parent, false));
            default:
        }
        switch (viewType) {
            case viewTypeAdSmall601:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            case viewTypeAdThree602:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case viewTypeAdBig603:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            default:
        }
        switch (viewType) {
            case viewTypeArticalListAdBig801:
                return new DetailListAdBigViewHolder(inflater.inflate(R.layout.item_artical_list_ad_big_layout, parent, false));
            case viewTypeArticalListAdSmall802:
                return new DetailListAdSmallViewHolder(inflater.inflate(R.layout.item_artical_list_ad_small_layout, parent, false));
            case viewTypeArticalListAdThree803:
                return new DetailListAdThreeViewHolder(inflater.inflate(R.layout.item_artical_list_ad_three_layout, parent, false));

            default:
        }

        // 4100 to 4102 have no named constants. They reuse the big, three-image and small detail
        // layouts and holder classes of 103, 102 and 101.
        switch (viewType) {
            case 4100:
                return new VideoDetailAdBigViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_big_layout_new, parent, false));
            case 4101:
                return new VideoDetailAdThreeViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_three_layout, parent, false));
            case 4102:
                return new VideoDetailAdSmallViewHolder(inflater.inflate(R.layout.item_native_artical_detail_ad_small_layout, parent, false));
            default:
        }

        // These types also have constants above (1, 3, 69, 161, 257, 259, 888) but are listed as
        // literals, so renumbering a constant does not change this mapping. 257 and 4105 produce
        // the same holder class over the same layout.
        switch (viewType) {
            case 1:
                return new ArticleSystemWebViewHolder(inflater.inflate(R.layout.item_webview_layout, parent, false));
            case 3:
                return new DetailCommentViewHolder(inflater.inflate(R.layout.item_native_video_detail_user_comment_layout, parent, false));
            case 69:
                return new TtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_tt_sdk_express_layout, parent, false));
            case 161:
                return new ListAdBigAltViewHolder(inflater.inflate(R.layout.item_artical_list_ad_big_layout, parent, false));
            case 257:
                return new GdtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            case 259:
                return new KsSdkExpressAdViewHolder(inflater.inflate(R.layout.item_sk_sdk_express_layout, parent, false));
            case 888:
                return new RedPackageViewHolder(inflater.inflate(R.layout.item_hot_see_red_package_layout, parent, false));
            case 4105:
                return new GdtSdkExpressAdViewHolder(inflater.inflate(R.layout.item_gdt_sdk_express_layout, parent, false));
            // Fallback for every type no earlier switch lists.
            default:
                return new DefaultNoLayoutViewHolder(inflater.inflate(R.layout.item_defualt_nolayout, parent, false));
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later clicks do nothing.
     */
    public void setItemClickListener(OnRecyclerViewClickListener listener) {
        this.commentClickListener = listener;
    }

    /**
     * The holder must be a CommentLookMoreViewHolder, as built for types 33 and 34; any other holder throws
     * ClassCastException at the cast. The position is captured when binding, so if rows shift
     * without a rebind, the listener receives the older index.
     */
    private void bindItemClick(final RecyclerView.ViewHolder holder, final int position) {
        ((CommentLookMoreViewHolder) holder).lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                if (commentClickListener != null) {
                    commentClickListener.onRecyclerViewClick(v, position);

                }
            }
        });

    }

    /**
     * Plain holder with no fields, created only for type 45. As an inner class it also keeps a
     * reference to the adapter.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callbacks from the items toward the host: related-article clicks and ad events.
     */
    public interface ArticleActionListener {
        void onRelateItemClick(View v, int position, ArticalInfoExtendResponseEntity.RelateBean relateBean);

        void onAdClick2(int type, int pos, String channelName, String tagStr, int atr_spread);

        void onAdDislike();

        void onAdClosed();

        void onAdDismiss2();

        void onAdDismiss();

        void onAdRefresh();
    }

    /**
     * View type values must stay unique. Two types sharing a number would be bound by the same
     * branch in onBindViewHolder. Several types are returned as bare literals (34, 45, 108, 109,
     * 201, 203, 303, 404–408, 504–508), so renumbering a constant means checking those literals
     * too.
     */
    private static final int VIEW_TYPE_MORE = 6;

    private static final int VIEW_TYPE_HEADER = 7;

    // 以下是相关文章
    private static final int VIEW_NEWS_RELATE_TEXT = 21;
    private static final int VIEW_NEWS_RELATE_SINGLE = 22;
    private static final int VIEW_NEWS_RELATE_THREE = 23;
    private static final int VIEW_NEWS_RELATE_NO_IMAGE = 24;

    // 评论标题
    private static final int VIEW_TYPE_COMMENT_TITLE = 31;
    private static final int VIEW_TYPE_FOOTER = 32;
    private static final int VIEW_TYPE_CLICK_ITEM = 33;
    private static final int VIEW_TYPE_WEBVIEW = 1;

    // 评论
    private static final int VIEW_TYPE_COMMENT = 3;

    private static final int VIEW_TYPE_BANNER = 44;
    // 广点通express
    private static final int VIEW_TYPE_GDT_EXPRESS = 257;
    private static final int VIEW_TYPE_EXPRESS_AD = 69;

    private static final int VIEW_TYPE_KS = 259;
    private static final int VIEW_TYPE_AD = 151;
    private static final int VIEW_TYPE_AD_SMALL = 152;
    private static final int VIEW_TYPE_AD_THREE = 153;

    private static final int VIEW_TYPE_TT_AD_LARGE = 200;

    private static final int VIEW_TYPE_TT_AD_WITH_IMAGE = 109;
    private static final int VIEW_TYPE_GDT_AD_WITH_IMAGE = 106;

    private static final int VIEW_TYPE_GDT_AD_SINGLE_BUTTON = 107;

    private static final int VIEW_TYPE_NATIVE_AD = 108;

    private static final int VIEW_TYPE_GDT_AD_SINGLE = 105;

    private static final int VIEW_TYPE_GDT_GROUP = 102;
    private static final int VIEW_TYPE_GDT_LARGE = 103;
    private static final int VIEW_TYPE_GDT_SMALL = 101;
    private static final int VIEW_TYPE_NEWS = 104;

    // 三图广告
    private static final int VIEW_TYPE_TOUTIAO_API_THREE_IMAGE_AD = 202;
    // 大图广告
    private static final int VIEW_TYPE_TOUTIAO_API_LARGE_IMAGE_AD = 203;
    private static final int VIEW_TYPE_TOUTIAO_API_AD = 201;

    // 大图
    private static final int VIEW_TYPE_BAIDU_LARGE_BIG = 209;
    // 群图
    private static final int VIEW_TYPE_BAIDU_LARGE_GROUP = 208;
    // 小图
    private static final int VIEW_TYPE_BAIDU_LARGE_SINGLE = 207;

    private static final int VIEW_TYPE_ANALYTICS_AD_360 = 401;

    private static final int VIEW_TYPE_ANALYTICS_AD_360_GROUP = 501;

    private static final int VIEW_TYPE_INZY_LARGE = 603;
    private static final int VIEW_TYPE_INZY_GROUP = 602;
    private static final int VIEW_TYPE_INZY = 601;
    private static final int VIEW_TYPE_RED_PACKET = 888;
    private static final int VIEW_TYPE_EMPTY = 5;

    /**
     * The instanceof checks run top to bottom and the first match wins. Any element that matches
     * no branch, or matches a class but not one of its listed sub-values, ends up as
     * VIEW_TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        // This logs on every call, including the extra call onBindViewHolder makes for each bind.
        Logger.errorWithTag("", "getItemViewType() returned: " + String.valueOf(mDataset.get(position).getClass()));
        if (mDataset.get(position) instanceof NativeArticalWebViewEntity) {
            return VIEW_TYPE_WEBVIEW;
        } else if (mDataset.get(position) instanceof NewArticleEntity) {
            return VIEW_TYPE_EMPTY;
        } else if (mDataset.get(position) instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
            return VIEW_TYPE_COMMENT;
        } else if (mDataset.get(position) instanceof V2NativeAdapterEntity) {
            V2NativeAdapterEntity entity = (V2NativeAdapterEntity) mDataset.get(position);
            // Layout types 0 and 2 both give the comment title row; bindCommentTitleHolder then
            // tells them apart. Type 6 returns 34, which has no constant and is bound the same way
            // as VIEW_TYPE_CLICK_ITEM. Any value outside 0–6 falls through to VIEW_TYPE_EMPTY.
            if (entity.getLayoutType() == 0) {
                return VIEW_TYPE_COMMENT_TITLE;
            } else if (entity.getLayoutType() == 1) {
                return VIEW_TYPE_FOOTER;
            } else if (entity.getLayoutType() == 2) {
                return VIEW_TYPE_COMMENT_TITLE;
            } else if (entity.getLayoutType() == 3) {
                return VIEW_TYPE_CLICK_ITEM;
            } else if (entity.getLayoutType() == 4) {
                return VIEW_TYPE_MORE;
            } else if (entity.getLayoutType() == 5) {
                return VIEW_TYPE_HEADER;
            } else if (entity.getLayoutType() == 6) {
                // 34 is bound by bindItemClick, the same as 33.
                return 34;
            }
        } else if (mDataset.get(position) instanceof ArticalInfoExtendResponseEntity.RelateBean) {
            ArticalInfoExtendResponseEntity.RelateBean bean = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
            // image_model 1 gives VIEW_NEWS_RELATE_TEXT. Values other
            // than 0–3 fall through to VIEW_TYPE_EMPTY.
            if (bean.getImage_model() == 1) {
                return VIEW_NEWS_RELATE_TEXT;
            } else if (bean.getImage_model() == 2) {
                return VIEW_NEWS_RELATE_SINGLE;
            } else if (bean.getImage_model() == 3) {
                return VIEW_NEWS_RELATE_THREE;
            } else if (bean.getImage_model() == 0) {
                return VIEW_NEWS_RELATE_NO_IMAGE;
            }
        } else if (mDataset.get(position) instanceof ZhanWei) {
            return VIEW_TYPE_EMPTY;
        } else if (mDataset.get(position) instanceof GdtVideoAd) {
            GdtVideoAd gdtVideoAd = (GdtVideoAd) mDataset.get(position);
            // getAdType() 1 and 4 both map to VIEW_TYPE_GDT_LARGE. getAdType() 14 gives 407, bound by
            // bindArticleItem, and getAdType() 15 gives 507, bound by bindAdItem.
            if (gdtVideoAd.getAdType() == 1) {
                //大图
                return VIEW_TYPE_GDT_LARGE;
            } else if (gdtVideoAd.getAdType() == 3) {
                //三图
                return VIEW_TYPE_GDT_GROUP;
            } else if (gdtVideoAd.getAdType() == 2) {
                //小图
                return VIEW_TYPE_GDT_SMALL;
            } else if (gdtVideoAd.getAdType() == 4) {
                return VIEW_TYPE_GDT_LARGE;
            } else if (gdtVideoAd.getAdType() == 14) {
                return 407;
            } else if (gdtVideoAd.getAdType() == 15) {
                return 507;
            }
        } else if (mDataset.get(position) instanceof NativeAdItem) {
            NativeAdItem nativeAdItem = (NativeAdItem) mDataset.get(position);
            // There is no getAdType() 4 branch here, so getAdType() 4 gives VIEW_TYPE_EMPTY. getAdType() 14 and 15 map to 408
            // and 508, in the same shared ranges as above.
            if (nativeAdItem.getAdType() == 1) {
                //大图
                return VIEW_TYPE_GDT_AD_SINGLE_BUTTON;
            } else if (nativeAdItem.getAdType() == 3) {
                //三图
                return VIEW_TYPE_GDT_AD_WITH_IMAGE;
            } else if (nativeAdItem.getAdType() == 2) {
                //小图
                return VIEW_TYPE_GDT_AD_SINGLE;
            } else if (nativeAdItem.getAdType() == 14) {
                return 408;
            } else if (nativeAdItem.getAdType() == 15) {
                return 508;
            }
        } else if (mDataset.get(position) instanceof TtNativeAd) {
            TtNativeAd ttNativeAd = (TtNativeAd) mDataset.get(position);
            // 109 and 108 equal VIEW_TYPE_TT_AD_WITH_IMAGE and VIEW_TYPE_NATIVE_AD, so these rows
            // go through bindTtAdWithImages and bindNativeAd. getAdType() 4 gives 303, which is bound by
            // bindVideoAd.
            if (ttNativeAd.getAdType() == 1) {
                return VIEW_TYPE_TT_AD_LARGE;
            } else if (ttNativeAd.getAdType() == 3) {
                return 109;
            } else if (ttNativeAd.getAdType() == 2) {
                return 108;
            } else if (ttNativeAd.getAdType() == 4) {
                return 303;
            } else if (ttNativeAd.getAdType() == 14) {
                return 404;
            } else if (ttNativeAd.getAdType() == 15) {
                return 504;
            }
        } else if (mDataset.get(position) instanceof ImageAd) {
            ImageAd imageAd = (ImageAd) mDataset.get(position);
            // 203 and 201 equal VIEW_TYPE_TOUTIAO_API_LARGE_IMAGE_AD and VIEW_TYPE_TOUTIAO_API_AD,
            // so getAdType() 1 goes to bindSingleImageAd and getAdType() 2 goes to bindToutiaoApiLayout.
            if (imageAd.getAdType() == 1) {
                return 203;
            } else if (imageAd.getAdType() == 3) {
                return VIEW_TYPE_TOUTIAO_API_THREE_IMAGE_AD;
            } else if (imageAd.getAdType() == 2) {
                return 201;
            } else if (imageAd.getAdType() == 14) {
                return 405;
            } else if (imageAd.getAdType() == 15) {
                return 505;
            }
        } else if (mDataset.get(position) instanceof BrandAdItem) {
            BrandAdItem brandAdItem = (BrandAdItem) mDataset.get(position);
            // getAdType() 14 and 15 return the named constants 401 and 501, which fall inside the 401–408
            // and 501–508 ranges in onBindViewHolder.
            if (brandAdItem.getAdType() == 1) {
                return VIEW_TYPE_BAIDU_LARGE_BIG;
            } else if (brandAdItem.getAdType() == 3) {
                return VIEW_TYPE_BAIDU_LARGE_GROUP;
            } else if (brandAdItem.getAdType() == 2) {
                return VIEW_TYPE_BAIDU_LARGE_SINGLE;
            } else if (brandAdItem.getAdType() == 14) {
                return VIEW_TYPE_ANALYTICS_AD_360;
            } else if (brandAdItem.getAdType() == 15) {
                return VIEW_TYPE_ANALYTICS_AD_360_GROUP;
            }
        } else if (mDataset.get(position) instanceof AdInteraction) {
            AdInteraction adInteraction = (AdInteraction) mDataset.get(position);
            // Only getAdType() 1–3 are handled here. getAdType() 2 maps to the INZY_LARGE type and getAdType() 1 to
            // VIEW_TYPE_INZY.
            if (adInteraction.getAdType() == 1) {
                return VIEW_TYPE_INZY;
            } else if (adInteraction.getAdType() == 3) {
                return VIEW_TYPE_INZY_GROUP;
            } else if (adInteraction.getAdType() == 2) {
                return VIEW_TYPE_INZY_LARGE;
            }
        } else if (mDataset.get(position) instanceof BannerBeanArtical) {
            return VIEW_TYPE_BANNER;
        } else if (mDataset.get(position) instanceof BannnerBean) {
            // 45 has no case in onBindViewHolder, so these rows get nothing bound.
            return 45;
        } else if (mDataset.get(position) instanceof GdtExpressAd) {
            return VIEW_TYPE_GDT_EXPRESS;
        } else if (mDataset.get(position) instanceof KsFeedAdHolder) {
            return VIEW_TYPE_KS;
        } else if (mDataset.get(position) instanceof AnalyticsNativeAd) {
            AnalyticsNativeAd analyticsNativeAd = (AnalyticsNativeAd) mDataset.get(position);
            if (analyticsNativeAd.getAdType() == 1) {
                return VIEW_TYPE_AD;
            } else if (analyticsNativeAd.getAdType() == 2) {
                return VIEW_TYPE_AD_SMALL;
            } else if (analyticsNativeAd.getAdType() == 3) {
                return VIEW_TYPE_AD_THREE;
            }
        } else if (mDataset.get(position) instanceof HotSeeListRedPackageEntity) {
            return VIEW_TYPE_RED_PACKET;
        } else if (mDataset.get(position) instanceof ExpressAdWrapper) {
            return VIEW_TYPE_EXPRESS_AD;
        }

        // Placeholder rows (ZhanWei) and every unmatched row end up here. VIEW_TYPE_EMPTY has no
        // case in onBindViewHolder, so the holder is left as created or recycled.
        return VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public long getItemId(int position) {
        Logger.debugWithTag("test", "getItemId   position=" + position);
        return super.getItemId(position);
    }
    private String channelName;
    private boolean expanded = true;

    /**
     * The click calls listener without a null check, so a listener must be set before this row can
     * be clicked.
     */
    private void bindMoreHolder(RecyclerView.ViewHolder holder, int position) {
        MoreArticlesViewHolder moreHolder = (MoreArticlesViewHolder) holder;
        moreHolder.moreArticlesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdDismiss();
            }
        });
    }

    private void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleTagViewHolder headerHolder = (ArticleTagViewHolder) holder;
        headerHolder.titleText.setText(channelName);

        // Only complain == 1 shows cancelComplainView and hides complainView; every other value
        // shows complainView and hides cancelComplainView. Exactly one of the two is visible.
        if (complain == 1) {
            headerHolder.complainView.setVisibility(View.GONE);
            headerHolder.cancelComplainView.setVisibility(View.VISIBLE);
        } else {
            headerHolder.complainView.setVisibility(View.VISIBLE);
            headerHolder.cancelComplainView.setVisibility(View.GONE);
        }
        // All four header buttons call listener directly, so it must be non-null by the time they
        // are clicked.
        headerHolder.complainView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdDislike();
            }
        });
        headerHolder.cancelComplainView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdClosed();
            }
        });
        headerHolder.shareView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdDismiss2();
            }
        });
        headerHolder.collectView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                listener.onAdRefresh();
            }
        });


        // When tagList is null, neither the tags nor the tag click listener are set on this
        // holder.
        if (tagList != null) {
            headerHolder.tagContainer.setTags(tagList);
            headerHolder.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // A click with empty text does nothing. The check is on mContext, but the
                    // launch uses mActivity.
                    if (mContext != null && !TextUtils.isEmpty(text)) {
                        // 跳转搜索，并且搜索 text
                        SearchActivity.launchWithParams(mActivity, text);
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {
                }
            });
        }

        if (!TextUtils.isEmpty(copyright)) {
            headerHolder.copyrightView.setVisibility(View.GONE);
        } else {
            headerHolder.copyrightView.setVisibility(View.GONE);
        }
    }

    /**
     * Rows reach this method only with layout type 0 or 2. Type 0 shows the "new" title, and every
     * other value shows the "hot" title.
     */
    private void bindCommentTitleHolder(RecyclerView.ViewHolder holder, int position) {
        V2NativeAdapterEntity entity = (V2NativeAdapterEntity) mDataset.get(position);
        CommentTitleViewHolder titleHolder = (CommentTitleViewHolder) holder;
        if (entity.getLayoutType() == 0) {
            titleHolder.title.setText(R.string.comment_new);

        } else {
            titleHolder.title.setText(R.string.comment_hot);

        }
    }


    /**
     * Binds a single red-packet row. The button text is fixed, while the image and title come from
     * the entity.
     */
    private void bindRedPacketHolder(RecyclerView.ViewHolder holder, int position) {
        HotSeeListRedPackageEntity redPacket = (HotSeeListRedPackageEntity) mDataset.get(position);
        Glide.with(MyApplication.getSingleton())
                .load(redPacket.getPic())
                .asBitmap()
                .placeholder(R.drawable.ico_image_load_default)
                .into(((RedPackageViewHolder) holder).imageView);

        ((RedPackageViewHolder) holder).titleText.setText(redPacket.getTitle());
        ((RedPackageViewHolder) holder).actionText.setText("领取");
        ((RedPackageViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // position and content type are taken when the row is bound, not when it is
                // clicked.
                removeAdAndClaimReward(position, redPacket.getContent_type());
            }
        });
    }


    /**
     * Builds one banner page per recognised ad in the entity's adList, then hands all pages to the
     * banner in a single setData call.
     */
    private void bindBannerHolder(RecyclerView.ViewHolder holder, int position) {
        CarouselBannerViewHolder bannerHolder = (CarouselBannerViewHolder) holder;

        BGABanner bgaBanner = bannerHolder.bannerView;
        // Pages change only through autoplay, because swiping by hand is turned off.
        bgaBanner.setAllowUserScrollable(false);
        bgaBanner.setAutoPlayAble(true);
        BannerBeanArtical bannerBeanArtical = (BannerBeanArtical) mDataset.get(position);
        // 轮播间隔，单位为秒
        int carouselTime = bannerBeanArtical.getCarousel_time();

        if (carouselTime > 0) {
            // carousel_time is in seconds and the banner takes milliseconds, so 5 becomes 5000.
            // Zero or a negative value leaves the banner's own interval in place.
            bgaBanner.setAutoPlayInterval(carouselTime * 1000);
        }

        List<Object> adList = bannerBeanArtical.getAdList();
        // When adList is null or empty, setData is not called at all.
        if (adList != null && adList.size() > 0) {
            List<View> viewList = new ArrayList<View>();
            for (int i = 0; i < adList.size(); i++) {
                Object adItem = adList.get(i);

                // An item whose class or getAdType() matches no branch adds no page, so the page count can
                // be lower than adList.size(). For example, three items where one has getAdType() 14 give
                // two pages.
                if (adItem instanceof GdtVideoAd) {
                    GdtVideoAd gdtVideoAd = (GdtVideoAd) adItem;
                    if (gdtVideoAd.getAdType() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigAdView(item, gdtVideoAd);
                    } else if (gdtVideoAd.getAdType() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindThreeImageAdView(item, gdtVideoAd);
                    } else if (gdtVideoAd.getAdType() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindSmallAdView(item, gdtVideoAd);
                    } else if (gdtVideoAd.getAdType() == 4) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigAdView(item, gdtVideoAd);
                    }
                } else if (adItem instanceof NativeAdItem) {
                    NativeAdItem nativeAdItem = (NativeAdItem) adItem;
                    if (nativeAdItem.getAdType() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindApiBigAdView(nativeAdItem, item);
                    } else if (nativeAdItem.getAdType() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindGdtAd(item, nativeAdItem);
                    } else if (nativeAdItem.getAdType() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindSmallAd(item, nativeAdItem);
                    }
                } else if (adItem instanceof TtNativeAd) {
                    TtNativeAd ttNativeAd = (TtNativeAd) adItem;
                    if (ttNativeAd.getAdType() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigAd(item, ttNativeAd);
                    } else if (ttNativeAd.getAdType() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindThreeImageNativeAd(item, ttNativeAd);
                    } else if (ttNativeAd.getAdType() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindSmallNativeAd(item, ttNativeAd);
                    }
                } else if (adItem instanceof ImageAd) {
                    ImageAd imageAd = (ImageAd) adItem;
                    if (imageAd.getAdType() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBigApiAd(item, imageAd);
                    } else if (imageAd.getAdType() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindThreeImageApiAd(item, imageAd);
                    } else if (imageAd.getAdType() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindToutiaoSmallAd(item, imageAd);
                    }
                } else if (adItem instanceof BrandAdItem) {
                    BrandAdItem brandAdItem = (BrandAdItem) adItem;
                    if (brandAdItem.getAdType() == 1) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_big_layout, null);
                        viewList.add(item);
                        bindBaiduBigAd(item, brandAdItem);
                    } else if (brandAdItem.getAdType() == 3) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_three_banner_layout_artical, null);
                        viewList.add(item);
                        bindBaiduThreeImageAd(item, brandAdItem);
                    } else if (brandAdItem.getAdType() == 2) {
                        View item = View.inflate(mContext, R.layout.item_native_video_detail_ad_small_banner_layout, null);
                        viewList.add(item);
                        bindBaiduSmallAd(item, brandAdItem);
                    }
                } else if (adItem instanceof GdtExpressAd) {
                    GdtExpressAd gdtExpressAd = (GdtExpressAd) adItem;
                    View item = View.inflate(mContext, R.layout.item_gdt_sdk_express_layout, null);
                    viewList.add(item);
                    bindExpressAd(item, gdtExpressAd);
                }


            }
            bgaBanner.setData(viewList);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the row here, so it must follow the same mapping that
        // produced the holder.
        int currentFillType = getItemViewType(position);

        switch (currentFillType) {
            case VIEW_TYPE_COMMENT_TITLE:
                bindCommentTitleHolder(holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                showFooterView(holder, position);
                break;
            case VIEW_NEWS_RELATE_TEXT:
                bindRelateSinglePic(holder, position);
                break;
            case VIEW_NEWS_RELATE_SINGLE:
                bindRelateSinglePic(holder, position);
                break;
            case VIEW_NEWS_RELATE_THREE:
                bindRelateThreePics(holder, position);
                break;
            case VIEW_NEWS_RELATE_NO_IMAGE:
                bindRelateNoPic(holder, position);
                break;

            case VIEW_TYPE_WEBVIEW:
                // 只绑定一次，绑定后复位标记
                if (expanded){
                    bindWebView(holder, position);
                    expanded = false;
                }
                break;

            case 33:
                bindItemClick(holder, position);
                break;
            case 34:
                bindItemClick(holder, position);
                break;
            case VIEW_TYPE_MORE:
                bindMoreHolder(holder, position);
                break;
            case VIEW_TYPE_HEADER:
                bindHeaderHolder(holder, position);
                break;
            case VIEW_TYPE_BANNER:
                bindBannerHolder(holder, position);
                break;
            default:
                // Ad and comment types are split into this inner switch. Any type found in neither
                // switch, such as 5 or 45, binds nothing.
                switch (currentFillType) {
                    case 104:
                        bindAdItem2(holder, position);
                        break;
                    case VIEW_TYPE_GDT_SMALL:
                        bindGdtSmallHolder(holder, position);
                        break;
                    case VIEW_TYPE_GDT_GROUP:
                        bindGdtGroupHolder(holder, position);
                        break;
                    case VIEW_TYPE_GDT_LARGE:
                        bindGdtLargeHolder(holder, position);
                        break;
                    case VIEW_TYPE_GDT_AD_SINGLE:
                        bindGdtAdSingleImage(holder, position);
                        break;
                    case VIEW_TYPE_GDT_AD_WITH_IMAGE:
                        bindGdtAdWithImages(holder, position);
                        break;
                    case VIEW_TYPE_GDT_AD_SINGLE_BUTTON:
                        bindGdtAdSingleButton(holder, position);
                        break;
                    case VIEW_TYPE_NATIVE_AD:
                        bindNativeAd(holder, position);
                        break;
                    case VIEW_TYPE_TT_AD_WITH_IMAGE:
                        bindTtAdWithImages(holder, position);
                        break;
                    case 200:
                        bindTtAdSingleImage(holder, position);
                        break;
                    case 201:
                        bindToutiaoApiLayout(holder, position);
                        break;
                    case 202:
                        bindThreeImageAd(holder, position);
                        break;
                    case 203:
                        bindSingleImageAd(holder, position);
                        break;
                    case 207:
                        bindBaiduSingleLayout(holder, position);
                        break;
                    case 208:
                        bindBaiduGroupLayout(holder, position);
                        break;
                    case 209:
                        bindBaiduBigLayout(holder, position);
                        break;

                    // This range collects the getAdType() 14 types from all ad classes. For example, GdtVideoAd
                    // gives 407 and BrandAdItem gives 401, and both share one binder.
                    case 401:
                    case 402:
                    case 403:
                    case 404:
                    case 405:
                    case 406:
                    case 407:
                    case 408:
                        bindArticleItem(holder, position);
                        break;

                    case VIEW_TYPE_INZY:
                        bindInZyAd(holder, position);
                        break;
                    case VIEW_TYPE_INZY_GROUP:
                        bindInzyGroupHolder(holder, position);
                        break;
                    case VIEW_TYPE_INZY_LARGE:
                        bindInzyLargeHolder(holder, position);
                        break;

                    // This range collects the getAdType() 15 types. For example, TtNativeAd gives 504 and ImageAd
                    // gives 505, and both share one binder.
                    case 501:
                    case 502:
                    case 503:
                    case 504:
                    case 505:
                    case 506:
                    case 507:
                    case 508:
                        bindAdItem(holder, position);
                        break;
                    case VIEW_TYPE_COMMENT:
                        bindCommentHolder(holder, position);
                        break;
                    case VIEW_TYPE_GDT_EXPRESS:
                        bindExpressAd2(holder, position);
                        break;
                    case VIEW_TYPE_EXPRESS_AD:
                        bindExpressAd(holder, position);
                        break;
                    case VIEW_TYPE_KS:
                        bindKsAd(holder, position);
                        break;
                    case VIEW_TYPE_AD:
                        bindBigAdHolder(holder, position);
                        break;
                    case VIEW_TYPE_AD_SMALL:
                        bindSmallAdHolder(holder, position);
                        break;
                    case VIEW_TYPE_AD_THREE:
                        bindThreeImageAdHolder(holder, position);
                        break;
                    case 303:
                        bindVideoAd(holder, position);
                        break;
                    case VIEW_TYPE_RED_PACKET:
                        bindRedPacketHolder(holder, position);
                        break;
                }
                break;
        }


    }


    private void bindExpressAd(View parentView, GdtExpressAd adWrapper){
        if(adWrapper == null || parentView == null) return;
        NativeExpressADView adView = adWrapper.getExpressView();
        FrameLayout frameLayout = (FrameLayout) parentView.findViewById(R.id.express_ad_container);
        if(frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) == adView){
            return;
        }

        if(frameLayout.getChildCount() > 0){
            frameLayout.removeAllViews();
        }
        if(adView.getParent() != null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        frameLayout.addView(adView);
        adView.render();
    }

    private void bindWebView(final RecyclerView.ViewHolder holder, int position){
        /**Web视图刚inflate时逐渐形变的动画*/
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(((ArticleSystemWebViewHolder) holder).expandArrowView, "translationY", 0, DeviceUtils.dip2px(mContext, 10));
        animator.setDuration(600);
        ObjectAnimator animator2 = new ObjectAnimator();
        animator2 = ObjectAnimator.ofFloat(((ArticleSystemWebViewHolder) holder).expandArrowView, "translationY", DeviceUtils.dip2px(mContext, 10), 0);
        animator2.setDuration(600);
        set.play(animator).before(animator2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (((ArticleSystemWebViewHolder) holder).expandArrowView.getWindowToken() != null) {
                    animation.start();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
        ((ArticleSystemWebViewHolder) holder).expandArrowView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!set.isStarted()) {
                    set.start();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        final NativeArticalWebViewEntity webViewUrl = (NativeArticalWebViewEntity) mDataset.get(position);
        WebSettings settings = ((ArticleSystemWebViewHolder) holder).webView.getSettings();
        settings.setJavaScriptEnabled(true);
        ((ArticleSystemWebViewHolder) holder).webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            //兼容https和http
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger.errorWithTag("is_click", "is_click: " + is_click);
        if(!is_click.equals("1")){
            ((ArticleSystemWebViewHolder) holder).webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
        progressBar = new ProgressView(mContext);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(2)));
        progressBar.setColor(0xff0000ff);
        progressBar.setProgress(1);
        ((ArticleSystemWebViewHolder) holder).webView.addView(progressBar);

        ((ArticleSystemWebViewHolder) holder).webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                    if(art_spread ==1){
                        ((ArticleSystemWebViewHolder) holder).expandView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(layoutParams);
                        try{
                            mDataset.set(1, new V2NativeAdapterEntity(5));
                        }catch (Exception e){

                        }
                    }else{
                        if(!heightApplied){
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                            ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(layoutParams);
                            heightApplied = true;
                        }
                    }
                    ((NativeArticalDetailActivity) mActivity).hideLoadingView();
                }else{
                    progressBar.setProgress(newProgress);
                    if(newProgress > 75){
                        if(art_spread ==1){
                            ((ArticleSystemWebViewHolder) holder).expandView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(layoutParams);
                            try{
                                mDataset.set(1, new V2NativeAdapterEntity(5));
                            }catch (Exception e){

                            }
                        }else{
                            if(!heightApplied){
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtils2.dip2px(850));
                                ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(layoutParams);
                                heightApplied = true;
                            }
                        }
                        ((NativeArticalDetailActivity) mActivity).hideLoadingView();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });



        ((ArticleSystemWebViewHolder) holder).webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!TextUtils.isEmpty(url)){
                    if(webViewUrl.getUrl().equals(url)){
                        view.loadUrl(url);
                        return false;
                    }
                    ActivityNavigator.getInstance().openDoWebView(mActivity, url);
                    return true;
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if(url.startsWith("http") || url.startsWith("https")){
                    return super.shouldInterceptRequest(view, url);
                }else if(url.indexOf(".qq.com") > -1){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return null;
                }else {
                    return super.shouldInterceptRequest(view, url);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });

        ((ArticleSystemWebViewHolder) holder).expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ((ArticleSystemWebViewHolder) holder).webView.setLayoutParams(layoutParams);
                ((ArticleSystemWebViewHolder) holder).expandView.setVisibility(View.GONE);
                try{
                    mDataset.set(1, new V2NativeAdapterEntity(5));
                }catch (Exception e){

                }
            }
        });

        ((ArticleSystemWebViewHolder) holder).webView.loadUrl(webViewUrl.getUrl());
    }

    private void bindRelateThreePics(final RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.RelateBean info = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
        ((RelateThreePicNewViewHolder) holder).titleText.setText(info.getArt_title());
        ((RelateThreePicNewViewHolder) holder).unlikeView.setVisibility(View.GONE);
        if(info.getViews() == 0){
            ((RelateThreePicNewViewHolder) holder).viewsText.setVisibility(View.GONE);
        }else{
            ((RelateThreePicNewViewHolder) holder).viewsText.setVisibility(View.VISIBLE);
            ((RelateThreePicNewViewHolder) holder).viewsText.setText(info.getViews() + "阅读");
        }
        int commentCount = 0;
        try {commentCount = info.getComments();}catch (Exception e){e.printStackTrace();commentCount=0;}
        if(commentCount < 100){
            ((RelateThreePicNewViewHolder) holder).stickView.setVisibility(View.GONE);
        }else {
            ((RelateThreePicNewViewHolder) holder).stickView.setVisibility(View.VISIBLE);
        }
        ((RelateThreePicNewViewHolder) holder).sourceText.setText(info.getScreen_name());
        ((RelateThreePicNewViewHolder) holder).commentText.setText(info.getComments() + "评");

        String shortTime = "";
        if(info.getShorttime() != null){
            shortTime = info.getShorttime();
        }
        ((RelateThreePicNewViewHolder) holder).commentText.setVisibility(View.GONE);
        JSONArray jsonArray = JSONArray.parseArray(info.getArt_title_pic());
        if(jsonArray.size() >= 3){
            Glide.with(MyApplication.getSingleton())
                    .load(jsonArray.getString(0))
                    .asBitmap()
                    .error(R.drawable.ico_image_load_default)
                    .placeholder(R.drawable.ico_image_load_default)
                    .into(((RelateThreePicNewViewHolder) holder).imageView1);
            Glide.with(MyApplication.getSingleton())
                    .load(jsonArray.getString(1))
                    .asBitmap()
                    .error(R.drawable.ico_image_load_default)
                    .placeholder(R.drawable.ico_image_load_default)
                    .into(((RelateThreePicNewViewHolder) holder).imageView2);
            Glide.with(MyApplication.getSingleton())
                    .load(jsonArray.getString(2))
                    .asBitmap()
                    .error(R.drawable.ico_image_load_default)
                    .placeholder(R.drawable.ico_image_load_default)
                    .into(((RelateThreePicNewViewHolder) holder).imageView3);
        }
        ((RelateThreePicNewViewHolder) holder).hotView.setVisibility(View.GONE);
        ((RelateThreePicNewViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener != null){
                    listener.onRelateItemClick(view, position, info);
                }
            }
        });

    }


    private void bindRelateNoPic(final RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.RelateBean info = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
        ((RelateNoPicViewHolder) holder).titleText.setText(info.getArt_title());
        if(info.getViews() == 0){
            ((RelateNoPicViewHolder) holder).viewsText.setVisibility(View.GONE);
        }else{
            ((RelateNoPicViewHolder) holder).viewsText.setVisibility(View.VISIBLE);
            ((RelateNoPicViewHolder) holder).viewsText.setText(info.getViews() + "阅读");
        }
        int commentCount = 0;
        try {commentCount = info.getComments();}catch (Exception e){e.printStackTrace();commentCount=0;}
        if(commentCount < 100){
            ((RelateNoPicViewHolder) holder).stickView.setVisibility(View.GONE);
        }else {
            ((RelateNoPicViewHolder) holder).stickView.setVisibility(View.VISIBLE);
        }
        ((RelateNoPicViewHolder) holder).sourceText.setText(info.getScreen_name());
        ((RelateNoPicViewHolder) holder).commentText.setText(info.getComments() + "评");

        String shortTime = "";
        if(info.getShorttime() != null){
            shortTime = info.getShorttime();
        }
        ((RelateNoPicViewHolder) holder).timeText.setText(shortTime);
        ((RelateNoPicViewHolder) holder).commentText.setVisibility(View.GONE);
        ((RelateNoPicViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener != null){
                    listener.onRelateItemClick(view, position, info);
                }
            }
        });
    }


    private void bindRelateSinglePic(final RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.RelateBean info = (ArticalInfoExtendResponseEntity.RelateBean) mDataset.get(position);
        ((RelateSinglePicNewViewHolder) holder).titleText.setText(info.getArt_title());
        ((RelateSinglePicNewViewHolder) holder).unlikeView.setVisibility(View.GONE);
        if(info.getViews() == 0){
            ((RelateSinglePicNewViewHolder) holder).viewsText.setVisibility(View.GONE);
        }else{
            ((RelateSinglePicNewViewHolder) holder).viewsText.setVisibility(View.VISIBLE);
            ((RelateSinglePicNewViewHolder) holder).viewsText.setText(info.getViews() + "阅读");
        }
        int commentCount = 0;
        try {commentCount = info.getComments();}catch (Exception e){e.printStackTrace();commentCount=0;}
        if(commentCount < 100){
            ((RelateSinglePicNewViewHolder) holder).stickView.setVisibility(View.GONE);
        }else {
            ((RelateSinglePicNewViewHolder) holder).stickView.setVisibility(View.VISIBLE);
        }
        ((RelateSinglePicNewViewHolder) holder).sourceText.setText(info.getScreen_name());
        ((RelateSinglePicNewViewHolder) holder).commentText.setText(info.getComments() + "评");

        String shortTime = "";
        if(info.getShorttime() != null){
            shortTime = info.getShorttime();
        }
        ((RelateSinglePicNewViewHolder) holder).timeText.setText(shortTime);
        ((RelateSinglePicNewViewHolder) holder).commentText.setVisibility(View.GONE);
        try{
            final JSONArray jsonArray = JSONArray.parseArray(info.getArt_title_pic());
            if(jsonArray.size() > 0){
                Glide.with(MyApplication.getSingleton())
                        .load(jsonArray.get(0))
                        .asBitmap()
                        .error(R.drawable.ico_image_load_default)
                        .placeholder(R.drawable.ico_image_load_default)
                        .into(((RelateSinglePicNewViewHolder) holder).imageView);
            }
        }catch (Exception e){
            // Not a JSON array: treat the field as a single image URL
            Glide.with(MyApplication.getSingleton())
                    .load(info.getArt_title_pic())
                    .asBitmap()
                    .error(R.drawable.ico_image_load_default)
                    .placeholder(R.drawable.ico_image_load_default)
                    .into(((RelateSinglePicNewViewHolder) holder).imageView);
        }

        ((RelateSinglePicNewViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener != null){
                    listener.onRelateItemClick(view, position, info);
                }
            }
        });
    }

    private void showFooterView(RecyclerView.ViewHolder holder, int position){
        if(holder instanceof NoCommentViewHolder){
            ((NoCommentViewHolder) holder).noCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindCommentHolder(RecyclerView.ViewHolder holder, final int position){
        final ArticalInfoExtendResponseEntity.CommentsBean commentBean = (ArticalInfoExtendResponseEntity.CommentsBean) mDataset.get(position);
        if(commentBean == null || holder == null || !(holder instanceof DetailCommentViewHolder)) return;
        final DetailCommentViewHolder commentHolder = (DetailCommentViewHolder) holder;
        Glide.with(mContext)
                .load("" + commentBean.getUpic())
                .asBitmap()
                .placeholder(R.drawable.ico_user_header_default)
                .error(R.drawable.ico_user_header_default)
                .into(new BitmapImageViewTarget(commentHolder.avatarView){
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        commentHolder.avatarView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        commentHolder.moreView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ActivityNavigator.getInstance().openJuBaoActivity(mContext, String.valueOf(commentBean.getArticleid()), String.valueOf(commentBean.getPid()), "comment");
            }
        });
        commentHolder.nickText.setText("" + commentBean.getUname());
        commentHolder.replyNumText.setText("" + commentBean.getAllcomment());
        commentHolder.replyNumText.setVisibility(View.GONE);
        // 顶
        if(commentBean.getAllup() > 0){
            commentHolder.likeNumText.setText("" + commentBean.getAllup());
        }else {
            commentHolder.likeNumText.setText("赞");
        }
        if(commentBean.getIsCommentUp() == 0){
            commentHolder.likeIcon.setImageResource(R.drawable.ico_default_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#BEBEBE"));
        }else{
            commentHolder.likeIcon.setImageResource(R.drawable.ico_dianzan);
            commentHolder.likeNumText.setTextColor(Color.parseColor("#EE6F43"));
        }
        commentHolder.userTypeText.setText("" + commentBean.getUsertype());
        commentHolder.timeText.setText("" + commentBean.getTimeago());
        commentHolder.contentText.setText("" + commentBean.getContent());
        if(commentBean.getChildComment() != null && commentBean.getChildComment().size() > 0){
            commentHolder.childCommentLayout.setVisibility(View.VISIBLE);
            commentHolder.childCommentList.setLayoutManager(new LinearLayoutManager(mContext));
            ArticleCommentReplyAdapter adapter = new ArticleCommentReplyAdapter(mContext, commentBean.getChildComment());
            commentHolder.childCommentList.setAdapter(adapter);
        }else{
            commentHolder.childCommentLayout.setVisibility(View.GONE);
        }

        commentHolder.replyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(commentClickListener != null){
                    commentClickListener.onRecyclerViewClick(view, position);
                }
            }
        });
        commentHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((ArticalInfoExtendResponseEntity.CommentsBean) mDataset.get(position)).isPraise()) return;
                if(commentClickListener != null){
                    commentClickListener.onRecyclerViewClick(view, position);
                }
            }
        });
    }

    /* （以下代码为百度大图、组图广告入口代码） */
    private void bindBaiduBigLayout(RecyclerView.ViewHolder holder, final int pos) {
        // The cast runs before the null and holder checks, so a non-BrandAdItem item at this position
        // throws ClassCastException instead of being skipped. Callers must only route BrandAdItem
        // positions here.
        final BrandAdItem brandAd = (BrandAdItem) mDataset.get(pos);
        if (brandAd != null && holder != null && (holder instanceof VideoDetailAdBigViewHolder)) {
            String title;
            // Title choice: use getTitle() if it is longer than 5 chars, else getDescription() if that is longer
            // than 5, else any non-empty getTitle(), then getDescription(), then a fixed fallback. For example,
            // getTitle()="新品" and getDescription()="春季全场五折起" give getDescription(), because 7 > 5. "新品" with "好物" gives "新品".
            // Two empty values give "大家都在看". Length counts UTF-16 chars, so each Chinese character
            // counts as 1.
            if (!TextUtils.isEmpty(brandAd.getTitle())) {
                if (brandAd.getTitle().length() > 5) {
                    title = brandAd.getTitle();
                } else if (!TextUtils.isEmpty(brandAd.getDescription())) {
                    if (brandAd.getDescription().length() > 5) {
                        title = brandAd.getDescription();
                    } else {
                        title = brandAd.getTitle();
                    }
                } else {
                    title = brandAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(brandAd.getDescription())){
                title = brandAd.getDescription();
            } else {
                title = "大家都在看";
            }

            String source = "" + brandAd.getDescription();
            String imgUrl = brandAd.getImageUrl();
            Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imgUrl);

            if (imgUrl == null || imgUrl.equals("")) {
                // 无广告配图
                ((VideoDetailAdBigViewHolder) holder).imageLayout.setVisibility(View.GONE);
                ((VideoDetailAdBigViewHolder) holder).bottomLayout.setVisibility(View.VISIBLE);
                ((VideoDetailAdBigViewHolder) holder).descText.setText(source);
            } else {
                ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                // Only a ';' after index 0 splits the string. "a.jpg;b.jpg" becomes "a.jpg", while
                // ";a.jpg" is loaded whole.
                if (imgUrl.indexOf(";") > 0) {
                    String[] imgs = imgUrl.split(";");
                    if (imgs.length > 0) {
                        imgUrl = imgs[0];
                    }
                }
            }

            String title2 = "百度";
            // Label order: the brand name first, then a tag built from the stored "sp_user_city",
            // then the literal default.
            if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
                title2 = brandAd.getBrandName();
            } else {
                String smallChannelName = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!smallChannelName.equals("")) {
                    title2 = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            ((VideoDetailAdBigViewHolder) holder).descText.setText(title2);
            ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdBigViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);
            ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);
            // The bundled logo has already been set, so it stays when no icon URL is stored. A
            // stored URL replaces it.
            String baiduIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(baiduIcon)) {
                Glide.with(mContext).load(baiduIcon).into(((VideoDetailAdBigViewHolder) holder).logoView);
            }
            ((VideoDetailAdBigViewHolder) holder).titleText.setText(title);

            Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdBigViewHolder) holder).imageView);
            brandAd.recordImpression(((VideoDetailAdBigViewHolder) holder).rootView);

            // This runs on every bind, so a holder that is rebound after scrolling reports
            // exposure again.
            AdReportApi.reportAdExposure("article_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
            ((VideoDetailAdBigViewHolder) holder).rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    int clickTime;
                    // getStyle() == 1 and every other value each keep their own counter in
                    // MyApplication. The counters are shared by all BrandAdItem ads in the process, not
                    // kept per ad.
                    if (brandAd.getStyle() == 1) {
                        // The count is incremented before the limit check and is stored even when
                        // the limit is exceeded, so it keeps growing.
                        int clickTime_mb = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickTime_mb);
                        Logger.infoWithTag("TAG", "百度模板广告点击次数:" + clickTime_mb);
                        clickTime = clickTime_mb;
                    } else {
                        int clickTime_zxr = MyApplication.getAdClickCountBD_ZXR();
                        Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + clickTime_zxr);
                        clickTime_zxr++;
                        MyApplication.setAdClickCountBD_ZXR(clickTime_zxr);
                        clickTime = clickTime_zxr;
                    }

                    // The comparison is strict. With a maximum of 3, clicks 1 to 3 are reported
                    // and forwarded, and click 4 onward shows only the dialog.
                    if (clickTime > CommonUtils.getMaxClickAdNum()) {
                        // 超出点击次数限制，弹出提示框
                        try {
                            // Showing a dialog can throw when mContext is not a running Activity.
                            // The catch keeps the click handler from crashing.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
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

                        // A click is reported only once it is within the limit, and before the
                        // listener and the ad object receive it.
                        AdReportApi.reportAdClick("article_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

                        if (listener != null) {
                            // pos is the adapter position captured at bind time, not the position
                            // at click time.
                            listener.onAdClick2(pos, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                        }

                        // 交由广告对象处理点击
                        brandAd.handleClick(v);
                    }
                }
            });
        }
    }

    private void bindBaiduGroupLayout(RecyclerView.ViewHolder holder, final int pos) {
        // This is the same cast-before-check precondition as the large-image binder: the item at
        // pos must be an BrandAdItem.
        final BrandAdItem brandAd = (BrandAdItem) mDataset.get(pos);
        if (brandAd != null && holder != null && (holder instanceof VideoDetailAdThreeViewHolder)) {

            String title;
            // This uses the same title rule as the large-image binder.
            if (!TextUtils.isEmpty(brandAd.getTitle())) {
                if (brandAd.getTitle().length() > 5) {
                    title = brandAd.getTitle();
                } else if (!TextUtils.isEmpty(brandAd.getDescription())) {
                    if (brandAd.getDescription().length() > 5) {
                        title = brandAd.getDescription();
                    } else {
                        title = brandAd.getTitle();
                    }
                } else {
                    title = brandAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(brandAd.getDescription())){
                title = brandAd.getDescription();
            } else {
                title = "大家都在看";
            }

            String imgUrl = brandAd.getImageUrl();

            String title2 = "百度";
            if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
                title2 = brandAd.getBrandName();
            } else {
                String smallChannelName = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!smallChannelName.equals("")) {
                    title2 = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }

            ((VideoDetailAdThreeViewHolder) holder).descText.setText(title2);
            ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdThreeViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);
            ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.GONE);
            String baiduIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(baiduIcon)) {
                Glide.with(mContext).load(baiduIcon).into(((VideoDetailAdThreeViewHolder) holder).logoView);
            }
            ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title);
            String[] imgs;
            // The same index > 0 rule decides whether the string is split. split drops trailing
            // empty parts, so "a.jpg;b.jpg;" yields two parts.
            if (imgUrl.indexOf(";") > 0) {
                imgs = imgUrl.split(";");

                if (imgs.length == 3) {
                    // Three parts fill imageView1, imageView2 and imageView3 in order.
                    Glide.with(mContext).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    Glide.with(mContext).load(imgs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                    Glide.with(mContext).load(imgs[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
                } else if(imgs.length == 2) {
                    Glide.with(mContext).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    Glide.with(mContext).load(imgs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                } else if (imgs.length == 1) {
                    Glide.with(mContext).load(imgs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                }

            } else {
                // Without a separator, the one URL is loaded into all three views.
                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
            }

            brandAd.recordImpression(((VideoDetailAdThreeViewHolder) holder).rootView);
            AdReportApi.reportAdExposure("article_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
            ((VideoDetailAdThreeViewHolder) holder).rootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Here the click is reported before the limit check, so clicks past the limit
                    // are reported too.
                    AdReportApi.reportAdClick("article_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

                    int clickTime;
                    // This uses the same shared counters and strict limit as the large-image
                    // binder.
                    if (brandAd.getStyle() == 1) {
                        int clickTime_mb = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickTime_mb);
                        Logger.infoWithTag("TAG", "百度模板广告点击次数:" + clickTime_mb);
                        clickTime = clickTime_mb;
                    } else {
                        int clickTime_zxr = MyApplication.getAdClickCountBD_ZXR();
                        Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + clickTime_zxr);
                        clickTime_zxr++;
                        MyApplication.setAdClickCountBD_ZXR(clickTime_zxr);
                        clickTime = clickTime_zxr;
                    }

                    if (clickTime > CommonUtils.getMaxClickAdNum()) {
                        // 超出点击次数限制，弹出提示框
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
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

                        if (listener != null) {
                            listener.onAdClick2(pos, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                        }

                        // 交由广告对象处理点击
                        brandAd.handleClick(v);
                    }
                }
            });
        }
    }

    /* （以下代码为百度小图广告入口代码） */
    private void bindBaiduSingleLayout(RecyclerView.ViewHolder holder, final int pos) {
        // The item at pos must be an BrandAdItem, and the holder must be a VideoDetailAdSmallViewHolder.
        final BrandAdItem brandAd = (BrandAdItem) mDataset.get(pos);
        if (brandAd != null && holder != null && (holder instanceof VideoDetailAdSmallViewHolder)) {
            String title;
            // This uses the same title rule as the large-image binder.
            if (!TextUtils.isEmpty(brandAd.getTitle())) {
                if (brandAd.getTitle().length() > 5) {
                    title = brandAd.getTitle();
                } else if (!TextUtils.isEmpty(brandAd.getDescription())) {
                    if (brandAd.getDescription().length() > 5) {
                        title = brandAd.getDescription();
                    } else {
                        title = brandAd.getTitle();
                    }
                } else {
                    title = brandAd.getTitle();
                }
            } else if (!TextUtils.isEmpty(brandAd.getDescription())){
                title = brandAd.getDescription();
            } else {
                title = "大家都在看";
            }

            String imgUrl = brandAd.getImageUrl();

            // Only the part before the first ';' is kept, and only when that ';' is not at index
            // 0.
            if (imgUrl.indexOf(";") > 0) {
                String[] imgs = imgUrl.split(";");
                if (imgs.length > 0) {
                    imgUrl = imgs[0];
                }
            }

            String title2 = "百度";
            if (brandAd.getBrandName() != null && !brandAd.getBrandName().equals("")) {
                title2 = brandAd.getBrandName();
            } else {
                String smallChannelName = SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "");
                if (!smallChannelName.equals("")) {
                    title2 = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
                }
            }


            ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.GONE);
            ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((VideoDetailAdSmallViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);

            String baiduIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
            if (!TextUtils.isEmpty(baiduIcon)) {
                Glide.with(mContext).load(baiduIcon).into(((VideoDetailAdSmallViewHolder) holder).logoView);
            }

            ((VideoDetailAdSmallViewHolder) holder).descText.setText(title2);
            ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);

            Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
            brandAd.recordImpression(((VideoDetailAdSmallViewHolder) holder).rootView);

            // Exposure is reported on every bind.
            AdReportApi.reportAdExposure("article_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());
            ((VideoDetailAdSmallViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickTime;
                    if (brandAd.getStyle() == 1) {
                        int clickTime_mb = MyApplication.getAdClickCountBD_MB() + 1;
                        MyApplication.setAdClickCountBD_MB(clickTime_mb);
                        Logger.infoWithTag("TAG", "百度模板广告点击次数:" + clickTime_mb);
                        clickTime = clickTime_mb;
                    } else {
                        int clickTime_zxr = MyApplication.getAdClickCountBD_ZXR();
                        Logger.infoWithTag("TAG", "百度自渲染广告点击次数:" + clickTime_zxr);
                        clickTime_zxr++;
                        MyApplication.setAdClickCountBD_ZXR(clickTime_zxr);
                        clickTime = clickTime_zxr;
                    }

                    // The limit here is the same strict > check against
                    // CommonUtils.getMaxClickAdNum().
                    if (clickTime > CommonUtils.getMaxClickAdNum()) {
                        // 超出点击次数限制，弹出提示框
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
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

                        AdReportApi.reportAdClick("article_detail", "bd_sdk", brandAd.getChannel(), brandAd.getAppId(), brandAd.getAdId(), brandAd.getTitle(), brandAd.getDescription(), brandAd.getSource(), brandAd.getAdType() + "", "百度", "SDK", brandAd.getImageUrl(), brandAd.getBrandName());

                        if (listener != null) {
                            listener.onAdClick2(pos, brandAd.getIndex(), brandAd.getAd_time(), brandAd.getReadcount(), brandAd.getIs_hot());
                        }

                        // 交由广告对象处理点击
                        brandAd.handleClick(v);
                    }
                }
            });
        }
    }

    /* （以下代码为头条API广告入口代码） */
    private void bindToutiaoApiLayout(RecyclerView.ViewHolder holder, final int pos) {
        // The item at pos must be an ImageAd. The cast throws for any other type before the null check
        // runs.
        final ImageAd imageAd = (ImageAd) mDataset.get(pos);
        if (imageAd != null && holder != null && (holder instanceof VideoDetailAdSmallViewHolder)) {
            String title;
            // This is the same title rule as for BrandAdItem ads, applied to the ImageAd fields.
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
            } else if (!TextUtils.isEmpty(imageAd.getDescription())){
                title = imageAd.getDescription();
            } else {
                title = "大家都在看";
            }

            String imgUrl = imageAd.getImageUrl();
            // ImageAd image lists are split on ',' rather than ';'. For example, "a.jpg,b.jpg" keeps
            // "a.jpg".
            if (imgUrl.indexOf(",") > 0) {
                String[] imgs = imgUrl.split(",");
                if (imgs.length > 0) {
                    imgUrl = imgs[0];
                }
            }

            // A non-empty getDescription() is appended after the prefix, giving "头条 · " + getDescription(). An empty getDescription()
            // leaves the bare "头条" with no separator.
            String title2 = "头条 · ";
            if (!imageAd.getDescription().equals("")) {
                title2 = title2 + imageAd.getDescription();
            } else {
                title2 = "头条";
            }


            ((VideoDetailAdSmallViewHolder) holder).descText.setText(title2);
            ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.GONE);
            ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.VISIBLE);

            String toutiaoIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
            if (!TextUtils.isEmpty(toutiaoIcon)) {
                Glide.with(mContext).load(toutiaoIcon).into(((VideoDetailAdSmallViewHolder) holder).otherLogoView);
            }

            ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);

            Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);
            // onAdShow() and the exposure report both run on every bind.
            imageAd.onAdShow();

            AdReportApi.reportAdExposure("article_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
            // The callback only reports the click. ImageAd clicks are not counted against the click
            // limit, and the listener is not notified.
            imageAd.registerInteraction(imageAd, ((VideoDetailAdSmallViewHolder) holder).rootView, new ImageAd.ClickListener() {
                @Override
                public void onAdClick(ImageAd ad) {
                    AdReportApi.reportAdClick("article_detail", "tt_api", imageAd.getChannel(), imageAd.getAppId(), imageAd.getAdId(), imageAd.getTitle(), imageAd.getDescription(), imageAd.getSource(), imageAd.getAdType() + "", "头条", "API", imageAd.getImageUrl(), "");
                }
            });
        }
    }


    private void bindBigAdHolder(RecyclerView.ViewHolder viewHolder, final int parentPos) {
        // Precondition: the entry at parentPos must be an AnalyticsNativeAd, or the cast throws
        // ClassCastException. A null entry returns early and leaves the holder as it was last
        // bound.
        final AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(parentPos);
        if (ad == null) return;
        AnalyticsExpressAdViewHolder holder = (AnalyticsExpressAdViewHolder) viewHolder;
        View ll = null;
        // A bound container keeps exactly one child, because every bind clears it before adding.
        // So child 0 is the layout from the previous bind, and it is reused rather than inflated
        // again.
        if (holder.containerView.getChildCount() > 0) {
            ll = holder.containerView.getChildAt(0);
        } else {
            ll = View.inflate(mContext, R.layout.item_artical_list_ad_big_layout, null);
        }
        LinearLayout item_gdt_big_parent = (LinearLayout) ll.findViewById(R.id.item_artical_ad_big_parent);
        TextView item_artical_big_title_tv = (TextView) ll.findViewById(R.id.item_artical_ad_big_title_tv);
        ImageView item_artical_big_image = (ImageView) ll.findViewById(R.id.item_artical_ad_big_image);
        TextView great_source = (TextView) ll.findViewById(R.id.item_artical_ad_big_source);
        TextView great_type = (TextView) ll.findViewById(R.id.item_artical_ad_big_type);
        ImageView item_artical_ad_big_gdt_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_big_gdt_flag);
        LinearLayout item_artical_ad_big_no_app_layout = (LinearLayout) ll.findViewById(R.id.item_artical_ad_big_no_app_layout);
        LinearLayout item_gdt_big_download_layout = (LinearLayout) ll.findViewById(R.id.item_gdt_big_download_layout);
        TextView item_gdt_big_download_desc = (TextView) ll.findViewById(R.id.item_gdt_big_download_desc);
        TextView item_gdt_big_download_status = (TextView) ll.findViewById(R.id.item_gdt_big_download_status);
        TextView item_artical_ad_big_type1 = (TextView) ll.findViewById(R.id.item_artical_ad_big_type1);
        ImageView item_artical_right_unlike1 = (ImageView) ll.findViewById(R.id.item_artical_right_unlike1);
        ImageView item_artical_right_unlike2 = (ImageView) ll.findViewById(R.id.item_artical_right_unlike2);
        ImageView item_artical_ad_big_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_big_flag);
        TextView tv_hot = (TextView) ll.findViewById(R.id.tv_hot);
        TextView tv_read = (TextView) ll.findViewById(R.id.tv_readCount);
        TextView tv_time = (TextView) ll.findViewById(R.id.tv_time);
        // Both layouts get an explicit visibility in each branch because the layout may be a
        // reused one that still shows the previous ad's state.
        if (ad.isDownloadApp()) {
            item_gdt_big_download_layout.setVisibility(View.VISIBLE);
            item_artical_ad_big_no_app_layout.setVisibility(View.GONE);
        } else {
            item_gdt_big_download_layout.setVisibility(View.GONE);
            item_artical_ad_big_no_app_layout.setVisibility(View.VISIBLE);
        }
        // Title rule: use the description if it is longer than 5 characters. If it is shorter, use
        // the source when the source is longer than 5 characters, otherwise keep the description.
        // If the description is empty, use the source. If both are empty, use the fixed text.
        // Example: desc "abc" (3) and source "abcdefg" (7) gives the source; desc "abc" and source
        // "xy" gives "abc".
        String title = ad.getDesc();
        if (!TextUtils.isEmpty(ad.getDesc())) {
            if (ad.getDesc().length() > 5) {
                title = ad.getDesc();
            } else {
                if (!TextUtils.isEmpty(ad.getSource())) {
                    if (ad.getSource().length() > 5) {
                        title = ad.getSource();
                    } else {
                        title = ad.getDesc();
                    }
                } else {
                    title = ad.getDesc();
                }
            }
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            title = ad.getSource();
        } else {
            title = "大家都在看";
        }

        //标题
        item_artical_big_title_tv.setText("" + title);
        item_artical_ad_big_gdt_flag.setVisibility(View.GONE);
        item_artical_ad_big_flag.setVisibility(View.VISIBLE);
        //中关
        if (ad.getSource() == null || ad.getSource().equals("")) {
            great_source.setVisibility(View.GONE);
            item_gdt_big_download_desc.setVisibility(View.GONE);
            item_artical_ad_big_type1.setText("中关");
            great_type.setText("中关");
        } else {
            great_source.setVisibility(View.VISIBLE);
            item_gdt_big_download_desc.setVisibility(View.VISIBLE);
            great_source.setText(ad.getDesc() + "");
            item_gdt_big_download_desc.setText(ad.getSource() + "");
        }
        //图片
        Glide.with(mContext).load(ad.getExtra())
                .placeholder(R.drawable.ico_image_load_default).into(item_artical_big_image);
        // Only a value of exactly 1 shows the hot label; every other value hides it.
        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        // Empty values are written as "" so that a reused layout does not keep the previous ad's
        // read count or time.
        if (!TextUtils.isEmpty(ad.getReadcount())) {
            tv_read.setText(ad.getReadcount());
        } else {
            tv_read.setText("");
        }
        if (!TextUtils.isEmpty(ad.getAd_time())) {
            tv_time.setText(ad.getAd_time());
        } else {
            tv_time.setText("");
        }
        //bind view
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(item_gdt_big_parent);
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(0, 0);
        View view = ad.getNativeAdData().bindView(ll, null, fl_params, clickableViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                // Exposure and click reports send the same arguments, so the two events can be
                // matched by their field values. The ad type is sent as a string.
                AdReportApi.reportAdExposure("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
            }

            @Override
            public void onADClicked() {
                // The click is reported even without a listener. The refresh event and onAdClick2
                // only fire when a listener is set, and the event is posted before the listener
                // runs.
                AdReportApi.reportAdClick("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
                if (listener != null) {
                    EventBus.getDefault().post(new TabRefreashEvent(0));
                    // parentPos is the adapter position captured when this view was bound.
                    // ad.getIndex() is passed as a separate second position.
                    listener.onAdClick2(parentPos, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                }
            }

            @Override
            public void onAdError(AdError error) {

            }
        });
        // Clear the container first so it never holds more than one child. The reuse check at the
        // top of the next bind depends on that.
        if (holder.containerView.getChildCount() > 0) {
            holder.containerView.removeAllViews();
        }
        // Android's addView throws IllegalStateException for a view that still has a parent, so
        // detach it first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.containerView.addView(view);
    }

    private void bindSmallAdHolder(RecyclerView.ViewHolder viewHolder, final int parentPos) {
        // Same precondition as the big ad: the entry must be an AnalyticsNativeAd, and a null
        // entry leaves the holder unchanged.
        final AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(parentPos);
        if (ad == null) return;
        AnalyticsExpressAdViewHolder holder = (AnalyticsExpressAdViewHolder) viewHolder;
        View ll = null;
        if (holder.containerView.getChildCount() > 0) {
            ll = holder.containerView.getChildAt(0);
        } else {
            ll = View.inflate(mContext, R.layout.item_artical_list_ad_small_layout, null);
        }

        LinearLayout item_gdt_small_parent = (LinearLayout) ll.findViewById(R.id.item_artical_ad_small_parent);
        TextView item_artical_small_title_tv = (TextView) ll.findViewById(R.id.item_artical_ad_small_title_tv);
        TextView great_source = (TextView) ll.findViewById(R.id.item_artical_ad_small_source);
        TextView great_type = (TextView) ll.findViewById(R.id.item_artical_ad_small_type);
        ImageView item_artical_small_image = (ImageView) ll.findViewById(R.id.item_artical_ad_small_image);
        ImageView item_artical_small_gdt_flag = (ImageView) ll.findViewById(R.id.item__ad_gdt_flag);
        TextView item_artical_ad_name = (TextView) ll.findViewById(R.id.item_artical_ad_name);
        ImageView item_artical_right_unlike = (ImageView) ll.findViewById(R.id.item_artical_right_unlike);
        ImageView item_artical_ad_small_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_small_flag);
        TextView tv_hot = (TextView) ll.findViewById(R.id.tv_hot);
        TextView tv_read = (TextView) ll.findViewById(R.id.tv_readCount);
        TextView tv_time = (TextView) ll.findViewById(R.id.tv_time);

        // Same title rule as the big ad: description over 5 characters, else a source over 5
        // characters, else the description, then the source, then the fixed text.
        String title = ad.getDesc();
        if (!TextUtils.isEmpty(ad.getDesc())) {
            if (ad.getDesc().length() > 5) {
                title = ad.getDesc();
            } else {
                if (!TextUtils.isEmpty(ad.getSource())) {
                    if (ad.getSource().length() > 5) {
                        title = ad.getSource();
                    } else {
                        title = ad.getDesc();
                    }
                } else {
                    title = ad.getDesc();
                }
            }
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            title = ad.getSource();
        } else {
            title = "大家都在看";
        }

        String imageUrl = ad.getExtra();
        item_artical_small_title_tv.setText("" + title);
        // The small layout shows the position id, not the description, in great_source, and hides
        // it when the id is null or empty.
        if (ad.getPosId() == null || ad.getPosId().equals("")) {
            great_source.setVisibility(View.GONE);
        } else {
            great_source.setVisibility(View.VISIBLE);
            great_source.setText(ad.getPosId() + "");
        }
        // The ad name falls back to the fixed label when the source is empty.
        if (TextUtils.isEmpty(ad.getSource())) {
            item_artical_ad_name.setText("中关");
        } else {
            item_artical_ad_name.setText(ad.getSource() + "");
        }
        //图片
        Glide.with(MyApplication.getSingleton()).load(imageUrl).asBitmap()
                .placeholder(R.drawable.ico_image_load_default).into(item_artical_small_image);

        item_artical_small_gdt_flag.setVisibility(View.GONE);
        item_artical_ad_small_flag.setVisibility(View.VISIBLE);
        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ad.getReadcount())) {
            tv_read.setText(ad.getReadcount());
        } else {
            tv_read.setText("");
        }
        if (!TextUtils.isEmpty(ad.getAd_time())) {
            tv_time.setText(ad.getAd_time());
        } else {
            tv_time.setText("");
        }
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(0, 0);
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(item_gdt_small_parent);
        // Here bindView gets the inner parent layout, not the whole inflated layout. The big-ad
        // binder passes the whole layout.
        View view = ad.getNativeAdData().bindView(item_gdt_small_parent, null, fl_params, clickableViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                AdReportApi.reportAdExposure("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
                if (listener != null) {
                    EventBus.getDefault().post(new TabRefreashEvent(0));
                    listener.onAdClick2(parentPos, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                }
            }

            @Override
            public void onAdError(AdError error) {

            }
        });
        if (holder.containerView.getChildCount() > 0) {
            holder.containerView.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.containerView.addView(view);
    }

    private void bindThreeImageAdHolder(RecyclerView.ViewHolder viewHolder, final int parentPos) {
        // Same precondition as the other binders: the entry must be an AnalyticsNativeAd, and a
        // null entry returns early.
        final AnalyticsNativeAd ad = (AnalyticsNativeAd) mDataset.get(parentPos);
        if (ad == null) return;
        AnalyticsExpressAdViewHolder holder = (AnalyticsExpressAdViewHolder) viewHolder;
        View ll = null;
        if (holder.containerView.getChildCount() > 0) {
            ll = holder.containerView.getChildAt(0);
        } else {
            ll = View.inflate(mContext, R.layout.item_artical_list_ad_three_layout, null);
        }

        LinearLayout ly_three_parent = (LinearLayout) ll.findViewById(R.id.item_artical_ad_three_parent);
        TextView item_artical_three_title_tv = (TextView) ll.findViewById(R.id.item_artical_ad_three_title_tv);
        ImageView ad_image1 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_image1);
        ImageView ad_image2 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_image2);
        ImageView ad_image3 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_image3);
        TextView great_source = (TextView) ll.findViewById(R.id.item_artical_ad_three_source);
        TextView great_type = (TextView) ll.findViewById(R.id.item_artical_ad_three_type);
        ImageView item_artical_three_gdt_flag = (ImageView) ll.findViewById(R.id.item_artical_ad_three_gdt_flag);
        LinearLayout item_gdt_three_download_layout = (LinearLayout) ll.findViewById(R.id.item_gdt_three_download_layout);
        TextView item_gdt_three_download_desc = (TextView) ll.findViewById(R.id.item_gdt_three_download_desc);
        TextView item_gdt_three_download_status = (TextView) ll.findViewById(R.id.item_gdt_three_download_status);
        LinearLayout item_artical_ad_three_no_app_layout = (LinearLayout) ll.findViewById(R.id.item_artical_ad_three_no_app_layout);
        TextView item_artical_ad_name1 = (TextView) ll.findViewById(R.id.item_artical_ad_name1);
        TextView item_artical_ad_name2 = (TextView) ll.findViewById(R.id.item_artical_ad_name2);
        ImageView item_artical_three_unlike1 = (ImageView) ll.findViewById(R.id.item_artical_three_unlike1);
        ImageView item_artical_three_unlike2 = (ImageView) ll.findViewById(R.id.item_artical_three_unlike2);
        ImageView item_artical_three_gdt_flag1 = (ImageView) ll.findViewById(R.id.item_artical_ad_three_flag);
        TextView tv_hot = (TextView) ll.findViewById(R.id.tv_hot);
        TextView tv_read = (TextView) ll.findViewById(R.id.tv_readCount);
        TextView tv_time = (TextView) ll.findViewById(R.id.tv_time);
        // Same title rule as the other ad layouts. The empty initial value is always overwritten
        // by one of the branches.
        String title = "";
        if (!TextUtils.isEmpty(ad.getDesc())) {
            if (ad.getDesc().length() > 5) {
                title = ad.getDesc();
            } else {
                if (!TextUtils.isEmpty(ad.getSource())) {
                    if (ad.getSource().length() > 5) {
                        title = ad.getSource();
                    } else {
                        title = ad.getDesc();
                    }
                } else {
                    title = ad.getDesc();
                }
            }
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            title = ad.getSource();
        } else {
            title = "大家都在看";
        }
        //标题
        item_artical_three_title_tv.setText("" + title);
        AdLogoViewHolder vh = new AdLogoViewHolder(ll);
        vh.textLayout.setVisibility(View.GONE);
        vh.logoImage.setVisibility(View.VISIBLE);
        // The logo is only loaded when a URL is present. Without one, the logo view is still made
        // visible but no new image is loaded into it.
        if (!TextUtils.isEmpty(ad.getLogoUrl())) {
            Glide.with(mContext).load(ad.getLogoUrl()).into(vh.logoImage);
        }
        //名称
        if (ad.getSource() == null || ad.getSource().equals("")) {
            item_artical_ad_name1.setText("中关");
            item_artical_ad_name2.setText("中关");
        } else {
            great_source.setText(ad.getSource() + "");
            item_gdt_three_download_desc.setText(ad.getSource() + "");
        }
        // Show either the download layout or the plain layout, never both.
        if (ad.isDownloadApp()) {
            item_gdt_three_download_layout.setVisibility(View.VISIBLE);
            item_artical_ad_three_no_app_layout.setVisibility(View.GONE);
        } else {
            item_gdt_three_download_layout.setVisibility(View.GONE);
            item_artical_ad_three_no_app_layout.setVisibility(View.VISIBLE);
        }


        //图片

        if (ad.getExtra() != null && !"".equals(ad.getExtra())) {
            // The image field holds either one URL or comma-separated URLs. "a,b,c" loads one URL
            // into each image; any other count, such as "a,b", leaves all three images as they
            // were. A comma only at index 0 fails the > 0 test, so the whole string is loaded into
            // all three images.
            if (ad.getExtra().indexOf(",") > 0) {
                String[] imageUrls = ad.getExtra().split(",");
                if (imageUrls.length == 3) {
                    Glide.with(MyApplication.getSingleton()).load(imageUrls[0]).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default).into(ad_image1);
                    Glide.with(MyApplication.getSingleton()).load(imageUrls[1]).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default).into(ad_image2);
                    Glide.with(MyApplication.getSingleton()).load(imageUrls[2]).asBitmap()
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default).into(ad_image3);
                }
            } else {
                Glide.with(MyApplication.getSingleton()).load(ad.getExtra()).asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(ad_image1);
                Glide.with(MyApplication.getSingleton()).load(ad.getExtra()).asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(ad_image2);
                Glide.with(MyApplication.getSingleton()).load(ad.getExtra()).asBitmap()
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default).into(ad_image3);
            }
        }

        if (ad.getIs_hot() == 1) {
            tv_hot.setVisibility(View.VISIBLE);
        } else {
            tv_hot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ad.getReadcount())) {
            tv_read.setText(ad.getReadcount());
        } else {
            tv_read.setText("");
        }
        if (!TextUtils.isEmpty(ad.getAd_time())) {
            tv_time.setText(ad.getAd_time());
        } else {
            tv_time.setText("");
        }
        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(0, 0);
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(ly_three_parent);
        View view = ad.getNativeAdData().bindView(ly_three_parent, null, fl_params, clickableViews, new NativeAdListener() {
            @Override
            public void onADExposed() {
                AdReportApi.reportAdExposure("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");
            }

            @Override
            public void onADClicked() {
                AdReportApi.reportAdClick("article_detail", "zg_sdk", ad.getTitle(), ad.getAppId(), ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), ad.getAdType() + "", "中关", "SDK", ad.getExtra(), "");

                if (listener != null) {
                    EventBus.getDefault().post(new TabRefreashEvent(0));
                    listener.onAdClick2(parentPos, ad.getIndex(), ad.getAd_time(), ad.getReadcount(), ad.getIs_hot());
                }
            }

            @Override
            public void onAdError(AdError error) {

            }
        });
        if (holder.containerView.getChildCount() > 0) {
            holder.containerView.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.containerView.addView(view);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 绑定头条模板广告
     */
    private void bindExpressAd(RecyclerView.ViewHolder holder, final int position) {
        // The item must be an ExpressAdWrapper, or the cast throws.
        final ExpressAdWrapper expressAd = (ExpressAdWrapper) mDataset.get(position);

        View expressAdView = expressAd.getExpressAd().getExpressAdView();
        // A one-element array lets the anonymous click listener below change this count, since a
        // captured local must stay effectively final. It holds the value read at bind time; the
        // mask listener increments from this snapshot rather than re-reading the stored count.
        final int[] clickCount = {MyApplication.getAdClickCountTT_MB()};
        Logger.infoWithTag("TAG", "点击头条模板广告次数clickCount = " + clickCount[0]);
        // The mask appears only when the count is strictly greater than the limit. With a limit of
        // 3, a count of 3 still shows the ad uncovered and a count of 4 shows the mask.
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
                    // The count is incremented and stored before the dialog is built, so a tap
                    // still counts even if showing the dialog throws and is swallowed below.
                    clickCount[0]++;
                    MyApplication.setAdClickCountTT_MB(clickCount[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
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
        //dislike设置
        expressAd.getExpressAd().setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
            }

            @Override
            public void onCancel() {
            }
        });
        // Download callbacks are registered only for download-type ads. Every callback is empty,
        // so download progress changes nothing in the list.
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


        // The container is cleared before adding. A recycled holder would otherwise keep the
        // previous ad's view. If this ad view is already in the container, adding it again while
        // it still has a parent would throw.
        if (expressAdView != null) {
            ((TtSdkExpressAdViewHolder) holder).containerView.removeAllViews();
            if (expressAdView.getParent() != null) {
                ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
            }
        }
        ((TtSdkExpressAdViewHolder) holder).containerView.addView(expressAdView);
        // Render is called only after the view is attached to the container.
        expressAd.getExpressAd().render();


        //监听
        expressAd.getExpressAd().setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdReportApi.reportAdClick("article_detail", "tt_expresss", expressAd.getTitle(), "", "", "", "", "",
                        "", "头条", "模板", "", "");

                // 点击次数超过上限时刷新条目以显示遮罩
                int i = MyApplication.getAdClickCountTT_MB();
                i++;
                MyApplication.setAdClickCountTT_MB(i);
                if (i > CommonUtils.getMaxClickAdNum()) {
                    // The item is refreshed only when it crosses the limit while the mask is still
                    // hidden. The rebind then shows the mask, and later clicks skip the redundant
                    // refresh. The position is the one captured at bind time.
                    if (((TtSdkExpressAdViewHolder) holder).adMaskView.getVisibility() != View.VISIBLE){
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                AdReportApi.reportAdExposure("article_detail", "tt_expresss", expressAd.getTitle(), "", "", "", "", "",
                        "", "头条", "模板", "", "");

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        });

    }

    /**
     * 三图广告
     */
    private void bindThreeImageAd(RecyclerView.ViewHolder holder, final int position) {
        final ImageAd ad = (ImageAd) mDataset.get(position);
        // A holder of another type binds nothing and shows no error.
        if (ad != null && holder != null) {
            if (holder instanceof VideoDetailAdThreeViewHolder) {
                String title;

                String extra = ad.getExtra();
                // Only a comma after the first character splits the string, and the first entry
                // becomes the image URL. For example, "a.jpg,b.jpg" gives "a.jpg", while ",a.jpg"
                // is kept whole.
                if (extra.indexOf(",") > 0) {
                    String[] arr = extra.split(",");
                    if (arr.length > 0) {
                        extra = arr[0];
                    }
                }

                // Title choice: use desc if it is longer than 5 characters. Otherwise use source
                // if it is longer than 5 characters, and otherwise fall back to the short desc.
                // With desc "abc" and source "abcdefg" the title is "abcdefg". If both are empty,
                // the fixed fallback text is used.
                if (!TextUtils.isEmpty(ad.getDesc())) {
                    if (ad.getDesc().length() > 5) {
                        title = ad.getDesc();
                    } else {
                        if (!TextUtils.isEmpty(ad.getSource())) {
                            if (ad.getSource().length() > 5) {
                                title = ad.getSource();
                            } else {
                                title = ad.getDesc();
                            }
                        } else {
                            title = ad.getDesc();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ad.getSource())) {
                        title = ad.getSource();
                    } else {
                        title = "大家都在看";
                    }
                }

                String sd = "头条";

                // getSource() must be non-null at this point. An empty source leaves only the
                // platform label.
                if (!ad.getSource().equals("")) {
                    sd = "头条 · " + ad.getSource();
                } else {
                    sd = "头条";
                }

                ((VideoDetailAdThreeViewHolder) holder).descText.setText(sd);
                ((VideoDetailAdThreeViewHolder) holder).otherLogoView.setVisibility(View.GONE);

                ((VideoDetailAdThreeViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                // With an empty stored URL, no load is started and the view keeps whatever image
                // it already had.
                String logoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).load(logoUrl).into(((VideoDetailAdThreeViewHolder) holder).logoView);
                }

                ((VideoDetailAdThreeViewHolder) holder).titleText.setText(title);

                String[] strs;
                // With no comma after the first character, no image is loaded. String.split drops
                // trailing empty entries, so "a,b," yields 2 images. Four or more entries load
                // none.
                if (ad.getExtra().indexOf(",") > 0) {
                    strs = ad.getExtra().split(",");
                    if (strs.length == 3) {
                        Glide.with(mContext).load(strs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                        Glide.with(mContext).load(strs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                        Glide.with(mContext).load(strs[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView3);
                    } else if (strs.length == 2) {
                        Glide.with(mContext).load(strs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                        Glide.with(mContext).load(strs[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView2);
                    } else if (strs.length == 1) {
                        Glide.with(mContext).load(strs[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdThreeViewHolder) holder).imageView1);
                    }
                }

                // Exposure is recorded and reported on every bind, so rebinding the same position
                // reports it again.
                ad.onAdShow();

                String adsource = "tt_api";
                String from = "头条";
                String type = "API";
                AdReportApi.reportAdExposure("article_detail", adsource, ad.getTitle(), ad.getAppId(), ad.getImageUrl(),
                        ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), from, type, ad.getExtra(),
                        "");

                ad.registerInteraction(ad, ((VideoDetailAdThreeViewHolder) holder).rootView, new ImageAd.ClickListener() {

                    @Override
                    public void onAdClick(ImageAd imageAd) {
                        // 点击上报服务器
                        AdReportApi.reportAdClick("article_detail", "tt_api", ad.getTitle(), ad.getAppId(),
                                ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(),
                                "头条", "API", ad.getExtra(), "");
                    }
                });

            }
        }

    }

    private void bindSingleImageAd(RecyclerView.ViewHolder holder, final int position) {
        final ImageAd ad = (ImageAd) mDataset.get(position);
        if (ad != null && holder != null) {
            if (holder instanceof VideoDetailAdBigViewHolder) {
                String title;

                String extra = ad.getExtra();
                if (extra.indexOf(",") > 0) {
                    String[] arr = extra.split(",");
                    if (arr.length > 0) {
                        extra = arr[0];
                    }
                }
                if (!TextUtils.isEmpty(ad.getDesc())) {
                    if (ad.getDesc().length() > 5) {
                        title = ad.getDesc();
                    } else {
                        if (!TextUtils.isEmpty(ad.getSource())) {
                            if (ad.getSource().length() > 5) {
                                title = ad.getSource();
                            } else {
                                title = ad.getDesc();
                            }
                        } else {
                            title = ad.getDesc();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ad.getSource())) {
                        title = ad.getSource();
                    } else {
                        title = "大家都在看";
                    }
                }

                String sd = "头条";

                if (!ad.getSource().equals("")) {
                    sd = ad.getSource();
                } else {
                    sd = "头条";
                }
                ((VideoDetailAdBigViewHolder) holder).descText.setText(sd);
                ((VideoDetailAdBigViewHolder) holder).otherLogoView.setVisibility(View.GONE);
                ((VideoDetailAdBigViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                String logoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).load(logoUrl).into(((VideoDetailAdBigViewHolder) holder).logoView);
                }
                ((VideoDetailAdBigViewHolder) holder).titleText.setText(title);
                // This loads only the first entry of the extra list taken above.
                Glide.with(mContext).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdBigViewHolder) holder).imageView);

                ad.onAdShow();

                String adsource = "tt_api";
                String from = "头条";
                String type = "API";
                AdReportApi.reportAdExposure("article_detail", adsource, ad.getTitle(), ad.getAppId(), ad.getImageUrl(),
                        ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(), from, type, ad.getExtra(),
                        "");

                ad.registerInteraction(ad, ((VideoDetailAdBigViewHolder) holder).rootView, new ImageAd.ClickListener() {

                    @Override
                    public void onAdClick(ImageAd imageAd) {
                        // 点击上报服务器
                        AdReportApi.reportAdClick("article_detail", "tt_api", ad.getTitle(), ad.getAppId(),
                                ad.getImageUrl(), ad.getDesc(), ad.getSource(), ad.getPosId(), "" + ad.getAdType(),
                                "头条", "API", ad.getExtra(), "");
                    }
                });
            }
        }

    }

    private void bindNativeAd(RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeAd = (TtNativeAd) mDataset.get(position);
        if (ttNativeAd != null && holder != null) {
            if (holder instanceof VideoDetailAdSmallViewHolder) {
                String title;

                String extra = ttNativeAd.getExtra();
                if (extra.indexOf(",") > 0) {
                    String[] arr = extra.split(",");
                    if (arr.length > 0) {
                        extra = arr[0];
                    }
                }
                if (!TextUtils.isEmpty(ttNativeAd.getDesc())) {
                    if (ttNativeAd.getDesc().length() > 5) {
                        title = ttNativeAd.getDesc();
                    } else {
                        if (!TextUtils.isEmpty(ttNativeAd.getSource())) {
                            if (ttNativeAd.getSource().length() > 5) {
                                title = ttNativeAd.getSource();
                            } else {
                                title = ttNativeAd.getDesc();
                            }
                        } else {
                            title = ttNativeAd.getDesc();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ttNativeAd.getSource())) {
                        title = ttNativeAd.getSource();
                    } else {
                        title = "大家都在看";
                    }
                }

                String sd = "头条";
                // Unlike the image binders, this label uses desc rather than source. desc must be
                // non-null here.
                if (!ttNativeAd.getDesc().equals("")) {
                    sd = ttNativeAd.getDesc();
                } else {
                    sd = "头条";
                }

                ((VideoDetailAdSmallViewHolder) holder).descText.setText(sd);

                ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setVisibility(View.VISIBLE);
                ((VideoDetailAdSmallViewHolder) holder).otherLogoView.setImageResource(R.drawable.ico_tt_flag);

                ((VideoDetailAdSmallViewHolder) holder).logoView.setVisibility(View.GONE);
                // When a logo URL is stored, it is loaded into tipsView and replaces the flag icon
                // set just above. mLogoView stays hidden.
                String logoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).load(logoUrl).into(((VideoDetailAdSmallViewHolder) holder).otherLogoView);
                }
                ((VideoDetailAdSmallViewHolder) holder).titleText.setText(title);
                Glide.with(mContext).load(extra).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(((VideoDetailAdSmallViewHolder) holder).imageView);

                // The same view serves as both the container and the clickable view.
                ttNativeAd.registerViewForInteraction(((VideoDetailAdSmallViewHolder) holder).rootView, ((VideoDetailAdSmallViewHolder) holder).rootView, new TTNativeAd.AdInteractionListener() {

                    // Plain clicks are not reported; only the creative-click callback below
                    // reports and notifies the listener.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdReportApi.reportAdClick("article_detail", "tt_sdk", ttNativeAd.getTitle(), ttNativeAd.getAppId(), ttNativeAd.getImageUrl(), ttNativeAd.getDesc(), ttNativeAd.getSource(), ttNativeAd.getPosId(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getExtra(), "");

                        if (listener != null) {
                            listener.onAdClick2(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdReportApi.reportAdExposure("article_detail", "tt_sdk", ttNativeAd.getTitle(), ttNativeAd.getAppId(), ttNativeAd.getImageUrl(), ttNativeAd.getDesc(), ttNativeAd.getSource(), ttNativeAd.getPosId(), "" + ttNativeAd.getAdType(), "头条", "SDK", ttNativeAd.getExtra(), "");
                        if (listener != null) {
                            listener.onAdClick2(position, ttNativeAd.getIndex(), ttNativeAd.getAd_time(), ttNativeAd.getReadcount(), ttNativeAd.getIs_hot());
                        }
                    }
                });
            }
        }

    }

    /**
     * 头条视频广告
     */
    private void bindVideoAd(RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttNativeVideoAd = (TtNativeAd) mDataset.get(position);
        // There is no holder type check here, so the holder at this position must be an
        // TtListAdVideoViewHolder or the casts throw.
        if (ttNativeVideoAd != null) {
            ((TtListAdVideoViewHolder) holder).logoView.setVisibility(View.VISIBLE);
            ((TtListAdVideoViewHolder) holder).logoView.setImageResource(R.drawable.ico_tt_flag);

            ((TtListAdVideoViewHolder) holder).titleText.setText(ttNativeVideoAd.getSource());
            ((TtListAdVideoViewHolder) holder).sourceText.setText("" + ttNativeVideoAd.getDesc());
            ((TtListAdVideoViewHolder) holder).closeView.setVisibility(View.GONE);
            // asBitmap makes setResource receive a Bitmap, which is needed to build the circular
            // drawable.
            Glide.with(mContext)
                    .load(ttNativeVideoAd.getExtra())
                    .asBitmap()
                    .placeholder(R.drawable.ico_user_header_default)
                    .error(R.drawable.ico_user_header_default)
                    .into(new BitmapImageViewTarget(((TtListAdVideoViewHolder) holder).iconView) {
                        @Override
                        protected void setResource(Bitmap bitmap) {
                            // 圆形头像
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                            drawable.setCircular(true);
                            ((TtListAdVideoViewHolder) holder).iconView.setImageDrawable(drawable);
                        }
                    });

            // The content view is attached only while getAdView() has no parent. Otherwise the
            // container keeps whatever it already holds.
            if (ttNativeVideoAd.getExpressView() != null && ttNativeVideoAd.getAdView().getParent() == null) {
                //先移除父控件中的所有View
                ((TtListAdVideoViewHolder) holder).containerView.removeAllViews();
                //把element放入到广告容器中
                ((TtListAdVideoViewHolder) holder).containerView.addView(ttNativeVideoAd.getExpressView());
            }


            //clickViews 可以点击
            List<View> clickViews = new ArrayList<>();
            // Item-layout taps arrive in onAdClicked and button taps in onAdCreativeClick. Each
            // path reports and notifies the listener on its own.
            clickViews.add(((TtListAdVideoViewHolder) holder).rootView);

            //creativeViews 可以响应点击事件
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(((TtListAdVideoViewHolder) holder).actionView);

            ttNativeVideoAd.registerViewForInteraction(((TtListAdVideoViewHolder) holder).rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // This binder reports under "listview_v", while the other binders use
                    // "article_detail".
                    AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeVideoAd.getTitle(), ttNativeVideoAd.getAppId(), ttNativeVideoAd.getImageUrl(), ttNativeVideoAd.getDesc(), ttNativeVideoAd.getSource(), ttNativeVideoAd.getPosId(), "" + ttNativeVideoAd.getAdType(), "头条", "SDK", ttNativeVideoAd.getExtra(), "");
                    if (listener != null) {
                        listener.onAdClick2(position, ttNativeVideoAd.getIndex(), ttNativeVideoAd.getAd_time(), ttNativeVideoAd.getReadcount(), ttNativeVideoAd.getIs_hot());
                    }

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    AdReportApi.reportAdClick("listview_v", "tt_sdk", ttNativeVideoAd.getTitle(), ttNativeVideoAd.getAppId(), ttNativeVideoAd.getImageUrl(), ttNativeVideoAd.getDesc(), ttNativeVideoAd.getSource(), ttNativeVideoAd.getPosId(), "" + ttNativeVideoAd.getAdType(), "头条", "SDK", ttNativeVideoAd.getExtra(), "");
                    if (listener != null) {
                        listener.onAdClick2(position, ttNativeVideoAd.getIndex(), ttNativeVideoAd.getAd_time(), ttNativeVideoAd.getReadcount(), ttNativeVideoAd.getIs_hot());
                    }
                    //判断下载类型

                    if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        DeviceUtils2.showToast("下载");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.infoWithTag("ttad", "video-onAdShow: ");
                    AdReportApi.reportAdExposure("listview_v", "tt_sdk", ttNativeVideoAd.getTitle(), ttNativeVideoAd.getAppId(), ttNativeVideoAd.getImageUrl(), ttNativeVideoAd.getDesc(), ttNativeVideoAd.getSource(), ttNativeVideoAd.getPosId(), "" + ttNativeVideoAd.getAdType(), "头条", "SDK", ttNativeVideoAd.getExtra(), "");
                }
            });

            ((TtListAdVideoViewHolder) holder).actionView.setText("" + ttNativeVideoAd.getButtonText());
        }
    }


    /**
     * 显示头条 单图
     *
     * @param holder
     * @param position
     */
    private void bindTtAdSingleImage(RecyclerView.ViewHolder holder, final int position) {
        // The cast runs before the null and holder checks, so an entry of another type fails here
        // rather than returning quietly.
        final TtNativeAd ttAd = (TtNativeAd) mDataset.get(position);
        // A null entry returns early and leaves the holder showing whatever it was last bound to.
        if (ttAd == null)
            return;
        // Only a VideoDetailAdBigViewHolder holder has the views used below. Any other holder is left unbound.
        if (holder == null || !(holder instanceof VideoDetailAdBigViewHolder))
            return;

        // Title rule: prefer a text longer than 5 characters, checking getTitle() before getDescription(). For example,
        // getTitle() "Sale" (4) with getDescription() "Spring reading list" (19) gives getDescription(), and getTitle() "Breaking" (8) gives
        // getTitle(). If both are 5 characters or fewer, getTitle() is used. With getTitle() empty, getDescription() is used at any
        // length, and with both empty the fixed fallback text is shown.
        String title = "";
        if (!TextUtils.isEmpty(ttAd.getTitle())) {
            if (ttAd.getTitle().length() > 5) {
                title = ttAd.getTitle();
            } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
                if (ttAd.getDescription().length() > 5) {
                    title = ttAd.getDescription();
                } else {
                    title = ttAd.getTitle();
                }
            } else {
                title = ttAd.getTitle();
            }
        } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
            title = ttAd.getDescription();
        } else {
            title = "大家都在看";
        }
        String image = ttAd.getImageUrl();
        // Only the first URL of a comma list is shown, so "a.jpg,b.jpg" becomes "a.jpg". A string
        // starting with a comma has indexOf 0 and is loaded whole.
        if (image.indexOf(",") > 0) {
            String[] images = image.split(",");
            if (images.length > 0) {
                image = images[0];
            }
        }

        String desc = "";
        // The label uses getTitle() when it is non-empty, else the fixed 头条 text. The GDT binders take the
        // label from getDescription() instead.
        if (!ttAd.getTitle().equals("")) {
            desc = ttAd.getTitle();
        } else {
            desc = "头条";
        }
        VideoDetailAdBigViewHolder bigHolder = (VideoDetailAdBigViewHolder) holder;
        bigHolder.descText.setText(desc);

        bigHolder.logoView.setVisibility(View.VISIBLE);
        bigHolder.otherLogoView.setVisibility(View.GONE);
        // The bundled flag is set first so the row still has an icon when no remote icon URL is
        // stored.
        bigHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        // An empty stored value means no override. A non-empty one is loaded over the bundled
        // flag.
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(bigHolder.logoView);
        }

        bigHolder.titleText.setText(title);

        Glide.with(mContext)
                .load(image)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(bigHolder.imageView);

        // rootView is passed as both the container and the clickable view. Show and click are reported
        // from the SDK callbacks, not at bind time.
        ttAd.registerViewForInteraction(bigHolder.rootView, bigHolder.rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // Uses the same tag set as the show report (page "article_detail", source
                // "tt_sdk", labels 头条/SDK), so both events for one ad carry matching fields. getAdType()
                // becomes a string by concatenation.
                AdReportApi.reportClick("article_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportShow("article_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                // The show callback forwards the same onAdClick2 call, with the same arguments, as
                // a creative click.
                if (listener != null) {
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }
        });

    }

    /**
     * 广点通 单图
     *
     * @param holder
     * @param position
     */
    private void bindGdtAdSingleImage(RecyclerView.ViewHolder holder, final int position) {
        // As in the TT binders, the cast comes before the null check, so the entry must be an NativeAdItem.
        final NativeAdItem nativeItem = (NativeAdItem) mDataset.get(position);
        if (nativeItem == null)
            return;
        if (holder == null || !(holder instanceof VideoDetailAdSmallViewHolder))
            return;

        String title = "";
        if (!TextUtils.isEmpty(nativeItem.getTitle())) {
            if (nativeItem.getTitle().length() > 5) {
                title = nativeItem.getTitle();
            } else if (!TextUtils.isEmpty(nativeItem.getDescription())) {
                if (nativeItem.getDescription().length() > 5) {
                    title = nativeItem.getDescription();
                } else {
                    title = nativeItem.getTitle();
                }
            } else {
                title = nativeItem.getTitle();
            }
        } else if (!TextUtils.isEmpty(nativeItem.getDescription())) {
            title = nativeItem.getDescription();
        } else {
            title = "大家都在看";
        }
        String image = nativeItem.getImageUrl();
        if (image.indexOf(",") > 0) {
            String[] images = image.split(",");
            if (images.length > 0) {
                image = images[0];
            }
        }


        String desc = "";
        // The GDT label is taken from getDescription(), not getTitle(). An empty getDescription() falls back to 广点通.
        if (!nativeItem.getDescription().equals("")) {
            desc = nativeItem.getDescription();
        } else {
            desc = "广点通";
        }

        VideoDetailAdSmallViewHolder smallHolder = (VideoDetailAdSmallViewHolder) holder;
        smallHolder.descText.setText(desc);

        smallHolder.logoView.setVisibility(View.VISIBLE);
        smallHolder.otherLogoView.setVisibility(View.GONE);
        // No bundled flag is set before this load, unlike in the TT binders.
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(smallHolder.logoView);
        }

        smallHolder.titleText.setText(title);

        Glide.with(mContext)
                .load(image)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(smallHolder.imageView);
        // b runs on the entry right before the show report.
        nativeItem.reportShow(nativeItem);
        // Show is reported at bind time, so every rebind of this row sends another show report.
        AdReportApi.reportShow("article_detail","gdt_api",nativeItem.getChannel(),nativeItem.getAppId(),nativeItem.getAdId(),nativeItem.getTitle(),nativeItem.getDescription(),nativeItem.getSource(),nativeItem.getAdType()+"","广点通","API",nativeItem.getImageUrl(),"");

        // A click is reported first and then passed to c along with the tapped view.
        smallHolder.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                AdReportApi.reportClick("article_detail","gdt_api",nativeItem.getChannel(),nativeItem.getAppId(),nativeItem.getAdId(),nativeItem.getTitle(),nativeItem.getDescription(),nativeItem.getSource(),nativeItem.getAdType()+"","广点通","API",nativeItem.getImageUrl(),"");
                nativeItem.reportClick(nativeItem, smallHolder.rootView);
            }
        });

    }

    /**
     * 头条3图
     *
     * @param holder
     * @param position
     */
    private void bindTtAdWithImages(RecyclerView.ViewHolder holder, final int position) {
        final TtNativeAd ttAd = (TtNativeAd) mDataset.get(position);
        if (ttAd == null)
            return;
        if (holder == null || !(holder instanceof VideoDetailAdThreeViewHolder))
            return;

        String title = "";
        if (!TextUtils.isEmpty(ttAd.getTitle())) {
            if (ttAd.getTitle().length() > 5) {
                title = ttAd.getTitle();
            } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
                if (ttAd.getDescription().length() > 5) {
                    title = ttAd.getDescription();
                } else {
                    title = ttAd.getTitle();
                }
            } else {
                title = ttAd.getTitle();
            }
        } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
            title = ttAd.getDescription();
        } else {
            title = "大家都在看";
        }
        // May hold several comma-separated URLs, one per image slot.
        String images = ttAd.getImageUrl();
        String desc = "";
        if (!ttAd.getTitle().equals("")) {
            desc = ttAd.getTitle();
        } else {
            desc = "头条";
        }

        VideoDetailAdThreeViewHolder threeImageHolder = (VideoDetailAdThreeViewHolder) holder;
        threeImageHolder.descText.setText(desc);

        threeImageHolder.logoView.setVisibility(View.VISIBLE);
        threeImageHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
        threeImageHolder.otherLogoView.setVisibility(View.GONE);
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(threeImageHolder.logoView);
        }

        threeImageHolder.titleText.setText(title);
        String[] image = null;
        // Slots are filled by entry count after the split. Three entries fill imageView1, imageView2 and imageView3,
        // two fill imageView1 and imageView2, and one fills imageView1 only. "a.jpg," yields one entry because split
        // drops trailing empty strings. Slots without an entry are not touched here.
        if (images.indexOf(",") > 0) {
            image = images.split(",");
            if (image.length == 3) {
                Glide.with(mContext)
                        .load(image[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView1);
                Glide.with(mContext)
                        .load(image[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView2);
                Glide.with(mContext)
                        .load(image[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView3);
            } else if (image.length == 2) {
                Glide.with(mContext)
                        .load(image[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView1);
                Glide.with(mContext)
                        .load(image[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView2);
            } else if (image.length == 1) {
                Glide.with(mContext)
                        .load(image[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView1);
            }
        } else {
            // Without a comma, the single URL is loaded into all three slots.
            Glide.with(mContext)
                    .load(images)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.imageView1);
            Glide.with(mContext)
                    .load(images)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.imageView2);
            Glide.with(mContext)
                    .load(images)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.imageView3);
        }


        // rootView serves as both container and click view, and reports come from the SDK callbacks.
        ttAd.registerViewForInteraction(threeImageHolder.rootView, threeImageHolder.rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportClick("article_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");

                if (listener != null) {
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportShow("article_detail","tt_sdk",ttAd.getChannel(),ttAd.getAppId(),ttAd.getAdId(),ttAd.getTitle(),ttAd.getDescription(),ttAd.getSource(),ttAd.getAdType()+"","头条","SDK",ttAd.getImageUrl(),"");
                if (listener != null) {
                    listener.onAdClick2(position, ttAd.getIndex(), ttAd.getAd_time(), ttAd.getReadcount(), ttAd.getIs_hot());
                }
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }
        });

    }

    /**
     * GDT entry bound into the same VideoDetailAdThreeViewHolder three-image layout as the TT three-image binder.
     */
    private void bindGdtAdWithImages(RecyclerView.ViewHolder holder, final int position) {
        final NativeAdItem nativeItem = (NativeAdItem) mDataset.get(position);
        if (nativeItem == null)
            return;
        if (holder == null || !(holder instanceof VideoDetailAdThreeViewHolder))
            return;

        String title = "";
        if (!TextUtils.isEmpty(nativeItem.getTitle())) {
            if (nativeItem.getTitle().length() > 5) {
                title = nativeItem.getTitle();
            } else if (!TextUtils.isEmpty(nativeItem.getDescription())) {
                if (nativeItem.getDescription().length() > 5) {
                    title = nativeItem.getDescription();
                } else {
                    title = nativeItem.getTitle();
                }
            } else {
                title = nativeItem.getTitle();
            }
        } else if (!TextUtils.isEmpty(nativeItem.getDescription())) {
            title = nativeItem.getDescription();
        } else {
            title = "大家都在看";
        }
        String images = nativeItem.getImageUrl();

        String desc = "";
        // desc starts empty, so += here just assigns getDescription().
        if (!nativeItem.getDescription().equals("")) {
            desc += nativeItem.getDescription();
        } else {
            desc = "广点通";
        }

        VideoDetailAdThreeViewHolder threeImageHolder = (VideoDetailAdThreeViewHolder) holder;
        threeImageHolder.descText.setText(desc);

        // logoView is made visible even when no GDT icon URL is stored. It is only loaded when one is.
        threeImageHolder.logoView.setVisibility(View.VISIBLE);
        threeImageHolder.otherLogoView.setVisibility(View.GONE);
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(threeImageHolder.logoView);
        }

        threeImageHolder.titleText.setText(title);
        String[] image = null;
        // Same slot rule as the TT three-image binder: 3, 2 or 1 entries fill that many slots from
        // imageView1 onward.
        if (images.indexOf(",") > 0) {
            image = images.split(",");
            if (image.length == 3) {
                Glide.with(mContext)
                        .load(image[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView1);
                Glide.with(mContext)
                        .load(image[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView2);
                Glide.with(mContext)
                        .load(image[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView3);
            } else if (image.length == 2) {
                Glide.with(mContext)
                        .load(image[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView1);
                Glide.with(mContext)
                        .load(image[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView2);
            } else if (image.length == 1) {
                Glide.with(mContext)
                        .load(image[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(threeImageHolder.imageView1);
            }
        } else {
            Glide.with(mContext)
                    .load(images)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.imageView1);
            Glide.with(mContext)
                    .load(images)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.imageView2);
            Glide.with(mContext)
                    .load(images)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(threeImageHolder.imageView3);
        }

        // As in the single-image GDT binder, show is reported on every bind.
        nativeItem.reportShow(nativeItem);
        AdReportApi.reportShow("article_detail","gdt_api",nativeItem.getChannel(),nativeItem.getAppId(),nativeItem.getAdId(),nativeItem.getTitle(),nativeItem.getDescription(),nativeItem.getSource(),nativeItem.getAdType()+"","广点通","API",nativeItem.getImageUrl(),"");

        // Each tap reports a click and then calls c with rootView.
        threeImageHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportClick("article_detail","gdt_api",nativeItem.getChannel(),nativeItem.getAppId(),nativeItem.getAdId(),nativeItem.getTitle(),nativeItem.getDescription(),nativeItem.getSource(),nativeItem.getAdType()+"","广点通","API",nativeItem.getImageUrl(),"");
                nativeItem.reportClick(nativeItem, threeImageHolder.rootView);
            }
        });

    }


    /**
     * GDT entry bound into the VideoDetailAdBigViewHolder single-image layout, with rootView as the click target.
     */
    private void bindGdtAdSingleButton(RecyclerView.ViewHolder holder, final int position) {
        final NativeAdItem nativeItem = (NativeAdItem) mDataset.get(position);
        if (nativeItem == null)
            return;
        if (holder == null || !(holder instanceof VideoDetailAdBigViewHolder))
            return;

        String title = "";
        if (!TextUtils.isEmpty(nativeItem.getTitle())) {
            if (nativeItem.getTitle().length() > 5) {
                title = nativeItem.getTitle();
            } else if (!TextUtils.isEmpty(nativeItem.getDescription())) {
                if (nativeItem.getDescription().length() > 5) {
                    title = nativeItem.getDescription();
                } else {
                    title = nativeItem.getTitle();
                }
            } else {
                title = nativeItem.getTitle();
            }
        } else if (!TextUtils.isEmpty(nativeItem.getDescription())) {
            title = nativeItem.getDescription();
        } else {
            title = "大家都在看";
        }
        String image = nativeItem.getImageUrl();
        if (image.indexOf(",") > 0) {
            String[] images = image.split(",");
            if (images.length > 0) {
                image = images[0];
            }
        }

        String desc = "";
        // desc starts empty, so += here just assigns getDescription(). Empty getDescription() falls back to 广点通.
        if (!nativeItem.getDescription().equals("")) {
            desc += nativeItem.getDescription();
        } else {
            desc = "广点通";
        }

        VideoDetailAdBigViewHolder bigHolder = (VideoDetailAdBigViewHolder) holder;
        bigHolder.descText.setText(desc);

        bigHolder.logoView.setVisibility(View.VISIBLE);
        bigHolder.otherLogoView.setVisibility(View.GONE);
        String SpIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");

        if (!TextUtils.isEmpty(SpIcon)) {
            Glide.with(mContext)
                    .load(SpIcon)
                    .into(bigHolder.logoView);
        }

        bigHolder.titleText.setText(title);

        Glide.with(mContext)
                .load(image)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(bigHolder.imageView);

        nativeItem.reportShow(nativeItem);
        AdReportApi.reportShow("article_detail","gdt_api",nativeItem.getChannel(),nativeItem.getAppId(),nativeItem.getAdId(),nativeItem.getTitle(),nativeItem.getDescription(),nativeItem.getSource(),nativeItem.getAdType()+"","广点通","API",nativeItem.getImageUrl(),"");

        bigHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportClick("article_detail","gdt_api",nativeItem.getChannel(),nativeItem.getAppId(),nativeItem.getAdId(),nativeItem.getTitle(),nativeItem.getDescription(),nativeItem.getSource(),nativeItem.getAdType()+"","广点通","API",nativeItem.getImageUrl(),"");
                nativeItem.reportClick(nativeItem, bigHolder.rootView);
            }
        });
    }

    //bind数据--gdt
    /**
     * 多图
     */
    private void bindGdtGroupHolder(RecyclerView.ViewHolder holder, int position) {
        // The item at this position must be an GdtVideoAd, or the cast throws before any check runs. A
        // null item or a holder of another type makes the whole bind do nothing.
        final GdtVideoAd aid = (GdtVideoAd) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            // Title rule: getTitle() is used when it is longer than 5 characters. Otherwise getDescription() is used
            // only if it is longer than 5, else the short getTitle() stays. getDescription() is used alone only when
            // getTitle() is empty, and the fixed text stays when both are empty. Example: getTitle() "abc" (3)
            // with getDescription() "abcdefg" (7) gives "abcdefg". getTitle() "abc" with getDescription() "ab" gives "abc".
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.getTitle())) {
                if (aid.getTitle().length() > 5) {
                    title = aid.getTitle();
                } else {
                    if (!TextUtils.isEmpty(aid.getDescription())) {
                        if (aid.getDescription().length() > 5) {
                            title = aid.getDescription();
                        } else {
                            title = aid.getTitle();
                        }
                    } else {
                        title = aid.getTitle();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.getDescription())) {
                title = aid.getDescription();
            }

            String imageUrl = aid.getImageUrl();

            String subt = "";
            // The subtitle is getDescription(), or the platform name when getDescription() is the empty string.
            if (!aid.getDescription().equals("")) {
                subt += aid.getDescription();
            } else {
                subt = "广点通";
            }

            VideoDetailAdThreeViewHolder holderReal = (VideoDetailAdThreeViewHolder) holder;
            holderReal.descText.setText(subt);
            holderReal.logoView.setVisibility(View.VISIBLE);
            holderReal.otherLogoView.setVisibility(View.GONE);

            //设置icon
            String urlString = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.logoView);
            }

            holderReal.titleText.setText(title);

            // indexOf > 0 needs a comma after the first character, so a string with a leading
            // comma or no comma goes to the else branch and loads one URL into all three slots.
            // String.split drops trailing empty parts, so "a,b," gives 2 entries: imageView1 and imageView2 are
            // loaded and imageView3 is left as it was. Four or more entries load no image at all.
            if (imageUrl.indexOf(",") > 0) {
                String[] imgArray = imageUrl.split(",");
                if (imgArray.length == 3) {
                    Glide.with(mContext).load(imgArray[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView1);
                    Glide.with(mContext).load(imgArray[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView2);
                    Glide.with(mContext).load(imgArray[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView3);
                } else if (imgArray.length == 2) {
                    Glide.with(mContext).load(imgArray[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView1);
                    Glide.with(mContext).load(imgArray[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView2);
                } else if (imgArray.length == 1) {
                    Glide.with(mContext).load(imgArray[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView1);
                }
            } else {
                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holderReal.imageView1);
                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holderReal.imageView2);
                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holderReal.imageView3);
            }
            // The view passed to bindExposureView() here is the same one that gets the click listener below and
            // is passed to bindClickView() on click.
            aid.bindExposureView(holderReal.rootView);

            // The show event is reported on every bind, so an item that scrolls back into view is
            // reported again. It sends getImageUrl() before any split, so all image URLs go into the
            // report.
            AdReportApi.reportShow(
                    "article_detail",
                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.getChannel(),
                    aid.getAppId(),
                    aid.getAdId(),
                    aid.getTitle(),
                    aid.getDescription(),
                    aid.getSource(),
                    aid.getAdType() + "",
                    "广点通",
                    "SDK",
                    aid.getImageUrl(),
                    "");

            // A new listener replaces the old one on every bind, so a recycled holder only acts
            // for the ad bound last. position is captured at bind time and passed unchanged to
            // onAdClick2.
            holderReal.rootView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdReportApi.reportClick(
                                    "article_detail",
                                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.getChannel(),
                                    aid.getAppId(),
                                    aid.getAdId(),
                                    aid.getTitle(),
                                    aid.getDescription(),
                                    aid.getSource(),
                                    aid.getAdType() + "",
                                    "广点通",
                                    "SDK",
                                    aid.getImageUrl(),
                                    "");
                            // The order on click is: report, then the optional listener, then bindClickView()
                            // on the same view that was passed to bindExposureView() at bind.
                            if (listener != null) {
                                listener.onAdClick2(position, aid.getIndex(), aid.getAd_time(), aid.getReadcount(), aid.getIs_hot()    );
                            }
                            aid.bindClickView(((VideoDetailAdThreeViewHolder) holder).rootView);
                        }
                    }
            )
            ;
        }

    }

    /**
     * 大图
     */
    private void bindGdtLargeHolder(RecyclerView.ViewHolder holder, int position) {
        final GdtVideoAd aid = (GdtVideoAd) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            // Same title rule as the group layout: the longer-than-5 getTitle() first, then the
            // longer-than-5 getDescription(), then the short getTitle(), then getDescription(), then the fixed text.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.getTitle())) {
                if (aid.getTitle().length() > 5) {
                    title = aid.getTitle();
                } else {
                    if (!TextUtils.isEmpty(aid.getDescription())) {
                        if (aid.getDescription().length() > 5) {
                            title = aid.getDescription();
                        } else {
                            title = aid.getTitle();
                        }
                    } else {
                        title = aid.getTitle();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.getDescription())) {
                title = aid.getDescription();
            }

            String imageUrl = aid.getImageUrl();

            // The large layout shows only the first entry of a comma list. With a leading comma or
            // no comma, the whole string is loaded as one URL. Example: "a,b,c" loads "a".
            if (imageUrl.indexOf(",") > 0) {
                String[] imgArray = imageUrl.split(",");
                if (imgArray.length > 0) {
                    imageUrl = imgArray[0];
                }
            }

            String subt = "";
            // Same subtitle rule as the group layout.
            if (!aid.getDescription().equals("")) {
                subt += aid.getDescription();
            } else {
                subt = "广点通";
            }

            VideoDetailAdBigViewHolder holderReal = (VideoDetailAdBigViewHolder) holder;
            holderReal.descText.setText(subt);
            holderReal.logoView.setVisibility(View.VISIBLE);
            holderReal.otherLogoView.setVisibility(View.GONE);

            //设置icon
            String urlString = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.logoView);
            }

            holderReal.titleText.setText(title);
            Glide.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holderReal.imageView);

            // The view passed to bindExposureView() here is the same one used for the click listener and for bindClickView().
            aid.bindExposureView(holderReal.rootView);

            AdReportApi.reportShow(
                    "article_detail",
                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.getChannel(),
                    aid.getAppId(),
                    aid.getAdId(),
                    aid.getTitle(),
                    aid.getDescription(),
                    aid.getSource(),
                    aid.getAdType() + "",
                    "广点通",
                    "SDK",
                    aid.getImageUrl(),
                    "");

            holderReal.rootView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdReportApi.reportClick(
                                    "article_detail",
                                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.getChannel(),
                                    aid.getAppId(),
                                    aid.getAdId(),
                                    aid.getTitle(),
                                    aid.getDescription(),
                                    aid.getSource(),
                                    aid.getAdType() + "",
                                    "广点通",
                                    "SDK",
                                    aid.getImageUrl(),
                                    "");
                            if (listener != null) {
                                listener.onAdClick2(position, aid.getIndex(), aid.getAd_time(), aid.getReadcount(), aid.getIs_hot());
                            }
                            aid.bindClickView(((VideoDetailAdBigViewHolder) holder).rootView);
                        }
                    }
            )
            ;
        }

    }

    /**
     * 小图
     */
    private void bindGdtSmallHolder(RecyclerView.ViewHolder holder, int position) {
        final GdtVideoAd aid = (GdtVideoAd) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof VideoDetailAdSmallViewHolder) {
            // Same title rule as the group layout, applied to the small layout.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.getTitle())) {
                if (aid.getTitle().length() > 5) {
                    title = aid.getTitle();
                } else {
                    if (!TextUtils.isEmpty(aid.getDescription())) {
                        if (aid.getDescription().length() > 5) {
                            title = aid.getDescription();
                        } else {
                            title = aid.getTitle();
                        }
                    } else {
                        title = aid.getTitle();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.getDescription())) {
                title = aid.getDescription();
            }

            String imageUrl = aid.getImageUrl();

            // Same as the large layout: the first comma-separated entry is used, otherwise the
            // whole string.
            if (imageUrl.indexOf(",") > 0) {
                String[] imgArray = imageUrl.split(",");
                if (imgArray.length > 0) {
                    imageUrl = imgArray[0];
                }
            }

            String subt = "";
            // Same subtitle rule as the group layout.
            if (!aid.getDescription().equals("")) {
                subt += aid.getDescription();
            } else {
                subt = "广点通";
            }

            VideoDetailAdSmallViewHolder holderReal = (VideoDetailAdSmallViewHolder) holder;
            holderReal.descText.setText(subt);
            holderReal.logoView.setVisibility(View.VISIBLE);
            holderReal.otherLogoView.setVisibility(View.GONE);

            //设置icon
            String urlString = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.logoView);
            }

            holderReal.titleText.setText(title);
            Glide.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holderReal.imageView);

            // The view passed to bindExposureView() here is the same one used for the click listener and for bindClickView().
            aid.bindExposureView(holderReal.rootView);

            AdReportApi.reportShow(
                    "article_detail",
                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.getChannel(),
                    aid.getAppId(),
                    aid.getAdId(),
                    aid.getTitle(),
                    aid.getDescription(),
                    aid.getSource(),
                    aid.getAdType() + "",
                    "广点通",
                    "SDK",
                    aid.getImageUrl(),
                    "");

            holderReal.rootView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdReportApi.reportClick(
                                    "article_detail",
                                    "gdt_sdk",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.getChannel(),
                                    aid.getAppId(),
                                    aid.getAdId(),
                                    aid.getTitle(),
                                    aid.getDescription(),
                                    aid.getSource(),
                                    aid.getAdType() + "",
                                    "广点通",
                                    "SDK",
                                    aid.getImageUrl(),
                                    "");
                            if (listener != null) {
                                listener.onAdClick2(position, aid.getIndex(), aid.getAd_time(), aid.getReadcount(), aid.getIs_hot());
                            }
                            aid.bindClickView(((VideoDetailAdSmallViewHolder) holder).rootView);
                        }
                    }
            )
            ;
        }

    }

    //bind数据--inzy
    /**
     * 多图
     */
    private void bindInzyGroupHolder(RecyclerView.ViewHolder holder, int position) {
        // The item at this position must be an AdInteraction, or the cast throws. A null item or a holder
        // that is not VideoDetailAdThreeViewHolder makes the bind do nothing.
        final AdInteraction aid = (AdInteraction) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof VideoDetailAdThreeViewHolder) {
            // Same title rule as the GDT layouts, with the values taken from AdInteraction.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.getTitle())) {
                if (aid.getTitle().length() > 5) {
                    title = aid.getTitle();
                } else {
                    if (!TextUtils.isEmpty(aid.getDescription())) {
                        if (aid.getDescription().length() > 5) {
                            title = aid.getDescription();
                        } else {
                            title = aid.getTitle();
                        }
                    } else {
                        title = aid.getTitle();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.getDescription())) {
                title = aid.getDescription();
            }

            String imageUrl = aid.getImageUrl();

            String subt = "";
            // The subtitle is getSource() when it is non-null and non-empty, otherwise a tag built from
            // the ad's city.
            if (aid.getSource() != null && !aid.getSource().equals("")) {
                subt = aid.getSource();
            } else {
                subt = CommonUtils.buildRandomTag(aid.getCity());
            }

            VideoDetailAdThreeViewHolder holderReal = (VideoDetailAdThreeViewHolder) holder;
            holderReal.descText.setText(subt);
            holderReal.logoView.setVisibility(View.VISIBLE);
            // The bundled logo is set before the stored icon URL is read. When that URL is
            // non-empty, Glide later replaces the logo, so this order has to stay.
            holderReal.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            holderReal.otherLogoView.setVisibility(View.GONE);

            //设置icon
            String urlString = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.logoView);
            }

            holderReal.titleText.setText(title);

            // Same rule as the GDT group layout, but this list is split on ';' instead of ','. For
            // example, "a;b;c" gives 3 entries that fill imageView1, imageView2 and imageView3 in that order.
            if (imageUrl.indexOf(";") > 0) {
                String[] imgArray = imageUrl.split(";");
                if (imgArray.length == 3) {
                    Glide.with(mContext).load(imgArray[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView1);
                    Glide.with(mContext).load(imgArray[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView2);
                    Glide.with(mContext).load(imgArray[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView3);
                } else if (imgArray.length == 2) {
                    Glide.with(mContext).load(imgArray[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView1);
                    Glide.with(mContext).load(imgArray[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView2);
                } else if (imgArray.length == 1) {
                    Glide.with(mContext).load(imgArray[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(holderReal.imageView1);
                }
            } else {
                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holderReal.imageView1);
                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holderReal.imageView2);
                Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(holderReal.imageView3);
            }
            //显示
            aid.onADShow();
            // The show event is sent right after onADShow(), on every bind, and carries the
            // unsplit image string.
            AdReportApi.reportShow(
                    "article_detail",
                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.getChannel(),
                    aid.getAppId(),
                    aid.getAdId(),
                    aid.getTitle(),
                    aid.getDescription(),
                    aid.getSource(),
                    aid.getAdType() + "",
                    "站内自营",
                    "API",
                    aid.getImageUrl(),
                    "");
            //点击
            aid.registerInteraction(
                    holderReal.itemView,
                    null,
                    new AdInteraction.AdClickCallback() {
                        // When show is true, the target URL opens in a web view. mContext must be
                        // an Activity, or the cast throws. The click is reported whether or not
                        // the page was opened.
                        @Override
                        public void onAdClick(View view, AdInteraction ad, boolean show) {
                            //需要时在网页中打开目标链接
                            if (show) {
                                ActivityNavigator.getInstance().openINZYWebView((Activity) mContext, aid.getTarget_url());
                            }
                            //上报点击
                            AdReportApi.reportClick(
                                    "article_detail",
                                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.getChannel(),
                                    aid.getAppId(),
                                    aid.getAdId(),
                                    aid.getTitle(),
                                    aid.getDescription(),
                                    aid.getSource(),
                                    aid.getAdType() + "",
                                    "站内自营",
                                    "API",
                                    aid.getImageUrl(),
                                    "");
                        }

                        // This callback is left empty, so only the three-argument callback acts on
                        // a click.
                        @Override
                        public void onViewClick(View view, AdInteraction ad) {
                        }
                    }
            );
        }

    }

    /**
     * 大图
     */
    private void bindInzyLargeHolder(RecyclerView.ViewHolder holder, int position) {
        final AdInteraction aid = (AdInteraction) mDataset.get(position);
        if (aid != null && holder != null && holder instanceof VideoDetailAdBigViewHolder) {
            // Same title rule as the GDT layouts, with the values taken from AdInteraction.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(aid.getTitle())) {
                if (aid.getTitle().length() > 5) {
                    title = aid.getTitle();
                } else {
                    if (!TextUtils.isEmpty(aid.getDescription())) {
                        if (aid.getDescription().length() > 5) {
                            title = aid.getDescription();
                        } else {
                            title = aid.getTitle();
                        }
                    } else {
                        title = aid.getTitle();
                    }
                }
            } else if (!TextUtils.isEmpty(aid.getDescription())) {
                title = aid.getDescription();
            }

            // String concatenation turns a null getDescription() into the text "null".
            String subt = "" + aid.getDescription();

            String imageUrl = aid.getImageUrl();
            Logger.infoWithTag("nativateArtical", "addBDSDKBigLayout: imageUrl = " + imageUrl);
            // The image view is shown only when getImageUrl() is non-null and non-empty. The other branch
            // changes only imageLayout, bottomLayout and descText.
            if (imageUrl != null && !imageUrl.equals("")) {
                ((VideoDetailAdBigViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                // The first ';' entry is kept for the single image. Example: "a;b" loads "a".
                if (imageUrl.indexOf(";") > 0) {
                    String[] imgArray = imageUrl.split(";");
                    if (imgArray.length > 0) {
                        imageUrl = imgArray[0];
                    }
                }
            } else {
                ((VideoDetailAdBigViewHolder) holder).imageLayout.setVisibility(View.GONE);
                ((VideoDetailAdBigViewHolder) holder).bottomLayout.setVisibility(View.VISIBLE);
                ((VideoDetailAdBigViewHolder) holder).descText.setText(subt);
            }

            String subt1 = "";
            // Same subtitle rule as the group layout: getSource() when present, otherwise the city tag.
            if (aid.getSource() != null && !aid.getSource().equals("")) {
                subt1 = aid.getSource();
            } else {
                subt1 = CommonUtils.buildRandomTag(aid.getCity());
            }

            VideoDetailAdBigViewHolder holderReal = (VideoDetailAdBigViewHolder) holder;
            holderReal.descText.setText(subt1);
            holderReal.logoView.setVisibility(View.VISIBLE);
            // Same order as the group layout: the bundled logo first, then the stored icon URL on
            // top of it if present.
            holderReal.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            holderReal.otherLogoView.setVisibility(View.GONE);

            //设置icon
            String urlString = SpUtils.getString(MyApplication.getAppContext(),
                    "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(urlString)) {
                Glide.with(mContext)
                        .load(urlString)
                        .into(holderReal.logoView);
            }

            holderReal.titleText.setText(title);
            Glide.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(holderReal.imageView);

            //显示
            aid.onADShow();
            AdReportApi.reportShow(
                    "article_detail",
                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                    aid.getChannel(),
                    aid.getAppId(),
                    aid.getAdId(),
                    aid.getTitle(),
                    aid.getDescription(),
                    aid.getSource(),
                    aid.getAdType() + "",
                    "站内自营",
                    "API",
                    aid.getImageUrl(),
                    "");
            //点击
            aid.registerInteraction(
                    holderReal.itemView,
                    null,
                    new AdInteraction.AdClickCallback() {
                        // Same as the group layout: the web view opens only when show is true,
                        // mContext must be an Activity, and the click is always reported.
                        @Override
                        public void onAdClick(View view, AdInteraction ad, boolean show) {
                            //需要时在网页中打开目标链接
                            if (show) {
                                ActivityNavigator.getInstance().openINZYWebView((Activity) mContext, aid.getTarget_url());
                            }
                            //上报点击
                            AdReportApi.reportClick(
                                    "article_detail",
                                    "in_zy",//SDK广告：adv_type=gdt_sdk   API广告：adv_type=in_zy
                                    aid.getChannel(),
                                    aid.getAppId(),
                                    aid.getAdId(),
                                    aid.getTitle(),
                                    aid.getDescription(),
                                    aid.getSource(),
                                    aid.getAdType() + "",
                                    "站内自营",
                                    "API",
                                    aid.getImageUrl(),
                                    "");
                        }

                        // This callback is left empty, so only the three-argument callback acts on
                        // a click.
                        @Override
                        public void onViewClick(View view, AdInteraction ad) {
                        }
                    }
            );
        }

    }

    /**
     * Binds an AdInteraction entry into a VideoDetailAdSmallViewHolder holder, and silently skips any other holder type. The entry
     * is cast before the null check, so an entry of another type throws ClassCastException instead
     * of returning.
     */
    private void bindInZyAd(final RecyclerView.ViewHolder holder, final int position) {
        final AdInteraction adItem = (AdInteraction) mDataset.get(position);
        if (adItem == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        if (holder instanceof VideoDetailAdSmallViewHolder) {
            // Same title rule as in bindArticleItem. A short getTitle() is kept unless getDescription() is longer than
            // five characters, and the fixed text stays only when getTitle() and getDescription() are both empty.
            String title = "大家都在看";
            if (!TextUtils.isEmpty(adItem.getTitle())) {
                if ((adItem.getTitle() != null ? adItem.getTitle().length() : 0) > 5) {
                    title = adItem.getTitle();
                } else if (!TextUtils.isEmpty(adItem.getDescription())) {
                    title = adItem.getDescription().length() > 5 ? adItem.getDescription() : adItem.getTitle();
                } else {
                    title = adItem.getTitle();
                }
            } else if (!TextUtils.isEmpty(adItem.getDescription())) {
                title = adItem.getDescription();
            }
            String imgUrl = adItem.getImageUrl();
            // Takes only the first entry of a ";"-separated list; "x.jpg;y.jpg" loads "x.jpg". The
            // check is > 0, so a leading ";" leaves the whole string as the URL.
            if (imgUrl != null && imgUrl.indexOf(";") > 0) {
                String[] images = imgUrl.split(";");
                if (images.length > 0) {
                    imgUrl = images[0];
                }
            }
            String tag = "";
            // A null or empty getSource() falls back to a tag built from the city.
            if (adItem.getSource() != null && !adItem.getSource().equals("")) {
                tag = adItem.getSource();
            } else {
                tag = CommonUtils.buildRandomTag(adItem.getCity());
            }
            VideoDetailAdSmallViewHolder adViewHolder = (VideoDetailAdSmallViewHolder) holder;
            // Visibility is set on every bind because holders are reused between items of
            // different sources.
            adViewHolder.otherLogoView.setVisibility(View.GONE);
            adViewHolder.logoView.setVisibility(View.VISIBLE);
            // The bundled logo is set first so that an empty stored icon URL still leaves a logo.
            // A non-empty URL then replaces it.
            adViewHolder.logoView.setImageResource(R.drawable.icon_in_zy_logo);
            // The stored icon URL is read again on every bind, so a changed value shows up on the
            // next rebind.
            String inzyicon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_inzyicon", "");
            if (!TextUtils.isEmpty(inzyicon)) {
                Glide.with(mContext).load(inzyicon).into(adViewHolder.logoView);
            }
            adViewHolder.descText.setText(tag);
            adViewHolder.titleText.setText(title);
            Glide.with(mContext).load(imgUrl).placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default).into(adViewHolder.imageView);
            // onADShow and the show report run on every bind, so an item scrolled back into view
            // is counted again.
            adItem.onADShow();

            // The ninth argument is getAdType() converted to a String. The last argument is empty here; of
            // the reports in this adapter, only the bd_sdk ones pass a brand name.
            AdReportApi.reportAdShow("article_detail",
                    "in_zy",
                    adItem.getChannel(),
                    adItem.getAppId(),
                    adItem.getAdId(),
                    adItem.getTitle(),
                    adItem.getDescription(),
                    adItem.getSource(),
                    adItem.getAdType() + "",
                    "站内自营",
                    "API",
                    adItem.getImageUrl(),
                    "");
            // A click is reported whether or not isClickEvent is set. Only a real click event
            // opens the target URL.
            adItem.registerInteraction(adViewHolder.itemView, null, new AdInteraction.AdClickCallback() {
                @Override
                public void onAdClick(View view, AdInteraction item, boolean isClickEvent) {
                    if (isClickEvent) {
                        // mContext is cast to Activity here, so the adapter must be built with an
                        // Activity for this path to work.
                        ActivityNavigator.getInstance().openDoWebView((Activity) mContext, adItem.getTarget_url());
                    }
                    AdReportApi.reportAdClick("article_detail",
                            "in_zy",
                            adItem.getChannel(),
                            adItem.getAppId(),
                            adItem.getAdId(),
                            adItem.getTitle(),
                            adItem.getDescription(),
                            adItem.getSource(),
                            adItem.getAdType() + "",
                            "站内自营",
                            "API",
                            adItem.getImageUrl(),
                            "");
                }

                @Override
                public void onViewClick(View view, AdInteraction item) {

                }
            });
        }
    }

    /**
     * Forwards holder and position unchanged to bindGdtLargeHolder.
     */
    private void bindAdItem2(RecyclerView.ViewHolder holder, int position) {
        bindGdtLargeHolder(holder, position);
    }

    /**
     * The listener may stay null. Every use checks for null first, so click reports are still sent
     * without one.
     */
    public void setClickListener(ArticleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the runtime type of the entry at position; a null entry or an unlisted type
     * binds nothing. Every branch casts holder to ArticleDetailAdBigViewHolder, so these entry types must be paired with an
     * ArticleDetailAdBigViewHolder holder or the cast throws.
     */
    private void bindArticleItem(RecyclerView.ViewHolder holder, final int position) {
        if (mDataset.get(position) != null) {
            if (mDataset.get(position) instanceof BrandAdItem) {
                final BrandAdItem item = (BrandAdItem) mDataset.get(position);

                String coverImage = "";
                coverImage = item.getImageUrl();
                if (coverImage != null && !"".equals(coverImage)) {
                    // The separator must come after the first character. A value that starts with
                    // ";" fails this check, and the whole string is loaded as one URL.
                    if (coverImage.indexOf(";") > 0) {
                        String[] images = coverImage.split(";");
                        // Only a list of exactly three URLs gets a cover, and only its first
                        // entry. Two or four parts load nothing, so a recycled holder keeps its
                        // old cover: "a;b;c" loads "a", while "a;b" loads no image.
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            Glide.with(MyApplication.getSingleton())
                                    .load(images[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                        }
                    } else {
                        Glide.with(MyApplication.getSingleton())
                                .load(coverImage)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                    }
                }

                // Title rule, repeated in every branch: getTitle() wins if it is longer than five
                // characters, then getDescription() if it is longer than five, else getTitle(). getDescription() is used alone only
                // when getTitle() is empty, and "大家都在看" only when both are empty. getTitle() "abc" with getDescription()
                // "abcdefgh" gives getDescription(); getTitle() "abc" with getDescription() "abcd" gives getTitle().
                String title = "大家都在看";
                if (!TextUtils.isEmpty(item.getTitle())) {
                    if ((item.getTitle() != null ? item.getTitle().length() : 0) > 5) {
                        title = item.getTitle();
                    } else if (!TextUtils.isEmpty(item.getDescription())) {
                        title = item.getDescription().length() > 5 ? item.getDescription() : item.getTitle();
                    } else {
                        title = item.getTitle();
                    }
                } else if (!TextUtils.isEmpty(item.getDescription())) {
                    title = item.getDescription();
                }

                ArticleDetailAdBigViewHolder adViewHolder = (ArticleDetailAdBigViewHolder) holder;
                adViewHolder.titleText.setText(title);//设置标题
                adViewHolder.otherLogoView.setVisibility(View.GONE);
                adViewHolder.logoView.setVisibility(View.VISIBLE);
                adViewHolder.logoView.setImageResource(R.drawable.icon_bd_logo);
                String baiDuIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if (!TextUtils.isEmpty(baiDuIcon)) {
                    Glide.with(mContext).load(baiDuIcon).into(adViewHolder.logoView);
                }
                // The show report follows on every bind, not once per ad.
                item.recordImpression(adViewHolder.rootView);

                //百度广告计数：展示数
                AdReportApi.reportAdShow("article_detail",
                        "bd_sdk",
                        item.getChannel(),
                        item.getAppId(),
                        item.getAdId(),
                        item.getTitle(),
                        item.getDescription(),
                        item.getSource(),
                        item.getAdType() + "",
                        "百度",
                        "SDK",
                        item.getImageUrl(),
                        item.getBrandName());

                // The bd_sdk click handler sits on rootView, while the gdt branches attach theirs to
                // itemView.
                adViewHolder.rootView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        AdReportApi.reportAdClick("article_detail",
                                "bd_sdk",
                                item.getChannel(),
                                item.getAppId(),
                                item.getAdId(),
                                item.getTitle(),
                                item.getDescription(),
                                item.getSource(),
                                item.getAdType() + "",
                                "百度",
                                "SDK",
                                item.getImageUrl(),
                                item.getBrandName());
                        // The first argument is the adapter position captured when this row was
                        // bound, not the row's position at click time.
                        if (listener != null) {
                            listener.onAdClick2(position, item.getIndex(),
                                    item.getAd_time(),
                                    item.getReadcount(),
                                    item.getIs_hot());
                        }
                        // The click is reported and the listener told before the item's own handleClick()
                        // handler runs.
                        item.handleClick(v);
                    }
                });

            } else if (mDataset.get(position) instanceof TtNativeAd) {
                final TtNativeAd ttAd = (TtNativeAd) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = ttAd.getImageUrl();
                if (coverImage != null && !"".equals(coverImage)) {
                    // This branch and the ones after it split on ",", not ";". A ";"-separated
                    // list therefore reaches the loader as a single URL.
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            Glide.with(MyApplication.getSingleton())
                                    .load(images[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                        }
                    } else {
                        Glide.with(MyApplication.getSingleton())
                                .load(coverImage)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(ttAd.getTitle())) {
                    if ((ttAd.getTitle() != null ? ttAd.getTitle().length() : 0) > 5) {
                        title = ttAd.getTitle();
                    } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
                        title = ttAd.getDescription().length() > 5 ? ttAd.getDescription() : ttAd.getTitle();
                    } else {
                        title = ttAd.getTitle();
                    }
                } else if (!TextUtils.isEmpty(ttAd.getDescription())) {
                    title = ttAd.getDescription();
                }

                ArticleDetailAdBigViewHolder adViewHolder = (ArticleDetailAdBigViewHolder) holder;
                adViewHolder.otherLogoView.setVisibility(View.GONE);
                adViewHolder.logoView.setVisibility(View.VISIBLE);
                adViewHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                String toutiaoIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(toutiaoIcon)) {
                    Glide.with(mContext).load(toutiaoIcon).into(adViewHolder.logoView);
                }
                adViewHolder.titleText.setText(title);//设置标题

                // 可以被点击的view
                List<View> clickViews = new ArrayList<>();
                // Both lists hold only itemView, so the whole row is both the click target and the
                // creative target.
                clickViews.add(adViewHolder.itemView);
                // 触发创意广告的view
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(adViewHolder.itemView);

                //设置Item被点击事件及View展示事件回调
                ttAd.registerViewForInteraction((ViewGroup) adViewHolder.itemView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                    // Both click callbacks send the same click report and listener call. Which one
                    // fires only decides whether the download toast can appear.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "artical-onAdClicked: = " + ad.getInteractionType());
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();

                        //头条
                        AdReportApi.reportAdClick("article_detail",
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

                        if (listener != null) {
                            listener.onAdClick2(position, ttAd.getIndex(),
                                    ttAd.getAd_time(),
                                    ttAd.getReadcount(),
                                    ttAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad", "artical-onAdCreativeClick: ");
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();

                        //头条
                        AdReportApi.reportAdClick("article_detail",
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

                        if (listener != null) {
                            listener.onAdClick2(position, ttAd.getIndex(),
                                    ttAd.getAd_time(),
                                    ttAd.getReadcount(),
                                    ttAd.getIs_hot());
                        }

                        if (ad != null && ad.getInteractionType() == 4) {//点击下载
                            DeviceUtils2.showToast("开始下载");
                        }
                    }

                    // For tt_sdk the show report waits for this callback instead of running at
                    // bind time.
                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        //头条
                        AdReportApi.reportAdShow("article_detail",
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


                        Logger.infoWithTag("ttad", "artical-onAdShow: ");
                    }
                });

            } else if (mDataset.get(position) instanceof ImageAd) {
                final ImageAd imageAd = (ImageAd) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = imageAd.getImageUrl();
                if (coverImage != null && !"".equals(coverImage)) {
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            Glide.with(MyApplication.getSingleton())
                                    .load(images[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                        }
                    } else {
                        Glide.with(MyApplication.getSingleton())
                                .load(coverImage)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(imageAd.getTitle())) {
                    if ((imageAd.getTitle() != null ? imageAd.getTitle().length() : 0) > 5) {
                        title = imageAd.getTitle();
                    } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
                        title = imageAd.getDescription().length() > 5 ? imageAd.getDescription() : imageAd.getTitle();
                    } else {
                        title = imageAd.getTitle();
                    }
                } else if (!TextUtils.isEmpty(imageAd.getDescription())) {
                    title = imageAd.getDescription();
                }

                ArticleDetailAdBigViewHolder adViewHolder = (ArticleDetailAdBigViewHolder) holder;
                adViewHolder.otherLogoView.setVisibility(View.GONE);
                adViewHolder.logoView.setVisibility(View.VISIBLE);
                adViewHolder.logoView.setImageResource(R.drawable.ico_tt_flag);
                String toutiaoIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if (!TextUtils.isEmpty(toutiaoIcon)) {
                    Glide.with(mContext).load(toutiaoIcon).into(adViewHolder.logoView);
                }

                adViewHolder.titleText.setText(title);//设置标题
                // onAdShow runs on every bind before the click hook is attached. This branch sends
                // no show report through AdReportApi.
                imageAd.onAdShow();
                // tt_api clicks are reported but, unlike bd_sdk and tt_sdk, the listener is not
                // told.
                imageAd.registerInteraction(imageAd, adViewHolder.itemView, new ImageAd.ClickListener() {
                    @Override
                    public void onAdClick(ImageAd clickedAd) {
                        AdReportApi.reportAdClick("article_detail",
                                "tt_api",
                                imageAd.getChannel(),
                                imageAd.getAppId(),
                                imageAd.getAdId(),
                                imageAd.getTitle(),
                                imageAd.getDescription(),
                                imageAd.getSource(),
                                imageAd.getAdType() + "",
                                "头条",
                                "API",
                                imageAd.getImageUrl(),
                                "");
                    }
                });

            } else if (mDataset.get(position) instanceof GdtVideoAd) {
                final GdtVideoAd gdtVideoAd = (GdtVideoAd) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = gdtVideoAd.getImageUrl();
                if (coverImage != null && !"".equals(coverImage)) {
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            Glide.with(MyApplication.getSingleton())
                                    .load(images[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                        }
                    } else {
                        Glide.with(MyApplication.getSingleton())
                                .load(coverImage)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(gdtVideoAd.getTitle())) {
                    if ((gdtVideoAd.getTitle() != null ? gdtVideoAd.getTitle().length() : 0) > 5) {
                        title = gdtVideoAd.getTitle();
                    } else if (!TextUtils.isEmpty(gdtVideoAd.getDescription())) {
                        title = gdtVideoAd.getDescription().length() > 5 ? gdtVideoAd.getDescription() : gdtVideoAd.getTitle();
                    } else {
                        title = gdtVideoAd.getTitle();
                    }
                } else if (!TextUtils.isEmpty(gdtVideoAd.getDescription())) {
                    title = gdtVideoAd.getDescription();
                }

                ArticleDetailAdBigViewHolder adViewHolder = (ArticleDetailAdBigViewHolder) holder;
                adViewHolder.titleText.setText(title);//设置标题
                // Unlike the other branches, no bundled drawable is set here. With an empty
                // "sp_ad_icon_gdticon", logoView keeps whatever image the recycled holder last showed,
                // possibly another branch's logo.
                adViewHolder.logoView.setVisibility(View.VISIBLE);
                adViewHolder.otherLogoView.setVisibility(View.GONE);
                String tengxunIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(tengxunIcon)) {
                    Glide.with(mContext).load(tengxunIcon).into(adViewHolder.logoView);
                }
                // bindExposureView() receives rootView before the show report, which runs on every bind.
                gdtVideoAd.bindExposureView(adViewHolder.rootView);

                //广点通广告计数：展示数
                AdReportApi.reportAdShow("article_detail",
                        "gdt_sdk",
                        gdtVideoAd.getChannel(),
                        gdtVideoAd.getAppId(),
                        gdtVideoAd.getAdId(),
                        gdtVideoAd.getTitle(),
                        gdtVideoAd.getDescription(),
                        gdtVideoAd.getSource(),
                        gdtVideoAd.getAdType() + "",
                        "广点通",
                        "SDK",
                        gdtVideoAd.getImageUrl(),
                        "");

                adViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (gdtVideoAd != null) {
                            gdtVideoAd.bindClickView(v);

                            //广点通广告计数：点击数
                            AdReportApi.reportAdClick("article_detail",
                                    "gdt_sdk",
                                    gdtVideoAd.getChannel(),
                                    gdtVideoAd.getAppId(),
                                    gdtVideoAd.getAdId(),
                                    gdtVideoAd.getTitle(),
                                    gdtVideoAd.getDescription(),
                                    gdtVideoAd.getSource(),
                                    gdtVideoAd.getAdType() + "",
                                    "广点通",
                                    "SDK",
                                    gdtVideoAd.getImageUrl(),
                                    "");
                        }
                    }
                });

            } else if (mDataset.get(position) instanceof NativeAdItem) {
                final NativeAdItem nativeAd = (NativeAdItem) mDataset.get(position);

                //渲染图片
                String coverImage = "";
                coverImage = nativeAd.getImageUrl();
                if (coverImage != null && !"".equals(coverImage)) {
                    if (coverImage.indexOf(",") > 0) {
                        String[] images = coverImage.split(",");
                        if (images.length == 3) {//存在三张图片时只加载第一张
                            Glide.with(MyApplication.getSingleton())
                                    .load(images[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                        }
                    } else {
                        Glide.with(MyApplication.getSingleton())
                                .load(coverImage)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigViewHolder) holder).imageView);
                    }
                }

                String title = "大家都在看";
                if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                    if ((nativeAd.getTitle() != null ? nativeAd.getTitle().length() : 0) > 5) {
                        title = nativeAd.getTitle();
                    } else if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                        title = nativeAd.getDescription().length() > 5 ? nativeAd.getDescription() : nativeAd.getTitle();
                    } else {
                        title = nativeAd.getTitle();
                    }
                } else if (!TextUtils.isEmpty(nativeAd.getDescription())) {
                    title = nativeAd.getDescription();
                }

                ArticleDetailAdBigViewHolder adViewHolder = (ArticleDetailAdBigViewHolder) holder;
                adViewHolder.titleText.setText(title);//设置标题
                adViewHolder.logoView.setVisibility(View.VISIBLE);
                adViewHolder.otherLogoView.setVisibility(View.GONE);
                String tengxunIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(tengxunIcon)) {
                    Glide.with(mContext).load(tengxunIcon).into(adViewHolder.logoView);
                }
                // b is called with the item itself on every bind, before the show report.
                nativeAd.reportShow(nativeAd);

                //广点通广告计数：展示数
                AdReportApi.reportAdShow("article_detail",
                        "gdt_api",
                        nativeAd.getChannel(),
                        nativeAd.getAppId(),
                        nativeAd.getAdId(),
                        nativeAd.getTitle(),
                        nativeAd.getDescription(),
                        nativeAd.getSource(),
                        nativeAd.getAdType() + "",
                        "广点通",
                        "API",
                        nativeAd.getImageUrl(),
                        "");
                adViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {

                        if (nativeAd != null) {
                            // c runs before the click report, so an exception thrown from it means
                            // the click is never reported.
                            nativeAd.reportClick(nativeAd, v);

                            //广点通广告计数：点击数
                            AdReportApi.reportAdClick("article_detail",
                                    "gdt_api",
                                    nativeAd.getChannel(),
                                    nativeAd.getAppId(),
                                    nativeAd.getAdId(),
                                    nativeAd.getTitle(),
                                    nativeAd.getDescription(),
                                    nativeAd.getSource(),
                                    nativeAd.getAdType() + "",
                                    "广点通",
                                    "API",
                                    nativeAd.getImageUrl(),
                                    "");
                        }
                    }
                });
            }
        }
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public void setIs_js(String is_js) {
        this.is_js = is_js;
    }
    public void setArt_spread(int art_spread) {
        this.art_spread = art_spread;
    }

    /**
     * Binds the ad item at position into an ArticleDetailAdBigBottomViewHolder holder, choosing the branch by the item's runtime
     * class. The holder must be an ArticleDetailAdBigBottomViewHolder whenever the item is one of the five ad classes, or every
     * cast below throws ClassCastException. A null item, or an item of any other class, leaves the
     * holder untouched.
     */
    private void bindAdItem(RecyclerView.ViewHolder holder, int position) {
        if(mDataset.get(position)!=null){
            if (mDataset.get(position) instanceof BrandAdItem) {
                final BrandAdItem brandAdItem =((BrandAdItem)mDataset.get(position));
                String Img=brandAdItem.getImageUrl();
                if(null!=Img&&!("".equals(Img))){
                    // Baidu image lists are split on ";" while every other branch splits on ",".
                    // The check is indexOf(...) > 0, so a separator at index 0 falls through to
                    // the single-image path, which loads the whole string into all three slots.
                    // Example: "a;b;c" sends a, b and c to imageView1, imageView2 and imageView3 in
                    // that order, and "a" loads a into all three.
                    if(Img.indexOf(";")>0) {
                        String[] split = Img.split(";");
                        // Images load only when the split gives exactly three parts; two or four
                        // parts load nothing. String.split drops trailing empty strings, so "a;b;"
                        // counts as two parts.
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                    }
                }

                // This title rule is repeated in every branch. Use getTitle() if it is longer than 5
                // characters, else getDescription() if it is longer than 5, else getTitle(). When getTitle() is empty use getDescription(),
                // and when both are empty keep the default text. Example: getTitle() of length 4 with getDescription()
                // of length 8 gives getDescription(), while getTitle() of length 4 with getDescription() of length 3 gives getTitle().
                String title="大家都在看";
                if(!TextUtils.isEmpty(brandAdItem.getTitle())){
                    if(brandAdItem.getTitle().length()>5){
                        title=brandAdItem.getTitle();
                    }else{
                        if(!TextUtils.isEmpty(brandAdItem.getDescription())){
                            if(brandAdItem.getDescription().length()>5){
                                title=brandAdItem.getDescription();
                            }else{
                                title=brandAdItem.getTitle();
                            }
                        }else{
                            title=brandAdItem.getTitle();
                        }
                    }
                }else if(!TextUtils.isEmpty(brandAdItem.getDescription())){
                    title=brandAdItem.getDescription();
                }
                ((ArticleDetailAdBigBottomViewHolder) holder).titleText.setText(title);
                ((ArticleDetailAdBigBottomViewHolder) holder).otherLogoView.setVisibility(View.GONE);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setImageResource(R.drawable.icon_bd_logo);

                // The bundled logo was set just above, so it shows when no icon URL is stored; a
                // non-empty "sp_ad_icon_baiduicon" value replaces it through Glide.
                String bd_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
                if(!TextUtils.isEmpty(bd_icon)){
                    Glide.with(mContext).load(bd_icon).into(((ArticleDetailAdBigBottomViewHolder) holder).logoView);
                }
                brandAdItem.recordImpression(((ArticleDetailAdBigBottomViewHolder) holder).rootView);
                // Exposure is reported at bind time, so every rebind of this position, such as
                // scrolling back or notifyItemChanged, sends another report. The gdt_sdk and
                // gdt_api branches follow the same rule. getAdType() is turned into a string with +"",
                // and only this branch passes a brand name; the others pass "".
                AdReportApi.reportAdExposure("article_detail", "bd_sdk",brandAdItem.getChannel(),brandAdItem.getAppId(),brandAdItem.getAdId(),brandAdItem.getTitle(),brandAdItem.getDescription(),brandAdItem.getSource(),brandAdItem.getAdType()+"","百度","SDK",brandAdItem.getImageUrl(),brandAdItem.getBrandName());

                ((ArticleDetailAdBigBottomViewHolder) holder).rootView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The Baidu click is reported and passed to the listener before
                        // brandAdItem.handleClick(v) is called.
                        AdReportApi.reportAdClick("article_detail", "bd_sdk",brandAdItem.getChannel(),brandAdItem.getAppId(),brandAdItem.getAdId(),brandAdItem.getTitle(),brandAdItem.getDescription(),brandAdItem.getSource(),brandAdItem.getAdType()+"","百度","SDK",brandAdItem.getImageUrl(),brandAdItem.getBrandName());
                        if(listener!=null){
                            // position is the value captured when this holder was bound. If items
                            // are inserted or removed above it without a rebind, the listener
                            // receives the old position.
                            listener.onAdClick2(position,brandAdItem.getIndex(),brandAdItem.getAd_time(),brandAdItem.getReadcount(),brandAdItem.getIs_hot());
                        }
                        brandAdItem.handleClick(v);
                    }
                });
            } else if (mDataset.get(position) instanceof TtNativeAd) {
                final TtNativeAd ttNativeAd =((TtNativeAd)mDataset.get(position));
                String Img=ttNativeAd.getImageUrl();
                if(null!=Img&&!("".equals(Img))){
                    // This branch splits on commas, unlike the semicolon list in the Baidu branch;
                    // the same exactly-three-parts rule applies.
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                    }
                }
                ((ArticleDetailAdBigBottomViewHolder) holder).otherLogoView.setVisibility(View.GONE);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setImageResource(R.drawable.ico_tt_flag);

                String tt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if(!TextUtils.isEmpty(tt_icon)){
                    Glide.with(mContext).load(tt_icon).into(((ArticleDetailAdBigBottomViewHolder) holder).logoView);
                }

                String title="大家都在看";
                if(!TextUtils.isEmpty(ttNativeAd.getTitle())){
                    if(ttNativeAd.getTitle().length()>5){
                        title=ttNativeAd.getTitle();
                    }else{
                        if(!TextUtils.isEmpty(ttNativeAd.getDescription())){
                            if(ttNativeAd.getDescription().length()>5){
                                title=ttNativeAd.getDescription();
                            }else{
                                title=ttNativeAd.getTitle();
                            }
                        }else{
                            title=ttNativeAd.getTitle();
                        }
                    }
                }else if(!TextUtils.isEmpty(ttNativeAd.getDescription())){
                    title=ttNativeAd.getDescription();
                }
                ((ArticleDetailAdBigBottomViewHolder) holder).titleText.setText(title);

                // The item view is registered as the click view (cs) as well as the creative view,
                // so the SDK reports taps on it through the callbacks below. No click listener is
                // set on it in this branch.
                List<View> cs = new ArrayList<View>();
                cs.add(((ArticleDetailAdBigBottomViewHolder) holder).itemView);

                //触发创意广告的view（点击下载或拨打电话）
                List<View> ls = new ArrayList<View>();
                ls.add(((ArticleDetailAdBigBottomViewHolder) holder).itemView);
                ttNativeAd.registerViewForInteraction((ViewGroup) ((ArticleDetailAdBigBottomViewHolder) holder).itemView, cs, ls, new TTNativeAd.AdInteractionListener() {
                    // Both click callbacks send the same tt_sdk click report and notify the
                    // listener. A creative click differs only by the download toast below.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdClicked: = "+ad.getInteractionType() );
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();
                        AdReportApi.reportAdClick("article_detail", "tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
                        if(listener!=null){
                            listener.onAdClick2(position,ttNativeAd.getIndex(),ttNativeAd.getAd_time(),ttNativeAd.getReadcount(),ttNativeAd.getIs_hot());
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdCreativeClick: " );
                        ad.getImageMode();
                        ad.getImageMode();
                        ad.getImageMode();
                        AdReportApi.reportAdClick("article_detail", "tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
                        if(listener!=null){
                            listener.onAdClick2(position,ttNativeAd.getIndex(),ttNativeAd.getAd_time(),ttNativeAd.getReadcount(),ttNativeAd.getIs_hot());
                        }
                        // interaction type 4: download ad
                        if (ad != null && ad.getInteractionType() == 4) {
                            DeviceUtils2.showToast("开始下载");
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Logger.infoWithTag("ttad","artical-onAdShow: " );
                        // Unlike the Baidu and gdt branches, tt_sdk exposure is reported only when
                        // the SDK calls onAdShow, not when the holder is bound.
                        AdReportApi.reportAdExposure("article_detail", "tt_sdk",ttNativeAd.getChannel(),ttNativeAd.getAppId(),ttNativeAd.getAdId(),ttNativeAd.getTitle(),ttNativeAd.getDescription(),ttNativeAd.getSource(),ttNativeAd.getAdType()+"","头条","SDK",ttNativeAd.getImageUrl(),"");
                    }
                });
            } else if (mDataset.get(position) instanceof ImageAd) {
                final ImageAd imageAd =((ImageAd)mDataset.get(position));
                String Img=imageAd.getImageUrl();
                if(null!=Img&&!("".equals(Img))){
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                    }
                }

                String title="大家都在看";
                if(!TextUtils.isEmpty(imageAd.getTitle())){
                    if(imageAd.getTitle().length()>5){
                        title=imageAd.getTitle();
                    }else{
                        if(!TextUtils.isEmpty(imageAd.getDescription())){
                            if(imageAd.getDescription().length()>5){
                                title=imageAd.getDescription();
                            }else{
                                title=imageAd.getTitle();
                            }
                        }else{
                            title=imageAd.getTitle();
                        }
                    }
                }else if(!TextUtils.isEmpty(imageAd.getDescription())){
                    title=imageAd.getDescription();
                }
                ((ArticleDetailAdBigBottomViewHolder) holder).otherLogoView.setVisibility(View.GONE);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setImageResource(R.drawable.ico_tt_flag);

                String tt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
                if(!TextUtils.isEmpty(tt_icon)){
                    Glide.with(mContext).load(tt_icon).into(((ArticleDetailAdBigBottomViewHolder) holder).logoView);
                }

                ((ArticleDetailAdBigBottomViewHolder) holder).titleText.setText(title);

                // For tt_api, onAdShow() is called on every bind, and no reportAdExposure call is
                // made in this branch.
                imageAd.onAdShow();

                // The callback here only reports the tt_api click; listener.onAdClick2 is never
                // called for this ad class.
                imageAd.registerInteraction(imageAd, ((ArticleDetailAdBigBottomViewHolder) holder).itemView, new ImageAd.ClickListener() {

                    @Override
                    public void onAdClick(ImageAd ad) {
                        AdReportApi.reportAdClick("article_detail", "tt_api",imageAd.getChannel(),imageAd.getAppId(),imageAd.getAdId(),imageAd.getTitle(),imageAd.getDescription(),imageAd.getSource(),imageAd.getAdType()+"","头条","API",imageAd.getImageUrl(),"");
                    }
                });

            }else if (mDataset.get(position) instanceof GdtVideoAd) {
                final GdtVideoAd gdtVideoAd =((GdtVideoAd)mDataset.get(position));
                String Img=gdtVideoAd.getImageUrl();
                if(null!=Img&&!("".equals(Img))){
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                    }
                }
                String title="大家都在看";
                if(!TextUtils.isEmpty(gdtVideoAd.getTitle())){
                    if(gdtVideoAd.getTitle().length()>5){
                        title=gdtVideoAd.getTitle();
                    }else{
                        if(!TextUtils.isEmpty(gdtVideoAd.getDescription())){
                            if(gdtVideoAd.getDescription().length()>5){
                                title=gdtVideoAd.getDescription();
                            }else{
                                title=gdtVideoAd.getTitle();
                            }
                        }else{
                            title=gdtVideoAd.getTitle();
                        }
                    }
                }else if(!TextUtils.isEmpty(gdtVideoAd.getDescription())){
                    title=gdtVideoAd.getDescription();
                }
                ((ArticleDetailAdBigBottomViewHolder) holder).titleText.setText(title);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                ((ArticleDetailAdBigBottomViewHolder) holder).otherLogoView.setVisibility(View.GONE);
                String gdt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if(!TextUtils.isEmpty(gdt_icon)){
                    Glide.with(mContext).load(gdt_icon).into(((ArticleDetailAdBigBottomViewHolder) holder).logoView);
                }
                gdtVideoAd.bindExposureView(((ArticleDetailAdBigBottomViewHolder) holder).rootView);
                AdReportApi.reportAdExposure("article_detail", "gdt_sdk",gdtVideoAd.getChannel(),gdtVideoAd.getAppId(),gdtVideoAd.getAdId(),gdtVideoAd.getTitle(),gdtVideoAd.getDescription(),gdtVideoAd.getSource(),gdtVideoAd.getAdType()+"","广点通","SDK",gdtVideoAd.getImageUrl(),"");
                ((ArticleDetailAdBigBottomViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
                    // gdt_sdk clicks are taken on the whole item view, while the Baidu branch
                    // listens on rootView only. This branch does not call listener.onAdClick2.
                    @Override
                    public void onSafeClick(final View v) {
                        if(gdtVideoAd!=null){
                            // bindClickView(v) runs before the click is reported, so the report follows the
                            // call on each accepted click.
                            gdtVideoAd.bindClickView(v);
                            AdReportApi.reportAdClick("article_detail", "gdt_sdk",gdtVideoAd.getChannel(),gdtVideoAd.getAppId(),gdtVideoAd.getAdId(),gdtVideoAd.getTitle(),gdtVideoAd.getDescription(),gdtVideoAd.getSource(),gdtVideoAd.getAdType()+"","广点通","SDK",gdtVideoAd.getImageUrl(),"");
                        }
                    }
                });

            } else if (mDataset.get(position) instanceof NativeAdItem) {
                final NativeAdItem nativeAdItem =((NativeAdItem)mDataset.get(position));
                String Img=nativeAdItem.getImageUrl();
                if(null!=Img&&!("".equals(Img))){
                    if(Img.indexOf(",")>0) {
                        String[] split = Img.split(",");
                        if(split.length==3){
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[0])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[1])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                            Glide.with(MyApplication.getSingleton())
                                    .load(split[2])
                                    .asBitmap()
                                    .placeholder(R.drawable.ico_image_load_default)
                                    .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                        }
                    }else{
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView1);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView2);
                        Glide.with(MyApplication.getSingleton())
                                .load(Img)
                                .asBitmap()
                                .placeholder(R.drawable.ico_image_load_default)
                                .into(((ArticleDetailAdBigBottomViewHolder) holder).imageView3);
                    }
                }
                String title="大家都在看";
                if(!TextUtils.isEmpty(nativeAdItem.getTitle())){
                    if(nativeAdItem.getTitle().length()>5){
                        title=nativeAdItem.getTitle();
                    }else{
                        if(!TextUtils.isEmpty(nativeAdItem.getDescription())){
                            if(nativeAdItem.getDescription().length()>5){
                                title=nativeAdItem.getDescription();
                            }else {
                                title=nativeAdItem.getTitle();
                            }
                        }else{
                            title=nativeAdItem.getTitle();
                        }
                    }
                }else if(!TextUtils.isEmpty(nativeAdItem.getDescription())){
                    title=nativeAdItem.getDescription();
                }
                ((ArticleDetailAdBigBottomViewHolder) holder).titleText.setText(title);
                ((ArticleDetailAdBigBottomViewHolder) holder).logoView.setVisibility(View.VISIBLE);
                ((ArticleDetailAdBigBottomViewHolder) holder).otherLogoView.setVisibility(View.GONE);
                String gdt_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if(!TextUtils.isEmpty(gdt_icon)){
                    Glide.with(mContext).load(gdt_icon).into(((ArticleDetailAdBigBottomViewHolder) holder).logoView);
                }
                nativeAdItem.reportShow(nativeAdItem);
                AdReportApi.reportAdExposure("article_detail", "gdt_api",nativeAdItem.getChannel(),nativeAdItem.getAppId(),nativeAdItem.getAdId(),nativeAdItem.getTitle(),nativeAdItem.getDescription(),nativeAdItem.getSource(),nativeAdItem.getAdType()+"","广点通","API",nativeAdItem.getImageUrl(),"");
                ((ArticleDetailAdBigBottomViewHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
                    // As with gdt_sdk, the whole item view takes the click and listener.onAdClick2
                    // is not called. reportClick(nativeAdItem, v) runs before the gdt_api click report.
                    @Override
                    public void onSafeClick(View v) {
                        if(nativeAdItem!=null){
                            nativeAdItem.reportClick(nativeAdItem,v);
                            AdReportApi.reportAdClick("article_detail", "gdt_api",nativeAdItem.getChannel(),nativeAdItem.getAppId(),nativeAdItem.getAdId(),nativeAdItem.getTitle(),nativeAdItem.getDescription(),nativeAdItem.getSource(),nativeAdItem.getAdType()+"","广点通","API",nativeAdItem.getImageUrl(),"");

                        }
                    }
                });
            }

        }

    }

    /**
     * Replaces the entry at positon and redraws only that row. A null dataset is ignored, as is a
     * positon at or past the end of the list, so callers need not check the upper bound first.
     */
    public void updateItem(int positon, Object object) {
        if (mDataset != null && mDataset.size() > positon) {
            mDataset.set(positon, object);
            notifyItemChanged(positon);
        }
    }

    public interface OnItemActionListener {
        void onRelateItemClick(View view, int position, ArticalInfoExtendResponseEntity.RelateBean relateBean);

        void onItemAction(int action, int position, String id, String text, int count);

        void onLoadMoreClick();

        void onLikeClick();

        void onDislikeClick();

        void onShareClick();

        void onCommentClick();
    }

    /**
     * 初始化大图广告
     *
     * @param convertView 广告条目视图
     * @param relate      广告数据
     */
    private void bindBigAdView(final View convertView, final GdtVideoAd relate) {
        // A null relate or a null convertView leaves the item as it was. relate.getImageUrl() and
        // relate.getDescription() must be non-null here, because indexOf and equals are called on them
        // directly.
        if (relate == null) {
            return;
        }
        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);//广告标题
            final FrameLayout mItemImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);//广告图片布局
            final ImageView mItemImage = convertView.findViewById(R.id.item_video_native_ad_big_image);//广告图片
            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);//广告otherLogo
            final LinearLayout mItemBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);//广告底部布局
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);//广告描述

            String adContent = "" + relate.getDescription();

            //描述过短时改用其他文字作标题，都为空时用默认标题
            String title = "大家都在看";
            // Title rule: relate.getTitle() wins when it is longer than 5 characters. Otherwise
            // relate.getDescription() is used only if it is longer than 5, else relate.getTitle() stays. Example: getTitle()
            // "新品" (2) with getDescription() "今日限时特惠专场" (8) gives getDescription(); getTitle() "新品" with getDescription() "好物" gives "新品"; both
            // empty keep "大家都在看".
            if (!TextUtils.isEmpty(relate.getTitle())) {
                if (relate.getTitle().length() > 5) {
                    title = relate.getTitle();
                } else {
                    if (!TextUtils.isEmpty(relate.getDescription())) {
                        if (relate.getDescription().length() > 5) {
                            title = relate.getDescription();
                        } else {
                            title = relate.getTitle();
                        }
                    } else {
                        title = relate.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(relate.getDescription())) {
                    title = relate.getDescription();
                }
            }

            //取第一个照片
            String imageUrl = relate.getImageUrl();
            // The URL is split only when a comma sits after the first character. "a.jpg,b.jpg"
            // gives "a.jpg", while ",b.jpg" goes to the loader unchanged.
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrlArr = imageUrl.split(",");
                if (imageUrlArr.length > 0) {
                    imageUrl = imageUrlArr[0];
                }
            }

            String adSource = "";
            // An empty relate.getDescription() falls back to "广点通" as the description text.
            adSource = relate.getDescription().equals("") ? "" : relate.getDescription();
            adSource = adSource.equals("") ? "广点通" : adSource;

            mItemDesc.setText(adSource);
            mItemGdtLogo.setVisibility(View.VISIBLE);
            mItemOtherLogo.setVisibility(View.GONE);

            // The icon is loaded only when one is stored. Otherwise the logo view keeps whatever
            // it showed before, which on a recycled view may be an earlier icon.
            String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIcon)) {
                com.bumptech.glide.Glide.with(mContext).load(adIcon).into(mItemGdtLogo);
            }

            mItemTitle.setText(title);
            com.bumptech.glide.Glide.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(mItemImage);

            //注册广点通模板布局
            relate.bindExposureView(mItemLayout);

            // This runs on every bind, so rebinding the same row, such as after updateItem,
            // reports the show again. Keep these arguments identical to the click report below so
            // the two records match.
            AdReportApi.reportAdShow("article_detail", "gdt_sdk", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "SDK", relate.getImageUrl(), "");
            // This replaces any listener left from an earlier bind, so a recycled view always
            // clicks through with the relate bound last.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick("article_detail", "gdt_sdk", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "SDK", relate.getImageUrl(), "");
                    //点击事件，广点通模板
                    relate.bindClickView(mItemLayout);
                }
            });

        }
    }

    /**
     * 三图广告
     *
     * @param convertView 广告条目视图
     * @param relate      广告数据
     */
    private void bindThreeImageAdView(final View convertView, final GdtVideoAd relate) {
        // Same guards and non-null preconditions on relate.getImageUrl() and relate.getDescription() as in
        // bindBigAdView.
        if (relate == null) {
            return;
        }

        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_three_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_three_title);//广告标题
            // This is set on every bind so long titles stay on one line and end in an ellipsis.
            mItemTitle.setSingleLine();
            mItemTitle.setEllipsize(TextUtils.TruncateAt.END);

            final ImageView mItemImage1 = convertView.findViewById(R.id.item_video_native_ad_three_image1);//广告图片
            final ImageView mItemImage2 = convertView.findViewById(R.id.item_video_native_ad_three_image2);//广告图片
            final ImageView mItemImage3 = convertView.findViewById(R.id.item_video_native_ad_three_image3);//广告图片

            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_three_other_logo);//广告otherLogo
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_three_desc);//广告描述

            //描述过短时改用其他文字作标题，都为空时用默认标题
            String title = "大家都在看";
            // Same length rule as the big-image title, but the fallback here is relate.getSource(), not
            // relate.getDescription(), while the description below still comes from relate.getDescription().
            if (!TextUtils.isEmpty(relate.getTitle())) {
                if (relate.getTitle().length() > 5) {
                    title = relate.getTitle();
                } else {
                    if (!TextUtils.isEmpty(relate.getSource())) {
                        if (relate.getSource().length() > 5) {
                            title = relate.getSource();
                        } else {
                            title = relate.getTitle();
                        }
                    } else {
                        title = relate.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(relate.getSource())) {
                    title = relate.getSource();
                }
            }

            String imageUrl = relate.getImageUrl();
            String adSource = "";
            adSource = relate.getDescription().equals("") ? "" : relate.getDescription();
            adSource = adSource.equals("") ? "广点通" : adSource;

            mItemDesc.setText(adSource);
            mItemGdtLogo.setVisibility(View.VISIBLE);
            mItemOtherLogo.setVisibility(View.GONE);

            String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIcon)) {
                com.bumptech.glide.Glide.with(mContext).load(adIcon).into(mItemGdtLogo);
            }

            mItemTitle.setText(title);
            // String.split drops trailing empty parts. "a,b," yields two URLs and fills only the
            // first two images, while "a,,b" yields three with an empty middle URL. Images the
            // chosen branch does not load keep what they last showed. More than three parts
            // matches no branch, so no image is loaded.
            if (imageUrl.indexOf(",") > 0) {
                String[] urls = imageUrl.split(",");
                if (urls.length == 3) {
                    com.bumptech.glide.Glide.with(mContext).load(urls[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mItemImage1);

                    com.bumptech.glide.Glide.with(mContext).load(urls[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mItemImage2);

                    com.bumptech.glide.Glide.with(mContext).load(urls[2])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mItemImage3);
                } else if (urls.length == 2) {
                    com.bumptech.glide.Glide.with(mContext).load(urls[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mItemImage1);

                    com.bumptech.glide.Glide.with(mContext).load(urls[1])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mItemImage2);
                } else if (urls.length == 1) {
                    com.bumptech.glide.Glide.with(mContext).load(urls[0])
                            .placeholder(R.drawable.ico_image_load_default)
                            .error(R.drawable.ico_image_load_default)
                            .into(mItemImage1);
                }
            } else {

                // With no comma after the first character, the same URL goes into all three slots.
                com.bumptech.glide.Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(mItemImage1);

                com.bumptech.glide.Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(mItemImage2);

                com.bumptech.glide.Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(mItemImage3);
            }

            //注册广点通模板布局
            relate.bindExposureView(mItemLayout);

            AdReportApi.reportAdShow("article_detail", "gdt_sdk", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "SDK", relate.getImageUrl(), "");
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick("article_detail", "gdt_sdk", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "SDK", relate.getImageUrl(), "");
                    //点击事件，广点通模板
                    relate.bindClickView(mItemLayout);
                }
            });
        }
    }

    /**
     * 初始化小图广告
     *
     * @param convertView 广告条目视图
     * @param relate      广告数据
     */
    private void bindSmallAdView(final View convertView, final GdtVideoAd relate) {
        if (relate == null) {
            return;
        }

        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_small_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_small_title);//广告标题
            final ImageView mItemImage = convertView.findViewById(R.id.item_video_native_ad_small_image);//广告图片
            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_small_other_logo);//广告otherLogo
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_small_desc);//广告描述

            //描述过短时改用其他文字作标题，都为空时用默认标题
            String title = "大家都在看";
            // Same title rule as the three-image ad, falling back to relate.getSource().
            if (!TextUtils.isEmpty(relate.getTitle())) {
                if (relate.getTitle().length() > 5) {
                    title = relate.getTitle();
                } else {
                    if (!TextUtils.isEmpty(relate.getSource())) {
                        if (relate.getSource().length() > 5) {
                            title = relate.getSource();
                        } else {
                            title = relate.getTitle();
                        }
                    } else {
                        title = relate.getTitle();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(relate.getSource())) {
                    title = relate.getSource();
                }
            }

            //取第一个照片
            String imageUrl = relate.getImageUrl();
            if (imageUrl.indexOf(",") > 0) {
                String[] imageUrlArr = imageUrl.split(",");
                if (imageUrlArr.length > 0) {
                    imageUrl = imageUrlArr[0];
                }
            }

            String adSource = "";
            adSource = relate.getDescription().equals("") ? "" : relate.getDescription();
            adSource = adSource.equals("") ? "广点通" : adSource;

            mItemDesc.setText(adSource);
            mItemGdtLogo.setVisibility(View.VISIBLE);
            mItemOtherLogo.setVisibility(View.GONE);

            String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
            if (!TextUtils.isEmpty(adIcon)) {
                com.bumptech.glide.Glide.with(mContext).load(adIcon).into(mItemGdtLogo);
            }

            mItemTitle.setText(title);
            com.bumptech.glide.Glide.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(mItemImage);

            //注册广点通模板布局
            relate.bindExposureView(mItemLayout);

            AdReportApi.reportAdShow("article_detail", "gdt_sdk", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "SDK", relate.getImageUrl(), "");
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdReportApi.reportAdClick("article_detail", "gdt_sdk", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "SDK", relate.getImageUrl(), "");
                    //点击事件，广点通模板
                    relate.bindClickView(mItemLayout);
                }
            });
        }
    }

    /**
     * 初始化API大图广告
     *
     * @param relate      广告数据
     * @param convertView 广告条目视图
     */
    private void bindApiBigAdView(final NativeAdItem relate, final View convertView) {
        // This uses the big-image view IDs, so convertView must come from the same layout as in
        // bindBigAdView. The views are looked up before relate is checked, and a null relate
        // leaves them unchanged.
        if (convertView != null) {
            final LinearLayout mItemLayout = convertView.findViewById(R.id.item_video_native_ad_big_layout);//广告整体布局
            final TextView mItemTitle = convertView.findViewById(R.id.item_video_native_ad_big_title);//广告标题
            final FrameLayout mItemImageLayout = convertView.findViewById(R.id.item_video_native_ad_big_image_layout);//广告图片布局
            final ImageView mItemImage = convertView.findViewById(R.id.item_video_native_ad_big_image);//广告图片
            final ImageView mItemGdtLogo = convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);//广告gdtLogo
            final ImageView mItemOtherLogo = convertView.findViewById(R.id.item_video_native_ad_big_other_logo);//广告otherLogo
            final LinearLayout mItemBottomLayout = convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);//广告底部布局
            final TextView mItemDesc = convertView.findViewById(R.id.item_video_native_ad_big_desc);//广告描述

            if (relate != null) {
                //描述过短时改用其他文字作标题，都为空时用默认标题
                String title = "大家都在看";
                if (!TextUtils.isEmpty(relate.getTitle())) {
                    if (relate.getTitle().length() > 5) {
                        title = relate.getTitle();
                    } else {
                        if (!TextUtils.isEmpty(relate.getDescription())) {
                            if (relate.getDescription().length() > 5) {
                                title = relate.getDescription();
                            } else {
                                title = relate.getTitle();
                            }
                        } else {
                            title = relate.getTitle();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(relate.getDescription())) {
                        title = relate.getDescription();
                    }
                }

                //取第一个照片
                String imageUrl = relate.getImageUrl();
                // As in bindBigAdView, only the part before the first comma is used, and only when
                // that comma appears after the first character.
                if (imageUrl.indexOf(",") > 0) {
                    String[] imageUrlArr = imageUrl.split(",");
                    if (imageUrlArr.length > 0) {
                        imageUrl = imageUrlArr[0];
                    }
                }

                String adSource = "";
                adSource = relate.getDescription().equals("") ? "" : relate.getDescription();
                adSource = adSource.equals("") ? "广点通" : adSource;

                mItemDesc.setText(adSource);
                mItemGdtLogo.setVisibility(View.VISIBLE);
                mItemOtherLogo.setVisibility(View.GONE);

                String adIcon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
                if (!TextUtils.isEmpty(adIcon)) {
                    com.bumptech.glide.Glide.with(mContext).load(adIcon).into(mItemGdtLogo);
                }

                mItemTitle.setText(title);
                com.bumptech.glide.Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(mItemImage);

                relate.reportShow(relate);

                // This is reported as "gdt_api"/"API" rather than the SDK labels, and the click
                // report below must use the same pair.
                AdReportApi.reportAdShow("article_detail", "gdt_api", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "API", relate.getImageUrl(), "");
                mItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdReportApi.reportAdClick("article_detail", "gdt_api", relate.getChannel(), relate.getAppId(), relate.getAdId(), relate.getTitle(), relate.getDescription(), relate.getSource(), relate.getAdType() + "", "广点通", "API", relate.getImageUrl(), "");
                        relate.reportClick(relate, mItemLayout);
                    }
                });
            }
        }
    }

    /**
     * Binds an item to the three-image layout, sends the show report, and wires the click to
     * report before handing off to reportClick().
     */
    private void bindGdtAd(View viewGroup, final NativeAdItem gdtAdItem) {
        if (gdtAdItem == null || viewGroup == null) {
            return;
        }
        final LinearLayout threeLayout = viewGroup.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = viewGroup.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = viewGroup.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2 = viewGroup.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = viewGroup.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView logo = viewGroup.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView otherLogo = viewGroup.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desTextView = viewGroup.findViewById(R.id.item_video_native_ad_three_desc);

        // Keeps long titles on one line, cut with a trailing ellipsis.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        String source = "" + gdtAdItem.getDescription();
        String titleStr, desStr;
        if (!TextUtils.isEmpty(gdtAdItem.getTitle())) {
            // Prefers getTitle() if it has more than 5 chars, else getDescription() if it has more than 5, else getTitle().
            // Example: getTitle() "abc", getDescription() "abcdefg" gives "abcdefg". getTitle() "abcdef" wins regardless of getDescription().
            titleStr = gdtAdItem.getTitle().length() > 5 ? gdtAdItem.getTitle() : (!TextUtils.isEmpty(gdtAdItem.getDescription()) ? (gdtAdItem.getDescription().length() > 5 ? gdtAdItem.getDescription() : gdtAdItem.getTitle()) : gdtAdItem.getTitle());
        } else {
            // With getTitle() empty, getDescription() is used at any length, and the fixed text only when both are
            // empty.
            titleStr = !TextUtils.isEmpty(gdtAdItem.getDescription()) ? gdtAdItem.getDescription() : "大家都在看";
        }
        String image = gdtAdItem.getImageUrl();
        // Only an exactly empty getDescription() falls back to "广点通".
        desStr = !gdtAdItem.getDescription().equals("") ? "" + gdtAdItem.getDescription() : "广点通";
        desTextView.setText(desStr);

        logo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        // The remote icon replaces the layout's logo only when a non-empty URL is stored. The ""
        // default keeps the bundled one.
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtIconUrl)) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(gdtIconUrl)
                    .into(logo);
        }
        title.setText(titleStr);
        // Treated as a comma-separated URL list. A comma at index 0 does not count, so that string
        // goes to all three views unsplit. split() drops trailing empties, e.g. "a,b," gives two
        // entries.
        if (image.indexOf(",") > 0) {
            final String[] images = image.split(",");
            if (images.length == 3) {
                com.bumptech.glide.Glide.with(mContext)
                        .load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                com.bumptech.glide.Glide.with(mContext)
                        .load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
                com.bumptech.glide.Glide.with(mContext)
                        .load(images[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image3);
            } else if (images.length == 2) {
                com.bumptech.glide.Glide.with(mContext)
                        .load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                com.bumptech.glide.Glide.with(mContext)
                        .load(images[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
            } else if (images.length == 1) {
                com.bumptech.glide.Glide.with(mContext)
                        .load(images[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
            }
        } else {
            com.bumptech.glide.Glide.with(mContext)
                    .load(image)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image1);
            com.bumptech.glide.Glide.with(mContext)
                    .load(image)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image2);
            com.bumptech.glide.Glide.with(mContext)
                    .load(image)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image3);
        }
        // Runs before the show report is sent.
        gdtAdItem.reportShow(gdtAdItem);
        // 上报广告show
        AdReportApi.reportAdShow("article_detail", "gdt_api",
                gdtAdItem.getChannel(), gdtAdItem.getAppId(), gdtAdItem.getAdId(), gdtAdItem.getTitle(), gdtAdItem.getDescription(),
                gdtAdItem.getSource(), "" + gdtAdItem.getAdType(), "广点通", "API", gdtAdItem.getImageUrl(), "");

        threeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 上报广告click
                AdReportApi.reportAdClick("article_detail", "gdt_api",
                        gdtAdItem.getChannel(), gdtAdItem.getAppId(), gdtAdItem.getAdId(), gdtAdItem.getTitle(), gdtAdItem.getDescription(),
                        gdtAdItem.getSource(), "" + gdtAdItem.getAdType(), "广点通", "API", gdtAdItem.getImageUrl(), "");
                // The click report is sent before reportClick() takes over the click.
                gdtAdItem.reportClick(gdtAdItem, threeLayout);
            }
        });
    }

    /**
     * Attaches the express ad view for this position into the holder container, renders it, and
     * sets up the click-count mask.
     */
    private void bindExpressAd2(RecyclerView.ViewHolder viewHolder, final int position) {
        // instanceof already rules out null. Items of other types leave the holder untouched.
        if (mDataset.get(position) != null && mDataset.get(position) instanceof GdtExpressAd) {
            final NativeExpressADView adView = ((GdtExpressAd) mDataset
                    .get(position)).getExpressView();
            GdtSdkExpressAdViewHolder expressAdHolder = (GdtSdkExpressAdViewHolder) viewHolder;

            // 重复添加判断
            if (expressAdHolder.containerView.getChildCount() > 0
                    && expressAdHolder.containerView.getChildAt(0) == adView) {
                // 已经添加过，无需再次添加

                return;
            }

            // Clears whatever ad a recycled holder showed before, so the container holds at most
            // one child and getChildAt(0) stays the ad.
            if (expressAdHolder.containerView.getChildCount() > 0) {
                expressAdHolder.containerView.removeAllViews();
            }

            // A View can have only one parent. addView throws IllegalStateException if the ad view
            // is still attached to a container bound earlier, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            expressAdHolder.containerView.addView(adView); // 添加到该容器中

            // Runs on every fresh attach, but not on the early return above.
            adView.render();

            // A one-element array lets the anonymous listener increment the count. The start value
            // is read once per bind, and each tap stores the local value back into MyApplication.
            final int[] clickCount = {
                    MyApplication
                            .getAdClickCountGDT_MB()
            };
            Logger.i("TAG", "adapter广点通：：clickCount = " + clickCount[0]);

            // The comparison is strict. With a max of 3, the mask appears only from a stored count
            // of 4 upward.
            if (clickCount[0] > CommonUtils.getMaxClickAdNum()) {
                // 添加蒙版
                expressAdHolder.adMaskView.setVisibility(View.VISIBLE);
            } else {
                expressAdHolder.adMaskView.setVisibility(View.GONE);
            }

            // Tapping the mask raises the stored count and shows a notice dialog. The mask stays
            // visible.
            expressAdHolder.adMaskView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The count is already stored before the dialog is built. Any exception while
                    // showing it is only printed, and the tap still counts.
                    try {
                        clickCount[0]++;
                        MyApplication
                                .setAdClickCountGDT_MB(clickCount[0]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                mContext);
                        builder.setTitle("提示");
                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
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

    /**
     * Same container and mask handling as the express ad, for the KS feed view. No render() call
     * is made here.
     */
    private void bindKsAd(RecyclerView.ViewHolder viewHolder, final int position) {
        if (mDataset.get(position) != null && mDataset.get(position) instanceof KsFeedAdHolder) {
            // getFeedView is called on every bind. The identity check below returns early only if
            // it hands back the same instance that is already in the container.
            final View adView = ((KsFeedAdHolder) mDataset
                    .get(position)).getFeedAd().getFeedView(mContext);
            KsSdkExpressAdViewHolder ksAdNativeHolder = (KsSdkExpressAdViewHolder) viewHolder;

            // 重复添加判断
            if (ksAdNativeHolder.containerView.getChildCount() > 0
                    && ksAdNativeHolder.containerView.getChildAt(0) == adView) {
                // 已经添加过，无需再次添加

                return;
            }

            if (ksAdNativeHolder.containerView.getChildCount() > 0) {
                ksAdNativeHolder.containerView.removeAllViews();
            }

            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            ksAdNativeHolder.containerView.addView(adView); // 添加到该容器中

            final int[] adClickCount = {
                    MyApplication
                            .getADClickCountKS_MB()
            };
            Logger.i("TAG", "adapter快手：：clickCount = " + adClickCount[0]);

            // The mask is shown only when the count is above the max, e.g. a max of 3 shows it
            // from 4.
            if (adClickCount[0] > CommonUtils.getMaxClickAdNum()) {
                // 添加蒙版
                ksAdNativeHolder.adMaskView.setVisibility(View.VISIBLE);
            } else {
                ksAdNativeHolder.adMaskView.setVisibility(View.GONE);
            }

            ksAdNativeHolder.adMaskView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Same scheme as the express ad, but it reads and writes the KS click
                        // counter.
                        adClickCount[0]++;
                        MyApplication
                                .setAdClickCountKS_MB(adClickCount[0]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                mContext);
                        builder.setTitle("提示");
                        builder.setMessage(mContext.getString(R.string.ad_click_count_toast));
                        builder.setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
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

    /**
     * Single-image variant. Only the first URL of a comma list is used, and clicks go through
     * SafeClickListener.
     */
    private void bindSmallAd(View viewGroup, final NativeAdItem gdtAdItem) {
        if (gdtAdItem == null || viewGroup == null) {
            return;
        }
        final LinearLayout smallLayout = viewGroup.findViewById(R.id.item_video_native_ad_small_layout);
        TextView title = viewGroup.findViewById(R.id.item_video_native_ad_small_title);
        ImageView image = viewGroup.findViewById(R.id.item_video_native_ad_small_image);
        ImageView logo = viewGroup.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView otherLogo = viewGroup.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView desTextView = viewGroup.findViewById(R.id.item_video_native_ad_small_desc);
        String titleStr, desStr, image1;
        if (!TextUtils.isEmpty(gdtAdItem.getTitle())) {
            titleStr = gdtAdItem.getTitle().length() > 5 ? gdtAdItem.getTitle() : (!TextUtils.isEmpty(gdtAdItem.getDescription()) ? (gdtAdItem.getDescription().length() > 5 ? gdtAdItem.getDescription() : gdtAdItem.getTitle()) : gdtAdItem.getTitle());
        } else {
            titleStr = !TextUtils.isEmpty(gdtAdItem.getDescription()) ? gdtAdItem.getDescription() : "大家都在看";
        }
        image1 = gdtAdItem.getImageUrl();
        // "a,b" gives "a". A string with no comma past index 0 is used whole.
        if (image1.indexOf(",") > 0) {
            final String[] images = image1.split(",");
            if (images.length > 0)
                image1 = images[0];
        }
        desStr = !gdtAdItem.getDescription().equals("") ? "" + gdtAdItem.getDescription() : "广点通";
        desTextView.setText(desStr);
        logo.setVisibility(View.VISIBLE);
        otherLogo.setVisibility(View.GONE);
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(gdtIconUrl)) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(gdtIconUrl)
                    .into(logo);
        }
        title.setText(titleStr);
        com.bumptech.glide.Glide.with(mContext)
                .load(image1)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(image);

        gdtAdItem.reportShow(gdtAdItem);
        // Reports the click before handing the layout to reportClick().
        smallLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.reportAdClick("article_detail", "gdt_api",
                        gdtAdItem.getChannel(), gdtAdItem.getAppId(), gdtAdItem.getAdId(), gdtAdItem.getTitle(), gdtAdItem.getDescription(),
                        gdtAdItem.getSource(), "" + gdtAdItem.getAdType(), "广点通", "API", gdtAdItem.getImageUrl(), "");
                gdtAdItem.reportClick(gdtAdItem, smallLayout);
            }
        });
    }

    /**
     * Big-image variant for TtNativeAd items. Show and click reports come only from the interaction
     * listener callbacks, not from a direct call here.
     */
    private void bindBigAd(View viewGroup, final TtNativeAd bigAdItem) {
        if (bigAdItem == null || viewGroup == null) {
            return;
        }
        final LinearLayout bigLayout = viewGroup.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = viewGroup.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout imageLayout = viewGroup.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = viewGroup.findViewById(R.id.item_video_native_ad_big_image);
        ImageView logo = viewGroup.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = viewGroup.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomLayout = viewGroup.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desTextView = viewGroup.findViewById(R.id.item_video_native_ad_big_desc);
        String source = "" + bigAdItem.getDescription();
        String titleStr, desStr, image1;
        if (!TextUtils.isEmpty(bigAdItem.getTitle())) {
            // Same length rule as the other ads, but the fallback is getSource() rather than getDescription().
            titleStr = bigAdItem.getTitle().length() > 5 ? bigAdItem.getTitle() : (!TextUtils.isEmpty(bigAdItem.getSource()) ? (bigAdItem.getSource().length() > 5 ? bigAdItem.getSource() : bigAdItem.getTitle()) : bigAdItem.getTitle());
        } else {
            titleStr = !TextUtils.isEmpty(bigAdItem.getSource()) ? bigAdItem.getSource() : "大家都在看";
        }
        image1 = bigAdItem.getImageUrl();
        if (image1.indexOf(",") > 0) {
            final String[] images = image1.split(",");
            if (images.length > 0)
                image1 = images[0];
        }
        // An exactly empty getTitle() falls back to "头条". The description otherwise repeats getTitle().
        desStr = !bigAdItem.getTitle().equals("") ? bigAdItem.getTitle() : "头条";
        desTextView.setText(desStr);
        logo.setVisibility(View.VISIBLE);
        // The bundled flag is shown unless the stored icon URL below is non-empty and replaces it.
        logo.setImageResource(R.drawable.ico_tt_flag);
        otherLogo.setVisibility(View.GONE);
        // Reads the toutiao icon key, not the gdt one used above.
        String gdtIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(gdtIconUrl)) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(gdtIconUrl)
                    .into(logo);
        }
        title.setText(titleStr);
        com.bumptech.glide.Glide.with(mContext)
                .load(image1)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(image);
        // bigLayout is passed as both arguments. Both click callbacks send the same click report,
        // so either path gets counted.
        bigAdItem.registerViewForInteraction(bigLayout, bigLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk",
                        bigAdItem.getChannel(), bigAdItem.getAppId(), bigAdItem.getAdId(), bigAdItem.getTitle(), bigAdItem.getDescription(), bigAdItem.getSource(),
                        "" + bigAdItem.getAdType(), "头条", "SDK", bigAdItem.getImageUrl(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk",
                        bigAdItem.getChannel(), bigAdItem.getAppId(), bigAdItem.getAdId(), bigAdItem.getTitle(), bigAdItem.getDescription(), bigAdItem.getSource(),
                        "" + bigAdItem.getAdType(), "头条", "SDK", bigAdItem.getImageUrl(), "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AdReportApi.reportAdShow("article_detail", "tt_sdk",
                        bigAdItem.getChannel(), bigAdItem.getAppId(), bigAdItem.getAdId(), bigAdItem.getTitle(), bigAdItem.getDescription(), bigAdItem.getSource(),
                        "" + bigAdItem.getAdType(), "头条", "SDK", bigAdItem.getImageUrl(), "");
            }
        });
    }

    /**
     * Fills the three-image row from an TtNativeAd ad and hooks show and click reporting to the SDK's own
     * callbacks, so a show is reported only when the SDK calls onAdShow.
     */
    private void bindThreeImageNativeAd(View view, final TtNativeAd ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView logoLayout = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);
        // Keeps the title on one line and cuts it at the end with an ellipsis.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        String titleStr = "";
        // Title rule: getTitle() is used when it is longer than 5 characters, otherwise getDescription() when that
        // is longer than 5, otherwise whichever is non-empty (getTitle() first), otherwise a fixed
        // placeholder. For example, getTitle() "abc" with getDescription() "abcdefg" gives getDescription(), and getTitle() "abc" with getDescription() "ab"
        // gives getTitle().
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                titleStr = ad.getTitle();
            } else if (!TextUtils.isEmpty(ad.getDescription())) {
                if (ad.getDescription().length() > 5) {
                    titleStr = ad.getDescription();
                } else {
                    titleStr = ad.getTitle();
                }
            } else {
                titleStr = ad.getTitle();
            }
        } else if (!TextUtils.isEmpty(ad.getDescription())) {
            titleStr = ad.getDescription();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.getImageUrl();

        // Only an exact empty string gets the fixed label; any other getTitle() value is shown as the
        // description.
        desc.setText(ad.getTitle().equals("") ? "头条" : ad.getTitle());
        // The flag drawable is set first so the row has a logo even when no icon is stored. A
        // stored icon then replaces it once it loads.
        gdtLogo.setVisibility(View.VISIBLE);
        logoLayout.setVisibility(View.GONE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.Glide.with(mContext).load(logo_icon).into(gdtLogo);
        }

        title.setText(titleStr);
        //设置多图的参数
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            // Each piece goes to its own image in order. With 2 pieces image3 is not set here, and
            // with 4 or more pieces none of the images is set.
            if (urls.length == 3) {
                com.bumptech.glide.Glide.with(mContext).load(urls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                com.bumptech.glide.Glide.with(mContext).load(urls[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
                com.bumptech.glide.Glide.with(mContext).load(urls[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image3);
            } else if (urls.length == 2) {
                com.bumptech.glide.Glide.with(mContext).load(urls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                com.bumptech.glide.Glide.with(mContext).load(urls[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
            } else if (urls.length == 1) {
                com.bumptech.glide.Glide.with(mContext).load(urls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
            }
        } else {
            // Without a separator the same single image is requested for all three slots.
            com.bumptech.glide.Glide.with(mContext).load(url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image1);
            com.bumptech.glide.Glide.with(mContext).load(url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image2);
            com.bumptech.glide.Glide.with(mContext).load(url)
                    .placeholder(R.drawable.ico_image_load_default)
                    .error(R.drawable.ico_image_load_default)
                    .into(image3);
        }
        // The same layout is passed as both the container and the clickable view, so a tap
        // anywhere in it counts as a click.
        ad.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "",
                        "头条", "SDK", ad.getImageUrl(), "");
            }

            // A creative click sends exactly the same report as a plain click.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "",
                        "头条", "SDK", ad.getImageUrl(), "");
            }

            @Override
            public void onAdShow(TTNativeAd nativeAd) {
                AdReportApi.reportAdShow("article_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "",
                        "头条", "SDK", ad.getImageUrl(), "");
            }
        });
    }

    /**
     * Fills the small row from an TtNativeAd ad. Only one image is shown, taken from the first
     * comma-separated piece.
     */
    private void bindSmallNativeAd(View view, final TtNativeAd ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_small_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_small_title);
        ImageView image = view.findViewById(R.id.item_video_native_ad_small_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView logoLayout = view.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_small_desc);
        String titleStr = "";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                titleStr = ad.getTitle();
            } else if (!TextUtils.isEmpty(ad.getDescription())) {
                if (ad.getDescription().length() > 5) {
                    titleStr = ad.getDescription();
                } else {
                    titleStr = ad.getTitle();
                }
            } else {
                titleStr = ad.getTitle();
            }
        } else if (!TextUtils.isEmpty(ad.getDescription())) {
            titleStr = ad.getDescription();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.getImageUrl();
        // For example, "a.jpg,b.jpg" becomes "a.jpg". A string that starts with a comma is used
        // whole.
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                url = urls[0];
            }
        }
        desc.setText(ad.getTitle().equals("") ? "头条" : ad.getTitle());
        gdtLogo.setVisibility(View.VISIBLE);
        gdtLogo.setImageResource(R.drawable.ico_tt_flag);
        logoLayout.setVisibility(View.GONE);
        // This row reads a different stored icon key than the other rows.
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_gdticon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.Glide.with(mContext).load(logo_icon).into(gdtLogo);
        }

        title.setText(titleStr);
        com.bumptech.glide.Glide.with(mContext).load(url)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(image);
        ad.registerViewForInteraction(layout, layout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "",
                        "头条", "SDK", ad.getImageUrl(), "");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                AdReportApi.reportAdClick("article_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "",
                        "头条", "SDK", ad.getImageUrl(), "");
            }

            @Override
            public void onAdShow(TTNativeAd nativeAd) {
                AdReportApi.reportAdShow("article_detail", "tt_sdk", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "",
                        "头条", "SDK", ad.getImageUrl(), "");
            }
        });
    }

    /**
     * Fills the big row from an ImageAd ad. Unlike the TtNativeAd rows, the show is reported immediately on
     * every bind, so binding the same ad again reports it again.
     */
    private void bindBigApiAd(View view, final ImageAd ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_big_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout logoLayout = view.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView image = view.findViewById(R.id.item_video_native_ad_big_image);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView otherLogo = view.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout bottomLayout = view.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView desc = view.findViewById(R.id.item_video_native_ad_big_desc);
        String titleStr = "";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                titleStr = ad.getTitle();
            } else if (!TextUtils.isEmpty(ad.getDescription())) {
                if (ad.getDescription().length() > 5) {
                    titleStr = ad.getDescription();
                } else {
                    titleStr = ad.getTitle();
                }
            } else {
                titleStr = ad.getTitle();
            }
        } else if (!TextUtils.isEmpty(ad.getDescription())) {
            titleStr = ad.getDescription();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.getImageUrl();
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                url = urls[0];
            }
        }
        // API rows use getDescription() rather than getTitle() for the description and the same empty-string
        // fallback.
        desc.setText(ad.getDescription().equals("") ? "头条" : ad.getDescription());
        // API rows hide the flag image and put the stored icon in the other logo slot instead.
        gdtLogo.setVisibility(View.GONE);
        otherLogo.setVisibility(View.VISIBLE);
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.Glide.with(mContext).load(logo_icon).into(otherLogo);
        }

        title.setText(titleStr);
        com.bumptech.glide.Glide.with(mContext).load(url)
                .placeholder(R.drawable.ico_image_load_default)
                .error(R.drawable.ico_image_load_default)
                .into(image);
        // The ad's own show call comes before the app-side report. Both run on each bind, not when
        // the view becomes visible.
        ad.onAdShow();
        AdReportApi.reportAdShow("article_detail", "tt_api", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "API", ad.getImageUrl(), "");
        // Clicks on the layout go through the ImageAd listener, which reports them with the same
        // fields as the show.
        ad.registerInteraction(ad, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd adItem) {
                AdReportApi.reportAdClick("article_detail", "tt_api", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "API", ad.getImageUrl(), "");
            }
        });
    }

    /**
     * Fills the three-image row from an ImageAd ad, with the show reported on every bind as in the big
     * API row.
     */
    private void bindThreeImageApiAd(View view, final ImageAd ad) {
        if (ad == null || view == null) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.item_video_native_ad_three_layout);
        TextView title = view.findViewById(R.id.item_video_native_ad_three_title);
        ImageView image1 = view.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView image2 = view.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView image3 = view.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView gdtLogo = view.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView logoLayout = view.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView desc = view.findViewById(R.id.item_video_native_ad_three_desc);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        String titleStr = "";
        if (!TextUtils.isEmpty(ad.getTitle())) {
            if (ad.getTitle().length() > 5) {
                titleStr = ad.getTitle();
            } else if (!TextUtils.isEmpty(ad.getDescription())) {
                if (ad.getDescription().length() > 5) {
                    titleStr = ad.getDescription();
                } else {
                    titleStr = ad.getTitle();
                }
            } else {
                titleStr = ad.getTitle();
            }
        } else if (!TextUtils.isEmpty(ad.getDescription())) {
            titleStr = ad.getDescription();
        } else {
            titleStr = "大家都在看";
        }
        String url = ad.getImageUrl();
        if (url.indexOf(",") > 0) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                url = urls[0];
            }
        }
        desc.setText(ad.getDescription().equals("") ? "头条" : ad.getDescription());
        gdtLogo.setVisibility(View.GONE);
        logoLayout.setVisibility(View.VISIBLE);
        String logo_icon = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(logo_icon)) {
            com.bumptech.glide.Glide.with(mContext).load(logo_icon).into(logoLayout);
        }

        title.setText(titleStr);
        //设置多图的参数
        if (ad.getImageUrl().indexOf(",") > 0) {
            String[] urls = ad.getImageUrl().split(",");
            // The piece-to-image mapping is the same as in the native three-image row: 2 pieces
            // leave image3 unset, and 4 or more set none.
            if (urls.length == 3) {
                com.bumptech.glide.Glide.with(mContext).load(urls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                com.bumptech.glide.Glide.with(mContext).load(urls[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
                com.bumptech.glide.Glide.with(mContext).load(urls[2])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image3);
            } else if (urls.length == 2) {
                com.bumptech.glide.Glide.with(mContext).load(urls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
                com.bumptech.glide.Glide.with(mContext).load(urls[1])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image2);
            } else if (urls.length == 1) {
                com.bumptech.glide.Glide.with(mContext).load(urls[0])
                        .placeholder(R.drawable.ico_image_load_default)
                        .error(R.drawable.ico_image_load_default)
                        .into(image1);
            }
        }
        ad.onAdShow();
        AdReportApi.reportAdShow("article_detail", "tt_api", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "API", ad.getImageUrl(), "");
        ad.registerInteraction(ad, layout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd adItem) {
                AdReportApi.reportAdClick("article_detail", "tt_api", ad.getChannel(), ad.getAppId(), ad.getAdId(),
                        ad.getTitle(), ad.getDescription(), ad.getSource(), ad.getAdType() + "", "头条", "API", ad.getImageUrl(), "");
            }
        });
    }

    /**
     * Binds the small single-image layout from an ImageAd item. It returns early when either argument
     * is null.
     */
    private void bindToutiaoSmallAd(View convertView, ImageAd mData) {
        if (mData == null || convertView == null) {
            return;
        }
        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView itemAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        String bdTitle = mData.getTitle();
        // The title is getTitle() when it is longer than 5 characters, otherwise getDescription() if that is longer
        // than 5, otherwise getTitle() again. For example, getTitle() "新品" with getDescription() "限时特惠活动开始" shows getDescription(), but with
        // getDescription() "好" it keeps "新品". When getTitle() is empty, getDescription() is used, and "大家都在看" only when both are
        // empty.
        if (!TextUtils.isEmpty(mData.getTitle())) {
            if (mData.getTitle().length() > 5) {
                bdTitle = mData.getTitle();
            } else if (!TextUtils.isEmpty(mData.getDescription())){
                if (mData.getDescription().length() > 5) {
                    bdTitle = mData.getDescription();
                }
            } else {
                bdTitle = mData.getTitle();
            }
        } else {
            if (!TextUtils.isEmpty(mData.getDescription())) {
                bdTitle = mData.getDescription();
            } else {
                bdTitle = "大家都在看";
            }
        }
        //获取广告图片
        String bdImage = mData.getImageUrl();
        // The comma check uses > 0, so a string that starts with a comma is not split and is kept
        // whole. "a.jpg,b.jpg" becomes "a.jpg".
        if (bdImage.indexOf(",") > 0) {
            String[] image = bdImage.split(",");
            if (image.length > 0) {
                bdImage = image[0];
            }
        }
        // An empty getDescription() shows "头条" as the label in place of the brand text.
        String bdBrand = mData.getDescription().equals("") ? "头条" : mData.getDescription();
        itemAdDesc.setText(bdBrand);
        itemAdGdtLogo.setVisibility(View.GONE);
        itemAdOtherLogo.setVisibility(View.VISIBLE);
        // The icon is replaced only when a URL is stored under sp_ad_icon_toutiaoicon. With no URL
        // stored, this code leaves the other-logo view's image unchanged.
        String toutiaoUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_toutiaoicon", "");
        if (!TextUtils.isEmpty(toutiaoUrl)) {
            com.bumptech.glide.Glide.with(mContext).load(toutiaoUrl).into(itemAdOtherLogo);
        }
        itemAdTitle.setText(bdTitle);
        com.bumptech.glide.Glide.with(mContext).load(bdImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage);
        // onAdShow() and the AdReportApi.c call run on every bind of this view, so rebinding the
        // same ad repeats both.
        mData.onAdShow();
        AdReportApi.reportAdExposure("article_detail", "tt_api", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "头条", "API", mData.getImageUrl(), "");
        // The callback passed here calls AdReportApi.b with the same arguments as the bind-time
        // AdReportApi.c call.
        mData.registerInteraction(mData, itemAdLayout, new ImageAd.ClickListener() {
            @Override
            public void onAdClick(ImageAd brandAdItem) {
                AdReportApi.reportAdClick("article_detail", "tt_api", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "头条", "API", mData.getImageUrl(), "");
            }
        });
    }

    /**
     * 整条一张图
     */
    private void bindBaiduBigAd(View convertView, BrandAdItem mData) {


        if (mData == null || convertView == null) {
            return;
        }

        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_big_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_big_title);
        FrameLayout itemAdImageLayout = (FrameLayout) convertView.findViewById(R.id.item_video_native_ad_big_image_layout);
        ImageView itemAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_big_image);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_big_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_big_other_logo);
        LinearLayout itemBigBottomLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_big_bottom_layout);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_big_desc);
        //获取描述
        String bdDesc = "" + mData.getDescription();
        //获取文案
        String bdTitle = mData.getTitle();
        if (!TextUtils.isEmpty(mData.getTitle())) {
            if (mData.getTitle().length() > 5) {
                bdTitle = mData.getTitle();
            } else if (!TextUtils.isEmpty(mData.getDescription())){
                if (mData.getDescription().length() > 5) {
                    bdTitle = mData.getDescription();
                }
            } else {
                bdTitle = mData.getTitle();
            }
        } else {
            if (!TextUtils.isEmpty(mData.getDescription())) {
                bdTitle = mData.getDescription();
            } else {
                bdTitle = "大家都在看";
            }

        }
        //获取广告图片
        String bdImage = mData.getImageUrl();

        // Without an image, the image area is hidden and the bottom layout is shown instead.
        // Otherwise only the first ';'-separated URL is used, e.g. "x.jpg;y.jpg" becomes "x.jpg".
        if (bdImage == null || (bdImage != null && bdImage.equals(""))) {
            itemAdImageLayout.setVisibility(View.GONE);
            itemBigBottomLayout.setVisibility(View.VISIBLE);
            itemAdDesc.setText(bdDesc);
        } else {
            itemAdImage.setVisibility(View.VISIBLE);
            if (bdImage.indexOf(";") > 0) {
                String[] image = bdImage.split(";");
                if (image.length > 0) {
                    bdImage = image[0];
                }
            }


        }

        // The label is getBrandName() when it is non-empty. Otherwise it is the buildRandomTag
        // result for the stored sp_user_city value, and "百度" only when no city is stored.
        String renameStr = "百度";
        if (mData.getBrandName() != null && !mData.getBrandName().equals("")) {
            renameStr = mData.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                renameStr = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }
        itemAdDesc.setText(renameStr);
        itemAdGdtLogo.setVisibility(View.VISIBLE);
        itemAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        itemAdOtherLogo.setVisibility(View.GONE);
        // The icon URL under sp_ad_icon_baiduicon, when present, replaces the icon_bd_logo
        // resource that was just set on the same view.
        String baiduIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(baiduIconUrl)) {
            com.bumptech.glide.Glide.with(mContext).load(baiduIconUrl).into(itemAdGdtLogo);
        }
        itemAdTitle.setText(bdTitle);
        com.bumptech.glide.Glide.with(mContext).load(bdImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage);

        // recordImpression() receives the layout before the click listener is attached. On click, AdReportApi.b
        // runs before handleClick() receives the clicked view.
        mData.recordImpression(itemAdLayout);
        AdReportApi.reportAdExposure("article_detail", "bd_sdk", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "百度", "SDK", mData.getImageUrl(), mData.getBrandName());
        itemAdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.reportAdClick("article_detail", "bd_sdk", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "百度", "SDK", mData.getImageUrl(), mData.getBrandName());
                mData.handleClick(v);
            }
        });
    }

    /**
     * Binds the three-image layout from an BrandAdItem item. The title is limited to one line and cut with
     * an ellipsis at the end.
     */
    private void bindBaiduThreeImageAd(View convertView, BrandAdItem mData) {


        if (mData == null || convertView == null) {
            return;
        }

        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_three_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_title);
        ImageView itemAdImage1 = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image1);
        ImageView itemAdImage2 = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image2);
        ImageView itemAdImage3 = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_image3);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_three_other_logo);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_three_desc);
        itemAdTitle.setSingleLine();
        itemAdTitle.setEllipsize(TextUtils.TruncateAt.END);
        //获取文案
        String bdTitle = mData.getTitle();
        // Same title rule as the other binders, but the fallback text comes from getSource() instead of
        // getDescription(). Example: getTitle() "新品" with getSource() "今日爆款推荐文章" shows getSource().
        if (!TextUtils.isEmpty(mData.getTitle())) {
            if (mData.getTitle().length() > 5) {
                bdTitle = mData.getTitle();
            } else if (!TextUtils.isEmpty(mData.getSource())){
                if (mData.getSource().length() > 5) {
                    bdTitle = mData.getSource();
                }
            } else {
                bdTitle = mData.getTitle();
            }
        } else {
            if (!TextUtils.isEmpty(mData.getSource())) {
                bdTitle = mData.getSource();
            } else {
                bdTitle = "大家都在看";
            }
        }
        //获取广告图片
        String bdImage = mData.getImageUrl();

        String renameStr = "百度";
        if (mData.getBrandName() != null && !mData.getBrandName().equals("")) {
            renameStr = mData.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                renameStr = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }
        itemAdDesc.setText(renameStr);
        itemAdGdtLogo.setVisibility(View.VISIBLE);
        itemAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        itemAdOtherLogo.setVisibility(View.GONE);
        String baiduIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(baiduIconUrl)) {
            com.bumptech.glide.Glide.with(mContext).load(baiduIconUrl).into(itemAdGdtLogo);
        }
        itemAdTitle.setText(bdTitle);

        // Parts split on ';' fill the three slots in order: 3 parts fill all three, 2 fill the
        // first two, and 1 fills only the first. Four or more parts match no branch, so no image
        // is loaded. With no ';' at position 1 or later, the same URL goes into all three slots.
        if (bdImage.indexOf(";") > 0) {
            String[] image = bdImage.split(";");
            if (image.length == 3) {
                com.bumptech.glide.Glide.with(mContext).load(image[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage1);
                com.bumptech.glide.Glide.with(mContext).load(image[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage2);
                com.bumptech.glide.Glide.with(mContext).load(image[2]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage3);
            } else if (image.length == 2) {
                com.bumptech.glide.Glide.with(mContext).load(image[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage1);
                com.bumptech.glide.Glide.with(mContext).load(image[1]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage2);
            } else if (image.length == 1) {
                com.bumptech.glide.Glide.with(mContext).load(image[0]).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage1);
            }
        } else {
            com.bumptech.glide.Glide.with(mContext).load(bdImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage1);
            com.bumptech.glide.Glide.with(mContext).load(bdImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage2);
            com.bumptech.glide.Glide.with(mContext).load(bdImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage3);
        }


        mData.recordImpression(itemAdLayout);
        AdReportApi.reportAdExposure("article_detail", "bd_sdk", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "百度", "SDK", mData.getImageUrl(), mData.getBrandName());
        itemAdLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdReportApi.reportAdClick("article_detail", "bd_sdk", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "百度", "SDK", mData.getImageUrl(), mData.getBrandName());
                mData.handleClick(v);
            }
        });
    }


    /**
     * Binds the small single-image layout from an BrandAdItem item, using the same view ids as
     * bindToutiaoSmallAd.
     */
    private void bindBaiduSmallAd(View convertView, BrandAdItem mData) {


        if (mData == null || convertView == null) {
            return;
        }

        LinearLayout itemAdLayout = (LinearLayout) convertView.findViewById(R.id.item_video_native_ad_small_layout);
        TextView itemAdTitle = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_title);
        ImageView itemAdImage = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_image);
        ImageView itemAdGdtLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_gdt_logo);
        ImageView itemAdOtherLogo = (ImageView) convertView.findViewById(R.id.item_video_native_ad_small_other_logo);
        TextView itemAdDesc = (TextView) convertView.findViewById(R.id.item_video_native_ad_small_desc);
        //获取文案
        String bdTitle = mData.getTitle();
        if (!TextUtils.isEmpty(mData.getTitle())) {
            if (mData.getTitle().length() > 5) {
                bdTitle = mData.getTitle();
            } else if (!TextUtils.isEmpty(mData.getSource())){
                if (mData.getSource().length() > 5) {
                    bdTitle = mData.getSource();
                }
            } else {
                bdTitle = mData.getTitle();
            }
        } else {
            if (!TextUtils.isEmpty(mData.getSource())) {
                bdTitle = mData.getSource();
            } else {
                bdTitle = "大家都在看";
            }

        }
        //获取广告图片
        String bdImage = mData.getImageUrl();

        // Only the first ';'-separated URL is shown in the single small image slot.
        if (bdImage.indexOf(";") > 0) {
            String[] image = bdImage.split(";");
            if (image.length > 0) {
                bdImage = image[0];
            }
        }

        String renameStr = "百度";
        if (mData.getBrandName() != null && !mData.getBrandName().equals("")) {
            renameStr = mData.getBrandName();
        } else {
            if (!SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", "").equals("")) {
                renameStr = CommonUtils.buildRandomTag(SpUtils.getString(MyApplication.getAppContext(), "sp_user_city", ""));
            }

        }
        itemAdOtherLogo.setVisibility(View.GONE);
        itemAdGdtLogo.setVisibility(View.VISIBLE);
        itemAdGdtLogo.setImageResource(R.drawable.icon_bd_logo);
        String baiduIconUrl = SpUtils.getString(MyApplication.getAppContext(), "sp_ad_icon_baiduicon", "");
        if (!TextUtils.isEmpty(baiduIconUrl)) {
            com.bumptech.glide.Glide.with(mContext).load(baiduIconUrl).into(itemAdGdtLogo);
        }
        itemAdDesc.setText(renameStr);
        itemAdTitle.setText(bdTitle);
        com.bumptech.glide.Glide.with(mContext).load(bdImage).placeholder(R.drawable.ico_image_load_default).error(R.drawable.ico_image_load_default).into(itemAdImage);

        mData.recordImpression(itemAdLayout);
        AdReportApi.reportAdExposure("article_detail", "bd_sdk", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "百度", "SDK", mData.getImageUrl(), mData.getBrandName());
        itemAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReportApi.reportAdClick("article_detail", "bd_sdk", mData.getChannel(), mData.getAppId(), mData.getAdId(), mData.getTitle(), mData.getDescription(), mData.getSource(), mData.getAdType() + "", "百度", "SDK", mData.getImageUrl(), mData.getBrandName());
                mData.handleClick(v);
            }
        });


    }

    /**
     * Attaches one ad to a BannerBeanArtical item and refreshes only that row. A null or empty
     * mDataset, or a rule other than 1 or 2, changes nothing.
     */
    public void addAdData(Object adData, int rule) {
        Logger.infoWithTag("spsp", "addADDataLun");
        if (mDataset != null && mDataset.size() > 0) {
            if (rule == 1) {
                // Rule 1 adds the ad to the first BannerBeanArtical found and stops. If the list
                // holds none, nothing is added.
                for (int i = 0; i < mDataset.size(); i++) {
                    Object object = mDataset.get(i);
                    if (object instanceof BannerBeanArtical) {
                        BannerBeanArtical beanArtical = (BannerBeanArtical) object;
                        List<Object> objects = beanArtical.getAdList();
                        // A banner with no ad list gets a new list, which is stored back through
                        // setAdList before the row is refreshed.
                        if (objects == null) {
                            objects = new ArrayList<>();
                        }
                        objects.add(adData);
                        beanArtical.setAdList(objects);
                        notifyItemChanged(i);
                        break;
                    }
                }
            } else if (rule == 2) {
                // Rule 2 requires the last item of mDataset to be a BannerBeanArtical; any other
                // type makes this cast throw ClassCastException.
                BannerBeanArtical beanArtical = (BannerBeanArtical) mDataset.get(mDataset.size() - 1);
                List<Object> objects = beanArtical.getAdList();
                if (objects == null) {
                    objects = new ArrayList<>();
                }
                objects.add(adData);
                beanArtical.setAdList(objects);
                notifyItemChanged(mDataset.size() - 1);
            }
        }
    }

    /**
     * Requests the reward for articleId and drops the card at position once it is granted. A
     * failed request keeps the card and is told in a toast.
     */
    private void removeAdAndClaimReward(final int position, String articleId) {
        RedPackageApi.requestRedPackageCount(articleId, new RedPackageApi.RedPackageCallback() {
            @Override
            public void onSuccess10(HotSeeRedPackageResponse response) {
                //删掉卡片
                // Only a position different from the list size is removed from mDataset. The range
                // covers every row from position to the new end.
                if (position != mDataset.size()) {
                    mDataset.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mDataset.size() - position);
                }
                // A response that carries an advert opens NoButtonRewardActivity with it.
                // Otherwise only the profit is shown through DialogReadReward.
                if (response.getAdvert() != null) {

                    // NoButtonRewardActivity can find these values only under the exact keys
                    // "rewardADBean", "profit" and "awardDes" inside the "reward_activity_bundle"
                    // extra.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rewardADBean", response.getAdvert());
                    bundle.putString("profit", response.getProfit());
                    bundle.putString("awardDes", "领取红包成功");
                    Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                    intent.putExtra("reward_activity_bundle", bundle);
                    // The activity is started from the application context rather than an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case or
                    // startActivity throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);

                } else {
                    // Concatenating with "" passes a String even when getProfit() returns null.
                    DialogReadReward.instance().showReward(response.getProfit() + "", "", "", "", 16, 2, 2000L);
                }
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
